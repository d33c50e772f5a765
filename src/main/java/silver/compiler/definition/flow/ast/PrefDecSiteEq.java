/*
 * Builds a flow-definition node with five children: the strings prod and nt, the two VertexType
 * values ref and decSite, and the Boolean alwaysDec. Children are held as possibly lazy values and
 * forced on first access, and each evaluated result is cached back into its field. The static
 * tables are shared by every instance and are filled by initProductionAttributeDefinitions, which
 * defines four synthesized equations. prodGraphContribs contributes one pair holding prod and the
 * node itself, and flowEdges contributes nothing. refPossibleDecSiteContribs pairs a
 * "prod:vertexName" key with decSite, and refDecSiteContribs repeats that list only when alwaysDec
 * is true. Prodleton rebuilds nodes from reflected ASTs after checking the type and the number of
 * children, and Factory builds nodes from a child array.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.Ppair;

/**
 * Node class for silver:compiler:definition:flow:ast:refDecSiteEq
 */
public final class PrefDecSiteEq extends NFlowDef {

  /**
   * Child indices used by the attribute equations through context.childAsIs and childAsIsLazy;
   * they must match the constructor parameter order and the positions in childNames.
   */
  public static final int i_prod = 0;
  public static final int i_nt = 1;
  public static final int i_ref = 2;
  public static final int i_decSite = 3;
  public static final int i_alwaysDec = 4;
  public static final String[] childNames = new String[]{"prod", "nt", "ref", "decSite", "alwaysDec"};
  /**
   * The String and Boolean children have null here, so only ref and decSite carry a nonterminal
   * type name.
   */
  public static final String[] childTypes = new String[]{null, null, "silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:VertexType", null};
  /**
   * Every local-attribute array below is sized by this count, so getLocal, isLocalDecorable and
   * getNameOfLocalAttr accept indices from zero up to this value minus one.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_refDecSiteEq;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by all instances and indexed by attribute ids from Init; getSynthesized returns null
   * for a slot until initProductionAttributeDefinitions has filled it.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NFlowDef.num_syn_attrs];
  /**
   * One row per child, five in all; the rows are left null here, so getChildInheritedAttributes
   * returns null for them unless other code assigns them.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the five children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field starts as whatever the constructor received, possibly a lazy value, and the
   * matching getter replaces it with the forced result.
   */
  private Object child_prod;
  private Object child_nt;
  private Object child_ref;
  private Object child_decSite;
  private Object child_alwaysDec;

  /**
   * Constructor for production silver:compiler:definition:flow:ast:refDecSiteEq
   */
  
public PrefDecSiteEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_nt, final Object c_ref, final Object c_decSite, final Object c_alwaysDec) {
    super(isUniqueInvocation);
    this.child_prod = c_prod;
    this.child_nt = c_nt;
    this.child_ref = c_ref;
    this.child_decSite = c_decSite;
    this.child_alwaysDec = c_alwaysDec;
  }
  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PrefDecSiteEq(final NOriginInfo origin, final Object c_prod, final Object c_nt, final Object c_ref, final Object c_decSite, final Object c_alwaysDec) {
    this(origin, false, c_prod, c_nt, c_ref, c_decSite, c_alwaysDec);
  }
  /**
   * Delegates with a null origin.
   */
  public PrefDecSiteEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_nt, final Object c_ref, final Object c_decSite, final Object c_alwaysDec) {
    this(null, isUniqueInvocation, c_prod, c_nt, c_ref, c_decSite, c_alwaysDec);
  }
  /**
   * Delegates with a null origin and a non-unique invocation.
   */
  public PrefDecSiteEq(final Object c_prod, final Object c_nt, final Object c_ref, final Object c_decSite, final Object c_alwaysDec) {
    this(null, c_prod, c_nt, c_ref, c_decSite, c_alwaysDec);
  }

  /**
   * Forces the child with Util.demand and stores the result back, so later calls and getChildLazy
   * return the evaluated value without evaluating it again; the cast fails if the forced value is
   * not a StringCatter.
   */
  public final StringCatter getChild_prod() {
    StringCatter result = (StringCatter)common.Util.demand(child_prod);
    child_prod = result;
    return result;
  }

  public final StringCatter getChild_nt() {
    StringCatter result = (StringCatter)common.Util.demand(child_nt);
    child_nt = result;
    return result;
  }

  /**
   * Uses the same force-and-cache pattern as getChild_prod, here for the ref vertex.
   */
  public final NVertexType getChild_ref() {
    NVertexType result = (NVertexType)common.Util.demand(child_ref);
    child_ref = result;
    return result;
  }

  public final NVertexType getChild_decSite() {
    NVertexType result = (NVertexType)common.Util.demand(child_decSite);
    child_decSite = result;
    return result;
  }

  /**
   * Forced value is a boxed Boolean; the refDecSiteContribs equation unboxes it, so a null value
   * there would throw.
   */
  public final Boolean getChild_alwaysDec() {
    Boolean result = (Boolean)common.Util.demand(child_alwaysDec);
    child_alwaysDec = result;
    return result;
  }

  @Override
  public final PrefDecSiteEq updateAnnos(final Object[] annos) {
    // Only a non-unique node may be copied; a null array returns this node unchanged, and
    // otherwise the array must be empty because the production has no annotations.
    assert(!isUnique);
    if(annos == null) { return this; }
    assert(annos.length == 0);

    // The copy takes the raw child fields, so children that were never forced stay unevaluated,
    // and the copy is non-unique.
    return new PrefDecSiteEq(this.child_prod, this.child_nt, this.child_ref, this.child_decSite, this.child_alwaysDec);
  }

  @Override
  public String getNameOfChild(int index) {
    // Names follow the i_ constants; an index outside 0 to 4 yields null.
    switch(index) {
      case 0:
        return "prod";
      case 1:
        return "nt";
      case 2:
        return "ref";
      case 3:
        return "decSite";
      case 4:
        return "alwaysDec";
    }
    return null;
  }

  @Override
  public boolean isChildDecorable(int index) {
    // Every index, including any out-of-range one, reports non-decorable.
    switch(index) {
    case 0:
      return false;
    case 1:
      return false;
    case 2:
      return false;
    case 3:
      return false;
    case 4:
      return false;
    default:
      return false;
    }
  }

  @Override
  public Object getChild(int index) {
    // Forces and caches the child through its getter, whereas getChildLazy returns the stored
    // field as is.
    switch(index) {
      case 0:
        return getChild_prod();
      case 1:
        return getChild_nt();
      case 2:
        return getChild_ref();
      case 3:
        return getChild_decSite();
      case 4:
        return getChild_alwaysDec();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(int index) {
    switch(index) {
      case 0:
        return child_prod;
      case 1:
        return child_nt;
      case 2:
        return child_ref;
      case 3:
        return child_decSite;
      case 4:
        return child_alwaysDec;
      default:
        return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must stay equal to the length of childNames and to the bound checked in Prodleton.reify.
    return 5;
  }

  @Override
  public common.Lazy getSynthesized(int index) {
    // No bounds check is made here, so an index outside the table throws
    // ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean isLocalDecorable(int key) {
    return localDecorable[key];
  }

  @Override
  public common.Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(int key) {
    return localDecSites[key];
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
  public String getName() {
    return "silver:compiler:definition:flow:ast:refDecSiteEq";
  }

  @Override
  public final TypeRep getType() {
    // Builds a new FlowDef type representation on each call.
    return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }

  static void initProductionAttributeDefinitions() {
    // The collection object for prodGraphContribs is created only when the shared slot is empty,
    // so an existing collection stays in place and only its base contribution is set.
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) { synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Yields a one-element list holding a pair of false, the unforced prod child, and the
        // undecorated node, so prod is not forced here.
        return new common.ConsCell(new Ppair(
          false,
          context.childAsIsLazy(i_prod),
          ((NFlowDef)context.undecorate())
        ), common.ConsCell.nil);
      }
      // Each getSourceLocation reports the grammar source span of its equation for error messages.
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf(560), Integer.valueOf(2), Integer.valueOf(560), Integer.valueOf(41), Integer.valueOf(22936), Integer.valueOf(22975));
      }
    });
    // Unlike the collection slots, flowEdges is assigned directly and overwrites any earlier
    // value; its equation always returns the empty list, so this node adds no flow edges.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf(561), Integer.valueOf(2), Integer.valueOf(561), Integer.valueOf(21), Integer.valueOf(22978), Integer.valueOf(22997));
      }
    };
    // The collection slot is created on demand, as for prodGraphContribs.
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) { synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CArefPossibleDecSiteContribs(Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // pairs "prod:vertexName" with the decoration site
        return new common.ConsCell(new Ppair(
          false,
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new StringCatter(((StringCatter)(context.childAsIs(i_prod))), new StringCatter(new StringCatter(":"), ((StringCatter)(((NVertexType)(context.childAsIs(i_ref))).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType)))));
            }
          }),
          context.childAsIsLazy(i_decSite)
        ), common.ConsCell.nil);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf(562), Integer.valueOf(2), Integer.valueOf(562), Integer.valueOf(78), Integer.valueOf(23095), Integer.valueOf(23171));
      }
    });
    // The collection slot is created on demand, as for the other collection attributes.
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) { synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CArefDecSiteContribs(Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // With alwaysDec true, the contribution is the refPossibleDecSiteContribs list read from
        // the undecorated node, which is the same single "prod:vertexName" and decSite pair; with
        // false it is the empty list, so the pair appears only among possible sites.
        return (((Boolean)(context.childAsIs(i_alwaysDec))).booleanValue() ? (((NFlowDef)context.undecorate()).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef)) : common.ConsCell.nil);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf(563), Integer.valueOf(2), Integer.valueOf(563), Integer.valueOf(85), Integer.valueOf(23174), Integer.valueOf(23257));
      }
    });
  }

  /**
   * One shared Prodleton instance, also returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PrefDecSiteEq> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PrefDecSiteEq> {

    public Prodleton() {}

    @Override
    public PrefDecSiteEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The name and AST arrays must be parallel.
      assert(annotationNames.length == annotationASTs.length);
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
      // Fails when the requested result type cannot unify with FlowDef.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +" production silver:compiler:definition:flow:ast:refDecSiteEq AST.");
      }
      // Requires exactly five child ASTs, matching getChildCount.
      if(childASTs.length != 5) { throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:refDecSiteEq expected 5 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = new String[]{};
      // The expected list is empty, so any supplied annotation name causes an error.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:refDecSiteEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified in index order against its declared type; a failure is rethrown as
      // ChildReifyTraceException carrying the child name, the child count of 5 and the child
      // index.
      Object c_prod = null;
      try {
        c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:refDecSiteEq", "prod", 5, 0, e);
      }
      Object c_nt = null;
      try {
        c_nt = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:refDecSiteEq", "nt", 5, 1, e);
      }
      Object c_ref = null;
      try {
        c_ref = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:refDecSiteEq", "ref", 5, 2, e);
      }
      Object c_decSite = null;
      try {
        c_decSite = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:refDecSiteEq", "decSite", 5, 3, e);
      }
      Object c_alwaysDec = null;
      try {
        c_alwaysDec = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:refDecSiteEq", "alwaysDec", 5, 4, e);
      }

      // The node is built with no origin and as a non-unique invocation.
      return new PrefDecSiteEq(c_prod, c_nt, c_ref, c_decSite, c_alwaysDec);
    }

    @Override
    public PrefDecSiteEq constructDirect(final Object[] children, final Object[] annos) {
      // Reads children 0 to 4 in order, so the array needs at least five entries; the annos
      // argument is not read.
      int counter = 0;
      final Object c_prod = children[counter];
      counter += 1;
      final Object c_nt = children[counter];
      counter += 1;
      final Object c_ref = children[counter];
      counter += 1;
      final Object c_decSite = children[counter];
      counter += 1;
      final Object c_alwaysDec = children[counter];
      counter += 1;
      counter = 0;
      return new PrefDecSiteEq(c_prod, c_nt, c_ref, c_decSite, c_alwaysDec);
    }

    public String getName() {
      return "silver:compiler:definition:flow:ast:refDecSiteEq";
    }

    public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
      return NFlowDef.nonterminalton;
    }

    public String getTypeUnparse() {
      // Lists the child types in the same order as the constructor: String, String, VertexType,
      // VertexType and Boolean, producing FlowDef.
      return "(silver:compiler:definition:flow:ast:FlowDef ::= String String silver:compiler:definition:flow:ast:VertexType silver:compiler:definition:flow:ast:VertexType Boolean)";
    }

    /**
     * Matches getNumberOfChildren and the arity check in reify.
     */
    public int getChildCount() {
      return 5;
    }

    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh()  {
      return occurs_inh;
    }

    public String[] getChildNames()  {
      return childNames;
    }

    public String[] getChildTypes()  {
      return childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PrefDecSiteEq> getProdleton() { return prodleton; }

  public static final NodeFactory<NFlowDef> factory = new Factory();

  public static final class Factory extends NodeFactory<NFlowDef> {

    public Factory() {}

    public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context and annotations are not used, and the node is always created as
      // non-unique.
      return new PrefDecSiteEq(false, children[0], children[1], children[2], children[3], children[4]);
    }

    public final AppTypeRep getType() {
      // Curried form: a five-argument function type applied in turn to String, String, VertexType,
      // VertexType and Boolean, then to the FlowDef result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
    }

    public final String toString() {
      return "silver:compiler:definition:flow:ast:refDecSiteEq";
    }
  }
}
