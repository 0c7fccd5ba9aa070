package de.dalladex.util.rmi;

import de.dalladex.util.MecResourceBundle;

/**
 * <p>This class is the default resource bundle for the connection broken dialog.</p>
 */

public class ResourceBundleConnectionBroken extends MecResourceBundle
{  /** Data for the resource bundle*/
	/**
	 * The keys must match those read by ConnectionBrokenDialog. In the title, {0} is the host and
	 * {1} is the port as a string. The embedded newlines break the lines in the editor pane.
	 */
	static final Object[][] contents =
  {
  		{"title", "No connection to {0}:{1}"},
  		{"text", "The client was unable to connect to the server.\n\n"
                        +"This may have several reasons:\n"
                        +"1. The server process has been killed on the server\n"
                        +"2. You have network problems\n"
                        +"3. Client and server have different versions\n\n"
                        +"Please select what to do now."},
  		{"button.retry", "Retry"},
  		{"button.cancel", "Cancel"}
  };
  /** Returns the data for this resource bundle*/
	public Object[][] getContents()
	{
		return( contents);
	}
}
