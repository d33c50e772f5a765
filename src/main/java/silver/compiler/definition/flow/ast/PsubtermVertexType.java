/*
 * Models one VertexType production whose three children are a parent vertex type and two strings,
 * a production name and a signature name. From them it derives a printable name and matching syn,
 * inh, eq and outer-eq vertices. Instances keep their children as possibly unevaluated objects,
 * which the typed getters force on first use and cache. Attribute equations live in static Lazy
 * tables shared by every instance. They exist only after initProductionAttributeDefinitions has
 * filled them, and each is evaluated against a DecoratedNode context rather than the instance. The
 * nested Prodleton rebuilds nodes from AST values with type and arity checks, and Factory builds
 * them from a plain child array.
 */
package silver.compiler.definition.flow.ast;

import common.NodeFactory;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class PsubtermVertexType extends NVertexType {
  /**
   * Child positions used by the getChild and getChildLazy switches and as argument positions in
   * the partial applications below, so they must agree with childNames and the constructor
   * parameter order.
   */
  public static final int i_parent = 0;
  public static final int i_prodName = 1;
  public static final int i_sigName = 2;
  public static final String[] childNames = {"parent", "prodName", "sigName"};
  /**
   * Only the first child has a nonterminal type name here; the two string children are given null.
   */
  public static final String[] childTypes = {"silver:compiler:definition:flow:ast:VertexType", null, null};
  /**
   * The local-attribute count comes from Init and sizes the four local tables below, so any key
   * passed to the local getters must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_subtermVertexType;
  public static final String[] occurs_local = new String[PsubtermVertexType.num_local_attrs];
  /**
   * Indexed by Init attribute numbers and filled by initProductionAttributeDefinitions; a slot
   * never assigned stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NVertexType.num_syn_attrs];
  /**
   * One entry per child, all left null here.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final boolean[] localDecorable = new boolean[PsubtermVertexType.num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[PsubtermVertexType.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PsubtermVertexType.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PsubtermVertexType.num_local_attrs][];
  /**
   * The value -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = {-
1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PsubtermVertexType.num_local_attrs];
  /**
   * Holds the value as passed to the constructor, possibly a thunk, until getChild_parent replaces
   * it with the forced NVertexType.
   */
  private Object child_parent;
  private Object child_prodName;
  private Object child_sigName;
  /**
   * Primary constructor; the other three delegate here with a null origin, false uniqueness, or
   * both. Children are stored as given and not evaluated.
   */
  public PsubtermVertexType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object parent, final Object prodName, final Object sigName) {
    super(origin, isUniqueInvocation);
    this.child_parent = parent;
    this.child_prodName = prodName;
    this.child_sigName = sigName;
  }
  public PsubtermVertexType(final NOriginInfo origin, final Object parent, final Object prodName, final Object sigName) {
    this(origin, false, parent, prodName, sigName);
  }
  public PsubtermVertexType(final boolean isUniqueInvocation, final Object parent, final Object prodName, final Object sigName) {
    this(null, isUniqueInvocation, parent, prodName, sigName);
  }
  public PsubtermVertexType(final Object parent, final Object prodName, final Object sigName) {
    this(null, parent, prodName, sigName);
  }
  public final NVertexType getChild_parent() {
    // demand forces a thunk, and writing the result back means later calls and getChildLazy see
    // the evaluated value instead of evaluating again. A child that is not an NVertexType fails at
    // this cast.
    final NVertexType result = (NVertexType) common.Util.demand(this.child_parent);
    this.child_parent = result;
    return result;
  }
  public final common.StringCatter getChild_prodName() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_prodName);
    this.child_prodName = result;
    return result;
  }
  public final common.StringCatter getChild_sigName() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_sigName);
    this.child_sigName = result;
    return result;
  }
  /**
   * Null annotations return this node unchanged; otherwise only an empty array is accepted. The
   * copy uses the three-argument constructor, so it has no origin and is not unique.
   */
  public final PsubtermVertexType updateAnnos(final Object[] annos) {
    assert(!isUnique);
    if (annos == null)
      return this;
    assert(annos.length == 0);
    return new PsubtermVertexType(this.child_parent, this.child_prodName, this.child_sigName);
  }
  public String getNameOfChild(final int index) {
    switch (index) {
    case 0: return "parent";
    case 1: return "prodName";
    case 2: return "sigName";
    default: return null;
    }

  }
  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
    case 0: return false;
    case 1: return false;
    case 2: return false;
    default: return false;
    }

  }
  /**
   * Forces and caches the child through its typed getter; an index outside 0..2 gives null rather
   * than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_parent();
    case 1: return this.getChild_prodName();
    case 2: return this.getChild_sigName();
    default: return null;
    }

  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_parent;
    case 1: return this.child_prodName;
    case 2: return this.child_sigName;
    default: return null;
    }

  }
  /**
   * No child has a decoration site, so every index gives null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }

  }
  /**
   * Fixed at 3, matching the three entries of childNames and childTypes.
   */
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * Looks up the shared static table directly: an index beyond the array throws, and a slot not
   * yet set gives null.
   */
  public common.Lazy getSynthesized(final int index) {
    return PsubtermVertexType.synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PsubtermVertexType.localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PsubtermVertexType.childInheritedAttributes[key];
  }
  @Override
  public boolean isLocalDecorable(final int key) {
    return PsubtermVertexType.localDecorable[key];
  }
  public common.Lazy getLocal(final int key) {
    return PsubtermVertexType.localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return PsubtermVertexType.localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PsubtermVertexType.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PsubtermVertexType.occurs_local[index];
  }
  @Override
  public String getName() {
    // The production's own name, whereas getType below reports the nonterminal it builds.
    return "silver:compiler:definition:flow:ast:subtermVertexType";
  }
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
  }
  /**
   * Must run once before any synthesized attribute of this production is demanded. Each Lazy reads
   * children from the decorated context by index, using childAsIs for values it needs and
   * childAsIsLazy to pass them on unforced.
   */
  static void initProductionAttributeDefinitions() {
    // vertexName is the parent's vertexName followed by "[", prodName, ":", sigName and "]". For
    // example, parent name "lhs", prodName "p" and sigName "s" give "lhs[p:s]". If the parent is
    // itself this production with "q" and "t", the result is "lhs[p:s][q:t]".
    PsubtermVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* Location: ../grammars/silver/compiler/definition/flow/ast/VertexType.sv:(185):(2)-(185):(67) */
        return new common.StringCatter(((common.StringCatter) ((NVertexType) context.childAsIs(0)).synthesized(Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType))
        , new common.StringCatter(new common.StringCatter("[")
        , new common.StringCatter(((common.StringCatter) context.childAsIs(1))
        , new common.StringCatter(new common.StringCatter(":")
        , new common.StringCatter(((common.StringCatter) context.childAsIs(2))
        , new common.StringCatter("]"))))));
      }
      // The location of the defining equation: the file, the start line and column, the end line
      // and column, then two offsets.
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv")
        , Integer.valueOf(185)
        , Integer.valueOf(2)
        , Integer.valueOf(185)
        , Integer.valueOf(67)
        , Integer.valueOf(6759)
        , Integer.valueOf(6824));
      }
    };
    ;
    // Evaluates vertexName again on the undecorated node, so the pretty form always equals the
    // name.
    PsubtermVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexPP__ON__silver_compiler_definition_flow_ast_VertexType] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* Location: ../grammars/silver/compiler/definition/flow/ast/VertexType.sv:(186):(2)-(186):(32) */
        return ((NVertexType) context.undecorate()).synthesized(Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv")
        , Integer.valueOf(186)
        , Integer.valueOf(2)
        , Integer.valueOf(186)
        , Integer.valueOf(32)
        , Integer.valueOf(6827)
        , Integer.valueOf(6857));
      }
    };
    ;
    // Constant false for this production.
    PsubtermVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_isInhDefVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* Location: ../grammars/silver/compiler/definition/flow/ast/VertexType.sv:(187):(2)-(187):(29) */
        return Boolean.valueOf(false);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv")
        , Integer.valueOf(187)
        , Integer.valueOf(2)
        , Integer.valueOf(187)
        , Integer.valueOf(29)
        , Integer.valueOf(6936)
        , Integer.valueOf(6963));
      }
    };
    ;
    // Partially applies the subterm syn-vertex production, supplying the three children unforced
    // at positions i_parent, i_prodName and i_sigName. Any further parameters of that production
    // are left open for the caller.
    PsubtermVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* Location: ../grammars/silver/compiler/definition/flow/ast/VertexType.sv:(188):(2)-(188):(65) */
        return PsubtermSynVertex.factory.invokePartial(new int[]{i_parent, i_prodName, i_sigName}
        , new Object[]{context.childAsIsLazy(0)
        , context.childAsIsLazy(1)
        , context.childAsIsLazy(2)});
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv")
        , Integer.valueOf(188)
        , Integer.valueOf(2)
        , Integer.valueOf(188)
        , Integer.valueOf(65)
        , Integer.valueOf(6966)
        , Integer.valueOf(7029));
      }
    };
    ;
    // Same pattern as synVertex, but partially applies the subterm inh-vertex production.
    PsubtermVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* Location: ../grammars/silver/compiler/definition/flow/ast/VertexType.sv:(189):(2)-(189):(65) */
        return PsubtermInhVertex.factory.invokePartial(new int[]{i_parent, i_prodName, i_sigName}
        , new Object[]{context.childAsIsLazy(0)
        , context.childAsIsLazy(1)
        , context.childAsIsLazy(2)});
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv")
        , Integer.valueOf(189)
        , Integer.valueOf(2)
        , Integer.valueOf(189)
        , Integer.valueOf(65)
        , Integer.valueOf(7032)
        , Integer.valueOf(7095));
      }
    };
    ;
    // Constructed directly rather than partially applied, passing the three children unforced;
    // false marks the new node as not a unique invocation.
    PsubtermVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* Location: ../grammars/silver/compiler/definition/flow/ast/VertexType.sv:(190):(2)-(190):(60) */
        return new PsubtermEqVertex(false
        , context.childAsIsLazy(0)
        , context.childAsIsLazy(1)
        , context.childAsIsLazy(2));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv")
        , Integer.valueOf(190)
        , Integer.valueOf(2)
        , Integer.valueOf(190)
        , Integer.valueOf(60)
        , Integer.valueOf(7098)
        , Integer.valueOf(7156));
      }
    };
    ;
    // Same construction as eqVertex, producing the outer-eq vertex from the same three children.
    PsubtermVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* Location: ../grammars/silver/compiler/definition/flow/ast/VertexType.sv:(191):(2)-(191):(70) */
        return new PsubtermOuterEqVertex(false
        , context.childAsIsLazy(0)
        , context.childAsIsLazy(1)
        , context.childAsIsLazy(2));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv")
        , Integer.valueOf(191)
        , Integer.valueOf(2)
        , Integer.valueOf(191)
        , Integer.valueOf(70)
        , Integer.valueOf(7159)
        , Integer.valueOf(7227));
      }
    };
    ;
  }
  /**
   * Single shared runtime descriptor for this production, returned by getProdleton on every
   * instance.
   */
  public static final common.RTTIManager.Prodleton<PsubtermVertexType> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PsubtermVertexType> {
    /**
     * Checks in order that the requested result type unifies with VertexType, that there are
     * exactly three child ASTs, and that there are no annotations, throwing SilverError at the
     * first mismatch. Each child is then reified against its expected type. The length assertion
     * only runs when assertions are enabled.
     */
    public PsubtermVertexType reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
      if(!common.TypeRep.unify(resultType, givenType))
         throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + this.getName() + " AST.");
      if(childASTs.length != 3)
         throw new common.exceptions.SilverError("Production " + this.getName() + " expected " + 3 + " child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
         throw new common.exceptions.SilverError("Production " + this.getName() + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object child_parent_tmp = null;
      // A failure in a child is rewrapped with the production name, the child's name, the child
      // count and the child's index, so the trace shows which child could not be rebuilt.
      try {
        child_parent_tmp = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException(this.getName(), PsubtermVertexType.childNames[0], 3, 0, e);
      }
      Object child_prodName_tmp = null;
      try {
        child_prodName_tmp = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException(this.getName(), PsubtermVertexType.childNames[1], 3, 1, e);
      }
      Object child_sigName_tmp = null;
      try {
        child_sigName_tmp = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException(this.getName(), PsubtermVertexType.childNames[2], 3, 2, e);
      }
      // Uses the origin-less constructor, so a reified node has a null origin and is not unique.
      return new PsubtermVertexType(child_parent_tmp, child_prodName_tmp, child_sigName_tmp);
    }
    /**
     * Reads the children by position as parent, prodName, sigName, and ignores annos. An array
     * shorter than three throws ArrayIndexOutOfBoundsException.
     */
    public PsubtermVertexType constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object child_parent_tmp = children[counter];
      counter = counter + 1;
      final Object child_prodName_tmp = children[counter];
      counter = counter + 1;
      final Object child_sigName_tmp = children[counter];
      counter = counter + 1;
      counter = 0;
      return new PsubtermVertexType(child_parent_tmp, child_prodName_tmp, child_sigName_tmp);
    }
    public String getName() {
      return "silver:compiler:definition:flow:ast:subtermVertexType";
    }
    /**
     * Links back to the shared descriptor of the VertexType nonterminal.
     */
    public common.RTTIManager.Nonterminalton<NVertexType> getNonterminalton() {
      return NVertexType.nonterminalton;
    }
    public String getTypeUnparse() {
      return "(silver:compiler:definition:flow:ast:VertexType ::= silver:compiler:definition:flow:ast:VertexType String String)";
    }
    @Override
    public int getChildCount() {
      return 3;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public String[] getChildNames() {
      return PsubtermVertexType.childNames;
    }
    @Override
    public String[] getChildTypes() {
      return PsubtermVertexType.childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PsubtermVertexType.childInheritedAttributes;
    }
  }
  public final common.RTTIManager.Prodleton<PsubtermVertexType> getProdleton() {
    return PsubtermVertexType.prodleton;
  }
  public static final NodeFactory<NVertexType> factory = new Factory();
  public static final class Factory extends NodeFactory<NVertexType> {
    /**
     * originCtx and annotations are not used; the first three children are passed as given, and
     * the node is marked non-unique.
     */
    public final NVertexType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PsubtermVertexType(false, children[0], children[1], children[2]);
    }
    /**
     * Curried form: a three-parameter function type applied in turn to VertexType, String and
     * String, then to the VertexType result, matching getTypeUnparse.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3
      , new String[0]), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"));
    }
    public final String toString() {
      return "silver:compiler:definition:flow:ast:subtermVertexType";
    }
  }

}
