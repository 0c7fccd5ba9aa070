/*
 * Supplies Serbian mailbox texts as key/value rows, using the same 22 keys in the same order as
 * the Croatian and Russian tables, so all three tables answer the same keys.
 */
package de.dalladex.eagle.mail;

import de.dalladex.util.MecResourceBundle;

/**
 * Serbian version
 */
public
class ResourceBundleMailbox_sr extends MecResourceBundle
{


	/**
	 * Returns the static contents table itself; each call gives back the same array, so the rows
	 * are built once when the class is initialised, not on each lookup.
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
				"module.title", "\u00cc\u00e0\u00bc\u00eb\u00e1\u00ee\u00ea\u00f1"
			},
			{
				"button.reconnect", "\u00cd\u00ee\u00e2\u00e8 \u00f1\u00ef\u00ee\u00bc"
			},
			{
				"button.refresh", "\u00d0\u00e8\u00f4\u00f0\u00e5\u00f8"
			},
			{
				"button.deletemessages", "\u00ce\u00e7\u00ed\u00e0\u017e\u00e5\u00ed\u00e5 \u00e2\u00e5\u00f1\u00f2\u00e8 \u00ef\u00ee\u00ed\u00e8\u00f8\u00f2\u00e8\u00f2\u00e8"
			},
			{
				"button.savemessage", "\u00d1\u00ed\u00e8\u00ec\u00e8 \u00e4\u00ee\u00e4\u00e0\u00f2\u00ea\u00e0"
			},
			{
				"button.viewmessage", "\u00cf\u00ee\u00e3\u00eb\u00e5\u00e4\u00e0\u00bc \u00e4\u00ee\u00e4\u00e0\u00f2\u00ea\u00e0"
			},
			{
				"label.serverinfo", "\u00cc\u00e0\u00bc\u00eb \u00d5\u00ee\u00f1\u00f2: {0} ({1})"
			},
			{
				"label.messagenumber", "\u00c1\u00f0\u00ee\u00bc \u00e2\u00e5\u00f1\u00f2\u00e8: {0}"
			},
			{
				"label.pop3warning", "Warning: You are using POP3 as mail protocol.\n All new messages are deleted from the server and copied to a local file."
			},
			{
				"label.selectedmessage", "\u00d1\u00e5\u00eb\u00e5\u00ea\u00f2\u00e8\u00f0\u00e0\u00ed\u00e0 \u00e2\u00e5\u00f1\u00f2"
			},
			{
				"header.sender", "\u00cf\u00ee\u00f8\u00e0\u0161\u00e8\u00eb\u00e0\u00f6"
			},
			{
				"header.date", "\u00c4\u00e0\u00f2\u00f3\u00ec \u00ef\u00f0\u00e8\u00ec\u0161\u00e5\u0153\u00e5"
			},
			{
				"header.delete", "\u00cf\u00ee\u00ed\u00e8\u00f8\u00f2\u00e8"
			},
			{
				"header.subject", "\u00d1\u00f2\u00e2\u00e0\u00f0"
			},
			{
				"header.parts", "\u00c4\u00e5\u00eb\u00ee\u00e2\u00e5"
			},
			{
				"header.icon.encrypted", "State"
			},
			{
				"filechooser.savefileedi", "\u00d1\u00e5\u00eb\u00e5\u00ea\u00f2\u00e8\u00f0\u00e0\u00bc\u00f2\u00e5 \u00f4\u00e0\u00bc\u00ebl \u00e7\u00e0 \u00f1\u00ed\u00e8\u00ec\u00e0\u0153\u00e5 EDI \u00e4\u00ee\u00e4\u00e0\u00f2\u00ea\u00e0"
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
