/*
 * Swing panel where a user picks a source (an EDI file with its format description, or an XML EDI
 * file), a formatting-objects template and a target PDF path. It then sends a command to a server
 * over RMI and writes the returned PDF content to the target file on this machine. setStatusBar
 * and setProperties must have run before Start or the browse buttons are used, because those paths
 * read status, properties and actualServerInfo. The key-release handlers, every browse handler and
 * the radio listener all end in setButtonState, which enables Start only when the selected source,
 * the template and the target are filled in. startGeneration builds the command from the fields,
 * sends it and writes the file, then sets the status bar, sends a log command to the same server
 * and shows the log in a window.
 */
package de.dalladex.eagle.fo;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObjectFO;
import de.dalladex.eagle.clientserver.CommandObjectLog;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.eagle.clientserver.LogWindow;
import de.dalladex.eagle.formatident.FormatIdentHandler;
import de.dalladex.eagle.formatident.FormatIdentifier;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.ExternalEditorSpawner;
import de.dalladex.util.JButtonFlat;
import de.dalladex.util.MecFileChooser;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;
import de.dalladex.util.rmi.RMISender;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This Panel does the interface to the edi data and formatting objects generation
 */
public class FOGeneratorPanel extends JPanel implements IEagleConsole {

    /**Resource bundle to localize the output*/
    protected MecResourceBundle rb = null;
    /**Storage for the eagle properties*/
    protected Properties properties = null;
    /**Holds the parent frame to enable a modal dialog*/
    protected JFrame parentFrame = null;
    /**Hold the presistence manager to save actual states*/
    protected PersistenceManager persistenceManager = null;
    /**Holds the status bar for this panel*/
    protected MecStatusBar status = null;
    /**Holds actual server information*/
    protected ActualServerInfo actualServerInfo = null;

    /** Creates new form FOGeneratorPanel */
    public FOGeneratorPanel() {
        //read the resource bundle for the default locale
        try {
            // Loads the localized strings for the default locale. The cast requires the bundle
            // found under that name to be a MecResourceBundle; only MissingResourceException is
            // caught below.
            this.rb = (MecResourceBundle) ResourceBundle.getBundle("de.dalladex.eagle.fo.ResourceBundleFOGenerator",
                    Locale.getDefault());
        } catch (MissingResourceException e) {
            // When no bundle exists, the name is printed and the constructor returns at once, so
            // initComponents never runs and neither the GUI fields nor the button group are
            // created.
            System.out.println("Oops..resource bundle " + e.getClassName() + " not found.");
            return;
        }
        // Must come after the bundle load, because initComponents reads rb for nearly every label
        // and tooltip. It must also come before the group setup, because the radio buttons only
        // exist once it has run.
        initComponents();
        //add the radiobuttons to a button group
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(this.jRadioButtonEDI);
        buttonGroup.add(this.jRadioButtonXML);
        // initComponents has already attached the item listener, so this selection fires
        // setRadioState. It disables and greys the XML field and its browse button and enables the
        // EDI controls. setButtonState then disables Start, edit and view template, because every
        // text field is still empty. properties is still null here, which neither method reads.
        this.jRadioButtonEDI.setSelected(true);
    }

    /**Start pdf generation*/
    protected void startGeneration() {
        // Taken before any work, so the duration handed to CommandObjectLog covers the parameter
        // check, the server round trip and the file write.
        long startTime = System.currentTimeMillis();
        // Needs setStatusBar to have been called. The module title from the bundle fills the
        // parameter of the "working.on" message.
        this.status.setPredefinedWithParam("working.on", this.rb.getResourceString("module.title"));
        CommandObjectFO commandObject = null;
        // The log list and error object go into the command constructor, which can record
        // parameter problems in them before anything is sent. That is why errorObject is checked
        // before the request.
        ArrayList log = new ArrayList();
        ErrorObject errorObject = new ErrorObject();
        // One sender serves both the generation request and the closing log request. Both go to
        // the server name from actualServerInfo, with the port and service from EagleServer, so
        // setProperties must have supplied actualServerInfo.
        RMISender sender = new RMISender(this.parentFrame,
                this.actualServerInfo.serverName, EagleServer.RMI_PORT, EagleServer.SERVICE_EXECUTE);
        // The mode is read from the radio button at call time. Only the fields of the selected
        // mode reach the command: in EDI mode these are the EDI path, format description,
        // template, the EDI path again and the PDF path.
        if (this.jRadioButtonEDI.isSelected()) {
            commandObject = new CommandObjectFO(this.jTextFieldEDI.getText(),
                    this.jTextFieldFormatDescription.getText(),
                    this.jTextFieldFOTemplate.getText(),
                    this.jTextFieldEDI.getText(),
                    this.jTextFieldPDF.getText(),
                    log, errorObject);
        } else {
            // XML mode uses the five-argument constructor with no format description. The XML path
            // is passed in the first and third positions.
            commandObject = new CommandObjectFO(this.jTextFieldXMLEDI.getText(),
                    this.jTextFieldFOTemplate.getText(),
                    this.jTextFieldXMLEDI.getText(),
                    this.jTextFieldPDF.getText(),
                    log, errorObject);
        }
        //start generation after parameter check
        if (errorObject.noErrorsAndWarnings()) {
            // The reply replaces the local command object. Everything after this line reads the
            // server's copy: its log, error object, PDF content and command type.
            commandObject = (CommandObjectFO) sender.sendRequest(commandObject);
            // From here on, the list and error object built before the call are no longer used.
            // The status bar and log window reflect what the server reported, plus any local write
            // error added below.
            log = commandObject.getLog();
            errorObject = commandObject.getErrorObject();
            //write the pdf to the target file
            try {
                // The PDF content comes back from the server and is written locally, so the target
                // path is read on this client, not on the server. Each char holds one PDF byte.
                OutputStreamWriter fileWriter = new OutputStreamWriter(
                        new FileOutputStream(this.jTextFieldPDF.getText()), "ISO-8859-1");
                // The target path is read from the text field again at write time.
                // FileOutputStream creates the file or overwrites an existing one.
                fileWriter.write(commandObject.getPDF());
                fileWriter.flush();
                fileWriter.close();
                // Appended only after flush and close succeed. An exception from opening, writing
                // or closing skips this entry.
                log.add("Target file written successfully.");
            } catch (Exception e) {
                // A failed write is counted in the server's error object, so the status bar below
                // shows "no.success" even if the server reported nothing. The exception message is
                // added as the log entry.
                errorObject.incErrors();
                log.add(e.getMessage());
            }
        }
        //Everything is done...
        if (errorObject.noErrorsAndWarnings()) {
            // noErrorsAndWarnings treats warnings like errors, so a run with only warnings also
            // ends in "no.success".
            this.status.setPredefined("success");
        } else {
            this.status.setPredefined("no.success");
        }
        //log this operation via command to the server
        CommandObjectLog commandObjectLog = new CommandObjectLog(log, errorObject, 
                commandObject.getCommandType(), CommandConstants.MODE_MANUAL, startTime);
        // Sent in every case, including when the parameter check failed and no generation request
        // went out. In that case the log holds only the local check results and the command type
        // comes from the locally built command. The entry is marked as manual mode, with the start
        // time taken at the top.
        sender.sendRequest(commandObjectLog);
        //show log
        new LogWindow(this.parentFrame, log, this.rb.getResourceString("module.title"), errorObject);
        // Recomputes the buttons once the log window has been created, so the panel ends in a
        // state consistent with the current fields.
        this.setButtonState();
    }

    /**Enables or disbales the buttons in this panel*/
    protected void setButtonState() {
        // Edit and view template only need a non-empty template path; the file itself is not
        // checked. Example: template "" disables both buttons, "a.fo" enables both.
        this.jButtonEditTemplate.setEnabled(
                this.jTextFieldFOTemplate.getText().length() > 0);
            this.jButtonViewTemplate.setEnabled(
                    this.jTextFieldFOTemplate.getText().length() > 0);
        // Start needs a complete source according to sourceIsComplete, plus a template and a
        // target path. Example: EDI mode with "in.edi", "desc.xml" and template "t.fo" but PDF ""
        // keeps Start disabled until a PDF path is typed or browsed.
        this.jButtonFlatStart.setEnabled(
                this.sourceIsComplete() &&
                this.jTextFieldFOTemplate.getText().length() > 0 &&
                this.jTextFieldPDF.getText().length() > 0);
    }

    /**
     *Checks whether the actual source is complete
     */
    protected boolean sourceIsComplete() {
        // Because && binds tighter than ||, this groups as (EDI selected, format description
        // filled, EDI file filled) or (XML selected, XML file filled). Fields of the unselected
        // mode are ignored. In XML mode a filled XML path is enough even with both EDI fields
        // empty, while in EDI mode a filled XML path alone gives false.
        return (
        //edi selected and all fields are filled
        (this.jRadioButtonEDI.isSelected() &&
                this.jTextFieldFormatDescription.getText().length() > 0) &&
                this.jTextFieldEDI.getText().length() > 0
                ||
                //xml edi selected and field
                (this.jRadioButtonXML.isSelected() &&
                        this.jTextFieldXMLEDI.getText().length() > 0));
    }

    /**Set the state depending on the checked radio button to enbale or disable fields*/
    protected void setRadioState() {
        // Each EDI control follows the EDI radio button and each XML control follows the XML
        // button, and the format description label is disabled with its field. The listener runs
        // on both the deselect and the select event of a switch, so the last call sees the settled
        // pair and leaves the two sets enabled opposite to each other.
        this.jTextFieldEDI.setEnabled(this.jRadioButtonEDI.isSelected());
        this.jButtonBrowseEDI.setEnabled(this.jRadioButtonEDI.isSelected());
        this.jTextFieldFormatDescription.setEnabled(
                this.jRadioButtonEDI.isSelected());
        this.jLabelIFormatDescription.setEnabled(this.jRadioButtonEDI.isSelected());
        this.jButtonBrowseFormatDescription.setEnabled(this.jRadioButtonEDI.isSelected());
        this.jButtonBrowseXMLEDI.setEnabled(this.jRadioButtonXML.isSelected());
        this.jTextFieldXMLEDI.setEnabled(this.jRadioButtonXML.isSelected());
        //set background color to a uniform style
        this.jTextFieldEDI.setBackground(this.jTextFieldEDI.isEnabled() ? Color.white : Color.lightGray);
        this.jTextFieldFormatDescription.setBackground(this.jTextFieldFormatDescription.isEnabled() ? Color.white : Color.lightGray);
        this.jTextFieldXMLEDI.setBackground(this.jTextFieldXMLEDI.isEnabled() ? Color.white : Color.lightGray);
        // Switching mode changes which fields sourceIsComplete examines, so the buttons are
        // recomputed here.
        this.setButtonState();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // All components are created first and configured afterwards, so every later statement in
        // this method can refer to any of them.
        this.jToolBar = new javax.swing.JToolBar();
        this.jButtonFlatStart = new JButtonFlat();
        this.jPanelMain = new javax.swing.JPanel();
        this.jPanel = new javax.swing.JPanel();
        this.jPanelInput = new javax.swing.JPanel();
        this.jLabelIFormatDescription = new javax.swing.JLabel();
        this.jTextFieldEDI = new javax.swing.JTextField();
        this.jButtonBrowseEDI = new javax.swing.JButton();
        this.jRadioButtonEDI = new javax.swing.JRadioButton();
        this.jRadioButtonXML = new javax.swing.JRadioButton();
        this.jTextFieldFormatDescription = new javax.swing.JTextField();
        this.jTextFieldXMLEDI = new javax.swing.JTextField();
        this.jButtonBrowseFormatDescription = new javax.swing.JButton();
        this.jButtonBrowseXMLEDI = new javax.swing.JButton();
        this.jPanelOutput = new javax.swing.JPanel();
        this.jLabelPDF = new javax.swing.JLabel();
        this.jTextFieldPDF = new javax.swing.JTextField();
        this.jButtonBrowsePDF = new javax.swing.JButton();
        this.jTextFieldFOTemplate = new javax.swing.JTextField();
        this.jButtonBrowseFOTemplate = new javax.swing.JButton();
        this.jLabelTemplate = new javax.swing.JLabel();
        this.jButtonViewPDF = new javax.swing.JButton();
        this.jButtonEditTemplate = new javax.swing.JButton();
        this.jButtonViewTemplate = new javax.swing.JButton();
        this.jLabelIcon32x32 = new javax.swing.JLabel();
        
        // The toolbar goes to NORTH and the main panel to CENTER.
        this.setLayout(new java.awt.BorderLayout());
        
        // Icons are loaded from absolute class-path locations. The start button is the only
        // control placed on the toolbar that getToolBar hands out.
        this.jButtonFlatStart.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/de/dalladex/eagle/fo/start.gif")));
        this.jButtonFlatStart.setLabel(this.rb.getResourceString("button.start"));
        this.jButtonFlatStart.setText(this.rb.getResourceString("button.start"));
        // Each anonymous listener only forwards to a named private handler further down, where the
        // behaviour lives.
        this.jButtonFlatStart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                FOGeneratorPanel.this.jButtonFlatStartActionPerformed(evt);
            }
        });
        
        this.jToolBar.add(this.jButtonFlatStart);
        
        this.add(this.jToolBar, java.awt.BorderLayout.NORTH);
        
        this.jPanelMain.setLayout(new java.awt.BorderLayout());
        
        this.jPanel.setLayout(new java.awt.GridBagLayout());
        
        this.jPanelInput.setLayout(new java.awt.GridBagLayout());
        
        // The input grid has three rows. Row 1 holds the EDI radio, EDI field and browse button;
        // row 2 the format description label (30-pixel left inset), field and browse button; row 3
        // the XML radio, field and browse button. Only column 1 has weightx 1.0 and fills
        // horizontally, so only the text fields stretch. The border title is a fixed string rather
        // than a bundle entry.
        this.jPanelInput.setBorder(new javax.swing.border.TitledBorder("Source"));
        this.jLabelIFormatDescription.setText(this.rb.getResourceString("label.formatdescription"));
        java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 2;
        gridBagConstraints11.insets = new java.awt.Insets(10, 30, 10, 10);
        gridBagConstraints11.anchor = java.awt.GridBagConstraints.EAST;
        this.jPanelInput.add(this.jLabelIFormatDescription, gridBagConstraints11);
        
        // Each text field gets its own key adapter built with this panel, so typing, not only
        // browsing, can update the button state.
        this.jTextFieldEDI.addKeyListener(new FOGeneratorPanelTextFieldEDIKeyAdapter(this));
        
        gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 1;
        gridBagConstraints11.gridy = 1;
        gridBagConstraints11.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints11.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints11.weightx = 1.0;
        this.jPanelInput.add(this.jTextFieldEDI, gridBagConstraints11);
        
        this.jButtonBrowseEDI.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/de/dalladex/eagle/images/folder.gif")));
        this.jButtonBrowseEDI.setToolTipText(this.rb.getResourceString("button.browse"));
        this.jButtonBrowseEDI.setMargin(new java.awt.Insets(2, 5, 2, 5));
        this.jButtonBrowseEDI.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                FOGeneratorPanel.this.jButtonBrowseEDIActionPerformed(evt);
            }
        });
        
        gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 2;
        gridBagConstraints11.gridy = 1;
        gridBagConstraints11.insets = new java.awt.Insets(10, 5, 10, 10);
        this.jPanelInput.add(this.jButtonBrowseEDI, gridBagConstraints11);
        
        this.jRadioButtonEDI.setLabel(this.rb.getResourceString("label.edidata"));
        // Both radio buttons carry the listener: EDI's deselection fires before XML is selected.
        java.awt.event.ItemListener radioListener = new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                FOGeneratorPanel.this.jRadioButtonEDIItemStateChanged(evt);
            }
        };
        this.jRadioButtonEDI.addItemListener(radioListener);
        this.jRadioButtonXML.addItemListener(radioListener);
        
        gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 1;
        gridBagConstraints11.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints11.anchor = java.awt.GridBagConstraints.WEST;
        this.jPanelInput.add(this.jRadioButtonEDI, gridBagConstraints11);
        
        this.jRadioButtonXML.setLabel(this.rb.getResourceString("label.xmledidata"));
        this.jRadioButtonXML.setText(this.rb.getResourceString("label.xmledidata"));
        gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 3;
        gridBagConstraints11.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints11.anchor = java.awt.GridBagConstraints.WEST;
        this.jPanelInput.add(this.jRadioButtonXML, gridBagConstraints11);
        
        this.jTextFieldFormatDescription.addKeyListener(new FOGeneratorPanelTextFieldFormatDescriptionKeyAdapter(this));
        
        gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 1;
        gridBagConstraints11.gridy = 2;
        gridBagConstraints11.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints11.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints11.weightx = 1.0;
        this.jPanelInput.add(this.jTextFieldFormatDescription, gridBagConstraints11);
        
        this.jTextFieldXMLEDI.addKeyListener(new FOGeneratorPanelTextFieldXMLEDIKeyAdapter(this));
        
        gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 1;
        gridBagConstraints11.gridy = 3;
        gridBagConstraints11.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints11.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints11.weightx = 1.0;
        this.jPanelInput.add(this.jTextFieldXMLEDI, gridBagConstraints11);
        
        this.jButtonBrowseFormatDescription.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/de/dalladex/eagle/images/folder.gif")));
        this.jButtonBrowseFormatDescription.setToolTipText(this.rb.getResourceString("button.browse"));
        this.jButtonBrowseFormatDescription.setMargin(new java.awt.Insets(2, 5, 2, 5));
        this.jButtonBrowseFormatDescription.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                FOGeneratorPanel.this.jButtonBrowseFormatDescriptionActionPerformed(evt);
            }
        });
        
        gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 2;
        gridBagConstraints11.gridy = 2;
        gridBagConstraints11.insets = new java.awt.Insets(10, 5, 10, 10);
        this.jPanelInput.add(this.jButtonBrowseFormatDescription, gridBagConstraints11);
        
        this.jButtonBrowseXMLEDI.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/de/dalladex/eagle/images/folder.gif")));
        this.jButtonBrowseXMLEDI.setToolTipText(this.rb.getResourceString("button.browse"));
        this.jButtonBrowseXMLEDI.setMargin(new java.awt.Insets(2, 5, 2, 5));
        this.jButtonBrowseXMLEDI.addKeyListener(new FOGeneratorPanelButtonBrowseXMLEDIKeyAdapter(this));
        this.jButtonBrowseXMLEDI.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                FOGeneratorPanel.this.jButtonBrowseXMLEDIActionPerformed(evt);
            }
        });
        
        gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 2;
        gridBagConstraints11.gridy = 3;
        gridBagConstraints11.insets = new java.awt.Insets(10, 5, 10, 10);
        this.jPanelInput.add(this.jButtonBrowseXMLEDI, gridBagConstraints11);
        
        // jPanel stacks the input panel in row 1 and the output panel in row 2, both filling in
        // both directions with equal weights. The input panel has no bottom inset and the output
        // panel no top inset, so the two borders sit directly on each other.
        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 1;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints5.insets = new java.awt.Insets(10, 10, 0, 10);
        gridBagConstraints5.weightx = 1.0;
        gridBagConstraints5.weighty = 1.0;
        this.jPanel.add(this.jPanelInput, gridBagConstraints5);
        
        this.jPanelOutput.setLayout(new java.awt.GridBagLayout());
        
        // The output grid has two rows. Row 0 holds the template label, field, edit, view and
        // browse buttons in columns 0 to 4. Row 1 holds the PDF label, field, view PDF in column 3
        // and browse in column 4, leaving column 2 empty so both browse buttons line up in column
        // 4.
        this.jPanelOutput.setBorder(new javax.swing.border.TitledBorder("Target"));
        this.jLabelPDF.setText(this.rb.getResourceString("label.pdf"));
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        this.jPanelOutput.add(this.jLabelPDF, gridBagConstraints2);
        
        this.jTextFieldPDF.addKeyListener(new FOGeneratorPanelTextFieldPDFKeyAdapter(this));
        
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints2.weightx = 1.0;
        this.jPanelOutput.add(this.jTextFieldPDF, gridBagConstraints2);
        
        this.jButtonBrowsePDF.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/de/dalladex/eagle/images/folder.gif")));
        this.jButtonBrowsePDF.setToolTipText(this.rb.getResourceString("button.browse"));
        this.jButtonBrowsePDF.setMargin(new java.awt.Insets(2, 5, 2, 5));
        this.jButtonBrowsePDF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                FOGeneratorPanel.this.jButtonBrowsePDFActionPerformed(evt);
            }
        });
        
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 4;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.insets = new java.awt.Insets(10, 5, 10, 10);
        this.jPanelOutput.add(this.jButtonBrowsePDF, gridBagConstraints2);
        
        this.jTextFieldFOTemplate.addKeyListener(new FOGeneratorPanelTextFieldFOTemplateKeyAdapter(this));
        
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints2.weightx = 1.0;
        this.jPanelOutput.add(this.jTextFieldFOTemplate, gridBagConstraints2);
        
        this.jButtonBrowseFOTemplate.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/de/dalladex/eagle/images/folder.gif")));
        this.jButtonBrowseFOTemplate.setToolTipText(this.rb.getResourceString("button.browse"));
        this.jButtonBrowseFOTemplate.setMargin(new java.awt.Insets(2, 5, 2, 5));
        this.jButtonBrowseFOTemplate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                FOGeneratorPanel.this.jButtonBrowseFOTemplateActionPerformed(evt);
            }
        });
        
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 4;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.insets = new java.awt.Insets(10, 5, 10, 10);
        this.jPanelOutput.add(this.jButtonBrowseFOTemplate, gridBagConstraints2);
        
        this.jLabelTemplate.setText(this.rb.getResourceString("label.fotemplate"));
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        this.jPanelOutput.add(this.jLabelTemplate, gridBagConstraints2);
        
        this.jButtonViewPDF.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/de/dalladex/eagle/images/view_pdf.gif")));
        this.jButtonViewPDF.setToolTipText(this.rb.getResourceString("button.view"));
        this.jButtonViewPDF.setMargin(new java.awt.Insets(2, 5, 2, 5));
        this.jButtonViewPDF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                FOGeneratorPanel.this.jButtonViewPDFActionPerformed(evt);
            }
        });
        
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 3;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.insets = new java.awt.Insets(10, 5, 10, 5);
        this.jPanelOutput.add(this.jButtonViewPDF, gridBagConstraints2);
        
        this.jButtonEditTemplate.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/de/dalladex/eagle/images/edit_xml.gif")));
        this.jButtonEditTemplate.setMargin(new java.awt.Insets(2, 5, 2, 5));
        this.jButtonEditTemplate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                FOGeneratorPanel.this.jButtonEditTamplateActionPerformed(evt);
            }
        });
        
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.insets = new java.awt.Insets(10, 5, 10, 5);
        this.jPanelOutput.add(this.jButtonEditTemplate, gridBagConstraints2);
        
        this.jButtonViewTemplate.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/de/dalladex/eagle/images/view_xml.gif")));
        this.jButtonViewTemplate.setMargin(new java.awt.Insets(2, 5, 2, 5));
        this.jButtonViewTemplate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                FOGeneratorPanel.this.jButtonViewTemplateActionPerformed(evt);
            }
        });
        
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 3;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.insets = new java.awt.Insets(10, 5, 10, 5);
        this.jPanelOutput.add(this.jButtonViewTemplate, gridBagConstraints2);
        
        gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 2;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints5.insets = new java.awt.Insets(0, 10, 10, 10);
        gridBagConstraints5.weightx = 1.0;
        gridBagConstraints5.weighty = 1.0;
        this.jPanel.add(this.jPanelOutput, gridBagConstraints5);
        
        this.jLabelIcon32x32.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/de/dalladex/eagle/fo/printer32x32.gif")));
        gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints5.anchor = java.awt.GridBagConstraints.WEST;
        this.jPanel.add(this.jLabelIcon32x32, gridBagConstraints5);
        
        // Placing jPanel in NORTH of jPanelMain keeps it at its preferred height, so extra
        // vertical space stays below the form instead of stretching the titled panels.
        this.jPanelMain.add(this.jPanel, java.awt.BorderLayout.NORTH);
        
        this.add(this.jPanelMain, java.awt.BorderLayout.CENTER);
        
    }//GEN-END:initComponents

    /**Tries to open the external viewer for xml*/
    private void jButtonViewTemplateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonViewTemplateActionPerformed
        // The viewer program is the VALUE_XML_VIEWER property and its argument is the current
        // template path. setButtonState only enables this button when that path is non-empty.
        ExternalEditorSpawner spawn = new ExternalEditorSpawner(this.parentFrame);
        spawn.start(this.properties.getProperty("VALUE_XML_VIEWER"),
                this.jTextFieldFOTemplate.getText());
    }//GEN-LAST:event_jButtonViewTemplateActionPerformed

    /**Tries to open the external editor for xml*/
    private void jButtonEditTamplateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonEditTamplateActionPerformed
        // Same as the viewer, but using the VALUE_XML_EDITOR property on the same template path.
        ExternalEditorSpawner spawn = new ExternalEditorSpawner(this.parentFrame);
        spawn.start(this.properties.getProperty("VALUE_XML_EDITOR"),
                this.jTextFieldFOTemplate.getText());
    }//GEN-LAST:event_jButtonEditTamplateActionPerformed

    /**Tries to open the external pdf viewer*/
    private void jButtonViewPDFActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonViewPDFActionPerformed
        // Opens whatever is currently typed in the PDF field with VALUE_PDF_VIEWER. setButtonState
        // does not govern this button, so it can be pressed before any PDF exists.
        ExternalEditorSpawner spawn = new ExternalEditorSpawner(this.parentFrame);
        spawn.start(this.properties.getProperty("VALUE_PDF_VIEWER"),
                this.jTextFieldPDF.getText());
    }//GEN-LAST:event_jButtonViewPDFActionPerformed

    /** Start pressed*/
    private void jButtonFlatStartActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonFlatStartActionPerformed
        // Both server requests and the file write run inside this event handler.
        this.startGeneration();
    }//GEN-LAST:event_jButtonFlatStartActionPerformed

    /** select the target pdf file*/
    private void jButtonBrowsePDFActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBrowsePDFActionPerformed
        // The chooser starts in the formatting-objects directory. The last argument is 1 only when
        // VALUE_NATIVE_FILE_DIALOG equals exactly "TRUE" (case-sensitive, so "true" gives 2). The
        // property must be present, since equals is called on its value.
        MecFileChooser fileChooser = new MecFileChooser(this.parentFrame,
                this.properties.getProperty("VALUE_DIRECTORY_FORMATTINGOBJECTS"),
                this.rb.getResourceString("filechooser.pdf"),
                this.properties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE") ? 1 : 2);
        // browseFilename receives the text field itself. setButtonState runs right after it,
        // because a value placed there programmatically raises no key event.
        fileChooser.browseFilename(this.jTextFieldPDF, new String[]{".pdf"});
        this.setButtonState();
    }//GEN-LAST:event_jButtonBrowsePDFActionPerformed

    /** select the template*/
    private void jButtonBrowseFOTemplateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBrowseFOTemplateActionPerformed
        // Templates are browsed in the same formatting-objects directory as the PDF target,
        // filtered to ".fo".
        MecFileChooser fileChooser = new MecFileChooser(this.parentFrame,
                this.properties.getProperty("VALUE_DIRECTORY_FORMATTINGOBJECTS"),
                this.rb.getResourceString("filechooser.fotemplate"),
                this.properties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE") ? 1 : 2);
        fileChooser.browseFilename(this.jTextFieldFOTemplate,
                new String[]{".fo"});
        this.setButtonState();
    }//GEN-LAST:event_jButtonBrowseFOTemplateActionPerformed
    
    /** Find xml input file */
    private void jButtonBrowseXMLEDIActionPerformed(java.awt.event.ActionEvent evt) {
        // XML sources start in the same EDI input directory as the EDI browse button, but are
        // filtered to ".xml".
        MecFileChooser fileChooser = new MecFileChooser(this.parentFrame,
                this.properties.getProperty("VALUE_DIRECTORY_EDIDATA_IN"),
                this.rb.getResourceString("filechooser.edidata"),
                this.properties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE") ? 1 : 2);
        fileChooser.browseFilename(this.jTextFieldXMLEDI, new String[]{".xml"});
        this.setButtonState();
    }

    /** on key event: setButtonState*/
    final void jButtonBrowseXMLEDIKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jButtonBrowseXMLEDIKeyReleased
        // Package-private like the other key-release handlers, unlike the private action handlers,
        // so other classes in this package can call it. It only recomputes the button state.
        this.setButtonState();
    }//GEN-LAST:event_jButtonBrowseXMLEDIKeyReleased
    
    /** Define format description xml file*/
    private void jButtonBrowseFormatDescriptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBrowseFormatDescriptionActionPerformed
        // Uses VALUE_DIRECTORY_FORMATDESCRIPTION, the same directory the EDI browse handler passes
        // to format identification.
        MecFileChooser fileChooser = new MecFileChooser(this.parentFrame,
                this.properties.getProperty("VALUE_DIRECTORY_FORMATDESCRIPTION"),
                this.rb.getResourceString("filechooser.formatdescription"),
                this.properties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE") ? 1 : 2);
        fileChooser.browseFilename(this.jTextFieldFormatDescription,
                new String[]{".xml"});
        this.setButtonState();
    }//GEN-LAST:event_jButtonBrowseFormatDescriptionActionPerformed
    
    /** Find edi input file */
    private void jButtonBrowseEDIActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBrowseEDIActionPerformed
        // Of all the browse buttons, only this one runs format identification after choosing.
        MecFileChooser fileChooser = new MecFileChooser(this.parentFrame,
                this.properties.getProperty("VALUE_DIRECTORY_EDIDATA_IN"),
                this.rb.getResourceString("filechooser.edidata"),
                this.properties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE") ? 1 : 2);
        // No extension list is passed here, unlike the other browse buttons.
        fileChooser.browseFilename(this.jTextFieldEDI);
        // autoIdentFormat gets this panel, the path now in the EDI field, the format description
        // text field and its directory, and returns an identifier or null.
        FormatIdentHandler formatIdentHandler = new FormatIdentHandler();
        FormatIdentifier identifier = formatIdentHandler.autoIdentFormat(this,
                this.jTextFieldEDI.getText(), this.jTextFieldFormatDescription,
                this.properties.getProperty("VALUE_DIRECTORY_FORMATDESCRIPTION"));
        // A template is proposed only when identification returned a result, that result reports
        // an identified format, and the template field is still empty. A path already in the field
        // is never replaced.
        if (identifier != null && identifier.formatIsIdentified() && this.jTextFieldFOTemplate.getText().length() == 0) {
            try {
                //compute the filename, standard.message.fo
                String foFile = this.properties.getProperty("VALUE_DIRECTORY_FORMATTINGOBJECTS") +
                        identifier.getStandard();
                // The name is directory + standard, then "." + the first message entry if it is
                // non-null and non-empty, then ".fo". Example: directory "fo/", standard
                // "EDIFACT", message "INVOIC" gives "fo/EDIFACT.INVOIC.fo"; an empty message gives
                // "fo/EDIFACT.fo". The directory is joined without a separator, so its value must
                // end with one, and the message array needs at least one element.
                if (identifier.getMessage()[0] != null && identifier.getMessage()[0].length() > 0) {
                    foFile += "." + identifier.getMessage()[0];
                }
                foFile += ".fo";
                this.jTextFieldFOTemplate.setText(foFile);
            } catch (EagleException e) {
                // An EagleException from getStandard or getMessage leaves the template field
                // unchanged and is only printed to standard output.
                System.out.println(e);
            }
        }
        // Runs whether or not a template was proposed, so Start can become enabled right after
        // this single browse when identification supplied the missing fields.
        this.setButtonState();
    }//GEN-LAST:event_jButtonBrowseEDIActionPerformed
    
    /** on key event: setButtonState*/
    final void jTextFieldPDFKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldPDFKeyReleased
        this.setButtonState();
    }//GEN-LAST:event_jTextFieldPDFKeyReleased
    
    /** on key event: setButtonState*/
    final void jTextFieldFOTemplateKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldFOTemplateKeyReleased
        this.setButtonState();
    }//GEN-LAST:event_jTextFieldFOTemplateKeyReleased
    
    /** on key event: setButtonState*/
    final void jTextFieldXMLEDIKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldXMLEDIKeyReleased
        this.setButtonState();
    }//GEN-LAST:event_jTextFieldXMLEDIKeyReleased
    
    /** on key event: setButtonState*/
    final void jTextFieldFormatDescriptionKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldFormatDescriptionKeyReleased
        this.setButtonState();
    }//GEN-LAST:event_jTextFieldFormatDescriptionKeyReleased
    
    /** on key event: setButtonState*/
    final void jTextFieldEDIKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldEDIKeyReleased
        // Typing in the EDI field only recomputes the buttons; format identification and template
        // proposal happen only through the browse button.
        this.setButtonState();
    }//GEN-LAST:event_jTextFieldEDIKeyReleased
    
    /** The radio button input method state was changed*/
    private void jRadioButtonEDIItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jRadioButtonEDIItemStateChanged
        // Registered on both radio buttons, so it runs for the deselection and the selection of
        // each switch. setRadioState only reads the current selections, so the calls converge on
        // the same final state.
        this.setRadioState();
    }//GEN-LAST:event_jRadioButtonEDIItemStateChanged

    /**Notifies the module to check whether it is ready to close, parameter
     * changes unsaved...*/
    public boolean canClose() {
        // Always reports ready; the panel tracks no unsaved changes.
        return (true);
    }

    /**Notifies the module to prepare for close, e.g. deregister listeners*/
    public void beforeClose() {
        // persistenceManager is null until setProperties runs, so this requires setProperties
        // first. It ends the registration made there.
        this.persistenceManager.unregister();
    }

    /**deliveres a tool bar for the module which should be added
     */
    public javax.swing.JToolBar getToolBar() {
        // Returns the toolbar holding the start button. The same instance is already in this
        // panel's NORTH region, and adding a Swing component to another container removes it from
        // its current one.
        return (this.jToolBar);
    }

    /**deliveres a menu for the module or null for no menu*/
    public javax.swing.JMenu[] getMenu() {
        // Returns null, which the method's contract allows as "no menu".
        return (null);
    }

    /**Sets all relevant modules properties to this modul.
     *@param properties properties of the main frame
     *@param propertiesFilename the name of the properties file
     *@param propertiesEagleDescription eagle description properties
     *@param persistenceManager Holds the states of the ui controls
     *@param actualServerInfo actual server information
     *@see PersistenceManager
     */
    public void setProperties(
            EagleProperties properties, String propertiesFilename, Properties propertiesEagleDescription,
            PersistenceManager persistenceManager, ActualServerInfo actualServerInfo) {
        // EagleProperties is stored in a Properties field, and the browse and viewer handlers
        // later read keys such as VALUE_NATIVE_FILE_DIALOG from it. propertiesFilename and
        // propertiesEagleDescription are not kept.
        this.properties = properties;
        this.actualServerInfo = actualServerInfo;
        this.persistenceManager = persistenceManager;
        // Registers under the class name with the five path fields, so their contents are what the
        // persistence manager handles; the radio selection is not in the list. initComponents must
        // have run so these fields are not null.
        this.persistenceManager.register(this.getClass().getName(),
                new JComponent[]{
                    this.jTextFieldEDI,
                    this.jTextFieldFOTemplate,
                    this.jTextFieldFormatDescription,
                    this.jTextFieldPDF,
                    this.jTextFieldXMLEDI
                });
        // Brings the buttons in line with whatever the text fields hold once registration is done.
        this.setButtonState();
    }

    /**An additional titlebar string, e.g. "- comfigure" or "you are here"*/
    public String getAdditionalWindowTitle() {
        // Same bundle key that titles the status message and the log window in startGeneration.
        return (this.rb.getResourceString("module.title"));
    }

    /**Gets an image icon of this module*/
    public ImageIcon getImageIcon() {
        // No module icon is provided.
        return (null);
    }

    /**set the parent frame to enable a modal dialog*/
    public void setParentFrame(JFrame parentFrame) {
        // The file choosers, editor spawner, RMI sender and log window all receive this frame.
        this.parentFrame = parentFrame;
    }

    /**Sets the module from the main frame where the status can be set - everything can
     * use this status bar if necessary.
     *@param statusBar status bar to set
     */
    public void setStatusBar(MecStatusBar statusBar) {
        // startGeneration writes to this status bar, so it must be set before Start is pressed.
        this.status = statusBar;
    }

    //GUI ELEMENTS
    private javax.swing.JButton jButtonBrowseEDI;
    private javax.swing.JButton jButtonBrowseFOTemplate;
    private javax.swing.JButton jButtonBrowseFormatDescription;
    private javax.swing.JButton jButtonBrowsePDF;
    private javax.swing.JButton jButtonBrowseXMLEDI;
    private javax.swing.JButton jButtonEditTemplate;
    /**
     * The start button, the only control on the toolbar.
     */
    private JButtonFlat jButtonFlatStart;
    private javax.swing.JButton jButtonViewPDF;
    private javax.swing.JButton jButtonViewTemplate;
    private javax.swing.JLabel jLabelIFormatDescription;
    private javax.swing.JLabel jLabelIcon32x32;
    private javax.swing.JLabel jLabelPDF;
    private javax.swing.JLabel jLabelTemplate;
    private javax.swing.JPanel jPanel;
    private javax.swing.JPanel jPanelInput;
    private javax.swing.JPanel jPanelMain;
    private javax.swing.JPanel jPanelOutput;
    /**
     * Source-mode radio buttons. The constructor joins them in a ButtonGroup after initComponents,
     * and their item listener drives setRadioState.
     */
    private javax.swing.JRadioButton jRadioButtonEDI;
    private javax.swing.JRadioButton jRadioButtonXML;
    /**
     * EDI file path. It feeds format identification and appears twice in the EDI-mode command.
     */
    private javax.swing.JTextField jTextFieldEDI;
    /**
     * Template path, checked by setButtonState. The EDI browse handler can fill it automatically
     * while it is empty.
     */
    private javax.swing.JTextField jTextFieldFOTemplate;
    private javax.swing.JTextField jTextFieldFormatDescription;
    /**
     * Target PDF path. startGeneration writes the server's PDF content to it, and the view PDF
     * button opens it.
     */
    private javax.swing.JTextField jTextFieldPDF;
    private javax.swing.JTextField jTextFieldXMLEDI;
    /**
     * Holds only the start button and is handed out by getToolBar.
     */
    private javax.swing.JToolBar jToolBar;
        
}
