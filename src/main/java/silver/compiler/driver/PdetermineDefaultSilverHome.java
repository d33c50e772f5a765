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
 * The default SILVER_HOME when the environment gives none, found from where this program was loaded (an IO action: run with the IO token).
 */
public final class PdetermineDefaultSilverHome {
	/**
	 * Returns either a path ending in "/" or the empty string, never null.
	 */
	public static StringCatter invoke(final OriginContext originCtx, final Object c_ioIn) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// The home is the directory above the one holding this program's jar (or classes):
			// <home>/target/x.jar gives <home>/. Empty when that location is not a file path.
			final java.security.CodeSource src = PdetermineDefaultSilverHome.class.getProtectionDomain().getCodeSource();
			if(src == null || !"file".equals(src.getLocation().getProtocol())) { return new StringCatter(""); }
			// The URL goes through toURI so that escaped characters such as %20 become real
			// file-name characters. getAbsoluteFile makes sure both parent steps exist for a
			// relative location.
			final java.io.File parent = new java.io.File(src.getLocation().toURI()).getAbsoluteFile().getParentFile();
			// Both parent levels must exist. A jar at the filesystem root has no grandparent and
			// gives "".
			return new StringCatter(parent == null || parent.getParentFile() == null ? "" : parent.getParentFile().getPath() + "/");
		} catch(Throwable t) {
			// Also covers a location URL that is not a valid URI.
			throw new TraceException("Error while evaluating function silver:compiler:driver:determineDefaultSilverHome", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PdetermineDefaultSilverHome.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:IOToken")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:determineDefaultSilverHome";
		}
	}
}
