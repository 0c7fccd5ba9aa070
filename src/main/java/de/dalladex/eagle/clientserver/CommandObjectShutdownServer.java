package de.dalladex.eagle.clientserver;

import java.io.Serializable;

/**
 * A command to shutdown the server.
 */

public class CommandObjectShutdownServer
extends CommandObject
implements Serializable 
{

	public CommandObjectShutdownServer()
	{
		// No log or error object is passed; the base constructor gets nulls.
		super( null, null );
	}//CommandObjectShutdownServer
	
	public void clearClientData()
	{
	}//clearClientData
	
	public int getCommandType()
	{
	    return( 18 );
	}//getCommandType
	
	public String getRequestText()
	{
	    return( "Shutdown server.");
	}//getRequestText

}//end of class CommandObjectShutdownServer
