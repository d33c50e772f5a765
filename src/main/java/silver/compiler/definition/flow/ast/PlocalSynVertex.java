/*
 * Represents a flow vertex with two lazily held string children, and its vertexName is fName, a
 * dot, then attrName. initProductionAttributeDefinitions installs that rule in the static
 * synthesizedAttributes table shared by all instances. PlocalInhVertex builds its name by the same
 * rule, so for the same children the names of the two kinds of vertex are equal. Prodleton reifies
 * the node from an AST with two String children after checking its type, arity and annotations,
 * and Factory builds it from an argument array.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.core.NAST;

/**
 * Production silver:compiler:definition:flow:ast:localSynVertex. The vertex for synthesized attribute attrName on local fName, named fName.attrName.
 */
public final class PlocalSynVertex extends NFlowVertex {
	public static final int i_fName = 0;
	public static final int i_attrName = 1;
	public static final String[] childNames = {"fName", "attrName"};
	/**
	 * Both entries are null, and isChildDecorable returns false for every index, so neither child
	 * is decorated.
	 */
	public static final String[] childTypes = {null, null};
	/**
	 * Indexed by Init constants and shared by all instances; only the vertexName slot is set by
	 * this class.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PlocalSynVertex> prodleton = new Prodleton();
	public static final NodeFactory<NFlowVertex> factory = new Factory();
	/**
	 * Each field holds either the unevaluated child or, after its getter runs, the forced
	 * StringCatter.
	 */
	private Object child_fName;
	private Object child_attrName;

	/**
	 * Children are stored as given, without forcing; isUnique goes to NFlowVertex.
	 */
	public PlocalSynVertex(final boolean isUnique, final Object c_fName, final Object c_attrName) {
		super(isUnique);
		child_fName = c_fName;
		child_attrName = c_attrName;
	}
	public PlocalSynVertex(final Object c_fName, final Object c_attrName) { this(false, c_fName, c_attrName); }
	public final StringCatter getChild_fName() {
		// Forces and casts to StringCatter, then caches the result in the field; a non-string
		// child throws ClassCastException here.
		final StringCatter result = (StringCatter)Util.demand(child_fName);
		child_fName = result;
		return result;
	}
	public final StringCatter getChild_attrName() {
		// Same force-and-cache step for attrName, done independently of fName.
		final StringCatter result = (StringCatter)Util.demand(child_attrName);
		child_attrName = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:ast:localSynVertex"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Indices other than 0 and 1 return null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_fName(); case 1: return getChild_attrName(); default: return null; } }
	/**
	 * Returns the raw stored fields, forced or not.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_fName; case 1: return child_attrName; default: return null; } }
	/**
	 * Indexes the array directly, so indices outside 0..1 throw, unlike getChild.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"); }
	/**
	 * There are no annotations, so the same node is returned.
	 */
	@Override public PlocalSynVertex updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PlocalSynVertex> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		// vertexName is fName followed by "." and then attrName; for example, fName "x" and
		// attrName "a" give "x.a". Both children are read through childAsIs, so both are forced
		// when the name is computed.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_FlowVertex] = context -> new StringCatter(((StringCatter)context.childAsIs(0)), new StringCatter(new StringCatter("."), ((StringCatter)context.childAsIs(1))));
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PlocalSynVertex> {
		@Override
		public PlocalSynVertex reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in this order: the requested type must unify with FlowVertex, there must
			// be exactly two children, and there must be no annotation names; any failure throws
			// SilverError.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:localSynVertex AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:flow:ast:localSynVertex expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:ast:localSynVertex expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[2];
			final TypeRep[] types = {new BaseTypeRep("String"), new BaseTypeRep("String")};
			for (int i = 0; i < 2; i++) {
				// Children are reified as String in index order; the first failure becomes
				// ChildReifyTraceException with that child's name and index.
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localSynVertex", childNames[i], 2, i, e); }
			}
			return constructDirect(c, null);
		}
		/**
		 * children[0] becomes fName and children[1] becomes attrName; annos is ignored.
		 */
		@Override public PlocalSynVertex constructDirect(final Object[] children, final Object[] annos) { return new PlocalSynVertex(false, children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:definition:flow:ast:localSynVertex"; }
		@Override public RTTIManager.Nonterminalton<NFlowVertex> getNonterminalton() { return NFlowVertex.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:FlowVertex ::= String String)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NFlowVertex> {
		/**
		 * originCtx and annotations are ignored; isUnique is false.
		 */
		@Override public NFlowVertex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PlocalSynVertex(false, children[0], children[1]); }
		/**
		 * Curried type String to String to FlowVertex, matching getTypeUnparse.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")); }
		@Override public String toString() { return "silver:compiler:definition:flow:ast:localSynVertex"; }
	}
}
