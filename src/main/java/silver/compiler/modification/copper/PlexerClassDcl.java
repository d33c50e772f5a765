/*
 * Models a lexer-class declaration as a ValueDclInfo node with two children, a name string and a
 * list of superclass name strings, plus sourceGrammar and sourceLocation annotations. Children may
 * be stored unevaluated and are forced and cached by the typed getChild_ accessors.
 * initProductionAttributeDefinitions fills static tables of synthesized-attribute evaluators that
 * every instance reads through getSynthesized, getLocal and the related lookups; those tables hold
 * nothing for this production until it runs. The Prodleton rebuilds nodes from ASTs after checking
 * type, child count and annotation names, while Factory and constructDirect build nodes straight
 * from argument arrays.
 */
package silver.compiler.modification.copper;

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
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.PerrorDefLHS;
import silver.compiler.definition.core.PerrorTransAttrDefLHS;
import silver.compiler.definition.core.PerrorValueDef;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PterminalIdType;
import silver.compiler.modification.list.PlistType;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

/**
 * Node with no forward and no undecoration step: all attribute behaviour comes from the static
 * evaluator tables below, indexed by attribute numbers defined in the Init classes.
 */
public final class PlexerClassDcl extends NValueDclInfo {
  /**
   * Child positions used by getChild, getChildLazy, getNameOfChild and the reify and factory code;
   * position 0 is the name and position 1 the superclass list.
   */
  public static final int i_fn = 0;
  public static final int i_superClasses = 1;
  /**
   * Names listed in the same order as the index constants, so childNames[i_fn] is "fn".
   */
  public static final String[] childNames = {"fn", "superClasses"};
  public static final String[] childTypes = {null, null};
  /**
   * Local-attribute count comes from this grammar's Init, and every per-local array below is sized
   * by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per synthesized attribute of ValueDclInfo, shared by all instances; slots not set in
   * initProductionAttributeDefinitions stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; the rows themselves are left null here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized by the inherited-attribute count even though this production never forwards.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, each -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  
 /**
  * Holds either an unevaluated child or, after getChild_fn has run, the forced StringCatter that
  * replaced it.
  */
 private Object fn;
 /**
  * Same caching scheme as fn, ending up as the forced ConsCell of superclass names.
  */
 private Object superClasses;
  
  /**
   * The primary constructor: the uniqueness flag and both annotations go to the superclass, and
   * the children are stored exactly as given, without forcing.
   */
  public PlexerClassDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object fn, final Object superClasses, final Object sourceGrammar, final Object sourceLocation) {
    super(isUniqueInvocation, sourceGrammar, sourceLocation);
    this.fn = fn;
    this.superClasses = superClasses;
  }
  
  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PlexerClassDcl(final NOriginInfo origin, final Object fn, final Object superClasses, final Object sourceGrammar, final Object sourceLocation) {
    this(origin, false, fn, superClasses, sourceGrammar, sourceLocation);
  }
  
  /**
   * Delegates with a null origin.
   */
  public PlexerClassDcl(final boolean isUniqueInvocation, final Object fn, final Object superClasses, final Object sourceGrammar, final Object sourceLocation) {
    this(null, isUniqueInvocation, fn, superClasses, sourceGrammar, sourceLocation);
  }
  
  /**
   * Delegates with a null origin and isUniqueInvocation false, the form used by updateAnnos, reify
   * and constructDirect.
   */
  public PlexerClassDcl(final Object fn, final Object superClasses, final Object sourceGrammar, final Object sourceLocation) {
    this(null, fn, superClasses, sourceGrammar, sourceLocation);
  }

  /**
   * Util.demand evaluates the child if it is still lazy; writing the result back into the field
   * means later calls skip that evaluation. A child that is not a StringCatter fails here with a
   * ClassCastException.
   */
  public final StringCatter getChild_fn() {
    final StringCatter result = (StringCatter) Util.demand(fn);
    fn = result;
    return result;
  }
  /**
   * Forces the superclass list once and caches it in the field, like getChild_fn.
   */
  public final ConsCell getChild_superClasses() {
    final ConsCell result = (ConsCell) Util.demand(superClasses);
    superClasses = result;
    return result;
  }

  @Override
  public final PlexerClassDcl updateAnnos(final Object[] annos)  {
    assert !isUnique;
    if (annos == null) {
      return this;
    } else {
      // The array must list sourceGrammar first and sourceLocation second, matching the order
      // checked in reify.
      assert annos.length == 2;
      return new PlexerClassDcl(fn, superClasses, annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation);
    }
  }
  @Override
  public String getNameOfChild(final int index) {
    // Any index other than 0 or 1 yields null instead of throwing.
    switch(index) {
    case 0: return "fn";
    case 1: return "superClasses";
    default: return null;
    }
  }
  @Override
  public boolean isChildDecorable(final int index) {
    // Neither child is a decorable nonterminal, so every index, in range or not, answers false.
    switch(index) {
    case 0: return false;
    case 1: return false;
    default: return false;
    }
  }
  @Override
  public Object getChild(final int index) {
    // Goes through the typed accessors, so asking for a child forces and caches it.
    switch(index) {
    case 0: return getChild_fn();
    case 1: return getChild_superClasses();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored object without forcing, so a caller may get a thunk or an already-forced
    // value depending on earlier accesses.
    switch(index) {
    case 0: return fn;
    case 1: return superClasses;
    default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index yields null.
    switch(index) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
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
    throw new SilverInternalError("Production silver:compiler:modification:copper:lexerClassDcl erroneously claimed to forward");
  }
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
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

  @Override
  public String getName() {
    return "silver:compiler:modification:copper:lexerClassDcl";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }
  /**
   * Registers this production's equations into the shared synthesized table, each slot chosen by
   * an attribute index from the env or core Init classes; getSourceLocation on each evaluator
   * reports the position of its equation in the grammar source.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the name child returned as stored, without an extra wrapper.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(0);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(53), Integer.valueOf(2), Integer.valueOf(53), Integer.valueOf(20), Integer.valueOf(1371), Integer.valueOf(1389));
      }
    };
    // isEqual compares this node with the node supplied through the inherited compareTo attribute.
    // It is true only when that node, or something on its forwarding chain, is a lexerClassDcl
    // whose name and superclass list both equal this node's.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              public final DecoratedNode eval() {
                // The node to compare against is fetched lazily, only when the match below runs.
                return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
              }
            });
            return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
              public final Boolean eval() {
                // Result used when no case matches: false.
                final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:copper:DclInfo.sv:54:2\n")));
                          }
                        });
                        return false;
                      }
                    }).eval();
                  }
                });
                return new PatternLazy<DecoratedNode,Boolean>() {
                  public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Walks the scrutinee and then its forwards. For example, a compareTo node of
                    // another production with no forward ends at matchFail and gives false.
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      Node scrutineeNode = scrutinee.getNode();
                      // Only a lexerClassDcl node can satisfy the pattern; any other production
                      // falls through to the forwarding check.
                      if (scrutineeNode instanceof PlexerClassDcl) {
                        // The scrutinee's children are wrapped in thunks, so they are read only if
                        // the comparison needs them.
                        final Thunk<StringCatter> scrutineeFn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          public final StringCatter eval() {
                            return (StringCatter)scrutinee.childAsIs(0);
                          }
                        });
                        final Thunk<ConsCell> scrutineeSuperClasses = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return (ConsCell)scrutinee.childAsIs(1);
                          }
                        });
                        return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            final Thunk<Boolean> innerMatchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                return (Boolean)matchFail.eval();
                              }
                            });
                            return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    return (Boolean)innerMatchFail.eval();
                                  }
                                });
                                return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    final Thunk<ConsCell> Superclasses = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        return (ConsCell)scrutineeSuperClasses.eval();
                                      }
                                    });
                                    return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        final Thunk<StringCatter> SC = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                          public final StringCatter eval() {
                                            return (StringCatter)scrutineeFn.eval();
                                          }
                                        });
                                        // The name is compared with string equality and the list
                                        // with element-wise string list equality. && skips the
                                        // list check once the names differ, so names "A" and "A"
                                        // with lists ["B"] and ["B","C"] give false, and names "A"
                                        // and "X" give false without touching either list.
                                        return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0), SC}, null) && 
                                               (Boolean)((NodeFactory)(Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String()).getMember_eq()))).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(1), Superclasses}, null);
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // A node that does not forward cannot match later, so the loop stops with
                      // matchFail; otherwise it retries on the forwarded node.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (Boolean)matchFail.eval();
                      } else {
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                  }
                }.eval(context, (DecoratedNode)matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(54), Integer.valueOf(2), Integer.valueOf(54), Integer.valueOf(20), Integer.valueOf(1392), Integer.valueOf(1410));
      }
    };
    // The slot is created only when empty, so a collection attribute already placed there is kept
    // and just receives this production's base value.
    if (synthesizedAttributes[Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo] == null) {
      synthesizedAttributes[Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo] = new CAsuperClasses(Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(1);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(55), Integer.valueOf(2), Integer.valueOf(55), Integer.valueOf(35), Integer.valueOf(1413), Integer.valueOf(1446));
      }
    });
    // typeScheme is a monomorphic type: a list of terminal identifiers. Each of the three nested
    // constructors gets a fresh construction origin from this node.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PmonoType( new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, 
                 new PlistType( new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, 
                   new PterminalIdType( new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false
                   ) 
                 ) 
               );
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(60), Integer.valueOf(2), Integer.valueOf(60), Integer.valueOf(56), Integer.valueOf(1698), Integer.valueOf(1752));
      }
    };
    // Uses of this value are dispatched to the lexerClassReference production's factory.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PlexerClassReference.factory;
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(61), Integer.valueOf(2), Integer.valueOf(61), Integer.valueOf(42), Integer.valueOf(1755), Integer.valueOf(1795));
      }
    };
    // Value definitions, LHS definitions and translation-attribute LHS definitions on this name
    // are dispatched to the error-production factories named below.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PerrorValueDef.factory;
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(62), Integer.valueOf(2), Integer.valueOf(62), Integer.valueOf(36), Integer.valueOf(1798), Integer.valueOf(1832));
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PerrorDefLHS.factory;
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(63), Integer.valueOf(2), Integer.valueOf(63), Integer.valueOf(37), Integer.valueOf(1835), Integer.valueOf(1870));
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PerrorTransAttrDefLHS.factory;
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(64), Integer.valueOf(2), Integer.valueOf(64), Integer.valueOf(51), Integer.valueOf(1873), Integer.valueOf(1922));
      }
    };
  }
  
  /**
   * Single shared instance, also returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PlexerClassDcl> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassDcl> {
    public Prodleton() {}
    @Override
    public PlexerClassDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
      // Fails when the requested result type cannot be unified with ValueDclInfo, for example when
      // a caller asks for a String.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassDcl AST.");
      // Exactly two child ASTs are accepted.
      if (childASTs.length != 2)
        throw new SilverError("Production silver:compiler:modification:copper:lexerClassDcl expected 2 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals demands the same names in the same order, so the two annotations listed the
      // other way round are rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:modification:copper:lexerClassDcl expected " + Util.namesToString(expectedAnnotationNames , "no") + " annotation(s), but got " + Util.namesToString(annotationNames , "none") + ".");
      Object fn = null;
      // A failure while reifying a child is rethrown with the production name, child name, child
      // count and failing child index, here 0 for fn.
      try { fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
      catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "fn", 2, 0, e); }
      Object superClasses = null;
      // The superclass list must reify as a list of String.
      try { superClasses = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[1]); }
      catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "superClasses", 2, 1, e); }
      Object sourceGrammar = null;
      // An annotation failure is rethrown naming the annotation instead of a child index.
      try { sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]); }
      catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "silver:compiler:definition:env:sourceGrammar", e); }
      Object sourceLocation = null;
      try { sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]); }
      catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "silver:compiler:definition:env:sourceLocation", e); }
      // The reified values go in through the four-argument constructor, so the result is not a
      // unique invocation and has no origin.
      return new PlexerClassDcl(fn, superClasses, sourceGrammar, sourceLocation);
    }
    
    /**
     * Construct a new PlexerClassDcl with the given lazy children and annotations.
     * Type-checking is not performed by this operation - that should be done by the caller.
     *
     * @param children The array of lazy children (of type {@link Object}), in an order corresponding to either the concrete declaration of the children or {@link #getChildNames}.
     * @param annos The array of annotations (of type {@link Object}), in an order corresponding to the concrete declaration of the annotations.
     * @return the new PlexerClassDcl
     */
    @Override
    public PlexerClassDcl constructDirect(final Object[] children, final Object[] annos) {
      // The counter is reset before reading annotations, so both arrays are read from index 0.
      // Each array needs at least two entries or an ArrayIndexOutOfBoundsException is thrown;
      // extra entries are ignored.
      int counter = 0;
      final Object fn = children[counter]; counter++;
      final Object superClasses = children[counter]; counter++;
      counter = 0;
      final Object sourceGrammar = annos[counter]; counter++;
      final Object sourceLocation = annos[counter]; counter++;
      return new PlexerClassDcl(fn, superClasses, sourceGrammar, sourceLocation);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:copper:lexerClassDcl";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
      return NValueDclInfo.nonterminalton;
    }

    
    @Override
    public String getTypeUnparse() {
      // Signature text: two children (String and [String]) and the two named annotations,
      // producing ValueDclInfo.
      return "(silver:compiler:definition:env:ValueDclInfo ::= String [String]; sourceGrammar::String sourceLocation::silver:core:Location)";
    }
    
    @Override
    public int getChildCount()  {
      // Child and annotation counts match the checks in reify and the array reads in
      // constructDirect.
      return 2;
    }
    
    @Override
    public int getAnnoCount() {
      return 2;
    }
    
    /**
     * Returns the occurs_inh table from PlexerClassDcl's scope, not a table declared in this
     * class.
     */
    public String[] getOccursInh() {
      return PlexerClassDcl.occurs_inh;
    }
    
    @Override
    public String[] getChildNames() {
      return PlexerClassDcl.childNames;
    }
    
    @Override
    public String[] getChildTypes() {
      return PlexerClassDcl.childTypes;
    }
    
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PlexerClassDcl.childInheritedAttributes;
    }
    
  }
  
  @Override
  public RTTIManager.Prodleton<PlexerClassDcl> getProdleton() {
    return prodleton;
  }
  
  /**
   * Shared factory, used where a NodeFactory for this production is needed.
   */
  public static final NodeFactory<NValueDclInfo> factory = new Factory();
  public static final class Factory extends NodeFactory<NValueDclInfo> {

    public Factory () {}

    @Override
    public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is not used; children and annotations are taken positionally, and the
      // node is never a unique invocation.
      return new PlexerClassDcl(false, children[0], children[1], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Built from the inside out: a two-argument function type with the named annotations
      // sourceGrammar and sourceLocation is applied in turn to String, [String], String, Location
      // and finally the ValueDclInfo result, matching getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }

    @Override
    public final String toString() {
      // Prints the full production name, the same string returned by getName.
      return "silver:compiler:modification:copper:lexerClassDcl";
    }

  }
}
