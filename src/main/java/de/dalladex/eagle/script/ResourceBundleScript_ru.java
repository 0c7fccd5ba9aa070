package de.dalladex.eagle.script;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleScript_ru extends MecResourceBundle {

    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents() {
        return (contents);
    }

    /**
     * module.title keeps " Engine" as plain text, and exec.title and exec.text are left identical
     * to the default English entries. exec.text keeps the {0} placeholder.
     */
    static final Object[][] contents = {
        {"module.title", "\u00d1\u00ea\u00f0\u00e8\u00ef\u00f2 Engine"},
        {"button.browse", "\u00cf\u00f0\u00ee\u00f1\u00ec\u00ee\u00f2\u00f0\u00e5\u00f2\u00fc"},
        {"button.edit", "\u00ce\u00e1\u00f0\u00e0\u00e1\u00ee\u00f2\u00e0\u00f2\u00fc"},
        {"button.execute", "\u00c2\u00fb\u00ef\u00ee\u00eb\u00ed\u00e8\u00f2\u00fc"},
        {"button.rescan", "\u00cd\u00ee\u00e2\u00e0\u00ff \u00ef\u00f0\u00ee\u00e2\u00e5\u00f0\u00ea\u00e0 \u00ef\u00e0\u00f0\u00e0\u00ec\u00e5\u00f2\u00f0\u00ee\u00e2 \u00f1\u00ea\u00f0\u00e8\u00ef\u00f2\u00e0"},
        {"border.description", "\u00ce\u00ef\u00e8\u00f1\u00e0\u00ed\u00e8\u00e5"},
        {"border.targets", "\u00c2\u00fb\u00ef\u00ee\u00eb\u00ed\u00e8\u00ec\u00e0\u00ff \u00ef\u00ee\u00e4\u00ef\u00f0\u00ee\u00e3\u00f0\u00e0\u00ec\u00ec\u00e0"},
        {"border.properties", "\u00cf\u00e0\u00f0\u00e0\u00ec\u00e5\u00f2\u00f0\u00fb \u00ef\u00e5\u00f0\u00e5\u00e4\u00e0\u00f7\u00e8"},
        {"header.target", "\u00c2\u00fb\u00ef\u00ee\u00eb\u00ed\u00e8\u00ec\u00e0\u00ff \u00ef\u00ee\u00e4\u00ef\u00f0\u00ee\u00e3\u00f0\u00e0\u00ec\u00ec\u00e0"},
        {"header.property", "\u00cf\u00e0\u00f0\u00e0\u00ec\u00e5\u00f2\u00f0\u00fb \u00ef\u00e5\u00f0\u00e5\u00e4\u00e0\u00f7\u00e8"},
        {"header.value", "\u00c2\u00e5\u00eb\u00e8\u00f7\u00e8\u00ed\u00e0"},
        {"filechooser.script", "\u00c2\u00fb\u00e1\u00e5\u00f0\u00e8\u00f2\u00e5,\u00ef\u00ee\u00e6\u00e0\u00eb\u00f3\u00e9\u00f1\u00f2\u00e0, \u00f1\u00ea\u00f0\u00e8\u00ef\u00f2-\u00f4\u00e0\u00e9\u00eb \u00cc-\u00c5-\u00d1 \u00c8\u00e3\u00eb."},
        {"label.scriptname", "\u00d1\u00ea\u00f0\u00e8\u00ef\u00f2-\u00f4\u00e0\u00e9\u00eb:"},
        {"exec.title", "Executing script"},
        {"exec.text", "Executing m-e-c eagle script {0} ..."}
    };
}
