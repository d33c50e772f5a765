/*
 * Supplies the Semiring instance for DecSiteTree values. getMember_add and getMember_mul each
 * return a factory that reads two trees from its argument array and either returns one operand
 * unchanged, when a unit or absorbing element is involved, or wraps both operands in a new altDec
 * or bothDec node. getMember_zero and getMember_one hand out the shared neverDec and alwaysDec
 * instances, so the simplifying instanceof tests also hold for the units this class produces.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CSemiring;

/**
 * Decoration-site trees as a semiring: add is a choice between sites (altDec) with neverDec as its
 * unit, mul requires both sites (bothDec) with alwaysDec as its unit. neverDec absorbs in mul and
 * alwaysDec absorbs in add.
 */
public class Isilver_core_Semiring_silver_compiler_definition_flow_ast_DecSiteTree implements CSemiring {

	static final DecoratedNode context = TopNode.singleton;

	public NodeFactory<NDecSiteTree> getMember_add() {
		return new NodeFactory<NDecSiteTree>() {
			@Override
			public final NDecSiteTree invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
				// Both arguments are read by position and cast, so a value that is not a
				// DecSiteTree fails with a ClassCastException before any simplification.
				final NDecSiteTree a = (NDecSiteTree)Util.demandIndex(args, 0), b = (NDecSiteTree)Util.demandIndex(args, 1);
				// Trace: add(neverDec, x) returns x, and add(x, alwaysDec) returns alwaysDec;
				// add(alwaysDec, neverDec) falls through to the next test and also yields
				// alwaysDec.
				if (a instanceof PneverDec || b instanceof PalwaysDec) return b;
				if (b instanceof PneverDec || a instanceof PalwaysDec) return a;
				// Reached only when neither operand is neverDec or alwaysDec, so no altDec node
				// ever holds a unit or an absorbing element directly.
				return new PaltDec(false, a, b);
			}
			@Override
			public final TypeRep getType() {
				return binaryOpType();
			}
			@Override
			public final String toString() {
				return "silver:compiler:definition:flow:ast:altDec";
			}
		};
	}
	public NodeFactory<NDecSiteTree> getMember_mul() {
		return new NodeFactory<NDecSiteTree>() {
			@Override
			public final NDecSiteTree invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
				final NDecSiteTree a = (NDecSiteTree)Util.demandIndex(args, 0), b = (NDecSiteTree)Util.demandIndex(args, 1);
				// Mirror of add with the roles swapped: mul(alwaysDec, x) returns x, and mul(x,
				// neverDec) returns neverDec.
				if (a instanceof PalwaysDec || b instanceof PneverDec) return b;
				if (b instanceof PalwaysDec || a instanceof PneverDec) return a;
				return new PbothDec(false, a, b);
			}
			@Override
			public final TypeRep getType() {
				return binaryOpType();
			}
			@Override
			public final String toString() {
				return "silver:compiler:definition:flow:ast:bothDec";
			}
		};
	}
	public NDecSiteTree getMember_zero() {
		return PneverDec.singleton;
	}
	public NDecSiteTree getMember_one() {
		return PalwaysDec.singleton;
	}
	/**
	 * Shared type of add and mul: a two-argument function type applied in turn to DecSiteTree,
	 * DecSiteTree and the DecSiteTree result.
	 */
	private static TypeRep binaryOpType() {
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"));
	}
}
