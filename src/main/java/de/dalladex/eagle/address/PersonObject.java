package de.dalladex.eagle.address;

/**
 * A contact person of a company in the address book.
 */
public class PersonObject
{
	/** Key of the person in the database; -1 until the person is written */
	protected int id = -1;
	/**
	 * Fixed at construction; writePerson stores its name only when inserting.
	 */
	protected CompanyObject parentCompany = null;
	protected String lastName = null;
	protected String firstName = null;
	protected String eMail = null;
	protected String tel = null;

	public PersonObject( CompanyObject parentCompany, String lastName, String firstName, String eMail, String tel )
	{
		this.parentCompany = parentCompany;
		this.lastName = lastName;
		this.firstName = firstName;
		this.eMail = eMail;
		this.tel = tel;
	}

	public int getId()
	{
		return ( this.id );
	}

	public void setId( int id )
	{
		this.id = id;
	}

	public CompanyObject getParentCompany()
	{
		return ( this.parentCompany );
	}

	public String getLastName()
	{
		return ( this.lastName );
	}

	public String getFirstName()
	{
		return ( this.firstName );
	}

	public String getEMail()
	{
		return ( this.eMail );
	}

	public String getTel()
	{
		return ( this.tel );
	}

	public void setLastName( String lastName )
	{
		this.lastName = lastName;
	}

	public void setFirstName( String firstName )
	{
		this.firstName = firstName;
	}

	public void setEMail( String eMail )
	{
		this.eMail = eMail;
	}

	public void setTel( String tel )
	{
		this.tel = tel;
	}

	/** The label of the person in the tree and in the delete question */
	public String toString()
	{
		// For example, "Last, First". A null or empty first name gives only the last name.
		if ( this.firstName == null || this.firstName.length() == 0 )
		{
			return ( this.lastName );
		}
		return ( this.lastName + ", " + this.firstName );
	}
}
