/*
 * Represents a production-body statement that threads a synthesized attribute through the
 * production's children. It stores five children, computes an unparse string and two local values,
 * and forwards to a PthreadSynDcl built from them. The static per-attribute arrays are shared by
 * every instance: initProductionAttributeDefinitions fills them, and the getter overrides read
 * them when a decorated node asks for a synthesized attribute or a local. The forward reads the
 * lhsName and occursChildren locals by index, so those entries must be installed before any
 * instance is decorated. Prodleton rebuilds instances from an AST or from a raw child array, and
 * Factory builds them when the production is applied as a function.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;

import java.util.Arrays;

import silver.compiler.definition.core.NProductionStmt;

public final class PpropagateThreadedSyn extends NProductionStmt {

  /**
   * Child indices, in the order the constructors take children and getChild, getChildLazy and
   * getNameOfChild dispatch on them; childNames lists the same order.
   */
  public static final int i_includeShared = 0;
  public static final int i_syn = 1;
  public static final int i_isCol = 2;
  public static final int i_rev = 3;
  public static final int i_inh = 4;
  public static final String[] childNames = {
    "includeShared",
    "syn",
    "isCol",
    "rev",
    "inh"
  };
  
  /**
   * No child type strings are recorded here; reify, getTypeUnparse and Factory.getType spell the
   * concrete child types out in place instead.
   */
  public static final String[] childTypes = {
    null,
    null,
    null,
    null,
    null
  };
  
  /**
   * Count of production-local attributes; it sizes every per-local array below, so keys passed to
   * getLocal, isLocalDecorable and the related getters must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateThreadedSyn;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by ProductionStmt synthesized-attribute numbers; initProductionAttributeDefinitions
   * fills only the unparse slot in this class.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
  /**
   * One row per child, indexed like i_syn and the other child constants.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  static {
    // Only child 1 (syn), the one child isChildDecorable reports as decorable, gets a row, sized
    // to QName's inherited-attribute count; the other four rows stay null.
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
  }

  /**
   * Per-local flags and definitions, all indexed by local attribute number and shared by every
   * instance.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * Rows are left null here; getLocalInheritedAttributes returns whatever row sits at the key.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Sized to ProductionStmt's inherited-attribute count and handed out by
   * getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One -1 entry for each of the five children.
   */
  public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1,
    -1,
    -1,
    -1
  };
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each child field holds either a value or a not-yet-forced thunk; the typed getters replace the
   * field with the forced value on first use.
   */
  private Object child_includeShared;
  private Object child_syn;
  private Object child_isCol;
  private Object child_rev;
  private Object child_inh;
  /**
   * Primary constructor; the other three constructors chain here, defaulting origin to null and
   * isUniqueInvocation to false.
   */
  public PpropagateThreadedSyn(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_i_includeShared, final Object c_i_syn, final Object c_i_isCol, final Object c_i_rev, final Object c_i_inh) {
    super(origin, isUniqueInvocation);
    this.child_includeShared = c_i_includeShared;
  this.child_syn = c_i_syn;
  this.child_isCol = c_i_isCol;
  this.child_rev = c_i_rev;
  this.child_inh = c_i_inh;
  }
  public PpropagateThreadedSyn(final silver.core.NOriginInfo origin, final Object c_i_includeShared, final Object c_i_syn, final Object c_i_isCol, final Object c_i_rev, final Object c_i_inh) {
    this(origin, false, c_i_includeShared, c_i_syn, c_i_isCol, c_i_rev, c_i_inh);
  }
  public PpropagateThreadedSyn(final boolean isUniqueInvocation, final Object c_i_includeShared, final Object c_i_syn, final Object c_i_isCol, final Object c_i_rev, final Object c_i_inh) {
    this(null, isUniqueInvocation, c_i_includeShared, c_i_syn, c_i_isCol, c_i_rev, c_i_inh);
  }
  public PpropagateThreadedSyn(final Object c_i_includeShared, final Object c_i_syn, final Object c_i_isCol, final Object c_i_rev, final Object c_i_inh) {
    this(null, c_i_includeShared, c_i_syn, c_i_isCol, c_i_rev, c_i_inh);
  }

  
  /**
   * Util.demand forces a thunk if one is stored, and writing the result back means later calls
   * skip the evaluation; the cast fails if the child holds something other than a Boolean.
   */
  public final java.lang.Boolean getChild_includeShared() {
    final java.lang.Boolean result = (java.lang.Boolean) common.Util.demand(child_includeShared);
    child_includeShared = result;
    return result;
  }

  /**
   * syn is expected to arrive already decorated, matching the Decorated QName type in the
   * production signature.
   */
  public final common.DecoratedNode getChild_syn() {
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_syn);
    child_syn = result;
    return result;
  }

  public final java.lang.Boolean getChild_isCol() {
    final java.lang.Boolean result = (java.lang.Boolean) common.Util.demand(child_isCol);
    child_isCol = result;
    return result;
  }

  public final java.lang.Boolean getChild_rev() {
    final java.lang.Boolean result = (java.lang.Boolean) common.Util.demand(child_rev);
    child_rev = result;
    return result;
  }

  /**
   * inh is the name of the inherited attribute; occursChildren uses it to look up occurs
   * declarations on each child's type.
   */
  public final common.StringCatter getChild_inh() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_inh);
    child_inh = result;
    return result;
  }

  /**
   * This production declares no annotations, so the only valid non-null input is an empty array.
   */
  @Override
  public final PpropagateThreadedSyn updateAnnos(java.lang.Object[] annos) {
    assert(!isUnique);

    // A null array means nothing changes and this same instance is returned; otherwise a copy is
    // made through a constructor that leaves isUniqueInvocation false.
    if (annos == null) {
      return this;
    }

    assert(annos.length == 0);

    return new PpropagateThreadedSyn(origin, child_includeShared, child_syn, child_isCol, child_rev, child_inh);
  }

  @Override public String getNameOfChild(int index) {
    switch (index) {
      case 0:  return "includeShared";
      case 1:  return "syn";
      case 2:  return "isCol";
      case 3:  return "rev";
      case 4:  return "inh";
      default: return null;
    }
  }
  
  /**
   * Only syn is decorable, which matches childInheritedAttributes having a row only at index 1.
   */
  @Override public boolean isChildDecorable(int index) {
    switch (index) {
      case 0:  return false;
      case 1:  return true;
      case 2:  return false;
      case 3:  return false;
      case 4:  return false;
      default: return false;
    }
  }
  
  /**
   * Forces and caches the chosen child through its typed getter; an index outside 0..4 yields
   * null.
   */
  @Override public Object getChild(final int index) {
    switch (index) {
      case 0: {
        return this.getChild_includeShared();
      }
      case 1: {
        return this.getChild_syn();
      }
      case 2: {
        return this.getChild_isCol();
      }
      case 3: {
        return this.getChild_rev();
      }
      case 4: {
        return this.getChild_inh();
      }
      default: return null;
    }
  }

  /**
   * Returns the raw field, which may still be an unforced thunk, and does not cache anything,
   * unlike getChild.
   */
  @Override public Object getChildLazy(final int index) {
    switch (index) {
      case 0: {
        return this.child_includeShared;
      }
      case 1: {
        return this.child_syn;
      }
      case 2: {
        return this.child_isCol;
      }
      case 3: {
        return this.child_rev;
      }
      case 4: {
        return this.child_inh;
      }
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so this always returns null.
   */
  @Override public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * Reads straight from the shared static array, so an index past its length throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }


  /**
   * Undecorating goes through the forward parent rather than rebuilding this node from its
   * children.
   */
  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    return ((common.DecoratedNode)context.getForwardParent()).undecorate();
  }
  /**
   * Because this returns true, attributes not defined here are answered by the tree that
   * evalForward builds.
   */
  @Override public boolean hasForward() { return true; }
  /**
   * Builds a PthreadSynDcl from isCol (child 2), inh (child 4), the name of syn, and a list of
   * Name nodes made by mapping Pname.factory over strings: lhsName, then occursChildren (reversed
   * when rev is true), then "forward" if the environment holds a value named forward, otherwise
   * lhsName again. For example, lhs "top", children ["a","b"], rev true and no forward yield top,
   * b, a, top. The result is duplicated for forwarding with this node as its parent.
   */
  @Override public common.Node evalForward(final common.DecoratedNode context) {
    // Children are passed lazily, so none is forced until PthreadSynDcl reads it; the origin marks
    // this node as the creator.
    return (PthreadSynDcl)new PthreadSynDcl(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(2), context.childAsIsLazy(4), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The name list sits inside a thunk, so the locals and the environment lookup run only
        // when the declaration reads its list argument.
        return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {silver.compiler.definition.core.Pname.factory, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The cons cell prepends lhsName to the lazily computed middle list, and append then
            // adds the single trailing element built below.
            return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.ConsCell(context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_135_8_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Child 3 is read only when the tail of the list is demanded; reversal applies to
                // the occursChildren names alone, not to the two lhs or forward entries around
                // them.
                return ((java.lang.Boolean)context.childAsIs(3)).booleanValue() ? silver.core.Preverse.invoke(new common.OriginContext(context.getNode(), null),context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_136_8_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn)) : (common.ConsCell)context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_136_8_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn);
              }}
            ) ), new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // getValueDcl returns the list of matching value declarations, and a non-empty
                // list means a forward is in scope, so "forward" closes the thread instead of
                // lhsName.
                return !silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return silver.compiler.definition.env.PgetValueDcl.invoke(new common.OriginContext(context.getNode(), null),(common.StringCatter)new common.StringCatter("forward"),context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                  }}
                ) ).booleanValue() ? (common.StringCatter)new common.StringCatter("forward") : (common.StringCatter)context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_135_8_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn);
              }}
            ), common.ConsCell.nil ) }, null );
          }}
        ) }, null );
      }}
    ) ).duplicateForForwarding(context.getNode(), "Threaded.sv:147:4");
  }

  /**
   * These getters read the shared static arrays, so every instance reports the same local and
   * forward metadata.
   */
  @Override public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override public boolean getLocalIsForward(int key) {
    return localIsForward[key];
  }
  @Override public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;    
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];    
  }

  /**
   * Fully qualified production name, the same string that Prodleton.getName and Factory.toString
   * return.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:propagateThreadedSyn";    
  }

  /**
   * The new origin records this node, plus the redex when one is given, together with the
   * transform annotations; the children are passed along as stored, forced or not, and isUnique is
   * kept.
   */
  @Override
  public NProductionStmt duplicate(final common.Node redex, final common.ConsCell transformAnnotations) {
    silver.core.NOriginInfo oi;
    if (redex != null) {
      oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, transformAnnotations, (java.lang.Boolean)true, transformAnnotations, common.OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new silver.core.PoriginOriginInfo(this, (java.lang.Boolean)true, transformAnnotations, common.OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PpropagateThreadedSyn(oi, isUnique, child_includeShared,child_syn,child_isCol,child_rev,child_inh);
  }

  /**
   * Same children and uniqueness flag, with only the origin replaced.
   */
  @Override
  public NProductionStmt updateOriginInfo(silver.core.NOriginInfo newOrigin) {
    return new PpropagateThreadedSyn(newOrigin, isUnique, child_includeShared,child_syn,child_isCol,child_rev,child_inh);
  }

  /**
   * Every instance has the nonterminal type ProductionStmt.
   */
  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
    
  }
  
  /**
   * Installs the unparse equation and the two local definitions into the static arrays; it must
   * run before any instance is decorated, because evalForward and unparse index into these slots.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Concatenates "propagate ", "@" when includeShared is true, syn's own unparse, and ";";
        // for example includeShared true with syn unparsing as "foo" gives "propagate @foo;".
        return new common.StringCatter((common.StringCatter)new common.StringCatter("propagate "), new common.StringCatter(((java.lang.Boolean)context.childAsIs(0)) ? new common.StringCatter("@") : new common.StringCatter(""), new common.StringCatter((common.StringCatter)((common.DecoratedNode)context.childDecorated(1)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.StringCatter(";"))));
      }
     // Reports the span in the grammar source that this equation was written at, for error
     // messages.
     @Override public final silver.core.NLocation getSourceLocation() {
       return new silver.core.Ploc((new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Threaded.sv")), (java.lang.Integer)133, (java.lang.Integer)2, (java.lang.Integer)133, (java.lang.Integer)81, (java.lang.Integer)5698, (java.lang.Integer)5777);
     }
    };
    // lhsName: decorates the inherited frame with no inherited attributes, takes its signature,
    // then that signature's output element, and returns the element's name.
    localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_135_8_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((common.Decorable)((silver.compiler.definition.env.NNamedSignature)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
      }
     @Override public final silver.core.NLocation getSourceLocation() {
       return new silver.core.Ploc((new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Threaded.sv")), (java.lang.Integer)135, (java.lang.Integer)2, (java.lang.Integer)135, (java.lang.Integer)72, (java.lang.Integer)5783, (java.lang.Integer)5853);
     }
    };
    // occursChildren: keeps the input elements of the frame's signature that pass the filter
    // below, then maps each survivor to its element name, in signature order.
    localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_136_8_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.NodeFactory<common.StringCatter>() {
          @Override
          public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
            // Each element is decorated in this node's context with no inherited attributes before
            // elementName is read.
            return (common.StringCatter)((common.DecoratedNode)((common.Decorable)common.Util.demandIndex(lambdaArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
          }
          @Override
          public final common.TypeRep getType() {
            return new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(1, new String[]{  })), (new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")))), (new common.BaseTypeRep("String")));
          }
          @Override
          public final String toString() {
            return "lambda at silver:compiler:extension:autoattr:Threaded.sv:138:6";
          }
        }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // An element passes only if its declared type is decorable, the inh attribute occurs
            // on its type, the syn attribute occurs on its type, and either includeShared is true
            // or the element is not shared. The && chain stops at the first false test, so later
            // lookups are skipped for elements that already failed.
            return silver.core.Pfilter.invoke(new common.OriginContext(context.getNode(), null),
            new common.NodeFactory<java.lang.Boolean>() {
              @Override
              public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
                // First test: whether the element's declared type is decorable in the production's
                // environment.
                return silver.compiler.definition.env.PisDecorable.invoke(originCtx,new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return originCtx.attrAccessCopy((silver.compiler.definition.type.NType)((common.DecoratedNode)((common.Decorable)common.Util.demandIndex(lambdaArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement));
                  }}
                ),context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)) && !silver.core.Pnull.invoke(originCtx,new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Second test: an occurs declaration exists for the inh attribute name on the
                    // element's type name; an empty result list rejects the element.
                    return silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx,context.childAsIsLazy(4),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return ((common.DecoratedNode)((common.Decorable)originCtx.attrAccessCopy((silver.compiler.definition.type.NType)((common.DecoratedNode)((common.Decorable)common.Util.demandIndex(lambdaArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (common.Lazy[])null, (common.Lazy)null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                      }}
                    ),context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                  }}
                )) && !silver.core.Pnull.invoke(originCtx,new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Third test: the same occurs check, using the full name that syn's attribute
                    // lookup resolves to.
                    return silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx,
                    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return originCtx.attrAccessCopy((silver.compiler.definition.core.NQNameLookup)((common.DecoratedNode)context.childDecorated(1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
                      }}
                    ),
                    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return ((common.DecoratedNode)((common.Decorable)originCtx.attrAccessCopy((silver.compiler.definition.type.NType)((common.DecoratedNode)((common.Decorable)common.Util.demandIndex(lambdaArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (common.Lazy[])null, (common.Lazy)null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                      }}
                    ),context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                  }}
                )) && ((java.lang.Boolean)context.childAsIs(0) || !(Boolean)((common.DecoratedNode)((common.Decorable)common.Util.demandIndex(lambdaArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement));
              }

              // Type of the filter predicate: a one-argument function from NamedSignatureElement
              // to Boolean.
              @Override
              public final common.TypeRep getType() {
                return new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(1, new String[]{  })), (new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")))), (new common.BaseTypeRep("Boolean")));
              }
              @Override
              public final String toString() {
                return "lambda at silver:compiler:extension:autoattr:Threaded.sv:140:8";
              }
            },
            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The filter runs over the signature's input elements, read from the same frame
                // and signature as lhsName.
                return ((silver.compiler.definition.env.NNamedSignature)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
              }}
            ));
          }
        }
        ) }, null );
      }
     @Override public final silver.core.NLocation getSourceLocation() {
       return new silver.core.Ploc((new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Threaded.sv")), (java.lang.Integer)136, (java.lang.Integer)2, (java.lang.Integer)145, (java.lang.Integer)44, (java.lang.Integer)5856, (java.lang.Integer)6279);
     }
    };
  }
  
  /**
   * Rebuilds an instance from an AST, checking the result type, the child count and the
   * annotations before reifying each child.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PpropagateThreadedSyn> {
    @Override
    public PpropagateThreadedSyn reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // The requested result type must unify with ProductionStmt, or an error naming both types is
      // thrown.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateThreadedSyn AST.");
      }
      
      // Exactly five child ASTs are required.
      if (childASTs.length != 5) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateThreadedSyn expected " + 5 + " child(ren), but got " + childASTs.length + ".");
      }
      
      // The expected annotation list is empty, so any annotation name at all makes the arrays
      // unequal and raises an error.
      final String[] expectedAnnotationNames = new String[] {  };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateThreadedSyn expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Each child is reified with its declared type; a failure is rethrown with the production
      // name, the child's name, the child count and the child's index, so the error points at the
      // child that failed.
      Object child_includeShared = null;
      try {
      java.lang.Object tmp_child_includeShared = null;
      tmp_child_includeShared = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[0]);
      child_includeShared = tmp_child_includeShared;
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "includeShared", 5, 0, e);
      }
      
      Object child_syn = null;
      try {
      java.lang.Object tmp_child_syn = null;
      // syn is reified as Decorated QName, matching getChild_syn's cast.
      tmp_child_syn = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
      child_syn = tmp_child_syn;
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "syn", 5, 1, e);
      }
      
      Object child_isCol = null;
      try {
      java.lang.Object tmp_child_isCol = null;
      tmp_child_isCol = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[2]);
      child_isCol = tmp_child_isCol;
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "isCol", 5, 2, e);
      }
      
      Object child_rev = null;
      try {
      java.lang.Object tmp_child_rev = null;
      tmp_child_rev = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[3]);
      child_rev = tmp_child_rev;
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "rev", 5, 3, e);
      }
      
      Object child_inh = null;
      try {
      java.lang.Object tmp_child_inh = null;
      tmp_child_inh = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[4]);
      child_inh = tmp_child_inh;
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "inh", 5, 4, e);
      }
      
      // The origin records the source AST and the rules, and marks the node as coming from
      // reification.
      return new PpropagateThreadedSyn(new silver.core.PoriginOriginInfo(origAST, (java.lang.Boolean)true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), child_includeShared,child_syn,child_isCol,child_rev,child_inh);
    }
     @Override
     public PpropagateThreadedSyn constructDirect(final java.lang.Object[] children, final java.lang.Object[] annos) {
      int counter = 0;
      final java.lang.Object c_i_includeShared = children[counter];
      counter = counter + 1;
      final java.lang.Object c_i_syn = children[counter];
      counter = counter + 1;
      final java.lang.Object c_i_isCol = children[counter];
      counter = counter + 1;
      final java.lang.Object c_i_rev = children[counter];
      counter = counter + 1;
      final java.lang.Object c_i_inh = children[counter];
      counter = counter + 1;
      counter = 0;
      return new PpropagateThreadedSyn(c_i_includeShared, c_i_syn, c_i_isCol, c_i_rev, c_i_inh);
     }
    @Override public String getName() { return "silver:compiler:extension:autoattr:propagateThreadedSyn"; }
    @Override public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
    /**
     * Signature in source syntax: Boolean, Decorated QName, Boolean, Boolean and String children,
     * producing ProductionStmt.
     */
    @Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= Boolean Decorated silver:compiler:definition:core:QName with {} Boolean Boolean String)"; }
    @Override public int getChildCount() { return 5; }
    @Override public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildNames() { return childNames; }
    @Override public String[] getChildTypes() { return childTypes; }
    @Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override public common.RTTIManager.Prodleton<PpropagateThreadedSyn> getProdleton() { return prodleton; }

  /**
   * One shared Prodleton, returned by getProdleton for every instance.
   */
  public static final common.RTTIManager.Prodleton<PpropagateThreadedSyn> prodleton = new Prodleton();

  /**
   * Used when the production is applied as a function value; the children array is read in
   * constructor order and the annotations array is ignored.
   */
  public static final class Factory extends NodeFactory<NProductionStmt> {
    @Override
    public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Unlike the public convenience constructors, this path sets isUniqueInvocation to true and
      // derives the origin from the calling context.
      return new PpropagateThreadedSyn(originCtx.makeNewConstructionOrigin(true), true, children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type built inside-out: the five argument types in order, then
      // ProductionStmt as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {  }), new BaseTypeRep("Boolean")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:propagateThreadedSyn";
    }
  }

  /**
   * Shared factory instance passed wherever this production is needed as a function value.
   */
  public static final common.NodeFactory<NProductionStmt> factory = new Factory();


}
