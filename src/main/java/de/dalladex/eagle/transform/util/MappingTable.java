package de.dalladex.eagle.transform.util;

import de.dalladex.util.MecResourceBundle;

import java.io.FileInputStream;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**This class enables the built-in lookups using mapping tables.
*/
public class MappingTable {
    
    /**resource bundle for other languages*/
    protected MecResourceBundle rb = null;
    /**
     * Table names are appended directly, so a directory set here needs a trailing "/", as in the
     * './xml2xml/mappingtable/' written by the skeleton.
     */
    protected String lookupDirectory = "./";
    
    /**Creates a new instance of MappingTable*/
    public MappingTable( ) {
        try{
            //load resource bundle
            this.rb = ( MecResourceBundle )ResourceBundle.getBundle(
                "de.dalladex.eagle.transform.util.ResourceBundleMappingTable",
                Locale.getDefault());
        }catch( MissingResourceException e ){
            System.out.println( "Oops..resource bundle " + e.getClassName() + " not found.");
        }
    }
    
    /**Set the directory where the mapping tables reside*/
    public String setDir( String directory ){
        this.lookupDirectory = directory;
        // Returns "" so xsl:value-of writes nothing.
        return( "" );
    }

    /**return the mapping value of a given string lookupValue using a mapping table
    *@param mappingTableName name of the mapping table
    *@param lookupValue value to be looked up
    */
    public String getValue( String mappingTableName, String lookupValue ){
        try{
            Properties fileProps = new Properties();
            // The table file is read again on every lookup; try-with-resources closes it even when
            // load fails.
            try( FileInputStream inStream = new FileInputStream( this.lookupDirectory + mappingTableName )){
                fileProps.load( inStream );
            }
            if ( !fileProps.containsKey( lookupValue ) ){
                System.out.println( this.rb.getString( 
                    "warning.lookupnotfound", 
                    new Object[]{
                        lookupValue,
                        this.lookupDirectory + mappingTableName,
                        lookupValue
                    }
                ) );
            }
            // An unmapped key passes through unchanged. If a table maps "01" to "A", "01" gives
            // "A" and "02" gives "02".
            return( fileProps.getProperty( lookupValue.toString(), lookupValue.toString() ) );
        }catch( Exception e ){
            //e.g. the mapping table file does not exist or cannot be read
            System.out.println( this.rb.getString( "warning.filenotfound", 
                new Object[]{
                    e.getMessage()
                }
            ) );
            // Any read failure also returns the input unchanged, so a lookup never breaks the
            // transformation.
            return( lookupValue );
        }        
    }

}
