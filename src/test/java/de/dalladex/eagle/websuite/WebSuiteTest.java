/*
 * Starts a TestServer with its web server on a free port and the web suite pages copied into its
 * home, then fills in the order form over HTTP. Successive requests share one session through a
 * JVM-wide CookieManager, so lines added in one request are still there in the next. Each POST
 * re-sends every field value. The test checks the computed amounts, the mail validation and the
 * three files that a successful send writes.
 */
package de.dalladex.eagle.websuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

	/**
	 * The order form over HTTP: Refresh shows the amounts, sum, tax and total of two lines with
	 * quantities; a Send with a mail address without "@" shows its fail message and writes
	 * nothing; Send writes the form's XML, the mapped XML and the EDI with quantities and date.
	 */
	@Test
	public void orderFormSubmitWritesTargets() throws Exception {
		// Port 0 asks the system for a free port; the socket is closed again so the web server can
		// bind it.
		ServerSocket socket = new ServerSocket( 0 );
		int port = socket.getLocalPort();
		socket.close();
		TestServer server = new TestServer();
		// Set before start, so the server reads them at startup.
		server.setProperty( "VALUE_WEBSERVER_START", "TRUE" );
		server.setProperty( "VALUE_WEBSERVER_PORT", String.valueOf( port ) );
		File websuite = new File( server.home(), "websuite" );
		websuite.mkdirs();
		// Relative to the working directory; listFiles returns null if the directory is missing,
		// and the loop would then fail.
		File[] files = new File( "src/main/eagle/websuite" ).listFiles();
		for ( int i = 0; i < files.length; i++ ) {
			Files.copy( files[i].toPath(), new File( websuite, files[i].getName() ).toPath() );
		}
		server.start();
		try {
			// Without a cookie handler, HttpURLConnection would drop the session cookie and each
			// request would get a fresh form.
			CookieHandler.setDefault( new CookieManager() );
			String url = "http://localhost:" + port + "/en/forms/order.jsp";
			String form = this.request( url, null );
			assertTrue( form, form.contains( "name=\"product_0\"" ) && form.contains( "name=\"quantity_0\"" ) );
			String buyer = "&date_0=2027-01-15&mail_0=";
			// Posting addline with the first line filled in is expected to add a second line,
			// product_1 and quantity_1, which the requests below use.
			this.request( url, "product_0=4711&quantity_0=2" + buyer + "buyer@localhost&addline_0=Add" );
			String lines = "product_0=4711&quantity_0=2&product_1=4713&quantity_1=3" + buyer;
			form = this.request( url, lines + "buyer@localhost&refresh_0=Refresh" );
			assertTrue( form, form.contains( "<TD>25.00 EUR</TD>" ) && form.contains( "<TD>12.60 EUR</TD>" ) );
			// Worked numbers: 25.00 + 12.60 = 37.60; 16 % of 37.60 is 6.016, shown rounded as
			// 6.02; and 37.60 + 6.02 = 43.62.
			assertTrue( form, form.contains( "Sum 37.60 EUR" ) && form.contains( "Tax 16 % 6.02 EUR" ) && form.contains( "Total 43.62 EUR" ) );
			// The mail value here has no "@", so the send must be rejected with a message and must
			// write no order.xml.
			form = this.request( url, lines + "buyer&send_0=Send" );
			assertTrue( form, form.contains( "Please enter a mail address." ) );
			assertFalse( new File( websuite, "order.xml" ).exists() );
			String response = this.request( url, lines + "buyer@localhost&send_0=Send" );
			assertTrue( response, response.contains( "Done" ) );
			assertTrue( new String( Files.readAllBytes( new File( websuite, "order.xml" ).toPath() ) ).contains( "<product>4713</product>" ) );
			assertTrue( new File( websuite, "order.orders.xml" ).exists() );
			// The posted date reaches DTM as digits only, with format code 102. Each line gives a
			// LIN and a QTY with qualifier 21, and UNT counts the 7 segments from UNH to UNT.
			assertEquals( "UNH+1+ORDERS:D:96A:UN'DTM+2:20270115:102'LIN+1+4711'QTY+21:2'LIN+2+4713'QTY+21:3'UNT+7+1'",
				new String( Files.readAllBytes( new File( websuite, "order.edi" ).toPath() ) ) );
		}
		finally {
			// The cookie handler is JVM-wide, so it is cleared for later tests.
			CookieHandler.setDefault( null );
			server.stop();
		}
	}

	/**
	 * With a body, setDoOutput turns the request into a POST carrying the UTF-8 form data; without
	 * one it stays a GET. getInputStream throws on an error status, which fails the test.
	 */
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
