/*
 * Represents one statement that defines an attribute's value, with six children in a fixed order:
 * a left-hand side, a dot token, an attribute occurrence name, an equals token, an expression and
 * a semicolon. Children are held lazily, and their getters force them and cache the result in
 * place. Per-attribute equations live in static tables shared by every instance.
 * initProductionAttributeDefinitions fills those tables and must run before any instance is
 * decorated; until then the slots are null. Apart from unparse, the statement's meaning comes from
 * its forward: evalForward picks either an error statement or a node built by the attribute
 * declaration's dispatcher. Prodleton rebuilds instances from reflected ASTs, and Factory builds
 * them from child arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import java.util.Arrays;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PattributeDef extends NProductionStmt {
	/**
	 * Child slot indices. The same order is used by childNames, childTypes, the constructor
	 * parameters and every switch below, so changing one position means changing all of them
	 * together.
	 */
	public static final int i_dl = 0;
	public static final int i__G_4 = 1;
	public static final int i_attr = 2;
	public static final int i__G_2 = 3;
	public static final int i_e = 4;
	public static final int i__G_0 = 5;
	public static final String[] childNames = {"dl", "_G_4", "attr", "_G_2", "e", "_G_0"};
	/**
	 * Slots 1, 3 and 5 are null because those children are tokens. Tokens are not decorated and so
	 * have no nonterminal type name to report.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:DefLHS", null, "silver:compiler:definition:core:QNameAttrOccur", null, "silver:compiler:definition:core:Expr", null};
	/**
	 * The local attribute count comes from Init. Every array sized by it is static and therefore
	 * shared by all instances of this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_attributeDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * Only the decorable children at indices 0, 2 and 4 get an equation array. Slots 1, 3 and 5
	 * stay null, so getChildInheritedAttributes returns null for the token children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	static {
		childInheritedAttributes[0] = new Lazy[NDefLHS.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	/**
	 * Each child field first holds whatever the constructor received, which may be an unevaluated
	 * lazy value. The matching getter replaces it with the value forced by Util.demand, so forcing
	 * happens at most once per field.
	 */
	private Object child_dl;
	private Object child__G_4;
	private Object child_attr;
	private Object child__G_2;
	private Object child_e;
	private Object child__G_0;
	public static final RTTIManager.Prodleton<PattributeDef> prodleton = new Prodleton();
	public static final NodeFactory<NProductionStmt> factory = new Factory();

	/**
	 * This is the full constructor. The shorter overloads below pass a null origin, a false
	 * isUnique, or both.
	 */
	public PattributeDef(final NOriginInfo origin, final boolean isUnique, final Object c_dl, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0) {
		super(origin, isUnique);
		this.child_dl = c_dl;
		this.child__G_4 = c__G_4;
		this.child_attr = c_attr;
		this.child__G_2 = c__G_2;
		this.child_e = c_e;
		this.child__G_0 = c__G_0;
	}
	public PattributeDef(final NOriginInfo origin, final Object c_dl, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0) { this(origin, false, c_dl, c__G_4, c_attr, c__G_2, c_e, c__G_0); }
	public PattributeDef(final boolean isUnique, final Object c_dl, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0) { this(null, isUnique, c_dl, c__G_4, c_attr, c__G_2, c_e, c__G_0); }
	public PattributeDef(final Object c_dl, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0) { this(null, false, c_dl, c__G_4, c_attr, c__G_2, c_e, c__G_0); }

	/**
	 * Each getter forces the stored child, casts it to the expected node or token type, and writes
	 * the forced value back. A child of the wrong type fails here with a ClassCastException rather
	 * than at construction.
	 */
	public final NDefLHS getChild_dl() { final NDefLHS r = (NDefLHS) Util.demand(child_dl); child_dl = r; return r; }
	public final TDot_t getChild__G_4() { final TDot_t r = (TDot_t) Util.demand(child__G_4); child__G_4 = r; return r; }
	public final NQNameAttrOccur getChild_attr() { final NQNameAttrOccur r = (NQNameAttrOccur) Util.demand(child_attr); child_attr = r; return r; }
	public final TEqual_t getChild__G_2() { final TEqual_t r = (TEqual_t) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final NExpr getChild_e() { final NExpr r = (NExpr) Util.demand(child_e); child_e = r; return r; }
	public final TSemi_t getChild__G_0() { final TSemi_t r = (TSemi_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "dl";
			case 1: return "_G_4";
			case 2: return "attr";
			case 3: return "_G_2";
			case 4: return "e";
			case 5: return "_G_0";
			default: return null;
		}
	}
	/**
	 * Nonterminal children (0, 2 and 4) are decorable and token children are not. Any out-of-range
	 * index also reports false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return false;
			case 2: return true;
			case 3: return false;
			case 4: return true;
			case 5: return false;
			default: return false;
		}
	}
	/**
	 * getChild forces the child through its getter, while getChildLazy returns the stored field as
	 * it is, which may still be unevaluated. Both return null for indices outside 0 to 5.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_dl();
			case 1: return getChild__G_4();
			case 2: return getChild_attr();
			case 3: return getChild__G_2();
			case 4: return getChild_e();
			case 5: return getChild__G_0();
			default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_dl;
			case 1: return child__G_4;
			case 2: return child_attr;
			case 3: return child__G_2;
			case 4: return child_e;
			case 5: return child__G_0;
			default: return null;
		}
	}
	/**
	 * No child of this production has a decoration site, so the answer is null for every index.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 6; }
	/**
	 * These accessors index the static tables directly. An unset equation comes back as null, and
	 * an index outside the table's size throws ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:attributeDef"; }
	/**
	 * The decorable children are rebuilt from the context's undecorated lazy forms, while the
	 * three tokens are reused as stored. Origin and isUnique carry over unchanged.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PattributeDef(origin, isUnique, context.childUndecoratedLazy(0), child__G_4, context.childUndecoratedLazy(2), child__G_2, context.childUndecoratedLazy(4), child__G_0); }
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * The forward depends on decorating child 2 (the attribute occurrence) with this node as
	 * context. Its found attribute must yield a Boolean, and the unboxing cast requires that.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		final DecoratedNode attr = context.childDecorated(2);
		// When the name was not found, the forward is an error statement. It carries the
		// occurrence's errors, the left-hand side decorated lazily, the already decorated
		// occurrence, and the expression as-is, with no decoration. The forward is tagged with
		// this node and the label via duplicateForForwarding.
		if (!(Boolean) attr.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)) {
			return new PerrorAttributeDef(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, attr.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur), context.childDecoratedLazy(0), attr, context.childAsIsLazy(4)).duplicateForForwarding(context.getNode(), "ProductionBody.sv:attributeDef");
		}
		// The occurrence's attrDcl value is forced and decorated with this context and no
		// inherited attributes. Its attrDefDispatcher is then read, and that result must be a
		// NodeFactory for the cast on the next line to succeed.
		final Object dispatcher = ((Decorable) Util.demand(attr.synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
		// The dispatcher receives the same three arguments as the error case, in the same order:
		// the lazy decorated left-hand side, the decorated occurrence, and the expression as-is.
		// Whatever node it builds becomes the forward.
		return ((Node) ((NodeFactory<?>) Util.demand(dispatcher)).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(0), attr, context.childAsIsLazy(4)}, null)).duplicateForForwarding(context.getNode(), "ProductionBody.sv:attributeDef");
	}
	/**
	 * With a redex, the origin records both this node and the redex; without one, it records only
	 * this node. The three nonterminal children are forced and duplicated recursively with the
	 * same notes, while the tokens are shared rather than copied.
	 */
	@Override public NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PattributeDef(oi, isUnique, getChild_dl().duplicate(null, notes), child__G_4, getChild_attr().duplicate(null, notes), child__G_2, getChild_e().duplicate(null, notes), child__G_0);
	}
	/**
	 * This is a shallow copy with a new origin. All six child fields are passed as stored, so
	 * unforced children stay unforced.
	 */
	@Override public NProductionStmt updateOriginInfo(final NOriginInfo oi) { return new PattributeDef(oi, isUnique, child_dl, child__G_4, child_attr, child__G_2, child_e, child__G_0); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); }

	/**
	 * Children 0 and 4 receive frame, grammarName, compiledGrammars, config and env copied from
	 * this statement's own inherited values. Child 2 receives only grammarName, config and env.
	 */
	static void initProductionAttributeDefinitions() {
		childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[4][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[4][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		// The expression is always decorated with isRoot set to false, whatever this statement
		// itself received.
		childInheritedAttributes[4][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[4][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		// The unparse joins the three children's unparse strings with fixed separators. For
		// example, if dl unparses to "top", attr to "pp" and e to "x", the result is "top.pp =
		// x;", with spaces only around the equals sign.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = context -> new StringCatter(new StringCatter(new StringCatter(new StringCatter(new StringCatter(new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS)).toString()), new StringCatter(".")), new StringCatter(Util.demand(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)).toString())), new StringCatter(" = ")), new StringCatter(Util.demand(context.childDecorated(4).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString())), new StringCatter(";"));
	}

	public RTTIManager.Prodleton<PattributeDef> getProdleton() { return prodleton; }

	/**
	 * reify first checks that the requested result type unifies with ProductionStmt. It then
	 * checks for exactly 6 child ASTs and for no annotations, and it reifies the children in index
	 * order. A failure in child i is rethrown with the production name, child name, the count 6
	 * and the index i, so the trace names the exact position.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PattributeDef> {
		@Override public PattributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:attributeDef AST."); }
		if (childASTs.length != 6) { throw new SilverError("Production silver:compiler:definition:core:attributeDef expected 6 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:attributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_dl;
		try { c_dl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "dl", 6, 0, s); }
		final Object c__G_4;
		try { c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "_G_4", 6, 1, s); }
		final Object c_attr;
		try { c_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "attr", 6, 2, s); }
		final Object c__G_2;
		try { c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "_G_2", 6, 3, s); }
		final Object c_e;
		try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "e", 6, 4, s); }
		final Object c__G_0;
		try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "_G_0", 6, 5, s); }
		return new PattributeDef(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_dl, c__G_4, c_attr, c__G_2, c_e, c__G_0);
		}
		/**
		 * This builds an instance with a null origin and isUnique false. The annos argument is
		 * ignored because the production takes no annotations.
		 */
		@Override public PattributeDef constructDirect(final Object[] children, final Object[] annos) { return new PattributeDef(children[0], children[1], children[2], children[3], children[4], children[5]); }
		@Override public String getName() { return "silver:compiler:definition:core:attributeDef"; }
		@Override public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= silver:compiler:definition:core:DefLHS silver:compiler:definition:core:Dot_t silver:compiler:definition:core:QNameAttrOccur silver:compiler:definition:core:Equal_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 6; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NProductionStmt.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * invoke takes its origin from the supplied context and reads children 0 through 5
	 * positionally. The annotations array is not read.
	 */
	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override public NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return (new PattributeDef(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]));
		}
		/**
		 * The type is built by applying a 6-argument function type to each child type in slot
		 * order and finally to the result type, ProductionStmt.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:DefLHS")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:definition:core:attributeDef"; }
	}
}
