/*
 * Describes a terminal declared as a type, as a TypeDclInfo production. It holds four lazily
 * stored children plus sourceGrammar and sourceLocation annotations kept by the parent class. Its
 * equations use fn as the full name and build a monomorphic terminal type over fn, with star kind
 * and isType true. The factory and prodleton construct it from argument and annotation arrays or
 * reify it from an AST, taking both annotations by position.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PtermDcl extends NTypeDclInfo {
	/**
	 * Main constructor: it passes isUnique and both annotations to NTypeDclInfo and stores the
	 * children unevaluated. The other three constructors default origin and isUnique and delegate
	 * here.
	 */
	public PtermDcl(final NOriginInfo origin, final boolean isUnique, final Object c_fn, final Object c_regex, final Object c_easyName, final Object c_genRepeatProb, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { super(isUnique, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); this.child_fn = c_fn; this.child_regex = c_regex; this.child_easyName = c_easyName; this.child_genRepeatProb = c_genRepeatProb; }
	public PtermDcl(final NOriginInfo origin, final Object c_fn, final Object c_regex, final Object c_easyName, final Object c_genRepeatProb, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(origin, false, c_fn, c_regex, c_easyName, c_genRepeatProb, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PtermDcl(final boolean isUnique, final Object c_fn, final Object c_regex, final Object c_easyName, final Object c_genRepeatProb, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, isUnique, c_fn, c_regex, c_easyName, c_genRepeatProb, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PtermDcl(final Object c_fn, final Object c_regex, final Object c_easyName, final Object c_genRepeatProb, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, false, c_fn, c_regex, c_easyName, c_genRepeatProb, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public static final int i_fn = 0;
	private Object child_fn;
	/**
	 * Forces and caches fn as a StringCatter. This is the name used for fullName and the terminal
	 * type.
	 */
	public final StringCatter getChild_fn() { final StringCatter r = (StringCatter) Util.demand(child_fn); child_fn = r; return r; }
	public static final int i_regex = 1;
	private Object child_regex;
	/**
	 * regex, easyName and genRepeatProb follow the same force-and-cache pattern, without a cast.
	 */
	public final Object getChild_regex() { final Object r = (Object) Util.demand(child_regex); child_regex = r; return r; }
	public static final int i_easyName = 2;
	private Object child_easyName;
	public final Object getChild_easyName() { final Object r = (Object) Util.demand(child_easyName); child_easyName = r; return r; }
	public static final int i_genRepeatProb = 3;
	private Object child_genRepeatProb;
	public final Object getChild_genRepeatProb() { final Object r = (Object) Util.demand(child_genRepeatProb); child_genRepeatProb = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:env:termDcl"; }
	@Override public final int getNumberOfChildren() { return 4; }
	/**
	 * Indexes 0 to 3 follow the i_ constants, and any other index gives null. getChild forces the
	 * child, while getChildLazy does not.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_fn(); case 1: return getChild_regex(); case 2: return getChild_easyName(); case 3: return getChild_genRepeatProb(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_fn; case 1: return child_regex; case 2: return child_easyName; case 3: return child_genRepeatProb; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 4 ? childNames[i] : null; }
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
	 * The undecorated copy keeps this node's current annotation values and takes its children from
	 * the context's undecorated thunks.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PtermDcl(null, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation); }
	/**
	 * The annotation array is positional, sourceGrammar first and sourceLocation second, and a
	 * null entry keeps the current value. For example, {null, loc} keeps the grammar and replaces
	 * only the location. A null array returns this node.
	 */
	@Override public PtermDcl updateAnnos(final Object[] annos) { return annos == null ? this : new PtermDcl(origin, false, child_fn, child_regex, child_easyName, child_genRepeatProb, annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"); }
	public static final String[] childNames = new String[] {"fn", "regex", "easyName", "genRepeatProb"};
	/**
	 * All children are untyped, so reification uses a fresh type variable for each.
	 */
	public static final String[] childTypes = new String[] {null, null, null, null};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Indexed by TypeDclInfo's synthesized attribute constants and filled by
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeDclInfo.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// fullName is fn itself, forced through childAsIs.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> context.childAsIs(0);
		synthesizedAttributes[Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> true;
		// Kind is always star and isType always true, independent of the children.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> new silver.compiler.definition.type.PstarKind(false);
		// The type scheme is mono, wrapping a terminal type built over the fn thunk.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> new silver.compiler.definition.type.PmonoType(false, new silver.compiler.definition.type.PterminalType(false, context.childAsIsLazy(0)));
	}

	public static final NodeFactory<NTypeDclInfo> factory = new NodeFactory<NTypeDclInfo>() {
		// args carries the four children in declaration order, and annos carries the grammar and
		// then the location. The arrays need at least four and two entries.
		@Override public NTypeDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PtermDcl(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1], args[2], args[3], annos[0], annos[1]); }
		// Four untyped arguments producing a TypeDclInfo.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo")); }
		@Override public String toString() { return "silver:compiler:definition:env:termDcl"; }
	};
	public static final RTTIManager.Prodleton<PtermDcl> prodleton = new RTTIManager.Prodleton<PtermDcl>() {
		@Override public PtermDcl reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checks the requested type and a child count of four before any reification.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:termDcl");
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:definition:env:termDcl expected 4 child(ren), but got " + childASTs.length + ".");
		final Object c_fn = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		final Object c_regex = Reflection.reify(rules, new VarTypeRep(), childASTs[1]);
		final Object c_easyName = Reflection.reify(rules, new VarTypeRep(), childASTs[2]);
		final Object c_genRepeatProb = Reflection.reify(rules, new VarTypeRep(), childASTs[3]);
		// Annotations are taken by position, with index 0 as sourceGrammar and index 1 as
		// sourceLocation.
		final Object a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new VarTypeRep(), annotationASTs[0]);
		final Object a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new VarTypeRep(), annotationASTs[1]);
			// The origin marks the node as produced by reification from origAST.
			return new PtermDcl(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_fn, c_regex, c_easyName, c_genRepeatProb, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		// Same positional layout as the factory, with no origin.
		@Override public PtermDcl constructDirect(final Object[] args, final Object[] annos) { return new PtermDcl(null, false, args[0], args[1], args[2], args[3], annos[0], annos[1]); }
		@Override public String getName() { return "silver:compiler:definition:env:termDcl"; }
		@Override public RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() { return NTypeDclInfo.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:termDcl"; }
		@Override public int getChildCount() { return 4; }
		// Two annotations, matching annos[0] and annos[1] in the constructors above.
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return NTypeDclInfo.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PtermDcl> getProdleton() { return prodleton; }
}
