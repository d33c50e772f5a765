/*
 * Represents a flag that takes one argument, holding a function from a String and a CmdArgs to a
 * CmdArgs. When interpretCmdArgs meets an argument whose spec has this flag parser and another
 * argument follows, it invokes the function with that following argument and the interpretation of
 * everything after it; with nothing following, it yields errorCmdArgs instead. The production
 * defines no attributes of its own. Construction goes through Factory with a new origin,
 * constructDirect without one, or reify after checking the AST.
 */
package silver.util.cmdargs;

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

/** Production silver:util:cmdargs:option. */
public final class Poption extends NFlag {
	/**
	 * Index of prod in the child arrays.
	 */
	public static final int i_prod = 0;
	public static final String[] childNames = {"prod"};
	/**
	 * The function child's type is recorded as null here; reify and Factory.getType carry its full
	 * type.
	 */
	public static final String[] childTypes = {null};
	/**
	 * Indexed by synthesized-attribute number; no slot is filled in this file.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<Poption> prodleton = new Prodleton();
	public static final NodeFactory<NFlag> factory = new Factory();

	/**
	 * Holds the function as given, possibly unevaluated, until getChild_prod first demands it.
	 */
	private Object child_prod;

	public Poption(final NOriginInfo origin, final boolean isUnique, final Object c_prod) {
		super(origin, isUnique);
		this.child_prod = c_prod;
	}
	public Poption(final boolean isUnique, final Object c_prod) { this(null, isUnique, c_prod); }
	public final NodeFactory getChild_prod() {
		// The demanded value must be a NodeFactory; interpretCmdArgs invokes it with two
		// positional arguments and null named arguments.
		final NodeFactory result = (NodeFactory) Util.demand(child_prod);
		// Writing the factory back means later calls demand it rather than the original value.
		child_prod = result;
		return result;
	}

	@Override public String getName() { return "silver:util:cmdargs:option"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_prod(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_prod; default: return null; } }
	/**
	 * Indexes childNames directly, so an index other than 0 throws, whereas getChild returns null.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:util:cmdargs:Flag"); }

	/**
	 * Empty: this production defines no attributes.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Poption> {
		@Override
		public Poption reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:Flag");
			// The requested type must unify with Flag, the same type the flag production gives, so
			// either can fill a spec's flagParser.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:cmdargs:option AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:util:cmdargs:option expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:util:cmdargs:option expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_prod;
			// The child must reify as a two-parameter function from String and CmdArgs to CmdArgs,
			// with no named parameters.
			try { c_prod = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:util:cmdargs:option", "prod", 1, 0, e); }
			return new Poption(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_prod);
		}
		/**
		 * Uses only children[0] and a null origin.
		 */
		@Override public Poption constructDirect(final Object[] children, final Object[] annos) { return new Poption(false, children[0]); }
		@Override public String getName() { return "silver:util:cmdargs:option"; }
		@Override public RTTIManager.Nonterminalton<NFlag> getNonterminalton() { return NFlag.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<Poption> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NFlag> {
		/**
		 * Takes a new construction origin from the context; annotations are ignored.
		 */
		@Override public NFlag invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Poption(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * Function type from (String, CmdArgs -> CmdArgs) to Flag, with one positional parameter.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:util:cmdargs:Flag")); }
		@Override public String toString() { return "silver:util:cmdargs:option"; }
	}
}
