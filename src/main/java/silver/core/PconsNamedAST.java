/*
 * Models one cons cell of a NamedASTs list, with a NamedAST head child and a NamedASTs tail child
 * that stay possibly undemanded until first read. Reflection reaches it through the Prodleton,
 * which rebuilds a node from an AST after checking its result type, child count and annotations.
 * The Factory builds a node from an argument array and reports the production's curried function
 * type. The attribute tables are static and shared by every instance, and the static block sizes
 * the per-child inherited rows before anything reads them.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

/** Production silver:core:consNamedAST. */
public final class PconsNamedAST extends NNamedASTs {
	/**
	 * These child indices must stay in step with the order of childNames, childTypes, the
	 * constructor parameters and the switch cases below.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final String[] childNames = {"h", "t"};
	public static final String[] childTypes = {"silver:core:NamedAST", "silver:core:NamedASTs"};
	/**
	 * Indexed by synthesized attribute number; initProductionAttributeDefinitions in this class
	 * stores no entries, so its slots start out null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, head first and tail second; the static block sizes each row by the
	 * inherited attribute count of that child's nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NNamedAST.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NNamedASTs.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PconsNamedAST> prodleton = new Prodleton();
	public static final NodeFactory<NNamedASTs> factory = new Factory();

	private Object child_h;
	private Object child_t;

	public PconsNamedAST(final boolean isUnique, final Object c_h, final Object c_t) {
		super(isUnique);
		this.child_h = c_h;
		this.child_t = c_t;
	}
	public PconsNamedAST(final Object c_h, final Object c_t) { this(false, c_h, c_t); }
	/**
	 * The demanded value is written back into child_h, so later calls and getChildLazy see it
	 * instead of the original value. The cast throws ClassCastException if the value is not a
	 * NamedAST.
	 */
	public final NNamedAST getChild_h() {
		final NNamedAST result = (NNamedAST) Util.demand(child_h);
		child_h = result;
		return result;
	}
	public final NNamedASTs getChild_t() {
		final NNamedASTs result = (NNamedASTs) Util.demand(child_t);
		child_t = result;
		return result;
	}

	@Override public String getName() { return "silver:core:consNamedAST"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * An out-of-range index gives null here. getNameOfChild and getChildInheritedAttributes index
	 * arrays directly and throw ArrayIndexOutOfBoundsException instead.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_h(); case 1: return getChild_t(); default: return null; } }
	/**
	 * Returns the field as stored, which is the constructor's value until getChild_h or getChild_t
	 * has replaced it.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_h; case 1: return child_t; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return i == 0 || i == 1; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:core:NamedASTs"); }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PconsNamedAST> {
		@Override
		public PconsNamedAST reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:core:NamedASTs");
			// The type check runs before the child-count check, so a wrong result type is reported
			// even when the count is also wrong.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:consNamedAST AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:core:consNamedAST expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:consNamedAST expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_h;
			// Each child is reified against its declared type. A failure is rethrown with the
			// production name, the child name, the child count 2 and that child's index, for
			// example index 1 for a bad tail.
			try { c_h = Reflection.reify(rules, new BaseTypeRep("silver:core:NamedAST"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:consNamedAST", "h", 2, 0, e); }
			final Object c_t;
			try { c_t = Reflection.reify(rules, new BaseTypeRep("silver:core:NamedASTs"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:consNamedAST", "t", 2, 1, e); }
			// Passes false for isUnique, as constructDirect and Factory.invoke also do.
			return new PconsNamedAST(false, c_h, c_t);
		}
		@Override public PconsNamedAST constructDirect(final Object[] children, final Object[] annos) { return new PconsNamedAST(false, children[0], children[1]); }
		@Override public String getName() { return "silver:core:consNamedAST"; }
		@Override public RTTIManager.Nonterminalton<NNamedASTs> getNonterminalton() { return NNamedASTs.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PconsNamedAST> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NNamedASTs> {
		@Override public NNamedASTs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PconsNamedAST(false, children[0], children[1]); }
		/**
		 * Applies a two-argument function type to NamedAST, then to NamedASTs, then to the
		 * NamedASTs result; getTypeUnparse prints this form.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:core:NamedAST")), new BaseTypeRep("silver:core:NamedASTs")), new BaseTypeRep("silver:core:NamedASTs")); }
		@Override public String toString() { return "silver:core:consNamedAST"; }
	}
}
