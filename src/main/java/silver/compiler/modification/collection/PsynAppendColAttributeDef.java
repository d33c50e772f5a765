/*
 * Defines one statement node with three children: a decorated left-hand side `dl`, a decorated
 * attribute occurrence `attr` and an expression `e`. Each child is stored possibly unevaluated and
 * is forced on first access, and the getter writes the result back so later reads reuse it. Static
 * tables, shared by every instance, hold attribute equations and per-local metadata; this class
 * registers no equations of its own. The nested `Prodleton` rebuilds an instance from a generic
 * AST after checking its type, arity and annotations, and `Factory` builds one from an argument
 * array with fresh origin info.
 */
package silver.compiler.modification.collection;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:collection:synAppendColAttributeDef. */
public final class PsynAppendColAttributeDef extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Child positions; they match the order in `childNames`, `childTypes` and the switches in
	 * `getChild` and `getChildLazy`.
	 */
	public static final int i_dl = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;
	public static final String[] childNames = {"dl", "attr", "e"};
	public static final String[] childTypes = {"Decorated silver:compiler:definition:core:DefLHS", "Decorated silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:Expr"};
	/**
	 * Indexed by synthesized-attribute index and sized from the superclass count `num_syn_attrs`;
	 * nothing in this class fills it, so `getSynthesized` returns null for every slot unless code
	 * elsewhere stores an equation.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. Only row 2 (`e`) gets an array, sized by `NExpr.num_inh_attrs` in the
	 * static block below. Rows 0 and 1 stay null, which fits `isChildDecorable` being true only
	 * for `e`.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	/**
	 * Local-attribute count taken from `Init`; each `local*` array below has this length, and the
	 * `getLocal*` accessors index them without a bounds check.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_synAppendColAttributeDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	static { childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PsynAppendColAttributeDef> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	/**
	 * Holds either a thunk or an already-forced value; the getters replace a thunk with its
	 * result.
	 */
	private Object child_dl;
	private Object child_attr;
	private Object child_e;
	/**
	 * Origin may be null; `isUnique` is passed to the superclass unchanged.
	 */
	public PsynAppendColAttributeDef(final NOriginInfo origin, final boolean isUnique, final Object c_dl, final Object c_attr, final Object c_e) {
		super(origin, isUnique);
		this.child_dl = c_dl;
		this.child_attr = c_attr;
		this.child_e = c_e;
	}
	/**
	 * Shorthand with no origin info.
	 */
	public PsynAppendColAttributeDef(final boolean isUnique, final Object c_dl, final Object c_attr, final Object c_e) { this(null, isUnique, c_dl, c_attr, c_e); }
	/**
	 * Shorthand with no origin info and `isUnique` false.
	 */
	public PsynAppendColAttributeDef(final Object c_dl, final Object c_attr, final Object c_e) { this(null, false, c_dl, c_attr, c_e); }
	/**
	 * `Util.demand` forces the stored value, and the write-back caches it so later calls skip
	 * evaluation. The cast fails if the thunk yields something other than a `DecoratedNode`.
	 */
	public final DecoratedNode getChild_dl() { final DecoratedNode r = (DecoratedNode) Util.demand(child_dl); child_dl = r; return r; }
	public final DecoratedNode getChild_attr() { final DecoratedNode r = (DecoratedNode) Util.demand(child_attr); child_attr = r; return r; }
	public final silver.compiler.definition.core.NExpr getChild_e() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_e); child_e = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:collection:synAppendColAttributeDef"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * Forces the requested child; any index outside 0..2 yields null rather than throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_dl(); case 1: return getChild_attr(); case 2: return getChild_e(); default: return null; } }
	/**
	 * Returns the stored field as is, without forcing a pending thunk.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_dl; case 1: return child_attr; case 2: return child_e; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 3 ? childNames[i] : null; }
	/**
	 * Only child 2 (`e`) is undecorated on input, so it is the only one to be decorated here.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 2: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Indexes the static table directly; an index outside 0..2 throws, and indices 0 and 1 return
	 * null.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	@Override public boolean isLocalDecorable(final int i) { return localDecorable[i]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
	/**
	 * Builds origin info that points back at this node, and also at `redex` when one is given. The
	 * children are passed in whatever state they are stored, so duplicating forces nothing.
	 */
	@Override public silver.compiler.definition.core.NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PsynAppendColAttributeDef(oi, isUnique, child_dl, child_attr, child_e);
	}
	/**
	 * Same children and uniqueness flag; only the origin info changes.
	 */
	@Override public silver.compiler.definition.core.NProductionStmt updateOriginInfo(final NOriginInfo oi) { return new PsynAppendColAttributeDef(oi, isUnique, child_dl, child_attr, child_e); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); }
	/**
	 * Registers no equations, so `synthesizedAttributes` keeps its default null entries for this
	 * production.
	 */
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PsynAppendColAttributeDef> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PsynAppendColAttributeDef> {
		/**
		 * Checks run in order: the result type must unify, there must be exactly 3 child ASTs, and
		 * the annotation list must be empty. Each child is then reified against its declared type,
		 * and a failure is wrapped with the child's name and index.
		 */
		@Override public PsynAppendColAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:ProductionStmt production silver:compiler:modification:collection:synAppendColAttributeDef AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:modification:collection:synAppendColAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
			// Because `Arrays.equals` against an empty array is false for both null and a
			// non-empty list, either one raises the error below.
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:collection:synAppendColAttributeDef expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[3];
			try { c[0] = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:synAppendColAttributeDef", "dl", 3, 0, e); }
			try { c[1] = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:synAppendColAttributeDef", "attr", 3, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:synAppendColAttributeDef", "e", 3, 2, e); }
			// `copyOfRange(c, 3, 3)` yields an empty annotation array, matching the zero
			// annotations this production takes.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 3), java.util.Arrays.copyOfRange(c, 3, 3));
		}
		/**
		 * Ignores `annos` and sets no origin, with `isUnique` false.
		 */
		@Override public PsynAppendColAttributeDef constructDirect(final Object[] children, final Object[] annos) { return new PsynAppendColAttributeDef(null, false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:modification:collection:synAppendColAttributeDef"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= Decorated silver:compiler:definition:core:DefLHS Decorated silver:compiler:definition:core:QNameAttrOccur silver:compiler:definition:core:Expr)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		/**
		 * Origin comes from the caller's context; the annotations argument is unused.
		 */
		@Override public silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PsynAppendColAttributeDef(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * Curried form: a 3-argument function type applied in turn to each child type, then to the
		 * result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:modification:collection:synAppendColAttributeDef"; }
	}
}
