package de.dalladex.eagle.mail;

import de.dalladex.eagle.security.KeyRingManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

/**
 * Helpers for the mails of a mailbox: attachments, PGP data and the transfer of messages as bytes.
 * The first body part of a mail is its text, the following parts are its attachments.
 */
public class MailUtil
{

	public MailUtil()
	{
	}

	/**
	 * Is the first attachment of the message an ASCII-armoured PGP message?
	 */
	public boolean isPGPEncoded( Message message ) throws Exception
	{
		// Guarantees that body part 1 exists before reading it.
		if( this.getAttachmentCount( message ) == 0 )
		{
			return ( false );
		}
		// Index 1 is the first attachment; index 0 is the text.
		BodyPart part = ( (Multipart)message.getContent() ).getBodyPart( 1 );
		// The whole attachment is read into memory. Leading whitespace before the armour line is
		// allowed.
		return ( new String( this.getContents( part ), "US-ASCII" ).trim().startsWith( "-----BEGIN PGP MESSAGE-----" ) );
	}

	/**
	 * Number of body parts after the text part; 0 for a mail that is not multipart
	 */
	public int getAttachmentCount( Message message ) throws Exception
	{
		if( !message.isMimeType( "multipart/*" ) )
		{
			return ( 0 );
		}
		// A multipart mail with only its text part gives 0.
		return ( ( (Multipart)message.getContent() ).getCount() - 1 );
	}

	/**
	 * The decoded bytes of a body part
	 */
	public byte[] getContents( BodyPart part ) throws Exception
	{
		// getInputStream returns the content with the transfer encoding removed.
		InputStream in = part.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[ 4096 ];
		int read = 0;
		while( ( read = in.read( buffer ) ) != -1 )
		{
			out.write( buffer, 0, read );
		}
		in.close();
		return ( out.toByteArray() );
	}

	/**
	 * Writes the decoded bytes of a body part to the stream and closes it
	 */
	public void saveContents( BodyPart part, OutputStream out ) throws Exception
	{
		out.write( this.getContents( part ) );
		// Closes the caller's stream as well.
		out.close();
	}

	/**
	 * Decrypts a PGP message with the key rings and writes the plain text to the writer,
	 * which is closed
	 */
	public void saveDecodedData( InputStream encoded, String passPhrase, InputStream pubRing,
		InputStream secRing, Writer out ) throws Exception
	{
		KeyRingManager manager = new KeyRingManager( pubRing, secRing );
		out.write( manager.decryptSigned( encoded, passPhrase ) );
		// The writer is closed even though the caller passed it in.
		out.close();
	}

	/**
	 * Saves the first attachment of the message to the file
	 */
	public void saveAttachment( Message message, String filename ) throws Exception
	{
		// Precondition: getAttachmentCount(message) > 0, else there is no part 1.
		this.saveContents( ( (Multipart)message.getContent() ).getBodyPart( 1 ), new FileOutputStream( filename ) );
	}

	/**
	 * The messages in their RFC 822 form, as bytes that can cross RMI
	 */
	public byte[] serializeMessages( Message[] messages ) throws Exception
	{
		// Each message becomes its raw RFC 822 bytes. The byte[][] is serialized, the Message
		// objects are not.
		byte[][] raw = new byte[ messages.length ][];
		for( int i = 0; i < messages.length; i++ )
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			messages[ i ].writeTo( out );
			raw[ i ] = out.toByteArray();
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream( bytes );
		out.writeObject( raw );
		out.close();
		return ( bytes.toByteArray() );
	}

	/**
	 * Messages made again from the bytes of serializeMessages
	 */
	public Message[] deserializeMessages( byte[] data ) throws Exception
	{
		ObjectInputStream in = new ObjectInputStream( new ByteArrayInputStream( data ) );
		byte[][] raw = (byte[][])in.readObject();
		in.close();
		// An empty session is enough; it only parses and never connects.
		Session session = Session.getInstance( new Properties(), null );
		Message[] messages = new Message[ raw.length ];
		for( int i = 0; i < raw.length; i++ )
		{
			// The result is detached copies. Deleting them on the server goes through
			// MailBox.deleteMessages, which matches by Message-ID.
			messages[ i ] = new MimeMessage( session, new ByteArrayInputStream( raw[ i ] ) );
		}
		return ( messages );
	}
}
