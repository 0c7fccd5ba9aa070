/*
 * Shows a welcome page with a product image, a greeting, the connected server, a company line, the
 * product URL and an optional customer image. The constructor only loads the locale's text bundle.
 * The widgets are built later, when setProperties reads the font names and icon paths, calls
 * initComponents and then fills in the texts, so nothing is shown before setProperties has run.
 * The other IEagleConsole methods offer no toolbar, menu, title suffix or icon, and they ignore
 * the frame and status objects they receive.
 */
package de.dalladex.eagle.start;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * Start/Info the eagle server
 *
 */
public class StartPanel extends JPanel
        implements IEagleConsole {

    /** Resource bundle to get strings for the eagle server GUI */
    protected MecResourceBundle rb = null;
    /** Font */
    protected Font font18 = null;
    /** Font */
    protected Font font14 = null;
    /** Font */
    protected Font font12 = null;
    /** Font */
    protected Font font11 = null;

    /** Creates new panel to display the eagle server status and information */
    public StartPanel() throws EagleException {
        //load resource bundle
        try {
            // getBundle tries class names from the most to the least specific for the default
            // locale. For de_DE it checks ResourceBundleStartPanel_de_DE, then
            // ResourceBundleStartPanel_de, which exists, before the unsuffixed class. The cast
            // holds because every shown candidate extends MecResourceBundle.
            rb = (MecResourceBundle) ResourceBundle.getBundle(
                    "de.dalladex.eagle.start.ResourceBundleStartPanel",
                    Locale.getDefault());
        } catch (MissingResourceException e) {
            // A missing bundle is printed and rethrown as EagleException, so the constructor fails
            // and no panel is created without its texts.
            System.out.println("Oops..resource bundle " + e.getClassName() + " not found.");
            throw new EagleException("Oops..resource bundle " + e.getClassName() + " not found.");
        }
    }

    /**
     * If the gui can be closed properly
     */
    @Override
    public boolean canClose() {
        // The panel holds nothing that needs saving, so closing is never refused.
        return (true);
    }

    /**
     * Informs all modules that they will be closed now
     */
    @Override
    public void beforeClose()
            throws Exception {
    }

    /**
     * Returns the toolbar for this module
     */
    @Override
    public JToolBar getToolBar() {
        return (null);
    }

    /**
     * Return the menu for this module
     */
    @Override
    public JMenu[] getMenu() {
        return (null);
    }

    /**
     * Sets the properties to use
     */
    @Override
    public void setProperties(EagleProperties properties, String propertiesFilename, Properties propertiesEagleDescription,
            PersistenceManager persistenceManager, ActualServerInfo actualServerInfo)
            throws Exception {
        // The fonts must be set before initComponents, which reads these fields when it styles the
        // text areas. Each font takes its family name from a VALUE_FONT property and a fixed plain
        // size of 11, 12, 14 or 18.
        this.font11 = new Font(properties.getProperty("VALUE_FONT11"), java.awt.Font.PLAIN, 11);
        this.font12 = new Font(properties.getProperty("VALUE_FONT12"), java.awt.Font.PLAIN, 12);
        this.font14 = new Font(properties.getProperty("VALUE_FONT14"), java.awt.Font.PLAIN, 14);
        this.font18 = new Font(properties.getProperty("VALUE_FONT18"), java.awt.Font.PLAIN, 18);
        // The widgets are created here rather than in the constructor, so the text area and label
        // fields stay null until this call, and the setText and setIcon steps below must come
        // after it.
        this.initComponents();
        this.jTextAreaConnectionInfo.setText(this.rb.getResourceString("connection.info",
                new Object[]{
                    actualServerInfo.serverName
                }));
        // hello.user gets the JVM's user.name as {0} and the product name as {1}.
        this.jTextArea.setText(this.rb.getResourceString("hello.user",
                new Object[]{
                    System.getProperty("user.name"),
                    properties.productProperties.getProductName()
                }));
        // Class.getResource resolves a path without a leading slash relative to this class's
        // package, and a path with a leading slash from the classpath root.
        this.jLabelImage.setIcon(new ImageIcon(this.getClass().getResource(
                properties.productProperties.getProperty("PRODUCT_ICON_LARGE"))));

        // The customer image is set only when the key exists and its value is non-empty; otherwise
        // its label stays without an icon.
        if (properties.productProperties.containsKey("CUSTOMER_ICON_LARGE")
                && properties.productProperties.getProperty("CUSTOMER_ICON_LARGE").length() > 0) {
            this.jLabelImageCustom.setIcon(new ImageIcon(this.getClass().getResource(
                    properties.productProperties.getProperty("CUSTOMER_ICON_LARGE"))));
        }

        jTextAreaURL.setText(properties.productProperties.getProperty("PRODUCT_URL"));
    }

    /**
     * Returns additional strings to show in the window title
     */
    @Override
    public String getAdditionalWindowTitle() {
        return ("");
    }

    /**
     * Returns the frame icon for this instance
     */
    @Override
    public ImageIcon getImageIcon() {
        return (null);
    }

    /**
     * Sets the frame in which this instance is displayed
     */
    @Override
    public void setParentFrame(JFrame parentFrame) {
    }

    /**
     * The status label and the status bar are accepted but ignored, because this panel reports no
     * status.
     */
    @Override
    public void setStatus(JLabel status) {
    }

    @Override
    public void setStatusBar(MecStatusBar statusBar) {
    }

    /**
     * Inits the components after the properties have been set
     */
    private void initComponents() {
        // Builds a GridBagLayout grid with the product image in row 0, the greeting in row 1, the
        // connection line in row 2, the company line in row 3 and the URL in row 4, plus the
        // customer image.
        java.awt.GridBagConstraints gbc;
        this.jPanel = new javax.swing.JPanel();
        this.jLabelImage = new javax.swing.JLabel();
        this.jTextAreaCompany = new javax.swing.JTextArea();
        this.jTextArea = new javax.swing.JTextArea();
        this.jTextAreaURL = new javax.swing.JTextArea();
        this.jTextAreaConnectionInfo = new javax.swing.JTextArea();
        this.jLabelImageCustom = new javax.swing.JLabel();

        this.setLayout(new java.awt.BorderLayout());

        this.setMinimumSize(new java.awt.Dimension(150, 229));

        this.jPanel.setLayout(new java.awt.GridBagLayout());

        this.jPanel.setMinimumSize(new java.awt.Dimension(150, 229));

        this.jLabelImage.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        // The image cell at column 0, row 0 keeps the default zero weights, so it stays at its
        // preferred size in the top left.
        gbc = new java.awt.GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new java.awt.Insets(20, 20, 10, 20);
        gbc.anchor = GridBagConstraints.NORTHWEST;

        this.jPanel.add(this.jLabelImage, gbc);

        this.jTextAreaCompany.setDoubleBuffered(true);
        this.jTextAreaCompany.setEditable(false);
        this.jTextAreaCompany.setRows(1);
        this.jTextAreaCompany.setFont(this.font14);
        // This text is fixed rather than taken from the bundle or the properties, so it is the
        // same in every locale.
        this.jTextAreaCompany.setText("Example Software Ltd");
        // UIManager returns an Object, hence the cast; taking the look-and-feel's Panel.background
        // makes the text area match the panel.
        this.jTextAreaCompany.setBackground((Color) UIManager.getDefaults().get("Panel.background"));

        gbc = new java.awt.GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridwidth = 2;
        gbc.insets = new java.awt.Insets(10, 20, 10, 20);
        // Rows 1 and 3 each have weighty 1.0, so extra height is split evenly between them, and
        // the SOUTH anchor pushes the company line to the bottom of its share.
        gbc.anchor = GridBagConstraints.SOUTH;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        this.jPanel.add(this.jTextAreaCompany, gbc);

        // Word wrapping together with the HORIZONTAL fill below lets a long greeting break between
        // words at the panel width instead of widening the grid.
        this.jTextArea.setWrapStyleWord(true);
        this.jTextArea.setLineWrap(true);
        this.jTextArea.setEditable(false);
        this.jTextArea.setFont(this.font18);
        this.jTextArea.setBackground((Color) UIManager.getDefaults().get("Panel.background"));
        this.jTextArea.setMinimumSize(new java.awt.Dimension(150, 22));

        gbc = new java.awt.GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gbc.insets = new java.awt.Insets(20, 20, 0, 20);
        gbc.anchor = GridBagConstraints.SOUTHWEST;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        this.jPanel.add(this.jTextArea, gbc);

        this.jTextAreaURL.setDoubleBuffered(true);
        this.jTextAreaURL.setEditable(false);
        this.jTextAreaURL.setFont(this.font12);
        this.jTextAreaURL.setBackground((Color) UIManager.getDefaults().get("Panel.background"));

        gbc = new java.awt.GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.gridwidth = 2;
        gbc.insets = new java.awt.Insets(0, 10, 10, 10);
        gbc.anchor = GridBagConstraints.SOUTH;

        this.jPanel.add(this.jTextAreaURL, gbc);

        this.jTextAreaConnectionInfo.setFont(this.font18);
        this.jTextAreaConnectionInfo.setBackground((Color) UIManager.getDefaults().get("Panel.background"));

        gbc = new java.awt.GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 2;
        gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gbc.insets = new java.awt.Insets(10, 20, 0, 20);
        gbc.anchor = GridBagConstraints.SOUTHWEST;

        this.jPanel.add(this.jTextAreaConnectionInfo, gbc);

        // No gridx or gridy is set, so both stay RELATIVE and GridBagLayout places this label
        // relative to the previously added component, anchored to the top right of its cell.
        gbc = new java.awt.GridBagConstraints();
        gbc.insets = new java.awt.Insets(20, 20, 10, 20);
        gbc.anchor = GridBagConstraints.NORTHEAST;

        this.jPanel.add(this.jLabelImageCustom, gbc);

        this.add(this.jPanel, java.awt.BorderLayout.CENTER);

    }

    // Variablendeklaration - nicht modifizieren//GEN-BEGIN:variables
    private javax.swing.JPanel jPanel;
    private javax.swing.JLabel jLabelImage;
    private javax.swing.JTextArea jTextAreaCompany;
    private javax.swing.JTextArea jTextArea;
    private javax.swing.JTextArea jTextAreaURL;
    private javax.swing.JTextArea jTextAreaConnectionInfo;
    private javax.swing.JLabel jLabelImageCustom;

    // Ende der Variablendeklaration//GEN-END:variables

}
