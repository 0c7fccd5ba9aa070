/*
 * Stand-in for Cryptix 2.2's cryptix.pgp.Passphrase, which no package registry serves.
 * Holds the passphrase that unlocks a Bouncy Castle secret key.
 */
package cryptix.pgp;

public class Passphrase
{
	protected String passphrase = null;

	public Passphrase( String passphrase )
	{
		this.passphrase = passphrase;
	}

	/** the passphrase as Bouncy Castle's decryptor builders want it */
	public char[] toCharArray()
	{
		return ( this.passphrase.toCharArray() );
	}
}
