/*
 * Default text table of the script module's GUI. It pairs each string key with its text and hands
 * the table to the MecResourceBundle base through getContents.
 */
package de.dalladex.eagle.script;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleScript extends MecResourceBundle {

    /**
     * Returns the shared static array itself, so any change a caller makes to it changes the texts
     * for every later lookup.
     */
    public Object[][] getContents() {
        return (contents);
    }
    //-------- LOCALIZE THIS ---------------------
    //GUI texts
    static final Object[][] contents = {
        {"module.title", "Script engine"},
        {"button.browse", "Browse"},
        {"button.edit", "Edit"},
        {"button.execute", "Execute"},
        {"button.rescan", "Rescan script"},
        {"border.description", "Description"},
        {"border.targets", "Targets"},
        {"border.properties", "Properties"},
        {"header.target", "Target"},
        {"header.property", "Property"},
        {"header.value", "Value"},
        {"filechooser.script", "Please select the script file."},
        {"label.scriptname", "Scriptname:"},
        {"exec.title", "Executing script"},
        {"exec.text", "Executing m-e-c eagle script {0} ..."}
    };
}
