/*
 * Supplies the ru-locale messages that XalanXML2XML picks up through ResourceBundle.getBundle when
 * the default locale is ru. Its keys match the two messages start prints about stylesheet
 * parameters.
 */
package de.dalladex.eagle.wrapper.xalan;

import de.dalladex.util.MecResourceBundle;

/**
 * Internationalised resource bundle
 */
public class ResourceBundleXalanXML2XML_ru extends MecResourceBundle {

    /**
     * Returns the internationalised context of this resource bundle
     */
    public Object[][] getContents() {
        // Hands back the static table itself rather than building a new one, so every lookup reads
        // the same rows.
        return contents;
    }

    /**
     * passed.value is formatted with the parameter name as {0} and its value as {1};
     * no.values.passed has no placeholders and is printed when start receives no Properties.
     */
    static final Object[][] contents = {
        {
            "passed.value",
            "\u00cf\u00e5\u00f0\u00e5\u00e4\u00e0\u00f7\u00e0 \u00ef\u00e5\u00f0\u00e5\u00ec\u00e5\u00ed\u00ed\u00ee\u00e9 {0} \u00f1\u00ee \u00e7\u00ed\u00e0\u00f7\u00e5\u00ed\u00e8\u00e5\u00ec {1} \u00ef\u00ee \u00ee\u00e1\u00f0\u00e0\u00e7\u00f6\u00f3 \u00ef\u00f0\u00e5\u00ee\u00e1\u00f0\u00e0\u00e7\u00ee\u00e2\u00e0\u00ed\u00e8\u00ff."
        },
        {
            "no.values.passed",
            "\u00cd\u00e8\u00ea\u00e0\u00ea\u00ee\u00e9 \u00ef\u00e5\u00f0\u00e5\u00ec\u00e5\u00ed\u00ed\u00ee\u00e9 \u00ed\u00e5 \u00e1\u00fb\u00eb\u00ee \u00ef\u00e5\u00f0\u00e5\u00e4\u00e0\u00ed\u00ee \u00e4\u00eb\u00ff \u00ef\u00f0\u00e5\u00ee\u00e1\u00f0\u00e0\u00e7\u00ee\u00e2\u00e0\u00ed\u00ed\u00e8\u00ff "
        },};
}
