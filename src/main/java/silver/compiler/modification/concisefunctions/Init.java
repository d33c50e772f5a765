/*
 * Wires the concisefunctions grammar into the attribute-grammar runtime in three guarded phases:
 * initAllStatics, init and postInit. Each phase first runs the same phase for every grammar this
 * one depends on. Static field initializers claim numeric slots for this grammar's locals and
 * added synthesized attributes by incrementing shared counters. The later phases use those slots
 * to index name tables, inherited-equation arrays and equation arrays on productions such as
 * PfunctionSignature and PproductionRHSCons. The shortFunctionDefs equations build one
 * PshortFunParamDef per named right-hand-side element of a function signature, and the clGlobal
 * local re-decorates the signature's constraint list to supply shortFunctionConstraintDefs and
 * shortFunctionOccursDefs.
 */
package silver.compiler.modification.concisefunctions;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Tracked;
import common.Util;
import common.exceptions.MissingDefinitionException;

import silver.compiler.analysis.typechecking.core.NTypeCheck;
import silver.compiler.definition.core.NFunctionSignature;
import silver.compiler.definition.core.NProductionRHS;
import silver.compiler.definition.core.NProductionRHSElem;
import silver.compiler.definition.core.PfunctionSignature;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSElemType;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.syntax.NConstraintList;
import silver.compiler.definition.type.syntax.PglobalPos;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NLocation;
import silver.core.Perror;
import silver.core.Ploc;

/**
 * Holds only static state and static methods. Each phase method is guarded by its own flag, so
 * repeated calls, or calls that come back in through a dependency cycle, do no work after the
 * first.
 */
public class Init {
  /**
   * One guard per phase. Once a guard is true, its phase method returns immediately, so each phase
   * body runs at most once for this loaded class.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;
  /**
   * Per-production local counters start at zero and grow by one each time a field below claims a
   * slot. The final value is the number of local slots the production needs. The five claims for
   * shortFunctionDcl leave its counter at 5. The other three counters are not incremented here and
   * stay at 0.
   */
  public static int count_local__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl = 0;
  public static int count_local__ON__silver_compiler_modification_concisefunctions_shortFunParamReference = 0;
  public static int count_local__ON__silver_compiler_modification_concisefunctions_shortFunDcl = 0;
  public static int count_local__ON__silver_compiler_modification_concisefunctions_shortFunParamDcl = 0;
  /**
   * Slots are handed out in declaration order because Java runs static initializers top to bottom:
   * fName takes 0, namedSig 1, errCheck1 2, sigDefs 3 and allLexicalTyVars 4. Inserting or moving
   * a field shifts every later index. The counters must stay declared above these fields.
   */
  public static final int silver_compiler_modification_concisefunctions_fName__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl = count_local__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl++;
  public static final int silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl = count_local__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl++;
  public static final int silver_compiler_modification_concisefunctions_ConciseFunctions_sv_25_8_errCheck1__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl = count_local__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl++;
  public static final int silver_compiler_modification_concisefunctions_sigDefs__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl = count_local__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl++;
  public static final int silver_compiler_modification_concisefunctions_allLexicalTyVars__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl = count_local__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl++;
  /**
   * These slots come from counters owned by silver.compiler.definition.core.Init, so the added
   * attributes share index space with each nonterminal's existing synthesized attributes.
   * FunctionSignature's counter is claimed three times (here and in the two fields after the
   * ProductionRHSElem claim). If it held 10 when this class loaded, shortFunctionDefs gets 10,
   * shortFunctionConstraintDefs 11 and shortFunctionOccursDefs 12, and the counter ends at 13.
   */
  public static final int silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_FunctionSignature = silver.compiler.definition.core.Init.count_syn__ON__FunctionSignature++;
  public static final int silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHS = silver.compiler.definition.core.Init.count_syn__ON__ProductionRHS++;
  public static final int silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHSElem = silver.compiler.definition.core.Init.count_syn__ON__ProductionRHSElem++;
  public static final int silver_compiler_modification_concisefunctions_shortFunctionConstraintDefs__ON__silver_compiler_definition_core_FunctionSignature = silver.compiler.definition.core.Init.count_syn__ON__FunctionSignature++;
  public static final int silver_compiler_modification_concisefunctions_shortFunctionOccursDefs__ON__silver_compiler_definition_core_FunctionSignature = silver.compiler.definition.core.Init.count_syn__ON__FunctionSignature++;
  /**
   * clGlobal is a local added to functionSignature, a production from another grammar. Its slot
   * therefore comes from that production's local counter in core's Init, not from the counters
   * declared above.
   */
  public static final int silver_compiler_modification_concisefunctions_clGlobal__ON__silver_compiler_definition_core_functionSignature = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_functionSignature++;
  /**
   * Shared top-level decorated node, read once from TopNode.singleton when the class loads.
   */
  static final DecoratedNode context = TopNode.singleton;
  /**
   * First phase: reaches every dependency's static setup. This class's own slot fields are already
   * assigned by class loading, so the phase has nothing else of its own to do.
   */
  public static void initAllStatics() {
    if(preInit) {
      return;
    }
    // The flag is set before the dependency calls, so a dependency that reaches back into this
    // method during the loop stops at the guard instead of recursing.
    preInit = true;
    silver.langutil.reflect.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.driver.util.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.compiler.definition.flow.driver.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.util.treeset.Init.initAllStatics();
    initAllStatics();
    
  }
  
  /**
   * Second phase: fills this grammar's metadata tables, then runs every dependency's init, then
   * attaches equations and registers productions.
   */
  public static void init() {
    if(init) {
      return;
    }
    // Set before any work for the same reason as in initAllStatics: a re-entrant call returns at
    // the guard.
    init = true;
    // Must come before initProductionAttributeDefinitions. That method writes equations into
    // PfunctionSignature.localInheritedAttributes for clGlobal, and that inner array only exists
    // after setupInheritedAttributes creates it. Without this step first, those assignments would
    // index a null array.
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.driver.util.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.compiler.definition.flow.driver.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.util.treeset.Init.init();
    init();
    // Equations go in only after every dependency's init has returned. Inside, each collection
    // slot that already holds a value keeps it, and only its base is set.
    initProductionAttributeDefinitions();
    
  }
  
  /**
   * Third phase: after every dependency's postInit, records with RTTIManager which nonterminals
   * carry the attributes this grammar adds.
   */
  public static void postInit() {
    if(postInit) {
      return;
    }
    // Guard set first so a dependency's postInit calling back here stops immediately.
    postInit = true;
    silver.langutil.reflect.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.driver.util.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.compiler.definition.flow.driver.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.util.treeset.Init.postInit();
    postInit();
    // Each registration pairs a nonterminal's full name and an attribute's full name with the slot
    // index claimed in the static fields. A by-name lookup at run time therefore reaches the same
    // array position the equations use. FunctionSignature is registered for three attributes;
    // ProductionRHS and ProductionRHSElem for one each.
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:modification:concisefunctions:shortFunctionDefs", false, silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_FunctionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:modification:concisefunctions:shortFunctionDefs", false, silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:modification:concisefunctions:shortFunctionDefs", false, silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:modification:concisefunctions:shortFunctionConstraintDefs", false, silver_compiler_modification_concisefunctions_shortFunctionConstraintDefs__ON__silver_compiler_definition_core_FunctionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:modification:concisefunctions:shortFunctionOccursDefs", false, silver_compiler_modification_concisefunctions_shortFunctionOccursDefs__ON__silver_compiler_definition_core_FunctionSignature);
  }
  /**
   * Fills per-slot metadata for this grammar's locals and for the attributes it adds to core
   * nonterminals. Only names, flags, empty inherited arrays and the sigDefs collection object are
   * set here; the clGlobal and shortFunction equations are attached later.
   */
  private static void setupInheritedAttributes() {
    // occurs_local pairs a local slot with its full qualified name string. fName, namedSig and
    // allLexicalTyVars get only a name; they receive no inherited array and no decorable flag
    // here.
    PshortFunctionDcl.occurs_local[silver_compiler_modification_concisefunctions_fName__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = "silver:compiler:modification:concisefunctions:shortFunctionDcl:local:silver:compiler:modification:concisefunctions:fName";
    PshortFunctionDcl.occurs_local[silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = "silver:compiler:modification:concisefunctions:shortFunctionDcl:local:silver:compiler:modification:concisefunctions:namedSig";
    // The array is sized by NTypeCheck.num_inh_attrs, so index i is meant to hold the equation for
    // that nonterminal's inherited attribute i. Entries start null until equations are written
    // into them.
    PshortFunctionDcl.localInheritedAttributes[silver_compiler_modification_concisefunctions_ConciseFunctions_sv_25_8_errCheck1__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = new Lazy[NTypeCheck.num_inh_attrs];
    PshortFunctionDcl.occurs_local[silver_compiler_modification_concisefunctions_ConciseFunctions_sv_25_8_errCheck1__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = "silver:compiler:modification:concisefunctions:shortFunctionDcl:local:silver:compiler:modification:concisefunctions:ConciseFunctions_sv:25:8:errCheck1";
    // errCheck1 is marked decorable, alongside its inherited array; clGlobal below gets the same
    // pair.
    PshortFunctionDcl.localDecorable[silver_compiler_modification_concisefunctions_ConciseFunctions_sv_25_8_errCheck1__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = true;
    PshortFunctionDcl.occurs_local[silver_compiler_modification_concisefunctions_sigDefs__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = "silver:compiler:modification:concisefunctions:shortFunctionDcl:local:silver:compiler:modification:concisefunctions:sigDefs";
    // sigDefs is a collection local. Its value is its base list followed by every contributed
    // piece, joined with AppendCell.append in the order the pieces were added. With base [a] and
    // pieces [b] and [c, d], eval returns [a, b, c, d]. With no pieces, it returns the base alone.
    PshortFunctionDcl.localAttributes[silver_compiler_modification_concisefunctions_sigDefs__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] =
						new CollectionAttribute() {
							public Object eval(DecoratedNode context) {
								OriginContext originCtx = context.originCtx;
								
								
								// The base is looked up at every evaluation, so it only has to be
								// set before the first eval; setting it later than that is too
								// late for earlier reads.
								Lazy base = getBase();
								if(base != null) {
									ConsCell result = (ConsCell)base.eval(context);
									// Pieces are evaluated and appended left to right, so the
									// result follows insertion order. Each piece must evaluate to
									// a ConsCell, or the cast fails at evaluation time.
									for (int i = 0; i < getPieces().size(); i++) {
										result = AppendCell.append(result, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
									}
									return result;
								} else {
									// Without a base there is nothing to append to. Evaluation
									// fails with MissingDefinitionException, naming the local and
									// its production, instead of returning a partial list.
									throw new MissingDefinitionException("Production attribute 'sigDefs' in 'silver:compiler:modification:concisefunctions:shortFunctionDcl' has no base definition");
								}
							}
						};
    PshortFunctionDcl.occurs_local[silver_compiler_modification_concisefunctions_allLexicalTyVars__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = "silver:compiler:modification:concisefunctions:shortFunctionDcl:local:silver:compiler:modification:concisefunctions:allLexicalTyVars";
    // Names the added synthesized attributes in each nonterminal's occurs_syn table at the slots
    // claimed above. shortFunctionDefs occurs on FunctionSignature, ProductionRHS and
    // ProductionRHSElem, which lets the list be passed up through the right-hand side.
    NFunctionSignature.occurs_syn[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:modification:concisefunctions:shortFunctionDefs";
    NProductionRHS.occurs_syn[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:modification:concisefunctions:shortFunctionDefs";
    NProductionRHSElem.occurs_syn[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:modification:concisefunctions:shortFunctionDefs";
    NFunctionSignature.occurs_syn[silver_compiler_modification_concisefunctions_shortFunctionConstraintDefs__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:modification:concisefunctions:shortFunctionConstraintDefs";
    NFunctionSignature.occurs_syn[silver_compiler_modification_concisefunctions_shortFunctionOccursDefs__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:modification:concisefunctions:shortFunctionOccursDefs";
    // clGlobal's inherited array is sized by NConstraintList.num_inh_attrs.
    // initProductionAttributeDefinitions fills four of its entries: env, flowEnv, grammarName and
    // constraintPos.
    PfunctionSignature.localInheritedAttributes[silver_compiler_modification_concisefunctions_clGlobal__ON__silver_compiler_definition_core_functionSignature] = new Lazy[NConstraintList.num_inh_attrs];
    PfunctionSignature.occurs_local[silver_compiler_modification_concisefunctions_clGlobal__ON__silver_compiler_definition_core_functionSignature] = "silver:compiler:definition:core:functionSignature:local:silver:compiler:modification:concisefunctions:clGlobal";
    PfunctionSignature.localDecorable[silver_compiler_modification_concisefunctions_clGlobal__ON__silver_compiler_definition_core_functionSignature] = true;
  }
  /**
   * Installs every equation this grammar contributes, and registers its own productions and the
   * TFun_kwd terminal with RTTIManager along the way.
   */
  private static void initProductionAttributeDefinitions() {
    RTTIManager.registerTerminal(TFun_kwd.terminalton);
    // Each of this grammar's productions initializes its own attribute definitions before its
    // prodleton is registered. The same pair is repeated for the other three productions at the
    // end of this method.
    PshortFunctionDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PshortFunctionDcl.prodleton);
    {
      // silver:compiler:modification:concisefunctions:shortFunctionDefs on silver:compiler:definition:core:FunctionSignature
      if(PfunctionSignature.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_FunctionSignature] == null) {
        // The slot gets a new CAshortFunctionDefs only if it is empty. A collection already there
        // keeps its contributions, and setBase then supplies the base for this production.
        PfunctionSignature.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_FunctionSignature] = new CAshortFunctionDefs(silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_FunctionSignature);
      }
      ((CollectionAttribute)(PfunctionSignature.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_FunctionSignature])).setBase(new Lazy() {
        // For functionSignature, the base is child 4's shortFunctionDefs read at ProductionRHS's
        // slot. The signature's list is therefore exactly the list its right-hand side builds, and
        // child 4 has to be a node carrying that attribute.
        public final Object eval(DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          
          
          return context.childDecorated(4).synthesized(silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHS);
        }
        // Gives the grammar-source location of this equation as a loc value. The
        // functionSignature, cons and nil bases all report the same location.
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/concisefunctions/ConciseFunctions.sv"), Integer.valueOf(65), Integer.valueOf(0), Integer.valueOf(65), Integer.valueOf(64), Integer.valueOf(2402), Integer.valueOf(2466));
        }
      });
    }
    {
      // silver:compiler:modification:concisefunctions:shortFunctionDefs on silver:compiler:definition:core:ProductionRHS
      if(PproductionRHSCons.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHS] == null) {
        PproductionRHSCons.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHS] = new CAshortFunctionDefs(silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHS);
      }
      ((CollectionAttribute)(PproductionRHSCons.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHS])).setBase(new Lazy() {
        // Cons case of the right-hand side: the list for the element in child 0, followed by the
        // list for the remaining right-hand side in child 1.
        public final Object eval(DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          
          
          // Joins the two lists with the list Semigroup's append. Both arguments are passed
          // through childDecoratedSynthesizedLazy rather than read here. For elements x::Integer
          // then y::String, this appends [def x] and [def y] into [def x, def y], so parameter
          // order is kept.
          return ((NodeFactory<Object>)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))
          .invoke(new OriginContext(context.getNode(), null), 
    			new Object[] {context.childDecoratedSynthesizedLazy(0, silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHSElem),context.childDecoratedSynthesizedLazy(1, silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHS)}, null);
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/concisefunctions/ConciseFunctions.sv"), Integer.valueOf(65), Integer.valueOf(0), Integer.valueOf(65), Integer.valueOf(64), Integer.valueOf(2402), Integer.valueOf(2466));
        }
      });
    }
    {
      // silver:compiler:modification:concisefunctions:shortFunctionDefs on silver:compiler:definition:core:ProductionRHS
      if(PproductionRHSNil.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHS] == null) {
        PproductionRHSNil.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHS] = new CAshortFunctionDefs(silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHS);
      }
      ((CollectionAttribute)(PproductionRHSNil.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHS])).setBase(new Lazy() {
        // Nil case, which ends the recursion down the right-hand side.
        public final Object eval(DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          
          
          // The list Monoid's mempty. A signature with no right-hand-side elements therefore
          // yields an empty shortFunctionDefs, and the last cons appends onto it.
          return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/concisefunctions/ConciseFunctions.sv"), Integer.valueOf(65), Integer.valueOf(0), Integer.valueOf(65), Integer.valueOf(64), Integer.valueOf(2402), Integer.valueOf(2466));
        }
      });
    }
    // clGlobal is a second, separately decorated copy of the signature's constraint list.
    // shortFunctionConstraintDefs and shortFunctionOccursDefs read their results from it, not from
    // child 0's own decoration.
    PfunctionSignature.localAttributes[silver_compiler_modification_concisefunctions_clGlobal__ON__silver_compiler_definition_core_functionSignature] =new Lazy() {
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
        
        // Takes child 0's undecorated tree and passes it through Tracked.duplicate with an origin
        // pointing at this node. The cast means child 0 has to be a ConstraintList. The local is
        // then decorated with the inherited equations written below.
        return (NConstraintList)((Tracked)context.childDecorated(0).undecorate()).duplicate(new OriginContext(context.getNode(), null));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/concisefunctions/ConciseFunctions.sv"), Integer.valueOf(71), Integer.valueOf(2), Integer.valueOf(71), Integer.valueOf(44), Integer.valueOf(2638), Integer.valueOf(2680));
      }
    };
    // Forwards env unchanged from the FunctionSignature node. The left index is ConstraintList's
    // slot for env and the right one is FunctionSignature's. Each nonterminal numbers its own
    // attributes, so the two indices come from different Init classes.
    PfunctionSignature.localInheritedAttributes[silver_compiler_modification_concisefunctions_clGlobal__ON__silver_compiler_definition_core_functionSignature][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] =new Lazy() {
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
        
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/concisefunctions/ConciseFunctions.sv"), Integer.valueOf(72), Integer.valueOf(2), Integer.valueOf(72), Integer.valueOf(25), Integer.valueOf(2683), Integer.valueOf(2706));
      }
    };
    // flowEnv is forwarded the same way, with the FunctionSignature index taken from the flow env
    // grammar's Init.
    PfunctionSignature.localInheritedAttributes[silver_compiler_modification_concisefunctions_clGlobal__ON__silver_compiler_definition_core_functionSignature][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_ConstraintList] =new Lazy() {
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
        
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionSignature);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/concisefunctions/ConciseFunctions.sv"), Integer.valueOf(73), Integer.valueOf(2), Integer.valueOf(73), Integer.valueOf(33), Integer.valueOf(2709), Integer.valueOf(2740));
      }
    };
    // grammarName is forwarded the same way, so definitions made by the copy carry the enclosing
    // grammar's name.
    PfunctionSignature.localInheritedAttributes[silver_compiler_modification_concisefunctions_clGlobal__ON__silver_compiler_definition_core_functionSignature][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList] =new Lazy() {
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
        
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/concisefunctions/ConciseFunctions.sv"), Integer.valueOf(74), Integer.valueOf(2), Integer.valueOf(74), Integer.valueOf(41), Integer.valueOf(2743), Integer.valueOf(2782));
      }
    };
    // constraintPos is where this copy differs from child 0. It is set to a PglobalPos rather than
    // being forwarded.
    PfunctionSignature.localInheritedAttributes[silver_compiler_modification_concisefunctions_clGlobal__ON__silver_compiler_definition_core_functionSignature][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] =new Lazy() {
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
        
        // The PglobalPos gets a fresh construction origin, a thunk over the signature's free
        // variables, and the grammarName inherited lazily. The thunk postpones reading
        // namedSignature until something asks the position for its free variables.
        return new PglobalPos(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new Thunk(new Thunk.Evaluable<Object>() {
        
        	public final Object eval() {
        		
        		
        		// Reads namedSignature synthesized on this same FunctionSignature node, then
        		// freeVariables on that NamedSignature. The free variables thus come from the
        		// whole signature, not from the constraint list.
        		return ((NNamedSignature)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
        	}
        
        }),context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/concisefunctions/ConciseFunctions.sv"), Integer.valueOf(75), Integer.valueOf(2), Integer.valueOf(75), Integer.valueOf(102), Integer.valueOf(2785), Integer.valueOf(2885));
      }
    };
    // shortFunctionConstraintDefs is the defs that the clGlobal copy synthesizes under the global
    // position set above.
    PfunctionSignature.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionConstraintDefs__ON__silver_compiler_definition_core_FunctionSignature] = new Lazy() {
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
        
        // localDecorated decorates the clGlobal local with the inherited equations written above
        // before defs is read from it.
        return context.localDecorated(silver_compiler_modification_concisefunctions_clGlobal__ON__silver_compiler_definition_core_functionSignature).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/concisefunctions/ConciseFunctions.sv"), Integer.valueOf(77), Integer.valueOf(2), Integer.valueOf(77), Integer.valueOf(50), Integer.valueOf(2889), Integer.valueOf(2937));
      }
    };
    // shortFunctionOccursDefs is built the same way from the same local, but reads occursDefs
    // instead of defs.
    PfunctionSignature.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionOccursDefs__ON__silver_compiler_definition_core_FunctionSignature] = new Lazy() {
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
        
        return context.localDecorated(silver_compiler_modification_concisefunctions_clGlobal__ON__silver_compiler_definition_core_functionSignature).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/concisefunctions/ConciseFunctions.sv"), Integer.valueOf(78), Integer.valueOf(2), Integer.valueOf(78), Integer.valueOf(52), Integer.valueOf(2940), Integer.valueOf(2990));
      }
    };
    {
      // silver:compiler:modification:concisefunctions:shortFunctionDefs on silver:compiler:definition:core:ProductionRHSElem
      if(PproductionRHSElem.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHSElem] == null) {
        // Same create-if-empty step as for functionSignature, this time for the PproductionRHSElem
        // slot.
        PproductionRHSElem.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHSElem] = new CAshortFunctionDefs(silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHSElem);
      }
      ((CollectionAttribute)(PproductionRHSElem.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHSElem])).setBase(new Lazy() {
        // Named element: the equation matches the children name (child 1), the '::' terminal
        // (child 2) and the type expression (child 3) through nested thunks. Each thunk is
        // evaluated at once with eval, so the list cell is built as soon as the base is evaluated.
        // The parameter definition inside it stays deferred.
        public final Object eval(DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          
          
          return new Thunk(new Thunk.Evaluable<ConsCell>() {
        	
          	public final ConsCell eval() {
          		
          		new Thunk(new Thunk.Evaluable<DecoratedNode>() {
          		
          			public final DecoratedNode eval() {
          				
          				return context.childDecorated(0);
          			}
          		
          		});
          		return (ConsCell)new Thunk(new Thunk.Evaluable<Object>() {
          		
          			public final Object eval() {
          				// nameMatchExpr binds child 1. It is only decorated when nameNode is
          				// forced for the definition's name or location.
          				Thunk<DecoratedNode> nameMatchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          				
          					public final DecoratedNode eval() {
          						
          						return context.childDecorated(1);
          					}
          				
          				});
          				return (ConsCell)new Thunk(new Thunk.Evaluable<Object>() {
          				
          					public final Object eval() {
          						
          						new Thunk(new Thunk.Evaluable<TColonColon_t>() {
          						
          							public final TColonColon_t eval() {
          								
          								return (TColonColon_t)context.childAsIs(2);
          							}
          						
          						});
          						return (ConsCell)new Thunk(new Thunk.Evaluable<Object>() {
          						
          							public final Object eval() {
          								// typeMatchExpr binds child 3. typeExprNode below forwards
          								// to it, so the type expression is decorated only when the
          								// typerep is needed.
          								Thunk<DecoratedNode> typeMatchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          								
          									public final DecoratedNode eval() {
          										
          										return context.childDecorated(3);
          									}
          								
          								});
          								return (ConsCell)new Thunk(new Thunk.Evaluable<Object>() {
          								
          									public final Object eval() {
          										// When forced, matchFailError calls Perror with a
          										// pattern-match-failure message. matchFailOuter and
          										// matchFailMiddle only forward to it.
          										Thunk<Object> matchFailError = new Thunk<Object>(new Thunk.Evaluable<Object>() {
          										
          											public final Object eval() {
          												
          												return Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:concisefunctions:ConciseFunctions.sv:82:2\n"));
          											}
          										
          										});
          										return (ConsCell)new Thunk(new Thunk.Evaluable<Object>() {
          										
          											public final Object eval() {
          												Thunk<Object> matchFailOuter = new Thunk<Object>(new Thunk.Evaluable<Object>() {
          												
          													public final Object eval() {
          														
          														return matchFailError.eval();
          													}
          												
          												});
          												return (ConsCell)new Thunk(new Thunk.Evaluable<Object>() {
          												
          													public final Object eval() {
          														Thunk<Object> matchFailMiddle = new Thunk<Object>(new Thunk.Evaluable<Object>() {
          														
          															public final Object eval() {
          																
          																return matchFailOuter.eval();
          															}
          														
          														});
          														return (ConsCell)new Thunk(new Thunk.Evaluable<Object>() {
          														
          															public final Object eval() {
          																
          																new Thunk(new Thunk.Evaluable<Object>() {
          																
          																	public final Object eval() {
          																		
          																		return matchFailMiddle.eval();
          																	}
          																
          																});
          																return (ConsCell)new Thunk(new Thunk.Evaluable<Object>() {
          																
          																	public final Object eval() {
          																		Thunk<DecoratedNode> typeExprNode = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          																		
          																			public final DecoratedNode eval() {
          																				
          																				return (DecoratedNode)typeMatchExpr.eval();
          																			}
          																		
          																		});
          																		return (ConsCell)new Thunk(new Thunk.Evaluable<Object>() {
          																		
          																			public final Object eval() {
          																				Thunk<DecoratedNode> nameNode = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          																				
          																					public final DecoratedNode eval() {
          																						
          																						return (DecoratedNode)nameMatchExpr.eval();
          																					}
          																				
          																				});
          																				// The result is a one-element list whose head is a
          																				// thunk. PshortFunParamDef runs only when the head
          																				// is demanded, and the name and type children are
          																				// decorated only then. For x::Integer the list is
          																				// [deferred def of x].
          																				return new ConsCell(new Thunk(new Thunk.Evaluable<Object>() {
          																				
          																					public final Object eval() {
          																						
          																						// Arguments, in order: the grammarName inherited by
          																						// this ProductionRHSElem, the name's nameLoc, the
          																						// name string, and the type expression's typerep.
          																						// Each is passed as its own thunk.
          																						return PshortFunParamDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem),
          																						new Thunk(new Thunk.Evaluable<Object>() {
          																						
          																							public final Object eval() {
          																								
          																								// nameLoc and name both come from the same decorated
          																								// child 1, reached through nameNode.
          																								return ((DecoratedNode)nameNode.eval()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name);
          																							}
          																						
          																						}),new Thunk(new Thunk.Evaluable<Object>() {
          																						
          																							public final Object eval() {
          																								
          																								return ((DecoratedNode)nameNode.eval()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
          																							}
          																						
          																						}),new Thunk(new Thunk.Evaluable<Object>() {
          																						
          																							public final Object eval() {
          																								
          																								// The typerep is read from the decorated type
          																								// expression and passed through attrAccessCopy of an
          																								// origin context for this node before it goes to the
          																								// definition.
          																								return new OriginContext(context.getNode(), null).attrAccessCopy((NType)((DecoratedNode)typeExprNode.eval()).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
          																							}
          																						
          																						}));
          																					}
          																				
          																				}), ConsCell.nil);
          																			}
          																			
          																		}).eval();
          																	}
          																	
          																}).eval();
          															}
          															
          														}).eval();
          													}
          													
          												}).eval();
          											}
          											
          										}).eval();
          									}
          									
          								}).eval();
          							}
          							
          						}).eval();
          					}
          					
          				}).eval();
          			}
          			
          		}).eval();
          	}
          	
          }).eval();
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/concisefunctions/ConciseFunctions.sv"), Integer.valueOf(82), Integer.valueOf(2), Integer.valueOf(82), Integer.valueOf(103), Integer.valueOf(3059), Integer.valueOf(3160));
        }
      });
    }
    {
      // silver:compiler:modification:concisefunctions:shortFunctionDefs on silver:compiler:definition:core:ProductionRHSElem
      if(PproductionRHSElemType.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHSElem] == null) {
        // Same create-if-empty step, for the PproductionRHSElemType slot.
        PproductionRHSElemType.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHSElem] = new CAshortFunctionDefs(silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHSElem);
      }
      ((CollectionAttribute)(PproductionRHSElemType.synthesizedAttributes[silver_compiler_modification_concisefunctions_shortFunctionDefs__ON__silver_compiler_definition_core_ProductionRHSElem])).setBase(new Lazy() {
        // For PproductionRHSElemType the equation yields ConsCell.nil, so such an element adds no
        // parameter and does not shift the others. For x::Integer, then such an element, then
        // y::String, the cons appends give [def x] ++ [] ++ [def y] = [def x, def y].
        public final Object eval(DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          
          
          return new Thunk(new Thunk.Evaluable<ConsCell>() {
        	
          	public final ConsCell eval() {
          		
          		new Thunk(new Thunk.Evaluable<DecoratedNode>() {
          		
          			public final DecoratedNode eval() {
          				
          				return context.childDecorated(0);
          			}
          		
          		});
          		return (ConsCell)new Thunk(new Thunk.Evaluable<Object>() {
          		
          			public final Object eval() {
          				
          				new Thunk(new Thunk.Evaluable<DecoratedNode>() {
          				
          					public final DecoratedNode eval() {
          						
          						return context.childDecorated(1);
          					}
          				
          				});
          				return (ConsCell)new Thunk(new Thunk.Evaluable<Object>() {
          				
          					public final Object eval() {
          						Thunk<Object> matchFailError = new Thunk<Object>(new Thunk.Evaluable<Object>() {
          						
          							public final Object eval() {
          								
          								return Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:concisefunctions:ConciseFunctions.sv:83:2\n"));
          							}
          							
          						});
          						return (ConsCell)new Thunk(new Thunk.Evaluable<Object>() {
          						
          							public final Object eval() {
          								
          								new Thunk(new Thunk.Evaluable<Object>() {
          								
          									public final Object eval() {
          										
          										return matchFailError.eval();
          									}
          								
          								});
          								return (ConsCell.nil);
          							}
          							
          						}).eval();
          					}
          					
          				}).eval();
          			}
          			
          		}).eval();
          	}
          	
          }).eval();
        }
        // Source location of this equation, distinct from the one used for the named-element case.
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/concisefunctions/ConciseFunctions.sv"), Integer.valueOf(83), Integer.valueOf(2), Integer.valueOf(83), Integer.valueOf(35), Integer.valueOf(3163), Integer.valueOf(3196));
        }
      });
    }
    // Registers the remaining three productions in the same order as PshortFunctionDcl:
    // definitions first, then RTTIManager registration of the prodleton.
    PshortFunParamReference.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PshortFunParamReference.prodleton);
    PshortFunDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PshortFunDcl.prodleton);
    PshortFunParamDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PshortFunParamDcl.prodleton);
  }
  
}
