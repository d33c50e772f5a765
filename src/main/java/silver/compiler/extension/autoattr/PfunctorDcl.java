/*
 * Declares an attribute as a synthesized "functor" attribute named by fn, with optional type
 * parameters in params. The node stores fn and params as possibly unevaluated values and forces
 * them on first access. Its attribute equations are static Lazy objects that
 * initProductionAttributeDefinitions stores in the static tables. Decoration then reads those
 * tables through the getSynthesized, getLocal and related overrides. The typeScheme equation and
 * the local tyVar work together: the local supplies a fresh type variable that the scheme both
 * binds and uses in its body. Prodleton and Factory build instances from an AST or from positional
 * argument arrays.
 */
package silver.compiler.extension.autoattr;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.Ploc;

/**
 * A production of the AttributeDclInfo nonterminal with two children and the inherited
 * sourceGrammar and sourceLocation annotations; nothing here forwards, so every attribute it
 * answers comes from the tables below.
 */
public final class PfunctorDcl extends silver.compiler.definition.env.NAttributeDclInfo {

	/**
	 * Positions of the two children; getChild, getChildLazy and getNameOfChild switch on these
	 * same indexes, so the numbering must stay aligned with childNames and the constructor
	 * argument order.
	 */
	public static final int i_fn = 0;
	public static final int i_params = 1;

	/**
	 * Parallel to i_fn and i_params: entry 0 is fn and entry 1 is params; the Prodleton reports
	 * these names and types through getChildNames and getChildTypes.
	 */
	public static final String[] childNames = new String[]{"fn", "params", };
	public static final String[] childTypes = new String[]{null, null, };

	/**
	 * The number of locals comes from the grammar's Init class, so every per-local array below is
	 * sized by it and is indexed by the Init constant for tyVar.
	 */
	public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_functorDcl;
	/**
	 * Read by getNameOfLocalAttr; this file never writes into it, so its entries are whatever
	 * other code stores there.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Indexed by the Init constants for each synthesized attribute on AttributeDclInfo; the slots
	 * stay null until initProductionAttributeDefinitions fills them, and getSynthesized returns
	 * that null for any attribute this production does not define.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child (two here); this file assigns no row, so getChildInheritedAttributes
	 * returns null for both children.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	/**
	 * localAttributes holds the tyVar equation set in initProductionAttributeDefinitions; the
	 * neighbouring local arrays (decorability, decoration sites, inherited rows, forward flag) are
	 * left at their default null or false values by this file.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Sized by the inherited-attribute count and returned whole by getForwardInheritedAttributes;
	 * it goes unused in practice because hasForward is false.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	/**
	 * One entry per child, both -1, with a matching per-local array sized by num_local_attrs
	 * below.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child starts as whatever the constructor received, which may be a thunk; the getters
	 * overwrite it with the forced value, so the field's type changes from lazy to evaluated after
	 * the first access.
	 */
	private Object fn;
	private Object params;

	/**
	 * The primary constructor; the others all delegate here, defaulting origin to null and
	 * isUniqueInvocation to false when those are omitted.
	 */
	public PfunctorDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object fn, final Object params, final Object sourceGrammar, final Object sourceLocation) {
		super(origin, isUniqueInvocation, sourceGrammar, sourceLocation);

		this.fn = fn;
		this.params = params;
	}

	/**
	 * Used when origin is known but the node is not a unique invocation.
	 */
	public PfunctorDcl(final silver.core.NOriginInfo origin, final Object fn, final Object params, final Object sourceGrammar, final Object sourceLocation) {
		this(origin, false, fn, params, sourceGrammar, sourceLocation);
	}

	/**
	 * Used when no origin information is available.
	 */
	public PfunctorDcl(final boolean isUniqueInvocation, final Object fn, final Object params, final Object sourceGrammar, final Object sourceLocation) {
		this(null, isUniqueInvocation, fn, params, sourceGrammar, sourceLocation);
	}

	/**
	 * The shortest form, used by updateAnnos, reify, constructDirect and Factory; the resulting
	 * node has a null origin and is not unique.
	 */
	public PfunctorDcl(final Object fn, final Object params, final Object sourceGrammar, final Object sourceLocation) {
		this(null, fn, params, sourceGrammar, sourceLocation);
	}

	/**
	 * Forces fn at most once: demand evaluates the stored value if it is lazy, and the cast
	 * assumes the result is a StringCatter, so a child of another type fails with
	 * ClassCastException here.
	 */
	public final common.StringCatter getChild_fn() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(fn);
		// Writing the forced value back means later calls, and getChildLazy, see the evaluated
		// string rather than re-running the thunk.
		fn = result;
		return result;
	}

	/**
	 * Same force-and-cache pattern as getChild_fn, but the result must be a Maybe (Pjust or
	 * Pnothing, as the typeScheme match expects).
	 */
	public final silver.core.NMaybe getChild_params() {
		final silver.core.NMaybe result = (silver.core.NMaybe) common.Util.demand(params);
		params = result;
		return result;
	}

	/**
	 * Returns a copy with annotations replaced, leaving the receiver unchanged; the copy is built
	 * through the four-argument constructor, so it carries a null origin.
	 */
	@Override
	public final PfunctorDcl updateAnnos(final Object[] annos) {
		// Holds only when assertions are enabled; a unique node is not meant to be copied this
		// way.
		assert !isUnique;
		// A null array means no change, so the same instance is returned instead of a copy.
		if (annos == null) return this;
		// The array is positional: index 0 is sourceGrammar and index 1 is sourceLocation, the
		// same order reify checks its annotation names in.
		assert annos.length == 2;
		// A null entry keeps the receiver's current annotation, so passing {null, loc} replaces
		// only the location; the children are passed through as stored, lazy or already forced.
		return new PfunctorDcl(fn, params, annos[0]!=null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, annos[1]!=null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation);
	}

                /**
                 * Maps indexes 0 and 1 to the names in childNames; any other index gives null
                 * rather than throwing.
                 */
                @Override public String getNameOfChild(final int index) {
		switch (index) {
		case 0:
			return "fn";
		case 1:
			return "params";
		default:
			return null;
		}
	}

                /**
                 * Every index, valid or not, reports false, which matches getChildDecSite
                 * returning null for all children.
                 */
                @Override public boolean isChildDecorable(final int index) {
		switch (index) {
		case 0:
			return false;
		case 1:
			return false;
		default:
			return false;
		}
	}

	/**
	 * Forces the requested child through its typed getter, so it also caches the result;
	 * out-of-range indexes give null.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_fn();
		case 1:
			return getChild_params();
		default:
			return null;
		}
	}

                /**
                 * Returns the raw field without forcing it, which may be a thunk or an
                 * already-cached value depending on whether the typed getter has run.
                 */
                @Override public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return fn;
		case 1:
			return params;
		default:
			return null;
		}
	}

                /**
                 * The switch has only a default arm, so no child has a decoration site.
                 */
                @Override public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	/**
	 * Fixed at two, in step with getChildCount and the two-entry child arrays.
	 */
	@Override public final int getNumberOfChildren() {
		return 2;
	}

                /**
                 * These accessors index the static tables directly; an index beyond the array
                 * bounds throws, and an unset slot yields null.
                 */
                @Override public common.Lazy getSynthesized(final int index) {
                    return synthesizedAttributes[index];
                }
                @Override public common.Lazy[] getLocalInheritedAttributes(final int key) {
                    return localInheritedAttributes[key];
                }
                @Override public common.Lazy[] getChildInheritedAttributes(final int key) {
                    return childInheritedAttributes[key];
                }


                /**
                 * The node keeps no decorated state of its own, so undecorating yields the same
                 * instance.
                 */
                @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
                    return this;
                }

                /**
                 * Because this is false, pattern matches that walk forwards stop at this node, and
                 * evalForward below is never expected to run.
                 */
                @Override public boolean hasForward() {
                    return false;
                }

                /**
                 * Reached only if a caller ignores hasForward; it throws rather than returning a
                 * node.
                 */
                @Override public common.Node evalForward(final common.DecoratedNode context) {
                    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:functorDcl erroneously claimed to forward");
                }

                /**
                 * Both read the static per-production tables; getLocalIsForward is false for every
                 * local, since this file never sets localIsForward.
                 */
                @Override public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
                @Override public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

                /**
                 * Lookups by local key, the same Init constant used when the tyVar equation is
                 * stored.
                 */
                @Override public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
                @Override public common.Lazy getLocal(final int key) { return localAttributes[key]; }
                @Override public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

                /**
                 * Equal to the Init count for this production's locals, which also sizes every
                 * local table above.
                 */
                @Override

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

                /**
                 * Returns whatever occurs_local holds at that index, which may be null.
                 */
                @Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	/**
	 * The fully qualified production name; the same string appears in Prodleton, Factory.toString,
	 * compareKey and the error messages.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:functorDcl";
	}

	/**
	 * Builds a new type representation on each call, naming the AttributeDclInfo nonterminal this
	 * production belongs to.
	 */
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}

	/**
	 * Must run before any instance is decorated: until it does, the static tables hold null and
	 * every attribute lookup on this production finds nothing.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is just the fn child returned as-is, so a declaration built with fn "x" reports
		// "x" as its full name.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] =
                        new common.Lazy() {
                                @Override
                                public final Object eval(final common.DecoratedNode context) {
                                   common.OriginContext originCtx = context.originCtx;
                                   return context.childAsIs(0);
                                }
                                @Override
                                public final silver.core.NLocation getSourceLocation() {
                                    // Each equation's getSourceLocation reports the span of the
                                    // rule it implements, used when an error or trace needs to
                                    // point at its origin.
                                    return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(25), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(25), java.lang.Integer.valueOf(20), java.lang.Integer.valueOf(826), java.lang.Integer.valueOf(844));
                                }
                        };
		// The key is the production name and not the attribute name, so all functor declarations
		// share one compareKey; isEqual then separates them by comparing their children.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] =
                        new common.Lazy() {
                                @Override
                                public final Object eval(final common.DecoratedNode context) {
                                   common.OriginContext originCtx = context.originCtx;
                                   return new common.StringCatter("silver:compiler:extension:autoattr:functorDcl");
                                }
                                @Override
                                public final silver.core.NLocation getSourceLocation() {
                                    return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(26), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(26), java.lang.Integer.valueOf(32), java.lang.Integer.valueOf(847), java.lang.Integer.valueOf(877));
                                }
                        };
		// isEqual decorates against the inherited compareTo node and answers true only when that
		// node is also a functor declaration with an equal fn and an equal params.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] =
                        new common.Lazy() {
                                @Override
                                public final Object eval(final common.DecoratedNode context) {
                                   common.OriginContext originCtx = context.originCtx;
                                   return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
      @Override
      public final Boolean eval() {
        // Held as a thunk so that compareTo is demanded only when the match starts, at the call at
        // the end of this equation.
        final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {@Override public final common.DecoratedNode eval() {
              return (common.DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
            }});
        return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
      @Override
      public final Boolean eval() {
        // The fallback when no case matches; it evaluates to false, so comparing against a
        // different production that does not forward yields false rather than an error.
        final common.Thunk<Boolean> matchFail = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
          @Override
          public final Boolean eval() {
            return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                  @Override
                  public final Boolean eval() {
                    new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                          @Override
                          public final Boolean eval() {
                            return (Boolean) common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:DclInfo.sv:26:2\n")));
                          }
                        });
                    return false;
                  }
                }).eval();
          }
        });
        // The loop tests the current node, then moves to its forward if there is one and retries;
        // it ends either on a PfunctorDcl match or at a node without a forward.
        return new common.PatternLazy<common.DecoratedNode, Boolean>() {
          @Override
          public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
            for (;;)
              {
                final common.DecoratedNode scrutinee = scrutineeIter;
                final common.Node scrutineeNode = scrutinee.getNode();

                // Only this production can match, so a compareTo value from any other declaration
                // kind goes on to the forward check.
                if (scrutineeNode instanceof PfunctorDcl)
                {
                  // Child values of the other node are bound lazily and read with childAsIs, so
                  // they are evaluated only if the comparison below needs them.
                  final common.Thunk<common.StringCatter> pvFn = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {@Override public final common.StringCatter eval() {
                        return (common.StringCatter) scrutinee.childAsIs(0);
                      }
                    });
                  final common.Thunk<silver.core.NMaybe> pvParams = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {@Override public final silver.core.NMaybe eval() {
                        return (silver.core.NMaybe) scrutinee.childAsIs(1);
                      }
                    });

                  return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      @Override
                      public final Boolean eval() {
                        final common.Thunk<Boolean> matchFail2 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                          @Override
                          public final Boolean eval() {
                            return (Boolean) matchFail.eval();
                          }
                        });

                        return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                            @Override
                            public final Boolean eval() {
                              new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                    @Override
                                    public final Boolean eval() {
                                      return (Boolean) matchFail2.eval();
                                    }
                                  });

                              return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                    @Override
                                    public final Boolean eval() {
                                      final common.Thunk<silver.core.NMaybe> params2 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {@Override public final silver.core.NMaybe eval() {
                                            return (silver.core.NMaybe) pvParams.eval();
                                          }
                                        });
                                      final common.Thunk<common.StringCatter> fn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {@Override public final common.StringCatter eval() {
                                            return (common.StringCatter) pvFn.eval();
                                          }
                                        });

                                      // Compares fn with String equality first; because of &&,
                                      // params is compared only when the names match, using Eq for
                                      // Maybe of a list of Type, so just([a]) equals just([a]) but
                                      // never nothing.
                                      return (Boolean) ((((Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().
                                                invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[]{context.childAsIsLazy(0), fn2}, null
                                              )).booleanValue()) && (((Boolean) ((common.NodeFactory<Boolean>) common.Util.<common.NodeFactory<Boolean>>uncheckedCast(new silver.core.Isilver_core_Eq_silver_core_Maybe_a0(new silver.core.Isilver_core_Eq_List_a0(new silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type())).getMember_eq())).
                                                invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[]{context.childAsIsLazy(1), params2}, null
                                              )).booleanValue()));
                                    }
                                  }).eval();
                            }
                          }).eval();
                      }
                    }).eval();
                }
                // With no forward there is nothing further to unwrap, so the fallback decides the
                // result (false).
                if (!scrutineeIter.getNode().hasForward())
                  {
                    return (Boolean) matchFail.eval();
                  }

                // Moves to the forwarded node so a production that forwards to a functor
                // declaration can still match on the next pass.
                scrutineeIter = scrutineeIter.forward();
                }
          }
        }.eval(context, (common.DecoratedNode) matchExpr.eval());
      }}).eval();
      }}).eval();
                                }
                                @Override
                                public final silver.core.NLocation getSourceLocation() {
                                    return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(26), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(26), java.lang.Integer.valueOf(32), java.lang.Integer.valueOf(847), java.lang.Integer.valueOf(877));
                                }
                        };
		// tyVar is a fresh type variable of star kind from freshTyVar; the typeScheme equation
		// reads it through localAsIsLazy in both the binder list and the body, so both positions
		// refer to the same local.
		localAttributes[Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl] =
                        new common.Lazy() {
                                @Override
                                public final Object eval(final common.DecoratedNode context) {
                                   common.OriginContext originCtx = context.originCtx;
                                   return ((common.NodeFactory<silver.compiler.definition.type.NType>) common.Util.<common.NodeFactory<silver.compiler.definition.type.NType>>uncheckedCast(silver.compiler.definition.type.Init.global_freshTyVar.eval())).
        invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[]{new silver.compiler.definition.type.PstarKind(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)}, null
      );
                                }
                                @Override
                                public final silver.core.NLocation getSourceLocation() {
                                    return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(28), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(28), java.lang.Integer.valueOf(51), java.lang.Integer.valueOf(881), java.lang.Integer.valueOf(930));
                                }
                        };
		// The scheme is a polyType binding a one-element list holding tyVar; its body depends on
		// params, matched below.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] =
                        new common.Lazy() {
                                @Override
                                public final Object eval(final common.DecoratedNode context) {
                                   common.OriginContext originCtx = context.originCtx;
                                   return new silver.compiler.definition.type.PpolyType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.ConsCell(context.localAsIsLazy(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl), common.ConsCell.nil), new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      @Override
      public final silver.compiler.definition.type.NType eval() {
        // The body matches on the params child as a Maybe and needs no decoration, since it only
        // inspects Pjust or Pnothing.
        final common.Thunk<silver.core.NMaybe> matchExpr = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {@Override public final silver.core.NMaybe eval() {
              return (silver.core.NMaybe) context.childAsIs(1);
            }
          });
        return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      @Override
      public final silver.compiler.definition.type.NType eval() {
        // Reached only if params is neither Pjust nor Pnothing, in which case it raises an error
        // naming the match site.
        final common.Thunk<silver.compiler.definition.type.NType> matchFail = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
          @Override
          public final silver.compiler.definition.type.NType eval() {
            return (silver.compiler.definition.type.NType) common.Util.<silver.compiler.definition.type.NType>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:DclInfo.sv:30:4\n")));
          }
        });
        return new common.PatternLazy<silver.core.NMaybe, silver.compiler.definition.type.NType>() {
          @Override
          public final silver.compiler.definition.type.NType eval(final common.DecoratedNode context, silver.core.NMaybe scrutineeIter) {
            for (;;)
              {
                final silver.core.NMaybe scrutineeNode = scrutineeIter;

                
                // With just(tys), the body is appTypes applied to a function type and an argument
                // list built from tys.
                if (scrutineeNode instanceof silver.core.Pjust)
                {
                  final common.Thunk<common.ConsCell> pvTys = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {@Override public final common.ConsCell eval() {
                        return (common.ConsCell) common.Util.<common.ConsCell>uncheckedCast(((silver.core.Pjust) scrutineeNode).getChild__G_0());
                      }
                    });

                  return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
                      @Override
                      public final silver.compiler.definition.type.NType eval() {
                        final common.Thunk<silver.compiler.definition.type.NType> matchFail2 = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
                          @Override
                          public final silver.compiler.definition.type.NType eval() {
                            return (silver.compiler.definition.type.NType) matchFail.eval();
                          }
                        });

                        return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
                            @Override
                            public final silver.compiler.definition.type.NType eval() {
                              final common.Thunk<common.ConsCell> tys = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {@Override public final common.ConsCell eval() {
                                    return (common.ConsCell) pvTys.eval();
                                  }
                                });

                              // Example: tys = [a, b] gives a function type built with the length
                              // 2 and an empty list, applied to the list [a, b, varType(tyVar)],
                              // so the fresh variable is appended after the given types.
                              return ((common.NodeFactory<silver.compiler.definition.type.NType>) common.Util.<common.NodeFactory<silver.compiler.definition.type.NType>>uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).
        invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[]{new silver.compiler.definition.type.PfunctionType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Length runs on tys lazily, inside a thunk, so the list is walked only if the function
        // type's first argument is demanded.
        return (Object) ((common.NodeFactory<java.lang.Integer>) common.Util.<common.NodeFactory<java.lang.Integer>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).
        invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[]{tys}, null
      );
      }
    }), common.ConsCell.nil), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Appends a one-element list holding varType(tyVar) to the end of tys; with tys empty the
        // result is just [varType(tyVar)].
        return (Object) ((common.NodeFactory<Object>) common.Util.<common.NodeFactory<Object>>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).
        invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[]{tys, new common.ConsCell(new silver.compiler.definition.type.PvarType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localAsIsLazy(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl)), common.ConsCell.nil)}, null
      );
      }
    })}, null
      );
                            }
                          }).eval();
                      }
                    }).eval();
                }
                
                // With nothing, the type is the bare variable, so the scheme becomes a polyType
                // over tyVar whose body is tyVar itself.
                if (scrutineeNode instanceof silver.core.Pnothing)
                {
                  return new silver.compiler.definition.type.PvarType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localAsIsLazy(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl));
                }

                // Unlike isEqual, this match has no forward loop; a value other than just or
                // nothing goes straight to matchFail.
                return (silver.compiler.definition.type.NType) matchFail.eval();
                }
          }
        }.eval(context, (silver.core.NMaybe) matchExpr.eval());
      }}).eval();
      }}));
                                }
                                @Override
                                public final silver.core.NLocation getSourceLocation() {
                                    return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(29), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(33), java.lang.Integer.valueOf(9), java.lang.Integer.valueOf(933), java.lang.Integer.valueOf(1114));
                                }
                        };
		// A constant true for every functor declaration, which the dispatchers below rely on by
		// all using the synthesized-attribute handlers.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] =
                        new common.Lazy() {
                                @Override
                                public final Object eval(final common.DecoratedNode context) {
                                   common.OriginContext originCtx = context.originCtx;
                                   return true;
                                }
                                @Override
                                public final silver.core.NLocation getSourceLocation() {
                                    return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(34), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(34), java.lang.Integer.valueOf(27), java.lang.Integer.valueOf(1117), java.lang.Integer.valueOf(1142));
                                }
                        };
		// A decorated access hands off to the synthesized-attribute handler factory.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] =
                        new common.Lazy() {
                                @Override
                                public final Object eval(final common.DecoratedNode context) {
                                   common.OriginContext originCtx = context.originCtx;
                                   return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory;
                                }
                                @Override
                                public final silver.core.NLocation getSourceLocation() {
                                    return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(36), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(36), java.lang.Integer.valueOf(57), java.lang.Integer.valueOf(1148), java.lang.Integer.valueOf(1203));
                                }
                        };
		// An undecorated access uses accessBounceDecorate wrapped in a DispatchNodeFactory, with
		// the synthesized decorated-access handler supplied as its argument.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] =
                        new common.Lazy() {
                                @Override
                                public final Object eval(final common.DecoratedNode context) {
                                   common.OriginContext originCtx = context.originCtx;
                                   return new common.DispatchNodeFactory<>(silver.compiler.definition.core.PaccessBounceDecorate.factory, 2).
        invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[]{silver.compiler.definition.core.PsynDecoratedAccessHandler.factory}, null
      );
                                }
                                @Override
                                public final silver.core.NLocation getSourceLocation() {
                                    return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(37), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(37), java.lang.Integer.valueOf(81), java.lang.Integer.valueOf(1206), java.lang.Integer.valueOf(1285));
                                }
                        };
		// Access on a data value uses the synthesized data handler.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] =
                        new common.Lazy() {
                                @Override
                                public final Object eval(final common.DecoratedNode context) {
                                   common.OriginContext originCtx = context.originCtx;
                                   return silver.compiler.definition.core.PsynDataAccessHandler.factory;
                                }
                                @Override
                                public final silver.core.NLocation getSourceLocation() {
                                    return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(38), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(38), java.lang.Integer.valueOf(47), java.lang.Integer.valueOf(1288), java.lang.Integer.valueOf(1333));
                                }
                        };
		// Definitions of this attribute use the ordinary synthesized attribute definition factory.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] =
                        new common.Lazy() {
                                @Override
                                public final Object eval(final common.DecoratedNode context) {
                                   common.OriginContext originCtx = context.originCtx;
                                   return silver.compiler.definition.core.PsynthesizedAttributeDef.factory;
                                }
                                @Override
                                public final silver.core.NLocation getSourceLocation() {
                                    return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(39), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(39), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(1336), java.lang.Integer.valueOf(1384));
                                }
                        };
		// Attribution occurrences go to this grammar's own functor attribution production instead
		// of a generic one.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] =
                        new common.Lazy() {
                                @Override
                                public final Object eval(final common.DecoratedNode context) {
                                   common.OriginContext originCtx = context.originCtx;
                                   return silver.compiler.extension.autoattr.PfunctorAttributionDcl.factory;
                                }
                                @Override
                                public final silver.core.NLocation getSourceLocation() {
                                    return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(40), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(40), java.lang.Integer.valueOf(52), java.lang.Integer.valueOf(1417), java.lang.Integer.valueOf(1467));
                                }
                        };
		// Propagation dispatches to propagateFunctor with the params child passed lazily via
		// childAsIsLazy, so params is not forced merely by looking up the dispatcher.
		synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] =
                        new common.Lazy() {
                                @Override
                                public final Object eval(final common.DecoratedNode context) {
                                   common.OriginContext originCtx = context.originCtx;
                                   return new common.DispatchNodeFactory<>(silver.compiler.extension.autoattr.PpropagateFunctor.factory, 2).
        invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[]{context.childAsIsLazy(1)}, null
      );
                                }
                                @Override
                                public final silver.core.NLocation getSourceLocation() {
                                    return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(41), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(41), java.lang.Integer.valueOf(53), java.lang.Integer.valueOf(1470), java.lang.Integer.valueOf(1521));
                                }
                        };
	}

	/**
	 * The single Prodleton instance returned by getProdleton, carrying this production's
	 * reflection data.
	 */
	public static final common.RTTIManager.Prodleton<PfunctorDcl> prodleton = new PfunctorDcl.Prodleton();

	/**
	 * Rebuilds PfunctorDcl values from ASTs or argument arrays and reports the production's names,
	 * types and counts.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PfunctorDcl> {
		/**
		 * Every validation failure throws a SilverError or a trace exception instead of returning
		 * a partial node.
		 */
		@Override
		public final PfunctorDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			int sourceGrammarIndex = 0;
			int sourceLocationIndex = 1;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			// unify can bind type variables in resultType, so a caller asking for a polymorphic
			// result can accept this AttributeDclInfo node.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:functorDcl AST.");
			}

			// The AST must carry exactly two children, one per constructor argument.
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:functorDcl expected 2 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation", };
			// Arrays.equals is order-sensitive, so the two annotations must arrive as
			// sourceGrammar then sourceLocation, which is the order annotationASTs is indexed by
			// below.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:functorDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object fn;
			// Each child is reified at its declared type; a failure is rethrown with the
			// production name, child name, the child count 2 and its index, so the trace shows
			// which child failed.
			try {
				fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:functorDcl", "fn", 2, 0, e);
			}

			Object params;
			try {
				// The expected type is Maybe applied to a list of Type, matching the params
				// child's type in getTypeUnparse.
				params = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:functorDcl", "params", 2, 1, e);
			}

			Object sourceGrammar;
			try {
				// Annotations are reified at String and Location; failures name the annotation
				// instead of a child index.
				sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:functorDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}

			Object sourceLocation;
			try {
				sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:functorDcl", "silver:compiler:definition:env:sourceLocation", e);
			}

			// The four-argument constructor leaves the origin null and the node not unique.
			return new PfunctorDcl(fn, params, sourceGrammar, sourceLocation);
		}

		/**
		 * Takes children and annotations positionally with no length checks; arrays shorter than
		 * two throw ArrayIndexOutOfBoundsException.
		 */
		@Override
		public final PfunctorDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object fn = children[counter];
			counter++;
			final Object params = children[counter];
			counter++;

			// The counter is reset so annotations are read from index 0 of their own array.
			counter = 0;
			final Object sourceGrammar = annos[counter];
			counter++;
			final Object sourceLocation = annos[counter];
			counter++;

			return new PfunctorDcl(fn, params, sourceGrammar, sourceLocation);
		}

		@Override
		public final String getName() {
			return "silver:compiler:extension:autoattr:functorDcl";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
			return NAttributeDclInfo.nonterminalton;
		}

		/**
		 * Written in Silver type syntax: two children, then after the semicolon the two
		 * annotations with their types.
		 */
		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:definition:env:AttributeDclInfo ::= String silver:core:Maybe<[silver:compiler:definition:type:Type]>; sourceGrammar::String sourceLocation::silver:core:Location)";
		}

		/**
		 * These counts of two must agree with childNames, expectedAnnotationNames and the
		 * positions read by constructDirect.
		 */
		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		public String[] getOccursInh() { return PfunctorDcl.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public final common.RTTIManager.Prodleton<PfunctorDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * The shared factory that other code invokes to build this production as an AttributeDclInfo.
	 */
	public static final common.NodeFactory<NAttributeDclInfo> factory = new Factory();

	/**
	 * Applies the production to argument arrays in the same positional layout as constructDirect.
	 */
	public static final class Factory extends common.NodeFactory<NAttributeDclInfo> {
		/**
		 * originCtx is not passed on, so the result has a null origin; children and annotations
		 * are read by index and are not forced.
		 */
		@Override
		public final NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PfunctorDcl(children[0], children[1], annotations[0], annotations[1]);
		}
				/**
				 * A curried type: a two-argument function type carrying the annotation names,
				 * applied in turn to String, Maybe of a list of Type, String, Location, and
				 * finally the AttributeDclInfo result.
				 */
				@Override
                                public final common.AppTypeRep getType() {
					return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type")))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
				}

		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:functorDcl";
		}
	}

}
