/*
 * Defines the lambdaParamDcl production of the ValueDclInfo nonterminal. It is a declaration
 * record for a lambda parameter that holds a name (fn), a Type (ty) and two Integers (id,
 * paramIndex), plus sourceGrammar and sourceLocation annotations. Constructors store the children
 * without evaluating them; the typed getters resolve and cache them, and the index-based accessors
 * let the runtime walk the node generically. Synthesized attributes live in the static
 * synthesizedAttributes table, filled by initProductionAttributeDefinitions; until that runs,
 * getSynthesized returns null. Prodleton rebuilds instances from reflected ASTs or positional
 * arrays, and Factory builds them from child and annotation arrays.
 */
package silver.compiler.modification.lambda_fn;

import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * Only ty is a decorable child; fn is read as a StringCatter and id and paramIndex as Integers, so
 * ty alone gets an inherited-attribute slot and special handling when undecorating.
 */
public final class PlambdaParamDcl extends NValueDclInfo {
  /**
   * Child positions. The same order is relied on by the constructors, the getChild switches,
   * Factory.invoke, constructDirect and reify's children array, so reordering one without the
   * others would misassign children.
   */
  public final static int i_fn = 0;

  public final static int i_ty = 1;

  public final static int i_id = 2;

  public final static int i_paramIndex = 3;

  public static final String[] childNames;

  public static final String[] childTypes;

  /**
   * Number of local attributes on this production, taken from the lambda_fn Init. Every per-local
   * array below is sized by it, so a count of zero leaves them all empty.
   */
  public final static int num_local_attrs = silver.compiler.modification.lambda_fn.Init.count_local__ON__silver_compiler_modification_lambda_fn_lambdaParamDcl;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by ValueDclInfo's synthesized-attribute numbers. Entries are set by
   * initProductionAttributeDefinitions, and any attribute not assigned there stays null.
   */
  public static final common.Lazy[] synthesizedAttributes =
      new common.Lazy[num_syn_attrs];

  public static final common.Lazy[][] childInheritedAttributes;
  static {
    // Four slots, one per child, but only ty gets an array because it is the sole decorable child;
    // lookups for fn, id or paramIndex return null.
    childInheritedAttributes = new common.Lazy[4][];
    childInheritedAttributes[i_ty] = new common.Lazy[NType.num_inh_attrs];
  }

  public static final boolean[] localDecorable =
      new boolean[num_local_attrs];

  public static final common.Lazy[] localAttributes =
      new common.Lazy[num_local_attrs];

  public static final common.Lazy[] localDecSites =
      new common.Lazy[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes =
      new common.Lazy[num_local_attrs][];

  public static final common.Lazy[] forwardInheritedAttributes =
      new common.Lazy[num_inh_attrs];

  public static final boolean[] localIsForward =
      new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars =
      new int[] {-1, -1, -1, -1};

  public static final int[] localInhContextTypeVars =
      new int[num_local_attrs];

  /**
   * Each child field holds the value passed to the constructor until its typed getter runs, after
   * which it holds the resolved result instead.
   */
  private Object child_fn;

  private Object child_ty;

  private Object child_id;

  private Object child_paramIndex;

  /**
   * Shared reflection descriptor for this production, returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PlambdaParamDcl> prodleton = new Prodleton();

  /**
   * The four children are stored exactly as given, without evaluation, so building a declaration
   * never forces its name, type or numbers; isUnique and both annotations go to the NValueDclInfo
   * superclass.
   */
  public PlambdaParamDcl(NOriginInfo originCtx, boolean isUnique, Object c_fn, Object c_ty, Object c_id, Object c_paramIndex, Object annSourceGrammar, Object annSourceLocation) {
    super(isUnique, annSourceGrammar, annSourceLocation);

    this.child_fn = c_fn;
    this.child_ty = c_ty;
    this.child_id = c_id;
    this.child_paramIndex = c_paramIndex;
  }

  /**
   * The shorter constructors default originCtx to null and isUnique to false, and all of them end
   * in the eight-argument constructor.
   */
  public PlambdaParamDcl(NOriginInfo originCtx, Object c_fn, Object c_ty, Object c_id, Object c_paramIndex, Object annSourceGrammar, Object annSourceLocation) {
    this(originCtx, false, c_fn, c_ty, c_id, c_paramIndex, annSourceGrammar, annSourceLocation);
  }

  public PlambdaParamDcl(boolean isUnique, Object c_fn, Object c_ty, Object c_id, Object c_paramIndex, Object annSourceGrammar, Object annSourceLocation) {
    this(null, isUnique, c_fn, c_ty, c_id, c_paramIndex, annSourceGrammar, annSourceLocation);
  }

  public PlambdaParamDcl(Object c_fn, Object c_ty, Object c_id, Object c_paramIndex, Object annSourceGrammar, Object annSourceLocation) {
    this(null, c_fn, c_ty, c_id, c_paramIndex, annSourceGrammar, annSourceLocation);
  }

  /**
   * Resolves the stored fn through common.Util.demand, casts it to StringCatter and writes it
   * back, so later calls and getChildLazy see the resolved value instead of demanding it again. A
   * value of another type fails with ClassCastException.
   */
  public final common.StringCatter getChild_fn() {
    common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }

  /**
   * Same resolve-and-cache pattern as getChild_fn, yielding the ty child as an NType.
   */
  public final NType getChild_ty() {
    NType result = (NType)common.Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  }

  /**
   * Same pattern; id must resolve to an Integer or the cast throws.
   */
  public final java.lang.Integer getChild_id() {
    java.lang.Integer result = (java.lang.Integer)common.Util.demand(this.child_id);
    this.child_id = result;
    return result;
  }

  /**
   * Same pattern for paramIndex, also an Integer.
   */
  public final java.lang.Integer getChild_paramIndex() {
    java.lang.Integer result = (java.lang.Integer)common.Util.demand(this.child_paramIndex);
    this.child_paramIndex = result;
    return result;
  }

  /**
   * Returns a copy with replaced annotations: index 0 is sourceGrammar and 1 is sourceLocation,
   * and a null entry keeps the current value. A null array returns this node itself. The copy is
   * built with the six-argument constructor, so it is never unique, and it shares the children in
   * their present lazy or resolved state. Example: newAnnos {null, loc} keeps the grammar and
   * swaps in loc.
   */
  public final PlambdaParamDcl updateAnnos(Object[] newAnnos) {
    // Unique nodes must not be copied this way; the check only runs with assertions enabled.
    assert(!isUnique);
    if (newAnnos == null) return this;
    assert(newAnnos.length == 2);
    return new PlambdaParamDcl(this.child_fn, this.child_ty, this.child_id, this.child_paramIndex, newAnnos[0] != null ? newAnnos[0] : this.anno_silver_compiler_definition_env_sourceGrammar, newAnnos[1] != null ? newAnnos[1] : this.anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Any index outside 0..3 yields null.
   */
  public final String getNameOfChild(int childIndex) {
    switch (childIndex) {
      case i_fn : return "fn";
      case i_ty : return "ty";
      case i_id : return "id";
      case i_paramIndex : return "paramIndex";
      default:
        return null;
    }
  }

  /**
   * Only ty can be decorated; every other index, including out-of-range ones, reports false.
   */
  public final boolean isChildDecorable(int childIndex) {
    switch (childIndex) {
      case i_fn : return false;
      case i_ty : return true;
      case i_id : return false;
      case i_paramIndex : return false;
      default:
        return false;
    }
  }

  /**
   * Goes through the typed getters, so calling it resolves and caches the child; getChildLazy
   * below returns the field as currently stored.
   */
  public final Object getChild(int childIndex) {
    switch (childIndex) {
      case i_fn : return this.getChild_fn();
      case i_ty : return this.getChild_ty();
      case i_id : return this.getChild_id();
      case i_paramIndex : return this.getChild_paramIndex();
      default:
        return null;
    }
  }

  public final Object getChildLazy(int childIndex) {
    switch (childIndex) {
      case i_fn : return this.child_fn;
      case i_ty : return this.child_ty;
      case i_id : return this.child_id;
      case i_paramIndex : return this.child_paramIndex;
      default:
        return null;
    }
  }

  /**
   * No child has a decoration site, so every index gives null.
   */
  public final common.Lazy getChildDecSite(int childIndex) {
    switch (childIndex) {
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Plain table lookup: an attribute not defined by this production returns null, and an index
   * outside the table throws ArrayIndexOutOfBoundsException.
   */
  public final common.Lazy getSynthesized(int attrIndex) {
    return synthesizedAttributes[attrIndex];
  }

  /**
   * Indexed by local attribute number; each entry is null unless set elsewhere.
   */
  public final common.Lazy[] getLocalInheritedAttributes(int prodIndex) {
    return localInheritedAttributes[prodIndex];
  }

  public final common.Lazy[] getChildInheritedAttributes(int childIndex) {
    return childInheritedAttributes[childIndex];
  }

  public static final common.NodeFactory<NValueDclInfo> factory = new Factory();

  /**
   * Rebuilds an undecorated node. The ty child is replaced by the context's undecorated lazy form
   * of that child, while fn, id and paramIndex are copied unchanged because they are never
   * decorated. The copy keeps both annotations and, through the six-argument constructor, is not
   * unique.
   */
  public final common.Node evalUndecorate(common.DecoratedNode context) {
    return new PlambdaParamDcl(this.child_fn, context.childUndecoratedLazy(i_ty), this.child_id, this.child_paramIndex, this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }

  public final boolean hasForward() {
    return false;
  }

  /**
   * Since hasForward is false, this is reached only if a caller ignores that flag, and it then
   * throws SilverInternalError.
   */
  public final common.Node evalForward(common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:lambda_fn:lambdaParamDcl erroneously claimed to forward");
  }

  public final common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  public final boolean getLocalIsForward(int attrIndex) {
    return localIsForward[attrIndex];
  }

  public final boolean isLocalDecorable(int attrIndex) {
    return localDecorable[attrIndex];
  }

  /**
   * The local accessors index arrays of length num_local_attrs, so any index at or beyond that
   * count throws.
   */
  public final common.Lazy getLocal(int attrIndex) {
    return localAttributes[attrIndex];
  }

  public final common.Lazy getLocalDecSite(int attrIndex) {
    return localDecSites[attrIndex];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:modification:lambda_fn:lambdaParamDcl";
  }

  /**
   * Reports the nonterminal type ValueDclInfo, not the production name that getName returns.
   */
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }

  /**
   * Installs this production's equations in synthesizedAttributes. Each entry is a Lazy evaluated
   * against the decorated node (context), paired with a fixed source position used to report where
   * the equation is defined.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the fn child returned as is.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_fn);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/lambda_fn/DclInfo.sv"), java.lang.Integer.valueOf(15), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(15), java.lang.Integer.valueOf(20), java.lang.Integer.valueOf(448), java.lang.Integer.valueOf(466));
      }
    }
    ;

    // isEqual compares this declaration with the decorated node supplied by the inherited
    // compareTo attribute.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The comparison target is read lazily from compareTo and is evaluated once, when the
        // pattern matcher below is started with it.
        return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {final common.Thunk<common.DecoratedNode> __SV_LOCAL_11159___match_expr_11156 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval() {return (common.DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);}});
// Fallback for a failed match, whose result is false, so comparing against a declaration of
// another production gives false.
return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {final common.Thunk<Boolean> __SV_LOCAL_11157___match_fail_11158 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {return (Boolean)common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:lambda_fn:DclInfo.sv:16:2\n")));}});return false;}}).eval();}});return new common.PatternLazy<common.DecoratedNode, Boolean>(){
// Walks the target and, when needed, its chain of forwards until one of them is a lambdaParamDcl.
public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
while (true) {
final common.DecoratedNode scrutinee = scrutineeIter;
final common.Node scrutineeNode = scrutinee.getNode();
// On a match, each of the target's four children is bound as a thunk, so a child is read only if
// the comparison below reaches it.
if (scrutineeNode instanceof silver.compiler.modification.lambda_fn.PlambdaParamDcl) {
final common.Thunk<common.StringCatter> __SV_LOCAL___pv11162___sv_pv_11163_fn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {public final common.StringCatter eval() {return (common.StringCatter)scrutinee.childAsIs(i_fn);}});final common.Thunk<common.DecoratedNode> __SV_LOCAL___pv11164___sv_pv_11165_ty2 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval() {return scrutinee.childDecorated(i_ty);}});final common.Thunk<java.lang.Integer> __SV_LOCAL___pv11166___sv_pv_11167_id2 = new common.Thunk<java.lang.Integer>(new common.Thunk.Evaluable<java.lang.Integer>() {public final java.lang.Integer eval() {return (java.lang.Integer)scrutinee.childAsIs(i_id);}});final common.Thunk<java.lang.Integer> __SV_LOCAL___pv11168___sv_pv_11169_paramIndex2 = new common.Thunk<java.lang.Integer>(new common.Thunk.Evaluable<java.lang.Integer>() {public final java.lang.Integer eval() {return (java.lang.Integer)scrutinee.childAsIs(i_paramIndex);}});
// These nested thunks pass the fallback through and rebind the pattern variables. Each one is
// evaluated at once, so their net effect is just the comparison at the end.
return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {final common.Thunk<Boolean> __SV_LOCAL_11171___match_fail_11170 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {return (Boolean)__SV_LOCAL_11157___match_fail_11158.eval();}});
return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {final common.Thunk<Boolean> __SV_LOCAL_11173___match_fail_11172 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {return (Boolean)__SV_LOCAL_11171___match_fail_11170.eval();}});
return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {final common.Thunk<Boolean> __SV_LOCAL_11175___match_fail_11174 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {return (Boolean)__SV_LOCAL_11173___match_fail_11172.eval();}});
return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {return (Boolean)__SV_LOCAL_11175___match_fail_11174.eval();}});
return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {final common.Thunk<java.lang.Integer> __SV_LOCAL_11178_paramIndex2 = new common.Thunk<java.lang.Integer>(new common.Thunk.Evaluable<java.lang.Integer>() {public final java.lang.Integer eval() {return (java.lang.Integer)__SV_LOCAL___pv11168___sv_pv_11169_paramIndex2.eval();}});
return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {final common.Thunk<java.lang.Integer> __SV_LOCAL_11179_id2 = new common.Thunk<java.lang.Integer>(new common.Thunk.Evaluable<java.lang.Integer>() {public final java.lang.Integer eval() {return (java.lang.Integer)__SV_LOCAL___pv11166___sv_pv_11167_id2.eval();}});
return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {final common.Thunk<common.DecoratedNode> __SV_LOCAL_11180_ty2 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval() {return (common.DecoratedNode)__SV_LOCAL___pv11164___sv_pv_11165_ty2.eval();}});
return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {final common.Thunk<common.StringCatter> __SV_LOCAL_11181_fn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {public final common.StringCatter eval() {return (common.StringCatter)__SV_LOCAL___pv11162___sv_pv_11163_fn2.eval();}});
// Fields are compared in the order fn, ty, id, paramIndex with short-circuit &&. Names use String
// equality, types use Type equality after both decorated types pass through silver.core.Pnew, and
// the two numbers use Integer equality. Example: both named "x" with equal types but ids 3 and 4;
// the id test yields false, and paramIndex is never read.
return (Boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_fn), __SV_LOCAL_11181_fn2}, null) && (Boolean)new silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return common.Util.<Object>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_ty)));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return common.Util.<Object>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.getNode(), null), __SV_LOCAL_11180_ty2));
}
})}, null) && (Boolean)new silver.core.Isilver_core_Eq_Integer().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_id), __SV_LOCAL_11179_id2}, null) && (Boolean)new silver.core.Isilver_core_Eq_Integer().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_paramIndex), __SV_LOCAL_11178_paramIndex2}, null);}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}
// A non-matching node with no forward ends the search with the false fallback; otherwise the loop
// retries on its forward, so a node that forwards to a lambdaParamDcl can still compare equal.
if (!scrutineeIter.getNode().hasForward()) {
return (Boolean)__SV_LOCAL_11157___match_fail_11158.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (common.DecoratedNode)__SV_LOCAL_11159___match_expr_11156.eval());}}).eval();}}).eval();}
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/lambda_fn/DclInfo.sv"), java.lang.Integer.valueOf(16), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(16), java.lang.Integer.valueOf(20), java.lang.Integer.valueOf(469), java.lang.Integer.valueOf(487));
      }
    }
    ;

    // typeScheme wraps the ty child, undecorated through transformUndecorate, in a PmonoType built
    // with a fresh construction origin.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.PmonoType((new common.OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty), new common.OriginContext(context.getNode(), null)));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/lambda_fn/DclInfo.sv"), java.lang.Integer.valueOf(18), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(18), java.lang.Integer.valueOf(33), java.lang.Integer.valueOf(491), java.lang.Integer.valueOf(522));
      }
    }
    ;

    // lambdaParamIndex passes the paramIndex child through unchanged.
    synthesizedAttributes[Init.silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_paramIndex);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/lambda_fn/DclInfo.sv"), java.lang.Integer.valueOf(20), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(20), java.lang.Integer.valueOf(36), java.lang.Integer.valueOf(526), java.lang.Integer.valueOf(560));
      }
    }
    ;

    // lambdaId passes the id child through unchanged.
    synthesizedAttributes[Init.silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_id);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/lambda_fn/DclInfo.sv"), java.lang.Integer.valueOf(21), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(21), java.lang.Integer.valueOf(20), java.lang.Integer.valueOf(563), java.lang.Integer.valueOf(581));
      }
    }
    ;

    // refDispatcher supplies the PlambdaParamReference factory, so a reference to this name is
    // built with that production.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.modification.lambda_fn.PlambdaParamReference.factory;
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/lambda_fn/DclInfo.sv"), java.lang.Integer.valueOf(23), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(23), java.lang.Integer.valueOf(43), java.lang.Integer.valueOf(585), java.lang.Integer.valueOf(626));
      }
    }
    ;

    // The three definition-related dispatchers here and below return the factories of
    // PerrorValueDef, PerrorDefLHS and PerrorTransAttrDefLHS, so only the reference dispatcher
    // leads away from these error productions.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.PerrorValueDef.factory;
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/lambda_fn/DclInfo.sv"), java.lang.Integer.valueOf(24), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(24), java.lang.Integer.valueOf(36), java.lang.Integer.valueOf(629), java.lang.Integer.valueOf(663));
      }
    }
    ;

    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.PerrorDefLHS.factory;
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/lambda_fn/DclInfo.sv"), java.lang.Integer.valueOf(25), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(25), java.lang.Integer.valueOf(37), java.lang.Integer.valueOf(728), java.lang.Integer.valueOf(763));
      }
    }
    ;

    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.PerrorTransAttrDefLHS.factory;
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/lambda_fn/DclInfo.sv"), java.lang.Integer.valueOf(26), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(26), java.lang.Integer.valueOf(51), java.lang.Integer.valueOf(775), java.lang.Integer.valueOf(824));
      }
    }
    ;

  }

  public final common.RTTIManager.Prodleton<PlambdaParamDcl> getProdleton() { return prodleton; }

  /**
   * Reflection descriptor that rebuilds lambdaParamDcl nodes and reports their shape: four
   * children, two annotations, and the child names and types.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PlambdaParamDcl> {
    /**
     * Rebuilds a node from reflected ASTs. It checks that resultType unifies with ValueDclInfo,
     * that there are exactly four children, and that the annotation names are exactly
     * sourceGrammar then sourceLocation. It then reifies each child and annotation against its
     * expected type. A child failure is rethrown with the production name, child name and index;
     * an annotation failure is rethrown with the annotation's full name.
     */
    public final PlambdaParamDcl reify(NAST _cons, common.ConsCell _rules, common.TypeRep resultType, NAST[] children, String[] annoNames, NAST[] annoAccesses) {
      assert(annoNames.length == annoAccesses.length);
      final int annSourceGrammar_index = 0;
      final int annSourceLocation_index = 1;
      common.TypeRep expectedType = new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
      // A mismatch aborts with SilverError naming both types.
      if (common.TypeRep.unify(resultType, expectedType)) {} else {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + expectedType.toString() + " production silver:compiler:modification:lambda_fn:lambdaParamDcl AST.");
      }
      if (children.length != this.getChildCount()) throw new common.exceptions.SilverError("Production silver:compiler:modification:lambda_fn:lambdaParamDcl expected " + this.getChildCount() + " child(ren), but got " + children.length + ".");
      final String[] expectedAnnoNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals is order-sensitive, so the two annotations given in the other order are
      // rejected, as is any extra or missing one.
      if (!java.util.Arrays.equals(annoNames, expectedAnnoNames)) throw new common.exceptions.SilverError("Production silver:compiler:modification:lambda_fn:lambdaParamDcl expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
      Object c_fn = null;
      try {
        c_fn = (common.Reflection.reify(_rules, new common.BaseTypeRep("String"), children[0]));
      } catch (common.exceptions.SilverException _sv_ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "fn", this.getChildCount(), 0, _sv_ex);
      }
      Object c_ty = null;
      try {
        c_ty = (common.Reflection.reify(_rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), children[1]));
      } catch (common.exceptions.SilverException _sv_ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "ty", this.getChildCount(), 1, _sv_ex);
      }
      Object c_id = null;
      try {
        c_id = (common.Reflection.reify(_rules, new common.BaseTypeRep("Integer"), children[2]));
      } catch (common.exceptions.SilverException _sv_ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "id", this.getChildCount(), 2, _sv_ex);
      }
      Object c_paramIndex = null;
      try {
        c_paramIndex = (common.Reflection.reify(_rules, new common.BaseTypeRep("Integer"), children[3]));
      } catch (common.exceptions.SilverException _sv_ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "paramIndex", this.getChildCount(), 3, _sv_ex);
      }
      Object annSourceGrammar = null;
      try {
        annSourceGrammar = (common.Reflection.reify(_rules, new common.BaseTypeRep("String"), annoAccesses[annSourceGrammar_index]));
      } catch (common.exceptions.SilverException _sv_ex) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "silver:compiler:definition:env:sourceGrammar", _sv_ex);
      }
      Object annSourceLocation = null;
      try {
        annSourceLocation = (common.Reflection.reify(_rules, new common.BaseTypeRep("silver:core:Location"), annoAccesses[annSourceLocation_index]));
      } catch (common.exceptions.SilverException _sv_ex) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "silver:compiler:definition:env:sourceLocation", _sv_ex);
      }
      return new PlambdaParamDcl(c_fn, c_ty, c_id, c_paramIndex, annSourceGrammar, annSourceLocation);
    }
    /**
     * Positional construction with no checks: children must come as fn, ty, id, paramIndex and
     * annotations as sourceGrammar, sourceLocation, and shorter arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    public final PlambdaParamDcl constructDirect(Object[] children, Object[] annotations) {
      int _childIndex = 0;
      final Object c_fn = children[_childIndex];
      _childIndex++;
      final Object c_ty = children[_childIndex];
      _childIndex++;
      final Object c_id = children[_childIndex];
      _childIndex++;
      final Object c_paramIndex = children[_childIndex];
      _childIndex++;
      // The counter is reset because annotations are indexed from zero in their own array.
      _childIndex = 0;
      final Object annSourceGrammar = annotations[_childIndex];
      _childIndex++;
      final Object annSourceLocation = annotations[_childIndex];
      _childIndex++;
      return new PlambdaParamDcl(c_fn, c_ty, c_id, c_paramIndex, annSourceGrammar, annSourceLocation);
    }
    public String getName() {
      return "silver:compiler:modification:lambda_fn:lambdaParamDcl";
    }
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NValueDclInfo> getNonterminalton() {
      return NValueDclInfo.nonterminalton;
    }
    /**
     * Signature text for this production: four children and two named annotations producing a
     * ValueDclInfo.
     */
    public String getTypeUnparse() {
      return "(silver:compiler:definition:env:ValueDclInfo ::= String silver:compiler:definition:type:Type Integer Integer; sourceGrammar::String sourceLocation::silver:core:Location)";
    }
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 2;
    }
    public String[] getOccursInh() {
      return PlambdaParamDcl.occurs_inh;
    }
    public String[] getChildNames() {
      return PlambdaParamDcl.childNames;
    }
    public String[] getChildTypes() {
      return PlambdaParamDcl.childTypes;
    }
    /**
     * Exposes the same shared arrays the instances use, not copies.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
      return PlambdaParamDcl.childInheritedAttributes;
    }
  }

  static {
    // Filled in this later static initializer in i_ order, so childNames[i] agrees with
    // getNameOfChild(i).
    childNames = new String[4];
    childNames[i_fn] = "fn";
    childNames[i_ty] = "ty";
    childNames[i_id] = "id";
    childNames[i_paramIndex] = "paramIndex";

    childTypes = new String[4];
    // Only ty gets a nonterminal type name; fn, id and paramIndex, which reify as String and
    // Integer, are marked null.
    childTypes[i_fn] = null;
    childTypes[i_ty] = "silver:compiler:definition:type:Type";
    childTypes[i_id] = null;
    childTypes[i_paramIndex] = null;

  }

  /**
   * Builds lambdaParamDcl nodes from plain child and annotation arrays and reports the
   * production's curried type.
   */
  public static final class Factory extends common.NodeFactory<NValueDclInfo> {
    public final NValueDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken by the i_ constants, which equal positions 0..3, and annotations by
      // position. The node is never unique, and originCtx is not passed to it.
      return new PlambdaParamDcl(false, children[i_fn], children[i_ty], children[i_id], children[i_paramIndex], annotations[0], annotations[1]);
    }
    public final common.AppTypeRep getType() {
      // Builds the curried type by applying a four-child function type, which names sourceGrammar
      // and sourceLocation, in turn to String, Type, Integer, Integer, then String and Location
      // for the annotations, with ValueDclInfo as the result. The nesting order must match the
      // child and annotation order.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }
    public final String toString() {
      return "silver:compiler:modification:lambda_fn:lambdaParamDcl";
    }
  }
}
