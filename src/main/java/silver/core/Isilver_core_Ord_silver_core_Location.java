/*
 * Orders Location nodes by production name, then by their children in turn, reducing each
 * comparison to its sign. The Eq superclass is the matching Location equality.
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

/** Instance Ord Location: by production name, then field by field (file name, lines, columns, offsets). */
public class Isilver_core_Ord_silver_core_Location implements COrd {
	@Override public CEq getSuper_silver_core_Eq() { return new Isilver_core_Eq_silver_core_Location(); }

	@Override public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			// Suppresses the warning from the raw Comparable cast in the loop.
			@SuppressWarnings("unchecked")
			@Override public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final Node l = Util.demandIndex(args, 0), r = Util.demandIndex(args, 1);
				// The name decides first. Children are consulted only when the names are equal.
				int c = Integer.signum(l.getName().compareTo(r.getName()));
				// The loop stops at the first nonzero result or after l's last child, relying on
				// equal names giving equal child counts.
				for (int i = 0; c == 0 && i < l.getNumberOfChildren(); i++) {
					// Each child must implement Comparable, or the cast fails with
					// ClassCastException. For integer children the natural order applies, so 3
					// comes before 10.
					c = Integer.signum(((Comparable<Object>) l.getChild(i)).compareTo(r.getChild(i)));
				}
				return c;
			}
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("Integer")); }
		};
	}
}
