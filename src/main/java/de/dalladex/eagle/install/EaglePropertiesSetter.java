/*
 * Writes a fresh properties file at install time, then lets the user edit it. The constructor
 * resets the properties to defaults for installPath, marks the first start as done, records the
 * current version and stores the result in properties/eagle.properties. It then opens the editor
 * frame and an information dialog, and blocks its caller until that frame is hidden. A missing
 * language bundle or a failed write ends the JVM with status -1.
 */
package de.dalladex.eagle.install;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.Eagle;
import de.dalladex.eagle.properties.DefaultSetter;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.MecResourceBundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**Sets all needed properties for the execution with the special properties editor window*/
public class EaglePropertiesSetter
{
	protected MecResourceBundle rb = null;
	
    public EaglePropertiesSetter( String installPath, EagleProperties eagleProperties, Properties propertiesDescription ) 
    {
        //get the language resource bundle
		try
		{
			// getBundle picks the class for the default locale (the _de class for German, for
			// example) or falls back to the base English class. The cast needs that class to
			// extend MecResourceBundle, which all four shown ones do.
			rb = (MecResourceBundle)ResourceBundle.getBundle(
				"de.dalladex.eagle.install.ResourceBundleEaglePropertiesSetter",
				Locale.getDefault());
		}
		catch (MissingResourceException e)
		{
			System.out.println("Oops..resource bundle " + e.getClassName() + " not found.");
            System.exit(-1);
		}
    	//create a standard properties file and save it...
	  	DefaultSetter defaultSetter = new DefaultSetter( installPath );
	  	defaultSetter.resetAllProperties( eagleProperties );
	  	// These two values are set after the reset, so they are the ones that get stored.
	  	eagleProperties.setProperty( "VALUE_FIRST_START", "FALSE" );
	  	eagleProperties.setProperty( "VALUE_PROPERTIES_VERSION", Eagle.getVersion() );
	  	try
	  	{
	  		eagleProperties.store( "properties/eagle.properties" );
	  	}
	  	catch ( Exception e )
	  	{
	  		System.out.println( "Error writing properties file (" + e.getClass().getName() + "): " + e.getMessage() );
	  		System.exit( -1 );
	  	}
        EaglePropertiesSetterFrame propertiesSetter = 
            new EaglePropertiesSetterFrame(eagleProperties, propertiesDescription, this.rb, new ActualServerInfo());
        propertiesSetter.show();
        //show information message
        javax.swing.JOptionPane.showConfirmDialog(
        	propertiesSetter,
        	rb.getString( "start.text" ),
        	rb.getString( "start.title" ),
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.INFORMATION_MESSAGE);
        // Polls every 500 ms and ignores any interrupt. Both the finish button and closing the
        // window hide the frame, which ends the loop.
        while ( propertiesSetter.isVisible() )
        {
            try
            {
                Thread.sleep( 500 );
            }
            catch ( Exception e )
            {
            }
        }
    }
    
    /** Stores the passed properties to a local file, creating missing directories */
    protected void store( Properties properties, String filename )
		throws IOException
	{
		File file = new File( filename );
		// Only the directory computation uses the normalized name; the File object was built from
		// the original. For example, "properties\eagle.properties" gives the directory
		// "properties". A missing file's name must contain a separator, or lastIndexOf returns -1
		// and substring throws.
		filename = filename.replace('\\','/');
		if ( !file.exists() )
		{
			//make required directories
			File directories = new File( filename.substring( 0, filename.lastIndexOf( '/' ) ) );
			directories.mkdirs();
		}
		FileOutputStream out = new FileOutputStream( file );
		// The header holds the version, the build, the local time and the user name.
		properties.store( out, "m-e-c eagle properties, created by m-e-c eagle properties Setter " + Eagle.getVersion() + 
			" " + Eagle.getBuild() + " " + new Date( System.currentTimeMillis() ).toLocaleString() + ", " + System.getProperty("user.name") );
		out.flush();
		out.close();
	}
}
