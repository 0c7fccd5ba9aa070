/*
 * Renders address tree rows with an icon chosen from the node's user object: the company icon for
 * a CompanyObject, the person icon for a PersonObject, and the address-card icon for anything
 * else. The rendering call first stores the current node, then the superclass configures its
 * label. While doing so it calls the overridden leaf, open and closed icon getters, and those
 * getters read the stored node.
 */
package de.dalladex.eagle.address;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**A TreeCellRenderer to display the tree
 */
public class AddressPanelTreeCellRenderer extends DefaultTreeCellRenderer{

	protected DefaultMutableTreeNode selectedNode = null;
	protected ImageIcon iconRoot = new ImageIcon( AddressPanelTreeCellRenderer.class.getResource("/de/dalladex/eagle/address/addresscard.gif"));
	protected ImageIcon iconCompany = new ImageIcon( AddressPanelTreeCellRenderer.class.getResource("/de/dalladex/eagle/address/company16x16.gif"));
	protected ImageIcon iconPerson = new ImageIcon( AddressPanelTreeCellRenderer.class.getResource("/de/dalladex/eagle/address/person16x16.gif"));


	public AddressPanelTreeCellRenderer(){
		super();
	}
	
	public Component getTreeCellRendererComponent( JTree tree, Object object,
												   boolean sel, boolean expanded,
												   boolean leaf, int row,
												   boolean hasFocus){
		// Must be set before the super call, because the superclass asks the icon getters during
		// that call and they read this field. Any tree value that is not a DefaultMutableTreeNode
		// throws ClassCastException here.
		this.selectedNode = (DefaultMutableTreeNode)object;
		return(super.getTreeCellRendererComponent( tree, object, sel, expanded, leaf, row, hasFocus ) );	
	}

	protected Icon getIconByObjectType( Object o ){
			// Null and any object that is neither a company nor a person, such as the root's label
			// text, get the root icon.
			if( o == null || !( (o instanceof CompanyObject ) || (o instanceof PersonObject )) ){
				return(iconRoot);
			}else if( o instanceof CompanyObject ){
				return(iconCompany);
			}else if( o instanceof PersonObject ){
				return(iconPerson);
			}
			return(null);
	}
	
	public Icon getLeafIcon(){
		Icon tmp = getIconByObjectType( ((DefaultMutableTreeNode)selectedNode).getUserObject() );
		if( tmp != null ){
			return(tmp);
		}else{
			return(super.getLeafIcon());
		}
	}

	public Icon getOpenIcon(){
		Icon tmp = getIconByObjectType( ((DefaultMutableTreeNode)selectedNode).getUserObject() );
		if( tmp != null ){
			return(tmp);
		}else{
			return(super.getOpenIcon());
		}
	}
	
	public Icon getClosedIcon(){
		Icon tmp = getIconByObjectType( ((DefaultMutableTreeNode)selectedNode).getUserObject() );
		if( tmp != null ){
			return(tmp);
		}else{
			return(super.getClosedIcon());
		}
	}
}
