package de.dalladex.eagle.converter.xmledi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.dalladex.eagle.TestServer;
import de.dalladex.eagle.clientserver.CommandObjectConvertEDI2EDI;
import de.dalladex.eagle.clientserver.CommandObjectConvertXML2EDI;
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
 * XML to EDI on shared/samples/orders.*, locally and on the server, and EDI to EDI on the server.
 */
public class XMLEDIConverterTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected String resource( String name ) throws Exception
	{
		return ( new File( this.getClass().getResource( "/edi/" + name ).toURI() ).getPath() );
	}

	protected String ordersEDI() throws Exception
	{
		return ( new String( Files.readAllBytes( new File( this.resource( "orders.edi" ) ).toPath() ), "ISO-8859-1" ) );
	}

	protected String convert( String xml ) throws Exception
	{
		ByteArrayOutputStream edi = new ByteArrayOutputStream();
		new XMLEDIConverter().start( new PrintStream( new ByteArrayOutputStream() ), new StringReader( xml ), edi,
				new FileReader( this.resource( "orders.format.xml" ) ), null, false );
		return ( edi.toString( "ISO-8859-1" ) );
	}

	/** orders.xml gives back exactly orders.edi, the escaped "+" included; missing elements keep their places */
	@Test
	public void ordersBack() throws Exception
	{
		String xml = new String( Files.readAllBytes( new File( this.resource( "orders.xml" ) ).toPath() ), "UTF-8" );
		assertEquals( this.ordersEDI(), this.convert( xml ) );
		assertEquals( "UNH+1+ORDERS:D:96A:UN'LIN++A?+B'LIN+2'UNT+4+1'",
				this.convert( xml.replace( "<position>1</position>", "" ).replace( "<item>4712</item>", "" ) ) );
	}

	/** An element the format does not know is reported */
	@Test
	public void unknownElement() throws Exception
	{
		String xml = new String( Files.readAllBytes( new File( this.resource( "orders.xml" ) ).toPath() ), "UTF-8" );
		try
		{
			this.convert( xml.replace( "<item>4712</item>", "<item>4712</item><colour>red</colour>" ) );
			fail( "no error" );
		}
		catch ( EagleXMLEDIException e )
		{
			assertTrue( e.getMessage(), e.getMessage().startsWith( "The data colour was found in the XML data." ) );
		}
	}

	/** The server converts XML to EDI, and EDI to EDI (identity stylesheet, output filter "'" -> "'\n") */
	@Test
	public void throughServer() throws Exception
	{
		TestServer server = new TestServer();
		server.start();
		try
		{
			RMISender sender = server.sender();
			String format = this.resource( "orders.format.xml" );
			CommandObjectConvertXML2EDI xml2edi = (CommandObjectConvertXML2EDI) sender.sendRequest(
					new CommandObjectConvertXML2EDI( this.resource( "orders.xml" ), format, null, false, "orders.xml", "orders.edi" ) );
			assertEquals( xml2edi.getLog().toString(), 0, xml2edi.getErrorObject().getErrors() );
			assertEquals( this.ordersEDI(), new String( xml2edi.getEDIData(), "ISO-8859-1" ) );

			File filter = this.folder.newFile( "filter.properties" );
			Files.write( filter.toPath(), "'='\\n\n".getBytes( "ISO-8859-1" ) );
			CommandObjectConvertEDI2EDI edi2edi = (CommandObjectConvertEDI2EDI) sender.sendRequest(
					new CommandObjectConvertEDI2EDI( format, format, this.resource( "orders.edi" ), this.resource( "identity.xsl" ),
							"out.edi", null, null, filter.getPath(), false ) );
			assertEquals( edi2edi.getLog().toString(), 0, edi2edi.getErrorObject().getErrors() );
			assertEquals( this.ordersEDI().replace( "'", "'\n" ), new String( edi2edi.getEDIOut(), "ISO-8859-1" ) );
			String serverOut = new String( Files.readAllBytes( new File( server.home(), "server.out" ).toPath() ) );
			assertTrue( serverOut, serverOut.contains( "Convert XML to EDI" ) && serverOut.contains( "Convert EDI to EDI" ) );
		}
		finally
		{
			server.stop();
		}
	}
}
