package de.dalladex.eagle.script;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleScript_de extends MecResourceBundle {

    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents() {
        return (contents);
    }
    /**
     * In exec.text, {0} stays in the same form as in the default table, so whatever fills it there
     * fills it here too.
     */
    static final Object[][] contents = {
        {"module.title", "Script Engine"},
        {"button.browse", "Durchsuchen"},
        {"button.edit", "Bearbeiten"},
        {"button.execute", "Ausf\u00fchren"},
        {"button.rescan", "Script erneut parsen"},
        {"border.description", "Beschreibung"},
        {"border.targets", "Ausf\u00fchrbares Unterprogramm"},
        {"border.properties", "\u00dcbergabeparameter"},
        {"header.target", "Ausf\u00fchrbares Unterprogramm"},
        {"header.property", "\u00dcbergabeparameter"},
        {"header.value", "Wert"},
        {"filechooser.script", "Bitte w\u00e4hlen Sie die m-e-c eagle Script Datei."},
        {"label.scriptname", "Scriptdatei:"},
        {"exec.title", "Ausf\u00fchrung eines Scriptes"},
        {"exec.text", "F\u00fchre das m-e-c eagle Script {0} aus ..."}
    };
}
