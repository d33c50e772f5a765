/*
 * Defines a flow-definition node whose three children are a production name string, a
 * declaration-site vertex type and a list of dependency vertices, and it defines the equations for
 * two of its synthesized attributes. initProductionAttributeDefinitions fills static tables that
 * every instance shares. Those slots stay null until it runs, so it must run before a decorated
 * node asks getSynthesized for them. prodGraphContribs contributes a pair of the production name
 * and this node, and flowEdges passes a vertex list built from decSite, together with deps, to the
 * global cartProd function. Children are held as possibly-lazy objects and forced on first access,
 * and the Prodleton and Factory build instances from reified ASTs or from positional child arrays.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PdecSiteDepEq extends NFlowDef {
  /**
   * These child indexes must match the order of childNames, childTypes, the constructor parameters
   * and the switch cases in getChild and getChildLazy.
   */
  public static final int i_prod = 0;
  public static final int i_decSite = 1;
  public static final int i_deps = 2;
  public static final String[] childNames = {"prod","decSite","deps",};
  /**
   * Only decSite has a nonterminal type name here, and the other two entries are null.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:flow:ast:VertexType",null,};

  /**
   * The count of local attributes comes from the shared Init table and sizes every per-local array
   * below, so all of those arrays have the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_decSiteDepEq;
  public static final String[] occurs_local = new String[PdecSiteDepEq.num_local_attrs];
  /**
   * This array is static and shared by every instance, and it is indexed by the FlowDef
   * synthesized-attribute numbers from Init. A slot with no equation stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NFlowDef.num_syn_attrs];
  /**
   * There is one row per child, three in all, and the rows themselves are left null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final boolean[] localDecorable = new boolean[PdecSiteDepEq.num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[PdecSiteDepEq.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PdecSiteDepEq.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PdecSiteDepEq.num_local_attrs][];
  /**
   * There is one -1 per child, which keeps the array length equal to the child count of 3.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PdecSiteDepEq.num_local_attrs];

  /**
   * Installs the attribute equations into the static tables. It fills only the two slots for
   * prodGraphContribs and flowEdges.
   */
  static void initProductionAttributeDefinitions(){
    // The collection object is created only when the slot is still empty, so a second call reuses
    // the existing object and only replaces its base. The base then becomes a one-element list
    // holding a pair of the lazy prod child and this node undecorated.
    if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
    
    new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    
    return
                          new common.ConsCell(new silver.core.Ppair(false, context.childAsIsLazy(PdecSiteDepEq.i_prod) // prod
                      , (silver.compiler.definition.flow.ast.NFlowDef) context.undecorate()),common.ConsCell.nil);
  }public final silver.core.NLocation getSourceLocation() throws common.exceptions.SilverException {
      // Reports the source position of the prodGraphContribs equation, which lets errors from this
      // thunk point at the defining grammar file.
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf (537), Integer.valueOf (2), Integer.valueOf (537), Integer.valueOf (41), Integer.valueOf (22010), Integer.valueOf (22049));
    }});

    // Unlike prodGraphContribs, this slot is overwritten unconditionally, so each initialisation
    // installs a fresh Lazy.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = 
    
    new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;

    // Calls the global cartProd node factory with two arguments and no annotations. The first is a
    // cons list that starts with decSite's outerEqVertex, and the second is the still-lazy deps
    // child. Both heads and tails are thunks, so nothing is evaluated until cartProd forces it.
    return
                          ((common.NodeFactory<common.ConsCell>)(common.Util.<common.NodeFactory<common.ConsCell>>uncheckedCast(silver.core.Init.global_cartProd.eval()))).invoke(new common.OriginContext(context.getNode(), null),
                      new java.lang.Object[] {

                          // vertex
                  
                  new common.ConsCell(
                  new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return // (.outerEqVertex(decSite)) 
                              ((silver.compiler.definition.flow.ast.NVertexType)context.childAsIs(PdecSiteDepEq.i_decSite) // decSite
                          ).synthesized(Init.silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType);}}),
                  
                  new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                              // Delays fetching decSite until the pattern match below forces it,
                              // when the tail of the vertex list is first demanded.
                              final common.Thunk<silver.compiler.definition.flow.ast.NVertexType> matchExpr = new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() { public final silver.compiler.definition.flow.ast.NVertexType eval() { return 
                                          (silver.compiler.definition.flow.ast.NVertexType)context.childAsIs(PdecSiteDepEq.i_decSite); // decSite
                                      }});
                              return 
                              (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                                          // a failed match builds the error thunk without forcing it and yields nil
                                          final common.Thunk<common.ConsCell> matchFail = new common.Thunk<>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return 
                                                      (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                                                                  new common.Thunk<>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return 
                                                                              (common.ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:ast:Flow.sv:542:4\n")));
                                                                          }});
                                                                  return common.ConsCell.nil;
                                                              }}).eval();
                                                  }});
                                          // Matches on the runtime production of decSite. For a
                                          // subterm vertex the tail becomes a one-element list
                                          // holding decSite's eqVertex, so the vertex list is
                                          // outerEqVertex followed by eqVertex. For any other
                                          // production the tail is nil, so the list holds only
                                          // outerEqVertex.
                                          return new common.PatternLazy<silver.compiler.definition.flow.ast.NVertexType, common.ConsCell>() { public final common.ConsCell eval(final common.DecoratedNode context, final silver.compiler.definition.flow.ast.NVertexType scrutineeIter) {
                                                      final silver.compiler.definition.flow.ast.NVertexType scrutineeNode = scrutineeIter;
                                                      // Only PsubtermVertexType selects the extra eqVertex
                                                      // entry, and every other VertexType falls through to
                                                      // the nil tail.
                                                      if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PsubtermVertexType) {
                                                          new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() { public final silver.compiler.definition.flow.ast.NVertexType eval() { return 
                                                                      ((silver.compiler.definition.flow.ast.PsubtermVertexType)scrutineeNode).getChild_parent();
                                                                  }});
                                                          new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { return 
                                                                      ((silver.compiler.definition.flow.ast.PsubtermVertexType)scrutineeNode).getChild_prodName();
                                                                  }});
                                                          new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { return 
                                                                      ((silver.compiler.definition.flow.ast.PsubtermVertexType)scrutineeNode).getChild_sigName();
                                                                  }});
                                                          return 
                                                          (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                                                                      // Each nested failure thunk just delegates outward,
                                                                      // so a failure at any level ends in matchFail and
                                                                      // yields nil.
                                                                      final common.Thunk<common.ConsCell> subtermMatchFail = new common.Thunk<>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return 
                                                                                  (common.ConsCell)matchFail.eval();
                                                                              }});
                                                                      return 
                                                                      (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                                                                                  final common.Thunk<common.ConsCell> innerMatchFail = new common.Thunk<>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return 
                                                                                              (common.ConsCell)subtermMatchFail.eval();
                                                                                          }});
                                                                                  return 
                                                                                  (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                                                                                              new common.Thunk<>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return 
                                                                                                          (common.ConsCell)innerMatchFail.eval();
                                                                                                      }});
                                                                                              
                                                                                              // insert (.eqVertex(decSite), nil)
                                                                                              return new common.ConsCell(
                                                                                              new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return // (.eqVertex(decSite)) 
                                                                                                          ((silver.compiler.definition.flow.ast.NVertexType)context.childAsIs(PdecSiteDepEq.i_decSite) // decSite
                                                                                                      ).synthesized(Init.silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType);}}),common.ConsCell.nil);
                                                                                          }}).eval();
                                                                              }}).eval();
                                                                  }}).eval();
                                                      }
                                                      // Reached for every non-subterm decSite, so the tail
                                                      // of the vertex list is nil rather than an error.
                                                      return (common.ConsCell)matchFail.eval();
                                                  }}.eval(context, (silver.compiler.definition.flow.ast.NVertexType)matchExpr.eval());
                                      }}).eval();}})),
                  
                  // graph
                  
                  context.childAsIsLazy(PdecSiteDepEq.i_deps)}                  // deps
              , null);
  }public final silver.core.NLocation getSourceLocation() throws common.exceptions.SilverException {
      // Reports the source span of the flowEdges equation, so errors raised while evaluating it
      // are attributed to that definition.
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf (538), Integer.valueOf (2), Integer.valueOf (545), Integer.valueOf (15), Integer.valueOf (22052), Integer.valueOf (22376));
    }};
  }

  private Object child_prod;
  private Object child_decSite;
  private Object child_deps;
  /**
   * The children are stored exactly as given, either already-evaluated values or thunks, and they
   * are only forced by the getChild_ accessors.
   */
  public PdecSiteDepEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_decSite, final Object c_deps) {
    super(isUniqueInvocation);
    this.child_prod = c_prod;
    this.child_decSite = c_decSite;
    this.child_deps = c_deps;
  }
  /**
   * Delegates with isUniqueInvocation set to false, the default used by all constructors that omit
   * the flag.
   */
  public PdecSiteDepEq(final NOriginInfo origin, final Object c_prod, final Object c_decSite, final Object c_deps) {
    this(origin, false, c_prod, c_decSite, c_deps);
  }
  /**
   * Delegates with a null origin.
   */
  public PdecSiteDepEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_decSite, final Object c_deps) {
    this(null, isUniqueInvocation, c_prod, c_decSite, c_deps);
  }
  public PdecSiteDepEq(final Object c_prod, final Object c_decSite, final Object c_deps) {
    this(null, c_prod, c_decSite, c_deps);
  }
  /**
   * Forces the stored prod child and writes the result back into the field, so later calls return
   * the cached string without re-evaluating the thunk.
   */
  public final StringCatter getChild_prod() {
    final StringCatter result = (StringCatter) common.Util.demand(child_prod);
    child_prod = result;
    return result;
  }
  /**
   * Forces decSite once and caches it, like getChild_prod, so every consumer sees the same
   * NVertexType object.
   */
  public final NVertexType getChild_decSite() {
    final NVertexType result = (NVertexType) common.Util.demand(child_decSite);
    child_decSite = result;
    return result;
  }
  /**
   * Forces the deps list once and caches it, in the same way as the other child accessors.
   */
  public final ConsCell getChild_deps() {
    final ConsCell result = (ConsCell) common.Util.demand(child_deps);
    child_deps = result;
    return result;
  }
  /**
   * Must not be called on a unique node, as the assertion requires. A null array returns this same
   * node. Any other array must be empty because the production declares no annotations, and then a
   * new non-unique node is returned that shares the current, possibly still unforced, child
   * objects.
   */
  public final PdecSiteDepEq updateAnnos(final Object[] annos) {
    assert !isUnique;
    if (annos == null) {
      return this;
    } else {
      assert annos.length == 0;
      return new PdecSiteDepEq(this.child_prod, this.child_decSite, this.child_deps);
    }
  }
  /**
   * Returns null for any index outside 0 to 2.
   */
  public String getNameOfChild(final int index) {
    switch(index) {
      case 0: return "prod";
      case 1: return "decSite";
      case 2: return "deps";
      default: return null;
    }
  }
  @Override
  public boolean isChildDecorable(int index) {
    switch(index) {
      case 0: return false;
      case 1: return false;
      case 2: return false;
      default: return false;
    }
  }
  @Override
  public Object getChild(int index) {
    switch(index) {
      case 0: return getChild_prod();
      case 1: return getChild_decSite();
      case 2: return getChild_deps();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(int index) {
    switch(index) {
      case 0: return child_prod;
      case 1: return child_decSite;
      case 2: return child_deps;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(int index) {
    switch(index) {

    default: return null;
    }
  }
  /**
   * Always 3, matching the three child index constants.
   */
  public final int getNumberOfChildren() {
    return 3;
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
  public boolean isLocalDecorable(int key) {
    return localDecorable[key];
  }

  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PdecSiteDepEq.num_local_attrs;
  }
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:flow:ast:decSiteDepEq";
  }
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }
  /**
   * A single static Prodleton instance serves as this production's runtime-type descriptor, and
   * getProdleton returns it.
   */
  public static final RTTIManager.Prodleton<PdecSiteDepEq> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PdecSiteDepEq> {
    public Prodleton() { }
    @Override
    public PdecSiteDepEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:definition:flow:ast:decSiteDepEq AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:decSiteDepEq expected 3 child(ren), but got "+ childASTs.length +".");
      }
      String[] expectedAnnotationNames = new String[]{};
      // Arrays.equals against an empty array succeeds only when annotationNames is itself empty,
      // so any annotation rejects the AST.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:decSiteDepEq expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none")+".");
      }
      Object c_prod = null, c_decSite = null, c_deps = null;
      try {
        // Each child is reified in its own try, so a failure is wrapped with that child's name and
        // index along with the total of 3. The first failing child stops the remaining
        // reification.
        c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:decSiteDepEq", "prod", 3, 0, e);
      }
      try {
        c_decSite = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:decSiteDepEq", "decSite", 3, 1, e);
      }
      try {
        c_deps = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:decSiteDepEq", "deps", 3, 2, e);
      }
      // The reified children are already-evaluated values, so the getters need not force thunks
      // for nodes built this way.
      return new PdecSiteDepEq(null, c_prod, c_decSite, c_deps);
    }
    @Override
    public PdecSiteDepEq constructDirect(final Object[] children, final Object[] annos) {
      // Reads children strictly by position, so the array must hold prod, decSite and deps at
      // indexes 0, 1 and 2.
      int counter = 0;
      final Object c_prod = children[counter];
      counter++;
      final Object c_decSite = children[counter];
      counter++;
      final Object c_deps = children[counter];
      counter++;
      counter = 0;
      return new PdecSiteDepEq(null, c_prod, c_decSite, c_deps);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:decSiteDepEq";
    }
    @Override
    public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
      return NFlowDef.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // A readable form of the production signature, listing the three child types in order before
      // the result type FlowDef.
      return "(silver:compiler:definition:flow:ast:FlowDef ::= String silver:compiler:definition:flow:ast:VertexType [silver:compiler:definition:flow:ast:FlowVertex])";
    }
    @Override
    public int getChildCount() {
      // Equals both childASTs.length as required by reify and the length of childNames.
      return 3;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PdecSiteDepEq.occurs_inh;
    }

    @Override
    public String[] getChildNames() {
      return PdecSiteDepEq.childNames;
    }

    @Override
    public String[] getChildTypes() {
      return PdecSiteDepEq.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PdecSiteDepEq.childInheritedAttributes;
    }
  }
  public final RTTIManager.Prodleton<PdecSiteDepEq> getProdleton() { return prodleton; }
  /**
   * A shared static factory lets the production be invoked as a function value.
   */
  public static final common.NodeFactory<NFlowDef> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NFlowDef> {
    public Factory() {}
    @Override
    public final NFlowDef invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
      // Builds a non-unique node from positional children 0 to 2, which may be thunks, and they
      // are stored unforced.
      return new PdecSiteDepEq(false, children[0], children[1], children[2]);
    }
  
    @Override
    public final AppTypeRep getType() {
      // Forms the curried function type by applying a three-argument function constructor in turn
      // to String, VertexType and a list of FlowVertex, then to the result type FlowDef, which
      // matches getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
    }
  
    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:ast:decSiteDepEq";
    }
  }
}
