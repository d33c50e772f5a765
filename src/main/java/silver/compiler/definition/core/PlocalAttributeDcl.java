/*
 * Models a ProductionStmt node for a local declaration with seven children: four terminals at
 * positions 0, 2, 4 and 6, plus a Name, a TypeExpr and an Expr at 1, 3 and 5. Children are stored
 * lazily and forced and cached by typed getters. Only positions 1, 3 and 5 are decorated by this
 * node. initProductionAttributeDefinitions fills static tables, shared by every instance, with the
 * unparse, errors, defs, productionAttributes, forwardExpr and returnExpr equations and with the
 * inherited values passed to the three decorable children. The productionAttributes base is the
 * one place the declared local is turned into an environment entry. Prodleton rebuilds from an
 * AST, and Factory builds from an argument array.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import java.util.Arrays;
import silver.compiler.definition.env.CAdefs;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;

public final class PlocalAttributeDcl extends NProductionStmt {
	/**
	 * Child positions, in source order, for every switch and table below; the children at 0, 2, 4
	 * and 6 are typed as terminals by their getters.
	 */
	public static final int i__G_6 = 0;
	public static final int i_a = 1;
	public static final int i__G_4 = 2;
	public static final int i_te = 3;
	public static final int i__G_2 = 4;
	public static final int i_e = 5;
	public static final int i__G_0 = 6;
	public static final String[] childNames = {"_G_6", "a", "_G_4", "te", "_G_2", "e", "_G_0"};
	/**
	 * null entries mark terminal children; the other entries name the nonterminal of the decorable
	 * children at 1, 3 and 5.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_localAttributeDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * Seven rows, one per child. Only rows 1, 3 and 5 are allocated in the static block, each
	 * sized by that child's nonterminal inherited-attribute count; the terminal rows stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	static {
		childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each field holds either a thunk or the evaluated child, and is replaced by the value once
	 * its getter forces it.
	 */
	private Object child__G_6;
	private Object child_a;
	private Object child__G_4;
	private Object child_te;
	private Object child__G_2;
	private Object child_e;
	private Object child__G_0;
	public static final RTTIManager.Prodleton<PlocalAttributeDcl> prodleton = new Prodleton();
	public static final NodeFactory<NProductionStmt> factory = new Factory();

	/**
	 * Children are stored unevaluated and in positional order; origin may be null, as the shorter
	 * overloads pass.
	 */
	public PlocalAttributeDcl(final NOriginInfo origin, final boolean isUnique, final Object c__G_6, final Object c_a, final Object c__G_4, final Object c_te, final Object c__G_2, final Object c_e, final Object c__G_0) {
		super(origin, isUnique);
		this.child__G_6 = c__G_6;
		this.child_a = c_a;
		this.child__G_4 = c__G_4;
		this.child_te = c_te;
		this.child__G_2 = c__G_2;
		this.child_e = c_e;
		this.child__G_0 = c__G_0;
	}
	public PlocalAttributeDcl(final NOriginInfo origin, final Object c__G_6, final Object c_a, final Object c__G_4, final Object c_te, final Object c__G_2, final Object c_e, final Object c__G_0) { this(origin, false, c__G_6, c_a, c__G_4, c_te, c__G_2, c_e, c__G_0); }
	public PlocalAttributeDcl(final boolean isUnique, final Object c__G_6, final Object c_a, final Object c__G_4, final Object c_te, final Object c__G_2, final Object c_e, final Object c__G_0) { this(null, isUnique, c__G_6, c_a, c__G_4, c_te, c__G_2, c_e, c__G_0); }
	public PlocalAttributeDcl(final Object c__G_6, final Object c_a, final Object c__G_4, final Object c_te, final Object c__G_2, final Object c_e, final Object c__G_0) { this(null, false, c__G_6, c_a, c__G_4, c_te, c__G_2, c_e, c__G_0); }

	/**
	 * Each getter forces the field, writes the value back so later calls skip evaluation, and
	 * casts it to its type, throwing ClassCastException on a mismatch.
	 */
	public final TLocal_kwd getChild__G_6() { final TLocal_kwd r = (TLocal_kwd) Util.demand(child__G_6); child__G_6 = r; return r; }
	public final NName getChild_a() { final NName r = (NName) Util.demand(child_a); child_a = r; return r; }
	public final TColonColon_t getChild__G_4() { final TColonColon_t r = (TColonColon_t) Util.demand(child__G_4); child__G_4 = r; return r; }
	/**
	 * Unlike the other getters this one casts nothing and returns Object, but it still forces and
	 * caches the value.
	 */
	public final Object getChild_te() { return child_te = Util.demand(child_te); }
	public final TEqual_t getChild__G_2() { final TEqual_t r = (TEqual_t) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final NExpr getChild_e() { final NExpr r = (NExpr) Util.demand(child_e); child_e = r; return r; }
	public final TSemi_t getChild__G_0() { final TSemi_t r = (TSemi_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "_G_6";
			case 1: return "a";
			case 2: return "_G_4";
			case 3: return "te";
			case 4: return "_G_2";
			case 5: return "e";
			case 6: return "_G_0";
			default: return null;
		}
	}
	/**
	 * true only for positions 1, 3 and 5, the children that receive inherited equations in
	 * childInheritedAttributes.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return true;
			case 2: return false;
			case 3: return true;
			case 4: return false;
			case 5: return true;
			case 6: return false;
			default: return false;
		}
	}
	/**
	 * Forces the requested child; an index outside 0..6 returns null.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild__G_6();
			case 1: return getChild_a();
			case 2: return getChild__G_4();
			case 3: return getChild_te();
			case 4: return getChild__G_2();
			case 5: return getChild_e();
			case 6: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the raw field, possibly an unforced thunk.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child__G_6;
			case 1: return child_a;
			case 2: return child__G_4;
			case 3: return child_te;
			case 4: return child__G_2;
			case 5: return child_e;
			case 6: return child__G_0;
			default: return null;
		}
	}
	/**
	 * No child decoration sites are declared, so every index returns null.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 7; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:localAttributeDcl"; }
	/**
	 * Terminals are kept as stored, while the three decorable children are replaced with the
	 * undecorated forms the context holds for positions 1, 3 and 5.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PlocalAttributeDcl(origin, isUnique, child__G_6, context.childUndecoratedLazy(1), child__G_4, context.childUndecoratedLazy(3), child__G_2, context.childUndecoratedLazy(5), child__G_0); }
	/**
	 * The origin records this node and, if given, the redex. Only a and e are deep-copied through
	 * their own duplicate with a null redex, which forces both. te and the terminals are shared as
	 * stored.
	 */
	@Override public NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PlocalAttributeDcl(oi, isUnique, child__G_6, getChild_a().duplicate(null, notes), child__G_4, child_te, child__G_2, getChild_e().duplicate(null, notes), child__G_0);
	}
	/**
	 * Shallow copy with a new origin; all seven children, forced or not, are shared.
	 */
	@Override public NProductionStmt updateOriginInfo(final NOriginInfo oi) { return new PlocalAttributeDcl(oi, isUnique, child__G_6, child_a, child__G_4, child_te, child__G_2, child_e, child__G_0); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); }

	/**
	 * Must run before any localAttributeDcl node is decorated. Each collection attribute's holder
	 * is created only when absent, so contributions installed elsewhere survive, and each setBase
	 * call supplies this production's own base value.
	 */
	static void initProductionAttributeDefinitions() {
		// Rebuilds the text from fixed pieces and the children's unparse values, not from the
		// terminals' lexemes. A Name unparsing to x, a type to Integer and an Expr to 1 give local
		// x :: Integer = 1;.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = context -> new StringCatter(new StringCatter(new StringCatter(new StringCatter(new StringCatter(new StringCatter(new StringCatter("local "), new StringCatter(Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)).toString())), new StringCatter(" :: ")), new StringCatter(Util.demand(context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString())), new StringCatter(" = ")), new StringCatter(Util.demand(context.childDecorated(5).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString())), new StringCatter(";"));
		// The base on the next line is the TypeExpr child's errors followed by the Expr child's.
		// The Name child's errors are not included.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)), context.childDecorated(5).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
		// This statement adds nothing to defs; the base on the next line is the empty list.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(context -> ConsCell.nil);
		// The base on the next line is a one-element list holding a value def that wraps a local
		// declaration. Its full name decorates the inherited frame with no inherited attributes,
		// reads its fullName, and appends :local: and the Name's name, so a fullName of g:p and a
		// name x give g:p:local:x. The entry also carries the TypeExpr's typerep, this statement's
		// grammarName and the Name's nameLoc.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(context -> new ConsCell(new silver.compiler.definition.env.PvalueDef(false, new silver.compiler.definition.env.PlocalDcl(false, new StringCatter(new StringCatter(Util.demand(((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext)).toString() + ":local:"), new StringCatter(Util.demand(context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString())), context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name))), ConsCell.nil));
		// A local declaration contributes no forward expression; the base on the next line is
		// empty.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) synthesizedAttributes[Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAforwardExpr(Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(context -> ConsCell.nil);
		// Likewise, no return expression is contributed; the base is empty.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) synthesizedAttributes[Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAreturnExpr(Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(context -> ConsCell.nil);
		// The Name child receives only grammarName and config, both copied from this statement.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		// The Expr child gets frame, grammarName, compiledGrammars, config and env copied from
		// this statement, with isRoot fixed to false.
		childInheritedAttributes[5][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[5][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		// The initializer expression is never treated as a root, whatever this statement's context
		// is.
		childInheritedAttributes[5][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[5][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[5][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[5][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		// The TypeExpr child receives only env; its other inherited attributes get no equation
		// from this production.
		childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
	}

	public RTTIManager.Prodleton<PlocalAttributeDcl> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PlocalAttributeDcl> {
		/**
		 * Rejects the AST unless the requested type unifies with ProductionStmt, there are exactly
		 * 7 child ASTs and there are no annotations. It then reifies the children in positional
		 * order, so the first failing child stops the rest.
		 */
		@Override public PlocalAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:localAttributeDcl AST."); }
		if (childASTs.length != 7) { throw new SilverError("Production silver:compiler:definition:core:localAttributeDcl expected 7 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:localAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c__G_6;
		// Each child is reified at its terminal or nonterminal type. A failure is rethrown with
		// the production name, child name, arity 7 and index, so a bad TypeExpr reports te at
		// index 3.
		try { c__G_6 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Local_kwd"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "_G_6", 7, 0, s); }
		final Object c_a;
		try { c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "a", 7, 1, s); }
		final Object c__G_4;
		try { c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "_G_4", 7, 2, s); }
		final Object c_te;
		try { c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "te", 7, 3, s); }
		final Object c__G_2;
		try { c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "_G_2", 7, 4, s); }
		final Object c_e;
		try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "e", 7, 5, s); }
		final Object c__G_0;
		try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "_G_0", 7, 6, s); }
		// The origin records reification from origAST and the rules, and isUnique is always false.
		return new PlocalAttributeDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c__G_6, c_a, c__G_4, c_te, c__G_2, c_e, c__G_0);
		}
		/**
		 * Builds straight from children[0..6] with no origin and no checks; annos is ignored.
		 */
		@Override public PlocalAttributeDcl constructDirect(final Object[] children, final Object[] annos) { return new PlocalAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6]); }
		@Override public String getName() { return "silver:compiler:definition:core:localAttributeDcl"; }
		@Override public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= silver:compiler:definition:core:Local_kwd silver:compiler:definition:core:Name silver:compiler:definition:core:ColonColon_t silver:compiler:definition:type:syntax:TypeExpr silver:compiler:definition:core:Equal_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 7; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NProductionStmt.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NProductionStmt> {
		/**
		 * Uses a fresh construction origin from originCtx; annotations are ignored because the
		 * production declares none.
		 */
		@Override public NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return (new PlocalAttributeDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]));
		}
		/**
		 * Curried function type of arity 7, applied to the seven child types in positional order,
		 * then to the result type ProductionStmt.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Local_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:definition:core:localAttributeDcl"; }
	}
}
