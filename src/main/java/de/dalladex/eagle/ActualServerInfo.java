package de.dalladex.eagle;

/**
 * The server the client is connected to.
 */
public class ActualServerInfo
{

	/**
	 * Both fields are public and set directly; null and 0 mean no server is set yet.
	 */
	public String serverName = null;
	public int dbPort = 0;

	public ActualServerInfo()
	{
	}
}
