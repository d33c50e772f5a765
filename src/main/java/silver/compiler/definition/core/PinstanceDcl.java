/*
 * Builds and evaluates the compiler's tree node for one type-class `instance` declaration. The
 * node has eight children: the keyword, the constraint list, the arrow, the class name, the
 * instance type, the two braces and the body; only the four nonterminal children are decorated.
 * The static initializer fills tables of lazy equations that are shared by every node of this
 * shape and evaluated against a DecoratedNode. Locals resolve the class name and its declaration,
 * and from them the errors, the orphan warnings and the defs collection are built. Environments
 * flow down a chain: the outer env reaches the constraint list, which hands it on to the name and
 * the type, and the body gets it extended with the head defs and occurs defs. Prodleton and
 * Factory build nodes reflectively or from a child array, and every attribute lookup reads these
 * tables, so any slot left unset reads as null.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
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
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PcurrentInstDef;
import silver.compiler.definition.env.PgetInstanceDcl;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.env.PinstDef;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.driver.util.PisExportedBy;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Phead;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;
import silver.langutil.PwrnFromOrigin;

/**
 * Node for one instance declaration under the AGDcl nonterminal. Children are held lazily and
 * attribute equations live in static tables, so a single node object carries little state beyond
 * its eight child slots.
 */
public final class PinstanceDcl extends silver.compiler.definition.core.NAGDcl {

	/**
	 * Child slot indices, in the order the constructors take their arguments: kw, cl, arrow, id,
	 * ty, lcurly, body, rcurly. The `_G_` names mark the terminal children and are used as they
	 * stand. getChild, getChildLazy, isChildDecorable and the childInheritedAttributes rows all
	 * switch on these same numbers, so a change to one index must be made everywhere.
	 */
	public static final int i__G_7 = 0;
	public static final int i_cl = 1;
	public static final int i__G_5 = 2;
	public static final int i_id = 3;
	public static final int i_ty = 4;
	public static final int i__G_2 = 5;
	public static final int i_body = 6;
	public static final int i__G_0 = 7;

	/**
	 * Parallel to the index constants: position i gives the name and the nonterminal type of child
	 * i. Terminal children have a null type here, which matches the four children that
	 * isChildDecorable reports as not decorable.
	 */
	public static final String[] childNames = new String[] { "_G_7", "cl", "_G_5", "id", "ty", "_G_2", "body", "_G_0" };
	public static final String[] childTypes = new String[] { null, "silver:compiler:definition:type:syntax:ConstraintList", null, "silver:compiler:definition:core:QNameType", "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:InstanceBody", null, };

	/**
	 * The local attribute count comes from the grammar's Init class. Every per-local table below
	 * is sized by it and indexed by the local-attribute constants used in the initializer.
	 */
	public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_instanceDcl;
	/**
	 * getNameOfLocalAttr reads a local's name from this array by its index.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Synthesized equations, indexed by the AGDcl attribute indices from Init. getSynthesized
	 * returns the slot as it is, so an attribute with no equation here yields null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, eight in all. The static block allocates rows only for children 1, 3, 4
	 * and 6, the decorable ones, so the rows of the terminal children stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * For each local that is decorated (dcl, superContexts), the inherited attributes given to it,
	 * indexed by that local's attribute indices.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds one slot per inherited attribute of AGDcl. This production never forwards, so no
	 * equation in the initializer writes to it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	/**
	 * getLocalIsForward reads its answer from this table by local index.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	/**
	 * One entry per child, all -1, one for each of the eight children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{
	    -1, -1, -1,
	    -1, -1, -1,
	    -1, -1,
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds either a ready value or a lazy one until its getter forces it. The
	 * fields are not final because each getter writes the forced value back.
	 */
	private Object child_kw;
	private Object child_cl;
	private Object child_arrow;
	private Object child_id;
	private Object child_ty;
	private Object child_lcurly;
	private Object child_body;
	private Object child_rcurly;

	static {
		// Each row is sized by the inherited-attribute count of that child's nonterminal, so the
		// initializer can store equations at the child's own attribute indices.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NQNameType.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[silver.compiler.definition.core.NInstanceBody.num_inh_attrs];
	}

	/**
	 * Stores the children without forcing them; forcing is left to the getters and to attribute
	 * evaluation. The origin may be null (see the shorter overloads), and isUniqueInvocation goes
	 * to the superclass.
	 */
	public PinstanceDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_kw, final Object c_cl, final Object c_arrow, final Object c_id, final Object c_ty, final Object c_lcurly, final Object c_body, final Object c_rcurly) {
		super(origin, isUniqueInvocation);
		this.child_kw = c_kw;
		this.child_cl = c_cl;
		this.child_arrow = c_arrow;
		this.child_id = c_id;
		this.child_ty = c_ty;
		this.child_lcurly = c_lcurly;
		this.child_body = c_body;
		this.child_rcurly = c_rcurly;
	}

	/**
	 * Not a unique invocation; the origin is the one given.
	 */
	public PinstanceDcl(final NOriginInfo origin, final Object c_kw, final Object c_cl, final Object c_arrow, final Object c_id, final Object c_ty, final Object c_lcurly, final Object c_body, final Object c_rcurly) {
		this(origin, false, c_kw, c_cl, c_arrow, c_id, c_ty, c_lcurly, c_body, c_rcurly);
	}

	/**
	 * No origin info; uniqueness as given.
	 */
	public PinstanceDcl(final boolean isUniqueInvocation, final Object c_kw, final Object c_cl, final Object c_arrow, final Object c_id, final Object c_ty, final Object c_lcurly, final Object c_body, final Object c_rcurly) {
		this(null, isUniqueInvocation, c_kw, c_cl, c_arrow, c_id, c_ty, c_lcurly, c_body, c_rcurly);
	}

	/**
	 * Neither origin nor uniqueness: null origin and a non-unique invocation.
	 */
	public PinstanceDcl(final Object c_kw, final Object c_cl, final Object c_arrow, final Object c_id, final Object c_ty, final Object c_lcurly, final Object c_body, final Object c_rcurly) {
		this(null, c_kw, c_cl, c_arrow, c_id, c_ty, c_lcurly, c_body, c_rcurly);
	}

	public final silver.compiler.definition.core.TInstance_kwd getChild__G_7() {
		// Util.demand turns a possibly lazy child into its value, and the cast checks that it has
		// the expected type; a value of another type throws ClassCastException here. Writing the
		// result back means later calls skip the demand and return the same object.
		final silver.compiler.definition.core.TInstance_kwd result = (silver.compiler.definition.core.TInstance_kwd) Util.demand(this.child_kw);
		this.child_kw = result;
		return result;
	}

	public final silver.compiler.definition.type.syntax.NConstraintList getChild_cl() {
		// Same force-and-cache pattern as the other getters; the cast to NConstraintList fixes the
		// nonterminal type of child 1.
		final silver.compiler.definition.type.syntax.NConstraintList result = (silver.compiler.definition.type.syntax.NConstraintList) Util.demand(this.child_cl);
		this.child_cl = result;
		return result;
	}

	public final silver.compiler.definition.core.TCtxArrow_t getChild__G_5() {
		final silver.compiler.definition.core.TCtxArrow_t result = (silver.compiler.definition.core.TCtxArrow_t) Util.demand(this.child_arrow);
		this.child_arrow = result;
		return result;
	}

	public final silver.compiler.definition.core.NQNameType getChild_id() {
		final silver.compiler.definition.core.NQNameType result = (silver.compiler.definition.core.NQNameType) Util.demand(this.child_id);
		this.child_id = result;
		return result;
	}

	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_ty() {
		final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) Util.demand(this.child_ty);
		this.child_ty = result;
		return result;
	}

	public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
		final silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t) Util.demand(this.child_lcurly);
		this.child_lcurly = result;
		return result;
	}

	public final silver.compiler.definition.core.NInstanceBody getChild_body() {
		// The body is forced and cached like the other children; duplicate and attribute
		// evaluation both reach it through this getter.
		final silver.compiler.definition.core.NInstanceBody result = (silver.compiler.definition.core.NInstanceBody) Util.demand(this.child_body);
		this.child_body = result;
		return result;
	}

	public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
		final silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t) Util.demand(this.child_rcurly);
		this.child_rcurly = result;
		return result;
	}

	@Override
	public final PinstanceDcl updateAnnos(final Object[] annos) {
		// Runs only when the node is not unique. This production declares no annotations, so a
		// null array means there is nothing to update and the same node is returned.
		assert !isUnique;
		if (annos == null) {
			return this;
		}
		// A non-null array must be empty. The copy keeps the origin and the lazy children as they
		// are and goes through the overload that marks the node non-unique.
		assert annos.length == 0;
		return new PinstanceDcl(this.origin, this.child_kw, this.child_cl, this.child_arrow, this.child_id, this.child_ty, this.child_lcurly, this.child_body, this.child_rcurly);
	}

	@Override
	public String getNameOfChild(final int index) {
		// Maps an index to the same name as childNames; an index outside 0 to 7 returns null
		// instead of throwing.
		switch (index) {
			case i__G_7: return "_G_7";
			case i_cl: return "cl";
			case i__G_5: return "_G_5";
			case i_id: return "id";
			case i_ty: return "ty";
			case i__G_2: return "_G_2";
			case i_body: return "body";
			case i__G_0: return "_G_0";
			default: return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// Only the constraint list, class name, type and body are decorable, which matches the
		// rows allocated in the static block. Terminals and out-of-range indices give false.
		switch (index) {
			case i__G_7: return false;
			case i_cl: return true;
			case i__G_5: return false;
			case i_id: return true;
			case i_ty: return true;
			case i__G_2: return false;
			case i_body: return true;
			case i__G_0: return false;
			default: return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		// Forces and caches the child through its typed getter. Use getChildLazy when the child
		// must not be evaluated yet.
		switch (index) {
			case i__G_7: return this.getChild__G_7();
			case i_cl: return this.getChild_cl();
			case i__G_5: return this.getChild__G_5();
			case i_id: return this.getChild_id();
			case i_ty: return this.getChild_ty();
			case i__G_2: return this.getChild__G_2();
			case i_body: return this.getChild_body();
			case i__G_0: return this.getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field, which may still be unevaluated, or may already be forced if a
		// getter ran before. Out-of-range indices return null.
		switch (index) {
			case i__G_7: return this.child_kw;
			case i_cl: return this.child_cl;
			case i__G_5: return this.child_arrow;
			case i_id: return this.child_id;
			case i_ty: return this.child_ty;
			case i__G_2: return this.child_lcurly;
			case i_body: return this.child_body;
			case i__G_0: return this.child_rcurly;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site in this production, so every index, valid or not, returns
		// null.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Always 8, matching childNames, the Prodleton checks and the Factory's children array.
		return 8;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated forms of the four decorable children, taken
		// lazily from the context. The terminal children are reused as stored, and the origin
		// stays the same.
		return new PinstanceDcl(origin, this.child_kw, context.childUndecoratedLazy(i_cl), this.child_arrow, context.childUndecoratedLazy(i_id), context.childUndecoratedLazy(i_ty), this.child_lcurly, context.childUndecoratedLazy(i_body), this.child_rcurly);
	}

	@Override
	public boolean hasForward() {
		// This production defines all its attributes itself. evalForward below is therefore never
		// meant to run; if it does, it throws an internal error.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:instanceDcl erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:instanceDcl";
	}

	@Override
	public NAGDcl duplicate(final Node redex, final common.ConsCell notes) {
		// Origin info for the copy: with a redex, both this node and the redex are recorded with
		// the notes; without one, only this node is recorded. Both choices use the SET_AT_NEW_OIT
		// marker.
		final NOriginInfo oi;
		if (null != redex) {
			oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
		}
		// The decorable children are forced through their getters and duplicated with no redex, so
		// the copy gets fresh subtrees. The terminal children are shared, and isUnique carries
		// over.
		return new PinstanceDcl(oi, this.isUnique, this.child_kw, this.getChild_cl().duplicate(null, notes), this.child_arrow, this.getChild_id().duplicate(null, notes), this.getChild_ty().duplicate(null, notes), this.child_lcurly, this.getChild_body().duplicate(null, notes), this.child_rcurly);
	}

	@Override
	public NAGDcl updateOriginInfo(final NOriginInfo oi) {
		// Swaps only the origin info; the children are passed on still lazy, so nothing is forced.
		return new PinstanceDcl(oi, this.isUnique, this.child_kw, this.child_cl, this.child_arrow, this.child_id, this.child_ty, this.child_lcurly, this.child_body, this.child_rcurly);
	}

	@Override
	public final TypeRep getType() {
		// Every instance declaration has the plain type AGDcl, with no type parameters.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Fills the static equation tables; it must run before any node of this production is
	 * decorated. Collection attributes (errors, defs, headPreDefs, headDefs) get a base and
	 * pieces. The `== null` guards create each collection object once, so the base and every piece
	 * attach to the same object. The other equations are plain Lazy objects keyed by attribute
	 * index.
	 */
	static void initProductionAttributeDefinitions() {
		// errors: the body's, then the pieces below
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(context -> context.childDecorated(i_body).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody));
		// Unparse joins the parts in source order. For example, a constraint list "Eq a", class
		// "Ord", type "a" and body "x" give "instance Eq a => Ord a\n{\nx\n}". The " => " is
		// always emitted, so a constraint list that unparses to "" still leaves the arrow with two
		// spaces before it.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("instance "), new StringCatter((StringCatter)context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new StringCatter(new StringCatter(" => "), new StringCatter((StringCatter)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType), new StringCatter(new StringCatter(" "), new StringCatter((StringCatter)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter("\n{\n"), new StringCatter((StringCatter)context.childDecorated(i_body).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody), new StringCatter("\n}")))))))));
			}
			@Override
			public final NLocation getSourceLocation() {
				// The file, line, column and character-offset range recorded for this equation,
				// which the runtime can report when its evaluation fails.
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 8, 2, 8, 96, 286, 380);
			}
		};
		// fName is the resolved full name of the class, read from the lookupType node synthesized
		// by the class-name child. attrAccessCopy takes that node in the current origin context
		// before its fullName is read. The instance def, the error messages, the constraint
		// position and the frame all use this local.
		localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 10, 2, 10, 54, 385, 437);
			}
		};
		// The free type variables of the instance type become the instance's bound variables,
		// which are passed on to instDef and to the constraint list's instancePos.
		localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 11, 2, 11, 51, 440, 489);
			}
		};
		// dcl is the class's type declaration as found by the lookup. It is decorated as a local
		// so that the superContexts, isClass and classMembers equations can read its synthesized
		// attributes.
		localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 12, 2, 12, 50, 492, 540);
			}
		};
		// The declaration is decorated with the instance type as givenInstanceType, so its
		// attributes such as superContexts can be worked out for this particular type.
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl][silver.compiler.definition.env.Init.silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.type.NType)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 13, 2, 13, 37, 543, 578);
			}
		};
		// Super-class contexts fed into foldContexts. The declaration's superContexts are used
		// only when the class was found and the folded own contexts of the constraint list are not
		// a type error; otherwise the list is empty. For example, an unknown class name gives
		// foldContexts of nil, so no super-class obligations are added.
		localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory<silver.compiler.definition.env.NContexts>)common.Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The inner foldContexts over the constraint list's contexts is built only
						// to be decorated and checked for isTypeError; its other results are
						// discarded.
						return ((Boolean)new OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && !((Boolean)((common.Decorable)((common.NodeFactory<silver.compiler.definition.env.NContexts>)common.Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_Contexts)).booleanValue() ? context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo) : common.ConsCell.nil; } }) }, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 15, 2, 16, 114, 584, 735);				}
		};
		// superContexts is decorated with the body's env, which already includes the head defs and
		// occurs defs, so constraints can resolve the instance's own bound variables.
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl][silver.compiler.definition.env.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_body).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 17, 2, 17, 31, 738, 767);
			}
		};
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl][silver.compiler.definition.env.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// config, grammarName and compiledGrammars are passed straight through from the
				// declaration to the superContexts local.
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 18, 2, 18, 36, 770, 804);
			}
		};
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 19, 2, 19, 46, 807, 851);
			}
		};
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl][silver.compiler.definition.env.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 20, 2, 20, 56, 854, 908);
			}
		};
		// Takes the first entry of searchEnvTree(grammarName, compiledGrammars) and reads its
		// grammarFlowTypes. myProds below repeats the same search and reads productionFlowGraphs
		// instead, so the two locals work from the same grammar entry.
		localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_InstanceDcl_sv_23_8_myFlow__ON__silver_compiler_definition_core_instanceDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((common.DecoratedNode)common.Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl));
					}
				})))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 23, 2, 23, 114, 930, 1042);				}
		};
		// Production flow graphs from the same first search result as myFlow; myFlowGraph consumes
		// both.
		localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_InstanceDcl_sv_24_8_myProds__ON__silver_compiler_definition_core_instanceDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((common.DecoratedNode)common.Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl));
					}
				})))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 24, 2, 24, 126, 1045, 1169);				}
		};
		localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_InstanceDcl_sv_26_8_myFlowGraph__ON__silver_compiler_definition_core_instanceDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds the flow graph of the body's flow definitions, given the outer env and
				// the project-wide production graphs and flow types. The last two are passed as
				// lazy locals, so the env-tree search runs only if the graph construction needs
				// them.
				return PconstructAnonymousGraph.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_body, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_InstanceBody), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_InstanceDcl_sv_24_8_myProds__ON__silver_compiler_definition_core_instanceDcl), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_InstanceDcl_sv_23_8_myFlow__ON__silver_compiler_definition_core_instanceDcl));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 26, 2, 26, 106, 1173, 1277);				}
		};
		// The frame for superContexts is a non-unique global expression context built from the
		// class name, the folded frameContexts of the body, the instance type, the anonymous flow
		// graph and the grammar name. The body's frameContexts include superContexts' own
		// contexts, and laziness keeps this mutual reference from being forced eagerly.
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PglobalExprContext(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl), new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((common.NodeFactory<silver.compiler.definition.env.NContexts>)common.Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return context.childDecorated(i_body).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody);
					}
				}) }, null); } }), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_InstanceDcl_sv_26_8_myFlowGraph__ON__silver_compiler_definition_core_instanceDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 27, 2, 27, 139, 1280, 1417);				}
		};
		// The defs collection is created once and shared; its base is set just below.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The defs base is a single-element list with the instance def: grammar, location
				// of the class name, class full name, bound vars, the constraint list's contexts,
				// the instance type and the members the body defines. Every argument is lazy, so
				// none of the children's attributes is evaluated until the def is inspected.
				return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return PinstDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QNameType), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceDcl), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_body, silver.compiler.definition.core.Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody)); } }), common.ConsCell.nil);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 29, 2, 29, 117, 1421, 1536);				}
		});
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// First error piece: whatever the class-name lookup itself reports, such as an
				// undefined name.
				return new OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 31, 2, 31, 37, 1540, 1575);
			}
		});
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Reports an error only when the name was found but its declaration is not a
				// class; when the name was not found, the lookup errors above already cover it and
				// this piece gives nil. Example: a found non-class named Foo gives "Foo is not a
				// type class.", attached to the class-name child's origin.
				return (!((Boolean)new OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() || ((Boolean)context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo)).booleanValue()) ? common.ConsCell.nil : new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType), new common.StringCatter(" is not a type class.")}, null);
							}
						}));
					}
				}), common.ConsCell.nil);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 32, 2, 34, 65, 1578, 1708);				}
		});
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Skipped when the instance type is already an error, or when getInstanceDcl for
				// this class and type finds 0 or 1 declarations in env. With 2 or more, for
				// example a class Eq and a type Integer, it reports "Overlapping instances exist
				// for Eq Integer", built from the two unparses and attached to the class-name
				// child.
				return ((((Boolean)((common.Decorable)new OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.type.NType)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)).booleanValue() || ((Integer)((common.NodeFactory<Integer>)common.Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return PgetInstanceDcl.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
					}
				}) }, null)).intValue() <= 1)) ? common.ConsCell.nil : new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new common.StringCatter("Overlapping instances exist for "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new common.StringCatter(" "), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) }, null);
											}
										}) }, null);
									}
								}) }, null);
							}
						}));
					}
				}), common.ConsCell.nil);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 35, 2, 38, 12, 1711, 1922);				}
		});
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Warn about instances declared in a grammar that exports neither the class nor the instance type
				return new Thunk<>(new Thunk.Evaluable<ConsCell>() {
					@Override
					public final ConsCell eval() {
						// The instance type, shared by the pattern scrutinee and the fallback
						// branch so that every branch reads the same type node.
						final Thunk<NType> matchExpr = new Thunk<>(new Thunk.Evaluable<NType>() {
							@Override
							public final NType eval() {
								return new OriginContext(context.getNode(), null).attrAccessCopy(((NType)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)));
							}
						});
						return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
							@Override
							public final ConsCell eval() {
								// The general orphan check, used when the type is not a skolem or
								// the skolem branch finds no orphan. Its result is nil or a
								// one-element warning list; the error thunk beside it is built but
								// never evaluated.
								final Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval() {
										return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												new Thunk<>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core:InstanceDcl.sv:40:4\n")));
													}
												});
												return ((Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														final Thunk<NType> exprType = new Thunk<>(new Thunk.Evaluable<NType>() {
															@Override
															public final NType eval() {
																return (NType)matchExpr.eval();
															}
														});
														// Warns only if the class was found and the current
														// grammar is not exported by any grammar in the
														// list. The list's head is the class declaration's
														// source grammar; the rest are the source grammars
														// of the declarations found for the type's name in
														// env. For example, a class in grammar A and a type
														// in grammar B, declared in grammar C that imports
														// both, trigger the warning.
														return ((Boolean)new OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && !PisExportedBy.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((AsourceGrammar)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.localDecoratedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl)))).getAnno_silver_compiler_definition_env_sourceGrammar();
															}
														}), new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// Maps each TypeDclInfo found for the type name to
																// its sourceGrammar string; the lambda's declared
																// type is TypeDclInfo to String.
																return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<StringCatter>() {
																	@Override
																	public final StringCatter invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
																		return ((AsourceGrammar)Util.demandIndex(lambdaArgs, 0)).getAnno_silver_compiler_definition_env_sourceGrammar();
																	}
																	@Override
																	public final TypeRep getType() {
																		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo")), new BaseTypeRep("String"));
																	}
																	@Override
																	public final String toString() {
																		return "lambda at silver:compiler:definition:core:InstanceDcl.sv:48:35";
																	}
																}, new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return PgetTypeDcl.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				// The type is decorated with no inherited attributes
																				// just to read typeName, which is the key passed to
																				// getTypeDcl.
																				return ((Decorable)exprType.eval()).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
																			}
																		}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
																	}
																}) }, null);
															}
														})), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl)).booleanValue();
													}
												}).eval()).booleanValue() ? (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														final Thunk<NType> orphanType = new Thunk<>(new Thunk.Evaluable<NType>() {
															@Override
															public final NType eval() {
																return (NType)matchExpr.eval();
															}
														});
														// Warning text: "Orphaned instance declaration for "
														// + the class full name + " " + the pretty-printed
														// type. It is attached to this declaration's
														// context, not to a child.
														return new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PwrnFromOrigin.invoke(new OriginContext(context.getNode(), null), context, new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new StringCatter(new StringCatter("Orphaned instance declaration for "), new StringCatter((StringCatter)context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl), new StringCatter(new StringCatter(" "), PprettyType.invoke(new OriginContext(context.getNode(), null), orphanType))));
																	}
																}));
															}
														}), ConsCell.nil);
													}
												}).eval() : ConsCell.nil;
											}
										}).eval();
									}
								});
								// Matches the decorated instance type against skolemType,
								// following the forward chain until a skolem is found or a node
								// has no forward. For example, a type that forwards to a skolem
								// still takes the skolem branch.
								return new PatternLazy<DecoratedNode, ConsCell>() { @SuppressWarnings("unchecked") @Override public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											// A skolem type stands for a type variable, which
											// makes this a default instance. Only the class's
											// source grammar is checked, since no concrete type
											// declaration exists.
											if (scrutineeNode instanceof PskolemType) {
												new Thunk<>(new Thunk.Evaluable<NTyVar>() {
													@Override
													public final NTyVar eval() {
														return (NTyVar)scrutinee.childAsIs(0);
													}
												});
												return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														final Thunk<ConsCell> innerMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																return (ConsCell)matchFail.eval();
															}
														});
														// Warns "Orphaned default instance declaration for "
														// + class name when the class was found and the
														// current grammar is not exported by its source
														// grammar. Otherwise it falls through to matchFail,
														// which runs the general check on the same type.
														return ((Boolean)new OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && !PisExportedBy.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((AsourceGrammar)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.localDecoratedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl)))).getAnno_silver_compiler_definition_env_sourceGrammar();
															}
														}), ConsCell.nil), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl)).booleanValue() ? new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PwrnFromOrigin.invoke(new OriginContext(context.getNode(), null), context, new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("Orphaned default instance declaration for "), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl)}, null);
																	}
																}));
															}
														}), ConsCell.nil) : innerMatchFail.eval();
													}
												}).eval();
											}
											// A non-skolem node with no forward means the pattern
											// failed, so the general orphan check decides the
											// result.
											if (!scrutineeIter.getNode().hasForward()) {
												return (ConsCell)matchFail.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, ((Decorable)matchExpr.eval()).decorate(context, (Lazy[])null, (Lazy)null));
							}
						}).eval();
					}
				}).eval();
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 39, 2, 52, 8, 1925, 2651);
			}
		});
		childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The constraint list learns it sits in an instance head: an instancePos holding
				// an instContext of the class name and instance type, together with the bound vars
				// and the grammar name. The constructed nodes get new construction origins and are
				// non-unique.
				return new silver.compiler.definition.type.syntax.PinstancePos(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.type.PinstContext(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 54, 2, 54, 107, 2657, 2762);				}
		};
		((common.CollectionAttribute)localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_instanceDcl]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base of headPreDefs is the empty list, so with no other pieces the
				// constraint list sees a new scope with no definitions over the outer env.
				return common.ConsCell.nil;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 57, 2, 57, 20, 2819, 2837);
			}
		});
		((common.CollectionAttribute)localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_instanceDcl]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base of headDefs is the definitions the constraint list produces; the piece
				// below appends one more.
				return context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 60, 2, 60, 22, 2891, 2911);
			}
		});
		((common.CollectionAttribute)localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_instanceDcl]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Adds the current-instance def (grammar, class-name location, class full name,
				// instance type) to the head defs, so the body's env knows which instance it is
				// in.
				return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return PcurrentInstDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QNameType), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
					}
				}), common.ConsCell.nil);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 61, 2, 61, 79, 2914, 2991);
			}
		});
		childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The constraint list gets a fresh scope of headPreDefs layered over the env the
				// declaration inherits.
				return new silver.compiler.definition.env.PnewScopeEnv(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_instanceDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 63, 2, 63, 45, 2997, 3040);
			}
		};
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The class name resolves in exactly the env given to the constraint list, so the
				// constraint list's inherited env is read back and reused rather than built again.
				return context.childDecorated(i_cl).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 64, 2, 64, 18, 3043, 3059);
			}
		};
		childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The instance type also uses the constraint list's env, so type names in the head
				// resolve the same way as in the constraints.
				return context.childDecorated(i_cl).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 65, 2, 65, 18, 3062, 3078);
			}
		};
		childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The body env is built in three layers: the constraint list's env, then a new
				// scope with the head defs, and outermost the occurs defs that the constraints
				// produce. The inner env is a thunk, so the constraint list is decorated only when
				// the body looks past the first two layers.
				return new silver.compiler.definition.env.PoccursEnv(false, context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList), new PnewScopeEnv(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_instanceDcl), new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return context.childDecorated(i_cl).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList); } })));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 67, 2, 67, 69, 3084, 3151);				}
		};
		childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// className is computed from the lookup in the same way as the fName local, rather
				// than by reading that local.
				return new OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 68, 2, 68, 42, 3154, 3194);
			}
		};
		childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The body checks its members against the instance type taken from the type
				// child's typerep.
				return new OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.type.NType)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 69, 2, 69, 33, 3197, 3228);
			}
		};
		childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// When the class was not found, the body expects no members, so no member errors
				// are raised beyond the lookup error. Otherwise it receives the declaration's
				// classMembers for this instance type.
				return (((Boolean)new OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()) ? context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo) : common.ConsCell.nil;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 70, 2, 70, 83, 3232, 3313);				}
		};
		childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// frameContexts is the super-class contexts followed by the constraint list's own
				// contexts, joined with the list Semigroup append. For example, a super context Eq
				// a and a constraint Show a give [Eq a, Show a].
				return ((common.NodeFactory)common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts);
					}
				}), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList) }, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 71, 2, 71, 61, 3316, 3375);
			}
		};
		// The body's items are in the declaration's grammar, under its config and compiled grammars.
		childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBody] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
	}

	/**
	 * Runtime type information for this production: reification from an AST, direct construction
	 * from a child array, and the production's names and types.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PinstanceDcl> {
		@Override
		public PinstanceDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The parallel annotation arrays must be the same length; the check below then
			// requires both to be empty.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// The requested result type must unify with AGDcl; if it does not, the message names
			// both types and this production.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:instanceDcl AST.");
			}

			// Exactly eight child ASTs are accepted; any other count is reported with the count
			// received.
			if (childASTs.length != 8) {
				throw new SilverError("Production silver:compiler:definition:core:instanceDcl expected 8 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {  };
			// No annotations are expected, so any annotation name fails here. The message uses
			// "no" for the expected list and "none" when the given list is empty.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:instanceDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_kw;
			Object c_cl;
			Object c_arrow;
			Object c_id;
			Object c_ty;
			Object c_lcurly;
			Object c_body;
			Object c_rcurly;
			c_kw = null;
			// Each child is reified in order against its declared type. A failure is wrapped with
			// the production name, the child's name, the child count 8 and its index, so the trace
			// shows which child broke.
			try {
				c_kw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Instance_kwd"), childASTs[0]);
				c_cl = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "_G_7", 8, 0, e);
			}
			try {
				c_cl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[1]);
				c_arrow = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "cl", 8, 1, e);
			}
			try {
				c_arrow = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[2]);
				c_id = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "_G_5", 8, 2, e);
			}
			try {
				c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[3]);
				c_ty = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "id", 8, 3, e);
			}
			try {
				c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
				c_lcurly = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "ty", 8, 4, e);
			}
			try {
				c_lcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[5]);
				c_body = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "_G_2", 8, 5, e);
			}
			try {
				c_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:InstanceBody"), childASTs[6]);
				c_rcurly = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "body", 8, 6, e);
			}
			try {
				c_rcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[7]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "_G_0", 8, 7, e);
			}
			// The new node's origin records the source AST and the rules, marked as coming from
			// reification.
			return new PinstanceDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_kw, c_cl, c_arrow, c_id, c_ty, c_lcurly, c_body, c_rcurly);
		}

		@Override
		public PinstanceDcl constructDirect(final Object[] children, final Object[] annos) {
			// Children are read by position 0 to 7 in constructor order. No origin info is set;
			// the annos argument is not read, since the production has no annotations.
			int counter = 0;
			Object c_kw;
			Object c_cl;
			Object c_arrow;
			Object c_id;
			Object c_ty;
			Object c_lcurly;
			Object c_body;
			Object c_rcurly;
			c_kw = children[counter];
			counter++;
			c_cl = children[counter];
			counter++;
			c_arrow = children[counter];
			counter++;
			c_id = children[counter];
			counter++;
			c_ty = children[counter];
			counter++;
			c_lcurly = children[counter];
			counter++;
			c_body = children[counter];
			counter++;
			c_rcurly = children[counter];
			counter++;
			counter = 0;
			return new PinstanceDcl(c_kw, c_cl, c_arrow, c_id, c_ty, c_lcurly, c_body, c_rcurly);
		}

		@Override
		public String getName() {
			// Same full name as the node's getName, used to look this production up by name.
			return "silver:compiler:definition:core:instanceDcl";
		}

		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
			return silver.compiler.definition.core.NAGDcl.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Readable signature: AGDcl built from the eight child types in order, matching
			// childTypes and the Factory's type.
			return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:Instance_kwd silver:compiler:definition:type:syntax:ConstraintList silver:compiler:definition:core:CtxArrow_t silver:compiler:definition:core:QNameType silver:compiler:definition:type:syntax:TypeExpr silver:compiler:definition:core:LCurly_t silver:compiler:definition:core:InstanceBody silver:compiler:definition:core:RCurly_t)";
		}

		@Override
		public int getChildCount() {
			// Child and annotation counts agree with getNumberOfChildren and with the reify
			// checks.
			return 8;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildNames() {
			return childNames;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * A single Prodleton shared by all nodes; getProdleton returns it.
	 */
	public static final RTTIManager.Prodleton<PinstanceDcl> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PinstanceDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * Function-style constructor for the production, used where it is applied as a value with a
	 * children array.
	 */
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotes) {
			// Each call gets a new construction origin from the caller's context and a non-unique
			// node. Children 0 to 7 are passed in order and stay lazy.
			return new PinstanceDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]);
		}
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Instance_kwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:core:QNameType")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:InstanceBody")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		@Override
		public final String toString() { return "silver:compiler:definition:core:instanceDcl"; }
	}

	/**
	 * One shared Factory instance for callers that need the production as a NodeFactory.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();

}
