/*
 * Implements buildLayoutEnv, a function of three lists whose result is a tree map standing for a
 * Map from String to String. invoke decorates a node holding the three list arguments and reads
 * that node's local layoutTerms, a list of pairs of a String and a list of String. Each pair is
 * turned into a list of String pairs by zipFst, flatMap over the list monoid joins those lists,
 * and directBuildTree builds the map from the joined list. No child is decorable, so the arguments
 * are only read as plain lists. Factory lets the function be called from an argument array.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

public final class PbuildLayoutEnv extends FunctionNode
{
  /**
   * Child indices; they match the case numbers in getNameOfChild, getChild and getChildLazy.
   */
  public static final int i_allTerms = 0;
  public static final int i_layoutItems = 1;
  public static final int i_layoutContribs = 2;
  /**
   * Sized from the count held in Init; every local table below uses this length, so the local
   * getters take indices from zero to one below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_buildLayoutEnv;
  public static final String[] occurs_local = 
        new String[PbuildLayoutEnv.num_local_attrs];
  /**
   * One row per child; isChildDecorable is false for all three, so no row is given a size here.
   */
  public static final Lazy[][] childInheritedAttributes =
        new Lazy[3][];
  public static final boolean[] localDecorable =
        new boolean[PbuildLayoutEnv.num_local_attrs];
  public static final Lazy[] localAttributes =
        new Lazy[PbuildLayoutEnv.num_local_attrs];
  public static final Lazy[] localDecSites =
        new Lazy[PbuildLayoutEnv.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes =
        new Lazy[PbuildLayoutEnv.num_local_attrs][];
  /**
   * One entry per child, in the same order as the index constants.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = 
        new int[PbuildLayoutEnv.num_local_attrs];
  /**
   * Each child field holds the argument as passed until its getter forces it and stores the
   * resulting ConsCell back.
   */
  private Object child_allTerms;
  private Object child_layoutItems;
  private Object child_layoutContribs;
  public PbuildLayoutEnv(final Object c_allTerms, final Object c_layoutItems, final Object c_layoutContribs)
  {
    super();
    this.child_allTerms = c_allTerms;
    this.child_layoutItems = c_layoutItems;
    this.child_layoutContribs = c_layoutContribs;
  }
  public final common.ConsCell getChild_allTerms()
  {
    // Writing the forced list back means later calls find it already in the field; the other two
    // getters work the same way.
    final common.ConsCell undecSingleton = (common.ConsCell)Util.demand(this.child_allTerms);
    this.child_allTerms = undecSingleton;
    return undecSingleton;
  }
  public final common.ConsCell getChild_layoutItems()
  {
    final common.ConsCell undecSingleton = (common.ConsCell)Util.demand(this.child_layoutItems);
    this.child_layoutItems = undecSingleton;
    return undecSingleton;
  }
  public final common.ConsCell getChild_layoutContribs()
  {
    final common.ConsCell undecSingleton = (common.ConsCell)Util.demand(this.child_layoutContribs);
    this.child_layoutContribs = undecSingleton;
    return undecSingleton;
  }

  @Override public String getNameOfChild(final int i)
  {
    switch (i)
    {
      case 0:
        return "allTerms";
      case 1:
        return "layoutItems";
      case 2:
        return "layoutContribs";
      default:
        return null;
    }
  }

  /**
   * All three lists are plain values, so every index, including ones out of range, gives false.
   */
  @Override public boolean isChildDecorable(final int i)
  {
    switch (i)
    {
      case 0:
        return false;
      case 1:
        return false;
      case 2:
        return false;
      default:
        return false;
    }
  }

  @Override public Object getChild(final int childIndex)
  {
    switch (childIndex)
    {
      case 0:
        return this.getChild_allTerms();
      case 1:
        return this.getChild_layoutItems();
      case 2:
        return this.getChild_layoutContribs();
      default:
        return null;
    }
  }
  /**
   * Returns the fields as stored, which may still be unforced, unlike getChild.
   */
  @Override public Object getChildLazy(final int childIndex)
  {
    switch (childIndex)
    {
      case 0:
        return this.child_allTerms;
      case 1:
        return this.child_layoutItems;
      case 2:
        return this.child_layoutContribs;
      default:
        return null;
    }
  }
  /**
   * No child has a decoration site, so every index gives null.
   */
  @Override public Lazy getChildDecSite(final int index)
  {
    switch (index)
    {
      default:
        return null;
    }
  }
  @Override public final int getNumberOfChildren()
  {
    return 3;
  }
  @Override public Lazy[] getLocalInheritedAttributes(final int index)
  {
    return PbuildLayoutEnv.localInheritedAttributes[index];
  }
  @Override public Lazy[] getChildInheritedAttributes(final int index)
  {
    return PbuildLayoutEnv.childInheritedAttributes[index];
  }
  @Override public boolean isLocalDecorable(final int index)
  {
    return PbuildLayoutEnv.localDecorable[index];
  }
  @Override public Lazy getLocal(final int index)
  {
    return PbuildLayoutEnv.localAttributes[index];
  }
  @Override
  public Lazy getLocalDecSite(final int index)
  {
    return PbuildLayoutEnv.localDecSites[index];
  }
  @Override
  public final int getNumberOfLocalAttrs()
  {
    return PbuildLayoutEnv.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index)
  {
    return PbuildLayoutEnv.occurs_local[index];
  }

  @Override
  public String getName()
  {
    return "silver:compiler:definition:concrete_syntax:ast:buildLayoutEnv";
  }
  public static java.util.TreeMap<Object,common.ConsCell> invoke(final OriginContext c_config, final Object c_allTerms, final Object c_layoutItems, final Object c_layoutContribs)
  {
    try
    {
      // The decorated node is what gives access to the layoutTerms local read below.
      final DecoratedNode context = new PbuildLayoutEnv(c_allTerms, c_layoutItems, c_layoutContribs).decorate(c_config);
      // The joined list is passed as a Thunk, so it is built only when directBuildTree demands it.
      return silver.compiler.definition.env.PdirectBuildTree.invoke(c_config, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // flatMap with the list monoid applies the lambda to each pair and concatenates the
          // returned lists in order; with two pairs in layoutTerms the result is the first pair's
          // list followed by the second's, and an empty layoutTerms gives an empty list and so an
          // empty map.
          return Util.uncheckedCast(silver.core.PflatMap.invoke(c_config, (new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List())), new common.NodeFactory<common.ConsCell>(){
            public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
              // zipFst receives the pair's first component and its list of strings, each wrapped
              // in a thunk, so neither is read until zipFst needs it.
              return silver.core.PzipFst.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // children[0] is the pair from layoutTerms; its fst and snd annotations supply
                  // the two arguments.
                  return Util.uncheckedCast(((silver.core.Afst)common.Util.demandIndex(children, 0)).getAnno_silver_core_fst());
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return Util.uncheckedCast(((silver.core.Asnd)common.Util.demandIndex(children, 0)).getAnno_silver_core_snd());
                }
              }));
            }

            public final common.TypeRep getType()
            {
              // Types the lambda as a one-argument function from a Pair of String and list of
              // String to a list of Pairs of String and String.
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"))));
            }
            
            public final String toString() {
              return "lambda at silver:compiler:definition:concrete_syntax:ast:CstAst.sv:168:8";
            }
          }, context.localAsIsLazy(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_CstAst_sv_159_8_layoutTerms__ON__silver_compiler_definition_concrete_syntax_ast_buildLayoutEnv)));
        }
      }));
    }
    catch(final Throwable t)
    {
      // Any throwable raised while this call runs is rethrown with the function's name attached
      // for tracing.
      throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:ast:buildLayoutEnv", t);
    }
  }
  public static final NodeFactory<java.util.TreeMap<Object,common.ConsCell>> factory =
        new Factory();
  public static final class Factory
        extends NodeFactory<java.util.TreeMap<Object,common.ConsCell>>
  {
    public final java.util.TreeMap<Object,common.ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations)
    {
      // The three array slots go in order to allTerms, layoutItems and layoutContribs; annotations
      // are not read.
      return PbuildLayoutEnv.invoke(originCtx, children[0], children[1], children[2]);
    }
    public final common.AppTypeRep getType() {
      // Reports the type: two lists of String and a list of String pairs, to a Map from String to
      // String.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")));
    }
    public final String toString()
    {
      return "silver:compiler:definition:concrete_syntax:ast:buildLayoutEnv";
    }
  }
}
