package de.dalladex.util.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This interface defines the Remote method(s) to setup the RMI Server.
 *
 * @see java.rmi.Remote
 */
public interface MecRemote extends Remote {
	/** Invokes the RMI execute method. Note that this a generic
         *  method to pass any request to the server and to send back
         * the result of this request. Pass the object to execute in the argument
         * and use the return to send back the results.
	 *
         * @param requestObject Object to execute on the server site.
         * @return Result of the given request.
	 *
         * @throws RemoteException RMI Exception
         * @see java.rmi.server.UnicastRemoteObject
	 */
	public Object execute( Object requestObject)
			throws RemoteException;
}
