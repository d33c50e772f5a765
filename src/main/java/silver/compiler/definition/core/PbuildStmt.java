/*
 * Represents a module statement holding two qualified names, m and c, between build, with and
 * semicolon tokens, and reports the pair as a conditional build entry. Only m and c are decorable
 * and get inherited-attribute rows; the three token children are stored and demanded but never
 * decorated. There is no forward, no local attribute and no origin info. Every synthesized
 * attribute is a direct equation: condBuild carries the pair, while moduleNames, exportedGrammars,
 * optionalGrammars and errors are empty lists.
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
import common.StringCatter;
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

/** Production silver:compiler:definition:core:buildStmt: `build a:b with c:d;` builds a:b whenever this grammar and c:d are both built. */
public final class PbuildStmt extends NModuleStmt {
	/**
	 * Child positions follow the statement's written order. The _G_ children are the keyword and
	 * semicolon tokens, and only m at 1 and c at 3 are names.
	 */
	public static final int i__G_0 = 0;
	public static final int i_m = 1;
	public static final int i__G_2 = 2;
	public static final int i_c = 3;
	public static final int i__G_4 = 4;
	public static final String[] childNames = {"_G_0", "m", "_G_2", "c", "_G_4"};
	public static final String[] childTypes = {"silver:compiler:definition:core:Build_kwd", "silver:compiler:definition:core:QName", "silver:compiler:definition:core:With_kwd", "silver:compiler:definition:core:QName", "silver:compiler:definition:core:Semi_t"};
	public static final Lazy[] synthesizedAttributes = new Lazy[NModuleStmt.num_syn_attrs];
	/**
	 * Five rows, one per child, but only rows 1 and 3 are allocated. The token rows stay null,
	 * which matches isChildDecorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NQName.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PbuildStmt> prodleton = new Prodleton();
	public static final NodeFactory<NModuleStmt> factory = new Factory();
	/**
	 * Each child field holds a lazy value until its getter forces it and stores the result back.
	 */
	private Object child__G_0;
	private Object child_m;
	private Object child__G_2;
	private Object child_c;
	private Object child__G_4;

	/**
	 * Takes no origin parameter, so the node is built with uniqueness only.
	 */
	public PbuildStmt(final boolean isUnique, final Object c__G_0, final Object c_m, final Object c__G_2, final Object c_c, final Object c__G_4) {
		super(isUnique);
		this.child__G_0 = c__G_0;
		this.child_m = c_m;
		this.child__G_2 = c__G_2;
		this.child_c = c_c;
		this.child__G_4 = c__G_4;
	}
	/**
	 * Each getter casts the forced value to the child's declared type, so a value of any other
	 * type fails here with ClassCastException.
	 */
	public final TBuild_kwd getChild__G_0() { final TBuild_kwd r = (TBuild_kwd) Util.demand(child__G_0); child__G_0 = r; return r; }
	public final NQName getChild_m() { final NQName r = (NQName) Util.demand(child_m); child_m = r; return r; }
	public final TWith_kwd getChild__G_2() { final TWith_kwd r = (TWith_kwd) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final NQName getChild_c() { final NQName r = (NQName) Util.demand(child_c); child_c = r; return r; }
	public final TSemi_t getChild__G_4() { final TSemi_t r = (TSemi_t) Util.demand(child__G_4); child__G_4 = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:core:buildStmt"; }
	@Override public int getNumberOfChildren() { return 5; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_0(); case 1: return getChild_m(); case 2: return getChild__G_2(); case 3: return getChild_c(); case 4: return getChild__G_4(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_0; case 1: return child_m; case 2: return child__G_2; case 3: return child_c; case 4: return child__G_4; default: return null; } }
	/**
	 * Out-of-range indices, including negative ones, return null instead of throwing.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < childNames.length ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 1: return true; case 3: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ModuleStmt"); }

	static void initProductionAttributeDefinitions() {
		// This statement adds no module names, exported grammars or optional grammars.
		synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleStmt] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt] = context -> ConsCell.nil;
		// condBuild is a list holding one two-element list: m's name, then c's. If m's name is a:b
		// and c's is c:d, the value is [[a:b, c:d]].
		synthesizedAttributes[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt] = context -> new ConsCell(new ConsCell(context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new ConsCell(context.childDecorated(3).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil)), ConsCell.nil);
		// The statement reports no errors of its own.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt] = context -> ConsCell.nil;
	}

	public RTTIManager.Prodleton<PbuildStmt> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PbuildStmt> {
		/**
		 * Checks that the requested type unifies with ModuleStmt, that there are exactly five
		 * child ASTs and that there are no annotations, and throws SilverError otherwise.
		 */
		@Override public PbuildStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:ModuleStmt"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:ModuleStmt production silver:compiler:definition:core:buildStmt AST.");
			if (childASTs.length != 5) throw new SilverError("Production silver:compiler:definition:core:buildStmt expected 5 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:core:buildStmt expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[5];
			// Each child is reified with the type at the same index of childTypes and passed to
			// the constructor in that order. childNames, childTypes and the constructor parameters
			// must therefore keep one order.
			for (int i = 0; i < 5; i++) {
				// A failure is rethrown naming the child and its index out of 5.
				try { c[i] = Reflection.reify(rules, new BaseTypeRep(childTypes[i]), childASTs[i]); }
				catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:buildStmt", childNames[i], 5, i, s); }
			}
			// Reified statements are not unique and carry no origin information.
			return new PbuildStmt(false, c[0], c[1], c[2], c[3], c[4]);
		}
		@Override public PbuildStmt constructDirect(final Object[] children, final Object[] annos) { return new PbuildStmt(false, children[0], children[1], children[2], children[3], children[4]); }
		@Override public String getName() { return "silver:compiler:definition:core:buildStmt"; }
		@Override public RTTIManager.Nonterminalton<NModuleStmt> getNonterminalton() { return NModuleStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ModuleStmt ::= silver:compiler:definition:core:Build_kwd silver:compiler:definition:core:QName silver:compiler:definition:core:With_kwd silver:compiler:definition:core:QName silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 5; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NModuleStmt.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NModuleStmt> {
		/**
		 * Ignores originCtx and annotations, so the node gets no origin.
		 */
		@Override public NModuleStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PbuildStmt(false, children[0], children[1], children[2], children[3], children[4]); }
		/**
		 * A curried type: a five-argument function type applied to the five child types in order,
		 * then to ModuleStmt as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Build_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:ModuleStmt")); }
		@Override public String toString() { return "silver:compiler:definition:core:buildStmt"; }
	}
}
