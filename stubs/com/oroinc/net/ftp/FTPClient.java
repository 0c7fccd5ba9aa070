/*
 * Stand-in for NetComponents' com.oroinc.net.ftp.FTPClient, which no package registry serves.
 * Hands on to commons-net's org.apache.commons.net.ftp.FTPClient, which has the same members.
 */
package com.oroinc.net.ftp;

public class FTPClient extends org.apache.commons.net.ftp.FTPClient
{
}
