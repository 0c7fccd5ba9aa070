/*
 * Holds a product's settings in a Properties table whose keys follow prefix conventions: a setting
 * named N keeps its value under VALUE_N and optional metadata under CATEGORY_N, TYPE_N,
 * VALUESET_N, ENABLED_N, ICON_N and LOCATION_N. getPropertyObjects turns each VALUE_ entry into an
 * EaglePropertyObject and adds texts from a separate description table, with $PRODUCT_NAME$
 * replaced from the shared ProductProperties. getCategoryObjects builds category entries from the
 * CATEGORY_ keys of that description table. setNewPropertyValues copies values from another
 * instance, filtered by location, and the store methods write the table under a header built from
 * the product name, version and build.
 */
package de.dalladex.eagle.properties;

import de.dalladex.util.EagleTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

public class EagleProperties extends Properties{

	/**Product specific properties*/
	public ProductProperties productProperties = null;

	//server	
	public final static String START_RFC                           = "VALUE_START_RFC";
	/**
	 * Each constant is a full VALUE_-prefixed key, so it can be passed straight to getProperty;
	 * getPropertyObjects strips the prefix to get the property name.
	 */
	public final static String EDITOR_STANDARD                     = "VALUE_STANDARD_EDITOR";
	public final static String VIEWER_STANDARD                     = "VALUE_STANDARD_VIEWER";
	public final static String EDITOR_XML                          = "VALUE_XML_EDITOR";
	public final static String VIEWER_XML                          = "VALUE_XML_VIEWER";
	public final static String EDITOR_XSLT                         = "VALUE_XSLT_EDITOR";
	public final static String VIEWER_XSLT                         = "VALUE_XSLT_VIEWER";
	public final static String VIEWER_PDF                          = "VALUE_PDF_VIEWER";
	public final static String CLASS_XML2XML                       = "VALUE_XML_TO_XML";	
	public final static String DIR_EDIDATA_IN                      = "VALUE_DIRECTORY_EDIDATA_IN"; //directories
	public final static String DIR_EDIDATA_OUT                     = "VALUE_DIRECTORY_EDIDATA_OUT";
	public final static String DIR_XML2XML                         = "VALUE_DIRECTORY_XML2XML";
	public final static String DIR_FORMATDESCRIPTION               = "VALUE_DIRECTORY_FORMATDESCRIPTION";
	public final static String DIR_FORMATTINGOBJECTS               = "VALUE_DIRECTORY_FORMATTINGOBJECTS";
	public final static String DIR_FILTER                          = "VALUE_DIRECTORY_FILTER";
	public final static String MAIL_HOST_IN                        = "VALUE_MAIL_HOST_IN";
	public final static String MAIL_HOST_OUT                       = "VALUE_MAIL_HOST_OUT";
	public final static String MAIL_USER                           = "VALUE_MAIL_USER";
	public final static String MAIL_PROTOCOL                       = "VALUE_MAIL_PROTOCOL";
	public final static String SERVER_NAME                         = "VALUE_SERVER_NAME";
	public final static String WEBSERVER_START                      = "VALUE_WEBSERVER_START"; //start automatically?
	public final static String WEBSERVER_PORT                       = "VALUE_WEBSERVER_PORT";
	public final static String DB_SERVER_PORT                       = "VALUE_DB_SERVER_PORT";	
	public final static String WEBSERVER_TAX_VALUE                 = "VALUE_WEBSERVER_TAX_VALUE";
	public final static String WEBSERVER_CURRENCY                      = "VALUE_WEBSERVER_CURRENCY";
	public final static String ADMIN_EMAIL                         = "VALUE_ADMIN_EMAIL";
	public final static String DIR_SCRIPTS                         = "VALUE_DIRECTORY_SCRIPTS";
	public final static String SECURITY_SECRING                    = "VALUE_SECRING"; //files
	public final static String SECURITY_PUBRING                    = "VALUE_PUBRING";
	public final static String SECURITY_DEFAULT_PRIVATE_KEY        = "VALUE_DEFAULT_PRIVATE_KEY";
	public final static String HANDLING_NATIVE_FILE_DIALOG         = "VALUE_NATIVE_FILE_DIALOG";
	public final static String FIRST_START                         = "VALUE_FIRST_START";
	public final static String PROPERTIES_VERSION                  = "VALUE_PROPERTIES_VERSION";
	public final static String DB_DRIVER                           = "VALUE_DB_DRIVER";
	public final static String DB_PROTOCOL                         = "VALUE_DB_PROTOCOL";

	//client
	public final static String LOG_FILE                          = "VALUE_LOG_FILE";
	public final static String LOG_TO_FILE                       = "VALUE_LOG_TO_FILE";
	public final static String SEND_EMAIL_ON_WARNING            = "VALUE_SEND_EMAIL_ON_WARNING";
	public final static String EMAILADDRESS_ON_WARNING          = "VALUE_EMAILADDRESS_ON_WARNING";
	public final static String SEND_EMAIL_ON_ERROR              = "VALUE_SEND_EMAIL_ON_ERROR";
	public final static String EMAILADDRESS_ON_ERROR            = "VALUE_EMAILADDRESS_ON_ERROR";
	public final static String MAIL_REPLY_TO                       = "VALUE_MAIL_REPLY_TO";

	//client, server
	public final static String FONT11								= "VALUE_FONT11";
	public final static String FONT12								= "VALUE_FONT12";
	public final static String FONT14								= "VALUE_FONT14";
	public final static String FONT18								= "VALUE_FONT18";


	
	/**
	 * No defaults are loaded here; the table stays empty until the caller loads entries into it.
	 */
	public EagleProperties( ProductProperties productProperties ){
		this.productProperties = productProperties;
	}
	
	/**
	 * Overrides the original getProperty and prints a warning when the property is not set.
	 * This is a easy way to notify "forgotten" properties while coding
	 */
	public String getProperty( String key ){
		// containsKey sees only this table's own entries, while super.getProperty also consults
		// the defaults table, so a key present only in defaults prints the warning but still
		// returns its value.
		if( !this.containsKey( key ) ){
			System.out.println( "WARNING: Requested " + this.productProperties.getProductName() + " property " + key + " does NOT exist." );	
		}
		return( super.getProperty( key ) );
	}
	
	/**
	 * Creates missing parent directories only when the target file does not exist yet, then writes
	 * through store(OutputStream).
	 */
	public void store( String filename ) throws IOException{
		//create the dir if non existent
		File outFile = new File( filename );
		//the filename may be given with backslashes as separator
		filename = filename.replace( '\\', '/' );
		if( !outFile.exists() ){
			String dirName = null;
			// The condition is "> 0" on the last '/', so a name whose only '/' is at index 0
			// creates no directory. For example, "conf/sub/x.properties" creates "conf/sub".
			if( filename.lastIndexOf( '/' ) > 0 ){
				dirName = filename.substring( 0, filename.lastIndexOf( '/' ) );
			}
			if( dirName != null ){
				File directory = new File( dirName );
				directory.mkdirs();
			}
		}
		// Opening the stream truncates an existing file, so the old contents are lost even if
		// writing fails later.
		FileOutputStream fos = new FileOutputStream( outFile );
		this.store( fos );
		fos.flush();
		fos.close();
	}
	
	/**
	 * Saves the properties to the given stream
	 */
	public void store( OutputStream out ) throws IOException{
		// Properties.store writes this text as a leading comment line, followed by its own
		// timestamp comment, e.g. "X properties, created by X 1.0 7 properties editor, <local
		// date>, <user>".
		super.store( out, this.productProperties.getProductName() + " properties, " + 
			"created by " + productProperties.getProductName() + " " + this.productProperties.getVersion() + " "
						  + this.productProperties.getBuild()+ " properties editor, "
						  + new Date( System.currentTimeMillis() ).toLocaleString() + ", "
						  + System.getProperty( "user.name" ) );
	}
	
	/**
	 * Walks the keys of the description table, not of this table, and builds one category per
	 * CATEGORY_ key; icons come from this table and the display name from the description table.
	 * The array order follows the Hashtable key order, which is not defined.
	 */
	public EagleCategoryObject[] getCategoryObjects( Properties propertiesEagleDescription ){
		ArrayList<EagleCategoryObject> array = new ArrayList<EagleCategoryObject>();
		Enumeration enumeration = propertiesEagleDescription.keys();
		while( enumeration.hasMoreElements() ){
			String key = (String) enumeration.nextElement();
			if( !key.startsWith( "CATEGORY_" ) ){
				continue;
			}
			// For "CATEGORY_MAIL" the name is "MAIL", so the icons are looked up under
			// "CATEGORYICON_MAIL" and "CATEGORYSUBICON_MAIL".
			String name = key.substring( "CATEGORY_".length() );
			EagleCategoryObject category = new EagleCategoryObject( name );
			if( this.containsKey( "CATEGORYICON_" + name ) ){
				category.setIcon( this.getProperty( "CATEGORYICON_" + name ) );
			}
			if( this.containsKey( "CATEGORYSUBICON_" + name ) ){
				category.setSubIcon( this.getProperty( "CATEGORYSUBICON_" + name ) );
			}
			if( propertiesEagleDescription.containsKey( "CATEGORY_" + name ) ){
				category.setLocaleName( propertiesEagleDescription.getProperty( "CATEGORY_" + name ) );
			}
			array.add( category );
		}
		EagleCategoryObject[] returnArray = new EagleCategoryObject[ array.size() ];
		array.toArray( returnArray );
		return( returnArray );
	}
	
	/**
	 *Loads the EaglePropertyObjects from the given properties
	 * @param propertiesEagleDescription - Description strings of the properties
	 */
	public EaglePropertyObject[] getPropertyObjects( Properties propertiesEagleDescription ){
		ArrayList<EaglePropertyObject> array = new ArrayList<EaglePropertyObject>();
		// Only this table's own keys are enumerated; entries that exist only in the defaults table
		// produce no property objects.
		Enumeration enumeration = keys();
		while( enumeration.hasMoreElements() ){
			String key = (String) enumeration.nextElement();
			if( !key.startsWith( "VALUE_" ) ){
				continue;
			}
			// For "VALUE_MAIL_HOST_IN" the name is "MAIL_HOST_IN", and every metadata key below is
			// formed by prefixing that name.
			String name = key.substring( "VALUE_".length() );
			if( this.containsKey( "CATEGORY_" + name ) ){
				String cat = this.getProperty( "CATEGORY_" + name );
				// A setting in the INTERNAL category is never returned, so neither the editor
				// lists nor setNewPropertyValues see it.
				if( cat.equals( "INTERNAL" ) ){
					//do not add this property - it is an internal property
					continue;
				}
			}
			EaglePropertyObject property = new EaglePropertyObject( name, this.getProperty( key ) );
			if( this.containsKey( "TYPE_" + name ) ){
				property.setType( this.getProperty( "TYPE_" + name ) );
			}
			if( this.containsKey( "VALUESET_" + name ) ){
				property.setValueSet( this.getProperty( "VALUESET_" + name ) );
			}
			if( this.containsKey( "ENABLED_" + name ) ){
				property.setEnabled( this.getProperty( "ENABLED_" + name ) );
			}		
			if( this.containsKey( "ICON_" + name ) ){
				property.setImageIconSpecial( this.getProperty( "ICON_" + name ) );
			}
			if( this.containsKey( "CATEGORY_" + name ) ){
				property.setCategory( this.getProperty( "CATEGORY_" + name ) );
			}
			if( this.containsKey( "LOCATION_" + name ) ){
				property.setLocation( this.getProperty( "LOCATION_" + name ) );
			}
			// A null description table is allowed and simply skips all description lookups;
			// setNewPropertyValues relies on this.
			if( propertiesEagleDescription != null ){
				if( propertiesEagleDescription.containsKey( "__SHORT_" + name ) ){					
					// The short text is stored under "__SHORT_" plus the name, the long text under
					// the bare name.
					property.setShortDescription( EagleTools.replace( propertiesEagleDescription.getProperty( "__SHORT_" + 
																											 name ),
																											 "$PRODUCT_NAME$",
																											 productProperties.getProductName() ) );					
				}
				if( propertiesEagleDescription.containsKey( name ) ){
					property.setLongDescription( EagleTools.replace( propertiesEagleDescription.getProperty( name ),
																								   "$PRODUCT_NAME$",
																								   productProperties.getProductName() ) );
				}
			}
			array.add( property );
		}
		EaglePropertyObject[] list = new EaglePropertyObject[ array.size() ];
		array.toArray( list );
		return( list );
	}
	
	/**
	 * This method is normally used on the client side to sync its version with the version
	 * of the put server properties
	 */
	public void setNewPropertyValues( EagleProperties properties, String location ){
		// Only the other instance's own non-INTERNAL VALUE_ entries are considered.
		EaglePropertyObject[] propertyObjects = properties.getPropertyObjects( null );
		for( int i = 0; i < propertyObjects.length; i++ ){
			// With location CLIENTSERVER every value is copied. Otherwise only properties located
			// at that location or at CLIENTSERVER are copied: for "CLIENT", SERVER properties are
			// skipped while CLIENT and CLIENTSERVER ones are taken.
			if( location.equals( EaglePropertyObject.LOCATION_CLIENTSERVER )) {
				//if called by server we can assume that client and server properties
				//can be copied
				this.setProperty( "VALUE_" + propertyObjects[ i ].getName(), propertyObjects[ i ].getValue() );				
			}
			if( propertyObjects[ i ].getLocation().equals( location ) ||
				propertyObjects[ i ].getLocation().equals( EaglePropertyObject.LOCATION_CLIENTSERVER )){
				this.setProperty( "VALUE_" + propertyObjects[ i ].getName(), propertyObjects[ i ].getValue() );
			}
		}
	}
}
