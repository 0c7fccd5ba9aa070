/*
 * Start-panel texts for the Chinese locale with country CN. getBundle tries the _zh_CN class
 * before a plain _zh class and before the base bundle, so a zh_CN default locale ends up here;
 * both values keep the usual {0} and {1} slots.
 */
package de.dalladex.eagle.start;

import de.dalladex.util.MecResourceBundle;

/** 
   * Resource bundle for language specific components
   */

public class ResourceBundleStartPanel_zh_CN extends MecResourceBundle{
		public Object[][] getContents() {
				return contents;
			}

    
    static final Object[][] contents = {
{"hello.user",
"{0},\n\n" + "\u00e8\u00b0\u00a2\u00e8\u00b0\u00a2\u00e6\u201a\u00a8\u00e4\u00bd\u00bf\u00e7\u201d\u00a8 {1}."},
{"connection.info",
"\u00e6\u201a\u00a8\u00e8\u00bf\u017e\u00e6\u017d\u00a5\u00e5\u02c6\u00b0\u00e6\u0153\ufffd\u00e5\u0160\u00a1\u00e5\u2122\u00a8 {0}."}

    };
}
