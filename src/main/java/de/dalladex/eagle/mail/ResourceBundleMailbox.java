/*
 * English texts of the mailbox module, as key and text pairs. Texts that hold {0} or {1}, such as
 * label.serverinfo and label.messagenumber, are patterns whose numbered slots are filled with
 * values before they are shown.
 */
package de.dalladex.eagle.mail;

import de.dalladex.util.MecResourceBundle;

/**
 * English version
 */
public class ResourceBundleMailbox extends MecResourceBundle
{

	@Override
	public Object[][] getContents()
	{
		// Returns the static array itself, so a caller that changed an entry would change that
		// text for every later lookup.
		return contents;
	}
	//if you change this block please change the classes ResourceBundleMailbox_hr, _ru and _sr as well
	static final Object[][] contents =
		{
			{
				"module.title", "Mailbox"
			},
			{
				"button.reconnect", "Reconnect"
			},
			{
				"button.refresh", "Refresh"
			},
			{
				"button.deletemessages", "Delete marked messages"
			},
			{
				"button.savemessage", "Save attachment"
			},
			{
				"button.viewmessage", "View attachment"
			},
			{
				"label.serverinfo", "Mail Host: {0} ({1})"
			},
			{
				"label.messagenumber", "Number of messages: {0}"
			},
			{
				"label.pop3warning", "Warning: You are using POP3 as mail protocol.\n Only the inbox is shown, and deleted messages are removed from the server for good."
			},
			{
				"label.selectedmessage", "Selected message"
			},
			{
				"header.sender", "Sender"
			},
			{
				"header.date", "Date received"
			},
			{
				"header.delete", "Delete"
			},
			{
				"header.subject", "Subject"
			},
			{
				"header.parts", "Parts"
			},
			{
				"header.icon.encrypted", "State"
			},
			{
				"filechooser.savefileedi", "Select a file to save the EDI attachment"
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
