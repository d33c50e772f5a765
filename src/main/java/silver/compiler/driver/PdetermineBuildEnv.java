/*
 * Works out the compiler's build environment from the process environment and parsed command-line
 * arguments, then validates it, as one EitherT-over-IO value. An IO chain reads SILVER_HOME,
 * GRAMMAR_PATH, SILVER_HOST_GEN and SILVER_GEN, and passes them with four command-line attributes
 * to PfromArgsAndEnv. The resulting BuildEnv is lifted into EitherT and handed to
 * PcheckEnvironment. An empty list of problems yields that same BuildEnv; otherwise the problems
 * become one RunError. The Factory lets the same function be invoked generically with the command
 * arguments as its only child.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.driver.util.NBuildEnv;
import silver.compiler.driver.util.PfromArgsAndEnv;
import silver.compiler.driver.util.PthrowRunError;
import silver.core.Isilver_core_Applicative_silver_core_EitherT_a0_a1;
import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.Isilver_core_Bind_silver_core_EitherT_a0_a1;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Functor_silver_core_EitherT_a0_a1;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.Isilver_core_MonadTrans_silver_core_EitherT_a0;
import silver.core.Isilver_core_Monad_silver_core_IO;
import silver.core.NEitherT;
import silver.core.NIO;
import silver.core.PenvVar;
import silver.core.Pexplode;
import silver.core.Pimplode;
import silver.core.Pnull;
import silver.core.PstateIO;
import silver.core.Punless;

public final class PdetermineBuildEnv {
/**
 * cmdArgs is a thunk or value holding a decorated CmdArgs node, and it is demanded only when an
 * attribute is read. The method composes PenvVar and other IO nodes into an EitherT; evaluation of
 * that structure is left to whoever runs the result.
 */
public static  NEitherT invoke(final OriginContext originCtx, final Object cmdArgs) {
		final DecoratedNode context = TopNode.singleton;
		try{
			// The outer EitherT bind sequences two stages. The first builds the BuildEnv, and the
			// continuation at 169 validates it, so validation only ever sees a fully built
			// environment.
			return (NEitherT)((NodeFactory)Util.<Object>uncheckedCast(new Isilver_core_Bind_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object[] {
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
	// lift wraps the plain IO action so it fits the EitherT RunError IO monad; this stage itself
	// never produces a RunError.
	public final Object eval(){return ((NodeFactory)Util.<Object>uncheckedCast(new Isilver_core_MonadTrans_silver_core_EitherT_a0().getMember_lift(new Isilver_core_Monad_silver_core_IO()))).invoke(originCtx, new Object[] {
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
	// SILVER_HOME is read first, in its own bind, because its value decides whether the default
	// home must be computed before the other values can be combined.
	public final Object eval(){return new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[] {
		new PenvVar(false,new StringCatter("SILVER_HOME")),
		(new NodeFactory<NIO>(){
	public final NIO invoke(final OriginContext originCtx, final Object[] homeArgs, final Object[] homeAnnoArgs) {
		// The three nested ap calls and the innermost map form an applicative chain. map feeds
		// GRAMMAR_PATH to the curried lambda, and each ap supplies the next argument:
		// SILVER_HOST_GEN, then SILVER_GEN, then the resolved home. Reordering them would bind
		// values to the wrong parameters.
		return (NIO)new Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(originCtx, new Object[] {
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return new Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(originCtx, new Object[] {
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return new Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(originCtx, new Object[] {
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return new Isilver_core_Functor_silver_core_IO().getMember_map().invoke(originCtx, new Object[] {
		(new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<NBuildEnv>>>>(){
	// Curried four-argument lambda: each nested NodeFactory takes one argument array, and the
	// innermost one finally builds the BuildEnv. The parameters arrive as grammarPath, hostGen,
	// gen, silverHome.
	public final NodeFactory<? extends NodeFactory<? extends NodeFactory<NBuildEnv>>> invoke(final OriginContext originCtx, final Object[] grammarPathArgs, final Object[] grammarPathAnnoArgs) {
		return (new NodeFactory<NodeFactory<? extends NodeFactory<NBuildEnv>>>(){
	public final NodeFactory<? extends NodeFactory<NBuildEnv>> invoke(final OriginContext originCtx, final Object[] hostGenArgs, final Object[] hostGenAnnoArgs) {
		return (new NodeFactory<NodeFactory<NBuildEnv>>(){
	public final NodeFactory<NBuildEnv> invoke(final OriginContext originCtx, final Object[] genArgs, final Object[] genAnnoArgs) {
		return (new NodeFactory<NBuildEnv>(){
	public final NBuildEnv invoke(final OriginContext originCtx, final Object[] silverHomeArgs, final Object[] silverHomeAnnoArgs) {
		// Argument order to PfromArgsAndEnv is silver home, gen location, grammar path list, host
		// gen list, then the four command-line attributes. Each is wrapped in a thunk so it is
		// only demanded if used.
		return (NBuildEnv)PfromArgsAndEnv.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return Util.<Object>demandIndex(silverHomeArgs, 0);}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return Util.<Object>demandIndex(genArgs, 0);}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	// GRAMMAR_PATH is split on ":" into a list, e.g. "a:b:c" becomes ["a", "b", "c"].
	public final Object eval(){return Pexplode.invoke(originCtx, new StringCatter(":"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return Util.<Object>demandIndex(grammarPathArgs, 0);}
}));}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	// SILVER_HOST_GEN is split on ":" the same way, so it also reaches PfromArgsAndEnv as a list.
	public final Object eval(){return Pexplode.invoke(originCtx, new StringCatter(":"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return Util.<Object>demandIndex(hostGenArgs, 0);}
}));}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	// Each of these four thunks demands cmdArgs afresh and reads one synthesized attribute of the
	// decorated CmdArgs node.
	public final Object eval(){return ((DecoratedNode)Util.demand(cmdArgs)).synthesized(Init.silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs);}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return ((DecoratedNode)Util.demand(cmdArgs)).synthesized(Init.silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs);}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return ((DecoratedNode)Util.demand(cmdArgs)).synthesized(Init.silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs);}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return ((DecoratedNode)Util.demand(cmdArgs)).synthesized(Init.silver_compiler_driver_noStdlib__ON__silver_util_cmdargs_CmdArgs);}
}));}
		public final TypeRep getType() {
			
		// Runtime type of the innermost lambda layer, String -> BuildEnv.
		return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"));
	
		}
		public final String toString() {
			 // Label used when the lambda is printed, pointing at the source expression it
			 // implements.
			 return "lambda at silver:compiler:driver:Command.sv:206:6";
		}
	});

		}
		// Each enclosing layer adds one more String -> in front, so the outermost layer at 122
		// reads String -> String -> String -> String -> BuildEnv.
		public final TypeRep getType() {
			
		return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), new BaseTypeRep("String"))), (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"))));
	
		}
		public final String toString() {
			 return "lambda at silver:compiler:driver:Command.sv:206:6";
		}
	});

		}
		public final TypeRep getType() {
			
		return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), new BaseTypeRep("String"))), (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), new BaseTypeRep("String"))), (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"))))));
	
		}
		public final String toString() {
			 return "lambda at silver:compiler:driver:Command.sv:206:6";
		}
	});

		}
		public final TypeRep getType() {
			
		return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), new BaseTypeRep("String"))), (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), new BaseTypeRep("String"))), (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), new BaseTypeRep("String"))), (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"))))))));
	
		}
		public final String toString() {
			 return "lambda at silver:compiler:driver:Command.sv:206:6";
		}
	}),
		new PenvVar(false,new StringCatter("GRAMMAR_PATH"))
}, null)
;}
}),
		new PenvVar(false,new StringCatter("SILVER_HOST_GEN"))
}, null)
;}
}),
		new PenvVar(false,new StringCatter("SILVER_GEN"))
}, null)
;}
}),
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
	// An empty SILVER_HOME falls back to the default location
	public final Object eval(){return (((StringCatter)Util.<Object>demandIndex(homeArgs, 0)).toString().equals((new StringCatter("")).toString())) ? new PstateIO(false,PdetermineDefaultSilverHome.factory) : (NIO)new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(originCtx, new Object[] {
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
	// A non-empty SILVER_HOME is passed through unchanged via pure, so no default lookup happens.
	public final Object eval(){return Util.<Object>demandIndex(homeArgs, 0);}
})
}, null)
;}
})
}, null)
;
		}
		public final TypeRep getType() {
			
		// Type of the SILVER_HOME continuation: String -> IO BuildEnv.
		return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), new BaseTypeRep("String"))), (new AppTypeRep((new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"))));
	
		}
		public final String toString() {
			 return "lambda at silver:compiler:driver:Command.sv:205:6";
		}
	})
}, null)
;}
})
}, null)
;}
}),
		(new NodeFactory<NEitherT>(){
	// Continuation of the outer bind; envArgs[0] is the BuildEnv produced by the first stage.
	public final NEitherT invoke(final OriginContext originCtx, final Object[] envArgs, final Object[] envAnnoArgs) {
		return (NEitherT)((NodeFactory)Util.<Object>uncheckedCast(new Isilver_core_Bind_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object[] {
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
	// The environment check is plain IO, so it is lifted into EitherT just like the first stage.
	public final Object eval(){return ((NodeFactory)Util.<Object>uncheckedCast(new Isilver_core_MonadTrans_silver_core_EitherT_a0().getMember_lift(new Isilver_core_Monad_silver_core_IO()))).invoke(originCtx, new Object[] {
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
	// PcheckEnvironment yields a list of strings, as the type at 214 shows. The continuation at
	// 181 treats that list as error messages.
	public final Object eval(){return PcheckEnvironment.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return Util.<Object>demandIndex(envArgs, 0);}
}));}
})
}, null)
;}
}), (new NodeFactory<NEitherT>(){
	public final NEitherT invoke(final OriginContext originCtx, final Object[] errorArgs, final Object[] errorAnnoArgs) {
		// map over EitherT replaces the Unit result of the unless step with the BuildEnv. The
		// caller therefore receives the same environment that was checked, and only if no error
		// was thrown.
		return (NEitherT)((NodeFactory)Util.<Object>uncheckedCast(new Isilver_core_Functor_silver_core_EitherT_a0_a1(new Isilver_core_Functor_silver_core_IO()).getMember_map())).invoke(originCtx, new Object[] {
		(new NodeFactory<NBuildEnv>(){
	public final NBuildEnv invoke(final OriginContext originCtx, final Object[] ignoredArgs, final Object[] ignoredAnnoArgs) {
		// The Unit argument is ignored; the result is always the checked BuildEnv from envArgs.
		return (NBuildEnv)Util.<Object>demandIndex(envArgs, 0);

		}
		public final TypeRep getType() {
			
		return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), new BaseTypeRep("silver:core:Unit"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"));
	
		}
		public final String toString() {
			 return "lambda at silver:compiler:driver:Command.sv:225:4";
		}
	}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	// unless skips the error when the message list is empty, giving a successful Unit. With any
	// message present, the throwRunError action runs and short-circuits the EitherT.
	public final Object eval(){return Util.<Object>uncheckedCast(Punless.invoke(originCtx, new Isilver_core_Applicative_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return Util.<Object>demandIndex(errorArgs, 0);}
}));}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	// All messages are joined with newlines into one error, e.g. ["bad home", "no gen"] becomes
	// "bad home\nno gen". The integer 1 is passed unchanged to PthrowRunError.
	public final Object eval(){return PthrowRunError.invoke(originCtx, 1, new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return Pimplode.invoke(originCtx, new StringCatter("\n"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval(){return Util.<Object>demandIndex(errorArgs, 0);}
}));}
}));}
})));}
})
}, null)
;
		}
		public final TypeRep getType() {
			
		// Type of the error-list continuation: [String] -> EitherT RunError IO BuildEnv.
		return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), (new AppTypeRep((new BaseTypeRep("[]")), new BaseTypeRep("String"))))), (new AppTypeRep((new AppTypeRep((new AppTypeRep((new BaseTypeRep("silver:core:EitherT")), new BaseTypeRep("silver:compiler:driver:util:RunError"))), new BaseTypeRep("silver:core:IO"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"))));
	
		}
		public final String toString() {
			 return "lambda at silver:compiler:driver:Command.sv:224:4";
		}
	})
}, null)
;
		}
		public final TypeRep getType() {
			
		// Type of the outer continuation: BuildEnv -> EitherT RunError IO BuildEnv.
		return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"))), (new AppTypeRep((new AppTypeRep((new AppTypeRep((new BaseTypeRep("silver:core:EitherT")), new BaseTypeRep("silver:compiler:driver:util:RunError"))), new BaseTypeRep("silver:core:IO"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"))));
	
		}
		public final String toString() {
			 return "lambda at silver:compiler:driver:Command.sv:203:4";
		}
	})
}, null);
		}
		catch(Throwable t) {
			// Any failure while building the computation is rethrown wrapped in a TraceException
			// that names this function, keeping the cause attached.
			throw new TraceException("Error while evaluating function silver:compiler:driver:determineBuildEnv", t);
		}
	}
	/**
	 * Shared instance used when this function is referenced as a value rather than called
	 * directly.
	 */
	public static final NodeFactory<NEitherT> factory = new Factory();

	
	public static final class Factory extends NodeFactory<NEitherT> {
		public Factory() {}
		/**
		 * The sole child, children[0], is the command-argument node; annotations are not used.
		 */
		public final NEitherT invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PdetermineBuildEnv.invoke(originCtx, children[0]);
		}
		public final AppTypeRep getType() {
			
		// Function type reported at runtime: Decorated CmdArgs -> EitherT RunError IO BuildEnv.
		return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), (new DecoratedTypeRep((new BaseTypeRep("silver:util:cmdargs:CmdArgs")))))), (new AppTypeRep((new AppTypeRep((new AppTypeRep((new BaseTypeRep("silver:core:EitherT")), new BaseTypeRep("silver:compiler:driver:util:RunError"))), new BaseTypeRep("silver:core:IO"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"))));
	
		}
		public final String toString() {
			 // Fully qualified name shown when the factory itself is printed.
			 return "silver:compiler:driver:determineBuildEnv";
		}
	}

	
}
