/*
 * Represents an abstract production declaration: two keyword terminals followed by a name, a
 * signature, an implements clause and a body. The keywords are stored and reused as they are,
 * while the four nonterminal children are decorated, duplicated and rebuilt through lazy child
 * fields. initProductionAttributeDefinitions fills static Lazy tables indexed by Init attribute
 * numbers. It gives the name and the body their inherited context from this declaration, and it
 * builds the declaration's errors by appending those of the signature, the implements clause and
 * the body. The Prodleton reifies the node from an AST, and the Factory builds it from a child
 * array.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.AppendCell;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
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
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;

public final class PproductionDcl extends NAGDcl {
	/**
	 * Positions 0 and 1 are the keyword terminals and 2 to 5 the nonterminals; these indexes match
	 * childNames, childTypes and every switch statement below.
	 */
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	public static final int i_id = 2;
	public static final int i_ns = 3;
	public static final int i_pi = 4;
	public static final int i_body = 5;
	public static final String[] childNames = {"_G_5", "_G_4", "id", "ns", "pi", "body"};
	/**
	 * The null entries mark the two terminal children, which have no nonterminal type name.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", "silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:core:ProductionImplements", "silver:compiler:definition:core:ProductionBody"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * There are six rows, but the static block allocates only rows 2 to 5. Rows 0 and 1 stay null,
	 * which matches isChildDecorable being false for the keywords.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	static {
		childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NProductionSignature.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NProductionImplements.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NProductionBody.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Child fields hold a value or a deferred computation until their getter demands it and caches
	 * the result.
	 */
	private Object child__G_5;
	private Object child__G_4;
	private Object child_id;
	private Object child_ns;
	private Object child_pi;
	private Object child_body;
	public static final RTTIManager.Prodleton<PproductionDcl> prodleton = new Prodleton();
	public static final NodeFactory<NAGDcl> factory = new Factory();

	/**
	 * Stores all six children unevaluated; the shorter overloads pass a null origin and/or false
	 * for isUnique.
	 */
	public PproductionDcl(final NOriginInfo origin, final boolean isUnique, final Object c__G_5, final Object c__G_4, final Object c_id, final Object c_ns, final Object c_pi, final Object c_body) {
		super(origin, isUnique);
		this.child__G_5 = c__G_5;
		this.child__G_4 = c__G_4;
		this.child_id = c_id;
		this.child_ns = c_ns;
		this.child_pi = c_pi;
		this.child_body = c_body;
	}
	public PproductionDcl(final NOriginInfo origin, final Object c__G_5, final Object c__G_4, final Object c_id, final Object c_ns, final Object c_pi, final Object c_body) { this(origin, false, c__G_5, c__G_4, c_id, c_ns, c_pi, c_body); }
	public PproductionDcl(final boolean isUnique, final Object c__G_5, final Object c__G_4, final Object c_id, final Object c_ns, final Object c_pi, final Object c_body) { this(null, isUnique, c__G_5, c__G_4, c_id, c_ns, c_pi, c_body); }
	public PproductionDcl(final Object c__G_5, final Object c__G_4, final Object c_id, final Object c_ns, final Object c_pi, final Object c_body) { this(null, false, c__G_5, c__G_4, c_id, c_ns, c_pi, c_body); }

	/**
	 * Each getter demands its field, casts it to the expected type (a mismatch raises
	 * ClassCastException) and stores the result back, so later calls see the demanded value.
	 */
	public final TAbstract_kwd getChild__G_5() { final TAbstract_kwd r = (TAbstract_kwd) Util.demand(child__G_5); child__G_5 = r; return r; }
	public final TProduction_kwd getChild__G_4() { final TProduction_kwd r = (TProduction_kwd) Util.demand(child__G_4); child__G_4 = r; return r; }
	public final NName getChild_id() { final NName r = (NName) Util.demand(child_id); child_id = r; return r; }
	public final NProductionSignature getChild_ns() { final NProductionSignature r = (NProductionSignature) Util.demand(child_ns); child_ns = r; return r; }
	public final NProductionImplements getChild_pi() { final NProductionImplements r = (NProductionImplements) Util.demand(child_pi); child_pi = r; return r; }
	public final NProductionBody getChild_body() { final NProductionBody r = (NProductionBody) Util.demand(child_body); child_body = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "_G_5";
			case 1: return "_G_4";
			case 2: return "id";
			case 3: return "ns";
			case 4: return "pi";
			case 5: return "body";
			default: return null;
		}
	}
	/**
	 * The keywords and any out-of-range index are not decorable; positions 2 to 5 are.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return false;
			case 2: return true;
			case 3: return true;
			case 4: return true;
			case 5: return true;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild__G_5();
			case 1: return getChild__G_4();
			case 2: return getChild_id();
			case 3: return getChild_ns();
			case 4: return getChild_pi();
			case 5: return getChild_body();
			default: return null;
		}
	}
	/**
	 * Returns the raw fields without forcing any deferred computation.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child__G_5;
			case 1: return child__G_4;
			case 2: return child_id;
			case 3: return child_ns;
			case 4: return child_pi;
			case 5: return child_body;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so the result is null for every index.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 6; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:productionDcl"; }
	/**
	 * Rebuilds the undecorated node: the keywords come from this node's fields, and children 2 to
	 * 5 come lazily from the decorated context.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PproductionDcl(origin, isUnique, child__G_5, child__G_4, context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), context.childUndecoratedLazy(4), context.childUndecoratedLazy(5)); }
	/**
	 * Copies the node with origin info naming this node and, when it is non-null, the redex. The
	 * four nonterminal children are each duplicated with a null redex, in the order id, ns, pi,
	 * body, while the keyword fields are passed to the copy as the same references.
	 */
	@Override public NAGDcl duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PproductionDcl(oi, isUnique, child__G_5, child__G_4, getChild_id().duplicate(null, notes), getChild_ns().duplicate(null, notes), getChild_pi().duplicate(null, notes), getChild_body().duplicate(null, notes));
	}
	/**
	 * Keeps every child field as stored, even if unevaluated, and swaps only the origin.
	 */
	@Override public NAGDcl updateOriginInfo(final NOriginInfo oi) { return new PproductionDcl(oi, isUnique, child__G_5, child__G_4, child_id, child_ns, child_pi, child_body); }
	/**
	 * Reports the nonterminal AGDcl, not the production name that getName returns.
	 */
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }

	/**
	 * Each lambda takes the decorated node as its context and runs on demand. The name receives
	 * grammarName and config, and the body receives env, grammarName, compiledGrammars, config and
	 * flowEnv. This method sets no inherited equations for the signature or the implements clause.
	 */
	static void initProductionAttributeDefinitions() {
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[5][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[5][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[5][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[5][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		// The AGDcl flowEnv index is read from the Init class of the flow env package, not from
		// the core Init used on the other lines.
		childInheritedAttributes[5][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody] = context -> context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
		// errors is a collection attribute: the CAerrors holder is created only when the slot is
		// empty. Its base joins the signature's errors, then the implements clause's, then the
		// body's, using AppendCell.append. For example, one signature error, none from pi and two
		// body errors give a three-element list in that order. The first two lists are demanded
		// and cast to ConsCell, and the body's value is passed without being demanded.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(3).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature)), AppendCell.append((ConsCell) Util.demand(context.childDecorated(4).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionImplements)), context.childDecorated(5).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody))));
	}

	public RTTIManager.Prodleton<PproductionDcl> getProdleton() { return prodleton; }

	/**
	 * Reflection descriptor for rebuilding the declaration from an AST and reporting its shape:
	 * six children, no annotations and result type AGDcl.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PproductionDcl> {
		@Override public PproductionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
		// The type, six-child and empty-annotation checks come first and throw SilverError on any
		// mismatch, before any child is reified.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionDcl AST."); }
		if (childASTs.length != 6) { throw new SilverError("Production silver:compiler:definition:core:productionDcl expected 6 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:productionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c__G_5;
		// Children are reified in order 0 to 5 against their declared types with the same rules.
		// The first failure is wrapped with that child's name, the count 6 and its index, and the
		// remaining children are skipped.
		try { c__G_5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Abstract_kwd"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionDcl", "_G_5", 6, 0, s); }
		final Object c__G_4;
		try { c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionDcl", "_G_4", 6, 1, s); }
		final Object c_id;
		try { c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionDcl", "id", 6, 2, s); }
		final Object c_ns;
		try { c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionSignature"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionDcl", "ns", 6, 3, s); }
		final Object c_pi;
		try { c_pi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionImplements"), childASTs[4]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionDcl", "pi", 6, 4, s); }
		final Object c_body;
		try { c_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[5]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionDcl", "body", 6, 5, s); }
		// The origin records origAST and the rules as a reification origin, and the node is never
		// unique.
		return new PproductionDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c__G_5, c__G_4, c_id, c_ns, c_pi, c_body);
		}
		/**
		 * Positional construction from children[0] to children[5] with no origin; annotations are
		 * ignored.
		 */
		@Override public PproductionDcl constructDirect(final Object[] children, final Object[] annos) { return new PproductionDcl(children[0], children[1], children[2], children[3], children[4], children[5]); }
		@Override public String getName() { return "silver:compiler:definition:core:productionDcl"; }
		@Override public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:Abstract_kwd silver:compiler:definition:core:Production_kwd silver:compiler:definition:core:Name silver:compiler:definition:core:ProductionSignature silver:compiler:definition:core:ProductionImplements silver:compiler:definition:core:ProductionBody)"; }
		@Override public int getChildCount() { return 6; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAGDcl.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * invoke takes a new construction origin from the context and passes children[0] to
	 * children[5] in declaration order.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override public NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return (new PproductionDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]));
		}
		/**
		 * Curried type Abstract_kwd -> Production_kwd -> Name -> ProductionSignature ->
		 * ProductionImplements -> ProductionBody -> AGDcl, built by applying a six-argument
		 * FunctionTypeRep to each argument type in turn and then to the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Abstract_kwd")), new BaseTypeRep("silver:compiler:definition:core:Production_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ProductionSignature")), new BaseTypeRep("silver:compiler:definition:core:ProductionImplements")), new BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		@Override public String toString() { return "silver:compiler:definition:core:productionDcl"; }
	}
}
