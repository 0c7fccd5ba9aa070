/*
 * Provides a Swing panel that collects connection, logon and function parameters for a remote
 * function call, sends them to the server over RMI and opens a window with the returned log. The
 * constructor loads the resource bundle, builds three tabs and fills the language and function
 * combo boxes. Before the start or browse button is used, the host must call setProperties,
 * setParentFrame and setStatusBar, because those handlers read the server info, properties, frame
 * and status bar that these setters store. Key handlers and the browse handler all lead to
 * setButtonState, which enables the start button only while each required field holds text.
 * startRFC packs the fields into an RFCObject, sends it, reports the outcome in the status bar,
 * sends a log record back to the server and shows the log.
 */
package de.dalladex.eagle.rfc;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObjectLog;
import de.dalladex.eagle.clientserver.CommandObjectRFC;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.eagle.clientserver.LogWindow;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.MecFileChooser;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;
import de.dalladex.util.rmi.RMISender;

import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**Provides a GUI to send an RFC request to the server
 *
 */
public class RFCPanel extends JPanel implements IEagleConsole {
	
	/*The rfcs that are supported*/
	public static String 	FUNCTION_EDI_DATA_INCOMING="EDI_DATA_INCOMING";
	/**
	 * Both function names are added to the function combo box, with the DATA name preselected. The
	 * selected name is copied verbatim into the request's function name.
	 */
	public static String 	FUNCTION_EDI_STATS_INCOMING="EDI_STATS_INCOMING";
	/**
	 * Status bar handed in through setStatusBar. startRFC writes its success or failure message
	 * here, so it must be set before the first call.
	 */
	protected MecStatusBar 	status						= null;
	/**
	 * Localized texts for labels, tooltips, the file chooser title and the debug trace line. The
	 * constructor loads it before initComponents, which reads from it.
	 */
	protected MecResourceBundle rb							= null;
	/**
	 * Application properties stored by setProperties. The browse handler reads
	 * VALUE_NATIVE_FILE_DIALOG from it.
	 */
	protected Properties	properties					= null;
	/**
	 * Owner frame passed to the RMI sender, the file chooser and the log window.
	 */
	protected JFrame		parentFrame					= null;
	/**
	 * Stored by setProperties, which registers the text fields with it, and unregistered in
	 * beforeClose.
	 */
	protected PersistenceManager persistenceManager		= null;
	/**
	 * Supplies the server name that startRFC contacts over RMI and also names in the debug trace
	 * line.
	 */
	protected ActualServerInfo actualServerInfo			= null;
			
	/** Creates new form RFCPanel*/
	public RFCPanel() throws Exception
    {
        // The bundle is looked up by base name for the default locale and cast to
        // MecResourceBundle. A bundle of another type would fail the cast with a
        // ClassCastException, which this catch does not handle.
        try
		{
			rb = (MecResourceBundle)ResourceBundle.getBundle( 
				"de.dalladex.eagle.rfc.ResourceBundleRFC",
				Locale.getDefault() );
		}
        catch (MissingResourceException e)
		{
			// A missing bundle is printed to standard output and then rethrown as EagleException,
			// so construction stops before any component is built.
			System.out.println("Oops..resource bundle "+e.getClassName()+" not found.");
			throw new EagleException("Oops..resource bundle "+e.getClassName()+" not found.");
		}
		// Must follow the bundle load, because every label text comes from rb. It must also
		// precede the combo box filling below, because both combo boxes are created inside it.
		initComponents();
		/**Fill the combobox with the available languages*/
		LanguageObject langEnglish = new LanguageObject("e","english");
		// The combo box holds LanguageObject items. It displays the description through toString,
		// while startRFC sends only the code; for example, choosing deutsch sends d.
		jComboBoxLanguage.addItem( langEnglish );
		jComboBoxLanguage.addItem( new LanguageObject("d", "deutsch") );
		jComboBoxLanguage.addItem( new LanguageObject("f", "french") );
		// Selecting the same object that was added makes English, the first item, the initial
		// choice.
		jComboBoxLanguage.setSelectedItem( langEnglish );
		/**Fill the combobox with the available functions*/
		jComboBoxFunctionName.addItem( FUNCTION_EDI_DATA_INCOMING );
		jComboBoxFunctionName.addItem( FUNCTION_EDI_STATS_INCOMING );
		jComboBoxFunctionName.setSelectedItem( FUNCTION_EDI_DATA_INCOMING );
		/**Disables or enables the buttons depending on whether there is information*/
		this.setButtonState();
			
	} //end of constructor

	/**Checks if the button should be active and deactivates/activates it*/
	protected void setButtonState(){
		// Only these seven fields are required. Gateway, gateway service, language, function and
		// debug are not checked. After construction, host name, host service, user, client and
		// port hold preset text, but the password and IDOC file name are empty, so the button
		// starts disabled until both get text. Any non-empty text counts, including spaces only.
		this.jButtonFlatStartRFC.setEnabled( 
												this.jTextFieldHostName.getText().length()>0 && 
												this.jTextFieldHostService.getText().length()>0 &&
												this.jTextFieldUser.getText().length()>0 && 
												this.jPasswordField.getText().length()>0 &&
												this.jTextFieldClient.getText().length()>0 &&
												this.jTextFieldIDOCFileName.getText().length()>0 &&
												this.jTextFieldPort.getText().length()>0 
											);
	}//end of method
	
	/**Sends the RFC request to the server and shows the returned log*/
	protected void startRFC(){
		// Taken before the request so that the log record sent after the call carries the moment
		// the call started.
		long 		startTime = System.currentTimeMillis();
		// Every field is copied as plain text with no trimming or format check. What
		// setButtonState accepted is sent as it stands.
		RFCObject	rfcObject = new RFCObject();
		rfcObject.client		= this.jTextFieldClient.getText();
		rfcObject.user			= this.jTextFieldUser.getText();
		rfcObject.password		= this.jPasswordField.getText();
		rfcObject.fileName		= this.jTextFieldIDOCFileName.getText();
		rfcObject.hostName		= this.jTextFieldHostName.getText();
		rfcObject.hostService	= this.jTextFieldHostService.getText();
		rfcObject.gateway		= this.jTextFieldGateway.getText();
		rfcObject.gatewayService= this.jTextFieldGatewayService.getText();
		// Takes the short code of the selected LanguageObject, not the description shown in the
		// combo box.
		rfcObject.language		= ((LanguageObject)this.jComboBoxLanguage.getSelectedItem()).getLanguage();
		rfcObject.functionName	= (String)jComboBoxFunctionName.getSelectedItem();
		rfcObject.port			= this.jTextFieldPort.getText();
		// Besides travelling with the request, this flag decides below whether the command and a
		// trace notice are appended to the log.
		rfcObject.debug			= this.jCheckBoxDebug.isSelected();
		// A fresh empty log and error object go out with the request. The code further down reads
		// the server's filled versions back from the reply.
		ArrayList log 			= new ArrayList();
		ErrorObject errorObject = new ErrorObject();
		// Needs actualServerInfo from setProperties and the frame from setParentFrame. The same
		// sender is reused below for the log record.
		RMISender sender = new RMISender( this.parentFrame, actualServerInfo.serverName, EagleServer.RMI_PORT, EagleServer.SERVICE_EXECUTE );
		CommandObjectRFC commandObject = new CommandObjectRFC( rfcObject, log, errorObject );
		// The reply replaces the request object. The log and error object below are the server's
		// copies of the ones handed to the constructor above.
		commandObject = (CommandObjectRFC)sender.sendRequest( commandObject );
		// From here on, log and errorObject refer to the reply's objects, so the status, the log
		// record and the log window all report the server's results.
		log = commandObject.getLog();
		errorObject = commandObject.getErrorObject();
		// Success requires neither errors nor warnings. A warning alone already produces the
		// no.success message, together with the nested exception carried by the reply.
		if( errorObject.noErrorsAndWarnings())
		{
			status.setPredefined("success");
		}
		else
		{
			status.setPredefined("no.success", commandObject.getNestedException());
		}
		/*if debug: add the command to the log window*/
		if(( rfcObject.debug) && ( commandObject != null))
		{
			// Appended after the reply's log was taken, so the command text and the trace notice
			// appear both in the log record sent to the server and in the log window.
			log.add(commandObject.getCommand());
			// The trace notice is formatted with two arguments: the fixed text dev_rfc and the
			// server name.
			log.add( rb.getResourceString("dialog.trace.written", 
				new Object[]{"dev_rfc",actualServerInfo.serverName}));
		}
		// Wraps the final log and error object with the reply's command type, manual mode and the
		// start time. It goes back to the server through the same sender, and the reply to this
		// second request is not used.
		CommandObjectLog commandObjectLog = new CommandObjectLog( log, errorObject, commandObject.getCommandType(), CommandConstants.MODE_MANUAL, startTime );
		sender.sendRequest( commandObjectLog );
		// Opens the log window owned by the parent frame. It uses the same title as the tab and
		// shows the log together with its error object.
		new LogWindow( parentFrame, log, this.getAdditionalWindowTitle(), errorObject );		
	}
    
    
    /** This method is called from within the constructor to
     * initialize the form.*/
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds three tabs: Connection, Logon and Function. Each is a GridBag panel with a titled
        // main panel at the top and an empty filler panel below it that takes all spare height,
        // keeping the fields at the top edge. Labels sit in column 0 anchored west. Inputs sit in
        // column 1 with horizontal fill and weightx 1.0, so they stretch with the width.
        java.awt.GridBagConstraints gridBagConstraints1;
        java.awt.GridBagConstraints gridBagConstraints2;
        java.awt.GridBagConstraints gridBagConstraints3;
        java.awt.GridBagConstraints gridBagConstraints4;
        java.awt.GridBagConstraints gridBagConstraints5;
        java.awt.GridBagConstraints gridBagConstraints6;
        java.awt.GridBagConstraints gridBagConstraints7;

        // All components are created first and laid out afterwards. The fields created here are
        // the ones setButtonState, startRFC and setProperties read.
        jTabbedPane = new javax.swing.JTabbedPane();
        jPanelConnection = new javax.swing.JPanel();
        jPanelConnectionMain = new javax.swing.JPanel();
        jTextFieldGateway = new javax.swing.JTextField();
        jTextFieldHostName = new javax.swing.JTextField();
        jLabelGateway = new javax.swing.JLabel();
        jLabelHostname = new javax.swing.JLabel();
        jLabelGatewayService = new javax.swing.JLabel();
        jTextFieldGatewayService = new javax.swing.JTextField();
        jLabelHostService = new javax.swing.JLabel();
        jTextFieldHostService = new javax.swing.JTextField();
        jPanelDebug = new javax.swing.JPanel();
        jCheckBoxDebug = new javax.swing.JCheckBox();
        jPanelFill = new javax.swing.JPanel();
        jPanelLogon = new javax.swing.JPanel();
        jPanelLogonMain = new javax.swing.JPanel();
        jTextFieldUser = new javax.swing.JTextField();
        jTextFieldClient = new javax.swing.JTextField();
        jLabelUser = new javax.swing.JLabel();
        jLabelLanguage = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jPasswordField = new javax.swing.JPasswordField();
        jComboBoxLanguage = new javax.swing.JComboBox();
        jPanelFill2 = new javax.swing.JPanel();
        jPanelFunction = new javax.swing.JPanel();
        jPanelFunctionMain = new javax.swing.JPanel();
        jTextFieldPort = new javax.swing.JTextField();
        jTextFieldIDOCFileName = new javax.swing.JTextField();
        jButtonBrowse = new javax.swing.JButton();
        jLabelIDOCFileName = new javax.swing.JLabel();
        jLabelPort = new javax.swing.JLabel();
        jComboBoxFunctionName = new javax.swing.JComboBox();
        jLabelFunctionName = new javax.swing.JLabel();
        jPanelFill3 = new javax.swing.JPanel();
        jToolBar = new javax.swing.JToolBar();
        jButtonFlatStartRFC = new de.dalladex.util.JButtonFlat();

        setLayout(new java.awt.BorderLayout());

        jPanelConnection.setLayout(new java.awt.GridBagLayout());
        jPanelConnectionMain.setLayout(new java.awt.GridBagLayout());
        jPanelConnectionMain.setBorder(new javax.swing.border.TitledBorder(""));
        // Preset gateway text. The gateway and gateway service are sent with the request but are
        // not required by setButtonState.
        jTextFieldGateway.setText("sapd1");
        // Each text field gets its own key adapter, constructed with this panel.
        jTextFieldGateway.addKeyListener(new RFCPanelTextFieldGatewayKeyAdapter(this));

        // Connection grid rows: host name 1, host service 2, gateway 3, gateway service 4. Row 0
        // holds nothing.
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new java.awt.Insets(10, 5, 10, 10);
        gridBagConstraints2.weightx = 1.0;
        jPanelConnectionMain.add(jTextFieldGateway, gridBagConstraints2);

        jTextFieldHostName.setText("sapd1");
        jTextFieldHostName.addKeyListener(new RFCPanelTextFieldHostNameKeyAdapter(this));

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new java.awt.Insets(10, 5, 10, 10);
        gridBagConstraints2.weightx = 1.0;
        jPanelConnectionMain.add(jTextFieldHostName, gridBagConstraints2);

        jLabelGateway.setText(rb.getResourceString("label.gateway"));
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        jPanelConnectionMain.add(jLabelGateway, gridBagConstraints2);

        jLabelHostname.setText(rb.getResourceString("label.targethost"));
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        jPanelConnectionMain.add(jLabelHostname, gridBagConstraints2);

        jLabelGatewayService.setText(rb.getResourceString("label.gatewayservice"));
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 4;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        jPanelConnectionMain.add(jLabelGatewayService, gridBagConstraints2);

        jTextFieldGatewayService.setText("sapgw00");
        jTextFieldGatewayService.addKeyListener(new RFCPanelTextFieldGatewayServiceKeyAdapter(this));

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 4;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new java.awt.Insets(10, 5, 10, 10);
        gridBagConstraints2.weightx = 1.0;
        jPanelConnectionMain.add(jTextFieldGatewayService, gridBagConstraints2);

        jLabelHostService.setText(rb.getResourceString("label.targethostservice"));
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        jPanelConnectionMain.add(jLabelHostService, gridBagConstraints2);

        // Preset host service text, which counts as filled in setButtonState.
        jTextFieldHostService.setText("00");
        jTextFieldHostService.addKeyListener(new RFCPanelTextFieldHostServiceKeyAdapter(this));

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new java.awt.Insets(10, 5, 10, 10);
        gridBagConstraints2.weightx = 1.0;
        jPanelConnectionMain.add(jTextFieldHostService, gridBagConstraints2);

        // The main panel is the first component added to the Connection tab, so it takes row 0,
        // above the debug panel in row 1 and the filler in row 2.
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 5, 10);
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.weightx = 1.0;
        jPanelConnection.add(jPanelConnectionMain, gridBagConstraints1);

        jPanelDebug.setLayout(new java.awt.GridBagLayout());
        jPanelDebug.setBorder(new javax.swing.border.TitledBorder(""));
        // Both calls set the same localized text. The box's state is read only when startRFC runs.
        jCheckBoxDebug.setLabel(rb.getResourceString("label.debug"));
        jCheckBoxDebug.setText(rb.getResourceString("label.debug"));
        gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.insets = new java.awt.Insets(10, 5, 10, 10);
        gridBagConstraints3.weightx = 1.0;
        jPanelDebug.add(jCheckBoxDebug, gridBagConstraints3);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 10, 10);
        gridBagConstraints1.weightx = 1.0;
        jPanelConnection.add(jPanelDebug, gridBagConstraints1);

        // The filler uses weighty 1.0 and BOTH fill to absorb the spare height. Without it,
        // GridBagLayout would center the main and debug panels vertically.
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanelConnection.add(jPanelFill, gridBagConstraints1);

        // Tab titles are literal strings rather than texts from rb, unlike the labels inside the
        // tabs. The icons are loaded from the classpath by absolute resource path.
        jTabbedPane.addTab("Connection", new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/rfc/connection.gif")), jPanelConnection);

        jPanelLogon.setLayout(new java.awt.GridBagLayout());
        jPanelLogonMain.setLayout(new java.awt.GridBagLayout());
        jPanelLogonMain.setBorder(new javax.swing.border.TitledBorder(""));
        // Preset user name, which counts as filled in setButtonState.
        jTextFieldUser.setText("eagle");
        jTextFieldUser.addKeyListener(new RFCPanelTextFieldUserKeyAdapter(this));

        // Logon grid rows: user 0, password 1, client 2, language 3.
        gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints5.insets = new java.awt.Insets(10, 5, 10, 10);
        gridBagConstraints5.weightx = 1.0;
        jPanelLogonMain.add(jTextFieldUser, gridBagConstraints5);

        // Preset client text, which also counts as filled.
        jTextFieldClient.setText("000");
        jTextFieldClient.addKeyListener(new RFCPanelTextFieldClientKeyAdapter(this));

        gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 2;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints5.insets = new java.awt.Insets(10, 5, 10, 10);
        gridBagConstraints5.weightx = 1.0;
        jPanelLogonMain.add(jTextFieldClient, gridBagConstraints5);

        jLabelUser.setText(rb.getResourceString("label.username"));
        gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints5.anchor = java.awt.GridBagConstraints.WEST;
        jPanelLogonMain.add(jLabelUser, gridBagConstraints5);

        jLabelLanguage.setText(rb.getResourceString("label.language"));
        gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 3;
        gridBagConstraints5.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints5.anchor = java.awt.GridBagConstraints.WEST;
        jPanelLogonMain.add(jLabelLanguage, gridBagConstraints5);

        jLabel7.setText(rb.getResourceString("label.client"));
        gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 2;
        gridBagConstraints5.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints5.anchor = java.awt.GridBagConstraints.WEST;
        jPanelLogonMain.add(jLabel7, gridBagConstraints5);

        jLabel8.setText(rb.getResourceString("label.password"));
        gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 1;
        gridBagConstraints5.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints5.anchor = java.awt.GridBagConstraints.WEST;
        jPanelLogonMain.add(jLabel8, gridBagConstraints5);

        // The password field gets no preset text, which by itself keeps the start button disabled
        // after construction.
        jPasswordField.addKeyListener(new RFCPanelPasswordFieldKeyAdapter(this));

        gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 1;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints5.insets = new java.awt.Insets(10, 5, 10, 10);
        gridBagConstraints5.weightx = 1.0;
        jPanelLogonMain.add(jPasswordField, gridBagConstraints5);

        // Language is not one of the fields setButtonState checks, so a key released here leaves
        // the result to the other fields.
        jComboBoxLanguage.addKeyListener(new RFCPanelComboBoxLanguageKeyAdapter(this));

        gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 3;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints5.insets = new java.awt.Insets(10, 5, 10, 10);
        gridBagConstraints5.weightx = 1.0;
        jPanelLogonMain.add(jComboBoxLanguage, gridBagConstraints5);

        gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints4.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints4.weightx = 1.0;
        jPanelLogon.add(jPanelLogonMain, gridBagConstraints4);

        gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 1;
        gridBagConstraints4.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.weighty = 1.0;
        jPanelLogon.add(jPanelFill2, gridBagConstraints4);

        jTabbedPane.addTab("Logon", new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/images/user.gif")), jPanelLogon);

        jPanelFunction.setLayout(new java.awt.GridBagLayout());
        jPanelFunctionMain.setLayout(new java.awt.GridBagLayout());
        jPanelFunctionMain.setBorder(new javax.swing.border.TitledBorder(""));
        // Port gets preset text. The IDOC file name gets none and must be typed or chosen through
        // the browse button.
        jTextFieldPort.setText("MEC_EAGLE");
        jTextFieldPort.addKeyListener(new RFCPanelTextFieldPortKeyAdapter(this));

        // Function grid rows: function name 0, port 2, file name 3, with the browse button in
        // column 2 of row 3. Row 1 holds nothing.
        gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 1;
        gridBagConstraints7.gridy = 2;
        gridBagConstraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints7.insets = new java.awt.Insets(10, 5, 10, 5);
        gridBagConstraints7.weightx = 1.0;
        jPanelFunctionMain.add(jTextFieldPort, gridBagConstraints7);

        jTextFieldIDOCFileName.addKeyListener(new RFCPanelTextFieldIDOCFileNameKeyAdapter(this));

        gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 1;
        gridBagConstraints7.gridy = 3;
        gridBagConstraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints7.insets = new java.awt.Insets(10, 5, 10, 5);
        gridBagConstraints7.weightx = 1.0;
        jPanelFunctionMain.add(jTextFieldIDOCFileName, gridBagConstraints7);

        // Icon-only button. Its text comes solely from the localized tooltip.
        jButtonBrowse.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/images/folder.gif")));
        jButtonBrowse.setToolTipText(rb.getResourceString("button.browse"));
        jButtonBrowse.setMargin(new java.awt.Insets(2, 5, 2, 5));
        // Forwards clicks to jButtonBrowseActionPerformed, which fills the file name field and
        // then rechecks the button state.
        jButtonBrowse.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBrowseActionPerformed(evt);
            }
        });

        gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 2;
        gridBagConstraints7.gridy = 3;
        gridBagConstraints7.insets = new java.awt.Insets(10, 5, 10, 10);
        jPanelFunctionMain.add(jButtonBrowse, gridBagConstraints7);

        jLabelIDOCFileName.setText(rb.getResourceString("label.filename"));
        gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 3;
        gridBagConstraints7.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints7.anchor = java.awt.GridBagConstraints.WEST;
        jPanelFunctionMain.add(jLabelIDOCFileName, gridBagConstraints7);

        jLabelPort.setText(rb.getResourceString("label.port"));
        gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 2;
        gridBagConstraints7.insets = new java.awt.Insets(10, 10, 10, 5);
        gridBagConstraints7.anchor = java.awt.GridBagConstraints.WEST;
        jPanelFunctionMain.add(jLabelPort, gridBagConstraints7);

        gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 1;
        gridBagConstraints7.gridy = 0;
        gridBagConstraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints7.insets = new java.awt.Insets(10, 5, 10, 5);
        gridBagConstraints7.weightx = 1.0;
        jPanelFunctionMain.add(jComboBoxFunctionName, gridBagConstraints7);

        jLabelFunctionName.setText(rb.getResourceString("label.functionname"));
        gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 0;
        gridBagConstraints7.insets = new java.awt.Insets(10, 10, 10, 5);
        jPanelFunctionMain.add(jLabelFunctionName, gridBagConstraints7);

        // Same pattern as the other tabs: the main panel stretches horizontally at the top, and
        // filler 3 below takes the spare height.
        gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints6.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints6.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints6.weightx = 1.0;
        jPanelFunction.add(jPanelFunctionMain, gridBagConstraints6);

        gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 1;
        gridBagConstraints6.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints6.weightx = 1.0;
        gridBagConstraints6.weighty = 1.0;
        jPanelFunction.add(jPanelFill3, gridBagConstraints6);

        jTabbedPane.addTab("Function", new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/rfc/function.gif")), jPanelFunction);

        // The tabbed pane fills the CENTER of this panel's BorderLayout, and the toolbar added
        // below takes NORTH.
        add(jTabbedPane, java.awt.BorderLayout.CENTER);

        // The start button sits in the panel's own toolbar. getToolBar returns this same toolbar,
        // and a Swing component has only one parent, so adding the toolbar to another container
        // removes it from this panel.
        jButtonFlatStartRFC.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/rfc/rfc.gif")));
        jButtonFlatStartRFC.setLabel(rb.getResourceString("button.startrfc"));
        jButtonFlatStartRFC.setText(rb.getResourceString("button.startrfc"));
        // Forwards clicks to jButtonFlatStartRFCActionPerformed, which runs startRFC.
        jButtonFlatStartRFC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonFlatStartRFCActionPerformed(evt);
            }
        });

        jToolBar.add(jButtonFlatStartRFC);

        add(jToolBar, java.awt.BorderLayout.NORTH);

    }//GEN-END:initComponents

	/**Opens a FileChooser for the idoc
	 * @param evt The event that has been fired
	 */
	private void jButtonBrowseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBrowseActionPerformed
		// The chooser starts in the current directory. Mode 1 is used when
		// VALUE_NATIVE_FILE_DIALOG is exactly TRUE, and mode 2 otherwise; for example, true in
		// lower case gives 2. setProperties must have run, and the property must be present,
		// because equals is called on its value.
		MecFileChooser fileChooser = new MecFileChooser( parentFrame, ".", rb.getString("filechooser.idoc"),
			(properties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE")?
				1:	2));
		/*Write the selected file in the textfield*/
		fileChooser.browseFilename(this.jTextFieldIDOCFileName);
		// Rechecked because the chooser can change the field text without a key event, so no key
		// handler would react.
		this.setButtonState();
	}//GEN-LAST:event_jButtonBrowseActionPerformed

				/**Pressed key has to be checked for input for the IDOC-File*/
				final void jTextFieldIDOCFileNameKeyReleased(java.awt.event.KeyEvent evt)
				{              
	                // Each key handler rechecks the whole field set instead of only its own field,
	                // since one edit can empty or fill a required field.
	                this.setButtonState();
				}
				
				/**Pressed key has to be checked for input for the port*/
				final void jTextFieldPortKeyReleased(java.awt.event.KeyEvent evt)
				{              
	                this.setButtonState();
				}
				
				/**Pressed key has to be checked for input for the hostservice*/
				final void jTextFieldHostServiceKeyReleased(java.awt.event.KeyEvent evt)
				{              
	                this.setButtonState();
				}
								
				/**Pressed key has to be checked for input for the password field*/
				final void jPasswordFieldKeyReleased(java.awt.event.KeyEvent evt)
				{                  
	                // The password field is one of the required fields, so typing the first
	                // character or deleting the last can flip the button state.
	                this.setButtonState();
				}
								
				/**Pressed key has to be checked for input for the language*/
				final void jComboBoxLanguageKeyReleased(java.awt.event.KeyEvent evt)
				{    
	                // A combo box always has a selection here, so this recheck depends only on the
	                // text fields.
	                this.setButtonState();
				}
				
				/**Pressed key has to be checked for input for the client*/
				final void jTextFieldClientKeyReleased(java.awt.event.KeyEvent evt)
				{
	                this.setButtonState();
				}
				
				/**Pressed key has to be checked for input for the user*/
				final void jTextFieldUserKeyReleased(java.awt.event.KeyEvent evt)
				{   
	                this.setButtonState();
				}
				
				/**Pressed key has to be checked for input for the gatewayservice*/
				final void jTextFieldGatewayServiceKeyReleased(java.awt.event.KeyEvent evt)
				{
	                // Gateway service is not required, so this recheck only reflects the other
	                // fields.
	                this.setButtonState();
				}
				
				/**Pressed key has to be checked for input for the hostname*/
				final void jTextFieldHostNameKeyReleased(java.awt.event.KeyEvent evt)
				{
	                this.setButtonState();
				}				
				
				/**Pressed key has to be checked for input for the gateway*/
				final void jTextFieldGatewayKeyReleased(java.awt.event.KeyEvent evt)
				{                
	                // Gateway is not required, so this recheck only reflects the other fields.
	                this.setButtonState();
				}
				
				/** Starts the RFC call*/
				private void jButtonFlatStartRFCActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonFlatStartRFCActionPerformed
					// Runs on the Swing event thread, so the panel waits for the server's reply
					// and the log record send before the log window opens.
					this.startRFC();
				}//GEN-LAST:event_jButtonFlatStartRFCActionPerformed
    
	// Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonBrowse;
    /**
     * Start button, enabled and disabled only through setButtonState.
     */
    private de.dalladex.util.JButtonFlat jButtonFlatStartRFC;
    private javax.swing.JCheckBox jCheckBoxDebug;
    private javax.swing.JComboBox jComboBoxFunctionName;
    private javax.swing.JComboBox jComboBoxLanguage;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabelFunctionName;
    private javax.swing.JLabel jLabelGateway;
    private javax.swing.JLabel jLabelGatewayService;
    private javax.swing.JLabel jLabelHostService;
    private javax.swing.JLabel jLabelHostname;
    private javax.swing.JLabel jLabelIDOCFileName;
    private javax.swing.JLabel jLabelLanguage;
    private javax.swing.JLabel jLabelPort;
    private javax.swing.JLabel jLabelUser;
    private javax.swing.JPanel jPanelConnection;
    private javax.swing.JPanel jPanelConnectionMain;
    private javax.swing.JPanel jPanelDebug;
    private javax.swing.JPanel jPanelFill;
    private javax.swing.JPanel jPanelFill2;
    private javax.swing.JPanel jPanelFill3;
    private javax.swing.JPanel jPanelFunction;
    private javax.swing.JPanel jPanelFunctionMain;
    private javax.swing.JPanel jPanelLogon;
    private javax.swing.JPanel jPanelLogonMain;
    /**
     * Password input. It is left out of the persistence registration in setProperties.
     */
    private javax.swing.JPasswordField jPasswordField;
    private javax.swing.JTabbedPane jTabbedPane;
    private javax.swing.JTextField jTextFieldClient;
    private javax.swing.JTextField jTextFieldGateway;
    private javax.swing.JTextField jTextFieldGatewayService;
    private javax.swing.JTextField jTextFieldHostName;
    private javax.swing.JTextField jTextFieldHostService;
    /**
     * IDOC file name, filled by typing or through the browse button. It has no preset text.
     */
    private javax.swing.JTextField jTextFieldIDOCFileName;
    private javax.swing.JTextField jTextFieldPort;
    private javax.swing.JTextField jTextFieldUser;
    private javax.swing.JToolBar jToolBar;
    // End of variables declaration//GEN-END:variables

	/** The class languageObject is a language / description relation for the
	 * combobox language
	 */
	public class LanguageObject{
		/* the abbreviation of the language*/
		protected String language	 = null;
		/* the text describing the language*/
		protected String description = null;
		
		/** Creates a new instance of LanguageObject */
		public LanguageObject(String language, String description) {
			// Inner class instance tied to this panel; the code and description passed in are kept
			// as given.
			this.language 		= language;
			this.description 	= description;
		}
		/**makes the combobox show the description*/
		public String toString(){
			 // The combo box renders items through toString, so the description is what the user
			 // sees.
			 return(this.description);
		}
		/**Returns the language*/
		public String getLanguage(){
			// The short code that startRFC copies into the request.
			return(this.language);
		}
	}//end class

	/**Tells the environment that this panel does not have to
	ask somewhat before closing*/
	public boolean canClose()
	{
		// Always true, so the host never has to ask the user before closing this panel.
		return(true);
	}
	/**Unregisters from the persistence manager before the window is closed*/
	public  void beforeClose() throws Exception
	{
		// setProperties must have run first, because the manager is only stored there.
		this.persistenceManager.unregister();
	}
	
	/**@return The toolbar that fits to this panel*/
	public JToolBar getToolBar()
	{
		// The same toolbar that initComponents placed at the top of this panel.
		return(this.jToolBar);
	}

	/**@return the menu for manipulation while the panel is visible*/
	public JMenu[] getMenu()
	{
		// No menus are offered while this panel is shown.
		return(null);
	}

	/**
	 * Call after construction and before startRFC, the browse button or beforeClose. It stores the
	 * properties, server info and persistence manager that those use. The file name and
	 * description arguments are not used here.
	 */
	public void setProperties(	EagleProperties properties, String propertiesFilename,
								Properties propertiesEagleDescription, PersistenceManager persistenceManager,
								ActualServerInfo actualServerInfo) throws Exception
	{
		this.properties			= properties;
		this.actualServerInfo	= actualServerInfo;
		// Registers the eight plain text fields under this class's full name. The password field,
		// both combo boxes and the debug box are not registered.
		this.persistenceManager = persistenceManager;
		/*register the textfields to the persistence manager in order to
		have the function "remember last call"*/
		this.persistenceManager.register( 	this.getClass().getName(), 
											new JComponent[]
											{
												this.jTextFieldClient,
												this.jTextFieldGateway,
												this.jTextFieldGatewayService,
												this.jTextFieldHostName,
												this.jTextFieldHostService,
												this.jTextFieldIDOCFileName,
												this.jTextFieldPort,
												this.jTextFieldUser
											});
		/**Disables or enables the buttons depending on whether there is information*/
		this.setButtonState();
	}
	
	
	/**@return the name of the tab that should appear*/
	public String getAdditionalWindowTitle()
	{
		// Also used as the log window title in startRFC.
		return("RFC");
	}
	
	/**return the image icon for the tab, can be null if no icon should appear*/
	public javax.swing.ImageIcon	getImageIcon()
	{
		// Returns no tab icon.
		return(null);
	}

	/**Receives the parent frame of this class. This setting can be required
	for the "canClose" method to show dialogs at the right location*/
	public void	setParentFrame(JFrame parentFrame)
	{
		// Stored for the RMI sender, the file chooser and the log window. canClose here shows no
		// dialog.
		this.parentFrame = parentFrame;
	}
	
	/**Set the status bar for feedback to the user*/
	public void setStatusBar(MecStatusBar statusBar)
	{
		// Must be set before startRFC, which writes its result here.
		this.status = statusBar;
	}
	
}
