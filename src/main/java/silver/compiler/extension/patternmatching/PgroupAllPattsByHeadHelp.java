/*
 * Splits a list of pattern lists into two lists by comparing sort keys. The first list holds the
 * pattern lists whose first pattern has the same patternSortKey string as the first pattern of
 * item, and the second holds all the others. invoke walks rest by recursion on its tail and then
 * adds the current element to the front of one side of the pair the recursion returns, so both
 * sides keep their input order. Factory exposes the same function through the NodeFactory
 * interface.
 */
package silver.compiler.extension.patternmatching;

public final class PgroupAllPattsByHeadHelp {

// Splits rest into the pattern lists whose head has the same sort key as the head of item, and all others.
public static silver.core.NPair invoke(final common.OriginContext __ctx, final Object item, final Object rest) {
	// The top-level node is the context passed to the pattern matchers below. Work within this
	// function goes through __ctx, not through this node.
	common.DecoratedNode context = common.TopNode.singleton;
	try {
		return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
		// Demanding rest here forces it only as far as its outer cons cell. The matcher below
		// needs that cell to choose between the cons case and the nil case.
		final common.Thunk<common.ConsCell> restList = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
  public final common.ConsCell eval() {
			return (common.ConsCell)common.Util.demand(rest);
		}
});
	return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
		// Reached only when the list value matches neither the cons case nor the nil case. It
		// raises the error from Perror, which the catch block then wraps.
		final common.Thunk<silver.core.NPair> outerFail = new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
			return ((silver.core.NPair)common.Util.<silver.core.NPair>uncheckedCast(silver.core.Perror.invoke(__ctx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:661:2\n"))));
		}
});
	return new common.PatternLazy<common.ConsCell, silver.core.NPair>() {
  public final silver.core.NPair eval(final common.DecoratedNode context, final common.ConsCell listIter) {
		final common.ConsCell list = listIter;
		// Cons case: head is the current pattern list and tail is the rest. Both are thunks, so
		// the head list is read only when the sort-key comparison asks for it.
		if (!listIter.nil()) {
			final common.Thunk<common.ConsCell> head = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
  public final common.ConsCell eval() {
				return (common.ConsCell)list.head();
			}
});
			final common.Thunk<common.ConsCell> tail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
  public final common.ConsCell eval() {
				return list.tail();
			}
});
	return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
		// The cons branch delegates its failure to the outer error thunk.
		final common.Thunk<silver.core.NPair> failBranch = new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
			return outerFail.eval();
		}
});
	return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
		new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
			return failBranch.eval();
		}
});
	return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
		// The thunk is a separate name for tail, so the recursive call gets a lazy list and not
		// the forced value.
		final common.Thunk<common.ConsCell> restTail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
  public final common.ConsCell eval() {
			return (common.ConsCell)tail.eval();
		}
});
	return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
		final common.Thunk<common.ConsCell> headElem = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
  public final common.ConsCell eval() {
			return (common.ConsCell)head.eval();
		}
});
	return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
		// The recursive call groups the tail against the same item. It runs when the enclosing
		// matcher calls recursive.eval(), so the depth of the Java stack grows with the length of
		// rest.
		final common.Thunk<silver.core.NPair> recursive = new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
			return silver.compiler.extension.patternmatching.PgroupAllPattsByHeadHelp.invoke(__ctx, item, restTail);
		}
});
	return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
		// Raised only if the recursive result is not a Ppair.
		final common.Thunk<silver.core.NPair> fail2 = new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
			return ((silver.core.NPair)common.Util.<silver.core.NPair>uncheckedCast(silver.core.Perror.invoke(__ctx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:661:2\n"))));
		}
});
	return new common.PatternLazy<silver.core.NPair, silver.core.NPair>() {
  public final silver.core.NPair eval(final common.DecoratedNode context, final silver.core.NPair pairIter) {
		final silver.core.NPair pair = pairIter;
		if (pair instanceof silver.core.Ppair) {
			return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
		final common.Thunk<silver.core.NPair> fail3 = new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
			return fail2.eval();
		}
});
	return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
		new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
			return fail3.eval();
		}
});
	return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
		// The snd annotation of the recursive pair: the non-matching lists found in the tail.
		final common.Thunk<common.ConsCell> remaining = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
  public final common.ConsCell eval() {
			return ((common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(((silver.core.Asnd)recursive.eval()).getAnno_silver_core_snd()));
		}
});
	return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
		// The fst annotation of the recursive pair: the matching lists found in the tail.
		final common.Thunk<common.ConsCell> group = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
  public final common.ConsCell eval() {
			return ((common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(((silver.core.Afst)recursive.eval()).getAnno_silver_core_fst()));
		}
});
	// Both sort keys come from the synthesized patternSortKey attribute on the first decorated
	// Pattern of each list. They are compared as Java strings with equals. If they are equal,
	// headElem goes in front of the fst side, and otherwise in front of the snd side. The other
	// side passes through unchanged, so each element ends up on exactly one side.
	return ((((common.StringCatter)((common.DecoratedNode)common.Util.<common.DecoratedNode>uncheckedCast(silver.core.Phead.invoke(__ctx, item))).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern)).toString()).equals(((common.StringCatter)((common.DecoratedNode)common.Util.<common.DecoratedNode>uncheckedCast(silver.core.Phead.invoke(__ctx, headElem))).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern)).toString())) ? (new silver.core.Ppair(false, new common.ConsCell(headElem, group), remaining)) : (new silver.core.Ppair(false, group, new common.ConsCell(headElem, remaining)));
		}
}).eval();
		}
}).eval();
		}
}).eval();
		}
}).eval();
		}
		// The pattern-match error is raised if the recursive value is not a Ppair.
		return ((silver.core.NPair)fail2.eval());
	}
}.eval(context, ((silver.core.NPair)recursive.eval()));
		}
}).eval();
		}
}).eval();
		}
}).eval();
		}
}).eval();
		}
}).eval();
		}
}).eval();
		}
		// Base case: an empty rest gives two empty lists, which ends the recursion.
		if (list.nil()) {
			return (new silver.core.Ppair(false, common.ConsCell.nil, common.ConsCell.nil));
		}
		// The outer pattern-match error is raised if the list value is neither a cons nor nil.
		return ((silver.core.NPair)outerFail.eval());
	}
}.eval(context, ((common.ConsCell)restList.eval()));
		}
}).eval();
		}
}).eval();
		} catch (final Throwable t) {
			// Any Throwable raised while evaluating, including the errors from Perror, is rethrown
			// wrapped with this function's name, so a stack of these wrappers traces back through
			// the recursive calls.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:groupAllPattsByHeadHelp", t);
		}
	}
	/**
	 * A shared factory instance, so callers can use this function as a value.
	 */
	public static final common.NodeFactory<silver.core.NPair> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.core.NPair> {
		/**
		 * The children must hold item at index 0 and rest at index 1. The named arguments are
		 * ignored.
		 */
		public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return PgroupAllPattsByHeadHelp.invoke(originCtx, children[0], children[1]); }
		/**
		 * The type representation is a two-argument function from [Decorated Pattern] and
		 * [[Decorated Pattern]] to a Pair of two [[Decorated Pattern]] values.
		 */
		public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))))); }
		/**
		 * Returns the function's qualified name, which is the same name used in the TraceException
		 * message.
		 */
		public final String toString() { return "silver:compiler:extension:patternmatching:groupAllPattsByHeadHelp"; }
	}
}
