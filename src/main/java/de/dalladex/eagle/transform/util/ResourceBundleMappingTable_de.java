package de.dalladex.eagle.transform.util;

import de.dalladex.util.MecResourceBundle;

/**
 * ResourceBundle for all messages while reading mapping tables. These bundles
 * can be used for all resources to enable multi language support.
 *
 */
public class ResourceBundleMappingTable_de extends MecResourceBundle {

    /**
     * German counterpart of ResourceBundleMappingTable. Keys and the number and order of
     * placeholders must stay in step, or one language shows wrong values.
     */
    static final Object[][] contents
            = {
                {
                    "warning.filenotfound",
                    "Warnung beim Benutzen der Ersetzungstabelle: {0}"
                },
                {
                    "warning.lookupnotfound",
                    "Warnung: Der zu ersetzende Wert \"{0}\" existiert nicht in der Ersetzungstabelle.\"{1}\". Es wird statt dessen der Wert \"{2}\" benutzt."
                }
            };

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
