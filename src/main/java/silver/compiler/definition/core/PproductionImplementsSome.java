/*
 * Models a production of the ProductionImplements nonterminal whose two children are an implements
 * keyword and a QName. Children are stored as possibly lazy values and forced on first access,
 * with the forced value cached back into the field. Static tables, shared by every instance and
 * filled once by initProductionAttributeDefinitions, hold the equations for unparse, implementsSig
 * and errors. Each of those equations reads the lookupType result of the QName child. The nested
 * Factory and Prodleton build instances from a children array or from a reified AST for the
 * runtime's generic construction paths.
 */
package silver.compiler.definition.core;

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

import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.env.PdispatchDcl;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

/**
 * Never forwards, so every attribute it answers comes from its own static equation tables or from
 * its children.
 */
public final class PproductionImplementsSome extends NProductionImplements {

  // Constructor
  public PproductionImplementsSome(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_kwd, Object c_id) {
    // The origin may be null; the shorter constructors below pass null when no origin tracking is
    // wanted.
    super(origin, isUniqueInvocation);
    // Either child may arrive as an unevaluated thunk; it is only demanded by the getChild
    // accessors.
    child_kwd = c_kwd;
    child_id = c_id;
  }
  // Alternate constructor
  public PproductionImplementsSome(final NOriginInfo origin, Object c_kwd, Object c_id) {
    // Nodes built through this overload are never marked as unique invocations.
    this(origin, false, c_kwd, c_id);
  }
  /**
   * Pairs a caller-chosen uniqueness flag with a null origin.
   */
  public PproductionImplementsSome(final boolean isUniqueInvocation, Object c_kwd, Object c_id) {
    this(null, isUniqueInvocation, c_kwd, c_id);
  }
  /**
   * Simplest form: null origin and not unique, as used by Prodleton.constructDirect.
   */
  public PproductionImplementsSome(Object c_kwd, Object c_id) {
    this(null, c_kwd, c_id);
  }

  // Child indices and related
  public static final int i__G_1 = 0;
  public final TImplements_kwd getChild__G_1() {
    // Util.demand forces the stored value if it is a thunk. The cast fails with ClassCastException
    // if the child is not a keyword token.
    final TImplements_kwd result = (TImplements_kwd) Util.demand(child_kwd);
    // Overwriting the field means later calls skip evaluation, and getChildLazy afterwards returns
    // the forced value.
    child_kwd = result; // Clear the thunk that was made.
    return result;
  }
  public static final int i_id = 1;
  public final NQName getChild_id() {
    // Forcing works the same way as for the keyword child, but yields the QName that every
    // attribute equation here decorates and queries.
    final NQName result = (NQName) Util.demand(child_id);
    child_id = result; // Clear the thunk that was made.
    return result;
  }
  public static final String[] childNames = {"_G_1", "id"};
  /**
   * The keyword slot has no nonterminal type name, so it is null; only id carries one.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:QName"};

  // Explicit annotation redecoration utility
  public final PproductionImplementsSome updateAnnos(final Object[] c) {
    // Redecoration with new annotations is only expected on shared, non-unique trees.
    assert !isUnique;
    // A null array means no annotation changes, so the same node is returned rather than a copy.
    if (c == null) return this;
    // This production declares no annotations, so any non-null array must be empty.
    assert c.length == 0;
    // Builds a fresh node with the same origin and the same, possibly still lazy, children. The
    // unique flag falls back to false through the three-argument constructor.
    return new PproductionImplementsSome(origin, child_kwd, child_id);
  }

  /**
   * Any index other than 0 or 1 yields null instead of an exception.
   */
  public final String getNameOfChild(final int i) {
    switch (i) {
    case i__G_1: return "_G_1";
    case i_id: return "id";
    default: return null;
    }
  }
  /**
   * Only the QName child is decorated with inherited attributes; the keyword token is kept as a
   * plain value.
   */
  public final boolean isChildDecorable(final int i) {
    switch (i) {
    case i__G_1: return false;
    case i_id: return true;
    default: return false;
    }
  }

  /**
   * Forces the child through the caching accessor, unlike getChildLazy, which may hand back an
   * unevaluated thunk.
   */
  public final Object getChild(final int i) {
    switch (i) {
    case i__G_1: return getChild__G_1();
    case i_id: return getChild_id();
    default: return null;
    }
  }

  public final Object getChildLazy(final int i) {
    switch (i) {
    case i__G_1: return child_kwd;
    case i_id: return child_id;
    default: return null;
    }
  }

  /**
   * Neither child has a decoration site, so every index yields null.
   */
  public final Lazy getChildDecSite(final int i) {
    switch (i) {
    default: return null;
}
  }

  public final int getNumberOfChildren() {
    // Must agree with childNames, childTypes, the switch cases and the Prodleton counts.
    return 2;
  }


  private Object child_kwd;
  private Object child_id;

  // Synthesized
  public final Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
  /**
   * One array for the whole production, indexed by the Init attribute numbers of
   * ProductionImplements. Slots stay null until initProductionAttributeDefinitions runs.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionImplements.num_syn_attrs];
  // Inherited
  public final Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
  public final Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
  /**
   * Two rows, one per child index. Only the id row is allocated below; the keyword row stays null
   * because that child is not decorable.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[i_id] = new Lazy[NQName.num_inh_attrs];
  }
  // Forward
  final public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so the decoration machinery should never call this; reaching it is
    // treated as an internal error.
    throw new SilverInternalError("Production silver:compiler:definition:core:productionImplementsSome erroneously claimed to forward");
  }
  public final boolean hasForward() {
    return false;
  }
  // Forward inherited
  public final Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionImplements.num_inh_attrs];
  // Undecorate
  public final Node evalUndecorate(DecoratedNode context) {
    // Keeps the keyword value untouched and asks the decorated context for the undecorated form of
    // child 1, the QName, lazily.
    return new PproductionImplementsSome(origin, child_kwd, context.childUndecoratedLazy(1));
  }
  // Locals
  public final boolean getLocalIsForward(final int i) { return localIsForward[i]; }
  /**
   * The local count is supplied by Init, and the local tables below are sized from it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionImplementsSome;
  public static final boolean[] localIsForward = new boolean[PproductionImplementsSome.num_local_attrs];
  public final boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }
  public final Lazy getLocal(final int i) {
     return localAttributes[i];
  }
  public final Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public static final boolean[] localDecorable = new boolean[PproductionImplementsSome.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PproductionImplementsSome.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PproductionImplementsSome.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PproductionImplementsSome.num_local_attrs][];
  /**
   * Neither child has an inherited-context type variable, marked with -1 for each index.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PproductionImplementsSome.num_local_attrs];
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int i) { 
    return occurs_local[i];
  }
  public static final String[] occurs_local = new String[PproductionImplementsSome.num_local_attrs];
  public final String getName() {
    return "silver:compiler:definition:core:productionImplementsSome";
  }
  // Origin parameter
  public final NProductionImplements duplicate(final Node redex, final ConsCell notes) {
    // The sharing flag is passed to both origin-info constructors so the copy records that it
    // shares structure with this node.
    final Boolean __SHOULD_SHARE = true;
    final NOriginInfo oi;
    // When a redex is given, the new origin records both this node and the redex; otherwise only
    // this node is recorded.
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, __SHOULD_SHARE, notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, __SHOULD_SHARE, notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    // The keyword is reused as is, while the QName is forced and duplicated with the same notes
    // but no redex.
    return new PproductionImplementsSome(oi, isUnique, child_kwd, getChild_id().duplicate(null, notes));
  }
  public final NProductionImplements updateOriginInfo(final NOriginInfo oi) {
    // Only the origin changes; both children, even unforced thunks, are carried over unchanged.
    return new PproductionImplementsSome(oi, isUnique, child_kwd, child_id);
  }
  // Type
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:ProductionImplements");
  }

  /**
   * Fills the static equation tables. This must run before any instance is decorated, or the
   * attribute lookups find null slots.
   */
  static void initProductionAttributeDefinitions() {
    // unparse joins the literal "implements " with the child's unparse through the String
    // semigroup append. For example, a QName unparsing to "foo" gives "implements foo".
    PproductionImplementsSome.synthesizedAttributes[((int) Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionImplements)] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The unparse of id is passed lazily, so the child is only decorated when the append
        // demands it.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("implements "), context.childDecoratedSynthesizedLazy(i_id, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)}, null);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ProductionDcl.sv"), Integer.valueOf(103), Integer.valueOf(2), Integer.valueOf(103), Integer.valueOf(44), Integer.valueOf(4625), Integer.valueOf(4667));
      }
    };
    // implementsSig yields just the dispatchSignature of the found type declaration, or nothing
    // when the lookup did not succeed.
    PproductionImplementsSome.synthesizedAttributes[((int) Init.silver_compiler_definition_core_implementsSig__ON__silver_compiler_definition_core_ProductionImplements)] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The found flag of the lookupType result picks the branch. The just payload is a thunk,
        // so the declaration is decorated only if the signature is actually read.
        return ((Boolean)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() ? new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The found declaration is decorated with no inherited attributes, and its
            // dispatchSignature is read from the env grammar's TypeDclInfo attribute.
            return ((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dispatchSignature__ON__silver_compiler_definition_env_TypeDclInfo); 
          }
        })) : Pnothing.singleton;
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ProductionDcl.sv"), Integer.valueOf(104), Integer.valueOf(2), Integer.valueOf(107), Integer.valueOf(19), Integer.valueOf(4670), Integer.valueOf(4787));
      }
    };
    // errors is a collection attribute. Whichever contribution runs first creates the CAerrors
    // holder, and each piece is then appended with addPiece.
    if(PproductionImplementsSome.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionImplements] == null) {
      PproductionImplementsSome.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionImplements] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionImplements);
    }
    ((CollectionAttribute) PproductionImplementsSome.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionImplements]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The first contribution passes through whatever errors the QName type lookup itself
        // reports, for example an undeclared name.
        return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ProductionDcl.sv"), Integer.valueOf(109), Integer.valueOf(2), Integer.valueOf(109), Integer.valueOf(37), Integer.valueOf(4791), Integer.valueOf(4826));
      }
    });
    // The same null guard is repeated so this contribution does not depend on the order of the two
    // addPiece calls.
    if(PproductionImplementsSome.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionImplements] == null) {
      PproductionImplementsSome.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionImplements] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionImplements);
    }
    ((CollectionAttribute) PproductionImplementsSome.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionImplements]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // When the lookup failed, this piece adds nothing, since the lookup's own errors already
        // cover that case. Only a found declaration goes on to the dispatch check.
        return !((Boolean)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() ? ConsCell.nil : (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
              // The scrutinee is the found type declaration, computed lazily from the same
              // lookupType result.
              final Thunk<NTypeDclInfo> matchExpr = new Thunk(new Thunk.Evaluable<NTypeDclInfo>() {
                public final NTypeDclInfo eval() {
                  return (NTypeDclInfo) new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
                }
              });
              return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {
                  // matchFail builds the error list used when the declaration is not a dispatch
                  // declaration: a one-element list holding an error placed at the QName child's
                  // origin.
                  final Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {
                    public final ConsCell eval() {
                      return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          new Thunk(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core:ProductionDcl.sv:111:4\n")));
                            }
                          });
                          return new ConsCell(new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id), new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The message is built by nested appends. For example, a QName
                                  // unparsing to "Foo" gives "Type 'Foo' is not a dispatch
                                  // signature type."
                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Type '"), new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_id, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter("' is not a dispatch signature type.")}, null);
                                    }
                                  })}, null);
                                }
                              }));
                            }
                          }), ConsCell.nil);
                        }
                      }).eval();
                    }
                  });
                  // Matches the decorated declaration against PdispatchDcl, looping so that a
                  // forwarding declaration is retried at each forward until it matches or has no
                  // forward left.
                  return new PatternLazy<DecoratedNode, ConsCell>() {
                    public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                      D10:while (true) {
                        final DecoratedNode __SCRUTINEE = scrutineeIter;
                        final Node __sp = scrutineeIter.getNode();
                        // A dispatch declaration is what this production requires, so a match
                        // contributes an empty error list.
                        if (__sp instanceof PdispatchDcl) {
                          final Thunk<NNamedSignature> val___0 = new Thunk(new Thunk.Evaluable<NNamedSignature>() {
                            public final NNamedSignature eval() {
                              return (NNamedSignature) __SCRUTINEE.childAsIs(0);
                            }
                          });
                          return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              new Thunk(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  return matchFail.eval();
                                }
                              });
                              return ConsCell.nil;
                            }
                          }).eval();
                        }
                        else {
                          // A non-matching node that forwards is replaced by its forward and
                          // checked again from the top of the loop.
                          if (scrutineeIter.getNode().hasForward()) {
                            scrutineeIter = scrutineeIter.forward();
                            continue D10;
                          }
                          else {
                            // A node with no forward left cannot match, so the
                            // not-a-dispatch-signature error is returned.
                            return matchFail.eval();
                          }
                        }
                      }
                    }
                  }.eval(context, ((Decorable)matchExpr.eval()).decorate(context, (Lazy[])null, null));
                 
                }
              }).eval();
          }
        }).eval();
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ProductionDcl.sv"), Integer.valueOf(110), Integer.valueOf(2), Integer.valueOf(114), Integer.valueOf(8), Integer.valueOf(4829), Integer.valueOf(5041));
      }
    });
  }
  /**
   * The shared factory used when the production is invoked as a function value.
   */
  public static final NodeFactory<NProductionImplements> factory = new Factory();

  // Factory for this node type
  public static final class Factory extends NodeFactory<NProductionImplements> {
    public Factory() { super(); }
    public final NProductionImplements invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Expects exactly two children in order keyword, QName. The origin comes from the calling
      // context, and the node is never unique.
      return new PproductionImplementsSome(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
    }
    /**
     * Curried function type taking Implements_kwd then QName and returning ProductionImplements.
     */
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Implements_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:ProductionImplements")); }
    public final String toString() { return "silver:compiler:definition:core:productionImplementsSome"; }
  }

  /**
   * Runtime type information handle for this production, used for reification and direct
   * construction.
   */
  public static final RTTIManager.Prodleton<PproductionImplementsSome> prodleton = new Prodleton();
  public final RTTIManager.Prodleton<PproductionImplementsSome> getProdleton() { return prodleton; }

  public static final class Prodleton extends RTTIManager.Prodleton<PproductionImplementsSome> {
  @Override
  public PproductionImplementsSome reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Each annotation name must be paired with exactly one annotation AST.
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionImplements");
    // The requested result type must unify with ProductionImplements, otherwise the AST belongs to
    // a different type.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionImplementsSome AST.");
    }
    // The AST must supply exactly two children to match the signature.
    if (childASTs.length != 2) {
      throw new SilverError("Production silver:compiler:definition:core:productionImplementsSome expected 2 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[] {};
    // This production takes no annotations, so any supplied annotation name is rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:definition:core:productionImplementsSome expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_kwd = null; Object c_id;
    // Each child is reified against its declared type. A failure is wrapped with the child's name,
    // the child count and its index, so the error shows which child failed.
    try { c_kwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Implements_kwd"), childASTs[0]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionImplementsSome", "_G_1", 2, 0, e); } c_id = null; try { c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionImplementsSome", "id", 2, 1, e); }
    // The origin records the source AST and the rules, marked as set by reification.
    final NProductionImplements result = new PproductionImplementsSome(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_kwd, c_id);
    return (PproductionImplementsSome) result;
  }
  public PproductionImplementsSome constructDirect(final Object[] children, final Object[] annotations) {
    int counter = 0;
    // Children are taken positionally: index 0 is the keyword and index 1 is the QName.
    // Annotations are ignored since there are none.
    Object c_kwd = children[counter]; counter++;
    Object c_id = children[counter]; counter++;
    counter = 0;
    // Built with no origin and not unique.
    return new PproductionImplementsSome(c_kwd, c_id);
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:core:productionImplementsSome";
  }
  @Override
  public RTTIManager.Nonterminalton<NProductionImplements> getNonterminalton() {
    return NProductionImplements.nonterminalton;
  }
  @Override
  public String getTypeUnparse() {
    // Human-readable signature, written with the result type first and then the two child types in
    // order.
    return "(silver:compiler:definition:core:ProductionImplements ::= silver:compiler:definition:core:Implements_kwd silver:compiler:definition:core:QName)";
  }
  public final int getChildCount() {
    // Must stay equal to getNumberOfChildren and the lengths of childNames and childTypes.
    return 2;
  }
  public final int getAnnoCount() {
    // Zero, matching the empty expected-annotation list checked in reify.
    return 0;
  }
  public final String[] getOccursInh() {
    // Returns the occurs_inh table inherited from the surrounding RTTI classes, not a table
    // declared here.
    return occurs_inh;
  }
  public final String[] getChildNames() {
    return childNames;
  }
  public final String[] getChildTypes() {
    return childTypes;
  }
  public final Lazy[][] getChildInheritedAttributes() {
    // Exposes the same static per-child inherited table the node instances use, so changes made
    // through it affect every instance.
    return childInheritedAttributes;
  }
  }
}
