package de.dalladex.eagle.fo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.TestServer;
import de.dalladex.eagle.clientserver.CommandObjectFO;
import de.dalladex.eagle.clientserver.ConvertingServer;
import de.dalladex.eagle.clientserver.LogWindow;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.eagle.properties.ProductProperties;
import de.dalladex.util.MecStatusBar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JEditorPane;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The server's FO step: XML or EDI data with the orders FO template becomes a PDF; the console
 * module writes it.
 */
public class PDFGenerationTest
{
	protected String resource( String name ) throws Exception
	{
		return ( new File( this.getClass().getResource( "/edi/" + name ).toURI() ).getPath() );
	}

	/** Runs the FO step and returns the PDF bytes */
	protected byte[] generate( CommandObjectFO cmd ) throws Exception
	{
		assertEquals( 0, cmd.getErrorObject().getErrors() );
		EagleProperties properties = new EagleProperties( new ProductProperties() );
		properties.load( this.getClass().getResourceAsStream( "/properties/eagle.properties" ) );
		new ConvertingServer( properties ).fo( System.out, cmd );
		return ( new String( cmd.getPDF() ).getBytes( "ISO-8859-1" ) );
	}

	protected void assertPDF( byte[] pdf ) throws Exception
	{
		assertEquals( "%PDF-", new String( pdf, 0, 5, "ISO-8859-1" ) );
		assertEquals( "%%EOF", new String( pdf, pdf.length - 6, 5, "ISO-8859-1" ) );
	}

	@Test
	public void fromXML() throws Exception
	{
		this.assertPDF( this.generate( new CommandObjectFO( this.resource( "orders.xml" ), this.resource( "EDIFACT.ORDERS.fo" ),
				"orders.xml", "orders.pdf" ) ) );
	}

	@Test
	public void fromEDI() throws Exception
	{
		this.assertPDF( this.generate( new CommandObjectFO( this.resource( "orders.edi" ), this.resource( "orders.format.xml" ),
				this.resource( "EDIFACT.ORDERS.fo" ), "orders.edi", "orders.pdf" ) ) );
	}

	/** The module sends the EDI data to the server and writes the PDF byte for byte */
	@Test
	public void panelWritesPDF() throws Exception
	{
		TestServer server = new TestServer();
		server.start();
		try
		{
			EagleProperties properties = new EagleProperties( new ProductProperties() );
			properties.load( this.getClass().getResourceAsStream( "/properties/eagle.properties" ) );
			ActualServerInfo serverInfo = new ActualServerInfo();
			serverInfo.serverName = "localhost";
			FOGeneratorPanel panel = new FOGeneratorPanel();
			panel.setStatusBar( new MecStatusBar() );
			panel.setProperties( properties, null, null, new PersistenceManager(), serverInfo );
			File pdf = new File( server.home(), "orders.pdf" );
			this.setText( panel, "jTextFieldEDI", this.resource( "orders.edi" ) );
			this.setText( panel, "jTextFieldFormatDescription", this.resource( "orders.format.xml" ) );
			this.setText( panel, "jTextFieldFOTemplate", this.resource( "EDIFACT.ORDERS.fo" ) );
			this.setText( panel, "jTextFieldPDF", pdf.getPath() );
			final StringBuffer log = new StringBuffer();
			// the log window is modal: read and close it
			Thread closer = new Thread()
			{
				public void run()
				{
					while ( log.length() == 0 )
					{
						Window[] windows = Window.getWindows();
						for ( int i = 0; i < windows.length; i++ )
						{
							if ( windows[ i ] instanceof LogWindow && windows[ i ].isVisible() )
							{
								log.append( ( (JEditorPane) find( (Container) windows[ i ], JEditorPane.class ) ).getText() );
								windows[ i ].dispose();
							}
						}
						try
						{
							Thread.sleep( 100 );
						}
						catch ( InterruptedException e )
						{
							return;
						}
					}
				}
			};
			closer.start();
			panel.startGeneration();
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

	protected void setText( FOGeneratorPanel panel, String name, String text ) throws Exception
	{
		Field field = FOGeneratorPanel.class.getDeclaredField( name );
		field.setAccessible( true );
		( (JTextField) field.get( panel ) ).setText( text );
	}

	static Component find( Container container, Class type )
	{
		for ( int i = 0; i < container.getComponentCount(); i++ )
		{
			Component component = container.getComponent( i );
			Component found = type.isInstance( component ) ? component
					: component instanceof Container ? find( (Container) component, type ) : null;
			if ( found != null )
			{
				return ( found );
			}
		}
		return ( null );
	}
}
