/*
 * Builds one link of a module-statement list: a head statement `h` followed by the rest of the
 * list `t`. It passes the parent's compiledGrammars value down to both children unchanged. It
 * builds five list attributes (moduleNames, exportedGrammars, optionalGrammars, condBuild, errors)
 * by appending the head's list to the tail's. All attribute equations sit in static arrays shared
 * by every instance and are filled by initProductionAttributeDefinitions. Nodes come from the
 * constructor, from reify (which checks an AST against this shape) or from the Factory.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.AppendCell;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import java.util.Arrays;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/** Production silver:compiler:definition:core:consModuleStmts: a module statement followed by the others. */
public final class PconsModuleStmts extends NModuleStmts {
	/**
	 * Child positions; these must match the order of childNames and childTypes, the switch cases
	 * in getChild and getChildLazy, and the childDecorated(0) and childDecorated(1) calls in the
	 * attribute equations.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final String[] childNames = {"h", "t"};
	public static final String[] childTypes = {"silver:compiler:definition:core:ModuleStmt", "silver:compiler:definition:core:ModuleStmts"};
	/**
	 * One equation slot per synthesized attribute of ModuleStmts, shared by all instances and read
	 * by getSynthesized. Slots stay null until initProductionAttributeDefinitions assigns them, so
	 * that method must run before any attribute is demanded.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NModuleStmts.num_syn_attrs];
	/**
	 * Outer index is the child position (0 for h, 1 for t); each inner array holds the
	 * inherited-attribute equations that this production supplies to that child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NModuleStmt.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NModuleStmts.num_inh_attrs];
	}
	/**
	 * Singleton metadata object that reflection uses to describe and rebuild this production;
	 * getProdleton returns it.
	 */
	public static final RTTIManager.Prodleton<PconsModuleStmts> prodleton = new Prodleton();
	public static final NodeFactory<NModuleStmts> factory = new Factory();
	/**
	 * Each child field holds whatever the constructor received, possibly an unevaluated thunk,
	 * until its getter replaces it with the demanded value.
	 */
	private Object child_h;
	private Object child_t;

	public PconsModuleStmts(final boolean isUnique, final Object c_h, final Object c_t) {
		super(isUnique);
		this.child_h = c_h;
		this.child_t = c_t;
	}
	/**
	 * Demands the child, casts it to the expected nonterminal and stores the result back in the
	 * field, so later calls skip the demand and getChildLazy then returns the evaluated value.
	 */
	public final NModuleStmt getChild_h() { final NModuleStmt r = (NModuleStmt) Util.demand(child_h); child_h = r; return r; }
	public final NModuleStmts getChild_t() { final NModuleStmts r = (NModuleStmts) Util.demand(child_t); child_t = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:core:consModuleStmts"; }
	@Override public int getNumberOfChildren() { return 2; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_h(); case 1: return getChild_t(); default: return null; } }
	/**
	 * Returns the raw field without demanding it, so it may hand back either a thunk or a value;
	 * indices outside 0 and 1 give null.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_h; case 1: return child_t; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < childNames.length ? childNames[i] : null; }
	/**
	 * Both children are undecorated trees that this node decorates itself, unlike productions
	 * whose children are already decorated.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0: return true; case 1: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ModuleStmts"); }

	static void initProductionAttributeDefinitions() {
		// The head and the tail each receive exactly the compiledGrammars value inherited by this
		// node, so every statement in the list sees the same value.
		childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmt] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmts);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmts] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmts);
		// The head's list is demanded and cast to ConsCell, while the tail's result is passed
		// without a demand. Head entries come first, so for a head yielding [a] and a tail
		// yielding [b, c] the result is [a, b, c]. The next four equations follow the same pattern
		// for their own attributes.
		synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleStmts] = context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleStmt)), context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleStmts));
		synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmts] = context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt)), context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmts));
		synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmts] = context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt)), context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmts));
		synthesizedAttributes[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmts] = context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt)), context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmts));
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmts] = context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt)), context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmts));
	}

	public RTTIManager.Prodleton<PconsModuleStmts> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PconsModuleStmts> {
		@Override public PconsModuleStmts reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Reification fails fast, in this order: result type mismatch, wrong child count, then
			// any annotation. Each case throws a SilverError before any child is reified.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:ModuleStmts"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:ModuleStmts production silver:compiler:definition:core:consModuleStmts AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:core:consModuleStmts expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:core:consModuleStmts expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[2];
			// Each child AST is reified against the type named at the same position in childTypes.
			// A failure is rethrown as a ChildReifyTraceException that carries the child's name,
			// the child count 2 and the index i, which locates the bad subtree.
			for (int i = 0; i < 2; i++) {
				try { c[i] = Reflection.reify(rules, new BaseTypeRep(childTypes[i]), childASTs[i]); }
				catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:consModuleStmts", childNames[i], 2, i, s); }
			}
			return new PconsModuleStmts(false, c[0], c[1]);
		}
		/**
		 * Builds a non-unique node straight from already-evaluated children, with no checks on the
		 * array length or the types.
		 */
		@Override public PconsModuleStmts constructDirect(final Object[] children, final Object[] annos) { return new PconsModuleStmts(false, children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:definition:core:consModuleStmts"; }
		@Override public RTTIManager.Nonterminalton<NModuleStmts> getNonterminalton() { return NModuleStmts.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ModuleStmts ::= silver:compiler:definition:core:ModuleStmt silver:compiler:definition:core:ModuleStmts)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NModuleStmts.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NModuleStmts> {
		/**
		 * The origin context and the annotations array are ignored, since this node's constructor
		 * takes no origin information.
		 */
		@Override public NModuleStmts invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PconsModuleStmts(false, children[0], children[1]); }
		/**
		 * Curried type ModuleStmt -> ModuleStmts -> ModuleStmts: a two-argument function
		 * constructor applied first to each parameter type and then to the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:core:ModuleStmt")), new BaseTypeRep("silver:compiler:definition:core:ModuleStmts")), new BaseTypeRep("silver:compiler:definition:core:ModuleStmts")); }
		@Override public String toString() { return "silver:compiler:definition:core:consModuleStmts"; }
	}
}
