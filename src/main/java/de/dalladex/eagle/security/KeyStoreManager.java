/*
 * Wraps a single java.security.KeyStore. The constructor registers a crypto provider and creates
 * an empty store of the given type, and loadKeyStore fills that store from a stream. The other
 * methods then read, add, delete or export entries, and writeKeyStore saves the result. The store
 * must be loaded before anything else, because KeyStore rejects size, alias and entry calls until
 * load has run. The read methods catch every exception and return a fallback (the current date, 0,
 * false, an empty list or an "UNKNOWN" text); import, export, load and write pass their exceptions
 * on.
 */
package de.dalladex.eagle.security;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;

public class KeyStoreManager 
{
	/**
	 * Shared by every method; it cannot answer size, alias or entry calls until loadKeyStore has
	 * run.
	 */
	protected KeyStore keyStore                 = null;
	protected String keyStoreType			    = null;
	
	/**
	 * Loads the provider class by name and adds it to the JCA provider list; addProvider returns
	 * -1 without error when a provider of that name is already installed. getInstance then takes
	 * the first registered provider that supports keyStoreType, which need not be the one just
	 * added.
	 */
	public KeyStoreManager(String cryptoProvider, String keyStoreType) throws Exception
	{
		//load class
		Class providerClass = Class.forName(cryptoProvider);
		//instantiate and register the provider
        Provider provider = (Provider) providerClass.newInstance();
        Security.addProvider(provider);
 		keyStore = KeyStore.getInstance(keyStoreType);
 		this.keyStoreType = keyStoreType;
	}

	/** returns the creation date of the passed alias*/
	public Date getCreationDate(String alias)
	{
		try
		{		
			// An unknown alias gives null from KeyStore, which is returned as is; any exception,
			// such as an unloaded store, yields the current time instead.
			return(this.keyStore.getCreationDate(alias));
		}catch(Exception e)
		{
			return(new Date());
		}
	}
	
	/** deletes an alias from the keystore*/
	public void delete(String alias)
	{
		try
		{
			// Failures are ignored, and the removal exists only in memory until writeKeyStore
			// saves the store.
			this.keyStore.deleteEntry(alias);
		}catch(Exception e){;}
	}
	
	public void addNewKeyPair(String alias, String algorithm, int keyLength, char[] privateKeyPassword) throws Exception
	{
		throw new Exception("addNewKeyPair(): Not yet implemented");
	}
	
	/** loads a new keyStore*/
	public void loadKeyStore(InputStream inputStreamKeyStore, char[] password) throws Exception
	{
		// A null stream initialises an empty store; this call has to come before every other
		// method except the constructor.
		keyStore.load(inputStreamKeyStore, password);		
	}
	
	public void writeKeyStore(OutputStream outputStreamKeyStore, char[] password) throws Exception
	{
		// Saves the in-memory state, including imports and deletions, protected by the given
		// password.
		keyStore.store(outputStreamKeyStore, password);
	}
	
	/** counts the entries in the current key storage*/
	public int countEntries()
	{
		try
		{
			// Returns 0 while the store is unloaded, because size() throws then.
			return(keyStore.size());
		}catch(Exception e){;}
		return(0);
	}
	
	public boolean isKeyEntry(String alias)
	{
		try
		{
			// False for certificate-only entries and also when the store is unloaded.
			return(keyStore.isKeyEntry(alias));
		}catch(Exception e){;}
		return(false);
	}
	
	public boolean isCertificateEntry(String alias)
	{
		try
		{
			return(keyStore.isCertificateEntry(alias));
		}catch(Exception e){;}
		return(false);
	}
	
	/**Returns the certificate algorithm type*/
	public String getCertificateInfo(String alias)
	{
		try
		{
			// For an alias without a certificate, getCertificate returns null, getPublicKey
			// throws, and the result is "UNKNOWN: java.lang.NullPointerException"; an RSA
			// certificate gives "RSA".
			Certificate cert = keyStore.getCertificate(alias);
			PublicKey publicKey = cert.getPublicKey();
			return(publicKey.getAlgorithm());
		}catch(Exception e)
		{
			return("UNKNOWN: "+e);
		}
	}
	
	/** Returns the aliases of the current keystore*/
	public ArrayList getAliases()
	{
		ArrayList list = new ArrayList();
		try
		{
			// Each alias is added as a string; if the store is unloaded, the list comes back
			// empty.
			Enumeration e = keyStore.aliases();
			while(e.hasMoreElements())
			{
				list.add(e.nextElement().toString());
			}			
		}catch(Exception e)
		{
			//no aliases to add
		}		
		return(list);
	}
	
	/** imports a certificate from a inputstream*/
	public void importCertificate(String alias, InputStream inputStream) throws Exception
	{
		// Reads one X.509 certificate, DER or PEM encoded; setCertificateEntry replaces an
		// existing certificate entry under the same alias.
		CertificateFactory factory = CertificateFactory.getInstance("X.509");		
		Certificate cert = factory.generateCertificate(inputStream);
		keyStore.setCertificateEntry(alias, cert);
	}
		
	/** exports a certificate to a given output stream*/
	public void exportCertificate(String alias, OutputStream outputStream) throws Exception
	{
		// An unknown alias makes cert null and throws; the stream is closed after writing, so the
		// caller must not use it again.
		Certificate cert = keyStore.getCertificate(alias);
		byte[] certBytes = cert.getEncoded();
		outputStream.write(certBytes);
		outputStream.flush();
		outputStream.close();
	}
	
	public static void main(String[] args) 
	{
		try
		{
			// Shows the required order: construct with provider class and store type, load, then
			// query aliases.
			KeyStoreManager keyStoreManager = new KeyStoreManager("com.sun.crypto.provider.SunJCE", "JCEKS");
			keyStoreManager.loadKeyStore( new FileInputStream("c:/java/jce/myKeyStore"), new String("xxxxxx").toCharArray());
			
			System.out.println("Keystore loaded successfully.");
			ArrayList aliases = keyStoreManager.getAliases();
			System.out.println("Aliases stored in the Keystore:");
			for(int i = 0; i < aliases.size(); i++)
				System.out.println(aliases.get(i));
		}catch(Exception e)
		{
			System.out.println("Exception: "+e);
		}
	}
	
}
