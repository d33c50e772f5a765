/*
 * Ppsignature is a tree node for a signature made of a left-hand side (child 0), a separator child
 * `_G_1` (child 1) and a list of type expressions (child 2). It holds its children unforced,
 * forces them when a getter is called, and exposes them by index to the runtime through the
 * `getChild*` methods. Static tables of attribute evaluators are shared by every instance and
 * filled by `initProductionAttributeDefinitions`. Until that runs, the synthesized slots are null,
 * so it must run before any attribute is demanded. Factory and Prodleton build instances, either
 * from a plain child array or by reifying an AST.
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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfunctionType;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

public final class Ppsignature extends NSignature {

	/**
	 * Child indices. They match the positions in `childNames`, `childTypes`,
	 * `childInheritedAttributes`, `childInhContextTypeVars` and the index switches below, so all
	 * of these must change together.
	 */
	public static final int i_l = 0;
	public static final int i__G_1 = 1;
	public static final int i_list = 2;
	public static final String[] childNames = {"l", "_G_1", "list"}; 
	/**
	 * The null type for `_G_1` goes with `isChildDecorable` returning false for index 1 and with
	 * slot 1 of `childInheritedAttributes` never being allocated.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:type:syntax:SignatureLHS", null, "silver:compiler:definition:type:syntax:TypeExprs"}; 
	/**
	 * The count comes from Init and sizes every per-local table below, so each of those tables has
	 * the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_psignature;

	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by NSignature's synthesized-attribute ids, not by position. The slots are filled by
	 * `initProductionAttributeDefinitions` and are shared by all instances of this production.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NSignature.num_syn_attrs];

	/**
	 * One slot per child. Slots 0 and 2 get arrays sized to their nonterminal's inherited count in
	 * the static block. Slot 1 stays null because `_G_1` is not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][]; 


	public static final boolean[] localDecorable = new boolean[num_local_attrs];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Nothing shown fills this table, since `hasForward` returns false. It exists only so
	 * `getForwardInheritedAttributes` has an array to return.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSignature.num_inh_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	/**
	 * One entry per child. A value of -1 is stored for all three children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds either the unforced value passed to a constructor or, after its
	 * getter has run once, the forced result.
	 */
	private Object child_l;
	private Object child__G_1;
	private Object child_list;

	static {
		// The arrays are created here but left empty. Attribute definitions elsewhere are expected
		// to fill in the slots for the inherited attributes given to children 0 and 2.
		childInheritedAttributes[0] = new Lazy[NSignatureLHS.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NTypeExprs.num_inh_attrs];
		// The static final fields declared further down are assigned here. Java allows a simple
		// assignment before the declaration, and they are set after the child arrays exist.
		prodleton = new Prodleton();
		factory = new Factory();
	} 

	public static final RTTIManager.Prodleton<Ppsignature> prodleton;

	/**
	 * The main constructor, to which every other constructor delegates. The origin and the
	 * uniqueness flag go to the superclass, and the children are stored as given, without being
	 * forced.
	 */
	public Ppsignature(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c__G_1, final Object c_list) {
		super(origin, isUniqueInvocation);

		this.child_l = c_l;
		this.child__G_1 = c__G_1;
		this.child_list = c_list;
	}
	/**
	 * Uses a non-unique invocation (false).
	 */
	public Ppsignature(final NOriginInfo origin, final Object c_l, final Object c__G_1, final Object c_list) {
		this(origin, false, c_l, c__G_1, c_list);
	}
	/**
	 * Uses a null origin.
	 */
	public Ppsignature(final boolean isUniqueInvocation, final Object c_l, final Object c__G_1, final Object c_list) {
		this(null, isUniqueInvocation, c_l, c__G_1, c_list);
	}

	/**
	 * Uses a null origin and a non-unique invocation.
	 */
	public Ppsignature(final Object c_l, final Object c__G_1, final Object c_list) {
		this(null, c_l, c__G_1, c_list);
	}

	@SuppressWarnings("unchecked")
	public final silver.compiler.definition.type.syntax.NSignatureLHS getChild_l() {
		// `Util.demand` forces the stored value. Writing the result back means later calls skip
		// the forcing. A value of the wrong type fails here with a ClassCastException.
		silver.compiler.definition.type.syntax.NSignatureLHS result = (silver.compiler.definition.type.syntax.NSignatureLHS) Util.demand(this.child_l);
		child_l = result;
		return result;
	}

	@SuppressWarnings("unchecked")
	public final silver.compiler.definition.core.TCCEQ_t getChild__G_1() {
		// Same force-and-cache pattern as `getChild_l`. The forced value must be a `TCCEQ_t`.
		silver.compiler.definition.core.TCCEQ_t result = (silver.compiler.definition.core.TCCEQ_t) Util.demand(this.child__G_1);
		child__G_1 = result;
		return result;
	}

	@SuppressWarnings("unchecked")
	public final silver.compiler.definition.type.syntax.NTypeExprs getChild_list() {
		// Same force-and-cache pattern. The forced value must be an `NTypeExprs`.
		silver.compiler.definition.type.syntax.NTypeExprs result = (silver.compiler.definition.type.syntax.NTypeExprs) Util.demand(this.child_list);
		child_list = result;
		return result;
	}

	@Override
	public final RTTIManager.Prodleton<Ppsignature> getProdleton() { return prodleton; }

	@Override
	public final silver.compiler.definition.type.syntax.Ppsignature updateAnnos(Object[] annos) {
		// Must only be called on a non-unique node. A null array returns this node unchanged. The
		// production has no annotations, so any non-null array must be empty, and the result is a
		// fresh non-unique copy holding the same unforced children.
		assert !this.isUnique;
		if (annos == null) return this;
		assert annos.length == 0;
		return new silver.compiler.definition.type.syntax.Ppsignature(this.origin, this.child_l, this.child__G_1, this.child_list);
	}

	// Retrieves the NAME of the child corresponding to the given index.
	@Override
	public String getNameOfChild(int index) {
		switch (index) {
		case 0: return "l";
		case 1: return "_G_1";
		case 2: return "list";
		default: return null;
		}
	}

	// Retrieves whether the child corresponding to the given index is decorable
	@Override
	public boolean isChildDecorable(int index) {
		// Only the SignatureLHS and TypeExprs children can be decorated. `_G_1` is used as a plain
		// value.
		switch (index) {
		case 0: return true;
		case 1: return false;
		case 2: return true;
		default: return false;
		}
	}

	// Retrieves the child corresponding to the given index.
	@Override
	public Object getChild(int index) {
		// Unlike `getChildLazy`, this forces the child and caches it through the typed getters.
		switch (index) {
		case 0: return this.getChild_l();
		case 1: return this.getChild__G_1();
		case 2: return this.getChild_list();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		// Returns the stored value as is, which may still be unforced. This lets callers avoid
		// evaluating a child.
		switch (index) {
		case 0: return this.child_l;
		case 1: return this.child__G_1;
		case 2: return this.child_list;
		default: return null;
		}
	}

	// Retrieves the declaration site for the inherited attributes of the child specified by the given index.
	@Override
	public Lazy getChildDecSite(int index) {
		// No child has a declaration site, so every index returns null.
		switch (index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the context's undecorated children 0 and 2. `_G_1` is reused
		// directly since it was never decorated. The origin is kept, and the new node is
		// non-unique.
		return new Ppsignature(
			this.origin, 
			context.childUndecoratedLazy(0), 
			this.child__G_1, 
			context.childUndecoratedLazy(2)
		);}

		// This production does not forward.
		@Override
		public boolean hasForward() {
			// Because this returns false, the runtime should never call `evalForward`. Reaching it
			// is reported as an internal error.
			return false;
		}

		@Override
		public Node evalForward(final DecoratedNode context) {
			throw new SilverInternalError("Production silver:compiler:definition:type:syntax:psignature erroneously claimed to forward");
		}

		@Override
		public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

		@Override
		public boolean getLocalIsForward(final int index) {
			return localIsForward[index];
		}

		@Override
		public boolean isLocalDecorable(final int index) {
			return localDecorable[index];
		}

		@Override
		public Lazy getLocal(final int index) { return localAttributes[index]; }

		@Override
		public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }

		@Override
		public final int getNumberOfLocalAttrs() { return num_local_attrs; }

		@Override
		public final String getNameOfLocalAttr(final int attr) { return occurs_local[attr]; }

		@Override
		public String getName() { return "silver:compiler:definition:type:syntax:psignature"; }

		@Override
		public NSignature duplicate(final Node redex, final ConsCell notes) {
			// When a redex is given, the new origin info records both this node and the redex.
			// Otherwise it records only this node as the origin.
			NOriginInfo oi;
			if (redex != null) {
				oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
			} else {
				oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
			}

			// Children 0 and 2 are forced through their getters and duplicated recursively with a
			// null redex. `_G_1` is shared, not duplicated, and the uniqueness flag is carried
			// over.
			return new silver.compiler.definition.type.syntax.Ppsignature(oi, this.isUnique, getChild_l().duplicate(null, notes), this.child__G_1, getChild_list().duplicate(null, notes));		}

		@Override
		public NSignature updateOriginInfo(final NOriginInfo oi) {

			// A shallow copy that swaps only the origin info. The children are passed on in
			// whatever forced or unforced state they are in.
			return new Ppsignature(oi, this.isUnique, this.child_l, this.child__G_1, this.child_list);
		}

		@Override
		public final TypeRep getType() {
			return new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");

		}

		public static final NodeFactory<NSignature> factory;

		public static final class Factory extends NodeFactory<NSignature> {
			public Factory() {}            

			@SuppressWarnings("unchecked")
			@Override
			public final NSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
				// Builds a non-unique node whose origin comes from `originCtx`. Exactly three
				// children are read by position, and any annotations passed in are ignored.
				return new Ppsignature(
					originCtx.makeNewConstructionOrigin(true),
					false,
					children[0],
					children[1],
					children[2]
				);
			}

			@Override
			public final AppTypeRep getType() {				
				// The curried type of the constructor: a three-argument function from
				// SignatureLHS, CCEQ_t and TypeExprs to Signature, built as nested applications.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS")), new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs")), new BaseTypeRep("silver:compiler:definition:type:syntax:Signature"));
			}

			@Override
			public final String toString() {
				return "silver:compiler:definition:type:syntax:psignature";
			}
		}

		public static final class Prodleton extends RTTIManager.Prodleton<Ppsignature> {
			public Prodleton() {}

			@SuppressWarnings("unchecked")
			@Override
			public Ppsignature reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
				// Checks happen in a fixed order: the result type must unify with Signature, there
				// must be exactly three child ASTs, and the annotation names must equal an empty
				// list. Each failure raises a SilverError describing the mismatch.
				assert annotationNames.length == annotationASTs.length;

				TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
				if(!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:psignature AST.");
				}
				if (childASTs.length != 3) {
					throw new SilverError("Production silver:compiler:definition:type:syntax:psignature expected 3 child(ren), but got " + childASTs.length + ".");
				}

				String[] expectedAnnotationNames = new String[] {};
				if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:definition:type:syntax:psignature expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}

				Object c_l = null;
				Object c__G_1 = null;
				Object c_list = null;
				try {
					// Each child is reified against its declared type. A failure is wrapped with
					// the production name, the child name, the child count 3 and the child index,
					// so the error shows which child broke.
					c_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), childASTs[0]);
				} catch (SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:psignature", "l", 3, 0, e);
				}
				try {
					c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[1]);
				} catch (SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:psignature", "_G_1", 3, 1, e);
				}
				try {
					c_list = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), childASTs[2]);
				} catch (SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:psignature", "list", 3, 2, e);
				}

				// The node's origin records the source AST and the rules, marked as set from
				// reification.
				return new Ppsignature(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_l, c__G_1, c_list);
			}

			@Override
			public Ppsignature constructDirect(Object[] children, Object[] annos) {
				// Reads the three children in order and ignores `annos`. The result has a null
				// origin and is non-unique.
				int counter = 0;
				final Object c_l = children[counter++];
				final Object c__G_1 = children[counter++];
				final Object c_list = children[counter++];
				counter = 0;

				return new Ppsignature(c_l, c__G_1, c_list);
			}

			@Override
			public String getName() {
				return "silver:compiler:definition:type:syntax:psignature";
			}

			@Override
			public RTTIManager.Nonterminalton<NSignature> getNonterminalton() {
				return NSignature.nonterminalton;
			}

			@Override
			public String getTypeUnparse() {
				return "(silver:compiler:definition:type:syntax:Signature ::= silver:compiler:definition:type:syntax:SignatureLHS silver:compiler:definition:core:CCEQ_t silver:compiler:definition:type:syntax:TypeExprs)";
			}

			@Override
			public int getChildCount() {
				return 3;
			}

			@Override
			public int getAnnoCount() {
				return 0;
			}

			/**
			 * Returns `occurs_inh`, which is inherited from the superclass and not declared in
			 * this class.
			 */
			public String[] getOccursInh() {
				return Ppsignature.occurs_inh;
			}

			@Override
			public String[] getChildNames() {
				return Ppsignature.childNames;
			}

			@Override
			public String[] getChildTypes() {
				return Ppsignature.childTypes;
			}

			@Override
			public Lazy[][] getChildInheritedAttributes() {
				return Ppsignature.childInheritedAttributes;
			}
		}
		/**
		 * Fills the shared attribute tables. It must run before any unparse, typerep or errors
		 * value is demanded on a node of this production, or those slots are null.
		 */
		static void initProductionAttributeDefinitions() {
			// Unparse joins the unparse of child 0, then " ::= ", then the unparse of child 2. The
			// tail is wrapped in a Thunk, so it is built only when the append needs it. For
			// example, if child 0 unparses to X and child 2 to Y, the result is "X ::= Y".
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
						context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS),
						new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
									new StringCatter(" ::= "),
									context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs)
								}, null);
							}
						})
					}, null);
				}

				@Override
				public final NLocation getSourceLocation() {
					// The grammar source span reported for this definition in diagnostics.
					return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 381, 2, 381, 53, 14487, 14538);
				}
			};
			// The typerep applies the `appTypes` global to two arguments. The first is a function
			// type whose arity is the number of argument types plus child 2's `missingCount`. The
			// second is child 2's types list with the left-hand side's maybe-type appended when
			// present.
			synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return ((NodeFactory)Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] {
						new PfunctionType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								// The arity is the length of the types list plus `missingCount`.
								// For example, two listed types and one missing gives a function
								// type of arity 3.
								return ((Integer)((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {
									context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs)
								}, null)).intValue() + ((Integer)(context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs))).intValue();
							}
						}), ConsCell.nil), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								// List append of child 2's types and the one-or-zero-element list
								// built from child 0's `maybeType`. For example, [t1, t2] with
								// `just(r)` gives [t1, t2, r], and with nothing gives [t1, t2].
								return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {
									context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs),
									new Thunk(new Thunk.Evaluable() {
										public final ConsCell eval() {
											// The scrutinee is `maybeType` from child 0, read
											// lazily so it is evaluated only when the match runs.
											final Thunk matchExpr = new Thunk(new Thunk.Evaluable() {
												public final NMaybe eval() {
													return (NMaybe)context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS);
												}
											});
											return (ConsCell)new Thunk(new Thunk.Evaluable() {
												public final ConsCell eval() {
													// The fallback raises an error with the
													// pattern-match-failure message. It is reached only
													// when the scrutinee is neither a Pjust nor a
													// Pnothing.
													final Thunk matchFail = new Thunk(new Thunk.Evaluable() {
														public final ConsCell eval() {
															return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax:TypeExpr.sv:385:20\n")));
														}
													});
													return new PatternLazy<NMaybe, ConsCell>() {
														public final ConsCell eval(final DecoratedNode context, final NMaybe _scrutineeIter) {
															NMaybe _scrutineeNode = (NMaybe)_scrutineeIter;
															// The just case yields a single-element list whose
															// element lazily reads the Pjust payload, so the
															// payload is not forced until the list element is
															// used.
															if (_scrutineeNode instanceof Pjust) {
																final Thunk just_type = new Thunk(new Thunk.Evaluable() {
																	public final NType eval() {
																		return (NType)Util.uncheckedCast(((Pjust)_scrutineeNode).getChild__G_0());
																	}
																});
																return (ConsCell)new Thunk(new Thunk.Evaluable() {
																	public final ConsCell eval() {
																		new Thunk(new Thunk.Evaluable() {
																			public final ConsCell eval() {
																				return (ConsCell)matchFail.eval();
																			}
																		});
																		return (ConsCell)new Thunk(new Thunk.Evaluable() {
																			public final ConsCell eval() {
																				final Thunk type = new Thunk(new Thunk.Evaluable() {
																					public final NType eval() {
																						return (NType)just_type.eval();
																					}
																				});
																				return new ConsCell(type, ConsCell.nil);
																			}
																		}).eval();
																	}
																}).eval();
															}

															// The nothing case contributes no return type, so
															// the appended list is just child 2's types.
															if (_scrutineeNode instanceof Pnothing) {
																return ConsCell.nil;
															}

															return (ConsCell)matchFail.eval();
														}
													}.eval(context, (NMaybe)matchExpr.eval());
												}
											}).eval();
										}
									})
								}, null);
							}
						})
					}, null);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 382, 2, 385, 78, 14541, 14711);
				}
			};
			// The errors attribute is a collection. Its container is created on first use and each
			// contribution is added as a separate piece. The null check is repeated before every
			// `addPiece`, so either piece can come first.
			if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);}
			((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature]).addPiece(new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					// The first piece passes on child 2's `errorsKindStar` unchanged.
					return context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExprs);
				}

				@Override
				public final NLocation getSourceLocation() {
					// The grammar source span reported for the first errors piece.
					return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 387, 2, 387, 36, 14717, 14751);
				}
			});
			// The container is already there on this path, because the earlier check created it
			// when empty.
			if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);}
			((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature]).addPiece(new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					// Adds one error, attached to child 0's origin, only when child 0 has a return
					// type and child 2 reports more than zero missing arguments. Otherwise it adds
					// an empty list. Because `&&` short-circuits, `missingCount` is read only when
					// `isJust` is true. For example, a return type with `missingCount` 1 yields
					// one error, while `missingCount` 0 yields none.
					return (((Boolean)(((NMaybe)context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe))).booleanValue() && ((Integer)(context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs))).intValue() > 0) ? new ConsCell(new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(0), new StringCatter("Return type cannot be present when argument types are missing"));
						}
					}), ConsCell.nil) : ConsCell.nil;
				}

				@Override
				public final NLocation getSourceLocation() {
					// The grammar source span reported for the return-type error piece.
					return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 388, 2, 391, 12, 14754, 14924);
				}
			});
		}

	}
