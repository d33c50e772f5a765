/*
 * Defines the one-name case of a production name list: a tree node with a single qualified-name
 * child. Its equations pass the child's unparse through, give a one-element list holding the
 * name's resolved full name, and collect errors. Nodes are built by the constructors, the Factory,
 * or the Prodleton's reify and constructDirect, and each path keeps the child as an unforced value
 * that getChild_n forces and caches. The static attribute tables are shared by every instance and
 * are filled by initProductionAttributeDefinitions, while getSynthesized only reads them. The
 * errors collection joins the lookup's own errors with a check that a found declaration is, or
 * forwards to, a production declaration.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PprodDcl;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

/**
 * Node class for the production whose single child is a QName. It has no annotations, no forward
 * and no decoration sites, and all per-production tables are static.
 */
public final class PprodNameListOne extends NProdNameList {
  /**
   * Slot of the only child, used by the equations in childDecorated(i_n) and
   * childDecoratedSynthesizedLazy(i_n, ...).
   */
  public static final int i_n = 0;
  public static final String[] childNames = {
      "n"
  };

  public static final String[] childTypes = {
      "silver:compiler:definition:core:QName"
  };

  /**
   * The local-attribute count comes from Init, and every per-local array below is sized by it, so
   * a local key must be below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_prodNameListOne;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by the Init slot numbers of ProdNameList's synthesized attributes. The array is shared
   * by every instance of this production and is filled in initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProdNameList.num_syn_attrs];
  /**
   * One row per child, and the static block sizes row 0 to QName's inherited-attribute count, so
   * getChildInheritedAttributes accepts only key 0.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[]   localDecorable = new boolean [num_local_attrs];
  public static final Lazy[]      localAttributes = new Lazy      [num_local_attrs];
  public static final Lazy[]      localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][]    localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[]                  forwardInheritedAttributes = new Lazy[NProdNameList.num_inh_attrs];
  public static final boolean[]   localIsForward = new boolean[num_local_attrs];
  public static final int[]       childInhContextTypeVars = new int[]{-1};
  public static final int[]       localInhContextTypeVars = new int[num_local_attrs];
static { childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs]; }


  /**
   * Holds either the unforced child value or, once getChild_n has run, the QName it produced.
   */
  private Object child_n;

  public static final RTTIManager.Prodleton<PprodNameListOne> prodleton = new Prodleton();

  /**
   * Main constructor; the others pass a null origin and/or false for isUniqueInvocation and end
   * here.
   */
  public PprodNameListOne(
      final NOriginInfo origin,
      final boolean isUniqueInvocation,
      final Object c_n) {
    super(origin, isUniqueInvocation);
        child_n = c_n;
  }

  public PprodNameListOne(final Object c_n) {
    this (null, c_n);
  }

  public PprodNameListOne(
      final NOriginInfo origin,
      final Object c_n) {
    this(origin, false, c_n);
  }

  public PprodNameListOne(final boolean isUniqueInvocation, final Object c_n) {
    this(null, isUniqueInvocation, c_n);
  }

  @Override
  public final PprodNameListOne updateAnnos(final Object[] annos) {
    // A null annotation array returns this node unchanged. Otherwise the array must be empty,
    // since the production declares no annotations, and a fresh non-unique copy with the same
    // origin and child value is returned.
    assert !isUnique;
    if  (annos  ==  null) {
        return this;
        }
    assert annos.length == 0;
    return new PprodNameListOne(origin, child_n);
  }

  public final NQName getChild_n() {
    // Util.demand forces the stored value. Writing the result back means later calls skip
    // evaluation, and getChildLazy then returns the forced QName instead of the original thunk.
    NQName result = (NQName)Util.demand(child_n);
    child_n = result;
    return result;
  }

  @Override
  public String getNameOfChild(final int index) {
    switch (index) {
      case 0: return "n";
    default: return null;
   }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
      // The QName child is decorated by this production; any other index is reported as not
      // decorable.
      case 0: return true;
    default: return false;
   }
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_n();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_n;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // There is only a default branch, so no child index has a decoration site.
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
    // Rebuilds the node from the context's undecorated child, kept lazy, and keeps the original
    // origin rather than recording a new one.
    return new PprodNameListOne(origin, context.childUndecoratedLazy(0));
  }

  public boolean hasForward() {
    return false;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so decoration should never ask for a forward; this throws if it is
    // asked anyway.
    throw new SilverInternalError("Production silver:compiler:extension:autoattr:prodNameListOne erroneously claimed to forward");
  }

  @Override
  public Lazy[]    getForwardInheritedAttributes() { return forwardInheritedAttributes; } 

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
    }
  @Override
  public boolean isLocalDecorable (final int key) {
    return localDecorable[key];
   }
  @Override
  public Lazy       getLocal(final int key) {
    return  localAttributes[key];
  }
  @Override
  public Lazy      getLocalDecSite(final int key) {
    return  localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:autoattr:prodNameListOne";
  }

  @Override
  public NProdNameList duplicate(final Node redex, final ConsCell notes) {
    NOriginInfo oi;
    // When a redex is given, the new origin records both this node and the redex. Otherwise it
    // records only this node, and in both cases the notes are carried along.
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    // The child is forced and duplicated with a null redex, so only the top node records the
    // redex, while isUnique is copied from this node.
    return new PprodNameListOne(oi, isUnique, this.getChild_n().duplicate(null, notes));
  }

  @Override
  public NProdNameList updateOriginInfo(final NOriginInfo oi) {
    // Only the origin changes. The child value is shared unforced with the new node.
    return new PprodNameListOne(oi, isUnique, child_n);
  }

  @Override
  public RTTIManager.Prodleton<PprodNameListOne> getProdleton() {
    return prodleton;
  }
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
  }

  public static final NodeFactory<NProdNameList> factory = new Factory();

  public static final class Factory extends NodeFactory<NProdNameList> {
    @Override
    public final NProdNameList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads only children[0] and ignores annotations. The origin is taken from the caller's
      // OriginContext, and the node is marked non-unique.
      return new PprodNameListOne(originCtx.makeNewConstructionOrigin(true), false, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is a one-argument function from QName to ProdNameList, matching the unparsed form
      // in getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:prodNameListOne";
    }
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PprodNameListOne> {

    /**
     * Checks run in order: the result type, the child count, then the annotation names. Only after
     * all three pass is the single child reified.
     */
    public PprodNameListOne reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
      // Unification fails unless the expected type can be made equal to ProdNameList; for example,
      // a request for a QName is rejected here.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:prodNameListOne AST.");
      if (childASTs.length != 1)
        throw new SilverError("Production silver:compiler:extension:autoattr:prodNameListOne expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = new String[]{};
      // The expected list is empty, so any annotation on the AST is an error that names the
      // annotations found.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:autoattr:prodNameListOne expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_n = null;
      // A failure while reifying the child is wrapped with the production name, the child name
      // "n", the child count 1 and index 0, so the error can point at the failing child.
      try { c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]); }
      catch (SilverException s) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListOne", "n", 1, 0, s); }
      // The origin records the source AST and rules and is marked as set from reification.
      return new PprodNameListOne(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_n);
    }

    public PprodNameListOne constructDirect(final Object[] children, final Object[] annos) {
      // Takes children[0] as the child and ignores annos; the node gets a null origin and is not
      // unique.
      int counter = 0;
      Object c_n = children[counter];
      counter++;
      counter = 0;
      return new PprodNameListOne(c_n);
    }

    public String getName() {
      return "silver:compiler:extension:autoattr:prodNameListOne";
    }

    public RTTIManager.Nonterminalton<NProdNameList> getNonterminalton() {
      return NProdNameList.nonterminalton;
    }

    public String getTypeUnparse() {
      return "(silver:compiler:extension:autoattr:ProdNameList ::= silver:compiler:definition:core:QName)";
    }

    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() { return 0; }

    public String[] getOccursInh() { return occurs_inh; }

    public String[] getChildNames() {
      return childNames;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

  }

  // attribute equations of this production
  static void initProductionAttributeDefinitions() {

  // unparse for this node is exactly the QName child's unparse.
  synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
    }

    // Each equation reports its position in the grammar source, for use in diagnostics.
    public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), Integer.valueOf(192), Integer.valueOf(2), Integer.valueOf(192), Integer.valueOf(26), Integer.valueOf(6163), Integer.valueOf(6187));
    }
  };;

  // names is a one-element list. Its element is a thunk, so the full name is only looked up when
  // the list element is read.
  synthesizedAttributes[Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
              // Reads fullName from a copy of the child's lookupValue taken for attribute access
              // under a fresh OriginContext for this node.
              return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
          }
      }), ConsCell.nil);
    }

    public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), Integer.valueOf(193), Integer.valueOf(2), Integer.valueOf(193), Integer.valueOf(39), Integer.valueOf(6190), Integer.valueOf(6227));
    }
  };;

  // The errors collection is created on the first contribution. Later addPiece calls add to the
  // same CAerrors object, whose pieces together make this node's errors.
  if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
    synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
  }
  ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).addPiece(new Lazy() {

    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;

      // This piece passes through every error reported by the child's value lookup.
      return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
    }

    public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), Integer.valueOf(194), Integer.valueOf(2), Integer.valueOf(194), Integer.valueOf(37), Integer.valueOf(6230), Integer.valueOf(6265));
    }
  });;

  if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
    synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
  }
  // reports an error when a found name does not refer to a production
  ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).addPiece(new Lazy() {

    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // When the lookup's found flag is false, this piece adds the empty list. Only a found name
      // goes on to the declaration check.
      return ((Boolean)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() ? new Thunk<>(new Thunk.Evaluable<ConsCell>() {

          public final ConsCell eval() {
            // Thunk for the found declaration; it is forced only when the pattern match below
            // needs its scrutinee.
            final Thunk<NValueDclInfo> matchExpr = new Thunk<>(new Thunk.Evaluable<NValueDclInfo>() {

                public final NValueDclInfo eval() {
                  return (NValueDclInfo)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
                }

            });
            return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {

                public final ConsCell eval() {
                  // Shared failure result: a one-element list with an error attached to child n.
                  // Its message is the child's name followed by " is not a production", so a name
                  // foo gives "foo is not a production".
                  final Thunk<ConsCell> matchFailOuter = new Thunk<>(new Thunk.Evaluable<ConsCell>() {

                      public final ConsCell eval() {
                        return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {

                            public final ConsCell eval() {
                              new Thunk<>(new Thunk.Evaluable<ConsCell>() {

                                public final ConsCell eval() {
                                  return Util.<ConsCell>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at " + "silver:compiler:extension:autoattr:Propagate.sv" + ":" + "198" + ":" + "6" + "\n")));
                                }

                              });;
                              return new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {

                                     public final Object eval() {
                                       // errFromOrigin receives the child's decorated node lazily,
                                       // so the error is tied to where the name appears.
                                       return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_n), new Thunk<>(new Thunk.Evaluable<Object>() {

                                               public final Object eval() {
                                                 // Builds the message with the String semigroup
                                                 // append on the child's name and the fixed suffix.
                                                 return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),new StringCatter(" is not a production")}, null);
                                               }

                                           }));
                                     }

                                 }), ConsCell.nil);
                            }

                        }).eval();
                      }

                  });;
                  // Matches on the declaration, which is decorated with no inherited attributes
                  // and passed in as the first scrutinee. The loop tries the current node and then
                  // follows forwards until a production declaration is found or the chain ends.
                  return new PatternLazy<DecoratedNode, ConsCell>() {

                    public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                      while (true) {
                        final DecoratedNode scrutinee = scrutineeIter;
                        final Node scrutineeNode = scrutinee.getNode();
                        // A production declaration matches at any point in the forward chain. For
                        // example, a declaration that forwards once to a production declaration
                        // matches on the second pass of the loop.
                        if (scrutineeNode instanceof PprodDcl) {
                          new Thunk<>(new Thunk.Evaluable<NNamedSignature>() {

                            public final NNamedSignature eval() {
                              return (NNamedSignature)scrutinee.childAsIs(0);
                            }

                          });;
                          new Thunk<>(new Thunk.Evaluable<NMaybe>() {

                            public final NMaybe eval() {
                              return (NMaybe)scrutinee.childAsIs(1);
                            }

                          });;
                          new Thunk<>(new Thunk.Evaluable<Boolean>() {

                            public final Boolean eval() {
                              return (Boolean)scrutinee.childAsIs(2);
                            }

                          });;
                          // a production declaration contributes no errors
                          return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {

                            public final ConsCell eval() {
                              // Each nested failure thunk passes on to the one outside it, so
                              // every failure inside this branch ends at matchFailOuter.
                              final Thunk<ConsCell> matchFailInner = new Thunk<>(new Thunk.Evaluable<ConsCell>() {

                                  public final ConsCell eval() {
                                    return (ConsCell)matchFailOuter.eval();
                                  }

                              });;
                              return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {

                                  public final ConsCell eval() {
                                    final Thunk<ConsCell> matchFailInnermost = new Thunk<>(new Thunk.Evaluable<ConsCell>() {

                                        public final ConsCell eval() {
                                          return (ConsCell)matchFailInner.eval();
                                        }

                                    });;
                                    return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {

                                        public final ConsCell eval() {
                                          new Thunk<>(new Thunk.Evaluable<ConsCell>() {

                                              public final ConsCell eval() {
                                                return (ConsCell)matchFailInnermost.eval();
                                              }

                                          });;
                                          return ConsCell.nil;
                                        }

                                    }).eval();
                                  }

                              }).eval();
                            }

                          }).eval();

                        }
                        // A node that is not a production declaration and has no forward ends the
                        // search with the "is not a production" error.
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (ConsCell)matchFailOuter.eval();
                        }
                        // Steps to the forwarded node. The loop ends only on a match or at a node
                        // with no forward.
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                  }.
                  eval(context, ((Decorable)matchExpr.eval()).decorate(context, (Lazy[])null, (Lazy)null));
                }

            }).eval();
          }

    }).eval() : ConsCell.nil;
    }

    // The reported span covers the whole multi-line error equation, from its start line to its end
    // line.
    public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), Integer.valueOf(195), Integer.valueOf(2), Integer.valueOf(202), Integer.valueOf(12), Integer.valueOf(6268), Integer.valueOf(6469));
    }
  });;
  }


}
