/*
 * Starts an EagleServer through TestServer and sends it info, log and shutdown requests over RMI.
 * It checks the replies, the serverlog table in the server's database and its server.log file. The
 * second test needs no server: it only checks the log text that properties requests build on the
 * client.
 */
package de.dalladex.eagle.clientserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.TestServer;
import de.dalladex.eagle.database.MecDriverManager;
import de.dalladex.util.rmi.RMISender;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Properties;

import org.junit.Test;

public class EagleServerTest
{
	/** Info and log requests reach the running server; the shutdown request ends it */
	@Test
	public void infoLogAndShutdown() throws Exception
	{
		TestServer server = new TestServer();
		// Set before start, because TestServer writes its eagle.properties only in start.
		server.setProperty( "VALUE_LOG_TO_FILE", "TRUE" );
		server.start();
		try
		{
			RMISender sender = server.sender();
			// The server's reply is cast back to the command type that was sent, and the info is
			// read from it.
			Properties info = ( (CommandObjectInfo) sender.sendRequest( new CommandObjectInfo() ) ).getProperties();
			assertEquals( "Eagle 2.0 17", info.getProperty( "SERVER_VERSION" ) );
			assertEquals( "1", info.getProperty( "DB_VERSION" ) );
			String[] rows = { "SERVER_ADDRESS", "BUILD_DATE", "UP_TIME", "USER", "OS", "JVM", "XML_PARSER",
				"XSLT_PROCESSOR", "FO_PROCESSOR" };
			// These values change with the run and the machine, so only their presence is checked;
			// the row name is the message if one is missing.
			for ( int i = 0; i < rows.length; i++ )
			{
				assertNotNull( rows[i], info.getProperty( rows[i] ) );
			}

			ArrayList log = new ArrayList();
			log.add( "converted 3 messages" );
			ErrorObject errorObject = new ErrorObject();
			// One warning is counted, and the serverlog row below must show it.
			errorObject.incWarnings();
			sender.sendRequest( new CommandObjectLog( log, errorObject, CommandConstants.COMMAND_EDI2XML,
				CommandConstants.MODE_MANUAL, System.currentTimeMillis() ) );
			Connection connection = MecDriverManager.getConnection( "localhost", server.dbPort(), "jdbc:hsqldb:hsql" );
			ResultSet result = connection.createStatement().executeQuery(
				"SELECT requestType, warnings, mode, details FROM serverlog" );
			// The test expects the first serverlog row to be the log request just sent.
			assertTrue( result.next() );
			assertEquals( 1, result.getInt( 1 ) );
			assertEquals( 1, result.getInt( 2 ) );
			assertEquals( 3, result.getInt( 3 ) );
			// details comes back through getObject equal to the ArrayList, so the list is stored
			// as an object and not as text.
			assertEquals( log, result.getObject( 4 ) );
			connection.close();
			String logFile = new String( Files.readAllBytes( new File( server.home(), "server.log" ).toPath() ) );
			assertTrue( logFile, logFile.contains( "converted 3 messages" ) );

			sender.sendRequest( new CommandObjectShutdownServer() );
			// Polls for up to about ten seconds (100 tries, 100 ms apart) until the server stops
			// answering.
			for ( int i = 0; i < 100 && sender.hostIsAlive(); i++ )
			{
				Thread.sleep( 100 );
			}
			assertFalse( sender.hostIsAlive() );
		}
		finally
		{
			// This still runs after the shutdown; destroy has no effect on a process that has
			// already ended, and waitFor then returns at once.
			server.stop();
		}
	}

	/** A properties request is logged as such on the client */
	@Test
	public void propertiesRequestText()
	{
		// One argument gives "Request properties" and two give "Set properties". Each log line
		// starts with a bracketed part, so only its end is compared.
		assertTrue( new CommandObjectProperties( 6 ).getLog().get( 0 ).toString().endsWith( "] Request properties" ) );
		assertTrue( new CommandObjectProperties( 7, null ).getLog().get( 0 ).toString().endsWith( "] Set properties" ) );
	}
}
