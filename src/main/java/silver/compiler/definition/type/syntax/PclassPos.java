/*
 * Represents one constraint position whose class is named by a string and applied to a list of
 * type variables, together with its sourceGrammar annotation. The two children are held as
 * possibly lazy values and are forced only when a getter asks for them.
 * initProductionAttributeDefinitions fills the static attribute tables shared by every instance
 * with a location local and five synthesized attributes. Three of those attributes return
 * functions that build instance-declaration or occurs-declaration records from the children, the
 * location and the annotation. The Prodleton rebuilds a node from an AST or from raw arrays, and
 * the Factory builds one from positional children and annotations.
 */
package silver.compiler.definition.type.syntax;

import common.Node;
import common.Util;

import silver.compiler.definition.env.NInstDclInfo;
import silver.compiler.definition.env.NOccursDclInfo;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * Every instance shares the static tables below; per-node state is only the two children plus
 * whatever the superclass constructor stores.
 */
public final class PclassPos extends NConstraintPosition {
/**
 * Child indices used by the switch-based accessors and by childAsIsLazy in the attribute
 * definitions; className is 0 and tvs is 1.
 */
public static final int i_className = 0;
public static final int i_tvs = 1;
public static final String[] childNames = new String[] {"className", "tvs"};
public static final String[] childTypes = new String[] {null, null};
/**
 * Local attribute count comes from Init and sizes every local table below, so all of them must
 * stay the same length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_classPos;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Indexed by synthesized attribute index; the entries start null and are set only in
 * initProductionAttributeDefinitions.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * One row per child (two rows), each row left null here.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * Holds -1 for both children, one entry per child in childNames order.
 */
public static final int[] childInhContextTypeVars = new int[] {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Main constructor that every other constructor and copy method delegates to; children are stored
 * as given, whether forced values or lazy ones.
 */
public PclassPos(final NOriginInfo origin, final boolean isUnique, final Object className, final Object tvs, final Object sourceGrammar) {
  super(origin, isUnique, sourceGrammar);
  child_className = className;
  child_tvs = tvs;
}
/**
 * Defaults isUnique to false.
 */
public PclassPos(final NOriginInfo origin, final Object className, final Object tvs, final Object sourceGrammar) {
  this(origin, false, className, tvs, sourceGrammar);
}
/**
 * Passes a null origin.
 */
public PclassPos(final boolean isUnique, final Object className, final Object tvs, final Object sourceGrammar) {
  this(null, isUnique, className, tvs, sourceGrammar);
}
/**
 * Passes a null origin and, through the constructor above, isUnique false.
 */
public PclassPos(final Object className, final Object tvs, final Object sourceGrammar) {
  this(null, className, tvs, sourceGrammar);
}

private Object child_className;
/**
 * Forces the stored child with Util.demand and writes the forced value back, so later calls skip
 * re-evaluation; the cast fails if the forced value is not a StringCatter.
 */
public final common.StringCatter getChild_className() {
  final common.StringCatter undecChild = (common.StringCatter)common.Util.demand(child_className);
  child_className = undecChild;
  return undecChild;
}
private Object child_tvs;
/**
 * Same force-and-cache pattern as getChild_className, but the forced value must be a ConsCell (the
 * list of type variables).
 */
public final common.ConsCell getChild_tvs() {
  final common.ConsCell undecChild = (common.ConsCell)common.Util.demand(child_tvs);
  child_tvs = undecChild;
  return undecChild;
}

/**
 * Asserts the node is not unique. A null array returns this node unchanged; otherwise the array
 * must hold exactly one entry, and a null entry keeps the current sourceGrammar.
 */
public final PclassPos updateAnnos(final Object[] newAnnos) {
  assert(!isUnique);
  if (newAnnos == null) {
    return this;
  } else {
    assert(newAnnos.length == 1);
    // The copy reuses the stored child values without forcing them and gets isUnique false through
    // the four-argument constructor.
    return new PclassPos(this.origin, this.child_className, this.child_tvs, newAnnos[0] != null ? newAnnos[0] : this.anno_silver_compiler_definition_env_sourceGrammar);
  }
}
/**
 * Maps a child index to its name; any index other than 0 or 1 yields null.
 */
public String getNameOfChild(final int childIndex) {
  switch (childIndex) {
  case i_className: return "className";
  case i_tvs: return "tvs";
  default: return null;
  }
}
/**
 * Neither child is decorable, and unknown indices also report false.
 */
public boolean isChildDecorable(final int childIndex) {
  switch (childIndex) {
  case i_className: return false;
  case i_tvs: return false;
  default: return false;
  }
}
/**
 * Forces the child through its getter (caching it); getChildLazy below returns the stored value as
 * is, possibly still unevaluated.
 */
public Object getChild(final int childIndex) {
  switch (childIndex) {
  case i_className: return getChild_className();
  case i_tvs: return getChild_tvs();
  default: return null;
  }
}
public Object getChildLazy(final int childIndex) {
  switch (childIndex) {
  case i_className: return child_className;
  case i_tvs: return child_tvs;
  default: return null;
  }
}
/**
 * No child has a decoration site, so every index yields null.
 */
public common.Lazy getChildDecSite(final int childIndex) {
  switch (childIndex) {
  }
  return null;
}
public final int getNumberOfChildren() {
  return 2;
}
/**
 * Plain reads of the static tables; an index outside a table's length throws
 * ArrayIndexOutOfBoundsException rather than returning null.
 */
public common.Lazy getSynthesized(final int attrIndex) {
  return synthesizedAttributes[attrIndex];
}
public common.Lazy[] getLocalInheritedAttributes(final int attrIndex) {
  return localInheritedAttributes[attrIndex];
}
public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
  return childInheritedAttributes[childIndex];
}
public boolean isLocalDecorable(final int localIndex) {
  return localDecorable[localIndex];
}
public common.Lazy getLocal(final int localIndex) {
  return localAttributes[localIndex];
}
public common.Lazy getLocalDecSite(final int localIndex) {
  return localDecSites[localIndex];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int localIndex) {
  return occurs_local[localIndex];
}

public String getName() {
  return "silver:compiler:definition:type:syntax:classPos";
}

/**
 * Copies the node with fresh origin info that points back at this node. When over is non-null the
 * redex is recorded too; otherwise only the origin is recorded. Children and annotation are shared
 * unforced, and isUnique is kept.
 */
public NConstraintPosition duplicate(final Node over, final common.ConsCell forwardOriginNotes) {
  final NOriginInfo oi;
  if ( over != null ) {
    oi = new PoriginAndRedexOriginInfo(this, over, forwardOriginNotes, java.lang.Boolean.valueOf(true), forwardOriginNotes, common.OriginsUtil.SET_AT_NEW_OIT);
  } else {
    oi = new PoriginOriginInfo(this, java.lang.Boolean.valueOf(true), forwardOriginNotes, common.OriginsUtil.SET_AT_NEW_OIT);
  }
  return new PclassPos(oi, this.isUnique, this.child_className, this.child_tvs, this.anno_silver_compiler_definition_env_sourceGrammar);
}
/**
 * Same copy as duplicate but takes the given origin info as is.
 */
public NConstraintPosition updateOriginInfo(final NOriginInfo oi) {
  return new PclassPos(oi, this.isUnique, this.child_className, this.child_tvs, this.anno_silver_compiler_definition_env_sourceGrammar);
}

/**
 * Reports the nonterminal type, not the production name returned by getName.
 */
public final common.TypeRep getType() {
  return new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
}

/**
 * Must run before any attribute of this production is demanded, because the tables start with null
 * entries. Every definition reads the node through the DecoratedNode passed to eval and not
 * through instance fields.
 */
static void initProductionAttributeDefinitions() {
  // silver:compiler:definition:type:syntax:loc
  localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_331_8_loc__ON__silver_compiler_definition_type_syntax_classPos] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return silver.langutil.PgetParsedOriginLocationOrFallback.invoke(new common.OriginContext(context.getNode(), null), (NConstraintPosition)(context.undecorate()));
    }
    // Gives the source span of this definition for error reporting.
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 331, 2, 331, 63, 13591, 13652);
    }
  };
  
  // silver:compiler:definition:type:syntax:classInstDcl
  synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new common.NodeFactory<NInstDclInfo>() {
        public final NInstDclInfo invoke(final common.OriginContext originCtx, final Object[] occursCtx, final Object[] constructedAnnotations) {
          // The outer record takes the String argument. The inner PcurrentInstDcl pairs the
          // unforced className child with the Type argument, sourceGrammar and loc. For example,
          // calling the function with ("s", t) yields PinstSuperDcl("s",
          // PcurrentInstDcl(className, t, grammar, loc), grammar, loc).
          return new silver.compiler.definition.env.PinstSuperDcl(
            false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Each argument is read inside a Thunk, so it is demanded only if the built record
                // uses it.
                return (common.Util.demandIndex(occursCtx, 0));
              }
            })
            , new silver.compiler.definition.env.PcurrentInstDcl(
              false, context.childAsIsLazy(i_className)
              , new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return (common.Util.demandIndex(occursCtx, 1));
                }
              })
              , new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // sourceGrammar is read from the undecorated node when forced, so a node rebuilt
                  // by updateAnnos carries its own value.
                  return ((NConstraintPosition)(context.undecorate())).getAnno_silver_compiler_definition_env_sourceGrammar();
                }
              })
              , context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_331_8_loc__ON__silver_compiler_definition_type_syntax_classPos)),

            new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((NConstraintPosition)(context.undecorate())).getAnno_silver_compiler_definition_env_sourceGrammar();
              }
            })
            , context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_331_8_loc__ON__silver_compiler_definition_type_syntax_classPos));
        }
        public final common.TypeRep getType() {
          // Function type of arity 2 with no named parameters, String then Type, returning
          // InstDclInfo.
          return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
        }
        public final String toString() {
          return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:332:21";
        }
      };
    }
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 332, 2, 335, 59, 13655, 13873);
    }
  };
  
  // silver:compiler:definition:type:syntax:occursInstDcl
  synthesizedAttributes[Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new common.NodeFactory<NOccursDclInfo>() {
        public final NOccursDclInfo invoke(final common.OriginContext originCtx, final Object[] occursCtx, final Object[] constructedAnnotations) {
          // Arguments are not used in order. Index 0 and index 2 become the first two arguments of
          // PoccursSuperDcl, while index 1 goes into PcurrentInstDcl. For example, ("a", t1, t2)
          // gives PoccursSuperDcl("a", t2, PcurrentInstDcl(className, t1, ...), ...).
          return new silver.compiler.definition.env.PoccursSuperDcl(
            false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return (common.Util.demandIndex(occursCtx, 0));
              }
            })
            , new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return (common.Util.demandIndex(occursCtx, 2));
              }
            })
            , new silver.compiler.definition.env.PcurrentInstDcl(
              false, context.childAsIsLazy(i_className)
              , new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return (common.Util.demandIndex(occursCtx, 1));
                }
              })
              , new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((NConstraintPosition)(context.undecorate())).getAnno_silver_compiler_definition_env_sourceGrammar();
                }
              })
              , context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_331_8_loc__ON__silver_compiler_definition_type_syntax_classPos)),

            new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((NConstraintPosition)(context.undecorate())).getAnno_silver_compiler_definition_env_sourceGrammar();
              }
            })
            , context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_331_8_loc__ON__silver_compiler_definition_type_syntax_classPos));
        }
        public final common.TypeRep getType() {
          // Arity 3 with no named parameters: String, Type, Type, returning OccursDclInfo. The
          // order here must match the occursCtx indices above.
          return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
        }
        public final String toString() {
          return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:336:22";
        }
      };
    }
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 336, 2, 339, 59, 13876, 14120);
    }
  };
  
  // silver:compiler:definition:type:syntax:typeableInstDcl
  synthesizedAttributes[Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new common.NodeFactory<NInstDclInfo>() {
        public final NInstDclInfo invoke(final common.OriginContext originCtx, final Object[] occursCtx, final Object[] constructedAnnotations) {
          return new silver.compiler.definition.env.PtypeableSuperDcl(
            false, new silver.compiler.definition.env.PcurrentInstDcl(
              false, context.childAsIsLazy(i_className)
              , new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return (common.Util.demandIndex(occursCtx, 0));
                }
              })
              , new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((NConstraintPosition)(context.undecorate())).getAnno_silver_compiler_definition_env_sourceGrammar();
                }
              })
              , context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_331_8_loc__ON__silver_compiler_definition_type_syntax_classPos)),

            new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((NConstraintPosition)(context.undecorate())).getAnno_silver_compiler_definition_env_sourceGrammar();
              }
            })
            , context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_331_8_loc__ON__silver_compiler_definition_type_syntax_classPos));
        }
        public final common.TypeRep getType() {
          // Arity 1: Type to InstDclInfo.
          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
        }
        public final String toString() {
          return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:340:24";
        }
      };
    }
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 340, 2, 343, 59, 14123, 14328);
    }
  };
  
  // silver:compiler:definition:type:syntax:inhSubsetInstDcl
  synthesizedAttributes[Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return common.Util.<NInstDclInfo>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("subset constraint not permitted as superclass")));
    }
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 344, 2, 344, 80, 14331, 14409);
    }
  };
  
  // silver:compiler:definition:type:syntax:classDefName
  synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new silver.core.Pjust(false, context.childAsIsLazy(i_className));
    }
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 345, 2, 345, 37, 14412, 14447);
    }
  };
  
}

/**
 * Shared runtime-type-information singleton; getProdleton returns this same instance for every
 * node.
 */
public static final common.RTTIManager.Prodleton<PclassPos> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PclassPos> {
  /**
   * Rebuilds a node from an AST. It checks the result type, the child count and the annotation
   * names before reifying anything, so a malformed AST fails with a SilverError before any child
   * is converted.
   */
  public PclassPos reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
    // Verify annotations are correct and in a valid order
    assert annotationNames.length == annotationASTs.length;
    // sourceGrammar is the only annotation, so it sits at position 0 of annotationASTs.
    int _index_sourceGrammar = 0;
    // Verify the result type is what we expect
    final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
    // Unification with the ConstraintPosition type must succeed. A request for some other
    // nonterminal type is rejected here.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:classPos AST.");
    }
    // Exactly two children are required; for example, three child ASTs raise an error saying 2
    // were expected but 3 were found.
    if (childASTs.length != 2) {
      throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:classPos expected 2 child(ren), but got " + childASTs.length + ".");
    }
    java.lang.String[] expectedAnnotations = new java.lang.String[] {"silver:compiler:definition:env:sourceGrammar"};
    // Arrays.equals demands the same names in the same order and count, so a missing or extra
    // annotation is rejected.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotations)) {
      throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:classPos expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    // Reify children
    final Object child_className;
    try {
      // The className child must reify as a String. Failures are rethrown tagged with the
      // production, the child name, the child count and the child's index.
      child_className = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
    } catch (common.exceptions.SilverException str) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:classPos", "className", 2, 0, str);
    }
    final Object child_tvs;
    try {
      // The tvs child must reify as a list of TyVar; failures are tagged with index 1.
      child_tvs = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
    } catch (common.exceptions.SilverException str) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:classPos", "tvs", 2, 1, str);
    }
    // Reify annotations
    final Object annotation_silver_compiler_definition_env_sourceGrammar;
    try {
      annotation_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[_index_sourceGrammar]);
    } catch (common.exceptions.SilverException str) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:classPos", "silver:compiler:definition:env:sourceGrammar", str);
    }
    // The origin records the source AST and the rules, marked as set by reification; isUnique is
    // false.
    return new PclassPos(new PoriginOriginInfo(origAST, java.lang.Boolean.valueOf(true), rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), child_className, child_tvs, annotation_silver_compiler_definition_env_sourceGrammar);
  }
  /**
   * Builds a node from raw arrays with no checks. childTree must hold className at 0 and tvs at 1,
   * and annoTree must hold sourceGrammar at 0. The result has a null origin and isUnique false.
   */
  public PclassPos constructDirect(final Object[] childTree, final Object[] annoTree) {
    int _childindex_className = 0;
    final Object initialChild_className = childTree[_childindex_className];
    _childindex_className++;
    int _childindex_tvs = 1;
    final Object initialChild_tvs = childTree[_childindex_tvs];
    _childindex_tvs++;
    int _annoindex_sourceGrammar = 0;
    final Object initialAnno_silver_compiler_definition_env_sourceGrammar = annoTree[_annoindex_sourceGrammar];
    _annoindex_sourceGrammar++;
    return new PclassPos(initialChild_className, initialChild_tvs, initialAnno_silver_compiler_definition_env_sourceGrammar);
  }
  public String getName() {
    return "silver:compiler:definition:type:syntax:classPos";
  }
  public common.RTTIManager.Nonterminalton<NConstraintPosition> getNonterminalton() {
    return nonterminalton;
  }
  public String getTypeUnparse() {
    // Human-readable signature: two positional children and the named sourceGrammar annotation.
    return "(silver:compiler:definition:type:syntax:ConstraintPosition ::= String [silver:compiler:definition:type:TyVar]; sourceGrammar::String)";
  }
  /**
   * These counts must agree with childNames and with the single expected annotation checked in
   * reify.
   */
  public int getChildCount(){ return 2; }
  public int getAnnoCount(){ return 1; }
  public String[] getOccursInh() { return occurs_inh; }
  public String[] getChildNames() { return childNames; }
  public String[] getChildTypes() { return childTypes; }
  public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}

public common.RTTIManager.Prodleton<PclassPos> getProdleton() {
  return prodleton;
}
/**
 * Shared factory used when the production is applied as a function value.
 */
public static final common.NodeFactory<NConstraintPosition> factory = new Factory();
public static final class Factory extends common.NodeFactory<NConstraintPosition> {
  public final NConstraintPosition invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Origin comes from the caller's context. Children are taken positionally from children[0] and
    // children[1], and the annotation from annotations[0]; nothing is forced.
    return new PclassPos(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], annotations[0]);
  }
  public final common.AppTypeRep getType() {
    // Arity 2 with one named parameter, sourceGrammar. The positional types are String and
    // [TyVar], then the String annotation, then the ConstraintPosition result.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"sourceGrammar"}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition"));
  }
  public final String toString() {
    return "silver:compiler:definition:type:syntax:classPos";
  }
}

}
