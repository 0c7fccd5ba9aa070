/*
 * Marks a mailbox request as a list command with type 12; the inherited clearClientData clears
 * messages only for type 13, so this command keeps the messages the server stores with
 * setMessages.
 */
package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.mail.EMailAddressInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A command to list mailbox messages
 */
public class CommandObjectMailBoxList extends CommandObjectMailBox implements Serializable
{

	public CommandObjectMailBoxList( EMailAddressInfo addressInfo )
	{
		this( addressInfo, null, null );
	}

	public CommandObjectMailBoxList( EMailAddressInfo addressInfo, ArrayList log, ErrorObject errorObject )
	{
		super( addressInfo, log, errorObject );
	}

	public String getRequestText()
	{
		return ( "List mailbox message(s)" );
	}

	public int getCommandType()
	{
		return ( 12 );
	}

}
