package de.dalladex.eagle.properties;

import java.util.Properties;

/**
 * Class handles generic general product properties
 */
public class ProductProperties extends Properties{
	/**Basic product information*/
	public final static String PRODUCT_NAME    = "PRODUCT_NAME";
	public final static String PRODUCT_VERSION = "PRODUCT_VERSION";
	public final static String PRODUCT_BUILD = "PRODUCT_BUILD";
	public final static String PRODUCT_URL = "PRODUCT_URL";	
	
	/**
	 * Information about the base product this product is built on
	 */
	public final static String PRODUCT_BASE_NAME    = "PRODUCT_BASE_NAME";
	public final static String PRODUCT_BASE_VERSION = "PRODUCT_BASE_VERSION";
	public final static String PRODUCT_BASE_BUILD = "PRODUCT_BASE_BUILD";

	//icons
	public final static String PRODUCT_ICON_LARGE  = "PRODUCT_ICON_LARGE";
	public final static String PRODUCT_ICON_SMALL  = "PRODUCT_ICON_SMALL";
	public final static String CUSTOMER_ICON_LARGE = "CUSTOMER_ICON_LARGE";
	public final static String PRODUCT_SPLASH_IMAGE= "PRODUCT_SPLASH_IMAGE";

	public ProductProperties(){
	}

	/**
	 * Returns the product name
	 */
	public String getProductName(){
		// Returns null when PRODUCT_NAME is absent. EagleProperties concatenates this into
		// warnings and the file header, where it would appear as "null".
		return( this.getProperty( PRODUCT_NAME ) );
	}

	/**
	 * Returns the product version
	 */
	public String getVersion(){
		// Used in the header written by EagleProperties.store. Null if PRODUCT_VERSION is absent.
		return( this.getProperty( PRODUCT_VERSION ) );
	}

	/**
	 * Returns the product build
	 */
	public String getBuild(){
		// Used in the same header. Null if PRODUCT_BUILD is absent.
		return( this.getProperty( PRODUCT_BUILD ) );
	}


}
