/*
 * Builds, for one decorated RootSpec, an IO action that prints the spec's declared name and then
 * rewrites source files. For each pair of a path and a File in the spec's transformedFiles, the
 * action reads the file under the grammar's source directory, unparses the File against that text,
 * renders the result, and writes it back only when it differs. Pairs whose path ends in .md are
 * skipped. Calling invoke only assembles the action; the reads and writes happen when the IO runs.
 * Factory exposes invoke as a one-argument function value, which doRefactor traverses over its
 * spec list.
 */
package silver.compiler.refactor;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NIO;
import silver.core.PapplySecond;
import silver.core.PendsWith;
import silver.core.Peprintln;
import silver.core.PreadFile;
import silver.core.Ptraverse_;
import silver.core.Pwhen_;
import silver.core.PwriteFile;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.unparse.PunparseFile;

/**
 * Droot is demanded only inside thunks. applySecond sequences the print action before the
 * traversal and keeps only the traversal's Unit result.
 */
public final class PrefactorSpec {public static NIO invoke(final OriginContext originCtx, final Object Droot) {
    final DecoratedNode context = TopNode.singleton;
  try {
    return
  
    (NIO)(
    Util.<NIO>uncheckedCast(

    PapplySecond.invoke(originCtx, 
      new Isilver_core_Apply_silver_core_IO(), 
      new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return Peprintln.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // For a declaredName of "a:b", the printed line is a tab followed by "[a:b]".
        return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("\t["),
          new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return ((DecoratedNode)Util.demand(Droot)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec);
      }
    }),
          new StringCatter("]")}, null);
      }
    })}, null);
      }
    }));
      }
    }),
      new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return 
    Util.uncheckedCast(
    Ptraverse_.invoke(originCtx, 
      new Isilver_core_Applicative_silver_core_IO(), 
      new NodeFactory<NIO>() {
      // pairArgs[0] is a Pair whose fst is the file path and whose snd is the File to unparse.
      public final NIO invoke(final OriginContext originCtx, final Object[] pairArgs, final Object[] namedArgs) {
        return (NIO)Util.<NIO>uncheckedCast(Pwhen_.invoke(originCtx, 
    new Isilver_core_Applicative_silver_core_IO(), 
    new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // The guard is true only when endsWith does not report the path as ending in ".md", so
        // those pairs produce no IO at all.
        return (Boolean)(!((Boolean)(PendsWith.invoke(originCtx, new StringCatter(".md"), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return Util.uncheckedCast(((Afst)(Util.demandIndex(pairArgs, 0))).getAnno_silver_core_fst());
      }
    })))));
      }
    }),
      new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // The file path is relative to the grammar's source directory
        final Thunk<StringCatter> fullPath = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
      public final StringCatter eval() {
        // grammarSource and the path are joined with no separator; for example, "src/g/" and
        // "A.sv" give "src/g/A.sv".
        return (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return ((DecoratedNode)Util.demand(Droot)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
      }
    }),
          new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return Util.uncheckedCast(((Afst)(Util.demandIndex(pairArgs, 0))).getAnno_silver_core_fst());
      }
    })}, null);
      }
    });
        // bind reads the file and passes its text to the lambda; the same fullPath thunk later
        // goes to writeFile, so the read and the write target one path.
        return 
    (NIO)new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[]{
      new PreadFile(false, fullPath),
      new NodeFactory<NIO>() {
      public final NIO invoke(final OriginContext originCtx, final Object[] textArgs, final Object[] namedArgs) {
        final Thunk<StringCatter> newText = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
      public final StringCatter eval() {
        // unparseFile combines the text just read with the pair's File, and show receives 100 as
        // its first argument together with the resulting Document.
        return (StringCatter)((NodeFactory)Util.uncheckedCast(new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_show())).invoke(originCtx, new Object[]{100,
          new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return
    PunparseFile.invoke(originCtx, 
      new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return Util.demandIndex(textArgs, 0);
      }
    }),
      new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return Util.uncheckedCast(((Asnd)(Util.demandIndex(pairArgs, 0))).getAnno_silver_core_snd());
      }
    })
    );
      }
    })}, null);
      }
    });
        // Only write the file back when the unparsed text differs from what was read
        return (NIO)Util.<NIO>uncheckedCast(Pwhen_.invoke(originCtx, 
    new Isilver_core_Applicative_silver_core_IO(), 
    new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // Compared as Java strings. newText is the same thunk passed to writeFile, so the written
        // text is exactly the text compared here.
        return !((StringCatter)Util.demandIndex(textArgs, 0)).toString().equals(((StringCatter)newText.eval()).toString());
      }
    }),
      new PwriteFile(false, fullPath, newText)));
      }
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
      }
      public final String toString() {
        return "lambda at silver:compiler:refactor:BuildProcess.sv:76:10";
      }
    }}, null);
      }
    })));
      }
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:File"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
      }
      public final String toString() {
        return "lambda at silver:compiler:refactor:BuildProcess.sv:72:14";
      }
    },
      new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // The list traversed is the spec's transformedFiles attribute, taken from this grammar's
        // Init slot.
        return ((DecoratedNode)(Util.demand(Droot))).synthesized(Init.silver_compiler_refactor_transformedFiles__ON__silver_compiler_driver_util_RootSpec);
      }
    })));
      }
    }))


    )

    );
  } catch (final Throwable t) {
  // Any Throwable raised during this call is wrapped in a TraceException naming refactorSpec.
  throw new TraceException("Error while evaluating function silver:compiler:refactor:refactorSpec", t);
}
}
  public static final NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends NodeFactory<NIO> {

    /**
     * Only args[0] is used, as the decorated root; named arguments are not accepted.
     */
    public final NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
      return
        
    (NIO)
    PrefactorSpec.invoke(originCtx, 
      args[0]);
    }
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
        new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))),
        new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
    }
    public final String toString() {
      return "silver:compiler:refactor:refactorSpec";
    }
  }
}
