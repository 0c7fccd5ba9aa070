/*
 * Starts the client: it checks the JVM, reads four properties files from the properties directory,
 * runs the installer on a first start, makes sure an RMI server answers, and opens the console.
 * When no server answers, the user can start a local one, name a remote host, or quit.
 * loadProperties and load form the reading path. loadProperties fills the product properties
 * first, replaces name, version and build with this class's constants, and wraps them in the
 * EagleProperties that then read eagle.properties. The static getters give these constants to
 * other code such as the standalone help window.
 */
package de.dalladex.eagle;

import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.eagle.install.EaglePropertiesSetter;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.eagle.properties.ProductProperties;
import de.dalladex.util.JVMUtil;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.rmi.ClientStartConnectDialog;
import de.dalladex.util.rmi.RMISender;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * The client program, and the product's name, version and build.
 */
public class Eagle
{

	protected static final String PRODUCT_NAME = "Eagle";
	protected static final String VERSION = "2.0";
	protected static final String BUILD = "17";
	protected static final String LAST_MODIFICATION_DATE = "2026-12-12";

	/** Directory of the properties files, relative to EAGLE_HOME */
	public static final String PROPERTIES_DIRECTORY = "properties/";

	/** Client and server properties */
	public static final String PROPERTIES_FILENAME = PROPERTIES_DIRECTORY + "eagle.properties";

	public static String getProductName()
	{
		return ( PRODUCT_NAME );
	}

	public static String getVersion()
	{
		return ( VERSION );
	}

	public static String getBuild()
	{
		return ( BUILD );
	}

	/**
	 * Text written into created files; it stands inside XML comments, so it holds no "--".
	 */
	public static String getFileCreationText()
	{
		// With the constants above this gives "Created by Eagle 2.0 (build 17)". A name, version
		// or build holding two hyphens would put "--" into the text and break the rule stated
		// above.
		return ( "Created by " + PRODUCT_NAME + " " + VERSION + " (build " + BUILD + ")" );
	}

	public static String getLastModificationDate()
	{
		return ( LAST_MODIFICATION_DATE );
	}

	/**
	 * Starts the client console; the working directory is EAGLE_HOME.
	 */
	public static void main( String[] args )
	{
		// The cast needs the bundle found for the default locale to extend MecResourceBundle.
		// Otherwise a ClassCastException ends the start before any dialog is shown.
		MecResourceBundle rb = (MecResourceBundle) ResourceBundle.getBundle( "de.dalladex.eagle.ResourceBundleEagle", Locale.getDefault() );
		String javaVersion = JVMUtil.detectJavaVersion();
		// Only the 1.0 and 1.1 constants are refused. Any other value from detectJavaVersion lets
		// the start go on.
		if ( javaVersion.equals( JVMUtil.JAVA_1_0 ) || javaVersion.equals( JVMUtil.JAVA_1_1 ) )
		{
			JOptionPane.showMessageDialog( null, rb.getResourceString( "fatal.wrong.vm", new Object[] { javaVersion } ),
				rb.getResourceString( "dialog.error" ), JOptionPane.ERROR_MESSAGE );
			System.exit( -1 );
		}
		System.out.println( rb.getResourceString( "start.version.text", new Object[] { PRODUCT_NAME, VERSION, BUILD } ) );
		EagleProperties properties = null;
		Properties eagleDescription = null;
		Properties console = null;
		Properties consoleDescription = null;
		try
		{
			// PROPERTIES_DIRECTORY is relative, so all four files are read from the working
			// directory. The first missing or unreadable file ends the start with an error dialog
			// and exit code -1, so properties is never null below.
			properties = Eagle.loadProperties( PROPERTIES_DIRECTORY );
			eagleDescription = Eagle.load( new Properties(), PROPERTIES_DIRECTORY + "eagle_description.properties" );
			console = Eagle.load( new Properties(), PROPERTIES_DIRECTORY + "console.properties" );
			consoleDescription = Eagle.load( new Properties(), PROPERTIES_DIRECTORY + "console_description.properties" );
		}
		catch ( IOException e )
		{
			JOptionPane.showMessageDialog( null, rb.getResourceString( "fatal.unabletogetproperties", new Object[] { e.getMessage() } ),
				rb.getResourceString( "dialog.error" ), JOptionPane.ERROR_MESSAGE );
			System.exit( -1 );
		}
		// The installer blocks until its window is closed and leaves its values in properties.
		if ( "TRUE".equals( properties.getProperty( EagleProperties.FIRST_START ) ) )
		{
			// Only the exact value "TRUE" starts the installer, so "true" does not. Calling equals
			// on the literal also copes with a missing key.
			new EaglePropertiesSetter( System.getProperty( "user.dir" ), properties, eagleDescription );
		}
		// The host is read after the installer, so a server name it entered is the one probed.
		String host = properties.getProperty( EagleProperties.SERVER_NAME );
		// The server is probed once on its RMI port. When it answers, no dialog appears and the
		// host from the properties stays as it is.
		if ( !new RMISender( null, host, EagleServer.RMI_PORT, EagleServer.SERVICE_EXECUTE ).hostIsAlive() )
		{
			ClientStartConnectDialog dialog = new ClientStartConnectDialog( null, host, PRODUCT_NAME );
			dialog.show();
			if ( dialog.startLocalServer )
			{
				try
				{
					// If the local server fails to start, the program prints the stack trace,
					// shows the message and exits with -1, so SERVER_NAME is switched to localhost
					// only after a successful start.
					EagleServer.start();
				}
				catch ( Exception e )
				{
					e.printStackTrace();
					JOptionPane.showMessageDialog( null, e.getMessage(), rb.getResourceString( "dialog.error" ), JOptionPane.ERROR_MESSAGE );
					System.exit( -1 );
				}
				properties.setProperty( EagleProperties.SERVER_NAME, "localhost" );
			}
			else if ( dialog.startRemoteServer )
			{
				// The chosen host replaces SERVER_NAME only in memory; nothing here writes it back
				// to eagle.properties.
				properties.setProperty( EagleProperties.SERVER_NAME, dialog.getRemoteHostName() );
			}
			else
			{
				// Cancel, or the dialog's close box
				System.exit( 0 );
			}
			dialog.dispose();
		}
		// The console gets the properties with any host chosen above, the path of
		// eagle.properties, the three other loaded files and a new PersistenceManager.
		EagleConsole eagleConsole = new EagleConsole( properties, PROPERTIES_FILENAME, console, eagleDescription, consoleDescription,
			new PersistenceManager(), UIManager.getSystemLookAndFeelClassName(), true );
		eagleConsole.show();
	}

	/**
	 * Loads the product properties and the client properties from the given directory; name,
	 * version and build are the ones of this class.
	 */
	public static EagleProperties loadProperties( String directory ) throws IOException
	{
		ProductProperties productProperties = new ProductProperties();
		Eagle.load( productProperties, directory + "product.properties" );
		// These keys are set after product.properties is read, so the class constants always
		// replace any name, version or build in that file.
		productProperties.setProperty( ProductProperties.PRODUCT_NAME, PRODUCT_NAME );
		productProperties.setProperty( ProductProperties.PRODUCT_VERSION, VERSION );
		productProperties.setProperty( ProductProperties.PRODUCT_BUILD, BUILD );
		EagleProperties properties = new EagleProperties( productProperties );
		// The client file is read last, into EagleProperties that already hold the product
		// properties. An IOException from either file reaches the caller.
		Eagle.load( properties, directory + "eagle.properties" );
		return ( properties );
	}

	/**
	 * Loads the file into the given properties and returns them.
	 */
	public static Properties load( Properties properties, String filename ) throws IOException
	{
		// A missing file makes the constructor throw FileNotFoundException, an IOException, before
		// the try, so there is no stream to close.
		FileInputStream in = new FileInputStream( filename );
		try
		{
			properties.load( in );
		}
		finally
		{
			// The stream is closed even when load throws, and that exception still reaches the
			// caller.
			in.close();
		}
		// Returning the same object lets main create and fill Properties in one expression.
		return ( properties );
	}
}
