/*
 * Implements the compiler's expression form genArbTerminal(Type, _). The node has the target type
 * expression as its one decorable child and five token children. evalForward checks whether
 * silver:regex:genArbMatch is declared in env, then forwards either to an error expression or to a
 * let that binds a random lexeme generator and returns a function from a Location to a terminal of
 * the named type. Two locals feed that let: the regex on the type's terminal declaration and a
 * repeat probability. Both are found by looking up te's type name in env and walking the
 * declaration's forwards to a termDcl, falling back to an empty regex or 0.75 when that fails. The
 * type child inherits grammarName, env and flowEnv from the enclosing expression, the only
 * synthesized equations set here are unparse and freeVars, and the nested Prodleton and Factory
 * build instances from reflected ASTs or a child array.
 */
package silver.compiler.extension.treegen;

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
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.CAfreeVars;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PdecorateExprWith;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.PexprInh;
import silver.compiler.definition.core.PexprInhsCons;
import silver.compiler.definition.core.PexprInhsOne;
import silver.compiler.definition.core.PexprLhsExpr;
import silver.compiler.definition.core.PfloatConst;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PqNameTypeCons;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.PterminalConstructor;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDecorate_kwd;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TFloat_t;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TTerminal_kwd;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.env.PgetAttrDcl;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.env.PtermDcl;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PstringTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.compiler.definition.type.syntax.TString_tkwd;
import silver.compiler.metatranslation.Ptranslate;
import silver.compiler.modification.lambda_fn.PlambdaRHSCons;
import silver.compiler.modification.lambda_fn.PlambdaRHSElemIdTy;
import silver.compiler.modification.lambda_fn.PlambdaRHSNil;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.compiler.modification.let_fix.PassignExpr;
import silver.compiler.modification.let_fix.PassignListSingle;
import silver.compiler.modification.let_fix.Pletp_c;
import silver.compiler.modification.let_fix.TIn_kwd;
import silver.compiler.modification.let_fix.TLet_kwd;
import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.PerrFromOrigin;
import silver.reflect.Preflect;
import silver.regex.NRegex;
import silver.regex.Pempty;
import silver.util.treeset.Isilver_core_Monoid_silver_util_treeset_Set_a0;

/**
 * Expression node for genArbTerminal(Type, _). The static tables describe its children, locals and
 * attribute equations to the runtime, each instance holds its six children lazily, and the
 * expression tree it stands for is built on demand in evalForward.
 */
public final class PgenArbTerminalNoLocExpr extends NExpr {
  /**
   * Positions of the six children in source order: the keyword token, '(', the type expression te,
   * ',', '_' and ')'. getChild, getChildLazy, getNameOfChild, isChildDecorable and the Prodleton's
   * reify all assume this order, so any reordering must be made everywhere at once.
   */
  public static final int i__G_5 = 0;
  public static final int i__G_4 = 1;
  public static final int i_te = 2;
  public static final int i__G_2 = 3;
  public static final int i__G_1 = 4;
  public static final int i__G_0 = 5;
  /**
   * Reported child names, indexed like the constants above; getNameOfChild returns the same
   * strings and reify's error reports use them too.
   */
  public static final String[] childNames = new String[] { "_G_5", "_G_4", "te", "_G_2", "_G_1", "_G_0" };
  /**
   * Nonterminal type names by child index; only te has one, and the five token slots are null.
   */
  public static final String[] childTypes = new String[] { null, null, "silver:compiler:definition:type:syntax:TypeExpr", null, null, null };
  /**
   * Number of local attributes this production declares, taken from the grammar's Init counts;
   * every per-local table below is sized by it, so any local index must stay below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr;
  /**
   * Names of the locals by index, allocated empty here; getNameOfLocalAttr reads from it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Synthesized-attribute equations indexed by the attribute's number on Expr;
   * initProductionAttributeDefinitions fills the unparse and freeVars slots, and getSynthesized
   * hands back whatever a slot holds, null included.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Inherited-attribute equations per child. Only row 2, for te, is allocated (in the static
   * block), so the token rows stay null and getChildInheritedAttributes returns null for them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  /**
   * Per-local tables, all indexed by local number: whether the local is decorable, its defining
   * equation, its decoration site, the inherited equations given to it and whether it is a
   * forward; localAttributes receives the regex and genRepeatProb equations in
   * initProductionAttributeDefinitions.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Inherited equations for the forward, indexed by Expr's inherited attributes and returned
   * unchanged by getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, each -1; the local counterpart below is sized by num_local_attrs and
   * starts as all zeros by Java default.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Allocates te's equation row with room for every inherited attribute of TypeExpr.
    // initProductionAttributeDefinitions writes grammarName, env and flowEnv into this row, so the
    // row must exist first; class initialization runs this block before any static method of the
    // class, which ensures it.
    childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
  }

  /**
   * Each child field starts as whatever the caller passed, either a ready value or a deferred one,
   * and its getter replaces it with the demanded value the first time it is read.
   */
  private Object child_genArbTerminal;
  private Object child_lparen;
  private Object child_te;
  private Object child_comma;
  private Object child_underscore;
  private Object child_rparen;

  /**
   * Main constructor: hands the origin and uniqueness flag to NExpr and stores every child
   * unevaluated, so building the node never forces a child.
   */
  public PgenArbTerminalNoLocExpr(final NOriginInfo origin, final boolean isUnique, final Object c_genArbTerminal, final Object c_lparen, final Object c_te, final Object c_comma, final Object c_underscore, final Object c_rparen) {
    super(origin, isUnique);
    this.child_genArbTerminal = c_genArbTerminal;
    this.child_lparen = c_lparen;
    this.child_te = c_te;
    this.child_comma = c_comma;
    this.child_underscore = c_underscore;
    this.child_rparen = c_rparen;
  }
  /**
   * Same as the main constructor with isUnique false.
   */
  public PgenArbTerminalNoLocExpr(final NOriginInfo origin, final Object c_genArbTerminal, final Object c_lparen, final Object c_te, final Object c_comma, final Object c_underscore, final Object c_rparen) {
    this(origin, false, c_genArbTerminal, c_lparen, c_te, c_comma, c_underscore, c_rparen);
  }
  /**
   * Leaves the origin info null, for callers with no origin to record.
   */
  public PgenArbTerminalNoLocExpr(final boolean isUnique, final Object c_genArbTerminal, final Object c_lparen, final Object c_te, final Object c_comma, final Object c_underscore, final Object c_rparen) {
    this(null, isUnique, c_genArbTerminal, c_lparen, c_te, c_comma, c_underscore, c_rparen);
  }
  /**
   * Shortest form, no origin and not unique; constructDirect uses it.
   */
  public PgenArbTerminalNoLocExpr(final Object c_genArbTerminal, final Object c_lparen, final Object c_te, final Object c_comma, final Object c_underscore, final Object c_rparen) {
    this(null, c_genArbTerminal, c_lparen, c_te, c_comma, c_underscore, c_rparen);
  }

  /**
   * Demands the keyword token and writes the result back into the field, so later calls skip the
   * demand; the cast throws ClassCastException if the demanded value is not that token type.
   */
  public final TGenArbTerminal_t getChild__G_5() {
    final TGenArbTerminal_t result = (TGenArbTerminal_t)common.Util.demand(this.child_genArbTerminal);
    this.child_genArbTerminal = result;
    return result;
  }

  public final TLParen_t getChild__G_4() {
    final TLParen_t result = (TLParen_t)common.Util.demand(this.child_lparen);
    this.child_lparen = result;
    return result;
  }

  /**
   * Same caching as the other getters; duplicate calls this one, so duplicating a node forces its
   * type expression while the token fields may stay deferred.
   */
  public final NTypeExpr getChild_te() {
    final NTypeExpr result = (NTypeExpr)common.Util.demand(this.child_te);
    this.child_te = result;
    return result;
  }

  public final TComma_t getChild__G_2() {
    final TComma_t result = (TComma_t)common.Util.demand(this.child_comma);
    this.child_comma = result;
    return result;
  }

  public final TUnderScore_t getChild__G_1() {
    final TUnderScore_t result = (TUnderScore_t)common.Util.demand(this.child_underscore);
    this.child_underscore = result;
    return result;
  }

  public final TRParen_t getChild__G_0() {
    final TRParen_t result = (TRParen_t)common.Util.demand(this.child_rparen);
    this.child_rparen = result;
    return result;
  }

  /**
   * Returns a copy carrying the given annotation values. The production has no annotations, so a
   * non-null array must be empty (checked only when assertions are enabled), and null returns this
   * node unchanged.
   */
  @Override
  public final PgenArbTerminalNoLocExpr updateAnnos(final Object[] annos) {
    // Under enabled assertions, calling this on a node marked unique fails here.
    assert(!this.isUnique);
    if (annos == null) {
      return this;
    }
    assert(annos.length == 0);
    // The copy reuses the stored child fields as they are, forced or not, keeps the origin, and is
    // not unique because this constructor passes false.
    return new PgenArbTerminalNoLocExpr(this.origin, this.child_genArbTerminal, this.child_lparen, this.child_te, this.child_comma, this.child_underscore, this.child_rparen);
  }

  /**
   * Maps a child index to the strings in childNames; any index outside 0 to 5 yields null, not an
   * exception.
   */
  @Override
  public String getNameOfChild(final int index) {
    switch (index) {
      case 0: return "_G_5";
      case 1: return "_G_4";
      case 2: return "te";
      case 3: return "_G_2";
      case 4: return "_G_1";
      case 5: return "_G_0";
      default: return null;
    }
  }

  /**
   * Only te, at index 2, is decorable; the five tokens are plain values. Out-of-range indices
   * report false.
   */
  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case 0: return false;
      case 1: return false;
      case 2: return true;
      case 3: return false;
      case 4: return false;
      case 5: return false;
      default: return false;
    }
  }

  /**
   * Forces the requested child through its caching getter; indices outside 0 to 5 return null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild__G_5();
      case 1: return this.getChild__G_4();
      case 2: return this.getChild_te();
      case 3: return this.getChild__G_2();
      case 4: return this.getChild__G_1();
      case 5: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the raw field without forcing it, so the result may still be deferred. evalUndecorate,
   * duplicate and updateOriginInfo also copy the token fields this way, which keeps the tokens
   * unevaluated.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_genArbTerminal;
      case 1: return this.child_lparen;
      case 2: return this.child_te;
      case 3: return this.child_comma;
      case 4: return this.child_underscore;
      case 5: return this.child_rparen;
      default: return null;
    }
  }

  /**
   * No child has a decoration site of its own, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  /**
   * Fixed at six, matching the index constants and the arrays of length 6.
   */
  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * Reads the shared equation table; the index must be an Expr synthesized-attribute number below
   * num_syn_attrs, or the array access throws.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * Inherited equations for a local by key; a local that was given none yields null.
   */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Equation row for a child; only index 2 has one, so the token indices give null.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Builds the undecorated counterpart of a decorated node. The token children are reused from
   * this node's fields, while te comes from context.childUndecoratedLazy(2) instead of the stored
   * field.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PgenArbTerminalNoLocExpr(this.origin, this.child_genArbTerminal, this.child_lparen, context.childUndecoratedLazy(2), this.child_comma, this.child_underscore, this.child_rparen);
  }

  /**
   * Always true, so the runtime asks evalForward for the tree this expression stands for.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Forwards to a generator of functions from a Location to a terminal of type te built from a random lexeme,
   * or to an error expression when silver:regex is not imported.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Picks the forward with one environment lookup: null is true when no declaration of
    // silver:regex:genArbMatch is found. Then the result is the error expression. Otherwise it is
    // the let tree spelled out below, roughly let genLexeme :: RandomGen<String> = decorate
    // <regex> with {starProb = p; altCountIn = 0;}.genArbMatch in \loc :: silver:core:Location ->
    // silver:core:map(\lexeme :: String -> terminal(te, lexeme, loc), genLexeme) end. Either tree
    // is then duplicated for forwarding with this node as redex.
    return (Node)(Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { 

      @Override
      public final Object eval() {
        // The lookup uses the env this Expr inherits, passed as a deferred value so it is read
        // only when null demands it.
        return PgetAttrDcl.invoke(new OriginContext(context.getNode(), null), new StringCatter("silver:regex:genArbMatch"), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
      }
    
    })).booleanValue() ? new PerrorExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new ConsCell(new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Attaches the message to this node through errFromOrigin; the error expression carries a
        // one-element list holding just this message.
        return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context, new StringCatter("Generation of arbitrary terminal values requires import of silver:regex"));
      }

    }), ConsCell.nil)) : new Pletp_c(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Every token in the let tree follows the same pattern. Its location is the source
        // location recovered from the ambient origin when one exists, and otherwise a fixed
        // position in TerminalGen.sv; fromMaybe takes that fixed position first, as its default.
        return new TLet_kwd(new StringCatter("let"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(36), Integer.valueOf(6), Integer.valueOf(36), Integer.valueOf(9), Integer.valueOf(1241), Integer.valueOf(1244)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            // The ambient origin is whichever origin is in effect when this thunk runs, and the
            // token's location is computed only if something reads it.
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PassignListSingle(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PassignExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Name the let binds. The body refers to it again as map's last argument, so the two
        // spellings must match.
        return new TIdLower_t(new StringCatter("genLexeme"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(36), Integer.valueOf(10), Integer.valueOf(36), Integer.valueOf(19), Integer.valueOf(1245), Integer.valueOf(1254)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // The '::' and the type after it annotate genLexeme as RandomGen applied to String.
        return new TColonColon_t(new StringCatter("::"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(36), Integer.valueOf(19), Integer.valueOf(36), Integer.valueOf(21), Integer.valueOf(1254), Integer.valueOf(1256)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PappTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnominalTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameTypeId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Head of the type application; PappTypeExpr pairs this nominal type with the bracketed
        // argument list built next.
        return new TIdUpper_t(new StringCatter("RandomGen"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(36), Integer.valueOf(21), Integer.valueOf(36), Integer.valueOf(30), Integer.valueOf(1256), Integer.valueOf(1265)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }))), new PbTypeList(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TLT_t(new StringCatter("<"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(36), Integer.valueOf(30), Integer.valueOf(36), Integer.valueOf(31), Integer.valueOf(1265), Integer.valueOf(1266)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PtypeListSingle(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PstringTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // The single type argument, String, wrapped as a one-element type list between '<' and
        // '>'.
        return new TString_tkwd(new StringCatter("String"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(36), Integer.valueOf(31), Integer.valueOf(36), Integer.valueOf(37), Integer.valueOf(1266), Integer.valueOf(1272)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }))), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TGT_t(new StringCatter(">"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(36), Integer.valueOf(37), Integer.valueOf(36), Integer.valueOf(38), Integer.valueOf(1272), Integer.valueOf(1273)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }))), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // '=' separating the annotated name from the bound value.
        return new TEqual_t(new StringCatter("="), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(36), Integer.valueOf(39), Integer.valueOf(36), Integer.valueOf(40), Integer.valueOf(1274), Integer.valueOf(1275)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PdecorateExprWith(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Starts the bound value: decorate applied to the translated regex, with the inherited
        // equations listed between the braces. After that, '.genArbMatch' reads the attribute
        // whose declaration the guard above looked up.
        return new TDecorate_kwd(new StringCatter("decorate"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(37), Integer.valueOf(8), Integer.valueOf(37), Integer.valueOf(16), Integer.valueOf(1284), Integer.valueOf(1292)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // The expression being decorated is computed when the forward is built. The regex local is
        // reflected into an AST value and passed to translate, and translate's result sits in the
        // tree as an ordinary expression.
        return Ptranslate.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            // localAsIsLazy passes the local's deferred value, so the declaration lookup behind
            // the regex runs only when reflect demands it.
            return Preflect.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_treegen_TerminalGen_sv_21_21_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr));
          }
    
        }));
      }

    }), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // 'with' keyword of the decorate expression.
        return new TWith_kwd(new StringCatter("with"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(37), Integer.valueOf(50), Integer.valueOf(37), Integer.valueOf(54), Integer.valueOf(1326), Integer.valueOf(1330)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Opens the inherited-equation list, which holds two equations: a cons cell for the first
        // and a single final element for the second.
        return new TLCurly_t(new StringCatter("{"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(37), Integer.valueOf(55), Integer.valueOf(37), Integer.valueOf(56), Integer.valueOf(1331), Integer.valueOf(1332)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PexprInhsCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PexprInh(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PexprLhsExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // First equation's attribute name; its value is this node's repeat probability.
        return new TIdLower_t(new StringCatter("starProb"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(38), Integer.valueOf(10), Integer.valueOf(38), Integer.valueOf(18), Integer.valueOf(1343), Integer.valueOf(1351)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }))))), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TEqual_t(new StringCatter("="), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(38), Integer.valueOf(19), Integer.valueOf(38), Integer.valueOf(20), Integer.valueOf(1352), Integer.valueOf(1353)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PfloatConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // The value for starProb is a float literal whose lexeme is the genRepeatProb local
        // rendered by the Float ConvertiblePrim toString. Either the rate found on the terminal's
        // declaration or the 0.75 fallback is spliced in as text.
        return new TFloat_t(((StringCatter)new Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_treegen_TerminalGen_sv_26_8_genRepeatProb__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr)}, null)), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { 
            
            @Override
            public final Object eval() {
              // Unlike the keyword tokens, the literal's fallback location is bogusLoc rather than
              // a fixed TerminalGen.sv position; a parsed origin location still wins when present.
              return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
            }
    
          }), new Thunk(new Thunk.Evaluable() { 
            
            @Override
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
    
          }))));
      }

    })), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Each equation in the list ends with its own ';', the last one included.
        return new TSemi_t(new StringCatter(";"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(38), Integer.valueOf(82), Integer.valueOf(38), Integer.valueOf(83), Integer.valueOf(1415), Integer.valueOf(1416)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })), new PexprInhsOne(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PexprInh(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PexprLhsExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Second equation: altCountIn, set to the integer literal built next.
        return new TIdLower_t(new StringCatter("altCountIn"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(39), Integer.valueOf(10), Integer.valueOf(39), Integer.valueOf(20), Integer.valueOf(1427), Integer.valueOf(1437)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }))))), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TEqual_t(new StringCatter("="), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(39), Integer.valueOf(21), Integer.valueOf(39), Integer.valueOf(22), Integer.valueOf(1438), Integer.valueOf(1439)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PintConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // The TInt_t holds the digit text 0 as a lexeme, not a number.
        return new TInt_t(new StringCatter("0"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(39), Integer.valueOf(23), Integer.valueOf(39), Integer.valueOf(24), Integer.valueOf(1440), Integer.valueOf(1441)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TSemi_t(new StringCatter(";"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(39), Integer.valueOf(24), Integer.valueOf(39), Integer.valueOf(25), Integer.valueOf(1441), Integer.valueOf(1442)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })))), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Closes the equation list.
        return new TRCurly_t(new StringCatter("}"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(40), Integer.valueOf(8), Integer.valueOf(40), Integer.valueOf(9), Integer.valueOf(1451), Integer.valueOf(1452)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // This '.' and the name after it form the attribute access; Paccess takes the decorate
        // expression, the dot and the qualified name.
        return new TDot_t(new StringCatter("."), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(40), Integer.valueOf(9), Integer.valueOf(40), Integer.valueOf(10), Integer.valueOf(1452), Integer.valueOf(1453)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // The access uses the short name genArbMatch, resolved in whatever environment the forward
        // is decorated with; the guard checked the full name silver:regex:genArbMatch.
        return new TIdLower_t(new StringCatter("genArbMatch"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(40), Integer.valueOf(10), Integer.valueOf(40), Integer.valueOf(21), Integer.valueOf(1453), Integer.valueOf(1464)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }))))))), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // 'in' ends the single binding; the body follows.
        return new TIn_kwd(new StringCatter("in"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(6), Integer.valueOf(41), Integer.valueOf(8), Integer.valueOf(1471), Integer.valueOf(1473)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new Plambda_c(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Outer lambda: its one parameter is loc, typed by the qualified name
        // silver:core:Location, and its body maps over genLexeme.
        return new TLambda_kwd(new StringCatter("\\"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(9), Integer.valueOf(41), Integer.valueOf(10), Integer.valueOf(1474), Integer.valueOf(1475)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PlambdaRHSCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PlambdaRHSElemIdTy(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Parameter name; the inner lambda reads it as the terminal's location argument.
        return new TIdLower_t(new StringCatter("loc"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(11), Integer.valueOf(41), Integer.valueOf(14), Integer.valueOf(1476), Integer.valueOf(1479)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TColonColon_t(new StringCatter("::"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(14), Integer.valueOf(41), Integer.valueOf(16), Integer.valueOf(1479), Integer.valueOf(1481)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PnominalTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameTypeCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // The parameter type is spelled fully qualified, silver then core then Location, joined by
        // ':' tokens through nested qualified-name nodes.
        return new TIdLower_t(new StringCatter("silver"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(16), Integer.valueOf(41), Integer.valueOf(22), Integer.valueOf(1481), Integer.valueOf(1487)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TColon_t(new StringCatter(":"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(22), Integer.valueOf(41), Integer.valueOf(23), Integer.valueOf(1487), Integer.valueOf(1488)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PqNameTypeCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TIdLower_t(new StringCatter("core"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(23), Integer.valueOf(41), Integer.valueOf(27), Integer.valueOf(1488), Integer.valueOf(1492)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TColon_t(new StringCatter(":"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(27), Integer.valueOf(41), Integer.valueOf(28), Integer.valueOf(1492), Integer.valueOf(1493)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PqNameTypeId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Last segment of the qualified type, an upper-case type identifier.
        return new TIdUpper_t(new StringCatter("Location"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(28), Integer.valueOf(41), Integer.valueOf(36), Integer.valueOf(1493), Integer.valueOf(1501)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })))))), new PlambdaRHSNil(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // '->' separates the outer lambda's parameter list, ended by lambdaRHSNil, from its body.
        return new TArrow_t(new StringCatter("->"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(37), Integer.valueOf(41), Integer.valueOf(39), Integer.valueOf(1502), Integer.valueOf(1504)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // The function applied in the body is the fully qualified silver:core:map, built from
        // nested qualified-name nodes in the same way as the type above.
        return new TIdLower_t(new StringCatter("silver"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(40), Integer.valueOf(41), Integer.valueOf(46), Integer.valueOf(1505), Integer.valueOf(1511)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TColon_t(new StringCatter(":"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(46), Integer.valueOf(41), Integer.valueOf(47), Integer.valueOf(1511), Integer.valueOf(1512)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TIdLower_t(new StringCatter("core"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(47), Integer.valueOf(41), Integer.valueOf(51), Integer.valueOf(1512), Integer.valueOf(1516)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TColon_t(new StringCatter(":"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(51), Integer.valueOf(41), Integer.valueOf(52), Integer.valueOf(1516), Integer.valueOf(1517)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TIdLower_t(new StringCatter("map"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(52), Integer.valueOf(41), Integer.valueOf(55), Integer.valueOf(1517), Integer.valueOf(1520)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })))))), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Argument list: the inner lambda first, then genLexeme, added by snocAppExprs after a
        // one-element list.
        return new TLParen_t(new StringCatter("("), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(55), Integer.valueOf(41), Integer.valueOf(56), Integer.valueOf(1520), Integer.valueOf(1521)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PsnocAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Plambda_c(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Inner lambda taking lexeme :: String; map lifts it over genLexeme.
        return new TLambda_kwd(new StringCatter("\\"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(56), Integer.valueOf(41), Integer.valueOf(57), Integer.valueOf(1521), Integer.valueOf(1522)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PlambdaRHSCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PlambdaRHSElemIdTy(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Parameter name; it becomes the terminal constructor's second argument.
        return new TIdLower_t(new StringCatter("lexeme"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(58), Integer.valueOf(41), Integer.valueOf(64), Integer.valueOf(1523), Integer.valueOf(1529)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TColonColon_t(new StringCatter("::"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(64), Integer.valueOf(41), Integer.valueOf(66), Integer.valueOf(1529), Integer.valueOf(1531)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PstringTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Declared parameter type String, matching the String argument given to RandomGen above.
        return new TString_tkwd(new StringCatter("String"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(66), Integer.valueOf(41), Integer.valueOf(72), Integer.valueOf(1531), Integer.valueOf(1537)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }))), new PlambdaRHSNil(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // '->' before the inner lambda's body, a terminal constructor call.
        return new TArrow_t(new StringCatter("->"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(73), Integer.valueOf(41), Integer.valueOf(75), Integer.valueOf(1538), Integer.valueOf(1540)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PterminalConstructor(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // terminal(te, lexeme, loc) builds a terminal of the type written in te, from the random
        // lexeme and the location passed to the outer lambda.
        return new TTerminal_kwd(new StringCatter("terminal"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(76), Integer.valueOf(41), Integer.valueOf(84), Integer.valueOf(1541), Integer.valueOf(1549)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TLParen_t(new StringCatter("("), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(84), Integer.valueOf(41), Integer.valueOf(85), Integer.valueOf(1549), Integer.valueOf(1550)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // The type argument is not a fresh copy. It wraps this node's decorated child 2 in a
        // decoration-site wrapper, so the forward reuses te as decorated here, with the inherited
        // values set in initProductionAttributeDefinitions.
        return new NTypeExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(2));
      }

    }), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TComma_t(new StringCatter(","), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(99), Integer.valueOf(41), Integer.valueOf(100), Integer.valueOf(1564), Integer.valueOf(1565)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Refers to the inner lambda's lexeme parameter.
        return new TIdLower_t(new StringCatter("lexeme"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(101), Integer.valueOf(41), Integer.valueOf(107), Integer.valueOf(1566), Integer.valueOf(1572)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })))), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TComma_t(new StringCatter(","), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(107), Integer.valueOf(41), Integer.valueOf(108), Integer.valueOf(1572), Integer.valueOf(1573)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Refers to the outer lambda's loc parameter.
        return new TIdLower_t(new StringCatter("loc"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(109), Integer.valueOf(41), Integer.valueOf(112), Integer.valueOf(1574), Integer.valueOf(1577)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })))), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        return new TRParen_t(new StringCatter(")"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(112), Integer.valueOf(41), Integer.valueOf(113), Integer.valueOf(1577), Integer.valueOf(1578)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }))))), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Separates the lambda from map's second argument.
        return new TComma_t(new StringCatter(","), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(113), Integer.valueOf(41), Integer.valueOf(114), Integer.valueOf(1578), Integer.valueOf(1579)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }), new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Second argument to map: the name bound by the let.
        return new TIdLower_t(new StringCatter("genLexeme"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(115), Integer.valueOf(41), Integer.valueOf(124), Integer.valueOf(1580), Integer.valueOf(1589)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    })))))), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // Closes map's argument list.
        return new TRParen_t(new StringCatter(")"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(41), Integer.valueOf(124), Integer.valueOf(41), Integer.valueOf(125), Integer.valueOf(1589), Integer.valueOf(1590)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }))), new Thunk(new Thunk.Evaluable() { 
    
      @Override
      public final Object eval() {
        // 'end' closes the let. The whole tree is then duplicated for forwarding with this node
        // and the label TerminalGen.sv:33:4.
        return new TEnd_kwd(new StringCatter("end"), (NLocation)common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("TerminalGen.sv"), Integer.valueOf(42), Integer.valueOf(6), Integer.valueOf(42), Integer.valueOf(9), Integer.valueOf(1597), Integer.valueOf(1600)), new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
    
        }))));
      }

    }))).duplicateForForwarding(context.getNode(), "TerminalGen.sv:33:4");
  }

  /**
   * Returns the shared table of forward inherited equations as is.
   */
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  /**
   * Whether a local is a forward, by index; keys must be below num_local_attrs.
   */
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  /**
   * Whether a local is decorable, by index.
   */
  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  /**
   * Equation for a local by index; the regex and genRepeatProb slots are set in
   * initProductionAttributeDefinitions.
   */
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  /**
   * Decoration site of a local, read from localDecSites.
   */
  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  /**
   * Count shared by every per-local table.
   */
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Name of a local by index, from occurs_local.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Fully qualified production name; Prodleton.getName and Factory.toString return the same
   * string, and reify's error messages embed it.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:treegen:genArbTerminalNoLocExpr";
  }

  /**
   * Copies the node with origin info pointing back at this one. When a redex is given, both this
   * node and the redex are recorded with the notes; otherwise only this node is.
   */
  @Override
  public NExpr duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    if(redex != null)
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    else
      oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    // Only te is duplicated recursively, with no redex and the same notes; the token children are
    // shared by reference. getChild_te forces te before it is copied.
    return new PgenArbTerminalNoLocExpr(oi, this.isUnique, this.child_genArbTerminal, this.child_lparen, this.getChild_te().duplicate((Node)null, notes), this.child_comma, this.child_underscore, this.child_rparen);
  }

  /**
   * Keeps every child field and the unique flag; only the origin changes.
   */
  @Override
  public NExpr updateOriginInfo(final NOriginInfo oi) {
    return new PgenArbTerminalNoLocExpr(oi, this.isUnique, this.child_genArbTerminal, this.child_lparen, this.child_te, this.child_comma, this.child_underscore, this.child_rparen);
  }

  /**
   * Every instance has the plain nonterminal type Expr; the production takes no type parameters.
   */
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Installs this production's equations into the static tables: unparse and freeVars in the
   * synthesized table, grammarName, env and flowEnv in te's row, and the regex and genRepeatProb
   * locals. It must run before any instance is decorated, or those slots are still empty.
   */
  static void initProductionAttributeDefinitions() {
    // unparse joins three pieces lazily through StringCatter: the fixed prefix, te's own unparse
    // and the fixed suffix. For example, if te unparses as Foo, the result is genArbTerminal(Foo,
    // _).
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() { 
      
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("genArbTerminal("), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(", _)")));
      }
    
      // Location in the grammar source where this equation is defined, reported with the equation.
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/TerminalGen.sv"), Integer.valueOf(18), Integer.valueOf(2), Integer.valueOf(18), Integer.valueOf(52), Integer.valueOf(608), Integer.valueOf(658));}

    };
    
    // te inherits grammarName unchanged from the enclosing Expr.
    childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { 
      
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/TerminalGen.sv"), Integer.valueOf(19), Integer.valueOf(2), Integer.valueOf(19), Integer.valueOf(48), Integer.valueOf(661), Integer.valueOf(707));}

    };
    
    // te's env is the Expr's own env, so type names in te resolve in the same scope as the
    // expression.
    childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { 
      
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
    
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/TerminalGen.sv"), Integer.valueOf(19), Integer.valueOf(2), Integer.valueOf(19), Integer.valueOf(48), Integer.valueOf(661), Integer.valueOf(707));}

    };
    
    // flowEnv passes through the same way; these three are the only inherited equations this
    // production gives te.
    childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { 
      
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }
    
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/TerminalGen.sv"), Integer.valueOf(19), Integer.valueOf(2), Integer.valueOf(19), Integer.valueOf(48), Integer.valueOf(661), Integer.valueOf(707));}

    };
    
    // freeVars is a collection attribute. The collection object is created only if the slot is
    // still empty, so one already installed, with any contributions it holds, is kept instead of
    // replaced.
    if((synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null))
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    // Base value of the collection for this production.
    final Lazy fpBaseCase$silver_compiler_definition_core_freeVars$silver_compiler_definition_core_Exprsilver_compiler_extension_treegen_genArbTerminalNoLocExpr = new Lazy() { 
    
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The empty set of strings, from the Set monoid over String ordering: this expression
        // contributes no free variables by itself, even though te names a type.
        return common.Util.uncheckedCast(new Isilver_core_Monoid_silver_util_treeset_Set_a0(new Isilver_core_Ord_String()).getMember_mempty());
      }
    
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/TerminalGen.sv"), Integer.valueOf(19), Integer.valueOf(2), Integer.valueOf(19), Integer.valueOf(48), Integer.valueOf(661), Integer.valueOf(707));}
    
    };
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(fpBaseCase$silver_compiler_definition_core_freeVars$silver_compiler_definition_core_Exprsilver_compiler_extension_treegen_genArbTerminalNoLocExpr);
    
    // Local regex: the regex on the terminal declaration for te's type. It takes te's typerep,
    // reads its typeName, looks up type declarations with that name in env, decorates the first
    // one and follows its forwards until a termDcl appears. Child 1 of that termDcl is undecorated
    // and duplicated as the result. With no declaration, or none reaching a termDcl, the result is
    // the empty regex.
    localAttributes[Init.silver_compiler_extension_treegen_TerminalGen_sv_21_21_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr] = new Lazy() { 
      
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            // Scrutinee: the list of type declarations found for te's type name, computed only
            // when the match demands it.
            final Thunk matchExpr = new Thunk(new Thunk.Evaluable() { 
            
              @Override
              public final Object eval() {
                return PgetTypeDcl.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { 
                  
                  @Override
                  public final Object eval() {
                    // te's typerep is copied for attribute access and decorated with no inherited
                    // values, then read for typeName.
                    return ((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NType)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                  }
                
                }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
              }
            
            });
            return (NRegex)new Thunk(new Thunk.Evaluable() { 
            
              @Override
              public final Object eval() {
                // Fallback shared by every failed branch. It yields the empty regex Pempty without
                // raising an error, so a type with no terminal declaration forwards with an empty
                // pattern.
                final Thunk matchFail = new Thunk(new Thunk.Evaluable() { 
                
                  @Override
                  public final Object eval() {
                    return (NRegex)new Thunk(new Thunk.Evaluable() { 
                    
                      @Override
                      public final Object eval() {
                        new Thunk(new Thunk.Evaluable() { 
                        
                          @Override
                          public final Object eval() {
                            return (NRegex)(common.Util.<NRegex>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen:TerminalGen.sv:22:4\n"))));
                          }
                        
                        });
                        return (NRegex)(new Pempty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                      }
                    
                    }).eval();
                  }
                
                });
                // Match on the declaration list: a non-empty list goes on with its head, an empty
                // one goes straight to the fallback.
                return (new PatternLazy<ConsCell, NRegex>() {
                
                  @Override
                  public final NRegex eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                    final ConsCell scrutinee = scrutineeIter;
                    if (!(scrutineeIter.nil())) {
                      final Thunk typeDclInfo = new Thunk(new Thunk.Evaluable() { 
                      
                        @Override
                        public final Object eval() {
                          // Head declaration; only this entry is inspected.
                          return (NTypeDclInfo)(scrutinee.head());
                        }
                      
                      });
                      final Thunk tailThunk = new Thunk(new Thunk.Evaluable() { 
                      
                        @Override
                        public final Object eval() {
                          return scrutinee.tail();
                        }
                      
                      });
                      return (NRegex)new Thunk(new Thunk.Evaluable() { 
                      
                        @Override
                        public final Object eval() {
                          // Each nested level below wraps the previous fallback in a new thunk,
                          // and every one ends in matchFail, so every failure path gives the same
                          // empty regex.
                          final Thunk matchFail_c$17 = new Thunk(new Thunk.Evaluable() { 
                          
                            @Override
                            public final Object eval() {
                              return (NRegex)matchFail.eval();
                            }
                          
                          });
                          return (new PatternLazy<DecoratedNode, NRegex>() {
                          
                            @Override
                            public final NRegex eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                              // Walks the decorated declaration and its forwards: on a termDcl the
                              // match succeeds; otherwise the loop moves to the forward and tries
                              // again, stopping at a node with no forward. Example: a declaration
                              // that forwards once to a termDcl matches on the second pass.
                              while(true) {
                                final DecoratedNode scrutinee = scrutineeIter;
                                final Node scrutineeNode = (Node)scrutinee.getNode();
                                if (scrutineeNode instanceof PtermDcl) {
                                  final Thunk nameThunk = new Thunk(new Thunk.Evaluable() { 
                                  
                                    @Override
                                    public final Object eval() {
                                      // The termDcl's children are bound lazily: 0 as the name, 1
                                      // as the decorated regex, 2 and 3 as Maybe values; this
                                      // local reads only child 1.
                                      return (StringCatter)(scrutinee.childAsIs(0));
                                    }
                                  
                                  });
                                  final Thunk termNode = new Thunk(new Thunk.Evaluable() { 
                                  
                                    @Override
                                    public final Object eval() {
                                      return (DecoratedNode)(scrutinee.childDecorated(1));
                                    }
                                  
                                  });
                                  final Thunk nonLeftFlowEx = new Thunk(new Thunk.Evaluable() { 
                                  
                                    @Override
                                    public final Object eval() {
                                      return (NMaybe)(scrutinee.childAsIs(2));
                                    }
                                  
                                  });
                                  final Thunk orderingExpr = new Thunk(new Thunk.Evaluable() { 
                                  
                                    @Override
                                    public final Object eval() {
                                      return (NMaybe)(scrutinee.childAsIs(3));
                                    }
                                  
                                  });
                                  return (NRegex)new Thunk(new Thunk.Evaluable() { 
                                  
                                    @Override
                                    public final Object eval() {
                                      final Thunk matchFail_hd$17_h$17 = new Thunk(new Thunk.Evaluable() { 
                                      
                                        @Override
                                        public final Object eval() {
                                          return (NRegex)matchFail_c$17.eval();
                                        }
                                      
                                      });
                                      return (NRegex)new Thunk(new Thunk.Evaluable() { 
                                      
                                        @Override
                                        public final Object eval() {
                                          final Thunk matchFail_hd$17_h$17_t$17 = new Thunk(new Thunk.Evaluable() { 
                                          
                                            @Override
                                            public final Object eval() {
                                              return (NRegex)matchFail_hd$17_h$17.eval();
                                            }
                                          
                                          });
                                          return (NRegex)new Thunk(new Thunk.Evaluable() { 
                                          
                                            @Override
                                            public final Object eval() {
                                              final Thunk matchFail_hd$17_h$17_t$17_h$17 = new Thunk(new Thunk.Evaluable() { 
                                              
                                                @Override
                                                public final Object eval() {
                                                  return (NRegex)matchFail_hd$17_h$17_t$17.eval();
                                                }
                                              
                                              });
                                              return (NRegex)new Thunk(new Thunk.Evaluable() { 
                                              
                                                @Override
                                                public final Object eval() {
                                                  final Thunk matchFail_hd$17_h$17_t$17_h$17_t$17 = new Thunk(new Thunk.Evaluable() { 
                                                  
                                                    @Override
                                                    public final Object eval() {
                                                      return (NRegex)matchFail_hd$17_h$17_t$17_h$17.eval();
                                                    }
                                                  
                                                  });
                                                  return (NRegex)new Thunk(new Thunk.Evaluable() { 
                                                  
                                                    @Override
                                                    public final Object eval() {
                                                      new Thunk(new Thunk.Evaluable() { 
                                                      
                                                        @Override
                                                        public final Object eval() {
                                                          return (NRegex)matchFail_hd$17_h$17_t$17_h$17_t$17.eval();
                                                        }
                                                      
                                                      });
                                                      return (NRegex)new Thunk(new Thunk.Evaluable() { 
                                                      
                                                        @Override
                                                        public final Object eval() {
                                                          final Thunk termDecorated = new Thunk(new Thunk.Evaluable() { 
                                                          
                                                            @Override
                                                            public final Object eval() {
                                                              return (DecoratedNode)termNode.eval();
                                                            }
                                                          
                                                          });
                                                          // Result: the termDcl's decorated regex is
                                                          // undecorated and then duplicated under an
                                                          // OriginContext for this node.
                                                          return (NRegex)((Tracked)((DecoratedNode)termDecorated.eval()).undecorate()).duplicate(new OriginContext(context.getNode(), null));
                                                        }
                                                      
                                                      }).eval();
                                                    }
                                                  
                                                  }).eval();
                                                }
                                              
                                              }).eval();
                                            }
                                          
                                          }).eval();
                                        }
                                      
                                      }).eval();
                                    }
                                  
                                  }).eval();
                                }
                                // Stop when the current node has no forward; nothing further can
                                // turn into a termDcl, so the fallback decides.
                                if (!(scrutineeIter.getNode().hasForward())) {
                                  return (NRegex)matchFail_c$17.eval();
                                }
                                // Advance to the forward and check again.
                                scrutineeIter = scrutineeIter.forward();
                              }
                            }
                          
                          }).eval(context, ((Decorable)(typeDclInfo.eval())).decorate(context, (Lazy[])null, (Lazy)null));
                        }
                      
                      }).eval();
                    }
                    // Empty declaration list: the fallback empty regex.
                    return (NRegex)matchFail.eval();
                  }
                
                }).eval(context, (ConsCell)(matchExpr.eval()));
              }
            
            }).eval();
          }
        
        }).eval();
      }
    
      // Grammar-source span of the regex local's definition.
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/TerminalGen.sv"), Integer.valueOf(21), Integer.valueOf(2), Integer.valueOf(25), Integer.valueOf(8), Integer.valueOf(713), Integer.valueOf(864));}

    };
    
    // Local genRepeatProb: the same lookup as regex, but it reads the termDcl's child 3 as a Maybe
    // Float. just(p) yields p; nothing, a missing declaration or no termDcl yields 0.75. For
    // example, a termDcl whose child 3 is just(0.5) gives 0.5, which evalForward writes into the
    // starProb literal.
    localAttributes[Init.silver_compiler_extension_treegen_TerminalGen_sv_26_8_genRepeatProb__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr] = new Lazy() { 
      
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk(new Thunk.Evaluable() { 
          
          @Override
          public final Object eval() {
            final Thunk matchExpr = new Thunk(new Thunk.Evaluable() { 
            
              @Override
              public final Object eval() {
                // Same declaration lookup as in regex: te's type name searched in the Expr's env.
                return PgetTypeDcl.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { 
                  
                  @Override
                  public final Object eval() {
                    return ((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NType)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                  }
                
                }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
              }
            
            });
            return (Float)new Thunk(new Thunk.Evaluable() { 
            
              @Override
              public final Object eval() {
                // Fallback for every failed branch; it returns 0.75f directly, without raising an
                // error.
                final Thunk matchFail = new Thunk(new Thunk.Evaluable() { 
                
                  @Override
                  public final Object eval() {
                    return (Float)new Thunk(new Thunk.Evaluable() { 
                    
                      @Override
                      public final Object eval() {
                        new Thunk(new Thunk.Evaluable() { 
                        
                          @Override
                          public final Object eval() {
                            return (Float)(common.Util.<Float>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen:TerminalGen.sv:27:4\n"))));
                          }
                        
                        });
                        return 0.75f;
                      }
                    
                    }).eval();
                  }
                
                });
                // Non-empty list: inspect the head; empty list: fallback.
                return (new PatternLazy<ConsCell, Float>() {
                
                  @Override
                  public final Float eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                    final ConsCell scrutinee = scrutineeIter;
                    if (!(scrutineeIter.nil())) {
                      final Thunk typeDclInfo = new Thunk(new Thunk.Evaluable() { 
                      
                        @Override
                        public final Object eval() {
                          return (NTypeDclInfo)(scrutinee.head());
                        }
                      
                      });
                      final Thunk tailThunk = new Thunk(new Thunk.Evaluable() { 
                      
                        @Override
                        public final Object eval() {
                          return scrutinee.tail();
                        }
                      
                      });
                      return (Float)new Thunk(new Thunk.Evaluable() { 
                      
                        @Override
                        public final Object eval() {
                          final Thunk matchFail_c$17 = new Thunk(new Thunk.Evaluable() { 
                          
                            @Override
                            public final Object eval() {
                              return (Float)matchFail.eval();
                            }
                          
                          });
                          return (new PatternLazy<DecoratedNode, Float>() {
                          
                            @Override
                            public final Float eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                              // Same forward walk as in regex, stopping at the first termDcl or at
                              // a node with no forward.
                              while(true) {
                                final DecoratedNode scrutinee = scrutineeIter;
                                final Node scrutineeNode = (Node)scrutinee.getNode();
                                if (scrutineeNode instanceof PtermDcl) {
                                  final Thunk nameThunk = new Thunk(new Thunk.Evaluable() { 
                                  
                                    @Override
                                    public final Object eval() {
                                      return (StringCatter)(scrutinee.childAsIs(0));
                                    }
                                  
                                  });
                                  final Thunk termNode = new Thunk(new Thunk.Evaluable() { 
                                  
                                    @Override
                                    public final Object eval() {
                                      return (DecoratedNode)(scrutinee.childDecorated(1));
                                    }
                                  
                                  });
                                  final Thunk nonLeftFlowEx = new Thunk(new Thunk.Evaluable() { 
                                  
                                    @Override
                                    public final Object eval() {
                                      return (NMaybe)(scrutinee.childAsIs(2));
                                    }
                                  
                                  });
                                  // Child 3 of the termDcl, the Maybe holding the rate.
                                  final Thunk rateMaybe = new Thunk(new Thunk.Evaluable() { 
                                  
                                    @Override
                                    public final Object eval() {
                                      return (NMaybe)(scrutinee.childAsIs(3));
                                    }
                                  
                                  });
                                  return (Float)new Thunk(new Thunk.Evaluable() { 
                                  
                                    @Override
                                    public final Object eval() {
                                      final Thunk matchFail_hd$17_h$17 = new Thunk(new Thunk.Evaluable() { 
                                      
                                        @Override
                                        public final Object eval() {
                                          return (Float)matchFail_c$17.eval();
                                        }
                                      
                                      });
                                      return (Float)new Thunk(new Thunk.Evaluable() { 
                                      
                                        @Override
                                        public final Object eval() {
                                          final Thunk matchFail_hd$17_h$17_t$17 = new Thunk(new Thunk.Evaluable() { 
                                          
                                            @Override
                                            public final Object eval() {
                                              return (Float)matchFail_hd$17_h$17.eval();
                                            }
                                          
                                          });
                                          return (Float)new Thunk(new Thunk.Evaluable() { 
                                          
                                            @Override
                                            public final Object eval() {
                                              final Thunk matchFail_hd$17_h$17_t$17_h$17 = new Thunk(new Thunk.Evaluable() { 
                                              
                                                @Override
                                                public final Object eval() {
                                                  return (Float)matchFail_hd$17_h$17_t$17.eval();
                                                }
                                              
                                              });
                                              return (Float)new Thunk(new Thunk.Evaluable() { 
                                              
                                                @Override
                                                public final Object eval() {
                                                  final Thunk matchFail_hd$17_h$17_t$17_h$17_t$17 = new Thunk(new Thunk.Evaluable() { 
                                                  
                                                    @Override
                                                    public final Object eval() {
                                                      return (Float)matchFail_hd$17_h$17_t$17_h$17.eval();
                                                    }
                                                  
                                                  });
                                                  // Nested match on that Maybe; only a just reaches
                                                  // the stored value.
                                                  return (new PatternLazy<NMaybe, Float>() {
                                                  
                                                    @Override
                                                    public final Float eval(final DecoratedNode context, final NMaybe scrutineeIter) {
                                                      final NMaybe scrutineeNode = scrutineeIter;
                                                      if (scrutineeNode instanceof Pjust) {
                                                        final Thunk justValue = new Thunk(new Thunk.Evaluable() { 
                                                        
                                                          @Override
                                                          public final Object eval() {
                                                            // Payload of the just, read as the Float to return.
                                                            return (Float)(common.Util.<Float>uncheckedCast(((Pjust)(scrutineeNode)).getChild__G_0()));
                                                          }
                                                        
                                                        });
                                                        return (Float)new Thunk(new Thunk.Evaluable() { 
                                                        
                                                          @Override
                                                          public final Object eval() {
                                                            final Thunk matchFail_hd$17_h$17_t$17_h$17_t$17_h$17 = new Thunk(new Thunk.Evaluable() { 
                                                            
                                                              @Override
                                                              public final Object eval() {
                                                                return (Float)matchFail_hd$17_h$17_t$17_h$17_t$17.eval();
                                                              }
                                                            
                                                            });
                                                            return (Float)new Thunk(new Thunk.Evaluable() { 
                                                            
                                                              @Override
                                                              public final Object eval() {
                                                                new Thunk(new Thunk.Evaluable() { 
                                                                
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return (Float)matchFail_hd$17_h$17_t$17_h$17_t$17_h$17.eval();
                                                                  }
                                                                
                                                                });
                                                                return (Float)new Thunk(new Thunk.Evaluable() { 
                                                                
                                                                  @Override
                                                                  public final Object eval() {
                                                                    final Thunk rateValue = new Thunk(new Thunk.Evaluable() { 
                                                                    
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return (Float)justValue.eval();
                                                                      }
                                                                    
                                                                    });
                                                                    // Returns the stored rate unchanged; no range check
                                                                    // is applied here.
                                                                    return rateValue.eval();
                                                                  }
                                                                
                                                                }).eval();
                                                              }
                                                            
                                                            }).eval();
                                                          }
                                                        
                                                        }).eval();
                                                      }
                                                      // nothing: fall back to 0.75.
                                                      return (Float)matchFail_hd$17_h$17_t$17_h$17_t$17.eval();
                                                    }
                                                  
                                                  }).eval(context, (NMaybe)(rateMaybe.eval()));
                                                }
                                              
                                              }).eval();
                                            }
                                          
                                          }).eval();
                                        }
                                      
                                      }).eval();
                                    }
                                  
                                  }).eval();
                                }
                                // No forward left: fall back to 0.75.
                                if (!(scrutineeIter.getNode().hasForward())) {
                                  return (Float)matchFail_c$17.eval();
                                }
                                scrutineeIter = scrutineeIter.forward();
                              }
                            }
                          
                          }).eval(context, ((Decorable)(typeDclInfo.eval())).decorate(context, (Lazy[])null, (Lazy)null));
                        }
                      
                      }).eval();
                    }
                    // Empty declaration list: 0.75.
                    return (Float)matchFail.eval();
                  }
                
                }).eval(context, (ConsCell)(matchExpr.eval()));
              }
            
            }).eval();
          }
        
        }).eval();
      }
    
      // Grammar-source span of the genRepeatProb local's definition.
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/TerminalGen.sv"), Integer.valueOf(26), Integer.valueOf(2), Integer.valueOf(30), Integer.valueOf(8), Integer.valueOf(867), Integer.valueOf(1019));}

    };
  }

  /**
   * Runtime description of the production for reflection. It reifies the node from an AST,
   * constructs it from a raw child array, and reports its name, signature and tables.
   */
  public final static class Prodleton extends RTTIManager.Prodleton<PgenArbTerminalNoLocExpr> {

    /**
     * Rebuilds a node from reflected ASTs after checking the expected type, the child count and
     * the annotations; each child is reified against its declared type.
     */
    @Override
    public final PgenArbTerminalNoLocExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and values must pair up; checked only when assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // The requested result type must unify with Expr; otherwise reify stops with an error naming
      // both types.
      if(!(TypeRep.unify(resultType, givenType)))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:treegen:genArbTerminalNoLocExpr AST.");
      // Exactly six child ASTs are accepted; any other count is an error reporting the count
      // received.
      if(childASTs.length != 6)
        throw new SilverError("Production silver:compiler:extension:treegen:genArbTerminalNoLocExpr expected 6 child(ren), but got " + Integer.toString(childASTs.length) + ".");
      // The production declares no annotations, so only an empty name array passes the comparison.
      final String[] expectedAnnotationNames = new String[0];
      if(!(Arrays.equals(annotationNames, expectedAnnotationNames)))
        throw new SilverError("Production silver:compiler:extension:treegen:genArbTerminalNoLocExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_genArbTerminal = null;
      // Each child is reified in its own try block. A failure is rethrown as
      // ChildReifyTraceException naming the production, the child, the total of six and the
      // failing index, here 0 for the keyword token.
      try {
        c_genArbTerminal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:treegen:GenArbTerminal_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "_G_5", 6, 0, e);
      }
      Object c_lparen = null;
      try {
        c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "_G_4", 6, 1, e);
      }
      Object c_te = null;
      try {
        // te is reified as a TypeExpr; a failure reports child name te at index 2.
        c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "te", 6, 2, e);
      }
      Object c_comma = null;
      try {
        c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "_G_2", 6, 3, e);
      }
      Object c_underscore = null;
      try {
        c_underscore = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "_G_1", 6, 4, e);
      }
      Object c_rparen = null;
      try {
        c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "_G_0", 6, 5, e);
      }
      // The origin info records the AST the node came from and the rules, marked as set from
      // reification.
      return new PgenArbTerminalNoLocExpr(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_genArbTerminal, c_lparen, c_te, c_comma, c_underscore, c_rparen);
    }

    /**
     * Builds a node from a child array in index order, 0 to 5; annotation values are not read. The
     * array needs at least six entries, or the read throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final PgenArbTerminalNoLocExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_genArbTerminal = children[counter++];
      final Object c_lparen = children[counter++];
      final Object c_te = children[counter++];
      final Object c_comma = children[counter++];
      final Object c_underscore = children[counter++];
      final Object c_rparen = children[counter++];
      counter = 0;
      // No origin and not unique.
      return new PgenArbTerminalNoLocExpr(c_genArbTerminal, c_lparen, c_te, c_comma, c_underscore, c_rparen);
    }

    /**
     * Same qualified name as the node's getName.
     */
    @Override
    public final String getName() {
      return "silver:compiler:extension:treegen:genArbTerminalNoLocExpr";
    }

    /**
     * The nonterminal this production builds, Expr.
     */
    @Override
    public final RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    /**
     * Signature text: Expr built from the six child types in order.
     */
    @Override
    public final String getTypeUnparse() {
      return "(silver:compiler:definition:core:Expr ::= silver:compiler:extension:treegen:GenArbTerminal_t silver:compiler:definition:core:LParen_t silver:compiler:definition:type:syntax:TypeExpr silver:compiler:definition:core:Comma_t silver:compiler:definition:core:UnderScore_t silver:compiler:definition:core:RParen_t)";
    }

    /**
     * Six children, matching getNumberOfChildren.
     */
    @Override
    public final int getChildCount() {
      return 6;
    }

    /**
     * No annotations, matching the empty name array reify expects.
     */
    @Override
    public final int getAnnoCount() {
      return 0;
    }

    /**
     * Inherited attributes occurring on the nonterminal, from the shared occurs_inh table.
     */
    public String[] getOccursInh() {
      return occurs_inh;
    }

    /**
     * Same array the node's static childNames holds.
     */
    @Override
    public final String[] getChildNames() {
      return childNames;
    }

    /**
     * Type names by child index, null for tokens.
     */
    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }

    /**
     * The child equation table the node itself uses: row 2 filled, the rest null.
     */
    @Override
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  /**
   * Every instance shares the single prodleton below.
   */
  @Override
  public final RTTIManager.Prodleton<PgenArbTerminalNoLocExpr> getProdleton() {
    return prodleton;
  }

  /**
   * Created once when the class is initialized.
   */
  public static final RTTIManager.Prodleton<PgenArbTerminalNoLocExpr> prodleton = new PgenArbTerminalNoLocExpr.Prodleton();

  /**
   * Factory for calling the production as a function value; children arrive in an Object array in
   * the same index order.
   */
  public final static class Factory extends NodeFactory<NExpr> {

    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin comes from the calling context, annotations are not read, and the node is not
      // unique.
      return new PgenArbTerminalNoLocExpr(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type: a six-argument function type applied one by one to the child types
      // in index order, then to the result type Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[0]), new BaseTypeRep("silver:compiler:extension:treegen:GenArbTerminal_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    /**
     * Prints as the production's qualified name.
     */
    @Override
    public final String toString() {
      return "silver:compiler:extension:treegen:genArbTerminalNoLocExpr";
    }

  }

  /**
   * Shared factory instance, created once when the class is initialized.
   */
  public final static NodeFactory<NExpr> factory = new PgenArbTerminalNoLocExpr.Factory();

}
