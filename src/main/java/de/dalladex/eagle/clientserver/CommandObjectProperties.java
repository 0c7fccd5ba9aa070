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
		// Must run after commandType is set, because getRequestText depends on it.
		this.logRequestText();
	}

	public CommandObjectProperties( int commandType, EagleProperties properties )
	{
		super( null, null );
		this.commandType = commandType;
		this.properties = properties;
		this.logRequestText();
	}

	/**
	 * The base constructor logged the request text before commandType was set: log it again.
	 */
	protected void logRequestText()
	{
		// Needs at least one line in logList; everything after the first "] " in it is replaced
		// with the current request text.
		String line = (String) this.logList.get( 0 );
		this.logList.set( 0, line.substring( 0, line.indexOf( "] " ) + 2 ) + this.getRequestText() );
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
		// Every type other than 6 is reported as a set request.
		return ( "Set properties" );
	}//getRequestText()

}
