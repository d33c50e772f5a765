/*
 * Decides, for a block context, whether a named attribute fits any input of that context's
 * signature. invoke wraps its three arguments in a decorated function node and reads the frame's
 * signature inputElements. It maps each element to a PattrMatchesFrame check against that
 * element's typerep, then folds the resulting Boolean list with Pany under the Boolean
 * HeytingAlgebra instance. Children stay lazy until a getter or the decorated node forces them,
 * and only the frame child is decorated. Any failure during evaluation is rethrown as a
 * TraceException naming the function.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_HeytingAlgebra_Boolean;
import silver.core.Pany;

public final class PattrMatchesChild extends FunctionNode {
	public static final int i_env = 0;
	public static final int i_attrName = 1;
	public static final int i_frame = 2;
	/**
	 * All the local-attribute tables below are sized by this count, and each is indexed by the
	 * same local key.
	 */
	public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_attrMatchesChild;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, indexed by i_env, i_attrName and i_frame. Only the frame slot is filled,
	 * sized for BlockContext inherited attributes, because the other two children are not
	 * decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NBlockContext.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Each child has -1 here, so no child takes its inherited context from a type variable.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
		-1,
		-1,
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either an unforced thunk or, once its getter has run, the forced
	 * value.
	 */
	private Object child_env;
	private Object child_attrName;
	private Object child_frame;
	public PattrMatchesChild(final Object c_env, final Object c_attrName, final Object c_frame) {
		super();
		this.child_env = c_env;
		this.child_attrName = c_attrName;
		this.child_frame = c_frame;
	}
	/**
	 * Forces the env child and stores the result back in the field, so later calls and
	 * getChildLazy see the value instead of demanding the thunk again. The other two getters work
	 * the same way.
	 */
	public final silver.compiler.definition.env.NEnv getChild_env() {
		final silver.compiler.definition.env.NEnv result = (silver.compiler.definition.env.NEnv) Util.demand(child_env);
		child_env = result;
		return result;
	}
	public final StringCatter getChild_attrName() {
		final StringCatter result = (StringCatter) Util.demand(child_attrName);
		child_attrName = result;
		return result;
	}
	public final silver.compiler.definition.core.NBlockContext getChild_frame() {
		final silver.compiler.definition.core.NBlockContext result = (silver.compiler.definition.core.NBlockContext) Util.demand(child_frame);
		child_frame = result;
		return result;
	}
	public String getNameOfChild(final int index) {
		switch (index) {
		case 0:
			return "env";
		case 1:
			return "attrName";
		case 2:
			return "frame";
		default:
			return null;
		}
	}
	/**
	 * Only index 2, the frame, is decorable; this must agree with childInheritedAttributes, where
	 * only slot 2 is allocated.
	 */
	public boolean isChildDecorable(final int index) {
		switch (index) {
		case 0:
			return false;
		case 1:
			return false;
		case 2:
			return true;
		default:
			return false;
		}
	}
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_env();
		case 1:
			return getChild_attrName();
		case 2:
			return getChild_frame();
		default:
			return null;
		}
	}
	/**
	 * Returns the field as stored, without forcing it: a thunk before the matching getter has run,
	 * the value afterwards.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_env;
		case 1:
			return child_attrName;
		case 2:
			return child_frame;
		default:
			return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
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
	public String getName() {
		return "silver:compiler:extension:strategyattr:attrMatchesChild";
	}
	// True if the attribute matches the type of any input element of the frame's signature
	public static Boolean invoke(final OriginContext __originCtx, final Object env, final Object attrName, final Object frame) {
		try {
			// Decorating gives the lambda and the signature thunk a context from which
			// childAsIsLazy and childDecorated can read the children.
			final DecoratedNode __context = new PattrMatchesChild(env, attrName, frame).decorate(__originCtx);
			return (Boolean) Util.uncheckedCast(Pany.invoke(__originCtx, new Isilver_core_HeytingAlgebra_Boolean(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// map takes the lambda first and the list thunk second. The list is
					// frame.signature.inputElements, so an empty input list gives Pany an empty
					// Boolean list.
					return new Isilver_core_Functor_List().getMember_map().invoke(__originCtx, new Object[] {
						new NodeFactory<Boolean>() {
							public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_97738_args, final Object[] namedArgs) {
								// env and attrName are passed through unforced. The third argument
								// is a thunk that decorates the current NamedSignatureElement with
								// this node as parent and no inherited attributes, then copies its
								// typerep.
								return PattrMatchesFrame.invoke(originCtx, __context.childAsIsLazy(PattrMatchesChild.i_env), __context.childAsIsLazy(PattrMatchesChild.i_attrName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return originCtx.attrAccessCopy((NType) ((Decorable) Util.demandIndex(lambda_97738_args, 0)).decorate(__context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
									}
								}));
							}
							// Reports the lambda's type as a one-argument function from
							// NamedSignatureElement to Boolean.
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("Boolean"));
							}
							public final String toString() {
								return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:1423:8";
							}
						},
						new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((NNamedSignature) __context.childDecorated(PattrMatchesChild.i_frame).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
							}
						})
					}, null);
				}
			})));
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:attrMatchesChild", t);
		}
	}
	/**
	 * Calls invoke with the children in positional order env, attrName, frame; named arguments are
	 * ignored.
	 */
	public static final class Factory extends NodeFactory<Boolean> {
		public final Boolean invoke(final OriginContext __originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PattrMatchesChild.invoke(__originCtx, children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			// A function type of three arguments, Env, String and BlockContext, that returns
			// Boolean.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:BlockContext")), new BaseTypeRep("Boolean"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:attrMatchesChild";
		}
	}
	public static final NodeFactory<Boolean> factory = new Factory();
}
