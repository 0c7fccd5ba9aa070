/*
 * Holds French-locale texts under the same keys as ResourceBundleLog for the server log view:
 * column headers, request kinds, and button, menu and status labels.
 */
package de.dalladex.eagle.serverlog;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleLog_fr extends MecResourceBundle
{
	/**
	 * Returns the shared static array itself, so writing into it changes the text for every later
	 * lookup.
	 */
	public Object[][] getContents()
	{
	return contents;
	}
	
	/**
	 * Each row is {key, text}, with keys matching the English file exactly. Several texts are
	 * identical to the English ones. The trailing spaces in request.manual, request.websuite,
	 * request.script and label.server ("Serveur: ") let a name follow directly. menu.updatetime
	 * keeps one {0} slot, and label.entries keeps the {0}/{1} pair for its two values. Accented
	 * characters are written literally, so the file must be read with a matching source encoding.
	 */
	static final Object[][]contents =
	{
        {"header.username",			            "Utilisateur"}, 
        {"header.timestamp",		            "Date"}, 
        {"header.address",                      "IP"},
        {"header.host",                         "Host"},
		{"header.os",                           "OS"},
        {"header.type",                         "Enquête"}, 
        {"header.runningtime",                  "Temps de fonctionnement/ms"}, 
        {"module.title",                        "Avis de log serveur"},
        {"request.edi2xml",			            "EDI après XML"},
        {"request.xml2xml",			            "XML après XML"},
        {"request.xml2edi",			            "XML après EDI"}, 
        {"request.fop",				            "Données après format de papier"}, 
        {"request.sendemail",                   "Send email"},
        {"request.readproperties",              "Get properties"},
        {"request.writeproperties",             "Set properties"},
        {"request.rfc",                         "RFC call to SAP"},
        {"request.ftp.send",                    "FTP: send file"},
        {"request.ftp.receive",                 "FTP: receive file"},
        {"request.http.receive",                "HTTP(S): receive file"},
        {"request.mail.delete",                 "Delete mail"},
        {"request.manual",                      "Manual: "},
        {"request.websuite",                    "WebSuite: "},  
        {"request.script",                      "Script: "},
        {"request.execscript.start",            "Script start"}, 
        {"request.execscript.end",              "Script end"},  
        {"request.mailpolling",                 "Polling mailbox"}, 
        {"request.edi2edi",                     "EDI to EDI"},
		{"button.refresh",		                "Mettre à jour"},
		{"button.details",		                "Details"},
		{"menu.options",		                "Options"},
        {"menu.autoupdate",                     "Auto update"},
        {"menu.noupdate",                     	"No update"},
        {"menu.updatetime",                     "Update all {0}"},
        {"menu.monitoring",                     "Monitoring"},
        {"menu.filter",                         "Filter"},
        {"menu.nofilter",                         "No filter"},
        {"menu.filtererror",                    "Errors only"},
        {"menu.filtererrorwarning",             "Errors/Warnings only"},
        {"menu.maxrecords",                     "Number of displayed records"},
        {"menu.maxrecords.all",                 "All records"},
        {"menu.maxrecords.half",                "Max 500 records"},
        {"menu.maxrecords.few",                 "Max 100 records"},
        {"label.entries",                       "{0}/{1} entries displayed"},
        {"label.server",                        "Serveur: "},
        {"label.state.hint",                    "Enable/Disable this in the options menu."}
	};	
}
