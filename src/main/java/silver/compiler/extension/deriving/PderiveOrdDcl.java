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

public final class PderiveOrdDcl extends NAGDcl {
	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Factory calls are unique invocations; children[0] is nt and annotations are ignored,
			// since this production declares none.
			return new PderiveOrdDcl(originCtx.makeNewConstructionOrigin(true), true, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Type is a one-argument function from a decorated QName to AGDcl, matching the single
			// child nt.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:deriving:deriveOrdDcl";
		}
	}
	public static final int i_nt = 0;
	public static final String[] childNames = new String[]{"nt"};
	public static final String[] childTypes = new String[]{null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_deriving_deriveOrdDcl;
	public static final String[] occurs_local = new String[PderiveOrdDcl.num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[PderiveOrdDcl.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PderiveOrdDcl.num_local_attrs], localDecSites = new Lazy[PderiveOrdDcl.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PderiveOrdDcl.num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[PderiveOrdDcl.num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[PderiveOrdDcl.num_local_attrs];
	static {
		// The only child slot is sized by QName's inherited attribute count, because nt is a
		// QName.
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PderiveOrdDcl> prodleton = new Prodleton();
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public PderiveOrdDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_nt) {
		super(origin, isUniqueInvocation);
		this.child_nt = c_nt;
	}
	public PderiveOrdDcl(final NOriginInfo origin, final Object c_nt) {
		this(origin, false, c_nt);
	}
	public PderiveOrdDcl(final boolean isUniqueInvocation, final Object c_nt) {
		this(null, isUniqueInvocation, c_nt);
	}
	public PderiveOrdDcl(final Object c_nt) {
		this(null, c_nt);
	}
	private Object child_nt;
	public final DecoratedNode getChild_nt() {
		// Forces the stored thunk and caches the result, so later calls return the same
		// DecoratedNode instead of re-evaluating.
		Object undecorated$ = Util.demand(this.child_nt);
		this.child_nt = ((DecoratedNode)undecorated$);
		return ((DecoratedNode)this.child_nt);
	}
	@Override
	public final PderiveOrdDcl updateAnnos(final Object[] annos) {
		// Only non-unique nodes may be rebuilt with new annotations.
		assert !this.isUnique;
		if (annos == null)
			return this;
		// This production has no annotations, so any non-null array must be empty.
		assert annos.length == 0;
		// Rebuilds through the non-unique constructor and keeps the same origin.
		return new PderiveOrdDcl(this.origin, this.child_nt);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0:
				return "nt";
			default:
				return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0:
				return true;
			default:
				return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild_nt();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				// Returns the raw field, which is still a thunk until getChild_nt has been called.
				return (Object)this.child_nt;
			default:
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			// No child has a decoration site, so every index yields null.
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return PderiveOrdDcl.synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PderiveOrdDcl.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PderiveOrdDcl.childInheritedAttributes[key];
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// This production always forwards, so undecorating goes through the forward parent.
		return context.getForwardParent().undecorate();
	}
	@Override
	public boolean hasForward() {
		return true;
	}
}
