/*
 * Runs MDA for one MdaSpec as a DriverAction. When the spec's concrete-syntax AST has no errors,
 * it creates an output directory, compiles a parser from that AST and, if the build returns 0,
 * serializes the AST to a .copperdump file. The run attribute first reads the clean and
 * forceCopperDump flags from cmdArgs. If neither is set, and the dump file exists and deserializes
 * to a value equal to the current AST, it only prints an up-to-date message and yields 0;
 * otherwise it runs the build. Attribute definitions live in static tables indexed by Init
 * constants and are filled by initProductionAttributeDefinitions. The locals specCstAst, outDir,
 * parserName and dumpFile feed the buildGrammar local, which run selects. Children are held
 * lazily, then forced and cached on first access.
 */
package silver.compiler.modification.copper_mda;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.PatternLazy;

import silver.compiler.definition.concrete_syntax.copper.PcompileParserBean;
import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.driver.util.NDriverAction;
import silver.compiler.driver.util.PgrammarToPath;
import silver.compiler.translation.java.core.PmakeName;
import silver.compiler.translation.java.core.PmakeParserName;
import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Eq_silver_core_Either_a0_a1;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NEither;
import silver.core.NIO;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PapplySecond;
import silver.core.Peprintln;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pimplode;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.Pwhen_;
import silver.reflect.PdeserializeBytes;
import silver.reflect.PserializeBytes;

/**
 * A DriverAction production with four children and no forward. It shares one set of static
 * attribute tables across every instance, so each node differs only in its child values.
 */
public final class PrunMdaAction extends NDriverAction  {


  /**
   * Child positions, in constructor argument order. They agree with childNames, getNameOfChild,
   * getChild and the Prodleton's reify order, so reordering one of these requires reordering all
   * of them.
   */
  public static final int i_spec = 0;
  public static final int i_compiledGrammars = 1;
  public static final int i_silverGen = 2;
  public static final int i_cmdArgs = 3;
  public static final String[] childNames = {"spec", "compiledGrammars", "silverGen", "cmdArgs"};
  /**
   * Only spec carries a nonterminal type name here, matching isChildDecorable, where index 0 is
   * the only decorable child; the other three entries are null.
   */
  public static final String[] childTypes = {"silver:compiler:modification:copper_mda:MdaSpec", null, null, null};
  /**
   * Every per-local table below is sized by this count, and each local's slot is addressed by an
   * Init index constant in initProductionAttributeDefinitions.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_mda_runMdaAction;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by NDriverAction's synthesized-attribute numbering. Only the run and order slots are
   * assigned in initProductionAttributeDefinitions, so getSynthesized yields null for any other
   * index unless it is filled elsewhere.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDriverAction.num_syn_attrs];
  /**
   * One row per child. Only row 0 is allocated in the static block below, so asking for rows 1 to
   * 3 through getChildInheritedAttributes returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDriverAction.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Sized by MdaSpec's inherited-attribute count, so that the compiledGrammars definition in
    // initProductionAttributeDefinitions can be stored at its Init index for the spec child.
    childInheritedAttributes[0] = new common.Lazy[NMdaSpec.num_inh_attrs];
  }

  /**
   * Each child field starts as whatever the caller passed, which may be a thunk. The matching
   * getter replaces it with the demanded value, so later reads skip evaluation, while getChildLazy
   * returns whichever form is currently stored.
   */
  private Object child_spec;
  private Object child_compiledGrammars;
  private Object child_silverGen;
  private Object child_cmdArgs;

  /**
   * Full constructor. isUniqueInhs goes to the superclass, and the origin argument is accepted but
   * not stored by this class.
   */
  public PrunMdaAction(final NOriginInfo origin, final boolean isUniqueInhs, final Object c_spec, final Object c_compiledGrammars, final Object c_silverGen, final Object c_cmdArgs) {
    super(isUniqueInhs);
    this.child_spec = c_spec;
    this.child_compiledGrammars = c_compiledGrammars;
    this.child_silverGen = c_silverGen;
    this.child_cmdArgs = c_cmdArgs;

  }

  /**
   * Delegates with isUniqueInhs set to false.
   */
  public PrunMdaAction(final NOriginInfo origin, final Object c_spec, final Object c_compiledGrammars, final Object c_silverGen, final Object c_cmdArgs) {
    this(origin, false, c_spec, c_compiledGrammars, c_silverGen, c_cmdArgs);
  }

  /**
   * Delegates with a null origin.
   */
  public PrunMdaAction(final boolean isUniqueInhs, final Object c_spec, final Object c_compiledGrammars, final Object c_silverGen, final Object c_cmdArgs) {
    this(null, isUniqueInhs, c_spec, c_compiledGrammars, c_silverGen, c_cmdArgs);
  }

  /**
   * Shortest form: null origin and isUniqueInhs false, through the chain above. updateAnnos,
   * reify, constructDirect and evalUndecorate use it.
   */
  public PrunMdaAction(final Object c_spec, final Object c_compiledGrammars, final Object c_silverGen, final Object c_cmdArgs) {
    this(null, c_spec, c_compiledGrammars, c_silverGen, c_cmdArgs);
  }

  public final silver.compiler.modification.copper_mda.NMdaSpec getChild_spec() {
    // Forces the stored value if it is a thunk. The cast throws ClassCastException if the child is
    // not an NMdaSpec.
    final silver.compiler.modification.copper_mda.NMdaSpec result = (silver.compiler.modification.copper_mda.NMdaSpec) common.Util.demand(this.child_spec);
    // Caches the forced value so the thunk is evaluated at most once through this getter.
    this.child_spec = result;
    return result;
  }

  public final java.util.TreeMap<java.lang.Object, common.ConsCell> getChild_compiledGrammars() {
    // The compiledGrammars child is held as a TreeMap from keys to ConsCell values, and it is cast
    // unchecked, so a wrong element type surfaces only when entries are used.
    final java.util.TreeMap<java.lang.Object, common.ConsCell> result = (java.util.TreeMap<java.lang.Object, common.ConsCell>) common.Util.demand(this.child_compiledGrammars);
    this.child_compiledGrammars = result;
    return result;
  }

  public final common.StringCatter getChild_silverGen() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_silverGen);
    this.child_silverGen = result;
    return result;
  }

  public final common.DecoratedNode getChild_cmdArgs() {
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(this.child_cmdArgs);
    this.child_cmdArgs = result;
    return result;
  }

  @Override
  public final PrunMdaAction updateAnnos(final Object[] newAnnotationValues) {
    assert !this.isUnique;
    if (newAnnotationValues == null) { return this; }
    assert newAnnotationValues.length == 0;
    return new PrunMdaAction(this.child_spec, this.child_compiledGrammars, this.child_silverGen, this.child_cmdArgs);
  }

  @Override
  public java.lang.String getNameOfChild(final int index) {
    switch(index) {
    case 0:
      return "spec";
    case 1:
      return "compiledGrammars";
    case 2:
      return "silverGen";
    case 3:
      return "cmdArgs";
    default:
      return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
    case 0:
      return true;
    case 1:
      return false;
    case 2:
      return false;
    case 3:
      return false;
    default:
      return false;
    }
  }

  @Override
  public java.lang.Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_spec();
    case 1:
      return this.getChild_compiledGrammars();
    case 2:
      return this.getChild_silverGen();
    case 3:
      return this.getChild_cmdArgs();
    default:
      return null;
    }
  }

  @Override
  public java.lang.Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return this.child_spec;
    case 1:
      return this.child_compiledGrammars;
    case 2:
      return this.child_silverGen;
    case 3:
      return this.child_cmdArgs;
    default:
      return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new silver.compiler.modification.copper_mda.PrunMdaAction(context.childUndecoratedLazy(0), this.child_compiledGrammars, this.child_silverGen, context.childDecoratedLazy(3));
  }

  @Override
  public final boolean hasForward() {
    return false;
  }

  @Override
  public final common.Node evalForward(final common.DecoratedNode context) {
    // Reaching this means some caller ignored hasForward returning false; it signals an internal
    // error rather than producing a node.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper_mda:runMdaAction erroneously claimed to forward");
  }

  @Override
  public final common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public final boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  @Override
  public final common.Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public final common.Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PrunMdaAction.num_local_attrs;
  }

  @Override
  public final java.lang.String getNameOfLocalAttr(int index) {
    return PrunMdaAction.occurs_local[index];
  }

  @Override
  public final java.lang.String getName() {
    return "silver:compiler:modification:copper_mda:runMdaAction";
  }

  @Override
  public final common.TypeRep getType() {
    return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
  }

  @SuppressWarnings("unused")
  static void initProductionAttributeDefinitions() {
    // Supplies the spec child's inherited compiledGrammars as child 1 exactly as stored, without
    // decorating it.
    childInheritedAttributes[0][silver.compiler.modification.copper_mda.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_mda_MdaSpec] =
      new common.Lazy() {
        public final java.lang.Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.childAsIs(1);
        }
        // Reports the source location attached to this definition.
        public final NLocation getSourceLocation() {
          return new Ploc((common.StringCatter)(new common.StringCatter("../grammars/silver/compiler/modification/copper_mda/BuildProcess.sv")), java.lang.Integer.valueOf(23), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(23), java.lang.Integer.valueOf(43), java.lang.Integer.valueOf(1002), java.lang.Integer.valueOf(1043));
        }
      };
    // specCstAst is the cstAst synthesized on the decorated spec child. buildGrammar and run both
    // read it, for its cstErrors, its copperParser and its serialized form.
    localAttributes[silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_25_8_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction] =
      new common.Lazy() {
        public final java.lang.Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Decorates child 0 through the context, which is why spec is the one decorable child.
          return ((common.DecoratedNode) context.childDecorated(0)).synthesized(silver.compiler.modification.copper_mda.Init.silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_modification_copper_mda_MdaSpec);
        }
        public final NLocation getSourceLocation() {
          return new Ploc((common.StringCatter)(new common.StringCatter("../grammars/silver/compiler/modification/copper_mda/BuildProcess.sv")), java.lang.Integer.valueOf(25), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(25), java.lang.Integer.valueOf(47), java.lang.Integer.valueOf(1047), java.lang.Integer.valueOf(1092));
        }
      };
    // outDir is silverGen ++ "src/" ++ grammarToPath(spec's source grammar). No separator is
    // inserted after silverGen: if silverGen is "gen/" and grammarToPath yields "a/b/", outDir is
    // "gen/src/a/b/", but a silverGen of "gen" would give "gensrc/a/b/".
    localAttributes[silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_26_8_outDir__ON__silver_compiler_modification_copper_mda_runMdaAction] =
      new common.Lazy() {
        public final java.lang.Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The appends are nested right to left, each later piece wrapped in a thunk, so the
          // grammar path is computed only when the string is forced.
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(2), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final java.lang.Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(common.StringCatter)(new common.StringCatter("src/")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final java.lang.Object eval() {
                  return PgrammarToPath.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final java.lang.Object eval() {
                      // Recovers the undecorated spec term to read its sourceGrammar annotation,
                      // because the annotation belongs to the term rather than to the decorated
                      // node.
                      return ((AsourceGrammar) common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(0)))).getAnno_silver_compiler_definition_env_sourceGrammar();
                    }
                  })
                  );

                }
              })}, null);
            }
          }
          )}, null);
        }
        public final NLocation getSourceLocation() {
          return new Ploc((common.StringCatter)(new common.StringCatter("../grammars/silver/compiler/modification/copper_mda/BuildProcess.sv")), java.lang.Integer.valueOf(26), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(26), java.lang.Integer.valueOf(84), java.lang.Integer.valueOf(1095), java.lang.Integer.valueOf(1177));
        }
      };
    // parserName is makeParserName applied to spec's fullName. It names both the dump file and the
    // HTML dump passed to the parser build.
    localAttributes[silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_27_8_parserName__ON__silver_compiler_modification_copper_mda_runMdaAction] =
      new common.Lazy() {
        public final java.lang.Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Reads fullName lazily from the decorated spec child, so the name is computed only when
          // parserName is forced.
          return PmakeParserName.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.modification.copper_mda.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_modification_copper_mda_MdaSpec));
        }
        public final NLocation getSourceLocation() {
          return new Ploc((common.StringCatter)(new common.StringCatter("../grammars/silver/compiler/modification/copper_mda/BuildProcess.sv")), java.lang.Integer.valueOf(27), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(27), java.lang.Integer.valueOf(61), java.lang.Integer.valueOf(1180), java.lang.Integer.valueOf(1239));
        }
      };
    // dumpFile is outDir ++ parserName ++ ".copperdump". With outDir "gen/src/a/b/" and parserName
    // "P" it is "gen/src/a/b/P.copperdump". run checks this same path to decide whether a rebuild
    // is needed.
    localAttributes[silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_28_8_dumpFile__ON__silver_compiler_modification_copper_mda_runMdaAction] =
      new common.Lazy() {
        public final java.lang.Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_26_8_outDir__ON__silver_compiler_modification_copper_mda_runMdaAction), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final java.lang.Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_27_8_parserName__ON__silver_compiler_modification_copper_mda_runMdaAction), (common.StringCatter)(new common.StringCatter(".copperdump"))}, null);

            }
          }
          )}, null);
        }
        public final NLocation getSourceLocation() {
          return new Ploc((common.StringCatter)(new common.StringCatter("../grammars/silver/compiler/modification/copper_mda/BuildProcess.sv")), java.lang.Integer.valueOf(28), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(28), java.lang.Integer.valueOf(67), java.lang.Integer.valueOf(1242), java.lang.Integer.valueOf(1307));
        }
      };
    // Without CST errors: create the output directory, build the parser and, on success, write the serialized spec AST as the dump.
    // With CST errors: report them and yield 1.
    localAttributes[silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_30_21_buildGrammar__ON__silver_compiler_modification_copper_mda_runMdaAction] =
      new common.Lazy() {
        // buildGrammar yields an IO action producing an integer status. An empty cstErrors list
        // selects the build path, and a non-empty one selects the error report.
        public final java.lang.Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Pnull is true when cstErrors is empty, so the true branch of the conditional is the
          // build.
          return Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final java.lang.Object eval() {
                return context.localDecorated(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_25_8_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
              }
            }
            )).booleanValue() ? common.Util.uncheckedCast(PapplySecond.invoke(new common.OriginContext(context.getNode(), null), new Isilver_core_Apply_silver_core_IO(), new silver.core.Pmkdir(false, context.localAsIsLazy(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_26_8_outDir__ON__silver_compiler_modification_copper_mda_runMdaAction)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final java.lang.Object eval() {
                  // Sequences three steps with applySecond, keeping only the last result.
                  // mkdir(outDir) runs first so the dump can later be written into it, then the
                  // "Running MDA for <fullName>." message, then the parser build and dump write.
                  return common.Util.uncheckedCast(PapplySecond.invoke(new common.OriginContext(context.getNode(), null), new Isilver_core_Apply_silver_core_IO(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final java.lang.Object eval() {
                        return Peprintln.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final java.lang.Object eval() {
                              // With fullName "g:T" the printed line reads "Running MDA for g:T.".
                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(common.StringCatter)(new common.StringCatter("Running MDA for ")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final java.lang.Object eval() {
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, silver.compiler.modification.copper_mda.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_modification_copper_mda_MdaSpec), (common.StringCatter)(new common.StringCatter("."))}, null);

                                  }
                                })}, null);
                            }
                          }));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        public final java.lang.Object eval() {
                          // Binds the result of compiling the parser. The arguments passed, in
                          // order, are: spec's copperParser; a package name from makeName of the
                          // source grammar; parserName; true; an empty string; the forceCopperDump
                          // flag from cmdArgs; parserName ++ ".copperdump.html"; and false. The
                          // continuation receives the integer status.
                          return new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new PcompileParserBean(false, new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
                              public final java.lang.Object eval() {
                                // Copies the copperParser attribute out of the decorated
                                // specCstAst so the parser build gets its own value.
                                return new common.OriginContext(context.getNode(), null).attrAccessCopyPoly(context.localDecorated(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_25_8_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperParser__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot));

                              }
                            }
                            ), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
                              public final java.lang.Object eval() {
                                // The package name comes from makeName of the same sourceGrammar
                                // annotation that outDir uses, so the parser's package and the
                                // dump directory derive from one grammar.
                                return PmakeName.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final java.lang.Object eval() {
                                      return ((AsourceGrammar) common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(0)))).getAnno_silver_compiler_definition_env_sourceGrammar();
                                    }
                                  }));
                              }
                            }
                            ), context.localAsIsLazy(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_27_8_parserName__ON__silver_compiler_modification_copper_mda_runMdaAction), java.lang.Boolean.valueOf(true), (common.StringCatter)(new common.StringCatter("")), context.childAsIsSynthesizedLazy(3, silver.compiler.modification.copper.Init.silver_compiler_modification_copper_forceCopperDump__ON__silver_util_cmdargs_CmdArgs), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
                                public final java.lang.Object eval() {
                                  // The HTML dump name has no outDir prefix, unlike dumpFile: with
                                  // parserName "P" it is "P.copperdump.html".
                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_27_8_parserName__ON__silver_compiler_modification_copper_mda_runMdaAction), (common.StringCatter)(new common.StringCatter(".copperdump.html"))}, null);

                                }
                              }
                              ), java.lang.Boolean.valueOf(false)), new common.NodeFactory<NIO>() {
                            // Continuation of the bind. mapArgs[0] is the parser build's status.
                            // It maps the conditional dump-writing action's unit result back to
                            // that status, so buildGrammar always yields what the parser build
                            // returned, whether or not the dump was written.
                            public final NIO invoke(final common.OriginContext originCtx, final Object[] mapArgs, final Object[] mapAnnotationArgs) {
                              return (NIO) new Isilver_core_Functor_silver_core_IO().getMember_map().invoke(originCtx, new Object[]{new common.NodeFactory<java.lang.Integer>() {
                                          public final java.lang.Integer invoke(final common.OriginContext originCtx, final Object[] ignore, final Object[] mapAnnotationArgs) {
                                            // Discards the unit from when_ and returns the build
                                            // status captured from the enclosing continuation.
                                            return (java.lang.Integer) common.Util.demandIndex(mapArgs, 0);
                                          }
                                          public final common.TypeRep getType() {
                                            // Runtime type of this lambda: from Unit to Integer.
                                            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer"));
                                          }
                                          public final java.lang.String toString() {
                                            return "lambda at silver:compiler:modification:copper_mda:BuildProcess.sv:39:6";
                                          }
                                        }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            public final java.lang.Object eval() {
                                              // Only a successful parser build (status 0) writes the dump.
                                              return common.Util.uncheckedCast(Pwhen_.invoke(originCtx, new Isilver_core_Applicative_silver_core_IO(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                      public final java.lang.Object eval() {
                                                        // Compares the status against zero. Any nonzero
                                                        // status, for example 1, makes when_ skip the dump,
                                                        // so the stale or missing dump forces another build
                                                        // on the next run.
                                                        return ((java.lang.Integer) common.Util.demandIndex(mapArgs, 0)).intValue() == 0;

                                                      }
                                                    }
                                                    ), new common.Thunk<NIO>(new common.Thunk.Evaluable<NIO>() {
                                                        public final NIO eval() {
                                                          // Serializes the undecorated specCstAst. The result
                                                          // is an Either: Left carries an error message and
                                                          // Right carries the bytes to write.
                                                          common.Thunk<NEither> matchExpr = new common.Thunk<>(new common.Thunk.Evaluable<NEither>() {
                                                              public final NEither eval() {
                                                                return PserializeBytes.invoke(originCtx, common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_25_8_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction)));

                                                              }
                                                            }
                                                            );
                                                          return new common.Thunk<NIO>(new common.Thunk.Evaluable<NIO>() {
                                                              public final NIO eval() {
                                                                // Raised only if the Either is neither Left nor
                                                                // Right. It aborts with an error naming the
                                                                // pattern's source position.
                                                                common.Thunk<NIO> matchFail = new common.Thunk<>(new common.Thunk.Evaluable<NIO>() {
                                                                    public final NIO eval() {
                                                                      return (NIO) common.Util.uncheckedCast(Perror.invoke(originCtx, (common.StringCatter)(new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper_mda:BuildProcess.sv:40:8\n"))));

                                                                    }
                                                                  }
                                                                  );
                                                                return new PatternLazy<NEither, NIO>() {
                                                                  public final NIO eval(final common.DecoratedNode context, final NEither scrutineeIter) {
                                                                    final NEither scrutineeNode = scrutineeIter;
                                                                    // Left means serialization failed. The action raises
                                                                    // an error whose text prefixes the message with a
                                                                    // BUG notice, so no dump is written and evaluation
                                                                    // stops there.
                                                                    if (scrutineeNode instanceof silver.core.Pleft) {
                                                                      final common.Thunk<common.StringCatter> errorMessage = new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                                                          public final common.StringCatter eval() {
                                                                            return (common.StringCatter) common.Util.uncheckedCast(((silver.core.Pleft) scrutineeNode).getChild_value());
                                                                          }
                                                                        }
                                                                      );
                                                                      return new common.Thunk<NIO>(new common.Thunk.Evaluable<NIO>() {
                                                                          public final NIO eval() {
                                                                            new common.Thunk<>(new common.Thunk.Evaluable<NIO>() {
                                                                                public final NIO eval() {
                                                                                  return matchFail.eval();

                                                                                }
                                                                              }
                                                                            );
                                                                            return new common.Thunk<NIO>(new common.Thunk.Evaluable<NIO>() {
                                                                                public final NIO eval() {
                                                                                  final common.Thunk<common.StringCatter> message = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                                                                      public final common.StringCatter eval() {
                                                                                        return errorMessage.eval();

                                                                                      }
                                                                                    }
                                                                                    );
                                                                                  return (NIO) common.Util.uncheckedCast(Perror.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                                          public final java.lang.Object eval() {
                                                                                            // The serializer's message is appended after the
                                                                                            // fixed prefix, so the reported text ends with the
                                                                                            // underlying cause.
                                                                                            return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{(common.StringCatter)(new common.StringCatter("BUG: specCstAst was not serializable; hopefully this was caused by the most recent change to the copper_mda modification: ")), message}, null);
                                                                                          }
                                                                                        }
                                                                                        )));

                                                                                }
                                                                              }
                                                                            ).eval();

                                                                          }
                                                                        }
                                                                      ).eval();

                                                                    } else {
                                                                      // Right carries the serialized bytes, which are
                                                                      // written to dumpFile. That file is the one run
                                                                      // reads back and compares on the next invocation.
                                                                      if (scrutineeNode instanceof silver.core.Pright) {
                                                                        final common.Thunk<byte[]> dumpBytes = new common.Thunk<>(new common.Thunk.Evaluable<byte[]>() {
                                                                            public final byte[] eval() {
                                                                              return (byte[]) common.Util.uncheckedCast(((silver.core.Pright) scrutineeNode).getChild_value());
                                                                            }
                                                                          }
                                                                        );
                                                                        return new common.Thunk<NIO>(new common.Thunk.Evaluable<NIO>() {
                                                                            public final NIO eval() {
                                                                              new common.Thunk<>(new common.Thunk.Evaluable<NIO>() {
                                                                                  public final NIO eval() {
                                                                                    return matchFail.eval();

                                                                                  }
                                                                                }
                                                                              );
                                                                              return new common.Thunk<NIO>(new common.Thunk.Evaluable<NIO>() {
                                                                                  public final NIO eval() {
                                                                                    final common.Thunk<byte[]> dumpCopy = new common.Thunk<byte[]>(new common.Thunk.Evaluable<byte[]>() {
                                                                                        public final byte[] eval() {
                                                                                          return dumpBytes.eval();

                                                                                        }
                                                                                      }
                                                                                      );
                                                                                    // Writes the dump under outDir, which the earlier
                                                                                    // mkdir step created.
                                                                                    return new silver.core.PwriteBinaryFile(false, context.localAsIsLazy(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_28_8_dumpFile__ON__silver_compiler_modification_copper_mda_runMdaAction), dumpCopy);

                                                                                  }
                                                                                }
                                                                              ).eval();

                                                                            }
                                                                          }
                                                                        ).eval();

                                                                      } else {
                                                                        // Fallback for any other Either shape, delegating to
                                                                        // the pattern-failure error.
                                                                        return matchFail.eval();
                                                                      }
                                                                    }

                                                                  }
                                                                }
                                                                .eval(context, (NEither) matchExpr.eval());
                                                              }
                                                            }
                                                            ).eval();

                                                        }
                                                      }
                                                      )));

                                            }
                                          }
                                          )}, null);

                            }
                            // Runtime type of the continuation: from Integer to IO Integer.
                            public final common.TypeRep getType() {
                              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
                            }
                            public final java.lang.String toString() {
                              return "lambda at silver:compiler:modification:copper_mda:BuildProcess.sv:34:6";
                            }
                          }
                          }, null);

                        }
                      }
                      )));
                }
              }
              ))) : (NIO) new Isilver_core_Functor_silver_core_IO().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<java.lang.Integer>() {
                      // Error path. It prints the errors and then maps the print's unit result to
                      // 1, so callers see a nonzero status without any build being attempted.
                      public final java.lang.Integer invoke(final common.OriginContext originCtx, final Object[] ignore, final Object[] mapAnnotationArgs) {
                        return java.lang.Integer.valueOf(1);
                      }
                      public final common.TypeRep getType() {
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer"));
                      }
                      public final java.lang.String toString() {
                        return "lambda at silver:compiler:modification:copper_mda:BuildProcess.sv:47:6";
                      }
                    }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        public final java.lang.Object eval() {
                          return Peprintln.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final java.lang.Object eval() {
                                // The message is "CST errors while preparing for MDA " ++ fullName
                                // ++ ":\n" ++ the errors joined by newlines. Errors "e1" and "e2"
                                // for spec "g:T" print "CST errors while preparing for MDA
                                // g:T:\ne1\ne2".
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(common.StringCatter)(new common.StringCatter("CST errors while preparing for MDA ")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final java.lang.Object eval() {
                                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, silver.compiler.modification.copper_mda.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_modification_copper_mda_MdaSpec), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            public final java.lang.Object eval() {
                                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(common.StringCatter)(new common.StringCatter(":\n")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                  public final java.lang.Object eval() {
                                                    // implode joins the cstErrors list with "\n". The
                                                    // list is non-empty on this branch because Pnull was
                                                    // false.
                                                    return Pimplode.invoke(new common.OriginContext(context.getNode(), null), (common.StringCatter)(new common.StringCatter("\n")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                        public final java.lang.Object eval() {
                                                          return (context.localDecorated(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_25_8_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction)).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);

                                                      }
                                                    }
                                                    ));

                                                  }
                                                }
                                                )}, null);
                                            }
                                          }
                                          )}, null);

                                    }
                                  }
                                  )}, null);
                            }
                          }
                          ));

                      }
                    }
                    )}, null);
        }
        public final NLocation getSourceLocation() {
          return new Ploc((common.StringCatter)(new common.StringCatter("../grammars/silver/compiler/modification/copper_mda/BuildProcess.sv")), java.lang.Integer.valueOf(30), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(6), java.lang.Integer.valueOf(1311), java.lang.Integer.valueOf(2269));
        }
      };
    // Unless cleaning or forcing a dump, skip the build when the existing dump deserializes to the current spec AST.
    synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = new common.Lazy() {
      // Decides between the build and the up-to-date shortcut. Each no-rebuild outcome yields 0
      // after a message, and every other outcome returns the buildGrammar action unchanged, so its
      // status becomes run's result.
      public final java.lang.Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Both flags are read from the decorated cmdArgs child. If either doClean or
        // forceCopperDump is true, the dump check is skipped and buildGrammar runs directly.
        // Otherwise isFile(dumpFile) is bound to the next step.
        return (!(((java.lang.Boolean) ((common.DecoratedNode) context.childAsIs(3)).synthesized(silver.compiler.driver.Init.silver_compiler_driver_doClean__ON__silver_util_cmdargs_CmdArgs)).booleanValue() || false) && (!(((java.lang.Boolean) ((common.DecoratedNode) context.childAsIs(3)).synthesized(silver.compiler.modification.copper.Init.silver_compiler_modification_copper_forceCopperDump__ON__silver_util_cmdargs_CmdArgs)).booleanValue() || false))) ? (NIO) new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new silver.core.PisFile(false, context.localAsIsLazy(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_28_8_dumpFile__ON__silver_compiler_modification_copper_mda_runMdaAction)), new common.NodeFactory<NIO>() {
            public final NIO invoke(final common.OriginContext originCtx, final Object[] existsArgs, final Object[] existsAnnotationArgs) {
              // A missing dump file means nothing to compare against, so buildGrammar runs. An
              // existing file is read as bytes and passed on.
              return ((java.lang.Boolean) common.Util.demandIndex(existsArgs, 0)).booleanValue() ? (NIO) new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[]{new silver.core.PreadBinaryFile(false, context.localAsIsLazy(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_28_8_dumpFile__ON__silver_compiler_modification_copper_mda_runMdaAction)), new common.NodeFactory<NIO>() {
                        public final NIO invoke(final common.OriginContext originCtx, final Object[] bytesArgs, final Object[] bytesAnnotationArgs) {
                          // Equality is taken on Either: String equality for Left and the
                          // SyntaxRoot comparison for Right. The deserialized dump is compared
                          // with Right of the current undecorated specCstAst. A failed
                          // deserialization yields a Left, which never equals that Right, so an
                          // unreadable dump also rebuilds.
                          return ((java.lang.Boolean) ((common.NodeFactory) common.Util.uncheckedCast(new Isilver_core_Eq_silver_core_Either_a0_a1(new Isilver_core_Eq_String(), new Isilver_core_Eq_a0(silver.compiler.definition.concrete_syntax.ast.Init.silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot, silver.compiler.definition.concrete_syntax.ast.Init.silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot)).getMember_eq())).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final java.lang.Object eval() {
                                  // The expected type SyntaxRoot is passed explicitly so the bytes
                                  // are reified as that nonterminal before the comparison.
                                  return PdeserializeBytes.invoke(originCtx, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final java.lang.Object eval() {
                                        return common.Util.demandIndex(bytesArgs, 0);

                                      }
                                    }
                                    ));

                                }
                              }
                              ), new silver.core.Pright(false, common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_25_8_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction)))}, null)).booleanValue() ? (NIO) new Isilver_core_Functor_silver_core_IO().getMember_map().invoke(originCtx, new Object[]{new common.NodeFactory<java.lang.Integer>() {
                                      public final java.lang.Integer invoke(final common.OriginContext originCtx, final Object[] ignore, final Object[] mapAnnotationArgs) {
                                        // Up-to-date result: status 0, produced after the message
                                        // is printed and without touching outDir or the parser.
                                        return java.lang.Integer.valueOf(0);
                                      }
                                      public final common.TypeRep getType() {
                                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer"));
                                      }
                                      public final java.lang.String toString() {
                                        return "lambda at silver:compiler:modification:copper_mda:BuildProcess.sv:60:10";
                                      }
                                    }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                        public final java.lang.Object eval() {
                                          return Peprintln.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              public final java.lang.Object eval() {
                                                // With fullName "g:T" the printed line is "MDA test
                                                // g:T is up to date.".
                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{(common.StringCatter)(new common.StringCatter("MDA test ")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                    public final java.lang.Object eval() {
                                                      return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.childDecoratedSynthesizedLazy(0, silver.compiler.modification.copper_mda.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_modification_copper_mda_MdaSpec), (common.StringCatter)(new common.StringCatter(" is up to date."))}, null);

                                                    }
                                                  }
                                                  )}, null);
                                              }
                                            }
                                            ));

                                        }
                                      }
                                      )}, null) : (NIO) context.localAsIs(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_30_21_buildGrammar__ON__silver_compiler_modification_copper_mda_runMdaAction);
                        }
                        public final common.TypeRep getType() {
                          // Runtime type of this continuation: from ByteArray to IO Integer.
                          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:ByteArray")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
                        }
                        public final java.lang.String toString() {
                          return "lambda at silver:compiler:modification:copper_mda:BuildProcess.sv:58:8";
                        }
                      }
                      }, null) : (NIO) context.localAsIs(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_30_21_buildGrammar__ON__silver_compiler_modification_copper_mda_runMdaAction);

            }
            public final common.TypeRep getType() {
              // Runtime type of the file-exists continuation: from Boolean to IO Integer.
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
            }
            public final java.lang.String toString() {
              return "lambda at silver:compiler:modification:copper_mda:BuildProcess.sv:56:6";
            }
          }
          }, null) : context.localAsIs(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_BuildProcess_sv_30_21_buildGrammar__ON__silver_compiler_modification_copper_mda_runMdaAction);
        }
        public final NLocation getSourceLocation() {
          return new Ploc((common.StringCatter)(new common.StringCatter("../grammars/silver/compiler/modification/copper_mda/BuildProcess.sv")), java.lang.Integer.valueOf(52), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(64), java.lang.Integer.valueOf(6), java.lang.Integer.valueOf(2273), java.lang.Integer.valueOf(2779));
        }
      };
    synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new common.Lazy() {
      // The order attribute for this action is the constant 4 for every instance.
      public final java.lang.Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return java.lang.Integer.valueOf(4);
      }
      public final NLocation getSourceLocation() {
        return new Ploc((common.StringCatter)(new common.StringCatter("../grammars/silver/compiler/modification/copper_mda/BuildProcess.sv")), java.lang.Integer.valueOf(66), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(66), java.lang.Integer.valueOf(16), java.lang.Integer.valueOf(2783), java.lang.Integer.valueOf(2797));
      }
    };
  }
  /**
   * Runtime type-information entry for this production. It reconstructs nodes from reflected ASTs
   * and describes the child names, types and inherited-attribute tables.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PrunMdaAction> {
    @Override
    public PrunMdaAction reify(silver.core.NAST origAST, common.ConsCell inhDecSet, common.TypeRep expectedType, silver.core.NAST[] children, String[] annotationNames, silver.core.NAST[] annotationValues) {
      assert annotationNames.length == annotationValues.length;
      common.TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
      if (!common.TypeRep.unify(expectedType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper_mda:runMdaAction AST."); }
      if (children.length != 4) { throw new common.exceptions.SilverError("Production silver:compiler:modification:copper_mda:runMdaAction expected 4 child(ren), but got " + children.length + "."); }
      String[] expectedAnnoNames = new String[]{};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnoNames)) { throw new common.exceptions.SilverError("Production silver:compiler:modification:copper_mda:runMdaAction expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }
      Object c_spec = null;
      Object c_compiledGrammars;
      try {
        // A reification failure for a child is rethrown as ChildReifyTraceException carrying the
        // production name, the child's name, the child count 4 and the child's index, so the trace
        // shows which child failed.
        c_spec = common.Reflection.reify(inhDecSet, new BaseTypeRep("silver:compiler:modification:copper_mda:MdaSpec"), children[0]);
        c_compiledGrammars = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:runMdaAction", "spec", 4, 0, e);
      }
      Object c_silverGen;
      try {
        // compiledGrammars must reify as a Map from String to Decorated RootSpec.
        c_compiledGrammars = common.Reflection.reify(inhDecSet, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), children[1]);
        c_silverGen = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:runMdaAction", "compiledGrammars", 4, 1, e);
      }
      Object c_cmdArgs;
      try {
        // silverGen must reify as a String.
        c_silverGen = common.Reflection.reify(inhDecSet, new BaseTypeRep("String"), children[2]);
        c_cmdArgs = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:runMdaAction", "silverGen", 4, 2, e);
      }
      try {
        // cmdArgs must reify as a Decorated CmdArgs, matching the decorated form evalUndecorate
        // and run expect.
        c_cmdArgs = common.Reflection.reify(inhDecSet, new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), children[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:runMdaAction", "cmdArgs", 4, 3, e);
      }
      // Uses the shortest constructor, so the rebuilt node has no origin and isUniqueInhs is
      // false.
      return new PrunMdaAction(c_spec, c_compiledGrammars, c_silverGen, c_cmdArgs);
    }
    @Override
    public PrunMdaAction constructDirect(java.lang.Object[] c, java.lang.Object[] a) {
      int cRef = 0;
      Object c_spec = c[cRef++];
      Object c_compiledGrammars = c[cRef++];
      Object c_silverGen = c[cRef++];
      Object c_cmdArgs = c[cRef++];
      cRef = 0;
      return new PrunMdaAction(c_spec, c_compiledGrammars, c_silverGen, c_cmdArgs);
    }
    @Override
    public java.lang.String getName() {
      return "silver:compiler:modification:copper_mda:runMdaAction";
    }
    @Override
    public common.RTTIManager.Nonterminalton<NDriverAction> getNonterminalton() {
      return NDriverAction.nonterminalton;
    }
    @Override
    public java.lang.String getTypeUnparse() {
      // Signature text of the production, including the inherited attributes listed on the
      // Decorated RootSpec map values and the empty set on the Decorated CmdArgs.
      return "(silver:compiler:driver:util:DriverAction ::= silver:compiler:modification:copper_mda:MdaSpec silver:util:treemap:Map<String Decorated silver:compiler:driver:util:RootSpec with {silver:compiler:definition:env:compiledGrammars, :config, :grammarFlowTypes, :productionFlowGraphs, silver:compiler:driver:util:astDependentGrammars, :ifcDependentGrammars}> String Decorated silver:util:cmdargs:CmdArgs with {})";
    }
    @Override
    public int getChildCount() {
      // Agrees with getNumberOfChildren and with the four-child check in reify.
      return 4;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    public java.lang.String[] getOccursInh() {
      return PrunMdaAction.occurs_inh;
    }
    @Override
    public java.lang.String[] getChildNames() {
      return PrunMdaAction.childNames;
    }
    @Override
    public java.lang.String[] getChildTypes() {
      return PrunMdaAction.childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PrunMdaAction.childInheritedAttributes;
    }
  }
  /**
   * A single shared instance, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PrunMdaAction> prodleton = new Prodleton();
  @Override
  public common.RTTIManager.Prodleton<PrunMdaAction> getProdleton() {
    return prodleton;
  }
  /**
   * Builds nodes from a positional children array, children[0] to children[3] in child order. The
   * origin context and annotations are ignored, and isUniqueInhs is always false.
   */
  public static final class Factory extends common.NodeFactory<silver.compiler.driver.util.NDriverAction> {
    @Override
    public final silver.compiler.driver.util.NDriverAction invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new silver.compiler.modification.copper_mda.PrunMdaAction(false, children[0], children[1], children[2], children[3]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried function type from MdaSpec to Map of String to Decorated RootSpec, then String,
      // then Decorated CmdArgs, producing a DriverAction.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new BaseTypeRep("silver:compiler:modification:copper_mda:MdaSpec")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:compiler:modification:copper_mda:runMdaAction";
    }
  }
  /**
   * A shared factory instance through which this production can be constructed as a function
   * value.
   */
  public static final common.NodeFactory<NDriverAction> factory = new Factory();
}
