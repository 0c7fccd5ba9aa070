/*
 * Wraps a company or person input panel in a dialog with OK and Cancel buttons and a matching
 * 32x32 icon. The constructor builds the components, puts the given panel in the center, hands the
 * OK button to the panel so the panel can enable or disable it, and packs. Cancel and the window's
 * close button hide the dialog and mark the panel as cancelled before disposing it. OK only hides
 * and disposes, so whatever was typed stays in the panel for the caller to read.
 */
package de.dalladex.eagle.address;

import de.dalladex.util.MecResourceBundle;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.sql.Connection;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**A dialog to display the company panel or the
 *persons panel. It is used to externalize these panels into an OK-Dialog.
 *@see de.dalladex.eagle.address.PanelCompany
 *@see de.dalladex.eagle.address.PanelPerson
 */
public class ExternalOkFrame extends JDialog {

    protected MecResourceBundle rb = null;
	protected JPanel panel = null;
	
    protected Connection connection = null;

    public ExternalOkFrame( Frame parent, boolean modal, JPanel panel,
							Connection connection, String title, MecResourceBundle rb ) {
		super( parent, title, modal );
		
        // rb must be assigned before initComponents, which reads the Cancel label from it.
        this.rb = rb;
		this.connection = connection;
		this.panel = panel;
        initComponents();
		// jPanelCenter only exists after initComponents, so this add cannot move above that call.
		jPanelCenter.add( "Center", panel );
		// PanelCompany enables the OK button only while its name field is non-empty, so OK starts
		// disabled for an empty company form.
		if( panel instanceof PanelCompany ){
			((PanelCompany)panel).setButton( jButtonOk );
			jLabelIcon.setIcon( new ImageIcon( getClass().getResource("/de/dalladex/eagle/address/company32x32.gif") ));
		}
		if( panel instanceof PanelPerson ){
			((PanelPerson)panel).setButton( jButtonOk );
			jLabelIcon.setIcon( new ImageIcon( getClass().getResource("/de/dalladex/eagle/address/person32x32.gif") ));
		}
		pack();
    }

    /**A button to click OK*/
    private javax.swing.JButton jButtonOk;
    /**A button to click CANCEL*/
    private javax.swing.JButton jButtonCancel;
    /**displays the externalized input panel*/
    private javax.swing.JPanel jPanelCenter;
    private javax.swing.JPanel jPanelMain;
    /**Panel that contains the OK/CANCEL button at the bottom here*/
    private javax.swing.JPanel jPanel;
    private javax.swing.JLabel jLabelIcon;

    private void initComponents() {
        jPanel = new javax.swing.JPanel();
        jButtonOk = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();
        jPanelMain = new javax.swing.JPanel();
        jPanelCenter = new javax.swing.JPanel();
        jLabelIcon = new JLabel();
        // Closing the window goes through closeDialog, which behaves exactly like Cancel, so the
        // panel is marked cancelled.
        addWindowListener( new java.awt.event.WindowAdapter()
		{
            public void windowClosing( java.awt.event.WindowEvent evt )
			{
                closeDialog( evt );
            }
        } );
        jPanel.setLayout( new java.awt.GridBagLayout() );
        // The OK label is a fixed string, while the Cancel label comes from the resource bundle.
        jButtonOk.setLabel( "OK" );
        jButtonOk.addActionListener( new java.awt.event.ActionListener()
		{
            public void actionPerformed( java.awt.event.ActionEvent evt )
			{
                jButtonOkActionPerformed( evt );
            }
        } );
        java.awt.GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new java.awt.Insets( 10, 10, 10, 10 );
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.SOUTH;
        jPanel.add( jButtonOk, gridBagConstraints1 );
        jButtonCancel.setLabel( rb.getResourceString( "button.cancel" ) );
        jButtonCancel.setText( rb.getResourceString( "button.cancel" ) );
        jButtonCancel.addActionListener( new java.awt.event.ActionListener()
		{
            public void actionPerformed( java.awt.event.ActionEvent evt )
			{
                jButtonCancelActionPerformed( evt );
            }
        } );
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new java.awt.Insets( 10, 10, 10, 10 );
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.SOUTH;
        jPanel.add( jButtonCancel, gridBagConstraints1 );
        // The button row sits at the south edge and the icon with the input panel fill the center
        // of the content pane.
        getContentPane().add( jPanel, java.awt.BorderLayout.SOUTH );
        jPanelMain.setLayout( new java.awt.GridBagLayout() );
        jPanelMain.setBorder( new javax.swing.border.TitledBorder( "" ) );
        jPanelCenter.setLayout( new java.awt.BorderLayout() );
        // Gives the embedded panel at least 300x200 pixels before pack sizes the dialog.
        jPanelCenter.setPreferredSize( new java.awt.Dimension( 300, 200 ) );
        jPanelCenter.setMinimumSize( new java.awt.Dimension( 300, 200 ) );
        java.awt.GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        // Fill BOTH with weights of 1.0 makes the input panel take up any extra space when the
        // dialog is resized.
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new java.awt.Insets( 10, 10, 10, 10 );
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        jPanelMain.add( jPanelCenter, gridBagConstraints2 );
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.insets = new Insets( 10, 10, 10, 10 );
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        jPanelMain.add( jLabelIcon, gridBagConstraints2 );
        getContentPane().add( jPanelMain, java.awt.BorderLayout.CENTER );
    }

    private void jButtonCancelActionPerformed( java.awt.event.ActionEvent evt ) {
        // The panel is flagged as cancelled after the dialog is hidden. A caller that asks the
        // panel for its data afterwards, for example PanelCompany.getCompany, then receives null.
        this.setVisible( false );
		if( panel instanceof PanelPerson ){
			((PanelPerson)panel).cancel();
		}
		if( panel instanceof PanelCompany ){
			((PanelCompany)panel).cancel();
		}
        this.dispose();
    }

    private void jButtonOkActionPerformed( java.awt.event.ActionEvent evt ) {
        this.setVisible( false );
		// Nothing is saved here: the caller reads the panel and writes its company or person.
        this.dispose();
    }

    /** Closes the dialog as Cancel does */
    final void closeDialog( java.awt.event.WindowEvent evt )
	{
        // The event is ignored by the handler, so null is passed.
        jButtonCancelActionPerformed( null );
    };
}
