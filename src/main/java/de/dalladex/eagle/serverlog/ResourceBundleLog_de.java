/*
 * Holds German texts under the same keys as ResourceBundleLog: column headers, request kinds, and
 * button, menu and status texts for the server log view.
 */
package de.dalladex.eagle.serverlog;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for deutsch language. The english original resource bundle
 * is ResourceBundleLog.java, this is just the translation.
 */
public class ResourceBundleLog_de extends MecResourceBundle
{
	/**
	 * Returns the shared static array itself, so any write into it changes the text for every
	 * later lookup.
	 */
	public Object[][] getContents()
	{
	return contents;
	}

	/**
	 * Rows are {key, text}, and the keys must match the English file one for one. Trailing spaces
	 * in request.manual, request.websuite, request.script and label.server let a name follow
	 * directly. menu.updatetime keeps its {0} slot and label.entries keeps its {0}/{1} slots.
	 * label.state.hint quotes the menu.options text "Optionen" inside escaped quotes, so the two
	 * must change together.
	 */
	static final Object[][]contents =
	{
		{"header.username",			            "Benutzer"},
		{"header.timestamp",		            "Datum"},
		{"header.address",                      "IP"},
		{"header.host",                         "Host"},
		{"header.os",                           "OS"},
		{"header.type",                         "Anfrage"},
		{"header.runningtime",                  "Rechenzeit/ms"},
		{"module.title",                        "Ansicht des Server Logs"},
		{"request.edi2xml",			            "EDI nach XML"},
		{"request.xml2xml",			            "XML nach XML"},
		{"request.xml2edi",			            "XML nach EDI"},
		{"request.fop",				            "Daten nach Papierformat"},
		{"request.sendemail",                   "email versandt"},
		{"request.readproperties",              "Einstellungen erfragen"},
		{"request.writeproperties",             "Einstellungen setzen"},
		{"request.rfc",                         "RFC nach SAP"},
		{"request.ftp.send",                    "FTP: Datei senden"},
		{"request.ftp.receive",                 "FTP: Datei empfangen"},
		{"request.http.receive",                "HTTP(S): Datei empfangen"},
		{"request.mail.delete",                 "eMail löschen"},
		{"request.manual",                      "Manuell: "},
		{"request.websuite",                    "WebSuite: "},
		{"request.script",                      "Script: "},
		{"request.execscript.start",            "Skript Start"},
		{"request.execscript.end",              "Script Ende"},
		{"request.mailpolling",                 "Mailbox pollen"},
		{"request.edi2edi",                     "EDI nach EDI"},
		{"button.refresh",		                "Aktualisieren"},
		{"button.details",		                "Details"},
		{"menu.options",		                "Optionen"},
		{"menu.autoupdate",                     "Automatisch aktualisieren"},
		{"menu.noupdate",                       "Keine Aktualisierung"},
		{"menu.updatetime",                     "Alle {0} aktualisieren"},
		{"menu.monitoring",                     "Beobachtungsmodus"},
		{"menu.filter",                         "Filter"},
		{"menu.nofilter",                       "Kein Filter"},
		{"menu.filtererror",                    "Nur Fehler"},
		{"menu.filtererrorwarning",             "Nur Fehler/Warnungen"},
		{"menu.maxrecords",                     "Menge dargestellter Einträge"},
		{"menu.maxrecords.all",                 "Alle Einträge"},
		{"menu.maxrecords.half",                "Max 500 Einträge"},
		{"menu.maxrecords.few",                 "Max 100 Einträge"},
		{"label.entries",                       "{0}/{1} Einträgen dargestellt"},
		{"label.server",                        "Server: "},
		{"label.state.hint",                    "Aktivieren/Deaktivieren Sie diese Einstellung im \"Optionen\" Menu."}
	};
}
