/*
 * Represents a doc comment whose raw text failed to parse: the node keeps the raw `content` string
 * and the `silver:core:ParseError` it produced, and it never forwards. All attribute equations
 * live in static tables shared by every instance, and `initProductionAttributeDefinitions` fills
 * them. Its `body` shows the raw text in a fenced block. Its `errors` collection gets one warning,
 * built by pattern matching on the kind of parse error. The nested `Prodleton` rebuilds nodes from
 * an AST or from child arrays, and `Factory` builds them from an origin context.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.NParseError;
import silver.core.PchildParserLoc;
import silver.core.Perror;
import silver.core.Pimplode;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.PsyntaxError;
import silver.core.PunknownParseError;
import silver.langutil.NMessage;
import silver.langutil.Pwrn;
import silver.langutil.PwrnFromOrigin;

/**
 * A node with exactly two children, both held undecorated. Because `hasForward` is false, every
 * attribute it answers must come from the static tables below.
 */
public final class PerrorDclComment extends NDclComment {
/**
 * Child indices used by `childAsIs`, `getChild` and `getChildLazy`; index 0 is the raw text and
 * index 1 is the parse error.
 */
public static final int i_content = 0;
public static final int i_error = 1;
public static final String[] childNames = { "content", "error" };
/**
 * The `content` entry is null while `error` names its nonterminal, although `reify` still reifies
 * `content` with the `String` type.
 */
public static final String[] childTypes = { null, "silver:core:ParseError" };
/**
 * The local-attribute count comes from `Init`, so every per-local array below has exactly one slot
 * per local key.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_errorDclComment;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Shared by all instances and indexed by the `Init` keys of `DclComment` synthesized attributes. A
 * slot left null means this production gives no equation for that attribute.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NDclComment.num_syn_attrs];
/**
 * One row per child. Nothing in this class fills a row, so both rows stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclComment.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * Both children get -1, the same value for each.
 */
public static final int[] childInhContextTypeVars = { -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field holds either a still-lazy value or its forced result. The getters overwrite the
 * field with the forced value.
 */
private Object child_content;
private Object child_error;
/**
 * The only constructor that stores state; the other three delegate here with defaults.
 */
public PerrorDclComment(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_content, final Object child_error) {
super(origin, isUniqueInvocation);
this.child_content = child_content;
this.child_error = child_error;
}
/**
 * Defaults `isUniqueInvocation` to false.
 */
public PerrorDclComment(final NOriginInfo origin, final Object child_content, final Object child_error) {
this(origin, false, child_content, child_error);
}
/**
 * Uses a null origin, for callers that supply no origin info.
 */
public PerrorDclComment(final boolean isUniqueInvocation, final Object child_content, final Object child_error) {
this(null, isUniqueInvocation, child_content, child_error);
}
/**
 * Null origin and non-unique.
 */
public PerrorDclComment(final Object child_content, final Object child_error) {
this(null, child_content, child_error);
}
/**
 * `Util.demand` forces the child, and storing the result back means later calls skip the
 * evaluation. A non-string value fails at the cast.
 */
public final StringCatter getChild_content() {
StringCatter result = (StringCatter)Util.demand(this.child_content);
this.child_content = result;
return result;
}
/**
 * Same force-and-cache step as for `content`, cast to `NParseError`.
 */
public final silver.core.NParseError getChild_error() {
silver.core.NParseError result = (silver.core.NParseError)Util.demand(this.child_error);
this.child_error = result;
return result;
}
/**
 * The production has no annotations. A null array returns this same node, any other array must be
 * empty, and the copy drops uniqueness because it uses the non-unique constructor. The first
 * assertion forbids calling this on a unique node.
 */
public final PerrorDclComment updateAnnos(final Object[] annotations) {
assert (!this.isUnique);
if (annotations == null) { return this; }
assert (annotations.length == 0);
return new PerrorDclComment(this.origin, this.child_content, this.child_error);
}
@Override
public String getNameOfChild(final int i) {
switch (i) {
case 0: return "content";
case 1: return "error";
default: return null;
}
}
@Override
public boolean isChildDecorable(final int i) {
switch (i) {
case 0: return false;
case 1: return false;
default: return false;
}
}
@Override
public Object getChild(final int i) {
switch (i) {
case 0: return this.getChild_content();
case 1: return this.getChild_error();
default: return null;
}
}
@Override
public Object getChildLazy(final int i) {
switch (i) {
case 0: return this.child_content;
case 1: return this.child_error;
default: return null;
}
}
@Override
public Lazy getChildDecSite(final int i) {
switch (i) {
default: return null;
}
}
@Override
public final int getNumberOfChildren() {
return 2;
}
@Override
public Lazy getSynthesized(final int key) {
return PerrorDclComment.synthesizedAttributes[key];
}
@Override
public Lazy [] getLocalInheritedAttributes(final int localKey) {
return PerrorDclComment.localInheritedAttributes[localKey];
}
@Override
public Lazy[] getChildInheritedAttributes(final int i) {
return PerrorDclComment.childInheritedAttributes[i];
}
@Override
public Node evalUndecorate(final DecoratedNode context) {
return this;
}
@Override
public boolean hasForward() {
return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:errorDclComment erroneously claimed to forward");
}
@Override
public Lazy[] getForwardInheritedAttributes() {
return PerrorDclComment.forwardInheritedAttributes;
}
@Override
public boolean getLocalIsForward(final int key) {
return PerrorDclComment.localIsForward[key];
}
@Override
public boolean isLocalDecorable(final int localKey) {
return PerrorDclComment.localDecorable[localKey];
}
@Override
public Lazy getLocal(final int localKey) {
return PerrorDclComment.localAttributes[localKey];
}
@Override
public Lazy getLocalDecSite(final int localKey) {
return PerrorDclComment.localDecSites[localKey];
}
@Override
public final int getNumberOfLocalAttrs() {
return PerrorDclComment.num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
return PerrorDclComment.occurs_local[i];
}
public String getName() {
return "silver:compiler:extension:doc:core:doclang:errorDclComment";
}
/**
 * Copies the node with new origin info. With no `rhs` it records only this node as origin; with an
 * `rhs` it also records the redex. The new node shares the same child references and keeps the
 * uniqueness flag.
 */
public NDclComment duplicate(final Node rhs, final ConsCell notes) {
final NOriginInfo oi = (rhs == null) ? new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginAndRedexOriginInfo(this, rhs, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
return new PerrorDclComment(oi, this.isUnique, this.child_content, this.child_error);
}
/**
 * Same children and uniqueness, with only the origin info replaced.
 */
public NDclComment updateOriginInfo(final NOriginInfo oi) {
return new PerrorDclComment(oi, this.isUnique, this.child_content, this.child_error);
}
public final TypeRep getType() {
return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
}
/**
 * Fills the static attribute tables. Until it runs, every lookup through `getSynthesized` or
 * `getLocal` finds null.
 */
static void initProductionAttributeDefinitions() {
// `body` wraps the raw text in a fenced block. For content `foo` it yields a header line, then a
// fence line, then `foo`, then a closing fence, each ending in a newline.
silver.compiler.extension.doc.core.doclang.PerrorDclComment.synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new StringCatter(new StringCatter("(Comment parse error, raw content)\n```\n"), new StringCatter((StringCatter)context.childAsIs(i_content), new StringCatter("\n```\n")));
}
public final silver.core.NLocation getSourceLocation() {
return new silver.core.Ploc(
new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv")
, 188, 4, 192, 4, 8820, 8893);
}
};
// Local `errorMessage` is built lazily from the parse-error child by matching on which
// `ParseError` production it is. It is the single element of this node's `errors` base.
silver.compiler.extension.doc.core.doclang.PerrorDclComment.localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_194_10_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {

// Reads the error child undecorated, as the match scrutinee.
final Thunk<silver.core.NParseError> matchExpr = (Thunk<silver.core.NParseError>)new Thunk<silver.core.NParseError>(new Thunk.Evaluable<silver.core.NParseError>() {
public final silver.core.NParseError eval() {

final Object matchRHSDemand_1 = context.childAsIs(i_error);
return (silver.core.NParseError)matchRHSDemand_1;
}
});
return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {

// Last resort when no case matches. It raises a Silver error whose text names the grammar position
// of the match.
final Thunk<NMessage> matchFail = (Thunk<NMessage>)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {

return (NMessage)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang:DclComment.sv:195:8\n")));
}
});
// The match is applied at once to the forced scrutinee. The `syntaxError` and `unknownParseError`
// cases are tried in that order, and anything else falls through to `matchFail`.
return new PatternLazy<NParseError, NMessage>() {

public final NMessage eval(final DecoratedNode context, final NParseError scrutineeIter) {
final NParseError scrutineeNode = scrutineeIter;

// Syntax-error case. Location, expected names and matched names are bound as lazy pattern
// variables and read only when the message text needs them.
if (scrutineeNode instanceof PsyntaxError) {
new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return ((PsyntaxError)scrutineeNode).getChild_diagnosticString();
}
});
final Thunk<NLocation> pvLocation = (Thunk<NLocation>)new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() {
public final NLocation eval() {
return ((PsyntaxError)scrutineeNode).getChild_location();
}
});
final Thunk<ConsCell> pvExpected = (Thunk<ConsCell>)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return ((PsyntaxError)scrutineeNode).getChild_expectedNames();
}
});
final Thunk<ConsCell> pvMatched = (Thunk<ConsCell>)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return ((PsyntaxError)scrutineeNode).getChild_matchedNames();
}
});

return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
// Each `matchFailN` delegates to the previous one, so any nested failure ends at the same
// `matchFail` error.
final Thunk<NMessage> matchFail1 = (Thunk<NMessage>)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
return (NMessage)matchFail.eval();
}
});

return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
final Thunk<NMessage> matchFail2 = (Thunk<NMessage>)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
return (NMessage)matchFail1.eval();
}
});

return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
final Thunk<NMessage> matchFail3 = (Thunk<NMessage>)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
return (NMessage)matchFail2.eval();
}
});

return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
return (NMessage)matchFail3.eval();
}
});

return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
// Rebinds the pattern variables under the names used in the message: `matched`, `expected` and
// `location`.
final Thunk<ConsCell> matched = (Thunk<ConsCell>)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)pvMatched.eval();
}
});

return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
final Thunk<ConsCell> expected = (Thunk<ConsCell>)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)pvExpected.eval();
}
});

return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
final Thunk<NLocation> location = (Thunk<NLocation>)new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() {
public final NLocation eval() {
return (NLocation)pvLocation.eval();
}
});

return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {

// Combines the inherited `offsetLocation` with the error's location through `childParserLoc`. The
// parent must therefore supply `offsetLocation` before this message is demanded.
final Thunk<NLocation> printLoc = (Thunk<NLocation>)new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() {
public final NLocation eval() {
return PchildParserLoc.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment), location, 0, 0, 0, 0);
}
});
// Builds a warning, not an error, at `printLoc`. The text is "Doc Comment Parse Error at F line L
// column C", with F, L and C read from `printLoc`, followed by two tab-indented lines. For
// expected names `a`,`b` and nothing matched, those lines read "Expected a token of one of the
// following types: [a, b]" and "Input currently matches: []", since each list is joined with ", ".
return new Pwrn(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, printLoc, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Doc Comment Parse Error at "), new StringCatter((StringCatter)((NLocation)printLoc.eval()).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location), new StringCatter(new StringCatter(" line "), new StringCatter((StringCatter)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NLocation)printLoc.eval()).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location); }}), }, null), new StringCatter(new StringCatter(" column "), (StringCatter)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NLocation)printLoc.eval()).synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location); }}), }, null)))))); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("\n\tExpected a token of one of the following types: ["), new StringCatter(Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), expected), new StringCatter("]"))); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("\n\tInput currently matches: ["), new StringCatter(Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), matched), new StringCatter("]"))); }}), }, null); }}), }, null); }}));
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
}).eval();
}
}).eval();
}
}).eval();
}
// Unknown-error case: binds the diagnostic string and the file name lazily.
if (scrutineeNode instanceof PunknownParseError) {
final Thunk<StringCatter> pvS = (Thunk<StringCatter>)new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return ((PunknownParseError)scrutineeNode).getChild_diagnosticString();
}
});
final Thunk<StringCatter> pvF = (Thunk<StringCatter>)new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return ((PunknownParseError)scrutineeNode).getChild_file();
}
});

return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
final Thunk<NMessage> unknownMatchFail = (Thunk<NMessage>)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
return (NMessage)matchFail.eval();
}
});

return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
return (NMessage)unknownMatchFail.eval();
}
});

return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
final Thunk<StringCatter> f = (Thunk<StringCatter>)new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)pvF.eval();
}
});

return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
public final NMessage eval() {
final Thunk<StringCatter> s = (Thunk<StringCatter>)new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)pvS.eval();
}
});

// `wrnFromOrigin` takes its location from this node's context rather than from the error. For
// diagnostic `x` and file `a.sv` the text is "Doc comment unknown parse error:
// unknownParseError(x, a.sv)".
return PwrnFromOrigin.invoke(new OriginContext(context.getNode(), null), context, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Doc comment unknown parse error: unknownParseError("), new StringCatter((StringCatter)s.eval(), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)f.eval(), new StringCatter(")"))))); }}));
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
// Any other `ParseError` production reaches this line and raises the match-failure error.
return (NMessage)matchFail.eval();
}
}.eval(context, (NParseError)matchExpr.eval());
}
}).eval();
}
}).eval();
}
// Fixed location naming the `DclComment.sv` grammar file. The numbers are passed as they stand.
public final silver.core.NLocation getSourceLocation() {
return new silver.core.Ploc(
new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv")
, 194, 4, 203, 12, 8899, 9588);
}
};
// Creates the `errors` collection only when the slot is empty, so an instance already installed
// there is kept rather than replaced.
if (silver.compiler.extension.doc.core.doclang.PerrorDclComment.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) silver.compiler.extension.doc.core.doclang.PerrorDclComment.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
((CollectionAttribute)silver.compiler.extension.doc.core.doclang.PerrorDclComment.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// `localAsIsLazy` puts the message into the list unevaluated, so building the list does not run
// the pattern match.
return new ConsCell(context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_194_10_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment), ConsCell.nil);
}
public final silver.core.NLocation getSourceLocation() {
return new silver.core.Ploc(
new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv")
, 205, 4, 205, 33, 9594, 9623);
}
});
// `doEmit` is always true, so a comment that failed to parse is still emitted, with its raw text
// as the `body`.
silver.compiler.extension.doc.core.doclang.PerrorDclComment.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return true;
}
public final silver.core.NLocation getSourceLocation() {
return new silver.core.Ploc(
new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv")
, 206, 4, 206, 22, 9628, 9646);
}
};
// As with `errors`, the collection is installed only if absent. Its base is the empty list, so
// this production adds no config entries of its own.
if (silver.compiler.extension.doc.core.doclang.PerrorDclComment.synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) silver.compiler.extension.doc.core.doclang.PerrorDclComment.synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new silver.compiler.extension.doc.core.CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
((CollectionAttribute)silver.compiler.extension.doc.core.doclang.PerrorDclComment.synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ConsCell.nil;
}
public final silver.core.NLocation getSourceLocation() {
return new silver.core.Ploc(
new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv")
, 208, 4, 208, 26, 9652, 9674);
}
});
}
/**
 * Single shared instance that the runtime uses to reflect on and rebuild this production.
 */
public static final RTTIManager.Prodleton<PerrorDclComment> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PerrorDclComment> {
public Prodleton() { }
@Override
public PerrorDclComment reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
if (!TypeRep.unify(resultType, givenType))
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +
" production silver:compiler:extension:doc:core:doclang:errorDclComment AST.");
// For example, three child ASTs give "expected 2 child(ren), but got 3."
if (childASTs.length != 2) {
throw new SilverError("Production silver:compiler:extension:doc:core:doclang:errorDclComment expected 2 child(ren), but got " + childASTs.length + ".");
}
String[] expectedAnnotationNames = new String[0];
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:compiler:extension:doc:core:doclang:errorDclComment expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
Object child_content = null;
Object child_error = null;
try {
// The raw text is reified with the `String` type, even though `childTypes` leaves its entry null.
child_content = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:errorDclComment", "content", 2, 0, e);
}
try {
child_error = Reflection.reify(rules, new BaseTypeRep("silver:core:ParseError"), childASTs[1]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:errorDclComment", "error", 2, 1, e);
}
// The origin is marked as coming from reification and records the rule list.
return new PerrorDclComment(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), child_content, child_error);
}
@Override
public PerrorDclComment constructDirect(final Object[] children, final Object[] annotations) {
int accessHandleCounter = 0;
final Object child0 = children[accessHandleCounter];
accessHandleCounter++;
final Object child1 = children[accessHandleCounter];
accessHandleCounter++;
accessHandleCounter = 0;
return new PerrorDclComment(child0, child1);
}
public String getName() {
return "silver:compiler:extension:doc:core:doclang:errorDclComment";
}
public RTTIManager.Nonterminalton<NDclComment> getNonterminalton() {
return NDclComment.nonterminalton;
}
public String getTypeUnparse() {
// Printable signature: `DclComment` built from a `String` and a `ParseError`, in child order.
return "(silver:compiler:extension:doc:core:doclang:DclComment ::= String silver:core:ParseError)";
}
public int getChildCount() {
return 2;
}
public int getAnnoCount() {
return 0;
}
public String[] getOccursInh() {
return PerrorDclComment.occurs_inh;
}
public String[] getChildNames() {
return PerrorDclComment.childNames;
}
public String[] getChildTypes() {
return PerrorDclComment.childTypes;
}
public Lazy[][] getChildInheritedAttributes() {
return PerrorDclComment.childInheritedAttributes;
}
}
@Override
public RTTIManager.Prodleton<PerrorDclComment> getProdleton() {
return PerrorDclComment.prodleton;
}
public static final NodeFactory<NDclComment> factory = new Factory();
/**
 * Builds nodes as a two-argument function value. Children are read by position, and the origin is
 * a fresh construction origin from the caller's context.
 */
public static final class Factory extends NodeFactory<NDclComment> {
public Factory() { }
public final NDclComment invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Always builds a non-unique node.
return new PerrorDclComment(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
}
public final AppTypeRep getType() {
// A curried type: `String`, then `ParseError`, giving `DclComment`, matching `getTypeUnparse`.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ParseError")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"));
}
@Override
public final String toString() {
return "silver:compiler:extension:doc:core:doclang:errorDclComment";
}
}
}
