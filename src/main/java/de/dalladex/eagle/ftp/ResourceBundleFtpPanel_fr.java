/*
 * Supplies French texts for the FTP panel as a fixed table of key and text pairs, served through
 * getContents. The _fr suffix follows the ResourceBundle naming rule for a French-locale variant.
 */
package de.dalladex.eagle.ftp;

import de.dalladex.util.MecResourceBundle;

/**
 * ResourceBundle for de.dalladex.eagle.ftp.FtpPanel panel
 */
public class ResourceBundleFtpPanel_fr extends MecResourceBundle{

	/**
	 * Override getContents in ParentResourceBundle
	 */
	public Object[][] getContents(){
		// Returns the shared static array itself, not a copy, so a caller's change would show in
		// every later lookup.
		return(contents);
	}
	
	/**
	 * Twelve rows, each a key then its text; the key set matches the other FtpPanel language
	 * tables.
	 */
	static final Object[][] contents = {
		{"button.browse","Chercher"},
		{"button.send","Envoyer"},
		{"button.receive","Recevoir"},
		{"label.hostname","Hostname:"},
		{"label.username","Nom de l'utilisateur:"},
		{"label.localfile","Fichier local:"},
		{"label.remotefile","Fichier remote:"},
		{"label.password","Mot de passe:"},
		{"filechooser.local.title","Choix d'un fichier local"},
		{"local.file.overwritequestion","Voulez-vous recouvrir le fichier local?"},
		{"local.file.exist","Le fichier local existe déjà."},
		{"label.zipsendfile","Des fichiers expédiés zip toujours (zip)."}
	};

}
