/*
 * Defines a value-declaration node holding a String name and a Type, with source-grammar and
 * source-location annotations passed to the superclass. Its only equation defines fullName from
 * the first child, and neither child is ever decorated. Children are held raw and replaced by
 * their demanded value on first access. The Prodleton rebuilds the node from AST form and requires
 * exactly the two annotations in order, while the Factory builds it positionally from argument
 * arrays without origin info.
 */
package silver.compiler.modification.defaultattr;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:defaultattr:defaultLhsDcl. */
public final class PdefaultLhsDcl extends silver.compiler.definition.env.NValueDclInfo {
	/**
	 * Index 0 is fn and 1 is ty, matching childNames, childTypes and the getChild switches.
	 */
	public static final int i_fn = 0;
	public static final int i_ty = 1;
	public static final String[] childNames = {"fn", "ty"};
	public static final String[] childTypes = {"String", "silver:compiler:definition:type:Type"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Both rows stay null, since no child is decorable: isChildDecorable returns false for every
	 * index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PdefaultLhsDcl> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.env.NValueDclInfo> factory = new Factory();
	private Object child_fn;
	private Object child_ty;
	/**
	 * The two annotations go to the superclass and are read back through the anno_ fields in
	 * updateAnnos.
	 */
	public PdefaultLhsDcl(final boolean isUnique, final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUnique, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fn = c_fn;
		this.child_ty = c_ty;
	}
	public PdefaultLhsDcl(final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(false, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	/**
	 * The cast is to Object, so no type is checked here; the demanded value is stored back so
	 * later calls reuse it.
	 */
	public final Object getChild_fn() { final Object r = (Object) Util.demand(child_fn); child_fn = r; return r; }
	public final Object getChild_ty() { final Object r = (Object) Util.demand(child_ty); child_ty = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:defaultattr:defaultLhsDcl"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Indexes other than 0 and 1 return null here, while getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for them.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_fn(); case 1: return getChild_ty(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_fn; case 1: return child_ty; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 2 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * A null array returns this very node; otherwise each null entry keeps the current annotation.
	 * For example, a = {g, null} yields a copy with sourceGrammar g and the old sourceLocation,
	 * sharing both child fields.
	 */
	@Override public PdefaultLhsDcl updateAnnos(final Object[] a) { if (a == null) return this; return new PdefaultLhsDcl(isUnique, child_fn, child_ty, a[0] != null ? a[0] : anno_silver_compiler_definition_env_sourceGrammar, a[1] != null ? a[1] : anno_silver_compiler_definition_env_sourceLocation); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"); }
	static void initProductionAttributeDefinitions() {
		// The only equation: fullName is defined from child 0, fn, through childAsIs; the ty child
		// feeds no attribute defined here.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = context -> context.childAsIs(0);
	}
	public RTTIManager.Prodleton<PdefaultLhsDcl> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PdefaultLhsDcl> {
		/**
		 * Annotation names must be exactly sourceGrammar then sourceLocation; a reordered, partial
		 * or null list is rejected before any child is reified.
		 */
		@Override public PdefaultLhsDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:env:ValueDclInfo production silver:compiler:modification:defaultattr:defaultLhsDcl AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:modification:defaultattr:defaultLhsDcl expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:defaultattr:defaultLhsDcl expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// Slots 0 and 1 hold the children and slots 2 and 3 the annotations; the copyOfRange
			// calls split them back into two arrays of two.
			final Object[] c = new Object[4];
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:defaultLhsDcl", "fn", 2, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:defaultLhsDcl", "ty", 2, 1, e); }
			// Annotation failures are rewrapped with the annotation's full name rather than a
			// child index.
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]); } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:modification:defaultattr:defaultLhsDcl", "silver:compiler:definition:env:sourceGrammar", e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]); } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:modification:defaultattr:defaultLhsDcl", "silver:compiler:definition:env:sourceLocation", e); }
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 2), java.util.Arrays.copyOfRange(c, 2, 4));
		}
		/**
		 * This production carries no origin info, and nodes built here have isUnique false.
		 */
		@Override public PdefaultLhsDcl constructDirect(final Object[] children, final Object[] annos) { return new PdefaultLhsDcl(false, children[0], children[1], annos[0], annos[1]); }
		@Override public String getName() { return "silver:compiler:modification:defaultattr:defaultLhsDcl"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.env.NValueDclInfo> getNonterminalton() { return silver.compiler.definition.env.NValueDclInfo.nonterminalton; }
		/**
		 * The unparsed type lists only the two children; the annotation names appear in the
		 * Factory's FunctionTypeRep instead.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:env:ValueDclInfo ::= String silver:compiler:definition:type:Type)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.env.NValueDclInfo> {
		/**
		 * The origin context is never read, and annotations are taken by position: index 0 as
		 * sourceGrammar, then index 1 as sourceLocation.
		 */
		@Override public silver.compiler.definition.env.NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PdefaultLhsDcl(false, children[0], children[1], annotations[0], annotations[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")); }
		@Override public String toString() { return "silver:compiler:modification:defaultattr:defaultLhsDcl"; }
	}
}
