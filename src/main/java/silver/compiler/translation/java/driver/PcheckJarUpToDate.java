/*
 * Builds a driver action that checks whether a jar file is newer than all of the grammars it is
 * built from. It yields 127 when Java generation is turned off. It also yields 127, after printing
 * a message, when the jar is newer and nothing needs translating; otherwise it yields 0. The four
 * children stay as lazy values until an accessor or attribute forces them. The static attribute
 * tables are shared by every instance, and the run and order entries stay null until
 * initProductionAttributeDefinitions fills them. Prodleton rebuilds the node from an AST with
 * type, arity and annotation checks, while Factory builds it from a positional array.
 */
package silver.compiler.translation.java.driver;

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
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.driver.util.NDriverAction;
import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NIO;
import silver.core.NOriginInfo;
import silver.core.Peprintln;
import silver.core.PfileTime;
import silver.core.Pfoldr;
import silver.core.Pnull;

// Production
public final class PcheckJarUpToDate extends NDriverAction {
  // Child indices
  public static final int i_noJavaGeneration = 0;
  public static final int i_jarFile = 1;
  public static final int i_specs = 2;
  public static final int i_toTranslate = 3;

  /**
   * The names are listed in the same order as the i_ index constants above, so childNames[i_specs]
   * is "specs".
   */
  public static final String[] childNames = new String[] {"noJavaGeneration", "jarFile", "specs", "toTranslate"};
  /**
   * Holds one entry per child, and every entry is null.
   */
  public static final String[] childTypes = new String[] {null, null, null, null};
  /**
   * The local-attribute count comes from Init, and every per-local array below is sized by it, so
   * they all share the same key range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_driver_checkJarUpToDate;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These slots are empty until initProductionAttributeDefinitions stores the run and order
   * definitions at their Init indices.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Holds one -1 per child, in child order.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Child values
  private Object child_noJavaGeneration;
  private Object child_jarFile;
  private Object child_specs;
  private Object child_toTranslate;

  // Constructor for uniqueship inference.
  public PcheckJarUpToDate(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_noJavaGeneration, final Object c_jarFile, final Object c_specs, final Object c_toTranslate) {
    // Only the uniqueness flag reaches the superclass; the four children are kept as given,
    // possibly unevaluated.
    super(isUniqueInvocation);

    this.child_noJavaGeneration = c_noJavaGeneration;
    this.child_jarFile = c_jarFile;
    this.child_specs = c_specs;
    this.child_toTranslate = c_toTranslate;
  }
  public PcheckJarUpToDate(final NOriginInfo origin, final Object c_noJavaGeneration, final Object c_jarFile, final Object c_specs, final Object c_toTranslate) {
    // Delegates with isUniqueInvocation set to false.
    this(origin, false, c_noJavaGeneration, c_jarFile, c_specs, c_toTranslate);
  }
  public PcheckJarUpToDate(final boolean isUniqueInvocation, final Object c_noJavaGeneration, final Object c_jarFile, final Object c_specs, final Object c_toTranslate) {
    this(null, isUniqueInvocation, c_noJavaGeneration, c_jarFile, c_specs, c_toTranslate);
  }
  public PcheckJarUpToDate(final Object c_noJavaGeneration, final Object c_jarFile, final Object c_specs, final Object c_toTranslate) {
    // Passes a null origin and so, through the constructor above, also a non-unique invocation.
    this(null, c_noJavaGeneration, c_jarFile, c_specs, c_toTranslate);
  }

  // Child accessors
  public final Boolean getChild_noJavaGeneration() {
    // Forces the possibly lazy value and writes it back into the field, so later calls return the
    // cached Boolean without evaluating again.
    final Boolean result = (Boolean)Util.demand(child_noJavaGeneration);
    child_noJavaGeneration = result;
    return result;
  }
  public final StringCatter getChild_jarFile() {
    final StringCatter result = (StringCatter)Util.demand(child_jarFile);
    child_jarFile = result;
    return result;
  }
  public final ConsCell getChild_specs() {
    final ConsCell result = (ConsCell)Util.demand(child_specs);
    child_specs = result;
    return result;
  }
  public final ConsCell getChild_toTranslate() {
    final ConsCell result = (ConsCell)Util.demand(child_toTranslate);
    child_toTranslate = result;
    return result;
  }

  // Functional Default Constructor
  public final PcheckJarUpToDate updateAnnos(final Object[] annos) {
    // Calling this on a node built as a unique invocation trips the assertion when assertions are
    // enabled.
    assert !isUnique;

    // A null array means there are no annotation changes, so the same instance is returned
    // unchanged.
    if (annos == null) {
      return this;
    }
    // The production declares no annotations, so any array that is passed in must be empty.
    assert(annos.length == 0);
    // The copy receives the child fields as they stand, whether forced or still lazy, and is built
    // as non-unique.
    return new PcheckJarUpToDate(child_noJavaGeneration, child_jarFile, child_specs, child_toTranslate);
  }

  // Accessor by name.
  public String getNameOfChild(final int index) {
    switch (index) {
    case 0:
      return "noJavaGeneration";
    case 1:
      return "jarFile";
    case 2:
      return "specs";
    case 3:
      return "toTranslate";
    default:
      return null;
    }
  }

  /**
   * Every case, including an out-of-range index, reports that the child is not decorable.
   */
  public boolean isChildDecorable(final int index) {
    switch (index) {
    case 0:
      return false;
    case 1:
      return false;
    case 2:
      return false;
    case 3:
      return false;
    default:
      return false;
    }
  }

  // Accessor by index.
  public Object getChild(final int index) {
    // Goes through the typed accessors, so it forces and caches the child. An index outside 0..3
    // yields null.
    switch (index) {
    case 0:
      return getChild_noJavaGeneration();
    case 1:
      return getChild_jarFile();
    case 2:
      return getChild_specs();
    case 3:
      return getChild_toTranslate();
    default:
      return null;
    }
  }

  // Lazy child accessor
  public Object getChildLazy(final int index) {
    // Returns the stored field without forcing it, which may be a thunk or an already demanded
    // value.
    switch (index) {
    case 0:
      return child_noJavaGeneration;
    case 1:
      return child_jarFile;
    case 2:
      return child_specs;
    case 3:
      return child_toTranslate;
    default:
      return null;
    }
  }

  /**
   * No child has a decoration site, so this returns null for every index.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  /**
   * This count must match the four child fields, the childNames entries and the switch cases
   * above.
   */
  public final int getNumberOfChildren() {
    return 4;
  }

  // Synthesized accessors
  public Lazy getSynthesized(final int index) {
    // The result is null for any index that initProductionAttributeDefinitions did not set.
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * This node has no decoration-specific state of its own, so undecorating returns the node
   * itself.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // This is only reachable if a caller ignores hasForward returning false.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:translation:java:driver:checkJarUpToDate erroneously claimed to forward");
  }

  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:translation:java:driver:checkJarUpToDate";
  }

  public final TypeRep getType() {
    // Every instance reports the same nonterminal type, no matter what its children hold.
    return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
  }

  /**
   * Fills the shared synthesizedAttributes table. This must run before any instance is asked for
   * run or order, or getSynthesized returns null.
   */
  static void initProductionAttributeDefinitions() {
    // Synthesized attribute definitions
    synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // originCtx is taken from the decorated context and is then used by the nested lambdas
        // below.
        final OriginContext originCtx = context.originCtx;

        // When noJavaGeneration is true, the result is simply pure(127), and the jar file is never
        // inspected. Otherwise the IO action reads fileTime of the jar and binds the lambda below
        // to the resulting time, which arrives as args[0].
        return ((Boolean)context.childAsIs(i_noJavaGeneration)) ? (new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(new OriginContext(context.getNode(), null), new Object[] {127}, null)) : ((NIO)new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(new OriginContext(context.getNode(), null), new Object[] {new PfileTime(false, context.childAsIsLazy(i_jarFile)), new NodeFactory<NIO>() {
          @Override
          public final NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Both conditions must hold to take the up-to-date branch: toTranslate is empty, and
            // the jar time is strictly greater than the maximum grammarTime across specs. For
            // example, specs times 100 and 250 fold to 250; a jar time of 300 gives 127 after
            // printing, and a jar time of 250 gives 0. If specs is empty, the fold returns its
            // seed 0, so any positive jar time passes the comparison.
            return ((Pnull.invoke(originCtx, context.childAsIsLazy(i_toTranslate)) && (((Integer)Util.demandIndex(args, 0)) > (Integer)Util.uncheckedCast(Pfoldr.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // max is the folding function, and the seed 0 is given next, so the fold computes
                // max(t1, max(t2, ... max(tn, 0))).
                return Util.uncheckedCast(new Isilver_core_Ord_Integer().getMember_max());
              }
            }), 0, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Maps every decorated RootSpec in specs to its grammarTime. Because it is wrapped
                // in a thunk, the list is only built if foldr demands it.
                return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<Integer>() {
                  @Override
                  public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                    // Reads the grammarTime synthesized attribute from the decorated spec and
                    // casts it to Integer for the max comparison.
                    return (Integer)((DecoratedNode)Util.demandIndex(args, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec);
                  }
                  @Override
                  public final TypeRep getType() {
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("Integer"));
                  }
                  @Override
                  public final String toString() {
                    return "lambda at silver:compiler:translation:java:driver:BuildProcess.sv:238:60";
                  }
                }, context.childAsIsLazy(i_specs)}, null);
              }
            })))))) ? ((NIO)new Isilver_core_Functor_silver_core_IO().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<Integer>() {
              @Override
              public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                // Ignores the Unit produced by eprintln and replaces it with 127, so the message
                // is printed first and the action's result is 127.
                return 127;
              }
              @Override
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer"));
              }
              @Override
              public final String toString() {
                return "lambda at silver:compiler:translation:java:driver:BuildProcess.sv:240:8";
              }
            }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return Peprintln.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Builds the message by appending "Jar file " to the rest, which is in turn
                    // the jar name followed by " is up to date.", so the string is assembled
                    // right-nested.
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Jar file "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Reuses the same lazy jarFile child that was given to fileTime, so both
                        // refer to one path value.
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {context.childAsIsLazy(i_jarFile), new StringCatter(" is up to date.")}, null);
                      }
                    })}, null);
                  }
                }));
              }
            })}, null)) : ((NIO)new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(originCtx, new Object[] {0}, null));
          }
          @Override
          public final TypeRep getType() {
            // Describes this continuation as a one-argument function from Integer to IO Integer,
            // which is the shape that bind expects.
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
          }
          @Override
          public final String toString() {
            return "lambda at silver:compiler:translation:java:driver:BuildProcess.sv:237:4";
          }
        }}, null));
      }

      @Override
      public final silver.core.NLocation getSourceLocation() {
        // Points errors in this attribute to the grammar source span where run is defined.
        return new silver.core.Ploc(new StringCatter("../grammars/silver/compiler/translation/java/driver/BuildProcess.sv"), 236, 2, 244, 4, 8848, 9156);
      }

    };
    synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        // order is a constant for every instance and does not depend on any child.
        return 8;
      }

      @Override
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new StringCatter("../grammars/silver/compiler/translation/java/driver/BuildProcess.sv"), 245, 2, 245, 16, 9159, 9173);
      }

    };
  }

  /**
   * A single shared Prodleton serves every instance through getProdleton.
   */
  public static final RTTIManager.Prodleton<PcheckJarUpToDate> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PcheckJarUpToDate> {
    public Prodleton() {}

    @Override
    public PcheckJarUpToDate reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Each annotation name must be paired with exactly one AST.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
      // The expected result type must unify with DriverAction, or reification stops before any
      // child is converted.
      if (!TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:translation:java:driver:checkJarUpToDate AST.");
      // Checks the arity before indexing childASTs, so a wrong count fails with a clear error
      // instead of an out-of-bounds access.
      if (childASTs.length != 4) {
        throw new common.exceptions.SilverError("Production silver:compiler:translation:java:driver:checkJarUpToDate expected " + Integer.toString(4) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // Since the expected list is empty, any annotation at all is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:translation:java:driver:checkJarUpToDate expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_noJavaGeneration = null;
      try {
        // Each child is reified against its declared type: Boolean, then String, then lists of
        // Decorated RootSpec.
        c_noJavaGeneration = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
      } catch (SilverException e) {
        // Wraps the failure with the production name, the child name, the total child count and
        // this child's index, so the trace shows which child could not be reified.
        throw new ChildReifyTraceException("silver:compiler:translation:java:driver:checkJarUpToDate", "noJavaGeneration", 4, 0, e);
      }

      Object c_jarFile = null;
      try {
        c_jarFile = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:translation:java:driver:checkJarUpToDate", "jarFile", 4, 1, e);
      }

      Object c_specs = null;
      try {
        // specs and toTranslate use the same list type, so a wrong AST is reported under the
        // child's own name.
        c_specs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:translation:java:driver:checkJarUpToDate", "specs", 4, 2, e);
      }

      Object c_toTranslate = null;
      try {
        c_toTranslate = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:translation:java:driver:checkJarUpToDate", "toTranslate", 4, 3, e);
      }

      // The reified values are passed through as children; they are forced later by the accessors.
      return new PcheckJarUpToDate(c_noJavaGeneration, c_jarFile, c_specs, c_toTranslate);
    }

    @Override
    public PcheckJarUpToDate constructDirect(final Object[] children, final Object[] annos) {
      // Children are read by position in the order noJavaGeneration, jarFile, specs, toTranslate.
      // The annos array is not consulted.
      int counter = 0;
      final Object c_noJavaGeneration = children[counter];
      counter++;
      final Object c_jarFile = children[counter];
      counter++;
      final Object c_specs = children[counter];
      counter++;
      final Object c_toTranslate = children[counter];
      counter++;
      counter = 0;

      // Builds a non-unique node through the four-argument constructor.
      return new PcheckJarUpToDate(c_noJavaGeneration, c_jarFile, c_specs, c_toTranslate);
    }

    public String getName() {
      return "silver:compiler:translation:java:driver:checkJarUpToDate";
    }

    /**
     * Links this production to the shared DriverAction nonterminal metadata.
     */
    public RTTIManager.Nonterminalton<NDriverAction> getNonterminalton() {
      return NDriverAction.nonterminalton;
    }

    public String getTypeUnparse() {
      // The unparsed signature lists the decoration attributes that specs and toTranslate must
      // carry.
      return "(silver:compiler:driver:util:DriverAction ::= Boolean String [Decorated silver:compiler:driver:util:RootSpec with {silver:compiler:definition:env:compiledGrammars, :config, :grammarFlowTypes, :productionFlowGraphs, silver:compiler:driver:util:astDependentGrammars, :ifcDependentGrammars}] [Decorated silver:compiler:driver:util:RootSpec with {silver:compiler:definition:env:compiledGrammars, :config, :grammarFlowTypes, :productionFlowGraphs, silver:compiler:driver:util:astDependentGrammars, :ifcDependentGrammars}])";
    }

    public int getChildCount() {
      return 4;
    }

    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildNames() {
      return childNames;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  public RTTIManager.Prodleton<PcheckJarUpToDate> getProdleton() {
    return prodleton;
  }

  /**
   * A single shared factory that builds the node from a positional children array.
   */
  public static final NodeFactory<NDriverAction> factory = new Factory();

  public static final class Factory extends NodeFactory<NDriverAction> {
    public Factory() {}

    @Override
    public final NDriverAction invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Always builds a non-unique node; the origin context and annotations are not passed along.
      return new PcheckJarUpToDate(false, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: four arguments, from Boolean through both RootSpec lists, resulting in
      // DriverAction.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:translation:java:driver:checkJarUpToDate";
    }
  }

}
