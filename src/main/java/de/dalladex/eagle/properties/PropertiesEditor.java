/*
 * Edits application properties in a Swing panel: a tree on the left groups property objects under
 * their categories, and the right side shows the selected property in a text field, combo box or
 * checkbox, chosen by its type. setProperties must run before anything else, because it creates
 * the widgets, loads a working copy of the properties (a clone for file-based editors, a remote
 * request for the server editor) and fills the tree. Each user edit writes the new value into the
 * selected property object and into actualProperties under its VALUE_ key, and enables Save.
 * Saving copies every leaf's value back into actualProperties, then either hands them to the
 * original properties and stores those to the file, or sends them to the server. The
 * updatingComponents flag keeps widget refills done by the code itself from counting as edits.
 */
package de.dalladex.eagle.properties;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.classbrowser.ClassBrowserPanel;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObjectProperties;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.util.JButtonFlat;
import de.dalladex.util.MecFileChooser;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;
import de.dalladex.util.rmi.RMISender;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Editor for Application properties
 *
 */
public class PropertiesEditor extends JPanel implements IEagleConsole {

    /**
     * Editor types: a client editor shows only properties located at CLIENT, a server editor only
     * those at SERVER and talks to the server over RMI, and the combined type shows every property
     * and saves to a file.
     */
    public static final int EDITOR_SERVER = 1;
    public static final int EDITOR_CLIENT = 2;
    public static final int EDITOR_CLIENTSERVER = 3;

    /** 
     * Defines what type of editor we are, EDITOR_SERVER, EDITOR_CLIENT or EDITOR_CLIENTSERVER
     */
    protected int editorType = -1;

    /**
     * Parent frame to use for modal dialogs
     */
    protected JFrame parentFrame = null;
    /**
     * True while the code itself fills or clears widgets; the checkbox and combo listeners ignore
     * events while it is set, so programmatic changes never mark the properties as changed or
     * enable Save.
     */
    protected boolean updatingComponents = false;
    /** Resource Bundle to internationalize the GUI */
    protected MecResourceBundle rb = null;
    /** Properties that are displayed on the GUI (original) */
    protected EagleProperties originalProperties = null;
    /** Actual values for properties */
    protected EagleProperties actualProperties = null;
    /** Filename for this properties-file */
    protected String propertiesFilename = null;
    /** Contains all properties objects that are shown in the tree */
    protected EaglePropertyObject[] propertyObject = null;
    /** Selected Property Object */
    protected EaglePropertyObject selectedProperty = null;
    /**
     * Optional status bar; every use is guarded by a null check, so the editor also works when
     * none was set.
     */
    protected MecStatusBar status = null;
    /**
     * Supplies the default value used by the reset button; created in setProperties from the
     * working directory.
     */
    protected DefaultSetter defaultSetter = null;
    /**
     * Information about the actual server
     */
    protected ActualServerInfo actualServerInfo = null;

    /** Markers to identify properties entries */
    public static final String MARKER_VALUE = "VALUE_";
    public static final String MARKER_TYPE = "TYPE_";
    public static final String MARKER_CATEGORY = "CATEGORY_";
    public static final String MARKER_VALUESET = "VALUESET_";
    public static final String MARKER_ENABLED = "ENABLED_";
    public static final String MARKER_SHORT_DESCRIPTION = "__SHORT_";
    public static final String MARKER_ICON = "ICON_";
    public static final String MARKER_CATEGORYICON = "CATEGORYICON_";
    public static final String MARKER_CATEGORYSUBICON = "CATEGORYSUBICON_";
    public static final String MARKER_LOCATION = "LOCATION_";


    /**
     * Do nothing constructor. EDITOR_CLIENTSERVER
     */
    public PropertiesEditor() throws EagleException {
        // Delegates so the no-argument editor is the combined client/server type and still loads
        // its resource bundle.
        this(EDITOR_CLIENTSERVER);
    }

    /**
     * Create new form
     */
    public PropertiesEditor(int editorType) throws EagleException {
        this.editorType = editorType;
        try {
            // The cast requires the bundle found for the default locale to be a MecResourceBundle,
            // whose getResourceString methods supply all GUI texts; a missing bundle is printed
            // and rethrown as EagleException, so no editor is built without its texts.
            this.rb = (MecResourceBundle) ResourceBundle.getBundle("de.dalladex.eagle.properties.ResourceBundlePropertiesEditor", Locale.getDefault());
        } catch (MissingResourceException e) {
            System.out.println("Oops..resource bundle " + e.getClassName() + " not found.");
            throw new EagleException("Oops..resource bundle " + e.getClassName() + " not found.");
        }
    }

    /**
     * Sets the "changes made" flag
     */
    protected void changesMade(boolean changes) {
        // Save is enabled exactly while unsaved changes exist; canClose reads this button state as
        // the dirty flag.
        jButtonFlatSave.setEnabled(changes);
        if (changes) {
            // The value is read from whichever widget display left enabled, and at most one of the
            // three is; for a disabled property none is, and the value becomes the empty string.
            String newValue = "";
            if (jTextField.isEnabled()) {
                newValue = jTextField.getText();
            } else if (jComboBox.isEnabled()) {
                newValue = jComboBox.getSelectedItem().toString();
            } else if (jCheckBox.isEnabled()) {
                // The checkbox maps to the strings TRUE and FALSE, the same spelling display tests
                // for when it sets the box.
                if (jCheckBox.isSelected()) {
                    newValue = "TRUE";
                } else {
                    newValue = "FALSE";
                }
            }

            //changed value: mark this on the property object
            this.selectedProperty.setValue(newValue);
            //save the changes to the actual properties
            this.actualProperties.setProperty(PropertiesEditor.MARKER_VALUE + this.selectedProperty.getName(), newValue);
        }
    }

    /**
     * Disable entry panel
     */
    protected void disableEntryPanel() {
        // Called at setup and whenever a category node is selected, so no widget keeps editing a
        // property that is no longer selected.
        jCheckBox.setEnabled(false);
        jTextField.setEnabled(false);
        jTextField.setBackground(Color.lightGray);
        jComboBox.setEnabled(false);
        jButtonIntDown.setEnabled(false);
        jButtonIntUp.setEnabled(false);
        //clear all values
        this.jTextArea.setText("");
        this.jTextField.setText("");
        this.jButtonBrowse.setEnabled(false);
        // The flag is raised around removeAllItems because clearing the combo can fire item events
        // that would otherwise call changesMade.
        this.updatingComponents = true;
        this.jComboBox.removeAllItems();
        this.updatingComponents = false;
    }

    /**
     * Builds up the tree
     */
    protected void buildupTree(EagleProperties properties, Properties propertiesEagleDescription) {
        DefaultMutableTreeNode node, root;

        //remove original nodes
        root = (DefaultMutableTreeNode) jTree.getModel().getRoot();
        // Old children are dropped so repeated calls rebuild the tree from scratch rather than
        // appending.
        root.removeAllChildren();

        //get property object from description
        this.propertyObject = properties.getPropertyObjects(propertiesEagleDescription);

        //get category objects from description
        EagleCategoryObject categoryList[] = properties.getCategoryObjects(propertiesEagleDescription);


        //add category objects as tree nodes
        DefaultMutableTreeNode categoryNode;
        // One node per category, in the order of the returned array; properties are attached in
        // the next pass.
        for (int i = 0; i < categoryList.length; i++) {
            node = new DefaultMutableTreeNode(categoryList[i]);
            root.add(node);
        }

        //now add rules to the matching categories
        EagleCategoryObject category;
        Enumeration enu = root.children();
        while (enu.hasMoreElements()) {
            categoryNode = (DefaultMutableTreeNode) enu.nextElement();
            category = (EagleCategoryObject) categoryNode.getUserObject();
            // Every category scans all property objects, so a property whose category name matches
            // no category never appears in the tree.
            for (int i = 0; i < propertyObject.length; i++) {
                if (propertyObject[i].getCategory().equals(category.getInternalName())) {
                    // Location filter: the client editor keeps only CLIENT properties, the server
                    // editor only SERVER ones, and the combined editor keeps all of them.
                    if (this.editorType == EDITOR_CLIENT && !this.propertyObject[i].getLocation().equals("CLIENT")) {
                        continue;
                    } else if (this.editorType == EDITOR_SERVER && !this.propertyObject[i].getLocation().equals("SERVER")) {
                        continue;
                    }
                    node = new DefaultMutableTreeNode(this.propertyObject[i]);
                    categoryNode.add(node);
                }
            }
        }

        //remove "empty" categories
        enu = root.children();
        DefaultMutableTreeNode temp;
        ArrayList nodesToDelete = new ArrayList();
        while (enu.hasMoreElements()) {
            temp = (DefaultMutableTreeNode) enu.nextElement();
            if (temp.isLeaf()) {
                nodesToDelete.add(temp);
            }
        }

        //remove the collected empty categories from the tree
        for (int i = 0; i < nodesToDelete.size(); i++) {
            root.remove((DefaultMutableTreeNode) nodesToDelete.get(i));
        }
    }

    /**
     * Returns the actual selected node
     */
    protected DefaultMutableTreeNode getSelectedNode() {
        // Returns null when nothing is selected; with several selections only the first path is
        // used.
        TreePath path = this.jTree.getSelectionPath();
        if (path != null) {
            return ((DefaultMutableTreeNode) path.getLastPathComponent());
        }
        return (null);
    }

    /**
     * Displays a EaglePropertyObject
     */
    public void display(EaglePropertyObject object) {
        // Picks one editing widget: BOOLEAN uses the checkbox, any other type with a value set
        // uses the combo box, and the rest use the text field. The flag stays raised for the whole
        // method so refilling the widgets does not register as an edit.
        this.updatingComponents = true;
        //up/down buttons only for integer properties
        this.jButtonIntDown.setEnabled(object.getType().equals("INTEGER"));
        this.jButtonIntUp.setEnabled(object.getType().equals("INTEGER"));

        if (object.getType().equals("BOOLEAN")) {
            //checkbox EDITOR - no text
            this.jTextField.setEnabled(false);
            this.jTextField.setBackground(Color.lightGray);
            this.jTextField.setText("");
            this.jComboBox.setEnabled(false);
            this.jCheckBox.setEnabled(true);
            // Only the exact string TRUE checks the box; any other value, such as lowercase true,
            // leaves it clear.
            this.jCheckBox.setSelected(object.getValue().equals("TRUE"));
            this.jCheckBox.setLabel(object.getShortDescription());
        } else if (!object.hasValueSet()) {
            //text EDITOR
            this.jTextField.setEnabled(true);
            this.jTextField.setBackground(Color.white);
            this.jTextField.setText(object.value);
            this.jComboBox.setEnabled(false);
            this.jCheckBox.setEnabled(false);
            this.jCheckBox.setLabel("");
            this.jComboBox.removeAllItems();
        } else if (object.hasValueSet()) {
            //combobox EDITOR
            this.jTextField.setText("");
            this.jTextField.setEnabled(false);
            this.jTextField.setBackground(Color.lightGray);
            this.jCheckBox.setEnabled(false);
            this.jCheckBox.setLabel("");
            this.jComboBox.setEnabled(true);
            this.jComboBox.removeAllItems();
            for (int i = 0; i < object.getValueSet().length; i++) {
                this.jComboBox.addItem(object.getValueSet()[i]);
            }
            this.jComboBox.setSelectedItem(object.getValue());
        }

        // A disabled property's long description gets a localized warning appended after a blank
        // line.
        String longText = object.getLongDescription();
        if (!object.getEnabled()) {
            longText += "\n\n" +
                    this.rb.getResourceString("warning.property.disabled");
        }
        this.jTextArea.setText(longText);

        // Browse is offered only outside the server editor, and only for DIRECTORY, FILE or
        // JAVACLASS properties edited as free text.
        this.jButtonBrowse.setEnabled(
                this.editorType != EDITOR_SERVER && //no browsing in the server editor
                (object.getType().equals("DIRECTORY") || object.getType().equals("FILE") || object.getType().equals("JAVACLASS")) &&
                !object.hasValueSet());

        // A disabled property overrides the enabling above: every widget is turned off so the
        // value can only be read, though the reset button stays usable.
        if (!object.getEnabled()) {
            this.jButtonBrowse.setEnabled(false);
            this.jCheckBox.setEnabled(false);
            this.jTextField.setEnabled(false);
            this.jComboBox.setEnabled(false);
            this.jButtonIntDown.setEnabled(false);
            this.jButtonIntUp.setEnabled(false);
        }
        this.updatingComponents = false;
    }

    /**
     * Adds all values to the "properties" object
     */
    protected void prepareToSave(DefaultMutableTreeNode node) {
        // Walks the tree depth first: inner nodes recurse and leaves are taken as property
        // objects. Each leaf gets modifyBeforeSave before its value is copied under the VALUE_
        // key, so the modified value is the one saved. This relies on buildupTree having removed
        // empty categories, so every leaf below the root holds a property object.
        DefaultMutableTreeNode temp;
        EaglePropertyObject eaglePropertyObject;
        Enumeration enu = node.children();
        while (enu.hasMoreElements()) {
            temp = (DefaultMutableTreeNode) enu.nextElement();
            if (!temp.isLeaf()) {
                this.prepareToSave(temp);
            } else {
                eaglePropertyObject = (EaglePropertyObject) temp.getUserObject();
                eaglePropertyObject.modifyBeforeSave();
                this.actualProperties.setProperty(
                        PropertiesEditor.MARKER_VALUE + eaglePropertyObject.getName(),
                        eaglePropertyObject.getValue());
            }
        }
    }

    /** This method is called from setProperties to
     * initialize the form.
     */
    private void initComponents() {
        // Requires originalProperties to be set already, since the root label is built from its
        // product name; setProperties assigns them first.
        jSplitPane = new JSplitPane();
        jScrollPane = new JScrollPane();
        jTree = new JTree();
        jPanelDisplayProperties = new JPanel();
        jTextField = new JTextField();
        jButtonBrowse = new JButton();
        jScrollPane2 = new JScrollPane();
        jTextArea = new JTextArea();
        jComboBox = new JComboBox();
        jCheckBox = new JCheckBox();
        jPanelIntUpDown = new JPanel();
        jButtonIntUp = new JButton();
        jButtonIntDown = new JButton();
        jToolBar = new JToolBar();
        jButtonFlatSave = new JButtonFlat();
        jButtonFlatResetProperty = new JButtonFlat();
        setLayout(new BorderLayout());
        jScrollPane.setPreferredSize(new Dimension(150, 400));
        jTree.setDoubleBuffered(true);
        // The root holds a plain String, which jTreeValueChanged treats as a non-property node.
        jTree.setModel(new DefaultTreeModel(new DefaultMutableTreeNode(this.rb.getResourceString("root.name", new Object[]{this.originalProperties.productProperties.getProductName()}))));
        jTree.setMinimumSize(new Dimension(74, 64));
        jTree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent evt) {
                jTreeValueChanged(evt);
            }
        });

        jScrollPane.setViewportView(jTree);

        jSplitPane.setLeftComponent(jScrollPane);

        jPanelDisplayProperties.setLayout(new GridBagLayout());

        // Disabled text stays black, so a read-only value stays legible on the grey background.
        jTextField.setDisabledTextColor(Color.black);
        jTextField.addKeyListener(new PropertiesEditorKeyAdapter(this));


        // Column 0 holds the value widgets (text field in row 0, combo in row 4, checkbox in row
        // 5), column 1 holds the integer up/down buttons, and column 2 holds browse; the
        // description area spans all three columns in row 6 and takes all extra space.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(10, 20, 10, 10);
        gridBagConstraints1.weightx = 0.5;
        jPanelDisplayProperties.add(jTextField, gridBagConstraints1);

        jButtonBrowse.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/images/folder.gif")));
        jButtonBrowse.setToolTipText(this.rb.getResourceString("button.browse"));
        jButtonBrowse.setMargin(new Insets(2, 5, 2, 5));
        jButtonBrowse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonBrowseActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = 3;
        gridBagConstraints1.insets = new Insets(10, 10, 10, 20);
        jPanelDisplayProperties.add(jButtonBrowse, gridBagConstraints1);

        jTextArea.setWrapStyleWord(true);
        jTextArea.setDoubleBuffered(true);
        jTextArea.setLineWrap(true);
        jTextArea.setFont(new Font("Arial", 0, 12));
        jTextArea.setBackground(SystemColor.control);
        jTextArea.setMargin(new Insets(10, 10, 10, 10));
        jScrollPane2.setViewportView(jTextArea);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(20, 20, 20, 20);
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanelDisplayProperties.add(jScrollPane2, gridBagConstraints1);

        jComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBoxItemStateChanged(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 20, 5, 10);
        gridBagConstraints1.weightx = 0.5;
        jPanelDisplayProperties.add(jComboBox, gridBagConstraints1);

        jCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBoxActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.insets = new Insets(5, 20, 20, 10);
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        jPanelDisplayProperties.add(jCheckBox, gridBagConstraints1);

        // Up and down buttons stack vertically beside the text field.
        jPanelIntUpDown.setLayout(new BoxLayout(jPanelIntUpDown, BoxLayout.Y_AXIS));

        jButtonIntUp.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/properties/int_up.gif")));
        jButtonIntUp.setMargin(new Insets(0, 0, 0, 0));
        jButtonIntUp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonIntUpActionPerformed(evt);
            }
        });

        jPanelIntUpDown.add(jButtonIntUp);

        jButtonIntDown.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/properties/int_down.gif")));
        jButtonIntDown.setMargin(new Insets(0, 0, 0, 0));
        jButtonIntDown.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonIntDownActionPerformed(evt);
            }
        });

        jPanelIntUpDown.add(jButtonIntDown);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = 3;
        jPanelDisplayProperties.add(jPanelIntUpDown, gridBagConstraints1);

        jSplitPane.setRightComponent(jPanelDisplayProperties);

        add(jSplitPane, BorderLayout.CENTER);

        jButtonFlatSave.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/images/save.gif")));
        jButtonFlatSave.setLabel(this.rb.getString("button.save"));
        jButtonFlatSave.setText(this.rb.getResourceString("button.save"));
        jButtonFlatSave.setMargin(new Insets(2, 5, 2, 5));
        // Save starts disabled; only changesMade(true) or a reset turns it on.
        jButtonFlatSave.setEnabled(false);
        jButtonFlatSave.setRequestFocusEnabled(false);
        jButtonFlatSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonFlatSaveActionPerformed(evt);
            }
        });

        jToolBar.add(jButtonFlatSave);

        jButtonFlatResetProperty.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/properties/reset2default.gif")));
        jButtonFlatResetProperty.setLabel(this.rb.getResourceString("button.reset.single.property"));
        jButtonFlatResetProperty.setText(this.rb.getResourceString("button.reset.single.property"));
        jButtonFlatResetProperty.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonFlatResetPropertyActionPerformed(evt);
            }
        });

        jToolBar.add(jButtonFlatResetProperty);

        add(jToolBar, BorderLayout.NORTH);
    }

    private void jButtonFlatResetPropertyActionPerformed(ActionEvent evt) {
        // Looks up the default under the property's VALUE_ key; a null or empty default leaves the
        // property and the Save state untouched.
        String defaultValue = this.defaultSetter.getDefault(PropertiesEditor.MARKER_VALUE + this.selectedProperty.getName());
        if (defaultValue == null || defaultValue.length() == 0) {
            return;
        }
        this.selectedProperty.setValue(defaultValue);
        // Redisplay so the widgets hold the default; the default is stored directly, because a
        // disabled property has no enabled widget to read the value back from.
        this.display(this.selectedProperty);
        this.jButtonFlatSave.setEnabled(true);
        this.actualProperties.setProperty(PropertiesEditor.MARKER_VALUE + this.selectedProperty.getName(), defaultValue);
    }

    private void jButtonIntDownActionPerformed(ActionEvent evt) {
        // A text that is not an integer makes the parse throw NumberFormatException. The value
        // never steps below zero: 5 becomes 4, 0 stays 0, and a negative value such as -3 stays
        // unchanged.
        int actualValue = new Integer(new String(this.jTextField.getText()));
        if (actualValue > 0) {
            actualValue--;
        }
        this.jTextField.setText(actualValue + "");
        this.changesMade(true);
    }

    private void jButtonIntUpActionPerformed(ActionEvent evt) {
        // No upper bound; at Integer.MAX_VALUE the int wraps to Integer.MIN_VALUE.
        int actualValue = new Integer(new String(this.jTextField.getText()));
        actualValue++;
        this.jTextField.setText(actualValue + "");
        this.changesMade(true);
    }

    private void jCheckBoxActionPerformed(ActionEvent evt) {
        // Ignored while display or disableEntryPanel refill the widgets.
        if (this.updatingComponents == false) {
            this.changesMade(true);
        }
    }

    private void jComboBoxItemStateChanged(ItemEvent evt) {
        // Refilling the combo fires item events, so this guard is what keeps a mere selection from
        // enabling Save.
        if (this.updatingComponents == false) {
            this.changesMade(true);
        }
    }

    private void jTreeValueChanged(javax.swing.event.TreeSelectionEvent evt) {
        // Category and root nodes clear the entry panel and disable reset; property nodes become
        // selectedProperty and are displayed. A cleared selection changes nothing, so
        // selectedProperty keeps the last property.
        DefaultMutableTreeNode node = this.getSelectedNode();
        if (node != null) {
            if (!node.isLeaf()) {
                this.disableEntryPanel();
                this.jButtonFlatResetProperty.setEnabled(false);
            }
            if (node.getUserObject() != null && node.getUserObject() instanceof EaglePropertyObject) {
                this.jButtonFlatResetProperty.setEnabled(true);
                this.selectedProperty = (EaglePropertyObject) node.getUserObject();
                this.display((EaglePropertyObject) node.getUserObject());
            }
        }
    }

    /**
     * Client and combined editors pass actualProperties, with their location name, to the original
     * properties and write those to propertiesFilename; the server editor sends actualProperties
     * to the server instead.
     */
    private void jButtonFlatSaveActionPerformed(ActionEvent evt) {
        try {
            if (this.status != null) {
                this.status.setPredefined("wait");
            }

            //insert properties from tree into the properties object
            this.prepareToSave((DefaultMutableTreeNode) jTree.getModel().getRoot());
            if (this.editorType == EDITOR_CLIENT) {
                this.originalProperties.setNewPropertyValues(this.actualProperties, "CLIENT");
            }
            if (this.editorType == EDITOR_CLIENTSERVER) {
                this.originalProperties.setNewPropertyValues(this.actualProperties, "CLIENTSERVER");
            }

            if (this.editorType == EDITOR_CLIENT || this.editorType == EDITOR_CLIENTSERVER) {
                this.originalProperties.store(this.propertiesFilename);
            } else {
                //send the changed properties to the server
                RMISender sender = new RMISender(this.parentFrame, this.actualServerInfo.serverName, EagleServer.RMI_PORT, EagleServer.SERVICE_EXECUTE);
                CommandObjectProperties commandObject = new CommandObjectProperties(CommandConstants.COMMAND_SET_PROPERTIES, this.actualProperties);
                commandObject = (CommandObjectProperties) sender.sendRequest(commandObject);
            }

        } catch (Exception e) {
            // Any failure is printed and reported with the file name, and the early return leaves
            // Save enabled, so the changes stay marked as unsaved.
            System.out.println("Error writing properties file (" + e.getClass().getName() + "): " + e.getMessage());
            if (this.status != null) {
                this.status.setPredefined("file.writeerror", this.propertiesFilename);
            }
            return;
        }
        // Only a successful save clears the dirty state and the status message.
        this.changesMade(false);
        if (this.status != null) {
            this.status.clear();
        }
    }

    final void jTextFieldKeyReleased(KeyEvent evt) {
        // Every key release marks a change, including keys that leave the text as it was.
        changesMade(true);
    }

    private void jButtonBrowseActionPerformed(ActionEvent evt) {
        MecFileChooser fileChooser = null;
        // The chooser writes its result straight into the text field; mode 1 is passed when
        // VALUE_NATIVE_FILE_DIALOG in the working properties is TRUE, otherwise 2.
        if (selectedProperty.getType().equals("FILE")) {
            fileChooser = new MecFileChooser(this.parentFrame, jTextField.getText(), this.rb.getResourceString("filechooser.selectfile") + " (" + this.selectedProperty.getShortDescription() + ")",
                    this.actualProperties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE") ? 1 : 2);
            fileChooser.browseFilename(jTextField);
        } else if (selectedProperty.getType().equals("DIRECTORY")) {
            fileChooser = new MecFileChooser(this.parentFrame, jTextField.getText(), this.rb.getResourceString("filechooser.selectdirectory") + " (" + this.selectedProperty.getShortDescription() + ")",
                    this.actualProperties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE") ? 1 : 2);
            fileChooser.browseDirectory(jTextField);
        } else if (selectedProperty.getType().equals("JAVACLASS")) {
            if (this.status != null) {
                this.status.setPredefined("working");
            }
            // The status bar shows a working message while the class browser is built. After show
            // returns, the chosen class is read and the browser is disposed; a null choice leaves
            // the text unchanged.
            ClassBrowserPanel classBrowser = new ClassBrowserPanel(this.parentFrame, this.rb.getResourceString("classchooser", new Object[]{this.selectedProperty.getShortDescription()}));
            if (this.status != null) {
                this.status.clear();
            }
            classBrowser.show();
            String selectedClass = classBrowser.getSelectedClass();
            classBrowser.dispose();
            if (selectedClass != null) {
                jTextField.setText(selectedClass);
            }
        }
        // Runs whatever the user chose, so Save becomes enabled even when a browse is cancelled.
        this.changesMade(true);
    }

    /** Before the window is going to close */
    public void beforeClose() throws Exception {
    }

    public JToolBar getToolBar() {
        return (this.jToolBar);
    }

    /** Pass properties to this editor, pass the name, too */
    public void setProperties(EagleProperties properties, String propertiesFilename, java.util.Properties propertiesEagleDescription, PersistenceManager persistenceManager, ActualServerInfo actualServerInfo) throws Exception {
        // Order matters: initComponents needs originalProperties, and changesMade(false) and
        // disableEntryPanel need the widgets it creates. Server info must be stored before the
        // remote request below uses its server name.
        this.originalProperties = properties;
        this.actualServerInfo = actualServerInfo;
        //init the GUI elements
        this.initComponents();
        this.changesMade(false);
        this.disableEntryPanel();
        // Defaults are looked up relative to the process working directory.
        this.defaultSetter = new DefaultSetter(System.getProperty("user.dir"));
        this.jButtonFlatResetProperty.setEnabled(false);

        // File-based editors work on a clone, so the original properties change only when Save
        // hands the edited values back.
        if (this.editorType == EDITOR_CLIENT || this.editorType == EDITOR_CLIENTSERVER) {
            //clone the properties - the startup properties from the files
            this.actualProperties = (EagleProperties) originalProperties.clone();
        } else {
            //get server properties by remote call, the parentFrame needs to be set by setParentFrame()
            RMISender sender = new RMISender(this.parentFrame, this.actualServerInfo.serverName, EagleServer.RMI_PORT, EagleServer.SERVICE_EXECUTE);
            CommandObjectProperties commandObject = new CommandObjectProperties(CommandConstants.COMMAND_REQUEST_PROPERTIES);
            commandObject = (CommandObjectProperties) sender.sendRequest(commandObject);
            this.actualProperties = commandObject.getProperties();
        }
        this.propertiesFilename = propertiesFilename;

        // The tree is built from actualProperties, so the server editor shows the server's values,
        // not the local file's.
        this.jTree.setCellRenderer(new PropertiesTreeCellRenderer());
        this.buildupTree(this.actualProperties, propertiesEagleDescription);
        // Expands the root so the categories are visible at once.
        this.jTree.expandRow(0);
    }

    /** Can close this editor? Asks the user if there are unsaved changes */
    public boolean canClose() {
        int ret;
        // An enabled Save means unsaved changes. Yes allows closing without saving and No keeps
        // the editor open; nothing is saved here.
        if (this.jButtonFlatSave.isEnabled()) {
            ret = JOptionPane.showConfirmDialog(this, new String[]{this.rb.getResourceString("dialog.save.question1"), this.rb.getResourceString("dialog.save.question2")},
                    this.rb.getResourceString("dialog.save.title"),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
            return (ret == JOptionPane.YES_OPTION);
        }
        return (true);
    }

    /** Returns my menu */
    public JMenu[] getMenu() {
        // This editor contributes no menu, so callers get null.
        return (null);
    }

    /** Returns the additional window title of this editor */
    public String getAdditionalWindowTitle() {
        // The title is the localized module name with the product name, then the editor type in
        // parentheses; the combined editor shows the client and server texts joined by a slash.
        StringBuffer title = new StringBuffer(this.rb.getResourceString("module.name", new Object[]{this.originalProperties.productProperties.getProductName()}));
        title.append(" (");
        if (this.editorType == EDITOR_CLIENT) {
            title.append(this.rb.getResourceString("client"));
        }
        if (this.editorType == EDITOR_SERVER) {
            title.append(this.rb.getResourceString("server"));
        }
        if (this.editorType == EDITOR_CLIENTSERVER) {
            title.append(this.rb.getResourceString("client") + "/" + this.rb.getResourceString("server"));
        }
        title.append(")");
        return (title.toString());
    }

    //returns an icon that represents this
    public ImageIcon getImageIcon() {
        return (new ImageIcon(getClass().getResource("/de/dalladex/eagle/properties/eagle_properties.gif")));
    }
    
    /**
     * Sets the parent frame to display modal dialogs
     */
    public void setParentFrame(JFrame parentFrame) {
        // Also used as the owner of the file and class choosers and as the frame given to every
        // RMI sender.
        this.parentFrame = parentFrame;
    }

    /** Sets the status bar to display actions */
    public void setStatusBar(MecStatusBar statusBar) {
        this.status = statusBar;
    }
    /**
     * Widgets created by initComponents; they stay null until setProperties has run, so no
     * handler, display or changesMade call may come earlier.
     */
    private JSplitPane jSplitPane;
    private JScrollPane jScrollPane;
    private JTree jTree;
    private JPanel jPanelDisplayProperties;
    private JTextField jTextField;
    private JButton jButtonBrowse;
    private JScrollPane jScrollPane2;
    private JTextArea jTextArea;
    private JComboBox jComboBox;
    private JCheckBox jCheckBox;
    private JPanel jPanelIntUpDown;
    private JButton jButtonIntUp;
    private JButton jButtonIntDown;
    private JToolBar jToolBar;
    private JButtonFlat jButtonFlatSave;
    private JButtonFlat jButtonFlatResetProperty;
}
