/*
 * Start-panel texts chosen for locales whose language is sr. Both keys match the base bundle: {0}
 * takes the user or the server, and {1} takes the product in hello.user.
 */
package de.dalladex.eagle.start;

import de.dalladex.util.MecResourceBundle;

	/** 
   * Resource bundle for language specific components
   */

public class ResourceBundleStartPanel_sr extends MecResourceBundle{
		public Object[][] getContents() {
				return contents;
			}

    
    static final Object[][] contents = {
{"hello.user",
"{0},\n\n" + "\u00c7\u00e0\u00f5\u00e2\u00e0\u0161\u00f3\u00bc\u00e5\u00ec\u00ee \u00f1\u00e5 \u00e2\u00e0\u00ec\u00e0 \u00e7\u00e0 \u00f3\u00ef\u00ee\u00f2\u00f0\u00e5\u00e1\u00f3 \u00ee\u00e4 {1}."},
{"connection.info",
"You are connected to the server at {0}."}

    };
}
