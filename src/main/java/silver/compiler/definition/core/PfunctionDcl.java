/*
 * Represents a function declaration node with four children: the function keyword token, the name,
 * the signature and the body. Static tables shared by all instances hold what each child inherits
 * and what the node synthesizes. initProductionAttributeDefinitions fills them, and the lookup
 * methods only return definitions after it has run. The name, signature and body receive grammar
 * name, environment, configuration and related values passed down unchanged from the declaration's
 * own inherited attributes. The signature also gets a signature name joined from the grammar name
 * and the declared name, and the declaration's errors are the signature's errors followed by the
 * body's.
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

public final class PfunctionDcl extends NAGDcl {
	/**
	 * Child indices; this order must match childNames, childTypes, the switch cases and the
	 * positional children arrays read in Factory and constructDirect.
	 */
	public static final int i__G_3 = 0;
	public static final int i_id = 1;
	public static final int i_ns = 2;
	public static final int i_body = 3;
	public static final String[] childNames = {"_G_3", "id", "ns", "body"};
	/**
	 * The keyword child has a null type entry; the other three name their nonterminal types.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:Name", "silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:core:ProductionBody"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * The static block below allocates rows for the three nonterminal children, each sized by that
	 * child type's inherited-attribute count; row 0 for the keyword stays unallocated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NFunctionSignature.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NProductionBody.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each child field holds the value passed in until its getter demands it and stores the result
	 * back in place.
	 */
	private Object child__G_3;
	private Object child_id;
	private Object child_ns;
	private Object child_body;
	public static final RTTIManager.Prodleton<PfunctionDcl> prodleton = new Prodleton();
	public static final NodeFactory<NAGDcl> factory = new Factory();

	public PfunctionDcl(final NOriginInfo origin, final boolean isUnique, final Object c__G_3, final Object c_id, final Object c_ns, final Object c_body) {
		super(origin, isUnique);
		this.child__G_3 = c__G_3;
		this.child_id = c_id;
		this.child_ns = c_ns;
		this.child_body = c_body;
	}
	public PfunctionDcl(final NOriginInfo origin, final Object c__G_3, final Object c_id, final Object c_ns, final Object c_body) { this(origin, false, c__G_3, c_id, c_ns, c_body); }
	public PfunctionDcl(final boolean isUnique, final Object c__G_3, final Object c_id, final Object c_ns, final Object c_body) { this(null, isUnique, c__G_3, c_id, c_ns, c_body); }
	public PfunctionDcl(final Object c__G_3, final Object c_id, final Object c_ns, final Object c_body) { this(null, false, c__G_3, c_id, c_ns, c_body); }

	/**
	 * Each getter demands, casts and caches its child; a value of the wrong type fails with
	 * ClassCastException at the cast.
	 */
	public final TFunction_kwd getChild__G_3() { final TFunction_kwd r = (TFunction_kwd) Util.demand(child__G_3); child__G_3 = r; return r; }
	public final NName getChild_id() { final NName r = (NName) Util.demand(child_id); child_id = r; return r; }
	public final NFunctionSignature getChild_ns() { final NFunctionSignature r = (NFunctionSignature) Util.demand(child_ns); child_ns = r; return r; }
	public final NProductionBody getChild_body() { final NProductionBody r = (NProductionBody) Util.demand(child_body); child_body = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "_G_3";
			case 1: return "id";
			case 2: return "ns";
			case 3: return "body";
			default: return null;
		}
	}
	/**
	 * Only the three nonterminal children are decorable; the keyword token and out-of-range
	 * indices are not.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return true;
			case 2: return true;
			case 3: return true;
			default: return false;
		}
	}
	/**
	 * Forces each child through its getter; getChildLazy below returns the stored value without
	 * demanding it.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild__G_3();
			case 1: return getChild_id();
			case 2: return getChild_ns();
			case 3: return getChild_body();
			default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child__G_3;
			case 1: return child_id;
			case 2: return child_ns;
			case 3: return child_body;
			default: return null;
		}
	}
	/**
	 * No child of this production has a decoration site.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	/**
	 * Four children, matching the length of childNames and of childInheritedAttributes.
	 */
	@Override public final int getNumberOfChildren() { return 4; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:functionDcl"; }
	/**
	 * Keeps the origin, isUnique and the stored keyword as they are, and takes children 1 to 3
	 * from the decorated context's childUndecoratedLazy, which rebuilds the plain declaration from
	 * a decorated one.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PfunctionDcl(origin, isUnique, child__G_3, context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3)); }
	/**
	 * Copies the three nonterminal children, duplicating each with no redex and the same notes,
	 * while the keyword value is reused unchanged. The origin records the redex only when one is
	 * given. Calling the getters here demands those children.
	 */
	@Override public NAGDcl duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PfunctionDcl(oi, isUnique, child__G_3, getChild_id().duplicate(null, notes), getChild_ns().duplicate(null, notes), getChild_body().duplicate(null, notes));
	}
	/**
	 * Unlike duplicate, this reuses every stored child as is without demanding any of them, and
	 * only swaps the origin.
	 */
	@Override public NAGDcl updateOriginInfo(final NOriginInfo oi) { return new PfunctionDcl(oi, isUnique, child__G_3, child_id, child_ns, child_body); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }

	static void initProductionAttributeDefinitions() {
		// The name child inherits grammarName and config straight from the declaration's own
		// inherited values.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		// The signature child inherits grammarName and env unchanged from the declaration.
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		// The signature name is the declaration's grammarName, a colon and the name child's
		// synthesized name: grammar a:b with name f gives a:b:f. Evaluating it decorates child 1
		// to read name from it.
		childInheritedAttributes[2][Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature] = context -> new common.StringCatter((common.StringCatter) context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter) context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
		// The body receives env, grammarName, compiledGrammars, config and flowEnv, each passed
		// through unchanged. The flowEnv index on AGDcl comes from the flow env package's Init
		// class rather than this package's.
		childInheritedAttributes[3][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[3][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[3][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[3][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[3][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody] = context -> context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
		// The collection attribute is created only when the slot is empty, so an existing one is
		// not replaced. The base is the signature's errors, demanded as a list, with the body's
		// errors appended after them.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(2).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature)), context.childDecorated(3).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody)));
	}

	/**
	 * Returns the single shared Prodleton instance for this production.
	 */
	public RTTIManager.Prodleton<PfunctionDcl> getProdleton() { return prodleton; }

	/**
	 * Describes this production for reflection: reification from an AST, direct construction, and
	 * name, type and child metadata.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PfunctionDcl> {
		@Override public PfunctionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
		// A requested type that does not unify with AGDcl throws SilverError, naming both types
		// and the production.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:functionDcl AST."); }
		// Exactly four child ASTs are required, taken in the order keyword, name, signature, body.
		if (childASTs.length != 4) { throw new SilverError("Production silver:compiler:definition:core:functionDcl expected 4 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		// Comparing against an empty array accepts only an empty list of annotation names.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:functionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c__G_3;
		// Each child is reified against its own expected type in turn. A failure is rethrown with
		// the child's name, the total of 4 and the child's index, and no later child is attempted.
		try { c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Function_kwd"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "_G_3", 4, 0, s); }
		final Object c_id;
		try { c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "id", 4, 1, s); }
		final Object c_ns;
		try { c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:FunctionSignature"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "ns", 4, 2, s); }
		final Object c_body;
		try { c_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "body", 4, 3, s); }
		// The rebuilt node's origin marks it as coming from reification, and it is never unique.
		return new PfunctionDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c__G_3, c_id, c_ns, c_body);
		}
		/**
		 * Takes the four children positionally with no origin info; annos are ignored.
		 */
		@Override public PfunctionDcl constructDirect(final Object[] children, final Object[] annos) { return new PfunctionDcl(children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:definition:core:functionDcl"; }
		@Override public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:Function_kwd silver:compiler:definition:core:Name silver:compiler:definition:core:FunctionSignature silver:compiler:definition:core:ProductionBody)"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAGDcl.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override public NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds with a construction origin from the caller's context and reads children[0]
			// through children[3] in declaration order.
			return (new PfunctionDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]));
		}
		/**
		 * Curried function type: the four-argument function constructor is applied in turn to
		 * Function_kwd, Name, FunctionSignature and ProductionBody, then to the result type AGDcl.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Function_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:FunctionSignature")), new BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		@Override public String toString() { return "silver:compiler:definition:core:functionDcl"; }
	}
}
