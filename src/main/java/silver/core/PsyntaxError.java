/*
 * Represents a parse error node with four children: a diagnostic string, a location and two lists
 * of names. Each accessor demands its child on first use and caches it. The Prodleton checks that
 * an AST holds four children and reifies each at its declared type in order, and Factory builds a
 * node from an argument array. No synthesized or inherited attribute equations are defined here.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

/** Production silver:core:syntaxError.  */
public final class PsyntaxError extends NParseError {
	/**
	 * Indices 0 to 3 follow the order of childNames, childTypes, the constructor and getChild.
	 */
	public static final int i_diagnosticString = 0;
	public static final int i_location = 1;
	public static final int i_expectedNames = 2;
	public static final int i_matchedNames = 3;
	public static final String[] childNames = {"diagnosticString", "location", "expectedNames", "matchedNames"};
	/**
	 * The two list children record null here. Their list-of-String type appears in reify and
	 * getType.
	 */
	public static final String[] childTypes = {"String", "silver:core:Location", null, null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds one row per child, and no rows are filled here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final RTTIManager.Prodleton<PsyntaxError> prodleton = new Prodleton();
	public static final NodeFactory<NParseError> factory = new Factory();
	/**
	 * Each field holds a thunk until its getter demands it and stores the result back.
	 */
	private Object child_diagnosticString;
	private Object child_location;
	private Object child_expectedNames;
	private Object child_matchedNames;

	public PsyntaxError(final boolean isUnique, final Object c_diagnosticString, final Object c_location, final Object c_expectedNames, final Object c_matchedNames) {
		super(isUnique); this.child_diagnosticString = c_diagnosticString; this.child_location = c_location; this.child_expectedNames = c_expectedNames; this.child_matchedNames = c_matchedNames;
	}
	/**
	 * The demanded value is assigned as a StringCatter and cached, so later calls skip the demand.
	 */
	public final StringCatter getChild_diagnosticString() { final StringCatter result = Util.demand(child_diagnosticString); child_diagnosticString = result; return result; }
	public final NLocation getChild_location() { final NLocation result = Util.demand(child_location); child_location = result; return result; }
	/**
	 * Both list getters return ConsCell, the list form that reify builds for the [String]
	 * children.
	 */
	public final ConsCell getChild_expectedNames() { final ConsCell result = Util.demand(child_expectedNames); child_expectedNames = result; return result; }
	public final ConsCell getChild_matchedNames() { final ConsCell result = Util.demand(child_matchedNames); child_matchedNames = result; return result; }

	@Override public String getName() { return "silver:core:syntaxError"; }
	@Override public int getNumberOfChildren() { return 4; }
	/**
	 * An out-of-range index gives null here, whereas getNameOfChild indexes childNames directly
	 * and throws for it.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_diagnosticString(); case 1: return getChild_location(); case 2: return getChild_expectedNames(); case 3: return getChild_matchedNames(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_diagnosticString; case 1: return child_location; case 2: return child_expectedNames; case 3: return child_matchedNames; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * None of the four children is decorable.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxError> {
		@Override
		public PsyntaxError reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The type is fixed, so unification only checks resultType against ParseError.
			final TypeRep givenType = new BaseTypeRep("silver:core:ParseError");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:syntaxError AST.");
			// Exactly four child ASTs are needed, in the order of childNames.
			if (childASTs.length != 4) throw new SilverError("Production silver:core:syntaxError expected 4 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:syntaxError expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_diagnosticString;
			// Children are reified one at a time in order, so the first failing child stops the
			// rest. Each failure names the child, the count 4 and its index.
			try { c_diagnosticString = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:syntaxError", "diagnosticString", 4, 0, ex); }
			final Object c_location;
			try { c_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[1]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:syntaxError", "location", 4, 1, ex); }
			final Object c_expectedNames;
			// Both name lists are reified at type [String].
			try { c_expectedNames = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[2]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:syntaxError", "expectedNames", 4, 2, ex); }
			final Object c_matchedNames;
			try { c_matchedNames = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[3]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:syntaxError", "matchedNames", 4, 3, ex); }
			return new PsyntaxError(false, c_diagnosticString, c_location, c_expectedNames, c_matchedNames);
		}
		/**
		 * Builds from four array slots with no count or type check, so a shorter array throws
		 * ArrayIndexOutOfBoundsException.
		 */
		@Override public PsyntaxError constructDirect(final Object[] children, final Object[] annos) { return new PsyntaxError(false, children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:core:syntaxError"; }
		@Override public RTTIManager.Nonterminalton<NParseError> getNonterminalton() { return NParseError.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PsyntaxError> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NParseError> {
		@Override public NParseError invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PsyntaxError(false, children[0], children[1], children[2], children[3]); }
		/**
		 * The curried type String -> Location -> [String] -> [String] -> ParseError, built by
		 * applying FunctionTypeRep(4) to each parameter in turn.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:core:ParseError")); }
		@Override public String toString() { return "silver:core:syntaxError"; }
	}
}
