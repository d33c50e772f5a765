package silver.compiler.extension.deriving;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;
import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.core.NQNameType;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconsInstanceBody;
import silver.compiler.definition.core.PeqOp;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.PinstanceBodyItem;
import silver.compiler.definition.core.PinstanceDcl;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PnilInstanceBody;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PqNameTypeCons;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TCtxArrow_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEQEQ_t;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TInstance_kwd;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TThen_kwd;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PannotationsForNonterminal;
import silver.compiler.definition.env.PgetKnownProds;
import silver.compiler.definition.env.PisDecorable;
import silver.compiler.definition.type.Akind;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.syntax.PclassConstraint;
import silver.compiler.definition.type.syntax.PconsConstraint;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.modification.lambda_fn.PlambdaRHSCons;
import silver.compiler.modification.lambda_fn.PlambdaRHSElemIdTy;
import silver.compiler.modification.lambda_fn.PlambdaRHSNil;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.compiler.modification.let_fix.PassignExpr;
import silver.compiler.modification.let_fix.PassignListSingle;
import silver.compiler.modification.let_fix.Pletp_c;
import silver.compiler.modification.let_fix.TIn_kwd;
import silver.compiler.modification.let_fix.TLet_kwd;
import silver.compiler.modification.primitivepattern.NPrimPattern;
import silver.compiler.modification.primitivepattern.NVarBinder;
import silver.compiler.modification.primitivepattern.PconsVarBinder;
import silver.compiler.modification.primitivepattern.PignoreVarBinder;
import silver.compiler.modification.primitivepattern.PmatchPrimitive;
import silver.compiler.modification.primitivepattern.PnilVarBinder;
import silver.compiler.modification.primitivepattern.PprodPattern;
import silver.compiler.modification.primitivepattern.PvarVarBinder;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Pfilter;
import silver.core.PfilterMap;
import silver.core.Pfoldr1;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Prange;

public final class PderiveOrdDcl extends NAGDcl {
	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Factory calls are unique invocations; children[0] is nt and annotations are ignored,
			// since this production declares none.
			return new PderiveOrdDcl(originCtx.makeNewConstructionOrigin(true), true, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Type is a one-argument function from a decorated QName to AGDcl, matching the single
			// child nt.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:deriving:deriveOrdDcl";
		}
	}
	public static final int i_nt = 0;
	public static final String[] childNames = new String[]{"nt"};
	public static final String[] childTypes = new String[]{null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_deriving_deriveOrdDcl;
	public static final String[] occurs_local = new String[PderiveOrdDcl.num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[PderiveOrdDcl.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PderiveOrdDcl.num_local_attrs], localDecSites = new Lazy[PderiveOrdDcl.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PderiveOrdDcl.num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[PderiveOrdDcl.num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[PderiveOrdDcl.num_local_attrs];
	static {
		// The only child slot is sized by QName's inherited attribute count, because nt is a
		// QName.
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PderiveOrdDcl> prodleton = new Prodleton();
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public PderiveOrdDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_nt) {
		super(origin, isUniqueInvocation);
		this.child_nt = c_nt;
	}
	public PderiveOrdDcl(final NOriginInfo origin, final Object c_nt) {
		this(origin, false, c_nt);
	}
	public PderiveOrdDcl(final boolean isUniqueInvocation, final Object c_nt) {
		this(null, isUniqueInvocation, c_nt);
	}
	public PderiveOrdDcl(final Object c_nt) {
		this(null, c_nt);
	}
	private Object child_nt;
	public final DecoratedNode getChild_nt() {
		// Forces the stored thunk and caches the result, so later calls return the same
		// DecoratedNode instead of re-evaluating.
		Object undecorated$ = Util.demand(this.child_nt);
		this.child_nt = ((DecoratedNode)undecorated$);
		return ((DecoratedNode)this.child_nt);
	}
	@Override
	public final PderiveOrdDcl updateAnnos(final Object[] annos) {
		// Only non-unique nodes may be rebuilt with new annotations.
		assert !this.isUnique;
		if (annos == null)
			return this;
		// This production has no annotations, so any non-null array must be empty.
		assert annos.length == 0;
		// Rebuilds through the non-unique constructor and keeps the same origin.
		return new PderiveOrdDcl(this.origin, this.child_nt);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0:
				return "nt";
			default:
				return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0:
				return true;
			default:
				return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild_nt();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				// Returns the raw field, which is still a thunk until getChild_nt has been called.
				return (Object)this.child_nt;
			default:
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			// No child has a decoration site, so every index yields null.
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return PderiveOrdDcl.synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PderiveOrdDcl.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PderiveOrdDcl.childInheritedAttributes[key];
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// This production always forwards, so undecorating goes through the forward parent.
		return context.getForwardParent().undecorate();
	}
	@Override
	public boolean hasForward() {
		return true;
	}

    // Forwards to an Ord instance for the nonterminal, whose compare method matches on both
    // arguments and compares the production names, then the children in order.
    @Override
    public Node evalForward(DecoratedNode context) {
        // Builds the instance as concrete syntax, token by token. The PinstanceDcl arguments go in
        // this order: instance keyword, constraint list, '=>', class name, instance type, '{',
        // body, '}'. Moving an argument puts a token in the wrong slot. Each generated node takes
        // its construction origin from a fresh OriginContext over this node. The finished tree
        // then passes through duplicateForForwarding with this node before it is returned.
        return (Node) new PinstanceDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                false, new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Every fixed token gets its location from fromMaybe. The Derive.sv location given
                // here is only the default. Whenever the ambient origin yields a parsed location,
                // that location wins. The same pattern repeats for the fixed tokens below.
                return new TInstance_kwd(new StringCatter("instance"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(210), Integer.valueOf(4),
                        Integer.valueOf(210), Integer.valueOf(12), Integer.valueOf(8613), Integer.valueOf(8621)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Evaluated lazily, and only when the token's location is demanded.
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Builds the instance context by folding the Ord constraints into a cons list that
                // ends in nilConstraint. Example: two star-kinded variables a and b give cons(Ord
                // a, ',', cons(Ord b, ',', nil)). With no such variables the list is just
                // nilConstraint, and the '=>' token is still emitted below.
                return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // invokePartial fixes argument position 1, the comma token. foldr then
                        // supplies the other two positions: the constraint first and the tail
                        // second.
                        return PconsConstraint.factory.invokePartial(new int[]{1},
                                new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Separators inside the list fall back to bogusLoc rather than to
                                // a fixed Derive.sv location.
                                return new TComma_t(new StringCatter(","),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                        null), new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
                                    }
                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(),
                                                null),
                                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                                .makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        })});
                    }
                }), new PnilConstraint(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false), new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // filterMap keeps only the type variables whose kind equals the star kind,
                        // and turns each one into an Ord constraint. Example: for tvs [a :: *, f
                        // :: * -> *], only Ord a is produced and f is left unconstrained.
                        return PfilterMap.invoke(new OriginContext(context.getNode(), null),
                                new NodeFactory<NMaybe>() {
                            @Override
                            public final NMaybe invoke(OriginContext originCtx, Object[] tyVarArgs,
                                    Object[] namedArgs) {
                                // The kind test runs here, in Java, while the forward is built.
                                // Kind equality goes through the Eq instance assembled from Kind's
                                // compareTo and isEqual members. A true result yields
                                // just(constraint) and a false one yields nothing.
                                return ((Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind,
                                        silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)
                                        .getMember_eq()))
                                        .invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // tyVarArgs[0] is the type variable. Only its kind
                                        // annotation is read for this test.
                                        return ((Akind) Util.demandIndex(tyVarArgs, 0))
                                                .getAnno_silver_compiler_definition_type_kind();
                                    }
                                }), new PstarKind(originCtx.makeNewConstructionOrigin(true), false)}, null))
                                        .booleanValue()
                                        ? new Pjust(false,
                                        new PclassConstraint(originCtx.makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // The class is found by resolving the qualified name
                                        // silver:core:Ord and taking its qNameType. The name is
                                        // decorated under this node's context, with no inherited
                                        // attributes passed explicitly.
                                        return originCtx.attrAccessCopy((NQNameType) PqName.invoke(originCtx,
                                                new StringCatter("silver:core:Ord"))
                                                .decorate(context, (Lazy[]) null, (Lazy) null)
                                                .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName));
                                    }
                                }), new PtyperepTypeExpr(originCtx.makeNewConstructionOrigin(true), false,
                                        new PskolemType(originCtx.makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // The constrained type wraps the same type variable as a
                                        // skolem type, passed through a typerep type expression
                                        // instead of type syntax.
                                        return Util.demandIndex(tyVarArgs, 0);
                                    }
                                }))))) : Pnothing.singleton;
                            }

                            @Override
                            public final TypeRep getType() {
                                // Runtime type of this lambda: TyVar -> Maybe<Constraint>. It has
                                // to agree with what invoke returns.
                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                                        new BaseTypeRep("silver:compiler:definition:type:TyVar")),
                                        new AppTypeRep(new BaseTypeRep("silver:core:Maybe"),
                                        new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint")));
                            }

                            @Override
                            public final String toString() {
                                // Label shown for this lambda in traces and error output.
                                return "lambda at silver:compiler:extension:deriving:Derive.sv:210:13";
                            }
                        }, context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_201_8_tvs__ON__silver_compiler_extension_deriving_deriveOrdDcl));
                    }
                })));
            }
        }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // The context arrow is emitted unconditionally, even when the constraint list
                // folded above is empty.
                return new TCtxArrow_t(new StringCatter("=>"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(222), Integer.valueOf(17),
                        Integer.valueOf(222), Integer.valueOf(19), Integer.valueOf(8994), Integer.valueOf(8996)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        }), new PqNameTypeCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // The class name is spelled silver:core:Ord as separate tokens. Nested
                // PqNameTypeCons nodes hold the lower-case segments and the colons, and a
                // PqNameTypeId holds the final upper-case Ord.
                return new TIdLower_t(new StringCatter("silver"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(222), Integer.valueOf(20),
                        Integer.valueOf(222), Integer.valueOf(26), Integer.valueOf(8997), Integer.valueOf(9003)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        })), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Separator between the silver and core segments.
                return new TColon_t(new StringCatter(":"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(222), Integer.valueOf(26),
                        Integer.valueOf(222), Integer.valueOf(27), Integer.valueOf(9003), Integer.valueOf(9004)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        }), new PqNameTypeCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Second package segment of the class name.
                return new TIdLower_t(new StringCatter("core"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(222), Integer.valueOf(27),
                        Integer.valueOf(222), Integer.valueOf(31), Integer.valueOf(9004), Integer.valueOf(9008)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        })), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                return new TColon_t(new StringCatter(":"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(222), Integer.valueOf(31),
                        Integer.valueOf(222), Integer.valueOf(32), Integer.valueOf(9008), Integer.valueOf(9009)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        }), new PqNameTypeId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Ord uses the upper-case identifier token, unlike the package segments before it.
                return new TIdUpper_t(new StringCatter("Ord"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(222), Integer.valueOf(32),
                        Integer.valueOf(222), Integer.valueOf(35), Integer.valueOf(9009), Integer.valueOf(9012)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        })))), new PtyperepTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_202_21_ntty__ON__silver_compiler_extension_deriving_deriveOrdDcl)),
                new Thunk(new Thunk.Evaluable<Object>() {
            // The instance type comes just before this token. It is taken from the ntty local as a
            // typerep expression, not rebuilt as type syntax.
            @Override
            public final Object eval() {
                // Opens the instance body, which holds exactly one item, compare.
                return new TLCurly_t(new StringCatter("{"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(222), Integer.valueOf(69),
                        Integer.valueOf(222), Integer.valueOf(70), Integer.valueOf(9046), Integer.valueOf(9047)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        }), new PconsInstanceBody(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new PinstanceBodyItem(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // The only member defined. The body list is this item followed by nilInstanceBody.
                return new TIdLower_t(new StringCatter("compare"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(223), Integer.valueOf(8),
                        Integer.valueOf(223), Integer.valueOf(15), Integer.valueOf(9056), Integer.valueOf(9063)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        }))), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Binds compare to the two-argument lambda below.
                return new TEqual_t(new StringCatter("="),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(223), Integer.valueOf(16),
                        Integer.valueOf(223), Integer.valueOf(17), Integer.valueOf(9064), Integer.valueOf(9065)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        }), new Plambda_c(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // The Java literal "\\" is the single backslash that opens a lambda.
                return new TLambda_kwd(new StringCatter("\\"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(223), Integer.valueOf(18),
                        Integer.valueOf(223), Integer.valueOf(19), Integer.valueOf(9066), Integer.valueOf(9067)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        }), new PlambdaRHSCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new PlambdaRHSElemIdTy(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                false,
                new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // First parameter x, typed by the ntty typerep. The outer match scrutinizes x, and
                // each of its branches then scrutinizes y.
                return new TIdLower_t(new StringCatter("x"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(223), Integer.valueOf(20),
                        Integer.valueOf(223), Integer.valueOf(21), Integer.valueOf(9068), Integer.valueOf(9069)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        })), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // The type annotation of a lambda parameter uses '::'. Both parameters carry the
                // ntty type.
                return new TColonColon_t(new StringCatter("::"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(223), Integer.valueOf(21),
                        Integer.valueOf(223), Integer.valueOf(23), Integer.valueOf(9069), Integer.valueOf(9071)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        }), new PtyperepTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_202_21_ntty__ON__silver_compiler_extension_deriving_deriveOrdDcl))),
                new PlambdaRHSCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new PlambdaRHSElemIdTy(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                false,
                new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Second parameter y. Its name is fixed because the inner match and the annotation
                // accesses refer to it by the literal "y".
                return new TIdLower_t(new StringCatter("y"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(223), Integer.valueOf(56),
                        Integer.valueOf(223), Integer.valueOf(57), Integer.valueOf(9104), Integer.valueOf(9105)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        })), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                return new TColonColon_t(new StringCatter("::"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(223), Integer.valueOf(57),
                        Integer.valueOf(223), Integer.valueOf(59), Integer.valueOf(9105), Integer.valueOf(9107)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        }), new PtyperepTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_202_21_ntty__ON__silver_compiler_extension_deriving_deriveOrdDcl))),
                new PlambdaRHSNil(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))),
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Lambda arrow token, TArrow_t. It is a different class from the TArrow_kwd used
                // after match patterns.
                return new TArrow_t(new StringCatter("->"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(223), Integer.valueOf(92),
                        Integer.valueOf(223), Integer.valueOf(94), Integer.valueOf(9140), Integer.valueOf(9142)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // If includedProds is empty, the whole lambda body is the literal 0. Every pair
                // then compares equal, and annotations are not compared either, because the
                // annotation chain sits in the other branch. Otherwise the body is the annotation
                // chain, with the production match as its base.
                return Pnull.invoke(new OriginContext(context.getNode(), null),
                        context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_204_8_includedProds__ON__silver_compiler_extension_deriving_deriveOrdDcl))
                        .booleanValue()
                        ? new PintConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // The token text is the digit itself. A PintConst parses its value from
                        // this string.
                        return new TInt_t(new StringCatter("0"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(224),
                                Integer.valueOf(52), Integer.valueOf(224), Integer.valueOf(53), Integer.valueOf(9202),
                                Integer.valueOf(9203)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })) : (NExpr) Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null),
                        new NodeFactory<NExpr>() {
                    // Fold step for the annotation chain: given one comparison c and the rest r,
                    // it yields let res::Integer = c in if res == 0 then r else res end. Folding
                    // right over [c1, c2] with base M gives let res = c1 in if res == 0 then (let
                    // res = c2 in if res == 0 then M else res end) else res end. So earlier
                    // annotations decide first, and the production match M is reached only when
                    // every annotation ties.
                    @Override
                    public final NExpr invoke(OriginContext originCtx, Object[] foldArgs, Object[] namedArgs) {
                        // The let gives the comparison one name, so the == 0 test and the returned
                        // value use the same expression.
                        return new Pletp_c(originCtx.makeNewConstructionOrigin(true), false,
                                new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return new TLet_kwd(new StringCatter("let"),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(227),
                                        Integer.valueOf(28), Integer.valueOf(227), Integer.valueOf(31),
                                        Integer.valueOf(9291), Integer.valueOf(9294)),
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        }), new PassignListSingle(originCtx.makeNewConstructionOrigin(true), false,
                                new PassignExpr(originCtx.makeNewConstructionOrigin(true), false,
                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Every level of the chain rebinds res. Each else refers to its
                                // own binding. The spliced rest never mentions res, because it
                                // only refers to x, y, a<i> and b<i>, so the shadowing cannot
                                // capture anything.
                                return new TIdLower_t(new StringCatter("res"),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(227),
                                        Integer.valueOf(32), Integer.valueOf(227), Integer.valueOf(35),
                                        Integer.valueOf(9295), Integer.valueOf(9298)),
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        })), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return new TColonColon_t(new StringCatter("::"),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(227),
                                        Integer.valueOf(35), Integer.valueOf(227), Integer.valueOf(37),
                                        Integer.valueOf(9298), Integer.valueOf(9300)),
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        }), new PintegerTypeExpr(originCtx.makeNewConstructionOrigin(true), false,
                                new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // res is declared Integer, the result type of compare.
                                return new TInteger_tkwd(new StringCatter("Integer"),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(227),
                                        Integer.valueOf(37), Integer.valueOf(227), Integer.valueOf(44),
                                        Integer.valueOf(9300), Integer.valueOf(9307)),
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        })), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return new TEqual_t(new StringCatter("="),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(227),
                                        Integer.valueOf(45), Integer.valueOf(227), Integer.valueOf(46),
                                        Integer.valueOf(9308), Integer.valueOf(9309)),
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // foldArgs[0] is the comparison for the current element of the
                                // list being folded.
                                return Util.demandIndex(foldArgs, 0);
                            }
                        }))), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return new TIn_kwd(new StringCatter("in"),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(227),
                                        Integer.valueOf(57), Integer.valueOf(227), Integer.valueOf(59),
                                        Integer.valueOf(9320), Integer.valueOf(9322)),
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        }), new PifThenElse(originCtx.makeNewConstructionOrigin(true), false,
                                new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Ties fall through to the rest of the chain, and anything
                                // non-zero is returned as it is.
                                return new TIf_kwd(new StringCatter("if"),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(227),
                                        Integer.valueOf(60), Integer.valueOf(227), Integer.valueOf(62),
                                        Integer.valueOf(9323), Integer.valueOf(9325)),
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        }), new PeqOp(originCtx.makeNewConstructionOrigin(true), false,
                                new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
                                new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // The condition reads the let-bound res, not the comparison
                                // expression again.
                                return new TIdLower_t(new StringCatter("res"),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(227),
                                        Integer.valueOf(63), Integer.valueOf(227), Integer.valueOf(66),
                                        Integer.valueOf(9326), Integer.valueOf(9329)),
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        })))), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return new TEQEQ_t(new StringCatter("=="),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(227),
                                        Integer.valueOf(67), Integer.valueOf(227), Integer.valueOf(69),
                                        Integer.valueOf(9330), Integer.valueOf(9332)),
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        }), new PintConst(originCtx.makeNewConstructionOrigin(true), false,
                                new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Zero is the tie value that compare returns for equal operands.
                                return new TInt_t(new StringCatter("0"),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(227),
                                        Integer.valueOf(70), Integer.valueOf(227), Integer.valueOf(71),
                                        Integer.valueOf(9333), Integer.valueOf(9334)),
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        }))), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return new TThen_kwd(new StringCatter("then"),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(227),
                                        Integer.valueOf(72), Integer.valueOf(227), Integer.valueOf(76),
                                        Integer.valueOf(9335), Integer.valueOf(9339)),
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // foldArgs[1] is the accumulated rest of the chain. It is reached
                                // only when the current comparison returned 0.
                                return Util.demandIndex(foldArgs, 1);
                            }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return new TElse_kwd(new StringCatter("else"),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(227),
                                        Integer.valueOf(87), Integer.valueOf(227), Integer.valueOf(91),
                                        Integer.valueOf(9350), Integer.valueOf(9354)),
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        }), new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
                                new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Non-zero results pass through unchanged. A -1 from an earlier
                                // annotation stays -1 whatever the later annotations would give.
                                return new TIdLower_t(new StringCatter("res"),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(227),
                                        Integer.valueOf(92), Integer.valueOf(227), Integer.valueOf(95),
                                        Integer.valueOf(9355), Integer.valueOf(9358)),
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        }))))), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Closes the if. The let has no closing token of its own.
                                return new TEnd_kwd(new StringCatter("end"),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(227),
                                        Integer.valueOf(96), Integer.valueOf(227), Integer.valueOf(99),
                                        Integer.valueOf(9359), Integer.valueOf(9362)),
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                    }
                                }))));
                            }
                        }));
                    }

                    @Override
                    public final TypeRep getType() {
                        // Type Expr -> Expr -> Expr: the current comparison, then the accumulated
                        // rest, then the combined expression.
                        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
                                new BaseTypeRep("silver:compiler:definition:core:Expr")),
                                new BaseTypeRep("silver:compiler:definition:core:Expr")),
                                new BaseTypeRep("silver:compiler:definition:core:Expr"));
                    }

                    @Override
                    public final String toString() {
                        // Label shown for this fold step in traces.
                        return "lambda at silver:compiler:extension:deriving:Derive.sv:223:95";
                    }
                }, new PmatchPrimitive(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false,
                        new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                        new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                        new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false, new Thunk(new Thunk.Evaluable<Object>() {
                    // Base of the annotation fold: match x :: Integer with one pattern per
                    // included production, and silver:core:error as the fallback.
                    @Override
                    public final Object eval() {
                        return new TIdLower_t(new StringCatter("x"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(229),
                                Integer.valueOf(27), Integer.valueOf(229), Integer.valueOf(28), Integer.valueOf(9421),
                                Integer.valueOf(9422)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })))), new PintegerTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // The match result type is Integer, which matches what the let-bound res
                        // expects.
                        return new TInteger_tkwd(new StringCatter("Integer"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(230),
                                Integer.valueOf(31), Integer.valueOf(230), Integer.valueOf(38), Integer.valueOf(9456),
                                Integer.valueOf(9463)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // foldPrimPatterns combines the list of per-production patterns. The
                        // patterns keep the order of includedProds.
                        return PfoldPrimPatterns.invoke(new OriginContext(context.getNode(), null),
                                new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Maps every production in includedProds to one outer pattern on
                                // x.
                                return new Isilver_core_Functor_List().getMember_map()
                                        .invoke(new OriginContext(context.getNode(), null),
                                        new Object[]{new NodeFactory<NPrimPattern>() {
                                    @Override
                                    public final NPrimPattern invoke(OriginContext originCtx,
                                            Object[] xProdArgs, Object[] namedArgs) {
                                        // Outer pattern for production xProdArgs[0]. It matches x
                                        // by full name, binds x's children as a0, a1 and so on,
                                        // and has a second match on y as its body.
                                        return new PprodPattern(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PqName.invoke(originCtx,
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        // fullName is used, so the emitted pattern names the
                                                        // production with a fully qualified name.
                                                        return ((Decorable) Util.demandIndex(xProdArgs, 0))
                                                                .decorate(context, (Lazy[]) null, (Lazy) null)
                                                                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
                                                    }
                                                }));
                                            }
                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // Delimiters of the generated patterns fall back to
                                                // bogusLoc.
                                                return new TLParen_t(new StringCatter("("),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PbogusLoc.invoke(originCtx);
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // Binder list for x: one binder per input element of
                                                // xProd, separated by commas and ending in
                                                // nilVarBinder. Example: a production with no
                                                // children gives just nilVarBinder, written as "()".
                                                return Util.uncheckedCast(Pfoldr.invoke(originCtx,
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        // As with constraints, argument position 1 (the
                                                        // comma) is fixed. foldr then supplies the binder
                                                        // and the tail.
                                                        return PconsVarBinder.factory.invokePartial(new int[]{1},
                                                                new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                                return new TComma_t(new StringCatter(","),
                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return PbogusLoc.invoke(originCtx);
                                                                    }
                                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                false));
                                                                    }
                                                                }))));
                                                            }
                                                        })});
                                                    }
                                                }), new PnilVarBinder(originCtx.makeNewConstructionOrigin(true), false),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        // Turns every child index into a named binder for x.
                                                        return new Isilver_core_Functor_List().getMember_map()
                                                                .invoke(originCtx,
                                                                new Object[]{new NodeFactory<NVarBinder>() {
                                                            @Override
                                                            public final NVarBinder invoke(OriginContext originCtx,
                                                                    Object[] xIndexArgs, Object[] namedArgs) {
                                                                // Binder i is named "a" followed by i in decimal.
                                                                // Example: three children give a0, a1, a2. The child
                                                                // comparisons rebuild the same a<i> names from
                                                                // enumerate indices, so both numberings must start
                                                                // at 0 and follow inputElements order.
                                                                return new PvarVarBinder(originCtx.makeNewConstructionOrigin(true),
                                                                        false,
                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return Pname.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // The name is a concatenation of the prefix "a" and
                                                                                // the index rendered through the Integer toString
                                                                                // member.
                                                                                return new StringCatter(new StringCatter("a"),
                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                        .getMember_toString()
                                                                                        .invoke(originCtx,
                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return Util.demandIndex(xIndexArgs, 0);
                                                                                    }
                                                                                })}, null));
                                                                            }
                                                                        }));
                                                                    }
                                                                }));
                                                            }

                                                            @Override
                                                            public final TypeRep getType() {
                                                                // Runtime type Integer -> VarBinder for the
                                                                // index-to-binder lambda.
                                                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                        new String[0]), new BaseTypeRep("Integer")),
                                                                        new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"));
                                                            }

                                                            @Override
                                                            public final String toString() {
                                                                return "lambda at silver:compiler:extension:deriving:Derive.sv:223:95";
                                                            }
                                                        }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                                // range from 0 up to the number of xProd's input
                                                                // elements gives one index per child, starting at 0.
                                                                return Prange.invoke(originCtx, 0,
                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0()
                                                                                .getMember_length()))
                                                                                .invoke(originCtx,
                                                                                new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // The arity comes from the named signature's
                                                                                // inputElements. enumerate walks this same list when
                                                                                // the comparisons are built.
                                                                                return ((NNamedSignature) ((Decorable) Util.demandIndex(xProdArgs,
                                                                                        0))
                                                                                        .decorate(context, (Lazy[]) null,
                                                                                        (Lazy) null)
                                                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo))
                                                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                                                                            }
                                                                        })}, null);
                                                                    }
                                                                }));
                                                            }
                                                        })}, null);
                                                    }
                                                })));
                                            }
                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return new TRParen_t(new StringCatter(")"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PbogusLoc.invoke(originCtx);
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // Pattern arrow token, TArrow_kwd. It is a different
                                                // class from the lambda arrow TArrow_t in the lambda
                                                // header.
                                                return new TArrow_kwd(new StringCatter("->"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PbogusLoc.invoke(originCtx);
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        }), new PmatchPrimitive(originCtx.makeNewConstructionOrigin(true), false,
                                                new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
                                                new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
                                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            // Inner match on y. It is nested inside each x branch,
                                            // so a0, a1 and so on are still in scope when the
                                            // children are compared.
                                            @Override
                                            public final Object eval() {
                                                return new TIdLower_t(new StringCatter("y"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(242), Integer.valueOf(35), Integer.valueOf(242),
                                                        Integer.valueOf(36), Integer.valueOf(10000),
                                                        Integer.valueOf(10001)),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        })))), new PintegerTypeExpr(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // The inner match also has type Integer, since its
                                                // value is the result of the outer branch.
                                                return new TInteger_tkwd(new StringCatter("Integer"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(243), Integer.valueOf(39), Integer.valueOf(243),
                                                        Integer.valueOf(46), Integer.valueOf(10043),
                                                        Integer.valueOf(10050)),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        })), new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // Again one pattern per included production, so
                                                // every x production meets every y production. k
                                                // included productions give k*k inner branches: with
                                                // 3 productions, 9.
                                                return PfoldPrimPatterns.invoke(originCtx,
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return new Isilver_core_Functor_List().getMember_map()
                                                                .invoke(originCtx,
                                                                new Object[]{new NodeFactory<NPrimPattern>() {
                                                            @Override
                                                            public final NPrimPattern invoke(OriginContext originCtx,
                                                                    Object[] yProdArgs, Object[] namedArgs) {
                                                                // Inner pattern for production yProdArgs[0].
                                                                // xProdArgs from the enclosing lambda is still
                                                                // visible here, so the binders and the body can
                                                                // compare the two productions while the code is
                                                                // generated.
                                                                return new PprodPattern(originCtx.makeNewConstructionOrigin(true),
                                                                        false,
                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return PqName.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // The pattern names the y production by its full
                                                                                // name, as the outer pattern does for x.
                                                                                return ((Decorable) Util.demandIndex(yProdArgs,
                                                                                        0))
                                                                                        .decorate(context, (Lazy[]) null,
                                                                                        (Lazy) null)
                                                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
                                                                            }
                                                                        }));
                                                                    }
                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return new TLParen_t(new StringCatter("("),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return PbogusLoc.invoke(originCtx);
                                                                            }
                                                                        }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                        false));
                                                                            }
                                                                        }))));
                                                                    }
                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        // Binder list for y, built the same way as x's
                                                                        // binders but over yProd's input elements.
                                                                        return Util.uncheckedCast(Pfoldr.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return PconsVarBinder.factory.invokePartial(new int[]{1},
                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TComma_t(new StringCatter(","),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PbogusLoc.invoke(originCtx);
                                                                                            }
                                                                                        }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                })});
                                                                            }
                                                                        }), new PnilVarBinder(originCtx.makeNewConstructionOrigin(true),
                                                                                false),
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return new Isilver_core_Functor_List()
                                                                                        .getMember_map()
                                                                                        .invoke(originCtx,
                                                                                        new Object[]{new NodeFactory<NVarBinder>() {
                                                                                    // When the productions match, binder i is "b"
                                                                                    // followed by i. Otherwise it is "_". Example: x and
                                                                                    // y both built by a two-child production bind a0, a1
                                                                                    // and b0, b1. A different y production of two
                                                                                    // children binds _, _ instead.
                                                                                    @Override
                                                                                    public final NVarBinder invoke(OriginContext originCtx,
                                                                                            Object[] yIndexArgs,
                                                                                            Object[] namedArgs) {
                                                                                        // The children of y are only bound when both sides use the same production.
                                                                                        return ((StringCatter) ((Decorable) Util.demandIndex(xProdArgs,
                                                                                                0))
                                                                                                .decorate(context, (Lazy[]) null,
                                                                                                (Lazy) null)
                                                                                                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo))
                                                                                                .toString()
                                                                                                .equals(((StringCatter) ((Decorable) Util.demandIndex(yProdArgs,
                                                                                                0))
                                                                                                .decorate(context, (Lazy[]) null,
                                                                                                (Lazy) null)
                                                                                                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo))
                                                                                                .toString())
                                                                                                ? new PvarVarBinder(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return Pname.invoke(originCtx,
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                // The "b" prefix keeps y's children apart from x's
                                                                                                // a<i> names, which are in scope at the same time.
                                                                                                return new StringCatter(new StringCatter("b"),
                                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                                        .getMember_toString()
                                                                                                        .invoke(originCtx,
                                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return Util.demandIndex(yIndexArgs, 0);
                                                                                                }
                                                                                                })}, null));
                                                                                                }
                                                                                                }));
                                                                                            }
                                                                                        })) : new PignoreVarBinder(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                // "_" keeps the pattern arity equal to yProd's while
                                                                                                // binding nothing. Its token falls back to bogusLoc.
                                                                                                return new TUnderScore_t(new StringCatter("_"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PbogusLoc.invoke(originCtx);
                                                                                                }
                                                                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        }));
                                                                                    }

                                                                                    @Override
                                                                                    public final TypeRep getType() {
                                                                                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                                                new String[0]),
                                                                                                new BaseTypeRep("Integer")),
                                                                                                new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"));
                                                                                    }

                                                                                    @Override
                                                                                    public final String toString() {
                                                                                        return "lambda at silver:compiler:extension:deriving:Derive.sv:223:95";
                                                                                    }
                                                                                }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        // The range runs over yProd's own input elements, so
                                                                                        // the pattern arity always fits the y production,
                                                                                        // even when x's production has a different number of
                                                                                        // children.
                                                                                        return Prange.invoke(originCtx, 0,
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0()
                                                                                                        .getMember_length()))
                                                                                                        .invoke(originCtx,
                                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                // The length of y's inputElements sets how many
                                                                                                // binders the y pattern gets.
                                                                                                return ((NNamedSignature) ((Decorable) Util.demandIndex(yProdArgs,
                                                                                                        0))
                                                                                                        .decorate(context, (Lazy[]) null,
                                                                                                        (Lazy) null)
                                                                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo))
                                                                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                                                                                                }
                                                                                                })}, null);
                                                                                            }
                                                                                        }));
                                                                                    }
                                                                                })}, null);
                                                                            }
                                                                        })));
                                                                    }
                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return new TRParen_t(new StringCatter(")"),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return PbogusLoc.invoke(originCtx);
                                                                            }
                                                                        }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                        false));
                                                                            }
                                                                        }))));
                                                                    }
                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return new TArrow_kwd(new StringCatter("->"),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return PbogusLoc.invoke(originCtx);
                                                                            }
                                                                        }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                        false));
                                                                            }
                                                                        }))));
                                                                    }
                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                    // The order between different productions is settled
                                                                    // here, in Java, with String.compareTo on the two
                                                                    // full names, so each branch holds a constant rather
                                                                    // than a runtime comparison. compareTo is
                                                                    // case-sensitive and works on UTF-16 code units.
                                                                    // Example: for names p:Apple and p:apple, 'A' (65)
                                                                    // sorts below 'a' (97), so x = p:Apple against y =
                                                                    // p:apple gets -1. The same full names are compared
                                                                    // twice, in the less-than test and the greater-than
                                                                    // test, and give the same ordering both times.
                                                                    @Override
                                                                    public final Object eval() {
                                                                        // Different productions are ordered by name; equal ones compare their children.
                                                                        return ((StringCatter) ((Decorable) Util.demandIndex(xProdArgs,
                                                                                0))
                                                                                .decorate(context, (Lazy[]) null,
                                                                                (Lazy) null)
                                                                                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo))
                                                                                .toString()
                                                                                .compareTo(((StringCatter) ((Decorable) Util.demandIndex(yProdArgs,
                                                                                0))
                                                                                .decorate(context, (Lazy[]) null,
                                                                                (Lazy) null)
                                                                                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo))
                                                                                .toString()) < 0
                                                                                ? new PintConst(originCtx.makeNewConstructionOrigin(true),
                                                                                false,
                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // "-1" is a single integer token that includes the
                                                                                // minus sign, not a negation applied to 1.
                                                                                return new TInt_t(new StringCatter("-1"),
                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                        new Ploc(false,
                                                                                        new StringCatter("Derive.sv"),
                                                                                        Integer.valueOf(259),
                                                                                        Integer.valueOf(49),
                                                                                        Integer.valueOf(259),
                                                                                        Integer.valueOf(51),
                                                                                        Integer.valueOf(10930),
                                                                                        Integer.valueOf(10932)),
                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                false));
                                                                                    }
                                                                                }))));
                                                                            }
                                                                        })) : ((StringCatter) ((Decorable) Util.demandIndex(xProdArgs,
                                                                                0))
                                                                                .decorate(context, (Lazy[]) null,
                                                                                (Lazy) null)
                                                                                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo))
                                                                                .toString()
                                                                                .compareTo(((StringCatter) ((Decorable) Util.demandIndex(yProdArgs,
                                                                                0))
                                                                                .decorate(context, (Lazy[]) null,
                                                                                (Lazy) null)
                                                                                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo))
                                                                                .toString()) > 0
                                                                                ? new PintConst(originCtx.makeNewConstructionOrigin(true),
                                                                                false,
                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // Reached when x's production name sorts after y's.
                                                                                return new TInt_t(new StringCatter("1"),
                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                        new Ploc(false,
                                                                                        new StringCatter("Derive.sv"),
                                                                                        Integer.valueOf(261),
                                                                                        Integer.valueOf(49),
                                                                                        Integer.valueOf(261),
                                                                                        Integer.valueOf(50),
                                                                                        Integer.valueOf(11053),
                                                                                        Integer.valueOf(11054)),
                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                false));
                                                                                    }
                                                                                }))));
                                                                            }
                                                                        })) : Pnull.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // The names are equal here, so x and y share one
                                                                                // production. Its inputElements list is both y's and
                                                                                // x's, and the comparisons enumerate x's copy of it.
                                                                                // foldr1 cannot reduce an empty list, so a
                                                                                // production without children yields 0 directly.
                                                                                return ((NNamedSignature) ((Decorable) Util.demandIndex(yProdArgs,
                                                                                        0))
                                                                                        .decorate(context, (Lazy[]) null,
                                                                                        (Lazy) null)
                                                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo))
                                                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                                                                            }
                                                                        })).booleanValue()
                                                                                ? new PintConst(originCtx.makeNewConstructionOrigin(true),
                                                                                false,
                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // Two values of the same childless production are
                                                                                // equal.
                                                                                return new TInt_t(new StringCatter("0"),
                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                        new Ploc(false,
                                                                                        new StringCatter("Derive.sv"),
                                                                                        Integer.valueOf(263),
                                                                                        Integer.valueOf(49),
                                                                                        Integer.valueOf(263),
                                                                                        Integer.valueOf(50),
                                                                                        Integer.valueOf(11185),
                                                                                        Integer.valueOf(11186)),
                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                false));
                                                                                    }
                                                                                }))));
                                                                            }
                                                                        })) : (NExpr) Util.uncheckedCast(Pfoldr1.invoke(originCtx,
                                                                                new NodeFactory<NExpr>() {
                                                                            // foldr1 step for the children, with the same let
                                                                            // and if shape as the annotation chain. The last
                                                                            // comparison is returned bare, without a let.
                                                                            // Example for children 0 and 1: let res::Integer =
                                                                            // c0 in if res == 0 then c1 else res end. So the
                                                                            // first child that differs decides the result.
                                                                            @Override
                                                                            public final NExpr invoke(OriginContext originCtx,
                                                                                    Object[] compareArgs,
                                                                                    Object[] namedArgs) {
                                                                                return new Pletp_c(originCtx.makeNewConstructionOrigin(true),
                                                                                        false,
                                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TLet_kwd(new StringCatter("let"),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Ploc(false,
                                                                                                new StringCatter("Derive.sv"),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(48),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(51),
                                                                                                Integer.valueOf(11335),
                                                                                                Integer.valueOf(11338)),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                }), new PassignListSingle(originCtx.makeNewConstructionOrigin(true),
                                                                                        false,
                                                                                        new PassignExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                        false,
                                                                                        new PnameIdLower(originCtx.makeNewConstructionOrigin(true),
                                                                                        false,
                                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TIdLower_t(new StringCatter("res"),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Ploc(false,
                                                                                                new StringCatter("Derive.sv"),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(52),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(55),
                                                                                                Integer.valueOf(11339),
                                                                                                Integer.valueOf(11342)),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                })), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TColonColon_t(new StringCatter("::"),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Ploc(false,
                                                                                                new StringCatter("Derive.sv"),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(55),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(57),
                                                                                                Integer.valueOf(11342),
                                                                                                Integer.valueOf(11344)),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                }), new PintegerTypeExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                        false,
                                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TInteger_tkwd(new StringCatter("Integer"),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Ploc(false,
                                                                                                new StringCatter("Derive.sv"),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(57),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(64),
                                                                                                Integer.valueOf(11344),
                                                                                                Integer.valueOf(11351)),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                })), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TEqual_t(new StringCatter("="),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Ploc(false,
                                                                                                new StringCatter("Derive.sv"),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(65),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(66),
                                                                                                Integer.valueOf(11352),
                                                                                                Integer.valueOf(11353)),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        // compareArgs[0] is the comparison for the current
                                                                                        // child.
                                                                                        return Util.demandIndex(compareArgs, 0);
                                                                                    }
                                                                                }))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TIn_kwd(new StringCatter("in"),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Ploc(false,
                                                                                                new StringCatter("Derive.sv"),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(77),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(79),
                                                                                                Integer.valueOf(11364),
                                                                                                Integer.valueOf(11366)),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                }), new PifThenElse(originCtx.makeNewConstructionOrigin(true),
                                                                                        false,
                                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TIf_kwd(new StringCatter("if"),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Ploc(false,
                                                                                                new StringCatter("Derive.sv"),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(80),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(82),
                                                                                                Integer.valueOf(11367),
                                                                                                Integer.valueOf(11369)),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                }), new PeqOp(originCtx.makeNewConstructionOrigin(true),
                                                                                        false,
                                                                                        new PbaseExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                        false,
                                                                                        new PqNameId(originCtx.makeNewConstructionOrigin(true),
                                                                                        false,
                                                                                        new PnameIdLower(originCtx.makeNewConstructionOrigin(true),
                                                                                        false,
                                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TIdLower_t(new StringCatter("res"),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Ploc(false,
                                                                                                new StringCatter("Derive.sv"),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(83),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(86),
                                                                                                Integer.valueOf(11370),
                                                                                                Integer.valueOf(11373)),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                })))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TEQEQ_t(new StringCatter("=="),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Ploc(false,
                                                                                                new StringCatter("Derive.sv"),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(87),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(89),
                                                                                                Integer.valueOf(11374),
                                                                                                Integer.valueOf(11376)),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                }), new PintConst(originCtx.makeNewConstructionOrigin(true),
                                                                                        false,
                                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TInt_t(new StringCatter("0"),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Ploc(false,
                                                                                                new StringCatter("Derive.sv"),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(90),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(91),
                                                                                                Integer.valueOf(11377),
                                                                                                Integer.valueOf(11378)),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                }))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TThen_kwd(new StringCatter("then"),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Ploc(false,
                                                                                                new StringCatter("Derive.sv"),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(92),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(96),
                                                                                                Integer.valueOf(11379),
                                                                                                Integer.valueOf(11383)),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        // compareArgs[1] is the result for the later
                                                                                        // children. It is reached only when the current
                                                                                        // child ties.
                                                                                        return Util.demandIndex(compareArgs, 1);
                                                                                    }
                                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TElse_kwd(new StringCatter("else"),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Ploc(false,
                                                                                                new StringCatter("Derive.sv"),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(107),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(111),
                                                                                                Integer.valueOf(11394),
                                                                                                Integer.valueOf(11398)),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                }), new PbaseExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                        false,
                                                                                        new PqNameId(originCtx.makeNewConstructionOrigin(true),
                                                                                        false,
                                                                                        new PnameIdLower(originCtx.makeNewConstructionOrigin(true),
                                                                                        false,
                                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TIdLower_t(new StringCatter("res"),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Ploc(false,
                                                                                                new StringCatter("Derive.sv"),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(112),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(115),
                                                                                                Integer.valueOf(11399),
                                                                                                Integer.valueOf(11402)),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                }))))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return new TEnd_kwd(new StringCatter("end"),
                                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                new Ploc(false,
                                                                                                new StringCatter("Derive.sv"),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(116),
                                                                                                Integer.valueOf(266),
                                                                                                Integer.valueOf(119),
                                                                                                Integer.valueOf(11403),
                                                                                                Integer.valueOf(11406)),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                }));
                                                                            }

                                                                            @Override
                                                                            public final TypeRep getType() {
                                                                                // Type Expr -> Expr -> Expr: the current child
                                                                                // comparison, then the later ones, then the combined
                                                                                // expression.
                                                                                return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,
                                                                                        new String[0]),
                                                                                        new BaseTypeRep("silver:compiler:definition:core:Expr")),
                                                                                        new BaseTypeRep("silver:compiler:definition:core:Expr")),
                                                                                        new BaseTypeRep("silver:compiler:definition:core:Expr"));
                                                                            }

                                                                            @Override
                                                                            public final String toString() {
                                                                                return "lambda at silver:compiler:extension:deriving:Derive.sv:223:95";
                                                                            }
                                                                        }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // One comparison per child, built from enumerate
                                                                                // over xProd's inputElements. Each item pairs an
                                                                                // index (fst) with its signature element (snd).
                                                                                return new Isilver_core_Functor_List()
                                                                                        .getMember_map()
                                                                                        .invoke(originCtx,
                                                                                        new Object[]{new NodeFactory<NExpr>() {
                                                                                    // isDecorable is decided now, for the element's
                                                                                    // declared type in the env this declaration
                                                                                    // inherits, so each child gets a fixed form. A
                                                                                    // decorable child gets
                                                                                    // silver:core:compare(new(a<i>), new(b<i>)), and any
                                                                                    // other child gets silver:core:compare(a<i>, b<i>).
                                                                                    @Override
                                                                                    public final NExpr invoke(OriginContext originCtx,
                                                                                            Object[] childArgs,
                                                                                            Object[] namedArgs) {
                                                                                        // Decorable children are compared through new(...).
                                                                                        return PisDecorable.invoke(originCtx,
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                // The element's declared type is read from snd and
                                                                                                // passed through attrAccessCopy before the test.
                                                                                                return originCtx.attrAccessCopy((NType) ((Decorable) Util.uncheckedCast(((Asnd) Util.demandIndex(childArgs,
                                                                                                        0)).getAnno_silver_core_snd()))
                                                                                                        .decorate(context, (Lazy[]) null,
                                                                                                        (Lazy) null)
                                                                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement));
                                                                                            }
                                                                                        }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl))
                                                                                                .booleanValue()
                                                                                                ? new PapplicationExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PbaseExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PqNameCons(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                // The callee is spelled out as silver:core:compare
                                                                                                // through nested PqNameCons nodes, not as a bare
                                                                                                // compare.
                                                                                                return new TIdLower_t(new StringCatter("silver"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(51),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(57),
                                                                                                        Integer.valueOf(11647),
                                                                                                        Integer.valueOf(11653)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        })), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TColon_t(new StringCatter(":"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(57),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(58),
                                                                                                        Integer.valueOf(11653),
                                                                                                        Integer.valueOf(11654)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        }), new PqNameCons(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TIdLower_t(new StringCatter("core"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(58),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(62),
                                                                                                        Integer.valueOf(11654),
                                                                                                        Integer.valueOf(11658)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        })), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TColon_t(new StringCatter(":"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(62),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(63),
                                                                                                        Integer.valueOf(11658),
                                                                                                        Integer.valueOf(11659)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        }), new PqNameId(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TIdLower_t(new StringCatter("compare"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(63),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(70),
                                                                                                        Integer.valueOf(11659),
                                                                                                        Integer.valueOf(11666)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        })))))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TLParen_t(new StringCatter("("),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(70),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(71),
                                                                                                        Integer.valueOf(11666),
                                                                                                        Integer.valueOf(11667)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        }), new PsnocAppExprs(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PoneAppExprs(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PapplicationExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PbaseExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PqNameId(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                // new(...) wraps the x-side child a<i>.
                                                                                                return new TIdLower_t(new StringCatter("new"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(71),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(74),
                                                                                                        Integer.valueOf(11667),
                                                                                                        Integer.valueOf(11670)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        })))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TLParen_t(new StringCatter("("),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(74),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(75),
                                                                                                        Integer.valueOf(11670),
                                                                                                        Integer.valueOf(11671)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        }), new PoneAppExprs(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PbaseExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PqNameId(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PmakeName.invoke(originCtx,
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                // PmakeName rebuilds a<i> from the enumerate index.
                                                                                                // It has to equal the binder made for x above, or
                                                                                                // the reference is unbound. Example: index 2 gives
                                                                                                // a2.
                                                                                                return new StringCatter(new StringCatter("a"),
                                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                                        .getMember_toString()
                                                                                                        .invoke(originCtx,
                                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return Util.uncheckedCast(((Afst) Util.demandIndex(childArgs,
                                                                                                        0)).getAnno_silver_core_fst());
                                                                                                }
                                                                                                })}, null));
                                                                                                }
                                                                                                }), new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(223),
                                                                                                        Integer.valueOf(95),
                                                                                                        Integer.valueOf(280),
                                                                                                        Integer.valueOf(57),
                                                                                                        Integer.valueOf(9143),
                                                                                                        Integer.valueOf(12463)));
                                                                                            }
                                                                                        }))))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TRParen_t(new StringCatter(")"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(103),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(104),
                                                                                                        Integer.valueOf(11699),
                                                                                                        Integer.valueOf(11700)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        })))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TComma_t(new StringCatter(","),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(104),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(105),
                                                                                                        Integer.valueOf(11700),
                                                                                                        Integer.valueOf(11701)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        }), new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PapplicationExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PbaseExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PqNameId(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                // new(...) wraps the y-side child b<i>.
                                                                                                return new TIdLower_t(new StringCatter("new"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(106),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(109),
                                                                                                        Integer.valueOf(11702),
                                                                                                        Integer.valueOf(11705)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        })))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TLParen_t(new StringCatter("("),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(109),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(110),
                                                                                                        Integer.valueOf(11705),
                                                                                                        Integer.valueOf(11706)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        }), new PoneAppExprs(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PbaseExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PqNameId(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PmakeName.invoke(originCtx,
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                // b<i> is bound only when both productions agree.
                                                                                                // This expression sits only in that branch, so the
                                                                                                // name always has a binder there.
                                                                                                return new StringCatter(new StringCatter("b"),
                                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                                        .getMember_toString()
                                                                                                        .invoke(originCtx,
                                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return Util.uncheckedCast(((Afst) Util.demandIndex(childArgs,
                                                                                                        0)).getAnno_silver_core_fst());
                                                                                                }
                                                                                                })}, null));
                                                                                                }
                                                                                                }), new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(223),
                                                                                                        Integer.valueOf(95),
                                                                                                        Integer.valueOf(280),
                                                                                                        Integer.valueOf(57),
                                                                                                        Integer.valueOf(9143),
                                                                                                        Integer.valueOf(12463)));
                                                                                            }
                                                                                        }))))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TRParen_t(new StringCatter(")"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(138),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(139),
                                                                                                        Integer.valueOf(11734),
                                                                                                        Integer.valueOf(11735)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        })))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TRParen_t(new StringCatter(")"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(139),
                                                                                                        Integer.valueOf(270),
                                                                                                        Integer.valueOf(140),
                                                                                                        Integer.valueOf(11735),
                                                                                                        Integer.valueOf(11736)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        })) : new PapplicationExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PbaseExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PqNameCons(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                // Non-decorable child: the same silver:core:compare
                                                                                                // call, applied to the bare binders.
                                                                                                return new TIdLower_t(new StringCatter("silver"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(51),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(57),
                                                                                                        Integer.valueOf(11790),
                                                                                                        Integer.valueOf(11796)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        })), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TColon_t(new StringCatter(":"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(57),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(58),
                                                                                                        Integer.valueOf(11796),
                                                                                                        Integer.valueOf(11797)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        }), new PqNameCons(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TIdLower_t(new StringCatter("core"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(58),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(62),
                                                                                                        Integer.valueOf(11797),
                                                                                                        Integer.valueOf(11801)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        })), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TColon_t(new StringCatter(":"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(62),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(63),
                                                                                                        Integer.valueOf(11801),
                                                                                                        Integer.valueOf(11802)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        }), new PqNameId(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TIdLower_t(new StringCatter("compare"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(63),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(70),
                                                                                                        Integer.valueOf(11802),
                                                                                                        Integer.valueOf(11809)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        })))))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TLParen_t(new StringCatter("("),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(70),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(71),
                                                                                                        Integer.valueOf(11809),
                                                                                                        Integer.valueOf(11810)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        }), new PsnocAppExprs(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PoneAppExprs(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PbaseExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PqNameId(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PmakeName.invoke(originCtx,
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                // Same a<i> naming as in the decorable form. The
                                                                                                // only difference between the two forms is the
                                                                                                // new(...) wrapper.
                                                                                                return new StringCatter(new StringCatter("a"),
                                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                                        .getMember_toString()
                                                                                                        .invoke(originCtx,
                                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return Util.uncheckedCast(((Afst) Util.demandIndex(childArgs,
                                                                                                        0)).getAnno_silver_core_fst());
                                                                                                }
                                                                                                })}, null));
                                                                                                }
                                                                                                }), new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(223),
                                                                                                        Integer.valueOf(95),
                                                                                                        Integer.valueOf(280),
                                                                                                        Integer.valueOf(57),
                                                                                                        Integer.valueOf(9143),
                                                                                                        Integer.valueOf(12463)));
                                                                                            }
                                                                                        }))))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TComma_t(new StringCatter(","),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(99),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(100),
                                                                                                        Integer.valueOf(11838),
                                                                                                        Integer.valueOf(11839)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        }), new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PbaseExpr(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new PqNameId(originCtx.makeNewConstructionOrigin(true),
                                                                                                false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return PmakeName.invoke(originCtx,
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return new StringCatter(new StringCatter("b"),
                                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                                        .getMember_toString()
                                                                                                        .invoke(originCtx,
                                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return Util.uncheckedCast(((Afst) Util.demandIndex(childArgs,
                                                                                                        0)).getAnno_silver_core_fst());
                                                                                                }
                                                                                                })}, null));
                                                                                                }
                                                                                                }), new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(223),
                                                                                                        Integer.valueOf(95),
                                                                                                        Integer.valueOf(280),
                                                                                                        Integer.valueOf(57),
                                                                                                        Integer.valueOf(9143),
                                                                                                        Integer.valueOf(12463)));
                                                                                            }
                                                                                        }))))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                return new TRParen_t(new StringCatter(")"),
                                                                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                                        new Ploc(false,
                                                                                                        new StringCatter("Derive.sv"),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(129),
                                                                                                        Integer.valueOf(271),
                                                                                                        Integer.valueOf(130),
                                                                                                        Integer.valueOf(11868),
                                                                                                        Integer.valueOf(11869)),
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                                        false));
                                                                                                }
                                                                                                }))));
                                                                                            }
                                                                                        }));
                                                                                    }

                                                                                    @Override
                                                                                    public final TypeRep getType() {
                                                                                        // Runtime type Pair<Integer, NamedSignatureElement>
                                                                                        // -> Expr, matching the items that enumerate
                                                                                        // produces.
                                                                                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                                                new String[0]),
                                                                                                new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
                                                                                                new BaseTypeRep("Integer")),
                                                                                                new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))),
                                                                                                new BaseTypeRep("silver:compiler:definition:core:Expr"));
                                                                                    }

                                                                                    @Override
                                                                                    public final String toString() {
                                                                                        return "lambda at silver:compiler:extension:deriving:Derive.sv:223:95";
                                                                                    }
                                                                                }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        // enumerate over xProd's inputElements. Its index
                                                                                        // part must line up with the range starting at 0
                                                                                        // that named the binders.
                                                                                        return ((NodeFactory) Util.uncheckedCast(silver.core.Init.global_enumerate.eval()))
                                                                                                .invoke(originCtx,
                                                                                                new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                // x's signature supplies the child list. In this
                                                                                                // branch it is the same production as y's, whose
                                                                                                // length decided the 0 case above.
                                                                                                return ((NNamedSignature) ((Decorable) Util.demandIndex(xProdArgs,
                                                                                                        0))
                                                                                                        .decorate(context, (Lazy[]) null,
                                                                                                        (Lazy) null)
                                                                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo))
                                                                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                                                                                            }
                                                                                        })}, null);
                                                                                    }
                                                                                })}, null);
                                                                            }
                                                                        })));
                                                                    }
                                                                }));
                                                            }

                                                            @Override
                                                            public final TypeRep getType() {
                                                                // Runtime type ValueDclInfo -> PrimPattern for the
                                                                // inner per-production lambda.
                                                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                        new String[0]),
                                                                        new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")),
                                                                        new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"));
                                                            }

                                                            @Override
                                                            public final String toString() {
                                                                return "lambda at silver:compiler:extension:deriving:Derive.sv:223:95";
                                                            }
                                                        }, context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_204_8_includedProds__ON__silver_compiler_extension_deriving_deriveOrdDcl)},
                                                                null);
                                                    }
                                                }));
                                            }
                                        }), new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false,
                                                new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
                                                new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
                                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // Fallback of the inner match. A y built by a
                                                // production missing from includedProds reaches
                                                // silver:core:error when the match is evaluated.
                                                return new TIdLower_t(new StringCatter("silver"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(274), Integer.valueOf(35), Integer.valueOf(274),
                                                        Integer.valueOf(41), Integer.valueOf(12030),
                                                        Integer.valueOf(12036)),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        })), new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return new TColon_t(new StringCatter(":"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(274), Integer.valueOf(41), Integer.valueOf(274),
                                                        Integer.valueOf(42), Integer.valueOf(12036),
                                                        Integer.valueOf(12037)),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        }), new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
                                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return new TIdLower_t(new StringCatter("core"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(274), Integer.valueOf(42), Integer.valueOf(274),
                                                        Integer.valueOf(46), Integer.valueOf(12037),
                                                        Integer.valueOf(12041)),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        })), new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return new TColon_t(new StringCatter(":"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(274), Integer.valueOf(46), Integer.valueOf(274),
                                                        Integer.valueOf(47), Integer.valueOf(12041),
                                                        Integer.valueOf(12042)),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        }), new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
                                                new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return new TIdLower_t(new StringCatter("error"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(274), Integer.valueOf(47), Integer.valueOf(274),
                                                        Integer.valueOf(52), Integer.valueOf(12042),
                                                        Integer.valueOf(12047)),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        })))))), new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return new TLParen_t(new StringCatter("("),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(274), Integer.valueOf(52), Integer.valueOf(274),
                                                        Integer.valueOf(53), Integer.valueOf(12047),
                                                        Integer.valueOf(12048)),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        }), new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false,
                                                new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false,
                                                new PstringConst(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // The token text keeps its surrounding quotes,
                                                // because it is a string literal token.
                                                return new TString_t(new StringCatter("\"Unexpected production in derived Ord instance!\""),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(274), Integer.valueOf(53), Integer.valueOf(274),
                                                        Integer.valueOf(101), Integer.valueOf(12048),
                                                        Integer.valueOf(12096)),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        })))), new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return new TRParen_t(new StringCatter(")"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(274), Integer.valueOf(101),
                                                        Integer.valueOf(274), Integer.valueOf(102),
                                                        Integer.valueOf(12096), Integer.valueOf(12097)),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        }))));
                                    }

                                    @Override
                                    public final TypeRep getType() {
                                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                                                new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")),
                                                new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"));
                                    }

                                    @Override
                                    public final String toString() {
                                        return "lambda at silver:compiler:extension:deriving:Derive.sv:223:95";
                                    }
                                }, context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_204_8_includedProds__ON__silver_compiler_extension_deriving_deriveOrdDcl)},
                                        null);
                            }
                        }));
                    }
                }), new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false,
                        new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                        new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false,
                        new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Fallback of the outer match. An x built by a production missing from
                        // includedProds reaches silver:core:error when the match is evaluated.
                        return new TIdLower_t(new StringCatter("silver"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(276),
                                Integer.valueOf(27), Integer.valueOf(276), Integer.valueOf(33), Integer.valueOf(12164),
                                Integer.valueOf(12170)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TColon_t(new StringCatter(":"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(276),
                                Integer.valueOf(33), Integer.valueOf(276), Integer.valueOf(34), Integer.valueOf(12170),
                                Integer.valueOf(12171)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                        new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TIdLower_t(new StringCatter("core"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(276),
                                Integer.valueOf(34), Integer.valueOf(276), Integer.valueOf(38), Integer.valueOf(12171),
                                Integer.valueOf(12175)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TColon_t(new StringCatter(":"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(276),
                                Integer.valueOf(38), Integer.valueOf(276), Integer.valueOf(39), Integer.valueOf(12175),
                                Integer.valueOf(12176)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                        new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TIdLower_t(new StringCatter("error"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(276),
                                Integer.valueOf(39), Integer.valueOf(276), Integer.valueOf(44), Integer.valueOf(12176),
                                Integer.valueOf(12181)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })))))), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TLParen_t(new StringCatter("("),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(276),
                                Integer.valueOf(44), Integer.valueOf(276), Integer.valueOf(45), Integer.valueOf(12181),
                                Integer.valueOf(12182)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                        new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false,
                        new PstringConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // The same message as the inner fallback, so either side failing reads the
                        // same.
                        return new TString_t(new StringCatter("\"Unexpected production in derived Ord instance!\""),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(276),
                                Integer.valueOf(45), Integer.valueOf(276), Integer.valueOf(93), Integer.valueOf(12182),
                                Integer.valueOf(12230)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })))), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TRParen_t(new StringCatter(")"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(276),
                                Integer.valueOf(93), Integer.valueOf(276), Integer.valueOf(94), Integer.valueOf(12230),
                                Integer.valueOf(12231)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }))), new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // The list folded into the annotation chain holds one
                        // silver:core:compare(x.<anno>, y.<anno>) per annotation. The annotations
                        // keep the order annotationsForNonterminal returns. Annotation values are
                        // compared directly, without the isDecorable check applied to children.
                        return new Isilver_core_Functor_List().getMember_map()
                                .invoke(new OriginContext(context.getNode(), null),
                                new Object[]{new NodeFactory<NExpr>() {
                            @Override
                            public final NExpr invoke(OriginContext originCtx, Object[] annoArgs,
                                    Object[] namedArgs) {
                                // annoArgs[0] is a NamedSignatureElement. Its elementName is the
                                // attribute accessed on both x and y.
                                return new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false,
                                        new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
                                        new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
                                        new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return new TIdLower_t(new StringCatter("silver"),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(279),
                                                Integer.valueOf(30), Integer.valueOf(279), Integer.valueOf(36),
                                                Integer.valueOf(12329), Integer.valueOf(12335)),
                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                        false));
                                            }
                                        }))));
                                    }
                                })), new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return new TColon_t(new StringCatter(":"),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(279),
                                                Integer.valueOf(36), Integer.valueOf(279), Integer.valueOf(37),
                                                Integer.valueOf(12335), Integer.valueOf(12336)),
                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                        false));
                                            }
                                        }))));
                                    }
                                }), new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
                                        new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return new TIdLower_t(new StringCatter("core"),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(279),
                                                Integer.valueOf(37), Integer.valueOf(279), Integer.valueOf(41),
                                                Integer.valueOf(12336), Integer.valueOf(12340)),
                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                        false));
                                            }
                                        }))));
                                    }
                                })), new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return new TColon_t(new StringCatter(":"),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(279),
                                                Integer.valueOf(41), Integer.valueOf(279), Integer.valueOf(42),
                                                Integer.valueOf(12340), Integer.valueOf(12341)),
                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                        false));
                                            }
                                        }))));
                                    }
                                }), new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
                                        new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return new TIdLower_t(new StringCatter("compare"),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(279),
                                                Integer.valueOf(42), Integer.valueOf(279), Integer.valueOf(49),
                                                Integer.valueOf(12341), Integer.valueOf(12348)),
                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                        false));
                                            }
                                        }))));
                                    }
                                })))))), new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return new TLParen_t(new StringCatter("("),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(279),
                                                Integer.valueOf(49), Integer.valueOf(279), Integer.valueOf(50),
                                                Integer.valueOf(12348), Integer.valueOf(12349)),
                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                        false));
                                            }
                                        }))));
                                    }
                                }), new PsnocAppExprs(originCtx.makeNewConstructionOrigin(true), false,
                                        new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false,
                                        new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false,
                                        new Paccess(originCtx.makeNewConstructionOrigin(true), false,
                                        new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
                                        new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
                                        new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // The left operand is x's annotation, so the result has
                                        // the same sign as compare(x, y).
                                        return new TIdLower_t(new StringCatter("x"),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(279),
                                                Integer.valueOf(50), Integer.valueOf(279), Integer.valueOf(51),
                                                Integer.valueOf(12349), Integer.valueOf(12350)),
                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                        false));
                                            }
                                        }))));
                                    }
                                })))), new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return new TDot_t(new StringCatter("."),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(279),
                                                Integer.valueOf(51), Integer.valueOf(279), Integer.valueOf(52),
                                                Integer.valueOf(12350), Integer.valueOf(12351)),
                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                        false));
                                            }
                                        }))));
                                    }
                                }), new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false,
                                        new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // The annotation name is built with PmakeName from
                                                // elementName, using a fixed Derive.sv span as its
                                                // location.
                                                return ((Decorable) Util.demandIndex(annoArgs, 0))
                                                        .decorate(context, (Lazy[]) null, (Lazy) null)
                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                            }
                                        }), new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(223),
                                                Integer.valueOf(95), Integer.valueOf(280), Integer.valueOf(57),
                                                Integer.valueOf(9143), Integer.valueOf(12463)));
                                    }
                                })))))), new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return new TComma_t(new StringCatter(","),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(279),
                                                Integer.valueOf(75), Integer.valueOf(279), Integer.valueOf(76),
                                                Integer.valueOf(12374), Integer.valueOf(12375)),
                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                        false));
                                            }
                                        }))));
                                    }
                                }), new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false,
                                        new Paccess(originCtx.makeNewConstructionOrigin(true), false,
                                        new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
                                        new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
                                        new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // The right operand is y's value for the same annotation.
                                        return new TIdLower_t(new StringCatter("y"),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(279),
                                                Integer.valueOf(77), Integer.valueOf(279), Integer.valueOf(78),
                                                Integer.valueOf(12376), Integer.valueOf(12377)),
                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                        false));
                                            }
                                        }))));
                                    }
                                })))), new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return new TDot_t(new StringCatter("."),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(279),
                                                Integer.valueOf(78), Integer.valueOf(279), Integer.valueOf(79),
                                                Integer.valueOf(12377), Integer.valueOf(12378)),
                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                        false));
                                            }
                                        }))));
                                    }
                                }), new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false,
                                        new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return ((Decorable) Util.demandIndex(annoArgs, 0))
                                                        .decorate(context, (Lazy[]) null, (Lazy) null)
                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                            }
                                        }), new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(223),
                                                Integer.valueOf(95), Integer.valueOf(280), Integer.valueOf(57),
                                                Integer.valueOf(9143), Integer.valueOf(12463)));
                                    }
                                })))))), new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return new TRParen_t(new StringCatter(")"),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(279),
                                                Integer.valueOf(102), Integer.valueOf(279), Integer.valueOf(103),
                                                Integer.valueOf(12401), Integer.valueOf(12402)),
                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                        false));
                                            }
                                        }))));
                                    }
                                }));
                            }

                            @Override
                            public final TypeRep getType() {
                                // Runtime type NamedSignatureElement -> Expr for the
                                // per-annotation lambda.
                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                                        new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")),
                                        new BaseTypeRep("silver:compiler:definition:core:Expr"));
                            }

                            @Override
                            public final String toString() {
                                return "lambda at silver:compiler:extension:deriving:Derive.sv:223:95";
                            }
                        }, new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Annotations are looked up for the ntty type in the env that this
                                // declaration inherits.
                                return PannotationsForNonterminal.invoke(new OriginContext(context.getNode(), null),
                                        context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_202_21_ntty__ON__silver_compiler_extension_deriving_deriveOrdDcl),
                                        context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
                            }
                        })}, null);
                    }
                })));
            }
        })), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Terminates the compare item. The body list then ends in nilInstanceBody.
                return new TSemi_t(new StringCatter(";"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(280), Integer.valueOf(57),
                        Integer.valueOf(280), Integer.valueOf(58), Integer.valueOf(12463), Integer.valueOf(12464)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        })), new PnilInstanceBody(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)),
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Closes the instance body.
                return new TRCurly_t(new StringCatter("}"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(281), Integer.valueOf(6),
                        Integer.valueOf(281), Integer.valueOf(7), Integer.valueOf(12471), Integer.valueOf(12472)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        })).duplicateForForwarding(context.getNode(), "Derive.sv:209:14");
    }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(int key) {
    return localIsForward[key];
  }

  @Override
  public boolean isLocalDecorable(int key) {
    return localDecorable[key];
  }

  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:deriving:deriveOrdDcl";
  }

  @Override
  public NAGDcl duplicate(final Node redex, final ConsCell notes) {
    // The new origin names this node as the source and, when a redex is given, that redex as well,
    // both with the same notes.
    NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    // The child object is passed on as it is, not copied, and uniqueness is carried over.
    return new PderiveOrdDcl(oi, isUnique, this.child_nt);
  }

  @Override
  public NAGDcl updateOriginInfo(final NOriginInfo oi) {
    // Only the origin changes; the child and uniqueness are kept.
    return new PderiveOrdDcl(oi, isUnique, this.child_nt);
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  static void initProductionAttributeDefinitions() {
    // Unparse rebuilds the declaration text, e.g. a child unparsing to "Foo" gives "derive
    // silver:core:Ord on Foo;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
          { return new StringCatter(new StringCatter("derive silver:core:Ord on "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";"))); }}
            public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 198, 2, 198, 60, 8165, 8223); }
          };
          // The collection attribute may already have been created by another production, so it is
          // made only when the slot is empty. This production then sets the base to an empty list,
          // and further contributions are added to it.
          if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null)
            synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
          ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
              public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
              { return ConsCell.nil; }}
                public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 199, 2, 199, 24, 8226, 8248); }
              });
          // One fresh type variable per argument kind of the named nonterminal
          localAttributes[Init.silver_compiler_extension_deriving_Derive_sv_201_8_tvs__ON__silver_compiler_extension_deriving_deriveOrdDcl] = new Lazy() {
              public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
              { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{silver.compiler.definition.type.Init.global_freshTyVar, new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Follows lookupType, then dcl, kindrep and argKinds. A nonterminal with no
                    // type parameters yields an empty list, so tvs is empty.
                    return ((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy(((NKind)((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo)))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind);}
                })}, null); }}
                public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 201, 2, 201, 75, 8252, 8325); }
              };
          // The nonterminal's type applied to skolem types built from the type variables
          localAttributes[Init.silver_compiler_extension_deriving_Derive_sv_202_21_ntty__ON__silver_compiler_extension_deriving_deriveOrdDcl] = new Lazy() {
              public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
              { return ((NodeFactory)Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Takes the monoType of the looked-up type scheme as the head that appTypes
                    // applies the skolems to.
                    return new OriginContext(context.getNode(), null).attrAccessCopy(((NType)((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy(((NPolyType)new OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType)));}
                  }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Uses the tvs local as-is rather than recomputing it, so the skolems here are
                    // built from the same fresh variables as tvs, one per argument kind. Example:
                    // a nonterminal of kind (* -> * -> *) has two argKinds, giving two variables
                    // and a type applied to two skolems.
                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{PskolemType.factory, context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_201_8_tvs__ON__silver_compiler_extension_deriving_deriveOrdDcl)}, null);}
                    })}, null); }}
                public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 202, 2, 202, 100, 8328, 8426); }
              };
          // Known productions of the nonterminal that do not forward
          localAttributes[Init.silver_compiler_extension_deriving_Derive_sv_204_8_includedProds__ON__silver_compiler_extension_deriving_deriveOrdDcl] = new Lazy() {
              public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
              { return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
                @Override
                public final Boolean invoke(
                    OriginContext _e,
                    Object[] args,
                    Object[] anno) {
                  // Keeps a production only when its hasForward is false, so forwarding
                  // productions are left out of the derived ordering. Each candidate is decorated
                  // in this context with no inherited attributes just to read that flag.
                  return !(Boolean)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo);
                }

                @Override
                public final TypeRep getType() {
                  // The filter predicate is typed as a one-argument function from ValueDclInfo to
                  // Boolean.
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("Boolean"));
                }

                @Override
                public final String toString() {
                  return "lambda at silver:compiler:extension:deriving:Derive.sv:206:6";
                }
              }
              , new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Known productions are found by the full name of the looked-up type in the
                    // env this declaration inherits, so a short name used in the source still
                    // finds them.
                    return PgetKnownProds.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);}
                        }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));}
                  })); }}
                public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 204, 2, 207, 54, 8432, 8578); }
              };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PderiveOrdDcl> {

    @Override
    public PderiveOrdDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // The requested result type must unify with AGDcl; otherwise reification stops with an error
      // naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:deriving:deriveOrdDcl AST.");
      }
      // Exactly one child is accepted; any other count is an error.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:deriving:deriveOrdDcl expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // This production takes no annotations, so any annotation name at all makes the arrays
      // differ and raises an error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:deriving:deriveOrdDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_nt = null;
      // Any failure while reifying the child is rewrapped with the production name, the child name
      // "nt", the child count 1 and index 0, so the trace points at this child.
      try {
        // The child is reified as a Decorated QName, matching the declared child type.
        c_nt = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:deriving:deriveOrdDcl", "nt", 1, 0, e);
      }
      // The origin records that the node came from reification of origAST under the given rules.
      return new PderiveOrdDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_nt);
    }

    @Override
    public PderiveOrdDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // The only child is at index 0; the annotations argument is not read.
      Object c_nt = children[counter];
      counter += 1;
      counter = 0;
      return new PderiveOrdDcl(c_nt);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:deriving:deriveOrdDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Must agree with the factory type and with the single child checked in reify.
      return "(silver:compiler:definition:core:AGDcl ::= Decorated silver:compiler:definition:core:QName with {})";
    }

    @Override
    public int getChildCount() {
      // Matches the length of childNames and the child count that reify checks.
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PderiveOrdDcl.occurs_inh;
    }

    @Override
    public String[] getChildNames() {
      return PderiveOrdDcl.childNames;
    }

    @Override
    public String[] getChildTypes() {
      return PderiveOrdDcl.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PderiveOrdDcl.childInheritedAttributes;
    }

  }

  @Override
  public RTTIManager.Prodleton<PderiveOrdDcl> getProdleton() {
    return prodleton;
  }
}
