/*
 * Supplies the sr-locale texts for the server log view as key/value rows: column headers, labels
 * for each kind of request, a button, the options and filter menus, and status labels.
 * ResourceBundle.getBundle matches the _sr suffix against a locale whose language is sr, and
 * lookups read the rows through getContents.
 */
package de.dalladex.eagle.serverlog;

import de.dalladex.util.MecResourceBundle;

/** 
 *Resource bundle for language specific components
 */

public class ResourceBundleLog_sr extends MecResourceBundle{
	
    /**
     * Returns the same static array on every call without copying it, so all lookups through this
     * class share one table.
     */
    @Override
	public Object[][] getContents() {
				return contents;
			}

    /**
     * Each row is a two-element pair with the key first. Values with {0} or {1} carry numbered
     * argument slots: label.entries has both, {0} before the slash and {1} after it, while
     * menu.updatetime has only {0}.
     */
    static final Object[][] contents = {
{"header.username","\u00ca\u00ee\u00f0\u00e8\u00f1\u00ed\u00e8\u00ea"},
{"header.timestamp","\u00c4\u00e0\u00f2\u00f3\u00ec"},
{"header.address","IP"},
{"header.host","Host"},
{"header.os","OS"},
{"header.type","\u00c7\u00e0\u00f5\u00f2\u00e5\u00e2"},
{"header.runningtime","\u00c2\u00f0\u00e5\u00ec\u00e5 \u00f0\u00e0\u00f7\u00f3\u00ed\u00e0\u0153\u00e0/ms"},
{"module.title","\u00cf\u00ee\u00f1\u00ec\u00e0\u00f2\u00f0\u00e0\u0153\u00e5 \u00ee\u00ef\u00f1\u00eb\u00f3\u00e6\u00ed\u00ee\u00e3 \u00d3\u00f0\u00e5?\u00e0\u00bc\u00e0"},
{"request.edi2xml","EDI \u00ea\u00e0 XML"},
{"request.xml2xml","XML \u00ea\u00e0 XML"},
{"request.xml2edi","XML \u00ea\u00e0 EDI"},
{"request.fop","\u00cf\u00ee\u00e4\u00e0\u00f6\u00e8 \u00ea\u00e0 \u00ef\u00e0\u00ef\u00e8\u00f0\u00ed\u00ee\u00e3 \u00f4\u00ee\u00f0\u00ec\u00e0\u00f2\u00e0"},
{"request.sendemail","Send email"},
{"request.readproperties","Get properties"},
{"request.writeproperties","Set properties"},
{"request.rfc","RFC call to SAP"},
{"request.ftp.send","FTP: send file"},
{"request.ftp.receive","FTP: receive file"},
{"request.http.receive","HTTP(S): receive file"},
{"request.mail.delete","Delete mail"},
{"request.manual","Manual: "},
{"request.websuite","WebSuite: "},
{"request.script","Script: "},
{"request.execscript.start","Script start"},
{"request.execscript.end","Script end"},
{"request.mailpolling","Polling mailbox"},
{"request.edi2edi","EDI to EDI"},
{"button.refresh","\u00ce\u00f1\u00e2\u00e5\u00e6\u00e8\u00f2\u00e8"},
{"button.details","Details"},
{"menu.options","Options"},
{"menu.autoupdate","Auto update"},
{"menu.noupdate","No update"},
{"menu.updatetime","Update all {0}"},
{"menu.monitoring","Monitoring"},
{"menu.filter","Filter"},
{"menu.nofilter","No filter"},
{"menu.filtererror","Errors only"},
{"menu.filtererrorwarning","Errors/Warnings only"},
{"menu.maxrecords","Number of displayed records"},
{"menu.maxrecords.all","All records"},
{"menu.maxrecords.half","Max 500 records"},
{"menu.maxrecords.few","Max 100 records"},
{"label.entries","{0}/{1} entries displayed"},
{"label.server","Server: "},
{"label.state.hint","Enable/Disable this in the options menu."}
	};
}
