/*
 * Stand-in for Cryptix 2.2's cryptix.util.EmailAddress, which no package registry serves.
 * Holds the address that cryptix.pgp.PublicKeyRing/SecretKeyRing look a Bouncy Castle key up by.
 */
package cryptix.util;

public class EmailAddress
{
	protected String address = null;

	public EmailAddress( String address )
	{
		this.address = address;
	}

	/** true if the user ID is this address or holds it as "<address>" */
	public boolean matches( String userId )
	{
		String id = userId.toLowerCase();
		String address = this.address.toLowerCase();
		return ( id.equals( address ) || id.indexOf( "<" + address + ">" ) >= 0 );
	}

	public String toString()
	{
		return ( this.address );
	}
}
