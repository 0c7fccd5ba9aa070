/*
 * Text table for the _hr bundle with the same fifteen keys as the default table. exec.title and
 * exec.text are left identical to the default English entries.
 */
package de.dalladex.eagle.script;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleScript_hr extends MecResourceBundle {

    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents() {
        return (contents);
    }
    static final Object[][] contents = {
        {"module.title", "Skript Engine"},
        {"button.browse", "Pretraga"},
        {"button.edit", "Priraditi"},
        {"button.execute", "Izvr\u0161iti"},
        {"button.rescan", "Skript ponovo ras\u00e8lanjivati"},
        {"border.description", "Opisivanje"},
        {"border.targets", "Izvr\u0161eni Podprogram"},
        {"border.properties", "Preno\u0161enje parametar"},
        {"header.target", "Izvr\u0161eni Podprogram"},
        {"header.property", "Preno\u0161enje parametar"},
        {"header.value", "Vrednost"},
        {"filechooser.script", "Selektirajte m-e-c eagle skript fajl."},
        {"label.scriptname", "Skript fajl:"},
        {"exec.title", "Executing script"},
        {"exec.text", "Executing m-e-c eagle script {0} ..."}
    };
}
