/*
 * Represents one attribute declaration as a tree node with two String children, inh and syn, plus
 * sourceGrammar and sourceLocation annotations. Its synthesized attributes come from static Lazy
 * tables that initProductionAttributeDefinitions fills and every instance shares; each Lazy is
 * evaluated against the DecoratedNode passed as context. fullName yields the syn child and
 * typeScheme is a mono Bool type. isEqual pattern-matches the compareTo node, following its
 * forwards, and compares both children as Strings. Several handlers and dispatchers return fixed
 * factories, and propagateDispatcher wraps PpropagateEquality with the inh child. Nodes are built
 * by the constructors, the Factory, updateAnnos, or the Prodleton, which reifies an AST after
 * checking its type, child count and annotation names.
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
 * Final class, so the instanceof test in the isEqual match accepts exactly this production; apart
 * from memoizing its two children, an instance does not change after construction.
 */
public final class PequalityDcl extends NAttributeDclInfo {

// Constructor

	public PequalityDcl(final NOriginInfo originNOI, final boolean isUniqueInvocation,
		final Object __o_inh, final Object __o_syn, 
		final Object __sourceGrammar, 
		final Object __sourceLocation) {
		  // The four constructors differ only in defaults: originNOI null and isUniqueInvocation
		  // false.
		  super(originNOI, isUniqueInvocation,
		    __sourceGrammar, 
		    __sourceLocation);
	  // The children are kept as given, which may be unforced values; the getters below force and
	  // cache them.
	  this.inh = __o_inh;
	  this.syn = __o_syn;
	}
	public PequalityDcl(final NOriginInfo originNOI,
		final Object __o_inh, final Object __o_syn, 
		final Object __sourceGrammar, 
		final Object __sourceLocation) {
	  // isUniqueInvocation here comes from this overload's fixed argument, not from the caller.
	  this(originNOI, false, __o_inh, __o_syn, __sourceGrammar, __sourceLocation);
	}
	public PequalityDcl(final boolean isUniqueInvocation,
		final Object __o_inh, final Object __o_syn, 
		final Object __sourceGrammar, 
		final Object __sourceLocation) {
	  this(null, isUniqueInvocation, __o_inh, __o_syn, __sourceGrammar, __sourceLocation);
	}
	public PequalityDcl(final Object __o_inh, final Object __o_syn, 
		final Object __sourceGrammar, 
		final Object __sourceLocation) {
	  this(null, __o_inh, __o_syn, __sourceGrammar, __sourceLocation);
	}


	// Child indices
	public static final int i_inh = 0;
	/**
	 * These indices are the ones getChild, getNameOfChild and the attribute equations use, e.g.
	 * childAsIs(1) for fullName.
	 */
	public static final int i_syn = 1;

	
	// Local attributes
	
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_equalityDcl;
	
	/**
	 * Indexed by local attribute index, the same index space as localAttributes, localDecSites,
	 * localDecorable and localIsForward.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	
	
	// Attribute storage
	
	public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
	
	/**
	 * One slot per child (inh at 0, syn at 1); the inner arrays start null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	
	
	/**
	 * The local tables are parallel arrays of length num_local_attrs; a prodIndex passed to any
	 * local accessor must be below that count.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];	
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	// Inherited context type variables also appearing in the production type signature
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	// Inherited context type variables appearing in the non-forwarding local nodes of the production
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	
	/**
	 * Holds either the raw constructor argument or, after the first getChild_inh call, the
	 * demanded StringCatter that replaces it.
	 */
	private Object inh;
	public final StringCatter getChild_inh() {
	  final Object f = inh;
	  // Once the value is cached, this branch returns it without demanding again.
	  if (f instanceof StringCatter) {
	    return (StringCatter)f;
	  } else {
	    // Util.demand forces the stored value; writing it back means getChildLazy returns the
	    // forced value from then on instead of the original argument.
	    final Object rm = Util.demand(f);
	    inh = rm;
	    return (StringCatter)rm;
	  }
	}
	private Object syn;
	/**
	 * Same demand-and-cache scheme as getChild_inh, for the syn field.
	 */
	public final StringCatter getChild_syn() {
	  final Object f = syn;
	  if (f instanceof StringCatter) {
	    return (StringCatter)f;
	  } else {
	    final Object rm = Util.demand(f);
	    syn = rm;
	    return (StringCatter)rm;
	  }
	}


// Annotations
	
	public final PequalityDcl updateAnnos(final Object[] childAnnotations) {
	  // updateAnnos asserts the node is not unique; a null array means no change, and the same
	  // instance is returned.
	  assert !isUnique;
	  if (childAnnotations == null)
	    return this;
	  // The entries are sourceGrammar then sourceLocation, and a null entry keeps the current
	  // value: {null, loc} keeps the grammar and replaces only the location. The copy goes through
	  // the four-argument constructor, so it has a null originNOI and shares the possibly unforced
	  // children.
	  assert (childAnnotations.length == 2);
	  return new PequalityDcl(inh, syn, 
	    (childAnnotations[0] != null) ? childAnnotations[0] : anno_silver_compiler_definition_env_sourceGrammar, 
	    (childAnnotations[1] != null) ? childAnnotations[1] : anno_silver_compiler_definition_env_sourceLocation);
	}


	
	@Override
	public String getNameOfChild(final int childIndex) {
	  // Any index other than 0 or 1 gets null.
	  switch (childIndex) {
	    case i_inh:
	      return "inh";
	    case i_syn:
	      return "syn";
	    default:
	      return null;
	  }
	}
	@Override
	public boolean isChildDecorable(final int childIndex) {
	  // Every index returns false, so neither String child is decorated; this matches
	  // getChildDecSite, which returns null for every index.
	  switch (childIndex) {
	    case i_inh:
	      return false;
	    case i_syn:
	      return false;
	    default:
	      return false;
	  }
	}
	
	@Override
	public Object getChild(final int childIndex) {
	  // getChild forces the child through its getter, while getChildLazy below returns the field
	  // as it is currently stored.
	  switch (childIndex) {
	    case i_inh:
	      return getChild_inh();
	    case i_syn:
	      return getChild_syn();
	    default:
	      return null;
	  }
	}
	
	@Override
	public Object getChildLazy(final int childIndex) {
	  switch (childIndex) {
	    case i_inh:
	      return inh;
	    case i_syn:
	      return syn;
	    default:
	      return null;
	  }
	}
	
	
	@Override
	public Lazy getChildDecSite(final int childIndex) {
	  switch (childIndex) {
	    default:
	      return null;
	  }
	}
	
	
	@Override
	public final int getNumberOfChildren() {
	  // Must agree with childNames, the Prodleton's getChildCount and the child-count check in
	  // reify.
	  return 2;
	}

	
// Synthesized attribute and forward accessors
	
	
	@Override
	public Lazy getSynthesized(final int attrIndex) {
	  // Returns the shared static entry, which stays null for any attribute that
	  // initProductionAttributeDefinitions does not assign.
	  return synthesizedAttributes[attrIndex];
	}


// Inherited attribute accessors

	
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int prodIndex) {
		return localInheritedAttributes[prodIndex];
	}


	
	@Override
	public Lazy[] getChildInheritedAttributes(final int childIndex) {
	  // Returns the shared per-child array, the same one the Prodleton exposes.
	  return childInheritedAttributes[childIndex];
	}


// Translation attribute accessors

	
	
	
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Returns the node itself, since it has no forward and no decorated children to strip.
		return this;
	}

	
	@Override
	public boolean hasForward() {
		// Because this returns false, the forward-walking loop in isEqual stops at a node of this
		// production, and evalForward must not be reached.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reaching this means a caller ignored hasForward.
		throw new SilverInternalError("Production silver:compiler:extension:autoattr:equalityDcl erroneously claimed to forward");
	}

	
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}


	

// Local attribute providers

	

	@Override
	public boolean getLocalIsForward(final int prodIndex) {
		// The local accessors below only index the shared parallel arrays.
		return localIsForward[prodIndex];
	}



	@Override
	public boolean isLocalDecorable(final int prodIndex) {
		return localDecorable[prodIndex];
	}
	
	@Override
	public Lazy getLocal(final int prodIndex) {
		return localAttributes[prodIndex];
	}
	
	@Override
	public Lazy getLocalDecSite(final int prodIndex) {
		return localDecSites[prodIndex];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
	  return num_local_attrs;
	}

	@Override
	public final java.lang.String getNameOfLocalAttr(final int attrIndex) {
	  return occurs_local[attrIndex];
	}

	
	@Override
	public java.lang.String getName() {
	  // The same string is used by compareKey, the Prodleton's getName and Factory.toString.
	  return "silver:compiler:extension:autoattr:equalityDcl";
	}
	@Override
	public final TypeRep getType() {
	  // Builds a new BaseTypeRep on each call.
	  return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}
	
	/**
	 * Fills the static synthesizedAttributes table once for all instances; until it runs,
	 * getSynthesized returns null for every entry. Each Lazy reads the node it is evaluated for
	 * from its context argument.
	 */
	static void initProductionAttributeDefinitions() {
		// Attribute definitions
		{
			
			// fullName is the syn child (index 1), read with childAsIs and not passed through
			// getChild_syn.
			synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					
					
					return context.childAsIs(1);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(119), Integer.valueOf(2), Integer.valueOf(119), Integer.valueOf(21), Integer.valueOf(4291), Integer.valueOf(4310));
				}
			};
			
			
			// compareKey is the same constant for every node of this production, so two such nodes
			// are told apart only by isEqual.
			synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					
					
					return new StringCatter("silver:compiler:extension:autoattr:equalityDcl");
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(120), Integer.valueOf(2), Integer.valueOf(120), Integer.valueOf(32), Integer.valueOf(4313), Integer.valueOf(4343));
				}
			};
			
			
			// isEqual compares this node with the node from the compareTo inherited attribute.
			// Example: this has inh "a" and syn "b", other has inh "a" and syn "c"; the inh test
			// is true, the syn test false, so the result is false.
			synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					
					
					return new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
						final Thunk<DecoratedNode> other = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
							// The compareTo attribute must be supplied by whoever decorates this
							// node, and it must hold a DecoratedNode for the cast to succeed.
							return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
						}});
						return new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
							// matchFail is the result when no node in the other node's forward
							// chain is an equalityDcl.
							final Thunk<java.lang.Boolean> matchFail = new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
								return new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
									// The Perror call sits inside a Thunk that is built but not
									// forced here, so matchFail itself yields false.
									new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
										return (java.lang.Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:DclInfo.sv:120:2\n")));
									}});
									return false;
								}}).eval();
							}});
							// The match is tried on the other node first, then on each forward in
							// turn. For example, a node that forwards to an equalityDcl is
							// compared through that forward.
							return new PatternLazy<DecoratedNode, java.lang.Boolean>() { public final java.lang.Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// Try the node itself, then each of its forwards in turn
								while(true) {
									final DecoratedNode scrutinee = scrutineeIter;
									// Constructor pattern
									final Node scrutineeNode = scrutinee.getNode();
									// A match needs the exact class PequalityDcl; no other
									// production matches.
									if (scrutineeNode instanceof PequalityDcl)  {
										// Member pattern bindings
										final Thunk<StringCatter> pvInh = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
											// The pattern variables read the other node's children
											// as-is and lazily, so a child is only read when the
											// comparison needs it.
											return (StringCatter) scrutinee.childAsIs(0);
										}});
										final Thunk<StringCatter> pvSyn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
											return (StringCatter) scrutinee.childAsIs(1);
										}});
										// Reaching the expression of the successful match
										return new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
											final Thunk<java.lang.Boolean> matchFail2 = new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
												// matchFail2 only delegates to matchFail; there is
												// no further pattern to try.
												return (java.lang.Boolean) matchFail.eval();
											}});
											return new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
												// This thunk is also never forced, so the fallback
												// has no effect on the result.
												new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
													return (java.lang.Boolean) matchFail2.eval();
												}});
												return new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
													// Variable bindings
													final Thunk<StringCatter> syn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
														return (StringCatter) pvSyn.eval();
													}});
													return new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
														// Variable bindings
														final Thunk<StringCatter> inh2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
															// inh2 and syn2 simply rebind the pattern variables
															// pvInh and pvSyn.
															return (StringCatter) pvInh.eval();
														}});
														// Expression body
														return (java.lang.Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(0), inh2 }, null) && (java.lang.Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(1), syn2 }, null);
													}}).eval();
												}}).eval();
											}}).eval();
										}}).eval();
									}
									// We've reached the end of potential forwarding
									if (!scrutineeIter.getNode().hasForward())
										return matchFail.eval();
									// Decorate forward and continue
									scrutineeIter = scrutineeIter.forward();
								}
							} }.eval(context, (DecoratedNode) other.eval());
						}}).eval();
					}}).eval();
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(120), Integer.valueOf(2), Integer.valueOf(120), Integer.valueOf(32), Integer.valueOf(4313), Integer.valueOf(4343));
				}
			};
			
			
			synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					
					
					// typeScheme is a fresh mono Bool type on each evaluation, with new
					// construction origins taken from the context node.
					return new PmonoType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PboolType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(122), Integer.valueOf(2), Integer.valueOf(122), Integer.valueOf(40), Integer.valueOf(4347), Integer.valueOf(4385));
				}
			};
			
			
			synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					
					
					// isSynthesized is the constant true for every node of this production.
					return true;
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(123), Integer.valueOf(2), Integer.valueOf(123), Integer.valueOf(27), Integer.valueOf(4388), Integer.valueOf(4413));
				}
			};
			
			
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					
					
					// Returns the handler factory itself, not a node built from it.
					return PsynDecoratedAccessHandler.factory;
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(125), Integer.valueOf(2), Integer.valueOf(125), Integer.valueOf(57), Integer.valueOf(4419), Integer.valueOf(4474));
				}
			};
			
			
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					
					
					// Wraps PaccessBounceDecorate.factory in a DispatchNodeFactory and invokes it
					// with PsynDecoratedAccessHandler.factory as the only supplied argument.
					return new DispatchNodeFactory<>(PaccessBounceDecorate.factory, 2).invoke(new OriginContext(context.getNode(), null), new Object[] { PsynDecoratedAccessHandler.factory }, null);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(126), Integer.valueOf(2), Integer.valueOf(126), Integer.valueOf(81), Integer.valueOf(4477), Integer.valueOf(4556));
				}
			};
			
			
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					
					
					// Like decoratedAccessHandler, dataAccessHandler returns a factory constant.
					return PsynDataAccessHandler.factory;
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(127), Integer.valueOf(2), Integer.valueOf(127), Integer.valueOf(47), Integer.valueOf(4559), Integer.valueOf(4604));
				}
			};
			
			
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					
					
					// attrDefDispatcher returns the synthesized-attribute definition factory.
					return PsynthesizedAttributeDef.factory;
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(128), Integer.valueOf(2), Integer.valueOf(128), Integer.valueOf(50), Integer.valueOf(4607), Integer.valueOf(4655));
				}
			};
			
			
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					
					
					// attributionDispatcher returns the default attribution factory.
					return PdefaultAttributionDcl.factory;
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(129), Integer.valueOf(2), Integer.valueOf(129), Integer.valueOf(52), Integer.valueOf(4688), Integer.valueOf(4738));
				}
			};
			
			
			synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					
					
					// Same wrapping as undecoratedAccessHandler, applied to
					// PpropagateEquality.factory. The inh child is passed lazily
					// (childAsIsLazy(0)), so building the dispatcher does not force it.
					return new DispatchNodeFactory<>(PpropagateEquality.factory, 2).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(0) }, null);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(130), Integer.valueOf(2), Integer.valueOf(130), Integer.valueOf(51), Integer.valueOf(4741), Integer.valueOf(4790));
				}
			};
			
			
		}
	}
	


// Reflection RTTIManager.Prodleton interface

	public static final RTTIManager.Prodleton<PequalityDcl> prodleton = new Prodleton();
	/**
	 * Runtime type information for reflection: reify builds a node from an AST with full checks,
	 * and constructDirect builds one from plain arrays without checks.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PequalityDcl> {

		@Override
		public PequalityDcl reify(final NAST originNAST, final ConsCell contexts,
			final TypeRep localType, final NAST[] children,
			final String[] annotationNames, final NAST[] annotationsASTs) {

			// annotationNames and annotationsASTs are parallel arrays.
			assert (annotationNames.length == annotationsASTs.length);
		
			// Fixed positions are sound because the check below requires exactly these two names
			// in this order.
			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;
			
			
			{
				// Whatever we can reify to, we should construct
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
				// Unification fails when the caller asked for another type, and the node is then
				// rejected before any child is reified.
				if(!TypeRep.unify(localType, givenType))
					throw new SilverError("reify is constructing " + localType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:equalityDcl AST.");
			}
			
			// Type check that we have the correct number of children
			if (children.length != 2)
				throw new SilverError("Production silver:compiler:extension:autoattr:equalityDcl expected 2 child(ren), but got " + children.length + ".");

			// Type check that we're only getting the expected annotation nodes
			
			final String[] expectedAnnotationNames = { 
				"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
			// Arrays.equals requires the same count and order, so a reversed pair {sourceLocation,
			// sourceGrammar} is rejected, as is a missing annotation.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:equalityDcl expected "
					+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
					+ Util.namesToString(annotationNames, "none") + ".");
			}
			Object reifyInh = null;
			Object reifyAnno_silver_compiler_definition_env_sourceGrammar = null;
			Object reifySyn = null;
			Object reifyAnno_silver_compiler_definition_env_sourceLocation = null;
			
			try {
				// Both children are reified as String; a failure is rethrown with the child's
				// name, the child count 2 and its index, keeping the original exception as the
				// cause.
				reifyInh = Reflection.reify(contexts, new BaseTypeRep("String"), children[0]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "inh", 2, 0, ex);
			}
			try {
				reifySyn = Reflection.reify(contexts, new BaseTypeRep("String"), children[1]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "syn", 2, 1, ex);
			}		

			try {
				// sourceGrammar is reified as String and sourceLocation as silver:core:Location;
				// failures are wrapped with the annotation's full name.
				reifyAnno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(contexts, new BaseTypeRep("String"), annotationsASTs[sourceGrammarIndex]);
			} catch (final SilverException ex) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "silver:compiler:definition:env:sourceGrammar", ex);
			}
			
			try {
				reifyAnno_silver_compiler_definition_env_sourceLocation = Reflection.reify(contexts, new BaseTypeRep("silver:core:Location"), annotationsASTs[sourceLocationIndex]);
			} catch (final SilverException ex) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "silver:compiler:definition:env:sourceLocation", ex);
			}
			
			
			// The four-argument constructor gives the node a null originNOI and isUniqueInvocation
			// false.
			return new PequalityDcl(
				reifyInh, reifySyn, 
				reifyAnno_silver_compiler_definition_env_sourceGrammar, 
				reifyAnno_silver_compiler_definition_env_sourceLocation);
		}
		
		@Override
		public PequalityDcl constructDirect(final Object[] children, final Object[] annotations) {

			// Read the child nodes from the children array that go here
			int counter = 0;
			// constructDirect takes entries 0 and 1 of each array without type checks; arrays
			// shorter than two throw ArrayIndexOutOfBoundsException.
			final Object reifyInh = children[counter];
			counter++;
			final Object reifySyn = children[counter];
			counter++;
	
			// Read the annotation nodes from the annotations array that go here
			counter = 0;
			final Object reifyAnno_silver_compiler_definition_env_sourceGrammar = annotations[counter];
			counter++;
			final Object reifyAnno_silver_compiler_definition_env_sourceLocation = annotations[counter];
			counter++;
	
			// Finally construct and return!
			return new PequalityDcl(reifyInh, reifySyn,
				reifyAnno_silver_compiler_definition_env_sourceGrammar, 
				reifyAnno_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:equalityDcl";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
			return NAttributeDclInfo.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Lists the two String children and then the annotations with their types, in the same
			// order reify checks.
			return "(silver:compiler:definition:env:AttributeDclInfo ::= String String; sourceGrammar::String sourceLocation::silver:core:Location)";
		}
		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			return 2;
		}
		
		public String[] getOccursInh() {
			return PequalityDcl.occurs_inh;
		}

		@Override
		public String[] getChildNames() {
			return childNames;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PequalityDcl.childInheritedAttributes;
		}
	}
	/**
	 * childNames is in child-index order and matches getNameOfChild; childTypes holds null for
	 * both children.
	 */
	public static final String[] childNames = new String[] {"inh", "syn" };
	public static final String[] childTypes = new String[] {null, null };
	

	@Override
	public RTTIManager.Prodleton<PequalityDcl> getProdleton() {
		return prodleton;
	}
	/**
	 * One shared Factory instance serves every construction through the NodeFactory interface.
	 */
	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NAttributeDclInfo> {
		
		@Override
		public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used, so nodes built here carry a null originNOI and are never
			// unique invocations.
			return new PequalityDcl(false, children[0], children[1], 
				annotations[0], annotations[1]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// The nested applications supply, innermost first, String for inh, String for syn,
			// String for sourceGrammar, then silver:core:Location, and finally the
			// AttributeDclInfo result.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new FunctionTypeRep(2, new String[]{ "sourceGrammar", "sourceLocation" }),
								new BaseTypeRep("String")),
							new BaseTypeRep("String")),
						new BaseTypeRep("String")),
					new BaseTypeRep("silver:core:Location")),
				new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:equalityDcl";
		}
	}
}
