/*
 * Supplies Croatian texts for the FTP panel as a fixed table of key and text pairs, served through
 * getContents. The _hr suffix follows the ResourceBundle naming rule for a locale variant.
 */
package de.dalladex.eagle.ftp;

import de.dalladex.util.MecResourceBundle;

/**
 * ResourceBundle for de.dalladex.eagle.ftp.FtpPanel panel
 */
public class ResourceBundleFtpPanel_hr extends MecResourceBundle {

    /**
     * Override getContents in ParentResourceBundle
     */
    @Override
    public Object[][] getContents() {
        // Hands out the static table directly; no copy is made, so writes into it would reach all
        // later callers.
        return (contents);
    }
    /**
     * Same twelve keys as the French, Russian and Serbian tables, so one lookup key resolves in
     * each language.
     */
    static final Object[][] contents = {
        {"button.browse", "Pretraga"},
        {"button.send", "Šalji"},
        {"button.receive", "Primi"},
        {"label.hostname", "Host ime:"},
        {"label.username", "Ime korisnika:"},
        {"label.localfile", "Lokalni fajl:"},
        {"label.remotefile", "Udaljen fajl:"},
        {"label.password", "Lozinka:"},
        {"filechooser.local.title", "Izbor lokalnog fajla"},
        {"local.file.overwritequestion", "Želite   lokalni fajl da prepišete?"},
        {"local.file.exist", "Lokalni fajl veè postoji."},
        {"label.zipsendfile", "Poslate fajlove uvek pakujte (zip)."}
    };
}
