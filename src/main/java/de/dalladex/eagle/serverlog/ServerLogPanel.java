/*
 * Console module for the server's request log. setProperties opens a database connection and runs
 * the first refresh, which queries table serverlog and turns each record into a LogRow for
 * LogTableModel. The Refresh button repeats that query, and Details opens a LogWindow for the
 * selected row. One connection is shared by these calls and closed in beforeClose, so refresh
 * needs setProperties to have run first.
 */
package de.dalladex.eagle.serverlog;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.clientserver.LogWindow;
import de.dalladex.eagle.database.MecDriverManager;
import de.dalladex.eagle.database.SQLExceptionHandler;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.JButtonFlat;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;

/**
 * Console module that shows the request log of the server (table serverlog), newest first.
 */
public class ServerLogPanel extends JPanel implements IEagleConsole
{
	/** Bundle keys of the request types, indexed by CommandConstants command type */
	protected static final String[] REQUEST_KEYS = { null, "request.edi2xml", "request.xml2xml", "request.xml2edi",
		"request.fop", "request.sendemail", "request.readproperties", "request.writeproperties", "request.rfc",
		"request.ftp.send", "request.ftp.receive", "request.http.receive", null, "request.mail.delete", null,
		"request.execscript.end", "request.execscript.start", "request.mailpolling", null, null, "request.edi2edi" };

	/** Bundle keys of the modes, indexed by CommandConstants mode */
	protected static final String[] MODE_KEYS = { null, "request.script", "request.websuite", "request.manual", null };

	protected MecResourceBundle rb = null;
	protected JFrame parentFrame = null;
	protected Connection connection = null;
	/**
	 * Holds the LogRows; showDetails reads its array field by the selected row index.
	 */
	protected LogTableModel model = null;
	protected JTable jTable = null;
	protected JToolBar jToolBar = null;

	public ServerLogPanel()
	{
		this.rb = (MecResourceBundle) ResourceBundle.getBundle( "de.dalladex.eagle.serverlog.ResourceBundleLog",
			Locale.getDefault() );
		// The header row is a LogRow too, with no details and no error counts. Its seven texts fix
		// the column order of the element arrays built in refresh.
		LogRow header = new LogRow( new Object[] { this.rb.getResourceString( "header.username" ),
			this.rb.getResourceString( "header.timestamp" ), this.rb.getResourceString( "header.address" ),
			this.rb.getResourceString( "header.host" ), this.rb.getResourceString( "header.os" ),
			this.rb.getResourceString( "header.type" ), this.rb.getResourceString( "header.runningtime" ) }, null, null );
		// The column classes follow that element array: seven columns, the last an Integer for the
		// running time.
		this.model = new LogTableModel( new ArrayList(), header, new Class[] { String.class, Object.class,
			String.class, String.class, String.class, String.class, Integer.class } );
		this.jTable = new JTable( this.model );
		// The toolbar is not placed on this panel; the console takes it from getToolBar.
		this.jToolBar = new JToolBar();
		JButtonFlat jButtonRefresh = new JButtonFlat( this.rb.getResourceString( "button.refresh" ) );
		jButtonRefresh.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt )
			{
				refresh();
			}
		} );
		this.jToolBar.add( jButtonRefresh );
		JButtonFlat jButtonDetails = new JButtonFlat( this.rb.getResourceString( "button.details" ) );
		jButtonDetails.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt )
			{
				showDetails();
			}
		} );
		this.jToolBar.add( jButtonDetails );
		this.setLayout( new BorderLayout() );
		this.add( new JScrollPane( this.jTable ), BorderLayout.CENTER );
	}

	/**
	 * Reads the log rows again.
	 */
	protected void refresh()
	{
		ArrayList rows = new ArrayList();
		try
		{
			// Needs the connection opened in setProperties.
			Statement statement = this.connection.createStatement();
			ResultSet result = statement.executeQuery( "SELECT userName, timestamp, clientAddress, clientName, clientOS, "
				+ "requestType, mode, runningTime, details, errors, warnings FROM serverlog ORDER BY timestamp DESC" );
			while ( result.next() )
			{
				// Columns 10 and 11 hold the error and warning counts. They go into an ErrorObject
				// rather than into a table column.
				ErrorObject errorObject = new ErrorObject();
				errorObject.setErrors( result.getInt( 10 ) );
				errorObject.setWarnings( result.getInt( 11 ) );
				// Type and mode, columns 6 and 7, are merged into one text column by
				// getRequestText.
				Object[] element = { result.getString( 1 ), result.getTimestamp( 2 ), result.getString( 3 ),
					result.getString( 4 ), result.getString( 5 ), this.getRequestText( result.getInt( 6 ), result.getInt( 7 ) ),
					Integer.valueOf( result.getInt( 8 ) ) };
				// Column 9, the details, is read as a stored object and cast to ArrayList.
				rows.add( new LogRow( element, (ArrayList) result.getObject( 9 ), errorObject ) );
			}
			result.close();
			statement.close();
		}
		catch ( SQLException e )
		{
			// After an error the rows read so far are still shown, which may be none.
			SQLExceptionHandler.handle( e );
		}
		this.model.passNewData( rows );
	}

	/**
	 * Returns the text of a request, e.g. "Manual: EDI to XML"; types without a text show their
	 * number.
	 */
	protected String getRequestText( int type, int mode )
	{
		// Example: type 1 with mode 3 gives the request.manual text followed directly by the
		// request.edi2xml text. Type 12 or 25 has no key and stays "12" or "25", and mode 0 or 4
		// adds nothing.
		String text = String.valueOf( type );
		if ( type > 0 && type < REQUEST_KEYS.length && REQUEST_KEYS[type] != null )
		{
			text = this.rb.getResourceString( REQUEST_KEYS[type] );
		}
		if ( mode > 0 && mode < MODE_KEYS.length && MODE_KEYS[mode] != null )
		{
			text = this.rb.getResourceString( MODE_KEYS[mode] ) + text;
		}
		return ( text );
	}

	/**
	 * Shows the log of the selected row.
	 */
	protected void showDetails()
	{
		int row = this.jTable.getSelectedRow();
		// getSelectedRow gives -1 when nothing is selected.
		if ( row < 0 )
		{
			return;
		}
		LogRow logRow = (LogRow) this.model.array.get( row );
		// Element 5 is the request text from getRequestText, passed along with the row's details
		// and error counts.
		new LogWindow( this.parentFrame, logRow.details, logRow.element[5].toString(), logRow.errorObject );
	}

	public boolean canClose()
	{
		return ( true );
	}

	public void beforeClose() throws Exception
	{
		// After this, a refresh would get an SQLException from the closed connection.
		this.connection.close();
	}

	public JToolBar getToolBar()
	{
		return ( this.jToolBar );
	}

	public JMenu[] getMenu()
	{
		return ( null );
	}

	/**
	 * Connects to the database of the server and reads the log.
	 */
	public void setProperties( EagleProperties properties, String propertiesFilename,
		Properties eagleDescription, PersistenceManager persistenceManager,
		ActualServerInfo actualServerInfo ) throws Exception
	{
		// Connects to the database on the server name and port from actualServerInfo, using the
		// protocol in property VALUE_DB_PROTOCOL.
		this.connection = MecDriverManager.getConnection( actualServerInfo.serverName, actualServerInfo.dbPort,
			properties.getProperty( "VALUE_DB_PROTOCOL" ) );
		this.refresh();
	}

	public String getAdditionalWindowTitle()
	{
		return ( this.rb.getResourceString( "module.title" ) );
	}

	public ImageIcon getImageIcon()
	{
		// Loads a new ImageIcon on each call.
		return ( new ImageIcon( this.getClass().getResource( "/de/dalladex/eagle/serverlog/serverlog16x16.gif" ) ) );
	}

	public void setParentFrame( JFrame parentFrame )
	{
		this.parentFrame = parentFrame;
	}

	public void setStatusBar( MecStatusBar statusBar )
	{
	}
}
