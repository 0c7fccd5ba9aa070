package de.dalladex.eagle.install;

/**
 * Run by the start scripts when they find no tools.jar under JAVA_HOME: prints a warning, and the
 * launch goes on. The scripts pass the properties file and the RMI port; the warning needs neither.
 */
public class StartupWarning
{
	/**
	 * The arguments are ignored. Returning normally lets the calling script go on.
	 */
	public static void main( String[] args )
	{
		System.out.println( "Warning: no tools.jar found for the Java installation in " + System.getProperty( "java.home" ) + "." );
		System.out.println( "Java " + System.getProperty( "java.version" ) + " is used; the launch goes on." );
	}
}
