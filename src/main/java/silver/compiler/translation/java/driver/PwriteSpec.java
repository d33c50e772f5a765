/*
 * Builds, for one decorated RootSpec, a deferred IO action that writes the grammar's generated
 * files to disk. The action first prints the grammar's declaredName in brackets to standard error.
 * It then makes sure the srcPath directory exists, and exits with -5 when the directory is absent
 * and cannot be created. Next it deletes the regular files listed directly under srcPath, except
 * those matched by keepFiles, and calls deleteDirFiles on binPath. Finally it writes genFiles and
 * then genBinaryFiles into srcPath. Each step is sequenced with IO applySecond and bind, so the
 * file system is touched only when the returned NIO is run.
 */
package silver.compiler.translation.java.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.driver.util.PwriteBinaryFiles;
import silver.compiler.driver.util.PwriteFiles;
import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NIO;
import silver.core.PapplySecond;
import silver.core.PdeleteDirFiles;
import silver.core.PdeleteFiles;
import silver.core.Peprintln;
import silver.core.Pexit;
import silver.core.PfilterM;
import silver.core.PisDirectory;
import silver.core.PisFile;
import silver.core.PlistContents;
import silver.core.Pmkdir;
import silver.core.PremoveAll;
import silver.core.Punless;

/**
 * Function node whose three children are held unevaluated until demanded. The static tables below
 * are per-function metadata shared by all instances and sized from the local-attribute count in
 * Init.
 */
public final class PwriteSpec extends FunctionNode {

/**
 * Child indices used by getChild, getNameOfChild and context.childAsIsLazy. Index 1 is the
 * keepFiles list, and index 2 is the RootSpec read for declaredName, genFiles and genBinaryFiles.
 */
public static final int i_silverGen = 0;
public static final int i_keepFiles = 1;
public static final int i_r = 2;

/**
 * Every local-attribute array below has this length, so each local key passed to getLocal and the
 * related accessors must be below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_driver_writeSpec;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One row per child, matching the three indices above; the rows are left null here.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Holds -1 for each of the three children, one entry per child index.
 */
public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each child field starts as whatever the caller passed, possibly a thunk, and its getter
 * overwrites it with the forced value on first access.
 */
private Object child_silverGen;
private Object child_keepFiles;
private Object child_r;
public PwriteSpec(final Object c_silverGen, final Object c_keepFiles, final Object c_r) {
super();
child_silverGen = c_silverGen;
child_keepFiles = c_keepFiles;
child_r = c_r;
}
/**
 * Forces the child with Util.demand and stores the result back, so later calls skip evaluation.
 * The cast throws ClassCastException if the value has another type.
 */
public final StringCatter getChild_silverGen() {
StringCatter tmp = (StringCatter) Util.demand(child_silverGen);
child_silverGen = tmp;
return tmp;
}
public final ConsCell getChild_keepFiles() {
ConsCell tmp = (ConsCell) Util.demand(child_keepFiles);
child_keepFiles = tmp;
return tmp;
}
public final DecoratedNode getChild_r() {
DecoratedNode tmp = (DecoratedNode) Util.demand(child_r);
child_r = tmp;
return tmp;
}
/**
 * Maps a child index to its name; any index outside 0 to 2 yields null.
 */
public String getNameOfChild(final int index) {
switch (index) {
case 0: return "silverGen";
case 1: return "keepFiles";
case 2: return "r";
default: return null;
}
}
/**
 * No child is decorable, including the RootSpec, which arrives already decorated.
 */
public boolean isChildDecorable(final int index) {
switch (index) {
case 0: return false;
case 1: return false;
case 2: return false;
default: return false;
}
}
/**
 * Returns the forced child for indices 0 to 2, caching it through the typed getters, and null
 * otherwise. getChildLazy returns the stored value without forcing it.
 */
public Object getChild(final int index) {
switch (index) {
case 0: return getChild_silverGen();
case 1: return getChild_keepFiles();
case 2: return getChild_r();
default: return null;
}
}
public Object getChildLazy(final int index) {
switch (index) {
case 0: return child_silverGen;
case 1: return child_keepFiles;
case 2: return child_r;
default: return null;
}
}
/**
 * No child has a decoration site, so every index gives null.
 */
public Lazy getChildDecSite(final int index) {
switch (index) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 3;
}
/**
 * These accessors index the static tables directly, so a key outside the array bounds throws
 * ArrayIndexOutOfBoundsException instead of returning null.
 */
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
public boolean isLocalDecorable(final int key) {
return localDecorable[key];
}
public Lazy getLocal(final int key) {
return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
public String getName() {
return "silver:compiler:translation:java:driver:writeSpec";
}
/**
 * Decorates the node first so the thunks below can read srcPath, binPath and the RootSpec's
 * synthesized attributes lazily from context. Failures thrown while the try block runs are
 * wrapped, but thunks forced after invoke returns are outside this catch.
 */
public static NIO invoke(final OriginContext originCtx, final Object c_silverGen, final Object c_keepFiles, final Object c_r) {
try {
  // Decorate this call's node so its children and locals can be demanded
  final DecoratedNode context = new PwriteSpec(c_silverGen, c_keepFiles, c_r).decorate(originCtx);
  // applySecond runs the banner print first and then the rest, keeping only the second action's
  // Unit result.
  return (NIO) Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(),
  new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Prints to standard error; for example, a declaredName of foo:bar gives a tab followed by
    // [foo:bar].
    return Peprintln.invoke(originCtx, new Thunk<Object>(
    new Thunk.Evaluable<Object>() {
    public final Object eval() {
      return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
      // append
      // "\t["
      new StringCatter("\t["),
      new Thunk<Object>(
      new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
        // append
        // declaredName
        context.childAsIsSynthesizedLazy(2, silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec),
        // "]"
        new StringCatter("]") }, null);
      }
      }) }, null);
    }
    }));
  }
  }),
  new Thunk<Object>(
  new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Binds the result of isDirectory(srcPath) to the lambda below. That lambda's applySecond
    // first ensures the directory exists and then does the cleanup and writing.
    return new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[] {
    // bind
    // isDir <- isDirectory(srcPath)
    new PisDirectory(false,
    context.localAsIsLazy(Init.silver_compiler_translation_java_driver_BuildProcess_sv_269_8_srcPath__ON__silver_compiler_translation_java_driver_writeSpec)),
    // \ isDir :: Boolean
    new NodeFactory<NIO>() {
    // args1[0] holds isDir. The directory check always finishes before cleanup, because the
    // cleanup is the second action of applySecond.
    public final NIO invoke(final OriginContext originCtx, final Object[] args1, final Object[] namedArgs1) {
      return (NIO) Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(),
      new Thunk<Object>(
      new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // unless runs its action only when the condition is false, so mkdir is tried only when
        // srcPath is not already a directory.
        return Util.uncheckedCast(Punless.invoke(originCtx, new Isilver_core_Applicative_silver_core_IO(),
        // isDir
        new Thunk<Object>(
        new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return Util.demandIndex(args1, 0);
        }
        }),
        new Thunk<Object>(
        new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // mkdir's Boolean result tells whether creation succeeded, and the nested unless reacts
          // only to a false result.
          return new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[] {
          // bind
          // created <- mkdir(srcPath)
          new Pmkdir(false,
          context.localAsIsLazy(Init.silver_compiler_translation_java_driver_BuildProcess_sv_269_8_srcPath__ON__silver_compiler_translation_java_driver_writeSpec)),
          // \ created :: Boolean
          new NodeFactory<NIO>() {
          public final NIO invoke(final OriginContext originCtx, final Object[] args2, final Object[] namedArgs2) {
            // On failure it prints the error with srcPath plus a warning, then exits with code -5.
            // The exit is the second action, so the message is printed before the process stops.
            return (NIO) Util.uncheckedCast(Punless.invoke(originCtx, new Isilver_core_Applicative_silver_core_IO(),
            // created
            new Thunk<Object>(
            new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return Util.demandIndex(args2, 0);
            }
            }),
            new Thunk<Object>(
            new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(),
              new Thunk<Object>(
              new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return Peprintln.invoke(originCtx, new Thunk<Object>(
                new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
                  // append
                  // "Unrecoverable Error: Unable to create directory: "
                  new StringCatter("Unrecoverable Error: Unable to create directory: "),
                  new Thunk<Object>(
                  new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
                    // append
                    // srcPath
                    context.localAsIsLazy(Init.silver_compiler_translation_java_driver_BuildProcess_sv_269_8_srcPath__ON__silver_compiler_translation_java_driver_writeSpec),
                    // "\nWarning: if some interface file writes were successful, but others not, Silver's temporaries are in an inconsistent state. Use the --clean flag next run."
                    new StringCatter("\nWarning: if some interface file writes were successful, but others not, Silver's temporaries are in an inconsistent state. Use the --clean flag next run.") }, null);
                  }
                  }) }, null);
                }
                }));
              }
              }),
              // exit (-5)
              new Pexit(false,
              Integer.valueOf(-5))));
            }
            })));
          }
          // Describes this lambda as Boolean to IO Unit, the type bind expects for its
          // continuation.
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
          }
          // Source location reported when the lambda is printed, for example in traces.
          public final String toString() {
            return "lambda at silver:compiler:translation:java:driver:BuildProcess.sv:276:6";
          }
          } }, null);
        }
        })));
      }
      }),
      new Thunk<Object>(
      new Thunk.Evaluable<Object>() {
      // Runs only after the directory check above. It lists the entries of srcPath and passes them
      // as args3 to the next lambda.
      public final Object eval() {
        return new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[] {
        // bind
        // allPaths::[String] <- listContents(srcPath)
        new PlistContents(false,
        context.localAsIsLazy(Init.silver_compiler_translation_java_driver_BuildProcess_sv_269_8_srcPath__ON__silver_compiler_translation_java_driver_writeSpec)),
        // \ allPaths :: [String]
        new NodeFactory<NIO>() {
        public final NIO invoke(final OriginContext originCtx, final Object[] args3, final Object[] namedArgs3) {
          // This second bind makes fileItems, which keeps only the listed entries that are regular
          // files; fileItems arrives as args4.
          return (NIO) new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[] {
          // bind
          // fileItems::[String] <- filterM(isFile, map(\ x :: String -> srcPath ++ x, allPaths))
          new Thunk<Object>(
          new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // filterM applies isFile to each path inside IO and keeps those where it returned
            // true, preserving list order.
            return Util.uncheckedCast(PfilterM.invoke(originCtx, new Isilver_core_Applicative_silver_core_IO(),
            // isFile
            PisFile.factory,
            new Thunk<Object>(
            new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {
              // map
              // \ x :: String -> (srcPath ++ x)
              new Thunk<Object>(
              new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // invokePartial fixes argument 0 of append to srcPath, giving a one-argument
                // function that prefixes each name. Names are joined by plain concatenation, so
                // with srcPath "out/" and entry "A.java" the tested path is "out/A.java".
                return new Isilver_core_Semigroup_String().getMember_append().invokePartial(new int[] { 0 }, new Object[] {
                // append
                // srcPath
                context.localAsIsLazy(Init.silver_compiler_translation_java_driver_BuildProcess_sv_269_8_srcPath__ON__silver_compiler_translation_java_driver_writeSpec) });
              }
              }),
              // allPaths::[String]
              new Thunk<Object>(
              new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // allPaths, the raw directory listing bound by the enclosing lambda.
                return Util.demandIndex(args3, 0);
              }
              }) }, null);
            }
            })));
          }
          }), new NodeFactory<NIO>() {
          public final NIO invoke(final OriginContext originCtx, final Object[] args4, final Object[] namedArgs4) {
            // Deletion comes before writing. Otherwise a newly written file whose path is also in
            // fileItems would be deleted again.
            return (NIO) Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(),
            new PdeleteFiles(false,
            new Thunk(
            new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // removeAll drops from fileItems every path equal, by String equality, to an entry
              // of keepFiles, and only the remaining paths are deleted. To protect a file,
              // keepFiles must hold the same srcPath-prefixed form of its path.
              return PremoveAll.invoke(originCtx, new Isilver_core_Eq_String(),
              // keepFiles
              context.childAsIsLazy(1),
              // fileItems::[String]
              new Thunk<Object>(
              new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return Util.demandIndex(args4, 0);
              }
              })); } })),
            new Thunk<Object>(
            new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // After the file deletion, deleteDirFiles runs on binPath, and then both write steps
              // run.
              return Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(),
              new PdeleteDirFiles(false,
              context.localAsIsLazy(Init.silver_compiler_translation_java_driver_BuildProcess_sv_270_8_binPath__ON__silver_compiler_translation_java_driver_writeSpec)),
              new Thunk<Object>(
              new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Text files from genFiles are written before binary files from genBinaryFiles,
                // both under srcPath.
                return Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(),
                // writeFiles(srcPath, genFiles)
                new Thunk<Object>(
                new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // genFiles is a synthesized attribute of the RootSpec child, demanded only when
                  // this write runs.
                  return PwriteFiles.invoke(originCtx,
                  // srcPath
                  context.localAsIsLazy(Init.silver_compiler_translation_java_driver_BuildProcess_sv_269_8_srcPath__ON__silver_compiler_translation_java_driver_writeSpec),
                  // genFiles
                  context.childAsIsSynthesizedLazy(2, silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec)); } }),
                // writeBinaryFiles(srcPath, genBinaryFiles)
                new Thunk<Object>(
                new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return PwriteBinaryFiles.invoke(originCtx,
                  // srcPath
                  context.localAsIsLazy(Init.silver_compiler_translation_java_driver_BuildProcess_sv_269_8_srcPath__ON__silver_compiler_translation_java_driver_writeSpec),
                  // genBinaryFiles
                  context.childAsIsSynthesizedLazy(2, silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genBinaryFiles__ON__silver_compiler_driver_util_RootSpec)); } }))); } })));
              } })));
          }
          // Type of the fileItems continuation: a list of String to IO Unit.
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
          }
          public final String toString() {
            return "lambda at silver:compiler:translation:java:driver:BuildProcess.sv:284:4";
          }
          } }, null);
        }
        // Type of the allPaths continuation: a list of String to IO Unit.
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
        }
        public final String toString() {
          return "lambda at silver:compiler:translation:java:driver:BuildProcess.sv:283:4";
        }
        } }, null);
      }
      })));
    }
    // Type of the isDir continuation: Boolean to IO Unit.
    public final TypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
    }
    public final String toString() {
      return "lambda at silver:compiler:translation:java:driver:BuildProcess.sv:274:4";
    }
    } }, null);
  }
  })));
  }
catch (final Throwable t) {
// Wraps any Throwable, Errors included, with the function's full name so the failure can be traced
// to writeSpec.
throw new TraceException("Error while evaluating function silver:compiler:translation:java:driver:writeSpec", t);
}
}
/**
 * Shared factory that lets writeSpec be passed and called as a first-class function value.
 */
public static final NodeFactory<NIO> factory = new Factory();
public static final class Factory extends NodeFactory<NIO> {
public Factory() { super(); }
/**
 * Unpacks exactly three positional children in declaration order and ignores named arguments. An
 * array with fewer than three elements throws ArrayIndexOutOfBoundsException.
 */
public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
return PwriteSpec.invoke(originCtx, children[0], children[1], children[2]);
}
/**
 * Full type: String, then a list of String, then a decorated RootSpec, returning IO Unit.
 */
public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"))); }
public final String toString() { return "silver:compiler:translation:java:driver:writeSpec"; }
}
}
