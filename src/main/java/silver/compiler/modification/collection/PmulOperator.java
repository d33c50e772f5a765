/*
 * Models the `*` operator as a tree node with one token child, which is stored unevaluated and
 * cast to TMultiply_t when first demanded. Its synthesized attributes yield the text "*", the
 * shared PmulOperation.singleton operation, and an error list that is empty only when the
 * inherited operand type resolves to an integer type. The static attribute tables are shared by
 * all instances: initProductionAttributeDefinitions fills them, and the instance getters read them
 * by index. Prodleton rebuilds a node from an AST after checking its type, child count and
 * annotations, while Factory builds one from a child array with a new construction origin.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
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

import silver.compiler.definition.core.TMultiply_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PintType;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

/**
 * Final production of NNameOrBOperator; hasForward returns false, so every attribute comes from
 * the static tables below.
 */
public final class PmulOperator extends NNameOrBOperator {

/**
 * Index of the only child, used by every child switch below.
 */
public static final int i__G_0 = 0;
public static final String[] childNames =
	{ "_G_0" };
/**
 * The single entry is null, so no type string is recorded for the child here.
 */
public static final String[] childTypes =
	{ null };
/**
 * These tables are static, so every PmulOperator shares the same definitions; they are sized from
 * Init counts and inherited attribute counts.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_mulOperator;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One row for the one child; this file never fills it, so getChildInheritedAttributes(0) yields
 * null unless other code assigns it.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * -1 marks the child as having no inherited-context type variable.
 */
public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The child may be an unevaluated thunk or a ready TMultiply_t; getChild__G_0 accepts either.
 */
public PmulOperator(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child) {
	super(origin, isUniqueInvocation);
	this.child = child;
}

public PmulOperator(final NOriginInfo origin, final Object child) {
	this(origin, false, child);
}

public PmulOperator(final boolean isUniqueInvocation, final Object child) {
	this(null, isUniqueInvocation, child);
}

public PmulOperator(final Object child) {
	this(null, child);
}

/**
 * Holds either the original thunk or, after the first getChild__G_0, the forced token that
 * replaced it.
 */
private Object child;

/**
 * Util.demand forces the stored value; caching the result back means later calls skip evaluation,
 * and a value that is not a TMultiply_t fails here with a cast error.
 */
public final TMultiply_t getChild__G_0() {
	final TMultiply_t result = (TMultiply_t)Util.demand(this.child);
	this.child = result;
	return result;
}

/**
 * The production has no annotations, so a null array returns this node unchanged and any other
 * array must be empty; the copy keeps origin and child but is built as not unique.
 */
@Override
public final PmulOperator updateAnnos(final Object[] newAnnoVals) {
	assert(!isUnique);
	if (newAnnoVals == null) { return this; }
	assert(newAnnoVals.length == 0);

	return new PmulOperator(this.origin, this.child);
}

/**
 * Only index 0 has a name, "_G_0"; every other index returns null.
 */
@Override
public String getNameOfChild(final int getNameOfChild__ON__silver_compiler_modification_collection_mulOperator) {
	switch (getNameOfChild__ON__silver_compiler_modification_collection_mulOperator) {
	case i__G_0: {
		return "_G_0";
	}
	default: {
		return null;
	}
	}
}

/**
 * Every index returns false, so the token child is never decorated as a node.
 */
@Override
public boolean isChildDecorable(final int isChildDecorable__ON__silver_compiler_modification_collection_mulOperator) {
	switch (isChildDecorable__ON__silver_compiler_modification_collection_mulOperator) {
	default: {
		return false;
	}
	}
}

/**
 * Forces and caches the child, unlike getChildLazy, which returns the stored value without
 * evaluating it.
 */
@Override
public Object getChild(final int getIndexInChildren__ON__silver_compiler_modification_collection_mulOperator) {
	switch (getIndexInChildren__ON__silver_compiler_modification_collection_mulOperator) {
	case i__G_0: {
		return getChild__G_0();
	}
	default: {
		return null;
	}
	}
}

@Override
public Object getChildLazy(final int getIndexInChildren__ON__silver_compiler_modification_collection_mulOperator) {
	switch (getIndexInChildren__ON__silver_compiler_modification_collection_mulOperator) {
	case i__G_0: {
		return this.child;
	}
	default: {
		return null;
	}
	}
}

/**
 * No child has a decoration site, so every index yields null.
 */
@Override
public Lazy getChildDecSite(final int index) {
	switch (index) {
	default: {
		return null;
	}}
}

@Override
public final int getNumberOfChildren(){
	return 1;
}

/**
 * Direct array lookup: a slot left unset by initProductionAttributeDefinitions returns null, and
 * an out-of-range index throws.
 */
@Override
public Lazy getSynthesized(final int attrIndex) {
	return synthesizedAttributes[attrIndex];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int prod) {
	return localInheritedAttributes[prod];
}

@Override
public Lazy[] getChildInheritedAttributes(final int i) {
	return childInheritedAttributes[i];
}

/**
 * The node carries no decoration state of its own, so undecorating returns the same object.
 */
@Override public Node evalUndecorate(DecoratedNode selfNode) {
	return this;
}

@Override public boolean hasForward() {
	return false;
}

/**
 * Reached only if a caller ignores hasForward returning false.
 */
@Override public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:modification:collection:mulOperator erroneously claimed to forward");
}

@Override
public Lazy[] getForwardInheritedAttributes() {
	return forwardInheritedAttributes;
}

@Override public boolean getLocalIsForward(int index) {
	return localIsForward[index];
}

@Override public boolean isLocalDecorable(int index) {
	return localDecorable[index];
}

@Override public Lazy getLocal(int index) {
	return localAttributes[index];
}

@Override public Lazy getLocalDecSite(int index) {
	return localDecSites[index];
}

@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }

@Override
public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

@Override
public String getName() { return "silver:compiler:modification:collection:mulOperator"; }

/**
 * Records this node as the origin, and also the redex when one is given, with the notes; the new
 * node shares the same child reference and uniqueness flag.
 */
@Override
public NNameOrBOperator duplicate(Node redex, ConsCell notes) {
	NOriginInfo oi;
	if (redex != null) {
		oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
	} else {
		oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
	}

	return new PmulOperator(oi, isUnique, this.child);
}

@Override
public NNameOrBOperator updateOriginInfo(NOriginInfo newOriginInfo) {
	// Only the origin info changes; child and uniqueness carry over.
	return new PmulOperator(newOriginInfo, isUnique, this.child);
}

@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
}

/**
 * Fills the shared synthesized-attribute slots; until it runs, getSynthesized returns null for
 * unparse, operation and errors.
 */
static void initProductionAttributeDefinitions() {
	{ // silver:compiler:modification:collection:mulOperator.unparse
		// unparse is the constant "*", independent of the child.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					new StringCatter("*")
				; }

			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(113), Integer.valueOf(2), Integer.valueOf(113), Integer.valueOf(20), Integer.valueOf(3923), Integer.valueOf(3941)); }
		}
		;
	}
	{ // silver:compiler:modification:collection:mulOperator.operation
		// operation returns the same singleton for every mulOperator node.
		synthesizedAttributes[Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					PmulOperation.singleton
				; }

			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(115), Integer.valueOf(2), Integer.valueOf(115), Integer.valueOf(33), Integer.valueOf(3945), Integer.valueOf(3976)); }
		}
		;
	}
	{ // silver:compiler:modification:collection:mulOperator.errors
		// errors is a collection attribute, so an existing CAerrors in the slot is reused rather
		// than replaced; this production only sets its base value.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator]).setBase(
			new Lazy(){
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return
						new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							@Override
							public final ConsCell eval() {
								// Reads the inherited operatorForType and copies it under an
								// origin context for this node; the copy is decorated below before
								// matching.
								final Thunk<NType> matchExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() {
									@Override
									public final NType eval() {
										return new OriginContext(context.getNode(), null).
											attrAccessCopy(
												((NType)(context.inherited(Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator))));
									}
								});
								return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval() {
										final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																return Util.<ConsCell>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:collection:Collection.sv:116:16\n")))
																;
															}
														});
														// Builds a one-element list whose error, created
														// from this node's origin, says * only works for
														// Integer collections.
														return
														new ConsCell(
															new Thunk<Object>(new Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context, new StringCatter("* operator will only work for collections of type Integer"));
																}
															}),
															(
																common.ConsCell.nil
															)
														);
													}
												}).eval();
											}
										});
										// Matches the decorated type: an int type yields the empty
										// list, a forwarding type is replaced by its forward and
										// retried, and anything else yields the one-error list.
										// For example, a type that forwards once to an int type
										// gives no errors after one loop pass.
										return new PatternLazy<DecoratedNode, ConsCell>() {
											@Override
											public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) { while(true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.getNode();
												if (scrutineeNode instanceof PintType) { // common.ConsCell.nil
													return
														(common.ConsCell.nil)
													;
												} else if(scrutineeIter.getNode().hasForward()) {
													scrutineeIter = scrutineeIter.forward();
													continue;
												} else {
													return
														(ConsCell)matchFail.eval()
													;
												} }
											}
										}.eval(context, ((Decorable)(matchExpr.eval())).decorate(context, (Lazy[])null, (Lazy)null));
									}
								}).eval();
							}
						}).eval()
					; }

				@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(116), Integer.valueOf(2), Integer.valueOf(119), Integer.valueOf(20), Integer.valueOf(3979), Integer.valueOf(4180)); }
			}

		);
	}
}

public static final RTTIManager.Prodleton<PmulOperator> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PmulOperator> {
	/**
	 * Rebuilds a node from an AST: the result type must unify, exactly one child and no
	 * annotations are allowed, and the new node's origin marks it as created by reification from
	 * origAST.
	 */
	@Override
	public PmulOperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);

		// Check resultType
		{
			final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
			// Unification with the fixed NameOrBOperator type fails when the caller asks for
			// another type, and this raises a SilverError naming both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:mulOperator AST.");
			}
		}

		// Check children
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:compiler:modification:collection:mulOperator expected 1 child(ren), but got " + childASTs.length + ".");
		}

		// Check annotations
		{
			// The expected list is empty, so any annotation name at all makes the arrays differ
			// and the call fail.
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:collection:mulOperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
		}

		// Nonterminal children
		Object child = null; try {
			// The child is reified as a Multiply_t; a failure is rethrown with the production
			// name, child name "_G_0", child count 1 and index 0.
			child = Reflection.reify(
				rules,
				new BaseTypeRep("silver:compiler:definition:core:Multiply_t"),
				childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:modification:collection:mulOperator", "_G_0", 1, 0, e);
		}

		// construct
		return new PmulOperator(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), child);
	}

	/**
	 * Takes children[0] as the child and does not read annos; the node gets no origin info.
	 */
	@Override
	public PmulOperator constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0; // Children processed
		final Object pChild = children[counter];
		counter++;

		counter = 0; // Children processed
		return new PmulOperator(pChild);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:collection:mulOperator";
	}

	@Override
	public RTTIManager.Nonterminalton<NNameOrBOperator> getNonterminalton() {
		return NNameOrBOperator.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		return "(silver:compiler:modification:collection:NameOrBOperator ::= silver:compiler:definition:core:Multiply_t)";
	}

	@Override
	public int getChildCount() {
		return 1;
	}

	@Override
	public int getAnnoCount() {
		return 0;
	}

	/**
	 * occurs_inh is not declared in this class and comes from the parent type.
	 */
	public String[] getOccursInh() {
		return occurs_inh;
	}

	@Override
	public String[] getChildNames() {
		return childNames;
	}

	@Override
	public String[] getChildTypes() {
		return childTypes;
	}

	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}

@Override
public RTTIManager.Prodleton<PmulOperator> getProdleton() {
	return prodleton;
}

public static final NodeFactory<NNameOrBOperator> factory = new Factory();

/**
 * Builds nodes from a child array: only children[0] is used, annotations are ignored, and the node
 * is marked not unique with an origin made from originCtx.
 */
public static final class Factory extends NodeFactory<NNameOrBOperator> {
	@Override
	public final NNameOrBOperator invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PmulOperator(originCtx.makeNewConstructionOrigin(true), false, children[0]);
	}

	/**
	 * Describes the production as a function taking one Multiply_t and returning a
	 * NameOrBOperator.
	 */
	@Override
	public final AppTypeRep getType() {
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]            ),
		new BaseTypeRep("silver:compiler:definition:core:Multiply_t")),
		new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"));
	}

	@Override
	public final String toString() {
		return "silver:compiler:modification:collection:mulOperator";
	}
}

}
