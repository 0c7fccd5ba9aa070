/*
 * Shows a modal dialog that reports that no server was found on a host, and lets the user choose
 * between starting a server locally or connecting to a remote host named in a text field. The
 * constructor loads the localized strings first, because initComponents reads every label from
 * them. It then builds the widgets, fills in the host and texts, and sizes the dialog. Each radio
 * change or key release in the host field runs setButtonState, which keeps OK enabled only for a
 * usable choice. Once the dialog is hidden, the caller reads the public flags cancel,
 * startLocalServer and startRemoteServer and, for the remote choice, getRemoteHostName.
 */
package de.dalladex.util.rmi;

import de.dalladex.util.DialogUtil;
import de.dalladex.util.MecResourceBundle;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** A Dialog for the client. It appears if there was no running server detected
 *  at the local host.
 */
public class ClientStartConnectDialog  extends javax.swing.JDialog {
        
        /** MEC resource bundle with all approriate strings in the specified language*/
        protected MecResourceBundle rb = null;
        
        /** Product name of the application witch could not find a server
         */
        protected String productName = null;
        
        /** If the user presses "cancel" this value is true, else false*/
        public boolean cancel = false;
        
        /** If the user wants to start the server locally this value is true */
        public boolean startLocalServer = false;
        
        /** If the user wants to start the server remotely this value is true */
        public boolean startRemoteServer = false;
    
    /** Creates new ClientStartConnectDialog */
    public ClientStartConnectDialog(JFrame parent, String host, String productName) 
    {
        // The dialog is modal, so making it visible blocks the caller until one of the handlers
        // hides it; only then are the result flags meaningful.
        super(parent, true);
        this.productName = productName;
        // Sets the system look and feel for the whole Swing application, before any component here
        // is created so they pick it up; a failure is only printed and the current look stays.
        try{UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());}
        catch( Exception e ){System.out.println(e.getMessage());}
        // The bundle must be loaded before setTitle and initComponents, which read all their texts
        // from rb.
        try{this.rb = (MecResourceBundle)ResourceBundle.getBundle(
            "de.dalladex.util.rmi.ResourceBundleStartConnect",
            Locale.getDefault());}
        catch( MissingResourceException e ){
            // Without the bundle the JVM ends with status -1, so no code below ever runs with rb
            // still null.
            System.out.println("Oops..resource bundle "+e.getClassName() +" not found.");
            System.exit(-1);
        }
        // The title text takes the product name as its only argument, as the {0} in the German
        // title entry shows.
        this.setTitle( rb.getResourceString( "title", new Object[]{this.productName}));
        this.initComponents();
        // The field exists only after initComponents; it starts with the probed host, so choosing
        // the remote option without typing reuses that host.
        jTextFieldServerName.setText( host );
            //radio button group
        ButtonGroup group = new ButtonGroup();
        // Grouping makes the two radio buttons exclusive; since the local option starts selected,
        // exactly one of them is selected at any time.
        group.add( jRadioButtonStartLocalServer );
        group.add( jRadioButtonConnectToRemoteServer );
            //set strings to display
        this.jTextAreaWarning.setText( this.rb.getResourceString( "warning.connect", new Object[]{this.productName, host} ));
        this.jLabelQuestion.setText( rb.getResourceString("question.whatnow"));        
        // Enter in the dialog triggers OK, but only while setButtonState has left it enabled.
        this.getRootPane().setDefaultButton( this.jButtonOk );
        this.pack();        
        // Called after pack, so the dialog's final size is known when it is placed.
        DialogUtil.center(this);
        // Sets the initial OK state; with the local option preselected, OK starts enabled.
        this.setButtonState();
    }
    
    /**
     * Returns the current field text, including the user's edits or an empty string; its content
     * only gates OK when the remote option is chosen.
     */
    public String getRemoteHostName()
    {
        return( this.jTextFieldServerName.getText());
    }
    
    /**
     * OK is enabled if the local option is selected, or if the remote option is selected and the
     * host field holds at least one character. Example: remote selected with an empty field gives
     * false || (true && false), so OK is disabled; typing one letter makes it true.
     */
    protected void setButtonState()
    {
        this.jButtonOk.setEnabled(  
                this.jRadioButtonStartLocalServer.isSelected() ||
                (this.jRadioButtonConnectToRemoteServer.isSelected() && 
                 this.jTextFieldServerName.getText().length() > 0));
    }
    
    
    
	/**
	 * Builds all widgets and wires their listeners; rb must already be set, since each label comes
	 * from it.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
        jPanelButton = new javax.swing.JPanel();
        jButtonOk = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();
        jPanelMain = new javax.swing.JPanel();
        jRadioButtonStartLocalServer = new javax.swing.JRadioButton();
        jRadioButtonConnectToRemoteServer = new javax.swing.JRadioButton();
        jTextFieldServerName = new javax.swing.JTextField();
        jLabelIcon = new javax.swing.JLabel();
        jLabelQuestion = new javax.swing.JLabel();
        jTextAreaWarning = new javax.swing.JTextArea();

        // Closing the window only hides the dialog and sets no flag, so the caller then sees
        // cancel, startLocalServer and startRemoteServer all false.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jPanelButton.setLayout(new java.awt.GridBagLayout());

        jButtonOk.setText(rb.getResourceString("button.ok"));
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 5);
        jPanelButton.add(jButtonOk, gridBagConstraints1);

        jButtonCancel.setText(rb.getResourceString("button.cancel"));
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 10);
        jPanelButton.add(jButtonCancel, gridBagConstraints1);

        getContentPane().add(jPanelButton, java.awt.BorderLayout.SOUTH);

        jPanelMain.setLayout(new java.awt.GridBagLayout());

        jPanelMain.setBorder(new javax.swing.border.TitledBorder(""));
        jRadioButtonStartLocalServer.setLabel(rb.getResourceString("radio.startlocalserver"));
        // The local option starts selected, which is what lets OK be enabled on first display.
        jRadioButtonStartLocalServer.setSelected(true);
        jRadioButtonStartLocalServer.setText(rb.getResourceString("radio.startlocalserver"));
        jRadioButtonStartLocalServer.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jRadioButtonStartLocalServerItemStateChanged(evt);
            }
        });

        // Main panel grid: warning in row 1, question in row 2, the two radio buttons in rows 3
        // and 4 of column 0, and the host field beside the remote option in column 1.
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        jPanelMain.add(jRadioButtonStartLocalServer, gridBagConstraints2);

        jRadioButtonConnectToRemoteServer.setLabel(rb.getResourceString("radio.connecttoremotehost"));
        jRadioButtonConnectToRemoteServer.setText(rb.getResourceString("radio.connecttoremotehost"));
        jRadioButtonConnectToRemoteServer.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jRadioButtonConnectToRemoteServerItemStateChanged(evt);
            }
        });

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 4;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        jPanelMain.add(jRadioButtonConnectToRemoteServer, gridBagConstraints2);

        // Key release rather than key press is used, so the field's text already includes the
        // typed character when setButtonState reads it.
        jTextFieldServerName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextFieldServerNameKeyReleased(evt);
            }
        });

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 4;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 10);
        // weightx 1.0 gives the host field all extra horizontal space when the dialog is wider
        // than needed.
        gridBagConstraints2.weightx = 1.0;
        jPanelMain.add(jTextFieldServerName, gridBagConstraints2);

        // The icon is loaded as a classpath resource by absolute path, from the same location
        // ConnectionBrokenDialog uses.
        jLabelIcon.setIcon(new ImageIcon( this.getClass().getResource( "/de/dalladex/util/rmi/server_no_connect.gif")));
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
        jPanelMain.add(jLabelIcon, gridBagConstraints2);

        // Placeholder text; the constructor replaces it with the localized question after this
        // method returns.
        jLabelQuestion.setText("jLabel2");
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.gridwidth = 2;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new java.awt.Insets(5, 10, 10, 5);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints2.weightx = 1.0;
        jPanelMain.add(jLabelQuestion, gridBagConstraints2);

        // The warning is read-only and uses the control background colour, so it reads like a
        // multi-line label; font style 0 is plain.
        jTextAreaWarning.setEditable(false);
        jTextAreaWarning.setFont(new java.awt.Font("Arial", 0, 12));
        jTextAreaWarning.setBackground(java.awt.SystemColor.control);
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.gridwidth = 2;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 5, 5);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        jPanelMain.add(jTextAreaWarning, gridBagConstraints2);

        getContentPane().add(jPanelMain, java.awt.BorderLayout.CENTER);

	}//GEN-END:initComponents

    /**
     * Both radio handlers react to selection and deselection alike and just re-evaluate the OK
     * state.
     */
    private void jRadioButtonConnectToRemoteServerItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jRadioButtonConnectToRemoteServerItemStateChanged
        this.setButtonState();
    }//GEN-LAST:event_jRadioButtonConnectToRemoteServerItemStateChanged

    private void jRadioButtonStartLocalServerItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jRadioButtonStartLocalServerItemStateChanged
        this.setButtonState();
    }//GEN-LAST:event_jRadioButtonStartLocalServerItemStateChanged

    /**
     * Runs after each key release in the host field, so clearing or filling the field toggles OK
     * at once.
     */
    final void jTextFieldServerNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldServerNameKeyReleased
        this.setButtonState();
    }//GEN-LAST:event_jTextFieldServerNameKeyReleased

    /**
     * Cancel sets only cancel; the two start flags keep their earlier values, false on a first
     * showing.
     */
    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonCancelActionPerformed
        this.cancel = true;
        this.setVisible(false);
    }//GEN-LAST:event_jButtonCancelActionPerformed

    /**
     * Copies the radio selection into the flags; since the group keeps one option selected,
     * exactly one of them becomes true, and cancel is left untouched.
     */
    private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonOkActionPerformed
        this.startLocalServer = this.jRadioButtonStartLocalServer.isSelected();
        this.startRemoteServer = this.jRadioButtonConnectToRemoteServer.isSelected();
        this.setVisible(false);
    }//GEN-LAST:event_jButtonOkActionPerformed
    
    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        // Hiding rather than disposing keeps the dialog and its host field readable by the caller
        // afterwards.
        setVisible(false);
    }//GEN-LAST:event_closeDialog

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jPanelButton;
    private javax.swing.JButton jButtonOk;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JPanel jPanelMain;
    private javax.swing.JRadioButton jRadioButtonStartLocalServer;
    private javax.swing.JRadioButton jRadioButtonConnectToRemoteServer;
    private javax.swing.JTextField jTextFieldServerName;
    private javax.swing.JLabel jLabelIcon;
    private javax.swing.JLabel jLabelQuestion;
    private javax.swing.JTextArea jTextAreaWarning;
    // End of variables declaration//GEN-END:variables
    
        
}
