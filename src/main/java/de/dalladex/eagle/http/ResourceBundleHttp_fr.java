/*
 * French texts for the HTTP file view, served by getContents as key and value pairs from one
 * static array. The _fr suffix lets ResourceBundle lookup select this class for French locales.
 */
package de.dalladex.eagle.http;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleHttp_fr extends MecResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Keys match the other ResourceBundleHttp locale classes one for one, so the view finds every
	 * text in each language.
	 */
	static final Object[][] contents =
	{
		{"button.browse","Chercher"},
		{"button.get","Recevoir des données"},
		{"button.view","View file"},
		{"label.remoteurl","URL:"},
		{"label.localfile","Nom de fichier local:"},
		{"filechooser.local.title","Veuillez choisir le fichier local."},
		{"local.file.overwritequestion","Voulez-vous recouvrir le fichier local?"},
		{"local.file.exist","Le fichier local existe déjà."}
	};
}
