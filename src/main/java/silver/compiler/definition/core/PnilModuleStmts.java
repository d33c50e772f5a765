/*
 * Ends a ModuleStmts list with five synthesized attributes, each evaluating to the empty list. It
 * keeps no local-attribute tables, and its constructor takes only a uniqueness flag, so no origin
 * info is ever stored. Instances share static tables that initProductionAttributeDefinitions fills
 * and getSynthesized reads by index. The Factory and Prodleton.constructDirect both ignore their
 * arguments. Prodleton.reify validates a reflected AST and then builds a node that keeps no record
 * of that AST.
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

/** Production silver:compiler:definition:core:nilModuleStmts: no module statements. */
public final class PnilModuleStmts extends NModuleStmts {
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	/**
	 * Indexed by the ModuleStmts synthesized-attribute numbers in Init. Unassigned slots stay null
	 * and are returned as is.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NModuleStmts.num_syn_attrs];
	/**
	 * Zero rows, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for every
	 * index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final RTTIManager.Prodleton<PnilModuleStmts> prodleton = new Prodleton();
	public static final NodeFactory<NModuleStmts> factory = new Factory();

	/**
	 * The superclass gets only the uniqueness flag, so no origin is kept.
	 */
	public PnilModuleStmts(final boolean isUnique) {
		super(isUnique);
	}

	@Override public String getName() { return "silver:compiler:definition:core:nilModuleStmts"; }
	@Override public int getNumberOfChildren() { return 0; }
	/**
	 * Each switch has only a default arm, so every index gives null here and false in
	 * isChildDecorable.
	 */
	@Override public Object getChild(final int i) { switch (i) {  default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) {  default: return null; } }
	/**
	 * The bounds check fails for every i because childNames is empty, so the result is always
	 * null.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < childNames.length ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ModuleStmts"); }

	static void initProductionAttributeDefinitions() {
		// Each lambda ignores its context and yields ConsCell.nil. The errors entry is a plain
		// lambda, not a collection-attribute object, and running the method again just overwrites
		// each slot.
		synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleStmts] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmts] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmts] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmts] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmts] = context -> ConsCell.nil;
	}

	public RTTIManager.Prodleton<PnilModuleStmts> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PnilModuleStmts> {
		/**
		 * Each check throws SilverError on failure. The annotation check compares the array length
		 * directly. For example, two annotation names give "expected no annotation(s), but got"
		 * followed by the two names.
		 */
		@Override public PnilModuleStmts reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The expected type is written into the message as literal text, not built from a
			// TypeRep.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:ModuleStmts"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:ModuleStmts production silver:compiler:definition:core:nilModuleStmts AST.");
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:definition:core:nilModuleStmts expected 0 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:core:nilModuleStmts expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[0];
			for (int i = 0; i < 0; i++) {
				try { c[i] = Reflection.reify(rules, new BaseTypeRep(childTypes[i]), childASTs[i]); }
				catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:nilModuleStmts", childNames[i], 0, i, s); }
			}
			// The result records neither origAST nor rules and is not unique.
			return new PnilModuleStmts(false);
		}
		/**
		 * Both arrays are ignored.
		 */
		@Override public PnilModuleStmts constructDirect(final Object[] children, final Object[] annos) { return new PnilModuleStmts(false); }
		@Override public String getName() { return "silver:compiler:definition:core:nilModuleStmts"; }
		@Override public RTTIManager.Nonterminalton<NModuleStmts> getNonterminalton() { return NModuleStmts.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ModuleStmts ::=)"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NModuleStmts.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NModuleStmts> {
		/**
		 * originCtx, children and annotations are all ignored, so Factory-built nodes have no
		 * origin.
		 */
		@Override public NModuleStmts invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PnilModuleStmts(false); }
		/**
		 * A zero-parameter function returning ModuleStmts.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:core:ModuleStmts")); }
		@Override public String toString() { return "silver:compiler:definition:core:nilModuleStmts"; }
	}
}
