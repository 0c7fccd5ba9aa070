/*
 * Gives German text for the same 25 console keys as ResourceBundleEagleConsole, in the same order.
 * Each placeholder index means the same thing as in the base bundle, even where German sentence
 * order moves it. In menu.file.shutdown, {0} is still the server kind and {1} the place.
 * module.loading wraps {0} in quotes, so {0}="Kern" yields Lade das Modul "Kern" .... Umlauts and
 * ß are written as literal characters, so they are read according to the encoding the source is
 * built with.
 */
package de.dalladex.eagle;

import de.dalladex.util.MecResourceBundle;

/**Resourcebundle to translate the client 
 *components*/

public class ResourceBundleEagleConsole_de extends MecResourceBundle
{
	/**Overrides the parents contents*/
	public Object[][] getContents()
	{
		// Returns the shared static table directly, as the base bundle does; no copy is made per
		// call.
		return(contents);
	}
	/**
	 * Keys must be spelled exactly as in the base bundle, and each value keeps the base bundle's
	 * {n} indices, because a key's arguments are numbered the same for every language. In
	 * execution.error, {0}, {1} and {2} stay the class name, the call's message and the exception
	 * type.
	 */
	static final Object[][] contents =
	{
    //client:main window: menu
		{ "menu.file", "Datei" },
    { "menu.file.exit", "Client beenden"},
    { "menu.file.shutdown", "{0} Server auf {1} herunterfahren und Client beenden" },
    { "menu.file.properties.server", "Server Einstellungen ({0})" },
    { "menu.file.properties.client", "Client Einstellungen" },
		{ "menu.server", "Server" },
		{ "menu.server.connect", "Verbinden mit anderem {0} Server" },
		{ "menu.server.info", "Informationen über aktuellen Server" },
		{ "menu.help", "Hilfe" },
		{ "menu.help.about", "Über" },
		{ "menu.help.releasenotes", "Versionen" },
		{ "menu.help.helpsystem", "Hilfe System" },
		{ "menu.extra", "Extras" },
    //configure server loading exception
		{ "execution.title", "Start eines m-e-c eagle Konsolenmoduls" },
		{ "execution.error", "Die Klasse {0} kann nicht instanziiert werden.\nBitte überprüfen Sie die Einstellung der Umgebungsvariablen CLASSPATH und die m-e-c eagle Einstellungen.\nFehlermeldung des Aufrufs: \"{1}\"\nTyp der aufgetretenen Exception: {2}" },
    //console module loading exception
    { "helpset.notfound", "Warnung: Es wurde kein helpset gefunden, eine kontextsensitive Hilfe ist nicht möglich!"},
    { "module.loading", "Lade das Modul \"{0}\" ..."},
    { "module.loading.error", "Das Modul konnte nicht geladen werden."},
    { "error.closing.module", "Ein Fehler trat beim Schliessen des letzten Moduls auf."},
    { "status.newconnection", "Der Client wurde erfolgreich mit {0} verbunden."},
    { "status.newconnectionfailed", "Es war nicht möglich, sich mit einem {0} Server auf {1} zu verbinden."},
    { "newconnection.impossible", "Es ist im Moment nicht möglich, das aktuelle Modul\nzu schliessen. Bitte beenden Sie die Transaktion mit dem aktuellen Server,\nbevor Sie zu einem neuen wechseln."},
    { "newconnection.impossible.title", "Keine Verbindung möglich"},
		{ "shutdown.remote", "Sie sind dabei, einen ENTFERNTEN {0} Server herunterzufahren.\nSind Sie sicher, dass Sie das wollen?" },
		{ "shutdown.remote.title", "Warnung vor dem Herunterfahren" },
    



	};
}
