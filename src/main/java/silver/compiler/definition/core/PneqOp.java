/*
 * Represents a not-equal expression: two Expr operands around an NEQ_t terminal. The operands are
 * stored unevaluated, then forced and cached by the typed getters. Both operands are decorable and
 * receive the same seven inherited attributes, copied from this node except isRoot, which is set
 * to false. initProductionAttributeDefinitions defines unparse as "e1 != e2" and the type as a new
 * boolean type. It defines errors as both operands' errors appended, and free variables as the
 * union of both operands' sets. Prodleton rebuilds a node from an AST after checking its shape,
 * and Factory builds one from an argument array.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.AppendCell;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import silver.langutil.CAerrors;

public final class PneqOp extends NExpr {
	/**
	 * Child positions are left operand 0, operator terminal 1 and right operand 2, matching
	 * childNames, the switches below and the order used in reify.
	 */
	public static final int i_e1 = 0;
	public static final int i_op = 1;
	public static final int i_e2 = 2;
	public static final String[] childNames = {"e1", "op", "e2"};
	/**
	 * The operator is a terminal, so its entry is null.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
	/**
	 * Count of production-local attributes, fixed by Init; it sizes the local tables that follow,
	 * which this class never writes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_neqOp;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * Rows exist only for the two operands, each sized to Expr's inherited-attribute count and
	 * filled in initProductionAttributeDefinitions; the operator row stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each child field holds an unforced value until its getter replaces it with the forced child.
	 */
	private Object child_e1;
	private Object child_op;
	private Object child_e2;
	public static final RTTIManager.Prodleton<PneqOp> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();

	/**
	 * The origin may be null, as the shorter constructors pass; isUnique is carried into every
	 * node rebuilt from this one.
	 */
	public PneqOp(final NOriginInfo origin, final boolean isUnique, final Object c_e1, final Object c_op, final Object c_e2) {
		super(origin, isUnique);
		this.child_e1 = c_e1;
		this.child_op = c_op;
		this.child_e2 = c_e2;
	}
	public PneqOp(final NOriginInfo origin, final Object c_e1, final Object c_op, final Object c_e2) { this(origin, false, c_e1, c_op, c_e2); }
	public PneqOp(final boolean isUnique, final Object c_e1, final Object c_op, final Object c_e2) { this(null, isUnique, c_e1, c_op, c_e2); }
	public PneqOp(final Object c_e1, final Object c_op, final Object c_e2) { this(null, false, c_e1, c_op, c_e2); }

	/**
	 * Each getter forces with Util.demand and writes the result back, so evaluation happens only
	 * once; a value of another type throws ClassCastException.
	 */
	public final NExpr getChild_e1() { final NExpr r = (NExpr) Util.demand(child_e1); child_e1 = r; return r; }
	public final TNEQ_t getChild_op() { final TNEQ_t r = (TNEQ_t) Util.demand(child_op); child_op = r; return r; }
	public final NExpr getChild_e2() { final NExpr r = (NExpr) Util.demand(child_e2); child_e2 = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "e1";
			case 1: return "op";
			case 2: return "e2";
			default: return null;
		}
	}
	/**
	 * The operator terminal is the only child that is not decorated.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return false;
			case 2: return true;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_e1();
			case 1: return getChild_op();
			case 2: return getChild_e2();
			default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so the result may still be unevaluated.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_e1;
			case 1: return child_op;
			case 2: return child_e2;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 3; }
	/**
	 * Direct lookups in the static tables; an out-of-range index throws
	 * ArrayIndexOutOfBoundsException.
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
	@Override public String getName() { return "silver:compiler:definition:core:neqOp"; }
	/**
	 * Takes both operands' undecorated forms lazily from the decorated context and reuses the
	 * stored operator, keeping the same origin and uniqueness.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PneqOp(origin, isUnique, context.childUndecoratedLazy(0), child_op, context.childUndecoratedLazy(2)); }
	/**
	 * Both operands are forced and duplicated recursively with a null redex, so their new origins
	 * name only themselves; the operator terminal is reused as is. This node's new origin names
	 * this node and, when one is given, the redex.
	 */
	@Override public NExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PneqOp(oi, isUnique, getChild_e1().duplicate(null, notes), child_op, getChild_e2().duplicate(null, notes));
	}
	/**
	 * Shallow: the children pass through unforced and only the origin changes.
	 */
	@Override public NExpr updateOriginInfo(final NOriginInfo oi) { return new PneqOp(oi, isUnique, child_e1, child_op, child_e2); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	static void initProductionAttributeDefinitions() {
		// Forces both operands' unparse and joins them with " != ": operands that unparse to "x"
		// and "y + 1" give "x != y + 1".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter(new StringCatter(new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString()), new StringCatter(" != ")), new StringCatter(Util.demand(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString()));
		// The left operand gets frame, grammarName, originRules, compiledGrammars, config and env
		// copied unchanged from this node's inherited values. Its isRoot is set to false whatever
		// this node receives.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[0][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// The right operand gets exactly the same seven definitions as the left one, so both
		// operands see an identical context.
		childInheritedAttributes[2][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[2][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// The collection is created only while the slot is empty, so an existing one is kept. The
		// base forces the left operand's errors to a ConsCell and appends the right operand's
		// errors, which are passed unforced. Left errors [p] and right errors [q] give [p, q].
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)), context.childDecorated(2).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
		// The type is boolean whatever the operands' types are. Each evaluation builds a new,
		// non-unique PboolType, with an origin made from this node.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = context -> new silver.compiler.definition.type.PboolType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
		// The free-variable collection is created only while the slot is empty. Its base is the
		// tree-set union of both operands' freeVars, built with this node's origin context. Left
		// {x} and right {x, y} give {x, y}.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(context -> silver.util.treeset.Punion.invoke(context.originCtx, context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)));
	}

	public RTTIManager.Prodleton<PneqOp> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PneqOp> {
		/**
		 * Checks that the requested type unifies with Expr, that exactly three child ASTs are
		 * given and that there are no annotations. Only then are the children reified in order as
		 * Expr, NEQ_t and Expr.
		 */
		@Override public PneqOp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:neqOp AST."); }
		if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:neqOp expected 3 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:neqOp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_e1;
		// The first child that fails to reify stops the rest; its error is rewrapped with the
		// production name, the child's name, the count 3 and the child's index.
		try { c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:neqOp", "e1", 3, 0, s); }
		final Object c_op;
		try { c_op = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NEQ_t"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:neqOp", "op", 3, 1, s); }
		final Object c_e2;
		try { c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:neqOp", "e2", 3, 2, s); }
		// The rebuilt node is not unique, and its origin records the source AST, the rules and
		// reification as its cause.
		return new PneqOp(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_e1, c_op, c_e2);
		}
		/**
		 * Takes the children in left, operator, right order; annotations are ignored and no origin
		 * is set.
		 */
		@Override public PneqOp constructDirect(final Object[] children, final Object[] annos) { return new PneqOp(children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:core:neqOp"; }
		@Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Expr silver:compiler:definition:core:NEQ_t silver:compiler:definition:core:Expr)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NExpr.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NExpr> {
		@Override public NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the caller's context; the annotations array is not read.
			return (new PneqOp(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]));
		}
		/**
		 * Curried form of Expr -> NEQ_t -> Expr -> Expr: a three-argument function type applied to
		 * each child type in order, then to the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:NEQ_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:definition:core:neqOp"; }
	}
}
