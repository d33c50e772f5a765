/*
 * Defines the syntax node for an attribute declaration with four children: the attribute name, its
 * type arguments, the nonterminal name and the nonterminal's type arguments. The node's own
 * equations give only its unparse string, an empty module-name contribution and one local,
 * newAttl. Every other attribute comes from the forward. When attl lists no types, newAttl builds
 * a single type argument out of nt and nttl; otherwise it reuses attl. The forward is an
 * altParamAttributionDcl over defaultAttributionDcl that receives newAttl and this node's
 * already-decorated children. Shared static tables, filled once by
 * initProductionAttributeDefinitions, hold the equations for all instances.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DispatchNodeFactory;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PaltParamAttributionDcl;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PbotlSome;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * Instances share every equation table through the static fields below. Per instance they hold
 * only the origin, the uniqueness flag and the four child slots.
 */
public final class PfunctorAttributionDcl extends NAGDcl {

	/**
	 * Child indices used by childDecorated and the lookup tables. They must stay in step with
	 * childNames, childTypes, the getChild switches and the constructor argument order.
	 */
	public final static int i_at = 0;
	public final static int i_attl = 1;
	public final static int i_nt = 2;
	public final static int i_nttl = 3;
	/**
	 * Parallel to the index constants: entry i names child i and gives its nonterminal type for
	 * runtime reflection.
	 */
	public final static String[] childNames = new String[]{"at", "attl", "nt", "nttl"};
	public final static String[] childTypes = new String[]{"silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};
	/**
	 * Local attribute slots are counted in Init, so every per-local array below has exactly that
	 * many entries, indexed by the Init constants.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_functorAttributionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One equation per synthesized attribute of the nonterminal. Entries left null here are ones
	 * this node does not define, and they are looked up through the forward.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer index is the child index. Each inner array is sized by that child's nonterminal in the
	 * static block below, so it must not be read before that block runs.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * -1 for each of the four children, meaning no child gets its inherited attributes from a
	 * context type variable.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each child gets one slot per inherited attribute of its own type, ready for equations to
		// be stored by index.
		childInheritedAttributes[i_at] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[i_attl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[i_nt] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[i_nttl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	}

	/**
	 * Each child slot holds either an unevaluated thunk or the value already forced by its getter.
	 */
	private Object child_at;
	private Object child_attl;
	private Object child_nt;
	private Object child_nttl;

	/**
	 * Main constructor; every other constructor and factory ends here. A null origin is allowed
	 * and is what the shorter overloads pass.
	 */
	public PfunctorAttributionDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) {
		super(origin, isUniqueInvocation);
		this.child_at = c_at;
		this.child_attl = c_attl;
		this.child_nt = c_nt;
		this.child_nttl = c_nttl;
	}

	/**
	 * Non-unique construction with an explicit origin.
	 */
	public PfunctorAttributionDcl(final NOriginInfo origin, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) {
		this(origin, false, c_at, c_attl, c_nt, c_nttl);
	}

	/**
	 * Construction with no origin info.
	 */
	public PfunctorAttributionDcl(final boolean isUniqueInvocation, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) {
		this(null, isUniqueInvocation, c_at, c_attl, c_nt, c_nttl);
	}

	/**
	 * Neither origin nor uniqueness: origin null, isUniqueInvocation false.
	 */
	public PfunctorAttributionDcl(final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) {
		this(null, c_at, c_attl, c_nt, c_nttl);
	}

	/**
	 * Forces the stored child and writes the forced value back, so a thunk is evaluated at most
	 * once for this node. A value of the wrong type fails the cast on first access.
	 */
	public final NQName getChild_at() {
		final NQName undecChild = (NQName)Util.demand(this.child_at);
		this.child_at = undecChild;
		return undecChild;
	}

	public final NBracketedOptTypeExprs getChild_attl() {
		final NBracketedOptTypeExprs undecChild = (NBracketedOptTypeExprs)Util.demand(this.child_attl);
		this.child_attl = undecChild;
		return undecChild;
	}

	public final NQName getChild_nt() {
		final NQName undecChild = (NQName)Util.demand(this.child_nt);
		this.child_nt = undecChild;
		return undecChild;
	}

	public final NBracketedOptTypeExprs getChild_nttl() {
		final NBracketedOptTypeExprs undecChild = (NBracketedOptTypeExprs)Util.demand(this.child_nttl);
		this.child_nttl = undecChild;
		return undecChild;
	}

	/**
	 * Returns a copy carrying new annotations; this production declares none.
	 */
	@Override
	public final PfunctorAttributionDcl updateAnnos(final Object[] newAnnos) {
		// Only a non-unique node may be copied this way, because the copy shares the same child
		// objects.
		assert !this.isUnique;
		// A null array means no change, so the same instance is returned.
		if (newAnnos == null) { return this; }
		// With no annotations declared, any non-empty array breaks the production's contract.
		assert newAnnos.length == 0;
		// The copy keeps the origin and raw child slots but drops the uniqueness flag.
		return new PfunctorAttributionDcl(this.origin, this.child_at, this.child_attl, this.child_nt, this.child_nttl);
	}

	@Override
	public String getNameOfChild(final int i) {
		// Out-of-range indices get null rather than an exception.
		switch(i) {
			case 0: return "at";
			case 1: return "attl";
			case 2: return "nt";
			case 3: return "nttl";
			default: return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int i) {
		// Each of the four children is a nonterminal and so can be decorated; any other index
		// reports false.
		switch(i) {
			case 0: return true;
			case 1: return true;
			case 2: return true;
			case 3: return true;
			default: return false;
		}
	}

	@Override
	public Object getChild(final int i) {
		// Unlike getChildLazy, this forces the child and caches the result.
		switch(i) {
			case 0: return this.getChild_at();
			case 1: return this.getChild_attl();
			case 2: return this.getChild_nt();
			case 3: return this.getChild_nttl();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored slot as it is, which may still be an unevaluated thunk.
		switch(i) {
			case 0: return this.child_at;
			case 1: return this.child_attl;
			case 2: return this.child_nt;
			case 3: return this.child_nttl;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		// The forward receives wrappers around this node's decorated children in the same
		// positions. So child i's decoration site is child i of the forward, and the child is
		// decorated once, there.
		switch(i) {
			case 0: return context -> context.forward().childDecorated(0);
			case 1: return context -> context.forward().childDecorated(1);
			case 2: return context -> context.forward().childDecorated(2);
			case 3: return context -> context.forward().childDecorated(3);
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 4; }

	/**
	 * Returns the shared equation for the attribute index, or null when this production gives
	 * none.
	 */
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	/**
	 * Per-local inherited equation arrays, indexed by the Init local constants.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }

	/**
	 * Returns the array allocated in the static block for the given child index.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds an undecorated copy from each child's undecorated form, taken lazily from the
		// decorated context, and keeps the same origin.
		return new PfunctorAttributionDcl(this.origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3));
	}

	/**
	 * Always true, so any attribute with no equation here is evaluated on the tree built by
	 * evalForward.
	 */
	@Override
	public boolean hasForward() { return true; }

	// Forwards to an attribution declaration using the computed attribute type arguments
	@Override
	public Node evalForward(final DecoratedNode context) {
		// First applies the altParamAttributionDcl factory to defaultAttributionDcl's factory and
		// the newAttl local. The result is then applied to the four children in order, so child
		// positions match getChildDecSite. The tree is then duplicated for forwarding with this
		// node recorded as its redex.
		return (Node)((NAGDcl)new DispatchNodeFactory<>(PaltParamAttributionDcl.factory, 4).invoke(new OriginContext(context.getNode(), null), new Object[]{PdefaultAttributionDcl.factory, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Functor_sv_52_21_newAttl__ON__silver_compiler_extension_autoattr_functorAttributionDcl)}, null).invoke(new OriginContext(context.getNode(), null), new Object[]{
			new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					// Wraps this node's decorated child instead of passing the raw child, so the
					// forward reuses the existing decoration and is not decorated a second time.
					return new NQName.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(0));
				}
			}),
			new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					return new NBracketedOptTypeExprs.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(1));
				}
			}),
			new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					return new NQName.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(2));
				}
			}),
			new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					return new NBracketedOptTypeExprs.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(3));
				}
			}),
		}, null)).duplicateForForwarding(context.getNode(), "Functor.sv:69:14");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

	@Override
	public boolean getLocalIsForward(final int index) { return localIsForward[index]; }

	@Override
	public boolean isLocalDecorable(final int index) { return localDecorable[index]; }

	@Override
	public Lazy getLocal(final int index) { return localAttributes[index]; }

	@Override
	public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

	@Override
	public String getName() { return "silver:compiler:extension:autoattr:functorAttributionDcl"; }

	@Override
	public NAGDcl duplicate(final Node forwardTree, final ConsCell forwardAnnos) {
		final NOriginInfo oi;
		// With a forward tree, the origin also records that tree as the redex, linking the copy to
		// the forwarding that produced it.
		if (forwardTree != null) {
			oi = new PoriginAndRedexOriginInfo(this, forwardTree, forwardAnnos, Boolean.valueOf(true), forwardAnnos, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), forwardAnnos, OriginsUtil.SET_AT_NEW_OIT);
		}
		// Each child is forced and duplicated with no forward tree, so only the root records the
		// redex.
		return new PfunctorAttributionDcl(oi, this.isUnique, this.getChild_at().duplicate(null, forwardAnnos), this.getChild_attl().duplicate(null, forwardAnnos), this.getChild_nt().duplicate(null, forwardAnnos), this.getChild_nttl().duplicate(null, forwardAnnos));
	}

	@Override
	public NAGDcl updateOriginInfo(final NOriginInfo newOrigin) {
		// Keeps the uniqueness flag and the child slots exactly as they are, thunks included, and
		// changes only the origin.
		return new PfunctorAttributionDcl(newOrigin, this.isUnique, this.child_at, this.child_attl, this.child_nt, this.child_nttl);
	}

	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }

	/**
	 * Fills the shared static tables with this production's equations. It must run before any
	 * instance's attributes are demanded, because the tables start out empty.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is a right-nested string append. With children unparsing to A, B, C and D the
		// result is "attribute AB occurs on CD;", with no space added between a name and its type
		// arguments.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Each later piece sits in a Thunk, so a child's unparse is demanded only when the
				// append reaches it.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
					new StringCatter("attribute "),
					new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
								new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
											new Thunk(new Thunk.Evaluable() {
												public final Object eval() {
													return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
														new StringCatter(" occurs on "),
														new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
																	new Thunk(new Thunk.Evaluable() {
																		public final Object eval() {
																			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
																				new StringCatter(";")
																			}, null);
																		}
										}) }, null);
																}}) }, null);
													}}) }, null);
										}
									}) }, null);
							}
						}) }, null);
			}

			// Reports the span in the grammar source where this equation is defined, for runtime
			// error traces.
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Functor.sv"), Integer.valueOf(49), Integer.valueOf(2), Integer.valueOf(49), Integer.valueOf(113), Integer.valueOf(1586), Integer.valueOf(1697));
			}
		};
// moduleNames is a collection attribute. Its slot may already hold a collection created for
// another contribution, so it is created only when empty, and the base value is set on the shared
// collection.
if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			// This declaration contributes no module names, so the base is the empty list.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Functor.sv"), Integer.valueOf(50), Integer.valueOf(2), Integer.valueOf(50), Integer.valueOf(24), Integer.valueOf(1700), Integer.valueOf(1722));
			}
		});
		// The given attribute type arguments if any, otherwise <nt nttl> built from the nonterminal
		localAttributes[Init.silver_compiler_extension_autoattr_Functor_sv_52_21_newAttl__ON__silver_compiler_extension_autoattr_functorAttributionDcl] = new Lazy() {
			// Chooses by the length of attl's types list: a positive count reuses attl, and zero
			// builds a one-element bracketed list.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Integer)((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null)).intValue() > 0 ?
					(NBracketedOptTypeExprs)((Tracked)context.childDecorated(i_attl).undecorate()).duplicate(new OriginContext(context.getNode(), null)) :
					new PbotlSome(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbTypeList(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							// The bracket token takes the parsed location of the ambient origin
							// when there is one, otherwise the bogus location.
							return new TLT_t(new StringCatter("<"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
								}
							}), new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
								}
							}))));}}), new PtypeListSingle(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
							public final NTypeExpr eval() {
								// nttl is decorated once, and both match attempts below scan from
								// it.
								final Thunk matchExpr = new Thunk(new Thunk.Evaluable() {
									public final DecoratedNode eval() {
										return context.childDecorated(i_nttl);
									}
								});
								return (NTypeExpr)new Thunk(new Thunk.Evaluable() {
									public final NTypeExpr eval() {
										// Runs when nttl is not a botlSome: it tries the botlNone
										// case before giving up.
										final Thunk matchFail = new Thunk(new Thunk.Evaluable() {
											public final NTypeExpr eval() {
												return (NTypeExpr)new Thunk(new Thunk.Evaluable() {
													public final NTypeExpr eval() {
														final Thunk matchFailInner = new Thunk(new Thunk.Evaluable() {
															public final NTypeExpr eval() {
																// Raised only when nttl is neither a botlSome nor a
																// botlNone, even after every forward has been
																// followed.
																return (NTypeExpr)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:Functor.sv:60:12\n")));
															}});
														return new PatternLazy<DecoratedNode, NTypeExpr>() {
															public final NTypeExpr eval(final DecoratedNode context,
																	DecoratedNode scrutineeIter) {
																// Walks the forwarding chain, so a production that
																// forwards to botlNone still matches. The loop ends
																// at the first match or at a node with no forward.
																while (true) {
																	final DecoratedNode scrutinee = scrutineeIter;
																	final Node scrutineeNode = scrutinee.getNode();
																	if (scrutineeNode instanceof PbotlNone) {
																		// With no type arguments on the nonterminal, the
																		// single type is just nt's qNameType as a nominal
																		// type.
																		return new PnominalTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName));
																	} else if (!scrutineeIter.getNode().hasForward()) {
																		return (NTypeExpr)matchFailInner.eval();
																	} else {
																		scrutineeIter = scrutineeIter.forward();
																	}
																}
															}
														}.eval(context, (DecoratedNode)matchExpr.eval());
											}
										}).eval();
										}
									});
											// First match attempt: looks for botlSome along the
											// forwarding chain of nttl.
											return new PatternLazy<DecoratedNode, NTypeExpr>() {
												public final NTypeExpr eval(final DecoratedNode context,
														DecoratedNode scrutineeIter) {
													while (true) {
														final DecoratedNode scrutinee = scrutineeIter;
														final Node scrutineeNode = scrutinee.getNode();
														if (scrutineeNode instanceof PbotlSome) {
															// Binds the bracketed type list held as child 0 of
															// the matched botlSome.
															final Thunk boundTl = new Thunk(new Thunk.Evaluable() {
																public final DecoratedNode eval() {
																	return scrutinee.childDecorated(0);
																}});
																return (NTypeExpr)new Thunk(new Thunk.Evaluable() {
																	public final NTypeExpr eval() {
																		new Thunk(new Thunk.Evaluable() {
																			public final NTypeExpr eval() {
																				return (NTypeExpr)matchFail.eval();
																			}
														});
														return (NTypeExpr)new Thunk(new Thunk.Evaluable() {
															public final NTypeExpr eval() {
																final Thunk tl = new Thunk(new Thunk.Evaluable() {
																	public final DecoratedNode eval() {
																		return (DecoratedNode)boundTl.eval();
																	}
											});
											// Applies nt's nominal type to the bound type list,
											// undecorated, giving the type nt applied to its
											// arguments.
											return new PappTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnominalTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName)), Thunk.transformUndecorate(tl, new OriginContext(context.getNode(), null)));
											}}).eval();
											}
									}).eval();
											} else if (!scrutineeIter.getNode().hasForward()) {
												// No botlSome was found and there is no further
												// forward, so the botlNone attempt runs next.
												return (NTypeExpr)matchFail.eval();
											} else {
												// Moves on to the forward and tests the patterns
												// again.
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}
								}.eval(context, (DecoratedNode)matchExpr.eval());
									}
								}).eval();}})), new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										// Closing '>' token, located the same way as the opening
										// '<'.
										return new TGT_t(new StringCatter(">"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
											}
										}), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
											}
										}))));}})));
			}

			@Override
			public final NLocation getSourceLocation() {
				// Source span of the newAttl local's definition.
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Functor.sv"), Integer.valueOf(52), Integer.valueOf(2), Integer.valueOf(67), Integer.valueOf(16), Integer.valueOf(1726), Integer.valueOf(2151));
			}
		};
	}

	/**
	 * Runtime type information for this production: it rebuilds nodes from AST values and
	 * describes their children and type.
	 */
	public final static class Prodleton extends RTTIManager.Prodleton<PfunctorAttributionDcl> {
		@Override
		public PfunctorAttributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			// Annotation names and their ASTs are parallel arrays.
			assert annoNames.length == annoASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// The requested result type must unify with AGDcl, otherwise reification stops with an
			// error naming both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:functorAttributionDcl AST.");
			}
			// Exactly four child ASTs are required; any other count is an error that reports the
			// count received.
			if (childASTs.length != 4) { throw new SilverError("Production silver:compiler:extension:autoattr:functorAttributionDcl expected 4 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[]{};
			// The production has no annotations, so any non-empty name array is rejected.
			if (!Arrays.equals(annoNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:extension:autoattr:functorAttributionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + "."); }
			Object c_at;
			Object c_attl;
			Object c_nt;
			Object c_nttl;
			// Each child is reified against its declared type. A failure is rethrown with the
			// child's name, the arity 4 and its index, so a nested error can be traced to its
			// position.
			try {
				c_at = null;
				c_at = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributionDcl", "at", 4, 0, e);
			}
			try {
				c_attl = null;
				c_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributionDcl", "attl", 4, 1, e);
			}
			try {
				c_nt = null;
				c_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributionDcl", "nt", 4, 2, e);
			}
			try {
				c_nttl = null;
				c_nttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributionDcl", "nttl", 4, 3, e);
			}
			// The origin records the source AST and marks the node as made by reification.
			return new PfunctorAttributionDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_at, c_attl, c_nt, c_nttl);
		}

		@Override
		public PfunctorAttributionDcl constructDirect(final Object[] c, final Object[] a) {
			int counter = 0;
			final Object c_at = c[counter];
			counter++;
			final Object c_attl = c[counter];
			counter++;
			final Object c_nt = c[counter];
			counter++;
			final Object c_nttl = c[counter];
			counter++;
			counter = 0;
			return new PfunctorAttributionDcl(c_at, c_attl, c_nt, c_nttl);
		}

		@Override
		public String getName() { return "silver:compiler:extension:autoattr:functorAttributionDcl"; }

		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }

		@Override
		public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs)"; }

		@Override
		public int getChildCount() { return 4; }

		@Override
		public int getAnnoCount() { return 0; }

		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildNames() { return childNames; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }};

	public final static RTTIManager.Prodleton<PfunctorAttributionDcl> prodleton = new PfunctorAttributionDcl.Prodleton();

	@Override
	public RTTIManager.Prodleton<PfunctorAttributionDcl> getProdleton() { return prodleton; }

	/**
	 * Shared factory used when the production is called as a function value.
	 */
	public final static NodeFactory<NAGDcl> factory = new Factory();

	public final static class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are passed through unevaluated in positional order, and the node is flagged
			// as a unique invocation with a newly constructed origin.
			return new PfunctorAttributionDcl(originCtx.makeNewConstructionOrigin(true), true, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }

		@Override
		public final String toString() { return "silver:compiler:extension:autoattr:functorAttributionDcl"; }
	}

}
