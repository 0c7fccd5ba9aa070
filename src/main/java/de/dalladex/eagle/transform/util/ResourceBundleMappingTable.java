package de.dalladex.eagle.transform.util;

import de.dalladex.util.MecResourceBundle;

/**
 * ResourceBundle for all messages while reading mapping tables. These bundles
 * can be used for all resources to enable multi language support.
 *
 */
public class ResourceBundleMappingTable extends MecResourceBundle {

    /**
     * Each row pairs a message key with its text; {0} to {2} are positional arguments. Keys and
     * arguments must match ResourceBundleMappingTable_de.
     */
    static final Object[][] contents
            = {
                {
                    "warning.filenotfound",
                    "Warning using mappingtable: {0}"
                },
                {
                    "warning.lookupnotfound",
                    "Warning: Lookupvalue \"{0}\" does not exist in lookuptable\"{1}\". Using value \"{2}\" instead."
                }
            };

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
