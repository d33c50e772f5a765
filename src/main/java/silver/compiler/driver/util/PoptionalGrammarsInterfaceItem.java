/*
 * Defines one kind of interface item, which holds a single child: a list of strings naming
 * optional grammars. The child is stored lazily, and all attribute equations live in static tables
 * that every instance shares. initProductionAttributeDefinitions fills the synthesized table with
 * three equations. The first is an equality test against the node inherited as compareTo. The
 * second adds the child list to the optionalGrammars collection, and the third adds true to
 * hasOptionalGrammars. Prodleton rebuilds a node from an AST through reflection, while Factory
 * builds one from an argument array.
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

import silver.compiler.definition.env.CAoptionalGrammars;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

/**
 * Node for the optional-grammars interface item, with exactly one undecorated child and no
 * annotations, locals or forward.
 */
public final class PoptionalGrammarsInterfaceItem extends NInterfaceItem {
  /**
   * Index of the only child; the getChild switches and the optionalGrammars piece both use it.
   */
  public static final int i_val = 0;
  
  public static final String[] childNames = {"val"};
  
  /**
   * One entry per child; null means no type string is recorded for the child.
   */
  public static final String[] childTypes = {null};
  
  /**
   * Local attribute count taken from Init; every local table below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_optionalGrammarsInterfaceItem;
  
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Indexed by the nonterminal's synthesized attribute numbers and shared by all instances; slots
   * that initProductionAttributeDefinitions never sets stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
  
  /**
   * One row per child; this class never assigns the row.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
  
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  public static final int[] childInhContextTypeVars = new int[]{-1};
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds either a not-yet-forced value or, after getChild_val runs, the forced ConsCell.
   */
  private Object child_val;
  
  /**
   * The other constructors all chain here; only isUniqueInvocation reaches the superclass, and
   * c_val is stored as given.
   */
  public PoptionalGrammarsInterfaceItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_val) {
    super(isUniqueInvocation);
    this.child_val = c_val;
  }
  
  public PoptionalGrammarsInterfaceItem(final NOriginInfo origin, final Object c_val) {
    this(origin, false, c_val);
  }
  
  public PoptionalGrammarsInterfaceItem(final boolean isUniqueInvocation, final Object c_val) {
    this(null, isUniqueInvocation, c_val);
  }
  
  public PoptionalGrammarsInterfaceItem(final Object c_val) {
    this(null, c_val);
  }
  
  /**
   * Util.demand forces the stored value, and writing the result back means later calls skip
   * forcing; the cast throws if the forced value is not a ConsCell.
   */
  public final ConsCell getChild_val() {
    ConsCell result = (ConsCell) Util.demand(this.child_val);
    this.child_val = result;
    return result;
  }
  
  /**
   * A null array returns this node unchanged; this production has no annotations, so a non-null
   * array must be empty, and the copy shares the same child with isUniqueInvocation false.
   */
  public final PoptionalGrammarsInterfaceItem updateAnnos(final Object[] annos) {
    assert !this.isUnique;
    if (annos == null) {
      return this;
    }
    assert annos.length == 0;
    return new PoptionalGrammarsInterfaceItem(this.child_val);
  }
  
  public String getNameOfChild(final int index) {
    switch (index) {
      case i_val:
        return "val";
      default:
        return null;
    }
  }
  
  /**
   * The list child is never decorated, so every index answers false.
   */
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case i_val:
        return false;
      default:
        return false;
    }
  }
  
  /**
   * Forces the child through getChild_val, unlike getChildLazy, which hands back the stored value
   * possibly unevaluated.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_val:
        return this.getChild_val();
      default:
        return null;
    }
  }
  
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_val:
        return this.child_val;
      default:
        return null;
    }
  }
  
  /**
   * No child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }
  
  /**
   * Returns null for synthesized attributes this production defines no equation for.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  /**
   * Undecorating yields the same node, since it holds no decorated state.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  
  public boolean hasForward() {
    return false;
  }
  
  /**
   * Reached only if a caller ignores hasForward returning false.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:driver:util:optionalGrammarsInterfaceItem erroneously claimed to forward");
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
    return "silver:compiler:driver:util:optionalGrammarsInterfaceItem";
  }
  
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
  }
  
  /**
   * Must run before any decorated node of this kind demands these attributes. The isEqual slot is
   * simply overwritten. The two collection slots are created only when still empty and then get
   * one piece appended each.
   */
  static void initProductionAttributeDefinitions() {
    // isEqual compares this node with the node inherited as compareTo, and every step is wrapped
    // in thunks so nothing runs until the attribute is demanded.
    synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            // Lazily fetches the compareTo inherited value, which is the decorated node to match
            // against.
            final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              public final DecoratedNode eval() {
                return (DecoratedNode) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
              }
            });
            
            return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
              public final Boolean eval() {
                // Fallback used when the other node is not this production, even after following
                // forwards; it yields false.
                final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    // pattern match error
                    
                    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return Util.<Boolean>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:driver:util:RootSpec.sv:391:2\n")));
                          }
                        });
                        return false;
                      }
                    }).eval();
                  }
                });
                
                return new PatternLazy<DecoratedNode, Boolean>() {
                  public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Walks the other node's forward chain until it hits this production or a node
                    // that does not forward.
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      // Same production on both sides, so compare the two grammar lists.
                      if (scrutineeNode instanceof PoptionalGrammarsInterfaceItem) {
                        // Takes the other node's child 0 as is, without decorating it.
                        final Thunk<ConsCell> pvVal2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return (ConsCell) scrutinee.childAsIs(0);
                          }
                        });
                        
                        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                return matchFail.eval();
                              }
                            });
                            
                            return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                
                                final Thunk<ConsCell> val2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    return pvVal2.eval();
                                  }
                                });
                                
                                // Uses list-of-String equality on this node's child and the other
                                // node's child. For example, ["a","b"] against ["a","b"] gives
                                // true, while ["a"] against ["a","b"] gives false.
                                return ((Boolean) Util.<NodeFactory<Boolean>>uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String()).getMember_eq()).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(0), val2}, null)).booleanValue();
                              }
                            }).eval();
                          }
                        }).eval();
                      } else if (scrutineeIter.getNode().hasForward()) {
                        // Not a match yet, but the node forwards, so retry the match on its
                        // forward.
                        scrutineeIter = scrutineeIter.forward();
                        continue;
                      }
                      // fail case
                      return matchFail.eval();
                    }
                  }
                }.eval(context, matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
      
      // Source span attached to the equality equation so that errors can point back to the grammar
      // text.
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(391), Integer.valueOf(2), Integer.valueOf(391), Integer.valueOf(20), Integer.valueOf(15671), Integer.valueOf(15689));
      }
    };
    // Another production of the same nonterminal may already have created this collection, so it
    // is only created when absent; each production then adds its own piece.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_InterfaceItem] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_InterfaceItem] = 
            new CAoptionalGrammars(Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_InterfaceItem);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // This production's contribution is its own list child, taken as is.
        return context.childAsIs(PoptionalGrammarsInterfaceItem.i_val);
      }
      
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(392), Integer.valueOf(2), Integer.valueOf(392), Integer.valueOf(30), Integer.valueOf(15692), Integer.valueOf(15720));
      }
    });
    // Same create-once-then-append pattern as optionalGrammars, here for hasOptionalGrammars.
    if (synthesizedAttributes[Init.silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem] == null) {
      synthesizedAttributes[Init.silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasOptionalGrammars(Init.silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Any node of this production contributes true.
        return Boolean.valueOf(true);
      }
      
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(393), Integer.valueOf(2), Integer.valueOf(393), Integer.valueOf(34), Integer.valueOf(15723), Integer.valueOf(15755));
      }
    });
  }
  
  /**
   * Single shared reflection descriptor for this production, returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PoptionalGrammarsInterfaceItem> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PoptionalGrammarsInterfaceItem> {
    public Prodleton() {
      
    }
    
    /**
     * Rebuilds a node from an AST. It checks, in order, that the type unifies, that there is
     * exactly one child and that there are no annotations, and only then reifies the child.
     */
    public PoptionalGrammarsInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
      // Unification lets a type variable as the requested type succeed, while a different
      // nonterminal type fails here.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:optionalGrammarsInterfaceItem AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:driver:util:optionalGrammarsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = new String[0];
      // The expected list is empty, so supplying any annotation name at all is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:driver:util:optionalGrammarsInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_val = null;
      
      try {
        // The child must reify as a list of String; rules is passed through to guide that
        // conversion.
        c_val = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
      } catch (final SilverException e) {
        // Wraps the failure with the production name, the child name, the child count 1 and the
        // index 0, so the trace shows which child broke.
        throw new ChildReifyTraceException("silver:compiler:driver:util:optionalGrammarsInterfaceItem", "val", 1, 0, e);
      }
      
      return new PoptionalGrammarsInterfaceItem(c_val);
    }
    
    /**
     * Takes children[0] as the child value and ignores annos, since the production has none.
     */
    public PoptionalGrammarsInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_val = children[counter++];
      counter = 0;
      return new PoptionalGrammarsInterfaceItem(c_val);
    }
    
    public String getName() {
      return "silver:compiler:driver:util:optionalGrammarsInterfaceItem";
    }
    
    public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
      return NInterfaceItem.nonterminalton;
    }
    
    /**
     * Printable signature: one list-of-String child producing an InterfaceItem.
     */
    public String getTypeUnparse() {
      return "(silver:compiler:driver:util:InterfaceItem ::= [String])";
    }
    
    public int getChildCount() {
      return 1;
    }
    
    public int getAnnoCount() {
      return 0;
    }
    
    public String[] getOccursInh() {
      return PoptionalGrammarsInterfaceItem.occurs_inh;
    }
    
    public String[] getChildNames() {
      return PoptionalGrammarsInterfaceItem.childNames;
    }
    
    public String[] getChildTypes() {
      return PoptionalGrammarsInterfaceItem.childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return PoptionalGrammarsInterfaceItem.childInheritedAttributes;
    }
  }
  
  public RTTIManager.Prodleton<PoptionalGrammarsInterfaceItem> getProdleton() { return prodleton; }
  /**
   * Shared factory for calling the production as a function value.
   */
  public static final NodeFactory<NInterfaceItem> factory = new Factory();
  public static final class Factory extends NodeFactory<NInterfaceItem> {
    public Factory() {}
    // silver:compiler:driver:util:InterfaceItem
    public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses only children[0] and always builds a non-unique node; originCtx and annotations are
      // not read.
      return new PoptionalGrammarsInterfaceItem(false, children[0]);
    }
    public final AppTypeRep getType() {
      // Function type taking one parameter of type list of String and returning InterfaceItem,
      // with no named parameters.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
    }
    public final String toString() {
      return "silver:compiler:driver:util:optionalGrammarsInterfaceItem";
    }
  }
  
}
