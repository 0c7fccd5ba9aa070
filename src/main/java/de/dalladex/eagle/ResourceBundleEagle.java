package de.dalladex.eagle;

import de.dalladex.util.MecResourceBundle;

/**Resourcebundle to translate the client 
 *components*/

public class ResourceBundleEagle extends MecResourceBundle
{
	/**Overrides the parents contents*/
	public Object[][] getContents()
	{
		// The same static array is returned on every call, so callers share one instance.
		return(contents);
	}
	/**
	 * Placeholders such as {0} are filled by the caller in argument order, and their numbers must
	 * stay the same if a text is reworded.
	 */
	static final Object[][] contents =
	{
    //mec eagle loading: Disclaimer
		{ "start.version.text", "This is {0} {1} {2}\n(c) 2000 Example Software GmbH" },
		{ "fatal.unabletogetproperties", "Fatal: unable to load the m-e-c eagle properties \"{0}\"!" },
		{ "dialog.warning", "Warning starting m-e-c eagle"},
		{ "dialog.error", "Error starting m-e-c eagle"},
        { "fatal.wrong.vm", "Your detected java version is {0}.\nm-e-c eagle needs JDK 1.2 or higher to run."},
	};
}
