/*
 * Builds a lazy MaybeT-over-IO action that tries to load a grammar's compiled interface instead of
 * reparsing it. The grammar name and the silverHostGen list are held as children of a decorated
 * node, and the node's gramPath local is what gets searched for. A bind first asks
 * findInterfaceLocation for a directory, then prints where the file was found, reads it as bytes
 * and deserializes it as InterfaceItems. A clean result becomes a RootSpec through pure. A
 * deserialization failure or a non-empty interfaceErrors list prints a message and yields MaybeT's
 * empty.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.driver.util.NInterfaceItems;
import silver.compiler.driver.util.PinterfaceRootSpec;
import silver.core.Isilver_core_Applicative_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Apply_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Bind_silver_core_MaybeT_a0;
import silver.core.Isilver_core_MonadTrans_silver_core_MaybeT;
import silver.core.Isilver_core_Monad_silver_core_IO;
import silver.core.Isilver_core_Plus_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NEither;
import silver.core.NMaybeT;
import silver.core.PapplySecond;
import silver.core.Peprintln;
import silver.core.Perror;
import silver.core.Pimplode;
import silver.core.Pjust;
import silver.core.Pleft;
import silver.core.Pnothing;
import silver.core.Pnull;
import silver.core.PreadBinaryFile;
import silver.core.Pright;
import silver.reflect.PdeserializeBytes;

/**
 * Function node with two children; its decorated form supplies the gramPath local and the lazy
 * children that the invoke body reads.
 */
public final class PcompileInterface extends FunctionNode {

/**
 * Child slot indices shared by the switch-based accessors below and by childAsIsLazy calls in
 * invoke, where 0 is the grammar name and 1 is silverHostGen.
 */
public static final int i_grammarName = 0;
public static final int i_silverHostGen = 1;
/**
 * Number of local attributes on this function. It sizes every per-local array below, and every int
 * key passed to the local lookups must stay under it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_compileInterface;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, matching the two child indices; the rows start as null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * One entry per child, both -1.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1};
	public static final int[] localInhContextTypeVars = new int[PcompileInterface.num_local_attrs];

	private Object child_grammarName;
	/**
	 * Forces the possibly lazy child once and writes the forced value back into the field, so
	 * later calls return the cached StringCatter without demanding again.
	 */
	public final StringCatter getChild_grammarName() {
		StringCatter num = (StringCatter) Util.demand(child_grammarName);
		child_grammarName = num;
		return num;
	}
	private Object child_silverHostGen;
	/**
	 * Same force-and-cache pattern as the grammar name getter, typed as a ConsCell list.
	 */
	public final ConsCell getChild_silverHostGen() {
		ConsCell num = (ConsCell) Util.demand(child_silverHostGen);
		child_silverHostGen = num;
		return num;
	}

/**
 * Stores both arguments unforced. They may be thunks, so nothing is evaluated until a getter or
 * childAsIsLazy demands them.
 */
public PcompileInterface(final Object c_grammarName, final Object c_silverHostGen) {
	super();
	this.child_grammarName = c_grammarName;
	this.child_silverHostGen = c_silverHostGen;
}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public String getNameOfChild(int index) {
		switch(index) {
		case i_grammarName:
			return "grammarName";
		case i_silverHostGen:
			return "silverHostGen";
		default:
			return null;
		}
	}

	@Override
	public boolean isChildDecorable(int index) {
		// Both children are plain values, a string and a list, so neither is decorated; any other
		// index also answers false.
		switch(index) {
		case i_grammarName:
			return false;
		case i_silverHostGen:
			return false;
				default:
					return false;
		}
	}

	@Override
	public Object getChild(int index) {
		switch(index) {
		case i_grammarName:
			return getChild_grammarName();
		case i_silverHostGen:
			return getChild_silverHostGen();
				default:
					return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		// Unlike getChild, returns the stored object as is, possibly still an unevaluated thunk,
		// and does not cache anything.
		switch(index) {
		case i_grammarName:
			return child_grammarName;
		case i_silverHostGen:
			return child_silverHostGen;
				default:
					return null;
		}
	}

	@Override
	public Lazy getChildDecSite(int index) {
		// No child has a decoration site, so every index yields null.
		switch(index) {
		default: return null;
		}
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		// Each local lookup indexes a static array by key directly, so a key at or above
		// num_local_attrs throws ArrayIndexOutOfBoundsException rather than returning null.
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}

	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int key) {
		return occurs_local[key];
	}

	@Override
	public String getName() {
		return "silver:compiler:driver:compileInterface";
	}

/**
 * Returns the whole action as one NMaybeT value. Nothing is read or printed until the caller runs
 * the resulting IO.
 */
public static NMaybeT invoke(final OriginContext originCtx, final Object c_grammarName, final Object c_silverHostGen) {
	// Decorating a fresh node gives access to the gramPath local, which is derived from the
	// children and has no value on the undecorated node.
	try { final DecoratedNode dnode = new PcompileInterface(c_grammarName, c_silverHostGen).decorate(originCtx);
 // MaybeT bind: if the location lookup yields nothing, the continuation never runs and the result
 // is already empty.
 return (NMaybeT) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Bind_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Searches for the interface using the gramPath local and the silverHostGen list (child 1).
return PfindInterfaceLocation.invoke(originCtx, dnode.localAsIsLazy(Init.silver_compiler_driver_CompileInterface_sv_14_8_gramPath__ON__silver_compiler_driver_compileInterface), dnode.childAsIsLazy(1));
}
}), new NodeFactory<NMaybeT>() {
@Override
public final NMaybeT invoke(final OriginContext originCtx, final Object[] lambda_99007_args, final Object[] lambda_99007_namedargs) {
return (NMaybeT) new Thunk<>(new Thunk.Evaluable<NMaybeT>() {
@Override
public final NMaybeT eval() {
// Path is location + ("src/" + (gramPath + "Silver.svi")). For example, location "L/" and gramPath
// "a/b/" give "L/src/a/b/Silver.svi". It is a shared thunk, so the printed message and the file
// read use one evaluation.
Thunk<StringCatter> __SV_LOCAL_14247_file = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
@Override
public final StringCatter eval() {
return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(lambda_99007_args, 0);
}
}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter("src/"), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { dnode.localAsIsLazy(Init.silver_compiler_driver_CompileInterface_sv_14_8_gramPath__ON__silver_compiler_driver_compileInterface), new StringCatter("Silver.svi") }, null);
}
}) }, null);
}
}) }, null);
}
});
 // applySecond sequences the lifted print before the read-and-parse step and keeps only the second
 // step's result.
 return (NMaybeT) Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(new Isilver_core_Monad_silver_core_IO()).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Peprintln.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Message reads "Found " + grammarName, then a newline and tab, then the file path in square
// brackets.
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter("Found "), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { dnode.childAsIsLazy(0), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter("\n\t["), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { __SV_LOCAL_14247_file, new StringCatter("]") }, null);
}
}) }, null);
}
}) }, null);
}
}) }, null);
}
}));
}
}) }, null);
}
}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Second bind: the file's bytes are handed to the ByteArray lambda below. Reading happens in IO
// lifted into MaybeT, so a successful read always continues to the match.
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Bind_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(new Isilver_core_Monad_silver_core_IO()).invoke(originCtx, new Object[] { new PreadBinaryFile(false, __SV_LOCAL_14247_file) }, null);
}
}), new NodeFactory<NMaybeT>() {
@Override
public final NMaybeT invoke(final OriginContext originCtx, final Object[] lambda_99008_args, final Object[] lambda_99008_namedargs) {
return (NMaybeT) new Thunk<>(new Thunk.Evaluable<NMaybeT>() {
@Override
public final NMaybeT eval() {
// Deserialization is typed by the runtime type name of InterfaceItems and yields an Either: Left
// carries an error message, Right the decoded items.
Thunk<NEither> __SV_LOCAL_14266_ir = new Thunk<>(new Thunk.Evaluable<NEither>() {
@Override
public final NEither eval() {
return PdeserializeBytes.invoke(originCtx, new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(lambda_99008_args, 0);
}
}));
}
});
 return (NMaybeT) new Thunk<>(new Thunk.Evaluable<NMaybeT>() {
@Override
public final NMaybeT eval() {
Thunk<NEither> __SV_LOCAL_14271___match_expr_14268 = new Thunk<>(new Thunk.Evaluable<NEither>() {
@Override
public final NEither eval() {
return (NEither) __SV_LOCAL_14266_ir.eval();
}
});
 return (NMaybeT) new Thunk<>(new Thunk.Evaluable<NMaybeT>() {
@Override
public final NMaybeT eval() {
// Fallback used if the Either is neither Left nor Right; demanding it raises an error naming the
// source pattern.
Thunk<NMaybeT> __SV_LOCAL_14269___match_fail_14270 = new Thunk<>(new Thunk.Evaluable<NMaybeT>() {
@Override
public final NMaybeT eval() {
return (NMaybeT) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:driver:CompileInterface.sv:27:4\n")));
}
});
 // The match runs with dnode as context, which is what lets the Right branch decorate the decoded
 // items to read their interfaceErrors.
 return new PatternLazy<NEither, NMaybeT>() {
@Override
public final NMaybeT eval(final DecoratedNode context, final NEither scrutineeIter) {
 final NEither scrutineeNode = scrutineeIter;
// Left case: the bytes did not decode as InterfaceItems.
if (scrutineeNode instanceof Pleft) {
Thunk<StringCatter> __SV_LOCAL___pv14275___sv_pv_14276_msg = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
@Override
public final StringCatter eval() {
return (StringCatter) Util.uncheckedCast(((Pleft)scrutineeNode).getChild_value());
}
});
 return (NMaybeT) new Thunk<>(new Thunk.Evaluable<NMaybeT>() {
@Override
public final NMaybeT eval() {
new Thunk<>(new Thunk.Evaluable<NMaybeT>() {
@Override
public final NMaybeT eval() {
return (NMaybeT) __SV_LOCAL_14269___match_fail_14270.eval();
}
});
 return (NMaybeT) new Thunk<>(new Thunk.Evaluable<NMaybeT>() {
@Override
public final NMaybeT eval() {
Thunk<StringCatter> __SV_LOCAL_14279_msg = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
@Override
public final StringCatter eval() {
return (StringCatter)__SV_LOCAL___pv14275___sv_pv_14276_msg.eval();
}
});
 // Prints the failure and the deserializer's message, then returns empty so this MaybeT produces
 // no RootSpec.
 return (NMaybeT) Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(new Isilver_core_Monad_silver_core_IO()).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Peprintln.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter("\n\tFailed to deserialize interface file!\n"), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { __SV_LOCAL_14279_msg, new StringCatter("\n\tRecovering by parsing grammar....") }, null);
}
}) }, null);
}
}));
}
}) }, null);
}
}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// MaybeT's empty from the Plus instance, the same kind of result as a failed location lookup.
return Util.uncheckedCast(new Isilver_core_Plus_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()).getMember_empty());
}
})));
}
}).eval();
}
}).eval();
}
// Right case: decoding worked, but the items may still report errors of their own.
if (scrutineeNode instanceof Pright) {
Thunk<NInterfaceItems> __SV_LOCAL___pv14294___sv_pv_14295_i = new Thunk<>(new Thunk.Evaluable<NInterfaceItems>() {
@Override
public final NInterfaceItems eval() {
return (NInterfaceItems) Util.uncheckedCast(((Pright)scrutineeNode).getChild_value());
}
});
 return (NMaybeT) new Thunk<>(new Thunk.Evaluable<NMaybeT>() {
@Override
public final NMaybeT eval() {
new Thunk<>(new Thunk.Evaluable<NMaybeT>() {
@Override
public final NMaybeT eval() {
return (NMaybeT) __SV_LOCAL_14269___match_fail_14270.eval();
}
});
 return ((Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
@Override
public final Boolean eval() {
Thunk<NInterfaceItems> __SV_LOCAL_14298_i = new Thunk<>(new Thunk.Evaluable<NInterfaceItems>() {
@Override
public final NInterfaceItems eval() {
return (NInterfaceItems)__SV_LOCAL___pv14294___sv_pv_14295_i.eval();
}
});
 // True when the interfaceErrors list of the decorated items is non-empty, which sends control to
 // the error-printing branch.
 return !Pnull.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((Decorable)__SV_LOCAL_14298_i.eval()).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
}
}));
}
}).eval()).booleanValue() ?
 (NMaybeT) new Thunk<>(new Thunk.Evaluable<NMaybeT>() {
@Override
public final NMaybeT eval() {
Thunk<NInterfaceItems> __SV_LOCAL_14308_i = new Thunk<>(new Thunk.Evaluable<NInterfaceItems>() {
@Override
public final NInterfaceItems eval() {
return (NInterfaceItems)__SV_LOCAL___pv14294___sv_pv_14295_i.eval();
}
});
 // Prints each interface error on its own indented line, then returns empty just like the Left
 // case.
 return (NMaybeT) Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(new Isilver_core_Monad_silver_core_IO()).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Peprintln.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter("\n\tErrors unpacking interface file:\n  "), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Joins the error strings with a newline plus two spaces; the two spaces that follow the opening
// header line indent the first entry the same way.
return Pimplode.invoke(originCtx, new StringCatter("\n  "), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((Decorable)__SV_LOCAL_14308_i.eval()).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
}
}));
}
}), new StringCatter("\n\tRecovering by parsing grammar....") }, null);
}
}) }, null);
}
}));
}
}) }, null);
}
}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.uncheckedCast(new Isilver_core_Plus_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()).getMember_empty());
}
})));
}
}).eval() :
 (NMaybeT) new Thunk<>(new Thunk.Evaluable<NMaybeT>() {
@Override
public final NMaybeT eval() {
Thunk<NInterfaceItems> __SV_LOCAL_14317_i = new Thunk<>(new Thunk.Evaluable<NInterfaceItems>() {
@Override
public final NInterfaceItems eval() {
return (NInterfaceItems)__SV_LOCAL___pv14294___sv_pv_14295_i.eval();
}
});
 // Success path: wraps the items in a RootSpec along with Just the found location and Nothing, and
 // returns it through MaybeT's pure.
 return (NMaybeT) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Applicative_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()).getMember_pure())).invoke(originCtx, new Object[] { new PinterfaceRootSpec(false, __SV_LOCAL_14317_i, new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(lambda_99007_args, 0);
}
})), Pnothing.singleton) }, null);
}
}).eval();
}
}).eval();
}
// Reached only when the scrutinee matches neither constructor; defers to the match-failure thunk.
return (NMaybeT) __SV_LOCAL_14269___match_fail_14270.eval();
}
}.eval(dnode, (NEither) __SV_LOCAL_14271___match_expr_14268.eval());
}
}).eval();
}
}).eval();
}
}).eval();
}
@Override
public final TypeRep getType() {
// Describes this lambda as ByteArray to MaybeT IO RootSpec.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:ByteArray")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:RootSpec")));
}
@Override
public final String toString() {
// Names the lambda by its source position for traces and debugging output.
return "lambda at silver:compiler:driver:CompileInterface.sv:23:4";
}
} }, null);
}
})));
}
}).eval();
}
@Override
public final TypeRep getType() {
// Describes the outer continuation as String to MaybeT IO RootSpec, the String being the found
// location.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:RootSpec")));
}
@Override
public final String toString() {
return "lambda at silver:compiler:driver:CompileInterface.sv:18:4";
}
} }, null);
} catch (final Throwable t) {
	// Any failure while building the action, including ones raised inside the forced thunks, is
	// rethrown wrapped with the function's full name.
	throw new TraceException("Error while evaluating function silver:compiler:driver:compileInterface", t);
}
}public static final NodeFactory<NMaybeT> factory = new Factory();public static final class Factory extends NodeFactory<NMaybeT> {
	@Override
	public final NMaybeT invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Children arrive positionally, with grammar name first and silverHostGen second;
		// annotations are ignored.
		return PcompileInterface.invoke(originCtx, children[0], children[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// Type of the whole function: String and a list of String to MaybeT IO RootSpec.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:RootSpec")));
	}
	@Override
	public final String toString() {
		return "silver:compiler:driver:compileInterface";
	}
}
}
