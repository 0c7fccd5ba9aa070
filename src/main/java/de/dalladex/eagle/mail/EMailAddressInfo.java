package de.dalladex.eagle.mail;

import java.io.Serializable;

/**
 * Holds the addresses and settings of a mail to send or of a mailbox to read.
 */
public class EMailAddressInfo implements Serializable
{
	/** Subject of the mail */
	public String subject = null;

	/** Mail protocol (pop3 or imap) */
	public String protocol = null;

	/** Mail host: SMTP host to send, POP3/IMAP host to read */
	public String host = null;

	/** Sender address */
	public String from = null;

	/** CC addresses */
	public String cc = null;

	/** BCC addresses */
	public String bcc = null;

	/** Attached file */
	public String filename = null;

	/** Receiver addresses */
	public String to = null;

	/** Reply address */
	public String replyTo = null;

	/** Mailbox user */
	public String user = null;

	/** Mailbox password */
	public String password = null;

}
