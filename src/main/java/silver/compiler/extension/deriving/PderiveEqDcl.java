/*
 * Defines the tree node for the declaration "derive silver:core:Eq on <name>", which holds one
 * decorated QName child and has no rules of its own beyond unparse and moduleNames. Its meaning
 * comes entirely from its forward. evalForward builds a silver:core:Eq instance declaration for
 * the named type. Three locals feed that tree: tvs (fresh type variables, one per argument kind),
 * ntty (the type applied to skolems of those variables) and includedProds (known productions
 * without a forward). The eq and neq bodies first compare annotations field by field, then match
 * both arguments production by production and compare children pairwise. Static tables shared by
 * every instance hold the attribute rules, and the Prodleton rebuilds nodes by reification.
 */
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
import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconsInstanceBody;
import silver.compiler.definition.core.PeqOp;
import silver.compiler.definition.core.PfalseConst;
import silver.compiler.definition.core.PinstanceBodyItem;
import silver.compiler.definition.core.PinstanceDcl;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PneqOp;
import silver.compiler.definition.core.PnilInstanceBody;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.Por;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PqNameTypeCons;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TAnd_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TCtxArrow_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEQEQ_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TFalse_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TInstance_kwd;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TNEQ_t;
import silver.compiler.definition.core.TOr_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TTrue_kwd;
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
import silver.compiler.definition.type.syntax.PbooleanTypeExpr;
import silver.compiler.definition.type.syntax.PclassConstraint;
import silver.compiler.definition.type.syntax.PconsConstraint;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.definition.type.syntax.TBoolean_tkwd;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.modification.lambda_fn.PlambdaRHSCons;
import silver.compiler.modification.lambda_fn.PlambdaRHSElemIdTy;
import silver.compiler.modification.lambda_fn.PlambdaRHSNil;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.compiler.modification.primitivepattern.NPrimPattern;
import silver.compiler.modification.primitivepattern.NVarBinder;
import silver.compiler.modification.primitivepattern.PconsVarBinder;
import silver.compiler.modification.primitivepattern.PmatchPrimitive;
import silver.compiler.modification.primitivepattern.PnilVarBinder;
import silver.compiler.modification.primitivepattern.PonePattern;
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

/**
 * An AGDcl production with a single child at index 0, stored lazily until first demanded. Every
 * attribute table below is static, so all instances share one set of rule closures, and each
 * closure reads per-node data only through the DecoratedNode it receives. hasForward returns true,
 * so attributes with no rule here are answered by the tree evalForward builds. Children are
 * reached through the index switches, so adding a child means updating each switch, the name and
 * type arrays, childInheritedAttributes, getNumberOfChildren and the Prodleton checks together.
 */
public final class PderiveEqDcl extends NAGDcl {

	/**
	 * Index of the only child. Every switch in getNameOfChild, isChildDecorable, getChild and
	 * getChildLazy keys on it, and it also indexes childInheritedAttributes and
	 * childInhContextTypeVars, so these structures must keep the same ordering.
	 */
	public static final int i_nt = 0;
	/**
	 * Child name table handed out by the Prodleton; the name here must match what getNameOfChild
	 * returns for index 0.
	 */
	public static final String[] childNames = {"nt"};
	/**
	 * Per-child type strings for the Prodleton. The single entry is null, so callers must not
	 * assume a non-null type string for this child.
	 */
	public static final String[] childTypes = {null};
	/**
	 * Starts as whatever the constructor was given, which may be an unevaluated thunk. After the
	 * first getChild_nt call it holds the decorated result, so getChildLazy can return either form
	 * depending on whether the child was already demanded.
	 */
	private Object child_nt;
	/**
	 * Set only in the static block that runs after the tables are sized. Reading it from another
	 * static initializer that runs earlier would observe null.
	 */
	public static final RTTIManager.Prodleton<PderiveEqDcl> prodleton;
	/**
	 * Shared factory used to build this production from an argument array, assigned alongside
	 * prodleton at the end of static initialization.
	 */
	public static final NodeFactory<NAGDcl> factory;
	
	/**
	 * Primary constructor that the three overloads below chain to. origin may be null. The child
	 * is kept as given and not demanded, so building a node costs nothing until the child is read.
	 */
	public PderiveEqDcl(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_nt) {
		super(origin, isUniqueInvocation);
		
		child_nt = c_nt;
	}
	/**
	 * Overload for callers with an origin but no uniqueness flag; it passes false, so the node is
	 * not marked as a unique invocation.
	 */
	public PderiveEqDcl(final NOriginInfo origin, Object c_nt) {
		this(origin, false, c_nt);
	}
	/**
	 * Overload without origin information: the origin is passed as null and only the uniqueness
	 * flag is kept.
	 */
	public PderiveEqDcl(final boolean isUniqueInvocation, Object c_nt) {
		this(null, isUniqueInvocation, c_nt);
	}
	/**
	 * Plainest form: null origin and a false uniqueness flag, reached by chaining through the
	 * two-argument constructor.
	 */
	public PderiveEqDcl(Object c_nt) {
		this(null, c_nt);
	}
	
	
	// Demands the child and caches the decorated result in place of the thunk.
	public final DecoratedNode getChild_nt() {
		// Util.demand forces the stored value; the cast assumes the forced result is a
		// DecoratedNode, since the child is typed as a decorated QName.
		DecoratedNode result = (DecoratedNode)Util.demand(child_nt);
		// Overwriting the field means repeated reads skip the thunk. It also means duplicate and
		// updateOriginInfo, which copy child_nt, pass the already decorated node to the new
		// instance instead of the thunk.
		child_nt = result;
		return result;
	}
	
	/**
	 * Rebuilds the node with replacement annotations. This production declares none, so the only
	 * accepted inputs are null or an empty array.
	 */
	@Override
	public final PderiveEqDcl updateAnnos(final Object[] annos) {
		// Unique nodes must not be copied this way. The check runs only when Java assertions are
		// enabled.
		assert(!isUnique);
		// A null annotation array means there is nothing to replace, so the same instance is
		// returned with no copy.
		if(annos == null) return this;
		// Any non-null array must be empty, because the production has zero annotation slots; a
		// longer array fails this check only when assertions are on.
		assert(annos.length == 0);
		// Copies origin and child but goes through the two-argument constructor, so the copy's
		// uniqueness flag is false no matter what this node carried.
		return new PderiveEqDcl(origin, child_nt);
	}
	
	/**
	 * Factory form of the production, used wherever a function value of type Decorated QName to
	 * AGDcl is expected. It takes positional children and ignores annotations.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		public Factory() {}
		
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] becomes the nt child without being demanded. The origin comes from the
			// calling context's new construction origin, and the node is marked as a unique
			// invocation, unlike the plain constructors.
			return new PderiveEqDcl(originCtx.makeNewConstructionOrigin(true), true, children[0]);
		}
		/**
		 * Prints the fully qualified production name, which also serves as the factory's display
		 * form.
		 */
		@Override
		public final String toString() { return "silver:compiler:extension:deriving:deriveEqDcl"; }
		@Override
		public final AppTypeRep getType() {
			// Describes the factory's function type: a FunctionTypeRep of arity one with no named
			// parameters, applied to Decorated QName and then to the AGDcl result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
	}
	/**
	 * Maps index 0 to "nt" and any other index to null, matching childNames.
	 */
	@Override
	public String getNameOfChild(int index) {
		switch(index) {
			case i_nt: { return "nt"; }
			default: { return null; }
		}
	}
	/**
	 * Reports the one child as decorable. Every other index, including negative ones, reports
	 * false.
	 */
	@Override
	public boolean isChildDecorable(int index) {
		switch(index) {
			case i_nt: { return true; }
			default: { return false; }
		}
	}
	/**
	 * Forces and caches the child through getChild_nt. Indexes other than 0 return null instead of
	 * throwing.
	 */
	@Override
	public Object getChild(int index) {
		switch(index) {
			case i_nt: { return getChild_nt(); }
			default: { return null; }
		}
	}
	/**
	 * Returns the stored value without forcing it, either the original thunk or the cached
	 * DecoratedNode, depending on whether getChild has run.
	 */
	@Override
	public Object getChildLazy(int index) {
		switch(index) {
			case i_nt: { return child_nt; }
			default: { return null; }
		}
	}
	/**
	 * No child has a decoration site here, so every index, 0 included, returns null.
	 */
	@Override
	public Lazy getChildDecSite(int index) {
		switch(index) {
			default: { return null; }
		}
	}
	/**
	 * Fixed at one; it must agree with childNames, childInheritedAttributes and the Prodleton's
	 * getChildCount.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Size of every per-local array below, read from a count kept in Init. The tvs, ntty and
	 * includedProds rules assigned in initProductionAttributeDefinitions occupy slots in these
	 * arrays at Init indexes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_deriving_deriveEqDcl;
	/**
	 * Names of local attributes by index, read by getNameOfLocalAttr. Nothing in this class writes
	 * to it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Synthesized rules indexed by the AGDcl attribute numbering;
	 * initProductionAttributeDefinitions fills the unparse and moduleNames slots. A null slot
	 * means no rule here, so lookup falls through to the forward.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One row per child, each row indexed by that child's inherited attribute numbering.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// Sized to QName's inherited attribute count. No entries are filled here, so this
		// production supplies no inherited attributes to nt.
		childInheritedAttributes[i_nt] = new Lazy[NQName.num_inh_attrs];
	}
	/**
	 * One entry per child; -1 marks that nt's inherited attributes are tied to no context type
	 * variable.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	@Override
	public Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// getForwardParent must yield a decorated node; this path is only meaningful when the
		// context reached this node through forwarding.
		return context.getForwardParent().undecorate();
	}
	/**
	 * Per-local flags saying whether a local attribute is decorable, read by isLocalDecorable.
	 * Every entry starts false.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	/**
	 * Rules for local attributes, with the three used by the forward assigned in
	 * initProductionAttributeDefinitions. localAsIsLazy in evalForward reads these slots by index.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Decoration sites per local, read by getLocalDecSite; entries start null.
	 */
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Inherited rule rows for locals; the outer array has one slot per local and each row starts
	 * null.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Inherited rules supplied to the forward tree, sized by AGDcl's inherited count;
	 * getForwardInheritedAttributes returns this shared array.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	/**
	 * Marks whether a local is itself a forward, read by getLocalIsForward; all false by default.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	@Override
	public boolean hasForward() { return true; }
	/**
	 * Context type variable index per local, sized like the other local tables and left at zero.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	// Created last, once all the static tables above are set up.
	static {
		prodleton = new Prodleton();
		factory = new Factory();
	}

    // Forwards to a silver:core:Eq instance for the nonterminal type; eq and neq compare the
    // annotations and match both arguments production by production over their children.
    @Override
    public Node evalForward(DecoratedNode context) {
        // Builds the forward as an instance declaration whose positional children are: the
        // instance keyword, a constraint list, the context arrow, the qualified class name
        // silver:core:Eq as five tokens, the instance type ntty, an opening brace, a two-item body
        // for eq and neq, and a closing brace. Each child is built lazily in a thunk, and the
        // finished tree is passed to duplicateForForwarding with this node before being cast to
        // Node.
        return (Node) new PinstanceDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                false, new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // The keyword token's location is fromMaybe(default, parsed): the parsed origin
                // location of the ambient origin if one exists, otherwise the fixed Ploc given
                // here. The same pattern repeats for every token in this method.
                return new TInstance_kwd(new StringCatter("instance"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(90), Integer.valueOf(4),
                        Integer.valueOf(90), Integer.valueOf(12), Integer.valueOf(2946), Integer.valueOf(2954)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Builds an ambient origin from a fresh construction origin tied to this
                        // node and asks for its parsed location. The result is a Maybe, so
                        // PfromMaybe above decides between it and the fixed fallback.
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Builds the constraint list as foldr(cons, nil, constraints). Each constraint is
                // consed with a comma separator, and the fold is seeded with an empty constraint
                // list. With two Eq constraints c1 and c2 the result is cons(c1, ",", cons(c2,
                // ",", nil)). With no star-kinded variables it is just the nil list.
                return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // PconsConstraint is partially applied by placing the comma token at
                        // argument position 1, leaving positions 0 and 2 for the head constraint
                        // and the rest, which is exactly the two-argument shape foldr's function
                        // needs.
                        return PconsConstraint.factory.invokePartial(new int[]{1},
                                new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Comma tokens between constraints are not tied to a fixed
                                // position, so their fallback location is PbogusLoc instead of a
                                // Ploc. The ambient parsed location still wins when present.
                                return new TComma_t(new StringCatter(","),
                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                        null), new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // Fallback location used for generated separators that
                                        // have no fixed source position.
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
                        // filterMap keeps only the Just results of the lambda below over the tvs
                        // list, so only variables whose kind passes the test get a constraint, and
                        // they stay in tvs order.
                        return PfilterMap.invoke(new OriginContext(context.getNode(), null),
                                new NodeFactory<NMaybe>() {
                            @Override
                            public final NMaybe invoke(OriginContext originCtx, Object[] tyVarArgs,
                                    Object[] namedArgs) {
                                // Builds the Eq instance for Kind from Kind's compareTo and
                                // isEqual rules and applies its eq member to two thunks: the
                                // variable's kind annotation and a fresh star kind. Only
                                // star-kinded variables therefore produce a constraint. For a type
                                // whose two parameters are both star, both get one; a parameter
                                // whose kind takes arguments gets none.
                                return ((Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind,
                                        silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)
                                        .getMember_eq()))
                                        .invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // tyVarArgs[0] is the current element of tvs. Casting to
                                        // Akind exposes the kind annotation that the comparison
                                        // needs.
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
                                        // Resolves the class name by building a QName for
                                        // "silver:core:Eq", decorating it with this node as parent
                                        // and no inherited attributes, then reading its qNameType.
                                        // attrAccessCopy takes a copy of the synthesized tree so
                                        // it can be reused as a child of the new constraint.
                                        return originCtx.attrAccessCopy((NQNameType) PqName.invoke(originCtx,
                                                new StringCatter("silver:core:Eq"))
                                                .decorate(context, (Lazy[]) null, (Lazy) null)
                                                .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName));
                                    }
                                }), new PtyperepTypeExpr(originCtx.makeNewConstructionOrigin(true), false,
                                        new PskolemType(originCtx.makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // The constraint's type is a skolem built from the very
                                        // same TyVar element, so it refers to the same variable
                                        // ntty applies the type to, provided both read one
                                        // evaluation of tvs.
                                        return Util.demandIndex(tyVarArgs, 0);
                                    }
                                }))))) : Pnothing.singleton;
                            }

                            @Override
                            public final TypeRep getType() {
                                // Function type TyVar to Maybe Constraint, matching the lambda's
                                // use in filterMap.
                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                                        new BaseTypeRep("silver:compiler:definition:type:TyVar")),
                                        new AppTypeRep(new BaseTypeRep("silver:core:Maybe"),
                                        new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint")));
                            }

                            @Override
                            public final String toString() {
                                // Label printed for this function value; it has no effect on
                                // evaluation.
                                return "lambda at silver:compiler:extension:deriving:Derive.sv:90:13";
                            }
                        }, context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_82_8_tvs__ON__silver_compiler_extension_deriving_deriveEqDcl));
                    }
                })));
            }
        }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // The context arrow separating constraints from the instance head. It is present
                // even when the constraint list is empty.
                return new TCtxArrow_t(new StringCatter("=>"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(102), Integer.valueOf(17),
                        Integer.valueOf(102), Integer.valueOf(19), Integer.valueOf(3326), Integer.valueOf(3328)),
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
                // First segment of the qualified class name. The name is built as "silver" ":"
                // "core" ":" "Eq" through nested PqNameTypeCons, each segment with its own
                // fallback location.
                return new TIdLower_t(new StringCatter("silver"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(102), Integer.valueOf(20),
                        Integer.valueOf(102), Integer.valueOf(26), Integer.valueOf(3329), Integer.valueOf(3335)),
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
                // Separator between the "silver" and "core" segments; each colon is its own token
                // with its own fallback position.
                return new TColon_t(new StringCatter(":"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(102), Integer.valueOf(26),
                        Integer.valueOf(102), Integer.valueOf(27), Integer.valueOf(3335), Integer.valueOf(3336)),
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
                // Middle segment of the qualified class name, nested inside the outer
                // PqNameTypeCons.
                return new TIdLower_t(new StringCatter("core"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(102), Integer.valueOf(27),
                        Integer.valueOf(102), Integer.valueOf(31), Integer.valueOf(3336), Integer.valueOf(3340)),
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
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(102), Integer.valueOf(31),
                        Integer.valueOf(102), Integer.valueOf(32), Integer.valueOf(3340), Integer.valueOf(3341)),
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
                // Last segment, an upper-case identifier wrapped in PqNameTypeId. It closes the
                // name. The next argument is the instance type, a PtyperepTypeExpr reading the
                // ntty local lazily.
                return new TIdUpper_t(new StringCatter("Eq"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(102), Integer.valueOf(32),
                        Integer.valueOf(102), Integer.valueOf(34), Integer.valueOf(3341), Integer.valueOf(3343)),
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
                context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_83_21_ntty__ON__silver_compiler_extension_deriving_deriveEqDcl)),
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Opening brace of the instance body. The body that follows is a cons list of
                // exactly two items, eq then neq, closed by PnilInstanceBody.
                return new TLCurly_t(new StringCatter("{"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(102), Integer.valueOf(68),
                        Integer.valueOf(102), Integer.valueOf(69), Integer.valueOf(3377), Integer.valueOf(3378)),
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
                // Member name of the first body item. The item binds eq to a two-parameter lambda
                // whose parameters both have the instance type ntty.
                return new TIdLower_t(new StringCatter("eq"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(103), Integer.valueOf(8),
                        Integer.valueOf(103), Integer.valueOf(10), Integer.valueOf(3387), Integer.valueOf(3389)),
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
                // Equals token between the member name and its lambda definition.
                return new TEqual_t(new StringCatter("="),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(103), Integer.valueOf(11),
                        Integer.valueOf(103), Integer.valueOf(12), Integer.valueOf(3390), Integer.valueOf(3391)),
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
                // The lambda token's text is a single backslash; the Java literal doubles it for
                // escaping.
                return new TLambda_kwd(new StringCatter("\\"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(103), Integer.valueOf(13),
                        Integer.valueOf(103), Integer.valueOf(14), Integer.valueOf(3392), Integer.valueOf(3393)),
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
                // First lambda parameter, x. The match expressions and annotation accesses below
                // refer to it by this exact name, so renaming it here alone would leave those
                // references unbound.
                return new TIdLower_t(new StringCatter("x"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(103), Integer.valueOf(15),
                        Integer.valueOf(103), Integer.valueOf(16), Integer.valueOf(3394), Integer.valueOf(3395)),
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
                // Type annotation token for x. The type that follows is ntty again, read from the
                // same local slot as the instance head.
                return new TColonColon_t(new StringCatter("::"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(103), Integer.valueOf(16),
                        Integer.valueOf(103), Integer.valueOf(18), Integer.valueOf(3395), Integer.valueOf(3397)),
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
                context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_83_21_ntty__ON__silver_compiler_extension_deriving_deriveEqDcl))),
                new PlambdaRHSCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new PlambdaRHSElemIdTy(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                false,
                new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Second parameter, y, typed ntty like x. PlambdaRHSNil after it ends the
                // parameter list, so the lambda takes exactly two arguments.
                return new TIdLower_t(new StringCatter("y"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(103), Integer.valueOf(51),
                        Integer.valueOf(103), Integer.valueOf(52), Integer.valueOf(3430), Integer.valueOf(3431)),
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
                // Type annotation token for y; the two parameters share one ntty value.
                return new TColonColon_t(new StringCatter("::"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(103), Integer.valueOf(52),
                        Integer.valueOf(103), Integer.valueOf(54), Integer.valueOf(3431), Integer.valueOf(3433)),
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
                context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_83_21_ntty__ON__silver_compiler_extension_deriving_deriveEqDcl))),
                new PlambdaRHSNil(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))),
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Arrow between the lambda parameters and its body. This is the lambda package's
                // arrow token, separate from the pattern arrow used inside matches.
                return new TArrow_t(new StringCatter("->"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(103), Integer.valueOf(87),
                        Integer.valueOf(103), Integer.valueOf(89), Integer.valueOf(3466), Integer.valueOf(3468)),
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
                // When includedProds is empty, eq's body is the literal true and no matching or
                // annotation comparison is built at all. Otherwise it is foldr(&&, match,
                // annotationChecks). With annotations a1 and a2 that gives x.a1 == y.a1 && (x.a2
                // == y.a2 && match), so the annotations are tested before the production match.
                return Pnull.invoke(new OriginContext(context.getNode(), null),
                        context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_85_8_includedProds__ON__silver_compiler_extension_deriving_deriveEqDcl))
                        .booleanValue()
                        ? new PtrueConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // The constant body used when the type has no included productions; its
                        // fallback location is a fixed Ploc.
                        return new TTrue_kwd(new StringCatter("true"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(104),
                                Integer.valueOf(51), Integer.valueOf(104), Integer.valueOf(55), Integer.valueOf(3527),
                                Integer.valueOf(3531)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })) : (NExpr) Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Pand is partially applied with the && token at position 1 so that foldr
                        // can supply the left and right operands.
                        return Pand.factory.invokePartial(new int[]{1},
                                new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Generated && tokens fall back to PbogusLoc because the number of
                                // them depends on the annotation count.
                                return new TAnd_t(new StringCatter("&&"),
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
                }), new PmatchPrimitive(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false,
                        new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                        new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                        new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // The outer match scrutinizes x, whose name must equal the lambda's first
                        // parameter.
                        return new TIdLower_t(new StringCatter("x"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(108),
                                Integer.valueOf(27), Integer.valueOf(108), Integer.valueOf(28), Integer.valueOf(3639),
                                Integer.valueOf(3640)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })))), new PbooleanTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // The match result type is Boolean, so every branch built below must
                        // produce a Boolean expression.
                        return new TBoolean_tkwd(new StringCatter("Boolean"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(109),
                                Integer.valueOf(31), Integer.valueOf(109), Integer.valueOf(38), Integer.valueOf(3674),
                                Integer.valueOf(3681)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                        // The match's pattern list is produced by PfoldPrimPatterns over one
                        // pattern per included production. The thunk that follows it is an error
                        // call carrying a fixed message, so a production not listed evaluates to
                        // that error and not to a Boolean.
                        return PfoldPrimPatterns.invoke(new OriginContext(context.getNode(), null),
                                new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Maps each ValueDclInfo in includedProds to a PrimPattern using
                                // the lambda below; the patterns follow the order of
                                // includedProds.
                                return new Isilver_core_Functor_List().getMember_map()
                                        .invoke(new OriginContext(context.getNode(), null),
                                        new Object[]{new NodeFactory<NPrimPattern>() {
                                    @Override
                                    public final NPrimPattern invoke(OriginContext originCtx,
                                            Object[] eqProdArgs, Object[] namedArgs) {
                                        // Builds prodName(a0, ..., an-1) -> innerMatch for one
                                        // production; eqProdArgs[0] is that production's
                                        // ValueDclInfo.
                                        return new PprodPattern(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // The pattern's production name is a QName built
                                                // from the fullName of the production's
                                                // ValueDclInfo, decorated with this node as parent
                                                // and no inherited attributes.
                                                return PqName.invoke(originCtx,
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return ((Decorable) Util.demandIndex(eqProdArgs, 0))
                                                                .decorate(context, (Lazy[]) null, (Lazy) null)
                                                                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
                                                    }
                                                }));
                                            }
                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // Opening parenthesis of the pattern's binder list,
                                                // with a bogus-location fallback since patterns are
                                                // produced per production.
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
                                                // Builds the binder list as foldr(consVarBinder,
                                                // nilVarBinder, binders). For three children that
                                                // gives a0, a1, a2 joined by commas. For a
                                                // production with no children it is just the nil
                                                // binder, giving prodName().
                                                return Util.uncheckedCast(Pfoldr.invoke(originCtx,
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        // Comma-separated cons for variable binders,
                                                        // partially applied with the separator at position
                                                        // 1.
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
                                                        // Maps each index to a variable binder named "a"
                                                        // followed by the index.
                                                        return new Isilver_core_Functor_List().getMember_map()
                                                                .invoke(originCtx,
                                                                new Object[]{new NodeFactory<NVarBinder>() {
                                                            @Override
                                                            public final NVarBinder invoke(OriginContext originCtx,
                                                                    Object[] eqLeftIndexArgs, Object[] namedArgs) {
                                                                // eqLeftIndexArgs[0] is an Integer from the range
                                                                // below, turned into a named binder.
                                                                return new PvarVarBinder(originCtx.makeNewConstructionOrigin(true),
                                                                        false,
                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return Pname.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // Concatenates "a" with the index's decimal text, so
                                                                                // index 2 yields "a2". The comparisons later rebuild
                                                                                // the same names from enumerate's indexes, so both
                                                                                // numberings must start at 0.
                                                                                return new StringCatter(new StringCatter("a"),
                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                        .getMember_toString()
                                                                                        .invoke(originCtx,
                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return Util.demandIndex(eqLeftIndexArgs, 0);
                                                                                    }
                                                                                })}, null));
                                                                            }
                                                                        }));
                                                                    }
                                                                }));
                                                            }

                                                            @Override
                                                            public final TypeRep getType() {
                                                                // Type Integer to VarBinder, matching its use as the
                                                                // map function over an index list.
                                                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                        new String[0]), new BaseTypeRep("Integer")),
                                                                        new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"));
                                                            }

                                                            @Override
                                                            public final String toString() {
                                                                return "lambda at silver:compiler:extension:deriving:Derive.sv:103:90";
                                                            }
                                                        }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                                // Indexes run from 0 up to but not including the
                                                                // child count, so a production with 3 input elements
                                                                // gets 0, 1, 2 and one binder each. With zero input
                                                                // elements the list is empty.
                                                                return Prange.invoke(originCtx, 0,
                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        // The upper bound is the length of the production's
                                                                        // input element list, taken from its named
                                                                        // signature.
                                                                        return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0()
                                                                                .getMember_length()))
                                                                                .invoke(originCtx,
                                                                                new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // Decorates the ValueDclInfo, reads its
                                                                                // namedSignature, and takes inputElements from that.
                                                                                // The same chain feeds the enumerate call later, so
                                                                                // binder count and comparison count come from one
                                                                                // list.
                                                                                return ((NNamedSignature) ((Decorable) Util.demandIndex(eqProdArgs,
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
                                                // Closing parenthesis of the left binder list.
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
                                                // The arrow between a pattern and its result comes
                                                // from the pattern-matching package and is a
                                                // different token class from the lambda arrow.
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
                                            @Override
                                            public final Object eval() {
                                                // The inner match scrutinizes y, the lambda's second
                                                // parameter, inside the branch already chosen for
                                                // x's production.
                                                return new TIdLower_t(new StringCatter("y"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(121), Integer.valueOf(35), Integer.valueOf(121),
                                                        Integer.valueOf(36), Integer.valueOf(4218),
                                                        Integer.valueOf(4219)),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        })))), new PbooleanTypeExpr(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // The inner match is also Boolean-typed, matching
                                                // the outer result type.
                                                return new TBoolean_tkwd(new StringCatter("Boolean"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(122), Integer.valueOf(39), Integer.valueOf(122),
                                                        Integer.valueOf(46), Integer.valueOf(4261),
                                                        Integer.valueOf(4268)),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        })), new PonePattern(originCtx.makeNewConstructionOrigin(true), false,
                                                new PprodPattern(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // The inner pattern set has one pattern for the same
                                                // production as x's branch. The last child of the
                                                // inner match is the false constant below, which
                                                // serves as the result when y was built by another
                                                // production.
                                                return PqName.invoke(originCtx,
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return ((Decorable) Util.demandIndex(eqProdArgs, 0))
                                                                .decorate(context, (Lazy[]) null, (Lazy) null)
                                                                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
                                                    }
                                                }));
                                            }
                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // Opening parenthesis for y's binders, built exactly
                                                // like x's but prefixed "b".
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
                                                // Same fold shape as the left binders, so y's
                                                // pattern has exactly as many binders as the
                                                // production has input elements.
                                                return Util.uncheckedCast(Pfoldr.invoke(originCtx,
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        // Cons for y's binder list; the comma sits at
                                                        // position 1 like every partially applied cons here.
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
                                                        // Maps the same index range to binders named "b"
                                                        // plus the index.
                                                        return new Isilver_core_Functor_List().getMember_map()
                                                                .invoke(originCtx,
                                                                new Object[]{new NodeFactory<NVarBinder>() {
                                                            @Override
                                                            public final NVarBinder invoke(OriginContext originCtx,
                                                                    Object[] eqRightIndexArgs, Object[] namedArgs) {
                                                                // Produces b0, b1 and so on, one per child, paired
                                                                // by index with the a-binders from x's pattern.
                                                                return new PvarVarBinder(originCtx.makeNewConstructionOrigin(true),
                                                                        false,
                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return Pname.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // "b" concatenated with the index text; index 0
                                                                                // gives "b0".
                                                                                return new StringCatter(new StringCatter("b"),
                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                        .getMember_toString()
                                                                                        .invoke(originCtx,
                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        // eqRightIndexArgs[0] is the Integer index from the
                                                                                        // range.
                                                                                        return Util.demandIndex(eqRightIndexArgs, 0);
                                                                                    }
                                                                                })}, null));
                                                                            }
                                                                        }));
                                                                    }
                                                                }));
                                                            }

                                                            @Override
                                                            public final TypeRep getType() {
                                                                // Integer to VarBinder, the same type as the left
                                                                // binder function.
                                                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                        new String[0]), new BaseTypeRep("Integer")),
                                                                        new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"));
                                                            }

                                                            @Override
                                                            public final String toString() {
                                                                return "lambda at silver:compiler:extension:deriving:Derive.sv:103:90";
                                                            }
                                                        }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                                // The right binder range is recomputed from the same
                                                                // signature, so both sides agree on the count.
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
                                                                                // Same inputElements chain as before, read again for
                                                                                // the right-hand side.
                                                                                return ((NNamedSignature) ((Decorable) Util.demandIndex(eqProdArgs,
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
                                                // Closing parenthesis of y's binder list.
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
                                                // Arrow leading to the conjunction of child
                                                // comparisons.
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
                                            @Override
                                            public final Object eval() {
                                                // Body for equal productions: foldr(&&, true,
                                                // comparisons). Two children give c0 && (c1 &&
                                                // true). A production with no children gives just
                                                // true, so two values of the same childless
                                                // production compare equal.
                                                return Util.uncheckedCast(Pfoldr.invoke(originCtx,
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        // Partially applied && for this fold, separate from
                                                        // the outer annotation fold.
                                                        return Pand.factory.invokePartial(new int[]{1},
                                                                new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                                // && separator token with a bogus-location fallback.
                                                                return new TAnd_t(new StringCatter("&&"),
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
                                                }), new PtrueConst(originCtx.makeNewConstructionOrigin(true), false,
                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        // Seed of the child-comparison fold; it ends every
                                                        // chain and is the whole body for a childless
                                                        // production.
                                                        return new TTrue_kwd(new StringCatter("true"),
                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                new Ploc(false, new StringCatter("Derive.sv"),
                                                                Integer.valueOf(133), Integer.valueOf(41),
                                                                Integer.valueOf(133), Integer.valueOf(45),
                                                                Integer.valueOf(4832), Integer.valueOf(4836)),
                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                        false));
                                                            }
                                                        }))));
                                                    }
                                                })), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        // Maps each (index, element) pair to one comparison
                                                        // expression.
                                                        return new Isilver_core_Functor_List().getMember_map()
                                                                .invoke(originCtx,
                                                                new Object[]{new NodeFactory<NExpr>() {
                                                            @Override
                                                            public final NExpr invoke(OriginContext originCtx,
                                                                    Object[] eqElemPairArgs, Object[] namedArgs) {
                                                                // Chooses the comparison form from whether the
                                                                // child's declared type is decorable in the current
                                                                // environment. Decorable children become new(ai) ==
                                                                // new(bi); all others become plain ai == bi. The
                                                                // environment comes from this node's inherited env.
                                                                return PisDecorable.invoke(originCtx,
                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        // eqElemPairArgs[0] is a pair: snd is the
                                                                        // NamedSignatureElement, and its elementDclType is
                                                                        // decorated and copied out to be tested.
                                                                        return originCtx.attrAccessCopy((NType) ((Decorable) Util.uncheckedCast(((Asnd) Util.demandIndex(eqElemPairArgs,
                                                                                0)).getAnno_silver_core_snd()))
                                                                                .decorate(context, (Lazy[]) null,
                                                                                (Lazy) null)
                                                                                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement));
                                                                    }
                                                                }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl))
                                                                        .booleanValue()
                                                                        ? new PeqOp(originCtx.makeNewConstructionOrigin(true),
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
                                                                        // Wraps the left child in a call to new before
                                                                        // comparing. The names new and a<i> are resolved
                                                                        // later, when the forward tree is itself decorated.
                                                                        return new TIdLower_t(new StringCatter("new"),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(137),
                                                                                Integer.valueOf(51),
                                                                                Integer.valueOf(137),
                                                                                Integer.valueOf(54),
                                                                                Integer.valueOf(5072),
                                                                                Integer.valueOf(5075)),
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
                                                                        // Argument parenthesis for the call to new on the
                                                                        // left side.
                                                                        return new TLParen_t(new StringCatter("("),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(137),
                                                                                Integer.valueOf(54),
                                                                                Integer.valueOf(137),
                                                                                Integer.valueOf(55),
                                                                                Integer.valueOf(5075),
                                                                                Integer.valueOf(5076)),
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
                                                                        // Builds a Name from "a" plus the pair's index. The
                                                                        // Ploc given here is the location attached to the
                                                                        // generated name.
                                                                        return PmakeName.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // Forms the a-name text; the pair's fst must equal
                                                                                // the binder index above, or the reference points at
                                                                                // a missing binder.
                                                                                return new StringCatter(new StringCatter("a"),
                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                        .getMember_toString()
                                                                                        .invoke(originCtx,
                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        // fst of the pair is the Integer index assigned by
                                                                                        // enumerate.
                                                                                        return Util.uncheckedCast(((Afst) Util.demandIndex(eqElemPairArgs,
                                                                                                0)).getAnno_silver_core_fst());
                                                                                    }
                                                                                })}, null));
                                                                            }
                                                                        }), new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(103),
                                                                                Integer.valueOf(90),
                                                                                Integer.valueOf(146),
                                                                                Integer.valueOf(57),
                                                                                Integer.valueOf(3469),
                                                                                Integer.valueOf(5726)));
                                                                    }
                                                                }))))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        // Closing parenthesis of new(ai).
                                                                        return new TRParen_t(new StringCatter(")"),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(137),
                                                                                Integer.valueOf(83),
                                                                                Integer.valueOf(137),
                                                                                Integer.valueOf(84),
                                                                                Integer.valueOf(5104),
                                                                                Integer.valueOf(5105)),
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
                                                                        // The == operator between the two new calls, which
                                                                        // relies on an Eq instance for the undecorated child
                                                                        // type.
                                                                        return new TEQEQ_t(new StringCatter("=="),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(137),
                                                                                Integer.valueOf(85),
                                                                                Integer.valueOf(137),
                                                                                Integer.valueOf(87),
                                                                                Integer.valueOf(5106),
                                                                                Integer.valueOf(5108)),
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                        false));
                                                                            }
                                                                        }))));
                                                                    }
                                                                }), new PapplicationExpr(originCtx.makeNewConstructionOrigin(true),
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
                                                                        // Same call to new on the right operand, applied to
                                                                        // bi.
                                                                        return new TIdLower_t(new StringCatter("new"),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(137),
                                                                                Integer.valueOf(88),
                                                                                Integer.valueOf(137),
                                                                                Integer.valueOf(91),
                                                                                Integer.valueOf(5109),
                                                                                Integer.valueOf(5112)),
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
                                                                                Integer.valueOf(137),
                                                                                Integer.valueOf(91),
                                                                                Integer.valueOf(137),
                                                                                Integer.valueOf(92),
                                                                                Integer.valueOf(5112),
                                                                                Integer.valueOf(5113)),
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
                                                                        // Right-hand name "b" plus the same index, so ai and
                                                                        // bi always refer to the same child position.
                                                                        return PmakeName.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // Builds "b" followed by the index text.
                                                                                return new StringCatter(new StringCatter("b"),
                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                        .getMember_toString()
                                                                                        .invoke(originCtx,
                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        // Same index source as the left name, keeping the
                                                                                        // pair aligned.
                                                                                        return Util.uncheckedCast(((Afst) Util.demandIndex(eqElemPairArgs,
                                                                                                0)).getAnno_silver_core_fst());
                                                                                    }
                                                                                })}, null));
                                                                            }
                                                                        }), new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(103),
                                                                                Integer.valueOf(90),
                                                                                Integer.valueOf(146),
                                                                                Integer.valueOf(57),
                                                                                Integer.valueOf(3469),
                                                                                Integer.valueOf(5726)));
                                                                    }
                                                                }))))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return new TRParen_t(new StringCatter(")"),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(137),
                                                                                Integer.valueOf(120),
                                                                                Integer.valueOf(137),
                                                                                Integer.valueOf(121),
                                                                                Integer.valueOf(5141),
                                                                                Integer.valueOf(5142)),
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                        false));
                                                                            }
                                                                        }))));
                                                                    }
                                                                }))) : new PeqOp(originCtx.makeNewConstructionOrigin(true),
                                                                        false,
                                                                        new PbaseExpr(originCtx.makeNewConstructionOrigin(true),
                                                                        false,
                                                                        new PqNameId(originCtx.makeNewConstructionOrigin(true),
                                                                        false,
                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        // Non-decorable branch: compares the bound names
                                                                        // directly, ai == bi, with no call to new.
                                                                        return PmakeName.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return new StringCatter(new StringCatter("a"),
                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                        .getMember_toString()
                                                                                        .invoke(originCtx,
                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return Util.uncheckedCast(((Afst) Util.demandIndex(eqElemPairArgs,
                                                                                                0)).getAnno_silver_core_fst());
                                                                                    }
                                                                                })}, null));
                                                                            }
                                                                        }), new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(103),
                                                                                Integer.valueOf(90),
                                                                                Integer.valueOf(146),
                                                                                Integer.valueOf(57),
                                                                                Integer.valueOf(3469),
                                                                                Integer.valueOf(5726)));
                                                                    }
                                                                }))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        // == token for the plain comparison.
                                                                        return new TEQEQ_t(new StringCatter("=="),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(138),
                                                                                Integer.valueOf(80),
                                                                                Integer.valueOf(138),
                                                                                Integer.valueOf(82),
                                                                                Integer.valueOf(5225),
                                                                                Integer.valueOf(5227)),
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
                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        // Right operand bi of the plain comparison, named
                                                                        // from the same index.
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
                                                                                        return Util.uncheckedCast(((Afst) Util.demandIndex(eqElemPairArgs,
                                                                                                0)).getAnno_silver_core_fst());
                                                                                    }
                                                                                })}, null));
                                                                            }
                                                                        }), new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(103),
                                                                                Integer.valueOf(90),
                                                                                Integer.valueOf(146),
                                                                                Integer.valueOf(57),
                                                                                Integer.valueOf(3469),
                                                                                Integer.valueOf(5726)));
                                                                    }
                                                                }))));
                                                            }

                                                            @Override
                                                            public final TypeRep getType() {
                                                                // Function type Pair(Integer, NamedSignatureElement)
                                                                // to Expr, matching the enumerate output it is
                                                                // mapped over.
                                                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                        new String[0]),
                                                                        new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
                                                                        new BaseTypeRep("Integer")),
                                                                        new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))),
                                                                        new BaseTypeRep("silver:compiler:definition:core:Expr"));
                                                            }

                                                            @Override
                                                            public final String toString() {
                                                                // Display label for the comparison function value.
                                                                return "lambda at silver:compiler:extension:deriving:Derive.sv:103:90";
                                                            }
                                                        }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                                // enumerate pairs each input element with its
                                                                // position. Elements [e0, e1] become [(0, e0), (1,
                                                                // e1)], which the comparison lambda turns into
                                                                // references to a0/b0 and a1/b1.
                                                                return ((NodeFactory) Util.uncheckedCast(silver.core.Init.global_enumerate.eval()))
                                                                        .invoke(originCtx,
                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        // The same namedSignature.inputElements list the
                                                                        // binders were counted from, so every generated
                                                                        // comparison has a matching binder.
                                                                        return ((NNamedSignature) ((Decorable) Util.demandIndex(eqProdArgs,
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
                                        }))), new PfalseConst(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // The inner match's last child. When y is not built
                                                // by x's production, eq yields false without
                                                // comparing any children.
                                                return new TFalse_kwd(new StringCatter("false"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(140), Integer.valueOf(35), Integer.valueOf(140),
                                                        Integer.valueOf(40), Integer.valueOf(5375),
                                                        Integer.valueOf(5380)),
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
                                        // Type ValueDclInfo to PrimPattern, matching the map over
                                        // includedProds.
                                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                                                new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")),
                                                new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"));
                                    }

                                    @Override
                                    public final String toString() {
                                        // Display label for the per-production pattern function.
                                        return "lambda at silver:compiler:extension:deriving:Derive.sv:103:90";
                                    }
                                }, context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_85_8_includedProds__ON__silver_compiler_extension_deriving_deriveEqDcl)},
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
                        // First segment of silver:core:error, the call attached as the outer
                        // match's last child.
                        return new TIdLower_t(new StringCatter("silver"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(142),
                                Integer.valueOf(27), Integer.valueOf(142), Integer.valueOf(33), Integer.valueOf(5447),
                                Integer.valueOf(5453)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                        // Colon between "silver" and "core" in the error function's name.
                        return new TColon_t(new StringCatter(":"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(142),
                                Integer.valueOf(33), Integer.valueOf(142), Integer.valueOf(34), Integer.valueOf(5453),
                                Integer.valueOf(5454)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(142),
                                Integer.valueOf(34), Integer.valueOf(142), Integer.valueOf(38), Integer.valueOf(5454),
                                Integer.valueOf(5458)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(142),
                                Integer.valueOf(38), Integer.valueOf(142), Integer.valueOf(39), Integer.valueOf(5458),
                                Integer.valueOf(5459)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                        // Final name segment of the error call, wrapped in PqNameId at the end of
                        // the PqNameCons chain.
                        return new TIdLower_t(new StringCatter("error"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(142),
                                Integer.valueOf(39), Integer.valueOf(142), Integer.valueOf(44), Integer.valueOf(5459),
                                Integer.valueOf(5464)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                        // Opening parenthesis of the single-argument error call.
                        return new TLParen_t(new StringCatter("("),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(142),
                                Integer.valueOf(44), Integer.valueOf(142), Integer.valueOf(45), Integer.valueOf(5464),
                                Integer.valueOf(5465)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                        // The token text includes its surrounding double quotes, as a string
                        // literal token's text does.
                        return new TString_t(new StringCatter("\"Unexpected production in derived Eq instance!\""),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(142),
                                Integer.valueOf(45), Integer.valueOf(142), Integer.valueOf(92), Integer.valueOf(5465),
                                Integer.valueOf(5512)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                        // Closing parenthesis of the error call.
                        return new TRParen_t(new StringCatter(")"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(142),
                                Integer.valueOf(92), Integer.valueOf(142), Integer.valueOf(93), Integer.valueOf(5512),
                                Integer.valueOf(5513)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                        // Builds one equality check per annotation of the type, in the order
                        // annotationsForNonterminal returns them. These are the list foldr joins
                        // with && in front of the match.
                        return new Isilver_core_Functor_List().getMember_map()
                                .invoke(new OriginContext(context.getNode(), null),
                                new Object[]{new NodeFactory<NExpr>() {
                            @Override
                            public final NExpr invoke(OriginContext originCtx, Object[] eqAnnoArgs,
                                    Object[] namedArgs) {
                                // Each check has the form x.name == y.name, reading the same
                                // annotation from both parameters.
                                return new PeqOp(originCtx.makeNewConstructionOrigin(true), false,
                                        new Paccess(originCtx.makeNewConstructionOrigin(true), false,
                                        new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
                                        new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
                                        new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // Left access base: the name x, which must match the
                                        // lambda's first parameter.
                                        return new TIdLower_t(new StringCatter("x"),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(145),
                                                Integer.valueOf(30), Integer.valueOf(145), Integer.valueOf(31),
                                                Integer.valueOf(5611), Integer.valueOf(5612)),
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
                                        // Dot token of the left annotation access.
                                        return new TDot_t(new StringCatter("."),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(145),
                                                Integer.valueOf(31), Integer.valueOf(145), Integer.valueOf(32),
                                                Integer.valueOf(5612), Integer.valueOf(5613)),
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
                                        // The attribute name comes from the annotation element's
                                        // elementName, turned into a Name at the given Ploc.
                                        return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // eqAnnoArgs[0] is a NamedSignatureElement; it is
                                                // decorated with this node as parent before
                                                // elementName is read.
                                                return ((Decorable) Util.demandIndex(eqAnnoArgs, 0))
                                                        .decorate(context, (Lazy[]) null, (Lazy) null)
                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                            }
                                        }), new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(103),
                                                Integer.valueOf(90), Integer.valueOf(146), Integer.valueOf(57),
                                                Integer.valueOf(3469), Integer.valueOf(5726)));
                                    }
                                })))), new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // Equality operator between the two annotation accesses.
                                        return new TEQEQ_t(new StringCatter("=="),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(145),
                                                Integer.valueOf(56), Integer.valueOf(145), Integer.valueOf(58),
                                                Integer.valueOf(5637), Integer.valueOf(5639)),
                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                        false));
                                            }
                                        }))));
                                    }
                                }), new Paccess(originCtx.makeNewConstructionOrigin(true), false,
                                        new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
                                        new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
                                        new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // Right access base: the name y.
                                        return new TIdLower_t(new StringCatter("y"),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(145),
                                                Integer.valueOf(59), Integer.valueOf(145), Integer.valueOf(60),
                                                Integer.valueOf(5640), Integer.valueOf(5641)),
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
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(145),
                                                Integer.valueOf(60), Integer.valueOf(145), Integer.valueOf(61),
                                                Integer.valueOf(5641), Integer.valueOf(5642)),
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
                                        // Same elementName lookup for the right access, so both
                                        // sides read the same annotation.
                                        return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return ((Decorable) Util.demandIndex(eqAnnoArgs, 0))
                                                        .decorate(context, (Lazy[]) null, (Lazy) null)
                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                            }
                                        }), new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(103),
                                                Integer.valueOf(90), Integer.valueOf(146), Integer.valueOf(57),
                                                Integer.valueOf(3469), Integer.valueOf(5726)));
                                    }
                                })))));
                            }

                            @Override
                            public final TypeRep getType() {
                                // Function type NamedSignatureElement to Expr for the annotation
                                // mapper.
                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                                        new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")),
                                        new BaseTypeRep("silver:compiler:definition:core:Expr"));
                            }

                            @Override
                            public final String toString() {
                                return "lambda at silver:compiler:extension:deriving:Derive.sv:103:90";
                            }
                        }, new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Lists the annotations for the ntty type in this node's inherited
                                // environment. If the type has none, the fold is left with only
                                // the production match.
                                return PannotationsForNonterminal.invoke(new OriginContext(context.getNode(), null),
                                        context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_83_21_ntty__ON__silver_compiler_extension_deriving_deriveEqDcl),
                                        context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
                            }
                        })}, null);
                    }
                })));
            }
        })), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Semicolon ending the eq body item.
                return new TSemi_t(new StringCatter(";"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(146), Integer.valueOf(57),
                        Integer.valueOf(146), Integer.valueOf(58), Integer.valueOf(5726), Integer.valueOf(5727)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        })), new PconsInstanceBody(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new PinstanceBodyItem(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Second body item, neq. It mirrors eq with != in place of ==, || in place of &&,
                // and true and false swapped, so neq holds exactly when some annotation or child
                // differs or the productions differ.
                return new TIdLower_t(new StringCatter("neq"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(147), Integer.valueOf(8),
                        Integer.valueOf(147), Integer.valueOf(11), Integer.valueOf(5736), Integer.valueOf(5739)),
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
                // Equals token binding neq to its lambda.
                return new TEqual_t(new StringCatter("="),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(147), Integer.valueOf(12),
                        Integer.valueOf(147), Integer.valueOf(13), Integer.valueOf(5740), Integer.valueOf(5741)),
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
                // neq's lambda token, built from scratch and not shared with eq's tree.
                return new TLambda_kwd(new StringCatter("\\"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(147), Integer.valueOf(14),
                        Integer.valueOf(147), Integer.valueOf(15), Integer.valueOf(5742), Integer.valueOf(5743)),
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
                // neq's first parameter x; its body refers to x by this name.
                return new TIdLower_t(new StringCatter("x"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(147), Integer.valueOf(16),
                        Integer.valueOf(147), Integer.valueOf(17), Integer.valueOf(5744), Integer.valueOf(5745)),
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
                // Type annotation for x, again ntty.
                return new TColonColon_t(new StringCatter("::"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(147), Integer.valueOf(17),
                        Integer.valueOf(147), Integer.valueOf(19), Integer.valueOf(5745), Integer.valueOf(5747)),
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
                context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_83_21_ntty__ON__silver_compiler_extension_deriving_deriveEqDcl))),
                new PlambdaRHSCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new PlambdaRHSElemIdTy(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                false,
                new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // neq's second parameter y, with PlambdaRHSNil ending the parameter list after it.
                return new TIdLower_t(new StringCatter("y"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(147), Integer.valueOf(52),
                        Integer.valueOf(147), Integer.valueOf(53), Integer.valueOf(5780), Integer.valueOf(5781)),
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
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(147), Integer.valueOf(53),
                        Integer.valueOf(147), Integer.valueOf(55), Integer.valueOf(5781), Integer.valueOf(5783)),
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
                context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_83_21_ntty__ON__silver_compiler_extension_deriving_deriveEqDcl))),
                new PlambdaRHSNil(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))),
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Arrow opening neq's body.
                return new TArrow_t(new StringCatter("->"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(147), Integer.valueOf(88),
                        Integer.valueOf(147), Integer.valueOf(90), Integer.valueOf(5816), Integer.valueOf(5818)),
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
                // With no included productions neq's body is false, the counterpart of eq's true.
                // Otherwise it is foldr(||, match, annotationChecks), so any differing annotation
                // makes neq true before the match runs.
                return Pnull.invoke(new OriginContext(context.getNode(), null),
                        context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_85_8_includedProds__ON__silver_compiler_extension_deriving_deriveEqDcl))
                        .booleanValue()
                        ? new PfalseConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // The constant false for a type with no included productions.
                        return new TFalse_kwd(new StringCatter("false"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(148),
                                Integer.valueOf(51), Integer.valueOf(148), Integer.valueOf(56), Integer.valueOf(5877),
                                Integer.valueOf(5882)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })) : (NExpr) Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Partially applied || with the token at position 1 for the annotation
                        // fold.
                        return Por.factory.invokePartial(new int[]{1},
                                new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // || token with a bogus-location fallback.
                                return new TOr_t(new StringCatter("||"),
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
                }), new PmatchPrimitive(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false,
                        new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                        new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                        new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // neq's outer match scrutinizes x, like eq's.
                        return new TIdLower_t(new StringCatter("x"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(152),
                                Integer.valueOf(27), Integer.valueOf(152), Integer.valueOf(28), Integer.valueOf(5989),
                                Integer.valueOf(5990)), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                        new PambientOrigin(new OriginContext(context.getNode(), null)
                                        .makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })))), new PbooleanTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                        false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Boolean result type for neq's outer match.
                        return new TBoolean_tkwd(new StringCatter("Boolean"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(153),
                                Integer.valueOf(31), Integer.valueOf(153), Integer.valueOf(38), Integer.valueOf(6024),
                                Integer.valueOf(6031)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                        // One pattern per included production, in the same order as eq's, with the
                        // same error call as the fallback after it.
                        return PfoldPrimPatterns.invoke(new OriginContext(context.getNode(), null),
                                new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return new Isilver_core_Functor_List().getMember_map()
                                        .invoke(new OriginContext(context.getNode(), null),
                                        new Object[]{new NodeFactory<NPrimPattern>() {
                                    @Override
                                    public final NPrimPattern invoke(OriginContext originCtx,
                                            Object[] neqProdArgs, Object[] namedArgs) {
                                        // Builds prodName(a0..) -> innerMatch for neq;
                                        // neqProdArgs[0] is the production's ValueDclInfo.
                                        return new PprodPattern(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // Pattern name from the production's fullName.
                                                return PqName.invoke(originCtx,
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return ((Decorable) Util.demandIndex(neqProdArgs, 0))
                                                                .decorate(context, (Lazy[]) null, (Lazy) null)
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
                                                // Left binders a0..an-1, built by the same fold as
                                                // in eq.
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
                                                }), new PnilVarBinder(originCtx.makeNewConstructionOrigin(true), false),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return new Isilver_core_Functor_List().getMember_map()
                                                                .invoke(originCtx,
                                                                new Object[]{new NodeFactory<NVarBinder>() {
                                                            @Override
                                                            public final NVarBinder invoke(OriginContext originCtx,
                                                                    Object[] neqLeftIndexArgs, Object[] namedArgs) {
                                                                // Variable binder "a" plus index for neq's left
                                                                // pattern.
                                                                return new PvarVarBinder(originCtx.makeNewConstructionOrigin(true),
                                                                        false,
                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return Pname.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // Index 1 yields "a1"; the numbering must start at 0
                                                                                // to match enumerate.
                                                                                return new StringCatter(new StringCatter("a"),
                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                        .getMember_toString()
                                                                                        .invoke(originCtx,
                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return Util.demandIndex(neqLeftIndexArgs, 0);
                                                                                    }
                                                                                })}, null));
                                                                            }
                                                                        }));
                                                                    }
                                                                }));
                                                            }

                                                            @Override
                                                            public final TypeRep getType() {
                                                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                        new String[0]), new BaseTypeRep("Integer")),
                                                                        new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"));
                                                            }

                                                            @Override
                                                            public final String toString() {
                                                                return "lambda at silver:compiler:extension:deriving:Derive.sv:147:91";
                                                            }
                                                        }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                                // Index range 0 up to the child count, excluding the
                                                                // count itself.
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
                                                                                // Input element list taken from the production's
                                                                                // named signature.
                                                                                return ((NNamedSignature) ((Decorable) Util.demandIndex(neqProdArgs,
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
                                                // Pattern arrow for neq's outer match.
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
                                            @Override
                                            public final Object eval() {
                                                // Inner match on y within neq.
                                                return new TIdLower_t(new StringCatter("y"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(165), Integer.valueOf(35), Integer.valueOf(165),
                                                        Integer.valueOf(36), Integer.valueOf(6568),
                                                        Integer.valueOf(6569)),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        })))), new PbooleanTypeExpr(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return new TBoolean_tkwd(new StringCatter("Boolean"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(166), Integer.valueOf(39), Integer.valueOf(166),
                                                        Integer.valueOf(46), Integer.valueOf(6611),
                                                        Integer.valueOf(6618)),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                                new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                false));
                                                    }
                                                }))));
                                            }
                                        })), new PonePattern(originCtx.makeNewConstructionOrigin(true), false,
                                                new PprodPattern(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // Single production pattern for y, using the same
                                                // fullName as x's branch.
                                                return PqName.invoke(originCtx,
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return ((Decorable) Util.demandIndex(neqProdArgs, 0))
                                                                .decorate(context, (Lazy[]) null, (Lazy) null)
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
                                                // Right binders b0..bn-1 for y.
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
                                                }), new PnilVarBinder(originCtx.makeNewConstructionOrigin(true), false),
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return new Isilver_core_Functor_List().getMember_map()
                                                                .invoke(originCtx,
                                                                new Object[]{new NodeFactory<NVarBinder>() {
                                                            @Override
                                                            public final NVarBinder invoke(OriginContext originCtx,
                                                                    Object[] neqRightIndexArgs, Object[] namedArgs) {
                                                                // Variable binder "b" plus index.
                                                                return new PvarVarBinder(originCtx.makeNewConstructionOrigin(true),
                                                                        false,
                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return Pname.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                // "b" concatenated with the index text.
                                                                                return new StringCatter(new StringCatter("b"),
                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                        .getMember_toString()
                                                                                        .invoke(originCtx,
                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return Util.demandIndex(neqRightIndexArgs, 0);
                                                                                    }
                                                                                })}, null));
                                                                            }
                                                                        }));
                                                                    }
                                                                }));
                                                            }

                                                            @Override
                                                            public final TypeRep getType() {
                                                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                        new String[0]), new BaseTypeRep("Integer")),
                                                                        new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"));
                                                            }

                                                            @Override
                                                            public final String toString() {
                                                                return "lambda at silver:compiler:extension:deriving:Derive.sv:147:91";
                                                            }
                                                        }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                                // Same range computation for the right binders.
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
                                                                                return ((NNamedSignature) ((Decorable) Util.demandIndex(neqProdArgs,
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
                                            @Override
                                            public final Object eval() {
                                                // Body for matching productions: foldr(||, false,
                                                // comparisons). Two children give d0 || (d1 ||
                                                // false). A childless production gives false, so two
                                                // equal childless values are not unequal.
                                                return Util.uncheckedCast(Pfoldr.invoke(originCtx,
                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        // Partially applied || for the child fold.
                                                        return Por.factory.invokePartial(new int[]{1},
                                                                new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                                // || token between child inequalities.
                                                                return new TOr_t(new StringCatter("||"),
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
                                                }), new PfalseConst(originCtx.makeNewConstructionOrigin(true), false,
                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        // Seed of the child-inequality fold.
                                                        return new TFalse_kwd(new StringCatter("false"),
                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                new Ploc(false, new StringCatter("Derive.sv"),
                                                                Integer.valueOf(177), Integer.valueOf(41),
                                                                Integer.valueOf(177), Integer.valueOf(46),
                                                                Integer.valueOf(7181), Integer.valueOf(7186)),
                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                        false));
                                                            }
                                                        }))));
                                                    }
                                                })), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        // Maps each (index, element) pair to an inequality.
                                                        return new Isilver_core_Functor_List().getMember_map()
                                                                .invoke(originCtx,
                                                                new Object[]{new NodeFactory<NExpr>() {
                                                            @Override
                                                            public final NExpr invoke(OriginContext originCtx,
                                                                    Object[] neqElemPairArgs, Object[] namedArgs) {
                                                                // Same decorability test as eq: decorable children
                                                                // compare new(ai) != new(bi), others compare ai !=
                                                                // bi.
                                                                return PisDecorable.invoke(originCtx,
                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return originCtx.attrAccessCopy((NType) ((Decorable) Util.uncheckedCast(((Asnd) Util.demandIndex(neqElemPairArgs,
                                                                                0)).getAnno_silver_core_snd()))
                                                                                .decorate(context, (Lazy[]) null,
                                                                                (Lazy) null)
                                                                                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement));
                                                                    }
                                                                }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl))
                                                                        .booleanValue()
                                                                        ? new PneqOp(originCtx.makeNewConstructionOrigin(true),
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
                                                                        // Calls new on the left child before the inequality,
                                                                        // mirroring eq's decorable branch.
                                                                        return new TIdLower_t(new StringCatter("new"),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(181),
                                                                                Integer.valueOf(51),
                                                                                Integer.valueOf(181),
                                                                                Integer.valueOf(54),
                                                                                Integer.valueOf(7422),
                                                                                Integer.valueOf(7425)),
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
                                                                                Integer.valueOf(181),
                                                                                Integer.valueOf(54),
                                                                                Integer.valueOf(181),
                                                                                Integer.valueOf(55),
                                                                                Integer.valueOf(7425),
                                                                                Integer.valueOf(7426)),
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
                                                                        // Left name "a" plus the pair index.
                                                                        return PmakeName.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return new StringCatter(new StringCatter("a"),
                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                        .getMember_toString()
                                                                                        .invoke(originCtx,
                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return Util.uncheckedCast(((Afst) Util.demandIndex(neqElemPairArgs,
                                                                                                0)).getAnno_silver_core_fst());
                                                                                    }
                                                                                })}, null));
                                                                            }
                                                                        }), new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(147),
                                                                                Integer.valueOf(91),
                                                                                Integer.valueOf(190),
                                                                                Integer.valueOf(57),
                                                                                Integer.valueOf(5819),
                                                                                Integer.valueOf(8075)));
                                                                    }
                                                                }))))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return new TRParen_t(new StringCatter(")"),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(181),
                                                                                Integer.valueOf(83),
                                                                                Integer.valueOf(181),
                                                                                Integer.valueOf(84),
                                                                                Integer.valueOf(7454),
                                                                                Integer.valueOf(7455)),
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
                                                                        // Inequality operator between the two new calls.
                                                                        return new TNEQ_t(new StringCatter("!="),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(181),
                                                                                Integer.valueOf(85),
                                                                                Integer.valueOf(181),
                                                                                Integer.valueOf(87),
                                                                                Integer.valueOf(7456),
                                                                                Integer.valueOf(7458)),
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                        false));
                                                                            }
                                                                        }))));
                                                                    }
                                                                }), new PapplicationExpr(originCtx.makeNewConstructionOrigin(true),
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
                                                                        return new TIdLower_t(new StringCatter("new"),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(181),
                                                                                Integer.valueOf(88),
                                                                                Integer.valueOf(181),
                                                                                Integer.valueOf(91),
                                                                                Integer.valueOf(7459),
                                                                                Integer.valueOf(7462)),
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
                                                                                Integer.valueOf(181),
                                                                                Integer.valueOf(91),
                                                                                Integer.valueOf(181),
                                                                                Integer.valueOf(92),
                                                                                Integer.valueOf(7462),
                                                                                Integer.valueOf(7463)),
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
                                                                                return new StringCatter(new StringCatter("b"),
                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                        .getMember_toString()
                                                                                        .invoke(originCtx,
                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return Util.uncheckedCast(((Afst) Util.demandIndex(neqElemPairArgs,
                                                                                                0)).getAnno_silver_core_fst());
                                                                                    }
                                                                                })}, null));
                                                                            }
                                                                        }), new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(147),
                                                                                Integer.valueOf(91),
                                                                                Integer.valueOf(190),
                                                                                Integer.valueOf(57),
                                                                                Integer.valueOf(5819),
                                                                                Integer.valueOf(8075)));
                                                                    }
                                                                }))))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return new TRParen_t(new StringCatter(")"),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(181),
                                                                                Integer.valueOf(120),
                                                                                Integer.valueOf(181),
                                                                                Integer.valueOf(121),
                                                                                Integer.valueOf(7491),
                                                                                Integer.valueOf(7492)),
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                                                        false));
                                                                            }
                                                                        }))));
                                                                    }
                                                                }))) : new PneqOp(originCtx.makeNewConstructionOrigin(true),
                                                                        false,
                                                                        new PbaseExpr(originCtx.makeNewConstructionOrigin(true),
                                                                        false,
                                                                        new PqNameId(originCtx.makeNewConstructionOrigin(true),
                                                                        false,
                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        // Non-decorable branch: ai != bi directly.
                                                                        return PmakeName.invoke(originCtx,
                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return new StringCatter(new StringCatter("a"),
                                                                                        (StringCatter) new Isilver_core_ConvertiblePrim_Integer()
                                                                                        .getMember_toString()
                                                                                        .invoke(originCtx,
                                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                        return Util.uncheckedCast(((Afst) Util.demandIndex(neqElemPairArgs,
                                                                                                0)).getAnno_silver_core_fst());
                                                                                    }
                                                                                })}, null));
                                                                            }
                                                                        }), new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(147),
                                                                                Integer.valueOf(91),
                                                                                Integer.valueOf(190),
                                                                                Integer.valueOf(57),
                                                                                Integer.valueOf(5819),
                                                                                Integer.valueOf(8075)));
                                                                    }
                                                                }))), new Thunk(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        // != token for the plain comparison.
                                                                        return new TNEQ_t(new StringCatter("!="),
                                                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                                                new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(182),
                                                                                Integer.valueOf(80),
                                                                                Integer.valueOf(182),
                                                                                Integer.valueOf(82),
                                                                                Integer.valueOf(7575),
                                                                                Integer.valueOf(7577)),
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
                                                                                        return Util.uncheckedCast(((Afst) Util.demandIndex(neqElemPairArgs,
                                                                                                0)).getAnno_silver_core_fst());
                                                                                    }
                                                                                })}, null));
                                                                            }
                                                                        }), new Ploc(false,
                                                                                new StringCatter("Derive.sv"),
                                                                                Integer.valueOf(147),
                                                                                Integer.valueOf(91),
                                                                                Integer.valueOf(190),
                                                                                Integer.valueOf(57),
                                                                                Integer.valueOf(5819),
                                                                                Integer.valueOf(8075)));
                                                                    }
                                                                }))));
                                                            }

                                                            @Override
                                                            public final TypeRep getType() {
                                                                // Pair(Integer, NamedSignatureElement) to Expr,
                                                                // matching enumerate's output.
                                                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                        new String[0]),
                                                                        new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
                                                                        new BaseTypeRep("Integer")),
                                                                        new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))),
                                                                        new BaseTypeRep("silver:compiler:definition:core:Expr"));
                                                            }

                                                            @Override
                                                            public final String toString() {
                                                                return "lambda at silver:compiler:extension:deriving:Derive.sv:147:91";
                                                            }
                                                        }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                                // Enumerates input elements so each inequality knows
                                                                // its binder index.
                                                                return ((NodeFactory) Util.uncheckedCast(silver.core.Init.global_enumerate.eval()))
                                                                        .invoke(originCtx,
                                                                        new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                        return ((NNamedSignature) ((Decorable) Util.demandIndex(neqProdArgs,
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
                                        }))), new PtrueConst(originCtx.makeNewConstructionOrigin(true), false,
                                                new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                // The inner match's last child for neq is true: when
                                                // y was built by a different production, the values
                                                // are unequal.
                                                return new TTrue_kwd(new StringCatter("true"),
                                                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                        new Ploc(false, new StringCatter("Derive.sv"),
                                                        Integer.valueOf(184), Integer.valueOf(35), Integer.valueOf(184),
                                                        Integer.valueOf(39), Integer.valueOf(7725),
                                                        Integer.valueOf(7729)),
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
                                        // ValueDclInfo to PrimPattern for neq's pattern mapper.
                                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                                                new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")),
                                                new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"));
                                    }

                                    @Override
                                    public final String toString() {
                                        return "lambda at silver:compiler:extension:deriving:Derive.sv:147:91";
                                    }
                                }, context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_85_8_includedProds__ON__silver_compiler_extension_deriving_deriveEqDcl)},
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
                        // First segment of the error call attached to neq's outer match.
                        return new TIdLower_t(new StringCatter("silver"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(186),
                                Integer.valueOf(27), Integer.valueOf(186), Integer.valueOf(33), Integer.valueOf(7796),
                                Integer.valueOf(7802)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(186),
                                Integer.valueOf(33), Integer.valueOf(186), Integer.valueOf(34), Integer.valueOf(7802),
                                Integer.valueOf(7803)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(186),
                                Integer.valueOf(34), Integer.valueOf(186), Integer.valueOf(38), Integer.valueOf(7803),
                                Integer.valueOf(7807)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(186),
                                Integer.valueOf(38), Integer.valueOf(186), Integer.valueOf(39), Integer.valueOf(7807),
                                Integer.valueOf(7808)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                        // Last segment of the error function's qualified name.
                        return new TIdLower_t(new StringCatter("error"),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(186),
                                Integer.valueOf(39), Integer.valueOf(186), Integer.valueOf(44), Integer.valueOf(7808),
                                Integer.valueOf(7813)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(186),
                                Integer.valueOf(44), Integer.valueOf(186), Integer.valueOf(45), Integer.valueOf(7813),
                                Integer.valueOf(7814)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                        // Same quoted message string as in eq.
                        return new TString_t(new StringCatter("\"Unexpected production in derived Eq instance!\""),
                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(),
                                null),
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(186),
                                Integer.valueOf(45), Integer.valueOf(186), Integer.valueOf(92), Integer.valueOf(7814),
                                Integer.valueOf(7861)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(186),
                                Integer.valueOf(92), Integer.valueOf(186), Integer.valueOf(93), Integer.valueOf(7861),
                                Integer.valueOf(7862)), new Thunk<>(new Thunk.Evaluable<Object>() {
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
                        // Per-annotation inequality checks that are joined by || in front of neq's
                        // match.
                        return new Isilver_core_Functor_List().getMember_map()
                                .invoke(new OriginContext(context.getNode(), null),
                                new Object[]{new NodeFactory<NExpr>() {
                            @Override
                            public final NExpr invoke(OriginContext originCtx, Object[] neqAnnoArgs,
                                    Object[] namedArgs) {
                                // Each check is x.name != y.name.
                                return new PneqOp(originCtx.makeNewConstructionOrigin(true), false,
                                        new Paccess(originCtx.makeNewConstructionOrigin(true), false,
                                        new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
                                        new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
                                        new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return new TIdLower_t(new StringCatter("x"),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(189),
                                                Integer.valueOf(30), Integer.valueOf(189), Integer.valueOf(31),
                                                Integer.valueOf(7960), Integer.valueOf(7961)),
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
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(189),
                                                Integer.valueOf(31), Integer.valueOf(189), Integer.valueOf(32),
                                                Integer.valueOf(7961), Integer.valueOf(7962)),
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
                                        // Annotation name from elementName, placed at a fixed
                                        // Ploc.
                                        return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return ((Decorable) Util.demandIndex(neqAnnoArgs, 0))
                                                        .decorate(context, (Lazy[]) null, (Lazy) null)
                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                            }
                                        }), new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(147),
                                                Integer.valueOf(91), Integer.valueOf(190), Integer.valueOf(57),
                                                Integer.valueOf(5819), Integer.valueOf(8075)));
                                    }
                                })))), new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // != token between the two annotation accesses.
                                        return new TNEQ_t(new StringCatter("!="),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(189),
                                                Integer.valueOf(56), Integer.valueOf(189), Integer.valueOf(58),
                                                Integer.valueOf(7986), Integer.valueOf(7988)),
                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetParsedOriginLocation.invoke(originCtx,
                                                        new PambientOrigin(originCtx.makeNewConstructionOrigin(true),
                                                        false));
                                            }
                                        }))));
                                    }
                                }), new Paccess(originCtx.makeNewConstructionOrigin(true), false,
                                        new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
                                        new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
                                        new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return new TIdLower_t(new StringCatter("y"),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(189),
                                                Integer.valueOf(59), Integer.valueOf(189), Integer.valueOf(60),
                                                Integer.valueOf(7989), Integer.valueOf(7990)),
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
                                                new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(189),
                                                Integer.valueOf(60), Integer.valueOf(189), Integer.valueOf(61),
                                                Integer.valueOf(7990), Integer.valueOf(7991)),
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
                                                return ((Decorable) Util.demandIndex(neqAnnoArgs, 0))
                                                        .decorate(context, (Lazy[]) null, (Lazy) null)
                                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                            }
                                        }), new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(147),
                                                Integer.valueOf(91), Integer.valueOf(190), Integer.valueOf(57),
                                                Integer.valueOf(5819), Integer.valueOf(8075)));
                                    }
                                })))));
                            }

                            @Override
                            public final TypeRep getType() {
                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                                        new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")),
                                        new BaseTypeRep("silver:compiler:definition:core:Expr"));
                            }

                            @Override
                            public final String toString() {
                                return "lambda at silver:compiler:extension:deriving:Derive.sv:147:91";
                            }
                        }, new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Same annotation lookup as eq, from ntty and the inherited env.
                                return PannotationsForNonterminal.invoke(new OriginContext(context.getNode(), null),
                                        context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_83_21_ntty__ON__silver_compiler_extension_deriving_deriveEqDcl),
                                        context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
                            }
                        })}, null);
                    }
                })));
            }
        })), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Semicolon ending the neq item. PnilInstanceBody follows, so the body holds
                // exactly two members.
                return new TSemi_t(new StringCatter(";"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(190), Integer.valueOf(57),
                        Integer.valueOf(190), Integer.valueOf(58), Integer.valueOf(8075), Integer.valueOf(8076)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        })), new PnilInstanceBody(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))),
                new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // Closing brace of the instance body, the last positional child of the instance
                // declaration.
                return new TRCurly_t(new StringCatter("}"),
                        (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                        new Ploc(false, new StringCatter("Derive.sv"), Integer.valueOf(191), Integer.valueOf(6),
                        Integer.valueOf(191), Integer.valueOf(7), Integer.valueOf(8083), Integer.valueOf(8084)),
                        new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
                                new PambientOrigin(new OriginContext(context.getNode(), null)
                                .makeNewConstructionOrigin(true), false));
                    }
                }))));
            }
        })).duplicateForForwarding(context.getNode(), "Derive.sv:89:14");
    }

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		// Returns the shared inherited rules for the forward; no entries are filled here.
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		// Tells whether the local at key is a forward; all entries are false.
		return localIsForward[key];
	}

	@Override
	public boolean isLocalDecorable(final int key) {
		// Decorability flag for a local; all entries keep their default false.
		return localDecorable[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		// Returns the rule for a local at an Init index, or null if none was assigned.
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		// Decoration site for a local; every entry stays null.
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		// Reports the size of the local tables.
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		// Local attribute name by index from occurs_local.
		return occurs_local[index];
	}

	@Override
	public String getName() {
		// The production's fully qualified name; the same string appears in Factory.toString and
		// Prodleton.getName.
		return "silver:compiler:extension:deriving:deriveEqDcl";
	}

	@Override
	public NAGDcl duplicate(final Node redex, final ConsCell notes) {
		// Origin info for the copy, chosen by whether a redex was given.
		final NOriginInfo oi;
		// A non-null redex makes the copy record both this node and the redex.
		if (redex != null) {
			// notes goes into two argument positions. The Boolean true and SET_AT_NEW_OIT are
			// passed as fixed values.
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			// Without a redex the origin records only this node.
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		// The copy shares child_nt, which may already be a DecoratedNode if getChild_nt ran, and
		// keeps this node's uniqueness flag.
		return new PderiveEqDcl(oi, isUnique, child_nt);
	}

	@Override
	public NAGDcl updateOriginInfo(final NOriginInfo oi) {
		// Replaces only the origin; the child and the uniqueness flag are carried over unchanged.
		return new PderiveEqDcl(oi, isUnique, child_nt);
	}

	@Override
	public final TypeRep getType() {
		// The production's result type is AGDcl; the factory's type adds the Decorated QName
		// parameter in front of it.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Attribute definitions for synthesized and local attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse is "derive silver:core:Eq on " followed by the child's unparse and ";". For a
		// child that unparses as Foo the result is "derive silver:core:Eq on Foo;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// silver:compiler:extension:deriving:deriveEqDcl.unparse
				return new StringCatter(new StringCatter("derive silver:core:Eq on "),
						new StringCatter((StringCatter) context.childDecorated(0)
								.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
								new StringCatter(";")));
			}

			@Override
			public final NLocation getSourceLocation() {
				// Source location attached to the unparse rule.
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"),
						Integer.valueOf(79),
						Integer.valueOf(2),
						Integer.valueOf(79),
						Integer.valueOf(59),
						Integer.valueOf(2500),
						Integer.valueOf(2557));
			}

		};
		// moduleNames is a collection attribute. The slot is created only if still null, so an
		// existing collection object in the shared table is kept.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
			// Creates the collection attribute for the moduleNames slot, given that slot's index.
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		}

		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {

			// The base value of moduleNames here is the empty list, so this declaration itself
			// names no modules.
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// silver:compiler:extension:deriving:deriveEqDcl.silver:compiler:definition:env:moduleNames
				return ConsCell.nil;
			}

			@Override
			public final NLocation getSourceLocation() {
				// Source location attached to the moduleNames base rule.
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"),
						Integer.valueOf(80),
						Integer.valueOf(2),
						Integer.valueOf(80),
						Integer.valueOf(24),
						Integer.valueOf(2560),
						Integer.valueOf(2582));
			}

		});
		// tvs maps freshTyVar over the argument kinds of the named type. A type whose kind has two
		// argument kinds gets two fresh variables. A type with no parameters gets an empty list,
		// which leaves ntty unapplied and produces no constraints.
		localAttributes[Init.silver_compiler_extension_deriving_Derive_sv_82_8_tvs__ON__silver_compiler_extension_deriving_deriveEqDcl] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// silver:compiler:extension:deriving:deriveEqDcl.tvs
				return new Isilver_core_Functor_List().getMember_map()
						.invoke(new OriginContext(context.getNode(), null),
						new Object [] {
							silver.compiler.definition.type.Init.global_freshTyVar,
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() {
								// Chain: the child's lookupType, then its dcl, decorated to read
								// kindrep, then that Kind decorated to read argKinds. Each
								// attrAccessCopy copies the tree out before it is decorated again.
								return ((Decorable) new OriginContext(context.getNode(), null).attrAccessCopy(
										(NKind) ((Decorable) new OriginContext(context.getNode(), null).attrAccessCopy(
												(NQNameLookup) context.childDecorated(0)
												.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))
										.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))
										.decorate(context, (Lazy[]) null, (Lazy) null)
										.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo)))
										.decorate(context, (Lazy[]) null, (Lazy) null)
										.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind);
							}})
						},
						null);
			}

			@Override
			public final NLocation getSourceLocation() {
				// Source location attached to the tvs rule.
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"),
						Integer.valueOf(82),
						Integer.valueOf(2),
						Integer.valueOf(82),
						Integer.valueOf(75),
						Integer.valueOf(2586),
						Integer.valueOf(2659));
			}

		};
		// ntty applies the type's monoType to one skolem per variable in tvs, using appTypes. With
		// tvs [t1, t2] it is the type applied to skolem(t1) and skolem(t2).
		localAttributes[Init.silver_compiler_extension_deriving_Derive_sv_83_21_ntty__ON__silver_compiler_extension_deriving_deriveEqDcl] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// silver:compiler:extension:deriving:deriveEqDcl.ntty
				return ((NodeFactory<Object>) Util.<NodeFactory<Object>>uncheckedCast(
						silver.compiler.definition.type.Init.global_appTypes.eval()))
						.invoke(new OriginContext(context.getNode(), null),
						new Object [] {
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() {
								// Gets the monoType of the type scheme from the child's
								// lookupType, copying each intermediate tree out before decorating
								// it.
								return new OriginContext(context.getNode(), null).attrAccessCopy(
										(NType) ((Decorable) new OriginContext(context.getNode(), null).attrAccessCopy(
												(NPolyType) new OriginContext(context.getNode(), null).attrAccessCopy(
														(NQNameLookup) context.childDecorated(0)
														.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))
												.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)))
										.decorate(context, (Lazy[]) null, (Lazy) null)
										.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType));
							}}),
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() {
								// Maps PskolemType's factory over tvs read from the local slot, so
								// these skolems and the ones in the constraints come from one
								// evaluation of tvs.
								return new Isilver_core_Functor_List().getMember_map()
										.invoke(new OriginContext(context.getNode(), null),
										new Object [] {
											PskolemType.factory,
											context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_82_8_tvs__ON__silver_compiler_extension_deriving_deriveEqDcl)
										}, null);
							}})
						},
						null);
			}

			@Override
			public final NLocation getSourceLocation() {
				// Source location attached to the ntty rule.
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"),
						Integer.valueOf(83),
						Integer.valueOf(2),
						Integer.valueOf(83),
						Integer.valueOf(100),
						Integer.valueOf(2662),
						Integer.valueOf(2760));
			}

		};
		// includedProds keeps the known productions of the named type that have no forward.
		// Forwarding productions get no pattern in eq or neq. If every production forwards, the
		// list is empty and eq becomes true and neq false.
		localAttributes[Init.silver_compiler_extension_deriving_Derive_sv_85_8_includedProds__ON__silver_compiler_extension_deriving_deriveEqDcl] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// silver:compiler:extension:deriving:deriveEqDcl.includedProds
				return Pfilter.invoke(new OriginContext(context.getNode(), null),
						new NodeFactory<Boolean>() {
							@Override
							public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotDecorated) {
								// Decorates each ValueDclInfo and negates its hasForward, so
								// filter keeps only productions without a forward.
								return !(Boolean) ((Decorable) Util.demandIndex(args, 0))
										.decorate(context, (Lazy[]) null, (Lazy) null)
										.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo);
							}
							@Override
							public final TypeRep getType() {
								// Function type ValueDclInfo to Boolean for the filter predicate.
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("Boolean"));
							}
							@Override
							public final String toString() {
								// Display label for the filter predicate.
								return "lambda at silver:compiler:extension:deriving:Derive.sv:87:6";
							}
						},
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() {
							// Asks the inherited environment for the known productions of the type
							// named by the child's lookupType fullName.
							return PgetKnownProds.invoke(new OriginContext(context.getNode(), null),
									new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() {
										// The full name is read from a copy of the child's
										// lookupType result.
										return new OriginContext(context.getNode(), null).attrAccessCopy(
												(NQNameLookup) context.childDecorated(0)
												.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))
												.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
									}}),
									context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
						}}));
			}

			@Override
			public final NLocation getSourceLocation() {
				// Source location attached to the includedProds rule.
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"),
						Integer.valueOf(85),
						Integer.valueOf(2),
						Integer.valueOf(88),
						Integer.valueOf(54),
						Integer.valueOf(2766),
						Integer.valueOf(2912));
			}

		};
	}

	/**
	 * Runtime description of the production, used to rebuild nodes from ASTs and to answer
	 * questions about children and annotations.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PderiveEqDcl> {

		@Override
		public PderiveEqDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The two annotation arrays must be parallel; the check runs only with assertions
			// enabled.
			assert annotationNames.length == annotationASTs.length;
			// Fixed result type used in the unification check below.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");

			// Fails when the requested result type cannot unify with AGDcl, naming both types in
			// the message.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:deriving:deriveEqDcl AST.");
			}

			// Exactly one child AST is accepted; any other count raises SilverError with the count
			// found.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:deriving:deriveEqDcl expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[]{};
			// The only accepted annotation name array is the empty one; any names produce an error
			// that lists them.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:deriving:deriveEqDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Holds the reified child, which must be set inside the try before the node is built.
			Object nt = null;
			try {
				// Reifies the child AST as a Decorated QName, using the rules passed in.
				nt = Reflection.<Object>reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch (SilverException se) {
				// Wraps a failure with the production name, child name, child count 1 and index 0,
				// so the error trace points at this child.
				throw new ChildReifyTraceException("silver:compiler:extension:deriving:deriveEqDcl", "nt", 1, 0, se);
			}

			// The rebuilt node's origin records the AST and the rules, marked as set from
			// reification.
			return new PderiveEqDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), nt);
		}

		@Override
		public PderiveEqDcl constructDirect(final Object[] childDecs, final Object[] annos) {
			int i = 0;
			// The child is taken as is from childDecs[0]; annos is not read.
			final Object nt = childDecs[0];
			i++;
			i = 0;

			// Built through the one-argument constructor, so the node has no origin and is not
			// unique.
			return new PderiveEqDcl(nt);
		}

		@Override
		public String getName() {
			// The same qualified name as getName on the node.
			return "silver:compiler:extension:deriving:deriveEqDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			// Links this production to the AGDcl nonterminal's runtime description.
			return NAGDcl.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Printed signature: AGDcl from a Decorated QName with an empty inherited set.
			return "(silver:compiler:definition:core:AGDcl ::= Decorated silver:compiler:definition:core:QName with {})";
		}

		@Override
		public int getChildCount() {
			// Must agree with the child count check in reify and with getNumberOfChildren.
			return 1;
		}

		@Override
		public int getAnnoCount() {
			// Zero, matching the empty expected annotation list in reify.
			return 0;
		}

		public String [] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildNames() {
			// Shares the static childNames array; callers must not modify it.
			return childNames;
		}

		@Override
		public String[] getChildTypes() {
			// Shares childTypes, whose only entry is null.
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			// The same shared child inherited-attribute table the nodes use.
			return childInheritedAttributes;
		}

	} // end of Prodleton

	@Override
	public RTTIManager.Prodleton<PderiveEqDcl> getProdleton() {
		// Returns the static Prodleton, which exists only after static initialization has
		// finished.
		return prodleton;
	}
}
