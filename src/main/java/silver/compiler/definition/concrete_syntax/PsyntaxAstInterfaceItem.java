/*
 * Models one InterfaceItem node that holds a single child, a list of SyntaxDcl declarations, and
 * has no annotations and no forward. The child is kept as a lazy value and is forced on first
 * access. Attribute equations sit in static tables that every instance shares;
 * initProductionAttributeDefinitions fills them, and until it runs those slots hold null. The
 * equations make isEqual compare this node's list with the list of a matching node given through
 * compareTo, add the list to syntaxAst and add true to hasSyntaxAst. Prodleton rebuilds instances
 * by reflection from ASTs or child arrays, and Factory builds them from a child array.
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

public final class PsyntaxAstInterfaceItem extends NInterfaceItem  {


  /**
   * Index of the production's only child; the switch-based child accessors below key on it.
   */
  public static final int i_val = 0;
  /**
   * Holds either an unevaluated thunk or the already forced ConsCell. getChild_val overwrites it
   * with the forced value, so later reads skip evaluation.
   */
  private Object child_val;
 public final ConsCell getChild_val() { 
  // Util.demand forces the thunk. If the forced value is not a ConsCell, the cast throws
  // ClassCastException.
  ConsCell result = (ConsCell)Util.demand(child_val);
  child_val = result;
  return result;
 }
  /**
   * The origin argument is accepted but not stored. Only the uniqueness flag reaches the
   * superclass.
   */
  public PsyntaxAstInterfaceItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object val) {
       super(isUniqueInvocation);
      
  this.child_val = val;
}
  public PsyntaxAstInterfaceItem(final NOriginInfo origin, final Object val) {
       // Defaults the uniqueness flag to false.
       this(origin, false, val);
      
}
  public PsyntaxAstInterfaceItem(final boolean isUniqueInvocation, final Object val) {
       // Defaults the origin to null.
       this(null, isUniqueInvocation, val);
      
}
  public PsyntaxAstInterfaceItem(final Object val) {
       this(null, val);
      
}


  /**
   * The production declares no annotations, so a non-null array must be empty. The new node gets
   * the current child slot, forced or not, and is not unique.
   */
  public final PsyntaxAstInterfaceItem updateAnnos(final Object[] annos) {
       assert !isUnique;
      
       if(annos == null)
 return this;
       assert(annos.length == 0);
      

      return new PsyntaxAstInterfaceItem(child_val);
   }

  public String getNameOfChild(int i) {
    switch(i) {
      case i_val: return "val";
      default: return null;
    }
  }

  /**
   * The list child is never decorable, so getChildDecSite has no case for it.
   */
  public boolean isChildDecorable(int i) {
    switch(i) {
      case i_val: return false;
      default: return false;
    }
  }

  public Object getChild(int i) {
    switch(i) {
      case i_val: return getChild_val();
      default: return null;
    }
  }

  /**
   * Returns the raw slot without forcing it, unlike getChild, which goes through getChild_val.
   */
  public Object getChildLazy(int i) {
    switch(i) {
      case i_val: return child_val;
      default: return null;
    }
  }

  public Lazy getChildDecSite(int i) {
    switch(i) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * These accessors index static tables shared by every instance, so values depend only on the
   * index and not on the node.
   */
  public Lazy getSynthesized(int i) {
    return synthesizedAttributes[i];
  }

  public Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }

  /**
   * No decorated children need undoing, so the undecorated form is the node itself.
   */
  public Node evalUndecorate(DecoratedNode context) {
   
 return this;
   
}

  public boolean hasForward() {
    // Tells the runtime never to call evalForward.
    return false;
  }

  public Node evalForward(DecoratedNode context) {
    // Guard that is reached only if something calls evalForward despite hasForward returning
    // false.
    throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem erroneously claimed to forward");
  }

  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  public boolean getLocalIsForward(int key) {
    return localIsForward[key];
  }

  public boolean isLocalDecorable(int key) {
    return localDecorable[key];
  }

  public Lazy getLocal(int i) {
    return localAttributes[i];
  }

  public Lazy getLocalDecSite(int i) {
    return localDecSites[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem";
  }

  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
  }


  /**
   * The count comes from the generated Init, and every per-local array below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_syntaxAstInterfaceItem;

  
    public static final String[] occurs_local =
      new String[PsyntaxAstInterfaceItem.num_local_attrs];
  public static final String[] childNames = {"val", };
  /**
   * Null type entry for the one child, in step with childNames.
   */
  public static final String[] childTypes = {null, };

  
    /**
     * Indexed by InterfaceItem's synthesized-attribute numbers; slots with no equation here stay
     * null.
     */
    public static final Lazy[] synthesizedAttributes =
      new Lazy[NInterfaceItem.num_syn_attrs];
  

  
    /**
     * One row per child. The row for child 0 stays null because the child is not decorable.
     */
    public static final Lazy[][] childInheritedAttributes =
      new Lazy[1][];
  

  
    public static final boolean[] localDecorable =
      new boolean[PsyntaxAstInterfaceItem.num_local_attrs];
  

  
    public static final Lazy[] localAttributes =
      new Lazy[PsyntaxAstInterfaceItem.num_local_attrs];
  

  
    public static final Lazy[] localDecSites =
      new Lazy[PsyntaxAstInterfaceItem.num_local_attrs];
  

  
    public static final Lazy[][] localInheritedAttributes =
      new Lazy[PsyntaxAstInterfaceItem.num_local_attrs][];
  

  
    public static final Lazy[] forwardInheritedAttributes =
      new Lazy[NInterfaceItem.num_inh_attrs];
  

  
    public static final boolean[] localIsForward =
      new boolean[PsyntaxAstInterfaceItem.num_local_attrs];
  

  
    /**
     * The value -1 marks the single child as having no inherited-context type variable.
     */
    public static final int[] childInhContextTypeVars = {-1,};
  

  
    public static final int[] localInhContextTypeVars =
      new int[PsyntaxAstInterfaceItem.num_local_attrs];
  

    /**
     * Registers this production's equations in the static tables. It must run before any node of
     * this production is asked for isEqual, syntaxAst or hasSyntaxAst.
     */
    static void initProductionAttributeDefinitions() {
      
        // isEqual equation. It takes the decorated node supplied as the inherited compareTo value
        // and matches it against this production.
        synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return new Thunk<Boolean >(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
// The compareTo node is fetched only when the pattern match forces this thunk.
final Thunk<DecoratedNode > __SV_LOCAL_13142___match_expr_13139 = new Thunk<DecoratedNode >(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return (DecoratedNode)context.inherited(silver.compiler.driver.util.Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);}});
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
// Failure branch of the match. It builds an error thunk that is not forced, so an unmatched
// compareTo yields false.
final Thunk<Boolean > __SV_LOCAL_13140___match_fail_13141 = new Thunk<Boolean >(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() { return (Boolean)Util.uncheckedCast(Perror.invoke(
new OriginContext(context.getNode(), null), 
new StringCatter("Error: pattern match failed at silver:compiler:definition:concrete_syntax:RootSpec.sv:29:2\n")));}});
return false;}}).eval();}});
return new PatternLazy<DecoratedNode, Boolean>() {

public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
  // Walks the scrutinee's forward chain. If the node is another InterfaceItem production that
  // forwards to this one, the loop steps once through forward() and then matches.
  while(true) {
    final DecoratedNode scrutinee = scrutineeIter;
    final Node scrutineeNode = scrutinee.getNode();
    if (scrutineeNode instanceof PsyntaxAstInterfaceItem) { /* 1 subnodes in constructor. */
      // Binds the other node's list child lazily, so it is read only when the equality check needs
      // it.
      final Thunk<ConsCell> __SV_LOCAL___pv13145___sv_pv_13146_val2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return (ConsCell)scrutinee.childAsIs(0); }});
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
return (Boolean)__SV_LOCAL_13140___match_fail_13141.eval();}});
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
final Thunk<ConsCell> __SV_LOCAL_13149_val2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return (ConsCell)__SV_LOCAL___pv13145___sv_pv_13146_val2.eval(); }});
// Builds an Eq instance for lists of SyntaxDcl from SyntaxDcl's compareTo and isEqual attribute
// indices, then applies its eq member. The first argument is this node's own child and the second
// is the other node's child. For example, two nodes holding equal one-element lists give true.
return ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.concrete_syntax.ast.Init.silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl, silver.compiler.definition.concrete_syntax.ast.Init.silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl)).getMember_eq())).invoke(
  new OriginContext(context.getNode(), null),
  new Object[] {context.childAsIsLazy(0), __SV_LOCAL_13149_val2}, 
  null)).booleanValue();}}).eval();}}).eval();
    }
    // When the chain ends without reaching this production, the match fails and the result is
    // false.
    if(!scrutineeIter.getNode().hasForward()) { return (Boolean)__SV_LOCAL_13140___match_fail_13141.eval(); }
    scrutineeIter = scrutineeIter.forward();
  }
  
}}.eval(context, __SV_LOCAL_13142___match_expr_13139.eval());}}).eval();}}).eval();}
            // Source span used to attribute evaluation errors to the equation's definition.
            public final NLocation getSourceLocation() {
              return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/RootSpec.sv"),29,2,29,20,1027,1045);
            }
          };
        
      
        // The collection object is created only if absent, so pieces already added under this
        // index are not overwritten.
        if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) {
          synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAsyntaxAst(Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem);
        }
        ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
            // Contributes this node's list child, unforced, as its piece of syntaxAst.
            public final Object eval(final DecoratedNode context) {
              OriginContext originCtx = context.originCtx;
              return context.childAsIs(0);
            }
            public final NLocation getSourceLocation() {
              return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/RootSpec.sv"),30,2,30,23,1048,1069);
            }
          });
      
        
      
        if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) {
          synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasSyntaxAst(Init.silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem);
        }
        ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
            // Contributes a constant true to hasSyntaxAst for every node of this production.
            public final Object eval(final DecoratedNode context) {
              OriginContext originCtx = context.originCtx;
              return true;
            }
            public final NLocation getSourceLocation() {
              return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/RootSpec.sv"),31,2,31,27,1072,1097);
            }
          });
      
    
    }

    /**
     * Single shared instance, returned by getProdleton for every node.
     */
    public static final RTTIManager.Prodleton<PsyntaxAstInterfaceItem> prodleton = new Prodleton();

    public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxAstInterfaceItem> {

      @Override
      public PsyntaxAstInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
        assert(annotationNames.length == annotationASTs.length);
        
        { // ensure result type
          final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
          // Unification lets a caller asking for a still-open type variable accept InterfaceItem.
          // An incompatible concrete type raises SilverError.
          if (!TypeRep.unify(resultType, givenType))
            throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem AST.");
        }

        { // ensure children are correct
          // Exactly one child AST is required. Zero or two are both rejected.
          if(childASTs.length != 1)
            throw new SilverError("Production silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");

          { // ensure annotations are what we expect
            final String[] expectedAnnotationNames = new String[] { };
            // The expected name list is empty, so any supplied annotation fails this comparison.
            if (!Arrays.equals(annotationNames, expectedAnnotationNames))
              throw new SilverError("Production silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
          }
        
          Object val = null;
          // The child is reified as a list of SyntaxDcl. A failure is rewrapped with the
          // production name, child name, child count and index 0 so the trace points at this
          // child.
          try {val = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")), childASTs[0]);}
          catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem", "val" /* name */, 1 /* numChildren */, 0 /* index */, e);}

          return new PsyntaxAstInterfaceItem(val);
        
        }
      }

      @Override
      public PsyntaxAstInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
        // Takes the child at position 0. The annotation array is not read.
        int counter = 0;
        final Object val = children[counter];
        ++counter;

        counter = 0;
        return new PsyntaxAstInterfaceItem(val);
      }

      @Override
      public String getName() {
        // Same qualified name that the node's own getName reports.
        return "silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem";
      }

      @Override
      public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
        return NInterfaceItem.nonterminalton;
      }


      @Override
      public String getTypeUnparse() {
        // Type of the production: one list of SyntaxDcl in, one InterfaceItem out.
        return "(silver:compiler:driver:util:InterfaceItem ::= [silver:compiler:definition:concrete_syntax:ast:SyntaxDcl])";
      }

      @Override
      public int getChildCount() {
        return 1;
      }

      @Override
      public int getAnnoCount() {
        return 0;
      }

      public java.lang.String[] getOccursInh() {return occurs_inh;}

      @Override
      public java.lang.String[] getChildNames() {return childNames;}

      @Override
      public java.lang.String[] getChildTypes() {return childTypes;}

      @Override
      public Lazy[][] getChildInheritedAttributes() {return childInheritedAttributes;}

    }

    /**
     * Exposes the shared reflection singleton to the runtime.
     */
    @Override public RTTIManager.Prodleton<PsyntaxAstInterfaceItem> getProdleton() { return prodleton; }

    /**
     * Shared factory used when this production is invoked as a function value.
     */
    public static final NodeFactory<NInterfaceItem> factory = new Factory();

    public static final class Factory extends NodeFactory<NInterfaceItem> {
     
      @Override
      public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations)
      {
        // Always builds a non-unique node. The origin context and annotations are not used.
        return new PsyntaxAstInterfaceItem(false, children[0]);
      }

      @Override
      public final AppTypeRep getType() {
        // Function type of arity one with no named parameters. It is applied to the
        // list-of-SyntaxDcl argument type and then to the InterfaceItem result.
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new java.lang.String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
      }

      @Override
      public final String toString() { return "silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem"; }
    }
}
