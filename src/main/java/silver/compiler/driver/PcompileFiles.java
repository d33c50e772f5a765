/*
 * Reads, preprocesses and parses a list of source files under one directory prefix, building an IO
 * action whose result pairs every successfully parsed file tree with every parse error. For a
 * non-empty list, the head file is read by binding on readFile, its contents are passed through
 * transformFile, and the result is handed to the supplied parser. The parse result is then folded
 * into the pair returned by a recursive call on the tail, via IO map. The empty list yields a pure
 * pair of two empty lists, which ends the recursion. Trees and errors keep the relative order of
 * the input names.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;

import silver.compiler.definition.core.NFile;
import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NIO;
import silver.core.NPair;
import silver.core.NParseError;
import silver.core.NParseResult;
import silver.core.Ppair;
import silver.core.PparseFailed;
import silver.core.PparseSucceeded;

/**
 * Holds the static entry point and a NodeFactory wrapper, so the function can be called either
 * directly or as a first-class function value.
 */
public final class PcompileFiles {
/**
 * Arguments arrive as possibly unevaluated values and are demanded only where needed. svParser
 * must evaluate to a NodeFactory taking (text, fileName) and returning a ParseResult. gpath is
 * prepended verbatim to each name, so it must carry its own trailing separator. For example,
 * "src/a/" plus "X.sv" reads "src/a/X.sv". files is a list of strings.
 */
public static  NIO  invoke(final common.OriginContext originCtx, final Object svParser, final Object gpath, final Object files) {
  // A plain function has no decorated tree of its own, so the shared top node serves as the
  // context handed to both pattern matches below.
  common.DecoratedNode context = common.TopNode.singleton;
  try {
  return (NIO) (new Thunk<NIO>(new Thunk.Evaluable<NIO>() {
    
    public final NIO eval() {
        // Forces the files argument to a cons cell only when the match below inspects it, since
        // the caller may pass a thunk.
        final Thunk<common.ConsCell> filesMatchExpr = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
          
          public final common.ConsCell eval() {
            
            return (common.ConsCell) common.Util.demand(files);
          }
        });
        return (NIO) (new Thunk<NIO>(new Thunk.Evaluable<NIO>() {
          
          public final NIO eval() {
            // Fallback for the list match: evaluating it raises an error through Perror with the
            // source location. It is reached only when neither the cons case nor the nil case
            // returns.
            final Thunk<NIO> matchFail = new Thunk<NIO>(new Thunk.Evaluable<NIO>() {
              
              public final NIO eval() {
                
                return (NIO) common.Util.<NIO>uncheckedCast((silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:driver:CompileFiles.sv:11:2\n"))));
              }
            });
            {
              // Case analysis on the list: the cons branch builds the read/parse/recurse action,
              // and the nil branch returns the empty pair.
              return new PatternLazy<common.ConsCell, NIO>() {
                @Override
                public final NIO eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
                  final common.ConsCell scrutinee = (common.ConsCell)scrutineeIter;
                  // Cons case; head and tail are wrapped lazily, so neither is pulled from the
                  // cell until something demands it.
                  if (!scrutineeIter.nil()) {
                    final Thunk<StringCatter> headFile = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                      
                      public final StringCatter eval() {
                        
                        return (StringCatter) scrutinee.head();
                      }
                    });
                    final Thunk<common.ConsCell> fileTail = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                      
                      public final common.ConsCell eval() {
                        
                        return scrutinee.tail();
                      }
                    });
                    return (NIO) (new Thunk<NIO>(new Thunk.Evaluable<NIO>() {
                      
                      public final NIO eval() {
                        final Thunk<NIO> matchFailOuter = matchFail;
                        return (NIO) (new Thunk<NIO>(new Thunk.Evaluable<NIO>() {
                          
                          public final NIO eval() {
                            new Thunk<NIO>(new Thunk.Evaluable<NIO>() {
                              
                              public final NIO eval() {
                                
                                return (NIO) matchFailOuter.eval();
                              }
                            });
                            return (NIO) (new Thunk<NIO>(new Thunk.Evaluable<NIO>() {
                              
                              public final NIO eval() {
                                // Alias for the tail that is later passed to the recursive call at
                                // the end of the bind continuation.
                                final Thunk<common.ConsCell> rest = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                                  
                                  public final common.ConsCell eval() {
                                    
                                    return (common.ConsCell) fileTail.eval();
                                  }
                                });
                                return (NIO) (new Thunk<NIO>(new Thunk.Evaluable<NIO>() {
                                  
                                  public final NIO eval() {
                                    // Alias for the head file name, used both to build the read
                                    // path and as the name given to transformFile and the parser.
                                    final Thunk<StringCatter> fileName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                      
                                      public final StringCatter eval() {
                                        
                                        return (StringCatter) headFile.eval();
                                      }
                                    });
                                    // Sequences the read of this file before anything else in this
                                    // step. The continuation receives the file contents, and only
                                    // after that does it build the action for the remaining files.
                                    // Reads therefore happen in list order.
                                    return (NIO) ((new Isilver_core_Bind_silver_core_IO().getMember_bind()).invoke(originCtx, new Object[]{new silver.core.PreadFile(false, new Thunk(new Thunk.Evaluable<Object>() {
                                      
                                      public final Object eval() {
                                        
                                        // Builds the read path with the String semigroup's append,
                                        // a plain concatenation of gpath and the file name with
                                        // nothing inserted between them.
                                        return (new Isilver_core_Semigroup_String().getMember_append()).invoke(originCtx, new Object[]{gpath, fileName}, null);
                                      }
                                    })), new NodeFactory<NIO>() {
                                      
                                      // Continuation of the bind; lambdaArgs[0] holds the contents
                                      // returned by readFile.
                                      public final NIO invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotApplicable) {
                                        return (NIO) (new Thunk<NIO>(new Thunk.Evaluable<NIO>() {
                                          
                                          public final NIO eval() {
                                            // Passes the raw contents through transformFile
                                            // together with the file name. The parser sees the
                                            // resulting text, not the bytes on disk.
                                            final Thunk<StringCatter> text = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                              
                                              public final StringCatter eval() {
                                                
                                                return silver.compiler.driver.PtransformFile.invoke(originCtx, fileName, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                  
                                                  public final Object eval() {
                                                    
                                                    return common.Util.demandIndex(lambdaArgs, 0);
                                                  }
                                                }));
                                              }
                                            });
                                            return (NIO) (new Thunk<NIO>(new Thunk.Evaluable<NIO>() {
                                              
                                              public final NIO eval() {
                                                // Calls the supplied parser with the transformed
                                                // text first and the file name second, matching the
                                                // (String, String) order in the factory's declared
                                                // type. Held in a thunk, the parse runs only when
                                                // the mapping function below forces it.
                                                final Thunk<NParseResult> parseResult = new Thunk<NParseResult>(new Thunk.Evaluable<NParseResult>() {
                                                  
                                                  public final NParseResult eval() {
                                                    
                                                    return (NParseResult) ((NodeFactory) common.Util.demand(svParser)).invoke(originCtx, new Object[]{text, fileName}, null);
                                                  }
                                                });
                                                // Maps over the IO result of the recursive call, so
                                                // this file's outcome is merged into the pair
                                                // already computed for the remaining files. The head
                                                // file's tree or error thus lands at the front of
                                                // the lists.
                                                return (NIO) ((new Isilver_core_Functor_silver_core_IO().getMember_map()).invoke(originCtx, new Object[]{new NodeFactory<NPair>() {
                                                  
                                                  // pairArgs[0] is the pair produced for the tail of
                                                  // the list: trees first, errors second.
                                                  public final NPair invoke(final common.OriginContext originCtx, final Object[] pairArgs, final Object[] namedNotApplicable) {
                                                    return (NPair) (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                      
                                                      public final NPair eval() {
                                                        final Thunk<NParseResult> parseResultMatch = new Thunk<NParseResult>(new Thunk.Evaluable<NParseResult>() {
                                                          
                                                          public final NParseResult eval() {
                                                            
                                                            return (NParseResult) parseResult.eval();
                                                          }
                                                        });
                                                        return (NPair) (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                          
                                                          public final NPair eval() {
                                                            // Fallback for the parse-result match, raising an
                                                            // error if the result is neither a failure nor a
                                                            // success.
                                                            final Thunk<NPair> pairMatchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                              
                                                              public final NPair eval() {
                                                                
                                                                return (NPair) common.Util.<NPair>uncheckedCast((silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:driver:CompileFiles.sv:11:2\n"))));
                                                              }
                                                            });
                                                            {
                                                              // Case analysis on this file's parse result,
                                                              // deciding whether it extends the tree list or the
                                                              // error list.
                                                              return new PatternLazy<NParseResult, NPair>() {
                                                                @Override
                                                                public final NPair eval(final DecoratedNode context, final NParseResult parseIter) {
                                                                  final NParseResult parseNode = parseIter;
                                                                  // Failure branch: the error child is taken lazily,
                                                                  // and the terminals child is not placed in the
                                                                  // result.
                                                                  if (parseNode instanceof PparseFailed) {
                                                                    final Thunk<NParseError> errval = new Thunk<NParseError>(new Thunk.Evaluable<NParseError>() {
                                                                      
                                                                      public final NParseError eval() {
                                                                        
                                                                        return ((PparseFailed) parseNode).getChild_e();
                                                                      }
                                                                    });
                                                                    new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                                                                      
                                                                      public final common.ConsCell eval() {
                                                                        
                                                                        return ((PparseFailed) parseNode).getChild_terminals();
                                                                      }
                                                                    });
                                                                    return (NPair) (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                      
                                                                      public final NPair eval() {
                                                                        final Thunk<NPair> matchFailErr = pairMatchFail;
                                                                        return (NPair) (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                          
                                                                          public final NPair eval() {
                                                                            new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                              
                                                                              public final NPair eval() {
                                                                                
                                                                                return (NPair) matchFailErr.eval();
                                                                              }
                                                                            });
                                                                            return (NPair) (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                              
                                                                              public final NPair eval() {
                                                                                final Thunk<NParseError> errorVal = errval;
                                                                                // Rebuilds the pair with the trees from the rest of
                                                                                // the files unchanged and this file's error consed
                                                                                // in front of their errors. Trace for files
                                                                                // ["A.sv","B.sv"] where only B fails with eB: nil
                                                                                // gives ([], []); B gives ([], [eB]); A then gives
                                                                                // ([tA], [eB]).
                                                                                return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  
                                                                                  public final Object eval() {
                                                                                    
                                                                                    // Reads the first component through the fst
                                                                                    // annotation accessor on the incoming pair.
                                                                                    return common.Util.<Object>uncheckedCast((((silver.core.Afst) common.Util.demandIndex(pairArgs, 0)).getAnno_silver_core_fst()));
                                                                                  }
                                                                                }), new ConsCell(errorVal, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                  
                                                                                  public final Object eval() {
                                                                                    
                                                                                    // Reads the second component through the snd
                                                                                    // annotation accessor, which becomes the tail of the
                                                                                    // new error list.
                                                                                    return common.Util.<Object>uncheckedCast((((silver.core.Asnd) common.Util.demandIndex(pairArgs, 0)).getAnno_silver_core_snd()));
                                                                                  }
                                                                                })));
                                                                              }
                                                                            }).eval());
                                                                          }
                                                                        }).eval());
                                                                      }
                                                                    }).eval());
                                                                  }
                                                                  // Success branch: the parsed File tree becomes the
                                                                  // new head of the tree list, and the error list
                                                                  // passes through untouched.
                                                                  if (parseNode instanceof PparseSucceeded) {
                                                                    final Thunk<NFile> rtree = new Thunk<NFile>(new Thunk.Evaluable<NFile>() {
                                                                      
                                                                      public final NFile eval() {
                                                                        
                                                                        // The tree child is cast to NFile without a check;
                                                                        // the parser's declared result type is ParseResult
                                                                        // of File.
                                                                        return common.Util.<NFile>uncheckedCast(((PparseSucceeded) parseNode).getChild_t());
                                                                      }
                                                                    });
                                                                    new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                                                                      
                                                                      public final common.ConsCell eval() {
                                                                        
                                                                        return ((PparseSucceeded) parseNode).getChild_terminals();
                                                                      }
                                                                    });
                                                                    return (NPair) (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                      
                                                                      public final NPair eval() {
                                                                        final Thunk<NPair> matchFailOk = pairMatchFail;
                                                                        return (NPair) (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                          
                                                                          public final NPair eval() {
                                                                            new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                              
                                                                              public final NPair eval() {
                                                                                
                                                                                return (NPair) matchFailOk.eval();
                                                                              }
                                                                            });
                                                                            return (NPair) (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                              
                                                                              public final NPair eval() {
                                                                                final Thunk<NFile> parsedTree = rtree;
                                                                                // Builds the new pair as (tree :: trees of the rest,
                                                                                // errors of the rest). A file never appears in both
                                                                                // lists, because each result takes exactly one of
                                                                                // the two branches.
                                                                                return new Ppair(false, new ConsCell(parsedTree, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                  
                                                                                  public final Object eval() {
                                                                                    
                                                                                    return common.Util.<Object>uncheckedCast((((silver.core.Afst) common.Util.demandIndex(pairArgs, 0)).getAnno_silver_core_fst()));
                                                                                  }
                                                                                })), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  
                                                                                  public final Object eval() {
                                                                                    
                                                                                    return common.Util.<Object>uncheckedCast((((silver.core.Asnd) common.Util.demandIndex(pairArgs, 0)).getAnno_silver_core_snd()));
                                                                                  }
                                                                                }));
                                                                              }
                                                                            }).eval());
                                                                          }
                                                                        }).eval());
                                                                      }
                                                                    }).eval());
                                                                  }
                                                                  // Reached only if the parse result matched neither
                                                                  // case above.
                                                                  return (NPair) pairMatchFail.eval();
                                                                }
                                                              }.eval(context, parseResultMatch.eval());
                                                            }
                                                          }
                                                        }).eval());
                                                      }
                                                    }).eval());
                                                  }
                                                  // Runtime type of this mapping lambda: a
                                                  // one-argument function from
                                                  // Pair<[File],[ParseError]> to the same pair type.
                                                  public final TypeRep getType() {
                                                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:File"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:ParseError")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:File"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:ParseError"))));
                                                  }
                                                  public final String toString() {
                                                    // Names the lambda by its source location so that
                                                    // error traces can point to it.
                                                    return "lambda at silver:compiler:driver:CompileFiles.sv:11:2";
                                                  }
                                                }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                  
                                                  public final Object eval() {
                                                    
                                                    // Recursive call on the tail, passed lazily as map's
                                                    // second argument. Each call consumes one cons cell,
                                                    // so the recursion ends at the nil case, with depth
                                                    // equal to the number of files.
                                                    return silver.compiler.driver.PcompileFiles.invoke(originCtx, svParser, gpath, rest);
                                                  }
                                                })}, null));
                                              }
                                            }).eval());
                                          }
                                        }).eval());
                                      }
                                      // Runtime type of the bind continuation: a function from the
                                      // read contents (String) to IO of the result pair.
                                      public final TypeRep getType() {
                                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:File"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:ParseError")))));
                                      }
                                      public final String toString() {
                                        return "lambda at silver:compiler:driver:CompileFiles.sv:11:2";
                                      }
                                    }}, null));
                                  }
                                }).eval());
                              }
                            }).eval());
                          }
                        }).eval());
                      }
                    }).eval());
                  }
                  // Empty list: returns the pure empty pair, which becomes the base every earlier
                  // file prepends to. An empty input yields ([], []) without reading anything.
                  if (scrutinee.nil()) {
                    return (NIO) ((new Isilver_core_Applicative_silver_core_IO().getMember_pure()).invoke(originCtx, new Object[]{new Ppair(false, common.ConsCell.nil, common.ConsCell.nil)}, null));
                  }
                  // Reached only if the list is neither cons nor nil.
                  return (NIO) matchFail.eval();
                }
              }.eval(context, filesMatchExpr.eval());
            }
          }
        }).eval());
      }
  }).eval());
  }catch (Throwable anyEx) {
  	// Wraps any Throwable raised within this method's body in a TraceException naming the
  	// function, adding a frame to the Silver-level trace while keeping the original as its cause.
  	throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:compileFiles", anyEx);
  }
}

/**
 * Shared function value for callers that pass compileFiles around as a first-class function.
 */
public static final NodeFactory<NIO> factory = new Factory();
public static final class Factory extends NodeFactory<NIO> {
	/**
	 * Maps positional children to the three parameters in order: parser, path prefix, file list.
	 * Annotations are ignored, since the function declares none.
	 */
	public final NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return PcompileFiles.invoke(originCtx, children[0], children[1], children[2]);
	}
	public final AppTypeRep getType() {
		// Declares the full function type: (String, String) -> ParseResult<File>, then String,
		// then [String], returning IO of Pair<[File], [ParseError]>.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:File")))), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:File"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:ParseError")))));
	}
	public final String toString() {
		// Reports the fully qualified Silver function name, used in messages about this value.
		return "silver:compiler:driver:compileFiles";
	}
}

}
