/*
 * Records a grammar as a node with five children: a list of ParseError values, a name string, a
 * source string, an integer time and a location string. Every list attribute it defines is the
 * empty list and serInterface is nothing. declaredName, grammarSource and grammarTime are read
 * straight from their children without decoration. Children are held lazily and cached once
 * forced. Definitions sit in static tables filled by initProductionAttributeDefinitions. Prodleton
 * rebuilds a node from an AST after checks, and Factory builds one from an argument array.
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
 * A grammar some of whose files failed to parse (e holds the errors); it defines nothing.
 */
public final class PerrorRootSpec extends NRootSpec {
	/**
	 * Child positions used alike by the getters, the name table, reify's child order and the
	 * argument order in constructDirect and Factory.invoke.
	 */
	public static final int i_e = 0;
	public static final int i_grammarName = 1;
	public static final int i_grammarSource = 2;
	public static final int i_grammarTime = 3;
	public static final int i_generateLocation = 4;
	public static final String[] childNames = new String[]{"e", "grammarName", "grammarSource", "grammarTime", "generateLocation"};
	public static final String[] childTypes = new String[]{null, null, null, null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_errorRootSpec;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRootSpec.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NRootSpec.num_syn_attrs];
	/**
	 * The static block below is empty, so all five rows stay null; none of these children is
	 * decorable, and no inherited attributes are set for them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
	}
	/**
	 * Each field holds either an unevaluated child or its value once a getter has forced it.
	 */
	private Object child_e;
	private Object child_grammarName;
	private Object child_grammarSource;
	private Object child_grammarTime;
	private Object child_generateLocation;

	/**
	 * The origin argument is not stored; only the uniqueness flag, passed up, and the five
	 * children are kept.
	 */
	public PerrorRootSpec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
		super(isUniqueInvocation);
		this.child_e = c_e;
		this.child_grammarName = c_grammarName;
		this.child_grammarSource = c_grammarSource;
		this.child_grammarTime = c_grammarTime;
		this.child_generateLocation = c_generateLocation;
	}
	public PerrorRootSpec(final boolean isUniqueInvocation, final Object c_e, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
		this(null, isUniqueInvocation, c_e, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
	}
	public PerrorRootSpec(final Object c_e, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
		this(null, false, c_e, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
	}
	/**
	 * Forces the error list and caches it in the field; the cast requires a ConsCell.
	 */
	public final ConsCell getChild_e() {
		final ConsCell result = (ConsCell) Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}
	public final StringCatter getChild_grammarName() {
		final StringCatter result = (StringCatter) Util.demand(this.child_grammarName);
		this.child_grammarName = result;
		return result;
	}
	public final StringCatter getChild_grammarSource() {
		final StringCatter result = (StringCatter) Util.demand(this.child_grammarSource);
		this.child_grammarSource = result;
		return result;
	}
	/**
	 * Forces the time and caches it; the value must be an Integer or the cast throws
	 * ClassCastException.
	 */
	public final Integer getChild_grammarTime() {
		final Integer result = (Integer) Util.demand(this.child_grammarTime);
		this.child_grammarTime = result;
		return result;
	}
	public final StringCatter getChild_generateLocation() {
		final StringCatter result = (StringCatter) Util.demand(this.child_generateLocation);
		this.child_generateLocation = result;
		return result;
	}
	/**
	 * Asserts the node is not unique and returns this node for a null array. Otherwise the array
	 * must be empty, since no annotations exist, and a new non-unique node without origin is built
	 * over the same child fields.
	 */
	@Override
	public final PerrorRootSpec updateAnnos(final Object[] annos) {
		assert (!this.isUnique);
		if(annos == null) { return this; }
		assert (annos.length == 0);
		return new PerrorRootSpec(this.child_e, this.child_grammarName, this.child_grammarSource, this.child_grammarTime, this.child_generateLocation);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "e";
		case 1: return "grammarName";
		case 2: return "grammarSource";
		case 3: return "grammarTime";
		case 4: return "generateLocation";
		default: return null;
		}
	}
	/**
	 * All five children are plain values (a list, strings and an integer), so none is decorated;
	 * any index, valid or not, gives false.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
		case 0: return false;
		case 1: return false;
		case 2: return false;
		case 3: return false;
		case 4: return false;
		default: return false;
		}
	}
	/**
	 * Forces each child through its typed getter; indexes outside 0..4 yield null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_e();
		case 1: return this.getChild_grammarName();
		case 2: return this.getChild_grammarSource();
		case 3: return this.getChild_grammarTime();
		case 4: return this.getChild_generateLocation();
		default: return null;
		}
	}
	/**
	 * Returns the stored field unforced, so the result may still be pending.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_e;
		case 1: return this.child_grammarName;
		case 2: return this.child_grammarSource;
		case 3: return this.child_grammarTime;
		case 4: return this.child_generateLocation;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, for any index.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
	/**
	 * Index is a RootSpec attribute number; a slot this production leaves undefined yields null.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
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
		return "silver:compiler:driver:util:errorRootSpec";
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
	/**
	 * This production never forwards, so evalForward only throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:errorRootSpec erroneously claimed to forward");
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

	/**
	 * Must run before nodes of this production are asked for these attributes. Nine attributes
	 * return ConsCell.nil whatever the children hold, so this grammar adds no definitions,
	 * occurrences, modules, dependencies, exports, optional or conditional grammars, no
	 * grammarErrors entries and no dirty grammars.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_core_grammarErrors__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		// childAsIs hands back the child without decorating it, which is why none of these
		// children needs to be decorable.
		synthesizedAttributes[Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec] = context -> context.childAsIs(i_grammarName);
		synthesizedAttributes[Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec] = context -> context.childAsIs(i_grammarSource);
		// The time is passed through as the child's Integer, unchanged.
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec] = context -> context.childAsIs(i_grammarTime);
		// serInterface is the shared Pnothing value, so no serialized interface is produced for
		// this grammar.
		synthesizedAttributes[Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec] = context -> silver.core.Pnothing.singleton;
	}

	/**
	 * Runtime descriptor of this production, used to rebuild nodes from ASTs and to report its
	 * shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PerrorRootSpec> {
		/**
		 * Checks that the requested type unifies with RootSpec, that there are exactly five
		 * children and no annotations, and throws SilverError otherwise. The children are then
		 * reified in index order as a ParseError list, String, String, Integer and String. A
		 * failing child is rethrown as ChildReifyTraceException with the production name, child
		 * name, count 5 and index, and later children are not attempted.
		 */
		@Override public PerrorRootSpec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:RootSpec");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:errorRootSpec AST.");
			}
			if(childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:driver:util:errorRootSpec expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			// An empty expected array means any annotation name at all is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:errorRootSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_e = null;
			try {
				// The list type is built as the "[]" constructor applied to ParseError, matching
				// the first argument in Factory.getType.
				c_e = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:ParseError")), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "e", 5, 0, e);
			}
			Object c_grammarName = null;
			try {
				c_grammarName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "grammarName", 5, 1, e);
			}
			Object c_grammarSource = null;
			try {
				c_grammarSource = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "grammarSource", 5, 2, e);
			}
			Object c_grammarTime = null;
			try {
				c_grammarTime = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[3]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "grammarTime", 5, 3, e);
			}
			Object c_generateLocation = null;
			try {
				c_generateLocation = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[4]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "generateLocation", 5, 4, e);
			}
			return new PerrorRootSpec(c_e, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
		}
		/**
		 * No checks: the five array entries are taken in child order and annos is ignored.
		 */
		@Override public PerrorRootSpec constructDirect(final Object[] children, final Object[] annos) {
			return new PerrorRootSpec(children[0], children[1], children[2], children[3], children[4]);
		}
		@Override public String getName() {
			return "silver:compiler:driver:util:errorRootSpec";
		}
		@Override public RTTIManager.Nonterminalton<NRootSpec> getNonterminalton() {
			return NRootSpec.nonterminalton;
		}
		@Override public String getTypeUnparse() {
			return "(silver:compiler:driver:util:RootSpec ::= e grammarName grammarSource grammarTime generateLocation)";
		}
		@Override public int getChildCount() {
			return 5;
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
	 * A single shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PerrorRootSpec> prodleton = new PerrorRootSpec.Prodleton();
	@Override
	public RTTIManager.Prodleton<PerrorRootSpec> getProdleton() {
		return PerrorRootSpec.prodleton;
	}

	/**
	 * Builds nodes from argument arrays when the production is used as a function value.
	 */
	public static final NodeFactory<NRootSpec> factory = new Factory();
	public static final class Factory extends NodeFactory<NRootSpec> {
		/**
		 * Creates a non-unique node from the first five entries; originCtx and annotations are
		 * ignored, and further entries are not checked.
		 */
		@Override
		public final NRootSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PerrorRootSpec(false, children[0], children[1], children[2], children[3], children[4]);
		}
		/**
		 * Curried type: a five-argument function type with an empty name array, applied in child
		 * order to [ParseError], String, String, Integer and String, with RootSpec as the result.
		 */
		@Override
		public final AppTypeRep getType() {
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:ParseError"))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:util:RootSpec"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:errorRootSpec";
		}
	}
}
