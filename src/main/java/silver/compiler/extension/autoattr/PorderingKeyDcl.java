/*
 * Defines an attribute declaration record whose one String child is the attribute's name, with
 * sourceGrammar and sourceLocation annotations. Instances hold the child possibly unevaluated
 * until getChild_syn forces it. Attribute equations live in static Lazy tables shared by every
 * instance, and initProductionAttributeDefinitions must run before those tables answer lookups.
 * The equations make the declaration a synthesized String attribute with fixed access, definition,
 * attribution and propagation handlers, and decide equality by pattern matching the inherited
 * compareTo node. Prodleton rebuilds instances from reflected ASTs or raw arrays, and Factory
 * builds them from child and annotation arrays.
 */
package silver.compiler.extension.autoattr;

import common.Util;

public final class PorderingKeyDcl extends silver.compiler.definition.env.NAttributeDclInfo {
  /**
   * Slot of the only child; the switch cases below and childNames use it.
   */
  public static final int i_syn = 0;
  public static final String[] childNames = { "syn" };
  public static final String[] childTypes = { null };
  /**
   * Every per-local array below is sized by this count, so all of them have one entry per local
   * attribute.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_orderingKeyDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by all instances and indexed by the attribute indices from the Init classes; its
   * entries stay null until initProductionAttributeDefinitions fills them.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either the value passed to a constructor, which may still need evaluation, or the
   * StringCatter that getChild_syn stored after forcing it.
   */
  private Object child_syn;
  /**
   * The origin, the uniqueness flag and the two annotations reach the superclass.
   */
  public PorderingKeyDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(origin, isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_syn = c_syn;
  }
  /**
   * Without an origin argument, the other constructors pass null as the origin, and those without
   * a flag pass false for uniqueness.
   */
  public PorderingKeyDcl(final silver.core.NOriginInfo origin, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public PorderingKeyDcl(final boolean isUniqueInvocation, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public PorderingKeyDcl(final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Forces the stored child and writes the result back, so later calls and getChildLazy see the
   * evaluated StringCatter instead of the pending value.
   */
  public final common.StringCatter getChild_syn() {
    common.StringCatter result = (common.StringCatter) common.Util.demand(child_syn);
    this.child_syn = result;
    return result;
  }
  /**
   * Asserts the node is not unique. A null array returns this node unchanged; otherwise each null
   * entry keeps the current annotation. For example, {null, loc} keeps the source grammar and
   * replaces only the location. The copy gets a null origin and is not unique, and the child is
   * passed on as stored, without being forced.
   */
  public final PorderingKeyDcl updateAnnos(final Object[] annos) {
    assert(!isUnique);
    if (annos == null) {
      return this;
    }
    assert(annos.length == 2);
    return new PorderingKeyDcl ( child_syn, 
       annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar,
      annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation );
  }
  public String getNameOfChild(final int index) {
    switch(index) {
    
    case i_syn:
      return "syn";
    default:
      return null;
    }
  }
  /**
   * Both branches return false, so no index reports a decorable child.
   */
  public boolean isChildDecorable(final int index) {
    switch(index) {
    
    case i_syn:
      return false;
    default:
      return false;
    }
  }
  /**
   * Forces the child through getChild_syn, while getChildLazy returns the stored field as it is.
   */
  public Object getChild(final int index) {
    switch(index) {
    
    case i_syn:
      return getChild_syn();
    default:
      return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
    
    case i_syn:
      return child_syn;
    default:
      return null;
    }
  }
  /**
   * Has no cases, so every index gives null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    
    default:
      return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * These lookups index the shared static tables directly; an index outside the table sizes throws
   * ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Returns this node, since it has no decorated children that would need undoing.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }
  public boolean hasForward() {
    return false;
  }
  /**
   * hasForward returns false, so callers that check it first do not reach this throw.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:orderingKeyDcl erroneously claimed to forward");
  }
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:autoattr:orderingKeyDcl";
  }
  /**
   * Reports the nonterminal type AttributeDclInfo, not a type specific to this production.
   */
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }
  /**
   * Fills synthesizedAttributes with this production's equations. Each Lazy evaluates against the
   * DecoratedNode it is given and reports its own source location through getSourceLocation.
   */
  static void initProductionAttributeDefinitions() {
    // The full name is the child itself, taken as-is from the decorated node without converting
    // it.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(0);
      }
      public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 136, 2, 136, 21, 4871, 4890); }
    };
    // The compare key is the production name, so every instance of this production shares the same
    // key whatever its child.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("silver:compiler:extension:autoattr:orderingKeyDcl");
      }
      public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 137, 2, 137, 32, 4893, 4923); }
    };
    // Equal when compareTo is also an orderingKeyDcl with the same syn string.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      // Demands the inherited compareTo node and matches it against this production, following
      // forwards. Trace: self "a" against orderingKeyDcl "a" gives true; against orderingKeyDcl
      // "b" gives false; against another production that forwards to orderingKeyDcl "a" gives true
      // after one forward step; against a non-forwarding other production gives false.
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
          // The compareTo node is wrapped in a thunk, so it is read only when the match below
          // runs.
          common.Thunk<common.DecoratedNode> __SV_LOCAL_43424___match_expr_43421 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
            return (common.DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
          }});
          return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            // The fail path returns false, so a scrutinee that never reaches this production makes
            // the equality false.
            final common.Thunk<Boolean> __SV_LOCAL_43422___match_fail_43423 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
              return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                  return (Boolean) Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:DclInfo.sv:137:2\n")));
                }});
                return false;
              }}).eval();
            }});
            // Loops over the scrutinee and each node it forwards to, stopping at the first match
            // or at a node without a forward.
            return new common.PatternLazy<common.DecoratedNode,Boolean>() {        public final Boolean eval (final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while (true) {
              final common.DecoratedNode scrutinee = scrutineeIter;
              final common.Node scrutineeNode = scrutinee.getNode();
              // Matches only the exact production class; another production of the same
              // nonterminal goes on to the forward check.
              if (scrutineeNode instanceof PorderingKeyDcl) {
                final common.Thunk<common.StringCatter> __SV_LOCAL___pv43427___sv_pv_43428_syn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
                  return (common.StringCatter) scrutinee.childAsIs(0);
                }});
                return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                  new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                    return (Boolean) __SV_LOCAL_43422___match_fail_43423.eval();
                  }});
                  return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                    common.Thunk<common.StringCatter> __SV_LOCAL_43431_syn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
                      return (common.StringCatter) __SV_LOCAL___pv43427___sv_pv_43428_syn2.eval();
                    }});
                    // Compares this node's child with the scrutinee's child using the String Eq
                    // instance, passing both lazily so neither is forced before the comparison.
                    return ((Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(0), __SV_LOCAL_43431_syn2 }, null)).booleanValue();
                  }}).eval();
                }}).eval();
              }
              // A node that does not forward ends the search with the fail path's false.
              if (!scrutineeIter.getNode().hasForward()) {
                return (Boolean) __SV_LOCAL_43422___match_fail_43423.eval();
              }
              // Moves to the forwarded node and retries the match on the next pass through the
              // loop.
              scrutineeIter = scrutineeIter.forward();
            }}
            }.eval(context, (common.DecoratedNode) __SV_LOCAL_43424___match_expr_43421.eval());
          }}).eval();
        }}).eval();
      }
      public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 137, 2, 137, 32, 4893, 4923); }
    };
      // The type scheme is a monotype of String, with no type variables.
      synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return new silver.compiler.definition.type.PmonoType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.type.PstringType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
        }
        public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 139, 2, 139, 42, 4927, 4967); }
      };
      // Marks the attribute as synthesized, which matches the synthesized handlers chosen below.
      synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return true;
        }
        public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 140, 2, 140, 27, 4970, 4995); }
      };
      // Access on a decorated node goes through the synthesized decorated access handler.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory;
        }
        public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 142, 2, 142, 57, 5001, 5056); }
      };
      // Access on an undecorated node invokes PaccessBounceDecorate's dispatch factory with the
      // synthesized decorated handler factory as its argument, so it reuses the decorated path.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return new common.DispatchNodeFactory<>(silver.compiler.definition.core.PaccessBounceDecorate.factory, 2).invoke(new common.OriginContext(context.getNode(), null), new Object[] { silver.compiler.definition.core.PsynDecoratedAccessHandler.factory }, null);
        }
        public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 143, 2, 143, 81, 5059, 5138); }
      };
      // Access on data values uses the synthesized data access handler.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return silver.compiler.definition.core.PsynDataAccessHandler.factory;
        }
        public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 144, 2, 144, 47, 5141, 5186); }
      };
      // Equations for this attribute are checked and built as synthesized attribute definitions.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return silver.compiler.definition.core.PsynthesizedAttributeDef.factory;
        }
        public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 145, 2, 145, 50, 5189, 5237); }
      };
      // Occurrence declarations use the default attribution handling.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return silver.compiler.definition.core.PdefaultAttributionDcl.factory;
        }
        public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 146, 2, 146, 52, 5270, 5320); }
      };
      // Propagation of this attribute dispatches to PpropagateOrderingKey, the one handler here
      // specific to this production.
      synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return PpropagateOrderingKey.factory;
        }
        public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 147, 2, 147, 49, 5323, 5370); }
      };
      
    }
    /**
     * One shared runtime type descriptor for the production; getProdleton returns it for every
     * instance.
     */
    public static final common.RTTIManager.Prodleton<PorderingKeyDcl> prodleton = new PorderingKeyDcl.Prodleton();
    public static final class Prodleton extends common.RTTIManager.Prodleton<PorderingKeyDcl> {
      /**
       * Rebuilds a node from reflected ASTs. It checks the requested result type, then the child
       * count, then the exact annotation names and order, before reifying the child and each
       * annotation. A failure there is rethrown as a trace exception that names the failing child
       * or annotation.
       */
      public PorderingKeyDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
        assert(annotationNames.length == annotationASTs.length);
        final int ia_silver_compiler_definition_env_sourceGrammar = 0;
        final int ia_silver_compiler_definition_env_sourceLocation = 1;
        final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
        // Unification lets a caller ask for a type with unknowns that resolve to AttributeDclInfo;
        // any other type is rejected before any child is touched.
        if (!common.TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:orderingKeyDcl AST.");
        }
        if (childASTs.length != 1) {
          throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:orderingKeyDcl expected 1 child(ren), but got " + childASTs.length + ".");
        }
        final String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
        // Arrays.equals requires the same names in the same order, so both annotations must
        // appear, with sourceGrammar first.
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:orderingKeyDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
        Object c_syn = null;
        Object a_silver_compiler_definition_env_sourceGrammar;
        Object a_silver_compiler_definition_env_sourceLocation;
        try {
          // The child is reified as a String, matching the type reported by getTypeUnparse.
          c_syn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
          a_silver_compiler_definition_env_sourceGrammar = null;
        } catch (common.exceptions.SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingKeyDcl", "syn", 1, 0, e);
        }
        try {
          // Annotation positions are fixed by the names check above: index 0 is sourceGrammar
          // (String) and index 1 is sourceLocation (Location).
          a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
          a_silver_compiler_definition_env_sourceLocation = null;
        } catch (common.exceptions.SilverException e) {
          throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingKeyDcl", "silver:compiler:definition:env:sourceGrammar", e);
        }
        try {
          a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
        } catch (common.exceptions.SilverException e) {
          throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingKeyDcl", "silver:compiler:definition:env:sourceLocation", e);
        }
        return new PorderingKeyDcl(c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
      }
      /**
       * Reads children and annotations positionally, with the counter reset to 0 between the two
       * arrays, so children[0] is the name, annos[0] the source grammar and annos[1] the source
       * location. No lengths are checked, so a shorter array throws
       * ArrayIndexOutOfBoundsException.
       */
      public PorderingKeyDcl constructDirect(final Object[] children, final Object[] annos) {
        int counter = 0;
        final Object c_syn = children[counter];
        counter++;
        counter = 0;
        final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
        counter++;
        final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
        counter++;
        return new PorderingKeyDcl(c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
      }
      public String getName() {
        return "silver:compiler:extension:autoattr:orderingKeyDcl";
      }
      public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NAttributeDclInfo> getNonterminalton() {
        return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton;
      }
      public String getTypeUnparse() {
        return "(silver:compiler:definition:env:AttributeDclInfo ::= String; sourceGrammar::String sourceLocation::silver:core:Location)";
      }
      public int getChildCount() {
        return 1;
      }
      public int getAnnoCount() {
        return 2;
      }
      public String[] getOccursInh() {
        return occurs_inh;
      }
      public String[] getChildNames() {
        return childNames;
      }
      public String[] getChildTypes() {
        return childTypes;
      }
      public common.Lazy[][] getChildInheritedAttributes() {
        return childInheritedAttributes;
      }
    }
    @Override
    public common.RTTIManager.Prodleton<PorderingKeyDcl> getProdleton() { return prodleton; }
    /**
     * Shared factory for building this production from argument arrays.
     */
    public static final common.NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> factory = new Factory();
    public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> {
      /**
       * Ignores the given origin context and builds a non-unique node, taking the name from
       * children[0] and the annotations in sourceGrammar, sourceLocation order.
       */
      public final silver.compiler.definition.env.NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
        return new PorderingKeyDcl(false, children[0], annotations[0], annotations[1]);
      }
      public final common.AppTypeRep getType() {
        // Nests type applications to describe a constructor taking a String child plus a String
        // sourceGrammar and a Location sourceLocation, and returning AttributeDclInfo, in the same
        // order as getTypeUnparse.
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { "sourceGrammar", "sourceLocation" }), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
      }
      public final String toString() { return "silver:compiler:extension:autoattr:orderingKeyDcl"; }
    }
    
  }
