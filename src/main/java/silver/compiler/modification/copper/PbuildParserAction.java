/*
 * Builds a parser from one parser spec, and skips the build when a serialized dump of the spec's
 * concrete syntax tree from an earlier run still matches. A node holds four children (the spec,
 * the compiled-grammar map, the silverGen output root and the decorated command-line arguments)
 * and shares static attribute tables across all instances. initProductionAttributeDefinitions
 * fills those tables: one inherited attribute for the spec, five local attributes, and the
 * synthesized run and order attributes. run checks the flags and the dump file, then either
 * reports the parser as up to date or evaluates the buildGrammar local, which compiles the parser
 * and rewrites the dump. Prodleton and Factory let reflection and generic code build instances
 * with the same child order.
 */
package silver.compiler.modification.copper;

import common.TypeRep;

import java.util.TreeMap;

import silver.compiler.driver.util.NDriverAction;

/**
 * One parser-build step as a DriverAction node. Its run attribute yields an IO action that
 * produces an Integer status: 0 when the parser is up to date or was built, and 1 when the spec
 * has CST errors.
 */
public final class PbuildParserAction extends NDriverAction {
	/**
	 * The i_* indexes are the single child ordering used by childNames, the constructors, every
	 * getChild switch and Factory's children array. Reordering one without the others would mix up
	 * children.
	 */
	public static final int i_spec = 0;
	public static final int i_compiledGrammars = 1;
	public static final int i_silverGen = 2;
	public static final int i_cmdArgs = 3;
	/**
	 * Indexed by the i_* constants. reify uses it to name the child whose reification failed.
	 */
	public static final String[] childNames = new String[] { "spec", "compiledGrammars", "silverGen", "cmdArgs" };
	/**
	 * Only the spec child has a nonterminal type recorded here. The other three entries are null
	 * because they are not nonterminals that this production decorates.
	 */
	public static final String[] childTypes = new String[] { "silver:compiler:definition:concrete_syntax:ParserSpec", null, null, null };
	/**
	 * Sizes every per-local table below. The count comes from the grammar's Init, so these arrays
	 * match the local indexes used in initProductionAttributeDefinitions.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_buildParserAction;
	/**
	 * Local attribute names, returned by getNameOfLocalAttr for an index.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by all instances and indexed by DriverAction synthesized-attribute keys. Only the run
	 * and order slots are assigned here; any other slot stays null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child, but only row 0 (spec) is allocated, in the static block. Rows 1 to 3 stay
	 * null, so getChildInheritedAttributes returns null for those children.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Every child gets -1, the same value for all four.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * The child fields start as whatever the caller passed, possibly an unforced value. Each
	 * getChild_* accessor stores its demanded result back into the field.
	 */
	private Object spec;
	private Object compiledGrammars;
	private Object silverGen;
	private Object cmdArgs;
	static {
		// Row 0 must exist before initProductionAttributeDefinitions writes the compiledGrammars
		// slot into it. It is sized by ParserSpec's inherited-attribute count so that the index
		// from concrete_syntax.Init fits.
		childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.concrete_syntax.NParserSpec.num_inh_attrs];
	}

	@SuppressWarnings("unchecked")
	public PbuildParserAction(final silver.core.NOriginInfo __origin, final boolean isUniqueDecl, Object spec, Object compiledGrammars, Object silverGen, Object cmdArgs) {
		super(isUniqueDecl);
		this.spec = spec;
		this.compiledGrammars = compiledGrammars;
		this.silverGen = silverGen;
		this.cmdArgs = cmdArgs;
	}

	/**
	 * Convenience chain: this one fixes isUniqueDecl to false.
	 */
	public PbuildParserAction(final silver.core.NOriginInfo o, Object spec, Object compiledGrammars, Object silverGen, Object cmdArgs) {
		this(o, false, spec, compiledGrammars, silverGen, cmdArgs);
	}

	/**
	 * Keeps the uniqueness flag and passes a null origin.
	 */
	public PbuildParserAction(boolean isUnique, Object spec, Object compiledGrammars, Object silverGen, Object cmdArgs) {
		this(null, isUnique, spec, compiledGrammars, silverGen, cmdArgs);
	}

	/**
	 * Shortest form: null origin and not unique, through the constructor above.
	 */
	public PbuildParserAction(Object spec, Object compiledGrammars, Object silverGen, Object cmdArgs) {
		this(null, spec, compiledGrammars, silverGen, cmdArgs);
	}

	/**
	 * Passes the stored spec through common.Util.demand and writes the result back, so repeated
	 * calls reuse it. The cast to NParserSpec throws ClassCastException if the value is of another
	 * type.
	 */
	public final silver.compiler.definition.concrete_syntax.NParserSpec getChild_spec() {
		final Object undecorated = common.Util.demand(spec);
		spec = undecorated;
		return (silver.compiler.definition.concrete_syntax.NParserSpec) undecorated;
	}

	@SuppressWarnings("unchecked")
	public final TreeMap<Object, common.ConsCell> getChild_compiledGrammars() {
		final Object undecorated = common.Util.demand(compiledGrammars);
		compiledGrammars = undecorated;
		return (TreeMap<Object, common.ConsCell>) undecorated;
	}

	/**
	 * Returns the output root string. outDir appends "src/" directly to it, with no separator in
	 * between.
	 */
	public final common.StringCatter getChild_silverGen() {
		final Object undecorated = common.Util.demand(silverGen);
		silverGen = undecorated;
		return (common.StringCatter) undecorated;
	}

	/**
	 * cmdArgs is held as an already decorated node. Attribute code reads its flags through
	 * synthesized() without decorating it again.
	 */
	public final common.DecoratedNode getChild_cmdArgs() {
		final Object undecorated = common.Util.demand(cmdArgs);
		cmdArgs = undecorated;
		return (common.DecoratedNode) undecorated;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final PbuildParserAction updateAnnos(final Object[] newAnnos) {
		assert !isUnique;
	
		if(newAnnos == null)
			return this;
	
		assert newAnnos.length == 0;
	
		return new PbuildParserAction(spec, compiledGrammars, silverGen, cmdArgs);
	}

	@SuppressWarnings("unchecked")
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
			case i_spec: return "spec";
			case i_compiledGrammars: return "compiledGrammars";
			case i_silverGen: return "silverGen";
			case i_cmdArgs: return "cmdArgs";
			default: return null;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case i_spec: return true;
			case i_compiledGrammars: return false;
			case i_silverGen: return false;
			case i_cmdArgs: return false;
			default: return false;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_spec: return getChild_spec();
			case i_compiledGrammars: return getChild_compiledGrammars();
			case i_silverGen: return getChild_silverGen();
			case i_cmdArgs: return getChild_cmdArgs();
			default: return null;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_spec: return spec;
			case i_compiledGrammars: return compiledGrammars;
			case i_silverGen: return silverGen;
			case i_cmdArgs: return cmdArgs;
			default: return null;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public common.Lazy getSynthesized(final int key) {
		return synthesizedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PbuildParserAction(context.childUndecoratedLazy(0), compiledGrammars, silverGen, context.childDecoratedLazy(3));
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean hasForward() {
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:buildParserAction erroneously claimed to forward");
	}

	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int i) {
		// Index i must be below num_local_attrs. The same holds for each per-local accessor that
		// follows.
		return localIsForward[i];
	}

	@Override
	public boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}

	@Override
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	@SuppressWarnings("unchecked")
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		// Fully qualified production name, the same string used in reify error messages and in
		// Factory.toString.
		return "silver:compiler:modification:copper:buildParserAction";
	}

	@Override
	public final TypeRep getType() {
		// The node's nonterminal type. Prodleton.reify unifies requested types against this same
		// base type.
		return new common.BaseTypeRep("silver:compiler:driver:util:DriverAction");
	}

	@SuppressWarnings("unchecked")
	static void initProductionAttributeDefinitions() {
		// Supplies the spec child's compiledGrammars inherited attribute with child 1 as-is, so
		// the spec sees the same map this action was given.
		childInheritedAttributes[0][silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ParserSpec] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(1);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				// The source span is used to locate this equation in error reports. The other
				// getSourceLocation overrides do the same.
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/copper/BuildProcess.sv"), 113, 2, 113, 43, 3520, 3561);
			}
		};
		// specCstAst is the spec's cstAst synthesized attribute, a SyntaxRoot. It is the one value
		// that the CST error check, parser generation, dump writing and the up-to-date comparison
		// all read.
		localAttributes[Init.silver_compiler_modification_copper_BuildProcess_sv_115_8_specCstAst__ON__silver_compiler_modification_copper_buildParserAction] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/copper/BuildProcess.sv"), 115, 2, 115, 45, 3565, 3608);
			}
		};
		// outDir is silverGen, then "src/", then grammarToPath of the spec's source grammar. For
		// example, silverGen "out/" and a path "g/x/" give "out/src/g/x/".
		localAttributes[Init.silver_compiler_modification_copper_BuildProcess_sv_116_8_outDir__ON__silver_compiler_modification_copper_buildParserAction] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(2), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter("src/"), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return silver.compiler.driver.util.PgrammarToPath.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// The source grammar is read as an annotation on the term
										// the spec child was decorated from, not from a decorated
										// attribute.
										return ((silver.compiler.definition.env.AsourceGrammar) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(0)))).getAnno_silver_compiler_definition_env_sourceGrammar();
									}
								}));
							}
						}) }, null);
					}
				}) }, null);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/copper/BuildProcess.sv"), 116, 2, 116, 82, 3611, 3691);
			}
		};
		// parserName is makeParserName applied to the spec's fullName synthesized attribute. The
		// .java file, the dump and the html dump name all build on it.
		localAttributes[Init.silver_compiler_modification_copper_BuildProcess_sv_117_8_parserName__ON__silver_compiler_modification_copper_buildParserAction] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return silver.compiler.translation.java.core.PmakeParserName.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec));
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/copper/BuildProcess.sv"), 117, 2, 117, 59, 3694, 3751);
			}
		};
		// dumpFile is outDir, then parserName, then ".copperdump". For example, "out/src/g/x/" and
		// "P" give "out/src/g/x/P.copperdump". run reads this path and buildGrammar writes it, so
		// both must agree.
		localAttributes[Init.silver_compiler_modification_copper_BuildProcess_sv_118_8_dumpFile__ON__silver_compiler_modification_copper_buildParserAction] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_116_8_outDir__ON__silver_compiler_modification_copper_buildParserAction), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_117_8_parserName__ON__silver_compiler_modification_copper_buildParserAction), new common.StringCatter(".copperdump") }, null);
					}
				}) }, null);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/copper/BuildProcess.sv"), 118, 2, 118, 65, 3754, 3817);
			}
		};
		// Without CST errors: generate the parser and, on success, write the serialized CST AST as the dump file
		localAttributes[Init.silver_compiler_modification_copper_BuildProcess_sv_120_21_buildGrammar__ON__silver_compiler_modification_copper_buildParserAction] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// The test is whether specCstAst's cstErrors list is empty. A non-empty list skips
				// generation entirely and takes the error-reporting branch at the end.
				return silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return context.localDecorated(Init.silver_compiler_modification_copper_BuildProcess_sv_115_8_specCstAst__ON__silver_compiler_modification_copper_buildParserAction).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
					}
				})).booleanValue() ? ((((Boolean) ((common.DecoratedNode) context.childAsIs(3)).synthesized(silver.compiler.translation.java.driver.Init.silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs))).booleanValue() ? new silver.core.Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(new common.OriginContext(context.getNode(), null), new Object[] { Integer.valueOf(0) }, null) : ((silver.core.NIO) common.Util.uncheckedCast(silver.core.PapplySecond.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Apply_silver_core_IO(), new silver.core.Pmkdir(false, context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_116_8_outDir__ON__silver_compiler_modification_copper_buildParserAction)), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return common.Util.<silver.core.NIO>uncheckedCast(silver.core.PapplySecond.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Apply_silver_core_IO(), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return silver.core.Peprintln.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// Prints "Generating parser <fullName>." to standard error
										// before compilation starts.
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter("Generating parser "), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec), new common.StringCatter(".") }, null);
											}
										}) }, null);
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// Binds the compile step's Integer result into the continuation
								// below. The arguments go in this order: the copied copperParser,
								// the package name made from the source grammar, parserName,
								// false, the .java path, the forceCopperDump flag, the html dump
								// name, and the copperXmlDump flag.
								return new silver.core.Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new silver.compiler.definition.concrete_syntax.copper.PcompileParserBean(false, new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// The copperParser attribute is copied out of the
										// decorated specCstAst before being handed over, rather
										// than passed as the decorated value.
										return new common.OriginContext(context.getNode(), null).attrAccessCopyPoly(context.localDecorated(Init.silver_compiler_modification_copper_BuildProcess_sv_115_8_specCstAst__ON__silver_compiler_modification_copper_buildParserAction).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperParser__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot));
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return silver.compiler.translation.java.core.PmakeName.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return ((silver.compiler.definition.env.AsourceGrammar) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(0)))).getAnno_silver_compiler_definition_env_sourceGrammar();
											}
										}));
									}
								}), context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_117_8_parserName__ON__silver_compiler_modification_copper_buildParserAction), Boolean.valueOf(false), new common.Thunk(new common.Thunk.Evaluable() {
									// The Java output path is outDir + parserName + ".java", for
									// example "out/src/g/x/P.java".
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_116_8_outDir__ON__silver_compiler_modification_copper_buildParserAction), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_117_8_parserName__ON__silver_compiler_modification_copper_buildParserAction), new common.StringCatter(".java") }, null);
											}
										}) }, null);
									}
								}), context.childAsIsSynthesizedLazy(3, Init.silver_compiler_modification_copper_forceCopperDump__ON__silver_util_cmdargs_CmdArgs), new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// The html dump name is parserName + ".copperdump.html"
										// alone, without the outDir prefix the .java path gets.
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_117_8_parserName__ON__silver_compiler_modification_copper_buildParserAction), new common.StringCatter(".copperdump.html") }, null);
									}
								}), context.childAsIsSynthesizedLazy(3, Init.silver_compiler_modification_copper_copperXmlDump__ON__silver_util_cmdargs_CmdArgs)), new common.NodeFactory<silver.core.NIO>() {
									@Override
									public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] resultArgs, final Object[] namedNotInherited) {
										// Maps a constant function over the when_ action. The dump
										// write, if any, runs first, then the original compile
										// status is returned, so a successful write never changes
										// the reported status.
										return (silver.core.NIO) new silver.core.Isilver_core_Functor_silver_core_IO().getMember_map().invoke(originCtx, new Object[] { new common.NodeFactory<Integer>() {
											@Override
											public final Integer invoke(final common.OriginContext originCtx, final Object[] unitArgs, final Object[] namedNotInherited) {
												// Returns the compile status unchanged, ignoring the
												// unit value from the write step.
												return (Integer) common.Util.demandIndex(resultArgs, 0);
											}
											@Override
											public final TypeRep getType() {
												return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:Unit")), new common.BaseTypeRep("Integer"));
											}
											@Override
											public final String toString() {
												return "lambda at silver:compiler:modification:copper:BuildProcess.sv:132:8";
											}
										}, new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												// Only write the dump when parser generation succeeded
												return common.Util.uncheckedCast(silver.core.Pwhen_.invoke(originCtx, new silver.core.Isilver_core_Applicative_silver_core_IO(), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														// Only status 0 triggers the write. A non-zero
														// status leaves any old dump file in place.
														return ((Integer) common.Util.demandIndex(resultArgs, 0)).intValue() == 0;
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														// Serializes the undecorated specCstAst. The Either
														// result is matched below: Left carries an error
														// string, Right carries the bytes.
														common.Thunk<silver.core.NEither> matchExpr = new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return silver.reflect.PserializeBytes.invoke(originCtx, common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_115_8_specCstAst__ON__silver_compiler_modification_copper_buildParserAction)));
															}
														});
														common.Thunk<silver.core.NIO> matchFail = new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return common.Util.<silver.core.NIO>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper:BuildProcess.sv:133:10\n")));
															}
														});
														// Left aborts the program with an error that
														// includes the serialization message. Right writes
														// the bytes to dumpFile. Any other constructor falls
														// through to matchFail, which also raises an error.
														return new common.PatternLazy<silver.core.NEither, silver.core.NIO>() {
															public final silver.core.NIO eval(final common.DecoratedNode context, final silver.core.NEither scrutineeNode) {
																if (scrutineeNode instanceof silver.core.Pleft) {
																	final common.Thunk<common.StringCatter> leftValue = new common.Thunk(new common.Thunk.Evaluable() {
																		public final Object eval() {
																			return common.Util.<common.StringCatter>uncheckedCast(((silver.core.Pleft) scrutineeNode).getChild_value());
																		}
																	});
																	return ((silver.core.NIO) new common.Thunk(new common.Thunk.Evaluable() {
																		public final Object eval() {
																			new common.Thunk(new common.Thunk.Evaluable() {
																				public final Object eval() {
																					return matchFail.eval();
																				}
																			});
																			return ((silver.core.NIO) new common.Thunk(new common.Thunk.Evaluable() {
																				public final Object eval() {
																					common.Thunk<common.StringCatter> e = new common.Thunk(new common.Thunk.Evaluable() {
																						public final Object eval() {
																							return leftValue.eval();
																						}
																					});
																					return common.Util.<silver.core.NIO>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
																						public final Object eval() {
																							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new common.StringCatter("BUG: specCstAst was not serializable; hopefully this was caused by the most recent change to the copper modification: "), e }, null);
																						}
																					})));
																				}
																			}).eval());
																		}
																	}).eval());
																}
																if (scrutineeNode instanceof silver.core.Pright) {
																	final common.Thunk<byte[]> rightValue = new common.Thunk(new common.Thunk.Evaluable() {
																		public final Object eval() {
																			return common.Util.<byte[]>uncheckedCast(((silver.core.Pright) scrutineeNode).getChild_value());
																		}
																	});
																	return ((silver.core.NIO) new common.Thunk(new common.Thunk.Evaluable() {
																		public final Object eval() {
																			new common.Thunk(new common.Thunk.Evaluable() {
																				public final Object eval() {
																					return matchFail.eval();
																				}
																			});
																			return ((silver.core.NIO) new common.Thunk(new common.Thunk.Evaluable() {
																				public final Object eval() {
																					common.Thunk<byte[]> dump = new common.Thunk(new common.Thunk.Evaluable() {
																						public final Object eval() {
																							return rightValue.eval();
																						}
																					});
																					// Writes the dump to dumpFile, the same path that
																					// run later reads and deserializes for the
																					// up-to-date check.
																					return new silver.core.PwriteBinaryFile(false, context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_118_8_dumpFile__ON__silver_compiler_modification_copper_buildParserAction), dump);
																				}
																			}).eval());
																		}
																	}).eval());
																}
																// Reached only if the Either is neither Left nor
																// Right.
																return ((silver.core.NIO) matchFail.eval());
															}
														}.eval(context, (silver.core.NEither) matchExpr.eval());
													}
												})));
											}
										}) }, null);
									}
									@Override
									public final TypeRep getType() {
										return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Integer")));
									}
									@Override
									public final String toString() {
										return "lambda at silver:compiler:modification:copper:BuildProcess.sv:128:8";
									}
								} }, null);
							}
						})));
					}
				}))))) : ((silver.core.NIO) new silver.core.Isilver_core_Functor_silver_core_IO().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.NodeFactory<Integer>() {
					@Override
					public final Integer invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotInherited) {
						// Status 1 marks that the parser could not be generated because of CST
						// errors.
						return Integer.valueOf(1);
					}
					@Override
					public final TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:Unit")), new common.BaseTypeRep("Integer"));
					}
					@Override
					public final String toString() {
						return "lambda at silver:compiler:modification:copper:BuildProcess.sv:140:6";
					}
				}, new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return silver.core.Peprintln.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// The message is "CST errors while generating parser <fullName>:"
								// plus a newline, then each cstErrors entry joined by newlines.
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter("CST errors while generating parser "), new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter(":\n"), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("\n"), new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return context.localDecorated(Init.silver_compiler_modification_copper_BuildProcess_sv_115_8_specCstAst__ON__silver_compiler_modification_copper_buildParserAction).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
															}
														}));
													}
												}) }, null);
											}
										}) }, null);
									}
								}) }, null);
							}
						}));
					}
				}) }, null));
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/copper/BuildProcess.sv"), 120, 2, 143, 6, 3821, 4881);
			}
		};
		// Skips regeneration when the existing dump file holds the same CST AST
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// If any of doClean, forceCopperDump or copperXmlDump is set, the action goes
				// straight to buildGrammar, since those requests need a fresh build. Otherwise it
				// first asks isFile on dumpFile.
				return ((((Boolean) ((common.DecoratedNode) context.childAsIs(3)).synthesized(silver.compiler.driver.Init.silver_compiler_driver_doClean__ON__silver_util_cmdargs_CmdArgs))).booleanValue() || (((Boolean) ((common.DecoratedNode) context.childAsIs(3)).synthesized(Init.silver_compiler_modification_copper_forceCopperDump__ON__silver_util_cmdargs_CmdArgs))).booleanValue() || (((Boolean) ((common.DecoratedNode) context.childAsIs(3)).synthesized(Init.silver_compiler_modification_copper_copperXmlDump__ON__silver_util_cmdargs_CmdArgs))).booleanValue()) ? context.localAsIs(Init.silver_compiler_modification_copper_BuildProcess_sv_120_21_buildGrammar__ON__silver_compiler_modification_copper_buildParserAction) : ((silver.core.NIO) new silver.core.Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new silver.core.PisFile(false, context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_118_8_dumpFile__ON__silver_compiler_modification_copper_buildParserAction)), new common.NodeFactory<silver.core.NIO>() {
					@Override
					public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] existsArgs, final Object[] namedNotInherited) {
						// A missing dump file means nothing to compare against, so buildGrammar
						// runs. An existing one is read as bytes and passed to the comparison
						// below.
						return ((((Boolean) common.Util.demandIndex(existsArgs, 0))).booleanValue() ? (silver.core.NIO) new silver.core.Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[] { new silver.core.PreadBinaryFile(false, context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_118_8_dumpFile__ON__silver_compiler_modification_copper_buildParserAction)), new common.NodeFactory<silver.core.NIO>() {
							@Override
							public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] readArgs, final Object[] namedNotInherited) {
								// Deserializes the bytes as a SyntaxRoot and compares the Either
								// result with Right(current specCstAst), using SyntaxRoot's
								// isEqual. A failed deserialization yields Left, which never
								// equals Right, so a corrupt or outdated dump also triggers a
								// rebuild.
								return ((Boolean) common.Util.<common.NodeFactory<Boolean>>uncheckedCast(new silver.core.Isilver_core_Eq_silver_core_Either_a0_a1(new silver.core.Isilver_core_Eq_String(), new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.concrete_syntax.ast.Init.silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot, silver.compiler.definition.concrete_syntax.ast.Init.silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot)).getMember_eq()).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return silver.reflect.PdeserializeBytes.invoke(originCtx, new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot"), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return common.Util.demandIndex(readArgs, 0);
											}
										}));
									}
								}), new silver.core.Pright(false, common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_115_8_specCstAst__ON__silver_compiler_modification_copper_buildParserAction))) }, null)).booleanValue() ? (silver.core.NIO) new silver.core.Isilver_core_Functor_silver_core_IO().getMember_map().invoke(originCtx, new Object[] { new common.NodeFactory<Integer>() {
									@Override
									public final Integer invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotInherited) {
										// Up to date: no compilation runs, and the status is 0,
										// the same as a successful build.
										return Integer.valueOf(0);
									}
									@Override
									public final TypeRep getType() {
										return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:Unit")), new common.BaseTypeRep("Integer"));
									}
									@Override
									public final String toString() {
										return "lambda at silver:compiler:modification:copper:BuildProcess.sv:153:10";
									}
								}, new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// Prints "Parser <fullName> is up to date." to standard
										// error. The match sends every non-matching dump to
										// buildGrammar instead.
										return silver.core.Peprintln.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new common.StringCatter("Parser "), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec), new common.StringCatter(" is up to date.") }, null);
													}
												}) }, null);
											}
										}));
									}
								}) }, null) : (silver.core.NIO) context.localAsIs(Init.silver_compiler_modification_copper_BuildProcess_sv_120_21_buildGrammar__ON__silver_compiler_modification_copper_buildParserAction);
							}
							@Override
							public final TypeRep getType() {
								return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:ByteArray")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Integer")));
							}
							@Override
							public final String toString() {
								return "lambda at silver:compiler:modification:copper:BuildProcess.sv:151:8";
							}
						}, }, null) : (silver.core.NIO) context.localAsIs(Init.silver_compiler_modification_copper_BuildProcess_sv_120_21_buildGrammar__ON__silver_compiler_modification_copper_buildParserAction));
					}
					@Override
					public final TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Boolean")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Integer")));
					}
					@Override
					public final String toString() {
						return "lambda at silver:compiler:modification:copper:BuildProcess.sv:149:6";
					}
				}, }, null));
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/copper/BuildProcess.sv"), 145, 2, 157, 6, 4885, 5387);
			}
		};
		// order is the constant 7 for every instance; it reads nothing from the children or
		// locals.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return 7;
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/copper/BuildProcess.sv"), 159, 2, 159, 16, 5391, 5405);
			}
		};
	}

	/**
	 * Runtime type metadata for this production, used to rebuild nodes from ASTs by reflection and
	 * to report child names, types and counts.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PbuildParserAction> {
		@Override
		public PbuildParserAction reify(final silver.core.NAST origAST, final common.ConsCell rules, final TypeRep reifiedType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
		
			TypeRep unifyType = new common.BaseTypeRep("silver:compiler:driver:util:DriverAction");
			// Rejects a request whose expected type does not unify with DriverAction, before any
			// child is touched.
			if(!common.TypeRep.unify(reifiedType, unifyType)) {
				throw new common.exceptions.SilverError("reify is constructing " + reifiedType.toString() + ", but found " + unifyType.toString() + " production silver:compiler:modification:copper:buildParserAction AST.");
			}
		
			// Exactly four child ASTs are required. Any other count throws SilverError with both
			// numbers in the message.
			if(childASTs.length != 4)
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:buildParserAction expected " + 4 + " child(ren), but got " + childASTs.length + ".");
		
			String[] expectedAnnoNames = new String[] {  };
			// The production declares no annotations, so any non-empty annotationNames array is
			// rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnoNames))
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:buildParserAction expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		
			Object spec  = null;
			Object compiledGrammars  = null;
			Object silverGen  = null;
			Object cmdArgs  = null;
			try {
				// Each child is reified separately. A failure is rethrown as
				// ChildReifyTraceException carrying the production name, the child name, the child
				// count 4 and the child index, so the error points at the exact child.
				spec  = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec"), childASTs[0]);
			} catch (common.exceptions.SilverException __sv_exception) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:buildParserAction", childNames[0], 4, 0, __sv_exception);
			}
			try {
				// compiledGrammars is reified as a Map from String to Decorated RootSpec, matching
				// the declared child type.
				compiledGrammars  = common.Reflection.reify(rules, new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[1]);
			} catch (common.exceptions.SilverException __sv_exception) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:buildParserAction", childNames[1], 4, 1, __sv_exception);
			}
			try {
				// silverGen is reified as a plain String.
				silverGen  = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[2]);
			} catch (common.exceptions.SilverException __sv_exception) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:buildParserAction", childNames[2], 4, 2, __sv_exception);
			}
			try {
				// cmdArgs must reify as a Decorated CmdArgs, consistent with getChild_cmdArgs
				// returning a DecoratedNode.
				cmdArgs  = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[3]);
			} catch (common.exceptions.SilverException __sv_exception) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:buildParserAction", childNames[3], 4, 3, __sv_exception);
			}
		
			// Builds a non-unique node with null origin from the four reified children.
			return new PbuildParserAction(spec, compiledGrammars, silverGen, cmdArgs);
		}

		@SuppressWarnings("unchecked")
		@Override
		public PbuildParserAction constructDirect(final Object[] childRefs, final Object[] annoRefs) {
			int currentIndex = 0;
			Object spec  = childRefs[currentIndex];
			currentIndex++;
			Object compiledGrammars  = childRefs[currentIndex];
			currentIndex++;
			Object silverGen  = childRefs[currentIndex];
			currentIndex++;
			Object cmdArgs  = childRefs[currentIndex];
			currentIndex++;
			currentIndex = 0;
			return new PbuildParserAction(spec, compiledGrammars, silverGen, cmdArgs);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:copper:buildParserAction";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NDriverAction> getNonterminalton() {
			return NDriverAction.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature of the production. It lists the inherited attributes that
			// the Decorated RootSpec values in the map are expected to carry.
			return "(silver:compiler:driver:util:DriverAction ::= silver:compiler:definition:concrete_syntax:ParserSpec silver:util:treemap:Map<String Decorated silver:compiler:driver:util:RootSpec with {silver:compiler:definition:env:compiledGrammars, :config, :grammarFlowTypes, :productionFlowGraphs, silver:compiler:driver:util:astDependentGrammars, :ifcDependentGrammars}> String Decorated silver:util:cmdargs:CmdArgs with {})";
		}

		@Override
		public int getChildCount() {
			// These counts match the arity checks in reify.
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildNames() {
			return childNames;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * Single shared Prodleton instance, returned by getProdleton for every node.
	 */
	public static final common.RTTIManager.Prodleton<PbuildParserAction> prodleton = new Prodleton();

	@Override
	public common.RTTIManager.Prodleton<PbuildParserAction> getProdleton() {
		return prodleton;
	}

	/**
	 * Function-style constructor that generic code calls with a positional child array.
	 */
	public static final common.NodeFactory<NDriverAction> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NDriverAction> {
		@Override
		public final NDriverAction invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotInherited) {
			// Always builds a non-unique node from children[0..3] in i_* order. originCtx and
			// namedNotInherited are not used.
			return new PbuildParserAction(false, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried function type: four arguments (ParserSpec, Map, String, Decorated CmdArgs)
			// returning DriverAction, nested as applications over a four-parameter function type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.BaseTypeRep("silver:compiler:driver:util:DriverAction"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:copper:buildParserAction";
		}
	}
}
