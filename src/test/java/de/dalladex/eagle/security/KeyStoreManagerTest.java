/*
 * Builds a JCEKS key store holding two AES secret keys in a temporary folder. It then runs
 * KeyStoreManager's main in a child JVM and checks the console output for the load message and
 * both aliases.
 */
package de.dalladex.eagle.security;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KeyStoreManagerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** main, run as the README says, lists the aliases of the JCEKS key store it names */
	@Test
	public void mainListsAliases() throws Exception
	{
		// Placed below the temporary root, which is also the child's working directory, so the
		// relative path c:/java/jce/myKeyStore resolves to this file wherever that path is not
		// absolute.
		File file = new File( this.folder.getRoot(), "c:/java/jce/myKeyStore" );
		file.getParentFile().mkdirs();
		KeyStore keyStore = KeyStore.getInstance( "JCEKS" );
		// Loading from null creates an empty store to fill.
		keyStore.load( null, null );
		KeyStore.PasswordProtection password = new KeyStore.PasswordProtection( "xxxxxx".toCharArray() );
		keyStore.setEntry( "orderkey", new KeyStore.SecretKeyEntry( KeyGenerator.getInstance( "AES" ).generateKey() ), password );
		keyStore.setEntry( "invoicekey", new KeyStore.SecretKeyEntry( KeyGenerator.getInstance( "AES" ).generateKey() ), password );
		FileOutputStream out = new FileOutputStream( file );
		keyStore.store( out, "xxxxxx".toCharArray() );
		out.close();

		// The child reuses this JVM's class path; --add-exports makes the JDK's internal
		// com.sun.crypto.provider package accessible to class path code.
		ProcessBuilder builder = new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/java",
			"--add-exports", "java.base/com.sun.crypto.provider=ALL-UNNAMED", "-cp", System.getProperty( "java.class.path" ),
			KeyStoreManager.class.getName() );
		builder.directory( this.folder.getRoot() );
		// Merging stderr into stdout puts any error of the child into the assertion message.
		builder.redirectErrorStream( true );
		Process process = builder.start();
		// Reading all output before waitFor keeps the child from blocking on a full pipe.
		String output = new String( process.getInputStream().readAllBytes() );
		process.waitFor();
		assertTrue( output, output.contains( "Keystore loaded successfully." ) );
		// Each alias must start a line of its own.
		assertTrue( output, output.contains( "\norderkey" ) && output.contains( "\ninvoicekey" ) );
	}
}
