/*
 * Builds a qualified-name tree from a colon-separated name string. invoke wraps the string in a
 * node of this function, decorates it, and reads a list from one of its local attributes. qName
 * then walks that list from head to tail, turning each element into a name through
 * PmakeName.invoke and joining neighbours with a colon token. The Factory lets the same call be
 * made with an argument array, and it reports the function's type as String to QName. Any failure
 * during evaluation is rethrown as a TraceException that names the function.
 */
package silver.compiler.metatranslation;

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
 * The QName of a full name a:b:c (local ns holds its parts): a, then :, then the QName of the rest.
 */
public final class PmakeQName extends FunctionNode {
	/**
	 * Index of the single child, the string argument s, in the child-related arrays below.
	 */
	public static final int i_s = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_metatranslation_makeQName;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child; -1 is stored for the only child, s.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either a pending thunk or, once getChild_s has run, the forced StringCatter that
	 * replaced it.
	 */
	private Object child_s;

	public PmakeQName(final Object c_s) {
		super();
		this.child_s = c_s;
	}
	/**
	 * Forces the child and writes the result back into child_s, so later calls skip evaluation.
	 * The cast throws ClassCastException if the forced value is not a StringCatter.
	 */
	public final StringCatter getChild_s() {
		final StringCatter result = (StringCatter) Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "s";
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_s();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_s;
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
		return "silver:compiler:metatranslation:makeQName";
	}

	public static silver.compiler.definition.core.NQName invoke(final OriginContext originCtx, final Object c_s) {
		try {
			// Decorating the node gives access to its local attributes. The list of parts is then
			// read as is from the slot whose index comes from Init.
			final DecoratedNode context = new PmakeQName(c_s).decorate(originCtx);
			return qName(originCtx, (ConsCell) context.localAsIs(Init.silver_compiler_metatranslation_Translation_sv_350_8_ns__ON__silver_compiler_metatranslation_makeQName));
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:metatranslation:makeQName", t);
		}
	}

	/**
	 * Recursion ends at a one-element list, which becomes a PqNameId. A longer list becomes a
	 * PqNameCons whose last field is the result for the tail. For the list a, b, c the result is
	 * PqNameCons(a, :, PqNameCons(b, :, PqNameId(c))), so recursion depth equals the number of
	 * parts. head is read before any nil test, so the list must not be empty.
	 */
	static silver.compiler.definition.core.NQName qName(final OriginContext originCtx, final ConsCell ns) {
		final Object n = ns.head();
		if(ns.tail().nil()) { return new silver.compiler.definition.core.PqNameId(false, PmakeName.invoke(originCtx, n)); }
		// Each colon token is given the location from PbogusLoc rather than a position taken from
		// the input string.
		return new silver.compiler.definition.core.PqNameCons(false, PmakeName.invoke(originCtx, n), new silver.compiler.definition.core.TColon_t(new StringCatter(":"), (silver.core.NLocation) silver.core.PbogusLoc.invoke(originCtx)), qName(originCtx, ns.tail()));
	}

	public static final NodeFactory<silver.compiler.definition.core.NQName> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NQName> {
		@Override
		public final silver.compiler.definition.core.NQName invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PmakeQName.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A one-argument function from String to QName: the function type is applied first to
			// the argument type, then to the result type.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:QName"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:metatranslation:makeQName";
		}
	}
}
