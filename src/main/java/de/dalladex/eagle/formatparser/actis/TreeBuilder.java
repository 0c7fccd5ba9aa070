package de.dalladex.eagle.formatparser.actis;

import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.formatparser.StructureElement;

import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Builds the structure tree from the name map of the ActisFormatParser. Every reference gets its
 * own copy of the definition; repeat and segment identifier come from the reference, type,
 * lengths, default and delimiter from the definition.
 */
public class TreeBuilder
{
	/**Delimiters for elements without a DELIMITER attribute*/
	protected static final String SEGMENT_DELIMITER = "'";
	protected static final String DEG_DELIMITER = "+";
	protected static final String DE_DELIMITER = ":";

	/**map with all structure definitions, accessible by name*/
	protected HashMap hashMap = null;

	/**Builds up the tree below the "__ROOT__" definition*/
	public DefaultMutableTreeNode buildTreeTopDown( HashMap hashMap ) throws EagleException
	{
		this.hashMap = hashMap;
		// The map must hold the ROOT definition; its node is always typed "Message".
		StructureElement rootSE = (StructureElement)hashMap.get( StructureElement.ROOT );
		rootSE.elementType = "Message";
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode( rootSE );
		// The three passes after this need the element types set while building.
		this.buildTreeRecursive( rootSE, rootNode );
		this.setDelimiter( rootNode );
		this.setSegmentGroupIdentifier( rootNode );
		this.addIdDataElement( rootNode );
		return( rootNode );
	}

	/**Adds a copy of the definition of every reference below definitionSE to parentNode*/
	protected void buildTreeRecursive( StructureElement definitionSE, DefaultMutableTreeNode parentNode ) throws EagleException
	{
		if( definitionSE.children == null )
		{
			return;
		}
		StructureElement parentSE = (StructureElement)parentNode.getUserObject();
		for( int i = 0; i < definitionSE.children.size(); i++ )
		{
			StructureElement referenceSE = (StructureElement)definitionSE.children.elementAt( i );
			StructureElement rulesSE = (StructureElement)this.hashMap.get( referenceSE.name );
			if( rulesSE == null )
			{
				throw new EagleException( "The name " + referenceSE.name + " is used but never defined." );
			}
			// Every reference gets its own copy; children are cleared because they are rebuilt
			// below from the definition.
			StructureElement currentSE = (StructureElement)rulesSE.clone();
			currentSE.children = null;
			currentSE.identifier = referenceSE.identifier;
			// a repeat at the reference wins over MINREPEAT/MAXREPEAT of the definition
			if( referenceSE.minRepeat != 1 || referenceSE.maxRepeat != 1 )
			{
				currentSE.minRepeat = referenceSE.minRepeat;
				currentSE.maxRepeat = referenceSE.maxRepeat;
			}
			// Type rules in order: an identifier makes a Segment, a definition without children a
			// DataElement, children below a Segment or DataElementGroup a DataElementGroup, else a
			// SegmentGroup.
			if( currentSE.identifier.length() > 0 )
			{
				currentSE.elementType = "Segment";
			}
			else if( rulesSE.children == null )
			{
				currentSE.elementType = "DataElement";
			}
			else if( parentSE.elementType.equals( "Segment" ) || parentSE.elementType.equals( "DataElementGroup" ) )
			{
				currentSE.elementType = "DataElementGroup";
			}
			else
			{
				currentSE.elementType = "SegmentGroup";
			}
			DefaultMutableTreeNode currentNode = new DefaultMutableTreeNode( currentSE );
			parentNode.add( currentNode );
			// Recursion goes into the definition, not the reference, so every use of a name gets
			// the same subtree.
			this.buildTreeRecursive( rulesSE, currentNode );
		}
	}

	/**Gives every element without a DELIMITER attribute the delimiter of its kind and position*/
	protected void setDelimiter( DefaultMutableTreeNode node )
	{
		StructureElement element = (StructureElement)node.getUserObject();
		// A DELIMITER attribute is kept; the Message and SegmentGroups keep an empty delimiter.
		if( element.delimiter.length() == 0 )
		{
			if( element.elementType.equals( "Segment" ) )
			{
				element.delimiter = SEGMENT_DELIMITER;
			}
			else if( element.elementType.equals( "DataElementGroup" ) )
			{
				element.delimiter = DEG_DELIMITER;
			}
			else if( element.elementType.equals( "DataElement" ) )
			{
				StructureElement parentElement = (StructureElement)( (DefaultMutableTreeNode)node.getParent() ).getUserObject();
				// A data element directly in a segment ends with '+', one inside a data element
				// group with ':'.
				element.delimiter = parentElement.elementType.equals( "Segment" ) ? DEG_DELIMITER : DE_DELIMITER;
			}
		}
		Enumeration children = node.children();
		while( children.hasMoreElements() )
		{
			this.setDelimiter( (DefaultMutableTreeNode)children.nextElement() );
		}
	}

	/**Every segment group takes the identifier of its first segment*/
	protected void setSegmentGroupIdentifier( DefaultMutableTreeNode node )
	{
		StructureElement element = (StructureElement)node.getUserObject();
		if( element.elementType.equals( "SegmentGroup" ) )
		{
			DefaultMutableTreeNode firstNode = node;
			// Descends along first children until a Segment; a group whose first child is a group
			// opening with segment "ABC" takes "ABC". If a leaf comes first, its identifier is
			// taken.
			while( !firstNode.isLeaf() && !( (StructureElement)firstNode.getUserObject() ).elementType.equals( "Segment" ) )
			{
				firstNode = (DefaultMutableTreeNode)firstNode.getFirstChild();
			}
			element.identifier = ( (StructureElement)firstNode.getUserObject() ).identifier;
		}
		Enumeration children = node.children();
		while( children.hasMoreElements() )
		{
			this.setSegmentGroupIdentifier( (DefaultMutableTreeNode)children.nextElement() );
		}
	}

	/**Adds a hidden first DataElement to every segment whose default value is the identifier of the segment*/
	protected void addIdDataElement( DefaultMutableTreeNode node )
	{
		StructureElement element = (StructureElement)node.getUserObject();
		if( element.elementType.equals( "Segment" ) )
		{
			StructureElement idElementSE = new StructureElement( "id" );
			idElementSE.elementType = "DataElement";
			idElementSE.minRepeat = 1;
			idElementSE.maxRepeat = 1;
			idElementSE.defaultValue = element.identifier;
			// For identifier "ABC" the hidden AN element has default "ABC" and length 3 to 3.
			idElementSE.minLength = element.identifier.length();
			idElementSE.maxLength = element.identifier.length();
			idElementSE.hideElement = true;
			idElementSE.type = "AN";
			// '+' separates the identifier from the first data element of the segment.
			idElementSE.delimiter = DEG_DELIMITER;
			// Index 0 puts it before all other children of the segment.
			node.insert( new DefaultMutableTreeNode( idElementSE ), 0 );
			// Segments are not searched deeper, so only the outermost segment on a path gets an id
			// element.
			return;
		}
		Enumeration children = node.children();
		while( children.hasMoreElements() )
		{
			this.addIdDataElement( (DefaultMutableTreeNode)children.nextElement() );
		}
	}
}
