/*
 * Defines one production of AGDcl: a strategy attribute declaration built from a totality flag, a
 * Name, two recursion-variable environment lists and a StrategyExpr. Static tables, filled once by
 * initProductionAttributeDefinitions, hold the equations that are evaluated against a
 * DecoratedNode of this production: unparse text, errors and warnings, empty occurs/spec/ref
 * definitions, and the inherited attributes handed to the Name and the StrategyExpr. The node
 * forwards to an appendAGDcl whose first child holds declarations lifted out of the strategy
 * expression and whose second child defines the attribute itself through a strategyDcl item. The
 * nested Prodleton and Factory let reflection and generic code build instances from ASTs or
 * positional child arrays.
 */
package silver.compiler.extension.strategyattr;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.TypeRep;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * Per-instance state is just the five child slots plus the origin and uniqueness flag passed to
 * NAGDcl; every equation lives in static arrays shared by all instances, so changing an equation
 * changes it for every strategyAttributeDcl node at once.
 */
public final class PstrategyAttributeDcl extends NAGDcl {


	/**
	 * Child positions. These indices must agree with childNames, childTypes, the switch statements
	 * below, the constructor parameter order and the order Prodleton and Factory read their child
	 * arrays in; code elsewhere uses the raw numbers 0 to 4 rather than these constants.
	 */
	public static final int i_isTotal = 0;
	public static final int i_a = 1;
	public static final int i_recVarNameEnv = 2;
	public static final int i_recVarTotalEnv = 3;
	public static final int i_e = 4;
	/**
	 * Names in child-index order; getNameOfChild returns the same strings case by case, so a
	 * rename has to be made in both places.
	 */
	public static final String[] childNames = {"isTotal", "a", "recVarNameEnv", "recVarTotalEnv", "e"};
	/**
	 * A null entry marks a child that is not a nonterminal (the Boolean and the two lists); only
	 * entries 1 and 4 name nonterminal types, matching the two children that isChildDecorable
	 * reports as decorable.
	 */
	public static final String[] childTypes = {
		null,
		"silver:compiler:definition:core:Name",
		null,
		null,
		"silver:compiler:extension:strategyattr:StrategyExpr"
	};
	/**
	 * Size of every per-local table below; each local attribute's index comes from Init, so the
	 * tables can only be indexed with Init constants.
	 */
	public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl;
	/**
	 * Local attribute names indexed by local number, read back through getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by NAGDcl synthesized-attribute number; slots stay null unless
	 * initProductionAttributeDefinitions fills them, and the collection slots may already be
	 * filled when that method first looks at them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One row per child; only the rows for the decorable children a and e are allocated in the
	 * static block, so rows 0, 2 and 3 stay null and writing an inherited equation for them would
	 * fail.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Inner arrays are not allocated here, so each row stays null for any local that never gets
	 * inherited equations.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by the NAGDcl inherited-attribute count; getForwardInheritedAttributes returns this
	 * array itself, so the forward's inherited equations are shared by all instances.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	/**
	 * One entry per child, all -1, so none of the five children takes its inherited context from a
	 * type variable.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Row sizes follow the child's own nonterminal: the Name child gets NName's inherited
		// count and the expression child gets NStrategyExpr's, because the Init indices used to
		// fill these rows are per nonterminal.
		childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NStrategyExpr.num_inh_attrs];
	}
	/**
	 * Each slot may first hold an unforced value; the typed getters below replace it with the
	 * demanded result, so the field type stays Object.
	 */
	private Object child_isTotal;
	private Object child_a;
	private Object child_recVarNameEnv;
	private Object child_recVarTotalEnv;
	private Object child_e;
	/**
	 * Full constructor; the other three overloads only fill in defaults, reaching this one with
	 * origin null and/or isUnique false.
	 */
	public PstrategyAttributeDcl(final NOriginInfo origin, final boolean isUnique, final Object c_isTotal, final Object c_a, final Object c_recVarNameEnv, final Object c_recVarTotalEnv, final Object c_e) {
		super(origin, isUnique);
		this.child_isTotal = c_isTotal;
		this.child_a = c_a;
		this.child_recVarNameEnv = c_recVarNameEnv;
		this.child_recVarTotalEnv = c_recVarTotalEnv;
		this.child_e = c_e;
	}
	/**
	 * Non-unique node with an explicit origin; used by updateAnnos and evalUndecorate.
	 */
	public PstrategyAttributeDcl(final NOriginInfo origin, final Object c_isTotal, final Object c_a, final Object c_recVarNameEnv, final Object c_recVarTotalEnv, final Object c_e) {
		this(origin, false, c_isTotal, c_a, c_recVarNameEnv, c_recVarTotalEnv, c_e);
	}
	/**
	 * Origin-less node with the given uniqueness.
	 */
	public PstrategyAttributeDcl(final boolean isUnique, final Object c_isTotal, final Object c_a, final Object c_recVarNameEnv, final Object c_recVarTotalEnv, final Object c_e) {
		this(null, isUnique, c_isTotal, c_a, c_recVarNameEnv, c_recVarTotalEnv, c_e);
	}
	/**
	 * Origin-less, non-unique node; used by Prodleton.constructDirect.
	 */
	public PstrategyAttributeDcl(final Object c_isTotal, final Object c_a, final Object c_recVarNameEnv, final Object c_recVarTotalEnv, final Object c_e) {
		this(null, c_isTotal, c_a, c_recVarNameEnv, c_recVarTotalEnv, c_e);
	}
	/**
	 * Demands the stored child and caches the result back in the field, so later calls and
	 * getChildLazy see the forced Boolean instead of re-evaluating; a value of another type fails
	 * at the cast.
	 */
	public final Boolean getChild_isTotal() {
		final Boolean undecorated = (Boolean)common.Util.demand(child_isTotal);
		child_isTotal = undecorated;
		return undecorated;
	}
	/**
	 * Same demand-and-cache pattern as getChild_isTotal, yielding the undecorated Name.
	 */
	public final NName getChild_a() {
		final NName undecorated = (NName)common.Util.demand(child_a);
		child_a = undecorated;
		return undecorated;
	}
	/**
	 * Demands the list of name pairs that the recVarNameEnv inherited equation later passes to the
	 * StrategyExpr unchanged.
	 */
	public final common.ConsCell getChild_recVarNameEnv() {
		final common.ConsCell undecorated = (common.ConsCell)common.Util.demand(child_recVarNameEnv);
		child_recVarNameEnv = undecorated;
		return undecorated;
	}
	/**
	 * Demands the list of name/Boolean pairs that the recVarTotalEnv inherited equation later
	 * passes to the StrategyExpr unchanged.
	 */
	public final common.ConsCell getChild_recVarTotalEnv() {
		final common.ConsCell undecorated = (common.ConsCell)common.Util.demand(child_recVarTotalEnv);
		child_recVarTotalEnv = undecorated;
		return undecorated;
	}
	/**
	 * Demands the undecorated StrategyExpr; duplicate calls this before copying it, which forces a
	 * still-unevaluated child.
	 */
	public final NStrategyExpr getChild_e() {
		final NStrategyExpr undecorated = (NStrategyExpr)common.Util.demand(child_e);
		child_e = undecorated;
		return undecorated;
	}
	/**
	 * The production has no annotations, so a non-null array must be empty; the rebuilt node keeps
	 * the same child slots and origin but goes through the five-child constructor, which sets
	 * isUnique to false.
	 */
	public final PstrategyAttributeDcl updateAnnos(final Object[] newAnnotationValues) {
		assert(!isUnique);
		// A null array means there is nothing to update, and the node itself is returned instead
		// of a copy.
		if(newAnnotationValues == null) { return this; }
		assert(newAnnotationValues.length == 0);
		final PstrategyAttributeDcl result = new PstrategyAttributeDcl(origin, child_isTotal, child_a, child_recVarNameEnv, child_recVarTotalEnv, child_e);
		return result;
	}
	/**
	 * Maps an index to its child name; any index outside 0 to 4 yields null rather than throwing.
	 */
	public String getNameOfChild(int index) {
		switch (index) {
			case 0:
				return "isTotal";
			case 1:
				return "a";
			case 2:
				return "recVarNameEnv";
			case 3:
				return "recVarTotalEnv";
			case 4:
				return "e";
			default:
				return null;
		}
	}
	/**
	 * Only the Name (1) and the StrategyExpr (4) are nonterminals that get decorated; the flag,
	 * the two lists and any out-of-range index report false.
	 */
	public boolean isChildDecorable(int index) {
		switch (index) {
			case 0:
				return false;
			case 1:
				return true;
			case 2:
				return false;
			case 3:
				return false;
			case 4:
				return true;
			default:
				return false;
		}
	}
	/**
	 * Forcing access by position: each case goes through the caching getter, so asking for a child
	 * here also replaces its slot with the demanded value. Unknown indices give null.
	 */
	public Object getChild(int index) {
		switch (index) {
			case 0:
				return this.getChild_isTotal();
			case 1:
				return this.getChild_a();
			case 2:
				return this.getChild_recVarNameEnv();
			case 3:
				return this.getChild_recVarTotalEnv();
			case 4:
				return this.getChild_e();
			default:
				return null;
		}
	}
	/**
	 * Non-forcing access by position: returns whatever the slot holds, which may still be
	 * unevaluated until a getter has run.
	 */
	public Object getChildLazy(int index) {
		switch (index) {
			case 0:
				return child_isTotal;
			case 1:
				return child_a;
			case 2:
				return child_recVarNameEnv;
			case 3:
				return child_recVarTotalEnv;
			case 4:
				return child_e;
			default:
				return null;
		}
	}
	/**
	 * Every index falls to the default, so no child of this production has its own decoration site
	 * and null is always returned.
	 */
	public Lazy getChildDecSite(int index) {
		switch (index) {
			default:
				return null;
		}
	}
	/**
	 * Fixed at five, matching childNames and the two switch statements above.
	 */
	public final int getNumberOfChildren() {
		return 5;
	}
	/**
	 * Looks the equation up in the shared static table; a slot that
	 * initProductionAttributeDefinitions never filled returns null.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}
	/**
	 * Returns the shared row for that child; rows 0, 2 and 3 are null because those children are
	 * never decorated.
	 */
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}
	/**
	 * Builds an undecorated copy: the decorable children 1 and 4 are taken back from the decorated
	 * context in undecorated form, while the flag and the two lists are reused as stored.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PstrategyAttributeDcl(origin, child_isTotal, context.childUndecoratedLazy(1), child_recVarNameEnv, child_recVarTotalEnv, context.childUndecoratedLazy(4));
	}
	/**
	 * Always forwards, so any attribute without an equation here is answered by the tree that
	 * evalForward builds.
	 */
	public boolean hasForward() { return true; }
	/**
	 * Builds appendAGDcl(lifted declarations, fwrd local). The first child wraps the
	 * already-decorated liftedStrategyDecls local so it is not decorated a second time; the
	 * localDecSites entry for that local relies on it sitting at child 0 of the forward. The
	 * second child is the fwrd local taken as is. The whole result is duplicated for forwarding
	 * with this node as its source.
	 */
	public Node evalForward(final DecoratedNode context) {
		return (Node) new silver.compiler.definition.core.PappendAGDcl(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
			return new silver.compiler.definition.core.NAGDcl.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_Strategy_sv_40_8_liftedStrategyDecls__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl));
		}

	}), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_Strategy_sv_55_21_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl)).duplicateForForwarding(context.getNode(), "Strategy.sv:65:14");
	}
	/**
	 * Shared, static equations for the forward's inherited attributes; the same array is returned
	 * to every caller.
	 */
	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * True for locals that are flagged as forwarding in the shared localIsForward table; nothing
	 * in this class sets an entry.
	 */
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}
	public boolean isLocalDecorable(final int index) {
		return localDecorable[index];
	}
	/**
	 * Returns the equation for a local; fName, liftedStrategyDecls and fwrd are the entries filled
	 * in this class.
	 */
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	/**
	 * Only liftedStrategyDecls has a decoration site set here; other locals return null.
	 */
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	/**
	 * Looks up the local's name in occurs_local by the same Init index used for localAttributes.
	 */
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	/**
	 * Fully qualified production name, also reported by Prodleton.getName and Factory.toString.
	 */
	public String getName() {
		return "silver:compiler:extension:strategyattr:strategyAttributeDcl";
	}
	/**
	 * Only the decorable children, a and e, are duplicated. The flag and both environment lists
	 * are shared with the new node. The origin records redex only when it is non-null.
	 */
	public NAGDcl duplicate(final common.Node redex, final common.ConsCell notes) {
		NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
		}
		// The a and e children are each passed a null redex with the same notes when they are
		// duplicated.
		return new PstrategyAttributeDcl(oi, isUnique, child_isTotal, getChild_a().duplicate(null, notes), child_recVarNameEnv, child_recVarTotalEnv, getChild_e().duplicate(null, notes));
	}
	/**
	 * Keeps every child slot exactly as stored, forced or not, and the uniqueness flag; only the
	 * origin is replaced.
	 */
	public NAGDcl updateOriginInfo(final NOriginInfo oi) {
		return new PstrategyAttributeDcl(oi, this.isUnique, child_isTotal, child_a, child_recVarNameEnv, child_recVarTotalEnv, child_e);
	}
	/**
	 * Every instance reports the plain AGDcl nonterminal type, the same type Prodleton.reify
	 * unifies against.
	 */
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Fills the static tables once; the childInheritedAttributes rows for children 1 and 4 must
	 * already exist, which the static block guarantees before any static method runs. Collection
	 * attributes are created only if their slot is still null, then given a base or extra pieces,
	 * so several productions or blocks can add to the same collection.
	 */
	@SuppressWarnings("unchecked")
	static void initProductionAttributeDefinitions() {
		{
			// Unparse joins "partial " (only when isTotal is false), "strategy attribute ", the
			// Name's unparse, "=", the StrategyExpr's unparse and ";". With isTotal false, name s
			// and expression id this gives "partial strategy attribute s=id;"; with isTotal true
			// the prefix is empty.
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					// Each append takes its right operand as a thunk, so the Name and expression
					// unparses are only computed when the string is demanded.
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{ new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							// Note the inversion: a true flag yields the empty prefix and a false
							// flag yields "partial ".
							return (((Boolean)context.childAsIs(0)).booleanValue() ? new common.StringCatter("") : new common.StringCatter("partial "));
						}

					}), new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{ new common.StringCatter("strategy attribute "),  new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{ context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),  new common.Thunk(new common.Thunk.Evaluable() {
										public final Object eval() {
											return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{ new common.StringCatter("="),  new common.Thunk(new common.Thunk.Evaluable() {
												public final Object eval() {
													return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{ context.childDecoratedSynthesizedLazy(4, silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr),  new common.StringCatter(";") }, null);
												}

											}) }, null);
										}

									}) }, null);
								}

							}) }, null);
						}

					}) }, null);
				}

				@Override
				public final NLocation getSourceLocation() {
					// Source span in Strategy.sv that this equation is reported against.
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(9), Integer.valueOf(2), Integer.valueOf(9), Integer.valueOf(118), Integer.valueOf(232), Integer.valueOf(348));
				}
			};
		}
		{
			// The Name child receives the declaration's own grammarName unchanged.
			childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(10), Integer.valueOf(2), Integer.valueOf(10), Integer.valueOf(41), Integer.valueOf(351), Integer.valueOf(390));
				}
			};
		}
		{
			// The StrategyExpr receives the same grammarName as the declaration; the fName local
			// and strategyDcl below use the declaration's copy of it too.
			childInheritedAttributes[4][silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(10), Integer.valueOf(2), Integer.valueOf(10), Integer.valueOf(41), Integer.valueOf(351), Integer.valueOf(390));
				}
			};
		}
		{
			// The Name child sees the same config as the enclosing declaration.
			childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(10), Integer.valueOf(2), Integer.valueOf(10), Integer.valueOf(41), Integer.valueOf(351), Integer.valueOf(390));
				}
			};
		}
		{
			// The StrategyExpr sees the same config as the enclosing declaration.
			childInheritedAttributes[4][silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(10), Integer.valueOf(2), Integer.valueOf(10), Integer.valueOf(41), Integer.valueOf(351), Integer.valueOf(390));
				}
			};
		}
		{
			// flowEnv is passed only to the StrategyExpr; the Name child gets no flowEnv equation
			// here.
			childInheritedAttributes[4][silver.compiler.extension.strategyattr.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(10), Integer.valueOf(2), Integer.valueOf(10), Integer.valueOf(41), Integer.valueOf(351), Integer.valueOf(390));
				}
			};
		}
		{
			// occursDefs contributes nothing from this node: the base is the empty list, and the
			// real definitions come through the forward.
			if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
				synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
			}
			((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return common.ConsCell.nil;
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(12), Integer.valueOf(2), Integer.valueOf(12), Integer.valueOf(23), Integer.valueOf(394), Integer.valueOf(415));
				}
			});
		}
		{
			// specDefs likewise starts from an empty list here.
			if (synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
				synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.flow.env.CAspecDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
			}
			((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return common.ConsCell.nil;
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(13), Integer.valueOf(2), Integer.valueOf(13), Integer.valueOf(21), Integer.valueOf(418), Integer.valueOf(437));
				}
			});
		}
		{
			// refDefs likewise starts from an empty list here.
			if (synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
				synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.flow.env.CArefDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl);
			}
			((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return common.ConsCell.nil;
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(14), Integer.valueOf(2), Integer.valueOf(14), Integer.valueOf(20), Integer.valueOf(440), Integer.valueOf(458));
				}
			});
		}
		{
			// fName qualifies the attribute name with the grammar name, joined by a colon:
			// grammarName "g" and Name "s" give "g:s". It is the key used both for the
			// duplicate-binding check and for the strategyDcl built in fwrd.
			localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{ context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),  new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{ new common.StringCatter(":"),  context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name) }, null);
						}

					}) }, null);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(17), Integer.valueOf(2), Integer.valueOf(17), Integer.valueOf(43), Integer.valueOf(502), Integer.valueOf(543));
				}
			};
		}
		{
			// compiledGrammars flows to the StrategyExpr only.
			childInheritedAttributes[4][silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(21), Integer.valueOf(2), Integer.valueOf(21), Integer.valueOf(50), Integer.valueOf(655), Integer.valueOf(703));
				}
			};
		}
		{
			// The errors collection starts from the StrategyExpr's own errors; the two addPiece
			// blocks further down append the duplicate-binding error and the totality warning to
			// it.
			if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
				synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
			}
			((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return context.childDecorated(4).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(21), Integer.valueOf(2), Integer.valueOf(21), Integer.valueOf(50), Integer.valueOf(655), Integer.valueOf(703));
				}
			});
		}
		{
			// moduleNames contributes the monoid identity for lists, which is the empty list, so
			// this node adds no module names of its own.
			if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
				synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
			}
			((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return common.Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(21), Integer.valueOf(2), Integer.valueOf(21), Integer.valueOf(50), Integer.valueOf(655), Integer.valueOf(703));
				}
			});
		}
		{
			// The null check repeats because any of these blocks may be the first to touch the
			// errors slot; addPiece appends to whatever collection is already there.
			if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
				synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
			}
			((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					// getAttrDclAll looks up all declarations named fName in the inherited env;
					// the list length decides the case, and the error message is only built when
					// that length exceeds one.
					return ((((Integer)((common.NodeFactory)common.Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{ new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return silver.compiler.definition.env.PgetAttrDclAll.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
						}

					}) }, null)).intValue() > 1) ? new common.ConsCell(new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							// The error is attached to the origin of the decorated Name child, and
							// its text is "Attribute '" + fName + "' is already bound.", for
							// example "Attribute 'g:s' is already bound.".
							return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1), new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{ new common.StringCatter("Attribute '"),  new common.Thunk(new common.Thunk.Evaluable() {
										public final Object eval() {
											return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{ context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl),  new common.StringCatter("' is already bound.") }, null);
										}

									}) }, null);
								}

							}));
						}

					}), common.ConsCell.nil) : common.ConsCell.nil);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(23), Integer.valueOf(2), Integer.valueOf(26), Integer.valueOf(12), Integer.valueOf(709), Integer.valueOf(861));
				}
			});
		}
		{
			// Second errors piece: a warning rather than an error, appended alongside the
			// duplicate check.
			if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
				synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
			}
			((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					// Fires only when the declaration claims totality (child 0 is true) but the
					// StrategyExpr's isTotal attribute is false; a partial declaration is never
					// checked here. The result is a one-element list or the empty list.
					return ((((Boolean)context.childAsIs(0)).booleanValue() && (!(((Boolean)context.childDecorated(4).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue()))) ? new common.ConsCell(new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return silver.langutil.PwrnFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(4), new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									// The warning uses the Name's short name, not fName, and
									// points at the StrategyExpr's origin, e.g. "Implementation of
									// total strategy s is not total".
									return new common.StringCatter(new common.StringCatter("Implementation of total strategy "), new common.StringCatter(((common.StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), new common.StringCatter(" is not total")));
								}

							}));
						}

					}), common.ConsCell.nil) : common.ConsCell.nil);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(27), Integer.valueOf(2), Integer.valueOf(31), Integer.valueOf(12), Integer.valueOf(864), Integer.valueOf(1127));
				}
			});
		}
		{
			// Child 2 is handed to the StrategyExpr as its recVarNameEnv without change.
			childInheritedAttributes[4][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return context.childAsIs(2);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(33), Integer.valueOf(2), Integer.valueOf(33), Integer.valueOf(34), Integer.valueOf(1131), Integer.valueOf(1163));
				}
			};
		}
		{
			// Child 3 is handed to the StrategyExpr as its recVarTotalEnv without change.
			childInheritedAttributes[4][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return context.childAsIs(3);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(34), Integer.valueOf(2), Integer.valueOf(34), Integer.valueOf(36), Integer.valueOf(1166), Integer.valueOf(1200));
				}
			};
		}
		{
			// outerAttr is the unqualified name from the Name child, not the grammar-qualified
			// fName.
			childInheritedAttributes[4][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(35), Integer.valueOf(2), Integer.valueOf(35), Integer.valueOf(23), Integer.valueOf(1203), Integer.valueOf(1224));
				}
			};
		}
		{
			// Always true at this level, since this production is the outermost declaration of its
			// strategy expression.
			childInheritedAttributes[4][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return true;
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(36), Integer.valueOf(2), Integer.valueOf(36), Integer.valueOf(23), Integer.valueOf(1227), Integer.valueOf(1248));
				}
			};
		}
		{
			// The lifted declarations are decorated as the first child of the forward.
			localDecSites[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_Strategy_sv_40_8_liftedStrategyDecls__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = (context) -> {
				// Returns the forward's child 0, which evalForward fills with a wrapper around
				// this very local; if that position ever changed, this site would hand out the
				// wrong subtree.
				return (DecoratedNode)((DecoratedNode)context.forward()).childDecorated(0);
			};
		}
		{
			// Turns every pair in the StrategyExpr's liftedStrategies into its own
			// strategyAttributeDcl, then folds them right to left with appendAGDcl onto
			// emptyAGDcl. An empty list gives just emptyAGDcl; two pairs p1, p2 give
			// appendAGDcl(d1, appendAGDcl(d2, emptyAGDcl)).
			localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_Strategy_sv_40_8_liftedStrategyDecls__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return common.Util.<Object>uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.core.PappendAGDcl.factory, new silver.compiler.definition.core.PemptyAGDcl(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							// Each pair supplies a name in fst and a decorated StrategyExpr in
							// snd; the new declaration reads everything it needs from that
							// decorated expression.
							return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{ new common.NodeFactory<NAGDcl>() {
								public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
									// Built with isUnique false; every child is a thunk, so
									// nothing about a lifted strategy is computed until the lifted
									// declaration is itself decorated.
									return new silver.compiler.extension.strategyattr.PstrategyAttributeDcl(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {
										public final Object eval() {
											// The lifted declaration's totality flag comes from
											// the expression's isTotalInf attribute rather than
											// from this node's flag.
											return ((DecoratedNode)((silver.core.Asnd)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_snd()).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalInf__ON__silver_compiler_extension_strategyattr_StrategyExpr);
										}

									}), new common.Thunk(new common.Thunk.Evaluable() {
										public final Object eval() {
											// The fst string is wrapped in a fresh Name node by
											// Pname.
											return silver.compiler.definition.core.Pname.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
												public final Object eval() {
													return common.Util.<Object>uncheckedCast(((silver.core.Afst)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
												}

											}));
										}

									}), new common.Thunk(new common.Thunk.Evaluable() {
										public final Object eval() {
											// The two environment lists are read back from what
											// the lifted expression inherited, so it keeps the
											// recursion-variable context it had inside the
											// original strategy.
											return ((DecoratedNode)((silver.core.Asnd)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_snd()).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
										}

									}), new common.Thunk(new common.Thunk.Evaluable() {
										public final Object eval() {
											return ((DecoratedNode)((silver.core.Asnd)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_snd()).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
										}

									}), new common.Thunk(new common.Thunk.Evaluable() {
										public final Object eval() {
											// The decorated expression is passed through new, so
											// the lifted declaration gets its own undecorated copy
											// to decorate instead of sharing the decorated one.
											return common.Util.<Object>uncheckedCast(silver.core.Pnew.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
												public final Object eval() {
													return common.Util.<Object>uncheckedCast(((silver.core.Asnd)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_snd());
												}

											})));
										}

									}));
								}


								// Type of the mapped lambda: from a Pair of String and decorated
								// StrategyExpr to AGDcl.
								public final common.TypeRep getType() {
									return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{ }), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")))), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
								}

								public final String toString() {
									return "lambda at silver:compiler:extension:strategyattr:Strategy.sv:44:8";
								}
							}, context.childDecoratedSynthesizedLazy(4, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr) }, null);
						}

					})));
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(40), Integer.valueOf(2), Integer.valueOf(49), Integer.valueOf(29), Integer.valueOf(1355), Integer.valueOf(1694));
				}
			};
		}
		{
			// The StrategyExpr's env is a new scope over the enclosing env that adds the defs of
			// the lifted declarations, so names of lifted strategies resolve while checking the
			// expression. This reads the liftedStrategyDecls local in decorated form, which goes
			// through the decoration site at the forward's child 0.
			childInheritedAttributes[4][silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return new silver.compiler.definition.env.PnewScopeEnv(false, new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return ((DecoratedNode)context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_Strategy_sv_40_8_liftedStrategyDecls__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
						}

					}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(53), Integer.valueOf(2), Integer.valueOf(53), Integer.valueOf(57), Integer.valueOf(1814), Integer.valueOf(1869));
				}
			};
		}
		{
			// fwrd is a defsAGDcl holding exactly one attrDef, whose item is a defaultEnvItem
			// wrapping a strategyDcl. The lookups passed to defaultEnvItem are the fullName,
			// compareTo and isEqual attributes of AttributeDclInfo.
			localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_Strategy_sv_55_21_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					return new silver.compiler.definition.core.PdefsAGDcl(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.ConsCell(new silver.compiler.definition.env.PattrDef(false, new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							// The strategyDcl arguments, in order: fName, the totality flag,
							// whether this node's errors list is non-empty, the names of the
							// lifted strategies, both environment lists, the expression's
							// partialRefs, totalRefs and containsTraversal, a reflected copy of
							// the expression, the grammar name and the Name's nameLoc.
							return silver.compiler.definition.env.PdefaultEnvItem.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new silver.compiler.extension.strategyattr.PstrategyDcl(false, context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl), context.childAsIsLazy(0), new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									// Reads this node's own errors collection, so the declaration
									// records true whenever the base errors from the expression or
									// either added piece is present.
									return !(silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)));
								}

							}), new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									// Keeps only the names (fst) of the lifted pairs; the
									// decorated expressions are not stored in the declaration.
									return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{ silver.core.Init.global_fst, context.childDecoratedSynthesizedLazy(4, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr) }, null);
								}

							}), context.childAsIsLazy(2), context.childAsIsLazy(3), context.childDecoratedSynthesizedLazy(4, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(4, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(4, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr), new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									// The decorated expression is first turned back into its
									// undecorated form, then reflected into an AST value.
									return silver.reflect.Preflect.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(4), new common.OriginContext(context.getNode(), null)));
								}

							}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name)));
						}

					}) ), common.ConsCell.nil));
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(55), Integer.valueOf(2), Integer.valueOf(63), Integer.valueOf(75), Integer.valueOf(1875), Integer.valueOf(2265));
				}
			};
		}
	}
	/**
	 * Reflection entry point; each method reports fixed metadata or rebuilds a node from reflected
	 * ASTs, using the same child order as the main class.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PstrategyAttributeDcl> {
		/**
		 * Validates before building: the requested type must unify with AGDcl, there must be
		 * exactly five child ASTs, and the annotation names must equal an empty array. Each child
		 * is then reified against its declared type.
		 */
		public PstrategyAttributeDcl reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// Unification can fail when the caller expects a different nonterminal; the message
			// names both types.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:strategyAttributeDcl AST.");
			}
			// A wrong child count is rejected before any child is reified.
			if(childASTs.length != 5) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyAttributeDcl expected 5 child(ren), but got " + childASTs.length + ".");
			}
			{
				final String[] expectedAnnotationNames = new String[]{ };
				// Arrays.equals against an empty array means any non-empty annotation list is
				// rejected, and so is a null one.
				if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyAttributeDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
				}
			}
			// Filled one at a time so that a failure can name the exact child.
			Object c_isTotal = null, c_a = null, c_recVarNameEnv = null, c_recVarTotalEnv = null, c_e = null;
			// Each child failure is rethrown as a ChildReifyTraceException naming this production,
			// the child's name, the total of five and the child index, so the cause stays
			// attached.
			try {
				c_isTotal = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "isTotal", 5, 0, e);
			}
			try {
				c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "a", 5, 1, e);
			}
			try {
				// The recVarNameEnv AST must reify as a list of Pairs of String and String.
				c_recVarNameEnv = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"))), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "recVarNameEnv", 5, 2, e);
			}
			try {
				// The recVarTotalEnv AST must reify as a list of Pairs of String and Boolean.
				c_recVarTotalEnv = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"))), childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "recVarTotalEnv", 5, 3, e);
			}
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[4]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "e", 5, 4, e);
			}

			// The origin records the source AST and the rules with the reification origin type,
			// and the node is built non-unique.
			return new PstrategyAttributeDcl(new silver.core.PoriginOriginInfo(origAST, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_isTotal, c_a, c_recVarNameEnv, c_recVarTotalEnv, c_e);
		}
		@Override
		public PstrategyAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_isTotal = children[counter++];

			final Object c_a = children[counter++];

			final Object c_recVarNameEnv = children[counter++];

			final Object c_recVarTotalEnv = children[counter++];

			final Object c_e = children[counter++];

			counter = 0;
			return new PstrategyAttributeDcl(c_isTotal, c_a, c_recVarNameEnv, c_recVarTotalEnv, c_e);
		}
		public String getName() {
			return "silver:compiler:extension:strategyattr:strategyAttributeDcl";
		}
		public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		public String getTypeUnparse() {
			// Signature text showing the five child types in order and the AGDcl result.
			return "(silver:compiler:definition:core:AGDcl ::= Boolean silver:compiler:definition:core:Name [silver:core:Pair<String String>] [silver:core:Pair<String Boolean>] silver:compiler:extension:strategyattr:StrategyExpr)";
		}
		public int getChildCount() {
			return 5;
		}
		public int getAnnoCount() {
			return 0;
		}
		/**
		 * Returns occurs_inh, a field this class does not declare.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildNames() {
			return childNames;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		/**
		 * Hands out the shared static table, so callers see the same rows filled by
		 * initProductionAttributeDefinitions.
		 */
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * Every instance returns the single shared Prodleton.
	 */
	public common.RTTIManager.Prodleton<PstrategyAttributeDcl> getProdleton() {
		return prodleton;
	}
	public static final common.RTTIManager.Prodleton<PstrategyAttributeDcl> prodleton = new Prodleton();
	/**
	 * Shared factory for building this production from a positional child array, as used by
	 * generic code.
	 */
	public static final common.NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		/**
		 * Children are taken by position 0 to 4 without validation, with an origin made from the
		 * calling OriginContext and isUnique false.
		 */
		public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.compiler.extension.strategyattr.PstrategyAttributeDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4]);
		}
		public final common.AppTypeRep getType() {
			// Curried function type: five argument types in child order, nested by AppTypeRep,
			// ending in AGDcl.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{ }), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")))), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:strategyAttributeDcl";
		}
	}
}
