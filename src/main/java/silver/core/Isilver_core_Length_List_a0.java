/*
 * Reports the element count of a cons list through ConsCell.length. getType describes a function
 * from a list of any element type to an Integer.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/** Instance Length [a]: the number of elements (the elements themselves are not demanded). */
public class Isilver_core_Length_List_a0 implements CLength {
	@Override public NodeFactory<Integer> getMember_length() {
		return new NodeFactory<Integer>() {
			@Override public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Only the list argument is demanded here. An empty list gives 0 and [a, b, c]
				// gives 3.
				return ((ConsCell) Util.demandIndex(args, 0)).length();
			}
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new VarTypeRep())), new BaseTypeRep("Integer")); }
		};
	}
}
