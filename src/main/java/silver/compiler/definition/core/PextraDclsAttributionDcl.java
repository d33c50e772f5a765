/*
 * Defines an AGDcl production whose six children are a four-argument function `inner` that yields
 * an AGDcl, an extra AGDcl, and two name/type-list pairs. Instead of computing most attributes
 * itself, the node forwards to an appendAGDcl of `inner` applied to the four name/type children,
 * followed by `extraDcls`. The children reach that forward through decoration-site wrappers, so
 * the decorations made here are reused. Static, per-production attribute tables are filled by
 * initProductionAttributeDefinitions and hold nulls until it runs. The Prodleton rebuilds a node
 * from an AST after checking its type, arity and annotations, and the Factory builds one from an
 * argument array.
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

/**
 * All static arrays below are shared by every instance and are indexed by attribute numbers taken
 * from Init, so their sizes must match those counts.
 */
public final class PextraDclsAttributionDcl extends NAGDcl {
	/**
	 * Each index constant matches the position of the same child in childNames, childTypes and the
	 * getChild switches.
	 */
	public static final int i_inner = 0;
	public static final int i_extraDcls = 1;
	public static final int i_at = 2;
	public static final int i_attl = 3;
	public static final int i_nt = 4;
	public static final int i_nttl = 5;
	public static final String[] childNames = {"inner", "extraDcls", "at", "attl", "nt", "nttl"};
	/**
	 * The first entry is a function type rather than a nonterminal, which is why child 0 is never
	 * decorated and gets no inherited-attribute table.
	 */
	public static final String[] childTypes = {"(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs)", "silver:compiler:definition:core:AGDcl", "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};
	/**
	 * Sizes every local-attribute table below, so a local index is valid only in the range 0 to
	 * num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_extraDclsAttributionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One slot per child; slot 0 stays null because the function-valued `inner` child receives no
	 * inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	static {
		// Each child's table is sized by the inherited-attribute count of that child's own
		// nonterminal, not by this production's count.
		childInheritedAttributes[1] = new Lazy[NAGDcl.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Indexed by NAGDcl inherited-attribute numbers and handed to the runtime through
	 * getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	/**
	 * Children are held as Object so they can stay unevaluated thunks until a getter forces them.
	 */
	private Object child_inner;
	private Object child_extraDcls;
	private Object child_at;
	private Object child_attl;
	private Object child_nt;
	private Object child_nttl;
	public static final RTTIManager.Prodleton<PextraDclsAttributionDcl> prodleton = new Prodleton();
	public static final NodeFactory<NodeFactory<NAGDcl>> factory = Util.uncheckedCast(new Factory());

	/**
	 * Stores the children exactly as given, without forcing them, so construction never evaluates
	 * a child.
	 */
	public PextraDclsAttributionDcl(final NOriginInfo origin, final boolean isUnique, final Object c_inner, final Object c_extraDcls, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) {
		super(origin, isUnique);
		this.child_inner = c_inner;
		this.child_extraDcls = c_extraDcls;
		this.child_at = c_at;
		this.child_attl = c_attl;
		this.child_nt = c_nt;
		this.child_nttl = c_nttl;
	}
	/**
	 * The shorter constructors default a missing origin to null and a missing isUnique flag to
	 * false.
	 */
	public PextraDclsAttributionDcl(final NOriginInfo origin, final Object c_inner, final Object c_extraDcls, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) { this(origin, false, c_inner, c_extraDcls, c_at, c_attl, c_nt, c_nttl); }
	public PextraDclsAttributionDcl(final boolean isUnique, final Object c_inner, final Object c_extraDcls, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) { this(null, isUnique, c_inner, c_extraDcls, c_at, c_attl, c_nt, c_nttl); }
	public PextraDclsAttributionDcl(final Object c_inner, final Object c_extraDcls, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) { this(null, false, c_inner, c_extraDcls, c_at, c_attl, c_nt, c_nttl); }

	/**
	 * Util.demand forces a thunk, and assigning the result back caches it so later calls skip
	 * re-evaluation; the value stays typed as Object because it is a function, not a node.
	 */
	public final Object getChild_inner() { return child_inner = Util.demand(child_inner); }
	/**
	 * Forces and caches the child like the other getters; the cast throws ClassCastException if
	 * the forced value is not an NAGDcl.
	 */
	public final NAGDcl getChild_extraDcls() { final NAGDcl r = (NAGDcl) Util.demand(child_extraDcls); child_extraDcls = r; return r; }
	public final NQName getChild_at() { final NQName r = (NQName) Util.demand(child_at); child_at = r; return r; }
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() { final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs r = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) Util.demand(child_attl); child_attl = r; return r; }
	public final NQName getChild_nt() { final NQName r = (NQName) Util.demand(child_nt); child_nt = r; return r; }
	/**
	 * Forces and caches the last child but returns it untyped as Object.
	 */
	public final Object getChild_nttl() { return child_nttl = Util.demand(child_nttl); }

	/**
	 * Maps a child index to its name; any index outside 0 to 5 gives null.
	 */
	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "inner";
			case 1: return "extraDcls";
			case 2: return "at";
			case 3: return "attl";
			case 4: return "nt";
			case 5: return "nttl";
			default: return null;
		}
	}
	/**
	 * Only child 0, the function, is not decorable; every node-valued child is, and out-of-range
	 * indexes give false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return true;
			case 2: return true;
			case 3: return true;
			case 4: return true;
			case 5: return true;
			default: return false;
		}
	}
	/**
	 * Forces the requested child through its getter, caching it in the field.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_inner();
			case 1: return getChild_extraDcls();
			case 2: return getChild_at();
			case 3: return getChild_attl();
			case 4: return getChild_nt();
			case 5: return getChild_nttl();
			default: return null;
		}
	}
	/**
	 * Returns the raw field, which may still be an unforced thunk; nothing is evaluated here.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_inner;
			case 1: return child_extraDcls;
			case 2: return child_at;
			case 3: return child_attl;
			case 4: return child_nt;
			case 5: return child_nttl;
			default: return null;
		}
	}
	/**
	 * This production declares no child decoration sites, so every index yields null.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 6; }
	/**
	 * These accessors index straight into the shared static tables, so an out-of-range index
	 * throws ArrayIndexOutOfBoundsException.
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
	@Override public String getName() { return "silver:compiler:definition:core:extraDclsAttributionDcl"; }
	/**
	 * Rebuilds an undecorated copy: `inner` is kept as-is since it was never decorated, while
	 * children 1 to 5 are replaced by their undecorated forms taken lazily from the decorated
	 * context.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PextraDclsAttributionDcl(origin, isUnique, child_inner, context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), context.childUndecoratedLazy(4), context.childUndecoratedLazy(5)); }
	/**
	 * Returning true makes the runtime use evalForward for attributes this production does not
	 * define itself.
	 */
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * Every child value is wrapped in a Thunk, so nothing is built until demanded; `inner` is
	 * fetched undecorated, forced, cast to NodeFactory and invoked with the four wrapped name/type
	 * children and null annotations. The appended result is then duplicated for forwarding with
	 * this node as its redex and the label as its note.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		// appendAGDcl(inner(at, attl, nt, nttl), extraDcls): the attribution itself, then the extra declarations; the children are shared through decoration-site wrappers
		return new PappendAGDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
			new Thunk<Object>(() -> ((NodeFactory<?>) Util.demand(context.childAsIs(0))).invoke(new OriginContext(context.getNode(), null), new Object[] {
				new Thunk<Object>(() -> new NQName.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(2))),
				new Thunk<Object>(() -> new silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(3))),
				new Thunk<Object>(() -> new NQName.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(4))),
				new Thunk<Object>(() -> new silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(5)))}, null)),
			new Thunk<Object>(() -> new NAGDcl.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(1)))).duplicateForForwarding(context.getNode(), "AGDcl.sv:extraDclsAttributionDcl");
	}
	/**
	 * With a redex the new origin records both this node and the redex, otherwise only this node.
	 * extraDcls, at and nt are duplicated recursively with no redex, while inner, attl and nttl
	 * are passed through unchanged and unforced.
	 */
	@Override public NAGDcl duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PextraDclsAttributionDcl(oi, isUnique, child_inner, getChild_extraDcls().duplicate(null, notes), getChild_at().duplicate(null, notes), child_attl, getChild_nt().duplicate(null, notes), child_nttl);
	}
	/**
	 * Copies the node with a new origin, keeping every child field as it is, including unforced
	 * thunks.
	 */
	@Override public NAGDcl updateOriginInfo(final NOriginInfo oi) { return new PextraDclsAttributionDcl(oi, isUnique, child_inner, child_extraDcls, child_at, child_attl, child_nt, child_nttl); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }

	/**
	 * Fills the static equation tables shared by all instances; until this runs, lookups in them
	 * find null.
	 */
	static void initProductionAttributeDefinitions() {
		// Child 1 (extraDcls) receives six inherited attributes, each copied unchanged from the
		// same attribute on this node.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl] = context -> context.inherited(Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[1][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl] = context -> context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
		// The QName children at indexes 2 and 4 get grammarName, config and env, each read from
		// the matching attribute of this AGDcl node. For example, the env index on QName is filled
		// with this node's env on AGDcl. Children 3 and 5 get no entries here.
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[4][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		// The errors collection object is created only if the slot is still empty, so an existing
		// one is kept. Its base is the errors of child 1 followed by the errors of child 5, with
		// child 1's list forced before appending.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)), context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)));
	}

	/**
	 * Returns the single static Prodleton shared by all instances.
	 */
	public RTTIManager.Prodleton<PextraDclsAttributionDcl> getProdleton() { return prodleton; }

	/**
	 * Runtime description of this production, used to rebuild nodes from ASTs and to report names,
	 * types and counts.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PextraDclsAttributionDcl> {
		/**
		 * Throws SilverError if the requested type does not unify with AGDcl, if there are not
		 * exactly 6 child ASTs, or if any annotation is given, because the expected annotation
		 * list is empty.
		 */
		@Override public PextraDclsAttributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:extraDclsAttributionDcl AST."); }
		if (childASTs.length != 6) { throw new SilverError("Production silver:compiler:definition:core:extraDclsAttributionDcl expected 6 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:extraDclsAttributionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_inner;
		// The expected type of `inner` is built by applying a 4-argument function type, in order,
		// to QName, BracketedOptTypeExprs, QName and BracketedOptTypeExprs, with AGDcl as the
		// result. A failure is rethrown tagged with the child name "inner", the count 6 and index
		// 0.
		try { c_inner = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:extraDclsAttributionDcl", "inner", 6, 0, s); }
		final Object c_extraDcls;
		// Each remaining child is reified against its own nonterminal type; any failure is
		// rethrown with that child's name and index so the trace shows which child broke.
		try { c_extraDcls = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AGDcl"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:extraDclsAttributionDcl", "extraDcls", 6, 1, s); }
		final Object c_at;
		try { c_at = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:extraDclsAttributionDcl", "at", 6, 2, s); }
		final Object c_attl;
		try { c_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:extraDclsAttributionDcl", "attl", 6, 3, s); }
		final Object c_nt;
		try { c_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[4]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:extraDclsAttributionDcl", "nt", 6, 4, s); }
		final Object c_nttl;
		try { c_nttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[5]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:extraDclsAttributionDcl", "nttl", 6, 5, s); }
		// The new node's origin points at the source AST and is marked as set by reification;
		// isUnique is false.
		return new PextraDclsAttributionDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_inner, c_extraDcls, c_at, c_attl, c_nt, c_nttl);
		}
		/**
		 * Builds a node with a null origin from the first six entries; the annotation array is
		 * ignored.
		 */
		@Override public PextraDclsAttributionDcl constructDirect(final Object[] children, final Object[] annos) { return new PextraDclsAttributionDcl(children[0], children[1], children[2], children[3], children[4], children[5]); }
		@Override public String getName() { return "silver:compiler:definition:core:extraDclsAttributionDcl"; }
		@Override public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		/**
		 * Spells out the full production type as text, matching the function type built by
		 * Factory.getType.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= (silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs) silver:compiler:definition:core:AGDcl silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs)"; }
		/**
		 * These counts must match the six children checked in reify and the empty annotation list.
		 */
		@Override public int getChildCount() { return 6; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAGDcl.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	// invoked with all its children it gives the node itself (a partial application gives a function)
	public static final class Factory extends NodeFactory<Object> {
		/**
		 * Uses the first six entries of the array as children in order; the origin comes from the
		 * supplied context.
		 */
		@Override public Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return Util.uncheckedCast(new PextraDclsAttributionDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]));
		}
		/**
		 * Encodes the production type as a 6-argument function type applied to the six child
		 * types, the first being the same nested 4-argument function type used in reify, with
		 * AGDcl as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"))), new BaseTypeRep("silver:compiler:definition:core:AGDcl")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		@Override public String toString() { return "silver:compiler:definition:core:extraDclsAttributionDcl"; }
	}
}
