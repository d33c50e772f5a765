/*
 * Models the `errorLookup` alternative of a `QNameLookup`, which stands in for a failed name
 * lookup and carries one child, `msg`, a list of `silver:langutil:Message`. A node can be built in
 * three ways: directly through the constructors, through `Factory.invoke` from an origin context,
 * or through `Prodleton.reify` from an AST after its type, child count and annotations have been
 * checked. The attribute values come from static `Lazy` tables that every instance shares, and
 * `initProductionAttributeDefinitions` fills them. Those equations give empty `dcls`, a `found` of
 * true, a `fullName` of "err" and a monotype of the error type. `dcl` calls `Perror`, and the
 * child's messages form the base of the `errors` collection.
 */
package silver.compiler.definition.core;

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
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;

public final class PerrorLookup extends NQNameLookup {

	/**
	 * Stores `c_msg` exactly as given, possibly as an unevaluated thunk; it is forced only when
	 * `getChild_msg` is first called.
	 */
	public PerrorLookup(final NOriginInfo __origin, final boolean __unique, final Object c_msg) {
		super(__origin, __unique);
		this.msg=c_msg;
	}
	/**
	 * Non-unique by default, so `updateAnnos` may be called on nodes built this way.
	 */
	public PerrorLookup(final NOriginInfo __origin, final Object c_msg) {
		this(__origin, false, c_msg);
	}
	/**
	 * Builds the node with a null origin.
	 */
	public PerrorLookup(final boolean __unique, final Object c_msg) {
		this(null, __unique, c_msg);
	}
	public PerrorLookup(final Object c_msg) {
		this(null, c_msg);
	}

	/**
	 * Holds a pending value until the first demand, then holds the forced `ConsCell`.
	 */
	private Object msg;
	public final ConsCell getChild_msg() {
		final ConsCell result = (ConsCell)Util.demand(msg);
		// Writes the forced list back to the field so later calls return it without evaluating
		// again; `getChildLazy` then sees the forced value too.
		msg = result;
		return result;
	}

	/**
	 * This production declares no annotations, so only null or an empty array is valid here; null
	 * returns this node, and an empty array returns a copy.
	 */
	public final PerrorLookup updateAnnos(final Object[] newAnnos) {
		assert !isUnique;
		if (newAnnos == null)
			return this;
		else {
			assert newAnnos.length == 0;
			// The two-argument constructor drops the unique flag, so the copy is always non-unique
			// even though the origin and `msg` are shared.
			return new PerrorLookup(origin, msg);
		}
	}

	public static final int i_msg = 0;
	public String getNameOfChild(final int childNum) {
		switch(childNum) {
		case 0: return "msg";
		default: return null;
		}
	}
	/**
	 * Both branches return false, so `msg` is never decorated, whatever index is asked for.
	 */
	public boolean isChildDecorable(final int childNum) {
		switch(childNum) {
		case 0: return false;
		default: return false;
		}
	}
	public Object getChild(final int childNum) {
		switch(childNum) {
		case 0: return this.getChild_msg();
		default: return null;
		}
	}
	/**
	 * Unlike `getChild`, returns the field as stored, which may still be an unforced thunk.
	 */
	public Object getChildLazy(final int childNum) {
		switch(childNum) {
		case 0: return this.msg;
		default: return null;
		}
	}
	/**
	 * No child or local has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(int i) {
		switch(i) {
			default: return null;
			}
	}
	public final int getNumberOfChildren() { return 1; }
	public static final String[] childNames = {"msg"};
	public static final String[] childTypes = {
		null};
	/**
	 * All local-attribute tables are sized by the local count that `Init` records for
	 * `errorLookup`.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorLookup;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One table is shared by all instances and indexed by synthesized-attribute key; entries stay
	 * null until `initProductionAttributeDefinitions` runs.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NQNameLookup.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public Lazy getSynthesized(int key) { return synthesizedAttributes[key]; }
	public Lazy[] getLocalInheritedAttributes(int i) { return localInheritedAttributes[i]; }
	public Lazy[] getChildInheritedAttributes(int i) { return childInheritedAttributes[i]; }
	public boolean isLocalDecorable(int i) { return localDecorable[i]; }
	public Lazy getLocal(int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(int key) { return localDecSites[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(int i) { return occurs_local[i]; }
	public String getName() { return "silver:compiler:definition:core:errorLookup"; }

	// Produces a duplicate of this nonterminal. Does not run decoration/rewriting.
	public NQNameLookup duplicate(Node redex, ConsCell notes) {
		NOriginInfo oi;
		
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PerrorLookup(oi, this.isUnique, this.msg);
	}

	// Produces a duplicate of this nonterminal, with an updated OriginInfo. Does not run
	// decoration/rewriting.
	public NQNameLookup updateOriginInfo(NOriginInfo newOI) {
		return new PerrorLookup(newOI, this.isUnique, this.msg);
	}

	// Retrieves the type of this term.
	public final TypeRep getType() {
		TypeRep type;
		// A fresh type variable is made on each call, so every result reads as `QNameLookup<a>`
		// with its own `a`.
		TypeRep fresh_type = new VarTypeRep();
			type = new AppTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameLookup"), fresh_type);
		return type;
	}

	/**
	 * Until this runs, `getSynthesized` returns null for these keys, so it must be called before
	 * any attribute of an `errorLookup` node is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; 
				// The `dcls` equation returns the empty list.
				return (common.ConsCell)common.ConsCell.nil;
			}
			// Each `getSourceLocation` reports the span in QName.sv of the equation it belongs to,
			// for error reporting.
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/QName.sv"), Integer.valueOf(106), Integer.valueOf(2), Integer.valueOf(106), Integer.valueOf(16), Integer.valueOf(3689), Integer.valueOf(3703));
			}
			};
		synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; 
				// `found` is true for this production.
				return (Boolean)true;
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/QName.sv"), Integer.valueOf(107), Integer.valueOf(2), Integer.valueOf(107), Integer.valueOf(19), Integer.valueOf(3706), Integer.valueOf(3723));
			}
			};
		synthesizedAttributes[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; 
				// Demanding `dcl` calls `Perror` with a fixed text instead of producing a
				// declaration, with an origin context built from the node.
				return Perror.invoke((new common.OriginContext(context.getNode(), null)), new StringCatter("dcl demanded from errorLookup"));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/QName.sv"), Integer.valueOf(108), Integer.valueOf(2), Integer.valueOf(108), Integer.valueOf(51), Integer.valueOf(3726), Integer.valueOf(3775));
			}
			};
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; 
				return new StringCatter("err");
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/QName.sv"), Integer.valueOf(109), Integer.valueOf(2), Integer.valueOf(109), Integer.valueOf(23), Integer.valueOf(3778), Integer.valueOf(3799));
			}
			};
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; 
				// The type scheme is a monotype wrapping the error type, and each of the two new
				// nodes gets a construction origin from the current node.
				return (PmonoType)new silver.compiler.definition.type.PmonoType((new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true)), false, new silver.compiler.definition.type.PerrorType((new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true)), false));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/QName.sv"), Integer.valueOf(110), Integer.valueOf(2), Integer.valueOf(110), Integer.valueOf(41), Integer.valueOf(3802), Integer.valueOf(3841));
			}
			};
		// An existing collection object is reused rather than replaced, so any contributions
		// already attached to it are kept.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup]=new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx; 
				return context.childAsIs(PerrorLookup.i_msg);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/QName.sv"), Integer.valueOf(111), Integer.valueOf(2), Integer.valueOf(111), Integer.valueOf(20), Integer.valueOf(3844), Integer.valueOf(3862));
			}
			});
	}

	/**
	 * A single shared instance serves runtime reflection for this production.
	 */
	public static final RTTIManager.Prodleton<PerrorLookup> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PerrorLookup> {
		/**
		 * Checks the expected type, the child count and the annotations in that order, then
		 * reifies the only child as `[silver:langutil:Message]` and wraps it in a reification
		 * origin.
		 */
		public PerrorLookup reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			TypeRep fresh_type = new VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameLookup"), fresh_type);

			// Unification may bind type variables in `resultType`; a mismatch, such as asking for
			// a different nonterminal, raises a `SilverError`.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:core:errorLookup" + " AST.");
			}

			// For example, two child ASTs produce "expected 1 child(ren), but got 2.".
			if (childASTs.length != 1) {
				throw new SilverError("Production " + "silver:compiler:definition:core:errorLookup" + " expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[]{};
			// The expected list is empty, so any annotation at all is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + "silver:compiler:definition:core:errorLookup" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			java.lang.Object child0 = null;
			try {
				child0 = (java.lang.Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), (NAST)childASTs[0]);
			} catch(common.exceptions.SilverException e) {
			 // Wraps the failure with the production name, the child name "msg", the child count 1
			 // and the index 0, so the trace shows which child failed.
			 throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorLookup", "msg", 1, 0, e);
			}
			return new PerrorLookup(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), child0);
		}
	
		@Override
		public PerrorLookup constructDirect(final Object[] children, final Object[] annotations) {
			{
			int counter = 0;
			Object child0 = children[counter]; counter++;
			counter = 0;
			
			return new PerrorLookup(child0);
			}
		}

		@Override
		public final String getName() { return "silver:compiler:definition:core:errorLookup"; }
		public final RTTIManager.Nonterminalton<NQNameLookup> getNonterminalton() { return NQNameLookup.nonterminalton; }
		/**
		 * Renders the signature as `(QNameLookup<a> ::= [Message])` using full names.
		 */
		public final String getTypeUnparse() { return "(" + "silver:compiler:definition:core:QNameLookup" + "<a> ::= " + "[silver:langutil:Message]" + ")"; }
		public final int getChildCount() { return 1; }
		public final int getAnnoCount() {
			return 0;}
		public String[] getOccursInh() { return PerrorLookup.occurs_inh; }
		public final String[] getChildNames() { return PerrorLookup.childNames; }
		@Override public final String[] getChildTypes() { return PerrorLookup.childTypes; }
		@Override public final Lazy[][] getChildInheritedAttributes() { return PerrorLookup.childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PerrorLookup> getProdleton() { return prodleton; }

	public final static NodeFactory<NQNameLookup> factory = new Factory();

	public final static class Factory extends NodeFactory<NQNameLookup> {
	@Override
	public final NQNameLookup invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
	return new PerrorLookup(originCtx.makeNewConstructionOrigin(true), false, (java.lang.Object)children[0]);
}
@Override
public final AppTypeRep getType() {
TypeRep fresh_type;
	fresh_type = new VarTypeRep();

// A function type of one positional parameter and no named ones, taking `[Message]` and returning
// `QNameLookup` over a type variable made fresh on each call.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameLookup"), fresh_type));}

@Override
public final String toString() {
return "silver:compiler:definition:core:errorLookup";
}

}

}
