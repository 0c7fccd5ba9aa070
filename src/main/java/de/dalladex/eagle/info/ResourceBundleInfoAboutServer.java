/*
 * Base English texts for the server info panel, which ResourceBundle.getBundle falls back to when
 * the default locale has no class of its own. It holds the panel label, window title and table
 * headers. It also has one label per server property name, which InfoAboutServer.addValue looks up
 * directly by that name.
 */
package de.dalladex.eagle.info;

import de.dalladex.util.MecResourceBundle;

/**Holds informations about the server
 */
public class ResourceBundleInfoAboutServer extends MecResourceBundle {

    /**
     * Returns the resource bundle contents
     */
    public Object[][] getContents() {
        return( contents );
    }

    static final Object[][] contents = {
        {"label.server","Server: "},
        {"title","Informations about the actual connected server"},
        {"header.key","Key"},
        {"header.value","Value"},
        {"USER", "User"},
        {"OS", "Operation System"},
        {"XML_PARSER", "XML Parser"},        
        {"XSLT_PROCESSOR", "XSLT Processor"},        
        {"DB_VERSION", "DB version"},        
        {"FO_PROCESSOR", "FO Processor"},
        {"SERVER_VERSION", "Server version"},
        {"JVM", "Java Virtual Machine"},
        {"SERVER_ADDRESS", "Server address"},
        {"UP_TIME", "Server up time"},
        {"BUILD_DATE","Build date"}
    };	
}
