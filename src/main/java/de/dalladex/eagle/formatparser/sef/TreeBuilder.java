/*
 * Turns a StructureElement definition tree into a Swing DefaultMutableTreeNode tree and wraps it
 * in ISA, GS, GE and IEA envelope segments. The constructor runs the passes in a fixed order.
 * buildStructure copies the definitions into nodes and prefixes names that start with a digit.
 * setIdentifier then gives each segment group the identifier of its first segment, and
 * addFirstSegField puts a hidden id field first in every segment. The passes change the
 * StructureElement objects in place, so the caller's definition tree is changed as well.
 */
package de.dalladex.eagle.formatparser.sef;

import de.dalladex.eagle.formatparser.ImportUtil;
import de.dalladex.eagle.formatparser.StructureElement;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Class to build the structure tree out of the structure definition tree
 * @depend - "generates" - de.dalladex.eagle.formatparser.StructureElement
 */
public class TreeBuilder
{
	/**Root of the built tree*/
	protected DefaultMutableTreeNode root = null;

	/**Constructor of this class, it creates the structure for the MessageDataStructure*/
	public TreeBuilder( StructureElement rootStructure )
	{
		// TreeOutputStream writes an empty name as UNKNOWN, so the delimiter references below use
		// that name too.
		if( rootStructure.messageName.length() == 0 )
		{
			// charAt(0) below needs a non-empty name, and the $REF paths built further down need
			// one too.
			rootStructure.messageName = "UNKNOWN";
		}
		// After the replacement above, the name is never empty here, so charAt(0) cannot throw.
		if( rootStructure.messageName.length() > 0 )
		{
			// A name that starts with a digit, such as "850", becomes "M850". That prefixed name
			// is also the one used in the $REF paths.
			if( Character.isDigit( rootStructure.messageName.charAt( 0 ) ) )
			{
				rootStructure.messageName = "M" + rootStructure.messageName;
			}
		}
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode( rootStructure );
		// Unlike the recursive calls, this call has no null check, so rootStructure.children must
		// not be null.
		this.buildStructure( rootNode, rootStructure.children );
		// setIdentifier only reads the first child of each group, and addFirstSegField only
		// inserts into segments, so the group identifiers come from the segments and not from the
		// hidden id fields.
		this.setIdentifier( rootNode.children() );
		this.addFirstSegField( rootNode.children() );
		this.root = rootNode;
		// It runs after all three passes and before any envelope segment is added, so GS, GE, IEA
		// and ISA are not yet in the tree during this call.
		ImportUtil.insertSG( this.root, "SG00", "ST", 1, 99999, false );
		// Index 0 puts GS before SG00; once ISA is inserted at 0 the order becomes ISA, GS, SG00,
		// GE, IEA.
		this.root.insert( this.createGS(), 0 );
		// GE and IEA are appended after SG00 as the last two children.
		this.root.add( this.createGE() );
		this.root.add( this.createIEA() );
		// ISA is not in the tree yet during this call, and the paths reference its fields by name.
		// For message "M850" the first path is "$REF=/M850/ISA/SEG_SEP". The second and third
		// paths are the same DE_SEP reference.
		ImportUtil.setDelimiter( this.root, "$REF=/" + rootStructure.messageName + "/ISA/SEG_SEP", "$REF=/" + rootStructure.messageName + "/ISA/DE_SEP", "$REF=/" + rootStructure.messageName + "/ISA/DE_SEP");
		this.root.insert( this.createISA(), 0 );
	}

	/**Returns the root of this tree*/
	public DefaultMutableTreeNode getRoot()
	{
		return( this.root );
	}


	/**Adds the first segment field inside the segment as a data element inside this segment that has the segment name as default value*/
	protected void addFirstSegField( Enumeration enumeration )
	{
		// Walks the tree depth first and inserts the id field into segments at any nesting level.
		while( enumeration.hasMoreElements() )
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)enumeration.nextElement();
			StructureElement element = (StructureElement)node.getUserObject();
			// A null elementType would throw a NullPointerException here.
			if( element.elementType.equals( "Segment" ) )
			{
				StructureElement newElement = new StructureElement( "id" );
				newElement.elementType = "DataElement";
				newElement.minRepeat = 1;
				newElement.maxRepeat = 1;
				// Minimum and maximum length both equal the segment name length, so the field is
				// fixed width. Names here already carry any prefix, so segment "123", renamed to
				// "S123", gives length 4 and default "S123".
				newElement.minLength = element.name.length();
				newElement.maxLength = element.name.length();
				newElement.type = "AN";
				newElement.defaultValue = element.name;
				newElement.hideElement = true;
				// Index 0 places the id field before the segment's own data elements.
				node.insert( new DefaultMutableTreeNode( newElement ), 0 );
			}
			// Recursing also visits the id field just inserted, but it is a DataElement leaf, so
			// nothing is added to it.
			if( !node.isLeaf() )
			{
				this.addFirstSegField( node.children() );
			}
		}
	}


	/**Sets the identifier for the segment groups, this means it looks to the first segment and takes this*/
	protected void setIdentifier( Enumeration enumeration )
	{
		while( enumeration.hasMoreElements() )
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)enumeration.nextElement();
			StructureElement element = (StructureElement)node.getUserObject();
			if( element.elementType.equals( "SegmentGroup" ) )
			{
				// Nested groups are reached by the recursion below and get their own identifier.
				element.identifier = this.getFirstSubIdentifier( node );
			}
			if( !node.isLeaf() )
			{
				this.setIdentifier( node.children() );
			}
		}
	}


	/**Returns the first subidentifier for a segment group*/
	protected String getFirstSubIdentifier( DefaultMutableTreeNode node )
	{
		// DefaultMutableTreeNode.getFirstChild throws NoSuchElementException if the group has no
		// children.
		node = (DefaultMutableTreeNode)node.getFirstChild();
		StructureElement element = (StructureElement)node.getUserObject();
		if( element.elementType.equals( "SegmentGroup" ) )
		{
			// Descends through leading nested groups until a segment is found, e.g. SG1 whose
			// first child is SG2 whose first child is segment X gives the identifier of X.
			return( this.getFirstSubIdentifier( node ) );
		}
		else if( element.elementType.equals( "Segment" ) )
		{
			return( element.identifier );
		}
		// Returned when the first child is neither a group nor a segment.
		return( "UNKNOWN" );
	}

	/**Build the structure of the data*/
	public void buildStructure( DefaultMutableTreeNode parent, Vector vector )
	{
		for( int i = 0; i < vector.size(); i++ )
		{
			StructureElement childStructure = (StructureElement)vector.elementAt( i );
			//the entry begins with a digit, prefix it with "C","D","S" or "SG" depending on its type
			if( Character.isDigit( childStructure.name.charAt( 0 ) ) )
			{
				if( childStructure.elementType.equals( "DataElementGroup" ) )
				{
					// For example, a DataElementGroup named "123" becomes "C123", and a
					// DataElement named "373" becomes "D373".
					childStructure.name = "C" + childStructure.name;
				}
				if( childStructure.elementType.equals( "DataElement" ) )
				{
					childStructure.name = "D" + childStructure.name;
				}
				if( childStructure.elementType.equals( "Segment" ) )
				{
					childStructure.name = "S" + childStructure.name;
				}
				if( childStructure.elementType.equals( "SegmentGroup" ) )
				{
					childStructure.name = "SG" + childStructure.name;
				}
			}
			DefaultMutableTreeNode childNode = new DefaultMutableTreeNode( childStructure );
			parent.add( childNode );
			// Recursion happens only for non-null children, so leaf definitions may leave children
			// null.
			if( childStructure.children != null )
			{
				this.buildStructure( childNode, childStructure.children );
			}
		}
	}

	protected DefaultMutableTreeNode createIEA()
	{
		DefaultMutableTreeNode seg = ImportUtil.createSEG( "IEA", "IEA", 1, 1, false );
		// The first field carries the segment name as its default, in the same way as the id
		// fields that addFirstSegField adds.
		seg.add( ImportUtil.createDE( "id_IEA", 3, 3, 1, 1, "IEA", true, "AN" ) );
		seg.add( ImportUtil.createDE( "IEA_Nbr_Incl_Groups", 0, 5, 1, 1, "", false, "N" ) );
		seg.add( ImportUtil.createDE( "IEA_Interchange_Control_Nbr_I2", 0, 9, 1, 1, "", false, "N" ) );
		return( seg );
	}

	protected DefaultMutableTreeNode createGE()
	{
		// GE and GS pass 0 in the argument position where ISA and IEA pass 1.
		DefaultMutableTreeNode seg = ImportUtil.createSEG( "GE", "GE", 0, 1, false );
		seg.add( ImportUtil.createDE( "id_GE", 2, 2, 1, 1, "GE", true, "AN" ) );
		seg.add( ImportUtil.createDE( "GE_Nbr_Incl_Transactions", 0, 6, 1, 1, "", false, "N" ) );
		seg.add( ImportUtil.createDE( "GE_Interchange_Control_Nbr_G2", 0, 9, 1, 1, "", false, "N" ) );
		return( seg );
	}

	protected DefaultMutableTreeNode createGS()
	{
		DefaultMutableTreeNode seg = ImportUtil.createSEG( "GS", "GS", 0, 1, false );
		seg.add( ImportUtil.createDE( "id_GS", 0, 2, 1, 1, "GS", false, "AN" ) );
		seg.add( ImportUtil.createDE( "GS_Functional_Id", 0, 2, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "GS_Application_Senders_Code", 0, 12, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "GS_Application_Receivers_Code", 0, 12, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "GS_Data_Interchange_Date", 6, 6, 1, 1, "", false, "N" ) );
		seg.add( ImportUtil.createDE( "GS_Data_Interchange_Time", 4, 4, 1, 1, "", false, "N" ) );
		seg.add( ImportUtil.createDE( "GS_Data_Interchange_Contr_G1", 0, 9, 1, 1, "", false, "N" ) );
		seg.add( ImportUtil.createDE( "GS_Responsible_Agency_Code", 0, 2, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "GS_Version", 0, 6, 1, 1, "", false, "AN" ) );
		return( seg );
	}

	protected DefaultMutableTreeNode createISA()
	{
		DefaultMutableTreeNode seg = ImportUtil.createSEG( "ISA", "ISA", 1, 1, false );
		// Unlike id_IEA and id_GE, this field is named plain "id", like the fields added by
		// addFirstSegField.
		seg.add( ImportUtil.createDE( "id", 3, 3, 1, 1, "ISA", true, "AN" ) );
		// Each data field is followed by an ISA_Fill entry. This first one has an empty default,
		// and the ones after it default to "~".
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Authorized_Info_Qualifier", 2, 2, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "~", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Authorized_Information", 10, 10, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "~", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Security_Information_Qual", 2, 2, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "~", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Sequrity_Information", 10, 10, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "~", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Sender_Id_Qualifier", 2, 2, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "~", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Sender_Id", 15, 15, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "~", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Receiver_Id_Qualifier", 2, 2, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "~", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Receiver_Id", 15, 15, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "~", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Submit_Date", 6, 6, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "~", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Submit_Time", 4, 4, 1, 1, "", false, "N" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "~", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Interchange_Standard_Id", 1, 1, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "~", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Interchange_Version_Id", 5, 5, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "~", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Interchange_Control_Nbr_I1", 9, 9, 1, 1, "", false, "N" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "~", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Acknowledge_Request", 1, 1, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "~", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Test_Indicator", 1, 1, 1, 1, "", false, "AN" ) );
		// The names DE_SEP and SEG_SEP must match the $REF paths built in the constructor.
		// Renaming either field breaks those references.
		seg.add( ImportUtil.createDE( "DE_SEP", 1, 1, 1, 1, "0x7e", false, "AN" ) );
		seg.add( ImportUtil.createDE( "ISA_Fill", 1, 1, 1, 1, "", false, "AN" ) );
		seg.add( ImportUtil.createDE( "SEG_SEP", 1, 1, 1, 1, "0x1c", false, "AN" ) );
		return( seg );
	}

}
