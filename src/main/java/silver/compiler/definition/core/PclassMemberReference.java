/*
 * Defines the compiler's tree node for an expression that refers to a type-class member through a
 * single decorated QName child. The static tables hold lazily evaluated attribute equations shared
 * by every instance, and initProductionAttributeDefinitions fills them. The child's lookup yields
 * a polymorphic type scheme, whose type becomes the expression's typerep. Its context list is
 * split: the head, with the final substitution applied, becomes the instHead local, and the
 * substituted tail is folded into the contexts local. Prodleton rebuilds nodes from reflected ASTs
 * and Factory builds them at runtime; both check or assume exactly one child and no annotations.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.NodeFactory;

import silver.compiler.definition.env.NContexts;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PperformContextSubstitution;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.util.treeset.PfromList;

/**
 * One instance per reference occurrence; per-node data is only the child and origin, while all
 * attribute equations live in the static arrays below and are looked up by Init-assigned indices.
 */
public final class PclassMemberReference extends NExpr {

	/**
	 * Index of the single child, so getChild(0), childDecorated(0) and childInheritedAttributes[0]
	 * all mean q.
	 */
	public static final int i_q = 0;
	public static final String[] childNames = { "q" };
	/**
	 * The only entry is null, so no declared type is recorded here for q beyond what
	 * Factory.getType and reify describe as a decorated QName.
	 */
	public static final String[] childTypes = { null };
	
	// Where local attr sizes and occurs_local lookup tables are constructed. 
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_classMemberReference;
	/**
	 * Filled by index through getNameOfLocalAttr; entries stay null unless something writes them.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the Init synthesized-attribute constants for Expr; slots with no equation in
	 * initProductionAttributeDefinitions stay null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child; row 0, created in the static block, is sized to QName's
	 * inherited-attribute count and holds equations for inherited attributes supplied to q.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	static {
		childInheritedAttributes[0] = new common.Lazy[NQName.num_inh_attrs];
	}
	/**
	 * These parallel per-local arrays all share the same key space; localInheritedAttributes rows
	 * are allocated lazily only for locals that are decorated with inherited equations.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
    /**
     * The single -1 entry lines up with child q, one entry per child.
     */
    public static final int[] childInhContextTypeVars = new int[] {- 1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unevaluated value or, after getChild_q runs, the demanded DecoratedNode,
	 * which replaces it.
	 */
	private Object child_q;
	
	/**
	 * Shared singleton used for reflection and reification of this production.
	 */
	public static final common.RTTIManager.Prodleton<PclassMemberReference> prodleton = new PclassMemberReference.Prodleton();
	/**
	 * Shared function value for building this production from an origin context and a children
	 * array.
	 */
	public static final common.NodeFactory<NExpr> factory = new PclassMemberReference.Factory();

	/**
	 * All other constructors delegate here; origin may be null and isUnique is passed to the NExpr
	 * constructor.
	 */
	public PclassMemberReference(final NOriginInfo origin, final boolean isUnique, final Object c_q) {
		super(origin, isUnique);
		this.child_q = c_q;
	}

	/**
	 * Non-unique variant; the constructors below also pass a null origin.
	 */
	public PclassMemberReference(final NOriginInfo origin, final Object c_q) {
		this(origin, false, c_q);
	}

	public PclassMemberReference(final boolean isUnique, final Object c_q) {
		this(null, isUnique, c_q);
	}

	public PclassMemberReference(final Object c_q) {
		this(null, c_q);
	}

	/**
	 * Forces the child with Util.demand and stores the result back in child_q, so later calls
	 * reuse the same DecoratedNode instead of demanding again.
	 */
	public final DecoratedNode getChild_q() {
		final DecoratedNode result = (DecoratedNode) common.Util.demand(this.child_q);
		this.child_q = result; return result;
	}


	/**
	 * The production declares no annotations, so a non-null array must be empty and the copy
	 * carries the same origin and child but is built as non-unique.
	 */
	@Override public final PclassMemberReference updateAnnos(final Object[] annos) {
		assert !this.isUnique;
		if(annos == null) { return this; }
		assert annos.length == 0;
		return new PclassMemberReference(this.origin, this.child_q);
	}

	/**
	 * Only index 0 has a name; any other index gives null.
	 */
	@Override public String getNameOfChild(final int index) {
		switch(index) {
			case 0: return "q";
			default: return null;
		}
	}

	/**
	 * The QName child is decorable, so inherited attributes can be supplied to it through
	 * childInheritedAttributes[0].
	 */
	@Override
    public boolean isChildDecorable(final int index) {
		switch(index) {
			case 0: return true;
			default: return false;
		}
	}
	
	/**
	 * Forces the child via getChild_q, whereas getChildLazy returns the stored field as is,
	 * possibly still unevaluated.
	 */
	@Override
    public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_q();
			default: return null;
		}
	}

	@Override
    public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_q;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site here, so every index gives null.
	 */
	@Override
    public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	@Override public final int getNumberOfChildren() { return 1; }

	/**
	 * Returns the shared equation for this production, or null when none was installed for that
	 * index.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Undecorating goes through the node this one forwards from, as reported by the context.
	 */
	@Override
	public common.Node evalUndecorate(final DecoratedNode context) {
		return context.getForwardParent().undecorate();
	}
	
	/**
	 * Never forwards, so evalForward should not be reached; it throws if it is.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:classMemberReference erroneously claimed to forward");
	}
	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
    public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	/**
	 * Fully qualified production name, also used in error messages from reify and evalForward.
	 */
	@Override public String getName() { return "silver:compiler:definition:core:classMemberReference"; }

	/**
	 * With a redex the new origin records both this node and the redex; without one it records
	 * only this node, and the copy keeps the uniqueness flag and the same child.
	 */
	@Override
	public NExpr duplicate(final common.Node redex, final common.ConsCell newAnnotations) {
		final NOriginInfo oi;
		if(redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, newAnnotations,
			true, newAnnotations, common.OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this,
			true, newAnnotations, common.OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PclassMemberReference(oi, this.isUnique, this.child_q);
	}

	/**
	 * Same child and uniqueness flag; only the origin info changes.
	 */
	@Override
	public NExpr updateOriginInfo(final NOriginInfo oi) {
		return new PclassMemberReference(oi, this.isUnique, this.child_q);
	}

	/**
	 * Every instance reports the Expr nonterminal type.
	 */
	@Override public final common.TypeRep getType() { return new common.BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Installs every equation into the static tables; entries it does not set stay null, so it has
	 * to run before any node of this production is evaluated.
	 */
	static void initProductionAttributeDefinitions() {
		// The typeScheme local: demands the child's lookupValue (a QNameLookup) and returns that
		// lookup's typeScheme, a PolyType that typerep, instHead and contexts below all read.
		localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_classMemberReference] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return new common.OriginContext(context.getNode(), null).attrAccessCopy((NPolyType)(new common.OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)));			}
			// Reports where in the grammar source this equation is defined; the other
			// getSourceLocation methods below do the same for their equations.
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(213),Integer.valueOf(2),Integer.valueOf(213),Integer.valueOf(61),Integer.valueOf(7323),Integer.valueOf(7382));
			}
		};
	
		// The expression's typerep is the typerep synthesized by the decorated typeScheme local,
		// so the reference gets the member's scheme type.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return new common.OriginContext(context.getNode(), null).attrAccessCopy((((NType)(context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_classMemberReference).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)))));			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(214),Integer.valueOf(2),Integer.valueOf(214),Integer.valueOf(35),Integer.valueOf(7385),Integer.valueOf(7418));
			}
		};
	
		// The instHead local: pattern-matches the scheme's context list and keeps only its first
		// context, with the final substitution applied; an empty list raises an error instead.
		localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_instHead__ON__silver_compiler_definition_core_classMemberReference] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return new common.Thunk<NContext>(new common.Thunk.Evaluable<NContext>() {
					@Override
					public final NContext eval() {
						// The scrutinee is the contexts list synthesized on the decorated
						// typeScheme local, evaluated only when the match runs.
						final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
							@Override
							public final common.ConsCell eval() {
								return((common.ConsCell)(context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_classMemberReference).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType)));
							}
						});
						return((NContext)((new common.Thunk<NContext>(new common.Thunk.Evaluable<NContext>() {
							@Override
							public final NContext eval() {
								// Failure path shared by the match; evaluating it raises the error
								// below rather than returning a value.
								final common.Thunk<NContext> matchFail = new common.Thunk<NContext>(new common.Thunk.Evaluable<NContext>() {
									@Override
									public final NContext eval() {
										return((NContext)((new common.Thunk<NContext>(new common.Thunk.Evaluable<NContext>() {
											@Override
											public final NContext eval() {
												new common.Thunk<NContext>(new common.Thunk.Evaluable<NContext>() {
													@Override
													public final NContext eval() {
														return((NContext)(((NContext)(common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:core:Expr.sv:217:4\n")))))));
													}
												});
												// Raised when the scheme has no contexts, since a
												// class member is required to carry at least one.
												return((NContext)(((NContext)(common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Class member should have at least one context!")))))));
											}
										}).eval())));
									}
								});
								// Matches a cons cell: a non-nil list takes the head branch, and
								// nil falls through to matchFail.
								return(new common.PatternLazy<common.ConsCell, NContext>() {					
									@SuppressWarnings("unchecked")
									@Override
									public NContext eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
										final common.ConsCell scrutinee = scrutineeIter;
										if(!(scrutineeIter.nil())) {
											// Lazily takes the first context; for contexts [c1,
											// c2, c3] this is c1.
											final common.Thunk<NContext> headContext = new common.Thunk<NContext>(new common.Thunk.Evaluable<NContext>() {
												@Override
												public final NContext eval() {
													return((NContext)scrutinee.head());
												}
											});
											new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
												@Override
												public final common.ConsCell eval() {
													return(scrutinee.tail());
												}
											});
											return((NContext)((new common.Thunk<NContext>(new common.Thunk.Evaluable<NContext>() {
												@Override
												public final NContext eval() {
													final common.Thunk<NContext> innerMatchFail = new common.Thunk<NContext>(new common.Thunk.Evaluable<NContext>() {
														@Override
														public final NContext eval() {
															return((NContext)(matchFail.eval()));
														}
													});
													return((NContext)((new common.Thunk<NContext>(new common.Thunk.Evaluable<NContext>() {
														@Override
														public final NContext eval() {
															new common.Thunk<NContext>(new common.Thunk.Evaluable<NContext>() {
																@Override
																public final NContext eval() {
																	return((NContext)(innerMatchFail.eval()));
																}
															});
															return((NContext)((new common.Thunk<NContext>(new common.Thunk.Evaluable<NContext>() {
																@Override
																public final NContext eval() {
																	// Applies performContextSubstitution to the head
																	// context with the finalSubst inherited by this
																	// Expr, so instHead for [c1, c2, c3] is c1 under
																	// finalSubst.
																	final common.Thunk<NContext> c = new common.Thunk<NContext>(new common.Thunk.Evaluable<NContext>() {
																		@Override
																		public final NContext eval() {
																			return((NContext)(headContext.eval()));
																		}
																	});return PperformContextSubstitution.invoke(
																	new common.OriginContext(context.getNode(), null),																	c, context.contextInheritedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
																}
															}).eval())));
														}
													}).eval())));
												}
											}).eval())));
										}
										// Reached only for an empty list, giving the "at least one
										// context" error.
										return((NContext)(matchFail.eval()));
									}
								}.eval(context,(common.ConsCell)((matchExpr).eval())));
							}
						}).eval())));
					}					
				}).eval();
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(216),Integer.valueOf(2),Integer.valueOf(220),Integer.valueOf(8),Integer.valueOf(7422),Integer.valueOf(7622));
			}
		};
	
		// Decorates the instHead local with the Expr's own env; the four equations after this one
		// copy frame, config, grammarName and compiledGrammars the same way, so the context sees
		// the same surroundings as the expression.
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_instHead__ON__silver_compiler_definition_core_classMemberReference][silver.compiler.definition.env.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_Context] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(221),Integer.valueOf(2),Integer.valueOf(221),Integer.valueOf(25),Integer.valueOf(7625),Integer.valueOf(7648));
			}
		};
	
		// Passes the Expr's inherited frame through unchanged to instHead.
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_instHead__ON__silver_compiler_definition_core_classMemberReference][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_type_Context] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(222),Integer.valueOf(2),Integer.valueOf(222),Integer.valueOf(29),Integer.valueOf(7651),Integer.valueOf(7678));
			}
		};
	
		// Passes the Expr's inherited config through unchanged to instHead.
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_instHead__ON__silver_compiler_definition_core_classMemberReference][silver.compiler.definition.env.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_Context] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(223),Integer.valueOf(2),Integer.valueOf(223),Integer.valueOf(31),Integer.valueOf(7681),Integer.valueOf(7710));
			}
		};
	
		// Passes the Expr's inherited grammarName through unchanged to instHead.
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_instHead__ON__silver_compiler_definition_core_classMemberReference][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_Context] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(224),Integer.valueOf(2),Integer.valueOf(224),Integer.valueOf(41),Integer.valueOf(7713),Integer.valueOf(7752));
			}
		};
	
		// Passes the Expr's inherited compiledGrammars through unchanged to instHead.
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_instHead__ON__silver_compiler_definition_core_classMemberReference][silver.compiler.definition.env.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_Context] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(225),Integer.valueOf(2),Integer.valueOf(225),Integer.valueOf(51),Integer.valueOf(7755),Integer.valueOf(7804));
			}
		};
	
		// The contexts local: uses the same scheme context list as instHead but keeps everything
		// after the head, substitutes each and folds the result into a Contexts tree; an empty
		// list raises the same error.
		localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_classMemberReference] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return new common.Thunk<NContexts>(new common.Thunk.Evaluable<NContexts>() {
					@Override
					public final NContexts eval() {
						// Same scrutinee as in instHead, read again from the decorated typeScheme
						// local.
						final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
							@Override
							public final common.ConsCell eval() {
								return((common.ConsCell)(context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_classMemberReference).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType)));
							}
						});
						return((NContexts)((new common.Thunk<NContexts>(new common.Thunk.Evaluable<NContexts>() {
							@Override
							public final NContexts eval() {
								final common.Thunk<NContexts> matchFail = new common.Thunk<NContexts>(new common.Thunk.Evaluable<NContexts>() {
									@Override
									public final NContexts eval() {
										return((NContexts)((new common.Thunk<NContexts>(new common.Thunk.Evaluable<NContexts>() {
											@Override
											public final NContexts eval() {
												new common.Thunk<NContexts>(new common.Thunk.Evaluable<NContexts>() {
													@Override
													public final NContexts eval() {
														return((NContexts)(((NContexts)(common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:core:Expr.sv:227:4\n")))))));
													}
												});
												return((NContexts)(((NContexts)(common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Class member should have at least one context!")))))));
											}
										}).eval())));
									}
								});
								return(new common.PatternLazy<common.ConsCell, NContexts>() {					
									@SuppressWarnings("unchecked")
									@Override
									public NContexts eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
										final common.ConsCell scrutinee = scrutineeIter;
										// Non-empty list: the head is skipped here because
										// instHead covers it, and only the tail is used.
										if(!(scrutineeIter.nil())) {
											new common.Thunk<NContext>(new common.Thunk.Evaluable<NContext>() {
												@Override
												public final NContext eval() {
													return((NContext)scrutinee.head());
												}
											});
											// For contexts [c1, c2, c3] the tail is [c2, c3]; for
											// a single context [c1] it is the empty list, which is
											// still passed on to the fold.
											final common.Thunk<common.ConsCell> tailContexts = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
												@Override
												public final common.ConsCell eval() {
													return(scrutinee.tail());
												}
											});
											return((NContexts)((new common.Thunk<NContexts>(new common.Thunk.Evaluable<NContexts>() {
												@Override
												public final NContexts eval() {
													final common.Thunk<NContexts> innerMatchFail = new common.Thunk<NContexts>(new common.Thunk.Evaluable<NContexts>() {
														@Override
														public final NContexts eval() {
															return((NContexts)(matchFail.eval()));
														}
													});
													return((NContexts)((new common.Thunk<NContexts>(new common.Thunk.Evaluable<NContexts>() {
														@Override
														public final NContexts eval() {
															new common.Thunk<NContexts>(new common.Thunk.Evaluable<NContexts>() {
																@Override
																public final NContexts eval() {
																	return((NContexts)(innerMatchFail.eval()));
																}
															});
															return((NContexts)((new common.Thunk<NContexts>(new common.Thunk.Evaluable<NContexts>() {
																@Override
																public final NContexts eval() {
																	// Binds the tail list that will be mapped and
																	// folded.
																	final common.Thunk<common.ConsCell> cs = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																		@Override
																		public final common.ConsCell eval() {
																			return((common.ConsCell)(tailContexts.eval()));
																		}
																	});return ((NodeFactory<NContexts>)(common.Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval()))).invoke(
																	new common.OriginContext(context.getNode(), null),																	new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			// Maps over the tail with the List Functor instance,
																			// so [c2, c3] becomes [subst(c2), subst(c3)] in the
																			// same order.
																			return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null),																			new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																				@Override
																				public final Object eval() {
																					// Partially applies performContextSubstitution by
																					// filling argument position 1 with finalSubst,
																					// leaving position 0 for each context that map
																					// supplies.
																					return (PperformContextSubstitution.factory.invokePartial(new int[] { 1 }, new Object[] { context.contextInheritedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr) }));
																				}
																			}) ,
																			cs },
																			null);
																		}
																	}) },
																	null);
																}
															}).eval())));
														}
													}).eval())));
												}
											}).eval())));
										}
										// Empty scheme context list, so the error from matchFail
										// is raised.
										return((NContexts)(matchFail.eval()));
									}
								}.eval(context,(common.ConsCell)((matchExpr).eval())));
							}
						}).eval())));
					}					
				}).eval();
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(226),Integer.valueOf(2),Integer.valueOf(230),Integer.valueOf(8),Integer.valueOf(7807),Integer.valueOf(8032));
			}
		};
	
		// Decorates the contexts local with the Expr's env; the following equations pass frame,
		// config, grammarName and compiledGrammars through unchanged, as for instHead.
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_classMemberReference][silver.compiler.definition.env.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(231),Integer.valueOf(2),Integer.valueOf(231),Integer.valueOf(25),Integer.valueOf(8035),Integer.valueOf(8058));
			}
		};
	
		// Passes the Expr's inherited frame through to the contexts local.
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_classMemberReference][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_env_Contexts] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(232),Integer.valueOf(2),Integer.valueOf(232),Integer.valueOf(29),Integer.valueOf(8061),Integer.valueOf(8088));
			}
		};
	
		// Passes the Expr's inherited config through to the contexts local.
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_classMemberReference][silver.compiler.definition.env.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_env_Contexts] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(233),Integer.valueOf(2),Integer.valueOf(233),Integer.valueOf(31),Integer.valueOf(8091),Integer.valueOf(8120));
			}
		};
	
		// Passes the Expr's inherited grammarName through to the contexts local.
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_classMemberReference][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_env_Contexts] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(234),Integer.valueOf(2),Integer.valueOf(234),Integer.valueOf(41),Integer.valueOf(8123),Integer.valueOf(8162));
			}
		};
	
		// Passes the Expr's inherited compiledGrammars through to the contexts local.
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_classMemberReference][silver.compiler.definition.env.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_env_Contexts] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(235),Integer.valueOf(2),Integer.valueOf(235),Integer.valueOf(51),Integer.valueOf(8165),Integer.valueOf(8214));
			}
		};
	
		// The expression unparses exactly as its QName child does.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] =
		new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; return ((context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)));			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(210),Integer.valueOf(2),Integer.valueOf(210),Integer.valueOf(26),Integer.valueOf(7254),Integer.valueOf(7278));
			}
		};
	
		// freeVars is a collection attribute: the collection object is created only when its slot
		// is still empty, so pieces added by other code to the same slot are kept, and this
		// production then adds its own piece.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// This piece is a tree set built from a one-element list holding the child's name,
				// ordered with the String Ord instance, so referencing x contributes the set {x}.
				final common.OriginContext originCtx = context.originCtx; return PfromList.invoke(new common.OriginContext(context.getNode(), null), new Isilver_core_Ord_String(), new common.ConsCell((((context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)))), common.ConsCell.nil));			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(211),Integer.valueOf(2),Integer.valueOf(211),Integer.valueOf(40),Integer.valueOf(7281),Integer.valueOf(7319));
			}
		});
	}

	/**
	 * Rebuilds this production from a reflected AST, checking the requested type, child count and
	 * annotations before reifying the child.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PclassMemberReference> {
		@Override
		public PclassMemberReference reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The annotation name and AST arrays must be parallel.
			assert annotationNames.length == annotationASTs.length;

			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			// The requested result type has to unify with Expr; otherwise reification fails with a
			// SilverError naming both types.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:classMemberReference AST.");
			}
			// Exactly one child AST is accepted, matching getChildCount.
			if(childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:classMemberReference expected 1 child(ren), but got " + childASTs.length + ".");

			// No annotations are expected, so any non-empty name array is rejected.
			final String[] expectedAnnotationNames = new String[] {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:classMemberReference expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			Object c_q = null;
			// The child is reified as a Decorated QName; a failure is rethrown with the production
			// name, child name "q" and index so the trace shows which child failed.
			try {c_q = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);} catch(final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:classMemberReference", "q", 1, 0, e); }

			// The origin records the source AST and the rules with the reification origin type.
			return new PclassMemberReference(
					new PoriginOriginInfo(origAST,
					true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_q);
		}

		/**
		 * Builds from a children array whose first entry is q; annos is not read and the node gets
		 * a null origin.
		 */
		@Override
		public PclassMemberReference constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_q = children[counter];
			// The counter walks the children in order; the reset after the last child has no
			// further effect here.
			counter++; counter = 0;
			
			return new PclassMemberReference(c_q);
		}

		@Override public String getName() { return "silver:compiler:definition:core:classMemberReference"; }
		@Override public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * The signature shows one child, a decorated QName with no inherited attributes listed,
		 * producing an Expr.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= Decorated silver:compiler:definition:core:QName with {})"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		/**
		 * Returns the occurs_inh table for this production's nonterminal.
		 */
		public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
        @Override public String[] getChildTypes() { return childTypes; }
  		@Override
        public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	@Override
    public common.RTTIManager.Prodleton<PclassMemberReference> getProdleton() {
		return prodleton;
	}

	/**
	 * Function-value form of the constructor, used where the production is applied to a children
	 * array.
	 */
	public static final class Factory extends common.NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes children[0] as q, marks the node unique, and derives a new construction origin
			// from the calling origin context.
			return new PclassMemberReference(originCtx.makeNewConstructionOrigin(true), true, children[0]);
		}

		@Override public final common.AppTypeRep getType() {
			// Type shown as a one-argument function from a Decorated QName to Expr, with no named
			// parameters.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))),  new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override public final String toString() { return "silver:compiler:definition:core:classMemberReference"; }
	}
}
