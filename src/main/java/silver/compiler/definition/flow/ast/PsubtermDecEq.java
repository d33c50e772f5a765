/*
 * A four-child FlowDef production node whose children are a production name, a list of signature
 * names, a parent VertexType and a term production name. Each child is kept as a lazy value until
 * a getter forces it and writes the result back into the field. Static tables shared by every
 * instance hold the attribute definitions, and initProductionAttributeDefinitions fills them in.
 * Those definitions contribute one pair to prodGraphContribs and build flowEdges by mapping the
 * signature names to vertex pairs. Prodleton rebuilds nodes from reflected ASTs or from raw child
 * arrays, and Factory builds them from positional children.
 */
package silver.compiler.definition.flow.ast;

import common.CollectionAttribute;
import common.ConsCell;
import common.Lazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;

import java.util.Arrays;

import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Ploc;
import silver.core.Ppair;

@SuppressWarnings("unused")

public final class PsubtermDecEq extends NFlowDef {
  /**
   * Child slot indices; they match the order of childNames, the getChild switches, the reify
   * childASTs array and the constructor parameters.
   */
  public static final int i_prod = 0;

  public static final int i_sigNames = 1;

  public static final int i_parent = 2;

  public static final int i_termProd = 3;

  public static final String[] childNames = {"prod","sigNames","parent","termProd"};

  /**
   * Only the parent child is given a nonterminal type name here; the string and list children are
   * null.
   */
  public static final String[] childTypes = {null,null,"silver:compiler:definition:flow:ast:VertexType",null};

  /**
   * The local-attribute count comes from Init and sizes the occurs_local, localDecorable,
   * localAttributes, localDecSites, localInheritedAttributes and localInhContextTypeVars tables.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_subtermDecEq;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Shared by all instances and indexed by the Init attribute slots used in
   * initProductionAttributeDefinitions; slots stay null until that method assigns them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * One row per child; the inner arrays are never allocated in this class, so a row reads as null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];

  public static final boolean[] localDecorable = new boolean[num_local_attrs];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each child gets -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated thunk or, after getChild_prod runs once, the forced StringCatter.
   */
  private Object child_prod;

  private Object child_sigNames;

  private Object child_parent;

  private Object child_termProd;

  public PsubtermDecEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_sigNames, final Object c_parent, final Object c_termProd) {
    // Only the uniqueness flag reaches the superclass; the four children are stored as given,
    // possibly unevaluated.
    super(isUniqueInvocation);
    this.child_prod = c_prod;
    this.child_sigNames = c_sigNames;
    this.child_parent = c_parent;
    this.child_termProd = c_termProd;
  }

  public PsubtermDecEq(final NOriginInfo origin, final Object c_prod, final Object c_sigNames, final Object c_parent, final Object c_termProd) {
    // Defaults isUniqueInvocation to false.
    this(origin, false, c_prod, c_sigNames, c_parent, c_termProd);
  }

  public PsubtermDecEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_sigNames, final Object c_parent, final Object c_termProd) {
    // Passes a null origin.
    this(null, isUniqueInvocation, c_prod, c_sigNames, c_parent, c_termProd);
  }

  public PsubtermDecEq(final Object c_prod, final Object c_sigNames, final Object c_parent, final Object c_termProd) {
    this(null, c_prod, c_sigNames, c_parent, c_termProd);
  }

  public final StringCatter getChild_prod() {
    // demand forces a lazy value, and storing the result back means later calls skip evaluation. A
    // value of another type fails here with a ClassCastException.
    StringCatter result = (StringCatter) common.Util.demand(this.child_prod);
    this.child_prod = result;
    return result;
  }

  public final ConsCell getChild_sigNames() {
    ConsCell result = (ConsCell) common.Util.demand(this.child_sigNames);
    this.child_sigNames = result;
    return result;
  }

  public final NVertexType getChild_parent() {
    NVertexType result = (NVertexType) common.Util.demand(this.child_parent);
    this.child_parent = result;
    return result;
  }

  public final StringCatter getChild_termProd() {
    StringCatter result = (StringCatter) common.Util.demand(this.child_termProd);
    this.child_termProd = result;
    return result;
  }

  @Override
  public final PsubtermDecEq updateAnnos(final Object[] annos) {
    // Asserts the node is not unique; with null annos the same node comes back unchanged.
    assert !isUnique;
    if (annos == null) { return this; }
    // The production declares no annotations, so only an empty array is expected, and the copy
    // reuses the current child fields, forced or not.
    assert annos.length == 0;
    return new PsubtermDecEq(this.child_prod, this.child_sigNames, this.child_parent, this.child_termProd);
  }

  @Override
  public String getNameOfChild(final int i) {
    // Indices outside 0 to 3 fall through and return null.
    switch(i) {
      case 0: return "prod";
      case 1: return "sigNames";
      case 2: return "parent";
      case 3: return "termProd";
      
    }
    return null;
  }

  @Override
  public boolean isChildDecorable(final int i) {
    // None of the four children is decorable, and out-of-range indices also give false.
    switch(i) {
      case 0: return false;
      case 1: return false;
      case 2: return false;
      case 3: return false;
      
    }
    return false;
  }

  @Override
  public Object getChild(final int i) {
    switch(i) {
      // Forces the child through its getter, which also caches it; getChildLazy returns the field
      // without forcing.
      case 0: return this.getChild_prod();
      case 1: return this.getChild_sigNames();
      case 2: return this.getChild_parent();
      case 3: return this.getChild_termProd();
      
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return this.child_prod;
      case 1: return this.child_sigNames;
      case 2: return this.child_parent;
      case 3: return this.child_termProd;
      
    }
    return null;
  }

  @Override
  public Lazy getChildDecSite(final int i) {
    // The switch is empty, so every index yields null; no child has a decoration site.
    switch(i) {
      
    }
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public Lazy getSynthesized(final int i) {
    
    // There is no bounds check, so an index outside the table throws
    // ArrayIndexOutOfBoundsException, and an unassigned slot returns null.
    return synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    
    return childInheritedAttributes[i];
  }

  @Override
  public boolean isLocalDecorable(final int i) {
    
    return localDecorable[i];
  }

  @Override
  public Lazy getLocal(final int i) {
    
    return localAttributes[i];
  }

  @Override
  public Lazy getLocalDecSite(final int i) {
    
    return localDecSites[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:flow:ast:subtermDecEq";
  }

  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }

  static void initProductionAttributeDefinitions() {
    // The collection attribute is created only when its slot is empty, so a CAprodGraphContribs
    // already placed there is kept. setBase then installs this production's base value.
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) { synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef); }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
    new Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The base is a one-element list pairing the still-lazy prod child (index 0) with the node
        // in undecorated form.
        return new ConsCell(new Ppair(false, context.childAsIsLazy(0), (NFlowDef) (context.undecorate())), ConsCell.nil);
      }
      @Override
      public final NLocation getSourceLocation() {
        // Points at the Silver source span of the prodGraphContribs equation.
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), 498, 2, 498, 41, 20446, 20485);
      }
    });
    // Plain assignment, so any earlier flowEdges definition in this slot is replaced.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = 
    new Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Maps the lambda over the sigNames child (index 1) with the List functor's map, giving
        // one pair per name. For sigNames ["a","b"] the result has two pairs that differ only in
        // their first vertex.
        return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
          new common.NodeFactory<NPair>() {
            @Override
            public final NPair invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotationArgs) {
              // The first vertex is a subtermOuterEqVertex built from the parent child (index 2),
              // termProd (index 3) and the current name.
              return new Ppair(false, new PsubtermOuterEqVertex(false, context.childAsIsLazy(2), context.childAsIsLazy(3), new Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // lambdaArgs[0] is the signature name being mapped, demanded only when the vertex
                // needs it.
                return common.Util.demandIndex(lambdaArgs, 0);
              }
            })), new Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The second vertex is the parent's outerEqVertex attribute, evaluated lazily and
                // the same for every name.
                return ((NVertexType) context.childAsIs(2)).synthesized(Init.silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType);
              }
            }));
            }
            
            @Override
            public final common.TypeRep getType() {
              // The lambda's type is String to Pair of FlowVertex and FlowVertex.
              return new common.AppTypeRep( 
                    		new common.AppTypeRep( 
                    		  new common.FunctionTypeRep(1, new String[0]), 
                    		  new common.BaseTypeRep("String")), new common.AppTypeRep( 
                    	                                                               new common.AppTypeRep( 
                    	                                                                 new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")));
            }
            @Override
            public final String toString() {
              // Used only as the printed form of the lambda.
              return "lambda at silver:compiler:definition:flow:ast:Flow.sv:500:8";
            }
          }, context.childAsIsLazy(1)}, null);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), 499, 2, 500, 92, 20488, 20596);
      }
    };

  }

  public static final RTTIManager.Prodleton<PsubtermDecEq> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PsubtermDecEq> {
    @Override
    public PsubtermDecEq reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and ASTs are parallel arrays and must have equal lengths.
      assert annotationNames.length == annotationASTs.length;
      
      common.TypeRep resultTypeEnv = new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
      // Unifies the requested type with FlowDef and rejects the AST when they differ.
      if(!common.TypeRep.unify(resultType, resultTypeEnv)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + resultTypeEnv.toString() + " production silver:compiler:definition:flow:ast:subtermDecEq AST.");
      }
      
      // Exactly four child ASTs are required.
      if(childASTs.length != 4) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:subtermDecEq expected 4 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotations = new String[]{};
      // The expected list is empty, so any annotation name fails the comparison.
      if(!Arrays.equals(annotationNames, expectedAnnotations)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:subtermDecEq expected " +  common.Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_prod = null; 
      try {
        // Each child is reified against its declared Silver type. A failure is rethrown as a
        // ChildReifyTraceException carrying the child name, the count 4 and the child's index.
        c_prod	 = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]); // prod
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermDecEq", "prod", 4, 0, e);
      }
      Object c_sigNames = null; 
      try {
        c_sigNames	 = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[1]); // sigNames
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermDecEq", "sigNames", 4, 1, e);
      }
      Object c_parent = null; 
      try {
        c_parent	 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[2]); // parent
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermDecEq", "parent", 4, 2, e);
      }
      Object c_termProd = null; 
      try {
        c_termProd	 = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[3]); // termProd
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermDecEq", "termProd", 4, 3, e);
      }
      
      // Builds the node with a null origin and isUniqueInvocation set to false.
      return new PsubtermDecEq(c_prod, c_sigNames, c_parent, c_termProd);
    }

    @Override
    public PsubtermDecEq constructDirect(final Object[] childValues, final Object[] annotationValues) {
      
      {
        // Reads the four children positionally and ignores annotationValues. An array shorter than
        // four throws ArrayIndexOutOfBoundsException.
        int i = 0;
        Object c_prod = childValues[i];
        i++;
        Object c_sigNames = childValues[i];
        i++;
        Object c_parent = childValues[i];
        i++;
        Object c_termProd = childValues[i];
        i++;
        i = 0;
        return new PsubtermDecEq(c_prod, c_sigNames, c_parent, c_termProd);
      }
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:subtermDecEq";
    }

    @Override
    public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
      return NFlowDef.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The production signature as Silver prints it: FlowDef built from String, [String],
      // VertexType and String.
      return "(silver:compiler:definition:flow:ast:FlowDef ::= String [String] silver:compiler:definition:flow:ast:VertexType String)";
    }

    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
      // Agrees with the empty expectedAnnotations check in reify.
      return 0;
    }

    public String[] getOccursInh() {
      return PsubtermDecEq.occurs_inh;
    }

    @Override
    public String[] getChildNames() {
      return PsubtermDecEq.childNames;
    }

    @Override
    public String[] getChildTypes() {
      return PsubtermDecEq.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PsubtermDecEq.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PsubtermDecEq> getProdleton() {
    return prodleton;
  };

  public static final common.NodeFactory<NFlowDef> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NFlowDef> {
    @Override
    public final NFlowDef invoke(final common.OriginContext originCtx, final Object[] child, final Object[] anno) {
      // Ignores originCtx and anno and takes the children by position, with isUniqueInvocation set
      // to false.
      return new PsubtermDecEq(false, child[0],child[1],child[2],child[3]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The curried function type with four arguments, String, [String], VertexType and String,
      // producing FlowDef.
      return new common.AppTypeRep( 
      		new common.AppTypeRep( 
      		  new common.AppTypeRep( 
      		    new common.AppTypeRep( 
      		      new common.AppTypeRep( 
      		        new common.FunctionTypeRep(4, new String[0]), 
      		        new common.BaseTypeRep("String")), new common.AppTypeRep( 
      		                                                             new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
    }
    @Override
    public final String toString() {
      // Prints the full production name.
      return "silver:compiler:definition:flow:ast:subtermDecEq";
    }
  }
}
