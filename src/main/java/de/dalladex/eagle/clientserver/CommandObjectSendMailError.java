package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.util.rmi.RMISender;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Properties;

/**
 * A command to send a mail error/warning report to the adminstrator
 */

public class CommandObjectSendMailError
		extends CommandObject
		implements Serializable
{

	/**
	 * Old log of the request to send mails to the admin according the conversion results
	 */
	protected ArrayList oldLog = null;

	/**
	 * Old error object of the request to send mails to the admin according the conversion
	 * results
	 */
	protected ErrorObject oldErrorObject = null;

	public CommandObjectSendMailError( ArrayList oldLog, ErrorObject oldErrorObject, ArrayList log, ErrorObject errorObject )
	{
		super( log, errorObject );
		this.oldLog = oldLog;
		this.oldErrorObject = oldErrorObject;
	}

	public ErrorObject getOldErrorObject()
	{
		return ( this.oldErrorObject );
	}

	public ArrayList getOldLog()
	{
		return ( this.oldLog );
	}

	/**
	 * Nothing is sent without errors or warnings. Otherwise it fetches the server properties and
	 * sends this command only when a warning or error mail is enabled and has an address.
	 */
	public static void sendEmailIfDefined( RMISender sender, ArrayList log, ErrorObject errorObject )
	{
		/*No errors/warnings - no mail to send*/
		if( errorObject.noErrorsAndWarnings() )
		{
			return;
		}
		// command type 6: request properties
		CommandObjectProperties commandObjectProps = new CommandObjectProperties( CommandConstants.COMMAND_REQUEST_PROPERTIES );
		commandObjectProps = (CommandObjectProperties)sender.sendRequest( commandObjectProps );
		Properties properties = commandObjectProps.getProperties();
		// All four properties must be present, because their values are dereferenced without a
		// null check.
		if( (
				errorObject.getWarnings() > 0
				&& properties.getProperty( "VALUE_SEND_EMAIL_ON_WARNING" ).equals( "TRUE" )
				&& properties.getProperty( "VALUE_EMAILADDRESS_ON_WARNING" ).length() > 0
				) ||
				( errorObject.getErrors() > 0
				&& properties.getProperty( "VALUE_SEND_EMAIL_ON_ERROR" ).equals( "TRUE" )
				&& properties.getProperty( "VALUE_EMAILADDRESS_ON_ERROR" ).length() > 0 ) )
		{
			// The same log and error object serve both as the report content and as this command's
			// own log.
			CommandObjectSendMailError commandObject = new CommandObjectSendMailError( log, errorObject, log, errorObject );
			commandObject = (CommandObjectSendMailError)sender.sendRequest( commandObject );
			// Copies into the caller's list rather than replacing the reference, so every holder
			// of log sees the server's result.
			log.clear();
			for( int i = 0; i < commandObject.getLog().size(); i++ )
			{
				log.add( commandObject.getLog().get( i ) );
			}
			// Counts are copied field by field for the same reason.
			errorObject.setErrors( commandObject.getErrorObject().getErrors() );
			errorObject.setWarnings( commandObject.getErrorObject().getWarnings() );
		}//if errors and emailadress defined

	}//sendEmailIfDefined

	public void clearClientData()
	{
	}//clearClientData

	public int getCommandType()
	{
		return ( 5 );
	}//getCommandType()

	/**
	 * Stringified information about the request
	 */
	public String getRequestText()
	{
		return ( "Send error/warning emails" );
	}//getRequestText()
}
