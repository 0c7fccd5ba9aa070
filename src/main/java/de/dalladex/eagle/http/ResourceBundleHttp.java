/*
 * Holds the base English texts HttpPanel loads by key for its buttons, labels, file chooser title
 * and overwrite dialog. ResourceBundle.getBundle falls back to this class when no locale variant
 * matches.
 */
package de.dalladex.eagle.http;

import de.dalladex.util.MecResourceBundle;

/**
 * ResourceBundle for de.dalladex.eagle.http.HttpPanel panel
 *
 */
public class ResourceBundleHttp extends MecResourceBundle {

    /**
     * Override getContents in ParentResourceBundle
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array, not a copy.
        return (contents);
    }
    /**
     * HttpPanel reads all eight keys; overwritequestion becomes the confirm dialog's message and
     * file.exist its title.
     */
    static final Object[][] contents = {
        {"button.browse", "Browse"},
        {"button.get", "Get"},
        {"button.view", "View file"},
        {"label.remoteurl", "Remote URL:"},
        {"label.localfile", "Local file name:"},
        {"filechooser.local.title", "Please select local file"},
        {"local.file.overwritequestion", "Do you want to overwrite the local file?"},
        {"local.file.exist", "Local file already exists."}
    };
}
