/*
 * Represents a TypeExpr syntax node that wraps one already-built Type child, and supplies its
 * runtime metadata and attribute equations. The child is stored possibly unevaluated and is only
 * demanded on access. Static tables indexed by attribute number hold the Lazy equations;
 * initProductionAttributeDefinitions fills them, and instance getters only read them. The
 * equations pretty-print the child for unparse, copy it for typerep, and report an error unless
 * the child is a type variable. Prodleton rebuilds nodes from a reified AST, Factory builds them
 * from runtime arguments, and the node never forwards.
 */
package silver.compiler.definition.type.syntax;

import common.CollectionAttribute;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;

import silver.compiler.definition.type.PprettyType;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * Node with exactly one child, no annotations and no forward; all per-attribute tables are static,
 * so every instance shares the same equations.
 */
public final class PtyperepTypeExpr extends NTypeExpr {

public static final int i_t = 0;
/**
 * Holds either the child value or an unevaluated form of it; getChild_t stores the demanded result
 * back here so later calls reuse it instead of demanding again.
 */
private Object child_t;
public final silver.compiler.definition.type.NType getChild_t() {
    return (silver.compiler.definition.type.NType) (child_t = common.Util.demand(child_t));
}

/**
 * Parallel to childTypes; index 0 (i_t) is the only entry in both.
 */
public static final String[] childNames = {"t"};

public static final String[] childTypes = {"silver:compiler:definition:type:Type"};
/**
 * Sizes every local-attribute table below; all of them are indexed by the same local key.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typerepTypeExpr;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * The production declares no annotations, so null means keep this node and any non-null array must
 * be empty; the copy keeps the origin and the possibly unevaluated child.
 */
public final PtyperepTypeExpr updateAnnos(Object[] anns) {
    assert(!isUnique);
    if (anns == null) {
        return this;
    } else {
        assert(anns.length == 0);
        return new PtyperepTypeExpr(origin, child_t);
    }
}
/**
 * Filled by initProductionAttributeDefinitions; slots it never writes stay null, so getSynthesized
 * returns null for them.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];

static {
// The single child slot gets one entry per inherited attribute of Type; the entries themselves are
// left null here.
childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
}
/**
 * -1 for the only child, matching childNames.
 */
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

public PtyperepTypeExpr(final NOriginInfo origin, final Object child_t) { this(origin, false, child_t); }
public PtyperepTypeExpr(final Object child_t) { this(null, false, child_t); }
public PtyperepTypeExpr(final boolean isUniqueInvocation, final Object child_t) { this(null, isUniqueInvocation, child_t); }
/**
 * Every other constructor funnels here; omitted origins become null and omitted uniqueness becomes
 * false.
 */
public PtyperepTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_t) {
    super(origin, isUniqueInvocation);
this.child_t = child_t;
}
/**
 * Only index 0 is valid in these index lookups; any other index yields null or false rather than
 * an exception.
 */
public final String getNameOfChild(final int index) {
    switch (index) {
    case 0: return "t";
    default: return null;
    }
}
public final boolean isChildDecorable(final int index) {
    switch (index) {
    case 0: return true;
    default: return false;
    }
}
/**
 * Forces the child through getChild_t, whereas getChildLazy returns the raw field that may still
 * be unevaluated.
 */
public final Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_t();
    default: return null;
    }
}
public final Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_t;
    default: return null;
    }
}
public final common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
}
@Override
public final int getNumberOfChildren() {
    return 1;
}
public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
}
public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
}
public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
}
/**
 * Rebuilds the node from the context's lazy undecorated child, keeping this node's origin.
 */
public final common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PtyperepTypeExpr(origin, context.childUndecoratedLazy(0));
}

public final boolean hasForward() {
    return false;
}
/**
 * hasForward returns false, so reaching this means a caller skipped that check.
 */
public final common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError(
        "Production silver:compiler:definition:type:syntax:typerepTypeExpr erroneously claimed to forward");
}

public final common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
}

public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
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

@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

public final String getName() {
    return "silver:compiler:definition:type:syntax:typerepTypeExpr";
}

/**
 * The new origin points back at this node, and also at redex when one is given; the child is
 * duplicated recursively with a null redex, so only the top node records it.
 */
@Override
public final NTypeExpr duplicate(final common.Node redex, final common.ConsCell notes) {
    final NOriginInfo oi;
    if (redex != null) {
        oi = new PoriginAndRedexOriginInfo(this, redex, notes, (Object)true, notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
        oi = new PoriginOriginInfo(this, (Object)true, notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PtyperepTypeExpr(oi, super.isUnique, getChild_t().duplicate(null, notes));
}
/**
 * Unlike duplicate, this reuses child_t without demanding or copying it.
 */
public final NTypeExpr updateOriginInfo(final NOriginInfo oi) {
    return new PtyperepTypeExpr(oi, super.isUnique, child_t);
}
public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
}
@Override
public final RTTIManager.Prodleton<PtyperepTypeExpr> getProdleton() {
    return prodleton;
}
public static final RTTIManager.Prodleton<PtyperepTypeExpr> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PtyperepTypeExpr> {

@Override
public final PtyperepTypeExpr reify(NAST origAST, common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
    if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typerepTypeExpr AST.");
    }
    if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:typerepTypeExpr expected " + 1 + " child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[0];

    // Comparing against an empty array means any annotation name fails, e.g. names ["location"]
    // produce "expected no annotation(s), but got location".
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:typerepTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    final Object child_t;
    try {
        child_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
        // Wraps the child's failure with the production name, child name "t", child count 1 and
        // index 0 so the error shows where reification stopped.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typerepTypeExpr", "t", 1, 0, e);
    }
    return new PtyperepTypeExpr(new PoriginOriginInfo(origAST, (Object)true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), child_t);
}

@Override
public final PtyperepTypeExpr constructDirect(final Object[] args, final Object[] annotations) {
    int counter = 0;
    final Object child_t = args[counter];
    counter++;
    counter = 0;
    return new PtyperepTypeExpr(child_t);
}
@Override
public final String getName() {
    return "silver:compiler:definition:type:syntax:typerepTypeExpr";
}
@Override
public final RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
    return NTypeExpr.nonterminalton;
}
@Override
public final String getTypeUnparse() {
    return "(silver:compiler:definition:type:syntax:TypeExpr ::= silver:compiler:definition:type:Type)";
}
@Override
public final int getChildCount() {
    return 1;
}
@Override
public final int getAnnoCount() {
    return 0;
}
public final String[] getOccursInh() {
    return occurs_inh;
}
@Override
public final String[] getChildNames() {
    return childNames;
}
@Override
public final String[] getChildTypes() {
    return childTypes;
}
@Override
public final common.Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
}

}

public static final common.NodeFactory<NTypeExpr> factory = new Factory();

public static final class Factory extends common.NodeFactory<NTypeExpr> {
public Factory() {}
@Override
public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Takes children[0] as the child and asks originCtx for a fresh construction origin; the node
    // is never marked unique here.
    return new PtyperepTypeExpr(originCtx.makeNewConstructionOrigin(true), false, children[0]);
}
@Override
public final common.AppTypeRep getType() {
    // Encodes the signature as a one-argument function type applied to Type, with TypeExpr as the
    // result.
    return new common.AppTypeRep((new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{ }),new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
}
@Override
public final String toString() {
    return "silver:compiler:definition:type:syntax:typerepTypeExpr";
}
}

/**
 * Writes the shared equations into the static synthesizedAttributes table; it must run before any
 * instance evaluates these attributes, or their slots are still null.
 */
static void initProductionAttributeDefinitions() {
        // The unparse text is the pretty-printed form of the child after undecorating it.
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = 
        new common.Lazy() {
            public final NLocation getSourceLocation() { return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 106, 2, 106, 31, 5907, 5936); }
            public final Object eval(final common.DecoratedNode context) {
    return PprettyType.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(0), new common.OriginContext(context.getNode(), null)));
            }
        };
        // typerep is a fresh duplicate of the undecorated child whose origin context names this
        // node, not the child itself.
        synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = 
        new common.Lazy() {
            public final NLocation getSourceLocation() { return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 108, 2, 108, 19, 5940, 5957); }
            public final Object eval(final common.DecoratedNode context) {
                return (silver.compiler.definition.type.NType)((common.Tracked)(context.childDecorated(0)).undecorate()).duplicate(new common.OriginContext(context.getNode(), null));
            }
        };
        // The collection object is created only when the slot is empty, so a collection already
        // placed there keeps its contributions and only gets this base value.
        if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrorsTyVars(Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr); ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(
        new common.Lazy() {
            public final NLocation getSourceLocation() { return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 110, 2, 115, 8, 5961, 6150); }
            public final Object eval(final common.DecoratedNode context) {
    final common.Thunk<common.DecoratedNode> matchExpr;


    {
    // The match scrutinee is the decorated child, evaluated only when the pattern runs.
    matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
        public final common.DecoratedNode eval() {
            return context.childDecorated(0);
        }});
    }




    // Builds the failure result: a one-element list holding an error located at this node, whose
    // text is this node's unparse plus a fixed suffix, e.g. unparse "Integer" gives "Integer is
    // not permitted here, only type variables are".
    final common.Thunk<common.ConsCell> matchFail = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
        public final common.ConsCell eval() {
            return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                public final common.ConsCell eval() {
                    new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                            return (common.ConsCell)common.Util.uncheckedCast(
                                          Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax:TypeExpr.sv:111:4\n")));}});
                    return new common.ConsCell(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                            return 		silver.langutil.PerrFromOrigin.invoke((new common.OriginContext(context.getNode(), null)), (context), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.contextSynthesizedLazy(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter(" is not permitted here, only type variables are")}, null);
                                }}));}}), common.ConsCell.nil);}})).eval();

        }});

// Runs the match on the decorated child; the loop returns on the first case that applies, so at
// most one error is ever produced.
return ((new common.PatternLazy<common.DecoratedNode,common.ConsCell>() {

    public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
    // Follow forwards until a type variable production matches or none is left
    while (true) {
    final common.DecoratedNode scrutinee = scrutineeIter;
    // A skolem type counts as a type variable, so no error is reported.
    if (scrutinee.getNode() instanceof silver.compiler.definition.type.PskolemType) {
        final common.Thunk<silver.compiler.definition.type.NTyVar> matchSkolemWrappedVar_1;


        {
        matchSkolemWrappedVar_1 = new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {
            public final silver.compiler.definition.type.NTyVar eval() {
                return 		                (silver.compiler.definition.type.NTyVar)(scrutinee.childAsIs(0));}});
        }




        return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
                new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                    public final common.ConsCell eval() {
                        return (common.ConsCell)matchFail.eval();}});
                return
                    common.ConsCell.nil;}})).eval();
    }

    // A plain type variable is also accepted and yields the empty list.
    if (scrutinee.getNode() instanceof silver.compiler.definition.type.PvarType) {
        final common.Thunk<silver.compiler.definition.type.NTyVar> matchSkolemWrappedVar_2;


        {
        matchSkolemWrappedVar_2 = new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {
            public final silver.compiler.definition.type.NTyVar eval() {
                return 		               (silver.compiler.definition.type.NTyVar)(scrutinee.childAsIs(0));}});
        }




        return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
                new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                    public final common.ConsCell eval() {
                        return (common.ConsCell)matchFail.eval();}});
                return
                    common.ConsCell.nil;}})).eval();
    }

    // Any other node is retried at its forward, so a node that forwards to a var type still
    // passes; a node with no forward left gets the error list from matchFail.
    if (scrutinee.getNode().hasForward()) {
        scrutineeIter = scrutinee.forward();
    } else {
        return (common.ConsCell)(matchFail.eval());
    }
    }
    }

}).eval(context, matchExpr.eval()));

            }
        });
}

}
