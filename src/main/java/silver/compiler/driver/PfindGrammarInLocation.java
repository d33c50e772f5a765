/*
 * Checks inside IO whether location ++ gramPath is a directory, and if so yields Just that path
 * through a MaybeT over IO. If it is not, the alt of the MaybeT Alt instance falls back to a
 * second search. When the local idx is -1, that search is the empty MaybeT; otherwise the function
 * calls itself with the local nextGram in place of gramPath and the same location. The node class
 * exists so that invoke can decorate it and read those two locals. Like the other function nodes,
 * it keeps two string children and static local tables.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/**
 * Finds the directory of a grammar (its path gramPath, ending in "/") under one location of the grammar path.
 */
public final class PfindGrammarInLocation extends FunctionNode {
	/**
	 * gramPath is child 0, the second part of the tested path.
	 */
	public static final int i_gramPath = 0;
	/**
	 * location is child 1; it is passed unchanged into every recursive call.
	 */
	public static final int i_location = 1;
	/**
	 * Sizes the static local tables below; these are shared by every instance, read by index
	 * through the overrides, and this class fills none of them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_findGrammarInLocation;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Unevaluated until a getter forces it, then the forced StringCatter.
	 */
	private Object child_gramPath;
	private Object child_location;

	public PfindGrammarInLocation(final Object c_gramPath, final Object c_location) {
		super();
		this.child_gramPath = c_gramPath;
		this.child_location = c_location;
	}
	public final StringCatter getChild_gramPath() {
		// Forcing the value and storing it back spares later reads another demand.
		final StringCatter result = (StringCatter) Util.demand(this.child_gramPath);
		this.child_gramPath = result;
		return result;
	}
	public final StringCatter getChild_location() {
		final StringCatter result = (StringCatter) Util.demand(this.child_location);
		this.child_location = result;
		return result;
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "gramPath";
		case 1: return "location";
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		// Both children are plain strings and are never decorated.
		return false;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_gramPath();
		case 1: return this.getChild_location();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_gramPath;
		case 1: return this.child_location;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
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
	public final String getNameOfLocalAttr(final int key) {
		return occurs_local[key];
	}
	@Override
	public String getName() {
		return "silver:compiler:driver:findGrammarInLocation";
	}

	public static silver.core.NMaybeT invoke(final OriginContext originCtx, final Object c_gramPath, final Object c_location) {
		try {
			// Decorating gives lazy access to both children and to the locals idx and nextGram.
			final DecoratedNode context = new PfindGrammarInLocation(c_gramPath, c_location).decorate(originCtx);
			// The location comes first with no separator added: "src/" and "a/b/" give "src/a/b/".
			// The same path value is used for both the directory test and the Just result, so the
			// path returned is exactly the one tested.
			final Object path = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_String().getMember_append())).invoke(originCtx, new Object[]{context.childAsIsLazy(1), context.childAsIsLazy(0)}, null); } });
			// The grammar's directory is location ++ gramPath, or, for a grammar a/b/c, one with a
			// dot in place of a slash (a.b/c, then a.b.c) when no such directory exists.
			return (silver.core.NMaybeT) ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Alt_silver_core_MaybeT_a0(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_alt())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.PmaybeT(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Functor_silver_core_IO().getMember_map())).invoke(originCtx, new Object[]{new NodeFactory<Object>() {
				public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
					// Turns the Boolean from isDirectory into a Maybe: true gives Just path, false
					// gives nothing.
					return ((Boolean) Util.demandIndex(args, 0)).booleanValue() ? new silver.core.Pjust(false, path) : silver.core.Pnothing.singleton;
				}
				public final common.TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))); }
				// An idx of -1 ends this branch with the empty MaybeT, that is nothing. Any other
				// value recurses on nextGram, so the search ends either when a directory is found
				// or when idx is -1.
				public final String toString() { return "lambda at silver:compiler:driver:findGrammarInLocation"; }
			}, new silver.core.PisDirectory(false, path)}, null); } })); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Integer) context.localAsIs(Init.silver_compiler_driver_CompileGrammar_sv_124_8_idx__ON__silver_compiler_driver_findGrammarInLocation)).intValue() == -1 ? new silver.core.Isilver_core_Plus_silver_core_MaybeT_a0(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_empty() : PfindGrammarInLocation.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_driver_CompileGrammar_sv_127_8_nextGram__ON__silver_compiler_driver_findGrammarInLocation), context.childAsIsLazy(1)); } })}, null);
		} catch(Throwable t) {
			// Any failure is rethrown with the function's name to build a trace.
			throw new TraceException("Error while evaluating function silver:compiler:driver:findGrammarInLocation", t);
		}
	}

	public static final NodeFactory<silver.core.NMaybeT> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.core.NMaybeT> {
		@Override
		public final silver.core.NMaybeT invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children 0 and 1 are passed as gramPath and location.
			return PfindGrammarInLocation.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// String and String to MaybeT IO String.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("String")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:findGrammarInLocation";
		}
	}
}
