/*
 * German bundle, which getBundle selects when the default locale's language is German. It holds
 * the same four keys as the English base class, so every lookup made by the frame resolves here.
 */
package de.dalladex.eagle.install;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for the properties setter - german language
 */
public class ResourceBundleEaglePropertiesSetter_de extends MecResourceBundle
{
	
    /** Returns the needed contents in an object array*/
	public Object[][] getContents()
	{
    	return contents;
	}
	
    
	static final Object[][] contents =
	{
		{ "properties.writeerror", "Ein Schreibzugriff auf die m-e-c eagle Eigenschaftendatei \"{0}\" ist nicht m\u00f6glich." },
        {"button.finish", "Installation beenden"},
        {"start.title","m-e-c Installation"},
        {"start.text","Bitte erg\u00e4nzen oder setzen Sie die m-e-c eagle Voreinstellungen, um die Installtion zu beenden.\n"
		 				+ "Diese k\u00f6nnen nach Anklicken des Baumes auf der linken Seite mit dem Editor auf"
						+ " der rechten Seite bearbeitet werden.\nSie fahren mit dem Installationsprozess"
		 				+ " fort, indem Sie das Fenster beenden."}
		
    };
}
