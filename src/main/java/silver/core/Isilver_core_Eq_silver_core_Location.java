/*
 * Compares two Location nodes structurally. It checks that the production names are the same, then
 * compares each child with equals and stops at the first mismatch.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

/** Instance Eq Location: the same production with equal fields (file name, lines, columns, offsets). */
public class Isilver_core_Eq_silver_core_Location implements CEq {
	@Override public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final Node l = Util.demandIndex(args, 0), r = Util.demandIndex(args, 1);
				// Different production names mean different location forms, so the result is false
				// without looking at any children.
				if (!l.getName().equals(r.getName())) return false;
				for (int i = 0; i < l.getNumberOfChildren(); i++) {
					// The loop bound comes from l only, relying on equal names giving equal child
					// counts. Children are compared with Java equals, so boxed numbers and strings
					// compare by value.
					if (!l.getChild(i).equals(r.getChild(i))) return false;
				}
				return true;
			}
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("Boolean")); }
		};
	}
}
