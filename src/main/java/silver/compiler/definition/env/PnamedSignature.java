/*
 * Builds and evaluates the tree node for a named function signature: a name, a set of contexts,
 * positional input elements, one output element and named input elements. Children are stored
 * unevaluated and forced on first access by the typed getters, which then cache the forced value
 * in place. Once initProductionAttributeDefinitions has filled the shared synthesizedAttributes
 * table, a decorated node answers attribute requests from it. typerep, freeVars and freshen turn
 * the element lists into a function type, its free type variables and a renamed copy. The factory
 * and prodleton build the same node from an argument array or from a reflected AST.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PnamedSignature extends NNamedSignature {
	/**
	 * Main constructor; the other three supply a null origin or a false uniqueness flag. Each
	 * child argument may be a ready value or a thunk, since the getters below demand it when read.
	 */
	public PnamedSignature(final NOriginInfo origin, final boolean isUnique, final Object c_fn, final Object c_contexts, final Object c_inputs, final Object c_output, final Object c_namedInputs) { super(isUnique); this.child_fn = c_fn; this.child_contexts = c_contexts; this.child_inputs = c_inputs; this.child_output = c_output; this.child_namedInputs = c_namedInputs; }
	public PnamedSignature(final NOriginInfo origin, final Object c_fn, final Object c_contexts, final Object c_inputs, final Object c_output, final Object c_namedInputs) { this(origin, false, c_fn, c_contexts, c_inputs, c_output, c_namedInputs); }
	public PnamedSignature(final boolean isUnique, final Object c_fn, final Object c_contexts, final Object c_inputs, final Object c_output, final Object c_namedInputs) { this(null, isUnique, c_fn, c_contexts, c_inputs, c_output, c_namedInputs); }
	public PnamedSignature(final Object c_fn, final Object c_contexts, final Object c_inputs, final Object c_output, final Object c_namedInputs) { this(null, false, c_fn, c_contexts, c_inputs, c_output, c_namedInputs); }
	/**
	 * Child indices; they match the order of childNames, getChild and the positions read through
	 * context.childAsIs in the attribute definitions.
	 */
	public static final int i_fn = 0;
	private Object child_fn;
	/**
	 * Forces the stored child, which may still be a thunk, and writes the forced value back so
	 * later calls skip the demand. The name must be a StringCatter, or the cast fails.
	 */
	public final StringCatter getChild_fn() { final StringCatter r = (StringCatter) Util.demand(child_fn); child_fn = r; return r; }
	public static final int i_contexts = 1;
	private Object child_contexts;
	/**
	 * Same force-and-cache pattern; once it has run, getChildLazy returns the forced node instead
	 * of the thunk.
	 */
	public final NContexts getChild_contexts() { final NContexts r = (NContexts) Util.demand(child_contexts); child_contexts = r; return r; }
	public static final int i_inputs = 2;
	private Object child_inputs;
	public final NNamedSignatureElements getChild_inputs() { final NNamedSignatureElements r = (NNamedSignatureElements) Util.demand(child_inputs); child_inputs = r; return r; }
	public static final int i_output = 3;
	private Object child_output;
	public final NNamedSignatureElement getChild_output() { final NNamedSignatureElement r = (NNamedSignatureElement) Util.demand(child_output); child_output = r; return r; }
	public static final int i_namedInputs = 4;
	private Object child_namedInputs;
	public final NNamedSignatureElements getChild_namedInputs() { final NNamedSignatureElements r = (NNamedSignatureElements) Util.demand(child_namedInputs); child_namedInputs = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:env:namedSignature"; }
	@Override public final int getNumberOfChildren() { return 5; }
	/**
	 * Forces the child through its getter; an index above 4 yields null rather than an error.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_fn(); case 1: return getChild_contexts(); case 2: return getChild_inputs(); case 3: return getChild_output(); case 4: return getChild_namedInputs(); default: return null; } }
	/**
	 * Returns the raw field without forcing it, so the result is either a thunk or, after a getter
	 * has run, the forced value.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_fn; case 1: return child_contexts; case 2: return child_inputs; case 3: return child_output; case 4: return child_namedInputs; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 5 ? childNames[i] : null; }
	/**
	 * No child of this production is decorable, so every index answers false and getChildDecSite
	 * has no site to return.
	 */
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
	 * Rebuilds an undecorated copy from the decorated node's children, each still taken lazily,
	 * with no origin and a false uniqueness flag.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PnamedSignature(null, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), context.childUndecoratedLazy(4)); }
	/**
	 * This production carries no annotations, so a non-null array yields a plain copy that shares
	 * the same child fields; nothing is read from the array.
	 */
	@Override public PnamedSignature updateAnnos(final Object[] annos) { return annos == null ? this : new PnamedSignature(origin, false, child_fn, child_contexts, child_inputs, child_output, child_namedInputs); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:NamedSignature"); }
	public static final String[] childNames = new String[] {"fn", "contexts", "inputs", "output", "namedInputs"};
	/**
	 * A null entry marks a child whose type is not a nonterminal here, such as the name string;
	 * the other entries name the nonterminal each child must be.
	 */
	public static final String[] childTypes = new String[] {null, "silver:compiler:definition:env:Contexts", "silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:NamedSignatureElements"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by the nonterminal's attribute count and indexed by the Init constants; entries stay
	 * null until initProductionAttributeDefinitions assigns them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedSignature.num_syn_attrs];
	/**
	 * Five rows, one per child, all left null because no child receives inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
	}
	/**
	 * Fills the shared synthesized attribute table. It must run before any decorated node of this
	 * production asks for an attribute, because getSynthesized returns the table entry directly.
	 * Each lambda receives the decorated node and reads children by index: 0 name, 1 contexts, 2
	 * inputs, 3 output, 4 named inputs.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature] = (context) -> context.childAsIs(0);
		synthesizedAttributes[Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature] = (context) -> PnamedSignature.elements(context.childAsIs(2));
		synthesizedAttributes[Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature] = (context) -> PnamedSignature.elements(context.childAsIs(4));
		synthesizedAttributes[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = (context) -> context.childAsIs(3);
		// Input names and input types come from the positional inputs only; named inputs are left
		// out of both lists.
		synthesizedAttributes[Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature] = (context) -> PnamedSignature.names(PnamedSignature.elements(context.childAsIs(2)));
		synthesizedAttributes[Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_env_NamedSignature] = (context) -> PnamedSignature.types(PnamedSignature.elements(context.childAsIs(2)));
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature] = (context) -> PnamedSignature.typerep(context);
		synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature] = (context) -> ((NContexts) context.childAsIs(1)).synthesized(Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts);
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature] = (context) -> PnamedSignature.freeVars(context);
		// The type scheme reads three other attributes of the same node, so computing it computes
		// freeVariables, contexts and typerep as well.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature] = (context) -> new silver.compiler.definition.type.PconstraintType(false, context.synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature), context.synthesized(Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature), context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature));
		synthesizedAttributes[Init.silver_compiler_definition_env_freshenNamedSignature__ON__silver_compiler_definition_env_NamedSignature] = (context) -> PnamedSignature.freshen(context);
	}
	/**
	 * Turns an element-list node into a lazy cons list. Only the first cell is built now, and the
	 * tail thunk converts the rest when it is first demanded. Any node that is not a cons element
	 * ends the list, so a chain holding h1 and h2 gives [h1, h2] followed by nil.
	 */
	public static ConsCell elements(final Object es) {
		final Object n = Util.demand(es);
		return n instanceof PconsNamedSignatureElement ? new ConsCell(((PconsNamedSignatureElement) n).getChild_h(), new Thunk<Object>(() -> elements(((PconsNamedSignatureElement) n).getChild_t()))) : ConsCell.nil;
	}
	/**
	 * Lazily maps each element to its elementName attribute; an empty list returns nil at once,
	 * and each tail is mapped only when it is read.
	 */
	public static ConsCell names(final ConsCell es) { return es.nil() ? ConsCell.nil : new ConsCell(((NNamedSignatureElement) es.head()).synthesized(Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), new Thunk<Object>(() -> names(es.tail()))); }
	/**
	 * Same lazy walk as names, reading each element's typerep attribute instead.
	 */
	public static ConsCell types(final ConsCell es) { return es.nil() ? ConsCell.nil : new ConsCell(((NNamedSignatureElement) es.head()).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement), new Thunk<Object>(() -> types(es.tail()))); }
	/**
	 * Lazy concatenation: the cells of a are copied one at a time as they are read, with each head
	 * left unforced, and b is shared as the final tail without copying.
	 */
	public static ConsCell append(final ConsCell a, final ConsCell b) { return a.nil() ? b : new ConsCell(a.headLazy(), new Thunk<Object>(() -> append(a.tail(), b))); }
	/**
	 * Builds the signature's function type by applying a function type constructor to all argument
	 * types followed by the result type. Example: inputs a:Integer and b:String, named input
	 * x:Boolean and output Float give args [Integer, String, Boolean, Float] and a constructor
	 * with 2 positional slots and the named slot list [x].
	 */
	public static Object typerep(final DecoratedNode context) {
		final ConsCell ins = elements(context.childAsIs(2)), named = elements(context.childAsIs(4));
		final ConsCell args = append(types(ins), append(types(named), new ConsCell(((NNamedSignatureElement) context.childAsIs(3)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement), ConsCell.nil)));
		// ins.length() walks the whole positional list, which forces its spine and each element
		// node but not the element types.
		return ((NodeFactory<?>) silver.compiler.definition.type.Init.global_appTypes.eval()).invoke(context.originCtx, new Object[] {new silver.compiler.definition.type.PfunctionType(false, ins.length(), names(named)), args}, null);
	}
	/**
	 * Gathers the free type variables of each context, puts the free variables of the signature's
	 * type in front of them, and passes the whole list to setUnionTyVarsAll.
	 */
	public static Object freeVars(final DecoratedNode context) {
		ConsCell l = ConsCell.nil;
		// The loop prepends, so contexts c1, c2 produce the list [fv(c2), fv(c1)].
		for (ConsCell c = (ConsCell) context.synthesized(Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature); !c.nil(); c = c.tail()) l = new ConsCell(((silver.compiler.definition.type.NContext) c.head()).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context), l);
		return silver.compiler.definition.type.PsetUnionTyVarsAll.invoke(context.originCtx, new ConsCell(((silver.compiler.definition.type.NType) context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), l));
	}
	/** This signature with its type variables renamed to fresh ones. */
	public static NNamedSignature freshen(final DecoratedNode context) {
		final OriginContext oc = context.originCtx;
		// fv serves both as the list of variables to rename and as the input to freshTyVars, so
		// the substitution is built from the old variables and the fresh ones made from them.
		final ConsCell fv = (ConsCell) context.synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
		final Object s = silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution.renaming(oc, fv, silver.compiler.definition.type.PfreshTyVars.invoke(oc, fv));
		ConsCell cs = ConsCell.nil;
		// The contexts are reversed first because each renamed context is prepended. Contexts [c1,
		// c2] become [c2, c1], then cs grows to [r(c2)] and finally [r(c1), r(c2)], so the
		// original order is kept.
		for (ConsCell c = silver.compiler.definition.type.PprettyTypeWith.reverse((ConsCell) context.synthesized(Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature)); !c.nil(); c = c.tail()) cs = new ConsCell(silver.compiler.definition.type.PperformContextRenaming.invoke(oc, c.head(), s), cs);
		// The name child is reused unforced. Every element type is rewritten with the same
		// substitution, and the contexts child is rebuilt from the renamed list.
		return new PnamedSignature(false, context.childAsIsLazy(0), Init.foldContexts(cs), renameEls(oc, context.childAsIs(2), s), renameEl(oc, context.childAsIs(3), s), renameEls(oc, context.childAsIs(4), s));
	}
	/**
	 * Copies one element with its type rewritten by the substitution, carrying the name and
	 * sharing flag over unforced. The element must be the namedSignatureElement production, or the
	 * cast fails.
	 */
	private static NNamedSignatureElement renameEl(final OriginContext oc, final Object e, final Object s) {
		final PnamedSignatureElement el = (PnamedSignatureElement) Util.demand(e);
		return new PnamedSignatureElement(false, el.getChildLazy(0), silver.compiler.definition.type.PperformRenaming.invoke(oc, el.getChild(1), s), el.getChildLazy(2));
	}
	/**
	 * Rebuilds the cons chain eagerly, renaming each element on the way, and returns the
	 * terminating node itself rather than a copy.
	 */
	private static NNamedSignatureElements renameEls(final OriginContext oc, final Object es, final Object s) {
		final Object n = Util.demand(es);
		return n instanceof PconsNamedSignatureElement ? new PconsNamedSignatureElement(false, renameEl(oc, ((PconsNamedSignatureElement) n).getChild_h(), s), renameEls(oc, ((PconsNamedSignatureElement) n).getChild_t(), s)) : (NNamedSignatureElements) n;
	}

	/**
	 * Builds a node from a five-entry argument array in child order and gives it a fresh
	 * construction origin; annotations are ignored.
	 */
	public static final NodeFactory<NNamedSignature> factory = new NodeFactory<NNamedSignature>() {
		@Override public NNamedSignature invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PnamedSignature(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1], args[2], args[3], args[4]); }
		// Describes the constructor as a function of five positional parameters and no named ones.
		// The name's type is a fresh type variable, the other four are fixed nonterminals, and the
		// result is NamedSignature.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:env:Contexts")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")); }
		@Override public String toString() { return "silver:compiler:definition:env:namedSignature"; }
	};
	public static final RTTIManager.Prodleton<PnamedSignature> prodleton = new RTTIManager.Prodleton<PnamedSignature>() {
		// Rebuilds a node from an AST. It checks that the requested type unifies with
		// NamedSignature and that exactly five child ASTs are present, then reifies each child
		// against its expected type and records a reification origin.
		@Override public PnamedSignature reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:namedSignature");
			if (childASTs.length != 5) throw new SilverError("Production silver:compiler:definition:env:namedSignature expected 5 child(ren), but got " + childASTs.length + ".");
		// The name is reified against a type variable, so its type comes from the AST itself.
		final Object c_fn = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		final Object c_contexts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Contexts"), childASTs[1]);
		final Object c_inputs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), childASTs[2]);
		final Object c_output = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), childASTs[3]);
		final Object c_namedInputs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), childASTs[4]);
			return new PnamedSignature(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_fn, c_contexts, c_inputs, c_output, c_namedInputs);
		}
		// Unlike the factory, this builds the node with no origin.
		@Override public PnamedSignature constructDirect(final Object[] args, final Object[] annos) { return new PnamedSignature(null, false, args[0], args[1], args[2], args[3], args[4]); }
		@Override public String getName() { return "silver:compiler:definition:env:namedSignature"; }
		@Override public RTTIManager.Nonterminalton<NNamedSignature> getNonterminalton() { return NNamedSignature.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:namedSignature"; }
		@Override public int getChildCount() { return 5; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NNamedSignature.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PnamedSignature> getProdleton() { return prodleton; }
}
