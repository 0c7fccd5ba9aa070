package de.dalladex.eagle.converter;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
* This class cleans the document tree in the case to ensure that an 
* entity reference will be corectly rendered.
*/
public class EntityCleaner{

  public EntityCleaner(){
  }
  
  /**
   * Walks the tree in document order and copies the children of each entity reference in as its
   * following siblings. The reference node itself stays in place.
   */
  public Document clean( Document document ){
    Node tempNode = getNextNode( document );
    while( tempNode != null ){
      if( tempNode.getNodeType() == Node.ENTITY_REFERENCE_NODE ){
        copyReferenceNodes( tempNode );
      }
      tempNode = getNextNode( tempNode );
    }
    return( document );
  }
  
  protected void insertBehind( Node newNode, Node referenceNode ){
    // The last child has no next sibling to insert before, so the new node is appended instead.
    if( referenceNode.getParentNode().getLastChild().equals( referenceNode ) ){
      referenceNode.getParentNode().appendChild( newNode );
    }else{
      referenceNode.getParentNode().insertBefore( newNode, referenceNode.getNextSibling() );
    }
  }
  
  protected void copyReferenceNodes( Node referenceNode ){
    Node tempParent = referenceNode;
    NodeList myChildren = referenceNode.getChildNodes();
    Node tempNode;
    // Each clone goes behind the previous one, so the copies keep their original order.
    for( int i = 0; i < myChildren.getLength(); i++ ){
      tempNode = myChildren.item( i ).cloneNode( true );
      insertBehind( tempNode, tempParent );
      tempParent = tempNode;
    }
    
  }
  
  /*
   * Works from first child upto last child and ascend the paren and go to the next -> descending
   * dont work with entity references..just ignore them
   */
  protected Node getNextNode( Node node ){
    // Entity references are not entered. The copies made behind them are visited later as ordinary
    // siblings.
    if( node.hasChildNodes() && node.getNodeType() != Node.ENTITY_REFERENCE_NODE ){
      return( node.getFirstChild() );
    }
    // Climbs until it finds an ancestor that has a next sibling. The walk ends with null once a
    // last child of the document is reached.
    while( node.getParentNode().getLastChild().equals( node ) ){
      if( node.getParentNode().getNodeType() == Node.DOCUMENT_NODE ){
        return( null );
      }
      node = node.getParentNode();
    }
    return( node.getNextSibling() );
  }
  
}//end of class
