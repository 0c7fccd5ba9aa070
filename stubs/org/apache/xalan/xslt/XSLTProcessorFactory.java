/*
 * Stand-in for Xalan-J 1's org.apache.xalan.xslt.XSLTProcessorFactory, which no package registry
 * serves. Hands out an XSLTProcessor that works through TrAX on Xalan 2.
 */
package org.apache.xalan.xslt;

import org.xml.sax.SAXException;

public class XSLTProcessorFactory
{
	public static XSLTProcessor getProcessor() throws SAXException
	{
		return ( new XSLTProcessor() );
	}
}
