/*
 * Defines the Java node for an expression production with seven children: a keyword token,
 * parentheses around a genName expression, and curly braces around a concrete strategy expression.
 * Its meaning comes entirely from forwarding. When the forward is demanded, the strategy child's
 * ast attribute is reflected into a generic AST and translated into an expression tree. That tree
 * is then rewritten top-down so each present annotation argument named genName gets genName's
 * value prepended. Children are held as possibly unevaluated objects and are forced and cached on
 * first access. initProductionAttributeDefinitions installs the unparse and givenGenName equations
 * into shared static tables, and a Prodleton and a Factory let the runtime reify or construct the
 * node generically.
 */
package silver.compiler.extension.strategyattr.construction;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.extension.strategyattr.NStrategyExpr_c;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.Pnew;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.reflect.Preflect;
import silver.rewrite.PallTopDown;
import silver.rewrite.PanyASTExpr;
import silver.rewrite.PapplyASTExpr;
import silver.rewrite.PconsASTExpr;
import silver.rewrite.PconsASTPattern;
import silver.rewrite.PeqeqASTExpr;
import silver.rewrite.PnilASTExpr;
import silver.rewrite.PnilASTPattern;
import silver.rewrite.PnilNamedASTExpr;
import silver.rewrite.PnilNamedASTPattern;
import silver.rewrite.PprodCallASTExpr;
import silver.rewrite.PprodCallASTPattern;
import silver.rewrite.Prequire;
import silver.rewrite.PrewriteRule;
import silver.rewrite.PrewriteWith;
import silver.rewrite.Psequence;
import silver.rewrite.PstringASTExpr;
import silver.rewrite.PterminalASTExpr;
import silver.rewrite.PvarASTExpr;
import silver.rewrite.PvarASTPattern;
import silver.rewrite.PwildASTPattern;

/**
 * Node for one use of the production; every instance reads the same static attribute tables
 * declared below, so equations are stored once per production and looked up by index.
 */
@SuppressWarnings("unused")
public final  class PquoteStrategyExpr extends NExpr  {

  /**
   * Child index constants in source order: 0, 1, 3, 4 and 6 are the token children and 2 and 5 the
   * decorable ones, matching the switches in getNameOfChild, isChildDecorable and getChild.
   */
  public static final int i__G_6 = 0;
  public static final int i__G_5 = 1;
  public static final int i_genName = 2;
  public static final int i__G_3 = 3;
  public static final int i__G_2 = 4;
  public static final int i_cst = 5;
  public static final int i__G_0 = 6;
  /**
   * Parallel to the index constants: entry k names child k, so index 2 maps to genName and index 5
   * to cst.
   */
  public static final String[] childNames = {"_G_6","_G_5","genName","_G_3","_G_2","cst","_G_0"};
  /**
   * Only the two nonterminal children carry a type name here; the token slots hold null.
   */
  public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Expr",null,null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null};

  /**
   * The local attribute count comes from the grammar's Init class; every per-local array below is
   * sized from it, so a local key is valid only below this count.
   */
  public static final int num_local_attrs = silver.compiler.extension.strategyattr.construction.Init.count_local__ON__silver_compiler_extension_strategyattr_construction_quoteStrategyExpr;
  public static final String[] occurs_local = new String[PquoteStrategyExpr.num_local_attrs];
  /**
   * Indexed by Expr's synthesized attribute numbers; slots stay null until
   * initProductionAttributeDefinitions fills the unparse entry.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * The outer array has one slot per child; only the decorable children 2 and 5 get inner arrays,
   * allocated in the static block, and the token slots remain null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  public static final boolean[] localDecorable = new boolean[PquoteStrategyExpr.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PquoteStrategyExpr.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PquoteStrategyExpr.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PquoteStrategyExpr.num_local_attrs][];
  /**
   * Sized for every inherited attribute of Expr and handed out by getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PquoteStrategyExpr.num_local_attrs];
  
  /**
   * One entry per child, each set to -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};

  public static final int[] localInhContextTypeVars = new int[PquoteStrategyExpr.num_local_attrs];

  static {
    // Allocated at class initialization because initProductionAttributeDefinitions writes into
    // childInheritedAttributes[5] and would hit a null inner array otherwise; slot 2 is sized by
    // Expr's inherited count and slot 5 by StrategyExpr_c's.
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[5] = new Lazy[NStrategyExpr_c.num_inh_attrs];
  }

  /**
   * Single shared runtime descriptor used for reflection and generic construction, returned by
   * getProdleton.
   */
  public static final RTTIManager.Prodleton<PquoteStrategyExpr> prodleton = new PquoteStrategyExpr.Prodleton();

/**
 * Primary constructor: children are stored exactly as given, possibly as unevaluated thunks, and
 * are forced only by the getChild accessors. isUniqueInvocation goes to the superclass and is read
 * back as isUnique in duplicate and updateAnnos.
 */
public PquoteStrategyExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_keyword, final Object c_lParen, final Object c_genName, final Object c_rParen, final Object c_lCurly, final Object c_cst, final Object c_rCurly) {
    super(origin, isUniqueInvocation);
    this.child_keyword = c_keyword;
    this.child_lParen = c_lParen;
    this.child_genName = c_genName;
    this.child_rParen = c_rParen;
    this.child_lCurly = c_lCurly;
    this.child_cst = c_cst;
    this.child_rCurly = c_rCurly;  }

  /**
   * Overload that marks the node as not unique.
   */
  public PquoteStrategyExpr(final NOriginInfo origin, final Object c_keyword, final Object c_lParen, final Object c_genName, final Object c_rParen, final Object c_lCurly, final Object c_cst, final Object c_rCurly) {
    this(origin, false, c_keyword, c_lParen, c_genName, c_rParen, c_lCurly, c_cst, c_rCurly);
  }

  /**
   * Overload that leaves the origin null.
   */
  public PquoteStrategyExpr(final boolean isUniqueInvocation, final Object c_keyword, final Object c_lParen, final Object c_genName, final Object c_rParen, final Object c_lCurly, final Object c_cst, final Object c_rCurly) {
    this(null, isUniqueInvocation, c_keyword, c_lParen, c_genName, c_rParen, c_lCurly, c_cst, c_rCurly);
  }

  /**
   * Null origin and not unique; Prodleton.constructDirect builds nodes through this form.
   */
  public PquoteStrategyExpr(final Object c_keyword, final Object c_lParen, final Object c_genName, final Object c_rParen, final Object c_lCurly, final Object c_cst, final Object c_rCurly) {
    this(null, c_keyword, c_lParen, c_genName, c_rParen, c_lCurly, c_cst, c_rCurly);
  }

/**
 * Holds either the keyword token or a thunk for it, which is why the field is typed Object.
 */
private Object child_keyword;
  public final TSilverStrategyExpr_t getChild__G_6() {
    // Util.demand evaluates a thunk or passes through an already forced value, and the cast then
    // checks the concrete token type.
    final TSilverStrategyExpr_t result = (TSilverStrategyExpr_t) Util.demand(this.child_keyword);
    // Writing the forced value back means later calls skip evaluation; as a result, getChildLazy
    // returns a thunk or a value depending on whether this getter has already run.
    this.child_keyword = result;
    return result;
  }

private Object child_lParen;
  public final TLParen_t getChild__G_5() {
    // Same force-and-cache pattern for each token child; a value of the wrong type surfaces here
    // as a ClassCastException.
    final TLParen_t result = (TLParen_t) Util.demand(this.child_lParen);
    this.child_lParen = result;
    return result;
  }

private Object child_genName;
  public final NExpr getChild_genName() {
    // Forces the decorable Expr whose value evalForward prepends to the matching annotations.
    final NExpr result = (NExpr) Util.demand(this.child_genName);
    this.child_genName = result;
    return result;
  }

private Object child_rParen;
  public final TRParen_t getChild__G_3() {
    final TRParen_t result = (TRParen_t) Util.demand(this.child_rParen);
    this.child_rParen = result;
    return result;
  }

private Object child_lCurly;
  public final TLCurly_t getChild__G_2() {
    final TLCurly_t result = (TLCurly_t) Util.demand(this.child_lCurly);
    this.child_lCurly = result;
    return result;
  }

private Object child_cst;
  public final NStrategyExpr_c getChild_cst() {
    // Forces the concrete strategy expression; evalForward reads its ast attribute through the
    // decorated child instead of through this getter.
    final NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(this.child_cst);
    this.child_cst = result;
    return result;
  }

private Object child_rCurly;
  public final TRCurly_t getChild__G_0() {
    final TRCurly_t result = (TRCurly_t) Util.demand(this.child_rCurly);
    this.child_rCurly = result;
    return result;
  }

@Override
  public final PquoteStrategyExpr updateAnnos(final Object[] annos) {
    // Expects a non-unique node; the check runs only when assertions are enabled.
    assert(!this.isUnique);
    // A null array means there is no annotation update, so the same node is returned unchanged.
    if(annos == null) {
      return this;
    }
    // The production declares no annotations, so any non-null array must be empty; the copy keeps
    // the origin and the children in their current, possibly unforced, form.
    assert(annos.length == 0);
    return new PquoteStrategyExpr(this.origin, this.child_keyword, this.child_lParen, this.child_genName, this.child_rParen, this.child_lCurly, this.child_cst, this.child_rCurly);
  }

@Override
  public final String getNameOfChild(final int index) {
    switch(index) {
      case 0: return "_G_6";
      case 1: return "_G_5";
      case 2: return "genName";
      case 3: return "_G_3";
      case 4: return "_G_2";
      case 5: return "cst";
      case 6: return "_G_0";
      default: return null;
    }
  }

@Override
  public final boolean isChildDecorable(final int index) {
    switch(index) {
      case 0: return false;
      case 1: return false;
      case 2: return true;
      case 3: return false;
      case 4: return false;
      case 5: return true;
      case 6: return false;
      default: return false;
    }
  }

@Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild__G_6();
      case 1: return this.getChild__G_5();
      case 2: return this.getChild_genName();
      case 3: return this.getChild__G_3();
      case 4: return this.getChild__G_2();
      case 5: return this.getChild_cst();
      case 6: return this.getChild__G_0();
      default: return null;
    }
  }

@Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_keyword;
      case 1: return this.child_lParen;
      case 2: return this.child_genName;
      case 3: return this.child_rParen;
      case 4: return this.child_lCurly;
      case 5: return this.child_cst;
      case 6: return this.child_rCurly;
      default: return null;
    }
  }

@Override
  public final Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

@Override
  public final int getNumberOfChildren() {
    return 7;
  }

@Override
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

@Override
  public final Node evalUndecorate(final DecoratedNode context) {
    return new PquoteStrategyExpr(this.origin, this.child_keyword, this.child_lParen, context.childUndecoratedLazy(2), this.child_rParen, this.child_lCurly, context.childUndecoratedLazy(5), this.child_rCurly);
  }

@Override
  public final boolean hasForward() {
    return true;
  }

/**
 * The forward is rewriteWith(allTopDown(require(p, n.name == "genName") followed by rule p -> q),
 * translate(reflect(cst.ast))), then fromJust. Pattern p matches annoExpr(n, _,
 * presentAppExpr(e)), and q rebuilds it as annoExpr(n, =, presentAppExpr(new(genName) ++ e)).
 * Because require comes first in the sequence, annotations with any other name fail the combined
 * step and are not rewritten by it. Taking fromJust means a rewrite that yields nothing raises an
 * error when the forward is demanded. Each AST piece gets a fresh construction origin on this
 * node.
 */
@Override
  public final Node evalForward(final DecoratedNode context) {
    // translate cst into an Expr, then prefix the value of every genName annotation in it with genName
    return (Node) new OriginContext(context.getNode(), null).attrAccessCopy((NExpr) PrewriteWith.invoke(new OriginContext(context.getNode(), null), new BaseTypeRep("silver:compiler:definition:core:Expr"),
        new PallTopDown(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new Psequence(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new Prequire(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PprodCallASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("silver:compiler:definition:core:annoExpr"),
        new PconsASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PvarASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("n")),
        new PconsASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PwildASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false),
        new PconsASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PprodCallASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("silver:compiler:definition:core:presentAppExpr"),
        new PconsASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PvarASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("e")),
        new PnilASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilNamedASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)))),
        new PnilNamedASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PeqeqASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PapplyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PanyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new NodeFactory<StringCatter>() {
  // Condition helper for require: it decorates the matched QName n, its only child, under this
  // node's context and returns its name attribute, which is compared with "genName"; a QName
  // spelled genName gives true and lets the rule fire.
  public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return (StringCatter) ((Decorable) Util.demandIndex(children, 0)).decorate(context, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
  }
  // Curried type QName -> String, matching the single child that invoke reads.
  public final TypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("String"));
  }
  // Text shown when the function value is printed, naming the lambda's source position.
  public final String toString() {
    return "lambda at silver:compiler:extension:strategyattr:construction:Construction.sv:33:49";
  }
}),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PvarASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("n")),
        new PnilASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilNamedASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PstringASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("genName")))),
        new PrewriteRule(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PprodCallASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("silver:compiler:definition:core:annoExpr"),
        new PconsASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PvarASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("n")),
        new PconsASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PwildASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false),
        new PconsASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PprodCallASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("silver:compiler:definition:core:presentAppExpr"),
        new PconsASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PvarASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("e")),
        new PnilASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilNamedASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)))),
        new PnilNamedASTPattern(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PprodCallASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("silver:compiler:definition:core:annoExpr"),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PvarASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("n")),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PterminalASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("silver:compiler:definition:core:Equal_t"),
        new PstringASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("=")),
        new PapplyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PanyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<NodeFactory<NLocation>>() {
	// Supplies fromMaybe for the new Equal_t token's location. Its arguments below are bogusLoc()
	// as the default and the parsed origin location of ambientOrigin(), so a parsed origin yields
	// a real location and anything else yields the placeholder.
	public final NodeFactory<NLocation> eval() {
	  // The outer thunk just evaluates an inner thunk that returns the production factory; that
	  // factory is the value embedded into the AST as a function.
	  Thunk<NodeFactory<NLocation>> anyASTVal = new Thunk<NodeFactory<NLocation>>(new Thunk.Evaluable<NodeFactory<NLocation>>() {
  public final NodeFactory<NLocation> eval() {
    return (NodeFactory)Util.uncheckedCast(PfromMaybe.factory);
  }
});;
	  return anyASTVal.eval();
	}
})),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PapplyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PanyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<NodeFactory<NLocation>>() {
	public final NodeFactory<NLocation> eval() {
	  Thunk<NodeFactory<NLocation>> anyASTVal = new Thunk<NodeFactory<NLocation>>(new Thunk.Evaluable<NodeFactory<NLocation>>() {
  public final NodeFactory<NLocation> eval() {
    // Default location argument passed to fromMaybe.
    return PbogusLoc.factory;
  }
});;
	  return anyASTVal.eval();
	}
})),
        new PnilASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false),
        new PnilNamedASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PapplyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PanyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<NodeFactory<NMaybe>>() {
	public final NodeFactory<NMaybe> eval() {
	  Thunk<NodeFactory<NMaybe>> anyASTVal = new Thunk<NodeFactory<NMaybe>>(new Thunk.Evaluable<NodeFactory<NMaybe>>() {
  public final NodeFactory<NMaybe> eval() {
    // Takes the origin given as its one argument, here the result of ambientOrigin(), and yields a
    // Maybe location.
    return PgetParsedOriginLocation.factory;
  }
});;
	  return anyASTVal.eval();
	}
})),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PprodCallASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("silver:core:ambientOrigin"),
        new PnilASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false),
        new PnilNamedASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilNamedASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))),
        new PnilNamedASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PprodCallASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("silver:compiler:definition:core:presentAppExpr"),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PprodCallASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("silver:compiler:definition:core:plusPlus"),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PapplyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PanyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<NodeFactory<NExpr>>() {
	public final NodeFactory<NExpr> eval() {
	  Thunk<NodeFactory<NExpr>> anyASTVal = new Thunk<NodeFactory<NExpr>>(new Thunk.Evaluable<NodeFactory<NExpr>>() {
  public final NodeFactory<NExpr> eval() {
    // Function applied to the decorated genName child just below, so the annotation value becomes
    // new(genName) ++ e; with genName evaluating to "pre_" and e to "x", the rewritten value
    // evaluates to "pre_x".
    return (NodeFactory)Util.uncheckedCast(Pnew.factory);
  }
});;
	  return anyASTVal.eval();
	}
})),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PanyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childDecoratedLazy(2)),
        new PnilASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilNamedASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PterminalASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("silver:compiler:definition:core:PlusPlus_t"),
        new PstringASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("++")),
        new PapplyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PanyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<NodeFactory<NLocation>>() {
	public final NodeFactory<NLocation> eval() {
	  Thunk<NodeFactory<NLocation>> anyASTVal = new Thunk<NodeFactory<NLocation>>(new Thunk.Evaluable<NodeFactory<NLocation>>() {
  public final NodeFactory<NLocation> eval() {
    // Same location computation as for the Equal_t token, this time for the PlusPlus_t token.
    return (NodeFactory)Util.uncheckedCast(PfromMaybe.factory);
  }
});;
	  return anyASTVal.eval();
	}
})),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PapplyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PanyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<NodeFactory<NLocation>>() {
	public final NodeFactory<NLocation> eval() {
	  Thunk<NodeFactory<NLocation>> anyASTVal = new Thunk<NodeFactory<NLocation>>(new Thunk.Evaluable<NodeFactory<NLocation>>() {
  public final NodeFactory<NLocation> eval() {
    return PbogusLoc.factory;
  }
});;
	  return anyASTVal.eval();
	}
})),
        new PnilASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false),
        new PnilNamedASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PapplyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PanyASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<NodeFactory<NMaybe>>() {
	public final NodeFactory<NMaybe> eval() {
	  Thunk<NodeFactory<NMaybe>> anyASTVal = new Thunk<NodeFactory<NMaybe>>(new Thunk.Evaluable<NodeFactory<NMaybe>>() {
  public final NodeFactory<NMaybe> eval() {
    return PgetParsedOriginLocation.factory;
  }
});;
	  return anyASTVal.eval();
	}
})),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PprodCallASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("silver:core:ambientOrigin"),
        new PnilASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false),
        new PnilNamedASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilNamedASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))),
        new PnilNamedASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))),
        new PconsASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PvarASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("e")),
        new PnilASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)))),
        new PnilNamedASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilNamedASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
        new PnilASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)))),
        new PnilNamedASTExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))))),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
	// Subject of the rewrite, built lazily: cst's ast attribute is reflected into a generic AST
	// and translated into an Expr tree only when rewriteWith demands it.
	public final Object eval() {
	  return Ptranslate.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
	  // Reads the synthesized ast of decorated child 5, so cst is decorated with the givenGenName
	  // equation that initProductionAttributeDefinitions installs.
	  return Preflect.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(5, silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c));
}
}));
}
})).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe)).duplicateForForwarding(context.getNode(), "Construction.sv:30:4");
  }

  /**
   * Table of inherited attributes supplied to the forwarded tree.
   */
  public final Lazy[] getForwardInheritedAttributes() {
    return PquoteStrategyExpr.forwardInheritedAttributes;
  }

  /**
   * Per-local lookups, indexed by local attribute number; keys at or above num_local_attrs throw.
   */
  public final boolean getLocalIsForward(final int key) {
    return PquoteStrategyExpr.localIsForward[key];
  }

  public final boolean isLocalDecorable(final int key) {
    return PquoteStrategyExpr.localDecorable[key];
  }

  /**
   * The equation for local attribute key, or null when none is set.
   */
  public final Lazy getLocal(final int key) {
    return PquoteStrategyExpr.localAttributes[key];
  }

  public final Lazy getLocalDecSite(final int key) {
    return PquoteStrategyExpr.localDecSites[key];
  }

@Override
  public final int getNumberOfLocalAttrs() {
    return PquoteStrategyExpr.num_local_attrs;
  }

@Override
  public final String getNameOfLocalAttr(final int index) {
    return PquoteStrategyExpr.occurs_local[index];
  }

@Override
  public final String getName() {
    return "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr";
  }

@Override
  public final NExpr duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    if(redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    // genName and cst are forced and duplicated recursively without a redex, while the token
    // children and the isUnique flag are shared with the original.
    return new PquoteStrategyExpr(oi, this.isUnique, this.child_keyword, this.child_lParen, this.getChild_genName().duplicate(null, notes), this.child_rParen, this.child_lCurly, this.getChild_cst().duplicate(null, notes), this.child_rCurly);
  }

@Override
  public final NExpr updateOriginInfo(final NOriginInfo oi) {
    // Replaces only the origin; children are passed through unforced, so no thunk is evaluated.
    return new PquoteStrategyExpr(oi, this.isUnique, this.child_keyword, this.child_lParen, this.child_genName, this.child_rParen, this.child_lCurly, this.child_cst, this.child_rCurly);
  }

@Override
  public final TypeRep getType() {
    // Always Expr, the nonterminal this production builds.
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Installs this production's equations into the static tables. It relies on the static block
   * having allocated childInheritedAttributes[5], and until it runs the unparse slot is null.
   */
  static void initProductionAttributeDefinitions() {
    PquoteStrategyExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // Expr.unparse =   ["Silver_StrategyExpr (", genName.unparse, ") {", cst.unparse, "}"]
    final Object RHS;
    // Both children are decorated and their unparse attributes forced here; with genName unparsing
    // to g and cst to s, the result is Silver_StrategyExpr (g) {s}.
    RHS = new StringCatter(new StringCatter("Silver_StrategyExpr ("), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(new StringCatter(") {"), new StringCatter((StringCatter)context.childDecorated(5).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("}")))));
    return RHS;
  }
  public final NLocation getSourceLocation() {
    // Source span of this equation, attached for diagnostics.
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/construction/Construction.sv"), Integer.valueOf(19), Integer.valueOf(2), Integer.valueOf(19), Integer.valueOf(77), Integer.valueOf(719), Integer.valueOf(794));
  }
};
    // Equation for cst's givenGenName, stored under StrategyExpr_c's inherited attribute index in
    // child slot 5.
    PquoteStrategyExpr.childInheritedAttributes[5][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // cst.givenGenName = ""
    final Object RHS;
    RHS = new StringCatter("");
    return RHS;
  }
  public final NLocation getSourceLocation() {
    // Source span of the givenGenName equation, attached for diagnostics.
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/construction/Construction.sv"), Integer.valueOf(28), Integer.valueOf(2), Integer.valueOf(28), Integer.valueOf(24), Integer.valueOf(1371), Integer.valueOf(1393));
  }
};
  }

  /**
   * Runtime descriptor used by reflection: reify rebuilds a node from an AST, and constructDirect
   * builds one from a child array.
   */
  public final static class Prodleton extends RTTIManager.Prodleton<PquoteStrategyExpr> {
    public PquoteStrategyExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and annotation ASTs must be parallel arrays of equal length.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // Rejects a request for any type that does not unify with Expr before any child is
      // inspected.
      if (!TypeRep.unify(resultType, givenType)) {
         throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:construction:quoteStrategyExpr AST.");
      }
      // Exactly seven child ASTs are required, one per grammar symbol.
      if (childASTs.length != 7) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:construction:quoteStrategyExpr expected 7 child(ren), but got " + childASTs.length + ".");
      }
      // The production has no annotations, so only an empty name array passes.
      final String[] expectedAnnotationNames = new String[]{};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:construction:quoteStrategyExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_keyword = null;
      try {
        // Each child is reified against its declared type, and a failure is rethrown with the
        // production name, child name, child count and index. For example, a bad cst AST reports
        // child cst at index 5 of 7.
        c_keyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_6", 7, 0, e);
      }
      Object c_lParen = null;
      try {
        c_lParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_5", 7, 1, e);
      }
      Object c_genName = null;
      try {
        c_genName = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "genName", 7, 2, e);
      }
      Object c_rParen = null;
      try {
        c_rParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_3", 7, 3, e);
      }
      Object c_lCurly = null;
      try {
        c_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_2", 7, 4, e);
      }
      Object c_cst = null;
      try {
        c_cst = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[5]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "cst", 7, 5, e);
      }
      Object c_rCurly = null;
      try {
        c_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[6]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_0", 7, 6, e);
      }
      
      // The origin records the source AST and the rules, tagged as coming from reification.
      return new PquoteStrategyExpr(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_keyword, c_lParen, c_genName, c_rParen, c_lCurly, c_cst, c_rCurly);
    }

    /**
     * Children are read by position 0..6 and annotations are ignored; the array must hold at least
     * seven entries or indexing throws.
     */
    public PquoteStrategyExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_keyword = children[counter];
      counter++;
      final Object c_lParen = children[counter];
      counter++;
      final Object c_genName = children[counter];
      counter++;
      final Object c_rParen = children[counter];
      counter++;
      final Object c_lCurly = children[counter];
      counter++;
      final Object c_cst = children[counter];
      counter++;
      final Object c_rCurly = children[counter];
      counter++;
      counter = 0;
      // Built with a null origin and the non-unique flag.
      return new PquoteStrategyExpr(c_keyword, c_lParen, c_genName, c_rParen, c_lCurly, c_cst, c_rCurly);
    }

    public String getName() {
      return "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr";
    }
    @Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    /**
     * Signature string listing the seven child types in order, followed by the result type Expr.
     */
    public String getTypeUnparse() {
      return "(silver:compiler:definition:core:Expr ::= silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t silver:compiler:definition:core:LParen_t silver:compiler:definition:core:Expr silver:compiler:definition:core:RParen_t silver:compiler:definition:core:LCurly_t silver:compiler:extension:strategyattr:StrategyExpr_c silver:compiler:definition:core:RCurly_t)";
    }
    /**
     * Child and annotation counts matching the checks in reify: 7 and 0.
     */
    public int getChildCount() {
      return 7;
    }
    public int getAnnoCount() {
      return 0;
    }
    /**
     * occurs_inh is inherited from the superclass; the other getters expose this class's static
     * tables.
     */
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildNames() { return childNames; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    
  }

  public final RTTIManager.Prodleton<PquoteStrategyExpr> getProdleton() {
    return PquoteStrategyExpr.prodleton;
  }

  /**
   * Shared factory that lets generic code build this production from a child array.
   */
  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Unlike constructDirect, this takes a fresh construction origin from the caller's origin
      // context; children are passed through by position without being forced.
      return new PquoteStrategyExpr(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
    }
    public final AppTypeRep getType() {
      // Curried function type of seven arguments, one nested AppTypeRep per child in declaration
      // order, ending in Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] {}), new BaseTypeRep("silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      // Printing the factory gives the production's full name.
      return "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr";
    }
  }
}
