/*
 * Models a message made of a location, a text and a list of further messages, and derives its
 * message text, severity and output from those children. Children are stored as given, and the
 * typed getters replace each stored value with its demanded result.
 * initProductionAttributeDefinitions installs the three attribute definitions into the shared
 * static synthesizedAttributes array, so getSynthesized returns null for them until it has run.
 * Nodes come from the constructors, from Factory.invoke with a construction origin, or from
 * Prodleton.reify, which checks the AST's shape before reifying each child.
 */
package silver.langutil;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.core.NOriginInfo;

/** Production silver:langutil:nested. */
public final class Pnested extends NMessage {
	public static final int i_l = 0;
	public static final int i_m = 1;
	public static final int i_messages = 2;
	/**
	 * getNameOfChild indexes this array directly, so an index outside 0..2 throws
	 * ArrayIndexOutOfBoundsException there, while getChild and getChildLazy return null for it.
	 */
	public static final String[] childNames = {"l", "m", "messages"};
	public static final String[] childTypes = {"silver:core:Location", "String", null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The three rows, one per child, are left null here, so getChildInheritedAttributes returns
	 * null for each child, matching isChildDecorable being false for all of them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final RTTIManager.Prodleton<Pnested> prodleton = new Prodleton();
	public static final NodeFactory<NMessage> factory = new Factory();

	private Object child_l;
	private Object child_m;
	private Object child_messages;

	public Pnested(final NOriginInfo origin, final boolean isUnique, final Object c_l, final Object c_m, final Object c_messages) {
		super(origin, isUnique);
		this.child_l = c_l;
		this.child_m = c_m;
		this.child_messages = c_messages;
	}
	public Pnested(final boolean isUnique, final Object c_l, final Object c_m, final Object c_messages) { this(null, isUnique, c_l, c_m, c_messages); }
	public final silver.core.NLocation getChild_l() {
		// Writing the demanded value back into the field means later calls, and getChildLazy, see
		// the evaluated value instead of the original argument. A child of the wrong runtime class
		// fails here with ClassCastException.
		final silver.core.NLocation result = (silver.core.NLocation) Util.demand(child_l);
		child_l = result;
		return result;
	}
	public final StringCatter getChild_m() {
		final StringCatter result = (StringCatter) Util.demand(child_m);
		child_m = result;
		return result;
	}
	public final ConsCell getChild_messages() {
		final ConsCell result = (ConsCell) Util.demand(child_messages);
		child_messages = result;
		return result;
	}

	@Override public String getName() { return "silver:langutil:nested"; }
	@Override public int getNumberOfChildren() { return 3; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_l(); case 1: return getChild_m(); case 2: return getChild_messages(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_l; case 1: return child_m; case 2: return child_messages; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:langutil:Message"); }

	static void initProductionAttributeDefinitions() {
		// The message text is child m as stored, with nothing from the location or the nested
		// messages added.
		synthesizedAttributes[Init.silver_langutil_message__ON__silver_langutil_Message] = context -> context.childAsIs(i_m);
		// The most severe of the nested messages (info when there are none).
		synthesizedAttributes[Init.silver_langutil_severity__ON__silver_langutil_Message] = context -> {
			// Starting at 0 makes an empty list yield 0. For nested severities 1 and 2 the loop
			// takes max(0,1)=1, then max(1,2)=2. Each head's own severity attribute is demanded,
			// so deeper nesting is resolved recursively.
			int s = 0;
			for (ConsCell c = (ConsCell) context.childAsIs(i_messages); !c.nil(); c = c.tail()) s = Math.max(s, (Integer) ((Node) c.head()).synthesized(Init.silver_langutil_severity__ON__silver_langutil_Message));
			return Integer.valueOf(s);
		};
		// The heading, then each nested message's output indented by two spaces.
		synthesizedAttributes[Init.silver_langutil_output__ON__silver_langutil_Message] = context -> {
			// The heading is the location's unparse attribute, then ': ', then child m. For
			// example, heading H with m "bad" and one nested output "a\nb" gives "H: bad\n  a\n
			// b". Replacing every newline inside a nested output keeps its continuation lines
			// under the same indent, and each deeper level adds two more spaces.
			final StringBuilder sb = new StringBuilder().append((Object) ((Node) context.childAsIs(i_l)).synthesized(Init.silver_langutil_unparse__ON__silver_core_Location)).append(": ").append(context.childAsIs(i_m));
			for (ConsCell c = (ConsCell) context.childAsIs(i_messages); !c.nil(); c = c.tail()) sb.append("\n  ").append(((Node) c.head()).synthesized(Init.silver_langutil_output__ON__silver_langutil_Message).toString().replace("\n", "\n  "));
			return new StringCatter(sb.toString());
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pnested> {
		@Override
		public Pnested reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:langutil:Message");
			// These checks run before any child is reified: the requested type must unify with
			// Message, there must be exactly three child ASTs, and there must be no annotations.
			// Any mismatch throws SilverError.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:nested AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:langutil:nested expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:langutil:nested expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_l;
			// Children are reified against their declared types in the order l, m, messages. A
			// failure is rethrown as ChildReifyTraceException naming the production, the child,
			// the child count and its index, and the later children are not attempted.
			try { c_l = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:langutil:nested", "l", 3, 0, e); }
			final Object c_m;
			try { c_m = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:langutil:nested", "m", 3, 1, e); }
			final Object c_messages;
			try { c_messages = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:langutil:nested", "messages", 3, 2, e); }
			return new Pnested(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_l, c_m, c_messages);
		}
		/**
		 * Builds the node with a null origin and ignores annos. children must hold at least three
		 * entries, in the order l, m, messages.
		 */
		@Override public Pnested constructDirect(final Object[] children, final Object[] annos) { return new Pnested(false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:langutil:nested"; }
		@Override public RTTIManager.Nonterminalton<NMessage> getNonterminalton() { return NMessage.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<Pnested> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NMessage> {
		@Override public NMessage invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Pnested(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * The curried constructor type is a three-argument function applied in turn to Location,
		 * String and a list of Message, returning Message. getTypeUnparse prints this value.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))), new BaseTypeRep("silver:langutil:Message")); }
		@Override public String toString() { return "silver:langutil:nested"; }
	}
}
