package de.dalladex.eagle.clientserver;

import de.dalladex.util.MecResourceBundle;

/*
 *  Resources for the log window
 */

public class ResourceBundleLogWindow_ru extends MecResourceBundle {


    static final Object[][] contents = {
        {"label.warnings", "\u00cf\u00f0\u00e5\u00e4\u00f3\u00ef\u00f0\u00e5\u00e6\u00e4\u00e5\u00ed\u00e8\u00ff:"},
        {"label.errors", "\u00ce\u00f8\u00e8\u00e1\u00ea\u00e8:"}
    };

    public Object[][] getContents() {
        return( contents );
    }

}
