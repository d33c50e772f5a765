/*
 * Represents one parsed `grammar` declaration as a tree node and checks it against the grammar
 * being compiled. Children are held lazily and forced on first access. The static attribute tables
 * are shared by every instance; they hold the equations that initProductionAttributeDefinitions
 * installs, and decoration reads them by index. The errors equation compares the declared name,
 * synthesized by the QName child, with the inherited grammarName. Prodleton rebuilds the node from
 * a reflected AST after checking type, arity and annotations, while Factory builds it directly
 * from a child array.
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

/** Production silver:compiler:definition:core:grammarDcl_c: `grammar a:b;`, which must name the grammar whose directory holds the file. */
public final class PgrammarDcl_c extends NGrammarDcl {
	/**
	 * Child slot indexes; they match the positions used by getChild, getChildLazy and the reify
	 * loop.
	 */
	public static final int i__G_0 = 0;
	public static final int i_qn = 1;
	public static final int i__G_2 = 2;
	public static final String[] childNames = {"_G_0", "qn", "_G_2"};
	/**
	 * Declared child types in slot order; the reify loop reads them by index to reify each child
	 * AST.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Grammar_kwd", "silver:compiler:definition:core:QName", "silver:compiler:definition:core:Semi_t"};
	/**
	 * One equation per synthesized attribute of GrammarDcl, indexed by attribute number and shared
	 * by all instances; slots stay null until initProductionAttributeDefinitions fills them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NGrammarDcl.num_syn_attrs];
	/**
	 * Per-child inherited equations; only slot 1, the QName, gets an array, so
	 * getChildInheritedAttributes returns null for the token slots 0 and 2.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PgrammarDcl_c> prodleton = new Prodleton();
	public static final NodeFactory<NGrammarDcl> factory = new Factory();
	/**
	 * Each child field holds either a pending thunk or the demanded value; the typed getters
	 * replace a thunk with its value.
	 */
	private Object child__G_0;
	private Object child_qn;
	private Object child__G_2;

	/**
	 * Children are stored as given, without being evaluated; the first argument goes to the
	 * superclass unchanged.
	 */
	public PgrammarDcl_c(final boolean isUnique, final Object c__G_0, final Object c_qn, final Object c__G_2) {
		super(isUnique);
		this.child__G_0 = c__G_0;
		this.child_qn = c_qn;
		this.child__G_2 = c__G_2;
	}
	/**
	 * Demands the stored child, casts it to the token type and writes the result back, so later
	 * reads, getChildLazy included, see the value.
	 */
	public final TGrammar_kwd getChild__G_0() { final TGrammar_kwd r = (TGrammar_kwd) Util.demand(child__G_0); child__G_0 = r; return r; }
	public final NQName getChild_qn() { final NQName r = (NQName) Util.demand(child_qn); child_qn = r; return r; }
	public final TSemi_t getChild__G_2() { final TSemi_t r = (TSemi_t) Util.demand(child__G_2); child__G_2 = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:core:grammarDcl_c"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * Indexes outside 0..2 return null here rather than throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_0(); case 1: return getChild_qn(); case 2: return getChild__G_2(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_0; case 1: return child_qn; case 2: return child__G_2; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < childNames.length ? childNames[i] : null; }
	/**
	 * Only the QName child is decorated, matching the single inherited-equation array allocated
	 * for slot 1.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 1: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:GrammarDcl"); }

	static void initProductionAttributeDefinitions() {
		// Yields the empty list when the QName's name equals the inherited grammarName as strings.
		// Otherwise it yields a one-element list whose Perr sits at the QName's nameLoc. For
		// example, compiling grammar a:b with `grammar a:c;` gives "Grammar declaration is
		// incorrect: a:c".
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_GrammarDcl] = context -> context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString().equals(String.valueOf((Object) Util.demand(context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_GrammarDcl)))) ? ConsCell.nil : new ConsCell(new silver.langutil.Perr(false, context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName), new StringCatter("Grammar declaration is incorrect: " + context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName))), ConsCell.nil);
	}

	public RTTIManager.Prodleton<PgrammarDcl_c> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PgrammarDcl_c> {
		/**
		 * Rejects, each with a SilverError and before any child is reified, a requested type that
		 * does not unify with GrammarDcl, a child count other than 3, and any annotation.
		 */
		@Override public PgrammarDcl_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:GrammarDcl"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:GrammarDcl production silver:compiler:definition:core:grammarDcl_c AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:definition:core:grammarDcl_c expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:core:grammarDcl_c expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[3];
			for (int i = 0; i < 3; i++) {
				// A failure in child i is rethrown with the production name, the child's name, the
				// count 3 and index i, so the trace points at the bad child.
				try { c[i] = Reflection.reify(rules, new BaseTypeRep(childTypes[i]), childASTs[i]); }
				catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:grammarDcl_c", childNames[i], 3, i, s); }
			}
			// Reified nodes are built with isUnique false.
			return new PgrammarDcl_c(false, c[0], c[1], c[2]);
		}
		/**
		 * Annotations are ignored because the production has none; the array must hold at least
		 * three children.
		 */
		@Override public PgrammarDcl_c constructDirect(final Object[] children, final Object[] annos) { return new PgrammarDcl_c(false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:core:grammarDcl_c"; }
		@Override public RTTIManager.Nonterminalton<NGrammarDcl> getNonterminalton() { return NGrammarDcl.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:GrammarDcl ::= silver:compiler:definition:core:Grammar_kwd silver:compiler:definition:core:QName silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NGrammarDcl.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NGrammarDcl> {
		/**
		 * The origin context and annotations are not used; children are taken from positions 0 to
		 * 2.
		 */
		@Override public NGrammarDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PgrammarDcl_c(false, children[0], children[1], children[2]); }
		/**
		 * Curried type: a three-argument function applied in turn to Grammar_kwd, QName and
		 * Semi_t, with GrammarDcl as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Grammar_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:GrammarDcl")); }
		@Override public String toString() { return "silver:compiler:definition:core:grammarDcl_c"; }
	}
}
