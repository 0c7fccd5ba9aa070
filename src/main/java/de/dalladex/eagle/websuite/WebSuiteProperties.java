package de.dalladex.eagle.websuite;

import de.dalladex.eagle.properties.EagleProperties;

/**
 * Settings of the web suite, taken from the properties of the server that hosts it.
 */
public class WebSuiteProperties {

	/**
	 * Shared by all forms and set by WebServer.start.
	 */
	protected static EagleProperties properties = null;

	public static void setProperties( EagleProperties eagleProperties ) {
		properties = eagleProperties;
	}

	/**
	 * The Eagle server the actions send their requests to.
	 */
	public static String getServer() {
		// Before setProperties, getServer falls back to "localhost". getTaxValue and getCurrency
		// have no fallback and throw NullPointerException while properties is null.
		return ( properties == null ? "localhost" : properties.getProperty( "VALUE_SERVER_NAME" ) );
	}

	/**
	 * The tax rate of the forms in percent.
	 */
	public static String getTaxValue() {
		return ( properties.getProperty( EagleProperties.WEBSERVER_TAX_VALUE ) );
	}

	/**
	 * The currency of the forms' prices.
	 */
	public static String getCurrency() {
		return ( properties.getProperty( EagleProperties.WEBSERVER_CURRENCY ) );
	}
}
