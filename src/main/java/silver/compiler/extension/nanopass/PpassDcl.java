/*
 * Holds an environment record for a pass attribute, identified by a function-name string (fn) and
 * a target string. The record also carries sourceGrammar and sourceLocation annotations. The
 * children are stored unevaluated, and their getters force them and cache the result. Attribute
 * equations live in static tables that every instance shares. initProductionAttributeDefinitions
 * fills those tables once, and getSynthesized and getLocal read them by index. The nested
 * Prodleton rebuilds nodes from reflected ASTs or from positional arrays, and Factory builds them
 * from positional arguments.
 */
package silver.compiler.extension.nanopass;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class PpassDcl extends NAttributeDclInfo {

  /**
   * Child indices match the positions used by getChild, getChildLazy and the childAsIs(0) and
   * childAsIs(1) calls in the equations below: fn is 0 and target is 1.
   */
  public static final int i_fn = 0;
  public static final int i_target = 1;
  public static final String childNames[] = { "fn", "target" };
  /**
   * Both entries are null, and Prodleton.getChildTypes returns this same array.
   */
  public static final String childTypes[] = { null, null };
  /**
   * Sizes every local table below. The tyVar local defined in initProductionAttributeDefinitions
   * is stored in these tables at the slot given by its Init constant.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_nanopass_passDcl;
  public static final String occurs_local[] = new String[num_local_attrs];


  /**
   * Indexed by the synthesized-attribute numbering of AttributeDclInfo. Slots stay null until
   * initProductionAttributeDefinitions fills them, and any slot it never assigns stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];

  /**
   * Outer dimension has one entry per child. The inner arrays are never allocated in the shown
   * code, so getChildInheritedAttributes returns null for index 0 and index 1.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[]    localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][]  localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either the unevaluated child or its already-forced value. getChild_fn overwrites it with
 * the forced result, and getChildLazy returns whatever is stored at the time.
 */
private Object child_fn;
private Object child_target;
/**
 * Main constructor. The three shorter overloads below all end here, supplying a null origin and/or
 * isUniqueInvocation false when those arguments are omitted.
 */
public PpassDcl(final NOriginInfo origin, final boolean isUniqueInvocation , final Object c_fn , final Object c_target , final Object a_silver_compiler_definition_env_sourceGrammar , final Object a_silver_compiler_definition_env_sourceLocation) {
  super(origin, isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
child_fn = c_fn;
child_target = c_target;
}
public PpassDcl(final NOriginInfo origin, final Object c_fn , final Object c_target , final Object a_silver_compiler_definition_env_sourceGrammar , final Object a_silver_compiler_definition_env_sourceLocation) {
  this(origin,false,c_fn,c_target,a_silver_compiler_definition_env_sourceGrammar,a_silver_compiler_definition_env_sourceLocation);
}
/**
 * No origin is recorded for nodes built through this overload.
 */
public PpassDcl(final boolean isUniqueInvocation , final Object c_fn , final Object c_target , final Object a_silver_compiler_definition_env_sourceGrammar , final Object a_silver_compiler_definition_env_sourceLocation) {
  this(null,isUniqueInvocation,c_fn,c_target,a_silver_compiler_definition_env_sourceGrammar,a_silver_compiler_definition_env_sourceLocation);
}
/**
 * Shortest form: null origin and not unique, as used by updateAnnos, reify and constructDirect.
 */
public PpassDcl(final Object c_fn , final Object c_target , final Object a_silver_compiler_definition_env_sourceGrammar , final Object a_silver_compiler_definition_env_sourceLocation) {
  this(null,c_fn,c_target,a_silver_compiler_definition_env_sourceGrammar,a_silver_compiler_definition_env_sourceLocation);
}

  /**
   * Forces the stored child with Util.demand and writes the result back into child_fn. Later calls
   * and getChildLazy therefore see the value rather than the pending computation. A forced value
   * that is not a StringCatter raises ClassCastException here.
   */
  public final StringCatter getChild_fn() {
    final StringCatter result = (StringCatter)common.Util.demand(child_fn);
    child_fn = result;
    return result;
  }

  /**
   * Same force-and-cache step for the target child.
   */
  public final StringCatter getChild_target() {
    final StringCatter result = (StringCatter)common.Util.demand(child_target);
    child_target = result;
    return result;
  }


/**
 * Returns a copy with replaced annotations: position 0 is sourceGrammar and position 1 is
 * sourceLocation, and a null entry keeps the current value. For example, {null, loc} yields a node
 * with the same grammar and location loc. A null array returns this node itself. The copy comes
 * from the four-argument constructor, so it has no origin and is not unique.
 */
@Override
public final PpassDcl updateAnnos(final Object[] annotations) {
  assert(!isUnique);
  if(annotations == null)
    return this;
  // Both assertions are checked only when the JVM runs with assertions enabled. Otherwise an array
  // shorter than 2 fails with ArrayIndexOutOfBoundsException below.
  assert(annotations.length == 2);
  return new PpassDcl(child_fn, child_target, (annotations[0] != null) ? annotations[0] : anno_silver_compiler_definition_env_sourceGrammar, (annotations[1] != null) ? annotations[1] : anno_silver_compiler_definition_env_sourceLocation);
}
/**
 * Any index other than 0 or 1 yields null instead of throwing.
 */
public String getNameOfChild(final int i) {
  switch(i) {
    case 0:
      return "fn";
    case 1:
      return "target";
  default:
    return null;
  }
}

/**
 * Every index, including out-of-range ones, reports not decorable.
 */
public boolean isChildDecorable(final int i) {
  switch(i) {
  case 0:
    return false;
  case 1:
    return false;
  default:
    return false;
  }
}

/**
 * Forcing accessor: it goes through the caching getters, so calling it also replaces the stored
 * child with its value. Unknown indices give null.
 */
public Object getChild(final int index) {
  switch(index) {
    case 0:
      return getChild_fn();
    case 1:
      return getChild_target();
  default:
    return null;
  }
}

/**
 * Returns the stored child without forcing it. Depending on whether a getter has already run, this
 * is either the pending computation or the value.
 */
public Object getChildLazy(final int i) {
  switch(i) {
    case 0:
      return child_fn;
    case 1:
      return child_target;
  default:
    return null;
  }
}

/**
 * No child has a decoration site, so every index gives null.
 */
public common.Lazy getChildDecSite(final int i) {
  switch(i) {
  default:
    return null;
  }
}

public final int getNumberOfChildren() {
  return 2;
}



/**
 * Plain array lookup. A key outside the AttributeDclInfo synthesized range throws
 * ArrayIndexOutOfBoundsException, and a key with no equation returns null.
 */
public common.Lazy getSynthesized(final int key) {
return synthesizedAttributes[key];
}

public common.Lazy[] getLocalInheritedAttributes(final int index) {
return localInheritedAttributes[index];
}
public common.Lazy[] getChildInheritedAttributes(final int index) {
return childInheritedAttributes[index];
}


/**
 * The node is its own undecorated form.
 */
public common.Node evalUndecorate(final common.DecoratedNode context) {
  return this;
}
/**
 * The node never forwards, so evalForward is not expected to be reached; calling it throws an
 * internal error.
 */
public boolean hasForward() {
  return false;
}
public common.Node evalForward(final common.DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:nanopass:passDcl erroneously claimed to forward");
}
public common.Lazy[] getForwardInheritedAttributes() {
  return forwardInheritedAttributes;
} 
/**
 * This and the local accessors below index the static local tables directly. An index at or above
 * num_local_attrs throws ArrayIndexOutOfBoundsException.
 */
public boolean getLocalIsForward(final int index) {
  return this.localIsForward[index];
}

public boolean isLocalDecorable(final int index) {
  return this.localDecorable[index];
}
public common.Lazy getLocal(final int index) {
  return localAttributes[index];
}
public common.Lazy getLocalDecSite(final int index) {
  return localDecSites[index];
}


public final int getNumberOfLocalAttrs(){return num_local_attrs;}
public final String getNameOfLocalAttr(final int i){return occurs_local[i];}

/**
 * Full production name. The same string is the compareKey value, Prodleton.getName and
 * Factory.toString.
 */
public String getName() {
  return "silver:compiler:extension:nanopass:passDcl";
}
/**
 * Builds a new BaseTypeRep for the nonterminal AttributeDclInfo on each call.
 */
public final common.TypeRep getType() {
  return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
}

/**
 * Fills the shared equation tables for all instances. Until it runs, getSynthesized and getLocal
 * return null for these slots. Each Lazy computes its value from the DecoratedNode handed to eval.
 * getSourceLocation gives the source position used when reporting errors in that equation.
 */
static void initProductionAttributeDefinitions() {

  // fullName is the fn child itself, taken undecorated via childAsIs(0); the target child does not
  // contribute to the name.
  synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
  	public final Object eval(final common.DecoratedNode context) {
  		common.OriginContext originCtx = null;
  		originCtx = context.originCtx;
  		return context.childAsIs(0);
  	}
  	@Override
  	public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(86), Integer.valueOf(2), Integer.valueOf(86), Integer.valueOf(20), Integer.valueOf(3403), Integer.valueOf(3421));
  	}
  };

  // compareKey is the constant production name. Any two pass declarations therefore get equal keys
  // whatever their fn or target.
  synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
  	public final Object eval(final common.DecoratedNode context) {
  		common.OriginContext originCtx = null;
  		originCtx = context.originCtx;
  		return new common.StringCatter("silver:compiler:extension:nanopass:passDcl");
  	}
  	@Override
  	public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(87), Integer.valueOf(2), Integer.valueOf(87), Integer.valueOf(32), Integer.valueOf(3424), Integer.valueOf(3454));
  	}
  };

  // isEqual reads the compareTo inherited attribute and pattern-matches it against this
  // production. It is true only when the fn strings match and the target strings match, both
  // compared with the String Eq instance.
  synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
  	public final Object eval(final common.DecoratedNode context) {
  		common.OriginContext originCtx = null;
  		originCtx = context.originCtx;
  		return new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
  			public final Boolean eval() {
  			common.Thunk matchExpr;
  			// Delays reading compareTo until the pattern match below actually evaluates its
  			// scrutinee.
  			matchExpr = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>() {
  				public final common.DecoratedNode eval() {
  				return (common.DecoratedNode)(context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo));
  				}
  			}
  			);
  			return (Boolean)(new common.PatternLazy<common.DecoratedNode,Boolean>() {
  				public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
  				// Walks the scrutinee's forward chain. A PpassDcl node returns the comparison
  				// result at once. A node of another production with no forward ends in matchFail.
  				// Any other node is replaced by its forward and tested again.
  				while (true) {
  				  final common.DecoratedNode scrutinee = scrutineeIter;
  				  Node scrutineeNode = scrutinee.getNode();
  				  if (scrutineeNode instanceof PpassDcl) {
  				  // pvFn and pvTarget bind the other node's children as thunks, so neither is read
  				  // unless the comparison below demands it.
  				  common.Thunk pvFn;
  				  pvFn = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() {
  				  	public final common.StringCatter eval() {
  				  	   return (common.StringCatter)(scrutinee.childAsIs(0));
  				  	}
  				  }
  				  );
  				  common.Thunk pvTarget;
  				  pvTarget = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() {
  				  	public final common.StringCatter eval() {
  				  	   return (common.StringCatter)(scrutinee.childAsIs(1));
  				  	}
  				  }
  				  );
  				  return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
  				  	public final Boolean eval() {
  				  	common.Thunk matchFailInner;
  				  	matchFailInner = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
  				  		public final Boolean eval() {
  				  		return (Boolean)(matchFail.eval());
  				  		}
  				  	}
  				  	);
  				  	return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
  				  		public final Boolean eval() {
  				  		new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
  				  			public final Boolean eval() {
  				  			return (Boolean)(matchFailInner.eval());
  				  			}
  				  		}
  				  		);
  				  		return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
  				  			public final Boolean eval() {
  				  			common.Thunk targetLocal;
  				  			targetLocal = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() {
  				  				public final common.StringCatter eval() {
  				  				   return (common.StringCatter)(pvTarget.eval());
  				  				}
  				  			}
  				  			);
  				  			return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
  				  				public final Boolean eval() {
  				  				common.Thunk fnLocal;
  				  				fnLocal = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() {
  				  					public final common.StringCatter eval() {
  				  					   return (common.StringCatter)(pvFn.eval());
  				  					}
  				  				}
  				  				);
  				  				// The && compares targets only after the fn strings are equal. For
  				  				// example, (f, T) against (f, U) compares both and gives false.
  				  				// (f, T) against (g, T) stops after fn and gives false. (f, T)
  				  				// against (f, T) gives true.
  				  				return (Boolean)((Boolean)(new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0), fnLocal}, null)) && (Boolean)(new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(1), targetLocal}, null)));
  				  				}
  				  			}
  				  			).eval());
  				  			}
  				  		}
  				  		).eval());
  				  		}
  				  	}
  				  	).eval());
  				  	}
  				  }
  				  ).eval());
  				  }
  				  else {
  				    // The node here is not a PpassDcl. If it cannot forward, there is nothing
  				    // further to match against.
  				    if (!scrutineeIter.getNode().hasForward()) {
  				      return (Boolean)(
  				        /*
  				         * Throw match failure
  				         */
  				        matchFail.eval()
  				      );
  				    }
  				    else {
  				      scrutineeIter = scrutineeIter.forward(); // follow the forward and try the match again.
  				    }
  				  }
  				  }
  				}
  				// matchFail evaluates to false. Comparing a pass declaration with a different kind
  				// of declaration therefore answers false rather than raising an error.
  				common.Thunk matchFail = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
  				  public final Boolean eval() {
  				    return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
  				      public final Boolean eval() {
  				        common.Thunk failure = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
  				          public final Boolean eval() {
  				            return (Boolean)(common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:nanopass:Pass.sv:87:2\n"))));
  				          }
  				        });
  				        return false;
  				      }
  				    }
  				    ).eval());
  				  }
  				}
  				);
  				}
  			.eval(context, (common.DecoratedNode)(matchExpr.eval())));
  			}
  		}
  		).eval();
  	}
  	@Override
  	public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(87), Integer.valueOf(2), Integer.valueOf(87), Integer.valueOf(32), Integer.valueOf(3424), Integer.valueOf(3454));
  	}
  };

  // tyVar local: a fresh type variable obtained by invoking the global freshTyVar function with a
  // star kind argument.
  localAttributes[Init.silver_compiler_extension_nanopass_tyVar__ON__silver_compiler_extension_nanopass_passDcl] = new common.Lazy() {
  	public final Object eval(final common.DecoratedNode context) {
  		common.OriginContext originCtx = null;
  		originCtx = context.originCtx;
  		return ((common.NodeFactory)(common.Util.uncheckedCast(silver.compiler.definition.type.Init.global_freshTyVar.eval()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new silver.compiler.definition.type.PstarKind(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)}, null);
  	}
  	@Override
  	public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(89), Integer.valueOf(2), Integer.valueOf(89), Integer.valueOf(51), Integer.valueOf(3458), Integer.valueOf(3507));
  	}
  };

  synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
  	public final Object eval(final common.DecoratedNode context) {
  		common.OriginContext originCtx = null;
  		originCtx = context.originCtx;
  		// typeScheme is a polyType whose bound-variable list holds the tyVar local and whose body
  		// is a varType of that same local. The declared type is therefore the single variable that
  		// the scheme binds.
  		return new silver.compiler.definition.type.PpolyType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.ConsCell(context.localAsIsLazy(Init.silver_compiler_extension_nanopass_tyVar__ON__silver_compiler_extension_nanopass_passDcl), common.ConsCell.nil), new silver.compiler.definition.type.PvarType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localAsIsLazy(Init.silver_compiler_extension_nanopass_tyVar__ON__silver_compiler_extension_nanopass_passDcl)));
  	}
  	@Override
  	public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(90), Integer.valueOf(2), Integer.valueOf(90), Integer.valueOf(53), Integer.valueOf(3510), Integer.valueOf(3561));
  	}
  };

  // Marks the attribute as synthesized.
  synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
  	public final Object eval(final common.DecoratedNode context) {
  		common.OriginContext originCtx = null;
  		originCtx = context.originCtx;
  		return Boolean.valueOf(true);
  	}
  	@Override
  	public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(91), Integer.valueOf(2), Integer.valueOf(91), Integer.valueOf(27), Integer.valueOf(3564), Integer.valueOf(3589));
  	}
  };

  // Marks the attribute as a translation attribute.
  synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
  	public final Object eval(final common.DecoratedNode context) {
  		common.OriginContext originCtx = null;
  		originCtx = context.originCtx;
  		return Boolean.valueOf(true);
  	}
  	@Override
  	public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(92), Integer.valueOf(2), Integer.valueOf(92), Integer.valueOf(27), Integer.valueOf(3592), Integer.valueOf(3617));
  	}
  };

  // Decorated accesses to the attribute resolve to the translation decorated-access handler.
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
  	public final Object eval(final common.DecoratedNode context) {
  		common.OriginContext originCtx = null;
  		originCtx = context.originCtx;
  		return silver.compiler.definition.core.PtransDecoratedAccessHandler.factory;
  	}
  	@Override
  	public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(94), Integer.valueOf(2), Integer.valueOf(94), Integer.valueOf(59), Integer.valueOf(3623), Integer.valueOf(3680));
  	}
  };

  // Undecorated access and data access, at the next equation, both resolve to the same
  // error-handler factory.
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
  	public final Object eval(final common.DecoratedNode context) {
  		common.OriginContext originCtx = null;
  		originCtx = context.originCtx;
  		return silver.compiler.definition.core.PtransUndecoratedAccessErrorHandler.factory;
  	}
  	@Override
  	public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(68), Integer.valueOf(3683), Integer.valueOf(3749));
  	}
  };

  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
  	public final Object eval(final common.DecoratedNode context) {
  		common.OriginContext originCtx = null;
  		originCtx = context.originCtx;
  		return silver.compiler.definition.core.PtransUndecoratedAccessErrorHandler.factory;
  	}
  	@Override
  	public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(96), Integer.valueOf(2), Integer.valueOf(96), Integer.valueOf(61), Integer.valueOf(3752), Integer.valueOf(3811));
  	}
  };

  // Definitions of this attribute in productions dispatch to the ordinary synthesized-attribute
  // definition.
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
  	public final Object eval(final common.DecoratedNode context) {
  		common.OriginContext originCtx = null;
  		originCtx = context.originCtx;
  		return silver.compiler.definition.core.PsynthesizedAttributeDef.factory;
  	}
  	@Override
  	public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(97), Integer.valueOf(2), Integer.valueOf(97), Integer.valueOf(50), Integer.valueOf(3814), Integer.valueOf(3862));
  	}
  };

  // Builds a dispatcher around PpassAttributionDcl, passing the target child unevaluated as its
  // argument. The target string is therefore not forced when the dispatcher is created.
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
  	public final Object eval(final common.DecoratedNode context) {
  		common.OriginContext originCtx = null;
  		originCtx = context.originCtx;
  		return new common.DispatchNodeFactory(PpassAttributionDcl.factory, 4).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(1)}, null);
  	}
  	@Override
  	public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(98), Integer.valueOf(2), Integer.valueOf(98), Integer.valueOf(57), Integer.valueOf(3895), Integer.valueOf(3950));
  	}
  };

  // Propagation dispatches to PpropagatePass, which likewise receives the unevaluated target
  // child.
  synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
  	public final Object eval(final common.DecoratedNode context) {
  		common.OriginContext originCtx = null;
  		originCtx = context.originCtx;
  		return new common.DispatchNodeFactory(PpropagatePass.factory, 2).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(1)}, null);
  	}
  	@Override
  	public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(99), Integer.valueOf(2), Integer.valueOf(99), Integer.valueOf(50), Integer.valueOf(3953), Integer.valueOf(4001));
  	}
  };

}


/**
 * Single shared reflection descriptor, returned by getProdleton on every instance.
 */
public static final RTTIManager.Prodleton<PpassDcl> prodleton = new PpassDcl.Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PpassDcl>  {

  /**
   * Rebuilds a node from a reflected AST. It checks that resultType unifies with AttributeDclInfo,
   * that there are exactly two children and that the annotation names match exactly. It then
   * reifies each part in turn. A failure is rethrown wrapped with the production name plus the
   * child name and index, or the annotation name, so traces point at the failing part.
   */
  public PpassDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] astAnnoNames, final NAST[] astAnnoExprs) {
    assert (astAnnoNames.length == astAnnoExprs.length);

// Fixed positions in astAnnoExprs. They hold because the name check below has already required
// exactly this order.
final int ia_silver_compiler_definition_env_sourceGrammar = 0;
final int ia_silver_compiler_definition_env_sourceLocation = 1;
TypeRep givenType;

    givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
    
    // A resultType that cannot unify, for example String, fails here before any child is reified.
    if(!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:nanopass:passDcl AST.");
    
    // Checked before indexing childASTs, so a shorter array reports a count error instead of an
    // index exception.
    if (childASTs.length != 2)
      throw new SilverError("Production silver:compiler:extension:nanopass:passDcl expected 2 child(ren), but got " + childASTs.length + ".");


final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
// Arrays.equals compares element by element in order. Annotations given as sourceLocation then
// sourceGrammar are rejected even though both are present, and a missing or extra annotation also
// fails.
if (!java.util.Arrays.equals(astAnnoNames, expectedAnnotationNames))
throw new SilverError("Production silver:compiler:extension:nanopass:passDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(astAnnoNames, "none") + ".");

Object c_fn = null;
Object a_silver_compiler_definition_env_sourceGrammar = null;
Object c_target = null;
Object a_silver_compiler_definition_env_sourceLocation = null;



// Reification runs fn, target, sourceGrammar, then sourceLocation, and the first failure stops the
// rest.
try {
  c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
} catch (SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:extension:nanopass:passDcl", "fn", 2, 0, e);
}try {
  c_target = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
} catch (SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:extension:nanopass:passDcl", "target", 2, 1, e);
}try {
  a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), astAnnoExprs[ia_silver_compiler_definition_env_sourceGrammar]);
} catch (SilverException e) {
  throw new AnnotationReifyTraceException("silver:compiler:extension:nanopass:passDcl", "silver:compiler:definition:env:sourceGrammar", e);
}try {
  // sourceLocation is reified as silver:core:Location, while the other three parts are reified as
  // String.
  a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), astAnnoExprs[ia_silver_compiler_definition_env_sourceLocation]);
} catch (SilverException e) {
  throw new AnnotationReifyTraceException("silver:compiler:extension:nanopass:passDcl", "silver:compiler:definition:env:sourceLocation", e);
}


    // Uses the four-argument constructor, so the rebuilt node has no origin and is not unique.
    return new PpassDcl(c_fn, c_target, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Builds a node from positional arrays without validation. children[0] is fn, children[1] is
   * target, anno_nodes[0] is sourceGrammar and anno_nodes[1] is sourceLocation. Shorter arrays
   * throw ArrayIndexOutOfBoundsException, and extra entries are ignored.
   */
  @Override
  public PpassDcl constructDirect(final Object[] children, final Object[] anno_nodes) {
    int counter = 0;
    final Object c_fn = children[counter];
    counter++;
    final Object c_target = children[counter];
    counter++;
    // Restarts at 0 because annotations are indexed from the start of their own array, not after
    // the children.
    counter = 0;
    final Object a_silver_compiler_definition_env_sourceGrammar = anno_nodes[counter];
    counter++;
    final Object a_silver_compiler_definition_env_sourceLocation = anno_nodes[counter];
    counter++;
    return new PpassDcl(c_fn, c_target, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  public String getName() {
    return "silver:compiler:extension:nanopass:passDcl";
  }

  @Override
  public common.RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
    return NAttributeDclInfo.nonterminalton;
  }

  /**
   * Agrees with Factory.getType: two String children, then the sourceGrammar String and
   * sourceLocation Location annotations, producing AttributeDclInfo.
   */
  public String getTypeUnparse() {
    return "(silver:compiler:definition:env:AttributeDclInfo ::= String String; sourceGrammar::String sourceLocation::silver:core:Location)";
  }

  /**
   * Matches getNumberOfChildren and the child-count check in reify.
   */
  @Override
  public int getChildCount() {
    return 2;
  }

  /**
   * Matches the two annotation names required by reify and the two slots read by constructDirect.
   */
  @Override
  public int getAnnoCount() {
    return 2;
  }

  public String[] getOccursInh() { return PpassDcl.occurs_inh; }


  @Override
  public String[] getChildNames() {
    return PpassDcl.childNames;
  }

  @Override
  public String[] getChildTypes() {
    return PpassDcl.childTypes;
  }
  
  @Override
  public common.Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }

}

@Override
public common.RTTIManager.Prodleton<PpassDcl> getProdleton() {
  return PpassDcl.prodleton;
}

  // Factory for normal, asExpr usage.
  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

  // Implement factory.
  public static final class Factory extends NodeFactory<NAttributeDclInfo> {

    /**
     * Ignores originCtx and always builds a non-unique node. Children and annotations are passed
     * positionally and stay unevaluated until a getter forces them.
     */
    @Override
    public final NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpassDcl(false, children[0], children[1], annotations[0], annotations[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Nested from the inside out: the function-type constructor is applied to String, String,
      // String and Location in that order, then to the result type AttributeDclInfo, mirroring
      // getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(2, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:nanopass:passDcl";
    }

  }

}
