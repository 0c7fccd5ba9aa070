/*
 * Wraps a parsed StructureElement hierarchy in Swing tree nodes and then adjusts the elements in
 * place. The constructor first mirrors the children depth-first, then walks the finished tree
 * three times: groups take an identifier from their first segment, each segment's first child gets
 * a default value, and segments get a newline delimiter. The nodes hold references to the same
 * StructureElement objects, so these changes are also seen through the rootStructure passed in.
 */
package de.dalladex.eagle.formatparser.sap;

import de.dalladex.eagle.formatparser.StructureElement;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
* This class builds the filestructure tree from a structureelement
*/
public class TreeBuilder{
	/**
	 * Set once at the end of the constructor; getRoot returns it.
	 */
	protected DefaultMutableTreeNode root = null;

	public TreeBuilder(StructureElement rootStructure){
		//build the structure tree from the given root element
        DefaultMutableTreeNode top = new DefaultMutableTreeNode( rootStructure );
        // rootStructure.children must not be null, since buildStructure calls size() on it.
        this.buildStructure(top,rootStructure.children);
		// The passes start at the root's children, so the root element itself is never checked or
		// changed.
		this.setIdentifier(top.children());
		this.setFirstSegFieldsDefault(top.children());
		this.setSegmentDelimiter( top.children() );
		//set the root pointer
		this.root = top;
	}

	public DefaultMutableTreeNode getRoot(){
		return(this.root);
	}

	/**
	 * Recursive walk; every element of type "Segment" at any depth gets delimiter "0x0a".
	 */
	protected void setSegmentDelimiter( Enumeration children ){
		while( children.hasMoreElements() ){
			DefaultMutableTreeNode actNode = ( DefaultMutableTreeNode) children.nextElement();
			StructureElement actElement = (StructureElement) actNode.getUserObject();
			if( actElement.elementType.equals("Segment") ){
				//segments are delimited by a newline
				actElement.delimiter = "0x0a";
			}
			if( !actNode.isLeaf() )
				this.setSegmentDelimiter( actNode.children() );
		}
	}


	/**
	 * For each "Segment", the first child's empty defaultValue becomes the segment's name. A
	 * segment named "E1" leaves "E1" in its first field when that field had "". Every Segment node
	 * must have a child, because getFirstChild throws on a leaf.
	 */
	protected void setFirstSegFieldsDefault( Enumeration children ){
		while( children.hasMoreElements() ){
			DefaultMutableTreeNode actNode = ( DefaultMutableTreeNode) children.nextElement();
			StructureElement actElement = (StructureElement) actNode.getUserObject();
			if( actElement.elementType.equals("Segment") ){
				DefaultMutableTreeNode firstNode = (DefaultMutableTreeNode) actNode.getFirstChild();
				StructureElement eleElement = (StructureElement) firstNode.getUserObject();
				if( eleElement.defaultValue.equals("") ){
					eleElement.defaultValue = actElement.name;
				}
			}
			if( !actNode.isLeaf() )
				this.setFirstSegFieldsDefault( actNode.children() );
		}
	}


	/**
	 * Every "SegmentGroup" at any depth takes its identifier from getFirstSubIdentifier.
	 */
	protected void setIdentifier( Enumeration children ){
		while( children.hasMoreElements() ){
			DefaultMutableTreeNode actNode = ( DefaultMutableTreeNode) children.nextElement();
			StructureElement actElement = (StructureElement) actNode.getUserObject();
			if( actElement.elementType.equals("SegmentGroup") ){
				//find the identifier for this group
				actElement.identifier = this.getFirstSubIdentifier( actNode );
			}
			if( !actNode.isLeaf() )
				this.setIdentifier( actNode.children() );
		}
	}

	/**
	 * Follows first children down through nested groups. For group G1 → group G2 → segment with
	 * identifier "E1", it returns "E1", and it returns "UNKNOWN" when the first descendant is
	 * neither type. Each group visited needs at least one child.
	 */
	protected String getFirstSubIdentifier( DefaultMutableTreeNode node ){
		node = (DefaultMutableTreeNode) node.getFirstChild();
		StructureElement actElement = (StructureElement) node.getUserObject();
		if( actElement.elementType.equals("SegmentGroup") ){
			return( this.getFirstSubIdentifier( node) );
		}
		//if it is a segment, return its identifier
		if( actElement.elementType.equals("Segment") ){
			return( actElement.identifier );
		}
		return("UNKNOWN");
	}


	/**
	* Insert Segments in the filestructure
	*/
	public void buildStructure(DefaultMutableTreeNode parentNode, Vector children){
		for( int i=0;i< children.size();i++){
			StructureElement actElement = (StructureElement) children.elementAt(i);
		    DefaultMutableTreeNode actNode = new DefaultMutableTreeNode(actElement);
			parentNode.add( actNode );
			if( actElement.children != null){
				this.buildStructure(actNode , actElement.children );
			}
		}
	}

}
