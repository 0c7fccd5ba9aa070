package de.dalladex.eagle.ftp;

import java.io.Serializable;

/**
 * Holds the settings of an FTP transfer.
 */
public class FTPObject implements Serializable
{
	/** FTP server host name*/
	public String hostname = null;
	
	/** FTP username */
	public String username = null;
	
	/** FTP password */
	public String password = null;

	/** Local file */
	public String localFile = null;

	/** Remote file */
	public String remoteFile = null;
	
	/** Do zip the file for the transfer or not */
	public boolean sendZip = false;

}
