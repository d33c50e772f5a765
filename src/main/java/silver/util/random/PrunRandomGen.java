/*
 * Defines the IO action that runs a random generator: a node whose only child is the generator,
 * and whose perform calls it with a fresh java.util.Random and returns what it yields. Nodes come
 * from three routes. Factory does ordinary construction with a new origin.
 * Prodleton.constructDirect builds from bare children. Prodleton.reify builds from an AST and
 * checks its shape first. The child stays unforced until getChild_gen first demands it, the child
 * is not decorable, and the production defines no attributes of its own.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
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
import silver.core.NOriginInfo;
import silver.core.NIO;

/** Production silver:util:random:runRandomGen. */
public final class PrunRandomGen extends NIO {
	/**
	 * Index of the only child, matching childNames and the switch cases below.
	 */
	public static final int i_gen = 0;
	public static final String[] childNames = {"gen"};
	/**
	 * No type string is recorded for the child.
	 */
	public static final String[] childTypes = {null};
	/**
	 * Sized by num_syn_attrs inherited from NIO; this production fills no entry, so getSynthesized
	 * returns null for every index.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot for the child, left null since the child is not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PrunRandomGen> prodleton = new Prodleton();
	public static final NodeFactory<NIO> factory = new Factory();

	/**
	 * Holds either a thunk or, once getChild_gen has run, the forced generator.
	 */
	private Object child_gen;

	public PrunRandomGen(final NOriginInfo origin, final boolean isUnique, final Object c_gen) {
		super(isUnique);
		this.child_gen = c_gen;
	}
	public PrunRandomGen(final boolean isUnique, final Object c_gen) { this(null, isUnique, c_gen); }
	public final NodeFactory getChild_gen() {
		// Storing the forced result lets later calls skip the demand; getChildLazy returns
		// whichever of the two is held at the time.
		final NodeFactory result = (NodeFactory) Util.demand(child_gen);
		child_gen = result;
		return result;
	}

	@Override public String getName() { return "silver:util:random:runRandomGen"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Any index other than 0 gives null here, while getNameOfChild indexes childNames directly and
	 * so throws for such an index.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_gen(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_gen; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:core:IO"); }

	/** Runs the generator (a function of a java.util.Random) with a new, unseeded Random. */
	@Override protected Object perform() { return getChild_gen().invoke(new OriginContext(this, null), new Object[] {new java.util.Random()}, null); }

	/**
	 * Empty, because the production defines no attributes; Init.init still calls it.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PrunRandomGen> {
		@Override
		public PrunRandomGen reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:core:IO");
			// The result type must unify with IO, there must be exactly one child AST and no
			// annotations; each failed check throws SilverError describing what was found.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:random:runRandomGen AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:util:random:runRandomGen expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:util:random:runRandomGen expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_gen;
			// The child is reified at type RandomGen of a fresh type variable; a failure is
			// rethrown as ChildReifyTraceException naming the production and the child gen.
			try { c_gen = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:util:random:RandomGen"), new VarTypeRep()), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:util:random:runRandomGen", "gen", 1, 0, e); }
			// The origin records the AST and rules with the reification origin type, and the node
			// is built as not unique.
			return new PrunRandomGen(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_gen);
		}
		/**
		 * Builds straight from children[0] with no origin and without the checks that reify makes.
		 */
		@Override public PrunRandomGen constructDirect(final Object[] children, final Object[] annos) { return new PrunRandomGen(false, children[0]); }
		@Override public String getName() { return "silver:util:random:runRandomGen"; }
		@Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PrunRandomGen> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NIO> {
		/**
		 * The origin comes from originCtx.makeNewConstructionOrigin(true), and children[0] is kept
		 * unforced.
		 */
		@Override public NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PrunRandomGen(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:util:random:RandomGen"), new VarTypeRep())), new BaseTypeRep("silver:core:IO")); }
		@Override public String toString() { return "silver:util:random:runRandomGen"; }
	}
}
