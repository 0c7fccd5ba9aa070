/*
 * Croatian start-panel texts for locales whose language is hr, with the same two keys and the same
 * {0} and {1} argument slots as the base bundle.
 */
package de.dalladex.eagle.start;

import de.dalladex.util.MecResourceBundle;

	/** 
   * Resource bundle for language specific components
   */

public class ResourceBundleStartPanel_hr extends MecResourceBundle{
		public Object[][] getContents() {
				return contents;
			}

    
    static final Object[][] contents = {
{"hello.user",
"{0},\n\n" + "zahvljujemo se za upotrebu od {1}."},
{"connection.info",
"You are connected to the server at {0}."}

    };
}
