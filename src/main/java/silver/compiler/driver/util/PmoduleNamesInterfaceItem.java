/*
 * Defines a Silver tree node for an interface item that carries one list of strings, which are
 * module names, and no annotations. The child starts out possibly unevaluated and is forced on
 * first access by getChild_val. The static attribute tables are shared by every instance and stay
 * empty until initProductionAttributeDefinitions runs. That method installs three attributes: an
 * isEqual equation that compares this item's list with the list of the item supplied as compareTo,
 * a moduleNames piece that contributes the list, and a hasModuleNames piece that contributes true.
 * Prodleton rebuilds nodes from ASTs or raw children, and Factory builds them from a children
 * array.
 */
package silver.compiler.driver.util;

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

import silver.compiler.definition.env.CAmoduleNames;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

/**
 * Production node with exactly one child, no annotations and no forward, so every attribute comes
 * from the static tables below.
 */
public final class PmoduleNamesInterfaceItem extends NInterfaceItem {
  /**
   * Index of the only child, used by getChild and by the childAsIs lookups in the attribute
   * equations.
   */
  public static final int i_val = 0;
  public static final String[] childNames = {"val"};
  public static final String[] childTypes = {null};
  /**
   * All per-local arrays below are sized by this count, so a key passed to the local accessors
   * must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_moduleNamesInterfaceItem;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static and shared by all instances; entries stay null until initProductionAttributeDefinitions
   * fills them, so getSynthesized returns null before that.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row for the single child; this class never fills that row.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the value as passed in or, after getChild_val, the forced ConsCell that replaced
   * it.
   */
  private Object child_val;

  /**
   * The origin argument is not stored; only isUniqueInvocation reaches the superclass.
   */
  public PmoduleNamesInterfaceItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_val) {
    super(isUniqueInvocation);

	this.child_val = c_val;
  }
  
    /**
     * Same as the main constructor with isUniqueInvocation set to false.
     */
    public PmoduleNamesInterfaceItem(final NOriginInfo origin, final Object c_val) {
    this(origin, false, (Object) c_val);
  }

  public PmoduleNamesInterfaceItem(final boolean isUniqueInvocation, final Object c_val) {
    this(null, isUniqueInvocation, (Object) c_val);
  }

  public PmoduleNamesInterfaceItem(final Object c_val) {
    this((NOriginInfo)null, (Object) c_val);
  }


  /**
   * Forces the child with Util.demand and writes the result back, so later calls and getChildLazy
   * return the list without evaluating it again.
   */
  public final ConsCell getChild_val() {
    final ConsCell result = (ConsCell) Util.demand(child_val);
    child_val = result;
    return result;
  }

  @Override
  public final PmoduleNamesInterfaceItem updateAnnos(final Object[] annos) {
    // Only non-unique nodes may be rebuilt with new annotations.
    assert !isUnique;
    // A null array means the annotations do not change, so the same node is returned.
    if (annos == null)
      return this;
    
    // The production declares no annotations, so only an empty array is accepted; the copy shares
    // the child value and is non-unique.
    assert annos.length == 0;
    return new PmoduleNamesInterfaceItem(this.child_val);
  }

  @Override
  public String getNameOfChild(final int index) {
    switch (index) {
      case i_val: return "val";
      default: return null;
    }
  }

  /**
   * The list child is never decorable, whatever the index.
   */
  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case 0: return false;
      default: return false;
    }
  }

  /**
   * Forces the child, unlike getChildLazy, which may return it unevaluated.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_val();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_val;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so this returns null for every index.
   */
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

  @Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

  @Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  /**
   * The node has no forward, so undecorating it gives the node itself.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward returning false.
   */
  @Override public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:driver:util:moduleNamesInterfaceItem erroneously claimed to forward");
  }

  @Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

  @Override
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

  @Override
  public boolean isLocalDecorable(final int key) { return localDecorable[key]; }

  @Override
  public Lazy getLocal(final int key) { return localAttributes[key]; }

  @Override
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() {
    return "silver:compiler:driver:util:moduleNamesInterfaceItem";
  }

  // Returns the nonterminal type, not the production's own name.
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
  }

  /**
   * Each call sets isEqual again and appends one more piece to each of the two collection
   * attributes.
   */
  static void initProductionAttributeDefinitions() {
    // isEqual compares this node with the decorated node found in its inherited compareTo
    // attribute.
    synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
  final OriginContext originCtx = context.originCtx;
    
    return new Thunk<Boolean>((new Thunk.Evaluable<Boolean>() {
      public final Boolean eval() {
  
    // The compareTo node is fetched only when the match runs.
    final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return (DecoratedNode) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem); }});
    return (new Thunk<Boolean>((new Thunk.Evaluable<Boolean>() {
      public final Boolean eval() {
  
  
    // Fallback result for the match: false, used when the other item does not reduce to this
    // production.
    final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
return (new Thunk<Boolean>((new Thunk.Evaluable<Boolean>() {
      public final Boolean eval() {
  
    final Thunk<Boolean> errVal$1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
return (Boolean) Util.uncheckedCast(Perror.invoke(
                                       new OriginContext(context.getNode(), null),
                                       new StringCatter("Error: pattern match failed at silver:compiler:driver:util:RootSpec.sv:375:2\n"))); }});
    return false;
  }}))).eval(); }});
    // Walks the other node: if it is this production, the two lists are compared; if not and it
    // forwards, the walk moves to its forward and tries again; otherwise the result is false.
    return new PatternLazy<DecoratedNode, Boolean>() {
      public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
        while (true) {
          final DecoratedNode scrutinee = scrutineeIter;
          final Node scrutineeNode = scrutinee.getNode();
          // For example, own list ["a","b"] against the other's ["a","b"] gives true, and ["a"]
          // against ["a","b"] gives false.
          if (scrutineeNode instanceof PmoduleNamesInterfaceItem) {
          final Thunk<ConsCell> pvVal2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return (ConsCell) scrutinee.childAsIs(PmoduleNamesInterfaceItem.i_val); }});
    return (new Thunk<Boolean>((new Thunk.Evaluable<Boolean>() {
      public final Boolean eval() {
  
    new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
return (Boolean) matchFail.eval(); }});
    return (new Thunk<Boolean>((new Thunk.Evaluable<Boolean>() {
      public final Boolean eval() {
  
    final Thunk<ConsCell> val2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return (ConsCell) pvVal2.eval(); }});
    // Builds list equality from string equality and applies it to this node's child, taken lazily,
    // and to the other node's child.
    return
                                       ((Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_List_a0(
                                                         new Isilver_core_Eq_String())
                                                         .getMember_eq())).invoke(
                                         new OriginContext(context.getNode(), null),
                                         new Object[] {
                                              context.childAsIsLazy(PmoduleNamesInterfaceItem.i_val),
                                              val2
                                             }, null)).booleanValue();
  }}))).eval();
  }}))).eval();
          }
          // A non-matching node that does not forward ends the walk with matchFail.
          if (!scrutineeIter.getNode().hasForward()) return matchFail.eval();
          scrutineeIter = scrutineeIter.forward();
        }
      }
    }.eval(context, matchExpr.eval());
  }}))).eval(); }})).eval();
  
  }

           // Places this equation in the grammar source file.
           @Override
           public final NLocation getSourceLocation() {
            return new Ploc(
            new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"),
            375, 2, 375, 20, 15323, 15341);
         }
      };
    // The collection attribute object is created only if absent, so pieces from other productions
    // are kept.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItem] == null)
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItem] = new CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItem);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
  final OriginContext originCtx = context.originCtx;
    
    // Contributes the child list as it is, without decorating it.
    return context.childAsIs(PmoduleNamesInterfaceItem.i_val);
  
  }

           @Override
           public final NLocation getSourceLocation() {
            return new Ploc(
            new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"),
            376, 2, 376, 25, 15344, 15367);
         }
      });
    // Same create-if-absent step for hasModuleNames.
    if (synthesizedAttributes[Init.silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItem] == null)
      synthesizedAttributes[Init.silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasModuleNames(Init.silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItem);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
  final OriginContext originCtx = context.originCtx;
    
    // Every item of this production counts as having module names.
    return Boolean.valueOf(true);
  
  }

           @Override
           public final NLocation getSourceLocation() {
            return new Ploc(
            new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"),
            377, 2, 377, 29, 15370, 15397);
         }
      });
  
  }
  
  /**
   * Single shared runtime-type descriptor for this production, also returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PmoduleNamesInterfaceItem> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PmoduleNamesInterfaceItem> {
    @Override
    public PmoduleNamesInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
      // Fails when the requested type cannot be unified with InterfaceItem, for example another
      // nonterminal type.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:moduleNamesInterfaceItem AST.");
      
      // Any child count other than one is rejected before the child is read.
      if (childASTs.length != 1)
        throw new SilverError("Production silver:compiler:driver:util:moduleNamesInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
      
      final String[] expectedAnnotationNames = {};
      // The expected array is empty, so any annotation name at all causes an error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:driver:util:moduleNamesInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      
      Object c_val = null;
      try {
        c_val = (Object) Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
      } catch (SilverException e) {
        // Wraps a child failure with the production name, the child name "val", the child count 1
        // and the child index 0.
        throw new ChildReifyTraceException("silver:compiler:driver:util:moduleNamesInterfaceItem", "val", 1, 0, e);
      }
      
      
      return new PmoduleNamesInterfaceItem(c_val);
    }
    @Override
    public PmoduleNamesInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
      // Only children[0] is read, and annos is ignored.
      int counter = 0;
      
      final Object c_val = children[counter];
      counter++;
      
      counter = 0;
      return new PmoduleNamesInterfaceItem(c_val);
    }
    @Override
    public String getName() {
      return "silver:compiler:driver:util:moduleNamesInterfaceItem";
    }
    @Override
    public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
      return NInterfaceItem.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:driver:util:InterfaceItem ::= [String])";
    }
    @Override
    public int getChildCount() { return 1; }
    @Override
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    @Override
    public String[] getChildNames() { return childNames; }
    @Override
    public String[] getChildTypes() { return childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  
  @Override
  public RTTIManager.Prodleton<PmoduleNamesInterfaceItem> getProdleton() {
    return prodleton;
  }
  
  /**
   * Shared factory that builds non-unique nodes of this production.
   */
  public static final NodeFactory<NInterfaceItem> factory = new Factory();
  public static final class Factory extends NodeFactory<NInterfaceItem> {
    @Override
    public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      
      // The origin context and the annotations are not used; only children[0] becomes the child.
      return
        new PmoduleNamesInterfaceItem(
          false
          , children[0]
        );
    }
    @Override
    public final AppTypeRep getType() {
      // Function type from a list of strings to InterfaceItem, with one positional parameter and
      // no named parameters.
      return
        new AppTypeRep(
          new AppTypeRep(
            new FunctionTypeRep(1, new String[] {
            
            }),
            new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))
          ),
          new BaseTypeRep("silver:compiler:driver:util:InterfaceItem")
        );
    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:util:moduleNamesInterfaceItem";
    }
  }
  
}
