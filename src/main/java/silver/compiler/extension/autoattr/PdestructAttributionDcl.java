/*
 * Represents one AGDcl tree node with four children: an attribute name, its bracketed type
 * arguments, a nonterminal name and that nonterminal's bracketed type arguments. It also supplies
 * the per-production tables and accessors that the attribute-grammar runtime reads by index.
 * Children are stored as given, which may be unevaluated thunks, and the typed getters force them
 * and cache the result. The unparse equation rebuilds the declaration text from the children's
 * unparses. The forward passes the four children, each wrapped as a decoration site, to the
 * altParamAttributionDcl dispatch factory, together with the default attribution factory and the
 * local newAttl, which is derived from the attribute's type list and the nonterminal's type. The
 * shared static tables stay empty until initProductionAttributeDefinitions fills them.
 */
package silver.compiler.extension.autoattr;

/**
 * Production node for the AGDcl nonterminal. Every instance holds its own four children and shares
 * the static equation tables declared below.
 */
public final class PdestructAttributionDcl extends silver.compiler.definition.core.NAGDcl {

	/**
	 * Index 0 is the attribute name. getNameOfChild, getChild, getChildLazy, childNames,
	 * childTypes and the reify order all use this same position.
	 */
	public static final int i_at = 0;
	// Note that child access methods are aware of this hard-coded value.
	private Object child_at;

	/**
	 * Index 1 is the attribute's bracketed type-argument list. newAttl reads its types attribute
	 * to choose how to build the new list.
	 */
	public static final int i_attl = 1;
	// Note that child access methods are aware of this hard-coded value.
	private Object child_attl;

	/**
	 * Index 2 is the nonterminal name. newAttl reads its qNameType to build the nonterminal's type
	 * expression.
	 */
	public static final int i_nt = 2;
	// Note that child access methods are aware of this hard-coded value.
	private Object child_nt;

	/**
	 * Index 3 is the nonterminal's bracketed type arguments. newAttl matches it against botlSome
	 * and then botlNone.
	 */
	public static final int i_nttl = 3;
	// Note that child access methods are aware of this hard-coded value.
	private Object child_nttl;

	/**
	 * Child names in index order, returned by the Prodleton's getChildNames. Reordering them
	 * without changing the i_ constants and the switch statements would mislabel children.
	 */
	public static final String[] childNames = new String[] {"at", "attl", "nt", "nttl"};

	/**
	 * Qualified nonterminal name of each child, in the same order as childNames. reify passes the
	 * same names as the expected type of each child AST.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};

	/**
	 * Count of locals comes from the grammar's Init class and sizes every local table below.
	 * newAttl occupies one slot, at the Init index it is stored under.
	 */
	public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_destructAttributionDcl;

	/**
	 * Local attribute names by index, read back through getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Synthesized equations indexed by NAGDcl's attribute numbering. A slot stays null until
	 * initProductionAttributeDefinitions assigns it; in the shown code only unparse and
	 * moduleNames are assigned.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * Inherited equations per child: the outer index is the child index, and each row is sized in
	 * the static block by that child's nonterminal.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];

	/**
	 * Per-local flags read by isLocalDecorable.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	/**
	 * Local equations by Init index, read by getLocal. The newAttl equation is stored here.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/**
	 * Decoration-site equations for locals, read by getLocalDecSite.
	 */
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/**
	 * Inherited equations supplied to each local, read by getLocalInheritedAttributes.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Inherited equations given to the forward tree, sized by NAGDcl's inherited-attribute count.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
	/**
	 * Per-local flags read by getLocalIsForward.
	 */
	public static final boolean [] localIsForward = new boolean [num_local_attrs];
	/**
	 * One entry per child, in child order, each set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Row lengths follow each child's nonterminal: QName for children 0 and 2,
		// BracketedOptTypeExprs for 1 and 3. An equation placed in a row must therefore use that
		// nonterminal's inherited-attribute index.
		childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
	}

	/**
	 * Primary constructor. Children are kept exactly as passed, whether thunks or built nodes, and
	 * are forced only by the getChild_ accessors. isUniqueInvocation goes to the superclass and
	 * comes back as isUnique, which updateAnnos asserts against and which duplicate and
	 * updateOriginInfo carry over.
	 */
	public PdestructAttributionDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) {
		super(origin, isUniqueInvocation);
		this.child_at = c_at;
		this.child_attl = c_attl;
		this.child_nt = c_nt;
		this.child_nttl = c_nttl;
	}
	/**
	 * Non-unique construction with an explicit origin. updateAnnos and evalUndecorate use this
	 * constructor.
	 */
	public PdestructAttributionDcl(final silver.core.NOriginInfo origin, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) {
		this(origin, false, c_at, c_attl, c_nt, c_nttl);
	}
	/**
	 * Construction without origin info: origin is null and the uniqueness flag is as given.
	 */
	public PdestructAttributionDcl(final boolean isUniqueInvocation, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) {
		this(null, isUniqueInvocation, c_at, c_attl, c_nt, c_nttl);
	}
	/**
	 * Neither origin nor uniqueness is given, so origin is null and the node is not unique.
	 * constructDirect uses this form.
	 */
	public PdestructAttributionDcl(final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) {
		this(null, c_at, c_attl, c_nt, c_nttl);
	}
	/**
	 * Runtime type information for this production. It rebuilds nodes from ASTs or from raw child
	 * arrays and reports the production's name, type, arity and child metadata.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PdestructAttributionDcl> {
		/**
		 * Rebuilds a node from an AST. It checks, in order, that the requested type unifies with
		 * AGDcl, that exactly four child ASTs are present and that there are no annotations. It
		 * then reifies each child against its declared nonterminal, and the first child that fails
		 * stops the process. The new node's origin records that it came from reifying origAST
		 * under rules.
		 */
		@Override
		public PdestructAttributionDcl reify(final silver.core.NAST origAST, final common.ConsCell rules,
				final common.TypeRep resultType,
				final silver.core.NAST[] childASTs, final String[] annotationNames,
				final silver.core.NAST[] annotationASTs) {
			// Annotation names and values must pair up. This holds only as a Java assertion, so it
			// is checked only when assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			Object c_at;
			Object c_attl;
			Object c_nt;
			Object c_nttl;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// If the caller asks for a type that does not unify with AGDcl, the error names both
			// the requested type and AGDcl.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:destructAttributionDcl AST.");
			}
			// The arity must be exact. For example, three child ASTs give the message "expected 4
			// child(ren), but got 3."
			if(childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:destructAttributionDcl expected 4 child(ren), but got " + childASTs.length + ".");
			}
			// This production declares no annotations, so Arrays.equals passes only for an empty
			// name array. Any supplied annotation name fails here.
			final String[] expectedAnnotationNames = new String[] {  };
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:destructAttributionDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified in its own try. A SilverException is rethrown as
			// ChildReifyTraceException carrying the production name, the child's name, the child
			// count 4 and the child's index, so a failing nonterminal-name AST is reported as "nt"
			// at index 2.
			c_at = null;
			try {
				c_at = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
				c_attl = null;
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributionDcl", "at", 4, 0, e);
			}
			// Child 1 must reify as BracketedOptTypeExprs; a failure is traced as "attl" at index
			// 1.
			try {
				c_attl = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);
				c_nt = null;
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributionDcl", "attl", 4, 1, e);
			}
			// Child 2 is reified as a QName again, this time for the nonterminal name.
			try {
				c_nt = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
				c_nttl = null;
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributionDcl", "nt", 4, 2, e);
			}
			// Last child; after this all four locals hold reified values.
			try {
				c_nttl = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributionDcl", "nttl", 4, 3, e);
			}
			// The origin is built from origAST and rules with the reification origin type, and
			// uniqueness defaults to false.
			return new PdestructAttributionDcl(new silver.core.PoriginOriginInfo(origAST, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_at, c_attl, c_nt, c_nttl);
		}
		/**
		 * Builds a node from positional arrays without any checks. children must hold at least
		 * four entries in the order at, attl, nt, nttl, and annos is ignored. The resulting node
		 * has a null origin and is not unique.
		 */
		@Override
		public PdestructAttributionDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_at = children[counter];
			counter++;
			final Object c_attl = children[counter];
			counter++;
			final Object c_nt = children[counter];
			counter++;
			final Object c_nttl = children[counter];
			counter++;
			counter = 0;
			// The counter only walks the four positions; its reset has no effect on the result.
			return new PdestructAttributionDcl(c_at, c_attl, c_nt, c_nttl);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:destructAttributionDcl";
		}
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
			return silver.compiler.definition.core.NAGDcl.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Type signature text whose argument order matches childTypes.
			return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs)";
		}
		@Override
		public int getChildCount() {
			// Must agree with childNames.length, getNumberOfChildren and the arity check in reify.
			return 4;
		}
		@Override
		public int getAnnoCount() {
			// No annotations, which matches the empty-name check in reify.
			return 0;
		}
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
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * One shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final common.RTTIManager.Prodleton<PdestructAttributionDcl> prodleton = new Prodleton();
	@Override
	public common.RTTIManager.Prodleton<PdestructAttributionDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * Forces the stored child with common.Util.demand, casts it to QName and writes the result
	 * back into the field. Later calls, and getChildLazy, then see the evaluated node instead of a
	 * thunk. A child of any other type fails here with a ClassCastException.
	 */
	public final silver.compiler.definition.core.NQName getChild_at() {
		final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)common.Util.demand(child_at);
		child_at = result;
		return result;
	}

	/**
	 * Same force-and-cache step for child 1, typed as BracketedOptTypeExprs.
	 */
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() {
		final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)common.Util.demand(child_attl);
		child_attl = result;
		return result;
	}

	/**
	 * Same force-and-cache step for child 2, the nonterminal name.
	 */
	public final silver.compiler.definition.core.NQName getChild_nt() {
		final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)common.Util.demand(child_nt);
		child_nt = result;
		return result;
	}

	/**
	 * Same force-and-cache step for child 3, the nonterminal's type arguments.
	 */
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_nttl() {
		final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)common.Util.demand(child_nttl);
		child_nttl = result;
		return result;
	}

	/**
	 * Returns a node carrying new annotation values. It must not be called on a unique node, which
	 * is checked by assertion only. A null array means nothing changes and returns this same node.
	 * Otherwise the array must be empty, and the result is a fresh, non-unique node with the same
	 * origin and the same children, still unforced.
	 */
	@Override
	public final PdestructAttributionDcl updateAnnos(final Object[] annos) {
		assert !isUnique;
		if(annos == null) {
			return this;
		}
		assert annos.length == 0;
		return new PdestructAttributionDcl(origin, child_at, child_attl, child_nt, child_nttl);
	}
	/**
	 * Maps an index to its child name as in childNames. Indexes outside 0 to 3 give null.
	 */
	@Override
	public String getNameOfChild(final int i) {
		switch(i) {
		case 0: return "at";
		case 1: return "attl";
		case 2: return "nt";
		case 3: return "nttl";
		default: return null;
		}
	}
	/**
	 * All four children are decorable nonterminal nodes. Any other index gives false.
	 */
	@Override
	public boolean isChildDecorable(final int i) {
		switch(i) {
		case 0: return true;
		case 1: return true;
		case 2: return true;
		case 3: return true;
		default: return false;
		}
	}
	/**
	 * Forcing access: delegates to the typed getters, so the child is evaluated and cached on the
	 * way. Indexes outside 0 to 3 give null.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
		case 0: return getChild_at();
		case 1: return getChild_attl();
		case 2: return getChild_nt();
		case 3: return getChild_nttl();
		default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing it. The value may still be a thunk, or the cached node
	 * if a getChild_ call has already run.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return child_at;
		case 1: return child_attl;
		case 2: return child_nt;
		case 3: return child_nttl;
		default: return null;
		}
	}
	/**
	 * A child's decoration site is resolved through the forward: it is the decorated child at the
	 * same index within the forwarded tree of the given context. Each call builds a new Lazy
	 * object, and indexes outside 0 to 3 give null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int i) {
		switch(i) {
		case 0: return new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				// Evaluating this requires the forward, so it triggers evalForward if the forward
				// has not been built yet.
				return context.forward().childDecorated(0);
			}
		};
		case 1: return new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				return context.forward().childDecorated(1);
			}
		};
		case 2: return new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				return context.forward().childDecorated(2);
			}
		};
		case 3: return new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				return context.forward().childDecorated(3);
			}
		};
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		// Constant arity that matches the Prodleton's getChildCount.
		return 4;
	}
	@Override
	public common.Lazy getSynthesized(final int i) {
		// Looks up the shared equation by attribute index. The result is null where this
		// production defines no equation, and an index at or beyond num_syn_attrs throws.
		return synthesizedAttributes[i];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		// Row of inherited equations for local i in the shared table.
		return localInheritedAttributes[i];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		// Row of inherited equations for child i; the row's length depends on that child's
		// nonterminal.
		return childInheritedAttributes[i];
	}
	/**
	 * Rebuilds a plain tree from the context's lazily undecorated children while keeping this
	 * node's origin. The copy is built non-unique because it goes through the five-argument
	 * constructor.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PdestructAttributionDcl(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3));
	}
	@Override
	public boolean hasForward() {
		// Every instance forwards; evalForward supplies the tree.
		return true;
	}
	/**
	 * Builds the forward tree. The dispatch factory for altParamAttributionDcl is first invoked
	 * with the default attribution factory and the unevaluated newAttl local. The factory it
	 * returns is then invoked on the four children, each wrapped in a DecorationSiteWrapper around
	 * this node's decorated child at the same index. The result is duplicated for forwarding, with
	 * this node as the redex and a source tag.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		return ((silver.compiler.definition.core.NAGDcl)new common.DispatchNodeFactory<>(silver.compiler.definition.core.PaltParamAttributionDcl.factory, 4).invoke(new common.OriginContext(context.getNode(), null), new Object[]{silver.compiler.definition.core.PdefaultAttributionDcl.factory, context.localAsIsLazy(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_Destruct_sv_28_21_newAttl__ON__silver_compiler_extension_autoattr_destructAttributionDcl)}, null).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			// Child 0 is wrapped with a fresh construction origin. The Thunk defers decoration
			// until the forward actually reads this child.
			return new silver.compiler.definition.core.NQName.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(0));
		}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			// Same deferred wrapping for child 1, as BracketedOptTypeExprs.
			return new silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(1));
		}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			// Same deferred wrapping for child 2, as QName.
			return new silver.compiler.definition.core.NQName.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(2));
		}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			// Same deferred wrapping for child 3. The closing duplicateForForwarding is applied to
			// the whole built node.
			return new silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(3));
		}
		})}, null)).duplicateForForwarding(context.getNode(), "Destruct.sv:63:14");
	}
	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		// Shared table of inherited equations for the forward tree.
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int i) {
		// Reads the shared per-local flag; an index beyond num_local_attrs throws.
		return localIsForward[i];
	}
	@Override
	public boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}
	@Override
	public common.Lazy getLocal(final int i) {
		// Shared equation for local i; the newAttl slot is filled by
		// initProductionAttributeDefinitions.
		return localAttributes[i];
	}
	@Override
	public common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		// Same count that sizes every local table in this class.
		return silver.compiler.extension.autoattr.PdestructAttributionDcl.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		// Name of local i from occurs_local.
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:destructAttributionDcl";
	}
	/**
	 * Deep copy. All four children are forced and each is duplicated with no redex and the same
	 * notes, so only the root records the redex. The root's origin is originAndRedexOriginInfo
	 * when a redex is given and originOriginInfo otherwise; both refer back to this node. The
	 * isUnique flag is kept.
	 */
	@Override
	public silver.compiler.definition.core.NAGDcl duplicate(final common.Node redex, final common.ConsCell notes) {
		final silver.core.NOriginInfo oi;
		if (redex != null) {
			// The notes list is passed both as the redex notes and as the origin notes.
			oi = (silver.core.NOriginInfo)(new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, true, notes, common.OriginsUtil.SET_AT_NEW_OIT));
		} else {
			oi = (silver.core.NOriginInfo)(new silver.core.PoriginOriginInfo(this, true, notes, common.OriginsUtil.SET_AT_NEW_OIT));
		}
		return new PdestructAttributionDcl(
			oi,
			this.isUnique,
			getChild_at().duplicate(null, notes), 
			getChild_attl().duplicate(null, notes), 
			getChild_nt().duplicate(null, notes), 
			getChild_nttl().duplicate(null, notes));
	}
	/**
	 * Keeps the same children, unforced and shared with this node, under the given origin.
	 * Uniqueness is kept.
	 */
	@Override
	public silver.compiler.definition.core.NAGDcl updateOriginInfo(silver.core.NOriginInfo oi) {
		return new PdestructAttributionDcl(oi, this.isUnique, child_at, child_attl, child_nt, child_nttl);
	}

	@Override
	public final common.TypeRep getType() {
		// Always AGDcl, the same type that reify unifies against.
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Installs this production's equations into the shared static tables: unparse and the
	 * moduleNames base into synthesizedAttributes, and newAttl into localAttributes. Until it
	 * runs, getSynthesized and getLocal return null for those slots.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds unparse as a right-nested chain of String appends: "attribute ", then at's
		// unparse, attl's unparse, " occurs on ", nt's unparse, nttl's unparse and ";". For
		// example, children that unparse to foo, <a>, Bar and <a> give "attribute foo<a> occurs on
		// Bar<a>;". No space is inserted between a name and its type list.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
		@Override
		public Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Every later piece sits in a Thunk, so it is computed only when the append reaches
			// it. Child unparses are read lazily through childDecoratedSynthesizedLazy.
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("attribute "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The attribute name's unparse comes first, followed by the rest of the chain.
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The fixed separator between the attribute part and the nonterminal part.
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" occurs on "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Innermost append: nttl's unparse followed by the terminating
								// ";".
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.StringCatter(";")}, null);
							}
							})}, null);
						}
						})}, null);
					}
					})}, null);
				}
				})}, null);
			}
			})}, null);
		}

		@Override
		public final silver.core.NLocation getSourceLocation() {
			// Source span reported for this equation, for example in evaluation errors.
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Destruct.sv"), 25, 2, 25, 113, 794, 905);
		}
	};

		// The null check keeps any moduleNames collection attribute already in the slot, and
		// creates a CAmoduleNames only when the slot is empty. setBase then sets this production's
		// base value on whichever object is there.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
		@Override
		public Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The base is the empty list, so this production's own base contributes no module
			// names.
			return common.ConsCell.nil;
		}

		@Override
		public final silver.core.NLocation getSourceLocation() {
			// Source span reported for the moduleNames base equation.
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Destruct.sv"), 26, 2, 26, 24, 908, 930);
		}
	});


		// newAttl: with one attribute type argument, <nt-type, that argument>; with none, <nt-type, empty inh set>; otherwise attl itself.
		localAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_Destruct_sv_28_21_newAttl__ON__silver_compiler_extension_autoattr_destructAttributionDcl] = new common.Lazy() {
		@Override
		public Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The value is a Thunk, so attl is not inspected until something demands newAttl, such
			// as the forward.
			return new common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
			@Override
			public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
				final common.Thunk<common.ConsCell> attlTypes = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
				@Override
				public final common.ConsCell eval() {
					// attl's types attribute, the list whose length decides the branch below.
					return (common.ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
				}
			});
				return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)new common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
			@Override
			public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
				// Fallback used when the list holds two or more types. It returns an
				// origin-tracked duplicate of attl's undecorated tree, so newAttl has the same
				// shape as attl.
				final common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs> matchFail1 = new common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
				@Override
				public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
					return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)new common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
					@Override
					public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
						new common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
						@Override
						public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
							return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)common.Util.<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:Destruct.sv:29:4\n")));
						}
						});
						// Undecorates child 1 and duplicates it with this node as the origin
						// context.
						return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)((common.Tracked)context.childDecorated(1).undecorate()).duplicate(new common.OriginContext(context.getNode(), null));
					}
					}).eval();
				}
				});
				// Match on the type list. A non-empty list with an empty tail takes the one-type
				// branch, and an empty list takes the empty branch; anything else reaches
				// matchFail1. For example, [a] builds a new list, [] builds a new list with an
				// empty set, and [a, b] returns attl's copy.
				return new common.PatternLazy<common.ConsCell, silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
				@Override
				public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
					common.ConsCell scrutinee = scrutineeIter;
					// Non-empty list: head and tail are Thunks, so neither is read unless the
					// chosen branch needs it.
					if(!scrutineeIter.nil()) {
						final common.Thunk<silver.compiler.definition.type.NType> head = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
						@Override
						public final silver.compiler.definition.type.NType eval() {
							return (silver.compiler.definition.type.NType)scrutinee.head();
						}
					});
						final common.Thunk<common.ConsCell> tail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
						@Override
						public final common.ConsCell eval() {
							return (common.ConsCell)scrutinee.tail();
						}
					});
						return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)new common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
						@Override
						public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
							// matchFail2 and matchFail3 only delegate down to matchFail1. A tail
							// that is not empty therefore ends in attl's copy.
							final common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs> matchFail2 = new common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
							@Override
							public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
								return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)matchFail1.eval();
							}
						});
							return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)new common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
							@Override
							public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
								final common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs> matchFail3 = new common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
								@Override
								public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
									return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)matchFail2.eval();
								}
							});
								// Inner match on the tail. Only an empty tail, meaning exactly one
								// type, builds the new list.
								return new common.PatternLazy<common.ConsCell, silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
								@Override
								public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
									common.ConsCell scrutinee = scrutineeIter;
									if(scrutinee.nil()) {
										return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)new common.Thunk<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
										@Override
										public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
											// i is attl's single type. It becomes the second list
											// element through a typerepTypeExpr.
											final common.Thunk<silver.compiler.definition.type.NType> i = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
											@Override
											public final silver.compiler.definition.type.NType eval() {
												return (silver.compiler.definition.type.NType)head.eval();
											}
										});
											// Builds a botlSome around a bTypeList of "<", a
											// two-element list and ">". typeListCons holds the
											// nonterminal's type expression, and typeListSingle
											// holds i.
											return new silver.compiler.definition.type.syntax.PbotlSome(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
											false,
											new silver.compiler.definition.type.syntax.PbTypeList(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
											false,
											new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The "<" token takes the parsed origin location
												// when there is one and falls back to bogusLoc
												// through fromMaybe.
												return new silver.compiler.definition.core.TLT_t(new common.StringCatter("<"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
												}
											}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
												false));
											}
										}))));
											}
											}),
											new silver.compiler.definition.type.syntax.PtypeListCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
											false,
											new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// nttl is matched up to twice: first as botlSome
												// and, if that fails, as botlNone.
												final common.Thunk<common.DecoratedNode> nttlNode = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
												@Override
												public final common.DecoratedNode eval() {
													return (common.DecoratedNode)context.childDecorated(3);
												}
											});
												return (silver.compiler.definition.type.syntax.NTypeExpr)new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
												@Override
												public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
													// Reached when nttl is not botlSome. It tries
													// botlNone and, on success, yields the plain nominal
													// type of nt; if that also fails, matchFail5 raises
													// a pattern-match error.
													final common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr> matchFail4 = new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
													@Override
													public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
														return (silver.compiler.definition.type.syntax.NTypeExpr)new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
														@Override
														public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
															final common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr> matchFail5 = new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
															@Override
															public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
																// Both matches on nttl failed, so evaluation stops
																// with an error naming the failed match.
																return (silver.compiler.definition.type.syntax.NTypeExpr)common.Util.<silver.compiler.definition.type.syntax.NTypeExpr>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:Destruct.sv:29:4\n")));
															}
															});
															return new common.PatternLazy<common.DecoratedNode, silver.compiler.definition.type.syntax.NTypeExpr>() {
															@Override
															public final silver.compiler.definition.type.syntax.NTypeExpr eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
																// Follows the forwarding chain. A node that is not
																// the wanted production but does forward is replaced
																// by its forward and checked again; a mismatch with
																// no forward goes to the failure thunk.
																for(;;) {
																	common.DecoratedNode scrutinee = scrutineeIter;
																	final common.Node scrutineeNode = scrutinee.getNode();
																	if(scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlNone) {
																		// No type arguments on the nonterminal, so its type
																		// expression is the nominal type from nt's qNameType
																		// alone.
																		return new silver.compiler.definition.type.syntax.PnominalTypeExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
																		false,
																		context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName));
																	}
																	if(!scrutineeIter.getNode().hasForward()) {
																		return (silver.compiler.definition.type.syntax.NTypeExpr)matchFail5.eval();
																	}
																	scrutineeIter = scrutineeIter.forward();
																}
															}
														}.eval(context, nttlNode.eval());
														}
													}).eval();
													}
												});
													// First attempt: nttl carries bracketed type
													// arguments.
													return new common.PatternLazy<common.DecoratedNode, silver.compiler.definition.type.syntax.NTypeExpr>() {
													@Override
													public final silver.compiler.definition.type.syntax.NTypeExpr eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
														for(;;) {
															common.DecoratedNode scrutinee = scrutineeIter;
															final common.Node scrutineeNode = scrutinee.getNode();
															if(scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlSome) {
																// tl is botlSome's child 0, the type list inside the
																// brackets.
																final common.Thunk<common.DecoratedNode> tl = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																@Override
																public final common.DecoratedNode eval() {
																	return (common.DecoratedNode)scrutinee.childDecorated(0);
																}
															});
																return (silver.compiler.definition.type.syntax.NTypeExpr)new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
																@Override
																public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
																	new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
																	@Override
																	public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
																		return (silver.compiler.definition.type.syntax.NTypeExpr)matchFail4.eval();
																	}
																});
																	return (silver.compiler.definition.type.syntax.NTypeExpr)new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
																	@Override
																	public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
																		final common.Thunk<common.DecoratedNode> tlCopy = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																		@Override
																		public final common.DecoratedNode eval() {
																			return (common.DecoratedNode)tl.eval();
																		}
																	});
																		// Applies nt's nominal type to tl's undecorated
																		// list. For example, nt Bar with nttl <a> gives Bar
																		// applied to a.
																		return new silver.compiler.definition.type.syntax.PappTypeExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
																		false,
																		new silver.compiler.definition.type.syntax.PnominalTypeExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
																		false,
																		context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName)),
																		common.Thunk.transformUndecorate(tlCopy, new common.OriginContext(context.getNode(), null)));
																	}
																	}).eval();
																}
																}).eval();
															}
															// Not botlSome and no forward remains, so the
															// botlNone attempt in matchFail4 runs next.
															if(!scrutineeIter.getNode().hasForward()) {
																return (silver.compiler.definition.type.syntax.NTypeExpr)matchFail4.eval();
															}
															// Retries the same check on the forwarded tree.
															scrutineeIter = scrutineeIter.forward();
														}
													}
												}.eval(context, nttlNode.eval());
												}
												}).eval();
											}
											}),
											new silver.compiler.definition.type.syntax.PtypeListSingle(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
											false,
											new silver.compiler.definition.type.syntax.PtyperepTypeExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
											false,
											i))),
											new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The ">" token gets its location the same way as
												// "<": the parsed origin location, otherwise
												// bogusLoc.
												return new silver.compiler.definition.core.TGT_t(new common.StringCatter(">"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
												}
											}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
												false));
											}
										}))));
											}
											})));
										}
										}).eval();
									}
									// The tail is not empty, meaning two or more types, so attl's
									// copy is used.
									return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)matchFail3.eval();
								}
							}.eval(context, tail.eval());
							}
							}).eval();
						}
						}).eval();
					}
					// Empty list: the second element becomes an inherited-set type built from an
					// empty list. The first element is again the nonterminal's type expression.
					if(scrutinee.nil()) {
						return new silver.compiler.definition.type.syntax.PbotlSome(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
						false,
						new silver.compiler.definition.type.syntax.PbTypeList(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
						false,
						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new silver.compiler.definition.core.TLT_t(new common.StringCatter("<"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
							false));
						}
					}))));
						}
						}),
						new silver.compiler.definition.type.syntax.PtypeListCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
						false,
						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Same two-step match on nttl as in the one-type branch, with its own
							// failure thunks and error tag.
							final common.Thunk<common.DecoratedNode> nttl = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
							@Override
							public final common.DecoratedNode eval() {
								return (common.DecoratedNode)context.childDecorated(3);
							}
						});
							return (silver.compiler.definition.type.syntax.NTypeExpr)new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
							@Override
							public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
								// Used when nttl is not botlSome; it tries botlNone next, through
								// matchFail7.
								final common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr> matchFail6 = new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
								@Override
								public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
									return (silver.compiler.definition.type.syntax.NTypeExpr)new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
									@Override
									public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
										final common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr> matchFail7 = new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
										@Override
										public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
											// Raised only when nttl matches neither botlSome nor
											// botlNone after following forwards.
											return (silver.compiler.definition.type.syntax.NTypeExpr)common.Util.<silver.compiler.definition.type.syntax.NTypeExpr>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:Destruct.sv:35:12\n")));
										}
									});
										return new common.PatternLazy<common.DecoratedNode, silver.compiler.definition.type.syntax.NTypeExpr>() {
										@Override
										public final silver.compiler.definition.type.syntax.NTypeExpr eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
											for(;;) {
												common.DecoratedNode scrutinee = scrutineeIter;
												final common.Node scrutineeNode = scrutinee.getNode();
												// No type arguments on the nonterminal, so the plain
												// nominal type of nt is used.
												if(scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlNone) {
													return new silver.compiler.definition.type.syntax.PnominalTypeExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
													false,
													context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName));
												}
												// No forward left to try, so the error thunk decides
												// the result.
												if(!scrutineeIter.getNode().hasForward()) {
													return (silver.compiler.definition.type.syntax.NTypeExpr)matchFail7.eval();
												}
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}.eval(context, nttl.eval());
									}
								}).eval();
									}
								});
								// First attempt on nttl in this branch: bracketed arguments
								// present.
								return new common.PatternLazy<common.DecoratedNode, silver.compiler.definition.type.syntax.NTypeExpr>() {
								@Override
								public final silver.compiler.definition.type.syntax.NTypeExpr eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
									for(;;) {
										common.DecoratedNode scrutinee = scrutineeIter;
										final common.Node scrutineeNode = scrutinee.getNode();
										if(scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlSome) {
											final common.Thunk<common.DecoratedNode> tl = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
											@Override
											public final common.DecoratedNode eval() {
												// The type list inside nttl's brackets.
												return (common.DecoratedNode)scrutinee.childDecorated(0);
											}
										});
											return (silver.compiler.definition.type.syntax.NTypeExpr)new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
											@Override
											public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
												new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
												@Override
												public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
													return (silver.compiler.definition.type.syntax.NTypeExpr)matchFail6.eval();
												}
											});
												return (silver.compiler.definition.type.syntax.NTypeExpr)new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
												@Override
												public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
													final common.Thunk<common.DecoratedNode> tlCopy = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
													@Override
													public final common.DecoratedNode eval() {
														return (common.DecoratedNode)tl.eval();
													}
												});
													// Nominal type of nt applied to nttl's undecorated
													// type list, as in the one-type branch.
													return new silver.compiler.definition.type.syntax.PappTypeExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
													false,
													new silver.compiler.definition.type.syntax.PnominalTypeExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
													false,
													context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName)),
													common.Thunk.transformUndecorate(tlCopy, new common.OriginContext(context.getNode(), null)));
												}
												}).eval();
											}
											}).eval();
										}
										// Not botlSome and no forward, so the botlNone attempt
										// runs.
										if(!scrutineeIter.getNode().hasForward()) {
											return (silver.compiler.definition.type.syntax.NTypeExpr)matchFail6.eval();
										}
										// Steps to the forward and repeats the constructor test.
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}.eval(context, nttl.eval());
							}
							}).eval();
						}
						}),
						new silver.compiler.definition.type.syntax.PtypeListSingle(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
						false,
						new silver.compiler.definition.type.syntax.PtyperepTypeExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
						false,
						new silver.compiler.definition.type.PinhSetType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
						false,
						((common.ConsCell)common.ConsCell.nil))))),
						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Closing ">" for the empty-list case, located the same way as the
							// opening token.
							return new silver.compiler.definition.core.TGT_t(new common.StringCatter(">"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
							false));
						}
					}))));
						}
						})));
					}
					return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)matchFail1.eval();
				}
			}.eval(context, attlTypes.eval());
			}
			}).eval();
			}
			}).eval();
		}

		@Override
		public final silver.core.NLocation getSourceLocation() {
			// Source span reported for the newAttl equation.
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Destruct.sv"), 28, 2, 61, 8, 934, 1832);
		}
	};
	}
	/**
	 * Shared factory used when this production is invoked as a function value. Every node it
	 * creates is unique.
	 */
	public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
		public Factory() {}
		/**
		 * Takes children positionally, so at least four entries are required, and ignores
		 * annotations. It creates a unique node whose origin is a new construction origin from
		 * originCtx.
		 */
		@Override
		public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.compiler.extension.autoattr.PdestructAttributionDcl(originCtx.makeNewConstructionOrigin(true), true, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a FunctionTypeRep of four parameters and no named ones, applied in
			// turn to QName, BracketedOptTypeExprs, QName and BracketedOptTypeExprs, with AGDcl as
			// the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {  }), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		@Override
		public final String toString() {
			// The same qualified production name that the Prodleton and getName report.
			return "silver:compiler:extension:autoattr:destructAttributionDcl";
		}
	}
}
