/*
 * Carries the bytes of a script file, read in the constructor, to the server as command type 15,
 * together with the target and property lists passed in unchanged.
 */
package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A command to execute a script on the server
 */
public class CommandObjectScript extends CommandObject implements Serializable
{

	/* data in script file */
	protected byte[] script = null;

	/** additional properties for the command */
	protected ArrayList arrayTargets = null;
	/** additional properties for the command */
	protected ArrayList arrayProperties = null;

	public CommandObjectScript( String scriptName, ArrayList arrayTargets, ArrayList arrayProperties, ArrayList log, ErrorObject errorObject )
	{
		super( log, errorObject );
		this.arrayTargets = arrayTargets;
		this.arrayProperties = arrayProperties;
		try
		{
			// If the file cannot be read, the message is added to the log, the exception is kept
			// as the nested exception, and the error count rises; script stays null but the
			// command is still built.
			this.script = this.getFileContentsByte( scriptName );
		}
		catch( Exception e )
		{
			this.logList.add( e.getMessage() );
			this.setNestedException( e );
			this.errorObject.incErrors();
		}
	}

	public ArrayList getScriptTargets()
	{
		return ( this.arrayTargets );
	}

	public ArrayList getScriptProperties()
	{
		return ( this.arrayProperties );
	}

	public void clearClientData()
	{
		// Only the script bytes are dropped; the target and property lists stay.
		script = null;
	}

	public int getCommandType()
	{
		return ( 15 );
	}

	public byte[] getScript()
	{
		return ( this.script );
	}

	public String getRequestText()
	{
		return ( "Execute script" );
	}
}
