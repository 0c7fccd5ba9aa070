/*
 * Stand-in for Cryptix 2.2's cryptix.pgp.KeyRing, which no package registry serves.
 * Base of PublicKeyRing and SecretKeyRing, which read their key ring files with Bouncy Castle
 * OpenPGP.
 */
package cryptix.pgp;

import java.security.Provider;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public abstract class KeyRing
{
	/** the provider the Bouncy Castle OpenPGP operators run on */
	static final Provider PROVIDER = new BouncyCastleProvider();

	/** the user IDs of all keys in this ring */
	public abstract String[] getFullUserNameList();
}
