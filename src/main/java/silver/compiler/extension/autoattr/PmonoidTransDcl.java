/*
 * Describes one attribute declaration, of the kind the production name calls a monoid translation
 * attribute, as a node of the AttributeDclInfo nonterminal with five children: a name string, a
 * bound list, a Type, an Expr and an append-production name. Each child is stored as a possibly
 * lazy Object and forced on first access. The static equation table is filled by
 * initProductionAttributeDefinitions. That table gives the declaration's name, a type scheme built
 * from the bound and the type, an equality test against another declaration, and the factories the
 * rest of the compiler dispatches to when this attribute is accessed, defined, attributed or
 * propagated. Prodleton and Factory are the two ways to build instances: reification from an AST,
 * or positional child and annotation arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Node;
import common.NodeFactory;
import common.StringCatter;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

@SuppressWarnings({"unchecked","unused"})
public final class PmonoidTransDcl extends NAttributeDclInfo {

	// Child positions used by the getters, the equations and reification; they must agree with the
	// order of constructor parameters and with childNames.
	public static final int i_fn = 0;
	public static final int i_bound = 1;
	public static final int i_ty = 2;
	public static final int i_empty = 3;
	public static final int i_append = 4;
	// Names indexed by child position; getNameOfChild returns the same strings through a switch,
	// so the two must be kept in step.
	public static final String[] childNames = {"fn", "bound", "ty", "empty", "append"};
	// Only the ty and empty children are nonterminal types; the null entries are the String and
	// list children, which are never decorated.
	public static final String[] childTypes = {null, null, "silver:compiler:definition:type:Type", "silver:compiler:definition:core:Expr", null};
	// No locals are declared by the code here, so every per-local table below has this length and
	// is left at its default contents unless filled elsewhere.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_monoidTransDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAttributeDclInfo.num_syn_attrs];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAttributeDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	// One entry per child, all -1.
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Rows are sized by each child's own nonterminal inherited-attribute count, so an
		// inherited attribute index from NType or NExpr can be used to look up an equation
		// directly.
		childInheritedAttributes[2] = new common.Lazy[NType.num_inh_attrs];
		childInheritedAttributes[3] = new common.Lazy[NExpr.num_inh_attrs];
	}

	// Convenience form that keeps the given origin and marks the node not unique.
	public PmonoidTransDcl(final NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append, final Object sourceGrammar, final Object sourceLocation) {
		this(origin, false, c_fn, c_bound, c_ty, c_empty, c_append, sourceGrammar, sourceLocation);
	}
	// Form that takes the uniqueness flag but has no origin.
	public PmonoidTransDcl(final boolean __unique, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append, final Object sourceGrammar, final Object sourceLocation) {
		this(null, __unique, c_fn, c_bound, c_ty, c_empty, c_append, sourceGrammar, sourceLocation);
	}
	// Shortest form: no origin and not unique, as used by updateAnnos, evalUndecorate and both
	// builders of this class.
	public PmonoidTransDcl(final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append, final Object sourceGrammar, final Object sourceLocation) {
		this(null, c_fn, c_bound, c_ty, c_empty, c_append, sourceGrammar, sourceLocation);
	}
	
	// Stores children without forcing them, so thunks passed in are only evaluated if a getter or
	// equation needs them; annotations and origin go to the superclass.
	public PmonoidTransDcl(final NOriginInfo origin, final boolean __unique, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append, final Object sourceGrammar, final Object sourceLocation)
	{
		super(origin, __unique, sourceGrammar, sourceLocation);
		child_fn = c_fn;
		child_bound = c_bound;
		child_ty = c_ty;
		child_empty = c_empty;
		child_append = c_append;
	}	private Object child_fn;
	// Forces the stored value with common.Util.demand, casts it, and writes the result back so
	// later calls skip the thunk; a value of the wrong runtime type fails here with a
	// ClassCastException.
	public final StringCatter getChild_fn()  {
		StringCatter result = (StringCatter)common.Util.demand(child_fn);
		child_fn = result;
		return result;
	}
	// Holds either a thunk or the forced list; the getter below replaces the thunk with the forced
	// value on first call.
	private Object child_bound;
	public final ConsCell getChild_bound()  {
		ConsCell result = (ConsCell)common.Util.demand(child_bound);
		child_bound = result;
		return result;
	}
	private Object child_ty;
	public final NType getChild_ty()  {
		NType result = (NType)common.Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	private Object child_empty;
	public final NExpr getChild_empty()  {
		NExpr result = (NExpr)common.Util.demand(child_empty);
		child_empty = result;
		return result;
	}
	private Object child_append;
	public final StringCatter getChild_append()  {
		StringCatter result = (StringCatter)common.Util.demand(child_append);
		child_append = result;
		return result;
	}
	
	// Returns a copy with replaced annotations, leaving this node unchanged. Position 0 is
	// sourceGrammar and position 1 is sourceLocation; a null entry keeps the current value.
	// Example: {null, loc} yields a node with the old grammar and loc as location.
	@Override
	public final PmonoidTransDcl updateAnnos(final Object[] annotations)  {
		// Unique nodes must not be rebuilt this way; the check only runs with assertions enabled.
		assert !isUnique;
		
		// A null array means nothing changes, so the same instance is returned rather than a copy.
		if (annotations == null) {
			return this;
		}
		assert annotations.length == 2;
		// Children are passed in their stored form, so unforced thunks stay unforced in the copy,
		// and the copy has no origin.
		return new PmonoidTransDcl(this.child_fn, this.child_bound, this.child_ty, this.child_empty, this.child_append, annotations[0] != null ? annotations[0] : this.anno_silver_compiler_definition_env_sourceGrammar, annotations[1] != null ? annotations[1] : this.anno_silver_compiler_definition_env_sourceLocation);
	}
	// Index 0 to 4 map to the child names; any other index, such as 5 or -1, gives null instead of
	// throwing.
	@Override
	public String getNameOfChild(final int i) {
	switch(i) {
		case 0: return "fn";
		case 1: return "bound";
		case 2: return "ty";
		case 3: return "empty";
		case 4: return "append";
		default: return null;
	}
	}
	
	// Only ty and empty (indexes 2 and 3) are decorable, matching the rows allocated in
	// childInheritedAttributes; out-of-range indexes give false.
	@Override
	public boolean isChildDecorable(final int i) {
	switch(i) {
		case 0: return false;
		case 1: return false;
		case 2: return true;
		case 3: return true;
		case 4: return false;
		default: return false;
	}
	}
	
	// Forces the child through its getter, so calling this evaluates and caches a lazy child;
	// out-of-range indexes give null.
	public Object getChild(final int i) {
	switch(i) {
		case 0: return this.getChild_fn();
		case 1: return this.getChild_bound();
		case 2: return this.getChild_ty();
		case 3: return this.getChild_empty();
		case 4: return this.getChild_append();
		default: return null;
	}
	}
	
	// Returns the stored value without forcing it, which may still be a thunk.
	public Object getChildLazy(final int i) {
	switch(i) {
		case 0: return this.child_fn;
		case 1: return this.child_bound;
		case 2: return this.child_ty;
		case 3: return this.child_empty;
		case 4: return this.child_append;
		default: return null;
	}
	}
	
	// No child has a decoration site here, so every index gives null.
	public common.Lazy getChildDecSite(final int i) {
	switch(i) {
		default: return null;
	}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
	
	// Looks up the equation slot directly; an index outside NAttributeDclInfo.num_syn_attrs
	// throws, and an unfilled slot gives null.
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	
	
	// Indexed by local number; with no locals filled, any row returned is null.
	public common.Lazy[] getLocalInheritedAttributes(final int dcl) {
		return localInheritedAttributes[dcl];
	}
	
	

	// For index 2 or 3 this returns the table sized in the static block; other valid indexes
	// return null.
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	
	
	// Rebuilds an undecorated node: ty and empty are taken back from the decorated context in
	// undecorated form, while the three plain children and both annotations are reused as stored.
	public Node evalUndecorate(final common.DecoratedNode context)  {
		return new PmonoidTransDcl(this.child_fn, this.child_bound, context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), this.child_append, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}
	// This production defines every attribute itself, so callers such as the pattern loop in
	// isEqual stop here instead of following a forward.
	@Override
	public boolean hasForward() {
		return false;
	}
	
	// Reached only if a caller ignores hasForward; it always throws.
	@Override
	public common.Node evalForward(final common.DecoratedNode context)  {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:monoidTransDcl erroneously claimed to forward");
	}
	
	// The remaining accessors read the per-local and forward tables directly; a local index at or
	// beyond num_local_attrs throws ArrayIndexOutOfBoundsException.
	public common.Lazy[] getForwardInheritedAttributes()  {
		return forwardInheritedAttributes;
	}
	public boolean getLocalIsForward(int i) {
		return localIsForward[i];
	}
	public boolean isLocalDecorable(int i) {
		return localDecorable[i];
	}
	public common.Lazy getLocal(int i) {
		return localAttributes[i];
	}
	public common.Lazy getLocalDecSite(int i) {
		return localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}
	// Fully qualified production name, the same string used by compareKey, Prodleton and Factory.
	@Override
	public String getName() { return "silver:compiler:extension:autoattr:monoidTransDcl"; }
	// A fresh type object describing the nonterminal is built on each call.
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}
	// Installs one Lazy equation per synthesized attribute this production defines. It must run
	// before any decorated instance demands one of these attributes, since getSynthesized
	// otherwise hands back null. Each equation also reports the source position its definition
	// came from.
	static void initProductionAttributeDefinitions() {
		// The declaration's full name is the fn child returned as is, with no copy or decoration.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
					return context.childAsIs(i_fn);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(
					new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"),
					Integer.valueOf(74),
					Integer.valueOf(2),
					Integer.valueOf(74),
					Integer.valueOf(20),
					Integer.valueOf(2645),
					Integer.valueOf(2663)
				);
			}
		};
		
		// Every declaration of this production gets the same constant key, so sorting by this key
		// groups them together but cannot order two of them.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
					return new common.StringCatter("silver:compiler:extension:autoattr:monoidTransDcl");
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(
					new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"),
					Integer.valueOf(75),
					Integer.valueOf(2),
					Integer.valueOf(75),
					Integer.valueOf(34),
					Integer.valueOf(2666),
					Integer.valueOf(2698)
				);
			}
		};
		
		// Compares this declaration with the one supplied as the compareTo inherited attribute.
		// The result is true only when the other node, or something it forwards to, is also this
		// production and all four checks in the final conjunction hold.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
					return new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
						public final Boolean eval()  {
							// The other declaration is read lazily from the inherited compareTo
							// attribute; it is demanded only when the pattern loop starts.
							final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>()  {
								public final common.DecoratedNode eval()  {
									return (common.DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
								}
							});
							return (Boolean)new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
								public final Boolean eval()  {
									// Fallback for a failed match: it yields false. The nested
									// thunk holding the pattern-match error message is built but
									// never evaluated.
									final common.Thunk<Boolean> matchFail1 = new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
										public final Boolean eval()  {
											return (Boolean)new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
												public final Boolean eval()  {
													new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
														public final Boolean eval()  {
															return (Boolean)common.Util.<Boolean>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:DclInfo.sv:77:4\n"))
	);
														}
													});
													return false;
												}
											}).eval();
										}
									});
									// Loops over the other node and its forwards. Each pass tests
									// for this production; if the node does not match and does not
									// forward, the fallback false is returned, otherwise the loop
									// moves to the forward and tries again.
									return new common.PatternLazy<common.DecoratedNode, Boolean>() {
										public final Boolean eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter)  {
											while(true) {
												final common.DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.getNode();
												// Only an instance of this same class is compared
												// field by field; any other production falls through
												// to the forward check below.
												if (scrutineeNode instanceof silver.compiler.extension.autoattr.PmonoidTransDcl) {
													// Each field of the other declaration is wrapped in
													// its own thunk, so a field is read only if the
													// conjunction reaches the test that needs it.
													final common.Thunk<StringCatter> scrutFn = new common.Thunk(new common.Thunk.Evaluable<StringCatter>()  {
														public final StringCatter eval()  {
															return (StringCatter)scrutinee.childAsIs(i_fn);
														}
													});
													final common.Thunk<ConsCell> scrutBound = new common.Thunk(new common.Thunk.Evaluable<ConsCell>()  {
														public final ConsCell eval()  {
															return (ConsCell)scrutinee.childAsIs(i_bound);
														}
													});
													final common.Thunk<common.DecoratedNode> scrutTy = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>()  {
														public final common.DecoratedNode eval()  {
															return scrutinee.childDecorated(i_ty);
														}
													});
													final common.Thunk<common.DecoratedNode> scrutEmpty = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>()  {
														public final common.DecoratedNode eval()  {
															return scrutinee.childDecorated(i_empty);
														}
													});
													final common.Thunk<StringCatter> scrutAppend = new common.Thunk(new common.Thunk.Evaluable<StringCatter>()  {
														public final StringCatter eval()  {
															return (StringCatter)scrutinee.childAsIs(i_append);
														}
													});
													return (Boolean)new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
														public final Boolean eval()  {
															// Each of these fallbacks defers to the one before
															// it, so any failure inside this branch still ends
															// at matchFail1 and gives false.
															final common.Thunk<Boolean> matchFail2 = new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
																public final Boolean eval()  {
																	return (Boolean)matchFail1.eval();
																}
															});
															return (Boolean)new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
																public final Boolean eval()  {
																	final common.Thunk<Boolean> matchFail3 = new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
																		public final Boolean eval()  {
																			return (Boolean)matchFail2.eval();
																		}
																	});
																	return (Boolean)new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
																		public final Boolean eval()  {
																			final common.Thunk<Boolean> matchFail4 = new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
																				public final Boolean eval()  {
																					return (Boolean)matchFail3.eval();
																				}
																			});
																			return (Boolean)new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
																				public final Boolean eval()  {
																					final common.Thunk<Boolean> matchFail5 = new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
																						public final Boolean eval()  {
																							return (Boolean)matchFail4.eval();
																						}
																					});
																					return (Boolean)new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
																						public final Boolean eval()  {
																							new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
																								public final Boolean eval()  {
																									return (Boolean)matchFail5.eval();
																								}
																							});
																							return (Boolean)new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
																								public final Boolean eval()  {
																									// Rebinds the other declaration's fields under the
																									// names the comparison uses; the thunks still delay
																									// evaluation until each value is read.
																									final common.Thunk<StringCatter> append = new common.Thunk(new common.Thunk.Evaluable<StringCatter>()  {
																										public final StringCatter eval()  {
																											return (StringCatter)scrutAppend.eval();
																										}
																									});
																									return (Boolean)new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
																										public final Boolean eval()  {
																											final common.Thunk<common.DecoratedNode> empty = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>()  {
																												public final common.DecoratedNode eval()  {
																													return (common.DecoratedNode)scrutEmpty.eval();
																												}
																											});
																											return (Boolean)new common.Thunk(new common.Thunk.Evaluable<Boolean>()  {
																												public final Boolean eval()  {
																													final common.Thunk<StringCatter> fn = new common.Thunk(new common.Thunk.Evaluable<StringCatter>()  {
																														public final StringCatter eval()  {
																															return (StringCatter)scrutFn.eval();
																														}
																													});
																													// Four checks joined with short-circuit and: equal
																													// fn strings, equal type schemes by the PolyType Eq
																													// instance, equal unparsed text of the two empty
																													// expressions, and equal append names. Example: same
																													// fn, same scheme and empty both unparsing to 0, but
																													// different append names gives false. The bound is
																													// only compared through the type scheme.
																													return (((StringCatter)context.childAsIs(i_fn)).toString().equals(fn.eval().toString())
																														&& ((Boolean)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType).getMember_eq())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo), new common.Thunk(new common.Thunk.Evaluable<Object>()  {
																														public final Object eval()  {
																															return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.NPolyType)((common.DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo));
																														}
																													})}, null)))
																														&& (((StringCatter)context.childDecorated(i_empty).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString().equals(((StringCatter)((common.DecoratedNode)empty.eval()).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString())
																														&& (((StringCatter)context.childAsIs(i_append)).toString().equals(append.eval().toString())));
																												}
																											}).eval();
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
												// Stops the search once no forward remains, so a
												// non-forwarding node that is not this production
												// ends the comparison with false.
												if (!scrutineeIter.getNode().hasForward()) { 
													return (Boolean)matchFail1.eval();
												}
												// Moves to the forward and tests again; a chain of
												// forwards is walked until a match is found or the
												// chain ends.
												scrutineeIter = (common.DecoratedNode)scrutineeIter.forward();
											}
										}
										}.eval(context, (common.DecoratedNode)matchExpr.eval());
								}
							}).eval();
						}
					}).eval();
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(
					new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"),
					Integer.valueOf(76),
					Integer.valueOf(2),
					Integer.valueOf(81),
					Integer.valueOf(8),
					Integer.valueOf(2701),
					Integer.valueOf(2936)
				);
			}
		};
		
		// The type scheme quantifies the bound variables over the declared type.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
					// The bound list is passed lazily as stored, while the decorated ty child is
					// turned back into an undecorated Type inside the thunk, so neither is forced
					// until the scheme's fields are read.
					return new silver.compiler.definition.type.PpolyType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(i_bound), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty), new common.OriginContext(context.getNode(), null)));
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(
					new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"),
					Integer.valueOf(83),
					Integer.valueOf(2),
					Integer.valueOf(83),
					Integer.valueOf(40),
					Integer.valueOf(2942),
					Integer.valueOf(2980)
				);
			}
		};
		
		// This kind of attribute is reported as synthesized, which also fits attrDefDispatcher
		// choosing the synthesized-definition production below.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
					return true;
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(
					new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"),
					Integer.valueOf(84),
					Integer.valueOf(2),
					Integer.valueOf(84),
					Integer.valueOf(27),
					Integer.valueOf(2983),
					Integer.valueOf(3008)
				);
			}
		};
		
		// Flags the attribute as a translation attribute; together with the access handlers below
		// this decides how uses of it are checked.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
					return true;
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(
					new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"),
					Integer.valueOf(85),
					Integer.valueOf(2),
					Integer.valueOf(85),
					Integer.valueOf(27),
					Integer.valueOf(3011),
					Integer.valueOf(3036)
				);
			}
		};
		
		// The empty value handed to other code is a fresh copy of the empty expression, not the
		// decorated child itself.
		synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
					// The decorated child is undecorated first and then duplicated with an origin
					// pointing at this node, so changes made by a consumer do not reach the stored
					// child.
					return (NExpr)((common.Tracked)context.childDecorated(i_empty).undecorate()).duplicate(new common.OriginContext(context.getNode(), null));
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(
					new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"),
					Integer.valueOf(86),
					Integer.valueOf(2),
					Integer.valueOf(86),
					Integer.valueOf(24),
					Integer.valueOf(3039),
					Integer.valueOf(3061)
				);
			}
		};
		
		// The name of the production used to combine two values, returned as the raw String child.
		synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_appendProdName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
					return context.childAsIs(i_append);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(
					new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"),
					Integer.valueOf(87),
					Integer.valueOf(2),
					Integer.valueOf(87),
					Integer.valueOf(30),
					Integer.valueOf(3064),
					Integer.valueOf(3092)
				);
			}
		};
		
		// Accessing this attribute on a decorated value is routed to the translation
		// decorated-access handler.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
					return silver.compiler.definition.core.PtransDecoratedAccessHandler.factory;
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(
					new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"),
					Integer.valueOf(89),
					Integer.valueOf(2),
					Integer.valueOf(89),
					Integer.valueOf(59),
					Integer.valueOf(3096),
					Integer.valueOf(3153)
				);
			}
		};
		
		// Undecorated and data accesses both use the same error-handler production, so both kinds
		// of access are rejected in the same way.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
					return silver.compiler.definition.core.PtransUndecoratedAccessErrorHandler.factory;
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(
					new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"),
					Integer.valueOf(90),
					Integer.valueOf(2),
					Integer.valueOf(90),
					Integer.valueOf(68),
					Integer.valueOf(3156),
					Integer.valueOf(3222)
				);
			}
		};
		
		// Same factory as for undecorated access.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
					return silver.compiler.definition.core.PtransUndecoratedAccessErrorHandler.factory;
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(
					new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"),
					Integer.valueOf(91),
					Integer.valueOf(2),
					Integer.valueOf(91),
					Integer.valueOf(61),
					Integer.valueOf(3225),
					Integer.valueOf(3284)
				);
			}
		};
		
		// Equations that define this attribute are built with the synthesized attribute definition
		// production.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
					return PsynthesizedAttributeDef.factory;
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(
					new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"),
					Integer.valueOf(92),
					Integer.valueOf(2),
					Integer.valueOf(92),
					Integer.valueOf(50),
					Integer.valueOf(3287),
					Integer.valueOf(3335)
				);
			}
		};
		
		// Occurs-on declarations for this attribute use the default attribution production.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
					return PdefaultAttributionDcl.factory;
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(
					new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"),
					Integer.valueOf(93),
					Integer.valueOf(2),
					Integer.valueOf(93),
					Integer.valueOf(52),
					Integer.valueOf(3368),
					Integer.valueOf(3418)
				);
			}
		};
		
		// Propagate statements for this attribute are handled by the monoid translation propagate
		// production, which is specific to this kind of declaration.
		synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
					return silver.compiler.extension.autoattr.PpropagateMonoidTrans.factory;
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(
					new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"),
					Integer.valueOf(94),
					Integer.valueOf(2),
					Integer.valueOf(94),
					Integer.valueOf(49),
					Integer.valueOf(3421),
					Integer.valueOf(3468)
				);
			}
		};
		
	}
	
	// Runtime type information for the production, used to rebuild an instance from an AST and to
	// describe its shape.
	public static final class Prodleton extends common.RTTIManager.Prodleton<PmonoidTransDcl> {
		@Override
		public PmonoidTransDcl reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and AST lists must line up one to one; the check only runs with assertions
			// enabled.
			assert annotationNames.length == annotationASTs.length;
			Object fn = null;
			Object bound = null;
			Object ty = null;
			Object empty = null;
			Object append = null;
			// Fixed positions of the two annotations; the exact-order name check below is what
			// makes these indexes valid.
			int sourceGrammarIndex = 0;
			int sourceLocationIndex = 1;
			
			Object sourceGrammar = null;
			Object sourceLocation = null;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			// The requested result type must unify with AttributeDclInfo; otherwise reification
			// stops with an error naming both types.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:monoidTransDcl AST.");
			}
			// Exactly five child ASTs are required; a count such as 4 or 6 is rejected before any
			// child is reified.
			if (childASTs.length != 5) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:monoidTransDcl expected 5 child(ren), but got " + childASTs.length + ".");
			}
			// Annotation names must match exactly and in this order, so a swapped or missing
			// annotation is an error rather than being matched by name.
			if (!java.util.Arrays.equals(annotationNames, new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"})) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:monoidTransDcl expected " + common.Util.namesToString(new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"}, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// Children are reified one by one against their declared types; a failure is wrapped
			// with the child name, the total of 5 and its position, so the error shows which child
			// failed.
			try {
				fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			}
			catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidTransDcl", "fn", 5, 0, e);
			}
			try {
				bound = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
			}
			catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidTransDcl", "bound", 5, 1, e);
			}
			try {
				ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
			}
			catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidTransDcl", "ty", 5, 2, e);
			}
			try {
				empty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
			}
			catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidTransDcl", "empty", 5, 3, e);
			}
			try {
				append = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[4]);
			}
			catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidTransDcl", "append", 5, 4, e);
			}
			// Annotations are reified after all children, with failures wrapped to name the
			// annotation instead of a position.
			try {
				sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
			}
			catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:monoidTransDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
			}
			catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:monoidTransDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// Reified values are passed as children in the order fn, bound, ty, empty, append,
			// which is the same order as childNames.
			return new PmonoidTransDcl(fn, bound, ty, empty, append, sourceGrammar, sourceLocation);
		}
		/**
		 * Takes children and annotations by position with no length checks; too short an array
		 * throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
		 */
		@Override
		public PmonoidTransDcl constructDirect(final Object[] cs, final Object[] anns)  {
			int i = 0;
			final Object fn = cs[i];
			i++;
			final Object bound = cs[i];
			i++;
			final Object ty = cs[i];
			i++;
			final Object empty = cs[i];
			i++;
			final Object append = cs[i];
			i++;
			i = 0;
			final Object sourceGrammar = anns[i];
			i++;
			final Object sourceLocation = anns[i];
			i++;
			return new PmonoidTransDcl(fn, bound, ty, empty, append, sourceGrammar, sourceLocation);
		}
		/**
		 * Production name, the same string as the node's getName.
		 */
		@Override
		public String getName() { return "silver:compiler:extension:autoattr:monoidTransDcl"; }
		/**
		 * Links the production to the AttributeDclInfo nonterminal's runtime information.
		 */
		@Override
		public common.RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
			return NAttributeDclInfo.nonterminalton;
		}
		/**
		 * Readable signature: five children, then the two named annotations, producing
		 * AttributeDclInfo.
		 */
		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:definition:env:AttributeDclInfo ::= String [silver:compiler:definition:type:TyVar] silver:compiler:definition:type:Type silver:compiler:definition:core:Expr String; sourceGrammar::String sourceLocation::silver:core:Location)";
		}
		/**
		 * Child and annotation counts must match childNames and the annotation names checked by
		 * reify.
		 */
		@Override
		public int getChildCount() {
			return 5;
		}
		@Override
		public int getAnnoCount() {
			return 2;
		}
		/**
		 * Hands back the occurs_inh table the class inherits.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
		/**
		 * These return the shared static arrays themselves, so a caller that writes into them
		 * changes them for every instance.
		 */
		@Override
		public String[] getChildNames() {
			return childNames;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	// All instances share the single static Prodleton.
	@Override
	public common.RTTIManager.Prodleton<PmonoidTransDcl> getProdleton() {
		return prodleton;
	}
	public static final common.RTTIManager.Prodleton<PmonoidTransDcl> prodleton = new Prodleton();
	// Shared factory for building this production from positional arguments.
	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NAttributeDclInfo> {
		/**
		 * Builds a non-unique node with no origin; children 0 to 4 and annotations 0 and 1 are
		 * taken positionally, so the arrays must follow the same order as the constructor.
		 */
		@Override
		public final NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PmonoidTransDcl(false, children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
		}
		/**
		 * Curried type with seven arguments, the five children then sourceGrammar and
		 * sourceLocation, applied one by one and ending in AttributeDclInfo; the FunctionTypeRep
		 * records 5 positional children and the two annotation names.
		 */
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] { "sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}
		/**
		 * Prints the production name, matching getName.
		 */
		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:monoidTransDcl";
		}
	}
}
