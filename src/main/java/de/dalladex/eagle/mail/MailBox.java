package de.dalladex.eagle.mail;

import java.util.HashMap;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;

/**
 * The inbox of a mail account on a POP3 or IMAP server. The port comes from the JavaMail
 * system properties (mail.pop3.port, mail.imap.port), the default port otherwise.
 */
public class MailBox
{
	protected String user = null;
	protected String password = null;
	protected String host = null;
	protected String protocol = null;
	protected Store store = null;
	protected Folder folder = null;

	/**
	 * protocol is "pop3" or "imap"
	 */
	public MailBox( String user, String password, String host, String protocol )
	{
		this.user = user;
		this.password = password;
		this.host = host;
		this.protocol = protocol;
	}

	/**
	 * Logs in and opens the inbox for reading and deleting
	 */
	public void connect() throws Exception
	{
		// Uses the system properties, so mail.pop3.port and mail.imap.port take effect. There is
		// no authenticator; the credentials are passed on connect.
		Session session = Session.getInstance( System.getProperties(), null );
		// Lowercased so "POP3" or "IMAP" also name the store.
		this.store = session.getStore( this.protocol.toLowerCase() );
		this.store.connect( this.host, this.user, this.password );
		this.folder = this.store.getFolder( "INBOX" );
		// READ_WRITE is needed so deleteMessages can set the DELETED flag.
		this.folder.open( Folder.READ_WRITE );
	}

	/**
	 * Returns all messages of the inbox
	 */
	public Message[] getMessages() throws Exception
	{
		return ( this.folder.getMessages() );
	}

	/**
	 * Marks the inbox messages that have the Message-ID of one of the passed messages (copies
	 * made on the client) as deleted; they are removed on disconnect.
	 * Returns the number of messages marked.
	 */
	public int deleteMessages( Message[] messages ) throws Exception
	{
		if( messages == null )
		{
			return ( 0 );
		}
		// Keyed by the first Message-ID header. Passed messages without one are ignored.
		HashMap ids = new HashMap();
		for( int i = 0; i < messages.length; i++ )
		{
			String[] id = messages[ i ].getHeader( "Message-ID" );
			if( id != null )
			{
				ids.put( id[ 0 ], id[ 0 ] );
			}
		}
		int deleted = 0;
		Message[] inbox = this.folder.getMessages();
		// Flags go on the folder's own messages, found by ID, because the passed ones are copies.
		// Several inbox messages with the same ID are all marked and counted.
		for( int i = 0; i < inbox.length; i++ )
		{
			String[] id = inbox[ i ].getHeader( "Message-ID" );
			if( id != null && ids.containsKey( id[ 0 ] ) )
			{
				inbox[ i ].setFlag( Flags.Flag.DELETED, true );
				deleted++;
			}
		}
		return ( deleted );
	}

	/**
	 * Closes the inbox, removing the messages marked as deleted, and logs out
	 */
	public void disconnect() throws Exception
	{
		// true expunges, so marked messages are removed only here.
		this.folder.close( true );
		this.store.close();
	}
}
