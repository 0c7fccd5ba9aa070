/*
 * Records one row per served request in a serverlog database table. The constructor opens a
 * connection from the given properties and keeps it in a field. write then inserts a timestamped
 * row through that connection, so the constructor must have succeeded before any write. SQL errors
 * in write are passed to a shared handler instead of being thrown to the caller.
 */
package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.database.MecDriverManager;
import de.dalladex.eagle.database.SQLExceptionHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

public class ServerLog {

    protected Connection connection = null;

    public ServerLog( Properties properties ) throws SQLException{
        // Connects to localhost on the port and protocol named in the properties. A missing or
        // non-numeric port value fails in the Integer constructor with a NumberFormatException.
        this.connection = MecDriverManager.getConnectionWithoutErrorHandling( "localhost",
                new Integer(properties.getProperty( "VALUE_DB_SERVER_PORT" )),
                properties.getProperty( "VALUE_DB_PROTOCOL" ));
    };

    public void write( String user, int request, int errors, int warnings, int runningTime, String clientOS,
                      String clientName, String clientAddress, ArrayList details, int mode ){
        try{
            PreparedStatement statement = this.connection.prepareStatement( "INSERT INTO serverlog"+
                "(timestamp,userName,requestType,errors,warnings,runningTime,clientOS,clientName,clientAddress,details,mode)"+
                "VALUES(?,?,?,?,?,?,?,?,?,?,?)" );
            // The row time is the server clock at the moment of the insert, not a value from the
            // caller.
            Timestamp timeStamp = new Timestamp( new Date().getTime() );
            statement.setTimestamp( 1, timeStamp );
            statement.setString( 2, user );
            statement.setInt( 3, request );
            statement.setInt( 4, errors );
            statement.setInt( 5, warnings );
            statement.setInt( 6, runningTime );
            statement.setString( 7, clientOS );
            statement.setString( 8, clientName );
            statement.setString( 9, clientAddress );
            // The details list is handed over as a plain object, so how it is stored is left to
            // the JDBC driver.
            statement.setObject( 10, details );
            statement.setInt( 11, mode );
            statement.executeUpdate();
            statement.close();
        }catch( SQLException e ){
            SQLExceptionHandler.handle( e );
        }
    }
}
