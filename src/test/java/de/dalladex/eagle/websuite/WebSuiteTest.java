package de.dalladex.eagle.websuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.dalladex.eagle.TestServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;

public class WebSuiteTest {

	/** The order form submitted over HTTP writes the form's XML, the mapped XML and the EDI. */
	@Test
	public void orderFormSubmitWritesTargets() throws Exception {
		ServerSocket socket = new ServerSocket( 0 );
		int port = socket.getLocalPort();
		socket.close();
		TestServer server = new TestServer();
		server.setProperty( "VALUE_WEBSERVER_START", "TRUE" );
		server.setProperty( "VALUE_WEBSERVER_PORT", String.valueOf( port ) );
		File websuite = new File( server.home(), "websuite" );
		websuite.mkdirs();
		File[] files = new File( "src/main/eagle/websuite" ).listFiles();
		for ( int i = 0; i < files.length; i++ ) {
			Files.copy( files[i].toPath(), new File( websuite, files[i].getName() ).toPath() );
		}
		server.start();
		try {
			CookieHandler.setDefault( new CookieManager() );
			String form = this.request( "http://localhost:" + port + "/en/forms/order.jsp", null );
			assertTrue( form, form.contains( "name=\"product_0\"" ) );
			this.request( "http://localhost:" + port + "/en/forms/order.jsp", "product_0=4711&addline_0=Add" );
			String response = this.request( "http://localhost:" + port + "/en/forms/order.jsp",
				"product_0=4711&product_1=4713&send_0=Send" );
			assertTrue( response, response.contains( "Done" ) );
			assertTrue( new String( Files.readAllBytes( new File( websuite, "order.xml" ).toPath() ) ).contains( "<product>4713</product>" ) );
			assertTrue( new File( websuite, "order.orders.xml" ).exists() );
			assertEquals( "UNH+1+ORDERS:D:96A:UN'LIN+1+4711'LIN+2+4713'UNT+4+1'",
				new String( Files.readAllBytes( new File( websuite, "order.edi" ).toPath() ) ) );
		}
		finally {
			CookieHandler.setDefault( null );
			server.stop();
		}
	}

	protected String request( String url, String post ) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL( url ).openConnection();
		if ( post != null ) {
			connection.setDoOutput( true );
			OutputStream out = connection.getOutputStream();
			out.write( post.getBytes( "UTF-8" ) );
			out.close();
		}
		InputStream in = connection.getInputStream();
		String text = new String( in.readAllBytes(), "UTF-8" );
		in.close();
		return ( text );
	}
}
