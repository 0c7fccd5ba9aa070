package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.ftp.FTPObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The class that defines the command object for ftp transfer for further
 * client-server communication. That class contains some methods to easily create
 * command objects.
 * 
 * 
 */
public abstract class CommandObjectFTP extends CommandObject implements
	Serializable {

	/**
	 * sendData holds the outgoing file contents. receiveData is filled after the server acts.
	 */
	protected byte sendData[] = null, receiveData[] = null;

	protected FTPObject ftpObject = null;

	/**
	 * Creates new CommandObject for an ftp transfer
	 * 
	 * @param ftpObject
	 *            FTP object of the command
	 * @param errorObject
	 *            error object used to pass cross component error informations
	 *            on the server side
	 * @param log
	 *            protocoll on the server side (e.g. a launcher writes in it
	 *            before logging to the result file)
	 */
	public CommandObjectFTP(FTPObject ftpObject, ArrayList log,
		ErrorObject errorObject) {
		super(log, errorObject);
		this.ftpObject = ftpObject;
	}

	/**
	 * Clears the request data (the big one :-) )
	 */
	public void clearClientData() {
		// receiveData and ftpObject are kept, so the result is still available after clearing.
		this.sendData = null;
	}

	/**
	 * Returns the data to send
	 */
	public byte[] getSendData() {
		return (this.sendData);
	}

	/**
	 * Sets the receiving data after server action
	 */
	public void setReceiveData(byte[] receiveData) {
		this.receiveData = receiveData;
	}

	/**
	 * Returns the receiving data after server action
	 */
	public byte[] getReceiveData() {
		return (this.receiveData);
	}

	/**
	 * Returns the previously provided client data
	 */
	public FTPObject getFTPObject() {
		return (this.ftpObject);
	}
}
