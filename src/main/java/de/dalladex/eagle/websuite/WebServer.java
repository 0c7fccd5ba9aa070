/*
 * Starts an embedded Jetty server on the configured port that sends every request path, with
 * sessions enabled, to a single web suite servlet, and returns it running.
 */
package de.dalladex.eagle.websuite;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import de.dalladex.eagle.properties.EagleProperties;

/**
 * The server's web server: an embedded servlet container on VALUE_WEBSERVER_PORT that hosts the
 * web suite.
 */
public class WebServer {

	public static Server start( EagleProperties properties ) throws Exception {
		// Stored before the server starts, because the order form reads its tax rate and currency
		// from these properties.
		WebSuiteProperties.setProperties( properties );
		// A missing or non-numeric port value makes parseInt throw before anything is started.
		Server server = new Server( Integer.parseInt( properties.getProperty( "VALUE_WEBSERVER_PORT" ) ) );
		ServletContextHandler context = new ServletContextHandler( ServletContextHandler.SESSIONS );
		context.addServlet( new ServletHolder( new WebSuiteServlet() ), "/*" );
		server.setHandler( context );
		server.start();
		return ( server );
	}
}
