/*
 * A childless node that stands for a placeholder signature element. Once the attribute tables are
 * filled, its elementName is "__SV_BOGUS_ELEM", its typerep and elementDclType are error types,
 * and elementShared is false. Nodes come from three places: the shared singleton, the factory
 * (which records a construction origin), or reflective reification (which checks the expected type
 * and a child count of zero). There are no children or locals, so decoration only reads the
 * synthesized table that initProductionAttributeDefinitions fills.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PbogusNamedSignatureElement extends NNamedSignatureElement {
	public PbogusNamedSignatureElement(final NOriginInfo origin, final boolean isUnique) { super(isUnique);  }
	public PbogusNamedSignatureElement(final NOriginInfo origin) { this(origin, false); }
	public PbogusNamedSignatureElement(final boolean isUnique) { this(null, isUnique); }

	@Override public String getName() { return "silver:compiler:definition:env:bogusNamedSignatureElement"; }
	@Override public final int getNumberOfChildren() { return 0; }
	/**
	 * With zero children, the switch-based child accessors here always fall to their default
	 * branch.
	 */
	@Override public Object getChild(final int i) { switch(i) {  default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) {  default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 0 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { switch(i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return null; }
	@Override public boolean isLocalDecorable(final int i) { return false; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Undecorating needs no child data, so a fresh node without an origin is returned instead of
	 * being rebuilt from the decorated context.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PbogusNamedSignatureElement(null); }
	/**
	 * A null annotation array leaves the node unchanged, so the same instance is kept. Otherwise a
	 * copy with isUnique false is made, since this production has no annotations to replace.
	 */
	@Override public PbogusNamedSignatureElement updateAnnos(final Object[] annos) { return annos == null ? this : new PbogusNamedSignatureElement(origin, false); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"); }
	/**
	 * Empty name and type arrays describe the zero children to the prodleton.
	 */
	public static final String[] childNames = new String[] {};
	public static final String[] childTypes = new String[] {};
	/**
	 * The local attribute tables are sized by num_local_attrs, which is zero, so they stay empty.
	 */
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * This table is shared by all instances and indexed by the NamedSignatureElement
	 * synthesized-attribute numbers from Init. Its slots stay null until
	 * initProductionAttributeDefinitions runs.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedSignatureElement.num_syn_attrs];
	/**
	 * Zero rows, matching zero children, so no inherited attributes are supplied to children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	static {
	}
	/**
	 * Must run before any instance is decorated, because it fills the synthesized slots that
	 * getSynthesized reads. Each entry is a lambda evaluated on demand with the decorated node as
	 * context.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement] = (context) -> new StringCatter("__SV_BOGUS_ELEM");
		// The typerep and elementDclType attributes each build a new error type on every
		// evaluation rather than sharing one.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement] = (context) -> new silver.compiler.definition.type.PerrorType(false);
		synthesizedAttributes[Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement] = (context) -> false;
		synthesizedAttributes[Init.silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement] = (context) -> new silver.compiler.definition.type.PerrorType(false);
	}
	/**
	 * A shared instance created with isUnique false and no construction origin.
	 */
	public static final PbogusNamedSignatureElement singleton = new PbogusNamedSignatureElement(false);

	public static final NodeFactory<NNamedSignatureElement> factory = new NodeFactory<NNamedSignatureElement>() {
		// args and annos are ignored because the production takes none. The origin records this
		// construction.
		@Override public NNamedSignatureElement invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PbogusNamedSignatureElement(originCtx.makeNewConstructionOrigin(true), false); }
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")); }
		@Override public String toString() { return "silver:compiler:definition:env:bogusNamedSignatureElement"; }
	};
	public static final RTTIManager.Prodleton<PbogusNamedSignatureElement> prodleton = new RTTIManager.Prodleton<PbogusNamedSignatureElement>() {
		@Override public PbogusNamedSignatureElement reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Reification fails unless the requested type unifies with NamedSignatureElement. It
			// then fails on any child count other than zero; for example, one child AST gives
			// "expected 0 child(ren), but got 1."
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:bogusNamedSignatureElement");
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:definition:env:bogusNamedSignatureElement expected 0 child(ren), but got " + childASTs.length + ".");
			// The origin ties the new node to the AST it was reified from and to the rules passed
			// in.
			return new PbogusNamedSignatureElement(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		// Builds the node directly with no origin, ignoring both argument arrays.
		@Override public PbogusNamedSignatureElement constructDirect(final Object[] args, final Object[] annos) { return new PbogusNamedSignatureElement(null, false); }
		@Override public String getName() { return "silver:compiler:definition:env:bogusNamedSignatureElement"; }
		@Override public RTTIManager.Nonterminalton<NNamedSignatureElement> getNonterminalton() { return NNamedSignatureElement.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:bogusNamedSignatureElement"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NNamedSignatureElement.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PbogusNamedSignatureElement> getProdleton() { return prodleton; }
}
