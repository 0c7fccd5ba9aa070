/*
 * Shows a modal dialog telling the user that the client could not reach the server at a given host
 * and port, and asks whether to retry. The constructor loads the localized strings, builds the
 * widgets, then fills in the title and message and sizes the dialog. The result starts out
 * canceled and only the Retry button clears it, so Cancel and closing the window both read as
 * canceled through isCanceled. RMISender.sendRequest shows this dialog after each failed lookup
 * and keeps retrying while isCanceled returns false.
 */
package de.dalladex.util.rmi;

import de.dalladex.util.DialogUtil;
import de.dalladex.util.MecResourceBundle;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/** A Dialog for the client. It appears if the connection to the server
 *  brakes down.
 */
public class ConnectionBrokenDialog 
				extends javax.swing.JDialog{
        
        /** MEC resource bundle with all approriate strings in the specified language*/
        protected MecResourceBundle rb = null;
        
        /** If the user presses "cancel" this value is true, else false*/
        protected boolean cancel = true;
        
    /** Creates new ConnectionBrokenDialog */
    public ConnectionBrokenDialog( JFrame parent, String host, int port )
    {
        // Modal, so the caller's show call returns only after a button or the window close hides
        // the dialog.
        super(parent, true);
        // Loaded first because initComponents reads the button labels from rb.
        try{this.rb = (MecResourceBundle)ResourceBundle.getBundle(
            "de.dalladex.util.rmi.ResourceBundleConnectionBroken",
            Locale.getDefault());}
        catch( MissingResourceException e ){
            // Without the bundle the JVM ends with status -1 instead of building a dialog with no
            // texts.
            System.out.println("Oops..resource bundle "+e.getClassName() +" not found.");
            System.exit(-1);
        }
        this.initComponents();
        // The title arguments are the host and the port as text; for host "srv" and port 2000, "No
        // connection to {0}:{1}" becomes "No connection to srv:2000".
        this.setTitle( this.rb.getResourceString("title", new Object[]{host,Integer.toString(port)}) );
        // The message goes into a read-only editor pane inside a scroll pane, so a long text
        // scrolls instead of growing the dialog.
        this.jEditorPane.setText( rb.getResourceString("text"));
        this.pack();
        DialogUtil.center(this);
    }
    
    /**
     * True unless Retry was pressed; it is meaningful only after the dialog has been hidden.
     */
    public boolean isCanceled()
    {
        return( cancel );
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanelButton = new javax.swing.JPanel();
        jButtonRetry = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();
        jPanelMain = new javax.swing.JPanel();
        jLabelIcon = new javax.swing.JLabel();
        jScrollPane = new javax.swing.JScrollPane();
        jEditorPane = new javax.swing.JEditorPane();

        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jPanelButton.setLayout(new java.awt.GridBagLayout());

        jButtonRetry.setLabel(rb.getResourceString("button.retry"));
        jButtonRetry.setText(rb.getResourceString("button.retry"));
        jButtonRetry.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRetryActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 5);
        jPanelButton.add(jButtonRetry, gridBagConstraints1);

        jButtonCancel.setLabel(rb.getResourceString("button.cancel"));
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

        // A fixed preferred and minimum size makes pack give the main area the same size whatever
        // the message length.
        jPanelMain.setPreferredSize(new java.awt.Dimension(382, 210));
        jPanelMain.setMinimumSize(new java.awt.Dimension(382, 210));
        jLabelIcon.setIcon(new ImageIcon( this.getClass().getResource( "/de/dalladex/util/rmi/server_no_connect.gif")));
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        jPanelMain.add(jLabelIcon, gridBagConstraints2);

        // The editor pane's own small sizes leave sizing to the scroll pane, which fills the rest
        // of the panel through fill BOTH and weights of 1.0.
        jEditorPane.setPreferredSize(new java.awt.Dimension(35, 17));
        jEditorPane.setEditable(false);
        jEditorPane.setFont(new java.awt.Font("Arial", 0, 11));
        jEditorPane.setBackground(java.awt.SystemColor.control);
        jEditorPane.setMinimumSize(new java.awt.Dimension(35, 17));
        jScrollPane.setViewportView(jEditorPane);

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        jPanelMain.add(jScrollPane, gridBagConstraints2);

        getContentPane().add(jPanelMain, java.awt.BorderLayout.CENTER);

	}//GEN-END:initComponents

    /**
     * Only Retry clears the initial true value of cancel.
     */
    private void jButtonRetryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonRetryActionPerformed
        this.cancel = false;
        this.setVisible(false);
    }//GEN-LAST:event_jButtonRetryActionPerformed

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonCancelActionPerformed
        // Cancel leaves cancel at true and just hides the dialog.
        this.setVisible(false);
    }//GEN-LAST:event_jButtonCancelActionPerformed
    
    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        // Closing the window hides the dialog just as Cancel does, so the result stays canceled.
        setVisible(false);
    }//GEN-LAST:event_closeDialog

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jPanelButton;
    private javax.swing.JButton jButtonRetry;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JPanel jPanelMain;
    private javax.swing.JLabel jLabelIcon;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JEditorPane jEditorPane;
    // End of variables declaration//GEN-END:variables
    
}
