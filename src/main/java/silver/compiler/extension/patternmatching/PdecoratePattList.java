/*
 * Turns a list of Pattern trees into a list of decorated Patterns by mapping a lambda over it with
 * the List Functor's map. Each pattern is decorated under the top node and given five inherited
 * attributes whose values only raise an error. Attributes that never consult those five can still
 * be read, while any that do fail with that message. The Factory exposes the same function for
 * calls with a positional argument array.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;
import silver.core.NLocation;
import silver.core.Perror;
import silver.core.Ploc;

public final class PdecoratePattList {
	
	/**
	 * lst may be an unevaluated thunk; it is passed to map unchanged, and the mapped result is
	 * cast to ConsCell.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object lst) {
		// TopNode.singleton serves as the decoration parent for every pattern, so no enclosing
		// tree is needed.
		final DecoratedNode context = TopNode.singleton;
		try {
			// Decorates every pattern with placeholder inherited attributes that error if demanded.
			return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<DecoratedNode>() {
					public final DecoratedNode invoke(final OriginContext originCtx, final Object[] args, final Object[] named) {
						// populateInh builds an array sized for every Pattern inherited attribute
						// and pairs the five listed indices with the five Lazies below by
						// position, in the order grammarName, config, frame, env, patternVarEnv.
						return ((Decorable)Util.demandIndex(args,0)).decorate(context, Util.populateInh(silver.compiler.extension.patternmatching.NPattern.num_inh_attrs, new int[] {Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_Pattern, Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern, Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern, Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern, Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern}, new Lazy[] {new Lazy() {
						public final Object eval(final DecoratedNode context) {
							// This local originCtx shadows the map call's parameter, so the error
							// is raised under the decorated node's own origin context.
							final OriginContext originCtx = context.originCtx;
							return Util.<Object>uncheckedCast(Perror.invoke(originCtx, new StringCatter("not needed")));
						}
						
						// Points error reports for this attribute at its place in the grammar
						// source file; the four other Lazies differ only in these numbers.
						public final NLocation getSourceLocation() {
							return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), Integer.valueOf(641), Integer.valueOf(6), Integer.valueOf(641), Integer.valueOf(40), Integer.valueOf(25915), Integer.valueOf(25949));
						}
					}, new Lazy() {
						public final Object eval(final DecoratedNode context) {
							final OriginContext originCtx = context.originCtx;
							return Util.<Object>uncheckedCast(Perror.invoke(originCtx, new StringCatter("not needed")));
						}
						
						public final NLocation getSourceLocation() {
							return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), Integer.valueOf(642), Integer.valueOf(6), Integer.valueOf(642), Integer.valueOf(35), Integer.valueOf(25956), Integer.valueOf(25985));
						}
					}, new Lazy() {
						public final Object eval(final DecoratedNode context) {
							final OriginContext originCtx = context.originCtx;
							return Util.<Object>uncheckedCast(Perror.invoke(originCtx, new StringCatter("not needed")));
						}
						
						public final NLocation getSourceLocation() {
							return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), Integer.valueOf(643), Integer.valueOf(6), Integer.valueOf(643), Integer.valueOf(34), Integer.valueOf(25992), Integer.valueOf(26020));
						}
					}, new Lazy() {
						public final Object eval(final DecoratedNode context) {
							final OriginContext originCtx = context.originCtx;
							return Util.<Object>uncheckedCast(Perror.invoke(originCtx, new StringCatter("not needed")));
						}
						
						public final NLocation getSourceLocation() {
							return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), Integer.valueOf(644), Integer.valueOf(6), Integer.valueOf(644), Integer.valueOf(32), Integer.valueOf(26027), Integer.valueOf(26053));
						}
					}, new Lazy() {
						public final Object eval(final DecoratedNode context) {
							final OriginContext originCtx = context.originCtx;
							return Util.<Object>uncheckedCast(Perror.invoke(originCtx, new StringCatter("not needed")));
						}
						
						public final NLocation getSourceLocation() {
							return new Ploc(new StringCatter("../grammars/silver/compiler/extension/patternmatching/Case.sv"), Integer.valueOf(645), Integer.valueOf(6), Integer.valueOf(645), Integer.valueOf(42), Integer.valueOf(26060), Integer.valueOf(26096));
						}
					}}), (Lazy)null);
					}
					// Types the lambda as a one-argument function from Pattern to Decorated
					// Pattern.
					public final TypeRep getType() {
						return  new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 1 , new String[] {} ) , new BaseTypeRep( "silver:compiler:extension:patternmatching:Pattern" ) ) , new DecoratedTypeRep( new BaseTypeRep( "silver:compiler:extension:patternmatching:Pattern" ) ) );
					}
					public final String toString() {
						return "lambda at silver:compiler:extension:patternmatching:Case.sv:640:6";
					}
				}, lst}, null);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:decoratePattList", t);
		}
	}
	
	public static final class Factory extends NodeFactory<ConsCell> {
		/**
		 * Only children[0] is read, as the list, and named arguments are ignored.
		 */
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PdecoratePattList.invoke(originCtx, children[0]);
		}
		public final AppTypeRep getType() {
			// Types the function as taking a list of Pattern and returning a list of Decorated
			// Pattern.
			return  new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 1 , new String[] {} ) , new AppTypeRep( new BaseTypeRep( "[]" ) , new BaseTypeRep( "silver:compiler:extension:patternmatching:Pattern" ) ) ) , new AppTypeRep( new BaseTypeRep( "[]" ) , new DecoratedTypeRep( new BaseTypeRep( "silver:compiler:extension:patternmatching:Pattern" ) ) ) );
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:decoratePattList";
		}
	}
	
	public static final NodeFactory<ConsCell> factory = new Factory();
}
