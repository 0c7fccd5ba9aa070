/*
 * Adapts a non-validating IBM DOM parser to IDOMParser. Parsing and getDocument come from that
 * parser, while writing XML only prints a notice.
 */
package de.dalladex.eagle.converter;

import com.ibm.xml.parsers.NonValidatingDOMParser;

import java.io.IOException;
import java.io.OutputStream;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DOMParserWrapperIBM extends NonValidatingDOMParser
                                 implements IDOMParser{
        
     
  public void parse( InputSource inputSource )throws SAXException, IOException{
    super.parse( inputSource );
  };
  
  
  
  public void writeXML( Document document, OutputStream outputStream )throws IOException{
    // Nothing reaches the stream: the document is dropped after the notice is printed.
    System.out.println( "IBM PARSER NOT YET SUPPORTED!");
  }
  
  public String getVersion(){
    return( "IBM Parser, unknown version" );              
  }

}
