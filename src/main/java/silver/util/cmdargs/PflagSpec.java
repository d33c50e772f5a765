/*
 * Describes one command-line flag by four children: how it is interpreted, a description, the
 * exact argument text that selects it, and an optional parameter label. interpretCmdArgs compares
 * each argument against name and hands flagParser's function the rest of the interpretation, while
 * flagSpecsToHelpText prints name, the label when it is a just, and the description. Children are
 * stored as given, and each getter demands its child and caches the result in place. Construction
 * goes through Factory with a new origin, constructDirect without one, or reify after checking the
 * AST and reifying the four children in order.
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

/** Production silver:util:cmdargs:flagSpec. */
public final class PflagSpec extends NFlagSpec {
	/**
	 * Child indices follow the constructor order, with description before name: a spec built from
	 * a flag, "Verbose output", "-v" and a Maybe has its text at index 1 and "-v" at index 2.
	 */
	public static final int i_flagParser = 0;
	public static final int i_description = 1;
	public static final int i_name = 2;
	public static final int i_paramString = 3;
	public static final String[] childNames = {"flagParser", "description", "name", "paramString"};
	/**
	 * The fourth child is recorded only as Maybe; reify gives its full type, Maybe String.
	 */
	public static final String[] childTypes = {"silver:util:cmdargs:Flag", "String", "String", "silver:core:Maybe"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the rows start out null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final RTTIManager.Prodleton<PflagSpec> prodleton = new Prodleton();
	public static final NodeFactory<NFlagSpec> factory = new Factory();

	/**
	 * Each child field holds its value as given, possibly unevaluated, until its getter first
	 * demands it and replaces it with the result.
	 */
	private Object child_flagParser;
	private Object child_description;
	private Object child_name;
	private Object child_paramString;

	public PflagSpec(final NOriginInfo origin, final boolean isUnique, final Object c_flagParser, final Object c_description, final Object c_name, final Object c_paramString) {
		super(origin, isUnique);
		this.child_flagParser = c_flagParser;
		this.child_description = c_description;
		this.child_name = c_name;
		this.child_paramString = c_paramString;
	}
	public PflagSpec(final boolean isUnique, final Object c_flagParser, final Object c_description, final Object c_name, final Object c_paramString) { this(null, isUnique, c_flagParser, c_description, c_name, c_paramString); }
	public final NFlag getChild_flagParser() {
		// The demanded value must be a Flag node; interpretCmdArgs then tells a flag from an
		// option by its class.
		final NFlag result = (NFlag) Util.demand(child_flagParser);
		child_flagParser = result;
		return result;
	}
	public final StringCatter getChild_description() {
		final StringCatter result = (StringCatter) Util.demand(child_description);
		child_description = result;
		return result;
	}
	public final StringCatter getChild_name() {
		// The name is compared for exact equality with each argument, so "-v" matches neither
		// "--v" nor "-v=1".
		final StringCatter result = (StringCatter) Util.demand(child_name);
		child_name = result;
		return result;
	}
	public final silver.core.NMaybe getChild_paramString() {
		// A Pjust here gives the label printed after the name in help text; any other Maybe prints
		// the name alone.
		final silver.core.NMaybe result = (silver.core.NMaybe) Util.demand(child_paramString);
		child_paramString = result;
		return result;
	}

	@Override public String getName() { return "silver:util:cmdargs:flagSpec"; }
	@Override public int getNumberOfChildren() { return 4; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_flagParser(); case 1: return getChild_description(); case 2: return getChild_name(); case 3: return getChild_paramString(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_flagParser; case 1: return child_description; case 2: return child_name; case 3: return child_paramString; default: return null; } }
	/**
	 * Indexes childNames directly, so an index outside 0 to 3 throws, whereas getChild returns
	 * null.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * No child is decorated, so getChildDecSite returns null for every index.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:util:cmdargs:FlagSpec"); }

	/**
	 * Empty: this production defines no synthesized attributes.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PflagSpec> {
		@Override
		public PflagSpec reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:FlagSpec");
			// The requested type must unify with FlagSpec before any child is reified.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:cmdargs:flagSpec AST.");
			// Exactly four child ASTs and no annotations are accepted; three children fail here
			// with a message reporting 3.
			if (childASTs.length != 4) throw new SilverError("Production silver:util:cmdargs:flagSpec expected 4 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:util:cmdargs:flagSpec expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_flagParser;
			// Children are reified in index order, so a failure in the first means the later ones
			// are never reified.
			try { c_flagParser = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:Flag"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:util:cmdargs:flagSpec", "flagParser", 4, 0, e); }
			final Object c_description;
			// Each wrapped failure names the child, the child count 4 and that child's index, here
			// description at 1.
			try { c_description = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:util:cmdargs:flagSpec", "description", 4, 1, e); }
			final Object c_name;
			try { c_name = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:util:cmdargs:flagSpec", "name", 4, 2, e); }
			final Object c_paramString;
			// The label must reify as Maybe applied to String.
			try { c_paramString = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")), childASTs[3]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:util:cmdargs:flagSpec", "paramString", 4, 3, e); }
			// The origin is built from the source AST and the rules and marked as set from
			// reification.
			return new PflagSpec(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_flagParser, c_description, c_name, c_paramString);
		}
		/**
		 * Reads children 0 to 3 positionally, in constructor order, with a null origin.
		 */
		@Override public PflagSpec constructDirect(final Object[] children, final Object[] annos) { return new PflagSpec(false, children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:util:cmdargs:flagSpec"; }
		@Override public RTTIManager.Nonterminalton<NFlagSpec> getNonterminalton() { return NFlagSpec.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PflagSpec> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NFlagSpec> {
		/**
		 * Takes a new construction origin from the context; annotations are ignored.
		 */
		@Override public NFlagSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PflagSpec(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]); }
		/**
		 * Function type of four positional parameters, Flag, String, String and Maybe String,
		 * returning FlagSpec.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:util:cmdargs:Flag")), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))), new BaseTypeRep("silver:util:cmdargs:FlagSpec")); }
		@Override public String toString() { return "silver:util:cmdargs:flagSpec"; }
	}
}
