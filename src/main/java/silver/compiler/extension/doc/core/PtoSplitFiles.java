/*
 * Builds the list of documentation pages for one grammar by walking its chain of file nodes. Files
 * whose local doc config asks to be split become pages of their own. The docs of every other file
 * are gathered for the grammar's index page, which is built once the chain ends. Pages collect in
 * the accumulator as each file is visited. The whole body is built from lazy thunks and then
 * forced at once, so only the values that are actually needed get computed.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Thunk.Evaluable;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.definition.core.PnilGrammar;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NLocation;
import silver.core.Perror;
import silver.core.PgetParsedOriginLocation;

/**
 * Grammar-level entry point; the shared Factory instance lets the function be passed around as a
 * first-class value.
 */
public final class PtoSplitFiles {
/**
 * Takes a decorated grammar node, its config settings, the comment items gathered so far for the
 * index page, and the pages built so far. It recurses once per file node and returns the finished
 * page list. For split files A then B, soFar grows from [A] to [B, A], so the result is [_index,
 * B, A], while forIndex keeps the files' docs in source order.
 */
public static ConsCell invoke(final OriginContext originCtx, final Object grammar, final Object grammarConf, final Object forIndex, final Object soFar) {
final DecoratedNode context = TopNode.singleton;
try {
return new Thunk<ConsCell>(new Evaluable<ConsCell>() {
public final ConsCell eval() {
// The scrutinee is demanded only when the match runs, so an argument passed as a thunk is not
// forced any earlier.
final Thunk<DecoratedNode>  matchExpr  = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)Util.demand(grammar);
}});
return new Thunk<ConsCell>(new Evaluable<ConsCell>() {
public final ConsCell eval() {
// Shared failure value. It is reached only when neither production matches and the node has no
// forward, and it raises an error naming the source match location.
final Thunk<ConsCell>  matchFail  = new Thunk<ConsCell>(new Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:RootSpec.sv:44:2\n")));
}});
// Matches on the grammar node's production and loops over forwards until a known production is
// found.
return new PatternLazy<DecoratedNode, ConsCell>() {public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee  = scrutineeIter;
final Node scrutineeNode  = scrutinee.getNode();
// Cons case: child 0 is the current file, child 1 is the remaining grammar chain.
if (scrutineeNode instanceof PconsGrammar) {
final Thunk<DecoratedNode>  thisNode  = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}});
final Thunk<DecoratedNode>  restNode  = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}});
return new Thunk<ConsCell>(new Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<ConsCell>  matchFailAlias  = new Thunk<ConsCell>(new Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)matchFail.eval();
}});
return new Thunk<ConsCell>(new Evaluable<ConsCell>() {
public final ConsCell eval() {
new Thunk<ConsCell>(new Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)matchFailAlias.eval();
}});
return new Thunk<ConsCell>(new Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<DecoratedNode>  restAlias  = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)restNode.eval();
}});
return new Thunk<ConsCell>(new Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<DecoratedNode>  thisNodeAlias  = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)thisNode.eval();
}});
return new Thunk<ConsCell>(new Evaluable<ConsCell>() {
public final ConsCell eval() {
// Takes the file name from the file node's parsed origin location through fromJust, so every file
// node here is expected to carry such a location.
final Thunk<StringCatter> filename = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)((NLocation)PgetParsedOriginLocation.invoke(originCtx, thisNodeAlias).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe)).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
}});
// Split files get a page of their own; the others are merged into the grammar index
return PgetSplit.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return ((DecoratedNode)thisNodeAlias.eval()).synthesized(Init.silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_File);
}})).booleanValue() == true ? (ConsCell)PtoSplitFiles.invoke(originCtx, restAlias, grammarConf, forIndex, new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
// Puts this file's formatted page in front of the pages built so far. Later files therefore come
// earlier in the result list.
return ((NodeFactory<Object>)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] { new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return PformatFile.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return PsilverToMdFilename.invoke(originCtx, filename);
}}), new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return PgetFileTitle.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return ((DecoratedNode)thisNodeAlias.eval()).synthesized(Init.silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_File);
}}), new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return PsilverToMdFilename.invoke(originCtx, filename);
}}));
}}), new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
// The page weight comes from the file's own local doc config, not from the grammar config.
return PgetFileWeight.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return ((DecoratedNode)thisNodeAlias.eval()).synthesized(Init.silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_File);
}}));
}}), true, new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
// The page header names the grammar and the file, then adds a table-of-contents shortcode only
// when getToc is true for this file.
return ((NodeFactory<Object>)Util.uncheckedCast(new Isilver_core_Semigroup_String().getMember_append())).invoke(originCtx, new Object[] { new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
// The grammar name is read as an inherited attribute of the node passed in as grammar. In
// recursive calls that node is the rest of the chain.
return new StringCatter(new StringCatter("In grammar `"), new StringCatter((StringCatter)((DecoratedNode)Util.demand(grammar)).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar), new StringCatter(new StringCatter("` file `"), new StringCatter((StringCatter)filename.eval(), new StringCatter("`: ")))));
}}), new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return PgetToc.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return ((DecoratedNode)thisNodeAlias.eval()).synthesized(Init.silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_File);
}})).booleanValue() == true ? new StringCatter("{{< toc >}}") : new StringCatter("");
}})
}, null);
}}), new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
// The split page's body is the file's own docs.
return ((DecoratedNode)thisNodeAlias.eval()).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_File);
}}));
}}), soFar }, null);
}})) : (ConsCell)PtoSplitFiles.invoke(originCtx, restAlias, grammarConf, new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
// A non-split file adds its docs after the earlier ones, so the index lists them in file order.
return ((NodeFactory<Object>)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] { forIndex, new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return ((DecoratedNode)thisNodeAlias.eval()).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_File);
}}) }, null);
}}), soFar);
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}
// Nil case: every file has been visited, so the index page is built from the accumulated state.
if (scrutineeNode instanceof PnilGrammar) {
return new Thunk<ConsCell>(new Evaluable<ConsCell>() {
public final ConsCell eval() {
// With no pages, settings or index docs the grammar is only a skeleton
final Thunk<Boolean> isSkeleton = new Thunk<Boolean>(new Evaluable<Boolean>() {
public final Boolean eval() {
// A grammar counts as a skeleton only if all three lists are empty: no split pages, no config
// settings and no docs for the index.
return ((NodeFactory<Integer>)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] { soFar }, null) == 0 && ((NodeFactory<Integer>)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] { grammarConf }, null) == 0 && ((NodeFactory<Integer>)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] { forIndex }, null) == 0;
}});
return (ConsCell)((NodeFactory<Object>)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] { new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
// The index page always has the fixed name _index.md and is placed before every split page.
return PformatFile.invoke(originCtx, new StringCatter("_index.md"), new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return PgetGrammarTitle.invoke(originCtx, grammarConf, new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
// The title fallback is the bracketed grammar name, with " (skel)" added for skeletons. The chosen
// title then comes from getGrammarTitle, which also receives grammarConf.
return ((NodeFactory<Object>)Util.uncheckedCast(new Isilver_core_Semigroup_String().getMember_append())).invoke(originCtx, new Object[] { new StringCatter("["), new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory<Object>)Util.uncheckedCast(new Isilver_core_Semigroup_String().getMember_append())).invoke(originCtx, new Object[] { new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return ((DecoratedNode)Util.demand(grammar)).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar);
}}), new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory<Object>)Util.uncheckedCast(new Isilver_core_Semigroup_String().getMember_append())).invoke(originCtx, new Object[] { new StringCatter("]"), new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
return (Boolean)isSkeleton.eval() == true ? new StringCatter(" (skel)") : new StringCatter("");
}})
}, null);
}})
}, null);
}})
}, null);
}}));
}}), new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
// Skeletons get 10000 added to their weight. A grammar weight of 5 becomes 10005, which places
// them after grammars that have content.
return Integer.valueOf(PgetGrammarWeight.invoke(originCtx, grammarConf).intValue() + (((Boolean)isSkeleton.eval()).booleanValue() ? 10000 : Integer.valueOf(0).intValue()));
}}), false, new Thunk<Object>(new Evaluable<Object>() {
public final Object eval() {
// Unlike split pages, the index is formatted with false as the fourth argument. Its header holds a
// toc-tree shortcode, and its body is forIndex.
return new StringCatter(new StringCatter("Contents of `["), new StringCatter((StringCatter)((DecoratedNode)Util.demand(grammar)).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar), new StringCatter("]`: {{< toc-tree >}} \n\nDefined in this grammar:")));
}}), forIndex);
}}), soFar }, null);
}}).eval();
}
// No production matched: retry on the forwarded tree
if (!scrutineeIter.getNode().hasForward()) {
// With no forward left, the match fails and an error is raised instead of looping again.
return (ConsCell)matchFail.eval();
} else scrutineeIter = scrutineeIter.forward();
}
}}.eval(context, (DecoratedNode)matchExpr.eval());
}}).eval();
}}).eval();
} catch (Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:toSplitFiles", t); }
}
/**
 * A single shared factory lets generic code call this function by arity.
 */
public static final NodeFactory<ConsCell> factory = new Factory();

public static final class Factory extends NodeFactory<ConsCell> {
public final ConsCell invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
// Maps the four child arguments in order onto grammar, grammarConf, forIndex and soFar; annotation
// arguments are ignored.
return PtoSplitFiles.invoke(originCtx, c[0], c[1], c[2], c[3]);
}
public final AppTypeRep getType() {
// Runtime type of the function: a decorated Grammar, a DocConfigSetting list, a CommentItem list
// and a list of String pairs, returning a list of String pairs.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Grammar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))));
}
public final String toString() {
// Gives the fully qualified function name, the same name used in the error trace.
return "silver:compiler:extension:doc:core:toSplitFiles";
}
}
}
