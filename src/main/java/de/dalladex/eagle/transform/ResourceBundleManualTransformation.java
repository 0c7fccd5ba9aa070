package de.dalladex.eagle.transform;

import de.dalladex.util.MecResourceBundle;

/**
 * Resourcebundle for the manual transformation
 *
 */
public class ResourceBundleManualTransformation extends MecResourceBundle {

	

	/**
	 * Overriding this method allows applications to get a reference to
	 * the localized Object arrays and perform sophisticated
	 * operations on them.
	 * @return Object[][] The Content that shhould be used
	 */
	 @Override
    public Object[][] getContents() {
        // The same static array is returned on every call, so a caller that changes an entry
        // changes this bundle's text for every later lookup. Each row pairs a key with its text; a
        // key that exists here but is absent from a localized bundle falls back to this base
        // bundle, the usual Java resource bundle parent lookup. The execution.start and
        // execution.end texts take the external class name as {0}, and execution.count takes two
        // counts as {0} and {1}. For example, counts of 2 and 5 make the English text "2 errors
        // and 5 warnings found.", because the second count is the number of warnings.
        return contents;
    }

    /**
     * List with the contents for this bundle
     */
    static final Object[][] contents = {
        {"module.name", "Manual Transformation"},
        {"button.full", "Full"},
        {"button.edi2xml", "EDI to XML"},
        {"button.xml2xml", "XML to XML"},
        {"button.xml2edi", "XML to EDI"},
		{"button.browse", "Browse"},
		{"button.view", "View"},
		{"button.edit", "Edit"},
        {"border.formatdescription", "Format descriptions"},
        {"border.files", "Files"},
        {"label.sourceedi", "Source EDI data file:"},
        {"label.sourcexml", "Source XML file:"},
        {"label.xslt", "XSLT transformation script:"},
        {"label.targetxml", "Target XML file:"},
        {"label.targetedi", "Target EDI data file:"},
        {"label.sourcedescription", "Source description:"},
        {"label.targetdescription", "Target description:"},
        {"label.parameter", "Parameter passed to conversion:"},
		{"label.xmlencoding", "Encoding for created XML files:"},
        {"filechooser.sourceedi", "Select source EDI data file"},
        {"filechooser.targetedi", "Select target EDI data file"},
        {"filechooser.xslt", "Select eagle transformation script"},
        {"filechooser.sourcedescription", "Select source format description"},
        {"filechooser.targetdescription", "Select target format description"},
        {"filechooser.sourcexml", "Select source XML file"},
        {"filechooser.targetxml", "Select target XML file"},
        {"filechooser.parameter", "Select parameter file to pass to stylesheet"},
		{"filechooser.filterin", "Select your input filter"},
		{"filechooser.filterout", "Select your output filter"},
        {"execution.title", "Running external class"},
        {"execution.start", "Starting external class \"{0}\" ..."}, //External class
        {"execution.end", "External class \"{0}\" terminated."}, //External class
        {"execution.count", "{0} errors and {1} warnings found."}, //Error
        {"dialog.file.not.exist.title", "File does not exist"},
        {"dialog.file.not.exist.cancel", "It is impossible to access the file {0}."}, //Filename
		{"checkbox.showtransformdebug", "Show debug output of transformation"},
		{"checkbox.filterin", "Input filter"},
		{"checkbox.filterout", "Output filter"},
        {"stylesheet.properties.not.found", "Warning: Stylesheet properties file {0} not found, no variables passed to transformation."},
		{"progress.sendingdata", "Sending data to server"},
        {"progress.writingdata", "Writing data"},
			};
}
