/*
 * Defines the node for a Silver `propagate ... on ... excluding ...` declaration, whose three
 * children are an attribute name list, a nonterminal name list and an excluded production name
 * list. The node has no meaning of its own beyond an unparse equation. It forwards by pattern
 * matching the nonterminal list and rewriting itself into one single-nonterminal declaration per
 * name, joined with append declarations, recursing on the list tail. Children are stored as
 * possibly unevaluated values and are forced on first access by the getters, which cache the
 * result. Equations and attribute slots live in static arrays shared by every instance; they are
 * filled by `initProductionAttributeDefinitions`. The nested `Prodleton` and `Factory` let
 * reflection and generic code rebuild this production from ASTs or positional child arrays.
 */
package silver.compiler.extension.autoattr;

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

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NNameList;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PnameListCons;
import silver.compiler.definition.core.PnameListOne;
import silver.compiler.definition.core.TComma_t;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

@SuppressWarnings("unused")
public final class PpropagateOnNTListDcl extends NAGDcl {

/**
 * Held as `Object` because a child may still be a pending lazy value or already an evaluated node;
 * the typed getters replace it with the demanded result.
 */
private Object child_attrs;
private Object child_nts;
private Object child_ps;

	/**
	 * Primary constructor; the other three constructors delegate here, defaulting the origin to
	 * null and/or `isUniqueInvocation` to false.
	 */
	public PpropagateOnNTListDcl(final NOriginInfo origin, final boolean isUniqueInvocation, 
			Object c_attrs,
			Object c_nts,
			Object c_ps) {
		super(origin, isUniqueInvocation);
		this.child_attrs = c_attrs;
		this.child_nts = c_nts;
		this.child_ps = c_ps;
	}
	public PpropagateOnNTListDcl(final NOriginInfo origin,
			Object c_attrs,
			Object c_nts,
			Object c_ps) {
		this(origin, false, 
			c_attrs,
			c_nts,
			c_ps);
	}
	public PpropagateOnNTListDcl(final boolean isUniqueInvocation, 
			Object c_attrs,
			Object c_nts,
			Object c_ps) {
		this(null, isUniqueInvocation, 
			c_attrs,
			c_nts,
			c_ps);
	}
	public PpropagateOnNTListDcl(
			Object c_attrs,
			Object c_nts,
			Object c_ps) {
		this(null, 
			c_attrs,
			c_nts,
			c_ps);
	}

	public final NAttrNameList getChild_attrs() {
		// Writing the demanded value back into the field means later calls, and `getChildLazy`,
		// see the evaluated node instead of re-forcing the pending value.
		NAttrNameList result = (NAttrNameList)Util.demand(this.child_attrs);
		this.child_attrs = result;
		return result;
	}

	public final NNameList getChild_nts() {
		NNameList result = (NNameList)Util.demand(this.child_nts);
		this.child_nts = result;
		return result;
	}

	public final NProdNameList getChild_ps() {
		NProdNameList result = (NProdNameList)Util.demand(this.child_ps);
		this.child_ps = result;
		return result;
	}

	@Override
	public final PpropagateOnNTListDcl updateAnnos(Object[] annos) {
		// This production declares no annotations, so only a null or empty array is accepted. Null
		// returns this node unchanged, and an empty array yields a copy built with `isUnique`
		// false that keeps the children exactly as stored.
		assert(!isUnique);
		if (annos == null) return this;
		assert(annos.length == 0);
		return new PpropagateOnNTListDcl(origin, child_attrs, child_nts, child_ps);
	}

	// Constant integers naming occurring things
	public static final int i_attrs = 0;
	public static final int i_nts = 1;
	public static final int i_ps = 2;
	/**
	 * Count of locals taken from the generated `Init` table; it sizes every per-local static array
	 * below, so indices passed to the local accessors must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListDcl;
	public static final String[] childNames = new String[] {
		"attrs",
		"nts",
		"ps"};
	public static final String[] childTypes = new String[] {
		"silver:compiler:extension:autoattr:AttrNameList",
		"silver:compiler:definition:core:NameList",
		"silver:compiler:extension:autoattr:ProdNameList"};
	/**
	 * Names of local attributes, read by `getNameOfLocalAttr` with the same indices as the other
	 * local arrays.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	// For serialization of child nodes. From Term.
	@Override
	public String getNameOfChild(final int i) {
		// Indices outside 0..2 yield null rather than throwing.
		switch (i) {
		case i_attrs: return "attrs";
		case i_nts: return "nts";
		case i_ps: return "ps";
		default: return null;
		}
	}

	
	@Override
	public boolean isChildDecorable(final int i) {
		switch (i) {
		// All three children are decorable, so the runtime may supply inherited attributes to each
		// of them through `childInheritedAttributes`.
		case i_attrs: return true;
		case i_nts: return true;
		case i_ps: return true;
		default: return false;
		}
	}
	

	// For serialization of child nodes. From Node.
	@Override
	public Object getChild(final int i) {
		switch (i) {
		// Unlike `getChildLazy`, this forces the child through its getter, which also caches the
		// evaluated value in the field.
		case i_attrs: return getChild_attrs();
		case i_nts: return getChild_nts();
		case i_ps: return getChild_ps();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case i_attrs: return this.child_attrs;
		case i_nts: return this.child_nts;
		case i_ps: return this.child_ps;
		default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int i) {
		// No child has a decoration site here, so every index, including the valid ones 0..2,
		// returns null.
		switch (i) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	// Attributes in decorated nodes
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * Indexed by `NAGDcl`'s synthesized attribute index; the array is static and shared by every
	 * instance, and a slot stays null unless an equation is installed at initialization.
	 */
	@Override
	public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	// Inherited Attributes in decorated nodes
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// One slot array per child, each sized by the inherited attribute count of that child's
		// own nonterminal: child 0 `AttrNameList`, child 1 `NameList`, child 2 `ProdNameList`.
		childInheritedAttributes[0] = new Lazy[NAttrNameList.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NNameList.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NProdNameList.num_inh_attrs];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds an undecorated twin from the undecorated lazy forms of the decorated node's
		// children, keeping this node's origin; the delegating constructor sets `isUnique` to
		// false.
		return new PpropagateOnNTListDcl(this.origin, 
			context.childUndecoratedLazy(0),
			context.childUndecoratedLazy(1),
			context.childUndecoratedLazy(2));
	}

	@Override
	public boolean hasForward() {
		// Always true, so any attribute without an equation in this production is answered by the
		// tree built in `evalForward`.
		return true;
	}

	/**
	 * `matchExpr` decorates child 1, the nonterminal list, and the `PatternLazy` loop switches on
	 * its production. A cons produces an append of a single-nonterminal declaration with a
	 * recursive list declaration, and a single name produces just the single-nonterminal
	 * declaration. Any other node is followed through its forward and retried. The chosen result
	 * is then duplicated for forwarding with the source location tag.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return (Node) ((NAGDcl)new Thunk(new Thunk.Evaluable<Object>() { public final NAGDcl eval() {
		final Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable<Object>() { public final DecoratedNode eval() {
			return context.childDecorated(1);
		}});

		return (NAGDcl) new Thunk(new Thunk.Evaluable() { public final NAGDcl eval() {
		// Built lazily so the error is raised through `Perror` only when no case matches and the
		// scrutinee has no forward left to try.
		final Thunk matchFail = new Thunk(new Thunk.Evaluable<Object>() { public final NAGDcl eval() {
			return (NAGDcl) Util.<NAGDcl>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), 
				new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:Propagate.sv:28:4\n")));
		}});

		return new PatternLazy<DecoratedNode, NAGDcl>(){ public final NAGDcl eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
		for(;;){
		final DecoratedNode scrutinee = scrutineeIter;
		Node scrutineeNode = scrutinee.getNode();
		// Example: with nts `A, B, C` the head is `A` and the tail is `B, C`, giving
		// append(oneNT(attrs, A, ps), listDcl(attrs, `B, C`, ps)). The new list declaration
		// forwards again on `B, C`, and so on until the tail `C` reaches the single-name case
		// below.
		if (scrutineeNode instanceof PnameListCons) {
			final Thunk<DecoratedNode> consHead = new Thunk(new Thunk.Evaluable<Object>() { public final DecoratedNode eval() {
				return scrutinee.childDecorated(0);
			}});
		
			final Thunk<TComma_t> consTerm = new Thunk(new Thunk.Evaluable<Object>() { public final TComma_t eval() {
				return (TComma_t) scrutinee.childAsIs(1);
			}});
		
			final Thunk<DecoratedNode> consTail = new Thunk(new Thunk.Evaluable<Object>() { public final DecoratedNode eval() {
				return scrutinee.childDecorated(2);
			}});

			return (NAGDcl) new Thunk(new Thunk.Evaluable() { public final NAGDcl eval() {
			final Thunk matchFail2 = new Thunk(new Thunk.Evaluable<Object>() { public final NAGDcl eval() {
				return (NAGDcl) matchFail.eval();
			}});

			return (NAGDcl) new Thunk(new Thunk.Evaluable() { public final NAGDcl eval() {
			final Thunk matchFail3 = new Thunk(new Thunk.Evaluable<Object>() { public final NAGDcl eval() {
				return (NAGDcl) matchFail2.eval();
			}});

			return (NAGDcl) new Thunk(new Thunk.Evaluable() { public final NAGDcl eval() {
			new Thunk(new Thunk.Evaluable() { public final NAGDcl eval() {
			return (NAGDcl) matchFail3.eval();
			}});

			return (NAGDcl) new Thunk(new Thunk.Evaluable() { public final NAGDcl eval() {
			final Thunk<DecoratedNode> consRest = new Thunk(new Thunk.Evaluable<Object>() { public final DecoratedNode eval() {
				return (DecoratedNode) consTail.eval();
			}});

			return (NAGDcl) new Thunk(new Thunk.Evaluable() { public final NAGDcl eval() {
			final Thunk<DecoratedNode> consN = new Thunk(new Thunk.Evaluable<Object>() { public final DecoratedNode eval() {
				return (DecoratedNode) consHead.eval();
			}});

			// The head declaration gets the attribute and excluded-production lists as wrappers
			// around this node's already decorated children 0 and 2. The head name itself is
			// passed undecorated, and both the append and the head declaration are built with the
			// unique flag true.
			return (NAGDcl) new PappendAGDcl(new OriginContext(
					context.getNode(), 
					null).makeNewConstructionOrigin(true), 
				true, 
				new PpropagateOnOneNTDcl(new OriginContext(
					context.getNode(), 
					null).makeNewConstructionOrigin(true), 
				true, 
				new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new NAttrNameList.DecorationSiteWrapper(new OriginContext(
						context.getNode(), 
						null).makeNewConstructionOrigin(true), context.childDecorated(0)); } }), 
				Thunk.transformUndecorate(consN, new OriginContext(
					context.getNode(), 
					null)), 
				new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new NProdNameList.DecorationSiteWrapper(new OriginContext(
						context.getNode(), 
						null).makeNewConstructionOrigin(true), context.childDecorated(2)); } })), 
				new PpropagateOnNTListDcl(new OriginContext(
					context.getNode(), 
					null).makeNewConstructionOrigin(true), 
				false, 
				Thunk.transformUndecorate(context.childDecoratedLazy(0), new OriginContext(
					context.getNode(), 
					null)), 
				Thunk.transformUndecorate(consRest, new OriginContext(
					context.getNode(), 
					null)), 
				Thunk.transformUndecorate(context.childDecoratedLazy(2), new OriginContext(
					context.getNode(), 
					null))));
			}}).eval();
			}}).eval();
			}}).eval();
			}}).eval();
			}}).eval();
		}
		// Base case of the recursion: a one-name list becomes a single `PpropagateOnOneNTDcl` with
		// no append, using the same wrapped children 0 and 2 as the cons branch.
		if (scrutineeNode instanceof PnameListOne) {
			final Thunk<DecoratedNode> oneHead = new Thunk(new Thunk.Evaluable<Object>() { public final DecoratedNode eval() {
				return scrutinee.childDecorated(0);
			}});

			return (NAGDcl) new Thunk(new Thunk.Evaluable() { public final NAGDcl eval() {
			new Thunk(new Thunk.Evaluable() { public final NAGDcl eval() {
			return (NAGDcl) matchFail.eval();
			}});

			return (NAGDcl) new Thunk(new Thunk.Evaluable() { public final NAGDcl eval() {
			final Thunk<DecoratedNode> oneN = new Thunk(new Thunk.Evaluable<Object>() { public final DecoratedNode eval() {
				return (DecoratedNode) oneHead.eval();
			}});

			return (NAGDcl) new PpropagateOnOneNTDcl(new OriginContext(
					context.getNode(), 
					null).makeNewConstructionOrigin(true), 
				true, 
				new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new NAttrNameList.DecorationSiteWrapper(new OriginContext(
						context.getNode(), 
						null).makeNewConstructionOrigin(true), context.childDecorated(0)); } }), 
				Thunk.transformUndecorate(oneN, new OriginContext(
					context.getNode(), 
					null)), 
				new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new NProdNameList.DecorationSiteWrapper(new OriginContext(
						context.getNode(), 
						null).makeNewConstructionOrigin(true), context.childDecorated(2)); } }));
			}}).eval();
			}}).eval();
		}

		// Neither list production matched, so the scrutinee may be an extension production; if it
		// forwards, the loop retries on the forwarded tree, otherwise the match fails with the
		// error above.
		if (!scrutineeIter.getNode().hasForward()) {
			return (NAGDcl) matchFail.eval();
		}
		// Retry the match against the forwarded tree.
		scrutineeIter = scrutineeIter.forward();

		}}}.eval(context, matchExpr.eval());
		}}).eval();
		}}).eval()).duplicateForForwarding(context.getNode(), "Propagate.sv:28:4");
	}

	/**
	 * Inherited equations supplied to the forward tree, indexed by `NAGDcl`'s inherited attribute
	 * index and shared by all instances.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	// Local Attributes
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	@Override
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}
	/**
	 * Like `localIsForward`, `localAttributes` and `localDecSites`, this is sized by
	 * `num_local_attrs` and indexed by the local attribute index.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	@Override
	public boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	@Override
	public Lazy getLocal(final int i) { return localAttributes[i]; }
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	@Override
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		// Fully qualified production name; the same string appears in the `Prodleton` error
		// messages, `getName` and `Factory.toString`.
		return "silver:compiler:extension:autoattr:propagateOnNTListDcl";
	}

	@Override
	public NAGDcl duplicate(Node redex, ConsCell notes) {
		NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo((Object) this , redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo((Object) this , true, notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PpropagateOnNTListDcl(oi, this.isUnique, 
			this.getChild_attrs().duplicate(null, notes),
			this.getChild_nts().duplicate(null, notes),
			this.getChild_ps().duplicate(null, notes));
	}

	@Override
	public NAGDcl updateOriginInfo(NOriginInfo oi) {
		// Shallow copy: only the origin changes; child fields are passed as stored, so
		// still-pending children stay pending.
		return new PpropagateOnNTListDcl(oi, this.isUnique, 
			this.child_attrs,
			this.child_nts,
			this.child_ps);
	}

	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[PpropagateOnNTListDcl.num_local_attrs];

	@Override
	public final TypeRep getType() {
		// Always the plain `AGDcl` type; this production has no type variables to instantiate.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	// Initialization of production attributes

	static void initProductionAttributeDefinitions() {
		// Unparse concatenates fixed text with each child's unparse. For example, attrs `env`, nts
		// `Expr, Stmt` and ps `foo` give `propagate env on Expr, Stmt excluding foo;`. The `
		// excluding ` text is emitted whatever the third child unparses to.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(i_attrs).synthesized(silver.compiler.extension.autoattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_AttrNameList), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter)context.childDecorated(i_nts).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new StringCatter(new StringCatter(" excluding "), new StringCatter((StringCatter)context.childDecorated(i_ps).synthesized(silver.compiler.extension.autoattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList), new StringCatter(";")))))));
		}

		// Source location reported for this unparse equation.
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), Integer.valueOf(25), Integer.valueOf(2), Integer.valueOf(25), Integer.valueOf(89), Integer.valueOf(764), Integer.valueOf(851));
		}
		};
	}

	/**
	 * Runtime type information for this production, used when rebuilding it from an AST by
	 * reflection.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOnNTListDcl> {
		@Override
		public PpropagateOnNTListDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// Names and AST values of annotations are paired by position, so both arrays must have
			// the same length.
			assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// The requested result type must unify with `AGDcl`; otherwise reification stops with
			// a `SilverError` naming both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOnNTListDcl AST.");
			}

			// Exactly three child ASTs are required, matching the three constructor children.
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListDcl expected 3 child(ren), but got " + childASTs.length + ".");
			}

			// No annotations are expected, so any non-empty name array fails the comparison and
			// raises an error.
			String[] expectedAnnotationNames = {
				};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Each child is reified against its declared nonterminal type. A failure is rethrown
			// as `ChildReifyTraceException` carrying the child name, the child count 3 and the
			// child's index, so the error shows which child broke.
			Object c_attrs = null;  // Null value in case of an exception.
			Object c_nts;
			try {  // try-catch style boilerplate repeated for each child.
			c_attrs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:AttrNameList"), childASTs[0]);		c_nts = null;  // Null value in case of an exception.
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "attrs", 3, 0, e);
			}
			Object c_ps;
			try {  // try-catch style boilerplate repeated for each child.
			c_nts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[1]);		c_ps = null;  // Null value in case of an exception.
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "nts", 3, 1, e);
			}
			try {  // try-catch style boilerplate repeated for each child.
			c_ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[2]);		} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "ps", 3, 2, e);
			}
			// The origin records the source AST and rules and marks the node as created by
			// reification.
			return new PpropagateOnNTListDcl(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT),
					c_attrs,
					c_nts,
					c_ps);
		}

		@Override
		public PpropagateOnNTListDcl constructDirect(final Object[] children, final Object[] annos) {
			// Children are read strictly by position: 0 attrs, 1 nts, 2 ps. `annos` is not
			// consulted, since this production has none.
			int counter = 0;
			final Object c_attrs = children[counter];
			counter++;
			final Object c_nts = children[counter];
			counter++;
			final Object c_ps = children[counter];
			counter++;
			counter = 0;

			return new PpropagateOnNTListDcl(c_attrs,
				c_nts,
				c_ps);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:propagateOnNTListDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:extension:autoattr:AttrNameList silver:compiler:definition:core:NameList silver:compiler:extension:autoattr:ProdNameList)";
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
			return PpropagateOnNTListDcl.occurs_inh;
		}

		@Override
		public String[] getChildNames() {
			return childNames;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	// Reference to the shared Prodleton instance of this production
	@Override
	public RTTIManager.Prodleton<PpropagateOnNTListDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * Single shared instance returned by `getProdleton` for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PpropagateOnNTListDcl> prodleton = new Prodleton();

	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * The origin comes from the caller's context, `isUnique` is false, children are taken by
		 * position, and `annotations` is not used.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpropagateOnNTListDcl(originCtx.makeNewConstructionOrigin(true), false,
				children[0],
				children[1],
				children[2]);
		}

		public final AppTypeRep getType() {
			// Curried function type built by applying an arity-3 function constructor to each
			// child type in order and then the `AGDcl` result: AttrNameList, NameList,
			// ProdNameList to AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{
				}), new BaseTypeRep("silver:compiler:extension:autoattr:AttrNameList")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateOnNTListDcl";
		}
	}
}
