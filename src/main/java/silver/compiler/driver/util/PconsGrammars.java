/*
 * Builds one link of a list of root specs, where h is a RootSpec and t the rest of the list, both
 * decorated as children. The inherited attributes compiledGrammars, config, grammarFlowTypes and
 * productionFlowGraphs are copied unchanged from this node to both h and t. As a result, each head
 * down a chain of cons nodes sees the values given to the top. grammarList yields the decorated h
 * in front of t's own grammarList, and Pcompilation filters and searches that list.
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
 * A root spec followed by more; each is decorated with the inherited attributes of the list.
 */
public final class PconsGrammars extends NGrammars {
	/**
	 * Child positions shared by the constructor, the switches, childNames and the rows of
	 * childInheritedAttributes.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final String[] childNames = new String[]{"h", "t"};
	public static final String[] childTypes = new String[]{null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_consGrammars;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NGrammars.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NGrammars.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The rows differ in size because h is a RootSpec and t a Grammars, and each nonterminal
		// numbers its inherited attributes separately. The Init ids used below must belong to the
		// matching nonterminal.
		childInheritedAttributes[i_h] = new Lazy[NRootSpec.num_inh_attrs];
		childInheritedAttributes[i_t] = new Lazy[NGrammars.num_inh_attrs];
	}
	/**
	 * Each holds either the value passed in, possibly an unevaluated thunk, or the value an
	 * accessor has demanded and stored back.
	 */
	private Object child_h;
	private Object child_t;

	public PconsGrammars(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		super(isUniqueInvocation);
		this.child_h = c_h;
		this.child_t = c_t;
	}
	public PconsGrammars(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		this(null, isUniqueInvocation, c_h, c_t);
	}
	public PconsGrammars(final Object c_h, final Object c_t) {
		this(null, false, c_h, c_t);
	}
	public final NRootSpec getChild_h() {
		// Demands the child and caches the result in the field, so later calls and getChildLazy
		// see the forced value.
		final NRootSpec result = (NRootSpec) Util.demand(this.child_h);
		this.child_h = result;
		return result;
	}
	public final NGrammars getChild_t() {
		final NGrammars result = (NGrammars) Util.demand(this.child_t);
		this.child_t = result;
		return result;
	}
	@Override
	public final PconsGrammars updateAnnos(final Object[] annos) {
		assert (!this.isUnique);
		if(annos == null) { return this; }
		assert (annos.length == 0);
		// The copy keeps the same raw child fields, and a null array returns this node.
		return new PconsGrammars(this.child_h, this.child_t);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "h";
		case 1: return "t";
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
		// Both children are decorable because each receives inherited attributes from this node.
		case 0: return true;
		case 1: return true;
		default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_h();
		case 1: return this.getChild_t();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_h;
		case 1: return this.child_t;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:compiler:driver:util:consGrammars";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:Grammars");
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
		throw new SilverInternalError("Production silver:compiler:driver:util:consGrammars erroneously claimed to forward");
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
		// compiledGrammars goes from this list to its head as a RootSpec attribute and to its tail
		// as a Grammars attribute. The two sides use different Init ids for the same value.
		childInheritedAttributes[i_h][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars);
		childInheritedAttributes[i_t][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars);
		// config, grammarFlowTypes and productionFlowGraphs follow the same copy pattern. A
		// missing copy on t would leave that attribute undefined for the rest of the list.
		childInheritedAttributes[i_h][Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars);
		childInheritedAttributes[i_t][Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars);
		childInheritedAttributes[i_h][Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec] = context -> context.inherited(Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_Grammars);
		childInheritedAttributes[i_t][Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_Grammars] = context -> context.inherited(Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_Grammars);
		childInheritedAttributes[i_h][Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec] = context -> context.inherited(Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_Grammars);
		childInheritedAttributes[i_t][Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_Grammars] = context -> context.inherited(Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_Grammars);
		// Both parts are lazy: the head is the decorated h, and the tail is t's grammarList,
		// demanded only when walked. For cons(A, cons(B, rest)) the list begins with decorated A,
		// then decorated B, then whatever rest yields.
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars] = context -> new ConsCell(context.childDecoratedLazy(i_h), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars));
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PconsGrammars> {
		/**
		 * Requires a Grammars result type, exactly two children and no annotations. h is reified
		 * as RootSpec and t as Grammars, and a failure names the child and its index.
		 */
		@Override public PconsGrammars reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:Grammars");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:consGrammars AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:driver:util:consGrammars expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:consGrammars expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h = null;
			try {
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:RootSpec"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:consGrammars", "h", 2, 0, e);
			}
			Object c_t = null;
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:Grammars"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:consGrammars", "t", 2, 1, e);
			}
			return new PconsGrammars(c_h, c_t);
		}
		@Override public PconsGrammars constructDirect(final Object[] children, final Object[] annos) {
			// annos is ignored; children[0] is the head and children[1] the tail.
			return new PconsGrammars(children[0], children[1]);
		}
		@Override public String getName() {
			return "silver:compiler:driver:util:consGrammars";
		}
		@Override public RTTIManager.Nonterminalton<NGrammars> getNonterminalton() {
			return NGrammars.nonterminalton;
		}
		@Override public String getTypeUnparse() {
			return "(silver:compiler:driver:util:Grammars ::= h t)";
		}
		@Override public int getChildCount() {
			return 2;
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
	public static final RTTIManager.Prodleton<PconsGrammars> prodleton = new PconsGrammars.Prodleton();
	@Override
	public RTTIManager.Prodleton<PconsGrammars> getProdleton() {
		return PconsGrammars.prodleton;
	}

	public static final NodeFactory<NGrammars> factory = new Factory();
	public static final class Factory extends NodeFactory<NGrammars> {
		@Override
		public final NGrammars invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations and builds a non-unique node from the two
			// children.
			return new PconsGrammars(false, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type of a two-parameter function that takes RootSpec, then Grammars, and
			// returns Grammars.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:driver:util:RootSpec")), new BaseTypeRep("silver:compiler:driver:util:Grammars")), new BaseTypeRep("silver:compiler:driver:util:Grammars"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:consGrammars";
		}
	}
}
