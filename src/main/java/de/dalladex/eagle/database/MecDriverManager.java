package de.dalladex.eagle.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens connections to the database of an Eagle server: protocol://host:port, the server's
 * default database, user SA without password.
 */
public class MecDriverManager
{
	protected static final String USER = "SA";
	protected static final String PASSWORD = "";

	/**
	 * Opens a connection; a failure is shown by the SQLExceptionHandler and thrown on.
	 */
	public static Connection getConnection( String host, int port, String protocol ) throws SQLException
	{
		try
		{
			return ( getConnectionWithoutErrorHandling( host, port, protocol ) );
		}
		catch ( SQLException e )
		{
			SQLExceptionHandler.handle( e );
			// The exception is printed with its whole chain first and then rethrown unchanged, so
			// callers still get the failure.
			throw e;
		}
	}

	/**
	 * Opens a connection and leaves a failure to the caller.
	 */
	public static Connection getConnectionWithoutErrorHandling( String host, int port, String protocol ) throws SQLException
	{
		return ( DriverManager.getConnection( protocol + "://" + host + ":" + port, USER, PASSWORD ) );
	}
}
