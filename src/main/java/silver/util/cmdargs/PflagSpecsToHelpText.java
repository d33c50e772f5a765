/*
 * Builds help text from a list of PflagSpec nodes in two passes: the first gathers each left
 * column and description and finds the widest left column, and the second pads and joins the
 * lines. Any failure, including a list element that is not a PflagSpec, is rethrown as a
 * TraceException naming the function.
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
import silver.core.Pjust;

import java.util.ArrayList;

/** One line per flag spec, in order: the flag and its parameter, padded to a common width, then its description. */
public final class PflagSpecsToHelpText {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_flags) {
		try {
			final ArrayList<String> lefts = new ArrayList<>(), descs = new ArrayList<>();
			int width = 0;
			for (ConsCell s = (ConsCell) Util.demand(c_flags); !s.nil(); s = s.tail()) {
				final PflagSpec spec = (PflagSpec) s.head();
				// With a just label the left column is the name, a space and the label, such as
				// "-o FILE"; otherwise it is the name alone.
				final String left = spec.getChild_name() + (spec.getChild_paramString() instanceof Pjust ? " " + ((Pjust) spec.getChild_paramString()).getChild__G_0() : "");
				lefts.add(left);
				descs.add(spec.getChild_description().toString());
				width = Math.max(width, left.length());
			}
			final StringBuilder sb = new StringBuilder();
			for (int i = 0; i < lefts.size(); i++) {
				final StringBuilder line = new StringBuilder("  ").append(lefts.get(i));
				while (line.length() < width + 4) line.append(' ');
				// Trailing whitespace is stripped, so an empty description leaves no padding at
				// the end of its line.
				sb.append(line.append(descs.get(i)).toString().replaceAll("\\s+$", "")).append('\n');
			}
			// An empty list gives the empty string.
			return new StringCatter(sb.toString());
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:cmdargs:flagSpecsToHelpText", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PflagSpecsToHelpText.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:util:cmdargs:FlagSpec"))), new BaseTypeRep("String")); }
		@Override public String toString() { return "silver:util:cmdargs:flagSpecsToHelpText"; }
	}
}
