/*
 * Serializable pair of counters for the errors and warnings of a run. Callers raise them one at a
 * time or set them directly. noErrorsAndWarnings is true only when both are zero.
 */
package de.dalladex.eagle;

import java.io.Serializable;

/**
 * Counts the errors and warnings of a run; travels with the command objects.
 */
public class ErrorObject implements Serializable
{

	protected int errors = 0;
	protected int warnings = 0;

	public ErrorObject()
	{
	}

	public void incErrors()
	{
		this.errors++;
	}

	public void incWarnings()
	{
		this.warnings++;
	}

	public int getErrors()
	{
		return ( this.errors );
	}

	public int getWarnings()
	{
		return ( this.warnings );
	}

	public void setErrors( int errors )
	{
		this.errors = errors;
	}

	public void setWarnings( int warnings )
	{
		this.warnings = warnings;
	}

	public boolean noErrorsAndWarnings()
	{
		// For example, 0 errors and 1 warning give false.
		return ( this.errors == 0 && this.warnings == 0 );
	}
}
