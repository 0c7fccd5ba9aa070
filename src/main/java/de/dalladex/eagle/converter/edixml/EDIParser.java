package de.dalladex.eagle.converter.edixml;

import de.dalladex.eagle.converter.Tags;
import de.dalladex.util.MecResourceBundle;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Walks the format description against the EDI data and builds the document that the XMLWriter
 * writes: one element per structure and data element found, named by the format's name and
 * carrying the format's element type.
 */
public class EDIParser
{
	/**Stream to print the messages to*/
	protected PrintStream out = null;
	/**The cleaned and tested format description*/
	protected Document formatDescription = null;
	/**The EDI data, one char per byte as FormatOutputStream writes them*/
	protected String data = null;
	/**Actual read position in the EDI data*/
	protected int position = 0;
	/**standard, version, release and description of the message*/
	protected HashMap messageAttributes = null;
	protected MecResourceBundle rb = null;
	/**Path -> delimiter of the referenced data elements, null if there are none*/
	protected HashMap delimiterReferences = null;
	/**Path -> escape or "$ESCAPE" -> escape, null if there is no escape*/
	protected HashMap escapeReference = null;
	/**The actual escape sign, empty if there is none*/
	protected String escape = "";
	/**The delimiters of the actual segment, the escape sign protects them*/
	protected ArrayList usedDelimiters = new ArrayList();
	/**The resulting document*/
	protected Document document = null;
	protected boolean debug = false;

	public EDIParser( PrintStream out, Document formatDescription, byte[] ediData, HashMap messageAttributes,
		MecResourceBundle rb, HashMap delimiterReferences, HashMap escapeReference )
		throws UnsupportedEncodingException
	{
		this.out = out;
		this.formatDescription = formatDescription;
		// ISO-8859-1 gives exactly one char per byte, so positions and lengths count bytes.
		this.data = new String( ediData, "ISO-8859-1" );
		this.messageAttributes = messageAttributes;
		this.rb = rb;
		this.delimiterReferences = delimiterReferences;
		this.escapeReference = escapeReference;
		if( escapeReference != null )
		{
			// Only the first value is taken, because the escape reference holds one entry.
			this.escape = Tags.decodeDelimiter( (String)escapeReference.values().iterator().next() );
		}
	}

	public void setDebug( boolean debug )
	{
		this.debug = debug;
	}

	/**Returns the document built by parse*/
	public Document getDocument()
	{
		return( this.document );
	}

	/**Parses the whole EDI data, throws an EagleEdiXMLException if they break the format*/
	public void parse() throws Exception
	{
		Element formatRoot = this.formatDescription.getDocumentElement();
		this.document = this.formatDescription.getImplementation().createDocument( null, Tags.getName( formatRoot ), null );
		Element root = this.document.getDocumentElement();
		root.setAttribute( Tags.ELEMENTTYPE, Tags.MSG );
		root.setAttribute( Tags.DESCRIPTION, (String)this.messageAttributes.get( "description" ) );
		root.setAttribute( Tags.MSG_STANDARD, (String)this.messageAttributes.get( "standard" ) );
		root.setAttribute( Tags.MSG_VERSION, (String)this.messageAttributes.get( "version" ) );
		root.setAttribute( Tags.MSG_RELEASE, (String)this.messageAttributes.get( "release" ) );
		root.setAttribute( Tags.ENABLE_MISSVALUE, formatRoot.getAttribute( Tags.ENABLE_MISSVALUE ) );
		this.parseStructures( formatRoot, root );
		// Data left after all rules are an error. The message shows at most the next 20 chars.
		if( this.position < this.data.length() )
		{
			throw new EagleEdiXMLException( this.rb.getString( "unexpected.endofrules",
				new Object[]{ String.valueOf( this.position ), this.getRest() } ) );
		}
	}

	/**Reads the segments and segment groups below the format element*/
	protected void parseStructures( Element format, Element outParent ) throws Exception
	{
		NodeList nodeList = format.getChildNodes();
		for( int i = 0; i < nodeList.getLength(); i++ )
		{
			if( nodeList.item( i ).getNodeType() == Node.ELEMENT_NODE )
			{
				this.parseStructure( (Element)nodeList.item( i ), outParent );
			}
		}
	}

	/**Reads a segment or segment group as often as it is found, up to maxRepeat*/
	protected void parseStructure( Element format, Element outParent ) throws Exception
	{
		String id = Tags.getId( format );
		int count = 0;
		// maxRepeat is checked before presence, so a structure never consumes more than maxRepeat
		// repetitions.
		while( count < Tags.getMaxRepeat( format ) && this.isPresent( id ) )
		{
			if( this.debug )
			{
				this.out.println( format.getTagName() + " " + Tags.getSimpleNodePath( format ) + " at position " + this.position );
			}
			Element element = this.createElement( format );
			outParent.appendChild( element );
			if( format.getTagName().equals( Tags.SEG ) )
			{
				this.parseSegment( format, element );
			}
			else
			{
				this.parseStructures( format, element );
			}
			count++;
		}
		if( count < Tags.getMinRepeat( format ) )
		{
			String path = Tags.getSimpleNodePath( format );
			String message = null;
			// The message depends on whether the structure has an id and whether it occurred at
			// all.
			if( id.length() == 0 && count == 0 )
			{
				message = this.rb.getString( "mandatory.structure.withoutid.missing", new Object[]{ format.getTagName(), path } );
			}
			else if( id.length() == 0 )
			{
				message = this.rb.getString( "minrepeat.not.reached", new Object[]{ path } );
			}
			else if( count == 0 )
			{
				message = this.rb.getString( "mandatory.structure.withid.missing", new Object[]{ path, id } );
			}
			else
			{
				message = this.rb.getString( "mandatory.structure.withid.below.minRepeat",
					new Object[]{ path, id, String.valueOf( Tags.getMinRepeat( format ) ), String.valueOf( count ) } );
			}
			throw new EagleEdiXMLException( message );
		}
	}

	/**A structure with an id is present if the data go on with the id, one without if data are left*/
	protected boolean isPresent( String id )
	{
		if( id.length() == 0 )
		{
			// Without an id, a structure counts as present as long as any data remain.
			return( this.position < this.data.length() );
		}
		return( this.data.startsWith( id, this.position ) );
	}

	/**Reads the elements of a segment and its terminator*/
	protected void parseSegment( Element format, Element outSegment ) throws Exception
	{
		String terminator = this.getDelimiter( format );
		// Delimiters are collected per segment, including the segment's own terminator.
		// readEscaped recognises only these.
		this.usedDelimiters.clear();
		this.collectDelimiters( format );
		ArrayList stops = new ArrayList();
		// With an empty terminator the segment ends where its elements end, and nothing is
		// consumed after them.
		if( terminator.length() > 0 )
		{
			stops.add( terminator );
		}
		// Inside the segment its terminator is the only stop. Nested groups add their own
		// delimiters on copies of this list.
		this.parseElements( format, outSegment, stops );
		if( terminator.length() > 0 )
		{
			// A segment with a terminator must end with it. The error says whether the data ended
			// there or went on with something else.
			if( this.data.startsWith( terminator, this.position ) )
			{
				this.position += terminator.length();
			}
			else if( this.position >= this.data.length() )
			{
				throw new EagleEdiXMLException( this.rb.getString( "unexpected.eof",
					new Object[]{ String.valueOf( this.position ) } ), format );
			}
			else
			{
				throw new EagleEdiXMLException( this.rb.getString( "unexpected.endofrules",
					new Object[]{ String.valueOf( this.position ), this.getRest() } ), format );
			}
		}
	}

	/**
	 * Reads the data elements and groups below the format element. The level ends at one of the
	 * stop delimiters (those of the enclosing elements) or at the end of the data; the elements
	 * left out there are missing.
	 */
	protected void parseElements( Element format, Element outParent, ArrayList stops ) throws Exception
	{
		NodeList nodeList = format.getChildNodes();
		for( int i = 0; i < nodeList.getLength(); i++ )
		{
			if( nodeList.item( i ).getNodeType() != Node.ELEMENT_NODE )
			{
				continue;
			}
			Element child = (Element)nodeList.item( i );
			int found = 0;
			// Repetition ends early at a stop delimiter or at the end of the data. The remaining
			// positions are then missing, not errors.
			for( int count = 0; count < Tags.getMaxRepeat( child ) && !this.isEndOfLevel( stops ); count++ )
			{
				if( child.getTagName().equals( Tags.DE ) )
				{
					String value = this.readDataElement( child, stops );
					// An empty value creates no element and does not count as found, but it still
					// uses up one repetition.
					if( value.length() > 0 )
					{
						Element element = this.createElement( child );
						element.appendChild( this.document.createTextNode( value ) );
						outParent.appendChild( element );
						found++;
					}
				}
				else
				{
					String delimiter = this.getDelimiter( child );
					// A group that starts with its own delimiter is empty. The delimiter is
					// consumed, and the group counts as a repetition but not as found.
					if( delimiter.length() > 0 && this.data.startsWith( delimiter, this.position ) )
					{
						//empty group
						this.position += delimiter.length();
						continue;
					}
					Element element = this.createElement( child );
					// The stops are copied so the group's delimiter stops only its own children,
					// not its siblings.
					ArrayList groupStops = new ArrayList( stops );
					if( delimiter.length() > 0 )
					{
						groupStops.add( delimiter );
					}
					this.parseElements( child, element, groupStops );
					outParent.appendChild( element );
					found++;
					// The group's trailing delimiter is optional: at a stop of an outer level or
					// at the end of the data, the group ends without it.
					if( delimiter.length() > 0 && this.data.startsWith( delimiter, this.position ) )
					{
						this.position += delimiter.length();
					}
				}
			}
			// Only complete absence is checked here. A count that is above zero but below
			// minRepeat passes.
			if( found == 0 && Tags.getMinRepeat( child ) > 0 )
			{
				throw new EagleEdiXMLException( this.rb.getString( "mandatory.structure.withoutid.missing",
					new Object[]{ child.getTagName(), Tags.getSimpleNodePath( child ) } ) );
			}
		}
	}

	/**True at the end of the data or at one of the stop delimiters*/
	protected boolean isEndOfLevel( ArrayList stops )
	{
		if( this.position >= this.data.length() )
		{
			return( true );
		}
		for( int i = 0; i < stops.size(); i++ )
		{
			if( this.data.startsWith( (String)stops.get( i ), this.position ) )
			{
				return( true );
			}
		}
		return( false );
	}

	/**
	 * Reads one data element: maxLength bytes if it has no delimiter and a fixed length, otherwise
	 * up to its own delimiter (which is consumed) or a stop delimiter. Escaped delimiters are taken
	 * as data in fields of variable length, as FormatOutputStream writes them.
	 */
	protected String readDataElement( Element format, ArrayList stops ) throws Exception
	{
		String delimiter = this.getDelimiter( format );
		int minLength = Tags.getMinLength( format );
		int maxLength = Tags.getMaxLength( format );
		if( minLength > maxLength )
		{
			throw new EagleEdiXMLException( this.rb.getString( "minlength.gt.maxlength" ), format );
		}
		StringBuffer value = new StringBuffer();
		// A fixed-length field without a delimiter takes exactly maxLength bytes and is never
		// unescaped. For example, with length 3 at position 10 it reads bytes 10-12 and moves
		// position to 13.
		if( delimiter.length() == 0 && minLength == maxLength )
		{
			if( this.position >= this.data.length() )
			{
				throw new EagleEdiXMLException( this.rb.getString( "unexpected.eof",
					new Object[]{ String.valueOf( this.position ) } ), format );
			}
			if( this.position + maxLength > this.data.length() )
			{
				throw new EagleEdiXMLException( this.rb.getString( "error.read.try",
					new Object[]{ String.valueOf( maxLength ), this.data.substring( this.position ) } ), format );
			}
			value.append( this.data.substring( this.position, this.position + maxLength ) );
			this.position += maxLength;
		}
		else
		{
			// A variable-length field without its own delimiter can end only at a stop. With no
			// stops it would have no end.
			if( delimiter.length() == 0 && stops.size() == 0 )
			{
				throw new EagleEdiXMLException( this.rb.getString( "dynamic.field.without.delimiter" ), format );
			}
			if( delimiter.length() == 0 )
			{
				this.out.println( this.rb.getString( "warning.de.delimiter.may.be.necessary",
					new Object[]{ Tags.getSimpleNodePath( format ) } ) );
			}
			// Escapes are resolved only in variable-length fields.
			boolean unescape = this.escape.length() > 0 && minLength != maxLength;
			while( this.position < this.data.length() )
			{
				// The escape is tested before the delimiter, so an escaped delimiter becomes data.
				if( unescape && this.data.startsWith( this.escape, this.position ) )
				{
					this.position += this.escape.length();
					value.append( this.readEscaped() );
				}
				else if( delimiter.length() > 0 && this.data.startsWith( delimiter, this.position ) )
				{
					this.position += delimiter.length();
					break;
				}
				else if( this.isEndOfLevel( stops ) )
				{
					break;
				}
				else
				{
					value.append( this.data.charAt( this.position ) );
					this.position++;
				}
			}
		}
		// An empty value is an absent element, so minLength is not checked for it.
		if( value.length() > 0 && value.length() < minLength )
		{
			throw new EagleEdiXMLException( this.rb.getString( "de.toshort",
				new Object[]{ String.valueOf( minLength ), String.valueOf( value.length() ) } ), format );
		}
		if( value.length() > maxLength )
		{
			throw new EagleEdiXMLException( this.rb.getString( "de.tolong",
				new Object[]{ String.valueOf( maxLength ), String.valueOf( value.length() ), value.toString() } ), format );
		}
		// The reference is stored even for an empty value.
		this.storeReference( format, value.toString() );
		return( value.toString() );
	}

	/**
	 * Returns what follows an escape sign: the escape sign itself or a delimiter of the segment,
	 * otherwise the escape sign stays data
	 */
	protected String readEscaped()
	{
		// With escape "?" and delimiter "+": "??" gives "?", "?+" gives "+", and in "?a" the "?"
		// stays and "a" is read normally.
		if( this.data.startsWith( this.escape, this.position ) )
		{
			this.position += this.escape.length();
			return( this.escape );
		}
		for( int i = 0; i < this.usedDelimiters.size(); i++ )
		{
			String delimiter = (String)this.usedDelimiters.get( i );
			if( this.data.startsWith( delimiter, this.position ) )
			{
				this.position += delimiter.length();
				return( delimiter );
			}
		}
		return( this.escape );
	}

	/**A data element that a delimiter or the escape refers to sets it for the data that follow*/
	protected void storeReference( Element format, String value )
	{
		String path = Tags.getSimpleNodePath( format );
		if( this.delimiterReferences != null && this.delimiterReferences.containsKey( path ) )
		{
			StringBuffer codes = new StringBuffer();
			// For example, the value "+:" is stored as "43 58".
			for( int i = 0; i < value.length(); i++ )
			{
				if( i > 0 )
				{
					codes.append( " " );
				}
				codes.append( (int)value.charAt( i ) );
			}
			//as char codes, so that Tags.decodeDelimiter gives the value back
			this.delimiterReferences.put( path, codes.toString() );
		}
		if( this.escapeReference != null && this.escapeReference.containsKey( path ) )
		{
			// The new escape applies to all data read after this element. An empty value switches
			// escaping off.
			this.escape = value;
		}
	}

	/**Returns the delimiter of the element, a reference resolved*/
	protected String getDelimiter( Element format )
	{
		if( Tags.hasDelimiterReference( format ) )
		{
			// Resolves to the value last stored by storeReference. If the referenced element has
			// not been read yet, the map's starting value is used.
			return( Tags.decodeDelimiter( (String)this.delimiterReferences.get( Tags.getDelimiterReference( format ) ) ) );
		}
		return( Tags.getDelimiter( format ) );
	}

	/**Collects the delimiters used in the segment*/
	protected void collectDelimiters( Element format )
	{
		String delimiter = this.getDelimiter( format );
		if( delimiter.length() > 0 && !this.usedDelimiters.contains( delimiter ) )
		{
			this.usedDelimiters.add( delimiter );
		}
		NodeList nodeList = format.getChildNodes();
		for( int i = 0; i < nodeList.getLength(); i++ )
		{
			if( nodeList.item( i ).getNodeType() == Node.ELEMENT_NODE )
			{
				this.collectDelimiters( (Element)nodeList.item( i ) );
			}
		}
	}

	/**Creates the output element for a format element*/
	protected Element createElement( Element format )
	{
		Element element = this.document.createElement( Tags.getName( format ) );
		element.setAttribute( Tags.ELEMENTTYPE, format.getTagName() );
		if( Tags.getHideElementAsString( format ).length() > 0 )
		{
			element.setAttribute( Tags.HIDE_ELEMENT, Tags.getHideElementAsString( format ) );
		}
		if( format.getTagName().equals( Tags.DE ) )
		{
			element.setAttribute( Tags.TYPE, Tags.getType( format ) );
		}
		return( element );
	}

	/**Returns the start of the data not read yet*/
	protected String getRest()
	{
		// Returns up to 20 chars, fewer near the end of the data.
		return( this.data.substring( this.position, Math.min( this.data.length(), this.position + 20 ) ) );
	}
}
