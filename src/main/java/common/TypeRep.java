package common;

import java.util.ArrayList;

/** The run-time representation of a type, for reflection and function values. */
public abstract class TypeRep {
	/** Follows bound type variables to the type they stand for. */
	public TypeRep resolve() { return this; }

	/** Unifies two types, binding the type variables of either; false if they cannot be made equal. */
	public static boolean unify(final TypeRep a, final TypeRep b) {
		// Resolve first so bound variables are compared as the types they stand for.
		final TypeRep x = a.resolve(), y = b.resolve();
		// The same object, including the same unbound variable, unifies without binding anything.
		if (x == y) return true;
		if (x instanceof VarTypeRep) return ((VarTypeRep) x).bind(y);
		if (y instanceof VarTypeRep) return ((VarTypeRep) y).bind(x);
		// Neither side is a variable here.
		return x.unifyNonVar(y);
	}

	/** Unifies with {@code other}, neither being an unbound variable. */
	protected abstract boolean unifyNonVar(TypeRep other);

	/** Whether the variable {@code v} occurs in this type. */
	protected abstract boolean mentions(VarTypeRep v);

	/** The type of a function of type {@code fn} with the positional arguments at {@code indices} given. */
	static TypeRep partialApplication(final TypeRep fn, final int[] indices) {
		final ArrayList<TypeRep> args = new ArrayList<>();
		TypeRep t = fn.resolve();
		// Peel the applications; the outermost holds the last argument, so each is inserted at the
		// front: App(App(Fn(2),A),B) gives [A,B].
		while (t instanceof AppTypeRep) {
			args.add(0, ((AppTypeRep) t).arg);
			t = ((AppTypeRep) t).cons.resolve();
		}
		final FunctionTypeRep f = (FunctionTypeRep) t;
		// The remaining arguments are reapplied in order. For args [A,B,C] with indices {1}, the
		// result is Fn(2) applied to A then C.
		TypeRep result = new FunctionTypeRep(f.params - indices.length, f.namedParams);
		for (int i = 0, j = 0; i < args.size(); i++) {
			// Indices must be ascending to be matched in this single pass.
			if (j < indices.length && indices[j] == i) j++;
			else result = new AppTypeRep(result, args.get(i));
		}
		return result;
	}
}
