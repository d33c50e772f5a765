/*
 * Represents a class body item that carries a documentation comment, and delegates every ordinary
 * behaviour to the wrapped item by forwarding to it. The comment token is parsed into a local
 * value once the parse is demanded. That local receives its inherited configuration and
 * environment from this node, and its results feed the upDocConfig, docErrors and docs attributes.
 * The docs result depends on whether the forwarded item already yields non-stub docs: if so, this
 * comment becomes a standalone entry with a warning; otherwise it becomes the item's own doc
 * entry. Nested static classes support building the node by reification and through a generic
 * factory.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NClassBodyItem;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.NOriginNote;
import silver.core.Pfilter;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.PwrnFromOrigin;

/**
 * Two children, the raw comment token and the item it annotates. The attribute tables below are
 * static, so every instance shares the same attribute definitions and keeps only its own children
 * and origin.
 */
public final class PdocumentedClassBodyItem extends NClassBodyItem {
  /**
   * Index of the comment token child, used by getChild and by the offsetLocation definition.
   */
  public static final int i_comment =0;
  /**
   * Index of the wrapped item child, the only child that is decorated and the one the forward is
   * built from.
   */
  public static final int i_item =1;
  public static final String[] childNames = {"comment", "item"};
  /**
   * The comment child has a null type entry because it is a terminal token rather than a
   * nonterminal.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:ClassBodyItem"};
  /**
   * Local attribute count comes from the Init registry, so every per-local array below is sized to
   * the same count and indexed by the same keys.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem;
  /**
   * Local attribute names, filled elsewhere and read by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Synthesized attribute definitions indexed by ClassBodyItem's attribute numbers; entries stay
   * null until initProductionAttributeDefinitions installs them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NClassBodyItem.num_syn_attrs];
  /**
   * Per-child inherited attribute definitions; only the decorable child gets an inner array.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * For each local, an inner array of inherited attribute definitions; only the parsed comment
   * local receives one here.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NClassBodyItem.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static { childInheritedAttributes[1] = new Lazy[NClassBodyItem.num_inh_attrs]; }
  /**
   * Shared reification descriptor returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PdocumentedClassBodyItem> prodleton = new Prodleton();

  /**
   * Holds either an unevaluated thunk or the already demanded token; the getter replaces the thunk
   * with its value.
   */
  private Object child_comment;
  /**
   * Forces the stored value once and caches it in the field, so later calls skip the demand.
   */
  public final TDocComment_t getChild_comment() {
    TDocComment_t result = (TDocComment_t)Util.demand(child_comment);
    child_comment = result;
    return result;
  }
  private Object child_item;
  /**
   * Forces and caches the wrapped item the same way as the comment getter.
   */
  public final NClassBodyItem getChild_item() {
    NClassBodyItem result = (NClassBodyItem)Util.demand(child_item);
    child_item = result;
    return result;
  }

  /**
   * Full constructor; both children are stored without being evaluated, so a thunk passed here
   * stays lazy until a getter forces it.
   */
  public PdocumentedClassBodyItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_comment, final Object c_item) {
    super(origin, isUniqueInvocation);
    child_comment = c_comment;
    child_item = c_item;
  }

  /**
   *  Constructs a silver:compiler:extension:doc:core:documentedClassBodyItem from its AST.
   * @param origin The origin info.
   * @param c_comment silver:compiler:extension:doc:core:DocComment_t from the parse tree
   * @param c_item silver:compiler:definition:core:ClassBodyItem from the parse tree
   */
  public PdocumentedClassBodyItem(final NOriginInfo origin, final Object c_comment, final Object c_item) {
    // Delegates with isUniqueInvocation set to false, so the node may be shared in the tree.
    this(origin, false, c_comment, c_item);
  }

  /**
   *  Constructs a silver:compiler:extension:doc:core:documentedClassBodyItem from its AST.
   * @param isUniqueInvocation Should the node only be used once in the AST
   * @param c_comment silver:compiler:extension:doc:core:DocComment_t from the parse tree
   * @param c_item silver:compiler:definition:core:ClassBodyItem from the parse tree
   */
  public PdocumentedClassBodyItem(final boolean isUniqueInvocation, final Object c_comment, final Object c_item) {
    // Passes a null origin, leaving the node without origin information.
    this(/* blank origin info */null, isUniqueInvocation, c_comment, c_item);
  }

  /**
   *  Constructs a silver:compiler:extension:doc:core:documentedClassBodyItem from its AST.
   * @param c_comment silver:compiler:extension:doc:core:DocComment_t from the parse tree
   * @param c_item silver:compiler:definition:core:ClassBodyItem from the parse tree
   */
  public PdocumentedClassBodyItem(final Object c_comment, final Object c_item) {
    // Chains through the origin-taking constructor with a null origin and non-unique invocation.
    this(/* blank origin info */null, c_comment, c_item);
  }

  @Override
  public final PdocumentedClassBodyItem updateAnnos(final Object[] annos) {
    assert !this.isUnique;
    if(annos == null) {
      return this;
    }

    assert annos.length == 0;
    return new PdocumentedClassBodyItem(this.origin, this.child_comment, this.child_item);
  }

  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
      case 0: return "comment";
      case 1: return "item";
      default: return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
      case 0: return false;
      case 1: return true;
      default: return false;
    }
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_comment();
      case 1: return this.getChild_item();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_comment;
      case 1: return this.child_item;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      case 1: return context -> context.forward();
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PdocumentedClassBodyItem(origin, this.child_comment, context.childUndecoratedLazy(i_item));
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    return new DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_item)).duplicateForForwarding(context.getNode(), "TypeClassDcls.sv:89:14");
  }
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:documentedClassBodyItem";
  }
  @Override
  public NClassBodyItem duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    if(redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PdocumentedClassBodyItem(oi, this.isUnique, this.child_comment, this.getChild_item().duplicate(null, notes));
  }
  @Override
  public NClassBodyItem updateOriginInfo(final NOriginInfo oi) {
    return new PdocumentedClassBodyItem(oi, this.isUnique, this.child_comment, this.child_item);
  }
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
  }

  /**
   * Installs every attribute definition into the static tables. Until it runs, lookups such as
   * getLocal and getSynthesized return null for these keys. Collection attributes are created
   * lazily by whichever block reaches them first, and pieces are then appended.
   */
  static void initProductionAttributeDefinitions() {


{
  // The parsed local calls the comment parser with the config inherited by this node and the raw
  // comment token, unforced. Its decorated form is what the docs, upDocConfig and docErrors
  // definitions below read from.
  localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new Lazy() { // TypeClassDcls.sv:65:8
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return PparseComment.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBodyItem), context.childAsIsLazy(i_comment));
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 65,2,65,63,2468,2529);
    }
  };
}

{
  // The parsed comment is given no parameter names, since a class body item here supplies none.
  localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { // TypeClassDcls.sv:67:2
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return Pnothing.singleton;
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 67,2,67,32,2533,2563);
    }
  };
}

{
  // Tells the comment parser what kind of declaration the comment belongs to, as a fixed tag
  // string.
  localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { // TypeClassDcls.sv:68:2
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new StringCatter("classBodyItem");
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 68,2,68,37,2566,2601);
    }
  };
}

{
  // Passes this node's inherited downDocConfig straight down to the parsed comment.
  localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { // TypeClassDcls.sv:69:2
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 69,2,69,43,2604,2645);
    }
  };
}

{
  // Passes this node's inherited docEnv down to the parsed comment unchanged.
  localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { // TypeClassDcls.sv:70:2
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 70,2,70,29,2648,2675);
    }
  };
}

{
  // Gives the parsed comment the source location of the comment token itself, read from child 0
  // without decoration.
  localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { // TypeClassDcls.sv:71:2
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return ((TDocComment_t)context.childAsIs(0)).location;
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 71,2,71,43,2678,2719);
    }
  };
}

{
  // Supplies the fixed indentation string ">" to the parsed comment.
  localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { // TypeClassDcls.sv:72:2
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new StringCatter(">");
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 72,2,72,24,2722,2744);
    }
  };
}


{
  // The upDocConfig collection is created only if no earlier block made it. This production then
  // adds one piece, the parsed comment's own upDocConfig, which the collection combines with any
  // other pieces.
  if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
  }
  ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(
  new Lazy() { // TypeClassDcls.sv:74:2
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.localDecorated(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 74,2,74,40,2748,2786);
    }
  });
}
{
  // First of two docErrors pieces; this one contributes the errors reported by the parsed comment.
  if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem);
  }
  ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(
  new Lazy() { // TypeClassDcls.sv:75:2
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.localDecorated(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 75,2,75,33,2789,2820);
    }
  });
}
{
  // realDclDocs keeps the entries of the forwarded item's docs for which the stub attribute is
  // false. Each entry is decorated with this node as its parent and no inherited attributes just
  // to read stub; the list itself is taken lazily from the forward.
  localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_77_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new Lazy() { // TypeClassDcls.sv:77:8
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
        @Override
        public final Boolean invoke(final OriginContext ctxt, final Object[] args, final Object[] annotations) {
          // Negates stub so the filter keeps only real, non-stub doc entries.
          return !((Boolean)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem)).booleanValue();
        }
        @Override
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new BaseTypeRep("Boolean"));
        }
        @Override
        public final String toString() {
          return "lambda at silver:compiler:extension:doc:core:TypeClassDcls.sv:77:45";
        }
      }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
        }
      }));
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 77,2,77,86,2824,2908);
    }
  };
}
{
  // True when realDclDocs is non-empty. For example, if the forwarded docs are a single stub
  // entry, filtering leaves an empty list of length 0 and the result is false; a single real entry
  // gives length 1 and true.
  localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_78_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new Lazy() { // TypeClassDcls.sv:78:8
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return ((Integer)((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_77_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)}, null)).intValue() != 0 ? true : false;
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 78,2,78,60,2911,2969);
    }
  };
}
{
  // docs uses setBase rather than addPiece, so this definition is the starting value of the
  // collection, onto which other pieces are combined.
  if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
  }
  ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(
  new Lazy() { // TypeClassDcls.sv:79:2
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // With a double comment, the result is a standalone entry built from the parsed comment,
      // prepended to realDclDocs. Otherwise it is one dcl entry whose name is scopeName, a dot and
      // the forward's docForName; for scopeName "Foo" and docForName "bar" that gives "Foo.bar".
      // That entry also takes the forward's docUnparse and inherited grammarName plus the parsed
      // comment, and its origin carries a note derived from the decorated item.
      return ((Boolean)context.localAsIs(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_78_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)).booleanValue() ? (Object)((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new ConsCell(new PstandaloneDclCommentItem(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)), ConsCell.nil), context.localAsIsLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_77_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)}, null) : (Object)new ConsCell(new PdclCommentItem(new OriginContext(context.getNode(), new NOriginNote[] {(NOriginNote)((NodeFactory)Util.<NodeFactory>uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_item)}, null)}).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Outer append: scopeName on the left, and on the right the lazily built dot-plus-name
          // string below.
          return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_String().getMember_append())).invoke(new OriginContext(context.getNode(), new NOriginNote[] {(NOriginNote)((NodeFactory)Util.<NodeFactory>uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_item)}, null)}), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // Inner append joins "." with the forwarded docForName, so the name is only computed
              // if the dcl entry's name is demanded.
              return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_String().getMember_append())).invoke(new OriginContext(context.getNode(), new NOriginNote[] {(NOriginNote)((NodeFactory)Util.<NodeFactory>uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_item)}, null)}), new Object[] {new StringCatter("."), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem);
                }
              })}, null);
            }
          })}, null);
        }
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // The unparse text shown for the entry comes from the forwarded item, not from this
          // node.
          return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem);
        }
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // grammarName is read from the inherited attributes the forward received.
          return context.forward().inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem);
        }
      }), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)), ConsCell.nil);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 79,2,83,27,2972,3301);
    }
  });
}
{
  // The second docErrors piece; it joins the parsed comment's errors in the same collection.
  if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem);
  }
  ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(
  new Lazy() { // TypeClassDcls.sv:84:2
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Produces a one-element list holding the ambiguity warning when isDoubleComment is true,
      // and an empty list otherwise. The warning is built lazily and attached to the parsed
      // comment's origin.
      return ((Boolean)context.localAsIs(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_78_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)).booleanValue() ? new ConsCell(
      new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return PwrnFromOrigin.invoke(new OriginContext(context.getNode(), null), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem), new StringCatter("Doc comment not immediately preceding ClassBodyItem, so association is ambiguous. Treating as standalone comment. Mark with @@{- instead of @{- to silence this warning."));
        }
      })
      , ConsCell.nil) : ConsCell.nil;
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 84,2,87,12,3304,3561);
    }
  });
}
  }

  /**
   * Rebuilds this production from an AST value. It checks the result type, the child count and the
   * annotation names before reifying each child.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdocumentedClassBodyItem> {

    public PdocumentedClassBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and their ASTs must line up one to one.
      assert annotationNames.length == annotationASTs.length;
      {
        // The requested result type must unify with ClassBodyItem; a mismatch raises an error
        // naming both types.
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
        if(!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:documentedClassBodyItem AST.");
        }
      }
      // Exactly two child ASTs are accepted; any other count is an error.
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:doc:core:documentedClassBodyItem expected 2 child(ren), but got " + childASTs.length + ".");
      }
      {
        // The production takes no annotations, so any non-empty name list fails this comparison.
        final String[] expectedAnnotationNames = new String[] {};
        if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:extension:doc:core:documentedClassBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }
      Object c_comment = null;
      // A reification failure in a child is rethrown with the production name, child name, child
      // count and index, so the trace shows where in the tree it failed.
      try { c_comment = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), childASTs[0]); }
      catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedClassBodyItem", "comment", 2, 0, e); }
      Object c_item = null;
      try { c_item = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"), childASTs[1]); }
      catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedClassBodyItem", "item", 2, 1, e); }
      // The new node's origin records the source AST and marks it as coming from reification.
      return new PdocumentedClassBodyItem(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), 
          c_comment, 
          c_item);
    }
    @Override
    public PdocumentedClassBodyItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_comment = children[counter];
      counter++;
      final Object c_item = children[counter];
      counter++;
      counter = 0;
      return new PdocumentedClassBodyItem(c_comment, c_item);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:documentedClassBodyItem";
    }

    @Override
    public RTTIManager.Nonterminalton<NClassBodyItem> getNonterminalton() {
      return NClassBodyItem.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:definition:core:ClassBodyItem ::= silver:compiler:extension:doc:core:DocComment_t silver:compiler:definition:core:ClassBodyItem)";
    }

    @Override
    public int getChildCount() {
      return 2;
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
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  @Override
  public RTTIManager.Prodleton<PdocumentedClassBodyItem> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory for building this production as a first-class function value.
   */
  public static final NodeFactory<NClassBodyItem> factory = new Factory();

  public static final class Factory extends NodeFactory<NClassBodyItem> {
    @Override
    public final NClassBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdocumentedClassBodyItem(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type of two arguments: DocComment_t, then ClassBodyItem, yielding ClassBodyItem.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:documentedClassBodyItem";
    }
  }

}
