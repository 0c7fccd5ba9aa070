/*
 * Supplies Serbian texts for the FTP panel as a fixed table of key and text pairs, served through
 * getContents. The _sr suffix follows the ResourceBundle naming rule for a locale variant.
 */
package de.dalladex.eagle.ftp;

import de.dalladex.util.MecResourceBundle;

/**
 * ResourceBundle for de.dalladex.eagle.ftp.FtpPanel panel
 */
public class ResourceBundleFtpPanel_sr extends MecResourceBundle {

    /**
     * Override getContents in ParentResourceBundle
     */
    @Override
    public Object[][] getContents() {
        // Hands back the static table itself rather than a copy, so callers share one array.
        return (contents);
    }

    /**
     * Each row is key then text; the twelve keys must stay the same as in the French, Croatian and
     * Russian tables.
     */
    static final Object[][] contents = {
        {"button.browse", "Ïðåòðàãà"},
        {"button.send", "Ïîñëàòè"},
        {"button.receive", "Ïðèìèòè"},
        {"label.hostname", "Ãëàâíî èìå ðà÷óíàðà:"},
        {"label.username", "Èìå êîðèñíèêà:"},
        {"label.localfile", "Ëîêàëíè ôà¼ë:"},
        {"label.remotefile", "Äàšèíñêè ôà¼ë:"},
        {"label.password", "Ëîçèíêà:"},
        {"filechooser.local.title", "Èçáîð ëîêàëíîã ôà¼ëà"},
        {"local.file.overwritequestion", "Æåëèòå îâà¼ ëîêàëíè ôà¼ë äà ïðåïèøèòå?"},
        {"local.file.exist", "Ëîêàëíè ôà¼ë âå÷ ïîñòî¼è."},
        {"label.zipsendfile", "Ïîñëàòå ôà¼ëîâè óâåê ñïàêó¼òå (zip)."}
    };
}
