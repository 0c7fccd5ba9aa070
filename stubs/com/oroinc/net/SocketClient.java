/*
 * Stand-in for NetComponents' com.oroinc.net.SocketClient, which no package registry serves.
 * Hands on to commons-net's org.apache.commons.net.SocketClient.
 */
package com.oroinc.net;

public abstract class SocketClient extends org.apache.commons.net.SocketClient
{
}
