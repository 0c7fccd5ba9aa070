package de.dalladex.util.rmi;

import de.dalladex.util.MecResourceBundle;

/**
 * <p>This class is the German resource bundle for the client start/connect dialog.</p>
 */

public class ResourceBundleStartConnect_de extends MecResourceBundle
{  /** Data for the resource bundle*/
	/**
	 * These keys are read by ClientStartConnectDialog. In warning.connect, {0} is the product name
	 * and {1} is the host. The title takes only the product name as {0}.
	 */
	static final Object[][] contents =
  {
  		{"warning.connect", "Der Client konnte keinen {0} Server auf \"{1}\" entdecken.\n\n"
                                    +"Das kann mehrere Gründe haben:\n"
                                    +"1. Der Server Prozess läuft nicht mehr.\n"
                                    +"2. Sie haben Netzwerkprobleme.\n"
                                    +"3. Client und Server Programme haben unterschiedliche Versionen.\n\n"},

               {"question.whatnow", "Was soll nun getan werden?"},
               {"radio.startlocalserver", "Lokalen Server starten"},
               {"radio.connecttoremotehost", "Verbinden zum entfernten Server"},
               {"button.ok", "Ok"},
               {"button.cancel", "Abbrechen"},
               {"title", "Kein {0} Server gefunden"}
  };
  /** Returns the data for this resource bundle*/
	public Object[][] getContents()
	{
		return( contents);
	}
}
