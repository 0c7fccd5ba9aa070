/*
 * Tests mail handling through a real server process, with GreenMail's SMTP and POP3 servers on
 * free loopback ports acting as the mail host and holding a single user. startServers points the
 * server at that host and user and sets separate addresses for error and warning notices. Before
 * each test every mailbox is emptied, so the counts and indexes a test reads cover only its own
 * mails. The tests reach the server in four ways: the SendMail and EDIXMLConverter command lines,
 * RMI command objects sent with server.sender(), and the SendEDIMailGuiPanel and MailboxPanel
 * modules, whose password dialogs a background thread answers. Each test then checks what
 * GreenMail received.
 */
package de.dalladex.eagle.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.Eagle;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.TestServer;
import de.dalladex.eagle.converter.edixml.EDIXMLConverter;
import de.dalladex.eagle.clientserver.CommandObjectMailBox;
import de.dalladex.eagle.clientserver.CommandObjectMailBoxDel;
import de.dalladex.eagle.clientserver.CommandObjectMailBoxList;
import de.dalladex.eagle.clientserver.CommandObjectSendMailError;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.eagle.security.KeyPasswordInputDialog;
import de.dalladex.eagle.security.KeyRingManagerTest;
import de.dalladex.util.MecStatusBar;
import de.dalladex.util.rmi.RMISender;

import java.awt.Window;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Mail through the running server: a GreenMail SMTP/POP3 server on loopback is the mail host.
 * The server takes the ports from the JavaMail system properties mail.smtp.port and mail.pop3.port.
 */
public class MailServerTest
{
	/**
	 * Static and shared by all tests; set once in startServers.
	 */
	static GreenMail greenMail = null;
	static ServerSetup smtp = null;
	static TestServer server = null;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startServers() throws Exception
	{
		// freePort only returns a port that was free a moment ago; GreenMail binds it when start()
		// runs.
		smtp = new ServerSetup( freePort(), "127.0.0.1", ServerSetup.PROTOCOL_SMTP );
		ServerSetup pop3 = new ServerSetup( freePort(), "127.0.0.1", ServerSetup.PROTOCOL_POP3 );
		greenMail = new GreenMail( new ServerSetup[]{ smtp, pop3 } );
		greenMail.start();
		// The login "eagle" matches VALUE_MAIL_USER. The password "secret" is what the tests put
		// into EMailAddressInfo and what answerDialogs types into EMailDataFrame.
		greenMail.setUser( "eagle@localhost", "eagle", "secret" );
		server = new TestServer();
		server.addJvmArg( "-Dmail.smtp.port=" + smtp.getPort() );
		server.addJvmArg( "-Dmail.pop3.port=" + pop3.getPort() );
		server.setProperty( "VALUE_MAIL_HOST_OUT", "127.0.0.1" );
		server.setProperty( "VALUE_MAIL_HOST_IN", "127.0.0.1" );
		server.setProperty( "VALUE_MAIL_USER", "eagle" );
		server.setProperty( "VALUE_MAIL_PROTOCOL", "pop3" );
		// errorsAndWarningsAreMailed relies on these settings: errors are mailed to
		// admin@localhost and warnings to operator@localhost.
		server.setProperty( "VALUE_SEND_EMAIL_ON_ERROR", "TRUE" );
		server.setProperty( "VALUE_EMAILADDRESS_ON_ERROR", "admin@localhost" );
		server.setProperty( "VALUE_SEND_EMAIL_ON_WARNING", "TRUE" );
		server.setProperty( "VALUE_EMAILADDRESS_ON_WARNING", "operator@localhost" );
		server.start();
	}

	@AfterClass
	public static void stopServers() throws Exception
	{
		// The null checks keep teardown from adding a NullPointerException when startup failed
		// partway.
		if( server != null )
		{
			server.stop();
		}
		if( greenMail != null )
		{
			greenMail.stop();
		}
	}

	@Before
	public void emptyMailboxes() throws Exception
	{
		// After the purge, receivedBy and getReceivedMessages()[ 0 ] only see mails sent by the
		// current test.
		greenMail.purgeEmailFromAllMailboxes();
	}

	static int freePort() throws Exception
	{
		// Port 0 makes the system choose an unused port, which is read back before the socket is
		// closed.
		ServerSocket socket = new ServerSocket( 0 );
		int port = socket.getLocalPort();
		socket.close();
		return ( port );
	}

	/** the received mails sent to the address */
	static ArrayList receivedBy( String address ) throws Exception
	{
		ArrayList mails = new ArrayList();
		MimeMessage[] messages = greenMail.getReceivedMessages();
		for( int i = 0; i < messages.length; i++ )
		{
			// getAllRecipients covers To, Cc and Bcc. The match is a substring search on the
			// joined list, so "eagle@localhost" would also match "xeagle@localhost".
			if( GreenMailUtil.getAddressList( messages[ i ].getAllRecipients() ).indexOf( address ) >= 0 )
			{
				mails.add( messages[ i ] );
			}
		}
		return ( mails );
	}

	/** SendMail on the command line: the server mails the file, attached under its own name */
	@Test
	public void commandLineSendsFileThroughServer() throws Exception
	{
		File file = this.folder.newFile( "order.edi" );
		FileOutputStream out = new FileOutputStream( file );
		// The content is 30 bytes long, which is what the "(30 bytes )" check on the printed
		// output expects.
		out.write( "UNH+1+ORDERS:D:96A:UN'UNT+2+1'".getBytes( "US-ASCII" ) );
		out.close();
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes sure everything main prints is in the buffer once it returns.
		System.setOut( new PrintStream( printed, true ) );
		try
		{
			SendMail.main( new String[]{ "-r", "partner@localhost", "-c", "copy@localhost", "-s", "Order 1",
				"-f", file.getAbsolutePath(), "-eagleserver", "localhost" } );
		}
		finally
		{
			System.setOut( stdout );
		}
		// GreenMail stores one message per recipient, so the To and Cc addresses together make two
		// messages. The printed output is the failure message.
		assertTrue( printed.toString(), greenMail.waitForIncomingEmail( 10000, 2 ) );
		assertTrue( printed.toString(), printed.toString().indexOf( "(30 bytes )" ) > 0 );
		MimeMessage mail = (MimeMessage)receivedBy( "partner@localhost" ).get( 0 );
		assertEquals( "Order 1", mail.getSubject() );
		assertEquals( "copy@localhost", mail.getHeader( "Cc", "," ) );
		Multipart parts = (Multipart)mail.getContent();
		// Part 1 is the attachment; its file name is the name of the file, without the folder.
		assertEquals( "order.edi", parts.getBodyPart( 1 ).getFileName() );
		assertEquals( "UNH+1+ORDERS:D:96A:UN'UNT+2+1'",
			new String( new MailUtil().getContents( parts.getBodyPart( 1 ) ), "US-ASCII" ) );
	}

	/** The server's mailbox commands list two mails; deleting one leaves the other */
	@Test
	public void mailboxListsAndDeletes() throws Exception
	{
		// These mails go straight to GreenMail's SMTP port, bypassing the server, and land in the
		// mailbox of the user that setUser created.
		GreenMailUtil.sendTextEmail( "eagle@localhost", "partner@localhost", "first", "one", smtp );
		GreenMailUtil.sendTextEmail( "eagle@localhost", "partner@localhost", "second", "two", smtp );
		assertTrue( greenMail.waitForIncomingEmail( 10000, 2 ) );
		RMISender sender = server.sender();
		EMailAddressInfo info = new EMailAddressInfo();
		// Only the password is set here, and it matches the one given to setUser.
		info.password = "secret";

		CommandObjectMailBox list = (CommandObjectMailBox)sender.sendRequest( new CommandObjectMailBoxList( info ) );
		Message[] messages = list.getMessages();
		assertEquals( list.getLog().toString(), 2, messages.length );

		// The delete command carries the first message from the list reply. The object that comes
		// back replaces the local one, so its log and error object come from the server.
		CommandObjectMailBox delete = new CommandObjectMailBoxDel( info );
		delete.setMessages( new Message[]{ messages[ 0 ] } );
		delete = (CommandObjectMailBox)sender.sendRequest( delete );
		assertTrue( delete.getLog().toString(), delete.getErrorObject().noErrorsAndWarnings() );

		// Listing again leaves only "second", which shows that messages[ 0 ] was "first".
		messages = ( (CommandObjectMailBox)sender.sendRequest( new CommandObjectMailBoxList( info ) ) ).getMessages();
		assertEquals( 1, messages.length );
		assertEquals( "second", messages[ 0 ].getSubject() );
	}

	/**
	 * An EDI to XML run with an error mails the administrator the error text and the run's log; a
	 * run with warnings mails the operator
	 */
	@Test
	public void errorsAndWarningsAreMailed() throws Exception
	{
		File edi = this.folder.newFile( "broken.edi" );
		// The segments have no closing UNT, and the error mail is expected to name UNT among the
		// errors found. "-host localhost" makes the converter report through the server.
		Files.write( edi.toPath(), "UNH+1+ORDERS:D:96A:UN'LIN+1+4711'".getBytes( "ISO-8859-1" ) );
		EDIXMLConverter.main( new String[]{ "-ediin", edi.getPath(), "-formatin", "src/test/resources/edi/orders.format.xml",
			"-xmlout", new File( this.folder.getRoot(), "broken.xml" ).getPath(), "-host", "localhost" } );
		assertTrue( greenMail.waitForIncomingEmail( 10000, 1 ) );
		String error = GreenMailUtil.getBody( (MimeMessage)receivedBy( "admin@localhost" ).get( 0 ) );
		assertTrue( error, error.indexOf( "found errors" ) >= 0 && error.indexOf( "UNT" ) >= 0 );
		assertTrue( error, error.indexOf( "found warnings" ) < 0 );

		// An ErrorObject with one warning and no errors makes sendEmailIfDefined mail the
		// operator. Together with the earlier error mail that makes two received mails, hence the
		// count of 2.
		ArrayList log = new ArrayList();
		log.add( "Segment UNX unknown." );
		ErrorObject errorObject = new ErrorObject();
		errorObject.incWarnings();
		CommandObjectSendMailError.sendEmailIfDefined( server.sender(), log, errorObject );
		assertTrue( log.toString(), greenMail.waitForIncomingEmail( 10000, 2 ) );
		String warning = GreenMailUtil.getBody( (MimeMessage)receivedBy( "operator@localhost" ).get( 0 ) );
		assertTrue( warning, warning.indexOf( "found warnings" ) >= 0 && warning.indexOf( "Segment UNX unknown." ) >= 0 );
	}

	/**
	 * The send module encrypts the file for the receiver and the server mails it armoured; the
	 * mailbox module lists the mail as encrypted, its viewer gets the plain text, and the mail
	 * marked for deletion is deleted
	 */
	@Test
	public void modulesSendEncryptedAndShowPlainText() throws Exception
	{
		// The ü is a non-ASCII byte in ISO-8859-1, so the final comparison shows the text survives
		// encryption and decryption byte for byte.
		String text = "UNH+1+ORDERS:D:96A:UN'NAD+BY+++M\u00fcller'UNT+3+1'";
		File file = this.folder.newFile( "order.edi" );
		Files.write( file.toPath(), text.getBytes( "ISO-8859-1" ) );
		File pubRing = this.folder.newFile( "pubring.pgp" );
		File secRing = this.folder.newFile( "secring.pgp" );
		// The single key pair has the user ID of the mail user and the passphrase "eagle-pass",
		// which answerDialogs types into KeyPasswordInputDialog.
		KeyRingManagerTest.makeKeyRings( pubRing, secRing, new String[]{ "Eagle <eagle@localhost>" }, new String[]{ "eagle-pass" } );
		File viewed = this.folder.newFolder( "viewed" );
		EagleProperties properties = Eagle.loadProperties( "src/main/resources/properties/" );
		properties.setProperty( "VALUE_PUBRING", pubRing.getPath() );
		properties.setProperty( "VALUE_SECRING", secRing.getPath() );
		properties.setProperty( "VALUE_DEFAULT_PRIVATE_KEY", "eagle@localhost" );
		// The viewer command gets the attachment's path added as an argument, so cp copies the
		// decrypted file into the viewed folder.
		properties.setProperty( "VALUE_STANDARD_VIEWER", "cp -t " + viewed.getPath() );
		ActualServerInfo serverInfo = new ActualServerInfo();
		serverInfo.serverName = "localhost";
		MecStatusBar status = new MecStatusBar();
		// The answering thread must already be running before any module opens a modal password
		// dialog. It is interrupted in finally even when an assertion fails.
		Thread answer = answerDialogs();
		try
		{
			SendEDIMailGuiPanel send = new SendEDIMailGuiPanel();
			send.setStatusBar( status );
			send.setProperties( properties, null, new Properties(), new PersistenceManager(), serverInfo );
			( (JTextComponent)field( send, "jTextFieldReceiver" ) ).setText( "eagle@localhost" );
			( (JTextComponent)field( send, "jTextFieldCC" ) ).setText( "" );
			( (JTextComponent)field( send, "jTextFieldBCC" ) ).setText( "" );
			( (JTextComponent)field( send, "jTextFieldFilename" ) ).setText( file.getPath() );
			( (AbstractButton)field( send, "jCheckBoxEncryption" ) ).setSelected( true );
			( (AbstractButton)field( send, "jCheckBoxUseDefaultPrivateKey" ) ).setSelected( true );
			send.setButtonState();
			( (AbstractButton)field( send, "jButtonSend" ) ).doClick();
			assertTrue( greenMail.waitForIncomingEmail( 10000, 1 ) );
			Multipart parts = (Multipart)greenMail.getReceivedMessages()[ 0 ].getContent();
			// The encrypted attachment keeps the file name and gains ".asc", and its body is ASCII
			// armour.
			assertEquals( "order.edi.asc", parts.getBodyPart( 1 ).getFileName() );
			String armoured = new String( new MailUtil().getContents( parts.getBodyPart( 1 ) ), "US-ASCII" );
			assertTrue( armoured, armoured.startsWith( "-----BEGIN PGP MESSAGE-----" ) );

			MailboxPanel mailbox = new MailboxPanel();
			mailbox.setStatusBar( status );
			mailbox.setProperties( properties, null, new Properties(), new PersistenceManager(), serverInfo );
			// setProperties has already read the mailbox, since the model holds the one mail
			// without any further call.
			MailboxTableModel model = (MailboxTableModel)( (JTable)field( mailbox, "jTable" ) ).getModel();
			assertEquals( 1, model.getRowCount() );
			assertTrue( model.getValueAt( 0, 0 ) != null );
			mailbox.viewAttachment( model.getMessages()[ 0 ] );
			File[] shown = null;
			// The viewer runs on its own, so the loop polls up to 10 s until the folder holds a
			// file that is not empty.
			for( int i = 0; i < 100 && ( shown == null || shown.length == 0 || shown[ 0 ].length() == 0 ); i++ )
			{
				Thread.sleep( 100 );
				shown = viewed.listFiles();
			}
			assertEquals( text, new String( Files.readAllBytes( shown[ 0 ].toPath() ), "ISO-8859-1" ) );

			// Column 5 holds the deletion mark; after deleteMarkedMessages the model is empty.
			model.setValueAt( Boolean.TRUE, 0, 5 );
			mailbox.deleteMarkedMessages();
			assertEquals( 0, model.getRowCount() );
		}
		finally
		{
			answer.interrupt();
		}
	}

	/** a private field of a module */
	static Object field( Object module, String name ) throws Exception
	{
		// getDeclaredField only finds fields declared in the module's own class, not in its
		// superclasses. setAccessible opens private fields.
		Field field = module.getClass().getDeclaredField( name );
		field.setAccessible( true );
		return ( field.get( module ) );
	}

	/** a thread that types the passwords into the modal dialogs the modules open and presses Ok */
	static Thread answerDialogs()
	{
		Thread thread = new Thread()
		{
			public void run()
			{
				try
				{
					// The loop checks all windows every 100 ms. An interrupt during sleep throws
					// and ends the thread through the empty catch; at any other time it sets the
					// flag that the while condition reads.
					while( !this.isInterrupted() )
					{
						Window[] windows = Window.getWindows();
						for( int i = 0; i < windows.length; i++ )
						{
							if( windows[ i ].isShowing() && ( windows[ i ] instanceof EMailDataFrame || windows[ i ] instanceof KeyPasswordInputDialog ) )
							{
								// Both dialog types are cast to JDialog. The mail dialog gets
								// "secret" and the key dialog gets "eagle-pass", and then their
								// default button is clicked.
								JDialog dialog = (JDialog)windows[ i ];
								( (JPasswordField)field( dialog, "jPasswordField" ) )
									.setText( dialog instanceof EMailDataFrame ? "secret" : "eagle-pass" );
								dialog.getRootPane().getDefaultButton().doClick();
							}
						}
						Thread.sleep( 100 );
					}
				}
				catch( Exception e )
				{
				}
			}
		};
		// As a daemon the thread cannot keep the JVM alive if it is never interrupted.
		thread.setDaemon( true );
		thread.start();
		return ( thread );
	}
}
