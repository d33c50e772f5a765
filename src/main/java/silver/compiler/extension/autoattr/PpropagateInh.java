/*
 * Defines a ProductionStmt node for a statement that copies an attribute's value from the
 * left-hand side to each matching child. The node has two children: a Boolean that admits shared
 * children and a decorated attribute name. Its meaning comes entirely from forwarding. evalForward
 * asks copyDown for a tree of ordinary attribute definitions. copyDown reads the inputsWithAttr
 * local, which uses attrFullName and the enclosing signature, so
 * initProductionAttributeDefinitions must fill the static local table before any node is
 * decorated. The Prodleton and Factory rebuild the node from a reflected AST or from a plain
 * argument array.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/** Production silver:compiler:extension:autoattr:propagateInh. */
public final class PpropagateInh extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Child order is fixed: index 0 is the Boolean flag and index 1 is the decorated name. Every
	 * childAsIs(0) and childAsIs(1) below depends on this order, including the calls made by
	 * PpropagateMonoidTrans through the shared helpers.
	 */
	public static final String[] childNames = {"includeShared", "attr"};
	public static final String[] childTypes = {null, null};
	private static final boolean[] childDecorable = {false, false};
	/**
	 * The local tables below are static and indexed by slots counted in Init, so all nodes of this
	 * production share one set of definitions. initProductionAttributeDefinitions fills the slots
	 * it uses.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateInh;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PpropagateInh> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	private final Object[] children;

	/**
	 * Children may arrive as thunks; the constructor stores them as given, and they are forced
	 * only on first access through getChild.
	 */
	public PpropagateInh(final NOriginInfo origin, final boolean isUnique, final Object c_includeShared, final Object c_attr) {
		super(origin, isUnique);
		this.children = new Object[] {c_includeShared, c_attr};
	}
	public final Boolean getChild_includeShared() { return (Boolean) getChild(0); }
	public final DecoratedNode getChild_attr() { return (DecoratedNode) getChild(1); }

	@Override public String getName() { return "silver:compiler:extension:autoattr:propagateInh"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Forces the child and writes the result back into its slot, so a thunk is evaluated at most
	 * once per node and getChildLazy afterwards returns the forced value.
	 */
	@Override public Object getChild(final int i) { return children[i] = Util.demand(children[i]); }
	@Override public Object getChildLazy(final int i) { return children[i]; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return childDecorable[i]; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	@Override public boolean isLocalDecorable(final int i) { return localDecorable[i]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
	/**
	 * The node has no translation of its own; evalForward supplies the tree that stands in for it.
	 */
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * Builds the definitions through copyDown with an origin context rooted at this node. It then
	 * marks the result as a forward of this node under the production's name, so origins lead back
	 * here.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = new OriginContext(context.getNode(), null);
		return ((Node) copyDown(context, originCtx)).duplicateForForwarding(context.getNode(), "silver:compiler:extension:autoattr:propagateInh");
	}
	/**
	 * Rebuilds an undecorated copy with the same origin and the raw, possibly still lazy,
	 * children.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PpropagateInh(origin, isUnique, children[0], children[1]); }
	@Override public silver.compiler.definition.core.NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex; otherwise it records
		// only this node. The children array entries are passed over as they are, not duplicated.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PpropagateInh(oi, isUnique, children[0], children[1]);
	}
	@Override public silver.compiler.definition.core.NProductionStmt updateOriginInfo(final NOriginInfo oi) { return new PpropagateInh(oi, isUnique, children[0], children[1]); }
	private static Object dup(final Object c, final ConsCell notes) { return c instanceof Tracked ? ((Tracked) c).duplicate(null, notes) : c; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); }
	@Override public RTTIManager.Prodleton<PpropagateInh> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = context -> new StringCatter("propagate " + ((Boolean) context.childAsIs(0) ? "@" : "") + Util.demand(((DecoratedNode) context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)).toString() + ";");
		localAttributes[Init.silver_compiler_extension_autoattr_Inherited_sv_8_8_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh] = PpropagateInh::attrFullName;
		// inputsWithAttr receives attrFullName in its lazy form from localAsIsLazy rather than as
		// a computed value.
		localAttributes[Init.silver_compiler_extension_autoattr_Inherited_sv_9_8_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh] = context -> inputsWithAttr(context, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Inherited_sv_8_8_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh));
	}

	/** The full name of the attribute the name child looks up. */
	static Object attrFullName(final DecoratedNode context) {
		// Resolves the name child to its attribute lookup and then to the declaration found. That
		// declaration is decorated with this node as context only so that its fullName can be
		// read.
		final Node lookup = (Node) Util.demand(((DecoratedNode) context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName));
		final Node dcl = (Node) Util.demand(lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup));
		return dcl.decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
	}
	/**
	 * Reads the frame inherited from the enclosing body, decorates it to obtain its signature, and
	 * returns that signature decorated with this node as context. PpropagateMonoidTrans also calls
	 * it to find the output element.
	 */
	static DecoratedNode signature(final DecoratedNode context) {
		final Node frame = (Node) Util.demand(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt));
		return ((Node) Util.demand(frame.decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, (Lazy[]) null, (Lazy) null);
	}
	/** The input elements of the signature whose nonterminal type has the attribute (shared ones only if asked). */
	static ConsCell inputsWithAttr(final DecoratedNode context, final Object fullName) {
		final OriginContext originCtx = new OriginContext(context.getNode(), null);
		// Forces the flag child; when it is false, shared input elements are dropped before any
		// type test.
		final boolean shared = (Boolean) Util.demand(context.childAsIs(0));
		final java.util.ArrayList<Object> keep = new java.util.ArrayList<>();
		// Walks the signature's input elements in declaration order, decorating each one with this
		// node as context to read its fields.
		for (ConsCell l = (ConsCell) Util.demand(signature(context).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)); !l.nil(); l = l.tail()) {
			final DecoratedNode ie = ((Node) l.head()).decorate(context, (Lazy[]) null, (Lazy) null);
			if (!shared && (Boolean) Util.demand(ie.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement))) continue;
			final DecoratedNode ty = ((Node) Util.demand(ie.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (Lazy[]) null, (Lazy) null);
			// An element is kept only when its declared type is a nonterminal and getOccursDcl
			// finds at least one occurs declaration of the full attribute name on that type's name
			// in the inherited env. An empty list rejects the element.
			if ((Boolean) Util.demand(ty.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type))
				&& !((ConsCell) silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, fullName, ty.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt))).nil())
				keep.add(l.head());
		}
		// Prepending from the last kept element restores declaration order: keep [a, c] becomes
		// the list a, c. When nothing is kept, the result is the empty list.
		ConsCell r = ConsCell.nil;
		for (int i = keep.size() - 1; i >= 0; i--) r = new ConsCell(keep.get(i), r);
		return r;
	}
	/** child.attr = lhs.attr; for each input element with the attribute, joined in order. */
	private static Node copyDown(final DecoratedNode context, final OriginContext originCtx) {
		// Uses the short name as written in the statement, not the full name, on both sides of
		// every generated definition.
		final Object attrName = ((DecoratedNode) context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
		// The output element names the left-hand side. If it is called top, each generated
		// definition reads child.attr = top.attr.
		final Object lhs = signature(context).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature);
		final Object lhsName = ((Node) Util.demand(lhs)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
		// Generated tokens carry the placeholder location from bogusLoc instead of a source
		// position.
		final silver.core.NLocation loc = (silver.core.NLocation) silver.core.PbogusLoc.invoke(originCtx);
		silver.compiler.definition.core.NProductionStmt r = null;
		// Iterates the computed inputsWithAttr local, so the forwarded tree follows the same
		// filtered signature order.
		for (ConsCell l = (ConsCell) context.localAsIs(Init.silver_compiler_extension_autoattr_Inherited_sv_9_8_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh); !l.nil(); l = l.tail()) {
			final Object childName = ((Node) l.head()).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
			// Builds childName.attrName = lhsName.attrName; as a plain attribute definition, with
			// every name built through qName and every node given a fresh construction origin.
			final silver.compiler.definition.core.NProductionStmt one = new silver.compiler.definition.core.PattributeDef(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PconcreteDefLHS(originCtx.makeNewConstructionOrigin(true), false, silver.compiler.definition.core.PqName.invoke(originCtx, childName)), new silver.compiler.definition.core.TDot_t(new StringCatter("."), loc),
				new silver.compiler.definition.core.PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, silver.compiler.definition.core.PqName.invoke(originCtx, attrName)), new silver.compiler.definition.core.TEqual_t(new StringCatter("="), loc),
				new silver.compiler.definition.core.Paccess(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, silver.compiler.definition.core.PqName.invoke(originCtx, lhsName)), new silver.compiler.definition.core.TDot_t(new StringCatter("."), loc), new silver.compiler.definition.core.PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, silver.compiler.definition.core.PqName.invoke(originCtx, attrName))),
				new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), loc));
			// Appends on the left. For children a, b and c the result is append(append(a-def,
			// b-def), c-def), so the definitions keep signature order. The first definition
			// becomes r as it is, with no append around it.
			r = r == null ? one : new silver.compiler.definition.core.PproductionStmtAppend(originCtx.makeNewConstructionOrigin(true), false, r, one);
		}
		// With no matching child, the statement forwards to an empty statement rather than null.
		return r != null ? r : new silver.compiler.definition.core.PemptyProductionStmt(originCtx.makeNewConstructionOrigin(true), false);
	}

	/**
	 * Reflection hook that rebuilds this production from an AST and describes its shape to the
	 * runtime.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateInh> {
		@Override public PpropagateInh reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Rejects the AST when the requested result type cannot unify with ProductionStmt,
			// before any child is examined.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:ProductionStmt production silver:compiler:extension:autoattr:propagateInh AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:extension:autoattr:propagateInh expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expected = {};
			// This production declares no annotations, so any annotation name at all fails the
			// equality check against the empty array.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:extension:autoattr:propagateInh expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[2];
			// A child's reify failure is wrapped with the production name, child name, child count
			// and child index, so the error points at the failing child.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateInh", "includeShared", 2, 0, e); }
			try { c[1] = Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateInh", "attr", 2, 1, e); }

			// The origin records reification from origAST together with the rules, and the rebuilt
			// node is never unique.
			return new PpropagateInh(new PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1]);
		}
		/**
		 * Builds the node without origin info; the children must be in the same order as
		 * childNames.
		 */
		@Override public PpropagateInh constructDirect(final Object[] children, final Object[] annos) { return new PpropagateInh(null, false, children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:extension:autoattr:propagateInh"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= Boolean Decorated silver:compiler:definition:core:QName)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return silver.compiler.definition.core.NProductionStmt.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		/**
		 * Records a new construction origin from the caller's origin context, and always makes a
		 * non-unique node.
		 */
		@Override public silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PpropagateInh(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]); }
		/**
		 * Curried type Boolean -> Decorated QName -> ProductionStmt: a two-argument function type
		 * applied to each argument type in turn, then to the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:extension:autoattr:propagateInh"; }
	}
}
