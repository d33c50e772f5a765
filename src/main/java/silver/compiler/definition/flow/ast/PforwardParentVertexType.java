/*
 * Defines a childless, annotation-free VertexType node for the forward-parent vertex, whose
 * synthesized attributes are fixed values. It gives two display names, a false
 * inherited-definition flag, and links to the forward-parent syn, inh and eq vertex objects. It
 * also gives an empty outer-dependency list and a forward dependency on the lhs eq vertex. All
 * attribute tables are static and shared by every instance. initProductionAttributeDefinitions
 * must fill them before getSynthesized is read, or the slots are still null. Nodes come from the
 * constructors, from the shared singleton that Factory.invoke always returns, or from Prodleton,
 * whose reify and constructDirect build fresh instances.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

@SuppressWarnings("unused")
public final class PforwardParentVertexType extends NVertexType {
  /**
   * Both arrays are empty because the production takes no children, and Prodleton hands these same
   * arrays out through getChildNames and getChildTypes.
   */
  public static final String[] childNames = new String[0]
  ,  childTypes = new String[0];

  /**
   * The local-attribute count comes from Init and sizes every per-local array below, so any key
   * passed to the local getters must be below this value or the array access throws.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_forwardParentVertexType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Slots are indexed by Init attribute constants; any slot that
   * initProductionAttributeDefinitions does not assign stays null, and getSynthesized returns that
   * null unchanged.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NVertexType.num_syn_attrs];
  /**
   * Zero-length outer array, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException
   * for every key, matching the absence of children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  
  /**
   * Primary constructor that the other three reach by delegation; the no-argument form ends here
   * with a null originInfo and isUnique false.
   */
  public PforwardParentVertexType(final NOriginInfo originInfo, final boolean isUnique) {
    super(originInfo, isUnique);
  }

  public PforwardParentVertexType(final NOriginInfo originInfo) {
    this(originInfo, false);
  }

  public PforwardParentVertexType(final boolean isUnique) {
    this(null, isUnique);
  }

  public PforwardParentVertexType() {
    this(null);
  }

  /**
   * Built once at class initialization through the no-argument constructor and shared by every
   * Factory.invoke call.
   */
  public static final PforwardParentVertexType singleton = new PforwardParentVertexType();
  
	
	/**
	 * Null newAnnos returns this node unchanged; any other array must be empty, and a new plain
	 * instance is returned instead of this one. The first assert rejects unique nodes when
	 * assertions are enabled.
	 */
	public final PforwardParentVertexType updateAnnos(Object[] newAnnos) {
		assert !isUnique;
		if (newAnnos == null) return this;
		// all annotation fields are empty, so the length of newAnnos must be zero
		assert (newAnnos.length == 0);
		return new PforwardParentVertexType();
	}

  
  /**
   * Each child accessor has only a default branch, so every index yields null, false or no child,
   * consistent with getNumberOfChildren returning 0.
   */
  public final String getNameOfChild(final int index) {
    switch(index) {
      default : return null;
    }
  }
  
  public final boolean isChildDecorable(final int index) {
    switch(index) {
      default : return false;
    }
  }

  
  public final Object getChild(final int index) {
    switch(index) {
      default : return null;
    }
  }
  
  public final Object getChildLazy(final int index) {
    switch(index) {
      default : return null;
    }
  }
  
  public final Lazy getChildDecSite(final int index) {
    switch(index) {
      default : return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 0;
  }
  
  /**
   * Reads the static table, so every instance, the singleton included, evaluates the same Lazy
   * objects for a given index.
   */
  public final Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }
  
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public final boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  /**
   * Accessed through this but static, so the value is the same Init count for every instance.
   */
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }
  
  public final String getName() {
    return "silver:compiler:definition:flow:ast:forwardParentVertexType";
  }
  
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
  }
  
  /**
   * Fills the shared synthesized table; a later call replaces every slot it sets with fresh but
   * equivalent Lazy objects. Each eval reads originCtx from the context without using it.
   */
  static void initProductionAttributeDefinitions() {
    // Set the synthesized attributes for this production.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context){
        final common.OriginContext originCtx = context.originCtx;
        return(common.StringCatter) new common.StringCatter("forwardParent");
      }

      // Each getSourceLocation returns a fixed location in VertexType.sv, built anew on every
      // call.
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), java.lang.Integer.valueOf(137), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(137), java.lang.Integer.valueOf(35), java.lang.Integer.valueOf(4835), java.lang.Integer.valueOf(4868));
      }
      
    };
    
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexPP__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context){
        final common.OriginContext originCtx = context.originCtx;
        return(common.StringCatter) new common.StringCatter("forward parent");
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), java.lang.Integer.valueOf(138), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(138), java.lang.Integer.valueOf(34), java.lang.Integer.valueOf(4871), java.lang.Integer.valueOf(4903));
      }
      
    };
    
    // Always false for this vertex type, whatever the context node.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_isInhDefVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context){
        final common.OriginContext originCtx = context.originCtx;
        return(java.lang.Boolean) false;
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), java.lang.Integer.valueOf(139), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(139), java.lang.Integer.valueOf(29), java.lang.Integer.valueOf(4906), java.lang.Integer.valueOf(4933));
      }
      
    };
    
    // synVertex and inhVertex return the factory objects of the forward-parent syn and inh vertex
    // productions, not constructed nodes, so callers apply them to get a vertex.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context){
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.flow.ast.PforwardParentSynVertex.factory;
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), java.lang.Integer.valueOf(140), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(140), java.lang.Integer.valueOf(41), java.lang.Integer.valueOf(4936), java.lang.Integer.valueOf(4975));
      }
      
    };
    
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context){
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.flow.ast.PforwardParentInhVertex.factory;
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), java.lang.Integer.valueOf(141), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(141), java.lang.Integer.valueOf(41), java.lang.Integer.valueOf(4978), java.lang.Integer.valueOf(5017));
      }
      
    };
    
    // Unlike the two slots above, eqVertex returns an existing singleton node rather than a
    // factory.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context){
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.flow.ast.PforwardParentEqVertex.singleton;
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), java.lang.Integer.valueOf(142), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(142), java.lang.Integer.valueOf(41), java.lang.Integer.valueOf(5020), java.lang.Integer.valueOf(5059));
      }
      
    };
    
    // Produces no vertex: it passes a fixed message and a new OriginContext for the current node
    // to Perror, then uncheckedCast makes that result stand as the attribute value.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context){
        final common.OriginContext originCtx = context.originCtx;
        return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), (common.StringCatter) new common.StringCatter("Shouldn't ask for an outerEqVertex on forwardParentVertexType")));
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), java.lang.Integer.valueOf(143), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(143), java.lang.Integer.valueOf(93), java.lang.Integer.valueOf(5062), java.lang.Integer.valueOf(5153));
      }
      
    };
    
    // An empty list here means this vertex type contributes no outer equation dependencies.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_outerEqDeps__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context){
        final common.OriginContext originCtx = context.originCtx;
        return(common.ConsCell) common.ConsCell.nil;
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), java.lang.Integer.valueOf(144), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(144), java.lang.Integer.valueOf(23), java.lang.Integer.valueOf(5156), java.lang.Integer.valueOf(5177));
      }
      
    };
    
    // A one-element list whose only entry is the lhs eq vertex singleton, so forward dependencies
    // lead straight to the lhs equation.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_fwdDeps__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context){
        final common.OriginContext originCtx = context.originCtx;
        return(common.ConsCell) new common.ConsCell(silver.compiler.definition.flow.ast.PlhsEqVertex.singleton, (common.ConsCell) common.ConsCell.nil);
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), java.lang.Integer.valueOf(146), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(146), java.lang.Integer.valueOf(32), java.lang.Integer.valueOf(5249), java.lang.Integer.valueOf(5279));
      }
      
    };
    
  }
  
  /**
   * Shared runtime descriptor that getProdleton returns for every instance.
   */
  public static final RTTIManager.Prodleton<PforwardParentVertexType> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PforwardParentVertexType> {
	  /**
	   * Checks the result type, the child count and the annotation names, throwing SilverError on
	   * the first mismatch. For example, one child AST gives "expected 0 child(ren), but got 1.".
	   * The rules argument is not read, and a fresh instance is returned rather than the
	   * singleton.
	   */
	  public final PforwardParentVertexType reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	    assert annotationNames.length == annotationASTs.length;
	    
	    final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
	    
	    // Unification lets a resultType that can unify with VertexType pass, not only an exact
	    // match.
	    if (!TypeRep.unify(resultType, givenType))
	      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:forwardParentVertexType AST.");
	    
	    if (childASTs.length != 0)
	      throw new SilverError("Production silver:compiler:definition:flow:ast:forwardParentVertexType expected 0 child(ren), but got " + childASTs.length + ".");
	    final String[] expectedAnnotationNames = new String[0];
	    // Arrays.equals against an empty array means any supplied annotation name, even with
	    // matching lengths, is rejected.
	    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
	      throw new SilverError("Production silver:compiler:definition:flow:ast:forwardParentVertexType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	    
	    return new PforwardParentVertexType();
	  }
	  
	  /**
	   * Reads neither children nor annos and returns a new instance, so callers must not rely on
	   * argument validation here.
	   */
	  public final PforwardParentVertexType constructDirect(final Object[] children, final Object[] annos) {
	    int counter = 0;
	    counter = 0;
	    return new PforwardParentVertexType();
	  }
	  
	  public final String getName() {
	    return "silver:compiler:definition:flow:ast:forwardParentVertexType";
	  }
	  
	  public final RTTIManager.Nonterminalton<NVertexType> getNonterminalton() {
	    return NVertexType.nonterminalton;
	  }
	  
	  public final String getTypeUnparse() {
	    // Unparse form of a production with no parameters that yields VertexType.
	    return "(silver:compiler:definition:flow:ast:VertexType ::= )";
	  }
	  
	  public final int getChildCount() {
	    return 0;
	  }
	  
	  public final int getAnnoCount() {
	    return 0;
	  }
	  
	  public final String[] getOccursInh() {
	    return occurs_inh;
	  }
	  
	  public final String[] getChildNames() {
	    return childNames;
	  }
	  
	  public final String[] getChildTypes() {
	    return childTypes;
	  }
	  
	  public final Lazy[][] getChildInheritedAttributes() {
	    return childInheritedAttributes;
	  }
  }
  
  public final RTTIManager.Prodleton<PforwardParentVertexType> getProdleton() {
	  return prodleton;
  }
  /**
   * Factory entry point for building this production as a function value.
   */
  public static final NodeFactory<NVertexType> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NVertexType> {
    /**
     * Ignores originCtx, children and annotations and returns the shared singleton, so every
     * factory call yields the same object, while reify and constructDirect yield new ones.
     */
    public final NVertexType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PforwardParentVertexType.singleton;
    }
        
    public final AppTypeRep getType() {
        // Describes a function type with zero parameters applied to produce VertexType, matching
        // getTypeUnparse and getChildCount of 0.
        return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:flow:ast:forwardParentVertexType";
    }
  }
}
