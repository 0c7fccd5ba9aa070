/*
 * English texts of the properties editor, as key and text pairs for getContents. root.name,
 * module.name and classchooser each hold a {0} slot that is filled in before display.
 */
package de.dalladex.eagle.properties;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for the properties editor - english language
 */
public class ResourceBundlePropertiesEditor extends MecResourceBundle
{

	/** Returns the needed contents in an object array*/
	public Object[][] getContents()
	{
		// Hands out the shared static array, not a copy.
		return contents;
	}

	static final Object[][] contents =
	{
		{ "warning.property.disabled", "This property is disabled and cannot be changed here." },
		{ "root.name", "{0} properties" },
		{ "button.browse", "Browse" },
		{ "button.save", "Save" },
		{ "button.reset.single.property", "Reset to default" },
		{ "filechooser.selectfile", "Please select a file" },
		{ "filechooser.selectdirectory", "Please select a directory" },
		{ "classchooser", "Please select a Java class ({0})" },
		{ "dialog.save.question1", "The properties have been changed but not saved." },
		{ "dialog.save.question2", "Close anyway and discard the changes?" },
		{ "dialog.save.title", "Unsaved changes" },
		{ "module.name", "{0} properties editor" },
		{ "client", "client" },
		{ "server", "server" }
	};
}
