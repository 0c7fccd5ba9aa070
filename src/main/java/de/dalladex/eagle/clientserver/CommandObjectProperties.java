package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.properties.EagleProperties;

import java.io.Serializable;

/**
 * A command to set or to request the current properties
 */

public class CommandObjectProperties extends CommandObject implements Serializable
{

	protected int commandType = -1;
	protected EagleProperties properties = null;

	public CommandObjectProperties( int commandType )
	{
		super( null, null );
		this.commandType = commandType;
	}

	public CommandObjectProperties( int commandType, EagleProperties properties )
	{
		super( null, null );
		this.commandType = commandType;
		this.properties = properties;
	}

	public EagleProperties getProperties()
	{
		return ( this.properties );
	}
	
	public void setProperties( EagleProperties eagleProperties )
	{
		this.properties = eagleProperties;
	}
	
	public void clearClientData()
	{
	}//clearClientData

	public int getCommandType()
	{
		return ( commandType );
	}//getCommandType()

	/**
	 * Stringified information about the request
	 */
	public String getRequestText()
	{
		// command type 6: request properties
		if( commandType == 6 )
		{
			return ( "Request properties" );
		}
		return ( "Set properties" );
	}//getRequestText()

}
