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

	/** Starts the words of the command line followed by the arguments, each passed on as one argument */
	public void start( String commandLine, String[] arguments ) throws Exception {
		String[] words = commandLine.trim().split( "\\s+" );
		String[] command = new String[ words.length + arguments.length ];
		System.arraycopy( words, 0, command, 0, words.length );
		System.arraycopy( arguments, 0, command, words.length, arguments.length );
		Runtime.getRuntime().exec( command );
	}
}
