/*
 * Removes from a list of decorated RootSpec nodes every node whose declaredName appears in a given
 * list of strings, keeping the order of those that remain. The filter's lambda demands each spec's
 * declaredName only when the membership test needs it. Factory exposes the same operation as a
 * two-argument function value taking the exclude list and then the specs.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Eq_String;
import silver.core.Pcontains;
import silver.core.Pfilter;

public final class PexcludeGrammars {

	
	public static ConsCell invoke(final OriginContext originCtx, final Object exclude, final Object d) {
		DecoratedNode context = TopNode.singleton;


		try {
			// The lambda receives each spec as lambdaArgs[0] and negates a string-equality
			// membership test. For example, with exclude ["a"] and specs named "a" and "b", only
			// "b" is kept.
			return Pfilter.invoke(originCtx, new NodeFactory<Boolean>() { public final Boolean invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
				return (boolean)(!Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return (Object)((DecoratedNode)Util.<Object>demandIndex(lambdaArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec); } }),exclude));
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),  new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))),  new BaseTypeRep("Boolean"));
			}
			public final String toString() {
				return "lambda at silver:compiler:driver:util:Compilation.sv:153:9";
			}
			}, d);
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:driver:util:excludeGrammars", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the list of names to exclude and children[1] is the list of specs.
			return silver.compiler.driver.util.PexcludeGrammars.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),  new AppTypeRep(new BaseTypeRep("[]"),  new BaseTypeRep("String"))),  new AppTypeRep(new BaseTypeRep("[]"),  new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))),  new AppTypeRep(new BaseTypeRep("[]"),  new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))));
		}
		public final String toString() {
			return "silver:compiler:driver:util:excludeGrammars";
		}
	}
}
