/*
 * Represents a grammar compiled from source as a RootSpec node with six children, of which only
 * the Grammar child g is decorated. initProductionAttributeDefinitions fills the shared static
 * attribute tables. g inherits compiledGrammars and config from this node and takes grammarName
 * and grammarSource from its sibling children, while the synthesized attributes are copied from
 * children or read from the decorated g. serInterface serializes a fixed set of those attributes.
 * interfaceChanged compares that result with the serialized old interface, and when they differ,
 * dependents lists the interface-read grammars that import this one as dirty. Prodleton and
 * Factory build instances from reflected ASTs or from positional children.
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
 * A grammar compiled from its source files (g), with the interface it had before, if any.
 */
public final class PgrammarRootSpec extends NRootSpec {
	/**
	 * Child indices; they must agree with the constructor order, childNames, the switch methods,
	 * the reify order and the factory types.
	 */
	public static final int i_g = 0;
	public static final int i_oldInterface = 1;
	public static final int i_grammarName = 2;
	public static final int i_grammarSource = 3;
	public static final int i_grammarTime = 4;
	public static final int i_generateLocation = 5;
	public static final String[] childNames = new String[]{"g", "oldInterface", "grammarName", "grammarSource", "grammarTime", "generateLocation"};
	public static final String[] childTypes = new String[]{null, null, null, null, null, null};
	/**
	 * The attribute tables below are static, so every instance of this production shares one set
	 * of definitions; the local tables are sized by a count kept in Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_grammarRootSpec;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRootSpec.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NRootSpec.num_syn_attrs];
	/**
	 * Indexed by child; only the g entry gets an array, in the static block, so children 1 to 5
	 * have null tables.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized by Grammar's inherited-attribute count, because the definitions stored in it are
		// indexed by Grammar's attribute indices, not by RootSpec's.
		childInheritedAttributes[i_g] = new Lazy[silver.compiler.definition.core.NGrammar.num_inh_attrs];
	}
	/**
	 * Each child field first holds whatever the caller passed, possibly an unevaluated thunk; the
	 * matching getter replaces it with the demanded value.
	 */
	private Object child_g;
	private Object child_oldInterface;
	private Object child_grammarName;
	private Object child_grammarSource;
	private Object child_grammarTime;
	private Object child_generateLocation;

	public PgrammarRootSpec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_g, final Object c_oldInterface, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
		super(isUniqueInvocation);
		this.child_g = c_g;
		this.child_oldInterface = c_oldInterface;
		this.child_grammarName = c_grammarName;
		this.child_grammarSource = c_grammarSource;
		this.child_grammarTime = c_grammarTime;
		this.child_generateLocation = c_generateLocation;
	}
	/**
	 * Both shorter constructors pass a null origin; the six-argument one also passes false for
	 * isUniqueInvocation.
	 */
	public PgrammarRootSpec(final boolean isUniqueInvocation, final Object c_g, final Object c_oldInterface, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
		this(null, isUniqueInvocation, c_g, c_oldInterface, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
	}
	public PgrammarRootSpec(final Object c_g, final Object c_oldInterface, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
		this(null, false, c_g, c_oldInterface, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
	}
	public final silver.compiler.definition.core.NGrammar getChild_g() {
		// Storing the demanded result back means later calls find the evaluated value instead of
		// the thunk.
		final silver.compiler.definition.core.NGrammar result = (silver.compiler.definition.core.NGrammar) Util.demand(this.child_g);
		this.child_g = result;
		return result;
	}
	public final silver.core.NMaybe getChild_oldInterface() {
		// oldInterface is a Maybe of interface items; interfaceChanged reads it without decorating
		// it.
		final silver.core.NMaybe result = (silver.core.NMaybe) Util.demand(this.child_oldInterface);
		this.child_oldInterface = result;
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
	 * The cast means a grammarTime thunk yielding anything other than an Integer fails here with a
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
	@Override
	public final PgrammarRootSpec updateAnnos(final Object[] annos) {
		// Only non-unique nodes may be copied this way. With null annotations the node itself is
		// returned. Because the production has no annotations, the only other valid input is an
		// empty array, which yields a fresh node over the same child values, possibly still
		// unevaluated.
		assert (!this.isUnique);
		if(annos == null) { return this; }
		assert (annos.length == 0);
		return new PgrammarRootSpec(this.child_g, this.child_oldInterface, this.child_grammarName, this.child_grammarSource, this.child_grammarTime, this.child_generateLocation);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "g";
		case 1: return "oldInterface";
		case 2: return "grammarName";
		case 3: return "grammarSource";
		case 4: return "grammarTime";
		case 5: return "generateLocation";
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
		// Only g is decorable; the other five children are plain values passed around as they are.
		case 0: return true;
		case 1: return false;
		case 2: return false;
		case 3: return false;
		case 4: return false;
		case 5: return false;
		default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_g();
		case 1: return this.getChild_oldInterface();
		case 2: return this.getChild_grammarName();
		case 3: return this.getChild_grammarSource();
		case 4: return this.getChild_grammarTime();
		case 5: return this.getChild_generateLocation();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_g;
		case 1: return this.child_oldInterface;
		case 2: return this.child_grammarName;
		case 3: return this.child_grammarSource;
		case 4: return this.child_grammarTime;
		case 5: return this.child_generateLocation;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 6;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		// index is a RootSpec synthesized-attribute index from Init; entries never set by
		// initProductionAttributeDefinitions give null.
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
		return "silver:compiler:driver:util:grammarRootSpec";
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
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:grammarRootSpec erroneously claimed to forward");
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
	 * Until this runs, the static tables hold only nulls, so getSynthesized and
	 * getChildInheritedAttributes find no definitions.
	 */
	static void initProductionAttributeDefinitions() {
		// g sees the same compiledGrammars and config that this node inherits from its own parent.
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec);
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec);
		// grammarName and grammarSource reach g as inherited attributes taken, undecorated, from
		// this node's own children.
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar] = context -> context.childAsIs(i_grammarName);
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_definition_core_Grammar] = context -> context.childAsIs(i_grammarSource);
		// declaredName, grammarSource and grammarTime are simply the children themselves.
		synthesizedAttributes[Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec] = context -> context.childAsIs(i_grammarName);
		synthesizedAttributes[Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec] = context -> context.childAsIs(i_grammarSource);
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec] = context -> context.childAsIs(i_grammarTime);
		// These are read from g decorated with the four inherited attributes set above, so they
		// need those definitions in place.
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar);
		synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar);
		synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Grammar);
		synthesizedAttributes[Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_definition_core_Grammar);
		synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Grammar);
		synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_Grammar);
		synthesizedAttributes[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_Grammar);
		synthesizedAttributes[Init.silver_compiler_definition_core_grammarErrors__ON__silver_compiler_driver_util_RootSpec] = context -> context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarErrors__ON__silver_compiler_definition_core_Grammar);
		// The interface this grammar would write: its items, serialized.
		synthesizedAttributes[Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec] = context -> {
			// The list is built inside a thunk, and each item holds a lazy reference to one of
			// this node's synthesized attributes, so nothing is evaluated until serializeBytes
			// demands it. Nine items are written in a fixed order, from declaredName to condBuild.
			// grammarTime and grammarErrors are not among them, so changes to them alone never
			// make interfaceChanged true.
			final Object ser = silver.reflect.PserializeBytes.invoke(context.originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PconsInterfaceItem(false, new PdeclaredNameInterfaceItem(false, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec)), new PconsInterfaceItem(false, new PgrammarSourceInterfaceItem(false, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec)), new PconsInterfaceItem(false, new PdefsInterfaceItem(false, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec)), new PconsInterfaceItem(false, new PoccursDefsInterfaceItem(false, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec)), new PconsInterfaceItem(false, new PmoduleNamesInterfaceItem(false, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec)), new PconsInterfaceItem(false, new PallDepsInterfaceItem(false, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_RootSpec)), new PconsInterfaceItem(false, new PexportedGrammarsInterfaceItem(false, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec)), new PconsInterfaceItem(false, new PoptionalGrammarsInterfaceItem(false, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_RootSpec)), new PconsInterfaceItem(false, new PcondBuildInterfaceItem(false, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_RootSpec)), new PnilInterfaceItem(false)))))))))); } }));
			// A Pright result becomes just its value; any other result becomes nothing, which
			// interfaceChanged treats as a change.
			return ser instanceof silver.core.Pright ? new silver.core.Pjust(false, ((silver.core.Pright) ser).getChild_value()) : silver.core.Pnothing.singleton;
		};
		// When its interface changed, the grammars read from interfaces that import this one must be
		// compiled again.
		synthesizedAttributes[Init.silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> interfaceChanged(context) ? dependents(context) : ConsCell.nil;
	}

	/** Whether the interface of this grammar differs from the one it had before (or it had none). */
	static boolean interfaceChanged(final DecoratedNode context) {
		// old is the Maybe child given at construction; now is the serialized current interface,
		// also a Maybe.
		final Object old = context.childAsIs(i_oldInterface);
		final Object now = context.synthesized(Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec);
		// Nothing on either side counts as a change: a grammar without an old interface, or whose
		// interface failed to serialize, always dirties its dependents.
		if(!(old instanceof silver.core.Pjust) || !(now instanceof silver.core.Pjust)) { return true; }
		// The old items are serialized the same way, so the two sides are compared as serialized
		// values rather than as item trees.
		final Object oldSer = silver.reflect.PserializeBytes.invoke(context.originCtx, ((silver.core.Pjust) old).getChild__G_0());
		// deepEquals compares arrays by content, so equal serializations produced separately
		// match. A failed serialization of the old items also counts as a change.
		return !(oldSer instanceof silver.core.Pright) || !java.util.Objects.deepEquals(Util.demand(((silver.core.Pright) oldSer).getChild_value()), Util.demand(((silver.core.Pjust) now).getChild__G_0()));
	}
	/** The names of the grammars of this build, read from interfaces, that import this one. */
	static ConsCell dependents(final DecoratedNode context) {
		// This grammar's name is matched against the moduleNames of each candidate spec.
		final String name = context.childAsIs(i_grammarName).toString();
		ConsCell result = ConsCell.nil;
		// compiledGrammars maps to lists of decorated specs, and each list may be a thunk that is
		// demanded first. Results are prepended, so they come out in reverse of the visit order,
		// which the map's iteration order decides.
		for(final Object specs : ((java.util.Map<?, ?>) context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec)).values()) {
			for(ConsCell c = (ConsCell) Util.demand(specs); !c.nil(); c = c.tail()) {
				final DecoratedNode spec = (DecoratedNode) c.head();
				// Specs compiled from source are skipped; only grammars read from interfaces are
				// marked dirty here.
				if(!(spec.getNode() instanceof PinterfaceRootSpec)) { continue; }
				for(ConsCell m = (ConsCell) spec.synthesized(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec); !m.nil(); m = m.tail()) {
					// break stops the module scan at the first match, so a spec naming this
					// grammar several times is still added only once for that listing.
					if(m.head().toString().equals(name)) { result = new ConsCell(spec.synthesized(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec), result); break; }
				}
			}
		}
		return result;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PgrammarRootSpec> {
		/**
		 * The requested type, the child count and the lack of annotations are all checked before
		 * any child is reified, so a mismatched AST fails early with a SilverError naming the
		 * production.
		 */
		@Override public PgrammarRootSpec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:RootSpec");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:grammarRootSpec AST.");
			}
			if(childASTs.length != 6) {
				throw new SilverError("Production silver:compiler:driver:util:grammarRootSpec expected 6 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:grammarRootSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_g = null;
			try {
				// Each child is reified at its declared type, in index order. A failure is
				// rethrown with the child's name, the total of 6 and its index, so the trace
				// points at the failing child.
				c_g = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Grammar"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "g", 6, 0, e);
			}
			Object c_oldInterface = null;
			try {
				c_oldInterface = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:InterfaceItems")), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "oldInterface", 6, 1, e);
			}
			Object c_grammarName = null;
			try {
				c_grammarName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "grammarName", 6, 2, e);
			}
			Object c_grammarSource = null;
			try {
				c_grammarSource = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[3]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "grammarSource", 6, 3, e);
			}
			Object c_grammarTime = null;
			try {
				c_grammarTime = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[4]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "grammarTime", 6, 4, e);
			}
			Object c_generateLocation = null;
			try {
				c_generateLocation = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[5]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "generateLocation", 6, 5, e);
			}
			// Reified nodes go through the six-argument constructor, so they are non-unique and
			// carry a null origin.
			return new PgrammarRootSpec(c_g, c_oldInterface, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
		}
		@Override public PgrammarRootSpec constructDirect(final Object[] children, final Object[] annos) {
			// annos is ignored because the production declares no annotations.
			return new PgrammarRootSpec(children[0], children[1], children[2], children[3], children[4], children[5]);
		}
		@Override public String getName() {
			return "silver:compiler:driver:util:grammarRootSpec";
		}
		@Override public RTTIManager.Nonterminalton<NRootSpec> getNonterminalton() {
			return NRootSpec.nonterminalton;
		}
		@Override public String getTypeUnparse() {
			return "(silver:compiler:driver:util:RootSpec ::= g oldInterface grammarName grammarSource grammarTime generateLocation)";
		}
		@Override public int getChildCount() {
			return 6;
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
	public static final RTTIManager.Prodleton<PgrammarRootSpec> prodleton = new PgrammarRootSpec.Prodleton();
	@Override
	public RTTIManager.Prodleton<PgrammarRootSpec> getProdleton() {
		return PgrammarRootSpec.prodleton;
	}

	public static final NodeFactory<NRootSpec> factory = new Factory();
	public static final class Factory extends NodeFactory<NRootSpec> {
		@Override
		public final NRootSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and the annotations are ignored; children are used by position in
			// constructor order.
			return new PgrammarRootSpec(false, children[0], children[1], children[2], children[3], children[4], children[5]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried six-argument type (Grammar, Maybe InterfaceItems, String, String, Integer,
			// String) giving a RootSpec; it must agree with the child order and with the types
			// used in reify.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:Grammar")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:util:RootSpec"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:grammarRootSpec";
		}
	}
}
