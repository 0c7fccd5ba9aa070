/*
 * Exception for EDI-to-XML conversion errors; the two-argument form adds the offending node's path
 * from Tags.getNodePath in front of the message.
 */
package de.dalladex.eagle.converter.edixml;

import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.converter.Tags;

import org.w3c.dom.Node;

public class EagleEdiXMLException extends EagleException
{
	public EagleEdiXMLException(){super();}

	public EagleEdiXMLException( String msg, Node node )
	{
		super( Tags.getNodePath( node ) + ": " + msg );
	}

	public EagleEdiXMLException( String msg )
	{
		super( msg );
	}
}
