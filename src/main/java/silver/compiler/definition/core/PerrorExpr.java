/*
 * Represents an expression that stands only for a list of error messages. Its errors are those
 * messages, its unparse is a fixed placeholder, its type is an error type and its free variables
 * are empty. The static tables are shared by every instance and are filled by
 * initProductionAttributeDefinitions before evaluation. The message child is never decorated, so
 * no inherited attributes are routed to it. Prodleton reifies the node from an AST and Factory
 * builds it from an argument array.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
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
import silver.langutil.CAerrors;

public final class PerrorExpr extends NExpr {
	/**
	 * The only child slot, holding the message list.
	 */
	public static final int i_msg = 0;
	public static final String[] childNames = {"msg"};
	public static final String[] childTypes = {"[silver:core:Message]"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * One row for the message child; it never gets an array because the child is not decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds the list or something Util.demand still has to force.
	 */
	private Object child_msg;
	public static final RTTIManager.Prodleton<PerrorExpr> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();

	/**
	 * The overloads below fill in a null origin and/or false for isUnique.
	 */
	public PerrorExpr(final NOriginInfo origin, final boolean isUnique, final Object c_msg) {
		super(origin, isUnique);
		this.child_msg = c_msg;
	}
	public PerrorExpr(final NOriginInfo origin, final Object c_msg) { this(origin, false, c_msg); }
	public PerrorExpr(final boolean isUnique, final Object c_msg) { this(null, isUnique, c_msg); }
	public PerrorExpr(final Object c_msg) { this(null, false, c_msg); }

	/**
	 * Forces the message list and writes it back, so later calls return the stored value without
	 * forcing it again.
	 */
	public final Object getChild_msg() { return child_msg = Util.demand(child_msg); }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "msg";
			default: return null;
		}
	}
	/**
	 * A plain list is not a tree node to decorate, so every index reports false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_msg();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_msg;
			default: return null;
		}
	}
	/**
	 * The child has no decoration site, so null is returned for every index.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 1; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:errorExpr"; }
	/**
	 * The message list is shared with the new node as stored; only the origin changes, recording
	 * the redex when one is given.
	 */
	@Override public NExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PerrorExpr(oi, isUnique, child_msg);
	}
	/**
	 * Same message list, new origin; the child is not forced.
	 */
	@Override public NExpr updateOriginInfo(final NOriginInfo oi) { return new PerrorExpr(oi, isUnique, child_msg); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Fills the shared synthesized-attribute table; it has to run before any instance is
	 * evaluated.
	 */
	static void initProductionAttributeDefinitions() {
		// The unparse is always the literal "error(...)", whatever the messages contain.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter("error(...)");
		// A CAerrors already in the slot is kept, and its base is the message child as-is. The
		// node's own messages therefore become its errors directly: a list of two messages
		// contributes exactly those two.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(context -> context.childAsIs(0));
		// The type is a fresh PerrorType whose construction origin is built from the current node.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = context -> new silver.compiler.definition.type.PerrorType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
		// A CAfreeVars already in the slot is kept. Its base is a tree set built from the empty
		// list with string ordering, so this production contributes no free variables.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(context -> silver.util.treeset.PfromList.invoke(context.originCtx, new silver.core.Isilver_core_Ord_String(), ConsCell.nil));
	}

	public RTTIManager.Prodleton<PerrorExpr> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PerrorExpr> {
		/**
		 * Checks, in order, that the requested type unifies with Expr, that there is exactly one
		 * child AST and that there are no annotations, before reifying the child.
		 */
		@Override public PerrorExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorExpr AST."); }
		if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:errorExpr expected 1 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:errorExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_msg;
		// The child is reified as a list of Message; a failure is rethrown with the production
		// name, child name "msg", count 1 and index 0.
		try { c_msg = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:Message")), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:errorExpr", "msg", 1, 0, s); }
		// The origin marks the node as built by reification from origAST and rules; isUnique is
		// false.
		return new PerrorExpr(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_msg);
		}
		/**
		 * No origin and isUnique false; annos is ignored because the production has no
		 * annotations.
		 */
		@Override public PerrorExpr constructDirect(final Object[] children, final Object[] annos) { return new PerrorExpr(children[0]); }
		@Override public String getName() { return "silver:compiler:definition:core:errorExpr"; }
		@Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * Text form of the production's signature, also given by childTypes and Factory.getType.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= [silver:core:Message])"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NExpr.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NExpr> {
		@Override public NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from makeNewConstructionOrigin(true) on the supplied context; only
			// children[0] is read.
			return (new PerrorExpr(originCtx.makeNewConstructionOrigin(true), false, children[0]));
		}
		/**
		 * A one-argument function type applied to the message list type, with Expr as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:Message"))), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:definition:core:errorExpr"; }
	}
}
