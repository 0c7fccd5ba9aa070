/*
 * Supplies the English labels for warnings and errors in the log window, as a key and text table
 * returned by getContents.
 */
package de.dalladex.eagle.clientserver;

import de.dalladex.util.MecResourceBundle;

/* 
 *  English resourcefile for the log window
 */

public class ResourceBundleLogWindow extends MecResourceBundle {


    static final Object[][] contents = {
        {"label.warnings", "Warnings:"},
        {"label.errors", "Errors:"}
    };

    public Object[][] getContents() {
        return( contents );
    }

}
