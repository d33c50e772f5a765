/*
 * Runs a per-grammar compile step over each entry of a list inside the IO applicative and collects
 * the results. invoke gives traverseA a one-argument node factory, which calls PcompileGrammar for
 * one element with the shared parser, build environment and flags, then reads the MaybeT run
 * attribute to get an IO of Maybe RootSpec. traverseA sequences these into one IO of a list.
 * Factory exposes the same function as a node factory over five positional children.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.NIO;
import silver.core.PtraverseA;

public final class PcompileGrammars {

public static NIO invoke(final OriginContext originCtx, final Object svParser, final Object benv, final Object need, final Object ignoreInterface, final Object forceRecompile){
	final DecoratedNode context = TopNode.singleton;
	// Any throwable raised here is rethrown inside a TraceException that names this function.
	try {
		return (NIO)Util.<NIO>uncheckedCast(
			PtraverseA.invoke(
				originCtx, 
				new Isilver_core_Applicative_silver_core_IO(), 
				new NodeFactory<NIO>(){
@Override
public final NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs){
	// The element is wrapped in a Thunk, so it is read from args only when PcompileGrammar demands
	// it; the other four arguments come from the enclosing call and are the same for every
	// element.
	return (NIO)PcompileGrammar.invoke(originCtx, svParser, benv, new Thunk<Object>(new Thunk.Evaluable<Object>() {

public final Object eval() {
	return Util.<Object>demandIndex(args, 0);
}

}), ignoreInterface, forceRecompile).synthesized(silver.core.Init.silver_core_run__ON__silver_core_MaybeT);
}

@Override
public final TypeRep getType() {
	// One-argument function from String to IO of Maybe RootSpec.
	return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec"))));
}

@Override
public final String toString() {
	return "lambda at silver:compiler:driver:BuildProcess.sv:150:14";
}

				}, 
				need)
		);
	} catch (Throwable t) {
		throw new TraceException("Error while evaluating function silver:compiler:driver:compileGrammars", t);
	}
}


public static final NodeFactory<NIO> factory = new Factory();

public static final class Factory extends NodeFactory<NIO> {
	public Factory() {}
	@Override
	public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children must hold at least five entries, in invoke's parameter order.
		return PcompileGrammars.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
	}
	
	@Override
	public final AppTypeRep getType() {
		// Five-argument function type whose result is IO of a list of Maybe RootSpec.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:File")))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")))));
	}
	
	@Override
	public final String toString() {
		return "silver:compiler:driver:compileGrammars";
	}
	
}
}
