/*
 * Represents one disambiguation-group declaration node in the concrete syntax AST, holding four
 * children (a name string, a String list, a Boolean flag and an action-code string) plus the
 * sourceGrammar and location annotations, which go to the NSyntaxDcl superclass. Children are
 * stored as passed, possibly unevaluated, and the getChild_ getters force them on first access and
 * cache the result. initProductionAttributeDefinitions puts the equations into the shared static
 * synthesizedAttributes table, and getSynthesized returns null for a slot until that has run.
 * Prodleton rebuilds nodes from reflected ASTs and Factory builds them from argument arrays.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup. */
public final class PsyntaxDisambiguationGroup extends NSyntaxDcl {
	/**
	 * Child slot indices; they match the positions used by getChild, getChildLazy, childNames,
	 * childTypes and the Prodleton's childASTs array.
	 */
	public static final int i_n = 0;
	public static final int i_terms = 1;
	public static final int i_applicableToSubsets = 2;
	public static final int i_acode = 3;
	/**
	 * Names and Silver type strings of the four children, indexed by the i_ constants;
	 * getNameOfChild and the Prodleton return these same arrays.
	 */
	public static final String[] childNames = {"n", "terms", "applicableToSubsets", "acode"};
	public static final String[] childTypes = {"String", "[String]", "Boolean", "String"};
	/**
	 * Shared by every instance and indexed by attribute slot numbers from Init; entries stay null
	 * until initProductionAttributeDefinitions assigns them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; the inner arrays are not allocated here, so getChildInheritedAttributes
	 * returns null for a child whose slot was never filled.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final RTTIManager.Prodleton<PsyntaxDisambiguationGroup> prodleton = new Prodleton();
	public static final NodeFactory<NSyntaxDcl> factory = new Factory();
	/**
	 * Each child field first holds whatever the caller passed, possibly an unevaluated value, and
	 * its getter overwrites it with the demanded value the first time it runs.
	 */
	private Object child_n;
	private Object child_terms;
	private Object child_applicableToSubsets;
	private Object child_acode;
	/**
	 * isUnique is forwarded to the superclass together with the two trailing arguments, which are
	 * the sourceGrammar and location annotations in that order.
	 */
	public PsyntaxDisambiguationGroup(final boolean isUnique, final Object c_n, final Object c_terms, final Object c_applicableToSubsets, final Object c_acode, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		super(isUnique, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		this.child_n = c_n;
		this.child_terms = c_terms;
		this.child_applicableToSubsets = c_applicableToSubsets;
		this.child_acode = c_acode;
	}
	/**
	 * Convenience constructor that always passes false for isUnique.
	 */
	public PsyntaxDisambiguationGroup(final Object c_n, final Object c_terms, final Object c_applicableToSubsets, final Object c_acode, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) { this(false, c_n, c_terms, c_applicableToSubsets, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location); }
	/**
	 * Forces the child with Util.demand and writes the result back, so later calls skip
	 * re-evaluation; the terms getter also casts to ConsCell, so that child must demand to a list
	 * cell.
	 */
	public final Object getChild_n() { final Object r = (Object) Util.demand(child_n); child_n = r; return r; }
	public final ConsCell getChild_terms() { final ConsCell r = (ConsCell) Util.demand(child_terms); child_terms = r; return r; }
	public final Object getChild_applicableToSubsets() { final Object r = (Object) Util.demand(child_applicableToSubsets); child_applicableToSubsets = r; return r; }
	public final Object getChild_acode() { final Object r = (Object) Util.demand(child_acode); child_acode = r; return r; }
	@Override public String getName() { return "silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup"; }
	@Override public int getNumberOfChildren() { return 4; }
	/**
	 * Indices 0..3 force and return a child; any other index returns null rather than throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_n(); case 1: return getChild_terms(); case 2: return getChild_applicableToSubsets(); case 3: return getChild_acode(); default: return null; } }
	/**
	 * Returns the stored field without forcing it, so the result is still unevaluated unless the
	 * matching getter has already run and cached the demanded value.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_n; case 1: return child_terms; case 2: return child_applicableToSubsets; case 3: return child_acode; default: return null; } }
	/**
	 * Bounds-checked, so an index outside 0..3 yields null instead of an exception.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 4 ? childNames[i] : null; }
	/**
	 * No child is decorable, so no child has a decoration site.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Not bounds-checked like getNameOfChild: an index outside 0..3 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Builds a new node instead of changing this one, reusing the current child fields as they
	 * are, forced or not; each annotation is replaced only where its entry is non-null, so a =
	 * {null, loc} keeps sourceGrammar and takes loc. A null array returns this node itself.
	 */
	@Override public PsyntaxDisambiguationGroup updateAnnos(final Object[] a) { if (a == null) return this; return new PsyntaxDisambiguationGroup(isUnique, child_n, child_terms, child_applicableToSubsets, child_acode, a[0] != null ? a[0] : anno_silver_compiler_definition_env_sourceGrammar, a[1] != null ? a[1] : anno_silver_core_location); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"); }
	static void initProductionAttributeDefinitions() {
		// fullName is defined as child 0 taken as is, with no further computation.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = context -> context.childAsIs(0);
		// cstErrors is a collection attribute; its CAcstErrors object is built with the same slot
		// number it is stored under.
		synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
	}
	public RTTIManager.Prodleton<PsyntaxDisambiguationGroup> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxDisambiguationGroup> {
		@Override public PsyntaxDisambiguationGroup reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested result type must unify with SyntaxDcl; otherwise reification stops
			// before any child or annotation is examined.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:concrete_syntax:ast:SyntaxDcl production silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup AST.");
			// Arity is checked next, then the annotation names, which must match exactly and in
			// order; {location, sourceGrammar} is therefore rejected.
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// Slots 0..3 receive the children and 4..5 the annotations, so one array can be split
			// with copyOfRange at the end.
			final Object[] c = new Object[6];
			// Each child is reified against its declared type; a failure is rethrown wrapped with
			// the production name, child name, arity 4 and child index, and the children after it
			// are not attempted.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "n", 4, 0, e); }
			try { c[1] = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "terms", 4, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "applicableToSubsets", 4, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "acode", 4, 3, e); }
			// Annotation failures are wrapped with the annotation's full name instead of a child
			// index.
			try { c[4] = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]); } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "silver:compiler:definition:env:sourceGrammar", e); }
			try { c[5] = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]); } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "silver:core:location", e); }
			// copyOfRange(c, 0, 4) gives the four children and copyOfRange(c, 4, 6) the two
			// annotations, both in constructor order.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 4), java.util.Arrays.copyOfRange(c, 4, 6));
		}
		/**
		 * Reads children[0..3] and annos[0..1], so both arrays need at least that many entries;
		 * isUnique is always false.
		 */
		@Override public PsyntaxDisambiguationGroup constructDirect(final Object[] children, final Object[] annos) { return new PsyntaxDisambiguationGroup(false, children[0], children[1], children[2], children[3], annos[0], annos[1]); }
		@Override public String getName() { return "silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup"; }
		@Override public RTTIManager.Nonterminalton<NSyntaxDcl> getNonterminalton() { return NSyntaxDcl.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:concrete_syntax:ast:SyntaxDcl ::= String [String] Boolean String)"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NSyntaxDcl> {
		@Override public NSyntaxDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PsyntaxDisambiguationGroup(false, children[0], children[1], children[2], children[3], annotations[0], annotations[1]); }
		/**
		 * Curried type: a four-argument function type carrying the two annotation names, applied
		 * in turn to String, [String], Boolean and String, yielding SyntaxDcl.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")); }
		@Override public String toString() { return "silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup"; }
	}
}
