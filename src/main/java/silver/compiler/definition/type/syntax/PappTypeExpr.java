/*
 * Represents a type application node: a head type expression `ty` applied to a bracketed list of
 * argument types `tl`. Attribute equations live in static Lazy tables shared by every instance;
 * initProductionAttributeDefinitions fills them and index-based accessors read them. Each instance
 * holds only its two children, which may start as thunks and are forced and cached on first typed
 * access. The node always forwards: evalForward inspects the decorated head, following its forward
 * chain, and builds either an alias application or a plain type application. Prodleton and Factory
 * build instances from reified ASTs or from runtime calls.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.type.NPolyType;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PappTypeExpr extends NTypeExpr {
	public static final int i_ty = 0; // Child index of ty (silver:compiler:definition:type:syntax:TypeExpr)
	public static final int i_tl = 1; // Child index of tl (silver:compiler:definition:type:syntax:BracketedTypeExprs)
	/**
	 * Kept in the same order as childTypes and the i_ty/i_tl indices; Prodleton hands both arrays
	 * out for reflection, so this order must match the constructor's child order.
	 */
	public static final String[] childNames = { "ty" , "tl" };
	public static final String[] childTypes = { "silver:compiler:definition:type:syntax:TypeExpr" ,
 "silver:compiler:definition:type:syntax:BracketedTypeExprs" };

	/**
	 * Sized from a shared Init counter, so each local-attribute array below has one slot per local
	 * attribute of this production, and all are empty when the count is zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_appTypeExpr;
	public static final String[] occurs_local = new String[PappTypeExpr.num_local_attrs];
	/**
	 * Indexed by NTypeExpr's synthesized-attribute indices; a slot that no equation writes stays
	 * null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
	/**
	 * One row per child, indexed by i_ty and i_tl; the static blocks that follow size each row to
	 * its own child nonterminal's inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static { childInheritedAttributes[i_ty] = new Lazy[NTypeExpr.num_inh_attrs]; }
	static { childInheritedAttributes[i_tl] = new Lazy[NBracketedTypeExprs.num_inh_attrs]; }
	public static final boolean[] localDecorable = new boolean[PappTypeExpr.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PappTypeExpr.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PappTypeExpr.num_local_attrs];
	/**
	 * No code in this file allocates these rows; getLocalInheritedAttributes returns them as they
	 * are.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[PappTypeExpr.num_local_attrs][];

	/**
	 * No equation in this file writes into this table.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];

	public static final boolean[] localIsForward = new boolean[PappTypeExpr.num_local_attrs];

	public static final int[] childInhContextTypeVars = { -1 , -1 };
	public static final int[] localInhContextTypeVars = new int[PappTypeExpr.num_local_attrs];

	/**
	 * Stored as Object because a child may be an unforced thunk; the typed getters replace it with
	 * the forced value.
	 */
	private Object child_ty;
	private Object child_tl;
	/**
	 * Primary constructor; the shorter overloads default origin to null and isUnique to false.
	 */
	public PappTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ty, final Object c_tl) {
		super(origin, isUniqueInvocation);
		this.child_ty = c_ty;
		this.child_tl = c_tl;
	}
	public PappTypeExpr(final NOriginInfo origin, final Object c_ty, final Object c_tl) {
		this(origin, false, c_ty, c_tl);
	}
	public PappTypeExpr(final boolean isUniqueInvocation, final Object c_ty, final Object c_tl) {
		this(null, isUniqueInvocation, c_ty, c_tl);
	}
	public PappTypeExpr(final Object c_ty, final Object c_tl) {
		this(null, c_ty, c_tl);
	}
	/**
	 * Resolves the stored value with Util.demand, casts it, and writes it back, so later calls
	 * skip the forcing. A stored value that is not an NTypeExpr fails the cast with
	 * ClassCastException.
	 */
	public final NTypeExpr getChild_ty() {
		NTypeExpr result = (NTypeExpr) Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern as getChild_ty, applied to the bracketed argument list.
	 */
	public final NBracketedTypeExprs getChild_tl() {
		NBracketedTypeExprs result = (NBracketedTypeExprs) Util.demand(child_tl);
		child_tl = result;
		return result;
	}
	@Override
	public final PappTypeExpr updateAnnos(Object[] annos) {
		assert !isUnique; // make sure we're not mutating
		// A null array means there is nothing to change, so the same instance comes back. This
		// production declares no annotations, so only an empty array is accepted; the copy keeps
		// the origin and both children but drops the unique flag.
		if(annos == null) { return this; }
		assert annos.length == 0;
		return new PappTypeExpr(this.origin, this.child_ty, this.child_tl);
	}

	// child access
	@Override
	public String getNameOfChild(int index) {
		// Indexes other than 0 and 1 yield null rather than throwing.
		switch(index) {
			case 0: return "ty";
			case 1: return "tl";
			default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(int index) {
		switch(index) {
			case 0: return true;
			case 1: return true;
			default: return false;
		}
	}
	@Override
	public Object getChild(int c) {
		switch(c) {
			case 0: return getChild_ty();
			case 1: return getChild_tl();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(int c) {
		// Unlike getChild, this returns whatever is stored, possibly an unforced thunk, and caches
		// nothing.
		switch(c) {
			case 0: return child_ty;
			case 1: return child_tl;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(int c) {
		// No child has a decoration site, so every index maps to null.
		switch(c) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	// attribute access
	@Override
	public Lazy getSynthesized(int index) {
		// Returns the shared equation for the index, or null when this production defines none for
		// it.
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the context's undecorated children, passed lazily, and keeps this
		// origin; the three-argument constructor leaves isUnique false.
		return new PappTypeExpr(this.origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
	}
	// forwards to aliasAppTypeExpr for applied type aliases, otherwise to typeAppTypeExpr
	@Override
	public boolean hasForward() {
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The whole match is wrapped in a Thunk and evaluated at once. Its result is then copied
		// with duplicateForForwarding, which ties the forward to this node and to the pattern's
		// source position.
		return ((NTypeExpr)(new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() { @Override public final NTypeExpr eval() {
			// The scrutinee is the decorated head child. It is forced once, as the starting point
			// handed to the PatternLazy below.
			final Thunk<DecoratedNode> matchExpr =new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
				@Override
				public final DecoratedNode eval() {
					return context.childDecorated(PappTypeExpr.i_ty);
				}
			});
			// Reached in two cases: the head's forward chain ends without a nominal node, or a
			// nominal head fails the alias test.
			final Thunk<NTypeExpr> matchFail =new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
				@Override
				public final NTypeExpr eval() {
					return(new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() { 			public final NTypeExpr eval() {
						// built but never evaluated
						new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() { 				public final NTypeExpr eval() {
							return(NTypeExpr)(Util.<NTypeExpr>uncheckedCast((Perror.invoke((new OriginContext(context.getNode(), null)), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax:TypeExpr.sv:245:4\n")))));
						}
						});
						// Fallback result: a typeAppTypeExpr whose head is this node's decorated
						// ty, passed lazily. Its argument list is this node's decorated tl,
						// wrapped in a DecorationSiteWrapper inside a Thunk, so tl is decorated
						// only when the forward first asks for it.
						return new PtypeAppTypeExpr((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), true,
							context.childDecoratedLazy(PappTypeExpr.i_ty),
							new Thunk(new Thunk.Evaluable<Object>() { 
							@Override 
							public final Object eval() { 
								return (new NBracketedTypeExprs.DecorationSiteWrapper(
									(new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), context.childDecorated(PappTypeExpr.i_tl)));
							} 
							}));
					}
					})).eval();
				}
			});
			return (new PatternLazy<DecoratedNode, NTypeExpr>() {
				public final NTypeExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
					// Walks the head's forward chain. Each pass tests the current node, and only a
					// non-matching node moves on to its forward, so a head that forwards to a
					// nominal type is still recognised.
					while (true) {
						final DecoratedNode scrutinee = scrutineeIter;
						{
							Node scrutineeNode = scrutinee.getNode();
							// Only a nominal head can name an alias. Its child 0 is the name; it
							// is decorated lazily and read by both the alias test and the alias
							// branch.
							if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PnominalTypeExpr) {
								final Thunk<DecoratedNode> nominalChild =new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
									@Override
									public final DecoratedNode eval() {
										return scrutinee.childDecorated(0);
									}
								});
								return (new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() { 			public final NTypeExpr eval() {
									// Once a nominal node is found the loop ends either way. A
									// failed alias test goes straight to the fallback instead of
									// trying any further forwards.
									final Thunk<NTypeExpr> innerMatchFail =new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
										@Override
										public final NTypeExpr eval() {
											return matchFail.eval();
										}
									});
									// a found type alias that takes parameters
									return ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										@Override
										public final Boolean eval() {
											final Thunk<DecoratedNode> lookupNode =new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return nominalChild.eval();
												}
											});
											// Three tests in short-circuit order: the type-name
											// lookup found something, its declaration is a type
											// alias, and the alias scheme's bound-variable list is
											// non-empty. dcl and typeScheme are read only after
											// found holds. Example: an alias with two parameters
											// gives length 2 > 0 and takes the alias branch, while
											// an alias with no parameters gives 0 and falls back.
											return (Boolean) (new OriginContext(context.getNode(), null)).attrAccessCopy((NQNameLookup) lookupNode.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)
												&& (Boolean) ((Decorable) (new OriginContext(context.getNode(), null)).attrAccessCopy((NQNameLookup) lookupNode.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo)
												&& ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke((new OriginContext(context.getNode(), null)), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return ((Decorable) (new OriginContext(context.getNode(), null)).attrAccessCopy((NPolyType) (new OriginContext(context.getNode(), null)).attrAccessCopy((NQNameLookup) lookupNode.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
													}
												}) }, null)).intValue() > 0;
										}
									}).eval()).booleanValue() ? new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
										@Override
										public final NTypeExpr eval() {
											final Thunk<DecoratedNode> aliasChild =new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return nominalChild.eval();
												}
											});
											// Alias branch: the nominal name child goes to
											// aliasAppTypeExpr, paired with the same lazily
											// wrapped decorated tl that the fallback uses.
											return new PaliasAppTypeExpr((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), true,
												aliasChild,
												new Thunk(new Thunk.Evaluable<Object>() { 
												@Override 
												public final Object eval() { 
													return (new NBracketedTypeExprs.DecorationSiteWrapper(
														(new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), context.childDecorated(PappTypeExpr.i_tl)));
												} 
												}));
										}
									}).eval() : innerMatchFail.eval(); 
								}
								})).eval();
							}
						}
						// No nominal node at this step. Follow the forward if there is one;
						// otherwise the chain is exhausted and the fallback is used.
						if(scrutineeIter.getNode().hasForward())
							scrutineeIter = scrutineeIter.forward();
						else
							return matchFail.eval();
					}
				}
			}.eval(context, matchExpr.eval())); 
		}
		}).eval())).duplicateForForwarding(
			context.getNode(), "TypeExpr.sv:245:4");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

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

	/**
	 * The full production name, the same string Prodleton.getName and Factory.toString return.
	 */
	@Override
	public String getName() { return "silver:compiler:definition:type:syntax:appTypeExpr"; }

	@Override
	public NTypeExpr duplicate(final Node redex, final ConsCell notes) {
		NOriginInfo oi;
		// With a redex, the new origin records both this node and the redex; without one, it
		// records only this node. Children are duplicated recursively with a null redex, so only
		// the top node carries it.
		if(redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PappTypeExpr(oi, this.isUnique,
			this.getChild_ty().duplicate(null,notes),
			this.getChild_tl().duplicate(null,notes));
	}
	@Override
	public NTypeExpr updateOriginInfo(NOriginInfo oi) {
		// Unlike duplicate, this passes the children through as stored, so unforced thunks stay
		// unforced and are shared with this node.
		return new PappTypeExpr(oi, this.isUnique, this.child_ty, this.child_tl);
	}

	@Override
	public final TypeRep getType() {
		// Every instance reports the plain TypeExpr type, which has no type arguments.
		return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}

	static void initProductionAttributeDefinitions() {
		// SYNTHESIZED attributes
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Appends the head's unparse to the argument list's unparse with the String
				// semigroup and adds no separator here; if they are "F" and "<a>", the result is
				// "F<a>".
				return new Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[] { context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs) }, null);
			}
				@Override
				public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), (int)239, (int)2, (int)239, (int)41, (int)9408, (int)9447); }
		};

		// INHERITED attributes
		childInheritedAttributes[i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
				@Override
				public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), (int)241, (int)2, (int)241, (int)38, (int)9453, (int)9489); }
		};
		// The tl equations store under BracketedTypeExprs' index but read the parent's value
		// through the TypeExpr index, because the parent is a TypeExpr.
		childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
				@Override
				public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), (int)241, (int)2, (int)241, (int)38, (int)9453, (int)9489); }
		};
		childInheritedAttributes[i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
				@Override
				public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), (int)241, (int)2, (int)241, (int)38, (int)9453, (int)9489); }
		};
		childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
				@Override
				public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), (int)241, (int)2, (int)241, (int)38, (int)9453, (int)9489); }
		};
		childInheritedAttributes[i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
				@Override
				public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), (int)241, (int)2, (int)241, (int)38, (int)9453, (int)9489); }
		};
		childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
				@Override
				public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), (int)241, (int)2, (int)241, (int)38, (int)9453, (int)9489); }
		};
		// COLLECTION attributes
		if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) { synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTypeVariables(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr); }
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			// The collection object is created only if the slot is still null, so an object
			// already there keeps its other contributions and just receives this base.
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The base puts the head's lexical type variables first, then the argument list's,
				// using List's Alt-based Semigroup append; for example [a] and [b] give [a, b].
				return Util.<NodeFactory<?>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke((new OriginContext(context.getNode(), null)), new Object[] { context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs) }, null);
			}
				@Override
				public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), (int)242, (int)2, (int)242, (int)33, (int)9492, (int)9523); }
		});
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PappTypeExpr> {
		@Override
		public PappTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// All of these checks run before any child is reified. The requested type must unify
			// with TypeExpr, there must be exactly two child ASTs, and the annotation list must be
			// empty; each failure raises a SilverError naming the production.
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:definition:type:syntax:appTypeExpr AST."); }

			if(childASTs.length != 2) { throw new SilverError("Production silver:compiler:definition:type:syntax:appTypeExpr expected 2 child(ren), but got "+ childASTs.length+"."); }
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:appTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +  Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_ty = null;
			Object c_tl = null;

			try {
				// Each child is reified against its declared nonterminal type. A failure is
				// rethrown as ChildReifyTraceException with the production, child name, child
				// count and index, so a nested error shows which child failed.
				c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:appTypeExpr", "ty", 2, 0, e);
			}
			try {
				c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:appTypeExpr", "tl", 2, 1, e);
			}
			// The origin records the source AST and rules with the reification marker; isUnique
			// defaults to false.
			return new PappTypeExpr(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_ty, c_tl);
		}
		@Override
		public PappTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are read by position in childNames order. annos is ignored because the
			// production declares no annotations.
			Object c_ty = children[counter];
			counter++;
			Object c_tl = children[counter];
			counter++;
			counter = 0;
			return new PappTypeExpr(c_ty, c_tl);
		}
		@Override
		public String getName() { return "silver:compiler:definition:type:syntax:appTypeExpr"; }
		@Override
		public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return NTypeExpr.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "(silver:compiler:definition:type:syntax:TypeExpr ::= silver:compiler:definition:type:syntax:TypeExpr silver:compiler:definition:type:syntax:BracketedTypeExprs)"; }
		@Override
		public int getChildCount() { return 2; }
		@Override
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return PappTypeExpr.occurs_inh; }
		@Override
		public String[] getChildNames() { return PappTypeExpr.childNames; }
		@Override
		public String[] getChildTypes() { return PappTypeExpr.childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return PappTypeExpr.childInheritedAttributes; }
	}
	/**
	 * Single shared instance; getProdleton returns it for every node.
	 */
	public static final RTTIManager.Prodleton<PappTypeExpr> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PappTypeExpr> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NTypeExpr> {
		@Override
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Each call gets a fresh construction origin from the caller's context. Children are
			// stored unforced and may be thunks.
			return new PappTypeExpr(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried function type: a two-argument function with no named parameters, applied to
			// TypeExpr and then BracketedTypeExprs, returning TypeExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:type:syntax:appTypeExpr"; }
	}
	/**
	 * Single shared factory for building this production at runtime.
	 */
	public static final NodeFactory<NTypeExpr> factory = new Factory();
}
