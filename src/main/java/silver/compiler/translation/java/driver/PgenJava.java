/*
 * A driver-action production with two children: a list of decorated RootSpec and a generation-path
 * string. Its run attribute performs the file writing as IO, and its order attribute is 4. The
 * static arrays are the production's attribute tables, filled by
 * initProductionAttributeDefinitions during the grammar's init and read by the instance methods.
 * Children are stored as possibly lazy values and replaced by their demanded value on first typed
 * access. Prodleton rebuilds the production from an AST after checking type, arity and
 * annotations; Factory builds it from a children array.
 */
package silver.compiler.translation.java.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * Writes the interface file, the generated files and the build spec of each recompiled grammar (r)
 * under the generated-files location.
 */
public final class PgenJava extends silver.compiler.driver.util.NDriverAction {
	/**
	 * These child indexes must match the order of childNames, the constructor parameters and the
	 * switches in getChild and getChildLazy.
	 */
	public static final int i_r = 0;
	public static final int i_genPath = 1;
	public static final String[] childNames = new String[]{"r", "genPath"};
	public static final String[] childTypes = new String[]{null, null};
	/**
	 * Sized from the genJava local counter in the driver Init; every local table below has this
	 * length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_driver_genJava;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the slot numbers of DriverAction's inherited and synthesized attributes; entries
	 * not set in initProductionAttributeDefinitions stay null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.driver.util.NDriverAction.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.driver.util.NDriverAction.num_syn_attrs];
	/**
	 * Has one row per child, and this class leaves both rows null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
	}
	/**
	 * Each field holds either the value or a thunk for it until the child is first demanded.
	 */
	private Object child_r;
	private Object child_genPath;

	/**
	 * isUniqueInvocation goes to the superclass. The shorter constructors pass a null origin, and
	 * the two-argument one also passes false.
	 */
	public PgenJava(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_r, final Object c_genPath) {
		super(isUniqueInvocation);
		this.child_r = c_r;
		this.child_genPath = c_genPath;
	}
	public PgenJava(final boolean isUniqueInvocation, final Object c_r, final Object c_genPath) {
		this(null, isUniqueInvocation, c_r, c_genPath);
	}
	public PgenJava(final Object c_r, final Object c_genPath) {
		this(null, false, c_r, c_genPath);
	}
	public final ConsCell getChild_r() {
		// Demands the child once and writes the result back into the field, so later calls, and
		// getChildLazy, see the value rather than the thunk. The cast fails if the child is not a
		// list.
		final ConsCell result = (ConsCell) Util.demand(this.child_r);
		this.child_r = result;
		return result;
	}
	public final StringCatter getChild_genPath() {
		final StringCatter result = (StringCatter) Util.demand(this.child_genPath);
		this.child_genPath = result;
		return result;
	}
	@Override
	public final PgenJava updateAnnos(final Object[] annos) {
		assert (!this.isUnique);
		if(annos == null) { return this; }
		assert (annos.length == 0);
		return new PgenJava(this.child_r, this.child_genPath);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "r";
		case 1: return "genPath";
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
		case 0: return false;
		case 1: return false;
		default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		// getChild forces the child through the caching getters, whereas getChildLazy returns
		// whatever is stored, which may still be unevaluated.
		switch(index) {
		case 0: return this.getChild_r();
		case 1: return this.getChild_genPath();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_r;
		case 1: return this.child_genPath;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	public String getName() {
		return "silver:compiler:translation:java:driver:genJava";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public boolean hasForward() {
		// Because this returns false, evalForward only throws if it is reached anyway.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:translation:java:driver:genJava erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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

	static void initProductionAttributeDefinitions() {
		// Writes the interface, the generated files and the build spec of each grammar compiled from its sources.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = context -> new silver.core.PstateIO(false, new NodeFactory<Object>() {
				public final Object invoke(final OriginContext originCtx, final Object[] ioIn, final Object[] namedNotApplicable) {
					for(ConsCell c = (ConsCell) context.childAsIs(i_r); !c.nil(); c = c.tail()) {
						final Object name = ((DecoratedNode) c.head()).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec);
						final StringCatter iface = new StringCatter(context.childAsIs(i_genPath).toString() + "src/" + silver.compiler.driver.util.PgrammarToPath.invoke(originCtx, name) + "Silver.svi");
						// Each IO value is passed to NIO.run inside the loop, before the next
						// grammar is handled; genPath and the list head are passed lazily.
						silver.core.NIO.run(silver.compiler.driver.util.PwriteInterface.invoke(originCtx, context.childAsIsLazy(i_genPath), c.headLazy()));
						// The spec receives a one-element list holding the interface path built
						// above.
						silver.core.NIO.run(PwriteSpec.invoke(originCtx, context.childAsIsLazy(i_genPath), new ConsCell(iface, ConsCell.nil), c.headLazy()));
					}
					return Integer.valueOf(0);
				}
				// Declared type of the lambda: IOToken giving Integer.
				public final common.TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:IOToken")), new BaseTypeRep("Integer")); }
				public final String toString() { return "lambda at silver:compiler:translation:java:driver:genJava"; }
			});
		// Every genJava node has the constant order 4.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = context -> Integer.valueOf(4);
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PgenJava> {
		/**
		 * Checks, in order, that the requested type unifies with DriverAction, that there are
		 * exactly 2 child ASTs, and that no annotation names are given, throwing a SilverError on
		 * the first failure. It then reifies r as a list of decorated RootSpec and genPath as a
		 * String. A failure there is wrapped in a ChildReifyTraceException that names the child
		 * and its index out of 2.
		 */
		@Override public PgenJava reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:translation:java:driver:genJava AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:translation:java:driver:genJava expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:translation:java:driver:genJava expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_r = null;
			try {
				c_r = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:translation:java:driver:genJava", "r", 2, 0, e);
			}
			Object c_genPath = null;
			try {
				c_genPath = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:translation:java:driver:genJava", "genPath", 2, 1, e);
			}
			return new PgenJava(c_r, c_genPath);
		}
		/**
		 * annos is not read; children 0 and 1 become r and genPath.
		 */
		@Override public PgenJava constructDirect(final Object[] children, final Object[] annos) {
			return new PgenJava(children[0], children[1]);
		}
		@Override public String getName() {
			return "silver:compiler:translation:java:driver:genJava";
		}
		@Override public RTTIManager.Nonterminalton<silver.compiler.driver.util.NDriverAction> getNonterminalton() {
			return silver.compiler.driver.util.NDriverAction.nonterminalton;
		}
		@Override public String getTypeUnparse() {
			return "(silver:compiler:driver:util:DriverAction ::= r genPath)";
		}
		@Override public int getChildCount() {
			return 2;
		}
		@Override public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override public String[] getChildNames() {
			return childNames;
		}
		@Override public String[] getChildTypes() {
			return childTypes;
		}
		@Override public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * The single Prodleton instance, which the driver Init registers in postInit.
	 */
	public static final RTTIManager.Prodleton<PgenJava> prodleton = new PgenJava.Prodleton();
	@Override
	public RTTIManager.Prodleton<PgenJava> getProdleton() {
		return PgenJava.prodleton;
	}

	public static final NodeFactory<silver.compiler.driver.util.NDriverAction> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.driver.util.NDriverAction> {
		@Override
		public final silver.compiler.driver.util.NDriverAction invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Nodes built through the factory are always non-unique.
			return new PgenJava(false, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Declared type: a list of decorated RootSpec, then String, giving DriverAction.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:translation:java:driver:genJava";
		}
	}
}
