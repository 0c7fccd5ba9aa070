/*
 * Supplies English texts for a passphrase dialog as key/value pairs; the title holds a {0} slot
 * for a value supplied by the caller.
 */
package de.dalladex.eagle.security;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleKeyPassword extends MecResourceBundle
{
	public Object[][] getContents()
	{
	return contents;
	}
	
	static final Object[][]contents =
	{
		{"title",                   "Passphrase input for {0}"},
		{"insert.passphrase",       "Please insert the passphrase for the private key."},
		{"enable.plaintext",        "Plain passwort"},
		{"button.ok",               "Ok"},
		{"button.cancel",           "Cancel"}	
	};
}
