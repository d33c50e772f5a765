/*
 * Models one node of the Context nonterminal with five children: a string, a list of Type values,
 * and three Type values. Only the three Type children are decorated. Children are kept as
 * possibly-lazy objects, and the typed getters force them and cache the forced value back in the
 * field. The static equation tables are filled by initProductionAttributeDefinitions, which here
 * defines only freeVariables, gathered from every type in args plus inhs and ntty. The nested
 * Prodleton rebuilds a node from an AST or from a raw child array, and Factory builds one from an
 * origin context.
 */
package silver.compiler.definition.type;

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
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PsynOccursContext extends NContext {

	// Child indices
	public static final int i_attr = 0;
	/**
	 * These indices follow constructor argument order, and they also index childNames, childTypes,
	 * childInheritedAttributes and the arrays read by constructDirect and Factory.
	 */
	public static final int i_args = 1;
	public static final int i_atty = 2;
	public static final int i_inhs = 3;
	public static final int i_ntty = 4;

	// Child names and types (null for non-decorable children)
	public static final String[] childNames = { "attr", "args", "atty", "inhs", "ntty" };
	/**
	 * A null entry marks attr and args as non-decorable, so only indices 2 to 4 name a nonterminal
	 * type.
	 */
	public static final String[] childTypes = { null, null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type" };

	// hasForward: false
	// Local attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_synOccursContext;
	/**
	 * Local names are indexed by local key and read back through getNameOfLocalAttr; the array
	 * length comes from Init, so every local table below shares that size.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	// Equations for synthesized attributes and for inherited attributes of the children
	public static final Lazy[] synthesizedAttributes = new Lazy[NContext.num_syn_attrs];
	/**
	 * The outer array is indexed by child index; the rows for attr and args stay null because
	 * those children are never decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];

	// Class data for local attributes
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	// Inherited attribute equations given to the forward
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	// Context type variable numbers for free types, or -1 if not apparently free
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
	/**
	 * These are sized like the other local tables, and any default entry stays at zero rather than
	 * -1.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the Type children are decorable
		childInheritedAttributes[i_atty] = new Lazy[NType.num_inh_attrs];
		// Each Type child gets a row sized to NType's inherited attribute count, so equations can
		// be stored by inherited attribute index; every slot starts as null.
		childInheritedAttributes[i_inhs] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[i_ntty] = new Lazy[NType.num_inh_attrs];
	}


	// Child values
	private Object child_attr;
	private Object child_args;
	private Object child_atty;
	private Object child_inhs;
	private Object child_ntty;

	// Constructor
	public PsynOccursContext(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attr, final Object c_args, final Object c_atty, final Object c_inhs, final Object c_ntty) {
		// Children are stored exactly as given, possibly as unevaluated thunks, and nothing is
		// forced during construction.
		super(origin, isUniqueInvocation);
		this.child_attr = c_attr;
		this.child_args = c_args;
		this.child_atty = c_atty;
		this.child_inhs = c_inhs;
		this.child_ntty = c_ntty;
	}

	public PsynOccursContext(final NOriginInfo origin, final Object c_attr, final Object c_args, final Object c_atty, final Object c_inhs, final Object c_ntty) {
		// The shorter constructors default isUniqueInvocation to false and the origin to null.
		this(origin, false, c_attr, c_args, c_atty, c_inhs, c_ntty);
	}

	public PsynOccursContext(final boolean isUniqueInvocation, final Object c_attr, final Object c_args, final Object c_atty, final Object c_inhs, final Object c_ntty) {
		this(null, isUniqueInvocation, c_attr, c_args, c_atty, c_inhs, c_ntty);
	}

	public PsynOccursContext(final Object c_attr, final Object c_args, final Object c_atty, final Object c_inhs, final Object c_ntty) {
		this(null, c_attr, c_args, c_atty, c_inhs, c_ntty);
	}

	// Child accessor methods
	public final StringCatter getChild_attr() {
		// Util.demand evaluates the child if it is still a thunk, and writing the result back
		// means later calls skip that evaluation; a value of the wrong kind fails at the cast.
		StringCatter result = (StringCatter) Util.demand(child_attr);
		child_attr = result;
		return result;
	}

	public final ConsCell getChild_args() {
		ConsCell result = (ConsCell) Util.demand(child_args);
		child_args = result;
		return result;
	}

	public final NType getChild_atty() {
		NType result = (NType) Util.demand(child_atty);
		child_atty = result;
		return result;
	}

	public final NType getChild_inhs() {
		NType result = (NType) Util.demand(child_inhs);
		child_inhs = result;
		return result;
	}

	public final NType getChild_ntty() {
		NType result = (NType) Util.demand(child_ntty);
		child_ntty = result;
		return result;
	}

	@Override
	public final PsynOccursContext updateAnnos(final Object[] annos) {
		// The production declares no annotations, so a null array returns this same node, and any
		// other array must be empty, which yields a fresh copy with the same origin and unforced
		// children.
		assert !isUnique;
		if(annos == null) { return this; }
		assert annos.length == 0;
		return new PsynOccursContext(this.origin, this.child_attr, this.child_args, this.child_atty, this.child_inhs, this.child_ntty);
	}

	// Access child name, children, and annotations in generic manner
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case i_attr:
			return "attr";
		case i_args:
			return "args";
		case i_atty:
			return "atty";
		case i_inhs:
			return "inhs";
		case i_ntty:
			return "ntty";
		}
		// Any index outside 0 to 4 yields null rather than an exception.
		return null;
	}
	@Override
	public boolean isChildDecorable(final int childIndex) {
		switch(childIndex) {
		case i_attr:
			return false;
		case i_args:
			return false;
		case i_atty:
			return true;
		case i_inhs:
			return true;
		case i_ntty:
			return true;
		}
		// Only the three Type children report true; any unknown index falls through to false.
		return false;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_attr:
			return getChild_attr();
		case i_args:
			return getChild_args();
		case i_atty:
			return getChild_atty();
		case i_inhs:
			return getChild_inhs();
		case i_ntty:
			return getChild_ntty();
		}
		// Unlike getChildLazy, this forces the child and caches the result through the typed
		// getter.
		return null;
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_attr:
			return child_attr;
		case i_args:
			return child_args;
		case i_atty:
			return child_atty;
		case i_inhs:
			return child_inhs;
		case i_ntty:
			return child_ntty;
		}
		// The raw stored value is returned, which may still be an unevaluated thunk.
		return null;
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		// No child has a decoration site, so every index yields null.
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// attr and args are reused as stored, while the three Type children are replaced by their
		// undecorated forms taken from the decorated context.
		return new PsynOccursContext(this.origin, this.child_attr, this.child_args, context.childUndecoratedLazy(i_atty), context.childUndecoratedLazy(i_inhs), context.childUndecoratedLazy(i_ntty));
	}

	// Guards and static (at compile-time) class data
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward reports false, so this method only throws a SilverInternalError if it is
		// called anyway.
		throw new SilverInternalError("Production silver:compiler:definition:type:synOccursContext erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		// The array is sized by num_inh_attrs, and no slot is filled in this class.
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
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
		return "silver:compiler:definition:type:synOccursContext";
	}

	// Copies this node with new origin info, duplicating the decorable children
	@Override
	public NContext duplicate(final Node redex, final ConsCell notes) {
		// With a non-null redex the new origin links to both this node and the redex; otherwise it
		// links to this node alone, and the notes are recorded either way.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// The three Type children are forced and duplicated recursively with a null redex, while
		// attr and args are shared exactly as stored.
		return new PsynOccursContext(oi, this.isUnique, this.child_attr, this.child_args, this.getChild_atty().duplicate(null, notes), this.getChild_inhs().duplicate(null, notes), this.getChild_ntty().duplicate(null, notes));
	}

	@Override
	public NContext updateOriginInfo(final NOriginInfo oi) {
		// Only the origin changes; the uniqueness flag and all five children are carried over
		// without being forced.
		return new PsynOccursContext(oi, this.isUnique, this.child_attr, this.child_args, this.child_atty, this.child_inhs, this.child_ntty);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:type:Context");
	}

	// Initialization of attribute definitions
	static void initProductionAttributeDefinitions() {
		// freeVariables for this production combines the free variables of each type in args with
		// those of inhs and ntty; atty is not read.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The work is lazy. append joins the mapped args lists with a two-element list
					// built from inhs and ntty, and the joined list goes to PsetUnionTyVarsAll.
					// For example, args [a, b] with free variables [x] and [y], inhs with [z] and
					// ntty with [x] give [[x], [y], [z], [x]].
					return PsetUnionTyVarsAll.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk(new Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
										new NodeFactory<ConsCell>() {
											@Override
											public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_100216_args, final Object[] namedArgs) {
												// Each element of args is decorated with this node
												// as parent and no inherited attributes, and its
												// freeVariables synthesized attribute is then read
												// as a list.
												return (ConsCell)((Decorable)Util.demandIndex(lambda_100216_args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
											}
									
											@Override
											public final TypeRep getType() {
												return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
											}
									
											@Override
											public final String toString() {
												return "lambda at silver:compiler:definition:type:Type.sv:70:44";
											}
										},
										context.childAsIsLazy(i_args)
									}, null);
								}
							}), new ConsCell(context.childDecoratedSynthesizedLazy(i_inhs, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), new ConsCell(context.childDecoratedSynthesizedLazy(i_ntty, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), ConsCell.nil)) }, null);
						}
					}));
				}

				@Override
				public final NLocation getSourceLocation() {
					// These numbers record the line, column and character span of the equation in
					// its grammar source, and they are used when reporting problems with it.
					return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/Type.sv"), Integer.valueOf(70), Integer.valueOf(2), Integer.valueOf(70), Integer.valueOf(113), Integer.valueOf(2084), Integer.valueOf(2195));
				}
			};
	}

	public static final RTTIManager.Prodleton<PsynOccursContext> prodleton = new PsynOccursContext.Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PsynOccursContext> {
		// reify
		@Override
		public PsynOccursContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The checks run in a fixed order: the requested type must unify with Context, exactly
			// five child ASTs are required, and the annotation name list must be empty. Each
			// failure throws a SilverError before any child is reified.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
			if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:synOccursContext AST."); }
			if(childASTs.length != 5) { throw new SilverError("Production silver:compiler:definition:type:synOccursContext expected 5 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[] {  };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:type:synOccursContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
			Object c_attr;
			Object c_args;
			Object c_atty;
			Object c_inhs;
			Object c_ntty;
			// Reify the children
			c_attr = null;
			try {
				// Each child is reified against its declared type. A SilverException is wrapped
				// with the production name, child name, child count and index, so a failure deep
				// in the AST can be traced to the child that caused it.
				c_attr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_attr]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "attr", 5, i_attr, e);
			}
			c_args = null;
			try {
				c_args = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), childASTs[i_args]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "args", 5, i_args, e);
			}
			c_atty = null;
			try {
				c_atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_atty]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "atty", 5, i_atty, e);
			}
			c_inhs = null;
			try {
				c_inhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_inhs]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "inhs", 5, i_inhs, e);
			}
			c_ntty = null;
			try {
				c_ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_ntty]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "ntty", 5, i_ntty, e);
			}
			// The origin records the source AST and the rules, marked as set by reification, and
			// the children are handed over already reified.
			return new PsynOccursContext(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_attr, c_args, c_atty, c_inhs, c_ntty);
		}
		@Override
		public PsynOccursContext constructDirect(final Object[] children, final Object[] annos) {
			// children must hold at least five entries in constructor order, and annos is never
			// read; the node gets a null origin and is not unique.
			int counter = 0;
			final Object c_attr = children[counter];
			counter += 1;
			final Object c_args = children[counter];
			counter += 1;
			final Object c_atty = children[counter];
			counter += 1;
			final Object c_inhs = children[counter];
			counter += 1;
			final Object c_ntty = children[counter];
			counter += 1;
			counter = 0;
			return new PsynOccursContext(c_attr, c_args, c_atty, c_inhs, c_ntty);
		}

		// Production metadata
		@Override
		public String getName() {
			return "silver:compiler:definition:type:synOccursContext";
		}
		@Override
		public RTTIManager.Nonterminalton<NContext> getNonterminalton() {
			return NContext.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:definition:type:Context ::= String [silver:compiler:definition:type:Type] silver:compiler:definition:type:Type silver:compiler:definition:type:Type silver:compiler:definition:type:Type)";
		}

		@Override
		public int getChildCount() {
			return 5;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}

		/**
		 * occurs_inh is not declared in this class, so this returns the array inherited from the
		 * nonterminal side.
		 */
		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildNames() { return childNames; }
		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public RTTIManager.Prodleton<PsynOccursContext> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NContext> factory = new Factory();

	public static final class Factory extends NodeFactory<NContext> {
		@Override
		public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] to children[4] map onto attr, args, atty, inhs and ntty in that order.
			// The origin is created from the calling context, and the node is never marked unique.
			return new PsynOccursContext(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4]);
		}
		@Override
		public final AppTypeRep getType() {
				// The type is built by curried application: a five-argument function type is
				// applied to String, [Type] and three Type arguments, and then to the Context
				// result.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:synOccursContext";
		}
	}
}
