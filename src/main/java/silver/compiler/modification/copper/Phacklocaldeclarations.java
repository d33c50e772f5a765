/*
 * Builds one Java declaration line for a value definition: it takes a single Def child, looks for
 * a valueDef node in it (following forwards), and returns the Java type of that value, a space,
 * its Copper-mangled full name and ";\n". The static arrays describe the node's one child and its
 * locals to the runtime. invoke decorates a fresh node and evaluates the match through nested
 * thunks, so the child is forced only when the match runs. Any Def that is not a valueDef, even
 * after forwarding, yields an empty string rather than an error.
 */
package silver.compiler.modification.copper;

import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;

import silver.compiler.definition.concrete_syntax.ast.PmakeCopperName;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Perror;

public final class Phacklocaldeclarations extends FunctionNode {
	public static final int i_d = 0;
	/**
	 * The size of all the per-local tables below comes from the generated Init counter, so these
	 * arrays must be filled in after Init has set that count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_hacklocaldeclarations;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one row per child; the only row, for d, is sized to NDef's inherited-attribute
	 * count in the static block.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[1];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[0] = new common.Lazy[NDef.num_inh_attrs];
		childInhContextTypeVars[i_d] = -1;
	}
	/**
	 * Holds either an unforced lazy value or, after getChild_d has run once, the demanded NDef
	 * itself.
	 */
	private Object childD;
	public Phacklocaldeclarations(final Object c_d) {
		super();
		this.childD = c_d;
	}
	public final NDef getChild_d() {
		// The demanded result is written back into childD, so later calls skip forcing and
		// getChildLazy then returns the forced NDef.
		NDef tmp = (NDef) common.Util.demand(childD);
		childD = tmp;
		return tmp;
	}
	@Override
	public String getNameOfChild(int i) {
		switch(i) {
			case 0:
				return "d";
			default:
				return null;
		}
	}
	@Override
	public boolean isChildDecorable(int i) {
		switch(i) {
			case 0:
				return true;
			default:
				return false;
		}
	}
	@Override
	public Object getChild(int i) {
		switch(i) {
			case 0:
				return getChild_d();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(int i) {
		switch(i) {
			case 0:
				return childD;
			default:
				return null;
		}
	}
	@Override
	public common.Lazy getChildDecSite(int i) {
		// No child has a decoration site, so every index, including 0, gives null.
		switch(i) {
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(int i) {
		// Indices are not checked here; an index outside num_local_attrs throws
		// ArrayIndexOutOfBoundsException from the array access.
		return localInheritedAttributes[i];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(int i) {
		return childInheritedAttributes[i];
	}
	@Override
	public boolean isLocalDecorable(int i) {
		return localDecorable[i];
	}
	@Override
	public common.Lazy getLocal(int i) {
		return localAttributes[i];
	}
	@Override
	public common.Lazy getLocalDecSite(int i) {
		return localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:modification:copper:hacklocaldeclarations";
	}
	public static final NodeFactory<common.StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<common.StringCatter> {
		public Factory() {}
		@Override
		public final common.StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is read and annotations are ignored, because the function takes
			// exactly one argument.
			return Phacklocaldeclarations.invoke(originCtx, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes the function type Def -> String: a one-argument function type applied to
			// Def, then to the String result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:Def")), new common.BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:copper:hacklocaldeclarations";
		}
	}

	public static common.StringCatter invoke(final OriginContext originCtx, final Object c_d) {
	try {
		// Decorating first gives the context that the pattern code uses to decorate the child and
		// the attribute values read from it.
		final DecoratedNode context = new Phacklocaldeclarations(c_d).decorate(originCtx);
		return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
			// The child is decorated only when the match starts, not when invoke builds the
			// thunks.
			final common.Thunk<DecoratedNode> matchExpr = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
				return context.childDecorated(i_d);
			}});
			return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
				// On match failure the error is built but never forced; the result is an empty string.
				final common.Thunk<common.StringCatter> matchFail = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
					return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
						new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
							return (common.StringCatter) common.Util.uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper:ActionCode.sv:108:4\n")));
						}});
						return new common.StringCatter("");
					}}).eval();
				}});
				return new PatternLazy<DecoratedNode, common.StringCatter>() { public final common.StringCatter eval(DecoratedNode context, DecoratedNode scrutineeIter) {
					// Follow the forwarding chain until a valueDef is found.
					while (true) {
						final DecoratedNode scrutinee = scrutineeIter;
						final Node scrutineeNode = scrutinee.getNode();
						// The check is on the current node of the forwarding chain, so a Def that
						// forwards to a valueDef also matches.
						if (scrutineeNode instanceof PvalueDef) {
							final common.Thunk<DecoratedNode> patternItem = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
								// Child 0 of valueDef is the env item whose dcl supplies both the
								// type and the name.
								return scrutinee.childDecorated(0);
							}});
							return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
								new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
									return (common.StringCatter) matchFail.eval();
								}});
								return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
									final common.Thunk<DecoratedNode> item = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
										return (DecoratedNode) patternItem.eval();
									}});
									// Right-nested appends give transType + (" " + (copperName +
									// ";\n")); for a type translating to T and a name mangling to
									// N, the result is "T N;\n".
									return (common.StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{
										new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
											// Reads the dcl of the env item, decorates it in this
											// node's context and takes its typeScheme.
											final Object typeScheme = ((Decorable) ((DecoratedNode) item.eval()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem))
												.decorate(context, (common.Lazy[]) null, (common.Lazy) null)
												.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo);
											// The PolyType is copied before decoration, then its
											// monoType is taken so that a concrete Type is
											// translated.
											final Object monoType = ((Decorable) originCtx.attrAccessCopy((NPolyType) typeScheme))
												.decorate(context, (common.Lazy[]) null, (common.Lazy) null)
												.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
											// The Java translation of the monotype becomes the
											// first part of the declaration.
											return ((Decorable) originCtx.attrAccessCopy((NType) monoType))
												.decorate(context, (common.Lazy[]) null, (common.Lazy) null)
												.synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
										}}),
										new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
											return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{
												new common.StringCatter(" "),
												new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
													return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{
														new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
															// The value's fullName is run through
															// makeCopperName, so the declared variable uses the
															// Copper-side name rather than the raw full name.
															return PmakeCopperName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																return ((Decorable) ((DecoratedNode) item.eval()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem))
																	.decorate(context, (common.Lazy[]) null, (common.Lazy) null)
																	.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
															}}));
														}}),
														new common.StringCatter(";\n")}, null);
												}})}, null);
										}})}, null);
								}}).eval();
							}}).eval();
						}
						// Once the chain ends with no valueDef, the failure thunk gives "" and the
						// error inside it is never forced.
						if (!scrutineeIter.getNode().hasForward()) {
							return (common.StringCatter) matchFail.eval();
						}
						// The loop then repeats the valueDef test on the forwarded tree.
						scrutineeIter = scrutineeIter.forward();
					}
				}}.eval(context, (DecoratedNode) matchExpr.eval());
			}}).eval();
		}}).eval();
	} catch(Throwable t) {
		// Any failure, including one thrown inside a forced thunk, is rethrown with this
		// function's name added for the trace.
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:copper:hacklocaldeclarations", t);
	}
	}
}
