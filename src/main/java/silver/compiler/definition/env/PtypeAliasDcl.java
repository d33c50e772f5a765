/*
 * Represents one type alias declaration in the compiler's type environment. It holds four
 * children: a name string, a list of mentioned alias names, a list of bound type variables and a
 * Type, plus sourceGrammar and sourceLocation annotations. Children are stored unforced and are
 * forced and cached on first read. Attribute equations are not per instance; they live in static
 * tables shared by every node, which initProductionAttributeDefinitions fills and the
 * getSynthesized and getLocal lookups read. The nested Prodleton rebuilds nodes from reflected
 * ASTs or plain argument arrays, and Factory builds them from child and annotation arrays.
 */
package silver.compiler.definition.env;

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
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.type.Akind;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.ParrowKind;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.definition.type.syntax.CAmentionedAliases;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.Ploc;
import silver.core.Pnull;

/**
 * Concrete production node whose per-instance state is only its four children and the two
 * annotations held by the superclass; all attribute behaviour comes from the shared static tables
 * below.
 */
public final class PtypeAliasDcl extends NTypeDclInfo {

	
	/**
	 * Child index constants; the same order is used by childNames, getChild, getChildLazy, the
	 * reify checks and constructDirect, so all of them must change together.
	 */
	public static final int i_fn = 0;
	public static final int i_mentionedAliases = 1;
	public static final int i_bound = 2;
	public static final int i_ty = 3;
	public static final String[] childNames = {"fn", "mentionedAliases", "bound", "ty"};
	/**
	 * Only the last child names a nonterminal type, matching isChildDecorable, where only index 3
	 * returns true.
	 */
	public static final String[] childTypes = {null, null, null, "silver:compiler:definition:type:Type"};

		/**
		 * The local attribute count comes from Init, and every per-local array below is sized by
		 * it, so all of them share one index space.
		 */
		public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_typeAliasDcl;
		public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by Init attribute constants; a slot stays null until
	 * initProductionAttributeDefinitions assigns it, so getSynthesized returns null for it before
	 * then.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeDclInfo.num_syn_attrs];
	/**
	 * Four rows, one per child, but only row 3 (ty) is allocated, in the static block; rows 0 to 2
	 * stay null because those children are never decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes  = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites  = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes  = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes  = new Lazy[NTypeDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * No child's inherited context is tied to a type variable, so every entry is -1.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
}
	/**
	 * Each child field holds either a ready value or something Util.demand can force; the getters
	 * overwrite it with the forced value.
	 */
	private Object child_fn;
	private Object child_mentionedAliases;
	private Object child_bound;
	private Object child_ty;

	/**
	 * Stores the children exactly as passed without forcing them, so building a node never
	 * evaluates its children.
	 */
	public PtypeAliasDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_mentionedAliases, final Object c_bound, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	this.child_fn = c_fn;
	this.child_mentionedAliases = c_mentionedAliases;
	this.child_bound = c_bound;
	this.child_ty = c_ty;
	
	}

	/**
	 * Convenience overloads that default isUniqueInvocation to false and origin to null, then
	 * delegate to the main constructor.
	 */
	public PtypeAliasDcl(final NOriginInfo origin, final Object c_fn, final Object c_mentionedAliases, final Object c_bound, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_fn, c_mentionedAliases, c_bound, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}
	
	public PtypeAliasDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_mentionedAliases, final Object c_bound, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, c_fn, c_mentionedAliases, c_bound, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	public PtypeAliasDcl(final Object c_fn, final Object c_mentionedAliases, final Object c_bound, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(null, c_fn, c_mentionedAliases, c_bound, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Forces the child and writes it back so later calls skip the demand; the cast throws
	 * ClassCastException if the forced value is not a StringCatter.
	 */
	public final StringCatter getChild_fn() {
		StringCatter result = (StringCatter) Util.demand(child_fn);
		this.child_fn = result;
		return result;
	}

	public final ConsCell getChild_mentionedAliases() {
		ConsCell result = (ConsCell) Util.demand(child_mentionedAliases);
		this.child_mentionedAliases = result;
		return result;
	}

	public final ConsCell getChild_bound() {
		ConsCell result = (ConsCell) Util.demand(child_bound);
		this.child_bound = result;
		return result;
	}

	public final NType getChild_ty() {
		NType result = (NType) Util.demand(child_ty);
		this.child_ty = result;
		return result;
	}

	/**
	 * Copies the node with selected annotations replaced; a null array returns this same node. A
	 * null entry keeps the old value, so {null, loc} keeps sourceGrammar and replaces only
	 * sourceLocation. Children are passed unforced, so the copy shares them.
	 */
	@Override
	public final PtypeAliasDcl updateAnnos(final Object[] newAnnos) {
		assert !isUnique;
		if (newAnnos == null) return this;
		assert newAnnos.length == 2;
		return new PtypeAliasDcl(child_fn, child_mentionedAliases, child_bound, child_ty, (newAnnos[0] != null) ? newAnnos[0] : this.anno_silver_compiler_definition_env_sourceGrammar, (newAnnos[1] != null) ? newAnnos[1] : this.anno_silver_compiler_definition_env_sourceLocation);
	}

	@Override
	public String getNameOfChild(int ix) {
		switch(ix) {
			case 0: return "fn";
			case 1: return "mentionedAliases";
			case 2: return "bound";
			case 3: return "ty";
			default: return null;
		}
	}

	/**
	 * Only ty (index 3) is a nonterminal child that can be decorated; the string and list children
	 * are used as plain values.
	 */
	@Override
	public boolean isChildDecorable(int ix) {
		switch(ix) {
			case 0: return false;
			case 1: return false;
			case 2: return false;
			case 3: return true;
			default: return false;
		}
	}

	@Override
	public Object getChild(int ix) {
		switch(ix) {
			case 0: return getChild_fn();
			case 1: return getChild_mentionedAliases();
			case 2: return getChild_bound();
			case 3: return getChild_ty();
			default: return null;
		}
	}
	
	/**
	 * Unlike getChild, returns the stored field without forcing it, so it may return an
	 * unevaluated thunk.
	 */
	@Override
	public Object getChildLazy(int ix) {
		switch(ix) {
			case 0: return child_fn;
			case 1: return child_mentionedAliases;
			case 2: return child_bound;
			case 3: return child_ty;
			default: return null;
		}
	}

	/**
	 * This production declares no decoration sites, so every index returns null.
	 */
	@Override
	public Lazy getChildDecSite(final int ix) {
		switch(ix) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public Lazy getSynthesized(final int ix) {
		return synthesizedAttributes[ix];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int ix) {
		return localInheritedAttributes[ix];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int ix) {
		return childInheritedAttributes[ix];
	}

	/**
	 * Rebuilds the node with ty taken undecorated from the decorated context; the other three
	 * children are reused unchanged because they were never decorated.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PtypeAliasDcl(child_fn, child_mentionedAliases, child_bound, context.childUndecoratedLazy(3), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Defines every attribute directly, so it never forwards; evalForward only throws if the
	 * runtime asks anyway.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:typeAliasDcl erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	
	@Override
	public boolean getLocalIsForward(final int ix) {
		return localIsForward[ix];
	}

	@Override
	public boolean isLocalDecorable(final int ix) {
		return localDecorable[ix];
	}

	@Override
	public Lazy getLocal(final int ix) {
		return localAttributes[ix];
	}

	@Override
	public Lazy getLocalDecSite(final int ix) {
		return localDecSites[ix];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:env:typeAliasDcl";
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
	}

	/**
	 * Installs the equations for fullName, isEqual, isType, isTypeAlias, mentionedAliases,
	 * typeScheme and kindrep into the shared synthesizedAttributes table; lookups of those indices
	 * return null until this has run.
	 */
	@SuppressWarnings("unchecked")
	static void initProductionAttributeDefinitions() {
	

// fullName is just the raw name child, returned without decoration.
synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = // fn
new Lazy () {
	@Override
	public final Object eval(final DecoratedNode context) {
OriginContext originCtx;
originCtx = context.originCtx;
return context.childAsIs(0);

	}
		// Reports the span of this equation in the grammar source, used to locate errors raised
		// while evaluating it.
		@Override
	public final NLocation getSourceLocation() {
		return new Ploc ( new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(246), Integer.valueOf(2), Integer.valueOf(246), Integer.valueOf(20), Integer.valueOf(7962), Integer.valueOf(7980));
	}
};

// Equality against the node given by the inherited compareTo attribute. The result is true only if
// that node (or something it forwards to) is a typeAliasDcl with an equal name, equal
// mentionedAliases and an equal typeScheme; otherwise the match-failure path yields false.
synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo] = // matches compareTo against typeAliasDcl and compares fn, mentionedAliases and typeScheme
new Lazy () {
	@Override
	public final Object eval(final DecoratedNode context) {
OriginContext originCtx;
originCtx = context.originCtx;
return new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
Thunk matchExpr;
matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
	public final DecoratedNode eval() {
return (DecoratedNode) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo);
	}
});
return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
Thunk matchFail;
// Failure continuation shared by every nested match level; it evaluates to false.
matchFail = new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:env:DclInfo.sv:248:4\n")));
	}
});
return false;
	}
}).eval();
	}
});
// Pattern matcher over the decorated comparison target; the loop lets it retry after following a
// forward instead of failing at once.
return new PatternLazy<DecoratedNode, Boolean>() {
	public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {

while (true) {
DecoratedNode scrutinee;
scrutinee = scrutineeIter;
Node scrutineeNode;
scrutineeNode = scrutinee.getNode();
// A direct typeAliasDcl node matches; the other side's fn and mentionedAliases children are
// captured as lazy thunks so they are read only when the comparison needs them.
if (scrutineeNode instanceof PtypeAliasDcl) {
final Thunk fnPv;
fnPv = new Thunk(new Thunk.Evaluable<StringCatter>() {
	public final StringCatter eval() {
return (StringCatter) scrutinee.childAsIs(0);
	}
});
final Thunk maPv;
maPv = new Thunk(new Thunk.Evaluable<ConsCell>() {
	public final ConsCell eval() {
return (ConsCell) scrutinee.childAsIs(1);
	}
});
new Thunk(new Thunk.Evaluable<ConsCell>() {
	public final ConsCell eval() {
return (ConsCell) scrutinee.childAsIs(2);
	}
});
new Thunk(new Thunk.Evaluable<DecoratedNode>() {
	public final DecoratedNode eval() {
return scrutinee.childDecorated(3);
	}
});
// Each nested level defines its own failure thunk that only defers to the enclosing one, so a
// failure at any depth ends in the same false result.
return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
Thunk matchFail2;
matchFail2 = new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
return (Boolean) matchFail.eval();
	}
});
return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
Thunk matchFail3;
matchFail3 = new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
return (Boolean) matchFail2.eval();
	}
});
return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
Thunk matchFail4;
matchFail4 = new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
return (Boolean) matchFail3.eval();
	}
});
return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
return (Boolean) matchFail4.eval();
	}
});
return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
final Thunk ma;
ma = new Thunk(new Thunk.Evaluable<ConsCell>() {
	public final ConsCell eval() {
return (ConsCell) maPv.eval();
	}
});
return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
final Thunk fn;
fn = new Thunk(new Thunk.Evaluable<StringCatter>() {
	public final StringCatter eval() {
return (StringCatter) fnPv.eval();
	}
});
// The three tests short-circuit from left to right. The string names are compared first, so "Foo"
// versus "Bar" returns false without touching the lists. Next, the alias lists are compared with
// the list-of-String Eq instance. Last, this node's typeScheme is compared with the other node's
// typeScheme using the PolyType Eq instance built from its compareTo and isEqual attributes.
return (context.childAsIs(0).toString().equals(fn.eval().toString())) && (Boolean) ((NodeFactory) Util.uncheckedCast( ((NodeFactory) new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String()).getMember_eq()))).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(1), ma}, null) && (Boolean) ((NodeFactory) Util.uncheckedCast( ((NodeFactory) new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType).getMember_eq()))).invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextSynthesizedLazy(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo), new Thunk(new Thunk.Evaluable<Object>() {
	public final Object eval() {
return new OriginContext(context.getNode(), null).attrAccessCopy((NPolyType) ((DecoratedNode) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo));
	}
})}, null);
	}
}).eval();
	}
}).eval();
	}
}).eval();
	}
}).eval();
	}
}).eval();
	}
}).eval();
}
else {
// If the target is some other production that forwards, the match is retried on its forward; only
// a non-forwarding mismatch reaches matchFail.
if (scrutineeIter.getNode().hasForward()) {
scrutineeIter = scrutineeIter.forward();
continue;
}
return (Boolean) matchFail.eval();
}
}
	
}
}.eval(context, (DecoratedNode) matchExpr.eval());
	}
}).eval();
	}
}).eval();
	}
		@Override
	public final NLocation getSourceLocation() {
		return new Ploc ( new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(247), Integer.valueOf(2), Integer.valueOf(252), Integer.valueOf(8), Integer.valueOf(7983), Integer.valueOf(8175));
	}
};

// isType is true exactly when the bound type variable list is empty; an alias with parameters,
// such as one binding [a], yields false.
synthesizedAttributes[Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = // null(bound)
new Lazy () {
	@Override
	public final Object eval(final DecoratedNode context) {
OriginContext originCtx;
originCtx = context.originCtx;
return (Boolean) Pnull.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(2));

	}
		@Override
	public final NLocation getSourceLocation() {
		return new Ploc ( new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(254), Integer.valueOf(2), Integer.valueOf(254), Integer.valueOf(27), Integer.valueOf(8179), Integer.valueOf(8204));
	}
};

// This production always reports itself as a type alias, whatever its children hold.
synthesizedAttributes[Init.silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo] = // true
new Lazy () {
	@Override
	public final Object eval(final DecoratedNode context) {
OriginContext originCtx;
originCtx = context.originCtx;
return true;

	}
		@Override
	public final NLocation getSourceLocation() {
		return new Ploc ( new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(255), Integer.valueOf(2), Integer.valueOf(255), Integer.valueOf(25), Integer.valueOf(8207), Integer.valueOf(8230));
	}
};

// mentionedAliases is a collection attribute. The collection object is created only when the
// shared slot is still empty, so an existing one is kept; then its base value is set to this
// node's mentionedAliases child.
if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo] == null) synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo] = new CAmentionedAliases(Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo);
((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo]).setBase(new Lazy(){
	@Override
	public final Object eval(final DecoratedNode context) {
OriginContext originCtx;
originCtx = context.originCtx;
return context.childAsIs(1);

	}
		@Override
	public final NLocation getSourceLocation() {
		return new Ploc ( new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(256), Integer.valueOf(2), Integer.valueOf(256), Integer.valueOf(43), Integer.valueOf(8233), Integer.valueOf(8274));
	}
});

// With no bound variables the scheme is monoType(ty); otherwise polyType(bound, ty). Either way ty
// is passed undecorated through transformUndecorate, so the new PolyType receives a plain Type
// rather than this node's decorated child.
synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = // if null(bound) then monoType(ty) else polyType(bound, ty)
new Lazy () {
	@Override
	public final Object eval(final DecoratedNode context) {
OriginContext originCtx;
originCtx = context.originCtx;
return (Boolean) Pnull.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(2)) ? new PmonoType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(3), new OriginContext(context.getNode(), null))) : new PpolyType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(2), Thunk.transformUndecorate(context.childDecoratedLazy(3), new OriginContext(context.getNode(), null)));

	}
		@Override
	public final NLocation getSourceLocation() {
		return new Ploc ( new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(257), Integer.valueOf(2), Integer.valueOf(257), Integer.valueOf(79), Integer.valueOf(8277), Integer.valueOf(8354));
	}
};

// Builds the alias's kind by right-folding arrowKind over the kinds of the bound variables, with
// ty's kindrep as the seed. Bound [a, b] with kinds k1, k2 and ty kind K gives arrowKind(k1,
// arrowKind(k2, K)); an empty bound gives just K.
synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = // foldr(arrowKind, ty.kindrep, map(\ k -> k.kind, bound))
new Lazy () {
	@Override
	public final Object eval(final DecoratedNode context) {
OriginContext originCtx;
originCtx = context.originCtx;
return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), ParrowKind.factory, context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type), new Thunk(new Thunk.Evaluable<Object>() {
	public final Object eval() {
return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {((NodeFactory)new NodeFactory<NKind>() {

	// The mapped lambda reads the kind annotation of each TyVar, which must be an Akind node for
	// the cast to succeed.
	public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return ((Akind) Util.demandIndex(children, 0)).getAnno_silver_compiler_definition_type_kind();
	}

	// Runtime type of the lambda: a one-argument function from TyVar to Kind.
	public final AppTypeRep getType() {
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
	}

	public final String toString() {
		return "lambda at silver:compiler:definition:env:DclInfo.sv:258:49";
	}
}), context.childAsIsLazy(2)}, null);
	}
})));

	}
		@Override
	public final NLocation getSourceLocation() {
		return new Ploc ( new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(258), Integer.valueOf(2), Integer.valueOf(258), Integer.valueOf(66), Integer.valueOf(8357), Integer.valueOf(8421));
	}
};}

	/**
	 * Reflection support: checks and rebuilds nodes of this production from ASTs, or builds them
	 * directly from positional arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtypeAliasDcl> {
		@Override
		public PtypeAliasDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The names and ASTs arrays must pair up one to one; the fixed indices below depend on
			// that.
			assert(annotationNames.length == annotationASTs.length);
			int sourceGrammarIndex = 0;
			int sourceLocationIndex = 1;

			// Check we're constructing a node of the right type
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
			// Rejects reification when the requested result type cannot unify with TypeDclInfo,
			// before any child is examined.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:typeAliasDcl AST.");

			// Check arity
			if(childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:env:typeAliasDcl expected 4 child(ren), but got " + childASTs.length + ".");

			// Check annotations
			String [] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
			// Annotation names must match exactly and in order, which is why sourceGrammar is read
			// at index 0 and sourceLocation at index 1.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:env:typeAliasDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			// Reify components
			Object child_fn = null;
			// Each child is reified against its declared type in child order; a failure is
			// rethrown with the production name, child name, child count 4 and its index, so the
			// error points to the offending child.
			try { child_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "fn", 4, 0, e); }
			Object child_mentionedAliases = null;
			try { child_mentionedAliases = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[1]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "mentionedAliases", 4, 1, e); }
			Object child_bound = null;
			try { child_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[2]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "bound", 4, 2, e); }
			Object child_ty = null;
			try { child_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "ty", 4, 3, e); }
			Object anno_silver_compiler_definition_env_sourceGrammar = null;
			try { anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]); } catch(SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "silver:compiler:definition:env:sourceGrammar", e); }
			Object anno_silver_compiler_definition_env_sourceLocation = null;
			// sourceLocation is reified as a silver:core:Location, matching the annotation's
			// declared type.
			try { anno_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]); } catch(SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "silver:compiler:definition:env:sourceLocation", e); }

			return new PtypeAliasDcl(child_fn, child_mentionedAliases, child_bound, child_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PtypeAliasDcl constructDirect(final Object[] args, final Object[] annotations) {
			int counter = 0;
			Object child_fn = args[counter++];
			Object child_mentionedAliases = args[counter++];
			Object child_bound = args[counter++];
			Object child_ty = args[counter++];

			counter = 0;
			Object anno_silver_compiler_definition_env_sourceGrammar = annotations[counter++];
			Object anno_silver_compiler_definition_env_sourceLocation = annotations[counter++];

			return new PtypeAliasDcl(child_fn, child_mentionedAliases, child_bound, child_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:typeAliasDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() {
			return NTypeDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Printable signature: the four child types in order, then the two named annotations
			// with their types.
			return "(silver:compiler:definition:env:TypeDclInfo ::= String [String] [silver:compiler:definition:type:TyVar] silver:compiler:definition:type:Type; sourceGrammar::String sourceLocation::silver:core:Location)";
		}

		@Override
		public int getChildCount() {
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		public String[] getOccursInh() {
			return PtypeAliasDcl.occurs_inh;
		}

		@Override
		public String[] getChildNames() {
			return PtypeAliasDcl.childNames;
		}

		@Override
		public String[] getChildTypes() {
			return PtypeAliasDcl.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PtypeAliasDcl.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PtypeAliasDcl> getProdleton() { return prodleton; }
	public static final RTTIManager.Prodleton<PtypeAliasDcl> prodleton = new Prodleton();
	
	/**
	 * Builds a non-unique node from positional child and annotation arrays, in the same order as
	 * the constructor parameters.
	 */
	public static final class Factory extends NodeFactory<NTypeDclInfo> {
		@Override
		public final NTypeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtypeAliasDcl(false, children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried function type: four child types, then the sourceGrammar and sourceLocation
			// annotations, producing a TypeDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))) , new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")) ) , new BaseTypeRep("silver:compiler:definition:type:Type")) , new BaseTypeRep("String")) , new BaseTypeRep("silver:core:Location")) , new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:env:typeAliasDcl"; }
	}
	/**
	 * Single shared factory instance, usable wherever a NodeFactory for this production is needed.
	 */
	public static final NodeFactory<NTypeDclInfo> factory = new Factory();
}
