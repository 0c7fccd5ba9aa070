package de.dalladex.eagle.ftp;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObjectFTP;
import de.dalladex.eagle.clientserver.CommandObjectFTPReceive;
import de.dalladex.eagle.clientserver.CommandObjectFTPSend;
import de.dalladex.eagle.clientserver.CommandObjectLog;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.eagle.clientserver.LogWindow;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.JButtonFlat;
import de.dalladex.util.MecFileChooser;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;
import de.dalladex.util.rmi.RMISender;

import java.awt.GridBagConstraints;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JToolBar;

/**
 * Panel to allow ftp communication between client and server machine. The FTP
 * operation takes place on the server, not on the client!
 *
 */
public class FtpPanel extends JPanel implements IEagleConsole {

	/**Resource bundle to get strings from*/
	protected MecResourceBundle rb = null;
	/**Parent frame of the dialog*/
	protected JFrame parentFrame =null;
        private JToolBar jToolBar;
	private JButtonFlat jButtonFlatSend;
	private JButtonFlat jButtonFlatReceive;
	private JPanel jPanelMain;
	private JPanel jPanel;
	private JTextField jTextFieldRemoteFile;
	private JPasswordField jPasswordField;
	private JTextField jTextFieldLocalFile;
	private JTextField jTextFieldHostname;
	private JLabel jLabelPassword;
	private JLabel jLabelRemoteFile;
	private JLabel jLabelLocalFile;
	private JLabel jLabelHostname;
	private JTextField jTextFieldUsername;
	private JLabel jLabelUsername;
	private JButton jButtonBrowseLocalFile;
	private JCheckBox jCheckBoxZipFileToSend;
	private JLabel jLabelIconZip;
    private JLabel jLabelIcon32x32FTP;
    //status bar to show operation results
    protected MecStatusBar status = null;
    //properties to read out information for the dialogs
    Properties properties = null;
    protected PersistenceManager persistenceManager = null;
    protected ActualServerInfo actualServerInfo = null;
    
	
    /**Creates new form FtpPanel*/
    public FtpPanel() throws EagleException{
		try {
			// The cast works because the bundle classes in this package extend MecResourceBundle.
			rb = (MecResourceBundle) ResourceBundle.
					 getBundle("de.dalladex.eagle.ftp.ResourceBundleFtpPanel",
							 Locale.getDefault());
		} catch (MissingResourceException e) {
			System.out.println("Oops..resource bundle " + e.getClassName() +
					" not found.");
			// Rethrown so no panel is built without strings, since initComponents reads every
			// label from rb.
			throw new EagleException("Oops..resource bundle " + e.getClassName() +
							" not found.");
		}
        // rb must already be loaded here, because the labels and button texts are read from it.
        this.initComponents();
		// Preset the username with the OS login name. The button state is computed afterwards, so
		// it already counts this value.
		this.jTextFieldUsername.setText(System.getProperty("user.name"));
		// Must run after initComponents, because it reads the text fields that are created there.
		this.setButtonState();
    }

	/**
	 * Sets the right button states. If there is not enough information (for
	 * example filename) there is no need to activate some buttons.
	 */
	protected void setButtonState(){
		// Both buttons use the same rule: hostname, username, remote file, local file and password
		// must all be non-empty. An empty field keeps both disabled, so send and receive never run
		// with a blank value typed in by the user.
		this.jButtonFlatReceive.setEnabled(this.jTextFieldHostname.getText().length() >0 &&
				this.jTextFieldUsername.getText().length() > 0 &&
				this.jTextFieldRemoteFile.getText().length() > 0 &&
				this.jTextFieldLocalFile.getText().length() > 0 &&
				this.jPasswordField.getText().length() > 0);
		this.jButtonFlatSend.setEnabled(this.jTextFieldHostname.getText().length() >0 &&
				this.jTextFieldUsername.getText().length() > 0 &&
				this.jTextFieldRemoteFile.getText().length() > 0 &&
				this.jTextFieldLocalFile.getText().length() > 0 &&
				this.jPasswordField.getText().length() > 0);
	}

	/**
	 * Creates the object the command object needs to use the FTP functions
	 * on the server.
	 */
	protected FTPObject createFTPObject(){
		// Snapshot of the current field values. Later edits in the panel do not change an object
		// that has already been sent.
		FTPObject ftpObject = new FTPObject();

		ftpObject.sendZip = this.jCheckBoxZipFileToSend.isSelected();
		ftpObject.hostname = this.jTextFieldHostname.getText();
		ftpObject.localFile = this.jTextFieldLocalFile.getText();
		ftpObject.remoteFile = this.jTextFieldRemoteFile.getText();
		ftpObject.username = this.jTextFieldUsername.getText();
		ftpObject.password = this.jPasswordField.getText();
		return( ftpObject );
	}

	/**
	 * Sends a local file to the server via FTP
	 */
	protected void send(){
		//start time of the operation
		long startTime = System.currentTimeMillis();
		/*create object to transfer information to the server. The server
		 makes FTP*/
		FTPObject ftpObject = this.createFTPObject();
		//create RMISender to start the command object at the server
		RMISender sender = new RMISender(this.parentFrame,
												this.actualServerInfo.serverName,
												EagleServer.RMI_PORT,
												EagleServer.SERVICE_EXECUTE);
		//this list takes the log of the operation
		ArrayList<String> log = new ArrayList<String>();
		// Collects errors and warnings. The send command constructor may already record problems
		// in it before anything goes to the server.
		ErrorObject errorObject = new ErrorObject();
		//create command object, will be transfered to the server
		CommandObjectFTP commandObject = new CommandObjectFTPSend( ftpObject, log, errorObject);
		//just execute if everything is right, maybe there had been some errors during object creation
		if( errorObject.noErrorsAndWarnings()){
			//send request to server
			commandObject = (CommandObjectFTP) sender.sendRequest(commandObject);
			//assign new log and errors
			log = commandObject.getLog();
			// The server returns a new command object, so the log and error object are taken from
			// the reply and not from the local copies.
			errorObject = commandObject.getErrorObject();
		}
		//create log object and send this to the server
		CommandObjectLog commandObjectLog = new CommandObjectLog(log, errorObject,
		commandObject.getCommandType(), CommandConstants.MODE_MANUAL, startTime);
		// The log record is always sent, whether the operation succeeded or failed.
		sender.sendRequest(commandObjectLog);
		if (errorObject.noErrorsAndWarnings()) {
			this.status.setPredefined("success");
		} else {
			//there had been errors in the execution, show them in the status bar
			if (commandObject != null) {
				this.status.setPredefined("no.success",
												  commandObject.getNestedException());
			} else {
				this.status.setPredefined("no.success");
			}
		}
		//display more information about the operation in a window
		new LogWindow(this.parentFrame,log,this.getAdditionalWindowTitle(),errorObject);
	}

	/**
	 * receive a remote file to local drive via FTP
	 */
	protected void receive(){
		//test if local file exists.  If so, overwrite it?
		long startTime = System.currentTimeMillis();
		File localFile = new File( this.jTextFieldLocalFile.getText());
		// Ask before replacing an existing local file. Choosing No aborts before any server
		// request, so nothing is transferred.
		if( localFile.exists()){
			if( JOptionPane.showConfirmDialog( this.parentFrame,
									 this.rb.getResourceString("local.file.overwritequestion"),
									 this.rb.getResourceString("local.file.exist"),
									 JOptionPane.YES_NO_OPTION,
									 JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION){
				//no, not to overwrite
				return;
			}
		}
		/*create object to transfer information to the server. The server
		 makes FTP*/
		FTPObject ftpObject = this.createFTPObject();
		//create RMISender to start the command object at the server
		RMISender sender = new RMISender(this.parentFrame,
												this.actualServerInfo.serverName,
												EagleServer.RMI_PORT,
												EagleServer.SERVICE_EXECUTE );
		//this list takes the log of the operation
		CommandObjectFTP commandObject = null;
		ArrayList<String> log = new ArrayList<String>();
		ErrorObject errorObject = new ErrorObject();
		// Unlike send, this request goes out without first checking errorObject.
		commandObject = new CommandObjectFTPReceive(ftpObject,log,errorObject);
		//send request to server
		commandObject = (CommandObjectFTP) sender.sendRequest(commandObject);
		//assign new log and errors
		log = commandObject.getLog();
		errorObject = commandObject.getErrorObject();
		//transfer the data from the server to the client
		if (commandObject.getErrorObject().getErrors() == 0
		&& commandObject.getReceiveData() != null) {
			try {
				//populate local file with receive data
				FileOutputStream fos = new FileOutputStream(localFile);
				fos.write(commandObject.getReceiveData());
				fos.flush();
				fos.close();
				log.add("Target file written successfully.");

			} catch (IOException e) {
				// A failed local write counts as an error, so the status bar reports no success
				// even though the server part worked.
				errorObject.incErrors();
				log.add( e.getLocalizedMessage());
			}
		}
		//create log object and send this to the server
		CommandObjectLog commandObjectLog = new CommandObjectLog(log, errorObject,
		commandObject.getCommandType(), CommandConstants.MODE_MANUAL, startTime);
		sender.sendRequest(commandObjectLog);

		// This counts warnings too, so a receive that wrote its file can still show "no.success".
		if (errorObject.noErrorsAndWarnings()) {
			this.status.setPredefined("success");
		} else {
			//there had been errors in the execution, show them in the status bar
			if (commandObject != null) {
				this.status.setPredefined("no.success",
												  commandObject.getNestedException());
			} else {
				this.status.setPredefined("no.success");
			}
		}
		//display more information about the operation in a window
		new LogWindow(this.parentFrame,log,this.getAdditionalWindowTitle(),errorObject);
	}

    private void initComponents() {
        this.jToolBar = new javax.swing.JToolBar();
        this.jButtonFlatSend = new de.dalladex.util.JButtonFlat();
		this.jButtonFlatReceive = new de.dalladex.util.JButtonFlat();
		this.jPanelMain = new javax.swing.JPanel();
		this.jPanel = new javax.swing.JPanel();
		this.jTextFieldRemoteFile = new javax.swing.JTextField();
		this.jPasswordField = new javax.swing.JPasswordField();
		this.jTextFieldLocalFile = new javax.swing.JTextField();
		this.jTextFieldHostname = new javax.swing.JTextField();
		this.jLabelPassword = new javax.swing.JLabel();
		this.jLabelRemoteFile = new javax.swing.JLabel();
		this.jLabelLocalFile = new javax.swing.JLabel();
		this.jLabelHostname = new javax.swing.JLabel();
		this.jTextFieldUsername = new javax.swing.JTextField();
		this.jLabelUsername = new javax.swing.JLabel();
		this.jButtonBrowseLocalFile = new javax.swing.JButton();
		this.jCheckBoxZipFileToSend = new javax.swing.JCheckBox();
		this.jLabelIconZip = new javax.swing.JLabel();
        this.jLabelIcon32x32FTP = new javax.swing.JLabel();
        this.setLayout(new java.awt.BorderLayout());
        // The icons are loaded from the classpath. If a resource is missing, getResource returns
        // null and building the ImageIcon fails.
        this.jButtonFlatSend.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/ftp/ftpsend.gif")));
		this.jButtonFlatSend.setLabel(this.rb.getResourceString("button.send"));
		this.jButtonFlatSend.setText(this.rb.getResourceString("button.send"));
		this.jButtonFlatSend.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonFlatSendActionPerformed(evt);
            }
        });
        this.jToolBar.add(this.jButtonFlatSend);
		this.jButtonFlatReceive.setIcon(new javax.swing.ImageIcon(getClass().
				getResource("/de/dalladex/eagle/ftp/ftpreceive.gif")));
		this.jButtonFlatReceive.setLabel(this.rb.getResourceString("button.receive"));
		this.jButtonFlatReceive.setText(this.rb.getResourceString("button.receive"));
		this.jButtonFlatReceive.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonFlatReceiveActionPerformed(evt);
            }
        });
		this.jToolBar.add(this.jButtonFlatReceive);
		this.add(this.jToolBar, java.awt.BorderLayout.NORTH);
		this.jPanelMain.setLayout(new java.awt.BorderLayout());
		this.jPanel.setLayout(new java.awt.GridBagLayout());
		this.jPanel.setBorder(new javax.swing.border.TitledBorder(""));
		// Each editable field calls setButtonState on key release, so the buttons follow the typed
		// content.
		this.jTextFieldRemoteFile.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				jTextFieldRemoteFileKeyReleased(evt);
			}
		});

		// One constraints object is rebuilt for each component. Column 0 holds labels, columns 1
		// to 2 hold fields, and column 3 holds the browse button. The rows run: 1 hostname, 2
		// username, 3 password, 4 remote file, 5 local file, 6 zip option.
		GridBagConstraints gridBagConstraints1;//used several times...
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 5);
		gridBagConstraints1.weightx = 1.0;
		this.jPanel.add(this.jTextFieldRemoteFile, gridBagConstraints1);
		this.jPasswordField.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				jPasswordFieldKeyReleased(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 5);
		gridBagConstraints1.weightx = 1.0;
		this.jPanel.add(this.jPasswordField, gridBagConstraints1);
		this.jTextFieldLocalFile.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				jTextFieldLocalFileKeyReleased(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 5);
		gridBagConstraints1.weightx = 1.0;
		this.jPanel.add(this.jTextFieldLocalFile, gridBagConstraints1);
		this.jTextFieldHostname.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				jTextFieldHostnameKeyReleased(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 5);
		gridBagConstraints1.weightx = 1.0;
		this.jPanel.add(this.jTextFieldHostname, gridBagConstraints1);
		this.jLabelPassword.setText(this.rb.getResourceString("label.password"));

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 10);
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		this.jPanel.add(this.jLabelPassword, gridBagConstraints1);
		this.jLabelRemoteFile.setText(this.rb.getResourceString("label.remotefile"));

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 10);
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		this.jPanel.add(this.jLabelRemoteFile, gridBagConstraints1);
		this.jLabelLocalFile.setText(this.rb.getResourceString("label.localfile"));

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 10);
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		this.jPanel.add(this.jLabelLocalFile, gridBagConstraints1);
		this.jLabelHostname.setText(this.rb.getResourceString("label.hostname"));

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 10);
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		this.jPanel.add(this.jLabelHostname, gridBagConstraints1);
		this.jTextFieldUsername.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				jTextFieldUsernameKeyReleased(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 5);
		gridBagConstraints1.weightx = 1.0;
		this.jPanel.add(this.jTextFieldUsername, gridBagConstraints1);
		this.jLabelUsername.setText(this.rb.getResourceString("label.username"));

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 10);
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		this.jPanel.add(this.jLabelUsername, gridBagConstraints1);
		this.jButtonBrowseLocalFile.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/de/dalladex/eagle/images/folder.gif")));
		this.jButtonBrowseLocalFile.setToolTipText(this.rb.getResourceString("button.browse"));
		this.jButtonBrowseLocalFile.setMargin(new java.awt.Insets(2, 5, 2, 5));
		this.jButtonBrowseLocalFile.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBrowseLocalFileActionPerformed(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 10);

		this.jPanel.add(this.jButtonBrowseLocalFile, gridBagConstraints1);
		this.jCheckBoxZipFileToSend.setLabel(this.rb.getResourceString("label.zipsendfile"));
		this.jCheckBoxZipFileToSend.setText(this.rb.getResourceString("label.zipsendfile"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 6;
		gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 5);
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		this.jPanel.add(this.jCheckBoxZipFileToSend, gridBagConstraints1);
		this.jLabelIconZip.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/de/dalladex/eagle/ftp/zip.gif")));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 6;
		gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 10);
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		this.jPanel.add(this.jLabelIconZip, gridBagConstraints1);
        this.jLabelIcon32x32FTP.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/de/dalladex/eagle/ftp/ftp32x32.gif")));
		// These constraints have no gridx or gridy, so GridBagLayout uses its relative default
		// placement for the icon.
		gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 10);
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		this.jPanel.add(this.jLabelIcon32x32FTP, gridBagConstraints1);
        this.jPanelMain.add(this.jPanel, java.awt.BorderLayout.NORTH);
        this.add(this.jPanelMain, java.awt.BorderLayout.CENTER);
    }

	/**
	 * Execute if the key was released in the local file textfield
	 * @param evt
	 */
	final void jTextFieldLocalFileKeyReleased(java.awt.event.KeyEvent evt) {
		this.setButtonState();
	}

	/**
	 * Execute if the key was released in the remote file textfield
	 * @param evt
	 */
	final void jTextFieldRemoteFileKeyReleased(java.awt.event.KeyEvent evt) {
		this.setButtonState();
	}

	/**
	 * Execute if the key was released in the password textfield
	 * @param evt
	 */
	final void jPasswordFieldKeyReleased(java.awt.event.KeyEvent evt) {
		this.setButtonState();
	}

	/**
	 * Execute if the key was released in the username textfield
	 * @param evt
	 */
	final void jTextFieldUsernameKeyReleased(java.awt.event.KeyEvent evt) {
		this.setButtonState();
	}

	/**
	 * Execute if the key was released in the hostname textfield
	 */
	final void jTextFieldHostnameKeyReleased(java.awt.event.KeyEvent evt) {
        this.setButtonState();
	}

	/**
	 * Selects a file for local usage
	 * @param evt
	 */
	private void jButtonBrowseLocalFileActionPerformed(java.awt.event.ActionEvent evt) {
		//open FileChooser...
		MecFileChooser fileChooser = new MecFileChooser(this.parentFrame,
																	this.properties.getProperty(
																			"VALUE_DIRECTORY_EDIDATA_IN"),
																	this.rb.getResourceString(
			"filechooser.local.title"),
						this.properties.getProperty("VALUE_NATIVE_FILE_DIALOG").
						equals("TRUE") ?
						1 :
						2);
		// The chosen path goes into the text field rather than firing a key event, so the button
		// state is updated by hand below.
		fileChooser.browseFilename(this.jTextFieldLocalFile);
		this.setButtonState();
	}

	/**
	 * Execute if user clicks on "Send"
	 * @param evt
	 */
	private void jButtonFlatSendActionPerformed(java.awt.event.ActionEvent evt) {
		this.send();
	}

	/**
	 * Execute if user clicks on "Receive"
	 * @param evt
	 */
	private void jButtonFlatReceiveActionPerformed(java.awt.event.ActionEvent evt) {
		this.receive();
	}


	public boolean canClose() {
		return( true );
	}

	public void beforeClose() throws Exception{
		// Pairs with the register call in setProperties.
		this.persistenceManager.unregister();
	}

	public JToolBar getToolBar(){
		return this.jToolBar;
	}

	public JMenu[] getMenu(){
		return( null );
	}

	public void setProperties( EagleProperties properties,
							   String propertiesFilename,
							   Properties propertiesEagleDescription,
							   PersistenceManager persistenceManager,
							   ActualServerInfo actualServerInfo) throws Exception{
		this.properties = properties;
		this.actualServerInfo = actualServerInfo;
		this.persistenceManager = persistenceManager;
		// The password field and the zip checkbox are left out, so only these four fields are
		// handed to the persistence manager.
		this.persistenceManager.register(this.getClass().getName(),
												 new JComponent[]{
												 this.jTextFieldHostname,
												 this.jTextFieldLocalFile,
												 this.jTextFieldRemoteFile,
												 this.jTextFieldUsername});

	}

	public String getAdditionalWindowTitle(){
		return("FTP");
	}

	/**Returns the user icon for this console
	 */
	public ImageIcon getImageIcon(){
		return( null );
	}
	
	public void setParentFrame( JFrame frame ){
		this.parentFrame = frame;
	}

	public void setStatusBar( MecStatusBar statusBar ){
		this.status = statusBar;
	}


	
}
