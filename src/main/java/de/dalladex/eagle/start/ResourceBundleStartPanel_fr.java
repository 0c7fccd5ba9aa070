/*
 * French start-panel texts, chosen for locales whose language is fr; they define the same two keys
 * and the same argument slots as the base bundle.
 */
package de.dalladex.eagle.start;

import de.dalladex.util.MecResourceBundle;

/** 
   * Resource bundle for language specific components
   */

public class ResourceBundleStartPanel_fr extends MecResourceBundle{
		public Object[][] getContents() {
				return contents;
			}

    
    static final Object[][] contents = {
{"hello.user",
"{0},\n\n" + "Nous vous remercions pour l'application de {1}."},
{"connection.info",
"You are connected to the server at {0}."}

    };
}
