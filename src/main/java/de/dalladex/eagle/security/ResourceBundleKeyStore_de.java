/*
 * Holds German labels under the same keys as ResourceBundleKeyStore, so each lookup made against
 * the English keys also finds a German text.
 */
package de.dalladex.eagle.security;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleKeyStore_de extends MecResourceBundle
{
	public Object[][] getContents()
	{
	return contents;
	}
	
	static final Object[][]contents =
	{
		{"header.name",				"Name"},
		{"header.algorithm",		"Algorithmus"},
		{"module.title",            "Ansicht der PGP Schlüssel zum Kodieren/Dekodieren"},
		{"button.start.keysoft",	"Schlüsselverwaltung"}
	};	
}
