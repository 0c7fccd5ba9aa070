/*
 * Lets the user pick an Ant-style build script, shows its description, targets and properties, and
 * sends it to a server for execution. Every key release in the name field, browse, rescan or
 * setProperties call goes through checkNewScript, which re-parses the file with the shared
 * ScriptAnalyzer and hands its target and property lists to the two table models. Execution makes
 * up to three RMI calls that share one log list and one error object: log start, run script, log
 * stop. The host must call setStatusBar before setProperties, because setProperties already calls
 * checkNewScript, which writes to the status bar.
 */
package de.dalladex.eagle.script;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObjectLog;
import de.dalladex.eagle.clientserver.CommandObjectScript;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.eagle.clientserver.LogWindow;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.ExternalEditorSpawner;
import de.dalladex.util.JTableColorRenderer;
import de.dalladex.util.MecFileChooser;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;
import de.dalladex.util.rmi.RMISender;

import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JToolBar;
import javax.swing.table.TableColumn;

/**
 * GUI for script execution
 */
public class ScriptGUI extends javax.swing.JPanel implements IEagleConsole {

    /**
     * Loaded in the constructor and cast to MecResourceBundle, so the bundle class found for the
     * default locale must be of that type or the cast throws ClassCastException.
     */
    protected MecResourceBundle rb = null;
    /**
     * One analyzer for the panel's whole life; each setScript call replaces its document, targets,
     * description and properties.
     */
    protected ScriptAnalyzer analyzer = null;
    //stores the list of targets in a script
    protected ArrayList arrayTargets = null;
    //stores the properties and their values in a script
    protected ArrayList arrayProperties = null;
    /**
     * Set in setProperties, where the script-name field is registered under this class's name;
     * beforeClose unregisters it.
     */
    protected PersistenceManager persistenceManger = null;
    protected JFrame parentFrame = null;
    /**
     * Supplies the VALUE_STANDARD_EDITOR, VALUE_DIRECTORY_SCRIPTS and VALUE_NATIVE_FILE_DIALOG
     * entries read by the edit and browse buttons; null until setProperties runs.
     */
    protected Properties properties = null;
    /**
     * Null until setStatusBar runs; checkNewScript and executeScript dereference it without a
     * check.
     */
    protected MecStatusBar status = null;
    /**
     * Gives the server name that executeScript passes to the RMI sender.
     */
    protected ActualServerInfo actualServerInfo = null;

    /**
     * Creates new form ScriptGUI
     */
    public ScriptGUI() throws EagleException {
        //initialize the resource bundle
        try {
            // If the bundle is missing, the constructor fails with EagleException and the panel is
            // never built.
            this.rb = (MecResourceBundle) ResourceBundle.getBundle("de.dalladex.eagle.script.ResourceBundleScript",
                    Locale.getDefault());
        } catch (MissingResourceException e) {
            System.out.println("Oops..resource bundle " + e.getClassName() + " not found.");
            throw new EagleException("Oops..resource bundle " + e.getClassName() + " not found.");
        }
        // The empty name means nothing is parsed yet; the real name comes from the text field once
        // the components exist.
        this.analyzer = new ScriptAnalyzer(System.out, "");
        // Must run after the bundle is loaded, because every label, tooltip, border and table
        // header is read from rb. The table models are built here while arrayTargets and
        // arrayProperties are still null; data reaches them later through passData.
        initComponents();
        //read the script - it is read again whenever the script name changes or a rescan is requested
        this.analyzer.setScript(this.jTextFieldScriptName.getText());
        //set with of the checkbox and default column
        TableColumn columnCheck = this.jTableTargets.getColumn("Check");
        // The columns are found by the header identifiers "Check" and "Default" that
        // initComponents passes to the target model, so renaming those headers would break these
        // lookups.
        columnCheck.setMaxWidth(20);
        columnCheck.setResizable(false);
        // Same fixed 20-pixel width as the check column, so only the target-name column grows.
        TableColumn columnDefault = this.jTableTargets.getColumn("Default");
        columnDefault.setMaxWidth(20);
        columnDefault.setResizable(false);
        //set table cell renderer
        this.jTableTargets.getColumnModel().getColumn(1).setCellRenderer(new JTableColorRenderer());
        // Every property column gets the color renderer, while in the target table only view
        // column 1 does.
        for (int i = 0; i < this.jTableProperties.getColumnCount(); i++) {
            this.jTableProperties.getColumnModel().getColumn(i).setCellRenderer(new JTableColorRenderer());
        }
        // Keeps the target table's view columns in model order, so view index 1, which got the
        // renderer, stays on the same column.
        this.jTableTargets.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Fits the "disabled /enabled" state to the actual input in the GUI
     */
    protected void setButtonStates() {
        // The three buttons depend only on the field being non-empty; a name of a missing or
        // unparsable file still enables them.
        this.jButtonFlatExecute.setEnabled(this.jTextFieldScriptName.getText().length() > 0 ? true : false);
        this.jButtonEditScript.setEnabled(this.jTextFieldScriptName.getText().length() > 0 ? true : false);
        this.jButtonFlatRescan.setEnabled(this.jTextFieldScriptName.getText().length() > 0 ? true : false);
    }

    /**
     * Gets called if a new script has been chosen or changed in the jTextfield
     * Read the script info now
     */
    protected void checkNewScript() {
        // Parsing runs on the calling thread, and the status is cleared again before the outcome
        // is reported.
        this.status.setPredefined("working");
        // setScript first resets the document to null, so a missing file or a parse error leaves
        // validScriptExists false.
        this.analyzer.setScript(this.jTextFieldScriptName.getText());
        this.status.clear();
        // On failure the description and both tables keep what the last valid script put there;
        // only the status bar changes.
        if (this.analyzer.validScriptExists()) {
            //receive the targets of the script
            this.arrayTargets = this.analyzer.getTargets();
            //write description to the GUI
            this.jEditorPaneDescription.setText(this.analyzer.getDescription());
            //passes the targets to the table model
            ((TableModelScriptTargets) this.jTableTargets.getModel()).passData(this.arrayTargets);
            //passes the properties to the table model
            this.arrayProperties = this.analyzer.getProperties();
            ((TableModelScriptProperties) this.jTableProperties.getModel()).passData(this.arrayProperties);
        } else {
            // Shows the predefined wrong-format message with the typed script name as its
            // parameter.
            this.status.setPredefinedWithParam("file.wrongformat", this.jTextFieldScriptName.getText());
        }
    }

    /**
     * Executes the script: through the data object the server requested
     * execution of the server plugin that is able to execute scripts
     */
    protected void executeScript(String filename) {
        // The same start time goes into both log commands so the server can pair the start and
        // stop entries.
        long startTime = System.currentTimeMillis();
        this.status.setPredefinedWithParam("working.on", rb.getResourceString("exec.title"));
        // One sender is reused for all three requests to the execute service on the configured
        // server.
        RMISender sender = new RMISender(this.parentFrame, this.actualServerInfo.serverName, EagleServer.RMI_PORT, EagleServer.SERVICE_EXECUTE);
        //create new array list for transaction
        ArrayList log = new ArrayList();
        // A single error object is shared by the start, script and stop requests.
        ErrorObject errorObject = new ErrorObject();
        //send request to log the start of execution
        CommandObjectLog commandObjectLogStart = new CommandObjectLog(log, errorObject, CommandConstants.COMMAND_SCRIPT_START, CommandConstants.MODE_NO_MODE, startTime);
        // The response is ignored; the start request only logs.
        sender.sendRequest(commandObjectLogStart);
        //send request to execute the script
        CommandObjectScript commandObject = new CommandObjectScript(filename, this.arrayTargets, this.arrayProperties,
                log, errorObject);
        //check to send the request at all!
        if (errorObject.noErrorsAndWarnings()) {
            // The script request is sent only if the error object still reports no errors or
            // warnings after the command is built. If it is skipped, the stop log below still goes
            // out with the unsent command's type. arrayTargets is the analyzer's own list, also
            // held by the target model, so whatever check state its TargetObjects carry is sent
            // here.
            commandObject = (CommandObjectScript) sender.sendRequest(commandObject);
            //get response, it has changed
            log = commandObject.getLog();
            // The response carries the server's log and error object, which replace the local ones
            // for the stop log, the status and the log window.
            errorObject = commandObject.getErrorObject();
        }
        //send request to log the stop of execution
        CommandObjectLog commandObjectLog = new CommandObjectLog(log, errorObject, commandObject.getCommandType(), CommandConstants.MODE_NO_MODE, startTime);
        // Sent whatever the outcome, so every start entry gets a matching stop entry.
        sender.sendRequest(commandObjectLog);
        // Warnings alone are enough to report the run as not successful.
        if (errorObject.noErrorsAndWarnings()) {
            this.status.setPredefined("success");
        } else {
            this.status.setPredefined("no.success");
        }
        //show log in a window
        new LogWindow(this.parentFrame, log, this.rb.getResourceString("module.title"), errorObject);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // GUI-builder code: one GridBagLayout column in the main panel, with rows 0 to 4 holding
        // the icon, script selection, description, targets and properties, and the toolbar in the
        // NORTH slot of the outer BorderLayout.
        java.awt.GridBagConstraints gridBagConstraints;

        jPanelMain = new javax.swing.JPanel();
        jLabelIcon = new javax.swing.JLabel();
        jPanelScriptSelect = new javax.swing.JPanel();
        jTextFieldScriptName = new javax.swing.JTextField();
        jLabelScriptName = new javax.swing.JLabel();
        jButtonBrowseScriptname = new javax.swing.JButton();
        jButtonEditScript = new javax.swing.JButton();
        jPanelDescription = new javax.swing.JPanel();
        jScrollPaneDescription = new javax.swing.JScrollPane();
        jEditorPaneDescription = new javax.swing.JEditorPane();
        jPanelTargets = new javax.swing.JPanel();
        jScrollPaneTable = new javax.swing.JScrollPane();
        jTableTargets = new javax.swing.JTable();
        jPanelProperties = new javax.swing.JPanel();
        jScrollPaneTableProps = new javax.swing.JScrollPane();
        jTableProperties = new javax.swing.JTable();
        jToolBar = new javax.swing.JToolBar();
        jButtonFlatExecute = new de.dalladex.util.JButtonFlat();
        jButtonFlatRescan = new de.dalladex.util.JButtonFlat();

        setLayout(new java.awt.BorderLayout());

        jPanelMain.setLayout(new java.awt.GridBagLayout());

        // Icons are loaded as classpath resources from the package's image paths.
        jLabelIcon.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/script/script32x32.gif")));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        jPanelMain.add(jLabelIcon, gridBagConstraints);

        // Selection row layout: label at x 0, name field at x 1 (the only one that widens), edit
        // button at x 2, browse button at x 3.
        jPanelScriptSelect.setLayout(new java.awt.GridBagLayout());

        jPanelScriptSelect.setBorder(new javax.swing.border.TitledBorder(""));
        // Fires on each key release, so every keystroke re-parses the file named in the field.
        jTextFieldScriptName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextFieldScriptNameKeyReleased(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 5, 10, 5);
        gridBagConstraints.weightx = 1.0;
        jPanelScriptSelect.add(jTextFieldScriptName, gridBagConstraints);

        jLabelScriptName.setText(rb.getResourceString("label.scriptname"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 5);
        jPanelScriptSelect.add(jLabelScriptName, gridBagConstraints);

        jButtonBrowseScriptname.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/images/folder.gif")));
        jButtonBrowseScriptname.setToolTipText(rb.getResourceString("button.browse"));
        jButtonBrowseScriptname.setMargin(new java.awt.Insets(2, 5, 2, 5));
        jButtonBrowseScriptname.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBrowseScriptnameActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 5, 10, 10);
        jPanelScriptSelect.add(jButtonBrowseScriptname, gridBagConstraints);

        jButtonEditScript.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/images/edit.gif")));
        jButtonEditScript.setToolTipText(rb.getResourceString("button.edit"));
        jButtonEditScript.setMargin(new java.awt.Insets(2, 5, 2, 5));
        jButtonEditScript.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEditScriptActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 5, 10, 5);
        jPanelScriptSelect.add(jButtonEditScript, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanelMain.add(jPanelScriptSelect, gridBagConstraints);

        jPanelDescription.setLayout(new java.awt.GridBagLayout());

        jPanelDescription.setBorder(new javax.swing.border.TitledBorder(rb.getResourceString("border.description")));
        jEditorPaneDescription.setEditable(false);
        jScrollPaneDescription.setViewportView(jEditorPaneDescription);

        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints3.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        jPanelDescription.add(jScrollPaneDescription, gridBagConstraints3);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // The description, targets and properties rows have weighty 0.2, 0.4 and 0.4, so of 100
        // extra pixels of height they get 20, 40 and 40.
        gridBagConstraints.weighty = 0.2;
        jPanelMain.add(jPanelDescription, gridBagConstraints);

        jPanelTargets.setLayout(new java.awt.GridBagLayout());

        jPanelTargets.setBorder(new javax.swing.border.TitledBorder(rb.getResourceString("border.targets")));
        jTableTargets.setCellSelectionEnabled(true);
        // The "Check" and "Default" header names here are the identifiers the constructor uses to
        // size those columns.
        jTableTargets.setModel(new TableModelScriptTargets(arrayTargets, rb.getResourceString("header.target"), "Check", "Default"));
        jScrollPaneTable.setViewportView(jTableTargets);

        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints4.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.weighty = 1.0;
        jPanelTargets.add(jScrollPaneTable, gridBagConstraints4);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.4;
        jPanelMain.add(jPanelTargets, gridBagConstraints);

        jPanelProperties.setLayout(new java.awt.GridBagLayout());

        jPanelProperties.setBorder(new javax.swing.border.TitledBorder(rb.getResourceString("border.properties")));
        jTableProperties.setCellSelectionEnabled(true);
        // The property table shows three columns: property name, owning target and value.
        jTableProperties.setModel(new TableModelScriptProperties(arrayProperties, rb.getResourceString("header.property"), rb.getResourceString("header.target"), rb.getResourceString("header.value")));
        jScrollPaneTableProps.setViewportView(jTableProperties);

        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints5.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints5.weightx = 1.0;
        gridBagConstraints5.weighty = 1.0;
        jPanelProperties.add(jScrollPaneTableProps, gridBagConstraints5);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.4;
        jPanelMain.add(jPanelProperties, gridBagConstraints);

        add(jPanelMain, java.awt.BorderLayout.CENTER);

        jButtonFlatExecute.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/script/script_execute.gif")));
        jButtonFlatExecute.setLabel(rb.getResourceString("button.execute"));
        // Label and text get the same localized string.
        jButtonFlatExecute.setText(rb.getResourceString("button.execute"));
        jButtonFlatExecute.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonFlatExecuteActionPerformed(evt);
            }
        });

        jToolBar.add(jButtonFlatExecute);

        jButtonFlatRescan.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/script/script_rescan.gif")));
        jButtonFlatRescan.setLabel(rb.getResourceString("button.rescan"));
        jButtonFlatRescan.setText(rb.getResourceString("button.rescan"));
        jButtonFlatRescan.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonFlatRescanActionPerformed(evt);
            }
        });

        jToolBar.add(jButtonFlatRescan);

        // The same toolbar instance is also handed to the host through getToolBar.
        add(jToolBar, java.awt.BorderLayout.NORTH);

    }//GEN-END:initComponents

    /**
     * Re-reads the current file name, picking up edits made outside the panel; button states are
     * not touched.
     */
    private void jButtonFlatRescanActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonFlatRescanActionPerformed
        this.checkNewScript();
    }//GEN-LAST:event_jButtonFlatRescanActionPerformed

    /**
     * Buttons are updated first, then the file is re-parsed, so an emptied field disables them
     * even though parsing fails.
     */
    final void jTextFieldScriptNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldScriptNameKeyReleased
        this.setButtonStates();
        this.checkNewScript();
    }//GEN-LAST:event_jTextFieldScriptNameKeyReleased

    private void jButtonEditScriptActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonEditScriptActionPerformed
        ExternalEditorSpawner spawn = new ExternalEditorSpawner(this.parentFrame);
        // Starts the configured editor command with the name from the field; the button is enabled
        // only when that name is non-empty.
        spawn.start(this.properties.getProperty("VALUE_STANDARD_EDITOR"), this.jTextFieldScriptName.getText());
}//GEN-LAST:event_jButtonEditScriptActionPerformed

    private void jButtonFlatExecuteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonFlatExecuteActionPerformed
        this.executeScript(this.jTextFieldScriptName.getText());
}//GEN-LAST:event_jButtonFlatExecuteActionPerformed

    private void jButtonBrowseScriptnameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBrowseScriptnameActionPerformed
        // Mode 1 is chosen only when VALUE_NATIVE_FILE_DIALOG is exactly "TRUE" (case-sensitive);
        // any other value, for example "true", gives mode 2. A missing key makes equals throw a
        // NullPointerException.
        MecFileChooser fileChooser = new MecFileChooser(this.parentFrame, this.properties.getProperty("VALUE_DIRECTORY_SCRIPTS"),
                this.rb.getResourceString("filechooser.script"), this.properties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE") ? 1 : 2);
        // The chooser is handed the text field itself; the two calls after it read the name from
        // that field.
        fileChooser.browseFilename(this.jTextFieldScriptName);
        this.setButtonStates();
        this.checkNewScript();
}//GEN-LAST:event_jButtonBrowseScriptnameActionPerformed

    @Override
    public boolean canClose() {
        // Nothing blocks closing.
        return (true);
    }

    @Override
    public void beforeClose() throws Exception {
        // Releases the registration made in setProperties.
        this.persistenceManger.unregister();
    }

    @Override
    public JToolBar getToolBar() {
        // Returns the toolbar built in initComponents, which is also in this panel's NORTH slot.
        return (this.jToolBar);
    }

    @Override
    public JMenu[] getMenu() {
        // The panel adds no menus.
        return (null);
    }

    @Override
    public void setProperties(EagleProperties properties, String propertiesFilename, Properties propertiesEagleDescription,
            PersistenceManager persistenceManager, ActualServerInfo actualServerInfo) throws Exception {
        // Host entry point; it must come after setStatusBar, since checkNewScript at the end
        // writes to the status bar.
        this.persistenceManger = persistenceManager;
        this.actualServerInfo = actualServerInfo;
        // Only the script-name field is registered, under this class's fully qualified name.
        this.persistenceManger.register(this.getClass().getName(), new javax.swing.JComponent[]{this.jTextFieldScriptName});
        // Stored before the first checkNewScript so the edit and browse buttons can read their
        // settings.
        this.properties = properties;
        this.setButtonStates();
        this.checkNewScript();
    }

    @Override
    public String getAdditionalWindowTitle() {
        // Returns the localized module title, the same string used for the log window.
        return (this.rb.getResourceString("module.title"));
    }

    @Override
    public ImageIcon getImageIcon() {
        // No icon is supplied for the window.
        return (null);
    }

    @Override
    public void setParentFrame(JFrame parentFrame) {
        // Owner for the RMI sender, editor spawner, file chooser and log window; null until this
        // is called.
        this.parentFrame = parentFrame;
    }

    @Override
    public void setStatusBar(MecStatusBar statusBar) {
        // Must be called before setProperties, because checkNewScript and executeScript write to
        // it.
        this.status = statusBar;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jPanelMain;
    private javax.swing.JLabel jLabelIcon;
    private javax.swing.JPanel jPanelScriptSelect;
    private javax.swing.JTextField jTextFieldScriptName;
    private javax.swing.JLabel jLabelScriptName;
    private javax.swing.JButton jButtonBrowseScriptname;
    private javax.swing.JButton jButtonEditScript;
    private javax.swing.JPanel jPanelDescription;
    private javax.swing.JScrollPane jScrollPaneDescription;
    private javax.swing.JEditorPane jEditorPaneDescription;
    private javax.swing.JPanel jPanelTargets;
    private javax.swing.JScrollPane jScrollPaneTable;
    private javax.swing.JTable jTableTargets;
    private javax.swing.JPanel jPanelProperties;
    private javax.swing.JScrollPane jScrollPaneTableProps;
    private javax.swing.JTable jTableProperties;
    private javax.swing.JToolBar jToolBar;
    private de.dalladex.util.JButtonFlat jButtonFlatExecute;
    private de.dalladex.util.JButtonFlat jButtonFlatRescan;
    // End of variables declaration//GEN-END:variables
}
