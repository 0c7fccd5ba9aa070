/*
 * Stand-in for Xalan-J 1's org.apache.xalan.xslt.XSLTProcessor, which no package registry serves.
 * Hands on to TrAX on Xalan 2 (org.apache.xalan.processor.TransformerFactoryImpl), which accepts
 * Java extension functions in class-name namespaces such as de.dalladex.eagle.transform.util.Counter.
 * As in Xalan 1, the XML declaration of the result ends with a line break.
 */
package org.apache.xalan.xslt;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.xalan.processor.TransformerFactoryImpl;
import org.apache.xpath.objects.XObject;
import org.apache.xpath.objects.XString;
import org.xml.sax.SAXException;

public class XSLTProcessor
{
	/** Stylesheet parameters for the next process call */
	protected HashMap parameters = new HashMap();

	public XString createXString( String value )
	{
		return ( new XString( value ) );
	}

	public void setStylesheetParam( String key, XObject value )
	{
		// Only the string value is kept, so every parameter reaches the stylesheet as a string,
		// where Xalan 1 passed the XObject itself.
		this.parameters.put( key, value.str() );
	}

	/**
	 * Transforms the XML with the stylesheet and writes the result to the target.
	 */
	public void process( XSLTInputSource xmlSource, XSLTInputSource xslStylesheet, XSLTResultTarget resultTarget )
			throws SAXException
	{
		StringWriter writer = new StringWriter();
		try
		{
			// Xalan 2 only prints errors by default; Xalan 1 threw them
			ErrorListener errorListener = new ErrorListener()
			{
				public void warning( TransformerException e )
				{
					System.err.println( e.getMessageAndLocation() );
				}

				public void error( TransformerException e ) throws TransformerException
				{
					throw e;
				}

				public void fatalError( TransformerException e ) throws TransformerException
				{
					throw e;
				}
			};
			TransformerFactoryImpl factory = new TransformerFactoryImpl();
			factory.setErrorListener( errorListener );
			Transformer transformer = factory.newTransformer( new StreamSource( xslStylesheet.getCharacterStream() ) );
			transformer.setErrorListener( errorListener );
			Iterator iterator = this.parameters.entrySet().iterator();
			while ( iterator.hasNext() )
			{
				Map.Entry entry = (Map.Entry) iterator.next();
				transformer.setParameter( (String) entry.getKey(), entry.getValue() );
			}
			transformer.transform( new StreamSource( xmlSource.getCharacterStream() ), new StreamResult( writer ) );
			String result = writer.toString();
			// Xalan 2 writes the content straight after the declaration
			if ( result.startsWith( "<?xml" ) )
			{
				int end = result.indexOf( "?>" ) + 2;
				if ( end == result.length() || "\r\n".indexOf( result.charAt( end ) ) < 0 )
				{
					result = result.substring( 0, end ) + "\n" + result.substring( end );
				}
			}
			resultTarget.getCharacterStream().write( result );
			resultTarget.getCharacterStream().flush();
		}
		catch ( TransformerException e )
		{
			throw new SAXException( e.getMessageAndLocation(), e );
		}
		catch ( IOException e )
		{
			throw new SAXException( e );
		}
	}
}
