/*
 * Describes one kind of attribute declaration entry whose three String children are named inh,
 * synPartial and syn, for the compiler's environment. The constructors store the children
 * unevaluated, and the getters force them on first use. The static tables are shared by every
 * instance and are filled by initProductionAttributeDefinitions; the runtime reads them by index
 * when a decorated node asks for a synthesized attribute. The Prodleton builds instances from
 * reflected ASTs or from raw child and annotation arrays. The Factory builds them from arguments
 * supplied at call sites.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DispatchNodeFactory;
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

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDataAccessHandler;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PboolType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

public final class PbiequalityPartialDcl extends NAttributeDclInfo {
	public static final int i_inh = 0;
	public static final int i_synPartial = 1;
	public static final int i_syn = 2;
	public static final String[] childNames = { "inh","synPartial","syn" };
	public static final String[] childTypes = { null,null,null };
	/**
	 * Size of every per-local table below; each of those tables is indexed by a local-attribute
	 * key in 0..num_local_attrs-1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_biequalityPartialDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the synthesized-attribute numbers of AttributeDclInfo. A slot that
	 * initProductionAttributeDefinitions never assigns stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
	/**
	 * One slot per child (3). None is set in this class because all three children are plain
	 * Strings.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * -1 for each of the three children, which have String type and so no inherited-context type
	 * variable.
	 */
	public static final int[] childInhContextTypeVars = { -1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated value or, after getChild_inh runs, the forced StringCatter. The
	 * other two child fields follow the same rule.
	 */
	private Object child_inh;
	private Object child_synPartial;
	private Object child_syn;
	/**
	 * Children are stored as given, possibly unevaluated; the getters force and cache them. The
	 * origin argument is passed on to the superclass.
	 */
	public PbiequalityPartialDcl(final NOriginInfo origin, boolean isUnique, final Object inh, final Object synPartial, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
		super(origin, isUnique, sourceGrammar, sourceLocation);
		child_inh = inh;
		child_synPartial = synPartial;
		child_syn = syn;
	}
	/**
	 * Delegates with isUnique false.
	 */
	public PbiequalityPartialDcl(final NOriginInfo origin, final Object inh, final Object synPartial, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
		this(origin, false, inh, synPartial, syn, sourceGrammar, sourceLocation);
	}
	/**
	 * Delegates with a null origin.
	 */
	public PbiequalityPartialDcl(final boolean isUnique, final Object inh, final Object synPartial, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
		this(null, isUnique, inh, synPartial, syn, sourceGrammar, sourceLocation);
	}
	/**
	 * Delegates with a null origin and isUnique false.
	 */
	public PbiequalityPartialDcl(final Object inh, final Object synPartial, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
		this(null, inh, synPartial, syn, sourceGrammar, sourceLocation);
	}
	/**
	 * Forces the stored value with Util.demand and writes the result back, so later calls skip the
	 * demand. The cast throws if the child is not a StringCatter.
	 */
	public final StringCatter getChild_inh() {
		StringCatter result = (StringCatter) Util.demand(child_inh);
		child_inh = result;
		return result;
	}
	public final StringCatter getChild_synPartial() {
		StringCatter result = (StringCatter) Util.demand(child_synPartial);
		child_synPartial = result;
		return result;
	}
	public final StringCatter getChild_syn() {
		StringCatter result = (StringCatter) Util.demand(child_syn);
		child_syn = result;
		return result;
	}
	@Override
	public final PbiequalityPartialDcl updateAnnos(Object[] annos) {
		// Only non-unique nodes may be copied with new annotations.
		assert !isUnique;
		// A null array means no annotation changes, so the same node is returned.
		if (annos == null) return this;
		// Index 0 is sourceGrammar and index 1 is sourceLocation. A null entry keeps the current
		// value; for example, {null, loc} keeps the grammar and replaces only the location.
		assert annos.length == 2;
		return new PbiequalityPartialDcl(this.child_inh, this.child_synPartial, this.child_syn, annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation);
	}
	public String getNameOfChild(int index) {
		switch (index) {
			case 0: return "inh";
			case 1: return "synPartial";
			case 2: return "syn";
			default: return null;
		}
	}
	/**
	 * No child is decorable, so every index, including out-of-range ones, gives false.
	 */
	public boolean isChildDecorable(int index) {
		switch (index) {
			case 0: return false;
			case 1: return false;
			case 2: return false;
			default: return false;
		}
	}
	/**
	 * Forces and caches the child through its getter; getChildLazy instead returns the stored
	 * value without forcing. An index outside 0..2 gives null.
	 */
	public Object getChild(int index) {
		switch (index) {
			case 0: return this.getChild_inh();
			case 1: return this.getChild_synPartial();
			case 2: return this.getChild_syn();
			default: return null;
		}
	}
	public Object getChildLazy(int index) {
		switch (index) {
			case 0: return child_inh;
			case 1: return child_synPartial;
			case 2: return child_syn;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so this always returns null.
	 */
	public Lazy getChildDecSite(int index) {
		switch (index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * The node has no decorated-only state to strip, so undecorating returns the same node.
	 */
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}
	/**
	 * The node never forwards. evalForward below throws if the runtime calls it anyway.
	 */
	public boolean hasForward() {
		return false; 
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:autoattr:biequalityPartialDcl erroneously claimed to forward");
	}
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() { return "silver:compiler:extension:autoattr:biequalityPartialDcl"; }
	/**
	 * A fresh BaseTypeRep is built on every call.
	 */
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"); }
	/**
	 * Fills the shared synthesizedAttributes table once for all instances. Each Lazy reads the
	 * node's children through the DecoratedNode it is given, and each getSourceLocation points
	 * back to the grammar equation that defines that attribute.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is the raw second child, synPartial.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childAsIs(1);
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(170), Integer.valueOf(2), Integer.valueOf(170), Integer.valueOf(28), Integer.valueOf(6099), Integer.valueOf(6125)); }
		};
		// compareKey is the production name, a constant, so all nodes of this kind share it.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new StringCatter("silver:compiler:extension:autoattr:biequalityPartialDcl");
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(171), Integer.valueOf(2), Integer.valueOf(171), Integer.valueOf(32), Integer.valueOf(6128), Integer.valueOf(6158)); }
		};
		// isEqual compares this node with the node supplied through the inherited compareTo
		// attribute. The result is built from nested thunks, but each one is evaluated right away,
		// so the Boolean is computed when this Lazy runs.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					public final Boolean eval() {
						// Reading the inherited compareTo attribute is deferred until the match
						// starts.
						Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							public final DecoratedNode eval() {
								return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
							}
						});
						return (Boolean)new PatternLazy<DecoratedNode,Boolean>() {
							public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// Fallback for when the compared node is not a
								// biequalityPartialDcl. It gives false rather than raising an
								// error.
								Thunk<Boolean> matchFailOuter = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:DclInfo.sv:171:2\n")));
													}
												});
												return Boolean.valueOf(false);
											}
										}).eval();
									}
								});
								// Walk the forwarding chain of the compared node until it is a biequalityPartialDcl
								while (true) {
									// Captured as final so the thunks below keep this step's node
									// even after scrutineeIter moves on.
									final DecoratedNode scrutinee = scrutineeIter;
									// Match found: the compared node, or a node it forwards to,
									// has this production.
									if (scrutineeIter.getNode() instanceof PbiequalityPartialDcl) {
										// The three thunks read the compared node's children 0, 1
										// and 2 without forcing them until the comparison needs
										// them.
										Thunk<StringCatter> pvInh = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return (StringCatter)scrutinee.childAsIs(0);
											}
										});
										Thunk<StringCatter> pvSynPartial = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return (StringCatter)scrutinee.childAsIs(1);
											}
										});
										Thunk<StringCatter> pvSyn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return (StringCatter)scrutinee.childAsIs(2);
											}
										});
										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												// Each failure thunk in this chain passes through to
												// matchFailOuter, so any failed match ends in false.
												Thunk<Boolean> matchFailMid = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean)matchFailOuter.eval();
													}
												});
												return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														Thunk<Boolean> matchFailInner = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return (Boolean)matchFailMid.eval();
															}
														});
														return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return (Boolean)matchFailInner.eval();
																	}
																});
																return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		Thunk<StringCatter> synVal = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																			public final StringCatter eval() {
																				return (StringCatter)pvSyn.eval();
																			}
																		});
																		return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																				Thunk<StringCatter> synPartialVal = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																					public final StringCatter eval() {
																						return (StringCatter)pvSynPartial.eval();
																					}
																				});
																				return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																					public final Boolean eval() {
																						Thunk<StringCatter> inhVal = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																							public final StringCatter eval() {
																								return (StringCatter)pvInh.eval();
																							}
																						});
																						// Compares inh, then synPartial, then syn as
																						// strings, and stops at the first mismatch. For
																						// example, ("a","b","c") against ("a","x","c") gives
																						// true, then false, and never reaches syn.
																						return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0), inhVal}, null)
																								&& (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(1), synPartialVal}, null)
																								&& (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(2), synVal}, null);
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
									// The node at the end of the chain did not match, so the
									// result is the fallback false. For example, a non-forwarding
									// node of another production compares unequal.
									if (!scrutineeIter.getNode().hasForward()) {
										return (Boolean)matchFailOuter.eval();
									}
									// Moves one step along the forwarding chain and tries the
									// match again.
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}.eval(context, (DecoratedNode)matchExpr.eval());
					}
				}).eval();
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(171), Integer.valueOf(2), Integer.valueOf(171), Integer.valueOf(32), Integer.valueOf(6128), Integer.valueOf(6158)); }
		};
		// The attribute's type is a monomorphic Bool; a new node is built on each evaluation.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new PmonoType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PboolType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(173), Integer.valueOf(2), Integer.valueOf(173), Integer.valueOf(40), Integer.valueOf(6162), Integer.valueOf(6200)); }
		};
		// Always true; this declaration describes a synthesized attribute.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(true);
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(174), Integer.valueOf(2), Integer.valueOf(174), Integer.valueOf(27), Integer.valueOf(6203), Integer.valueOf(6228)); }
		};
		// Accesses on decorated trees are handled by the synthesized-attribute decorated handler.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PsynDecoratedAccessHandler.factory;
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(176), Integer.valueOf(2), Integer.valueOf(176), Integer.valueOf(57), Integer.valueOf(6234), Integer.valueOf(6289)); }
		};
		// Accesses on undecorated trees go through accessBounceDecorate, which is given the
		// decorated handler as its argument.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new DispatchNodeFactory<>(PaccessBounceDecorate.factory, 2).invoke(new OriginContext(context.getNode(), null), new Object[] {PsynDecoratedAccessHandler.factory}, null);
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(177), Integer.valueOf(2), Integer.valueOf(177), Integer.valueOf(81), Integer.valueOf(6292), Integer.valueOf(6371)); }
		};
		// Accesses on data values use the synthesized-attribute data handler.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PsynDataAccessHandler.factory;
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(178), Integer.valueOf(2), Integer.valueOf(178), Integer.valueOf(47), Integer.valueOf(6374), Integer.valueOf(6419)); }
		};
		// Equations defining this attribute are dispatched as ordinary synthesized-attribute
		// definitions.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PsynthesizedAttributeDef.factory;
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(179), Integer.valueOf(2), Integer.valueOf(179), Integer.valueOf(50), Integer.valueOf(6422), Integer.valueOf(6470)); }
		};
		// Occurs-on declarations use the default attribution handler.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PdefaultAttributionDcl.factory;
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(180), Integer.valueOf(2), Integer.valueOf(180), Integer.valueOf(52), Integer.valueOf(6503), Integer.valueOf(6553)); }
		};
		// Propagation dispatches to propagateBiequalitySynPartial. Only the inh and syn children
		// are passed, as unforced values; synPartial is not passed.
		synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new DispatchNodeFactory<>(PpropagateBiequalitySynPartial.factory, 2).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0), context.childAsIsLazy(2)}, null);
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(181), Integer.valueOf(2), Integer.valueOf(181), Integer.valueOf(68), Integer.valueOf(6556), Integer.valueOf(6622)); }
		};
	}
	public static final RTTIManager.Prodleton<PbiequalityPartialDcl> prodleton = new Prodleton();
	/**
	 * Runtime type information used to rebuild the production from a reflected AST or from raw
	 * child and annotation arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PbiequalityPartialDcl> {
		/**
		 * Validates the AST shape before converting any child. The requested result type must
		 * unify with AttributeDclInfo, there must be exactly 3 children, and the annotation names
		 * must match the expected two in order.
		 */
		public PbiequalityPartialDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:biequalityPartialDcl AST.");
			}
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:autoattr:biequalityPartialDcl expected 3 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
			// Arrays.equals also checks order, so listing sourceLocation before sourceGrammar is
			// rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:biequalityPartialDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Each try block reifies one value and assigns null to the variable the next block
			// fills. This keeps every variable definitely assigned for Java at the final
			// constructor call.
			Object inh = null;
			Object synPartial;
			try {
				inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
				synPartial = null;
			} catch (SilverException e) {
				// Wraps the failure with the production name, child name, child count and index 0,
				// so the error shows which child could not be reified.
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:biequalityPartialDcl", "inh", 3, 0, e);
			}
			Object syn;
			try {
				synPartial = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
				syn = null;
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:biequalityPartialDcl", "synPartial", 3, 1, e);
			}
			Object sourceGrammar;
			try {
				syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
				sourceGrammar = null;
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:biequalityPartialDcl", "syn", 3, 2, e);
			}
			Object sourceLocation;
			try {
				// The grammar annotation is reified as a String, and the location below as a
				// silver:core:Location.
				sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
				sourceLocation = null;
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:biequalityPartialDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:biequalityPartialDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			return new PbiequalityPartialDcl(inh, synPartial, syn, sourceGrammar, sourceLocation);
		}
		/**
		 * Takes children in the order inh, synPartial, syn, and annotations in the order
		 * sourceGrammar, sourceLocation. The counter is reset to 0 between the two arrays. The
		 * node is built with isUnique false and no origin.
		 */
		public PbiequalityPartialDcl constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object inh = children[counter];
			counter++;
			Object synPartial = children[counter];
			counter++;
			Object syn = children[counter];
			counter++;
			counter = 0;
			Object sourceGrammar = annos[counter];
			counter++;
			Object sourceLocation = annos[counter];
			counter++;
			return new PbiequalityPartialDcl(inh, synPartial, syn, sourceGrammar, sourceLocation);
		}
		public String getName() { return "silver:compiler:extension:autoattr:biequalityPartialDcl"; }
		public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() { return NAttributeDclInfo.nonterminalton; }
		/**
		 * Printable type of the production, with the three String children before the semicolon
		 * and the two annotations after it.
		 */
		public String getTypeUnparse() { return "(silver:compiler:definition:env:AttributeDclInfo ::= String String String; sourceGrammar::String sourceLocation::silver:core:Location)"; }
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() { return PbiequalityPartialDcl.occurs_inh; }
		public String[] getChildNames() { return childNames; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PbiequalityPartialDcl> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
	/**
	 * Constructs nodes from positional arrays at call sites. Children 0..2 and annotations 0..1
	 * must be present, or the array access throws.
	 */
	public static final class Factory extends NodeFactory<NAttributeDclInfo> {
		public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the boolean constructor, so the node is non-unique and its origin is null.
			return new PbiequalityPartialDcl(false, children[0], children[1], children[2], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Curried function type: a 3-child function with annotations sourceGrammar and
			// sourceLocation, applied to String, String, String, String and Location, with result
			// AttributeDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}
		public final String toString() { return "silver:compiler:extension:autoattr:biequalityPartialDcl"; }
	}
}
