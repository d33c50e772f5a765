package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;
import silver.core.NAST;
import silver.core.PoriginOriginInfo;

public final class PguardedChoice extends NStrategyExpr {
  /**
   * Positions in childNames, childTypes and childInheritedAttributes line up with child indexes 0
   * to 2.
   */
  public static final String[] childNames = new String[] {"s1", "s2", "s3"};
  public static final String[] childTypes = new String[] {
      "silver:compiler:extension:strategyattr:StrategyExpr",
      "silver:compiler:extension:strategyattr:StrategyExpr",
      "silver:compiler:extension:strategyattr:StrategyExpr"
  };
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final RTTIManager.Prodleton<PguardedChoice> prodleton;

  public static final class Prodleton extends RTTIManager.Prodleton<PguardedChoice> {
    @Override
    public PguardedChoice reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
        final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length ==
        annotationASTs.length;
      int count = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // The result type is checked first, so a mismatched AST is rejected before its children are
      // reified.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " +
          resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:guardedChoice AST.");

      // This guards the fixed indexing of childASTs[0..2] below.
      if (childASTs.length != 3)
        throw new SilverError("Production silver:compiler:extension:strategyattr:guardedChoice expected 3 child(ren), but got " + childASTs.length + ".");

      String[] expectedAnnotationNames = new String[]{"silver:compiler:extension:strategyattr:genName"};
      // The comparison is exact and order-sensitive: the AST must carry genName and no other
      // annotation, otherwise reification fails before any child is built.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:strategyattr:guardedChoice expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object s1;
      try {
        s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch (final SilverException e) {
        // The failure is rewrapped with the child's name, the child count 3 and its index 0, so
        // the error shows which child broke; s2 and s3 use indexes 1 and 2.
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:guardedChoice", "s1", 3, 0, e);
      }
      Object s2;
      try {
        s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:guardedChoice", "s2", 3, 1, e);
      }
      Object s3;
      try {
        s3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:guardedChoice", "s3", 3, 2, e);
      }

      Object genName;
      try {
        genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:guardedChoice", "silver:compiler:extension:strategyattr:genName", e);
      }
      // The origin records that this node came from reification rather than normal construction.
      return new PguardedChoice(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), s1, s2, s3, genName);
    }

    @Override
    public PguardedChoice constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object s1 = children[counter];
      counter++;
      Object s2 = children[counter];
      counter++;
      Object s3 = children[counter];
      counter++;
      // Annotations are indexed apart from children, so the counter restarts at zero; annos must
      // hold exactly genName at slot 0, and children must hold s1, s2 and s3 in that order.
      counter = 0;
      Object genName = annos[counter];
      counter++;
      return new PguardedChoice(s1, s2, s3, genName);
    }

    @Override
    public String getName() { return "silver:compiler:extension:strategyattr:guardedChoice"; }

    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() { return NStrategyExpr.nonterminalton; }

    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:extension:strategyattr:StrategyExpr ::= silver:compiler:extension:strategyattr:StrategyExpr silver:compiler:extension:strategyattr:StrategyExpr silver:compiler:extension:strategyattr:StrategyExpr; genName::String)";
    }

    @Override
    public int getChildCount() { return 3; }

    @Override
    public int getAnnoCount() { return 1; }

    public String[] getOccursInh() { return occurs_inh; }

    @Override
    public String[] getChildNames() { return childNames; }

    @Override
    public String[] getChildTypes() { return childTypes; }

    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PguardedChoice> getProdleton() { return prodleton; }

  public static final class Factory extends NodeFactory<NStrategyExpr> {
    @Override
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Arguments are taken by position: three children, then genName as the only annotation.
      return new PguardedChoice(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], annotations[0]);
    }
  
    @Override
    public final AppTypeRep getType() {
      // The type is built as a curried application: a three-child function that also takes
      // genName, applied to three StrategyExpr, then String, giving StrategyExpr, which matches
      // getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"genName"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
  
    @Override
    public final String toString() { return "silver:compiler:extension:strategyattr:guardedChoice"; }
  }

}
