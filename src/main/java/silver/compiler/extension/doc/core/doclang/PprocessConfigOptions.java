/*
 * Folds a list of doc-comment options, each a key paired with a ConfigValue, into a pair holding
 * accumulated error messages and accumulated DocConfigSetting values. invoke decorates a node over
 * the three children and takes the head option off args. It then reads two local attributes
 * defined in initProductionAttributeDefinitions: err, the messages for that option, and boundConf,
 * the settings it yields. If err is non-empty, the call recurses on the tail with err prepended to
 * alreadyErrs and conf untouched; otherwise it recurses with boundConf prepended to conf. An empty
 * args ends the recursion with a Ppair of the two accumulators.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.Ppair;

public final class PprocessConfigOptions extends FunctionNode {

private Object child_alreadyErrs;
public final ConsCell getChild_alreadyErrs() {
  // Forces the possibly lazy child and stores the forced list back into the field, so later reads
  // skip the demand; the two getters below follow the same pattern.
  ConsCell tmp = (ConsCell) (Util.demand(child_alreadyErrs));
  child_alreadyErrs = tmp;
  return tmp;
}
/**
 * Child indices used by getChild, getChildLazy and Factory.invoke are alreadyErrs 0, args 1 and
 * conf 2.
 */
public static final int i_alreadyErrs = 0;
private Object child_args;
public final ConsCell getChild_args() {
  ConsCell tmp = (ConsCell) (Util.demand(child_args));
  child_args = tmp;
  return tmp;
}
public static final int i_args = 1;
private Object child_conf;
public final ConsCell getChild_conf() {
  ConsCell tmp = (ConsCell) (Util.demand(child_conf));
  child_conf = tmp;
  return tmp;
}
public static final int i_conf = 2;

/**
 * Every per-local array below is sized by this count from Init, and err and boundConf are stored
 * in localAttributes at the indices Init assigns them.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = { -1, 
	-1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Children are kept as given, possibly as unevaluated thunks; nothing is forced until a getter or
 * childAsIs reads them.
 */
public PprocessConfigOptions(final Object c_alreadyErrs, final Object c_args, final Object c_conf) {
  super();
  this.child_alreadyErrs = c_alreadyErrs;
  this.child_args = c_args;
  this.child_conf = c_conf;
}
@Override
public final String getNameOfChild(final int index) {
  switch(index) {
  case 0:
    return "alreadyErrs";
  case 1:
    return "args";
  case 2:
    return "conf";
  }
  return null;
}
@Override
public final boolean isChildDecorable(final int index) {
  // No child is decorable, so this returns false for every index, and getChildDecSite below has no
  // cases and returns null for any index.
  switch(index) {
  case 0:
    return false;
  case 1:
    return false;
  case 2:
    return false;
  }
  return false;
}
@Override
public final Object getChild(final int index) {
  switch(index) {
  case 0:
    return getChild_alreadyErrs();
  case 1:
    return getChild_args();
  case 2:
    return getChild_conf();
  }
  return null;
}
@Override
public final Object getChildLazy(final int index) {
  // Returns the stored object without forcing it, unlike getChild, which demands and caches it.
  switch(index) {
  case 0:
    return child_alreadyErrs;
  case 1:
    return child_args;
  case 2:
    return child_conf;
  }
  return null;
}
@Override
public final Lazy getChildDecSite(final int index) {
  switch(index) {
  }
  return null;
}
@Override
public final int getNumberOfChildren() { return 3; }
@Override
public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
@Override
public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
@Override
public final boolean isLocalDecorable(final int key) {
  return localDecorable[key];
}
@Override
public final Lazy getLocal(final int index) {
  return localAttributes[index];
}
@Override
public final Lazy getLocalDecSite(final int index) {
  return localDecSites[index];
}
@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
@Override
public final String getName() {
  return "silver:compiler:extension:doc:core:doclang:processConfigOptions";
}

/**
 * Decorates a fresh node so that err and boundConf can be read through context for the current
 * head of args. Each non-empty args leads to one nested invoke, so Java stack depth grows with the
 * length of args.
 */
public static final NPair invoke(final OriginContext originCtx, final Object c_alreadyErrs, final Object c_args, final Object c_conf) {
  try {
  final DecoratedNode context = new PprocessConfigOptions(c_alreadyErrs, c_args, c_conf).decorate(originCtx);
  return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {

    @Override
public final NPair eval() {
final Thunk<ConsCell> matchExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
      @Override
      public final ConsCell eval() {
        // Reads args without decorating it; the match below only checks whether it is nil and
        // splits it into head and tail.
        return (ConsCell)(context.childAsIs(1));
      }
    });
return new Thunk<>(new Thunk.Evaluable<NPair>() {

  @Override
public final NPair eval() {
final Thunk<NPair> matchFail = new Thunk<>(new Thunk.Evaluable<NPair>() {
  @Override
  public final NPair eval() {
  // Fallback for a failed match, which raises a Silver error through Perror carrying the source
  // location of the match.
  return (NPair) Util.uncheckedCast((Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang:DclComment.sv:171:11\n"))));
  }
  });
return new PatternLazy<ConsCell, NPair>() {

  @Override
public NPair eval(DecoratedNode context, ConsCell matchVal) {
  if (!matchVal.nil()) {
  new Thunk<>(new Thunk.Evaluable<NPair>() {
  @Override
  public final NPair eval() {
  return (NPair) matchVal.head();
  }});
// The tail of args becomes the args of the recursive call in either branch.
final Thunk<ConsCell> matchTail1 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
  @Override
  public final ConsCell eval() {
  return matchVal.tail();
  }});
return new Thunk<>(new Thunk.Evaluable<NPair>() {

  @Override
public final NPair eval() {
final Thunk<NPair> innerMatchFail = new Thunk<>(new Thunk.Evaluable<NPair>() {
    @Override
    public final NPair eval() {
    return (NPair) matchFail.eval();
    }
    });
return new Thunk<>(new Thunk.Evaluable<NPair>() {

  @Override
public final NPair eval() {
new Thunk<>(new Thunk.Evaluable<NPair>() {
    @Override
    public final NPair eval() {
    return (NPair) innerMatchFail.eval();
    }
    });
// new errors for this option are added to the error list, otherwise its setting is added to the config
return ((!(((Integer) (((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length()))).invoke(originCtx, new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_141_10_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions)}, null)).intValue() == 0))) ? new Thunk<>(new Thunk.Evaluable<NPair>() {

  @Override
public final NPair eval() {
final Thunk<ConsCell> rest = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
  @Override
  public final ConsCell eval() {
  return (ConsCell)(matchTail1.eval());
  }
  });
// In the error branch, err is appended before alreadyErrs, so messages from later options come
// first; conf passes through unchanged, so an option with errors adds no setting. For example,
// args [("bad", on)] with alreadyErrs [] recurses with ["Unknown doc-comment option 'bad'"] and an
// empty tail, which then returns that list.
return PprocessConfigOptions.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
  return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_141_10_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions), context.childAsIsLazy(0)}, null);
  }
  }), rest, context.childAsIsLazy(2));
}
}).eval() : new Thunk<>(new Thunk.Evaluable<NPair>() {

  @Override
public final NPair eval() {
final Thunk<ConsCell> rest = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
  @Override
  public final ConsCell eval() {
  return (ConsCell)(matchTail1.eval());
  }
  });
// In the success branch, boundConf is prepended to conf, so settings end up in reverse option
// order. For args [("toc", on), ("split", off)] and conf [], the first step gives [toc on] and the
// second gives [split off, toc on].
return PprocessConfigOptions.invoke(originCtx, context.childAsIsLazy(0), rest, new Thunk<>(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
  return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_156_10_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions), context.childAsIsLazy(2)}, null);
  }
  }));
}
}).eval();
}
}).eval();
}
}).eval();
  }
  if (matchVal.nil()) {
  // In the base case, the accumulated errors from child 0 and settings from child 2 are returned
  // as they stand, still unforced.
  return new Ppair(false, context.childAsIsLazy(0), context.childAsIsLazy(2));
  }
  return (NPair) matchFail.eval();
}}.eval(context, (ConsCell)matchExpr.eval());
}
}).eval();
}
}).eval();
  } catch (Throwable t) {
    // Any failure, including a pattern-match error, is wrapped with the function's full name for
    // tracing.
    throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:doclang:processConfigOptions", t);
  }
}
public static final NodeFactory<NPair> factory = new Factory();

/**
 * Lets generic callers invoke the function; the children array must be ordered alreadyErrs, args,
 * conf to match the positional invoke.
 */
public static final class Factory extends NodeFactory<NPair> {
  public Factory() { super(); }
  @Override
  public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return PprocessConfigOptions.invoke(originCtx, children[0], children[1], children[2]);
  }
  @Override
  public final String toString() { return "silver:compiler:extension:doc:core:doclang:processConfigOptions"; }
  @Override
  public final AppTypeRep getType() {
    // Encodes the signature ([String], [Pair<String, ConfigValue>], [DocConfigSetting]) ->
    // Pair<[String], [DocConfigSetting]> as nested type applications over a three-argument
    // function type.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))));
  }
}

/** err: the messages for the option at the head of args; boundConf: the settings it gives (a valueless on/off option). */
static void initProductionAttributeDefinitions() {
  // Needs a non-empty args because it reads the head, and invoke only demands it in the non-nil
  // branch. A key outside the five known names yields one unknown-option message without looking
  // at the value. A known key whose value's asBool is not a Pjust yields one on-or-off message;
  // otherwise the list is empty.
  localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_141_10_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions] = context -> {
    final NPair arg = (NPair) Util.demand(((ConsCell) context.childAsIs(1)).head());
    final String key = Util.demand(arg.getAnno_silver_core_fst()).toString();
    if (!java.util.Arrays.asList("hide", "toc", "split", "fileSplit", "excludeFile").contains(key)) return new ConsCell(new StringCatter("Unknown doc-comment option '" + key + "'"), ConsCell.nil);
    final Object b = ((common.Decorable) Util.demand(arg.getAnno_silver_core_snd())).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(Init.silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue);
    return b instanceof silver.core.Pjust ? ConsCell.nil : new ConsCell(new StringCatter("Doc-comment option '" + key + "' expects on or off"), ConsCell.nil);
  };
  // Only demanded when err is empty, which guarantees the key is known and asBool is a Pjust, so
  // the cast to Pjust holds. The boolean inside is passed to the setting constructor chosen by the
  // key: toc, split, fileSplit or excludeFile.
  localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_156_10_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions] = context -> {
    final NPair arg = (NPair) Util.demand(((ConsCell) context.childAsIs(1)).head());
    final String key = Util.demand(arg.getAnno_silver_core_fst()).toString();
    final Boolean v = (Boolean) ((silver.core.Pjust) ((common.Decorable) Util.demand(arg.getAnno_silver_core_snd())).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(Init.silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue)).getChild__G_0();
    final Object setting = key.equals("toc") ? new silver.compiler.extension.doc.core.PtocConfig(false, v) : key.equals("split") ? new silver.compiler.extension.doc.core.PsplitConfig(false, v)
      : key.equals("fileSplit") ? new silver.compiler.extension.doc.core.PfileSplitConfig(false, v) : key.equals("excludeFile") ? new silver.compiler.extension.doc.core.PexcludeFileConfig(false, v) : null;
    // hide matches no constructor, so its setting is null; it passes validation in err but leaves
    // conf unchanged.
    return setting == null ? ConsCell.nil : new ConsCell(setting, ConsCell.nil);
  };
}
}
