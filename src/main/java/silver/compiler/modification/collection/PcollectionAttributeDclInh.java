/*
 * Represents an AGDcl declaration node with nine children in a fixed order: terminals at positions
 * 0, 1, 4, 6 and 8, and a Name, a BracketedOptTypeExprs, a TypeExpr and a NameOrBOperator at
 * positions 2, 3, 5 and 7. Those four non-terminal children are the decorable ones, and they are
 * the only rows given inherited-attribute slots in the static block. Every construction path (the
 * constructors, Prodleton.reify through constructDirect, and Factory.invoke) takes the nine
 * children in that same order. Each getter forces its child on first use and caches the result,
 * while the attribute tables are static and shared by all instances.
 */
package silver.compiler.modification.collection;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:collection:collectionAttributeDclInh. */
public final class PcollectionAttributeDclInh extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Index constants for the nine children; they must agree with childNames, childTypes, the
	 * constructor parameter order, the getChild switch and the order reify processes child ASTs.
	 */
	public static final int i__G_0 = 0;
	public static final int i__G_1 = 1;
	public static final int i_a = 2;
	public static final int i_tl = 3;
	public static final int i__G_4 = 4;
	public static final int i_te = 5;
	public static final int i__G_6 = 6;
	public static final int i_q = 7;
	public static final int i__G_8 = 8;
	/**
	 * Terminal children keep positional names such as _G_4, which ChildReifyTraceException reports
	 * when that child fails to reify.
	 */
	public static final String[] childNames = {"_G_0", "_G_1", "a", "tl", "_G_4", "te", "_G_6", "q", "_G_8"};
	/**
	 * Entry i is the type reify uses for child i; for example, entry 7 is NameOrBOperator for q.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Terminal", "silver:compiler:definition:core:Terminal", "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:Terminal", "silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:core:Terminal", "silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:core:Terminal"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Nine rows; the rows for terminal positions 0, 1, 4, 6 and 8 stay null, so
	 * getChildInheritedAttributes returns null for them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[9][];
	/**
	 * The local attribute count comes from Init, and each local table below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_collectionAttributeDclInh;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	static { childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs]; childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs]; childInheritedAttributes[5] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs]; childInheritedAttributes[7] = new Lazy[silver.compiler.modification.collection.NNameOrBOperator.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PcollectionAttributeDclInh> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	/**
	 * Each field holds the constructor argument until its getter forces it, and the forced value
	 * afterwards.
	 */
	private Object child__G_0;
	private Object child__G_1;
	private Object child_a;
	private Object child_tl;
	private Object child__G_4;
	private Object child_te;
	private Object child__G_6;
	private Object child_q;
	private Object child__G_8;
	/**
	 * Parameters follow child index order 0 to 8. Because every child parameter is typed Object,
	 * passing two of them in the wrong order compiles and only shows up later as a failed cast in
	 * a typed getter.
	 */
	public PcollectionAttributeDclInh(final NOriginInfo origin, final boolean isUnique, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_4, final Object c_te, final Object c__G_6, final Object c_q, final Object c__G_8) {
		super(origin, isUnique);
		this.child__G_0 = c__G_0;
		this.child__G_1 = c__G_1;
		this.child_a = c_a;
		this.child_tl = c_tl;
		this.child__G_4 = c__G_4;
		this.child_te = c_te;
		this.child__G_6 = c__G_6;
		this.child_q = c_q;
		this.child__G_8 = c__G_8;
	}
	/**
	 * Both shorter constructors leave the origin null; this one takes the uniqueness flag, and the
	 * next fixes it to false.
	 */
	public PcollectionAttributeDclInh(final boolean isUnique, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_4, final Object c_te, final Object c__G_6, final Object c_q, final Object c__G_8) { this(null, isUnique, c__G_0, c__G_1, c_a, c_tl, c__G_4, c_te, c__G_6, c_q, c__G_8); }
	public PcollectionAttributeDclInh(final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_4, final Object c_te, final Object c__G_6, final Object c_q, final Object c__G_8) { this(null, false, c__G_0, c__G_1, c_a, c_tl, c__G_4, c_te, c__G_6, c_q, c__G_8); }
	/**
	 * Terminal children are returned as plain Object: each getter forces its child with
	 * Util.demand and stores the result back in the field.
	 */
	public final Object getChild__G_0() { final Object r = (Object) Util.demand(child__G_0); child__G_0 = r; return r; }
	public final Object getChild__G_1() { final Object r = (Object) Util.demand(child__G_1); child__G_1 = r; return r; }
	/**
	 * Forces the child and casts it to NName, so a forced value of another type throws
	 * ClassCastException.
	 */
	public final silver.compiler.definition.core.NName getChild_a() { final silver.compiler.definition.core.NName r = (silver.compiler.definition.core.NName) Util.demand(child_a); child_a = r; return r; }
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() { final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs r = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) Util.demand(child_tl); child_tl = r; return r; }
	public final Object getChild__G_4() { final Object r = (Object) Util.demand(child__G_4); child__G_4 = r; return r; }
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() { final silver.compiler.definition.type.syntax.NTypeExpr r = (silver.compiler.definition.type.syntax.NTypeExpr) Util.demand(child_te); child_te = r; return r; }
	public final Object getChild__G_6() { final Object r = (Object) Util.demand(child__G_6); child__G_6 = r; return r; }
	/**
	 * Any NameOrBOperator subclass passes the cast, for instance a node from the bandOperator or
	 * borOperator production.
	 */
	public final silver.compiler.modification.collection.NNameOrBOperator getChild_q() { final silver.compiler.modification.collection.NNameOrBOperator r = (silver.compiler.modification.collection.NNameOrBOperator) Util.demand(child_q); child_q = r; return r; }
	public final Object getChild__G_8() { final Object r = (Object) Util.demand(child__G_8); child__G_8 = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:collection:collectionAttributeDclInh"; }
	@Override public int getNumberOfChildren() { return 9; }
	/**
	 * Indexes 0 to 8 call the matching getter and so force that child; any other index returns
	 * null without error.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_0(); case 1: return getChild__G_1(); case 2: return getChild_a(); case 3: return getChild_tl(); case 4: return getChild__G_4(); case 5: return getChild_te(); case 6: return getChild__G_6(); case 7: return getChild_q(); case 8: return getChild__G_8(); default: return null; } }
	/**
	 * Same mapping as getChild, but each field is returned as stored, whether forced or not.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_0; case 1: return child__G_1; case 2: return child_a; case 3: return child_tl; case 4: return child__G_4; case 5: return child_te; case 6: return child__G_6; case 7: return child_q; case 8: return child__G_8; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 9 ? childNames[i] : null; }
	/**
	 * True exactly for the Name, BracketedOptTypeExprs, TypeExpr and NameOrBOperator children;
	 * terminal children are not decorable.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 2:case 3:case 5:case 7: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * No range check: index 9 or a negative index throws ArrayIndexOutOfBoundsException, unlike
	 * getNameOfChild, which returns null.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	@Override public boolean isLocalDecorable(final int i) { return localDecorable[i]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
	/**
	 * Builds origin info naming this node as the source, adding the redex when it is non-null,
	 * then copies all nine children in their current, possibly unforced state.
	 */
	@Override public silver.compiler.definition.core.NAGDcl duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PcollectionAttributeDclInh(oi, isUnique, child__G_0, child__G_1, child_a, child_tl, child__G_4, child_te, child__G_6, child_q, child__G_8);
	}
	/**
	 * All nine children and the uniqueness flag carry over; only the origin info changes.
	 */
	@Override public silver.compiler.definition.core.NAGDcl updateOriginInfo(final NOriginInfo oi) { return new PcollectionAttributeDclInh(oi, isUnique, child__G_0, child__G_1, child_a, child_tl, child__G_4, child_te, child__G_6, child_q, child__G_8); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }
	/**
	 * The body is empty, so calling it leaves every table of this class as allocated.
	 */
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PcollectionAttributeDclInh> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PcollectionAttributeDclInh> {
		/**
		 * Validates in order that the result type unifies with AGDcl, that there are exactly 9
		 * child ASTs, and that no annotation names are present. Children are then reified from
		 * index 0 to 8 against the types listed in childTypes. The first failure aborts with
		 * ChildReifyTraceException carrying the child's name, the count 9 and its index, so a bad
		 * type expression reports te at index 5 and children 6 to 8 are never attempted.
		 */
		@Override public PcollectionAttributeDclInh reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:AGDcl"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:AGDcl production silver:compiler:modification:collection:collectionAttributeDclInh AST.");
			if (childASTs.length != 9) throw new SilverError("Production silver:compiler:modification:collection:collectionAttributeDclInh expected 9 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:collection:collectionAttributeDclInh expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[9];
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Terminal"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "_G_0", 9, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Terminal"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "_G_1", 9, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "a", 9, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "tl", 9, 3, e); }
			try { c[4] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Terminal"), childASTs[4]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "_G_4", 9, 4, e); }
			try { c[5] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "te", 9, 5, e); }
			try { c[6] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Terminal"), childASTs[6]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "_G_6", 9, 6, e); }
			try { c[7] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), childASTs[7]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "q", 9, 7, e); }
			try { c[8] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Terminal"), childASTs[8]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "_G_8", 9, 8, e); }
			// copyOfRange(c, 0, 9) is the full child array, and copyOfRange(c, 9, 9) is an empty
			// annotation array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 9), java.util.Arrays.copyOfRange(c, 9, 9));
		}
		/**
		 * Passes the nine children by position with a null origin and the uniqueness flag false;
		 * annos is ignored.
		 */
		@Override public PcollectionAttributeDclInh constructDirect(final Object[] children, final Object[] annos) { return new PcollectionAttributeDclInh(null, false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8]); }
		@Override public String getName() { return "silver:compiler:modification:collection:collectionAttributeDclInh"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:Terminal silver:compiler:definition:core:Terminal silver:compiler:definition:core:Name silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:core:Terminal silver:compiler:definition:type:syntax:TypeExpr silver:compiler:definition:core:Terminal silver:compiler:modification:collection:NameOrBOperator silver:compiler:definition:core:Terminal)"; }
		@Override public int getChildCount() { return 9; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * Same positional mapping as constructDirect, but the origin comes from originCtx;
		 * annotations are unused.
		 */
		@Override public silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PcollectionAttributeDclInh(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8]); }
		/**
		 * Nine nested applications: the nine-argument function type is applied to each child type
		 * in order from 0 to 8, and the outermost application supplies the result type AGDcl.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(9, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Terminal")), new BaseTypeRep("silver:compiler:definition:core:Terminal")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:Terminal")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Terminal")), new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator")), new BaseTypeRep("silver:compiler:definition:core:Terminal")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		@Override public String toString() { return "silver:compiler:modification:collection:collectionAttributeDclInh"; }
	}
}
