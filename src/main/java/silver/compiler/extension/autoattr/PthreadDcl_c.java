/*
 * Models a production statement that names an inherited and a synthesized attribute, a list of
 * children and an optional direction, and gets its meaning by forwarding. evalForward builds an
 * append of two statements, a PthreadInhDcl and a PthreadSynDcl, each given the name attribute of
 * both QName children and the child list from ids. ids takes the ChildNameList's ids and reverses
 * them when the OptDirectionMod reports reversed. initProductionAttributeDefinitions gives both
 * QName children config, grammarName and env copied from the statement's own inherited attributes,
 * and defines unparse from the decorated children.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/** Production silver:compiler:extension:autoattr:threadDcl_c. */
public final class PthreadDcl_c extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Child names by position; index i names children[i].
	 */
	public static final String[] childNames = {"_G_6", "inh", "_G_4", "syn", "_G_on", "ids", "dir", "_G_0"};
	/**
	 * Type names for the four nonterminal children; token slots hold null.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:QName", null, "silver:compiler:extension:autoattr:ChildNameList", "silver:compiler:extension:autoattr:OptDirectionMod", null};
	/**
	 * Decorable exactly at indexes 1, 3, 5 and 6, the slots that carry type names above.
	 */
	private static final boolean[] childDecorable = {false, true, false, true, false, true, true, false};
	/**
	 * Local attribute count from Init; the local tables below share this size and indexing.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadDcl_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Inherited equations for the forwarded-to tree, sized to ProductionStmt's inherited count;
	 * this file assigns none of its slots.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
	/**
	 * Synthesized equations shared by all instances; only unparse is set in this file.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
	/**
	 * Eight rows, one per child; only decorable children get a row in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	static {
		// Rows for the decorable children, each sized to that child's nonterminal; the equations
		// in this file fill rows 1 and 3 only, leaving rows 5 and 6 allocated but empty here.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.extension.autoattr.NChildNameList.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[silver.compiler.extension.autoattr.NOptDirectionMod.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PthreadDcl_c> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	private final Object[] children;

	/**
	 * Children are stored unforced in childNames order.
	 */
	public PthreadDcl_c(final NOriginInfo origin, final boolean isUnique, final Object c__G_6, final Object c_inh, final Object c__G_4, final Object c_syn, final Object c__G_on, final Object c_ids, final Object c_dir, final Object c__G_0) {
		super(origin, isUnique);
		this.children = new Object[] {c__G_6, c_inh, c__G_4, c_syn, c__G_on, c_ids, c_dir, c__G_0};
	}
	public final silver.compiler.extension.autoattr.TThread_kwd getChild__G_6() { return (silver.compiler.extension.autoattr.TThread_kwd) getChild(0); }
	public final silver.compiler.definition.core.NQName getChild_inh() { return (silver.compiler.definition.core.NQName) getChild(1); }
	public final silver.compiler.definition.core.TComma_t getChild__G_4() { return (silver.compiler.definition.core.TComma_t) getChild(2); }
	public final silver.compiler.definition.core.NQName getChild_syn() { return (silver.compiler.definition.core.NQName) getChild(3); }
	public final silver.compiler.definition.core.TOn_kwd getChild__G_on() { return (silver.compiler.definition.core.TOn_kwd) getChild(4); }
	public final silver.compiler.extension.autoattr.NChildNameList getChild_ids() { return (silver.compiler.extension.autoattr.NChildNameList) getChild(5); }
	public final silver.compiler.extension.autoattr.NOptDirectionMod getChild_dir() { return (silver.compiler.extension.autoattr.NOptDirectionMod) getChild(6); }
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() { return (silver.compiler.definition.core.TSemi_t) getChild(7); }

	@Override public String getName() { return "silver:compiler:extension:autoattr:threadDcl_c"; }
	@Override public int getNumberOfChildren() { return 8; }
	/**
	 * Forces the child and writes it back into its slot, so getChildLazy afterwards returns the
	 * forced value.
	 */
	@Override public Object getChild(final int i) { return children[i] = Util.demand(children[i]); }
	@Override public Object getChildLazy(final int i) { return children[i]; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return childDecorable[i]; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The local accessors read the static tables, so local equations are shared by all instances.
	 */
	@Override public int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	@Override public boolean isLocalDecorable(final int i) { return localDecorable[i]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
	/**
	 * Declares that this node forwards; the forward tree comes from evalForward and its inherited
	 * equations from forwardInheritedAttributes.
	 */
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	@Override public Node evalForward(final DecoratedNode context) {
		// The origin context refers to the undecorated node, and each node built below takes a new
		// construction origin from it.
		final OriginContext originCtx = new OriginContext(context.getNode(), null);
		// Both generated statements receive the same arguments: the name attribute of QName
		// children 1 and 3, read lazily, and the list from ids. Unlike the names, ids runs eagerly
		// and twice, once per statement, so children 5 and 6 are decorated as soon as the forward
		// is built and each statement gets its own reversed list when reversal applies. The append
		// is then duplicated for forwarding with this node and the production name.
		return ((Node) new silver.compiler.definition.core.PproductionStmtAppend(originCtx.makeNewConstructionOrigin(true), false, new PthreadInhDcl(originCtx.makeNewConstructionOrigin(true), false, false, context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ids(context)), new PthreadSynDcl(originCtx.makeNewConstructionOrigin(true), false, false, context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ids(context)))).duplicateForForwarding(context.getNode(), "silver:compiler:extension:autoattr:threadDcl_c");
	}
	/**
	 * Token slots are reused, and each decorable slot is refilled from the context's lazy
	 * undecorated child.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PthreadDcl_c(origin, isUnique, children[0], context.childUndecoratedLazy(1), children[2], context.childUndecoratedLazy(3), children[4], context.childUndecoratedLazy(5), context.childUndecoratedLazy(6), children[7]); }
	@Override public silver.compiler.definition.core.NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		// Forces the four decorable children and duplicates the Tracked ones with the given notes;
		// token slots pass through unchanged.
		return new PthreadDcl_c(oi, isUnique, children[0], dup(getChild(1), notes), children[2], dup(getChild(3), notes), children[4], dup(getChild(5), notes), dup(getChild(6), notes), children[7]);
	}
	/**
	 * Replaces only the origin, copying every slot as it stands, forced or not.
	 */
	@Override public silver.compiler.definition.core.NProductionStmt updateOriginInfo(final NOriginInfo oi) { return new PthreadDcl_c(oi, isUnique, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]); }
	/**
	 * Returns a Tracked value's duplicate with no redex and the given notes, and other values
	 * unchanged.
	 */
	private static Object dup(final Object c, final ConsCell notes) { return c instanceof Tracked ? ((Tracked) c).duplicate(null, notes) : c; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); }
	@Override public RTTIManager.Prodleton<PthreadDcl_c> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		// Child 1, the inherited attribute's QName, takes config from the statement's own config;
		// the next two equations do the same for grammarName and env, and the three after them
		// repeat this for child 3.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		// Decorates children 1, 3, 5 and 6 and joins their unparse strings with literal keywords,
		// skipping the token children: with QNames "i" and "s", a list unparsing to "x, y" and a
		// direction unparsing to "D", the result is "thread i, s on x, yD;", since no space is
		// inserted before the direction.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = context -> new StringCatter("thread " + Util.demand(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)).toString() + ", " + Util.demand(context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)).toString() + " on " + Util.demand(context.childDecorated(5).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList)).toString() + Util.demand(context.childDecorated(6).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_OptDirectionMod)).toString() + ";");
	}

	/** The names of the children to thread through, in the order the direction gives. */
	private static ConsCell ids(final DecoratedNode context) {
		// Reads the ids attribute from decorated child 5 as a cons list.
		final ConsCell ids = (ConsCell) Util.demand(context.childDecorated(5).synthesized(Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList));
		// When reversed is false the list is returned as the same object, with no copy.
		if (!(Boolean) Util.demand(context.childDecorated(6).synthesized(Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_OptDirectionMod))) return ids;
		// Reverses by pushing each head onto an accumulator: [a, b, c] gives r = [a], then [b, a],
		// then [c, b, a]; an empty list yields nil.
		ConsCell r = ConsCell.nil;
		for (ConsCell l = ids; !l.nil(); l = l.tail()) r = new ConsCell(l.head(), r);
		return r;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PthreadDcl_c> {
		@Override public PthreadDcl_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The type check comes first, so a mismatched request fails before any child is
			// reified.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:ProductionStmt production silver:compiler:extension:autoattr:threadDcl_c AST.");
			// Requires exactly eight child ASTs, matching childNames.
			if (childASTs.length != 8) throw new SilverError("Production silver:compiler:extension:autoattr:threadDcl_c expected 8 child(ren), but got " + childASTs.length + ".");
			final String[] expected = {};
			// Only an empty annotation list is accepted.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:extension:autoattr:threadDcl_c expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[8];
			// Each child is reified against its declared type in order; a failure is rewrapped
			// with the child's name, the count 8 and its index, so reification stops at the first
			// bad child.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Thread_kwd"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "_G_6", 8, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "inh", 8, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "_G_4", 8, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "syn", 8, 3, e); }
			try { c[4] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "_G_on", 8, 4, e); }
			try { c[5] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"), childASTs[5]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "ids", 8, 5, e); }
			try { c[6] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod"), childASTs[6]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "dir", 8, 6, e); }
			try { c[7] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "_G_0", 8, 7, e); }

			// The origin is marked as set from reification, and isUnique is false.
			return new PthreadDcl_c(new PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7]);
		}
		/**
		 * Builds from a positional child array with a null origin; annos are ignored as
		 * getAnnoCount is 0.
		 */
		@Override public PthreadDcl_c constructDirect(final Object[] children, final Object[] annos) { return new PthreadDcl_c(null, false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]); }
		@Override public String getName() { return "silver:compiler:extension:autoattr:threadDcl_c"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= silver:compiler:extension:autoattr:Thread_kwd silver:compiler:definition:core:QName silver:compiler:definition:core:Comma_t silver:compiler:definition:core:QName silver:compiler:definition:core:On_kwd silver:compiler:extension:autoattr:ChildNameList silver:compiler:extension:autoattr:OptDirectionMod silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 8; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return silver.compiler.definition.core.NProductionStmt.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		@Override public silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PthreadDcl_c(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]); }
		/**
		 * Curried type: the eight-argument function constructor applied to each child type in
		 * order, innermost first, then the ProductionStmt result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[0]), new BaseTypeRep("silver:compiler:extension:autoattr:Thread_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList")), new BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:extension:autoattr:threadDcl_c"; }
	}
}
