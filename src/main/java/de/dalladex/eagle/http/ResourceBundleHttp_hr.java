/*
 * Croatian texts for the HTTP file view under the same eight keys as the other ResourceBundleHttp
 * locale classes. ResourceBundle lookup selects the class through its _hr suffix.
 */
package de.dalladex.eagle.http;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleHttp_hr extends MecResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{"button.browse","Pretraga"},
		{"button.get","Podaci primljeni"},
		{"button.view","View file"},
		{"label.remoteurl","URL:"},
		{"label.localfile","Ime lokalnog fajla:"},
		{"filechooser.local.title","Birajte lokalne fajlove."},
		{"local.file.overwritequestion","Želite lokalni fajl da prepišete?"},
		{"local.file.exist","Lokalni fajl ve\u00e8 postoji."}
	};
}
