/*
 * Croatian bundle, which getBundle selects when the default locale's language is Croatian. It
 * provides the same four keys as the English base class.
 */
package de.dalladex.eagle.install;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for the properties setter - croatian language
 */
public class ResourceBundleEaglePropertiesSetter_hr extends MecResourceBundle
{
	
    /** Returns the needed contents in an object array*/
	public Object[][] getContents()
	{
    	return contents;
	}
	
    
	static final Object[][] contents =
	{
		{ "properties.writeerror", "Pristup pisanja na die m-e-c eagle fajl osobine \"{0}\""
            +" je nedozvoljen." },
        {"button.finish", "Kraj instalacije"},
        {"start.title","m-e-c Instalacija"},
        {"start.text","Zamenite ili stavite die m-e-c eagle osnovnog ure\u00f0aja, da zavr\u0161ite instalaciju.\n"
		 				+ "Te se mo\u017ee posle klikanje na drvetu na lijevoj strani sa editorom na desnoj strani preraditi.\n"
		 				+ "Vi produ\u017eite procesom instalacije, ako prozor  zatvorite."}
		
    };
}
