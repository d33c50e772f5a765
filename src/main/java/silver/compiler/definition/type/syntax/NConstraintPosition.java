/*
 * Base for ConstraintPosition nodes which, beyond the static attribute tables and lookups of the
 * other nonterminal bases here, carry one annotation, sourceGrammar, stored lazily and exposed
 * both through a typed getter and through Node's by-name annotation methods.
 */
package silver.compiler.definition.type.syntax;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public abstract class NConstraintPosition extends Node implements Tracked, silver.compiler.definition.env.AsourceGrammar {
	public static final int num_inh_attrs = Init.count_inh__ON__ConstraintPosition;
	public static final int num_syn_attrs = Init.count_syn__ON__ConstraintPosition;
	/**
	 * Slots start null, one per attribute index; the name lookups index straight into them.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NConstraintPosition(final NOriginInfo origin, final boolean isUnique, final Object a_silver_compiler_definition_env_sourceGrammar) { super(origin, isUnique); this.anno_silver_compiler_definition_env_sourceGrammar = a_silver_compiler_definition_env_sourceGrammar; }
	/**
	 * Holds either an unevaluated value or the StringCatter already produced; the getter below
	 * overwrites it with the result.
	 */
	protected Object anno_silver_compiler_definition_env_sourceGrammar;
	/**
	 * Util.demand forces the value and the cast requires a StringCatter; storing it back means
	 * later calls skip evaluation.
	 */
	public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() { final StringCatter r = (StringCatter) Util.demand(anno_silver_compiler_definition_env_sourceGrammar); anno_silver_compiler_definition_env_sourceGrammar = r; return r; }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	/** This tree decorated at the top with no inherited attributes. */
	@Override public String[] getAnnoNames() { return new String[] {"silver:compiler:definition:env:sourceGrammar"}; }
	/**
	 * Matches only the fully qualified annotation name; any other name, including a shortened one,
	 * goes to Node's getAnno.
	 */
	@Override public Object getAnno(final String name) { switch (name) { case "silver:compiler:definition:env:sourceGrammar": return getAnno_silver_compiler_definition_env_sourceGrammar(); default: return super.getAnno(name); } }
	public abstract NConstraintPosition duplicate(Node redex, ConsCell notes);
	public abstract NConstraintPosition updateOriginInfo(NOriginInfo oi);

	/**
	 * Gives the qualified nonterminal name to the runtime type info manager.
	 */
	public static final RTTIManager.Nonterminalton<NConstraintPosition> nonterminalton = new RTTIManager.Nonterminalton<NConstraintPosition>() { @Override public String getName() { return "silver:compiler:definition:type:syntax:ConstraintPosition"; } };
}
