/*
 * A production statement that defines nothing directly and instead forwards to ordinary
 * attribute-definition statements built from its four children: a collection flag, the names of an
 * inherited and a synthesized attribute, and a list of Names. The forward pairs each Name with the
 * one before it. A definition is emitted only where the later Name of a pair matches the enclosing
 * production's output name. The local `lhsName` supplies that output name, and the local
 * `attrDefProd` chooses between `:=` and `=` statements according to the flag. All equations live
 * in static tables indexed by constants from `Init`, and `initProductionAttributeDefinitions` must
 * fill those tables before any instance is evaluated.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PemptyProductionStmt;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.modification.collection.PattrContainsBase;
import silver.compiler.modification.collection.TBaseContains_t;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Pimplode;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ptail;
import silver.core.PzipWith;

public final class PthreadSynDcl extends NProductionStmt {
  /**
   * Child positions shared by `getChild`, `getChildLazy`, `getNameOfChild` and the `childAsIs(n)`
   * calls in the equations, so they must stay in step with `childNames` and the constructor's
   * argument order.
   */
  public static final int i_isCol = 0;
  public static final int i_inh = 1;
  public static final int i_syn = 2;
  public static final int i_children = 3;
  public static final String[]childNames={"isCol", "inh", "syn", "children"};
  public static final String[]childTypes={null, null, null, null};
  /**
   * The local attribute count comes from `Init`, and every per-local table below is sized from it,
   * so indexes such as `Threaded_sv_208_8_lhsName` must be below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadSynDcl;
  public static final String[]occurs_local = new String[num_local_attrs];
  /**
   * Holds one equation per synthesized attribute of the statement type. Only the `unparse` slot is
   * filled here, in `initProductionAttributeDefinitions`; `getSynthesized` reads other slots
   * without a null check.
   */
  public static final Lazy[]synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  /**
   * Holds one row per child, four in all. No rows are set in this file, which matches every child
   * being reported as not decorable.
   */
  public static final Lazy[][]childInheritedAttributes = new Lazy[4][];
  public static final boolean[]localDecorable = new boolean[num_local_attrs];
  public static final Lazy[]localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[]localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][]localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[]forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
  public static final boolean[]localIsForward = new boolean[num_local_attrs];
  /**
   * The value -1 for each of the four children marks that no child has a context type variable for
   * its inherited attributes.
   */
  public static final int[]childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[]localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds either a thunk or a value. The matching getter replaces it with
   * the demanded value, so later reads skip re-evaluation.
   */
  private Object child_isCol;
  private Object child_inh;
  private Object child_syn;
  private Object child_children;
  /**
   * This is the main constructor, and the three overloads below reach it. A null origin and
   * `isUniqueInvocation` false are the defaults the shorter forms supply.
   */
  public PthreadSynDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children) {
    super(origin, isUniqueInvocation);
    this.child_isCol = c_isCol;
    this.child_inh = c_inh;
    this.child_syn = c_syn;
    this.child_children = c_children;
  }
  public PthreadSynDcl(final NOriginInfo origin, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children) {
    this(origin, false, c_isCol, c_inh, c_syn, c_children);
  }
  public PthreadSynDcl(final boolean isUniqueInvocation, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children) {
    this(null, isUniqueInvocation, c_isCol, c_inh, c_syn, c_children);
  }
  public PthreadSynDcl(final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children) {
    this(null, c_isCol, c_inh, c_syn, c_children);
  }
  /**
   * `Util.demand` forces a thunk or passes a value through. The cast then fixes the child as a
   * Boolean, and storing it back memoises the result for `getChild` and later calls.
   */
  public final Boolean getChild_isCol() {
    final Boolean result = (Boolean) Util.demand(this.child_isCol);
    this.child_isCol = result;
    return result;
  }
  public final StringCatter getChild_inh() {
    final StringCatter result = (StringCatter) Util.demand(this.child_inh);
    this.child_inh = result;
    return result;
  }
  public final StringCatter getChild_syn() {
    final StringCatter result = (StringCatter) Util.demand(this.child_syn);
    this.child_syn = result;
    return result;
  }
  /**
   * The `children` list is a `ConsCell` of Names. The forward reads it twice, once whole and once
   * through `tail`, and `unparse` reads it once more.
   */
  public final ConsCell getChild_children() {
    final ConsCell result = (ConsCell) Util.demand(this.child_children);
    this.child_children = result;
    return result;
  }
  /**
   * Unique nodes must not be copied this way, which the assertion enforces. The production
   * declares no annotations, so a non-null array must be empty.
   */
  public final PthreadSynDcl updateAnnos(final Object[] annos) {
    assert !this.isUnique;
    // A null array means there are no annotation updates, so the same node is returned rather than
    // a copy.
    if (annos == null) {
      return this;
    } else {
      assert annos.length == 0;
      // The copy keeps the current origin and passes the children through as they are. Thunks stay
      // unforced, and the new node is never unique.
      return new PthreadSynDcl(this.origin, this.child_isCol, this.child_inh, this.child_syn, this.child_children);
    }
  }
  @Override
  public String getNameOfChild(final int index) {
    switch (index) {
      case i_isCol:
        return "isCol";
      case i_inh:
        return "inh";
      case i_syn:
        return "syn";
      case i_children:
        return "children";
      default:
        return null;
    }
  }
  /**
   * Every index, valid or not, answers false. The children are a Boolean, two Strings and a list,
   * so none is decorated as a tree child. The Names inside the list are decorated on demand inside
   * the equations instead.
   */
  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case i_isCol:
        return false;
      case i_inh:
        return false;
      case i_syn:
        return false;
      case i_children:
        return false;
      default:
        return false;
    }
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_isCol:
        return this.getChild_isCol();
      case i_inh:
        return this.getChild_inh();
      case i_syn:
        return this.getChild_syn();
      case i_children:
        return this.getChild_children();
      default:
        return null;
    }
  }
  /**
   * This returns the raw stored objects, which may still be unevaluated thunks. The forward uses
   * these through `childAsIsLazy` so that the list is not forced early.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_isCol:
        return this.child_isCol;
      case i_inh:
        return this.child_inh;
      case i_syn:
        return this.child_syn;
      case i_children:
        return this.child_children;
      default:
        return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * The index is used directly on the static table. An index with no equation yields null, and an
   * out-of-range index throws.
   */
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
  /**
   * Undecorating returns this very node, because the statement has no annotations or decorated
   * children to strip.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  /**
   * Forwarding is always on, so any attribute this production lacks is taken from the tree that
   * `evalForward` builds.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  /**
   * The forward tree is built as `foldr(productionStmtAppend, emptyProductionStmt, zipWith(f,
   * tail(children), children))`. Each `f` call yields one statement or an empty one, and the fold
   * chains them right to left onto a trailing empty statement. The result is duplicated for
   * forwarding so that its origin records this node and the note label.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    return ((NProductionStmt)Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The fold combiner is the factory of the append production, so each step builds
        // `productionStmtAppend(stmt, rest)`.
        return PproductionStmtAppend.factory;
      }
    })), (Object)new PemptyProductionStmt((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The first list handed to `zipWith` is `tail(children)` and the second is `children`. So
        // in each call, `lambdaArgs[0]` is a Name and `lambdaArgs[1]` is the Name just before it.
        // For `[x, y, top]` the pairs are `(y, x)` and `(top, y)`.
        return PzipWith.invoke(new OriginContext(context.getNode(), null), new NodeFactory<NProductionStmt>() {
          public final NProductionStmt invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
            // A pair yields a definition only when its later Name, decorated under this context,
            // has the same `name` as local `lhsName`. Any other pair becomes an empty statement.
            // With `[x, y, top]` and `top` as the output name, only `(top, y)` produces a
            // definition. The definition is built through `attrDefProd`, either a `:=` or an `=`
            // form, by passing the left-hand side, the attribute occurrence and the expression in
            // order.
            return (((StringCatter)((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString()).equals(((StringCatter)context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_208_8_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl)).toString())?((NProductionStmt)((NodeFactory)context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_209_8_attrDefProd__ON__silver_compiler_extension_autoattr_threadSynDcl)).invoke(originCtx, new Object[]{new PconcreteDefLHS((originCtx).makeNewConstructionOrigin(true), false, new PqNameId((originCtx).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      return (Object)Util.demandIndex(lambdaArgs, 0);
                    }
                  }))), new PqNameAttrOccur((originCtx).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      // The attribute being defined on the left-hand side is always the
                      // synthesized one, named by child 2 `syn`.
                      return PqName.invoke(originCtx, (Object)context.childAsIsLazy(2));
                    }
                  })), new Paccess((originCtx).makeNewConstructionOrigin(true), false, new PbaseExpr((originCtx).makeNewConstructionOrigin(true), false, new PqNameId((originCtx).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      // The expression reads an attribute from the earlier Name of the pair, so
                      // the value flows from the previous Name into the output.
                      return (Object)Util.demandIndex(lambdaArgs, 1);
                    }
                  }))), new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      // The dot token takes the parsed location of the ambient origin when one
                      // exists, and otherwise `fromMaybe` falls back to `bogusLoc`.
                      return (Object)(new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return PbogusLoc.invoke(originCtx);
                        }
                      })), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return PgetParsedOriginLocation.invoke(originCtx, (Object)(new PambientOrigin((originCtx).makeNewConstructionOrigin(true), false)));
                        }
                      }))))));
                    }
                  }), new PqNameAttrOccur((originCtx).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      return PqName.invoke(originCtx, (Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // The attribute read from the earlier Name depends on that Name. If it
                          // also equals `lhsName`, it reads child 1 `inh`, otherwise child 2
                          // `syn`. For the pair `(top, y)` with `y` not the output, the statement
                          // is `top.syn = y.syn`. For the pair `(top, top)` it would be `top.syn =
                          // top.inh`.
                          return ((((StringCatter)((Decorable)Util.demandIndex(lambdaArgs, 1)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString()).equals(((Object)((StringCatter)context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_208_8_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl)).toString()))?context.childAsIs(1):(StringCatter)context.childAsIs(2));
                        }
                      })));
                    }
                  })))}, null)):new PemptyProductionStmt((originCtx).makeNewConstructionOrigin(true), false);
          }
          // The runtime type of the lambda is a two-argument function from `Name` and `Name` to
          // `ProductionStmt`. This must match the arguments `zipWith` supplies.
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:autoattr:Threaded.sv:218:8";
          }
        }, (Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The tail is taken inside a thunk over the lazy child, so the list is only forced
            // when `zipWith` consumes it.
            return Ptail.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(3));
          }
        })), context.childAsIsLazy(3));
      }
    }))))).duplicateForForwarding(context.getNode(), "Threaded.sv:214:4");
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
  public String getName() {
    return "silver:compiler:extension:autoattr:threadSynDcl";
  }
  /**
   * When there is a redex, the copy's origin records both this node and the redex with the notes.
   * Otherwise it records only this node. In both cases the children are shared and not forced.
   */
  public NProductionStmt duplicate(final Node redex, final ConsCell notes) {
    NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PthreadSynDcl(oi, this.isUnique, this.child_isCol, this.child_inh, this.child_syn, this.child_children);
  }
  /**
   * This replaces only the origin information. Uniqueness and the child thunks carry over to the
   * new node.
   */
  @Override
  public NProductionStmt updateOriginInfo(final NOriginInfo oi) {
    return new PthreadSynDcl(oi, this.isUnique, this.child_isCol, this.child_inh, this.child_syn, this.child_children);
  }
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  /**
   * The single production descriptor is used for reflection, reification and direct construction
   * of this statement.
   */
  public static final RTTIManager.Prodleton<PthreadSynDcl> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PthreadSynDcl> {
    /**
     * This rebuilds a node from an AST. It checks, in order, that the requested type unifies with
     * `ProductionStmt`, that there are exactly four children and that there are no annotations. It
     * then reifies each child at its declared type.
     */
    public PthreadSynDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // Unification can fail, for example when a `String` is requested. In that case reification
      // stops here, before any child is examined.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadSynDcl AST.");
      }
      if (childASTs.length != 4) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:threadSynDcl expected 4 child(ren), but got " + childASTs.length + ".");
      }
      // The production declares no annotations, so any annotation name at all causes a mismatch
      // error.
      final String[] expectedAnnotationNames = {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:threadSynDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // The failure of a child is rewrapped with the production name, the child name, the arity 4
      // and the child index. This lets the trace point at the child that failed.
      Object c_isCol = null;
      try {
        c_isCol = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "isCol", 4, 0, e);
      }
      Object c_inh = null;
      try {
        c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "inh", 4, 1, e);
      }
      Object c_syn = null;
      try {
        c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "syn", 4, 2, e);
      }
      Object c_children = null;
      try {
        // The `children` argument is reified as a list of `silver:compiler:definition:core:Name`,
        // the same type the forward's lambda expects for each element.
        c_children = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name")), childASTs[3]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "children", 4, 3, e);
      }
      // The new node's origin marks it as coming from reification of `origAST` under the given
      // rules.
      return new PthreadSynDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_isCol, c_inh, c_syn, c_children);
    }
    /**
     * This takes the four children in declaration order from the array and ignores `annos`, since
     * none are declared. It uses the constructor without an origin.
     */
    @Override public PthreadSynDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_isCol = children[counter];
      counter++;
      final Object c_inh = children[counter];
      counter++;
      final Object c_syn = children[counter];
      counter++;
      final Object c_children = children[counter];
      counter++;
      counter = 0;
      return new PthreadSynDcl(c_isCol, c_inh, c_syn, c_children);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:threadSynDcl";
    }
    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    /**
     * This signature text lists the child types in the same order as the child position constants
     * and the reification steps.
     */
    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:definition:core:ProductionStmt ::= Boolean String String [silver:compiler:definition:core:Name])";
    }
    @Override
    public int getChildCount() {
      return 4;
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
      return childNames;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<PthreadSynDcl> getProdleton() {
    return prodleton;
  }
  /**
   * The shared factory builds this statement from an argument array in child order. It gives the
   * node a fresh construction origin and marks it non-unique.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();
  public static final class Factory extends NodeFactory<NProductionStmt> {
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PthreadSynDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]);
    }
    /**
     * This encodes a curried four-argument function type: `Boolean`, `String`, `String` and a list
     * of `Name`, yielding `ProductionStmt`.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name"))), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() {
      return "silver:compiler:extension:autoattr:threadSynDcl";
    }
  }
  /**
   * This installs the statement's own equations into the static tables. These are `unparse`,
   * `lhsName` and `attrDefProd`. It must run before any instance is decorated, or those lookups
   * find null slots.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // `unparse` rebuilds the surface syntax as `"thread " + inh + ", " + syn + " on " + names
        // + ";"`, where each Name is unparsed and joined with `", "`. With `inh` equal to `i`,
        // `syn` equal to `s` and names `a` and `b`, the result is `thread i, s on a, b;`.
        return (Object)(new StringCatter(new StringCatter("thread "), (new StringCatter(((StringCatter)context.childAsIs(1)), (new StringCatter(new StringCatter(", "), (new StringCatter(((StringCatter)context.childAsIs(2)), (new StringCatter(new StringCatter(" on "), (new StringCatter(Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<StringCatter>() {
                    public final StringCatter invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                      // Each Name in the list is decorated under this statement's context before
                      // its own `unparse` is read.
                      return (StringCatter)((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
                    }
                    public final TypeRep getType() {
                      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("String"));
                    }
                    public final String toString() {
                      return "lambda at silver:compiler:extension:autoattr:Threaded.sv:206:63";
                    }
                  }, context.childAsIsLazy(3)}, null);
                }
              }))), ((new StringCatter(";")))))))))))))));
      }
      // This returns the fixed source span recorded for this equation.
      public final NLocation getSourceLocation() {
        return (new Ploc((new StringCatter("../grammars/silver/compiler/extension/autoattr/Threaded.sv")), Integer.valueOf(206), Integer.valueOf(2), Integer.valueOf(206), Integer.valueOf(89), Integer.valueOf(8288), Integer.valueOf(8375)));
      }
    };
    // `lhsName` is the name of the enclosing production's output element. The chain runs from the
    // inherited `frame` through `signature` and `outputElement` to `elementName`, and the
    // intermediate values are decorated with this context. The forward compares each Name against
    // it.
    localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_208_8_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (Object)((Decorable)((NNamedSignature)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
      }
      public final NLocation getSourceLocation() {
        return (new Ploc((new StringCatter("../grammars/silver/compiler/extension/autoattr/Threaded.sv")), Integer.valueOf(208), Integer.valueOf(2), Integer.valueOf(208), Integer.valueOf(72), Integer.valueOf(8381), Integer.valueOf(8451)));
      }
    };
    localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_209_8_attrDefProd__ON__silver_compiler_extension_autoattr_threadSynDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // When `isCol` is true, `attrDefProd` is `attrContainsBase` partially applied at argument
        // positions 1, 3 and 5 with the tokens `.`, `:=` and `;`. When it is false, it is
        // `attributeDef` with `.`, `=` and `;`. In both cases positions 0, 2 and 4 stay open, and
        // the forward fills them with the left-hand side, the attribute and the expression.
        return (Object)((((Boolean)context.childAsIs(0)).booleanValue())?PattrContainsBase.factory.invokePartial(new int[]{1, 3, 5}, new Object[]{(Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Each token's location is computed the same way as in the forward: the parsed
                  // location of the ambient origin when one exists, and `bogusLoc` otherwise.
                  return (Object)(new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
                    }
                  })), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), (Object)(new PambientOrigin((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false)));
                    }
                  }))))));
                }
              })), (Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new TBaseContains_t(new StringCatter(":="), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
                    }
                  })), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), (Object)(new PambientOrigin((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false)));
                    }
                  })))));
                }
              })), (Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new TSemi_t(new StringCatter(";"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
                    }
                  })), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), (Object)(new PambientOrigin((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false)));
                    }
                  })))));
                }
              }))}):PattributeDef.factory.invokePartial(new int[]{1, 3, 5}, new Object[]{(Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return (Object)(new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
                    }
                  })), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), (Object)(new PambientOrigin((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false)));
                    }
                  }))))));
                }
              })), (Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // The plain assignment uses the `=` token. The collection branch above uses
                  // `:=`, which is what sets a collection attribute's base value.
                  return new TEqual_t(new StringCatter("="), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
                    }
                  })), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), (Object)(new PambientOrigin((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false)));
                    }
                  })))));
                }
              })), (Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new TSemi_t(new StringCatter(";"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
                    }
                  })), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), (Object)(new PambientOrigin((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false)));
                    }
                  })))));
                }
              }))}));
      }
      // This returns the fixed source span recorded for the `attrDefProd` equation.
      public final NLocation getSourceLocation() {
        return (new Ploc((new StringCatter("../grammars/silver/compiler/extension/autoattr/Threaded.sv")), Integer.valueOf(209), Integer.valueOf(2), Integer.valueOf(212), Integer.valueOf(46), Integer.valueOf(8454), Integer.valueOf(8633)));
      }
    };
  }
}
