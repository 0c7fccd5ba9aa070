package de.dalladex.eagle.wrapper.xalan;

import static org.junit.Assert.assertEquals;

import de.dalladex.eagle.TestServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The XalanXML2XML command line, locally and through the server: a stylesheet that numbers items
 * with Counter and maps them with MappingTable, whose table directory comes from -var, and adds
 * days to a date with DateCalculator.
 */
public class XalanXML2XMLTest
{
	/**
	 * Both runs must give exactly this text, with a line break after the XML declaration.
	 */
	static final String EXPECTED = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<lines due=\"20270102\"><line pos=\"0010\">Apple</line><line pos=\"0015\">Banana</line><line pos=\"0020\">C</line></lines>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Runs the command line, with -ncs or through the local server, and returns the written XML */
	protected String run( boolean local ) throws Exception
	{
		// The folder holding the edi/products resource also holds items.xml and lines.xsl.
		File resources = new File( this.getClass().getResource( "/edi/products" ).toURI() ).getParentFile();
		Properties variables = new Properties();
		// dir ends with a separator; Properties.store escapes backslashes and colons, so Windows
		// paths come through the file intact.
		variables.setProperty( "dir", resources.getPath() + File.separator );
		File var = this.folder.newFile();
		FileOutputStream out = new FileOutputStream( var );
		variables.store( out, null );
		out.close();
		File xmlOut = new File( this.folder.getRoot(), "lines.xml" );
		String[] args = new String[]{ "-xmlin", resources.getPath() + "/items.xml", "-xslt", resources.getPath() + "/lines.xsl",
				"-xmlout", xmlOut.getPath(), "-var", var.getPath(), local ? "-ncs" : "-host", "localhost" };
		// after -ncs the bare word ends the options
		XalanXML2XML.main( args );
		return ( new String( Files.readAllBytes( xmlOut.toPath() ), "UTF-8" ) );
	}

	@Test
	public void withoutServer() throws Exception
	{
		assertEquals( EXPECTED, this.run( true ) );
	}

	@Test
	public void throughServer() throws Exception
	{
		// Without -ncs the command line goes to the server on localhost, so the server must run
		// first.
		TestServer server = new TestServer();
		server.start();
		try
		{
			assertEquals( EXPECTED, this.run( false ) );
		}
		finally
		{
			server.stop();
		}
	}
}
