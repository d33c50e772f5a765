/*
 * Renders a Document to text by walking its tree without recursion and joining its text leaves
 * from left to right.
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import java.util.ArrayDeque;

/** Show for Document: its texts in order (text and cat have no line breaks for the width to choose). */
public class Isilver_langutil_pp_Show_silver_langutil_pp_Document implements CShow {
	@Override
	public NodeFactory<StringCatter> getMember_show() {
		return new NodeFactory<StringCatter>() {
			@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final StringBuilder sb = new StringBuilder();
				final ArrayDeque<Node> todo = new ArrayDeque<>();
				todo.push((Node) Util.demandIndex(args, 1));
				// A node that is neither cat nor text is decorated at TopNode.singleton and
				// replaced by the node of its forward. A node with no forward throws SilverError.
				while (!todo.isEmpty()) {
					final Node d = todo.pop();
					// r is pushed before l so that l is popped first. For example, cat(text "a",
					// cat(text "b", text "c")) yields "abc".
					if (d instanceof Pcat) { todo.push(((Pcat) d).getChild_r()); todo.push(((Pcat) d).getChild_l()); }
					else if (d instanceof Ptext) sb.append(((Ptext) d).getChild_s());
					else if (d.hasForward()) todo.push(d.decorate(common.TopNode.singleton, null, null).forward().getNode());
					else throw new common.exceptions.SilverError("Cannot show document " + d.getName());
				}
				return new StringCatter(sb.toString());
			}
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("silver:langutil:pp:Document")), new BaseTypeRep("String")); }
			@Override public String toString() { return "silver:langutil:pp:show"; }
		};
	}
}
