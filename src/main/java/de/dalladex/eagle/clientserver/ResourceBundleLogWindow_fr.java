/*
 * Supplies the French labels for the log window under the same keys as the English table, returned
 * as one shared array.
 */
package de.dalladex.eagle.clientserver;

import de.dalladex.util.MecResourceBundle;

/*
 *  French resources for the log window
 */

public class ResourceBundleLogWindow_fr extends MecResourceBundle {


    static final Object[][] contents = {
        {"label.warnings", "Avertissements:"},
        {"label.errors", "Erreur:"}
    };

    public Object[][] getContents() {
        return( contents );
    }

}
