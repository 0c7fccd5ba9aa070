/*
 * Static helpers for format description trees. One follows a slash path from the document root to
 * an element and returns that element's default value. The other gives the DOCTYPE line that names
 * the format DTD.
 */
package de.dalladex.eagle.converter;

import de.dalladex.eagle.EagleException;
import de.dalladex.util.MecResourceBundle;

import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper methods for DOM trees
 */
public class DOMToolz{

  /**
   * The first character of dataColumnId is dropped before splitting. Example:
   * "/Message/Head/Sender" gives the tokens Message, Head and Sender. Message must be the root's
   * Tags name, Head is searched among the root's child elements, and Sender among Head's child
   * elements. A step that matches nothing throws an EagleException naming the id and the path of
   * referenceNode.
   */
  public static final String getDefaultValue( Document document, String dataColumnId,
                                        Element referenceNode, MecResourceBundle rb )
                                        throws EagleException{
    //skip the leading "/" and separate the path at "/"
    StringTokenizer tokenizer = new StringTokenizer( dataColumnId.substring( 1 ), "/" );
    Node actualNode = (Node) document;
    //start from the root...find the correct element
    while( tokenizer.hasMoreTokens() ){
      String searchNodename = tokenizer.nextToken();
      //first: ROOT
      if( actualNode.getNodeType() == Node.DOCUMENT_NODE ){
        if( Tags.getName( document.getDocumentElement() ).equals( searchNodename ) ){
          actualNode = (Node) document.getDocumentElement();
        }else{
          throw new EagleException( rb.getResourceString( "delimiter.reference.invalid", new Object[]{dataColumnId, Tags.getNodePath(referenceNode)} ) );
        }
      }else{
        NodeList actualChildren = ((Element) actualNode ).getChildNodes();
        boolean found = false;
        // Text and other non-element children are skipped. When several elements share the name,
        // the first one in document order wins.
        for( int i = 0; i < actualChildren.getLength(); i++ ){
          if( actualChildren.item(i).getNodeType() == Node.ELEMENT_NODE ){
            Element searchElement = (Element) actualChildren.item(i);
            if( Tags.getName( searchElement ).equals( searchNodename ) ){
              found = true;
              actualNode = (Node) searchElement;
              break;
            }
          }
        }
        if( !found ){
          throw new EagleException( rb.getResourceString( "delimiter.reference.invalid", new Object[]{dataColumnId, Tags.getNodePath(referenceNode)} ) );
        }
      }
    }
    //found! referenced data node...
    return( Tags.getDefault( (Element) actualNode ) );
  }

  /**
   * Returns the necessary header for the document tag to identify the document correctly to a parser
   */
   public static String getEagleDocumentId(){
     // The bare system id "m-e-c.dtd" is what the Apache wrapper's entity resolver maps to the DTD
     // on the class path.
     return( "<!DOCTYPE Message PUBLIC \"-//dalladex.de//DTD for m-e-c eagle//EN\" \"m-e-c.dtd\">\n");
   }
  
}
