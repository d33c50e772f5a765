/*
 * Writes the serialized interface of one decorated RootSpec as a single IO action. invoke wraps
 * its two arguments in a PwriteInterface node and decorates it so the local srcPath attribute can
 * be read. It then passes the spec's declaredName, in brackets, to eprintln, and runs isDirectory
 * on srcPath; if that is false it runs mkdir, and if mkdir fails it prints an error and calls exit
 * with -5. Next it runs deleteDirFiles on srcPath, and when the spec's serInterface holds bytes it
 * writes them to srcPath plus "Silver.svi". The rest of the class is FunctionNode plumbing through
 * which the decorated node serves its two children and its local attributes.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NIO;
import silver.core.NMaybe;
import silver.core.PapplySecond;
import silver.core.PdeleteDirFiles;
import silver.core.Peprintln;
import silver.core.Perror;
import silver.core.Pexit;
import silver.core.PisDirectory;
import silver.core.Pjust;
import silver.core.Pmkdir;
import silver.core.Pnothing;
import silver.core.Punit;
import silver.core.Punless;
import silver.core.PwriteBinaryFile;

public final class PwriteInterface extends FunctionNode {
	/**
	 * i_silverGen and i_r are the child positions used by getChild, getChildLazy and
	 * getNameOfChild.
	 */
	public static final int i_silverGen = 0;
	private Object silverGen;
	public static final int i_r = 1;
	private Object r;
	/**
	 * Every local-attribute table below is sized by this count from Init, so any index passed to
	 * the local accessors must fall below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_writeInterface;
	public static final String[] occurs_local;
	public static final Lazy[][] childInheritedAttributes;
	static {
		occurs_local = new String[num_local_attrs];
		childInheritedAttributes = new Lazy[2][];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Children are stored as given, possibly as unevaluated thunks; the typed getters below force
	 * them on first use.
	 */
	public PwriteInterface(final Object parent1, final Object parent2) {
		super();
		this.silverGen = parent1;
		this.r = parent2;
	}
	/**
	 * Util.demand forces the stored value, which is written back into the field, so later calls
	 * and getChildLazy see the evaluated object rather than re-evaluating it. silverGen must be a
	 * StringCatter and r a DecoratedNode, or the cast throws.
	 */
	public final StringCatter getChild_silverGen() { Object o = Util.demand(this.silverGen); this.silverGen = o; return (StringCatter)o; }
	public final DecoratedNode getChild_r() { Object o = Util.demand(this.r); this.r = o; return (DecoratedNode)o; }

	@Override
	public String getNameOfChild(final int i) {
		switch(i) {
		case 0: return "silverGen";
		case 1: return "r";
		default: return null;
		}
	}
	/**
	 * Neither child is decorable; the default branch also returns false, so every index answers
	 * false.
	 */
	@Override
	public boolean isChildDecorable(final int i) {
		switch(i) {
		default: return false;
		case 0: return false;
		case 1: return false;
		}
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
		case 0: return this.getChild_silverGen();
		case 1: return this.getChild_r();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return this.silverGen;
		case 1: return this.r;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}

	/**
	 * The count of 2 matches the two cases in each child switch above; other indices return null
	 * from those switches.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) { return this.localInheritedAttributes[i]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) { return this.childInheritedAttributes[i]; }
	@Override
	public boolean isLocalDecorable(final int i) { return this.localDecorable[i]; }
	@Override
	public Lazy getLocal(final int i) { return this.localAttributes[i]; }
	@Override
	public Lazy getLocalDecSite(final int i) { return this.localDecSites[i]; }
	@Override
	public final int getNumberOfLocalAttrs() { return this.num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int i) { return this.occurs_local[i]; }

	@Override
	public String getName() {
		return "silver:compiler:driver:util:writeInterface";
	}
	
	/**
	 * Decorating the new node supplies the context from which srcPath, r's declaredName and r's
	 * serInterface are read, each one lazily inside the thunk that needs it. applySecond sequences
	 * the banner print before the directory and write steps and keeps only the second action's
	 * result.
	 */
	public static NIO invoke(final OriginContext originCtx, final Object f_silverGen, final Object f_r) {
		// Any Throwable raised while building the action is rethrown as a TraceException naming
		// writeInterface.
		try {
		final DecoratedNode context = new PwriteInterface(f_silverGen, f_r).decorate(originCtx);
		return (NIO)Util.<common.Node>uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), new Thunk(new Thunk.Evaluable<Object>() {
 @Override
			 public final Object eval() {
			return Peprintln.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
 @Override
				 public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter("\t["),new Thunk(new Thunk.Evaluable<Object>() {
 @Override
					 public final Object eval() {
						// The banner text is "\t[" ++ declaredName ++ "]", so a declaredName of x
						// prints a tab followed by [x].
						return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { context.childAsIsSynthesizedLazy(1, Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec),new StringCatter("]")}, null);}})}, null);				}}));		}}), new Thunk(new Thunk.Evaluable<Object>() {
 @Override
			 public final Object eval() {
			// The result of isDirectory on srcPath is bound to the lambda below, whose args[0] is
			// that Boolean.
			return new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[] { new PisDirectory(false,context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_469_8_srcPath__ON__silver_compiler_driver_util_writeInterface)),new NodeFactory<silver.core.NIO>() {
 @Override
				 public final silver.core.NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
				return (NIO)Util.<common.Node>uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), new Thunk(new Thunk.Evaluable<Object>() {
 @Override
					 public final Object eval() {
						// unless runs the creation step only when args[0] is false, that is, when
						// isDirectory reported that srcPath is not a directory.
						return Punless.invoke(originCtx, new Isilver_core_Applicative_silver_core_IO(), new Thunk(new Thunk.Evaluable<Object>() {
 @Override
							 public final Object eval() {
								return Util.demandIndex(args, 0);}}),new Thunk(new Thunk.Evaluable<Object>() {
 @Override
							 public final Object eval() {
								// mkdir's Boolean result is bound to the inner lambda, where
								// args[0] shadows the outer one and holds whether creation
								// succeeded.
								return new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[] { new Pmkdir(false,context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_469_8_srcPath__ON__silver_compiler_driver_util_writeInterface)),new NodeFactory<silver.core.NIO>() {
 @Override
								 public final silver.core.NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
								return (NIO)Util.<common.Node>uncheckedCast(Punless.invoke(originCtx, new Isilver_core_Applicative_silver_core_IO(), new Thunk(new Thunk.Evaluable<Object>() {
 @Override
									 public final Object eval() {
										return Util.demandIndex(args, 0);}}),new Thunk(new Thunk.Evaluable<Object>() {
 @Override
									 public final Object eval() {
										// When mkdir returns false, an error message ending in
										// srcPath is printed first and Pexit runs afterwards with
										// code -5.
										return (Object)Util.<common.Node>uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), new Thunk(new Thunk.Evaluable<Object>() {
 @Override
											 public final Object eval() {
												return Peprintln.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
 @Override
													 public final Object eval() {
														return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter("Unrecoverable Error: Unable to create directory: "),context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_469_8_srcPath__ON__silver_compiler_driver_util_writeInterface)}, null);														}}));																}}),new Pexit(false, (-5))));															}})));															}
								@Override
								public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"))); }
								@Override
								public final String toString() { return "lambda at silver:compiler:driver:util:RootSpec.sv:475:6"; }
								}}, null);													}}));													}}),new Thunk(new Thunk.Evaluable<Object>() {
 @Override
					 public final Object eval() {
						// applySecond makes deleteDirFiles on srcPath run before the interface
						// write that follows.
						return Util.<common.Node>uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), new PdeleteDirFiles(false,context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_469_8_srcPath__ON__silver_compiler_driver_util_writeInterface)),new Thunk(new Thunk.Evaluable<NIO>() {
 @Override
				 public final NIO eval() {
					// matchExpr lazily reads r's serInterface synthesized attribute, a Maybe of
					// the serialized bytes; it is forced only when the pattern match below is
					// evaluated.
					Thunk<NMaybe> matchExpr = new Thunk(new Thunk.Evaluable<NMaybe>() {
 @Override
					 public final NMaybe eval() {
						return (NMaybe)((DecoratedNode)context.childAsIs(1)).synthesized(Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec);										}});					return (NIO)new Thunk(new Thunk.Evaluable<NIO>() {
 @Override
						 public final NIO eval() {
							// matchFail raises an error naming the source position; the code
							// reaches it only when the scrutinee is neither Pjust nor Pnothing.
							Thunk<NIO> matchFail = new Thunk(new Thunk.Evaluable<NIO>() {
 @Override
								 public final NIO eval() {
									return (NIO)Util.<common.Node>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:driver:util:RootSpec.sv:482:4\n")));																				}});							return new PatternLazy<NMaybe,NIO>(){
							  @Override
								public final NIO eval(final DecoratedNode context, final NMaybe scrutineeIter) {
								final NMaybe scrutineeNode = scrutineeIter;
								// For a Pjust, its child 0, the byte array, is read lazily and
								// becomes the content of a binary file write.
								if(scrutineeNode instanceof Pjust) {
								  final Thunk<byte[]> justBytes = (Thunk<byte[]>)new Thunk(new Thunk.Evaluable<byte[]>() {
 @Override
									 public final byte[] eval() {
										return (byte[])Util.<Object>uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());																				}});																			return (NIO)new Thunk(new Thunk.Evaluable<NIO>() {
 @Override
									 public final NIO eval() {
										new Thunk(new Thunk.Evaluable<NIO>() {
 @Override
											 public final NIO eval() {
												return (NIO)matchFail.eval();																				}});										return (NIO)new Thunk(new Thunk.Evaluable<NIO>() {
 @Override
											 public final NIO eval() {
												Thunk<byte[]> bytes = (Thunk<byte[]>)new Thunk(new Thunk.Evaluable<byte[]>() {
 @Override
												 public final byte[] eval() {
													return (byte[])justBytes.eval();}});																				return new PwriteBinaryFile(false, new Thunk(new Thunk.Evaluable<Object>() {
 @Override
													 public final Object eval() {
														// The path is srcPath concatenated directly with
														// "Silver.svi", with no separator added, so the file
														// lands inside the directory only if srcPath already
														// ends with one: "gen/" gives "gen/Silver.svi",
														// while "gen" gives "genSilver.svi".
														return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_469_8_srcPath__ON__silver_compiler_driver_util_writeInterface),new StringCatter("Silver.svi")}, null);														}}), bytes);									}}).eval();								}
								}).eval();						}
						// For a Pnothing, no file is written and the step is pure unit, leaving
						// only the effects of the earlier steps.
						if(scrutineeNode instanceof Pnothing) {
							return (NIO)new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(originCtx, new Object[] { (Object)Punit.singleton}, null);							}
						return (NIO)matchFail.eval();						}
					}.eval(context, matchExpr.eval());					}
}).eval();			}})));					}})));				}
		// The lambda has type Boolean -> IO Unit, matching the isDirectory result it is bound to.
		@Override
		public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"))); }
		@Override
		public final String toString() { return "lambda at silver:compiler:driver:util:RootSpec.sv:473:4"; }
	}}, null);}})));	} catch(Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:driver:util:writeInterface", t); }	}
	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NIO>	{
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable)	{
			// children[0] is silverGen, a String, and children[1] is the decorated RootSpec r, in
			// the order declared by getType.
			return PwriteInterface.invoke(originCtx, children[0], children[1]);	}
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"))); }
		@Override
		public final String toString() { return "silver:compiler:driver:util:writeInterface"; }
	}

}
