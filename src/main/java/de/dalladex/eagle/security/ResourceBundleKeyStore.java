/*
 * Provides English labels for a key store view as key/value pairs: two table column headers, the
 * module title and a button text.
 */
package de.dalladex.eagle.security;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleKeyStore extends MecResourceBundle
{
	public Object[][] getContents()
	{
	return contents;
	}
	
	static final Object[][]contents =
	{
		{"header.name",				"Name"},
		{"header.algorithm",		"Algorithm"},
		{"module.title",            "Viewing PGP Keys for encryption/decryption"},
		{"button.start.keysoft",	"Start key tool"}
	};
}
