/*
 * Supplies the equality member for SharedRefSite values: two sites count as equal when the string
 * forms of their sourceGrammar annotations match, and no other part of either value is compared.
 */
package silver.compiler.analysis.uniqueness;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.compiler.definition.env.AsourceGrammar;
import silver.core.CEq;

public class Isilver_core_Eq_silver_compiler_analysis_uniqueness_SharedRefSite implements CEq
 {
	
	
	final static DecoratedNode context = TopNode.singleton;
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Both arguments are demanded and cast to AsourceGrammar, so an argument of
				// another class fails with a ClassCastException. For example, two sites whose
				// annotations both print as "a:b" compare true, while "a:b" against "a:c" gives
				// false.
				return ((AsourceGrammar)Util.demandIndex(args, 0)).getAnno_silver_compiler_definition_env_sourceGrammar().toString().equals(((AsourceGrammar)Util.demandIndex(args, 1)).getAnno_silver_compiler_definition_env_sourceGrammar().toString());}
			
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:analysis:uniqueness:SharedRefSite")), new BaseTypeRep("silver:compiler:analysis:uniqueness:SharedRefSite")), new BaseTypeRep("Boolean"));
				
				}
			public final String toString() {
				return "lambda at silver:compiler:analysis:uniqueness:SharedRefSite.sv:28:7";}
		
		};
	}

}
