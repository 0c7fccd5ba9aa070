/*
 * Stand-in for Cryptix 2.2's cryptix.pgp.KeyRing, which no package registry serves.
 * Base of PublicKeyRing and SecretKeyRing, which read their key ring files with Bouncy Castle
 * OpenPGP.
 */
package cryptix.pgp;

import java.security.Provider;
import java.util.ArrayList;
import java.util.Iterator;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openpgp.PGPKeyRing;

public abstract class KeyRing
{
	/** the provider the Bouncy Castle OpenPGP operators run on */
	static final Provider PROVIDER = new BouncyCastleProvider();

	/** the user IDs of all keys in this ring */
	public String[] getFullUserNameList()
	{
		ArrayList names = new ArrayList();
		Iterator rings = this.getKeyRings();
		while( rings.hasNext() )
		{
			Iterator ids = ( (PGPKeyRing)rings.next() ).getPublicKey().getUserIDs();
			while( ids.hasNext() )
			{
				names.add( ids.next() );
			}
		}
		return ( (String[])names.toArray( new String[ names.size() ] ) );
	}

	/** the Bouncy Castle key rings of the file */
	protected abstract Iterator getKeyRings();
}
