/*
 * Runs AddressAccessDB against the database of a TestServer, which is started in its own JVM, and
 * checks the close box of the company edit dialog. The first test writes and edits, reads back
 * through a second connection, and deletes. The second test needs no server.
 */
package de.dalladex.eagle.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import de.dalladex.eagle.TestServer;
import de.dalladex.eagle.database.MecDriverManager;
import de.dalladex.util.MecResourceBundle;

import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.ResourceBundle;

import org.junit.Test;

public class AddressAccessDBTest
{
	/**
	 * A company with two persons, written and edited, reads back through a new connection as after
	 * a restart of the client; deleting one person leaves the other
	 */
	@Test
	public void companyWithTwoPersons() throws Exception
	{
		// start is outside the try block. If the server does not come up, start stops the process
		// itself and throws, so the finally block only has to end a server that is running.
		TestServer server = new TestServer();
		server.start();
		try
		{
			Connection connection = MecDriverManager.getConnection( "localhost", server.dbPort(), "jdbc:hsqldb:hsql" );
			AddressAccessDB access = new AddressAccessDB( connection );
			CompanyObject company = new CompanyObject( "Dalladex", "Hauptstr. 1", "10115", "Berlin" );
			access.writeCompany( company );
			PersonObject anna = new PersonObject( company, "Meier", "Anna", "anna@example.org", "030 1" );
			PersonObject otto = new PersonObject( company, "Schulz", "Otto", "otto@example.org", "030 2" );
			// Otto is written before Anna, yet the list read back begins with Meier, so the
			// expected order is not the order of writing.
			access.writePerson( otto );
			access.writePerson( anna );
			// Writing the same company and person objects a second time must change their rows
			// rather than add rows: one company comes back with Potsdam, and Otto comes back with
			// the new number.
			company.setCity( "Potsdam" );
			access.writeCompany( company );
			otto.setTel( "030 3" );
			access.writePerson( otto );
			connection.close();

			// A fresh connection and access object make the values come from the database, not
			// from objects held by the first access.
			connection = MecDriverManager.getConnection( "localhost", server.dbPort(), "jdbc:hsqldb:hsql" );
			access = new AddressAccessDB( connection );
			ArrayList companies = access.getAllCompanies();
			assertEquals( "[Dalladex]", companies.toString() );
			company = (CompanyObject) companies.get( 0 );
			assertEquals( "Hauptstr. 1 10115 Potsdam", company.getStreet() + " " + company.getZipCode() + " " + company.getCity() );
			ArrayList persons = access.getAllPersons( company );
			assertEquals( "[Meier, Anna, Schulz, Otto]", persons.toString() );
			// Index 1 is Otto, given the order asserted just above.
			otto = (PersonObject) persons.get( 1 );
			assertEquals( "otto@example.org 030 3", otto.getEMail() + " " + otto.getTel() );
			assertEquals( company, otto.getParentCompany() );

			// Anna is deleted first and Otto is still found. Both persons are gone before their
			// company is deleted, after which no company is left.
			access.deletePerson( (PersonObject) persons.get( 0 ) );
			assertEquals( "[Schulz, Otto]", access.getAllPersons( company ).toString() );
			access.deletePerson( otto );
			access.deleteCompany( company );
			assertEquals( 0, access.getAllCompanies().size() );
			connection.close();
		}
		finally
		{
			// stop waits for the process to end, so the fixed RMI port is free for the next test
			// that starts a TestServer.
			server.stop();
		}
	}

	/** Closing the edit dialog with the window's close box cancels like the Cancel button */
	@Test
	public void closeBoxCancels()
	{
		MecResourceBundle rb = (MecResourceBundle) ResourceBundle.getBundle( "de.dalladex.eagle.address.ResourceBundleAddress" );
		PanelCompany panel = new PanelCompany( rb );
		ExternalOkFrame frame = new ExternalOkFrame( null, false, panel, null, "company", rb );
		assertNotNull( panel.getCompany() );
		// dispatchEvent hands the event straight to the frame, so the assertion below sees the
		// close box's effect without waiting on the event queue.
		frame.dispatchEvent( new WindowEvent( frame, WindowEvent.WINDOW_CLOSING ) );
		assertNull( panel.getCompany() );
	}
}
