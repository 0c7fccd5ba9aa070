/*
 * Holds the German texts for the FTP panel; ResourceBundle.getBundle picks this class over the
 * base bundle when the default locale's language is German.
 */
package de.dalladex.eagle.ftp;

import de.dalladex.util.MecResourceBundle;

/**
 * Resourcebundle to localize
 */
public class ResourceBundleFtpPanel_de extends MecResourceBundle{
    
    public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * The keys mirror the base bundle's twelve one for one, so none of these lookups falls back to
	 * English; umlauts are written as Unicode escapes.
	 */
	static final Object[][] contents = {
        {"button.browse","Durchsuchen"},
        {"button.send","Senden"},
        {"button.receive","Empfangen"},
        {"label.hostname","Hostname:"},
        {"label.username","Benutzername:"},
        {"label.localfile","Lokale Datei:"},
        {"label.remotefile","Remote Datei:"},
        {"label.password","Passwort:"},
		{"filechooser.local.title","Auswahl einer lokalen Datei"},
		{"local.file.overwritequestion","Wollen Sie die lokale Datei \u00fcberschreiben?"},
		{"local.file.exist","Lokale Datei existiert bereits."},
		{"label.zipsendfile","Versandte Dateien immer packen (zip)."}
	};
}
