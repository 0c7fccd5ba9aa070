package de.dalladex.eagle.properties;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows the categories of the properties editor with their icons and each property with its own
 * icon, else with the sub icon of its category; a disabled property is drawn disabled.
 */
public class PropertiesTreeCellRenderer extends DefaultTreeCellRenderer
{
	public PropertiesTreeCellRenderer()
	{
		super();
	}

	public Component getTreeCellRendererComponent( JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus )
	{
		// The super call sets text, colours, default icon and enabled state per cell, so nothing
		// carries over from the previous cell.
		super.getTreeCellRendererComponent( tree, value, selected, expanded, leaf, row, hasFocus );
		// Every node of the tree must be a DefaultMutableTreeNode.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
		if( node.getUserObject() instanceof EagleCategoryObject )
		{
			EagleCategoryObject category = (EagleCategoryObject) node.getUserObject();
			// Without a category icon, the default folder or leaf icon stays.
			if( category.getIcon() != null )
			{
				this.setIcon( category.getIcon() );
			}
		}
		else if( node.getUserObject() instanceof EaglePropertyObject )
		{
			EaglePropertyObject property = (EaglePropertyObject) node.getUserObject();
			DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
			// A property's own icon wins over the sub icon of its category.
			if( property.getImageIconSpecial() != null )
			{
				this.setIcon( property.getImageIconSpecial() );
			}
			else if( parent != null && parent.getUserObject() instanceof EagleCategoryObject &&
				( (EagleCategoryObject) parent.getUserObject() ).getSubIcon() != null )
			{
				this.setIcon( ( (EagleCategoryObject) parent.getUserObject() ).getSubIcon() );
			}
			// A disabled property is drawn grey but still shown.
			this.setEnabled( property.getEnabled() );
		}
		return( this );
	}
}
