/*
 * Command that asks the server for information about itself. It carries no input, since both super
 * arguments are null. Its properties field, set through setProperties, holds the answer.
 * getCommandType returns COMMAND_INFO and getRequestText a fixed description. clearClientData does
 * nothing because there is no client data.
 */
package de.dalladex.eagle.clientserver;

import java.io.Serializable;
import java.util.Properties;

/**
 * A command to request information about the server.
 */

public class CommandObjectInfo extends CommandObject implements Serializable
{

	protected Properties properties = null;

	public CommandObjectInfo()
	{
		super( null, null );
	}

	public Properties getProperties()
	{
		return ( this.properties );
	}

	public void setProperties( Properties properties )
	{
		this.properties = properties;
	}

	public void clearClientData()
	{
	}//clearClientData

	public int getCommandType()
	{
		return ( CommandConstants.COMMAND_INFO );
	}//getCommandType()

	public String getRequestText()
	{
		return ( "Request server information" );
	}//getRequestText()

}
