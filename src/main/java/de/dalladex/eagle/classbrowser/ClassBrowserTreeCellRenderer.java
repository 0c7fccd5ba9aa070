/*
 * Draws every leaf node with one class icon, loaded once from the classpath into a shared static
 * field; other nodes keep the default look.
 */
package de.dalladex.eagle.classbrowser;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ClassBrowserTreeCellRenderer extends DefaultTreeCellRenderer 
{
	/**Icon for java classes*/
	public static ImageIcon ICON_JAVA_CLASS = new ImageIcon(
		ClassBrowserTreeCellRenderer.class.getResource("/de/dalladex/eagle/properties/java_class.gif") );
		
	
	public ClassBrowserTreeCellRenderer() 
	{
		super();
	}
	
	public Icon getLeafIcon() 
	{
		return( ICON_JAVA_CLASS );
	}
}
