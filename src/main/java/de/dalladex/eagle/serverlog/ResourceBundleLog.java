/*
 * Maps fixed keys to English texts for a server log view. The header.* keys name table columns,
 * the request.* keys label kinds of logged requests, and the button.*, menu.* and label.* keys
 * hold control and status texts. getContents hands out the static table as the key/value source.
 */
package de.dalladex.eagle.serverlog;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleLog extends MecResourceBundle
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
	 * Each row is {key, text}, and translations must use exactly these keys. Some texts end in a
	 * space (request.manual, request.websuite, request.script, label.server) so that a name can be
	 * appended directly; keep that space when editing. menu.updatetime takes one value in {0}, and
	 * label.entries takes two values, shown as {0}/{1}. The record limits behind
	 * menu.maxrecords.half and menu.maxrecords.few appear here only as text.
	 */
	static final Object[][]contents =
	{
        {"header.username",			            "User name"}, 
        {"header.timestamp",		            "Timestamp"}, 
        {"header.address",                      "Address"},
        {"header.host",                         "Host"},
        {"header.os",                           "OS"},
        {"header.type",                         "Request"}, 
        {"header.runningtime",                  "Running time/ms"},
        {"module.title",                        "View server log"},
        {"request.edi2xml",			            "EDI to XML"},
        {"request.xml2xml",			            "XML to XML"},
        {"request.xml2edi",			            "XML to EDI"}, 
        {"request.fop",				            "Data to paper"}, 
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
          {"request.execscript.end",                "Script end"},  
        {"request.mailpolling",                 "Polling mailbox"}, 
        {"request.edi2edi",                     "EDI to EDI"},
		{"button.refresh",		                "Refresh"},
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
