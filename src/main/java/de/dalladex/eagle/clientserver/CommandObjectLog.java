package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The class that defines the command object for logging the result of a
 * command for further client-server communication. That class contains some
 * methods to easily create command objects.
 * 
 */
public class CommandObjectLog extends CommandObject implements Serializable {

	protected ArrayList logToLog = null;
	protected ErrorObject errorObjectToLog = null;
	/**
	 * The value -1 marks unset. Values come from CommandConstants command types and modes.
	 */
	protected int commandTypeToLog = -1, modeToLog = -1;
	protected long runningTime = 0;

	public CommandObjectLog(ArrayList logToLog, ErrorObject errorObjectToLog,
		int commandTypeToLog, int modeToLog, long startTime) {
		super(null, null);
		this.logToLog = logToLog;
		this.errorObjectToLog = errorObjectToLog;
		this.commandTypeToLog = commandTypeToLog;
		this.modeToLog = modeToLog;
		// The running time is fixed when this object is built. For example, a startTime of 1000
		// and a current time of 4500 give 3500 ms.
		this.runningTime = System.currentTimeMillis() - startTime;
	}

	public int getRunningTime() {
		// The cast to int truncates durations over about 24.8 days of milliseconds.
		return ((int) this.runningTime);
	}

	public ArrayList getLogToLog() {
		return (this.logToLog);
	}

	public ErrorObject getErrorObjectToLog() {
		return (this.errorObjectToLog);
	}

	public int getModeToLog() {
		return (this.modeToLog);
	}

	/**
	 * Clears the request data (the big one :-) )
	 */
	public void clearClientData() {
		// The command type and mode are kept after clearing.
		this.logToLog = null;
		this.errorObjectToLog = null;
	}

	/**
	 * Returns the command type of that object
	 */
	public int getCommandType() {
		return (CommandConstants.COMMAND_LOG);
	}

	public int getCommandTypeToLog() {
		return (this.commandTypeToLog);
	}

	/** Returns the request text (identifier of the entry in a log file) */
	public String getRequestText() {
		return ("Log data");
	}
}
