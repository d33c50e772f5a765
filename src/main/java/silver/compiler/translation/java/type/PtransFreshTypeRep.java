/*
 * Produces Java source text that, when run, builds the common type representation of a compiler
 * Type value. invoke forces its argument, hands it to trans, and wraps the text in a StringCatter;
 * any failure is rethrown as a TraceException naming the function. trans walks the type
 * recursively: variables and skolems become freshTypeVar_ references, applications, decorated and
 * function types become constructor calls, and named and primitive types become BaseTypeRep calls.
 * Factory offers the same translation as a one-argument function value.
 */
package silver.compiler.translation.java.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

/**
 * Java text building the run-time representation of a type, its type variables being the freshTypeVar_N declared by makeTyVarDecls.
 */
public final class PtransFreshTypeRep {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_t) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// Demanding first matters because trans chooses its case by instanceof, which an
			// unforced thunk would never match.
			return new StringCatter(trans(Util.demand(c_t)));
		} catch(Throwable t) {
			// Catches Throwable, so the SilverInternalError that trans raises for an unsupported
			// type also arrives wrapped in this trace.
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:type:transFreshTypeRep", t);
		}
	}

	/**
	 * Cases are tried in order and each returns at once; a constraint type adds nothing and yields
	 * its inner type's text. Example: an application of a nonterminal type named g:T to the
	 * integer type gives new common.AppTypeRep(new common.BaseTypeRep("g:T"), new
	 * common.BaseTypeRep("Integer")).
	 */
	static String trans(final Object t) {
		// The name comes from the varId annotation of the AvarId child, so the emitted code
		// compiles only where a variable of that name is declared.
		if(t instanceof silver.compiler.definition.type.PvarType) { return "freshTypeVar_" + ((silver.compiler.definition.type.AvarId) ((silver.compiler.definition.type.PvarType) t).getChild_tv()).getAnno_silver_compiler_definition_type_varId(); }
		// A skolem is translated exactly like a type variable, into the same freshTypeVar_
		// reference.
		if(t instanceof silver.compiler.definition.type.PskolemType) { return "freshTypeVar_" + ((silver.compiler.definition.type.AvarId) ((silver.compiler.definition.type.PskolemType) t).getChild_tv()).getAnno_silver_compiler_definition_type_varId(); }
		if(t instanceof silver.compiler.definition.type.PappType) { return "new common.AppTypeRep(" + trans(((silver.compiler.definition.type.PappType) t).getChild_c()) + ", " + trans(((silver.compiler.definition.type.PappType) t).getChild_a()) + ")"; }
		if(t instanceof silver.compiler.definition.type.PdecoratedType) { return "new common.DecoratedTypeRep(" + trans(((silver.compiler.definition.type.PdecoratedType) t).getChild_te()) + ")"; }
		if(t instanceof silver.compiler.definition.type.PconstraintType) { return trans(((silver.compiler.definition.type.PconstraintType) t).getChild_ty()); }
		if(t instanceof silver.compiler.definition.type.PfunctionType) {
			final StringBuilder names = new StringBuilder();
			// Each named parameter becomes a quoted string from its toString, comma-separated;
			// names x and y give "x", "y", and no names give an empty array initializer.
			for(ConsCell c = ((silver.compiler.definition.type.PfunctionType) t).getChild_namedParams(); !c.nil(); c = c.tail()) { names.append(names.length() == 0 ? "" : ", ").append("\"").append(c.head().toString()).append("\""); }
			// The params child is pasted in by its string form, which has to read as the int arity
			// FunctionTypeRep takes; argument and result types come from enclosing application
			// types, as getType below shows.
			return "new common.FunctionTypeRep(" + ((silver.compiler.definition.type.PfunctionType) t).getChild_params() + ", new String[]{" + names + "})";
		}
		final String base = t instanceof silver.compiler.definition.type.PnonterminalType ? ((silver.compiler.definition.type.PnonterminalType) t).getChild_fn().toString()
			: t instanceof silver.compiler.definition.type.PterminalType ? ((silver.compiler.definition.type.PterminalType) t).getChild_fn().toString()
			: t instanceof silver.compiler.definition.type.PintType ? "Integer" : t instanceof silver.compiler.definition.type.PboolType ? "Boolean" : t instanceof silver.compiler.definition.type.PfloatType ? "Float" : t instanceof silver.compiler.definition.type.PstringType ? "String"
			: t instanceof silver.compiler.definition.type.PterminalIdType ? "TerminalId" : t instanceof silver.compiler.definition.type.PinhSetType ? "InhSet" : null;
		// Any type kind without a case above stops translation here with an internal error.
		if(base == null) { throw new common.exceptions.SilverInternalError("No run-time representation for type " + ((common.Node) t).getName()); }
		return "new common.BaseTypeRep(\"" + base + "\")";
	}

	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PtransFreshTypeRep.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A one-parameter function from Type to String: the function constructor applied to
			// the argument type, then to the result type.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:translation:java:type:transFreshTypeRep";
		}
	}
}
