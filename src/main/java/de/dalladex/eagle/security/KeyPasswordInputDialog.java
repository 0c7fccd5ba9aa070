/*
 * Modal Swing dialog that asks for a key passphrase and keeps it as a char array. The constructor
 * loads the localized bundle, builds the widgets, titles the dialog with the given id and centers
 * it. The caller then shows it, which blocks until OK or Cancel hides it, and reads the result
 * through getPassword. OK copies the field's characters into password and Cancel sets it to null.
 * dispose, which closing the window also reaches, overwrites the kept characters with zeros before
 * releasing the dialog.
 */
package de.dalladex.eagle.security;

import de.dalladex.eagle.EagleException;
import de.dalladex.util.MecResourceBundle;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class KeyPasswordInputDialog extends javax.swing.JDialog
{
    /**Contains the localized resources*/
    protected MecResourceBundle            rb = null;    
    
    /**
     * Result of the last OK press, or null before any press and after Cancel. getPassword hands
     * out this same array, so dispose zeroing it also clears the array a caller still holds.
     */
    protected char[] password = null;
    
    public KeyPasswordInputDialog( javax.swing.JFrame aframe, String id ) throws Exception
    {
        // Passing true makes the dialog modal, so showing it blocks the calling code until the
        // dialog is hidden.
        super( aframe, true );
        try 
        {
            // The bundle must load before initComponents, because every label and button text
            // there is read from rb. The cast requires the loaded bundle to be a
            // MecResourceBundle.
            rb = (MecResourceBundle)ResourceBundle.getBundle( 
            	"de.dalladex.eagle.security.ResourceBundleKeyPassword",
                Locale.getDefault() );
        }
        catch( MissingResourceException e )
        {
            System.out.println("Oops..resource bundle "+e.getClassName()+" not found.");
            // A missing bundle aborts construction with an EagleException, so no dialog is built
            // without its texts.
            throw new EagleException("Oops..resource bundle "+e.getClassName()+" not found.");
        }    	
        //init the swing components
        initComponents();
        // The id is passed as the format argument of the title resource, so the title text
        // includes the given id.
        this.setTitle( rb.getResourceString( "title", new Object[]{ id } ) );
        //set the ok button as default
        this.getRootPane().setDefaultButton( this.jButtonOk );
        // Centering runs last because it packs the finished layout in order to measure it.
        this.center();
    }
    
    /**
     * Packs the dialog to its preferred size, then places it in the middle of the screen. On a
     * 1024x768 screen a 300x200 dialog gets its top-left corner at (362, 284). A dialog larger
     * than the screen gets a negative coordinate.
     */
    public void center()
    {
        this.pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = this.getSize();
        int loationX = (int)(screenSize.width - dialogSize.width)/2;
        int loationY = (int)(screenSize.height - dialogSize.height)/2;    
        this.setLocation(loationX,loationY);    
    }
    
    /**
     * Returns null when Cancel was pressed or OK never was.
     */
    public char[] getPassword()
    {
    	return( this.password );
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanelMain = new javax.swing.JPanel();
        jLabelIcon = new javax.swing.JLabel();
        jLabelQuestion = new javax.swing.JLabel();
        jPasswordField = new javax.swing.JPasswordField();
        jCheckBoxPlainText = new javax.swing.JCheckBox();
        jPanelButton = new javax.swing.JPanel();
        jButtonOk = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();

        // Closing the window goes through closeDialog, which disposes the dialog and so wipes any
        // kept password. Cancel, by contrast, only hides the dialog.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jPanelMain.setLayout(new java.awt.GridBagLayout());

        jPanelMain.setBorder(new javax.swing.border.TitledBorder(""));
        jLabelIcon.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/security/key32x32.gif")));
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 5, 10);
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.weightx = 1.0;
        jPanelMain.add(jLabelIcon, gridBagConstraints1);

        jLabelQuestion.setText(rb.getResourceString("insert.passphrase"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 10, 10);
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.weightx = 1.0;
        jPanelMain.add(jLabelQuestion, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        // The password field sits in row 3 and the checkbox in row 2, so the checkbox appears
        // above the field.
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 10, 10);
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.weightx = 1.0;
        jPanelMain.add(jPasswordField, gridBagConstraints1);

        jCheckBoxPlainText.setLabel("Plain");
        jCheckBoxPlainText.setText(rb.getResourceString("enable.plaintext"));
        jCheckBoxPlainText.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxPlainTextActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 5, 10);
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.weightx = 1.0;
        jPanelMain.add(jCheckBoxPlainText, gridBagConstraints1);

        getContentPane().add(jPanelMain, java.awt.BorderLayout.CENTER);

        jPanelButton.setLayout(new java.awt.GridBagLayout());

        jButtonOk.setText(rb.getResourceString("button.ok"));
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanelButton.add(jButtonOk, gridBagConstraints2);

        jButtonCancel.setText(rb.getResourceString("button.cancel"));
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanelButton.add(jButtonCancel, gridBagConstraints2);

        getContentPane().add(jPanelButton, java.awt.BorderLayout.SOUTH);
    }//GEN-END:initComponents

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonCancelActionPerformed
    	// Null tells the caller the prompt was cancelled. hide only ends the modal wait; the
    	// dialog is not disposed here.
    	this.password = null;
    	this.hide();
    	
    }//GEN-LAST:event_jButtonCancelActionPerformed

    private void jCheckBoxPlainTextActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBoxPlainTextActionPerformed
    	if( jCheckBoxPlainText.isSelected() )
    	{
    		// An echo char of 0 makes the field show the typed characters as plain text.
    		jPasswordField.setEchoChar( (char)0 );
    	}
    	else
    	{
    		// Unchecking restores '*' as the mask character.
    		jPasswordField.setEchoChar( '*' );
    	}
    	// Reinstalls the field's UI delegate so it repaints with the new echo setting.
    	this.jPasswordField.updateUI();
    }//GEN-LAST:event_jCheckBoxPlainTextActionPerformed

    private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonOkActionPerformed
    	// JPasswordField.getPassword returns a new char array on each call, so this copy is
    	// separate from the field's own contents.
    	this.password = jPasswordField.getPassword();
    	// Hiding ends the modal wait. The dialog and the stored password stay until dispose.
    	this.hide();    	
    }//GEN-LAST:event_jButtonOkActionPerformed

    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        this.setVisible( false );
        this.dispose();
    }//GEN-LAST:event_closeDialog

    /**
     * Zeroes the stored password before releasing the window resources, so its characters do not
     * linger after the dialog is gone. With no stored password it only disposes.
     */
    public void dispose()
    {
        if( this.password != null )
        {
            java.util.Arrays.fill( this.password, (char)0 );
        }
        super.dispose();
    }
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jPanelMain;
    private javax.swing.JLabel jLabelIcon;
    private javax.swing.JLabel jLabelQuestion;
    /**
     * Masks the input. Its echo char is toggled by the plain-text checkbox.
     */
    private javax.swing.JPasswordField jPasswordField;
    private javax.swing.JCheckBox jCheckBoxPlainText;
    private javax.swing.JPanel jPanelButton;
    private javax.swing.JButton jButtonOk;
    private javax.swing.JButton jButtonCancel;
    // End of variables declaration//GEN-END:variables
}
