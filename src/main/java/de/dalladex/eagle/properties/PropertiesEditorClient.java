/*
 * Subclasses PropertiesEditor as an IEagleConsole, passing 2 to its constructor.
 */
package de.dalladex.eagle.properties;

import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.IEagleConsole;

public class PropertiesEditorClient extends PropertiesEditor implements IEagleConsole{

	public PropertiesEditorClient() throws EagleException{
		super( 2 );
	}
	
}
