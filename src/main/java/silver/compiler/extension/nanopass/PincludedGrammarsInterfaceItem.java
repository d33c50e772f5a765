/*
 * Defines the runtime node for an InterfaceItem production whose single child is a list of
 * strings, together with the attribute equations and construction entry points it uses.
 * Constructors store the child as given, possibly still a thunk, and getChild_val forces it on
 * first access. initProductionAttributeDefinitions fills the shared static synthesized-attribute
 * array: isEqual compares this item's list with the inherited compareTo item, the includedGrammars
 * collection starts from the child list, and the hasIncludedGrammars collection starts from true.
 * Those array slots stay null until that method runs, so getSynthesized depends on it having been
 * called. Prodleton rebuilds a node from an AST after checking its type, child count and
 * annotations, while Factory builds one directly from a children array.
 */
package silver.compiler.extension.nanopass;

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
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

public final class PincludedGrammarsInterfaceItem extends NInterfaceItem {
  /**
   * Position of the list child in every child-indexed lookup below and in the DecoratedNode
   * childAsIs calls.
   */
  public static final int i_val = 0;
  public static final String[] childNames = {"val"};
  public static final String[] childTypes = {null};
  /**
   * The count of production locals comes from Init, and every per-local array below is sized by
   * it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_nanopass_includedGrammarsInterfaceItem;
  public static final String[] occurs_local = new String[PincludedGrammarsInterfaceItem.num_local_attrs];
  /**
   * One slot per synthesized attribute of InterfaceItem, indexed by the Init constants, and shared
   * by all instances of this production.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
  /**
   * One row because there is one child; that row is never assigned here, so
   * getChildInheritedAttributes(0) returns whatever the runtime stores there or null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean[PincludedGrammarsInterfaceItem.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PincludedGrammarsInterfaceItem.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PincludedGrammarsInterfaceItem.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PincludedGrammarsInterfaceItem.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PincludedGrammarsInterfaceItem.num_local_attrs];
  /**
   * A single -1 entry, one per child, for the list child.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[PincludedGrammarsInterfaceItem.num_local_attrs];
  /**
   * Holds either an unevaluated thunk or, after getChild_val, the forced ConsCell; not final so
   * the forced value can replace the thunk.
   */
  private Object val;
  /**
   * The origin argument is not stored; only the uniqueness flag goes to the superclass.
   */
  public PincludedGrammarsInterfaceItem(final NOriginInfo origin, final boolean __unique, final Object val) {
    super(__unique);
    this.val = val;
  }
  public PincludedGrammarsInterfaceItem(final NOriginInfo origin, final Object val) {
    this(origin, false, val);
  }
  public PincludedGrammarsInterfaceItem(final boolean __unique, final Object val) {
    this(null, __unique, val);
  }
  public PincludedGrammarsInterfaceItem(final Object val) {
    this(null, val);
  }
  /**
   * Util.demand forces the stored value, and writing it back caches it: the first call evaluates a
   * thunk, and later calls get the same ConsCell without evaluating again.
   */
  public final ConsCell getChild_val() {
    final ConsCell result = (ConsCell)Util.demand(this.val);
    this.val = result;
    return result;
  }
  /**
   * A null annos array returns this node unchanged; an empty array, the only other length allowed,
   * gives a fresh non-unique copy sharing the same child value.
   */
  @Override public final PincludedGrammarsInterfaceItem updateAnnos(final Object[] annos) {
    assert !this.isUnique;
    if(annos == null) { return this;}
    assert annos.length == 0;
    return new PincludedGrammarsInterfaceItem(this.val);
  }
  /**
   * Only index 0 has a name; any other index, such as 1, falls through to null.
   */
  @Override public String getNameOfChild(final int index) {
    switch(index) {
      case 0: return "val";
    }
    return null;
  }
  /**
   * The list child is a plain value, not a decorable tree, so every index returns false.
   */
  public boolean isChildDecorable(final int index) {
    switch(index) {
      case 0: return false;
    }
    return false;
  }
  /**
   * Index 0 forces and caches the child through getChild_val, while getChildLazy below hands back
   * the stored value without forcing it.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_val();
    }
    return null;
  }
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.val;
    }
    return null;
  }
  /**
   * The switch has no cases, so every index, including 0, yields null because the child has no
   * decoration site.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch(index) {
    }
    return null;
  }
  @Override public final int getNumberOfChildren() {return 1;}
  @Override public Lazy getSynthesized(final int attrIndex) {return synthesizedAttributes[attrIndex];}
  @Override public Lazy[] getLocalInheritedAttributes(final int dcl) {return localInheritedAttributes[dcl];}
  @Override public Lazy[] getChildInheritedAttributes(final int childIndex) {return childInheritedAttributes[childIndex];}
  /**
   * Undecorating returns the same instance, since the node holds no state that decoration changes.
   */
  @Override public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  @Override public boolean hasForward() {return false;}
  /**
   * Reached only if a caller ignores hasForward returning false.
   */
  @Override public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:nanopass:includedGrammarsInterfaceItem erroneously claimed to forward");
  }
  @Override public Lazy[] getForwardInheritedAttributes() {return forwardInheritedAttributes;}
  @Override public boolean getLocalIsForward(final int dcl) {return localIsForward[dcl];}
  @Override public boolean isLocalDecorable(final int dcl) {return localDecorable[dcl];}
  @Override public Lazy getLocal(final int dcl) {return localAttributes[dcl];}
  @Override public Lazy getLocalDecSite(final int dcl) {return localDecSites[dcl];}
  @Override public final int getNumberOfLocalAttrs() {return PincludedGrammarsInterfaceItem.num_local_attrs;}
  @Override public final String getNameOfLocalAttr(int index) {return PincludedGrammarsInterfaceItem.occurs_local[index];}
  @Override public String getName() {
    return "silver:compiler:extension:nanopass:includedGrammarsInterfaceItem";
  }
  @Override public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
  }
  /**
   * Fills this production's slots in the shared static arrays and must run before any decorated
   * node of this production reads these attributes.
   */
  static void initProductionAttributeDefinitions() {
    // The isEqual equation is built from nested thunks, so nothing is evaluated until the
    // attribute is demanded on a decorated node.
    synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = 
    new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
            // The other item being compared is taken from the inherited compareTo attribute of
            // this node.
            final Thunk<DecoratedNode> matchExpr = 
            new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
              public final DecoratedNode eval() {
                return (DecoratedNode)context.inherited(silver.compiler.driver.util.Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
              }
            });
            return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
                // matchFail is the result used when the scrutinee is not this production; as
                // written, evaluating it yields false.
                final Thunk<Boolean> matchFail = 
                new Thunk<>(new Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
                        new Thunk<>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:nanopass:RootSpec.sv:98:2\n")));
                          }
                        });
                        return false;
                      }}).eval();
                  }
                });
                // The pattern walks the scrutinee: it returns when it reaches an
                // includedGrammarsInterfaceItem, fails when the chain ends without one, and
                // otherwise moves to the forward and tries again.
                return new PatternLazy<DecoratedNode, Boolean>() {
                  @Override public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Follow the forwarding chain until an includedGrammarsInterfaceItem is reached
                    while(true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      if(scrutineeNode instanceof PincludedGrammarsInterfaceItem) {
                        // The other node's list child is wrapped in a thunk and read without
                        // forcing it.
                        final Thunk<ConsCell> pvVal = 
                        new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return (ConsCell)scrutinee.childAsIs(i_val);
                          }
                        });
                        return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
                            new Thunk<>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                return (Boolean)matchFail.eval();
                              }
                            });
                            return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
                                final Thunk<ConsCell> val = 
                                new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    return (ConsCell)pvVal.eval();
                                  }
                                });
                                // Uses the Eq instance for lists of strings on this node's child
                                // and the other node's child, so ["a","b"] against ["a","b"] gives
                                // true, while ["a"] against ["a","b"] gives false.
                                return ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String()).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_val), val}, null)).booleanValue();
                              }}).eval();
                          }}).eval();
                      } else if(!scrutineeIter.getNode().hasForward()) {
                        return (Boolean)matchFail.eval();
                      } else {
                        // Replaces the loop variable with the forwarded tree, so a wrapper
                        // production that forwards to this one still compares by its list.
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                  }
                }.eval(context, (DecoratedNode)matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
      // Reports the source span of the equation for runtime error messages.
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/RootSpec.sv"), Integer.valueOf(98), Integer.valueOf(2), Integer.valueOf(98), Integer.valueOf(20), Integer.valueOf(3778), Integer.valueOf(3796));
      }
    };
    // The collection attribute object is created only if no other production has created it
    // already, so contributions registered elsewhere on the same slot are kept.
    if(synthesizedAttributes[Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_driver_util_InterfaceItem] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_driver_util_InterfaceItem] = new CAincludedGrammars(Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_driver_util_InterfaceItem);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_driver_util_InterfaceItem])
      .setBase(
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The base value of includedGrammars is the child list itself, taken without forcing it.
          return context.childAsIs(i_val);
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/RootSpec.sv"), Integer.valueOf(99), Integer.valueOf(2), Integer.valueOf(99), Integer.valueOf(30), Integer.valueOf(3799), Integer.valueOf(3827));
        }
      });
    // Same create-if-absent step as for includedGrammars, for the hasIncludedGrammars collection
    // slot.
    if(synthesizedAttributes[Init.silver_compiler_extension_nanopass_hasIncludedGrammars__ON__silver_compiler_driver_util_InterfaceItem] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_nanopass_hasIncludedGrammars__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasIncludedGrammars(Init.silver_compiler_extension_nanopass_hasIncludedGrammars__ON__silver_compiler_driver_util_InterfaceItem);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_nanopass_hasIncludedGrammars__ON__silver_compiler_driver_util_InterfaceItem])
      .setBase(
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // This production always contributes true as the base of hasIncludedGrammars.
          return true;
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/RootSpec.sv"), Integer.valueOf(100), Integer.valueOf(2), Integer.valueOf(100), Integer.valueOf(34), Integer.valueOf(3830), Integer.valueOf(3862));
        }
      });
  }
  public static final RTTIManager.Prodleton<PincludedGrammarsInterfaceItem> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PincludedGrammarsInterfaceItem> {
    /**
     * Checks run in order (result type, child count, annotations) before the child is reified, so
     * a malformed AST fails before any child work is done.
     */
    public PincludedGrammarsInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
      // Unification of the requested type with InterfaceItem must succeed, otherwise the reify
      // call is for a different type and is rejected.
      if(!(TypeRep.unify(resultType, givenType))) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:nanopass:includedGrammarsInterfaceItem AST.");
      }
      // Exactly one child AST is accepted; an AST with 0 or 2 children throws here.
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:nanopass:includedGrammarsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // The expected name list is empty, so any AST carrying even one annotation fails this
      // equality check.
      if(!(Arrays.equals(annotationNames, expectedAnnotationNames))) {
        throw new SilverError("Production silver:compiler:extension:nanopass:includedGrammarsInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object val = null;
      try {
      // Reifies the child as a list of String, built by applying the list type constructor to
      // String.
      val = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
      } catch (SilverException e) {
        // Wraps a child failure with the production and child name so the error trace shows which
        // child could not be reified.
        throw new ChildReifyTraceException("silver:compiler:extension:nanopass:includedGrammarsInterfaceItem", "val", 1, 0, e);
      }
      return new PincludedGrammarsInterfaceItem(val);
    }
    /**
     * Takes the child at position 0 and ignores annos, since this production declares no
     * annotations.
     */
    public PincludedGrammarsInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object val = children[counter];
      counter++;
      counter = 0;
      return new PincludedGrammarsInterfaceItem(val);
    }
    public String getName() {return "silver:compiler:extension:nanopass:includedGrammarsInterfaceItem";}
    public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {return NInterfaceItem.nonterminalton;}
    /**
     * Printed signature of the production, matching the function type that Factory.getType builds.
     */
    public String getTypeUnparse() {
      return "(silver:compiler:driver:util:InterfaceItem ::= [String])";
    }
    public int getChildCount() {return 1;}
    public int getAnnoCount() {return 0;}
    public String[] getOccursInh() {return PincludedGrammarsInterfaceItem.occurs_inh;}
    @Override public String[] getChildNames() {return PincludedGrammarsInterfaceItem.childNames;}
    @Override public String[] getChildTypes() {return PincludedGrammarsInterfaceItem.childTypes;}
    @Override public Lazy[][] getChildInheritedAttributes() {return PincludedGrammarsInterfaceItem.childInheritedAttributes;}
  }
  @Override public RTTIManager.Prodleton<PincludedGrammarsInterfaceItem> getProdleton() {return prodleton;}
  public static final NodeFactory<NInterfaceItem> factory = new Factory();
  public static final class Factory extends NodeFactory<NInterfaceItem> {
    /**
     * Builds a non-unique node from children[0]; the origin context and annotations are not used.
     */
    public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PincludedGrammarsInterfaceItem(false, children[0]);
    }
    /**
     * A one-argument function type from a list of String to InterfaceItem, with no named
     * parameters.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
    }
    public final String toString() {return "silver:compiler:extension:nanopass:includedGrammarsInterfaceItem";}
  }
}
