package silver.langutil.pp;

import common.NodeFactory;
import common.StringCatter;

/** Type class silver:langutil:pp:Show: show(width, x) renders x as text for a line width. */
public interface CShow {
	/**
	 * The factory takes the width as args[0] and the value as args[1], and yields the text.
	 */
	NodeFactory<StringCatter> getMember_show();
}
