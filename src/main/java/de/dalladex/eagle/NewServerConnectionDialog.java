/*
 * Modal dialog, filled in with the current server name and database port. OK checks the fields and
 * stores a new ActualServerInfo before hiding. Cancel and the close box only hide, leaving the
 * result null. Because the dialog is modal, the caller's setVisible(true) blocks until the dialog
 * hides, and getNewServerInfo then gives the choice or null. The ActualServerInfo passed in is
 * never changed.
 */
package de.dalladex.eagle;

import de.dalladex.util.DialogUtil;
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
import javax.swing.JTextField;

/**
 * Modal dialog that asks for the server to connect to. getNewServerInfo gives the choice, or null
 * if the user cancelled.
 */
public class NewServerConnectionDialog extends JDialog
{
	protected MecResourceBundle rb = null;
	/**Server chosen by the user, null = no change*/
	protected ActualServerInfo newServerInfo = null;
	protected JTextField jTextFieldServer = new JTextField( 20 );
	protected JTextField jTextFieldDBPort = new JTextField( 6 );

	public NewServerConnectionDialog( JFrame parent, ActualServerInfo actualServerInfo ) throws EagleException
	{
		// The true flag makes the dialog modal.
		super( parent, true );
		try
		{
			this.rb = (MecResourceBundle)ResourceBundle.getBundle( "de.dalladex.eagle.ResourceBundleNewServerConnection", Locale.getDefault() );
		}
		catch( MissingResourceException e )
		{
			// A missing bundle becomes a checked EagleException, so no half-built dialog reaches
			// the caller.
			throw new EagleException( "Oops..resource bundle " + e.getClassName() + " not found." );
		}
		this.setTitle( this.rb.getResourceString( "title" ) );
		// A null server name shows an empty field; a port of 0 shows "0".
		this.jTextFieldServer.setText( actualServerInfo.serverName );
		this.jTextFieldDBPort.setText( String.valueOf( actualServerInfo.dbPort ) );
		JPanel jPanelMain = new JPanel( new GridBagLayout() );
		GridBagConstraints constraints = new GridBagConstraints();
		// Labels go in column 0 and fields in column 1. The one constraints object is reused, so
		// each change stays for later adds. fill and weightx are set only before the fields, so
		// only the fields stretch.
		constraints.insets = new Insets( 5, 10, 5, 10 );
		constraints.anchor = GridBagConstraints.WEST;
		jPanelMain.add( new JLabel( this.rb.getResourceString( "label.server" ) ), constraints );
		constraints.gridy = 1;
		jPanelMain.add( new JLabel( this.rb.getResourceString( "label.dbport" ) ), constraints );
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0;
		jPanelMain.add( this.jTextFieldServer, constraints );
		constraints.gridy = 1;
		jPanelMain.add( this.jTextFieldDBPort, constraints );
		this.getContentPane().add( jPanelMain, BorderLayout.CENTER );
		JButton jButtonOk = new JButton( this.rb.getResourceString( "button.ok" ) );
		jButtonOk.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt )
			{
				jButtonOkActionPerformed();
			}
		}
		);
		JButton jButtonCancel = new JButton( this.rb.getResourceString( "button.cancel" ) );
		jButtonCancel.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt )
			{
				setVisible( false );
			}
		}
		);
		JPanel jPanelButton = new JPanel();
		jPanelButton.add( jButtonOk );
		jPanelButton.add( jButtonCancel );
		this.getContentPane().add( jPanelButton, BorderLayout.SOUTH );
		// Enter in either field triggers OK.
		this.getRootPane().setDefaultButton( jButtonOk );
		this.pack();
		DialogUtil.center( this );
	}

	/**Takes the entered server; a port that is no number keeps the dialog open*/
	protected void jButtonOkActionPerformed()
	{
		ActualServerInfo info = new ActualServerInfo();
		// Both fields are trimmed, so " host " is stored as "host".
		info.serverName = this.jTextFieldServer.getText().trim();
		try
		{
			// Any value parseInt accepts is taken, such as 0 or -1. Empty or non-numeric text
			// moves the focus to the port field and leaves the dialog open without a message.
			info.dbPort = Integer.parseInt( this.jTextFieldDBPort.getText().trim() );
		}
		catch( NumberFormatException e )
		{
			this.jTextFieldDBPort.requestFocus();
			return;
		}
		// The port is checked first, so when both fields are wrong the focus goes to the port.
		if( info.serverName.length() == 0 )
		{
			this.jTextFieldServer.requestFocus();
			return;
		}
		// The result is set only after both checks pass.
		this.newServerInfo = info;
		this.setVisible( false );
	}

	public ActualServerInfo getNewServerInfo()
	{
		return( this.newServerInfo );
	}
}
