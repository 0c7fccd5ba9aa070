/*
 * Builds a send-mail command of type 5 whose body bytes come either from a file read at
 * construction or from a supplied array. On the server, sendMail fills a missing host, protocol,
 * sender and reply-to from the properties before handing these bytes on.
 */
package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.mail.EMailAddressInfo;
import de.dalladex.util.ArrayListOutputStream;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A command to send a mail
 * If the filename is specified the data bytes are read in the constructor
 */
public class CommandObjectSendMail extends CommandObject implements Serializable
{

	protected byte[] data = null;
	protected EMailAddressInfo addressInfo = null;

	public CommandObjectSendMail( EMailAddressInfo addressInfo, String filename )
	{
		// The short constructors pass a null log and error object to the base constructor.
		this( addressInfo, filename, null, null );
	}//CommandObjectSendMail

	public CommandObjectSendMail( EMailAddressInfo addressInfo, String filename, ArrayList log, ErrorObject errorObject )
	{
		super( log, errorObject );
		this.addressInfo = addressInfo;
		try
		{
			// A read failure is printed through a LogPrintStream over logList and counted as an
			// error instead of thrown; data then stays null.
			this.data = this.getFileContentsByte( filename );
		}
		catch( Exception e )
		{
			LogPrintStream out = new LogPrintStream( new ArrayListOutputStream( this.logList ) );
			out.println( e );
			this.errorObject.incErrors();
			out.close();
		}
	}

	public CommandObjectSendMail( EMailAddressInfo addressInfo, byte[] data )
	{
		this( addressInfo, data, null, null );
	}//CommandObjectSendMail

	public CommandObjectSendMail( EMailAddressInfo addressInfo, byte[] data, ArrayList log, ErrorObject errorObject )
	{
		super( log, errorObject );
		this.addressInfo = addressInfo;
		// The array reference is stored as given, so later changes by the caller show up in the
		// command.
		this.data = data;
	}

	public EMailAddressInfo getEMailAddressInfo()
	{
		return ( this.addressInfo );
	}//getEMailAddressInfo

	public byte[] getData()
	{
		return ( data );
	}

	public void clearClientData()
	{
		// Only the body bytes are dropped; the address info stays.
		this.data = null;
	}

	public int getCommandType()
	{
		return ( 5 );
	}

	public String getRequestText()
	{
		return ( "Send mail" );
	}
}
