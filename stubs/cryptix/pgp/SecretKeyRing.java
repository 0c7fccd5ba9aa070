/*
 * Stand-in for Cryptix 2.2's cryptix.pgp.SecretKeyRing, which no package registry serves.
 * Reads a secret key ring file (PGP 2.x or OpenPGP) into a Bouncy Castle PGPSecretKeyRingCollection
 * and unlocks its keys with Bouncy Castle's passphrase decryptor.
 */
package cryptix.pgp;

import cryptix.security.rsa.SecretKey;
import cryptix.util.EmailAddress;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.operator.jcajce.JcaKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPDigestCalculatorProviderBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePBESecretKeyDecryptorBuilder;

public class SecretKeyRing extends KeyRing
{
	protected PGPSecretKeyRingCollection rings = null;

	public SecretKeyRing( InputStream in ) throws IOException
	{
		try
		{
			this.rings = new PGPSecretKeyRingCollection( PGPUtil.getDecoderStream( in ),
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

	/**
	 * the signing key of the first key whose user ID is this address, or null;
	 * a wrong passphrase throws
	 */
	public SecretKey getKey( EmailAddress address, Passphrase passphrase ) throws PGPException
	{
		Iterator rings = this.rings.getKeyRings();
		while( rings.hasNext() )
		{
			PGPSecretKey key = ( (PGPSecretKeyRing)rings.next() ).getSecretKey();
			Iterator ids = key.getUserIDs();
			while( ids.hasNext() )
			{
				if( address.matches( (String)ids.next() ) )
				{
					return ( unlock( key, passphrase ) );
				}
			}
		}
		return ( null );
	}

	/**
	 * the signing key of the first key whose user ID contains the text, or null;
	 * a wrong passphrase throws
	 */
	public SecretKey getKey( String userId, Passphrase passphrase ) throws PGPException
	{
		Iterator rings = this.rings.getKeyRings( userId, true, true );
		if( rings.hasNext() )
		{
			return ( unlock( ( (PGPSecretKeyRing)rings.next() ).getSecretKey(), passphrase ) );
		}
		return ( null );
	}

	/** the secret key with this key ID, or null */
	PGPSecretKey getPGPSecretKey( long keyId ) throws PGPException
	{
		return ( this.rings.getSecretKey( keyId ) );
	}

	/** decrypts a secret key with the passphrase; a wrong passphrase throws */
	static SecretKey unlock( PGPSecretKey key, Passphrase passphrase ) throws PGPException
	{
		try
		{
			return ( new SecretKey( key.extractPrivateKey( new JcePBESecretKeyDecryptorBuilder(
				new JcaPGPDigestCalculatorProviderBuilder().setProvider( PROVIDER ).build() )
				.setProvider( PROVIDER ).build( passphrase.toCharArray() ) ), key.getPublicKey() ) );
		}
		catch( PGPException e )
		{
			throw new PGPException( "Wrong passphrase for key " + Long.toHexString( key.getKeyID() ), e );
		}
	}
}
