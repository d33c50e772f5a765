/*
 * Represents one form of an interface item whose single child is a list of strings, held lazily
 * and cached once it is demanded. Static tables hold this form's attribute definitions, and
 * initProductionAttributeDefinitions must fill them before any node is evaluated. Equality is
 * decided by pattern-matching the compareTo inherited node against this same form, following
 * forwards, and then comparing the two lists as lists of strings. The child list is also added to
 * the allGrammarDependencies collection, and true is added to hasAllGrammarDependencies. The
 * nested Prodleton rebuilds instances from an AST or a raw child array, and Factory builds them
 * from an argument array.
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

import silver.compiler.definition.env.CAallGrammarDependencies;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

public final class PallDepsInterfaceItem extends NInterfaceItem  {
	/**
	 * Index of the only child; every switch in this class answers only for case 0.
	 */
	public static final int i_val = 0;
	 public static final String[] childNames = { "val" };
	 public static final String[] childTypes = { null };
	 /**
	  * Size of every per-local table below, taken from Init, so all of these arrays share one
	  * length and the same key space.
	  */
	 public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_allDepsInterfaceItem;
	 public static final String[] occurs_local = new String[num_local_attrs];
	 /**
	  * Indexed by the attribute indices of the interface-item type;
	  * initProductionAttributeDefinitions fills the slots this form defines, and any other slot
	  * stays null.
	  */
	 public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
	 /**
	  * Holds one row, for child 0, and is returned by index from getChildInheritedAttributes.
	  */
	 public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	 public static final boolean[] localDecorable = new boolean[num_local_attrs];
	 
	 public static final Lazy[] localAttributes = new Lazy[num_local_attrs] ;
	 public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	 
	 public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	 public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
	 public static final boolean[] localIsForward = new boolean[num_local_attrs];
	 
	 /**
	  * A single entry for the only child.
	  */
	 public static final int[] childInhContextTypeVars = { -1 };
	 public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	 
	 /**
	  * Holds either an unevaluated value or, after getChild_val has run once, the demanded list
	  * itself.
	  */
	 private Object val;
	 
	 /**
	  * The origin argument is accepted but not kept; only the uniqueness flag goes to the
	  * superclass.
	  */
	 public PallDepsInterfaceItem(final NOriginInfo origin, boolean unique, final Object val) {
	  super(unique);
	  this.val = val;
	 }
	 public PallDepsInterfaceItem(final NOriginInfo origin, final Object val) {
	  this(origin, false, val);
	 }
	 
	 public PallDepsInterfaceItem(boolean unique, final Object val) {
	  this(null, unique, val);
	 }
	 
	 public PallDepsInterfaceItem(final Object val) {
	  this(null, val);
	 }
	 
	 /**
	  * Util.demand forces the stored value, and writing the result back means later calls skip
	  * evaluation. After this, getChildLazy returns the list itself. The cast fails with
	  * ClassCastException if the value is not a ConsCell.
	  */
	 public final ConsCell getChild_val() {
	  ConsCell result = (ConsCell)Util.demand(val);
	  val = result;
	  return result;
	 }
	 
	 
	  /**
	   * This form has no annotations, so a null array returns this node unchanged and a non-null
	   * array must be empty. The copy shares the current val, forced or not, and is built
	   * non-unique.
	   */
	  public final PallDepsInterfaceItem updateAnnos(Object[] newAnnos) {
	   assert !isUnique;
	   if (newAnnos == null)
	    return this;
	    assert newAnnos.length == 0;
	    
	   return new PallDepsInterfaceItem(this.val);
	  }
	  
	 @Override
	 public String getNameOfChild(int i) {
	  switch (i) {
	    case 0: return "val";
	  default:
	  }
	  return null;
	 }
	 @Override
	 public boolean isChildDecorable(int i) {
	  switch (i) {
	    case 0: return false;
	  default:
	  }
	  return false;
	 }
	 @Override
	 public Object getChild(int i) {
	  switch (i) {
	    case 0: return getChild_val();
	  }
	  return null;
	 }
	 @Override
	 public Object getChildLazy(int i) {
	  switch (i) {
	    case 0: return this.val;
	  }
	  return null;
	 }
	 @Override
	 public Lazy getChildDecSite(int i) {
	  switch (i) {
	  }
	  return null;
	 }
	 public final int getNumberOfChildren() {
	  return 1;
	 }
	 public Lazy getSynthesized(int attrIndex) {
	  return synthesizedAttributes[attrIndex]; 
	 }
	 public Lazy[] getLocalInheritedAttributes(int key) {
	  return localInheritedAttributes[key]; 
	 }
	 public Lazy[] getChildInheritedAttributes(int childIndex) {
	  return childInheritedAttributes[childIndex];
	 }
	 /**
	  * Nothing is forwarded or rewritten, so the undecorated form is the node itself.
	  */
	 public Node evalUndecorate(DecoratedNode context) {
	  return this;
	 }
	 public  boolean hasForward() {
	  return false;
	 }
	 public  Node evalForward(final DecoratedNode context) {
	  // hasForward returns false, so reaching this means a caller ignored that answer.
	  throw new SilverInternalError("Production silver:compiler:driver:util:allDepsInterfaceItem erroneously claimed to forward");
	 }
	 public Lazy[] getForwardInheritedAttributes() {
	  return forwardInheritedAttributes;
	 }
	 public boolean getLocalIsForward(int key) {
	  return localIsForward[key];
	 }
	 public boolean isLocalDecorable(int key)
	 {
	  return localDecorable[key]; 
	 }
	 public Lazy getLocal(int key) {
	  return localAttributes[key]; 
	 }
	 public Lazy getLocalDecSite(int key)
	  {
	  return localDecSites[key];
	  }
	 public final int getNumberOfLocalAttrs()
	  {
	  return num_local_attrs;
	  }
	 @Override
	    public final String getNameOfLocalAttr(int i)
	    {
	      return occurs_local[i];
	    }
	  @Override
	  public  String getName() { return "silver:compiler:driver:util:allDepsInterfaceItem"; }
	  @Override
	  public final TypeRep getType() { return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"); }
	  /**
	   * isEqual is assigned directly. Each collection slot is created only if it is still null,
	   * and a piece is then added, so a collection object already in the slot is kept and extended
	   * rather than replaced.
	   */
	  static void initProductionAttributeDefinitions() { 
	   synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
	     public final Object eval(final DecoratedNode context) {
	      final OriginContext originCtx = context.originCtx;
	      {
	        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	          public final Boolean eval() {
	          
	            // Lazily fetches the compareTo inherited attribute, the decorated item this node
	            // is compared against; it is first forced when the pattern loop starts.
	            final Thunk<DecoratedNode> matchExpr =  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	                public final DecoratedNode eval() {{
	                    return (DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
	                   } 
	                }});
	             
	            return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	              public final Boolean eval() {
	              
	                // When evaluated, matchFail yields false, which is the answer whenever the
	                // compared node never reaches this form.
	                final Thunk<Boolean> matchFail =  new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                    public final Boolean eval() {{
	                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                        public final Boolean eval() {
	                          new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                            public final Boolean eval() {
	                                return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
	                                  new StringCatter("Error: pattern match failed at silver:compiler:driver:util:RootSpec.sv:407:2\n")));
	                            }});
	                          return false;
	                        }}).eval();
	                       } 
	                    }});
	                return new PatternLazy<DecoratedNode, Boolean>() {
	                  public final Boolean eval(final DecoratedNode context,
	                        DecoratedNode scrutineeIter
	                    ) {
	                    // Tests the scrutinee's node for this form. On a miss it follows forward()
	                    // and tries again, and once a node has no forward it returns matchFail.
	                    // For example, a compareTo node of another form that does not forward
	                    // gives false.
	                    while (true) {
	                      final DecoratedNode scrutinee = scrutineeIter;
	                      Node scrutineeNode = scrutinee.getNode();
	                      
	                      if (scrutineeNode instanceof silver.compiler.driver.util.PallDepsInterfaceItem) {
	                        // Reads the other node's child 0 as it is, without decorating it, and
	                        // only when the list is needed.
	                        final Thunk<ConsCell> scrutineeVal =  new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	                            public final ConsCell eval() {{
	                                return (ConsCell)scrutinee.childAsIs(0);
	                               } 
	                            }});
	                        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                          public final Boolean eval() {
	                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                              public final Boolean eval() {
	                                return (Boolean)matchFail.eval();
	                              }});
	                            return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                              public final Boolean eval() {
	                          
	                                final Thunk<ConsCell> patternVal =  new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	                                    public final ConsCell eval() {{
	                                        return (ConsCell)scrutineeVal.eval();
	                                       } 
	                                    }});
	                                // Builds string-list equality from the String equality
	                                // instance and applies it to this node's own list, passed
	                                // lazily, and the other node's list. For example, ["a","b"]
	                                // against ["a","b"] gives true, while ["a"] against ["a","b"]
	                                // gives false.
	                                return 
	                                  ((((Boolean)((NodeFactory<Boolean>)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String()).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(0), patternVal}, null)).booleanValue()));
	                              }}).eval();
	                          }}).eval();
	                      }
	                      // Follow the forwarding chain until a production matches
	                      if (!scrutineeIter.getNode().hasForward()) {
	                        return (Boolean)matchFail.eval();
	                      }
	                      scrutineeIter = (DecoratedNode)scrutineeIter.forward();
	                    }//while
	                  }//eval
	                }.eval(context, (DecoratedNode)matchExpr.eval());
	              }}).eval();
	             
	          }}).eval();
	         
	      }}
	     
	      // Points at the source equation for isEqual; this object is used only for reporting
	      // locations.
	      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"),Integer.valueOf(407), Integer.valueOf(2), Integer.valueOf(407), Integer.valueOf(20), Integer.valueOf(16001), Integer.valueOf(16019)); }
	    };
	   // allGrammarDependencies is a collection attribute. This form's piece is its own child
	   // list, used unchanged.
	   if (synthesizedAttributes[Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem] == null)
	    synthesizedAttributes[Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.definition.env.CAallGrammarDependencies(Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem);
	   ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
	     public final Object eval(final DecoratedNode context) {
	      final OriginContext originCtx = context.originCtx;
	      {
	        // childAsIs hands over the stored list without decorating it, so the contribution is
	        // exactly the child value.
	        return context.childAsIs(0);
	      }
	     }
	      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"),Integer.valueOf(408), Integer.valueOf(2), Integer.valueOf(408), Integer.valueOf(36), Integer.valueOf(16022), Integer.valueOf(16056)); }
	    });
	   // hasAllGrammarDependencies is likewise a collection, and this form contributes the
	   // constant true.
	   if (synthesizedAttributes[Init.silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem] == null)
	    synthesizedAttributes[Init.silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.driver.util.CAhasAllGrammarDependencies(Init.silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem);
	   ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
	     public final Object eval(final DecoratedNode context) {
	      final OriginContext originCtx = context.originCtx;
	      {
	        return true;
	      }
	     }
	      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"),Integer.valueOf(409), Integer.valueOf(2), Integer.valueOf(409), Integer.valueOf(40), Integer.valueOf(16059), Integer.valueOf(16097)); }
	    });
	  }
	 /**
	  * Single shared instance returned by getProdleton for runtime type lookups and reification.
	  */
	 public final static RTTIManager.Prodleton<PallDepsInterfaceItem> prodleton = new Prodleton();
	 public final static class Prodleton extends RTTIManager.Prodleton<PallDepsInterfaceItem> {
	  /**
	   * Checks run in a fixed order before any child is rebuilt. The result type must unify with
	   * InterfaceItem, there must be exactly one child AST, and there must be no annotations. Only
	   * then is child 0 reified as a list of strings.
	   */
	  public PallDepsInterfaceItem reify(final NAST origAST,
	    final ConsCell rules,
	    final TypeRep resultType,
	    final NAST[] childASTs,
	    String[] annotationNames,
	    final NAST[] annotationASTs) {
	   assert(annotationNames.length == annotationASTs.length);
	   TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	   if (!TypeRep.unify(resultType, givenType))
	      throw new SilverError("reify is constructing " + resultType.toString() 
	      + ", but found " + givenType.toString() 
	      + " production silver:compiler:driver:util:allDepsInterfaceItem AST.");
	   if (childASTs.length != 1)
	      throw new SilverError("Production silver:compiler:driver:util:allDepsInterfaceItem expected " + 
	      Integer.toString(1) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
	   // This array is empty, so any annotation name at all makes Arrays.equals fail.
	   String[] expectedAnnotationNames = new String[]
	    {
	    
	    };
	    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
	    throw new SilverError("Production silver:compiler:driver:util:allDepsInterfaceItem expected "
	      +Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
	    final java.lang.Object valTmp;
	    // A failure while rebuilding the child is wrapped with the form's name, the child name
	    // "val", a child count of 1 and index 0, so the error shows where in the tree it happened.
	    try {
	     valTmp = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
	    } catch (SilverException e) {
	     throw new ChildReifyTraceException("silver:compiler:driver:util:allDepsInterfaceItem", "val", 1, 0, e);
	    }
	   
	    return new PallDepsInterfaceItem(valTmp);
	  }
	  /**
	   * Takes cs[0] as the child with no type check and never reads the annotation array.
	   */
	  public PallDepsInterfaceItem constructDirect(Object[] cs, Object[] as) {
	   int i = 0;
	   final java.lang.Object valTmp;
	   
	   valTmp = cs[i];
	   i++;			
	 
	   i = 0;
	    return new PallDepsInterfaceItem(valTmp);
	  }
	  public String getName() { return "silver:compiler:driver:util:allDepsInterfaceItem"; }
	  public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() { return NInterfaceItem.nonterminalton; }
	  /**
	   * Written signature of this form: it takes a list of strings and yields an InterfaceItem.
	   */
	  public String getTypeUnparse() { return "(silver:compiler:driver:util:InterfaceItem ::= [String])"; }
	  @Override
	  public int getChildCount() { return 1; }
	  @Override
	  public int getAnnoCount() { return 0; }
	  public String[] getOccursInh() { return occurs_inh; }
	 @Override
	  public String[] getChildNames() { return PallDepsInterfaceItem.childNames; }
	 @Override
	  public String[] getChildTypes() { return PallDepsInterfaceItem.childTypes; }
	 @Override
	  public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	 
	 }
	 public RTTIManager.Prodleton<PallDepsInterfaceItem> getProdleton() { return prodleton; }
	 public final static NodeFactory<NInterfaceItem> factory = new Factory();
	 public final static class Factory extends NodeFactory<NInterfaceItem> {
	  /**
	   * Uses c[0] as the child and always builds a non-unique node; the origin and the annotation
	   * array are not used.
	   */
	  public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
	   return
	    new PallDepsInterfaceItem(false,  c[0]);
	  }
	  public final AppTypeRep getType() {
	   // A function type with one positional parameter of type list of String, no named
	   // parameters, and InterfaceItem as its result, built by nested type application.
	   return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{ }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
	  }
	  public final String toString() { return "silver:compiler:driver:util:allDepsInterfaceItem"; }
	 }
}
