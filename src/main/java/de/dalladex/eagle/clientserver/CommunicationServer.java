package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ftp.FTP;
import de.dalladex.eagle.ftp.FTPObject;
import de.dalladex.eagle.http.HTTPSClient;
import de.dalladex.eagle.mail.EMailAddressInfo;
import de.dalladex.eagle.mail.MailBox;
import de.dalladex.eagle.mail.SendMail;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.eagle.rfc.RFC;
import de.dalladex.eagle.rfc.RFCObject;
import de.dalladex.util.ArrayListOutputStream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import javax.mail.Message;

/**
 * This class is the server side part of the communication system. Is receives
 * commands from the client side part and
 * routes them to the sub modules for further action. This server side part
 * does nothing on it's own but it is responsible to call the needed modules
 */
public class CommunicationServer
{

	protected EagleProperties properties = null;

	/** Creates a new instance of CommunicationServer */
	public CommunicationServer( EagleProperties eagleProperties )
	{
		this.properties = eagleProperties;
	}

	/**
	 * Get a mail from the server specified in the EMailAddressInfo object. If the
	 * the EMailAddressInfo object contains blanks use the defaults from the 
	 * resource
	 * Add all messages to the specified command object
	 */
	public void getMails( CommandObjectMailBox commandObjectMailBox )
		throws Exception
	{
		// Null fields are filled in place from the properties, so the caller's address info is
		// changed; password has no default.
		EMailAddressInfo addressInfo = commandObjectMailBox.getAddressInfo();
		if( addressInfo.host == null )
		{
			addressInfo.host = this.properties.getProperty( "VALUE_MAIL_HOST_IN" );
		}
		if( addressInfo.user == null )
		{
			addressInfo.user = this.properties.getProperty( "VALUE_MAIL_USER" );
		}
		if( addressInfo.protocol == null )
		{
			addressInfo.protocol = this.properties.getProperty( "VALUE_MAIL_PROTOCOL" );
		}
		MailBox mailBox = new MailBox( addressInfo.user, addressInfo.password,
						addressInfo.host, addressInfo.protocol );
		mailBox.connect();
		Message[] messages = mailBox.getMessages();
		System.out.println( messages.length
						+ " messages found for user " + addressInfo.user + "." );
		// Serialized while the mailbox is still connected, since javax.mail messages may load
		// content from the open store.
		commandObjectMailBox.setMessages( messages );
		mailBox.disconnect();
	}

	/**
	 * Deletes the messages defined in the specified message object on the server
	 * specified in the EMailAddressInfo object. If the
	 * the EMailAddressInfo object contains blanks use the defaults from the 
	 * resource
	 */
	public void deleteMails( CommandObjectMailBox commandObjectMailBox, PrintStream out )
		throws Exception
	{
		EMailAddressInfo addressInfo = commandObjectMailBox.getAddressInfo();
		if( addressInfo.host == null )
		{
			addressInfo.host = this.properties.getProperty( "VALUE_MAIL_HOST_IN" );
		}
		if( addressInfo.user == null )
		{
			addressInfo.user = this.properties.getProperty( "VALUE_MAIL_USER" );
		}
		if( addressInfo.protocol == null )
		{
			addressInfo.protocol = this.properties.getProperty( "VALUE_MAIL_PROTOCOL" );
		}
		MailBox mailBox = new MailBox( addressInfo.user, addressInfo.password,
						addressInfo.host, addressInfo.protocol );
		mailBox.connect();
		// These are the messages sent by the client; null when the command carried no message
		// bytes.
		Message[] messagesToDelete = commandObjectMailBox.getMessages();
		int deletedMessages = mailBox.deleteMessages( messagesToDelete );
		// Singular wording only for exactly one; zero and larger counts print the number.
		if( deletedMessages != 1 )
		{
			out.println( deletedMessages + " messages deleted." );
		}
		else
		{
			out.println( "Message deleted." );
		}
		mailBox.disconnect();
	}

	/**
	 * Sends a mail over the server
	 */
	public void sendMail( PrintStream out, CommandObjectSendMail commandObjectSendMail )
		throws Exception
	{
		// Uses the outgoing host, unlike the mailbox methods.
		EMailAddressInfo addressInfo = commandObjectSendMail.getEMailAddressInfo();
		if( addressInfo.host == null )
		{
			addressInfo.host = this.properties.getProperty( "VALUE_MAIL_HOST_OUT" );
		}
		if( addressInfo.protocol == null )
		{
			addressInfo.protocol = this.properties.getProperty( "VALUE_MAIL_PROTOCOL" );
		}
		if( addressInfo.from == null )
		{
			// The default sender is user@host; user u and outgoing host h give "u@h".
			addressInfo.from = this.properties.getProperty( "VALUE_MAIL_USER" ) + "@" + this.properties.getProperty( "VALUE_MAIL_HOST_OUT" );
		}
		if( addressInfo.replyTo == null )
		{
			addressInfo.replyTo = this.properties.getProperty( "VALUE_MAIL_REPLY_TO" );
		}
		// The body is the command's raw bytes; the text argument is null.
		new SendMail( out, addressInfo, commandObjectSendMail.getData(), null );
	}

	/**
	 * Sends error/warning report mails over the server
	 */
	public void sendMailError( PrintStream out, CommandObjectSendMailError commandObject )
		throws Exception
	{
		// Warning and error mails are checked independently, so both are sent when both apply.
		// They share addressInfo, so the second mail overwrites to and subject.
		StringBuffer buffer = new StringBuffer();
		EMailAddressInfo addressInfo = new EMailAddressInfo();
		addressInfo.host = this.properties.getProperty( "VALUE_MAIL_HOST_OUT" );
		addressInfo.protocol = this.properties.getProperty( "VALUE_MAIL_PROTOCOL" );
		addressInfo.from = this.properties.getProperty( "VALUE_MAIL_USER" ) + "@" + this.properties.getProperty( "VALUE_MAIL_HOST_OUT" );
		if( commandObject.getOldErrorObject().getWarnings() > 0
						&& this.properties.getProperty( "VALUE_SEND_EMAIL_ON_WARNING" ).equals( "TRUE" )
						&& this.properties.getProperty( "VALUE_EMAILADDRESS_ON_WARNING" ).length() > 0 )
		{
			addressInfo.to = this.properties.getProperty( "VALUE_EMAILADDRESS_ON_WARNING" );
			addressInfo.subject = "Warning in conversion";
			// The body is the template file followed by every line of the old log.
			char[] temp = commandObject.getFileContentsChar( "email.warning.txt" );
			buffer.append( temp );
			buffer.append( "\n" );
			for( int i = 0; i < commandObject.getOldLog().size(); i++ )
			{
				buffer.append( commandObject.getOldLog().get( i ) );
				buffer.append( "\n" );
			}
			new SendMail( out, addressInfo, null, buffer.toString() );
		}
		if( commandObject.getOldErrorObject().getErrors() > 0
						&& this.properties.getProperty( "VALUE_SEND_EMAIL_ON_ERROR" ).equals( "TRUE" )
						&& this.properties.getProperty( "VALUE_EMAILADDRESS_ON_ERROR" ).length() > 0 )
		{
			addressInfo.to = this.properties.getProperty( "VALUE_EMAILADDRESS_ON_ERROR" );
			addressInfo.subject = "Error in conversion";
			// Empties the warning body so the error mail starts from its own template.
			buffer.setLength( 0 );
			char[] temp = commandObject.getFileContentsChar( "email.error.txt" );
			buffer.append( temp );
			buffer.append( "\n" );
			for( int i = 0; i < commandObject.getOldLog().size(); i++ )
			{
				buffer.append( commandObject.getOldLog().get( i ) );
				buffer.append( "\n" );
			}
			new SendMail( out, addressInfo, null, buffer.toString() );
		}
	}

	/**
	 * Sends the file specified in the CommandObjectFTP object to a ftp server
	 */
	public void sendFTP( CommandObjectFTP commandObjectFTP )
		throws Exception
	{
		FTPObject ftpObject = commandObjectFTP.getFTPObject();
		// FTP output goes into the command's log list, so it travels back with the command.
		FTP ftp = new FTP( ftpObject.hostname, ftpObject.username, ftpObject.password, new PrintStream( new ArrayListOutputStream( commandObjectFTP.getLog() ) ) );
		// The upload stream reads the bytes carried in the command.
		FTP.ZipInfo zipInfo = ftp.send( commandObjectFTP.getSendData().length, new ByteArrayInputStream( commandObjectFTP.getSendData() ),
						ftpObject.localFile, ftpObject.remoteFile, ftpObject.sendZip );
		if( ftpObject.sendZip )
		{
			commandObjectFTP.getLog().add( "File was compressed from "
							+ zipInfo.oldLength + " to " + zipInfo.newLength + " bytes." );
		}
		commandObjectFTP.getLog().add( "Locale file:  \"" + ftpObject.localFile + "\"" );
		// The logged remote name comes from zipInfo, not ftpObject.remoteFile.
		commandObjectFTP.getLog().add( "Remote file:  \"" + zipInfo.newRemoteFilename + "\"" );
		commandObjectFTP.getLog().add( zipInfo.newLength + " bytes transfered in " + zipInfo.transferTime
						+ " ms." );
		// Logs out before closing the connection.
		ftp.logout();
		ftp.disconnect();
	}

	/**
	 * Receives the file specified in the CommandObjectFTP object from a ftp server
	 */
	public void receiveFTP( CommandObjectFTP commandObjectFTP )
		throws Exception
	{
		FTPObject ftpObject = commandObjectFTP.getFTPObject();
		FTP ftp = new FTP( ftpObject.hostname, ftpObject.username, ftpObject.password, new PrintStream( new ArrayListOutputStream( commandObjectFTP.getLog() ) ) );
		commandObjectFTP.setReceiveData( ftp.receive( ftpObject.remoteFile ) );
		ftp.logout();
		ftp.disconnect();
	}

	/**
	 * Receives the file specified in the CommandObjectHttp object from a http server
	 */
	public void receiveHttp( CommandObjectHttp commandObjectHttp )
		throws Exception
	{
		// Client output is written into the command's log list.
		HTTPSClient client = new HTTPSClient( new PrintStream( new ArrayListOutputStream( commandObjectHttp.getLog() ) ) );
		commandObjectHttp.setReceivedData( client.read( commandObjectHttp.getRemoteURL() ) );
	}

	/**
	 * RFC command: Creates the start command that will start the RFC transfer and
	 * calls the RFC script
	 */
	public void callRFC( CommandObjectRFC commandObjectRFC )
		throws Exception
	{
		RFCObject rfcObject = commandObjectRFC.getRFCObject();
		// The IDOC goes to a temp file because the RFC command takes a file path; deleteOnExit
		// removes it only when the JVM ends.
		File tempFile = File.createTempFile( "server_idoc_copy", ".tmp" );
		tempFile.deleteOnExit();
		// FileWriter writes with the platform default charset.
		FileWriter writer = new FileWriter( tempFile );
		writer.write( commandObjectRFC.getIDOC() );
		writer.close();

                RFC rfc = new RFC( this.properties.getProperty( "VALUE_START_RFC" ), rfcObject.debug );
                String command 	= rfc.createCommand( 
				rfcObject.hostName, rfcObject.hostService,
				rfcObject.gateway, rfcObject.gatewayService, 
				rfcObject.user, rfcObject.password, 
				rfcObject.client, rfcObject.language, 
				rfcObject.functionName, rfcObject.port, 
				tempFile.getAbsolutePath() );
		// Stored before executing, so it is set even when execute throws.
		commandObjectRFC.setCommand( command );
		rfc.execute( command );
	}
}
