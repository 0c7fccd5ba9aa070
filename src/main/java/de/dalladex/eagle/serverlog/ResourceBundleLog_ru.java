/*
 * Holds Russian-locale texts under the same keys as ResourceBundleLog for the server log view:
 * column headers, request kinds, and button, menu and status labels.
 */
package de.dalladex.eagle.serverlog;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleLog_ru extends MecResourceBundle
{
	/**
	 * Returns the shared static array itself, so writing into it changes the text for every later
	 * lookup.
	 */
	public Object[][] getContents()
	{
	return contents;
	}
	
	static final Object[][]contents =
	{
        {"header.username",			            "\u00cf\u00ee\u00eb\u00fc\u00e7\u00ee\u00e2\u00e0\u00f2\u00e5\u00eb\u00fc"}, 
        {"header.timestamp",		            "\u00d7\u00e8\u00f1\u00eb\u00ee"}, 
        {"header.address",                      "IP"},
		{"header.host",                         "Host"},
        {"header.os",                           "OS"},
        {"header.type",                         "\u00c7\u00e0\u00ef\u00f0\u00ee\u00f1"}, 
        {"header.runningtime",                  "\u00c2\u00f0\u00e5\u00ec\u00ff \u00e2\u00fb\u00f7\u00e8\u00f1\u00eb\u00e5\u00ed\u00e8\u00ff/ms"},
        {"module.title",                        "\u00c2\u00e8\u00e4 \u00f1\u00e5\u00f0\u00e2\u00e5\u00f0\u00e0 Logs"},
        {"request.edi2xml",			            "EDI \u00e2 XML"},
        {"request.xml2xml",			            "XML \u00e2 XML"},
        {"request.xml2edi",			            "XML \u00e2 EDI"}, 
        {"request.fop",				            "\u00c4\u00e0\u00ed\u00ed\u00fb\u00e5 \u00ef\u00ee \u00f4\u00ee\u00f0\u00ec\u00e0\u00f2\u00f3 \u00e1\u00f3\u00ec\u00e0\u00e3\u00e8"}, 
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
		{"button.refresh",		                "\u00ce\u00e1\u00ed\u00ee\u00e2\u00e8\u00f2\u00fc"},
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
