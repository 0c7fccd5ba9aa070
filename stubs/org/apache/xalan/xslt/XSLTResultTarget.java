/*
 * Stand-in for Xalan-J 1's org.apache.xalan.xslt.XSLTResultTarget, which no package registry
 * serves. Holds the Writer that XSLTProcessor writes the result to.
 */
package org.apache.xalan.xslt;

import java.io.Writer;

/**
 * Only Writer targets here, unlike Xalan-J 1.
 */
public class XSLTResultTarget
{
	protected Writer writer = null;

	public XSLTResultTarget( Writer writer )
	{
		this.writer = writer;
	}

	public Writer getCharacterStream()
	{
		return ( this.writer );
	}
}
