/*
 * Holds a value declaration made of a name string (child fn) and a Type (child ty), as one
 * production of the ValueDclInfo nonterminal. Both children are kept unevaluated until a getter
 * demands them, and the getter then caches the forced value in the field.
 * initProductionAttributeDefinitions fills static tables of lazy attribute equations. Those
 * equations give fullName from fn and typeScheme as a monoType of the undecorated ty. isEqual
 * matches against the inherited compareTo node. The dispatchers send references to
 * shortFunParamReference and the various definition forms to error productions. Factory builds
 * nodes from positional arrays, while Prodleton rebuilds them from an AST after checking the
 * result type, child count and annotation names.
 */
package silver.compiler.modification.concisefunctions;

import silver.compiler.definition.core.PerrorDefLHS;
import silver.compiler.definition.core.PerrorTransAttrDefLHS;
import silver.compiler.definition.core.PerrorValueDef;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.Pnew;

@SuppressWarnings("unused")
public final class PshortFunParamDcl extends NValueDclInfo {
  /**
   * Child indices; they follow the order of childNames and the case labels in getChild,
   * getChildLazy and getNameOfChild, so all of them must change together.
   */
  public static final int i_fn = 0;
  public static final int i_ty = 1;
  public static final String[] childNames = new String[] {"fn","ty"};
  /**
   * fn gets a null type name while ty names the Type nonterminal, in line with isChildDecorable,
   * where only index 1 is decorable.
   */
  public static final String[] childTypes = new String[] {null,"silver:compiler:definition:type:Type"};
  /**
   * The local-attribute count from Init sizes every per-local array below; each lookup by local
   * index must stay below this value.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_concisefunctions_shortFunParamDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One slot per synthesized attribute, indexed by the Init constants; slots not set in
   * initProductionAttributeDefinitions stay null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row per child; only row 1 (ty) gets an array in the static block below, so row 0 stays
   * null because the fn string is never decorated.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static { childInheritedAttributes[1] = new common.Lazy[NType.num_inh_attrs]; }
  /**
   * Either a not-yet-evaluated value or, once getChild_fn has run, the StringCatter itself.
   */
  private Object child_fn;
  private Object child_ty;

/**
 * Passes the uniqueness flag and both annotations to NValueDclInfo and stores the children as
 * given, without forcing them.
 */
public PshortFunParamDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_fn, final Object child_ty , final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);

    this.child_fn = child_fn;
    this.child_ty = child_ty;
  }

  /**
   * Convenience form that defaults isUniqueInvocation to false.
   */
  public PshortFunParamDcl(final NOriginInfo origin, final Object child_fn, final Object child_ty , final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, child_fn, child_ty , anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Convenience form that passes a null origin.
   */
  public PshortFunParamDcl(final boolean isUniqueInvocation, final Object child_fn, final Object child_ty , final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, child_fn, child_ty , anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Shortest form: null origin and a non-unique node; updateAnnos, evalUndecorate and reify all
   * build nodes through it.
   */
  public PshortFunParamDcl(final Object child_fn, final Object child_ty , final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, child_fn, child_ty , anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

/**
 * Forces fn through Util.demand, casts it, then overwrites the field so later calls skip the
 * demand; a forced value that is not a StringCatter fails the cast.
 */
public final common.StringCatter getChild_fn() {
  final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fn);
  child_fn = result;
  return result;
}

/**
 * Same force-and-cache pattern for ty; the cached value is the undecorated NType, not a decorated
 * node.
 */
public final NType getChild_ty() {
  final NType result = (NType) common.Util.demand(child_ty);
  child_ty = result;
  return result;
}

@Override
public final PshortFunParamDcl updateAnnos(final Object[] annotations) {
  // Only non-unique nodes may be copied this way.
  assert(!isUnique);
  if (annotations == null) {
    return this;
  } else {
    assert(annotations.length == 2);
    return new PshortFunParamDcl(child_fn, child_ty , ((annotations[0] != null) ? annotations[0] : anno_silver_compiler_definition_env_sourceGrammar), ((annotations[1] != null) ? annotations[1] : anno_silver_compiler_definition_env_sourceLocation));
  }
}

@Override public String getNameOfChild(final int i) {
  switch(i) {
    case 0: return "fn";
    case 1: return "ty";
    default: return null;
  }
}

/**
 * Only the Type child takes inherited attributes; the string and any unknown index report false.
 */
@Override public boolean isChildDecorable(final int i) {
  switch(i) {
    case 0: return false;
    case 1: return true;
    default: return false;
  }
}

/**
 * Forces and caches the child through its getter; an unknown index gives null.
 */
@Override public Object getChild(final int i) {
  switch(i) {
    case 0: return getChild_fn();
    case 1: return getChild_ty();
    default: return null;
  }
}

/**
 * Returns the field as stored, which may still be unevaluated or may already hold the forced
 * value, depending on whether the getter has run.
 */
@Override public Object getChildLazy(final int i) {
  switch(i) {
    case 0: return child_fn;
    case 1: return child_ty;
    default: return null;
  }
}

/**
 * No child has a decoration site, so every index yields null.
 */
@Override public common.Lazy getChildDecSite(final int i) {
  switch(i) {
    default: return null;
  }
}

public final int getNumberOfChildren() {
  return 2;
}

/**
 * Returns null for attributes without an equation here; an index outside the table throws
 * ArrayIndexOutOfBoundsException.
 */
@Override public common.Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
}

@Override public common.Lazy[] getLocalInheritedAttributes(final int prod) {
  return localInheritedAttributes[prod];
}

@Override public common.Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
}

@Override public common.Node evalUndecorate(final common.DecoratedNode context) {
  // Keeps fn as stored but takes ty's undecorated value from the decorated context, so any changes
  // made through decoration are dropped; both annotations are carried over.
  return new PshortFunParamDcl(child_fn, context.childUndecoratedLazy(i_ty), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
}

/**
 * The production does not forward, so evalForward is never expected to run, and the isEqual loop
 * stops at nodes of this kind.
 */
@Override public boolean hasForward() {
  return false;
}

@Override public common.Node evalForward(final common.DecoratedNode context) {
  // Reached only if something calls evalForward despite hasForward returning false.
  throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:concisefunctions:shortFunParamDcl erroneously claimed to forward");
}

/**
 * The inherited table for a forward; it goes unused here because hasForward is false.
 */
@Override public common.Lazy[] getForwardInheritedAttributes() {
  return forwardInheritedAttributes;
}

@Override public boolean getLocalIsForward(final int index) {
  return localIsForward[index];
}

@Override public boolean isLocalDecorable(final int index) {
  return localDecorable[index];
}

@Override public common.Lazy getLocal(final int index) {
  return localAttributes[index];
}

@Override public common.Lazy getLocalDecSite(final int index) {
  return localDecSites[index];
}

/**
 * Equals the length of occurs_local and the other per-local arrays.
 */
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

@Override public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

@Override
public String getName() {
  return "silver:compiler:modification:concisefunctions:shortFunParamDcl";
}


@Override
public final common.TypeRep getType() {
  // Always the plain ValueDclInfo type, with no type arguments.
  return new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
}

  /**
   * Must run before any attribute lookup on these nodes, because until then every synthesized slot
   * is null and getSynthesized returns null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // fullName is the fn child as stored, taken through childAsIs rather than getChild_fn.
        return context.childAsIs(0);
      }

      @Override
      public final NLocation getSourceLocation() {
        // Points errors in this equation at its place in DclInfo.sv.
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"), Integer.valueOf(21), Integer.valueOf(2), Integer.valueOf(21), Integer.valueOf(20), Integer.valueOf(585), Integer.valueOf(603));
      }
    };
    // isEqual asks whether the inherited compareTo node is also a shortFunParamDcl with an equal
    // name and an equal type.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Fetches the compareTo node lazily; it is evaluated once, as the starting scrutinee
        // passed in at the end.
        final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<>(new common.Thunk.Evaluable<common.DecoratedNode>() {
          @Override
          public final common.DecoratedNode eval() {
            return (common.DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
          }
        });
        // A failed match yields false; the error thunk is built but never demanded
        final common.Thunk<Boolean> matchFail = new common.Thunk<>(new common.Thunk.Evaluable<Boolean>() {
          @Override
          public final Boolean eval() {
            new common.Thunk<>(new common.Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
                return (Boolean) common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:concisefunctions:DclInfo.sv:22:2\n")));
              }
            });
            return false;
          }
        });
        return new common.PatternLazy<common.DecoratedNode, Boolean>() {
          @Override
          public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
            // Walk the forwarding chain until a shortFunParamDcl is found
            while (true) {
              final common.DecoratedNode scrutinee = scrutineeIter;
              final common.Node scrutineeNode = scrutinee.getNode();
              if (scrutineeNode instanceof PshortFunParamDcl) {
                // Lazy handles on the other node's children; ty2 is the decorated Type,
                // undecorated below before the comparison.
                final common.Thunk<common.StringCatter> fn2 = new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                  @Override
                  public final common.StringCatter eval() {
                    return (common.StringCatter) scrutinee.childAsIs(0);
                  }
                });
                final common.Thunk<common.DecoratedNode> ty2 = new common.Thunk<>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                  @Override
                  public final common.DecoratedNode eval() {
                    return scrutinee.childDecorated(1);
                  }
                });
                // Names are compared first, and && means the types are compared only when the
                // names match. For example, "x" against "y" is false without touching either type.
                // "x" with Integer against "x" with String compares both and is false. Each type
                // is passed through new(...) so that undecorated Types are compared.
                return (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(0), fn2}, null)
                    && (Boolean) new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return common.Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1)));
                      }
                    }), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return common.Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.getNode(), null), ty2));
                      }
                    })}, null);
              }
              // Reached when the current node is not this production; if it cannot forward
              // further, the match fails.
              if (!scrutineeIter.getNode().hasForward()) {
                return (Boolean) matchFail.eval();
              }
              // Moves to the forwarded node and tests again, so a production that forwards to a
              // shortFunParamDcl can still compare equal.
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, (common.DecoratedNode) matchExpr.eval());
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"), Integer.valueOf(22), Integer.valueOf(2), Integer.valueOf(22), Integer.valueOf(20), Integer.valueOf(606), Integer.valueOf(624));
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // typeScheme wraps the undecorated ty in monoType, giving a scheme without bound type
        // variables.
        return new PmonoType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, common.Thunk.transformUndecorate(context.childDecoratedLazy(1), new common.OriginContext(context.getNode(), null)));
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"), Integer.valueOf(24), Integer.valueOf(2), Integer.valueOf(24), Integer.valueOf(33), Integer.valueOf(628), Integer.valueOf(659));
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // References to this name are built by the shortFunParamReference production.
        return PshortFunParamReference.factory;
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"), Integer.valueOf(26), Integer.valueOf(2), Integer.valueOf(26), Integer.valueOf(45), Integer.valueOf(663), Integer.valueOf(706));
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Defining this name as a value is routed to the error production.
        return PerrorValueDef.factory;
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"), Integer.valueOf(27), Integer.valueOf(2), Integer.valueOf(27), Integer.valueOf(36), Integer.valueOf(709), Integer.valueOf(743));
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Using the name on the left of an attribute definition is likewise routed to an error
        // production.
        return PerrorDefLHS.factory;
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"), Integer.valueOf(28), Integer.valueOf(2), Integer.valueOf(28), Integer.valueOf(37), Integer.valueOf(808), Integer.valueOf(843));
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The translation-attribute form of that left-hand side also goes to an error production.
        return PerrorTransAttrDefLHS.factory;
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/DclInfo.sv"), Integer.valueOf(29), Integer.valueOf(2), Integer.valueOf(29), Integer.valueOf(51), Integer.valueOf(855), Integer.valueOf(904));
      }
    };

  }
  /**
   * Builds nodes from positional arrays: children[0] is fn, children[1] is ty, annotations[0] is
   * sourceGrammar and annotations[1] is sourceLocation; the node is never unique, and originCtx is
   * not passed on.
   */
  public static final class Factory extends common.NodeFactory<NValueDclInfo> {
    @Override
    public final NValueDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PshortFunParamDcl(false, children[0], children[1], annotations[0], annotations[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A curried application: a function of two positional arguments with the named annotations
      // sourceGrammar and sourceLocation, applied in turn to String, Type, String and Location,
      // and yielding ValueDclInfo. It agrees with getTypeUnparse in Prodleton.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:concisefunctions:shortFunParamDcl";
    }

  }
  /**
   * The single shared Factory instance.
   */
  public static final Factory factory = new Factory();

  /**
   * The runtime type information handle that getProdleton returns.
   */
  public static final common.RTTIManager.Prodleton<PshortFunParamDcl> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PshortFunParamDcl> {
    @Override
    public PshortFunParamDcl reify(final NAST origAST, common.ConsCell rules, common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
        
      // Annotations
      int anno_silver_compiler_definition_env_sourceGrammar_index = 0;
      int anno_silver_compiler_definition_env_sourceLocation_index = 1;
      
      // Type unification
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
      // Fails when the requested type cannot unify with ValueDclInfo, for example when reify was
      // asked for a Type.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:concisefunctions:shortFunParamDcl AST.");
      }
      
      // Children
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:concisefunctions:shortFunParamDcl expected 2 child(ren), but got " + childASTs.length + ".");
      }
      
      // Annotations
      if(!java.util.Arrays.equals(annotationNames, (new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"}))) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:concisefunctions:shortFunParamDcl expected " + common.Util.namesToString(new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"}, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      // values for children and annotation attributes to use in constructing this node
      Object child_fn = null;
      Object child_ty = null;
      Object anno_silver_compiler_definition_env_sourceGrammar = null;
      Object anno_silver_compiler_definition_env_sourceLocation = null;
      
      // reify each child
      try {
        // A failure is wrapped with the child name, the child count and the index, so the trace
        // shows which child broke.
        child_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:concisefunctions:shortFunParamDcl", "fn", 2, 0, e);
      }
      try {
        child_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:concisefunctions:shortFunParamDcl", "ty", 2, 1, e);
      }
      
      // reify each annotation
      try {
        // Annotation failures are wrapped with the full annotation name instead of an index.
        anno_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:concisefunctions:shortFunParamDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        anno_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:concisefunctions:shortFunParamDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      
      // The reified node is built non-unique and without an origin.
      return new PshortFunParamDcl(child_fn , child_ty , anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }
    
    @Override
    public PshortFunParamDcl constructDirect(final Object[] children, final Object[] annotations) {
      // Reads both arrays positionally without any checks; an array shorter than 2 throws
      // ArrayIndexOutOfBoundsException, and values of the wrong kind only fail once the getters
      // cast them.
      int index = 0;
      Object child_fn = children[index++];
      Object child_ty = children[index++];
      
      index = 0;
      Object anno_silver_compiler_definition_env_sourceGrammar = annotations[index++];
      Object anno_silver_compiler_definition_env_sourceLocation = annotations[index++];
      return new PshortFunParamDcl(child_fn , child_ty , anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:modification:concisefunctions:shortFunParamDcl";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
      return NValueDclInfo.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:definition:env:ValueDclInfo ::= String silver:compiler:definition:type:Type; sourceGrammar::String sourceLocation::silver:core:Location)";
    }
    
    @Override
    public int getChildCount() {
      // Must match the length of childNames and getNumberOfChildren.
      return 2;
    }
    
    @Override
    public int getAnnoCount() {
      // Must match the two annotation names checked in reify.
      return 2;
    }
    
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    @Override
    public String[] getChildNames() {
      return childNames;
    }
    
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      // The same static table the node uses, so it includes the row filled for ty and the null row
      // for fn.
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PshortFunParamDcl> getProdleton() {
    return prodleton;
  }
}
