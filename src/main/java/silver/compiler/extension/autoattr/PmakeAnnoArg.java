/*
 * Builds a named argument that passes one annotation on from a named tree: a pair of the
 * annotation's name and an access expression reading that annotation from topName. invoke
 * decorates a node holding the String topName and the signature element arg, reads its annoName
 * local lazily, and returns the pair. The access expression is wrapped in a thunk, so its nodes
 * are built only when the second component is demanded. Any failure while evaluating is wrapped in
 * a TraceException naming the function.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.env.NNamedSignatureElement;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.PbogusLoc;
import silver.core.Ppair;

/** makeAnnoArg(topName, arg): the named argument (annoName, topName.annoName) passing annotation arg on from topName. */
public final class PmakeAnnoArg extends FunctionNode {
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_makeAnnoArg;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Only arg, at index 1, gets a row sized to the NamedSignatureElement inherited attributes;
	 * topName is a plain String and row 0 stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static { childInheritedAttributes[1] = new Lazy[NNamedSignatureElement.num_inh_attrs]; }
	private final Object[] children;

	public PmakeAnnoArg(final Object c_topName, final Object c_arg) { super(); children = new Object[] {c_topName, c_arg}; }

	@Override public String getName() { return "silver:compiler:extension:autoattr:makeAnnoArg"; }
	@Override public int getNumberOfChildren() { return 2; }
	@Override public Object getChild(final int i) { return children[i] = Util.demand(children[i]); }
	@Override public Object getChildLazy(final int i) { return children[i]; }
	/**
	 * Any index other than 0 is reported as "arg".
	 */
	@Override public String getNameOfChild(final int i) { return i == 0 ? "topName" : "arg"; }
	/**
	 * Only the signature element is decorated; topName is used as is.
	 */
	@Override public boolean isChildDecorable(final int i) { return i == 1; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	@Override public boolean isLocalDecorable(final int i) { return localDecorable[i]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }

	public static NPair invoke(final OriginContext originCtx, final Object c_topName, final Object c_arg) {
		try {
			// Decorating with originCtx lets the annoName local be computed from the decorated
			// arg.
			final DecoratedNode context = new PmakeAnnoArg(c_topName, c_arg).decorate(originCtx);
			// The local is read without forcing it, and the same lazy value serves both as the
			// pair's first component and inside the qualified name below.
			final Object annoName = context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Functor_sv_154_8_annoName__ON__silver_compiler_extension_autoattr_makeAnnoArg);
			// A placeholder location is made for the dot token, since the built expression has no
			// source text.
			final NLocation l = (NLocation) PbogusLoc.invoke(originCtx);
			// Builds topName.annoName on demand, giving each node its own construction origin; for
			// topName "top" and annotation "location", the pair is ("location", top.location).
			return new Ppair(false, annoName, new Thunk<Object>(() -> new Paccess(originCtx.makeNewConstructionOrigin(true), false,
				new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, PqName.invoke(originCtx, context.childAsIs(0))),
				new TDot_t(new StringCatter("."), l),
				new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, new Thunk<Object>(() -> PqName.invoke(originCtx, annoName))))));
		} catch (final Throwable t) {
			// Catches every Throwable, including errors from the lazy local, and rethrows it
			// tagged with this function's name.
			throw new TraceException("Error while evaluating function silver:compiler:extension:autoattr:makeAnnoArg", t);
		}
	}

	public static final NodeFactory<NPair> factory = new NodeFactory<NPair>() {
		// Positional args[0] and args[1] map to topName and arg; namedArgs is ignored.
		@Override public NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PmakeAnnoArg.invoke(originCtx, args[0], args[1]); }
		// Describes a two-argument function from String and NamedSignatureElement to a Pair of
		// String and Expr.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Expr"))); }
		@Override public String toString() { return "silver:compiler:extension:autoattr:makeAnnoArg"; }
	};
}
