/*
 * Console panel that lists the user ids of a PGP public and secret keyring in a three-column table
 * of key icon, id and algorithm. Construction only loads the localized texts. setProperties does
 * the real setup and must come first: it opens the two keyring files named by the VALUE_PUBRING
 * and VALUE_SECRING properties, and only then builds the table, whose rows come from the keyring
 * manager's key list. The remaining IEagleConsole methods report that the panel can always close,
 * unregister the persistence manager before closing, and supply no toolbar, menu or icon.
 */
package de.dalladex.eagle.security;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.JTableColorRenderer;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;

import java.io.FileInputStream;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JToolBar;
import javax.swing.table.TableColumn;

public class KeyStoreGUI extends javax.swing.JPanel implements IEagleConsole
{
    //Constants for the posittions in the table
    public final int POS_ICON_KEY                   = 0;
    /**
     * Column indexes. getHeader, getColClasses and getKeyData all switch on them, so they must
     * stay within 0 to COLS-1.
     */
    public final int POS_NAME					    = 1;
    public final int POS_ALGORITHM                  = 2;
    /**
     * Number of table columns; all three column arrays are sized by it.
     */
    protected final int COLS                        = 3;
    
    /**
     * Shown only for entries that have both a secret and a public key.
     */
    public final Icon ICON_KEY_SECRET               = new ImageIcon( getClass().getResource("/de/dalladex/eagle/security/key_private16x16.gif"));
    /**
     * Shown for every other entry, both public-only and secret-only ids.
     */
    public final Icon ICON_KEY_PUBLIC               = new ImageIcon( getClass().getResource("/de/dalladex/eagle/security/key_public16x16.gif"));
    /**
     * Null until setProperties opens the keyrings; getKeyData reads it.
     */
    protected KeyRingManager                        keyRingManager  = null;
    protected JFrame                                parentFrame = null; 
    protected Properties                            properties = null;
    protected PersistenceManager                    persistenceManager = null;
    protected MecStatusBar							status = null;

    /**Contains the localized resources*/
    protected MecResourceBundle                     rb = null;
    
    /** Creates the panel and loads the localized resources */
    public KeyStoreGUI() 
    {
        //load up  the translation
        try 
        {
            // If the bundle is missing, only a message is printed and rb stays null. getHeader and
            // getAdditionalWindowTitle read rb later.
            this.rb = (MecResourceBundle)ResourceBundle.getBundle( 
            	"de.dalladex.eagle.security.ResourceBundleKeyStore",
            	Locale.getDefault() );
        }
        catch( MissingResourceException e )
        {
            System.out.println("Oops..resource bundle "+e.getClassName()+" not found.");
        }
    }
    
    
    /** This method is called from within setProperties to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanelMain = new javax.swing.JPanel();
        jPanelHeader = new javax.swing.JPanel();
        jLabelIcon = new javax.swing.JLabel();
        jPanelTable = new javax.swing.JPanel();
        jScrollPaneTable = new javax.swing.JScrollPane();
        jTableKeys = new javax.swing.JTable();
        jPanelEmpty = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        jPanelMain.setLayout(new java.awt.GridBagLayout());

        jPanelHeader.setLayout(new java.awt.GridBagLayout());

        jLabelIcon.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/security/key32x32.gif")));
        jLabelIcon.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints2.weightx = 1.0;
        jPanelHeader.add(jLabelIcon, gridBagConstraints2);

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        jPanelMain.add(jPanelHeader, gridBagConstraints1);

        jPanelTable.setLayout(new java.awt.GridBagLayout());

        jPanelTable.setBorder(new javax.swing.border.TitledBorder(""));
        // Reads the key list at this point, so this line needs keyRingManager, which setProperties
        // creates before calling initComponents.
        jTableKeys.setModel(new KeyStoreTableModel( getKeyData(), this.getHeader(), this.getColClasses() ));
        jTableKeys.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTableKeysMouseClicked(evt);
            }
        });

        jScrollPaneTable.setViewportView(jTableKeys);

        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints3.weightx = 1.0;
        jPanelTable.add(jScrollPaneTable, gridBagConstraints3);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanelMain.add(jPanelTable, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        // An empty row with weighty 1 takes up the spare height, which keeps the header and the
        // table at the top.
        jPanelMain.add(jPanelEmpty, gridBagConstraints1);

        add(jPanelMain, java.awt.BorderLayout.CENTER);

    }//GEN-END:initComponents

    final void jTableKeysMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTableKeysMouseClicked
    }//GEN-LAST:event_jTableKeysMouseClicked
    
    //Creates the column header
    protected String[] getHeader()
    {
        // Builds one title per column. The icon column gets the fixed text "..", and the other
        // titles come from the bundle. setProperties later finds the icon column by that ".."
        // text.
        String[] header = new String[ this.COLS ];
        for( int i = 0; i < this.COLS; i++ )
        {
            switch( i )
            {
                case POS_ICON_KEY:
                    header[i] = "..";
                    break;
                case POS_NAME:
                    header[i] = this.rb.getResourceString( "header.name" );
                    break;
                case POS_ALGORITHM:
                    header[i] = this.rb.getResourceString( "header.algorithm" );
                    break;
            }//end switch
        }//end for
        return( header );
    }
    
    //Creates the column classes
    protected Class[] getColClasses()
    {
        // The icon column is typed ImageIcon, so JTable's default renderer draws the icon rather
        // than its text. The name and algorithm columns are plain strings.
        Class cl[] = new Class[ this.COLS ];
        for( int i = 0; i < this.COLS; i++ )
        {
            switch( i )
            {
                case POS_ICON_KEY:
                    cl[i] = ImageIcon.class;
                    break;
                case POS_NAME:
                    cl[i] = String.class;
                    break;
                case POS_ALGORITHM:
                    cl[i] = String.class;
                    break;
            }
        }
        return( cl );
    }
    
    protected Object[][] getKeyData()
    {
        KeyRingManager.PGPKeyEntry[] entry = this.keyRingManager.getKeyList();
        // The array is indexed [column][row]: COLS outer entries, each holding one value per key.
        // For two keys it is Object[3][2].
        Object[][] data = new Object[ this.COLS ][ entry.length ];
        for( int col = 0; col < this.COLS; col++ )
        {
            for( int row = 0; row < entry.length; row++ )
            {
                if( col == POS_NAME )
                {
                	data[col][row] = entry[ row ].id;
                }
                else if( col == POS_ICON_KEY )
                {
                	// Only KEY_PAIR gets the secret icon; KEY_SECRET and KEY_PUBLIC both get the
                	// public icon.
                	if( entry[ row ].type == KeyRingManager.PGPKeyEntry.KEY_PAIR )
                	{
                		data[col][row] = this.ICON_KEY_SECRET;
                	}
                	else
                	{
                		data[col][row] = this.ICON_KEY_PUBLIC;
                	}
                }
                else if( col == POS_ALGORITHM )
                {
                	//type is always RSA...
            		data[col][row] = "RSA";
                }
            }
        }
        return( data );
    }
    
    public boolean canClose()
    {
        return( true );
    }
    
    public void beforeClose() throws Exception
    {
        // Unregisters the persistence manager passed to setProperties. The field is null if
        // setProperties never ran.
        this.persistenceManager.unregister();
    }
    
    public JToolBar getToolBar()
    {
        // Null means this console adds no toolbar; getMenu and getImageIcon likewise return null.
        return( null );
    }
    
    public JMenu[] getMenu()
    {
        return( null );
    }
    
    public void setProperties( EagleProperties properties, String propertiesFilename,Properties propertiesEagleDescription, 
    	PersistenceManager persistenceManager, ActualServerInfo actualServerInfo ) throws Exception
    {
        // Only the properties and the persistence manager are kept. The filename, description and
        // server info parameters are not stored.
        this.properties = properties;
        this.persistenceManager = persistenceManager;
        
        //load the keyrings
        try
        {
        	// Opens both keyring files named in the properties. A missing property or a missing
        	// file makes this throw.
        	this.keyRingManager = new KeyRingManager( 
        		new FileInputStream( properties.getProperty( "VALUE_PUBRING" ) ),
        		new FileInputStream( properties.getProperty( "VALUE_SECRING" ) ) );
        }
        catch( Exception e )
        {
            // Any failure becomes an unchecked RuntimeException that carries only the original
            // message, and the table is never built.
            throw( new RuntimeException( e.getMessage() ) );
        }


        //layout this component
        this.initComponents();

        //set the size of the icon column
        TableColumn column = this.jTableKeys.getColumn( this.getHeader()[ this.POS_ICON_KEY ] );
        // The column was looked up by its header text "..", so that text must stay unique among
        // the headers. A 20-pixel maximum and no resizing keep the column icon-sized.
        column.setMaxWidth( 20 );
        column.setResizable( false );
        
        //set the renderer for the table
        for( int i = 1; i < this.jTableKeys.getColumnCount(); i++ )
        {
           // The loop starts at column 1. The icon column keeps its default icon renderer, while
           // the name and algorithm columns get JTableColorRenderer.
           this.jTableKeys.getColumnModel().getColumn( i ).setCellRenderer( new JTableColorRenderer() );
        }
        // Disabling column dragging keeps the on-screen order equal to the POS_ indexes.
        this.jTableKeys.getTableHeader().setReorderingAllowed( false );
    }

    public void setStatusBar(MecStatusBar statusbar)
    {
    	this.status = statusbar;
	}

	public String getAdditionalWindowTitle()
    {
    	// Extra window-title text, read from the module.title resource.
    	return( this.rb.getResourceString( "module.title" ) );
    }
    
    public ImageIcon getImageIcon()
    {
        return( null );
    }
    
    public void setParentFrame( JFrame frame )
    {
        this.parentFrame = frame;
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jPanelMain;
    private javax.swing.JPanel jPanelHeader;
    private javax.swing.JLabel jLabelIcon;
    private javax.swing.JPanel jPanelTable;
    private javax.swing.JScrollPane jScrollPaneTable;
    private javax.swing.JTable jTableKeys;
    private javax.swing.JPanel jPanelEmpty;
    // End of variables declaration//GEN-END:variables

}
