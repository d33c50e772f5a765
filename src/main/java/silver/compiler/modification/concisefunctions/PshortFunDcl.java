/*
 * Represents the declaration of a concise function as a ValueDclInfo node, with one child, a
 * NamedSignature, and two annotations, sourceGrammar and sourceLocation. Attribute equations live
 * in static Lazy arrays shared by every instance, and getSynthesized reads them by index.
 * initProductionAttributeDefinitions fills eight synthesized slots. fullName, namedSignature and
 * typeScheme come from the signature child. The four dispatchers return fixed factories: function
 * reference for uses, and error productions for definitions. isEqual follows forwards from the
 * inherited compareTo node until it reaches another shortFunDcl, then compares the two signatures.
 * Prodleton rebuilds nodes from reflected ASTs or plain arrays, and Factory builds them from call
 * arguments.
 */
package silver.compiler.modification.concisefunctions;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.PerrorDefLHS;
import silver.compiler.definition.core.PerrorTransAttrDefLHS;
import silver.compiler.definition.core.PerrorValueDef;
import silver.compiler.definition.core.PfunctionReference;
import silver.compiler.definition.env.Isilver_core_Eq_silver_compiler_definition_env_NamedSignature;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.NPolyType;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

/**
 * Final production class with no forward. Its per-instance state is the ns child and the
 * annotation fields held by the NValueDclInfo base, while all equation tables are static.
 */
public final class PshortFunDcl extends NValueDclInfo {
  //Children
  public static final int i_ns = 0;
  /**
   * Parallel to childTypes and indexed by child position. Prodleton exposes both arrays through
   * getChildNames and getChildTypes.
   */
  public static final String[] childNames = new String[] { //children in English
    "ns",
  };
  public static final String[] childTypes = new String[] { //type of children for API
    "silver:compiler:definition:env:NamedSignature",
  };

  //Occurs
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_concisefunctions_shortFunDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  //Synthesized attributes
  public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];

  //Inherited attributes

  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  //Forward and forward attribute (and its inheritance)
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One entry per child. The value -1 is the marker the single ns child carries.
   */
  public static final int childInhContextTypeVars[] =
    new int[] {
      -1
    };

  public static final int localInhContextTypeVars[] =
    new int[num_local_attrs];

  //Children
  public final silver.compiler.definition.env.NNamedSignature getChild_ns() {
    silver.compiler.definition.env.NNamedSignature result = (silver.compiler.definition.env.NNamedSignature) Util.demand(child_ns);
    child_ns = result;
    return result;
  }
  private Object child_ns;

  //Constructor
  public PshortFunDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object ns, final Object sourceGrammar, final Object sourceLocation) {
    super(isUniqueInvocation, sourceGrammar, sourceLocation);
    this.child_ns = ns;
  }

  //Constructors

  public PshortFunDcl(final NOriginInfo origin, final Object ns, final Object sourceGrammar, final Object sourceLocation) {
    this(origin, false, ns, sourceGrammar, sourceLocation);
  }

  /**
   * Defaults origin to null.
   */
  public PshortFunDcl(final boolean isUniqueInvocation, final Object ns, final Object sourceGrammar, final Object sourceLocation) {
    this(null, isUniqueInvocation, ns, sourceGrammar, sourceLocation);
  }

  /**
   * Defaults both: origin null and isUniqueInvocation false. reify, constructDirect and
   * updateAnnos all build nodes through this one.
   */
  public PshortFunDcl(final Object ns, final Object sourceGrammar, final Object sourceLocation) {
    this(null, ns, sourceGrammar, sourceLocation);
  }

  //Annotations

  @Override
    public final PshortFunDcl updateAnnos(final Object[] annos) {
      // The assert refuses unique nodes when assertions are on. A null array returns the same
      // node. Otherwise each null entry keeps the current value: annos {null, loc} keeps the
      // grammar and replaces only the location.
      assert !isUnique;
      if (annos == null) return this;
      assert annos.length == 2;
      return new PshortFunDcl(
            this.child_ns,
            annos[0] != null ? annos[0] : this.anno_silver_compiler_definition_env_sourceGrammar, 
            annos[1] != null ? annos[1] : this.anno_silver_compiler_definition_env_sourceLocation);
    }

  //Child Access
  @Override
  public String getNameOfChild(final int index) {
    // Only index 0 has a name; any other index yields null rather than throwing.
    switch(index) {
    case i_ns: return "ns";
    default: return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    // The signature child is never decorable, so every index answers false.
    switch (index) {
    case i_ns: return false;
    default: return false; 
    }
  }

  @Override
  public Object getChild(final int index) {
    // Forces and caches the child through getChild_ns. getChildLazy below returns the stored
    // value, which may still be unevaluated.
    switch (index) {
    case 0: return getChild_ns();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_ns;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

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
   * With no forward and nothing to strip, the undecorated form is this node itself.
   */
  @Override
  public Node evalUndecorate(DecoratedNode context) {
    return this;
  }

  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * hasForward is false, so callers that check it first never reach this. A direct call throws
   * SilverInternalError.
   */
  @Override
  public common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:concisefunctions:shortFunDcl erroneously claimed to forward");
  }
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return this.localIsForward[key];
  }

  @Override
  public boolean isLocalDecorable(final int key){ return localDecorable[key]; }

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
    return PshortFunDcl.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }


  //Reified
  @Override
  public String getName() { return "silver:compiler:modification:concisefunctions:shortFunDcl"; }

  @Override
  public final TypeRep getType() {
    // Builds a new BaseTypeRep for ValueDclInfo on every call; it is not cached.
    return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }

  /**
   * Package-private and run once for the class. Until it runs, getSynthesized returns null for
   * isEqual, fullName, namedSignature, typeScheme and the four dispatcher attributes.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

      final OriginContext originCtx = context.originCtx;

      // The outer thunk is evaluated at once by the trailing .eval(), so this equation yields a
      // plain Boolean, not a deferred value.
      return new common.Thunk<Boolean>(
        new common.Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            // the ValueDclInfo this one is compared against
            final common.Thunk<DecoratedNode> matchExpr = new common.Thunk<DecoratedNode>(
              new common.Thunk.Evaluable<DecoratedNode>() {
                public final DecoratedNode eval() {
                  // compareTo is an inherited attribute. The node being compared against is
                  // supplied by the parent, not by this production.
                  return ((DecoratedNode)(context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo)));
                }
              }
            );
            // any other production compares unequal
            final common.Thunk<Boolean> matchFail = new common.Thunk<Boolean>(
              new common.Thunk.Evaluable<Boolean>() {
                // The value this yields is false. When the scrutinee is some other production and
                // has no forward to follow, isEqual is false.
                public final Boolean eval() {
                  new common.Thunk<Boolean>(
                    new common.Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
                          new StringCatter("Error: pattern match failed at silver:compiler:modification:concisefunctions:DclInfo.sv:6:2\n")));
                      }
                    }
                  );
                  return false;
                }
              }
            );
            // Loop over the scrutinee. If its node is a shortFunDcl, compare signatures. Else, if
            // it forwards, replace it with its forward and retry. Otherwise return matchFail.
            // Example: a forwarding node whose forward is a shortFunDcl takes one step, then the
            // signature test.
            return new PatternLazy<DecoratedNode, Boolean>() {
              public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while (true) {
                  final DecoratedNode scrutinee = scrutineeIter;
                  final Node scrutineeNode = scrutinee.getNode();
                  if (scrutineeNode instanceof PshortFunDcl) {
                    // Reads the other node's ns child as is, and only when the Eq instance demands
                    // it.
                    final common.Thunk<NNamedSignature> otherNs = new common.Thunk<NNamedSignature>(
                      new common.Thunk.Evaluable<NNamedSignature>() {
                        public final NNamedSignature eval() {
                          return (NNamedSignature) scrutinee.childAsIs(0);
                        }
                      }
                    );
                    new common.Thunk<Boolean>(
                      new common.Thunk.Evaluable<Boolean>() {
                        public final Boolean eval() {
                          return (Boolean) matchFail.eval();
                        }
                      }
                    );
                    // Both signatures are passed lazily, this node's childAsIsLazy(0) and otherNs,
                    // to the NamedSignature Eq member eq, and the boxed result is unwrapped to
                    // boolean.
                    return ((Boolean) new Isilver_core_Eq_silver_compiler_definition_env_NamedSignature()
                      .getMember_eq()
                      .invoke(new OriginContext(context.getNode(), null),
                        new Object[] { context.childAsIsLazy(0), otherNs }, null)).booleanValue();
                  }
                  // look through forwarding productions
                  if (!scrutineeIter.getNode().hasForward()) {
                    return (Boolean) matchFail.eval();
                  }
                  // Each step replaces the scrutinee with its decorated forward. A chain of
                  // forwards ends either at a shortFunDcl or at a node without one.
                  scrutineeIter = scrutineeIter.forward();
                }
              }
            }.eval(context, (DecoratedNode) matchExpr.eval());
          }
        }
        ).eval()
        ;
      }

      // Points at the equation in DclInfo.sv. The first two numbers match the 6:2 position quoted
      // in the pattern-failure message above.
      public final NLocation getSourceLocation() {
        return new Ploc(
          new StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"),
          Integer.valueOf(6),
          Integer.valueOf(2),
          Integer.valueOf(6),
          Integer.valueOf(20),
          Integer.valueOf(133),
          Integer.valueOf(151));
      }
    };

    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

      final OriginContext originCtx = context.originCtx;

      // fullName is taken straight from the signature child's own fullName attribute.
      return ((NNamedSignature)(context.childAsIs(0)))
        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature)
        ;
      }

      public final NLocation getSourceLocation() {
        return new Ploc(
          new StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"),
          Integer.valueOf(7),
          Integer.valueOf(2),
          Integer.valueOf(7),
          Integer.valueOf(29),
          Integer.valueOf(154),
          Integer.valueOf(181));
      }
    };

    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

      final OriginContext originCtx = context.originCtx;

      // Returns the signature child as stored, with no decoration or copy.
      return context.childAsIs(0);
      }

      public final NLocation getSourceLocation() {
        return new Ploc(
          new StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"),
          Integer.valueOf(9),
          Integer.valueOf(2),
          Integer.valueOf(9),
          Integer.valueOf(26),
          Integer.valueOf(187),
          Integer.valueOf(211));
      }
    };

    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

      final OriginContext originCtx = context.originCtx;

      // typeScheme comes from the signature child and passes through attrAccessCopy with a fresh
      // origin context for this node before being returned.
      return new OriginContext(context.getNode(), null).attrAccessCopy((NPolyType)((NNamedSignature)(context.childAsIs(0)))
        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature));
      }

      public final NLocation getSourceLocation() {
        return new Ploc(
          new StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"),
          Integer.valueOf(10),
          Integer.valueOf(2),
          Integer.valueOf(10),
          Integer.valueOf(33),
          Integer.valueOf(214),
          Integer.valueOf(245));
      }
    };

    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

      final OriginContext originCtx = context.originCtx;

      // References to this name are built by the functionReference production, so the concise
      // function is used like an ordinary function.
      return PfunctionReference.factory;
      }

      public final NLocation getSourceLocation() {
        return new Ploc(
          new StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"),
          Integer.valueOf(12),
          Integer.valueOf(2),
          Integer.valueOf(12),
          Integer.valueOf(40),
          Integer.valueOf(249),
          Integer.valueOf(287));
      }
    };

    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

      final OriginContext originCtx = context.originCtx;

      // A value definition aimed at this name is built by the error value-definition production.
      return PerrorValueDef.factory;
      }

      public final NLocation getSourceLocation() {
        return new Ploc(
          new StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"),
          Integer.valueOf(13),
          Integer.valueOf(2),
          Integer.valueOf(13),
          Integer.valueOf(36),
          Integer.valueOf(303),
          Integer.valueOf(337));
      }
    };

    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

      final OriginContext originCtx = context.originCtx;

      // Using this name as a definition left-hand side selects the error LHS production.
      return PerrorDefLHS.factory;
      }

      public final NLocation getSourceLocation() {
        return new Ploc(
          new StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"),
          Integer.valueOf(14),
          Integer.valueOf(2),
          Integer.valueOf(14),
          Integer.valueOf(37),
          Integer.valueOf(402),
          Integer.valueOf(437));
      }
    };

    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

      final OriginContext originCtx = context.originCtx;

      // Defining a translation attribute on this name likewise selects its error production.
      return PerrorTransAttrDefLHS.factory;
      }

      public final NLocation getSourceLocation() {
        return new Ploc(
          new StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"),
          Integer.valueOf(15),
          Integer.valueOf(2),
          Integer.valueOf(15),
          Integer.valueOf(51),
          Integer.valueOf(449),
          Integer.valueOf(498));
      }
    };

  }

  /**
   * Single shared instance. getProdleton returns it for every node of this production.
   */
  public static final RTTIManager.Prodleton<PshortFunDcl> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PshortFunDcl> {
    @Override
    public PshortFunDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // Positions of the two annotations in annotationASTs. They match the order enforced by
      // expectedAnnotationNames.
      int ia_silver_compiler_definition_env_sourceGrammar = 0;
      int ia_silver_compiler_definition_env_sourceLocation = 1;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
      // The requested result type must unify with ValueDclInfo; for example, asking for a String
      // result fails here.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:concisefunctions:shortFunDcl AST.");

// Exactly one child AST is accepted; zero or two children fail before any reification.
if (childASTs.length != 1)
  throw new SilverError("Production silver:compiler:modification:concisefunctions:shortFunDcl expected 1 child(ren), but got " + childASTs.length + ".");
final String[] expectedAnnotationNames = new String[] {
  "silver:compiler:definition:env:sourceGrammar", 
  "silver:compiler:definition:env:sourceLocation", 
};
// Arrays.equals compares in order. The names must be exactly sourceGrammar then sourceLocation, so
// the same two names in reverse order are rejected.
if (!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError("Production silver:compiler:modification:concisefunctions:shortFunDcl expected "
    + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
    + Util.namesToString(annotationNames, "none") + ".");
Object ns = null;
Object sourceGrammar;
try {
  // The child is reified as a NamedSignature. A failure is rethrown as ChildReifyTraceException
  // carrying the child name, the count 1 and index i_ns.
  ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[i_ns]);
  sourceGrammar = null;
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:modification:concisefunctions:shortFunDcl", "ns", 1, i_ns, e);
}
Object sourceLocation;
try {
  // sourceGrammar is reified as a String; failures name that annotation in the trace exception.
  sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
  sourceLocation = null;
} catch(SilverException e) {
  throw new AnnotationReifyTraceException("silver:compiler:modification:concisefunctions:shortFunDcl", "silver:compiler:definition:env:sourceGrammar", e);
}
try {
  // sourceLocation is reified as a silver:core:Location.
  sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
} catch(SilverException e) {
  throw new AnnotationReifyTraceException("silver:compiler:modification:concisefunctions:shortFunDcl", "silver:compiler:definition:env:sourceLocation", e);
}
return new PshortFunDcl(ns,
                            sourceGrammar,
                            sourceLocation);
    }
    @Override
    public PshortFunDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object ns = children[counter];
      counter++;
      counter = 0;
      Object sourceGrammar = annos[counter];
      counter++;
      Object sourceLocation = annos[counter];
      counter++;
      return new PshortFunDcl(ns,
                            sourceGrammar,
                            sourceLocation);
    }
    public final String getName() { return "silver:compiler:modification:concisefunctions:shortFunDcl"; }
    public final RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() { return NValueDclInfo.nonterminalton; }
    /**
     * Printable signature: one NamedSignature child, then the two annotations with their types.
     */
    public final String getTypeUnparse() { return "(silver:compiler:definition:env:ValueDclInfo ::= silver:compiler:definition:env:NamedSignature; sourceGrammar::String sourceLocation::silver:core:Location)"; }
    @Override public final int getChildCount() { return 1; }
    @Override public final int getAnnoCount() { return 2; }
    public final String[] getOccursInh() { return PshortFunDcl.occurs_inh; }
    @Override public final String[] getChildNames() { return childNames; }
    @Override public final String[] getChildTypes() { return childTypes; }
    @Override public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  @Override
  public final RTTIManager.Prodleton<PshortFunDcl> getProdleton() { return prodleton; }

  /**
   * Shared factory that other code uses to build this production from call arguments.
   */
  public static final common.NodeFactory<NValueDclInfo> factory = new Factory();
  
  // Factory for shortFunDcl
  public static final class Factory extends common.NodeFactory<NValueDclInfo> {

    public Factory() {}

    /**
     * originCtx is not used. children[0] becomes ns and annotations[0] and [1] become
     * sourceGrammar and sourceLocation, always with isUniqueInvocation false.
     */
    public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PshortFunDcl(false, children[0], annotations[0], annotations[1]);
    }
    /**
     * Curried type: a function with 1 positional parameter and the two named annotations, applied
     * in turn to NamedSignature, String, Location, and finally the ValueDclInfo result.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new FunctionTypeRep(1, new String[] { "sourceGrammar", "sourceLocation" }),
              new BaseTypeRep("silver:compiler:definition:env:NamedSignature")),
            new BaseTypeRep("String")),
          new BaseTypeRep("silver:core:Location")),
        new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }

    /**
     * Prints the full production name, the same string getName returns.
     */
    public final String toString() {
      return "silver:compiler:modification:concisefunctions:shortFunDcl";
    }
  }
}
