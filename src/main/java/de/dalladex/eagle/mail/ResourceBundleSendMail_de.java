/*
 * Supplies German texts for the SMTP send dialog under the same 12 keys, in the same order, as the
 * English table in ResourceBundleSendMail, so either table answers every key the other has.
 */
package de.dalladex.eagle.mail;

import de.dalladex.util.MecResourceBundle;

/**
 * German version
 */
public class ResourceBundleSendMail_de extends MecResourceBundle
{

	@Override
	public Object[][] getContents()
	{
		return contents;
	}
	//if you change this block please change the class ResourceBundleSendMail as well
	static final Object[][] contents =
		{
			{
				"button.send", "Senden"
			},
			{
				"button.browse", "Durchsuchen"
			},
			{
				"module.name", "EDI Daten \u00fcber SMTP versenden"
			},
			{
				"label.receiver", "Empf\u00e4nger:"
			},
			{
				"label.cc", "CC:"
			},
			{
				"label.bcc", "BCC:"
			},
			{
				"label.edidata", "EDI Daten:"
			},
			{
				"filechooser.selectedidata", "Bitte w\u00e4hlen Sie die EDI Daten"
			},
			{
				"send.error", "Fehler beim Senden der Mail!"
			},
			{
				"send.success", "Die Mail wurde erfolgreich versandt."
			},
			{
				"check.encrypt", "Daten verschl\u00fcsseln"
			},
			{
				"check.usedefaultprivate", "Voreingestellte Kennung f\u00fcr Schl\u00fcssel zum Unterzeichnen benutzen"
			}
		};
}
