/*
 * Renders a type-class context as text. An instance context prints its class followed by its
 * pretty-printed type. Any other kind of context prints the last segment of its production name
 * followed by each child.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PprettyContext {
	public static StringCatter invoke(final OriginContext originCtx, final Object c) {
		try {
			final NContext n = (NContext) Util.demand(c);
			// The class child is joined as-is through string concatenation, and the type is
			// printed with its own free variables.
			if (n instanceof PinstContext) return new StringCatter(((PinstContext) n).getChild_cls() + " " + PprettyType.invoke(originCtx, ((PinstContext) n).getChild_t()));
			// Keeps the text after the last colon; a name without a colon has lastIndexOf of -1,
			// so the whole name is kept.
			final StringBuilder b = new StringBuilder(n.getName().substring(n.getName().lastIndexOf(':') + 1));
			// Each child is printed after a single space by show, so a type child is
			// pretty-printed and any other value goes through String.valueOf.
			for (int i = 0; i < n.getNumberOfChildren(); i++) b.append(" ").append(PprettyTypeWith.show(n.getChild(i)));
			return new StringCatter(b.toString());
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:prettyContext", t);
		}
	}
	public static final NodeFactory<StringCatter> factory = new NodeFactory<StringCatter>() {
		@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PprettyContext.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("String")); }
		@Override public String toString() { return "silver:compiler:definition:type:prettyContext"; }
	};
}
