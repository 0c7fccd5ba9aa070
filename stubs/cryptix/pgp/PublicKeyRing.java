/*
 * Stand-in for Cryptix 2.2's cryptix.pgp.PublicKeyRing, which no package registry serves.
 * Reads a public key ring file (PGP 2.x or OpenPGP) into a Bouncy Castle PGPPublicKeyRingCollection.
 */
package cryptix.pgp;

import cryptix.security.rsa.PublicKey;
import cryptix.util.EmailAddress;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.operator.jcajce.JcaKeyFingerprintCalculator;

public class PublicKeyRing extends KeyRing
{
	protected PGPPublicKeyRingCollection rings = null;

	public PublicKeyRing( InputStream in ) throws IOException
	{
		try
		{
			this.rings = new PGPPublicKeyRingCollection( PGPUtil.getDecoderStream( in ),
				new JcaKeyFingerprintCalculator() );
		}
		catch( PGPException e )
		{
			throw new IOException( e.getMessage(), e );
		}
	}

	protected Iterator getKeyRings()
	{
		return ( this.rings.getKeyRings() );
	}

	/** the encryption key of the first key whose user ID is this address, or null */
	public PublicKey getKey( EmailAddress address )
	{
		Iterator rings = this.rings.getKeyRings();
		while( rings.hasNext() )
		{
			PGPPublicKeyRing ring = (PGPPublicKeyRing)rings.next();
			Iterator ids = ring.getPublicKey().getUserIDs();
			while( ids.hasNext() )
			{
				if( address.matches( (String)ids.next() ) )
				{
					return ( this.getEncryptionKey( ring ) );
				}
			}
		}
		return ( null );
	}

	/** the encryption key of the first key whose user ID contains the text, or null */
	public PublicKey getKey( String userId )
	{
		Iterator rings = this.rings.getKeyRings( userId, true, true );
		if( rings.hasNext() )
		{
			return ( this.getEncryptionKey( (PGPPublicKeyRing)rings.next() ) );
		}
		return ( null );
	}

	/** the (sub)key of a ring that can encrypt */
	protected PublicKey getEncryptionKey( PGPPublicKeyRing ring )
	{
		Iterator keys = ring.getPublicKeys();
		while( keys.hasNext() )
		{
			PGPPublicKey key = (PGPPublicKey)keys.next();
			if( key.isEncryptionKey() )
			{
				return ( new PublicKey( key ) );
			}
		}
		return ( null );
	}

	/** the public key with this key ID, or null */
	PGPPublicKey getPGPPublicKey( long keyId ) throws PGPException
	{
		return ( this.rings.getPublicKey( keyId ) );
	}
}
