/*
 * French bundle, which getBundle selects when the default locale's language is French. It provides
 * the same four keys as the English base class for the dialog, the button label and the write
 * error.
 */
package de.dalladex.eagle.install;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for the properties setter - french language
 */
public class ResourceBundleEaglePropertiesSetter_fr extends MecResourceBundle
{
	
    /** Returns the needed contents in an object array*/
	public Object[][] getContents()
	{
    	return contents;
	}
	
    
	static final Object[][] contents =
	{
		{ "properties.writeerror", "Un acc\u00e8s d'\u00e9criture au fichier d'attribut \"{0}\""
			+"m-e-c  Eagle n'est pas possible." },
        {"button.finish", "Terminer une installation"},
        {"start.title","Installation m-e-c"},
        {"start.text","Veuillez compl\u00e9ter ou placez les pr\u00e9r\u00e9glages m-e-c Eagle, pour terminer l'installation.\n"
		 				+ "Ceux-ci peuvent \u00eatre travaill\u00e9s apr\u00e8s cliquer sur de l'arbre du c\u00f4t\u00e9 gauche avec le"
						+ " r\u00e9dacteur du c\u00f4t\u00e9 droit.\nVous continuez avec le processus d'installation en terminant"
		 				+ " la fen\u00eatre ."}
		
    };
}
