package de.dalladex.eagle.wrapper.xalan;

import de.dalladex.util.MecResourceBundle;

/**
 * Internationalised resource bundle
 */
public class ResourceBundleXalanXML2XML extends MecResourceBundle {

    /**
     * Returns the internationalised context of this resource bundle
     */
    public Object[][] getContents() {
        // A key missing here makes getResourceString return the key itself instead of throwing.
        return contents;
    }

    /**
     * Keys as looked up in XalanXML2XML: "passed.value" takes the parameter name as {0} and its
     * value as {1}.
     */
    static final Object[][] contents = {
        {
            "passed.value",
            "Passing parameter {0} with the value {1} to the transformation."
        },
        {
            "no.values.passed",
            "No parameters were passed to the transformation."
        },};
}
