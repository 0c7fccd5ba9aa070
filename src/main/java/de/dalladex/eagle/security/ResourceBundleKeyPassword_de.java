/*
 * Holds German texts under the same keys as ResourceBundleKeyPassword, so each key finds a
 * translation; the title keeps the {0} slot for the caller's value.
 */
package de.dalladex.eagle.security;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleKeyPassword_de extends MecResourceBundle
{
	public Object[][] getContents()
	{
	return contents;
	}
	
	static final Object[][]contents =
	{
		{"title",                   "Eingabe des Passwortsatzes für {0}"},
		{"insert.passphrase",       "Bitte geben Sie den Passwortsatz für den privaten Schlüssel ein."},
		{"enable.plaintext",        "Passwortsatz plain zeigen"},
		{"button.ok",               "Ok"},
		{"button.cancel",           "Abbrechen"}
	};	
}
