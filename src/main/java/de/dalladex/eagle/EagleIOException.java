package de.dalladex.eagle;

/**
 * A file or stream could not be read or written.
 */
public class EagleIOException extends EagleException
{

	/**
	 * Only a message is kept; no cause is attached.
	 */
	public EagleIOException( String message )
	{
		super( message );
	}
}
