/*
 * Represents the non-final cell of a comma-separated child-name list: one ChildName, a comma token
 * and the rest of the list. initProductionAttributeDefinitions defines two synthesized attributes.
 * unparse joins the head and the rest with ", ", and ids conses the head's id onto the rest's ids,
 * so each list node passes its ids up from the tail. Children are held lazily behind the static
 * tables the runtime reads through the overridden accessors. Prodleton rebuilds nodes from an AST
 * by reflection, and Factory builds them from a children array.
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

/** Production silver:compiler:extension:autoattr:idCons. */
public final class PidCons extends silver.compiler.extension.autoattr.NChildNameList {
	/**
	 * Index order matches the children array and constructor; id and rest at indexes 0 and 2 are
	 * decorable, and the comma at 1 is not.
	 */
	public static final String[] childNames = {"id", "_G_1", "rest"};
	public static final String[] childTypes = {"silver:compiler:extension:autoattr:ChildName", null, "silver:compiler:extension:autoattr:ChildNameList"};
	private static final boolean[] childDecorable = {true, false, true};
	/**
	 * Every local-attribute array below is sized by this count, so local indices from Init must
	 * stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_idCons;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.extension.autoattr.NChildNameList.num_syn_attrs];
	/**
	 * Three slots, one per child; the static block allocates tables for 0 and 2, and the comma
	 * slot stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.autoattr.NChildName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.extension.autoattr.NChildNameList.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PidCons> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.extension.autoattr.NChildNameList> factory = new Factory();
	/**
	 * Each slot holds either an unevaluated thunk or a value; getChild overwrites a slot with its
	 * demanded value.
	 */
	private final Object[] children;

	public PidCons(final NOriginInfo origin, final boolean isUnique, final Object c_id, final Object c__G_1, final Object c_rest) {
		super(origin, isUnique);
		this.children = new Object[] {c_id, c__G_1, c_rest};
	}
	public final silver.compiler.extension.autoattr.NChildName getChild_id() { return (silver.compiler.extension.autoattr.NChildName) getChild(0); }
	public final silver.compiler.definition.core.TComma_t getChild__G_1() { return (silver.compiler.definition.core.TComma_t) getChild(1); }
	public final silver.compiler.extension.autoattr.NChildNameList getChild_rest() { return (silver.compiler.extension.autoattr.NChildNameList) getChild(2); }

	@Override public String getName() { return "silver:compiler:extension:autoattr:idCons"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * Demands the slot and stores the result back, so the value is computed once.
	 */
	@Override public Object getChild(final int i) { return children[i] = Util.demand(children[i]); }
	@Override public Object getChildLazy(final int i) { return children[i]; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return childDecorable[i]; }
	/**
	 * Returns null for every index: no child has a separate decoration site.
	 */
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
	 * The comma token is kept as stored, while the head and the tail are replaced by the context's
	 * undecorated lazy forms.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PidCons(origin, isUnique, context.childUndecoratedLazy(0), children[1], context.childUndecoratedLazy(2)); }
	/**
	 * With a redex, the new origin records this node and the redex; otherwise it records this node
	 * alone.
	 */
	@Override public silver.compiler.extension.autoattr.NChildNameList duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		// The head and the tail are deep-duplicated through dup, so duplicating a list walks down
		// its cells as far as the tail's own duplicate goes, while the comma is shared.
		return new PidCons(oi, isUnique, dup(getChild(0), notes), children[1], dup(getChild(2), notes));
	}
	/**
	 * Reuses the child slots without demanding them, so only the origin info differs.
	 */
	@Override public silver.compiler.extension.autoattr.NChildNameList updateOriginInfo(final NOriginInfo oi) { return new PidCons(oi, isUnique, children[0], children[1], children[2]); }
	/**
	 * Tracked values are duplicated with no redex; any other value is returned unchanged.
	 */
	private static Object dup(final Object c, final ConsCell notes) { return c instanceof Tracked ? ((Tracked) c).duplicate(null, notes) : c; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"); }
	@Override public RTTIManager.Prodleton<PidCons> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		// Demands both unparses and joins them with a comma and a space; a head x and a rest
		// unparsing as y give "x, y".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList] = context -> new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName)).toString() + ", " + Util.demand(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList)).toString());
		// Both the head and the tail are lazy references to the children's synthesized attributes,
		// so neither child is decorated until that part of the list is read; a head id x and a
		// rest ids [y] give [x, y].
		synthesizedAttributes[Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList] = context -> new ConsCell(context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList));
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PidCons> {
		/**
		 * Reflection entry: checks the AST's shape against this production and rebuilds the cell.
		 */
		@Override public PidCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested result type must unify with ChildNameList before any child is read.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:extension:autoattr:ChildNameList production silver:compiler:extension:autoattr:idCons AST.");
			// Requires exactly three child ASTs.
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:extension:autoattr:idCons expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expected = {};
			// Any annotation name fails against the empty expected list.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:extension:autoattr:idCons expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[3];
			// Each child is reified against its declared type; a failure is rethrown naming the
			// production, the child, the count and the index.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ChildName"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idCons", "id", 3, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idCons", "_G_1", 3, 1, e); }
			// The tail is reified as another ChildNameList, so the reflection recurses down the
			// list one cell per call.
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idCons", "rest", 3, 2, e); }

			// The origin records the source AST and rules and is tagged as coming from
			// reification; isUnique is false.
			return new PidCons(new PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2]);
		}
		/**
		 * Builds with a null origin and isUnique false; annos is ignored.
		 */
		@Override public PidCons constructDirect(final Object[] children, final Object[] annos) { return new PidCons(null, false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:extension:autoattr:idCons"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.extension.autoattr.NChildNameList> getNonterminalton() { return silver.compiler.extension.autoattr.NChildNameList.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:extension:autoattr:ChildNameList ::= silver:compiler:extension:autoattr:ChildName silver:compiler:definition:core:Comma_t silver:compiler:extension:autoattr:ChildNameList)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return silver.compiler.extension.autoattr.NChildNameList.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<silver.compiler.extension.autoattr.NChildNameList> {
		/**
		 * Origin is a new construction origin from the caller's context; annotations are not read.
		 */
		@Override public silver.compiler.extension.autoattr.NChildNameList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PidCons(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * Curried type: a three-argument function applied to ChildName, Comma_t and ChildNameList,
		 * giving ChildNameList.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:extension:autoattr:ChildName")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList")), new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList")); }
		@Override public String toString() { return "silver:compiler:extension:autoattr:idCons"; }
	}
}
