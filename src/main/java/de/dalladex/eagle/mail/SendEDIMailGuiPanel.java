/*
 * Builds a Swing console panel where the user enters To, CC and BCC addresses and picks a file,
 * then sends that file as a mail attachment through the server over RMI, optionally encrypting and
 * signing it first. The constructor loads the resource bundle, builds the widgets and sets the
 * initial button state. The host must then call setParentFrame, setStatusBar and setProperties,
 * because sending, browsing and closing read the frame, status bar, properties, server info and
 * persistence manager those calls supply. setButtonState is the shared gate: it runs again after
 * every key release, checkbox click and file browse. Sending runs in two phases: first the
 * passphrase is obtained, then the file is read, optionally encrypted, wrapped in a command object
 * and sent, with the outcome shown in the status bar.
 */
package de.dalladex.eagle.mail;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObjectProperties;
import de.dalladex.eagle.clientserver.CommandObjectSendMail;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.eagle.security.KeyPasswordInputDialog;
import de.dalladex.eagle.security.KeyRingManager;
import de.dalladex.util.MecFileChooser;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;
import de.dalladex.util.rmi.RMISender;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.border.TitledBorder;

/**
 * Implements the console contract through canClose, beforeClose, getMenu,
 * getAdditionalWindowTitle, getImageIcon and the setters at the end; the host window uses these to
 * embed and close the panel.
 */
public class SendEDIMailGuiPanel extends JPanel implements IEagleConsole
{
	/**
	 * Set by the constructor; every label, tooltip and status text comes from it through
	 * getResourceString.
	 */
	protected MecResourceBundle rb = null;
	/**
	 * These five references stay null until the host calls setParentFrame, setStatusBar and
	 * setProperties, so the send, browse and close paths must not run before those calls.
	 */
	protected JFrame parentFrame = null;
	protected Properties properties = null;
	protected PersistenceManager persistenceManager = null;
	protected MecStatusBar status = null;
	protected ActualServerInfo actualServerInfo = null;
	
	private JPanel jPanelMain;
	private JPanel jPanelAddress;
	private JTextField jTextFieldReceiver;
	private JLabel jLabelReceiver;
	private JTextField jTextFieldCC;
	private JTextField jTextFieldBCC;
	private JLabel jLabelCC;
	private JLabel jLabelBCC;
	private JLabel jLabelImage;
	private JPanel jPanelData;
	private JButton jButtonBrowseFilename;
	private JTextField jTextFieldFilename;
	private JLabel jLabelData;
	private JLabel jLabelIconAttach;
	private JPanel jPanelEmpty;
	private JPanel jPanelEncryption;
	private JCheckBox jCheckBoxEncryption;
	private JLabel jLabelIconKey;
	private JLabel jLabelDummy2Fill;
	private JCheckBox jCheckBoxUseDefaultPrivateKey;
	private JToolBar jToolBar;
	private JButton jButtonSend;

	public SendEDIMailGuiPanel() throws Exception
	{
		try
		{
			// The cast needs the located bundle to be a MecResourceBundle, otherwise a
			// ClassCastException escapes the constructor instead of the EagleException below.
			this.rb = (MecResourceBundle) ResourceBundle.getBundle( 
					 "de.dalladex.eagle.mail.ResourceBundleSendMail",
					 Locale.getDefault());
		}
		catch (MissingResourceException e) 
		{
			System.out.println( "Oops..resource bundle " + e.getClassName() + " not found.");
			// Rethrown so that construction fails outright; the panel cannot build its labels
			// without the bundle.
			throw new EagleException( "Oops..resource bundle " + e.getClassName() + " not found.");
		}			
		// initComponents must run first, because setButtonState reads the text fields and
		// checkboxes it creates.
		this.initComponents();
		this.setButtonState();
	}

	protected void setButtonState()
	{
		// Send is enabled only when the filename field is non-empty and names an existing regular
		// file, and the receiver field is non-empty; a path to a directory fails isFile, and CC
		// and BCC are never checked.
		File file = new File( this.jTextFieldFilename.getText() );
		this.jButtonSend.setEnabled( file.exists() && file.isFile() 
									 && this.jTextFieldReceiver.getText().length() > 0
									 && this.jTextFieldFilename.getText().length() > 0 );
		// The default-key checkbox can be toggled only while encryption is ticked; its selected
		// state is kept while disabled, and the send handler reads it only inside the encryption
		// branches.
		this.jCheckBoxUseDefaultPrivateKey.setEnabled( this.jCheckBoxEncryption.isSelected() );									 
	}
	
	public JToolBar getToolBar()
	{
		return( this.jToolBar );	
	}
	
	/**
	 * Opens an RMI sender to the current server name on the server's RMI port and execute service,
	 * sends a properties request and casts the reply back to get the server's properties; any
	 * failure propagates to the caller, and a null actualServerInfo fails before the request.
	 */
	protected EagleProperties requestServerProperties() throws Exception
	{
		RMISender sender = new RMISender( this.parentFrame, this.actualServerInfo.serverName,
																	 EagleServer.RMI_PORT,
																	 EagleServer.SERVICE_EXECUTE );
		CommandObjectProperties commandObject = new CommandObjectProperties( CommandConstants.COMMAND_REQUEST_PROPERTIES );	
		commandObject = (CommandObjectProperties) sender.sendRequest( commandObject );
		return( commandObject.getProperties() );		
	}
	
	/**
	 * jPanelMain stacks four rows in one GridBag column: addresses at row 0, the file at row 1,
	 * encryption at row 2 and an empty filler at row 3; the toolbar with the send button sits
	 * north.
	 */
	private void initComponents() 
	{
		this.jPanelMain = new JPanel();
		this.jPanelAddress = new JPanel();
		this.jTextFieldReceiver = new JTextField();
		this.jLabelReceiver = new JLabel();
		this.jTextFieldCC = new JTextField();
		this.jTextFieldBCC = new JTextField();
		this.jLabelCC = new JLabel();
		this.jLabelBCC = new JLabel();
		this.jLabelImage = new JLabel();
		this.jPanelData = new JPanel();
		this.jButtonBrowseFilename = new JButton();
		this.jTextFieldFilename = new JTextField();
		this.jLabelData = new JLabel();
		this.jLabelIconAttach = new JLabel();
		this.jPanelEmpty = new JPanel();
		this.jPanelEncryption = new JPanel();
		this.jCheckBoxEncryption = new JCheckBox();
		this.jLabelIconKey = new JLabel();
		this.jLabelDummy2Fill = new JLabel();
		this.jCheckBoxUseDefaultPrivateKey = new JCheckBox();
		this.jToolBar = new JToolBar();
		this.jButtonSend = new JButton();
		GridBagConstraints gridBagConstraints1;
		GridBagConstraints gridBagConstraints2;
		GridBagConstraints gridBagConstraints3;
		GridBagConstraints gridBagConstraints4;

		setLayout( new BorderLayout() );
		this.jPanelMain.setLayout( new GridBagLayout() );
		this.jPanelMain.setPreferredSize( new Dimension(300, 87) );
		this.jPanelMain.setMinimumSize( new Dimension(300, 87) );

		this.jPanelAddress.setLayout( new GridBagLayout() );
		this.jPanelAddress.setBorder( new TitledBorder("") );
		// Each key release re-checks whether Send may be enabled, so the button follows typing.
		this.jTextFieldReceiver.addKeyListener( new KeyAdapter()
		{
			public void keyReleased(KeyEvent evt)
			{
				jTextFieldReceiverKeyReleased(evt);
			}
		});

		// Field at column 1 and label at column 0 per row; weightx 1.0 lets only the field column
		// widen when the panel grows.
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 1;
		gridBagConstraints2.gridy = 1;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.insets = new Insets( 10, 10, 10, 10);
		gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTH;
		gridBagConstraints2.weightx = 1.0;
		this.jPanelAddress.add( this.jTextFieldReceiver, gridBagConstraints2 );

		this.jLabelReceiver.setText ( rb.getResourceString( "label.receiver" ) );
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 1;
		gridBagConstraints2.insets = new Insets( 10, 10, 10, 10);
		this.jPanelAddress.add( this.jLabelReceiver, gridBagConstraints2 );

		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 1;
		gridBagConstraints2.gridy = 2;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.insets = new Insets( 10, 10, 10, 10);
		gridBagConstraints2.weightx = 1.0;
		this.jPanelAddress.add( this.jTextFieldCC, gridBagConstraints2 );

		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 1;
		gridBagConstraints2.gridy = 3;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.insets = new Insets( 10, 10, 10, 10);
		gridBagConstraints2.weightx = 1.0;
		this.jPanelAddress.add( this.jTextFieldBCC, gridBagConstraints2 );

		this.jLabelCC.setText( rb.getResourceString( "label.cc"));
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 2;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.insets = new Insets(10, 10, 10, 10);
		this.jPanelAddress.add( this.jLabelCC, gridBagConstraints2 );

		this.jLabelBCC.setText( rb.getResourceString( "label.bcc") );
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 3;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.insets = new Insets(10, 10, 10, 10);
		this.jPanelAddress.add( jLabelBCC, gridBagConstraints2 );
		
		// This icon is added with default (RELATIVE) grid constraints, so GridBag places it from
		// add order rather than fixed coordinates; NORTHWEST keeps it in the top-left of its cell.
		this.jLabelImage.setIcon( new ImageIcon(getClass().getResource("/de/dalladex/eagle/mail/mail_send32x32.gif")) );
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.insets = new Insets( 10, 5, 10, 10);
		gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
		this.jPanelAddress.add( this.jLabelImage, gridBagConstraints2 );

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints1.weightx = 1.0;
		this.jPanelMain.add( jPanelAddress, gridBagConstraints1 );

		this.jPanelData.setLayout( new GridBagLayout() );
		this.jPanelData.setBorder( new TitledBorder("") );
		this.jButtonBrowseFilename.setIcon( new ImageIcon(getClass().getResource("/de/dalladex/eagle/images/folder.gif")) );
		this.jButtonBrowseFilename.setToolTipText( rb.getResourceString( "button.browse") );
		this.jButtonBrowseFilename.setMargin( new Insets( 2, 5, 2, 5 ) );
		// Opening the chooser and recomputing the button state both happen in
		// jButtonBrowseFilenameActionPerformed.
		this.jButtonBrowseFilename.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt ) 
			{
				jButtonBrowseFilenameActionPerformed( evt );
			}
		});

		gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 2;
		gridBagConstraints3.gridy = 1;
		gridBagConstraints3.insets = new Insets(10, 0, 10, 10);
		gridBagConstraints3.anchor = java.awt.GridBagConstraints.NORTH;
		this.jPanelData.add( this.jButtonBrowseFilename, gridBagConstraints3 );

		// The same re-check runs for the filename field, since a typed path must exist as a file
		// before Send enables.
		this.jTextFieldFilename.addKeyListener( new KeyAdapter()
		{
			public void keyReleased(KeyEvent evt)
			{
				jTextFieldFilenameKeyReleased(evt);
			}
		});

		gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 1;
		gridBagConstraints3.gridy = 1;
		gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
		// The top inset is 15 instead of 10, which lowers the field slightly relative to the label
		// and button in the same row.
		gridBagConstraints3.insets = new Insets( 15, 10, 10, 10);
		gridBagConstraints3.anchor = java.awt.GridBagConstraints.NORTH;
		gridBagConstraints3.weightx = 1.0;
		this.jPanelData.add( this.jTextFieldFilename, gridBagConstraints3 );

		this.jLabelData.setText( rb.getResourceString("label.edidata") );
		gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 0;
		gridBagConstraints3.gridy = 1;
		gridBagConstraints3.insets = new Insets(10, 10, 10, 10);
		this.jPanelData.add( this.jLabelData, gridBagConstraints3 );

		this.jLabelIconAttach.setIcon( new ImageIcon(getClass().getResource("/de/dalladex/eagle/mail/mail_attach32x32.gif")) );
		gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.insets = new Insets(10, 10, 10, 10);
		gridBagConstraints3.anchor = java.awt.GridBagConstraints.WEST;
		this.jPanelData.add( this.jLabelIconAttach,gridBagConstraints3);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints1.weightx = 1.0;
		this.jPanelMain.add( this.jPanelData, gridBagConstraints1);
		

		// The filler at row 3 takes weighty 1.0 and fills BOTH, so it absorbs spare height and the
		// three bordered panels stay at the top; grid position, not add order, decides the row,
		// which is why encryption added afterward still lands above it.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		this.jPanelMain.add( this.jPanelEmpty, gridBagConstraints1);
		this.jPanelEncryption.setLayout( new GridBagLayout());
		this.jPanelEncryption.setBorder( new TitledBorder("") );
		// setLabel is an older alias for setText, so the bundle text set on the next line is what
		// shows.
		this.jCheckBoxEncryption.setLabel( "Encrypt data" );
		this.jCheckBoxEncryption.setText( this.rb.getResourceString("check.encrypt"));
		// Ticking or unticking encryption re-runs setButtonState, which enables or disables the
		// default-key checkbox.
		this.jCheckBoxEncryption.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt)
			{
				jCheckBoxEncryptionActionPerformed( evt );
			}
		});
		gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 1;
		gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints4.insets = new Insets( 10, 10, 10, 5);
		gridBagConstraints4.anchor = java.awt.GridBagConstraints.WEST;
		this.jPanelEncryption.add( this.jCheckBoxEncryption, gridBagConstraints4);
		this.jLabelIconKey.setIcon( new ImageIcon(getClass().getResource("/de/dalladex/eagle/security/key32x32.gif")) );
		gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 0;
		gridBagConstraints4.insets = new Insets(10, 10, 10, 10);
		gridBagConstraints4.anchor = java.awt.GridBagConstraints.WEST;
		this.jPanelEncryption.add( this.jLabelIconKey, gridBagConstraints4);
		// An empty label with weightx 1.0 soaks up spare width in the encryption panel, so the
		// checkboxes and key icon keep their natural size.
		gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints4.weightx = 1.0;
		this.jPanelEncryption.add( this.jLabelDummy2Fill, gridBagConstraints4);
		this.jCheckBoxUseDefaultPrivateKey.setLabel( this.rb.getResourceString("check.usedefaultprivate") );
		this.jCheckBoxUseDefaultPrivateKey.setText( this.rb.getResourceString("check.usedefaultprivate") );
		gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 1;
		gridBagConstraints4.gridy = 1;
		gridBagConstraints4.insets = new Insets( 10, 5, 10, 10);
		this.jPanelEncryption.add( this.jCheckBoxUseDefaultPrivateKey, gridBagConstraints4);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 1.0;
		this.jPanelMain.add( this.jPanelEncryption, gridBagConstraints1);
		
		add( this.jPanelMain, java.awt.BorderLayout.CENTER );
		
		this.jButtonSend.setIcon( new ImageIcon(getClass().getResource("/de/dalladex/eagle/mail/mail_send.gif")) );
		this.jButtonSend.setLabel( this.rb.getResourceString( "button.send" ) );
		this.jButtonSend.setText( this.rb.getResourceString( "button.send" ) );
		this.jButtonSend.setMargin( new Insets( 2, 5, 2 ,5));
		this.jButtonSend.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt ) 
			{
				jButtonSendActionPerformed( evt );
			}
		});
		this.jToolBar.add( this.jButtonSend );
		this.add( this.jToolBar, java.awt.BorderLayout.NORTH);
	}

	/**
	 * Only toggles the default-key checkbox's enabled state; Send enablement does not depend on
	 * encryption.
	 */
	private void jCheckBoxEncryptionActionPerformed( ActionEvent evt )
	{
		this.setButtonState();
	}
	
	private void jButtonBrowseKeyStoreActionPerformed( ActionEvent evt ) 
	{
	}

	/**
	 * Phase one only asks for a passphrase when encryption is ticked; any exception there shows
	 * "no.success" and returns before the file is touched, so nothing is sent.
	 */
	private void jButtonSendActionPerformed( ActionEvent evt ) 
	{
		//encryption: select the key and ask for its passphrase
		String passPhrase = null;
		try
		{
			if( this.jCheckBoxEncryption.isSelected() )
			{
				//use a default private key?
				String keyId = null;
				if( this.jCheckBoxUseDefaultPrivateKey.isSelected() )
			  { 
					// With the default key, the key id is read from local properties; otherwise it
					// is the server's mail user and outgoing host joined with "@", fetched by a
					// server round trip.
					keyId = this.properties.getProperty( "VALUE_DEFAULT_PRIVATE_KEY" );
		    }
		    else //load the server properties and build the key id from the mail user
		    {
					EagleProperties serverProperties = this.requestServerProperties();
					keyId = serverProperties.getProperty( "VALUE_MAIL_USER" ) +
					        "@" + serverProperties.getProperty( "VALUE_MAIL_HOST_OUT" );
		    }				 
			  //[END] key preselection
				KeyPasswordInputDialog dialog = new KeyPasswordInputDialog( this.parentFrame, keyId );
				dialog.show();
				// getPassword is read twice: a null result is taken as a cancelled dialog, and
				// otherwise the characters become the passphrase string.
				passPhrase = dialog.getPassword() == null ? null : new String( dialog.getPassword() );
				dialog.dispose();
				// On cancel the handler returns silently without changing the status bar and
				// without sending.
				if( passPhrase == null )
				{
					return;
				}
			}
		}
		catch( Exception e )
		{
			status.setPredefined( "no.success", e );
			return;
		}
		//[END] encryption
		
		try
		{
			// Addresses and filename are taken from the fields at click time; empty CC or BCC
			// fields go through as empty strings.
			EMailAddressInfo info = new EMailAddressInfo();
			info.to = this.jTextFieldReceiver.getText();
			info.cc = this.jTextFieldCC.getText();
			info.bcc = this.jTextFieldBCC.getText();
			info.filename = this.jTextFieldFilename.getText();
			// The working status is shown before the file is read; it is replaced by clear plus
			// the success message, or by the error message in the catch.
			this.status.setPredefined( "working" );
			
			File file = new File( info.filename )	;
			// The buffer is sized from the file length and filled from a single stream read.
			byte[] attachment = new byte[(int)file.length()];
			FileInputStream is = new FileInputStream( file );
			is.read(attachment);
			is.close();
			//encrypting and signing the file?
			if( this.jCheckBoxEncryption.isSelected() )
			{
				// The key ring is built from the public and secret ring files named in local
				// properties; a missing file raises here and lands in the catch below.
				KeyRingManager manager= new KeyRingManager( new FileInputStream( this.properties.getProperty( "VALUE_PUBRING" )),
									                                                    new FileInputStream( this.properties.getProperty( "VALUE_SECRING" ))
									                                                  );
				byte[] data = null;
				//use a default private key?
				if( this.jCheckBoxUseDefaultPrivateKey.isSelected() )
			  {
					// The attachment is turned into a String as ISO-8859-1, one char for each byte,
					// so the file is encrypted unchanged; the armoured result is ASCII.
					data =  manager.encryptAndSign( new String( attachment, "ISO-8859-1" ),
			 	 						                        this.properties.getProperty( "VALUE_DEFAULT_PRIVATE_KEY" ),
			 	 						                        passPhrase, info.to
			 	 					                          ).getBytes();
			  }
			  else //load the server properties and build the key id from the mail user
			  {
					// The server properties are requested a second time to rebuild the same key id
					// that phase one offered to the password dialog, so the passphrase matches the
					// key used for signing.
					EagleProperties serverProperties = this.requestServerProperties();
					String keyId = serverProperties.getProperty( "VALUE_MAIL_USER" ) +
					               "@" + serverProperties.getProperty( "VALUE_MAIL_HOST_OUT" );
					data =  manager.encryptAndSign( new String( attachment, "ISO-8859-1" ),
			 	 						                        keyId,
			 	 						                        passPhrase, info.to
			 	 					                          ).getBytes();
			  }	
			 	//data is the result of the encryption
			 	attachment = new byte[data.length];
			 	// The encrypted bytes replace the plaintext, so only the encrypted form is sent
			 	// when encryption is on.
			 	System.arraycopy( data, 0, attachment, 0, data.length) ;
			 	//the server names the attachment after this file: mark it as armoured
			 	info.filename = info.filename + ".asc";
			}
			//end encrypting

			
			RMISender sender = new RMISender( this.parentFrame, this.actualServerInfo.serverName,
																		 EagleServer.RMI_PORT,
																		 EagleServer.SERVICE_EXECUTE );
																		 
				
			// The command carries both the address info and the attachment bytes; the server's
			// reply comes back as the same command type.
			CommandObjectSendMail commandObject = new CommandObjectSendMail( info, attachment );	
			commandObject = (CommandObjectSendMail) sender.sendRequest( commandObject );
			// A server-side failure travels inside the reply rather than as an RMI exception, so
			// it is rethrown here to reach the common error handling.
			if( commandObject.getNestedException() != null )
			{
				throw commandObject.getNestedException();
			}
			// On success the working status is cleared, and the success message is set after the
			// try block.
			status.clear();
		}
		catch( Throwable e )
		{
			String detailMessage = null;
			// An initializer error usually has no message of its own, so the message of the
			// exception it wraps is used instead.
			if( e instanceof ExceptionInInitializerError )
			{
				detailMessage = ((ExceptionInInitializerError)e).getException().getMessage();
			}
			else
			{
				detailMessage = e.getMessage();
			}			
			// Falls back to the exception's class name so the status bar always shows some detail;
			// for example, an exception with a null message shows its class name.
			if( detailMessage == null )
			{
				detailMessage = e.getClass().getName();
			}
			// Failures are reported with the "send.error" text and the detail, and the stack trace
			// is printed; the success message after the block is skipped by the return.
			this.status.setMessage( 3, this.rb.getResourceString( "send.error" ), 
				                      detailMessage );		
    	e.printStackTrace();
    	return;
		}
		this.status.setMessage( 2, this.rb.getResourceString( "send.success" ) );		
	}
	
	
	/**
	 * The chooser starts in the incoming EDI data directory from properties; it is given mode 1
	 * only when VALUE_NATIVE_FILE_DIALOG equals "TRUE" exactly (case-sensitive, so "true" gives
	 * 2), and 2 otherwise.
	 */
	private void jButtonBrowseFilenameActionPerformed( ActionEvent evt ) 
	{
		MecFileChooser fileChooser = new MecFileChooser( 
																		 this.parentFrame, this.properties.getProperty( "VALUE_DIRECTORY_EDIDATA_IN" ), 
																		 this.rb.getResourceString( "filechooser.selectedidata" ),
																		 this.properties.getProperty( "VALUE_NATIVE_FILE_DIALOG" ).equals( "TRUE" ) ?
																		 1 : 2
																		);
		// The chooser is handed the filename field itself, and the button state is recomputed
		// afterwards because the field's text may have changed.
		fileChooser.browseFilename( this.jTextFieldFilename );
		this.setButtonState();
	}
	
	final void jTextFieldFilenameKeyReleased(KeyEvent evt)
	{
		this.setButtonState();	
	}

	final void jTextFieldReceiverKeyReleased(KeyEvent evt)
	{
		this.setButtonState();	
	}

	/**
	 * Never blocks closing; the panel has no unsaved state of its own to protect.
	 */
	public boolean canClose()
	{
		return( true );
	}

	/**
	 * Unregisters the components that setProperties registered, so setProperties must have run
	 * first or persistenceManager is still null.
	 */
	public void beforeClose() throws Exception
	{	
		this.persistenceManager.unregister();
	}

	/**
	 * Contributes no menus to the host window.
	 */
	public JMenu[] getMenu()
	{
		return( null );
	}
	
	
	/**
	 * Stores the references used by sending and browsing, then registers the four text fields and
	 * the two checkboxes with the persistence manager under this class's name.
	 */
	public void setProperties( EagleProperties properties, String propertiesFilename, 
														 Properties propertiesEagleDescription,
														 PersistenceManager persistenceManager, ActualServerInfo actualServerInfo ) throws Exception
	{		
		this.properties = properties;
		this.actualServerInfo = actualServerInfo;
		this.persistenceManager = persistenceManager;
		this.persistenceManager.register( getClass().getName(),
																		 new JComponent[]{ this.jTextFieldFilename,
																			                 this.jTextFieldBCC,
																			                 this.jTextFieldCC,
																			                 this.jTextFieldReceiver,
																			                 this.jCheckBoxEncryption,
																			                 this.jCheckBoxUseDefaultPrivateKey
																			               } );
		// Re-evaluates Send and the default-key checkbox so their enabled state matches whatever
		// the fields and checkboxes hold after registration.
		this.setButtonState();																						
	}

	public String getAdditionalWindowTitle()
	{
		// The window title suffix comes from the bundle key "module.name".
		return( this.rb.getResourceString( "module.name" ) );
	}

	/**
	 * Returns no icon for the host window.
	 */
	public ImageIcon getImageIcon()
	{
		return( null );
	}  	
	
	/**
	 * Used as the owner of the RMI sender, the key password dialog and the file chooser.
	 */
	public void setParentFrame( JFrame parentFrame )
	{
		this.parentFrame = parentFrame;
	}
	
	/**
	 * Every success, working and error message of the send handler goes to this status bar, so it
	 * must be set before Send is clicked.
	 */
	public void setStatusBar( MecStatusBar statusBar )
	{
		this.status = statusBar;
	}
}
