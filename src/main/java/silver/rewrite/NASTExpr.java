package silver.rewrite;

import common.AppTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.OriginContext;
import common.Reflection;
import common.TypeRep;
import common.VarTypeRep;
import common.exceptions.SilverError;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import silver.core.NOriginInfo;
import silver.core.*;

/** Nonterminal silver:rewrite:ASTExpr. */
public abstract class NASTExpr extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__ASTExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__ASTExpr;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	public static final RTTIManager.Nonterminalton<NASTExpr> nonterminalton = new Nonterminalton();

	protected NASTExpr(final NOriginInfo origin, final boolean isUnique) { super(origin, isUnique); }
	protected NASTExpr(final boolean isUnique) { super(null, isUnique); }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	/** The AST this expression builds, its variables given by bindings. */
	public abstract NAST eval(OriginContext originCtx, java.util.Map<String, NAST> bindings);

	/** The value an AST stands for: the value of an anyAST, otherwise the AST reified at type t. */
	public static Object valueOf(final NAST ast, final TypeRep t) {
		return ast instanceof PanyAST ? ((PanyAST) ast).getChild_x() : Reflection.reify(ConsCell.nil, t, ast);
	}

	/** The first n parameter types of a function type (fresh type variables where it is not one). */
	public static TypeRep[] paramTypes(final TypeRep fnType, final int n) {
		final java.util.ArrayList<TypeRep> args = new java.util.ArrayList<>();
		TypeRep t = fnType.resolve();
		while (t instanceof AppTypeRep) { args.add(0, ((AppTypeRep) t).arg); t = ((AppTypeRep) t).cons.resolve(); }
		final TypeRep[] res = new TypeRep[n];
		for (int i = 0; i < n; i++) res[i] = t instanceof FunctionTypeRep && i < ((FunctionTypeRep) t).params ? args.get(i) : new VarTypeRep();
		return res;
	}

	/** Structural equality of ASTs (and of the values they hold). */
	public static boolean astEquals(final Object a, final Object b) {
		if (a instanceof Node && b instanceof Node) {
			final Node x = (Node) a, y = (Node) b;
			if (!x.getName().equals(y.getName()) || x.getNumberOfChildren() != y.getNumberOfChildren()) return false;
			for (int i = 0; i < x.getNumberOfChildren(); i++) if (!astEquals(x.getChild(i), y.getChild(i))) return false;
			return true;
		}
		return java.util.Objects.equals(a, b);
	}

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NASTExpr> {
		@Override public String getName() { return "silver:rewrite:ASTExpr"; }
	}

	/** A tree decorated elsewhere, standing in a tree that gives it its inherited attributes. */
	public static final class DecorationSiteWrapper extends NASTExpr {
		private final DecoratedNode decorated;
		/** Forwards to the tree it stands for, as it is decorated, so a pattern match sees that tree's production and shares its decoration. */
		@Override public boolean hasForward() { return true; }
		@Override public Node evalForward(final DecoratedNode context) { return decorated.getNode(); }
		@Override public DecoratedNode getDecoratedForward(final DecoratedNode context) { return decorated; }
		public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) { super(origin, false); this.decorated = decorated; }
		@Override public String getName() { return decorated.getNode().getName(); }
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		@Override public Lazy getSynthesized(final int i) { return context -> decorated.synthesized(i); }
		@Override public Node evalUndecorate(final DecoratedNode context) { return decorated.undecorate(); }
		@Override public NAST eval(final OriginContext originCtx, final java.util.Map<String, NAST> bindings) { return ((NASTExpr) decorated.undecorate()).eval(originCtx, bindings); }
	}
}
