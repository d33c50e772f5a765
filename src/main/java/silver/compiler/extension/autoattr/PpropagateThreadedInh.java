/*
 * A production-statement node whose unparse prints "propagate ", an optional "@", the inh name and
 * ";", and which gets its meaning by forwarding to a PthreadInhDcl statement. Its five children
 * are a Boolean includeShared, a decorated QName inh, Booleans isCol and rev, and a String syn;
 * they are held lazily and cached on first demand. Two locals feed the forward: lhsName, the
 * output element name of the frame signature, and occursChildren, the names of those input
 * children that pass a filter on decorability, occurrence of inh and syn, and sharing. The forward
 * joins lhsName, those children (reversed when rev holds) and a closing list of at most one name
 * into a list of Name nodes. Static tables indexed by attribute number hold the equations, which
 * initProductionAttributeDefinitions fills in, and the nested Prodleton and Factory build
 * instances from ASTs or from child arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PisDecorable;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pfilter;
import silver.core.Pinit;
import silver.core.Plast;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Preverse;

/**
 * All behaviour tables are static, so every instance shares the same equations; the per-node state
 * is the five child slots plus the origin and uniqueness flag passed to the superclass.
 */
public final class PpropagateThreadedInh extends NProductionStmt {
  /**
   * Primary constructor; the other three delegate here. Each child may be a thunk or an already
   * evaluated value, and it is stored as given without being forced.
   */
  public PpropagateThreadedInh(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_includeShared, final Object c_inh, final Object c_isCol, final Object c_rev, final Object c_syn) {
    super(origin, isUniqueInvocation);
    child_includeShared = c_includeShared;
    child_inh = c_inh;
    child_isCol = c_isCol;
    child_rev = c_rev;
    child_syn = c_syn;
  }

  /**
   * Leaves isUniqueInvocation false; updateAnnos uses this form to keep the existing origin.
   */
  public PpropagateThreadedInh(final NOriginInfo origin, final Object c_includeShared, final Object c_inh, final Object c_isCol, final Object c_rev, final Object c_syn) {
    this(origin, false, c_includeShared, c_inh, c_isCol, c_rev, c_syn);
  }

  /**
   * Same as the primary constructor but with a null origin.
   */
  public PpropagateThreadedInh(final boolean isUniqueInvocation, final Object c_includeShared, final Object c_inh, final Object c_isCol, final Object c_rev, final Object c_syn) {
    this(null, isUniqueInvocation, c_includeShared, c_inh, c_isCol, c_rev, c_syn);
  }

  /**
   * Null origin and isUniqueInvocation false; Prodleton.constructDirect builds nodes through this
   * form.
   */
  public PpropagateThreadedInh(final Object c_includeShared, final Object c_inh, final Object c_isCol, final Object c_rev, final Object c_syn) {
    this(null, c_includeShared, c_inh, c_isCol, c_rev, c_syn);
  }

  /**
   * Holds either the unevaluated includeShared value or, once getChild_includeShared has run, the
   * Boolean itself.
   */
  private Object child_includeShared;
  public final static int i_includeShared = 0;
  public final Boolean getChild_includeShared() {
    // Demands the stored value and writes the result back so later calls skip evaluation; a value
    // of the wrong type fails here with a ClassCastException.
    final Boolean result = (Boolean) common.Util.demand(child_includeShared);
    child_includeShared = result;
    return result;
  }
  private Object child_inh;
  public final static int i_inh = 1;
  public final DecoratedNode getChild_inh() {
    // Same demand-and-cache pattern; inh is the only child held in decorated form, matching
    // isChildDecorable and the childInheritedAttributes row set up for index i_inh.
    final DecoratedNode result = (DecoratedNode) common.Util.demand(child_inh);
    child_inh = result;
    return result;
  }
  private Object child_isCol;
  public final static int i_isCol = 2;
  public final Boolean getChild_isCol() {
    final Boolean result = (Boolean) common.Util.demand(child_isCol);
    child_isCol = result;
    return result;
  }
  private Object child_rev;
  public final static int i_rev = 3;
  public final Boolean getChild_rev() {
    final Boolean result = (Boolean) common.Util.demand(child_rev);
    child_rev = result;
    return result;
  }
  private Object child_syn;
  public final static int i_syn = 4;
  public final StringCatter getChild_syn() {
    // syn is used as the attribute name in several occurs-declaration lookups and is passed
    // unchanged into the forward.
    final StringCatter result = (StringCatter) common.Util.demand(child_syn);
    child_syn = result;
    return result;
  }

  /**
   * Asserts the node is not unique. A null array returns this node unchanged; otherwise the array
   * must be empty, because the production takes no annotations, and a copy is built with the same
   * child slots and origin but not flagged unique.
   */
  @Override
  public final PpropagateThreadedInh updateAnnos(final Object[] annos) {
    assert(!isUnique);
    if (annos == null) {
      return this;
    }
    assert annos.length == 0;
    return new PpropagateThreadedInh(origin, child_includeShared, child_inh, child_isCol, child_rev, child_syn);
  }

  // Note: number of annotations set to 0
  public static final String[] childNames = new String[] {
      "includeShared",
      "inh",
      "isCol",
      "rev",
      "syn"
  };

  /**
   * One null entry per child, in the same order as childNames.
   */
  public static final String[] childTypes = new String[] {
    null,
    null,
    null,
    null,
    null
  };

  /**
   * Maps an index from the i_ constants to the child's name; any other index yields null rather
   * than an error.
   */
  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
    case i_includeShared: return "includeShared";
    case i_inh: return "inh";
    case i_isCol: return "isCol";
    case i_rev: return "rev";
    case i_syn: return "syn";
    default: return null;
    }
  }

  /**
   * Only inh at index 1 is decorable; the Boolean and String children and any out-of-range index
   * report false.
   */
  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
    case i_includeShared: return false;
    case i_inh: return true;
    case i_isCol: return false;
    case i_rev: return false;
    case i_syn: return false;
    default: return false;
    }
  }

  /**
   * Forces the child through its getter, so the cached field is updated as a side effect; unknown
   * indices give null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_includeShared: return getChild_includeShared();
    case i_inh: return getChild_inh();
    case i_isCol: return getChild_isCol();
    case i_rev: return getChild_rev();
    case i_syn: return getChild_syn();
    default: return null;
    }
  }

  /**
   * Returns the raw slot without forcing it, so the caller may receive a thunk; the literal cases
   * 0 to 4 match the i_ constants.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_includeShared;
    case 1: return child_inh;
    case 2: return child_isCol;
    case 3: return child_rev;
    case 4: return child_syn;
    default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index, valid or not, yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  /**
   * Must agree with childNames, the i_ constants, the length of childInhContextTypeVars and the
   * count checked in Prodleton.reify.
   */
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * Number of local attributes on this production, taken from Init; it sizes every per-local table
   * below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateThreadedInh;
  public static final String[] occurs_local = new String[PpropagateThreadedInh.num_local_attrs];

  /**
   * Indexed by attribute number on ProductionStmt; only the unparse slot is filled, by
   * initProductionAttributeDefinitions, and the rest stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  /**
   * One row per child; only the inh row receives an array, sized to the inherited attributes of
   * QName, while the other four rows stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final RTTIManager.Prodleton<PpropagateThreadedInh> prodleton;
  public static final NodeFactory<NProductionStmt> factory;
  static {
    // Runs once when the class is initialised, so the inh row, the Prodleton and the Factory exist
    // before any of them is read.
    childInheritedAttributes[PpropagateThreadedInh.i_inh] = new Lazy[NQName.num_inh_attrs];
    prodleton = new Prodleton();
    factory = new Factory();
  }
  /**
   * Plain reads of the shared static tables; the argument is an attribute or child index and is
   * not range-checked here.
   */
  public Lazy getSynthesized(final int attrOccurring) { return PpropagateThreadedInh.synthesizedAttributes[attrOccurring]; }
  public Lazy[] getLocalInheritedAttributes(final int attrOccurring) { return localInheritedAttributes[attrOccurring]; }
  public Lazy[] getChildInheritedAttributes(final int index) { return PpropagateThreadedInh.childInheritedAttributes[index]; }

  /**
   * The undecorated form is taken from the forward parent of the decorated context rather than
   * rebuilt from this node's children.
   */
  @Override
  public Node evalUndecorate(DecoratedNode context) {
    return context.getForwardParent().undecorate();
  }
  /**
   * Returns true unconditionally, matching the forward built by evalForward.
   */
  @Override
  public boolean hasForward() { return true; }
  /**
   * Example of the forwarded name list: inputs a, b, c that all pass the occursChildren filter,
   * rev false, syn found on the LHS nonterminal, lhsName "top" and a value named forward in env
   * give [top, a, b, c, forward]; with rev true they give [top, c, b, a, forward].
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // PthreadInhDcl receives a fresh construction origin, false, the isCol child, the name
    // synthesized on inh, the syn child and a lazily built list of Name nodes; the result is then
    // copied for forwarding against this node with a source tag.
    return (Node) new PthreadInhDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(2), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.childAsIsLazy(4),
      new Thunk(new Thunk.Evaluable() { public final Object eval() {
          // Maps Pname.factory over the joined list, turning each String into a Name node.
          return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
              Pname.factory,
              new Thunk(new Thunk.Evaluable() { public final Object eval() {
                  // Appends two lists through the List semigroup: the head list built next and the
                  // closing list built after it.
                  return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {
                      new ConsCell(context.localAsIsLazy(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_Threaded_sv_104_8_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                          // rev only chooses the order in which the children appear; the members
                          // are the same either way.
                          return (Boolean) context.childAsIs(3) ? (ConsCell) Preverse.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_Threaded_sv_105_8_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh)) : (ConsCell) context.localAsIs(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_Threaded_sv_105_8_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh);
                        } }
                      )),
                      new Thunk(new Thunk.Evaluable() { public final Object eval() {
                          // Closing list: this test holds when the occurs lookup for syn on the
                          // LHS nonterminal is empty and the signature has at least one input. In
                          // that case the last input was left out of occursChildren by Pinit and
                          // may close the chain instead.
                          return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                              return PgetOccursDcl.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(4), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                    return ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext);
                                  } }
                                ), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                            } }
                          )).booleanValue() && !Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                              // Guards the Plast calls below: with no inputs this branch is never
                              // taken, so last is never asked for an element of an empty list.
                              return ((NNamedSignature) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                            } }
                          )).booleanValue() ? !Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                              // The last input is appended only if inh has an occurs declaration
                              // on the type name of its typerep; otherwise the closing list is
                              // empty. Unlike the occursChildren filter, syn, decorability and
                              // sharing are not checked here. Example: inputs a, b, c with syn
                              // absent on the LHS give [top, a, b, c] when inh occurs on the type
                              // of c, and [top, a, b] when it does not.
                              return PgetOccursDcl.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                    return ((NQNameLookup) new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
                                  } }
                                ), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                    return ((Decorable) new OriginContext(context.getNode(), null).attrAccessCopy((NType) ((Decorable) Util.uncheckedCast(Plast.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                            return ((NNamedSignature) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                                          } }
                                        )))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                                  } }
                                ), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                            } }
                          )).booleanValue() ? new ConsCell(new Thunk(new Thunk.Evaluable() { public final Object eval() {
                              // Supplies the element name of the last input as the single member
                              // of the closing list.
                              return ((Decorable) Util.uncheckedCast(Plast.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                      return ((NNamedSignature) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                                    } }
                                  )))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                            } }
                          ), ConsCell.nil) : ConsCell.nil : new ConsCell(new Thunk(new Thunk.Evaluable() { public final Object eval() {
                              // Otherwise the closing list holds one name: the literal "forward"
                              // when a value named forward is found in env, else lhsName again, so
                              // lhsName then both opens and closes the list.
                              return !Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                    return PgetValueDcl.invoke(new OriginContext(context.getNode(), null), new StringCatter("forward"), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                                  } }
                                )).booleanValue() ? new StringCatter("forward") : (StringCatter) context.localAsIs(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_Threaded_sv_104_8_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh);
                            } }
                          ), ConsCell.nil);
                        } }
                      )
                  }, null);
                } }
              )
            }, null);
        } }
      )).duplicateForForwarding(context.getNode(), "Threaded.sv:118:4");
  }
  /**
   * Shared static array sized to the inherited attributes of ProductionStmt; nothing in this class
   * assigns its entries.
   */
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  /**
   * Per-local flag tables indexed by the local numbers from Init; no entry is set in this class,
   * so each reads false.
   */
  public static final boolean[] localIsForward = new boolean[PpropagateThreadedInh.num_local_attrs];
  public boolean getLocalIsForward(final int attrOccurring) { return localIsForward[attrOccurring]; }
  public static final boolean[] localDecorable = new boolean[PpropagateThreadedInh.num_local_attrs];
  public boolean isLocalDecorable(final int attrOccurring) { return localDecorable[attrOccurring]; }
  /**
   * Filled for lhsName and occursChildren by initProductionAttributeDefinitions; until that runs
   * the entries are null.
   */
  public static final Lazy[] localAttributes = new Lazy[PpropagateThreadedInh.num_local_attrs];
  public Lazy getLocal(final int attrOccurring) { return localAttributes[attrOccurring]; }
  /**
   * Decoration sites for locals; none are assigned in this class, so lookups return null.
   */
  public static final Lazy[] localDecSites = new Lazy[PpropagateThreadedInh.num_local_attrs];
  public Lazy getLocalDecSite(final int atOccuring) { return localDecSites[atOccuring]; }
  public static final Lazy[][] localInheritedAttributes = new Lazy[PpropagateThreadedInh.num_local_attrs][];
  /**
   * One entry per child, each -1, in the order of the i_ constants.
   */
  public static final int[] childInhContextTypeVars = new int[] {
     -1,
     -1 ,
     -1,
     -1,
     -1
  };
  /**
   * Sized to the local count; no entry is assigned in this class, so each holds 0.
   */
  public static final int[] localInhContextTypeVars = new int[PpropagateThreadedInh.num_local_attrs];
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  /**
   * Indexes occurs_local, whose entries are not assigned in this class and so read null.
   */
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];

  /**
   * Full production name, the same string used by Prodleton.getName, Factory.toString and the
   * reify error messages.
   */
  @Override
  public String getName() { return "silver:compiler:extension:autoattr:propagateThreadedInh"; }

  /**
   * Copies the node with an origin pointing back to this node and, when redex is non-null, also to
   * the redex; notes go into the origin info. Child slots, evaluated or not, and the unique flag
   * are carried over.
   */
  @Override
  public NProductionStmt duplicate(final Node redex, final common.ConsCell notes) {
    final NOriginInfo oi;
    if (redex != null)
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    else
      oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    return new PpropagateThreadedInh(
      oi,
      isUnique,
      child_includeShared,
      child_inh,
      child_isCol,
      child_rev,
      child_syn
    );
  }

  /**
   * Same copy as duplicate, except the caller's origin info is used exactly as given.
   */
  @Override
  public NProductionStmt updateOriginInfo(final NOriginInfo oi) {
    return new PpropagateThreadedInh(
      oi,
      isUnique,
      child_includeShared,
      child_inh,
      child_isCol,
      child_rev,
      child_syn
    );
  }

  /**
   * Every instance reports the plain base type ProductionStmt.
   */
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Installs the unparse equation and the two local equations into the static tables. Each one is
   * a Lazy evaluated against a DecoratedNode context, so nothing runs until that attribute is
   * demanded.
   */
  static void initProductionAttributeDefinitions() {
    // definition for silver:langutil:unparse on silver:compiler:definition:core:ProductionStmt
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Concatenates "propagate ", "@" only when includeShared is true, the unparse of inh, and
        // ";". Example: includeShared true with inh unparsing to env gives "propagate @env;";
        // isCol, rev and syn never appear in the text.
        return new StringCatter(new StringCatter("propagate "), new StringCatter(((Boolean) context.childAsIs(0)) ? new StringCatter("@") : new StringCatter(""), new StringCatter((StringCatter) (context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new StringCatter(";"))));
      }
      // Source position of this equation in the grammar, returned for error reporting.
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Threaded.sv"), Integer.valueOf(102), Integer.valueOf(2), Integer.valueOf(102), Integer.valueOf(81), Integer.valueOf(4200), Integer.valueOf(4279));
      }
    };
    // definition for the local lhsName on silver:compiler:extension:autoattr:propagateThreadedInh
    localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_104_8_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // lhsName: decorates the inherited frame, reads its signature, and takes the element name
        // of the signature's output element.
        return ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Threaded.sv"), Integer.valueOf(104), Integer.valueOf(2), Integer.valueOf(104), Integer.valueOf(72), Integer.valueOf(4285), Integer.valueOf(4355));
      }
    };
    // definition for the local occursChildren on silver:compiler:extension:autoattr:propagateThreadedInh
    localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_105_8_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // occursChildren: maps each element that survives the filter to its element name, keeping
        // the order of the filtered input list.
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
            new NodeFactory<StringCatter>() {
              public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotes) {
                // Decorates the element in this node's context and reads its elementName, cast to
                // StringCatter.
                return (StringCatter) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
              }
              // Reported type is a one-argument function from NamedSignatureElement to String.
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("String"));
              }
              // Label returned when this function value is printed.
              public final String toString() {
                return "lambda at silver:compiler:extension:autoattr:Threaded.sv:107:6";
              }
            },
            new Thunk(new Thunk.Evaluable() { public final Object eval() {
                return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
                    public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotes) {
                      // Filter predicate; an element passes only when all four tests hold, and &&
                      // stops at the first that fails. First: the element's declared type is
                      // decorable in env. Last: includeShared true accepts any element, otherwise
                      // shared elements are dropped, so a shared child x with includeShared false
                      // never appears.
                      return PisDecorable.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                            return originCtx.attrAccessCopy((NType) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement));
                          } }
                        ), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)) && !Pnull.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                            // Second test: inh, by its looked-up full name, has an occurs
                            // declaration on the type name of the element's typerep.
                            return PgetOccursDcl.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                  return ((NQNameLookup) originCtx.attrAccessCopy((NQNameLookup) context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
                                } }
                              ), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                  return ((Decorable) originCtx.attrAccessCopy((NType) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                                } }
                              ), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                          } }
                        )) && !Pnull.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                            // Third test: syn has an occurs declaration on that same type name.
                            return PgetOccursDcl.invoke(originCtx, context.childAsIsLazy(4), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                  return ((Decorable) originCtx.attrAccessCopy((NType) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                                } }
                              ), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                          } }
                        )) && ((Boolean) context.childAsIs(0) ? true : !(Boolean) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement));
                    }
                    // Reported type is a one-argument function from NamedSignatureElement to
                    // Boolean.
                    public final TypeRep getType() {
                      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("Boolean"));
                    }
                    public final String toString() {
                      return "lambda at silver:compiler:extension:autoattr:Threaded.sv:109:8";
                    }
                  }, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                      // Filter input: when syn has no occurs declaration on the LHS nonterminal
                      // and the signature has inputs, Pinit drops the last input so evalForward
                      // can handle it in the closing list; otherwise every input is filtered. This
                      // condition repeats the one in evalForward, and the two must stay in step or
                      // the last child could be listed twice or lost.
                      return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                            return PgetOccursDcl.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(4), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                  return ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext);
                                } }
                              ), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                          } }
                        )).booleanValue() && !Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                            return ((NNamedSignature) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                          } }
                        )).booleanValue() ? (ConsCell) Pinit.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                            // Pinit runs only after the test above has shown the input list is
                            // non-empty.
                            return ((NNamedSignature) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                          } }
                        )) : (ConsCell) ((NNamedSignature) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                    } }
                  ));
              } }
            )
          }, null);
      }
      // Source position of the occursChildren equation, returned for error reporting.
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Threaded.sv"), Integer.valueOf(105), Integer.valueOf(2), Integer.valueOf(116), Integer.valueOf(49), Integer.valueOf(4358), Integer.valueOf(4948));
      }
    };
  }

  /**
   * Reflection entry point for this production: rebuilds nodes from ASTs, builds them from child
   * arrays, and exposes the static child metadata.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpropagateThreadedInh> {
    @Override
    public PpropagateThreadedInh reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checks run in order: result type, child count, then annotation names; each mismatch throws
      // SilverError before any child is reified.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // The requested resultType must unify with ProductionStmt, otherwise the AST is for a
      // different type.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateThreadedInh AST.");
      }
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateThreadedInh expected 5 child(ren), but got " + childASTs.length + ".");
      }
      // The expected annotation list is empty, so under Arrays.equals any supplied annotation name
      // fails the check.
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateThreadedInh expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its expected type: Boolean, Decorated QName, Boolean,
      // Boolean, String. A failure is wrapped in ChildReifyTraceException naming the production,
      // the child, the child count 5 and the child's index.
      Object c_includeShared = null;
      try {
        c_includeShared = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "includeShared", 5, 0, e);
      }
      Object c_inh = null;
      try {
        c_inh = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "inh", 5, 1, e);
      }
      Object c_isCol = null;
      try {
        c_isCol = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "isCol", 5, 2, e);
      }
      Object c_rev = null;
      try {
        c_rev = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "rev", 5, 3, e);
      }
      Object c_syn = null;
      try {
        c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "syn", 5, 4, e);
      }
      // The new node's origin records the source AST and rules and is marked as coming from
      // reification.
      return new PpropagateThreadedInh(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_includeShared, c_inh, c_isCol, c_rev, c_syn);
    }

    /**
     * Reads the five children by position and ignores annos; the node gets a null origin and is
     * not flagged unique. An array with fewer than five entries raises
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public PpropagateThreadedInh constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_includeShared = children[counter];
      counter++;
      final Object c_inh = children[counter];
      counter++;
      final Object c_isCol = children[counter];
      counter++;
      final Object c_rev = children[counter];
      counter++;
      final Object c_syn = children[counter];
      counter++;
      counter = 0;
      return new PpropagateThreadedInh(c_includeShared, c_inh, c_isCol, c_rev, c_syn);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:propagateThreadedInh";
    }

    /**
     * Links this production to the shared ProductionStmt nonterminal entry.
     */
    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    /**
     * Textual signature with the same argument and result types as Factory.getType.
     */
    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:definition:core:ProductionStmt ::= Boolean Decorated silver:compiler:definition:core:QName with {} Boolean Boolean String)";
    }

    @Override
    public int getChildCount() {
      return 5;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PpropagateThreadedInh.occurs_inh;
    }

    /**
     * Returns the shared static array itself, not a copy, so a caller's writes affect every use.
     */
    @Override
    public String[] getChildNames() {
      return PpropagateThreadedInh.childNames;
    }

    @Override
    public String[] getChildTypes() {
      return PpropagateThreadedInh.childTypes;
    }

    /**
     * Also the shared static table, whose only non-null row is the one for inh.
     */
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PpropagateThreadedInh.childInheritedAttributes;
    }
  }

  /**
   * Returns the single static Prodleton created in the class initialiser.
   */
  @Override
  public RTTIManager.Prodleton<PpropagateThreadedInh> getProdleton() {
    return prodleton;
  }

  /**
   * Function value for this production, usable wherever a NodeFactory of ProductionStmt is
   * expected.
   */
  public static final class Factory extends NodeFactory<NProductionStmt> {
    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds a node with a new construction origin from the caller's context and
      // isUniqueInvocation true; annotations are ignored and children are stored unforced.
      return new PpropagateThreadedInh(originCtx.makeNewConstructionOrigin(true), true, children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried form: a five-argument function type applied in turn to Boolean, Decorated QName,
      // Boolean, Boolean and String, then to the result type ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("Boolean")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    /**
     * Printed name of the factory, the full production name.
     */
    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:propagateThreadedInh";
    }
  }

}
