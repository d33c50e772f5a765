/*
 * Defines one FlowDef node kind with five children, prod, nt, sigName and sourceProd as strings
 * and source as a VertexType. Children may arrive unevaluated and are forced and cached by the
 * typed getters on first use. Static tables indexed by attribute number hold the equations.
 * initProductionAttributeDefinitions fills three of them: a base for the prodGraphContribs
 * collection, an empty flowEdges list, and a base for the sigShareContribs collection. The nested
 * Prodleton rebuilds nodes from an AST after checking type, arity and annotations, and Factory
 * builds them straight from a child array.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.Ppair;

public final class PsigShareSite extends NFlowDef  {
  public static final int i_prod = 0;
  public static final int i_nt = 1;
  public static final int i_sigName = 2;
  public static final int i_sourceProd = 3;
  public static final int i_source = 4;
  /**
   * Indexed like the i_ constants, so childNames[i_source] is "source"; only source has a recorded
   * nonterminal type, and the four string children hold null.
   */
  public static final String[] childNames = new String[] {"prod", "nt", "sigName", "sourceProd", "source"};
  public static final String[] childTypes = new String[] {null, null, null, null, "silver:compiler:definition:flow:ast:VertexType"};
  /**
   * Every local-attribute table below is sized by this count, so any local key passed to the
   * accessors must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_sigShareSite;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowDef.num_syn_attrs];
  /**
   * One outer slot per child, five in all; the inner arrays start null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the five children.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Must run before these tables are read through getSynthesized, since until then the three slots
   * it fills hold null.
   */
  static void initProductionAttributeDefinitions() {
    // The collection object is created only when the slot is empty, so an object already placed
    // there is kept and only its base is set.
    if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null)
      synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            common.OriginContext originCtx = context.originCtx;
            // Yields a one-element list holding a pair of the prod child, taken through
            // childAsIsLazy, and this node in undecorated form.
            return new ConsCell(new Ppair(false, context.childAsIsLazy(i_prod), (NFlowDef)context.undecorate()), ConsCell.nil);
          }
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf(578), Integer.valueOf(2), Integer.valueOf(578), Integer.valueOf(41), Integer.valueOf(23856), Integer.valueOf(23895));
          }
        })
    ;
    // Assigned without a null check, so this equation replaces whatever the slot held; the result
    // is always the empty list.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            common.OriginContext originCtx = context.originCtx;
            return ConsCell.nil;
          }
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf(579), Integer.valueOf(2), Integer.valueOf(579), Integer.valueOf(21), Integer.valueOf(23898), Integer.valueOf(23917));
          }
        };
    // As with prodGraphContribs, an existing collection object is reused and only its base is
    // replaced.
    if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null)
      synthesizedAttributes[Init.silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAsigShareContribs(Init.silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            common.OriginContext originCtx = context.originCtx;
            // The first component of the pair is a Thunk, so Pcrossnames runs only when that
            // component is demanded, not when the list is built.
            return new ConsCell(new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The origin context is built from the node under evaluation with a null second argument, and
    // prod and sigName are passed without forcing.
    return Pcrossnames.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_prod), context.childAsIsLazy(i_sigName));
  }
}), new Ppair(false, context.childAsIsLazy(i_sourceProd), context.childAsIsLazy(i_source))), ConsCell.nil);
          }
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf(580), Integer.valueOf(2), Integer.valueOf(580), Integer.valueOf(76), Integer.valueOf(23920), Integer.valueOf(23994));
          }
        })
    ;
  }

  /**
   * Each child field holds either a thunk or the forced value; the getters overwrite it with the
   * forced value.
   */
  private Object child_prod;
  private Object child_nt;
  private Object child_sigName;
  private Object child_sourceProd;
  private Object child_source;

  /**
   * isUniqueInvocation is passed on; origin is not stored. Children are stored as given and
   * may still be unevaluated.
   */
  public PsigShareSite(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_nt, final Object c_sigName, final Object c_sourceProd, final Object c_source) {
    super(isUniqueInvocation);
    child_prod = c_prod;
    child_nt = c_nt;
    child_sigName = c_sigName;
    child_sourceProd = c_sourceProd;
    child_source = c_source;
  }
  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PsigShareSite(final NOriginInfo origin, final Object c_prod, final Object c_nt, final Object c_sigName, final Object c_sourceProd, final Object c_source) {
    this(origin, false, c_prod,c_nt,c_sigName,c_sourceProd,c_source);
  }
  public PsigShareSite(final boolean isUniqueInvocation, final Object c_prod, final Object c_nt, final Object c_sigName, final Object c_sourceProd, final Object c_source) {
    this(null, isUniqueInvocation, c_prod,c_nt,c_sigName,c_sourceProd,c_source);
  }
  /**
   * Shortest form: no origin and isUniqueInvocation false.
   */
  public PsigShareSite(final Object c_prod, final Object c_nt, final Object c_sigName, final Object c_sourceProd, final Object c_source) {
    this(null, c_prod,c_nt,c_sigName,c_sourceProd,c_source);
  }

  public final StringCatter getChild_prod() {
    // Forces the stored value, casts it to StringCatter and writes it back, so later calls skip
    // evaluation; a value of another type fails the cast here.
    StringCatter result = (StringCatter) common.Util.demand(child_prod);
    child_prod = result;
    return result;
  }
  public final StringCatter getChild_nt() {
    StringCatter result = (StringCatter) common.Util.demand(child_nt);
    child_nt = result;
    return result;
  }
  public final StringCatter getChild_sigName() {
    StringCatter result = (StringCatter) common.Util.demand(child_sigName);
    child_sigName = result;
    return result;
  }
  public final StringCatter getChild_sourceProd() {
    StringCatter result = (StringCatter) common.Util.demand(child_sourceProd);
    child_sourceProd = result;
    return result;
  }
  public final NVertexType getChild_source() {
    // Same force-and-cache pattern as the string getters, cast to NVertexType.
    NVertexType result = (NVertexType) common.Util.demand(child_source);
    child_source = result;
    return result;
  }

  /**
   * No annotations exist on this production, so a null array returns this node unchanged and
   * anything else must be empty.
   */
  public final PsigShareSite updateAnnos(final Object[] annos) {
    // Checked only when Java assertions are enabled.
    assert !isUnique;
    if (annos == null) return this;
    assert(annos.length == 0);
    // The copy takes the current child fields, forced or not, and is built through the constructor
    // chain that passes isUniqueInvocation as false.
    return new PsigShareSite(child_prod, child_nt, child_sigName, child_sourceProd, child_source);
  }

  /**
   * Maps the five index constants to their names; any other index yields null.
   */
  public String getNameOfChild(int index) {
    switch(index) {
      case i_prod: return "prod";
      case i_nt: return "nt";
      case i_sigName: return "sigName";
      case i_sourceProd: return "sourceProd";
      case i_source: return "source";
    }
    return null;
  }

  /**
   * Each of the five children is non-decorable, and so is any index outside that range.
   */
  public boolean isChildDecorable(int index) {
    switch(index) {
      case i_prod: return false;
      case i_nt: return false;
      case i_sigName: return false;
      case i_sourceProd: return false;
      case i_source: return false;
    }
    return false;
  }

  /**
   * Forces the chosen child through its getter, caching it; unknown indices give null.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_prod: return this.getChild_prod();
      case i_nt: return this.getChild_nt();
      case i_sigName: return this.getChild_sigName();
      case i_sourceProd: return this.getChild_sourceProd();
      case i_source: return this.getChild_source();
      default: return null;
    }
  }

  /**
   * Returns the stored field without forcing, so the caller may receive a thunk.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_prod: return this.child_prod;
      case i_nt: return this.child_nt;
      case i_sigName: return this.child_sigName;
      case i_sourceProd: return this.child_sourceProd;
      case i_source: return this.child_source;
      default: return null;
    }
  }

  /**
   * With no decorable children, the switch has no cases and every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    }
    return null;
  }

  /**
   * Matches the five index constants 0 through 4.
   */
  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * These accessors read the shared static tables, so every instance sees the same equations.
   */
  public Lazy getSynthesized(final int index) { return PsigShareSite.synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return PsigShareSite.localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return PsigShareSite.childInheritedAttributes[key]; }
  public boolean isLocalDecorable(final int key) { return PsigShareSite.localDecorable[key]; }
  public Lazy getLocal(final int key) { return PsigShareSite.localAttributes[key]; }
  public Lazy getLocalDecSite(final int key) { return PsigShareSite.localDecSites[key]; }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:flow:ast:sigShareSite";
  }

  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }

/**
 * Single shared instance handed out by getProdleton.
 */
public static final RTTIManager.Prodleton<PsigShareSite> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PsigShareSite> {
  public Prodleton() {}

  /**
   * Checks run in order: result type, child count, then annotations, before any child is reified.
   */
  public PsigShareSite reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    // check result type first
    TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
    // Unification with FlowDef must succeed; otherwise the error names both types.
    if(!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:sigShareSite AST.");
    // check we have the exact right number of children
    if(childASTs.length != 5)
      throw new SilverError("Production silver:compiler:definition:flow:ast:sigShareSite expected 5 child(ren), but got " + childASTs.length + ".");
    // make sure production has only the annotations we expect to find.
    String[] expectedAnnotationNames = new String[] {};
    // The expected list is empty, so any supplied annotation name makes the arrays unequal and
    // raises an error.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:definition:flow:ast:sigShareSite expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    // for each child, reify it
    Object c_prod = null;
    // Each child is reified against its declared type, four as String and the last as VertexType.
    try {
      c_prod = Reflection.<StringCatter>reify(
        rules, new BaseTypeRep("String"), childASTs[0]);
    } catch (SilverException ex) {
      // Failures are wrapped with the child name, the total of 5 and the index; a failure on the
      // fourth child reports "sourceProd" at index 3.
      throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:sigShareSite", "prod", 5, 0, ex);
    }
    Object c_nt = null;
    try {
      c_nt = Reflection.<StringCatter>reify(
        rules, new BaseTypeRep("String"), childASTs[1]);
    } catch (SilverException ex) {
      throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:sigShareSite", "nt", 5, 1, ex);
    }
    Object c_sigName = null;
    try {
      c_sigName = Reflection.<StringCatter>reify(
        rules, new BaseTypeRep("String"), childASTs[2]);
    } catch (SilverException ex) {
      throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:sigShareSite", "sigName", 5, 2, ex);
    }
    Object c_sourceProd = null;
    try {
      c_sourceProd = Reflection.<StringCatter>reify(
        rules, new BaseTypeRep("String"), childASTs[3]);
    } catch (SilverException ex) {
      throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:sigShareSite", "sourceProd", 5, 3, ex);
    }
    Object c_source = null;
    try {
      c_source = Reflection.<NVertexType>reify(
        rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[4]);
    } catch (SilverException ex) {
      throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:sigShareSite", "source", 5, 4, ex);
    }
    // create node
    return new PsigShareSite(c_prod, c_nt, c_sigName, c_sourceProd, c_source);
  }
  /**
   * Reads the first five entries of children in declaration order; annos is not consulted, and an
   * array shorter than five throws.
   */
  public PsigShareSite constructDirect(Object[] children, Object[] annos) {
    // copy out the children
    int counter = 0;
    Object c_prod = children[counter];  counter++;
    Object c_nt = children[counter];  counter++;
    Object c_sigName = children[counter];  counter++;
    Object c_sourceProd = children[counter];  counter++;
    Object c_source = children[counter];  counter++;
    // copy out the annotations, if any
    counter = 0;
    // Entries are stored as given, so thunks stay unevaluated until a getter forces them.
    return new PsigShareSite(c_prod, c_nt, c_sigName, c_sourceProd, c_source);
  }
  public String getName() {
    return "silver:compiler:definition:flow:ast:sigShareSite";
  }
  public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
    return NFlowDef.nonterminalton;
  }
  public String getTypeUnparse() {
    // Same signature as Factory.getType, written as text: four String children and a VertexType,
    // producing FlowDef.
    return "(silver:compiler:definition:flow:ast:FlowDef ::= String String String String silver:compiler:definition:flow:ast:VertexType)";
  }
  public int getChildCount() { return 5; }
  public int getAnnoCount() { return 0; }
  public String[] getOccursInh() { return occurs_inh; }
  public String[] getChildNames() { return childNames; }
  public String[] getChildTypes() { return childTypes; }
  public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}

/**
 * Instance-level access to the static prodleton.
 */
public RTTIManager.Prodleton<PsigShareSite> getProdleton() {
  return prodleton;
}

/**
 * Shared factory that builds this production from positional children.
 */
public static final NodeFactory<NFlowDef> factory = new Factory();

public static final class Factory extends NodeFactory<NFlowDef> {
  public Factory() {}

@Override
  public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // The origin context and annotations are ignored; children 0 to 4 map to prod, nt, sigName,
    // sourceProd and source, and the node is never marked unique.
    return new PsigShareSite(false, children[0], children[1], children[2], children[3], children[4]);
  }

@Override
  public final AppTypeRep getType() {
    // Built inside out: a five-argument function type with no named parameters is applied to
    // String four times, then VertexType, and finally FlowDef as the result.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
  }

@Override
  public final String toString() {
    // Gives the same full production name as getName.
    return "silver:compiler:definition:flow:ast:sigShareSite";
  }
}

}
