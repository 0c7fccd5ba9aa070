/*
 * Builds a modal login dialog from the texts of ResourceBundleEMailData, with host, protocol and
 * user shown as labels and one password field. Because the dialog is modal, the caller's
 * setVisible(true) returns only after OK or Cancel hides it. The caller then reads getPassword,
 * which holds the typed text after OK.
 */
package de.dalladex.eagle.mail;

import de.dalladex.eagle.EagleException;
import de.dalladex.util.MecResourceBundle;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Modal dialog that shows the mail account of the server and asks for its password.
 * getPassword returns null if the user cancelled.
 */
public class EMailDataFrame extends JDialog
{
	protected MecResourceBundle rb = null;
	protected JPasswordField jPasswordField = new JPasswordField( 20 );
	/** the entered password, null = cancelled */
	protected String password = null;

	public EMailDataFrame( JFrame parent, String host, String user, String protocol ) throws EagleException
	{
		// Modal to the parent, so showing the dialog blocks the caller until it is hidden again.
		super( parent, true );
		try
		{
			// The cast holds because the bundle class extends MecResourceBundle, and
			// getResourceString below needs that type.
			this.rb = (MecResourceBundle)ResourceBundle.getBundle( "de.dalladex.eagle.mail.ResourceBundleEMailData", Locale.getDefault() );
		}
		catch( MissingResourceException e )
		{
			// A missing bundle ends the constructor, so no dialog is built without its texts.
			throw new EagleException( "Oops..resource bundle " + e.getClassName() + " not found." );
		}
		this.setTitle( this.rb.getResourceString( "title" ) );
		JPanel jPanelMain = new JPanel( new GridBagLayout() );
		GridBagConstraints constraints = new GridBagConstraints();
		// Labels sit in grid column 0 on rows 0 to 2 and their values in column 1 on the same
		// rows. The one constraints object is reused, so gridx and gridy must be set before each
		// add.
		constraints.insets = new Insets( 5, 10, 5, 10 );
		constraints.anchor = GridBagConstraints.WEST;
		jPanelMain.add( new JLabel( this.rb.getResourceString( "label.host" ) ), constraints );
		constraints.gridy = 1;
		jPanelMain.add( new JLabel( this.rb.getResourceString( "label.user" ) ), constraints );
		constraints.gridy = 2;
		jPanelMain.add( new JLabel( this.rb.getResourceString( "label.password" ) ), constraints );
		constraints.gridx = 1;
		constraints.gridy = 0;
		jPanelMain.add( new JLabel( host + " (" + protocol + ")" ), constraints );
		constraints.gridy = 1;
		jPanelMain.add( new JLabel( user ), constraints );
		constraints.gridy = 2;
		jPanelMain.add( this.jPasswordField, constraints );
		this.getContentPane().add( jPanelMain, BorderLayout.CENTER );

		JButton jButtonOk = new JButton( this.rb.getResourceString( "button.ok" ) );
		jButtonOk.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt )
			{
				// Only OK sets password. Cancel, or closing the window (which a JDialog just
				// hides), leaves it null.
				password = new String( jPasswordField.getPassword() );
				setVisible( false );
			}
		} );
		JButton jButtonCancel = new JButton( this.rb.getResourceString( "button.cancel" ) );
		jButtonCancel.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt )
			{
				setVisible( false );
			}
		} );
		JPanel jPanelButtons = new JPanel();
		jPanelButtons.add( jButtonOk );
		jPanelButtons.add( jButtonCancel );
		this.getContentPane().add( jPanelButtons, BorderLayout.SOUTH );
		// Enter in the password field presses OK.
		this.getRootPane().setDefaultButton( jButtonOk );
		this.pack();
		this.setLocationRelativeTo( parent );
	}

	public String getPassword()
	{
		return ( this.password );
	}
}
