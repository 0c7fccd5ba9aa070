package de.dalladex.eagle.script;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleScript_sr extends MecResourceBundle {

    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents() {
        return (contents);
    }

    /**
     * module.title uses exactly the same escaped value as in the _ru table. exec.title and
     * exec.text are left identical to the default English entries, and exec.text keeps the {0}
     * placeholder.
     */
    static final Object[][] contents = {
        {"module.title", "\u00d1\u00ea\u00f0\u00e8\u00ef\u00f2 Engine"},
        {"button.browse", "\u00cf\u00f0\u00e5\u00f2\u00f0\u00e0\u00e3\u00e0"},
        {"button.edit", "\u00cf\u00f0\u00e8\u00f0\u00e0\u00e4\u00e8\u00f2\u00e8"},
        {"button.execute", "\u00c8\u00e7\u00e2\u00f0\u00f8\u00e8\u00f2\u00e8"},
        {"button.rescan", "\u00d1\u00ea\u00f0\u00e8\u00ef\u00f2 \u00ef\u00ee\u00ed\u00ee\u00e2\u00ee \u00f0\u00e0\u00f1\u00f7\u00eb\u00e0\u0153\u00e8\u00e2\u00e0\u00f2\u00e8"},
        {"border.description", "\u00ce\u00ef\u00e8\u00f1\u00e8\u00e2\u00e0\u0153\u00e5"},
        {"border.targets", "\u00c8\u00e7\u00e2\u00f0\u00f8e\u00ed\u00e8 \u00ef\u00ee\u00e4\u00ef\u00f0\u00ee\u00e3\u00f0\u00e0\u00ec"},
        {"border.properties", "\u00cf\u00f0\u00e5\u00ed\u00ee\u00f8\u00e5\u0153\u00e5 \u00ef\u00e0\u00f0\u00e0\u00ec\u00e5\u00f2\u00e0\u00f0"},
        {"header.target", "\u00c8\u00e7\u00e2\u00f0\u00f8e\u00ed\u00e8 \u00ef\u00ee\u00e4\u00ef\u00f0\u00ee\u00e3\u00f0\u00e0\u00ec"},
        {"header.property", "\u00cf\u00f0\u00e5\u00ed\u00ee\u00f8\u00e5\u0153\u00e5 \u00ef\u00e0\u00f0\u00e0\u00ec\u00e5\u00f2\u00e0\u00f0"},
        {"header.value", "\u00c2\u00f0\u00e5\u00e4\u00ed\u00ee\u00f1\u00f2"},
        {"filechooser.script", "\u00d1\u00e5\u00eb\u00e5\u00ea\u00f2\u00e8\u00f0\u00e0\u00bc\u00f2\u00e5 m-e-c eagle \u00f1\u00ea\u00f0\u00e8\u00ef\u00f2 \u00f4\u00e0\u00bc\u00eb."},
        {"label.scriptname", "\u00d1\u00ea\u00f0\u00e8\u00ef\u00f2 \u00f4\u00e0\u00bc\u00eb:"},
        {"exec.title", "Executing script"},
        {"exec.text", "Executing m-e-c eagle script {0} ..."}
    };
}
