/*
 * Holds Croatian-locale texts under the same keys as ResourceBundleLog for the server log view:
 * column headers, request kinds, and button, menu and status labels.
 */
package de.dalladex.eagle.serverlog;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleLog_hr extends MecResourceBundle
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
	 * Each row is {key, text}, with keys matching the English file exactly. Many texts are the
	 * same as the English ones. The trailing spaces in request.manual, request.websuite,
	 * request.script and label.server let a name follow directly. menu.updatetime keeps its {0}
	 * slot, and label.entries keeps {0}/{1}. Non-ASCII characters are written literally, so the
	 * source encoding used to compile must match the file.
	 */
	static final Object[][]contents =
	{
        {"header.username",			            "Korisnik"}, 
        {"header.timestamp",		            "Datum"}, 
        {"header.address",                      "IP"},
		{"header.host",                         "Host"},
        {"header.os",                           "OS"},
        {"header.type",                         "Zahtev"}, 
        {"header.runningtime",                  "Vreme raèunanja/ms"},
        {"module.title",                        "Posmatranje Server Logs"},
        {"request.edi2xml",			            "EDI do XML"},
        {"request.xml2xml",			            "XML do XML"},
        {"request.xml2edi",			            "XML do EDI"}, 
        {"request.fop",				            "Podaci do papirnog formata"}, 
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
		{"button.refresh",		                "Aktualizacija"},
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
        {"label.server",                        "Server: "},
        {"label.state.hint",                    "Enable/Disable this in the options menu."}
	};	
}
