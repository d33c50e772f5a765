/*
 * Defines the tree node for an instance body item built from a QName, an Equal_t token, an Expr
 * and a Semi_t token, along with the attribute equations that give its unparse text, errors and
 * full name and the environment and frame its expression is decorated with. Children are held
 * lazily and forced by the typed getters. The static equation tables are shared by every instance
 * and filled by initProductionAttributeDefinitions. Most equations start from the id child's value
 * lookup: its type scheme supplies fresh skolem variables, a substitution built from the scheme's
 * first context, and the substituted remaining contexts, which become extra definitions in the
 * expression's environment.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

/**
 * One node per item; the per-node state is only the four children plus the origin and uniqueness
 * flag passed to the superclass, while all attribute equations live in the static arrays below.
 */
public final class PinstanceBodyItem extends NInstanceBodyItem {
	/**
	 * Child slot indices; they must agree with the positions in childNames, childTypes,
	 * childInhContextTypeVars and every switch in getNameOfChild, isChildDecorable, getChild and
	 * getChildLazy.
	 */
	public static final int i_id = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;
	/**
	 * Slot-ordered names used for reflection; index 1 and 3 are the two token children.
	 */
	public static final String[] childNames = {"id", "_G_2", "e", "_G_0"};
	/**
	 * Nonterminal type names per slot; the two token slots carry null, matching isChildDecorable
	 * returning false for them.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:Expr", null};
	/**
	 * Local attribute count is taken from Init, so every local table below is sized by the same
	 * number and indexed by the Init local-attribute constants.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_instanceBodyItem;
	/**
	 * Names of the local attributes by index, read by getNameOfLocalAttr; nothing in this class
	 * writes into it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Synthesized equations indexed by the nonterminal's synthesized-attribute numbering; a slot
	 * stays null until initProductionAttributeDefinitions assigns it.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NInstanceBodyItem.num_syn_attrs];
	/**
	 * Outer index is the child slot; only the decorable slots get an inner array, allocated in the
	 * static block below.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	/**
	 * Local-attribute property tables; this class never sets them, so localDecorable and
	 * localIsForward read false and the decoration-site table reads null for every key.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Sized by the nonterminal's inherited-attribute count and left unfilled here, since this
	 * production does not forward.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NInstanceBodyItem.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One entry per child slot; -1 is kept for all four children.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	/**
	 * Left at Java's default of zero for each local.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Allocate inherited-equation arrays only for the id and e children; slots 1 and 3 stay
		// null because tokens are not decorated, so getChildInheritedAttributes returns null for
		// those keys.
		childInheritedAttributes[i_id] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * Each child field first holds whatever the constructor received, possibly an unevaluated
	 * value, and is overwritten with the forced result the first time its getter runs.
	 */
	private Object child_id;
	private Object child__G_2;
	private Object child_e;
	private Object child__G_0;
	/**
	 * Main constructor; the other three fill in a null origin and/or false for uniqueness and
	 * delegate here, so all construction paths set the children the same way.
	 */
	public PinstanceBodyItem(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c__G_2, final Object c_e, final Object c__G_0) {
		super(origin, isUniqueInvocation);
		this.child_id = c_id;
		this.child__G_2 = c__G_2;
		this.child_e = c_e;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Convenience overload that marks the node as not a unique invocation.
	 */
	public PinstanceBodyItem(final silver.core.NOriginInfo origin, final Object c_id, final Object c__G_2, final Object c_e, final Object c__G_0) {
		this(origin, false, c_id, c__G_2, c_e, c__G_0);
	}
	/**
	 * Convenience overload with no origin information.
	 */
	public PinstanceBodyItem(final boolean isUniqueInvocation, final Object c_id, final Object c__G_2, final Object c_e, final Object c__G_0) {
		this(null, isUniqueInvocation, c_id, c__G_2, c_e, c__G_0);
	}
	/**
	 * Both defaults: null origin and not unique; this is the form constructDirect uses.
	 */
	public PinstanceBodyItem(final Object c_id, final Object c__G_2, final Object c_e, final Object c__G_0) {
		this(null, c_id, c__G_2, c_e, c__G_0);
	}
	/**
	 * Forces the stored id value through Util.demand, casts it to NQName and writes it back, so
	 * later calls and getChildLazy see the evaluated node instead of re-evaluating.
	 */
	public final silver.compiler.definition.core.NQName getChild_id() {
		final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) common.Util.demand(child_id);
		child_id = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern for the Equal_t token child.
	 */
	public final silver.compiler.definition.core.TEqual_t getChild__G_2() {
		final silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t) common.Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern for the expression child.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() {
		final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
		child_e = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern for the Semi_t token child.
	 */
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		final silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) common.Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Returns a node with replaced annotations; with none declared on this production the result
	 * is either this node or an unannotated copy.
	 */
	@Override public final PinstanceBodyItem updateAnnos(final Object[] annos) {
		// Asserts the node is not unique before it is copied.
		assert(!isUnique);
		// A null array means nothing to replace, so the node itself is returned without copying.
		if(annos == null) return this;
		// The production declares no annotations, so any supplied array must be empty.
		assert(annos.length == 0);
		// The copy keeps origin and the still-lazy children but, by using the five-argument
		// constructor, is marked not unique.
		return new PinstanceBodyItem(origin, child_id, child__G_2, child_e, child__G_0);
	}
	/**
	 * Maps a slot index to the name in childNames; any index outside 0..3 yields null.
	 */
	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "id";
			case 1: return "_G_2";
			case 2: return "e";
			case 3: return "_G_0";
			default: return null;
		}
	}
	/**
	 * Only the QName and Expr children are decorated; the two tokens and any out-of-range index
	 * report false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return false;
			case 2: return true;
			case 3: return false;
			default: return false;
		}
	}
	/**
	 * Returns the forced child through its getter, so calling this caches the evaluated value in
	 * the field; out-of-range indices give null.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_id();
			case 1: return getChild__G_2();
			case 2: return getChild_e();
			case 3: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, which may be either an unevaluated value or an
	 * already-cached node depending on whether the typed getter ran.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_id;
			case 1: return child__G_2;
			case 2: return child_e;
			case 3: return child__G_0;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site here, so every index, including valid ones, gives null.
	 */
	@Override public common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	/**
	 * Fixed at four to match the childNames length and the switch cases above.
	 */
	@Override public final int getNumberOfChildren() { return 4; }
	/**
	 * Direct lookups into the static tables; a key whose equation was never installed returns
	 * null.
	 */
	@Override public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Rebuilds an undecorated copy by asking the decorated context for undecorated lazy versions
	 * of the two decorated children, while the token children are reused as stored.
	 */
	@Override public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PinstanceBodyItem(origin, context.childUndecoratedLazy(i_id), child__G_2, context.childUndecoratedLazy(i_e), child__G_0);
	}
	/**
	 * Reports no forward; evalForward below throws if it is ever called anyway.
	 */
	@Override public boolean hasForward() { return false; }
	/**
	 * Reached only if a caller ignores hasForward returning false, so it fails loudly rather than
	 * inventing a forward tree.
	 */
	@Override public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:instanceBodyItem erroneously claimed to forward");
	}
	/**
	 * Returns the shared table, which this class never fills.
	 */
	@Override public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	@Override public boolean getLocalIsForward(int key) { return localIsForward[key]; }
	@Override public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
	@Override public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:instanceBodyItem"; }
	/**
	 * Copies the node with new origin information: if a redex is given the origin records both
	 * this node and the redex, otherwise only this node; notes go into the origin in both cases.
	 */
	@Override public silver.compiler.definition.core.NInstanceBodyItem duplicate(final common.Node redex, final common.ConsCell notes) {
		final silver.core.NOriginInfo oi;
		if(redex != null) {
			oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new silver.core.PoriginOriginInfo(this, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
		}
		// Only id and e are duplicated recursively, each with a null redex, so their origins point
		// back at their own originals; the tokens are shared as is and the uniqueness flag is
		// carried over.
		return new PinstanceBodyItem(oi, isUnique, getChild_id().duplicate(null, notes), child__G_2, getChild_e().duplicate(null, notes), child__G_0);
	}
	/**
	 * Shallow copy that swaps only the origin, keeping the children unforced and the same
	 * uniqueness flag.
	 */
	@Override public silver.compiler.definition.core.NInstanceBodyItem updateOriginInfo(final silver.core.NOriginInfo oi) {
		return new PinstanceBodyItem(oi, isUnique, child_id, child__G_2, child_e, child__G_0);
	}
	/**
	 * Runtime type is the plain InstanceBodyItem nonterminal with no type arguments.
	 */
	@Override public final common.TypeRep getType() { return new common.BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"); }
	/**
	 * Function-style constructor object so the production can be applied to a child array, with
	 * origin taken from the calling context.
	 */
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NInstanceBodyItem> {
		public Factory() { }
		/**
		 * Children are read by position, 0 id, 1 equals token, 2 expression, 3 semicolon;
		 * annotations are ignored and the node is always created non-unique.
		 */
		@Override public final silver.compiler.definition.core.NInstanceBodyItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PinstanceBodyItem(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]);
		}
		/**
		 * Curried function type built inside out: a four-argument function applied successively to
		 * QName, Equal_t, Expr and Semi_t, returning InstanceBodyItem.
		 */
		@Override public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"));
		}
		public final String toString() { return "silver:compiler:definition:core:instanceBodyItem"; }
	}
	/**
	 * Single shared factory instance for this production.
	 */
	public static final Factory factory = new Factory();
	/*package protected*/ static void initProductionAttributeDefinitions() {
		// Unparse joins the id's name, " = ", the expression's unparse and ";"; for an id named
		// foo and an expression unparsing to 1 the result is foo = 1;.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter((common.StringCatter) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter(new common.StringCatter(" = "), new common.StringCatter((common.StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(";"))));
			}
			// Each equation carries a fixed source span that is reported through
			// getSourceLocation, for example when an error is traced.
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 127, 2, 127, 46, 5255, 5299);}
		};
		// The type scheme of the item is read from the id child's value lookup, copied through
		// attrAccessCopy at each step; several later locals decorate and read it.
		localAttributes[Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.NPolyType) new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup));
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 129, 2, 129, 62, 5303, 5363);}
		};
		// Replaces the scheme's bound variables with fresh type variables; the bound-variable list
		// is passed as an unevaluated thunk so the scheme is decorated only when freshTyVars needs
		// it.
		localAttributes[Init.silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.type.PfreshTyVars.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode) context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType); }} ));
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 130, 2, 130, 75, 5366, 5439);}
		};
		// Builds the substitution by matching the scheme's context list: only its first element is
		// examined, and every path that does not match ends in an empty substitution.
		localAttributes[Init.silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
					// The scrutinee is the list of contexts on the type scheme, computed lazily
					// from the decorated typeScheme local.
					final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) ((common.DecoratedNode) context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType); }} );
					return new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
						// Failure continuation for the outer match; when forced it yields
						// emptySubst, so an empty context list or a non-matching head both produce
						// an empty substitution rather than stopping evaluation.
						final common.Thunk<silver.compiler.definition.type.NSubstitution> matchFail1 = new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
							return 
									new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
										new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
											return (silver.compiler.definition.type.NSubstitution) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:core:InstanceDcl.sv:132:4\n")));}} );
										return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.getNode(), null));}} ).eval();}} );
						// Outer case: a non-empty list binds its head and proceeds to the inner
						// match; an empty list goes straight to matchFail1.
						return new common.PatternLazy<common.ConsCell, silver.compiler.definition.type.NSubstitution>() {
							public final silver.compiler.definition.type.NSubstitution eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
								final common.ConsCell scrutinee = scrutineeIter;
								if(!scrutineeIter.nil()) {
									final common.Thunk<silver.compiler.definition.type.NContext> head = new common.Thunk<silver.compiler.definition.type.NContext>(new common.Thunk.Evaluable<silver.compiler.definition.type.NContext>() { public final silver.compiler.definition.type.NContext eval() { return (silver.compiler.definition.type.NContext) scrutinee.head(); }} );
									new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return scrutinee.tail(); }} );
									return 
											new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
												final common.Thunk<silver.compiler.definition.type.NSubstitution> matchFail2 = new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
													return matchFail1.eval();}} );
												// Inner match runs on the head context after it is
												// decorated in this node's context.
												return new common.PatternLazy<common.DecoratedNode, silver.compiler.definition.type.NSubstitution>() {
													public final silver.compiler.definition.type.NSubstitution eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
														// Loops so that a head which is not an instContext
														// is retried on its forward tree until either an
														// instContext is found or there is nothing left to
														// forward to.
														while(true) {
															final common.DecoratedNode scrutinee = scrutineeIter;
															final common.Node scrutineeNode = scrutinee.getNode();
															// Binds the class name from child 0 and the
															// decorated type from child 1, each as a thunk
															// forced only when the guard or the result needs it.
															if(scrutineeNode instanceof silver.compiler.definition.type.PinstContext) {
																final common.Thunk<common.StringCatter> cls = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { return (common.StringCatter) scrutinee.childAsIs(0); }} );
																final common.Thunk<common.DecoratedNode> ty = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return scrutinee.childDecorated(1); }} );
																return 
																		new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
																			final common.Thunk<silver.compiler.definition.type.NSubstitution> matchFail3 = new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
																				return matchFail2.eval();}} );
																			return new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
																				final common.Thunk<silver.compiler.definition.type.NSubstitution> matchFail4 = new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
																					return matchFail3.eval();}} );
																				return new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
																					final common.Thunk<silver.compiler.definition.type.NSubstitution> matchFail5 = new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
																					return matchFail4.eval();}} );
																					return ((Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
																						new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return ty.eval(); }} );
																						return ((Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
																							final common.Thunk<common.StringCatter> clsRef = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { return cls.eval(); }} );
																							// Guard compares the context's class name with the
																							// inherited className by string value; for a class
																							// name abc on both sides the guard holds, for abc
																							// against xyz it falls through to the failure chain
																							// and yields the empty substitution.
																							return (clsRef.eval().toString().equals(((common.StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem)).toString()));}} ).eval());}} ).eval()) ?
																						
																								new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
																									final common.Thunk<common.DecoratedNode> tyRef = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return ty.eval(); }} );
																									return 
																											new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval() {
																												new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { return cls.eval(); }} );
																												// On a match the result composes two substitutions:
																												// unifying the context's undecorated type with the
																												// inherited instanceType, and zipping the scheme's
																												// bound variables with memberSkolemVars; both sides
																												// are passed lazily.
																												return silver.compiler.definition.type.PcomposeSubst.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.Punify.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(tyRef, new common.OriginContext(context.getNode(), null)), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem)); }} ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.PzipVarsIntoSkolemizedSubstitution.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode) context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType); }} ), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem)); }} ));}} ).eval();}} ).eval() : matchFail5.eval();}} ).eval();}} ).eval();}} ).eval();
															}
															// A non-instContext head with no forward ends the
															// inner match with its failure continuation, which
															// chains back to matchFail1 and the empty
															// substitution.
															if(!scrutineeIter.getNode().hasForward()) return matchFail2.eval();
															// Follow the forward and test the same patterns
															// again on the next loop pass.
															scrutineeIter = scrutineeIter.forward();
														}
													}
												}.eval(context, ((common.Decorable) head.eval()).decorate(context, null, null));}} ).eval();
								}
								// An empty context list takes the outer failure path.
								return matchFail1.eval();
							}
						}.eval(context, matchExpr.eval());}} ).eval();}} ).eval();
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 131, 2, 140, 8, 5442, 5949);}
		};
		// Member contexts are the scheme's contexts minus the first one, each rewritten by
		// performContextSubstitution with instSubst; an empty list gives nil.
		localAttributes[Init.silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
					// Matches the same typeScheme context list that instSubst inspects, so the
					// head dropped here is the context instSubst was built from.
					final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) ((common.DecoratedNode) context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType); }} );
					return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
						// Failure continuation for this match yields the empty list.
						final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
							return 
									new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
										new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
											return (common.ConsCell) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:core:InstanceDcl.sv:142:4\n")));}} );
										return common.ConsCell.nil;}} ).eval();}} );
						return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
							public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
								final common.ConsCell scrutinee = scrutineeIter;
								// Non-empty case: the head is bound but unused, and only the tail
								// is carried forward.
								if(!scrutineeIter.nil()) {
									new common.Thunk<silver.compiler.definition.type.NContext>(new common.Thunk.Evaluable<silver.compiler.definition.type.NContext>() { public final silver.compiler.definition.type.NContext eval() { return (silver.compiler.definition.type.NContext) scrutinee.head(); }} );
									final common.Thunk<common.ConsCell> rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return scrutinee.tail(); }} );
									return 
											new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
												final common.Thunk<common.ConsCell> matchFail2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
													return matchFail.eval();}} );
												return 
														new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
															new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
																return matchFail2.eval();}} );
															return 
																	new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
																		final common.Thunk<common.ConsCell> restCopy = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return rest.eval(); }} );
																		// Maps over the tail with performContextSubstitution
																		// partially applied at argument 1 to the lazy
																		// instSubst, leaving argument 0 for each context; a
																		// scheme with contexts [c1, c2, c3] yields two
																		// substituted contexts from c2 and c3.
																		return (common.ConsCell) new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.PperformContextSubstitution.factory.invokePartial(new int[] {1}, new Object[] {context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem)}); }} ), restCopy}, null);}} ).eval();}} ).eval();}} ).eval();
								}
								// Empty list case returns nil through the failure continuation.
								return matchFail.eval();
							}
						}.eval(context, matchExpr.eval());}} ).eval();}} ).eval();
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 141, 2, 145, 8, 5952, 6112);}
		};
		// Bound variables in scope for the member are the instance type's free variables followed
		// by the fresh skolem variables, joined with the list append from the Alt List instance.
		localAttributes[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The inherited instanceType is copied and decorated here only to read its
				// freeVariables; memberSkolemVars is passed lazily so it is computed once and
				// shared.
				return ((common.NodeFactory<Object>) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable) new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.type.NType) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem)))).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type); }} ), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem)}, null);
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 146, 2, 146, 85, 6115, 6198);}
		};
		// The errors collection is created on first use; each piece below repeats this check so
		// either addPiece can run first without losing the other.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] == null){
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem);
		}
		((common.CollectionAttribute) (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem])).addPiece(new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 148, 2, 148, 38, 6202, 6238);}
		});
		// Same creation check before the second piece is added to the same collection.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] == null){
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem);
		}
		((common.CollectionAttribute) (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem])).addPiece(new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Second piece reports an unexpected member only when the lookup found a value and
				// that value's fullName is not a key in the inherited expectedClassMembers list;
				// an unfound name gives no error here since the lookup piece already covers it,
				// and the message is attached to the id child.
				return (((Boolean) new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && !((Boolean) silver.core.Plookup.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()) ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.StringCatter(new common.StringCatter("Unexpected instance member "), new common.StringCatter((common.StringCatter) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter(new common.StringCatter(" for class "), (common.StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem)))); }} )); }} ), common.ConsCell.nil) : common.ConsCell.nil;
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 149, 2, 151, 98, 6241, 6447);}
		});
		// Full name is taken from the id's value lookup and is also used by the expected-member
		// check and the expression's frame.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 153, 2, 153, 41, 6452, 6491);}
		};
		// The id child is decorated with the item's inherited env unchanged.
		childInheritedAttributes[i_id][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem);
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 155, 2, 155, 19, 6495, 6512);}
		};
		// Definitions contributed by each member context, produced by decorating every context
		// from memberContexts and applying its contextMemberDefs to boundVars, grammarName and the
		// id's nameLoc, with the per-context lists concatenated by flatMap.
		localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_157_8_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Each element is decorated in this node's context before its contextMemberDefs
				// function is read; the three arguments are passed lazily, so boundVars and the
				// name location are computed only if a context's function uses them.
				return common.Util.uncheckedCast(silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() { public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return (common.ConsCell) ((common.NodeFactory<common.ConsCell>) ((common.Decorable) common.Util.demandIndex(args, 0)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[] {context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem),context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem),context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName)}, null); }
				public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:Def"))); }
				public final String toString() { return "lambda at silver:compiler:definition:core:InstanceDcl.sv:159:6"; }
			}, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem)));
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 157, 2, 160, 22, 6516, 6656);}
		};
		// Parallel to the definitions local above, but each context contributes its
		// contextMemberOccursDefs results, which feed the occurs part of the expression's
		// environment.
		localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_161_8_cmOccursDefs__ON__silver_compiler_definition_core_instanceBodyItem] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.Util.uncheckedCast(silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() { public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return (common.ConsCell) ((common.NodeFactory<common.ConsCell>) ((common.Decorable) common.Util.demandIndex(args, 0)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[] {context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem),context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem),context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName)}, null); }
				public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"))); }
				public final String toString() { return "lambda at silver:compiler:definition:core:InstanceDcl.sv:163:6"; }
			}, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem)));
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 161, 2, 164, 22, 6659, 6821);}
		};
		// The expression is decorated in a new scope layered over the inherited env, so
		// member-context definitions are visible inside e without being added to the surrounding
		// environment.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The scope's definitions are the member-context definitions followed by
				// transitive superclass definitions; the latter come from flatMap over the
				// instance lists of those same definitions, each passed to transitiveSuperDefs
				// partially applied to env, instanceType and an empty list.
				return new silver.compiler.definition.env.PnewScopeEnv(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory<Object>) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_InstanceDcl_sv_157_8_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return common.Util.uncheckedCast(silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.syntax.PtransitiveSuperDefs.factory.invokePartial(new int[] {0, 1, 2}, new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem), common.ConsCell.nil}); }} ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return common.Util.uncheckedCast(silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() { public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return (common.ConsCell) ((common.Decorable) common.Util.demandIndex(args, 0)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def); }
				public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:Def")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"))); }
				public final String toString() { return "lambda at silver:compiler:definition:core:InstanceDcl.sv:167:87"; }
			}, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_InstanceDcl_sv_157_8_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem))); }} ))); }} )}, null); }} ), new silver.compiler.definition.env.PoccursEnv(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory<Object>) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_InstanceDcl_sv_161_8_cmOccursDefs__ON__silver_compiler_definition_core_instanceBodyItem),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return common.Util.uncheckedCast(silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.syntax.PtransitiveSuperOccursDefs.factory.invokePartial(new int[] {0, 1, 2}, new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem), common.ConsCell.nil}); }} ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return common.Util.uncheckedCast(silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() { public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return (common.ConsCell) ((common.Decorable) common.Util.demandIndex(args, 0)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def); }
				public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:Def")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"))); }
				public final String toString() { return "lambda at silver:compiler:definition:core:InstanceDcl.sv:169:101"; }
			}, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_InstanceDcl_sv_157_8_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem))); }} ))); }} )}, null); }} ), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem)));
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 165, 2, 170, 18, 6824, 7118);}
		};
		// The expression starts with no origin rules.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 171, 2, 171, 21, 7121, 7140);}
		};
		// The expression is decorated as a root expression.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return true;
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 172, 2, 172, 18, 7143, 7159);}
		};
		// Grammar flow types are read from the first result of searchEnvTree for this grammarName
		// among compiledGrammars, through that node's grammarFlowTypes attribute.
		localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_175_8_myFlow__ON__silver_compiler_definition_core_instanceBodyItem] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Phead takes the first match from the search, so the first matching grammar entry
				// supplies the flow types.
				return ((common.DecoratedNode) common.Util.uncheckedCast(silver.core.Phead.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem)); }} )))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 175, 2, 175, 114, 7181, 7293);}
		};
		// Production flow graphs come from the same first search result, through
		// productionFlowGraphs.
		localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_176_8_myProds__ON__silver_compiler_definition_core_instanceBodyItem] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((common.DecoratedNode) common.Util.uncheckedCast(silver.core.Phead.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem)); }} )))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 176, 2, 176, 126, 7296, 7420);}
		};
		// Flow graph for the expression, built from its flowDefs together with env and the two
		// locals above.
		localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_178_8_myFlowGraph__ON__silver_compiler_definition_core_instanceBodyItem] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Every argument is passed lazily, so the grammar search and the expression's
				// flowDefs are evaluated only when the graph itself is forced.
				return silver.compiler.definition.flow.driver.PconstructAnonymousGraph.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_InstanceDcl_sv_176_8_myProds__ON__silver_compiler_definition_core_instanceBodyItem), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_InstanceDcl_sv_175_8_myFlow__ON__silver_compiler_definition_core_instanceBodyItem));
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 178, 2, 178, 103, 7424, 7525);}
		};
		// The expression's frame is a global-expression context built from this item's fullName,
		// the folded inherited frameContexts, the type scheme's typerep, the local flow graph and
		// grammarName.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// foldContexts is fetched from a global and applied to the inherited frameContexts
				// only when the frame's contexts are first needed.
				return new silver.compiler.definition.core.PglobalExprContext(false, context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory<Object>) common.Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem)}, null); }} ), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.NType) ((common.DecoratedNode) context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)); }} ), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_InstanceDcl_sv_178_8_myFlowGraph__ON__silver_compiler_definition_core_instanceBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem));
			}
			@Override public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 180, 2, 180, 141, 7529, 7668);}
		};
	}
	/**
	 * Shared runtime-type descriptor used for reification and direct construction.
	 */
	public static final RTTIManager.Prodleton<silver.compiler.definition.core.PinstanceBodyItem> prodleton = new Prodleton();
	/**
	 * Describes this production to the runtime: its name, nonterminal, child names and types, and
	 * how to rebuild a node from reified ASTs or a plain child array.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<silver.compiler.definition.core.PinstanceBodyItem> {
		public Prodleton() { }
		/**
		 * Rebuilds a node from an AST after checking the expected result type, exactly four
		 * children and no annotations, then reifies the children in slot order.
		 */
		@Override public final silver.compiler.definition.core.PinstanceBodyItem reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType0 = new common.BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem");
			// The requested result type must unify with InstanceBodyItem; otherwise the error
			// names both types.
			if(!common.TypeRep.unify(resultType, givenType0)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType0.toString() + " production silver:compiler:definition:core:instanceBodyItem AST.");
			// Wrong child counts fail before any child is reified; for three children the message
			// reads expected 4 child(ren), but got 3.
			if(childASTs.length != 4) throw new common.exceptions.SilverError("Production silver:compiler:definition:core:instanceBodyItem expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames1 = new String[] {};
			// Any annotation name at all is rejected, since the expected list is empty.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames1)) throw new common.exceptions.SilverError("Production silver:compiler:definition:core:instanceBodyItem expected " + common.Util.namesToString(expectedAnnotationNames1, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_id = null;
			Object c__G_2;
			try {
				// Each child is reified against its declared type; a failure is rethrown wrapped
				// with the production name, the child's name, the total of four and that child's
				// index, so the trace shows which child broke.
				c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
				c__G_2 = null;
			} catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "id", 4, 0, e);}
			Object c_e;
			try {
				c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
				c_e = null;
			} catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "_G_2", 4, 1, e);}
			Object c__G_0;
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
				c__G_0 = null;
			} catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "e", 4, 2, e);}
			try {
				c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
			} catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "_G_0", 4, 3, e);}
			// The reified node's origin records the source AST and the rules, marked as set from
			// reification.
			return new PinstanceBodyItem(new silver.core.PoriginOriginInfo(origAST, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_id, c__G_2, c_e, c__G_0);
		}
		/**
		 * Builds a node straight from a positional child array in slot order, without checks, with
		 * no origin, as a non-unique node and ignoring annos.
		 */
		@Override public final PinstanceBodyItem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_id = children[counter];
			counter++;
			final Object c__G_2 = children[counter];
			counter++;
			final Object c_e = children[counter];
			counter++;
			final Object c__G_0 = children[counter];
			counter++;
			counter = 0;
			return new PinstanceBodyItem(c_id, c__G_2, c_e, c__G_0);
		}
		@Override public final String getName() { return "silver:compiler:definition:core:instanceBodyItem"; }
		/**
		 * Links back to the nonterminal's descriptor for type-level queries.
		 */
		@Override public final common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NInstanceBodyItem> getNonterminalton() { return silver.compiler.definition.core.NInstanceBodyItem.nonterminalton; }
		/**
		 * Textual production signature, matching the curried type returned by Factory.getType.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:InstanceBodyItem ::= silver:compiler:definition:core:QName silver:compiler:definition:core:Equal_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)"; }
		@Override public final int getChildCount() { return 4; }
		@Override public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return silver.compiler.definition.core.PinstanceBodyItem.occurs_inh; }
		@Override public final String[] getChildNames() { return silver.compiler.definition.core.PinstanceBodyItem.childNames; }
		@Override public final String[] getChildTypes() { return silver.compiler.definition.core.PinstanceBodyItem.childTypes; }
		/**
		 * Exposes the shared child-inherited table, in which the entries for the token slots are
		 * null.
		 */
		@Override public final common.Lazy[][] getChildInheritedAttributes() { return silver.compiler.definition.core.PinstanceBodyItem.childInheritedAttributes; }
	}
	/**
	 * Each node returns the single shared descriptor.
	 */
	@Override public RTTIManager.Prodleton<PinstanceBodyItem> getProdleton() { return prodleton; }
}
