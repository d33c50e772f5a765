/*
 * A syntax-tree node for a type signature whose right-hand side is empty: it holds a
 * left-hand-side child `l` and a `CCEQ_t` child, and both are stored unforced until they are first
 * demanded. Attribute equations live in static tables shared by every instance and indexed by
 * `Init` constants, and `initProductionAttributeDefinitions` fills the two synthesized entries,
 * `unparse` and `typerep`. `unparse` appends " ::=" to the child's unparse, and `typerep` builds a
 * zero-arity function type applied to the child's optional type. `Prodleton` rebuilds nodes from
 * an AST or from a positional array, and `Factory` builds them from a child array with a fresh
 * construction origin.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfunctionType;
import silver.core.Isilver_core_Semigroup_String;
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

public final class PsignatureEmptyRhs extends NSignature {
	/**
	 * Child index constants used by every switch below; `l` is slot 0 and `_G_0` is slot 1,
	 * matching the order in `childNames` and `childTypes`.
	 */
	public static final int i_l = 0;
	public static final int i__G_0 = 1;
	public static final String[] childNames = {"l", "_G_0"};
	/**
	 * The second entry is null, so `getChildTypes` reports no type name for `_G_0` even though
	 * reification and `Factory.getType` use `CCEQ_t` for it.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:type:syntax:SignatureLHS", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_signatureEmptyRhs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Slots are indexed by `Init` attribute constants; only the `unparse` and `typerep` slots are
	 * assigned, in `initProductionAttributeDefinitions`, and `getSynthesized` returns null for the
	 * rest.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block allocates only row 0, so row 1 stays null, which fits
	 * `_G_0` not being decorable.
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
		// Row for `l` is sized by the inherited-attribute count of `NSignatureLHS`, the declared
		// type of that child.
		childInheritedAttributes[0] = new Lazy[NSignatureLHS.num_inh_attrs];
	}
	/**
	 * Holds either an unevaluated thunk or the demanded value; `getChild_l` overwrites it with the
	 * value so later reads skip evaluation.
	 */
	private Object child_l;
	private Object child__G_0;
	/**
	 * Primary constructor; the other three delegate here, defaulting the origin to null and
	 * `__isUnique` to false.
	 */
	public PsignatureEmptyRhs(final NOriginInfo __origin, final boolean __isUnique, final Object child_l, final Object child__G_0) {
		super(__origin, __isUnique);
		this.child_l = child_l;
		this.child__G_0 = child__G_0;
	}
	public PsignatureEmptyRhs(final NOriginInfo __origin, final Object child_l, final Object child__G_0) {
		this(__origin, false, child_l, child__G_0);
	}
	public PsignatureEmptyRhs(final boolean __isUnique, final Object child_l, final Object child__G_0) {
		this(null, __isUnique, child_l, child__G_0);
	}
	public PsignatureEmptyRhs(final Object child_l, final Object child__G_0) {
		this(null, child_l, child__G_0);
	}
	public final NSignatureLHS getChild_l() {
		final NSignatureLHS result = (NSignatureLHS) Util.demand(child_l);
		// Caches the forced value in place of the thunk.
		child_l = result;
		return result;
	}
	public final TCCEQ_t getChild__G_0() {
		final TCCEQ_t result = (TCCEQ_t) Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final PsignatureEmptyRhs updateAnnos(final Object[] annos) {
		// Only non-unique nodes may be rebuilt; the assertions run only when assertions are
		// enabled.
		assert(!this.isUnique);
		// A null annotation array returns this same node. Otherwise the array must be empty, since
		// the production declares no annotations, and a non-unique copy is built that keeps the
		// children unforced.
		if(annos == null) { return this; }
		assert(annos.length == 0);
		return new PsignatureEmptyRhs(this.origin, child_l, child__G_0);
	}
	public String getNameOfChild(final int i) {
		switch(i) {
		case i_l: return "l";
		case i__G_0: return "_G_0";
		default: return null;
		}
	}
	public boolean isChildDecorable(final int i) {
		switch(i) {
		case i_l: return true;
		case i__G_0: return false;
		default: return false;
		}
	}
	/**
	 * Forces the child through its getter, while `getChildLazy` below returns the stored thunk or
	 * value without evaluating it.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case i_l: return this.getChild_l();
		case i__G_0: return this.getChild__G_0();
		default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		switch(i) {
		case i_l: return child_l;
		case i__G_0: return child__G_0;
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
		return 2;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node with `l` replaced by the context's undecorated form of that child;
		// `_G_0` is passed through unchanged because it is not decorated.
		return new PsignatureEmptyRhs(this.origin, context.childUndecoratedLazy(i_l), child__G_0);
	}
	/**
	 * Always false, so `evalForward` should not be reached and throws if it is.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:signatureEmptyRhs erroneously claimed to forward");
	}
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}
	public boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}
	public Lazy getLocal(final int i) { return localAttributes[i]; }
	public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:definition:type:syntax:signatureEmptyRhs";
	}
	/**
	 * Copies this node with an origin that records the node itself, plus the redex when one is
	 * given. `l` is deep-copied with a null redex, and `_G_0` is shared with the original.
	 */
	public NSignature duplicate(final Node redex, final ConsCell copiedDefs) {
		NOriginInfo oi;
		if(redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, copiedDefs, Boolean.valueOf(true), copiedDefs, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), copiedDefs, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PsignatureEmptyRhs(oi, this.isUnique, getChild_l().duplicate(null, copiedDefs), child__G_0);
	}
	/**
	 * Keeps the raw children so that changing the origin forces nothing.
	 */
	public NSignature updateOriginInfo(final NOriginInfo origin) {
		return new PsignatureEmptyRhs(origin, this.isUnique, this.child_l, this.child__G_0);
	}
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
	}
	static void initProductionAttributeDefinitions() {
		{
			// `unparse` joins, through the String semigroup `append`, the child's lazily passed
			// `unparse` with " ::="; for example, a child unparsing as "x" gives "x ::=".
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_l, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS), new StringCatter(" ::=")}, null);
				}
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), Integer.valueOf(374), Integer.valueOf(2), Integer.valueOf(374), Integer.valueOf(36), Integer.valueOf(14251), Integer.valueOf(14285));
				}
			};
			synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// `typerep` calls the global `appTypes` with a zero-arity function type and a
					// lazily built list of argument types, which has one element when the child's
					// `maybeType` is `just(t)` and is empty when it is `nothing`.
					return ((NodeFactory<NType>)(Object)silver.compiler.definition.type.Init.global_appTypes.eval()).invoke(new OriginContext(context.getNode(), null), new Object[] {new PfunctionType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Integer.valueOf(0), ConsCell.nil), new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
						// Forcing this demands `l`'s decorated `maybeType`, which is the scrutinee
						// of the match below.
						final Thunk<NMaybe> __SV_LOCAL_20528___match_expr_20525 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
							return (NMaybe)context.childDecorated(i_l).synthesized(Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS);
						}});
						return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
							// Fallback raised through `error` only when the scrutinee is neither
							// `just` nor `nothing`.
							final Thunk<ConsCell> __SV_LOCAL_20526___match_fail_20527 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax:TypeExpr.sv:375:46\n")));
							}});
							return new PatternLazy<NMaybe, ConsCell>() { public final ConsCell eval(final DecoratedNode context, final NMaybe scrutineeIter) {
								final NMaybe scrutineeNode = scrutineeIter;
								if(scrutineeNode instanceof Pjust) {
									// Payload of the `just`, extracted lazily so the type itself
									// is not forced here.
									final Thunk<NType> __SV_LOCAL___pv20532___sv_pv_20533_t = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
										return (NType)Util.uncheckedCast(((Pjust) scrutineeNode).getChild__G_0());
									}});
									return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											return (ConsCell)__SV_LOCAL_20526___match_fail_20527.eval();
										}});
										return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											final Thunk<NType> __SV_LOCAL_20536_t = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
												return (NType)__SV_LOCAL___pv20532___sv_pv_20533_t.eval();
											}});
											// Single-element list `[t]`, so in the `just` case the
											// zero-arity function type is applied to exactly one
											// type.
											return new ConsCell(__SV_LOCAL_20536_t, ConsCell.nil);
										}}).eval();
									}}).eval();
								}
								// With no type on the left-hand side, `appTypes` receives an empty
								// list.
								if(scrutineeNode instanceof Pnothing) {
									return ConsCell.nil;
								}
								return (ConsCell)__SV_LOCAL_20526___match_fail_20527.eval();
							}}.eval(context, (NMaybe)__SV_LOCAL_20528___match_expr_20525.eval());
						}}).eval();
					}})}, null);
				}
				// Reports the location of this equation in the grammar source for error messages.
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), Integer.valueOf(375), Integer.valueOf(2), Integer.valueOf(375), Integer.valueOf(104), Integer.valueOf(14288), Integer.valueOf(14390));
				}
			};
		}
	}
	/**
	 * Shared runtime-type descriptor, also returned by `getProdleton`.
	 */
	public static final RTTIManager.Prodleton<PsignatureEmptyRhs> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PsignatureEmptyRhs> {
		/**
		 * Rebuilds a node from an AST and checks three things in order: the requested type must
		 * unify with `Signature`, there must be exactly 2 child ASTs, and there must be no
		 * annotation names. Each child is then reified against its own type, and the origin is
		 * marked as coming from reification.
		 */
		public PsignatureEmptyRhs reify(NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length );
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
			// For example, requesting a different base type makes `unify` fail, and a
			// `SilverError` names both types.
			if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:signatureEmptyRhs AST."); }
			if(childASTs.length != 2) { throw new SilverError("Production silver:compiler:definition:type:syntax:signatureEmptyRhs expected 2 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[0];
			// Compares against an empty array, so any annotation name at all is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:type:syntax:signatureEmptyRhs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
			Object child_l = null;
			Object child__G_0;
			// A failure in a child is rewrapped with the production name, the child's name, the
			// child count and the child's index, which keeps the failing path traceable.
			try { child_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), childASTs[0]); } catch(SilverException ex) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureEmptyRhs", "l", 2, 0, ex); }
			try { child__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[1]); } catch(SilverException ex) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureEmptyRhs", "_G_0", 2, 1, ex); }
			
			return new PsignatureEmptyRhs(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), child_l, child__G_0);
		}
		/**
		 * Takes children by position, slot 0 for `l` and slot 1 for `_G_0`, ignores `annotations`,
		 * and builds the node with a null origin.
		 */
		public PsignatureEmptyRhs constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object child_l = children[counter]; counter++;
			final Object child__G_0 = children[counter]; counter++;
			
			counter = 0;
			return new PsignatureEmptyRhs(child_l, child__G_0);
		}
		public String getName() {
			return "silver:compiler:definition:type:syntax:signatureEmptyRhs";
		}
		public RTTIManager.Nonterminalton<NSignature> getNonterminalton() {
			return NSignature.nonterminalton;
		}
		/**
		 * Curried signature text, with the result type first and then the two child types in
		 * order.
		 */
		public String getTypeUnparse() { return "(silver:compiler:definition:type:syntax:Signature ::= silver:compiler:definition:type:syntax:SignatureLHS silver:compiler:definition:core:CCEQ_t)"; }
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 0; }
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
	public RTTIManager.Prodleton<PsignatureEmptyRhs> getProdleton() { return prodleton; }
	public static final NodeFactory<NSignature> factory = new Factory();
	public static final class Factory extends NodeFactory<NSignature> {
		public final NSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds a non-unique node whose origin comes from the caller's context, taking
			// `children[0]` as `l` and `children[1]` as `_G_0`; `annotations` is unused.
			return new PsignatureEmptyRhs(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Curried function type: a two-parameter function constructor with an empty name
			// array, applied to `SignatureLHS` and then `CCEQ_t`, with `Signature` as the result.
			return new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS")),
							new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")
						),
						new BaseTypeRep("silver:compiler:definition:type:syntax:Signature")
					);
		}
		public final String toString() { return "silver:compiler:definition:type:syntax:signatureEmptyRhs"; }
	}
}
