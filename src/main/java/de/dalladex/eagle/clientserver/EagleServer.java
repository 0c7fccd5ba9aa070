package de.dalladex.eagle.clientserver;

/**
 * The server program: database, RMI service and optional web server.
 */
public class EagleServer {

	/** Port of the RMI registry the server creates */
	public static final int RMI_PORT = 17351;

	/** Name the MecRemoteImpl is bound under */
	public static final String SERVICE_EXECUTE = "EagleExecute";
}
