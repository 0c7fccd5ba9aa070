/*
 * Adapts the Xerces DOM parser to the IDOMParser interface. The constructor turns validation on
 * and external entities off, and it routes the format DTD to a class-path resource. parse fills
 * the parser, and getDocument then returns the resulting tree. writeXML serializes a document back
 * to a stream as indented UTF-8.
 */
package de.dalladex.eagle.converter;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DOMParserWrapperApache extends DOMParser
                                    implements IDOMParser{

  public DOMParserWrapperApache(){
    super();
    // A feature failure is only printed, so the parser is still built with whatever features were
    // set before the failing call.
    try{
      setFeature("http://xml.org/sax/features/validation", true);
      setFeature("http://xml.org/sax/features/external-general-entities", false);
      setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    }
    catch( org.xml.sax.SAXException e ){
      System.out.println("Warning: Unable to initialize parsers entity features: "+e);
    }
    // The format descriptions name "m-e-c.dtd" without a path; it is read from the class path.
    setEntityResolver( new EntityResolver(){
      // Any other system id gets null, which under SAX tells the parser to resolve that entity in
      // its usual way.
      public InputSource resolveEntity( String publicId, String systemId ){
        if( systemId != null && systemId.endsWith( "m-e-c.dtd" ) ){
          return( new InputSource( DOMParserWrapperApache.class.getResourceAsStream( "/m-e-c.dtd" ) ) );
        }
        return( null );
      }
    } );
  }
        
  //get the document
  public Document getDocument(){
    // Validation is switched on again before each fetch. A failure here is only printed, and the
    // tree is still returned.
    try{
      setFeature("http://xml.org/sax/features/validation", true);    
    }
    catch( org.xml.sax.SAXException e ){
      System.out.println("Warning: Unable to initialize parsers validation feature: "+e);
    }
    return( super.getDocument() );
  }
  
  
  
  public void parse( InputSource inputSource )throws SAXException, IOException{
    super.parse( inputSource );
  };
  
  
  
  public void writeXML( Document document, OutputStream outputStream )throws IOException{
    // Output is UTF-8 with indenting turned on; preserve-space stays off, as it turns indenting
    // off, and line width 0 keeps long texts on their line.
    OutputFormat outputFormat = new OutputFormat("xml","UTF-8",true);
    outputFormat.setPreserveSpace(false);
    outputFormat.setLineWidth(0);
    XMLSerializer serializer = new XMLSerializer( outputStream, outputFormat);
    serializer.serialize( document );
  }
  
  public String getVersion(){
    // Reads the version constant directly from the Xerces library classes.
    return( org.apache.xerces.framework.Version.fVersion );              
  }

  
}
