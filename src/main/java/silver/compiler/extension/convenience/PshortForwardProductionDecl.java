/*
 * Tree node for the statement form forward n = e;, holding five children: the forward keyword, a
 * Name, the equals sign, an Expr and the semicolon. Children are kept lazily and forced on first
 * access, while the attribute equations live in static arrays that
 * initProductionAttributeDefinitions fills once, with equations only for the Expr child's
 * inherited attributes and the unparse attribute. The Prodleton rebuilds a node from an AST during
 * reflection and the Factory builds one from a plain argument array, while duplicate and
 * updateOriginInfo make copies that carry new origin information.
 */
package silver.compiler.extension.convenience;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/** Production silver:compiler:extension:convenience:shortForwardProductionDecl. */
public final class PshortForwardProductionDecl extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Indexed by child position 0 to 4; the underscore names belong to the three terminal
	 * children, and n and e are the Name and Expr.
	 */
	public static final String[] childNames = {"_G_4", "n", "_G_2", "e", "_G_0"};
	/**
	 * Null entries mark the terminal slots; only positions 1 and 3 carry a nonterminal type name.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:Expr", null};
	/**
	 * Only the Name and Expr children are decorated; the tokens are used as they are.
	 */
	private static final boolean[] childDecorable = {false, true, false, true, false};
	/**
	 * One slot per synthesized attribute of ProductionStmt, shared by every node of this
	 * production; slots left unset stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
	/**
	 * Outer index is the child position; rows 0, 2 and 4 stay null because those children are not
	 * decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
		// Each row is sized to its nonterminal's inherited-attribute count, so an attribute index
		// from core's Init addresses its slot directly.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PshortForwardProductionDecl> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	/**
	 * Holds each child either as a value or as an unforced thunk until getChild replaces it.
	 */
	private final Object[] children;

	/**
	 * Children are given in source order: keyword, name, equals sign, expression, semicolon.
	 */
	public PshortForwardProductionDecl(final NOriginInfo origin, final boolean isUnique, final Object c__G_4, final Object c_n, final Object c__G_2, final Object c_e, final Object c__G_0) {
		super(origin, isUnique);
		this.children = new Object[] {c__G_4, c_n, c__G_2, c_e, c__G_0};
	}
	/**
	 * Each typed getter casts the forced child, so a child of another class throws
	 * ClassCastException.
	 */
	public final silver.compiler.definition.core.TForward_kwd getChild__G_4() { return (silver.compiler.definition.core.TForward_kwd) getChild(0); }
	public final silver.compiler.definition.core.NName getChild_n() { return (silver.compiler.definition.core.NName) getChild(1); }
	public final silver.compiler.definition.core.TEqual_t getChild__G_2() { return (silver.compiler.definition.core.TEqual_t) getChild(2); }
	public final silver.compiler.definition.core.NExpr getChild_e() { return (silver.compiler.definition.core.NExpr) getChild(3); }
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() { return (silver.compiler.definition.core.TSemi_t) getChild(4); }

	@Override public String getName() { return "silver:compiler:extension:convenience:shortForwardProductionDecl"; }
	@Override public int getNumberOfChildren() { return 5; }
	/**
	 * Forces the stored child and writes the result back, so later calls skip the evaluation.
	 */
	@Override public Object getChild(final int i) { return children[i] = Util.demand(children[i]); }
	/**
	 * Returns the slot without forcing it, so the result may still be a pending thunk.
	 */
	@Override public Object getChildLazy(final int i) { return children[i]; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return childDecorable[i]; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Rebuilds an undecorated node: the tokens are reused as stored, while the Name and Expr come
	 * lazily from the decorated context's undecorated children.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PshortForwardProductionDecl(origin, isUnique, children[0], context.childUndecoratedLazy(1), children[2], context.childUndecoratedLazy(3), children[4]); }
	@Override public silver.compiler.definition.core.NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		// With a redex the new origin records both this node and the redex, without one only this
		// node; both tag it with the SET_AT_NEW_OIT origin type.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		// Only the Name and Expr are forced and copied through dup; the three tokens are shared
		// with the original node.
		return new PshortForwardProductionDecl(oi, isUnique, children[0], dup(getChild(1), notes), children[2], dup(getChild(3), notes), children[4]);
	}
	/**
	 * Same children, possibly still unforced, paired with the supplied origin; isUnique is kept.
	 */
	@Override public silver.compiler.definition.core.NProductionStmt updateOriginInfo(final NOriginInfo oi) { return new PshortForwardProductionDecl(oi, isUnique, children[0], children[1], children[2], children[3], children[4]); }
	/**
	 * Tracked values are duplicated with no redex and the same notes; anything else is returned as
	 * is.
	 */
	private static Object dup(final Object c, final ConsCell notes) { return c instanceof Tracked ? ((Tracked) c).duplicate(null, notes) : c; }
	/**
	 * A fresh type representation is built on each call.
	 */
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); }
	@Override public RTTIManager.Prodleton<PshortForwardProductionDecl> getProdleton() { return prodleton; }

	/**
	 * Called from the grammar's Init.init; fills the Expr child's inherited-attribute slots and
	 * the unparse equation, while the Name child's row is left empty.
	 */
	static void initProductionAttributeDefinitions() {
		// frame, grammarName, compiledGrammars, config and env are each copied unchanged from the
		// enclosing ProductionStmt's inherited value.
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		// The expression is never the root here, so isRoot is set to false rather than copied.
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> Boolean.FALSE;
		// Unparse joins the Name and Expr unparses with fixed text; a name unparsing to x and an
		// expression to y give forward x = y;.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = context -> new StringCatter("forward " + Util.demand(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)).toString() + " = " + Util.demand(context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString() + ";");
	}

	/**
	 * Reflection entry for the production, used to rebuild nodes from ASTs and to report its name,
	 * type and child layout.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PshortForwardProductionDecl> {
		/**
		 * Checks the AST shape before reifying any child, then builds the node with an origin
		 * taken from origAST.
		 */
		@Override public PshortForwardProductionDecl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Fails when the requested result type cannot unify with ProductionStmt.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:ProductionStmt production silver:compiler:extension:convenience:shortForwardProductionDecl AST.");
			// Any child count other than five is rejected.
			if (childASTs.length != 5) throw new SilverError("Production silver:compiler:extension:convenience:shortForwardProductionDecl expected 5 child(ren), but got " + childASTs.length + ".");
			final String[] expected = {};
			// The production has no annotations, so even one supplied annotation name fails this
			// comparison with the empty array.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:extension:convenience:shortForwardProductionDecl expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[5];
			// Each child is reified to its declared type in order; a failure is rethrown with the
			// child's name, the child count and its index, so the first bad child stops the rest.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Forward_kwd"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortForwardProductionDecl", "_G_4", 5, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortForwardProductionDecl", "n", 5, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortForwardProductionDecl", "_G_2", 5, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortForwardProductionDecl", "e", 5, 3, e); }
			try { c[4] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[4]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortForwardProductionDecl", "_G_0", 5, 4, e); }

			// Reified nodes are never marked unique; the origin ties the node to origAST and the
			// rules.
			return new PshortForwardProductionDecl(new PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2], c[3], c[4]);
		}
		/**
		 * Builds from children already made, with no origin; annotation values are ignored.
		 */
		@Override public PshortForwardProductionDecl constructDirect(final Object[] children, final Object[] annos) { return new PshortForwardProductionDecl(null, false, children[0], children[1], children[2], children[3], children[4]); }
		@Override public String getName() { return "silver:compiler:extension:convenience:shortForwardProductionDecl"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= silver:compiler:definition:core:Forward_kwd silver:compiler:definition:core:Name silver:compiler:definition:core:Equal_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 5; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return silver.compiler.definition.core.NProductionStmt.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Builds the production from a five-element argument array, the form used when it is called as
	 * a function value.
	 */
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		/**
		 * The origin comes from the caller's origin context; annotations are ignored.
		 */
		@Override public silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PshortForwardProductionDecl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4]); }
		/**
		 * Curried function type: five argument types applied to a five-argument function
		 * constructor, yielding ProductionStmt.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Forward_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:extension:convenience:shortForwardProductionDecl"; }
	}
}
