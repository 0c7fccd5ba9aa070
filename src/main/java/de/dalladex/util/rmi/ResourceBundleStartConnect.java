/*
 * Holds the English texts for a prompt shown when a client finds no server, offering either to
 * start a local server or to connect to a remote host.
 */
package de.dalladex.util.rmi;

import de.dalladex.util.MecResourceBundle;

/**
 * Internationalised resource bundle
 */
public class ResourceBundleStartConnect extends MecResourceBundle {

    /**
     * Returns the internationalised context of this resource bundle
     */
    public Object[][] getContents() {
        // Returns the static table unchanged, shared by all callers.
        return contents;
    }

    /**
     * {0} is the program name and {1} the host. warning.connect uses {0} twice, and title uses it
     * once, so {0}="X" yields "No X server found".
     */
    static final Object[][] contents = {
        {
            "warning.connect",
            "The {0} client was unable to detect a running {0} server on \"{1}\".\n\nThis may have several reasons:\n1. The server process has been killed on the server\n2. You have network problems\n3. Client and server have different versions\n\n"
        },
        {
            "question.whatnow",
            "What should be done now?"
        },
        {
            "radio.startlocalserver",
            "Start local server"
        },
        {
            "radio.connecttoremotehost",
            "Connect to remote host"
        },
        {
            "button.ok",
            "Ok"
        },
        {
            "button.cancel",
            "Cancel"
        },
        {
            "title",
            "No {0} server found"
        },};
}
