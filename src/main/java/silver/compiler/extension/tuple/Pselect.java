/*
 * Defines the select expression node, which picks the i-th component out of a tuple expression by
 * forwarding rather than through equations of its own. Tuples are read as right-nested pairs.
 * While the counter a is below i, forwarding rebuilds select on exp.snd with a+1. Once a equals i,
 * it yields exp.fst, or exp itself when a is also size, since the last component is not wrapped in
 * a pair. Children are stored lazily and cached on first demand; reify and the factory build
 * instances from ASTs or from argument arrays.
 */
package silver.compiler.extension.tuple;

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
import common.Thunk;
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
import silver.compiler.definition.core.NExpr;

/** Production silver:compiler:extension:tuple:select. */
public final class Pselect extends silver.compiler.definition.core.NExpr {
	/**
	 * Child slot indices; they match the order of childNames, the constructor, getChild and the
	 * factory's children array.
	 */
	public static final int i_exp = 0;
	public static final int i_a = 1;
	public static final int i_i = 2;
	public static final int i_size = 3;
	public static final String[] childNames = {"exp", "a", "i", "size"};
	public static final String[] childTypes = {null, null, null, null};
	/**
	 * Attribute tables are sized by num_syn_attrs and num_inh_attrs, inherited through NExpr;
	 * entry i of synthesizedAttributes serves getSynthesized(i).
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, read by getChildInheritedAttributes(i).
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final RTTIManager.Prodleton<Pselect> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

	/**
	 * Each child field holds either a thunk or its value; the getters overwrite the thunk with the
	 * demanded value.
	 */
	private Object child_exp;
	private Object child_a;
	private Object child_i;
	private Object child_size;
	public Pselect(final NOriginInfo origin, final boolean isUnique, final Object c_exp, final Object c_a, final Object c_i, final Object c_size) {
		super(origin, isUnique);
		this.child_exp = c_exp;
		this.child_a = c_a;
		this.child_i = c_i;
		this.child_size = c_size;
	}
	public Pselect(final NOriginInfo origin, final Object c_exp, final Object c_a, final Object c_i, final Object c_size) { this(origin, false, c_exp, c_a, c_i, c_size); }
	public Pselect(final Object c_exp, final Object c_a, final Object c_i, final Object c_size) { this(null, false, c_exp, c_a, c_i, c_size); }
	/**
	 * Writing the demanded value back replaces the thunk, so later calls do not consult it again.
	 */
	public final silver.compiler.definition.core.NExpr getChild_exp() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_exp); child_exp = r; return r; }
	public final Integer getChild_a() { final Integer r = (Integer) Util.demand(child_a); child_a = r; return r; }
	public final Integer getChild_i() { final Integer r = (Integer) Util.demand(child_i); child_i = r; return r; }
	public final Integer getChild_size() { final Integer r = (Integer) Util.demand(child_size); child_size = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:tuple:select"; }
	@Override public int getNumberOfChildren() { return 4; }
	/**
	 * Out-of-range indices give null here, while getNameOfChild throws on them because it indexes
	 * childNames directly.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_exp(); case 1: return getChild_a(); case 2: return getChild_i(); case 3: return getChild_size(); default: return null; } }
	/**
	 * Returns the raw field, which stays a thunk until the matching getter has run.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_exp; case 1: return child_a; case 2: return child_i; case 3: return child_size; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * No child is decorable, so every child is taken as-is, which is how evalForward reads them
	 * with childAsIs.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * Example with a three-component tuple (x, (y, z)) and a=1, i=3, size=3: a differs from i, so
	 * this forwards to select(exp.snd, 2, 3, 3). That in turn forwards to select(exp.snd.snd, 3,
	 * 3, 3), where a equals both i and size, and the result is exp.snd.snd, that is z. With i=2,
	 * the second step hits a=i=2 below size and gives exp.snd.fst, that is y. The chain stops only
	 * when a reaches i.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		// Origins of the nodes built below point back at this node.
		final OriginContext originCtx = new OriginContext(context.getNode(), null);
		return ((Integer) context.childAsIs(1)).intValue() == ((Integer) context.childAsIs(2)).intValue()
			? (((Integer) context.childAsIs(1)).intValue() == ((Integer) context.childAsIs(3)).intValue() ? (Node) context.childAsIs(0) : access(originCtx, context.childAsIsLazy(0), "fst"))
			: new Pselect(originCtx.makeNewConstructionOrigin(true), false, access(originCtx, context.childAsIsLazy(0), "snd"), ((Integer) context.childAsIs(1)).intValue() + 1, context.childAsIsLazy(2), context.childAsIsLazy(3));
	}
	/**
	 * Copies the children unchanged under new origin info that records this node, plus the redex
	 * and notes when a redex is given.
	 */
	@Override public silver.compiler.definition.core.NExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new Pselect(oi, isUnique, child_exp, child_a, child_i, child_size);
	}
	@Override public silver.compiler.definition.core.NExpr updateOriginInfo(final NOriginInfo oi) { return new Pselect(oi, isUnique, child_exp, child_a, child_i, child_size); }
	/**
	 * select has no annotations, so this instance is returned unchanged.
	 */
	@Override public Pselect updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }
	/** {@code e.silver:core:<a>} */
	static NExpr access(final OriginContext originCtx, final Object e, final String a) {
		// The dot token gets a bogus location, and both new nodes get fresh construction origins;
		// e is handed to Paccess as given, possibly still a thunk.
		return new silver.compiler.definition.core.Paccess(originCtx.makeNewConstructionOrigin(true), false, e, new silver.compiler.definition.core.TDot_t(new StringCatter("."), silver.core.PbogusLoc.invoke(originCtx)),
			new silver.compiler.definition.core.PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, silver.compiler.definition.core.PqName.invoke(originCtx, new StringCatter("silver:core:" + a))));
	}

	static void initProductionAttributeDefinitions() {

	}

	@Override public RTTIManager.Prodleton<Pselect> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<Pselect> {
		/**
		 * Checks, in order, that the requested type unifies with Expr, that there are exactly four
		 * children, and that there are no annotations. Each child is then reified against Expr,
		 * Integer, Integer, Integer, and any failure is rethrown naming the child and its index.
		 */
		@Override public Pselect reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:select AST.");
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:extension:tuple:select expected 4 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:tuple:select expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[4];
			final TypeRep[] t = {new BaseTypeRep("silver:compiler:definition:core:Expr"), new BaseTypeRep("Integer"), new BaseTypeRep("Integer"), new BaseTypeRep("Integer")};
			for (int i = 0; i < 4; i++) {
				try { c[i] = Reflection.reify(rules, t[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:tuple:select", childNames[i], 4, i, e); }
			}
			// The origin records the AST and the rules used, marked as set by reification.
			return new Pselect(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2], c[3]);
		}
		/**
		 * Builds directly from positional children with no origin and without the type checks that
		 * reify performs.
		 */
		@Override public Pselect constructDirect(final Object[] children, final Object[] annos) { return new Pselect(null, false, children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:extension:tuple:select"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * Children are positional (exp, a, i, size), and the type below reads Expr -> Integer ->
		 * Integer -> Integer -> Expr.
		 */
		@Override public silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Pselect(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:extension:tuple:select"; }
	}
}
