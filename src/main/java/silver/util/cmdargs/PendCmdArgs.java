/*
 * Represents the end of a parsed command line: it holds the remaining arguments as a list of
 * strings and defines cmdError as the nothing value. initProductionAttributeDefinitions installs
 * that definition into the shared synthesizedAttributes table; Init.init calls it using the slot
 * index Init allocates, so the index must be assigned before the method runs. The Factory, direct
 * construction and the Prodleton follow the usual scheme, with reification expecting one child of
 * type list of String and no annotations.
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

/** Production silver:util:cmdargs:endCmdArgs. */
public final class PendCmdArgs extends NCmdArgs {
	public static final int i_rest = 0;
	public static final String[] childNames = {"rest"};
	/**
	 * The type entry is null for this list-typed child, whereas string children in other
	 * productions carry "String".
	 */
	public static final String[] childTypes = {null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PendCmdArgs> prodleton = new Prodleton();
	public static final NodeFactory<NCmdArgs> factory = new Factory();

	/**
	 * The rest list, held possibly lazily until getChild_rest demands it and stores the ConsCell
	 * back.
	 */
	private Object child_rest;

	public PendCmdArgs(final NOriginInfo origin, final boolean isUnique, final Object c_rest) {
		super(origin, isUnique);
		this.child_rest = c_rest;
	}
	public PendCmdArgs(final boolean isUnique, final Object c_rest) { this(null, isUnique, c_rest); }
	public final ConsCell getChild_rest() {
		// The demanded value must be a ConsCell; anything else fails with ClassCastException.
		final ConsCell result = (ConsCell) Util.demand(child_rest);
		child_rest = result;
		return result;
	}

	@Override public String getName() { return "silver:util:cmdargs:endCmdArgs"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_rest(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_rest; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:util:cmdargs:CmdArgs"); }

	static void initProductionAttributeDefinitions() {
		// Every endCmdArgs node gives the nothing singleton for cmdError, whatever its rest list
		// or context; because synthesizedAttributes is static, the definition covers all instances
		// once installed.
		synthesizedAttributes[Init.silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs] = context -> silver.core.Pnothing.singleton;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PendCmdArgs> {
		@Override
		public PendCmdArgs reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
			// The checks run in order: result type CmdArgs, then exactly one child, then no
			// annotations.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:cmdargs:endCmdArgs AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:util:cmdargs:endCmdArgs expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:util:cmdargs:endCmdArgs expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_rest;
			// The child is reified as a list of String, the [] type applied to String; a failure
			// is rewrapped naming the child rest, the count 1 and the index 0.
			try { c_rest = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:util:cmdargs:endCmdArgs", "rest", 1, 0, e); }
			return new PendCmdArgs(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_rest);
		}
		/**
		 * annos is ignored and the origin is null.
		 */
		@Override public PendCmdArgs constructDirect(final Object[] children, final Object[] annos) { return new PendCmdArgs(false, children[0]); }
		@Override public String getName() { return "silver:util:cmdargs:endCmdArgs"; }
		@Override public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() { return NCmdArgs.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PendCmdArgs> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NCmdArgs> {
		/**
		 * The origin comes from makeNewConstructionOrigin(true), unlike constructDirect.
		 */
		@Override public NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PendCmdArgs(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * Function type [String] -> CmdArgs: the parameter is itself an application of [] to
		 * String, nested inside the parameter position.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:util:cmdargs:CmdArgs")); }
		@Override public String toString() { return "silver:util:cmdargs:endCmdArgs"; }
	}
}
