/*
 * Brings the flow types of a list of productions to a fixed point inside a State computation. The
 * state is a pair of maps: one from String to ProductionGraph, one from String to Graph of String,
 * as the factory's type spells out. Nothing happens until the caller runs the returned State with
 * that pair. The first action runs the updateFlowType step over every name in order. The second
 * repeats a round in which each production's graph is updated by updateProdGraph and, only when
 * that reports a change, its flow type is updated again; rounds stop after one in which no
 * production reports a change.
 */
package silver.compiler.definition.flow.driver;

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

import silver.core.Isilver_core_Applicative_silver_core_State_a0;
import silver.core.Isilver_core_Apply_silver_core_State_a0;
import silver.core.Isilver_core_Bind_silver_core_State_a0;
import silver.core.Isilver_core_Functor_silver_core_State_a0;
import silver.core.Isilver_core_HeytingAlgebra_Boolean;
import silver.core.Isilver_core_Monad_silver_core_State_a0;
import silver.core.NState;
import silver.core.Pany;
import silver.core.PapplySecond;
import silver.core.PdoWhile_;
import silver.core.PtraverseA;
import silver.core.Ptraverse_;
import silver.core.Pwhen_;

public final class PfullySolveFlowTypes {
	// Updates every flow type once, then repeats while any production graph changed.
	public static  NState invoke(final OriginContext originCtx, final Object prods) {
		DecoratedNode context = TopNode.singleton;
		try {
			// applySecond sequences the two State actions and keeps only the second one's result,
			// so the caller gets the loop's Unit. The state changed by the first pass is the state
			// the loop starts from.
			return Util.<NState>uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_State_a0(),
			  new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// traverse_ drops the per-production results; only the state changes made by each
				// updateFlowType matter here.
				return Util.<Object>uncheckedCast(Ptraverse_.invoke(originCtx, new Isilver_core_Applicative_silver_core_State_a0(),
				  PupdateFlowType.factory,
				  prods));
			}})
			, new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// doWhile_ runs the round built below and runs it again while the Boolean that
				// round yields is true.
				return Util.<Object>uncheckedCast(PdoWhile_.invoke(originCtx, new Isilver_core_Monad_silver_core_State_a0(),
				  new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// Mapping any over the traversal's list turns one Boolean per production into
					// a single flag. Example: with prods [a, b], suppose updateProdGraph reports
					// false for a and true for b. Then only b's flow type is updated, the flag is
					// true, and another round follows; a round in which both report false ends the
					// loop.
					return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Functor_silver_core_State_a0().getMember_map())).invoke(originCtx, new Object[]{ Pany.getFactory(new Isilver_core_HeytingAlgebra_Boolean()),
					new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
						// traverseA runs the per-production action in list order and threads the
						// state, so each production sees the graph and flow-type changes already
						// made for the productions before it in the same round.
						return Util.<Object>uncheckedCast(PtraverseA.invoke(originCtx, new Isilver_core_Applicative_silver_core_State_a0(),
						  new NodeFactory<NState>() {
							public final NState invoke(final OriginContext originCtx, final Object[] prodArgs, final Object[] namedArgs) {
								// bind passes the Boolean produced by updateProdGraph for this
								// production into the lambda below as changedArgs[0].
								return Util.<NState>uncheckedCast(((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Bind_silver_core_State_a0().getMember_bind())).invoke(originCtx, new Object[]{
								  new PupdateProdGraph(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
									return Util.<Object>demandIndex(prodArgs, 0);
								}})),
								  new NodeFactory<NState>() {
									public final NState invoke(final OriginContext originCtx, final Object[] changedArgs, final Object[] namedArgs) {
										// Runs when_ and then maps its Unit result back to the
										// changed flag, so the round still reports whether this
										// production's graph changed, whether or not its flow type
										// was updated.
										return Util.<NState>uncheckedCast(((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Functor_silver_core_State_a0().getMember_map())).invoke(originCtx, new Object[]{
										  new NodeFactory<Boolean>() {
											public final Boolean invoke(final OriginContext originCtx, final Object[] valueArgs, final Object[] namedArgs) {
												// Ignores the Unit it receives and returns the
												// captured changed flag.
												return Util.<Boolean>demandIndex(changedArgs, 0);
											}
											public final TypeRep getType() {
												return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Boolean"));
											}
											public final String toString() { return "lambda at silver:compiler:definition:flow:driver:FlowTypes.sv:67:8"; }
										}
										, new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
											// when_ skips updateFlowType and leaves the state as
											// it is when the graph reported no change.
											return Util.<Object>uncheckedCast(Pwhen_.invoke(originCtx, new Isilver_core_Applicative_silver_core_State_a0(),
											  new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
												return Util.<Object>demandIndex(changedArgs, 0);
											}})
											, new PupdateFlowType(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
												return Util.<Object>demandIndex(prodArgs, 0);
											}}))));
										}})}, null));
									}
									public final TypeRep getType() {
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Boolean")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("String"))))), new BaseTypeRep("Boolean")));
									}
									public final String toString() { return "lambda at silver:compiler:definition:flow:driver:FlowTypes.sv:64:8"; }
								}}, null));
							}
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("String"))))), new BaseTypeRep("Boolean")));
							}
							public final String toString() { return "lambda at silver:compiler:definition:flow:driver:FlowTypes.sv:62:6"; }
						}
						, prods));
					}})}, null);
				}})));
			}})));
		} catch (Throwable t) {
			// Failures thrown while this method runs are rethrown wrapped with this function's
			// name, so the trace shows where they came from.
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:fullySolveFlowTypes", t);
		}
	}
	public static final NodeFactory<NState> factory = new Factory();
	public static final class Factory extends NodeFactory<NState> {
		/**
		 * children[0] is the list of production-name Strings; the factory returns the State action
		 * without running it.
		 */
		public final NState invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PfullySolveFlowTypes.invoke(originCtx, children[0]);
		}
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("String"))))), new BaseTypeRep("silver:core:Unit")));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:driver:fullySolveFlowTypes";
		}
	}

}
