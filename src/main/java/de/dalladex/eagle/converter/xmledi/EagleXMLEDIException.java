package de.dalladex.eagle.converter.xmledi;

import de.dalladex.eagle.EagleException;

/**Exception for a erroneous representation of XML EDI data*/
public class EagleXMLEDIException extends EagleException{

	public EagleXMLEDIException(){
		super();
	}
	
	/**
	 * The message goes straight to the EagleException constructor, without any change.
	 */
	public EagleXMLEDIException(String msg){
		super(msg);
	}
}
