/*
 * Represents a declaration with a target string, an attribute name with type arguments and a
 * nonterminal name with type arguments, and handles it by forwarding to a plain attribution
 * declaration. The forward keeps the attribute name and the nonterminal with its type arguments,
 * but replaces the attribute's type arguments with the local newAttl. newAttl is a single type
 * argument naming the nonterminal's short name qualified by the target, and it is derived through
 * the locals ntShortName, then targetNT. initProductionAttributeDefinitions must fill the static
 * equation tables before decoration; it also supplies environment inherited attributes for the two
 * names and the unparse string. The Prodleton and the Factory build instances from ASTs and from
 * positional arguments.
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
import silver.compiler.definition.type.syntax.*;

/** Production silver:compiler:extension:nanopass:passAttributionDcl. */
public final class PpassAttributionDcl extends NAGDcl {
	/**
	 * Child indexes, in the order used by getChild, getChildLazy, childNames and the constructors.
	 */
	public static final int i_target = 0;
	public static final int i_at = 1;
	public static final int i_attl = 2;
	public static final int i_nt = 3;
	public static final int i_nttl = 4;
	public static final String[] childNames = {"target", "at", "attl", "nt", "nttl"};
	/**
	 * target is a String, so its type entry is null and it is never decorated.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * Child 0 gets no inherited-attribute array; children 1 to 4 get arrays sized for their
	 * nonterminals.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	}
	/**
	 * The local attribute tables are all sized by this production's local count and indexed by the
	 * Init constants used in initProductionAttributeDefinitions.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_nanopass_passAttributionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final RTTIManager.Prodleton<PpassAttributionDcl> prodleton = new Prodleton();
	public static final NodeFactory<NAGDcl> factory = new Factory();
	private Object child_target;
	private Object child_at;
	private Object child_attl;
	private Object child_nt;
	private Object child_nttl;

	/**
	 * Children are stored as given and may be thunks that the typed getters force later.
	 */
	public PpassAttributionDcl(final NOriginInfo origin, final boolean isUnique, final Object c_target, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) {
		super(origin, isUnique);
		this.child_target = c_target;
		this.child_at = c_at;
		this.child_attl = c_attl;
		this.child_nt = c_nt;
		this.child_nttl = c_nttl;
	}
	/**
	 * The shorter constructors default isUnique to false and the origin to null.
	 */
	public PpassAttributionDcl(final NOriginInfo origin, final Object c_target, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) { this(origin, false, c_target, c_at, c_attl, c_nt, c_nttl); }
	public PpassAttributionDcl(final boolean isUnique, final Object c_target, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) { this(null, isUnique, c_target, c_at, c_attl, c_nt, c_nttl); }
	public PpassAttributionDcl(final Object c_target, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) { this(null, false, c_target, c_at, c_attl, c_nt, c_nttl); }
	/**
	 * Each getter forces its child with Util.demand and caches the forced value back in the field.
	 */
	public final StringCatter getChild_target() { final StringCatter r = (StringCatter) Util.demand(child_target); child_target = r; return r; }
	public final NQName getChild_at() { final NQName r = (NQName) Util.demand(child_at); child_at = r; return r; }
	public final NBracketedOptTypeExprs getChild_attl() { final NBracketedOptTypeExprs r = (NBracketedOptTypeExprs) Util.demand(child_attl); child_attl = r; return r; }
	public final NQName getChild_nt() { final NQName r = (NQName) Util.demand(child_nt); child_nt = r; return r; }
	public final NBracketedOptTypeExprs getChild_nttl() { final NBracketedOptTypeExprs r = (NBracketedOptTypeExprs) Util.demand(child_nttl); child_nttl = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:nanopass:passAttributionDcl"; }
	@Override public int getNumberOfChildren() { return 5; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_target(); case 1: return getChild_at(); case 2: return getChild_attl(); case 3: return getChild_nt(); case 4: return getChild_nttl(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_target; case 1: return child_at; case 2: return child_attl; case 3: return child_nt; case 4: return child_nttl; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 5 ? childNames[i] : null; }
	/**
	 * Every child except the String target is decorated.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 1: return true; case 2: return true; case 3: return true; case 4: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	/**
	 * Returns null for any synthesized attribute without an equation in the table, which leaves it
	 * to the forward.
	 */
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
	@Override public boolean isLocalDecorable(final int i) { return localDecorable[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	/**
	 * This production always forwards, so attributes it does not define are taken from the node
	 * that evalForward builds.
	 */
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * The forward is a default attribution declaration whose children are, in order: the decorated
	 * attribute name (child 1), the decorated local newAttl in place of child 2, and the
	 * nonterminal name and its type arguments passed lazily as they are. duplicateForForwarding
	 * then marks the result as this node's forward, with the note Pass.sv:passAttributionDcl.
	 * Thunks delay building the decoration-site wrappers until the forward's children are
	 * demanded.
	 */
	@Override public Node evalForward(final DecoratedNode context) { return new PdefaultAttributionDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(() -> new NQName.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(1))), new Thunk<Object>(() -> new NBracketedOptTypeExprs.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.localDecorated(Init.silver_compiler_extension_nanopass_Pass_sv_111_21_newAttl__ON__silver_compiler_extension_nanopass_passAttributionDcl))), context.childAsIsLazy(3), context.childAsIsLazy(4)).duplicateForForwarding(context.getNode(), "Pass.sv:passAttributionDcl"); }
	/**
	 * Undecorating keeps the origin, isUnique and the target string, and replaces each decorated
	 * child with its undecorated form from the context.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PpassAttributionDcl(origin, isUnique, child_target, context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), context.childUndecoratedLazy(4)); }
	/**
	 * Duplicates copy children 1 to 4 through their own duplicate with no redex and share the
	 * target string. The origin points at this node, and also at the redex when one is given,
	 * carrying the notes.
	 */
	@Override public NAGDcl duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PpassAttributionDcl(oi, isUnique, child_target, getChild_at().duplicate(null, notes), getChild_attl().duplicate(null, notes), getChild_nt().duplicate(null, notes), getChild_nttl().duplicate(null, notes));
	}
	/**
	 * Replaces only the origin; all five children are shared in whatever forced or unforced state
	 * they are in.
	 */
	@Override public NAGDcl updateOriginInfo(final NOriginInfo oi) { return new PpassAttributionDcl(oi, isUnique, child_target, child_at, child_attl, child_nt, child_nttl); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }

	static void initProductionAttributeDefinitions() {
		// Children 1 and 3, the two names, receive grammarName, config and env copied unchanged
		// from this declaration's own inherited attributes; these are the only children given
		// equations in this method.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		// ntShortName decorates child 3, looks it up as a type through lookupType and passes the
		// lookup's fullName to shortNameOf.
		localAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_108_8_ntShortName__ON__silver_compiler_extension_nanopass_passAttributionDcl] = context -> PshortNameOf.invoke(new OriginContext(context.getNode(), null), ((NQNameLookup) context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup));
		// targetNT joins the target and the short name with a colon: target pass:out and short
		// name Expr give pass:out:Expr.
		localAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_109_8_targetNT__ON__silver_compiler_extension_nanopass_passAttributionDcl] = context -> new StringCatter(new StringCatter((StringCatter) context.childAsIs(0), new StringCatter(":")), (StringCatter) context.localAsIs(Init.silver_compiler_extension_nanopass_Pass_sv_108_8_ntShortName__ON__silver_compiler_extension_nanopass_passAttributionDcl));
		localAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_111_21_newAttl__ON__silver_compiler_extension_nanopass_passAttributionDcl] = context -> {
			final silver.core.NLocation l = silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null));
			// The qualified type name is rebuilt piece by piece from targetNT split on colons.
			final String[] parts = context.localAsIs(Init.silver_compiler_extension_nanopass_Pass_sv_109_8_targetNT__ON__silver_compiler_extension_nanopass_passAttributionDcl).toString().split(":");
			// The last segment becomes the innermost type identifier, and the loop wraps it from
			// right to left. For pass:out:Expr, parts is [pass, out, Expr]; the name starts as
			// Expr, then becomes out:Expr, then pass:out:Expr.
			Object q = new PqNameTypeId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new TIdUpper_t(new StringCatter(parts[parts.length - 1]), l));
			for (int i = parts.length - 2; i >= 0; i--) q = new PqNameTypeCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Pname.invoke(new OriginContext(context.getNode(), null), new StringCatter(parts[i])), new TColon_t(new StringCatter(":"), l), q);
			// The name is wrapped as a one-element bracketed type list <T>; every token shares the
			// PbogusLoc location from above, since none comes from source text.
			return new PbotlSome(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbTypeList(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new TLT_t(new StringCatter("<"), l), new PtypeListSingle(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnominalTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, q)), new TGT_t(new StringCatter(">"), l)));
		};
		// Marking newAttl decorable and giving it an inherited-attribute array is what lets
		// evalForward take it through localDecorated.
		localDecorable[Init.silver_compiler_extension_nanopass_Pass_sv_111_21_newAttl__ON__silver_compiler_extension_nanopass_passAttributionDcl] = true;
		localInheritedAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_111_21_newAttl__ON__silver_compiler_extension_nanopass_passAttributionDcl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		// The unparse shows only the attribute and nonterminal names, not the target or either
		// type list; at foo and nt Expr give attribute foo occurs on Expr;.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = context -> new StringCatter("attribute " + context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName) + " occurs on " + context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName) + ";");
	}

	@Override public RTTIManager.Prodleton<PpassAttributionDcl> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PpassAttributionDcl> {
		/**
		 * Reification checks the result type against AGDcl, requires exactly five children and no
		 * annotations, and then reifies each child at its declared type.
		 */
		@Override public PpassAttributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:nanopass:passAttributionDcl AST.");
			if (childASTs.length != 5) throw new SilverError("Production silver:compiler:extension:nanopass:passAttributionDcl expected 5 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:nanopass:passAttributionDcl expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_target;
			// A failure while reifying a child is rethrown with the production name, the child
			// name, the child count 5 and the child's index, so the error identifies which child
			// failed.
			try { c_target = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:nanopass:passAttributionDcl", "target", 5, 0, e); }
			final Object c_at;
			try { c_at = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:nanopass:passAttributionDcl", "at", 5, 1, e); }
			final Object c_attl;
			try { c_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:nanopass:passAttributionDcl", "attl", 5, 2, e); }
			final Object c_nt;
			try { c_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[3]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:nanopass:passAttributionDcl", "nt", 5, 3, e); }
			final Object c_nttl;
			try { c_nttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[4]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:nanopass:passAttributionDcl", "nttl", 5, 4, e); }
			// The origin records the AST and rules as set by reification, and isUnique is false.
			return new PpassAttributionDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_target, c_at, c_attl, c_nt, c_nttl);
		}
		/**
		 * Builds from a positional array with no origin and ignores annos, since the production
		 * declares no annotations.
		 */
		@Override public PpassAttributionDcl constructDirect(final Object[] children, final Object[] annos) { return new PpassAttributionDcl(children[0], children[1], children[2], children[3], children[4]); }
		@Override public String getName() { return "silver:compiler:extension:nanopass:passAttributionDcl"; }
		@Override public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= String silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs)"; }
		@Override public int getChildCount() { return 5; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAGDcl.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * The factory also ignores its annotations argument and reads children positionally as
		 * target, at, attl, nt and nttl.
		 */
		@Override public NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PpassAttributionDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4]); }
		/**
		 * Describes a five-parameter function to AGDcl with no named parameters, in child order
		 * String, QName, BracketedOptTypeExprs, QName, BracketedOptTypeExprs.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		@Override public String toString() { return "silver:compiler:extension:nanopass:passAttributionDcl"; }
	}
}
