/*
 * Represents the DecSiteTree node for a declaration site reached through forwarding, holding a
 * production name and an optional production-attribute name. Children arrive as possibly lazy
 * values, and the typed getters force and cache them. The per-production tables are static arrays
 * indexed by attribute numbers from Init, and initProductionAttributeDefinitions fills the
 * decSitePP entry with a description string built from both children. Prodleton rebuilds nodes
 * from ASTs or raw child arrays, and Factory builds them from function-style calls.
 */
package silver.compiler.definition.flow.ast;

import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class PforwardDec extends NDecSiteTree {

	/**
	 * Child slot indices; getChild, getChildLazy and getNameOfChild use the same 0 and 1 in their
	 * switches.
	 */
	public static final int i_prodName = 0;
	public static final int i_prodAttrName = 1;
	public static final String[] childNames = new String[] { "prodName", "prodAttrName" };
	public static final String[] childTypes = { null, null };
	/**
	 * Read from Init when this class initializes, so Init's counts must already be set; every
	 * local-attribute array below is sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_forwardDec;
	public static final String[] occurs_local = new String[PforwardDec.num_local_attrs];
	/**
	 * Indexed by synthesized-attribute number for DecSiteTree; slots stay null until
	 * initProductionAttributeDefinitions assigns them, and only decSitePP is assigned here.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDecSiteTree.num_syn_attrs];
	/**
	 * Two rows, one per child, each holding the inherited-attribute equations supplied to that
	 * child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[PforwardDec.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PforwardDec.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PforwardDec.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PforwardDec.num_local_attrs][];
	/**
	 * Sized for every inherited attribute of DecSiteTree, although this production never forwards.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDecSiteTree.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[PforwardDec.num_local_attrs];
	/**
	 * -1 for both children, meaning neither child has an inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PforwardDec.num_local_attrs];

	/**
	 * Holds either an unevaluated value or, after the first getter call, the forced result that
	 * replaces it.
	 */
	private Object child_prodName;
	private Object child_prodAttrName;

	/**
	 * The origin argument is accepted but not stored; only the uniqueness flag reaches the
	 * superclass.
	 */
	public PforwardDec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prodName, final Object c_prodAttrName) {
		super(isUniqueInvocation);

		this.child_prodName = c_prodName;
		this.child_prodAttrName = c_prodAttrName;


		
	}

	/**
	 * Each shorter constructor fills the missing arguments with null origin and non-unique
	 * invocation.
	 */
	public PforwardDec(final NOriginInfo origin, final Object c_prodName, final Object c_prodAttrName) {
		this(origin, false, c_prodName, c_prodAttrName);
	}

	public PforwardDec(final boolean isUniqueInvocation, final Object c_prodName, final Object c_prodAttrName) {
		this(null, isUniqueInvocation, c_prodName, c_prodAttrName);
	}

	public PforwardDec(final Object c_prodName, final Object c_prodAttrName) {
		this(null, c_prodName, c_prodAttrName);
	}


	/**
	 * Forces the child through common.Util.demand and writes the result back, so later calls skip
	 * re-evaluation; the cast fails if the child is not a StringCatter.
	 */
	public final StringCatter getChild_prodName() {
		final StringCatter result;

		result = (StringCatter) common.Util.demand(this.child_prodName);
		this.child_prodName = result;

		return result;
	}

	/**
	 * Same force-and-cache pattern as the name getter, yielding the optional attribute name as an
	 * NMaybe.
	 */
	public final NMaybe getChild_prodAttrName() {
		final NMaybe result;

		result = (NMaybe) common.Util.demand(this.child_prodAttrName);
		this.child_prodAttrName = result;

		return result;
	}

	/**
	 * Only valid on non-unique nodes. A null array returns this node unchanged; otherwise the
	 * array must be empty, and a fresh node shares the same child objects, possibly still
	 * unforced, without origin or uniqueness.
	 */
	@Override
	public final PforwardDec updateAnnos(final Object[] annos) {
		assert !this.isUnique;
		if (annos == null) {
			return this;
		}
		assert annos.length == 0;

		return new PforwardDec(this.child_prodName, this.child_prodAttrName);
	}




	/**
	 * Any index other than 0 or 1 yields null rather than throwing.
	 */
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0:    return "prodName";
			case 1:    return "prodAttrName";
			default:  return null;
			}
	}

	/**
	 * Both children are plain values, so every index answers false.
	 */
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0:   return false;
			case 1:   return false;
			default: return false;
		}
	}

	/**
	 * Forces the requested child through its typed getter; unknown indices give null.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0:  return this.getChild_prodName();
			case 1:  return this.getChild_prodAttrName();
			default: return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, which may be either a pending value or an
	 * already cached result.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_prodName;
			case 1: return this.child_prodAttrName;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Plain array lookup; an index not assigned in initProductionAttributeDefinitions returns
	 * null.
	 */
	@Override
	public Lazy getSynthesized(final int attrOccurring) {
		return PforwardDec.synthesizedAttributes[attrOccurring];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int prodOccurring) {
		return PforwardDec.localInheritedAttributes[prodOccurring];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int childIndex) {
		return PforwardDec.childInheritedAttributes[childIndex];
	}

	/**
	 * Undecorating returns this node itself, since it has nothing decorated to strip.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	/**
	 * hasForward is false, so callers should never reach evalForward, which throws if they do.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:forwardDec erroneously claimed to forward");
	}

	/**
	 * Returned even though hasForward is false; its slots are never filled here.
	 */
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return PforwardDec.forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int attrOccurring) {
		return PforwardDec.localIsForward[attrOccurring];
	}






	@Override
	public boolean isLocalDecorable(final int attrOccurring) {
		return PforwardDec.localDecorable[attrOccurring];
	}

	@Override
	public Lazy getLocal(final int attrOccurring) {
		return PforwardDec.localAttributes[attrOccurring];
	}

	@Override
	public Lazy getLocalDecSite(final int attrOccurring) {
		return PforwardDec.localDecSites[attrOccurring];
	}

	/**
	 * All local-attribute accessors index arrays of this size, so indices must be below
	 * num_local_attrs.
	 */
	@Override
	public final int getNumberOfLocalAttrs() {
		return PforwardDec.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PforwardDec.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:ast:forwardDec";
	}

	/**
	 * Each call allocates a new type representation naming the DecSiteTree nonterminal.
	 */
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree");
	}

	/**
	 * Must run before decSitePP is demanded on any node of this production, or getSynthesized
	 * returns null for that slot.
	 */
	static void initProductionAttributeDefinitions() {



		// decSitePP pattern-matches the second child. For example, with prodName "foo" and
		// prodAttrName just("fwd") it yields "via forward production attribute fwd of production
		// foo"; any non-just value yields "via forward of production foo".
		PforwardDec.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
				// The scrutinee is read with childAsIs(1), so the Maybe is matched as stored
				// without decoration.
				final common.Thunk<silver.core.NMaybe> matchExpr = new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
					return (silver.core.NMaybe) context.childAsIs(1);

				}});

				return (common.StringCatter) new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
				// Fallback for any scrutinee that is not Pjust; evaluating it returns the text
				// naming only the production.
				final common.Thunk<common.StringCatter> matchFail = new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {

					return (common.StringCatter) new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
					new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
						return (common.StringCatter) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:ast:DecSiteTree.sv:112:4\n")));

					}});
					// Concatenates the fixed prefix with the first child, taken as-is from the
					// decorated context.
					return new common.StringCatter(new common.StringCatter("via forward of production "), (common.StringCatter) context.childAsIs(0));
					}}).eval();
				}});
				// The matcher receives the evaluated scrutinee and the context, and tests the
				// constructor with instanceof.
				return new common.PatternLazy<silver.core.NMaybe, common.StringCatter>() {
					public final common.StringCatter eval(final common.DecoratedNode  context, final silver.core.NMaybe scrutineeIter) {
					final silver.core.NMaybe scrutineeNode = scrutineeIter;

					// Only Pjust binds a name; its single child becomes the attribute name through
					// pvAttrName.
					if (scrutineeNode instanceof silver.core.Pjust) {
					final common.Thunk<common.StringCatter> pvAttrName = new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {

						return (common.StringCatter) common.Util.uncheckedCast(((silver.core.Pjust) scrutineeNode).getChild__G_0());

					}});

					return (common.StringCatter) new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
					new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {

						return (common.StringCatter) matchFail.eval();

					}});
					return (common.StringCatter) new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
					final common.Thunk<common.StringCatter> attrName = new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {

						return (common.StringCatter) pvAttrName.eval();

					}});

					// Builds the result as nested StringCatter pairs: prefix, attribute name, " of
					// production ", then the production name.
					return new common.StringCatter(new common.StringCatter("via forward production attribute "), new common.StringCatter(attrName.eval(), new common.StringCatter(new common.StringCatter(" of production "), (common.StringCatter) context.childAsIs(0))));
					}}).eval();
					}}).eval();
					}

					// Reached for any Maybe that is not Pjust, including nothing.
					return (common.StringCatter) matchFail.eval();

					}
					}.eval(context, (silver.core.NMaybe) matchExpr.eval());
				}}).eval();
			}}).eval();
		}

		// Reports the span of the grammar source that defines this equation, used when attributing
		// errors to it.
		@Override
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/DecSiteTree.sv"),
				Integer.valueOf(111), Integer.valueOf(2), Integer.valueOf(115), Integer.valueOf(8), Integer.valueOf(3225), Integer.valueOf(3424));
		}

		};



	}

	/**
	 * Shared singleton that exposes reflection metadata and reification for this production.
	 */
	public static final RTTIManager.Prodleton<PforwardDec> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PforwardDec> {
		/**
		 * Rebuilds a node from AST form, checking in order: result type, child count, then
		 * annotations, and only after that reifying each child against its declared type.
		 */
		public PforwardDec reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType,
                        final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {

			assert annotationNames.length == annotationASTs.length;

			// Figure out what the corresponding NDecSiteTree is...
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree");
			// Unification failure means the caller asked for a type other than DecSiteTree, so
			// construction stops with an error naming both types.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:forwardDec AST.");
			}

			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:forwardDec expected 2 child(ren), but got " + childASTs.length + ".");
			}
			// This production takes no annotations, so any non-empty annotationNames array fails
			// the equality test.
			final String[] expectedAnnotationNames = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:forwardDec expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_prodName = null;
			Object c_prodAttrName = null;

			// prodName

			try {
				// Reifies the first child as a String; a failure is rethrown with the production
				// name, child name, child count and index so the trace shows which child broke.
				c_prodName = common.Reflection.<common.StringCatter>reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (common.exceptions.SilverException sv) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:forwardDec", "prodName", 2, 0, sv);
			}

			// prodAttrName

			try {
				// The second child must reify as Maybe<String>; its errors are wrapped the same
				// way using index 1.
				c_prodAttrName = common.Reflection.<silver.core.NMaybe>reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String")), childASTs[1]);
			} catch (common.exceptions.SilverException sv) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:forwardDec", "prodAttrName", 2, 1, sv);
			}


			return new PforwardDec(c_prodName, c_prodAttrName);
		}

		/**
		 * Takes children in slot order and ignores annos; children must hold at least two entries.
		 */
		@Override
		public PforwardDec constructDirect(
				final Object[] children,
				final Object[] annos) {
			int counter = 0;
			final Object c_prodName = children[counter];
			counter++;
			final Object c_prodAttrName = children[counter];
			counter ++;

			// Resetting the counter has no further effect, since nothing below reads it.
			counter = 0;



			return new PforwardDec(c_prodName, c_prodAttrName);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:flow:ast:forwardDec";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NDecSiteTree> getNonterminalton() {
			return NDecSiteTree.nonterminalton;
		}

		/**
		 * Signature text in Silver notation: two children, String and Maybe<String>, producing
		 * DecSiteTree.
		 */
		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:definition:flow:ast:DecSiteTree ::= String silver:core:Maybe<String>)";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return PforwardDec.occurs_inh;
		}

		@Override
		public String[] getChildNames() {
			return PforwardDec.childNames;
		}

		@Override
		public String[] getChildTypes() {
			return PforwardDec.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PforwardDec.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PforwardDec> getProdleton() {
		return PforwardDec.prodleton;
	}

	/**
	 * Factory used when the production is applied as a function value.
	 */
	public static final NodeFactory<NDecSiteTree> factory = new Factory();
	public static final class Factory extends NodeFactory<NDecSiteTree> {
		/**
		 * Always builds a non-unique node from the first two entries and discards both originCtx
		 * and annotations.
		 */
		public final NDecSiteTree invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PforwardDec(false, children[0], children[1]);
		}

		/**
		 * Curried function type: applying String, then Maybe<String>, yields DecSiteTree, with no
		 * named parameters.
		 */
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:ast:forwardDec";
		}
	}


}
