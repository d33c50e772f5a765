/*
 * Collects the super-class contexts of a class's declaration, instantiated at type ty. For each
 * instance context among them it recursively adds that class's own super contexts, skipping
 * classes already seen. Each direct super context is followed immediately by the ones it leads to.
 * Any failure is rethrown wrapped with the function's name.
 */
package silver.compiler.definition.type.syntax;

import common.*;
import common.exceptions.*;

public final class PtransitiveSuperContexts {
	public static ConsCell invoke(final OriginContext originCtx, final Object e, final Object ty, final Object seen, final Object className) {
		try {
			// With no declaration for className the result is empty. Otherwise only the first
			// declaration is used, decorated with ty as the given instance type so its super
			// contexts are computed for that type.
			final ConsCell dcls = silver.compiler.definition.env.PgetTypeDcl.invoke(originCtx, className, e);
			if (dcls.nil()) return ConsCell.nil;
			final DecoratedNode dcl = ((Decorable) dcls.head()).decorate(TopNode.singleton, Util.populateInh(silver.compiler.definition.env.NTypeDclInfo.num_inh_attrs, new int[] {silver.compiler.definition.env.Init.silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo}, new Lazy[] {(c) -> ty}), (Lazy) null);
			final java.util.List<String> seenNames = new java.util.ArrayList<>(silver.compiler.definition.type.PprettyTypeWith.strings((ConsCell) Util.demand(seen)));
			seenNames.add(Util.demand(className).toString());
			final java.util.ArrayList<Object> out = new java.util.ArrayList<>();
			for (ConsCell c = (ConsCell) dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo); !c.nil(); c = c.tail()) {
				final Object sc = c.head();
				// Contexts that are not instance contexts are kept in the output but never
				// expanded.
				if (!(sc instanceof silver.compiler.definition.type.PinstContext)) { out.add(sc); continue; }
				final String cls = ((silver.compiler.definition.type.PinstContext) sc).getChild_cls().toString();
				out.add(sc);
				// seenNames holds seen, the current class and the classes expanded earlier at this
				// level. For example, with seen [A] and className B, a super context on A is
				// listed but not expanded.
				if (seenNames.contains(cls)) continue;
				// Rebuilds the names as a cons list in the same order for the recursive call.
				ConsCell seen2 = ConsCell.nil; for (int i = seenNames.size() - 1; i >= 0; i--) seen2 = new ConsCell(new StringCatter(seenNames.get(i)), seen2);
				for (ConsCell s = invoke(originCtx, e, ((silver.compiler.definition.type.PinstContext) sc).getChild_t(), seen2, new StringCatter(cls)); !s.nil(); s = s.tail()) out.add(s.head());
				// Only cls itself is recorded here; names met inside the recursive call are not
				// added to this level's seenNames.
				seenNames.add(cls);
			}
			ConsCell r = ConsCell.nil; for (int i = out.size() - 1; i >= 0; i--) r = new ConsCell(out.get(i), r);
			return r;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:syntax:transitiveSuperContexts", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PtransitiveSuperContexts.invoke(originCtx, args[0], args[1], args[2], args[3]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:type:syntax:transitiveSuperContexts"; }
	};
}
