/*
 * Stand-in for Cryptix 2.2's cryptix.security.rsa.PublicKey, which no package registry serves.
 * Hands on to a Bouncy Castle PGPPublicKey (the key a message is encrypted for).
 */
package cryptix.security.rsa;

import org.bouncycastle.openpgp.PGPPublicKey;

public class PublicKey
{
	protected PGPPublicKey key = null;

	public PublicKey( PGPPublicKey key )
	{
		this.key = key;
	}

	public PGPPublicKey getPGPPublicKey()
	{
		return ( this.key );
	}
}
