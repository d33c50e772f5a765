/*
 * Builds one IO action that writes a list of text files under a shared path prefix. For each pair
 * in the list, the pair's first element is appended to the prefix to form the file path, and its
 * second element, a String, becomes the file content. invoke passes a per-pair lambda and the list
 * to the IO traverse_, and Factory lets generic callers supply the two arguments as an array.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NIO;
import silver.core.Ptraverse_;
import silver.core.PwriteFile;

public final class PwriteFiles	{
	/**
	 * The prefix is joined to each name by plain concatenation with no separator added: prefix
	 * "gen/" with name "x.java" yields "gen/x.java", while prefix "gen" yields "genx.java". files
	 * is a list of String/String pairs, and the result is IO Unit.
	 */
	public static NIO invoke(final OriginContext originCtx, final Object path, final Object files) {
		final DecoratedNode context = TopNode.singleton;
		// Any Throwable raised while building the action is wrapped in a TraceException naming
		// writeFiles.
		try {
		return (silver.core.NIO)Util.<common.Node>uncheckedCast(Ptraverse_.invoke(originCtx, new Isilver_core_Applicative_silver_core_IO(), new NodeFactory<silver.core.NIO>() {
 @Override
			 public final silver.core.NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
			// args[0] is the pair being visited. Both the path and the contents are Thunks, so the
			// append and the fst/snd reads happen only when the write forces them.
			return new PwriteFile(false, new Thunk( new Thunk.Evaluable<Object>() {
 @Override
				 public final Object eval() {
					  return (Object)new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { path,(Object)new Thunk<Object>(new Thunk.Evaluable<Object>() {
 @Override
						 public final Object eval() {
							  return Util.<Object>uncheckedCast(((Afst)Util.<common.Node>demandIndex(args, 0)).getAnno_silver_core_fst());						}})}, null);						}}), new Thunk( new Thunk.Evaluable<Object>() {
 @Override
				 public final Object eval() {
					  return Util.<Object>uncheckedCast(((Asnd)Util.<common.Node>demandIndex(args, 0)).getAnno_silver_core_snd());						}}));						}
			@Override
			public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"))); }
			@Override
			public final String toString() { return "lambda at silver:compiler:driver:util:Util.sv:19:12"; }
		}, files));	} catch(Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:driver:util:writeFiles", t); }	}
	public static final NodeFactory<silver.core.NIO> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NIO>	{
		@Override
		public final silver.core.NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable)	{
			// children[0] is the path prefix and children[1] the list of pairs, matching the
			// argument order in getType.
			return PwriteFiles.invoke(originCtx, children[0], children[1]);	}
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"))); }
		@Override
		public final String toString() { return "silver:compiler:driver:util:writeFiles"; }
	}

}
