/*
 * Interprets the arguments by recursion over the argument list, one step per argument, with the
 * spec list passed unchanged and one ArrayList shared through every step. That list collects the
 * positional arguments in order; the innermost step turns it into the endCmdArgs list, and each
 * flag's production wraps the result of the steps after it.
 */
package silver.util.cmdargs;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import java.util.ArrayList;

/**
 * The arguments read against the flag specs. A flag's production is given the interpretation of the
 * arguments after it (an option's also the argument that follows it); the other arguments are kept,
 * in order, for endCmdArgs. An unknown flag, or an option without its argument, gives errorCmdArgs.
 */
public final class PinterpretCmdArgs {
	public static NCmdArgs invoke(final OriginContext originCtx, final Object c_flags, final Object c_args) {
		try {
			// The shared list starts empty on each call of invoke.
			return interpret(originCtx, (ConsCell) Util.demand(c_flags), (ConsCell) Util.demand(c_args), new ArrayList<Object>());
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:cmdargs:interpretCmdArgs", t);
		}
	}

	private static NCmdArgs interpret(final OriginContext originCtx, final ConsCell specs, final ConsCell args, final ArrayList<Object> rest) {
		if (args.nil()) {
			ConsCell r = ConsCell.nil;
			// Builds the cons list from the back so it keeps the order in which the arguments were
			// met.
			for (int i = rest.size() - 1; i >= 0; i--) r = new ConsCell(rest.get(i), r);
			return new PendCmdArgs(false, r);
		}
		final String a = args.head().toString();
		for (ConsCell s = specs; !s.nil(); s = s.tail()) {
			final PflagSpec spec = (PflagSpec) s.head();
			// The first spec whose name equals the argument wins; later specs with the same name
			// are never reached.
			if (!spec.getChild_name().toString().equals(a)) continue;
			final NFlag f = spec.getChild_flagParser();
			if (f instanceof Pflag) {
				// The remaining arguments are interpreted first, so an error further on becomes
				// the CmdArgs this production receives rather than stopping it.
				return (NCmdArgs) ((Pflag) f).getChild_prod().invoke(originCtx, new Object[] {interpret(originCtx, specs, args.tail(), rest)}, null);
			}
			if (args.tail().nil()) return new PerrorCmdArgs(false, new StringCatter("Missing argument for flag " + a));
			// The argument after an option is taken as its value even if it starts with a dash;
			// for ["-o","x","b"] the production gets "x" and the interpretation of ["b"].
			return (NCmdArgs) ((Poption) f).getChild_prod().invoke(originCtx, new Object[] {args.tail().head(), interpret(originCtx, specs, args.tail().tail(), rest)}, null);
		}
		// Only arguments that match no spec are checked for a leading dash.
		if (a.startsWith("-")) return new PerrorCmdArgs(false, new StringCatter("Unrecognized flag: " + a));
		rest.add(args.head());
		return interpret(originCtx, specs, args.tail(), rest);
	}

	public static final NodeFactory<NCmdArgs> factory = new Factory();

	public static final class Factory extends NodeFactory<NCmdArgs> {
		@Override public NCmdArgs invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PinterpretCmdArgs.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:util:cmdargs:FlagSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:util:cmdargs:CmdArgs")); }
		@Override public String toString() { return "silver:util:cmdargs:interpretCmdArgs"; }
	}
}
