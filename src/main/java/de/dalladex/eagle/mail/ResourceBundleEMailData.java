/*
 * Key and English text pairs for the mail login dialog, handed out by getContents.
 */
package de.dalladex.eagle.mail;

import de.dalladex.util.MecResourceBundle;

/**
 * English texts for the mail account dialog EMailDataFrame
 */
public class ResourceBundleEMailData extends MecResourceBundle
{

	@Override
	public Object[][] getContents()
	{
		return contents;
	}
	/**
	 * Every key EMailDataFrame asks for must appear here: the title, three labels and two buttons.
	 */
	static final Object[][] contents =
		{
			{
				"title", "Mailbox login"
			},
			{
				"label.host", "Mail host:"
			},
			{
				"label.user", "User:"
			},
			{
				"label.password", "Password:"
			},
			{
				"button.ok", "Ok"
			},
			{
				"button.cancel", "Cancel"
			}
		};
}
