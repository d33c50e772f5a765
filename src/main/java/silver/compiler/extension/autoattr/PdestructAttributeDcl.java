/*
 * Represents the abstract-syntax production for a declaration that is unparsed as "destruct
 * attribute inh;", with four children of which only the Name at index 2 is decorable.
 * initProductionAttributeDefinitions installs the unparse text and the local inhFName, which is
 * the grammar-qualified name, into static tables that must be filled before decoration. Every
 * other attribute comes from the forward tree, which is a defsAGDcl holding a single destruct
 * attribute declaration built by defs. Prodleton rebuilds an instance from a reflected AST, and
 * Factory builds one from a curried application.
 */
package silver.compiler.extension.autoattr;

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

/** Production silver:compiler:extension:autoattr:destructAttributeDcl. */
public final class PdestructAttributeDcl extends silver.compiler.definition.core.NAGDcl {
	/**
	 * The order is keyword, keyword, name, semicolon, and this index scheme is used in the
	 * constructor, in children, in the reify loop and in the factory type.
	 */
	public static final String[] childNames = {"_G_3", "_G_2", "inh", "_G_0"};
	public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", null};
	/**
	 * The Name at index 2 is the only decorable child, and every other child is a terminal kept as
	 * given.
	 */
	private static final boolean[] childDecorable = {false, false, true, false};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_destructAttributeDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * Of the four slots, only slot 2 gets an inner array, so the terminal slots answer null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		// The array is sized by Name's inherited-attribute count. The shown code stores no
		// equation in it, so any lookup of an entry gets null.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PdestructAttributeDcl> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	private final Object[] children;

	/**
	 * The origin may be null, as it is when constructDirect is used.
	 */
	public PdestructAttributeDcl(final NOriginInfo origin, final boolean isUnique, final Object c__G_3, final Object c__G_2, final Object c_inh, final Object c__G_0) {
		super(origin, isUnique);
		this.children = new Object[] {c__G_3, c__G_2, c_inh, c__G_0};
	}
	public final silver.compiler.extension.autoattr.TDestruct_kwd getChild__G_3() { return (silver.compiler.extension.autoattr.TDestruct_kwd) getChild(0); }
	public final silver.compiler.definition.core.TAttribute_kwd getChild__G_2() { return (silver.compiler.definition.core.TAttribute_kwd) getChild(1); }
	public final silver.compiler.definition.core.NName getChild_inh() { return (silver.compiler.definition.core.NName) getChild(2); }
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() { return (silver.compiler.definition.core.TSemi_t) getChild(3); }

	@Override public String getName() { return "silver:compiler:extension:autoattr:destructAttributeDcl"; }
	@Override public int getNumberOfChildren() { return 4; }
	/**
	 * Demands the child and stores the result back into its slot, so each child is evaluated once
	 * and getChildLazy then returns the value.
	 */
	@Override public Object getChild(final int i) { return children[i] = Util.demand(children[i]); }
	@Override public Object getChildLazy(final int i) { return children[i]; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return childDecorable[i]; }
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
	 * Because this returns true, attributes with no entry in synthesizedAttributes are taken from
	 * the tree that evalForward returns.
	 */
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * Builds the defsAGDcl from defs and duplicates it for forwarding against this node, under the
	 * production name.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = new OriginContext(context.getNode(), null);
		return ((Node) defs(context, originCtx)).duplicateForForwarding(context.getNode(), "silver:compiler:extension:autoattr:destructAttributeDcl");
	}
	/**
	 * Only child 2 is undecorated through the context, and the terminals at 0, 1 and 3 are reused.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PdestructAttributeDcl(origin, isUnique, children[0], children[1], context.childUndecoratedLazy(2), children[3]); }
	/**
	 * The origin records this node, plus the redex when it is non-null. Only the Name child is
	 * copied, and the terminals are shared.
	 */
	@Override public silver.compiler.definition.core.NAGDcl duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PdestructAttributeDcl(oi, isUnique, children[0], children[1], dup(getChild(2), notes), children[3]);
	}
	@Override public silver.compiler.definition.core.NAGDcl updateOriginInfo(final NOriginInfo oi) { return new PdestructAttributeDcl(oi, isUnique, children[0], children[1], children[2], children[3]); }
	/**
	 * Duplicates only Tracked values, with no redex, and passes any other value through unchanged.
	 */
	private static Object dup(final Object c, final ConsCell notes) { return c instanceof Tracked ? ((Tracked) c).duplicate(null, notes) : c; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }
	@Override public RTTIManager.Prodleton<PdestructAttributeDcl> getProdleton() { return prodleton; }

	/**
	 * Fills the static tables: one synthesized equation and one local equation.
	 */
	static void initProductionAttributeDefinitions() {
		// The text wraps the Name child's unparse in fixed text, so a name that unparses to "x"
		// gives "destruct attribute x;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = context -> new StringCatter("destruct attribute " + Util.demand(context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)).toString() + ";");
		// inhFName is child 2's name qualified by the grammar, and defs hands it to the
		// declaration.
		localAttributes[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_destructAttributeDcl] = context -> fullName(context, 2);
	}

	/** grammarName:name of the Name child i. */
	static Object fullName(final DecoratedNode context, final int i) {
		// Puts a colon between grammarName and the child's name, so grammar "g" with name "d"
		// gives "g:d".
		return new StringCatter(Util.demand(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl)).toString() + ":" + Util.demand(context.childDecorated(i).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString());
	}
	/**
	 * Reads child i as is, so this call does not decorate it, and asks
	 * getParsedOriginLocationOrFallback for a location from that child's origin.
	 */
	private static Object loc(final DecoratedNode context, final int i) { return silver.langutil.PgetParsedOriginLocationOrFallback.invoke(new OriginContext(context.getNode(), null), context.childAsIs(i)); }
	/**
	 * Asks freshType for a new type under the given origin context, once per call.
	 */
	private static silver.compiler.definition.type.NType freshType(final OriginContext originCtx) { return silver.compiler.definition.type.PfreshType.invoke(originCtx); }
	/** An inherited attribute fn of type a, for a fresh type variable a. */
	private static Object inhDcl(final OriginContext originCtx, final Object fn, final Object sg, final Object sl) {
		// The fresh type is made per call, and its first child lazily forms the one-element list
		// of bound variables.
		final silver.compiler.definition.type.NType t = freshType(originCtx);
		return new silver.compiler.definition.env.PinhDcl(null, false, new ConsCell(t.getChildLazy(0), ConsCell.nil), fn, t, sg, sl);
	}
	/**
	 * Builds a one-element list of attribute definitions and wraps it as a defsAGDcl forward tree.
	 */
	private static Node defs(final DecoratedNode context, final OriginContext originCtx) {
		final Object sg = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		ConsCell ds = ConsCell.nil;
		// Holds one destruct declaration built from the lazy inhFName, the grammar name and the
		// Name child's location. Unlike the other declarations built here, it takes no origin
		// argument.
		final Object[] dcls = {new silver.compiler.extension.autoattr.PdestructDcl(false, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_destructAttributeDcl), sg, loc(context, 2))};
		// Conses from the last element to the first, which keeps array order, and with a single
		// declaration the loop body runs once over nil.
		for (int i = dcls.length - 1; i >= 0; i--)
			ds = new ConsCell(new silver.compiler.definition.env.PattrDef(null, false, silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, dcls[i])), ds);
		// The origin marks a new construction made while forwarding from this node.
		return new silver.compiler.definition.core.PdefsAGDcl(originCtx.makeNewConstructionOrigin(true), false, ds);
	}

	/**
	 * Handles reflection for this production, with a child count of four and no annotations.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PdestructAttributeDcl> {
		/**
		 * Checks the requested type, the child count and the annotation names in that order, and
		 * only then reifies the children.
		 */
		@Override public PdestructAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:AGDcl"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:AGDcl production silver:compiler:extension:autoattr:destructAttributeDcl AST.");
			// A child count other than four is rejected with the expected and actual counts in the
			// message.
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:extension:autoattr:destructAttributeDcl expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expected = {};
			// An empty annotationNames array is the only value that passes this check.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:extension:autoattr:destructAttributeDcl expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[4];
			// Each child is reified against its declared type, and a failure is rethrown naming
			// the child and its index out of four.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Destruct_kwd"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributeDcl", "_G_3", 4, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributeDcl", "_G_2", 4, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributeDcl", "inh", 4, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributeDcl", "_G_0", 4, 3, e); }

			// The origin is marked as set from reification of origAST with the given rules, and
			// isUnique is false.
			return new PdestructAttributeDcl(new PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2], c[3]);
		}
		/**
		 * The origin is null and the annotations are ignored, and children must hold at least four
		 * entries.
		 */
		@Override public PdestructAttributeDcl constructDirect(final Object[] children, final Object[] annos) { return new PdestructAttributeDcl(null, false, children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:extension:autoattr:destructAttributeDcl"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * Lists the children in constructor order, with AGDcl as the result.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:extension:autoattr:Destruct_kwd silver:compiler:definition:core:Attribute_kwd silver:compiler:definition:core:Name silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return silver.compiler.definition.core.NAGDcl.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * The origin comes from the construction context, the annotations are not read, and
		 * children supplies positions 0 to 3.
		 */
		@Override public silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PdestructAttributeDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]); }
		/**
		 * A 4-argument function type with no named parameters is applied in turn to Destruct_kwd,
		 * Attribute_kwd, Name and Semi_t, and then to AGDcl as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:extension:autoattr:Destruct_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		@Override public String toString() { return "silver:compiler:extension:autoattr:destructAttributeDcl"; }
	}
}
