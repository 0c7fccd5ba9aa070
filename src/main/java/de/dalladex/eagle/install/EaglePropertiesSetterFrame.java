/*
 * Shows a PropertiesEditor bound to the eagle properties, with a Finish button below it. The
 * constructor builds the layout, loads the properties into the editor and hides the editor's
 * toolbar. Finish clicks that hidden toolbar's first button so the edits reach eagleProperties,
 * stores them to properties/eagle.properties, and then hides and disposes the frame. Closing the
 * window only hides and disposes it. Either way, hiding the frame releases the wait loop in
 * EaglePropertiesSetter.
 */
package de.dalladex.eagle.install;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.eagle.properties.PropertiesEditor;
import de.dalladex.util.DialogUtil;
import de.dalladex.util.MecResourceBundle;

import java.util.Properties;

import javax.swing.JToolBar;
import javax.swing.UIManager;

public class EaglePropertiesSetterFrame extends javax.swing.JFrame
{
	MecResourceBundle rb = null;
	PropertiesEditor propertiesEditor = null;
	EagleProperties eagleProperties = null;
    
    /** Creates new form EaglePropertiesSetterFrame */
    public EaglePropertiesSetterFrame( EagleProperties eagleProperties, Properties eaglePropertiesDescription, MecResourceBundle rb, ActualServerInfo actualServerInfo ) 
    {
        try
		{
		    // The look and feel is set before any component is created, so the new components pick
		    // it up. A failure is only logged, and the default look stays.
		    javax.swing.UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
		}
		catch (Exception e)
		{
		    System.out.println( e.getMessage() );
		}
        try
        {
            propertiesEditor = new PropertiesEditor();
        }
        catch (Exception e)
        {
            System.out.println( e );
        }
        // The bundle must be set before initComponents, which reads the button label from it.
        this.rb = rb;
        initComponents ();
        this.eagleProperties = eagleProperties;
        // "Center" is the BorderLayout position within jPanelPropertiesEditor, whose layout
        // initComponents sets.
        jPanelPropertiesEditor.add( "Center", propertiesEditor );
        this.setIconImage( propertiesEditor.getImageIcon().getImage() );
        this.setTitle( eagleProperties.productProperties.getProductName() +
            " " + eagleProperties.productProperties.getVersion() + 
            " " + eagleProperties.productProperties.getBuild());
        try
        {
            // If loading fails, the constructor returns here. The toolbar then stays visible, and
            // the frame is neither packed nor centered.
            propertiesEditor.setProperties( eagleProperties, "properties/eagle.properties", eaglePropertiesDescription, new PersistenceManager(), actualServerInfo );
        }
        catch ( Exception e )
        {
            System.out.println( e );
            return;
        }
        // The toolbar is only hidden, not removed, because the finish handler still clicks its
        // first component.
        JToolBar toolBar = propertiesEditor.getToolBar();
        if ( toolBar != null )
        {
            toolBar.setVisible( false );
        }
        propertiesEditor.show();
        // pack has to come first, because centering relies on the frame's final size.
        this.pack();
    	DialogUtil.center( this );
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents ()//GEN-BEGIN:initComponents
    {
        java.awt.GridBagConstraints gridBagConstraints1;

        jPanel = new javax.swing.JPanel();
        jPanelPropertiesEditor = new javax.swing.JPanel();
        jButtonFinishInstallation = new javax.swing.JButton();

        addWindowListener( new java.awt.event.WindowAdapter() {
            public void windowClosing (java.awt.event.WindowEvent evt)
            {
                exitForm( evt );
            }
        }
        );

        jPanel.setLayout( new java.awt.GridBagLayout() );

        jPanelPropertiesEditor.setLayout( new java.awt.BorderLayout() );

        // A fresh constraints object for each component keeps settings from one component off the
        // next.
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        // The editor panel fills its cell and takes all the extra space in both directions.
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel.add( jPanelPropertiesEditor, gridBagConstraints1 );

        jButtonFinishInstallation.setIcon( new javax.swing.ImageIcon( getClass().getResource( "/de/dalladex/eagle/install/finish.gif" ) ) );
        jButtonFinishInstallation.setLabel( rb.getString( "button.finish" ) );
        // setLabel and setText set the same string here.
        jButtonFinishInstallation.setText( rb.getString( "button.finish" ) );
        jButtonFinishInstallation.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed (java.awt.event.ActionEvent evt)
            {
                jButtonFinishInstallationActionPerformed( evt );
            }
        }
        );

        // The button sits in row 1, under the editor, with a 10-pixel margin. It has no fill, so
        // it keeps its preferred size.
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new java.awt.Insets( 10, 10, 10, 10 );
        jPanel.add( jButtonFinishInstallation, gridBagConstraints1 );

        getContentPane().add( jPanel, java.awt.BorderLayout.CENTER );

    }//GEN-END:initComponents

    private void jButtonFinishInstallationActionPerformed (java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonFinishInstallationActionPerformed
    {//GEN-HEADEREND:event_jButtonFinishInstallationActionPerformed
        // The editor keeps the edits in its own copy until its Save button (hidden here) takes
        // them over into eagleProperties.
        ( (javax.swing.AbstractButton) propertiesEditor.getToolBar().getComponent( 0 ) ).doClick();
        try
        {
            eagleProperties.store( "properties/eagle.properties" );
        }
        catch ( Exception e )
        {
            // The file path replaces {0} in the localized message.
            System.out.println( rb.getString( "properties.writeerror", 
				new Object[] { "properties/eagle.properties" } ) );
            System.exit( -1 );
        }
        // Hiding the frame is what ends EaglePropertiesSetter's polling loop.
        this.hide();
        this.dispose();
    }//GEN-LAST:event_jButtonFinishInstallationActionPerformed
    
    /** Closes the window */
    final void exitForm (java.awt.event.WindowEvent evt)//GEN-FIRST:event_exitForm
    {
        // Unlike the finish button, this path neither clicks the editor's save button nor stores
        // eagleProperties.
        this.hide();
        this.dispose();
    }//GEN-LAST:event_exitForm
    
    
    
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton jButtonFinishInstallation;
    private javax.swing.JPanel jPanel;
    private javax.swing.JPanel jPanelPropertiesEditor;
    // End of variables declaration//GEN-END:variables
    
}
