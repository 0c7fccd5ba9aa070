package de.dalladex.util;

/**
 * Starts an external command; the caller does not wait for it.
 */
public class Exec {

	public Exec() {
	}

	public void start( String commandLine ) throws Exception {
		Runtime.getRuntime().exec( commandLine );
	}

	/** Starts the program with its arguments, each passed on as one argument */
	public void start( String[] command ) throws Exception {
		Runtime.getRuntime().exec( command );
	}
}
