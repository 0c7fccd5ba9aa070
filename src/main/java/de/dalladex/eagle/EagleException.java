package de.dalladex.eagle;

/**
 * Base class of the exceptions of the program.
 */
public class EagleException extends Exception
{

	/**
	 * The message is null with this constructor.
	 */
	public EagleException()
	{
		super();
	}

	public EagleException( String message )
	{
		super( message );
	}
}
