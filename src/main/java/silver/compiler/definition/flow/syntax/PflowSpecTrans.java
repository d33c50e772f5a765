/*
 * Models one flow-specification entry made of an attribute occurrence, a dot token and a nested
 * FlowSpecInh, as a three-child tree node. Its children are held lazily and are forced and cached
 * on first access. All equations live in static tables that are indexed by attribute number and
 * shared by every instance; initProductionAttributeDefinitions fills them, and the instance
 * accessors only look entries up. unparse joins the two decorable children with ".". inhList
 * prefixes the nested list's entries with the attribute's full name. errors complains when the
 * named attribute is not a synthesized translation attribute. The nested child gets its onNt from
 * child 0's typerep, and child 0 gets its attrFor from this node's onNt. Prodleton rebuilds nodes
 * from an AST and Factory builds them from a child array.
 */
package silver.compiler.definition.flow.syntax;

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

import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pfilter;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

public final class PflowSpecTrans extends NFlowSpecInh {
	/**
	 * These child indices drive every switch below and the rows of childInheritedAttributes;
	 * childNames and childTypes list children in the same order.
	 */
	public static final int i_transSyn = 0;
	public static final int i__G_1 = 1;
	public static final int i_inh = 2;
	public static final String[] childNames = new String[] { "transSyn", "_G_1", "inh" };
	/**
	 * The dot token at index 1 has no nonterminal type name, so its entry is null.
	 */
	public static final String[] childTypes = new String[] { "silver:compiler:definition:core:QNameAttrOccur", null, "silver:compiler:definition:flow:syntax:FlowSpecInh" };
	/**
	 * Every per-local table below is sized by this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_flowSpecTrans;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by all instances and indexed by synthesized-attribute number; a slot stays null
	 * unless initProductionAttributeDefinitions assigns it, so getSynthesized can return null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NFlowSpecInh.num_syn_attrs];
	/**
	 * Only rows 0 and 2 are allocated in the static block; row 1 stays null, which matches
	 * isChildDecorable returning false for the token.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NFlowSpecInh.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
		// Row 0 is sized by the inherited-attribute count of child 0's own type, not by this
		// nonterminal's count.
		childInheritedAttributes[0] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NFlowSpecInh.num_inh_attrs];
		
	}
	
	/**
	 * Each child field holds either an unevaluated value or the forced result; the getters replace
	 * it with the result after the first demand.
	 */
	private Object child_transSyn;
	private Object child__G_1;
	private Object child_inh;
	
	/**
	 * Full constructor; the other three chain into it, defaulting origin to null and
	 * isUniqueInvocation to false.
	 */
	public PflowSpecTrans(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_transSyn, final Object c__G_1, final Object c_inh) {
		super(origin, isUniqueInvocation);
		
		this.child_transSyn = c_transSyn;
		this.child__G_1 = c__G_1;
		this.child_inh = c_inh;
	}
	
	public PflowSpecTrans(final NOriginInfo origin, final Object c_transSyn, final Object c__G_1, final Object c_inh) {
		this(origin, false, c_transSyn, c__G_1, c_inh);
	}
	
	public PflowSpecTrans(final boolean isUniqueInvocation, final Object c_transSyn, final Object c__G_1, final Object c_inh) {
		this(null, isUniqueInvocation, c_transSyn, c__G_1, c_inh);
	}
	
	public PflowSpecTrans(final Object c_transSyn, final Object c__G_1, final Object c_inh) {
		this(null, c_transSyn, c__G_1, c_inh);
	}
	
	public final NQNameAttrOccur getChild_transSyn() {
		// Util.demand forces the stored value, and writing it back means later calls skip
		// evaluation and getChildLazy then sees the forced object.
		final NQNameAttrOccur result = (NQNameAttrOccur)Util.demand(this.child_transSyn);
		this.child_transSyn = result;
		return result;
	}
	
	public final TDot_t getChild__G_1() {
		final TDot_t result = (TDot_t)Util.demand(this.child__G_1);
		this.child__G_1 = result;
		return result;
	}
	
	public final NFlowSpecInh getChild_inh() {
		final NFlowSpecInh result = (NFlowSpecInh)Util.demand(this.child_inh);
		this.child_inh = result;
		return result;
	}
	
	/**
	 * The production declares no annotations, so only null or an empty array is accepted; an empty
	 * array yields a copy with the same origin and children, built through the constructor that
	 * passes false for uniqueness.
	 */
	public final PflowSpecTrans updateAnnos(final Object[] annos) {
		assert !this.isUnique;
		if (annos == null) {
			return this;
		}
		
		assert annos.length == 0;
		return new PflowSpecTrans(this.origin, this.child_transSyn, this.child__G_1, this.child_inh);
	}
	
	public String getNameOfChild(final int index) {
		switch(index) {
			case i_transSyn: {
				return "transSyn";
			}
			case i__G_1: {
				return "_G_1";
			}
			case i_inh: {
				return "inh";
			}
			default: return null;
		}
	}
	
	/**
	 * The dot token is never decorated; only children 0 and 2 take inherited attributes.
	 */
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case i_transSyn: {
				return true;
			}
			case i__G_1: {
				return false;
			}
			case i_inh: {
				return true;
			}
			default: return false;
		}
	}
	
	public Object getChild(final int index) {
		switch(index) {
			case i_transSyn: {
				return this.getChild_transSyn();
			}
			case i__G_1: {
				return this.getChild__G_1();
			}
			case i_inh: {
				return this.getChild_inh();
			}
			default: return null;
		}
	}
	
	/**
	 * Unlike getChild, nothing is forced here, so the result may be an unevaluated value or an
	 * already-cached object, depending on earlier getChild calls.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_transSyn: {
				return this.child_transSyn;
			}
			case i__G_1: {
				return this.child__G_1;
			}
			case i_inh: {
				return this.child_inh;
			}
			default: return null;
		}
	}
	
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 3;
	}
	
	public Lazy getSynthesized(final int index) {
		return PflowSpecTrans.synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PflowSpecTrans.localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PflowSpecTrans.childInheritedAttributes[key];
	}
	
	/**
	 * Children 0 and 2 are replaced by the context's undecorated lazy views, while the token field
	 * is reused as stored.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PflowSpecTrans(this.origin, context.childUndecoratedLazy(0), this.child__G_1, context.childUndecoratedLazy(2));
	}
	
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * hasForward returns false, so reaching this method means a caller ignored that and it fails
	 * at once.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + "silver:compiler:definition:flow:syntax:flowSpecTrans" + " erroneously claimed to forward");
	}
	
	public Lazy[] getForwardInheritedAttributes() {
		return PflowSpecTrans.forwardInheritedAttributes;
	}
	
	public boolean getLocalIsForward(final int key) {
		return PflowSpecTrans.localIsForward[key];
	}
	
	public boolean isLocalDecorable(final int key) {
		return PflowSpecTrans.localDecorable[key];
	}
	
	public Lazy getLocal(final int key) {
		return PflowSpecTrans.localAttributes[key];
	}
	
	public Lazy getLocalDecSite(final int key) {
		return PflowSpecTrans.localDecSites[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return PflowSpecTrans.occurs_local[index];
	}
	
	public String getName() {
		return "silver:compiler:definition:flow:syntax:flowSpecTrans";
	}
	
	/**
	 * The new origin records this node, plus the redex when one is given, together with the notes;
	 * children 0 and 2 are duplicated recursively with no redex, and the token is shared unforced.
	 */
	public NFlowSpecInh duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PflowSpecTrans(oi, this.isUnique, this.getChild_transSyn().duplicate(null, notes), this.child__G_1, this.getChild_inh().duplicate(null, notes));
	}
	
	/**
	 * Builds a copy that differs only in origin; the child fields are passed as stored, forced or
	 * not.
	 */
	public NFlowSpecInh updateOriginInfo(final NOriginInfo oi) {
		return new PflowSpecTrans(oi, this.isUnique, this.child_transSyn, this.child__G_1, this.child_inh);
	}
	
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh");
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PflowSpecTrans> {
		public Prodleton() {
			super();
		}
		
		/**
		 * Reification runs four checks in order: the requested result type must unify with
		 * FlowSpecInh, there must be exactly three child ASTs, no annotation names may be given,
		 * and then each child is reified against its expected type. For example, two child ASTs
		 * raise "expected 3 child(ren), but got 2.".
		 */
		public PflowSpecTrans reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:flowSpecTrans AST.");
			
			if(childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:flow:syntax:flowSpecTrans expected 3 child(ren), but got " + childASTs.length + ".");
			
			final String[] expectedAnnotationNames = new String[] {};
			// Comparing against an empty array means any annotation name at all fails this check.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:flow:syntax:flowSpecTrans expected " + Util.namesToString(expectedAnnotationNames, "no") +  " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
			final Object c_transSyn;
			Object c__G_1 = null;
			try {
				c_transSyn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[0]);
			} catch(final SilverException e) {
				// A failure while reifying a child is wrapped with the production name, the child
				// name, the child count 3 and the child's index, so the error points at the child
				// that failed.
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecTrans", "transSyn", 3, 0, e);
			}
			
			Object c_inh = null;
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecTrans", "_G_1", 3, 1, e);
			}
			
			try {
				c_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecTrans", "inh", 3, 2, e);
			}
			// The origin marks the node as produced by reification from origAST, using the given
			// rules as notes.
			return new PflowSpecTrans(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_transSyn, c__G_1, c_inh);
		}
		
		/**
		 * Reads the first three entries in child order, so the array must hold at least three
		 * elements.
		 */
		public PflowSpecTrans constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_transSyn = children[counter];
			++counter;
			final Object c__G_1 = children[counter];
			++counter;
			final Object c_inh = children[counter];
			++counter;
			
			counter = 0;
			return new PflowSpecTrans(c_transSyn, c__G_1, c_inh);
		}
		
		public String getName() {
			return "silver:compiler:definition:flow:syntax:flowSpecTrans";
		}
		
		public RTTIManager.Nonterminalton<NFlowSpecInh> getNonterminalton() {
			return NFlowSpecInh.nonterminalton;
		}
		
		public String getTypeUnparse() {
			return "(silver:compiler:definition:flow:syntax:FlowSpecInh ::= silver:compiler:definition:core:QNameAttrOccur silver:compiler:definition:core:Dot_t silver:compiler:definition:flow:syntax:FlowSpecInh)";
		}
		
		public int getChildCount() {
			return 3;
		}
		
		public int getAnnoCount() {
			return 0;
		}
		
		public String[] getOccursInh() {
			return PflowSpecTrans.occurs_inh;
		}
		
		public String[] getChildNames() {
			return PflowSpecTrans.childNames;
		}
		
		public String[] getChildTypes() {
			return PflowSpecTrans.childTypes;
		}
		
		public Lazy[][] getChildInheritedAttributes() {
			return PflowSpecTrans.childInheritedAttributes;
		}
		
	}
	
	public RTTIManager.Prodleton<PflowSpecTrans> getProdleton() {
		return prodleton;
	}
	
	public final static RTTIManager.Prodleton<PflowSpecTrans> prodleton = new Prodleton();
	
	public static final NodeFactory<NFlowSpecInh> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NFlowSpecInh> {
		public Factory() {
			super();
		}
		
		public final NFlowSpecInh invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the calling context, and the node is never marked as a unique
			// invocation; the children are taken by position 0 to 2.
			return new PflowSpecTrans(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]);
		}
		
		public final AppTypeRep getType() {
			// A curried type: a three-argument function applied in turn to QNameAttrOccur, Dot_t
			// and FlowSpecInh, giving FlowSpecInh.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh")), new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh"));
		}
		
		public final String toString() {
			return "silver:compiler:definition:flow:syntax:flowSpecTrans";
		}
	}
	
	/**
	 * Fills the shared static equation tables. Each Lazy is later evaluated per decorated node,
	 * with the context giving access to that node's children and inherited attributes.
	 */
	static void initProductionAttributeDefinitions() {
		PflowSpecTrans.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// unparse is child 0's unparse, then ".", then child 2's unparse; children "a" and
				// "b" give "a.b".
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(new StringCatter("."), (StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh)));
			}
			
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/syntax/FlowSpec.sv"), 202, 2, 202, 54, 6858, 6910);
			}
		};
		// The collection object is created only if the slot is still empty, so an existing one is
		// kept and only its base equation is set below.
		if (PflowSpecTrans.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			PflowSpecTrans.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAinhList(Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
		((CollectionAttribute)PflowSpecTrans.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase( new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// If child 0's attrFound is false the base is the empty list. Otherwise child 2's
				// inhList is filtered with PnotTransAttr and each remaining entry is mapped to the
				// attribute's full name, ".", and the entry; with full name "m:foo" and entry
				// "bar" this yields "m:foo.bar".
				return ((Boolean)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFound__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() ? new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<StringCatter>() {
					public final StringCatter invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
						// The attribute declaration is decorated with no inherited attributes just
						// to read its fullName; lambdaArgs[0] is the list element being mapped.
						return new StringCatter((StringCatter)((Decorable)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo), new StringCatter(new StringCatter("."), (StringCatter)Util.demandIndex(lambdaArgs, 0)));
					}
					
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String"));
					}
					
					public final String toString() {
						return "lambda at silver:compiler:definition:flow:syntax:FlowSpec.sv:205:13";
					}
				}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return Pfilter.invoke(new OriginContext(context.getNode(), null), PnotTransAttr.factory, context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh));
					}
				})}, null) : ConsCell.nil;
			}
			
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/syntax/FlowSpec.sv"), 203, 2, 206, 12, 6913, 7059);
			}
		});
		// Same create-if-missing step as inhList; the base for refList is the empty list.
		if (PflowSpecTrans.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			PflowSpecTrans.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CArefList(Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
		((CollectionAttribute)PflowSpecTrans.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase( new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
			
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/syntax/FlowSpec.sv"), 207, 2, 207, 20, 7062, 7080);
			}
		});
		// Child 0's attrFor is a copy of this node's inherited onNt, so the attribute is looked up
		// on the nonterminal this spec describes.
		PflowSpecTrans.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new OriginContext(context.getNode(), null).attrAccessCopy((NType)context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh));
			}
			
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/syntax/FlowSpec.sv"), 209, 2, 209, 30, 7175, 7203);
			}
		};
		// Child 2's onNt is child 0's typerep, so the nested specification is evaluated against
		// the type that child 0 reports rather than this node's onNt.
		PflowSpecTrans.childInheritedAttributes[2][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new OriginContext(context.getNode(), null).attrAccessCopy((NType)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur));
			}
			
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/syntax/FlowSpec.sv"), 210, 2, 210, 30, 7206, 7234);
			}
		};
		// For errors, this production adds a piece to the collection instead of setting its base.
		if (PflowSpecTrans.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			PflowSpecTrans.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
		((CollectionAttribute)PflowSpecTrans.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// An error is produced only when child 0's found is true and its declaration is
				// not synthesized or not a translation attribute; because && short-circuits, the
				// declaration is never decorated when found is false. For example, a found
				// synthesized attribute that is not a translation attribute gives a one-element
				// list.
				return ((Boolean)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() && (!((Boolean)((Decorable)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() || !((Boolean)((Decorable)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()) ? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The error message and the error itself are built lazily and tagged with
						// child 0 as their origin; the message is child 0's name followed by the
						// fixed text.
						return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" is not a translation attribute and so cannot be within a flow type")}, null);
							}
						}));
					}
				}), ConsCell.nil) : ConsCell.nil;
			}
			
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/syntax/FlowSpec.sv"), 212, 2, 214, 123, 7238, 7474);
			}
		});
	}
	
}
