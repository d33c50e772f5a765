/*
 * Combines two Grammars children, g and r, with a list of grammar names, decorated command-line
 * arguments and a BuildEnv. Both g and r are decorated with an environment tree built from g's
 * grammarList, and config is passed to them unchanged. The synthesized attributes then merge and
 * query the two lists. allGrammars prefers a spec from r over one with the same declared name in
 * g, recompiledGrammars keeps g's PgrammarRootSpec entries plus all of r, initDirtyGrammars
 * gathers dirtyGrammars without repeats, and initialChecks reports imported names absent from
 * allGrammars. filter and namedSpecs build their results lazily, tail by tail.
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
import common.AppendCell;

/**
 * A build: the grammars of the first pass (g), those recompiled because a dependency changed (r), the grammars asked for, the command line and the environment.
 */
public final class Pcompilation extends NCompilation {
	/**
	 * Child positions; they must agree with the constructor's argument order, the getChild
	 * switches, childNames and the rows of childInheritedAttributes.
	 */
	public static final int i_g = 0;
	public static final int i_r = 1;
	public static final int i_buildGrammars = 2;
	public static final int i_config = 3;
	public static final int i_benv = 4;
	public static final String[] childNames = new String[]{"g", "r", "buildGrammars", "config", "benv"};
	public static final String[] childTypes = new String[]{null, null, null, null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_compilation;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NCompilation.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NCompilation.num_syn_attrs];
	/**
	 * Five rows, one per child. The static block gives rows to g and r alone, so rows 2 to 4 stay
	 * null, matching isChildDecorable returning false for those children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[i_g] = new Lazy[NGrammars.num_inh_attrs];
		childInheritedAttributes[i_r] = new Lazy[NGrammars.num_inh_attrs];
	}
	/**
	 * Each field starts as whatever the constructor received, possibly an unevaluated thunk, and
	 * is overwritten by its accessor with the demanded value.
	 */
	private Object child_g;
	private Object child_r;
	private Object child_buildGrammars;
	private Object child_config;
	private Object child_benv;

	/**
	 * The origin argument is accepted but not stored on this node.
	 */
	public Pcompilation(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_g, final Object c_r, final Object c_buildGrammars, final Object c_config, final Object c_benv) {
		super(isUniqueInvocation);
		this.child_g = c_g;
		this.child_r = c_r;
		this.child_buildGrammars = c_buildGrammars;
		this.child_config = c_config;
		this.child_benv = c_benv;
	}
	public Pcompilation(final boolean isUniqueInvocation, final Object c_g, final Object c_r, final Object c_buildGrammars, final Object c_config, final Object c_benv) {
		this(null, isUniqueInvocation, c_g, c_r, c_buildGrammars, c_config, c_benv);
	}
	public Pcompilation(final Object c_g, final Object c_r, final Object c_buildGrammars, final Object c_config, final Object c_benv) {
		this(null, false, c_g, c_r, c_buildGrammars, c_config, c_benv);
	}
	public final NGrammars getChild_g() {
		// Util.demand yields the value of child_g. Storing it back means later calls pass the
		// NGrammars already obtained, and a child of another type fails the cast with
		// ClassCastException.
		final NGrammars result = (NGrammars) Util.demand(this.child_g);
		this.child_g = result;
		return result;
	}
	public final NGrammars getChild_r() {
		final NGrammars result = (NGrammars) Util.demand(this.child_r);
		this.child_r = result;
		return result;
	}
	public final ConsCell getChild_buildGrammars() {
		final ConsCell result = (ConsCell) Util.demand(this.child_buildGrammars);
		this.child_buildGrammars = result;
		return result;
	}
	/**
	 * config arrives already decorated as CmdArgs. That is why it is not marked decorable and is
	 * handed to g and r with childAsIs.
	 */
	public final DecoratedNode getChild_config() {
		final DecoratedNode result = (DecoratedNode) Util.demand(this.child_config);
		this.child_config = result;
		return result;
	}
	public final NBuildEnv getChild_benv() {
		final NBuildEnv result = (NBuildEnv) Util.demand(this.child_benv);
		this.child_benv = result;
		return result;
	}
	@Override
	public final Pcompilation updateAnnos(final Object[] annos) {
		assert (!this.isUnique);
		if(annos == null) { return this; }
		assert (annos.length == 0);
		// Passes the raw fields, so children not yet forced stay unforced in the copy.
		return new Pcompilation(this.child_g, this.child_r, this.child_buildGrammars, this.child_config, this.child_benv);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "g";
		case 1: return "r";
		case 2: return "buildGrammars";
		case 3: return "config";
		case 4: return "benv";
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
		case 0: return true;
		case 1: return true;
		case 2: return false;
		case 3: return false;
		case 4: return false;
		default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		// Goes through the accessors, forcing and caching the child. getChildLazy instead returns
		// the field as it currently stands, forced or not.
		case 0: return this.getChild_g();
		case 1: return this.getChild_r();
		case 2: return this.getChild_buildGrammars();
		case 3: return this.getChild_config();
		case 4: return this.getChild_benv();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_g;
		case 1: return this.child_r;
		case 2: return this.child_buildGrammars;
		case 3: return this.child_config;
		case 4: return this.child_benv;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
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
		return "silver:compiler:driver:util:compilation";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:Compilation");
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
		throw new SilverInternalError("Production silver:compiler:driver:util:compilation erroneously claimed to forward");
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
		// g's compiledGrammars is the tree PdirectBuildTree builds from the (declared name, spec)
		// pairs of this node's grammarList. The thunk delays reading grammarList, which itself
		// comes from g, until the tree needs it.
		childInheritedAttributes[i_g][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars] = context -> silver.compiler.definition.env.PdirectBuildTree.invoke(context.originCtx, new Thunk<Object>(() -> namedSpecs((ConsCell) context.synthesized(Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation))));
		childInheritedAttributes[i_g][Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars] = context -> context.childAsIs(i_config);
		// r is decorated with the same tree, built from g's specs and not from r's own
		// reGrammarList.
		childInheritedAttributes[i_r][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars] = context -> silver.compiler.definition.env.PdirectBuildTree.invoke(context.originCtx, new Thunk<Object>(() -> namedSpecs((ConsCell) context.synthesized(Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation))));
		childInheritedAttributes[i_r][Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars] = context -> context.childAsIs(i_config);
		// Both lists come straight from the children's grammarList, so demanding either one
		// decorates the matching child.
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation] = context -> context.childDecorated(i_g).synthesized(Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars);
		synthesizedAttributes[Init.silver_compiler_driver_util_reGrammarList__ON__silver_compiler_driver_util_Compilation] = context -> context.childDecorated(i_r).synthesized(Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars);
		// The recompiled grammars, then those of the first pass that were not recompiled.
		synthesizedAttributes[Init.silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation] = context -> {
			// reGrammarList is walked in full here, so all its declared names are in the set
			// before filter tests any spec of grammarList. Example: r yields [b2] and g yields [a,
			// b1, c], where b1 and b2 both declare b; the result is [b2, a, c].
			final ConsCell re = (ConsCell) context.synthesized(Init.silver_compiler_driver_util_reGrammarList__ON__silver_compiler_driver_util_Compilation);
			final java.util.HashSet<String> names = new java.util.HashSet<>();
			for(ConsCell c = re; !c.nil(); c = c.tail()) { names.add(declaredName(c.head())); }
			return AppendCell.append(re, filter((ConsCell) context.synthesized(Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation), spec -> !names.contains(declaredName(spec))));
		};
		// The grammars compiled from their sources in either pass.
		synthesizedAttributes[Init.silver_compiler_driver_util_recompiledGrammars__ON__silver_compiler_driver_util_Compilation] = context -> AppendCell.append(filter((ConsCell) context.synthesized(Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation), spec -> ((DecoratedNode) spec).getNode() instanceof PgrammarRootSpec), (ConsCell) context.synthesized(Init.silver_compiler_driver_util_reGrammarList__ON__silver_compiler_driver_util_Compilation));
		// Grammars read from interfaces that import a grammar whose interface changed in the first pass.
		synthesizedAttributes[Init.silver_compiler_driver_util_initDirtyGrammars__ON__silver_compiler_driver_util_Compilation] = context -> {
			// LinkedHashSet drops repeats by equals and keeps the order of first appearance across
			// the specs of grammarList. The loop forces that list and each dirtyGrammars list in
			// full.
			final java.util.LinkedHashSet<Object> dirty = new java.util.LinkedHashSet<>();
			for(ConsCell c = (ConsCell) context.synthesized(Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation); !c.nil(); c = c.tail()) {
				for(ConsCell d = (ConsCell) ((DecoratedNode) c.head()).synthesized(Init.silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec); !d.nil(); d = d.tail()) { dirty.add(d.head()); }
			}
			ConsCell result = ConsCell.nil;
			final Object[] names = dirty.toArray();
			// Consing from the last element back keeps that order, so dirty lists [x, y] and [y,
			// z] give [x, y, z]. With no dirty names the result is the empty list.
			for(int i = names.length - 1; i >= 0; i--) { result = new ConsCell(names[i], result); }
			return result;
		};
		// Every grammar that a grammar of the build imports must itself be found.
		synthesizedAttributes[Init.silver_compiler_driver_util_initialChecks__ON__silver_compiler_driver_util_Compilation] = context -> {
			final ConsCell all = (ConsCell) context.synthesized(Init.silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation);
			final java.util.HashSet<String> found = new java.util.HashSet<>();
			// All names are collected before any import is checked, so a grammar imported by an
			// earlier spec but listed later still counts as found.
			for(ConsCell c = all; !c.nil(); c = c.tail()) { found.add(declaredName(c.head())); }
			final StringBuilder missing = new StringBuilder();
			for(ConsCell c = all; !c.nil(); c = c.tail()) {
				for(ConsCell m = (ConsCell) ((DecoratedNode) c.head()).synthesized(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec); !m.nil(); m = m.tail()) {
					// Writes one line per unresolved import, so a name missing for two importers
					// is reported twice, each time with its importer.
					if(!found.contains(m.head().toString())) { missing.append("Grammar ").append(m.head().toString()).append(", imported by ").append(declaredName(c.head())).append(", could not be found.\n"); }
				}
			}
			// Pwhen_ receives whether any text was gathered, together with a thunk that raises a
			// run error with 1 and the whole message. The error action is therefore built only if
			// it is demanded; the instance argument selects EitherT over IO.
			return silver.core.Pwhen_.invoke(context.originCtx, new silver.core.Isilver_core_Applicative_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()), missing.length() > 0, new Thunk<Object>(() -> PthrowRunError.invoke(context.originCtx, Integer.valueOf(1), new StringCatter(missing.toString()))));
		};
	}

	/**
	 * Reads declaredName from a decorated root spec and converts it with toString, so set lookups
	 * and messages work on Java strings; an argument that is not a DecoratedNode fails the cast.
	 */
	static String declaredName(final Object spec) {
		return ((DecoratedNode) spec).synthesized(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec).toString();
	}
	/**
	 * Rejected elements are skipped at once by direct recursion. Once an element is kept, the rest
	 * of the list sits in a Thunk, so a caller that reads only the head does not test the tail. An
	 * empty list is returned as given.
	 */
	static ConsCell filter(final ConsCell specs, final java.util.function.Predicate<Object> keep) {
		if(specs.nil()) { return specs; }
		return keep.test(specs.head()) ? new ConsCell(specs.head(), new Thunk<Object>(() -> filter(specs.tail(), keep))) : filter(specs.tail(), keep);
	}
	/** The root specs paired with their names, as the environment tree is built from. */
	static ConsCell namedSpecs(final ConsCell specs) {
		if(specs.nil()) { return specs; }
		// The pair's name is a Thunk and the spec is taken with headLazy, so building the pair
		// forces neither; the tail also stays unevaluated until it is walked.
		return new ConsCell(new silver.core.Ppair(false, new Thunk<Object>(() -> ((DecoratedNode) specs.head()).synthesized(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec)), specs.headLazy()), new Thunk<Object>(() -> namedSpecs(specs.tail())));
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pcompilation> {
		@Override public Pcompilation reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:Compilation");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:compilation AST.");
			}
			// Five children and no annotations are required. Each child is reified to its declared
			// type, and a failure is rethrown naming the child, the expected count and its index.
			if(childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:driver:util:compilation expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:compilation expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_g = null;
			try {
				c_g = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:Grammars"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:compilation", "g", 5, 0, e);
			}
			Object c_r = null;
			try {
				c_r = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:Grammars"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:compilation", "r", 5, 1, e);
			}
			Object c_buildGrammars = null;
			try {
				c_buildGrammars = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:compilation", "buildGrammars", 5, 2, e);
			}
			Object c_config = null;
			try {
				// config is reified as a decorated CmdArgs, the same type the Factory reports for
				// the fourth parameter.
				c_config = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[3]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:compilation", "config", 5, 3, e);
			}
			Object c_benv = null;
			try {
				c_benv = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:BuildEnv"), childASTs[4]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:compilation", "benv", 5, 4, e);
			}
			return new Pcompilation(c_g, c_r, c_buildGrammars, c_config, c_benv);
		}
		@Override public Pcompilation constructDirect(final Object[] children, final Object[] annos) {
			// annos is ignored, and children must hold five values in the order g, r,
			// buildGrammars, config, benv.
			return new Pcompilation(children[0], children[1], children[2], children[3], children[4]);
		}
		@Override public String getName() {
			return "silver:compiler:driver:util:compilation";
		}
		@Override public RTTIManager.Nonterminalton<NCompilation> getNonterminalton() {
			return NCompilation.nonterminalton;
		}
		@Override public String getTypeUnparse() {
			return "(silver:compiler:driver:util:Compilation ::= g r buildGrammars config benv)";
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
	public static final RTTIManager.Prodleton<Pcompilation> prodleton = new Pcompilation.Prodleton();
	@Override
	public RTTIManager.Prodleton<Pcompilation> getProdleton() {
		return Pcompilation.prodleton;
	}

	public static final NodeFactory<NCompilation> factory = new Factory();
	public static final class Factory extends NodeFactory<NCompilation> {
		@Override
		public final NCompilation invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored, and the node is non-unique.
			return new Pcompilation(false, children[0], children[1], children[2], children[3], children[4]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a five-parameter function applied in turn to Grammars, Grammars, a
			// list of String, a decorated CmdArgs and BuildEnv, yielding Compilation.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new BaseTypeRep("silver:compiler:driver:util:Grammars")), new BaseTypeRep("silver:compiler:driver:util:Grammars")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new BaseTypeRep("silver:compiler:driver:util:Compilation"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:compilation";
		}
	}
}
