/*
 * Defines a Silver compiler environment entry for an ordering attribute as an AttributeDclInfo
 * node with three String children: inh, keySyn and syn. Its table of synthesized equations reports
 * syn as the full name and Integer as the type. It also picks the access, definition and
 * attribution handlers that plain synthesized attributes use, and sends propagation to
 * PpropagateOrdering with the inh and keySyn names. Child values are held lazily and cached on
 * first demand. The static tables are filled once by initProductionAttributeDefinitions and then
 * shared by every instance. A nested Prodleton rebuilds nodes from reflected ASTs or from
 * positional arrays, and a Factory builds them from runtime invocations.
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
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

/**
 * One immutable-shaped node per ordering declaration; all per-production tables are static, so
 * instances carry only their three children plus the state kept by the superclass.
 */
public final class PorderingDcl extends NAttributeDclInfo {
public static final int i_inh = 0;
public static final int i_keySyn = 1;
public static final int i_syn = 2;
/**
 * The order here must agree with i_inh, i_keySyn and i_syn and with the switch in getNameOfChild,
 * since reflection and child lookups use these positions interchangeably.
 */
public static final String[] childNames = {"inh", "keySyn", "syn"};
public static final String[] childTypes = {null,null,null};
/**
 * The size of the local-attribute tables comes from the grammar's Init class, so every array below
 * that is sized by num_local_attrs grows or shrinks with it.
 */
public static final int num_local_attrs = 
		Init.count_local__ON__silver_compiler_extension_autoattr_orderingDcl;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Indexed by the nonterminal-wide synthesized-attribute numbers from the env, core and autoattr
 * Init classes; entries stay null until initProductionAttributeDefinitions assigns them, and
 * getSynthesized returns whatever is stored.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];

/**
 * The outer array has one slot per child (three), matching getNumberOfChildren.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds either an unevaluated thunk or the already forced StringCatter; the getter below
 * overwrites it with the forced value so later calls skip Util.demand.
 */
private Object child_inh;
/**
 * Demanding then storing back means the child is evaluated at most once per node, and getChildLazy
 * afterwards sees the plain value instead of the thunk.
 */
public final StringCatter getChild_inh() {
  StringCatter result = (StringCatter)Util.demand(child_inh);
  child_inh = result;
  return result;
}

private Object child_keySyn;
public final StringCatter getChild_keySyn() {
  StringCatter result = (StringCatter)Util.demand(child_keySyn);
  child_keySyn = result;
  return result;
}

private Object child_syn;
public final StringCatter getChild_syn() {
  StringCatter result = (StringCatter)Util.demand(child_syn);
  child_syn = result;
  return result;
}

/**
 * Every other constructor funnels into this one, so it is the single place where the children are
 * stored.
 */
public PorderingDcl(
final NOriginInfo  origin, 
final boolean isUniqueInvocation,
final Object inh, 
final Object keySyn, 
final Object syn, 
final Object sourceGrammar,
final Object sourceLocation) {
// The origin, the uniqueness flag and the two annotations go to the superclass; children are held
// here as lazy values.
super(
origin, isUniqueInvocation, sourceGrammar,
sourceLocation);
this.child_inh = inh;
this.child_keySyn = keySyn;
this.child_syn = syn;
}

/**
 * Convenience form that marks the node as not a unique invocation.
 */
public PorderingDcl(
final NOriginInfo  origin, 
final Object inh, 
final Object keySyn, 
final Object syn, 
final Object sourceGrammar,
final Object sourceLocation) {
this(
origin, 
false,
inh, 
keySyn, 
syn, 
sourceGrammar,
sourceLocation);
}

/**
 * Builds a node with no origin information while letting the caller choose uniqueness.
 */
public PorderingDcl(
final boolean isUniqueInvocation,
final Object inh, 
final Object keySyn, 
final Object syn, 
final Object sourceGrammar,
final Object sourceLocation) {
this(
null, 
isUniqueInvocation,
inh, 
keySyn, 
syn, 
sourceGrammar,
sourceLocation);
}

/**
 * Simplest form: no origin and not unique; used by updateAnnos, reify and constructDirect.
 */
public PorderingDcl(
final Object inh, 
final Object keySyn, 
final Object syn, 
final Object sourceGrammar,
final Object sourceLocation) {
this(
null, 
inh, 
keySyn, 
syn, 
sourceGrammar,
sourceLocation);
}

/**
 * Produces a copy whose annotations are replaced only where the new array has a non-null entry;
 * children are passed through as stored, possibly still unevaluated. For example, annos = {null,
 * loc} keeps the old sourceGrammar and takes loc as sourceLocation. The copy goes through the
 * five-argument constructor, so it carries no origin.
 */
@Override public PorderingDcl updateAnnos(final Object[] annos) {
	assert !this.isUnique;
	// A null array means no annotation changes, so the same instance is returned instead of a
	// copy.
	if (annos == null) {return this;}
	// Index 0 is sourceGrammar and index 1 is sourceLocation, the same order that reify and
	// constructDirect use.
	assert annos.length == 2;
	return new PorderingDcl(
this.child_inh, 
this.child_keySyn, 
this.child_syn, 
annos[0] != null ? annos[0] : this.anno_silver_compiler_definition_env_sourceGrammar,
annos[1] != null ? annos[1] : this.anno_silver_compiler_definition_env_sourceLocation);
}

@Override
public String getNameOfChild(final int index) {
switch(index) {
case 0: return "inh";
case 1: return "keySyn";
case 2: return "syn";
default: return null;
}
}

/**
 * All three children are plain Strings, so none can be decorated; that is also why getChildDecSite
 * has no cases.
 */
@Override
public boolean isChildDecorable(final int index) {
switch(index) {
case 0: return false;
case 1: return false;
case 2: return false;
default: return false;
}
}

@Override
public Object getChild(final int index) {
switch(index) {
case 0: return getChild_inh();
case 1: return getChild_keySyn();
case 2: return getChild_syn();
default: return null;
}
}

/**
 * Unlike getChild this does not force anything: it hands back the stored object, which is a thunk
 * before the first getter call and the cached StringCatter after it.
 */
@Override
public Object getChildLazy(final int index) {
switch(index) {
case 0: return child_inh;
case 1: return child_keySyn;
case 2: return child_syn;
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
/**
 * Looks up the shared static table; an index outside the filled entries yields null.
 */
@Override
public Lazy getSynthesized(int index) {
	return synthesizedAttributes[index];
}
@Override public Lazy[] getLocalInheritedAttributes(int key) {return PorderingDcl.localInheritedAttributes[key];}
@Override public Lazy[] getChildInheritedAttributes(int key) {return PorderingDcl.childInheritedAttributes[key];}
/**
 * With no decorable children and no locals to strip, the undecorated form of this node is the node
 * itself.
 */
@Override public Node evalUndecorate(DecoratedNode $context) {
return this;}
@Override public boolean hasForward() {return false;}
/**
 * hasForward always answers false, so reaching this method means a caller ignored that answer.
 */
@Override public Node evalForward(final DecoratedNode $context) {
	throw new SilverInternalError("Production silver:compiler:extension:autoattr:orderingDcl erroneously claimed to forward");
}
@Override public Lazy[] getForwardInheritedAttributes() {return PorderingDcl.forwardInheritedAttributes;}
@Override public boolean getLocalIsForward(int key) {return PorderingDcl.localIsForward[key];}
@Override public boolean isLocalDecorable(int key) {return PorderingDcl.localDecorable[key];}
@Override public Lazy getLocal(int key) {return localAttributes[key];}
@Override public Lazy getLocalDecSite(int key) {return localDecSites[key];}
@Override public final int getNumberOfLocalAttrs() {return PorderingDcl.num_local_attrs;}
@Override public final String getNameOfLocalAttr(int attr) {return PorderingDcl.occurs_local[attr];}
@Override public String getName() {return "silver:compiler:extension:autoattr:orderingDcl";}
/**
 * Builds a fresh type representation each call; the type is the bare AttributeDclInfo nonterminal
 * with no parameters.
 */
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
}


/**
 * Fills the shared synthesized-attribute table; it must run before any instance is asked for these
 * attributes, or getSynthesized hands back null.
 */
static void initProductionAttributeDefinitions() {
	// The full name is the syn child exactly as stored, for example "pkg:ord" when the declaration
	// was built with syn = "pkg:ord".
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx=context.originCtx;
		return context.childAsIs(2);
	}
	@Override
	public final NLocation getSourceLocation() {
		return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(153), Integer.valueOf(2), Integer.valueOf(153), Integer.valueOf(21), Integer.valueOf(5475), Integer.valueOf(5494));
	}

};
// Every node of this production gets the same key, so comparing keys only tells whether two
// declarations come from the same production; isEqual then checks the children.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx=context.originCtx;
		return new StringCatter("silver:compiler:extension:autoattr:orderingDcl");
	}
	@Override
	public final NLocation getSourceLocation() {
		return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(154), Integer.valueOf(2), Integer.valueOf(154), Integer.valueOf(32), Integer.valueOf(5497), Integer.valueOf(5527));
	}

};
// Equality against the inherited compareTo node: it walks that node and its forwards until it
// finds an orderingDcl, then compares all three children pairwise as Strings. Comparing
// ("a","k","s") with ("a","k","t") gives true, true, then false, so the result is false. A node
// that neither is an orderingDcl nor forwards ends at matchFail, which yields false.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx=context.originCtx;
		return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
		@Override
		public final Boolean eval() {
			final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
			@Override
			public final DecoratedNode eval() {
				// The scrutinee is obtained only when matchExpr is forced at the end of the chain,
				// so compareTo must be supplied by the time isEqual is demanded.
				return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
			}
			});
			return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
			@Override
			public final Boolean eval() {
				final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
				@Override
				public final Boolean eval() {
					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
					@Override
					public final Boolean eval() {
						// The error thunk is built but never demanded, so a failed match yields false.
						new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
						@Override
						public final Boolean eval() {
							return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:DclInfo.sv:154:2\n")));
						}
						});
						return false;
					}
					}).eval();
				}
				});
				// The loop lets a forwarding production match as orderingDcl: each pass tests the
				// current node and, if it fails, replaces scrutineeIter with its forward and tries
				// again.
				return new PatternLazy<DecoratedNode, Boolean>() {
				@Override
				public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
				while (true) { final DecoratedNode scrutinee = scrutineeIter;
				final Node scrutineeNode = scrutinee.getNode();
				// The test checks the concrete node class, not the nonterminal, so any other
				// AttributeDclInfo production falls through to the forward check below.
				if(scrutineeNode instanceof PorderingDcl){// silver:compiler:extension:autoattr:orderingDcl
					// The scrutinee's children are wrapped in thunks so that only the fields
					// reached by the comparison below are read.
					final Thunk<StringCatter> patInh = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){
					@Override
					public final StringCatter eval() {
						return (StringCatter)scrutinee.childAsIs(0);
					}
					});
					final Thunk<StringCatter> patKeySyn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){
					@Override
					public final StringCatter eval() {
						return (StringCatter)scrutinee.childAsIs(1);
					}
					});
					final Thunk<StringCatter> patSyn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){
					@Override
					public final StringCatter eval() {
						return (StringCatter)scrutinee.childAsIs(2);
					}
					});
					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
					@Override
					public final Boolean eval() {
						final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
						@Override
						public final Boolean eval() {
							return matchFail.eval();
						}
						});
						return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
						@Override
						public final Boolean eval() {
							final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
							@Override
							public final Boolean eval() {
								return matchFail2.eval();
							}
							});
							return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
							@Override
							public final Boolean eval() {
								new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
								@Override
								public final Boolean eval() {
									return matchFail3.eval();
								}
								});
								return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
								@Override
								public final Boolean eval() {
									final Thunk<StringCatter> syn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){
									@Override
									public final StringCatter eval() {
										return patSyn.eval();
									}
									});
									return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
									@Override
									public final Boolean eval() {
										final Thunk<StringCatter> keySyn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){
										@Override
										public final StringCatter eval() {
											return patKeySyn.eval();
										}
										});
										return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
										@Override
										public final Boolean eval() {
											final Thunk<StringCatter> inh2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){
											@Override
											public final StringCatter eval() {
												return patInh.eval();
											}
											});
											// The && chain short-circuits: if inh differs, keySyn
											// and syn are never read, and if keySyn differs, syn
											// is never read. This node's children are passed as
											// lazy values and the other side's as thunks, leaving
											// the forcing to the String equality member.
											return ((Boolean)(new Isilver_core_Eq_String().getMember_eq())
											.invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(0), inh2}, null))
											.booleanValue()
											&&
											((Boolean)(new Isilver_core_Eq_String().getMember_eq())
											.invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(1), keySyn2}, null))
											.booleanValue()
											&&
											((Boolean)(new Isilver_core_Eq_String().getMember_eq())
											.invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(2), syn2}, null))
											.booleanValue();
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
				// A non-matching node with no forward ends the search, so the answer is the fail
				// branch, which is false.
				if(!scrutineeIter.getNode().hasForward())return matchFail.eval();

				// Moving to the forward and repeating lets a wrapper production compare equal to
				// the orderingDcl it forwards to.
				scrutineeIter = scrutineeIter.forward();
				}}}.eval(context, matchExpr.eval());
			}
			}).eval();
		}
		}).eval();
	}
	@Override
	public final NLocation getSourceLocation() {
		return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(154), Integer.valueOf(2), Integer.valueOf(154), Integer.valueOf(32), Integer.valueOf(5497), Integer.valueOf(5527));
	}

};
// The type scheme is a monomorphic Integer type with no bound variables; both constructions get
// fresh origins from this node's context.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx=context.originCtx;
		return new PmonoType((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
										  false,
										  new PintType((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
										  false));
	}
	@Override
	public final NLocation getSourceLocation() {
		return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(156), Integer.valueOf(2), Integer.valueOf(156), Integer.valueOf(39), Integer.valueOf(5531), Integer.valueOf(5568));
	}

};
// The constant true makes the rest of the compiler treat an ordering attribute as synthesized.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx=context.originCtx;
		return true;
	}
	@Override
	public final NLocation getSourceLocation() {
		return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(157), Integer.valueOf(2), Integer.valueOf(157), Integer.valueOf(27), Integer.valueOf(5571), Integer.valueOf(5596));
	}

};
// Returns the factory itself, not a built node, so the caller supplies the access-site arguments
// later.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx=context.originCtx;
		return PsynDecoratedAccessHandler.factory;
	}
	@Override
	public final NLocation getSourceLocation() {
		return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(159), Integer.valueOf(2), Integer.valueOf(159), Integer.valueOf(57), Integer.valueOf(5602), Integer.valueOf(5657));
	}

};
// Wraps PaccessBounceDecorate.factory with the decorated-access handler factory as its one
// supplied argument, so undecorated access goes through the same handler that
// decoratedAccessHandler returns.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx=context.originCtx;
		return new DispatchNodeFactory<>(PaccessBounceDecorate.factory
		, 2
		)
		.invoke(new OriginContext(context.getNode(), null), new Object[]{PsynDecoratedAccessHandler.factory}, null)
		;
	}
	@Override
	public final NLocation getSourceLocation() {
		return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(160), Integer.valueOf(2), Integer.valueOf(160), Integer.valueOf(81), Integer.valueOf(5660), Integer.valueOf(5739));
	}

};
// Access on data values also uses the ordinary synthesized-attribute handler factory.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx=context.originCtx;
		return PsynDataAccessHandler.factory;
	}
	@Override
	public final NLocation getSourceLocation() {
		return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(161), Integer.valueOf(2), Integer.valueOf(161), Integer.valueOf(47), Integer.valueOf(5742), Integer.valueOf(5787));
	}

};
// Equations that define this attribute are dispatched like those of an ordinary synthesized
// attribute.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx=context.originCtx;
		return PsynthesizedAttributeDef.factory;
	}
	@Override
	public final NLocation getSourceLocation() {
		return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(162), Integer.valueOf(2), Integer.valueOf(162), Integer.valueOf(50), Integer.valueOf(5790), Integer.valueOf(5838));
	}

};
// Occurrence declarations use the default attribution handling, with nothing specific to ordering.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx=context.originCtx;
		return PdefaultAttributionDcl.factory;
	}
	@Override
	public final NLocation getSourceLocation() {
		return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(163), Integer.valueOf(2), Integer.valueOf(163), Integer.valueOf(52), Integer.valueOf(5871), Integer.valueOf(5921));
	}

};
// Only inh and keySyn are supplied to PpropagateOrdering, as unforced lazy children, in that
// order; syn does not take part in propagation through this dispatcher.
synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx=context.originCtx;
		return new DispatchNodeFactory<>(PpropagateOrdering.factory
		, 2
		)
		.invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(0), context.childAsIsLazy(1)}, null)
		;
	}
	@Override
	public final NLocation getSourceLocation() {
		return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), Integer.valueOf(164), Integer.valueOf(2), Integer.valueOf(164), Integer.valueOf(59), Integer.valueOf(5924), Integer.valueOf(5981));
	}

};
}

/**
 * A single shared runtime-type descriptor; getProdleton returns this same instance for every node.
 */
public static final RTTIManager.Prodleton<PorderingDcl> prodleton = new Prodleton();

/**
 * Rebuilds nodes from reflected ASTs or positional arrays and answers metadata queries about the
 * production's shape.
 */
public final static class Prodleton extends RTTIManager.Prodleton<PorderingDcl> {
	@Override
	public PorderingDcl reify(
			NAST origAST,
			ConsCell rules,
			TypeRep resultType,
			NAST[] childASTs,
			String[] annotationNames,
			NAST[] annotationASTs) {
		// Names and ASTs are parallel arrays; the checks below then require exactly the two
		// expected names in order.
		assert annotationNames.length == annotationASTs.length;
		
			// Annotations indices
			int i_sourceGrammar = 0;
			int i_sourceLocation = 1;
		
		// Verify we are constructing the correct AST type
		TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
		// Fails early when the requested result type cannot unify with AttributeDclInfo, before
		// any child is reified.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() +
			", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:orderingDcl AST.");
		}
		
		// The production is fixed at three children, so any other count is rejected with the
		// expected and actual numbers.
		if(childASTs.length != 3) {
			throw new SilverError("Production silver:compiler:extension:autoattr:orderingDcl expected " +
			3 + " child(ren), but got " +
			childASTs.length + ".");
		}
		
		String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation" };
		// Arrays.equals is order-sensitive, so sourceLocation given before sourceGrammar is
		// rejected even though both names are present.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:autoattr:orderingDcl expected " +
			Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
			Util.namesToString(annotationNames, "none") + ".");
		}
		
		// Reified Children
		Object r_inh = null;
		// Each child is reified as a String; a failure is rewrapped with the production name,
		// child name, child count and index, so the trace shows which child broke.
		try {
			r_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch(SilverException se) {
			throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "inh", 3, 0, se);
		}
		Object r_keySyn = null;
		try {
			r_keySyn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
		} catch(SilverException se) {
			throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "keySyn", 3, 1, se);
		}
		Object r_syn = null;
		try {
			r_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
		} catch(SilverException se) {
			throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "syn", 3, 2, se);
		}
		
		// Reified Annotations
		Object r_sourceGrammar = null;
		try {
			r_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
		} catch(SilverException se) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "silver:compiler:definition:env:sourceGrammar", se);
		}
		Object r_sourceLocation = null;
		try {
			// sourceLocation is reified as silver:core:Location, unlike sourceGrammar, which is a
			// String.
			r_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
		} catch(SilverException se) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "silver:compiler:definition:env:sourceLocation", se);
		}
		
		// The reified node carries no origin and is not marked unique, since it goes through the
		// five-argument constructor.
		return new PorderingDcl(
			r_inh, 
			r_keySyn, 
			r_syn, 
			r_sourceGrammar,
			r_sourceLocation);
	}
	
	/**
	 * Takes children and annotations in declaration order without checking array lengths; a
	 * shorter array throws ArrayIndexOutOfBoundsException at the first missing slot.
	 */
	@Override
	public PorderingDcl constructDirect(Object[] children, Object[] annos) {
		// construct properly ordered children
		int idx = 0;
		Object r_inh = children[idx++];
		Object r_keySyn = children[idx++];
		Object r_syn = children[idx++];
		
		// construct properly ordered annotations
		idx = 0;
		// The annotation order must match the one reify validates: sourceGrammar first, then
		// sourceLocation.
		Object r_sourceGrammar = annos[idx++];
		Object r_sourceLocation = annos[idx++];
		
		return new PorderingDcl(
			r_inh, 
			r_keySyn, 
			r_syn, 
			r_sourceGrammar,
			r_sourceLocation);
	}
	
	@Override
	public String getName() { return "silver:compiler:extension:autoattr:orderingDcl"; }
	
	@Override
	public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
		return NAttributeDclInfo.nonterminalton;
	}
	
	@Override
	public String getTypeUnparse() {
		return "(silver:compiler:definition:env:AttributeDclInfo ::= String String String; sourceGrammar::String sourceLocation::silver:core:Location)";
	}
	
	@Override
	public int getChildCount() {
		return 3;
	}
	
	@Override
	public int getAnnoCount() {
		return 2;
	}
	
	/**
	 * Returns the inherited-occurrence list the class reaches through PorderingDcl.
	 */
	public String[] getOccursInh() {
		return PorderingDcl.occurs_inh;
	}
	
	@Override
	public String[] getChildNames() {
		return PorderingDcl.childNames;
	}
	@Override
	public String[] getChildTypes() {
		return PorderingDcl.childTypes;
	}
	@Override 
	public Lazy[][] getChildInheritedAttributes() {
		return PorderingDcl.childInheritedAttributes;
	}
}

@Override
public RTTIManager.Prodleton<PorderingDcl> getProdleton() { return prodleton; }

/**
 * Shared factory used when the production is invoked as a value at run time.
 */
static public final NodeFactory<NAttributeDclInfo> factory = new Factory();

public static final class Factory extends NodeFactory<NAttributeDclInfo> { public Factory() {}

/**
 * The supplied originCtx is not used; the node is built with no origin, uniqueness set to false,
 * and the children and annotations taken by position.
 */
@Override
public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations)
{ return new PorderingDcl(false, children[0], children[1], children[2], annotations[0], annotations[1]); }

@Override
public final AppTypeRep getType() {
// The nesting applies a three-child function type with two named annotations to String, String and
// String for the children, then String for sourceGrammar and Location for sourceLocation, ending
// in AttributeDclInfo.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")); }

@Override
public final String toString() { return "silver:compiler:extension:autoattr:orderingDcl"; }

}
}
