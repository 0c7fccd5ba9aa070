package de.dalladex.eagle.address;

/**
 * A company of the address book. The name is its key in the database, so it is not changed
 * after the company was created.
 */
public class CompanyObject
{
	/**
	 * There is no setter for the name. Renaming would lose the database row and the companyname
	 * stored with its persons.
	 */
	protected String name = null;
	protected String street = null;
	protected String zipCode = null;
	protected String city = null;

	public CompanyObject( String name, String street, String zipCode, String city )
	{
		this.name = name;
		this.street = street;
		this.zipCode = zipCode;
		this.city = city;
	}

	public String getName()
	{
		return ( this.name );
	}

	public String getStreet()
	{
		return ( this.street );
	}

	public String getZipCode()
	{
		return ( this.zipCode );
	}

	public String getCity()
	{
		return ( this.city );
	}

	public void setStreet( String street )
	{
		this.street = street;
	}

	public void setZipCode( String zipCode )
	{
		this.zipCode = zipCode;
	}

	public void setCity( String city )
	{
		this.city = city;
	}

	/** The label of the company in the tree and in the dialogs */
	public String toString()
	{
		return ( this.name );
	}
}
