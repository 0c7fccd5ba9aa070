package de.dalladex.eagle;

/**
 * A class named in the configuration could not be instantiated.
 */
public class EagleNewInstanceException extends EagleException
{

	/**
	 * Only a message is kept; no cause is attached.
	 */
	public EagleNewInstanceException( String message )
	{
		super( message );
	}
}
