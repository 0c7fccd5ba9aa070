package de.dalladex.util.rmi;

import de.dalladex.util.MecResourceBundle;

/**
 * <p>This class is the German resource bundle for the connection broken dialog.</p>
 */

public class ResourceBundleConnectionBroken_de extends MecResourceBundle
{  /** Data for the resource bundle*/
	/**
	 * ResourceBundle picks this class when the default locale's language is German. It must hold
	 * the same keys and the same {0}/{1} placeholders as the default bundle.
	 */
	static final Object[][] contents =
  {
  		{"title", "Keine Verbindung zu {0}:{1}"},
  		{"text", "Der Client konnte keine Verbindung zum Server aufbauen.\n\n"
                        +"Das kann mehrere Gründe haben:\n"
                        +"1. Der Server Prozess läuft nicht mehr.\n"
                        +"2. Sie haben Netzwerkprobleme.\n"
                        +"3. Client und Server Programme haben unterschiedliche Versionen.\n\n"
                        +"Was soll nun getan werden?"},
  		{"button.retry", "Nochmal versuchen"},
  		{"button.cancel", "Abbrechen"}
  };
  /** Returns the data for this resource bundle*/
	public Object[][] getContents()
	{
		return( contents);
	}
}
