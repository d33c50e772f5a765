/*
 * Defines the environment entry for a declared production: a ValueDclInfo node that holds a named
 * signature, an optional dispatch signature and a Boolean forwarding flag. Its children stay lazy
 * until a getter demands them. Its synthesized attributes live in shared static tables, which
 * initProductionAttributeDefinitions fills and which the attribute runtime reads through
 * getSynthesized. The typeScheme equation is the only one with real logic: it types the production
 * directly from its signature, or, when a dispatch signature is given, as a dispatch type,
 * possibly wrapped in a function over the extra inputs. Reify, constructDirect and the factory let
 * the node be rebuilt from an AST, from arrays or from a curried call.
 */
package silver.compiler.definition.env;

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

import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.PconstraintType;
import silver.compiler.definition.type.PdispatchType;
import silver.compiler.definition.type.PfunctionType;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PpolyType;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pdrop;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.Pnull;

/**
 * Never forwards and decorates none of its children; every attribute comes from the static tables
 * below.
 */
public final class PprodDcl extends NValueDclInfo {
	/**
	 * Child positions: these indexes match the order used by getChild, childNames, childTypes and
	 * the constructor arguments.
	 */
	public static final int i_ns = 0;
	public static final int i_dispatch = 1;
	public static final int i_hasForward = 2;
	/**
	 * Shared by all instances. The Prodleton hands these out for reflection, so they must stay in
	 * child index order.
	 */
	public static final String[] childNames = new String[]{
		"ns",
		"dispatch",
		"hasForward"
	};
	/**
	 * Only ns names a nonterminal type. The Maybe and Boolean children have no entry here.
	 */
	public static final String[] childTypes = new String[]{
		"silver:compiler:definition:env:NamedSignature",
		null,
		null
	};
	/**
	 * Every local-attribute table below is sized by this count, so key lookups in them are in
	 * range only for keys below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_prodDcl;
	public static final String[] occurs_local = new String[PprodDcl.num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
	/**
	 * One slot per child, each holding a table of the inherited attributes supplied to that child.
	 * Nothing in this file fills them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final boolean[] localDecorable = new boolean[PprodDcl.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PprodDcl.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PprodDcl.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PprodDcl.num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[PprodDcl.num_local_attrs];
	/**
	 * A -1 for each of the three children, one entry per child.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[PprodDcl.num_local_attrs];
	/**
	 * Each child field holds either an unevaluated thunk or, once a getter has demanded it, the
	 * value itself.
	 */
	private Object child_ns;
	private Object child_dispatch;
	private Object child_hasForward;
/**
 * Main constructor. The origin argument is accepted but not stored, and the children are kept
 * exactly as given without being demanded.
 */
public PprodDcl(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_ns, final Object c_dispatch, final Object c_hasForward, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_ns = c_ns;
		this.child_dispatch = c_dispatch;
		this.child_hasForward = c_hasForward;
	
}
/**
 * Convenience overloads fill in isUniqueInvocation = false and/or a null origin, then chain to the
 * main constructor.
 */
public PprodDcl(final NOriginInfo origin, final Object c_ns, final Object c_dispatch, final Object c_hasForward, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	this(origin, false, c_ns, c_dispatch, c_hasForward, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}
public PprodDcl(final boolean isUniqueInvocation, final Object c_ns, final Object c_dispatch, final Object c_hasForward, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	this(null, isUniqueInvocation, c_ns, c_dispatch, c_hasForward, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}
public PprodDcl(final Object c_ns, final Object c_dispatch, final Object c_hasForward, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	this(null, c_ns, c_dispatch, c_hasForward, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}
	
	/**
	 * Demands the thunk and writes the result back into the field, so later calls skip
	 * re-evaluation. The cast fails if the value is not a NamedSignature.
	 */
	public final NNamedSignature getChild_ns() {
		final NNamedSignature result = (NNamedSignature) Util.demand(this.child_ns);
		this.child_ns = result;
		return result;
	}
	
	/**
	 * Same demand-and-cache pattern. The result is a Just or Nothing that holds the dispatch
	 * signature.
	 */
	public final NMaybe getChild_dispatch() {
		final NMaybe result = (NMaybe) Util.demand(this.child_dispatch);
		this.child_dispatch = result;
		return result;
	}
	
	/**
	 * Same demand-and-cache pattern for the flag that the hasForward attribute exposes.
	 */
	public final Boolean getChild_hasForward() {
		final Boolean result = (Boolean) Util.demand(this.child_hasForward);
		this.child_hasForward = result;
		return result;
	}
	
	/**
	 * Returns a copy with the annotations replaced. Children are passed as stored, still lazy if
	 * they were not yet demanded.
	 */
	@Override
	public final PprodDcl updateAnnos(final Object[] annos) {
		// Copying is only allowed for nodes not built as unique invocations; the assert checks
		// this only when assertions are enabled.
		assert(!(this.isUnique));
		// Null means no change, so the same instance is returned rather than a copy.
		if(annos == null) return this;
		assert(annos.length == 2);
		// Positional merge: slot 0 is sourceGrammar and slot 1 is sourceLocation. A null slot
		// keeps the current value, so {null, loc} changes only the location.
		return new PprodDcl(this.child_ns, this.child_dispatch, this.child_hasForward, (annos[0] != null) ? annos[0] : this.anno_silver_compiler_definition_env_sourceGrammar, (annos[1] != null) ? annos[1] : this.anno_silver_compiler_definition_env_sourceLocation);
	}
	
	public String getNameOfChild(final int index) {
		switch(index) {
			case 0: return "ns";
			case 1: return "dispatch";
			case 2: return "hasForward";
			default: return null;
		}
	}
	
	/**
	 * All three children, and any out-of-range index, report false, so the runtime never decorates
	 * them.
	 */
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case 0: return false;
			case 1: return false;
			case 2: return false;
			default: return false;
		}
	}

	
	/**
	 * Forces the child through its getter, so this may evaluate and cache a pending thunk. Unknown
	 * indexes give null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_ns();
			case 1: return this.getChild_dispatch();
			case 2: return this.getChild_hasForward();
			default: return null;
		}
	}

	
	/**
	 * Unlike getChild, this returns the raw field without forcing it, which may be a thunk or an
	 * already cached value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_ns;
			case 1: return this.child_dispatch;
			case 2: return this.child_hasForward;
			default: return null;
		}
	}

	
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() { return 3; }
	
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	/**
	 * The node carries no decoration-specific state, so undecorating returns the node itself.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	
	
	/**
	 * This is whether the node forwards, always false. It is distinct from the hasForward child,
	 * which is data about the declared production.
	 */
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * Only reachable if a caller ignores hasForward() returning false, so it fails loudly instead
	 * of returning a node.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}
	
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	
	/**
	 * These accessors index the shared static local tables directly; a key at or above
	 * num_local_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public String getName() { return "silver:compiler:definition:env:prodDcl"; }
	
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}
	
	/**
	 * Must run before any instance is decorated: until then the synthesized slots are null and
	 * getSynthesized returns null. Each entry pairs an evaluation with the source span it came
	 * from.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is taken from the signature child, read as-is without decoration.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
	        public final Object eval(final DecoratedNode context) {
	        	final OriginContext originCtx = context.originCtx;
		        	return ((NNamedSignature)(context.childAsIs(0))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
	        }
	    
	        // Source span of this equation in DclInfo.sv, reported in runtime error traces.
	        public final NLocation getSourceLocation() {
		        	return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(29), Integer.valueOf(4527), Integer.valueOf(4554));
	        }
	    };
		// The signature child itself is returned as the namedSignature attribute.
		synthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
	        public final Object eval(final DecoratedNode context) {
	        	final OriginContext originCtx = context.originCtx;
		        	return context.childAsIs(0);
	        }
	    
	        public final NLocation getSourceLocation() {
		        	return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(136), Integer.valueOf(2), Integer.valueOf(136), Integer.valueOf(26), Integer.valueOf(4560), Integer.valueOf(4584));
	        }
	    };
		// typeScheme: when there is no dispatch signature, the signature's own type scheme is
		// used. Otherwise a dispatch type is built, possibly wrapped in a function over the inputs
		// that the dispatch signature does not cover.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
	        public final Object eval(final DecoratedNode context) {
	        	final OriginContext originCtx = context.originCtx;
		        	// Wrapped in thunks, so matching on the dispatch child only happens when the
		        	// type scheme is actually demanded.
		        	return new Thunk<NPolyType>(new Thunk.Evaluable<NPolyType>() {
			            public final NPolyType eval(){
				        	// The scrutinee of the match is the dispatch child (index 1).
				        	final Thunk<NMaybe> __SV_LOCAL_22824___match_expr_22825 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		        			public final NMaybe eval(){
		        				return (NMaybe) (context.childAsIs(1));
		        			}
		        		});
		
	        	        return (NPolyType)new Thunk<NPolyType>(new Thunk.Evaluable<NPolyType>() {public final NPolyType eval() {
	        	        	// Fallback for a value that is neither Just nor Nothing. Evaluating it
	        	        	// raises a runtime error that names the match site.
	        	        	final Thunk<NPolyType> __SV_LOCAL_22828___match_fail_22829 = new Thunk<NPolyType>(new Thunk.Evaluable<NPolyType>() {
	        		        	public final NPolyType eval(){
	        			        		return (NPolyType)Util.<NPolyType>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null),new common.StringCatter("Error: pattern match failed at silver:compiler:definition:env:DclInfo.sv:138:4\n")));
	        		  	}});
	        		  	// Two cases are tried in order, Just first, then Nothing, and anything
	        		  	// else falls through to the error thunk.
	        		  	return new PatternLazy<NMaybe, NPolyType>() {
	        		  		public final NPolyType eval(final DecoratedNode context, final NMaybe scrutineeIter) {
	        	        		final NMaybe scrutineeNode = scrutineeIter;
	        		  		// Just case: dSig binds the wrapped dispatch signature, read lazily
	        		  		// from the Just's only child.
	        		  		if(scrutineeNode instanceof Pjust) {
	        		  		final Thunk<NNamedSignature> __SV_LOCAL___pv22830___sv_pv_22831_dSig = new Thunk<NNamedSignature>(new Thunk.Evaluable<NNamedSignature>() {
	        				public final NNamedSignature eval(){
	        					return (NNamedSignature)Util.<NNamedSignature>uncheckedCast((((Pjust)scrutineeNode).getChild__G_0()));
	        				}
	        			});
	        		    // The match-failure thunk built on the next line is never evaluated, so
	        		    // this case always yields the inner result.
	        		    return (NPolyType)new Thunk<NPolyType>(new Thunk.Evaluable<NPolyType>() {public final NPolyType eval() {
	        		    new Thunk<NPolyType>(new Thunk.Evaluable<NPolyType>() {public final NPolyType eval() {
	        		    	return (NPolyType)__SV_LOCAL_22828___match_fail_22829.eval();
	        		    }});
	        		    // dSig is re-bound lazily so that the expressions below share a single
	        		    // read of the pattern variable.
	        		    return (NPolyType)new Thunk<NPolyType>(new Thunk.Evaluable<NPolyType>() {public final NPolyType eval() {
	        				final Thunk<NNamedSignature> __SV_LOCAL_22834_dSig = new Thunk<NNamedSignature>(new Thunk.Evaluable<NNamedSignature>() {
	        				public final NNamedSignature eval(){
	        					return (NNamedSignature)( __SV_LOCAL___pv22830___sv_pv_22831_dSig.eval());
	        				}
	        			});
	        		    // Compares the input counts of ns and dSig. If they are equal, every input
	        		    // is covered and the scheme is just a monomorphic dispatch type over dSig.
	        		    // For example, 2 and 2 inputs give monoType(dispatchType(dSig)).
	        		    return ((Integer)(((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null),new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
	        			                public final Object eval(){
	        				              	return ((NNamedSignature)(context.childAsIs(0))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
	        				                }
	        			            })},null))).intValue()==((Integer)(((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null),new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
	        			                public final Object eval(){
	        				              	return ((NNamedSignature)(__SV_LOCAL_22834_dSig.eval())).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
	        				                }
	        			            })},null))).intValue() ? new PmonoType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PdispatchType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true) , false,  __SV_LOCAL_22834_dSig) ) : (NPolyType)((Pnull.invoke(new common.OriginContext(context.getNode(), null),new Thunk<Object>(new Thunk.Evaluable<Object>() {
	        			                public final Object eval(){
	        				              	return ((NNamedSignature)(context.childAsIs(0))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
	        				                }
	        			            })).booleanValue())?( PpolyType.factory):( PconstraintType.factory.invokePartial(new int[]{1},new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
	        			                public final Object eval(){
	        				              	return ((NNamedSignature)(context.childAsIs(0))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
	        				                }
	        			            })}))).invoke(new common.OriginContext(context.getNode(), null),new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
	        			                public final Object eval(){
	        				              	return ((NNamedSignature)(context.childAsIs(0))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
	        				                }
	        			            }),new Thunk<Object>(new Thunk.Evaluable<Object>() {
	        			                public final Object eval(){
	        				              	// Builds a function type whose arity is (ns inputs −
	        				              	// dSig inputs) with no named parameters, applied to
	        				              	// the type arguments below. For example, 5 and 2
	        				              	// inputs give arity 3.
	        				              	return ((NodeFactory)Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new common.OriginContext(context.getNode(), null),new Object[] {new PfunctionType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true) , false,  new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
	        		  return (Object)(((Integer)(((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null),new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
	        			                public final Object eval(){
	        				              	return ((NNamedSignature)(context.childAsIs(0))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
	        				                }
	        			            })},null))).intValue()-((Integer)(((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null),new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
	        			                public final Object eval(){
	        				              	return ((NNamedSignature)(__SV_LOCAL_22834_dSig.eval())).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
	        				                }
	        			            })},null))).intValue());
	        		  }
	        		}) , ConsCell.nil), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	        			                public final Object eval(){
	        				              	// Type arguments: the inputs of ns after dropping as
	        				              	// many as dSig has, with the dispatch type appended as
	        				              	// the result. With 5 and 2 inputs, that is the last 3
	        				              	// input types followed by dispatchType(dSig).
	        				              	return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null),new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
	        			                public final Object eval(){
	        				              	// The count dropped comes from dSig's input elements,
	        				              	// while the list dropped from is ns's input types, so
	        				              	// the leading inputs of ns are treated as the
	        				              	// dispatched ones.
	        				              	return Pdrop.invoke(new common.OriginContext(context.getNode(), null),new Thunk<Object>(new Thunk.Evaluable<Object>() {
	        					                public final Object eval(){
	        						              	return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null),new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
	        							                public final Object eval(){
	        								              	return ((NNamedSignature)( __SV_LOCAL_22834_dSig.eval())).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
	        								                }
	        							            })},null);
	        						                }
	        					            }),new Thunk<Object>(new Thunk.Evaluable<Object>() {
	        					                public final Object eval(){
	        						              	return ((NNamedSignature)(context.childAsIs(0))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_env_NamedSignature);
	        						                }
	        					            }));
	        				                }
	        			            }), new ConsCell(new PdispatchType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true) , false,  __SV_LOCAL_22834_dSig), ConsCell.nil)},null);
	        				                }
	        			            })},null);
	        				                }
	        			            })},null);
	        		    }}).eval();
	        		    }}).eval();
	        		  		}
	        		  		// Nothing case: copies ns's typeScheme through attrAccessCopy rather
	        		  		// than returning the attribute value directly.
	        		  		if(scrutineeNode instanceof Pnothing) {
	        		        		return new common.OriginContext(context.getNode(), null).attrAccessCopy(((NPolyType)(((NNamedSignature)(context.childAsIs(0))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature))));
	        		  		}
	        		  		// Reached only when the scrutinee is neither Pjust nor Pnothing; this
	        		  		// raises the pattern-match error.
	        		  		return (NPolyType)__SV_LOCAL_22828___match_fail_22829.eval();
	        				}
	        			}.eval(context, (NMaybe) __SV_LOCAL_22824___match_expr_22825.eval());
        			}}).eval();
			            }
    			}).eval();
        }
    
        public final NLocation getSourceLocation() {
	        	return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(137), Integer.valueOf(2), Integer.valueOf(149), Integer.valueOf(8), Integer.valueOf(4587), Integer.valueOf(5097));
        }
    };
		// implementedSignature is the raw dispatch Maybe (child 1), returned undemanded.
		synthesizedAttributes[Init.silver_compiler_definition_env_implementedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
	        public final Object eval(final DecoratedNode context) {
	        	final OriginContext originCtx = context.originCtx;
		        	return context.childAsIs(1);
	        }
	    
	        public final NLocation getSourceLocation() {
		        	return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(150), Integer.valueOf(2), Integer.valueOf(150), Integer.valueOf(38), Integer.valueOf(5100), Integer.valueOf(5136));
	        }
	    };
		// The hasForward attribute passes the Boolean child through unchanged.
		synthesizedAttributes[Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
	        public final Object eval(final DecoratedNode context) {
	        	final OriginContext originCtx = context.originCtx;
		        	return context.childAsIs(2);
	        }
	    
	        public final NLocation getSourceLocation() {
		        	return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(151), Integer.valueOf(2), Integer.valueOf(151), Integer.valueOf(30), Integer.valueOf(5139), Integer.valueOf(5167));
	        }
	    };
			
	}
	
	/**
	 * One shared reflection descriptor for this production; getProdleton returns it.
	 */
	public static final RTTIManager.Prodleton<PprodDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PprodDcl> {
		public Prodleton() {}
		
		/**
		 * Rebuilds a node from an AST. The result type is checked first, then the child count and
		 * annotation names, and only then are the children and annotations reified in order.
		 */
		public PprodDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final int ia_silver_compiler_definition_env_sourceLocation = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			// Unification may bind type variables in the requested resultType, so a generic
			// request can be narrowed to ValueDclInfo here.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:prodDcl AST.");
			} 
			
			// Exactly three child ASTs are required. Any other count is rejected before any child
			// is reified.
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:env:prodDcl expected 3 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = new String[] {
				"silver:compiler:definition:env:sourceGrammar",
				"silver:compiler:definition:env:sourceLocation"
			};
			
			// Arrays.equals is order-sensitive, so the annotations must arrive as sourceGrammar
			// then sourceLocation, with no extras.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:prodDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_ns = null;
			Object c_dispatch = null;
			Object c_hasForward = null;
			// Each child is reified against its declared type. A failure is rethrown with the
			// production name, child name, child count and index, so a trace can point at the
			// child that failed.
			try {
				c_ns = (Object) Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:prodDcl", "ns", 3, 0, e);
			}
			try {
				c_dispatch = (Object) Reflection.reify(rules,new AppTypeRep(new BaseTypeRep("silver:core:Maybe"),new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:prodDcl", "dispatch", 3, 1, e);
			}
			try {
				c_hasForward = (Object) Reflection.reify(rules,new BaseTypeRep("Boolean"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:prodDcl", "hasForward", 3, 2, e);
			}
			// Annotation ASTs are read by the fixed indexes 0 and 1, which the name check above
			// has already tied to these two annotations.
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = (Object) Reflection.reify(rules,new BaseTypeRep("String"), annotationASTs[0]);
			} catch (SilverException e) {
				// Annotations are a bit different, in that they're not positional,
				// so should produce a different kind of exception here.
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:prodDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				a_silver_compiler_definition_env_sourceLocation = (Object) Reflection.reify(rules,new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (SilverException e) {
				// Annotations are a bit different, in that they're not positional,
				// so should produce a different kind of exception here.
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:prodDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// The node is built with isUniqueInvocation false and no origin.
			return new PprodDcl(c_ns, c_dispatch, c_hasForward, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		
		/**
		 * Positional construction: children are read at 0..2 and annotations at 0..1. The counter
		 * is reset between the two arrays, and short arrays throw ArrayIndexOutOfBoundsException.
		 */
		public PprodDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_ns = children[counter]; counter++;
			final Object c_dispatch = children[counter]; counter++;
			final Object c_hasForward = children[counter]; counter++;
			
			counter = 0; 
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter]; counter++;
			final Object a_silver_compiler_definition_env_sourceLocation = annos[counter]; counter++;
			return new PprodDcl(c_ns, c_dispatch, c_hasForward, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		
		public String getName() {
			return "silver:compiler:definition:env:prodDcl";
		}
		
		public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
			return NValueDclInfo.nonterminalton;
		}
		
		public String getTypeUnparse() {
			return "(silver:compiler:definition:env:ValueDclInfo ::= silver:compiler:definition:env:NamedSignature silver:core:Maybe<silver:compiler:definition:env:NamedSignature> Boolean; sourceGrammar::String sourceLocation::silver:core:Location)";
		}
		
		public int getChildCount() {
			return 3;
		}
		
		public int getAnnoCount() {
			return 2;
		}
		
		public String[] getOccursInh() { return PprodDcl.occurs_inh; }
		
		public String[] getChildNames() {
			return PprodDcl.childNames;
		}
		
		public String[] getChildTypes() {
			return PprodDcl.childTypes;
		}
		
		public Lazy[][] getChildInheritedAttributes() {
			return PprodDcl.childInheritedAttributes;
		}
		
	}
	
	public RTTIManager.Prodleton<PprodDcl> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Curried constructor used when the production is applied as a function value.
	 */
	public static final NodeFactory<NValueDclInfo> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NValueDclInfo> {
		public Factory() {}
		
		/**
		 * The origin context is ignored and the node is never marked as a unique invocation.
		 * Children and annotations are taken positionally, without being demanded.
		 */
		public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PprodDcl(false, children[0], children[1], children[2], annotations[0], annotations[1]);
		}
		
		/**
		 * The type is built by curried application: a 3-ary function with the named parameters
		 * sourceGrammar and sourceLocation, applied in turn to the three child types, the two
		 * annotation types and finally the result type ValueDclInfo.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, 
				new String[]{
					"sourceGrammar",
					"sourceLocation"
				}), 
				new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), 
				new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), 
				new BaseTypeRep("silver:compiler:definition:env:NamedSignature"))), 
				new BaseTypeRep("Boolean")), 
				new BaseTypeRep("String")), 
				new BaseTypeRep("silver:core:Location")), 
				new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}
		
		public final String toString() { return "silver:compiler:definition:env:prodDcl"; }
	}
	
}
