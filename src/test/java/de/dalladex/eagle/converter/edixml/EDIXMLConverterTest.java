package de.dalladex.eagle.converter.edixml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.dalladex.eagle.TestHelper;
import de.dalladex.eagle.TestServer;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.database.MecDriverManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.io.StringWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The EDIXMLConverter command line on orders.* of src/test/resources/edi (an item with the
 * ISO-8859-1 byte of "\u00fc"), locally and through the server, and a message that breaks its format.
 */
public class EDIXMLConverterTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The XML from the root element on, without the header comments, read in the encoding given */
	protected String body( File file, String encoding ) throws Exception
	{
		String xml = new String( Files.readAllBytes( file.toPath() ), encoding );
		// The expected and the produced files differ in their header comments, so both are
		// compared from "<ORDERS>" on; without that tag, substring(-1) throws.
		return ( xml.substring( xml.indexOf( "<ORDERS>" ) ).trim() );
	}

	/** Locally, from EDI with line breaks that the filter (a line "\r\n=") takes out, to XML in ISO-8859-1 */
	@Test
	public void withoutServer() throws Exception
	{
		File edi = this.folder.newFile( "orders.edi" );
		String data = new String( Files.readAllBytes( new File( TestHelper.resource( "orders.edi" ) ).toPath() ), "ISO-8859-1" );
		// Puts "\r\n" after each segment terminator "'", which the filter has to take out again
		// before parsing.
		Files.write( edi.toPath(), data.replace( "'", "'\r\n" ).getBytes( "ISO-8859-1" ) );
		File filter = this.folder.newFile( "filter.properties" );
		// In properties syntax the key is the escaped CR LF and the value is empty, so the filter
		// replaces each line break with nothing.
		Files.write( filter.toPath(), "\\r\\n=\n".getBytes( "ISO-8859-1" ) );
		File xml = new File( this.folder.getRoot(), "orders.xml" );
		EDIXMLConverter.main( new String[]{ "-ediin", edi.getPath(), "-formatin", TestHelper.resource( "orders.format.xml" ),
				"-xmlout", xml.getPath(), "-filter", filter.getPath(), "-xmlenc", "ISO-8859-1", "-ncs" } );
		assertEquals( this.body( new File( TestHelper.resource( "orders.xml" ) ), "UTF-8" ), this.body( xml, "ISO-8859-1" ) );
	}

	/** Through the server, which logs the request */
	@Test
	public void throughServer() throws Exception
	{
		TestServer server = new TestServer();
		server.start();
		try
		{
			File xml = new File( this.folder.getRoot(), "orders.xml" );
			// "-host" runs the conversion on the server; with no -xmlenc the output is read as
			// UTF-8.
			EDIXMLConverter.main( new String[]{ "-ediin", TestHelper.resource( "orders.edi" ), "-formatin", TestHelper.resource( "orders.format.xml" ),
					"-xmlout", xml.getPath(), "-host", "localhost" } );
			assertEquals( this.body( new File( TestHelper.resource( "orders.xml" ) ), "UTF-8" ), this.body( xml, "UTF-8" ) );
			Connection connection = MecDriverManager.getConnection( "localhost", server.dbPort(), "jdbc:hsqldb:hsql" );
			// A serverlog row with zero errors shows that the server, not the client, did the
			// conversion.
			ResultSet result = connection.createStatement().executeQuery( "SELECT requestType, errors FROM serverlog" );
			assertTrue( result.next() );
			assertEquals( CommandConstants.COMMAND_EDI2XML, result.getInt( 1 ) );
			assertEquals( 0, result.getInt( 2 ) );
			connection.close();
		}
		finally
		{
			server.stop();
		}
	}

	/** With miss values enabled, a data element of a type other than AN or N keeps its value */
	@Test
	public void missValuesKeepOtherTypes() throws Exception
	{
		String format = new String( Files.readAllBytes( new File( TestHelper.resource( "orders.format.xml" ) ).toPath() ), "ISO-8859-1" );
		File missValues = this.folder.newFile( "missvalues.format.xml" );
		// Adds enableMissValue to each element with maxRepeat="1" and turns the 35-character AN
		// element into type A, so the item is of neither AN nor N.
		Files.write( missValues.toPath(), format.replace( "maxRepeat=\"1\">", "maxRepeat=\"1\" enableMissValue=\"1\">" )
				.replace( "maxLength=\"35\" type=\"AN\"", "maxLength=\"35\" type=\"A\"" ).getBytes( "ISO-8859-1" ) );
		StringWriter xml = new StringWriter();
		// "?+" is the release character before a "+", so the item's value is "A+B"; the
		// converter's messages go to a discarded stream.
		new EDIXMLConverter().start( new PrintStream( new ByteArrayOutputStream() ), new ByteArrayInputStream( "UNH+1+ORDERS:D:96A:UN'LIN+1+A?+B'UNT+3+1'".getBytes() ),
				xml, new FileReader( missValues ), null, null, false );
		assertTrue( xml.toString(), xml.toString().contains( "<item>A+B</item>" ) );
	}

	/** A message without its mandatory UNT segment is an error */
	@Test
	public void missingMandatorySegment() throws Exception
	{
		// The same message as above, but with no closing UNT segment.
		String edi = "UNH+1+ORDERS:D:96A:UN'LIN+1+A?+B'";
		try
		{
			new EDIXMLConverter().start( new PrintStream( new ByteArrayOutputStream() ), new ByteArrayInputStream( edi.getBytes() ),
					new StringWriter(), new FileReader( TestHelper.resource( "orders.format.xml" ) ), null, null, false );
			fail( "no error" );
		}
		catch ( EagleEdiXMLException e )
		{
			// Compared word for word with the converter's message, spacing included, so any change
			// to its text breaks this check.
			assertEquals( "The mandatory structure /ORDERS/UNT with the identifier \"UNT\"  is missing the the EDI data.", e.getMessage() );
		}
	}
}
