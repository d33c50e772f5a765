/*
 * Defines a value-declaration node with two children: a name string `fn`, which is stored and
 * never decorated, and a type `ty`, which is decorated. It also carries two annotations, a source
 * grammar and a source location. Children may be passed in as lazy thunks; they are forced on
 * first access and the result is cached. The attribute equations live in static tables indexed by
 * ids from the Init classes, and they stay empty until initProductionAttributeDefinitions fills
 * them. The nested Prodleton rebuilds this node from an AST or from raw arrays, and the nested
 * Factory builds it from a child array plus an annotation array.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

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

public final class PparserLocalDcl extends NValueDclInfo {

	/**
	 * Child positions used by getChild, getChildLazy and every attribute equation; they must stay
	 * in step with the order of childNames and childTypes.
	 */
	public static final int i_fn = 0;
	public static final int i_ty = 1;

	public static final String[] childNames = { "fn", "ty" };
	/**
	 * The name child has a null type entry while ty names its nonterminal, matching
	 * isChildDecorable, which reports only index 1 as decorable.
	 */
	public static final String[] childTypes = { null, "silver:compiler:definition:type:Type" };

	/**
	 * Every per-local array below is sized by this count and indexed by the same local key in
	 * getLocal, getLocalDecSite, isLocalDecorable and getNameOfLocalAttr.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserLocalDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Slots stay null until initProductionAttributeDefinitions stores the equations, so
	 * getSynthesized returns null for an id before that runs.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds either the object given to the constructor, possibly an unforced thunk, or
	 * the forced value written back by the matching getter.
	 */
	private Object child_fn;
	private Object child_ty;

	static {
		// Only ty gets a table of inherited-attribute equations, sized by Type's inherited count;
		// slot 0 stays null because the string child is never decorated.
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	}

	/**
	 * Passes the uniqueness flag and both annotations to the superclass and keeps the children
	 * exactly as given, without forcing them.
	 */
	public PparserLocalDcl(final NOriginInfo origin,
			final boolean isUniqueInvocation,
			final Object fn,
			final Object ty,
			final Object anno_silver_compiler_definition_env_sourceGrammar,
			final Object anno_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation,
				anno_silver_compiler_definition_env_sourceGrammar,
				anno_silver_compiler_definition_env_sourceLocation);
		child_fn = fn;
		child_ty = ty;
	}

	public PparserLocalDcl(final NOriginInfo origin,
			final Object fn,
			final Object ty,
			final Object anno_silver_compiler_definition_env_sourceGrammar,
			final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, fn, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	public PparserLocalDcl(final boolean isUniqueInvocation,
			final Object fn,
			final Object ty,
			final Object anno_silver_compiler_definition_env_sourceGrammar,
			final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, fn, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Shortest form: origin is null and the node is not unique, reached through the chain of
	 * constructors above.
	 */
	public PparserLocalDcl(final Object fn,
			final Object ty,
			final Object anno_silver_compiler_definition_env_sourceGrammar,
			final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(null, fn, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Forces the child through Util.demand, casts it to a StringCatter and writes it back to the
	 * field, so later calls and getChildLazy see the evaluated value.
	 */
	public final StringCatter getChild_fn() {
		final StringCatter result = (StringCatter)Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	public final NType getChild_ty() {
		final NType result = (NType)Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	@Override
	public final PparserLocalDcl updateAnnos(final Object[] annos) {
		assert !isUnique;
		if (annos == null) {
			return this;
		}
		assert annos.length == 2;
		return new PparserLocalDcl(
			child_fn,
			child_ty,
			annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar,
			annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case i_fn:
				return "fn";
			case i_ty:
				return "ty";
			default:
				return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0:
				return false;
			case 1:
				return true;
			default:
				return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_fn:
				return getChild_fn();
			case i_ty:
				return getChild_ty();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_fn:
				return child_fn;
			case i_ty:
				return child_ty;
			default:
				return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PparserLocalDcl(
				child_fn,
				context.childUndecoratedLazy(i_ty),
			anno_silver_compiler_definition_env_sourceGrammar,
			anno_silver_compiler_definition_env_sourceLocation);
	}

	@Override
	public boolean hasForward() { return false; }

	/**
	 * hasForward reports false, so callers that check it first never reach this throw.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:parserLocalDcl erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return getProdleton().getName();
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}

	public static final RTTIManager.Prodleton<PparserLocalDcl> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PparserLocalDcl> {

		@Override
		public PparserLocalDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			// type check the result given, ensuring it's consistent with the expected type
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:parserLocalDcl AST.");
			}
			// check for the right number of children!
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:modification:copper:parserLocalDcl expected 2 child(ren), but got " +
					childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {
				"silver:compiler:definition:env:sourceGrammar",
				"silver:compiler:definition:env:sourceLocation"
			};
			// Arrays.equals is order-sensitive, so the annotations must arrive as sourceGrammar
			// then sourceLocation; the same names in reverse order are rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:copper:parserLocalDcl expected " +
					Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
					Util.namesToString(annotationNames, "none") + ".");
			}
			// then, reify all the children ASTs in order
			Object fn = null;
			try {
				// Each child and annotation is reified against its declared type. A failure is
				// rethrown with the production name, the child or annotation name and, for
				// children, the count and index, so nested errors show their path.
				fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:parserLocalDcl", "fn", 2, 0, e);
			}
			Object ty = null;
			try {
				ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:parserLocalDcl", "ty", 2, 1, e);
			}
			Object sourceGrammar = null;
			try {
				sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:parserLocalDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object sourceLocation = null;
			try {
				sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:parserLocalDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// The reified values go straight to the constructor as children and annotations, with
			// no origin and not unique.
			return new PparserLocalDcl(fn, ty, sourceGrammar, sourceLocation);
		}

		@Override
		public PparserLocalDcl constructDirect(
				final Object[] children,
				final Object[] annos) {
			// The counter is reset to 0 because annotations are read from their own array;
			// children[0..1] and annos[0..1] must already be in declaration order.
			int counter = 0;
			Object fn = children[counter];
			counter++;
			Object ty = children[counter];
			counter++;
			counter = 0;
			Object sourceGrammar = annos[counter];
			counter++;
			Object sourceLocation = annos[counter];
			counter++;
			return new PparserLocalDcl(fn, ty, sourceGrammar, sourceLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:copper:parserLocalDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
			return NValueDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() { return "(silver:compiler:definition:env:ValueDclInfo ::= String silver:compiler:definition:type:Type; sourceGrammar::String sourceLocation::silver:core:Location)"; }

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildNames() {
			return childNames;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

	}

	@Override
	public RTTIManager.Prodleton<PparserLocalDcl> getProdleton() {
		return prodleton;
	}

	static void initProductionAttributeDefinitions() {
		// fullName is the name child exactly as stored; it is never decorated.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return context.childAsIs(i_fn);
				}
				@Override
				public final NLocation getSourceLocation () {
					return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), 107, 2, 107, 20, 2983, 3001);
				}
			};
		// Compares this node with the node supplied through the inherited compareTo attribute. The
		// result is true only when that node, or something it forwards to, is also this production
		// with an equal name and an equal undecorated type.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						@Override
						public final Boolean eval() {
							// The compared node is fetched lazily, so compareTo is demanded only
							// when isEqual itself is evaluated.
							final Thunk<DecoratedNode> __SV_LOCAL_6158___match_expr_6155 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
								@Override
								public final DecoratedNode eval() {
									return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
								}
							});
							return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								@Override
								public final Boolean eval() {
									// Reached when the compared value is not a parserLocalDcl
									final Thunk<Boolean> __SV_LOCAL_6156___match_fail_6157 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										@Override
										public final Boolean eval() {
											return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												@Override
												public final Boolean eval() {
													new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() {
															return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:copper:DclInfo.sv:108:2\n")));
														}
													});
													// The error thunk built just above is not forced
													// here; this branch yields false.
													return false;
												}
											}).eval();
										}
									});
									return new PatternLazy<DecoratedNode, Boolean>() {
										@Override
										public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											// Tries the compared node first, then walks its
											// forward chain. For example, a node that forwards to
											// parserLocalDcl("x", t) fails the instanceof test,
											// has a forward, moves to it, and then matches.
											while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.getNode();
												// On a match, fn2 and ty2 are bound as thunks over
												// the matched node's children, so neither is
												// computed unless the comparison below needs it.
												if (scrutineeNode instanceof PparserLocalDcl) {
													final Thunk<StringCatter> __SV_LOCAL___pv6161___sv_pv_6162_fn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
														@Override
														public final StringCatter eval() {
															return (StringCatter)scrutinee.childAsIs(i_fn);
														}
													});
													final Thunk<DecoratedNode> __SV_LOCAL___pv6163___sv_pv_6164_ty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
														@Override
														public final DecoratedNode eval() {
															return scrutinee.childDecorated(i_ty);
														}
													});
													return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() {
															final Thunk<Boolean> __SV_LOCAL_6166___match_fail_6165 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																@Override
																public final Boolean eval() {
																	return (Boolean)__SV_LOCAL_6156___match_fail_6157.eval();
																}
															});
															return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																@Override
																public final Boolean eval() {
																	new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		@Override
																		public final Boolean eval() {
																			return (Boolean)__SV_LOCAL_6166___match_fail_6165.eval();
																		}
																	});
																	return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		@Override
																		public final Boolean eval() {
																			final Thunk<DecoratedNode> __SV_LOCAL_6169_ty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																				@Override
																				public final DecoratedNode eval() {
																					return (DecoratedNode)__SV_LOCAL___pv6163___sv_pv_6164_ty2.eval();
																				}
																			});
																			return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				@Override
																				public final Boolean eval() {
																					// Names are compared first with a short-circuit AND,
																					// so when fn and fn2 differ, neither Pnew call nor
																					// the Type equality runs.
																					final Thunk<StringCatter> __SV_LOCAL_6170_fn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																						@Override
																						public final StringCatter eval() {
																							return (StringCatter)__SV_LOCAL___pv6161___sv_pv_6162_fn2.eval();
																						}
																					});
																					// fn == fn2 && new(ty) == new(ty2)
																					return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_fn), __SV_LOCAL_6170_fn2}, null)
																						&& (Boolean)new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{
																							new Thunk<Object>(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									// Pnew gives an undecorated copy of each type, so
																									// the Type Eq instance compares the two type trees,
																									// not their decorations.
																									return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_ty)));
																								}
																							}),
																							new Thunk<Object>(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), __SV_LOCAL_6169_ty2));
																								}
																							})}, null);
																				}
																			}).eval();
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
												// With no match and no forward left, the failure
												// path answers false instead of looping forever.
												if (!scrutineeIter.getNode().hasForward()) {
													return (Boolean)__SV_LOCAL_6156___match_fail_6157.eval();
												}
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}.eval(context, (DecoratedNode)__SV_LOCAL_6158___match_expr_6155.eval());
								}
							}).eval();
						}
					}).eval();
				}
				@Override
				public final NLocation getSourceLocation () {
					return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), 108, 2, 108, 20, 3004, 3022);
				}
			};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					// Wraps the undecorated ty in a monomorphic scheme; transformUndecorate keeps
					// this lazy, so ty is undecorated only when the scheme's type is demanded.
					return new PmonoType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(i_ty), new OriginContext(context.getNode(), null)));
				}
				@Override
				public final NLocation getSourceLocation () {
					return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), 110, 2, 110, 33, 3026, 3057);
				}
			};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					// This and the three dispatchers below return factory objects, not nodes, so
					// the caller builds the reference or definition node for this name with the
					// chosen production.
					return PparserAttributeReference.factory;
				}
				@Override
				public final NLocation getSourceLocation () {
					return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), 113, 2, 113, 47, 3129, 3174);
				}
			};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return PparserAttributeValueDef.factory;
				}
				@Override
				public final NLocation getSourceLocation () {
					return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), 114, 2, 114, 46, 3177, 3221);
				}
			};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return PparserAttributeDefLHS.factory;
				}
				@Override
				public final NLocation getSourceLocation () {
					return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), 115, 2, 115, 47, 3224, 3269);
				}
			};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return PparserAttributeTransAttrDefLHS.factory;
				}
				@Override
				public final NLocation getSourceLocation () {
					return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), 116, 2, 116, 61, 3272, 3331);
				}
			};
	}

	public static final NodeFactory<NValueDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NValueDclInfo> {

		@Override
		public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
			// Builds a non-unique node from positional arrays: children[0] is the name,
			// children[1] the type, anno[0] the grammar and anno[1] the location; originCtx is not
			// passed on.
			return new PparserLocalDcl(false, children[0], children[1], anno[0], anno[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// A curried application: a two-argument function type with two named annotations,
			// applied in turn to String, Type, String and Location, giving ValueDclInfo, in the
			// same order as getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:modification:copper:parserLocalDcl";
		}
	}
}
