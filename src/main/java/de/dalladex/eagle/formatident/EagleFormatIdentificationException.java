package de.dalladex.eagle.formatident;

import de.dalladex.eagle.EagleException;

/**
 * This exception is thrown if the format can't be identified
 */
public class EagleFormatIdentificationException extends EagleException
{
/**
 * Thrown by identifiers when version, release or message cannot be read. StandardIdentifier
 * catches it and tries the next class.
 */
public EagleFormatIdentificationException()
{
	super();
}
public EagleFormatIdentificationException(String s)
{
    super(s);
}

}
