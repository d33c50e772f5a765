/*
 * Builds the block context for an aspect of a production, a node with three plain children: a
 * NamedSignature, a ProductionGraph and a grammar name String. It answers three synthesized
 * attributes, all drawn from the signature: the signature itself, its fullName, and lhsNtName.
 * lhsNtName is found by walking from the signature to its output element, that element's type, and
 * the type's name. No child receives inherited attributes, and the origin argument is never
 * stored. The static tables are shared and stay empty until initProductionAttributeDefinitions
 * fills them.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import java.util.Arrays;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PaspectProductionContext extends NBlockContext {
	public static final int i_sig = 0;
	public static final int i_flowGraph = 1;
	public static final int i_sourceGrammar = 2;
	public static final String[] childNames = {"sig", "flowGraph", "sourceGrammar"};
	/**
	 * The third child is a plain String, named by its type only.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:flow:driver:ProductionGraph", "String"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_aspectProductionContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NBlockContext.num_syn_attrs];
	/**
	 * There are three rows to match the children, but none is allocated, because no child is
	 * decorable, so each getChildInheritedAttributes lookup returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Stored as Object and demanded on access; none of these children is decorated as a child of
	 * this production.
	 */
	private Object child_sig;
	private Object child_flowGraph;
	private Object child_sourceGrammar;
	public static final RTTIManager.Prodleton<PaspectProductionContext> prodleton = new Prodleton();
	public static final NodeFactory<NBlockContext> factory = new Factory();

	/**
	 * The origin parameter is not stored; only isUnique reaches the superclass.
	 */
	public PaspectProductionContext(final NOriginInfo origin, final boolean isUnique, final Object c_sig, final Object c_flowGraph, final Object c_sourceGrammar) {
		super(isUnique);
		this.child_sig = c_sig;
		this.child_flowGraph = c_flowGraph;
		this.child_sourceGrammar = c_sourceGrammar;
	}
	/**
	 * The shorter constructors default isUnique to false; origin is dropped in every case.
	 */
	public PaspectProductionContext(final NOriginInfo origin, final Object c_sig, final Object c_flowGraph, final Object c_sourceGrammar) { this(origin, false, c_sig, c_flowGraph, c_sourceGrammar); }
	public PaspectProductionContext(final boolean isUnique, final Object c_sig, final Object c_flowGraph, final Object c_sourceGrammar) { this(null, isUnique, c_sig, c_flowGraph, c_sourceGrammar); }
	public PaspectProductionContext(final Object c_sig, final Object c_flowGraph, final Object c_sourceGrammar) { this(null, false, c_sig, c_flowGraph, c_sourceGrammar); }

	/**
	 * Returns the demanded value untyped and caches it in the field through the assignment, so
	 * later reads skip the demand.
	 */
	public final Object getChild_sig() { return child_sig = Util.demand(child_sig); }
	public final Object getChild_flowGraph() { return child_flowGraph = Util.demand(child_flowGraph); }
	public final Object getChild_sourceGrammar() { return child_sourceGrammar = Util.demand(child_sourceGrammar); }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "sig";
			case 1: return "flowGraph";
			case 2: return "sourceGrammar";
			default: return null;
		}
	}
	/**
	 * All three children are plain values for the runtime; the signature is instead decorated on
	 * demand inside the equations.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return false;
			case 2: return false;
			default: return false;
		}
	}
	/**
	 * Forces and caches the child, while getChildLazy returns the raw field.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_sig();
			case 1: return getChild_flowGraph();
			case 2: return getChild_sourceGrammar();
			default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_sig;
			case 1: return child_flowGraph;
			case 2: return child_sourceGrammar;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 3; }
	/**
	 * These lookups index the shared static tables directly, so an out-of-range index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:aspectProductionContext"; }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:BlockContext"); }

	/**
	 * Fills the synthesized table; it must run before decoration, since unfilled slots mean no
	 * equation.
	 */
	static void initProductionAttributeDefinitions() {
		// signature is the first child as stored, without decorating it.
		synthesizedAttributes[Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = context -> context.childAsIs(0);
		// fullName decorates the signature with this node's context as parent and null for both
		// remaining arguments, then reads fullName using an index from
		// silver.compiler.definition.env.Init, the attribute's NamedSignature slot.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = context -> ((Decorable) context.childAsIs(0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
		// lhsNtName takes three hops, each decorating with this context and null for the other
		// arguments: signature to outputElement, that element to typerep, and the type to
		// typeName. If any hop yields a value that is not Decorable, the cast throws
		// ClassCastException.
		synthesizedAttributes[Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = context -> ((Decorable) ((Decorable) ((Decorable) context.childAsIs(0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
	}

	public RTTIManager.Prodleton<PaspectProductionContext> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PaspectProductionContext> {
		/**
		 * Rebuilds from an AST after checking that the result type unifies with BlockContext, that
		 * there are exactly three child ASTs and that no annotations are given; any mismatch
		 * throws SilverError.
		 */
		@Override public PaspectProductionContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:BlockContext");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:aspectProductionContext AST."); }
		if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:aspectProductionContext expected 3 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		// A null annotationNames also fails this check, since Arrays.equals treats null and an
		// empty array as different; annotationASTs is not read.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:aspectProductionContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_sig;
		// Children are reified in order against NamedSignature, ProductionGraph and String; the
		// first failure stops the rest and is wrapped with the production name, child name, child
		// count and index.
		try { c_sig = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionContext", "sig", 3, 0, s); }
		final Object c_flowGraph;
		try { c_flowGraph = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionContext", "flowGraph", 3, 1, s); }
		final Object c_sourceGrammar;
		try { c_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionContext", "sourceGrammar", 3, 2, s); }
		// origAST and rules are not kept; the result gets a null origin and isUnique false.
		return new PaspectProductionContext(null, false, c_sig, c_flowGraph, c_sourceGrammar);
		}
		/**
		 * Builds with isUnique false; annos is ignored and children needs at least three entries.
		 */
		@Override public PaspectProductionContext constructDirect(final Object[] children, final Object[] annos) { return new PaspectProductionContext(children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:core:aspectProductionContext"; }
		@Override public RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() { return NBlockContext.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:BlockContext ::= silver:compiler:definition:env:NamedSignature silver:compiler:definition:flow:driver:ProductionGraph String)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NBlockContext.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NBlockContext> {
		@Override public NBlockContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored, so the node is built with a null origin
			// whatever context is passed.
			return (new PaspectProductionContext(null, false, children[0], children[1], children[2]));
		}
		/**
		 * Encodes a three-argument function type with no named parameters over NamedSignature,
		 * ProductionGraph and String, returning BlockContext.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:BlockContext")); }
		@Override public String toString() { return "silver:compiler:definition:core:aspectProductionContext"; }
	}
}
