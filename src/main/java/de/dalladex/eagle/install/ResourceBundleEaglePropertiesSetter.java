/*
 * Base English bundle, used when the default locale has no matching language class. getContents
 * returns key/value pairs, which rb.getString looks up by key.
 */
package de.dalladex.eagle.install;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for the properties setter - english language
 */
public class ResourceBundleEaglePropertiesSetter extends MecResourceBundle
{
	
    /** Returns the needed contents in an object array*/
	public Object[][] getContents()
	{
    	return contents;
	}
	
    
	/**
	 * The frame reads these four keys. In properties.writeerror, {0} is replaced by the file path,
	 * and the \n breaks in start.text split the dialog text into lines.
	 */
	static final Object[][] contents =
	{
		{ "properties.writeerror", "Unable to write the m-e-c properties file \"{0}\"." },
        {"button.finish", "Finish installation"},
        {"start.title","m-e-c installation"},
        {"start.text","Please set the m-e-c eagle properties to finish the "
		 				+ " installation process.\nYou can edit them with the properties editor on "
						+ "the right hand after selecting them useing the tree on the left hand.\n"
		 				+ "To finish the installation process, close the window."}
		
    };
}
