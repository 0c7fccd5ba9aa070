package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.ftp.FTPObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The class that defines the command object for ftp receiver tasks for further
 * client-server communication. That class contains some methods to easily create
 * command objects.
 * 
 * 
 */
public class CommandObjectFTPReceive extends CommandObjectFTP implements
	Serializable {
	/**
	 * Creates new CommandObject for an ftp transfer
	 * 
	 * @param ftpObject
	 *            FTP object of the command
	 */
	public CommandObjectFTPReceive(FTPObject ftpObject) {
		// Passing null log and error object makes the base constructor create fresh ones.
		super(ftpObject, null, null);
	}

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
	public CommandObjectFTPReceive(FTPObject ftpObject, ArrayList log,
		ErrorObject errorObject) {
		super(ftpObject, log, errorObject);
	}

	/**
	 * Returns the command type of that object
	 */
	public int getCommandType() {
		return (CommandConstants.COMMAND_FTP_RECEIVE);
	}

	/**
	 * Returns the request text (identifier of the entry in a log file)
	 */
	public String getRequestText() {
		return ("Receive FTP data");
	}
}
