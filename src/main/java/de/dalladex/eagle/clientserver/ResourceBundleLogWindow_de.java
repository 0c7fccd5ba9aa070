/*
 * Supplies the German labels for the log window under the same two keys as the English table,
 * returned as one shared array.
 */
package de.dalladex.eagle.clientserver;

import de.dalladex.util.MecResourceBundle;

/*
 *  German resourcefile for the log window
 */
public class ResourceBundleLogWindow_de extends MecResourceBundle {


    static final Object[][] contents = {
            {"label.warnings", "Warnungen:"},
            {"label.errors", "Fehler:"}
    };

    public Object[][] getContents() {
        return (contents);
    }

}
