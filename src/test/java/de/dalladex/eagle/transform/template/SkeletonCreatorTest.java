/*
 * Checks the XSLT skeleton that SkeletonCreator generates from a format description, in two ways.
 * First, a filled-in skeleton is run over the sample orders with XalanXML2XML. Second, a
 * description using an internal entity is checked for the named templates it yields. Files are
 * read and written as ISO-8859-1.
 */
package de.dalladex.eagle.transform.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.dalladex.eagle.TestHelper;
import de.dalladex.eagle.wrapper.xalan.XalanXML2XML;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The skeleton stylesheet that SkeletonCreator writes for a format description.
 */
public class SkeletonCreatorTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected String read( String file ) throws Exception
	{
		// ISO-8859-1 maps every byte to one character, so no byte sequence can make the decoding
		// fail.
		return ( new String( Files.readAllBytes( new File( file ).toPath() ), "ISO-8859-1" ) );
	}

	/** The skeleton of the orders format, with its source paths filled in, rebuilds the orders tree */
	@Test
	public void skeletonTransformsOrders() throws Throwable
	{
		String skeleton = this.folder.getRoot().getPath() + "/orders.xsl";
		new SkeletonCreator( System.out ).createSkeleton( TestHelper.resource( "orders.format.xml" ), skeleton );
		// The skeleton holds placeholder source paths; putting in the ORDERS root and the SG25
		// group makes it select real data.
		String stylesheet = this.read( skeleton ).replace( "Enter_your_absolute_source_path_here", "/ORDERS" )
				.replace( "Enter_your_relative_source_path_here", "SG25" );
		StringWriter result = new StringWriter();
		// The arguments are the source reader, the stylesheet reader and the result writer; the
		// fourth is left null.
		new XalanXML2XML().start( System.out, new Object[]{ new FileReader( TestHelper.resource( "orders.xml" ) ),
				new StringReader( stylesheet ), result, null } );
		String lin = "<SG25><LIN><tag>LIN</tag><position/><item/></LIN></SG25>";
		assertTrue( result.toString(), result.toString().contains( "Counter\"><UNH><tag>UNH</tag><reference/><S009><type/>" ) );
		// Two LIN groups in a row before UNT are expected, one for each SG25 element that the
		// relative path selects.
		assertTrue( result.toString(), result.toString().contains( lin + lin + "<UNT><tag>UNT</tag>" ) );
	}

	/** A segment that a format description holds through an entity reference gets its template */
	@Test
	public void entityReference() throws Exception
	{
		String format = this.read( TestHelper.resource( "orders.format.xml" ) );
		int start = format.indexOf( "<Segment name=\"UNT\"" );
		// end points just past the closing tag, so unt holds the whole UNT Segment element.
		int end = format.indexOf( "</Segment>", start ) + "</Segment>".length();
		String unt = format.substring( start, end );
		format = format.replace( unt, "&unt;" ).replace( "<Message ",
				"<!DOCTYPE Message [<!ENTITY unt '" + unt.replace( "'", "&#39;" ) + "'>]>\n<Message " );
		File formatFile = this.folder.newFile( "orders.format.xml" );
		FileOutputStream out = new FileOutputStream( formatFile );
		out.write( format.getBytes( "ISO-8859-1" ) );
		out.close();
		String skeleton = this.folder.getRoot().getPath() + "/orders.xsl";
		new SkeletonCreator( System.out ).createSkeleton( formatFile.getPath(), skeleton );
		String stylesheet = this.read( skeleton );
		assertTrue( stylesheet, stylesheet.contains( "<xsl:template name=\"UNT\">" ) );
		// n matches split the text into n + 1 pieces when the last match is not at the very end.
		// Four pieces therefore mean exactly three templates named by three capital letters, UNT
		// among them.
		assertEquals( 3, stylesheet.split( "<xsl:template name=\"[A-Z]{3}\">" ).length - 1 );
	}
}
