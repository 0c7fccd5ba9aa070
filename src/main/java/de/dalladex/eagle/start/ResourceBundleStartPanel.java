/*
 * Default start-panel texts, used when ResourceBundle.getBundle finds no class whose suffix
 * matches the locale; hello.user takes two arguments and connection.info takes one.
 */
package de.dalladex.eagle.start;

import de.dalladex.util.MecResourceBundle;

/** 
   * Resource bundle for language specific components
   */

public class ResourceBundleStartPanel extends MecResourceBundle{
		public Object[][] getContents() {
				return contents;
			}

    
    static final Object[][] contents = {
{"hello.user",
"{0},\n\n" + "thank you for using {1}."},
{"connection.info",
"You are connected to the server at {0}."}    };

}
