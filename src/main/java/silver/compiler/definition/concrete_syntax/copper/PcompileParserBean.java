/*
 * Represents an IO action node with eight children: a SyntaxRoot followed by four Strings and
 * three Booleans. Children are stored as passed and are forced and cached in their fields on first
 * access through the getChild_ getters. When the action runs, perform forces only packageName and
 * parserName, writes a message to standard error saying the parser was not generated, and returns
 * Integer 1. Prodleton reconstructs the node from reflected ASTs and Factory from argument arrays,
 * and the grammar's Init registers the prodleton in its postInit phase.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/**
 * Production silver:compiler:definition:concrete_syntax:copper:compileParserBean. Stand-in: the
 * parser generator it would run is not part of this build, so it reports that and fails (README).
 */
public final class PcompileParserBean extends silver.core.NIO {
	/**
	 * Child indices 0..7, matching getChild, getChildLazy, childNames, childTypes and the
	 * Prodleton's childASTs order.
	 */
	public static final int i_parser = 0;
	public static final int i_packageName = 1;
	public static final int i_parserName = 2;
	public static final int i_runMDA = 3;
	public static final int i_outFile = 4;
	public static final int i_dumpHtml = 5;
	public static final int i_dumpHtmlTo = 6;
	public static final int i_xmlDump = 7;
	/**
	 * Parallel arrays indexed by the i_ constants; childTypes gives the Silver type each child is
	 * reified against.
	 */
	public static final String[] childNames = {"parser", "packageName", "parserName", "runMDA", "outFile", "dumpHtml", "dumpHtmlTo", "xmlDump"};
	public static final String[] childTypes = {"silver:compiler:definition:concrete_syntax:ast:SyntaxRoot", "String", "String", "Boolean", "String", "Boolean", "String", "Boolean"};
	/**
	 * Shared across instances and indexed by attribute slot numbers; this class's initializer
	 * assigns no entries.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Eight slots, one per child; the inner arrays are not allocated here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final RTTIManager.Prodleton<PcompileParserBean> prodleton = new Prodleton();
	public static final NodeFactory<silver.core.NIO> factory = new Factory();
	/**
	 * Child fields hold the constructor arguments, possibly unevaluated, until their getters
	 * replace them with the demanded values.
	 */
	private Object child_parser;
	private Object child_packageName;
	private Object child_parserName;
	private Object child_runMDA;
	private Object child_outFile;
	private Object child_dumpHtml;
	private Object child_dumpHtmlTo;
	private Object child_xmlDump;
	/**
	 * The node takes no annotations, so only isUnique is passed to the superclass.
	 */
	public PcompileParserBean(final boolean isUnique, final Object c_parser, final Object c_packageName, final Object c_parserName, final Object c_runMDA, final Object c_outFile, final Object c_dumpHtml, final Object c_dumpHtmlTo, final Object c_xmlDump) {
		super(isUnique);
		this.child_parser = c_parser;
		this.child_packageName = c_packageName;
		this.child_parserName = c_parserName;
		this.child_runMDA = c_runMDA;
		this.child_outFile = c_outFile;
		this.child_dumpHtml = c_dumpHtml;
		this.child_dumpHtmlTo = c_dumpHtmlTo;
		this.child_xmlDump = c_xmlDump;
	}
	/**
	 * Defaults isUnique to false.
	 */
	public PcompileParserBean(final Object c_parser, final Object c_packageName, final Object c_parserName, final Object c_runMDA, final Object c_outFile, final Object c_dumpHtml, final Object c_dumpHtmlTo, final Object c_xmlDump) { this(false, c_parser, c_packageName, c_parserName, c_runMDA, c_outFile, c_dumpHtml, c_dumpHtmlTo, c_xmlDump); }
	/**
	 * Demands the child once and caches it in the field, so later calls return the same value
	 * without evaluating it again.
	 */
	public final Object getChild_parser() { final Object r = (Object) Util.demand(child_parser); child_parser = r; return r; }
	public final Object getChild_packageName() { final Object r = (Object) Util.demand(child_packageName); child_packageName = r; return r; }
	public final Object getChild_parserName() { final Object r = (Object) Util.demand(child_parserName); child_parserName = r; return r; }
	public final Object getChild_runMDA() { final Object r = (Object) Util.demand(child_runMDA); child_runMDA = r; return r; }
	public final Object getChild_outFile() { final Object r = (Object) Util.demand(child_outFile); child_outFile = r; return r; }
	public final Object getChild_dumpHtml() { final Object r = (Object) Util.demand(child_dumpHtml); child_dumpHtml = r; return r; }
	public final Object getChild_dumpHtmlTo() { final Object r = (Object) Util.demand(child_dumpHtmlTo); child_dumpHtmlTo = r; return r; }
	public final Object getChild_xmlDump() { final Object r = (Object) Util.demand(child_xmlDump); child_xmlDump = r; return r; }
	@Override public String getName() { return "silver:compiler:definition:concrete_syntax:copper:compileParserBean"; }
	@Override public int getNumberOfChildren() { return 8; }
	/**
	 * Indices 0..7 force and return a child; any other index returns null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_parser(); case 1: return getChild_packageName(); case 2: return getChild_parserName(); case 3: return getChild_runMDA(); case 4: return getChild_outFile(); case 5: return getChild_dumpHtml(); case 6: return getChild_dumpHtmlTo(); case 7: return getChild_xmlDump(); default: return null; } }
	/**
	 * Returns the raw field, which is still unevaluated unless the matching getter has run.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_parser; case 1: return child_packageName; case 2: return child_parserName; case 3: return child_runMDA; case 4: return child_outFile; case 5: return child_dumpHtml; case 6: return child_dumpHtmlTo; case 7: return child_xmlDump; default: return null; } }
	/**
	 * Out-of-range indices give null rather than an exception.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 8 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Not bounds-checked: an index outside 0..7 throws ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:core:IO"); }
	/**
	 * Empty because this production defines no synthesized equations, yet Init still calls it
	 * during its init phase.
	 */
	static void initProductionAttributeDefinitions() {
	}
	/**
	 * Forces only packageName and parserName, so packageName "a.b" and parserName "P" print
	 * "Parser a.b.P was not generated: ..." to standard error; it returns Integer 1 and writes
	 * nothing else.
	 */
	@Override protected Object perform() {
		System.err.println("Parser " + getChild_packageName() + "." + getChild_parserName() + " was not generated: the parser generator is not part of this build.");
		return Integer.valueOf(1);
	}
	public RTTIManager.Prodleton<PcompileParserBean> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PcompileParserBean> {
		@Override public PcompileParserBean reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Rejects a requested type that does not unify with IO before looking at any child.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:core:IO"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:core:IO production silver:compiler:definition:concrete_syntax:copper:compileParserBean AST.");
			// Requires exactly eight child ASTs and an empty list of annotation names, so any
			// annotation name at all is rejected.
			if (childASTs.length != 8) throw new SilverError("Production silver:compiler:definition:concrete_syntax:copper:compileParserBean expected 8 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:definition:concrete_syntax:copper:compileParserBean expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// Eight slots, all for children, because there are no annotations.
			final Object[] c = new Object[8];
			// Each child is reified against its declared type in index order; the first failure is
			// rethrown wrapped with the production name, child name, arity 8 and index, and the
			// children after it are not attempted.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "parser", 8, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "packageName", 8, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "parserName", 8, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "runMDA", 8, 3, e); }
			try { c[4] = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[4]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "outFile", 8, 4, e); }
			try { c[5] = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[5]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "dumpHtml", 8, 5, e); }
			try { c[6] = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[6]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "dumpHtmlTo", 8, 6, e); }
			try { c[7] = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[7]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "xmlDump", 8, 7, e); }
			// copyOfRange(c, 8, 8) yields an empty annotation array, which matches getAnnoCount of
			// 0.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 8), java.util.Arrays.copyOfRange(c, 8, 8));
		}
		/**
		 * Reads children[0..7] and ignores annos; isUnique is always false.
		 */
		@Override public PcompileParserBean constructDirect(final Object[] children, final Object[] annos) { return new PcompileParserBean(false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]); }
		@Override public String getName() { return "silver:compiler:definition:concrete_syntax:copper:compileParserBean"; }
		@Override public RTTIManager.Nonterminalton<silver.core.NIO> getNonterminalton() { return silver.core.NIO.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:core:IO ::= silver:compiler:definition:concrete_syntax:ast:SyntaxRoot String String Boolean String Boolean String Boolean)"; }
		@Override public int getChildCount() { return 8; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.core.NIO> {
		/**
		 * Builds the node from the first eight entries of children, ignoring originCtx and
		 * annotations.
		 */
		@Override public silver.core.NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PcompileParserBean(false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]); }
		/**
		 * Curried type: an eight-argument function with no annotation names, applied to the eight
		 * child types in order and returning IO.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:core:IO")); }
		@Override public String toString() { return "silver:compiler:definition:concrete_syntax:copper:compileParserBean"; }
	}
}
