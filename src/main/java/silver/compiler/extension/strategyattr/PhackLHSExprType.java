/*
 * Defines an expression node that carries a given Type. Its typerep is a fresh copy of that type,
 * and its flowVertexInfo is just the LHS vertex. Every other attribute comes from forwarding to
 * errorExpr with an empty message list. The class also supplies the runtime plumbing the Expr
 * nonterminal needs: child access, origin tracking through duplicate and updateOriginInfo,
 * undecoration, and reflection through the Prodleton, which rebuilds the node from an AST. The
 * static attribute table is filled only when initProductionAttributeDefinitions runs.
 */
package silver.compiler.extension.strategyattr;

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

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.flow.ast.PlhsVertexType;
import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PhackLHSExprType extends NExpr {
	public static final int i_t = 0;
	public static final String[] childNames = new String[] {
		"t"
	};
	public static final String[] childTypes = new String[] {
		"silver:compiler:definition:type:Type"
	};
	public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_hackLHSExprType;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the Expr synthesized-attribute keys. initProductionAttributeDefinitions sets only
	 * the typerep and flowVertexInfo slots.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// The single child t is decorated as a Type, so its slot is sized for Type inherited
		// attributes.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_t;
	/**
	 * Primary constructor. The shorter overloads default isUnique to false and the origin to null.
	 */
	public PhackLHSExprType(final NOriginInfo __origin, final boolean isUnique, final Object c_t) {
		super(__origin, isUnique);
		this.child_t = c_t;
	}
	public PhackLHSExprType(final NOriginInfo __origin, final Object c_t) {
		this(__origin, false, c_t);
	}
	public PhackLHSExprType(final boolean isUnique, final Object c_t) {
		this(null, isUnique, c_t);
	}
	public PhackLHSExprType(final Object c_t) {
		this(null, c_t);
	}
	/**
	 * Forces the child thunk once and caches the forced Type in the field.
	 */
	public final silver.compiler.definition.type.NType getChild_t() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * The production has no annotations, so a null update returns this node unchanged and any
	 * other array must be empty. The copy keeps the origin and the child as stored, whether forced
	 * or not.
	 */
	public final PhackLHSExprType updateAnnos(final Object[] __o) {
		assert !isUnique;
		if (__o == null) return this;
		assert __o.length == 0;
		return new PhackLHSExprType(origin, child_t);
	}
	public String getNameOfChild(final int index) {
		switch (index) {
		case 0:
			return "t";
		default:
			return null;
		}
	}
	public boolean isChildDecorable(final int index) {
		switch (index) {
		case 0:
			return true;
		default:
			return false;
		}
	}
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_t();
		default:
			return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_t;
		default:
			return null;
		}
	}
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int key) {
		return synthesizedAttributes[key];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Rebuilds the node around the child's undecorated form and keeps this node's origin.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PhackLHSExprType(origin, context.childUndecoratedLazy(0));
	}
	public boolean hasForward() {
		return true;
	}
	/**
	 * Forwards to errorExpr with an empty message list, duplicated so that its origin records this
	 * node as the forwarding source. Attributes not defined by this production are answered by
	 * that forward.
	 */
	public Node evalForward(final DecoratedNode context) {
		return (new silver.compiler.definition.core.PerrorExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, ConsCell.nil).duplicateForForwarding(context.getNode(), "StrategyExpr.sv:1116:14"));
	}
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:strategyattr:hackLHSExprType";
	}
	/**
	 * With a redex, the copy's origin records both this node and the redex; without one, it
	 * records only this node. The child is duplicated deeply with no redex, so the whole subtree
	 * carries the same forward trace.
	 */
	public silver.compiler.definition.core.NExpr duplicate(final Node redex, final ConsCell forwardTrace) {
		final NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, forwardTrace, true, forwardTrace, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, true, forwardTrace, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PhackLHSExprType(oi, isUnique, getChild_t().duplicate(null, forwardTrace));
	}
	/**
	 * Only the origin changes; the child is shared, not copied.
	 */
	public final silver.compiler.definition.core.NExpr updateOriginInfo(final NOriginInfo oi) {
		return new PhackLHSExprType(oi, isUnique, child_t);
	}
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	/**
	 * Fills the static synthesized table; until this runs, the typerep and flowVertexInfo slots
	 * are null.
	 */
	static void initProductionAttributeDefinitions() {
		// The expression's type is a copy of the child type
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Undecorating and then duplicating yields a new tree whose origin points at this
				// node, not the child's decorated tree itself.
				return ((NType) ((Tracked) context.childDecorated(i_t).undecorate()).duplicate(new OriginContext(context.getNode(), null)));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1114, 2, 1114, 19, 44433, 44450);
			}
		};
		synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowVertexInfo__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The expression always reports the left-hand-side vertex as its flow vertex.
				return new Pjust(false, PlhsVertexType.singleton);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1115, 2, 1115, 45, 44453, 44496);
			}
		};
	}
	/**
	 * Reflection metadata and constructors for hackLHSExprType: one child of type Type, no
	 * annotations, and a result type of Expr.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PhackLHSExprType> {
		public String getName() {
			return "silver:compiler:extension:strategyattr:hackLHSExprType";
		}
		public String getTypeUnparse() {
			return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:type:Type)";
		}
		public int getChildCount() {
			return 1;
		}
		public String[] getChildNames() {
			return childNames;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		/**
		 * The checks run in order: the result type must unify with Expr, there must be exactly one
		 * child AST, and the annotation list must be empty. Any mismatch throws SilverError before
		 * the child is touched.
		 */
		public silver.compiler.extension.strategyattr.PhackLHSExprType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:hackLHSExprType AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:strategyattr:hackLHSExprType expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:strategyattr:hackLHSExprType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object t = null;
			// A reification failure in the child is rewrapped with the production name, child name
			// t, child count 1 and index 0, so the error trace points at this child.
			try {
				t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_t]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:hackLHSExprType", "t", 1, 0, e);
			}
			// The rebuilt node's origin records the source AST and the rules used, marked as
			// coming from reification.
			return new silver.compiler.extension.strategyattr.PhackLHSExprType(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), t);
		}
		/**
		 * Takes children[0] as t and ignores annos; unlike reify, it does no type checking.
		 */
		public PhackLHSExprType constructDirect(final Object[] children, final Object[] annos) {
			int childCounter = 0;
			final Object t = children[childCounter]; childCounter++;
			childCounter = 0;
			return new PhackLHSExprType(t);
		}
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
	}
	public static final Prodleton prodleton = new Prodleton();
	public final RTTIManager.Prodleton<PhackLHSExprType> getProdleton() { return prodleton; }
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext __originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used, the origin comes from the call's origin context, and
			// annotations are ignored.
			return new PhackLHSExprType(__originCtx.makeNewConstructionOrigin(true), false, children[0]);
		}
		public final AppTypeRep getType() {
			// A function type from Type to Expr.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:hackLHSExprType";
		}
	}
	public static final NodeFactory<NExpr> factory = new Factory();
}
