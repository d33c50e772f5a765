package silver.compiler.extension.deriving;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Util;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.core.NOriginInfo;

public final class PderiveEqDcl extends NAGDcl {

	public static final int i_nt = 0;
	public static final String[] childNames = {"nt"};
	public static final String[] childTypes = {null};
	private Object child_nt;
	public static final RTTIManager.Prodleton<PderiveEqDcl> prodleton;
	public static final NodeFactory<NAGDcl> factory;
	
	public PderiveEqDcl(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_nt) {
		super(origin, isUniqueInvocation);
		
		child_nt = c_nt;
	}
	public PderiveEqDcl(final NOriginInfo origin, Object c_nt) {
		this(origin, false, c_nt);
	}
	public PderiveEqDcl(final boolean isUniqueInvocation, Object c_nt) {
		this(null, isUniqueInvocation, c_nt);
	}
	public PderiveEqDcl(Object c_nt) {
		this(null, c_nt);
	}
	
	
	// Demands the child and caches the decorated result in place of the thunk.
	public final DecoratedNode getChild_nt() {
		DecoratedNode result = (DecoratedNode)Util.demand(child_nt);
		child_nt = result;
		return result;
	}
	
	@Override
	public final PderiveEqDcl updateAnnos(final Object[] annos) {
		// Only non-unique nodes may be re-annotated. This production declares no annotations, so a
		// non-null array must be empty.
		assert(!isUnique);
		if(annos == null) return this;
		assert(annos.length == 0);
		// The copy gets isUniqueInvocation false and takes child_nt as it stands, which may
		// already be the DecoratedNode cached by getChild_nt.
		return new PderiveEqDcl(origin, child_nt);
	}
	
	public static final class Factory extends NodeFactory<NAGDcl> {
		public Factory() {}
		
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Factory-built nodes are marked unique and get a fresh construction origin.
			// children[0] is the nt child; annotations are ignored.
			return new PderiveEqDcl(originCtx.makeNewConstructionOrigin(true), true, children[0]);
		}
		@Override
		public final String toString() { return "silver:compiler:extension:deriving:deriveEqDcl"; }
		@Override
		public final AppTypeRep getType() {
			// A function of one Decorated QName argument that returns AGDcl.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
	}
	@Override
	public String getNameOfChild(int index) {
		switch(index) {
			case i_nt: { return "nt"; }
			default: { return null; }
		}
	}
	@Override
	public boolean isChildDecorable(int index) {
		switch(index) {
			case i_nt: { return true; }
			default: { return false; }
		}
	}
	@Override
	public Object getChild(int index) {
		switch(index) {
			case i_nt: { return getChild_nt(); }
			default: { return null; }
		}
	}
	@Override
	public Object getChildLazy(int index) {
		switch(index) {
			// Returns the stored value without forcing it: either the thunk or, after getChild_nt,
			// the cached DecoratedNode.
			case i_nt: { return child_nt; }
			default: { return null; }
		}
	}
	@Override
	public Lazy getChildDecSite(int index) {
		switch(index) {
			default: { return null; }
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_deriving_deriveEqDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// The one child slot holds one entry per inherited attribute of QName.
		childInheritedAttributes[i_nt] = new Lazy[NQName.num_inh_attrs];
	}
	public static final int[] childInhContextTypeVars = {-1};
	@Override
	public Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Undecorating goes through the forward parent, so the result is that parent's undecorated
		// node, not a rebuild of this one.
		return context.getForwardParent().undecorate();
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	@Override
	public boolean hasForward() { return true; }
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	// Created last, once all the static tables above are set up.
	static {
		prodleton = new Prodleton();
		factory = new Factory();
	}
}
