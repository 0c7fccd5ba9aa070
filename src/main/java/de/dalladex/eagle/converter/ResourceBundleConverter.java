package de.dalladex.eagle.converter;

import de.dalladex.util.MecResourceBundle;

/**
 * English converter messages. They are looked up by key, so renaming a key means changing every
 * caller.
 */
public class ResourceBundleConverter extends MecResourceBundle{

   /**
    * The {0}, {1} placeholders are filled by position from the caller's argument array. For
    * example, delimiter.reference.invalid takes the reference path and then the element path. The
    * comment above an entry lists the parameters it expects, and entries marked "no parameter"
    * show none of the arguments they are given.
    */
   static final Object[][] contents = {
    { "product.edi2xml", "EDI to XML Converter for m-e-c eagle {0} ({1})" },//the version number
    { "product.xml2edi", "XML to EDI Converter for m-e-c eagle {0} ({1})" },//the version number
    { "datanode.notfound", "The data {0} was found in the XML data. "+
                           "I was unable to find "+
                           " a relating element in the formatdescription."},
    //paramter: name of the data column, the column contents, the modified contents
    { "field.cut", "Warning: The content of the data element {0} with the value \"{1}\" was cut to \"{2}\"."},
    //paramter: name of the data column, the column contents, the modified contents
    { "field.expand", "Warning: The content of the data element {0} with the value \"{1}\" was expanded to \"{2}\"."},
    { "mandatory.structure.withid.missing", "The mandatory structure {0} with the identifier \"{1}\" "+
                                        " is missing the the EDI data."},
    { "minrepeat.not.reached", "minRepeat of structure ({0}) is not reached!"},
    { "mandatory.structure.withid.below.minRepeat", "The mandatory structure {0} with the identifier \"{1}\" "+
                        " has to be repeated min {2} times in the EDI data, found was \"{3}\"." },
    //parameter: the segmentname or the segmentgroup, group identifier
    { "mandatory.structure.withoutid.missing", "The structure {0} {1} is mandatory and is missing in the EDI data."},
    //no parameter
    { "dynamic.field.without.delimiter", " Define a delimiter for the data element, it has a dynamic field "+
                                        "length."},
    { "de.toshort", "The length of the contents of the data element is to short. "+
                    " the defined minLength is {0}, the found length is {1}"},
    { "de.tolong", "The length of the contents of the data element is to long. "+
                    " the defined maxLength is {0}, the found length is {1} (\"{2}\")"},
    //no parameter
    { "firstsegment.notmandatory", "The first segment of the segmentgroup MUST be mandatory."},
    //no parameter
    { "segment.needs.delimiter", "Segment needs a delimiter because it contains dataelements with "+
                                              "dynamic length."},
    //1st param: the overall actual position in the edi data
    //2nd param: the beginning of the remaining EDI data
    { "unexpected.endofrules", "Unexpected end of formatdescription reached, there is EDI data left:\n"+
               "Actual position in EDI data: {0} (\"{1}...\")"},
    //no parameter
    {"minlength.gt.maxlength", "The defined maxLength of the data element is less then the defined minLength." },
    //name of the segmentgroup
    {"identifiers.not.equal", "The identification string of the segment group {0} is not the same as "+
                                  "the identification string of its first child element."},
    { "warning.de.delimiter.may.be.necessary", "Warning: A delimiter is not defined for element {0} but may "+
                                "be necessary."},
    { "unexpected.eof", "Unexpected end of file found, byte position {0}."},
    {"error.read.try","Attemp to read {0} Bytes of the EDI stream was NOT successfull, only the following bytes were available: {1}."},
    {"delimiter.reference.invalid", "The delimiter reference {0} is invalid. The reference is defined "+
                                      " in the element {1}."},
    {"minrepeat.gt.maxrepeat", "{0}: The defined minRepeat is greater than the defined minRepeat."}
   };
   
  /**
   * Returns the shared static array itself, so callers must not modify it.
   */
  public Object[][] getContents(){
    return( contents );
  }  

  
}
