/*
 * Represents an AttributeDclInfo environment entry whose only child is its full name string. It
 * carries sourceGrammar and sourceLocation annotations, which are handed to the superclass.
 * Attribute definitions are table-driven: initProductionAttributeDefinitions fills slots in the
 * static synthesizedAttributes array, which getSynthesized reads by index, so it must run before
 * any attribute is looked up. The fullName attribute is the child unchanged, and the propagate
 * dispatcher is the PpropagateDestruct factory. Nodes come from the constructor, from
 * Factory.invoke, or from Prodleton, either by reifying an AST or by constructing directly from
 * child and annotation arrays.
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

/** Production silver:compiler:extension:autoattr:destructDcl. */
public final class PdestructDcl extends silver.compiler.definition.env.NAttributeDclInfo {
	/**
	 * Per-child metadata is indexed by child position. The single child has a null declared-type
	 * entry and is not decorable, so no decoration site or inherited-attribute values are supplied
	 * for it.
	 */
	public static final String[] childNames = {"fn"};
	public static final String[] childTypes = {null};
	private static final boolean[] childDecorable = {false};
	/**
	 * The local-attribute tables are sized from a count held in Init. The getters below only index
	 * into these arrays and never compute anything.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_destructDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs];
	/**
	 * There is one row per child, and the row for child 0 is left null because that child is an
	 * undecorable string.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PdestructDcl> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> factory = new Factory();
	/**
	 * Each slot holds either a thunk or, once getChild has demanded it, the evaluated value.
	 */
	private final Object[] children;

	/**
	 * isUnique and both annotations go straight to the superclass; only the fn child is stored in
	 * this class.
	 */
	public PdestructDcl(final boolean isUnique, final Object c_fn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUnique, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.children = new Object[] {c_fn};
	}
	public final StringCatter getChild_fn() { return (StringCatter) getChild(0); }

	@Override public String getName() { return "silver:compiler:extension:autoattr:destructDcl"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Demanding writes the result back into the slot, so later calls, including getChildLazy, see
	 * the evaluated value instead of re-running a thunk.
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
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"); }
	@Override public RTTIManager.Prodleton<PdestructDcl> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		// fullName is the fn child as is, so a node built with child "a:b:x" reports the full name
		// "a:b:x".
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = context -> context.childAsIs(0);
		// The dispatcher value is the PpropagateDestruct factory object itself rather than a
		// constructed node.
		synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = context -> PpropagateDestruct.factory;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PdestructDcl> {
		@Override public PdestructDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Reification checks, in this order, that the requested type unifies with
			// AttributeDclInfo, that exactly one child AST is given, and that the annotation names
			// equal the expected pair in that exact order. Any mismatch throws SilverError.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:env:AttributeDclInfo production silver:compiler:extension:autoattr:destructDcl AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:autoattr:destructDcl expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expected = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:extension:autoattr:destructDcl expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			// A failure while reifying the child is rethrown as a ChildReifyTraceException tagged
			// with child name fn, child count 1 and index 0. Failures while reifying the
			// annotations below are not wrapped.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructDcl", "fn", 1, 0, e); }
			final Object[] a = new Object[2];
			a[0] = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			a[1] = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			// Reified nodes are always built with isUnique set to false.
			return new PdestructDcl(false, c[0], a[0], a[1]);
		}
		/**
		 * children[0] is the name, and annos must be ordered sourceGrammar first, then
		 * sourceLocation.
		 */
		@Override public PdestructDcl constructDirect(final Object[] children, final Object[] annos) { return new PdestructDcl(false, children[0], annos[0], annos[1]); }
		@Override public String getName() { return "silver:compiler:extension:autoattr:destructDcl"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.env.NAttributeDclInfo> getNonterminalton() { return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:env:AttributeDclInfo ::= String)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return silver.compiler.definition.env.NAttributeDclInfo.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> {
		/**
		 * The origin context is ignored because this production's constructor takes no origin
		 * information.
		 */
		@Override public silver.compiler.definition.env.NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PdestructDcl(false, children[0], annotations[0], annotations[1]); }
		/**
		 * The type is a function from one String argument to AttributeDclInfo, with no named
		 * parameters.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")); }
		@Override public String toString() { return "silver:compiler:extension:autoattr:destructDcl"; }
	}
}
