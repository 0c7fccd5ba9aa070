/*
 * Supplies the German message texts for the eagle server as a table of key and pattern rows, which
 * the MecResourceBundle base reads through getContents.
 */
package de.dalladex.eagle.clientserver;

import de.dalladex.util.MecResourceBundle;

/*
 *  German resources for the m-e-c eagle server
 */
public class ResourceBundleEagleServer_de extends MecResourceBundle {

    /**
     * Placeholders such as {0} are filled by index from the caller's arguments. server.start uses
     * {0} twice, so one argument appears in both places. The port message is one string, split
     * into lines by newline escapes.
     */
    static final Object[][] contents = {
            {"server.start", "{0} Server fuer {0} {1} {2}"},
            {"rmi.port.in.use", "Es ist nicht moeglich, den m-e-c eagle Server zu starten:\n"
                    + "Der Port {0} ist belegt.\n"
                    + "m-e-c eagle beruht auf einer Client-Server-Architektur. Ueber den Port\n"
                    + "findet die Kommunikation statt.\n"
                    + "Es laesst sich nicht mehr als ein m-e-c eagle Server auf einer\n"
                    + "Maschine starten.\n"
                    + "Laeuft eventuell bereits ein m-e-c eagle Server? Bitte beachten Sie, \n"
                    + "dass beim Starten der m-e-c eagle GUI standardmaessig automatisch auch ein\n"
                    + "m-e-c eagle Server gestartet wird."},
            {"server.start.convert", "Starte Server fuer Transformationen."},
            {"server.start.comm", "Starte Kommunikationsserver."},
            {"logging.enabled", "Server speichert die Anfragen in der Datenbank."},
            {"webserver.disabled", "Der Start des Webservers ist in den {0} Einstellungen ausgeschaltet."}
    };

    /**
     * Hands back the shared static array itself, so every call sees the same rows.
     */
    public Object[][] getContents() {
        return contents;
    }
}
