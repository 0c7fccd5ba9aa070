/*
 * Start-panel texts chosen for locales whose language is ru. Unlike the other variants, hello.user
 * puts a single line break after the name slot {0}, so the greeting starts on the very next line
 * instead of after a blank line.
 */
package de.dalladex.eagle.start;

import de.dalladex.util.MecResourceBundle;

/** 
   * Resource bundle for language specific components
   */

public class ResourceBundleStartPanel_ru extends MecResourceBundle{
		public Object[][] getContents() {
				return contents;
			}

    
    static final Object[][] contents = {
{"hello.user",
"{0},\n" + "\u00cc\u00fb \u00e1\u00eb\u00e0\u00e3\u00ee\u00e4\u00e0\u00f0\u00e8\u00ec \u00c2\u00e0\u00f1 \u00e7\u00e0 \u00e8\u00f1\u00ef\u00ee\u00eb\u00fc\u00e7\u00ee\u00e2\u00e0\u00ed\u00e8\u00e5 \u00ef\u00f0\u00ee\u00e4\u00f3\u00ea\u00f6\u00e8\u00e8 {1}"},
{"connection.info",
"You are connected to the server at {0}."}
    };
}
