/*
 * Represents the non-empty case of a Syntax list: a SyntaxDcl head (s1) and a Syntax tail (s2).
 * Its equations concatenate the head's cstErrors and cstDcls with the tail's, and they hand the
 * inherited cstEnv unchanged to both children. The equations live in static arrays shared by every
 * instance and filled by initProductionAttributeDefinitions, so that method must run before any
 * node is decorated. The Prodleton rebuilds nodes from reflective ASTs, and the Factory builds
 * them from positional arguments.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:definition:concrete_syntax:ast:consSyntax. */
public final class PconsSyntax extends NSyntax {
	/**
	 * Child positions used by getChild, getChildLazy and the equation arrays: s1 is the head
	 * declaration and s2 the rest of the list.
	 */
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	public static final String[] childNames = {"s1", "s2"};
	public static final String[] childTypes = {"silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:Syntax"};
	/**
	 * One equation per synthesized attribute of Syntax, indexed by the Init attribute numbers;
	 * slots this production does not set stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Per-child inherited equations; the static block below sizes each child's array by its
	 * nonterminal's inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static { childInheritedAttributes[0] = new Lazy[NSyntaxDcl.num_inh_attrs]; childInheritedAttributes[1] = new Lazy[NSyntax.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PconsSyntax> prodleton = new Prodleton();
	public static final NodeFactory<NSyntax> factory = new Factory();
	/**
	 * Children are stored as given, possibly unevaluated, and each is replaced by its forced value
	 * on first access through the typed getters.
	 */
	private Object child_s1;
	private Object child_s2;
	public PconsSyntax(final boolean isUnique, final Object c_s1, final Object c_s2) {
		super(isUnique);
		this.child_s1 = c_s1;
		this.child_s2 = c_s2;
	}
	public PconsSyntax(final Object c_s1, final Object c_s2) { this(false, c_s1, c_s2); }
	/**
	 * Forces the stored head and writes the result back, so later calls skip Util.demand; the cast
	 * throws if the value is not an NSyntaxDcl.
	 */
	public final NSyntaxDcl getChild_s1() { final NSyntaxDcl r = (NSyntaxDcl) Util.demand(child_s1); child_s1 = r; return r; }
	public final NSyntax getChild_s2() { final NSyntax r = (NSyntax) Util.demand(child_s2); child_s2 = r; return r; }
	@Override public String getName() { return "silver:compiler:definition:concrete_syntax:ast:consSyntax"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Indexes 0 and 1 force and return the child; any other index gives null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_s1(); case 1: return getChild_s2(); default: return null; } }
	/**
	 * Unlike getChild, this returns the stored value without forcing it, so the result may still
	 * be a thunk.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_s1; case 1: return child_s2; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 2 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0:case 1: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * An index outside 0..1 throws, because the outer array has exactly two entries.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"); }
	/**
	 * Fills the shared equation arrays; the slots read by getSynthesized and
	 * getChildInheritedAttributes are null until this has run.
	 */
	static void initProductionAttributeDefinitions() {
		// cstErrors is the head's errors followed by the tail's. The tail is wrapped in a thunk,
		// so its errors are computed only when the list is walked past the head's. Example: head
		// errors [e1] and tail errors [e2, e3] give [e1, e2, e3].
		synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = context -> AppendCell.append((ConsCell) context.childDecorated(0).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), new Thunk<Object>(() -> context.childDecorated(1).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)));
		// cstDcls is built the same way, so declarations keep list order, with the head before the
		// tail.
		synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = context -> AppendCell.append((ConsCell) context.childDecorated(0).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), new Thunk<Object>(() -> context.childDecorated(1).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)));
		// Both children receive the parent's cstEnv as is, so each declaration down the list gets
		// the same environment.
		childInheritedAttributes[0][Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = context -> context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
		childInheritedAttributes[1][Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = context -> context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
	}
	public RTTIManager.Prodleton<PconsSyntax> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PconsSyntax> {
		/**
		 * Rebuilds a node from reflective ASTs after checking that the requested type unifies with
		 * Syntax, that there are exactly two children and that no annotations were given; any
		 * mismatch throws SilverError.
		 */
		@Override public PconsSyntax reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:concrete_syntax:ast:Syntax production silver:compiler:definition:concrete_syntax:ast:consSyntax AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:consSyntax expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:consSyntax expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[2];
			// A failure while reifying a child is rethrown with the production name, the child
			// name, the child count and the index, so the error points at that child.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consSyntax", "s1", 2, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consSyntax", "s2", 2, 1, e); }
			// The first two entries are the children; the range from 2 to 2 is the empty
			// annotation array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 2), java.util.Arrays.copyOfRange(c, 2, 2));
		}
		@Override public PconsSyntax constructDirect(final Object[] children, final Object[] annos) { return new PconsSyntax(false, children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:definition:concrete_syntax:ast:consSyntax"; }
		@Override public RTTIManager.Nonterminalton<NSyntax> getNonterminalton() { return NSyntax.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:concrete_syntax:ast:Syntax ::= silver:compiler:definition:concrete_syntax:ast:SyntaxDcl silver:compiler:definition:concrete_syntax:ast:Syntax)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NSyntax> {
		/**
		 * Builds a non-unique node from the positional children; originCtx and annotations are not
		 * read.
		 */
		@Override public NSyntax invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PconsSyntax(false, children[0], children[1]); }
		/**
		 * The curried type SyntaxDcl -> Syntax -> Syntax: a two-argument function type applied in
		 * turn to each parameter type and then to the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")); }
		@Override public String toString() { return "silver:compiler:definition:concrete_syntax:ast:consSyntax"; }
	}
}
