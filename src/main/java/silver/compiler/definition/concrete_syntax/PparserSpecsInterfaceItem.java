/*
 * Defines one way to build an InterfaceItem node: it wraps a single child, a list of ParserSpec
 * values, and keeps it lazy until something demands it. Static per-production tables hold the
 * attribute equations, and initProductionAttributeDefinitions fills the isEqual, parserSpecs and
 * hasParserSpecs slots; the instance accessors read these shared tables by index. Equality
 * pattern-matches the inherited compareTo node against this production, following forwards if
 * needed, and then compares both lists. Prodleton rebuilds a node from an AST after checking its
 * type, child count and annotations, and Factory builds one directly from a children array.
 */
package silver.compiler.definition.concrete_syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.driver.util.NInterfaceItem;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

/**
 * Node for the parserSpecs production; every instance shares the static attribute tables below, so
 * they must be filled by initProductionAttributeDefinitions before any attribute is demanded.
 */
public final class PparserSpecsInterfaceItem extends NInterfaceItem {
  /**
   * Index of the only child, used by the equations when they call childAsIs or childAsIsLazy on a
   * decorated node.
   */
  public static final int i_val = 0;
  /**
   * One entry for the single child, left null here.
   */
  public static final String[] childTypes = {null};
  public static final String[] childNames = {"val"};
  // Occurs
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_parserSpecsInterfaceItem;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Synthesized
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  // Inherited
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * A single -1 entry for the single child.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  // Children
  private Object val;
  // Constructor
  public PparserSpecsInterfaceItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object val) {
    super(isUniqueInvocation);
    this.val = val;
  }

  /**
   * Non-unique construction with an explicit origin.
   */
  public PparserSpecsInterfaceItem(final NOriginInfo origin, final Object val) {
    this(origin, false, val);
  }

  /**
   * Origin defaults to null.
   */
  public PparserSpecsInterfaceItem(final boolean isUniqueInvocation, final Object val) {
    this(null, isUniqueInvocation, val);
  }

  /**
   * Both origin and uniqueness take their defaults.
   */
  public PparserSpecsInterfaceItem(final Object val) {
    this(null, val);
  }

  // Accessors for children
  public final ConsCell getChild_val() {
    // Demands the possibly lazy child and stores the result back in val, so later calls and
    // getChildLazy see the forced list instead of the original thunk.
    final ConsCell result = (ConsCell)Util.demand(val);
    val = result;
    return result;
  }

  @Override
  public final PparserSpecsInterfaceItem updateAnnos(final Object[] annos) {
    // Only valid on non-unique nodes; a null array means nothing changes and the same node is
    // returned.
    assert !isUnique;
    if (annos == null) { return this; }
    // The production declares no annotations, so any non-null array must be empty, and a copy
    // holding the same child value is returned.
    assert annos.length == 0;
    return new PparserSpecsInterfaceItem(val);
  }

  // Children access
  @Override
  public String getNameOfChild(final int index) {
    // Only index 0 has a name; any other index yields null.
    switch (index) {
      case 0: return "val";
    }
    return null;
  }

  @Override
  public boolean isChildDecorable(final int index) {
    // The list child is never decorable, which is why getChildDecSite below has no cases.
    return false;
    }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      // Forces the child through getChild_val, unlike getChildLazy, which returns it as stored.
      case 0: return getChild_val();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // May return an unevaluated thunk if the child has not been demanded yet.
      case 0: return val;
    }
    return null;
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index falls through to null.
    switch (index) {
    }
    return null;
  }

  @Override
  public final int getNumberOfChildren() { return 1; }

  // Attribute access
  @Override
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  // Unparsing and reflection
  @Override
  public Node evalUndecorate(DecoratedNode decoratedNode) { return this; }

  // Forward stuff
  @Override
  public boolean hasForward() { return false; }

  /**
   * hasForward returns false, so a caller that checks it first never reaches evalForward; a call
   * anyway throws an internal error.
   */
  @Override
  public Node evalForward(DecoratedNode decoratedNode) { throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem erroneously claimed to forward"); }

  /**
   * Sized by the inherited-attribute count; the same shared array is returned for every node.
   */
  @Override
public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

  @Override
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

  @Override
  public boolean isLocalDecorable(final int key) { return localDecorable[key]; }

  @Override
  public Lazy getLocal(final int key) { return localAttributes[key]; }

  @Override
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

  // Misc stuff
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() { return "silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem"; }
  
  /**
   * A new type object is built on every call, always naming the InterfaceItem nonterminal.
   */
  @Override
  public final TypeRep getType() { return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"); }


  // Initialize equations for attributes
  static void initProductionAttributeDefinitions() {
    // isEqual equation: it takes the other item from the inherited compareTo attribute and yields
    // true only when that item is also a parserSpecs item whose list equals this node's list.
    synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          
          final OriginContext originCtx = context.originCtx;
          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
              
              // The scrutinee is wrapped in a thunk, so compareTo is read only when the match
              // below runs.
              final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {

                  return (DecoratedNode)context.inherited(silver.compiler.driver.util.Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
                }});
              
              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                  
                  // Result used whenever no branch matches, for example when compareTo is an item
                  // built by a different production that does not forward to this one; it
                  // evaluates to false.
                  final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                      
                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                          new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:concrete_syntax:RootSpec.sv:37:2\n"))); }});
                          
                          return false;
                        }}).eval();
                    }});
                  return new PatternLazy<DecoratedNode, Boolean>() {
                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                      
                      // Tries the match on the current node; if it is a different production, the
                      // loop moves to its forward and tries again, and it stops with matchFail at
                      // the first node that does not forward.
                      while (true) {
                        DecoratedNode scrutinee = scrutineeIter;
                        final Node scrutineeNode = scrutinee.getNode();
                        if (scrutineeNode instanceof PparserSpecsInterfaceItem) {
                          // Reads the other node's list without forcing it; the list equality
                          // forces only as much as it needs.
                          final Thunk<ConsCell> pvVal = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)scrutinee.childAsIs(PparserSpecsInterfaceItem.i_val); }});
                          
                          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                              new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean)matchFail.eval(); }});
            return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                                  
                                  final Thunk<ConsCell> listVal = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)pvVal.eval(); }});
                                  // Builds an Eq instance for lists from ParserSpec's compareTo
                                  // and isEqual attribute indices, then calls its eq member with
                                  // this node's lazy list and the other node's list, and unboxes
                                  // the Boolean result.
                                  return ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(Init.silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ParserSpec, Init.silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ParserSpec)).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(PparserSpecsInterfaceItem.i_val), listVal}, null)).booleanValue();
                                } }).eval();
                          }}).eval();
                        }
                        // Only forwarding nodes can still match, by way of what they forward to.
                        if(scrutineeIter.getNode().hasForward()) {
                          scrutineeIter = (DecoratedNode)scrutineeIter.forward();
                        } else
                          return (Boolean)matchFail.eval();
                      }
                    }
                  }.eval(context, (DecoratedNode)matchExpr.eval());
                }}).eval();
            }}).eval();
        }

        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/RootSpec.sv"), 37, 2, 37, 20, 1191, 1209);
        }
      };
    // The slot is created only when empty, so pieces already added to the same collection object
    // by other productions are kept; replacing it would drop them.
    if(synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null) {
      synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAparserSpecs(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        
        final OriginContext originCtx = context.originCtx;
        // Contributes this node's list unforced as its piece of the parserSpecs collection.
        return context.childAsIs(PparserSpecsInterfaceItem.i_val);
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/RootSpec.sv"), 38, 2, 38, 25, 1212, 1235);
      }
    });
    // Same create-if-absent step for the hasParserSpecs collection attribute.
    if(synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null) {
      synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasParserSpecs(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        
        final OriginContext originCtx = context.originCtx;
        // This production always contributes true, since it exists only to carry parser specs.
        return (Boolean.TRUE);
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/RootSpec.sv"), 39, 2, 39, 29, 1238, 1265);
      }
    });
  }

  /**
   * Single shared runtime type descriptor, also returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PparserSpecsInterfaceItem> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PparserSpecsInterfaceItem> {
    @Override
    public PparserSpecsInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and ASTs are paired by position, so the two arrays must be the same length.
      assert annotationNames.length == annotationASTs.length;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
      // The requested result type must unify with InterfaceItem; a request for any other type is
      // reported rather than built.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem AST.");
      }

      // Verify child count
      if (childASTs.length != 1) {
        // Exactly one child AST is accepted, matching the single list child.
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
      }

      // Verify annotation names
      String[] expectedAnnotationNames = new String[0];
      // No annotations are declared, so any annotation name in the AST makes this fail.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object val = null;
      try {
        // The child AST is reified as a list of ParserSpec; an error there is rethrown with the
        // production and child name attached.
        val = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec")), childASTs[0]);
      } catch(SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem", "val", 1, 0, se);
      }

      return new PparserSpecsInterfaceItem(val);
    }

    @Override
    public PparserSpecsInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Children are taken in declaration order; this production has one, and annos are not read.
      final Object val = children[counter++];

      counter = 0;

      return new PparserSpecsInterfaceItem(val);
    }

    @Override
    public String getName() { return "silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem"; }

    @Override
    public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() { return NInterfaceItem.nonterminalton; }

    @Override
    public String getTypeUnparse() { return "(silver:compiler:driver:util:InterfaceItem ::= [silver:compiler:definition:concrete_syntax:ParserSpec])"; }

    @Override
    public int getChildCount() { return 1; }

    @Override
    public int getAnnoCount() { return 0; }

    /**
     * occurs_inh is not declared in this class, so this returns the array inherited from
     * NInterfaceItem.
     */
    public String[] getOccursInh() { return PparserSpecsInterfaceItem.occurs_inh; }

    @Override
    public String[] getChildNames() { return PparserSpecsInterfaceItem.childNames; }

    @Override
    public String[] getChildTypes() { return PparserSpecsInterfaceItem.childTypes; }

    @Override
    public Lazy[][] getChildInheritedAttributes() { return PparserSpecsInterfaceItem.childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PparserSpecsInterfaceItem> getProdleton() { return prodleton; }

  public static final NodeFactory<NInterfaceItem> factory = new Factory();

  public static final class Factory extends NodeFactory<NInterfaceItem> {
    @Override
    public final NInterfaceItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context and annotations are not read; the node is non-unique and keeps
      // children[0] as given, lazy or not.
      return new PparserSpecsInterfaceItem(false, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Function type with one positional parameter, a list of ParserSpec, no named parameters,
      // and InterfaceItem as the result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec"))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem";
    }
  }
}
