/*
 * Represents a decoration-site tree node that joins two sub-trees, d1 and d2, and computes its
 * attributes from both. Children are held as possibly unevaluated values and forced on first
 * access, which caches the result. initProductionAttributeDefinitions fills the shared static
 * attribute tables that the decoration machinery reads by index: decSiteReqs concatenates the
 * children's lists, decSitePP prints that list in braces, dbgPP prints both children down to a
 * depth limit, and each child receives maxDepth reduced by one. The nested Prodleton rebuilds
 * nodes from reflected ASTs or raw child arrays, and Factory builds them from function-style
 * calls.
 */
package silver.compiler.definition.flow.ast;

import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pimplode;
import silver.core.Ploc;

/**
 * Production node with two DecSiteTree children; it defines no forward, no annotations and no
 * child decoration sites, and its attribute behaviour lives entirely in the static tables below.
 */
@SuppressWarnings("unused")
public final class PbothDec extends NDecSiteTree {

	public final static int i_d1 = 0;
	
	public final static int i_d2 = 1;
	
	public static final String[] childNames = new String[] { "d1","d2" };
	
	public static final String[] childTypes = new String[] { "silver:compiler:definition:flow:ast:DecSiteTree","silver:compiler:definition:flow:ast:DecSiteTree" };
	
	/**
	 * Local-attribute tables below are sized from this count, so every key passed to the local
	 * getters must lie between zero and this value minus one.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_bothDec;
	
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Indexed by synthesized-attribute ids from Init; slots stay null until
	 * initProductionAttributeDefinitions stores the three equations this production defines.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	
	/**
	 * One row per child, d1 at index 0 and d2 at index 1, each indexed by inherited-attribute id;
	 * only the maxDepth slot of each row is filled.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	static {
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
		
	}

	public static final int[] childInhContextTypeVars = new int[] {-1,-1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an already computed DecSiteTree or a value still to be forced; getChild_d1
	 * replaces it with the forced result.
	 */
	private Object child_d1;
	
	private Object child_d2;
	
	public static final RTTIManager.Prodleton<PbothDec> prodleton = new Prodleton();
	
	/**
	 * The other three constructors all delegate here; children are stored as given and evaluated
	 * only when demanded.
	 */
	public PbothDec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_d1,final Object c_d2){
		super(isUniqueInvocation);
	
		child_d1 = c_d1;
		child_d2 = c_d2;
	}
	
	public PbothDec(final NOriginInfo origin, final Object c_d1,final Object c_d2){
		this(origin, false, c_d1,c_d2);
	}
	
	public PbothDec(final boolean isUniqueInvocation, final Object c_d1,final Object c_d2){
		this(null, isUniqueInvocation, c_d1,c_d2);
	}
	
	public PbothDec(final Object c_d1,final Object c_d2){
		this(null, c_d1,c_d2);
	}
	
	public final NDecSiteTree getChild_d1(){
		// Forcing and writing back means a lazy child is evaluated at most once per node, and
		// later reads return the cached node.
		final NDecSiteTree result = (NDecSiteTree) Util.demand(child_d1);
		child_d1 = result;
		return result;
	}
	
	public final NDecSiteTree getChild_d2(){
		final NDecSiteTree result = (NDecSiteTree) Util.demand(child_d2);
		child_d2 = result;
		return result;
	}
	
	@Override
	public final PbothDec updateAnnos(final Object[] annos){
		// Only non-unique nodes may be copied this way; a null array means no change and returns
		// the same node, while an empty array yields a fresh node sharing the same child values.
		assert !isUnique;
		if (annos == null) return this;
		assert(annos.length == 0);
		return new PbothDec(child_d1, child_d2);
	}
	
	@Override
	public String getNameOfChild(int index){
		switch(index) {
			case i_d1 : return "d1";
			case i_d2 : return "d2";
			default : return null;
		}
	}

	@Override
	public boolean isChildDecorable(int index){
		switch(index) {
			case i_d1 : return true;
			case i_d2 : return true;
			default : return false;
		}
	}

	@Override
	public Object getChild(int index){
		switch(index) {
			case i_d1 : return getChild_d1();
			case i_d2 : return getChild_d2();
			default : return null;
		}
	}

	@Override
	public Object getChildLazy(int index){
		switch(index) {
			case i_d1 : return child_d1;
			case i_d2 : return child_d2;
			default : return null;
		}
	}

	@Override
	public Lazy getChildDecSite(int index){
		// No child has a decoration site, so every index yields null.
		switch(index) {
			default : return null;
		}
	}

	@Override
	public final int getNumberOfChildren(){
		return 2;
	}
	
	@Override
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public Node evalUndecorate(DecoratedNode context) {
		// Rebuilds an undecorated copy from the context's undecorated children at positions 0 and
		// 1, keeping the child order.
		return new PbothDec(context.childUndecoratedLazy(0),context.childUndecoratedLazy(1));
	}

	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(DecoratedNode context) {
		// Reaching this means a caller ignored hasForward, which reports false.
		throw new SilverInternalError("Production silver:compiler:definition:flow:ast:bothDec erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}
	
	@Override
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}

	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs(){
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(int index){
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:definition:flow:ast:bothDec";
	}

	@Override
	public final TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree");
	}

	/**
	 * Must run before any PbothDec is decorated, because the getters read these static slots and
	 * would otherwise return null equations.
	 */
	static void initProductionAttributeDefinitions() {
		
		
		//silver:compiler:definition:flow:ast:decSitePP on silver:compiler:definition:flow:ast:DecSiteTree at ../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv:66:2 
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree] =
				new common.Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						// The node's decSitePP is built from its own decSiteReqs list rather than
						// from the children directly: each element is decorated with this node as
						// parent and no inherited attributes, asked for its decSitePP, and the
						// resulting strings are joined with ", " inside braces. For a list whose
						// elements print "a" and "b", the result is "{a, b}".
						final OriginContext originCtx = context.originCtx;
						return 
							new StringCatter(new StringCatter("{"),
								new StringCatter(Pimplode.invoke(
									new OriginContext(context.getNode(), null),
									new StringCatter(", "), 
									new Thunk<Object>(
										new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The map call is wrapped in a Thunk so the list of
												// printed elements is computed only when implode
												// demands it.
												return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
														new NodeFactory<StringCatter>() { 
		
															@Override
															public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
																// Each list element is decorated on its own here, so
																// its decSitePP must not depend on inherited
																// attributes that this null argument leaves unset.
																return (StringCatter)(((Decorable)Util.demandIndex(children, 0))
																	.decorate(context, (Lazy[])null, (Lazy)null)
																	.synthesized(Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree));
															};
		
															@Override
															public final common.TypeRep getType() {
																// Type of the lambda: a one-argument function from
																// DecSiteTree to String.
																return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new common.BaseTypeRep("String"));
															}
		
															@Override
															public final String toString() {
																// Debug name of the lambda, pointing at the grammar
																// line it came from.
																return "lambda at silver:compiler:definition:flow:ast:DecSiteTree.sv:66:41";
															}
		
														}, context.contextSynthesizedLazy(Init.silver_compiler_definition_flow_ast_decSiteReqs__ON__silver_compiler_definition_flow_ast_DecSiteTree)
														}, null);
											}
										}
									)
								), new StringCatter("}"))
							);
						}
		
					@Override
					public final NLocation getSourceLocation() { 
						// Source span of the equation, used when reporting where the attribute was
						// defined.
						return new Ploc(
								new StringCatter("../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv"), 66, 2, 66, 76, 1723, 1797);
					}
				};
		
		//silver:compiler:definition:flow:ast:decSiteReqs on silver:compiler:definition:flow:ast:DecSiteTree at ../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv:67:2 
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_decSiteReqs__ON__silver_compiler_definition_flow_ast_DecSiteTree] =
				new common.Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						// List append through the Semigroup instance for lists: d1's decSiteReqs
						// come first, then d2's, and decSitePP prints them in that order. Both
						// children are passed lazily, so neither is evaluated until the appended
						// list is walked.
						return ((NodeFactory<Object>)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {
											context.childDecoratedSynthesizedLazy(0,Init.silver_compiler_definition_flow_ast_decSiteReqs__ON__silver_compiler_definition_flow_ast_DecSiteTree),
											context.childDecoratedSynthesizedLazy(1,Init.silver_compiler_definition_flow_ast_decSiteReqs__ON__silver_compiler_definition_flow_ast_DecSiteTree)}, null);
						}
		
					@Override
					public final NLocation getSourceLocation() { 
						return new Ploc(
								new StringCatter("../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv"), 67, 2, 67, 53, 1800, 1851);
					}
				};
		
		//silver:compiler:definition:flow:ast:dbgPP on silver:compiler:definition:flow:ast:DecSiteTree at ../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv:68:2 
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_dbgPP__ON__silver_compiler_definition_flow_ast_DecSiteTree] =
				new common.Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						// Prints "(d1 & d2)" while this node's maxDepth is positive, and otherwise
						// just "..." without decorating either child. With maxDepth 1 and two
						// bothDec children that each receive 0, the output is "(... & ...)".
						return 
							(((Integer)context.inherited(Init.silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree)) > 0)?
							new StringCatter(new StringCatter("("),
								new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_definition_flow_ast_dbgPP__ON__silver_compiler_definition_flow_ast_DecSiteTree),
									new StringCatter(new StringCatter(" & "),
										new StringCatter((StringCatter)context.childDecorated(1).synthesized(Init.silver_compiler_definition_flow_ast_dbgPP__ON__silver_compiler_definition_flow_ast_DecSiteTree),
											new StringCatter(")")
										)
									)
								)
							) : 
							new StringCatter("...")
						;
					}
		
					@Override
					public final NLocation getSourceLocation() { 
						return new Ploc(
								new StringCatter("../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv"), 68, 2, 68, 81, 1854, 1933);
					}
				};
		
		//silver:compiler:definition:flow:ast:maxDepth on silver:compiler:definition:flow:ast:bothDec at ../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv:69:2 
			childInheritedAttributes[0][Init.silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree] =
				new common.Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						// The value can go below zero when the parent's limit is already zero, but
						// dbgPP stops at the first node whose limit is not positive, so those
						// values are not reached through that path.
						return 
								((int)(((int)(((int)context.inherited(Init.silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree)) - ((int)1)))));
						}
		
					@Override
					public final NLocation getSourceLocation() { 
						return new Ploc(
								new StringCatter("../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv"), 69, 2, 69, 33, 1936, 1967);
					}
				};
		
		//silver:compiler:definition:flow:ast:maxDepth on silver:compiler:definition:flow:ast:bothDec at ../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv:70:2 
			childInheritedAttributes[1][Init.silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree] =
				new common.Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						return 
								((int)(((int)(((int)context.inherited(Init.silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree)) - ((int)1)))));
						}
		
					@Override
					public final NLocation getSourceLocation() { 
						return new Ploc(
								new StringCatter("../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv"), 70, 2, 70, 33, 1970, 2001);
					}
				};
		
	}
	
	
	/**
	 * Runtime descriptor for the bothDec production, used to rebuild nodes from reflected ASTs and
	 * from raw child arrays.
	 */
	public final static class Prodleton extends RTTIManager.Prodleton<PbothDec> {
		public Prodleton(){}

		@Override
		public PbothDec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The caller must pass parallel annotation name and value arrays.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree");
			// The requested result type must unify with DecSiteTree; otherwise the error names
			// both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:bothDec AST.");
			}
			// Exactly two child ASTs are accepted; any other count is rejected before any child is
			// reified.
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:bothDec expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The production has no annotations, so only an empty name array passes this
			// comparison.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:bothDec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			final Object c_d1;
			{
				Object valueOfC_d1 = null;
				// A reify failure in a child is rewrapped with the production name, the child name
				// "d1", the child count and index 0, so the trace shows where in the tree it
				// failed.
				try {
					valueOfC_d1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"), childASTs[0]);
				} catch (SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:bothDec", "d1", childASTs.length, 0, e);
				}
				c_d1 = valueOfC_d1;
			}
			final Object c_d2;
			{
				Object valueOfC_d2 = null;
				// Same wrapping for the second child, reported as "d2" at index 1.
				try {
					valueOfC_d2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"), childASTs[1]);
				} catch (SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:bothDec", "d2", childASTs.length, 1, e);
				}
				c_d2 = valueOfC_d2;
			}
			return new PbothDec(c_d1, c_d2);
		}

		@Override
		public PbothDec constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_d1 = children[counter];
			counter++;
			final Object c_d2 = children[counter];
			counter++;
	
			counter = 0;
			return new PbothDec(c_d1, c_d2);
		}
	
		@Override
		public String getName() {
			return "silver:compiler:definition:flow:ast:bothDec";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NDecSiteTree> getNonterminalton() {
			return NDecSiteTree.nonterminalton;
		}
	
		@Override
		public String getTypeUnparse() {
			// Signature text: two DecSiteTree children producing a DecSiteTree.
			return "(silver:compiler:definition:flow:ast:DecSiteTree ::= silver:compiler:definition:flow:ast:DecSiteTree silver:compiler:definition:flow:ast:DecSiteTree)";
		}
	
		@Override
		public int getChildCount() {
			return 2;
		}
	
		@Override
		public int getAnnoCount() {
			return 0;
		}
	
		public String[] getOccursInh() {
			return PbothDec.occurs_inh;
		}

		@Override
		public String[] getChildNames(){
			return PbothDec.childNames;
		}

		@Override
		public String[] getChildTypes() {
			return PbothDec.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PbothDec.childInheritedAttributes;
		}
	
	}

	@Override
	public RTTIManager.Prodleton<PbothDec> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Function-style constructor for bothDec, so the production can be passed and applied like any
	 * other two-argument function value.
	 */
	public final static class Factory extends NodeFactory<NDecSiteTree> {
	
		public Factory() {}
	
		@Override
		public final NDecSiteTree invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Always builds a non-unique node from the first two entries of children; the origin
			// context and annotations are not used.
			return new PbothDec(false,children[0],children[1]);
		}
	
		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a two-argument function taking DecSiteTree and DecSiteTree and
			// returning DecSiteTree.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"));
		}
	
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:ast:bothDec";
		}
	}
		
	/**
	 * One shared Factory instance, handed out wherever bothDec is used as a function value.
	 */
	public static final NodeFactory<NDecSiteTree> factory = new Factory();
}
