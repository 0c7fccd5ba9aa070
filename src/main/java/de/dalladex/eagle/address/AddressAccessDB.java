/*
 * Reads and writes companies and persons through one JDBC connection supplied by the caller. Reads
 * build lists of CompanyObject or PersonObject. writeCompany updates a company by name or inserts
 * it, and writePerson inserts a person or updates it by id. Persons are linked to companies
 * through the companyname column. Every method catches SQLException, passes it to
 * SQLExceptionHandler.handle and returns normally. Callers therefore get a partial or empty list,
 * or an unapplied write, instead of an exception. The connection is never closed or committed
 * here.
 */
package de.dalladex.eagle.address;

import de.dalladex.eagle.database.SQLExceptionHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Reads and writes the companies and persons of the address book in the server's database
 * (tables company and person). Database errors go to the SQLExceptionHandler.
 */
public class AddressAccessDB
{
	protected Connection connection = null;

	public AddressAccessDB( Connection connection )
	{
		this.connection = connection;
	}

	/** Returns all companies (CompanyObject), ordered by name */
	public ArrayList getAllCompanies()
	{
		// A raw list; every element is a CompanyObject.
		ArrayList companies = new ArrayList();
		try
		{
			PreparedStatement statement = this.connection.prepareStatement(
				"SELECT name, street, zipcode, city FROM company ORDER BY name" );
			ResultSet result = statement.executeQuery();
			// Columns are read by position in SELECT order, so changing the column list means
			// changing these indexes. After an error the list keeps the rows read so far.
			while ( result.next() )
			{
				companies.add( new CompanyObject( result.getString( 1 ), result.getString( 2 ),
					result.getString( 3 ), result.getString( 4 ) ) );
			}
			result.close();
			statement.close();
		}
		catch ( SQLException e )
		{
			SQLExceptionHandler.handle( e );
		}
		return ( companies );
	}

	/** Returns the persons (PersonObject) of a company, ordered by name */
	public ArrayList getAllPersons( CompanyObject company )
	{
		ArrayList persons = new ArrayList();
		try
		{
			PreparedStatement statement = this.connection.prepareStatement(
				"SELECT id, lastname, firstname, email, tel FROM person WHERE companyname = ? ORDER BY lastname, firstname" );
			// Persons are matched only by the company's name.
			statement.setString( 1, company.getName() );
			ResultSet result = statement.executeQuery();
			while ( result.next() )
			{
				PersonObject person = new PersonObject( company, result.getString( 2 ), result.getString( 3 ),
					result.getString( 4 ), result.getString( 5 ) );
				// The database key is stored, so a later writePerson updates the row instead of
				// inserting a new one.
				person.setId( result.getInt( 1 ) );
				persons.add( person );
			}
			result.close();
			statement.close();
		}
		catch ( SQLException e )
		{
			SQLExceptionHandler.handle( e );
		}
		return ( persons );
	}

	/** Updates the company with this name, or inserts it when there is none */
	public void writeCompany( CompanyObject company )
	{
		try
		{
			PreparedStatement statement = this.connection.prepareStatement(
				"UPDATE company SET street = ?, zipcode = ?, city = ? WHERE name = ?" );
			statement.setString( 1, company.getStreet() );
			statement.setString( 2, company.getZipCode() );
			statement.setString( 3, company.getCity() );
			statement.setString( 4, company.getName() );
			// executeUpdate returns the number of changed rows; 0 means no company has this name,
			// so it is inserted below.
			int rows = statement.executeUpdate();
			statement.close();
			if ( rows == 0 )
			{
				statement = this.connection.prepareStatement(
					"INSERT INTO company ( name, street, zipcode, city ) VALUES ( ?, ?, ?, ? )" );
				statement.setString( 1, company.getName() );
				statement.setString( 2, company.getStreet() );
				statement.setString( 3, company.getZipCode() );
				statement.setString( 4, company.getCity() );
				statement.executeUpdate();
				statement.close();
			}
		}
		catch ( SQLException e )
		{
			SQLExceptionHandler.handle( e );
		}
	}

	/** Inserts a new person and keeps its key, or updates a person that was written before */
	public void writePerson( PersonObject person )
	{
		try
		{
			// An id below 0, such as the initial -1, marks a person never written.
			if ( person.getId() < 0 )
			{
				PreparedStatement statement = this.connection.prepareStatement(
					"INSERT INTO person ( companyname, lastname, firstname, email, tel ) VALUES ( ?, ?, ?, ?, ? )",
					Statement.RETURN_GENERATED_KEYS );
				statement.setString( 1, person.getParentCompany().getName() );
				statement.setString( 2, person.getLastName() );
				statement.setString( 3, person.getFirstName() );
				statement.setString( 4, person.getEMail() );
				statement.setString( 5, person.getTel() );
				statement.executeUpdate();
				// The first column of the generated keys is taken as the new id. Setting it makes
				// a second writePerson an update.
				ResultSet keys = statement.getGeneratedKeys();
				keys.next();
				person.setId( keys.getInt( 1 ) );
				keys.close();
				statement.close();
			}
			else
			{
				PreparedStatement statement = this.connection.prepareStatement(
					"UPDATE person SET lastname = ?, firstname = ?, email = ?, tel = ? WHERE id = ?" );
				statement.setString( 1, person.getLastName() );
				statement.setString( 2, person.getFirstName() );
				statement.setString( 3, person.getEMail() );
				statement.setString( 4, person.getTel() );
				statement.setInt( 5, person.getId() );
				statement.executeUpdate();
				statement.close();
			}
		}
		catch ( SQLException e )
		{
			SQLExceptionHandler.handle( e );
		}
	}

	public void deletePerson( PersonObject person )
	{
		try
		{
			// A person never written has id -1 and matches no row.
			PreparedStatement statement = this.connection.prepareStatement( "DELETE FROM person WHERE id = ?" );
			statement.setInt( 1, person.getId() );
			statement.executeUpdate();
			statement.close();
		}
		catch ( SQLException e )
		{
			SQLExceptionHandler.handle( e );
		}
	}

	/** Deletes the company; its persons must be deleted before */
	public void deleteCompany( CompanyObject company )
	{
		try
		{
			// Persons point to the company by companyname, which is why they must be removed
			// first.
			PreparedStatement statement = this.connection.prepareStatement( "DELETE FROM company WHERE name = ?" );
			statement.setString( 1, company.getName() );
			statement.executeUpdate();
			statement.close();
		}
		catch ( SQLException e )
		{
			SQLExceptionHandler.handle( e );
		}
	}
}
