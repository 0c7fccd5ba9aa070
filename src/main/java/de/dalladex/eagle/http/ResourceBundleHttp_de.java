/*
 * German variant of the HttpPanel texts, picked by ResourceBundle.getBundle when the default
 * locale's language is German.
 */
package de.dalladex.eagle.http;

import de.dalladex.util.MecResourceBundle;

/**
 * ResourceBundle for de.dalladex.eagle.http.HttpPanel panel
 *
 */
public class ResourceBundleHttp_de extends MecResourceBundle {

    /**
     * Override getContents in ParentResourceBundle
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself; no copy is made.
        return (contents);
    }
    /**
     * Rows keep the base bundle's eight keys, so every lookup HttpPanel makes finds a German text.
     */
    static final Object[][] contents = {
        {"button.browse", "Durchsuchen"},
        {"button.get", "Daten empfangen"},
        {"button.view", "Datei ansehen"},
        {"label.remoteurl", "URL:"},
        {"label.localfile", "Lokaler Dateiname:"},
        {"filechooser.local.title", "Bitte wählen Sie die lokale Datei."},
        {"local.file.overwritequestion", "Wollen Sie die lokale Datei überschreiben?"},
        {"local.file.exist", "Die lokale Datei existiert bereits."}
    };
}
