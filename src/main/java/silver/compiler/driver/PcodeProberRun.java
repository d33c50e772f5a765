/*
 * Runs the Silver compiler for one probed source file and returns the resulting compilation inside
 * an IO action. It logs the incoming arguments and splits them: the last one is the probed file
 * name, and the others go to the initial command-line compilation together with the supplied
 * parser. After logging that the run finished, a failed run prints the error's message and exits
 * with the error's code. A successful run clears the main-file mark on the whole compilation, then
 * sets it on the files of recompiled grammars whose rebuilt path matches the probed file. The
 * final IO yields the same Compilation value that the run produced.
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
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.driver.util.Acode;
import silver.compiler.driver.util.AerrMsg;
import silver.compiler.driver.util.NCompilation;
import silver.compiler.driver.util.NRunError;
import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NEither;
import silver.core.NIO;
import silver.core.NLocation;
import silver.core.PapplySecond;
import silver.core.Peprintln;
import silver.core.Perror;
import silver.core.Pexit;
import silver.core.Pfilter;
import silver.core.PflatMap;
import silver.core.PgetParsedOriginLocation;
import silver.core.Pimplode;
import silver.core.Pinit;
import silver.core.Plast;
import silver.core.Pleft;
import silver.core.Pright;
import silver.core.PsetTreeIsInMainFile;
import silver.core.Ptraverse_;

/**
 * Exposes the function both as a static invoke and as a shared factory. Nothing is stored between
 * calls, so each invocation builds a fresh chain of thunks and IO actions.
 */
public final class PcodeProberRun {
    /**
     * Builds the IO action but does not run it. Every step is wrapped in a Thunk or a NodeFactory
     * callback, so logging, compiling, exiting and tree marking happen only when the returned NIO
     * is run. args must be a list of strings whose last element is the probed file. svParser is
     * the parser function whose type the factory declares: two strings to a ParseResult of File.
     * For example, args "-I", "grammars", "foo/Bar.sv" give compiler arguments "-I", "grammars"
     * and file name "foo/Bar.sv".
     */
    public static NIO invoke(final OriginContext originCtx, final Object args, final Object svParser) {
        // Top-level context handed to the pattern matcher below, because this function has no
        // decorated node of its own to match in.
        DecoratedNode context = TopNode.singleton;
        // Any Throwable raised while this expression is evaluated is caught below and rethrown
        // wrapped with this function's qualified name.
        try {
            // applySecond sequences two IO actions and keeps only the second one's result. The
            // start-up log line is therefore emitted first, and the value of the whole action
            // comes from the do-block passed as the second thunk.
            return (NIO) Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(),
                    new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    // The start-up log line records every argument exactly as received, including
                    // the probed file name before it is split off.
                    return Peprintln.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                            // The String Semigroup's append joins the fixed prefix to the
                            // space-joined arguments. With args "-I", "grammars", "foo/Bar.sv" the
                            // message is "codeProberRun -I grammars foo/Bar.sv".
                            return new Isilver_core_Semigroup_String().getMember_append()
                                    .invoke(originCtx,
                                    new Object[]{new StringCatter("codeProberRun "),
                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                    // implode puts the single-space separator between consecutive
                                    // list elements.
                                    return Pimplode.invoke(originCtx, new StringCatter(" "), args);
                                }
                            })}, null);
                        }
                    }));
                }
            }), new Thunk<>(new Thunk.Evaluable<NIO>() {
                @Override
                public final NIO eval() {
                    // The last argument is the file being probed; the rest are passed to the compiler.
                    final Thunk<StringCatter> fileName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                        @Override
                        public final StringCatter eval() {
                            // The cast is unchecked, so the last list element is taken to be a
                            // string. This thunk is read only by the file filter on the success
                            // path, so a run that fails never needs the file name.
                            return (StringCatter) Util.uncheckedCast(Plast.invoke(originCtx, args));
                        }
                    });
                    // Evaluated at once with eval(). The wrapping thunk only scopes the local
                    // fileName and svArgs bindings for the steps that follow.
                    return (NIO) new Thunk<>(new Thunk.Evaluable<NIO>() {
                        @Override
                        public final NIO eval() {
                            final Thunk<ConsCell> svArgs = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                @Override
                                public final ConsCell eval() {
                                    // init drops the last element, so the probed file name is not
                                    // passed to the compiler as an argument. In the example,
                                    // svArgs holds "-I" and "grammars".
                                    return Pinit.invoke(originCtx, args);
                                }
                            });
                            // IO bind runs the compilation first and passes its outcome to the
                            // callback below. Every later step, including the error exit and the
                            // tree marking, depends on that outcome.
                            return (NIO) new Isilver_core_Bind_silver_core_IO().getMember_bind()
                                    .invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                    // cmdLineRunInitial gives an EitherT value. Reading its run
                                    // attribute yields the IO action whose result is either a
                                    // RunError or a Compilation, as the callback's getType
                                    // declares.
                                    return PcmdLineRunInitial.invoke(originCtx, svArgs, svParser)
                                            .synthesized(silver.core.Init.silver_core_run__ON__silver_core_EitherT);
                                }
                            }), new NodeFactory<NIO>() {
                                // Callback for the compilation outcome. runResultArgs holds the
                                // single Either value produced by the run.
                                @Override
                                public final NIO invoke(final OriginContext originCtx, final Object[] runResultArgs,
                                        final Object[] namedArgs) {
                                    // applySecond again: "codeProberRun finished" is logged before
                                    // the outcome is inspected. It therefore appears for both
                                    // failed and successful runs, and always before any error
                                    // message printed below.
                                    return (NIO) Util.uncheckedCast(PapplySecond.invoke(originCtx,
                                            new Isilver_core_Apply_silver_core_IO(),
                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            return Peprintln.invoke(originCtx,
                                                    new StringCatter("codeProberRun finished"));
                                        }
                                    }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            // Second bind. Its first action turns the Either into
                                            // an IO that either exits or yields the Compilation.
                                            // The callback below receives a Compilation only on
                                            // the path where one is yielded.
                                            return new Isilver_core_Bind_silver_core_IO().getMember_bind()
                                                    .invoke(originCtx,
                                                    new Object[]{new Thunk<>(new Thunk.Evaluable<NIO>() {
                                                @Override
                                                public final NIO eval() {
                                                    // The scrutinee is read lazily from the callback's
                                                    // first argument and forced only when the matcher
                                                    // below is applied to it.
                                                    final Thunk<NEither> matchExpr = new Thunk<>(new Thunk.Evaluable<NEither>() {
                                                        @Override
                                                        public final NEither eval() {
                                                            // Reads the Either at index 0 of the callback's
                                                            // argument array. The cast assumes the run always
                                                            // produces an Either value.
                                                            return (NEither) Util.demandIndex(runResultArgs, 0);
                                                        }
                                                    });
                                                    return (NIO) new Thunk<>(new Thunk.Evaluable<NIO>() {
                                                        @Override
                                                        public final NIO eval() {
                                                            // Shared fallback action that raises a runtime error
                                                            // naming the source position of the match. It is
                                                            // used when the value is neither Left nor Right.
                                                            final Thunk<NIO> matchFail = new Thunk<>(new Thunk.Evaluable<NIO>() {
                                                                @Override
                                                                public final NIO eval() {
                                                                    return (NIO) Util.uncheckedCast(Perror.invoke(originCtx,
                                                                            new StringCatter("Error: pattern match failed at silver:compiler:driver:CodeProber.sv:14:4\n")));
                                                                }
                                                            });
                                                            // Anonymous pattern matcher. eval tests the
                                                            // scrutinee's constructor with instanceof, returns
                                                            // from the first matching branch, and falls through
                                                            // to matchFail otherwise. The order of the Left and
                                                            // Right tests does not matter, because a value is
                                                            // only one of them.
                                                            return new PatternLazy<NEither, NIO>() {
                                                                @Override
                                                                public final NIO eval(DecoratedNode context,
                                                                        NEither scrutineeIter) {
                                                                    final NEither scrutineeNode = scrutineeIter;
                                                                    // Left branch: the run failed and carries a RunError
                                                                    // describing why.
                                                                    if (scrutineeNode instanceof Pleft) {
                                                                        final Thunk<NRunError> patternRe = new Thunk<>(new Thunk.Evaluable<NRunError>() {
                                                                            @Override
                                                                            public final NRunError eval() {
                                                                                // The Left's child is cast to RunError without a
                                                                                // check. The thunk defers that read until the
                                                                                // error's message or code is needed.
                                                                                return (NRunError) Util.uncheckedCast(((Pleft) scrutineeNode)
                                                                                        .getChild_value());
                                                                            }
                                                                        });
                                                                        // Evaluated immediately, so the branch returns the
                                                                        // print-then-exit action built inside rather than a
                                                                        // further thunk.
                                                                        return (NIO) new Thunk<>(new Thunk.Evaluable<NIO>() {
                                                                            @Override
                                                                            public final NIO eval() {
                                                                                new Thunk<>(new Thunk.Evaluable<NIO>() {
                                                                                    @Override
                                                                                    public final NIO eval() {
                                                                                        return (NIO) matchFail.eval();
                                                                                    }
                                                                                });
                                                                                return (NIO) new Thunk<>(new Thunk.Evaluable<NIO>() {
                                                                                    @Override
                                                                                    public final NIO eval() {
                                                                                        // re binds the Left's payload. The message and
                                                                                        // exit-code steps below both read their annotations
                                                                                        // from it.
                                                                                        final Thunk<NRunError> re = new Thunk<>(new Thunk.Evaluable<NRunError>() {
                                                                                            @Override
                                                                                            public final NRunError eval() {
                                                                                                return (NRunError) patternRe.eval();
                                                                                            }
                                                                                        });
                                                                                        // Print the error message, then exit with the error's code.
                                                                                        return (NIO) Util.uncheckedCast(PapplySecond.invoke(originCtx,
                                                                                                new Isilver_core_Apply_silver_core_IO(),
                                                                                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                // The message is printed before the exit step runs,
                                                                                                // because applySecond orders the two actions. The
                                                                                                // error text is therefore visible even though the
                                                                                                // process then ends.
                                                                                                return Peprintln.invoke(originCtx,
                                                                                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                    @Override
                                                                                                    public final Object eval() {
                                                                                                        // The RunError is cast to AerrMsg to read its errMsg
                                                                                                        // annotation. The value must carry that annotation,
                                                                                                        // or the cast fails when the message is printed.
                                                                                                        return ((AerrMsg) re.eval())
                                                                                                                .getAnno_silver_compiler_driver_util_errMsg();
                                                                                                    }
                                                                                                }));
                                                                                            }
                                                                                        }), new Pexit(false,
                                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                                // The same RunError is cast to Acode to read its
                                                                                                // code annotation, which becomes the exit status. A
                                                                                                // caller therefore sees the error's own code.
                                                                                                return ((Acode) re.eval())
                                                                                                        .getAnno_silver_compiler_driver_util_code();
                                                                                            }
                                                                                        }))));
                                                                                    }
                                                                                }).eval();
                                                                            }
                                                                        }).eval();
                                                                    }
                                                                    // Right branch: the run succeeded and carries the
                                                                    // Compilation that is marked and returned below.
                                                                    if (scrutineeNode instanceof Pright) {
                                                                        final Thunk<NCompilation> patternComp = new Thunk<>(new Thunk.Evaluable<NCompilation>() {
                                                                            @Override
                                                                            public final NCompilation eval() {
                                                                                // The Right's child is cast to Compilation without a
                                                                                // check. As in the Left branch, the read is deferred
                                                                                // until the value is used.
                                                                                return (NCompilation) Util.uncheckedCast(((Pright) scrutineeNode)
                                                                                        .getChild_value());
                                                                            }
                                                                        });
                                                                        return (NIO) new Thunk<>(new Thunk.Evaluable<NIO>() {
                                                                            @Override
                                                                            public final NIO eval() {
                                                                                new Thunk<>(new Thunk.Evaluable<NIO>() {
                                                                                    @Override
                                                                                    public final NIO eval() {
                                                                                        return (NIO) matchFail.eval();
                                                                                    }
                                                                                });
                                                                                return (NIO) new Thunk<>(new Thunk.Evaluable<NIO>() {
                                                                                    @Override
                                                                                    public final NIO eval() {
                                                                                        // comp rebinds the matched Compilation so that pure
                                                                                        // below wraps this thunk rather than forcing the
                                                                                        // value.
                                                                                        final Thunk<NCompilation> comp = new Thunk<>(new Thunk.Evaluable<NCompilation>() {
                                                                                            @Override
                                                                                            public final NCompilation eval() {
                                                                                                return (NCompilation) patternComp.eval();
                                                                                            }
                                                                                        });
                                                                                        // pure wraps the Compilation in an IO that performs
                                                                                        // no effect. The bind above then hands it unchanged
                                                                                        // to the marking callback.
                                                                                        return (NIO) new Isilver_core_Applicative_silver_core_IO()
                                                                                                .getMember_pure()
                                                                                                .invoke(originCtx,
                                                                                                new Object[]{comp},
                                                                                                null);
                                                                                    }
                                                                                }).eval();
                                                                            }
                                                                        }).eval();
                                                                    }
                                                                    // Reached only when the value is neither a Left nor
                                                                    // a Right. In that case the action raises the
                                                                    // pattern-match error built above.
                                                                    return (NIO) matchFail.eval();
                                                                }
                                                            }.eval(context,
                                                                    (NEither) matchExpr.eval());
                                                        }
                                                    }).eval();
                                                }
                                            }), new NodeFactory<NIO>() {
                                                // Callback for the success path; compArgs holds the
                                                // Compilation. Its result is an IO that yields that
                                                // same Compilation after the main-file marks are
                                                // updated.
                                                @Override
                                                public final NIO invoke(final OriginContext originCtx,
                                                        final Object[] compArgs, final Object[] namedArgs) {
                                                    // Mark all trees as outside the main file, then mark the probed file's trees as inside it.
                                                    return (NIO) new Isilver_core_Apply_silver_core_IO().getMember_ap()
                                                            .invoke(originCtx,
                                                            new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // map turns the reset action's Unit result into a
                                                            // curried function that ignores both Units and
                                                            // returns the Compilation. ap then runs the reset,
                                                            // then traverse_, and applies that function. This
                                                            // order matters: if the reset ran after the marking,
                                                            // it would clear the marks just set on the probed
                                                            // file.
                                                            return new Isilver_core_Functor_silver_core_IO()
                                                                    .getMember_map()
                                                                    .invoke(originCtx,
                                                                    new Object[]{new NodeFactory<NodeFactory<NCompilation>>() {
                                                                // Takes the Unit from the reset action and returns
                                                                // the inner lambda, which is still waiting for
                                                                // traverse_'s Unit.
                                                                @Override
                                                                public final NodeFactory<NCompilation> invoke(final OriginContext originCtx,
                                                                        final Object[] unitArgs, final Object[] namedArgs) {
                                                                    return new NodeFactory<NCompilation>() {
                                                                        @Override
                                                                        public final NCompilation invoke(final OriginContext originCtx,
                                                                                final Object[] secondUnitArgs,
                                                                                final Object[] namedArgs) {
                                                                            // Ignores the Unit from traverse_ and returns
                                                                            // compArgs[0]. The overall IO therefore ends with
                                                                            // the very Compilation the run produced, not a
                                                                            // rebuilt one.
                                                                            return (NCompilation) Util.demandIndex(compArgs,
                                                                                    0);
                                                                        }

                                                                        @Override
                                                                        public final TypeRep getType() {
                                                                            // Runtime type Unit -> Compilation of the inner
                                                                            // lambda, reported when the function value's type is
                                                                            // queried.
                                                                            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                                    new String[0]),
                                                                                    new BaseTypeRep("silver:core:Unit")),
                                                                                    new BaseTypeRep("silver:compiler:driver:util:Compilation"));
                                                                        }

                                                                        @Override
                                                                        public final String toString() {
                                                                            // Label carrying the source position of the lambda,
                                                                            // returned when the function value is printed.
                                                                            return "lambda at silver:compiler:driver:CodeProber.sv:19:2";
                                                                        }
                                                                    };
                                                                }

                                                                @Override
                                                                public final TypeRep getType() {
                                                                    // Curried type Unit -> (Unit -> Compilation) of the
                                                                    // outer lambda passed to map.
                                                                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                            new String[0]),
                                                                            new BaseTypeRep("silver:core:Unit")),
                                                                            new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                            new String[0]),
                                                                            new BaseTypeRep("silver:core:Unit")),
                                                                            new BaseTypeRep("silver:compiler:driver:util:Compilation")));
                                                                }

                                                                @Override
                                                                public final String toString() {
                                                                    return "lambda at silver:compiler:driver:CodeProber.sv:19:2";
                                                                }
                                                            }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // false is applied to the whole Compilation, so the
                                                                    // flag is cleared everywhere before only the
                                                                    // selected files are marked true.
                                                                    return PsetTreeIsInMainFile.invoke(originCtx, false,
                                                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            // The tree argument is the Compilation itself, read
                                                                            // from the success callback's first argument.
                                                                            return Util.demandIndex(compArgs, 0);
                                                                        }
                                                                    }));
                                                                }
                                                            })}, null);
                                                        }
                                                    }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // traverse_ runs an IO action for each element of
                                                            // the list and discards the results, yielding the
                                                            // Unit that the ap step expects. An empty list runs
                                                            // no action, so nothing is marked true.
                                                            return Util.uncheckedCast(Ptraverse_.invoke(originCtx,
                                                                    new Isilver_core_Applicative_silver_core_IO(),
                                                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // Partial application fixes argument 0 to true. The
                                                                    // remaining argument is each matching file tree,
                                                                    // supplied one at a time by traverse_.
                                                                    return PsetTreeIsInMainFile.factory.invokePartial(new int[]{0},
                                                                            new Object[]{true});
                                                                }
                                                            }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // flatMap with the list Monoid concatenates the
                                                                    // per-grammar file lists into one. For example, two
                                                                    // grammars that each yield one matching file give a
                                                                    // two-element list to traverse_.
                                                                    return Util.uncheckedCast(PflatMap.invoke(originCtx,
                                                                            new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
                                                                            new NodeFactory<ConsCell>() {
                                                                        // Receives one decorated RootSpec per recompiled
                                                                        // grammar. It returns that grammar's files that
                                                                        // match the probed path.
                                                                        @Override
                                                                        public final ConsCell invoke(final OriginContext originCtx,
                                                                                final Object[] rootSpecArgs,
                                                                                final Object[] namedArgs) {
                                                                            // filter keeps each file of the grammar for which
                                                                            // isSameFile, given the rebuilt path and the probed
                                                                            // file name, returns true. Every file is tested
                                                                            // independently.
                                                                            return Pfilter.invoke(originCtx,
                                                                                    new NodeFactory<Boolean>() {
                                                                                // Predicate over one decorated File; fileArgs holds
                                                                                // that file.
                                                                                @Override
                                                                                public final Boolean invoke(final OriginContext originCtx,
                                                                                        final Object[] fileArgs,
                                                                                        final Object[] namedArgs) {
                                                                                    // Compare the file's path (grammar source + "/" + file name) with the probed file.
                                                                                    return PisSameFile.invoke(originCtx,
                                                                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            // The candidate path is grammarSource appended with
                                                                                            // "/" and the file's name. For example,
                                                                                            // grammarSource "src/foo" and filename "Bar.sv" give
                                                                                            // "src/foo/Bar.sv", which is then compared with
                                                                                            // fileName.
                                                                                            return new Isilver_core_Semigroup_String()
                                                                                                    .getMember_append()
                                                                                                    .invoke(originCtx,
                                                                                                    new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    // grammarSource comes from the enclosing RootSpec,
                                                                                                    // so every file of one grammar shares the same
                                                                                                    // directory prefix.
                                                                                                    return ((DecoratedNode) Util.demandIndex(rootSpecArgs,
                                                                                                            0))
                                                                                                            .synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
                                                                                                }
                                                                                            }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    return new Isilver_core_Semigroup_String()
                                                                                                            .getMember_append()
                                                                                                            .invoke(originCtx,
                                                                                                            new Object[]{new StringCatter("/"),
                                                                                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                        @Override
                                                                                                        public final Object eval() {
                                                                                                            // The file's parsed origin location is unwrapped
                                                                                                            // with fromJust and its filename is read. Each file
                                                                                                            // is expected to carry a location, since there is no
                                                                                                            // branch for a missing one.
                                                                                                            return ((NLocation) PgetParsedOriginLocation.invoke(originCtx,
                                                                                                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                                @Override
                                                                                                                public final Object eval() {
                                                                                                                    // The file tree comes from the predicate's first
                                                                                                                    // argument.
                                                                                                                    return Util.demandIndex(fileArgs, 0);
                                                                                                                }
                                                                                                            })).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe))
                                                                                                                    .synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
                                                                                                        }
                                                                                                    })}, null);
                                                                                                }
                                                                                            })}, null);
                                                                                        }
                                                                                    }), fileName);
                                                                                }

                                                                                @Override
                                                                                public final TypeRep getType() {
                                                                                    // Type Decorated File -> Boolean of the filter
                                                                                    // predicate.
                                                                                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                                            new String[0]),
                                                                                            new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:File"))),
                                                                                            new BaseTypeRep("Boolean"));
                                                                                }

                                                                                @Override
                                                                                public final String toString() {
                                                                                    return "lambda at silver:compiler:driver:CodeProber.sv:22:13";
                                                                                }
                                                                            }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    // The files attribute of the RootSpec gives the
                                                                                    // grammar's decorated file trees that the predicate
                                                                                    // tests.
                                                                                    return ((DecoratedNode) Util.demandIndex(rootSpecArgs,
                                                                                            0))
                                                                                            .synthesized(Init.silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec);
                                                                                }
                                                                            }));
                                                                        }

                                                                        @Override
                                                                        public final TypeRep getType() {
                                                                            // Type Decorated RootSpec -> list of Decorated File
                                                                            // of the flatMap function.
                                                                            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                                    new String[0]),
                                                                                    new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))),
                                                                                    new AppTypeRep(new BaseTypeRep("[]"),
                                                                                    new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:File"))));
                                                                        }

                                                                        @Override
                                                                        public final String toString() {
                                                                            return "lambda at silver:compiler:driver:CodeProber.sv:21:12";
                                                                        }
                                                                    }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            // Only the recompiled grammars are searched. A
                                                                            // probed file in a grammar that is absent from this
                                                                            // list gets no main-file mark from this step.
                                                                            return ((NCompilation) Util.demandIndex(compArgs,
                                                                                    0))
                                                                                    .synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_recompiledGrammars__ON__silver_compiler_driver_util_Compilation);
                                                                        }
                                                                    })));
                                                                }
                                                            })));
                                                        }
                                                    })}, null);
                                                }

                                                @Override
                                                public final TypeRep getType() {
                                                    // Type Compilation -> IO Compilation of the success
                                                    // callback.
                                                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                            new String[0]),
                                                            new BaseTypeRep("silver:compiler:driver:util:Compilation")),
                                                            new AppTypeRep(new BaseTypeRep("silver:core:IO"),
                                                            new BaseTypeRep("silver:compiler:driver:util:Compilation")));
                                                }

                                                @Override
                                                public final String toString() {
                                                    return "lambda at silver:compiler:driver:CodeProber.sv:13:2";
                                                }
                                            }}, null);
                                        }
                                    })));
                                }

                                @Override
                                public final TypeRep getType() {
                                    // Type Either RunError Compilation -> IO Compilation of the
                                    // outcome callback passed to the first bind.
                                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                                            new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"),
                                            new BaseTypeRep("silver:compiler:driver:util:RunError")),
                                            new BaseTypeRep("silver:compiler:driver:util:Compilation"))),
                                            new AppTypeRep(new BaseTypeRep("silver:core:IO"),
                                            new BaseTypeRep("silver:compiler:driver:util:Compilation")));
                                }

                                @Override
                                public final String toString() {
                                    // Each lambda's toString gives its source position, so a
                                    // printed function value can be traced to the code it came
                                    // from.
                                    return "lambda at silver:compiler:driver:CodeProber.sv:10:2";
                                }
                            }}, null);
                        }
                    }).eval();
                }
            })));
        } catch (Throwable t) {
            // The wrapper keeps the original Throwable as its cause, so traces show both this
            // function's name and the underlying failure.
            throw new TraceException("Error while evaluating function silver:compiler:driver:codeProberRun", t);
        }
    }

    /**
     * Shared factory instance, which lets the function be passed as a value or called with an
     * argument array.
     */
    public static final NodeFactory<NIO> factory = new Factory();

    // Factory
    public static final class Factory extends NodeFactory<NIO> {
        @Override
        public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
            // children[0] is the argument list and children[1] the parser, matching invoke's
            // parameter order. Named arguments are not used.
            return PcodeProberRun.invoke(originCtx, children[0], children[1]);
        }

        @Override
        public final AppTypeRep getType() {
            // Declared type: a two-argument function from a list of String and a two-argument
            // String -> String -> ParseResult File parser to IO Compilation.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
                    new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))),
                    new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
                    new BaseTypeRep("String")), new BaseTypeRep("String")),
                    new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"),
                    new BaseTypeRep("silver:compiler:definition:core:File")))),
                    new AppTypeRep(new BaseTypeRep("silver:core:IO"),
                    new BaseTypeRep("silver:compiler:driver:util:Compilation")));
        }

        @Override
        public final String toString() {
            // Qualified function name, the same one used in the TraceException message above.
            return "silver:compiler:driver:codeProberRun";
        }
    }
}
