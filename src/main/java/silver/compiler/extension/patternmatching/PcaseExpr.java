/*
 * Defines the case-expression production of the Expr nonterminal. Its five children are a
 * scrutinee list, a list of match rules, a completeness flag, a fallback expression and a result
 * type. Children may be held as thunks until they are demanded, and every attribute equation lives
 * in static tables that all instances share and that initProductionAttributeDefinitions fills. The
 * production computes unparse, free variables and several error pieces itself, then forwards. For
 * the forward, each scrutinee receives a generated name, the rules are compiled against those
 * names, and the result is wrapped in one let per scrutinee. Prodleton and Factory construct
 * instances from reified ASTs and from plain child arrays.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import java.util.Arrays;

import silver.compiler.analysis.warnings.flow.PmwdaWrnFromOrigin;
import silver.compiler.definition.core.CAfreeVars;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfreshType;
import silver.compiler.definition.type.PprettyType;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.PgenInt;
import silver.core.Pimplode;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ppartition;
import silver.core.Pzip;
import silver.langutil.CAerrors;
import silver.util.treeset.Isilver_core_Monoid_silver_util_treeset_Set_a0;

/**
 * One case-expression node. Apart from memoized children it does not change: a getter replaces a
 * stored thunk with its demanded value, so copies built from the raw fields may share either
 * thunks or values with this node.
 */
public final class PcaseExpr extends NExpr {

  /**
   * Child positions. They must agree with the order used by getChild, getNameOfChild,
   * getChildLazy, constructDirect, Factory.invoke and reify, all of which index children by these
   * numbers.
   */
  public static final int i_es = 0;
  public static final int i_ml = 1;
  public static final int i_complete = 2;
  public static final int i_failExpr = 3;
  public static final int i_retType = 4;
  /**
   * childNames follows the same order. childTypes gives a nonterminal name only for failExpr and
   * retType, the two children that isChildDecorable reports as decorable; the two lists and the
   * Boolean get null.
   */
  public static final String[] childNames = { "es", "ml", "complete", "failExpr", "retType" };

  public static final String[] childTypes = { null, null, null, "silver:compiler:definition:core:Expr", "silver:compiler:definition:type:Type" };

  /**
   * Sizes every per-local table below. Each local attribute of this production is addressed by an
   * index from Init below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_caseExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Equation tables indexed by attribute number and shared by all instances. A null slot means
   * this production gives no equation there, so the lookup falls back to the forward tree or
   * fails, depending on the runtime.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer index is the child position. Only rows 3 and 4 receive arrays in the static block,
   * so the inherited equations for es, ml or complete are null: those children are never decorated
   * as children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * Holds one entry per child, in the same order as childNames.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // failExpr is an Expr, so its row uses the Expr inherited-attribute count that this class
    // inherits from NExpr. retType belongs to a different nonterminal, so its row is sized by
    // NType's count instead.
    childInheritedAttributes[3] = new Lazy[num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
  }

  
  /**
   * Each field holds either an unevaluated thunk or the demanded value. The matching getter
   * overwrites the field with the value after the first demand, and getChildLazy returns whichever
   * is currently stored.
   */
  private Object child_es;
  private Object child_ml;
  private Object child_complete;
  private Object child_failExpr;
  private Object child_retType;
  

  /**
   * Stores the children without demanding them, so building a node never evaluates the scrutinees,
   * the rules or the type.
   */
  public PcaseExpr(final NOriginInfo origin, final boolean isUnique, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType) {
    super(origin, isUnique);
    child_es = c_es;
    child_ml = c_ml;
    child_complete = c_complete;
    child_failExpr = c_failExpr;
    child_retType = c_retType;
  }

  /**
   * The shorter constructors default isUnique to false and the origin to null, and all of them
   * delegate to the full constructor.
   */
  public PcaseExpr(final NOriginInfo origin, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType) { this(origin, false, c_es, c_ml, c_complete, c_failExpr, c_retType); }

  public PcaseExpr(final boolean isUnique, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType) { this(null, isUnique, c_es, c_ml, c_complete, c_failExpr, c_retType); }

  public PcaseExpr(final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType) { this(null, c_es, c_ml, c_complete, c_failExpr, c_retType); }

  /**
   * Demands the child, caches the result in the field and returns it, so later calls skip the
   * thunk. The cast throws ClassCastException if the demanded value is not a list cell.
   */
  public final ConsCell getChild_es() {
    final ConsCell result = (ConsCell)Util.demand(child_es);
    this.child_es = result;
    return result;
  }

  public final ConsCell getChild_ml() {
    final ConsCell result = (ConsCell)Util.demand(child_ml);
    this.child_ml = result;
    return result;
  }

  /**
   * The flag demanded here is the one that gates both non-exhaustiveness warnings defined further
   * down.
   */
  public final Boolean getChild_complete() {
    final Boolean result = (Boolean)Util.demand(child_complete);
    this.child_complete = result;
    return result;
  }

  /**
   * duplicate calls this getter, so copying a node forces failExpr even if nothing else has needed
   * it yet.
   */
  public final NExpr getChild_failExpr() {
    final NExpr result = (NExpr)Util.demand(child_failExpr);
    this.child_failExpr = result;
    return result;
  }

  public final NType getChild_retType() {
    final NType result = (NType)Util.demand(child_retType);
    this.child_retType = result;
    return result;
  }

  /**
   * The production declares no annotations. A null array returns this same instance. Any other
   * array must be empty, and the result is then a fresh non-unique copy that keeps the origin and
   * shares the raw child fields.
   */
  @Override
  public final PcaseExpr updateAnnos(final Object[] annos) {
    assert(!this.isUnique);
    if (annos == null) return this;
    assert(annos.length == 0);
    return new PcaseExpr(this.origin, this.child_es, this.child_ml, this.child_complete, this.child_failExpr, this.child_retType);
  }

  public String getNameOfChild(final int index) {
    switch(index) {
    case 0:
      return "es";
    case 1:
      return "ml";
    case 2:
      return "complete";
    case 3:
      return "failExpr";
    case 4:
      return "retType";
    default:
      return null;
    }
  }

  /**
   * Only failExpr and retType are decorated as children of this node. The scrutinee list, the rule
   * list and the flag are plain values, which is why the equations below decorate list elements
   * one by one.
   */
  public boolean isChildDecorable(final int index) {
    switch(index) {
    case 0:
      return false;
    case 1:
      return false;
    case 2:
      return false;
    case 3:
      return true;
    case 4:
      return true;
    default:
      return false;
    }
  }

  /**
   * Unlike getChildLazy, this demands the child, and through the getter the demanded value
   * replaces the stored thunk. An index outside 0 to 4 returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_es();
    case 1:
      return this.getChild_ml();
    case 2:
      return this.getChild_complete();
    case 3:
      return this.getChild_failExpr();
    case 4:
      return this.getChild_retType();
    default:
      return null;
    }
  }

  /**
   * Returns the raw field, which may still be a thunk, without forcing it. Out-of-range indices
   * give null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return this.child_es;
    case 1:
      return this.child_ml;
    case 2:
      return this.child_complete;
    case 3:
      return this.child_failExpr;
    case 4:
      return this.child_retType;
    default:
      return null;
    }
  }

  /**
   * No child has a decoration site, so every index, valid or not, yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
      return null;
    }
  }

  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * Each of these three accessors returns whatever initProductionAttributeDefinitions stored.
   * Before that method runs, or for an attribute this production does not define, the result is
   * null.
   */
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public Node evalUndecorate(DecoratedNode context) {
    // Rebuilds an undecorated copy from a decorated context. For the two decorated children it
    // asks the context for their undecorated lazies. The three plain children are reused from this
    // node's fields as they are. The copy keeps this node's origin and is not unique.
    return new PcaseExpr(origin, this.child_es, this.child_ml, this.child_complete, context.childUndecoratedLazy(3), context.childUndecoratedLazy(4));
  }

  @Override
  public boolean hasForward() {
    // This production always forwards, so any attribute without an equation here is answered by
    // the tree built in the fwdResult local.
    return true;
  }

  @Override
  public Node evalForward(DecoratedNode context) {
    // Reads the fwdResult local through the decorated context, then duplicates it with this node
    // as the redex and a location label, so the forward tree records where it came from. That
    // local is the last equation set by initProductionAttributeDefinitions.
    return (Node)((NExpr)(context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_171_21_fwdResult__ON__silver_compiler_extension_patternmatching_caseExpr))).duplicateForForwarding(context.getNode(), "Case.sv:175:14");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }

  @Override
  public boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }

  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  @Override
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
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
    return "silver:compiler:extension:patternmatching:caseExpr";
  }

  @Override
  public NExpr duplicate(final Node redex, final ConsCell etPrime) {
    NOriginInfo oi;
    if(redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, etPrime, true, etPrime, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, true, etPrime, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PcaseExpr(oi, this.isUnique, this.child_es, this.child_ml, this.child_complete, this.getChild_failExpr().duplicate(null, etPrime), this.getChild_retType().duplicate(null, etPrime));
  }

  @Override
  public NExpr updateOriginInfo(final NOriginInfo oi) {
    return new PcaseExpr(oi, this.isUnique, this.child_es, this.child_ml, this.child_complete, this.child_failExpr, this.child_retType);
  }

  @Override
  public final TypeRep getType() {
    // The node's own type is fixed as Expr, because the production has no type parameters.
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Single shared instance that the runtime uses to describe this production and to rebuild it
   * from an AST.
   */
  public static final RTTIManager.Prodleton<PcaseExpr> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PcaseExpr> {

  @Override
  public PcaseExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
    // Fails when the requested result type cannot be unified with Expr, for instance when a caller
    // asks for a Type from this AST.
    if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:caseExpr AST."); }
    if(childASTs.length != 5) throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr expected 5 child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = new String[] {  };
    // The expected name array is empty, so Arrays.equals is false as soon as any annotation name
    // is present.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames))throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    Object c_es = null;
    Object c_ml;
    try {
      // es is reified as a list of Expr. A failure is wrapped with the production name, the child
      // name, the child count 5 and index 0, so the trace points at the failing child. The four
      // blocks below repeat this for indices 1 to 4.
      c_es = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "es", 5, 0, e);
    }
    c_ml = null;
    Object c_complete;
    try {
      c_ml = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), childASTs[1]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "ml", 5, 1, e);
    }
    c_complete = null;
    Object c_failExpr;
    try {
      // The completeness flag is reified as a primitive Boolean, not as a nonterminal.
      c_complete = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "complete", 5, 2, e);
    }
    c_failExpr = null;
    Object c_retType;
    try {
      c_failExpr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "failExpr", 5, 3, e);
    }
    c_retType = null;
    try {
      c_retType = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[4]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "retType", 5, 4, e);
    }
    // The origin comes from the original AST and is marked as set by reification. The node is not
    // unique, because the constructor that takes an origin passes false.
    return new PcaseExpr(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT),c_es, c_ml, c_complete, c_failExpr, c_retType);
    }

    @Override
    public PcaseExpr constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_es = children[counter];
      counter++;
      Object c_ml = children[counter];
      counter++;
      Object c_complete = children[counter];
      counter++;
      Object c_failExpr = children[counter];
      counter++;
      Object c_retType = children[counter];
      counter++;
      counter = 0;
      return new PcaseExpr(c_es, c_ml, c_complete, c_failExpr, c_retType);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:caseExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Textual signature. Its argument order must match the expected types in reify and the
      // curried type in Factory.getType.
      return "(silver:compiler:definition:core:Expr ::= [silver:compiler:definition:core:Expr] [silver:compiler:extension:patternmatching:AbstractMatchRule] Boolean silver:compiler:definition:core:Expr silver:compiler:definition:type:Type)";
    }

    @Override
    public int getChildCount() {
      return 5;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    /**
     * Returns the inherited-attribute name table for this production. The field itself comes from
     * the superclass.
     */
    public String[] getOccursInh() {
      return PcaseExpr.occurs_inh;
    }

    @Override
    public String[] getChildNames() {
      return PcaseExpr.childNames;
    }

    @Override
    public String[] getChildTypes() {
      return PcaseExpr.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PcaseExpr.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PcaseExpr> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory for building the production from a child array, for example when it is invoked
   * as a function value.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NExpr> {

    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin is a fresh construction origin taken from the caller's context. annotations is
      // not read. children must hold at least five entries, or indexing throws
      // ArrayIndexOutOfBoundsException.
      return new PcaseExpr(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final AppTypeRep getType() {
      // A curried function type: a five-argument function applied in turn to [Expr],
      // [AbstractMatchRule], Boolean, Expr and Type, yielding Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:caseExpr";
    }
  }

  /**
   * Fills the shared tables with lazy equations, each of which gets the decorated node as context
   * when it is evaluated. Until this runs, the table getters return null. The freeVars and errors
   * slots are collection attributes that are created on first use and then extended, so calling
   * this a second time would append the three error pieces again.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is built by right-nested string appends, each operand wrapped in a thunk so it is
    // only built when demanded. For scrutinees a and b, rules r1 and r2, fallback f and type T,
    // the result is "(case a, b of r1 | r2 | _ -> f end :: T)".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("(case "), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<StringCatter>() {
                          public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
                            // Each scrutinee is decorated with this node as context and with no
                            // inherited attributes, only to read its unparse; es is not a
                            // decorated child, so there is no child decoration to reuse.
                            return (StringCatter)((Decorable)Util.<Object>demandIndex(children, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
                          }
                          public final TypeRep getType() {
                            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("String"));
                          }
                          public final String toString() {
                            return "lambda at silver:compiler:extension:patternmatching:Case.sv:103:34";
                          }
                        }, context.childAsIsLazy(0)}, null);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" of "), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(" | "), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<StringCatter>() {
                                  public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
                                    // Rules go through the same decorate-and-read pattern, then
                                    // are joined with " | " and followed by the fallback case.
                                    return (StringCatter)((Decorable)Util.<Object>demandIndex(children, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
                                  }
                                  public final TypeRep getType() {
                                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("String"));
                                  }
                                  public final String toString() {
                                    return "lambda at silver:compiler:extension:patternmatching:Case.sv:104:23";
                                  }
                                }, context.childAsIsLazy(1)}, null);
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" | _ -> "), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            // The fallback's unparse is read from the decorated child at index 3,
                            // so its frame comes from the inherited equation set just below.
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" end :: "), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        // The type is undecorated before prettyType receives it,
                                        // because that function takes a plain Type rather than a
                                        // decorated one.
                                        return PprettyType.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(4), new OriginContext(context.getNode(), null)));
                                      }
                                    }), new StringCatter(")")}, null);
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

          public final NLocation getSourceLocation() {
            // Each equation reports a fixed source span, which the runtime uses when an error or
            // trace needs to point at this equation.
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), 102, 2, 105, 46, 4157, 4359);
          }
        };
// failExpr receives the same frame this node inherited. This is the only child inherited equation
// set in this method.
childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }

          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), 106, 2, 106, 18, 4362, 4378);
          }
        };
// Creates the freeVars collection on first use, then sets its base value. The base is the Set
// monoid concat, which here is a union, of a list of sets: one per scrutinee, one per rule, and
// failExpr's set last. For scrutinee x, a rule using y and fallback z, the base is {x, y, z}.
if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr ] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr ] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr ]).setBase(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Monoid_silver_util_treeset_Set_a0(new Isilver_core_Ord_String()).getMember_concat())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // invokePartial fixes argument 0, the frame, to this node's inherited frame.
                    // That leaves a one-argument function, which map applies to each scrutinee to
                    // decorate it and read its freeVars.
                    return PgetFreeVars.getFactory(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr).invokePartial(new int[] {0}, new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr)});
                  }
                }), context.childAsIsLazy(0)}, null);
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        // The rules use the AbstractMatchRule attribute indices but still receive
                        // this node's Expr frame.
                        return PgetFreeVars.getFactory(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_AbstractMatchRule, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_AbstractMatchRule).invokePartial(new int[] {0}, new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr)});
                      }
                    }), context.childAsIsLazy(1)}, null);
                  }
                }), new ConsCell(context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), ConsCell.nil)}, null);
              }
            })}, null);
          }
        })}, null);
      }

          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), 107, 2, 107, 122, 4381, 4501);
          }
        });
// partition splits ml by hasCondition, and this local keeps the second component, the rules for
// which hasCondition is false. Each rule is decorated here only to read that flag. For example, if
// ml holds r1 with a condition and r2 without, the result is [r2].
localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_118_8_conditionlessRules__ON__silver_compiler_extension_patternmatching_caseExpr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(Ppartition.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
          public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return (Boolean)((Decorable)Util.<Object>demandIndex(children, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_extension_patternmatching_hasCondition__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("Boolean"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:119:18";
          }
        }, context.childAsIsLazy(1)).getAnno_silver_core_snd());
      }

          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), 118, 2, 119, 43, 4916, 5007);
          }
        };
 // the pattern list of each rule, found by matching matchRule through forwards
localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_120_8_conditionlessPatterns__ON__silver_compiler_extension_patternmatching_caseExpr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
        // Maps over conditionlessRules, not over ml, so patterns guarded by a condition never
        // reach the completeness check. According to the lambda's type, each element becomes a
        // list of decorated Patterns.
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                final Thunk<NAbstractMatchRule> matchExpr = new Thunk<>(new Thunk.Evaluable<NAbstractMatchRule>() {
                  public final NAbstractMatchRule eval() {
                    return (NAbstractMatchRule)Util.demandIndex(children, 0);
                  }
                });
                return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                  public final ConsCell eval() {
                    final Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:122:14\n")));
                      }
                    });
                    return new PatternLazy<DecoratedNode, ConsCell>() {
                      public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        // Tests the current node and, on a miss, steps to its forward and tests
                        // again. The loop ends either with the pattern list or with matchFail once
                        // a node has no forward.
                        while(true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          final Node scrutineeNode = scrutinee.getNode();
                          if(scrutineeNode instanceof PmatchRule) {
                            final Thunk<ConsCell> pvPlst = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                // The pattern list is the first child of matchRule, taken as it is
                                // without decoration.
                                return (ConsCell)scrutinee.childAsIs(0);
                              }
                            });
                            new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                              public final NMaybe eval() {
                                return (NMaybe)scrutinee.childAsIs(1);
                              }
                            });
                            new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                              public final DecoratedNode eval() {
                                return scrutinee.childDecorated(2);
                              }
                            });
                            return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                final Thunk<ConsCell> matchFailRule = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    return (ConsCell)matchFail.eval();
                                  }
                                });
                                return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    final Thunk<ConsCell> matchFailPatterns = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        return (ConsCell)matchFailRule.eval();
                                      }
                                    });
                                    return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            return (ConsCell)matchFailPatterns.eval();
                                          }
                                        });
                                        return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            final Thunk<ConsCell> plst = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                              public final ConsCell eval() {
                                                return (ConsCell)pvPlst.eval();
                                              }
                                            });
                                            return plst.eval();
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // A rule whose forward chain never reaches matchRule ends in matchFail.
                          // Perror raises the pattern-match-failed error when this value is
                          // demanded.
                          if(!scrutineeIter.getNode().hasForward()) {
                            return (ConsCell)matchFail.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }.eval(context, ((Decorable)matchExpr.eval()).decorate(context, (Lazy[])null, (Lazy)null));
                  }
                }).eval();
              }
            }).eval();
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:121:12";
          }
        }, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_118_8_conditionlessRules__ON__silver_compiler_extension_patternmatching_caseExpr)}, null);
      }

          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), 120, 2, 124, 39, 5010, 5210);
          }
        };
localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_125_8_completenessCounterExample__ON__silver_compiler_extension_patternmatching_caseExpr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
        // checkCompleteness gets only the pattern rows of unconditional rules, together with this
        // node's env and flowEnv. A rule with a condition therefore never counts as covering a
        // case. The result is a Maybe holding a list of patterns that no rule matches.
        return PcheckCompleteness.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_120_8_conditionlessPatterns__ON__silver_compiler_extension_patternmatching_caseExpr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr));
      }

          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), 125, 2, 126, 71, 5213, 5337);
          }
        };
 // warn with a counter example when a complete match is not exhaustive
if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); }((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
          // Adds at most one warning to errors. It adds one only when the counterexample is a just
          // and the complete flag is true; a just with the flag false, or any other Maybe, adds an
          // empty list.
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
            final Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
              public final NMaybe eval() {
                return (NMaybe)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_125_8_completenessCounterExample__ON__silver_compiler_extension_patternmatching_caseExpr);
              }
            });
            return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                final Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                  public final ConsCell eval() {
                    return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:129:6\n")));
                          }
                        });
                        return ConsCell.nil;
                      }
                    }).eval();
                  }
                });
                return new PatternLazy<NMaybe, ConsCell>() {
                  public final ConsCell eval(final DecoratedNode context, final NMaybe scrutineeIter) {
                    final NMaybe scrutineeNode = scrutineeIter;
                    // Any Maybe that is not a just skips this branch and reaches matchFail below,
                    // which evaluates to the empty list.
                    if(scrutineeNode instanceof Pjust) {
                      final Thunk<ConsCell> pvLst = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          return (ConsCell)Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
                        }
                      });
                      return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          final Thunk<ConsCell> matchFailJust = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              return (ConsCell)matchFail.eval();
                            }
                          });
                          return ((Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
                            public final Boolean eval() {
                              new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  return (ConsCell)pvLst.eval();
                                }
                              });
                              // The complete flag is read from child 2 as it is, so the warning
                              // depends on the flag and not only on the counterexample.
                              return (Boolean)context.childAsIs(2);
                            }
                          }).eval()).booleanValue()?(ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              final Thunk<ConsCell> lst = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  return (ConsCell)pvLst.eval();
                                }
                              });
                              return new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // PmwdaWrnFromOrigin receives the config attribute index, this
                                  // context and the message, and builds the warning value from
                                  // them.
                                  return PmwdaWrnFromOrigin.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr, context, new Thunk(new Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("This pattern-matching is not exhaustive.  Here is an example of a "), new Thunk(new Thunk.Evaluable() {
                                        public final Object eval() {
                                          // The message ends with the counterexample's patterns
                                          // unparsed and joined by ", ". Patterns that unparse to
                                          // a and b give "...case that is not matched:  a, b",
                                          // with the double space kept.
                                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("case that is not matched:  "), new Thunk(new Thunk.Evaluable() {
                                            public final Object eval() {
                                              return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk(new Thunk.Evaluable() {
                                                public final Object eval() {
                                                  return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<StringCatter>() {
                                                        public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
                                                          // Each counterexample pattern is decorated with this
                                                          // node as context only to read its unparse.
                                                          return (StringCatter)((Decorable)Util.<Object>demandIndex(children, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern);
                                                        }
                                                        public final TypeRep getType() {
                                                          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("String"));
                                                        }
                                                        public final String toString() {
                                                          return "lambda at silver:compiler:extension:patternmatching:Case.sv:129:6";
                                                        }
                                                      }, lst}, null);
                                                }
                                              }));
                                            }
                                          })}, null);
                                        }
                                      })}, null);
                                    }
                                  }));
                                }
                              }), ConsCell.nil);
                            }
                          }).eval():matchFailJust.eval();
                        }
                      }).eval();
                    }
                    // The no-counterexample path: matchFail evaluates to the empty list here, so
                    // nothing is reported.
                    return (ConsCell)matchFail.eval();
                  }
                }.eval(context, (NMaybe)matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }

          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), 128, 2, 135, 10, 5341, 5668);
          }
        });
if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); }((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
        // The && chain short-circuits, so neither length is computed when complete is false. The
        // warning needs at least one rule and no unconditional rule. For example, complete true
        // with two rules that both have conditions gives one warning; no rules at all gives none.
        return ((Boolean)context.childAsIs(2)).booleanValue() && ((Integer)((NodeFactory<Integer>)Util.<NodeFactory<Integer>>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_118_8_conditionlessRules__ON__silver_compiler_extension_patternmatching_caseExpr)}, null)).intValue() == 0 && ((Integer)((NodeFactory<Integer>)Util.<NodeFactory<Integer>>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(1)}, null)).intValue() > 0?new ConsCell(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // This message is used as it is, with no counterexample appended.
            return PmwdaWrnFromOrigin.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr, context, new StringCatter("This pattern-matching is not exhaustive because it only has conditional rules"));
          }
        }), ConsCell.nil):ConsCell.nil;
      }

          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), 138, 2, 142, 14, 5729, 5960);
          }
        });
if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); }((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
        // The overlap check gets the raw scrutinee and rule lists. Its piece is added whatever the
        // complete flag says.
        return PcheckOverlappingPatterns.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.childAsIsLazy(1));
      }

          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), 153, 2, 153, 49, 6301, 6348);
          }
        });
 // trans decorate with {names=map(\ e::Expr -> "__match_expr_" ++ toString(genInt()), es)}
    localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_165_8_names__ON__silver_compiler_extension_patternmatching_caseExpr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<StringCatter>() {
          public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("__match_expr_"), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return PgenInt.invoke(originCtx);
                  }
                })}, null);
              }
            })}, null);
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("String"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:166:12";
          }
        }, context.childAsIsLazy(0)}, null);
      }

          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), 165, 2, 166, 68, 6702, 6794);
          }
        };
 // trans decorate with {nameExprs=map(\ n::String -> baseExpr(qName(n)), names)}
    localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_167_8_nameExprs__ON__silver_compiler_extension_patternmatching_caseExpr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<silver.compiler.definition.core.NExpr>() {
          public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return PqName.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return Util.<Object>demandIndex(children, 0);
                  }
                }));
              }
            }));
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:168:12";
          }
        }, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_165_8_names__ON__silver_compiler_extension_patternmatching_caseExpr)}, null);
      }

          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), 167, 2, 168, 54, 6797, 6877);
          }
        };
 // trans decorate with {compiledCase=compileCaseExpr(nameExprs, ml, failExpr, retType, context(silver:compiler:definition:env:env))}
    localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_169_21_compiledCase__ON__silver_compiler_extension_patternmatching_caseExpr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
        return PcompileCaseExpr.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_167_8_nameExprs__ON__silver_compiler_extension_patternmatching_caseExpr), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(3), new OriginContext(context.getNode(), null)), Thunk.transformUndecorate(context.childDecoratedLazy(4), new OriginContext(context.getNode(), null)), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
      }

          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), 169, 2, 170, 69, 6880, 6989);
          }
        };
 // wraps the compiled case in a let for each scrutinee name
    localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_171_21_fwdResult__ON__silver_compiler_extension_patternmatching_caseExpr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new NodeFactory<silver.compiler.definition.core.NExpr>() {
          public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return PmakeLet.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return Util.<Object>uncheckedCast(((Afst)Util.<Object>demandIndex(children, 0)).getAnno_silver_core_fst());
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return PfreshType.invoke(originCtx);
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return Util.<Object>uncheckedCast(((Asnd)Util.<Object>demandIndex(children, 0)).getAnno_silver_core_snd());
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return Util.<Object>demandIndex(children, 1);
              }
            }));
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:172:10";
          }
        }, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_169_21_compiledCase__ON__silver_compiler_extension_patternmatching_caseExpr), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // zip pairs each generated name with its scrutinee. names is mapped from es, so both
            // lists have the same length and no pair is dropped.
            return Pzip.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_165_8_names__ON__silver_compiler_extension_patternmatching_caseExpr), context.childAsIsLazy(0));
          }
        })));
      }

          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), 171, 2, 174, 40, 6992, 7163);
          }
        };
  }
}
