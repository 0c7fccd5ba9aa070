package de.dalladex.eagle.formatparser;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Some utilities used by different import interfaces to create the tree
 * structures written as message formats.<br>
 *
 */
public class ImportUtil{
    
    /**Replaces the child elements of the passed parentNode with a
     * new intermediate segment group element.
     * <pre>
     *  Segment      Segment
     *  Segment  =>  SegmentGroup
     *  Trailer      Segment   
     *               Trailer
     * </pre>
     */
   public static DefaultMutableTreeNode insertSG( DefaultMutableTreeNode parentNode, String name, String id, int minRepeat, int maxRepeat, boolean hideSegment ){
       //create the new node
       DefaultMutableTreeNode newSG = ImportUtil.createSG(name,id,minRepeat,maxRepeat,hideSegment);
       
       //move child elements to the new segment group
       while( parentNode.getChildCount() > 0 ){
           // Always takes index 0, because removing it shifts the remaining children down; the
           // loop ends when none are left.
           DefaultMutableTreeNode tempNode = (DefaultMutableTreeNode) parentNode.getChildAt(0);
           parentNode.remove(0);
           // Adding keeps the original order, and the new group ends up as the parent's only
           // child.
           newSG.add( tempNode );
       }
       //now insert the new group
       parentNode.add( newSG );
       // Returned so callers can keep adding nodes beneath the new group.
       return( newSG );
   }
   

        /**Creates a tree node representing a Segment Group*/
        public static DefaultMutableTreeNode createSG(
        String name,
        String id,
        int minRepeat,
        int maxRepeat,
        boolean hideSegment)
        {
        // The id goes to identifier, not to the id field, since identifier is what the writer
        // emits as the id attribute.
        StructureElement newSegGroup = new StructureElement(name);
        newSegGroup.elementType = "SegmentGroup";
        newSegGroup.identifier = id;
        newSegGroup.minRepeat = minRepeat;
        newSegGroup.maxRepeat = maxRepeat;
        newSegGroup.hideElement = hideSegment;
        return (new DefaultMutableTreeNode(newSegGroup));
        }

        /**Creates a tree node representing a segment*/
        public static DefaultMutableTreeNode createSEG(
        String name,
        String id,
        int minRepeat,
        int maxRepeat,
        boolean hideSegment)
        {
        StructureElement newSegment = new StructureElement(name);
        newSegment.elementType = "Segment";
        newSegment.identifier = id;
        newSegment.minRepeat = minRepeat;
        newSegment.maxRepeat = maxRepeat;
        newSegment.hideElement = hideSegment;
        return (new DefaultMutableTreeNode(newSegment));
        }

        /**Creates a tree node representing a data element group*/
        public static DefaultMutableTreeNode createDEG(
        String name,
        int minRepeat,
        int maxRepeat)
        {
        // Groups get no identifier and no hide flag; those stay at their defaults.
        StructureElement newDEG = new StructureElement(name);
        newDEG.elementType = "DataElementGroup";
        newDEG.minRepeat = minRepeat;
        newDEG.maxRepeat = maxRepeat;
        return (new DefaultMutableTreeNode(newDEG));
        }

        /**Creates a tree node representing a data element*/
        public static DefaultMutableTreeNode createDE(
        String name,
        int minLength,
        int maxLength,
        int minRepeat,
        int maxRepeat,
        String defaultValue,
        boolean hideDataElement,
        String type)
        {
        // No identifier is set, so a data element is written without an id attribute.
        StructureElement newDataElement = new StructureElement(name);
        newDataElement.elementType = "DataElement";
        newDataElement.minRepeat = minRepeat;
        newDataElement.maxRepeat = maxRepeat;
        newDataElement.defaultValue = defaultValue;
        newDataElement.hideElement = hideDataElement;
        newDataElement.minLength = minLength;
        newDataElement.maxLength = maxLength;
        newDataElement.type = type;
        return (new DefaultMutableTreeNode(newDataElement));
        }
        
   /**Sets the delimiters in the nodes of the tree, deletes old delimiters*/
   public static void setDelimiter( DefaultMutableTreeNode node, String segmentDelimiter, String degDelimiter, String deDelimiter ){
       // Null delimiters become empty, so the writer leaves out the delimiter attribute.
       if( segmentDelimiter == null){
           segmentDelimiter = "";
       }
       if( degDelimiter == null){
           degDelimiter = "";
       }
       if( deDelimiter == null){
           deDelimiter = "";
       }
       StructureElement element = (StructureElement)node.getUserObject();
       // A node of any other type, such as a segment group, keeps its current delimiter.
       if( element.elementType.equals("Segment")){
           element.delimiter = segmentDelimiter;
       }
       else if( element.elementType.equals("DataElementGroup")){
           element.delimiter = degDelimiter;
       }
       else if( element.elementType.equals("DataElement")){
          // A data element directly under a segment is separated by the group delimiter; inside a
          // group it uses the element delimiter. A data element must have a parent node here.
          StructureElement parentElement = (StructureElement)((DefaultMutableTreeNode)node.getParent()).getUserObject();
          if( parentElement.elementType.equals( "Segment" )){
             element.delimiter = degDelimiter;
          }
          else{
            element.delimiter = deDelimiter;
          }
       }
       if( node.isLeaf() ){
           return;
       }
       else{
           // Every subtree gets the same three delimiters, replacing whatever was set before.
           Enumeration childEnumeration = node.children();
           while( childEnumeration.hasMoreElements() ){
               setDelimiter( 
                    (DefaultMutableTreeNode)childEnumeration.nextElement(),
                    segmentDelimiter, 
                    degDelimiter,
                    deDelimiter );
           }
       }
       return;
   }
}
