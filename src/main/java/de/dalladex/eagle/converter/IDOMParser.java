package de.dalladex.eagle.converter;

import java.io.IOException;
import java.io.OutputStream;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Lets ParserFactory swap parser implementations. getDocument gives the tree built by the most
 * recent parse call.
 */
public interface IDOMParser{
        
  /**
   * Parse the document
   */
  public void parse( InputSource inputsource )throws SAXException, IOException;
  
  /**
   * Get the document
   */
  public Document getDocument();
  
  /**
   * Write the document as XML to a stream
   */
  public void writeXML( Document document, OutputStream outputStream )throws IOException;
  
  /**
   * get the version of the parser
   */
  public String getVersion();
  
}
