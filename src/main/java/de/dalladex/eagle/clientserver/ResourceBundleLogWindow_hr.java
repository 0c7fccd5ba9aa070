package de.dalladex.eagle.clientserver;

import de.dalladex.util.MecResourceBundle;

/*
 *  Resources for the log window
 */

public class ResourceBundleLogWindow_hr extends MecResourceBundle {


    static final Object[][] contents = {
        {"label.warnings", "Upozorenja:"},
        {"label.errors", "Gre\u0161ke:"}
    };

    public Object[][] getContents() {
        return( contents );
    }

}
