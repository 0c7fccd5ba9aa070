/*
 * Supplies the sr-locale variant of the same two transformer messages, chosen by
 * ResourceBundle.getBundle when the default locale is sr.
 */
package de.dalladex.eagle.wrapper.xalan;

import de.dalladex.util.MecResourceBundle;

/**
 * Internationalised resource bundle
 */
public class ResourceBundleXalanXML2XML_sr extends MecResourceBundle {

    /**
     * Returns the internationalised context of this resource bundle
     */
    public Object[][] getContents() {
        // Returns the shared static array directly, so each call yields the same rows.
        return contents;
    }

    /**
     * Keys must stay identical to the ones start passes to getString; passed.value still expects
     * the property key as {0} and the property value as {1}.
     */
    static final Object[][] contents = {
	{
		"passed.value",
		"\u00cf\u00f0\u00e5\u00e4\u00e0\u00bc\u00e5\u00ec \u00ef\u00f0\u00ee\u00ec\u00e5\u00ed\u0161\u00e8\u00e2\u00f3 {0} \u00f1\u00e0 \u00e2\u00f0\u00e5\u00e4\u00ed\u00ee\u00f1\u00f2 {1} \u00ed\u00e0 \u00f2\u00f0\u00e0\u00ed\u00f6\u00f4\u00ee\u00f0\u00ec\u00e0\u00f6\u00e8\u00bc\u00f1\u00ea\u00e8\u00f5 \u00ef\u00f0\u00e0\u00e2\u00e8\u00eb\u00e0."
	},
	{
		"no.values.passed",
		"\u00cd\u00e8\u00f1\u00f3 \u00ef\u00f0\u00ee\u00ec\u00e5\u00ed\u0161\u00e8\u00e2\u00e8 \u00ed\u00e0 \u00f2\u00f0\u00e0\u00ed\u00f1\u00f4\u00ee\u00f0\u00ec\u00e0\u00f6\u00e8\u00bc\u00f1\u00ea\u00e8\u00f5 \u00ef\u00f0\u00e0\u00e2\u00e8\u00eb\u00e0 \u00ef\u00f0\u00e5\u00e4\u00e0\u00f2\u00e8."
	}
	
    };
}
