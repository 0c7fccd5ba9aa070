/*
 * Subclasses PropertiesEditor as an IEagleConsole, passing 1 to its constructor.
 */
package de.dalladex.eagle.properties;

import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.IEagleConsole;

public class PropertiesEditorServer extends PropertiesEditor implements IEagleConsole{

	public PropertiesEditorServer() throws EagleException{
		super( 1 );
	}
	
}
