/*
 * Stand-in for Cryptix 2.2's cryptix.security.rsa.SecretKey, which no package registry serves.
 * Hands on to an unlocked Bouncy Castle PGPPrivateKey and its PGPPublicKey (the key a message is
 * signed with).
 */
package cryptix.security.rsa;

import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;

public class SecretKey
{
	protected PGPPrivateKey privateKey = null;
	protected PGPPublicKey publicKey = null;

	public SecretKey( PGPPrivateKey privateKey, PGPPublicKey publicKey )
	{
		this.privateKey = privateKey;
		this.publicKey = publicKey;
	}

	public PGPPrivateKey getPGPPrivateKey()
	{
		return ( this.privateKey );
	}

	public PGPPublicKey getPGPPublicKey()
	{
		return ( this.publicKey );
	}
}
