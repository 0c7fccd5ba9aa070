package de.dalladex.eagle.websuite;

import de.dalladex.eagle.properties.EagleProperties;

/**
 * Settings of the web suite, taken from the properties of the server that hosts it.
 */
public class WebSuiteProperties {

	protected static EagleProperties properties = null;

	public static void setProperties( EagleProperties eagleProperties ) {
		properties = eagleProperties;
	}

	/**
	 * The Eagle server the actions send their requests to.
	 */
	public static String getServer() {
		return ( properties == null ? "localhost" : properties.getProperty( "VALUE_SERVER_NAME" ) );
	}
}
