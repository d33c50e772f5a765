/*
 * Models an aspect declaration that attaches equations to an already declared production. Each
 * node has two keyword tokens, a qualified name, a signature and a body. Its attribute equations
 * sit in static Lazy tables that every instance shares, keyed by attribute ids from Init and
 * filled once by initProductionAttributeDefinitions. Each equation reads the node through a
 * DecoratedNode context, mostly through the name child's lookupValue, and builds the real
 * signature, environments and frame that flow down to the signature and body children. Children
 * are stored as possibly unevaluated objects and cached on first demand, while Prodleton rebuilds
 * nodes reflectively and Factory builds them from argument lists.
 */
package silver.compiler.definition.core;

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
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PbogusNamedSignature;
import silver.compiler.definition.env.PdefsFromPADcls;
import silver.compiler.definition.env.PgetProdAttrs;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PprodOccursDef;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PflatMap;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;

/**
 * A concrete AGDcl production with no forward. Its per-production behaviour is table lookups into
 * the static arrays below, so an instance holds only what the superclass keeps plus the five child
 * fields.
 */
public final class PaspectProductionDcl extends NAGDcl {
  /**
   * Child positions 0 to 4 in declaration order. The same indexes select rows of
   * childInheritedAttributes, the cases in getChild, getChildLazy and isChildDecorable, and the
   * childDecorated(2), (3) and (4) calls in the equations below. Reordering children therefore
   * means updating every one of these together.
   */
  public static final int i__G_4 = 0;
  public static final int i__G_3 = 1;
  public static final int i_id = 2;
  public static final int i_ns = 3;
  public static final int i_body = 4;
  /**
   * childNames[i] is the name of child i, matching getNameOfChild and the child names passed to
   * ChildReifyTraceException in reify.
   */
  public static final String[] childNames = new String[]{"_G_4", "_G_3", "id", "ns", "body" };
  /**
   * Entries 0 and 1 are null for the two keyword token children. Entries 2 to 4 give the
   * nonterminal types that the equations cast those children to.
   */
  public static final String[] childTypes = new String[]{null, null, "silver:compiler:definition:core:QName", "silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:definition:core:ProductionBody" };
  /**
   * Size of every per-local table below; each local slot id used in this class, such as namedSig
   * or realSig, must be smaller than this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_aspectProductionDcl;
  /**
   * Holds the name of each local slot and is returned by getNameOfLocalAttr; this class writes no
   * entries into it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Holds equations for AGDcl's synthesized attributes, indexed by attribute id. A slot left null
   * means this production has no equation for that attribute, and getSynthesized then returns null
   * for it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * Holds inherited-attribute equations per child: the outer index is the child position and the
   * inner index is the child nonterminal's inherited attribute id. Rows 0 and 1 stay null because
   * the keyword children are not decorable.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  static {
    // Each row is sized by its own child's nonterminal, so ids used in a row belong to that
    // child's type, not to AGDcl; slots not assigned in initProductionAttributeDefinitions stay
    // null.
    childInheritedAttributes[2] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NAspectProductionSignature.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NProductionBody.num_inh_attrs];
  }
  /**
   * Equations for this production's locals, indexed by local id; namedSig, realSig, prodAtts, the
   * two context lists and sourceGrammar are assigned in initProductionAttributeDefinitions, while
   * the sigDefs slot is only cast and given a base there.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized for AGDcl's inherited attributes, but hasForward is false and this class fills no slot
   * of it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  /**
   * Read by getLocalIsForward; like localDecorable, a new boolean array starts all false and this
   * class sets no entry.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry of -1 per child, in the same order as childNames.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field first holds whatever the constructor received, possibly a thunk. The matching
   * getChild_ method forces it with Util.demand and overwrites the field with the result, while
   * getChildLazy returns the field as it stands, forced or not.
   */
  private Object child_aspectKwd;
  private Object child_prodKwd;
  private Object child_id;
  private Object child_ns;
  private Object child_body;

  /**
   * Full constructor; the other three chain into it, defaulting origin to null and isUnique to
   * false when they omit them, and both go to the NAGDcl superclass.
   */
  public PaspectProductionDcl(final NOriginInfo origin, final boolean isUnique, final Object c_aspectKwd, final Object c_prodKwd, final Object c_id, final Object c_ns, final Object c_body)  {
    super(origin, isUnique);
    this.child_aspectKwd = c_aspectKwd;
    this.child_prodKwd = c_prodKwd;
    this.child_id = c_id;
    this.child_ns = c_ns;
    this.child_body = c_body;
  }
  public PaspectProductionDcl(final NOriginInfo origin, final Object c_aspectKwd, final Object c_prodKwd, final Object c_id, final Object c_ns, final Object c_body)  {
    this(origin, false, c_aspectKwd, c_prodKwd, c_id, c_ns, c_body);
  }
  public PaspectProductionDcl(final boolean isUnique, final Object c_aspectKwd, final Object c_prodKwd, final Object c_id, final Object c_ns, final Object c_body)  {
    this(null, isUnique, c_aspectKwd, c_prodKwd, c_id, c_ns, c_body);
  }
  public PaspectProductionDcl(final Object c_aspectKwd, final Object c_prodKwd, final Object c_id, final Object c_ns, final Object c_body)  {
    this(null, c_aspectKwd, c_prodKwd, c_id, c_ns, c_body);
  }

  /**
   * Forces the stored child and writes the result back so the field now holds the value. The cast
   * fails if the demanded value has another type; the four getters below follow the same pattern.
   */
  public final TAspect_kwd getChild__G_4()  {
    TAspect_kwd result = (TAspect_kwd)Util.demand(child_aspectKwd);
    child_aspectKwd = result;
    return result;
  }
  public final TProduction_kwd getChild__G_3()  {
    TProduction_kwd result = (TProduction_kwd)Util.demand(child_prodKwd);
    child_prodKwd = result;
    return result;
  }
  public final NQName getChild_id()  {
    NQName result = (NQName)Util.demand(child_id);
    child_id = result;
    return result;
  }
  public final NAspectProductionSignature getChild_ns()  {
    NAspectProductionSignature result = (NAspectProductionSignature)Util.demand(child_ns);
    child_ns = result;
    return result;
  }
  public final NProductionBody getChild_body()  {
    NProductionBody result = (NProductionBody)Util.demand(child_body);
    child_body = result;
    return result;
  }

  @Override
  public final PaspectProductionDcl updateAnnos(final Object[] annos) {
    assert(!this.isUnique);
    if(annos == null)
      return this;
    assert(annos.length == 0);
    return new PaspectProductionDcl(this.origin, this.child_aspectKwd, this.child_prodKwd, this.child_id, this.child_ns, this.child_body);
  }

  @Override
  public String getNameOfChild(int index) {
    switch(index) {
      case 0:
        return "_G_4";
      case 1:
        return "_G_3";
      case 2:
        return "id";
      case 3:
        return "ns";
      case 4:
        return "body";
      default:
        return null;
    }
  }
  @Override
  public boolean isChildDecorable(int index) {
    switch(index) {
      case 0:
        return false;
      case 1:
        return false;
      case 2:
        return true;
      case 3:
        return true;
      case 4:
        return true;
      default:
        return false;
    }
  }
  @Override
  public Object getChild(int index) {
    switch(index) {
      case 0:
        return getChild__G_4();
      case 1:
        return getChild__G_3();
      case 2:
        return getChild_id();
      case 3:
        return getChild_ns();
      case 4:
        return getChild_body();
      default:
        return null;
    }
  }
  @Override
  public Object getChildLazy(int index) {
    switch(index) {
      case 0:
        return this.child_aspectKwd;
      case 1:
        return this.child_prodKwd;
      case 2:
        return this.child_id;
      case 3:
        return this.child_ns;
      case 4:
        return this.child_body;
      default:
        return null;
    }
  }
  @Override
  public Lazy getChildDecSite(int index) {
    switch(index) {
      default:
        return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }
  @Override
  public Lazy getSynthesized(int index) {
    // Reads the shared table, so the index must be an AGDcl synthesized attribute id below
    // NAGDcl.num_syn_attrs or the array access throws.
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context)  {
    return new PaspectProductionDcl(this.origin, this.child_aspectKwd, this.child_prodKwd, context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), context.childUndecoratedLazy(4));
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context)  {
    throw new SilverInternalError("Production silver:compiler:definition:core:aspectProductionDcl erroneously claimed to forward");
  }
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(int key) {
    return localIsForward[key];
  }
  @Override
  public boolean isLocalDecorable(int key) {
    return localDecorable[key];
  }

  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:aspectProductionDcl";
  }

  @Override
  public NAGDcl duplicate(Node redex, ConsCell notes) {
    NOriginInfo oi;
    if(redex != null)
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    else
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    return new PaspectProductionDcl(oi, this.isUnique, this.child_aspectKwd, this.child_prodKwd, this.getChild_id().duplicate(null, notes), this.getChild_ns().duplicate(null, notes), this.getChild_body().duplicate(null, notes));
  }
  @Override
  public NAGDcl updateOriginInfo(NOriginInfo oi) {
    return new PaspectProductionDcl(oi, this.isUnique, this.child_aspectKwd, this.child_prodKwd, this.child_id, this.child_ns, this.child_body);
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Fills the static equation tables once for all instances. It has to run before any node of this
   * production is decorated, since getSynthesized, getLocal and getChildInheritedAttributes read
   * these arrays directly. The errors and defs collections are created only when their slot is
   * empty, so an existing collection keeps what others added. The sigDefs step casts the existing
   * local slot, so that slot must already hold a CollectionAttribute.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse is "aspect production " followed by the name, a line break, the signature, a line
    // break and the body. It is built as four nested String appends whose right operands are
    // thunks, so each later part is computed only when its append needs it. For name foo,
    // signature text S and body text B, the result is aspect production foo, newline, S, newline,
    // B.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("aspect production "), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("\n"), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(3, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionSignature), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("\n"), context.childDecoratedSynthesizedLazy(4, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody)}, null);
                      }
                    })}, null);
                  }
                })}, null);
              }
            })}, null);
          }
        })}, null);
      }

      @Override
      public final NLocation getSourceLocation() {
        // Reports the grammar-source span of this equation; each equation below carries its own
        // span in the same form.
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(26), Integer.valueOf(2), Integer.valueOf(26), Integer.valueOf(97), Integer.valueOf(1565), Integer.valueOf(1660));
      }
    };
    // The name child sees the declaration's own environment unchanged.
    childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(27), Integer.valueOf(2), Integer.valueOf(27), Integer.valueOf(19), Integer.valueOf(1663), Integer.valueOf(1680));
      }
    };
    // Creates the defs collection only when its slot is still empty, then sets its base below.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Contributes nothing when the body declares no production attributes. Otherwise it
        // contributes one def built by prodOccursDef from the grammar name, the name's location,
        // namedSig and those attributes. Pnull forces the body's attribute list here, while the
        // def itself waits in a thunk until the list element is read.
        return Pnull.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(4, Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody)).booleanValue() ? ConsCell.nil : new ConsCell(new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return PprodOccursDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName), context.localAsIsLazy(Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectProductionDcl), context.childDecoratedSynthesizedLazy(4, Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody));
          }
        }), ConsCell.nil);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(29), Integer.valueOf(2), Integer.valueOf(31), Integer.valueOf(91), Integer.valueOf(1684), Integer.valueOf(1835));
      }
    });
    // namedSig is the signature as written in this aspect, taken straight from the signature
    // child; realSig below instead comes from the declaration being aspected.
    localAttributes[Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectProductionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(3).synthesized(Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_AspectProductionSignature);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(33), Integer.valueOf(2), Integer.valueOf(33), Integer.valueOf(60), Integer.valueOf(1839), Integer.valueOf(1897));
      }
    };
    localAttributes[Init.silver_compiler_definition_core_realSig__ON__silver_compiler_definition_core_aspectProductionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // When the name's lookup found a declaration, decorates its dcl against this context with
        // no inherited attributes, reads its named signature and then that signature's
        // freshenNamedSignature. When nothing is found it falls back to PbogusNamedSignature, so
        // later equations still get a NamedSignature. The lookup value is fetched and copied
        // separately for the test and for the result.
        return ((Boolean)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() ? ((NNamedSignature)((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_freshenNamedSignature__ON__silver_compiler_definition_env_NamedSignature) : PbogusNamedSignature.invoke(new OriginContext(context.getNode(), null));
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(36), Integer.valueOf(2), Integer.valueOf(38), Integer.valueOf(39), Integer.valueOf(1951), Integer.valueOf(2097));
      }
    };
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Adds the lookup's own errors to this declaration's errors collection, so problems
        // resolving the name surface on this node.
        return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(42), Integer.valueOf(2), Integer.valueOf(42), Integer.valueOf(38), Integer.valueOf(2183), Integer.valueOf(2219));
      }
    });
    ((CollectionAttribute)localAttributes[Init.silver_compiler_definition_core_sigDefs__ON__silver_compiler_definition_core_aspectProductionDcl]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Base of the sigDefs collection is the signature child's defs, which the signature env
        // and the body env below both read through the local.
        return context.childDecorated(3).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectProductionSignature);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(45), Integer.valueOf(2), Integer.valueOf(45), Integer.valueOf(21), Integer.valueOf(2272), Integer.valueOf(2291));
      }
    });
    childInheritedAttributes[3][Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_AspectProductionSignature] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The signature child is told the full name the lookup resolved to, not the name as
        // written.
        return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(47), Integer.valueOf(2), Integer.valueOf(47), Integer.valueOf(45), Integer.valueOf(2295), Integer.valueOf(2338));
      }
    };
    childInheritedAttributes[3][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionSignature] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The signature child's env is a new scope holding sigDefs over the declaration's
        // environment, with both arguments passed lazily.
        return new PnewScopeEnv(false, context.localAsIsLazy(Init.silver_compiler_definition_core_sigDefs__ON__silver_compiler_definition_core_aspectProductionDcl), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(48), Integer.valueOf(2), Integer.valueOf(48), Integer.valueOf(41), Integer.valueOf(2341), Integer.valueOf(2380));
      }
    };
    childInheritedAttributes[3][Init.silver_compiler_definition_core_realSignature__ON__silver_compiler_definition_core_AspectProductionSignature] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // When the lookup's dcls list is empty, the real signature is nil, and realSig is never
        // read. Otherwise it is realSig's output element followed by its input elements, joined
        // with the list append. For example, a production with inputs a and b and output r gives
        // [r, a, b].
        return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
          }
        })).booleanValue() ? ConsCell.nil : (ConsCell)((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new ConsCell(new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return ((NNamedSignature)context.localAsIs(Init.silver_compiler_definition_core_realSig__ON__silver_compiler_definition_core_aspectProductionDcl)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature);
          }
        }), ConsCell.nil), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return ((NNamedSignature)context.localAsIs(Init.silver_compiler_definition_core_realSig__ON__silver_compiler_definition_core_aspectProductionDcl)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
          }
        })}, null);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(49), Integer.valueOf(2), Integer.valueOf(49), Integer.valueOf(112), Integer.valueOf(2385), Integer.valueOf(2495));
      }
    };
    localAttributes[Init.silver_compiler_definition_core_AspectDcl_sv_51_18_prodAtts__ON__silver_compiler_definition_core_aspectProductionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // When the lookup found a declaration, getProdAttrs collects the production attributes for
        // its full name in the declaration's environment. defsFromPADcls then turns them into defs
        // against namedSig; when nothing was found the result is an empty list. The nested thunks
        // delay both the attribute lookup and the full-name read until defsFromPADcls demands
        // them.
        return ((Boolean)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() ? PdefsFromPADcls.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return PgetProdAttrs.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
              }
            }), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
          }
        }), context.localAsIsLazy(Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectProductionDcl)) : ConsCell.nil;
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(52), Integer.valueOf(2), Integer.valueOf(54), Integer.valueOf(21), Integer.valueOf(2536), Integer.valueOf(2683));
      }
    };
    localAttributes[Init.silver_compiler_definition_core_AspectDcl_sv_56_8_contextSigDefs__ON__silver_compiler_definition_core_aspectProductionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Flattens, over every context in realSig's contexts, the list that each context's
        // contextSigDefs function returns for realSig, the grammar name and the name's location.
        // Each context is decorated against this node's context with no inherited attributes
        // before its attribute is read. With no contexts the result is empty; with two contexts
        // yielding [d1] and [d2, d3] it is [d1, d2, d3].
        return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
            return (ConsCell)((NodeFactory)((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextSigDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_core_realSig__ON__silver_compiler_definition_core_aspectProductionDcl), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName)}, null);
          }

          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
          }

          @Override
          public final String toString() {
            return "lambda at silver:compiler:definition:core:AspectDcl.sv:58:6";
          }
        }, new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return ((NNamedSignature)context.localAsIs(Init.silver_compiler_definition_core_realSig__ON__silver_compiler_definition_core_aspectProductionDcl)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
          }
        })));
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(56), Integer.valueOf(2), Integer.valueOf(59), Integer.valueOf(24), Integer.valueOf(2687), Integer.valueOf(2832));
      }
    };
    localAttributes[Init.silver_compiler_definition_core_AspectDcl_sv_60_8_contextSigOccursDefs__ON__silver_compiler_definition_core_aspectProductionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Same shape as the list above, but it calls each context's contextSigOccursDefs, so the
        // result holds OccursDclInfo entries instead of defs; the body env passes it to occursEnv.
        return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
            return (ConsCell)((NodeFactory)((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextSigOccursDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_core_realSig__ON__silver_compiler_definition_core_aspectProductionDcl), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName)}, null);
          }

          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
          }

          @Override
          public final String toString() {
            return "lambda at silver:compiler:definition:core:AspectDcl.sv:62:6";
          }
        }, new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return ((NNamedSignature)context.localAsIs(Init.silver_compiler_definition_core_realSig__ON__silver_compiler_definition_core_aspectProductionDcl)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
          }
        })));
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(60), Integer.valueOf(2), Integer.valueOf(63), Integer.valueOf(24), Integer.valueOf(2835), Integer.valueOf(3002));
      }
    };
    localAttributes[Init.silver_compiler_definition_core_AspectDcl_sv_64_8_sourceGrammar__ON__silver_compiler_definition_core_aspectProductionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // When the lookup found a declaration, this is its sourceGrammar annotation; when nothing
        // was found, it is this declaration's own grammarName. The cast to AsourceGrammar requires
        // the found dcl to carry that annotation.
        return ((Boolean)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() ? ((AsourceGrammar)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).getAnno_silver_compiler_definition_env_sourceGrammar() : (StringCatter)context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(64), Integer.valueOf(2), Integer.valueOf(68), Integer.valueOf(25), Integer.valueOf(3005), Integer.valueOf(3218));
      }
    };
    childInheritedAttributes[4][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The body env is built in layers. The inner scope adds prodAtts over the declaration's
        // environment. A second scope around it adds the body's own defs, then sigDefs, then
        // contextSigDefs, appended in that order. The outermost occursEnv adds
        // contextSigOccursDefs, and each def list is passed lazily.
        return new PoccursEnv(false, context.localAsIsLazy(Init.silver_compiler_definition_core_AspectDcl_sv_60_8_contextSigOccursDefs__ON__silver_compiler_definition_core_aspectProductionDcl), new PnewScopeEnv(false, new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return ((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(4, Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return ((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_core_sigDefs__ON__silver_compiler_definition_core_aspectProductionDcl), context.localAsIsLazy(Init.silver_compiler_definition_core_AspectDcl_sv_56_8_contextSigDefs__ON__silver_compiler_definition_core_aspectProductionDcl)}, null);
              }
            })}, null);
          }
        }), new PnewScopeEnv(false, context.localAsIsLazy(Init.silver_compiler_definition_core_AspectDcl_sv_51_18_prodAtts__ON__silver_compiler_definition_core_aspectProductionDcl), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl))));
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(70), Integer.valueOf(2), Integer.valueOf(73), Integer.valueOf(41), Integer.valueOf(3222), Integer.valueOf(3368));
      }
    };
    childInheritedAttributes[4][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The body's frame is an aspect production context built from namedSig, the myFlowGraph
        // local and sourceGrammar; myFlowGraph's slot id comes from the flow env Init rather than
        // this package's Init.
        return new PaspectProductionContext(false, context.localAsIsLazy(Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectProductionDcl), context.localAsIsLazy(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_myFlowGraph__ON__silver_compiler_definition_core_aspectProductionDcl), context.localAsIsLazy(Init.silver_compiler_definition_core_AspectDcl_sv_64_8_sourceGrammar__ON__silver_compiler_definition_core_aspectProductionDcl));
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/AspectDcl.sv"), Integer.valueOf(74), Integer.valueOf(2), Integer.valueOf(74), Integer.valueOf(91), Integer.valueOf(3371), Integer.valueOf(3460));
      }
    };
    // The body's statements also see this AGDcl's grammar, compiled grammars, configuration and flow environment.
    childInheritedAttributes[4][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    childInheritedAttributes[4][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
    childInheritedAttributes[4][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    childInheritedAttributes[4][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody] = context -> context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
  }

  /**
   * Runtime type information for this production: reflective rebuilding from ASTs or arrays, plus
   * the names, types and inherited tables the runtime reads about it.
   */
  public final static class Prodleton extends RTTIManager.Prodleton<PaspectProductionDcl> {
    @Override
    public final PaspectProductionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)  {
      assert annotationNames.length == annotationASTs.length;
      // AGDcl is the only type this production builds, so a requested type that fails to unify
      // with it is rejected before any child is reified.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:definition:core:aspectProductionDcl AST.");
      if(childASTs.length != 5)
        throw new SilverError("Production silver:compiler:definition:core:aspectProductionDcl expected "+5+" child(ren), but got "+childASTs.length+".");
      final String[] expectedAnnotationNames = new String[]{};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:core:aspectProductionDcl expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
      Object c_aspectKwd = null;
      Object c_prodKwd;
      try {
        c_aspectKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), childASTs[0]);
        c_prodKwd = null;
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionDcl", "_G_4", 5, 0, e);
      }
      Object c_id;
      try {
        c_prodKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[1]);
        c_id = null;
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionDcl", "_G_3", 5, 1, e);
      }
      Object c_ns;
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
        c_ns = null;
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionDcl", "id", 5, 2, e);
      }
      Object c_body;
      try {
        c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AspectProductionSignature"), childASTs[3]);
        c_body = null;
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionDcl", "ns", 5, 3, e);
      }
      try {
        c_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[4]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionDcl", "body", 5, 4, e);
      }
      // The new node's origin records the source AST and the rules, marked as set from
      // reification.
      return new PaspectProductionDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_aspectKwd, c_prodKwd, c_id, c_ns, c_body);
    }

    @Override
    public final PaspectProductionDcl constructDirect(final Object[] children, final Object[] annos)  {
      int counter = 0;

      final Object c_aspectKwd = children[counter];
      counter++;
      final Object c_prodKwd = children[counter];
      counter++;
      final Object c_id = children[counter];
      counter++;
      final Object c_ns = children[counter];
      counter++;
      final Object c_body = children[counter];
      counter++;
      counter = 0;
      return new PaspectProductionDcl(c_aspectKwd, c_prodKwd, c_id, c_ns, c_body);
    }

    @Override
    public final String getName() {
      return "silver:compiler:definition:core:aspectProductionDcl";
    }

    @Override
    public final RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public final String getTypeUnparse() {
      return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:Aspect_kwd silver:compiler:definition:core:Production_kwd silver:compiler:definition:core:QName silver:compiler:definition:core:AspectProductionSignature silver:compiler:definition:core:ProductionBody)";
    }

    @Override
    public final int getChildCount() {
      return 5;
    }

    @Override
    public final int getAnnoCount() {
      return 0;
    }

    public final String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public final String[] getChildNames() {
      return childNames;
    }

    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * One shared Prodleton, returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PaspectProductionDcl> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PaspectProductionDcl> getProdleton() { return prodleton; }

  public final static class Factory extends NodeFactory<NAGDcl> {
    /**
     * Builds a node from the five arguments in declaration order, with an origin made by the
     * caller's origin context and isUnique false; annotations are not read.
     */
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PaspectProductionDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4]);
    }
    public final AppTypeRep getType() {
      // A five-argument function type from Aspect_kwd, Production_kwd, QName,
      // AspectProductionSignature and ProductionBody to AGDcl, the same shape getTypeUnparse
      // prints.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd")), new BaseTypeRep("silver:compiler:definition:core:Production_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:AspectProductionSignature")), new BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:aspectProductionDcl";
    }
  }

  /**
   * Shared factory that builds this production when it is used as a function value.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();
}
