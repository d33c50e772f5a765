/*
 * Represents an implicit attribute equation in a production body: keyword, left-hand side, dot,
 * attribute name, equals sign, expression and semicolon. The equation is rewritten into an
 * ordinary statement. initProductionAttributeDefinitions fills the class-wide attribute tables. It
 * passes this statement's environment down to the three nonterminal children, gives empty bases to
 * four collection attributes and defines the local error list merrors. merrors is non-empty only
 * when both the attribute and the left-hand side are found and the attribute's declaration, after
 * following its forwards, is neither an implicit inherited nor an implicit synthesized one.
 * evalForward reads merrors to choose the replacement statement: the attribute declaration's own
 * definition dispatcher, a plain attribute definition, or an error definition carrying the
 * messages.
 */
package silver.compiler.extension.implicit_monads;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.OriginsUtil;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.langutil.PerrFromOrigin;

/**
 * Instances hold only their seven children, each possibly still unevaluated; all attribute
 * equations live in static tables shared by every instance, so behaviour is fixed per production
 * rather than per node.
 */
public final class PimplicitAttributeDef extends silver.compiler.definition.core.NProductionStmt {
	
	/**
	 * Child positions in concrete-syntax order; these indices select the rows of
	 * childInheritedAttributes and the arguments of getChild, getChildLazy and
	 * context.childDecorated. Even indices hold the four tokens, odd indices the three decorable
	 * nonterminals dl, attr and e.
	 */
	public static final int i__G_6 = 0;
	public static final int i_dl = 1;
	public static final int i__G_4 = 2;
	public static final int i_attr = 3;
	public static final int i__G_2 = 4;
	public static final int i_e = 5;
	public static final int i__G_0 = 6;
	/**
	 * Parallel to the index constants: token children have a null type entry, nonterminal children
	 * carry their full nonterminal name, and the prodleton returns both arrays unchanged.
	 */
	public static final String[] childNames = { "_G_6", "dl", "_G_4", "attr", "_G_2", "e", "_G_0" };
	public static final String[] childTypes = { null, "silver:compiler:definition:core:DefLHS", null, "silver:compiler:definition:core:QNameAttrOccur", null, "silver:compiler:definition:core:Expr", null };
	
	/**
	 * Installs every equation of this production into the shared static tables. It writes into the
	 * rows childInheritedAttributes[i_dl], [i_attr] and [i_e], so it depends on the static block
	 * below having allocated them; the JVM runs that block during class initialisation, before any
	 * static method can run. Each equation is a Lazy whose eval receives this statement's
	 * decorated node as context, so nothing is computed here; work happens only when an attribute
	 * is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		common.Lazy[] syn_d = synthesizedAttributes;
		common.Lazy[][] inh_d = childInheritedAttributes;
		// containsPluck is false for this statement whatever its children contain; no child is
		// consulted.
		syn_d[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return (Boolean) false;
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 62, (Integer) 2, (Integer) 62, (Integer) 28, (Integer) 2144, (Integer) 2170);
			}
		};
		// Pretty-prints the statement by right-nested string appends that force only the unparse
		// of dl and attr. Each right operand sits in a Thunk, so later pieces are built only when
		// the concatenation reaches them. For example, a left-hand side unparsing to top and an
		// attribute unparsing to x give a tab followed by implicittop.x = ; as the final string.
		syn_d[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)(new common.StringCatter("\timplicit")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)(context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)(new common.StringCatter(".")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)(context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)), (Object)(new common.StringCatter(" = ;"))}, null);}})}, null);}})}, null);}})}, null );}
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 54, (Integer) 2, (Integer) 54, (Integer) 76, (Integer) 1892, (Integer) 1966);
			}
		};
		// Hands grammarName from this statement straight to the left-hand side. The equations that
		// follow do the same for attr and e, and for compiledGrammars, config, frame, env and
		// flowEnv. Each one copies the value this statement itself inherited, under the child's
		// own attribute id.
		inh_d[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		inh_d[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		inh_d[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		// compiledGrammars is supplied to dl and e only; of these copied attributes attr receives
		// just grammarName, config and env, and it gets attrFor separately below.
		inh_d[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		inh_d[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		inh_d[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		inh_d[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		inh_d[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		// frame is supplied to dl and e only, not to the attribute occurrence.
		inh_d[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		inh_d[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		// env reaches all three nonterminal children.
		inh_d[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		inh_d[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		inh_d[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		// flowEnv likewise reaches dl and e but not attr.
		inh_d[i_dl][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		inh_d[i_e][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 55, (Integer) 2, (Integer) 55, (Integer) 71, (Integer) 1969, (Integer) 2038);
			}
		};
		// Creates the collection holder for productionAttributes only while the slot is still
		// null, so a holder already placed there is kept rather than replaced. The cast and
		// setBase below would throw on a null slot, which is why this check must come first.
		if (syn_d[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			syn_d[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute) syn_d[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 57, (Integer) 2, (Integer) 57, (Integer) 33, (Integer) 2042, (Integer) 2073);
			}
		});
		// Same create-if-missing then set-base order for defs; the base is the empty list, so the
		// statement contributes no definitions directly.
		if (syn_d[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			syn_d[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute) syn_d[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 58, (Integer) 2, (Integer) 58, (Integer) 17, (Integer) 2076, (Integer) 2091);
			}
		});
		// forwardExpr also starts from the empty list, because this statement declares no forward
		// expression.
		if (syn_d[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			syn_d[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute) syn_d[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 59, (Integer) 2, (Integer) 59, (Integer) 24, (Integer) 2094, (Integer) 2116);
			}
		});
		// returnExpr likewise starts from the empty list.
		if (syn_d[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			syn_d[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute) syn_d[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 60, (Integer) 2, (Integer) 60, (Integer) 23, (Integer) 2119, (Integer) 2140);
			}
		});
		// merrors, the local error list that evalForward tests. It is the empty list unless both
		// the attribute and the left-hand side are found. When both are found, the attribute's
		// declaration is matched against the implicit inherited and implicit synthesized
		// declaration forms. Only a declaration that matches neither, even after following all its
		// forwards, yields a list of exactly one error.
		localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_64_8_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Java's && tests attr.found first and stops there when it is false, so neither
				// dl.found nor attrDcl is demanded for an attribute that failed lookup. An unknown
				// attribute name therefore gives the empty list here, and evalForward then builds
				// a plain attribute definition.
				return ((((Boolean) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)) && ((Boolean) context.childDecorated(i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS)))?new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				// The attribute's declaration, deferred so that it is read from the attr child
				// only once the pattern match actually starts.
				common.Thunk<silver.compiler.definition.env.NAttributeDclInfo> matchExpr = new common.Thunk<silver.compiler.definition.env.NAttributeDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NAttributeDclInfo>() { @Override
			public final silver.compiler.definition.env.NAttributeDclInfo eval() {
				return (silver.compiler.definition.env.NAttributeDclInfo) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur);}});
				return ( (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				// reached when the attribute is neither an implicit inherited nor an implicit synthesized one
				common.Thunk<common.ConsCell> matchFailOuter = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				// Builds the single error reported against this statement when the match fails.
				// The message is the attribute's unparse between fixed phrases: for an attribute
				// unparsing to x it reads Implicit equations can only be used for attributes
				// declared to be implicit; x is not implicit. PerrFromOrigin attaches it to this
				// statement's context, and the text is concatenated lazily.
				return ( (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				return ( (common.ConsCell)Util.<common.ConsCell>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:ProductionBody.sv:66:12\n"))) );}});
				return (common.ConsCell) new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)(new common.StringCatter("Implicit equations can only be used for ")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)(new common.StringCatter("attributes declared to be implicit; ")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)(context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)), (Object)(new common.StringCatter(" is not implicit"))}, null);}})}, null);}})}, null);}}));}}), common.ConsCell.nil);}}).eval() );}});
				// The match runs on the declaration decorated against this statement with no
				// inherited attributes supplied; that decorated value is the first scrutinee.
				return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() { @Override
		public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
		// Walks the declaration's forwarding chain. Each pass tests the current node against the
		// two implicit forms. On a mismatch it moves to that node's forward, so a declaration that
		// forwards to an implicit one still counts as implicit.
		Iterative:while(true) {
		final common.DecoratedNode scrutinee = scrutineeIter;
		final common.Node scrutineeNode = scrutinee.getNode();
			// An implicit inherited declaration: its three children are bound lazily, none of them
			// is forced, and the outcome is the empty list, meaning no error.
			if (scrutineeNode instanceof PimplicitInhDcl) {
				final common.Thunk<common.StringCatter> matchExpr_n1 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { @Override
			public final common.StringCatter eval() {
				return (common.StringCatter) scrutinee.childAsIs(0);}});
				final common.Thunk<common.ConsCell> matchExpr_n2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				return (common.ConsCell) scrutinee.childAsIs(1);}});
				final common.Thunk<common.DecoratedNode> matchExpr_n3 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { @Override
			public final common.DecoratedNode eval() {
				return scrutinee.childDecorated(2);}});
				return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				common.Thunk<common.ConsCell> matchFailInh1 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				return (common.ConsCell) matchFailOuter.eval();}});
				return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				common.Thunk<common.ConsCell> matchFailInh0 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				return (common.ConsCell) matchFailInh1.eval();}});
				return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				return (common.ConsCell) matchFailInh0.eval();}});
				return (common.ConsCell) common.ConsCell.nil;}}).eval();}}).eval();}}).eval();}
			// An implicit synthesized declaration is accepted the same way and also yields the
			// empty list.
			if (scrutineeNode instanceof PimplicitSynDcl) {
				final common.Thunk<common.StringCatter> matchExpr_n4 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { @Override
			public final common.StringCatter eval() {
				return (common.StringCatter) scrutinee.childAsIs(0);}});
				final common.Thunk<common.ConsCell> matchExpr_n5 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				return (common.ConsCell) scrutinee.childAsIs(1);}});
				final common.Thunk<common.DecoratedNode> matchExpr_n6 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { @Override
			public final common.DecoratedNode eval() {
				return scrutinee.childDecorated(2);}});
				return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				common.Thunk<common.ConsCell> matchFailSyn1 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				return (common.ConsCell) matchFailOuter.eval();}});
				return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				common.Thunk<common.ConsCell> matchFailSyn0 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				return (common.ConsCell) matchFailSyn1.eval();}});
				return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override
			public final common.ConsCell eval() {
				return (common.ConsCell) matchFailSyn0.eval();}});
				return (common.ConsCell) common.ConsCell.nil;}}).eval();}}).eval();}}).eval();}
			// Neither form matched and this node has no forward, so the match has failed; the
			// one-element error list from matchFailOuter is returned.
			if (!(scrutineeIter.getNode().hasForward())) {
				return (common.ConsCell) matchFailOuter.eval();
			}
			else {
				// Otherwise retry both forms on the forwarded declaration, which becomes the new
				// scrutinee.
				scrutineeIter = (common.DecoratedNode) scrutineeIter.forward();
				continue Iterative;
			}
		}
	}}.eval(context, ((common.Decorable) matchExpr.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy) null));}}).eval() );}}).eval():common.ConsCell.nil);}
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 64, (Integer) 2, (Integer) 73, (Integer) 15, (Integer) 2174, (Integer) 2626);
			}
		};
		// defLHSattr gives the left-hand side the decorated attr child, i.e. the attribute
		// occurrence being defined. Together with attrFor below this makes dl and attr depend on
		// each other: each receives something computed from the other.
		inh_d[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_attr);
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 75, (Integer) 2, (Integer) 75, (Integer) 23, (Integer) 2630, (Integer) 2651);
			}
		};
		// attrFor tells the attribute occurrence which type it is accessed on. That type is dl's
		// typerep, passed through attrAccessCopy with a fresh origin context for this node.
		inh_d[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.NType) context.childDecorated(i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS));
			}
			@Override
			public silver.core.NLocation getSourceLocation()  {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), (Integer) 76, (Integer) 2, (Integer) 76, (Integer) 28, (Integer) 2654, (Integer) 2680);
			}
		};
	}
	
	/**
	 * Primary constructor; every other constructor delegates here. Children are stored exactly as
	 * given and may be unevaluated thunks, which the getChild accessors force on first use. The
	 * fields are named after token roles, while the parameters keep the child names from
	 * childNames.
	 */
	public PimplicitAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_6, final Object c_dl, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0) {
		super(origin, isUniqueInvocation);
		this.childImplicitKwd = c__G_6;
		this.childDl = c_dl;
		this.childDot = c__G_4;
		this.childAttr = c_attr;
		this.childEqual = c__G_2;
		this.childE = c_e;
		this.childSemi = c__G_0;
	}
	
	/**
	 * Delegates with isUniqueInvocation false.
	 */
	public PimplicitAttributeDef(final NOriginInfo origin, final Object c__G_6, final Object c_dl, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0) {
		this(origin, false, c__G_6, c_dl, c__G_4, c_attr, c__G_2, c_e, c__G_0);
	}
	
	/**
	 * Delegates with a null origin and keeps the given isUniqueInvocation.
	 */
	public PimplicitAttributeDef(final boolean isUniqueInvocation, final Object c__G_6, final Object c_dl, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0) {
		this(null, isUniqueInvocation, c__G_6, c_dl, c__G_4, c_attr, c__G_2, c_e, c__G_0);
	}
	
	/**
	 * Delegates with a null origin and isUniqueInvocation false.
	 */
	public PimplicitAttributeDef(final Object c__G_6, final Object c_dl, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0) {
		this(null, c__G_6, c_dl, c__G_4, c_attr, c__G_2, c_e, c__G_0);
	}
	
	/**
	 * Holds child _G_6 as given, which may be a pending value, until the first getChild__G_6 call
	 * replaces it with the forced token.
	 */
	private Object childImplicitKwd;
	/**
	 * Forces the stored value with Util.demand, casts it and writes the result back, so later
	 * calls skip the demand. Every child accessor below follows the same pattern. A child of the
	 * wrong type therefore surfaces here as a ClassCastException, not at construction.
	 */
	public final TImplicit_kwd getChild__G_6() {
		TImplicit_kwd tmp = (TImplicit_kwd) common.Util.demand(childImplicitKwd);
		childImplicitKwd = tmp;
		return tmp;
	}
	private Object childDl;
	public final NDefLHS getChild_dl() {
		NDefLHS tmp = (NDefLHS) common.Util.demand(childDl);
		childDl = tmp;
		return tmp;
	}
	private Object childDot;
	public final TDot_t getChild__G_4() {
		TDot_t tmp = (TDot_t) common.Util.demand(childDot);
		childDot = tmp;
		return tmp;
	}
	private Object childAttr;
	public final NQNameAttrOccur getChild_attr() {
		NQNameAttrOccur tmp = (NQNameAttrOccur) common.Util.demand(childAttr);
		childAttr = tmp;
		return tmp;
	}
	private Object childEqual;
	public final TEqual_t getChild__G_2() {
		TEqual_t tmp = (TEqual_t) common.Util.demand(childEqual);
		childEqual = tmp;
		return tmp;
	}
	private Object childE;
	public final NExpr getChild_e() {
		NExpr tmp = (NExpr) common.Util.demand(childE);
		childE = tmp;
		return tmp;
	}
	private Object childSemi;
	public final TSemi_t getChild__G_0() {
		TSemi_t tmp = (TSemi_t) common.Util.demand(childSemi);
		childSemi = tmp;
		return tmp;
	}


	
	/**
	 * This production declares no annotations, so a null array returns the node unchanged. Any
	 * other array must be empty, and the result is a fresh copy that keeps the origin and the raw
	 * child values. The copy is built through the constructor that sets isUniqueInvocation false,
	 * and the leading assertion requires this node not to be unique.
	 */
	@Override
	public final PimplicitAttributeDef updateAnnos(final Object[] annos) {
		assert(!isUnique);
		if (annos == null) {
			return this;
		}
		assert(annos.length == 0);
		return new PimplicitAttributeDef(origin, childImplicitKwd, childDl, childDot, childAttr, childEqual, childE, childSemi);
	}

	
	/**
	 * Maps an index to the same names as childNames; any index outside 0 to 6 yields null.
	 */
	@Override
	public String getNameOfChild(final int i) {
		switch (i) {
		case i__G_6:
			return "_G_6";
		case i_dl:
			return "dl";
		case i__G_4:
			return "_G_4";
		case i_attr:
			return "attr";
		case i__G_2:
			return "_G_2";
		case i_e:
			return "e";
		case i__G_0:
			return "_G_0";
		default:
			return null;
		}
	}
	
	/**
	 * Only dl, attr and e are decorable. The four tokens and any out-of-range index report false,
	 * matching the rows of childInheritedAttributes that the static block leaves unallocated.
	 */
	@Override
	public boolean isChildDecorable(final int i) {
		switch (i) {
		case i__G_6:
			return false;
		case i_dl:
			return true;
		case i__G_4:
			return false;
		case i_attr:
			return true;
		case i__G_2:
			return false;
		case i_e:
			return true;
		case i__G_0:
			return false;
		default:
			return false;
		}
	}
	
	/**
	 * Returns the forced child for an index through its caching accessor; an out-of-range index
	 * yields null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i__G_6:
			return this.getChild__G_6();
		case i_dl:
			return this.getChild_dl();
		case i__G_4:
			return this.getChild__G_4();
		case i_attr:
			return this.getChild_attr();
		case i__G_2:
			return this.getChild__G_2();
		case i_e:
			return this.getChild_e();
		case i__G_0:
			return this.getChild__G_0();
		default:
			return null;
		}
	}
	
	/**
	 * Returns the stored field as it is. Unlike getChild, this never triggers evaluation, so a
	 * pending child stays pending.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_6:
			return childImplicitKwd;
		case i_dl:
			return childDl;
		case i__G_4:
			return childDot;
		case i_attr:
			return childAttr;
		case i__G_2:
			return childEqual;
		case i_e:
			return childE;
		case i__G_0:
			return childSemi;
		default:
			return null;
		}
	}
	
	/**
	 * No child has a decoration site of its own, so every index yields null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	
	/**
	 * Seven, agreeing with the index constants, childNames and the child count that reify checks.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 7;
	}

	/**
	 * Reads the equation for synthesized attribute i from the shared table. A slot that
	 * initProductionAttributeDefinitions never filled comes back null.
	 */
	@Override
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	/**
	 * One slot per synthesized attribute id, sized by num_syn_attrs and shared by every instance.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	/**
	 * Indexed by child position. Only the dl, attr and e rows are allocated, in the static block,
	 * and the token rows stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
	

	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	
	static {
		// Each row is sized by the inherited-attribute count of its child's nonterminal. This lets
		// initProductionAttributeDefinitions index the row directly by that nonterminal's
		// attribute ids.
		childInheritedAttributes[i_dl] = new common.Lazy[silver.compiler.definition.core.NDefLHS.num_inh_attrs];
		childInheritedAttributes[i_attr] = new common.Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * Rebuilds an undecorated copy. dl, attr and e are taken from the context in undecorated form,
	 * while the tokens and the origin are reused as stored.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PimplicitAttributeDef(origin, this.childImplicitKwd, context.childUndecoratedLazy(i_dl), this.childDot, context.childUndecoratedLazy(i_attr), this.childEqual, context.childUndecoratedLazy(i_e), this.childSemi);
	}
	/**
	 * Returns true for every instance, so attributes without an equation here are answered by the
	 * statement evalForward builds.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	

	
	/**
	 * Shared by every instance and sized by num_inh_attrs.
	 */
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	

	
	// Without errors: use the attribute's own definition dispatcher if it was found, else a plain attribute definition.
	// With errors: forward to an error definition carrying them.
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Pnull is true when merrors is empty, and only then does the found test choose between
		// the dispatcher and a plain attribute definition; a non-empty list takes the error
		// branch. For example, a found attribute declared implicit synthesized gives empty merrors
		// and runs its own dispatcher. A name that fails lookup also gives empty merrors but
		// becomes a PattributeDef. A found non-implicit attribute gives one error and becomes an
		// error definition.
		return (Node) ((silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_64_8_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef))).booleanValue()
			? ((((Boolean) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue())
				? (NProductionStmt) ((common.NodeFactory) ((common.Decorable) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo)).invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)(context.childDecoratedLazy(i_dl)), (Object)(context.childDecoratedLazy(i_attr)), (Object)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override
			public final Object eval() {
				// The expression child is passed already decorated, wrapped in a
				// DecorationSiteWrapper. In the PattributeDef branch, dl and attr are instead
				// undecorated through transformUndecorate. That branch also makes new dot, equals
				// and semicolon tokens located at the ambient origin's parsed location, with
				// bogusLoc used when that location is absent.
				return (Object) new silver.compiler.definition.core.NExpr.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e));}}))}, null)
				: new silver.compiler.definition.core.PattributeDef(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_dl), new common.OriginContext(context.getNode(), null)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), (silver.core.NLocation) Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));}}))));}}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_attr), new common.OriginContext(context.getNode(), null)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), (silver.core.NLocation) Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));}}))));}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.NExpr.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e));}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), (silver.core.NLocation) Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));}}))));}})))
			: (NProductionStmt) new common.DispatchNodeFactory<>(PerrorAttributeDef.factory, 3).invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)(context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_64_8_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef))}, null).invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)(context.childDecoratedLazy(i_dl)), (Object)(context.childDecoratedLazy(i_attr)), (Object)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override
			public final Object eval() {
				// In the error branch, PerrorAttributeDef is applied in two steps: first to
				// merrors, then to dl, attr and the wrapped e. Whichever statement is chosen is
				// then passed through duplicateForForwarding together with this node and a fixed
				// tag.
				return (Object) new silver.compiler.definition.core.NExpr.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e));}}))}, null)).duplicateForForwarding(context.getNode(), "ProductionBody.sv:79:10");
	}
	/**
	 * Shared by every instance and sized by num_inh_attrs of the statement nonterminal.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];

	
	@Override
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}
	
	@Override
	public boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}

	
	/**
	 * Reads the equation for local i from the shared table; merrors is the one local given an
	 * equation in initProductionAttributeDefinitions.
	 */
	@Override
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	/**
	 * The local count comes from Init, so all the per-local arrays below have this one length.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef;
	/**
	 * Per-local flags read by getLocalIsForward and isLocalDecorable; Java initialises every entry
	 * to false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs], localDecorable = new boolean[num_local_attrs];
	/**
	 * localAttributes holds the equations returned by getLocal; localDecSites backs
	 * getLocalDecSite.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs], localDecSites = new common.Lazy[num_local_attrs];
	
	@Override
	public common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	/**
	 * Per-local names returned by getNameOfLocalAttr.
	 */
	public final static String[] occurs_local = new String[num_local_attrs];
	
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	@Override
	public String getName() { return "silver:compiler:extension:implicit_monads:implicitAttributeDef"; }
	
	/**
	 * Copy used for origin tracking. The new origin info records this node, plus the redex when
	 * one is given, along with the notes, and keeps isUnique. dl, attr and e are duplicated
	 * recursively with no redex, while the four tokens are shared as stored.
	 */
	@Override
	public NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi;
		if(redex != null) {
			oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, (Boolean) true, notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new silver.core.PoriginOriginInfo(this, (Boolean) true, notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PimplicitAttributeDef(oi, isUnique, childImplicitKwd, this.getChild_dl().duplicate((Node) (null), notes), childDot, this.getChild_attr().duplicate((Node) (null), notes), childEqual, this.getChild_e().duplicate((Node) (null), notes), childSemi);
	}
	
	/**
	 * Shallow copy that differs only in origin info; all children, including pending ones, are
	 * shared and isUnique is kept.
	 */
	@Override
	public NProductionStmt updateOriginInfo(final NOriginInfo oi) {
		return new PimplicitAttributeDef(oi, isUnique, childImplicitKwd, childDl, childDot, childAttr, childEqual, childE, childSemi);
	}
	
	/**
	 * The type is the plain ProductionStmt base type, built anew on each call.
	 */
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	
	@Override
	public common.RTTIManager.Prodleton<PimplicitAttributeDef> getProdleton() { return prodleton; } 
	/**
	 * The single Prodleton for this production, used for runtime type information: reification
	 * from an AST and direct construction from an array of children.
	 */
	public static final common.RTTIManager.Prodleton<PimplicitAttributeDef> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PimplicitAttributeDef> {
		@Override
		public PimplicitAttributeDef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:implicitAttributeDef AST.");
			}
			if (childASTs.length != 7) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:implicitAttributeDef expected 7 child(ren), but got " + childASTs.length + ".");
			}
			// The expected annotation list is empty, so any annotation name at all makes
			// Arrays.equals fail.
			final String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:implicitAttributeDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object child0 = null;
			Object child1 = null;
			Object child2 = null;
			Object child3 = null;
			Object child4 = null;
			Object child5 = null;
			Object child6 = null;
			// Each child is reified against its declared type, in child order. A failure is
			// rethrown as ChildReifyTraceException carrying the production name, the child name,
			// the child count and the index, which identifies the child that failed.
			try {
				child0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_6", 7, i__G_6, e);
			}
			try {
				child1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "dl", 7, i_dl, e);
			}
			try {
				child2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_4", 7, i__G_4, e);
			}
			try {
				child3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[3]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "attr", 7, i_attr, e);
			}
			try {
				child4 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_2", 7, i__G_2, e);
			}
			try {
				child5 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "e", 7, i_e, e);
			}
			try {
				child6 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_0", 7, i__G_0, e);
			}
			// The rebuilt node's origin info records the source AST and the rules and is flagged
			// as coming from reification.
			return new PimplicitAttributeDef(new silver.core.PoriginOriginInfo(origAST, (Boolean) true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), child0, child1, child2, child3, child4, child5, child6);
		}
		@Override
		public PimplicitAttributeDef constructDirect(final Object[] children, final Object[] annotations) {
			int childIndex = 0;
			final Object child0 = children[childIndex++];
			final Object child1 = children[childIndex++];
			final Object child2 = children[childIndex++];
			final Object child3 = children[childIndex++];
			final Object child4 = children[childIndex++];
			final Object child5 = children[childIndex++];
			final Object child6 = children[childIndex++];
			
			childIndex = 0;
			return new PimplicitAttributeDef(child0, child1, child2, child3, child4, child5, child6);
		}
		
		@Override
		public String[] getChildNames() { return childNames; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public String getName() { return "silver:compiler:extension:implicit_monads:implicitAttributeDef"; }
		@Override
		public int getChildCount() { return 7; }
		@Override
		public int getAnnoCount() { return 0; }
		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:definition:core:ProductionStmt ::= silver:compiler:extension:implicit_monads:Implicit_kwd silver:compiler:definition:core:DefLHS silver:compiler:definition:core:Dot_t silver:compiler:definition:core:QNameAttrOccur silver:compiler:definition:core:Equal_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)";
		}
		public String[] getOccursInh() {
			return PimplicitAttributeDef.occurs_inh;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		@Override
		public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
	}
	
	/**
	 * Shared factory that builds nodes of this production from an argument array.
	 */
	public static final common.NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NProductionStmt> {
		public Factory() {}
		@Override
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PimplicitAttributeDef(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
		}
		/**
		 * The function type from the seven child types to ProductionStmt, built over a
		 * seven-argument function type with one AppTypeRep per child plus a final one for the
		 * result.
		 */
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[0]), new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), new common.BaseTypeRep("silver:compiler:definition:core:Dot_t")), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:implicitAttributeDef";
		}
	}

}
