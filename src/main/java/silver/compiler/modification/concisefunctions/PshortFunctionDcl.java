/*
 * Represents one concise function declaration as a six-child AGDcl node: keyword, name, signature,
 * equals token, body expression and semicolon. Each child field may hold an unevaluated value that
 * its getter forces once and caches. Attribute equations are not held per node but in static
 * tables indexed by attribute slot, which initProductionAttributeDefinitions fills. That method
 * wires the grammar name, env and flowEnv down into the signature child and defines the two locals
 * the node uses. Prodleton rebuilds a node from a reflected AST, and Factory builds one when the
 * production is called as a function value.
 */
package silver.compiler.modification.concisefunctions;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:concisefunctions:shortFunctionDcl. */
public final class PshortFunctionDcl extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Child positions, shared by the getChild switches, childNames, childTypes, reify and the
	 * equations; _G_0, _G_3 and _G_5 are the three children that isChildDecorable reports as not
	 * decorable.
	 */
	public static final int i__G_0 = 0;
	public static final int i_id = 1;
	public static final int i_ns = 2;
	public static final int i__G_3 = 3;
	public static final int i_e = 4;
	public static final int i__G_5 = 5;
	/**
	 * Parallel to the index constants, so reordering one without the other would mislabel children
	 * in errors and reflection.
	 */
	public static final String[] childNames = {"_G_0", "id", "ns", "_G_3", "e", "_G_5"};
	public static final String[] childTypes = {"silver:compiler:modification:concisefunctions:Fun_kwd", "silver:compiler:definition:core:Name", "silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:core:Equal_t", "silver:compiler:definition:core:Expr", "silver:compiler:definition:core:Semi_t"};
	/**
	 * One equation slot per synthesized attribute of AGDcl; a null slot means this production
	 * defines no equation for that attribute.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only id, ns and e get arrays in the static block, so the rows for the three other children
	 * stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	/**
	 * Read once when the class is initialized, so every local slot of this production must already
	 * have been counted by then, or the local tables below will be too short.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl;
	/**
	 * occurs_local, localDecorable, localAttributes, localDecSites, localInheritedAttributes and
	 * localIsForward are parallel tables, all indexed by the same local slot number.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	static { childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs]; childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NFunctionSignature.num_inh_attrs]; childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
	/**
	 * Shared static instances; callers use these rather than creating new ones.
	 */
	public static final RTTIManager.Prodleton<PshortFunctionDcl> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	/**
	 * Each field holds whatever the caller passed, possibly a lazy value, until its getter
	 * replaces it with the demanded result.
	 */
	private Object child__G_0;
	private Object child_id;
	private Object child_ns;
	private Object child__G_3;
	private Object child_e;
	private Object child__G_5;
	/**
	 * origin may be null, which is what both shorter constructors and constructDirect pass.
	 */
	public PshortFunctionDcl(final NOriginInfo origin, final boolean isUnique, final Object c__G_0, final Object c_id, final Object c_ns, final Object c__G_3, final Object c_e, final Object c__G_5) {
		super(origin, isUnique);
		this.child__G_0 = c__G_0;
		this.child_id = c_id;
		this.child_ns = c_ns;
		this.child__G_3 = c__G_3;
		this.child_e = c_e;
		this.child__G_5 = c__G_5;
	}
	/**
	 * Leaves the origin null and keeps the given isUnique flag.
	 */
	public PshortFunctionDcl(final boolean isUnique, final Object c__G_0, final Object c_id, final Object c_ns, final Object c__G_3, final Object c_e, final Object c__G_5) { this(null, isUnique, c__G_0, c_id, c_ns, c__G_3, c_e, c__G_5); }
	/**
	 * Leaves the origin null and sets isUnique to false.
	 */
	public PshortFunctionDcl(final Object c__G_0, final Object c_id, final Object c_ns, final Object c__G_3, final Object c_e, final Object c__G_5) { this(null, false, c__G_0, c_id, c_ns, c__G_3, c_e, c__G_5); }
	/**
	 * The demanded value is written back into the field, so later calls and getChildLazy see the
	 * value rather than the original object.
	 */
	public final Object getChild__G_0() { final Object r = (Object) Util.demand(child__G_0); child__G_0 = r; return r; }
	public final silver.compiler.definition.core.NName getChild_id() { final silver.compiler.definition.core.NName r = (silver.compiler.definition.core.NName) Util.demand(child_id); child_id = r; return r; }
	public final silver.compiler.definition.core.NFunctionSignature getChild_ns() { final silver.compiler.definition.core.NFunctionSignature r = (silver.compiler.definition.core.NFunctionSignature) Util.demand(child_ns); child_ns = r; return r; }
	public final Object getChild__G_3() { final Object r = (Object) Util.demand(child__G_3); child__G_3 = r; return r; }
	public final silver.compiler.definition.core.NExpr getChild_e() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_e); child_e = r; return r; }
	public final Object getChild__G_5() { final Object r = (Object) Util.demand(child__G_5); child__G_5 = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:concisefunctions:shortFunctionDcl"; }
	@Override public int getNumberOfChildren() { return 6; }
	/**
	 * An index outside 0 to 5 gives null rather than an exception.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_0(); case 1: return getChild_id(); case 2: return getChild_ns(); case 3: return getChild__G_3(); case 4: return getChild_e(); case 5: return getChild__G_5(); default: return null; } }
	/**
	 * Unlike getChild this forces nothing, so it can return a lazy value if that child has not yet
	 * been read.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_0; case 1: return child_id; case 2: return child_ns; case 3: return child__G_3; case 4: return child_e; case 5: return child__G_5; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 6 ? childNames[i] : null; }
	/**
	 * Exactly the three children that receive inherited-attribute arrays in the static block.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 1:case 2:case 4: return true; default: return false; } }
	/**
	 * No child of this production has a decoration site.
	 */
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Returns null for children 0, 3 and 5, and throws for an index outside 0 to 5 because the
	 * array has six rows.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public int getNumberOfLocalAttrs() { return num_local_attrs; }
	/**
	 * These local accessors index the parallel tables directly, so i must lie in 0 to
	 * num_local_attrs minus one.
	 */
	@Override public String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	@Override public boolean isLocalDecorable(final int i) { return localDecorable[i]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
	/**
	 * Builds a copy whose origin info records this node, plus the redex when one is given; the
	 * copy shares the same child fields, including any still unevaluated.
	 */
	@Override public silver.compiler.definition.core.NAGDcl duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PshortFunctionDcl(oi, isUnique, child__G_0, child_id, child_ns, child__G_3, child_e, child__G_5);
	}
	/**
	 * Returns a new node with the given origin and the same children and isUnique; this node is
	 * left unchanged.
	 */
	@Override public silver.compiler.definition.core.NAGDcl updateOriginInfo(final NOriginInfo oi) { return new PshortFunctionDcl(oi, isUnique, child__G_0, child_id, child_ns, child__G_3, child_e, child__G_5); }
	/**
	 * Every node of this production has the plain AGDcl type.
	 */
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }
	/**
	 * Fills the static equation tables and must run after the static block has allocated the child
	 * arrays, but before any node is decorated. Each lambda receives the decorated context of the
	 * node being evaluated. For example, a grammarName of "a:b" and an id whose name is "f" give
	 * fName "a:b:f", and the signature then receives that same string as its signatureName.
	 */
	static void initProductionAttributeDefinitions() {
		// The signature is given the declaration's grammar name, env and flowEnv (its clGlobal local passes them on).
		childInheritedAttributes[i_ns][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[i_ns][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[i_ns][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionSignature] = context -> context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
		// and its full name, fName, as the name of its named signature
		childInheritedAttributes[i_ns][silver.compiler.definition.core.Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature] = context -> context.localAsIs(Init.silver_compiler_modification_concisefunctions_fName__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl);
		// fName is the function's full name: grammarName ++ ":" ++ id.name.
		localAttributes[Init.silver_compiler_modification_concisefunctions_fName__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = context -> new StringCatter((StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
		// namedSig is the signature's named signature.
		localAttributes[Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = context -> context.childDecorated(i_ns).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature);
	}
	public RTTIManager.Prodleton<PshortFunctionDcl> getProdleton() { return prodleton; }
	/**
	 * Lets reflection build this production by name from an AST, checking the shape before it
	 * constructs anything.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PshortFunctionDcl> {
		/**
		 * Checks run in a fixed order: result type, then child count, then annotations, then each
		 * child against its declared type, from position 0 to 5.
		 */
		@Override public PshortFunctionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The type check comes first, so a mismatched result type is reported before any child
			// is looked at.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:AGDcl"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:AGDcl production silver:compiler:modification:concisefunctions:shortFunctionDcl AST.");
			if (childASTs.length != 6) throw new SilverError("Production silver:compiler:modification:concisefunctions:shortFunctionDcl expected 6 child(ren), but got " + childASTs.length + ".");
			// The production declares no annotations, so any non-empty annotationNames array fails
			// the equality check.
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:concisefunctions:shortFunctionDcl expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[6];
			// A failure in any child is rethrown with the child's name and its position out of
			// six, keeping the original exception as the cause.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:concisefunctions:Fun_kwd"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:concisefunctions:shortFunctionDcl", "_G_0", 6, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:concisefunctions:shortFunctionDcl", "id", 6, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:FunctionSignature"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:concisefunctions:shortFunctionDcl", "ns", 6, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:concisefunctions:shortFunctionDcl", "_G_3", 6, 3, e); }
			try { c[4] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:concisefunctions:shortFunctionDcl", "e", 6, 4, e); }
			try { c[5] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:concisefunctions:shortFunctionDcl", "_G_5", 6, 5, e); }
			// The range from 6 to 6 is empty, so constructDirect receives no annotations.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 6), java.util.Arrays.copyOfRange(c, 6, 6));
		}
		/**
		 * Builds a node with no origin and isUnique false; annos is not read.
		 */
		@Override public PshortFunctionDcl constructDirect(final Object[] children, final Object[] annos) { return new PshortFunctionDcl(null, false, children[0], children[1], children[2], children[3], children[4], children[5]); }
		@Override public String getName() { return "silver:compiler:modification:concisefunctions:shortFunctionDcl"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * Source-style signature of the production: the AGDcl result on the left, the six child
		 * types on the right.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:modification:concisefunctions:Fun_kwd silver:compiler:definition:core:Name silver:compiler:definition:core:FunctionSignature silver:compiler:definition:core:Equal_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 6; }
		@Override public int getAnnoCount() { return 0; }
		/**
		 * occurs_inh is not declared in this class and comes from the AGDcl superclass.
		 */
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * Used when the production is called as a function value; children must arrive in the same
	 * six-position order.
	 */
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * Origin comes from the calling context, isUnique is false, and annotations are ignored.
		 */
		@Override public silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PshortFunctionDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]); }
		/**
		 * Curried function type: a six-argument function type is applied to each child type in
		 * order, then to the AGDcl result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new BaseTypeRep("silver:compiler:modification:concisefunctions:Fun_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:FunctionSignature")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		@Override public String toString() { return "silver:compiler:modification:concisefunctions:shortFunctionDcl"; }
	}
}
