/*
 * Merges two lists of (String, SharedRefSite) pairs keyed by name, with the first list taking
 * precedence. Every entry of rs1 is kept in order, followed by the entries of rs2 whose name has
 * no match in rs1. The join uses the List semigroup's append, and the filtered second list is
 * handed over as a thunk.
 */
package silver.compiler.analysis.uniqueness;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Afst;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pfilter;
import silver.core.Plookup;

public final class PunionMutuallyExclusiveRefs  {
	
	/**
	 * For example, rs1 = [("a", s1)] and rs2 = [("a", s2), ("b", s3)] give [("a", s1), ("b", s3)].
	 * Repeated names within rs1 all stay, as do repeated rs2 names that are absent from rs1; an
	 * empty rs1 keeps every entry of rs2.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object rs1, final Object rs2) {
		
		
		final DecoratedNode context = TopNode.singleton;
		try {
		// The second operand is passed as a thunk, so filtering rs2 is deferred until append
		// demands it.
		return (ConsCell)((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[]{rs1, new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return Pfilter.invoke(originCtx, 
					new NodeFactory<Boolean>() {
						
						public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
							// Keeps a pair only when looking up its first component in rs1 with
							// String equality finds nothing, that is, when isJust of the lookup
							// result is false.
							return !((Boolean) Plookup.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return Util.uncheckedCast(((Afst)Util.demandIndex(args, 0)).getAnno_silver_core_fst());}})
								, rs1).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe));}
						
						public final TypeRep getType() {
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:SharedRefSite"))), new BaseTypeRep("Boolean"));
							
							}
						public final String toString() {
							return "lambda at silver:compiler:analysis:uniqueness:SharedRefSite.sv:24:16";}
					
					}
					, rs2);}})}, null);
	} catch(Throwable t) {
			// Any failure, including one raised inside the filter lambda, is rethrown as a
			// TraceException that names this function.
			throw new TraceException("Error while evaluating function silver:compiler:analysis:uniqueness:unionMutuallyExclusiveRefs", t);
		}
	}
	
	
	public final static NodeFactory<ConsCell> factory = new Factory();
	
	public static final class Factory extends NodeFactory<ConsCell> {
		
		/**
		 * Passes the two list arguments by position; the named arguments are not used.
		 */
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PunionMutuallyExclusiveRefs.invoke(originCtx, children[0], children[1]);
		}
		
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:SharedRefSite")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:SharedRefSite")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:SharedRefSite"))));
			
			}
		public final String toString() {
			return "silver:compiler:analysis:uniqueness:unionMutuallyExclusiveRefs";}
	
	}

}
