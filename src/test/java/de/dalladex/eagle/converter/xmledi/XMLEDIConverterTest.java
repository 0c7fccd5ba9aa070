/*
 * Checks XMLEDIConverter by turning orders.xml back into EDI with the orders format description,
 * once whole and once with elements removed. It also checks that an element the format does not
 * know raises EagleXMLEDIException. A third test sends an EDI-to-EDI request to a TestServer over
 * RMI. Both helper methods decode as ISO-8859-1, so the expected and the produced EDI are compared
 * the same way.
 */
package de.dalladex.eagle.converter.xmledi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.dalladex.eagle.TestHelper;
import de.dalladex.eagle.TestServer;
import de.dalladex.eagle.clientserver.CommandObjectConvertEDI2EDI;
import de.dalladex.util.rmi.RMISender;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * XML to EDI on orders.* of src/test/resources/edi, locally, and EDI to EDI on the server.
 */
public class XMLEDIConverterTest
{
	/**
	 * Gives each test a new folder, which is deleted after the test; only the filter file of
	 * throughServer goes there.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected String ordersEDI() throws Exception
	{
		return ( new String( Files.readAllBytes( new File( TestHelper.resource( "orders.edi" ) ).toPath() ), "ISO-8859-1" ) );
	}

	protected String convert( String xml ) throws Exception
	{
		ByteArrayOutputStream edi = new ByteArrayOutputStream();
		// The converter's messages go to a stream that is thrown away, and the EDI is collected in
		// memory.
		new XMLEDIConverter().start( new PrintStream( new ByteArrayOutputStream() ), new StringReader( xml ), edi,
				new FileReader( TestHelper.resource( "orders.format.xml" ) ), null, false );
		return ( edi.toString( "ISO-8859-1" ) );
	}

	/** orders.xml gives back exactly orders.edi, the escaped "+" included; missing elements keep their places */
	@Test
	public void ordersBack() throws Exception
	{
		String xml = new String( Files.readAllBytes( new File( TestHelper.resource( "orders.xml" ) ).toPath() ), "UTF-8" );
		assertEquals( this.ordersEDI(), this.convert( xml ) );
		// In the expected text, the removed position leaves an empty place ("LIN++"). The item
		// removed from the end of the second LIN leaves nothing after "LIN+2". UNT still counts
		// four segments.
		assertEquals( "UNH+1+ORDERS:D:96A:UN'LIN++A?+B'LIN+2'UNT+4+1'",
				this.convert( xml.replace( "<position>1</position>", "" ).replace( "<item>M\u00fcller</item>", "" ) ) );
	}

	/** An element the format does not know is reported */
	@Test
	public void unknownElement() throws Exception
	{
		String xml = new String( Files.readAllBytes( new File( TestHelper.resource( "orders.xml" ) ).toPath() ), "UTF-8" );
		try
		{
			this.convert( xml.replace( "<item>M\u00fcller</item>", "<item>M\u00fcller</item><colour>red</colour>" ) );
			fail( "no error" );
		}
		catch ( EagleXMLEDIException e )
		{
			// Only the start of the message is fixed; the message is the assertion text if it
			// differs.
			assertTrue( e.getMessage(), e.getMessage().startsWith( "The data colour was found in the XML data." ) );
		}
	}

	/** The server converts EDI to EDI (identity stylesheet, output filter "'" -> "'\n") */
	@Test
	public void throughServer() throws Exception
	{
		TestServer server = new TestServer();
		server.start();
		try
		{
			RMISender sender = server.sender();
			String format = TestHelper.resource( "orders.format.xml" );
			File filter = this.folder.newFile( "filter.properties" );
			// A properties line with the key "'" and the value "'\n". It gives each segment
			// terminator a line break, which is what the expected text below rebuilds with
			// replace.
			Files.write( filter.toPath(), "'='\\n\n".getBytes( "ISO-8859-1" ) );
			// The same format description serves as input and output, identity.xsl is the
			// stylesheet, and the converted EDI comes back inside the returned command object.
			CommandObjectConvertEDI2EDI edi2edi = (CommandObjectConvertEDI2EDI) sender.sendRequest(
					new CommandObjectConvertEDI2EDI( format, format, TestHelper.resource( "orders.edi" ), TestHelper.resource( "identity.xsl" ),
							"out.edi", null, null, filter.getPath(), false ) );
			// The request's log is the failure message, so a failing conversion shows why.
			assertEquals( edi2edi.getLog().toString(), 0, edi2edi.getErrorObject().getErrors() );
			assertEquals( this.ordersEDI().replace( "'", "'\n" ), new String( edi2edi.getEDIOut(), "ISO-8859-1" ) );
			// The server's console output goes to server.out in its home, where TestServer
			// redirects it.
			String serverOut = new String( Files.readAllBytes( new File( server.home(), "server.out" ).toPath() ) );
			assertTrue( serverOut, serverOut.contains( "Convert EDI to EDI" ) );
		}
		finally
		{
			// Ends the server and waits for it, so the fixed RMI port is free for the next
			// TestServer.
			server.stop();
		}
	}
}
