/*
 * Represents one type class declaration as a node in an attribute-grammar tree and defines how its
 * attributes are computed. The eight children follow the syntax that unparse prints: keyword,
 * superclass constraint list, context arrow, class name, type expression, left brace, class body
 * and right brace. Only the constraint list, name, type expression and body are decorable and
 * receive inherited attributes; the four tokens are stored and copied as they are.
 * initProductionAttributeDefinitions fills shared static tables with lazy equations for unparsing,
 * the class definition added to the environment, the error checks, and the environments and class
 * facts handed to children, and these tables hold nulls until it has run. Each equation reads its
 * node through the DecoratedNode it is given, while Factory and Prodleton build nodes from a child
 * array or from a reified AST.
 */
package silver.compiler.definition.core;

import common.TypeRep;

import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PclassDef;
import silver.compiler.definition.env.PcurrentInstDef;
import silver.compiler.definition.env.PgetTypeDclAll;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.syntax.NConstraintList;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PclassPos;
import silver.compiler.definition.type.syntax.PtransitiveSuperContexts;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PcatMaybes;
import silver.core.Pcontains;
import silver.core.Perror;
import silver.core.PindexOf;
import silver.core.PisLower;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Psubstring;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

/**
 * Each node stores only its origin, uniqueness flag and eight child slots. All attribute equations
 * live in the static tables below, are shared by every instance, and are indexed by constants from
 * Init.
 */
public final class PtypeClassDcl extends NAGDcl {
  /**
   * Child index constants. Their order matches childNames, childTypes, the constructor parameters,
   * getChild and reify, so a change to one must be made in all of them.
   */
  public static final int i__G_7 = 0;
  public static final int i_cl = 1;
  public static final int i__G_5 = 2;
  public static final int i_id = 3;
  public static final int i_var = 4;
  public static final int i__G_2 = 5;
  public static final int i_body = 6;
  public static final int i__G_0 = 7;
  /**
   * Token children have null entries in childTypes, which lines up with isChildDecorable returning
   * false for indices 0, 2, 5 and 7.
   */
  public static final String[] childNames = {"_G_7", "cl", "_G_5", "id", "var", "_G_2", "body", "_G_0"};
  public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:ConstraintList", null, "silver:compiler:definition:core:QNameType", "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:ClassBody", null};
  /**
   * The count of local attributes comes from Init and sizes every per-local table below. Index
   * these tables with Init's local attribute constants, never with child indices.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_typeClassDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by NAGDcl synthesized attribute numbers. A slot that
   * initProductionAttributeDefinitions does not fill stays null, and getSynthesized returns that
   * null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * The outer index is the child index. Inner arrays are allocated in the static block, and only
   * for the decorable children.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[8][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Sized for every inherited attribute of the nonterminal, but nothing in this class fills it,
   * which matches hasForward returning false.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Holds -1 for each of the eight children, one entry per child index.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each decorable child gets an array sized by its own nonterminal's inherited attribute count.
    // Indices 0, 2, 5 and 7 stay null, so no equation may be stored under a token child.
    childInheritedAttributes[1] = new common.Lazy[NConstraintList.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[NQNameType.num_inh_attrs];
    childInheritedAttributes[4] = new common.Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[6] = new common.Lazy[NClassBody.num_inh_attrs];

  }

  /**
   * Holds whatever the constructor received. The getter below overwrites it with the demanded
   * value on first access.
   */
  private Object childClassKw;

  /**
   * Demands the stored value, casts it to the token type and writes it back, so later calls reuse
   * the result. A value of another type fails here with a ClassCastException.
   */
  public final TClass_kwd getChild__G_7() {
    TClass_kwd result = (TClass_kwd) common.Util.demand(childClassKw);
    childClassKw = result;
    return result;
  }

  private Object child_cl;

  /**
   * Same demand-cast-cache pattern as the keyword getter. duplicate relies on it to reach the
   * constraint list before copying it.
   */
  public final NConstraintList getChild_cl() {
    NConstraintList result = (NConstraintList) common.Util.demand(child_cl);
    child_cl = result;
    return result;
  }

  private Object childCtxArrow;

  /**
   * Demand-and-cache getter for the token printed as " => " by unparse.
   */
  public final TCtxArrow_t getChild__G_5() {
    TCtxArrow_t result = (TCtxArrow_t) common.Util.demand(childCtxArrow);
    childCtxArrow = result;
    return result;
  }

  private Object child_id;

  /**
   * Demand-and-cache getter for the class name child. The equations read it only through the
   * decorated context as child 3.
   */
  public final NQNameType getChild_id() {
    NQNameType result = (NQNameType) common.Util.demand(child_id);
    child_id = result;
    return result;
  }

  private Object child_var;

  /**
   * Demand-and-cache getter for the type expression child, which supplies the class's type
   * variable through its typerep.
   */
  public final NTypeExpr getChild_var() {
    NTypeExpr result = (NTypeExpr) common.Util.demand(child_var);
    child_var = result;
    return result;
  }

  private Object childLCurly;

  /**
   * Demand-and-cache getter for the left brace token.
   */
  public final TLCurly_t getChild__G_2() {
    TLCurly_t result = (TLCurly_t) common.Util.demand(childLCurly);
    childLCurly = result;
    return result;
  }

  private Object child_body;

  /**
   * Demand-and-cache getter for the class body. Equations decorate it as child 6 and give it the
   * layered environment built in initProductionAttributeDefinitions.
   */
  public final NClassBody getChild_body() {
    NClassBody result = (NClassBody) common.Util.demand(child_body);
    child_body = result;
    return result;
  }

  private Object childRCurly;

  /**
   * Demand-and-cache getter for the right brace token.
   */
  public final TRCurly_t getChild__G_0() {
    TRCurly_t result = (TRCurly_t) common.Util.demand(childRCurly);
    childRCurly = result;
    return result;
  }

  /**
   * Stores each child as given, without demanding it. A child that fails to evaluate therefore
   * fails only when a getter, getChild or duplicate first touches it.
   */
  public PtypeClassDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_classKw, final Object c_cl, final Object c_ctxArrow, final Object c_id, final Object c_var, final Object c_lCurly, final Object c_body, final Object c_rCurly) {
    super(origin, isUniqueInvocation);
    this.childClassKw = c_classKw;
    this.child_cl = c_cl;
    this.childCtxArrow = c_ctxArrow;
    this.child_id = c_id;
    this.child_var = c_var;
    this.childLCurly = c_lCurly;
    this.child_body = c_body;
    this.childRCurly = c_rCurly;
  }

  /**
   * Convenience constructor that sets isUniqueInvocation to false.
   */
  public PtypeClassDcl(final NOriginInfo origin, final Object c_classKw, final Object c_cl, final Object c_ctxArrow, final Object c_id, final Object c_var, final Object c_lCurly, final Object c_body, final Object c_rCurly) {
    this(origin, false, c_classKw, c_cl, c_ctxArrow, c_id, c_var, c_lCurly, c_body, c_rCurly);
  }

  /**
   * Convenience constructor with a null origin.
   */
  public PtypeClassDcl(final boolean isUniqueInvocation, final Object c_classKw, final Object c_cl, final Object c_ctxArrow, final Object c_id, final Object c_var, final Object c_lCurly, final Object c_body, final Object c_rCurly) {
    this(null, isUniqueInvocation, c_classKw, c_cl, c_ctxArrow, c_id, c_var, c_lCurly, c_body, c_rCurly);
  }

  /**
   * Convenience constructor with a null origin and isUniqueInvocation false. Factory does not use
   * it, but constructDirect does.
   */
  public PtypeClassDcl(final Object c_classKw, final Object c_cl, final Object c_ctxArrow, final Object c_id, final Object c_var, final Object c_lCurly, final Object c_body, final Object c_rCurly) {
    this(null, c_classKw, c_cl, c_ctxArrow, c_id, c_var, c_lCurly, c_body, c_rCurly);
  }

  @Override
  public final PtypeClassDcl updateAnnos(final Object[] annos) {
    // Unique nodes are refused only by assertion, so with assertions disabled a copy is still
    // returned.
    assert !isUnique;
    // A null annotation array means there is nothing to update, and the same node is returned.
    if (annos == null)
      return this;
    // This production declares no annotations, so only an empty array is valid. The copy keeps the
    // origin and the raw child slots, but the nine-argument constructor resets isUnique to false.
    assert annos.length == 0;
    return new PtypeClassDcl(origin, childClassKw, child_cl, childCtxArrow, child_id, child_var, childLCurly, child_body, childRCurly);
  }

  @Override
  public String getNameOfChild(final int index) {
    // Returns the same names as childNames for indices 0 to 7, and null for any other index.
    switch (index) {
      case 0:
        return "_G_7";
      case 1:
        return "cl";
      case 2:
        return "_G_5";
      case 3:
        return "id";
      case 4:
        return "var";
      case 5:
        return "_G_2";
      case 6:
        return "body";
      case 7:
        return "_G_0";
      default:
        return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    // True only for the constraint list, name, type expression and body (indices 1, 3, 4 and 6).
    // These are the children that receive inherited attribute arrays.
    switch (index) {
      case 0:
        return false;
      case 1:
        return true;
      case 2:
        return false;
      case 3:
        return true;
      case 4:
        return true;
      case 5:
        return false;
      case 6:
        return true;
      case 7:
        return false;
      default:
        return false;
    }

  }

  @Override
  public Object getChild(final int index) {
    // Goes through the getters, so each call demands and caches the child. Indices outside 0 to 7
    // give null.
    switch (index) {
      case 0:
        return getChild__G_7();
      case 1:
        return getChild_cl();
      case 2:
        return getChild__G_5();
      case 3:
        return getChild_id();
      case 4:
        return getChild_var();
      case 5:
        return getChild__G_2();
      case 6:
        return getChild_body();
      case 7:
        return getChild__G_0();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw slot without demanding it. Before the first getter call this may still be
    // the unevaluated value passed to the constructor.
    switch (index) {
      case 0:
        return childClassKw;
      case 1:
        return child_cl;
      case 2:
        return childCtxArrow;
      case 3:
        return child_id;
      case 4:
        return child_var;
      case 5:
        return childLCurly;
      case 6:
        return child_body;
      case 7:
        return childRCurly;
      default:
        return null;
    }

  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // The switch has only a default branch, so every index yields null.
    switch (index) {
      default:
        return null;
    }

  }

  @Override
  public final int getNumberOfChildren() {
    // Must equal the length of childNames and the child count checked in reify.
    return 8;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Throws ArrayIndexOutOfBoundsException for an index beyond the table. Returns null for
    // attributes this production does not define.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds an undecorated node from a decorated one. The four decorable children come from the
    // context's undecorated lazies, the tokens are reused from this node, and the constructor used
    // resets isUnique to false.
    return new PtypeClassDcl(this.origin, this.childClassKw, context.childUndecoratedLazy(1), this.childCtxArrow, context.childUndecoratedLazy(3), context.childUndecoratedLazy(4), this.childLCurly, context.childUndecoratedLazy(6), this.childRCurly);
  }

  @Override
  public boolean hasForward() {
    // Must stay consistent with evalForward, which throws. Decoration has to check this before
    // asking for a forward.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Only reached if a caller ignores hasForward. The message names the production through
    // getName.
    throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
  }

  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    // Indexed by Init local constants. Nothing in this class sets an entry, so each stays false
    // from array initialisation.
    return localIsForward[key];
  }

  @Override
  public boolean isLocalDecorable(final int key) {
    // Like localIsForward, no shown code sets these flags, so they stay false.
    return localDecorable[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    // Returns the equation stored by initProductionAttributeDefinitions, or null before it has run
    // or for a local that it does not define.
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Reads occurs_local by index. Entries not filled elsewhere are the null values from array
    // creation.
    return occurs_local[index];
  }

  @Override
  public String getName() {
    // Must match Factory.toString and Prodleton.getName, since the same qualified name is used in
    // error messages.
    return "silver:compiler:definition:core:typeClassDcl";
  }

  @Override
  public NAGDcl duplicate(final common.Node redex, final common.ConsCell notes) {
    // With a redex, the new origin records both this node and the redex. Without one it records
    // only this node. Both forms pass the notes and the SET_AT_NEW_OIT marker.
    NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
    }
    // The four decorable children are demanded and duplicated recursively with a null redex and
    // the same notes, while token slots are shared. Unlike updateAnnos, isUnique carries over to
    // the copy.
    return new PtypeClassDcl(oi, isUnique, childClassKw, getChild_cl().duplicate(null, notes), childCtxArrow, getChild_id().duplicate(null, notes), getChild_var().duplicate(null, notes), childLCurly, getChild_body().duplicate(null, notes), childRCurly);
  }

  @Override
  public NAGDcl updateOriginInfo(final NOriginInfo oi) {
    // Replaces only the origin. Children are passed as raw slots, so nothing is demanded or
    // copied.
    return new PtypeClassDcl(oi, isUnique, childClassKw, child_cl, childCtxArrow, child_id, child_var, childLCurly, child_body, childRCurly);
  }

  /**
   * Fills the static equation tables. getSynthesized, getLocal and getChildInheritedAttributes
   * return null entries until this runs. Each block stores one lazy equation whose eval reads the
   * node through the given context and whose getSourceLocation reports where that equation is
   * declared.
   */
  static void initProductionAttributeDefinitions() {
    {
      // Builds the surface text as "class " ++ constraints ++ " => " ++ name ++ " " ++ type ++
      // "\n{\n" ++ body ++ "\n}", using nested StringCatter nodes.
      synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // Example: with child unparses "Eq a", "Ord", "a" and body text B, the result is "class
          // Eq a => Ord a\n{\n" followed by B and "\n}". The casts assume each child's unparse is
          // a StringCatter.
          return new common.StringCatter(new common.StringCatter("class "), new common.StringCatter((common.StringCatter) context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new common.StringCatter(new common.StringCatter(" => "), new common.StringCatter((common.StringCatter) context.childDecorated(3).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType), new common.StringCatter(new common.StringCatter(" "), new common.StringCatter((common.StringCatter) context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter(new common.StringCatter("\n{\n"), new common.StringCatter((common.StringCatter) context.childDecorated(6).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody), new common.StringCatter("\n}")))))))));
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 8, 2, 8, 94, 282, 374);
        }

      };
    }

    {
      // fully qualified class name: grammar name ++ ":" ++ class name
      localAttributes[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // Appends the grammarName inherited by this declaration to a deferred ":" ++ name. For
          // grammar "g:h" and name "Foo" the result is "g:h:Foo", and the name is read only if the
          // append needs it.
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(":"), context.childDecoratedSynthesizedLazy(3, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType)}, null);
            }

          })}, null);
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 10, 2, 10, 65, 378, 441);
        }

      };
    }

    {
      // first free type variable of the class's type, or a fresh star-kinded one if there is none
      localAttributes[Init.silver_compiler_definition_core_tv__ON__silver_compiler_definition_core_typeClassDcl] = new common.Lazy() {
        // The tv local. Its result is the first free variable of the type expression's typerep, or
        // a new star-kinded variable when that list is empty.
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {

            @Override
            public final silver.compiler.definition.type.NTyVar eval() {
              // Decorates the typerep of child 4 with no inherited attributes and reads its
              // freeVariables list, which becomes the scrutinee of the match below.
              common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

                @Override
                public final common.ConsCell eval() {
                  return (common.ConsCell) ((common.Decorable) new common.OriginContext(context.getNode(), null).attrAccessCopy((NType) context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
                }

              });
              return (silver.compiler.definition.type.NTyVar) new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {

                @Override
                public final silver.compiler.definition.type.NTyVar eval() {
                  // Fallback taken only for an empty free-variable list. It yields a newly made
                  // type variable instead of an error.
                  common.Thunk<silver.compiler.definition.type.NTyVar> matchFail = new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {

                    @Override
                    public final silver.compiler.definition.type.NTyVar eval() {
                      return (silver.compiler.definition.type.NTyVar) new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {

                        @Override
                        public final silver.compiler.definition.type.NTyVar eval() {
                          new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {

                            @Override
                            public final silver.compiler.definition.type.NTyVar eval() {
                              return (silver.compiler.definition.type.NTyVar) common.Util.<silver.compiler.definition.type.NTyVar>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:core:ClassDcl.sv:12:4\n")));
                            }

                          });
                          // Evaluates the global freshTyVar to a factory and invokes it with a
                          // single starKind argument, so the class variable defaults to kind star
                          // when the type expression has no free variables.
                          return (silver.compiler.definition.type.NTyVar) ((common.NodeFactory) common.Util.<common.NodeFactory<silver.compiler.definition.type.NTyVar>>uncheckedCast(silver.compiler.definition.type.Init.global_freshTyVar.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new silver.compiler.definition.type.PstarKind(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)}, null);
                        }

                      }).eval();
                    }

                  });
                  // Matches the free-variable list. For an empty list it returns matchFail. For a
                  // list such as [a, b] it returns a, ignoring every later variable.
                  return new common.PatternLazy<common.ConsCell, silver.compiler.definition.type.NTyVar>() {

                    @Override
                    public final silver.compiler.definition.type.NTyVar eval(final common.DecoratedNode context2, common.ConsCell scrutineeIter) {
                      final common.ConsCell scrutinee = scrutineeIter;
                      // Empty list, as when the type expression has no type variables: use the
                      // fresh variable from matchFail.
                      if (scrutineeIter.nil())
                        return (silver.compiler.definition.type.NTyVar) matchFail.eval();

                      common.Thunk<silver.compiler.definition.type.NTyVar> pvV = new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {

                        @Override
                        public final silver.compiler.definition.type.NTyVar eval() {
                          // The head of the list is the bound variable, cast to a type variable.
                          return (silver.compiler.definition.type.NTyVar) scrutinee.head();
                        }

                      });

                      new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

                        @Override
                        public final common.ConsCell eval() {
                          return scrutinee.tail();
                        }

                      });
                      return (silver.compiler.definition.type.NTyVar) new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {

                        @Override
                        public final silver.compiler.definition.type.NTyVar eval() {
                          final common.Thunk<silver.compiler.definition.type.NTyVar> matchFail2 = new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {

                            @Override
                            public final silver.compiler.definition.type.NTyVar eval() {
                              return (silver.compiler.definition.type.NTyVar) matchFail.eval();
                            }

                          });
                          return (silver.compiler.definition.type.NTyVar) new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {

                            @Override
                            public final silver.compiler.definition.type.NTyVar eval() {
                              new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {

                                @Override
                                public final silver.compiler.definition.type.NTyVar eval() {
                                  return (silver.compiler.definition.type.NTyVar) matchFail2.eval();
                                }

                              });
                              return (silver.compiler.definition.type.NTyVar) new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {

                                @Override
                                public final silver.compiler.definition.type.NTyVar eval() {
                                  // Returns the bound head unchanged. In this case the fallback
                                  // thunks defined above are not evaluated.
                                  common.Thunk<silver.compiler.definition.type.NTyVar> v = new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {

                                    @Override
                                    public final silver.compiler.definition.type.NTyVar eval() {
                                      return (silver.compiler.definition.type.NTyVar) pvV.eval();
                                    }

                                  });
                                  return (silver.compiler.definition.type.NTyVar) v.eval();
                                }

                              }).eval();
                            }

                          }).eval();
                        }

                      }).eval();
                    }

                  }.eval(context, (common.ConsCell) matchExpr.eval());

                }

              }).eval();
            }

          }).eval();
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 11, 2, 15, 8, 444, 567);
        }

      };
    }

    {
      localAttributes[Init.silver_compiler_definition_core_supers__ON__silver_compiler_definition_core_typeClassDcl] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // The superclass contexts are exactly the contexts of the constraint list child. They
          // are reused for the class definition and as frameContexts for the body.
          return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList);
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 16, 2, 16, 45, 570, 613);
        }

      };
    }

    {
      localAttributes[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_typeClassDcl] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // A one-element list holding tv. It passes tv through localAsIsLazy, so building the
          // list does not by itself compute tv.
          return new common.ConsCell(context.localAsIsLazy(Init.silver_compiler_definition_core_tv__ON__silver_compiler_definition_core_typeClassDcl), common.ConsCell.nil);
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 17, 2, 17, 39, 663, 700);
        }

      };
    }

    // The defs collection slot is created on first use, so this block and any other contributor
    // can run in either order. Here only the base value is set.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null)
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    {
      ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              // Builds the class definition from grammarName, the name's location, fName, supers,
              // tv, the kind of the type expression and the body's classMembers, all passed
              // lazily.
              return PclassDef.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(3, Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QNameType), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.localAsIsLazy(Init.silver_compiler_definition_core_supers__ON__silver_compiler_definition_core_typeClassDcl), context.localAsIsLazy(Init.silver_compiler_definition_core_tv__ON__silver_compiler_definition_core_typeClassDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                @Override
                public final Object eval() {
                  // The kind is read by decorating child 4's typerep with no inherited attributes
                  // and taking kindrep. attrAccessCopy wraps both attribute reads.
                  return new common.OriginContext(context.getNode(), null).attrAccessCopy((NKind) ((common.Decorable) new common.OriginContext(context.getNode(), null).attrAccessCopy((NType) context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
                }

              }), context.childDecoratedSynthesizedLazy(6, Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody));
            }

          }), context.childDecoratedSynthesizedLazy(6, Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody));
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 19, 2, 19, 124, 706, 828);
        }

      });
    }

    // The errors collection is created by whichever errors block runs first. The later blocks see
    // a non-null slot and only add their piece.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    {
      ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // Checks for a qualified class name. indexOf returns -1 when there is no ':', giving an
          // empty list. "Foo" passes, while "a:Foo" gives index 1 and one error.
          return PindexOf.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(":"), context.childDecoratedSynthesizedLazy(3, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType)).intValue() == -1 ? common.ConsCell.nil : new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              // The error is attached to the name child (child 3), so it points at the name rather
              // than the whole declaration.
              return PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(3), new common.StringCatter("Class name must be unqualified."));
            }

          }), common.ConsCell.nil);
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 22, 2, 24, 64, 930, 1051);
        }

      });
    }

    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    {
      ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // Passes on, unchanged, the type-variable errors that the type expression reports about
          // itself.
          return context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 27, 2, 27, 33, 1115, 1146);
        }

      });
    }

    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    {
      ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // Counts every type declaration in the inherited environment whose name is fName. A
          // count of one passes, and two or more add one "already bound" error.
          return ((Integer) ((common.NodeFactory) common.Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              // The lookup uses the full name, so two classes with the same short name in
              // different grammars do not collide here.
              return PgetTypeDclAll.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
            }

          })}, null)).intValue() > 1 ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              return PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(3), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                @Override
                public final Object eval() {
                  // Builds "Type '" ++ fName ++ "' is already bound." with the full name, for
                  // example "Type 'g:h:Foo' is already bound.".
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("Type '"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                    @Override
                    public final Object eval() {
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), new common.StringCatter("' is already bound.")}, null);
                    }

                  })}, null);
                }

              }));
            }

          }), common.ConsCell.nil) : common.ConsCell.nil;
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 30, 2, 33, 12, 1188, 1338);
        }

      });
    }

    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    {
      ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // Checks whether the first character of the name is lower case. "foo" gives "f", which
          // adds an error, while "Foo" gives "F" and no error.
          return PisLower.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              // Takes the characters from index 0 up to 1, that is the first character of the
              // name.
              return Psubstring.invoke(new common.OriginContext(context.getNode(), null), 0, 1, context.childDecoratedSynthesizedLazy(3, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType));
            }

          })).booleanValue() ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              return PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(3), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                @Override
                public final Object eval() {
                  // The message appends the name as written, not fName.
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("Types must be capitalized. Invalid class name "), context.childDecoratedSynthesizedLazy(3, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType)}, null);
                }

              }));
            }

          }), common.ConsCell.nil) : common.ConsCell.nil;
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 35, 2, 38, 12, 1342, 1497);
        }

      });
    }

    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    {
      // the class must not occur among its own transitive superclasses
      ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // Checks whether fName appears among the class names of all transitive superclass
          // contexts. Any match adds one cycle error.
          return Pcontains.invoke(new common.OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              return PcatMaybes.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                @Override
                public final Object eval() {
                  // Maps each context to its Maybe class name. catMaybes then drops the Nothing
                  // results, so contexts without a class name are never compared.
                  return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<silver.core.NMaybe>() {

                    @Override
                    public final silver.core.NMaybe invoke(final common.OriginContext originCtx2, final Object[] args, final Object[] namedargs) {
                      // Decorates each context with no inherited attributes before reading
                      // contextClassName, so that attribute must not depend on inherited values.
                      return (silver.core.NMaybe) ((common.Decorable) common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context);
                    }

                    @Override
                    public final common.TypeRep getType() {
                      // Reports the lambda's type as a one-argument function from Context to Maybe
                      // String.
                      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String")));
                    }

                    @Override
                    public final String toString() {
                      return "lambda at silver:compiler:definition:core:ClassDcl.sv:41:37";
                    }

                  }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                    @Override
                    public final Object eval() {
                      // Collects the transitive superclass contexts starting from child 4's
                      // typerep in the inherited environment, with an empty initial list and fName
                      // as the last argument.
                      return PtransitiveSuperContexts.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), common.ConsCell.nil, context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl));
                    }

                  })}, null);
                }

              }));
            }

          })).booleanValue() ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              // The error is attached to the whole declaration node (the context) rather than to
              // the name child.
              return PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context, new common.StringCatter("Cycle exists in superclass relationships."));
            }

          }), common.ConsCell.nil) : common.ConsCell.nil;
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 40, 2, 43, 12, 1505, 1724);
        }

      });
    }

    {
      ((common.CollectionAttribute) localAttributes[Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl]).setBase(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return common.ConsCell.nil;
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 46, 2, 46, 20, 1781, 1799);
        }

      });
    }

    {
      ((common.CollectionAttribute) localAttributes[Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl]).setBase(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // headDefs starts with the definitions contributed by the constraint list. These are the
          // definitions the body sees in its new scope.
          return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList);
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 49, 2, 49, 22, 1853, 1873);
        }

      });
    }

    {
      ((common.CollectionAttribute) localAttributes[Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              return PcurrentInstDef.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(3, Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QNameType), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
            }

          }), common.ConsCell.nil);
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 50, 2, 50, 80, 1876, 1954);
        }

      });
    }

    {
      // Gives the constraint list its position as a class position, carrying fName, the free
      // variables of the type expression syntax and grammarName.
      childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return new PclassPos(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl));
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 52, 2, 52, 87, 1958, 2043);
        }

      };
    }

    {
      childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // The constraint list's env is a new scope of headPreDefs over the declaration's env.
          // Children 3, 4 and 6 reuse this value, so it is the shared base environment of the
          // head.
          return new PnewScopeEnv(false, context.localAsIsLazy(Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 53, 2, 53, 45, 2046, 2089);
        }

      };
    }

    {
      childInheritedAttributes[3][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // The name child reads the env already given to child 1 instead of building its own. Any
          // change to child 1's env changes what the name is resolved against.
          return context.childDecorated(1).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 55, 2, 55, 18, 2095, 2111);
        }

      };
    }

    {
      childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // Like the name child, the type expression shares child 1's env.
          return context.childDecorated(1).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 56, 2, 56, 19, 2114, 2131);
        }

      };
    }

    {
      childInheritedAttributes[6][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // The body's env is layered outward from child 1's env. First comes a new scope
          // containing headDefs (constraint defs and the current-instance definition), then the
          // constraint list's occursDefs wrapped around it.
          return new PoccursEnv(false, context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList), new PnewScopeEnv(false, context.localAsIsLazy(Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              return context.childDecorated(1).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
            }

          })));
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 58, 2, 58, 69, 2137, 2204);
        }

      };
    }

    {
      childInheritedAttributes[6][Init.silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // constraintEnv is child 1's env without the headDefs scope or the occurs layer, so
          // constraint resolution in the body does not see the head definitions.
          return context.childDecorated(1).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 59, 2, 59, 30, 2207, 2235);
        }

      };
    }

    {
      childInheritedAttributes[6][Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // The body's classHead is the instance context of fName applied to child 4's typerep,
          // the same pair used for the current-instance definition.
          return new PinstContext(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 60, 2, 60, 51, 2238, 2287);
        }

      };
    }

    {
      childInheritedAttributes[6][Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // frameContexts uses localAsIs, which reads supers directly rather than through a lazy
          // wrapper as the other equations do.
          return context.localAsIs(Init.silver_compiler_definition_core_supers__ON__silver_compiler_definition_core_typeClassDcl);
        }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), 61, 2, 61, 30, 2290, 2318);
        }

      };
    }

  }

  public static final class Factory extends common.NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores the annotations argument, since the production has none. Origin comes from the
      // caller's context, and isUnique is set to false.
      return new PtypeClassDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes the production as an eight-argument function from the child types to AGDcl,
      // nested left-associatively starting from FunctionTypeRep(8).
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(8, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:core:Class_kwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new common.BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new common.BaseTypeRep("silver:compiler:definition:core:QNameType")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:ClassBody")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:typeClassDcl";
    }

  }

  /**
   * One shared Factory instance.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();

  @Override
  public final TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * One shared Prodleton, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PtypeClassDcl> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PtypeClassDcl> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PtypeClassDcl> {
    @Override
    public PtypeClassDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked by assertion. A length mismatch between annotation names and ASTs is not
      // caught when assertions are disabled.
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // The requested result type must unify with AGDcl, otherwise reification stops with a
      // SilverError before any child is read.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:typeClassDcl AST.");

      // Exactly eight child ASTs are required, one per child index.
      if (childASTs.length != 8)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:typeClassDcl expected 8 child(ren), but got " + childASTs.length + ".");

      String[] expectedAnnotationNames = {};
      // Only an empty annotation list is accepted. Any name, even one, raises an error listing
      // what was found.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:typeClassDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      Object c_classKw;

      try {
        // Each child is reified against its expected type in index order. A failure is rethrown
        // with the production name, child name, child count and index, so the first bad child
        // stops the rest.
        c_classKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Class_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_7", 8, 0, e);
      }

      Object c_cl;

      try {
        c_cl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "cl", 8, 1, e);
      }

      Object c_ctxArrow;

      try {
        c_ctxArrow = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_5", 8, 2, e);
      }

      Object c_id;

      try {
        c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "id", 8, 3, e);
      }

      Object c_var;

      try {
        c_var = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "var", 8, 4, e);
      }

      Object c_lCurly;

      try {
        c_lCurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_2", 8, 5, e);
      }

      Object c_body;

      try {
        c_body = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ClassBody"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "body", 8, 6, e);
      }

      Object c_rCurly;

      try {
        c_rCurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[7]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_0", 8, 7, e);
      }

      // The node's origin records the source AST, the rules and the SET_FROM_REIFICATION_OIT
      // marker. isUnique is false through the constructor used.
      return new PtypeClassDcl((new PoriginOriginInfo(origAST, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT)), c_classKw, c_cl, c_ctxArrow, c_id, c_var, c_lCurly, c_body, c_rCurly);
    }

    @Override
    public PtypeClassDcl constructDirect(final Object[] children, final Object[] annos) {
      // Reads children 0 to 7 in constructor order. The annos argument is ignored, and the node
      // gets a null origin and isUnique false.
      int counter = 0;
      Object c_classKw = children[counter];
      counter = counter + 1;
      Object c_cl = children[counter];
      counter = counter + 1;
      Object c_ctxArrow = children[counter];
      counter = counter + 1;
      Object c_id = children[counter];
      counter = counter + 1;
      Object c_var = children[counter];
      counter = counter + 1;
      Object c_lCurly = children[counter];
      counter = counter + 1;
      Object c_body = children[counter];
      counter = counter + 1;
      Object c_rCurly = children[counter];
      counter = counter + 1;

      counter = 0;
      return new PtypeClassDcl(c_classKw, c_cl, c_ctxArrow, c_id, c_var, c_lCurly, c_body, c_rCurly);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:typeClassDcl";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Gives the signature as text, with the children in the same order as childNames and
      // getType.
      return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:Class_kwd silver:compiler:definition:type:syntax:ConstraintList silver:compiler:definition:core:CtxArrow_t silver:compiler:definition:core:QNameType silver:compiler:definition:type:syntax:TypeExpr silver:compiler:definition:core:LCurly_t silver:compiler:definition:core:ClassBody silver:compiler:definition:core:RCurly_t)";
    }

    @Override
    public int getChildCount() {
      // Matches getNumberOfChildren and the check in reify.
      return 8;
    }

    @Override
    public int getAnnoCount() {
      // Consistent with the empty expected annotation list in reify.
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
    public common.Lazy[][] getChildInheritedAttributes() {
      // Exposes the same static table that the attribute equations fill, with null inner arrays at
      // the token indices.
      return childInheritedAttributes;
    }

  }

}
