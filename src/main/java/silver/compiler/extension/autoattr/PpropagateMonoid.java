/*
 * Implements the `propagate [@]attr;` production statement for monoid attributes by forwarding to
 * a collection base contribution `lhs.attr := res;` on the production's left-hand side. Three
 * lazily evaluated locals feed that forward. attrFullName resolves the attribute declaration's
 * full name. inputsWithAttr keeps the signature inputs whose type is decorable or a nonterminal
 * and has an occurs declaration for that name. res folds those inputs' `name.attr` accesses with
 * the attribute's append operation, or uses the declaration's empty value when no input qualifies.
 * The static equation tables stay empty until initProductionAttributeDefinitions fills them, so it
 * must run before any node evaluates unparse or these locals.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.env.PisDecorable;
import silver.compiler.definition.type.NType;
import silver.compiler.modification.collection.PattrContainsBase;
import silver.compiler.modification.collection.TBaseContains_t;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Pfilter;
import silver.core.Pfoldr1;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * Production node with two children, a Boolean includeShared flag and a decorated QName naming the
 * attribute, typed as a ProductionStmt.
 */
public final class PpropagateMonoid extends NProductionStmt {
	/**
	 * Child indices used by getChild, getChildLazy and the decorated-child lookups; includeShared
	 * is 0 and attr is 1, matching the order of childNames.
	 */
	public static final int i_includeShared = 0;
	public static final int i_attr = 1;
	public static final String[]	childNames = { "includeShared","attr" };
	/**
	 * No type strings are recorded per child; reify uses explicit Boolean and Decorated QName
	 * types instead.
	 */
	public static final String[]	childTypes = { null, null };
	/**
	 * Local slot count comes from the grammar's Init, and every per-local array below is sized
	 * with it so the Init indices used in initProductionAttributeDefinitions stay in range.
	 */
	public static final int	num_local_attrs		= Init.count_local__ON__silver_compiler_extension_autoattr_propagateMonoid;
	/**
	 * Indexed by local slot and read by getNameOfLocalAttr.
	 */
	public static final String[]		occurs_local	= new String[num_local_attrs];
	// synthesized
	public static final Lazy[]		synthesizedAttributes	= new Lazy[num_syn_attrs];
	
	// inherited
	public static final Lazy[][]	childInheritedAttributes	= new Lazy[2][];
	
	// locals
	public static final boolean[]			localDecorable				= new boolean[num_local_attrs];
	/**
	 * Holds each local's defining Lazy; initProductionAttributeDefinitions installs attrFullName,
	 * inputsWithAttr and res here, and getLocal hands them out by slot.
	 */
	public static final Lazy[]				localAttributes				= new Lazy[num_local_attrs];
	public static final Lazy[]				localDecSites				= new Lazy[num_local_attrs];
	public static final Lazy[][]			localInheritedAttributes	= new Lazy[num_local_attrs][];
	public static final Lazy[]			    forwardInheritedAttributes	= new Lazy[num_inh_attrs];
	/**
	 * Per-local flags read through getLocalIsForward and isLocalDecorable; they are allocated here
	 * and indexed by the same slot numbers.
	 */
	public static final boolean[]			localIsForward		= new boolean[num_local_attrs];
	
	// inheritance context variables
	public static final int[]				childInhContextTypeVars = { -1, -1 };
	public static final int[]	localInhContextTypeVars	= new int[num_local_attrs];
	
	
	static {
		// child inherited
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
	}
	// Child Variables
	private Object child_includeShared;
	/**
	 * Each child field holds either an unevaluated thunk or, once its getter has run, the demanded
	 * value itself.
	 */
	private Object child_attr;
	

	/**
	 * Primary constructor; the other three default the origin to null and isUnique to false.
	 */
	public PpropagateMonoid(final NOriginInfo origin, final boolean isUnique, final Object c_includeShared,
			final Object c_attr) {
		super(origin, isUnique);
		this.child_includeShared = c_includeShared;
		this.child_attr = c_attr;
	}

	public PpropagateMonoid(final NOriginInfo origin, final Object c_includeShared, final Object c_attr) {
		this(origin, false, c_includeShared, c_attr);
	}

	public PpropagateMonoid(final boolean isUnique, final Object c_includeShared, final Object c_attr) {
		this(null, isUnique, c_includeShared, c_attr);
	}

	public PpropagateMonoid(final Object c_includeShared, final Object c_attr) {
		this(null, c_includeShared, c_attr);
	}

	@SuppressWarnings("unchecked")
	public final Boolean  getChild_includeShared() {
		// Writing the demanded value back means later calls and getChildLazy see the value instead
		// of forcing the thunk again.
		Boolean undecChild = (Boolean)Util.demand(child_includeShared);
		child_includeShared = undecChild;
		return undecChild;
	}
@SuppressWarnings("unchecked")
	
	public final DecoratedNode  getChild_attr() {
		// The demanded attr child must already be a DecoratedNode, matching its Decorated QName
		// type; any other value makes the cast throw.
		DecoratedNode undecChild = (DecoratedNode)Util.demand(child_attr);
		child_attr = undecChild;
		return undecChild;
	}
@Override
	public final PpropagateMonoid  updateAnnos(final Object[] anno_values) {
		// Annotation updates are only asserted for shared, non-unique nodes, and a null array
		// means there is nothing to change, so the same node is returned.
		assert !isUnique;
		if (anno_values == null) {
			return this;
		}
		// The production declares no annotations, so the copy carries only origin and children,
		// and it is non-unique because the three-argument constructor passes false.
		assert anno_values.length == 0;
		return new PpropagateMonoid(origin, child_includeShared, child_attr);
	}
@Override
	public String getNameOfChild(int childIndex) {
		switch (childIndex) {
		case 0: return "includeShared";
		case 1: return "attr";
		default: return null;
		}
	}

			@Override
	public boolean isChildDecorable(int childIndex) {
		// Only the attr child (index 1) is decorable; the static block gives it an
		// inherited-attribute array sized for QName, while slot 0 stays null.
		switch (childIndex) {
		case 0:
			return false;
		case 1:
			return true;
		default:
			return false;
		}
	}
				

	
	@Override
	public Object getChild(final int childIndex) {
		// Forces the child through its getter, which also caches the value; an out-of-range index
		// yields null rather than throwing.
		switch (childIndex) {
		case 0: return getChild_includeShared();
		case 1: return getChild_attr();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(int childIndex) {
		// Returns the stored field as is, which may be a thunk or a value already forced by
		// getChild.
		switch (childIndex) {
		case 0: return child_includeShared;
		case 1: return child_attr;
		default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int childIndex) {
		// No child has a decoration site, so every index yields null.
		switch (childIndex) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public Lazy  getSynthesized(final int index)  {
		return synthesizedAttributes[index];
	}
@Override
	public Lazy[]  getLocalInheritedAttributes(int prodTree)  {
		return localInheritedAttributes[prodTree];
	}
@Override
	public Lazy[]  getChildInheritedAttributes(int childIndex)  {
		return childInheritedAttributes[childIndex];
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
	    // Undecorating yields the undecorated form of the context's forward parent, not a rebuilt
	    // copy of this production.
	    return context.getForwardParent().undecorate();
	}

	@Override
	public boolean hasForward()  {
		// Always true, so evalForward supplies this node's forward tree.
		return true;
	}

	@Override
	public Node  evalForward(final DecoratedNode context)  {
		// Builds the tree `lhs . attr := res ;` with every token and node given a fresh
		// construction origin from this node. For example, a production whose output is named top,
		// propagating foo over inputs l and r that both carry foo, forwards to top.foo := res,
		// where res appends l.foo and r.foo. The QName child is passed undecorated via
		// transformUndecorate, and res is passed as the lazy local, so it is only computed when
		// the forward tree demands it.
		return new PattrContainsBase(
				new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
				false,
				new PconcreteDefLHS(
						new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
						false,
						new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override
							public final Object eval() {
								// The left-hand side name is the element name of the output
								// element of the signature from the inherited frame; the frame and
								// signature element are decorated with no inherited attributes
								// just to read these synthesized values.
								return PqName.invoke(new OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override
									public final Object eval() {
										return ((Decorable)((NNamedSignature)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
									}}));
							}}
							)),
				new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override
					public final Object eval() {
						// Each token's location is the parsed location of the ambient origin when
						// fromMaybe finds one and bogusLoc otherwise; the same pattern is repeated
						// for the := and ; tokens.
						return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override
									public final Object eval() {
										return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
									}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override
									public final Object eval() {
										return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(
												new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
												false));
									}}))));
					}}
					),
				new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
						false,
						Thunk.transformUndecorate(context.childDecoratedLazy(1), new OriginContext(context.getNode(), null))),
				new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override
					public final Object eval() {
						// The := token pairs with PattrContainsBase, and the expression that
						// follows it is the res local.
						return new TBaseContains_t(new StringCatter(":="), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override
									public final Object eval() {
										return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
									}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override
									public final Object eval() {
										return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(
												new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
												false));
									}}))));
					}}
					),
				context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_133_21_res__ON__silver_compiler_extension_autoattr_propagateMonoid),
				new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override
					public final Object eval() {
						// The trailing ; closes the statement; duplicateForForwarding then
						// re-originates the whole tree against this node with the Monoid.sv
						// position label.
						return new TSemi_t(new StringCatter(";"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override
									public final Object eval() {
										return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
									}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override
									public final Object eval() {
										return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(
												new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
												false));
									}}))));
					}}
					))
		.duplicateForForwarding(context.getNode(), "Monoid.sv:149:4");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes()  {
		// Returns the static table shared by every instance of this production.
		return forwardInheritedAttributes;
	}
	@Override
	public boolean  getLocalIsForward(final int index) {
		return localIsForward[index];
	}
	@Override
	public boolean  isLocalDecorable(final int index) {
		return localDecorable[index];
	}	
	@Override
	public Lazy  getLocal(final int index)  {
		return localAttributes[index];
	}
	
	@Override
	public Lazy getLocalDecSite(final int index)  {
		return localDecSites[index];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
	    return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
	    return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:propagateMonoid";
	}
	@Override
	public NProductionStmt  duplicate(Node top, ConsCell consedOI) {
		// With a redex node the copy records both this node and top as origins; without one it
		// records only this node, keeping the same children and uniqueness either way.
		NOriginInfo oi;
		if (top != null) {
			oi = new PoriginAndRedexOriginInfo(this, top, consedOI, (Boolean)true, consedOI,
					OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, (Boolean)true, consedOI, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PpropagateMonoid(oi, isUnique, child_includeShared, child_attr);
	}
@Override
	public NProductionStmt  updateOriginInfo(final NOriginInfo oi) {
		// Keeps the children and uniqueness and replaces only the origin info.
		return new PpropagateMonoid(oi, isUnique, child_includeShared, child_attr);
	}
@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
@Override
	public RTTIManager.Prodleton<PpropagateMonoid> getProdleton() {
		return prodleton;
	}
	
	public static final RTTIManager.Prodleton<PpropagateMonoid> prodleton = new Prodleton();
	public final static class Prodleton extends RTTIManager.Prodleton<PpropagateMonoid> {
		
		//Reify called by terms that CONSTRUCT this production
		@Override
		public PpropagateMonoid reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[]	annotationNames, final NAST[]		annotationASTs) {
			// Reification rejects a result type that does not unify with ProductionStmt, any child
			// count other than 2, and any annotation at all, each with a SilverError naming the
			// production.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateMonoid AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateMonoid expected 2 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = { };	
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateMonoid expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_includeShared = null;
			try {
				// Each child is reified against its declared type; a failure is rewrapped with the
				// production name, child name, child count and index so the trace points at that
				// child.
				c_includeShared = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateMonoid", "includeShared", 2, 0, e);
			}
			Object c_attr = null;
			try {
				c_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateMonoid", "attr", 2, 1, e);
			}
			// The new node's origin records that it came from reifying origAST under the given
			// rules.
			return new PpropagateMonoid(new PoriginOriginInfo(origAST, (Boolean)true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_includeShared, c_attr);
	}

		//Direct construction of this production from child and annotation values
		@Override
		public PpropagateMonoid constructDirect(final Object[] childValues, final Object[] annoValues) {
			int counter = 0;
			// Children are taken positionally, includeShared first and attr second, and the result
			// is a non-unique node with no origin.
			Object c_includeShared = childValues[counter++];
			Object c_attr = childValues[counter++];
			counter = 0;
			return new PpropagateMonoid(c_includeShared, c_attr);
	}
		@Override
		public String getName() { return "silver:compiler:extension:autoattr:propagateMonoid"; }
		@Override
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= Boolean Decorated silver:compiler:definition:core:QName with {})"; }
		@Override
		public int getChildCount() { return 2; }
		@Override
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildNames() { return childNames; }
		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } 
	}
	
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	
	public final static class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Function-style invocation builds a unique node with a fresh construction origin from
			// the caller's context, taking children 0 and 1 in order.
			return new PpropagateMonoid(originCtx.makeNewConstructionOrigin(true), true, children[0], children[1]);
		}
	
		@Override
		public final AppTypeRep getType() {
			// Curried function type: two arguments, Boolean then Decorated QName, yielding
			// ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateMonoid";
		}
	}
	
	/**
	 * Installs the unparse equation and the three locals into the static tables. Locals refer to
	 * each other only through localAsIsLazy, so the order they are installed in here does not
	 * matter.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Unparse adds "@" only when includeShared is true; with attr unparsing as foo it
				// gives "propagate @foo;" or "propagate foo;".
				return new StringCatter(new StringCatter("propagate "), new StringCatter((((Boolean)context.childAsIs(0))).booleanValue() ? new StringCatter("@") : new StringCatter(""), new StringCatter(((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new StringCatter(";"))));
			}

			@Override
			public final NLocation getSourceLocation() {
				// Reports the Monoid.sv span this equation was defined at.
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Monoid.sv"), Integer.valueOf(121), Integer.valueOf(2), Integer.valueOf(121), Integer.valueOf(82), Integer.valueOf(4021), Integer.valueOf(4101));
			}
		};
		
		localAttributes[Init.silver_compiler_extension_autoattr_Monoid_sv_126_8_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid] = new common.Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Resolves the attr child's lookupAttribute result to its declaration and reads
				// fullName from it after decorating it with no inherited attributes.
				return ((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Monoid.sv"), Integer.valueOf(126), Integer.valueOf(2), Integer.valueOf(126), Integer.valueOf(65), Integer.valueOf(4269), Integer.valueOf(4332));
			}
		};
		
		localAttributes[Init.silver_compiler_extension_autoattr_Monoid_sv_127_8_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid] = new common.Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Filters the signature's input elements with a predicate of the form
				// (isDecorable(type, env) or type is a nonterminal) and occurs-declaration list
				// not empty. Because && short-circuits, an input whose type is neither decorable
				// nor a nonterminal is dropped without the occurs lookup ever running.
				return Pfilter.invoke(new OriginContext(context.getNode(), null), new common.NodeFactory<Boolean>() { 
					@Override
					public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_97570_args, final Object[] lambda_97570_namedargs) {
						return (PisDecorable.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() { 
							@Override
							public final Object eval() {
								return originCtx.attrAccessCopy(((NType)((Decorable)Util.demandIndex(lambda_97570_args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement)));
							}
						}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)) || ((Boolean)((Decorable)(originCtx.attrAccessCopy(((NType)((Decorable)Util.demandIndex(lambda_97570_args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement))))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type))) && !Pnull.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() { 
											@Override
											public final Object eval() {
												// Looks up the occurs declarations for attrFullName
												// on the input type's typeName in the inherited env;
												// an empty list rejects the input.
												return PgetOccursDcl.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_126_8_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid), new common.Thunk(new common.Thunk.Evaluable<Object>() { 
													
													@Override
													public final Object eval() {
														return ((Decorable)(originCtx.attrAccessCopy(((NType)((Decorable)Util.demandIndex(lambda_97570_args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement))))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
													}
												}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
											}
										}));
					}

					@Override
					public final TypeRep getType() {
						// Runtime type of the predicate: one NamedSignatureElement argument
						// returning Boolean.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("Boolean"));
					}

					@Override
					public final String toString() {
						return "lambda at silver:compiler:extension:autoattr:Monoid.sv:129:6";
					}
				}, new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override
					public final Object eval() {
						// The filtered list is the input elements of the signature from the
						// inherited frame.
						return ((NNamedSignature)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
					}}
					));
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Monoid.sv"), Integer.valueOf(127), Integer.valueOf(2), Integer.valueOf(132), Integer.valueOf(41), Integer.valueOf(4335), Integer.valueOf(4653));
			}
		};
		
		localAttributes[Init.silver_compiler_extension_autoattr_Monoid_sv_133_21_res__ON__silver_compiler_extension_autoattr_propagateMonoid] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// An empty inputsWithAttr selects the declaration's emptyVal expression; otherwise
				// foldr1 folds the mapped accesses with the operation's appendProd. For inputs a,
				// b and c this gives append(a.attr, append(b.attr, c.attr)). The null check comes
				// first because foldr1 needs at least one element.
				return Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_127_8_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid)).booleanValue() ? new OriginContext(context.getNode(), null).attrAccessCopy((NExpr)((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo)) : (NExpr)Util.uncheckedCast(Pfoldr1.invoke(new OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { 
					@Override
					public final Object eval() {
						return ((Decorable)((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation);
					}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { 
					@Override
					public final Object eval() {
						// Maps every kept input to an attribute-access expression, preserving
						// signature order, which sets the nesting order of the fold.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<NExpr>() { 
							@Override
							public final NExpr invoke(final OriginContext originCtx, final Object[] lambda_97571_args, final Object[] lambda_97571_namedargs) {
								// Builds `name . attr` as an access whose base is a QName made
								// from the element name and whose attribute is the undecorated
								// attr child. Its dot token takes its location the same way as the
								// forward's tokens.
								return new Paccess(originCtx.makeNewConstructionOrigin(true), false, new PbaseExpr(
								originCtx.makeNewConstructionOrigin(true),
								false,
								new common.Thunk(new common.Thunk.Evaluable<Object>() { 
									
									@Override
									public final Object eval() {
										return PqName.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() { 
											
											@Override
											public final Object eval() {
												return ((Decorable)Util.demandIndex(lambda_97571_args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
											}
										}));
									}
								})),
										new common.Thunk(new common.Thunk.Evaluable<Object>() { 
											
											@Override
											public final Object eval() {
												return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() { 
													
													@Override
													public final Object eval() {
														return PbogusLoc.invoke(originCtx);
													}
												}), new common.Thunk(new common.Thunk.Evaluable<Object>() { 
														
														@Override
														public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(
																	originCtx.makeNewConstructionOrigin(true),
																	false));
														}
													}))));
											}
										}
									),
										new PqNameAttrOccur(
												originCtx.makeNewConstructionOrigin(true),
												false,
												Thunk.transformUndecorate(context.childDecoratedLazy(1), originCtx)));
								}
	
								@Override
								public final TypeRep getType() {
									// Runtime type of the mapping lambda: one
									// NamedSignatureElement argument returning Expr.
									return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
						}
							
								@Override
								public final String toString() {
									return "lambda at silver:compiler:extension:autoattr:Monoid.sv:140:10";
								}

							}, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_127_8_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid)}, null);
							}
					}
				)));
			}

			@Override
			public final NLocation getSourceLocation() {
				// Reports the Monoid.sv span of the res definition, which covers several source
				// lines.
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Monoid.sv"), Integer.valueOf(133), Integer.valueOf(2), Integer.valueOf(145), Integer.valueOf(27), Integer.valueOf(4656), Integer.valueOf(5039));
			}
		};
		
	}
}
