package de.dalladex.eagle.formatparser.gefeg;

import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.formatparser.ImportUtil;
import de.dalladex.eagle.formatparser.StructureElement;

import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class constructs the tree
 *
 */
public class TreeBuilder {
	
	/**
	 * map with all structure elements, accessible by name
	 */
	protected HashMap hashMap = null;
	
	/**
	 * Builds up the tree from the passed structure elements
	 */
	public DefaultMutableTreeNode buildTreeTopDown(HashMap hashMap) throws EagleException{
		this.hashMap = hashMap;
		// The map must hold an entry under "__ROOT__"; its children list the top-level elements in
		// message order.
		StructureElement rootSE =  (StructureElement)this.hashMap.get("__ROOT__");
		DefaultMutableTreeNode topNode = new DefaultMutableTreeNode( rootSE );
		
		for (int i = 0; i < rootSE.children.size(); i++) {
			StructureElement currentSE = 
					(StructureElement) rootSE.children.elementAt(i);
			buildTreeRecursive(currentSE, topNode);
		}
		//encapsulate the segments with group 0
		DefaultMutableTreeNode sg0Node = ImportUtil.insertSG( topNode, "SG0", "UNH", 
				1, 99, false);
		
		//set the segments group identifier
		setSegmentGroupIdentifier(topNode);
		
		//add a id DataElement to every segment
		addIdDataElement(topNode);
		
		// UNB goes in at index 0 before UNA is added, so UNA ends up ahead of it. The final
		// top-level order is UNA, UNB, the message, then UNZ.
		topNode.insert( this.createUNB(), 0);
		// UNT is appended as the last child of SG0, the group returned by insertSG.
		sg0Node.add( this.createUNT() );
		topNode.add( this.createUNZ() );
		//set the segment and separator references to the UNA segment
		ImportUtil.setDelimiter(	topNode,
									"$REF=/" + rootSE.messageName + "/UNA/SEG_SEP",
									"$REF=/" + rootSE.messageName + "/UNA/DEG_SEP",
									"$REF=/" + rootSE.messageName + "/UNA/DE_SEP");
		// UNA is added only after setDelimiter has run, so the delimiter references are set on a
		// tree that does not yet contain UNA.
		topNode.insert( this.createUNA(), 0);
		//fields with min length 1 and a max length other than 1 get the min length 0
		this.changeWrongFieldLength( topNode.children() );
		return topNode;
	}
	
	/**
	 * Sets the min length of every leaf field to 0 if its min length is 1 and its
	 * max length is not 1.
	 */
	protected void changeWrongFieldLength( Enumeration children ){
		while( children.hasMoreElements()){
			DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)children.nextElement();
			// A segment or group with no children is a leaf too and is tested the same way.
			if( currentNode.isLeaf() ){
				StructureElement currentSE = (StructureElement)currentNode.getUserObject();
				if( currentSE.minLength == 1 && currentSE.maxLength != 1){
					currentSE.minLength = 0;
				}
			}else{
				this.changeWrongFieldLength( currentNode.children() );
			}
		}
	}
	
	/**
	 * Builds the tree recursive. This method knows there are rules that define a minimum/ maximum
	 * occurence of SG/Segment and additional rules that define a special minimum/ maximum for
	 * them from their definition position. The position specific rules override the default ones.
	 */
	protected void buildTreeRecursive( StructureElement currentSE, DefaultMutableTreeNode parentNode){
		//append children
		StructureElement rulesSE = 
			(StructureElement)((StructureElement)this.hashMap.get(currentSE.name)).clone();
		//override the default rules with the rules given for this certain position
		if( currentSE.minRepeat != 0 ){
			// Each position gets its own copy of the element from the map, so a value set here
			// stays at this position. A repeat of 0 means no position-specific value, so the
			// default is kept.
			rulesSE.minRepeat = currentSE.minRepeat;
		}
		if( currentSE.maxRepeat != 0 ){
			rulesSE.maxRepeat = currentSE.maxRepeat;
		}			
		if( rulesSE.elementType.equals("DataElement") || rulesSE.elementType.equals("DataElementGroup")
			|| rulesSE.elementType.equals("Segment")){
			//set the name to the tag for DES, DEGs and segments
			rulesSE.name = rulesSE.tag;
		}
				
		DefaultMutableTreeNode curTreeNode = new DefaultMutableTreeNode( rulesSE );
		parentNode.add( curTreeNode );
		
		// A null children list marks an element with nothing below it.
		if (rulesSE.children != null) {
			for (int i = 0; i < rulesSE.children.size(); i++) {
				StructureElement newSE = (StructureElement) rulesSE.children.elementAt(i);
				buildTreeRecursive(newSE, curTreeNode);
			}
		}	
	}
	
	
	/**
	 * All segment groups have to be supplied with an identifier which is the tag of the first segment that occures
	 */
	protected void setSegmentGroupIdentifier( DefaultMutableTreeNode segmentGroup ){
		StructureElement segmentGroupSE = (StructureElement)segmentGroup.getUserObject();
		if( segmentGroupSE.elementType.equals("SegmentGroup")){
			// This runs before addIdDataElement, so group identifiers come from the segments alone
			// and not from the inserted id fields. The first segment is found depth-first.
			segmentGroupSE.identifier = this.getFirstSegmentIdentifier(segmentGroup.children() );
		}
		if( !segmentGroup.isLeaf() ){
			Enumeration children = segmentGroup.children();
			while( children.hasMoreElements() ){
				this.setSegmentGroupIdentifier( (DefaultMutableTreeNode)children.nextElement() );
			}
		}
	}
	
	/**
	 * Helper method for setSegementGroupIdentifier
	 */
	protected String getFirstSegmentIdentifier( Enumeration enumeration){
		while( enumeration.hasMoreElements() ){
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)enumeration.nextElement();
			StructureElement elementSE = (StructureElement)node.getUserObject();
			if (elementSE.elementType.equals("Segment")){
				return( elementSE.identifier);
			}else if(!node.isLeaf()){
				// Only the first non-leaf, non-segment child is searched. If it holds no segment,
				// the result is "UNKNOWN" and later siblings are never checked.
				return( this.getFirstSegmentIdentifier(node.children()) );
			}
		}
		return( "UNKNOWN" );
	}	
	
	/**
	 * Adds a hidden id DataElement to every segment whose default value is the
	 * identifier of the segment.
	 */
	protected void addIdDataElement( DefaultMutableTreeNode node ){
		StructureElement segmentSE = (StructureElement)node.getUserObject();
		// Segments are not descended into. The id field goes in at index 0 so it comes before the
		// segment's own data elements.
		if( segmentSE.elementType.equals("Segment")){
			//add the new ID DataElement
			StructureElement idElementSE = new StructureElement("id");
			idElementSE.minRepeat = 1;
			idElementSE.maxRepeat = 1;
			idElementSE.defaultValue = segmentSE.identifier;
			// The id length is fixed to the identifier, e.g. "UNH" gives min 3 and max 3. A null
			// identifier throws here.
			idElementSE.minLength = segmentSE.identifier.length();
			idElementSE.maxLength = segmentSE.identifier.length();
			idElementSE.hideElement = true;
			idElementSE.elementType = "DataElement";
			idElementSE.type = "AN";
			DefaultMutableTreeNode newDataElementNode = new DefaultMutableTreeNode(idElementSE);
			node.insert(newDataElementNode, 0);
		}else if( !node.isLeaf()){
			Enumeration enumeration = node.children();
			while( enumeration.hasMoreElements() ){
				this.addIdDataElement((DefaultMutableTreeNode)enumeration.nextElement());
			}
		}
	}	
	
	/**
	 * Creates UNA segment.
	 */
	protected DefaultMutableTreeNode createUNA(){
		DefaultMutableTreeNode unaSegment =  ImportUtil.createSEG("UNA", "UNA", 0, 1, true);
		// These fields are added in a fixed order, so the position of each separator within UNA
		// follows from that order.
		unaSegment.add( ImportUtil.createDE("id", 3, 3, 1, 1,"UNA", true,"AN" ) );
		unaSegment.add( ImportUtil.createDE("DE_SEP", 1, 1, 1, 1,":", true,"AN" ) );
		unaSegment.add( ImportUtil.createDE("DEG_SEP", 1, 1, 1, 1,"+", true,"AN" ) );
		unaSegment.add( ImportUtil.createDE("dummy", 1, 1, 1, 1," ", true,"AN" ) );		
		unaSegment.add( ImportUtil.createDE("ESC", 1, 1, 1, 1,"?", true,"AN" ) );
		unaSegment.add( ImportUtil.createDE("dummy2", 1, 1, 1, 1," ", true,"AN" ) );		
		unaSegment.add( ImportUtil.createDE("SEG_SEP", 1, 1, 1, 1,"'", true,"AN" ) );
		return( unaSegment );
	}	
	
	/**
	 * Creates UNB segment
	 */
	protected DefaultMutableTreeNode createUNB(){
		DefaultMutableTreeNode unbSegment =  ImportUtil.createSEG("UNB", "UNB", 1, 1, false);
		unbSegment.add( ImportUtil.createDE("id", 3, 3,   1, 1,"UNB", true,"AN" ));
		DefaultMutableTreeNode s001Group = ImportUtil.createDEG("S001", 1,1 );
		s001Group.add( ImportUtil.createDE("D0001", 4, 4,  0, 1,"", false,"AN" ));
		s001Group.add( ImportUtil.createDE("D0002", 1, 1,  0, 1,"", false,"AN" ));
		DefaultMutableTreeNode s002Group = ImportUtil.createDEG("S002", 1,1 );
		s002Group.add( ImportUtil.createDE("D0004", 0, 35, 0, 1,"", false,"AN" ));
		s002Group.add( ImportUtil.createDE("D0007", 0, 4,  0, 1,"", false,"AN" ));
		s002Group.add( ImportUtil.createDE("D0008", 0, 14, 0, 1,"", false,"AN" ));
		DefaultMutableTreeNode s003Group = ImportUtil.createDEG("S003", 1,1 );
		s003Group.add( ImportUtil.createDE("D0010", 0, 35, 0, 1,"", false,"AN" ));
		s003Group.add( ImportUtil.createDE("D0007", 0, 4,  0, 1,"", false,"AN" ));
		s003Group.add( ImportUtil.createDE("D0014", 0, 14, 0, 1,"", false,"AN" ));
		DefaultMutableTreeNode s004Group = ImportUtil.createDEG("S004", 1,1 );
		s004Group.add( ImportUtil.createDE("D0017", 6, 6,   0, 1,"", false,"AN" ));
		s004Group.add( ImportUtil.createDE("D0019", 4, 4,   0, 1,"", false,"AN" ));
		DefaultMutableTreeNode s005Group = ImportUtil.createDEG("S005", 0,1 );
		s005Group.add( ImportUtil.createDE("D0022", 0, 14, 1, 1,"", false,"AN" ));
		s005Group.add( ImportUtil.createDE("D0025", 2, 2,  0, 1,"", false,"AN" ));
		unbSegment.add( s001Group );
		unbSegment.add( s002Group );
		unbSegment.add( s003Group );
		unbSegment.add( s004Group );
		// D0020 sits between S004 and S005, so the order of these adds sets the field order of
		// UNB.
		unbSegment.add( ImportUtil.createDE("D0020", 0, 14,  0, 1,"", false,"AN" ));
		unbSegment.add( s005Group );		
		unbSegment.add( ImportUtil.createDE("D0026", 0, 14,  0, 1,"", false,"AN" ));
		unbSegment.add( ImportUtil.createDE("D0029", 1, 1,   0, 1,"", false,"AN" ));
		unbSegment.add( ImportUtil.createDE("D0031", 1, 1,   0, 1,"", false,"N" ));
		unbSegment.add( ImportUtil.createDE("D0032", 0, 35,  0, 1,"", false,"AN" ));
		unbSegment.add( ImportUtil.createDE("D0035", 1, 1,   0, 1,"", false,"N" ));
		return( unbSegment );
	}	

	/**
	 * Creates UNT segment
	 */
	protected DefaultMutableTreeNode createUNT(){
		DefaultMutableTreeNode untSegment =  ImportUtil.createSEG("UNT", "UNT", 1, 1, false);
		untSegment.add( ImportUtil.createDE("id", 3, 3, 1, 1,"UNT", true,"AN" ) );
		untSegment.add( ImportUtil.createDE("D0074", 0, 6,  0, 1,"", false,"AN" ) );
		untSegment.add( ImportUtil.createDE("D0062", 0, 14, 0, 1,"", false,"AN" ) );
		return( untSegment );
	}	

	/**
	 * Creates UNZ segment
	 */
	protected DefaultMutableTreeNode createUNZ(){
		DefaultMutableTreeNode unzSegment =  ImportUtil.createSEG("UNZ", "UNZ", 1, 1, false);
		unzSegment.add( ImportUtil.createDE("id", 3, 3,   1, 1,"UNZ", true,"AN" ) );
		unzSegment.add( ImportUtil.createDE("D0036", 0, 6,  0, 1,"", false,"N" ) );
		unzSegment.add( ImportUtil.createDE("D0020", 0, 14, 0, 1,"", false,"AN" ) );
		return( unzSegment );
	}	


}
