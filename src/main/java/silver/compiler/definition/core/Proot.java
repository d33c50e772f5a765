/*
 * Represents a whole source file as a tree node with three lazily held children: the grammar
 * declaration, the module statements and the declarations. Its attribute equations live in static
 * tables shared by every root node. The static initializer sizes those tables,
 * initProductionAttributeDefinitions fills them, and the decoration machinery reads them through
 * getSynthesized and getChildInheritedAttributes. Nodes are built by the constructors, by the
 * Factory with a fresh construction origin, or by the Prodleton from a generic AST, and each
 * getter forces its child on first use and keeps the result. Most file-level results are read from
 * the module statements child, while errors gather from all three children.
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

/** Production silver:compiler:definition:core:root: the root of a file: its grammar declaration, its module statements and its declarations. */
public final class Proot extends NFile {
	/**
	 * Child positions, shared by getChild, getChildLazy, childNames, childTypes and the
	 * childDecorated indices used in the equations below.
	 */
	public static final int i_gdcl = 0;
	public static final int i_ms = 1;
	public static final int i_ags = 2;
	public static final String[] childNames = {"gdcl", "ms", "ags"};
	public static final String[] childTypes = {"silver:compiler:definition:core:GrammarDcl", "silver:compiler:definition:core:ModuleStmts", "silver:compiler:definition:core:AGDcls"};
	/**
	 * Synthesized equations shared by all root nodes, indexed by File's synthesized-attribute
	 * numbers from Init; any slot this production never assigns stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NFile.num_syn_attrs];
	/**
	 * One inner array per child, each sized for that child's own nonterminal, so Init's inherited
	 * indices for GrammarDcl, ModuleStmts and AGDcls index them directly.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[NGrammarDcl.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NModuleStmts.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NAGDcls.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<Proot> prodleton = new Prodleton();
	public static final NodeFactory<NFile> factory = new Factory();
	/**
	 * Each child field holds the value passed in, possibly unforced, until its getter replaces it
	 * with the demanded node.
	 */
	private Object child_gdcl;
	private Object child_ms;
	private Object child_ags;

	public Proot(final NOriginInfo origin, final boolean isUnique, final Object c_gdcl, final Object c_ms, final Object c_ags) {
		super(origin, isUnique);
		this.child_gdcl = c_gdcl;
		this.child_ms = c_ms;
		this.child_ags = c_ags;
	}
	public Proot(final boolean isUnique, final Object c_gdcl, final Object c_ms, final Object c_ags) { this(null, isUnique, c_gdcl, c_ms, c_ags); }
	/**
	 * Util.demand forces the stored value, and writing the result back lets later calls skip the
	 * forcing; a value of another kind fails at the cast.
	 */
	public final NGrammarDcl getChild_gdcl() { final NGrammarDcl r = (NGrammarDcl) Util.demand(child_gdcl); child_gdcl = r; return r; }
	public final NModuleStmts getChild_ms() { final NModuleStmts r = (NModuleStmts) Util.demand(child_ms); child_ms = r; return r; }
	public final NAGDcls getChild_ags() { final NAGDcls r = (NAGDcls) Util.demand(child_ags); child_ags = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:core:root"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * Indices outside 0 to 2 give null here, whereas getChildInheritedAttributes has no bounds
	 * check and would index past its array for them.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_gdcl(); case 1: return getChild_ms(); case 2: return getChild_ags(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_gdcl; case 1: return child_ms; case 2: return child_ags; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < childNames.length ? childNames[i] : null; }
	/**
	 * All three children are nonterminals, so each is decorated and each has an
	 * inherited-attribute table.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0: return true; case 1: return true; case 2: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:File"); }
	/**
	 * Rebuilds an undecorated root from the decorated context's lazy children, keeping this node's
	 * origin and uniqueness flag.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new Proot(origin, isUnique, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2)); }
	@Override public NFile duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex; without one it
		// records only this node, and the notes are attached in either case.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// The declarations child is forced and duplicated with no redex, so only the root's own
		// origin carries the redex.
		return new Proot(oi, isUnique, child_gdcl, child_ms, getChild_ags().duplicate(null, notes));
	}
	/**
	 * Builds a new node with the given origin; the children are shared as stored, including any
	 * still unforced.
	 */
	@Override public NFile updateOriginInfo(final NOriginInfo oi) { return new Proot(oi, isUnique, child_gdcl, child_ms, child_ags); }

	static void initProductionAttributeDefinitions() {
		// GrammarDcl receives the file's grammarName and ModuleStmts its compiledGrammars, each
		// passed down unchanged.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_GrammarDcl] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_File);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmts] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_File);
		// The collection attribute is created only while its slot is still empty, so a single
		// instance is kept together with any contributions registered elsewhere. setBase then
		// gives this production's own value: gdcl's errors, then ms's errors, then ags's errors,
		// in that order. The last list is passed without Util.demand.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_File] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_File] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_File);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_File]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_GrammarDcl)), AppendCell.append((ConsCell) Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmts)), context.childDecorated(2).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls))));
		// A root contributes nothing of its own to defs or occursDefs; both are the empty list.
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_File] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_File] = context -> ConsCell.nil;
		// This result and the three that follow are read straight from the module statements
		// child.
		synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_File] = context -> context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleStmts);
		synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_File] = context -> context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmts);
		synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_File] = context -> context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmts);
		synthesizedAttributes[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_File] = context -> context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmts);
		// Dependencies are the module names followed by the optional grammars; for example, module
		// names [a, b] and optional grammars [c] give [a, b, c].
		synthesizedAttributes[Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_definition_core_File] = context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleStmts)), context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmts));
	}

	public RTTIManager.Prodleton<Proot> getProdleton() { return prodleton; }

	/**
	 * Reflection entry point that rebuilds a root from a generic AST after checking the requested
	 * type, the child count and the annotations.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Proot> {
		@Override public Proot reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested result type must unify with File; a mismatch is reported as a
			// SilverError naming the requested type.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:File"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:File production silver:compiler:definition:core:root AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:definition:core:root expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:core:root expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[3];
			// Each child is reified at its declared type from childTypes. A failure is rethrown
			// naming the production, the child and its index out of 3, so the trace shows which
			// subtree broke.
			for (int i = 0; i < 3; i++) {
				try { c[i] = Reflection.reify(rules, new BaseTypeRep(childTypes[i]), childASTs[i]); }
				catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:root", childNames[i], 3, i, s); }
			}
			// The origin records the source AST and the rules and is tagged as coming from
			// reification; the node is never marked unique.
			return new Proot(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2]);
		}
		/**
		 * Builds with no origin and isUnique false, and uses the children exactly as given, with
		 * no type check.
		 */
		@Override public Proot constructDirect(final Object[] children, final Object[] annos) { return new Proot(false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:core:root"; }
		@Override public RTTIManager.Nonterminalton<NFile> getNonterminalton() { return NFile.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:File ::= silver:compiler:definition:core:GrammarDcl silver:compiler:definition:core:ModuleStmts silver:compiler:definition:core:AGDcls)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NFile.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NFile> {
		/**
		 * Each call takes a fresh construction origin from the caller's context, takes the three
		 * children by position and ignores the annotations.
		 */
		@Override public NFile invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Proot(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * The curried type reads from the inside out: a three-argument function type applied to
		 * GrammarDcl, ModuleStmts and AGDcls in turn, ending in the File result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:core:GrammarDcl")), new BaseTypeRep("silver:compiler:definition:core:ModuleStmts")), new BaseTypeRep("silver:compiler:definition:core:AGDcls")), new BaseTypeRep("silver:compiler:definition:core:File")); }
		@Override public String toString() { return "silver:compiler:definition:core:root"; }
	}
}
