/*
 * Models an anonymous-scrutinee vertex type in the flow AST. Each node has three children: two
 * strings, x and grammarName, and a Location. Its synthesized attributes build a vertex name by
 * joining grammarName, the unparsed location and x with colons, then use that name to make the
 * syn, inh and equation vertices. The static attribute tables are shared by every instance and are
 * sized from Init counts. initProductionAttributeDefinitions fills the synthesized table and must
 * run before getSynthesized is used. Children are held lazily and forced on first access;
 * Prodleton rebuilds nodes from reflected ASTs or child arrays, and Factory builds them from a
 * generic child array.
 */
package silver.compiler.definition.flow.ast;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class PanonScrutineeVertexType extends NVertexType {
  /**
   * Child indices are 0, 1 and 2; the switch statements, childNames, childTypes and the reify
   * order all follow this order.
   */
  public static final int i_x = 0;
public static final int i_grammarName = 1;
public static final int i_loc = 2;
public static final String[] childNames = {
    "x",
    "grammarName",
    "loc"
  };

  /**
   * Only loc has a nonterminal type name here; the two string children have null entries.
   */
  public static final String[] childTypes = {
    null,
    null,
    "silver:core:Location"
  };

  /**
   * Every local-attribute table below has this length, so a key passed to the local accessors must
   * be below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_anonScrutineeVertexType;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * This table is indexed by the VertexType attribute numbers in Init. Slots that
   * initProductionAttributeDefinitions never assigns stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NVertexType.num_syn_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

  public static final boolean[] localDecorable = new boolean[num_local_attrs];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each of the three children uses -1 here.
   */
  public static final int[] childInhContextTypeVars = new int[]{
      -1,
      -1,
      -1
    };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either an unevaluated value or, after its getter runs, the forced value
   * that replaced it.
   */
  private Object child_x;

  private Object child_grammarName;

  private Object child_loc;

  /**
   * The other constructors delegate here. They default origin to null and isUniqueInvocation to
   * false.
   */
  public  PanonScrutineeVertexType(final NOriginInfo origin,
      final boolean isUniqueInvocation, final Object c_x, final Object c_grammarName,
      final Object c_loc) {
    super(origin, isUniqueInvocation);
    this.child_x = c_x;;
    this.child_grammarName = c_grammarName;;
    this.child_loc = c_loc;;
  }

  public  PanonScrutineeVertexType(final NOriginInfo origin,
      final Object c_x, final Object c_grammarName, final Object c_loc) {
    this(origin, false, c_x, c_grammarName, c_loc);
  }

  public  PanonScrutineeVertexType(final boolean isUniqueInvocation,
      final Object c_x, final Object c_grammarName, final Object c_loc) {
    this(null, isUniqueInvocation, c_x, c_grammarName, c_loc);
  }

  public  PanonScrutineeVertexType(final Object c_x, final Object c_grammarName,
      final Object c_loc) {
    this(null, c_x, c_grammarName, c_loc);
  }

  /**
   * Util.demand forces the stored value, and the result is written back, so later calls skip the
   * forcing step.
   */
  public final StringCatter getChild_x() {
    StringCatter result = (StringCatter) Util.demand(this.child_x);
    this.child_x = result;
    return result;
  }

  public final StringCatter getChild_grammarName() {
    StringCatter result = (StringCatter) Util.demand(this.child_grammarName);
    this.child_grammarName = result;
    return result;
  }

  /**
   * The same force-and-cache pattern, cast to NLocation.
   */
  public final NLocation getChild_loc() {
    NLocation result = (NLocation) Util.demand(this.child_loc);
    this.child_loc = result;
    return result;
  }

  /**
   * A null annos returns this node unchanged. Otherwise the production takes no annotations, so
   * the array must be empty; the copy uses the three-argument constructor and so drops the origin
   * and the uniqueness flag.
   */
  public final PanonScrutineeVertexType updateAnnos(final Object[] annos) {
    assert !this.isUnique;
    if (annos == null) return this;

    assert annos.length == 0;
    // The raw child fields are passed, so children not yet forced stay lazy in the copy.
    return new PanonScrutineeVertexType(this.child_x, this.child_grammarName, this.child_loc);
  }

  public String getNameOfChild(final int index) {
    switch(index) {
    case i_x:
      return "x";
    case i_grammarName:
      return "grammarName";
    case i_loc:
      return "loc";
    default:
      return null;
    }
  }

  /**
   * The answer is false for every index, including an index out of range.
   */
  public boolean isChildDecorable(final int index) {
    switch(index) {
    case i_x:
      return false;
    case i_grammarName:
      return false;
    case i_loc:
      return false;
    default:
      return false;
    }
  }

  /**
   * Each call forces the child and caches it through the typed getter. An unknown index gives
   * null.
   */
  public Object getChild(final int index) {
    switch(index) {
    case i_x:
      return this.getChild_x();
    case i_grammarName:
      return this.getChild_grammarName();
    case i_loc:
      return this.getChild_loc();
    default:
      return null;

    }
  }

  /**
   * Returns the stored field without forcing it, so the caller may get either a thunk or an
   * evaluated value.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_x:
      return this.child_x;
    case i_grammarName:
      return this.child_grammarName;
    case i_loc:
      return this.child_loc;
    default:
      return null;

    }
  }

  /**
   * No child has a decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
      return null;

    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * The index is not checked, so an index outside the table throws; an unfilled slot gives null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:flow:ast:anonScrutineeVertexType";
  }

  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
  }

  /**
   * Fills the shared synthesized table once for the whole class. Each entry pairs an eval that
   * computes the attribute from a DecoratedNode with a getSourceLocation that points into the
   * VertexType grammar file.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Builds grammarName + ":" + unparse(loc) + ":" + x. Example: grammarName "g", loc
        // unparsing to L and x "s" give "g:L:s". Children are read with childAsIs, so they are
        // used without decoration.
        return new StringCatter(((StringCatter) context.childAsIs(i_grammarName)), new StringCatter(new StringCatter(":"), new StringCatter(((StringCatter) ((NLocation) context.childAsIs(i_loc)).synthesized(silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location)), new StringCatter(new StringCatter(":"), ((StringCatter) context.childAsIs(i_x))))));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), 
                        170, 2, 170, 57, 6117, 6172);
      }
    };

    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexPP__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Builds the display form "anonymous scrutinee " + grammarName + ":" + unparse(loc).
        // Unlike vertexName, it leaves out x, so two scrutinees with the same grammar and location
        // print alike.
        return new StringCatter(new StringCatter("anonymous scrutinee "), new StringCatter(((StringCatter) context.childAsIs(i_grammarName)), new StringCatter(new StringCatter(":"), ((StringCatter) ((NLocation) context.childAsIs(i_loc)).synthesized(silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location)))));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), 
                        171, 2, 171, 70, 6175, 6243);
      }
    };

    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_isInhDefVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // This vertex type is never treated as an inherited-definition vertex.
        return Boolean.valueOf(false);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), 
                        172, 2, 172, 29, 6246, 6273);
      }
    };

    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // invokePartial binds only argument position 0 of the anonSynVertex factory, giving a
        // function that still awaits its other arguments. The bound name is a thunk, so vertexName
        // is not computed until that function is applied and the thunk is forced.
        return (PanonSynVertex.factory).invokePartial(new int[]{0}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The thunk reads vertexName from the undecorated node. That node computes the name from
          // the same children as the decorated context.
          return ((NVertexType) context.undecorate()).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType);}
      })});
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), 
                        173, 2, 173, 51, 6276, 6325);
      }
    };

    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Same partial application as synVertex, but through the anonInhVertex factory, so both
        // vertices are keyed on the same vertexName.
        return (PanonInhVertex.factory).invokePartial(new int[]{0}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return ((NVertexType) context.undecorate()).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType);}
      })});
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), 
                        174, 2, 174, 51, 6328, 6377);
      }
    };

    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Builds an anonEqVertex directly, with the uniqueness flag false, and passes the name
        // lazily.
        return new PanonEqVertex(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return ((NVertexType) context.undecorate()).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType);}
      }));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), 
                        175, 2, 175, 46, 6380, 6424);
      }
    };

    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Produces the same kind of vertex from the same name as eqVertex, so for this vertex type
        // the outer and inner equation vertices are equal.
        return new PanonEqVertex(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return ((NVertexType) context.undecorate()).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType);}
      }));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), 
                        176, 2, 176, 51, 6427, 6476);
      }
    };

  }

  public static final RTTIManager.Prodleton<PanonScrutineeVertexType> prodleton = new Prodleton();

  /**
   * Holds the reflection hooks for this production: reify from an AST, direct construction from a
   * child array, and metadata on type, name and arity.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PanonScrutineeVertexType> {
    public Prodleton() {
    }

    public PanonScrutineeVertexType reify(final NAST origAST, final ConsCell rules,
        final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames,
        final NAST[] annotationASTs) {
      // The checks run in this order: result type, child count, annotations. This way a mismatched
      // AST fails before any child is reified.
      assert (annotationNames.length == annotationASTs.length);
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:anonScrutineeVertexType AST.");
      }

      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:anonScrutineeVertexType expected 3 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {
        };
      // The expected name list is empty, so any annotation name, even one, raises an error.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:anonScrutineeVertexType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_x = null;
      Object c_grammarName;
      Object c_loc;
      // Children are reified in index order, each against its declared type. The first failure is
      // wrapped with the production name, the child name, the child count 3 and that child's
      // index, and the children after it are not attempted.
      try {
        c_x = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
        c_grammarName = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:anonScrutineeVertexType", "x", 3, 0, e);
      }
      try {
        c_grammarName = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
        c_loc = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:anonScrutineeVertexType", "grammarName", 3, 1, e);
      }
      try {
        c_loc = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:anonScrutineeVertexType", "loc", 3, 2, e);
      }

      return new PanonScrutineeVertexType(c_x, c_grammarName, c_loc);
    }

    /**
     * Reads children 0, 1 and 2 in order without forcing them. The annos argument is ignored,
     * since the production has no annotations.
     */
    public PanonScrutineeVertexType constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_x = children[counter];
      counter++;
      final Object c_grammarName = children[counter];
      counter++;
      final Object c_loc = children[counter];
      counter++;

      counter=0;
      return new PanonScrutineeVertexType(c_x, c_grammarName, c_loc);
    }

    public String getName() {
      return "silver:compiler:definition:flow:ast:anonScrutineeVertexType";
    }

    public RTTIManager.Nonterminalton<NVertexType> getNonterminalton() {
      return NVertexType.nonterminalton;
    }

    /**
     * Signature text matching the child types that reify checks: String, String and Location to
     * VertexType.
     */
    public String getTypeUnparse() {
      return "(silver:compiler:definition:flow:ast:VertexType ::= String String silver:core:Location)";
    }

    public int getChildCount() {
      return 3;
    }

    public int getAnnoCount() {
      return 0;
    }

  public String[] getOccursInh() {
  return PanonScrutineeVertexType.occurs_inh;
  }

  public String[] getChildNames() {
  return PanonScrutineeVertexType.childNames;
  }

  public String[] getChildTypes() {
  return PanonScrutineeVertexType.childTypes;
  }

    public Lazy[][] getChildInheritedAttributes() {
      return PanonScrutineeVertexType.childInheritedAttributes;
    }

  }

  public RTTIManager.Prodleton<PanonScrutineeVertexType> getProdleton() {
    return prodleton;
  }

  public static final common.NodeFactory<NVertexType> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NVertexType> {
    public Factory() {
    }

    /**
     * Ignores originCtx and annotations, and always creates a non-unique node with no origin from
     * the first three array entries.
     */
    public final NVertexType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PanonScrutineeVertexType(false, children[0], children[1], children[2]);
    }

    public final common.AppTypeRep getType() {
      // Encodes the curried type. A three-argument function type is applied in turn to String,
      // String and Location, then to the result VertexType, matching getTypeUnparse.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"));
    }

    public final String toString() {
      return "silver:compiler:definition:flow:ast:anonScrutineeVertexType";
    }

  }

}
