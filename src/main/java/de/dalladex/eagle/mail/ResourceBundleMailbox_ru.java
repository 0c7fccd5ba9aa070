/*
 * Supplies Russian mailbox texts as key/value rows under the same 22 keys, in the same order, as
 * the Croatian and Serbian tables, so any key found in one of those tables is found here too.
 */
package de.dalladex.eagle.mail;

import de.dalladex.util.MecResourceBundle;

/**
 * Russian version
 */
public class ResourceBundleMailbox_ru extends MecResourceBundle
{


	/**
	 * Returns the shared static table, not a copy. Because contents is static final, the array
	 * reference never changes, and the rows are built once when the class is initialised.
	 */
	@Override
	public Object[][] getContents()
	{
		return contents;
	}
	//if you change this block please change the class ResourceBundleMailbox as well
	static final Object[][] contents =
		{
			{
				"module.title", "Mailbox"
			},
			{
				"button.reconnect", "\u00cd\u00ee\u00e2\u00ee\u00e5 \u00f1\u00ee\u00e5\u00e4\u00e8\u00ed\u00e5\u00ed\u00e8\u00e5"
			},
			{
				"button.refresh", "\u00ce\u00e1\u00ed\u00ee\u00e2\u00e8\u00f2\u00fc"
			},
			{
				"button.deletemessages", "\u00d1\u00f2\u00e5\u00f0\u00e5\u00f2\u00fc \u00ef\u00ee\u00ec\u00e5\u00f7\u00e5\u00ed\u00ed\u00ee\u00e5 \u00f1\u00ee\u00ee\u00e1\u00f9\u00e5\u00ed\u00e8\u00e5"
			},
			{
				"button.savemessage", "\u00c4\u00ee\u00ef\u00ee\u00eb\u00ed\u00e5\u00ed\u00e8\u00e5 \u00e7\u00e0\u00ef\u00ee\u00ec\u00ed\u00e8\u00f2\u00fc"
			},
			{
				"button.viewmessage", "\u00ef\u00ee\u00f1\u00ec\u00ee\u00f2\u00f0\u00e5\u00f2\u00fc \u00e4\u00ee\u00ef\u00ee\u00eb\u00ed\u00e5\u00ed\u00e8\u00e5"
			},
			{
				"label.serverinfo", "Mail Host: {0} ({1})"
			},
			{
				"label.messagenumber", "\u00ca\u00ee\u00eb\u00e8\u00f7\u00e5\u00f1\u00f2\u00e2\u00ee \u00f1\u00ee\u00ee\u00e1\u00f9\u00e5\u00ed\u00e8\u00e9: {0}"
			},
			{
				"label.pop3warning", "Warning: You are using POP3 as mail protocol.\n All new messages are deleted from the server and copied to a local file."
			},
			{
				"label.selectedmessage", "\u00c2\u00fb\u00e1\u00f0\u00e0\u00ed\u00ed\u00ee\u00e5 \u00f1\u00ee\u00ee\u00e1\u00f9\u00e5\u00ed\u00e8\u00e5"
			},
			{
				"header.sender", "\u00ce\u00f2\u00ef\u00f0\u00e0\u00e2\u00e8\u00f2\u00e5\u00eb\u00fc"
			},
			{
				"header.date", "\u00c4\u00e0\u00f2\u00e0 \u00ef\u00f0\u00e8\u00b8\u00ec\u00e0"
			},
			{
				"header.delete", "\u00d1\u00f2\u00e5\u00f0\u00e5\u00f2\u00fc"
			},
			{
				"header.subject", "\u00d1\u00f3\u00e1\u00fa\u00e5\u00ea\u00f2"
			},
			{
				"header.parts", "\u00d7\u00e0\u00f1\u00f2\u00e8"
			},
			{
				"header.icon.encrypted", "State"
			},
			{
				"filechooser.savefileedi", "\u00c2\u00fb\u00e1\u00e5\u00f0\u00e8\u00f2\u00e5 \u00f4\u00e0\u00e9\u00eb \u00e4\u00eb\u00ff \u00e7\u00e0\u00ef\u00ee\u00ec\u00e8\u00ed\u00e0\u00ed\u00e8\u00ff \u00e4\u00ee\u00ef\u00ee\u00eb\u00ed\u00e5\u00ed\u00e8\u00e9 EDI"
			},
			{
				"status.connect", "Connecting to mailserver {0}, please wait..."
			},
			{
				"status.messages.analyzing", "Analyzing messages, please wait..."
			},
			{
				"option.decrypt.if.possible", "Always try to decrypt encrypted messages."
			},
			{
				"menu.options", "Options for the mailbox"
			},
			{
				"user.break", "User break"
			}
		};
}
