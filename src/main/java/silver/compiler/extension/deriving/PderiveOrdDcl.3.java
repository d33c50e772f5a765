package silver.compiler.extension.deriving;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PgetKnownProds;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PskolemType;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pfilter;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PderiveOrdDcl extends NAGDcl {

  public static final String[] childNames = new String[]{"nt"};
  public static final String[] childTypes = new String[]{null};
  /**
   * All per-local arrays are sized by this count and indexed by the keys from Init, so every key
   * passed to the getters below must be under it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_deriving_deriveOrdDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  private Object child_nt;
  public static final RTTIManager.Prodleton<PderiveOrdDcl> prodleton;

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
    return "silver:compiler:extension:deriving:deriveOrdDcl";
  }

  @Override
  public NAGDcl duplicate(final Node redex, final ConsCell notes) {
    // The new origin names this node as the source and, when a redex is given, that redex as well,
    // both with the same notes.
    NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    // The child object is passed on as it is, not copied, and uniqueness is carried over.
    return new PderiveOrdDcl(oi, isUnique, this.child_nt);
  }

  @Override
  public NAGDcl updateOriginInfo(final NOriginInfo oi) {
    // Only the origin changes; the child and uniqueness are kept.
    return new PderiveOrdDcl(oi, isUnique, this.child_nt);
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  static void initProductionAttributeDefinitions() {
    // Unparse rebuilds the declaration text, e.g. a child unparsing to "Foo" gives "derive
    // silver:core:Ord on Foo;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
          { return new StringCatter(new StringCatter("derive silver:core:Ord on "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";"))); }}
            public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 198, 2, 198, 60, 8165, 8223); }
          };
          // The collection attribute may already have been created by another production, so it is
          // made only when the slot is empty. This production then sets the base to an empty list,
          // and further contributions are added to it.
          if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null)
            synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
          ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
              public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
              { return ConsCell.nil; }}
                public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 199, 2, 199, 24, 8226, 8248); }
              });
          // One fresh type variable per argument kind of the named nonterminal
          localAttributes[Init.silver_compiler_extension_deriving_Derive_sv_201_8_tvs__ON__silver_compiler_extension_deriving_deriveOrdDcl] = new Lazy() {
              public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
              { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{silver.compiler.definition.type.Init.global_freshTyVar, new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Follows lookupType, then dcl, kindrep and argKinds. A nonterminal with no
                    // type parameters yields an empty list, so tvs is empty.
                    return ((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy(((NKind)((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo)))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind);}
                })}, null); }}
                public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 201, 2, 201, 75, 8252, 8325); }
              };
          // The nonterminal's type applied to skolem types built from the type variables
          localAttributes[Init.silver_compiler_extension_deriving_Derive_sv_202_21_ntty__ON__silver_compiler_extension_deriving_deriveOrdDcl] = new Lazy() {
              public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
              { return ((NodeFactory)Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Takes the monoType of the looked-up type scheme as the head that appTypes
                    // applies the skolems to.
                    return new OriginContext(context.getNode(), null).attrAccessCopy(((NType)((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy(((NPolyType)new OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType)));}
                  }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Uses the tvs local as-is rather than recomputing it, so the skolems here are
                    // built from the same fresh variables as tvs, one per argument kind. Example:
                    // a nonterminal of kind (* -> * -> *) has two argKinds, giving two variables
                    // and a type applied to two skolems.
                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{PskolemType.factory, context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_201_8_tvs__ON__silver_compiler_extension_deriving_deriveOrdDcl)}, null);}
                    })}, null); }}
                public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 202, 2, 202, 100, 8328, 8426); }
              };
          // Known productions of the nonterminal that do not forward
          localAttributes[Init.silver_compiler_extension_deriving_Derive_sv_204_8_includedProds__ON__silver_compiler_extension_deriving_deriveOrdDcl] = new Lazy() {
              public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
              { return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
                @Override
                public final Boolean invoke(
                    OriginContext _e,
                    Object[] args,
                    Object[] anno) {
                  // Keeps a production only when its hasForward is false, so forwarding
                  // productions are left out of the derived ordering. Each candidate is decorated
                  // in this context with no inherited attributes just to read that flag.
                  return !(Boolean)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo);
                }

                @Override
                public final TypeRep getType() {
                  // The filter predicate is typed as a one-argument function from ValueDclInfo to
                  // Boolean.
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("Boolean"));
                }

                @Override
                public final String toString() {
                  return "lambda at silver:compiler:extension:deriving:Derive.sv:206:6";
                }
              }
              , new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Known productions are found by the full name of the looked-up type in the
                    // env this declaration inherits, so a short name used in the source still
                    // finds them.
                    return PgetKnownProds.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);}
                        }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));}
                  })); }}
                public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 204, 2, 207, 54, 8432, 8578); }
              };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PderiveOrdDcl> {

    @Override
    public PderiveOrdDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // The requested result type must unify with AGDcl; otherwise reification stops with an error
      // naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:deriving:deriveOrdDcl AST.");
      }
      // Exactly one child is accepted; any other count is an error.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:deriving:deriveOrdDcl expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // This production takes no annotations, so any annotation name at all makes the arrays
      // differ and raises an error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:deriving:deriveOrdDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_nt = null;
      // Any failure while reifying the child is rewrapped with the production name, the child name
      // "nt", the child count 1 and index 0, so the trace points at this child.
      try {
        // The child is reified as a Decorated QName, matching the declared child type.
        c_nt = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:deriving:deriveOrdDcl", "nt", 1, 0, e);
      }
      // The origin records that the node came from reification of origAST under the given rules.
      return new PderiveOrdDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_nt);
    }

    @Override
    public PderiveOrdDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // The only child is at index 0; the annotations argument is not read.
      Object c_nt = children[counter];
      counter += 1;
      counter = 0;
      return new PderiveOrdDcl(c_nt);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:deriving:deriveOrdDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Must agree with the factory type and with the single child checked in reify.
      return "(silver:compiler:definition:core:AGDcl ::= Decorated silver:compiler:definition:core:QName with {})";
    }

    @Override
    public int getChildCount() {
      // Matches the length of childNames and the child count that reify checks.
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PderiveOrdDcl.occurs_inh;
    }

    @Override
    public String[] getChildNames() {
      return PderiveOrdDcl.childNames;
    }

    @Override
    public String[] getChildTypes() {
      return PderiveOrdDcl.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PderiveOrdDcl.childInheritedAttributes;
    }

  }

  @Override
  public RTTIManager.Prodleton<PderiveOrdDcl> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends NodeFactory<NAGDcl> {

    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Nodes built through the factory take their origin from the calling context and are always
      // marked unique.
      return new PderiveOrdDcl(originCtx.makeNewConstructionOrigin(true), true, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Declares the same signature as getTypeUnparse: one Decorated QName in, AGDcl out.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:deriving:deriveOrdDcl";
    }

  }

}
