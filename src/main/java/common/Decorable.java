package common;

/** A tree that can be decorated with inherited attributes under a parent. */
public interface Decorable {
	/**
	 * @param parent the node in whose context {@code inhs} are evaluated
	 * @param inhs inherited attribute equations, indexed by slot (null: none)
	 * @param decSite where this tree is decorated if an inherited attribute is not in {@code inhs} (null: none)
	 */
	DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy decSite);
}
