/*
 * Represents one data-constructor node with two children, a Name (id) and a ProductionRHS (rhs),
 * and supplies its attribute equations through static tables shared by every instance. The
 * children are held lazily and replaced by their forced values on first access. unparse joins the
 * two children's text, and the local ntBaseType builds a type named by the inherited ntName. The
 * local ntType applies ntBaseType to the inherited ntTypeArgs, or uses ntBaseType alone when there
 * are none. ctorDcls then builds an abstract production declaration from id, ntType and rhs, and
 * that tree also serves as the decoration site of both children. Prodleton rebuilds nodes from
 * ASTs or child arrays, and Factory builds them under an origin context.
 */
package silver.compiler.extension.data;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * Holds only the two child references; all attribute equations live in the static tables, indexed
 * by attribute numbers from Init, so changing an equation affects every instance at once.
 */
public final class PdataConstructor extends NDataConstructor {
  /**
   * Child positions. getChild, getChildLazy, getChildDecSite and the inherited-attribute rows all
   * use these numbers, so their order must match the constructor arguments.
   */
  public static final int i_id = 0;
  public static final int i_rhs = 1;
  /**
   * Names and fully qualified nonterminal types, in child order; Prodleton returns these arrays
   * for reflection.
   */
  public static final String[] childNames = { "id", "rhs", };
  public static final String[] childTypes = { "silver:compiler:definition:core:Name", "silver:compiler:definition:core:ProductionRHS", };
  /**
   * Number of locals comes from Init, and it sizes each of the local tables below, so every local
   * key must lie in 0..num_local_attrs-1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_data_dataConstructor;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per synthesized attribute of the nonterminal. Slots that
   * initProductionAttributeDefinitions never fills stay null, and getSynthesized returns that null
   * as it is.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row per child (two). The static block sizes each row by that child's own
   * inherited-attribute count.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Sized by num_inh_attrs even though hasForward is false; getForwardInheritedAttributes hands
   * this array out as it is.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * -1 for both children, one entry per child in child order.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Row 0 is sized for Name's inherited attributes and row 1 for ProductionRHS's, matching i_id
    // and i_rhs.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NProductionRHS.num_inh_attrs];
  }

  /**
   * Holds either an unevaluated thunk or the child node itself; the getters overwrite it with the
   * forced value.
   */
  private Object child_id;
  private Object child_rhs;

  /**
   * Every other constructor ends here. origin may be null, and isUniqueInvocation goes to the
   * superclass, which later reads it as isUnique.
   */
  public PdataConstructor(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c_rhs) {
    super(origin, isUniqueInvocation);
    this.child_id = c_id;
    this.child_rhs = c_rhs;
  }

  /**
   * Non-unique node with the given origin.
   */
  public PdataConstructor(final NOriginInfo origin, final Object c_id, final Object c_rhs) {
    this(origin, false, c_id, c_rhs);
  }

  /**
   * No origin info; the uniqueness flag is passed through.
   */
  public PdataConstructor(final boolean isUniqueInvocation, final Object c_id, final Object c_rhs) {
    this(null, isUniqueInvocation, c_id, c_rhs);
  }

  /**
   * No origin and not unique. Prodleton.constructDirect uses this form.
   */
  public PdataConstructor(final Object c_id, final Object c_rhs) {
    this(null, c_id, c_rhs);
  }

  /**
   * common.Util.demand forces the stored thunk if there is one. Writing the result back means
   * later calls and getChildLazy see the plain node.
   */
  public final silver.compiler.definition.core.NName getChild_id() {
    final silver.compiler.definition.core.NName undec = common.Util.<silver.compiler.definition.core.NName>demand(child_id);
    child_id = undec; // Update to point to the unthunked version, to avoid rethunking every access.
    return undec;
  }

  /**
   * Same forcing and caching as getChild_id, for the rhs child.
   */
  public final silver.compiler.definition.core.NProductionRHS getChild_rhs() {
    final silver.compiler.definition.core.NProductionRHS undec = common.Util.<silver.compiler.definition.core.NProductionRHS>demand(child_rhs);
    child_rhs = undec; // Update to point to the unthunked version, to avoid rethunking every access.
    return undec;
  }

  /**
   * The production declares no annotations, so a non-null array must be empty. A null array
   * returns this same node. Otherwise a copy is made with the same origin and the still-lazy
   * children, which are not forced.
   */
  public final PdataConstructor updateAnnos(final Object[] newAnnotationValues) {
    assert(!isUnique);
    if (newAnnotationValues == null) return this;
    assert(newAnnotationValues.length == 0);
    return new PdataConstructor(origin, child_id, child_rhs);
  }

  /**
   * Index 0 gives "id" and 1 gives "rhs"; any other index gives null rather than throwing.
   */
  public String getNameOfChild(final int index) {
    switch (index) {
      case 0: return "id";
      case 1: return "rhs";
      default: return null;
    }
  }

  /**
   * Both children are decorable nonterminals; an out-of-range index reports false.
   */
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case 0: return true;
      case 1: return true;
      default: return false;
    }
  }

  /**
   * Forces the child through its getter, so the field is cached as a side effect; an out-of-range
   * index yields null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_id();
      case 1: return getChild_rhs();
      default: return null;
    }
  }

  /**
   * Returns the stored field without forcing, which may be a thunk or an already-forced node.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_id;
      case 1: return child_rhs;
      default: return null;
    }
  }

  /**
   * Each child is decorated inside the ctorDcls tree instead of on its own. In that
   * PproductionDcl, position 2 holds the name wrapper, and position 4 is the signature whose
   * position 2 holds the rhs wrapper. Hence the paths childDecorated(2) and
   * childDecorated(4).childDecorated(2).
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      case 0: return new common.Lazy() {
        @Override
        public Object eval(final common.DecoratedNode context) {
          // Decorates the ctorDcls translation with its own inherited attributes and site, then
          // takes the Name that the translation rewraps from child 0.
          return context.translation(Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor, Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor_inhs, Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor_dec_site).childDecorated(2);
        }
      };
      case 1: return new common.Lazy() {
        @Override
        public Object eval(final common.DecoratedNode context) {
          // The signature at position 4 has the LHS at 0, the ::= token at 1 and the rhs wrapper
          // at 2, which is where child 1 is decorated.
          return context.translation(Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor, Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor_inhs, Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor_dec_site).childDecorated(4).childDecorated(2);
        }
      };
      default: return null;
    }
  }

  /**
   * Fixed at two, matching childNames and the switch cases above.
   */
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Plain table lookup. An index with no equation yields null, and an index past num_syn_attrs
   * throws ArrayIndexOutOfBoundsException.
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

  /**
   * Rebuilds the node from the decorated context's undecorated child lazies, keeping this node's
   * origin but not its uniqueness flag.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PdataConstructor(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }

  /**
   * This production defines its attributes directly and never forwards, so evalForward must not be
   * reached.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Reaching this means a caller ignored hasForward() == false; it throws an internal error.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:data:dataConstructor erroneously claimed to forward");
  }

  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  /**
   * Every entry stays false unless some other code sets it, since the table is only allocated
   * here.
   */
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  /**
   * Decoration sites for locals come from the shared table; unset keys give null.
   */
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Looks up occurs_local; a key outside 0..num_local_attrs-1 throws.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:data:dataConstructor";
  }

  /**
   * Deep copy. The new origin records this node, plus the redex when one is given, and annos. Both
   * children are forced and duplicated with a null redex, so only the top node refers to the
   * redex. The isUnique flag is kept.
   */
  public NDataConstructor duplicate(common.Node redex, final ConsCell annos) {
    final NOriginInfo oi;
    // A non-null redex selects the origin-with-redex form; otherwise only this node is recorded as
    // the origin.
    if(redex != null){
    oi =  new PoriginAndRedexOriginInfo(this, redex, annos, true, annos, OriginsUtil.SET_AT_NEW_OIT);
    } else {
    oi =  new PoriginOriginInfo(this, true, annos, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PdataConstructor(oi, isUnique, getChild_id().duplicate(null, annos), getChild_rhs().duplicate(null, annos));
  }

  /**
   * Unlike duplicate, the children are reused as stored, possibly still as thunks, and only the
   * origin changes.
   */
  public NDataConstructor updateOriginInfo(final NOriginInfo oi) {
    return new PdataConstructor(oi, isUnique, child_id, child_rhs);
  }

  /**
   * Builds a new nominal type representation on each call.
   */
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:data:DataConstructor");
  }

  /**
   * Fills the shared synthesizedAttributes and localAttributes slots for unparse, ntBaseType,
   * ntType and ctorDcls. Until it runs, those slots are null.
   */
  static void initProductionAttributeDefinitions() {
    // unparse     = child.id.unparse  ++  " "  ++  child.rhs.unparse;
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructor] = new common.Lazy() {
      // Decorates both children in this context and concatenates their unparse strings around one
      // space. For example, an id that unparses as "Foo" and an rhs that unparses as "r" give "Foo
      // r".
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new common.StringCatter((common.StringCatter) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter(" "), (common.StringCatter) context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)));
      }

      @Override
      public final silver.core.NLocation getSourceLocation() {
        // Source span of the equation, reported by getSourceLocation for error messages and
        // tracing.
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/data/DataDcl.sv"), 64, 2, 64, 48, 1923, 1969);
      }
    };
    // ntBaseType: the nominal type named by the inherited ntName, located at the id's name location
    localAttributes[Init.silver_compiler_extension_data_DataDcl_sv_66_21_ntBaseType__ON__silver_compiler_extension_data_dataConstructor] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The type expression wraps a qualified type id whose upper-case token is built in a
        // thunk, so ntName and the id's nameLoc are only demanded when the token is used. Each new
        // node gets a construction origin pointing at this node.
        return new silver.compiler.definition.type.syntax.PnominalTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameTypeId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.compiler.definition.core.TIdUpper_t((common.StringCatter) context.inherited(Init.silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructor), (silver.core.NLocation) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name));
          }
        })));
      }

      @Override
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/data/DataDcl.sv"), 66, 2, 68, 64, 1973, 2100);
      }
    };
    // ntType: ntBaseType applied to the inherited ntTypeArgs when they are present (botlSome),
    // otherwise ntBaseType itself (botlNone)
    localAttributes[Init.silver_compiler_extension_data_DataDcl_sv_69_21_ntType__ON__silver_compiler_extension_data_dataConstructor] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Two match attempts run in sequence. The PbotlNone case is tried first, and its failure
        // continuation tries PbotlSome. If neither matches, the error call aborts evaluation.
        return new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
          @Override
          public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
            // The scrutinee is an attribute-access copy of the inherited ntTypeArgs. Each match
            // attempt calls decorate on it again in this context, with no inherited attributes
            // supplied.
            common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs> matchExpr = new common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
              @Override
              public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
                return new OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) context.inherited(Init.silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructor));
              }
            });
            return (silver.compiler.definition.type.syntax.NTypeExpr)(new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
              @Override
              public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                // Failure continuation of the PbotlNone test. It runs the PbotlSome match and
                // holds its own inner failure thunk for the final error.
                common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr> matchFail = new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
                  @Override
                  public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                    return (silver.compiler.definition.type.syntax.NTypeExpr)(new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
                      @Override
                      public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                        common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr> matchFail = new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
                          @Override
                          public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                            // Last resort when ntTypeArgs is neither PbotlNone nor PbotlSome, even
                            // after following forwards; it raises the pattern-match-failed error.
                            return (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.<silver.compiler.definition.type.syntax.NTypeExpr>uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:data:DataDcl.sv:70:4\n")));
                          }
                        });
                        return new common.PatternLazy<common.DecoratedNode, silver.compiler.definition.type.syntax.NTypeExpr>(){
                          @Override
                          public final silver.compiler.definition.type.syntax.NTypeExpr eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                            // Loop so that a scrutinee which forwards can be re-tested against its
                            // forward, until it matches or cannot forward any further.
                            while(true) {
                              common.DecoratedNode scrutinee = scrutineeIter;
                              common.Node scrutineeNode = scrutinee.getNode();
                              // Type arguments are present. Child 0 of PbotlSome is the bracketed
                              // list, taken lazily so it is only decorated if the application
                              // needs it.
                              if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlSome) {
                                final common.Thunk<common.DecoratedNode> someChild = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                  @Override
                                  public final common.DecoratedNode eval() {
                                    return scrutinee.childDecorated(0);
                                  }
                                });
                                return (silver.compiler.definition.type.syntax.NTypeExpr)(new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
                                  @Override
                                  public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                                    common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr> __pos_fail__0 = new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
                                      @Override
                                      public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                                        return (silver.compiler.definition.type.syntax.NTypeExpr)matchFail.eval();
                                      }
                                    });
                                    return (silver.compiler.definition.type.syntax.NTypeExpr)(new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
                                      @Override
                                      public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                                        common.Thunk<common.DecoratedNode> btlUndecorated = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                          @Override
                                          public final common.DecoratedNode eval() {
                                            return someChild.eval();
                                          }
                                        });
                                        // Builds the application of ntBaseType to the undecorated
                                        // argument list. For example, with ntName "Pair" and
                                        // ntTypeArgs <a b>, the result is Pair applied to <a b>.
                                        // ntBaseType is passed lazily, so this does not force it.
                                        return new silver.compiler.definition.type.syntax.PappTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localAsIsLazy(Init.silver_compiler_extension_data_DataDcl_sv_66_21_ntBaseType__ON__silver_compiler_extension_data_dataConstructor), common.Thunk.transformUndecorate(btlUndecorated, new OriginContext(context.getNode(), null)));
                                      }
                                    }).eval());
                                  }
                                }).eval());
                              }  else if (scrutineeIter.getNode().hasForward()) {
                                // A non-matching production that forwards is re-tested through its
                                // forward; otherwise control falls to matchFail.
                                scrutineeIter = scrutineeIter.forward();
                                continue;
                              }
                              return (silver.compiler.definition.type.syntax.NTypeExpr)matchFail.eval();
                            }
                          }
                        }.eval(context, ((common.Decorable) matchExpr.eval()).decorate(context, (common.Lazy[])null, (common.Lazy)null));
                      }
                    }).eval());
                  }
                });
                // The first attempt runs here, against the PbotlNone shape.
                return new common.PatternLazy<common.DecoratedNode, silver.compiler.definition.type.syntax.NTypeExpr>(){
                  @Override
                  public final silver.compiler.definition.type.syntax.NTypeExpr eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                    while(true) {
                      common.DecoratedNode scrutinee = scrutineeIter;
                      common.Node scrutineeNode = scrutinee.getNode();
                      // With no type arguments, ntType is exactly the ntBaseType local, taken as
                      // it is without redecoration.
                      if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlNone) {
                        return (silver.compiler.definition.type.syntax.NTypeExpr)context.localAsIs(Init.silver_compiler_extension_data_DataDcl_sv_66_21_ntBaseType__ON__silver_compiler_extension_data_dataConstructor);
                      }  else if (scrutineeIter.getNode().hasForward()) {
                        scrutineeIter = scrutineeIter.forward();
                        continue;
                      }
                      return (silver.compiler.definition.type.syntax.NTypeExpr)matchFail.eval();
                    }
                  }
                }.eval(context, ((common.Decorable) matchExpr.eval()).decorate(context, (common.Lazy[])null, (common.Lazy)null));
              }
            }).eval());
          }
        }).eval();
      }

      @Override
      public final silver.core.NLocation getSourceLocation() {
        // Source span of the ntType equation.
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/data/DataDcl.sv"), 69, 2, 73, 8, 2103, 2260);
      }
    };
    // ctorDcls: an abstract production named by id, with signature top::ntType ::= rhs and an empty body
    synthesizedAttributes[Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Shape built: abstract production id top::ntType ::= rhs {}. The constructor's children
        // are, in order, the abstract keyword, the production keyword, the name, an empty
        // implements clause, the signature and the body. getChildDecSite depends on positions 2
        // and 4 of this list.
        return new silver.compiler.definition.core.PproductionDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Each keyword or punctuation token gets its location from PfromMaybe. The parsed
            // origin location of the ambient origin is used when there is one, and otherwise the
            // fixed Ploc inside DataDcl.sv given as the default.
            return new silver.compiler.definition.core.TAbstract_kwd(new common.StringCatter("abstract"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(
                      new OriginContext(context.getNode(), null),
                      new silver.core.Ploc(false, new common.StringCatter("DataDcl.sv"), 75, 4, 75, 12, 2297, 2305),
                      new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return silver.core.PgetParsedOriginLocation.invoke(
                                      new OriginContext(context.getNode(), null),
                                      new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                          }
                        }))));
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.compiler.definition.core.TProduction_kwd(new common.StringCatter("production"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(
                      new OriginContext(context.getNode(), null),
                      new silver.core.Ploc(false, new common.StringCatter("DataDcl.sv"), 75, 13, 75, 23, 2306, 2316),
                      new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return silver.core.PgetParsedOriginLocation.invoke(
                                      new OriginContext(context.getNode(), null),
                                      new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                          }
                        }))));
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Wraps the already decorated child 0 rather than a fresh copy, so the Name is
            // decorated where this production declaration decorates position 2.
            return new silver.compiler.definition.core.NName.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(0));
          }
        }), new silver.compiler.definition.core.PproductionImplementsNone(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new silver.compiler.definition.core.PproductionSignatureNoCL(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new silver.compiler.definition.core.PproductionLHS(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("top"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(
                        new OriginContext(context.getNode(), null),
                        new silver.core.Ploc(false, new common.StringCatter("DataDcl.sv"), 76, 4, 76, 7, 2332, 2335),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return silver.core.PgetParsedOriginLocation.invoke(
                                        new OriginContext(context.getNode(), null),
                                        new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                          }))));
            }
          })), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(
                        new OriginContext(context.getNode(), null),
                        new silver.core.Ploc(false, new common.StringCatter("DataDcl.sv"), 76, 7, 76, 9, 2335, 2337),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return silver.core.PgetParsedOriginLocation.invoke(
                                        new OriginContext(context.getNode(), null),
                                        new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                          }))));
            }
          }), context.localAsIsLazy(Init.silver_compiler_extension_data_DataDcl_sv_69_21_ntType__ON__silver_compiler_extension_data_dataConstructor)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new silver.compiler.definition.core.TCCEQ_t(new common.StringCatter("::="), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(
                        new OriginContext(context.getNode(), null),
                        new silver.core.Ploc(false, new common.StringCatter("DataDcl.sv"), 76, 27, 76, 30, 2355, 2358),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return silver.core.PgetParsedOriginLocation.invoke(
                                        new OriginContext(context.getNode(), null),
                                        new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                          }))));
            }
          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // Wraps the decorated child 1 as the signature's right-hand side, the position that
              // getChildDecSite path childDecorated(4).childDecorated(2) reaches.
              return new silver.compiler.definition.core.NProductionRHS.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(1));
            }
          })), new silver.compiler.definition.core.PproductionBody(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new silver.compiler.definition.core.TLCurly_t(new common.StringCatter("{"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(
                        new OriginContext(context.getNode(), null),
                        new silver.core.Ploc(false, new common.StringCatter("DataDcl.sv"), 77, 4, 77, 5, 2384, 2385),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return silver.core.PgetParsedOriginLocation.invoke(
                                        new OriginContext(context.getNode(), null),
                                        new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                          }))));
            }
          }), new silver.compiler.definition.core.PproductionStmtsNil(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new silver.compiler.definition.core.TRCurly_t(new common.StringCatter("}"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(
                        new OriginContext(context.getNode(), null),
                        new silver.core.Ploc(false, new common.StringCatter("DataDcl.sv"), 77, 5, 77, 6, 2385, 2386),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return silver.core.PgetParsedOriginLocation.invoke(
                                        new OriginContext(context.getNode(), null),
                                        new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                          }))));
            }
          })));
      }

      @Override
      public final silver.core.NLocation getSourceLocation() {
        // Source span of the ctorDcls equation.
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/data/DataDcl.sv"), 74, 2, 78, 4, 2263, 2391);
      }
    };
  }

  /**
   * Runtime description of this production for reflection: reify checks an AST and rebuilds a
   * node, and constructDirect builds one from an array of children.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PdataConstructor> {
    public PdataConstructor reify(NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and values come in parallel arrays and must have the same length.
      assert(annotationNames.length == annotationASTs.length);

      // The requested result type must unify with DataConstructor; any other type stops
      // reification with a SilverError naming both types.
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:data:DataConstructor");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:data:dataConstructor AST.");
      }

      // Exactly two child ASTs are accepted, matching id and rhs.
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:data:dataConstructor expected 2 child(ren), but got " + childASTs.length + ".");
      }

      // The expected set is empty, so any annotation name at all fails the Arrays.equals test and
      // raises an error.
      String[] expectedAnnotationNames = new String[]{};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:data:dataConstructor expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object _child_id = null;
      Object _child_rhs;
      // Each child is reified against its declared nonterminal type. A failure is rethrown with
      // the child's name, the child count (2) and its index, so the error shows which child of
      // which production failed.
      try {
        _child_id = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
        _child_rhs = null;
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:data:dataConstructor", "id", 2, 0, e);
      }
      try {
        _child_rhs = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:data:dataConstructor", "rhs", 2, 1, e);
      }

      // The origin records the source AST and the rules, marked as set by reification; the node is
      // not unique.
      return new PdataConstructor(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), _child_id, _child_rhs);
    }

    /**
     * Takes children[0] as id and children[1] as rhs; the annos array is not read.
     */
    public PdataConstructor constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object _child_id = children[counter];
      counter++;
      final Object _child_rhs = children[counter];
      counter++;
      counter = 0;
      return new PdataConstructor(_child_id, _child_rhs);
    }

    public String getName() {
      return "silver:compiler:extension:data:dataConstructor";
    }

    /**
     * Links to the shared DataConstructor nonterminal description.
     */
    public common.RTTIManager.Nonterminalton<NDataConstructor> getNonterminalton() {
      return NDataConstructor.nonterminalton;
    }

    public String getTypeUnparse() {
      // Type signature text in the form result ::= child types, in child order.
      return "(silver:compiler:extension:data:DataConstructor ::= silver:compiler:definition:core:Name silver:compiler:definition:core:ProductionRHS)";
    }

    public int getChildCount() {
      return 2;
    }

    public int getAnnoCount() {
      return 0;
    }

    /**
     * Returns the inherited-attribute occurrence names visible through this class's superclass.
     */
    public String[] getOccursInh() {
      return PdataConstructor.occurs_inh;
    }

    public String[] getChildNames() {
      return childNames;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    /**
     * Shares the same static per-child table used by the node instances.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<PdataConstructor> getProdleton() {
    return prodleton;
  }
  /**
   * A single shared instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PdataConstructor> prodleton = new Prodleton();
  
  /**
   * Builds nodes when the production is applied as a function value.
   */
  public static final class Factory extends common.NodeFactory<NDataConstructor> {
    public final NDataConstructor invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Origin is a new construction origin from the caller's context; children[0] becomes id and
      // children[1] becomes rhs, and annotations are not read.
      return new PdataConstructor(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
    }

    public final AppTypeRep getType() {
      // Curried type with two parameters and no named ones: Name, then ProductionRHS, producing
      // DataConstructor.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new BaseTypeRep("silver:compiler:extension:data:DataConstructor"));
    }

    public final String toString() {
      return "silver:compiler:extension:data:dataConstructor";
    }
  }

  /**
   * Shared factory instance for this production.
   */
  public static final NodeFactory<NDataConstructor> factory = new Factory();
}
