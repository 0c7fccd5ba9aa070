/*
 * Wraps one JDBC connection and at most one open result set behind string-returning calls. The
 * order is establishConnection, then executeQuery, then next to advance rows and getValue to read
 * columns of the current row. SQL errors are printed rather than thrown. Setup and query calls
 * return "", and next returns "TRUE" or "FALSE".
 */
package de.dalladex.eagle.transform.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**Class for SQL select access of RDMS databases using JDBC*/
public class RDMSAccess{

	protected Connection connection = null;
	protected ResultSet resultSet = null;


	/**
	 * Creates a new instance of RDMSAccess
	 */
	public RDMSAccess() {
	}
	
	
	/**Set up the connection to the database*/
	public String establishConnection( String driver, String dbURL, String username, String password ){
		// A missing driver class is only printed, and the connection attempt still goes ahead.
		this.registerDriver( driver );
		try{
            		this.connection = DriverManager.getConnection( dbURL, username, password );
		}catch( SQLException e ){
			System.out.println( this.getClass().getName() + ".establishConnection(): " + e );
		}
		return( "" );
	}
	
	/**Set up the connection to the database*/
	public String establishConnection( String dbURL, String username, String password ){
		try{
            this.connection = DriverManager.getConnection( dbURL, username, password );
		}catch( SQLException e ){
			System.out.println( this.getClass().getName() + ".establishConnection(): " + e );
		}
		return( "" );
	}

	/**Load the JDBC driver class
	*@param driver Loads the driver class in driver
	*/
	protected void registerDriver( String driver ){
		// Load the driver
		try {
			Class.forName( driver );
		} catch (ClassNotFoundException e) {
			System.out.println( "Fatal: JDBC driver " + driver + " NOT found!" );
		}
	}

	public String executeQuery( String selectString ){
		// Closing the statement that produced the previous result set also closes that result set,
		// freeing it before the new query runs.
		if( this.resultSet != null ){
			try{
				this.resultSet.getStatement().close();
			}catch( SQLException e ){
				System.out.println( this.getClass().getName() + ".executeQuery(): " + e );
			}
			this.resultSet = null;
		}
		Statement statement = null;
		try{
			statement = this.connection.createStatement();
			statement.setEscapeProcessing( true );
			this.resultSet = statement.executeQuery( selectString );
		}catch( SQLException e ){
			System.out.println( this.getClass().getName() + ".executeQuery(): " + e );
			// On failure the new statement is closed and resultSet stays null, so next returns
			// "FALSE" afterwards.
			if( statement != null ){
				try{
					statement.close();
				}catch( SQLException closeException ){
					System.out.println( this.getClass().getName() + ".executeQuery(): " + closeException );
				}
			}
		}
		return( "" );
	}


	public String next(){
		boolean more = false;
		try{
			// The null check lets next answer "FALSE" before any successful query instead of
			// throwing.
			more = this.resultSet != null && this.resultSet.next();
		}catch( SQLException e ){
			System.out.println( this.getClass().getName() + ".next(): " + e );
		}
		if (more){
			return( "TRUE" );
		}else{
			return( "FALSE" );
		}
	}
	
	public String getValue( String columnName ){
		try{
			// Reads from the row positioned by the most recent next call that returned "TRUE".
			return( this.resultSet.getString( columnName ) );
		}catch( SQLException e ){
			System.out.println( this.getClass().getName() + ".getValue():" + e );
			return( "" );
		}
	}

}
