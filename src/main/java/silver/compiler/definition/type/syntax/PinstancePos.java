/*
 * Builds and serves a tree node for the instancePos production of ConstraintPosition. The node
 * holds two children, an instance head of type Context and a tvs cons list, plus a sourceGrammar
 * annotation that is passed to the superclass. Children are stored unevaluated and forced on first
 * access by the typed getters, which cache the forced value in the same field. Attribute equations
 * live in static tables filled by initProductionAttributeDefinitions, which must run before any
 * synthesized attribute is read, because getSynthesized only indexes the table. The factory and
 * prodleton build instances from argument arrays or reified ASTs, while duplicate,
 * updateOriginInfo and updateAnnos rebuild copies around the same stored children.
 */
package silver.compiler.definition.type.syntax;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PinstancePos extends NConstraintPosition {
	/**
	 * Main constructor, and the other three delegate here with origin defaulting to null and
	 * isUnique to false. Children are kept exactly as given, possibly as thunks, and nothing is
	 * forced.
	 */
	public PinstancePos(final NOriginInfo origin, final boolean isUnique, final Object c_instHead, final Object c_tvs, final Object a_silver_compiler_definition_env_sourceGrammar) { super(origin, isUnique, a_silver_compiler_definition_env_sourceGrammar); this.child_instHead = c_instHead; this.child_tvs = c_tvs; }
	public PinstancePos(final NOriginInfo origin, final Object c_instHead, final Object c_tvs, final Object a_silver_compiler_definition_env_sourceGrammar) { this(origin, false, c_instHead, c_tvs, a_silver_compiler_definition_env_sourceGrammar); }
	public PinstancePos(final boolean isUnique, final Object c_instHead, final Object c_tvs, final Object a_silver_compiler_definition_env_sourceGrammar) { this(null, isUnique, c_instHead, c_tvs, a_silver_compiler_definition_env_sourceGrammar); }
	public PinstancePos(final Object c_instHead, final Object c_tvs, final Object a_silver_compiler_definition_env_sourceGrammar) { this(null, false, c_instHead, c_tvs, a_silver_compiler_definition_env_sourceGrammar); }
	/**
	 * Index of instHead in getChild, getChildLazy and childNames; i_tvs below is 1 in the same
	 * tables.
	 */
	public static final int i_instHead = 0;
	private Object child_instHead;
	/**
	 * Forces the stored object with Util.demand, casts it to Context and writes it back, so later
	 * calls skip the demand; a value of another type throws ClassCastException here.
	 */
	public final silver.compiler.definition.type.NContext getChild_instHead() { final silver.compiler.definition.type.NContext r = (silver.compiler.definition.type.NContext) Util.demand(child_instHead); child_instHead = r; return r; }
	public static final int i_tvs = 1;
	private Object child_tvs;
	/**
	 * Same demand-and-cache step as the instHead getter, but the forced tvs value must be a
	 * ConsCell.
	 */
	public final ConsCell getChild_tvs() { final ConsCell r = (ConsCell) Util.demand(child_tvs); child_tvs = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:syntax:instancePos"; }
	@Override public final int getNumberOfChildren() { return 2; }
	/**
	 * Index 0 maps to instHead and 1 to tvs, in childNames order; any other index yields null
	 * rather than throwing.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_instHead(); case 1: return getChild_tvs(); default: return null; } }
	/**
	 * Returns the raw field without forcing it, so the result is a thunk or a value already cached
	 * by a getter.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_instHead; case 1: return child_tvs; default: return null; } }
	/**
	 * An index of 2 or more returns null instead of reading past childNames.
	 */
	@Override public String getNameOfChild(final int i) { return i < 2 ? childNames[i] : null; }
	/**
	 * The switch has no case, so neither child is decorable and every index gives false.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Both rows of childInheritedAttributes are null, since the static block assigns none.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return null; }
	@Override public boolean isLocalDecorable(final int i) { return false; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Rebuilds an undecorated node from the context's undecorated child thunks, keeping this
	 * node's origin and sourceGrammar; the constructor used sets isUnique to false.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PinstancePos(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), anno_silver_compiler_definition_env_sourceGrammar); }
	/**
	 * A null array returns this node unchanged; otherwise annos[0] replaces sourceGrammar only
	 * when non-null, so a null slot keeps the old value, and the copy is not unique.
	 */
	@Override public PinstancePos updateAnnos(final Object[] annos) { return annos == null ? this : new PinstancePos(origin, false, child_instHead, child_tvs, annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar); }
	@Override public PinstancePos duplicate(final Node redex, final ConsCell notes) {
		// With a redex the new origin records both this node and the redex, and without one it
		// records only this node; both pass notes and SET_AT_NEW_OIT.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		// The copy shares the stored child objects and keeps isUnique.
		return new PinstancePos(oi, isUnique, child_instHead, child_tvs, anno_silver_compiler_definition_env_sourceGrammar);
	}
	@Override public PinstancePos updateOriginInfo(final NOriginInfo oi) { return new PinstancePos(oi, isUnique, child_instHead, child_tvs, anno_silver_compiler_definition_env_sourceGrammar); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition"); }
	public static final String[] childNames = new String[] {"instHead", "tvs"};
	/**
	 * No named type is recorded for tvs; reify and the factory type likewise treat it as a type
	 * variable.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:definition:type:Context", null};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by the nonterminal's attribute count and indexed by the Init constants; slots not set
	 * in initProductionAttributeDefinitions stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NConstraintPosition.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
	}
	/**
	 * Each equation is a lambda from the DecoratedNode context to the attribute value, run only
	 * when that attribute is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		// instanceHead wraps the instHead child as-is and lazily in just, so the Context is not
		// forced by this equation.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = (context) -> new silver.core.Pjust(false, context.childAsIsLazy(0));
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = (context) -> new silver.core.Pnothing(false);
		// classInstDcl is a two-argument function; invoke forces args[0] and args[1] and builds a
		// currentInstDcl carrying this node's sourceGrammar and the location from PbogusLoc.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = (context) -> new NodeFactory<silver.compiler.definition.env.NInstDclInfo>() {
			@Override public silver.compiler.definition.env.NInstDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return new silver.compiler.definition.env.PcurrentInstDcl(false, Util.demandIndex(args, 0), Util.demandIndex(args, 1), ((NConstraintPosition) context.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(), silver.core.PbogusLoc.invoke(context.originCtx)); }
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")); }
			@Override public String toString() { return "constraint in scope"; }
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = (context) -> new NodeFactory<silver.compiler.definition.env.NOccursDclInfo>() {
			// This equation passes args[0], args[1] and args[2] on unforced, so it reads three
			// arguments where classInstDcl reads two.
			@Override public silver.compiler.definition.env.NOccursDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return new silver.compiler.definition.env.PoccursInstConstraintDcl(false, args[0], args[1], args[2], ((NConstraintPosition) context.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(), silver.core.PbogusLoc.invoke(context.originCtx)); }
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")); }
			@Override public String toString() { return "constraint in scope"; }
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = (context) -> new NodeFactory<silver.compiler.definition.env.NInstDclInfo>() {
			// typeableInstDcl fixes the class name to silver:core:Typeable and forces only
			// args[0], so no second argument is read.
			@Override public silver.compiler.definition.env.NInstDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return new silver.compiler.definition.env.PcurrentInstDcl(false, new StringCatter("silver:core:Typeable"), Util.demandIndex(args, 0), ((NConstraintPosition) context.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(), silver.core.PbogusLoc.invoke(context.originCtx)); }
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")); }
			@Override public String toString() { return "constraint in scope"; }
		};
	}

	public static final NodeFactory<NConstraintPosition> factory = new NodeFactory<NConstraintPosition>() {
		// The origin comes from originCtx.makeNewConstructionOrigin(true); args[0] and args[1]
		// become the children and annos[0] becomes sourceGrammar.
		@Override public NConstraintPosition invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PinstancePos(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1], annos[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition")); }
		@Override public String toString() { return "silver:compiler:definition:type:syntax:instancePos"; }
	};
	public static final RTTIManager.Prodleton<PinstancePos> prodleton = new RTTIManager.Prodleton<PinstancePos>() {
		@Override public PinstancePos reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Rejects a target type that does not unify with ConstraintPosition, so reifying into
			// another nonterminal fails before any child is touched.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:syntax:instancePos");
			// Exactly two child ASTs are required; three, for example, throws with a message
			// naming 3.
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:type:syntax:instancePos expected 2 child(ren), but got " + childASTs.length + ".");
		final Object c_instHead = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[0]);
		final Object c_tvs = Reflection.reify(rules, new VarTypeRep(), childASTs[1]);
		// The single annotation is read from position 0 of annotationASTs; annotationNames is not
		// consulted.
		final Object a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new VarTypeRep(), annotationASTs[0]);
			// The origin records the source AST and rules, marked SET_FROM_REIFICATION_OIT.
			return new PinstancePos(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_instHead, c_tvs, a_silver_compiler_definition_env_sourceGrammar);
		}
		// Same argument layout as the factory, but with no origin information.
		@Override public PinstancePos constructDirect(final Object[] args, final Object[] annos) { return new PinstancePos(null, false, args[0], args[1], annos[0]); }
		@Override public String getName() { return "silver:compiler:definition:type:syntax:instancePos"; }
		@Override public RTTIManager.Nonterminalton<NConstraintPosition> getNonterminalton() { return NConstraintPosition.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:syntax:instancePos"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 1; }
		@Override public String[] getOccursInh() { return NConstraintPosition.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PinstancePos> getProdleton() { return prodleton; }
}
