/*
 * Holds the default English texts for the FTP panel as key/text pairs, used when the default
 * locale matches no more specific variant.
 */
package de.dalladex.eagle.ftp;

import de.dalladex.util.MecResourceBundle;

/**
 * Resourcebundle to localize
 */
public class ResourceBundleFtpPanel extends MecResourceBundle{
    
    public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Each key must match a panel lookup, for example button.browse becomes the browse button's
	 * tooltip.
	 */
	static final Object[][] contents = {
        {"button.browse","Browse"},
        {"button.send","Send"},
        {"button.receive","Receive"},
        {"label.hostname","Hostname:"},
        {"label.username","Username:"},
        {"label.localfile","Local file:"},
        {"label.remotefile","Remote file:"},
        {"label.password","Password:"},
		{"filechooser.local.title","select local file"},
		{"local.file.overwritequestion","Do you want to overwrite the local file?"},
		{"local.file.exist","Local file already exists."},
		{"label.zipsendfile","Always zip-compress sending files."}
	};
}
