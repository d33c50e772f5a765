/*
 * Computes, for a Type value, how many of its input types are nonterminals. It wraps the argument
 * as the single child of a function node, decorates that node, and takes the length of the
 * filtered inputTypes list. The instance methods give the runtime a fixed view of that one child
 * and of the local-attribute tables. Those tables are static arrays shared by every instance and
 * sized from a count in Init. The nested Factory runs the same computation through the generic
 * NodeFactory interface with a positional children array.
 */
package silver.compiler.extension.treegen;

public final class PnonterminalArity extends common.FunctionNode {
  public static final int i_t = 0;
  
	public static final int num_local_attrs = silver.compiler.extension.treegen.Init.count_local__ON__silver_compiler_extension_treegen_nonterminalArity;
	public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];
	/**
	 * One slot per child. Slot 0 is filled in the static block with an array sized to the number
	 * of inherited attributes NType declares.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	/**
	 * Holds a single entry of -1 because there is exactly one child.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
  
	static {
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
	
  /**
   * Holds either the argument as passed or, once getChild_t has run, the demanded NType.
   */
  private Object t;

  public PnonterminalArity(final Object t) {
    this.t = t;
  }

  /**
   * Forces t and stores the result back into the field, so later calls reuse it. getChildLazy
   * returns whatever is currently stored, forced or not.
   */
  public final silver.compiler.definition.type.NType getChild_t() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(t);
    t = result;
    return result;
  }

  public final String getNameOfChild(final int i) {
    switch(i) {
    case i_t: return "t";
    
    default: return null;
    }
  }

  /**
   * Child 0 must be decorable because invoke reads its inputTypes attribute through the decorated
   * node with childDecoratedSynthesizedLazy.
   */
  public final boolean isChildDecorable(final int i) {
    switch(i) {
    case i_t: return true;
    
    default: return false;
    }
  }

  public final Object getChild(final int i) {
    switch(i) {
    case i_t: return getChild_t();
    
    default: return null;
    }
  }

  public final Object getChildLazy(final int i) {
    switch(i) {
    case i_t: return t;
    
    default: return null;
    }
  }
 
  /**
   * No child has a decoration site, so every index yields null.
   */
  public final common.Lazy getChildDecSite(final int i) {
    switch(i) {
			
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * The key indexes the static tables directly. A key outside the array bounds throws
   * ArrayIndexOutOfBoundsException rather than returning null.
   */
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
 
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public final boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
 
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
 
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
 
  public final int getNumberOfLocalAttrs() {
  	return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }
  
  
  public final String getName() {
    return "silver:compiler:extension:treegen:nonterminalArity";
  }

  
  // Counts the input types of t that are nonterminals.
  public static Integer invoke(final common.OriginContext originCtx, final Object t) {
    try {
      // Decorates a fresh node around t so that child 0's inputTypes can be read. The filter runs
      // inside a thunk, so it is deferred until length demands the list. Its lambda decorates each
      // element against this context and keeps those whose isNonterminal is true. For example,
      // inputTypes holding three types, two of them nonterminals, yields 2.
      final common.DecoratedNode context = (new PnonterminalArity(t)).decorate(originCtx);return ((common.NodeFactory<Integer>)common.Util.<common.NodeFactory<?>>uncheckedCast(
    (new silver.core.Isilver_core_Length_List_a0()).getMember_length()
  )).invoke(originCtx, new Object[] {
    new common.Thunk<Object>(
      new common.Thunk.Evaluable<Object>() {
  
        public final Object eval() {
          return silver.core.Pfilter.invoke(originCtx, new common.NodeFactory<Boolean>() {
           
            public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
              return (Boolean)((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type);
            }
    
            public final common.TypeRep getType() {
              return new common.AppTypeRep( new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("Boolean"));
            }
    
            public final String toString() {
              return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:169:23";
            }
    
          }, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type));
        }
      }
    )
  }, null);
    } catch (final Throwable t_) {
    	// Any failure, including a failed cast, is rewrapped with the function's qualified name so
    	// the trace shows which function was evaluating.
    	throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:treegen:nonterminalArity", t_);
    }
  }

  public static final class Factory extends common.NodeFactory<Integer> {

    /**
     * Only children[0] is used, as the Type argument; annotations are ignored.
     */
    public final Integer invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PnonterminalArity.invoke(originCtx, children[0]);
    }

	  public final common.AppTypeRep getType() {
		  // Builds the function type from Type to Integer: a one-argument function type applied to
		  // the argument type and then to the result type.
		  return new common.AppTypeRep( new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("Integer"));
	  }
	
	  public final String toString() {
	    return "silver:compiler:extension:treegen:nonterminalArity";
	  }
  
  }

  public static final common.NodeFactory<Integer> factory = new Factory();

}
