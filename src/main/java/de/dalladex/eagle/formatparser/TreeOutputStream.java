/*
 * Serializes a tree of DefaultMutableTreeNode objects holding StructureElement user objects into
 * an XML format description file. write emits the XML declaration, a document id, two header
 * comments and an opening Message element from the root's fields, then passes the root's children
 * to writeRecursive, which walks the tree depth first, indenting with writeBlanks and building
 * attribute text with getAttributes and escapeAttribute. Every string reaches the file as
 * ISO-8859-1 bytes, and write never closes the stream, leaving that to the caller.
 */
package de.dalladex.eagle.formatparser;

import de.dalladex.eagle.Eagle;
import de.dalladex.eagle.converter.DOMToolz;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Writes the tree structure as eagle format description xml format to the
 * file represented by the passed file name.<br>
 *
 */
public class TreeOutputStream extends FileOutputStream {

    /**Creates a new instance of TreeOutputStream*/
    public TreeOutputStream(String fileName) throws FileNotFoundException {
        // Opens the named file, creating it or truncating existing content; a path that cannot be
        // opened fails here with FileNotFoundException rather than at the first write.
        super(fileName);
    }
    
    /**Writes the tree structure to the file, uses recursion*/
    public void write( DefaultMutableTreeNode treeRoot ) throws IOException{
        // Every text is encoded as ISO-8859-1, the encoding the header declares.
        this.write(new String("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n").getBytes("ISO-8859-1"));
		write( DOMToolz.getEagleDocumentId().getBytes("ISO-8859-1"));
		
		// write the header comments
		write( ("<!--").getBytes("ISO-8859-1"));
        write( Eagle.getFileCreationText().getBytes("ISO-8859-1"));
		write( ("-->\n").getBytes("ISO-8859-1"));
		// This comment stays open through the placeholder lines below and is closed only by the
		// last header line; the timestamp is the local time formatted in the JVM's default locale,
		// followed by the user.name system property.
		write( new String(
                "<!-- This format was created by the m-e-c eagle format import interface for m-e-c eagle " +
                de.dalladex.eagle.Eagle.getVersion() +
                " - " + Eagle.getBuild() + ", " + (new Date(System.currentTimeMillis()).toLocaleString()) + ", " + System.getProperty( "user.name") + "\n"
                ).getBytes("ISO-8859-1"));
		write( new String("$Author:$\n").getBytes("ISO-8859-1"));
		write( new String("$Date:$\n").getBytes("ISO-8859-1"));
		write( new String("$Revision:$\n").getBytes("ISO-8859-1"));
		write( new String("=======================\n").getBytes("ISO-8859-1"));
		write( new String("$Log:$\n").getBytes("ISO-8859-1"));
		write( new String("-->\n").getBytes("ISO-8859-1"));
        //!!the form has the concept of one message but the xml format uses standard, version, release, message for this
        String standardName = "UNKNOWN";
        // Each value falls back to UNKNOWN on its own: a Message root with standard SAP and an
        // empty version yields standard="SAP" version="UNKNOWN".
        String versionName = "UNKNOWN";
        String releaseName = "UNKNOWN";
        String messageName = "UNKNOWN";
        // A root without a user object, or one whose type is not Message, keeps all four
        // placeholders.
        if( treeRoot.getUserObject() != null ){
            StructureElement rootE = (StructureElement)treeRoot.getUserObject();
            if( rootE.elementType.equals("Message")){
                if( rootE.standard.length() > 0 ){
                    standardName = rootE.standard;
                }
                if( rootE.version.length() > 0 ){
                    versionName = rootE.version;
                }
                if( rootE.release.length() > 0 ){
                    releaseName = rootE.release;
                }
                if( rootE.messageName.length() > 0 ){
                    messageName = rootE.messageName;
                }
            }
        }
        // The root element always carries maxRepeat 1 and minRepeat 0; the root's own
        // StructureElement never goes through getAttributes, only its children do.
        write( new String("<Message maxRepeat=\"1\" minRepeat=\"0\" name=\""+messageName+"\""+" release=\""+
                releaseName+"\""+" standard=\""+standardName+"\""+" version=\""+versionName+"\""+">").getBytes("ISO-8859-1"));
        this.writeRecursive( treeRoot.children(), 1 );
        write( new String("\n</Message>").getBytes("ISO-8859-1"));        	
    }
    
    
    /**A recursive called function to write the structure*/
    protected void writeRecursive( Enumeration elementEnumeration, int depth )
            throws IOException{
        // Each node must hold a StructureElement; another type fails the cast and a null user
        // object fails at the description check.
        while( elementEnumeration.hasMoreElements()){
            DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)elementEnumeration.nextElement();
            StructureElement element = (StructureElement)childNode.getUserObject();
            
            this.writeBlanks( depth );
            if( element.description.length() > 0){
                write( new String("<!--" + element.description +"-->").getBytes("ISO-8859-1"));
                this.writeBlanks( depth );
            }
            if( element.valueDescription.length() > 0){
                write( new String("<!--" + element.valueDescription +"-->").getBytes("ISO-8859-1"));
                this.writeBlanks( depth );
            }               
            // A DataElement is written self-closing, and its node's children, if any, are never
            // visited.
            if( element.elementType.equals("DataElement")){
                write( new String( "<" + element.elementType + " " + this.getAttributes((StructureElement) element) +"/>").getBytes("ISO-8859-1"));
            }
            else{
                write( new String( "<" + element.elementType + " " + this.getAttributes((StructureElement) element) +">").getBytes("ISO-8859-1"));
                // Children go one level deeper; an element with no children still gets a separate
                // closing tag on its own indented line.
                this.writeRecursive( childNode.children(), depth + 1 );
                this.writeBlanks( depth );
                write( new String( "</" + element.elementType + ">").getBytes("ISO-8859-1"));
            }
        }
    }
    
    /**
     * Writes a newline plus four spaces per level, so depth 2 gives eight spaces and depth 0 only
     * the newline.
     */
    protected void writeBlanks( int number ) throws IOException{
        String blanks = "";
        for( int i=0;i<number;i++){
            blanks += "    ";
        }
        write( new String("\n"+blanks).getBytes("ISO-8859-1"));
    }
    
    /**Some attributes are valid for every structure elements, some are not*/
    protected String getAttributes( StructureElement element ){
        // Builds a space-separated list that ends with a trailing space, so tags get a blank
        // before > or />. Example: DataElement A, repeat 0..1, length 1..3, type an gives name="A"
        // minRepeat="0" maxRepeat="1" minLength="1" maxLength="3" type="an".
        String attribString = "";
        // The name of an element is used for identification purpose
        attribString += "name=" + "\"" +escapeAttribute(element.name) + "\" ";
        // Common attributes
        attribString += "minRepeat=" + "\"" +element.minRepeat + "\" ";
        attribString += "maxRepeat=" + "\"" +element.maxRepeat + "\" ";
        if( element.elementType.equals("DataElement")){
            attribString += "minLength=" + "\"" +element.minLength + "\" ";
            attribString += "maxLength=" + "\"" +element.maxLength + "\" ";
            if( element.defaultValue.length() != 0 ){
                attribString += "default=" + "\"" +escapeAttribute(element.defaultValue) + "\" ";
            }
            attribString += "type=" + "\"" +element.type + "\" " ;
        }
        //Some common optional attributes
        if( element.delimiter.length() != 0 ){
            attribString += "delimiter=" + "\"" +escapeAttribute(element.delimiter) + "\" ";
        }
        if( element.identifier.length() != 0 ){
            // The id attribute takes the identifier field, which ImportUtil fills, not the id
            // field.
            attribString += "id=" + "\"" +escapeAttribute(element.identifier) + "\" ";
        }
        if( element.hideElement == true ){
            attribString += "hideElement=" + "\"" +"1"+ "\" ";
        }       
        return( attribString );
    }
    
    /**Replaces the characters that are not allowed inside a quoted attribute value*/
    private static String escapeAttribute( String value ){
        // A null value comes back unchanged, and the caller's string concatenation then writes the
        // text null.
        if( value == null ){
            return( value );
        }
        StringBuffer buffer = new StringBuffer();
        // Only &, < and the double quote are replaced; > and all other characters pass through, so
        // a"b&c becomes a&quot;b&amp;c.
        for( int i=0;i<value.length();i++){
            char c = value.charAt(i);
            if( c == '&' ){
                buffer.append("&amp;");
            }
            else if( c == '<' ){
                buffer.append("&lt;");
            }
            else if( c == '"' ){
                buffer.append("&quot;");
            }
            else{
                buffer.append(c);
            }
        }
        return( buffer.toString() );
    }
}
