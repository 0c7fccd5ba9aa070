/*
 * Builds a module panel with two path fields, one for a target format description and one for the
 * conversion to create, and a toolbar Start button that is enabled only while both fields hold
 * text. Pressing Start hands both paths to SkeletonCreator and collects everything written to a
 * shared PrintStream into a list. The joined text is then shown in a dialog. Browse buttons fill a
 * field from a file chooser, and View buttons open the field's path in an external program named
 * in the properties. The host must call setProperties before these actions, because properties and
 * the persistence manager stay null until then. setProperties registers both fields for
 * persistence, and beforeClose unregisters them.
 */
package de.dalladex.eagle.transform.template;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.ArrayListOutputStream;
import de.dalladex.util.ExternalEditorSpawner;
import de.dalladex.util.MecFileChooser;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;

import java.awt.GridBagConstraints;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * A panel that creates a conversion skeleton as separate desktop module.
 */
public class ConversionTemplatePanel extends javax.swing.JPanel implements IEagleConsole
{
    /**
     * Resourcebundle to localize the GUI
     */
    protected MecResourceBundle rb = null;
    /**
     * Eagle properties
     */
    protected EagleProperties properties = null;
    /**
     * The main frame reference to use it as parent for dialogs
     */
    protected JFrame parentFrame = null;
    /**
     * Manager to store and load the data entered in the text fields
     */
    protected PersistenceManager persistenceManager = null;
    /**
     * Toolbar holding only the Start button; initComponents puts it in this panel's north area,
     * and getToolBar also hands it to the host.
     */
    private javax.swing.JToolBar jToolBar;
    /**
     * Start button; its enabled state is recomputed by setButtonState after key releases, after
     * browsing and at the end of setProperties.
     */
    private de.dalladex.util.JButtonFlat jButtonFlatStart;
    private javax.swing.JPanel jPanelMain;
    /**
     * Form panel laid out as a grid: row 1 holds the target format description and row 2 the
     * conversion, each as label, field, View button and Browse button in columns 0 to 3.
     */
    private javax.swing.JPanel jPanel;
    /**
     * Path of the conversion to create; passed as the second argument to createSkeleton and
     * registered with the persistence manager.
     */
    private javax.swing.JTextField jTextFieldConversion;
    /**
     * Path of the target format description; passed as the first argument to createSkeleton.
     */
    private javax.swing.JTextField jTextFieldTargetFormat;
    private javax.swing.JButton jButtonBrowseConversion;
    private javax.swing.JButton jButtonBrowseTragetFormat;
    private javax.swing.JLabel jLabelTargetFormat;
    private javax.swing.JLabel jLabelConversion;
    private javax.swing.JButton jButtonViewTargetFormat;
    private javax.swing.JButton jButtonViewConversion;
    private javax.swing.JLabel jLabelIcon32x32;

    /**
     * Creates new form ConversionTemplatePanel
     */
    public ConversionTemplatePanel() throws EagleException
    {
        //init resourcebundle for internationalization
        try
        {
            // Loads the bundle for the default locale. getBundle picks the _de, _hr, _ru or _sr
            // subclass when the locale's language matches, and the base class otherwise. The cast
            // holds because each of these classes extends MecResourceBundle.
            this.rb = (MecResourceBundle) ResourceBundle.getBundle(
                    "de.dalladex.eagle.transform.template.ResourceBundleConversionTemplate",
                    Locale.getDefault());
        }
        catch (MissingResourceException e)
        {
            // The failure is printed and also rethrown as an EagleException, so no panel is built
            // without its texts.
            System.out.println("Oops..resource bundle " + e.getClassName()
                    + " not found.");
            throw new EagleException("Oops..resource bundle " + e.getClassName()
                    + " not found.");
        }
        // Must come after the bundle lookup, because initComponents reads every label, tooltip and
        // button text from rb.
        initComponents();
    }

    /**
     * Enable / disable of the different buttons
     */
    protected void setButtonState()
    {
        // True only when both fields hold at least one character. For example, a target of "a.xml"
        // with an empty conversion gives true && false, so Start is disabled. Blanks count as
        // text, because the length is not trimmed.
        jButtonFlatStart.setEnabled(jTextFieldConversion.getText().length() > 0
                && jTextFieldTargetFormat.getText().length() > 0);
    }

    /**
     * Creates the skeleton for the two field paths and reports the outcome in a modal dialog, both
     * on success and on failure. setProperties must have run first, because the dialog title reads
     * the product name from properties.
     */
    protected void startCreation()
    {
        // Whatever ArrayListOutputStream stores from the PrintStream ends up here, so the
        // creator's messages and this method's own messages share one list.
        ArrayList arrayList = new ArrayList();
        OutputStream os = new ArrayListOutputStream(arrayList);
        PrintStream out = new PrintStream(os);
        try
        {
            // The creator gets the same stream, so anything it prints lands in the list ahead of
            // the result line below.
            SkeletonCreator creator = new SkeletonCreator(out);
            // Argument order is target format path first, conversion path second.
            creator.createSkeleton(jTextFieldTargetFormat.getText(),
                    jTextFieldConversion.getText());
            // Reached only when createSkeleton returns normally; {0} receives the conversion path.
            out.println(rb.getResourceString("skeleton.created", new Object[]{jTextFieldConversion.getText()}));
        }
        catch (Exception e)
        {
            // Any exception, checked or unchecked, is written through its toString into the same
            // stream instead of propagating. The dialog then shows the error text in place of the
            // success line.
            out.println(e);
        }
        // Joins the list entries, appending a newline after each one; an empty list yields an
        // empty message.
        StringBuffer message = new StringBuffer();
        for (int i = 0; i < arrayList.size(); i++)
        {
            message.append(arrayList.get(i));
            message.append('\n');
        }
        // DEFAULT_OPTION with an information icon gives a plain acknowledgement dialog, and its
        // return value is ignored. A null parentFrame makes JOptionPane use its default owner
        // frame.
        JOptionPane.showConfirmDialog(this.parentFrame, message.toString(),
                rb.getResourceString("module.title", new Object[]{this.properties.productProperties.getProductName()}), JOptionPane.DEFAULT_OPTION,
                JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jToolBar = new javax.swing.JToolBar();
        jButtonFlatStart = new de.dalladex.util.JButtonFlat();
        jPanelMain = new javax.swing.JPanel();
        jPanel = new javax.swing.JPanel();
        jTextFieldConversion = new javax.swing.JTextField();
        jTextFieldTargetFormat = new javax.swing.JTextField();
        jButtonBrowseConversion = new javax.swing.JButton();
        jButtonBrowseTragetFormat = new javax.swing.JButton();
        jLabelTargetFormat = new javax.swing.JLabel();
        jLabelConversion = new javax.swing.JLabel();
        jButtonViewTargetFormat = new javax.swing.JButton();
        jButtonViewConversion = new javax.swing.JButton();
        jLabelIcon32x32 = new javax.swing.JLabel();

        // BorderLayout lets the toolbar take the north edge and the form area take the centre.
        setLayout(new java.awt.BorderLayout());

        jButtonFlatStart.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/transform/template/templatestart.gif")));
        jButtonFlatStart.setLabel(rb.getResourceString( "button.start"));
        jButtonFlatStart.setText(rb.getResourceString( "button.start"));
        // Each anonymous listener forwards its button's click to the matching handler method
        // below.
        jButtonFlatStart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonFlatStartActionPerformed(evt);
            }
        });

        jToolBar.add(jButtonFlatStart);

        add(jToolBar, java.awt.BorderLayout.NORTH);

        jPanelMain.setLayout(new java.awt.BorderLayout());

        jPanel.setLayout(new java.awt.GridBagLayout());

        // An empty TitledBorder draws only the frame line around the form.
        jPanel.setBorder(new javax.swing.border.TitledBorder(""));
        // Every key release in this field calls setButtonState through ConversionKeyListener.
        jTextFieldConversion.addKeyListener(new ConversionKeyListener(this));

        // The conversion field sits in column 1, row 2. With weightx 1.0 and horizontal fill it
        // takes all extra width, while the cells left at the default weight of 0 keep their
        // preferred size.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 5);
        gridBagConstraints1.weightx = 1.0;
        jPanel.add(jTextFieldConversion, gridBagConstraints1);

        // Same forwarding for the target format field, through TargetFormatKeyListener.
        jTextFieldTargetFormat.addKeyListener(new TargetFormatKeyListener(this));

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 5);
        gridBagConstraints1.weightx = 1.0;
        jPanel.add(jTextFieldTargetFormat, gridBagConstraints1);

        // Icons are loaded from the classpath; both browse buttons use the same folder image.
        jButtonBrowseConversion.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/images/folder.gif")));
        jButtonBrowseConversion.setToolTipText(rb.getResourceString( "button.browse"));
        jButtonBrowseConversion.setMargin(new java.awt.Insets(2, 5, 2, 5));
        jButtonBrowseConversion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBrowseConversionActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 10);
        jPanel.add(jButtonBrowseConversion, gridBagConstraints1);

        jButtonBrowseTragetFormat.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/images/folder.gif")));
        jButtonBrowseTragetFormat.setToolTipText(rb.getResourceString( "button.browse"));
        jButtonBrowseTragetFormat.setMargin(new java.awt.Insets(2, 5, 2, 5));
        jButtonBrowseTragetFormat.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBrowseTragetFormatActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 10);
        jPanel.add(jButtonBrowseTragetFormat, gridBagConstraints1);

        jLabelTargetFormat.setText(rb.getResourceString( "label.formatdescription"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel.add(jLabelTargetFormat, gridBagConstraints1);

        jLabelConversion.setText(rb.getResourceString( "label.conversion"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel.add(jLabelConversion, gridBagConstraints1);

        jButtonViewTargetFormat.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/images/view_xml.gif")));
        jButtonViewTargetFormat.setToolTipText(rb.getResourceString( "button.view"));
        jButtonViewTargetFormat.setMargin(new java.awt.Insets(2, 5, 2, 5));
        jButtonViewTargetFormat.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonViewTargetFormatActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 5);
        jPanel.add(jButtonViewTargetFormat, gridBagConstraints1);

        jButtonViewConversion.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/images/view_xslt.gif")));
        jButtonViewConversion.setToolTipText(rb.getResourceString( "button.view"));
        jButtonViewConversion.setMargin(new java.awt.Insets(2, 5, 2, 5));
        jButtonViewConversion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonViewConversionActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 5);
        jPanel.add(jButtonViewConversion, gridBagConstraints1);

        // This label is given no gridx or gridy, so GridBagLayout places it using its RELATIVE
        // defaults.
        jLabelIcon32x32.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/transform/template/template32x32.gif")));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel.add(jLabelIcon32x32, gridBagConstraints1);

        // Placing the form at the north of jPanelMain keeps it at its preferred height while the
        // centre of this panel grows.
        jPanelMain.add(jPanel, java.awt.BorderLayout.NORTH);

        add(jPanelMain, java.awt.BorderLayout.CENTER);

    }//GEN-END:initComponents

/**
 * Opens the conversion path in the program configured under VALUE_XSLT_VIEWER, with parentFrame
 * passed to the spawner.
 */
private void jButtonViewConversionActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonViewConversionActionPerformed
{//GEN-HEADEREND:event_jButtonViewConversionActionPerformed
    ExternalEditorSpawner spawn = new ExternalEditorSpawner(this.parentFrame);
    spawn.start(properties.getProperty("VALUE_XSLT_VIEWER"), this.jTextFieldConversion.getText());
}//GEN-LAST:event_jButtonViewConversionActionPerformed

/**
 * Same as the conversion view, but uses the target format path and the VALUE_XML_VIEWER setting.
 */
private void jButtonViewTargetFormatActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonViewTargetFormatActionPerformed
{//GEN-HEADEREND:event_jButtonViewTargetFormatActionPerformed
    ExternalEditorSpawner spawn = new ExternalEditorSpawner(this.parentFrame);
    spawn.start(properties.getProperty("VALUE_XML_VIEWER"), this.jTextFieldTargetFormat.getText());
}//GEN-LAST:event_jButtonViewTargetFormatActionPerformed

private void jButtonBrowseConversionActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonBrowseConversionActionPerformed
{//GEN-HEADEREND:event_jButtonBrowseConversionActionPerformed
    // Browsing starts in the directory stored under VALUE_DIRECTORY_XML2XML.
    String startDir = this.properties.getProperty("VALUE_DIRECTORY_XML2XML");
    // Mode 1 is chosen only when VALUE_NATIVE_FILE_DIALOG is exactly "TRUE". The match is
    // case-sensitive, so "true" gives 2. The property must exist, because equals is called on its
    // value.
    MecFileChooser fileChooser = new MecFileChooser(this.parentFrame, startDir,
            rb.getResourceString("filechooser.selectconversion"), this.properties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE") ? 1 : 2);
    // The chooser receives the field itself, so it can write the chosen path into it.
    fileChooser.browseFilename(this.jTextFieldConversion);
    // Setting text from code fires no key events, so the button state must be recomputed here
    // explicitly.
    this.setButtonState();
}//GEN-LAST:event_jButtonBrowseConversionActionPerformed

private void jButtonBrowseTragetFormatActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonBrowseTragetFormatActionPerformed
{//GEN-HEADEREND:event_jButtonBrowseTragetFormatActionPerformed
    // Browsing starts in the VALUE_DIRECTORY_FORMATDESCRIPTION directory; otherwise this mirrors
    // the conversion browse handler.
    String startDir = this.properties.getProperty("VALUE_DIRECTORY_FORMATDESCRIPTION");
    MecFileChooser fileChooser = new MecFileChooser(this.parentFrame, startDir,
            rb.getResourceString("filechooser.selectformat"), this.properties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE") ? 1 : 2);
    fileChooser.browseFilename(this.jTextFieldTargetFormat);
    this.setButtonState();
}//GEN-LAST:event_jButtonBrowseTragetFormatActionPerformed

    /**
     * The text in jTextFieldConversion has changed
     */
final void jTextFieldConversionKeyReleased(java.awt.event.KeyEvent evt)//GEN-FIRST:event_jTextFieldConversionKeyReleased
{//GEN-HEADEREND:event_jTextFieldConversionKeyReleased
    // Package-private so that ConversionKeyListener in the same package can call it; the event
    // argument is not used.
    this.setButtonState();
}//GEN-LAST:event_jTextFieldConversionKeyReleased

    /**
     * The text in jTextFieldTargetFormat has changed
     */
final void jTextFieldTargetFormatKeyReleased(java.awt.event.KeyEvent evt)//GEN-FIRST:event_jTextFieldTargetFormatKeyReleased
{//GEN-HEADEREND:event_jTextFieldTargetFormatKeyReleased
    // Reached from TargetFormatKeyListener; like the conversion handler, it only recomputes the
    // Start button state.
    this.setButtonState();
}//GEN-LAST:event_jTextFieldTargetFormatKeyReleased

    /**
     * Start skeleton creation
     */
private void jButtonFlatStartActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonFlatStartActionPerformed
{//GEN-HEADEREND:event_jButtonFlatStartActionPerformed
    // Runs on the event dispatch thread, so the interface is blocked until startCreation and its
    // dialog return.
    this.startCreation();
}//GEN-LAST:event_jButtonFlatStartActionPerformed

    /**
     * Always allows closing this module
     */
    @Override
  public boolean canClose()
    {
        // Returns true unconditionally; nothing in this panel vetoes closing.
        return (true);
    }

    /**
     * The calling main frame is about the close. Tell this all modules
     */
    @Override
  public void beforeClose()
            throws Exception
    {
        //dump all properties down to receiver
        this.persistenceManager.unregister();
    }

    /**
     * Returns a tool bar for the main frame (only relevant for desktop modules)
     */
    @Override
  public javax.swing.JToolBar getToolBar()
    {
        // Returns the same toolbar that initComponents placed in this panel. A Swing component has
        // only one parent, so adding it to the host frame moves it out of this panel.
        return (this.jToolBar);
    }

    /**
     * Returns all menu entries for the main frame (only relevant for desktop
     * modules)
     */
    @Override
  public javax.swing.JMenu[] getMenu()
    {
        // null means the module contributes no menus.
        return (null);
    }

    /**
     * Stores the properties and registers the text fields for persistence
     */
    @Override
  public void setProperties(EagleProperties properties,
            String propertiesFilename,
            Properties propertiesEagleDescription,
            PersistenceManager persistenceManager,
            ActualServerInfo actualServerInfo)
            throws Exception
    {
        // Browse, View, Start and getAdditionalWindowTitle all read this, so none of them may run
        // before this assignment.
        this.properties = properties;
        // Kept so that beforeClose can unregister the same fields later.
        this.persistenceManager = persistenceManager;
        //dump all properties to reciver
        this.persistenceManager.register(this.getClass().getName(),
                new JComponent[]
                {
                    this.jTextFieldConversion, this.jTextFieldTargetFormat
                });
        // Recomputed after registration so the Start button matches whatever text the fields hold
        // at this point.
        this.setButtonState();
    }

    /**
     * Returns a title addition for this module
     */
    @Override
  public String getAdditionalWindowTitle()
    {
        // {0} receives the product name. With the base bundle and a product named X, this gives
        // "Conversion skeleton creator for X format descriptions".
        return (rb.getResourceString("module.title", new Object[]{this.properties.productProperties.getProductName()}));
    }

    /**
     * Returns a small image for the launchShortcut area
     */
    @Override
  public javax.swing.ImageIcon getImageIcon()
    {
        // No image is provided for the launch shortcut area.
        return (null);
    }

    /**
     * Used as the owner for the dialogs, file choosers and editor spawner; it stays null until the
     * host calls this.
     */
    @Override
  public void setParentFrame(javax.swing.JFrame parentFrame)
    {
        this.parentFrame = parentFrame;
    }

    /**
     * The status bar is ignored; this module reports only through dialogs.
     */
    @Override
  public void setStatusBar(MecStatusBar statusBar)
    {
    }
}
