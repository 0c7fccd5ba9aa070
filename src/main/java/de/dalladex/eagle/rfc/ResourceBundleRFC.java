/*
 * Supplies the default texts for the buttons, field labels, file chooser title and trace dialog as
 * a table of 16 key/text rows, which getContents hands out.
 */
package de.dalladex.eagle.rfc;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleRFC extends MecResourceBundle{

	/**
	 * Returns the static table itself rather than a copy, so every caller shares the same array
	 * object.
	 */
	public Object[][] getContents(){
		return contents;
	}


	/**
	 * Each row is {key, text}; the trailing comma inside the last row is legal Java and adds no
	 * third element. In dialog.trace.written, {0} and {1} are MessageFormat-style placeholders.
	 */
	static final Object[][] contents = {
		{	"button.browse", "Browse" },
		{	"button.startrfc", "Start RFC" },
                {       "label.username", "User name:" },
                {       "label.password", "Password:" },
                {       "label.client", "Client:" },
                {       "label.language", "Language:" },                
		{	"label.targethost", "Target hostname:" },
                {       "label.targethostservice", "Target service:" },                
		{	"label.gateway", "Gateway:" },
		{	"label.gatewayservice", "Gateway service:" },
		{	"label.filename", "IDOC file name:" },
                {       "label.port", "Port:"},
                {       "label.debug", "Trace RFC connection"},
		{	"label.functionname", "RFC function to call:" },
                {       "filechooser.idoc", "Bitte w\u00e4hlen Sie das zu versendene IDOC"},
		{	"dialog.trace.written","The RFC trace has been written to {0} on the server ({1}).",}
	};
}
