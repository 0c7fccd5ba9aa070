package de.dalladex.eagle;

import de.dalladex.util.MecResourceBundle;

/**Resourcebundle of the dialog that connects the client to another server*/

public class ResourceBundleNewServerConnection extends MecResourceBundle
{
	/**Overrides the parents contents*/
	public Object[][] getContents()
	{
		return(contents);
	}

	/**
	 * The keys are the ones NewServerConnectionDialog looks up. The trailing comma adds no entry.
	 */
	static final Object[][] contents =
	{
		{ "title", "Connect to other server" },
		{ "label.server", "Server host" },
		{ "label.dbport", "Database port" },
		{ "button.ok", "Ok" },
		{ "button.cancel", "Cancel" },
	};
}
