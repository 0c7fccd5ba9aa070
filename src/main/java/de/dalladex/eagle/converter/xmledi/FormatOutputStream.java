package de.dalladex.eagle.converter.xmledi;

import de.dalladex.eagle.converter.Tags;
import de.dalladex.util.MecResourceBundle;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**This class writes the data of a DOM document as delimited output.
 * Therefore it interacts with the delimiters of the segment and
 * escapes the delimiters used in each segment
 */
public class FormatOutputStream extends BufferedOutputStream{

	/** Correct parsed document */
	protected Document tree = null;

	/** This is the current escape character*/
	protected String escChar = "?";
	
	/** The current used segment delimiters*/
	protected ArrayList usedDelimiterInSegment = new ArrayList();
	
	/** The current debug mode */
	protected boolean debug = false;
	
	/**The current resource bundle*/
	protected MecResourceBundle rb = null;
	
	/**The output stream for messages, usually the console*/
	protected PrintStream out = null;
	
	/**
	 * Messages go to out even when debug is off, because cut fields are always reported, so out
	 * must not be null.
	 */
	public FormatOutputStream( OutputStream outStream, MecResourceBundle rb, PrintStream out)
		throws FileNotFoundException{
		super( outStream);
		this.out = out;
		this.rb = rb;
	}

	public void setDebug( boolean debug){this.debug = debug;}
	
	/**This takes the values from the document and parsing the entire document
	 * recursivly. The different elements receive their values and eventually
	 * these values get corrected with the help of the meta informations
	 * in the tags "length" and "repeat"
	 */
	public void write( Document tree)
		throws IOException{
		if( debug){
			this.out.println( "--------------------------");
			this.out.println( "       FormatWriter");
			this.out.println( "--------------------------");
		}
		
		//assign some internal variables
		this.tree = tree;
			
		//Truncates too long field data and fills up too short
		//field for doing right elements-number calculations
		if( debug){
			this.out.println( "---------------------------------");
			this.out.println( "FormatWriter: match field length");
			this.out.println( "---------------------------------");
		}
		matchFieldLengthRecursive( tree);
		
		// This returns the document element. The advance at the top of the loop skips it, so the
		// root itself is never written.
		Element element = getNextElement( tree, true);
		Tags.initRepeatRecursive( tree.getDocumentElement().getChildNodes());
		while( element != null){ 
			element = getNextElement( element, true);
			
			//No following element -> end of document
			if (element == null){
				break;
			}
			
			if( debug){
				if( element.hasChildNodes() == true){
					this.out.println( "Next element = " + Tags.getName( element) + " value = \"" + element.getFirstChild().getNodeValue() + "\"");
				}else{	
					this.out.println( "Next element = " + Tags.getName( element));
				}
			}
			
			//till this element is to be repeated do ...
			while( Tags.getRepeat( element) > 0){
				if( ( !this.isLastValidElement( element)) || 
					( ( ((Element)element).getAttribute( "__INTERNAL_ELEMENT_TYPE__")).equals( "Segment"))){
					this.write( Tags.getDelimiter( element));
				}
				
				element = getNextElement( element, false);
				
				//No following element -> end of document
				if (element == null){
					break;
				}
				
				if( debug){
					if( element.hasChildNodes() == false){
						this.out.println( "Next element = " + Tags.getName( element));
					}else{
						this.out.println( "Next element = " + Tags.getName( element) + " value = \"" + element.getFirstChild().getNodeValue() + "\"");
					}
				}
			}
	
			//end of document
			if (element == null){
				return;
			}
	
			//init children repeats on start, reused in loop
			Tags.initRepeatRecursive( element.getChildNodes());
			//increment repeat for the new element
			Tags.incRepeat( element, 1);
	
			//if this elements starts a new segment, it is needed to know which
			//delimiters are used. Leave all characters as their original
			//value, escape only escChar and delimiters (and never escape
			//delimiter you do not use)
			if( ((Element)element).getAttribute( "__INTERNAL_ELEMENT_TYPE__").equals( "Segment") == true){
				if( debug){
					this.out.println( "-------------");
					this.out.println( "Segment: " + Tags.getName( element));
					this.out.println( "-------------");
				}
				// Only this segment's own delimiters and those of its sub-elements get escaped.
				// Delimiters that are not used in the segment stay as they are.
				this.usedDelimiterInSegment.clear();
				this.getUsedDelimitersInSegment( element, this.usedDelimiterInSegment);
			}
			
			
			//fill up group elements
			if ( (((Element)element).getAttribute("__INTERNAL_ELEMENT_TYPE__").equals("DataElementGroup")) &&
					//group has no children
				 (!element.hasChildNodes()) &&
					//is not the last element
					(!isLastValidElement(element))){
						//this is a empty group, with following element
						if( debug){
							this.out.println("EMPTY GROUP FOUND!!!");
						}
						write( Tags.getDelimiter(element));
			}
				
			
			//write data element data
			if ( ( ((Element)element).getAttribute("__INTERNAL_ELEMENT_TYPE__").equals("DataElement"))){
				// Fixed length fields (min equals max) are not escaped, because escape characters
				// would change their padded length.
				if( Tags.getMinLength( element) != Tags.getMaxLength( element)){
					this.write(escape(getFirstTextNodeValue(element),this.escChar, usedDelimiterInSegment));
				}else{
					this.write(getFirstTextNodeValue(element));
				}
				if (!isLastValidElement(element)){
					//more data follows, separate it
					this.write( Tags.getDelimiter(element));
				}
			}
		}
	}

	/**Simple method to escape the special characters in a string
	 *@param text the string to scan */
	protected String escape( String text, String escChar, ArrayList delimiters){
		// The escape character is doubled first. Otherwise the escape characters added for the
		// delimiters would be doubled too. With "?" and "+", "a+b?" becomes "a?+b??".
		text = replace( text, escChar, escChar + escChar);
		for( int i = 0; i < delimiters.size(); i++){
			text = replace( text, (String)delimiters.get( i), escChar + (String)delimiters.get( i));
		}
		return( text);
	}
	
	/**Replace all occurencies of a specified string within
	 * another string*/		
	public static final String replace( String source, 
                                        String tag, 
                                        String replacement){

		if ( source == null){
			return null;
		}
		int i = 0;
		while ( i >= 0 && i < source.length() ){
			i = source.indexOf( tag, i);
			if ( i >= 0){
				source = source.substring( 0, i) + replacement + source.substring( i + tag.length());
				// Skipping past the replacement keeps a replacement that contains the tag (for
				// example "?" to "??") from being matched again. A null source returns null.
				i+=replacement.length();
			}
		}
		return source;
	}
	
	
	/**This methods analyzes the segment and tries to evaluate which
	 * delimiters are used in the segment. Therefore it will scan
	 * recursivly all sub elements 
	 */
	protected void getUsedDelimitersInSegment( Element element, ArrayList delimiters){
		String delimiter = Tags.getDelimiter(element);
		// Empty delimiters are ignored, and each delimiter is kept only once, in the order it is
		// first found.
		if( delimiter.length() > 0){
			boolean existsAlready = false;
			for ( int i = 0; i < delimiters.size(); i++){
				existsAlready = existsAlready | 
					((String)delimiters.get( i)).equals( delimiter);
			}
			if ( existsAlready == false){
				delimiters.add( delimiter);
			}
		}
		
		NodeList nodeList = element.getChildNodes();
		for ( int i = 0; i < nodeList.getLength(); i++){
			if( nodeList.item(i).getNodeType() == Node.ELEMENT_NODE){
				getUsedDelimitersInSegment( (Element)nodeList.item(i), delimiters);
			}
		}
	}

	
	/**This corrects the field length of all read data and recursivly scans it through 
	 * the whole document
	 */
	protected void matchFieldLengthRecursive( Node node){
		NodeList nodeList = node.getChildNodes();
		for ( int i = 0; i < nodeList.getLength(); i++){
			if( nodeList.item(i).hasChildNodes() == true){
				// Descendants are adjusted before the element itself.
				matchFieldLengthRecursive( nodeList.item(i));
			}
			if( nodeList.item(i).getNodeType() == Node.ELEMENT_NODE){
				if( Tags.getElementType( (Element)nodeList.item(i)).equals( "DataElement")){
					Element element = (Element)(nodeList.item(i));
					Node textNode = this.getFirstTextNode( nodeList.item(i));
					// A data element without text gets an empty text node, so the padding still
					// applies to it.
					if ( textNode == null){
						textNode = this.tree.createTextNode( "");
						element.appendChild( textNode);
					}
					String value = textNode.getNodeValue();
					textNode.setNodeValue( 
						matchValuesFieldLength( element, value,
							Tags.getMinLength( element),
							Tags.getMaxLength( element),
							Tags.getType(element)) );
				}
			}
		}
	}

	/** Search all following siblings and their children for information 
	 * wether it is the last valid element or not, according to the scema that any
	 * children possibly holding information/text value indicates that this is not the end
	 */
	protected boolean isLastValidElement( Node node){
		boolean validTextEntry = false;
		
		// Only the following siblings are checked, never the node itself. The result is true when
		// none of them holds non-empty text at any depth. The node must have a parent.
		while( node.getParentNode().getLastChild().equals( node) == false){
			node = node.getNextSibling();
			if( node.hasChildNodes() == true){
				validTextEntry = validTextEntry | hasValidTextChildren( node.getChildNodes());
			}
		}
		return( !validTextEntry);
	}
	
	/**Search the node list for any elements with text entries, return true if any found
	 * use this in the last element method.
	 */
	protected boolean hasValidTextChildren( NodeList nodeList){
		boolean validTextEntry = false;
		for( int i = 0; i < nodeList.getLength(); i++){
			if( nodeList.item(i).hasChildNodes() == true){
				validTextEntry = validTextEntry | hasValidTextChildren( nodeList.item(i).getChildNodes());
			}else{
				if( nodeList.item(i).getNodeType() == Node.TEXT_NODE){
					validTextEntry = validTextEntry | (nodeList.item(i).getNodeValue().length() > 0);
				}
			}
		}
		return( validTextEntry);
	}
	
	
	/**Search the node list for the first text entry
	 */
	protected Node getFirstTextNode( Node element){
		if( element.hasChildNodes() == true){
			NodeList nodeList = element.getChildNodes(); 
			for( int i = 0; i < nodeList.getLength(); i++){
				if( nodeList.item(i).getNodeType() == Node.TEXT_NODE){
					return( nodeList.item( i));
				}
			}
			return( null);
		}
		return( null);
	}
	
	
	/**Search the node list for the first text entry and returns its
	 * value. Returns "" if nothing is found
	 */
	protected String getFirstTextNodeValue( Element element){
		if( element.hasChildNodes() == true){
			NodeList nodeList = element.getChildNodes(); 
			for( int i = 0; i < nodeList.getLength(); i++){
				if( nodeList.item(i).getNodeType() == Node.TEXT_NODE){
					return( nodeList.item( i).getNodeValue());
				}
			}
			return( "");
		}
		return( "");
	}
	

	/**This method matches the field length to the specified minimum and maximum length
	 * of the specified text element. If the type of the element is AN
	 * the field will be filled up from right with spaces, otherwise
	 * it is filled up with "0" from left. Over-run will
	 * be cutted to maxLength.
	 */
	protected String matchValuesFieldLength( Element element, String value, int minLength, int maxLength, String type){
		if( value == null){
			value = "";
		}
		// AN pads on the right with spaces, and every other type pads on the left with "0". For
		// example, AN "ab" with min 5 gives "ab   ", and "12" with min 4 gives "0012".
		if( value.length() < minLength){
			String oldValue = value;
			while( value.length() < minLength){
				if( type.equals("AN")){//Alphanumeric
					value = value + " ";
				}else{//Numeric
					value = "0" + value;
				}
			}
			if( this.debug){
				this.out.println( 
					this.rb.getString( "field.expand", 
						new Object[]{
							Tags.getNodePath( element),oldValue,value}));
			}
		}
		// This cut, for example "abcd" with max 3 giving "abc", is reported even when debug is
		// off.
		if ( value.length() > maxLength){
			String oldValue = value;
			value = value.substring( 0, maxLength);
			this.out.println( 
				this.rb.getString( "field.cut", 
					new Object[]{
						Tags.getNodePath( element),
						oldValue,value}));
		}
		return( value);
	}
	

	/**Searching the next element in the document tree:
	 * goes into the child if there is a child and child not found yet.
	 * If there is no more child, the next element on this tree level
	 *  is to be found. If this is found look-up yourself by finding the
	 * first parent with following entry etc.
	 */
	protected Element getNextElement( Node node, boolean descent){
		//return first child when there are children
		if( (node.hasChildNodes() == true) && (descent)){
			NodeList list = node.getChildNodes();
			for( int i = 0; i < list.getLength(); i++){
				if( list.item(i).getNodeType() == Node.ELEMENT_NODE){
					return( (Element)list.item( i));
				}
			}
		}
		//this is end of branch of tree, search upwards
		do{
			// As the last child, the node returns its parent, which the write loop then closes. A
			// parent that is not an element, such as the Document, ends the walk with null.
			if( node.getParentNode().getLastChild().equals( node) == true){
				try{
					//no more elements on this group, go to upper group
					node = node.getParentNode();
					if( node.getNodeType() == Node.ELEMENT_NODE){
						return( (Element)node);
					}else{
						return( null);
					}
				}catch( NullPointerException e){
					return( null);
				}
			}
			node = node.getNextSibling();
		}while( node.getNodeType() != Node.ELEMENT_NODE);
		return( (Element)node);
	}

	protected void write( String text)
		throws IOException{
		this.write( text.getBytes( "ISO-8859-1"));
	}
	
}//end of class FormatOutputStream
