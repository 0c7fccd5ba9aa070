package de.dalladex.eagle.security;

import cryptix.pgp.ArmouredMessage;
import cryptix.pgp.KeyGlob;
import cryptix.pgp.KeyRing;
import cryptix.pgp.Passphrase;
import cryptix.pgp.PublicKeyRing;
import cryptix.pgp.SecretKeyRing;
import cryptix.provider.Cryptix;
import cryptix.security.rsa.PublicKey;
import cryptix.security.rsa.SecretKey;
import cryptix.util.EmailAddress;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds one public and one secret PGP key ring, read from streams. It lists their user ids and
 * encrypts, signs and decrypts messages with them.
 */
public class KeyRingManager 
{
	protected SecretKeyRing secretKeyRing = null;
	protected PublicKeyRing publicKeyRing = null;
	
	public KeyRingManager( InputStream publicKR, InputStream secretKR ) throws IOException
	{
		// Security.addProvider returns -1 when a provider of that name is already installed, so
		// repeated construction registers Cryptix only once.
		Security.addProvider( new Cryptix() );
		secretKeyRing = new SecretKeyRing( secretKR );
		publicKeyRing = new PublicKeyRing( publicKR );
	}
	
	public String[] getSecretUserNameList()
	{
		return( ((KeyRing)secretKeyRing).getFullUserNameList() );	
	}
	
	public String[] getPublicUserNameList()
	{
		return( ((KeyRing)publicKeyRing).getFullUserNameList() );	
	}
	
	public String decryptSigned( InputStream signed, String passphrase ) throws Exception
	{
		DataInputStream in = new DataInputStream( signed );
		String line = null;
		StringBuffer buf = new StringBuffer();
		// readLine strips the line terminators, so every line, including the last, gets "\r\n"
		// appended.
		while( (line=in.readLine()) != null )
		{
			buf.append( line+"\r\n" );
		}
		// The caller's stream is closed here.
		signed.close();
		
		// Both rings are combined so the message can look up keys in either one.
		KeyGlob keyr = new KeyGlob();
        keyr.addKeyRing(publicKeyRing);
        keyr.addKeyRing(secretKeyRing);

        ArmouredMessage msg = new ArmouredMessage( buf.toString(), keyr, new Passphrase( passphrase ) );
        if ( msg.authenticated() ) 
        {
            System.out.println( "Message was signed by "+msg.signedBy() );
        }       
		// The plaintext is returned whether or not the signature authenticated. Authentication
		// only produces a console line.
		return( msg.plaintext() );
	}

    /**
     * data: the data to encrypt and sign
     * signersEMail: the EMail address of the signers private key
     * signersPassPhrase: the pass phrase of the signers private key
     * receiversEMail: the email address to encrypt the document with
     */
    public String encryptAndSign( String data, String signersEMail, String signersPassPhrase, String receiversEMail ) throws Exception
    {
       //signers secret key
        SecretKey sk = this.secretKeyRing.getKey( new EmailAddress( signersEMail ), new Passphrase( signersPassPhrase ) );
        // The key is looked up by parsed email address first, then by the plain string. If neither
        // finds it, the method throws.
        if( sk == null )
        {
        	sk = this.secretKeyRing.getKey( signersEMail, new Passphrase( signersPassPhrase ) );
        }
        if( sk == null )
        {
        	throw( new Exception( "Could not find signers private key with email "+signersEMail+" in secret keyring." ) );
        }
        
        //pubkeys for encryption
        PublicKey pk = this.publicKeyRing.getKey( new EmailAddress( receiversEMail ) );
        // Same two-step lookup as for the signer, here in the public ring.
        if( pk == null )
        {
        	pk = this.publicKeyRing.getKey( receiversEMail );
        }
        if( pk == null )
        {
        	throw( new Exception( "Could not find receivers public key with email "+receiversEMail+" in public keyring." ) );
        }
        // The message takes a list of recipient keys; only the receiver's key is added.
        Vector publicKeyVector = new Vector();
        publicKeyVector.addElement( pk );
        
        //encrypt
        ArmouredMessage msg = new ArmouredMessage( new String( data ), sk, publicKeyVector );
        return( msg.ciphertext() ); 
    }

    /**
     * returns the different user ids in the secretkeyring and in the publickeyring
     * of this manager
     */
    public PGPKeyEntry[] getKeyList()
    {
    	// Each user id appears once in the result. An id in both rings becomes KEY_PAIR, a
    	// secret-only id KEY_SECRET, and a public-only id KEY_PUBLIC. Result order follows HashMap
    	// iteration and is unspecified.
    	String[] secret = ((KeyRing)this.secretKeyRing).getFullUserNameList();
    	String[] public_ = ((KeyRing)this.publicKeyRing).getFullUserNameList();
    	HashMap usedKeys = new HashMap(); //id is key, type is value
    	
    	//add all keys from public keyring with public-only key
    	for( int i = 0; i < public_.length; i++ )
    	{
    		// Public ids go in first so that the secret pass can detect pairs.
    		usedKeys.put( public_[ i ], new Integer( PGPKeyEntry.KEY_PUBLIC ) );
    	}
    	//add all keys from secret keyring with secret-only key. If there is a public key set a key pair
    	for( int i = 0; i < secret.length; i++ )
    	{
    		if( usedKeys.containsKey( secret[ i ] ) )
    		{
    			//secret and public key
    			usedKeys.put( secret[ i ], new Integer( PGPKeyEntry.KEY_PAIR ) );
    		}
    		else
    		{
    			//secret-only key
    			usedKeys.put( secret[ i ], new Integer( PGPKeyEntry.KEY_SECRET ) );
    		}
    	}
    	
		ArrayList entryList = new ArrayList();
		Iterator iterator = usedKeys.keySet().iterator();
		while( iterator.hasNext() )
		{
			String id = (String)iterator.next();
			int type = (Integer)usedKeys.get( id );
			PGPKeyEntry entry = new PGPKeyEntry( id, type );
			entryList.add( entry );
		}
		PGPKeyEntry[] entriesArray = new PGPKeyEntry[ entryList.size() ];
		entryList.toArray( entriesArray );
		return( entriesArray );
    }
    
    
    /*
     * item with information for a key of a keyring
     */
    public class PGPKeyEntry
    {
    	public static final int KEY_PAIR	= 1; //secret and public key
    	public static final int KEY_SECRET	= 2; //secret only
    	public static final int	KEY_PUBLIC	= 3; //public only
    			
    	public String id = null;
    	public int type = -1;
    	
    	public PGPKeyEntry( String id, int type )
    	{
    		this.id = id;
    		this.type = type;
    	}
    }
}
