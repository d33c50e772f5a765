/*
 * Builds the RootSpec node for a grammar that is loaded from its saved interface rather than from
 * source. It has three children: the decorated interface items, an optional directory holding
 * generated files, and an optional jar path. Most environment attributes are copied unchanged from
 * the interface items. The grammar's time stamp is read from the interface file, or from the jar
 * when no directory is given. Static per-production tables are sized from counts held in Init.
 * initProductionAttributeDefinitions must fill the synthesized slots before any node is decorated,
 * because until then those slots are null.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * A grammar read back from its interface file (found under a generated-files location, or in a jar).
 */
public final class PinterfaceRootSpec extends NRootSpec {
	/**
	 * Child indices. They must match the order of the constructor's parameters, of childNames, and
	 * of the switch cases below.
	 */
	public static final int i_ifspec = 0;
	public static final int i_interfaceLocation = 1;
	public static final int i_jarLocation = 2;
	public static final String[] childNames = new String[]{"ifspec", "interfaceLocation", "jarLocation"};
	/**
	 * No child types are recorded; every entry is null.
	 */
	public static final String[] childTypes = new String[]{null, null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_interfaceRootSpec;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRootSpec.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NRootSpec.num_syn_attrs];
	/**
	 * One slot per child, but only the decorable ifspec child gets an inherited-attribute array,
	 * in the static block. The other two entries stay null because isChildDecorable returns false
	 * for them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 for every child, so none of the children has an inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The array is sized by the number of inherited attributes on InterfaceItems, not on
		// RootSpec, because it holds what this production supplies to that child.
		childInheritedAttributes[i_ifspec] = new Lazy[NInterfaceItems.num_inh_attrs];
	}
	/**
	 * Each child field holds either a thunk or, after its getter has run once, the forced value.
	 */
	private Object child_ifspec;
	private Object child_interfaceLocation;
	private Object child_jarLocation;

	/**
	 * The origin argument is accepted but not stored. Only the uniqueness flag goes to the
	 * superclass.
	 */
	public PinterfaceRootSpec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ifspec, final Object c_interfaceLocation, final Object c_jarLocation) {
		super(isUniqueInvocation);
		this.child_ifspec = c_ifspec;
		this.child_interfaceLocation = c_interfaceLocation;
		this.child_jarLocation = c_jarLocation;
	}
	public PinterfaceRootSpec(final boolean isUniqueInvocation, final Object c_ifspec, final Object c_interfaceLocation, final Object c_jarLocation) {
		this(null, isUniqueInvocation, c_ifspec, c_interfaceLocation, c_jarLocation);
	}
	/**
	 * Used by reify, constructDirect and updateAnnos. It always creates a non-unique node.
	 */
	public PinterfaceRootSpec(final Object c_ifspec, final Object c_interfaceLocation, final Object c_jarLocation) {
		this(null, false, c_ifspec, c_interfaceLocation, c_jarLocation);
	}
	public final NInterfaceItems getChild_ifspec() {
		// Forces the child and writes the result back into the field, so later calls return the
		// cached node without evaluating again.
		final NInterfaceItems result = (NInterfaceItems) Util.demand(this.child_ifspec);
		this.child_ifspec = result;
		return result;
	}
	public final silver.core.NMaybe getChild_interfaceLocation() {
		// Same force-and-cache step, but the value is kept as a Maybe String and is never
		// decorated.
		final silver.core.NMaybe result = (silver.core.NMaybe) Util.demand(this.child_interfaceLocation);
		this.child_interfaceLocation = result;
		return result;
	}
	public final silver.core.NMaybe getChild_jarLocation() {
		final silver.core.NMaybe result = (silver.core.NMaybe) Util.demand(this.child_jarLocation);
		this.child_jarLocation = result;
		return result;
	}
	@Override
	public final PinterfaceRootSpec updateAnnos(final Object[] annos) {
		// Asserts that the node is not unique, because copying a unique node would duplicate it.
		assert (!this.isUnique);
		// A null array means no annotation changes, so the node itself is returned.
		if(annos == null) { return this; }
		// The production has no annotations, so any non-null array must be empty. A fresh
		// non-unique copy is built that shares the same child objects, whether or not they have
		// been forced yet.
		assert (annos.length == 0);
		return new PinterfaceRootSpec(this.child_ifspec, this.child_interfaceLocation, this.child_jarLocation);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "ifspec";
		case 1: return "interfaceLocation";
		case 2: return "jarLocation";
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
		// Only ifspec is decorated. The two location children are plain Maybe values read with
		// childAsIs.
		case 0: return true;
		case 1: return false;
		case 2: return false;
		default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		// Forces the child through its caching getter. getChildLazy below returns the stored field
		// as it is, which may still be a thunk.
		case 0: return this.getChild_ifspec();
		case 1: return this.getChild_interfaceLocation();
		case 2: return this.getChild_jarLocation();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_ifspec;
		case 1: return this.child_interfaceLocation;
		case 2: return this.child_jarLocation;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// Returns null for every index, so no child has a decoration site.
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		// Indexes the table filled by initProductionAttributeDefinitions. A slot never assigned
		// there stays null.
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public String getName() {
		return "silver:compiler:driver:util:interfaceRootSpec";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:RootSpec");
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public boolean hasForward() {
		// Never forwards, so evalForward is only reached if hasForward is ignored, and then it
		// throws.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:interfaceRootSpec erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	static void initProductionAttributeDefinitions() {
		// The first seven definitions decorate the ifspec child and pass its attribute of the same
		// meaning through unchanged.
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_ifspec).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItems);
		synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_ifspec).synthesized(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItems);
		synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_ifspec).synthesized(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItems);
		synthesizedAttributes[Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_ifspec).synthesized(Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems);
		synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_ifspec).synthesized(Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItems);
		synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_ifspec).synthesized(Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_InterfaceItems);
		synthesizedAttributes[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_ifspec).synthesized(Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItems);
		// The interface items hold the declared name as a Maybe. fromJust unwraps it, so this
		// attribute assumes a name is present. grammarSource below does the same.
		synthesizedAttributes[Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec] = context -> ((silver.core.NMaybe) context.childDecorated(i_ifspec).synthesized(Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
		synthesizedAttributes[Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec] = context -> ((silver.core.NMaybe) context.childDecorated(i_ifspec).synthesized(Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
		// An interface-loaded grammar reports no errors, no dirty grammars and no serialized
		// interface: two empty lists and nothing.
		synthesizedAttributes[Init.silver_compiler_definition_core_grammarErrors__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec] = context -> silver.core.Pnothing.singleton;
		// The time of the interface file (or of the jar holding it).
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec] = context -> {
			// The location child is read as it is, without decorating it, and tested for just.
			final Object dir = context.childAsIs(i_interfaceLocation);
			// With a directory, the path is the directory, then "src/", then the grammar's path
			// from PgrammarToPath, then "Silver.svi". For example, "gen/" with declared name "a:b"
			// gives "gen/src/a/b/Silver.svi". This uses the declaredName attribute defined just
			// above.
			final Object file = dir instanceof silver.core.Pjust
				? ((silver.core.Pjust) dir).getChild__G_0().toString() + "src/" + PgrammarToPath.invoke(context.originCtx, context.synthesized(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec)) + "Silver.svi"
				: ((silver.core.Pjust) context.childAsIs(i_jarLocation)).getChild__G_0().toString();
			// Builds a file-time IO action for that path and runs it at once through NIO.run,
			// returning its result.
			return silver.core.NIO.run(new silver.core.PfileTime(false, new StringCatter(file.toString())));
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PinterfaceRootSpec> {
		/**
		 * Rebuilds the production from a reflected AST. It checks the result type, then the child
		 * count, then that there are no annotations, before reifying any child.
		 */
		@Override public PinterfaceRootSpec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:RootSpec");
			// Unification with the expected type must succeed. If it fails, the error names both
			// the type that was requested and the type this production builds.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:interfaceRootSpec AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:driver:util:interfaceRootSpec expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			// Compares against an empty name list, so any annotation name at all is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:interfaceRootSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_ifspec = null;
			try {
				// Each child is reified against its declared type. A failure is wrapped with the
				// child's name, the total child count and its index, so the error points to the
				// exact child.
				c_ifspec = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:interfaceRootSpec", "ifspec", 3, 0, e);
			}
			Object c_interfaceLocation = null;
			try {
				c_interfaceLocation = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:interfaceRootSpec", "interfaceLocation", 3, 1, e);
			}
			Object c_jarLocation = null;
			try {
				c_jarLocation = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:interfaceRootSpec", "jarLocation", 3, 2, e);
			}
			return new PinterfaceRootSpec(c_ifspec, c_interfaceLocation, c_jarLocation);
		}
		@Override public PinterfaceRootSpec constructDirect(final Object[] children, final Object[] annos) {
			// Takes children by position, matching i_ifspec, i_interfaceLocation and
			// i_jarLocation. The annos argument is ignored.
			return new PinterfaceRootSpec(children[0], children[1], children[2]);
		}
		@Override public String getName() {
			return "silver:compiler:driver:util:interfaceRootSpec";
		}
		@Override public RTTIManager.Nonterminalton<NRootSpec> getNonterminalton() {
			return NRootSpec.nonterminalton;
		}
		@Override public String getTypeUnparse() {
			return "(silver:compiler:driver:util:RootSpec ::= ifspec interfaceLocation jarLocation)";
		}
		@Override public int getChildCount() {
			return 3;
		}
		@Override public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override public String[] getChildNames() {
			return childNames;
		}
		@Override public String[] getChildTypes() {
			return childTypes;
		}
		@Override public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * One shared Prodleton per production, returned by getProdleton for runtime type information.
	 */
	public static final RTTIManager.Prodleton<PinterfaceRootSpec> prodleton = new PinterfaceRootSpec.Prodleton();
	@Override
	public RTTIManager.Prodleton<PinterfaceRootSpec> getProdleton() {
		return PinterfaceRootSpec.prodleton;
	}

	public static final NodeFactory<NRootSpec> factory = new Factory();
	public static final class Factory extends NodeFactory<NRootSpec> {
		@Override
		public final NRootSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds a non-unique node from the positional children. The annotations argument is
			// not used.
			return new PinterfaceRootSpec(false, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: InterfaceItems, then Maybe String, then Maybe String, giving RootSpec.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:compiler:driver:util:InterfaceItems")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:RootSpec"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:interfaceRootSpec";
		}
	}
}
