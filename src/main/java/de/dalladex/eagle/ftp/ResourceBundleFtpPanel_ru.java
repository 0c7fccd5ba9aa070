/*
 * Supplies Russian texts for the FTP panel as a fixed table of key and text pairs, served through
 * getContents. The _ru suffix follows the ResourceBundle naming rule for a locale variant.
 */
package de.dalladex.eagle.ftp;

import de.dalladex.util.MecResourceBundle;

/**
 * ResourceBundle for de.dalladex.eagle.ftp.FtpPanel panel
 */
public class ResourceBundleFtpPanel_ru extends MecResourceBundle {

    /**
     * Override getContents in ParentResourceBundle
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array, not a copy; modifying the result would change it for
        // every later lookup.
        return (contents);
    }
    /**
     * Rows pair a key with its text; keep the twelve keys identical to the other FtpPanel tables
     * when editing.
     */
    static final Object[][] contents = {
        {"button.browse", "Ïðîñìîòðåòü"},
        {"button.send", "Îòïðàâèòü"},
        {"button.receive", "Ïðèíÿòü"},
        {"label.hostname", "Host Èìÿ:"},
        {"label.username", "Èìÿ ïîëüçîâàòåëÿ:"},
        {"label.localfile", "Ìåñòíûé ôàéë:"},
        {"label.remotefile", "Îòäàë¸ííûé ôàéë:"},
        {"label.password", "Ïàðîëü:"},
        {"filechooser.local.title", "Âûáîð ìåñòíîãî ôàéëà"},
        {"local.file.overwritequestion", "Õîòèòå ëè Âû ïåðåïèñàòü ìåñòíûé ôàéë?"},
        {"local.file.exist", "Ìåñòíûé ôàéë óæå ñóùåñòâóåò."},
        {"label.zipsendfile", "Ïîñûëàåìûå ôàéëû âñåãäà çàïàêîâûâàòü(zip)."}
    };
}
