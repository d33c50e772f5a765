/*
 * Joins a doc comment token to an InstanceBodyItem and forwards to that item, so every attribute
 * not defined here comes from the item. The comment is parsed lazily into a local tree by
 * PparseComment, and that tree's upDocConfig and errors are added to this node's collection
 * attributes. The docs attribute gets its base here. When the forwarded item already reports
 * non-stub docs, the comment becomes a standalone item placed before them and a warning is added;
 * otherwise one declaration comment item is built. Attribute equations sit in static Lazy tables
 * whose entries stay null until initProductionAttributeDefinitions fills them; Prodleton and
 * Factory build nodes by reflection or as a function value.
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

import silver.compiler.definition.core.NInstanceBodyItem;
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
 * Production node with two children: comment at index 0, which is never decorable, and item at
 * index 1, which is decorated through the forward.
 */
public final class PdocumentedInstanceBodyItem extends NInstanceBodyItem {

  /**
   * Children are stored exactly as passed, either Thunks or values, and are forced only by the
   * getters or by getChild.
   */
  public PdocumentedInstanceBodyItem(final NOriginInfo origin, final boolean isUnique, final Object child_comment, final Object child_item) {
    super(origin, isUnique);
    this.child_comment = child_comment;
    this.child_item = child_item;
  }

  /**
   * Overload with isUnique fixed to false.
   */
  public PdocumentedInstanceBodyItem(final NOriginInfo origin, final Object child_comment, final Object child_item) {
    this(origin, false, child_comment, child_item);
  }

  /**
   * Overload with a null origin.
   */
  public PdocumentedInstanceBodyItem(final boolean isUnique, final Object child_comment, final Object child_item) {
    this(null, isUnique, child_comment, child_item);
  }

  /**
   * Overload with a null origin and isUnique false.
   */
  public PdocumentedInstanceBodyItem(final Object child_comment, final Object child_item) {
    this(null, child_comment, child_item);
  }

  private Object child_comment; // may hold a Thunk<TDocComment_t> or TDocComment_t
  public final static int i_comment = 0;
  /**
   * Forces the comment on first call and stores the result back into the field, so later calls
   * skip the thunk.
   */
  public final TDocComment_t getChild_comment() {
    final TDocComment_t result = (TDocComment_t) Util.demand(child_comment);
    // Overwriting the field is what makes repeated getter calls cheap; getChildLazy then returns
    // the value rather than the thunk.
    child_comment = result;
    return result;
  }

  private Object child_item; // may hold a Thunk<NInstanceBodyItem> or NInstanceBodyItem
  public final static int i_item = 1;
  /**
   * Same force-and-cache pattern as getChild_comment, for the item child.
   */
  public final NInstanceBodyItem getChild_item() {
    final NInstanceBodyItem result = (NInstanceBodyItem) Util.demand(child_item);
    child_item = result;
    return result;
  }

  @Override
  public final PdocumentedInstanceBodyItem updateAnnos(final Object[] /*NAnnotation*/ annos) {
    // Unique nodes may not be rebuilt through this path.
    assert !isUnique;
    // A null annotation array means there is nothing to update, so the same node is returned.
    if (annos == null) {
      return this;
    }

    // The production declares no annotations, so only an empty array is accepted; the copy reuses
    // the stored children and drops the isUnique flag.
    assert annos.length == 0;
    return new silver.compiler.extension.doc.core.PdocumentedInstanceBodyItem(this.origin, child_comment, child_item);
  }

  /**
   * Size of every per-local table below; it comes from a counter kept in Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem;

  /**
   * Position in this array matches the child indices i_comment and i_item.
   */
  public static final String[] childNames;
  static {
    childNames = new String[2];
    childNames[0] = "comment";
    childNames[1] = "item";
  }
  @Override
  public String getNameOfChild(final int index) {
    // Any index other than 0 or 1 yields null.
    switch(index) {
      case 0:
        return "comment";
      case 1:
        return "item";
      default:
        return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    // Only the item child is decorable; the comment and any out-of-range index give false.
    switch(index) {
      case 0:
        return false;
      case 1:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child through its getter, which also caches it.
    switch(index) {
      case 0:
        return getChild_comment();
      case 1:
        return getChild_item();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored form without forcing, so a child that is still a Thunk comes back as that
    // Thunk.
    switch(index) {
      case 0:
        return child_comment;
      case 1:
        return child_item;
      default:
        return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // Only index 1 has a decoration site; every other index gives null.
    switch(index) {
      case 1:
        // the item child is decorated through the forward
        return context -> context.forward();
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Plain table lookup: an index past num_syn_attrs throws, and a slot with no equation returns
    // null.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Indexed by local attribute key; only locals that were given inherited equations hold a
    // non-null array.
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // Index 0 holds null because the comment child gets no inherited attributes; index 1 holds the
    // item's table.
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Keeps the comment as stored and takes the item from the decorated context in undecorated,
    // lazy form, so the rebuilt node carries the same origin.
    return new PdocumentedInstanceBodyItem(this.origin, child_comment, context.childUndecoratedLazy(i_item));
  }

  @Override
  public boolean hasForward() {
    // Always forwards, so attributes not defined here are answered by the forward tree.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Wraps the already-decorated item child in a DecorationSiteWrapper with a fresh construction
    // origin, then duplicates it for forwarding; this matches getChildDecSite, which names the
    // forward as the item's decoration site.
    return (Node) new NInstanceBodyItem.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_item)).duplicateForForwarding(context.getNode(), "TypeClassDcls.sv:168:14");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    // Inherited equations applied to the forward tree, sized by num_inh_attrs.
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    // Reports whether a local is the forward; every entry here keeps the default false unless set
    // elsewhere.
    return localIsForward[key];
  }

  @Override
  public boolean isLocalDecorable(final int key) {
    // Every entry stays false unless set elsewhere.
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
  public String getName() {
    return "silver:compiler:extension:doc:core:documentedInstanceBodyItem";
  }

  public static final String[] childTypes;
  static {
    childTypes = new String[2];
    childTypes[0] = null;
    childTypes[1] = "silver:compiler:definition:core:InstanceBodyItem";
  }

  public static final String[] occurs_local;
  static {
    occurs_local = new String[num_local_attrs];
  }
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the item child gets an inherited-attribute table; slot 0 stays null for the comment.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[1] = new Lazy[num_inh_attrs];
  }
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Neither child has an inherited-context type variable, so both entries are -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public NInstanceBodyItem duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo newOrigin;
    // A null redex selects the simpler origin that records only this node.
    if (redex != null) {
      newOrigin =
        new PoriginAndRedexOriginInfo(this, redex,
          notes, Boolean.valueOf(true),
          notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      newOrigin =
        new PoriginOriginInfo(this,
          Boolean.valueOf(true),
          notes, OriginsUtil.SET_AT_NEW_OIT);
    }

    // The comment is reused as stored, while the item is forced and duplicated recursively with a
    // null redex and the same notes.
    return
      new silver.compiler.extension.doc.core.PdocumentedInstanceBodyItem(
        newOrigin, this.isUnique,
        this.child_comment,
        this.getChild_item().duplicate(null, notes));
  }

  @Override
  public silver.compiler.definition.core.NInstanceBodyItem updateOriginInfo(final NOriginInfo oi) {
    // Returns a copy with the new origin and the same unforced children and isUnique flag.
    return new PdocumentedInstanceBodyItem(oi, this.isUnique, this.child_comment, this.child_item);
  }

  @Override
  public final TypeRep getType() {
    // The result type is InstanceBodyItem, the nonterminal this production builds.
    return new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem");
  }

  /**
   * Runtime type information used to rebuild this production from an AST.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdocumentedInstanceBodyItem> {

    public Prodleton() {}

    /**
     * Checks run in a fixed order before any child is touched: result type, then child count, then
     * annotation names, each failing with a SilverError.
     */
    public PdocumentedInstanceBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem");
      // Unification fails when the requested result type is not InstanceBodyItem.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:documentedInstanceBodyItem AST.");
      }
      // Exactly two child ASTs are required; three, for example, fails with "expected 2
      // child(ren), but got 3."
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:documentedInstanceBodyItem expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {};
      // The expected list is empty, so any annotation name given here causes the error.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:documentedInstanceBodyItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_comment = null;
      Object c_item = null;

      try {
        // A failure while reifying the comment is rethrown with the production name, child name
        // "comment", child count 2 and index 0, so the trace shows which child broke.
        c_comment = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), childASTs[0]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:documentedInstanceBodyItem", "comment", 2, 0, e);
      }

      try {
        // Same wrapping for the item child, at index 1.
        c_item = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"), childASTs[1]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:documentedInstanceBodyItem", "item", 2, 1, e);
      }

      // The origin marks the node as built by reification from origAST under the given rules.
      return
        new PdocumentedInstanceBodyItem(
          new PoriginOriginInfo(
            origAST,
            Boolean.valueOf(true),
            rules,
            OriginsUtil.SET_FROM_REIFICATION_OIT),
          c_comment,
          c_item);
    }

    /**
     * Reads children[0] as the comment and children[1] as the item; annos is not read, and the
     * node gets a null origin and isUnique false.
     */
    public PdocumentedInstanceBodyItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_comment = children[counter];
      counter++;
      final Object c_item = children[counter];
      counter++;
      counter = 0;
      return
        new PdocumentedInstanceBodyItem(c_comment, c_item);
    }

    public String getName() {
      return "silver:compiler:extension:doc:core:documentedInstanceBodyItem";
    }

    @Override
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NInstanceBodyItem> getNonterminalton() {
      // Shares the InstanceBodyItem nonterminal descriptor.
      return silver.compiler.definition.core.NInstanceBodyItem.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Unparsed type signature: a DocComment_t and an InstanceBodyItem produce an
      // InstanceBodyItem.
      return "(silver:compiler:definition:core:InstanceBodyItem ::= silver:compiler:extension:doc:core:DocComment_t silver:compiler:definition:core:InstanceBodyItem)";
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
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * Single shared instance returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PdocumentedInstanceBodyItem> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PdocumentedInstanceBodyItem> getProdleton() {
    return prodleton;
  }
  

  /**
   * Fills the static equation tables for this production; collection slots are created on first
   * use and then receive pieces, so calling it again would add duplicate pieces.
   */
  static void initProductionAttributeDefinitions() {
    // Local parsed: the comment child as is, parsed with the config inherited by this node.
    localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Both the config and the comment are passed lazily, so parsing happens only when parsed
        // is demanded.
        return
          PparseComment.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBodyItem), context.childAsIsLazy(i_comment));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 144, 2, 144, 63, 5331, 5392);
      }
    };
    // paramNames on the parsed comment is given nothing.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (Object) Pnothing.singleton;
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 146, 2, 146, 32, 5396, 5426);
      }
    };
    
    // Tags the parsed comment with the fixed string "instanceBodyItem".
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (Object) new StringCatter("instanceBodyItem");
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 147, 2, 147, 40, 5429, 5467);
      }
    };
    
    // Passes this node's downDocConfig down to the parsed comment unchanged.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (Object) context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 148, 2, 148, 43, 5470, 5511);
      }
    };
    
    // Passes this node's docEnv down to the parsed comment unchanged.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (Object) context.inherited(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 149, 2, 149, 29, 5514, 5541);
      }
    };
    
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Gives the parsed comment the location of the raw comment token as its offset location.
        return (Object) ((TDocComment_t) context.childAsIs(i_comment)).location;
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 150, 2, 150, 43, 5544, 5585);
      }
    };
    
    // The parsed comment is given ">" as its indentBy string.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (Object) new StringCatter(">");
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 151, 2, 151, 24, 5588, 5610);
      }
    };
    
    // Creates the collection attribute only if no earlier definition did, so pieces from several
    // productions collect in one object.
    if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (Object) context.localDecorated(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 153, 2, 153, 40, 5614, 5652);
      }
    });
    // Same create-if-absent step for docErrors, which receives two pieces in this method.
    if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (Object) context.localDecorated(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 154, 2, 154, 33, 5655, 5686);
      }
    });
    
    // Local realDclDocs: the docs of the forwarded item with stub items removed; for example a
    // forward list [stub, real] gives [real].
    localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_156_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The filter is handed the forward's docs as a Thunk, so the forward is evaluated only
        // when the list is demanded.
        return (Object) Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
          @Override
          public final Boolean invoke(final OriginContext originCtx, final Object[] /*NAST*/ children, final Object[] /*NAnnotation*/ annotations) {
            // Each CommentItem is decorated with this node as parent and no inherited attributes,
            // then kept only when its stub attribute is false.
            return !(((Boolean)((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem)));
          }
          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new BaseTypeRep("Boolean"));
          }
          @Override
          public final String toString() {
            return "lambda at silver:compiler:extension:doc:core:TypeClassDcls.sv:156:45";
          }
        }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return (Object) context.forward().synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem);
          }
        }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 156, 2, 156, 86, 5690, 5774);
      }
    };
    
    // Local isDoubleComment: true when realDclDocs is not empty, meaning the forwarded item
    // already has its own doc comment.
    localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_157_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The length is computed through the list Length instance, with realDclDocs passed lazily;
        // a length of 0 gives false.
        return (Object) (((Integer)((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_156_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)}, null)).intValue() != 0);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 157, 2, 157, 60, 5777, 5835);
      }
    };
    
    // docs uses setBase rather than addPiece, so this equation provides the base value that other
    // pieces combine with.
    if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // If isDoubleComment holds, the result is a standalone item wrapping the parsed comment,
        // appended before realDclDocs; otherwise it is a one-element list holding a declaration
        // comment item for this item.
        return (Object) (((Boolean)context.localAsIs(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_157_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)) == true ? ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{new ConsCell(new silver.compiler.extension.doc.core.PstandaloneDclCommentItem(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)), ConsCell.nil), context.localAsIsLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_156_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)}, null) : new ConsCell(new silver.compiler.extension.doc.core.PdclCommentItem(new OriginContext(context.getNode(), new NOriginNote[]{
          (NOriginNote) ((NodeFactory)Util.<NodeFactory<NOriginNote>>uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedLazy(i_item)}, null)
        }).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The item's name is built as scopeName, then ".", then the forward's docForName;
            // scopeName "Foo" and docForName "bar" give "Foo.bar".
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), new NOriginNote[] { (NOriginNote) ((NodeFactory)Util.<NodeFactory<NOriginNote>>uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedLazy(i_item)}, null) }), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem),
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), new NOriginNote[] { (NOriginNote) ((NodeFactory)Util.<NodeFactory<NOriginNote>>uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedLazy(i_item)}, null) }), new Object[]{new StringCatter("."),
                             new Thunk<Object>(new Thunk.Evaluable<Object>() {
                               @Override
                               public final Object eval() {
                                 // docForName is read from the forward tree, not from the item
                                 // child directly.
                                 return (Object) context.forward().synthesized(Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem);
                               }
                             })
                      }, null);
                    }
                  })
          }, null);
        }
}), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The unparsed text comes from the forward's docUnparse.
            return (Object) context.forward().synthesized(Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem);
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The grammar name is the one the forward tree inherits, not a value set here.
            return (Object) context.forward().inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem);
          }
        }), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)), ConsCell.nil));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 158, 2, 162, 27, 5838, 6167);
      }
    });
    if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (Object) (((Boolean)context.localAsIs(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_157_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)) == true ? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The warning is attached to the parsed comment's origin and is built only when the
            // list element is forced.
            return PwrnFromOrigin.invoke(new OriginContext(context.getNode(), null), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem), new StringCatter("Doc comment not immediately preceding InstanceBodyItem, so association is ambiguous. Treating as standalone comment. Mark with @@{- instead of @{- to silence this warning."));
          }
        }), ConsCell.nil) : ConsCell.nil);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/TypeClassDcls.sv"), 163, 2, 166, 12, 6170, 6430);
      }
    });
  }


  /**
   * Shared function value that builds this production from an argument array.
   */
  public static final NodeFactory<NInstanceBodyItem> factory = new Factory();
  public static final class Factory extends NodeFactory<NInstanceBodyItem> {

    public Factory() {

    }

    @Override
    public final NInstanceBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdocumentedInstanceBodyItem(originCtx.makeNewConstructionOrigin(true),
                  false, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type of arity 2, from DocComment_t and InstanceBodyItem to
      // InstanceBodyItem, which matches Prodleton.getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem")), new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:documentedInstanceBodyItem";
    }

  }

}
