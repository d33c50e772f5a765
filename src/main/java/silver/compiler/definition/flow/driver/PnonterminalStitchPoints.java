/*
 * Collects the stitch points for a tree of nonterminal nt placed at vertex type vt, and the first
 * point is always nt's own flow type on vt. Then each synthesized attribute occurring on nt is
 * looked up, in the order the environment lists them. Those declared as translation attributes add
 * a point for the attribute's own nonterminal type on the vertex type for that attribute hanging
 * off vt. Attributes that are not translation attributes, or have no declaration, add nothing.
 */
package silver.compiler.definition.flow.driver;

import common.*;

/**
 * The stitch points of a tree of nonterminal nt at vt: the flow type of nt on vt, and the flow type of each translation attribute of nt on that attribute's vertex type.
 */
public final class PnonterminalStitchPoints {
	public static ConsCell invoke(final OriginContext originCtx, final Object realEnv, final Object nt, final Object vt) {
		try {
			final java.util.ArrayList<Object> ps = new java.util.ArrayList<>();
			ps.add(new PnonterminalStitchPoint(false, nt, vt));
			for (ConsCell a = (ConsCell)silver.compiler.definition.env.PgetSynAttrsOn.invoke(originCtx, nt, realEnv); !a.nil(); a = a.tail()) {
				// Only the first declaration found is consulted, and the attribute name is passed
				// unforced.
				final ConsCell dcls = (ConsCell)silver.compiler.definition.env.PgetAttrDcl.invoke(originCtx, a.headLazy(), realEnv);
				if (dcls.nil() || !(Boolean)((Node)dcls.head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo)) continue;
				// The declared type scheme's type. Its typeName names the nonterminal whose flow
				// type is stitched onto the translation attribute's vertices.
				final Object ty = ((Node)((Node)dcls.head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
				ps.add(new PnonterminalStitchPoint(false, ((Node)ty).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), new silver.compiler.definition.flow.ast.PtransAttrVertexType(false, vt, a.headLazy())));
			}
			return PnonterminalStitchPoint.list(ps);
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:nonterminalStitchPoints", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children are realEnv, nt and vt, in that order.
			return PnonterminalStitchPoints.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:driver:nonterminalStitchPoints";
		}
	}
}
