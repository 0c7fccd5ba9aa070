package de.dalladex.eagle.http;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObjectHttp;
import de.dalladex.eagle.clientserver.CommandObjectLog;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.eagle.clientserver.LogWindow;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.ExternalEditorSpawner;
import de.dalladex.util.JButtonFlat;
import de.dalladex.util.MecFileChooser;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;
import de.dalladex.util.rmi.RMISender;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

/**
 * Class to download data from a remote server via HTTP Figures out of the
 * remote HTTP-URL local file name and content of the file.
 *
 */
public class HttpPanel extends JPanel implements IEagleConsole {

	/** status bar.*/
	protected MecStatusBar status = null;
	protected MecResourceBundle rb = null;
	protected Properties properties = null;
	protected JFrame parentFrame = null;
	protected PersistenceManager persistenceManager = null;
	protected ActualServerInfo actualServerInfo = null;

	/**
	 * Constructor
	 */
	public HttpPanel() throws EagleException {
		//load the resource bundle
		try {
			// The bundle is chosen by the default locale, so a German locale gets
			// ResourceBundleHttp_de and others fall back to ResourceBundleHttp. The cast requires
			// every variant to extend MecResourceBundle.
			this.rb = (MecResourceBundle) ResourceBundle.getBundle(
				"de.dalladex.eagle.http.ResourceBundleHttp",
					Locale.getDefault());
		} catch (MissingResourceException e) {
			System.out.println("Oops..resource bundle " + e.getClassName() + " not found.");
			throw new EagleException("Oops..resource bundle " + e.getClassName() + " not found.");
		}
		// This must run after the bundle is loaded, because initComponents reads all label texts
		// from rb.
		initComponents();
	}

	/**
	 * Fetches data from a part of a website. Figures out of the HTTP link
	 * fetches the data and stores it.
	 */
	protected void getData() {
		// Taken before the overwrite dialog, so the time sent with the log includes any time spent
		// waiting on the user.
		long startTime = System.currentTimeMillis();
		File localFile = new File(this.jTextFieldLocalFilename.getText());
		// Only an explicit Yes overwrites; No or closing the dialog cancels the download.
		if (localFile.exists()) {
			//ask if the local file should be overwritten - if not the download will not be executed
			if (javax.swing.JOptionPane.showConfirmDialog(this.parentFrame,
					this.rb.getResourceString("local.file.overwritequestion"),
					this.rb.getResourceString("local.file.exist"),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
				return;
			}
		}
		// actualServerInfo is only set in setProperties, so that method must have run before any
		// download starts.
		RMISender sender = new RMISender(
			this.parentFrame,
				this.actualServerInfo.serverName,
				EagleServer.RMI_PORT,
				EagleServer.SERVICE_EXECUTE);
		ArrayList log = new ArrayList();
		ErrorObject errorObject = new ErrorObject();
		CommandObjectHttp commandObject = new CommandObjectHttp(
			this.jTextFieldRemoteURL.getText(),
				log,
				errorObject);
		// The reply replaces the request object: the downloaded bytes, the server's log and its
		// error count are taken from that reply.
		commandObject = (CommandObjectHttp) sender.sendRequest(commandObject);
		log = commandObject.getLog();
		errorObject = commandObject.getErrorObject();
		// A failed download leaves no data, and the local file is not touched.
		if (commandObject.getReceivedData() != null) {
			try {
				// Any failure while writing, for example an unwritable path, is counted as an error
				// and logged instead of being thrown to the caller.
				FileOutputStream out = new FileOutputStream(this.jTextFieldLocalFilename.getText());
				out.write(commandObject.getReceivedData());
				out.flush();
				out.close();
				log.add("Target file written successfully.");
			} catch (Exception e) {
				errorObject.incErrors();
				log.add(e.getMessage());
			}
		}
		//send log
		CommandObjectLog commandObjectLog = new CommandObjectLog(log, errorObject, commandObject.getCommandType(), CommandConstants.MODE_MANUAL, startTime);
		sender.sendRequest(commandObjectLog);
		// Success is shown only when there were neither errors nor warnings.
		if (errorObject.noErrorsAndWarnings()) {
			this.status.setPredefined("success");
		} else {
			if (commandObject != null) {
				this.status.setPredefined("no.success", commandObject.getNestedException());
			} else {
				this.status.setPredefined("no.success");
			}
		}
		// The log window opens whether the download succeeded or not.
		new LogWindow(this.parentFrame, log, this.getAdditionalWindowTitle(), errorObject);
	}

	/**
	 * Sets button enable state
	 *
	 */
	protected void setButtonState() {
		// Get needs both a URL and a local file name. View needs only the local file name.
		this.jButtonFlatStart.setEnabled(
			this.jTextFieldLocalFilename.getText().length() > 0
			&& this.jTextFieldRemoteURL.getText().length() > 0);
		this.jButtonViewFile.setEnabled(
			this.jTextFieldLocalFilename.getText().length() > 0);
	}
	private JToolBar jToolBar;
	private JButtonFlat jButtonFlatStart;
	private JPanel jPanelMain;
	private JPanel jPanel;
	private JLabel jLabelRemoteURL;
	private JTextField jTextFieldRemoteURL;
	private JLabel jLabelLocalFilename;
	private JTextField jTextFieldLocalFilename;
	private JButton jButtonBrowseLocalFile;
	private JLabel jLabelIcon;
	private JButton jButtonViewFile;

	/**
	 * This method is called from within the constructor to initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is always
	 * regenerated by the Form Editor.
	 */
	private void initComponents() {
		this.jToolBar = new javax.swing.JToolBar();
		this.jButtonFlatStart = new JButtonFlat();
		this.jPanelMain = new javax.swing.JPanel();
		this.jPanel = new javax.swing.JPanel();
		this.jLabelRemoteURL = new javax.swing.JLabel();
		this.jTextFieldRemoteURL = new javax.swing.JTextField();
		this.jLabelLocalFilename = new javax.swing.JLabel();
		this.jTextFieldLocalFilename = new javax.swing.JTextField();
		this.jButtonBrowseLocalFile = new javax.swing.JButton();
		this.jLabelIcon = new javax.swing.JLabel();
		this.jButtonViewFile = new javax.swing.JButton();
		setLayout(new java.awt.BorderLayout());
		// The icons are loaded from the classpath, and the button texts use keys that must exist
		// in every ResourceBundleHttp variant.
		this.jButtonFlatStart.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/http/start.gif")));
		this.jButtonFlatStart.setLabel(this.rb.getResourceString("button.get"));
		this.jButtonFlatStart.setText(this.rb.getResourceString("button.get"));
		this.jButtonFlatStart.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				HttpPanel.this.jButtonFlatStartActionPerformed(evt);
			}
		});
		this.jToolBar.add(this.jButtonFlatStart);
		add(this.jToolBar, java.awt.BorderLayout.NORTH);
		this.jPanelMain.setLayout(new java.awt.BorderLayout());
		this.jPanel.setLayout(new java.awt.GridBagLayout());
		this.jPanel.setBorder(new javax.swing.border.TitledBorder(""));
		this.jLabelRemoteURL.setText(this.rb.getResourceString("label.remoteurl"));
		// Layout: row 1 holds the URL label and field. Row 2 holds the file label, field, view
		// button (column 2) and browse button (column 3).
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 5);
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		this.jPanel.add(this.jLabelRemoteURL, gridBagConstraints1);
		this.jTextFieldRemoteURL.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				jTextFieldRemoteURLKeyReleased(evt);
			}
		});
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(10, 5, 10, 5);
		gridBagConstraints1.weightx = 1.0;
		this.jPanel.add(this.jTextFieldRemoteURL, gridBagConstraints1);

		this.jLabelLocalFilename.setText(this.rb.getResourceString("label.localfile"));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.insets = new java.awt.Insets(20, 10, 10, 5);
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		this.jPanel.add(this.jLabelLocalFilename, gridBagConstraints1);
		this.jTextFieldLocalFilename.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				jTextFieldLocalFilenameKeyReleased(evt);
			}
		});
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(20, 5, 10, 5);
		gridBagConstraints1.weightx = 1.0;
		this.jPanel.add(this.jTextFieldLocalFilename, gridBagConstraints1);
		this.jButtonBrowseLocalFile.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/images/folder.gif")));
		this.jButtonBrowseLocalFile.setToolTipText(this.rb.getResourceString("button.browse"));
		this.jButtonBrowseLocalFile.setMargin(new java.awt.Insets(2, 5, 2, 5));
		this.jButtonBrowseLocalFile.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				HttpPanel.this.jButtonBrowseLocalFileActionPerformed(evt);
			}
		});
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.insets = new java.awt.Insets(20, 5, 10, 5);
		this.jPanel.add(this.jButtonBrowseLocalFile, gridBagConstraints1);
		// The icon's constraints set no gridx or gridy, so GridBagLayout places it relative to the
		// components added before it.
		this.jLabelIcon.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/http/browser32x32.gif")));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 10);
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		this.jPanel.add(this.jLabelIcon, gridBagConstraints1);
		this.jButtonViewFile.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/images/view.gif")));
		this.jButtonViewFile.setToolTipText(this.rb.getResourceString("button.view"));
		this.jButtonViewFile.setMargin(new java.awt.Insets(2, 5, 2, 5));
		this.jButtonViewFile.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				HttpPanel.this.jButtonViewFileActionPerformed(evt);
			}
		});
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.insets = new java.awt.Insets(20, 5, 10, 5);
		this.jPanel.add(this.jButtonViewFile, gridBagConstraints1);
		this.jPanelMain.add(this.jPanel, java.awt.BorderLayout.NORTH);
		add(this.jPanelMain, java.awt.BorderLayout.CENTER);
	}

	//show the local file using an external editor/viewer
	private void jButtonViewFileActionPerformed(java.awt.event.ActionEvent evt) {
		ExternalEditorSpawner spawn = new ExternalEditorSpawner(this.parentFrame);
		// The viewer command comes from the VALUE_STANDARD_VIEWER property, so setProperties must
		// have run first.
		spawn.start(this.properties.getProperty("VALUE_STANDARD_VIEWER"), this.jTextFieldLocalFilename.getText());
	}

	//set the button enable state
	final void jTextFieldLocalFilenameKeyReleased(java.awt.event.KeyEvent evt) {
		this.setButtonState();
	}

	//set the button enable state
	final void jTextFieldRemoteURLKeyReleased(java.awt.event.KeyEvent evt) {
		this.setButtonState();
	}

	//open a file chooser
	private void jButtonBrowseLocalFileActionPerformed(java.awt.event.ActionEvent evt) {
		// The chooser starts in the VALUE_DIRECTORY_XML2XML directory. The mode is 1 only when
		// VALUE_NATIVE_FILE_DIALOG is exactly "TRUE" (case-sensitive), otherwise 2. The property
		// must be present.
		MecFileChooser fileChooser = new MecFileChooser(
			this.parentFrame,
				this.properties.getProperty("VALUE_DIRECTORY_XML2XML"),
				this.rb.getResourceString("filechooser.local.title"),
				this.properties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE") ? 1 : 2);
		fileChooser.browseFilename(this.jTextFieldLocalFilename);
		// The chooser may have filled the field, so the button state is re-evaluated here.
		this.setButtonState();
	}

	private void jButtonFlatStartActionPerformed(java.awt.event.ActionEvent evt) {
		this.getData();
	}

	/**
	 * This frame can always be closed
	 */
	public boolean canClose() {
		return (true);
	}

	/**
	 * Unregisters the persistence manager before the frame is closed
	 */
	public void beforeClose() {
		// persistenceManager is only set in setProperties, so that method must have run before the
		// panel is closed.
		this.persistenceManager.unregister();
	}

	/**
	 * must return the frames tool bar The tool bar is a hot spot here for this
	 * simple panel.
	 *
	 */
	public JToolBar getToolBar() {
		return (this.jToolBar);
	}

	/**
	 * Must return the frames menubar This replaces the regular menubar in the
	 * overall MEC as long as this panel is visible. The overall MEC has no menu
	 * but this self contained.
	 */
	public JMenu[] getMenu() {
		// A null result means this panel contributes no menu of its own.
		return (null);
	}

	/**
	 * Inject the up to now configured properties for this view
	 */
	public void setProperties(EagleProperties properties,
		String propertiesFilename,
		Properties propertiesEagleDescription,
		PersistenceManager persistenceManager,
		ActualServerInfo actualServerInfo) {
		this.properties = properties;
		this.actualServerInfo = actualServerInfo;
		this.persistenceManager = persistenceManager;
		// The two text fields are registered under this class name. setButtonState runs afterwards
		// so the buttons match whatever the fields now hold.
		this.persistenceManager.register(this.getClass().getName(),
			new JComponent[]{
				this.jTextFieldLocalFilename,
				this.jTextFieldRemoteURL});
		this.setButtonState();
	}

	/**
	 * String to display at the window
	 */
	public String getAdditionalWindowTitle() {
		// This text is also used as the title of the log window opened after each download.
		return ("HTTP");
	}

	public ImageIcon getImageIcon() {
		return (null);
	}

	/**
	 * parent frame
	 */
	public void setParentFrame(JFrame parentFrame) {
		this.parentFrame = parentFrame;
	}

	/**
	 * Sets the status bar
	 */
	public void setStatusBar(MecStatusBar statusBar) {
		this.status = statusBar;
	}
}
