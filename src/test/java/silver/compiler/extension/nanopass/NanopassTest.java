/*
 * Tests the nanopass extension's translation-pass declarations after silver.compiler.Main.init has
 * registered the grammar. The main test decorates `translation pass toB from a:src to a:tgt
 * excluding ;` in grammar a:b. Its inherited attributes are a compiled-grammar tree holding
 * interface items for a:src and a hand-built env. The test then checks the locals and the forward:
 * the attribute declaration, occurs declarations and propagate declarations, joined by
 * appendAGDcl. The env includes the decorated pass's own defs, so it is built lazily and reads the
 * decorated node from a one-element array that is filled after decoration. The other tests check
 * production registration and shortNameOf.
 */
package silver.compiler.extension.nanopass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.TopNode;
import common.Util;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.junit.jupiter.api.Test;

/** The translation-pass grammar is joined: its productions are registered; short names of passes' nonterminals. */
class NanopassTest {
	/**
	 * Must run before any test, because getProdleton and the Init indices rely on the registered
	 * grammar.
	 */
	@BeforeAll
	static void init() { silver.compiler.Main.init(); }

	/**
	 * Runs once per name; the name is also the failure message.
	 */
	@ParameterizedTest
	@ValueSource(strings = {"silver:compiler:extension:nanopass:includeGrammar", "silver:compiler:extension:nanopass:translationPassAttrDcl",
		"silver:compiler:extension:nanopass:passAttributionDcl", "silver:compiler:extension:nanopass:propagatePass"})
	void productionIsRegistered(final String name) { assertNotNull(RTTIManager.getProdleton(name), name); }

	/**
	 * Builds the concrete declaration with an empty excluding list; its name is toB, its source
	 * a:src and its target a:tgt.
	 */
	static PtranslationPassExcludingDcl excl() {
		final OriginContext c = new OriginContext((Node) null, null);
		return new PtranslationPassExcludingDcl(null, false, new silver.compiler.definition.core.TTranslation_kwd(new StringCatter("translation"), null), new TPass_t(new StringCatter("pass"), null),
			silver.compiler.definition.core.Pname.invoke(c, new StringCatter("toB")), new TFrom_t(new StringCatter("from"), null), silver.compiler.definition.core.PqName.invoke(c, new StringCatter("a:src")),
			new silver.compiler.definition.core.TTo_kwd(new StringCatter("to"), null), silver.compiler.definition.core.PqName.invoke(c, new StringCatter("a:tgt")),
			new silver.compiler.extension.autoattr.TExcluding_kwd(new StringCatter("excluding"), null), new silver.compiler.extension.autoattr.PprodNameListNil(null, false), new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), null));
	}

	/**
	 * Shared origin context used by the env helpers below.
	 */
	static final OriginContext C = new OriginContext((Node) null, null);

	/**
	 * Makes an env def for a nonterminal declared in grammar "a" with no type parameters. The def
	 * is wrapped so the env keys it by full name, with the TypeDclInfo comparison and equality
	 * attributes.
	 */
	static silver.compiler.definition.env.NDef ntDef(final String fn) {
		return new silver.compiler.definition.env.PtypeDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(C, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
			new silver.compiler.definition.env.PntDcl(false, new StringCatter(fn), ConsCell.nil, false, false, false, new StringCatter("a"), silver.core.PbogusLoc.invoke(C))));
	}

	/**
	 * Wraps a value declaration as an env def keyed by its full name.
	 */
	static silver.compiler.definition.env.NDef valueDef(final silver.compiler.definition.env.NValueDclInfo dcl) {
		return new silver.compiler.definition.env.PvalueDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(C, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, dcl));
	}

	/**
	 * Makes a production declaration with no children and a left-hand side named top of
	 * nonterminal type nt; the flag after Pnothing is false, and the declaration belongs to
	 * grammar "a".
	 */
	static silver.compiler.definition.env.NValueDclInfo prod(final String fn, final String nt) {
		final Object out = new silver.compiler.definition.env.PnamedSignatureElement(false, new StringCatter("top"), new silver.compiler.definition.type.PnonterminalType(false, new StringCatter(nt), ConsCell.nil, false, false), false);
		return new silver.compiler.definition.env.PprodDcl(false, new silver.compiler.definition.env.PnamedSignature(false, new StringCatter(fn), ConsCell.nil, ConsCell.nil, out, ConsCell.nil), silver.core.Pnothing.singleton, false, new StringCatter("a"), silver.core.PbogusLoc.invoke(C));
	}

	/** The pass decorated in grammar a:b: source grammar a:src (declaring a:src:Expr) is compiled; the env holds a:tgt:Expr, productions a:src:lit and a:tgt:lit, and the pass's own defs. */
	static DecoratedNode pass() {
		// The env closure below reads self[0], so self[0] has to be set before env is demanded;
		// decorate only stores the closure, which makes this order work.
		final DecoratedNode[] self = new DecoratedNode[1];
		// Interface items for a:src: its declared name, then one def for the nonterminal
		// a:src:Expr.
		final silver.compiler.driver.util.NInterfaceItems items = new silver.compiler.driver.util.PconsInterfaceItem(false, new silver.compiler.driver.util.PdeclaredNameInterfaceItem(false, new StringCatter("a:src")),
			new silver.compiler.driver.util.PconsInterfaceItem(false, new silver.compiler.driver.util.PdefsInterfaceItem(false, new ConsCell(ntDef("a:src:Expr"), ConsCell.nil)), new silver.compiler.driver.util.PnilInterfaceItem(false)));
		// Decorated with no inherited attributes, then handed to the compiled-grammar tree below.
		final DecoratedNode src = new silver.compiler.driver.util.PinterfaceRootSpec(false, items, silver.core.Pnothing.singleton, silver.core.Pnothing.singleton).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
		// A new scope over the empty env that holds a:tgt:Expr, both a production def and a value
		// def for a:src:lit, a value def for a:tgt:lit, and a pass declaration named toB with full
		// name a:b:toB targeting a:tgt. The pass's own defs come last.
		final Lazy env = x -> new silver.compiler.definition.env.PnewScopeEnv(false, new ConsCell(ntDef("a:tgt:Expr"), new ConsCell(new silver.compiler.definition.env.PprodDclDef(false, prod("a:src:lit", "a:src:Expr")),
			new ConsCell(valueDef(prod("a:src:lit", "a:src:Expr")), new ConsCell(valueDef(prod("a:tgt:lit", "a:tgt:Expr")), new ConsCell(new silver.compiler.definition.env.PattrDef(false, new silver.compiler.definition.env.PrenamedEnvItem(false, new StringCatter("toB"), new PpassDcl(null, new StringCatter("a:b:toB"), new StringCatter("a:tgt"), new StringCatter("a:b"), silver.core.PbogusLoc.invoke(C)))), (ConsCell) self[0].synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl)))))), silver.compiler.definition.env.PemptyEnv.singleton);
		// Three inherited attributes are set: compiledGrammars, built from the single pair (a:src,
		// src); grammarName a:b; and the lazy env.
		self[0] = excl().decorate(TopNode.singleton, Util.populateInh(silver.compiler.definition.core.NAGDcl.num_inh_attrs,
			new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl,
				silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl},
			new Lazy[] {x -> silver.compiler.definition.env.PdirectBuildTree.invoke(C, new ConsCell(new silver.core.Ppair(false, new StringCatter("a:src"), src), ConsCell.nil)), x -> new StringCatter("a:b"), env}), null);
		return self[0];
	}

	/**
	 * Reads the AGDcl unparse attribute.
	 */
	static String unparse(final DecoratedNode d) { return d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString(); }

	@Test
	void translationPassExcludingForwardsToItsAttributeOccursAndPropagateDcls() {
		final DecoratedNode d = pass();
		// The empty excluding list unparses as nothing, which leaves "excluding ;".
		assertEquals("translation pass toB from a:src to a:tgt excluding ;", unparse(d));
		// forward: appendAGDcl(attribute, appendAGDcl(occurs declarations, propagate declarations))
		final DecoratedNode f = d.forward();
		assertEquals("silver:compiler:definition:core:appendAGDcl", f.getNode().getName());
		// The local that holds the attribute declaration, looked up by its generated index.
		final DecoratedNode attr = d.localDecorated(Init.silver_compiler_extension_nanopass_Pass_sv_26_8_passAttrDcl__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl);
		assertEquals("silver:compiler:extension:nanopass:translationPassAttrDcl", attr.getNode().getName());
		assertEquals("translation pass attribute toB to a:tgt;", unparse(attr));
		// the attribute declared: a translation pass toward the target grammar
		final PpassDcl dcl = (PpassDcl) silver.compiler.definition.env.PgetAttrDcl.invoke(C, new StringCatter("a:b:toB"), d.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)).head();
		assertEquals("a:tgt", dcl.getChild_target().toString());
		// one occurs declaration for the source nonterminal that has a counterpart in the target
		final DecoratedNode occurs = d.localDecorated(Init.silver_compiler_extension_nanopass_Pass_sv_40_8_occursDcls__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl);
		// Child 1 of the forward's outer append is the inner append, and that node's child 0, the
		// occurs group, is itself an append.
		assertEquals("silver:compiler:definition:core:appendAGDcl", f.childDecorated(1).childDecorated(0).getNode().getName());
		assertEquals("silver:compiler:definition:core:appendAGDcl", occurs.getNode().getName());
		// The first occurs declaration in the group.
		final DecoratedNode on = occurs.childDecorated(0);
		assertEquals("silver:compiler:definition:core:attributionDcl", on.getNode().getName());
		// Child 1 of attributionDcl is the attribute name.
		assertEquals("toB", on.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName).toString());
		// Child 5 is the nonterminal's name; only a:src:Expr has a counterpart, a:tgt:Expr, in the
		// target.
		assertEquals("a:src:Expr", on.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName).toString());
		// the pass's attribute dispatches to passAttributionDcl, which shares the occurs declaration's attribute name
		assertEquals("silver:compiler:extension:nanopass:passAttributionDcl", on.forward().getNode().getName());
		// Its forward unparses as a plain occurs-on declaration.
		assertEquals("attribute toB occurs on a:src:Expr;", unparse(on.forward()));
		// The group ends after one declaration, in an emptyAGDcl.
		assertEquals("silver:compiler:definition:core:emptyAGDcl", occurs.childDecorated(1).getNode().getName());
		// one propagate declaration for the source production that has a counterpart in the target
		final DecoratedNode prop = d.localDecorated(Init.silver_compiler_extension_nanopass_Pass_sv_55_8_propagateDcls__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl);
		// The propagate group is an append with one propagate aspect followed by emptyAGDcl; only
		// a:src:lit has a counterpart, a:tgt:lit.
		assertEquals("silver:compiler:definition:core:appendAGDcl", prop.getNode().getName());
		assertEquals("silver:compiler:extension:autoattr:propagateAspectDcl", prop.childDecorated(0).getNode().getName());
		assertEquals("silver:compiler:definition:core:emptyAGDcl", prop.childDecorated(1).getNode().getName());
		// Decorating the whole declaration in this env reports no errors.
		assertEquals(ConsCell.nil, d.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl));
	}

	@Test
	void shortNameOf() {
		// A qualified name keeps only its last segment: a:b:Expr gives Expr.
		assertEquals("Expr", PshortNameOf.invoke(new OriginContext((Node) null, null), new StringCatter("a:b:Expr")).toString());
		// A name without a grammar prefix is returned unchanged.
		assertEquals("Expr", PshortNameOf.invoke(new OriginContext((Node) null, null), new StringCatter("Expr")).toString());
	}
}
