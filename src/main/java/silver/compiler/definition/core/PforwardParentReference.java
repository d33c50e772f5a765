/*
 * Represents one kind of Silver expression node that holds a single keyword-token child and never
 * forwards. It supplies three attribute equations. The unparse is a fixed text. The type is the
 * decorated form of the enclosing signature's output type. The error check fires when no input
 * element of that signature is shared. Tables of equations, locals and inherited attributes are
 * static arrays shared by every instance, filled by initProductionAttributeDefinitions, so lookups
 * made before that call find null slots. Nodes are built through the constructors, through the
 * Factory from a children array, or through the Prodleton when reifying from an AST.
 */
package silver.compiler.definition.core;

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

import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_HeytingAlgebra_Boolean;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pany;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

public final class PforwardParentReference extends NExpr {
	/**
	 * Index of the only child; every switch over child indices treats any other value as out of
	 * range.
	 */
	public static final int i__G_0 = 0;
	public static final String[] childNames = {"_G_0"};
	public static final String[] childTypes = {null};
	/**
	 * Size of every per-local array below, taken from the shared Init counter so that indices line
	 * up with Init's local attribute numbering.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_forwardParentReference;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by Init's synthesized-attribute numbers for Expr; only the slots given an equation
	 * in initProductionAttributeDefinitions are non-null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * One row for the single child; no row is assigned here, so getChildInheritedAttributes(0)
	 * yields null unless set elsewhere.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by the Expr inherited-attribute count; no entry is filled here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One entry per child; -1 marks the child as tied to no context type variable.
	 */
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	// Constructor
	public PforwardParentReference(final NOriginInfo origin, final boolean isUnique, final Object child) {
		super(origin, isUnique);
		// May hold an unevaluated thunk; it is only forced on first access through getChild__G_0.
		this.child = child;
	}
	
	public PforwardParentReference(final NOriginInfo origin, final Object child) {
		this(origin, false, child);
	}
	
	public PforwardParentReference(final boolean isUnique, final Object child) {
		this(null, isUnique, child);
	}
	
	public PforwardParentReference(final Object child) {
		this(null, child);
	}

	// Children
	private Object child;
	public final TForwardParent_kwd getChild__G_0() {
		// Forces the stored value; the cast throws ClassCastException if the demanded value is not
		// the keyword token.
		TForwardParent_kwd result = (TForwardParent_kwd)Util.demand(child);
		// Caches the forced token over the thunk, so later calls and getChildLazy see the
		// evaluated value.
		child = result;
		return result;
	}
	// Annotations

	@Override
	public final PforwardParentReference updateAnnos(final Object[] annos) {
		// Only non-unique nodes may be re-annotated.
		assert !isUnique;
		// A null array means no change, so the same instance is returned.
		if (annos == null) {
			return this;
		} else {
			// The production declares no annotations, so only an empty array is valid; the copy
			// keeps origin and child but goes through the two-argument constructor, which resets
			// isUnique to false.
			assert annos.length == 0;
			return new PforwardParentReference(origin, child);
		}
	}

	// Get names of children
	public String getNameOfChild(final int index) {
		switch (index) {
			case i__G_0:
				return "_G_0";
			default:
				return null;
		}
	}

	// Is child decorable?
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case i__G_0:
				// The child is a terminal token, so it is never decorated; unknown indices are
				// also reported as not decorable.
				return false;
			default:
				return false;
		}
	}

	// Access children as decorated or not when needed
	public Object getChild(final int index) {
		switch (index) {
			case i__G_0:
				// Unlike getChildLazy, this forces and caches the child.
				return getChild__G_0();
			default:
				return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
			case i__G_0:
				// Returns the stored value as is, which may still be an unevaluated thunk.
				return child;
			default:
				return null;
		}
	}
	
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	// Retrieve synthesized attribute
	@Override
	public Lazy getSynthesized(final int index) {
		// Returns null for attributes that have no equation on this production, such as when
		// initProductionAttributeDefinitions has not run yet.
		return synthesizedAttributes[index];
	}

	// Retrieve inherited attributes on local tree
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	// Retrieve inherited attributes on child tree
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Returns the undecorated node itself, since the node holds no decoration state of its
		// own.
		return this;
	}

	@Override
	public boolean hasForward() {
		// Because this is false, callers should not reach evalForward; if they do, it throws.
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:forwardParentReference erroneously claimed to forward");
	}
	
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	// Is local i a forward production
	public boolean getLocalIsForward(final int key) {
		// Keys must be below num_local_attrs, or the shared array lookup throws
		// ArrayIndexOutOfBoundsException; the same holds for the local lookups below.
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
		return "silver:compiler:definition:core:forwardParentReference";
	}
	
	@Override
	public NExpr duplicate(final Node redex, final ConsCell notes) {
		NOriginInfo oi;
		// With a redex, the new origin records both this node and the redex, using the notes for
		// each; without one, it records only this node.
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		// The copy shares the same child reference and keeps isUnique.
		return new PforwardParentReference(oi, isUnique, child);
	}
	
	public NExpr updateOriginInfo(NOriginInfo oi) {
		// Rebuilds the node with the given origin, keeping isUnique and sharing the child.
		return new PforwardParentReference(oi, isUnique, child);
	}
	
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	
	// Attribute access dispatch functions
	static void initProductionAttributeDefinitions() {
		// Equation silver:langutil:unparse attribute occurring on silver:compiler:definition:core:Expr
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
// line 272 "../grammars/silver/compiler/definition/core/Expr.sv"

		OriginContext originCtx = context.originCtx;
		// The unparse is the fixed keyword text, independent of the child token.
		return new StringCatter("forwardParent");
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(272), Integer.valueOf(2), Integer.valueOf(272), Integer.valueOf(32), Integer.valueOf(9203), Integer.valueOf(9233)); 
			}
		};
		// Equation silver:compiler:definition:type:typerep attribute occurring on silver:compiler:definition:core:Expr
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
// line 274 "../grammars/silver/compiler/definition/core/Expr.sv"

		OriginContext originCtx = context.originCtx;
		// Reads the inherited frame, decorates it, takes its signature and the signature's output
		// element, decorates that element for its typerep, then decorates the type and takes
		// asDecoratedType; each step is wrapped in attrAccessCopy under this node's origin
		// context.
		return new OriginContext(
			context.getNode(), null).attrAccessCopy(((NType)((Decorable)new OriginContext(
				context.getNode(), null).attrAccessCopy(((NType)((Decorable)((NNamedSignature)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr)).decorate(context, null, null)
				.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
				.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
				.decorate(context, null, null)
				.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))))
				.decorate(context, null, null)
				.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type)));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(274), Integer.valueOf(2), Integer.valueOf(274), Integer.valueOf(74), Integer.valueOf(9237), Integer.valueOf(9309)); 
			}
		};
		// Equation silver:langutil:errors attribute occurring on silver:compiler:definition:core:Expr
		if ( synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null ) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); 
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
// line 275 "../grammars/silver/compiler/definition/core/Expr.sv"

		OriginContext originCtx = context.originCtx;
		// Maps elementShared over the signature's input elements and feeds the list to any. When
		// no element is shared, the negation yields one error. For example, two inputs give
		// [false, false], any gives false, and one error results. An empty input list also yields
		// the error.
		return !((Boolean)Util.uncheckedCast((Object)Pany.invoke(
			new OriginContext(context.getNode(), null),
			new Isilver_core_HeytingAlgebra_Boolean(),
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return new Isilver_core_Functor_List().getMember_map().invoke(
						new OriginContext(context.getNode(), null),
						new Object[] {new NodeFactory<Boolean>() {
							@Override
							public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
								// Each input element is decorated against this node's context
								// before its elementShared flag is read.
								return (Boolean)((Decorable)Util.demandIndex(children, 0)).decorate(
									context,
									null,
									null
								)
									.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement);
							}
							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("Boolean"));
							}
							@Override
							public final String toString() {
								return "lambda at silver:compiler:definition:core:Expr.sv:276:16";
							}
						}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((NNamedSignature)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr)).decorate(context, null, null)
				.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
				.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
							}
						})},
						null
					);
				}
			})
		)))
			? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// The error is placed using the origin of this node's context.
					return PerrFromOrigin.invoke(
						new OriginContext(context.getNode(), null),
						context,
						new StringCatter("This production has no shared children, and thus is not known to be the target of forwarding.")
					);
				}
			}), ConsCell.nil)
			: ConsCell.nil;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(275), Integer.valueOf(2), Integer.valueOf(278), Integer.valueOf(12), Integer.valueOf(9312), Integer.valueOf(9535)); 
			}
		});
	}
	

	/**
	 * Single shared instance used for runtime type information and reification of this production.
	 */
	public static final RTTIManager.Prodleton<PforwardParentReference> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PforwardParentReference> {
		@Override
		public PforwardParentReference reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs must pair one-to-one; checked only when assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// The requested type must unify with Expr, the only type this production builds.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:forwardParentReference AST.");
			}
			// Exactly one child AST is accepted.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:core:forwardParentReference expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// The production takes no annotations, so any supplied annotation name fails this
			// equality check.
			String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:forwardParentReference expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object child = null;
			try {
				// The child is reified as the keyword-token type; a failure is rethrown with the
				// production name, the child name, the child count of 1 and index 0 for tracing.
				child = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ForwardParent_kwd"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:forwardParentReference", "_G_0", 1, 0, e);
			}
			// The origin records the source AST and the rules, marked as set by reification.
			return new PforwardParentReference(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), child);
		}
		@Override
		public PforwardParentReference constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			// Reads the single child; the counter steps and reset have no further effect, and the
			// annotations argument is ignored.
			Object child = children[counter];
			counter += 1;
			counter = 0;
			// Built without origin info and as non-unique.
			return new PforwardParentReference(child);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:definition:core:forwardParentReference";
		}
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Signature text: one keyword-token child producing an Expr.
			return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:ForwardParent_kwd)";
		}
		@Override
		public int getChildCount() {
			// Must agree with childNames, childTypes and the arity check in reify.
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return PforwardParentReference.occurs_inh;
		}
		@Override
		public String[] getChildNames() {
			return PforwardParentReference.childNames;
		}
		@Override
		public String[] getChildTypes() {
			return PforwardParentReference.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PforwardParentReference.childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PforwardParentReference> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory for building this node from a children array, such as when the production is
	 * used as a function value.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the calling context's new-construction origin; the node is
			// non-unique and the annotations argument is ignored.
			return new PforwardParentReference(originCtx.makeNewConstructionOrigin(true), false, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Function type of one argument, from the keyword token to Expr, with no named
			// parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:ForwardParent_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:forwardParentReference";
		}
	}
}
