/*
 * Marks a mailbox request as a delete command by reporting type 13, the one type for which the
 * inherited clearClientData drops the serialized messages.
 */
package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.mail.EMailAddressInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A command to delete mailbox messages
 */
public class CommandObjectMailBoxDel extends CommandObjectMailBox implements Serializable
{

	public CommandObjectMailBoxDel( EMailAddressInfo addressInfo )
	{
		// Passes a null log and error object to the base constructor.
		this( addressInfo, null, null );
	}

	public CommandObjectMailBoxDel( EMailAddressInfo addressInfo, ArrayList log, ErrorObject errorObject )
	{
		super( addressInfo, log, errorObject );
	}

	public String getRequestText()
	{
		return ( "Delete mailbox message(s)" );
	}

	public int getCommandType()
	{
		return ( 13 );
	}

}
