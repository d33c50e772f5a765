/*
 * Represents the altDec node of a decoration-site tree, which joins two subtrees d1 and d2 as
 * alternatives. Static tables shared by every instance map attribute indices from Init to lazy
 * definitions. initProductionAttributeDefinitions fills these tables with decSiteAlts (the
 * children's alternative lists appended), decSitePP (those alternatives' pretty-prints joined by "
 * | "), dbgPP (a depth-limited "(d1 | d2)" rendering) and a maxDepth one lower for each child.
 * Prodleton lets reflection rebuild the node from an AST or a child array, and Factory builds it
 * from a two-element argument array.
 */
package silver.compiler.definition.flow.ast;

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
import silver.core.Pimplode;
import silver.core.Ploc;

public final class PaltDec extends NDecSiteTree {

	/**
	 * Child indices select the rows of childInheritedAttributes and match the order of childNames,
	 * childTypes and the constructor parameters.
	 */
	public static final int i_d1 = 0;
	public static final int i_d2 = 1;
	public static final String[] childNames = {"d1", "d2"};
	public static final String[] childTypes = {"silver:compiler:definition:flow:ast:DecSiteTree", "silver:compiler:definition:flow:ast:DecSiteTree"};
	/**
	 * The local attribute count comes from Init, and every per-local table below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_altDec;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by synthesized attribute index from Init. Of these slots, only decSitePP,
	 * decSiteAlts and dbgPP are assigned in this class.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds one row per child, indexed by inherited attribute index. Only the maxDepth slot of
	 * each row is assigned in this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// The rows must exist before initProductionAttributeDefinitions writes the maxDepth
		// entries into them. Class initialization runs this block before any static method of the
		// class can execute.
		childInheritedAttributes[i_d1] = new Lazy[num_inh_attrs];
		childInheritedAttributes[i_d2] = new Lazy[num_inh_attrs];
	}
	/**
	 * Each child field holds whatever was passed to the constructor, possibly an unevaluated
	 * value, until a getter demands it.
	 */
	private Object child_d1;
	private Object child_d2;
	public PaltDec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_d1, final Object c_d2) {
		super(isUniqueInvocation);
		child_d1 = c_d1;
		child_d2 = c_d2;
	}
	/**
	 * The shorter constructors supply false for isUniqueInvocation and null for origin.
	 */
	public PaltDec(final NOriginInfo origin, final Object c_d1, final Object c_d2) {
		this(origin, false, c_d1, c_d2);
	}
	public PaltDec(final boolean isUniqueInvocation, final Object c_d1, final Object c_d2) {
		this(null, isUniqueInvocation, c_d1, c_d2);
	}
	public PaltDec(final Object c_d1, final Object c_d2) {
		this(null, c_d1, c_d2);
	}
	public final NDecSiteTree getChild_d1() {
		// Demands the stored child and writes the result back. Later calls, and getChildLazy, then
		// return the already-demanded node instead of the original value.
		final NDecSiteTree result = (NDecSiteTree)(common.Util.demand(child_d1));
		child_d1 = result;
		return result;
	}
	public final NDecSiteTree getChild_d2() {
		final NDecSiteTree result = (NDecSiteTree)(common.Util.demand(child_d2));
		child_d2 = result;
		return result;
	}
	@SuppressWarnings("unchecked")
	@Override
	public final PaltDec updateAnnos(final Object[] annos) {
		// Only a non-unique node may be copied.
		assert(!isUnique);
		// A null array means there is no annotation update, so the node itself is returned.
		// Otherwise the array must be empty, since altDec has no annotations, and a new node is
		// built that shares the same, still undemanded, child values.
		if (annos == null) {
			return this;
		}
		assert(annos.length == 0);
		return new PaltDec(child_d1, child_d2);
	}
	public String getNameOfChild(final int index) {
		switch(index) {
			case 0 : return "d1";
			case 1 : return "d2";
		}
		return null;
	}
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case 0 : return true;
			case 1 : return true;
		}
		return false;
	}
	/**
	 * getChild forces the child through its getter, whereas getChildLazy below returns the stored
	 * field as is. Indices other than 0 and 1 give null in both.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return getChild_d1();
			case 1 : return getChild_d2();
		}
		return null;
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return child_d1;
			case 1 : return child_d2;
		}
		return null;
	}
	/**
	 * The switch has no cases, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * These lookups read the per-production tables shared by all altDec instances. The index or
	 * key must be in range for the table it reads.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes [index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Rebuilds an undecorated altDec from the decorated node's undecorated children, keeping them
	 * lazy.
	 */
	public Node evalUndecorate(final common.DecoratedNode context) {
		return new PaltDec(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
	}
	/**
	 * altDec does not forward. evalForward therefore throws an internal error if it is ever
	 * called.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final common.DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:ast:altDec erroneously claimed to forward");
	}

	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward [key];
	}
	public boolean isLocalDecorable(final int key) {
		return localDecorable [key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes [key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites [key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:flow:ast:altDec";
	}
	/**
	 * Every altDec node reports DecSiteTree, the nonterminal it builds.
	 */
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree");
	}
	static void initProductionAttributeDefinitions() {
		// decSitePP reads this node's own decSiteAlts list, maps each element to its decSitePP and
		// joins the results with " | ". For example, alternatives printing as a and b give a | b.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;

				// The mapped list is built inside a thunk, so the mapping runs only when implode
				// demands the list.
				return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(" | "), new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<StringCatter>() {

							@Override
							public final StringCatter invoke(final OriginContext originCtx, final Object[] lambda_99996_args, final Object[] namedNotGiven$) {
								// Each alternative is decorated with this node as parent and with
								// no inherited attribute definitions before its decSitePP is read.
								return (StringCatter)(((Decorable)(Util.demandIndex(lambda_99996_args, 0))).decorate(context, (Lazy[]) null, (Lazy) null)).synthesized(Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree);
							}
							public final String toString() {
								return "lambda at silver:compiler:definition:flow:ast:DecSiteTree.sv:53:37";
							}
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("String"));
							}
						}, context.contextSynthesizedLazy(Init.silver_compiler_definition_flow_ast_decSiteAlts__ON__silver_compiler_definition_flow_ast_DecSiteTree) }, null);
					}
				}));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv"), Integer.valueOf(53), Integer.valueOf(2), Integer.valueOf(53), Integer.valueOf(69), Integer.valueOf(1295), Integer.valueOf(1362));
			}
		};
		// decSiteAlts appends d1's list before d2's, using the List semigroup derived from its Alt
		// instance. Both children's values are passed lazily. For example, [p] and [q, r] give [p,
		// q, r].
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_decSiteAlts__ON__silver_compiler_definition_flow_ast_DecSiteTree] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;

				return ((NodeFactory)(Util.<NodeFactory>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append()))).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_flow_ast_decSiteAlts__ON__silver_compiler_definition_flow_ast_DecSiteTree), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_flow_ast_decSiteAlts__ON__silver_compiler_definition_flow_ast_DecSiteTree)}, null);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv"), Integer.valueOf(54), Integer.valueOf(2), Integer.valueOf(54), Integer.valueOf(53), Integer.valueOf(1365), Integer.valueOf(1416));
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_dbgPP__ON__silver_compiler_definition_flow_ast_DecSiteTree] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;

				// When maxDepth is positive, the result is "(" + d1's dbgPP + " | " + d2's dbgPP +
				// ")". At zero or below it stops with "...". For example, with maxDepth 1 and two
				// altDec children, each child sees 0 and the result is (... | ...).
				return (((Integer)(context.inherited(Init.silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree))).intValue() > 0)?(new StringCatter((new StringCatter("(")), new StringCatter(((StringCatter)(context.childDecorated(i_d1)).synthesized(Init.silver_compiler_definition_flow_ast_dbgPP__ON__silver_compiler_definition_flow_ast_DecSiteTree)), new StringCatter((new StringCatter(" | ")), new StringCatter(((StringCatter)(context.childDecorated(i_d2)).synthesized(Init.silver_compiler_definition_flow_ast_dbgPP__ON__silver_compiler_definition_flow_ast_DecSiteTree)), new StringCatter((new StringCatter(")")))))))):(new StringCatter("..."));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv"), Integer.valueOf(55), Integer.valueOf(2), Integer.valueOf(55), Integer.valueOf(81), Integer.valueOf(1419), Integer.valueOf(1498));
			}
		};
		// Each child receives maxDepth one less than this node's, which bounds how deep dbgPP
		// descends. The value is not clamped, so a node at 0 passes -1 down.
		childInheritedAttributes[i_d1][Init.silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((Integer) (Integer.valueOf(((((Integer)(context.inherited(Init.silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree))).intValue()) - (1)))));
			}

			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv"), Integer.valueOf(56), Integer.valueOf(2), Integer.valueOf(56), Integer.valueOf(33), Integer.valueOf(1501), Integer.valueOf(1532));
			}
		};
		// d2 gets the same decrement, so both branches are cut off at equal depth.
		childInheritedAttributes[i_d2][Init.silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((Integer) (Integer.valueOf(((((Integer)(context.inherited(Init.silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree))).intValue()) - (1)))));
			}

			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv"), Integer.valueOf(57), Integer.valueOf(2), Integer.valueOf(57), Integer.valueOf(33), Integer.valueOf(1535), Integer.valueOf(1566));
			}
		};
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PaltDec> {
		/**
		 * Checks run in a fixed order: the requested type must unify with DecSiteTree, exactly two
		 * child ASTs must be given, and the annotation list must be empty. Any mismatch raises
		 * SilverError before any child is reified.
		 */
		public PaltDec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The annotation names and annotation ASTs must pair up one to one.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:altDec AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:flow:ast:altDec expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:altDec expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// d1 is reified before d2, so if both children are bad, only d1's error is reported. A
			// failure is wrapped in ChildReifyTraceException with the production name, the child
			// name, the child count and the failing index.
			Object c_d1 = null;
			Object c_d2;
			try {
				c_d1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"), childASTs[0]);
				c_d2 = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:altDec", childNames[0], childASTs.length, 0, e);
			}
			try {
				c_d2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:altDec", childNames[1], childASTs.length, 1, e);
			}
			return new PaltDec(c_d1, c_d2);
		}
		/**
		 * Reads the children in constructor order and ignores annos. The array must hold at least
		 * two entries.
		 */
		public PaltDec constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_d1 = children[counter];
			counter++;
			final Object c_d2 = children[counter];
			counter++;
			counter = 0;
			return new PaltDec(c_d1, c_d2);
		}
		public String getName() {
			return "silver:compiler:definition:flow:ast:altDec";
		}
		public RTTIManager.Nonterminalton<NDecSiteTree> getNonterminalton() {
			return NDecSiteTree.nonterminalton;
		}
		public String getTypeUnparse() {
			return "(silver:compiler:definition:flow:ast:DecSiteTree ::= silver:compiler:definition:flow:ast:DecSiteTree silver:compiler:definition:flow:ast:DecSiteTree)";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildNames() {
			return childNames;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PaltDec> getProdleton() {
		return prodleton;
	}
	/**
	 * A single Prodleton, shared by every altDec node through getProdleton, supplies the
	 * reflection metadata.
	 */
	public static final common.RTTIManager.Prodleton<PaltDec> prodleton = new Prodleton();
	public static final class Factory extends NodeFactory<NDecSiteTree> {

		/**
		 * Builds a non-unique altDec from the first two arguments. The annotations and origin
		 * context are not used.
		 */
		public final NDecSiteTree invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PaltDec(false, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Curried type: the two-argument function constructor applied to DecSiteTree twice and
			// then to the DecSiteTree result, matching getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:ast:altDec";
		}
	}
	public static final common.NodeFactory<NDecSiteTree> factory = new Factory();
}
