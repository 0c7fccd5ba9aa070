package de.dalladex.eagle.clientserver;

import de.dalladex.util.MecResourceBundle;

/*
 *  Resources for the log window
 */

public class ResourceBundleLogWindow_sr extends MecResourceBundle {


    static final Object[][] contents = {
        {"label.warnings", "\u00d3\u00ef\u00ee\u00e7\u00ee\u00f0\u00e5\u0153\u00e0:"},
        {"label.errors", "\u00c3\u00f0\u00e5\u00f8\u00ea\u00e5:"}
    };

    public Object[][] getContents() {
        return( contents );
    }

}
