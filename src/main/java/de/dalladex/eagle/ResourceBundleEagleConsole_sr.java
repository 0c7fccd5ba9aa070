package de.dalladex.eagle;

import de.dalladex.util.MecResourceBundle;

/**Resourcebundle to translate the client 
 *components*/

public class ResourceBundleEagleConsole_sr extends MecResourceBundle
{
	/**Overrides the parents contents*/
	public Object[][] getContents()
	{
		// Returns the shared static array directly; nothing is copied per call, so all callers
		// read the same rows.
		return(contents);
	}
	/**
	 * Every row is a key and its text, and keys must be spelled exactly as in the base bundle.
	 * execution.error keeps {0}, {1} and {2} in order for the class name, the call's message and
	 * the exception type. Placeholders inside escaped strings stay plain ASCII, so they can be
	 * checked by eye. For example, menu.file.shutdown with {0}="X" and {1}="host" reads "Shutdown
	 * X server on host and close client", the same as the base bundle.
	 */
	static final Object[][] contents =
	{
    //client:main window: menu
		{ "menu.file", "\u00d4\u00e0\u00bc\u00eb" },
    { "menu.file.exit", "Close client"},
    { "menu.file.shutdown", "Shutdown {0} server on {1} and close client" },
    { "menu.file.properties.server", "Server properties ({0})" },
    { "menu.file.properties.client", "Client properties" },
		{ "menu.server", "Server" },
		{ "menu.server.connect", "Connect to other {0} server" },
		{ "menu.server.info", "Informations about actual server" },
		{ "menu.help", "\u00cf\u00ee\u00ec\u00ee\u017e" },
		{ "menu.help.about", "Óâåçè" },
		{ "menu.help.releasenotes", "Âåðçè¼å" },
		{ "menu.help.helpsystem", "\u00cf\u00ee\u00ec\u00ee\u017e\u00ed\u00e8 \u00f1\u00e8\u00f1\u00f2\u00e5\u00ec" },
		{ "menu.extra", "Extras" },
    //configure server loading exception
		{ "execution.title", "Ñòàðò m-e-c eagle Êîíçîëñêîã ìîäóëà" },
		{ "execution.error", "\u00ca\u00eb\u00e0\u00f1\u00e0 {0} \u00f1\u00e5 \u00ed\u00e5\u00ec\u00ee\u00e6\u00e5 \u00e8\u00ed\u00f1\u00f2\u00e0\u00ed\u00f6\u00e8\u00f0\u00e0\u00f2\u00e8.\n\u00cc\u00ee\u00eb\u00e8\u00ec\u00ee \u00e2\u00e0\u00f1 \u00ef\u00f0\u00ee\u00e2\u00e5\u00f0\u00e8\u00f2\u00e5 \u00d3\u00f0\u00e5?\u00e0\u00bc \u00ee\u00e4 \u00ef\u00f0\u00ee\u00ec\u00e5\u00ed\u0161\u00e8\u00e2\u00e5 \u00ee\u00ea\u00f0\u00f3\u00e6\u00e5\u0153\u00e5 CLASSPATH \u00e8 \u00f3  m-e-c eagle \u00f3\u00f0\u00e5?\u00e0\u00bc\u00e0.\n\u00c3\u00f0\u00e5\u00f8\u00ed\u00e0 \u00ef\u00ee\u00f0\u00f3\u00ea\u00e0 \u00ef\u00ee\u00e7\u00e8\u00e2\u00e0: \"{1}\"\n\u00d2\u00e8\u00ef \u00ef\u00ee\u00bc\u00e0\u00e2\u0161\u00e5\u00ed\u00ee\u00e3 \u00e8\u00e7\u00f3\u00e7\u00e5\u00f2\u00ea\u00e0: {2}" },
    //public module execution loading exception
    { "helpset.notfound", "\u00d3\u00ef\u00ee\u00e7\u00ee\u00f0\u00e5\u0153\u00e5: \u00cd\u00e8\u00bc\u00e5 \u00ef\u00f0\u00ee\u00ed\u00e0?\u00e5\u00ed \u00ef\u00ee\u00ec\u00ee\u017e\u00ed\u00e8 \u00f1\u00e5\u00f2, \u00ea\u00ee\u00ed\u00f2\u00e5\u00ea\u00f1\u00f2\u00f1\u00e5\u00ed\u00e7\u00e8\u00f2\u00e8\u00e2\u00ed\u00e0 \u00ef\u00ee\u00ec\u00ee\u017e \u00ed\u00e8\u00bc\u00e5 \u00ec\u00ee\u00e3\u00f3\u017e\u00e5!"},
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
