/*
 * Models one lexer-class modifier node whose three children are a prefix token, a separator
 * keyword and a string token. The children are stored lazily and forced on first access. Attribute
 * tables are static, so every instance shares them, and initProductionAttributeDefinitions fills
 * them. It defines unparse as "prefix separator " followed by the string's lexeme. It also adds a
 * one-element list to the lexerClassModifiers collection; that element is a
 * PlexerClassPrefixSeperator built from the lexeme with its outer characters dropped. Prodleton
 * rebuilds nodes from reflected ASTs or raw child arrays, and Factory builds them under an origin
 * context.
 */
package silver.compiler.modification.copper;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.concrete_syntax.ast.PlexerClassPrefixSeperator;
import silver.compiler.definition.core.TString_t;
import silver.core.Isilver_core_Length_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Psubstring;
import silver.langutil.PgetParsedOriginLocationOrFallback;

public final class PlexerClassModifierPrefixSeperator extends NLexerClassModifier {
	/**
	 * Child slot indexes; they match the order of childNames, the getters' switch cases and the
	 * constructor arguments.
	 */
	public static final int i__G_2 = 0;
	public static final int i__G_1 = 1;
	public static final int i_s = 2;
	public static final String[] childNames = { "_G_2", "_G_1", "s" };
	/**
	 * Every entry is null, one per child.
	 */
	public static final String[] childTypes = { null, null, null };
	/**
	 * The local-attribute count comes from the shared Init registry, and every local table below
	 * is sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassModifierPrefixSeperator;
	public static final String[] occurs_local= new String[num_local_attrs];
	/**
	 * Indexed by the nonterminal's synthesized-attribute slots from Init and shared by all
	 * instances; a slot this production does not define stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NLexerClassModifier.num_syn_attrs];
	/**
	 * Holds one row per child, three in all, indexed by the child slot constants.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NLexerClassModifier.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds either an unevaluated value or the forced result; the typed getters replace
	 * the field with the forced result.
	 */
	private Object child__G_2;
	private Object child__G_1;
	private Object child_s;
	

	
	/**
	 * Takes the origin, the isClone flag and the three children; the children are stored as given
	 * and not evaluated.
	 */
	public PlexerClassModifierPrefixSeperator(final NOriginInfo origin, final boolean isClone, final Object c__G_2, final Object c__G_1, final Object c_s) {
		super(origin, isClone);
		this.child__G_2 = c__G_2;
		this.child__G_1 = c__G_1;
		this.child_s = c_s;
	}
	
	/**
	 * The convenience constructors default isClone to false and, where omitted, the origin to
	 * null.
	 */
	public PlexerClassModifierPrefixSeperator(final NOriginInfo origin, final Object c__G_2, final Object c__G_1, final Object c_s) {
		this(origin, false, c__G_2, c__G_1, c_s);
	}
	
	public PlexerClassModifierPrefixSeperator(final boolean isClone, final Object c__G_2, final Object c__G_1, final Object c_s) {
		this(null, isClone, c__G_2, c__G_1, c_s);
	}
	
	public PlexerClassModifierPrefixSeperator(final Object c__G_2, final Object c__G_1, final Object c_s) {
		this(null, c__G_2, c__G_1, c_s);
	}
	
	/**
	 * Util.demand forces the child, and the field is overwritten so later calls return the cached
	 * value. A demanded value that is not a TPrefix_t fails the cast.
	 */
	public final TPrefix_t getChild__G_2() {
		@SuppressWarnings("unchecked")
		final TPrefix_t result = (TPrefix_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	
	/**
	 * Same force-and-cache pattern, here typed to the separator keyword.
	 */
	public final TSeparator_kwd getChild__G_1() {
		@SuppressWarnings("unchecked")
		final TSeparator_kwd result = (TSeparator_kwd)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	
	/**
	 * Same force-and-cache pattern; the attribute code reads this child's lexeme.
	 */
	public final TString_t getChild_s() {
		@SuppressWarnings("unchecked")
		final TString_t result = (TString_t)Util.demand(child_s);
		child_s = result;
		return result;
	}
	
	@Override
	public final PlexerClassModifierPrefixSeperator updateAnnos(final Object[] annos) {
		// The node has no annotations, so only a null array, which returns this, or an empty one
		// is accepted. The copy keeps the origin and the raw children, with isClone false.
		assert(!isUnique);
		if(annos == null) return this;
		assert(annos.length == 0);
		return new PlexerClassModifierPrefixSeperator(origin, child__G_2, child__G_1, child_s);
	}
	
	@Override
	public String getNameOfChild(final int index) {
		// Names follow childNames; any other index yields null rather than an exception.
		switch(index) {
			case 0: return "_G_2";
			case 1: return "_G_1";
			case 2: return "s";
			default: return null;
		}
	}
	
	@Override
	public boolean isChildDecorable(final int index) {
		// All three children are terminals here, so none is decorable at any index.
		switch(index) {
			case 0: return false;
			case 1: return false;
			case 2: return false;
			default: return false;
		}
	}
	
	@Override
	public Object getChild(final int index) {
		// Forces the child through its typed getter; compare getChildLazy, which does not.
		switch(index) {
			case 0: return getChild__G_2();
			case 1: return getChild__G_1();
			case 2: return getChild_s();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw stored field, which may still be unevaluated.
		switch(index) {
			case 0: return child__G_2;
			case 1: return child__G_1;
			case 2: return child_s;
			default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch(index) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	@Override
	public Lazy getSynthesized(final int index) {
		// Looks up the shared static table, so the result is the same for all nodes of this
		// production.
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
	public Node evalUndecorate(final DecoratedNode context) { return this; }
	
	@Override
	public boolean hasForward() { return false; }
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:lexerClassModifierPrefixSeperator erroneously claimed to forward");
	}
	
	@Override
	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	
	@Override
	public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
	
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	
	@Override
	public String getName() {
		return "silver:compiler:modification:copper:lexerClassModifierPrefixSeperator";
	}
	
	@Override
	public NLexerClassModifier duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi;
		if(null != redex) {
			 oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			 oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PlexerClassModifierPrefixSeperator(oi, isUnique, this.child__G_2, this.child__G_1, this.child_s);
	}
	
	@Override
	public NLexerClassModifier updateOriginInfo(final NOriginInfo oi) {
		// Keeps isUnique and the raw children and replaces only the origin info.
		return new PlexerClassModifierPrefixSeperator(oi, isUnique, this.child__G_2, this.child__G_1, this.child_s);
	}
	
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier");
	}
	
	/**
	 * Must run before any attribute of this production is evaluated, since eval reads the tables
	 * it fills. It writes into shared static state.
	 */
	static void initProductionAttributeDefinitions() {
		// Example: a lexeme of "\"foo\"" unparses as prefix separator "foo", with the lexeme's
		// quotes kept verbatim.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext  originCtx = context.originCtx;
				return
					new StringCatter((new StringCatter("prefix separator ")), 
						(((TString_t)(context.childAsIs(2))).lexeme));
			}
			@Override
			public final NLocation getSourceLocation() {
				return
					new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/Prefix.sv"), Integer.valueOf(196), Integer.valueOf(2), Integer.valueOf(196), Integer.valueOf(48), Integer.valueOf(7521), Integer.valueOf(7567));
			}
		};
		// The collection object is created only if the slot is empty, so one that is already
		// installed keeps its other contributions; setBase then supplies this production's base
		// value.
		if (synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] = new CAlexerClassModifiers(Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier]).setBase(
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext  originCtx = context.originCtx;
				// Builds a single-element list. Its arguments are a thunk for the trimmed lexeme,
				// the inherited grammarName taken lazily from the context, and a thunk for the
				// source location.
				return
					new ConsCell((new PlexerClassPrefixSeperator(false, 
						(new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return 
									(Psubstring.invoke(new OriginContext(context.getNode(), null), Integer.valueOf(1), (new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											// The end index is the lexeme's length minus one,
											// computed through the String Length instance; it is
											// wrapped in a thunk, so it is evaluated only when
											// substring needs it.
											return 
												Integer.valueOf(((Integer)((new Isilver_core_Length_String()).getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[]{(((TString_t)(context.childAsIs(2))).lexeme)}, null)).intValue() - 1);
										}
									})), (((TString_t)(context.childAsIs(2))).lexeme)));
							}
						})), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier), 
						(new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Uses the location from the node's parsed origin, or a fallback
								// from the context when there is none.
								return 
									PgetParsedOriginLocationOrFallback.invoke(new OriginContext(context.getNode(), null), context);
							}
						})))), ConsCell.nil);
			}
			@Override
			public final NLocation getSourceLocation() {
				return
					new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/Prefix.sv"), Integer.valueOf(198), Integer.valueOf(2), Integer.valueOf(202), Integer.valueOf(6), Integer.valueOf(7571), Integer.valueOf(7779));
			}
		});
	}
	
	/**
	 * Single shared runtime-type descriptor; getProdleton returns this instance.
	 */
	public static final RTTIManager.Prodleton<PlexerClassModifierPrefixSeperator> prodleton = new Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassModifierPrefixSeperator> {
		@Override
		public PlexerClassModifierPrefixSeperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassModifierPrefixSeperator AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:modification:copper:lexerClassModifierPrefixSeperator expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:lexerClassModifierPrefixSeperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
			Object c__G_2 = null;
			Object c__G_1;
			try {
				c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Prefix_t"), childASTs[0]);
				c__G_1 = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifierPrefixSeperator", "_G_2", 3, 0, e);
			}
			Object c_s;
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Separator_kwd"), childASTs[1]);
				c_s = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifierPrefixSeperator", "_G_1", 3, 1, e);
			}
			try {
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifierPrefixSeperator", "s", 3, 2, e);
			}
				// The origin records reification from origAST, with the rule list as notes.
				return new PlexerClassModifierPrefixSeperator(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c__G_2, c__G_1, c_s);
		}
		
		@Override
		public PlexerClassModifierPrefixSeperator constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c__G_2 = children[counter];
			counter++;
			final Object c__G_1 = children[counter];
			counter++;
			final Object c_s = children[counter];
			counter++;
			counter = 0;
			return new PlexerClassModifierPrefixSeperator(c__G_2, c__G_1, c_s);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:lexerClassModifierPrefixSeperator";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NLexerClassModifier> getNonterminalton() {
			return NLexerClassModifier.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// Shows the signature as a production type, with the three child types in slot order
			// before the result.
			return "(silver:compiler:modification:copper:LexerClassModifier ::= silver:compiler:modification:copper:Prefix_t silver:compiler:modification:copper:Separator_kwd silver:compiler:definition:core:String_t)";
		}
		
		@Override
		public int getChildCount() {
			return 3;
		}
		
		@Override
		public int getAnnoCount() {
			return 0;
		}
		
		public String[] getOccursInh() {
			return PlexerClassModifierPrefixSeperator.occurs_inh;
		}
		
		@Override
		public String[] getChildNames() {
			return PlexerClassModifierPrefixSeperator.childNames;
		}
		
		@Override
		public String[] getChildTypes() {
			return PlexerClassModifierPrefixSeperator.childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PlexerClassModifierPrefixSeperator.childInheritedAttributes;
		}
	}
	
	@Override
	public RTTIManager.Prodleton<PlexerClassModifierPrefixSeperator> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NLexerClassModifier> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NLexerClassModifier> {
		@Override
		public final NLexerClassModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the context's construction origin. The children are taken by
			// position, and the annotations array is not read.
			return new PlexerClassModifierPrefixSeperator(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]);
		}
		
		@Override
		public final AppTypeRep getType() {
			return
				new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:modification:copper:Prefix_t"))), new BaseTypeRep("silver:compiler:modification:copper:Separator_kwd"))), new BaseTypeRep("silver:compiler:definition:core:String_t"))), new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:modification:copper:lexerClassModifierPrefixSeperator";
		}
	}
}
