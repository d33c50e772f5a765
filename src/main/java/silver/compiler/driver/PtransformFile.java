/*
 * Chooses, by file name, the text handed on for a file. Names ending in ".sv.md" are passed with
 * their text to extractSilverCodeBlocks, and every other name returns the text unchanged.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

/**
 * The text the parser sees for a file: the code blocks of a literate (.sv.md) file, otherwise the text as read.
 */
public final class PtransformFile {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_fileName, final Object c_text) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// String.endsWith is case-sensitive, so "A.sv.md" is extracted while "A.SV.MD", "A.sv"
			// and "A.md" return the demanded text as is. Only the file name is demanded before the
			// branch is chosen.
			return ((StringCatter) Util.demand(c_fileName)).toString().endsWith(".sv.md") ? PextractSilverCodeBlocks.invoke(originCtx, c_fileName, c_text) : (StringCatter) Util.demand(c_text);
		} catch(Throwable t) {
			// Failures are rethrown with the function's name so traces locate them.
			throw new TraceException("Error while evaluating function silver:compiler:driver:transformFile", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PtransformFile.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes the type String -> String -> String.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:transformFile";
		}
	}
}
