package de.dalladex.eagle.converter;

import de.dalladex.eagle.EagleException;
import de.dalladex.util.MecResourceBundle;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class has tests to improve the quality of the xml structure. It ensures that there is no
 * logical mistake inside the structure. Minor fixes are done generaly.
 */
public class LogicalTester{


  //ResourceBundle for the error handling
  protected MecResourceBundle rb = null; 

  public LogicalTester( MecResourceBundle rb ){
    this.rb = rb;
  }
  
  /**
   * True only when the segment has no delimiter and some data element anywhere below it has
   * minLength different from maxLength.
   */
  protected boolean segmentDelimiterError( Element segment ){
    //there is a delimiter because of a segment, so there is no error
    if( Tags.getDelimiter(segment).length() > 0 ){
      return( false );
    }
    //now we have to test if one child is a data elemnt with dynamic length. This can
    //cause an error because the parser can take wrong lengthes to get the data elements.
    return( containsDEWithDynamicLength( segment.getChildNodes() ) );
  }
  
  /**
   * just find one dataelement in the node that has dynamic length -> bad method ;-( so a tree must be
   * walked through and the data elements have to be tested
   */
  protected boolean containsDEWithDynamicLength( NodeList childs ){
    // Searches the whole subtree, not just the direct children, and keeps going after the first
    // hit.
    boolean hasWrongDE = false;
    for( int i = 0; i < childs.getLength(); i++ ){
      if( childs.item(i).hasChildNodes() ){
        hasWrongDE |= containsDEWithDynamicLength( childs.item(i).getChildNodes() );
      }
      if( childs.item(i).getNodeType() == Node.ELEMENT_NODE &&
          ((Element)childs.item(i)).getTagName().equals( "DataElement" ) ){
        // For example, minLength 1 with maxLength 35 counts as dynamic, while 3 with 3 does not.
        hasWrongDE |= Tags.getMinLength( ((Element)childs.item(i)) ) != Tags.getMaxLength( ((Element)childs.item(i)) );
      }
    }
    return( hasWrongDE );
  }
  
  /**
   * the first segment within a segmentgroup MUST be mandatory
   */
  protected boolean errorFirstElementIsntMandatory( Element startElement ){
    // Only the first Segment child is checked. A SegmentGroup without Segment children passes.
    if( startElement.getTagName().equals( "SegmentGroup" ) ){
      NodeList childList = startElement.getChildNodes();
      for( int i = 0; i < childList.getLength(); i++ ){
        if( childList.item(i).getNodeType() == Node.ELEMENT_NODE &&
            ((Element)childList.item(i)).getTagName().equals( "Segment" ) ){
          // minRepeat 0 means the segment is optional, and that is reported as an error.
          return( Tags.getMinRepeat( (Element)childList.item(i) ) == 0 );
        }
      }  
    }
    return( false );
  }
  
  /**
   * the segmentgroup has an identifier, this has to be the same as the identifier
   * of the first segment within the group
   */
  
  protected boolean errorIdentifiersAreNotEqual( Element startElement ){
    // The id is read before the tag check, but it only matters for a SegmentGroup.
    String segmentGroupIdentifier = Tags.getId( startElement );
    if( startElement.getTagName().equals( "SegmentGroup" ) ){
      NodeList childList = startElement.getChildNodes();
      for( int i = 0; i < childList.getLength(); i++ ){
        if( childList.item(i).getNodeType() == Node.ELEMENT_NODE  ){
          // Compares against the first element child of any tag name, not only a Segment. A group
          // with no element child passes.
          return( !Tags.getId( (Element)childList.item(i) ).equals( segmentGroupIdentifier ) );
        }
      }  
    }
    return( false );
  }
  

  
  /**
   * make sure the name attribute does contain only valid chars ;-)
   */
  protected void ensureProperNameAttribute( Element element ){
    String name = Tags.getName( element );
    // Only spaces are replaced; for example, "2 Item" becomes "eagle_2_Item" and an empty name
    // becomes "eagle".
    name = name.replace( ' ', '_' );
    if( name.length() == 0 ){
      name = "eagle";
    }else if( Character.isDigit( name.charAt( 0 ) ) ){
      name = "eagle_" + name;
    }
    // The attribute is always written back, even when the name is unchanged, so this test changes
    // the document.
    element.setAttribute( "name", name );
  }
  
  /**
   * minRepeat must not be greater than maxRepeat
   */
  protected boolean errorWrongRepeat( Element startElement ){
    // Equal values pass; only minRepeat strictly above maxRepeat is an error.
    return( Tags.getMinRepeat( startElement ) > Tags.getMaxRepeat( startElement ) );
  }

  
  /**
   * Walks all descendants depth-first. Each element is renamed before it is checked, and the first
   * failed check throws, so any renames already made stay applied.
   */
  public void performLogicalTest( Node startNode ) throws EagleException{
   //make a recursive call to all segmenttags
    if( !startNode.hasChildNodes() ){
      return;
    }
    NodeList childList = startNode.getChildNodes();
    for( int i = 0; i < childList.getLength(); i++ ){
      if( childList.item(i).getNodeType() == Node.ELEMENT_NODE ){
        Element element = (Element)childList.item(i);
        //make sure that the given nodes name fit to the parsers needs
        this.ensureProperNameAttribute( element );
        //minRepeat has a greater value than maxRepeat -> error!
        if( this.errorWrongRepeat( element ) ){
          throw new EagleException( rb.getResourceString( "minrepeat.gt.maxrepeat",
                        new Object[]{ Tags.getNodePath(element) } ) );
        }
        //now the segmentgroup specific tests
        if( element.getTagName().equals( "SegmentGroup" ) ){
          //the first element has to be mandatory
          if( this.errorFirstElementIsntMandatory( element ) ){
            throw new EagleException( rb.getResourceString( "firstsegment.notmandatory",
                        new Object[]{ Tags.getNodePath(element) } ) );
          }
          //the segmentgroup identifier has to be the same as the identifier of the first child
          if( this.errorIdentifiersAreNotEqual( element ) ){
            throw new EagleException( rb.getResourceString( "identifiers.not.equal",
                        new Object[]{ Tags.getNodePath(element) } ) );
          }
        }
        //now the segment specific tests
        else if( element.getTagName().equals( "Segment" ) ){
          //test for the delimiter
          if( segmentDelimiterError( element ) ){
            throw new EagleException( rb.getString( "segment.needs.delimiter",
                        new Object[]{ Tags.getNodePath(element) } ) );
          }
        }
      }
      // Recurses into every child, so groups and segments are checked at any depth; text nodes
      // have no children and return at once.
      performLogicalTest( childList.item(i) );
    }
  }		

}//end of class
