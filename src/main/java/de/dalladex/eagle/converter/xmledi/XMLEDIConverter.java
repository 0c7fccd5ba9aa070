package de.dalladex.eagle.converter.xmledi;

import de.dalladex.eagle.Eagle;
import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.converter.DOMToolz;
import de.dalladex.eagle.converter.EntityCleaner;
import de.dalladex.eagle.converter.LogicalTester;
import de.dalladex.eagle.converter.ParserFactory;
import de.dalladex.eagle.converter.Tags;
import de.dalladex.eagle.filter.ConfigurableFilterInputStream;
import de.dalladex.util.MecResourceBundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Converts XML data to EDI: merges the XML values into the format description and lets the
 * FormatOutputStream write the tree as EDI data.
 */
public class XMLEDIConverter
{
	/**Holds the printstream to write the progress messages to*/
	protected PrintStream out = System.out;
	protected MecResourceBundle rb = null;

	/**The cleaned and tested format description*/
	protected Document formatDescription = null;

	/**The merged tree the FormatOutputStream writes*/
	protected Document document = null;

	public XMLEDIConverter()
	{
	}

	/**Main-method to run a conversion
	 *@param out Stream to print the errors, warnings or progress messages to
	 *@param sourceXML Incoming XML data
	 *@param targetEDI Outgoing EDI data stream
	 *@param rulesTargetEDI Format description of the outgoing EDI data
	 *@param filter Configurable EDI output filter, null or empty for none
	 */
	public void start( PrintStream out, Reader sourceXML, OutputStream targetEDI, Reader rulesTargetEDI, Properties filter,
		boolean debug ) throws Exception
	{
		this.out = out;
		try
		{
			this.rb = (MecResourceBundle)ResourceBundle.getBundle(
					"de.dalladex.eagle.converter.ResourceBundleConverter",
					Locale.getDefault() );
		}
		catch( MissingResourceException e )
		{
			this.out.println( "Oops..resource bundle " + e.getClassName() + " not found." );
			throw new EagleException( "Oops..resource bundle " + e.getClassName() + " not found." );
		}
		this.out.println( this.rb.getString( "product.xml2edi", new Object[]{ Eagle.getVersion(), Eagle.getBuild() } ) );
		ParserFactory factory = new ParserFactory( this.out );
		this.formatDescription = factory.getDocument( rulesTargetEDI );
		this.formatDescription = new EntityCleaner().clean( this.formatDescription );
		new LogicalTester( this.rb ).performLogicalTest( this.formatDescription );
		// The format description must be cleaned and tested before merge uses it.
		Document tree = this.merge( factory.getDocument( sourceXML ) );
		ByteArrayOutputStream ediBuffer = new ByteArrayOutputStream();
		FormatOutputStream formatOutputStream = new FormatOutputStream( ediBuffer, this.rb, this.out );
		formatOutputStream.setDebug( debug );
		// All EDI data are built in memory first. The filter then sees the complete output, and a
		// failed conversion writes nothing to targetEDI.
		formatOutputStream.write( tree );
		formatOutputStream.flush();
		InputStream ediIn = new ByteArrayInputStream( ediBuffer.toByteArray() );
		// A null or empty filter leaves the data as written.
		if( filter != null && filter.size() > 0 )
		{
			ediIn = new ConfigurableFilterInputStream( ediIn, filter, this.out );
		}
		byte[] buffer = new byte[2048];
		int readBytes = ediIn.read( buffer );
		while( readBytes != -1 )
		{
			targetEDI.write( buffer, 0, readBytes );
			readBytes = ediIn.read( buffer );
		}
		// The stream is flushed but not closed; it stays with the caller.
		targetEDI.flush();
	}

	/**Builds the tree of format elements that holds the values of the XML data*/
	protected Document merge( Document xml ) throws EagleException
	{
		Element formatRoot = this.formatDescription.getDocumentElement();
		Element xmlRoot = xml.getDocumentElement();
		// The XML root must have the name of the format's root.
		if( !xmlRoot.getTagName().equals( Tags.getName( formatRoot ) ) )
		{
			throw this.notFound( xmlRoot );
		}
		this.document = this.formatDescription.getImplementation().createDocument( null, Tags.getName( formatRoot ), null );
		Element root = this.document.getDocumentElement();
		root.setAttribute( Tags.NAME, Tags.getName( formatRoot ) );
		root.setAttribute( Tags.ELEMENTTYPE, Tags.MSG );
		//FormatOutputStream writes the message once only if the root counts as written
		Tags.incRepeat( root, 1 );
		this.mergeElement( formatRoot, xmlRoot, root );
		return( this.document );
	}

	/**Merges the children of the XML element into the children of the format element*/
	protected void mergeElement( Element format, Element xml, Element outElement ) throws EagleException
	{
		ArrayList xmlChildren = new ArrayList();
		NodeList nodeList = xml.getChildNodes();
		for( int i = 0; i < nodeList.getLength(); i++ )
		{
			if( nodeList.item( i ).getNodeType() == Node.ELEMENT_NODE )
			{
				xmlChildren.add( nodeList.item( i ) );
			}
		}
		int cursor = this.mergeChildren( format, xmlChildren, 0, outElement );
		// XML elements left after all format children have no place in the format. The first of
		// them is reported.
		if( cursor < xmlChildren.size() )
		{
			throw this.notFound( (Element)xmlChildren.get( cursor ) );
		}
	}

	/**
	 * Walks the format children and takes the XML elements from the cursor on while their names
	 * match. Hidden format elements are not in the XML: they come from their defaults, their
	 * visible children from the same XML level. Missing data elements and groups are put in empty,
	 * because the EDI data are positional. Returns the cursor behind the last XML element taken.
	 */
	protected int mergeChildren( Element format, ArrayList xmlChildren, int cursor, Element outParent ) throws EagleException
	{
		NodeList nodeList = format.getChildNodes();
		for( int i = 0; i < nodeList.getLength(); i++ )
		{
			if( nodeList.item( i ).getNodeType() != Node.ELEMENT_NODE )
			{
				continue;
			}
			Element child = (Element)nodeList.item( i );
			boolean dataElement = child.getTagName().equals( Tags.DE );
			// A hidden element takes its default text or recurses into its children. Its visible
			// children read from the same XML level and move the shared cursor.
			if( Tags.getHideElement( child ) )
			{
				Element element = this.createElement( child );
				outParent.appendChild( element );
				if( dataElement )
				{
					element.appendChild( this.document.createTextNode( Tags.getDefault( child ) ) );
				}
				else
				{
					cursor = this.mergeChildren( child, xmlChildren, cursor, element );
				}
				continue;
			}
			int count = 0;
			// XML elements are taken in format order, by name. An element out of that order stops
			// the match here and is later reported as not found.
			while( count < Tags.getMaxRepeat( child ) && cursor < xmlChildren.size() &&
				((Element)xmlChildren.get( cursor )).getTagName().equals( Tags.getName( child ) ) )
			{
				Element xml = (Element)xmlChildren.get( cursor );
				cursor++;
				Element element = this.createElement( child );
				outParent.appendChild( element );
				if( dataElement )
				{
					element.appendChild( this.document.createTextNode( this.getText( xml ) ) );
				}
				else
				{
					this.mergeElement( child, xml, element );
				}
				count++;
			}
			// Missing data elements and composites are put in empty, to keep positions in the EDI
			// data. Missing segments and groups are simply left out.
			if( count == 0 && ( dataElement || child.getTagName().equals( Tags.DEG ) ) )
			{
				Element element = this.createElement( child );
				// A delimited position stays empty instead of being padded to its minimum length.
				if( dataElement && child.getAttribute( Tags.DELIMITER ).length() > 0 )
				{
					//an empty position between delimiters, not filled up
					element.setAttribute( Tags.MINLENGTH, "0" );
				}
				outParent.appendChild( element );
			}
		}
		return( cursor );
	}

	/**Creates an element of the merged tree with the attributes of the format element*/
	protected Element createElement( Element format ) throws EagleException
	{
		Element element = this.document.createElement( Tags.getName( format ) );
		element.setAttribute( Tags.NAME, Tags.getName( format ) );
		element.setAttribute( Tags.ELEMENTTYPE, format.getTagName() );
		String delimiter = format.getAttribute( Tags.DELIMITER );
		if( Tags.hasDelimiterReference( format ) )
		{
			// A delimiter reference is resolved to the default value of the referenced element in
			// the format description.
			delimiter = DOMToolz.getDefaultValue( this.formatDescription, Tags.getDelimiterReference( format ), format, this.rb );
		}
		if( delimiter.length() > 0 )
		{
			element.setAttribute( Tags.DELIMITER, delimiter );
		}
		if( format.getTagName().equals( Tags.DE ) )
		{
			element.setAttribute( Tags.MINLENGTH, String.valueOf( Tags.getMinLength( format ) ) );
			element.setAttribute( Tags.MAXLENGTH, String.valueOf( Tags.getMaxLength( format ) ) );
			element.setAttribute( Tags.TYPE, Tags.getType( format ) );
		}
		return( element );
	}

	/**Returns the text of the XML element*/
	protected String getText( Element xml )
	{
		StringBuffer text = new StringBuffer();
		NodeList nodeList = xml.getChildNodes();
		for( int i = 0; i < nodeList.getLength(); i++ )
		{
			// Text and CDATA children are concatenated without trimming. Text inside nested
			// elements is ignored.
			if( nodeList.item( i ).getNodeType() == Node.TEXT_NODE || nodeList.item( i ).getNodeType() == Node.CDATA_SECTION_NODE )
			{
				text.append( nodeList.item( i ).getNodeValue() );
			}
		}
		return( text.toString() );
	}

	/**The XML element has no counterpart in the format description*/
	protected EagleXMLEDIException notFound( Element xml )
	{
		return( new EagleXMLEDIException( this.rb.getString( "datanode.notfound", new Object[]{ xml.getTagName() } ) ) );
	}
}
