package common;

import java.util.Arrays;

/**
 * The function type constructor with {@code params} positional and the named parameters given;
 * applied to the parameter types in order and then to the result type.
 */
public final class FunctionTypeRep extends TypeRep {
	public final int params;
	public final String[] namedParams;

	public FunctionTypeRep(final int params, final String[] namedParams) {
		this.params = params;
		this.namedParams = namedParams;
	}

	/**
	 * An empty array, never null, so namedParams.length is always safe to read.
	 */
	public FunctionTypeRep(final int params) { this(params, new String[0]); }

	@Override
	protected boolean unifyNonVar(final TypeRep other) {
		// Named parameters are compared in order: the same names in a different order do not
		// unify.
		return other instanceof FunctionTypeRep && params == ((FunctionTypeRep) other).params && Arrays.equals(namedParams, ((FunctionTypeRep) other).namedParams);
	}

	@Override protected boolean mentions(final VarTypeRep v) { return false; }

	@Override public String toString() { return "(" + params + "-ary function" + (namedParams.length > 0 ? " named " + String.join(", ", namedParams) : "") + ")"; }
}
