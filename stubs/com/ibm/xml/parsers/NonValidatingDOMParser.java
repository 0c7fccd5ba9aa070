/*
 * Stand-in for IBM XML4J's com.ibm.xml.parsers.NonValidatingDOMParser, which no package registry
 * serves. Hands on to the Xerces 1.4.4 org.apache.xerces.parsers.DOMParser, with validation and
 * the loading of the external DTD switched off.
 */
package com.ibm.xml.parsers;

import org.apache.xerces.parsers.DOMParser;

import org.xml.sax.SAXException;

public class NonValidatingDOMParser extends DOMParser
{
	public NonValidatingDOMParser()
	{
		super();
		try
		{
			this.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
		}
		catch( SAXException e )
		{
			System.out.println( "Warning: Unable to switch off the external DTD: " + e );
		}
	}
}
