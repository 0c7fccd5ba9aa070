package de.dalladex.eagle.formatident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The FormatIdentifier command line on an EDIFACT, an ANSI X12, a SAP IDoc and a plain text
 * file, and the description that FormatIdentHandler proposes.
 */
public class FormatIdentifierTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected String file( String name, String contents ) throws Exception
	{
		File file = this.folder.newFile( name );
		Files.write( file.toPath(), contents.getBytes( "ISO-8859-1" ) );
		return ( file.getPath() );
	}

	/** Runs the command line and returns what it printed */
	protected String identify( String file ) throws Exception
	{
		PrintStream systemOut = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut( new PrintStream( out ) );
		try
		{
			FormatIdentifier.main( new String[]{ file } );
		}
		finally
		{
			System.setOut( systemOut );
		}
		return ( out.toString() );
	}

	@Test
	public void commandLine() throws Exception
	{
		String edifact = this.file( "orders.edi", "UNA:+.? 'UNB+UNOC:3+SENDER+RECEIVER+240101:1200+1'UNH+1+ORDERS:D:96A:UN'UNT+2+1'UNZ+1+1'" );
		assertTrue( this.identify( edifact ).contains( "Format  : EDIFACT.96.A.ORDERS" ) );
		String x12 = this.file( "po.x12", "ISA~00~          ~00~          ~ZZ~SENDER         ~ZZ~RECEIVER       ~240101~1200~U~00401~000000001~0~T~>\n"
				+ "GS~PO~S~R~20240101~1200~1~X~004010\nST~850~0001\nSE~2~0001\nGE~1~1\nIEA~1~000000001\n" );
		assertTrue( this.identify( x12 ).contains( "Format  : ANSIX12.850" ) );
		// control record: TABNAM, MANDT, DOCNUM, DOCREL at 29, STATUS at 33, DIRECT, OUTMOD, EXPRSS, TEST, IDOCTYP at 39
		String idoc = this.file( "orders.idoc", "EDI_DC40  100000000000000123446C 302   ORDERS05                      \nE2EDK01005\n" );
		assertTrue( this.identify( idoc ).contains( "Format  : SAP.R3.46c.ORDERS05" ) );
		String text = this.file( "note.txt", "Just a note.\n" );
		assertEquals( "No format identified in " + text + ".", this.identify( text ).trim() );
	}

	/** The handler puts the description of the identified format into the field; it leaves it for a folder */
	@Test
	public void proposedDescription() throws Exception
	{
		String edifact = this.file( "orders.edi", "UNB+UNOC:3+SENDER+RECEIVER+240101:1200+1'UNH+1+ORDERS:D:96A:UN'UNT+2+1'UNZ+1+1'" );
		JTextField field = new JTextField();
		new FormatIdentHandler().autoIdentFormat( null, edifact, field, "formatdescription/" );
		assertEquals( "formatdescription/EDIFACT.96.A.ORDERS.xml", field.getText() );
		assertEquals( null, new FormatIdentHandler().autoIdentFormat( null, this.folder.getRoot().getPath(), field, "" ) );
		assertEquals( "formatdescription/EDIFACT.96.A.ORDERS.xml", field.getText() );
	}
}
