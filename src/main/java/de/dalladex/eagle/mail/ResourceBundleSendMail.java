/*
 * Supplies the English texts for the SMTP send dialog as key/value rows, covering its buttons,
 * address labels, file chooser title, result messages and the encryption and signing check boxes.
 */
package de.dalladex.eagle.mail;

import de.dalladex.util.MecResourceBundle;

/**
 * English version
 */
public class ResourceBundleSendMail extends MecResourceBundle
{

	@Override
	public Object[][] getContents()
	{
		return contents;
	}
	/**
	 * Each row pairs a key at index 0 with its text at index 1; the German table repeats these 12
	 * keys in the same order.
	 */
	static final Object[][] contents =
		{
			{
				"button.send", "Send"
			},
			{
				"button.browse", "Browse"
			},
			{
				"module.name", "Send EDI data via SMTP"
			},
			{
				"label.receiver", "Receiver:"
			},
			{
				"label.cc", "CC:"
			},
			{
				"label.bcc", "BCC:"
			},
			{
				"label.edidata", "EDI data to send:"
			},
			{
				"filechooser.selectedidata", "Select EDI data"
			},
			{
				"send.error", "Error sending mail!"
			},
			{
				"send.success", "The mail has been sent successfully."
			},
			{
				"check.encrypt", "Encrypt data"
			},
			{
				"check.usedefaultprivate", "Use the default private key to sign"
			}
		};
}
