/*
 * Represents a type constructor applied to one argument, so a type with several arguments is a
 * chain of nested applications. Two such types unify only when their constructors unify and their
 * arguments unify. toString flattens the chain so that fully applied functions and lists print in
 * source syntax.
 */
package common;

import java.util.ArrayList;

/** A type constructor applied to one argument. */
public final class AppTypeRep extends TypeRep {
	public final TypeRep cons, arg;

	public AppTypeRep(final TypeRep cons, final TypeRep arg) {
		this.cons = cons;
		this.arg = arg;
	}

	@Override
	protected boolean unifyNonVar(final TypeRep other) {
		// Because of the short-circuit, the arguments are not unified when the other type is not
		// an application or when the constructors fail to unify.
		return other instanceof AppTypeRep && unify(cons, ((AppTypeRep) other).cons) && unify(arg, ((AppTypeRep) other).arg);
	}

	@Override protected boolean mentions(final VarTypeRep v) { return cons.resolve().mentions(v) || arg.resolve().mentions(v); }

	@Override
	public String toString() {
		final ArrayList<TypeRep> args = new ArrayList<>();
		TypeRep t = this;
		// Walks down the constructor side. Inserting at index 0 keeps the arguments in application
		// order: App(App(F, A), B) gives [A, B] with t = F.
		while (t instanceof AppTypeRep) {
			args.add(0, ((AppTypeRep) t).arg.resolve());
			t = ((AppTypeRep) t).cons.resolve();
		}
		// A function type is printed in arrow form only when all its positional parameters, its
		// named parameters and its result are applied. For FunctionTypeRep(2, ["n"]) applied to
		// Integer, String, Boolean and Float, this prints "(Float ::= Integer String ;
		// n::Boolean)".
		if (t instanceof FunctionTypeRep && args.size() == ((FunctionTypeRep) t).params + ((FunctionTypeRep) t).namedParams.length + 1) {
			final FunctionTypeRep f = (FunctionTypeRep) t;
			final StringBuilder sb = new StringBuilder("(").append(args.get(args.size() - 1)).append(" ::=");
			for (int i = 0; i < f.params; i++) sb.append(' ').append(args.get(i));
			if (f.namedParams.length > 0) sb.append(" ;");
			for (int i = 0; i < f.namedParams.length; i++) sb.append(' ').append(f.namedParams[i]).append("::").append(args.get(f.params + i));
			return sb.append(')').toString();
		}
		if (t instanceof BaseTypeRep && ((BaseTypeRep) t).name.equals("[]") && args.size() == 1) return "[" + args.get(0) + "]";
		// Any other case, including a partly applied function, prints as the constructor followed
		// by its arguments in angle brackets, for example "(1-ary function)<Integer>".
		final StringBuilder sb = new StringBuilder(t.toString()).append('<');
		for (int i = 0; i < args.size(); i++) sb.append(i == 0 ? "" : " ").append(args.get(i));
		return sb.append('>').toString();
	}
}
