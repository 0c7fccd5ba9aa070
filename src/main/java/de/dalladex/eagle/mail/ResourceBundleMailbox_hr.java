/*
 * Supplies Croatian mailbox texts as key/value rows for labels, buttons, table headers, status
 * messages and options. getContents hands out the static contents table, whose 22 keys are the
 * same, and in the same order, as those in the Russian and Serbian tables.
 */
package de.dalladex.eagle.mail;

import de.dalladex.util.MecResourceBundle;

/**
 * Croatian version
 */
public class ResourceBundleMailbox_hr extends MecResourceBundle
{


	/**
	 * Returns the static table itself rather than a copy, so every call yields the same array and
	 * the same rows. Each row holds a key at index 0 and its text at index 1.
	 */
	@Override
	public Object[][] getContents()
	{
		// Rows containing {0} or {1} carry numbered placeholders for arguments filled in when the
		// text is formatted, such as the two values in label.serverinfo.
		return contents;
	}
	//if you change this block please change the class ResourceBundleMailbox as well
	static final Object[][] contents =
		{
			{
				"module.title", "Majlboks"
			},
			{
				"button.reconnect", "Novi spoj"
			},
			{
				"button.refresh", "Rifre\u0161"
			},
			{
				"button.deletemessages", "Ozna\u00e8ene vijesti poni\u0161titi"
			},
			{
				"button.savemessage", "Snimi dodatka"
			},
			{
				"button.viewmessage", "Pogledaj dodatka"
			},
			{
				"label.serverinfo", "Majl Host: {0} ({1})"
			},
			{
				"label.messagenumber", "Broj vijesti: {0}"
			},
			{
				"label.pop3warning", "Warning: You are using POP3 as mail protocol.\n All new messages are deleted from the server and copied to a local file."
			},
			{
				"label.selectedmessage", "Selektirana vijest"
			},
			{
				"header.sender", "Po\u0161aljilac"
			},
			{
				"header.date", "Datum primljenje"
			},
			{
				"header.delete", "Poni\u0161ti"
			},
			{
				"header.subject", "Stvar"
			},
			{
				"header.parts", "Delove"
			},
			{
				"header.icon.encrypted", "State"
			},
			{
				"filechooser.savefileedi", "Selektirajte fajl za snimanje EDI dodatka"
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
