/*
 * Defines the node for one attribute-declaration entry whose three String children are the names
 * inh, synPartial and syn, and describes it to the compiler's environment. Children are kept as
 * given, possibly unevaluated, and a getter forces one the first time it is read and caches the
 * result. The attribute equations live in static tables that every instance shares, and
 * initProductionAttributeDefinitions fills them. Until it has run, getSynthesized returns null for
 * every slot. isEqual compares the three names with those of the compareTo node. Prodleton
 * rebuilds a node from an AST, and Factory builds one from positional argument arrays.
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

/**
 * Node for a three-name attribute declaration. It reports hasForward false, so each attribute it
 * answers comes from the static tables below and never from a forward.
 */
public final class PbiequalityDcl extends NAttributeDclInfo  {

/**
 * The child indices used by the switch methods and by the childAsIs calls in the equations: 0 is
 * inh, 1 is synPartial and 2 is syn.
 */
public static final int i_inh = 0;
public static final int i_synPartial = 1;
public static final int i_syn = 2;
/**
 * The type-name entry for each of the three children is left null. Prodleton.getChildTypes exposes
 * this array as it is.
 */
public static final String childTypes[] = new String[] {null,null,null};
public static final String childNames[] = new String[] {"inh", "synPartial", "syn"};
/**
 * The count of local attributes comes from Init, and it sizes every per-local array declared
 * below.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_biequalityDcl;
/**
 * Indexed by attribute indices taken from the Init classes. The array is static, so all instances
 * share one set of equations, and any slot that initProductionAttributeDefinitions does not assign
 * stays null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
/**
 * One row per child, three rows in all. No row is filled here, so getChildInheritedAttributes
 * returns null for each child.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final String occurs_local[] = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * Each of the three children has -1 here.
 */
public static final int childInhContextTypeVars[] = new int[] {-1,-1,-1};
public static final int localInhContextTypeVars[] = new int[num_local_attrs];
/**
 * Stores each child exactly as passed, which may be an unevaluated thunk, without forcing it.
 * isUniqueInvocation and the annotations are handed to the superclass.
 */
public PbiequalityDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object anno_source_grammar, final Object anno_source_location) {
	super(origin, isUniqueInvocation, anno_source_grammar, anno_source_location);
	this.child_inh = c_inh;
	this.child_synPartial = c_synPartial;
	this.child_syn = c_syn;
	
}
/**
 * The origin is taken here and passed on through the main constructor.
 */
public PbiequalityDcl(final NOriginInfo origin, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object anno_source_grammar, final Object anno_source_location) {
	this(origin, false, c_inh, c_synPartial, c_syn, anno_source_grammar, anno_source_location);
}
/**
 * Convenience overload that passes a null origin.
 */
public PbiequalityDcl(final boolean isUniqueInvocation, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object anno_source_grammar, final Object anno_source_location) {
	this(null,isUniqueInvocation,c_inh,c_synPartial,c_syn, anno_source_grammar, anno_source_location);
}
/**
 * Convenience overload that passes a null origin and isUniqueInvocation false, through the
 * origin-taking overload.
 */
public PbiequalityDcl(final Object c_inh, final Object c_synPartial, final Object c_syn, final Object anno_source_grammar, final Object anno_source_location) {
	this(null,c_inh,c_synPartial,c_syn, anno_source_grammar, anno_source_location);
}
/**
 * Holds either the value as passed or, after the first getChild_inh call, the forced StringCatter.
 */
private Object child_inh;
public final StringCatter getChild_inh() {
	// Util.demand evaluates the value if it is still pending. Writing the result back into the
	// field means later calls skip that evaluation, and getChildLazy then sees the forced value
	// too.
	final StringCatter tmp = (StringCatter) Util.demand(child_inh);
	child_inh = tmp;
	return tmp;
}
private Object child_synPartial;
public final StringCatter getChild_synPartial() {
	final StringCatter tmp = (StringCatter) Util.demand(child_synPartial);
	child_synPartial = tmp;
	return tmp;
}
private Object child_syn;
public final StringCatter getChild_syn() {
	final StringCatter tmp = (StringCatter) Util.demand(child_syn);
	child_syn = tmp;
	return tmp;
}
@Override
public final PbiequalityDcl updateAnnos(final Object[] annos) {
	assert(!isUnique);
	if(annos == null) return this;
	assert(annos.length == 2);
	return new PbiequalityDcl(child_inh, child_synPartial, child_syn,
		annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar,
		annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation
	);
}
@Override
public String getNameOfChild(final int index) {
	switch(index) {
		case i_inh: return "inh";
		case i_synPartial: return "synPartial";
		case i_syn: return "syn";
		default: return null;
	}
}
@Override
public boolean isChildDecorable(final int index) {
	// Every index, including any out of range, answers false.
	switch(index) {
		case i_inh: return false;
		case i_synPartial: return false;
		case i_syn: return false;
		default: return false;
	}
}
@Override
public Object getChild(final int index) {
	switch(index) {
		case i_inh: return getChild_inh();
		case i_synPartial: return getChild_synPartial();
		case i_syn: return getChild_syn();
		default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch(index) {
		case i_inh: return child_inh;
		case i_synPartial: return child_synPartial;
		case i_syn: return child_syn;
		default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	switch(index) {
		default: return null;
	}
}
@Override
public final int getNumberOfChildren() {
	return 3;
}
@Override
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public Node evalUndecorate(final DecoratedNode context) {
	return this;
}
@Override
public boolean hasForward() {
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:autoattr:biequalityDcl erroneously claimed to forward");
}
@Override
public Lazy[] getForwardInheritedAttributes() {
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
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}
@Override
public String getName() {
	return "silver:compiler:extension:autoattr:biequalityDcl";
}
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
}
/**
 * Assigns a Lazy to each synthesized-attribute slot this production defines. Each Lazy's eval runs
 * against the DecoratedNode that wraps an instance, and its getSourceLocation returns a fixed
 * Ploc. This must run before any instance's synthesized attributes are read, or getSynthesized
 * hands back null for these slots.
 */
static void initProductionAttributeDefinitions() {
	
	// fullName is the third child, syn, returned through childAsIs.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childAsIs(2);
		}
		
		// Source location reported for this equation.
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(187), Integer.valueOf(2), Integer.valueOf(187), Integer.valueOf(21), Integer.valueOf(6733), Integer.valueOf(6752));
		}
	};
	// Every biequalityDcl node yields the same key, the production name, whatever its children
	// are.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter("silver:compiler:extension:autoattr:biequalityDcl");
		}
		
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(188), Integer.valueOf(2), Integer.valueOf(188), Integer.valueOf(32), Integer.valueOf(6755), Integer.valueOf(6785));
		}
	};
	// isEqual reads the inherited compareTo node and pattern-matches it. It yields true only when
	// that node is, or forwards to, a biequalityDcl whose three children equal this node's three
	// children.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
				// Reading compareTo is delayed until the match begins, when matchExpr.eval() is
				// passed as the scrutinee.
				final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
					return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
				}
				});
				return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
					// matchFail evaluates to false, so a compareTo built by a different production
					// compares unequal.
					final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
						return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
							new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
								return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:DclInfo.sv:188:2\n")));
							}
							});
							return false;
						}
						}).eval();
					}
					});
					// Loops over the scrutinee. If its node is a PbiequalityDcl, it binds the
					// children and compares them. Otherwise it steps to the forward while one
					// exists, and it falls back to matchFail once nothing is left to follow.
					return new PatternLazy<DecoratedNode, Boolean>() {public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
						
						while (true) { final DecoratedNode scrutinee = scrutineeIter;
						final Node scrutineeNode = scrutinee.getNode();
						if (scrutineeNode instanceof PbiequalityDcl) {
							
							// Binds the compared node's child 0 (inh) lazily, so it is read only
							// if the comparison reaches it.
							final Thunk<StringCatter> pvInh = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
								return (StringCatter)scrutinee.childAsIs(0);
							}
							});
							// Lazily binds the compared node's child 1, synPartial.
							final Thunk<StringCatter> pvSynPartial = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
								return (StringCatter)scrutinee.childAsIs(1);
							}
							});
							// Lazily binds the compared node's child 2, syn.
							final Thunk<StringCatter> pvSyn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
								return (StringCatter)scrutinee.childAsIs(2);
							}
							});
							return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
								// matchFail2 and matchFail3 each delegate down the chain to
								// matchFail, so any failure on this path also yields false.
								final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
									return (Boolean)matchFail.eval();
								}
								});
								return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
									final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
										return (Boolean)matchFail2.eval();
									}
									});
									return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
										new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
											return (Boolean)matchFail3.eval();
										}
										});
										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
											final Thunk<StringCatter> syn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
												return (StringCatter)pvSyn.eval();
											}
											});
											return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
												final Thunk<StringCatter> synPartial2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
													return (StringCatter)pvSynPartial.eval();
												}
												});
												// Because && short-circuits, the compared node's
												// later names are forced only when the earlier ones
												// match. For example, for this ("a","b","c") against
												// ("a","x","c"), inh matches, synPartial fails and
												// the result is false without syn being compared.
												return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
													final Thunk<StringCatter> inh2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
														return (StringCatter)pvInh.eval();
													}
													});
													// all three names must be equal
													return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(0), inh2 }, null)
														&& (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(1), synPartial2 }, null)
														&& (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(2), syn2 }, null);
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
						
						
						// For a non-matching node that forwards, the loop retries on its forward.
						// It stops at the first biequalityDcl, or at the first node that does not
						// forward.
						if(scrutineeIter.getNode().hasForward()) {
							scrutineeIter = scrutineeIter.forward(); continue;
						}
						// Reached only when the final scrutinee is not a biequalityDcl and has no
						// forward.
						return (Boolean)matchFail.eval();
						} // end while
					}
					}.eval(context,(DecoratedNode)matchExpr.eval());
				}
				}).eval();
			}
			}).eval();
		}
		
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(188), Integer.valueOf(2), Integer.valueOf(188), Integer.valueOf(32), Integer.valueOf(6755), Integer.valueOf(6785));
		}
	};
	// The type scheme is a monomorphic Bool. Both type nodes are rebuilt on each evaluation, with
	// a construction origin that points at this node.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new PmonoType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PboolType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
		}
		
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(190), Integer.valueOf(2), Integer.valueOf(190), Integer.valueOf(40), Integer.valueOf(6789), Integer.valueOf(6827));
		}
	};
	// Marks the declared attribute as synthesized, never inherited.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return true;
		}
		
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(191), Integer.valueOf(2), Integer.valueOf(191), Integer.valueOf(27), Integer.valueOf(6830), Integer.valueOf(6855));
		}
	};
	// Returns the handler factory itself. It does not invoke the factory.
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return PsynDecoratedAccessHandler.factory;
		}
		
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(193), Integer.valueOf(2), Integer.valueOf(193), Integer.valueOf(57), Integer.valueOf(6861), Integer.valueOf(6916));
		}
	};
	// Wraps PaccessBounceDecorate.factory in a DispatchNodeFactory of arity 2 and invokes it with
	// PsynDecoratedAccessHandler.factory as the one argument given. The value returned is whatever
	// that invoke yields.
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return (new DispatchNodeFactory<>(PaccessBounceDecorate.factory, 2)).invoke(new OriginContext(context.getNode(), null), new Object[] { PsynDecoratedAccessHandler.factory }, null);
		}
		
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(194), Integer.valueOf(2), Integer.valueOf(194), Integer.valueOf(81), Integer.valueOf(6919), Integer.valueOf(6998));
		}
	};
	// Returns the data-access handler factory without invoking it.
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return PsynDataAccessHandler.factory;
		}
		
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(195), Integer.valueOf(2), Integer.valueOf(195), Integer.valueOf(47), Integer.valueOf(7001), Integer.valueOf(7046));
		}
	};
	// Attribute definitions are dispatched to the synthesized-attribute definition factory.
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return PsynthesizedAttributeDef.factory;
		}
		
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(196), Integer.valueOf(2), Integer.valueOf(196), Integer.valueOf(50), Integer.valueOf(7049), Integer.valueOf(7097));
		}
	};
	// Attribution is dispatched to the default attribution factory.
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return PdefaultAttributionDcl.factory;
		}
		
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(197), Integer.valueOf(2), Integer.valueOf(197), Integer.valueOf(52), Integer.valueOf(7130), Integer.valueOf(7180));
		}
	};
	// Passes only the inh and synPartial children, unforced through childAsIsLazy, to
	// PpropagateBiequalitySyn through a DispatchNodeFactory of arity 2. The syn child is not
	// passed.
	synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return (new DispatchNodeFactory<>(PpropagateBiequalitySyn.factory, 2)).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(0), context.childAsIsLazy(1) }, null);
		}
		
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(198), Integer.valueOf(2), Integer.valueOf(198), Integer.valueOf(68), Integer.valueOf(7183), Integer.valueOf(7249));
		}
	};
}
/**
 * Single shared instance that getProdleton returns for runtime reflection over this production.
 */
public static final RTTIManager.Prodleton<PbiequalityDcl> prodleton = new Prodleton(); 
public static final class Prodleton extends RTTIManager.Prodleton<PbiequalityDcl> {
	/**
	 * Checks run in this order: the requested result type must unify with AttributeDclInfo,
	 * exactly 3 child ASTs are required, and the annotation names must match. Only then are the
	 * three children reified as String, followed by sourceGrammar as String and sourceLocation as
	 * Location. For example, 2 child ASTs give "expected 3 child(ren), but got 2."
	 */
	public PbiequalityDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final int ia_silver_compiler_definition_env_sourceGrammar = 0;
		final int ia_silver_compiler_definition_env_sourceLocation = 1;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:biequalityDcl AST.");
		}
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:compiler:extension:autoattr:biequalityDcl expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation", };
		// Arrays.equals also demands the same order, so the same two names given in reverse order
		// are rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:autoattr:biequalityDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_inh;
		try {
			// A failure on child i is rethrown as ChildReifyTraceException, carrying the child
			// name, the child count 3 and the index i.
			c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:autoattr:biequalityDcl", "inh", 3, 0, e);
		}
		final Object c_synPartial;
		try {
			c_synPartial = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:autoattr:biequalityDcl", "synPartial", 3, 1, e);
		}
		final Object c_syn;
		try {
			c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:autoattr:biequalityDcl", "syn", 3, 2, e);
		}
		final Object anno_source_grammar;
		try {
			// A failure on an annotation is rethrown as AnnotationReifyTraceException, naming the
			// annotation.
			anno_source_grammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:biequalityDcl", "silver:compiler:definition:env:sourceGrammar", e);
		}
		final Object anno_source_location;
		try {
			anno_source_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:biequalityDcl", "silver:compiler:definition:env:sourceLocation", e);
		}
		return new PbiequalityDcl(c_inh, c_synPartial, c_syn, anno_source_grammar, anno_source_location);
	}
	/**
	 * Reads children[0..2] as inh, synPartial and syn, and annos[0..1] as sourceGrammar and
	 * sourceLocation. The counter is reset to 0 between the two arrays. Neither array's length is
	 * checked, so a shorter array throws on access.
	 */
	public PbiequalityDcl constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object c_inh = children[counter];
		counter++;
		final Object c_synPartial = children[counter];
		counter++;
		final Object c_syn = children[counter];
		counter++;
		// The counter restarts here because the annotations are indexed from 0 in their own array.
		counter = 0;
		final Object anno_source_grammar = annos[counter];
		counter++;
		final Object anno_source_location = annos[counter];
		counter++;
		return new PbiequalityDcl(c_inh, c_synPartial, c_syn, anno_source_grammar, anno_source_location);
	}
	public String getName() {
		return "silver:compiler:extension:autoattr:biequalityDcl";
	}
	public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
		return NAttributeDclInfo.nonterminalton;
	}
	public String getTypeUnparse() {
		// Children come before the semicolon, and named annotations come after it.
		return "(silver:compiler:definition:env:AttributeDclInfo ::= String String String; sourceGrammar::String sourceLocation::silver:core:Location)";
	}
	public int getChildCount() { return 3; }
	public int getAnnoCount() { return 2; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildNames() { return childNames; }
	public String[] getChildTypes() { return childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
@Override
public RTTIManager.Prodleton<PbiequalityDcl> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NAttributeDclInfo> factory = new Factory(); 
public static final class Factory extends NodeFactory<NAttributeDclInfo> {
	/**
	 * Maps children[0..2] to inh, synPartial and syn, and annotations[0..1] to sourceGrammar and
	 * sourceLocation. The node is built with a null origin and isUniqueInvocation false.
	 */
	public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PbiequalityDcl(false, children[0], children[1], children[2], annotations[0], annotations[1]);
	}
	public final AppTypeRep getType() {
		// Curried type: a three-argument function type that carries the annotation names, applied
		// in turn to three String children, then the String and Location annotations, then the
		// AttributeDclInfo result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
	}
	public final String toString() {
		return "silver:compiler:extension:autoattr:biequalityDcl";
	}
}

}
