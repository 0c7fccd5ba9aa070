/*
 * Supplies the default texts for the status bar's predefined message keys; setPredefinedWithParam
 * fills in their {0} placeholders.
 */
package de.dalladex.util;

/**
 * Default resource bundle for the predefined messages of the status bar.
 */
public class ResourceBundleMecStatusBar extends MecResourceBundle {
	/**
	 * A key missing from this table shows up as the key text itself.
	 */
	static final Object[][] contents = {
		{ "wait", "Please wait..." },
		{ "working", "Working..." },
		{ "working.on", "Working on {0}..." },
		{ "success", "Finished successfully." },
		{ "no.success", "Finished with errors." },
		{ "file.writeerror", "Unable to write the file." },
		{ "file.writesuccess", "File {0} written." },
		{ "file.wrongformat", "The file {0} has a wrong format." }
	};

	public Object[][] getContents() {
		return ( contents );
	}
}
