/*
 * Stand-in for NetComponents' com.oroinc.net.ftp.FTPReply, which no package registry serves.
 * Hands on to commons-net's org.apache.commons.net.ftp.FTPReply.
 */
package com.oroinc.net.ftp;

public final class FTPReply
{
	private FTPReply()
	{
	}

	public static boolean isPositiveCompletion( int reply )
	{
		return ( org.apache.commons.net.ftp.FTPReply.isPositiveCompletion( reply ) );
	}
}
