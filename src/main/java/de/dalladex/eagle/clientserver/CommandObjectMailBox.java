package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.mail.EMailAddressInfo;
import de.dalladex.eagle.mail.MailUtil;

import java.io.Serializable;
import java.util.ArrayList;

import javax.mail.Message;

/**
 * This class is the base class for mailbox related operations like the retrieval
 * of a mailbox list, deleting mails from a mailbox etc
 */
public abstract class CommandObjectMailBox extends CommandObject implements Serializable
{

	/** message data in serialized form*/
	protected byte[] messageBytes = null;

	protected EMailAddressInfo addressInfo = null;

	public CommandObjectMailBox( EMailAddressInfo addressInfo, ArrayList log, ErrorObject errorObject )
	{
		super( log, errorObject );
		this.addressInfo = addressInfo;
	}

	public void clearClientData()
	{
		// command type 13: delete mailbox messages
		if( this.getCommandType() == 13 )
		{
			// Only the delete command (type 13) drops its serialized messages here; other mailbox
			// commands keep them.
			this.messageBytes = null;
		}
	}

	public EMailAddressInfo getAddressInfo()
	{
		return ( this.addressInfo );
	}

	/**
	 * Leaves messageBytes unchanged when messages is null or empty, so bytes set earlier stay in
	 * place.
	 */
	public void setMessages( Message[] messages ) throws Exception
	{
		MailUtil util = new MailUtil();
		if( messages != null && messages.length > 0 )
		{
			this.messageBytes = util.serializeMessages( messages );
		}
	}

	/**
	 * Returns null, not an empty array, when no message bytes are held.
	 */
	public Message[] getMessages() throws Exception
	{
		MailUtil util = new MailUtil();
		Message[] messages = null;
		if( this.messageBytes != null && this.messageBytes.length > 0 )
		{
			messages = util.deserializeMessages( this.messageBytes );
		}
		return ( messages );
	}

}
