package de.dalladex.eagle.fo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.TestHelper;
import de.dalladex.eagle.TestServer;
import de.dalladex.eagle.clientserver.CommandObjectFO;
import de.dalladex.eagle.clientserver.ConvertingServer;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.eagle.properties.ProductProperties;
import de.dalladex.util.MecStatusBar;

import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.DefaultButtonModel;
import javax.swing.JRadioButton;

import org.junit.Test;

/**
 * The server's FO step: EDI data with the orders FO template becomes a PDF; the console module
 * makes one from XML data.
 */
public class PDFGenerationTest
{
	/** Runs the FO step and returns the PDF bytes */
	protected byte[] generate( CommandObjectFO cmd ) throws Exception
	{
		// The constructor has to report no errors before the FO step runs.
		assertEquals( 0, cmd.getErrorObject().getErrors() );
		EagleProperties properties = new EagleProperties( new ProductProperties() );
		properties.load( this.getClass().getResourceAsStream( "/properties/eagle.properties" ) );
		// Runs the FO step in this JVM without a running server.
		new ConvertingServer( properties ).fo( System.out, cmd );
		// getPDF is read as a String; encoding it as ISO-8859-1 turns each char of 0 to 255 back
		// into one byte.
		return ( new String( cmd.getPDF() ).getBytes( "ISO-8859-1" ) );
	}

	protected void assertPDF( byte[] pdf ) throws Exception
	{
		assertEquals( "%PDF-", new String( pdf, 0, 5, "ISO-8859-1" ) );
		// Assumes the file ends with "%%EOF" and a single newline: the 5 bytes before the last
		// one. A PDF shorter than 6 bytes throws here.
		assertEquals( "%%EOF", new String( pdf, pdf.length - 6, 5, "ISO-8859-1" ) );
	}

	@Test
	public void fromEDI() throws Exception
	{
		this.assertPDF( this.generate( new CommandObjectFO( TestHelper.resource( "orders.edi" ), TestHelper.resource( "orders.format.xml" ),
				TestHelper.resource( "EDIFACT.ORDERS.fo" ), "orders.edi", "orders.pdf" ) ) );
	}

	/**
	 * The module, with its fields as the persistence fills them, makes the PDF from the XML data
	 * once "XML data" is clicked, and writes it byte for byte
	 */
	@Test
	public void panelWritesPDFFromXML() throws Exception
	{
		TestServer server = new TestServer();
		server.start();
		try
		{
			EagleProperties properties = new EagleProperties( new ProductProperties() );
			properties.load( this.getClass().getResourceAsStream( "/properties/eagle.properties" ) );
			ActualServerInfo serverInfo = new ActualServerInfo();
			serverInfo.serverName = "localhost";
			final File pdf = new File( server.home(), "orders.pdf" );
			FOGeneratorPanel panel = new FOGeneratorPanel();
			panel.setStatusBar( new MecStatusBar() );
			// the fields EDI, FO template, format description, PDF and XML
			panel.setProperties( properties, null, null, new PersistenceManager()
			{
				{
					// The keys are the class name plus the field index; fields 0 (EDI) and 2
					// (format description) stay empty.
					this.hashMap.put( FOGeneratorPanel.class.getName() + "1", TestHelper.resource( "EDIFACT.ORDERS.fo" ) );
					this.hashMap.put( FOGeneratorPanel.class.getName() + "3", pdf.getPath() );
					this.hashMap.put( FOGeneratorPanel.class.getName() + "4", TestHelper.resource( "orders.xml" ) );
				}
			}, serverInfo );
			AbstractButton start = (AbstractButton) panel.getToolBar().getComponent( 0 );
			// Start is disabled at first, with the EDI data selected and no EDI file given.
			assertFalse( start.isEnabled() );
			Enumeration radioButtons = ( (DefaultButtonModel) ( (JRadioButton) TestHelper.find( panel, JRadioButton.class ) ).getModel() )
					.getGroup().getElements();
			// Skips the first button of the group; the second one is "XML data".
			radioButtons.nextElement();
			( (AbstractButton) radioButtons.nextElement() ).doClick();
			assertTrue( start.isEnabled() );
			StringBuffer log = new StringBuffer();
			// The thread closes the log window and copies its text into log; join waits until it
			// has done so.
			Thread closer = TestHelper.closeLogWindow( log );
			start.doClick();
			closer.join();
			assertTrue( log.toString(), log.indexOf( "Target: " + pdf.getPath() ) >= 0 );
			byte[] bytes = Files.readAllBytes( pdf.toPath() );
			this.assertPDF( bytes );
			// the binary comment line of FOP's PDF
			assertEquals( "%\u00aa\u00ab\u00ac\u00ad\n", new String( bytes, 9, 6, "ISO-8859-1" ) );
		}
		finally
		{
			server.stop();
		}
	}
}
