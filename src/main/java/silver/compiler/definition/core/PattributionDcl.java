/*
 * Represents a declaration that an attribute occurs on a nonterminal, with eight children: the
 * attribute keyword, the attribute name, its type arguments, the occurs keyword, the on keyword,
 * the nonterminal name, its type arguments and the semicolon. Children are stored lazily and
 * forced on first access by their getters. evalForward looks up the attribute name. If the lookup
 * fails, the forward is an error declaration; otherwise it is whatever the attribute declaration's
 * dispatcher builds from wrappers around the already decorated name and type-argument children.
 * initProductionAttributeDefinitions fills the shared static equation tables, including an errors
 * collection whose base adds the attribute's type-argument errors ahead of the forward's errors.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.AppendCell;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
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
import silver.langutil.CAerrors;

public final class PattributionDcl extends NAGDcl {
	/**
	 * Child slot indices, kept in the same order as childNames, the constructor parameters and the
	 * switches below.
	 */
	public static final int i__G_7 = 0;
	public static final int i_at = 1;
	public static final int i_attl = 2;
	public static final int i__G_4 = 3;
	public static final int i__G_3 = 4;
	public static final int i_nt = 5;
	public static final int i_nttl = 6;
	public static final int i__G_0 = 7;
	public static final String[] childNames = {"_G_7", "at", "attl", "_G_4", "_G_3", "nt", "nttl", "_G_0"};
	/**
	 * The four token children (slots 0, 3, 4 and 7) have a null type name because they are never
	 * decorated.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, null, "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_attributionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * Equation arrays exist only for the decorable slots 1, 2, 5 and 6. The token slots stay null,
	 * so their inherited-attribute lookup returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	static {
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	/**
	 * Each field may hold an unevaluated lazy value until its getter forces it and stores the
	 * forced value back.
	 */
	private Object child__G_7;
	private Object child_at;
	private Object child_attl;
	private Object child__G_4;
	private Object child__G_3;
	private Object child_nt;
	private Object child_nttl;
	private Object child__G_0;
	public static final RTTIManager.Prodleton<PattributionDcl> prodleton = new Prodleton();
	public static final NodeFactory<NAGDcl> factory = new Factory();

	/**
	 * This is the full constructor. The overloads below default the origin to null and isUnique to
	 * false.
	 */
	public PattributionDcl(final NOriginInfo origin, final boolean isUnique, final Object c__G_7, final Object c_at, final Object c_attl, final Object c__G_4, final Object c__G_3, final Object c_nt, final Object c_nttl, final Object c__G_0) {
		super(origin, isUnique);
		this.child__G_7 = c__G_7;
		this.child_at = c_at;
		this.child_attl = c_attl;
		this.child__G_4 = c__G_4;
		this.child__G_3 = c__G_3;
		this.child_nt = c_nt;
		this.child_nttl = c_nttl;
		this.child__G_0 = c__G_0;
	}
	public PattributionDcl(final NOriginInfo origin, final Object c__G_7, final Object c_at, final Object c_attl, final Object c__G_4, final Object c__G_3, final Object c_nt, final Object c_nttl, final Object c__G_0) { this(origin, false, c__G_7, c_at, c_attl, c__G_4, c__G_3, c_nt, c_nttl, c__G_0); }
	public PattributionDcl(final boolean isUnique, final Object c__G_7, final Object c_at, final Object c_attl, final Object c__G_4, final Object c__G_3, final Object c_nt, final Object c_nttl, final Object c__G_0) { this(null, isUnique, c__G_7, c_at, c_attl, c__G_4, c__G_3, c_nt, c_nttl, c__G_0); }
	public PattributionDcl(final Object c__G_7, final Object c_at, final Object c_attl, final Object c__G_4, final Object c__G_3, final Object c_nt, final Object c_nttl, final Object c__G_0) { this(null, false, c__G_7, c_at, c_attl, c__G_4, c__G_3, c_nt, c_nttl, c__G_0); }

	/**
	 * The token and name getters force, cast and cache. A child of the wrong type fails with a
	 * ClassCastException here, not at construction.
	 */
	public final TAttribute_kwd getChild__G_7() { final TAttribute_kwd r = (TAttribute_kwd) Util.demand(child__G_7); child__G_7 = r; return r; }
	public final NQName getChild_at() { final NQName r = (NQName) Util.demand(child_at); child_at = r; return r; }
	/**
	 * The type-argument children are returned as Object with no cast. The forced value still
	 * replaces the stored one, so later calls do not force again.
	 */
	public final Object getChild_attl() { return child_attl = Util.demand(child_attl); }
	public final TOccurs_kwd getChild__G_4() { final TOccurs_kwd r = (TOccurs_kwd) Util.demand(child__G_4); child__G_4 = r; return r; }
	public final TOn_kwd getChild__G_3() { final TOn_kwd r = (TOn_kwd) Util.demand(child__G_3); child__G_3 = r; return r; }
	public final NQName getChild_nt() { final NQName r = (NQName) Util.demand(child_nt); child_nt = r; return r; }
	public final Object getChild_nttl() { return child_nttl = Util.demand(child_nttl); }
	public final TSemi_t getChild__G_0() { final TSemi_t r = (TSemi_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "_G_7";
			case 1: return "at";
			case 2: return "attl";
			case 3: return "_G_4";
			case 4: return "_G_3";
			case 5: return "nt";
			case 6: return "nttl";
			case 7: return "_G_0";
			default: return null;
		}
	}
	/**
	 * Both names (1 and 5) and both type-argument lists (2 and 6) are decorable. The four tokens
	 * and any out-of-range index report false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return true;
			case 2: return true;
			case 3: return false;
			case 4: return false;
			case 5: return true;
			case 6: return true;
			case 7: return false;
			default: return false;
		}
	}
	/**
	 * getChild forces through the getters, while getChildLazy below hands back the raw field,
	 * which may be unevaluated. Both return null outside 0 to 7.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild__G_7();
			case 1: return getChild_at();
			case 2: return getChild_attl();
			case 3: return getChild__G_4();
			case 4: return getChild__G_3();
			case 5: return getChild_nt();
			case 6: return getChild_nttl();
			case 7: return getChild__G_0();
			default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child__G_7;
			case 1: return child_at;
			case 2: return child_attl;
			case 3: return child__G_4;
			case 4: return child__G_3;
			case 5: return child_nt;
			case 6: return child_nttl;
			case 7: return child__G_0;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so null is returned for every index.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 8; }
	/**
	 * These accessors read the static tables directly, so an unset equation comes back as null and
	 * an out-of-range index throws.
	 */
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:attributionDcl"; }
	/**
	 * Only the four decorable children are replaced by the context's undecorated lazy forms. The
	 * tokens are reused as stored.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PattributionDcl(origin, isUnique, child__G_7, context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), child__G_4, child__G_3, context.childUndecoratedLazy(5), context.childUndecoratedLazy(6), child__G_0); }
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	@Override public Node evalForward(final DecoratedNode context) {
		// Child 1 (the attribute name) supplies a lookupAttribute value. That value is decorated
		// with this node as context and no inherited attributes, and the result drives both
		// branches below.
		final DecoratedNode lookup = ((Decorable) context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).decorate(context, (Lazy[]) null, (Lazy) null);
		// If the attribute is not found, the forward is an error declaration holding only the
		// lookup's errors. The names and type arguments are not passed along in this case.
		if (!(Boolean) lookup.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)) {
			return new PerrorAGDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, lookup.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup)).duplicateForForwarding(context.getNode(), "AGDcl.sv:attributionDcl");
		}
		// Otherwise the found declaration's dcl is forced, decorated with this context, and asked
		// for its attributionDispatcher, which must be a NodeFactory. It is invoked with four
		// thunks in the order at, attl, nt, nttl. Each thunk builds a wrapper around this node's
		// decorated child only when the target demands it, and gives the wrapper an origin made
		// from this node. The result is tagged with this node and the label.
		final Object dispatcher = ((Decorable) Util.demand(lookup.synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
		// at, attl, nt, nttl are shared with the dispatch target through decoration-site wrappers
		return ((Node) ((NodeFactory<?>) Util.demand(dispatcher)).invoke(new OriginContext(context.getNode(), null), new Object[] {
			new Thunk<Object>(() -> new NQName.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(1))),
			new Thunk<Object>(() -> new silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(2))),
			new Thunk<Object>(() -> new NQName.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(5))),
			new Thunk<Object>(() -> new silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(6)))}, null)).duplicateForForwarding(context.getNode(), "AGDcl.sv:attributionDcl");
	}
	/**
	 * Only the two names are forced and duplicated. Both type-argument lists and all four tokens
	 * are passed as stored, so those children are shared with the copy and may stay unforced.
	 */
	@Override public NAGDcl duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PattributionDcl(oi, isUnique, child__G_7, getChild_at().duplicate(null, notes), child_attl, child__G_4, child__G_3, getChild_nt().duplicate(null, notes), child_nttl, child__G_0);
	}
	/**
	 * This is a shallow copy with a new origin. All eight fields are passed unchanged, so no child
	 * is forced.
	 */
	@Override public NAGDcl updateOriginInfo(final NOriginInfo oi) { return new PattributionDcl(oi, isUnique, child__G_7, child_at, child_attl, child__G_4, child__G_3, child_nt, child_nttl, child__G_0); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }

	static void initProductionAttributeDefinitions() {
		// Both names, children 1 and 5, receive grammarName, config and env copied from this
		// declaration's inherited values. The type-argument children get no equations in this
		// method.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[5][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[5][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[5][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		// If no errors collection is installed yet, a new CAerrors is created; an existing entry
		// is reused, and it must be a CollectionAttribute for the cast. The base appends the
		// forward's errors after child 2's errors, so only the attribute's type arguments
		// contribute errors ahead of the forward's. For example, if attl reports [a] and the
		// forward reports [b, c], the base gives [a, b, c].
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)), context.forward().synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)));
	}

	public RTTIManager.Prodleton<PattributionDcl> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PattributionDcl> {
		/**
		 * reify first requires the requested type to unify with AGDcl. It then requires exactly 8
		 * child ASTs and an empty annotation list. Children are reified in slot order; a failure
		 * is rethrown with the production name, child name, the count 8 and the failing index. The
		 * result's origin records the source AST and the rules used for reification.
		 */
		@Override public PattributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:attributionDcl AST."); }
		if (childASTs.length != 8) { throw new SilverError("Production silver:compiler:definition:core:attributionDcl expected 8 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:attributionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c__G_7;
		try { c__G_7 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_7", 8, 0, s); }
		final Object c_at;
		try { c_at = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "at", 8, 1, s); }
		final Object c_attl;
		try { c_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "attl", 8, 2, s); }
		final Object c__G_4;
		try { c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_4", 8, 3, s); }
		final Object c__G_3;
		try { c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_3", 8, 4, s); }
		final Object c_nt;
		try { c_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[5]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "nt", 8, 5, s); }
		final Object c_nttl;
		try { c_nttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[6]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "nttl", 8, 6, s); }
		final Object c__G_0;
		try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_0", 8, 7, s); }
		return new PattributionDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c__G_7, c_at, c_attl, c__G_4, c__G_3, c_nt, c_nttl, c__G_0);
		}
		/**
		 * This builds an instance with a null origin and isUnique false. The annos argument is
		 * ignored, since the production has no annotations.
		 */
		@Override public PattributionDcl constructDirect(final Object[] children, final Object[] annos) { return new PattributionDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]); }
		@Override public String getName() { return "silver:compiler:definition:core:attributionDcl"; }
		@Override public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:Attribute_kwd silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:core:Occurs_kwd silver:compiler:definition:core:On_kwd silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 8; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAGDcl.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * invoke derives the origin from the given context and maps children 0 through 7 to the
	 * constructor positionally. The annotations are not read.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override public NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return (new PattributionDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]));
		}
		/**
		 * The type is an 8-argument function type applied to each child type in slot order, then
		 * to the result type, AGDcl.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		@Override public String toString() { return "silver:compiler:definition:core:attributionDcl"; }
	}
}
