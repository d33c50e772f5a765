/*
 * Wraps a data constructor with the doc comment written before it. The wrapped constructor does
 * the real work: the node forwards to it and hands it its own decoration site. The comment token
 * is parsed into the local `parsed`, which gets its inherited attributes from the static tables
 * filled by initProductionAttributeDefinitions. `parsed` adds to upDocConfig and docErrors and
 * shapes the `docs` base. That base is either one declaration item, or, when the forwarded docs
 * already hold non-stub items, a standalone item put in front of them plus a warning. Children are
 * stored lazily and each replaced by its value the first time a typed getter demands it.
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

import silver.compiler.extension.data.NDataConstructor;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Length_List_a0;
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

public final class PdocumentedConstructor extends NDataConstructor {
  /**
   * Child indices; they index childNames, childTypes, childInheritedAttributes and
   * childInhContextTypeVars, and select the cases in the getChild switches.
   */
  public static final int i_comment = 0;
public static final int i_item = 1;

  public static final String[] childNames = new String[] {"comment", "item"};
  /**
   * The comment slot has no nonterminal type name, which agrees with isChildDecorable returning
   * false for it; only the item child is a DataConstructor.
   */
  public static final String[] childTypes = new String[] {null, "silver:compiler:extension:data:DataConstructor"};

  /**
   * Local attribute count is taken from Init, so every per-local array below is sized to the same
   * indices that initProductionAttributeDefinitions writes into.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_documentedConstructor;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by every instance of this production and indexed by the DataConstructor
   * synthesized-attribute index; slots stay null until initProductionAttributeDefinitions fills
   * them.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One slot per child, but only the item slot gets an array, because only the item is decorable;
   * getChildInheritedAttributes(i_comment) therefore returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  static {
    childInheritedAttributes[i_item] = new common.Lazy[num_inh_attrs];
  }
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * Outer index is the local attribute; inner arrays are the inherited equations given to a
   * decorated local such as `parsed`.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Sized for every inherited attribute; no entry is assigned in this class.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * Both children are marked -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each child field holds either an unevaluated value or, once a typed getter has run, the
   * demanded value that replaced it.
   */
  private Object child_comment;
private Object child_item;

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      case i_item:
        return new Lazy() {
          @Override
          public Object eval(final DecoratedNode context) {
            return context.forward();
          }
        };
      default:
        return null;
    }
  }

  @Override
  public String getNameOfChild(final int index) {
    switch (index) {
      case i_comment:
        return "comment";
      case i_item:
        return "item";
      default:
        return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case i_comment:
        return false;
      case i_item:
        return true;
      default:
        return false;
    }
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }

  public static final RTTIManager.Prodleton<PdocumentedConstructor> prodleton = new Prodleton();
  /**
   * Runtime type description of this production, used for reflection and for rebuilding nodes from
   * an AST through reify.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdocumentedConstructor> {
    public Prodleton() { }

    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:documentedConstructor";
    }

    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:extension:data:DataConstructor ::= silver:compiler:extension:doc:core:DocComment_t silver:compiler:extension:data:DataConstructor)";
    }

    @Override
    public RTTIManager.Nonterminalton<NDataConstructor> getNonterminalton() {
      return NDataConstructor.nonterminalton;
    }

    @Override
    public String[] getChildNames() {
      return PdocumentedConstructor.childNames;
    }

    @Override
    public String[] getChildTypes() { return PdocumentedConstructor.childTypes; }

    @Override
    public int getChildCount() {
      return 2;
    }

    public String[] getOccursInh() {
      return PdocumentedConstructor.occurs_inh;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PdocumentedConstructor.childInheritedAttributes;
    }

    @Override
    public PdocumentedConstructor reify(final NAST ast, final ConsCell annotations, final TypeRep realType, final NAST[] children, final String[] annoNames, final NAST[] annos) {
      assert annoNames.length == annos.length;

      final TypeRep expectedType = new BaseTypeRep("silver:compiler:extension:data:DataConstructor");
      if(!TypeRep.unify(realType, expectedType)) {
        throw new SilverError("reify is constructing " + realType.toString() + ", but found " + expectedType.toString() + " production silver:compiler:extension:doc:core:documentedConstructor AST.");
      }
      if(children.length != 2) { throw new SilverError("Production silver:compiler:extension:doc:core:documentedConstructor expected 2 child(ren), but got " + children.length + "."); }
      // Empty because this production declares no annotations, matching getAnnoCount returning 0;
      // any annotation name in the AST fails the equals check.
      final String[] expectedAnnoNames = new String[]{};
      if(!Arrays.equals(annoNames, expectedAnnoNames))  {throw new SilverError("Production silver:compiler:extension:doc:core:documentedConstructor expected " + (Util.namesToString(expectedAnnoNames, "no")) + " annotation(s), but got " + (Util.namesToString(annoNames, "none")) + ".");}
	

      Object c_comment = null;
      try {
        // The comment child is reified as the DocComment_t terminal, the item as a
        // DataConstructor; the order matches i_comment = 0 and i_item = 1.
        c_comment = Reflection.reify(annotations, new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), children[i_comment]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedConstructor", "comment", 2, i_comment, e);
      }
      Object c_item = null;
      try {
        c_item = Reflection.reify(annotations, new BaseTypeRep("silver:compiler:extension:data:DataConstructor"), children[i_item]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedConstructor", "item", 2, i_item, e);
      }

      return new PdocumentedConstructor(new PoriginOriginInfo(ast, true, annotations, OriginsUtil.SET_FROM_REIFICATION_OIT), c_comment, c_item);
    }

    @Override
    public PdocumentedConstructor constructDirect(final Object[] children, final Object[] anns) {
      int c = 0;
      Object c_comment = children[c]; c++;
      Object c_item = children[c]; c++;
	c = 0;

      return new PdocumentedConstructor(c_comment, c_item);
    }
  }

  @Override
  public RTTIManager.Prodleton<PdocumentedConstructor> getProdleton() {
    return prodleton;
  }

  /**
   * Each shorter constructor delegates to the four-argument form: the missing origin becomes null
   * and isUniqueInvocation defaults to false.
   */
  public PdocumentedConstructor(final NOriginInfo origin, final Object child_comment, final Object child_item) {
    this(origin, false, child_comment, child_item);
  }

  public PdocumentedConstructor(final boolean isUniqueInvocation, final Object child_comment, final Object child_item) {
    this(null, isUniqueInvocation, child_comment, child_item);
  }

  public PdocumentedConstructor(final Object child_comment, final Object child_item) {
    this(null, child_comment, child_item);
  }



  public PdocumentedConstructor(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_comment, final Object c_item) {
    super(origin, isUniqueInvocation);
    this.child_comment = c_comment;
this.child_item = c_item;
  }

  public final TDocComment_t getChild_comment() {
    // Forces the stored value and caches it back into the field, so later calls skip the demand;
    // the cast throws if the value is not a DocComment_t token.
    final TDocComment_t u = (TDocComment_t) Util.demand(child_comment);
    child_comment = u;
    return u;
  }
  public final NDataConstructor getChild_item() {
    // Same demand-and-cache pattern as the comment getter, typed as the wrapped DataConstructor.
    final NDataConstructor u = (NDataConstructor) Util.demand(child_item);
    child_item = u;
    return u;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_comment:
        return getChild_comment();
      case i_item:
        return getChild_item();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_comment:
        return child_comment;
      case i_item:
        return child_item;
      default:
        return null;
    }
  }

  @Override
  public final PdocumentedConstructor updateAnnos(final Object[] anns) {
    assert !isUnique;
    if (anns == null) {
      return this;
    }
    assert anns.length == 0;
    return new PdocumentedConstructor(origin, child_comment, child_item);
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:documentedConstructor";
  }

  @Override
  public common.Lazy getSynthesized(final int attr) {
    return synthesizedAttributes[attr];
  }

  @Override
  public common.Lazy getLocal(final int attr) {
    return localAttributes[attr];
  }

  @Override
  public common.Lazy getLocalDecSite(final int attr) {
    return localDecSites[attr];
  }

  @Override
  public Node evalUndecorate(final common.DecoratedNode context) {
    PdocumentedConstructor undecorated = new PdocumentedConstructor(origin, child_comment, context.childUndecoratedLazy(i_item));
    
    return undecorated;
  }

  @Override
  public Node evalForward(final common.DecoratedNode context) {
    return (Node) new DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_item)).duplicateForForwarding(context.getNode(), "DataDcl.sv:75:14");
  }

  @Override
  public boolean getLocalIsForward(final int attr) {
    return localIsForward[attr];
  }

  @Override
  public boolean isLocalDecorable(final int attr) {
    return localDecorable[attr];
  }

  @Override
  public NDataConstructor duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo newOrigin;
    if (redex != null) {
      newOrigin = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      newOrigin = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PdocumentedConstructor(newOrigin, isUnique, child_comment, getChild_item().duplicate(null, notes));
  }

  @Override
  public NDataConstructor updateOriginInfo(final NOriginInfo newOrigin) {
    return new PdocumentedConstructor(newOrigin, isUnique, child_comment, child_item);
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:data:DataConstructor");
  }

  /**
   * Fills the static attribute tables that every instance shares; until it runs, the getters above
   * return null for these slots. Collection attributes are created only when their slot is empty,
   * so each later equation adds to the existing attribute instead of replacing it.
   */
  static void initProductionAttributeDefinitions() {
    // The `parsed` local. It runs PparseComment on the comment child, passing as config a thunk
    // that decorates the ctorDcls translation attribute with its own inherited set and decoration
    // site and reads the env config inherited there. The thunk means that translation is only
    // built if the parser asks for it.
    localAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PparseComment.invoke(new OriginContext((PdocumentedConstructor) context.getNode(), null), new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return context.translation(silver.compiler.extension.data.Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor, silver.compiler.extension.data.Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor_inhs, silver.compiler.extension.data.Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor_dec_site).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
          }
        }), context.childAsIsLazy(0));
      }
      @Override
      public final NLocation getSourceLocation() {
        // Source span of the equation, reported when evaluating this attribute fails.
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/DataDcl.sv"), 51, 2, 51, 72, 1871, 1941);
      }
    };

    // Inherited equations for decorating `parsed`: no parameter names are supplied, so paramNames
    // is the nothing value.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Pnothing.singleton;
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/DataDcl.sv"), 53, 2, 53, 32, 1945, 1975);
      }
    };

    // Tells the parsed comment it documents an abstract production; the value is a fixed string.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("abstract production");
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/DataDcl.sv"), 54, 2, 54, 43, 1978, 2019);
      }
    };

    // downDocConfig and docEnv are passed straight from this node's own inherited attributes to
    // the parsed comment.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructor);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/DataDcl.sv"), 55, 2, 55, 43, 2022, 2063);
      }
    };

    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructor);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/DataDcl.sv"), 56, 2, 56, 29, 2066, 2093);
      }
    };

    // The parsed comment's offsetLocation is the location field of the comment token itself, read
    // as-is without decoration.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((TDocComment_t) context.childAsIs(0)).location;
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/DataDcl.sv"), 57, 2, 57, 43, 2096, 2137);
      }
    };

    // indentBy is the fixed string ">".
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(">");
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/DataDcl.sv"), 58, 2, 58, 24, 2140, 2162);
      }
    };

    // Contributes the parsed comment's upDocConfig as one piece of this node's upDocConfig
    // collection.
    if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor] = new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/DataDcl.sv"), 60, 2, 60, 40, 2166, 2204);
      }
    });

    // First docErrors piece: the errors synthesized by the decorated parsed comment.
    if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/DataDcl.sv"), 61, 2, 61, 33, 2207, 2238);
      }
    });

    // realDclDocs is the forward's `docs` with stub items removed. Each item is decorated in this
    // node's context with no inherited attributes, and it is kept only if its stub attribute is
    // false. The docs thunk is evaluated only if the filter needs the list.
    localAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_63_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedConstructor] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Pfilter.invoke(new OriginContext((PdocumentedConstructor) context.getNode(), null), new NodeFactory<Boolean>() {
          @Override
          public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return !(Boolean) ((Decorable) Util.demandIndex(children, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem);
          }
          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new BaseTypeRep("Boolean"));
          }
          @Override
          public final String toString() {
            return "lambda at silver:compiler:extension:doc:core:DataDcl.sv:63:45";
          }
        }, new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor);
          }
        }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/DataDcl.sv"), 63, 2, 63, 86, 2242, 2326);
      }
    };

    // isDoubleComment is true when realDclDocs is non-empty. For example, forward docs of [stub,
    // real] give a length of 1 and true, while [stub] alone gives 0 and false.
    localAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_64_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedConstructor] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (int)((Integer) ((NodeFactory) Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext((PdocumentedConstructor) context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_DataDcl_sv_63_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedConstructor)}, null)) != 0;
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/DataDcl.sv"), 64, 2, 64, 60, 2329, 2387);
      }
    };

    // Sets the base value of docs, so the forward's own docs reach this node only through
    // realDclDocs. When isDoubleComment holds, the result is [standalone item of parsed] appended
    // with realDclDocs, so a list of one real item becomes two. Otherwise it is a single
    // declaration item. That item takes docForName from this node, docUnparse from the forward,
    // grammarName from the ctorDcls translation and the decorated parsed comment; its origin note
    // is the logical location of the decorated item child.
    if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((boolean)((Boolean) context.localAsIs(Init.silver_compiler_extension_doc_core_DataDcl_sv_64_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedConstructor))) ? ((NodeFactory) Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext((PdocumentedConstructor) context.getNode(), null), new Object[] {new ConsCell(new PstandaloneDclCommentItem(new OriginContext((PdocumentedConstructor) context.getNode(), null).makeNewConstructionOrigin(true), false, context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor)), ConsCell.nil), context.localAsIsLazy(Init.silver_compiler_extension_doc_core_DataDcl_sv_63_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedConstructor)}, null) :
new ConsCell(new PdclCommentItem(new OriginContext((PdocumentedConstructor) context.getNode(), new NOriginNote[] {(NOriginNote)
((NodeFactory) Util.<Object>uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(new OriginContext((PdocumentedConstructor) context.getNode(), null), new Object[] {context.childDecoratedLazy(PdocumentedConstructor.i_item)}, null)
}).makeNewConstructionOrigin(true), false, context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_extension_data_DataConstructor), new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_extension_data_DataConstructor);
          }
        }), new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return context.translation(silver.compiler.extension.data.Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor, silver.compiler.extension.data.Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor_inhs, silver.compiler.extension.data.Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor_dec_site).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
          }
        }), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor)),
 ConsCell.nil);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/DataDcl.sv"), 65, 2, 69, 27, 2390, 2696);
      }
    });

    // This slot was already created by the first docErrors equation, so the null check keeps that
    // instance and this second piece is added next to the first.
    if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Adds a one-element warning list when isDoubleComment holds and an empty list otherwise;
        // the warning is attached to the parsed comment's origin and is built only when the list
        // element is demanded.
        return (boolean)((Boolean) context.localAsIs(Init.silver_compiler_extension_doc_core_DataDcl_sv_64_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedConstructor)) ?
new ConsCell(new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return PwrnFromOrigin.invoke(new OriginContext((PdocumentedConstructor) context.getNode(), null), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor), new StringCatter("Doc comment not immediately preceding constructor, so association is ambiguous. Treating as standalone comment. Mark with @@{- instead of @{- to silence this warning.")
);
          }
        }), ConsCell.nil) : ConsCell.nil;
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/DataDcl.sv"), 70, 2, 73, 12, 2699, 2954);
      }
    });
  }

  /**
   * Shared factory used when this production is applied as a function value.
   */
  public static final NodeFactory<NDataConstructor> factory = new Factory();

  public static final class Factory extends NodeFactory<NDataConstructor> {
    @Override
    public final NDataConstructor invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is the comment and children[1] the item; the node gets a new construction
      // origin, is not unique, and annotations are ignored.
      return new PdocumentedConstructor(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type of two arguments: DocComment_t, then DataConstructor, yielding
      // DataConstructor.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new BaseTypeRep("silver:compiler:extension:data:DataConstructor")), new BaseTypeRep("silver:compiler:extension:data:DataConstructor"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:documentedConstructor";
    }
  }
}
