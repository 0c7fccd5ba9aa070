/*
 * Writes the parsed DOM as indented XML text. write(Document) first marks miss values with a
 * hideElement attribute when the root enables this; miss values are data elements whose text is
 * all spaces for type AN or all zeros for type N. It then writes the declaration and header
 * comments taken from the root's attributes, and walks the tree to write tags, first comments and
 * escaped text. A hidden element loses its own tags and text, but its child elements are still
 * written, one indent level shallower.
 */
package de.dalladex.eagle.converter.edixml;

import de.dalladex.eagle.Eagle;
import de.dalladex.eagle.converter.Tags;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLWriter extends BufferedWriter
{
	/**
	 * Used only in the XML declaration; the real byte encoding comes from the wrapped Writer.
	 */
	protected String encoding = "UTF-8";

	public XMLWriter( Writer writer )
	{
		super( writer );
	}

	public void setEncoding( String encoding )
	{
		this.encoding = encoding;
	}

	public void write( Document document ) throws IOException
	{
		// The document is changed in place, so the caller's tree also gains the hideElement
		// attributes.
		document = computeMissValues( document );
		this.write( "<?xml version=\"1.0\" encoding=\"" + this.encoding + "\"?>\n" );
		Element message = document.getDocumentElement();
		this.write( "<!--" );
		this.write( Eagle.getFileCreationText() );
		this.write( "-->\n" );
		this.write( "<!--" );
		this.write( message.getAttribute( "description" ) + "\n" );
		this.write( "Standard: " + message.getAttribute( "standard" ) + "\n" );
		this.write( "Version: " + message.getAttribute( "version" ) + "\n" );
		this.write( "Release: " + message.getAttribute( "release" ) + "\n" );
		this.write( "-->\n" );
		// Starts from the document's children, so the root element is written at level 0 and has
		// text output enabled.
		write( document.getChildNodes(), 0, true );
	}
	
	/**Identifies miss values within the document. Computes hideElement attributes and return
	 * the document manipulated.*/
	protected Document computeMissValues( Document document )
	{
		Element	messageNode = document.getDocumentElement();
		// Miss-value marking is turned on by a setting on the root element; when it is off, no
		// element is hidden by this step.
		if( Tags.getEnableMissValue( messageNode ) )
			computeMissValueRecursive( messageNode.getChildNodes() );
		return( document );
	}
	
	protected void computeMissValueRecursive( NodeList nodeList )
	{
		for( int i = 0; i < nodeList.getLength(); i++ )
		{
			if( nodeList.item(i).getNodeType() == Node.ELEMENT_NODE )
			{
				Element	element	= (Element) nodeList.item(i);
				// Only DataElement elements are tested, but the recursion below still visits every
				// element, because data elements can sit at any depth.
				if( Tags.getElementType( element ).equals( "DataElement" ) )
				{
					if( isMissValue( getFirstText( element ), Tags.getType( element ) ) )
						element.setAttribute( "hideElement", "1" );
				}
				computeMissValueRecursive( element.getChildNodes() );
			}
		}
	}
	
	/**
	 * Returns the first direct text child, or null when there is none; isMissValue treats null as
	 * not missing.
	 */
	protected String getFirstText( Node element )
	{
		if( element.hasChildNodes() )
		{
			NodeList	nodeList	= element.getChildNodes();
			for( int i = 0; i < nodeList.getLength(); i++ )
			{
				if( nodeList.item(i).getNodeType() == Node.TEXT_NODE )
				{
					return( nodeList.item( i ).getNodeValue() );		
				}
			}
			return(null);
		}
		else
		{
			return(null);
		}
	}
	/**
	 * Examples: AN with "   " is missing, N with "000" is missing, N with "010" is not; an empty
	 * string of either type counts as missing because the loop never runs, and any other type is
	 * never missing.
	 */
	protected boolean isMissValue( String value, String type )
	{
		boolean otherCharFound = false;
		if( value == null )
			return( false );
		if( type.equals( "AN" ) )
		{
			for( int i = 0; i < value.length(); i++ )
				otherCharFound |= value.charAt( i ) != ' ';
		}
		else if( type.equals( "N" ) )
		{
			for( int i = 0; i < value.length(); i++ )
				otherCharFound |= value.charAt( i ) != '0';
		}
		else
			otherCharFound = true;
		return( !otherCharFound );
	}

	protected void write( NodeList nodeList, int level, boolean writeText ) throws IOException
	{
		for( int i = 0; i < nodeList.getLength(); i++ )
		{
			if( nodeList.item(i).getNodeType() == Node.ELEMENT_NODE )
			{
				boolean	hide	= Tags.getHideElement( (Element)nodeList.item(i) );
				if( !hide )
				{
					// Only the element's first comment child is written, on its own indented line
					// before the tag; other comment children are skipped by this loop.
					writelnComment( getFirstComment( (Element)nodeList.item(i) ), level );
					printSpace( level );
					write( "<" + ((Element)nodeList.item(i)).getTagName() + ">" );
				}
				// A hidden element passes its own level and false, so its text is dropped and its
				// child elements move up into its place.
				write( nodeList.item(i).getChildNodes(), level + ( hide ? 0 : 1 ), !hide );
				if( !hide )
				{
					// A DataElement closes on the same line as its text, as in "<X>abc</X>"; other
					// elements close on a new, indented line.
					if( !Tags.getElementType( (Element)nodeList.item(i) ).equals( "DataElement" ) )
					{
						printSpace( level );
					}
					write( "</" + ((Element)nodeList.item(i)).getTagName() + ">" );
				}
			}
			//text-node
			else if( nodeList.item(i).getNodeType() == Node.TEXT_NODE && writeText )
			{
				// Escapes only &, < and >, which is enough for text inside elements because no
				// attributes are written.
				this.write( convertSpecialXMLCharacters( nodeList.item( i ).getNodeValue() ) );
			}
		}
	}
	
	protected String convertSpecialXMLCharacters( String text )
	{
		StringBuffer	buffer = new StringBuffer();
		for( int i = 0; i  < text.length(); i++ )
		{
			if( text.charAt(i) == '&' )
			{
				buffer.append( "&amp;" );
			}
			else if( text.charAt(i) == '>' )
			{
				buffer.append( "&gt;" );
			}
			else if( text.charAt(i) == '<' )
			{
				buffer.append( "&lt;" );
			}
			else
			{
				buffer.append( text.charAt(i) );
			}
		}
		return( buffer.toString() );
	}

	protected String getFirstComment( Element element )
	{
		NodeList nodeList	= element.getChildNodes();
		for( int i = 0; i < nodeList.getLength(); i++ )
		{
			if( nodeList.item(i).getNodeType() == Node.COMMENT_NODE )
				return( nodeList.item(i).getNodeValue() );
		}
		// An empty string means no comment, and writelnComment then writes nothing.
		return( "" );
	}

	protected void writelnComment( String comment, int level ) throws IOException
	{
		if( comment.length() > 0 )
		{
			printSpace( level );
			write( "<!-- " + comment + " -->" );
		}
	}

	protected void printSpace( int length ) throws IOException
	{
		// Each indent starts with a line break followed by four spaces per level, so level 2 gives
		// "\n" and eight spaces.
		StringBuffer outBuffer = new StringBuffer( "\n" );
		for( int i = 0; i < length; i++ )
		{
			outBuffer.append( "    " );
		}
		write( outBuffer.toString() );
	}
}
