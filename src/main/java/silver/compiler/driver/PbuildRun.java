/*
 * Builds the IO action that compiles a set of requested grammars in two lazily interleaved passes
 * and yields the resulting Compilation. An mfix knot ties a five-part nested pair so that the
 * first compileGrammars pass reads a grammar stream that begins with the requested grammars and
 * grows from the roots that same pass returns. A second pass, announced with eprintln, recompiles
 * dependent grammars read from a stream derived from a Compilation built out of both passes'
 * roots. Once the knot resolves, only the Compilation part is returned, and a nested Factory
 * exposes the same call as a NodeFactory.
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
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.driver.util.NCompilation;
import silver.compiler.driver.util.Pcompilation;
import silver.compiler.driver.util.PconsGrammars;
import silver.compiler.driver.util.PmentionedGrammars;
import silver.compiler.driver.util.PnilGrammars;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_MonadFix_silver_core_IO;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NIO;
import silver.core.PapplySecond;
import silver.core.PcatMaybes;
import silver.core.Peprintln;
import silver.core.Pfoldr;
import silver.core.Ppair;
import silver.core.PunsafeInterleaveIO;

/**
 * Holds the static entry point plus a NodeFactory wrapper, so the function can be called directly
 * or passed around as a value.
 */
public final class PbuildRun {

  /**
   * Returns an IO action of the form bind(mfix(step), finish), where step runs both compile passes
   * and finish keeps only the Compilation. Every argument is taken as an Object and demanded only
   * when a thunk needs it. buildGrammars is the list of grammar names the caller asked for, and
   * cmdArgs must be a decorated CmdArgs node because doClean is read from it.
   */
  public static  NIO  invoke(final OriginContext originCtx, final Object svParser, final Object cmdArgs, final Object benv, final Object buildGrammars) {
    final DecoratedNode context = TopNode.singleton;
    try {
      // The outer bind sequences the fixed-point computation with the continuation that extracts
      // the Compilation from the resolved tuple.
      return (NIO) ((((Isilver_core_Bind_silver_core_IO)(new Isilver_core_Bind_silver_core_IO())).getMember_bind()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      // mfix lets the results of compiling feed back into the grammar streams.
      return (((Isilver_core_MonadFix_silver_core_IO)(new Isilver_core_MonadFix_silver_core_IO())).getMember_mfix()).invoke(originCtx, new Object[] { new NodeFactory<NIO>() {

      // fixArgs[0] is the tuple this same function returns, fed back lazily by mfix. It is nested
      // as pair(roots, pair(grammarStream, pair(unit, pair(reRoots, reGrammarStream)))). Nothing
      // here may force those parts before the IO producing them has run, so every projection is
      // wrapped in a Thunk.
      @Override
      public final NIO invoke(final OriginContext originCtx, final Object[] fixArgs, final Object[] namedArgs) {
      return (NIO) new Thunk<NIO>(new Thunk.Evaluable<NIO>() {

      @Override
      public final NIO eval() {
      new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

      @Override
      public final ConsCell eval() {
      return (ConsCell) Util.uncheckedCast(((Afst) Util.demandIndex(fixArgs, 0)).getAnno_silver_core_fst());
      }

    });
      // Each nested Thunk is evaluated immediately with eval(), so it acts only as a scope for the
      // local binding declared inside it, while that binding itself stays lazy.
      return (NIO) new Thunk<NIO>(new Thunk.Evaluable<NIO>() {

      @Override
      public final NIO eval() {
      // Second component of the fed-back tuple. It is the allGrammarStream built further down,
      // which the first pass consumes.
      final Thunk<ConsCell> grammarStream = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

      @Override
      public final ConsCell eval() {
      return (ConsCell) Util.uncheckedCast(((Afst) Util.uncheckedCast(((Asnd) Util.demandIndex(fixArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_fst());
      }

    });
      return (NIO) new Thunk<NIO>(new Thunk.Evaluable<NIO>() {

      @Override
      public final NIO eval() {
      // Third component of the fed-back tuple. It is the dirtyUnit built below; its grammarList
      // drives how the first stream is extended.
      final Thunk<NCompilation> unit = new Thunk<NCompilation>(new Thunk.Evaluable<NCompilation>() {

      @Override
      public final NCompilation eval() {
      return (NCompilation) Util.uncheckedCast(((Afst) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.demandIndex(fixArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd())).getAnno_silver_core_fst());
      }

    });
      return (NIO) new Thunk<NIO>(new Thunk.Evaluable<NIO>() {

      @Override
      public final NIO eval() {
      // Fourth component of the fed-back tuple. It is the list of roots returned by the re-compile
      // pass, used to build the second grammar list of dirtyUnit.
      final Thunk<ConsCell> reRootStream = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

      @Override
      public final ConsCell eval() {
      return (ConsCell) Util.uncheckedCast(((Afst) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.demandIndex(fixArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd())).getAnno_silver_core_snd())).getAnno_silver_core_fst());
      }

    });
      return (NIO) new Thunk<NIO>(new Thunk.Evaluable<NIO>() {

      @Override
      public final NIO eval() {
      // Fifth and last component; unlike the others it is the whole innermost snd rather than a
      // fst. It is reGrammarsOut, the stream the re-compile pass consumes.
      final Thunk<ConsCell> reGrammarStream = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

      @Override
      public final ConsCell eval() {
      return (ConsCell) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.demandIndex(fixArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd())).getAnno_silver_core_snd())).getAnno_silver_core_snd());
      }

    });
      // unsafeInterleaveIO defers the first pass until its result is demanded. This is what lets
      // grammarStream, which is built from that pass's own output dirtyRoots, be passed in as the
      // pass's input without a cycle being forced up front.
      return (NIO) ((((Isilver_core_Bind_silver_core_IO)(new Isilver_core_Bind_silver_core_IO())).getMember_bind()).invoke(originCtx, new Object[] { new PunsafeInterleaveIO(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      // The first pass: svParser, benv, the fed-back grammar stream, the doClean flag and false.
      // The re-compile call below is identical except that it takes a different stream and passes
      // true.
      return PcompileGrammars.invoke(originCtx, svParser, benv, grammarStream, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      // doClean is read from the decorated command-line arguments lazily, so cmdArgs is demanded
      // only if compileGrammars uses the flag.
      return ((DecoratedNode) Util.demand(cmdArgs)).synthesized(Init.silver_compiler_driver_doClean__ON__silver_util_cmdargs_CmdArgs);
      }

    }), false)
;
      }

    }))
, new NodeFactory<NIO>() {

      // dirtyRoots[0] is the result of the first pass: a list of Maybe RootSpec, one entry per
      // grammar the pass handled.
      @Override
      public final NIO invoke(final OriginContext originCtx, final Object[] dirtyRoots, final Object[] namedArgs) {
      return (NIO) new Thunk<NIO>(new Thunk.Evaluable<NIO>() {

      @Override
      public final NIO eval() {
      // The first pass's input stream: buildGrammars followed by whatever eatGrammars yields from
      // the roots, so names found while compiling are appended after the requested ones.
      final Thunk<ConsCell> allGrammarStream = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

      @Override
      public final ConsCell eval() {
      // List append through the Semigroup instance over the List Alt instance. For example, with
      // buildGrammars ["a","b"], the stream starts "a","b" and continues with eatGrammars' output.
      return (ConsCell) ((NodeFactory<Object>) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] { buildGrammars, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      // eatGrammars gets the mentionedGrammars extractor, a count, buildGrammars, the first pass's
      // roots and the unit's grammarList. The stream is therefore built from what each compiled
      // root mentions.
      return PeatGrammars.invoke(originCtx, PmentionedGrammars.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      // The count passed is the length of buildGrammars, so for ["a","b"] it starts at 2, matching
      // the names already placed at the head of the stream.
      return ((NodeFactory<Object>) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] { buildGrammars }, null);
      }

    })
, buildGrammars, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      return Util.demandIndex(dirtyRoots, 0);
      }

    })
, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      // unit is the fed-back dirtyUnit, so its grammarList is read from the Compilation that this
      // same step constructs below.
      return (Object) ((NCompilation) unit.eval()).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation);
      }

    })
);
      }

    })
}, null);
      }

    });
      return (NIO) new Thunk<NIO>(new Thunk.Evaluable<NIO>() {

      @Override
      public final NIO eval() {
      // The Compilation shared by the re-compile stream and the final result. It is built from the
      // roots of both passes, with buildGrammars, cmdArgs and benv passed straight through.
      final Thunk<NCompilation> dirtyUnit = new Thunk<NCompilation>(new Thunk.Evaluable<NCompilation>() {

      @Override
      public final NCompilation eval() {
      return new Pcompilation(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      // catMaybes drops the Nothing entries, and the foldr rebuilds the rest in order as a
      // Grammars list. For example, [just(r1), nothing(), just(r2)] becomes consGrammars(r1,
      // consGrammars(r2, nilGrammars)), and an empty or all-Nothing list gives nilGrammars.
      return Util.uncheckedCast(Pfoldr.invoke(originCtx, PconsGrammars.factory, PnilGrammars.singleton, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      return PcatMaybes.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      return Util.demandIndex(dirtyRoots, 0);
      }

    })
);
      }

    })
));
      }

    })
, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      // Same conversion applied to reRootStream, the fed-back roots of the re-compile pass, giving
      // the Compilation's second Grammars list.
      return Util.uncheckedCast(Pfoldr.invoke(originCtx, PconsGrammars.factory, PnilGrammars.singleton, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      return PcatMaybes.invoke(originCtx, reRootStream);
      }

    })
));
      }

    })
, buildGrammars, cmdArgs, benv);
      }

    });
      // Also interleaved, because reGrammarStream depends on reDirtyRoots, which this pass itself
      // returns through the knot.
      return (NIO) ((((Isilver_core_Bind_silver_core_IO)(new Isilver_core_Bind_silver_core_IO())).getMember_bind()).invoke(originCtx, new Object[] { new PunsafeInterleaveIO(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      // applySecond runs the eprintln first and keeps only the compile result, so the message is
      // printed when this deferred pass actually starts.
      return Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      return Peprintln.invoke(originCtx, new StringCatter("Re-Compiling Dependent Grammars."));
      }

    })
, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      // The re-compile pass reads reGrammarStream, which is reGrammarsOut fed back, and passes
      // true as the final flag.
      return PcompileGrammars.invoke(originCtx, svParser, benv, reGrammarStream, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      return ((DecoratedNode) Util.demand(cmdArgs)).synthesized(Init.silver_compiler_driver_doClean__ON__silver_util_cmdargs_CmdArgs);
      }

    }), true)
;
      }

    })
));
      }

    }))
, new NodeFactory<NIO>() {

      // reDirtyRoots[0] is the list of Maybe RootSpec returned by the re-compile pass.
      @Override
      public final NIO invoke(final OriginContext originCtx, final Object[] reDirtyRoots, final Object[] namedArgs) {
      return (NIO) new Thunk<NIO>(new Thunk.Evaluable<NIO>() {

      @Override
      public final NIO eval() {
      // The re-compile input stream: dirtyUnit's initDirtyGrammars followed by the grammars that
      // eatGrammars derives from the roots of this pass.
      final Thunk<ConsCell> reGrammarsOut = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

      @Override
      public final ConsCell eval() {
      return (ConsCell) ((NodeFactory<Object>) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      return (Object) ((NCompilation) dirtyUnit.eval()).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_initDirtyGrammars__ON__silver_compiler_driver_util_Compilation);
      }

    })
, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      // Unlike the first stream, which uses mentionedGrammars, this stream reads each decorated
      // root's dirtyGrammars attribute.
      return PeatGrammars.invoke(originCtx, new NodeFactory<ConsCell>() {

      @Override
      public final ConsCell invoke(final OriginContext originCtx, final Object[] rootSpecArgs, final Object[] namedArgs) {
      // Takes a single decorated RootSpec and returns its dirtyGrammars list of names.
      return (ConsCell) ((DecoratedNode) Util.demandIndex(rootSpecArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec);
      }

    // Reports the lambda's type as Decorated RootSpec -> [String], consistent with what its invoke
    // returns.
    @Override
    public final TypeRep getType() {
      return (TypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
      }

    @Override
    public final String toString() {
      // Labels the lambda with the position it comes from in the Silver sources, which makes
      // traces easier to read.
      return "lambda at silver:compiler:driver:BuildProcess.sv:130:8";
      }
  }
, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      // The count is the length of initDirtyGrammars, the same list placed at the head of
      // reGrammarsOut and passed as the list argument right after it.
      return ((NodeFactory<Object>) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      return (Object) ((NCompilation) dirtyUnit.eval()).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_initDirtyGrammars__ON__silver_compiler_driver_util_Compilation);
      }

    })
}, null);
      }

    })
, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      return (Object) ((NCompilation) dirtyUnit.eval()).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_initDirtyGrammars__ON__silver_compiler_driver_util_Compilation);
      }

    })
, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      // The re-compile pass's roots, which eatGrammars consumes to extend the stream.
      return Util.demandIndex(reDirtyRoots, 0);
      }

    })
, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      // dirtyUnit's reGrammarList is the last argument here, playing the same role that
      // grammarList plays for the first stream.
      return (Object) ((NCompilation) dirtyUnit.eval()).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_reGrammarList__ON__silver_compiler_driver_util_Compilation);
      }

    })
);
      }

    })
}, null);
      }

    });
      // The returned tuple must keep this order, (dirtyRoots, allGrammarStream, dirtyUnit,
      // reDirtyRoots, reGrammarsOut), because mfix feeds it back and the projections at the top of
      // the step, as well as the final continuation, read it by position. Reordering it would
      // silently feed the wrong list to a pass.
      return (NIO) ((((Isilver_core_Applicative_silver_core_IO)(new Isilver_core_Applicative_silver_core_IO())).getMember_pure()).invoke(originCtx, new Object[] { new Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      return Util.demandIndex(dirtyRoots, 0);
      }

    })
, new Ppair(false, allGrammarStream, new Ppair(false, dirtyUnit, new Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
      return Util.demandIndex(reDirtyRoots, 0);
      }

    })
, reGrammarsOut))))
}, null));
      }

    }).eval();
      }

    // Type of the re-compile continuation: [Maybe RootSpec] -> IO of the five-part nested pair.
    @Override
    public final TypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:driver:util:Compilation")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))))));
      }

    @Override
    public final String toString() {
      return "lambda at silver:compiler:driver:BuildProcess.sv:122:4";
      }
    }
}, null));
      }

    }).eval();
      }

    }).eval();
      }

    // Type of the first-pass continuation, which has the same shape as the re-compile continuation
    // because both end in the same pure tuple.
    @Override
    public final TypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:driver:util:Compilation")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))))));
      }

    @Override
    public final String toString() {
      return "lambda at silver:compiler:driver:BuildProcess.sv:102:4";
      }
    }
}, null));
      }

    }).eval();
      }

    }).eval();
      }

    }).eval();
      }

    }).eval();
      }

    }).eval();
      }

    // Type of the step given to mfix, from the five-part tuple to IO of the same tuple, as a fixed
    // point requires.
    @Override
    public final TypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:driver:util:Compilation")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:driver:util:Compilation")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))))));
      }

    @Override
    public final String toString() {
      return "lambda at silver:compiler:driver:BuildProcess.sv:102:4";
      }
    }
}, null);
      }
    })
, new NodeFactory<NIO>(){

      // resultArgs[0] is the resolved five-part tuple from the fixed point.
      @Override
      public final NIO invoke(final OriginContext originCtx, final Object[] resultArgs, final Object[] namedArgs) {
      return (NIO) new Thunk<NIO>(new Thunk.Evaluable<NIO>() {

      @Override
      public final NIO eval() {
      new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

      @Override
      public final ConsCell eval() {
      return (ConsCell) Util.uncheckedCast(((Afst) Util.demandIndex(resultArgs, 0)).getAnno_silver_core_fst());
      }

    });
      return (NIO) new Thunk<NIO>(new Thunk.Evaluable<NIO>() {

      @Override
      public final NIO eval() {
      new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

      @Override
      public final ConsCell eval() {
      return (ConsCell) Util.uncheckedCast(((Afst) Util.uncheckedCast(((Asnd) Util.demandIndex(resultArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_fst());
      }

    });
      return (NIO) new Thunk<NIO>(new Thunk.Evaluable<NIO>() {

      @Override
      public final NIO eval() {
      // The third component, the dirtyUnit Compilation, is the only part the caller receives.
      final Thunk<NCompilation> finalUnit = new Thunk<NCompilation>(new Thunk.Evaluable<NCompilation>() {

      @Override
      public final NCompilation eval() {
      return (NCompilation) Util.uncheckedCast(((Afst) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.demandIndex(resultArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd())).getAnno_silver_core_fst());
      }

    });
      return (NIO) new Thunk<NIO>(new Thunk.Evaluable<NIO>() {

      @Override
      public final NIO eval() {
      new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

      @Override
      public final ConsCell eval() {
      return (ConsCell) Util.uncheckedCast(((Afst) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.demandIndex(resultArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd())).getAnno_silver_core_snd())).getAnno_silver_core_fst());
      }

    });
      return (NIO) new Thunk<NIO>(new Thunk.Evaluable<NIO>() {

      @Override
      public final NIO eval() {
      new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

      @Override
      public final ConsCell eval() {
      return (ConsCell) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.demandIndex(resultArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd())).getAnno_silver_core_snd())).getAnno_silver_core_snd());
      }

    });
      // pure wraps the lazily projected Compilation, so it is evaluated only when the caller uses
      // it.
      return (NIO) (((Isilver_core_Applicative_silver_core_IO)(new Isilver_core_Applicative_silver_core_IO())).getMember_pure()).invoke(originCtx, new Object[] { finalUnit
}, null);
      }

    }).eval();
      }

    }).eval();
      }

    }).eval();
      }

    }).eval();
      }

    }).eval();
      }

    // Type of the final continuation: five-part tuple -> IO Compilation.
    @Override
    public final TypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:driver:util:Compilation")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:compiler:driver:util:Compilation")));
      }

    @Override
    public final String toString() {
      return "lambda at silver:compiler:driver:BuildProcess.sv:102:4";
      }
    }
}, null));
    } catch (Throwable t) {
      // Any Throwable raised while this method runs is rethrown wrapped, with the Silver function
      // name added for the trace.
      throw new TraceException("Error while evaluating function silver:compiler:driver:buildRun", t);
    }
    }

    /**
     * Shared instance, so callers passing buildRun as a value need not allocate a new factory.
     */
    public final static NodeFactory<NIO> factory = new Factory();
    
    /**
     * Adapts the four-argument invoke to the generic NodeFactory calling convention.
     */
    public static final class Factory extends NodeFactory<NIO> {
      /**
       * children must hold at least four entries, in the order svParser, cmdArgs, benv,
       * buildGrammars; named arguments are ignored.
       */
      @Override
      public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return PbuildRun.invoke(originCtx, children[0], children[1], children[2], children[3]); }
      /**
       * Reports the function type: a parser from two Strings to ParseResult File, a Decorated
       * CmdArgs, a BuildEnv and [String], returning IO Compilation.
       */
      @Override
      public final AppTypeRep getType() {
        return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:File")))), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:compiler:driver:util:Compilation")));
      }
      @Override
      public final String toString() { return "silver:compiler:driver:buildRun"; }
    }
}
