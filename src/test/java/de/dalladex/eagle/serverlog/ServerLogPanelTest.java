/*
 * Sends two log commands to a running TestServer, then opens ServerLogPanel against the server's
 * database and inspects its table model. The panel reads its rows when setProperties is called, so
 * both requests are sent first. beforeClose is called once the checks are done.
 */
package de.dalladex.eagle.serverlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.TestServer;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObjectLog;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.eagle.properties.ProductProperties;

import java.util.ArrayList;

import org.junit.Test;

public class ServerLogPanelTest
{
	/** Requests logged by the server show up in the module's table, newest first */
	@Test
	public void loggedRequestsAreListed() throws Exception
	{
		TestServer server = new TestServer();
		server.start();
		try
		{
			ArrayList log = new ArrayList();
			log.add( "sent order.edi" );
			server.sender().sendRequest( new CommandObjectLog( new ArrayList(), new ErrorObject(),
				CommandConstants.COMMAND_EDI2XML, CommandConstants.MODE_SCRIPT, System.currentTimeMillis() ) );
			// Spaces the two requests apart in time, so the FTP entry is the newer one and, newest
			// first, lands in row 0.
			Thread.sleep( 20 );
			server.sender().sendRequest( new CommandObjectLog( log, new ErrorObject(),
				CommandConstants.COMMAND_FTP_SEND, CommandConstants.MODE_MANUAL, System.currentTimeMillis() - 1500 ) );
			EagleProperties properties = new EagleProperties( new ProductProperties() );
			// Only the database protocol and the server's name and database port are set; the
			// panel reaches the database through these.
			properties.setProperty( "VALUE_DB_PROTOCOL", "jdbc:hsqldb:hsql" );
			ActualServerInfo serverInfo = new ActualServerInfo();
			serverInfo.serverName = "localhost";
			serverInfo.dbPort = server.dbPort();
			ServerLogPanel panel = new ServerLogPanel();
			panel.setProperties( properties, null, null, null, serverInfo );
			assertEquals( 2, panel.model.getRowCount() );
			assertEquals( System.getProperty( "user.name" ), panel.model.getValueAt( 0, 0 ) );
			// Column 5 joins mode and command, e.g. MODE_MANUAL with COMMAND_FTP_SEND gives
			// "Manual: FTP: send file".
			assertEquals( "Manual: FTP: send file", panel.model.getValueAt( 0, 5 ) );
			assertEquals( "Script: EDI to XML", panel.model.getValueAt( 1, 5 ) );
			assertTrue( ( (Integer) panel.model.getValueAt( 0, 6 ) ).intValue() >= 1500 );
			// The detail lines sent with the request come back unchanged in the row.
			assertEquals( log, ( (LogRow) panel.model.array.get( 0 ) ).details );
			panel.beforeClose();
		}
		finally
		{
			server.stop();
		}
	}
}
