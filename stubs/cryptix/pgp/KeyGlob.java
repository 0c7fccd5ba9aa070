/*
 * Stand-in for Cryptix 2.2's cryptix.pgp.KeyGlob, which no package registry serves.
 * Collects the public and secret key rings that ArmouredMessage decrypts and checks signatures with.
 */
package cryptix.pgp;

import java.util.Vector;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;

public class KeyGlob
{
	protected Vector publicKeyRings = new Vector();
	protected Vector secretKeyRings = new Vector();

	public KeyGlob()
	{
	}

	public void addKeyRing( PublicKeyRing ring )
	{
		this.publicKeyRings.addElement( ring );
	}

	public void addKeyRing( SecretKeyRing ring )
	{
		this.secretKeyRings.addElement( ring );
	}

	/** the public key with this key ID, also from the secret rings, or null */
	PGPPublicKey getPublicKey( long keyId ) throws PGPException
	{
		for( int i = 0; i < this.publicKeyRings.size(); i++ )
		{
			PGPPublicKey key = ( (PublicKeyRing)this.publicKeyRings.elementAt( i ) ).getPGPPublicKey( keyId );
			if( key != null )
			{
				return ( key );
			}
		}
		PGPSecretKey key = this.getSecretKey( keyId );
		return ( key == null ? null : key.getPublicKey() );
	}

	/** the secret key with this key ID, or null */
	PGPSecretKey getSecretKey( long keyId ) throws PGPException
	{
		for( int i = 0; i < this.secretKeyRings.size(); i++ )
		{
			PGPSecretKey key = ( (SecretKeyRing)this.secretKeyRings.elementAt( i ) ).getPGPSecretKey( keyId );
			if( key != null )
			{
				return ( key );
			}
		}
		return ( null );
	}
}
