package de.dalladex.eagle.ftp;

import com.oroinc.net.SocketClient;
import com.oroinc.net.ftp.FTPClient;
import com.oroinc.net.ftp.FTPReply;

import de.dalladex.eagle.Eagle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * FTP client that sends files to and receives files from an FTP server.
 */
public class FTP extends FTPClient
{
	
	/** Output stream to log the messages*/
	protected PrintStream out = null; 
	
	public FTP( final String hostname, final String username, final String password, PrintStream out )
		throws Exception
	{
		this.out = out;
		// Checks the reply code straight after connecting, since connect can succeed while the
		// server refuses the session.
		this.connect( hostname );
		out.println( "Connected to " + hostname + "." );
		final int reply = this.getReplyCode();
		if( !FTPReply.isPositiveCompletion( reply ) )
		{
			this.disconnect();
			throw new Exception( "FTP server " + hostname + " refused connection.");
		}
		if( !this.login( username, password ))
		{
			// Logs out and disconnects after a failed login, so no open control connection is left
			// when the exception is thrown.
			this.logout();
			if( this.isConnected())
			{
				this.disconnect();
			}
			throw new Exception( "Could not log in to server as user " + username + " .");
		}
		out.println( "Remote system is " + this.getSystemName() );
		//set type to BIN
		this.setFileType( com.oroinc.net.ftp.FTPClient.BINARY_FILE_TYPE );
		out.println( "Transfer mode set to BIN" );
	}

	
	/** Tries to send a byte stream to the remote server*/
	public ZipInfo send( final int fileLength, InputStream inputStream, final String localFilename, String remoteFilename, final boolean zipFile )
		throws Exception
	{
		ZipInfo zipInfo = new ZipInfo();
		zipInfo.newLength = fileLength;
		if( zipFile )
		{
			final ByteArrayOutputStream outByte = new ByteArrayOutputStream();
			final ZipOutputStream outZip = new ZipOutputStream(outByte);
			// The zip entry keeps the remote name the file would have unzipped.
			outZip.putNextEntry(new ZipEntry(remoteFilename));
			//setting the output filename for the zip compression
			remoteFilename = remoteFilename + ".zip";
			outZip.setComment( "Created by  " + Eagle.getProductName() + " " + Eagle.getVersion() + " " + Eagle.getBuild() + " FTP client" );
			outZip.setMethod(ZipOutputStream.DEFLATED);
			outZip.setLevel(Deflater.BEST_COMPRESSION);
			//read the input stream into the zip stream until its end
			byte buffer[] = new byte[2048];
			int readBytes = 2048;
			// read returns -1 at end of stream, which ends the loop; a read of 0 bytes just loops
			// again.
			while (readBytes >= 0)
			{
				readBytes = inputStream.read(buffer);
				if (readBytes > 0)
				{
					zipInfo.oldLength += readBytes;
					outZip.write(buffer, 0, readBytes);
				}
			}
			outZip.finish();
			outZip.close();
			final byte[] outByteArray = outByte.toByteArray();
			// newLength becomes the compressed size; without zipping it stays at the fileLength
			// the caller passed, and oldLength stays 0.
			zipInfo.newLength = outByteArray.length;
			//create a new input stream from the zip byte data
			//attention! the original input stream is no longer used for FTP transfer
			//the new input stream from the zip data is used with FTP!
			inputStream = new ByteArrayInputStream(
					outByteArray);
		}
		final long actualTime = System.currentTimeMillis();
		zipInfo.newRemoteFilename = remoteFilename;
		if( !this.storeFile( remoteFilename, inputStream ) )
		{
			throw new Exception( "Could not store file " + remoteFilename + " on server." );
		}
		// The timing covers only storeFile, not the compression before it.
		zipInfo.transferTime = ( System.currentTimeMillis() - actualTime  );
		return( zipInfo );
	}
	
	/** Gets a file from FTP-Server and returns it as a byte array*/
	public byte[] receive( final String remoteFile )
		throws Exception
	{
		final ByteArrayOutputStream output = new ByteArrayOutputStream();
		final long startTime = System.currentTimeMillis();
		if( !this.retrieveFile( remoteFile, output ) )
		{
			throw new Exception( "Could not retrieve remote file " + remoteFile + " ." );
		}
		// An empty result is treated as a missing file, so a real zero-byte remote file also
		// throws.
		if( output.size() == 0 )
		{
			throw new Exception( "Remote file " + remoteFile + " does not exist.");
		}
		this.out.println( output.size() + " bytes received in " + ( System.currentTimeMillis() - startTime ) + " ms.");
		return( output.toByteArray() );
	}
	
	/** This is a substructure that returns the information about the 
	* compression for the zip sending mode.
	*/
	public class ZipInfo
	{
		/** Length of the uncompressed source data in bytes */
		public int oldLength = 0;
		/** Length of the compressed source data in bytes */
		public int newLength = 0;
		/** Name of the file that was on the remote system */
		public String newRemoteFilename = null;
		/** Elapsed time for the transfer in ms */
		public long transferTime = 0;
	}
}
