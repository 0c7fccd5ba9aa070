/*
 * Runs FTP, HTTP and RFC requests through a real server process and checks what reaches the other
 * side. The @BeforeClass method starts three things that every test shares: the server under test,
 * an in-memory FTP server on loopback port 21 with one account, and a JDK HTTP server on a free
 * loopback port that serves DATA. The FTP and RFC tests send command objects over server.sender()
 * and then inspect the reply's error count and log, the fake FTP file system or files in
 * server.home(). The HTTP test drives HttpPanel the way a user would, then reads the server's
 * request log back over JDBC.
 */
package de.dalladex.eagle.clientserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.TestHelper;
import de.dalladex.eagle.TestServer;
import de.dalladex.eagle.database.MecDriverManager;
import de.dalladex.eagle.ftp.FTPObject;
import de.dalladex.eagle.http.HttpPanel;
import de.dalladex.eagle.rfc.RFCObject;
import de.dalladex.util.MecStatusBar;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.AbstractButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockftpserver.core.socket.ServerSocketFactory;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/**
 * FTP, HTTP and RFC requests through the running server, against an FTP server, a web server and
 * the startrfc stand-in on this machine.
 */
public class CommunicationServerTest
{
	/**
	 * Three of the bytes are above 0x7F once encoded as ISO-8859-1, so the byte-for-byte
	 * comparisons below only pass if every transfer keeps the bytes unchanged and applies no
	 * character conversion.
	 */
	static final byte[] DATA = "UNA:+.? 'UNB+UNOC:3+SENDER+RECEIVER+261212:1400+1'\u00e4\u00f6\u00fc".getBytes( java.nio.charset.StandardCharsets.ISO_8859_1 );

	/**
	 * These statics are shared by all tests and are set once in startServers; localFile depends on
	 * server already running.
	 */
	static TestServer server = null;
	static FakeFtpServer ftpServer = null;
	static UnixFakeFileSystem ftpFiles = null;
	static HttpServer httpServer = null;

	@BeforeClass
	public static void startServers() throws Exception
	{
		server = new TestServer();
		// The absolute path keeps the property valid whatever working directory the server process
		// runs in.
		server.setProperty( "VALUE_START_RFC", new File( "stubs/startrfc" ).getAbsolutePath() );
		server.start();
		// FTP.connect takes no port, so the FTP server listens on the standard port 21 (loopback only)
		ftpServer = new FakeFtpServer()
		{
			{
				// The socket factory is assigned in the anonymous subclass's initializer, so it is
				// in place before start() opens the control socket; it binds that socket to
				// loopback only, with a backlog of 50.
				this.serverSocketFactory = new ServerSocketFactory()
				{
					public ServerSocket createServerSocket( int port ) throws IOException
					{
						return ( new ServerSocket( port, 50, InetAddress.getLoopbackAddress() ) );
					}
				};
			}
		};
		ftpServer.setServerControlPort( 21 );
		ftpFiles = new UnixFakeFileSystem();
		// The account's home is /edi, so a relative remote name such as "order.edi" ends up as
		// "/edi/order.edi", which is what ftpFile reads back.
		ftpFiles.add( new DirectoryEntry( "/edi" ) );
		ftpServer.setFileSystem( ftpFiles );
		ftpServer.addUserAccount( new UserAccount( "eagle", "secret", "/edi" ) );
		ftpServer.start();
		// Port 0 lets the system pick a free port; httpGetThroughPanel reads the chosen port back
		// through getAddress().
		httpServer = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), 0 ), 0 );
		httpServer.createContext( "/order.edi", new HttpHandler()
		{
			public void handle( HttpExchange exchange ) throws IOException
			{
				// The declared length equals DATA.length, so the client reads exactly those bytes
				// and the response ends cleanly when close() is called.
				exchange.sendResponseHeaders( 200, DATA.length );
				exchange.getResponseBody().write( DATA );
				exchange.close();
			}
		} );
		httpServer.start();
	}

	@AfterClass
	public static void stopServers() throws Exception
	{
		// stop(0) does not wait for open exchanges to finish. The servers stop in the reverse of
		// their start order.
		httpServer.stop( 0 );
		ftpServer.stop();
		server.stop();
	}

	/**
	 * With null data only the File object is returned and nothing is created on disk, so a
	 * download target can later be checked for existence.
	 */
	static File localFile( String name, byte[] data ) throws IOException
	{
		File file = new File( server.home(), name );
		if ( data != null )
		{
			Files.write( file.toPath(), data );
		}
		return ( file );
	}

	/**
	 * Reads straight from the fake file system rather than over FTP. A missing path or a directory
	 * fails with an exception at the cast or at the call.
	 */
	static byte[] ftpFile( String path ) throws IOException
	{
		InputStream in = ( (FileEntry) ftpFiles.getEntry( path ) ).createInputStream();
		byte[] data = in.readAllBytes();
		in.close();
		return ( data );
	}

	/**
	 * Host, user and password match the loopback binding and the account that startServers
	 * creates.
	 */
	static FTPObject ftpObject( String localFile, String remoteFile, boolean zip )
	{
		FTPObject ftpObject = new FTPObject();
		ftpObject.hostname = "127.0.0.1";
		ftpObject.username = "eagle";
		ftpObject.password = "secret";
		ftpObject.localFile = localFile;
		ftpObject.remoteFile = remoteFile;
		ftpObject.sendZip = zip;
		return ( ftpObject );
	}

	/** A file sent plain and zipped arrives on the FTP server, and a receive brings its bytes back */
	@Test
	public void ftpSendAndReceive() throws Exception
	{
		String local = localFile( "order.edi", DATA ).getPath();
		CommandObjectFTP reply = (CommandObjectFTP) server.sender().sendRequest(
			new CommandObjectFTPSend( ftpObject( local, "order.edi", false ), new ArrayList(), new ErrorObject() ) );
		// The reply's log is the failure message, so a failing assertion shows what the server
		// recorded.
		assertEquals( reply.getLog().toString(), 0, reply.getErrorObject().getErrors() );
		assertArrayEquals( DATA, ftpFile( "/edi/order.edi" ) );

		// With zip set, the remote name "zipped.edi" arrives as "/edi/zipped.edi.zip", and it
		// holds one entry named "zipped.edi" that contains the unchanged bytes.
		reply = (CommandObjectFTP) server.sender().sendRequest(
			new CommandObjectFTPSend( ftpObject( local, "zipped.edi", true ), new ArrayList(), new ErrorObject() ) );
		assertEquals( reply.getLog().toString(), 0, reply.getErrorObject().getErrors() );
		ZipInputStream zip = new ZipInputStream( new ByteArrayInputStream( ftpFile( "/edi/zipped.edi.zip" ) ) );
		ZipEntry entry = zip.getNextEntry();
		assertEquals( "zipped.edi", entry.getName() );
		assertArrayEquals( DATA, zip.readAllBytes() );

		// the server refuses a file for a directory that does not exist, and the send counts an error
		reply = (CommandObjectFTP) server.sender().sendRequest(
			new CommandObjectFTPSend( ftpObject( local, "missing/order.edi", false ), new ArrayList(), new ErrorObject() ) );
		assertEquals( reply.getLog().toString(), 1, reply.getErrorObject().getErrors() );

		// The receive fetches the order.edi that the first send in this test uploaded, so the
		// order of the steps inside the test matters.
		reply = (CommandObjectFTP) server.sender().sendRequest(
			new CommandObjectFTPReceive( ftpObject( local, "order.edi", false ), new ArrayList(), new ErrorObject() ) );
		assertEquals( reply.getLog().toString(), 0, reply.getErrorObject().getErrors() );
		assertTrue( reply.getLog().get( 0 ).toString().endsWith( "] Receive FTP data" ) );
		assertArrayEquals( DATA, reply.getReceiveData() );
	}

	/**
	 * The HTTP module fetches a page byte for byte; a URL that does not answer ends up in the
	 * server's request log with the server's message and an error
	 */
	@Test( timeout = 60000 )
	public void httpGetThroughPanel() throws Exception
	{
		// Binding a free loopback port and closing it again leaves a port with no listener, so the
		// fetch from deadUrl gets a refused connection.
		ServerSocket socket = new ServerSocket( 0, 50, InetAddress.getLoopbackAddress() );
		String deadUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/order.edi";
		socket.close();
		// Neither target exists beforehand, so the check that dead.exists() is false shows that
		// the failed fetch wrote no file.
		File page = localFile( "page.edi", null );
		File dead = localFile( "dead.edi", null );
		this.getThroughPanel( "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/order.edi", page );
		assertArrayEquals( DATA, Files.readAllBytes( page.toPath() ) );
		this.getThroughPanel( deadUrl, dead );
		assertTrue( !dead.exists() );

		// ORDER BY timestamp puts the successful fetch first (0 errors) and the refused one second
		// (1 error, with the refusal message in details).
		Connection connection = MecDriverManager.getConnection( "localhost", server.dbPort(), "jdbc:hsqldb:hsql" );
		ResultSet result = connection.createStatement().executeQuery(
			"SELECT errors, details FROM serverlog WHERE requestType = 11 ORDER BY timestamp" );
		assertTrue( result.next() );
		assertEquals( 0, result.getInt( 1 ) );
		assertTrue( result.next() );
		assertEquals( 1, result.getInt( 1 ) );
		String details = result.getObject( 2 ).toString();
		assertTrue( details, details.contains( "Connection refused" ) );
		connection.close();
	}

	/** Fills URL and file as a restart would, presses Get and closes the log window it opens */
	void getThroughPanel( final String url, final File file ) throws Exception
	{
		// The PersistenceManager subclass preloads keys class name + "0" (the file) and + "1" (the
		// URL), so setProperties restores both fields. serverName "localhost" directs the panel's
		// request to the server on this machine.
		HttpPanel panel = new HttpPanel();
		panel.setStatusBar( new MecStatusBar() );
		ActualServerInfo serverInfo = new ActualServerInfo();
		serverInfo.serverName = "localhost";
		panel.setProperties( null, null, null, new PersistenceManager()
		{
			{
				this.hashMap.put( HttpPanel.class.getName() + "0", file.getPath() );
				this.hashMap.put( HttpPanel.class.getName() + "1", url );
			}
		}, serverInfo );
		// The closer thread starts before the click so it is already watching when the log window
		// appears. join() returns once it has closed that window, and the test's 60-second timeout
		// bounds a window that never shows up.
		Thread closer = TestHelper.closeLogWindow( new StringBuffer() );
		( (AbstractButton) panel.getToolBar().getComponent( 0 ) ).doClick();
		closer.join();
	}

	/** The server runs the startrfc stand-in with the fields of the request, and the IDoc arrives */
	@Test
	public void rfcRunsStartRFC() throws Exception
	{
		byte[] idoc = "EDI_DC40  000ORDERS05 MEC_EAGLE".getBytes( "US-ASCII" );
		RFCObject rfcObject = new RFCObject();
		rfcObject.hostName = "sapd1";
		rfcObject.hostService = "00";
		rfcObject.gateway = "sapd1";
		rfcObject.gatewayService = "sapgw00";
		rfcObject.user = "eagle";
		// The password contains a space, and the assertion below expects it unquoted in the logged
		// command line: "-p my secret".
		rfcObject.password = "my secret";
		rfcObject.client = "800";
		rfcObject.language = "e";
		rfcObject.functionName = "EDI_DATA_INCOMING";
		rfcObject.port = "MEC_EAGLE";
		rfcObject.fileName = localFile( "orders.idoc", idoc ).getPath();
		CommandObjectRFC reply = (CommandObjectRFC) server.sender().sendRequest(
			new CommandObjectRFC( rfcObject, new ArrayList(), new ErrorObject() ) );
		assertEquals( reply.getLog().toString(), 0, reply.getErrorObject().getErrors() );
		// The reply can come back before the started program has written its log, so the loop
		// polls up to 100 times every 100 ms (10 s) until "copied" appears.
		File log = new File( server.home(), "startrfc.log" );
		String text = "";
		for ( int i = 0; i < 100 && !text.contains( "copied" ); i++ )
		{
			Thread.sleep( 100 );
			text = log.exists() ? new String( Files.readAllBytes( log.toPath() ) ) : "";
		}
		assertTrue( text, text.contains( "-3 -h sapd1 -s 00 -x sapgw00 -u eagle -l e -p my secret -c 800 -g sapd1 -F EDI_DATA_INCOMING -E PATHNAME=" ) );
		assertTrue( text, text.contains( " -E PORT=MEC_EAGLE" ) );
		// Pulls the PATHNAME value out of the command the reply reports; for "... -E
		// PATHNAME=/x/a.idoc -E PORT=MEC_EAGLE" the result is "/x/a.idoc".
		String path = reply.getCommand().replaceAll( ".*PATHNAME=(\\S+).*", "$1" );
		assertTrue( text, text.contains( path ) );
		// A file with that path's last name component in server.home() must hold the IDoc bytes
		// unchanged.
		assertArrayEquals( idoc, Files.readAllBytes( new File( server.home(), new File( path ).getName() ).toPath() ) );
	}

	/** An unreadable IDoc file is logged and counted as an error, also through the short constructor */
	@Test
	public void rfcUnreadableIDoc()
	{
		// No server is involved: the short constructor alone reads the file. It counts one error,
		// puts the path into the second log entry and leaves the IDoc null.
		RFCObject rfcObject = new RFCObject();
		rfcObject.fileName = "no/such/idoc";
		CommandObjectRFC command = new CommandObjectRFC( rfcObject );
		assertEquals( 1, command.getErrorObject().getErrors() );
		assertTrue( command.getLog().toString(), command.getLog().get( 1 ).toString().contains( "no/such/idoc" ) );
		assertNull( command.getIDOC() );
	}
}
