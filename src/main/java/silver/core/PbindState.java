/*
 * Represents a state action that runs m and then the action f builds from m's value, threading the
 * state through attributes instead of a method. The equations set in
 * initProductionAttributeDefinitions pass this node's incoming state to m and build the local next
 * by applying f to m's value. They also give next the state m leaves and take this node's outgoing
 * state and value from next. Those tables are static and stay empty until that method runs, so it
 * has to run before any node of this production is decorated. The Prodleton and Factory build
 * nodes from an AST or a child array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

/** Production silver:core:bindState. Runs m on the state, then f of its result on the state m leaves; the local next is that second action, decorated once. */
public final class PbindState extends NState {
	public static final int i_m = 0;
	public static final int i_f = 1;
	public static final String[] childNames = {"m", "f"};
	public static final String[] childTypes = {null, null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PbindState> prodleton = new Prodleton();
	public static final NodeFactory<NState> factory = new Factory();
	private Object child_m;
	private Object child_f;
	/**
	 * The size of the local tables comes from Init, and each array below is indexed by a local's
	 * slot, such as the slot for next.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_bindState;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Records which locals are decorated with their own inherited attributes; the slot for next is
	 * set to true below.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	@Override public int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	/**
	 * No local has a decoration site of its own.
	 */
	@Override public Lazy getLocalDecSite(final int i) { return null; }
	@Override public boolean isLocalDecorable(final int i) { return localDecorable[i]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }

	public PbindState(final boolean isUnique, final Object c_m, final Object c_f) {
		super(isUnique); this.child_m = c_m; this.child_f = c_f;
	}
	/**
	 * Forces child m and stores it back, so later calls skip the demand.
	 */
	public final NState getChild_m() { final NState result = Util.demand(child_m); child_m = result; return result; }
	public final NodeFactory<?> getChild_f() { final NodeFactory<?> result = Util.demand(child_f); child_f = result; return result; }

	@Override public String getName() { return "silver:core:bindState"; }
	@Override public int getNumberOfChildren() { return 2; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_m(); case 1: return getChild_f(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_m; case 1: return child_f; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * Only m is decorable, because it receives stateIn; f is a function value and is only applied.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	static void initProductionAttributeDefinitions() {
		// m's inherited table has one slot per State inherited attribute, and only stateIn is
		// filled, copied from this node's own stateIn.
		childInheritedAttributes[i_m] = new Lazy[NState.num_inh_attrs];
		childInheritedAttributes[i_m][Init.silver_core_stateIn__ON__silver_core_State] = context -> context.inherited(Init.silver_core_stateIn__ON__silver_core_State);
		// Registers the name under which the local next is reported by getNameOfLocalAttr.
		occurs_local[Init.silver_core_next__ON__silver_core_bindState] = "silver:core:bindState:local:silver:core:next";
		localDecorable[Init.silver_core_next__ON__silver_core_bindState] = true;
		// next applies f, taken as is, to m's stateVal, which is passed through
		// childDecoratedSynthesizedLazy and is not read directly here.
		localAttributes[Init.silver_core_next__ON__silver_core_bindState] = context -> Init.call(context.originCtx, context.childAsIsLazy(i_f), context.childDecoratedSynthesizedLazy(i_m, Init.silver_core_stateVal__ON__silver_core_State));
		localInheritedAttributes[Init.silver_core_next__ON__silver_core_bindState] = new Lazy[NState.num_inh_attrs];
		// next is decorated with stateIn set to m's stateOut, and that is how the state m leaves
		// reaches the second action.
		localInheritedAttributes[Init.silver_core_next__ON__silver_core_bindState][Init.silver_core_stateIn__ON__silver_core_State] = context -> context.childDecorated(i_m).synthesized(Init.silver_core_stateOut__ON__silver_core_State);
		// Both results come from next: with stateIn s0, if m gives value v and stateOut s1, then
		// next is f(v) decorated with s1, and its stateOut and stateVal become this node's.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_State] = context -> context.localDecorated(Init.silver_core_next__ON__silver_core_bindState).synthesized(Init.silver_core_stateOut__ON__silver_core_State);
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_State] = context -> context.localDecorated(Init.silver_core_next__ON__silver_core_bindState).synthesized(Init.silver_core_stateVal__ON__silver_core_State);
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PbindState> {
		@Override
		public PbindState reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// s, a and b are fresh; resultType must unify with State s b, which fixes s and b for
			// the children.
			final VarTypeRep s = new VarTypeRep(); final VarTypeRep a = new VarTypeRep(); final VarTypeRep b = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), b);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:bindState AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:core:bindState expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:bindState expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_m;
			// m is reified as State s a with the same s, so both actions work over one state type.
			try { c_m = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), a), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:bindState", "m", 2, 0, ex); }
			final Object c_f;
			// f must be a one-argument function from a to State s b, sharing a with m's value and
			// b with the result.
			try { c_f = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), b)), childASTs[1]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:bindState", "f", 2, 1, ex); }
			return new PbindState(false, c_m, c_f);
		}
		/**
		 * Children are stored without the checks that reify makes.
		 */
		@Override public PbindState constructDirect(final Object[] children, final Object[] annos) { return new PbindState(false, children[0], children[1]); }
		@Override public String getName() { return "silver:core:bindState"; }
		@Override public RTTIManager.Nonterminalton<NState> getNonterminalton() { return NState.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PbindState> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NState> {
		@Override public NState invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PbindState(false, children[0], children[1]); }
		/**
		 * Describes (State s a, a -> State s b) -> State s b, with fresh variables on each call.
		 */
		@Override public TypeRep getType() { final VarTypeRep s = new VarTypeRep(); final VarTypeRep a = new VarTypeRep(); final VarTypeRep b = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), a)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), b))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), b)); }
		@Override public String toString() { return "silver:core:bindState"; }
	}
}
