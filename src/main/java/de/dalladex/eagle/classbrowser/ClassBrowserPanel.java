/*
 * Lets the user pick one class from everything on the classpath in a modal dialog. The constructor
 * builds the widgets, has a ClassBrowser scan the classpath and files each ClassEntry into the
 * tree by splitting its dotted name into package nodes and a leaf. Selecting a node writes its
 * dotted path into the read-only text field and its source component into the label; Ok copies
 * that text into selectedClass and hides the dialog. Because the dialog is modal, a caller shows
 * it and reads getSelectedClass once setVisible returns.
 */
package de.dalladex.eagle.classbrowser;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * This dialog searches all directories and files, included in the CLASSPATH
 * and builds a JTree with all its components
 */
public class ClassBrowserPanel extends JDialog
{
	/** The selected class*/
	protected String selectedClass = null;
	
	/** Creates new ClassBrowserPanel */
	public ClassBrowserPanel( JFrame parent, String title )
	{
		// The true flag makes the dialog modal, so showing it blocks the caller until one of the
		// handlers hides it.
		super( parent, true );
		// Order matters: initComponents creates jTree and its "/" root, which buildUpTree then
		// fills, and the first row can only be expanded after that.
		this.initComponents();
		this.buildUpTree();
		this.setTitle(title);
		this.jTree.expandRow( 0 );
		// pack must come before center, because center reads the packed size.
		this.pack();
		this.center();
	}
	
	/**Returns the selected class*/
	public String getSelectedClass()
	{
		// Stays null until Ok is pressed; Cancel or closing the window leave any earlier value
		// unchanged.
		return( this.selectedClass );
	}
	
	/** Center the dialog */
	public void center()
	{
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dialogSize = this.getSize();
		// Example: a 1920x1080 screen and a 400x360 dialog give a top-left corner of (760, 360); a
		// dialog larger than the screen gets negative coordinates.
		this.setLocation( (screenSize.width - dialogSize.width)/2, (screenSize.height - dialogSize.height)/2 );
	}
	
	/**Builds up the complete tree*/
	protected void buildUpTree()
	{
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)this.jTree.getModel().getRoot();
		// Clearing the root first keeps a repeated call from adding every class twice.
		root.removeAllChildren();
		// Constructing a ClassBrowser performs the whole classpath scan, so this is the slow step;
		// names containing '$' never reach the tree.
		ClassBrowser browser = new ClassBrowser();
		ArrayList arrayListClasses = browser.getClasses();
		for( int i = 0; i < arrayListClasses.size(); i++ )
		{
			this.addClassToTree( root, (ClassEntry)arrayListClasses.get( i ) );
		}
	}

	/**Builds up a string which reflects this package*/
	protected String treePathToClassName( TreePath treePath )
	{
		Object[] path = treePath.getPath();
		String pathString = "";
		// The loop starts at 1 to skip the "/" root. For example, the path /, de, dalladex, Foo
		// gives "de.dalladex.Foo". Selecting only the root gives "".
		for( int i = 1; i < path.length; i++ )
		{
			if( i > 1 )
			{
				pathString += ".";
			}
			// Each element becomes text through toString, so the leaf contributes ClassEntry's
			// simple name, not its full name.
			pathString += path[ i ];
		}
		return( pathString );
	}
	
	/**Adds the class entry with its package nodes into the tree*/
	protected void addClassToTree( DefaultMutableTreeNode root, ClassEntry classEntry )
	{
		DefaultMutableTreeNode actualNode = root;
		// Example: "de.dalladex.Foo" yields the tokens de, dalladex and Foo; the first two become
		// or reuse package nodes and Foo becomes the leaf.
		StringTokenizer tokenizer = new StringTokenizer( classEntry.className, "." );
		while( tokenizer.hasMoreTokens() )
		{
			String subPackage = tokenizer.nextToken();
			//search in the actual node, either add subpackage or classentry
			DefaultMutableTreeNode newNode = null;
			Enumeration enumeration = actualNode.children();
			while( enumeration.hasMoreElements() )
			{
				DefaultMutableTreeNode node = (DefaultMutableTreeNode)enumeration.nextElement();
				// Children are matched only by their displayed text, so a package node and a class
				// entry with the same name at one level resolve to the same node. The search is
				// linear in the number of children.
				if( node.getUserObject().toString().equals( subPackage ) )
				{
					newNode = node; //already added from a different file
					if( tokenizer.hasMoreTokens() == false && node.getUserObject() instanceof ClassEntry )
					{ //this class was already added from a different component, but it is also in this component
						StringBuffer buffer = new StringBuffer();
						ClassEntry userObject = (ClassEntry)node.getUserObject();
						// Example: Foo found first in a.jar and then in directory b ends with the
						// component name "a.jar; b", and no second leaf is added.
						userObject.componentName = buffer.append( userObject.componentName ).append( "; " ).append( classEntry.componentName ).toString();
					}
					break;
				}
			}
			if(newNode == null)
			{
				// A token that still has successors becomes a plain String package node; only the
				// last token stores the ClassEntry itself, which the selection handler relies on
				// to show the component.
				if( tokenizer.hasMoreTokens() )
				{
					newNode = new DefaultMutableTreeNode( subPackage );
				}
				else
				{
					newNode = new DefaultMutableTreeNode( classEntry );
				}
				actualNode.add( newNode );
			}
			actualNode = newNode;
		}
	}
	
	/**
	 * Called from within the constructor to initialize the form.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	  {
	    jPanelMain = new javax.swing.JPanel();
	    jScrollPane = new javax.swing.JScrollPane();
	    jTree = new javax.swing.JTree();
	    jTextFieldClass = new javax.swing.JTextField();
	    jLabelComponentName = new javax.swing.JLabel();
	    jLabelCLASSPATH = new javax.swing.JLabel();
	    jPanelButtons = new javax.swing.JPanel();
	    jButtonOk = new javax.swing.JButton();
	    jButtonCancel = new javax.swing.JButton();

	    setModal(true);
	    // Closing via the window frame only hides the dialog, like Cancel, leaving selectedClass
	    // untouched.
	    addWindowListener(new java.awt.event.WindowAdapter()
	    {
	      public void windowClosing(java.awt.event.WindowEvent evt)
	      {
	        closeDialog(evt);
	      }
	    }
	    );

	    jPanelMain.setLayout(new java.awt.GridBagLayout());

	    jPanelMain.setPreferredSize(new java.awt.Dimension(350, 300));
	    jTree.setShowsRootHandles(true);
		jTree.setDoubleBuffered( true );
	    // This "/" root is the element treePathToClassName skips when building the dotted name.
	    jTree.setModel( new javax.swing.tree.DefaultTreeModel( new DefaultMutableTreeNode( "/" ) ) );
	    jTree.setCellRenderer( new ClassBrowserTreeCellRenderer() );
	    // Every selection change rewrites the text field and the component label; this is the only
	    // way the field gets its value.
	    jTree.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener()
	    {
	      public void valueChanged(javax.swing.event.TreeSelectionEvent evt)
	      {
	        jTreeValueChanged(evt);
	      }
	    }
	    );

	    jScrollPane.setViewportView(jTree);

	    java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
	    gridBagConstraints1.gridx = 0;
	    gridBagConstraints1.gridy = 1;
	    gridBagConstraints1.gridwidth = 2;
	    gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
	    gridBagConstraints1.insets = new java.awt.Insets(5, 10, 10, 10);
	    gridBagConstraints1.weightx = 1.0;
	    gridBagConstraints1.weighty = 1.0;
	    jPanelMain.add(jScrollPane, gridBagConstraints1);

	    // The field is read-only: only the selection handler writes it, and Ok reads it back as
	    // the result.
	    jTextFieldClass.setEditable(false);
	    jTextFieldClass.setFont(new java.awt.Font("SansSerif", 1, 11));
	    jTextFieldClass.setBackground(java.awt.SystemColor.control);
	    gridBagConstraints1 = new java.awt.GridBagConstraints();
	    gridBagConstraints1.gridwidth = 2;
	    gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
	    gridBagConstraints1.insets = new java.awt.Insets(10, 10, 5, 10);
	    gridBagConstraints1.weightx = 1.0;
	    jPanelMain.add(jTextFieldClass, gridBagConstraints1);

	    gridBagConstraints1 = new java.awt.GridBagConstraints();
	    gridBagConstraints1.gridx = 1;
	    gridBagConstraints1.gridy = 2;
	    gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
	    gridBagConstraints1.insets = new java.awt.Insets(5, 5, 10, 10);
	    gridBagConstraints1.weightx = 1.0;
	    jPanelMain.add(jLabelComponentName, gridBagConstraints1);

	    jLabelCLASSPATH.setText("CLASSPATH:");
	    gridBagConstraints1 = new java.awt.GridBagConstraints();
	    gridBagConstraints1.gridx = 0;
	    gridBagConstraints1.gridy = 2;
	    gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
	    gridBagConstraints1.insets = new java.awt.Insets(5, 10, 10, 5);
	    jPanelMain.add(jLabelCLASSPATH, gridBagConstraints1);

	    getContentPane().add(jPanelMain, "Center");

	    jPanelButtons.setLayout(new java.awt.GridBagLayout());

	    jButtonOk.setText("Ok");
	    jButtonOk.addActionListener(new java.awt.event.ActionListener()
	    {
	      public void actionPerformed(java.awt.event.ActionEvent evt)
	      {
	        jButtonOkActionPerformed(evt);
	      }
	    }
	    );

	    java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
	    gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 10);
	    jPanelButtons.add(jButtonOk, gridBagConstraints2);

	    jButtonCancel.setText("Cancel");
	    jButtonCancel.addActionListener(new java.awt.event.ActionListener()
	    {
	      public void actionPerformed(java.awt.event.ActionEvent evt)
	      {
	        jButtonCancelActionPerformed(evt);
	      }
	    }
	    );

	    gridBagConstraints2 = new java.awt.GridBagConstraints();
	    gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 10);
	    jPanelButtons.add(jButtonCancel, gridBagConstraints2);

	    getContentPane().add(jPanelButtons, "South");

	  }
	  //GEN-END:initComponents
	
	private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonOkActionPerformed
	  {
	    // Before any selection the button is enabled and the field empty, so Ok then yields an
	    // empty string; afterwards only leaf selections leave it enabled.
	    this.selectedClass = this.jTextFieldClass.getText();
	    this.setVisible( false );
	  }
	  //GEN-LAST:event_jButtonOkActionPerformed
	
	private void jTreeValueChanged(javax.swing.event.TreeSelectionEvent evt)//GEN-FIRST:event_jTreeValueChanged
	  {
	    TreePath path = this.jTree.getSelectionPath();
	      // A null path, as when the selection is cleared, leaves field, label and button as they
	      // were.
	      if( path != null )
	      {
				this.jTextFieldClass.setText( this.treePathToClassName( path ) );
		    DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent( );
	        // Only class leaves hold a ClassEntry; package nodes hold a String and clear the
	        // label.
	        if( node.getUserObject() instanceof ClassEntry )
	        {
				ClassEntry entry = (ClassEntry)node.getUserObject();
				this.jLabelComponentName.setText( entry.componentName );

	        }
	        else
	        {
				this.jLabelComponentName.setText( "" );
	        }
		    // Ok is enabled only for leaves, which are class nodes, or the root when no class was
		    // found.
		    this.jButtonOk.setEnabled( node.isLeaf() );
		  }
	  }
	  //GEN-LAST:event_jTreeValueChanged
	
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonCancelActionPerformed
	  {
	    // Hiding rather than disposing keeps the dialog and its tree ready for another setVisible
	    // call without rescanning.
	    this.setVisible( false );
	  }
	  //GEN-LAST:event_jButtonCancelActionPerformed
	
	/** Closes the dialog */
	final void closeDialog(java.awt.event.WindowEvent evt)//GEN-FIRST:event_closeDialog
	  {
	    this.setVisible( false );
	  }
	  //GEN-LAST:event_closeDialog
	
	  // Variables declaration - do not modify//GEN-BEGIN:variables
	  private javax.swing.JPanel jPanelMain;
	  private javax.swing.JScrollPane jScrollPane;
	  private javax.swing.JTree jTree;
	  private javax.swing.JTextField jTextFieldClass;
	  private javax.swing.JLabel jLabelComponentName;
	  private javax.swing.JLabel jLabelCLASSPATH;
	  private javax.swing.JPanel jPanelButtons;
	  private javax.swing.JButton jButtonOk;
	  private javax.swing.JButton jButtonCancel;
	  // End of variables declaration//GEN-END:variables
	
}
