/*
 * Supplies the default English text for the console client as key/value rows from getContents:
 * menu labels, module-loading and connection status messages, and the remote-shutdown warning. The
 * de, fr, hr, ru and sr variants in this package use the same 25 keys in the same order, so a key
 * added or renamed here has to be mirrored in each of them. Values with {n} placeholders take
 * numbered arguments. For example, menu.file.shutdown with {0}="X" and {1}="host" reads "Shutdown
 * X server on host and close client".
 */
package de.dalladex.eagle;

import de.dalladex.util.MecResourceBundle;

/**Resourcebundle to translate the client 
 *components*/

public class ResourceBundleEagleConsole extends MecResourceBundle
{
	/**Overrides the parents contents*/
	public Object[][] getContents()
	{
		// Hands back the static table itself rather than a copy, so every call shares one array;
		// writing into a row would change it for all later lookups.
		return(contents);
	}
	/**
	 * Each row is a key followed by its text. execution.error takes three arguments in order: the
	 * class name, the call's message and the exception type.
	 */
	static final Object[][] contents =
	{
    //client:main window: menu
		{ "menu.file", "File" },
    { "menu.file.exit", "Close client"},
    { "menu.file.shutdown", "Shutdown {0} server on {1} and close client" },
    { "menu.file.properties.server", "Server properties ({0})" },
    { "menu.file.properties.client", "Client properties" },
		{ "menu.server", "Server" },
		{ "menu.server.connect", "Connect to other {0} server" },
		{ "menu.server.info", "Informations about actual server" },
		{ "menu.help", "Help" },
		{ "menu.help.about", "About" },
		{ "menu.help.releasenotes", "Release notes" },
		{ "menu.help.helpsystem", "Help system" },
		{ "menu.extra", "Extras" },
        //configure server loading exception
		{ "execution.title", "Starting console component" },
		{ "execution.error", "Can't instanciate class {0}.\nPlease check your eagle properties settings and your CLASSPATH environment settings.\nMessage returned by call: \"{1}\"\nException type: {2}" },
    //public module execution loading exception
    { "helpset.notfound", "Warning: Helpset not found, help item is disabled! "},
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
