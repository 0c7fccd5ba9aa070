package de.dalladex.eagle.formatparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.dalladex.eagle.ExternalClassOutputFrame;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.converter.ParserFactory;
import de.dalladex.eagle.converter.edixml.EDIXMLConverter;
import de.dalladex.eagle.formatparser.actis.ActisParser;
import de.dalladex.eagle.formatparser.gefeg.GefegParser;
import de.dalladex.eagle.formatparser.sap.SAPParser;
import de.dalladex.eagle.formatparser.sap.SplitSAPExport;
import de.dalladex.eagle.formatparser.sef.SEFParser;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Format description import: the four command lines, SplitSAPExport and the console module.
 * The inputs, in src/test/resources/formatparser, are small samples with additions for the
 * mended slips: a .STD line (SEF), D_1004 optional in BGM but mandatory in NAD (GEFEG), a DATS
 * type without picture and a Latin-1 description (SAP), MAXREPEAT on the NAD definition (Actis).
 */
public class FormatImportTest
{
	/**
	 * A relative path, so the tests have to run with the project root as the working directory.
	 */
	static final String DIRECTORY = "src/test/resources/formatparser/";

	/** Small EDI data that each imported description must convert */
	static final String X12 = "ISA~00~          ~00~          ~ZZ~SENDER         ~ZZ~RECEIVER       ~010101~1200~U~00401~000000001~0~T~:\n"
		+ "GS~PO~S~R~010101~1200~1~X~004010\nST~850~0001\nBEG~00~SA~X\nN1~BY~X\nSE~4~0001\nGE~1~1\nIEA~1~000000001\n";
	/**
	 * BGM is empty, which is accepted only because D1004 is optional there; the X in NAD fills the
	 * mandatory D1004.
	 */
	static final String EDIFACT = "UNA:+.? 'UNB+UNOC:3+SENDER+RECEIVER+200101:1200+1'UNH+1+ORDERS'BGM'NAD+BY+X'UNT+4+1'UNZ+1+1'";
	/**
	 * Segment names are padded to 30 characters, so the data begins at column 30; the eight
	 * characters after the first three are the DATUM value checked below.
	 */
	static final String IDOC = pad( "EDI_DC40", 10 ) + "\n" + pad( "E2EDK01", 30 ) + "00020260101\n" + pad( "E2EDKA1", 30 ) + "AG \n";
	/**
	 * The "12" in NAD is the D3035 value checked below.
	 */
	static final String ACTIS = "UNH+1+ORDERS:D'BGM+220'NAD+12'";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Each command line writes a description with the expected segments that the EDI->XML converter uses */
	@Test
	public void commandLinesImportSamples() throws Exception
	{
		String out = this.folder.getRoot() + "/";
		SEFParser.main( new String[]{ DIRECTORY + "min.sef", out + "sef.xml" } );
		GefegParser.main( new String[]{ DIRECTORY + "min.dtd", out + "dtd.xml" } );
		SAPParser.main( new String[]{ DIRECTORY + "min.sap", out + "sap.xml" } );
		ActisParser.main( new String[]{ DIRECTORY + "min.actis", out + "actis.xml" } );

		Document sef = load( out + "sef.xml" );
		// REF is in the description although the sample data has none.
		assertEquals( Arrays.asList( "ISA", "GS", "ST", "BEG", "N1", "REF", "SE", "GE", "IEA" ), segments( sef ) );
		assertTrue( convert( X12, out + "sef.xml" ).contains( "<D127>X</D127>" ) );
		assertEquals( "1", find( sef, "C040/D128" ).getAttribute( "maxRepeat" ) );

		Document dtd = load( out + "dtd.xml" );
		assertEquals( Arrays.asList( "UNA", "UNB", "UNH", "BGM", "NAD", "UNT", "UNZ" ), segments( dtd ) );
		assertTrue( convert( EDIFACT, out + "dtd.xml" ).contains( "<D1004>X</D1004>" ) );
		assertFalse( find( dtd, "UNT/D0074" ).hasAttribute( "default" ) );
		assertEquals( "0", find( dtd, "BGM/D1004" ).getAttribute( "minRepeat" ) );
		assertEquals( "1", find( dtd, "NAD/D1004" ).getAttribute( "minRepeat" ) );

		Document sap = load( out + "sap.xml" );
		assertEquals( Arrays.asList( "EDI_DC", "E2EDK01", "E2EDKA1" ), segments( sap ) );
		assertTrue( convert( IDOC, out + "sap.xml" ).contains( "<DATUM>20260101</DATUM>" ) );
		assertTrue( new String( Files.readAllBytes( new File( out + "sap.xml" ).toPath() ), StandardCharsets.ISO_8859_1 ).contains( "Action code (\u00c4nderung)" ) );

		Document actis = load( out + "actis.xml" );
		assertEquals( Arrays.asList( "UNH", "BGM", "NAD" ), segments( actis ) );
		assertTrue( convert( ACTIS, out + "actis.xml" ).contains( "<D3035>12</D3035>" ) );
		// The repeat count comes from MAXREPEAT on the NAD definition, and the group SG2 takes NAD
		// as its id.
		assertEquals( "2", find( actis, "NAD" ).getAttribute( "maxRepeat" ) );
		assertEquals( "NAD", find( actis, "SG2" ).getAttribute( "id" ) );
	}

	/** A syntax error and a lexical error are reported with the file's line number, and the command line exits with -1 */
	@Test
	public void malformedInputReportedWithLine() throws Exception
	{
		File dtd = this.folder.newFile( "bad.dtd" );
		Files.write( dtd.toPath(), "<!ELEMENT ORDERS (UNH)>\n\n<!ELEMENT UNH (D_0062>\n".getBytes() );
		File actis = this.folder.newFile( "bad.actis" );
		Files.write( actis.toPath(), "UNH{1:\"UNH\"} .\n\nUNH : @ ;\n".getBytes() );
		String output = failingCommandLine( GefegParser.class, dtd.getPath(), dtd.getPath() + ".xml" );
		assertTrue( output, output.contains( dtd.getPath() + ":3:22: unexpected token: >" ) );
		output = failingCommandLine( ActisParser.class, actis.getPath(), actis.getPath() + ".xml" );
		assertTrue( output, output.contains( actis.getPath() + ":3:7: unexpected char: '@'" ) );
	}

	/** Runs a command line in its own Java process, asserts that it exits with -1 and returns what it printed */
	static String failingCommandLine( Class main, String... args ) throws Exception
	{
		// The same JVM and classpath in a separate process, so that the command line's exit code
		// can be read and its exit ends only that process.
		ArrayList command = new ArrayList( Arrays.asList( System.getProperty( "java.home" ) + "/bin/java", "-cp", System.getProperty( "java.class.path" ), main.getName() ) );
		command.addAll( Arrays.asList( args ) );
		// stderr is merged into stdout, and the output is read to its end before waitFor, so the
		// child never blocks on a full pipe.
		Process process = new ProcessBuilder( command ).redirectErrorStream( true ).start();
		String output = new String( process.getInputStream().readAllBytes() );
		// Where exit statuses are 8 bits, an exit with -1 is reported as 255.
		assertEquals( output, 255, process.waitFor() );
		return ( output );
	}

	/** SplitSAPExport writes one export and one description per IDoc */
	@Test
	public void splitSAPExportSplitsTwoIdocs() throws Exception
	{
		String sap = new String( Files.readAllBytes( new File( DIRECTORY + "min.sap" ).toPath() ), StandardCharsets.ISO_8859_1 );
		int begin = sap.indexOf( "BEGIN_IDOC" );
		// The end index is just past the newline after END_IDOC, so the copy ends with a full
		// line.
		int end = sap.indexOf( "\n", sap.indexOf( "END_IDOC" ) ) + 1;
		File export = this.folder.newFile( "two.sap" );
		// Inserts a copy of the first IDoc block, renamed to DESADV01, directly after the
		// original.
		String two = sap.substring( 0, end ) + sap.substring( begin, end ).replace( "ORDERS01", "DESADV01" ) + sap.substring( end );
		Files.write( export.toPath(), two.getBytes( StandardCharsets.ISO_8859_1 ) );
		File directory = this.folder.newFolder( "split" );
		// The release argument appears both in the file names and in the release attribute.
		SplitSAPExport.main( new String[]{ export.getPath(), directory.getPath(), "4.6C" } );
		String[] names = { "ORDERS01", "DESADV01" };
		for( int i = 0; i < names.length; i++ )
		{
			assertTrue( new File( directory, names[i] + ".export" ).exists() );
			Document document = load( directory + "/SAP.R3.4.6C." + names[i] + ".xml" );
			assertEquals( names[i], document.getDocumentElement().getAttribute( "name" ) );
			assertEquals( "4.6C", document.getDocumentElement().getAttribute( "release" ) );
		}
		// Two exports and two descriptions, and nothing else in the directory.
		assertEquals( 4, directory.list().length );
	}

	/** The console module imports a SAP description with the values its fields show */
	@Test
	public void consoleModuleImports() throws Exception
	{
		final ImportGuiPanel panel = new ImportGuiPanel();
		MecStatusBar status = new MecStatusBar();
		panel.setStatusBar( status );
		// The combo box is private, so it is reached by reflection.
		Field field = ImportGuiPanel.class.getDeclaredField( "jComboBoxFormatType" );
		field.setAccessible( true );
		String success = ( (MecResourceBundle)ResourceBundle.getBundle( "de.dalladex.util.ResourceBundleMecStatusBar" ) ).getResourceString( "success" );
		String output = this.folder.getRoot() + "/gui.xml";
		// the formats in the order of the list: DTD, Actis, SAP, SEF
		( (JComboBox)field.get( panel ) ).setSelectedIndex( 2 );
		panel.setProperties( null, null, null, new Paths( DIRECTORY + "min.sap", output ), null );
		// The click is queued on the event thread while the test thread polls for the output
		// frame.
		SwingUtilities.invokeLater( new Runnable()
		{
			public void run()
			{
				( (AbstractButton)panel.getToolBar().getComponent( 0 ) ).doClick();
			}
		} );
		final ExternalClassOutputFrame frame = waitForFrame();
		final String[] text = new String[1];
		// Reads the text and closes the frame on the event thread; the one-element array carries
		// the text out of the anonymous class.
		SwingUtilities.invokeAndWait( new Runnable()
		{
			public void run()
			{
				text[0] = ( (JTextArea)( (JScrollPane)frame.getContentPane().getComponent( 0 ) ).getViewport().getView() ).getText();
				frame.dispatchEvent( new WindowEvent( frame, WindowEvent.WINDOW_CLOSING ) );
			}
		} );
		assertTrue( text[0], text[0].contains( output + " written." ) );
		// The first component of the status bar shows the bundle's "success" text after the
		// import.
		assertEquals( success, ( (JLabel)status.getComponent( 0 ) ).getText() );
		assertEquals( "ORDERS01", load( output ).getDocumentElement().getAttribute( "name" ) );
	}

	/** Fills the two path fields of the module as the console's persistence does */
	static class Paths extends PersistenceManager
	{
		/**
		 * The keys are the class name plus the field index: "0" for the input, "1" for the output.
		 */
		Paths( String input, String output )
		{
			this.hashMap.put( ImportGuiPanel.class.getName() + "0", input );
			this.hashMap.put( ImportGuiPanel.class.getName() + "1", output );
		}
	}

	/** Waits until the output frame of an import is showing */
	static ExternalClassOutputFrame waitForFrame() throws Exception
	{
		// Polls 300 times at 100 ms, about 30 seconds, before failing.
		for( int i = 0; i < 300; i++ )
		{
			Window[] windows = Window.getWindows();
			for( int j = 0; j < windows.length; j++ )
			{
				if( windows[j] instanceof ExternalClassOutputFrame && windows[j].isShowing() )
				{
					return( (ExternalClassOutputFrame)windows[j] );
				}
			}
			Thread.sleep( 100 );
		}
		throw new AssertionError( "no output frame" );
	}

	/** Reads a format description as the converter does */
	static Document load( String file ) throws Exception
	{
		return( new ParserFactory( System.out ).getDocument( new FileReader( file ) ) );
	}

	/** Converts EDI data with the format description and returns the XML */
	static String convert( String edi, String format ) throws Exception
	{
		StringWriter xml = new StringWriter();
		// ISO-8859-1 turns each char into exactly one byte.
		new EDIXMLConverter().start( System.out, new ByteArrayInputStream( edi.getBytes( StandardCharsets.ISO_8859_1 ) ), xml, new FileReader( format ), null, null, false );
		return( xml.toString() );
	}

	/** The ids of all segments in document order */
	static ArrayList segments( Document document )
	{
		ArrayList ids = new ArrayList();
		NodeList list = document.getElementsByTagName( "Segment" );
		for( int i = 0; i < list.getLength(); i++ )
		{
			ids.add( ( (Element)list.item( i ) ).getAttribute( "id" ) );
		}
		return( ids );
	}

	/** The first element reached by following names ("BGM/D1004"), each step searched depth first */
	static Element find( Document document, String path )
	{
		Element element = document.getDocumentElement();
		String[] names = path.split( "/" );
		for( int i = 0; i < names.length; i++ )
		{
			element = find( element, names[i] );
			assertNotNull( path, element );
		}
		return( element );
	}

	static Element find( Element parent, String name )
	{
		// All descendants in document order, matched on the name attribute, not the tag; the first
		// match wins.
		NodeList list = parent.getElementsByTagName( "*" );
		for( int i = 0; i < list.getLength(); i++ )
		{
			if( ( (Element)list.item( i ) ).getAttribute( "name" ).equals( name ) )
			{
				return( (Element)list.item( i ) );
			}
		}
		return( null );
	}

	static String pad( String text, int length )
	{
		// A text already as long as the length, or longer, is returned unchanged.
		while( text.length() < length )
		{
			text += " ";
		}
		return( text );
	}
}
