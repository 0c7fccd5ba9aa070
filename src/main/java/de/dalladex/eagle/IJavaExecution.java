package de.dalladex.eagle;

import java.io.PrintStream;

/**
 * A class the server runs with a parameter array, writing its messages to out.
 */
public interface IJavaExecution
{

	/**
	 * Any Throwable may escape, so callers have to catch Errors as well.
	 */
	public void start( PrintStream out, Object[] parameter ) throws Throwable;
}
