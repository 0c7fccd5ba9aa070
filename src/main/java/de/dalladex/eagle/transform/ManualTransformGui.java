/*
 * Swing panel for converting files by hand: EDI to XML, XML to XML through an XSLT script, XML to
 * EDI, or all three at once (Full). Each toolbar action reads the paths from the form and checks
 * that its input files are readable. It then builds a command object, sends it to the server over
 * RMI and sends a log record after it. If the answer has no errors, it writes the result to the
 * target file and shows the log. setProperties, setParentFrame and setStatusBar must run before
 * any action, because execute, browse and write use the server info, properties, frame and status
 * bar they set. setButtonState keeps each action enabled only while the fields it needs are
 * non-empty.
 */
package de.dalladex.eagle.transform;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObject;
import de.dalladex.eagle.clientserver.CommandObjectConvertEDI2EDI;
import de.dalladex.eagle.clientserver.CommandObjectConvertEDI2XML;
import de.dalladex.eagle.clientserver.CommandObjectConvertXML2EDI;
import de.dalladex.eagle.clientserver.CommandObjectConvertXML2XML;
import de.dalladex.eagle.clientserver.CommandObjectLog;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.eagle.clientserver.LogWindow;
import de.dalladex.eagle.formatident.FormatIdentHandler;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.ExternalEditorSpawner;
import de.dalladex.util.JButtonFlat;
import de.dalladex.util.MecFileChooser;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;
import de.dalladex.util.rmi.RMISender;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

/**
 * Console module for the manual transformation: EDI to XML with the source format description,
 * XML to XML with an XSLT script, XML to EDI with the target format description, or all three in
 * one step (Full). Every step runs on the server.
 */
public class ManualTransformGui extends JPanel implements IEagleConsole {

	/** Resource bundle to localize the output */
	protected MecResourceBundle rb = null;
	/**
	 * Set by setProperties; supplies the start directories, the external viewer and editor
	 * programs, and the file dialog mode.
	 */
	protected EagleProperties properties = null;
	protected JFrame parentFrame = null;
	protected PersistenceManager persistenceManager = null;
	/**
	 * Set by setStatusBar; execute, write and showResult report progress and outcome through it.
	 */
	protected MecStatusBar status = null;
	/**
	 * Its serverName is the RMI host every request in execute goes to.
	 */
	protected ActualServerInfo actualServerInfo = null;

	public ManualTransformGui() {
		// The bundle is loaded before initComponents because building the form reads labels and
		// tooltips from it.
		this.rb = (MecResourceBundle) ResourceBundle.getBundle(
			"de.dalladex.eagle.transform.ResourceBundleManualTransformation", Locale.getDefault() );
		this.initComponents();
	}

	/** EDI to XML: source EDI with the source description into the source XML file */
	void edi2xml() {
		// Only the inputs are checked; the source XML output file may not exist yet.
		if ( !this.filesExist( new JComponent[] { this.jTextFieldSourceEDI, this.jComboBoxSourceDescription } ) ) {
			return;
		}
		CommandObjectConvertEDI2XML commandObject = new CommandObjectConvertEDI2XML(
			this.jTextFieldSourceEDI.getText(), this.getText( this.jComboBoxSourceDescription ),
			this.getFilter( this.jCheckBoxFilterIn, this.jTextFieldFilterIn ), this.getEncoding(),
			this.jCheckBoxDebug.isSelected(), this.jTextFieldSourceEDI.getText(), this.jTextFieldSourceXML.getText() );
		// The server's answer replaces the local command, so the result data and the error count
		// below come from the server.
		commandObject = (CommandObjectConvertEDI2XML) this.execute( commandObject );
		// The output file is written only on zero errors, but showResult runs either way so the
		// user always sees the log.
		if ( commandObject.getErrorObject().getErrors() == 0 ) {
			this.write( commandObject, this.jTextFieldSourceXML.getText(), null, commandObject.getXMLOutput() );
		}
		this.showResult( commandObject );
	}

	/** XML to XML: source XML through the XSLT script into the target XML file */
	void xml2xml() {
		if ( !this.filesExist( new JComponent[] { this.jTextFieldSourceXML, this.jTextFieldXSLT } ) ) {
			return;
		}
		// The log and error object are built here rather than by the command so that a failure to
		// read the parameter file can be recorded before sending.
		ArrayList log = new ArrayList();
		ErrorObject errorObject = new ErrorObject();
		Properties parameter = null;
		String parameterFile = this.jTextFieldParameter.getText();
		// An empty parameter field means the stylesheet gets no parameters (null).
		if ( parameterFile.length() > 0 ) {
			try {
				parameter = new Properties();
				FileInputStream in = new FileInputStream( parameterFile );
				parameter.load( in );
				in.close();
			}
			catch ( Exception e ) {
				// An unreadable parameter file counts only as a warning, so the error count stays
				// zero and execute still sends the conversion, just without parameters.
				parameter = null;
				log.add( this.rb.getResourceString( "stylesheet.properties.not.found", new Object[] { parameterFile } ) );
				errorObject.incWarnings();
			}
		}
		CommandObjectConvertXML2XML commandObject = new CommandObjectConvertXML2XML(
			this.jTextFieldSourceXML.getText(), this.jTextFieldXSLT.getText(), parameter,
			this.jTextFieldSourceXML.getText(), this.jTextFieldTargetXML.getText(), log, errorObject );
		commandObject = (CommandObjectConvertXML2XML) this.execute( commandObject );
		if ( commandObject.getErrorObject().getErrors() == 0 ) {
			this.write( commandObject, this.jTextFieldTargetXML.getText(), null, commandObject.getXMLTarget() );
		}
		this.showResult( commandObject );
	}

	/** XML to EDI: target XML with the target description into the target EDI file */
	void xml2edi() {
		// The target XML is the input here, so it must already exist, for example from a previous
		// XML to XML run.
		if ( !this.filesExist( new JComponent[] { this.jTextFieldTargetXML, this.jComboBoxTargetDescription } ) ) {
			return;
		}
		CommandObjectConvertXML2EDI commandObject = new CommandObjectConvertXML2EDI(
			this.jTextFieldTargetXML.getText(), this.getText( this.jComboBoxTargetDescription ),
			this.getFilter( this.jCheckBoxFilterOut, this.jTextFieldFilterOut ), this.jCheckBoxDebug.isSelected(),
			this.jTextFieldTargetXML.getText(), this.jTextFieldTargetEDI.getText() );
		commandObject = (CommandObjectConvertXML2EDI) this.execute( commandObject );
		if ( commandObject.getErrorObject().getErrors() == 0 ) {
			this.write( commandObject, this.jTextFieldTargetEDI.getText(), commandObject.getEDIData(), null );
		}
		this.showResult( commandObject );
	}

	/** Full: source EDI to target EDI in one step */
	void full() {
		// All four inputs of the chain are checked in order, and the first unreadable one stops
		// the run with a dialog.
		if ( !this.filesExist( new JComponent[] { this.jTextFieldSourceEDI, this.jComboBoxSourceDescription,
				this.jTextFieldXSLT, this.jComboBoxTargetDescription } ) ) {
			return;
		}
		// The parameter file is passed by name, unlike xml2xml, which loads it here.
		CommandObjectConvertEDI2EDI commandObject = new CommandObjectConvertEDI2EDI(
			this.getText( this.jComboBoxSourceDescription ), this.getText( this.jComboBoxTargetDescription ),
			this.jTextFieldSourceEDI.getText(), this.jTextFieldXSLT.getText(), this.jTextFieldTargetEDI.getText(),
			this.jTextFieldParameter.getText(), this.getFilter( this.jCheckBoxFilterIn, this.jTextFieldFilterIn ),
			this.getFilter( this.jCheckBoxFilterOut, this.jTextFieldFilterOut ), this.jCheckBoxDebug.isSelected() );
		commandObject = (CommandObjectConvertEDI2EDI) this.execute( commandObject );
		if ( commandObject.getErrorObject().getErrors() == 0 ) {
			// Full writes bytes (getEDIOut) like xml2edi, so the XML encoding field does not
			// affect this file.
			this.write( commandObject, this.jTextFieldTargetEDI.getText(), commandObject.getEDIOut(), null );
		}
		this.showResult( commandObject );
	}

	/**
	 * Sends the request to the server and logs it there; returns the server's answer.
	 */
	protected CommandObject execute( CommandObject commandObject ) {
		// Taken before sending so the log record's start time covers the whole server round trip.
		long startTime = System.currentTimeMillis();
		this.status.setPredefinedWithParam( "working.on", this.rb.getResourceString( "progress.sendingdata" ) );
		// A new sender is made on each call, bound to the server currently in actualServerInfo.
		RMISender sender = new RMISender( this.parentFrame, this.actualServerInfo.serverName,
			EagleServer.RMI_PORT, EagleServer.SERVICE_EXECUTE );
		// A command that already carries errors is not sent for conversion; only the log record
		// below is sent.
		if ( commandObject.getErrorObject().getErrors() == 0 ) {
			commandObject = (CommandObject) sender.sendRequest( commandObject );
		}
		// The log record is sent whether or not the conversion was sent, and its return value is
		// ignored; it carries the log and error object of the answer.
		sender.sendRequest( new CommandObjectLog( commandObject.getLog(), commandObject.getErrorObject(),
			commandObject.getCommandType(), CommandConstants.MODE_MANUAL, startTime ) );
		return ( commandObject );
	}

	/**
	 * Writes the bytes, or the chars in the XML encoding, into the file.
	 */
	protected void write( CommandObject commandObject, String filename, byte[] bytes, char[] chars ) {
		// Writes bytes as they are when given; otherwise it encodes the chars with the XML
		// encoding field, or UTF-8 when that field is empty. For example, with the field set to
		// "ISO-8859-1", an XML result is written in ISO-8859-1.
		this.status.setPredefinedWithParam( "working.on", this.rb.getResourceString( "progress.writingdata" ) );
		try {
			FileOutputStream out = new FileOutputStream( filename );
			if ( bytes != null ) {
				out.write( bytes );
			}
			else {
				Writer writer = new OutputStreamWriter( out, this.getEncoding() == null ? "UTF-8" : this.getEncoding() );
				writer.write( chars );
				writer.flush();
			}
			// The writer is only flushed, not closed, so closing the underlying stream here ends
			// the file.
			out.close();
			commandObject.getLog().add( "Target file " + filename + " written." );
		}
		catch ( Exception e ) {
			commandObject.getErrorObject().incErrors();
			commandObject.getLog().add( e.toString() );
		}
	}

	/**
	 * Warnings alone are enough to show "no.success"; only zero errors and zero warnings count as
	 * success.
	 */
	protected void showResult( CommandObject commandObject ) {
		if ( commandObject.getErrorObject().noErrorsAndWarnings() ) {
			this.status.setPredefined( "success" );
		}
		else {
			this.status.setPredefined( "no.success" );
		}
		new LogWindow( this.parentFrame, commandObject.getLog(), this.rb.getResourceString( "module.name" ),
			commandObject.getErrorObject() );
		// Recomputed after each run so the buttons match the field contents.
		this.setButtonState();
	}

	/**
	 * Checks that the files named in the fields can be read; tells the user about the first one
	 * that can't.
	 */
	protected boolean filesExist( JComponent[] fields ) {
		// Fields are checked in array order, and the loop stops at the first unreadable file, so
		// the dialog names only that one.
		for ( int i = 0; i < fields.length; i++ ) {
			String filename = this.getText( fields[i] );
			if ( !new File( filename ).canRead() ) {
				JOptionPane.showMessageDialog( this.parentFrame,
					this.rb.getResourceString( "dialog.file.not.exist.cancel", new Object[] { filename } ),
					this.rb.getResourceString( "dialog.file.not.exist.title" ), JOptionPane.ERROR_MESSAGE );
				return ( false );
			}
		}
		return ( true );
	}

	/**
	 * For an editable combo box, the editor's item is read, so a name typed but not selected from
	 * the list counts; a null item gives "". Any other component is cast to JTextComponent, so
	 * callers pass only text fields or combo boxes.
	 */
	protected String getText( JComponent field ) {
		if ( field instanceof JComboBox ) {
			Object item = ( (JComboBox) field ).getEditor().getItem();
			return ( item == null ? "" : item.toString() );
		}
		return ( ( (JTextComponent) field ).getText() );
	}

	/**
	 * null when the box is unchecked, so the command receives no filter even if the field still
	 * holds text.
	 */
	protected String getFilter( JCheckBox checkBox, JTextField field ) {
		return ( checkBox.isSelected() ? field.getText() : null );
	}

	/**
	 * An empty field gives null; write then falls back to UTF-8, and edi2xml passes the null to
	 * the server.
	 */
	protected String getEncoding() {
		return ( this.jTextFieldXMLEncoding.getText().length() == 0 ? null : this.jTextFieldXMLEncoding.getText() );
	}

	/** Enables the actions whose files are named */
	protected void setButtonState() {
		// Only non-emptiness is tested here; whether the files exist is checked later, at click
		// time, by filesExist.
		boolean sourceEDI = this.jTextFieldSourceEDI.getText().length() > 0;
		boolean sourceXML = this.jTextFieldSourceXML.getText().length() > 0;
		boolean targetXML = this.jTextFieldTargetXML.getText().length() > 0;
		boolean targetEDI = this.jTextFieldTargetEDI.getText().length() > 0;
		boolean xslt = this.jTextFieldXSLT.getText().length() > 0;
		boolean sourceDescription = this.getText( this.jComboBoxSourceDescription ).length() > 0;
		boolean targetDescription = this.getText( this.jComboBoxTargetDescription ).length() > 0;
		// For example, a source EDI path, a source description and a source XML path enable EDI to
		// XML. Full needs none of the XML fields.
		this.jButtonEDI2XML.setEnabled( sourceEDI && sourceDescription && sourceXML );
		this.jButtonXML2XML.setEnabled( sourceXML && xslt && targetXML );
		this.jButtonXML2EDI.setEnabled( targetXML && targetDescription && targetEDI );
		this.jButtonFull.setEnabled( sourceEDI && sourceDescription && xslt && targetDescription && targetEDI );
		// The filter fields follow their check boxes, which is why the check boxes' item listener
		// also calls this method.
		this.jTextFieldFilterIn.setEnabled( this.jCheckBoxFilterIn.isSelected() );
		this.jTextFieldFilterOut.setEnabled( this.jCheckBoxFilterOut.isSelected() );
	}

	/**
	 * The keyReleased methods below are the targets of the separate adapter classes; each only
	 * recomputes the button state.
	 */
	final void jTextFieldSourceXMLKeyReleased( java.awt.event.KeyEvent evt ) {
		this.setButtonState();
	}

	final void jTextFieldTargetXMLKeyReleased( java.awt.event.KeyEvent evt ) {
		this.setButtonState();
	}

	final void jComboBoxSourceDescriptionKeyReleased( java.awt.event.KeyEvent evt ) {
		this.setButtonState();
	}

	final void jComboBoxTargetDescriptionKeyReleased( java.awt.event.KeyEvent evt ) {
		this.setButtonState();
	}

	final void jTextFieldParameterKeyReleased( java.awt.event.KeyEvent evt ) {
		this.setButtonState();
	}

	/**
	 * Reached through a mouse adapter on the filter-in field, not a key adapter.
	 */
	final void jTextFieldFilterInMouseReleased( java.awt.event.MouseEvent evt ) {
		this.setButtonState();
	}

	final void jTextFieldFilterOutKeyReleased( java.awt.event.KeyEvent evt ) {
		this.setButtonState();
	}

	/**
	 * Lets the user choose a file for the field; a chosen source EDI file is identified and its
	 * format description proposed.
	 */
	protected void browse( JComponent field, String directoryKey, String titleKey, String[] suffix ) {
		// The last argument is 1 when the property VALUE_NATIVE_FILE_DIALOG equals "TRUE",
		// otherwise 2.
		MecFileChooser fileChooser = new MecFileChooser( this.parentFrame,
			this.properties.getProperty( directoryKey ), this.rb.getResourceString( titleKey ),
			this.properties.getProperty( "VALUE_NATIVE_FILE_DIALOG" ).equals( "TRUE" ) ? 1 : 2 );
		fileChooser.browseFilename( field, suffix );
		// Choosing a source EDI file triggers format identification, which fills the source
		// description combo box.
		if ( field == this.jTextFieldSourceEDI ) {
			new FormatIdentHandler().autoIdentFormat( this, this.jTextFieldSourceEDI.getText(),
				this.jComboBoxSourceDescription, this.properties.getProperty( "VALUE_DIRECTORY_FORMATDESCRIPTION" ) );
		}
		// Needed because a chosen file changes the field without a key event.
		this.setButtonState();
	}

	/** Opens the file of the field in the external program named by the property */
	protected void spawn( String programKey, JComponent field ) {
		// The file name is read at click time, so the program opens whatever the field holds then.
		new ExternalEditorSpawner( this.parentFrame ).start( this.properties.getProperty( programKey ), this.getText( field ) );
	}

	/**
	 * Adds a row: label, field, browse button and the view and edit buttons where the file is XML.
	 */
	protected void addRow( JPanel panel, int row, JComponent label, final JComponent field,
		final String directoryKey, final String titleKey, final String[] suffix, final String viewKey, final String editKey ) {
		// One constraints object is reused for every cell of the row; gridx is left at its
		// default, so each add goes to the next cell of the row.
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridy = row;
		constraints.insets = new Insets( 4, 10, 4, 5 );
		constraints.anchor = GridBagConstraints.WEST;
		panel.add( label, constraints );
		// Only the field stretches with the panel width; the buttons after it are reset to their
		// natural size.
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0;
		panel.add( field, constraints );
		constraints.fill = GridBagConstraints.NONE;
		constraints.weightx = 0;
		// A null title key ends the row after the field, as for the XML encoding row.
		if ( titleKey == null ) {
			return;
		}
		JButton browse = this.createButton( "/de/dalladex/eagle/images/folder.gif", "button.browse" );
		browse.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed( java.awt.event.ActionEvent evt ) {
				ManualTransformGui.this.browse( field, directoryKey, titleKey, suffix );
			}
		} );
		panel.add( browse, constraints );
		// A null view key leaves out the view and edit buttons, as for the EDI, parameter and
		// filter rows.
		if ( viewKey == null ) {
			return;
		}
		JButton view = this.createButton( "/de/dalladex/eagle/images/view_xml.gif", "button.view" );
		view.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed( java.awt.event.ActionEvent evt ) {
				ManualTransformGui.this.spawn( viewKey, field );
			}
		} );
		panel.add( view, constraints );
		JButton edit = this.createButton( "/de/dalladex/eagle/images/edit_xml.gif", "button.edit" );
		edit.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed( java.awt.event.ActionEvent evt ) {
				ManualTransformGui.this.spawn( editKey, field );
			}
		} );
		panel.add( edit, constraints );
	}

	protected JButton createButton( String icon, String toolTipKey ) {
		// The icon is loaded as a classpath resource by absolute path.
		JButton button = new JButton( new ImageIcon( this.getClass().getResource( icon ) ) );
		button.setToolTipText( this.rb.getResourceString( toolTipKey ) );
		button.setMargin( new Insets( 2, 5, 2, 5 ) );
		return ( button );
	}

	/**
	 * Also appends the button to the toolbar, so the order of calls in initComponents is the
	 * toolbar order: Full, EDI to XML, XML to XML, XML to EDI.
	 */
	protected JButtonFlat createToolBarButton( String textKey ) {
		JButtonFlat button = new JButtonFlat();
		button.setIcon( new ImageIcon( this.getClass().getResource( "/de/dalladex/eagle/transform/template/templatestart.gif" ) ) );
		button.setText( this.rb.getResourceString( textKey ) );
		this.jToolBar.add( button );
		return ( button );
	}

	/** Builds the form */
	private void initComponents() {
		// Runs from the constructor after rb is set; the GUI element fields at the end of the
		// class already exist here because instance initializers run before the constructor body.
		this.setLayout( new BorderLayout() );
		this.jButtonFull = this.createToolBarButton( "button.full" );
		this.jButtonFull.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed( java.awt.event.ActionEvent evt ) {
				ManualTransformGui.this.full();
			}
		} );
		this.jButtonEDI2XML = this.createToolBarButton( "button.edi2xml" );
		this.jButtonEDI2XML.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed( java.awt.event.ActionEvent evt ) {
				ManualTransformGui.this.edi2xml();
			}
		} );
		this.jButtonXML2XML = this.createToolBarButton( "button.xml2xml" );
		this.jButtonXML2XML.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed( java.awt.event.ActionEvent evt ) {
				ManualTransformGui.this.xml2xml();
			}
		} );
		this.jButtonXML2EDI = this.createToolBarButton( "button.xml2edi" );
		this.jButtonXML2EDI.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed( java.awt.event.ActionEvent evt ) {
				ManualTransformGui.this.xml2edi();
			}
		} );
		this.add( this.jToolBar, BorderLayout.NORTH );

		// Shared by the fields that need no dedicated adapter class; every path ends in
		// setButtonState.
		java.awt.event.KeyAdapter keyAdapter = new java.awt.event.KeyAdapter() {
			public void keyReleased( java.awt.event.KeyEvent evt ) {
				ManualTransformGui.this.setButtonState();
			}
		};
		// Editable so users can type a description path and getText can read it from the editor.
		this.jComboBoxSourceDescription.setEditable( true );
		this.jComboBoxTargetDescription.setEditable( true );
		// Key events of an editable combo box reach its editor component, so the listeners go
		// there rather than on the combo box.
		this.jComboBoxSourceDescription.getEditor().getEditorComponent().addKeyListener( new ManualTransformGuiComboBoxSourceDescriptionKeyAdapter( this ) );
		this.jComboBoxTargetDescription.getEditor().getEditorComponent().addKeyListener( new ManualTransformGuiComboBoxTargetDescriptionKeyAdapter( this ) );
		this.jTextFieldSourceEDI.addKeyListener( keyAdapter );
		this.jTextFieldSourceXML.addKeyListener( new ManualTransformGuiTextFieldSourceXMLKeyAdapter( this ) );
		this.jTextFieldXSLT.addKeyListener( keyAdapter );
		this.jTextFieldTargetXML.addKeyListener( new ManualTransformGuiTextFieldTargetXMLKeyAdapter( this ) );
		this.jTextFieldTargetEDI.addKeyListener( keyAdapter );
		this.jTextFieldParameter.addKeyListener( new ManualTransformGuiTextFieldParameterKeyAdapter( this ) );
		this.jTextFieldFilterIn.addMouseListener( new ManualTransformGuiTextFieldFilterInMouseAdapter( this ) );
		this.jTextFieldFilterOut.addKeyListener( new ManualTransformGuiTextFieldFilterOutKeyAdapter( this ) );
		// One listener for both filter check boxes, so toggling them updates both the buttons and
		// the enabled state of the filter fields.
		java.awt.event.ItemListener itemListener = new java.awt.event.ItemListener() {
			public void itemStateChanged( java.awt.event.ItemEvent evt ) {
				ManualTransformGui.this.setButtonState();
			}
		};
		this.jCheckBoxFilterIn.addItemListener( itemListener );
		this.jCheckBoxFilterOut.addItemListener( itemListener );
		this.jCheckBoxFilterIn.setText( this.rb.getResourceString( "checkbox.filterin" ) );
		this.jCheckBoxFilterOut.setText( this.rb.getResourceString( "checkbox.filterout" ) );
		this.jCheckBoxDebug.setText( this.rb.getResourceString( "checkbox.showtransformdebug" ) );

		JPanel jPanelDescription = new JPanel( new GridBagLayout() );
		jPanelDescription.setBorder( new TitledBorder( this.rb.getResourceString( "border.formatdescription" ) ) );
		// One suffix array is shared by every XML row.
		String[] xml = new String[] { ".xml" };
		this.addRow( jPanelDescription, 0, new JLabel( this.rb.getResourceString( "label.sourcedescription" ) ), this.jComboBoxSourceDescription,
			"VALUE_DIRECTORY_FORMATDESCRIPTION", "filechooser.sourcedescription", xml, "VALUE_XML_VIEWER", "VALUE_XML_EDITOR" );
		this.addRow( jPanelDescription, 1, new JLabel( this.rb.getResourceString( "label.targetdescription" ) ), this.jComboBoxTargetDescription,
			"VALUE_DIRECTORY_FORMATDESCRIPTION", "filechooser.targetdescription", xml, "VALUE_XML_VIEWER", "VALUE_XML_EDITOR" );

		JPanel jPanelFiles = new JPanel( new GridBagLayout() );
		jPanelFiles.setBorder( new TitledBorder( this.rb.getResourceString( "border.files" ) ) );
		this.addRow( jPanelFiles, 0, new JLabel( this.rb.getResourceString( "label.sourceedi" ) ), this.jTextFieldSourceEDI,
			"VALUE_DIRECTORY_EDIDATA_IN", "filechooser.sourceedi", null, null, null );
		this.addRow( jPanelFiles, 1, new JLabel( this.rb.getResourceString( "label.sourcexml" ) ), this.jTextFieldSourceXML,
			"VALUE_DIRECTORY_XML2XML", "filechooser.sourcexml", xml, "VALUE_XML_VIEWER", "VALUE_XML_EDITOR" );
		this.addRow( jPanelFiles, 2, new JLabel( this.rb.getResourceString( "label.xslt" ) ), this.jTextFieldXSLT,
			"VALUE_DIRECTORY_XML2XML", "filechooser.xslt", new String[] { ".xsl", ".xslt" }, "VALUE_XSLT_VIEWER", "VALUE_XSLT_EDITOR" );
		this.addRow( jPanelFiles, 3, new JLabel( this.rb.getResourceString( "label.targetxml" ) ), this.jTextFieldTargetXML,
			"VALUE_DIRECTORY_XML2XML", "filechooser.targetxml", xml, "VALUE_XML_VIEWER", "VALUE_XML_EDITOR" );
		this.addRow( jPanelFiles, 4, new JLabel( this.rb.getResourceString( "label.targetedi" ) ), this.jTextFieldTargetEDI,
			"VALUE_DIRECTORY_EDIDATA_OUT", "filechooser.targetedi", null, null, null );
		this.addRow( jPanelFiles, 5, new JLabel( this.rb.getResourceString( "label.parameter" ) ), this.jTextFieldParameter,
			"VALUE_DIRECTORY_XML2XML", "filechooser.parameter", new String[] { ".properties" }, null, null );
		// The encoding row has no keys at all, so it gets only a label and a field.
		this.addRow( jPanelFiles, 6, new JLabel( this.rb.getResourceString( "label.xmlencoding" ) ), this.jTextFieldXMLEncoding, null, null, null, null, null );
		this.addRow( jPanelFiles, 7, this.jCheckBoxFilterIn, this.jTextFieldFilterIn,
			"VALUE_DIRECTORY_FILTER", "filechooser.filterin", null, null, null );
		this.addRow( jPanelFiles, 8, this.jCheckBoxFilterOut, this.jTextFieldFilterOut,
			"VALUE_DIRECTORY_FILTER", "filechooser.filterout", null, null, null );
		GridBagConstraints constraints = new GridBagConstraints();
		// Row 9 follows the eight file rows; gridwidth 2 lets the debug box span the label and
		// field columns.
		constraints.gridy = 9;
		constraints.gridwidth = 2;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets( 4, 10, 4, 5 );
		jPanelFiles.add( this.jCheckBoxDebug, constraints );

		JPanel jPanelMain = new JPanel( new BorderLayout() );
		jPanelMain.add( jPanelDescription, BorderLayout.NORTH );
		jPanelMain.add( jPanelFiles, BorderLayout.CENTER );
		this.add( jPanelMain, BorderLayout.CENTER );
	}

	/**
	 * Always allows closing; there is no unsaved state to guard.
	 */
	public boolean canClose() {
		return ( true );
	}

	/**
	 * Requires setProperties to have run, since the persistence manager is set only there.
	 */
	public void beforeClose() {
		this.persistenceManager.unregister();
	}

	public JToolBar getToolBar() {
		return ( this.jToolBar );
	}

	/**
	 * null: the module adds no menu.
	 */
	public JMenu[] getMenu() {
		return ( null );
	}

	/**
	 * Sets the properties and registers the fields with the persistence manager.
	 */
	public void setProperties( EagleProperties properties, String propertiesFilename,
		Properties propertiesEagleDescription, PersistenceManager persistenceManager,
		ActualServerInfo actualServerInfo ) {
		// Must run before any action or browse, since those read properties and actualServerInfo.
		this.properties = properties;
		this.actualServerInfo = actualServerInfo;
		this.persistenceManager = persistenceManager;
		// The fields are registered under the class name, so each field is tied to this module's
		// key.
		this.persistenceManager.register( this.getClass().getName(), new JComponent[] {
			this.jComboBoxSourceDescription, this.jComboBoxTargetDescription, this.jTextFieldSourceEDI,
			this.jTextFieldSourceXML, this.jTextFieldXSLT, this.jTextFieldTargetXML, this.jTextFieldTargetEDI,
			this.jTextFieldParameter, this.jTextFieldXMLEncoding, this.jTextFieldFilterIn, this.jTextFieldFilterOut,
			this.jCheckBoxFilterIn, this.jCheckBoxFilterOut, this.jCheckBoxDebug } );
		// Recomputes the buttons from the field contents as they stand after registration.
		this.setButtonState();
	}

	public String getAdditionalWindowTitle() {
		return ( this.rb.getResourceString( "module.name" ) );
	}

	/**
	 * null: the module supplies no icon of its own.
	 */
	public ImageIcon getImageIcon() {
		return ( null );
	}

	public void setParentFrame( JFrame parentFrame ) {
		this.parentFrame = parentFrame;
	}

	public void setStatusBar( MecStatusBar statusBar ) {
		this.status = statusBar;
	}

	//GUI ELEMENTS
	private JToolBar jToolBar = new JToolBar();
	/**
	 * Created and wired in initComponents through createToolBarButton, and enabled or disabled by
	 * setButtonState.
	 */
	private JButtonFlat jButtonFull;
	private JButtonFlat jButtonEDI2XML;
	private JButtonFlat jButtonXML2XML;
	private JButtonFlat jButtonXML2EDI;
	/**
	 * Both combo boxes are made editable in initComponents, and their editor text is what getText
	 * reads.
	 */
	JComboBox jComboBoxSourceDescription = new JComboBox();
	JComboBox jComboBoxTargetDescription = new JComboBox();
	JTextField jTextFieldSourceEDI = new JTextField();
	JTextField jTextFieldSourceXML = new JTextField();
	JTextField jTextFieldXSLT = new JTextField();
	JTextField jTextFieldTargetXML = new JTextField();
	JTextField jTextFieldTargetEDI = new JTextField();
	JTextField jTextFieldParameter = new JTextField();
	JTextField jTextFieldXMLEncoding = new JTextField();
	JTextField jTextFieldFilterIn = new JTextField();
	JTextField jTextFieldFilterOut = new JTextField();
	JCheckBox jCheckBoxFilterIn = new JCheckBox( "" );
	JCheckBox jCheckBoxFilterOut = new JCheckBox( "" );
	JCheckBox jCheckBoxDebug = new JCheckBox( "" );
}
