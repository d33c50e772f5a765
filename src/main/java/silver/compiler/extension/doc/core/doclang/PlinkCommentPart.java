/*
 * Models a link written inside a declaration's documentation comment. It has four children: a link
 * token, an opening bracket, an identifier and a closing bracket. The identifier's lexeme is
 * looked up in the inherited doc environment, and the resulting list of matching declarations is
 * held in a local attribute that both the rendered body and the errors collection read. When
 * exactly one declaration matches, the body points at that declaration's grammar, file and line;
 * otherwise the body marks the link as broken and a warning is added to errors. Children stay
 * unevaluated until first demanded, and the nested Prodleton and Factory let the runtime rebuild
 * this node from an AST or from a plain array of children.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.PatternLazy;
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

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.AsourceLocation;
import silver.compiler.extension.doc.core.NDocDclInfo;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PchildParserLoc;
import silver.core.Perror;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.Pwrn;
import silver.util.treemap.Plookup;

/**
 * A production of DclCommentPart that never forwards. Its attribute behaviour lives entirely in
 * the static tables below, which every instance shares and which
 * initProductionAttributeDefinitions fills.
 */
public final class PlinkCommentPart extends NDclCommentPart {
  /**
   * Child indices used with childAsIs and getChild. Their order matches the constructor arguments
   * and childNames, so i_id (2) selects the identifier token whose lexeme drives the lookup.
   */
  public final static int i__G_3 = 0;
  public final static int i__G_2 = 1;
  public final static int i_id = 2;
  public final static int i__G_0 = 3;
  /**
   * Names are listed in the same order as the index constants above, and getNameOfChild returns
   * the same strings. childTypes holds null for each of the four children.
   */
  public final static String[] childNames = new String[]{"_G_3", "_G_2", "id", "_G_0"};
  public final static String[] childTypes = new String[]{null, null, null, null};
  /**
   * The local-attribute count comes from Init and sizes every per-local table below, so the local
   * index used in initProductionAttributeDefinitions must be below this count.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart;
  public final static String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by synthesized-attribute index; a slot left null means this production defines no
   * equation for that attribute.
   */
  public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Has one row per child, four in all. The rows are never filled here, which fits with no child
   * being decorable.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[4][];
  public final static boolean[] localDecorable = new boolean[num_local_attrs];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public final static boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Holds -1 for each child, meaning no child carries an inherited-context type variable.
   */
  public final static int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field first holds whatever the constructor received, possibly an unevaluated thunk.
   * Its getter replaces it with the demanded value on first access, so later reads skip
   * evaluation.
   */
  private Object childLink;
  private Object childOpenBracket;
  private Object childId;
  private Object childCloseBracket;
  /**
   * Every other constructor delegates here. origin may be null, and isUniqueInvocation defaults to
   * false in the shorter forms.
   */
  public PlinkCommentPart(final NOriginInfo origin, final boolean isUniqueInvocation, final Object cLink, final Object cOpenBracket, final Object cId, final Object cCloseBracket) {
    super(origin, isUniqueInvocation);
    this.childLink = cLink;
    this.childOpenBracket = cOpenBracket;
    this.childId = cId;
    this.childCloseBracket = cCloseBracket;
  }
  public PlinkCommentPart(final NOriginInfo origin, final Object cLink, final Object cOpenBracket, final Object cId, final Object cCloseBracket) {
    this(origin, false, cLink, cOpenBracket, cId, cCloseBracket);
  }
  public PlinkCommentPart(final boolean isUniqueInvocation, final Object cLink, final Object cOpenBracket, final Object cId, final Object cCloseBracket) {
    this(null, isUniqueInvocation, cLink, cOpenBracket, cId, cCloseBracket);
  }
  public PlinkCommentPart(final Object cLink, final Object cOpenBracket, final Object cId, final Object cCloseBracket) {
    this(null, cLink, cOpenBracket, cId, cCloseBracket);
  }
  /**
   * Demands the stored value, casts it to TLink_t and writes it back, so the field caches the
   * forced child. A child of another type fails here with a ClassCastException.
   */
  public final TLink_t getChild__G_3() {
    final TLink_t result = (TLink_t)Util.demand(childLink);
    this.childLink = result;
    return result;
  }
  /**
   * Uses the same demand-and-cache step as the link getter, for the opening bracket child.
   */
  public final TOpenBracket_t getChild__G_2() {
    final TOpenBracket_t result = (TOpenBracket_t)Util.demand(childOpenBracket);
    this.childOpenBracket = result;
    return result;
  }
  /**
   * Caches the identifier token; its lexeme is the key for the doc lookup and the text shown in
   * both the body and the warning.
   */
  public final TId_t getChild_id() {
    final TId_t result = (TId_t)Util.demand(childId);
    this.childId = result;
    return result;
  }
  /**
   * Uses the same demand-and-cache step, for the closing bracket child.
   */
  public final TCloseBracket_t getChild__G_0() {
    final TCloseBracket_t result = (TCloseBracket_t)Util.demand(childCloseBracket);
    this.childCloseBracket = result;
    return result;
  }
  /**
   * The production has no annotations, so null means nothing changes and the same node comes back.
   * A non-null array must be empty, and the copy shares the children exactly as stored, forced or
   * not. The asserts run only when Java assertions are enabled.
   */
  public final PlinkCommentPart updateAnnos(final Object[] annos) {
    assert !isUnique;
    if (annos == null)
      return this;
    assert annos.length == 0;
    return new PlinkCommentPart(origin, childLink, childOpenBracket, childId, childCloseBracket);
  }
  @Override
  public String getNameOfChild(final int index) {
    // Maps an index from 0 to 3 to its childNames entry; any other index gives null.
    switch(index) {
    case 0:
      return "_G_3";
    case 1:
      return "_G_2";
    case 2:
      return "id";
    case 3:
      return "_G_0";
    default:
      return null;
    }
  }
  @Override
  public boolean isChildDecorable(final int index) {
    // All four children are terminal tokens, so none can be decorated; out-of-range indices also
    // give false.
    switch(index) {
    case 0:
      return false;
    case 1:
      return false;
    case 2:
      return false;
    case 3:
      return false;
    default:
      return false;
    }
  }
  @Override
  public Object getChild(final int index) {
    // Forces the child through its caching getter, so this call also updates the field.
    // getChildLazy below returns the field as it stands without forcing it.
    switch(index) {
    case 0:
      return this.getChild__G_3();
    case 1:
      return this.getChild__G_2();
    case 2:
      return this.getChild_id();
    case 3:
      return this.getChild__G_0();
    default:
      return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return childLink;
    case 1:
      return childOpenBracket;
    case 2:
      return childId;
    case 3:
      return childCloseBracket;
    default:
      return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
      return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:linkCommentPart erroneously claimed to forward");
  }
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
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
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:linkCommentPart";
  }
  /**
   * Records this node, the notes and, when a redex is given, the redex as the new node's origin.
   * The children are passed through unforced and the uniqueness flag is kept.
   */
  public NDclCommentPart duplicate(final Node redex, final common.ConsCell notes) {
    NOriginInfo oi;
    if (redex != null)
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    else
      oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    return new PlinkCommentPart(oi, this.isUnique, childLink, childOpenBracket, childId, childCloseBracket);
  }
  /**
   * Builds a copy with the same unforced children and uniqueness, changing only the origin info.
   */
  public NDclCommentPart updateOriginInfo(final NOriginInfo oi) {
    return new PlinkCommentPart(oi, this.isUnique, childLink, childOpenBracket, childId, childCloseBracket);
  }
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
  }
  /**
   * Fills the static tables with three equations: the local lookup result, the body, and one piece
   * of the errors collection. This must run before any instance is decorated, because the
   * accessors above only read these arrays.
   */
  static void initProductionAttributeDefinitions() {
    // The local lookup result calls Plookup with the identifier's lexeme and the docEnv inherited
    // from the context, passed lazily. The equations below treat its result as a list of
    // NDocDclInfo and read it through localAsIs.
    localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_396_10_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

        final OriginContext originCtx = context.originCtx;
        return Plookup.invoke(
        		new OriginContext(context.getNode(), null), ((TId_t)context.childAsIs(PlinkCommentPart.i_id)).lexeme, (Object)context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart)
        );
      }
      // Gives the span in DclComment.sv where this equation is defined, so that diagnostics about
      // it can point there.
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), (int)(396), (int)(4), (int)(396), (int)(63), (int)(14913), (int)(14972));
      }
    };
    // The body matches the lookup list against a pattern that needs exactly one element. The outer
    // PatternLazy checks that the list is non-empty and binds its head and tail; the inner
    // PatternLazy then requires the tail to be empty. Every other shape ends in matchFail.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

        final OriginContext originCtx = context.originCtx;
        return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
          public final StringCatter eval() {
              // The scrutinee is wrapped in a thunk so the local is read only when the pattern
              // match starts.
              Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {
                  return (ConsCell)context.localAsIs(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_396_10_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart);
                }
              });
              return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                public final StringCatter eval() {
                  // This is the fallback text for an empty list and for two or more matches. For
                  // example, identifier foo gives "foo (**BROKEN LINK**)".
                  Thunk<StringCatter> matchFail = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                    public final StringCatter eval() {
                      return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                        public final StringCatter eval() {
                          new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                            public final StringCatter eval() {
                              return (StringCatter)Util.uncheckedCast(Perror.invoke(
                              		new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang:DclComment.sv:397:15\n")
                              ));
                            }
                          });
                          // The broken-link text is the lexeme followed by a fixed suffix; it does
                          // not depend on the lookup result.
                          return new StringCatter(((TId_t)context.childAsIs(PlinkCommentPart.i_id)).lexeme, new StringCatter(" (**BROKEN LINK**)"));
                        }
                      }).eval();
                    }
                  });
                  return new PatternLazy<ConsCell, StringCatter>() {
                    public final StringCatter eval(DecoratedNode context, ConsCell scrutineeIter) {
                      ConsCell scrutinee = (ConsCell)scrutineeIter;
                      if (!scrutineeIter.nil()) {
                        // Binds the head lazily, so the single declaration is only evaluated once
                        // the tail has been found empty.
                        final Thunk<NDocDclInfo> pvDcl = new Thunk<NDocDclInfo>(new Thunk.Evaluable<NDocDclInfo>() {
                          public final NDocDclInfo eval() {
                            return (NDocDclInfo)scrutinee.head();
                          }
                        });
                        // The tail is also lazy; only the inner pattern forces it, to tell one
                        // match from several.
                        final Thunk<ConsCell> tail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return scrutinee.tail();
                          }
                        });
                        return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          public final StringCatter eval() {
                            // matchFail1 and matchFail2 chain back to matchFail, so every failed
                            // sub-pattern produces the same broken-link text.
                            Thunk<StringCatter> matchFail1 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                              public final StringCatter eval() {
                                return matchFail.eval();
                              }
                            });
                            return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                              public final StringCatter eval() {
                                Thunk<StringCatter> matchFail2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                  public final StringCatter eval() {
                                    return matchFail1.eval();
                                  }
                                });
                                return new PatternLazy<ConsCell, StringCatter>() {
                                  public final StringCatter eval(DecoratedNode context, ConsCell scrutineeIter) {
                                    ConsCell scrutinee = (ConsCell)scrutineeIter;
                                    // An empty tail after a non-empty list means the lookup found
                                    // exactly one declaration.
                                    if (scrutinee.nil()) {
                                      return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                        public final StringCatter eval() {
                                          // dcl simply re-exposes the bound head under the name
                                          // the text-building code uses.
                                          Thunk<NDocDclInfo> dcl = new Thunk<NDocDclInfo>(new Thunk.Evaluable<NDocDclInfo>() {
                                            public final NDocDclInfo eval() {
                                              return (NDocDclInfo)pvDcl.eval();
                                            }
                                          });
                                          return (StringCatter)(Object)((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append().invoke((OriginContext)new OriginContext(context.getNode(), null), new Object[]{((TId_t)context.childAsIs(PlinkCommentPart.i_id)).lexeme, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                              return new Isilver_core_Semigroup_String().getMember_append().invoke((OriginContext)new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" at "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  return new Isilver_core_Semigroup_String().getMember_append().invoke((OriginContext)new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    public final Object eval() {
                                                      // The declaration is cast to AsourceGrammar to read
                                                      // its grammar annotation and to AsourceLocation to
                                                      // read its location, so every NDocDclInfo reaching
                                                      // here must carry both.
                                                      return (Object)((AsourceGrammar)(Object)((AsourceGrammar)dcl.eval())).getAnno_silver_compiler_definition_env_sourceGrammar();
                                                    }
                                                  }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    public final Object eval() {
                                                      return new Isilver_core_Semigroup_String().getMember_append().invoke((OriginContext)new OriginContext(context.getNode(), null), new Object[]{new StringCatter("/"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                        public final Object eval() {
                                                          return new Isilver_core_Semigroup_String().getMember_append().invoke((OriginContext)new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            public final Object eval() {
                                                              return (Object)((AsourceLocation)dcl.eval()).getAnno_silver_compiler_definition_env_sourceLocation().synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
                                                            }
                                                          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            public final Object eval() {
                                                              return new Isilver_core_Semigroup_String().getMember_append().invoke((OriginContext)new OriginContext(context.getNode(), null), new Object[]{new StringCatter("#"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                public final Object eval() {
                                                                  // The line is an Integer, so it goes through the
                                                                  // ConvertiblePrim Integer toString before being
                                                                  // appended after "#".
                                                                  return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke((OriginContext)new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                    public final Object eval() {
                                                                      return (Object)((AsourceLocation)dcl.eval()).getAnno_silver_compiler_definition_env_sourceLocation().synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
                                                                    }
                                                                  })}, null);
                                                                }
                                                              })}, null);
                                                            }
                                                          })}, null);
                                                        }
                                                      })}, null);
                                                    }
                                                  })}, null);
                                                }
                                              })}, null);
                                            }
                                          })}, null);
                                        }
                                      }).eval();
                                    }
                                    // A non-empty tail means two or more declarations matched. An
                                    // ambiguous link gets the same broken-link text as a missing
                                    // one.
                                    return matchFail2.eval();
                                  }
                                }.eval(context, (ConsCell)tail.eval());
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // The lookup found nothing, so the body falls back to the broken-link text.
                      return matchFail.eval();
                    }
                  }.eval(context, (ConsCell)matchExpr.eval());
                }
              }).eval();
          }
        }).eval();
      }
      // Gives the span in DclComment.sv where the body equation is defined.
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), (int)(397), (int)(4), (int)(400), (int)(19), (int)(14977), (int)(15224));
      }
    };
    // errors is a collection attribute. The CAerrors container for this slot is created only if
    // none exists yet, and this production's piece is then added to it rather than replacing it.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart]).addPiece(new Lazy() {
      // This piece uses the same pattern shape as the body: exactly one match contributes an empty
      // list, while an empty list or several matches contribute one warning.
      public final Object eval(final DecoratedNode context) {

        final OriginContext originCtx = context.originCtx;
        return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
              Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {
                  return (ConsCell)context.localAsIs(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_396_10_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart);
                }
              });
              return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {
                  // The fallback builds a one-element list holding a warning. The production
                  // contributes at most this single entry.
                  Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                    public final ConsCell eval() {
                      return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              return (ConsCell)Util.uncheckedCast(Perror.invoke(
                              		new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang:DclComment.sv:401:18\n")
                              ));
                            }
                          });
                          // The warning's location comes from PchildParserLoc, given the inherited
                          // offsetLocation and the fromJust of this node's parsed origin location,
                          // with four zero arguments. The message for identifier foo reads "Broken
                          // doc link to `foo`".
                          return new ConsCell(new Pwrn(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (Object)PchildParserLoc.invoke(
                              		new OriginContext(context.getNode(), null), (Object)context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart), (Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return (Object)PgetParsedOriginLocation.invoke(
                                  		new OriginContext(context.getNode(), null), context
                                  ).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
                                }
                              })), (int)(0), (int)(0), (int)(0), (int)(0)
                              );
                            }
                          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new Isilver_core_Semigroup_String().getMember_append().invoke((OriginContext)new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Broken doc link to `"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new Isilver_core_Semigroup_String().getMember_append().invoke((OriginContext)new OriginContext(context.getNode(), null), new Object[]{((TId_t)context.childAsIs(PlinkCommentPart.i_id)).lexeme, new StringCatter("`")}, null);
                                }
                              })}, null);
                            }
                          })), ConsCell.nil
                          );
                        }
                      }).eval();
                    }
                  });
                  return new PatternLazy<ConsCell, ConsCell>() {
                    public final ConsCell eval(DecoratedNode context, ConsCell scrutineeIter) {
                      ConsCell scrutinee = (ConsCell)scrutineeIter;
                      // The head is not needed here; only whether a tail exists decides between no
                      // error and a warning.
                      if (!scrutineeIter.nil()) {
                        new Thunk<NDocDclInfo>(new Thunk.Evaluable<NDocDclInfo>() {
                          public final NDocDclInfo eval() {
                            return (NDocDclInfo)scrutinee.head();
                          }
                        });
                        final Thunk<ConsCell> tail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return scrutinee.tail();
                          }
                        });
                        return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                return matchFail.eval();
                              }
                            });
                            return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    return matchFail1.eval();
                                  }
                                });
                                return new PatternLazy<ConsCell, ConsCell>() {
                                  public final ConsCell eval(DecoratedNode context, ConsCell scrutineeIter) {
                                    ConsCell scrutinee = (ConsCell)scrutineeIter;
                                    // Exactly one declaration matched, so this piece adds nothing
                                    // to errors.
                                    if (scrutinee.nil()) {
                                      return ConsCell.nil;
                                    }
                                    // Several declarations matched; this falls back to the same
                                    // warning as a missing link.
                                    return matchFail2.eval();
                                  }
                                }.eval(context, (ConsCell)tail.eval());
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // The lookup returned an empty list, so the warning is contributed.
                      return matchFail.eval();
                    }
                  }.eval(context, (ConsCell)matchExpr.eval());
                }
              }).eval();
          }
        }).eval();
      }
      // Gives the span in DclComment.sv where the errors contribution is defined.
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), (int)(401), (int)(4), (int)(405), (int)(22), (int)(15229), (int)(15493));
      }
    });
  }
  /**
   * A single shared instance holds this production's runtime type information and reification
   * support.
   */
  public final static RTTIManager.Prodleton<PlinkCommentPart> prodleton = new Prodleton();
  public final static class Prodleton extends RTTIManager.Prodleton<PlinkCommentPart> {
    public Prodleton() {
      
    }
    /**
     * Before building anything, checks that the requested result type unifies with DclCommentPart,
     * that there are exactly four child ASTs and that there are no annotation names. Each failed
     * check throws a SilverError naming the production.
     */
    public final PlinkCommentPart reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:linkCommentPart AST.");
      if (childASTs.length != 4)
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:linkCommentPart expected 4 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:linkCommentPart expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      // Reifies the children in order, each against its own terminal type. A failure is rethrown
      // as a ChildReifyTraceException carrying the child's name, the child count 4 and the child's
      // index, so the error shows which child failed.
      Object cLink = null;
      Object cOpenBracket;
      try {
        cLink = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Link_t"), childASTs[0]);
        cOpenBracket = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "_G_3", 4, 0, e);
      }
      Object cId;
      try {
        cOpenBracket = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t"), childASTs[1]);
        cId = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "_G_2", 4, 1, e);
      }
      Object cCloseBracket;
      try {
        cId = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), childASTs[2]);
        cCloseBracket = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "id", 4, 2, e);
      }
      try {
        cCloseBracket = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "_G_0", 4, 3, e);
      }
      // The origin records the source AST and the rules, tagged as coming from reification.
      return new PlinkCommentPart(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), cLink, cOpenBracket, cId, cCloseBracket);
    }
    /**
     * Takes children 0 to 3 in order, so the array needs at least four entries. The annotations
     * argument is not read and the origin is left null.
     */
    public final PlinkCommentPart constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object cLink = children[counter];
      counter++;
      final Object cOpenBracket = children[counter];
      counter++;
      final Object cId = children[counter];
      counter++;
      final Object cCloseBracket = children[counter];
      counter++;
      counter = 0;
      return new PlinkCommentPart(cLink, cOpenBracket, cId, cCloseBracket);
    }
    public final String getName() {
      return "silver:compiler:extension:doc:core:doclang:linkCommentPart";
    }
    /**
     * Links this production to the shared runtime information of its nonterminal, DclCommentPart.
     */
    public final RTTIManager.Nonterminalton<NDclCommentPart> getNonterminalton() {
      return NDclCommentPart.nonterminalton;
    }
    /**
     * Renders the production's signature: the result DclCommentPart built from Link_t,
     * OpenBracket_t, Id_t and CloseBracket_t, in child order.
     */
    public final String getTypeUnparse() {
      return "(silver:compiler:extension:doc:core:doclang:DclCommentPart ::= silver:compiler:extension:doc:core:doclang:Link_t silver:compiler:extension:doc:core:doclang:OpenBracket_t silver:compiler:extension:doc:core:doclang:Id_t silver:compiler:extension:doc:core:doclang:CloseBracket_t)";
    }
    public final int getChildCount() {
      return 4;
    }
    public final int getAnnoCount() {
      return 0;
    }
    /**
     * occurs_inh is inherited from the nonterminal class; this production only exposes it.
     */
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
  public final RTTIManager.Prodleton<PlinkCommentPart> getProdleton() {
    return prodleton;
  }
  /**
   * The factory lets this production be called as a function value with an array of children.
   */
  public final static NodeFactory<NDclCommentPart> factory = new Factory();
  public final static class Factory extends NodeFactory<NDclCommentPart> {
    public Factory() {
      
    }
    /**
     * Creates a new construction origin from the caller's context and marks the node not unique.
     * It reads children 0 to 3 positionally and ignores the annotations.
     */
    public final NDclCommentPart invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PlinkCommentPart(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]);
    }
    /**
     * Describes the production as a four-argument function type applied to the four terminal types
     * and then to the result DclCommentPart. This matches the order given by getTypeUnparse.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Link_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:linkCommentPart";
    }
  }
}
