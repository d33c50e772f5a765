/*
 * Builds an expression tree that refers to one named signature element, the input child, in one of
 * four shapes. `invoke` wraps the four arguments in a node, decorates it, and reads three boolean
 * locals through the static local tables. If the attribute applies to the input, the result is the
 * attribute accessed on the input, called with a list of parameter names when `params` is `just`.
 * Otherwise the input name is wrapped in a `silver:core:new` call, or returned as a bare name.
 * Child values start as lazy objects and are forced and cached by their getters, and `Factory`
 * lets the runtime call `invoke` with a child array.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PmkFunctionInvocation;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.NNamedSignatureElement;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Afst;
import silver.core.Isilver_core_Functor_List;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.PambientOrigin;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnothing;

/**
 * Node for one call of `makeArg`, with four children. The static tables below are shared by every
 * instance and indexed by the local-attribute indices from `Init`.
 */
public final class PmakeArg extends FunctionNode {
	/**
	 * Child positions used by `getChild`, `getChildLazy` and the `context.child*` calls in
	 * `invoke`. They must stay aligned with the switch cases and with the `Factory` argument
	 * order.
	 */
	public static final int i_env = 0;
	public static final int i_attrName = 1;
	public static final int i_params = 2;
	public static final int i_input = 3;
	/**
	 * Sizes every per-local table below, so all of them share the same index range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_makeArg;
	public static final String[] occurs_local = new String[PmakeArg.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final boolean[] localDecorable = new boolean[PmakeArg.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PmakeArg.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PmakeArg.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PmakeArg.num_local_attrs][];
	/**
	 * One entry per child, all -1, so its length must match `getNumberOfChildren`.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PmakeArg.num_local_attrs];

	/**
	 * Holds either an unforced thunk or, after `getChild_env` runs, the forced value itself.
	 */
	private Object child_env;

	private Object child_attrName;

	private Object child_params;

	private Object child_input;

	/**
	 * Generic entry point that lets the runtime call this function with an argument array instead
	 * of four named parameters.
	 */
	public static final NodeFactory<NExpr> factory;

	static {
		// Only child 3 is decorable, so only its row gets an inherited-attribute array. The other
		// rows stay null, and `getChildInheritedAttributes` returns null for them.
		childInheritedAttributes[3] = new Lazy[NNamedSignatureElement.num_inh_attrs];
		factory = new Factory();
	}

	/**
	 * Stores the arguments unforced, so none of them is evaluated until a getter or the decorated
	 * context asks for it.
	 */
	public PmakeArg(final Object c_env, final Object c_attrName, final Object c_params, final Object c_input) {
		super();
		this.child_env = c_env;
		this.child_attrName = c_attrName;
		this.child_params = c_params;
		this.child_input = c_input;
	}

	/**
	 * `Util.demand` forces the stored value, and the result is written back so later calls skip
	 * the forcing. The cast fails with a `ClassCastException` if the forced value is not an
	 * `NEnv`.
	 */
	public final NEnv getChild_env() {
		NEnv result = (NEnv) Util.demand(this.child_env);
		this.child_env = result;
		return result;
	}

	/**
	 * Same force-and-cache pattern. The value here is already a decorated tree, which is why
	 * `isChildDecorable(1)` is false.
	 */
	public final DecoratedNode getChild_attrName() {
		DecoratedNode result = (DecoratedNode) Util.demand(this.child_attrName);
		this.child_attrName = result;
		return result;
	}

	/**
	 * Forced when the pattern match in `invoke` reads child 2 through `matchExpr`.
	 */
	public final NMaybe getChild_params() {
		NMaybe result = (NMaybe) Util.demand(this.child_params);
		this.child_params = result;
		return result;
	}

	/**
	 * The only decorable child. `invoke` reads its `elementName` synthesized attribute through the
	 * decorated context rather than through this getter.
	 */
	public final NNamedSignatureElement getChild_input() {
		NNamedSignatureElement result = (NNamedSignatureElement) Util.demand(this.child_input);
		this.child_input = result;
		return result;
	}


	/**
	 * Returns null for any index outside 0 to 3.
	 */
	public String getNameOfChild(final int i) {
		switch(i) {
		case 0: {
			return "env";
		}
		case 1: {
			return "attrName";
		}
		case 2: {
			return "params";
		}
		case 3: {
			return "input";
		}
		default: return null;
		}
	}

	/**
	 * Only index 3 returns true, matching the single non-null row set in the static block.
	 */
	public boolean isChildDecorable(final int i) {
		switch(i) {
		case 0: {
			return false;
		}
		case 1: {
			return false;
		}
		case 2: {
			return false;
		}
		case 3: {
			return true;
		}
		default: return false;
		}
	}

	/**
	 * Forces the child through its getter, so calling this has the side effect of caching the
	 * forced value.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case 0: {
			return this.getChild_env();
		}
		case 1: {
			return this.getChild_attrName();
		}
		case 2: {
			return this.getChild_params();
		}
		case 3: {
			return this.getChild_input();
		}
		default: return null;
		}
	}

	/**
	 * Returns the stored object without forcing it, so the caller may receive either a thunk or an
	 * already forced value.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: {
			return this.child_env;
		}
		case 1: {
			return this.child_attrName;
		}
		case 2: {
			return this.child_params;
		}
		case 3: {
			return this.child_input;
		}
		default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index gives null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * Does no bounds check, so an index outside `num_local_attrs` throws
	 * `ArrayIndexOutOfBoundsException`. The same holds for the local accessors that follow.
	 */
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	public boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}

	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	public final int getNumberOfLocalAttrs() {
		return PmakeArg.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	/**
	 * Fully qualified function name, also used in the `TraceException` message at the end of
	 * `invoke`.
	 */
	public String getName() {
		return "silver:compiler:extension:autoattr:makeArg";
	}

	/**
	 * Evaluates the whole function eagerly as far as choosing the branch, but most subtrees are
	 * thunks built per branch. Any `Throwable` is rewrapped with the function name.
	 */
	public static NExpr invoke(OriginContext originCtx, final Object c_env, final Object c_attrName, final Object c_params, final Object c_input) {
		try {
			// Decorating with the caller's origin context gives access to the locals and to child
			// 3's synthesized attributes.
			final DecoratedNode context = new PmakeArg(c_env, c_attrName, c_params, c_input).decorate(originCtx);
			// Attribute occurs on a valid type head: access it (mapping over params if present);
			// otherwise wrap decorable inputs in silver:core:new, or use the input name directly.
			return ((Boolean) context.localAsIs(Init.silver_compiler_extension_autoattr_Functor_sv_127_8_validTypeHead__ON__silver_compiler_extension_autoattr_makeArg)).booleanValue()
					&& ((Boolean) context.localAsIs(Init.silver_compiler_extension_autoattr_Functor_sv_124_8_attrOccursOnHead__ON__silver_compiler_extension_autoattr_makeArg)).booleanValue() ?
								(NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
			  public final NExpr eval() {
    // Reading `params` is delayed until the pattern match below forces it.
    final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
      public final NMaybe eval() {
        return (NMaybe) context.childAsIs(2);
      }
    });
        return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
      public final NExpr eval() {
    // Lazy, so the error expression is built only when `params` is neither `just` nor `nothing`.
    // In that case `Perror` raises with the fixed message.
    final Thunk<NExpr> matchFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
	public final NExpr eval() {
	  return (NExpr) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:Functor.sv:132:6\n")));
	}
     });
    // Matches on the forced `params` value. The `context` parameter shadows the outer one but is
    // the same decorated node passed in at the call below.
    return new PatternLazy<NMaybe, NExpr>() {
	public final NExpr eval(final DecoratedNode context, final NMaybe scrutineeIter) {
			NMaybe scrutineeNode = scrutineeIter;
			if (scrutineeNode instanceof Pjust) {
			// Thunk for the payload of `just`: the list of (Name, Type) pairs.
			final Thunk<ConsCell> pv = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
			  public final ConsCell eval() {
			    return (ConsCell) Util.uncheckedCast(((Pjust) scrutineeNode).getChild__G_0());
}
});
    return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
      public final NExpr eval() {
    new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
      public final NExpr eval() {
        return (NExpr) matchFail.eval();
      }
    });
    // The `just` case builds a function call whose callee is the attribute access. For example,
    // with input named `x`, attribute `a`, and `params` equal to `just([(p, T), (q, U)])`, the
    // result reads as `x.a(p, q)`.
    return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
      public final NExpr eval() {
// Alias for the pair list, handed to `map` below as the list to walk.
final Thunk<ConsCell> ps = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
  public final ConsCell eval() {
    return (ConsCell) pv.eval();
  }
});
// The callee is `access(baseExpr(qNameId(name)), '.', qNameAttrOccur(attrName))`. The name comes
// from `makeName` applied to the input's `elementName`.
return PmkFunctionInvocation.invoke(originCtx, new Paccess(originCtx.makeNewConstructionOrigin(true), false, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return PmakeName.invoke(originCtx, context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement));
  }
}))), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The dot token takes the parsed origin location when the ambient origin has one, and
    // otherwise falls back to the fixed position in `Functor.sv`.
    return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Functor.sv"), Integer.valueOf(134), Integer.valueOf(48), Integer.valueOf(134), Integer.valueOf(49), Integer.valueOf(4782), Integer.valueOf(4783)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
  }
}))));
  }
}), new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childAsIsLazy(1), originCtx))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Maps the lambda over `ps` using the list `Functor` instance, producing one argument
    // expression per pair in the same order.
    return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new NodeFactory<NExpr>() {
  // Lambda body: turns one pair into a bare name expression built from the pair's first component.
  // The type half of the pair is ignored.
  public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
    return new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Forces lambda argument 0 and reads its `fst` annotation, which is the `Name` of the pair.
    return Util.uncheckedCast(((Afst) Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
  }
})));
  }
  // Runtime type of the lambda: a one-argument function from `Pair<Name, Type>` to `Expr`.
  public final TypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
  }
  public final String toString() {
    return "lambda at silver:compiler:extension:autoattr:Functor.sv:132:6";
  }
}, ps}, null);
  }
}));
      }
}).eval();
      }
}).eval();
			}
			// The `nothing` case builds the same attribute access as the `just` case but does not
			// wrap it in a call, giving a form such as `x.a`.
			if (scrutineeNode instanceof Pnothing) {

    return new Paccess(originCtx.makeNewConstructionOrigin(true), false, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return PmakeName.invoke(originCtx, context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement));
  }
}))), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Same location rule as the dot token above, with a different fallback position.
    return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Functor.sv"), Integer.valueOf(136), Integer.valueOf(59), Integer.valueOf(136), Integer.valueOf(60), Integer.valueOf(4931), Integer.valueOf(4932)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
  }
}))));
  }
}), new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childAsIsLazy(1), originCtx)));
			}
			// Reached only for a `params` value that is neither `Pjust` nor `Pnothing`.
			return (NExpr) matchFail.eval();
	}
}.eval(context, (NMaybe) matchExpr.eval());
      }
}).eval();
      }
}).eval()
		:
    ((Boolean) context.localAsIs(Init.silver_compiler_extension_autoattr_Functor_sv_126_8_inputDecorable__ON__silver_compiler_extension_autoattr_makeArg)).booleanValue() ?
			new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
  // Decorable-input branch: spells out the qualified name `silver:core:new` one token at a time.
  // Each token gets its own fallback position, used when there is no parsed origin location.
  public final Object eval() {
    return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Functor.sv"), Integer.valueOf(139), Integer.valueOf(23), Integer.valueOf(139), Integer.valueOf(29), Integer.valueOf(5012), Integer.valueOf(5018)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
  }
}))));
  }
})), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Colon separator between the `silver` and `core` name parts.
    return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Functor.sv"), Integer.valueOf(139), Integer.valueOf(29), Integer.valueOf(139), Integer.valueOf(30), Integer.valueOf(5018), Integer.valueOf(5019)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
  }
}))));
  }
}), new PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Functor.sv"), Integer.valueOf(139), Integer.valueOf(30), Integer.valueOf(139), Integer.valueOf(34), Integer.valueOf(5019), Integer.valueOf(5023)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
  }
}))));
  }
})), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Functor.sv"), Integer.valueOf(139), Integer.valueOf(34), Integer.valueOf(139), Integer.valueOf(35), Integer.valueOf(5023), Integer.valueOf(5024)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
  }
}))));
  }
}), new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Final name part. Its `PqNameId` closes the chain of two `PqNameCons` nodes, giving the name
    // `silver:core:new`.
    return new TIdLower_t(new StringCatter("new"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Functor.sv"), Integer.valueOf(139), Integer.valueOf(35), Integer.valueOf(139), Integer.valueOf(38), Integer.valueOf(5024), Integer.valueOf(5027)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
  }
}))));
  }
})))))), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The parentheses enclose exactly one argument, built by `PoneAppExprs`.
    return new TLParen_t(new StringCatter("("), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Functor.sv"), Integer.valueOf(139), Integer.valueOf(38), Integer.valueOf(139), Integer.valueOf(39), Integer.valueOf(5027), Integer.valueOf(5028)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
  }
}))));
  }
}), new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false, new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The single argument is the input's name, so the result reads as `silver:core:new(x)`.
    return PmakeName.invoke(originCtx, context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement));
  }
}))))), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new TRParen_t(new StringCatter(")"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Functor.sv"), Integer.valueOf(139), Integer.valueOf(63), Integer.valueOf(139), Integer.valueOf(64), Integer.valueOf(5052), Integer.valueOf(5053)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
  }
}))));
  }
}))
:
			new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
  // Fallback when the attribute does not apply and the input is not decorable: just the input's
  // name as an expression.
  public final Object eval() {
    return PmakeName.invoke(originCtx, context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement));
  }
})));
		} catch (final Throwable t) {
			// Keeps the original failure as the cause, so pattern-match errors and cast failures
			// inside the thunks are reported under this function's name when they surface here.
			throw new TraceException("Error while evaluating function silver:compiler:extension:autoattr:makeArg", t);
		}
	}



	/**
	 * Adapts the generic `invoke(originCtx, children, named)` call to the four-argument static
	 * `invoke`.
	 */
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Expects at least four children in declaration order: env, attrName, params, input.
			// Named arguments are ignored.
			return PmakeArg.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		/**
		 * Describes the function as taking `Env`, `Decorated QName`, `Maybe<[Pair<Name, Type>]>`
		 * and `NamedSignatureElement`, and returning `Expr`. It must agree with the child order
		 * used in `invoke`.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Env")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:Type"))))), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		public final String toString() { return "silver:compiler:extension:autoattr:makeArg"; }
	}
}
