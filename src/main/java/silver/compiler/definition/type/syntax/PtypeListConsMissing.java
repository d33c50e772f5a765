/*
 * Builds one cell of a type-argument list whose head is an underscore placeholder for a missing
 * argument and whose tail is another list child. Children may arrive as thunks and are demanded
 * and cached on first access. Static tables map attribute indices to Lazy definitions, and they
 * stay null until initProductionAttributeDefinitions fills them. In those definitions the
 * placeholder adds nothing to the list's types or free variables, adds one to the missing count,
 * takes one kind off the inherited argument kinds, and reports an error when a provided type
 * follows it. Factory builds instances from positional children, and Prodleton rebuilds them from
 * reflected ASTs.
 */
package silver.compiler.definition.type.syntax;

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

import silver.compiler.definition.type.NKind;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PtypeListConsMissing extends NTypeExprs {

	/**
	 * Positional indices for the two children; attribute code uses them with childDecorated,
	 * childAsIs and childDecoratedSynthesizedLazy.
	 */
	public static final int i__G_1 = 0;
	public static final int i_list = 1;
	/**
	 * Indexed the same way as i__G_1 and i_list, so entry 0 describes the placeholder token and
	 * entry 1 the tail list.
	 */
	public static final String[] childNames = { "_G_1", "list" };
	public static final String[] childTypes = { null, "silver:compiler:definition:type:syntax:TypeExprs" };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeListConsMissing;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slot 1 (the list child) is given an inherited-attribute array in the static block. Slot
	 * 0 stays null, which matches isChildDecorable reporting false for the token child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
	}

	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward  = new boolean[num_local_attrs];
	/**
	 * One entry per child, and both are -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either a pending thunk or an already demanded value; the getters overwrite the field
	 * with the demanded result.
	 */
	private Object child__G_1;
	private Object child_list;

	/**
	 * Main constructor; every other constructor and copy method funnels into it.
	 */
	public PtypeListConsMissing(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_1, final Object c_list) {
		super(origin, isUniqueInvocation);
		this.child__G_1 = c__G_1;
		this.child_list = c_list;
	}

	/**
	 * Convenience overloads: the missing origin becomes null and the missing uniqueness flag
	 * becomes false.
	 */
	public PtypeListConsMissing(final NOriginInfo origin, final Object c__G_1, final Object c_list) {
		this(origin, false, c__G_1, c_list);
	}

	public PtypeListConsMissing(final boolean isUniqueInvocation, final Object c__G_1, final Object c_list) {
		this((NOriginInfo) null, isUniqueInvocation, c__G_1, c_list);
	}

	public PtypeListConsMissing(final Object c__G_1, final Object c_list) {
		this((NOriginInfo) null, c__G_1, c_list);
	}

	/**
	 * Demands the stored value and writes it back, so the thunk is evaluated once and later calls
	 * return the cached token.
	 */
	public final silver.compiler.definition.core.TUnderScore_t getChild__G_1() {
		final silver.compiler.definition.core.TUnderScore_t result = (silver.compiler.definition.core.TUnderScore_t) Util.demand(child__G_1);
		this.child__G_1 = result;
		return result;
	}

	public final silver.compiler.definition.type.syntax.NTypeExprs getChild_list() {
		final silver.compiler.definition.type.syntax.NTypeExprs result = (silver.compiler.definition.type.syntax.NTypeExprs) Util.demand(child_list);
		this.child_list = result;
		return result;
	}

	/**
	 * The production has no annotations, so a null array returns this node unchanged. An empty
	 * array yields a copy that keeps the origin and children but drops the uniqueness flag.
	 */
	@Override public final PtypeListConsMissing updateAnnos(final Object[] annos) {
		assert(!isUnique);
		if(annos == null) { return this; }
		assert(annos.length == 0);
		return new PtypeListConsMissing(origin, child__G_1, child_list);
	}

	/**
	 * Index 0 maps to "_G_1" and 1 to "list"; any other index yields null.
	 */
	public String getNameOfChild(final int index) {
		switch(index) {
			case 0:
				return "_G_1";
			case 1:
				return "list";
		default:
				return null;
		}
	}

	/**
	 * Only the tail list is decorable; the token child and out-of-range indices return false.
	 */
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case 0:
				return false;
			case 1:
				return true;
		default:
				return false;
		}
	}

	/**
	 * Forces the child through its getter, so the cached field is updated as a side effect.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild__G_1();
			case 1:
				return getChild_list();
		default:
				return null;
		}
	}

	/**
	 * Returns the raw field without forcing it, which may be an unevaluated thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return this.child__G_1;
			case 1:
				return this.child_list;
		default:
				return null;
		}
	}

	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	@Override public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Rebuilds an undecorated node from a decorated one: the token child is reused as stored, and
	 * the list is taken from the context's lazy undecorated child.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) {
		return new PtypeListConsMissing(origin, child__G_1, context.childUndecoratedLazy(i_list));
	}

	/**
	 * This production never forwards, so evalForward is not expected to be reached and throws if
	 * it is.
	 */
	@Override public boolean hasForward() {
		return false;
	}

	@Override public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:typeListConsMissing erroneously claimed to forward");
	}

	@Override public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	@Override public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs(){
		return num_local_attrs;
	}
 public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override public String getName(){
		return "silver:compiler:definition:type:syntax:typeListConsMissing";
	}
	
	/**
	 * Copies the node with new origin info that records this node as the origin, plus the redex
	 * when one is given. The list child is duplicated recursively with no redex, while the token
	 * child is shared.
	 */
	@Override public NTypeExprs duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PtypeListConsMissing(oi, isUnique, child__G_1, getChild_list().duplicate(null, notes));
	}
	/**
	 * Keeps both children and the uniqueness flag and replaces only the origin info.
	 */
	@Override public NTypeExprs updateOriginInfo(final NOriginInfo oi) {
		return new PtypeListConsMissing(oi, isUnique, child__G_1, child_list);
	}

	@Override public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
	}

	/**
	 * Installs this production's attribute equations into the static tables, indexed by the
	 * attribute numbers in Init.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse prepends "_ " to the list child's unparse; if the tail unparses as "Integer",
		// the result is "_ Integer".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
				new OriginContext(context.getNode(), null), 
				new Object[]{
						new StringCatter("_ "), 
						context.childDecoratedSynthesizedLazy(i_list, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs)
				}, 
			null);
		} public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), Integer.valueOf(543), Integer.valueOf(2), Integer.valueOf(543), Integer.valueOf(37), Integer.valueOf(18922), Integer.valueOf(18957));}};
		// The placeholder supplies no type, so the types list is exactly the tail's types.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childDecorated(i_list).synthesized(Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs);
		} public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), Integer.valueOf(544), Integer.valueOf(2), Integer.valueOf(544), Integer.valueOf(25), Integer.valueOf(18960), Integer.valueOf(18983));}};
		// Adds one for this placeholder to the tail's count; a tail reporting 1 makes this cell
		// report 2.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Integer(
				((Integer) context.childDecorated(i_list).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs)).intValue() +
				1
			);
		} public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), Integer.valueOf(545), Integer.valueOf(2), Integer.valueOf(545), Integer.valueOf(43), Integer.valueOf(18986), Integer.valueOf(19027));}};
		// Free variables come only from the tail, since the placeholder names no type.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childDecorated(i_list).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs);
		} public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), Integer.valueOf(546), Integer.valueOf(2), Integer.valueOf(546), Integer.valueOf(41), Integer.valueOf(19030), Integer.valueOf(19069));}};
// Inherited argument kinds given to the list child: the incoming kinds with the first one removed,
// because the placeholder consumes one position. An empty incoming list passes through as empty.
childInheritedAttributes[1][Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			{
				// Defers reading the inherited kinds until the pattern match below demands them.
				final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					return (ConsCell) context.inherited(Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs);
				}});
				return (ConsCell)
					new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					// Raises a pattern-match error with the source position, evaluated only if
					// neither the cons case nor the nil case returns.
					final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
						return (ConsCell) Util.<ConsCell>uncheckedCast(silver.core.Perror.invoke(
							new OriginContext(context.getNode(), null), 
							new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax:TypeExpr.sv:549:4\n")));
					}});
					// For a non-empty list, head and tail are split lazily; only the tail is
					// returned, so given kinds [k1, k2] the child receives [k2].
					return (new PatternLazy<ConsCell, ConsCell>() { public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
						final ConsCell scrutinee = scrutineeIter;
						if(!scrutineeIter.nil()) {
							final Thunk<NKind> head_1 = new Thunk<NKind>(new Thunk.Evaluable<NKind>() { public final NKind eval() {
								return (NKind) scrutinee.head();
							}});
							final Thunk<ConsCell> tail_2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								return scrutinee.tail();
							}});
							return (ConsCell)
								new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								final Thunk<ConsCell> innerMatchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									return matchFail.<ConsCell>eval();
								}});
								return (ConsCell)
									new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										return innerMatchFail.<ConsCell>eval();
									}});
									return (ConsCell)
										new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										final Thunk<ConsCell> t = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											return (ConsCell) tail_2.eval();
										}});
										return t.eval();
									}}).eval();
								}}).eval();
							}}).eval();
						}
						// An empty kinds list maps to an empty list rather than an error.
						if(scrutinee.nil()) {
							return (ConsCell) ((ConsCell)(ConsCell.nil));
						}
						return (ConsCell) matchFail.eval();
					}}).eval(context, matchExpr.<ConsCell>eval());
				}}).eval();
			}
		} public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), Integer.valueOf(548), Integer.valueOf(2), Integer.valueOf(552), Integer.valueOf(8), Integer.valueOf(19073), Integer.valueOf(19161));}};
		// The errors attribute is a collection: if no CAerrors is installed in the slot yet, one
		// is created, and then this production adds its piece.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs);
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The contribution is one error at the underscore token's location when the tail
			// reports any types, and an empty list otherwise. For "_ Integer" the tail yields one
			// type, so the error is added, because a missing argument may not come before a
			// provided one.
			return 
				(new Boolean(
					((Integer)((NodeFactory<Integer>) new silver.core.Isilver_core_Length_List_a0().getMember_length()).invoke(
						new OriginContext(context.getNode(), null), 
						new Object[]{
								context.childDecoratedSynthesizedLazy(i_list, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs)
						}, 
					null)).intValue() > 
					0
				)).booleanValue()? 
					new ConsCell(
						new Perr(
							new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
							false, 
							((silver.compiler.definition.core.TUnderScore_t) context.childAsIs(i__G_1)).location, 
							new StringCatter("Missing type argument cannot be followed by a provided argument")
						), 
						ConsCell.nil
					)
				:
					(ConsCell)(
						ConsCell.nil
					);
		} public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), Integer.valueOf(554), Integer.valueOf(2), Integer.valueOf(557), Integer.valueOf(12), Integer.valueOf(19167), Integer.valueOf(19318));}});
	}

	/**
	 * Builds nodes from positional arguments: children[0] is the token and children[1] the tail
	 * list. Annotations are ignored and the origin comes from the construction context.
	 */
	public static final class Factory extends NodeFactory<NTypeExprs> {
		public final NTypeExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtypeListConsMissing(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
		}
		/**
		 * A two-argument function type taking UnderScore_t and TypeExprs and returning TypeExprs.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:typeListConsMissing";
		}
	}

	/**
	 * Shared runtime type descriptor, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PtypeListConsMissing> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PtypeListConsMissing> {

		/**
		 * Rebuilds a node from an AST. The requested result type must unify with TypeExprs, there
		 * must be exactly two child ASTs and no annotation names, or a SilverError is thrown. Each
		 * child is reified on its own, and a failure is wrapped with that child's name and index
		 * so the trace shows which one failed.
		 */
		@Override public final PtypeListConsMissing reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typeListConsMissing AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:typeListConsMissing expected 2 child(ren), but got " + childASTs.length + ".");
			};
			final String[] expectedAnnotationNames = new String[]{};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:typeListConsMissing expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c__G_1 = null;
			Object c_list = null;
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[0]);
			} catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeListConsMissing", "_G_1", 2, 0, e); }
			try {
				c_list = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), childASTs[1]);
			} catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeListConsMissing", "list", 2, 1, e); }
			// Origin info points at the source AST and is marked as set from reification.
			return new PtypeListConsMissing(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c__G_1, c_list);
		}

		/**
		 * Takes the children in declaration order, ignores annos and builds the node with no
		 * origin.
		 */
		@Override public PtypeListConsMissing constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c__G_1 = children[counter];
			counter = counter + 1;
			final Object c_list = children[counter];
			counter = counter + 1;
			counter = 0;
			return new PtypeListConsMissing(c__G_1, c_list);
		}

		public String[] getOccursInh() {
			return PtypeListConsMissing.occurs_inh;
		}

		public String getName() {
			return "silver:compiler:definition:type:syntax:typeListConsMissing";
		}

		/**
		 * Links the production to the descriptor of the TypeExprs nonterminal it builds.
		 */
		@Override public RTTIManager.Nonterminalton<NTypeExprs> getNonterminalton() {
			return NTypeExprs.nonterminalton;
		}

		/**
		 * Signature text with the same shape as Factory.getType.
		 */
		@Override public String getTypeUnparse() {
			return "(silver:compiler:definition:type:syntax:TypeExprs ::= silver:compiler:definition:core:UnderScore_t silver:compiler:definition:type:syntax:TypeExprs)";
		}

		public int getChildCount() {
			return 2;
		}

		public int getAnnoCount() {
			return 0;
		}

		/**
		 * These getters expose the static tables shared by all instances, not copies.
		 */
		public String[] getChildNames() {
			return PtypeListConsMissing.childNames;
		}

		public String[] getChildTypes() {
			return PtypeListConsMissing.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PtypeListConsMissing.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PtypeListConsMissing> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory that callers use to build this production from positional children.
	 */
	public static final NodeFactory<NTypeExprs> factory = new Factory();
}
