package de.dalladex.eagle.database;

import java.sql.SQLException;

/**
 * Reports database errors on System.out.
 */
public class SQLExceptionHandler
{
	/**
	 * Prints the exception and the ones chained to it.
	 */
	public static void handle( SQLException e )
	{
		// Follows getNextException() until null, so a null argument prints nothing and each
		// chained error gets one line.
		while ( e != null )
		{
			System.out.println( "SQL error: " + e.getMessage() + " (SQL state " + e.getSQLState() + ", error code " + e.getErrorCode() + ")" );
			e = e.getNextException();
		}
	}
}
