/*
 * Supplies the default key/text pairs for the format import panel: each row pairs a lookup key
 * with the button, title, file chooser caption or label text shown for it.
 */
package de.dalladex.eagle.formatparser;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleImportGui extends MecResourceBundle{
    static final Object[][] contents = {
			
		// panel texts
 		{"button.browse", "Browse" },    
        {"button.edit", "Edit" },   
        {"button.view", "View" }, 
        {"button.start", "Start import" }, 
        {"module.title", "Format description import" }, 
        {"filechooser.input" , "Select input file"},
        {"filechooser.output" , "Select output file"},
        {"label.importformat" , "Import format:"},
        {"label.inputfile" , "Input file:"},
        {"label.outputfile" , "Output file:"},
        {"label.standard" , "Standard:"},
        {"label.version" , "Version:"},
        {"label.release" , "Release:"},
        {"label.messagename" , "Message:"}
		
	};
    
	/**Returns the content*/
	public Object[][] getContents(){
		// Hands out the shared static table itself, so every caller sees the same array object.
		return( this.contents );
	}

   

}
