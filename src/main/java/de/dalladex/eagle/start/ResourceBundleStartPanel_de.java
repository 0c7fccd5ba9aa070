/*
 * German start-panel texts, picked by getBundle for locales whose language is de; both keys keep
 * the base bundle's {0} and {1} slots in the same order.
 */
package de.dalladex.eagle.start;

import de.dalladex.util.MecResourceBundle;

	/** 
   * Resource bundle for language specific components
   */

public class ResourceBundleStartPanel_de extends MecResourceBundle{
		public Object[][] getContents() {
				return contents;
			}

    static final Object[][] contents = {
{"hello.user",
"{0},\n\n" + "wir danken Ihnen f\u00fcr den Einsatz von {1}."},
{"connection.info",
"Sie sind verbunden mit dem Server auf {0}."}
    };
}
