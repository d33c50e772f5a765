/*
 * Builds a random generator that shuffles a list. invoke returns a function of a java.util.Random,
 * and that function rebuilds the list in an order drawn from the Random. Nothing about the list is
 * forced when invoke is called. Each run of the generator walks the list again, so two Randoms in
 * the same state give the same order.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/** A random generator of a shuffle of the list: a function of the java.util.Random it is run with. */
public final class PrandomShuffle {
	public static NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object c_l) {
		try {
			// The try covers only the building of this factory; failures that happen later, while
			// the generator runs, do not carry this function's name.
			return new NodeFactory<ConsCell>() {
				@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					final ArrayList<Object> xs = new ArrayList<>();
					// Only the list's spine is walked; the elements are kept as unforced heads.
					for (ConsCell l = (ConsCell) Util.demand(c_l); !l.nil(); l = l.tail()) xs.add(l.headLazy());
					// Collections.shuffle draws from the given Random and advances its state; an
					// empty or one-element list comes back with the same content.
					Collections.shuffle(xs, (Random) Util.demandIndex(args, 0));
					ConsCell r = ConsCell.nil;
					// Consing from the end back to the start keeps the shuffled order.
					for (int i = xs.size() - 1; i >= 0; i--) r = new ConsCell(xs.get(i), r);
					return r;
				}
				@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("java.util.Random")), new AppTypeRep(new BaseTypeRep("[]"), new VarTypeRep())); }
			};
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:random:randomShuffle", t);
		}
	}

	public static final NodeFactory<NodeFactory<ConsCell>> factory = new Factory();

	public static final class Factory extends NodeFactory<NodeFactory<ConsCell>> {
		/**
		 * args[0] is the list, passed on unforced.
		 */
		@Override public NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PrandomShuffle.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new VarTypeRep())), new AppTypeRep(new BaseTypeRep("silver:util:random:RandomGen"), new AppTypeRep(new BaseTypeRep("[]"), new VarTypeRep()))); }
		@Override public String toString() { return "silver:util:random:randomShuffle"; }
	}
}
