package de.dalladex.eagle;

import de.dalladex.util.MecResourceBundle;

/**Resourcebundle to translate the client 
 *components*/

public class ResourceBundleEagleConsole_fr extends MecResourceBundle
{
	/**Overrides the parents contents*/
	public Object[][] getContents()
	{
		// The same static array is returned on every call, so callers share one instance.
		return(contents);
	}
	/**
	 * Many values are still English and several use HTML entities such as &eacute;; these show
	 * literally unless the component renders HTML. Keys and {n} placeholders must match the base
	 * bundle.
	 */
	static final Object[][] contents =
	{
    //client:main window: menu
		{ "menu.file", "Fichier" },
    { "menu.file.exit", "Close client"},
    { "menu.file.shutdown", "Shutdown {0} server on {1} and close client" },
    { "menu.file.properties.server", "Server properties ({0})" },
    { "menu.file.properties.client", "Client properties" },
		{ "menu.server", "Server" },
		{ "menu.server.connect", "Connect to other {0} server" },
		{ "menu.server.info", "Informations about actual server" },
		{ "menu.help", "Aide" },
		{ "menu.help.about", "Sur" },
		{ "menu.help.releasenotes", "Versions" },
		{ "menu.help.helpsystem", "Aide syst&egrave;m" },
		{ "menu.extra", "Extras" },
        //configure server loading exception
		{ "execution.title", "Commencement d'un module de console m-e-c eagle" },
		{ "execution.error", "La classe {0} ne peut pas \u00eatre instanci&eacute;e.\nVeuillez r&eacute;examiner le r&eacute;glage des variables d'environs CLASSPATH et les r&eacute;glages m-e-c eagle.\nMessage d'erreur de l'appel: \"{1}\"\nType du exception apparue: {2}" },
    //public module execution loading exception
    { "helpset.notfound", "Attention: Aucun helpset n'en a &eacute;t&eacute; trouv&eacute;, une aide sensible au contexte n'&eacute;st pas possible!"},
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
