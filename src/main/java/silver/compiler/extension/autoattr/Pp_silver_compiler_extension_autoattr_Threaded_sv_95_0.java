/*
 * Defines one production of the Direction nonterminal whose only child is a Direction_kwd
 * terminal, along with its reflection handle (Prodleton) and its constructor object (Factory).
 * Attribute equations live in static tables shared by every instance of the class.
 * initProductionAttributeDefinitions installs an unparse string built from the keyword's lexeme
 * and a reversed flag that is always true, where the _92_0 production reports false. Nodes come
 * from Factory.invoke with a construction origin, from Prodleton.reify after type, arity and
 * annotation checks, or from constructDirect without an origin. Every copy method reuses the same
 * child slot.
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

/** Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_95_0. */
public final class Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0 extends silver.compiler.extension.autoattr.NDirection {
	/**
	 * Child metadata by position. The only child has a null type name and is not decorable, so no
	 * inherited attributes are ever supplied to it.
	 */
	public static final String[] childNames = {"_G_0"};
	public static final String[] childTypes = {null};
	private static final boolean[] childDecorable = {false};
	/**
	 * Sizes all of the local attribute tables that follow. Being static, those tables are shared
	 * by every node of this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_p_silver_compiler_extension_autoattr_Threaded_sv_95_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Indexed by the Init constants for Direction attributes. Slots hold null until
	 * initProductionAttributeDefinitions stores an equation in them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.extension.autoattr.NDirection.num_syn_attrs];
	/**
	 * One row per child. Row 0 is left unallocated because the child is not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.extension.autoattr.NDirection> factory = new Factory();
	/**
	 * Holds a thunk or a value per child. getChild replaces a thunk with its forced result in
	 * place.
	 */
	private final Object[] children;

	/**
	 * The child is kept as given and is not evaluated until it is first requested.
	 */
	public Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0(final NOriginInfo origin, final boolean isUnique, final Object c__G_0) {
		super(origin, isUnique);
		this.children = new Object[] {c__G_0};
	}
	/**
	 * Forces child 0 and casts it. Any other kind of value causes a ClassCastException here.
	 */
	public final silver.compiler.extension.autoattr.TDirection_kwd getChild__G_0() { return (silver.compiler.extension.autoattr.TDirection_kwd) getChild(0); }

	@Override public String getName() { return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_95_0"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Forces the slot once via Util.demand and stores the result, so repeated calls reuse the
	 * cached value.
	 */
	@Override public Object getChild(final int i) { return children[i] = Util.demand(children[i]); }
	@Override public Object getChildLazy(final int i) { return children[i]; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return childDecorable[i]; }
	/**
	 * No child of this production has a decoration site.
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
	 * Produces an undecorated copy that keeps the origin, the uniqueness flag and the raw,
	 * possibly unforced, child slot. The decorated context is not consulted.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0(origin, isUnique, children[0]); }
	/**
	 * The origin records the redex together with this node and the notes when a redex is given.
	 * Otherwise it records only this node and the notes. The child is shared as is.
	 */
	@Override public silver.compiler.extension.autoattr.NDirection duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0(oi, isUnique, children[0]);
	}
	/**
	 * Same child and uniqueness flag, with only the origin swapped.
	 */
	@Override public silver.compiler.extension.autoattr.NDirection updateOriginInfo(final NOriginInfo oi) { return new Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0(oi, isUnique, children[0]); }
	private static Object dup(final Object c, final ConsCell notes) { return c instanceof Tracked ? ((Tracked) c).duplicate(null, notes) : c; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:autoattr:Direction"); }
	@Override public RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0> getProdleton() { return prodleton; }

	/**
	 * Installs this production's equations into the shared synthesized table. Each lambda is run
	 * later with the decorated node as its context.
	 */
	static void initProductionAttributeDefinitions() {
		// Takes child 0 undecorated as a terminal and prepends "direction " to its lexeme. For a
		// lexeme y the result is "direction y".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_Direction] = context -> new StringCatter("direction " + ((common.Terminal) context.childAsIs(0)).lexeme.toString());
		// The reversed attribute is fixed at true for this production.
		synthesizedAttributes[Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_Direction] = context -> Boolean.TRUE;
	}

	/**
	 * Reflection handle that rebuilds this production from an AST and reports its shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0> {
		@Override public Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Fails first if the requested result type cannot unify with Direction.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:extension:autoattr:Direction"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:extension:autoattr:Direction production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_95_0 AST.");
			// Requires exactly one child AST. Zero children would produce "expected 1 child(ren),
			// but got 0."
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_95_0 expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expected = {};
			// No annotations are allowed, so only an empty name array passes the comparison.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_95_0 expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			// The child must reify as Direction_kwd. Errors are wrapped with the production name,
			// child name _G_0, count 1 and index 0.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Direction_kwd"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_95_0", "_G_0", 1, 0, e); }

			// The origin is taken from the source AST and rules and tagged as coming from
			// reification. Reified nodes are not unique.
			return new Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0(new PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0]);
		}
		/**
		 * Positional construction with a null origin. The annotation array is not read.
		 */
		@Override public Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0 constructDirect(final Object[] children, final Object[] annos) { return new Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_95_0"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.extension.autoattr.NDirection> getNonterminalton() { return silver.compiler.extension.autoattr.NDirection.nonterminalton; }
		/**
		 * Readable signature: a Direction made from one Direction_kwd.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:extension:autoattr:Direction ::= silver:compiler:extension:autoattr:Direction_kwd)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return silver.compiler.extension.autoattr.NDirection.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<silver.compiler.extension.autoattr.NDirection> {
		/**
		 * The origin comes from the supplied context, and only the first child entry is used.
		 */
		@Override public silver.compiler.extension.autoattr.NDirection invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * Curried function type: one argument, Direction_kwd, applied first, then the Direction
		 * result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:autoattr:Direction_kwd")), new BaseTypeRep("silver:compiler:extension:autoattr:Direction")); }
		@Override public String toString() { return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_95_0"; }
	}
}
