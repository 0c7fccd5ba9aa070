/*
 * English texts for the server's startup messages, looked up by key through MecResourceBundle's
 * getContents. {0}, {1} and {2} are numbered placeholders for message arguments.
 */
package de.dalladex.eagle.clientserver;

import de.dalladex.util.MecResourceBundle;

/**
 * ResourceBundle to localize the EAGLE edi2xml converter server
 */
public class ResourceBundleEagleServer extends MecResourceBundle{
	/**
	 * Each row holds a key and its text. "server.start" uses {0} twice, so the first argument
	 * appears in both places.
	 */
	static final Object[][] contents =
	{
		{"server.start","{0} server for {0} {1} {2}"},
		{"rmi.port.in.use","Unable to start the m-e-c eagle server: The RMI port\n{0} is already in use.\nm-e-c eagle is based on a client-server architecture. Therefor it needs\na port to communicate via Remote Method Invocation.\nIt is impossible to run more then one m-e-c eagle server on one machine.\nPlease check if a m-e-c eagle server is already running."},
		{"server.start.convert","Starting converting server."},
		{"server.start.comm","Starting communication server."},
		{"logging.enabled","Logging to server DB enabled."},
		{"webserver.disabled","Webserver start is switched OFF in the {0} properties."}
	};


	/**Returns the localized content
	*@return Object[][] with strings
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself.
		return( contents);
	}
}
