/*
 * Computes the inner type of a monadic type, which is the argument of the first type application
 * found in the given type. invoke wraps the single child mty in a PmonadInnerType node and
 * decorates it, so the failure message can read that node's location local. It then removes
 * decoration from the child through PdropDecorated, decorates the result and follows its forward
 * chain until a PappType node appears, and it undecorates and duplicates that node's second child
 * as the result. If the chain ends without an application, Perror fails with the pretty-printed
 * type and its location, and every failure is rethrown as a TraceException that names the
 * function.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PprettyType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.Perror;

public final class PmonadInnerType extends FunctionNode {


	/**
	 * Index of the sole child, used as the key into childInheritedAttributes and in each child
	 * switch below.
	 */
	public static final int i_mty = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadInnerType;
	/**
	 * Holds one name per local attribute, indexed by the local's key, and getNameOfLocalAttr reads
	 * it directly.
	 */
	public static final String[] occurs_local = new String [PmonadInnerType.num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final boolean[] localDecorable = new boolean[PmonadInnerType.num_local_attrs];

	/**
	 * These per-local tables are indexed by local key and returned by the getters below without
	 * bounds checks, so a key at or above num_local_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[] localAttributes = new Lazy[PmonadInnerType.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PmonadInnerType.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PmonadInnerType.num_local_attrs][];
	static {
		// Only the slot for i_mty is filled, sized to hold every inherited attribute that NType
		// declares.
		childInheritedAttributes[i_mty] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}


	/**
	 * Holds one entry per child, matching getNumberOfChildren.
	 */
	public static final int childInhContextTypeVars [] = {-1};
	public static final int localInhContextTypeVars [] = new int [PmonadInnerType.num_local_attrs];

	/**
	 * Starts as whatever the caller passed, possibly an unevaluated thunk, and getChild_mty
	 * replaces it with the forced NType the first time it runs.
	 */
	private Object mty;


	public PmonadInnerType(final Object mty) {
		this.mty = mty;

	}

	public final NType getChild_mty() {
		final NType undecMty = (NType) Util.demand(mty);
		// Writing the forced value back means later calls and getChildLazy see the evaluated type
		// instead of demanding the thunk again.
		mty = undecMty;
		return undecMty;

	}


	/**
	 * The child switches share the index i_mty, and any other index yields null or false instead
	 * of an error.
	 */
	public final String getNameOfChild(final int i) {
		switch(i) {
		case i_mty: return "mty";
		default: return null;
		}
	}
	public final boolean isChildDecorable(final int i) {
		switch(i) {
		case i_mty: return true;
		default: return false;
		}
	}
	public final Object getChild(final int i) {
		switch(i) {
		case i_mty: return getChild_mty();
		default: return null;
		}
	}
	public final Object getChildLazy(final int i) {
		switch(i) {
		case i_mty: return mty;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index gives null.
	 */
	public final Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}



	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}


	@Override
	public final boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	@Override
	public final Lazy getLocal(final int key) {
		return localAttributes[key];

	}

	@Override
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}



	public String getName() {
		return "silver:compiler:extension:implicit_monads:monadInnerType";
	}
	public static NType invoke(final OriginContext originCtx, final Object mty) {
		try {

			// Decorating a fresh node gives context access to the child's decorated form and to
			// the location local that the failure message needs.
			final DecoratedNode context = (DecoratedNode) new PmonadInnerType(mty).decorate(originCtx);
			return (NType) new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
				final Thunk<NType> matchExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
					// The scrutinee is the child with its decoration removed, and it is decorated
					// again further down with no inherited attributes and no forward parent.
					return (NType) PdropDecorated.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_mty), originCtx));
				}});
				return (NType) new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
					// Evaluated only when no appType is reached, and Perror then aborts with a
					// message joined by nested appends: the fixed text, the pretty-printed mty, "
					// at ", the unparsed location and ")".
					final Thunk<NType> matchFail = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
						return (NType) new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
							new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
								return (NType) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:Util.sv:101:9\n")));
							}});
							return (NType) Util.uncheckedCast(Perror.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return (Object) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("The monadInnerType function should only be called "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									return (Object) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("once a type has been verified to be a monad ("), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										return (Object) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
											return (Object) PprettyType.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_mty), originCtx));
										}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
											return (Object) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter(" at "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
												return (Object) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
													// Reading this local needs the decorated
													// PmonadInnerType context built at the start of
													// invoke.
													return (Object) ((NLocation)context.localAsIs(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Util_sv_100_8_loc__ON__silver_compiler_extension_implicit_monads_monadInnerType)).synthesized(silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location);
												}}), new StringCatter(")")}, null);
											}})}, null);
										}})}, null);
									}})}, null);
								}})}, null);
							}})));
						}}).eval();
					}});
					// Walk the scrutinee and its forwards until an appType is found
					return new PatternLazy<DecoratedNode, NType>() { public final NType eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						// A PappType match returns at once, so forwards are followed only from
						// non-application nodes, and a node with no forward ends the walk in
						// matchFail.
						while(true) {
							final DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = (Node)scrutinee.getNode();
							
							if(scrutineeNode instanceof PappType) {

								final Thunk<DecoratedNode> c = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
									// Child 0 is the applied constructor and child 1 the argument,
									// and both are decorated lazily, so only the argument is
									// forced on the way to the result.
									return (DecoratedNode) scrutinee.childDecorated(0);

								}});

								final Thunk<DecoratedNode> a = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
									return (DecoratedNode) scrutinee.childDecorated(1);

								}});
								return (NType) new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
									final Thunk<NType> innerMatchFail = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
										return (NType) matchFail.eval();
									}});
									return (NType) new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
										new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
											return (NType) innerMatchFail.eval();
										}});
										return (NType) new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {

											final Thunk<DecoratedNode> aDecorated = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
												return (DecoratedNode) a.eval();
											}});
											return (NType) new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
												new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
													return (DecoratedNode) c.eval();
												}});
												// The inner type is the argument of the type application
												return (NType) ((Tracked)((DecoratedNode) aDecorated.eval()).undecorate()).duplicate(originCtx);
											}}).eval();
										}}).eval();
									}}).eval();
								}}).eval();
							} 
							if(!scrutineeIter.getNode().hasForward()) {
								return (NType) matchFail.eval();
							}
							scrutineeIter = scrutineeIter.forward();
							continue;
						}
					}}.eval(context, (DecoratedNode)((Decorable)matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
				}}).eval();
			}}).eval();
		} catch (final Throwable t) {
			// Any throwable from decoration, the walk or Perror is wrapped with the function's
			// name, and the eager eval() calls above keep all of that inside the try.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadInnerType", t);
		}

	}
	/**
	 * Lets callers reach monadInnerType through the generic NodeFactory interface, taking the only
	 * argument from children[0] and ignoring annotations.
	 */
	public static final class Factory extends NodeFactory<NType> {

		@Override
		public final NType invoke(final OriginContext originCtx,
				final Object[] children, final Object[] annotations) {
			return PmonadInnerType.invoke(originCtx, children[0]);
		}


		@Override
		public final AppTypeRep getType() {
			// Describes Type -> Type as a one-argument function rep applied to the argument type
			// and then to the result type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:monadInnerType";
		}
	}
	public static final NodeFactory<NType> factory = new Factory();
}
