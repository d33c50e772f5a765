/*
 * Implements asPrettyName, which takes a Regex and yields a Maybe String: the regex's asLiteral
 * value wrapped in single quotes when there is one. invoke builds a node around the lazy argument
 * and decorates it with the caller's origin context. It then maps a quoting lambda over the Maybe
 * that the decorated child synthesizes for asLiteral. The child accessors let the runtime reach
 * the single regex child by index, and the static tables size per-child and per-local attribute
 * storage. Factory adapts a positional argument array to invoke so the function can be passed
 * around as a value.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.regex.NRegex;

public final class PasPrettyName extends FunctionNode
{
  public static final int i_r = 0;
  /**
   * Sized from the count held in Init; every local table below uses this length, so getLocal,
   * getNameOfLocalAttr and the related getters take indices from zero to one below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_asPrettyName;
  public static final String[] occurs_local = 
        new String[PasPrettyName.num_local_attrs];
  /**
   * Only child 0 exists and it is decorable, so its row is given one slot per inherited attribute
   * of NRegex in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes =
        new Lazy[1][];
  static
  {
    childInheritedAttributes[0] =
          new Lazy[NRegex.num_inh_attrs];
  }
  public static final boolean[] localDecorable =
        new boolean[PasPrettyName.num_local_attrs];
  public static final Lazy[] localAttributes =
        new Lazy[PasPrettyName.num_local_attrs];
  public static final Lazy[] localDecSites =
        new Lazy[PasPrettyName.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes =
        new Lazy[PasPrettyName.num_local_attrs][];
  /**
   * One entry for the single child, in the same order as childInheritedAttributes.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = 
        new int[PasPrettyName.num_local_attrs];
  /**
   * Holds the argument as passed until getChild_r runs, and the forced NRegex after that.
   */
  private Object child_r;
  public PasPrettyName(final Object c_r)
  {
    super();
    this.child_r = c_r;
  }
  public final NRegex getChild_r()
  {
    // Forces the argument and writes the result back, so later calls find the already forced
    // NRegex in the field.
    final NRegex undecSingleton = (NRegex)Util.demand(this.child_r);
    this.child_r = undecSingleton;
    return undecSingleton;
  }

  @Override public String getNameOfChild(final int i)
  {
    switch (i)
    {
      case 0:
        return "r";
      default:
        return null;
    }
  }

  /**
   * Only index 0 is decorable, which matches invoke reading a synthesized attribute from the
   * decorated child.
   */
  @Override public boolean isChildDecorable(final int i)
  {
    switch (i)
    {
      case 0:
        return true;
      default:
        return false;
    }
  }

  @Override public Object getChild(final int childIndex)
  {
    switch (childIndex)
    {
      case 0:
        return this.getChild_r();
      default:
        return null;
    }
  }
  /**
   * Returns the field as stored, which may still be unforced, unlike getChild.
   */
  @Override public Object getChildLazy(final int childIndex)
  {
    switch (childIndex)
    {
      case 0:
        return this.child_r;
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
    return 1;
  }
  @Override public Lazy[] getLocalInheritedAttributes(final int index)
  {
    return PasPrettyName.localInheritedAttributes[index];
  }
  @Override public Lazy[] getChildInheritedAttributes(final int index)
  {
    return PasPrettyName.childInheritedAttributes[index];
  }
  @Override public boolean isLocalDecorable(final int index)
  {
    return PasPrettyName.localDecorable[index];
  }
  @Override public Lazy getLocal(final int index)
  {
    return PasPrettyName.localAttributes[index];
  }
  @Override
  public Lazy getLocalDecSite(final int index)
  {
    return PasPrettyName.localDecSites[index];
  }
  @Override
  public final int getNumberOfLocalAttrs()
  {
    return PasPrettyName.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index)
  {
    return PasPrettyName.occurs_local[index];
  }

  @Override
  public String getName()
  {
    return "silver:compiler:definition:concrete_syntax:ast:asPrettyName";
  }
  public static silver.core.NMaybe invoke(final OriginContext c_config, final Object c_r)
  {
    try
    {
      // The node must be decorated first, since the asLiteral value passed to map below is read
      // from this node's decorated child 0.
      final DecoratedNode context = new PasPrettyName(c_r).decorate(c_config);
      // Functor map over Maybe: a nothing value passes through unchanged and a just value is
      // handed to the lambda. For example, if asLiteral gives just abc, the result is just 'abc'.
      return ((silver.core.NMaybe)(new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map()).invoke(c_config, new Object[]{new common.NodeFactory<common.StringCatter>(){
        public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
          // Appends the opening quote to a lazily built tail that is the value followed by the
          // closing quote, so the value is read only when the string is demanded.
          return ((common.StringCatter)(new silver.core.Isilver_core_Semigroup_String().getMember_append()).invoke(originCtx, new Object[]{new StringCatter("'"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return (new silver.core.Isilver_core_Semigroup_String().getMember_append()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return common.Util.demandIndex(children, 0);
                }
              }), new StringCatter("'")}, null);
            }
          })}, null));
        }
        
        public final common.TypeRep getType()
        {
          // Types the lambda as a one-argument function from String to String.
          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
        }

        public final String toString() {
          return "lambda at silver:compiler:definition:concrete_syntax:ast:PrettyNames.sv:6:13";
        }
      }, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex)}, null));
    }
    catch(final Throwable t)
    {
      // Any throwable raised while this call runs is rethrown with the function's name attached
      // for tracing.
      throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:ast:asPrettyName", t);
    }
  }
  public static final NodeFactory<silver.core.NMaybe> factory =
        new Factory();
  public static final class Factory
        extends NodeFactory<silver.core.NMaybe>
  {
    public final silver.core.NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations)
    {
      // children[0] is the regex argument; annotations are not read.
      return PasPrettyName.invoke(originCtx, children[0]);
    }
    public final common.AppTypeRep getType() {
      // Reports the function's type as Regex to Maybe String.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:regex:Regex")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String")));
    }
    public final String toString()
    {
      return "silver:compiler:definition:concrete_syntax:ast:asPrettyName";
    }
  }
}
