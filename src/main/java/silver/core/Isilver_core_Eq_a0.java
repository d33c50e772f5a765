/*
 * Gives equality for tree values through attribute evaluation rather than a structural walk. The
 * left tree is decorated with an inherited attribute that holds the decorated right tree, and the
 * Boolean answer is read back from a synthesized attribute. The two int fields are the indices of
 * those attributes and are fixed at construction.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Instance Eq a for a nonterminal with the attributes compareTo (inherited) and isEqual
 * (synthesized): the first tree, given the second (decorated) as compareTo, answers isEqual.
 */
public class Isilver_core_Eq_a0 implements CEq {
	private final int compareTo, isEqual;

	public Isilver_core_Eq_a0(final int compareTo, final int isEqual) {
		this.compareTo = compareTo;
		this.isEqual = isEqual;
	}

	@Override public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final Node l = Util.demandIndex(args, 0), r = Util.demandIndex(args, 1);
				// The array is sized from the left node so that every inherited slot exists. Only
				// the compareTo slot is filled; the rest stay null.
				final Lazy[] inhs = new Lazy[l.getNumberOfInhAttrs()];
				// The right tree is decorated lazily, only when the left tree's equations demand
				// compareTo. It receives null for its own inherited attributes.
				inhs[compareTo] = context -> r.decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
				// Both decorations use TopNode.singleton as parent. The synthesized value is cast
				// to Boolean, so isEqual must index a Boolean attribute.
				return (Boolean) l.decorate(TopNode.singleton, inhs, (Lazy) null).synthesized(isEqual);
			}
			@Override public TypeRep getType() {
				final TypeRep a = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), a), a), new BaseTypeRep("Boolean"));
			}
		};
	}
}
