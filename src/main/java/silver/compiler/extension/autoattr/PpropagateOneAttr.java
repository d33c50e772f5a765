/*
 * Represents one propagate statement inside a production body, with a MaybeShared child and a
 * QName child naming an attribute. All attribute equations live in static tables that
 * initProductionAttributeDefinitions fills, so every instance shares them. Its unparse rebuilds
 * the statement text. Its errors are the forward's errors minus orphaned-equation messages. Its
 * forward either reports the attribute lookup's errors or hands both children to a dispatcher
 * found on the looked-up declaration. The Prodleton rebuilds instances from an AST or from a plain
 * child array, and the Factory builds them when constructed inside an origin context.
 */
package silver.compiler.extension.autoattr;

import common.CollectionAttribute;
import common.Decorable;
import common.DecoratedNode;
import common.Node;
import common.OriginContext;

import java.util.Arrays;

import silver.compiler.definition.core.CAproductionAttributes;
import silver.compiler.definition.core.NMaybeShared;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.env.CAdefs;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pfilter;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.PstartsWith;
import silver.langutil.CAerrors;
import silver.langutil.NMessage;

/**
 * Holds only two child slots. The static tables below and the forward computed from the attr
 * child's lookup supply all of its behaviour.
 */
public final class PpropagateOneAttr extends NProductionStmt {

	// Top-level declarations

	public static final int i_ms = 0;
	/**
	 * Child indices, ms first and attr second; the same order must hold in childNames, childTypes,
	 * the getChild switches and the rows of childInheritedAttributes.
	 */
	public static final int i_attr = 1;
	
	/**
	 * Set in the static block at the end of the class, in the same order as the child indices.
	 */
	public static final String[] childNames;
	
	public static final String[] childTypes;

	
	/**
	 * Every per-local array below is sized by this count, so any local key must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOneAttr;
	
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Indexed by the ProductionStmt synthesized-attribute indices from the core Init class and
	 * shared by every instance; getSynthesized reads straight from it.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child, indexed by i_ms and i_attr; each row is sized in the static block that
	 * follows by its child's nonterminal inherited-attribute count.
	 */
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Sized by ProductionStmt's inherited count; getForwardInheritedAttributes hands back this
	 * shared array.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	/**
	 * Both children carry -1, one entry per child in index order.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[i_ms] = new common.Lazy[NMaybeShared.num_inh_attrs];
		childInheritedAttributes[i_attr] = new common.Lazy[NQName.num_inh_attrs];
	}
	/**
	 * Must run before any instance is evaluated, since the tables start empty. The null checks
	 * keep a collection attribute already registered at an index and only set its base, so a
	 * second call replaces the base rather than the collection object.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = 
			new common.Lazy() {@Override public Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Joins "propagate ", the ms unparse, the attr unparse and ";" with no space added
				// between the two children; with unparses M and Q the result is "propagate " + M +
				// Q + ";".
				return new common.StringCatter(new common.StringCatter("propagate "), new common.StringCatter((common.StringCatter)context.childDecorated(i_ms).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_MaybeShared), new common.StringCatter((common.StringCatter)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.StringCatter(";"))));
			}
			@Override
			public NLocation getSourceLocation() {
				// Source position attached to this equation for diagnostics.
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), Integer.valueOf(126), Integer.valueOf(2), Integer.valueOf(126), Integer.valueOf(59), Integer.valueOf(3952), Integer.valueOf(4009));
			}
		};
		// The attr child gets the statement's env unchanged, which its attribute lookup depends
		// on.
		childInheritedAttributes[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = 
			new common.Lazy() {@Override public Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), Integer.valueOf(127), Integer.valueOf(2), Integer.valueOf(127), Integer.valueOf(16), Integer.valueOf(4012), Integer.valueOf(4026));
			}
		};
		// Creates the errors collection only when nothing has been stored at that index yet.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(
			new common.Lazy() {@Override public Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Keeps each message of the forward's errors whose text does not start with
				// "Orphaned equation:". For example, forward errors ["Orphaned equation: x",
				// "Undefined y"] yield ["Undefined y"]. The forward is demanded only when the
				// thunk is forced.
				return Pfilter.invoke(new OriginContext(context.getNode(), null),  new common.NodeFactory<Boolean>()  {public final Boolean invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotes) { return !PstartsWith.invoke(originCtx, new common.StringCatter("Orphaned equation:"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()  {public final Object eval() { return ((NMessage)common.Util.demandIndex(lambdaArgs, 0)).synthesized(silver.langutil.Init.silver_langutil_message__ON__silver_langutil_Message); }})); }public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:langutil:Message")), new common.BaseTypeRep("Boolean")); }public final String toString() { return "lambda at silver:compiler:extension:autoattr:Propagate.sv:135:11"; }}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()  {public final Object eval() { return context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }}));
			}
			@Override
			public NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(135), Integer.valueOf(89), Integer.valueOf(4443), Integer.valueOf(4546));
			}
		});
		// The defs base is the empty list, so this statement adds no definitions unless other
		// contributions are appended.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(
			new common.Lazy() {@Override public Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
			@Override
			public NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), Integer.valueOf(138), Integer.valueOf(2), Integer.valueOf(138), Integer.valueOf(17), Integer.valueOf(4597), Integer.valueOf(4612));
			}
		});
		// The productionAttributes base is likewise the empty list.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(
			new common.Lazy() {@Override public Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
			@Override
			public NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), Integer.valueOf(139), Integer.valueOf(2), Integer.valueOf(139), Integer.valueOf(33), Integer.valueOf(4615), Integer.valueOf(4646));
			}
		});
	}

	/**
	 * Each child slot holds either an unforced thunk or a value; getChild_ms and getChild_attr
	 * replace the slot with the forced value.
	 */
	private Object child_ms;
	private Object child_attr;
	
	public static final common.RTTIManager.Prodleton<PpropagateOneAttr> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PpropagateOneAttr> {

		@Override
		public PpropagateOneAttr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOneAttr AST.");
			}
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateOneAttr expected " + 2 + " child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateOneAttr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_ms = null;
			Object c_attr;
			try {
				// A reification failure in a child is rethrown with the production name, the
				// child's name and its index, so the trace shows which child failed.
				c_ms = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:MaybeShared"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOneAttr", "ms", childASTs.length, i_ms, e);
			}
			try {
				c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOneAttr", "attr", childASTs.length, i_attr, e);
			}
			// The origin records the source AST and marks the node as set from reification.
			return new PpropagateOneAttr(new PoriginOriginInfo(origAST, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_ms, c_attr);
		}

		
		@Override
		public PpropagateOneAttr constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object c_ms = children[counter++];
			Object c_attr = children[counter++];
			
			counter = 0;  // just to make sure we don't forget to start at zero here.
			return new PpropagateOneAttr(c_ms, c_attr);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:propagateOneAttr";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:definition:core:ProductionStmt ::= silver:compiler:definition:core:MaybeShared silver:compiler:definition:core:QName)";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		
		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return PpropagateOneAttr.occurs_inh;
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
		public common.Lazy[][] getChildInheritedAttributes() {
			return PpropagateOneAttr.childInheritedAttributes;
		}

	}

	@Override
	public common.RTTIManager.Prodleton<PpropagateOneAttr> getProdleton() {
		return prodleton;
	}

	// Constructors
	public PpropagateOneAttr(final NOriginInfo origin, boolean isUnique, final Object c_ms, final Object c_attr) {
		// The shorter constructors pass a null origin and default isUnique to false.
		super(origin, isUnique);
		this.child_ms = c_ms;
		this.child_attr = c_attr;
	}

	public PpropagateOneAttr(final NOriginInfo origin, final Object c_ms, final Object c_attr) {
		this(origin, false, c_ms, c_attr);
	}

	public PpropagateOneAttr(final boolean isUnique, final Object c_ms, final Object c_attr) {
		this(null, isUnique, c_ms, c_attr);
	}

	public PpropagateOneAttr(final Object c_ms, final Object c_attr) {
		this(null, c_ms, c_attr);
	}

	// Child demand methods

	public final NMaybeShared getChild_ms() {
		// Forces the child and stores the result back, so later calls skip the forcing; the cast
		// fails with ClassCastException if the value is not an NMaybeShared.
		NMaybeShared result = (NMaybeShared)common.Util.demand(child_ms);
		child_ms = result;
		return result;
	}

	public final NQName getChild_attr() {
		// Same force-and-cache step for the attr child.
		NQName result = (NQName)common.Util.demand(child_attr);
		child_attr = result;
		return result;
	}

	@Override
	public final PpropagateOneAttr updateAnnos(Object[] annos) {
		// Null annos returns this node unchanged. Otherwise it builds a copy with the same origin
		// and unforced children, since the only valid array is empty.
		assert !isUnique;
		if (annos == null) {
			return this;
		}
		assert annos.length == 0;
		return new PpropagateOneAttr(origin, child_ms, child_attr);
	}
	@Override
	public String getNameOfChild(int index) {
		// Any index other than 0 or 1 gives null.
		switch(index) {
		case 0: {
			return "ms";
		}
		case 1: {
			return "attr";
		}
		default: {
			return null;
		}
		}
	}

	@Override
	public boolean isChildDecorable(int index) {
		switch(index) {
		case 0: {
			return true;
		}
		case 1: {
			return true;
		}
		default: {
			return false;
		}
		}
	}

	@Override
	public Object getChild(int index) {
		switch(index) {
		case 0: {
			return getChild_ms();
		}
		case 1: {
			return getChild_attr();
		}
		default: {
			return null;
		}
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_ms;
		case 1: return child_attr;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(int index){
		return synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Node evalUndecorate(common.DecoratedNode context) {
		return new PpropagateOneAttr(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
	}

	@Override
	public boolean hasForward() {
		return true;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// First tests whether the attr child's attribute lookup has any errors. If it does, the
		// forward is an error statement whose errors thunk reads the lookup errors again. If not,
		// it decorates the looked-up declaration in this context and takes its propagateDispatcher
		// as a factory. The factory is called with the lazy isShared of ms and the decorated attr
		// child, and the result is duplicated for forwarding with a location label. Each branch
		// reaches the lookup through its own attrAccessCopy call.
		return (common.Node) (!Pnull.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()  {public final Object eval() { return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup); }})).booleanValue() ? new PerrorProductionStmt(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
	}
})) : (NProductionStmt)((common.NodeFactory)((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo)).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ms, silver.compiler.definition.core.Init.silver_compiler_definition_env_isShared__ON__silver_compiler_definition_core_MaybeShared), context.childDecoratedLazy(i_attr)}, null)).duplicateForForwarding(context.getNode(), "Propagate.sv:141:4");
	}
	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		// Shared across instances like the other static tables.
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(int key) {
		// These local getters index the static arrays directly, so a key must be below
		// num_local_attrs.
		return localIsForward[key];
	}
	@Override
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}
	@Override
	public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int key) {
		return occurs_local[key];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:propagateOneAttr";
	}

	@Override
	public NProductionStmt duplicate(final Node redex, final common.ConsCell notes) {	
		final NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
		}
		
		return new PpropagateOneAttr(oi, isUnique, getChild_ms().duplicate(null, notes), getChild_attr().duplicate(null, notes));
	}

	@Override
	public NProductionStmt updateOriginInfo(final NOriginInfo oi) {
		// Keeps the child slots as they are, forced or not, and changes only the origin.
		return new PpropagateOneAttr(oi, isUnique, child_ms, child_attr);
	}

	public static final common.NodeFactory<NProductionStmt> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is ms and children[1] is attr; annotations are ignored and the origin
			// comes from the construction context.
			return new PpropagateOneAttr(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Function type of arity two from MaybeShared and QName to ProductionStmt.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:core:MaybeShared")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateOneAttr";
		}

	}

	// Type Rep
	public final common.TypeRep getType() {
		// Each call returns a new BaseTypeRep for ProductionStmt.
		return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	static {
		// Entries follow the child index order: ms at 0, attr at 1.
		childNames = new String[] {"ms", "attr", };
		childTypes = new String[] {"silver:compiler:definition:core:MaybeShared", "silver:compiler:definition:core:QName", };
	}
}
