/*
 * Models one element of an aspect's right-hand side: a shared flag, a Name id and a Type t. Only
 * id is a decorable child. shared and t are kept and passed along as stored values, which is why
 * evalUndecorate and duplicate treat them differently from id. The equations installed by
 * initProductionAttributeDefinitions unparse the element as id::type and expose it as a single
 * named signature element in inputElements. The element itself adds no errors. The nested
 * Prodleton and Factory construct nodes from ASTs and from child arrays, in the same way as the
 * list productions.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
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

public final class PaspectRHSElemFull extends NAspectRHSElem {
	public static final int i_shared = 0;
	public static final int i_id = 1;
	public static final int i_t = 2;
	public static final String[] childNames = {"shared", "id", "t"};
	/**
	 * Declared child types in child order. shared is a primitive Boolean and t is a Type value,
	 * and neither is decorated here.
	 */
	public static final String[] childTypes = {"Boolean", "silver:compiler:definition:core:Name", "silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_aspectRHSElemFull;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAspectRHSElem.num_syn_attrs];
	/**
	 * Only row 1 is allocated because only the Name child is decorated. Rows 0 and 2 stay null,
	 * matching isChildDecorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Forced by getChild_shared. It holds a Boolean or, as handled in the inputElements equation,
	 * a node that carries an isShared attribute.
	 */
	private Object child_shared;
	private Object child_id;
	private Object child_t;
	public static final RTTIManager.Prodleton<PaspectRHSElemFull> prodleton = new Prodleton();
	public static final NodeFactory<NAspectRHSElem> factory = new Factory();

	public PaspectRHSElemFull(final NOriginInfo origin, final boolean isUnique, final Object c_shared, final Object c_id, final Object c_t) {
		super(origin, isUnique);
		this.child_shared = c_shared;
		this.child_id = c_id;
		this.child_t = c_t;
	}
	public PaspectRHSElemFull(final NOriginInfo origin, final Object c_shared, final Object c_id, final Object c_t) { this(origin, false, c_shared, c_id, c_t); }
	public PaspectRHSElemFull(final boolean isUnique, final Object c_shared, final Object c_id, final Object c_t) { this(null, isUnique, c_shared, c_id, c_t); }
	public PaspectRHSElemFull(final Object c_shared, final Object c_id, final Object c_t) { this(null, false, c_shared, c_id, c_t); }

	/**
	 * Forces and caches without a cast, since the value may be a Boolean or a node.
	 */
	public final Object getChild_shared() { return child_shared = Util.demand(child_shared); }
	/**
	 * Casts to NName after demanding, so a non-Name id fails here, not at construction.
	 */
	public final NName getChild_id() { final NName r = (NName) Util.demand(child_id); child_id = r; return r; }
	/**
	 * Forced and cached like shared, again with no cast.
	 */
	public final Object getChild_t() { return child_t = Util.demand(child_t); }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "shared";
			case 1: return "id";
			case 2: return "t";
			default: return null;
		}
	}
	/**
	 * Only index 1, the Name, is decorated. shared and t are read with childAsIs / childAsIsLazy
	 * in the equations instead of childDecorated.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return true;
			case 2: return false;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_shared();
			case 1: return getChild_id();
			case 2: return getChild_t();
			default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_shared;
			case 1: return child_id;
			case 2: return child_t;
			default: return null;
		}
	}
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 3; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:aspectRHSElemFull"; }
	/**
	 * Only id comes from the context's undecorated child. shared and t were never decorated, so
	 * the stored fields are reused directly.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PaspectRHSElemFull(origin, isUnique, child_shared, context.childUndecoratedLazy(1), child_t); }
	/**
	 * Only id is forced and deep-duplicated. shared and t are passed through unforced, so the copy
	 * shares those values with this node.
	 */
	@Override public NAspectRHSElem duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PaspectRHSElemFull(oi, isUnique, child_shared, getChild_id().duplicate(null, notes), child_t);
	}
	/**
	 * Same children and uniqueness with a new origin. All three fields are passed as stored, and
	 * none of them is forced.
	 */
	@Override public NAspectRHSElem updateOriginInfo(final NOriginInfo oi) { return new PaspectRHSElemFull(oi, isUnique, child_shared, child_id, child_t); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AspectRHSElem"); }

	static void initProductionAttributeDefinitions() {
		// unparse: id::t, the type pretty-printed
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHSElem] = context -> new common.StringCatter(Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)).toString() + "::" + silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(2)).toString());
		// one input element: the name and type the aspect gives the child, and whether it is shared
		// (given as a Boolean, or as a MaybeShared tree by convenience aspects)
		synthesizedAttributes[Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_AspectRHSElem] = context -> new ConsCell(new silver.compiler.definition.env.PnamedSignatureElement(false, context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childAsIsLazy(2), new common.Thunk<Object>(() -> { final Object sh = context.childAsIs(0); return sh instanceof Node ? ((Node) sh).synthesized(Init.silver_compiler_definition_env_isShared__ON__silver_compiler_definition_core_MaybeShared) : sh; })), ConsCell.nil);
		// The collection is created only if the slot is empty, so one created earlier is kept and
		// just gets its base.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem]).setBase(context -> ConsCell.nil);
	}

	public RTTIManager.Prodleton<PaspectRHSElemFull> getProdleton() { return prodleton; }

	/**
	 * Reflection descriptor. reify checks the type, arity and annotations, then reifies each child
	 * at its declared type.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PaspectRHSElemFull> {
		@Override public PaspectRHSElemFull reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AspectRHSElem");
		// The result type must unify with AspectRHSElem, or reification stops with a SilverError.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:aspectRHSElemFull AST."); }
		// Exactly three child ASTs are accepted.
		if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:aspectRHSElemFull expected 3 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		// Any annotation name is rejected because the expected list is empty.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:aspectRHSElemFull expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_shared;
		// shared is reified at type Boolean, so a reified node carries the Boolean form and not a
		// node. A failure is wrapped with child name "shared", arity 3 and index 0.
		try { c_shared = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:aspectRHSElemFull", "shared", 3, 0, s); }
		final Object c_id;
		// The id is reified as a Name; its failure trace uses index 1.
		try { c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:aspectRHSElemFull", "id", 3, 1, s); }
		final Object c_t;
		// The type child is reified as a Type; its failure trace uses index 2.
		try { c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:aspectRHSElemFull", "t", 3, 2, s); }
		// The origin marks the node as reified from origAST, and isUnique is false.
		return new PaspectRHSElemFull(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_shared, c_id, c_t);
		}
		/**
		 * Positional construction with no origin. The annotation array is ignored.
		 */
		@Override public PaspectRHSElemFull constructDirect(final Object[] children, final Object[] annos) { return new PaspectRHSElemFull(children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:core:aspectRHSElemFull"; }
		@Override public RTTIManager.Nonterminalton<NAspectRHSElem> getNonterminalton() { return NAspectRHSElem.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AspectRHSElem ::= Boolean silver:compiler:definition:core:Name silver:compiler:definition:type:Type)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAspectRHSElem.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NAspectRHSElem> {
		@Override public NAspectRHSElem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are stored exactly as given, in shared, id, t order, and none is forced or
			// checked here.
			return (new PaspectRHSElemFull(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]));
		}
		/**
		 * The curried type Boolean -> Name -> Type -> AspectRHSElem, built by applying a
		 * three-argument function type to each parameter type and then to the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:AspectRHSElem")); }
		@Override public String toString() { return "silver:compiler:definition:core:aspectRHSElemFull"; }
	}
}
