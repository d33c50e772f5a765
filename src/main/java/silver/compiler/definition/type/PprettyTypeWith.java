/*
 * Pretty-prints types given a list of bound type variables, along with helpers shared by other
 * printers. invoke decorates the type with the bound list as an inherited attribute and reads
 * typepp. Per-production typepp definitions then call varName for variables and appPP for
 * applications, and appPP recurses through invoke with the same bound list. polyEq uses the same
 * printing to compare two type schemes.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PprettyTypeWith {
	public static StringCatter invoke(final OriginContext originCtx, final Object te, final Object bound) {
		try {
			// The bound list is the only inherited attribute set, and TopNode is the parent.
			return (StringCatter) ((NType) Util.demand(te)).decorate(TopNode.singleton, Util.populateInh(NType.num_inh_attrs, new int[] {Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type}, new Lazy[] {(c) -> bound}), (Lazy) null).synthesized(Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:prettyTypeWith", t);
		}
	}
	public static String varName(final NTyVar tv, final ConsCell bound) {
		// A named variable always prints its own name, whatever the bound list holds.
		if (tv instanceof PtyVarNamed) return ((PtyVarNamed) tv).getChild_n().toString();
		int i = 0;
		// Any other variable is named by its index in the bound list: 0 gives a, 25 gives z, and
		// 26 onward gives a26, a27, and so on.
		for (ConsCell c = bound; !c.nil(); c = c.tail(), i++) if (Psubst.sameVar(c.head(), tv)) return i < 26 ? String.valueOf((char) ('a' + i)) : "a" + i;
		// A variable missing from the bound list prints as an underscore followed by its id.
		return "_" + tv.getAnno_silver_compiler_definition_type_varId();
	}
	/**
	 * Converts each element of the cons list to a string with toString, in order.
	 */
	public static java.util.List<String> strings(final ConsCell l) {
		final java.util.ArrayList<String> r = new java.util.ArrayList<>();
		for (ConsCell c = l; !c.nil(); c = c.tail()) r.add(c.head().toString());
		return r;
	}
	public static ConsCell reverse(final ConsCell l) {
		ConsCell r = ConsCell.nil;
		// Consing each head onto the result reverses the list, so [x, y, z] gives [z, y, x]; the
		// heads are kept as lazy values.
		for (ConsCell c = l; !c.nil(); c = c.tail()) r = new ConsCell(c.headLazy(), r);
		return r;
	}
	/** A value as text, types printed with their own free variables. */
	public static String show(final Object v) {
		// A fresh OriginContext with no node is used because this path has no caller context.
		if (v instanceof NType) return PprettyType.invoke(new OriginContext((Node) null, null), v).toString();
		// Prints each element followed by a comma, so [x, y] shows as [x,y,] and an empty list
		// shows as [].
		if (v instanceof ConsCell) { final StringBuilder b = new StringBuilder("["); for (ConsCell c = (ConsCell) v; !c.nil(); c = c.tail()) b.append(show(c.head())).append(","); return b.append("]").toString(); }
		// Any other value goes through String.valueOf, so null prints as null.
		return String.valueOf(v);
	}
	/** typepp of an application: a function type as (out ::= ins), any other as base<args>. */
	public static StringCatter appPP(final DecoratedNode context) {
		// The bound list is passed unchanged to every nested print, so a variable gets the same
		// name wherever it appears.
		final ConsCell bound = (ConsCell) context.inherited(Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type);
		final java.util.ArrayList<NType> args = new java.util.ArrayList<>();
		// appBase gives the head of the application and fills args with the arguments that the
		// loops below read by index.
		final NType base = NType.appBase((NType) context.getNode(), args);
		final java.util.function.Function<NType, String> pp = (t) -> invoke(context.originCtx, t, bound).toString();
		final StringBuilder b = new StringBuilder();
		if (base instanceof PfunctionType) {
			final int n = ((PfunctionType) base).getChild_params();
			final java.util.List<String> named = strings(((PfunctionType) base).getChild_namedParams());
			// The result type is the argument after all n positional and named parameters. If it
			// is missing, _ is printed instead. With n = 2, no named parameters and arguments A B
			// R, the output is (R ::= A B); with only A B, it is (_ ::= A B).
			b.append("(").append(args.size() > n + named.size() ? pp.apply(args.get(args.size() - 1)) : "_").append(" ::=");
			for (int i = 0; i < n && i < args.size(); i++) b.append(" ").append(pp.apply(args.get(i)));
			// Named parameters follow a semicolon as name::type and are paired with the arguments
			// from index n onward. A name with no matching argument is dropped.
			if (!named.isEmpty()) { b.append(" ;"); for (int i = 0; i < named.size() && n + i < args.size(); i++) b.append(" ").append(named.get(i)).append("::").append(pp.apply(args.get(n + i))); }
			return new StringCatter(b.append(")").toString());
		}
		// Any other head prints as Base<A B>, with the arguments separated by spaces.
		b.append(pp.apply(base)).append("<");
		for (int i = 0; i < args.size(); i++) b.append(i > 0 ? " " : "").append(pp.apply(args.get(i)));
		return new StringCatter(b.append(">").toString());
	}
	/** isEqual of PolyTypes: the same type up to the names of the bound variables. */
	public static boolean polyEq(final DecoratedNode context) {
		// compareTo supplies the other scheme, which is already decorated, so its synthesized
		// attributes can be read directly.
		final NPolyType o = (NPolyType) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType);
		final Object mine = context.synthesized(Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType), theirs = o.synthesized(Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
		// Each renamed body is printed against its own fresh bound variables, so a bound variable
		// prints by its position rather than its identity. Two schemes that differ only in those
		// names give equal strings.
		return invoke(context.originCtx, context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType), mine).equals(invoke(context.originCtx, o.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType), theirs));
	}
	public static final NodeFactory<StringCatter> factory = new NodeFactory<StringCatter>() {
		@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PprettyTypeWith.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")); }
		@Override public String toString() { return "silver:compiler:definition:type:prettyTypeWith"; }
	};
}
