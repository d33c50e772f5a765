/*
 * Describes, as a runtime node, a declaration of an attribute that carries a collection operation,
 * built from four children (fn, bound, ty, o) and two annotations (sourceGrammar, sourceLocation).
 * Children are stored as given and forced only when a typed getter reads them. The getter then
 * caches the forced value in place of the original. initProductionAttributeDefinitions fills the
 * shared synthesized table so that fullName reads child fn, isCollection is always true and
 * operation reads child o. Prodleton rebuilds a node from an AST by checking shape and reifying
 * each part, while Factory builds one straight from argument arrays.
 */
package silver.compiler.modification.collection;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:collection:inhCollectionDcl. */
public final class PinhCollectionDcl extends silver.compiler.definition.env.NAttributeDclInfo {
	/**
	 * Child positions; they match the order of childNames, childTypes, the getChild switch and the
	 * argument order of every constructor, so all of these must change together.
	 */
	public static final int i_fn = 0;
	public static final int i_bound = 1;
	public static final int i_ty = 2;
	public static final int i_o = 3;
	public static final String[] childNames = {"fn", "bound", "ty", "o"};
	/**
	 * Type strings in child order, as returned by Prodleton.getChildTypes; bound is a list of
	 * TyVar, written in brackets.
	 */
	public static final String[] childTypes = {"String", "[silver:compiler:definition:type:TyVar]", "silver:compiler:definition:type:Type", "silver:compiler:modification:collection:Operation"};
	/**
	 * One slot per synthesized attribute index, shared by all instances; the slots used here are
	 * filled once in initProductionAttributeDefinitions, not per node.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Four outer slots, one per child; no inner table is allocated here, because isChildDecorable
	 * is false for every child and none of them receives inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	/**
	 * The local-attribute count comes from Init, and the six local tables below are all sized from
	 * it, so any index valid for one is valid for all.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_inhCollectionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final RTTIManager.Prodleton<PinhCollectionDcl> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> factory = new Factory();
	/**
	 * Each child field holds either the raw constructor argument or, once a getter has run, its
	 * forced value.
	 */
	private Object child_fn;
	private Object child_bound;
	private Object child_ty;
	private Object child_o;
	/**
	 * The isUnique flag and both annotations go to the superclass, and the children are kept
	 * unforced.
	 */
	public PinhCollectionDcl(final boolean isUnique, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_o, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUnique, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fn = c_fn;
		this.child_bound = c_bound;
		this.child_ty = c_ty;
		this.child_o = c_o;
	}
	/**
	 * Convenience form that always builds a non-unique node.
	 */
	public PinhCollectionDcl(final Object c_fn, final Object c_bound, final Object c_ty, final Object c_o, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(false, c_fn, c_bound, c_ty, c_o, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	/**
	 * Util.demand forces the stored value, and writing the result back means later calls skip the
	 * forcing step.
	 */
	public final Object getChild_fn() { final Object r = (Object) Util.demand(child_fn); child_fn = r; return r; }
	public final Object getChild_bound() { final Object r = (Object) Util.demand(child_bound); child_bound = r; return r; }
	public final Object getChild_ty() { final Object r = (Object) Util.demand(child_ty); child_ty = r; return r; }
	/**
	 * The forced o child is cast to NOperation, so a value of any other class fails here with a
	 * ClassCastException rather than at construction.
	 */
	public final silver.compiler.modification.collection.NOperation getChild_o() { final silver.compiler.modification.collection.NOperation r = (silver.compiler.modification.collection.NOperation) Util.demand(child_o); child_o = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:collection:inhCollectionDcl"; }
	@Override public int getNumberOfChildren() { return 4; }
	/**
	 * Index 0..3 forces and returns the child; any other index yields null instead of throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_fn(); case 1: return getChild_bound(); case 2: return getChild_ty(); case 3: return getChild_o(); default: return null; } }
	/**
	 * Same index mapping as getChild, but returns the stored field without forcing it, which may
	 * be an unevaluated value.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_fn; case 1: return child_bound; case 2: return child_ty; case 3: return child_o; default: return null; } }
	/**
	 * The range check keeps out-of-range indices from reaching the array; for example i = 4
	 * returns null.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 4 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	@Override public boolean isLocalDecorable(final int i) { return localDecorable[i]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
	/**
	 * A null array returns this unchanged. Otherwise a new node keeps isUnique and the
	 * still-unforced children and replaces each annotation only where its entry is non-null. For
	 * example, a = {null, loc} keeps the old sourceGrammar and takes loc as sourceLocation.
	 */
	@Override public PinhCollectionDcl updateAnnos(final Object[] a) { if (a == null) return this; return new PinhCollectionDcl(isUnique, child_fn, child_bound, child_ty, child_o, a[0] != null ? a[0] : anno_silver_compiler_definition_env_sourceGrammar, a[1] != null ? a[1] : anno_silver_compiler_definition_env_sourceLocation); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"); }
	/**
	 * Installs the synthesized equations into the shared table; this must run before any node's
	 * getSynthesized is used for these attributes, or those slots stay null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = context -> context.childAsIs(0);
		// Always true for this production, whatever the children hold.
		synthesizedAttributes[Init.silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo] = context -> Boolean.TRUE;
		// The operation attribute reads child 3, the o child.
		synthesizedAttributes[Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = context -> context.childAsIs(3);
	}
	public RTTIManager.Prodleton<PinhCollectionDcl> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PinhCollectionDcl> {
		/**
		 * Rebuilds a node from an AST: it checks the result type, child count and annotation
		 * names, then reifies children and annotations in order, and each failure names the part
		 * that failed.
		 */
		@Override public PinhCollectionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Fails unless the requested type unifies with AttributeDclInfo.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:env:AttributeDclInfo production silver:compiler:modification:collection:inhCollectionDcl AST.");
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:modification:collection:inhCollectionDcl expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// The annotation names must match exactly and in this order; a reordered or partial
			// list is rejected.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:collection:inhCollectionDcl expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// Six slots: indices 0–3 hold fn, bound, ty and o, and indices 4–5 hold sourceGrammar
			// and sourceLocation.
			final Object[] c = new Object[6];
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:inhCollectionDcl", "fn", 4, 0, e); }
			// The expected type for bound is built as the list constructor applied to TyVar,
			// matching childTypes[1].
			try { c[1] = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:inhCollectionDcl", "bound", 4, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:inhCollectionDcl", "ty", 4, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:Operation"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:inhCollectionDcl", "o", 4, 3, e); }
			try { c[4] = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]); } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:modification:collection:inhCollectionDcl", "silver:compiler:definition:env:sourceGrammar", e); }
			// sourceLocation is reified as a silver:core:Location.
			try { c[5] = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]); } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:modification:collection:inhCollectionDcl", "silver:compiler:definition:env:sourceLocation", e); }
			// Splits the filled array into children [0,4) and annotations [4,6) for
			// constructDirect.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 4), java.util.Arrays.copyOfRange(c, 4, 6));
		}
		/**
		 * Always builds a non-unique node; both arrays must hold at least 4 and 2 entries
		 * respectively.
		 */
		@Override public PinhCollectionDcl constructDirect(final Object[] children, final Object[] annos) { return new PinhCollectionDcl(false, children[0], children[1], children[2], children[3], annos[0], annos[1]); }
		@Override public String getName() { return "silver:compiler:modification:collection:inhCollectionDcl"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.env.NAttributeDclInfo> getNonterminalton() { return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:env:AttributeDclInfo ::= String [silver:compiler:definition:type:TyVar] silver:compiler:definition:type:Type silver:compiler:modification:collection:Operation)"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> {
		/**
		 * originCtx is not used; the node is built from the array entries in child order and then
		 * annotation order.
		 */
		@Override public silver.compiler.definition.env.NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PinhCollectionDcl(false, children[0], children[1], children[2], children[3], annotations[0], annotations[1]); }
		/**
		 * The function type takes four children plus the two named annotations and is applied in
		 * turn to String, the TyVar list, Type and Operation, then to the AttributeDclInfo result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:modification:collection:Operation")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")); }
		@Override public String toString() { return "silver:compiler:modification:collection:inhCollectionDcl"; }
	}
}
