/*
 * Hands out DOM documents and XML output through one parser wrapper chosen at run time. The
 * constructor loads the localized messages that parser selection prints with. The first call that
 * needs a parser tries the wrapper classes in list order and keeps the first one it can create.
 * That instance is static, so all factories share it. If no wrapper loads, the getDocument methods
 * return null and writeXML writes nothing.
 */
package de.dalladex.eagle.converter;

import de.dalladex.eagle.EagleException;
import de.dalladex.util.MecResourceBundle;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class ParserFactory{
    
 protected PrintStream out = null;

 /**
  * Shared by every instance and set by the first successful instantiation. While it stays null,
  * each call tries instantiation again.
  */
 protected static IDOMParser parser = null; 
 public static final String[] DOM_PARSER_WRAPPER_LIST = new String[]{ 
                            "de.dalladex.eagle.converter.DOMParserWrapperApache",
                            "de.dalladex.eagle.converter.DOMParserWrapperIBM" };
              
 //the localized messages
 public static MecResourceBundle rb = null;
              
 /**
  * The bundle goes into the static rb, which instanciateDOMParser needs for its messages. A
  * missing bundle is printed and then rethrown as an EagleException.
  */
 public ParserFactory( PrintStream out ) throws Exception{
  this.out = out;
  try{
    rb = (MecResourceBundle)ResourceBundle.getBundle( 
                                "de.dalladex.eagle.converter.ResourceBundleParserFactory", 
                                Locale.getDefault() );
  }catch( MissingResourceException e ){
    out.println( "Oops..resource bundle "+e.getClassName() + " not found.");
    throw new EagleException( "Oops..resource bundle "+e.getClassName() + " not found." );
  }
  
 }
 
 /**
  * Parses the reader's content and returns the tree the shared parser now holds. Returns null when
  * no wrapper could be loaded.
  */
 public Document getDocument( Reader reader )throws Exception{
  if( this.parser == null ){
    this.parser = this.instanciateDOMParser();
  }
  if( this.parser == null ){
    return( null );
  }
  this.parser.parse( new InputSource( reader ) );
  return( this.parser.getDocument() );
 }
 
 
 /**
  * Works like the reader form, reading the named file through a FileReader.
  */
 public Document getDocument( String filename )throws Exception{
  if( this.parser == null ){
    this.parser = this.instanciateDOMParser();
  }
  if( this.parser == null ){
    return( null );
  }
  this.parser.parse( new InputSource( new FileReader( filename ) ) );
  return( this.parser.getDocument() );
 }

 
 public Document getDocumentFromResource( String resource )throws Exception{
  if( this.parser == null ){
    this.parser = this.instanciateDOMParser();
  }
  if( this.parser == null ){
    return( null );
  }
  // The resource name is resolved relative to this class's package unless it starts with "/".
  InputStream in = getClass().getResourceAsStream( resource );
  this.parser.parse( new InputSource( new InputStreamReader( in ) ) );
  return( this.parser.getDocument() );
 }
 
 
 public void writeXML( Document document, OutputStream outputStream )throws IOException{
  if( this.parser == null ){
    this.parser = this.instanciateDOMParser();
  }
  if( this.parser != null ){
    this.parser.writeXML( document, outputStream );
  }
 }

 
 /**
  * Tries each name in DOM_PARSER_WRAPPER_LIST in order: it loads the class, creates it with the
  * no-argument constructor, casts it to IDOMParser, prints its version, then stops. Any Throwable,
  * such as a NoClassDefFoundError when the Xerces classes are absent, is printed with the class
  * name, and the next entry is tried. Example: without Xerces the Apache wrapper fails and the IBM
  * wrapper is used. The result is null when every entry fails.
  */
 protected IDOMParser instanciateDOMParser(){
  IDOMParser parser = null;
  for( int i = 0; i < DOM_PARSER_WRAPPER_LIST.length; i++ ){
    try{
      Class parserClass = Class.forName( DOM_PARSER_WRAPPER_LIST[i] );
      parser = (IDOMParser)parserClass.newInstance();
      out.println( rb.getResourceString( "using.parser", new Object[]{parser.getVersion()} ) );
      break;
    }catch( Throwable e ){
      out.println( rb.getResourceString( "error.instanciation", 
              new Object[]{ DOM_PARSER_WRAPPER_LIST[i], e.getClass().getName() } ) );
    }
  }
  return( parser );
 }

 /**
  * Reports the shared parser's version, creating the parser on first use, or returns "unknown"
  * when no wrapper loads.
  */
 public String getParserVersion(){
  if( this.parser == null ){
    this.parser = this.instanciateDOMParser();
  }
  if( this.parser == null ){
   return( "unknown" );
}
  return( this.parser.getVersion());
 }
 
}
