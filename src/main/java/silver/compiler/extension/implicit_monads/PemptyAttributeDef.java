/*
 * Models a production statement that the unparse equation renders as "\timplicit <lhs>.<attr> =
 * ;", an equation with an empty right-hand side. Its six children are stored unforced, and only
 * the left-hand side (dl) and the attribute reference (attr) are decorated, each receiving
 * environment attributes copied from the enclosing statement. The local merrors list collects two
 * checks: whether the attribute's type passes PisMonadFail, and whether the attribute's
 * declaration is an implicit inherited or synthesized one. evalForward turns that list into the
 * statement's meaning: with no errors it hands dl, attr and a PmonadFail value to the attribute
 * declaration's attrDefDispatcher, otherwise it forwards to a PerrorProductionStmt carrying the
 * errors. The static tables are shared by every instance and hold no equations until
 * initProductionAttributeDefinitions fills them. Prodleton and Factory let runtime reflection and
 * function-style calls build instances.
 */
package silver.compiler.extension.implicit_monads;

import common.RTTIManager;

import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * One node of this production; per-node state is only the six child slots plus the origin and
 * uniqueness flag held by the superclass, while all attribute equations live in the static tables
 * below and read their inputs from the DecoratedNode passed to them.
 */
public final class PemptyAttributeDef extends NProductionStmt {

/**
 * Child positions in constructor order; these indices are shared with childNames, getNameOfChild,
 * getChild, getChildLazy and the childInheritedAttributes slots, so reordering any one of them
 * breaks the others.
 */
public static final int i__G_5 = 0;
public static final int i_dl = 1;
public static final int i__G_3 = 2;
public static final int i_attr = 3;
public static final int i__G_1 = 4;
public static final int i__G_0 = 5;
/**
 * childTypes gives a nonterminal name only for the two decorable children (indices 1 and 3) and
 * null for the four terminals, matching isChildDecorable.
 */
public static final String[] childNames = new String[]{"_G_5", "dl", "_G_3", "attr", "_G_1", "_G_0"};
public static final String[] childTypes = new String[]{null, "silver:compiler:definition:core:DefLHS", null, "silver:compiler:definition:core:QNameAttrOccur", null, null};

/**
 * Number of local attributes this production declares; every per-local table below is sized by it
 * and indexed by the local's index from Init, such as the merrors local used in evalForward.
 */
public static final int num_local_attrs = silver.compiler.extension.implicit_monads.Init.count_local__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef;
public static final String occurs_local[] = new String[num_local_attrs];

/**
 * Indexed by synthesized attribute index; only the slots assigned in
 * initProductionAttributeDefinitions hold equations.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * One slot per child; only slots 1 (dl) and 3 (attr) receive arrays in the static block, so the
 * terminal children's slots stay null and must never be indexed.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
static {
	// Each array is sized by the child nonterminal's inherited-attribute count so the Init indices
	// for that nonterminal can index it directly.
	childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NDefLHS.num_inh_attrs];
childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
}

public static final boolean localDecorable[] = new boolean[num_local_attrs];

/**
 * Equations for locals, filled by index in initProductionAttributeDefinitions; read through
 * getLocal.
 */
public static final common.Lazy localAttributes[] = new common.Lazy[num_local_attrs];

public static final common.Lazy localDecSites[] = new common.Lazy[num_local_attrs];

public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

public static final common.Lazy forwardInheritedAttributes[] = new common.Lazy[num_inh_attrs];

public static final boolean localIsForward[] = new boolean[num_local_attrs];

/**
 * Six entries, all -1, one for each child.
 */
public static final int childInhContextTypeVars[] = new int[]{-1, -1, -1, -1, -1, -1};

public static final int localInhContextTypeVars[] = new int[num_local_attrs];

/**
 * Each child field first holds whatever the constructor received, which may be an unevaluated
 * value; the typed getters overwrite it with the evaluated, cast result.
 */
private Object child_implicit;
private Object child_dl;
private Object child_dot;
private Object child_attr;
private Object child_equal;
private Object child_semi;

/**
 * Primary constructor; children are stored exactly as given and nothing is evaluated here, so
 * errors in a child surface only when a getter or attribute demands it.
 */
public PemptyAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object implicit, final Object dl, final Object dot, final Object attr, final Object equal, final Object semi) {
	super(origin, isUniqueInvocation);
	child_implicit = implicit; child_dl = dl; child_dot = dot; child_attr = attr; child_equal = equal; child_semi = semi;
}

/**
 * Defaults isUniqueInvocation to false.
 */
public PemptyAttributeDef(final NOriginInfo origin, final Object implicit, final Object dl, final Object dot, final Object attr, final Object equal, final Object semi) {
	this(origin, false, implicit, dl, dot, attr, equal, semi);
}

/**
 * Defaults the origin to null.
 */
public PemptyAttributeDef(final boolean isUniqueInvocation, final Object implicit, final Object dl, final Object dot, final Object attr, final Object equal, final Object semi) {
	this(null, isUniqueInvocation, implicit, dl, dot, attr, equal, semi);
}

/**
 * Defaults both origin (null) and uniqueness (false).
 */
public PemptyAttributeDef(final Object implicit, final Object dl, final Object dot, final Object attr, final Object equal, final Object semi) {
	this(null, implicit, dl, dot, attr, equal, semi);
}

/**
 * The value from common.Util.demand is cast to the terminal type and written back, so later calls
 * skip that work and getChildLazy then returns the cast value instead of the original argument; a
 * wrong child type fails here with a ClassCastException.
 */
public final TImplicit_kwd getChild__G_5() {
	final TImplicit_kwd result = (TImplicit_kwd) common.Util.demand(child_implicit);
	child_implicit = result;
	return result;
}

/**
 * Same demand-and-cache pattern as the other getters, producing the left-hand side nonterminal
 * used by duplicate and by decoration through index i_dl.
 */
public final NDefLHS getChild_dl() {
	final NDefLHS result = (NDefLHS) common.Util.demand(child_dl);
	child_dl = result;
	return result;
}

public final TDot_t getChild__G_3() {
	final TDot_t result = (TDot_t) common.Util.demand(child_dot);
	child_dot = result;
	return result;
}

/**
 * Same pattern for the attribute reference at index i_attr, which both the merrors checks and
 * evalForward decorate and query.
 */
public final NQNameAttrOccur getChild_attr() {
	final NQNameAttrOccur result = (NQNameAttrOccur) common.Util.demand(child_attr);
	child_attr = result;
	return result;
}

public final TEqual_t getChild__G_1() {
	final TEqual_t result = (TEqual_t) common.Util.demand(child_equal);
	child_equal = result;
	return result;
}

public final TSemi_t getChild__G_0() {
	final TSemi_t result = (TSemi_t) common.Util.demand(child_semi);
	child_semi = result;
	return result;
}

/**
 * The production has no annotations, so a null array returns this node unchanged and a non-null
 * one must be empty; the copy keeps origin and children but passes no uniqueness flag, so it is
 * built as not unique.
 */
public final PemptyAttributeDef updateAnnos(final Object[] annos) {
	assert !isUnique;
	if(annos == null) return this;
	assert annos.length == 0;
	
	return new PemptyAttributeDef(origin, child_implicit, child_dl, child_dot, child_attr, child_equal, child_semi);
}

@Override
public String getNameOfChild(final int index) {
	switch(index) {
	case 0: return "_G_5";
	case 1: return "dl";
	case 2: return "_G_3";
	case 3: return "attr";
	case 4: return "_G_1";
	case 5: return "_G_0";
	default: return null;
	}
}

@Override
public boolean isChildDecorable(final int index) {
	switch(index) {
	case 0: return false;
	case 1: return true;
	case 2: return false;
	case 3: return true;
	case 4: return false;
	case 5: return false;
	default: return false;
	}
}

@Override
public Object getChild(final int index) {
	switch(index) {
	case 0: return getChild__G_5();
	case 1: return getChild_dl();
	case 2: return getChild__G_3();
	case 3: return getChild_attr();
	case 4: return getChild__G_1();
	case 5: return getChild__G_0();
	default: return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	switch(index) {
	case 0: return child_implicit;
	case 1: return child_dl;
	case 2: return child_dot;
	case 3: return child_attr;
	case 4: return child_equal;
	case 5: return child_semi;
	default: return null;
	}
}

@Override
public common.Lazy getChildDecSite(final int index) {
	switch(index) {
	default: return null;
	}
}

public final int getNumberOfChildren() {
	return 6;
}

/**
 * Direct table lookups; a key outside the table's range throws ArrayIndexOutOfBoundsException, and
 * a slot never filled returns null.
 */
public common.Lazy getSynthesized(final int i) {
	return synthesizedAttributes[i];
}

public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

/**
 * Rebuilds an undecorated copy: the two decorable children are taken in undecorated form from the
 * context, while the four terminals are reused as stored.
 */
public common.Node evalUndecorate(final common.DecoratedNode context) {
	return new PemptyAttributeDef(origin, child_implicit, context.childUndecoratedLazy(i_dl), child_dot, context.childUndecoratedLazy(i_attr), child_equal, child_semi);
}

/**
 * Always true, so every decoration of this node can reach evalForward.
 */
public boolean hasForward() {
	return true;
}

/**
 * Reads the merrors local without forcing it and tests it with Pnull. When it is empty, attr's
 * attrDcl is decorated with this context and no inherited attributes, its attrDefDispatcher is
 * invoked with decorated dl, decorated attr and a deferred monadFail value, and the resulting
 * statement is the forward; when, say, one MonadFail error is present, Pnull is false and a
 * PerrorProductionStmt holding the list is built instead. Either result is then copied by
 * duplicateForForwarding against this node with the fixed label "ProductionBody.sv:45:5".
 */
public common.Node evalForward(final common.DecoratedNode context) {
	// Without errors, forward to the attribute's own definition dispatcher with a monadFail value; otherwise to an error statement
	return (silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_25_8_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef)).booleanValue() ? (NProductionStmt)((common.NodeFactory)((common.Decorable)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo)).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		
		// Deferred so PmonadFail is evaluated only if the dispatched statement actually needs the
		// right-hand side value.
		public final Object eval() {
			return PmonadFail.invoke(new common.OriginContext(context.getNode(), null));
		}
		
	})}, null) : new PerrorProductionStmt(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_25_8_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef))).duplicateForForwarding(context.getNode(), "ProductionBody.sv:45:5");
}

/**
 * Returns the shared forward inherited table; this code never stores into it.
 */
public common.Lazy[] getForwardInheritedAttributes() {
	return forwardInheritedAttributes;
}

public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}

public boolean isLocalDecorable(final int key) {
	return localDecorable[key];
}

public common.Lazy getLocal(final int key) {
	return localAttributes[key];
}

public common.Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}

public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}

/**
 * Same name string as Prodleton.getName and Factory.toString.
 */
public String getName() {
	return "silver:compiler:extension:implicit_monads:emptyAttributeDef";
}

/**
 * Both origin kinds record this node, the notes and SET_AT_NEW_OIT; the redex form is used only
 * when a redex is given. dl and attr are evaluated and duplicated recursively with a null redex,
 * the terminals are shared as stored, and isUnique is kept, unlike updateAnnos.
 */
public NProductionStmt duplicate(final common.Node redex, final common.ConsCell notes) {
	NOriginInfo oi;
	if(redex != null) {
		oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
	} else {
		oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
	}
	
	return new PemptyAttributeDef(oi, isUnique, child_implicit, getChild_dl().duplicate(null, notes), child_dot, getChild_attr().duplicate(null, notes), child_equal, child_semi);
}

/**
 * Swaps only the origin; children are passed through unevaluated and the uniqueness flag is kept.
 */
public NProductionStmt updateOriginInfo(final NOriginInfo oi) {
	return new PemptyAttributeDef(oi, isUnique, child_implicit, child_dl, child_dot, child_attr, child_equal, child_semi);
}

/**
 * Reports the nonterminal type ProductionStmt, the same type that reify checks against.
 */
public final common.TypeRep getType() {
	return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
}

/**
 * Installs this production's equations into the static tables. Each Lazy receives the
 * DecoratedNode of the instance being evaluated, so one set of objects serves every node, and
 * every child index used inside them refers to the constants above.
 */
static void initProductionAttributeDefinitions() {
	// Unparse is built by right-nested String appends, each right operand deferred: for example,
	// if dl unparses to "top" and attr to "value", the result is "\timplicit top.value = ;".
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("\timplicit "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				
				public final Object eval() {
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PemptyAttributeDef.i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						
						public final Object eval() {
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("."), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								
								public final Object eval() {
									return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PemptyAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new common.StringCatter(" = ;")}, null);
								}
								
							})}, null);
						}
						
					})}, null);
				}
				
			})}, null);
		}
		
		// Fixed location in ProductionBody.sv attached to this equation for reporting.
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(15), Integer.valueOf(2), Integer.valueOf(15), Integer.valueOf(77), Integer.valueOf(567), Integer.valueOf(642));
		}
		
	};
	
	
	
	// grammarName for dl is copied unchanged from the enclosing statement; the following blocks
	// use the same copy pattern for other attributes and for attr.
	childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(16), Integer.valueOf(2), Integer.valueOf(16), Integer.valueOf(71), Integer.valueOf(645), Integer.valueOf(714));
		}
		
	};
	// attr receives grammarName, config and env from the statement, while compiledGrammars, frame
	// and flowEnv below are passed only to dl.
	childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(16), Integer.valueOf(2), Integer.valueOf(16), Integer.valueOf(71), Integer.valueOf(645), Integer.valueOf(714));
		}
		
	};
	childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
		
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(16), Integer.valueOf(2), Integer.valueOf(16), Integer.valueOf(71), Integer.valueOf(645), Integer.valueOf(714));
		}
		
	};
	childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(16), Integer.valueOf(2), Integer.valueOf(16), Integer.valueOf(71), Integer.valueOf(645), Integer.valueOf(714));
		}
		
	};
	childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(16), Integer.valueOf(2), Integer.valueOf(16), Integer.valueOf(71), Integer.valueOf(645), Integer.valueOf(714));
		}
		
	};
	// frame is passed only to dl; attr receives no frame from this production.
	childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
		
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(16), Integer.valueOf(2), Integer.valueOf(16), Integer.valueOf(71), Integer.valueOf(645), Integer.valueOf(714));
		}
		
	};
	childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(16), Integer.valueOf(2), Integer.valueOf(16), Integer.valueOf(71), Integer.valueOf(645), Integer.valueOf(714));
		}
		
	};
	childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(16), Integer.valueOf(2), Integer.valueOf(16), Integer.valueOf(71), Integer.valueOf(645), Integer.valueOf(714));
		}
		
	};
	// flowEnv for dl, again a plain copy of the statement's value.
	childInheritedAttributes[1][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
		
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(16), Integer.valueOf(2), Integer.valueOf(16), Integer.valueOf(71), Integer.valueOf(645), Integer.valueOf(714));
		}
		
	};
	
	// If the slot is still empty, a collection object is created; any collection already stored
	// there is kept and only its base is set, here to the empty list, so this statement itself
	// adds no production attributes.
	if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(18), Integer.valueOf(2), Integer.valueOf(18), Integer.valueOf(33), Integer.valueOf(718), Integer.valueOf(749));
		}
		
	});
	// Same collection pattern: this statement contributes an empty base of defs.
	if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt); }
((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(19), Integer.valueOf(2), Integer.valueOf(19), Integer.valueOf(17), Integer.valueOf(752), Integer.valueOf(767));
		}
		
	});
	// Empty base for forwardExpr, via the same create-if-absent step.
	if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt); }
((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(20), Integer.valueOf(2), Integer.valueOf(20), Integer.valueOf(24), Integer.valueOf(770), Integer.valueOf(792));
		}
		
	});
	// Empty base for returnExpr.
	if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt); }
((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(21), Integer.valueOf(2), Integer.valueOf(21), Integer.valueOf(23), Integer.valueOf(795), Integer.valueOf(816));
		}
		
	});
	// A plain equation rather than a collection: containsPluck is always false for this statement.
	synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return Boolean.valueOf(false);
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(23), Integer.valueOf(2), Integer.valueOf(23), Integer.valueOf(28), Integer.valueOf(820), Integer.valueOf(846));
		}
		
	};
	
	
	// merrors is the concatenation of two lists through the List semigroup: first the MonadFail
	// check, then either the implicit-declaration check or the children's own errors. Both halves
	// are deferred, so each is evaluated only when the list is traversed, and an empty result
	// makes evalForward take the dispatcher branch.
	localAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_25_8_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				
				public final Object eval() {
					// When PisMonadFail accepts attr's type in the statement's env, this half is
					// empty; otherwise it is a one-element list. For example, if PmonadToString
					// yields "M", the message is "M is not an instance of MonadFail and cannot be
					// used in an empty equation", where the two literals join with no extra space
					// because the first ends in a space.
					return silver.compiler.extension.implicit_monads.PisMonadFail.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PemptyAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)).booleanValue() ? common.ConsCell.nil : new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						
						public final Object eval() {
							// The error is tied to this node's context through PerrFromOrigin, so
							// it points at this statement.
							return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								
								public final Object eval() {
									return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										
										public final Object eval() {
											return PmonadToString.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PemptyAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur));
										}
										
										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" is not an instance of MonadFail and cannot "), new common.StringCatter("be used in an empty equation")}, null);
											}
											
											})}, null);
								}
								
							}));
						}
						
					}), common.ConsCell.nil);
				}
				
			}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				
				public final Object eval() {
					// The declaration is examined only when both attr and dl report found; if
					// either lookup failed, this half is instead dl's errors followed by attr's
					// errors, so a missing name is reported as a lookup error rather than as a
					// non-implicit attribute.
					return (((Boolean)context.childDecorated(silver.compiler.extension.implicit_monads.PemptyAttributeDef.i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() && ((Boolean)context.childDecorated(silver.compiler.extension.implicit_monads.PemptyAttributeDef.i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS)).booleanValue()) ? new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
						
						public final common.ConsCell eval() {
							// attrDcl of attr, deferred until the pattern match below decorates
							// it.
							final common.Thunk<silver.compiler.definition.env.NAttributeDclInfo> matchExpr = new common.Thunk<silver.compiler.definition.env.NAttributeDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NAttributeDclInfo>() {
								public final silver.compiler.definition.env.NAttributeDclInfo eval() {
									return ((silver.compiler.definition.env.NAttributeDclInfo)context.childDecorated(silver.compiler.extension.implicit_monads.PemptyAttributeDef.i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur));
								}});
							return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
								public final common.ConsCell eval() {
									// Taken when the attribute is not declared implicit
									final common.Thunk<common.ConsCell> matchFailOuter = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
										public final common.ConsCell eval() {
											return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
												public final common.ConsCell eval() {
													new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
														public final common.ConsCell eval() {
															return (common.ConsCell) silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:ProductionBody.sv:32:12\n"));
														}});
													// Builds the single error for a non-implicit
													// declaration: if attr unparses to "value", the
													// message is "Implicit equations can only be used
													// for attributes declared to be implicit; value is
													// not implicit".
													return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
														
														public final Object eval() {
															return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																
																public final Object eval() {
																	return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("Implicit equations can only be used for "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																		
																		public final Object eval() {
																			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("attributes declared to be implicit; "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																				
																				public final Object eval() {
																					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PemptyAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new common.StringCatter(" is not implicit")}, null);
																				}
																				
																				})}, null);
																		}
																		
																		})}, null);
																}
																
																}));
														}
														
														}), common.ConsCell.nil);
												}}).eval();
										}});
									// Decorates the attribute's declaration with this context and
									// no inherited attributes, then loops over it. A
									// PimplicitInhDcl or PimplicitSynDcl node yields an empty list
									// (no error). Any other node is replaced by its forward and
									// tested again, and a node with no forward ends the loop with
									// the matchFailOuter error.
									return (new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
										public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
											while(true) {
												final common.DecoratedNode scrutinee = scrutineeIter;
												final common.Node scrutineeNode = scrutinee.getNode();
												// Implicit inherited declaration: its three children
												// are bound lazily and are not needed for the
												// result.
												if(scrutineeNode instanceof PimplicitInhDcl) {
													final common.Thunk<common.StringCatter> matchPrim_inh = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
														public final common.StringCatter eval() {
															return (common.StringCatter)scrutinee.childAsIs(0);
														}});
													final common.Thunk<common.ConsCell> matchPrim_type = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
														public final common.ConsCell eval() {
															return (common.ConsCell)scrutinee.childAsIs(1);
														}});
													final common.Thunk<common.DecoratedNode> matchPrim_tp = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
														public final common.DecoratedNode eval() {
															return scrutinee.childDecorated(2);
														}});
													return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
														public final common.ConsCell eval() {
															final common.Thunk<common.ConsCell> matchFailInhA = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																public final common.ConsCell eval() {
																	return matchFailOuter.eval();
																}});
															return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																public final common.ConsCell eval() {
																	final common.Thunk<common.ConsCell> matchFailInhB = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																		public final common.ConsCell eval() {
																			return matchFailInhA.eval();
																		}});
																	return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																		public final common.ConsCell eval() {
																			new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																				public final common.ConsCell eval() {
																					return matchFailInhB.eval();
																				}});
																			// Accepting case: an implicit inherited declaration
																			// produces no error.
																			return common.ConsCell.nil;
																		}}).eval();
																}}).eval();
														}}).eval();
												} else {
													// Implicit synthesized declaration, handled exactly
													// like the inherited case.
													if(scrutineeNode instanceof PimplicitSynDcl) {
														final common.Thunk<common.StringCatter> matchPrim_inh = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
															public final common.StringCatter eval() {
																return (common.StringCatter)scrutinee.childAsIs(0);
															}});
														final common.Thunk<common.ConsCell> matchPrim_type = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
															public final common.ConsCell eval() {
																return (common.ConsCell)scrutinee.childAsIs(1);
															}});
														final common.Thunk<common.DecoratedNode> matchPrim_tp = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
															public final common.DecoratedNode eval() {
																return scrutinee.childDecorated(2);
															}});
														return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
															public final common.ConsCell eval() {
																final common.Thunk<common.ConsCell> matchFailSynA = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																	public final common.ConsCell eval() {
																		return matchFailOuter.eval();
																	}});
																return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																	public final common.ConsCell eval() {
																		final common.Thunk<common.ConsCell> matchFailSynB = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																			public final common.ConsCell eval() {
																				return matchFailSynA.eval();
																			}});
																		return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																			public final common.ConsCell eval() {
																				new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																					public final common.ConsCell eval() {
																						return matchFailSynB.eval();
																					}});
																				// Accepting case for an implicit synthesized
																				// declaration: no error.
																				return common.ConsCell.nil;
																			}}).eval();
																	}}).eval();
															}}).eval();
													} else {
														// A node that is neither implicit form and cannot
														// forward means the attribute is not implicit, so
														// the error list is returned.
														if(!scrutineeIter.getNode().hasForward()) {
															return matchFailOuter.eval();
														} else {
															// Follows one forwarding step and retries the two
															// checks on the forwarded node; the loop therefore
															// walks the forward chain until it meets an implicit
															// declaration or a node without a forward.
															scrutineeIter = scrutineeIter.forward();
															continue;
														}
													}
												}
											}
										}}).eval(context, ((common.Decorable)matchExpr.eval()).decorate(context, (common.Lazy[])null, (common.Lazy)null));
								}}).eval();
							}
							
							}).eval() : (common.ConsCell) ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PemptyAttributeDef.i_dl, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS), context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PemptyAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);
				}
				
			})}, null);
		}
		
		// Fixed location in ProductionBody.sv reported for the merrors equation.
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(25), Integer.valueOf(2), Integer.valueOf(39), Integer.valueOf(39), Integer.valueOf(850), Integer.valueOf(1560));
		}
		
	};
	
	// Gives dl the decorated attr child as defLHSattr, so the left-hand side can see which
	// attribute is being defined.
	childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(silver.compiler.extension.implicit_monads.PemptyAttributeDef.i_attr);
		
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(41), Integer.valueOf(2), Integer.valueOf(41), Integer.valueOf(23), Integer.valueOf(1564), Integer.valueOf(1585));
		}
		
	};
	
	
	// attrFor on attr is dl's typerep passed through attrAccessCopy under this node's origin
	// context, linking the attribute lookup to the type of the left-hand side.
	childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.NType)context.childDecorated(silver.compiler.extension.implicit_monads.PemptyAttributeDef.i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS));
		}
		
		public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(42), Integer.valueOf(2), Integer.valueOf(42), Integer.valueOf(28), Integer.valueOf(1588), Integer.valueOf(1614));
		}
		
	};
	
}
/**
 * Single shared reflection descriptor for this production, returned by getProdleton.
 */
public static final common.RTTIManager.Prodleton<PemptyAttributeDef> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PemptyAttributeDef> {

	/**
	 * Rebuilds a node from an AST only after three checks: resultType must unify with
	 * ProductionStmt, exactly six child ASTs must be present, and the annotation list must be
	 * empty. Children are then reified in order against their expected types, and the node's
	 * origin records origAST and rules with SET_FROM_REIFICATION_OIT.
	 */
	public PemptyAttributeDef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		
		final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
		// A resultType that does not unify with ProductionStmt is rejected with a SilverError
		// naming both types.
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:emptyAttributeDef AST.");
		}
		
		// For example, five child ASTs produce "expected 6 child(ren), but got 5."; the count is
		// checked before any child is reified.
		if(childASTs.length != 6) {
			throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:emptyAttributeDef expected 6 child(ren), but got " + childASTs.length + ".");
		}
		
		final String[] expectedAnnotationNames = new String[] {};
		// The expected list is empty, so any annotation name at all causes this error.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:emptyAttributeDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		
		
		Object child_implicit = null;
		// Each child is reified with its declared type; the first failure is wrapped with the
		// production name, the child name, the count 6 and the child's index, and reification
		// stops there.
		try { child_implicit = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), childASTs[0]); } catch(common.exceptions.SilverException silver_exc_) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "_G_5", 6, 0, silver_exc_); }
		
		Object child_dl = null;
		try { child_dl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[1]); } catch(common.exceptions.SilverException silver_exc_) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "dl", 6, 1, silver_exc_); }
		
		Object child_dot = null;
		try { child_dot = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[2]); } catch(common.exceptions.SilverException silver_exc_) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "_G_3", 6, 2, silver_exc_); }
		
		Object child_attr = null;
		try { child_attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[3]); } catch(common.exceptions.SilverException silver_exc_) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "attr", 6, 3, silver_exc_); }
		
		Object child_equal = null;
		try { child_equal = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]); } catch(common.exceptions.SilverException silver_exc_) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "_G_1", 6, 4, silver_exc_); }
		
		Object child_semi = null;
		try { child_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]); } catch(common.exceptions.SilverException silver_exc_) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "_G_0", 6, 5, silver_exc_); }
		
		
		return new PemptyAttributeDef(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), child_implicit, child_dl, child_dot, child_attr, child_equal, child_semi);
	}
	
	/**
	 * Takes the first six entries in order and ignores annos; an array with fewer than six entries
	 * throws ArrayIndexOutOfBoundsException, and the node gets a null origin and is not unique.
	 */
	public PemptyAttributeDef constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		
		final Object child_implicit = children[counter]; ++counter;
		
		final Object child_dl = children[counter]; ++counter;
		
		final Object child_dot = children[counter]; ++counter;
		
		final Object child_attr = children[counter]; ++counter;
		
		final Object child_equal = children[counter]; ++counter;
		
		final Object child_semi = children[counter]; ++counter;
		
		return new PemptyAttributeDef(child_implicit, child_dl, child_dot, child_attr, child_equal, child_semi);
	}
	
	public String getName() { return "silver:compiler:extension:implicit_monads:emptyAttributeDef"; }
	
	public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
	
	/**
	 * Signature text listing the six child types in constructor order, followed by the result type
	 * ProductionStmt.
	 */
	public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= silver:compiler:extension:implicit_monads:Implicit_kwd silver:compiler:definition:core:DefLHS silver:compiler:definition:core:Dot_t silver:compiler:definition:core:QNameAttrOccur silver:compiler:definition:core:Equal_t silver:compiler:definition:core:Semi_t)"; }
	
	/**
	 * Matches getNumberOfChildren and the check in reify.
	 */
	public int getChildCount() { return 6; }
	
	public int getAnnoCount() { return 0; }
	
	public String[] getOccursInh() { return PemptyAttributeDef.occurs_inh; }
	
	public String[] getChildNames() { return PemptyAttributeDef.childNames; }
	
	public String[] getChildTypes() { return PemptyAttributeDef.childTypes; }
	
	/**
	 * Exposes the same shared table that initProductionAttributeDefinitions fills.
	 */
	public common.Lazy[][] getChildInheritedAttributes() { return PemptyAttributeDef.childInheritedAttributes; }
}
public RTTIManager.Prodleton<PemptyAttributeDef> getProdleton() { return prodleton; }
/**
 * Shared factory that builds this production when it is called as a function value.
 */
public static final common.NodeFactory<NProductionStmt> factory = new Factory();
public static final class Factory extends common.NodeFactory<NProductionStmt> {
	/**
	 * Builds with a new construction origin from the caller's context and uniqueness false, taking
	 * children[0..5] in order; annotations are ignored.
	 */
	public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PemptyAttributeDef(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]);
	}
	
	/**
	 * Curried function type: a six-argument function type applied in turn to each child type and
	 * finally to the result type ProductionStmt.
	 */
	public final common.AppTypeRep getType() {
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {}), new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), new common.BaseTypeRep("silver:compiler:definition:core:Dot_t")), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
	}
	
	/**
	 * Same name string as getName.
	 */
	public final String toString() { return "silver:compiler:extension:implicit_monads:emptyAttributeDef"; }
}

}
