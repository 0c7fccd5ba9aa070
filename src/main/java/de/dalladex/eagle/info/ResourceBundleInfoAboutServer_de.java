/*
 * German texts for the server info panel, chosen by ResourceBundle.getBundle when the default
 * locale is German. It has the same fifteen keys as the base ResourceBundleInfoAboutServer.
 * InfoAboutServer reads the headers, the title and each server property label by those keys.
 */
package de.dalladex.eagle.info;

import de.dalladex.util.MecResourceBundle;

/**Holds informations about the server
 */
public class ResourceBundleInfoAboutServer_de extends MecResourceBundle {

    /**
     * Returns the resource bundle contents
     */
    public Object[][] getContents() {
        return( contents );
    }

    static final Object[][] contents =
    {
        {"label.server","Server: "},
        {"title","Informationen über den aktuellen Server"},
        {"header.key","Bedeutung"},
        {"header.value","Wert"},
        {"USER", "Benutzer"},
        {"OS", "Betriebssystem"},
        {"XML_PARSER", "XML Parser"},
        {"XSLT_PROCESSOR", "XSLT Prozessor"},
        {"DB_VERSION", "DB Version"},
        {"FO_PROCESSOR", "FO Prozessor"},
        {"SERVER_VERSION", "Server Version"},
        {"JVM", "Java Virtual Machine"},
        {"SERVER_ADDRESS", "Server Adresse"},
        {"UP_TIME", "Server läuft seit"},
        {"BUILD_DATE", "Build Datum"}
    };
}
