package common;

import common.exceptions.MissingDefinitionException;
import java.util.HashMap;

/**
 * A tree together with its inherited attributes: the context in which equations are evaluated.
 * Every attribute value, decorated child, local and the forward is computed on first demand and
 * cached.
 */
public class DecoratedNode {
	protected final Node self;
	/** The node in whose context {@link #inheritedAttributes} are evaluated. */
	protected final DecoratedNode parent;
	protected final Lazy[] inheritedAttributes;
	/** Where this tree is decorated for inherited attributes {@link #inheritedAttributes} lack. */
	protected final Lazy decorationSite;
	/** The node this one is the forward of, or null. */
	protected final DecoratedNode forwardParent;
	public final OriginContext originCtx;

	private final Object[] synthesizedValues, inheritedValues, localValues;
	private final DecoratedNode[] childValues, localDecoratedValues;
	private DecoratedNode forwardValue;
	private Node undecorated;
	private HashMap<Integer, DecoratedNode> translations;

	public DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inhs, final Lazy decSite, final DecoratedNode forwardParent, final OriginContext originCtx) {
		this.self = self;
		this.parent = parent;
		this.inheritedAttributes = inhs;
		this.decorationSite = decSite;
		this.forwardParent = forwardParent;
		this.originCtx = originCtx != null ? originCtx : new OriginContext(self, null);
		final boolean real = self != null;
		synthesizedValues = new Object[real ? self.getNumberOfSynAttrs() : 0];
		inheritedValues = new Object[real ? self.getNumberOfInhAttrs() : 0];
		localValues = new Object[real ? self.getNumberOfLocalAttrs() : 0];
		localDecoratedValues = new DecoratedNode[localValues.length];
		childValues = new DecoratedNode[real ? self.getNumberOfChildren() : 0];
	}

	public Node getNode() { return self; }
	public DecoratedNode getParent() { return parent; }
	public DecoratedNode getForwardParent() { return forwardParent; }

	/** The tree before decoration. */
	public Node undecorate() {
		if (undecorated == null) undecorated = self.evalUndecorate(this);
		return undecorated;
	}

	// Attributes

	@SuppressWarnings("unchecked")
	public <T> T synthesized(final int attribute) {
		Object v = synthesizedValues[attribute];
		if (v == null) {
			v = evalSynthesized(attribute);
			synthesizedValues[attribute] = v;
		}
		return (T) v;
	}

	private Object evalSynthesized(final int attribute) {
		final Lazy eq = self.getSynthesized(attribute);
		if (eq != null) return Util.demand(eq.eval(this));
		if (self.hasForward()) return forward().synthesized(attribute);
		final Lazy dflt = self.getDefaultSynthesized(attribute);
		if (dflt != null) return Util.demand(dflt.eval(this));
		throw new MissingDefinitionException("Synthesized attribute '" + self.getNameOfSynAttr(attribute) + "' not defined in production '" + self.getName() + "'");
	}

	public Object inherited(final int attribute) {
		Object v = inheritedValues[attribute];
		if (v == null) {
			v = evalInherited(attribute);
			inheritedValues[attribute] = v;
		}
		return v;
	}

	private Object evalInherited(final int attribute) {
		if (inheritedAttributes != null && inheritedAttributes[attribute] != null) {
			return Util.demand(inheritedAttributes[attribute].eval(parent));
		}
		if (forwardParent != null) return forwardParent.inherited(attribute);
		if (decorationSite != null) return ((DecoratedNode) Util.demand(decorationSite.eval(parent))).inherited(attribute);
		throw new MissingDefinitionException("Inherited attribute '" + self.getNameOfInhAttr(attribute) + "' not provided to '" + self.getName() + "'" + (parent != null && parent.self != null ? " by '" + parent.self.getName() + "'" : ""));
	}

	/** The forward of this node, decorated with the forward's equations and this node's inherited attributes, or the decorated tree it shares. */
	public DecoratedNode forward() {
		if (forwardValue == null) {
			final DecoratedNode shared = self.getDecoratedForward(this);
			forwardValue = shared != null ? shared : new DecoratedNode(self.evalForward(this), this, self.getForwardInheritedAttributes(), null, this, null);
		}
		return forwardValue;
	}

	/**
	 * A translation attribute: the tree {@code attribute} decorated with the equations that the
	 * decorator of this node gave in inherited slot {@code inhs} (a Lazy[]) and decoration site
	 * {@code decSite} (a Lazy), both evaluated in that decorator's context.
	 */
	public DecoratedNode translation(final int attribute, final int inhs, final int decSite) {
		if (translations == null) translations = new HashMap<>();
		DecoratedNode v = translations.get(attribute);
		if (v == null) {
			final Decorable tree = (Decorable) synthesized(attribute);
			final DecoratedNode inhsCtx = equationContext(inhs);
			if (inhsCtx == null) {
				v = tree.decorate(this, null, null);
			} else {
				final Lazy[] transInhs = (Lazy[]) Util.demand(inhsCtx.inheritedAttributes[inhs].eval(inhsCtx.parent));
				final DecoratedNode siteCtx = equationContext(decSite);
				final Lazy site = siteCtx == null ? null : (Lazy) Util.demand(siteCtx.inheritedAttributes[decSite].eval(siteCtx.parent));
				v = tree.decorate(inhsCtx.parent, transInhs, site);
			}
			translations.put(attribute, v);
		}
		return v;
	}

	/** The node whose own equation table gives inherited attribute {@code attribute} to this one, or null. */
	private DecoratedNode equationContext(final int attribute) {
		if (inheritedAttributes != null && attribute < inheritedAttributes.length && inheritedAttributes[attribute] != null) return this;
		if (forwardParent != null) return forwardParent.equationContext(attribute);
		if (decorationSite != null) return ((DecoratedNode) Util.demand(decorationSite.eval(parent))).equationContext(attribute);
		return null;
	}

	public Object contextInheritedLazy(final int attribute) {
		final Object v = inheritedValues[attribute];
		return v != null ? v : new Thunk<Object>(() -> inherited(attribute));
	}

	public Object contextSynthesizedLazy(final int attribute) {
		final Object v = synthesizedValues[attribute];
		return v != null ? v : new Thunk<Object>(() -> synthesized(attribute));
	}

	// Children

	public Object childAsIs(final int child) { return self.getChild(child); }

	public Object childAsIsLazy(final int child) { return self.getChildLazy(child); }

	public DecoratedNode childDecorated(final int child) {
		DecoratedNode v = childValues[child];
		if (v == null) {
			final Object c = self.getChild(child);
			v = c instanceof DecoratedNode ? (DecoratedNode) c : ((Decorable) c).decorate(this, self.getChildInheritedAttributes(child), self.getChildDecSite(child));
			childValues[child] = v;
		}
		return v;
	}

	public Object childDecoratedLazy(final int child) {
		final DecoratedNode v = childValues[child];
		return v != null ? v : new Thunk<Object>(() -> childDecorated(child));
	}

	/** The child as it is after decoration here (a unique child may be rebuilt by its decoration). */
	public Object childUndecoratedLazy(final int child) {
		return self.isChildDecorable(child) ? new Thunk<Object>(() -> childDecorated(child).undecorate()) : self.getChildLazy(child);
	}

	public Object childDecoratedSynthesizedLazy(final int child, final int attribute) {
		return new Thunk<Object>(() -> childDecorated(child).synthesized(attribute));
	}

	/** A synthesized attribute of a child that is already decorated (of type Decorated). */
	public Object childAsIsSynthesizedLazy(final int child, final int attribute) {
		return new Thunk<Object>(() -> ((DecoratedNode) self.getChild(child)).synthesized(attribute));
	}

	// Locals

	public Object localAsIs(final int local) {
		Object v = localValues[local];
		if (v == null) {
			final Lazy eq = self.getLocal(local);
			if (eq == null) {
				throw new MissingDefinitionException("Local attribute '" + self.getNameOfLocalAttr(local) + "' not defined in production '" + self.getName() + "'");
			}
			v = Util.demand(eq.eval(this));
			localValues[local] = v;
		}
		return v;
	}

	public Object localAsIsLazy(final int local) {
		final Object v = localValues[local];
		return v != null ? v : new Thunk<Object>(() -> localAsIs(local));
	}

	public DecoratedNode localDecorated(final int local) {
		if (self.getLocalIsForward(local)) return forward();
		DecoratedNode v = localDecoratedValues[local];
		if (v == null) {
			final Object l = localAsIs(local);
			v = l instanceof DecoratedNode ? (DecoratedNode) l : ((Decorable) l).decorate(this, self.getLocalInheritedAttributes(local), self.getLocalDecSite(local));
			localDecoratedValues[local] = v;
		}
		return v;
	}

	public Object localDecoratedLazy(final int local) {
		final DecoratedNode v = localDecoratedValues[local];
		return v != null ? v : new Thunk<Object>(() -> localDecorated(local));
	}

	@Override
	public String toString() { return "decorated " + (self == null ? "top" : self.getName()); }
}
