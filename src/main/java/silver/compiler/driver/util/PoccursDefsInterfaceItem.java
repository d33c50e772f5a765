/*
 * Defines the interface-item node kind that holds one child, a list of occurs declarations, and
 * the attribute rules that run on it. Nodes are built through the constructors, the Factory's
 * invoke, or the Prodleton's reify and constructDirect; each stores the child as given, and
 * getChild_val forces and caches it on first use. Attribute behaviour lives in static tables
 * shared by every instance: synthesized, local and inherited. initProductionAttributeDefinitions
 * fills those tables, so it must run before any decorated instance demands an attribute. Its rules
 * add the node's list to the occursDefs collection, report true for hasOccursDefs, and make the
 * node equal to another item of the same kind whose list is equal.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.definition.env.CAoccursDefs;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

/**
 * A node with one child that is never decorated. It never forwards, so attribute lookups resolve
 * only through the static tables below.
 */
public final class PoccursDefsInterfaceItem extends NInterfaceItem {

  /**
   * Index of the only child. getChild, getChildLazy and the attribute rules all address it as 0.
   */
  public static final int i_val = 0;
  public static final String[] childNames = { "val" };
  /**
   * No type string is recorded for the child, and the Prodleton hands this array out unchanged.
   */
  public static final String[] childTypes = { null };

  /**
   * Every local-attribute array below is sized by this count from Init, so an index valid for one
   * of them is valid for all.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_occursDefsInterfaceItem;
  public static final String[] occurs_local = new String[PoccursDefsInterfaceItem.num_local_attrs];

  /**
   * Shared by all instances and indexed by synthesized-attribute numbers from Init. Slots stay
   * null until initProductionAttributeDefinitions fills them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
  /**
   * One row per child. Nothing in this class assigns the row for the list child, so it stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final boolean[] localDecorable = new boolean[PoccursDefsInterfaceItem.num_local_attrs];

  public static final Lazy[] localAttributes = new Lazy[PoccursDefsInterfaceItem.num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[PoccursDefsInterfaceItem.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[PoccursDefsInterfaceItem.num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PoccursDefsInterfaceItem.num_local_attrs];

  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[PoccursDefsInterfaceItem.num_local_attrs];
  /**
   * Holds either the value exactly as passed in, possibly a thunk, or the forced list once
   * getChild_val has run.
   */
  private Object child_val;

  /**
   * The child is stored without being forced. The shorter constructors below default origin to
   * null and isUnique to false.
   */
  public PoccursDefsInterfaceItem(final NOriginInfo origin, final boolean isUnique, final Object a_val) {
    super(isUnique);

    this.child_val = a_val;
  }

  public PoccursDefsInterfaceItem(final NOriginInfo origin, final Object a_val) {
    this(origin, false, a_val);
  }

  public PoccursDefsInterfaceItem(final boolean isUnique, final Object a_val) {
    this(null, isUnique, a_val);
  }

  public PoccursDefsInterfaceItem(final Object a_val) {
    this(null, a_val);
  }

  /**
   * Forces the stored child with Util.demand and overwrites the field with the result, so later
   * calls skip re-evaluation. A child that does not evaluate to a ConsCell fails the cast.
   */
  public final ConsCell getChild_val() {
    final ConsCell result = (ConsCell)Util.demand(this.child_val);
    this.child_val = result;
    return result;
  }

  @Override
  public final PoccursDefsInterfaceItem updateAnnos(final Object[] newAnnotations) {
    // Unique nodes must not be copied this way. With assertions disabled, this check is skipped.
    assert !this.isUnique;
    if (newAnnotations == null) {
      return this;
    } // no change
    // This kind has no annotations, so only an empty array is accepted. The copy shares child_val,
    // whether forced or not, and is non-unique.
    assert newAnnotations.length == (0);
    return new PoccursDefsInterfaceItem(this.child_val);
  }

  @Override
  public String getNameOfChild(final int i) {
    switch(i) {
    case 0: return "val";
    default: return null;
    }
  }

  /**
   * The list child is a plain value, not a tree node, so every index reports false.
   */
  @Override
  public boolean isChildDecorable(final int i) {
    switch(i) {
    case 0: return false;
    default: return false;
    }
  }

  /**
   * Index 0 forces the child through getChild_val. Any other index yields null instead of
   * throwing.
   */
  @Override
  public Object getChild(final int i) {
    switch(i) {
    case 0: return this.getChild_val();
    default: return null;
    }
  }

  /**
   * Unlike getChild, this returns the field as it stands, which may still be an unevaluated thunk.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0: return this.child_val;
    default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int i) {
    switch(i) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Looks the rule up by attribute index in the shared table. An index past the table's length
   * throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return PoccursDefsInterfaceItem.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int index) {
    return PoccursDefsInterfaceItem.localInheritedAttributes[index];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int index) {
    return PoccursDefsInterfaceItem.childInheritedAttributes[index];
  }

  /**
   * The node holds no decoration state of its own, so undecorating yields the same instance.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  /**
   * Callers must check this before calling evalForward. The pattern match in isEqual relies on it
   * to stop walking forwards.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only when a caller ignores hasForward, so it raises an internal error instead of
   * returning.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:driver:util:occursDefsInterfaceItem erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return PoccursDefsInterfaceItem.forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int index) {
    return PoccursDefsInterfaceItem.localIsForward[index];
  }

  @Override
  public boolean isLocalDecorable(final int index) {
    return PoccursDefsInterfaceItem.localDecorable[index];
  }
  @Override
  public Lazy getLocal(final int index) {
    return PoccursDefsInterfaceItem.localAttributes[index];
  }

  @Override
  public Lazy getLocalDecSite(final int index) {
    return PoccursDefsInterfaceItem.localDecSites[index];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PoccursDefsInterfaceItem.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PoccursDefsInterfaceItem.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:driver:util:occursDefsInterfaceItem";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
  }

  /**
   * Fills the shared synthesized table with three rules: isEqual, a piece of occursDefs and a
   * piece of hasOccursDefs. It must run before instances are decorated, because getSynthesized
   * only reads the table.
   */
  static void initProductionAttributeDefinitions() {
    // isEqual compares this item with the item supplied through the inherited compareTo attribute.
    // Every step is wrapped in a thunk, so nothing is computed until the Boolean is demanded.
    PoccursDefsInterfaceItem.synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
        @Override
        public final Boolean eval() {
        // The item to compare against, read lazily from the inherited compareTo attribute of this
        // decorated node.
        final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
        @Override
        public final DecoratedNode eval() {
        return (DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
      }});
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
        @Override
        public final Boolean eval() {
        // Shared failure path, taken when the other item never reaches this kind. It ends by
        // returning false.
        final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
        @Override
        public final Boolean eval() {
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
        @Override
        public final Boolean eval() {
        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
        @Override
        public final Boolean eval() {
        return Util.<Boolean>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(),
        null), new StringCatter("Error: pattern match failed at silver:compiler:driver:util:RootSpec.sv:423:2\n")));
      }});
        return false;
      }}).eval();
      }});
        // Matches the other item. If it is this kind, the two lists are compared. Otherwise the
        // match follows forwards until it finds this kind or reaches a node that does not forward.
        return new PatternLazy<DecoratedNode, Boolean>(){
        @Override
        public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
        while(true) {
        final DecoratedNode scrutinee = scrutineeIter;
        Node scrutineeNode = scrutinee.getNode();
        // Both items are this kind. For example, lists [a, b] and [a, b] are compared element by
        // element through the list Eq instance.
        if (scrutineeNode instanceof PoccursDefsInterfaceItem) {
        final Thunk<ConsCell> pvVal2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        @Override
        public final ConsCell eval() {
        return (ConsCell)scrutinee.childAsIs(0);
      }});

        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
        @Override
        public final Boolean eval() {
        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
        @Override
        public final Boolean eval() {
        return matchFail.eval();
      }});
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
        @Override
        public final Boolean eval() {
        final Thunk<ConsCell> val2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        @Override
        public final ConsCell eval() {
        return (ConsCell)pvVal2.eval();
      }});
        // Builds a list equality from the element equality of OccursDclInfo, given by its isEqual
        // and compareTo attribute indexes. It applies that equality to this node's own child,
        // unforced, and to the other item's child, and the resulting Boolean is the answer.
        return Util.<Boolean>uncheckedCast(Util.<NodeFactory<Boolean>>uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_OccursDclInfo)).getMember_eq()).invoke(new OriginContext(context.getNode(),
        null), new Object[]{context.childAsIsLazy(0), val2}, (Object[])null));
      }}).eval();
      }}).eval();
      } else {
        // A node of another kind may forward to this kind, so the scrutinee is replaced by its
        // forward and the loop tries again. Only a node that does not forward ends in the failure
        // path.
        if (!scrutineeIter.getNode().hasForward()) {
return matchFail.eval();
        } else {
        scrutineeIter = scrutineeIter.forward();
      }
      }
      }
      }
      }.eval(context, (DecoratedNode)matchExpr.eval());
      }}).eval();
      }}).eval();
      }

        // Location of the isEqual equation in the grammar source.
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(423), Integer.valueOf(2), Integer.valueOf(423), Integer.valueOf(20), Integer.valueOf(16333), Integer.valueOf(16351));
        }
      };
    // The collection is created only when the slot is empty, which keeps any pieces already added
    // to it. This piece then contributes the child list as stored, without forcing it first.
    if (PoccursDefsInterfaceItem.synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) PoccursDefsInterfaceItem.synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem);
        ((CollectionAttribute)PoccursDefsInterfaceItem.synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy(){
        @Override
          public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childAsIs(0);
        
         }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(424), Integer.valueOf(2), Integer.valueOf(424), Integer.valueOf(24), Integer.valueOf(16354), Integer.valueOf(16376));
        }});
        // Same create-if-absent step for hasOccursDefs. The piece always contributes true, so
        // every item of this kind reports having occurs definitions.
        if (PoccursDefsInterfaceItem.synthesizedAttributes[Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) PoccursDefsInterfaceItem.synthesizedAttributes[Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasOccursDefs(Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem);
        ((CollectionAttribute)PoccursDefsInterfaceItem.synthesizedAttributes[Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy(){
        @Override
          public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Boolean.valueOf(true);
        
         }

        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(425), Integer.valueOf(2), Integer.valueOf(425), Integer.valueOf(28), Integer.valueOf(16379), Integer.valueOf(16405));
        }});
  }
  /**
   * The single runtime type descriptor for this kind, returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PoccursDefsInterfaceItem> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PoccursDefsInterfaceItem> {
    public Prodleton() {
    }

    /**
     * Rebuilds a node from an AST. It checks that the requested type unifies with InterfaceItem,
     * that exactly one child is given and that there are no annotations, then reifies the child as
     * a list of OccursDclInfo. A failed check throws SilverError, and a failure inside the child
     * is rethrown as ChildReifyTraceException naming the production and the child "val".
     */
    @Override
    public PoccursDefsInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and annotation ASTs are parallel arrays.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:occursDefsInterfaceItem AST.");
      if(childASTs.length != 1)
        throw new SilverError("Production silver:compiler:driver:util:occursDefsInterfaceItem expected 1 child(ren), but got " + childASTs.length +".");
      final String[] expectedAnnotationNames = {};
      // Compares against an empty array, so any annotation name at all is rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:driver:util:occursDefsInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object val = null;
      try { val = Reflection.<Object>reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), childASTs[0]); } catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:driver:util:occursDefsInterfaceItem", "val", 1, 0, e); }
      return new PoccursDefsInterfaceItem(val);
    }

    /**
     * Takes the child at position 0 and never reads annotations. An empty children array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public PoccursDefsInterfaceItem constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object val = children[counter];
      counter++;
      counter = 0;
      return new PoccursDefsInterfaceItem(val);
    }

    @Override
    public String getName() {
      return "silver:compiler:driver:util:occursDefsInterfaceItem";
    }

    @Override
    public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
      return NInterfaceItem.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:driver:util:InterfaceItem ::= [silver:compiler:definition:env:OccursDclInfo])";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PoccursDefsInterfaceItem.occurs_inh;
    }
    @Override
    public String[] getChildNames() {
      return PoccursDefsInterfaceItem.childNames;
    }

    @Override
    public String[] getChildTypes() {
      return PoccursDefsInterfaceItem.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PoccursDefsInterfaceItem.childInheritedAttributes;
    }
  }


  @Override
  public RTTIManager.Prodleton<PoccursDefsInterfaceItem> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory used when this kind is applied like a function.
   */
  public static final NodeFactory<NInterfaceItem> factory = new Factory();

  public static final class Factory extends NodeFactory<NInterfaceItem> {
    public Factory() {
    }

    /**
     * Builds a non-unique node from the first entry of children, stored unforced.
     */
    @Override
    public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PoccursDefsInterfaceItem(false, children[0]);
    }

    /**
     * Function type taking one list of OccursDclInfo and producing InterfaceItem, written as
     * nested type applications with no named parameters.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:driver:util:occursDefsInterfaceItem";
    }
  }
}
