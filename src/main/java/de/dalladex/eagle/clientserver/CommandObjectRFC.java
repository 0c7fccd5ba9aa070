/*
 * Carries an RFCObject to the server along with the contents of the file named by its fileName,
 * read as chars in the constructor. The server writes those chars to a temporary file, builds the
 * start command from the RFCObject fields, and records it with setCommand.
 */
package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.rfc.RFCObject;
import de.dalladex.util.ArrayListOutputStream;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A command to send RFC information to a SAP system
 */
public class CommandObjectRFC extends CommandObject implements Serializable
{

	protected RFCObject rfcObject = null;
	protected char[] idoc = null;
	protected String command = null;

	public CommandObjectRFC( RFCObject rfcObject )
	{
		this( rfcObject, null, null );
	}

	public CommandObjectRFC( RFCObject rfcObject, ArrayList log, ErrorObject errorObject )
	{
		super( log, errorObject );
		this.rfcObject = rfcObject;
		try
		{
			// A read failure is printed through a LogPrintStream over logList and counted as an
			// error instead of being thrown; idoc then stays null.
			this.idoc = this.getFileContentsChar( rfcObject.fileName );
		}
		catch( Exception e )
		{
			LogPrintStream out = new LogPrintStream( new ArrayListOutputStream( this.logList ) );
			out.println( e );
			this.errorObject.incErrors();
			out.close();
		}
	}//CommandObjectRFC

	public RFCObject getRFCObject()
	{
		return ( rfcObject );
	}//getRFCObject

	public char[] getIDOC()
	{
		return ( this.idoc );
	}//getIDOC

	public void setCommand( String command )
	{
		this.command = command;
	}//setCommand

	public String getCommand()
	{
		return ( this.command );
	}//getCommand

	public void clearClientData()
	{
		// Both the file contents and the RFCObject are dropped, so getIDOC and getRFCObject return
		// null afterwards; the command string is kept.
		this.idoc = null;
		this.rfcObject = null;

	}//clearClientData

	public int getCommandType()
	{
		return ( 8 );
	}//getCommandType()

	/**
	 * Stringified information about the request
	 */
	public String getRequestText()
	{
		return ( "Send RFC data" );
	}//getRequestText()

}
