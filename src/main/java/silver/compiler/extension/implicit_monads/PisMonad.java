/*
 * Decides whether a type has a silver:core:Monad instance in the given environment. The type is
 * passed through PdropDecorated and then decorated so it can be matched. An applied type is tested
 * through its constructor side. Any other node follows its forward chain until it reaches an
 * application or a node with no forward, and in that last case the whole type is looked up
 * instead. In both cases the answer is true only when the instance lookup returns at least one
 * declaration.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.FunctionTypeRep;
import common.OriginContext;
import common.Thunk;
import common.TopNode;

import silver.compiler.definition.env.PgetInstanceDcl;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Perror;

public final class PisMonad {
	public static final common.NodeFactory<Boolean> factory = new Factory();

	/**
	 * c_ty is the type to test and c_env is the environment searched for instances. Both may be
	 * thunks.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object c_ty, final Object c_env) {
		common.DecoratedNode context = TopNode.singleton;
		try {

return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
 // Both branches work on the type after PdropDecorated, never on c_ty as given.
 final common.Thunk<NType> dropped = new common.Thunk<NType>(new common.Thunk.Evaluable<NType>() {
public final NType eval() {
 return PdropDecorated.invoke(originCtx, c_ty); } });

return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
 // Fallback for types that are not applications: it looks up a Monad instance for the whole
 // dropped type.
 final common.Thunk<Boolean> failApp = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
 return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
 new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
 return common.Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:Util.sv:38:2\n"))); } });

return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
 final common.Thunk<NType> t = new common.Thunk<NType>(new common.Thunk.Evaluable<NType>() {
public final NType eval() {
 return dropped.eval(); } });

// getInstanceDcl returns a list, and the lookup counts as a match only when that list has at least
// one entry.
return (((Integer)((common.NodeFactory<Integer>)common.Util.<common.NodeFactory<Integer>>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
 return PgetInstanceDcl.invoke(originCtx, new common.StringCatter("silver:core:Monad"), t, c_env); } })}, null)).intValue()) > 0;
 } }).eval(); } }).eval(); } });

// an applied type is checked through its type constructor
return new common.PatternLazy<common.DecoratedNode, Boolean>() {
public final Boolean eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
 // The loop moves along forwards instead of recursing, so a long forward chain does not deepen the
 // Java stack.
 while (true) {
 common.DecoratedNode scrutinee = scrutineeIter;
   { if(scrutineeIter.getNode() instanceof PappType)  { final common.Thunk<common.DecoratedNode> lhs = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
public final common.DecoratedNode eval() {
 // Child 0 of an application is its constructor side. For an applied type such as a
 // maybe-of-integer, only the maybe part is tested.
 return (common.DecoratedNode) scrutinee.childDecorated(0); } });
 new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
public final common.DecoratedNode eval() {
 return (common.DecoratedNode) scrutinee.childDecorated(1); } });

return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
 final common.Thunk<Boolean> failAppInner = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
 return failApp.eval(); } });

return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
 new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
 return failAppInner.eval(); } });

return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
 final common.Thunk<common.DecoratedNode> innerType = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
public final common.DecoratedNode eval() {
 return (common.DecoratedNode) lhs.eval(); } });

// The constructor child is undecorated before the lookup because getInstanceDcl is given a type
// rather than a decorated node.
return (((Integer)((common.NodeFactory<Integer>)common.Util.<common.NodeFactory<Integer>>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
 return PgetInstanceDcl.invoke(originCtx, new common.StringCatter("silver:core:Monad"), Thunk.<common.DecoratedNode>transformUndecorate(innerType, originCtx), c_env); } })}, null)).intValue()) > 0;
 } }).eval(); } }).eval(); } }).eval(); } }

// When a node is neither an application nor forwarding, the search stops and the whole dropped
// type is tested through failApp.
if(!scrutineeIter.getNode().hasForward())  return failApp.eval();
// Following the forward lets a type that forwards to an application match the constructor case.
scrutineeIter = (common.DecoratedNode) scrutineeIter.forward();
}
}
}.eval(context, ((Decorable)dropped.eval()).decorate(context, (common.Lazy[])null, (common.Lazy)null)); } }).eval(); } }).eval(); 
		} catch(Throwable t) {
			// Lookup or match failures are rethrown with this function's qualified name added to
			// the trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:isMonad", t);
		}
	}

	public static final class Factory extends common.NodeFactory<Boolean> {

		public Factory() {}

		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is the type and children[1] is the environment. The annotations array is
			// ignored.
			return PisMonad.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Describes a two-argument function from Type and Env to Boolean.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep((new FunctionTypeRep(2, new String[0])), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("Boolean"));
		}

		public final String toString() {
			return "silver:compiler:extension:implicit_monads:isMonad";
		}

	}
}
