/*
 * Defines a driver action node with two children, a decorated command-argument node and a list of
 * decorated root specs. Its run attribute prints a message, then applies refactorSpec to every
 * spec through an IO traversal, and yields 127. Its order attribute is the constant 2. Children
 * are held as lazy values and forced on first access. Reflection support (reify, constructDirect)
 * and the Factory all build instances through the two-argument constructor. Attribute tables are
 * static arrays shared by every instance, and their synthesized entries are filled only by
 * initProductionAttributeDefinitions.
 */
package silver.compiler.refactor;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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

import silver.compiler.driver.util.NDriverAction;
import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Peprintln;
import silver.core.Ploc;
import silver.core.Ptraverse_;

public final class PdoRefactor extends NDriverAction {
  /**
   * Positional child indices; the run attribute uses i_specs to fetch the spec list without
   * forcing it.
   */
  public static final int i_a = 0;
  public static final int i_specs = 1;
  public static final String[] childNames = { "a", "specs" };
  public static final String[] childTypes = { null, null };
  /**
   * Local-attribute tables are sized from the count kept in Init, so every array indexed by a
   * local slot has this same length.
   */
  public static final String[] occurs_local = new String[Init.count_local__ON__silver_compiler_refactor_doRefactor];
  public static final boolean[] localIsForward = new boolean[occurs_local.length];
  public static final int num_local_attrs = occurs_local.length;
  /**
   * Sized by num_inh_attrs, which this class inherits from NDriverAction along with num_syn_attrs
   * used below.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[occurs_local.length];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][] localInheritedAttributes = new Lazy[occurs_local.length][];
  public static final boolean[] localDecorable = new boolean[occurs_local.length];
  public static final Lazy[] localAttributes = new Lazy[occurs_local.length];
  public static final Lazy[] localDecSites = new Lazy[occurs_local.length];
  /**
   * Shared by all instances; slots stay null until initProductionAttributeDefinitions runs, so
   * getSynthesized would hand back null before that.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Each child starts as whatever object was passed in, possibly an unevaluated thunk, and is
   * overwritten by its forced value on first access through its getter.
   */
  private Object child_a;
  private Object child_specs;

  /**
   * The origin argument is accepted but not stored; only isUniqueInvocation reaches the
   * superclass.
   */
  public PdoRefactor(final NOriginInfo origin, final boolean isUniqueInvocation, final Object Dchild_a, final Object Dchild_specs) {
    super(isUniqueInvocation);
    this.child_a = Dchild_a;
    this.child_specs = Dchild_specs;
  }

  public PdoRefactor(final NOriginInfo origin, final Object Dchild_a, final Object Dchild_specs) {
    this(origin, false, Dchild_a, Dchild_specs);
  }

  public PdoRefactor(final boolean isUniqueInvocation, final Object Dchild_a, final Object Dchild_specs) {
    this(null, isUniqueInvocation, Dchild_a, Dchild_specs);
  }

  /**
   * Shorthand used by updateAnnos, reify, constructDirect and Factory: no origin and not unique.
   */
  public PdoRefactor(final Object Dchild_a, final Object Dchild_specs) {
    this(null, Dchild_a, Dchild_specs);
  }
  /**
   * Util.demand forces the stored value; writing it back means later calls, and getChildLazy, see
   * the forced DecoratedNode instead of evaluating again.
   */
  public final DecoratedNode getChild_a() {
    DecoratedNode result = (DecoratedNode)Util.demand(child_a);
    child_a = result;
    return result;
  }
  /**
   * Same force-and-cache step as getChild_a, cast to ConsCell because this child is the list of
   * specs.
   */
  public final ConsCell getChild_specs() {
    ConsCell result = (ConsCell)Util.demand(child_specs);
    child_specs = result;
    return result;
  }

  @Override
  public final PdoRefactor updateAnnos(final Object[] annos) {
    // Only valid on non-unique nodes. A null array returns this node unchanged; since the
    // production declares no annotations, a non-null array must be empty, and a new node sharing
    // the same children, forced or not, is returned.
    assert !isUnique;
    if (annos == null) {
      return this;
    }
    assert annos.length == 0;
    return new PdoRefactor(child_a, child_specs);
  }

  public static final RTTIManager.Prodleton<PdoRefactor> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PdoRefactor> {
  /**
   * Rebuilds a node from an AST in a fixed order of checks: the result type must unify with
   * DriverAction, there must be exactly 2 child ASTs and no annotations, and then each child is
   * reified against its declared type.
   */
  public final PdoRefactor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
    // A resultType of any other nonterminal fails to unify, and the error message names both
    // types.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() +
        ", but found " + givenType.toString() + " production silver:compiler:refactor:doRefactor AST.");
    }
    if (childASTs.length != 2) {
      throw new SilverError("Production silver:compiler:refactor:doRefactor expected 2 child(ren), but got " + childASTs.length +
        ".");
    }
    final String[] expectedAnnotationNames = new String[0];
    // Compared against an empty array, so any annotation name at all is rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:refactor:doRefactor expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
        Util.namesToString(annotationNames, "none") + ".");
    }
    final Object a;
    try {
      // The first child is reified as Decorated CmdArgs; a failure is rethrown naming the child
      // "a", the child count 2 and the index 0.
      a = Reflection.reify(
        rules,
        new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")),
        childASTs[0]
      );
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:refactor:doRefactor", "a", 2, 0, e);
    }
    final Object specs;
    try {
      // The second child is reified as a list of Decorated RootSpec; a failure is reported with
      // index 1.
      specs = Reflection.reify(
        rules,
        new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))),
        childASTs[1]
      );
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:refactor:doRefactor", "specs", 2, 1, e);
    }
    return new PdoRefactor(a, specs);
  }
    /**
     * Takes children positionally, a at 0 and specs at 1, with no type checks; annotations are
     * ignored, which agrees with getAnnoCount returning 0.
     */
    public final PdoRefactor constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      
      final Object a;
      a = children[counter];
      counter++;
      final Object specs;
      specs = children[counter];
      counter++;

      counter = 0;

      return new PdoRefactor(a, specs);
    }
    public final String getName() {
      return "silver:compiler:refactor:doRefactor";
    }
    public final RTTIManager.Nonterminalton<NDriverAction> getNonterminalton() {
      return NDriverAction.nonterminalton;
    }
    public final String getTypeUnparse() {
      // The element type of the spec list names the inherited attributes each RootSpec is
      // decorated with.
      return "(silver:compiler:driver:util:DriverAction ::= Decorated silver:util:cmdargs:CmdArgs with {} [Decorated silver:compiler:driver:util:RootSpec with {silver:compiler:definition:env:compiledGrammars, :config, :grammarFlowTypes, :productionFlowGraphs, silver:compiler:driver:util:astDependentGrammars, :ifcDependentGrammars}])";
    }
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      return 0;
    }
    
    /**
     * occurs_inh comes from NDriverAction.
     */
    public final String[] getOccursInh() { return occurs_inh; }
    public final String[] getChildNames() { return childNames; }
    public final String[] getChildTypes() { return childTypes; }
    public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PdoRefactor> getProdleton() {
    return prodleton;
  }

  @Override
  public String getNameOfChild(final int childIndex) {
    // Names follow the childNames order; an out-of-range index gives null rather than throwing.
    switch (childIndex) {
      case 0:
        return "a";
      case 1:
        return "specs";
      default:
        return null;
    }
  }
  @Override
  public boolean isChildDecorable(final int childIndex) {
    // Every index, including out-of-range ones, reports false, so this node decorates neither
    // child itself.
    switch (childIndex) {
      case 0:
        return false;
      case 1:
        return false;
      default:
        return false;
    }
  }
  @Override
  public Object getChild(final int childIndex) {
    switch (childIndex) {
      case 0:
        return getChild_a();
      case 1:
        return getChild_specs();
      default:
        return null;
    }
  }
  @Override
  public Object getChildLazy(final int childIndex) {
    switch (childIndex) {
      case 0:
        return child_a;
      case 1:
        return child_specs;
      default:
        return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int childIndex) {
    // No child has a decoration site, so the answer is null for every index.
    switch (childIndex) {
      default:
        return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public Lazy getSynthesized(final int attrIndex) {
    // Direct index into the static table; an index outside num_syn_attrs throws
    // ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[attrIndex];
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
    throw new SilverInternalError("Production silver:compiler:refactor:doRefactor erroneously claimed to forward");
  }
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int local) {
    return localIsForward[local];
  }
  @Override
  public boolean isLocalDecorable(final int local) {
    return localDecorable[local];
  }
  @Override
  public Lazy getLocal(final int local) {
    return localAttributes[local];
  }
  @Override
  public Lazy getLocalDecSite(final int local) {
    return localDecSites[local];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int attrIndex) {
    return occurs_local[attrIndex];
  }
  @Override
  public String getName() {
    return "silver:compiler:refactor:doRefactor";
  }
  @Override
  public final TypeRep getType() {
    // A fresh BaseTypeRep each call, naming the same type that reify unifies against.
    return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
  }

  /**
   * Must run before any instance's synthesized attributes are demanded; it installs run and order
   * into the shared table at the slots given by the driver util Init.
   */
  static void initProductionAttributeDefinitions() {


    // run is ap(map(f, eprintln message), traverse_(refactorSpec, specs)); f ignores both Unit
    // results, so the IO's value is 127 whatever the specs did.
    synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return 
  
      new Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(new OriginContext(context.getNode(), null), new Object[]{
        new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // The outer lambda drops the Unit from eprintln and returns the inner lambda, which drops
        // the Unit from the traversal and returns 127.
        return new Isilver_core_Functor_silver_core_IO().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{
        new NodeFactory<NodeFactory<Integer>>() {
      public final NodeFactory<Integer> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return new NodeFactory<Integer>() {
      public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return (Integer)((Integer)127);
      }
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer"));
      }
      public final String toString() {
        return "lambda at silver:compiler:refactor:BuildProcess.sv:62:4";
      }
    };
      }
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer")));
      }
      public final String toString() {
        return "lambda at silver:compiler:refactor:BuildProcess.sv:62:4";
      }
    },
      new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return Peprintln.invoke(new OriginContext(context.getNode(), null), (StringCatter)(new StringCatter("Applying Refactoring.")));
      }
    })}, null);
      }
    }),
        new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // traverse_ applies refactorSpec's factory to each decorated RootSpec; childAsIsLazy hands
        // over the spec list without forcing it here.
        return Util.uncheckedCast(
          Ptraverse_.invoke(new OriginContext(context.getNode(), null), 
            new Isilver_core_Applicative_silver_core_IO(), 
            PrefactorSpec.factory,
            context.childAsIsLazy(i_specs)));
      }
    })}, null);
      }
      public final NLocation getSourceLocation() {
        return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/refactor/BuildProcess.sv")), Integer.valueOf(61), Integer.valueOf(2), Integer.valueOf(65), Integer.valueOf(4), Integer.valueOf(1616), Integer.valueOf(1770));
      }
    };
    // order is the same constant, 2, for every instance.
    synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return 
  (
  ((Integer)2)
  )

      ;
      }
      public final NLocation getSourceLocation() {
        return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/refactor/BuildProcess.sv")), Integer.valueOf(66), Integer.valueOf(2), Integer.valueOf(66), Integer.valueOf(16), Integer.valueOf(1773), Integer.valueOf(1787));
      }
    };}
      
  /**
   * One shared Factory; invoke builds a non-unique node from the first two positional arguments
   * and ignores namedArgs and the origin context.
   */
  public static final NodeFactory<NDriverAction> factory = new Factory();
  public static final class Factory extends NodeFactory<NDriverAction> {

    public final NDriverAction invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
      return new PdoRefactor(false, args[0], args[1]);
    }
    public final AppTypeRep getType() {
      // Curried two-argument function type: Decorated CmdArgs, then a list of Decorated RootSpec,
      // to DriverAction.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
        new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))),
        new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))),
        new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
    }
    public final String toString() {
      return "silver:compiler:refactor:doRefactor";
    }
  }
}
