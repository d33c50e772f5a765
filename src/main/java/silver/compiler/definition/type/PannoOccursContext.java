/*
 * Represents one Context node built from an attribute-name string, a list of argument Types and
 * two further Types, and connects it to the runtime's node machinery. Children are stored as lazy
 * values and are forced and cached by the accessors. Only atty and ntty are decorable, so only
 * they carry inherited-attribute slots. Every instance shares the static tables, which
 * initProductionAttributeDefinitions fills with the freeVariables equation. Nodes come from the
 * Factory, from constructDirect, from reify through the Prodleton, or from the copying methods
 * duplicate, updateOriginInfo and updateAnnos.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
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
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * This production has no forward and no annotations; every attribute it answers is looked up in
 * the static tables below by an Init index.
 */
public final class PannoOccursContext extends NContext {

  // Child index constants.
  public static final int i_attr = 0;
  public static final int i_args = 1;
  public static final int i_atty = 2;
  public static final int i_ntty = 3;

  // Child name and type constants.
  public static final String[] childNames = { "attr", "args", "atty", "ntty" };
  /**
   * The String child and the list child have null entries here; only the two Type children name a
   * nonterminal type, which matches isChildDecorable.
   */
  public static final String[] childTypes = { null, null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type" };

  // Occurance constants.
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_annoOccursContext;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * There is one slot per synthesized attribute of Context. A slot stays null unless
   * initProductionAttributeDefinitions fills it, and getSynthesized returns the slot unchanged.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer index is the child index. The rows for attr and args stay null because those
   * children are never decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];

  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only the decorable Type children carry inherited attributes.
    childInheritedAttributes[i_atty] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[i_ntty] = new Lazy[NType.num_inh_attrs];
  }

  // Child values.
  private Object child_attr;
  private Object child_args;
  private Object child_atty;
  private Object child_ntty;

  /**
   * Children are stored exactly as given, possibly unevaluated; the accessors force them on first
   * use. The other constructors pass a null origin, isUnique false, or both.
   */
  public PannoOccursContext(final NOriginInfo origin, final boolean isUnique, final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
    super(origin, isUnique);

    this.child_attr = c_attr;
    this.child_args = c_args;
    this.child_atty = c_atty;
    this.child_ntty = c_ntty;
  }

  public PannoOccursContext(final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
    this(null, false, c_attr, c_args, c_atty, c_ntty);
  }

  public PannoOccursContext(final NOriginInfo origin, final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
    this(origin, false, c_attr, c_args, c_atty, c_ntty);
  }

  public PannoOccursContext(final boolean isUnique, final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
    this(null, isUnique, c_attr, c_args, c_atty, c_ntty);
  }

  // Child accessors.
  public final StringCatter getChild_attr() {
    // Util.demand forces the stored value. Writing the result back means later calls, and
    // getChildLazy, see the forced value and do not evaluate it again. The cast fails if the child
    // is not a StringCatter.
    final StringCatter tmp = (StringCatter) Util.demand(child_attr);
    child_attr = tmp;
    return tmp;
  }

  public final ConsCell getChild_args() {
    final ConsCell tmp = (ConsCell) Util.demand(child_args);
    child_args = tmp;
    return tmp;
  }

  /**
   * This follows the same force-and-cache steps as the other accessors; the cached NType is the
   * undecorated child.
   */
  public final NType getChild_atty() {
    final NType tmp = (NType) Util.demand(child_atty);
    child_atty = tmp;
    return tmp;
  }

  public final NType getChild_ntty() {
    final NType tmp = (NType) Util.demand(child_ntty);
    child_ntty = tmp;
    return tmp;
  }

  @Override
  public final PannoOccursContext updateAnnos(final Object[] _newAnnotationValues) {
    // There should be no annotations if we make it here:
    assert !isUnique;
    // A null array returns the node unchanged. Otherwise the array is expected to be empty, and a
    // fresh copy with the same origin and children is returned.
    if (_newAnnotationValues == null)
      return this;
    assert(_newAnnotationValues.length == 0);
    // This constructor sets isUnique to false on the copy.
    return new PannoOccursContext(origin, child_attr, child_args, child_atty, child_ntty);
  }
  
  // Access to undecorated children and annotations.
  public String getNameOfChild(final int _index) {
    switch(_index) {
      case 0: return "attr";
      case 1: return "args";
      case 2: return "atty";
      case 3: return "ntty";
      default: return null;
    }
  }
  /**
   * Indices 2 and 3 are the Type children, which matches the rows of childInheritedAttributes
   * allocated in the static block.
   */
  public boolean isChildDecorable(final int _index) {
    switch(_index) {
      case 0: return false;
      case 1: return false;
      case 2: return true;
      case 3: return true;
      default: return false;
    }
  }
  public Object getChild(final int _index) {
    switch(_index) {
      case 0: return getChild_attr();
      case 1: return getChild_args();
      case 2: return getChild_atty();
      case 3: return getChild_ntty();
      default: return null;
    }
  }
  /**
   * Unlike getChild, this returns the stored value without forcing it, so it can still be a thunk
   * if no accessor has run yet.
   */
  public Object getChildLazy(final int _index) {
    switch(_index) {
      case 0: return child_attr;
      case 1: return child_args;
      case 2: return child_atty;
      case 3: return child_ntty;
      default: return null;
    }
  }
  /**
   * No child of this node has a decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(final int _index) {
    switch(_index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }

  
  /**
   * There is no bounds check. An index outside num_syn_attrs throws
   * ArrayIndexOutOfBoundsException, and an unfilled slot gives null.
   */
  public Lazy getSynthesized(final int _index) {
    return synthesizedAttributes[_index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int _prod) {
    return localInheritedAttributes[_prod];
  }
  
  public Lazy[] getChildInheritedAttributes(final int _child) {
    return childInheritedAttributes[_child];
  }
  
  /**
   * Rebuilds an undecorated node. The two decorable children are taken back from the decorated
   * context at indices 2 and 3, while attr and args, which are never decorated, are reused as
   * stored.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PannoOccursContext(this.origin, child_attr, child_args,
        context.childUndecoratedLazy(2),
        context.childUndecoratedLazy(3));
  }
  
  /**
   * Nodes of this production never forward, so evalForward is not expected to be reached.
   */
  public boolean hasForward() {
    return false;
  }
  
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:annoOccursContext erroneously claimed to forward");
  }
  
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  
  public boolean getLocalIsForward(final int _prod) {
    return localIsForward[_prod];
  }
  
  public boolean isLocalDecorable(final int _index) {
    return localDecorable[_index];
  }
  public Lazy getLocal(final int _index) {
    return localAttributes[_index];
  }
  public Lazy getLocalDecSite(final int _index) {
    return localDecSites[_index];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int _index) {
    return occurs_local[_index];
  }
  

        public String getName() {
          return "silver:compiler:definition:type:annoOccursContext";
        }
        
        @Override
        public NContext duplicate(Node redex, ConsCell notes) {
          NOriginInfo oi;
          if (redex != null) {
             oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
          } else {
             oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
          }
          // Only the Type children are duplicated, each with no redex, while attr and args are
          // shared with the original. Calling getChild_atty and getChild_ntty here forces those
          // two children.
          return new PannoOccursContext(oi, isUnique, child_attr, child_args, getChild_atty().duplicate(null, notes), getChild_ntty().duplicate(null, notes));
        }
        
        @Override
        public NContext updateOriginInfo(final NOriginInfo oi) {
          // Keeps the same children, unforced, and replaces only the origin info.
          return new PannoOccursContext(oi, isUnique, child_attr, child_args, child_atty, child_ntty);
        }
        
        @Override
        public final TypeRep getType() {
          return new BaseTypeRep("silver:compiler:definition:type:Context");
        }
      
        public static final class Prodleton extends RTTIManager.Prodleton<PannoOccursContext> {

          @Override
          public PannoOccursContext reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
            assert(annotationNames.length == annotationASTs.length);
            // Check that result type matches the production's type
            {
              TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
              // If the requested type does not unify with Context, reification stops with a
              // SilverError that names both types.
              if (!TypeRep.unify(resultType, givenType)) {
                throw new SilverError(
                    "reify is constructing " + resultType.toString() + ", but found " +
                     givenType.toString() + " production silver:compiler:definition:type:annoOccursContext AST.");
              }
            }
            // Check the number of children and annotations
            if (childASTs.length != 4) {
              throw new SilverError(
                  "Production silver:compiler:definition:type:annoOccursContext expected " +
                  4 + " child(ren), but got " +
                  childASTs.length + ".");
            }
            final String[] expectedAnnotationNames = new String[] { };
            // Arrays.equals against an empty array accepts only an empty annotationNames.
            if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
              throw new SilverError(
                  "Production silver:compiler:definition:type:annoOccursContext expected " +
                  Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
                  Util.namesToString(annotationNames, "none") + ".");
            }
            // read all children
            Object c_attr = null;
            try {
              c_attr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
            } catch (SilverException e) {
              // The production name, child name, child count 4 and index 0 go into the trace, so a
              // nested failure reports which child of which production failed.
              throw new ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "attr", 4, 0, e);
            }
            Object c_args = null;
            try {
              // args is reified as a list of Type, matching its position in getTypeUnparse.
              c_args = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), childASTs[1]);
            } catch (SilverException e) {
              throw new ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "args", 4, 1, e);
            }
            Object c_atty = null;
            try {
              c_atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
            } catch (SilverException e) {
              throw new ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "atty", 4, 2, e);
            }
            Object c_ntty = null;
            try {
              c_ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
            } catch (SilverException e) {
              throw new ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "ntty", 4, 3, e);
            }
            
            // The origin records the source AST and the rules, marked as set by reification.
            return new PannoOccursContext(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_attr, c_args, c_atty, c_ntty);
          }

          @Override
          public PannoOccursContext constructDirect(final Object[] children, final Object[] annotations) {
            // Children are read by position in the order attr, args, atty, ntty, so the array must
            // hold at least four entries. annotations is ignored because the production has none.
            int counter = 0;
            final Object c_attr = children[counter];
            counter++;
            final Object c_args = children[counter];
            counter++;
            final Object c_atty = children[counter];
            counter++;
            final Object c_ntty = children[counter];
            counter++;
            counter = 0;
            return new PannoOccursContext(c_attr, c_args, c_atty, c_ntty);
          }

          @Override
          public String getName() {
            return "silver:compiler:definition:type:annoOccursContext";
          }
          
          @Override
          public RTTIManager.Nonterminalton<NContext> getNonterminalton() {
            return NContext.nonterminalton;
          }

          @Override
          public String getTypeUnparse() {
            return "(silver:compiler:definition:type:Context ::= String [silver:compiler:definition:type:Type] silver:compiler:definition:type:Type silver:compiler:definition:type:Type)";
          }
          
          @Override
          public int getChildCount() {
            return 4;
          }

          @Override
          public int getAnnoCount() {
            return 0;
          }

          public String[] getOccursInh() {
            return PannoOccursContext.occurs_inh;
          }

          @Override
          public String[] getChildNames() {
            return PannoOccursContext.childNames;
          }

          @Override
          public String[] getChildTypes() {
            return PannoOccursContext.childTypes;
          }

          @Override
          public Lazy[][] getChildInheritedAttributes() {
            return PannoOccursContext.childInheritedAttributes;
          }
        }

        @Override
        public RTTIManager.Prodleton<PannoOccursContext> getProdleton() {
          return prodleton;
        }
        /**
         * A single shared Prodleton is created in the static block below and returned by every
         * getProdleton call.
         */
        public static final RTTIManager.Prodleton<PannoOccursContext> prodleton;

        static {
          prodleton = new Prodleton();

        }

      /**
       * This must run before freeVariables is read on any node of this production; until then its
       * slot in synthesizedAttributes is null.
       */
      static void initProductionAttributeDefinitions() {
          // freeVariables for this production is the set union of a list of TyVar lists: the
          // freeVariables of each element of args, followed by the freeVariables of ntty. For args
          // [a, b], the list is [a.freeVariables, b.freeVariables, ntty.freeVariables]. atty is
          // not consulted.
          synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = 
          new Lazy() {
            public final Object eval(final DecoratedNode context) {
              OriginContext originCtx = context.originCtx;
              return PsetUnionTyVarsAll.invoke(new OriginContext(context.getNode(), null),
                         new Thunk<Object>(
                           (  new Thunk.Evaluable<Object>() {
                               
                               public final Object eval() {
                                 NodeFactory<Object> _alias_static_synthesized_1;
                                 
                                 // List append comes from the Semigroup instance built over the
                                 // Alt instance for List. Its two arguments are the mapped args
                                 // list and the one-element list holding ntty's result.
                                 _alias_static_synthesized_1 = Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append());
                                 return _alias_static_synthesized_1.invoke(new OriginContext(context.getNode(), null), new Object[] {
                                   new Thunk<Object>(
                                     (  new Thunk.Evaluable<Object>() {
                                         
                                         public final Object eval() {
                                           // The map runs over the args child as stored
                                           // (childAsIsLazy(1)), because args is a plain list and
                                           // is never decorated.
                                           return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
                                             
                                             new NodeFactory<ConsCell>() {
                                            							@Override
                                            							public final ConsCell invoke(final OriginContext originCtx, final Object[] _args, final Object[] _namedargs) {
                                            								// Each list element is decorated here, with this
                                            								// node as parent and no inherited attributes, only
                                            								// so that its freeVariables can be read.
                                            								return (ConsCell) ((Decorable) Util.demandIndex(_args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
                                            							}
                                            							
                                            							@Override
                                            							public final TypeRep getType() {
                                            				        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:type:Type")),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar")));
                                            							}
                                            							
                                            							@Override
                                            							public final String toString() { return "lambda at silver:compiler:definition:type:Type.sv:76:44"; }
                                            						}, context.childAsIsLazy(1)
                                           }, null);
                                         }
                                       }
                                     )
                                   )
                                   , 
                                   new ConsCell(
                                     context.childDecoratedSynthesizedLazy(3, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type)
                                     , ConsCell.nil
                                   )
                                 }, null);
                               }
                             }
                           )
                         ));
            }

                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/Type.sv"), 76, 2, 76, 93, 2306, 2397);
                }

          };

      }
        public static final NodeFactory<NContext> factory = 
        new Factory() ; 

        public static final class Factory extends NodeFactory<NContext> {
          @Override
          public final NContext invoke(final OriginContext originCtx, final Object[] _children, final Object[] _namedargs) {
            // Each call takes a fresh construction origin from originCtx and builds a non-unique
            // node. _children must hold the four children in declaration order.
            return new PannoOccursContext(originCtx.makeNewConstructionOrigin(true), false, _children[0], _children[1], _children[2], _children[3]);
          }

          @Override
          public final AppTypeRep getType() {
            // Curried encoding: the arity-4 FunctionTypeRep is applied to String, [Type], Type and
            // Type in turn, and then to the result type Context.
            return new AppTypeRep(
              new AppTypeRep(
                new AppTypeRep(
                  new AppTypeRep(
                    new AppTypeRep(
                      new FunctionTypeRep(
                        4,
                        new String [] { }
                      ),
                      new BaseTypeRep("String")
                    ),
                    new AppTypeRep(
                      new BaseTypeRep("[]"),
                      new BaseTypeRep("silver:compiler:definition:type:Type")
                    )
                  ),
                  new BaseTypeRep("silver:compiler:definition:type:Type")
                ),
                new BaseTypeRep("silver:compiler:definition:type:Type")
              ),
              new BaseTypeRep("silver:compiler:definition:type:Context")
            );
          }

          @Override
          public final String toString() {
            return "silver:compiler:definition:type:annoOccursContext";
          }

        }
}
