package de.dalladex.eagle;

/**
 * The client program, and the product's name, version and build.
 */
public class Eagle {

	protected static final String PRODUCT_NAME = "Eagle";
	protected static final String VERSION = "2.0";
	protected static final String BUILD = "17";
	protected static final String LAST_MODIFICATION_DATE = "2026-12-12";

	public static String getProductName() {
		return ( PRODUCT_NAME );
	}

	public static String getVersion() {
		return ( VERSION );
	}

	public static String getBuild() {
		return ( BUILD );
	}

	/**
	 * Text written into created files; it stands inside XML comments, so it holds no "--".
	 */
	public static String getFileCreationText() {
		return ( "Created by " + PRODUCT_NAME + " " + VERSION + " (build " + BUILD + ")" );
	}

	public static String getLastModificationDate() {
		return ( LAST_MODIFICATION_DATE );
	}
}
