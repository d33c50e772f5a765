package common;

/** How an origin was set. */
public final class OriginsUtil {
	/**
	 * Not instantiable; it only holds the constants below.
	 */
	private OriginsUtil() {}

	/**
	 * The kinds of origin. Each constant below names one kind and records how that origin was set.
	 */
	public enum OriginInfoType {
		SET_AT_CONSTRUCTION, SET_AT_NEW, SET_AT_FORWARDING, SET_AT_ACCESS, SET_FROM_REIFICATION;
	}

	/** Built by an equation of the origin node. */
	public static final OriginInfoType SET_AT_CONSTRUCTION_OIT = OriginInfoType.SET_AT_CONSTRUCTION;
	/** A copy made of the origin node (duplicate). */
	public static final OriginInfoType SET_AT_NEW_OIT = OriginInfoType.SET_AT_NEW;
	/** The forward of the origin node. */
	public static final OriginInfoType SET_AT_FORWARDING_OIT = OriginInfoType.SET_AT_FORWARDING;
	/** The origin node read as an attribute value. */
	public static final OriginInfoType SET_AT_ACCESS_OIT = OriginInfoType.SET_AT_ACCESS;
	/** Reified from the origin AST. */
	public static final OriginInfoType SET_FROM_REIFICATION_OIT = OriginInfoType.SET_FROM_REIFICATION;
}
