/*
 * Draws the console tree's nodes. The default renderer first sets the text, the colours and the
 * default icon. The icon is then replaced by the image at the node's iconResource path when that
 * resource exists. The same renderer component is returned for every cell.
 */
package de.dalladex.eagle;

import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows each node of the console tree with the icon of its ConsoleTreeUserObject.
 */
public class EagleConsoleTreeCellRenderer extends DefaultTreeCellRenderer
{
	public EagleConsoleTreeCellRenderer()
	{
	}

	public Component getTreeCellRendererComponent( JTree tree, Object value, boolean selected,
		boolean expanded, boolean leaf, int row, boolean hasFocus )
	{
		super.getTreeCellRendererComponent( tree, value, selected, expanded, leaf, row, hasFocus );
		// The cast assumes every node of the tree is a DefaultMutableTreeNode; any other node type
		// throws ClassCastException.
		Object userObject = ( (DefaultMutableTreeNode)value ).getUserObject();
		if( userObject instanceof ConsoleTreeUserObject && ( (ConsoleTreeUserObject)userObject ).iconResource != null )
		{
			// The path is resolved through this class, so it counts relative to this package
			// unless it starts with "/". A missing resource leaves the default icon. A new
			// ImageIcon is built on every call.
			URL url = this.getClass().getResource( ( (ConsoleTreeUserObject)userObject ).iconResource );
			if( url != null )
			{
				this.setIcon( new ImageIcon( url ) );
			}
		}
		return( this );
	}
}
