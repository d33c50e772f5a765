/*
 * Reports a single child, e, through the runtime's generic child accessors, never decorates it,
 * and answers undecorate with the node itself.
 */
package silver.compiler.extension.rewriting;

import common.Lazy;
import common.Node;
import common.DecoratedNode;
import common.OriginContext;
import common.Util;
import common.exceptions.SilverError;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.rewrite.NASTExpr;

/** Production antiquoteASTExpr: a Silver expression spliced into a rewrite rule's AST expression. */
public final class PantiquoteASTExpr extends NASTExpr {
	/**
	 * Shared by every instance of this production: synthesized equations are looked up here by
	 * slot index, not stored per node.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds either the child's value or a not-yet-demanded thunk until getChild_e first asks for
	 * it.
	 */
	private Object child_e;

	public PantiquoteASTExpr(final NOriginInfo origin, final boolean isUnique, final Object c_e) { super(origin, isUnique); this.child_e = c_e; }

	/**
	 * Demands at most once: the assignment caches the demanded value in child_e, so later calls
	 * and getChildLazy see the value itself rather than the thunk.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() { return (silver.compiler.definition.core.NExpr) (child_e = Util.demand(child_e)); }

	@Override public String getName() { return "silver:compiler:extension:rewriting:antiquoteASTExpr"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Any index other than 0 yields null, since e is the only child.
	 */
	@Override public Object getChild(final int i) { return i == 0 ? getChild_e() : null; }
	@Override public Object getChildLazy(final int i) { return i == 0 ? child_e : null; }
	@Override public String getNameOfChild(final int i) { return i == 0 ? "e" : null; }
	/**
	 * Because e is never decorable, the decoration-site and inherited-attribute lookups below
	 * return null for every index.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public Node evalUndecorate(final DecoratedNode context) { return this; }

	/** The spliced expression is Silver code, replaced by its translation when the rule is compiled; it has no AST of its own at rewrite time. */
	@Override public NAST eval(final OriginContext originCtx, final java.util.Map<String, NAST> bindings) {
		throw new SilverError("antiquoteASTExpr cannot be evaluated: it stands for a Silver expression that only exists in the rule's translation");
	}
}
