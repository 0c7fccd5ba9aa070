/*
 * Swing panel that turns a format description file into an XML file using one of four parsers
 * chosen in a combo box. The combo box holds ParserType entries, and selecting one fills the four
 * format fields (standard, version, release, message name) and disables the ones the parser
 * detects itself. The Start button calls startImport, which matches the selected entry's name
 * against the four name constants and constructs the matching parser with both paths and the four
 * field texts. The host injects properties, persistence manager, parent frame and status bar
 * through setters, which the browse, edit and import handlers read, so these setters must run
 * before those actions. setButtonStates enables the buttons only while their path fields are
 * non-empty, and it is re-run after key releases, browsing and setProperties.
 */
package de.dalladex.eagle.formatparser;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.ExternalClassOutputFrame;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.formatparser.actis.ActisParser;
import de.dalladex.eagle.formatparser.gefeg.GefegParser;
import de.dalladex.eagle.formatparser.sap.SAPParser;
import de.dalladex.eagle.formatparser.sef.SEFParser;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.ExternalEditorSpawner;
import de.dalladex.util.JButtonFlat;
import de.dalladex.util.MecFileChooser;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.border.TitledBorder;

public class ImportGuiPanel extends JPanel implements IEagleConsole
{
    /**
     * Loaded in the constructor before any component is built, because every label, tooltip, file
     * chooser title and window title is looked up through it.
     */
    protected MecResourceBundle rb = null;
    /**
     * Display name of the Actis entry and also the key startImport compares the selected item's
     * toString against, so the four names must stay distinct from one another.
     */
    protected final String ACTIS = "Formatdescription Atos GmbH Berlin";
    /**
     * Display name and dispatch key for the SAP parser entry, compared in startImport exactly as
     * the other three.
     */
    protected final String SAP = "Format export SAP Waldorf AG (transaction we63)";
    /**
     * Display name and dispatch key for the GEFEG entry, which is added first and therefore
     * preselected by the constructor.
     */
    protected final String GEFEG = "Format export GEFEG EDIFIX 4.0 DTD";
    /**
     * Display name and dispatch key for the SEF entry, added last to the combo box.
     */
    protected final String SEF = "SEF (Standard Export Format) v1.0 - v1.5 ANSI X.12";
    
    /**Program of parent frame*/
    protected JFrame parentFrame = null;
    
    /**Properties of the program*/
    protected Properties properties = null;
    
    /**PersistenceManager manages the default settings*/
    protected PersistenceManager persistenceManager = null;
    
    /**The status bar*/
    protected MecStatusBar status = null;
    
  /**Describes one import format and which format values the parser recognizes itself*/
  public class ParserType
  {
    /**
     * A null preset leaves the matching field at its null default, and the handler later writes
     * that null into the text field, which clears it. Each auto flag makes the matching text field
     * read-only when this entry is selected. For example, the SAP entry passes version "R/3" with
     * autoVersion true, so the version field shows R/3 and is disabled.
     */
    public ParserType( String name, String standard, String version, String release, String messageName, boolean autoStandard, boolean autoVersion, boolean autoRelease, boolean autoMessageName )
    {
      this.name = name;
      if( standard != null )
      {
        this.standard = standard;
      }
      if( version != null )
      {
        this.version = version;
      }
      if( release != null )
      {
        this.release = release;
      }
      if( messageName != null )
      {
        this.messageName = messageName;
      }
      this.autoStandard = autoStandard;
      this.autoVersion = autoVersion;
      this.autoRelease = autoRelease;
      this.autoMessageName = autoMessageName;
    }
    
    /**
     * The combo box renders each entry through this name, and startImport compares this same
     * string against the name constants to pick the parser.
     */
    public String toString()
    {
      return( this.name );
    }
    /**
     * The preset values below are read by jComboBoxFormatTypeItemStateChanged; null means no
     * preset for that field.
     */
    public String name = null;
    public String standard = null;
    public String version = null;
    public String release = null;
    public String messageName = null;
    /**
     * An auto flag disables the matching text field; combined with a null preset it makes the
     * field show the placeholder sentence instead of a value.
     */
    public boolean autoStandard = false;
    public boolean autoVersion = false;
    public boolean autoRelease = false;
    public boolean autoMessageName = false;
  }
  
  /**
   * The bundle has to be loaded before initComponents, which reads label texts from it. The
   * entries are added after the components exist, because adding them can fire the item listener
   * that writes into the format fields.
   */
  public ImportGuiPanel()
  {
    try
    {
      // The bundle is looked up for the default locale and cast to MecResourceBundle, so the
      // bundle class has to extend that type.
      this.rb = (MecResourceBundle) ResourceBundle.getBundle(
        "de.dalladex.eagle.formatparser.ResourceBundleImportGui", Locale.getDefault());
    }
    catch( MissingResourceException e )
    {
      // The failure is only printed to standard output and construction continues.
      System.out.println("Oops..resource bundle " + e.getClassName() + " not found.");
    }
    this.initComponents();
    // Both path fields are still empty here, so all four gated buttons start out disabled.
    this.setButtonStates();
    //Formatparser GEFEG
    this.jComboBoxFormatType.addItem( new ParserType( GEFEG, "EDIFACT", null, null, null, true, false, false, false) );
    //Formatparser Aktis
    this.jComboBoxFormatType.addItem( new ParserType( ACTIS, null, null, null, null, false, false, false, false) );
    //Formatparser SAP
    this.jComboBoxFormatType.addItem( new ParserType( SAP, "SAP", "R/3", "3.x_4.x", null, true, true, false, true) );
    //Formatparser X12
    this.jComboBoxFormatType.addItem( new ParserType( SEF, "ANSIX12", null, null, "8xx_9xx", false, false, false, false) );
    // Leaves the GEFEG entry selected. Through the item listener, the standard field then shows
    // EDIFACT and is disabled because autoStandard is true, while version, release and message
    // name are empty and editable.
    this.jComboBoxFormatType.setSelectedIndex(0);
  }
  
  /**
   * Checks only that each text is non-empty: a single space counts, and whether the file exists is
   * not tested. Start needs both paths. For example, an input path with an empty output path
   * enables only the input edit button.
   */
  protected void setButtonStates()
  {
    this.jButtonFlatStartImport.setEnabled( this.jTextFieldInputFile.getText().length() > 0 
      && this.jTextFieldOutputFile.getText().length() > 0 );
    this.jButtonEditInputFile.setEnabled( this.jTextFieldInputFile.getText().length() > 0 );
    this.jButtonEditOutputFile.setEnabled( this.jTextFieldOutputFile.getText().length() > 0 );
    this.jButtonViewOutputFile.setEnabled( this.jTextFieldOutputFile.getText().length() > 0 );
  }
  
  /**
   * Runs the whole import synchronously on the calling thread. The parser does all its work inside
   * its constructor and the instance is dropped afterward. Exactly one branch runs and returns
   * early. The combo box only ever receives the four ParserType entries from the constructor, so
   * one of the four name checks matches.
   */
  protected void startImport()
  {
    // Stays false unless the chosen parser's constructor throws; it decides between the success
    // and no.success status.
    boolean error = false;
    // The wait status is set before the parser runs and is replaced by success or no.success in
    // the matching branch.
    this.status.setPredefined( "wait" );
    // The output frame is created before the parser runs and shown after it, whether the import
    // failed or not. Its title joins the module title and the selected format name, for example
    // "<module title>: SEF (Standard Export Format) v1.0 - v1.5 ANSI X.12".
    ExternalClassOutputFrame frame = 
      new ExternalClassOutputFrame( this.parentFrame, true, this.rb.getResourceString("module.title") + ": " + this.jComboBoxFormatType.getSelectedItem() );
    // ImportGuiPanel.this.ACTIS is the same field as this.ACTIS; the comparison uses
    // ParserType.toString, which is the entry's name.
    if( this.jComboBoxFormatType.getSelectedItem().toString().equals( ImportGuiPanel.this.ACTIS ) )
    {//Atos / Actis
      //create XML file
      try
      {
        // The arguments are input path, output path, standard, version, release and message name,
        // taken from the text fields as they stand. Disabled fields pass their text as well,
        // including a preset value.
        ActisParser parser = new ActisParser( this.jTextFieldInputFile.getText(), this.jTextFieldOutputFile.getText(), 
              this.jTextFieldStandard.getText(), this.jTextFieldVersion.getText(), this.jTextFieldRelease.getText(), this.jTextFieldMessageName.getText() );
      }
      catch (Exception e)
      {
        // Any exception from the parser is caught, printed to standard output and turned into the
        // no.success status; nothing is rethrown to the button handler.
        System.out.println("Exception: " + e);
        this.status.setPredefined( "no.success" );
        error = true;
      }
      // Success is reported only when the parser constructor returned normally.
      if( error == false )
      {
        this.status.setPredefined( "success" );
      }
      // The frame is shown after the status is updated, so the status bar already reflects the
      // result.
      frame.show();
      // The early return keeps the later name checks from running once a branch has handled the
      // import.
      return;
    }//Actis
    // SAP branch. Its presets are standard SAP, version R/3 and release 3.x_4.x, and its message
    // name field is disabled and shows the placeholder, so that placeholder sentence is what
    // reaches the parser as the message name.
    if( this.jComboBoxFormatType.getSelectedItem().toString().equals( ImportGuiPanel.this.SAP ) )
    {//SAP
      //create XML file
      try
      {
        // Same six arguments in the same order as the Actis branch; only the parser class differs.
        SAPParser parser = new SAPParser( this.jTextFieldInputFile.getText(), this.jTextFieldOutputFile.getText(), 
              this.jTextFieldStandard.getText(), this.jTextFieldVersion.getText(), this.jTextFieldRelease.getText(), this.jTextFieldMessageName.getText() );
      }
      catch (Exception e)
      {
        System.out.println("Exception: " + e);
        this.status.setPredefined( "no.success" );
        error = true;
      }
      if( error == false )
      {
        this.status.setPredefined( "success" );
      }
      frame.show();
      return;
    }//SAP
    // GEFEG branch. Only the standard is auto-detected here, and its field shows the preset
    // EDIFACT rather than the placeholder.
    if( this.jComboBoxFormatType.getSelectedItem().toString().equals( ImportGuiPanel.this.GEFEG ) )
    {//GEFEG
      //create XML file
      try
      {
        // The parser receives EDIFACT from the disabled standard field, plus whatever the user
        // typed into version, release and message name.
        GefegParser parser = new GefegParser( this.jTextFieldInputFile.getText(), this.jTextFieldOutputFile.getText(), 
              this.jTextFieldStandard.getText(), this.jTextFieldVersion.getText(), this.jTextFieldRelease.getText(), this.jTextFieldMessageName.getText() );
      }
      catch (Exception e)
      {
        System.out.println("Exception: " + e);
        this.status.setPredefined( "no.success" );
        error = true;
      }
      if( error == false )
      {
        this.status.setPredefined( "success" );
      }
      frame.show();
      return;
    }//GEFEG
    // SEF branch. Its fields are all editable, with presets ANSIX12 for the standard and 8xx_9xx
    // for the message name.
    if( this.jComboBoxFormatType.getSelectedItem().toString().equals( ImportGuiPanel.this.SEF ) )
    {//SEF
      //create XML file
      try
      {
        // Same argument order as the other branches; user edits to the ANSIX12 or 8xx_9xx presets
        // are passed through unchanged.
        SEFParser parser = new SEFParser( this.jTextFieldInputFile.getText(), this.jTextFieldOutputFile.getText(), 
              this.jTextFieldStandard.getText(), this.jTextFieldVersion.getText(), this.jTextFieldRelease.getText(), this.jTextFieldMessageName.getText() );
      }
      catch (Exception e)
      {
        System.out.println("Exception: " + e);
        this.status.setPredefined( "no.success" );
        error = true;
      }
      if( error == false )
      {
        this.status.setPredefined( "success" );
      }
      frame.show();
      return;
    }//SEF
  }
  
  
  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents()//GEN-BEGIN:initComponents
  {
    // Builds the layout. The toolbar goes north and jPanelMain in the center. jPanelMain stacks
    // three rows: the file panel, the format-info panel, and an empty filler that takes all spare
    // height. In the file panel, column 0 holds labels, column 1 the stretching text fields,
    // columns 2 and 3 the edit and view buttons, and column 4 the browse buttons. Rows 1 to 3 hold
    // the format, input and output lines.
    jToolBar = new JToolBar();
    jButtonFlatStartImport = new JButtonFlat();
    jPanelMain = new JPanel();
    jPanel = new JPanel();
    jComboBoxFormatType = new JComboBox();
    jTextFieldOutputFile = new JTextField();
    jButtonBrowseOutputFile = new JButton();
    jLabelFormat = new JLabel();
    jLabelOutputFile = new JLabel();
    jButtonBrowseInputFile = new JButton();
    jLabelInputFile = new JLabel();
    jTextFieldInputFile = new JTextField();
    jButtonEditInputFile = new JButton();
    jButtonViewOutputFile = new JButton();
    jButtonEditOutputFile = new JButton();
    jLabelIcon32x32 = new JLabel();
    jPanelFormatInfo = new JPanel();
    jTextFieldStandard = new JTextField();
    jTextFieldVersion = new JTextField();
    jTextFieldRelease = new JTextField();
    jTextFieldMessageName = new JTextField();
    jLabelStandard = new JLabel();
    jLabelRelease = new JLabel();
    jLabelMessage = new JLabel();
    jLabelVersion = new JLabel();
    jLabelIcon = new JLabel();
    jPanelEmpty = new JPanel();
    setLayout(new BorderLayout());
    // The image paths are classpath-absolute, so the images must sit in the same jar or classpath
    // as this package.
    jButtonFlatStartImport.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/formatparser/import_start.gif")));
    jButtonFlatStartImport.setLabel(this.rb.getResourceString("button.start"));
    jButtonFlatStartImport.setText(this.rb.getResourceString("button.start"));
    // Each listener only forwards to a named handler method below, so changing a handler never
    // touches the wiring.
    jButtonFlatStartImport.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        jButtonFlatStartImportActionPerformed(evt);
      }
    });
    
    jToolBar.add(jButtonFlatStartImport);
    
    add(jToolBar, BorderLayout.NORTH);
    
    jPanelMain.setLayout(new GridBagLayout());
    
    jPanel.setLayout(new GridBagLayout());
    
    jPanel.setBorder(new TitledBorder(""));
    jComboBoxFormatType.setDoubleBuffered(true);
    // The item listener is attached before any entry is added, so the constructor's addItem and
    // setSelectedIndex calls already drive it.
    jComboBoxFormatType.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent evt)
      {
        jComboBoxFormatTypeItemStateChanged(evt);
      }
    });
    
    GridBagConstraints gridBagConstraints2;
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 1;
    gridBagConstraints2.gridy = 1;
    // A width of 4 spans columns 1 to 4, so the combo box lines up with the text fields and the
    // button columns below it.
    gridBagConstraints2.gridwidth = 4;
    gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints2.insets = new Insets(10, 10, 10, 10);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel.add(jComboBoxFormatType, gridBagConstraints2);
    
    // Only keyReleased is used: once the key has been applied, the field's text already includes
    // it, so setButtonStates sees the new length.
    jTextFieldOutputFile.addKeyListener(new KeyListener()
    {
      public void keyReleased(java.awt.event.KeyEvent evt)
      {
        jTextFieldOutputFileKeyReleased(evt);
      }
      
      public void keyTyped(java.awt.event.KeyEvent evt)
      {
      }
      
      public void keyPressed(java.awt.event.KeyEvent evt)
      {
      }
    });
    
    
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 1;
    gridBagConstraints2.gridy = 3;
    gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints2.insets = new Insets(10, 10, 10, 10);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    // A weightx of 1.0 makes the output field take all extra horizontal width, while the buttons
    // keep their preferred size.
    gridBagConstraints2.weightx = 1.0;
    jPanel.add(jTextFieldOutputFile, gridBagConstraints2);
    
    jButtonBrowseOutputFile.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/images/folder.gif")));
    jButtonBrowseOutputFile.setToolTipText(this.rb.getResourceString("button.browse"));
    jButtonBrowseOutputFile.setMargin(new Insets(2, 5, 2, 5));
    jButtonBrowseOutputFile.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        jButtonBrowseOutputFileActionPerformed(evt);
      }
    });
    
    gridBagConstraints2 = new GridBagConstraints();
    // The browse buttons share column 4; left insets of 5 instead of 10 keep them close to the
    // buttons beside them.
    gridBagConstraints2.gridx = 4;
    gridBagConstraints2.gridy = 3;
    gridBagConstraints2.insets = new Insets(10, 5, 10, 10);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel.add(jButtonBrowseOutputFile, gridBagConstraints2);
    
    jLabelFormat.setText(this.rb.getResourceString("label.importformat"));
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 1;
    gridBagConstraints2.insets = new Insets(10, 10, 10, 10);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel.add(jLabelFormat, gridBagConstraints2);
    
    jLabelOutputFile.setText(this.rb.getResourceString("label.outputfile"));
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 3;
    gridBagConstraints2.insets = new Insets(10, 10, 10, 10);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel.add(jLabelOutputFile, gridBagConstraints2);
    
    jButtonBrowseInputFile.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/images/folder.gif")));
    jButtonBrowseInputFile.setToolTipText(this.rb.getResourceString("button.browse"));
    jButtonBrowseInputFile.setMargin(new Insets(2, 5, 2, 5));
    jButtonBrowseInputFile.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        jButtonBrowseInputFileActionPerformed(evt);
      }
    });
    
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 4;
    gridBagConstraints2.gridy = 2;
    gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints2.insets = new Insets(10, 5, 10, 10);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel.add(jButtonBrowseInputFile, gridBagConstraints2);
    
    jLabelInputFile.setText(this.rb.getResourceString("label.inputfile"));
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 2;
    gridBagConstraints2.insets = new Insets(10, 10, 10, 10);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel.add(jLabelInputFile, gridBagConstraints2);
    
    // Mirrors the output field's listener, so typing or deleting in either path field re-evaluates
    // all four gated buttons.
    jTextFieldInputFile.addKeyListener(new KeyListener()
    {
      public void keyReleased(java.awt.event.KeyEvent evt)
      {
        jTextFieldInputFileKeyReleased(evt);
      }
      
      public void keyTyped(java.awt.event.KeyEvent evt)
      {
      }
      
      public void keyPressed(java.awt.event.KeyEvent evt)
      {
      }
    });
    
    
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 1;
    gridBagConstraints2.gridy = 2;
    gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints2.insets = new Insets(10, 10, 10, 10);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    // The input field also gets weightx 1.0, and both path fields share column 1, so they keep the
    // same width.
    gridBagConstraints2.weightx = 1.0;
    jPanel.add(jTextFieldInputFile, gridBagConstraints2);
    
    jButtonEditInputFile.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/images/edit.gif")));
    jButtonEditInputFile.setToolTipText(this.rb.getResourceString("button.edit"));
    jButtonEditInputFile.setMargin(new Insets(2, 5, 2, 5));
    jButtonEditInputFile.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        jButtonEditInputFileActionPerformed(evt);
      }
    });
    
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 2;
    gridBagConstraints2.gridy = 2;
    gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints2.insets = new Insets(10, 5, 10, 5);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel.add(jButtonEditInputFile, gridBagConstraints2);
    
    // This button sits at column 2 of the output row, carries the edit_xml icon and edit tooltip,
    // and its handler opens the output file with the VALUE_XML_EDITOR program.
    jButtonViewOutputFile.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/images/edit_xml.gif")));
    jButtonViewOutputFile.setToolTipText(this.rb.getResourceString("button.edit"));
    jButtonViewOutputFile.setMargin(new Insets(2, 5, 2, 5));
    jButtonViewOutputFile.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        jButtonViewOutputFileActionPerformed(evt);
      }
    });
    
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 2;
    gridBagConstraints2.gridy = 3;
    gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints2.insets = new Insets(10, 5, 10, 5);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel.add(jButtonViewOutputFile, gridBagConstraints2);
    
    // This button sits at column 3 of the output row, carries the view_xml icon and view tooltip,
    // and its handler uses the VALUE_XML_VIEWER program.
    jButtonEditOutputFile.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/images/view_xml.gif")));
    jButtonEditOutputFile.setToolTipText(this.rb.getResourceString("button.view"));
    jButtonEditOutputFile.setMargin(new Insets(2, 5, 2, 5));
    jButtonEditOutputFile.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        jButtonEditOutputFileActionPerformed(evt);
      }
    });
    
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 3;
    gridBagConstraints2.gridy = 3;
    gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints2.insets = new Insets(10, 10, 10, 5);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel.add(jButtonEditOutputFile, gridBagConstraints2);
    
    // These constraints keep the default relative position and only set insets and a west anchor.
    jLabelIcon32x32.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/formatparser/import32x32.gif")));
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.insets = new Insets(10, 10, 10, 10);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel.add(jLabelIcon32x32, gridBagConstraints2);
    
    GridBagConstraints gridBagConstraints1;
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    // This component is added with default relative constraints, so it is the first cell of
    // jPanelMain's column, above the format-info panel at gridy 1.
    jPanelMain.add(jPanel, gridBagConstraints1);
    
    // Labels go in column 0 and fields in column 1, one row per value from 1 to 4. The first row
    // has a top inset of 10 and the last a bottom inset of 10, framing the group inside the
    // border.
    jPanelFormatInfo.setLayout(new GridBagLayout());
    
    jPanelFormatInfo.setBorder(new TitledBorder(""));
    GridBagConstraints gridBagConstraints3;
    gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 1;
    gridBagConstraints3.gridy = 1;
    gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints3.insets = new Insets(10, 5, 5, 10);
    gridBagConstraints3.weightx = 1.0;
    jPanelFormatInfo.add(jTextFieldStandard, gridBagConstraints3);
    
    gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 1;
    gridBagConstraints3.gridy = 2;
    gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints3.insets = new Insets(5, 5, 5, 10);
    gridBagConstraints3.weightx = 1.0;
    jPanelFormatInfo.add(jTextFieldVersion, gridBagConstraints3);
    
    gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 1;
    gridBagConstraints3.gridy = 3;
    gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints3.insets = new Insets(5, 5, 5, 10);
    gridBagConstraints3.weightx = 1.0;
    jPanelFormatInfo.add(jTextFieldRelease, gridBagConstraints3);
    
    gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 1;
    gridBagConstraints3.gridy = 4;
    gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints3.insets = new Insets(5, 5, 10, 10);
    gridBagConstraints3.weightx = 1.0;
    jPanelFormatInfo.add(jTextFieldMessageName, gridBagConstraints3);
    
    jLabelStandard.setText(this.rb.getResourceString("label.standard"));
    gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.gridy = 1;
    gridBagConstraints3.insets = new Insets(10, 10, 5, 5);
    gridBagConstraints3.anchor = GridBagConstraints.WEST;
    jPanelFormatInfo.add(jLabelStandard, gridBagConstraints3);
    
    jLabelRelease.setText(this.rb.getResourceString("label.release"));
    gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.gridy = 3;
    gridBagConstraints3.insets = new Insets(5, 10, 5, 5);
    gridBagConstraints3.anchor = GridBagConstraints.WEST;
    jPanelFormatInfo.add(jLabelRelease, gridBagConstraints3);
    
    jLabelMessage.setText(this.rb.getResourceString("label.messagename"));
    gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.gridy = 4;
    gridBagConstraints3.insets = new Insets(5, 10, 5, 5);
    gridBagConstraints3.anchor = GridBagConstraints.WEST;
    jPanelFormatInfo.add(jLabelMessage, gridBagConstraints3);
    
    jLabelVersion.setText(this.rb.getResourceString("label.version"));
    gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.gridy = 2;
    gridBagConstraints3.insets = new Insets(5, 10, 5, 5);
    gridBagConstraints3.anchor = GridBagConstraints.WEST;
    jPanelFormatInfo.add(jLabelVersion, gridBagConstraints3);
    
    jLabelIcon.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/formatparser/import_info32x32.gif")));
    gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.insets = new Insets(10, 10, 10, 10);
    gridBagConstraints3.anchor = GridBagConstraints.WEST;
    jPanelFormatInfo.add(jLabelIcon, gridBagConstraints3);
    
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    jPanelMain.add(jPanelFormatInfo, gridBagConstraints1);
    
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    // Only the filler has a weighty, so it absorbs all extra height and the two bordered panels
    // stay packed at the top.
    gridBagConstraints1.weighty = 1.0;
    jPanelMain.add(jPanelEmpty, gridBagConstraints1);
    
    add(jPanelMain, BorderLayout.CENTER);
    
  }//GEN-END:initComponents

    /**
     * Swing fires this once for the deselected and once for the selected item on each change. Both
     * calls read the current selection, so they write the same values. For SAP, standard SAP,
     * version R/3 and the message name placeholder are disabled, while release 3.x_4.x stays
     * editable. For Actis, all four fields are cleared and enabled.
     */
    private void jComboBoxFormatTypeItemStateChanged(ItemEvent evt)//GEN-FIRST:event_jComboBoxFormatTypeItemStateChanged
    {//GEN-HEADEREND:event_jComboBoxFormatTypeItemStateChanged
      //display standard, version, release information of the chosen type
      ParserType type = (ParserType) this.jComboBoxFormatType.getSelectedItem();
      this.jTextFieldStandard.setEnabled( !type.autoStandard );
      this.jTextFieldRelease.setEnabled( !type.autoRelease );
      this.jTextFieldVersion.setEnabled( !type.autoVersion );
      this.jTextFieldMessageName.setEnabled( !type.autoMessageName );
      // The placeholder appears only when the value is auto-detected and has no preset. An auto
      // value with a preset shows the preset, as GEFEG's EDIFACT does. A null preset that is not
      // auto clears the field.
      if( type.autoStandard && type.standard == null )
      {
        this.jTextFieldStandard.setText("Automatically recognized by parser"); //$NON-NLS-1$
      }
      else
      {
        this.jTextFieldStandard.setText( type.standard );
      }
      // Same rule for the release. No entry sets autoRelease, so this field shows a preset or is
      // cleared.
      if( type.autoRelease && type.release == null  )
      {
        this.jTextFieldRelease.setText("Automatically recognized by parser"); //$NON-NLS-1$
      }
      else
      {
        this.jTextFieldRelease.setText( type.release );
      }
      // Same rule for the version. SAP sets autoVersion with the preset R/3, so R/3 is shown
      // rather than the placeholder.
      if( type.autoVersion && type.version == null  )
      {
        this.jTextFieldVersion.setText("Automatically recognized by parser"); //$NON-NLS-1$
      }
      else
      {
        this.jTextFieldVersion.setText( type.version );
      }
      // SAP is the only entry with autoMessageName and no message name preset, so it is the one
      // case where this field shows the placeholder sentence.
      if( type.autoMessageName && type.messageName == null  )
      {
        this.jTextFieldMessageName.setText("Automatically recognized by parser"); //$NON-NLS-1$
      }
      else
      {
        this.jTextFieldMessageName.setText( type.messageName );
      }
    }//GEN-LAST:event_jComboBoxFormatTypeItemStateChanged

    /**
     * Passes the program named by the VALUE_XML_EDITOR property and the current output path text
     * to ExternalEditorSpawner. The button is enabled only while that path is non-empty.
     */
    private void jButtonViewOutputFileActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButtonViewOutputFileActionPerformed
    {//GEN-HEADEREND:event_jButtonViewOutputFileActionPerformed
      ExternalEditorSpawner spawn = new ExternalEditorSpawner( this.parentFrame );
      spawn.start( this.properties.getProperty( "VALUE_XML_EDITOR" ), this.jTextFieldOutputFile.getText());
    }//GEN-LAST:event_jButtonViewOutputFileActionPerformed

    /**
     * Same as the handler above, but uses the program named by VALUE_XML_VIEWER for the output
     * path.
     */
    private void jButtonEditOutputFileActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButtonEditOutputFileActionPerformed
    {//GEN-HEADEREND:event_jButtonEditOutputFileActionPerformed
      ExternalEditorSpawner spawn = new ExternalEditorSpawner( this.parentFrame );
      spawn.start( this.properties.getProperty( "VALUE_XML_VIEWER" ), this.jTextFieldOutputFile.getText());
    }//GEN-LAST:event_jButtonEditOutputFileActionPerformed

    /**
     * Opens the input path with the program named by the VALUE_STANDARD_EDITOR property.
     */
    private void jButtonEditInputFileActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButtonEditInputFileActionPerformed
    {//GEN-HEADEREND:event_jButtonEditInputFileActionPerformed
      ExternalEditorSpawner spawn = new ExternalEditorSpawner( this.parentFrame );
      spawn.start( this.properties.getProperty( "VALUE_STANDARD_EDITOR" ), this.jTextFieldInputFile.getText());
    }//GEN-LAST:event_jButtonEditInputFileActionPerformed

    private void jButtonFlatStartImportActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButtonFlatStartImportActionPerformed
    {//GEN-HEADEREND:event_jButtonFlatStartImportActionPerformed
      this.startImport();
    }//GEN-LAST:event_jButtonFlatStartImportActionPerformed

  /**
   * Called for every key release in the output field; this re-gating keeps Start disabled while
   * either path is empty.
   */
  final void jTextFieldOutputFileKeyReleased(KeyEvent evt)//GEN-FIRST:event_jTextFieldOutputFileKeyReleased
  {//GEN-HEADEREND:event_jTextFieldOutputFileKeyReleased
    this.setButtonStates();
  }//GEN-LAST:event_jTextFieldOutputFileKeyReleased

  final void jTextFieldInputFileKeyReleased(KeyEvent evt)//GEN-FIRST:event_jTextFieldInputFileKeyReleased
  {//GEN-HEADEREND:event_jTextFieldInputFileKeyReleased
    this.setButtonStates();
  }//GEN-LAST:event_jTextFieldInputFileKeyReleased

  /**
   * The chooser starts in the directory from VALUE_DIRECTORY_FORMATDESCRIPTION. Its mode argument
   * is 1 only when VALUE_NATIVE_FILE_DIALOG equals exactly "TRUE" (case-sensitive), and 2
   * otherwise. The chooser receives the output field and the single extension .xml.
   */
  private void jButtonBrowseOutputFileActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButtonBrowseOutputFileActionPerformed
  {//GEN-HEADEREND:event_jButtonBrowseOutputFileActionPerformed
    {
      MecFileChooser fileChooser = new MecFileChooser( this.parentFrame, 
        properties.getProperty( "VALUE_DIRECTORY_FORMATDESCRIPTION" ), this.rb.getResourceString("filechooser.output"), 
        properties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE") ? 1 : 2 );
      fileChooser.browseFilename( this.jTextFieldOutputFile, new String[]
    {
      ".xml"
    }
    );
  }
// A path filled in by the chooser produces no key release, so the buttons are re-gated explicitly
// here.
setButtonStates();
}//GEN-LAST:event_jButtonBrowseOutputFileActionPerformed

/**
 * Unlike the output chooser, this one starts in the current working directory "." and passes the
 * extension pattern ".*".
 */
private void jButtonBrowseInputFileActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButtonBrowseInputFileActionPerformed
{//GEN-HEADEREND:event_jButtonBrowseInputFileActionPerformed
  MecFileChooser fileChooser = new MecFileChooser( this.parentFrame, ".", this.rb.getResourceString("filechooser.input"), 
     properties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE") ? 1 : 2 );
  fileChooser.browseFilename( this.jTextFieldInputFile, new String[]
  {
    ".*"
  }
  );
  // Re-gates the buttons for the same reason as in the output browse handler.
  setButtonStates();
}//GEN-LAST:event_jButtonBrowseInputFileActionPerformed

public boolean canClose()
{
  // Closing this panel is never vetoed.
  return (true);
}

public void beforeClose()
throws Exception
{
  // Counterpart of the register call in setProperties; it depends on persistenceManager having
  // been set there first.
  this.persistenceManager.unregister();
}

// Variablendeklaration - nicht modifizieren//GEN-BEGIN:variables
private javax.swing.JToolBar jToolBar;
private de.dalladex.util.JButtonFlat jButtonFlatStartImport;
private javax.swing.JPanel jPanelMain;
/**
 * Upper bordered panel holding the format combo box and the input and output rows.
 */
private javax.swing.JPanel jPanel;
private javax.swing.JComboBox jComboBoxFormatType;
private javax.swing.JTextField jTextFieldOutputFile;
private javax.swing.JButton jButtonBrowseOutputFile;
private javax.swing.JLabel jLabelFormat;
private javax.swing.JLabel jLabelOutputFile;
private javax.swing.JButton jButtonBrowseInputFile;
private javax.swing.JLabel jLabelInputFile;
private javax.swing.JTextField jTextFieldInputFile;
private javax.swing.JButton jButtonEditInputFile;
private javax.swing.JButton jButtonViewOutputFile;
private javax.swing.JButton jButtonEditOutputFile;
private javax.swing.JLabel jLabelIcon32x32;
/**
 * Lower bordered panel holding the four format value fields and their labels.
 */
private javax.swing.JPanel jPanelFormatInfo;
private javax.swing.JTextField jTextFieldStandard;
private javax.swing.JTextField jTextFieldVersion;
private javax.swing.JTextField jTextFieldRelease;
private javax.swing.JTextField jTextFieldMessageName;
private javax.swing.JLabel jLabelStandard;
private javax.swing.JLabel jLabelRelease;
private javax.swing.JLabel jLabelMessage;
private javax.swing.JLabel jLabelVersion;
private javax.swing.JLabel jLabelIcon;
/**
 * Empty filler panel whose only job is to take the spare vertical space.
 */
private javax.swing.JPanel jPanelEmpty;
// Ende der Variablendeklaration//GEN-END:variables
public JToolBar getToolBar()
{
  // The host receives the toolbar that holds the single Start button.
  return jToolBar;
}

public JMenu[] getMenu()
{
  // This module contributes no menus and returns null instead of an empty array.
  return (null);
}

public void setProperties( EagleProperties properties, String propertiesFilename, 
  Properties propertiesEagleDescription, PersistenceManager persistenceManager, 
  ActualServerInfo actualServerInfo ) throws Exception
{
  // The EagleProperties argument is stored as plain Properties; the browse and edit handlers read
  // their keys from it.
  this.properties = properties;
  this.persistenceManager = persistenceManager;
  //register the module in the persistence manager
  this.persistenceManager.register( this.getClass().getName(), new JComponent[]{ jTextFieldInputFile, jTextFieldOutputFile } );
  // Re-gates so the buttons match whatever the path fields hold once registration has run.
  this.setButtonStates();
}

public String getAdditionalWindowTitle()
{
  // Read from the bundle with the same key startImport uses for the output frame title.
  return( this.rb.getResourceString( "module.title" ) );
}

public ImageIcon getImageIcon()
{
  // A new ImageIcon is created from the classpath on each call; nothing is cached.
  return( new ImageIcon( getClass().getResource("/de/dalladex/eagle/formatparser/import.gif" ) ) );
}

public void setParentFrame( JFrame parentFrame )
{
  // Used as the owner of the output frame, the editor spawners and both file choosers.
  this.parentFrame = parentFrame;
}

public void setStatusBar( MecStatusBar statusBar )
{
  // startImport writes wait, success and no.success to this bar, so it has to be set before the
  // first import.
  this.status = statusBar;
}
}
