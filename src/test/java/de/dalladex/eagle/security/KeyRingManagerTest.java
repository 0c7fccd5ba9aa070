/*
 * Tests KeyRingManager's PGP handling with key rings generated here rather than the shipped ones.
 * makeKeyRings writes one RSA key per user ID into matching public and secret ring files. The main
 * test loads these rings into a sender and a receiver manager, then encrypts and signs text for
 * the partner. It decrypts the result with the partner's passphrase and checks the signer reported
 * on System.out. A wrong passphrase on either side must fail with a message starting "Wrong
 * passphrase".
 */
package de.dalladex.eagle.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.security.KeyPairGenerator;
import java.util.Date;

import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPKeyPair;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPDigestCalculatorProviderBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPKeyPair;
import org.bouncycastle.openpgp.operator.jcajce.JcePBESecretKeyEncryptorBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * PGP through KeyRingManager with key rings made here: one RSA key for the sender, one for the
 * receiver, both in a public and a secret ring file.
 */
public class KeyRingManagerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** writes a public and a secret ring holding an RSA key for each user ID, locked with its passphrase */
	public static void makeKeyRings( File pubRing, File secRing, String[] userIds, String[] passphrases ) throws Exception
	{
		// 1024-bit RSA keeps key generation quick; the same generator makes a new pair for each
		// user ID.
		KeyPairGenerator generator = KeyPairGenerator.getInstance( "RSA" );
		generator.initialize( 1024 );
		// This SHA-1 calculator is passed both as the secret key's checksum calculator and to the
		// passphrase encryptor.
		PGPDigestCalculator sha1 = new JcaPGPDigestCalculatorProviderBuilder().build().get( HashAlgorithmTags.SHA1 );
		FileOutputStream pub = new FileOutputStream( pubRing );
		FileOutputStream sec = new FileOutputStream( secRing );
		// userIds and passphrases are read by the same index, so passphrases needs at least as
		// many entries as userIds, or an ArrayIndexOutOfBoundsException ends the loop. Keys are
		// appended in order, so the first user ID comes first in each ring.
		for( int i = 0; i < userIds.length; i++ )
		{
			PGPKeyPair pair = new JcaPGPKeyPair( PGPPublicKey.RSA_GENERAL, generator.generateKeyPair(), new Date() );
			// A positive certification of the user ID, signed with SHA-256, with the secret part
			// locked by AES-256 under the passphrase.
			PGPSecretKey key = new PGPSecretKey( PGPSignature.POSITIVE_CERTIFICATION, pair, userIds[ i ], sha1, null, null,
				new JcaPGPContentSignerBuilder( PGPPublicKey.RSA_GENERAL, HashAlgorithmTags.SHA256 ),
				new JcePBESecretKeyEncryptorBuilder( PGPEncryptedData.AES_256, sha1 ).build( passphrases[ i ].toCharArray() ) );
			key.getPublicKey().encode( pub );
			key.encode( sec );
		}
		pub.close();
		sec.close();
	}

	/** The installation's key rings are empty files, which hold no keys */
	@Test
	public void shippedKeyRingsAreEmpty() throws Exception
	{
		// Paths are relative to the working directory, so this test expects to run from the
		// project root.
		assertEquals( 0, new KeyRingManager( new FileInputStream( "src/main/eagle/security/pubring.pgp" ),
			new FileInputStream( "src/main/eagle/security/secring.pgp" ) ).getKeyList().length );
	}

	@Test
	public void encryptedAndSignedTextDecryptsForTheReceiver() throws Exception
	{
		File pubRing = this.folder.newFile( "pubring.pgp" );
		File secRing = this.folder.newFile( "secring.pgp" );
		makeKeyRings( pubRing, secRing, new String[]{ "Eagle <eagle@localhost>", "Partner <partner@localhost>" },
			new String[]{ "eagle-pass", "partner-pass" } );
		// Lines end in CR LF and the text is compared exactly after the round trip, so line
		// endings must survive encryption and decryption.
		String text = "UNA:+.? 'UNB+UNOC:3+SENDER+RECEIVER'\r\nUNZ+1'\r\n";

		KeyRingManager sender = new KeyRingManager( new FileInputStream( pubRing ), new FileInputStream( secRing ) );
		assertEquals( 2, sender.getKeyList().length );
		// The first key also has its secret part in the secret ring, so it is listed as a full key
		// pair.
		assertEquals( KeyRingManager.PGPKeyEntry.KEY_PAIR, sender.getKeyList()[ 0 ].type );
		String armoured = sender.encryptAndSign( text, "eagle@localhost", "eagle-pass", "partner@localhost" );
		assertTrue( armoured.startsWith( "-----BEGIN PGP MESSAGE-----" ) );
		// The plaintext must not appear anywhere in the armoured output.
		assertTrue( armoured.indexOf( "UNB+UNOC" ) < 0 );

		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		String plain = null;
		// decryptSigned reports the signer on System.out, so output is captured here and restored
		// in finally.
		System.setOut( new PrintStream( printed, true ) );
		try
		{
			KeyRingManager receiver = new KeyRingManager( new FileInputStream( pubRing ), new FileInputStream( secRing ) );
			// The receiver loads the same rings and so holds the partner's secret key, which
			// partner-pass unlocks.
			plain = receiver.decryptSigned( new ByteArrayInputStream( armoured.getBytes( "US-ASCII" ) ), "partner-pass" );
		}
		finally
		{
			System.setOut( stdout );
		}
		assertEquals( text, plain );
		assertTrue( printed.toString(), printed.toString().indexOf( "signed by Eagle <eagle@localhost>" ) >= 0 );

		try
		{
			new KeyRingManager( new FileInputStream( pubRing ), new FileInputStream( secRing ) )
				.decryptSigned( new ByteArrayInputStream( armoured.getBytes( "US-ASCII" ) ), "wrong" );
			fail( "decrypted with a wrong passphrase" );
		}
		catch( Exception e )
		{
			// Any exception type is accepted, but its message must start with "Wrong passphrase".
			assertTrue( e.getMessage(), e.getMessage().startsWith( "Wrong passphrase" ) );
		}
		try
		{
			sender.encryptAndSign( text, "eagle@localhost", "wrong", "partner@localhost" );
			fail( "signed with a wrong passphrase" );
		}
		catch( Exception e )
		{
			assertTrue( e.getMessage(), e.getMessage().startsWith( "Wrong passphrase" ) );
		}
	}
}
