package common;

import common.exceptions.SilverInternalError;
import silver.core.NOriginInfo;

/**
 * An undecorated tree: a production (or function) applied to its children. Subclasses give the
 * children, the equations of the production and the attribute tables of its nonterminal.
 */
public abstract class Node implements Decorable {
	/** Where this tree came from; null when origins are not recorded. */
	public final NOriginInfo origin;
	/** Whether this tree may be decorated only once (a unique reference). */
	public final boolean isUnique;

	protected Node(final NOriginInfo origin, final boolean isUnique) {
		this.origin = origin;
		this.isUnique = isUnique;
	}

	// The production and its children
	public abstract String getName();
	public abstract int getNumberOfChildren();
	public abstract Object getChild(int index);
	public abstract Object getChildLazy(int index);
	public abstract String getNameOfChild(int index);
	public abstract boolean isChildDecorable(int index);
	public abstract Lazy getChildDecSite(int index);
	public abstract Lazy[] getChildInheritedAttributes(int index);

	// Locals of the production: a production without locals keeps these.
	public int getNumberOfLocalAttrs() { return 0; }
	public String getNameOfLocalAttr(final int index) { return null; }
	public Lazy getLocal(final int index) { return null; }
	public Lazy getLocalDecSite(final int index) { return null; }
	public boolean isLocalDecorable(final int index) { return false; }
	public Lazy[] getLocalInheritedAttributes(final int index) { return null; }

	/** The production's equation for a synthesized attribute, or null. */
	public abstract Lazy getSynthesized(int index);
	// The nonterminal's tables
	public abstract int getNumberOfSynAttrs();
	public abstract int getNumberOfInhAttrs();
	public abstract String getNameOfSynAttr(int index);
	public abstract String getNameOfInhAttr(int index);
	/** The nonterminal's default equation for a synthesized attribute, or null. */
	public abstract Lazy getDefaultSynthesized(int index);

	// Forwarding: a production that does not forward keeps these.
	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " does not forward.");
	}
	/** The forward when it is a tree already decorated elsewhere, shared rather than decorated again; null when it is decorated here. */
	public DecoratedNode getDecoratedForward(final DecoratedNode context) { return null; }
	/** Inherited equations given to the forward; those not given are passed on from this node. */
	public Lazy[] getForwardInheritedAttributes() { return null; }
	public boolean getLocalIsForward(final int index) { return false; }

	/** The production's reflection record; productions give their own. */
	public RTTIManager.Prodleton<?> getProdleton() { return RTTIManager.getProdleton(getName()); }

	/** The type of this tree; productions of parameterized nonterminals give their own. */
	public TypeRep getType() { return new BaseTypeRep(getProdleton().getNonterminalton().getName()); }

	/** The full names of this tree's annotations, in the order its prodleton expects them; N* with annotations give theirs. */
	public String[] getAnnoNames() { return new String[0]; }

	/** The value of annotation {@code name} (full name). */
	public Object getAnno(final String name) {
		throw new SilverInternalError("Production " + getName() + " has no annotation " + name + ".");
	}

	/** This tree with new annotation values (null entries keep the old); a tree without annotations is kept. */
	public Node updateAnnos(final Object[] annos) {
		if (annos == null || annos.length == 0) return this;
		throw new SilverInternalError("Production " + getName() + " has no annotations.");
	}

	/** This tree as it was before {@code context} decorated it. */
	public Node evalUndecorate(final DecoratedNode context) { return this; }

	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy decSite) {
		return new DecoratedNode(this, parent, inhs, decSite, null, null);
	}

	/** A synthesized attribute of this tree decorated with no inherited attributes. */
	public <T> T synthesized(final int attribute) {
		return decorate(TopNode.singleton, null, null).synthesized(attribute);
	}

	/** This tree used as the forward of {@code forwardParent}, recording that as its origin. */
	public Node duplicateForForwarding(final Node forwardParent, final String location) {
		if (this instanceof Tracked && forwardParent != null) {
			return ((Tracked) this).updateOriginInfo(new silver.core.PoriginOriginInfo(forwardParent, Boolean.FALSE, ConsCell.nil, OriginsUtil.SET_AT_FORWARDING_OIT));
		}
		return this;
	}

	@Override
	public String toString() { return getName(); }
}
