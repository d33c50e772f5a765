/*
 * Defines the AGDcl production for a translation pass attribute declaration, with seven children.
 * Only the Name (slot 3) and the QName target (slot 5) are decorated nonterminals; the rest are
 * terminals. Decoration gives those two children the enclosing grammar name and config, and the
 * target also gets the environment. A local full name is computed by joining the grammar name and
 * the attribute's name with a colon. Each node forwards to a defsAGDcl holding one attribute
 * definition built from a passDcl. The static equation tables are shared by all instances and are
 * filled by initProductionAttributeDefinitions; Prodleton and Factory build instances from
 * reflected ASTs or runtime calls.
 */
package silver.compiler.extension.nanopass;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.compiler.definition.core.*;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;

/** Production silver:compiler:extension:nanopass:translationPassAttrDcl. */
public final class PtranslationPassAttrDcl extends NAGDcl {
	/**
	 * Child slot indices follow the order of the production's right-hand side. The same indices
	 * are used by getChild, the decoration context and the reify steps.
	 */
	public static final int i__G_6 = 0;
	public static final int i__G_5 = 1;
	public static final int i__G_4 = 2;
	public static final int i_a = 3;
	public static final int i__G_2 = 4;
	public static final int i_target = 5;
	public static final int i__G_0 = 6;
	/**
	 * Names and types are indexed by the slots above; a null type marks a terminal child, which is
	 * never decorated.
	 */
	public static final String[] childNames = {"_G_6", "_G_5", "_G_4", "a", "_G_2", "target", "_G_0"};
	public static final String[] childTypes = {null, null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:QName", null};
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One row per child, but only rows 3 and 5 are allocated below. The rows of terminal children
	 * stay null, so getChildInheritedAttributes returns null for them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	static {
		childInheritedAttributes[3] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NQName.num_inh_attrs];
	}
	/**
	 * Local tables are sized by the count from Init and indexed by each local's Init index, such
	 * as the fName entry set in initProductionAttributeDefinitions.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_nanopass_translationPassAttrDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Sized for AGDcl's inherited attributes and handed out by getForwardInheritedAttributes for
	 * the forward tree.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final RTTIManager.Prodleton<PtranslationPassAttrDcl> prodleton = new Prodleton();
	public static final NodeFactory<NAGDcl> factory = new Factory();
	/**
	 * Each child field holds either an unevaluated thunk or its value; the getters below overwrite
	 * the thunk with its result on first access.
	 */
	private Object child__G_6;
	private Object child__G_5;
	private Object child__G_4;
	private Object child_a;
	private Object child__G_2;
	private Object child_target;
	private Object child__G_0;

	/**
	 * Stores the children without forcing them, so construction is cheap and an unused child is
	 * never evaluated. The origin may be null, as the shorter overloads pass.
	 */
	public PtranslationPassAttrDcl(final NOriginInfo origin, final boolean isUnique, final Object c__G_6, final Object c__G_5, final Object c__G_4, final Object c_a, final Object c__G_2, final Object c_target, final Object c__G_0) {
		super(origin, isUnique);
		this.child__G_6 = c__G_6;
		this.child__G_5 = c__G_5;
		this.child__G_4 = c__G_4;
		this.child_a = c_a;
		this.child__G_2 = c__G_2;
		this.child_target = c_target;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Overloads default origin to null and isUnique to false.
	 */
	public PtranslationPassAttrDcl(final NOriginInfo origin, final Object c__G_6, final Object c__G_5, final Object c__G_4, final Object c_a, final Object c__G_2, final Object c_target, final Object c__G_0) { this(origin, false, c__G_6, c__G_5, c__G_4, c_a, c__G_2, c_target, c__G_0); }
	public PtranslationPassAttrDcl(final boolean isUnique, final Object c__G_6, final Object c__G_5, final Object c__G_4, final Object c_a, final Object c__G_2, final Object c_target, final Object c__G_0) { this(null, isUnique, c__G_6, c__G_5, c__G_4, c_a, c__G_2, c_target, c__G_0); }
	public PtranslationPassAttrDcl(final Object c__G_6, final Object c__G_5, final Object c__G_4, final Object c_a, final Object c__G_2, final Object c_target, final Object c__G_0) { this(null, false, c__G_6, c__G_5, c__G_4, c_a, c__G_2, c_target, c__G_0); }
	/**
	 * Util.demand forces a possible thunk and the cast checks the expected type. Writing the
	 * result back means later calls skip evaluation; a child of the wrong type surfaces here as a
	 * ClassCastException.
	 */
	public final TTranslation_kwd getChild__G_6() { final TTranslation_kwd r = (TTranslation_kwd) Util.demand(child__G_6); child__G_6 = r; return r; }
	public final TPass_t getChild__G_5() { final TPass_t r = (TPass_t) Util.demand(child__G_5); child__G_5 = r; return r; }
	public final TAttribute_kwd getChild__G_4() { final TAttribute_kwd r = (TAttribute_kwd) Util.demand(child__G_4); child__G_4 = r; return r; }
	public final NName getChild_a() { final NName r = (NName) Util.demand(child_a); child_a = r; return r; }
	public final TTo_kwd getChild__G_2() { final TTo_kwd r = (TTo_kwd) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final NQName getChild_target() { final NQName r = (NQName) Util.demand(child_target); child_target = r; return r; }
	public final TSemi_t getChild__G_0() { final TSemi_t r = (TSemi_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:nanopass:translationPassAttrDcl"; }
	@Override public int getNumberOfChildren() { return 7; }
	/**
	 * Forces the requested child; an index outside 0..6 yields null rather than an exception.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_6(); case 1: return getChild__G_5(); case 2: return getChild__G_4(); case 3: return getChild_a(); case 4: return getChild__G_2(); case 5: return getChild_target(); case 6: return getChild__G_0(); default: return null; } }
	/**
	 * Returns the stored field as is, which may still be an unforced thunk.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_6; case 1: return child__G_5; case 2: return child__G_4; case 3: return child_a; case 4: return child__G_2; case 5: return child_target; case 6: return child__G_0; default: return null; } }
	/**
	 * Indexes childNames for slots below 7; 7 and above give null.
	 */
	@Override public String getNameOfChild(final int i) { return i < 7 ? childNames[i] : null; }
	/**
	 * Only the Name and QName children are decorable; the terminal children pass through
	 * undecorated.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 3: return true; case 5: return true; default: return false; } }
	/**
	 * No child has a dedicated decoration site, so the result is null for any index.
	 */
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
	@Override public boolean isLocalDecorable(final int i) { return localDecorable[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	/**
	 * Every instance forwards: evalForward supplies the tree and forwardInheritedAttributes the
	 * inherited equations for it.
	 */
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * Builds the forward: a defsAGDcl whose list holds exactly one attrDef, which wraps a
	 * defaultEnvItem over a passDcl. The passDcl gets the local fName, the target's synthesized
	 * name, the inherited grammarName and the location of the first terminal (child 0). The three
	 * Init values given to defaultEnvItem are the fullName, compareTo and isEqual entries for
	 * AttributeDclInfo. duplicateForForwarding ties the result to this node with the given note.
	 * For grammarName "a:b" and attribute name "p", the passDcl receives "a:b:p".
	 */
	@Override public Node evalForward(final DecoratedNode context) { return new PdefsAGDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new ConsCell(new PattrDef(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, PdefaultEnvItem.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo,
			new PpassDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localAsIs(Init.silver_compiler_extension_nanopass_fName__ON__silver_compiler_extension_nanopass_translationPassAttrDcl), context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((common.Terminal) context.childAsIs(0)).location))), ConsCell.nil)).duplicateForForwarding(context.getNode(), "Pass.sv:translationPassAttrDcl"); }
	/**
	 * Rebuilds an undecorated copy. The decorated children 3 and 5 are taken back from the context
	 * in undecorated form, while the terminal children are reused unchanged.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PtranslationPassAttrDcl(origin, isUnique, child__G_6, child__G_5, child__G_4, context.childUndecoratedLazy(3), child__G_2, context.childUndecoratedLazy(5), child__G_0); }
	/**
	 * Copies the node for origin tracking, with this node recorded as the origin and the redex
	 * added when one is given.
	 */
	@Override public NAGDcl duplicate(final Node redex, final ConsCell notes) {
		// A null redex picks the plain origin info; otherwise the redex and the notes are recorded
		// as well.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// Only the Name and QName children are deep-copied, which forces them; the terminal
		// children are shared with the original.
		return new PtranslationPassAttrDcl(oi, isUnique, child__G_6, child__G_5, child__G_4, getChild_a().duplicate(null, notes), child__G_2, getChild_target().duplicate(null, notes), child__G_0);
	}
	/**
	 * Same children in the same lazy state; only the origin info changes.
	 */
	@Override public NAGDcl updateOriginInfo(final NOriginInfo oi) { return new PtranslationPassAttrDcl(oi, isUnique, child__G_6, child__G_5, child__G_4, child_a, child__G_2, child_target, child__G_0); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }

	/**
	 * Registers the decoration equations in the shared static tables; until this runs, those
	 * entries are null and decoration finds no equation. The Name child receives grammarName and
	 * config, and the QName target also receives env for its lookup. All three values are copied
	 * from the AGDcl's own inherited attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// The target is a grammar: its name is what passDcl carries (passAttributionDcl and propagatePass join it with short names)
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		// fName joins the inherited grammar name, a colon and the attribute's name: grammarName
		// "foo:bar" with name "p" gives "foo:bar:p". This is the full name handed to passDcl in
		// the forward.
		localAttributes[Init.silver_compiler_extension_nanopass_fName__ON__silver_compiler_extension_nanopass_translationPassAttrDcl] = context -> new StringCatter(new StringCatter((StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(":")), (StringCatter) context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name));
		// Unparse text is rebuilt from the two decorated children: attribute p with target t gives
		// "translation pass attribute p to t;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = context -> new StringCatter("translation pass attribute " + context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) + " to " + context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName) + ";");
	}

	@Override public RTTIManager.Prodleton<PtranslationPassAttrDcl> getProdleton() { return prodleton; }

	/**
	 * Runtime type information for this production, used by reflection to rebuild nodes from ASTs
	 * and to describe the production's signature.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtranslationPassAttrDcl> {
		/**
		 * Reifies an AST into this production after three checks: the requested type must unify
		 * with AGDcl, there must be exactly 7 children, and there must be no annotations. Children
		 * are then reified one at a time in slot order against their expected types. The first
		 * failure stops the process and is wrapped with the child's name, the child count and its
		 * index.
		 */
		@Override public PtranslationPassAttrDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:nanopass:translationPassAttrDcl AST.");
			if (childASTs.length != 7) throw new SilverError("Production silver:compiler:extension:nanopass:translationPassAttrDcl expected 7 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:nanopass:translationPassAttrDcl expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c__G_6;
			try { c__G_6 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Translation_kwd"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassAttrDcl", "_G_6", 7, 0, e); }
			final Object c__G_5;
			try { c__G_5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:nanopass:Pass_t"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassAttrDcl", "_G_5", 7, 1, e); }
			final Object c__G_4;
			try { c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassAttrDcl", "_G_4", 7, 2, e); }
			final Object c_a;
			try { c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[3]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassAttrDcl", "a", 7, 3, e); }
			final Object c__G_2;
			try { c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:To_kwd"), childASTs[4]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassAttrDcl", "_G_2", 7, 4, e); }
			final Object c_target;
			try { c_target = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[5]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassAttrDcl", "target", 7, 5, e); }
			final Object c__G_0;
			try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassAttrDcl", "_G_0", 7, 6, e); }
			// The origin records the source AST and the rules, tagged as coming from reification;
			// isUnique is false.
			return new PtranslationPassAttrDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c__G_6, c__G_5, c__G_4, c_a, c__G_2, c_target, c__G_0);
		}
		/**
		 * Expects at least 7 children in slot order; annotations are ignored since the production
		 * has none, and the origin is null.
		 */
		@Override public PtranslationPassAttrDcl constructDirect(final Object[] children, final Object[] annos) { return new PtranslationPassAttrDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6]); }
		@Override public String getName() { return "silver:compiler:extension:nanopass:translationPassAttrDcl"; }
		@Override public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:Translation_kwd silver:compiler:extension:nanopass:Pass_t silver:compiler:definition:core:Attribute_kwd silver:compiler:definition:core:Name silver:compiler:definition:core:To_kwd silver:compiler:definition:core:QName silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 7; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAGDcl.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Lets the production be called as a function value at runtime.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * Builds a fresh construction origin from the caller's context; the children must be in
		 * slot order.
		 */
		@Override public NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PtranslationPassAttrDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]); }
		/**
		 * Curried type: a seven-argument function type applied in turn to each child type, with
		 * AGDcl as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Translation_kwd")), new BaseTypeRep("silver:compiler:extension:nanopass:Pass_t")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:To_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		@Override public String toString() { return "silver:compiler:extension:nanopass:translationPassAttrDcl"; }
	}
}
