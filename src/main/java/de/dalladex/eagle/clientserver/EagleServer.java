package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.Eagle;
import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.database.MecDriverManager;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.MecResourceBundle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.ExportException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Locale;
import java.util.ResourceBundle;

import org.hsqldb.server.Server;
import org.hsqldb.server.ServerConstants;

/**
 * The server program: database, RMI service and optional web server.
 */
public class EagleServer
{

	/** Port of the RMI registry the server creates */
	public static final int RMI_PORT = 17351;

	/** Name the MecRemoteImpl is bound under */
	public static final String SERVICE_EXECUTE = "EagleExecute";

	/** The registry holding the service of this JVM */
	protected static Registry registry = null;

	/** The database server of this JVM */
	protected static Server databaseServer = null;

	/**
	 * Starts the server; it runs until a CommandObjectShutdownServer arrives.
	 */
	public static void main( String[] args )
	{
		try
		{
			EagleServer.start();
		}
		catch ( EagleException e )
		{
			// An EagleException carries a message for the user, so only the message is printed.
			// Any other exception prints its stack trace.
			System.out.println( e.getMessage() );
			System.exit( -1 );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			System.exit( -1 );
		}
	}

	/**
	 * Starts database and RMI service in this JVM and returns when both are up; the client calls
	 * this to start a local server.
	 */
	public static void start() throws Exception
	{
		MecResourceBundle rb = (MecResourceBundle) ResourceBundle.getBundle(
			"de.dalladex.eagle.clientserver.ResourceBundleEagleServer", Locale.getDefault() );
		EagleProperties properties = Eagle.loadProperties( Eagle.PROPERTIES_DIRECTORY );
		System.out.println( rb.getResourceString( "server.start", new Object[] { Eagle.getProductName(),
			Eagle.getVersion(), Eagle.getBuild() } ) );
		try
		{
			// The registry is created first. A second server on this port then fails here, before
			// the database is started.
			registry = LocateRegistry.createRegistry( RMI_PORT );
		}
		catch ( ExportException e )
		{
			throw new EagleException( rb.getResourceString( "rmi.port.in.use", new Object[] { String.valueOf( RMI_PORT ) } ) );
		}
		EagleServer.startDatabase( properties );
		System.out.println( rb.getResourceString( "server.start.convert" ) );
		ConvertingServer convertingServer = new ConvertingServer( properties );
		// FOP knows its version only after its options are loaded
		new org.apache.fop.apps.Options();
		System.out.println( rb.getResourceString( "server.start.comm" ) );
		CommunicationServer communicationServer = new CommunicationServer( properties );
		ServerLog serverLog = new ServerLog( properties );
		System.out.println( rb.getResourceString( "logging.enabled" ) );
		// The comparison is case-sensitive: only the exact value TRUE starts the web server.
		if ( properties.getProperty( "VALUE_WEBSERVER_START" ).equals( "TRUE" ) )
		{
			EagleServer.startWebServer( properties );
		}
		else
		{
			System.out.println( rb.getResourceString( "webserver.disabled", new Object[] { Eagle.getProductName() } ) );
		}
		// The service is bound last, so clients can reach it only after the database, converters
		// and optional web server are up. rebind replaces any earlier binding under the same name.
		registry.rebind( SERVICE_EXECUTE, new MecRemoteImpl( properties, Eagle.PROPERTIES_FILENAME, communicationServer,
			convertingServer, serverLog ) );
	}

	/**
	 * Starts the database server on VALUE_DB_SERVER_PORT and creates the tables when they are
	 * missing.
	 */
	protected static void startDatabase( EagleProperties properties ) throws Exception
	{
		Class.forName( properties.getProperty( "VALUE_DB_DRIVER" ) );
		int port = Integer.parseInt( properties.getProperty( "VALUE_DB_SERVER_PORT" ) );
		databaseServer = new Server();
		databaseServer.setLogWriter( null );
		databaseServer.setSilent( true );
		// Without this, shutting the database server down could end the whole JVM.
		databaseServer.setNoSystemExit( true );
		databaseServer.setPort( port );
		// Database 0 gets an empty alias, and its files lie under db/ relative to the working
		// directory.
		databaseServer.setDatabaseName( 0, "" );
		databaseServer.setDatabasePath( 0, "file:db/eagle" );
		databaseServer.start();
		// If startup fails, the server does not reach the online state; the check reports that
		// failure together with the server's error.
		if ( databaseServer.getState() != ServerConstants.SERVER_STATE_ONLINE )
		{
			throw new EagleException( "Unable to start the database on port " + port + ": " + databaseServer.getServerError() );
		}
		Connection connection = MecDriverManager.getConnection( "localhost", port, properties.getProperty( "VALUE_DB_PROTOCOL" ) );
		// The VERSION table marks a database whose schema was already created. If it is missing,
		// the whole schema script runs.
		ResultSet tables = connection.getMetaData().getTables( null, null, "VERSION", null );
		if ( !tables.next() )
		{
			BufferedReader reader = new BufferedReader( new InputStreamReader(
				EagleServer.class.getResourceAsStream( "/de/dalladex/eagle/database/schema.sql" ), "UTF-8" ) );
			Statement statement = connection.createStatement();
			String line = null;
			while ( ( line = reader.readLine() ) != null )
			{
				if ( line.trim().length() > 0 )
				{
					// Each non-blank line of the schema must be one statement ending in ';'. Text
					// after the last ';' is dropped, and a line without ';' makes substring throw.
					statement.execute( line.substring( 0, line.lastIndexOf( ';' ) ) );
				}
			}
			statement.close();
			reader.close();
		}
		tables.close();
		connection.close();
	}

	/**
	 * Starts the web server that hosts the websuite on VALUE_WEBSERVER_PORT.
	 */
	protected static void startWebServer( EagleProperties properties ) throws Exception
	{
		de.dalladex.eagle.websuite.WebServer.start( properties );
		System.out.println( "Web server started on port " + properties.getProperty( "VALUE_WEBSERVER_PORT" ) + "." );
	}
}
