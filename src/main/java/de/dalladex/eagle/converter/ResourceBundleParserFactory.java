package de.dalladex.eagle.converter;

import de.dalladex.util.MecResourceBundle;

/**
 * English messages of the ParserFactory.
 */
public class ResourceBundleParserFactory extends MecResourceBundle{

   /**
    * using.parser: {0} = version of the parser; error.instanciation: {0} = wrapper class,
    * {1} = class of the exception.
    */
   static final Object[][] contents = {
    { "using.parser", "Using XML parser {0}" },
    { "error.instanciation", "Unable to create the XML parser wrapper {0} ({1})." }
   };

  /**
   * Returns the shared array itself. {0} and {1} are the message arguments.
   */
  public Object[][] getContents(){
    return( contents );
  }

}
