/*
 * Stand-in for Cryptix 2.2's cryptix.pgp.ArmouredMessage, which no package registry serves.
 * Encrypts and signs a text, or decrypts and checks one, as an ASCII-armoured OpenPGP message
 * with Bouncy Castle OpenPGP (AES-256 with integrity packet, SHA-256 one-pass signature). The
 * literal data hold one byte for each char of the text (ISO-8859-1).
 */
package cryptix.pgp;

import cryptix.security.rsa.PublicKey;
import cryptix.security.rsa.SecretKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPOnePassSignature;
import org.bouncycastle.openpgp.PGPOnePassSignatureList;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.jcajce.JcaPGPObjectFactory;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentVerifierBuilderProvider;
import org.bouncycastle.openpgp.operator.jcajce.JcePGPDataEncryptorBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePublicKeyDataDecryptorFactoryBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePublicKeyKeyEncryptionMethodGenerator;
import org.bouncycastle.util.io.Streams;

public class ArmouredMessage
{
	protected String ciphertext = null;
	protected String plaintext = null;
	protected boolean authenticated = false;
	protected String signedBy = null;

	/**
	 * Signs the text with the signer's key and encrypts it for the recipients' keys
	 * (a Vector of PublicKey)
	 */
	public ArmouredMessage( String msg, SecretKey signer, Vector recipients ) throws Exception
	{
		PGPEncryptedDataGenerator encryptor = new PGPEncryptedDataGenerator(
			new JcePGPDataEncryptorBuilder( SymmetricKeyAlgorithmTags.AES_256 )
			.setWithIntegrityPacket( true ).setSecureRandom( new SecureRandom() ).setProvider( KeyRing.PROVIDER ) );
		for( int i = 0; i < recipients.size(); i++ )
		{
			encryptor.addMethod( new JcePublicKeyKeyEncryptionMethodGenerator(
				( (PublicKey)recipients.elementAt( i ) ).getPGPPublicKey() ).setProvider( KeyRing.PROVIDER ) );
		}
		PGPSignatureGenerator signature = new PGPSignatureGenerator( new JcaPGPContentSignerBuilder(
			signer.getPGPPublicKey().getAlgorithm(), HashAlgorithmTags.SHA256 ).setProvider( KeyRing.PROVIDER ),
			signer.getPGPPublicKey() );
		signature.init( PGPSignature.BINARY_DOCUMENT, signer.getPGPPrivateKey() );
		byte[] data = msg.getBytes( StandardCharsets.ISO_8859_1 );
		signature.update( data );

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ArmoredOutputStream armour = new ArmoredOutputStream( bytes );
		OutputStream encrypted = encryptor.open( armour, new byte[ 4096 ] );
		signature.generateOnePassVersion( false ).encode( encrypted );
		PGPLiteralDataGenerator literal = new PGPLiteralDataGenerator();
		OutputStream literalOut = literal.open( encrypted, PGPLiteralData.BINARY, "",
			data.length, new Date() );
		literalOut.write( data );
		literal.close();
		signature.generate().encode( encrypted );
		encryptor.close();
		armour.close();
		this.ciphertext = bytes.toString( "US-ASCII" );
	}

	/**
	 * Decrypts an armoured message with a secret key of the glob and checks its signature with a
	 * public key of the glob
	 */
	public ArmouredMessage( String armoured, KeyGlob keys, Passphrase passphrase ) throws Exception
	{
		JcaPGPObjectFactory factory = new JcaPGPObjectFactory( PGPUtil.getDecoderStream(
			new ByteArrayInputStream( armoured.getBytes( StandardCharsets.US_ASCII ) ) ) );
		Object object = factory.nextObject();
		if( !( object instanceof PGPEncryptedDataList ) )
		{
			object = factory.nextObject();
		}
		PGPPublicKeyEncryptedData encrypted = null;
		PGPSecretKey secretKey = null;
		Iterator iterator = ( (PGPEncryptedDataList)object ).getEncryptedDataObjects();
		while( secretKey == null && iterator.hasNext() )
		{
			Object data = iterator.next();
			if( data instanceof PGPPublicKeyEncryptedData )
			{
				encrypted = (PGPPublicKeyEncryptedData)data;
				secretKey = keys.getSecretKey( encrypted.getKeyID() );
			}
		}
		if( secretKey == null )
		{
			throw new PGPException( "No secret key found for this message." );
		}
		InputStream clear = encrypted.getDataStream( new JcePublicKeyDataDecryptorFactoryBuilder()
			.setProvider( KeyRing.PROVIDER ).build( SecretKeyRing.unlock( secretKey, passphrase ).getPGPPrivateKey() ) );
		factory = new JcaPGPObjectFactory( clear );
		object = factory.nextObject();
		if( object instanceof PGPCompressedData )
		{
			factory = new JcaPGPObjectFactory( ( (PGPCompressedData)object ).getDataStream() );
			object = factory.nextObject();
		}
		PGPOnePassSignature onePass = null;
		if( object instanceof PGPOnePassSignatureList )
		{
			onePass = ( (PGPOnePassSignatureList)object ).get( 0 );
			object = factory.nextObject();
		}
		byte[] data = Streams.readAll( ( (PGPLiteralData)object ).getInputStream() );
		this.plaintext = new String( data, StandardCharsets.ISO_8859_1 );
		if( onePass != null )
		{
			PGPSignature signature = ( (PGPSignatureList)factory.nextObject() ).get( 0 );
			PGPPublicKey signer = keys.getPublicKey( onePass.getKeyID() );
			if( signer != null )
			{
				onePass.init( new JcaPGPContentVerifierBuilderProvider().setProvider( KeyRing.PROVIDER ), signer );
				onePass.update( data );
				this.authenticated = onePass.verify( signature );
				Iterator ids = signer.getUserIDs();
				this.signedBy = ids.hasNext() ? (String)ids.next() : Long.toHexString( signer.getKeyID() );
			}
		}
		// checked after the last packet was read: the check reads the rest of the data
		if( encrypted.isIntegrityProtected() && !encrypted.verify() )
		{
			throw new PGPException( "Message failed integrity check." );
		}
	}

	public String ciphertext()
	{
		return ( this.ciphertext );
	}

	public String plaintext()
	{
		return ( this.plaintext );
	}

	/** true if the message carries a signature that a known public key confirms */
	public boolean authenticated()
	{
		return ( this.authenticated );
	}

	/** the user ID of the signer, or null */
	public String signedBy()
	{
		return ( this.signedBy );
	}
}
