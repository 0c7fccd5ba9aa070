/*
 * Holds the console text for the hr locale: the same 25 keys as the base bundle, in its order.
 * Eight rows carry their own text: menu.file, the four help-menu entries, execution.title,
 * execution.error and helpset.notfound. The remaining rows repeat the base English text unchanged,
 * so a user of this locale sees those messages exactly as in the base bundle. execution.error
 * keeps {0}, {1} and {2} for the class name, the call's message and the exception type.
 */
package de.dalladex.eagle;

import de.dalladex.util.MecResourceBundle;

/**Resourcebundle to translate the client 
 *components*/

public class ResourceBundleEagleConsole_hr extends MecResourceBundle
{
	/**Overrides the parents contents*/
	public Object[][] getContents()
	{
		// Returns the same static array on every call; nothing is copied, so changes to a row are
		// seen by every later caller.
		return(contents);
	}
	/**
	 * Non-ASCII characters in these rows are literal, so they are read according to the encoding
	 * the source is built with. Saving the file in another encoding would change these values
	 * while the English rows stayed the same.
	 */
	static final Object[][] contents =
	{
    //client:main window: menu
		{ "menu.file", "Fajl" },
    { "menu.file.exit", "Close client"},
    { "menu.file.shutdown", "Shutdown {0} server on {1} and close client" },
    { "menu.file.properties.server", "Server properties ({0})" },
    { "menu.file.properties.client", "Client properties" },
		{ "menu.server", "Server" },
		{ "menu.server.connect", "Connect to other {0} server" },
		{ "menu.server.info", "Informations about actual server" },
		{ "menu.help", "Pomoæ" },
		{ "menu.help.about", "Uvezi" },
		{ "menu.help.releasenotes", "Verzije" },
		{ "menu.help.helpsystem", "Pomoæni sistem" },
		{ "menu.extra", "Extras" },
        //configure server loading exception
		{ "execution.title", "Start jednog m-e-c eagle Konsolskog modula" },
		{ "execution.error", "Klasa {0} nemože da se instancira.\nMolimo vas, proveravajte ureðaj okolinskih promenljiva CLASSPATH i m-e-c eagle ureðaja.\nGrešna poruka od poziva: \"{1}\"\nTip pojavljenog izuzetka: {2}" },
    //public module execution loading exception
    { "helpset.notfound", "Upozorenje: Nije pronaðen pomoæni set, kontekstsenzitivna pomoæ nije moguæe!"},
    { "module.loading", "Loading module {0} ..."},
    { "module.loading.error", "Unable to load module."},
    { "error.closing.module", "An error occured while closing the last module."},
    { "status.newconnection", "The client is now connected to {0}."},
    { "status.newconnectionfailed", "It's NOT possible to connect to a {0} server on {1}"},
    { "newconnection.impossible", "It is impossible to close the actual loaded module.\nPlease finish the transaction with the actual server\nbefore connecting tp a new one."},
    { "newconnection.impossible.title", "Unable to close module"},
		{ "shutdown.remote", "You are up to shutdown a REMOTE {0} server.\nAre you shure you want to do that?" },
		{ "shutdown.remote.title", "Shutdown warning" },
    



	};
}
