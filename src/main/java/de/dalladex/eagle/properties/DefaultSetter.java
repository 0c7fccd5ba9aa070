package de.dalladex.eagle.properties;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Default values of the properties, read from the properties file shipped with the program.
 */
public class DefaultSetter
{
	/** The shipped properties file that holds the defaults */
	public static final String RESOURCE_DEFAULTS = "/properties/eagle.properties";

	protected Properties defaults = new Properties();

	/**
	 * A relative path (one holding a '/') of a FILE or DIRECTORY property is placed under the
	 * installation directory; a bare command name such as an editor stays as it is.
	 */
	public DefaultSetter( String installDir )
	{
		try
		{
			// If reading fails, the error is only printed and the defaults stay empty.
			InputStream in = DefaultSetter.class.getResourceAsStream( RESOURCE_DEFAULTS );
			this.defaults.load( in );
			in.close();
		}
		catch( Exception e )
		{
			System.out.println( "Error reading the default properties " + RESOURCE_DEFAULTS + ": " + e );
		}
		// Backslashes become '/' and one trailing '/' is ensured. Example: "C:\eagle" →
		// "C:/eagle/", and "bin/x.txt" becomes "C:/eagle/bin/x.txt".
		String directory = installDir.replace( '\\', '/' );
		if( !directory.endsWith( "/" ) )
		{
			directory = directory + "/";
		}
		Enumeration enumeration = this.defaults.keys();
		while( enumeration.hasMoreElements() )
		{
			String key = (String) enumeration.nextElement();
			// Only value keys are rewritten; the TYPE and other keys are left alone.
			if( !key.startsWith( PropertiesEditor.MARKER_VALUE ) )
			{
				continue;
			}
			// The type key uses the same name after its own marker. A missing type gives "", so
			// the value is not rewritten.
			String type = this.defaults.getProperty( PropertiesEditor.MARKER_TYPE + key.substring( PropertiesEditor.MARKER_VALUE.length() ), "" );
			String value = this.defaults.getProperty( key );
			// A value with only backslashes or no '/' is taken as a bare name and stays as it is.
			if( ( type.equals( EaglePropertyObject.TYPE_FILE ) || type.equals( EaglePropertyObject.TYPE_DIRECTORY ) ) &&
				value.indexOf( '/' ) >= 0 && !new File( value ).isAbsolute() )
			{
				this.defaults.setProperty( key, directory + value );
			}
		}
	}

	/**
	 * Returns the default of a "VALUE_<name>" key, or null if there is none.
	 */
	public String getDefault( String key )
	{
		return( this.defaults.getProperty( key ) );
	}

	/**
	 * Sets every shipped property, values and their TYPE_, CATEGORY_, ... keys, to its default;
	 * properties that are not shipped stay as they are.
	 */
	public void resetAllProperties( EagleProperties properties )
	{
		// Overwrites shipped keys and does not remove others.
		properties.putAll( this.defaults );
	}
}
