/*
 * Runs the address-book module: a tree lists a root label, company entries under it and person
 * entries under each company, and tabbed detail panels show whatever entry is selected.
 * setProperties opens the database connection, creates the AddressAccessDB and fills the tree, so
 * it must run before any add, edit or delete action, since those all go through addressAccess.
 * Toolbar buttons and popup menu items call the same add, edit and delete methods. Each of these
 * opens an ExternalOkFrame, reads the panel's result after show() returns, writes it to the
 * database, and only then changes the tree model. Tree selection events decide which buttons and
 * tabs are enabled, and beforeClose closes the connection.
 */
package de.dalladex.eagle.address;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.database.MecDriverManager;
import de.dalladex.eagle.database.SQLExceptionHandler;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.JButtonFlat;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Module panel for the host console. It also acts as the tree's mouse listener so it can open the
 * popup menu.
 */
public class AddressPanel extends JPanel
        implements IEagleConsole, MouseListener {

    /**
     * Localized texts for every label, tooltip and dialog title. initComponents reads it, so it
     * must be loaded before the widgets are built.
     */
    protected MecResourceBundle rb = null;
    /**
     * Owner of the edit dialogs and the delete confirmation. It is null until setParentFrame is
     * called.
     */
    protected JFrame parentFrame = null;
    /**
     * Tab indexes that follow the order of addTab in initComponents: company first, person second.
     * Change them together with that order.
     */
    protected final int POS_COMPANY = 0;
    protected final int POS_PERSON = 1;
    /**
     * Opened in setProperties and closed in beforeClose.
     */
    protected Connection connection = null;
    /**
     * Database access for companies and persons, created in setProperties. It is null before that
     * call.
     */
    protected AddressAccessDB addressAccess = null;
    /**
     * One popup shared by all tree nodes; it offers the same four actions as the toolbar.
     */
    private JPopupMenu jPopupMenu;
    private JMenuItem jMenuItemAddCompany;
    private JMenuItem jMenuItemAddPerson;
    private JMenuItem jMenuItemEdit;
    private JSeparator jSeparator1;
    private JMenuItem jMenuItemDelete;
    private JPanel jPanel;
    private JSplitPane jSplitPane;
    private JScrollPane jScrollPaneTree;
    private JTree jTree;
    private JTabbedPane jTabbedPane;
    /**
     * Read-only detail views in the tab pane, refreshed on selection and after an edit.
     */
    private PanelCompany jPanelCompany;
    private PanelPerson jPanelPerson;
    private JToolBar jToolBar;

    private JButtonFlat jButtonFlatNewCompany;
    private JButtonFlat jButtonFlatNewPerson;
    private JButtonFlat jButtonFlatEdit;
    private JButtonFlat jButtonFlatDelete;

    /**
     * Order matters: bundle first, then the widgets that need its texts, then popup wiring, then
     * the initial button state. The tree stays empty until setProperties runs.
     */
    public AddressPanel() {
        try {
            // The cast requires the bundle found for this name to be a MecResourceBundle; any
            // other class throws ClassCastException, which is not caught here.
            this.rb = (MecResourceBundle) ResourceBundle.getBundle(
                    "de.dalladex.eagle.address.ResourceBundleAddress",
                    Locale.getDefault());
        } catch (MissingResourceException e) {
            // If the bundle is missing, construction stops here, before initComponents creates any
            // widget.
            System.out.println("Oops..resource bundle " + e.getClassName() + " not found.");
            return;
        }
        this.initComponents();

        //register popup menu for JTree
        this.jPopupMenu.setInvoker(this.jScrollPaneTree);
        // mousePressed on this panel opens the popup for right clicks on the tree.
        this.jTree.addMouseListener(this);
        this.jTree.add(this.jPopupMenu);
        // With nothing selected, only "add company" stays enabled.
        this.setButtonState(null);


    }

    /**Sets the button state depending on the object actually selected in the
     * tree*/
    protected void setButtonState(Object userObject) {
        // The root node holds the localized tree.root String, so a String user object marks the
        // root. Trace: null or root enables only new company; a CompanyObject enables all four; a
        // PersonObject enables delete, new person and edit, but not new company.
        boolean isRoot = (userObject instanceof String);
        // A company can be added unless a person is selected. Each button and its menu item get
        // the same flag, so keep them in pairs.
        this.jButtonFlatNewCompany.setEnabled(userObject == null || !(userObject instanceof PersonObject));
        this.jMenuItemAddCompany.setEnabled(userObject == null || !(userObject instanceof PersonObject));

        this.jButtonFlatDelete.setEnabled(userObject != null && !isRoot);
        this.jMenuItemDelete.setEnabled(userObject != null && !isRoot);

        // New person needs a company or person node; for a person, addNewPerson files the new
        // entry under that person's company.
        this.jButtonFlatNewPerson.setEnabled(userObject != null && !isRoot);
        this.jMenuItemAddPerson.setEnabled(userObject != null && !isRoot);

        // Edit is limited to the two object types that editObject can build a panel for.
        this.jButtonFlatEdit.setEnabled(userObject != null && (userObject instanceof PersonObject || userObject instanceof CompanyObject));
        this.jMenuItemEdit.setEnabled(userObject != null && (userObject instanceof PersonObject || userObject instanceof CompanyObject));

    }

    /**Reads all data from the DB and builds the tree*/
    protected void buildTree() {
        // Reuses the existing root node. Clearing its children first keeps a repeated call from
        // duplicating entries.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) this.jTree.getModel().getRoot();
        root.removeAllChildren();
        // One query for all companies, then one getAllPersons query per company. Nodes keep the
        // order of the returned lists.
        ArrayList arrayListCompany = this.addressAccess.getAllCompanies();
        for (int i = 0; i < arrayListCompany.size(); i++) {
            CompanyObject company = (CompanyObject) arrayListCompany.get(i);
            DefaultMutableTreeNode companyNode = new DefaultMutableTreeNode(company);
            root.add(companyNode);
            ArrayList arrayPerson = this.addressAccess.getAllPersons(company);
            for (int ii = 0; ii < arrayPerson.size(); ii++) {
                companyNode.add(new DefaultMutableTreeNode(arrayPerson.get(ii)));
            }
        }
        // Expands only the root, so companies are visible and their persons stay collapsed.
        this.jTree.expandRow(0);
    }


    /**Returns the selected node in the JTree*/
    protected DefaultMutableTreeNode getSelectedNode() {
        // Returns the last node of the current selection path, or null when nothing is selected.
        TreePath selectedPath = this.jTree.getSelectionPath();
        if (selectedPath != null) {
            return ((DefaultMutableTreeNode) selectedPath.getLastPathComponent());
        }
        return (null);
    }

    /**Adds a new person to the DB*/
    protected void addNewPerson(DefaultMutableTreeNode selectedNode) {
        // Three guards: no selection, no user object, or the root label. In each case nothing
        // happens and no dialog opens.
        if (selectedNode == null) {
            return;
        }
        Object userObject = selectedNode.getUserObject();
        if (userObject == null) {
            return;
        }
        if (!(userObject instanceof PersonObject) && !(userObject instanceof CompanyObject)) {
            return;
        }
        // A fresh, empty person panel built from the bundle; its content is read back after the
        // dialog.
        PanelPerson personPanel = new PanelPerson(this.rb);
        ExternalOkFrame frame = new ExternalOkFrame(
                this.parentFrame, true,
                personPanel, this.connection,
                this.rb.getResourceString("button.addperson"), this.rb);
        // The result is read only after show() returns.
        frame.show();
        DefaultMutableTreeNode companyNode = null;
        // If a person is selected, the new person goes under that person's parent company;
        // otherwise the selected node is the company itself.
        if (selectedNode.getUserObject() instanceof PersonObject) {
            companyNode = (DefaultMutableTreeNode) selectedNode.getParent();
        } else {
            companyNode = selectedNode;
        }
        //get added person
        PersonObject person = personPanel.getPerson((CompanyObject) companyNode.getUserObject());
        if (person == null) {
            return;
        }
        //write person to db
        this.addressAccess.writePerson(person);
        //the object was stored in the db, put it into the tree
        ((DefaultTreeModel) this.jTree.getModel()).insertNodeInto(
                new DefaultMutableTreeNode(person),
                companyNode, 0);
    }


    /**Adds a new company to the DB and the tree*/
    protected void addNewCompany(DefaultMutableTreeNode selectedNode) {
        // The selected node is not used; new companies always go under the root.
        PanelCompany companyPanel = new PanelCompany(this.rb);
        ExternalOkFrame frame = new ExternalOkFrame(
                this.parentFrame, true,
                companyPanel, this.connection,
                this.rb.getResourceString("button.addcompany"), this.rb);
        frame.show();
        //get the new company and write it to the db
        CompanyObject company = companyPanel.getCompany();
        // A null company from the panel means nothing is written and the tree is unchanged.
        if (company == null) {
            return;
        }
        // Written first, then inserted as the root's first child through the model, so the tree
        // refreshes.
        this.addressAccess.writeCompany(company);
        //the object was stored in the db, put it into the tree
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) this.jTree.getModel().getRoot();
        ((DefaultTreeModel) this.jTree.getModel()).insertNodeInto(
                new DefaultMutableTreeNode(company),
                root, 0);

    }


    /**Edits the passed object, writes it back to the DB*/
    protected void editObject(Object object) {
        // display(..., true) fills the dialog panel with the object in editable mode. The detail
        // tabs use false.
        JPanel panel = null;
        if (object instanceof CompanyObject) {
            panel = new PanelCompany(this.rb);
            ((PanelCompany) panel).display((CompanyObject) object, true);
        }
        if (object instanceof PersonObject) {
            panel = new PanelPerson(this.rb);
            ((PanelPerson) panel).display((PersonObject) object, true);
        }
        // For other object types, panel is still null when it is passed here.
        ExternalOkFrame frame = new ExternalOkFrame(this.parentFrame, true, panel, this.connection,
                this.rb.getResourceString("button.edit"), this.rb);
        frame.show();
        //write edited object to DB
        if (object instanceof CompanyObject) {
            // getCompany is called twice, once for the null check and once for the value. A null
            // result skips the write and leaves the tree untouched.
            if (((PanelCompany) panel).getCompany() == null) {
                return;
            }
            // Swaps the edited instance into the selected node before writing, so the tree, the
            // database and the detail tab all refer to the new object.
            object = this.replaceSelectedObject(object, ((PanelCompany) panel).getCompany());
            this.addressAccess.writeCompany((CompanyObject) object);
            // The selected tree node now holds the edited object, and the right-hand detail panel
            // is refreshed as well.
            this.jPanelCompany.display((CompanyObject) object, false);
        }
        if (object instanceof PersonObject) {
            // Passing the person's existing parent company keeps the edited person under the same
            // company.
            if (((PanelPerson) panel).getPerson(((PersonObject) object).getParentCompany()) == null) {
                return;
            }
            object = this.replaceSelectedObject(object, ((PanelPerson) panel).getPerson(((PersonObject) object).getParentCompany()));
            this.addressAccess.writePerson((PersonObject) object);
            this.jPanelPerson.display((PersonObject) object, false);
        }

    }

    /**Puts the new object into the selected node if it holds the old one, returns the new object*/
    private Object replaceSelectedObject(Object oldObject, Object newObject) {
        // The node is updated only if it still holds the very instance being edited, compared by
        // identity, not equals().
        DefaultMutableTreeNode node = this.getSelectedNode();
        if (node != null && node.getUserObject() == oldObject) {
            // nodeChanged makes the tree redraw the node's label with the new object.
            node.setUserObject(newObject);
            ((DefaultTreeModel) this.jTree.getModel()).nodeChanged(node);
        }
        // newObject is returned even when no node was swapped, so the caller still writes the
        // edited data.
        return (newObject);
    }

    /**Deletes a single item, either company or person*/
    protected void deleteSelectedEntry(DefaultMutableTreeNode selectedNode) {
        // The caller must pass a non-null node; both delete handlers check this before calling.
        Object object = selectedNode.getUserObject();
        if (object == null) {
            return;
        }
        //delete object?
        if (JOptionPane.showConfirmDialog(this.parentFrame,
                this.rb.getResourceString("message.delete", new Object[]{object}),
                this.rb.getResourceString("message.delete.title"),
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION) {

            if (object instanceof PersonObject) {
                this.addressAccess.deletePerson((PersonObject) object);
            }//else: company
            else {
                //delete all nested person objects 
                if (!selectedNode.isLeaf()) {
                    Enumeration enumeration = selectedNode.children();
                    while (enumeration.hasMoreElements()) {
                        DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration.nextElement();
                        // The cast assumes every child of a company node holds a PersonObject,
                        // which is what buildTree and addNewPerson insert.
                        PersonObject nextObject = (PersonObject) node.getUserObject();
                        this.addressAccess.deletePerson(nextObject);
                    }
                }
                // After the database delete, the node and its children leave the tree through the
                // model, which fires the removal event.
                this.addressAccess.deleteCompany((CompanyObject) object);
            }
            ((DefaultTreeModel) this.jTree.getModel()).removeNodeFromParent(selectedNode);
        }
    }


    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // All widgets are created before any is configured, because listeners and containers below
        // refer to one another.
        jPopupMenu = new JPopupMenu();
        jMenuItemAddCompany = new JMenuItem();
        jMenuItemAddPerson = new JMenuItem();
        jMenuItemEdit = new JMenuItem();
        jSeparator1 = new JSeparator();
        jMenuItemDelete = new JMenuItem();
        jPanel = new JPanel();
        jSplitPane = new JSplitPane();
        jScrollPaneTree = new JScrollPane();
        jTree = new JTree();
        jTabbedPane = new JTabbedPane();
        jPanelCompany = new PanelCompany();
        jPanelPerson = new PanelPerson();
        jToolBar = new JToolBar();
        jButtonFlatNewCompany = new JButtonFlat();
        jButtonFlatNewPerson = new JButtonFlat();
        jButtonFlatEdit = new JButtonFlat();
        jButtonFlatDelete = new JButtonFlat();

        jPopupMenu.setDoubleBuffered(true);
        //add company to the popup menu
        jMenuItemAddCompany.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/address/company16x16.gif")));
        // setLabel is the older alias of setText on Swing buttons, so both calls set the same
        // text.
        jMenuItemAddCompany.setLabel(rb.getResourceString("button.addcompany"));
        jMenuItemAddCompany.setText(rb.getResourceString("button.addcompany"));
        // Each listener only forwards to its private handler below, so behavior lives in the
        // handlers.
        jMenuItemAddCompany.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMenuItemAddCompanyActionPerformed(evt);
            }
        });

        jPopupMenu.add(jMenuItemAddCompany);

        jMenuItemAddPerson.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/address/person16x16.gif")));
        jMenuItemAddPerson.setLabel(rb.getResourceString("button.addperson"));
        jMenuItemAddPerson.setText(rb.getResourceString("button.addperson"));
        jMenuItemAddPerson.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMenuItemAddPersonActionPerformed(evt);
            }
        });

        jPopupMenu.add(jMenuItemAddPerson);

        jMenuItemEdit.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/address/edit_address.gif")));
        jMenuItemEdit.setLabel(rb.getResourceString("button.edit"));
        jMenuItemEdit.setText(rb.getResourceString("button.edit"));
        jMenuItemEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMenuItemEditActionPerformed(evt);
            }
        });

        jPopupMenu.add(jMenuItemEdit);

        // Separates the delete item from the add and edit items.
        jPopupMenu.add(jSeparator1);

        jMenuItemDelete.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/address/delete.gif")));
        jMenuItemDelete.setText(rb.getResourceString("button.delete"));
        jMenuItemDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMenuItemDeleteActionPerformed(evt);
            }
        });

        jPopupMenu.add(jMenuItemDelete);

        setLayout(new BorderLayout());

        jPanel.setLayout(new GridBagLayout());

        jSplitPane.setLeftComponent(jScrollPaneTree);

        jSplitPane.setRightComponent(jTabbedPane);

        jSplitPane.setDoubleBuffered(true);
        jTree.setDoubleBuffered(true);
        // The root's user object is the localized tree.root String, which setButtonState and
        // addNewPerson use to recognize the root.
        jTree.setModel(new DefaultTreeModel(new DefaultMutableTreeNode(rb.getResourceString("tree.root"))));
        // Draws the company and person nodes.
        jTree.setCellRenderer(new AddressPanelTreeCellRenderer());
        // Each selection change runs jTreeValueChanged, which updates buttons and tabs.
        jTree.addTreeSelectionListener(new TreeSelectionListener() {

            public void valueChanged(TreeSelectionEvent evt) {
                jTreeValueChanged(evt);
            }
        });

        jScrollPaneTree.setViewportView(jTree);

        jSplitPane.setLeftComponent(jScrollPaneTree);

        jTabbedPane.setDoubleBuffered(true);
        // Added first, so it has index 0, matching POS_COMPANY.
        jTabbedPane.addTab("Company", new ImageIcon(getClass().getResource("/de/dalladex/eagle/address/company16x16.gif")), jPanelCompany);

        // Added second, so it has index 1, matching POS_PERSON.
        jTabbedPane.addTab("Person", new ImageIcon(getClass().getResource("/de/dalladex/eagle/address/person16x16.gif")), jPanelPerson);

        jSplitPane.setRightComponent(jTabbedPane);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints ();
        // Fill BOTH with weights 1.0 lets the split pane take all the space of jPanel as it
        // resizes.
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel.add(jSplitPane, gridBagConstraints1);

        // The split pane fills the center; the toolbar goes NORTH below.
        add(jPanel, java.awt.BorderLayout.CENTER);

        jButtonFlatNewCompany.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/address/company16x16.gif")));
        jButtonFlatNewCompany.setToolTipText(rb.getResourceString("tooltip.addcompany"));

        jButtonFlatNewCompany.setLabel(rb.getResourceString("button.addcompany"));
        jButtonFlatNewCompany.setText(rb.getResourceString("button.addcompany"));
        // Small horizontal padding around the icon and text of the flat button.
        jButtonFlatNewCompany.setMargin(new Insets (2, 5, 2, 5));
        jButtonFlatNewCompany.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonFlatNewCompanyActionPerformed(evt);
            }
        });

        jToolBar.add(jButtonFlatNewCompany);

        jButtonFlatNewPerson.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/address/person16x16.gif")));
        jButtonFlatNewPerson.setToolTipText(rb.getResourceString("tooltip.addperson"));
        jButtonFlatNewPerson.setLabel(rb.getResourceString("button.addperson"));
        jButtonFlatNewPerson.setText(rb.getResourceString("button.addperson"));
        jButtonFlatNewPerson.setMargin(new Insets (2, 5, 2, 5));
        jButtonFlatNewPerson.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonFlatNewPersonActionPerformed(evt);
            }
        });

        jToolBar.add(jButtonFlatNewPerson);

        jButtonFlatEdit.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/address/edit_address.gif")));
        jButtonFlatEdit.setToolTipText(rb.getResourceString("tooltip.edit"));
        jButtonFlatEdit.setLabel(rb.getResourceString("button.edit"));
        jButtonFlatEdit.setText(rb.getResourceString("button.edit"));
        jButtonFlatEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonFlatEditActionPerformed(evt);
            }
        });

        jToolBar.add(jButtonFlatEdit);

        jButtonFlatDelete.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/address/delete.gif")));
        jButtonFlatDelete.setToolTipText(rb.getResourceString("tooltip.delete"));
        jButtonFlatDelete.setLabel(rb.getResourceString("button.delete"));
        jButtonFlatDelete.setText(rb.getResourceString("button.delete"));
        jButtonFlatDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonFlatDeleteActionPerformed(evt);
            }
        });

        jToolBar.add(jButtonFlatDelete);

        // The same toolbar instance is returned by getToolBar.
        add(jToolBar, java.awt.BorderLayout.NORTH);

    }//GEN-END:initComponents

/**
 * addNewPerson handles a null selection and non-entry nodes itself.
 */
private void jButtonFlatNewPersonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonFlatNewPersonActionPerformed
    this.addNewPerson(getSelectedNode());
}//GEN-LAST:event_jButtonFlatNewPersonActionPerformed

/**
 * The null checks are needed here because deleteSelectedEntry reads the node without checking it.
 */
private void jMenuItemDeleteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItemDeleteActionPerformed
    DefaultMutableTreeNode selectedNode = getSelectedNode();
    if (selectedNode == null) {
        return;
    }
    if (selectedNode.getUserObject() == null) {
        return;
    }
    deleteSelectedEntry(selectedNode);
}//GEN-LAST:event_jMenuItemDeleteActionPerformed

private void jButtonFlatDeleteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonFlatDeleteActionPerformed
    DefaultMutableTreeNode selectedNode = getSelectedNode();
    if (selectedNode == null) {
        return;
    }
    if (selectedNode.getUserObject() == null) {
        return;
    }
    deleteSelectedEntry(selectedNode);
}//GEN-LAST:event_jButtonFlatDeleteActionPerformed

/**
 * Passes whatever the node holds to editObject; setButtonState keeps edit enabled only for company
 * and person nodes.
 */
private void jMenuItemEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItemEditActionPerformed
    DefaultMutableTreeNode selectedNode = getSelectedNode();
    if (selectedNode == null) {
        return;
    }
    Object userObject = selectedNode.getUserObject();
    this.editObject(userObject);
}//GEN-LAST:event_jMenuItemEditActionPerformed

private void jMenuItemAddPersonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItemAddPersonActionPerformed
    this.addNewPerson(getSelectedNode());
}//GEN-LAST:event_jMenuItemAddPersonActionPerformed

/**
 * The selected node is passed along but addNewCompany ignores it.
 */
private void jMenuItemAddCompanyActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItemAddCompanyActionPerformed
    this.addNewCompany(getSelectedNode());
}//GEN-LAST:event_jMenuItemAddCompanyActionPerformed

private void jButtonFlatEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonFlatEditActionPerformed
    DefaultMutableTreeNode selectedNode = getSelectedNode();
    if (selectedNode == null) {
        return;
    }
    Object userObject = selectedNode.getUserObject();
    this.editObject(userObject);
}//GEN-LAST:event_jButtonFlatEditActionPerformed

private void jButtonFlatNewCompanyActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonFlatNewCompanyActionPerformed
    this.addNewCompany(getSelectedNode());
}//GEN-LAST:event_jButtonFlatNewCompanyActionPerformed

    private void jTreeValueChanged(TreeSelectionEvent evt) {//GEN-FIRST:event_jTreeValueChanged
        // A cleared selection returns before setButtonState, so the buttons keep the state of the
        // previous selection.
        DefaultMutableTreeNode selectedNode = getSelectedNode();
        if (selectedNode == null) {
            return;
        }
        Object userObject = selectedNode.getUserObject();
        //update the buttons for the selected object
        this.setButtonState(userObject);
        if (userObject == null) {
            return;
        }
        // Only the tab that matches the selected type is enabled and brought to front. The index
        // constants must match the addTab order. The root node changes neither tab.
        if (userObject instanceof PersonObject) {
            this.jPanelPerson.display((PersonObject) userObject, false);
            this.jTabbedPane.setEnabledAt(POS_PERSON, true);
            this.jTabbedPane.setEnabledAt(POS_COMPANY, false);
            this.jTabbedPane.setSelectedComponent(this.jPanelPerson);
        }
        if (userObject instanceof CompanyObject) {
            this.jPanelCompany.display((CompanyObject) userObject, false);
            this.jTabbedPane.setEnabledAt(POS_PERSON, false);
            this.jTabbedPane.setEnabledAt(POS_COMPANY, true);
            this.jTabbedPane.setSelectedComponent(this.jPanelCompany);
        }
    }//GEN-LAST:event_jTreeValueChanged

    /**The module can always be closed
     */
    public boolean canClose() {
        // The host may close this module at any time; there is nothing unsaved, because each
        // change is written at once.
        return (true);
    }

    /**Close connection when the app exits
     */
    public void beforeClose() throws Exception {
        // Closes the connection from setProperties. SQLExceptions go to the shared handler, and
        // other exceptions reach the caller.
        try {
            this.connection.close();
        } catch (SQLException e) {
            SQLExceptionHandler.handle(e);
        }
    }


    public JToolBar getToolBar() {
        return (this.jToolBar);
    }

    /**
     * This module adds no menus to the host.
     */
    public JMenu[] getMenu() {
        return (null);
    }

    /**Opens the DB connection and builds the tree
     */
    public void setProperties(EagleProperties properties,
            String propertiesFilename,
            Properties propertiesEagleDescription,
            PersistenceManager persistenceManager,
            ActualServerInfo actualServerInfo)
            throws Exception {
        // Uses only the server name, the port and the VALUE_DB_PROTOCOL property; the other
        // parameters are not read.
        this.connection = MecDriverManager.getConnection(
                actualServerInfo.serverName,
                actualServerInfo.dbPort,
                properties.getProperty("VALUE_DB_PROTOCOL"));
        this.addressAccess = new AddressAccessDB(this.connection);
        // buildTree needs addressAccess, so the access object must be created first.
        this.buildTree();
    }

    public String getAdditionalWindowTitle() {
        // Module title text from the bundle.
        return (this.rb.getResourceString("module.title"));
    }

    /**
     * No module icon is provided.
     */
    public ImageIcon getImageIcon() {
        return (null);
    }

    public void setParentFrame(JFrame parentFrame) {
        this.parentFrame = parentFrame;
    }

    /**
     * The status label is ignored.
     */
    public void setStatus(JLabel status) {
    }

    public void mouseDragged(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
        // isMetaDown covers a right-button press on platforms where the popup trigger comes only
        // on release; mouseReleased does nothing here.
        if (e.isPopupTrigger() || e.isMetaDown()) {
            // The popup acts on the current tree selection, whose items setButtonState has already
            // enabled or disabled. Without a selection no popup opens.
            DefaultMutableTreeNode selectedNode = this.getSelectedNode();
            if (selectedNode == null) {
                return;
            }
            // Shown at the click point, in the coordinates of the clicked component.
            jPopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
    }

    /**
     * Status bar updates are ignored.
     */
    public void setStatusBar(MecStatusBar statusBar) {
        //statusBar is not supported in this module
    }
}
