/*
 * Builds a DriverAction whose run attribute reports parse failures across a list of decorated root
 * specs and whose order attribute is 0. initProductionAttributeDefinitions installs both
 * definitions into the static synthesized table that every instance shares. Until it runs,
 * getSynthesized returns null for them. The Prodleton rebuilds an instance from an AST after
 * checking the result type, the child count and the annotations. The Factory and constructDirect
 * build an instance directly from a children array. The node never forwards and has no
 * annotations, so most overrides are table lookups or fixed answers.
 */
package silver.compiler.driver;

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
 * Prints the parse errors of the grammars of a build; the first action after compiling.
 */
public final class PprintAllParsingErrors extends silver.compiler.driver.util.NDriverAction {
	/**
	 * Index of the specs child, used with childAsIs and the per-child tables.
	 */
	public static final int i_specs = 0;
	public static final String[] childNames = new String[]{"specs"};
	public static final String[] childTypes = new String[]{null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_printAllParsingErrors;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.driver.util.NDriverAction.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.driver.util.NDriverAction.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
	}
	/**
	 * Either a thunk or, once getChild_specs has run, the forced list of decorated RootSpec
	 * values.
	 */
	private Object child_specs;

	public PprintAllParsingErrors(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_specs) {
		super(isUniqueInvocation);
		this.child_specs = c_specs;
	}
	public PprintAllParsingErrors(final boolean isUniqueInvocation, final Object c_specs) {
		this(null, isUniqueInvocation, c_specs);
	}
	public PprintAllParsingErrors(final Object c_specs) {
		this(null, false, c_specs);
	}
	public final ConsCell getChild_specs() {
		// Forces the child once and stores the result, so later reads skip evaluation.
		final ConsCell result = (ConsCell) Util.demand(this.child_specs);
		this.child_specs = result;
		return result;
	}
	@Override
	public final PprintAllParsingErrors updateAnnos(final Object[] annos) {
		// Only shared, non-unique nodes may be copied through this path.
		assert (!this.isUnique);
		// A null array means the annotations are unchanged, so the same node is returned.
		if(annos == null) { return this; }
		assert (annos.length == 0);
		// The production declares no annotations, so the copy carries over only the child field as
		// stored, whether it is still a thunk or already forced, and the copy is non-unique.
		return new PprintAllParsingErrors(this.child_specs);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "specs";
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
		case 0: return false;
		default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_specs();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_specs;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:compiler:driver:printAllParsingErrors";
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
		// Callers check this false value and so never reach evalForward, which throws if it is
		// called.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:printAllParsingErrors erroneously claimed to forward");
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
		// Parse errors of every grammar that failed to parse; exit code 1 if there were any.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = context -> {
			final StringBuilder sb = new StringBuilder();
			// Walks the specs in list order, so grammars are reported in the order they appear in
			// the list.
			for(ConsCell c = (ConsCell) context.childAsIs(i_specs); !c.nil(); c = c.tail()) {
				final DecoratedNode spec = (DecoratedNode) c.head();
				// Specs that parsed are skipped; only PerrorRootSpec nodes contribute text.
				if(!(spec.getNode() instanceof silver.compiler.driver.util.PerrorRootSpec)) { continue; }
				// The header names the grammar through its declaredName synthesized attribute, and
				// each of its errors then follows on its own line.
				sb.append("Parse errors in grammar ").append(spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec).toString()).append(":\n");
				for(ConsCell e = ((silver.compiler.driver.util.PerrorRootSpec) spec.getNode()).getChild_e(); !e.nil(); e = e.tail()) {
					final Object err = e.head();
					// Syntax errors and unknown parse errors contribute their diagnostic strings,
					// and any other value falls back to toString.
					sb.append(err instanceof silver.core.PsyntaxError ? ((silver.core.PsyntaxError) err).getChild_diagnosticString() : err instanceof silver.core.PunknownParseError ? ((silver.core.PunknownParseError) err).getChild_diagnosticString() : err.toString()).append("\n");
				}
			}
			// The buffer is empty only when no spec was a PerrorRootSpec. An error spec with an
			// empty error list still writes its header and so leads to the failing branch. Here
			// the action is the IO pure of 0, and nothing is printed.
			if(sb.length() == 0) { return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Applicative_silver_core_IO().getMember_pure())).invoke(context.originCtx, new Object[]{Integer.valueOf(0)}, null); }
			// applySecond runs the eprintln action first and yields the value of the second
			// action, pure 1. For example, one failed grammar g with one syntax error passes
			// "Parse errors in grammar g:\n" followed by the diagnostic and "\n", then yields 1.
			return silver.core.PapplySecond.invoke(context.originCtx, new silver.core.Isilver_core_Apply_silver_core_IO(), silver.core.Peprintln.invoke(context.originCtx, new StringCatter(sb.toString())), ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Applicative_silver_core_IO().getMember_pure())).invoke(context.originCtx, new Object[]{Integer.valueOf(1)}, null));
		};
		// Fixed order 0; printAllSemanticErrors gives the same attribute 1.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = context -> Integer.valueOf(0);
	}

	/**
	 * Runtime type information for this production, used to reify instances from ASTs and to
	 * answer queries about its children and annotations.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PprintAllParsingErrors> {
		@Override public PprintAllParsingErrors reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and their ASTs must arrive as parallel arrays of equal length.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
			// The requested result type must unify with DriverAction, the only type this
			// production builds.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:printAllParsingErrors AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:driver:printAllParsingErrors expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			// Any annotation name causes a failure, because the expected list is empty.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:printAllParsingErrors expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_specs = null;
			try {
				// The child is reified at type [Decorated RootSpec]. A failure there is rewrapped
				// with the production and child names, so the trace points at the specs child.
				c_specs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:printAllParsingErrors", "specs", 1, 0, e);
			}
			return new PprintAllParsingErrors(c_specs);
		}
		@Override public PprintAllParsingErrors constructDirect(final Object[] children, final Object[] annos) {
			// Annotations are ignored because the production declares none, and the node is built
			// non-unique.
			return new PprintAllParsingErrors(children[0]);
		}
		@Override public String getName() {
			return "silver:compiler:driver:printAllParsingErrors";
		}
		@Override public RTTIManager.Nonterminalton<silver.compiler.driver.util.NDriverAction> getNonterminalton() {
			return silver.compiler.driver.util.NDriverAction.nonterminalton;
		}
		@Override public String getTypeUnparse() {
			return "(silver:compiler:driver:util:DriverAction ::= specs)";
		}
		@Override public int getChildCount() {
			return 1;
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
	 * A single shared Prodleton, which getProdleton returns for every instance.
	 */
	public static final RTTIManager.Prodleton<PprintAllParsingErrors> prodleton = new PprintAllParsingErrors.Prodleton();
	@Override
	public RTTIManager.Prodleton<PprintAllParsingErrors> getProdleton() {
		return PprintAllParsingErrors.prodleton;
	}

	public static final NodeFactory<silver.compiler.driver.util.NDriverAction> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.driver.util.NDriverAction> {
		@Override
		public final silver.compiler.driver.util.NDriverAction invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Factory-built nodes are always non-unique.
			return new PprintAllParsingErrors(false, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes DriverAction ::= [Decorated RootSpec] as a one-argument function type
			// applied to the list argument and then to the result.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:printAllParsingErrors";
		}
	}
}
