/*
 * Defines a driver action node that, when its run attribute is evaluated, prints "Generating
 * export graph" and writes "exports.dot", a Graphviz digraph built from its one child, a list of
 * decorated root specs. The child is stored as given (possibly a thunk) and forced on first
 * access. Attribute definitions live in static tables that every instance shares, indexed by
 * attribute numbers from the Init classes, and initProductionAttributeDefinitions fills the run
 * and order slots. Factory and Prodleton build instances from positional children or from
 * reflected ASTs, checking child count, annotations and result type first.
 */
package silver.compiler.analysis.warnings.exporting;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;

import silver.compiler.driver.util.NDriverAction;
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Peprintln;
import silver.core.Ploc;
import silver.core.PwriteFile;

public final class PdumpExportGraphAction extends NDriverAction {
	public static final int i_specs = 0;
	public static final String[] childNames = { "specs" };
	public static final String[] childTypes = { null };
	/**
	 * The number of locals comes from the grammar's Init class, so every per-local array below is
	 * sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_exporting_dumpExportGraphAction;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These slots are shared by all instances and stay null until
	 * initProductionAttributeDefinitions stores the run and order definitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public static final Lazy[][] childInheritedAttributes;

	static {
		// There is one row for the single child, and it is never filled because the child is not
		// decorable.
		childInheritedAttributes = new Lazy[1][];
	}

	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_specs;

	/**
	 * Every other constructor funnels into this one. c_specs may be an unevaluated thunk or an
	 * already computed list.
	 */
	public PdumpExportGraphAction(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_specs) {
		super(isUniqueInvocation);
		this.child_specs = c_specs;
	}
	public PdumpExportGraphAction(final NOriginInfo origin, final Object c_specs) { this(origin, false, c_specs); }
	public PdumpExportGraphAction(final boolean isUniqueInvocation, final Object c_specs) { this(null, isUniqueInvocation, c_specs); }
	public PdumpExportGraphAction(final Object c_specs) { this(null, c_specs); }

	/**
	 * common.Util.demand forces the stored child, and the result is written back so later calls
	 * skip evaluation. A value that is not a ConsCell fails the cast.
	 */
	public final ConsCell getChild_specs() {
		final ConsCell undecBaseResult = (ConsCell)common.Util.demand(this.child_specs);
		this.child_specs = undecBaseResult;
		return undecBaseResult;
	}
	/**
	 * The production has no annotations, so a null array returns this node unchanged. Otherwise a
	 * fresh node is built that shares the same, possibly still lazy, child.
	 */
	public final PdumpExportGraphAction updateAnnos(final Object[] newAnnotationValues) {
		assert(!isUnique);
		if (newAnnotationValues == null) return this;
		assert(newAnnotationValues.length == 0);
		return new PdumpExportGraphAction(this.child_specs);
	}

	public String getNameOfChild(final int i) {
		switch(i) {
			case 0: return "specs";
			default: return null;
		}
	}

	/**
	 * The specs child is already decorated by its type, so no index reports a decorable child.
	 */
	public boolean isChildDecorable(final int i) {
		switch(i) {
			case 0: return false;
			default: return false;
		}
	}

	/**
	 * Index 0 forces the child through getChild_specs. Any other index yields null.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_specs();
			default: return null;
		}
	}

	/**
	 * Unlike getChild, this returns the child as stored without forcing it, so it may still be a
	 * thunk.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return this.child_specs;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * The lookup goes into the shared static table. A slot stays null if
	 * initProductionAttributeDefinitions has not run or the attribute is not defined here.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int child) {
		return localInheritedAttributes[child];
	}

	public Lazy[] getChildInheritedAttributes(final int child) {
		return childInheritedAttributes[child];
	}

	/**
	 * The node holds no decorated state, so undecorating yields the node itself.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	public boolean hasForward() {
		return false;
	}

	/**
	 * hasForward reports false, so callers should never reach this. Reaching it means a forwarding
	 * check was skipped.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:analysis:warnings:exporting:dumpExportGraphAction erroneously claimed to forward");
	}

	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}

	public boolean isLocalDecorable(final int index) {
		return localDecorable[index];
	}

	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:analysis:warnings:exporting:dumpExportGraphAction";
	}
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
	}
	/**
	 * One shared prodleton serves runtime reflection for every instance.
	 */
	public static final RTTIManager.Prodleton<PdumpExportGraphAction> prodleton = new PdumpExportGraphAction.Prodleton();

	/**
	 * This must run before any instance's run or order attribute is demanded. Until then those
	 * table slots are null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The IO is built as ap(map(f, eprintln(...)), writeFile(...)). Here f is a
				// curried lambda that discards both unit results and yields 0, so the whole action
				// has type IO Integer with value 0.
				return new Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(new common.OriginContext(context.getNode(), null), new Object[] { (new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The outer lambda takes the unit from eprintln and returns the inner
						// lambda. The inner one takes the unit from writeFile and returns 0,
						// matching the two nested function types reported below.
						return new Isilver_core_Functor_silver_core_IO().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.NodeFactory<common.NodeFactory<Integer>>() {
							public final common.NodeFactory<Integer> invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
								return new common.NodeFactory<Integer>() {
									public final Integer invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
										return (int)0;
									}

									public final common.TypeRep getType() {
										return (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new BaseTypeRep("silver:core:Unit")))), (new BaseTypeRep("Integer"))));
									}

									public final String toString() {
										return "lambda at silver:compiler:analysis:warnings:exporting:Graph.sv:68:4";
									}
								};
							}

							public final common.TypeRep getType() {
								return (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new BaseTypeRep("silver:core:Unit")))), (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new BaseTypeRep("silver:core:Unit")))), (new BaseTypeRep("Integer"))))));
							}

							public final String toString() {
								return "lambda at silver:compiler:analysis:warnings:exporting:Graph.sv:68:4";
							}
						}, (new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return Peprintln.invoke(new common.OriginContext(context.getNode(), null), (new StringCatter("Generating export graph")));
							}
						})) }, null);
					}
				})), new PwriteFile(false, (new StringCatter("exports.dot")), (new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The contents are "digraph exports {\n" + (body + "}"), built from two
						// nested String appends. The closing brace is appended directly after
						// whatever generateDotExportGraph returns.
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { (new StringCatter("digraph exports {\n")), (new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { (new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// The specs child is passed lazily through
										// childAsIsLazy(0), so it is evaluated only if graph
										// generation needs it.
										return PgenerateDotExportGraph.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(0));
									}
								})), (new StringCatter("}")) }, null);
							}
						})) }, null);
					}
				}))) }, null);
			}

			// This reports the grammar source span where the attribute is defined, for error and
			// debugging output.
			public final NLocation getSourceLocation() {
				return new Ploc((new StringCatter("../grammars/silver/compiler/analysis/warnings/exporting/Graph.sv")), (int)67, (int)2, (int)71, (int)4, (int)1934, (int)2101);
			}
		};
		// The order attribute is the constant 0 for this action.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return (int)0;
			}

			public final NLocation getSourceLocation() {
				return new Ploc((new StringCatter("../grammars/silver/compiler/analysis/warnings/exporting/Graph.sv")), (int)73, (int)2, (int)73, (int)16, (int)2105, (int)2119);
			}
		};
	}
	public RTTIManager.Prodleton<PdumpExportGraphAction> getProdleton() { return prodleton; }
	public static final NodeFactory<NDriverAction> factory = new PdumpExportGraphAction.Factory();

	public static final class Factory extends NodeFactory<NDriverAction> {
		public final NDriverAction invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The annotations and origin context are ignored. children[0] becomes the specs child,
			// and the node is marked as not a unique invocation.
			return new PdumpExportGraphAction(false, children[0]);
		}

		/**
		 * The reported type is a one-argument function from a list of decorated RootSpec to
		 * DriverAction.
		 */
		public final AppTypeRep getType() {
			return (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new AppTypeRep((new BaseTypeRep("[]")), (new DecoratedTypeRep((new BaseTypeRep("silver:compiler:driver:util:RootSpec")))))))), (new BaseTypeRep("silver:compiler:driver:util:DriverAction"))));
		}

		public final String toString() {
			return "silver:compiler:analysis:warnings:exporting:dumpExportGraphAction";
		}
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PdumpExportGraphAction> {
		/**
		 * Reflected ASTs are validated in a fixed order: result type, then child count, then
		 * annotation names. Only after all three pass is the child reified.
		 */
		public PdumpExportGraphAction reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
			// The expected type is unified against DriverAction. A mismatch, for example asking
			// for a different nonterminal, throws SilverError before any child is touched.
			if (!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:warnings:exporting:dumpExportGraphAction AST.");
			// Exactly one child AST is accepted. Zero or two children throw.
			if (childASTs.length != (int)1) { throw new common.exceptions.SilverError("Production silver:compiler:analysis:warnings:exporting:dumpExportGraphAction expected 1 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[0];
			// The expected name array is empty, so any annotation name at all makes Arrays.equals
			// false and throws.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:analysis:warnings:exporting:dumpExportGraphAction expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_specs = null;
			try {
				// The child is reified as a list of decorated RootSpec. A failure is rethrown with
				// the production name, the child name "specs" and its position for tracing.
				c_specs = common.Reflection.reify(rules, new AppTypeRep((new BaseTypeRep("[]")), (new DecoratedTypeRep((new BaseTypeRep("silver:compiler:driver:util:RootSpec"))))), childASTs[0]);
			} catch (final common.exceptions.SilverException sx) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:warnings:exporting:dumpExportGraphAction", "specs", (int)1, (int)0, sx);
			}
			return new PdumpExportGraphAction(c_specs);
		}
		/**
		 * Children are read positionally. The counter is reset after the single read, and no
		 * annotations are consumed.
		 */
		public PdumpExportGraphAction constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object c_specs = children[counter];
			++counter;
			counter = 0;
			return new PdumpExportGraphAction(c_specs);
		}
		public String getName() { return "silver:compiler:analysis:warnings:exporting:dumpExportGraphAction"; }
		public common.RTTIManager.Nonterminalton<NDriverAction> getNonterminalton() { return NDriverAction.nonterminalton; }
		public String getTypeUnparse() {
			return "(silver:compiler:driver:util:DriverAction ::= [Decorated silver:compiler:driver:util:RootSpec with {silver:compiler:definition:env:compiledGrammars, :config, :grammarFlowTypes, :productionFlowGraphs, silver:compiler:driver:util:astDependentGrammars, :ifcDependentGrammars}])";
		}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildNames() { return childNames; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
}
