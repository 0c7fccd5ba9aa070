/*
 * Swing panel that shows the properties a remote server reports about itself as a table of
 * localized labels and values. setProperties sets the server-name label and sends a
 * CommandObjectInfo request over RMI to that server. It hands the returned Properties to
 * displayInformations, which picks eleven known keys in a fixed order through addValue. The
 * parallel label and value lists then go to the InfoTableModel. All texts come from the
 * ResourceBundleInfoAboutServer bundle for the default locale. The constructor must load it before
 * building the components, because getHeader reads it.
 */
package de.dalladex.eagle.info;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.clientserver.CommandObjectInfo;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.JTableColorRenderer;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;
import de.dalladex.util.rmi.RMISender;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;

public class InfoAboutServer extends JPanel implements IEagleConsole  {
    

    /**Contains language dependent strings for the GUI*/
    protected MecResourceBundle rb = null;
    
    /**Parent frame to bring up the common dialogs*/
    protected JFrame parentFrame = null;
    
    /**Creates new form InfoAboutServer */
    public InfoAboutServer() throws Exception {
        // The bundle must be loaded before initComponents, since getHeader reads column titles
        // from rb while the table model is built. A German default locale gets
        // ResourceBundleInfoAboutServer_de; a locale without its own class gets the base class.
        try
           {
           rb = (MecResourceBundle)ResourceBundle.getBundle(
                "de.dalladex.eagle.info.ResourceBundleInfoAboutServer",
           Locale.getDefault());
           }
        catch (MissingResourceException e)
           {
           // A missing bundle is printed and rethrown as EagleException, so construction fails
           // instead of leaving rb null.
           System.out.println("Oops..resource bundle "+e.getClassName()+" not found.");
           throw new EagleException("Oops..resource bundle "+e.getClassName()+" not found.");
           }
        initComponents();
        // This runs after initComponents, which creates jTable and its two-column model. Each
        // column gets its own JTableColorRenderer instance.
        for( int i = 0; i < jTable.getColumnCount(); i++ )
        {
            jTable.getColumnModel().getColumn(i).setCellRenderer(new JTableColorRenderer());
        }
        jTable.getTableHeader().setReorderingAllowed(false);        
    }

    /**Displays values in the panel*/
    protected void displayInformations( ActualServerInfo actualServerInfo, Properties properties )
    {
        // The two lists stay parallel: row i shows arrayListKey i beside arrayListValue i. Keys
        // absent from properties are skipped, so the table can have fewer than eleven rows, always
        // in this order.
        ArrayList arrayListKey = new ArrayList();
        ArrayList arrayListValue = new ArrayList();
        this.addValue(arrayListKey,arrayListValue,properties,"SERVER_ADDRESS");
        this.addValue(arrayListKey,arrayListValue,properties,"SERVER_VERSION");
        this.addValue(arrayListKey,arrayListValue,properties,"BUILD_DATE");  
        this.addValue(arrayListKey,arrayListValue,properties,"UP_TIME");  
        this.addValue(arrayListKey,arrayListValue,properties,"USER");  
        this.addValue(arrayListKey,arrayListValue,properties,"OS");  
        this.addValue(arrayListKey,arrayListValue,properties,"JVM");  
        this.addValue(arrayListKey,arrayListValue,properties,"DB_VERSION");  
        this.addValue(arrayListKey,arrayListValue,properties,"XML_PARSER");  
        this.addValue(arrayListKey,arrayListValue,properties,"XSLT_PROCESSOR");  
        this.addValue(arrayListKey,arrayListValue,properties,"FO_PROCESSOR");
        ((InfoTableModel)jTable.getModel()).passNewData( arrayListKey, arrayListValue );
    }
    
    /**
     * Each property name doubles as the bundle key for its label. Every name used in
     * displayInformations therefore has an entry in each ResourceBundleInfoAboutServer class.
     */
    protected void addValue(ArrayList arrayListKey, ArrayList arrayListValue, Properties properties, String property )
    {
        if( properties.containsKey(property) )
        {
            if( property.equals("UP_TIME") )
            {
                // UP_TIME arrives as a millisecond count in a String. A non-numeric value throws
                // NumberFormatException, and a value beyond long range throws too.
                arrayListValue.add( formatTime( new Long( (String)properties.get(property) ).longValue() ) );
            }
            else
            {
                arrayListValue.add( properties.get(property) );
            }
            // The label is added only after the value. If parsing UP_TIME throws, neither list has
            // grown, and the lists keep equal length.
            arrayListKey.add( rb.getResourceString(property) );
        }
    }
    
    /**
     * Turns milliseconds into hours, minutes and seconds by integer division, dropping any
     * sub-second remainder. Example: 3725500 ms gives 3725 s, then h = 1 with 125 s left, min = 2
     * and s = 5, so the result is "1 h  2 min  5 s  ".
     */
    protected String formatTime(long time)
    {
        long h = 0;
        long min = 0;
        long s = 0;
        time = time / 1000;
        h = time / 3600;
        time -= h * 3600;
        min = time / 60;
        time -= min * 60;
        s = time;
        StringBuffer timeStr = new StringBuffer();
        if( h != 0 )
        {
            timeStr.append( String.valueOf(h) + " h  " );
        }
        // Once a larger unit is written, smaller units follow even when zero, so 3600000 ms gives
        // "1 h  0 min  0 s  ". Under 1000 ms nothing is written and the result is an empty string.
        if( min != 0 || timeStr.length() > 0 )
        {
            timeStr.append( String.valueOf(min) + " min  " );
        }
        if( s != 0 || timeStr.length() > 0 )
        {
            timeStr.append( String.valueOf(s) + " s  " );
        }
        return( timeStr.toString() );
    }
    
    /**Defines the header of the view*/
    protected String[] getHeader()
    {
        // Index 0 titles the label column and index 1 the value column, matching the two columns
        // InfoTableModel reports. This runs inside initComponents, so rb must already be set.
        String[] header = new String[2];
        header[0] = rb.getResourceString("header.key");
        header[1] = rb.getResourceString("header.value");
        return( header );
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanelMain = new JPanel();
        jPanelInfo = new JPanel();
        jLabelIcon = new JLabel();
        jLabelServerName = new JLabel();
        jPanelTable = new JPanel();
        jScrollPane = new JScrollPane();
        jTable = new JTable();
        setLayout(new BorderLayout());

        jPanelMain.setLayout(new GridBagLayout());

        jPanelInfo.setLayout(new GridBagLayout());

        // The path is absolute on the classpath, so the gif is found in this package's resources
        // whatever the working directory.
        jLabelIcon.setIcon(new ImageIcon(getClass().getResource("/de/dalladex/eagle/info/info32x32.gif")));
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        jPanelInfo.add(jLabelIcon, gridBagConstraints2);

        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new Insets(10, 10, 10, 10);
        // These weights let the server-name label take the spare space of the info row, while the
        // icon keeps its own size.
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        jPanelInfo.add(jLabelServerName, gridBagConstraints2);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanelMain.add(jPanelInfo, gridBagConstraints1);

        jPanelTable.setLayout(new GridBagLayout());

        jTable.setAutoResizeMode(4);
        // The model starts with no rows until displayInformations fills it through passNewData.
        jTable.setModel(new InfoTableModel(this.getHeader()));
        jScrollPane.setViewportView(jTable);

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        jPanelTable.add(jScrollPane, gridBagConstraints3);

        // The table panel sits in row 1 below the info panel. With weighty 1 against the info
        // panel's 0, it takes all extra height.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanelMain.add(jPanelTable, gridBagConstraints1);

        add(jPanelMain, BorderLayout.CENTER);

    }//GEN-END:initComponents
    
    
    //Variable declaration - do not modify//GEN-BEGIN:variables
    private JPanel jPanelMain;
    private JPanel jPanelInfo;
    private JLabel jLabelIcon;
    private JLabel jLabelServerName;
    private JPanel jPanelTable;
    private JScrollPane jScrollPane;
    private JTable jTable;
    //End of variables declaration//GEN-END:variables
    
    public boolean canClose()
    {
        // No state is checked; closing is always allowed.
        return( true );
    }
    
    public void beforeClose()
    throws Exception
    {
    }
    
    public JToolBar getToolBar()
    {
        return( null );
    }
    
    public JMenu[] getMenu()
    {
        return( null );
    }
       
    /**
     * Only the server name is read from actualServerInfo. Any failure from building the sender,
     * sending the request or casting the reply propagates to the caller.
     */
    public void setProperties(EagleProperties properties, String propertiesFilename,
                              Properties propertiesEagleDescription, PersistenceManager persistenceManager,
                              ActualServerInfo actualServerInfo)
    throws Exception
    {
        this.jLabelServerName.setText( rb.getResourceString("label.server")+actualServerInfo.serverName);
        // parentFrame is passed as it stands, so it is null unless setParentFrame ran before this
        // method.
        RMISender sender = new RMISender( this.parentFrame, actualServerInfo.serverName,
                                          EagleServer.RMI_PORT, EagleServer.SERVICE_EXECUTE );
        CommandObjectInfo commandObject = new CommandObjectInfo();
        // The empty CommandObjectInfo serves as the request. The reply is cast back to
        // CommandObjectInfo, and its getProperties supplies the pairs shown.
        commandObject = (CommandObjectInfo) sender.sendRequest( commandObject );
        this.displayInformations( actualServerInfo, commandObject.getProperties() );
    }
    
    public void setStatusBar(MecStatusBar statusBar)
    {
    }
    
    public String getAdditionalWindowTitle()
    {
        return( this.rb.getResourceString("title") );
    }
    
    public ImageIcon getImageIcon()
    {
        // A new icon is built from the classpath on each call.
        return( new ImageIcon( this.getClass().getResource( "/de/dalladex/eagle/info/info16x16.gif" ) ) );
    }
    
    public void setParentFrame( JFrame parentFrame)
    {
        this.parentFrame = parentFrame;
    }
    
}
