/*
 * Represents one flow-definition node with seven children (four strings, then a list of FlowVertex
 * and two lists of VertexType) and supplies the equations that compute its synthesized attributes.
 * Children are stored unevaluated and forced on first access through the typed getters, which
 * cache the forced value in place. The static tables are shared by every instance and are filled
 * once by initProductionAttributeDefinitions, which installs a localInhTreeContribs base, a
 * prodGraphContribs base and a flowEdges equation. The nested Prodleton rebuilds nodes from
 * reflected ASTs or plain arrays, and Factory builds them from a child array.
 */
package silver.compiler.definition.flow.ast;

import common.Lazy;

@SuppressWarnings("unused")
public final class PlocalTransInhEq extends NFlowDef {
  /**
   * The index constants give each child's position, and every positional method here uses the same
   * order: childNames, getNameOfChild, getChild, getChildLazy, reify's childASTs,
   * constructDirect's array and Factory's array.
   */
  public static final int i_prod = 0;
  public static final int i_fName = 1;
  public static final int i_transAttr = 2;
  public static final int i_attr = 3;
  public static final int i_deps = 4;
  public static final int i_baseDecSites = 5;
  public static final int i_transDecSites = 6;
  public static final String[] childNames = {"prod", "fName", "transAttr", "attr", "deps", "baseDecSites", "transDecSites"};
  /**
   * No child has a type entry here; each of the seven slots is null.
   */
  public static final String[] childTypes = {null, null, null, null, null, null, null};
  /**
   * num_local_attrs sizes every per-local table below. All these tables are static, so every
   * instance shares them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_localTransInhEq;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Slots are indexed by the Init attribute constants and stay null until
   * initProductionAttributeDefinitions fills them. getSynthesized returns whatever the slot holds
   * at that moment.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowDef.num_syn_attrs];
  /**
   * Holds one row per child (seven rows). Each row starts null because no row is allocated here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the seven children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either a still-unevaluated value or the value already forced by its
   * getter, which overwrites the field. This is why getChildLazy can return either form.
   */
  private Object child_prod;
  private Object child_fName;
  private Object child_transAttr;
  private Object child_attr;
  private Object child_deps;
  private Object child_baseDecSites;
  private Object child_transDecSites;
  /**
   * The primary constructor. It stores each child exactly as given, without forcing it, and passes
   * only the uniqueness flag to the superclass.
   */
  public PlocalTransInhEq(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_fName, final Object c_transAttr, final Object c_attr, final Object c_deps, final Object c_baseDecSites, final Object c_transDecSites) {
    super(isUniqueInvocation);
    this.child_prod = c_prod;
    this.child_fName = c_fName;
    this.child_transAttr = c_transAttr;
    this.child_attr = c_attr;
    this.child_deps = c_deps;
    this.child_baseDecSites = c_baseDecSites;
    this.child_transDecSites = c_transDecSites;
  }
  /**
   * Every shorter constructor ends here. A missing uniqueness flag defaults to false, and a
   * missing origin defaults to null.
   */
  public PlocalTransInhEq(final silver.core.NOriginInfo origin, final Object c_prod, final Object c_fName, final Object c_transAttr, final Object c_attr, final Object c_deps, final Object c_baseDecSites, final Object c_transDecSites) {
    this(origin,false,c_prod,c_fName,c_transAttr,c_attr,c_deps,c_baseDecSites,c_transDecSites);
  }
  public PlocalTransInhEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_fName, final Object c_transAttr, final Object c_attr, final Object c_deps, final Object c_baseDecSites, final Object c_transDecSites) {
    this(null, isUniqueInvocation,c_prod,c_fName,c_transAttr,c_attr,c_deps,c_baseDecSites,c_transDecSites);
  }
  public PlocalTransInhEq(final Object c_prod, final Object c_fName, final Object c_transAttr, final Object c_attr, final Object c_deps, final Object c_baseDecSites, final Object c_transDecSites) {
    this(null,c_prod,c_fName,c_transAttr,c_attr,c_deps,c_baseDecSites,c_transDecSites);
  }
  /**
   * Forces the stored child with demand, casts it to StringCatter and writes it back, so later
   * calls skip re-evaluation. A value of another type fails at the cast with ClassCastException.
   */
  public final common.StringCatter getChild_prod() {
    final common.StringCatter result = (common.StringCatter)common.Util.<Object>demand(this.child_prod);
    this.child_prod = result;
    return result;
  }
  public final common.StringCatter getChild_fName() {
    final common.StringCatter result = (common.StringCatter)common.Util.<Object>demand(this.child_fName);
    this.child_fName = result;
    return result;
  }
  public final common.StringCatter getChild_transAttr() {
    final common.StringCatter result = (common.StringCatter)common.Util.<Object>demand(this.child_transAttr);
    this.child_transAttr = result;
    return result;
  }
  public final common.StringCatter getChild_attr() {
    final common.StringCatter result = (common.StringCatter)common.Util.<Object>demand(this.child_attr);
    this.child_attr = result;
    return result;
  }
  /**
   * Same force-and-cache pattern, but the deps child must be a ConsCell list.
   */
  public final common.ConsCell getChild_deps() {
    final common.ConsCell result = (common.ConsCell)common.Util.<Object>demand(this.child_deps);
    this.child_deps = result;
    return result;
  }
  public final common.ConsCell getChild_baseDecSites() {
    final common.ConsCell result = (common.ConsCell)common.Util.<Object>demand(this.child_baseDecSites);
    this.child_baseDecSites = result;
    return result;
  }
  public final common.ConsCell getChild_transDecSites() {
    final common.ConsCell result = (common.ConsCell)common.Util.<Object>demand(this.child_transDecSites);
    this.child_transDecSites = result;
    return result;
  }
  /**
   * Must not be called on a unique node, which the assert checks. A null array returns this node
   * unchanged. Otherwise the array must be empty, because the production has no annotations, and a
   * fresh non-unique copy is built from the stored fields, so children that were already forced
   * stay forced.
   */
  public final PlocalTransInhEq updateAnnos(final Object[] annos) {
    assert(!isUnique);
    if (annos == null) {
      return this;
    }
    assert(annos.length == 0);
    return new PlocalTransInhEq(this.child_prod, this.child_fName, this.child_transAttr, this.child_attr, this.child_deps, this.child_baseDecSites, this.child_transDecSites);
  }
  /**
   * Returns the same names as childNames, and null for any index outside 0 to 6.
   */
  public String getNameOfChild(final int index) {
    switch (index) {
      
          case(0):
            return "prod";
          case(1):
            return "fName";
          case(2):
            return "transAttr";
          case(3):
            return "attr";
          case(4):
            return "deps";
          case(5):
            return "baseDecSites";
          case(6):
            return "transDecSites";
          default:
            return null;
    } 
  }

  /**
   * Every index, including ones out of range, answers false, so no child is treated as decorable.
   */
  public boolean isChildDecorable(final int index) {
    switch (index) {
      
          case(0):
            return false;
          case(1):
            return false;
          case(2):
            return false;
          case(3):
            return false;
          case(4):
            return false;
          case(5):
            return false;
          case(6):
            return false;
          default:
            return false;
    } 
  }

  /**
   * Goes through the caching getters, so the requested child is forced and the field is replaced
   * by the result. Out-of-range indexes return null.
   */
  public Object getChild(final int index) {
    switch (index) {
      
          case(0):
            return this.getChild_prod();
          case(1):
            return this.getChild_fName();
          case(2):
            return this.getChild_transAttr();
          case(3):
            return this.getChild_attr();
          case(4):
            return this.getChild_deps();
          case(5):
            return this.getChild_baseDecSites();
          case(6):
            return this.getChild_transDecSites();
          default:
            return null;
    } 
  }

  /**
   * Returns the raw field without forcing it. The result is a thunk, or the value if a getter has
   * already run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      
          case(0):
            return this.child_prod;
          case(1):
            return this.child_fName;
          case(2):
            return this.child_transAttr;
          case(3):
            return this.child_attr;
          case(4):
            return this.child_deps;
          case(5):
            return this.child_baseDecSites;
          case(6):
            return this.child_transDecSites;
          default:
            return null;
    } 
  }

  /**
   * Every index yields null. This matches isChildDecorable, which reports no decorable children.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      
          default:
            return null;
    } 
  }

  /**
   * Must stay equal to childNames.length and to Prodleton.getChildCount.
   */
  public final int getNumberOfChildren() {
    return 7;
  }

  /**
   * These table lookups do no range check. A bad key throws ArrayIndexOutOfBoundsException, and an
   * unfilled slot returns null.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:flow:ast:localTransInhEq";
  }

  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }

  /**
   * Must run before any attribute of this production is demanded. The first two entries are
   * collection attributes: each slot gets a new collection object only while it is still null, so
   * an object already there is kept and only its base value is set here.
   */
  static void initProductionAttributeDefinitions() {
    if (synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
      synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new silver.compiler.definition.flow.ast.CAlocalInhTreeContribs(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new common.Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext _originCTX = context.originCtx;
        // The base is a one-element list of a pair. The key is crossnames(prod, crossnames(fName,
        // transAttr + "." + attr)), built lazily, and the value is this node undecorated.
        return new common.ConsCell(new silver.core.Ppair(false, new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return silver.compiler.definition.flow.ast.Pcrossnames.invoke(new common.OriginContext(context.getNode(), null),context.childAsIsLazy(0),new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return silver.compiler.definition.flow.ast.Pcrossnames.invoke(new common.OriginContext(context.getNode(), null),context.childAsIsLazy(1),new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    // Joins the transAttr and attr children with a dot. For example, transAttr
                    // "fwd" and attr "env" give "fwd.env". The flowEdges equation builds the same
                    // string again below.
                    return new common.StringCatter(((common.StringCatter)context.childAsIs(2)),new common.StringCatter(new common.StringCatter("."), ((common.StringCatter)context.childAsIs(3))));
                  }
                }));
              }
            }));
          }
        }),((silver.compiler.definition.flow.ast.NFlowDef)context.undecorate())), common.ConsCell.nil);
      }
      // Reports the source span attached to this equation for error messages.
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), 
                Integer.valueOf(380), Integer.valueOf(2), 
                Integer.valueOf(380), Integer.valueOf(100), 
                Integer.valueOf(15861), Integer.valueOf(15959));
      }
    });
    if (synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
      synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new silver.compiler.definition.flow.ast.CAprodGraphContribs(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new common.Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext _originCTX = context.originCtx;
        // The prodGraphContribs base is a one-element list pairing the prod child, passed
        // unforced, with this node undecorated.
        return new common.ConsCell(new silver.core.Ppair(false, context.childAsIsLazy(0),((silver.compiler.definition.flow.ast.NFlowDef)context.undecorate())), common.ConsCell.nil);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), 
                Integer.valueOf(381), Integer.valueOf(2), 
                Integer.valueOf(381), Integer.valueOf(41), 
                Integer.valueOf(15962), Integer.valueOf(16001));
      }
    });
    // Unlike the collection slots above, flowEdges is assigned unconditionally, replacing any
    // earlier value in the slot.
    synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new common.Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext _originCTX = context.originCtx;
        // Passes two arguments to the global cartProd function: the vertex list built below first,
        // then the deps child second.
        return ((common.NodeFactory<common.Node>)common.Util.uncheckedCast(silver.core.Init.global_cartProd.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // Builds the vertex list in three parts. It starts with localInhVertex(fName,
            // "transAttr.attr"), puts that in front of the vertices mapped from baseDecSites, and
            // then appends the vertices mapped from transDecSites. With one base site and two
            // trans sites, the list has 1 + 1 + 2 = 4 vertices, in that order.
            return ((common.NodeFactory<common.Node>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.ConsCell(new silver.compiler.definition.flow.ast.PlocalInhVertex(false, context.childAsIsLazy(1), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return new common.StringCatter(((common.StringCatter)context.childAsIs(2)),new common.StringCatter(new common.StringCatter("."), ((common.StringCatter)context.childAsIs(3))));
              }
            })), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.NodeFactory<silver.compiler.definition.flow.ast.NFlowVertex>() {
                  public final silver.compiler.definition.flow.ast.NFlowVertex invoke(final common.OriginContext originCtx, final Object[] lambda_100009_args, final Object[] namedArgs) {
                    // Each base decoration site's VertexType supplies its own inhVertex function,
                    // which is applied here to the dotted name, for example "fwd.env".
                    return ((silver.compiler.definition.flow.ast.NFlowVertex)((common.NodeFactory)((silver.compiler.definition.flow.ast.NVertexType)common.Util.demandIndex(lambda_100009_args, 0)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        return new common.StringCatter(((common.StringCatter)context.childAsIs(2)),new common.StringCatter(new common.StringCatter("."), ((common.StringCatter)context.childAsIs(3))));
                      }
                    }) }, null));
                  }
                  public final common.TypeRep getType() {
                    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"));
                  }
                  public String toString() {
                    return "lambda at silver:compiler:definition:flow:ast:Flow.sv:384:8";
                  }
                }, context.childAsIsLazy(5) }, null);
              }
            })), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.NodeFactory<silver.compiler.definition.flow.ast.NFlowVertex>() {
                  public final silver.compiler.definition.flow.ast.NFlowVertex invoke(final common.OriginContext originCtx, final Object[] lambda_100010_args, final Object[] namedArgs) {
                    // For trans decoration sites, the inhVertex function is applied to the attr
                    // child alone, not to the dotted name. So attr "env" yields the vertex for
                    // "env".
                    return ((silver.compiler.definition.flow.ast.NFlowVertex)((common.NodeFactory)((silver.compiler.definition.flow.ast.NVertexType)common.Util.demandIndex(lambda_100010_args, 0)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(originCtx, new Object[] { context.childAsIsLazy(3) }, null));
                  }
                  public final common.TypeRep getType() {
                    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"));
                  }
                  public String toString() {
                    return "lambda at silver:compiler:definition:flow:ast:Flow.sv:385:8";
                  }
                }, context.childAsIsLazy(6) }, null);
              }
            }) }, null);
          }
        }), context.childAsIsLazy(4) }, null);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), 
                Integer.valueOf(382), Integer.valueOf(2), 
                Integer.valueOf(386), Integer.valueOf(10), 
                Integer.valueOf(16004), Integer.valueOf(16238));
      }
    };
  }
  /**
   * One shared Prodleton instance serves every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PlocalTransInhEq> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PlocalTransInhEq> {
    /**
     * Rebuilds a node from reflected ASTs. It checks the result type, the child count and the
     * annotations before reifying any child, so a mismatch fails early with a SilverError.
     */
    public PlocalTransInhEq reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
      // The requested result type must unify with FlowDef. Otherwise reify fails and the message
      // names both types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:localTransInhEq AST.");
      }
      if (childASTs.length != 7) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:localTransInhEq expected 7 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { };
      // Since no annotations are expected, only an empty annotation-name array passes this check.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:localTransInhEq expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      final Object c_prod;
      Object child_prod_reified = null;
      try {
        // Each child is reified against its declared type, here String. A failure is rethrown as a
        // ChildReifyTraceException carrying the child's name, the child count (7) and its index.
        child_prod_reified = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransInhEq", "prod", 7, 0, e);
      }
      c_prod = child_prod_reified;
      final Object c_fName;
      Object child_fName_reified = null;
      try {
        child_fName_reified = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransInhEq", "fName", 7, 1, e);
      }
      c_fName = child_fName_reified;
      final Object c_transAttr;
      Object child_transAttr_reified = null;
      try {
        child_transAttr_reified = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransInhEq", "transAttr", 7, 2, e);
      }
      c_transAttr = child_transAttr_reified;
      final Object c_attr;
      Object child_attr_reified = null;
      try {
        child_attr_reified = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransInhEq", "attr", 7, 3, e);
      }
      c_attr = child_attr_reified;
      final Object c_deps;
      Object child_deps_reified = null;
      try {
        // The deps child must reify as a list of FlowVertex. The two following children must reify
        // as lists of VertexType.
        child_deps_reified = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransInhEq", "deps", 7, 4, e);
      }
      c_deps = child_deps_reified;
      final Object c_baseDecSites;
      Object child_baseDecSites_reified = null;
      try {
        child_baseDecSites_reified = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransInhEq", "baseDecSites", 7, 5, e);
      }
      c_baseDecSites = child_baseDecSites_reified;
      final Object c_transDecSites;
      Object child_transDecSites_reified = null;
      try {
        child_transDecSites_reified = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransInhEq", "transDecSites", 7, 6, e);
      }
      c_transDecSites = child_transDecSites_reified;
      // Uses the plain constructor, so the rebuilt node is non-unique and has a null origin.
      return new PlocalTransInhEq(c_prod, c_fName, c_transAttr, c_attr, c_deps, c_baseDecSites, c_transDecSites);
    }
    /**
     * Reads the seven children positionally from index 0 up and ignores annos. An array shorter
     * than seven throws ArrayIndexOutOfBoundsException.
     */
    public PlocalTransInhEq constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_prod = children[counter];
      counter++;
      final Object c_fName = children[counter];
      counter++;
      final Object c_transAttr = children[counter];
      counter++;
      final Object c_attr = children[counter];
      counter++;
      final Object c_deps = children[counter];
      counter++;
      final Object c_baseDecSites = children[counter];
      counter++;
      final Object c_transDecSites = children[counter];
      counter++;
      counter = 0;
      return new PlocalTransInhEq(c_prod, c_fName, c_transAttr, c_attr, c_deps, c_baseDecSites, c_transDecSites);
    }
    public String getName() {
      return "silver:compiler:definition:flow:ast:localTransInhEq";
    }
    public common.RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
      return NFlowDef.nonterminalton;
    }
    public String getTypeUnparse() {
      return "(silver:compiler:definition:flow:ast:FlowDef ::= String String String String [silver:compiler:definition:flow:ast:FlowVertex] [silver:compiler:definition:flow:ast:VertexType] [silver:compiler:definition:flow:ast:VertexType])";
    }
    public int getChildCount() {
      return 7;
    }
    public int getAnnoCount() {
      return 0;
    }
    /**
     * Returns occurs_inh, a table that is not declared in this class.
     */
    public String[] getOccursInh() {
      return PlocalTransInhEq.occurs_inh;
    }
    public String[] getChildNames() {
      return childNames;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<PlocalTransInhEq> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NFlowDef> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NFlowDef> {
    public final NFlowDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations and always builds a non-unique node from the first seven
      // array entries.
      return new PlocalTransInhEq(false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
    }
    public final common.AppTypeRep getType() {
      // Describes a seven-argument function type whose argument types follow the child order (four
      // Strings, then the three lists) and whose result is FlowDef.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[] { }), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"))), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
    }
    public String toString() {
      return "silver:compiler:definition:flow:ast:localTransInhEq";
    }
  }
}
