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

public final class PoneTraversal extends NStrategyExpr {
  public static final String[] childNames = {"s"};

  public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr"};

  /**
   * One slot per child, indexed like childNames.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  // assigned in the static initialization of this class
  public static final RTTIManager.Prodleton<PoneTraversal> prodleton;

  public static final class Factory extends NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr> {
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children and annotations arrive positionally: slot 0 holds "s" and slot 0 of annotations
      // holds genName.
      return new silver.compiler.extension.strategyattr.PoneTraversal(originCtx.makeNewConstructionOrigin(true), false, children[0], annotations[0]);
    }
    public final AppTypeRep getType() {
      // A function of one positional parameter plus the named parameter genName, applied to
      // StrategyExpr and then String, producing StrategyExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(
        1,
        new String[] { "genName" }
      ), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
    public final String toString() {
      return "silver:compiler:extension:strategyattr:oneTraversal";
    }
  }

  public static final class Prodleton extends RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PoneTraversal> {
    public PoneTraversal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // annotationNames and annotationASTs are parallel arrays, matched by index.
      assert annotationNames.length == annotationASTs.length;

      int counter = 0;
      //s: silver:compiler:extension:strategyattr:StrategyExpr
      Object s = null;
      //genName: String
      Object genName;
      // check the produced type
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // The result type is checked before the children and annotations are reified, so a
      // mismatched request fails without doing that work.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:oneTraversal AST.");
      // check number of children
      if (childASTs.length != 1)
        throw new SilverError("Production silver:compiler:extension:strategyattr:oneTraversal expected " + Integer.toString(1) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
      // check annotations
      String[] expectedAnnotationNames = new String[1];
      expectedAnnotationNames[0] = "silver:compiler:extension:strategyattr:genName";
      // Arrays.equals needs exactly one annotation, with this fully qualified name. A missing,
      // extra or unqualified name is rejected before any child is reified.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:strategyattr:oneTraversal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      // reify children
      try {
        s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch (SilverException e) {
        // The 1 is the production's child count and 0 is the index of the failing child, "s".
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:oneTraversal", "s", 1, 0, e);
      }
      counter++;
      // reify annotations
      try {
        genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:oneTraversal", "silver:compiler:extension:strategyattr:genName", e);
      }
      counter++;
      // The origin records the source AST and marks the node as built by reification, not by
      // ordinary construction.
      return new PoneTraversal(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), s, genName);
    }
    public PoneTraversal constructDirect(final Object[] children, final Object[] annos) {
      // "construct" the node
      int counter = 0;
      //"s"
      Object s = children[counter];
      counter++;
      // Annotations are indexed from zero in their own array, separate from children, so the
      // counter restarts here.
      counter = 0;
      //"genName"
      Object genName = annos[counter];
      counter++;
      return new PoneTraversal(s, genName);
    }
    //Overrides
    public String getName() {
      return "silver:compiler:extension:strategyattr:oneTraversal";
    }
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      return "(silver:compiler:extension:strategyattr:StrategyExpr ::= silver:compiler:extension:strategyattr:StrategyExpr; genName::String)";
    }
    public int getChildCount() {
      // Must agree with the length of childNames and childTypes.
      return 1;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PoneTraversal.occurs_inh;
    }
    public String[] getChildNames() {
      return PoneTraversal.childNames;
    }
    public String[] getChildTypes() {
      return PoneTraversal.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PoneTraversal.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PoneTraversal> getProdleton() {
    return prodleton;
  }
}
