/*
 * Stand-in for Xalan-J 1's org.apache.xalan.xslt.XSLTInputSource, which no package registry
 * serves. Hands on to SAX's InputSource; XSLTProcessor reads its character stream.
 */
package org.apache.xalan.xslt;

import java.io.Reader;

import org.xml.sax.InputSource;

public class XSLTInputSource extends InputSource
{
	public XSLTInputSource( Reader reader )
	{
		super( reader );
	}
}
