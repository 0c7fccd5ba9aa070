/*
 * Supplies the German texts for the import panel under the same fourteen keys as the default
 * table, so each key looked up there also finds an entry here.
 */
package de.dalladex.eagle.formatparser;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleImportGui_de extends MecResourceBundle{
    /**
     * Non-ASCII letters are written as Unicode escapes, which the Java compiler resolves, so the
     * source file itself needs only ASCII characters.
     */
    static final Object[][] contents = {
			
		// panel texts
 		{"button.browse", "Durchsuchen" },    
        {"button.edit", "Bearbeiten" },   
        {"button.view", "Ansehen" }, 
        {"button.start", "Importieren" }, 
        {"module.title", "Import von Formatbeschreibungen" }, 
		{"filechooser.input" , "W\u00E4hlen Sie die Importdatei"},
        {"filechooser.output" , "W\u00E4hlen Sie die Exportdatei"},
        {"label.importformat" , "Import Format:"},
        {"label.inputfile" , "Eingabedatei:"},
        {"label.outputfile" , "Ausgabedatei:"},
        {"label.standard" , "Standard:"},
        {"label.version" , "Version:"},
        {"label.release" , "Release:"},
        {"label.messagename" , "Nachricht:"}
    };

    
	/**Returns the content*/
	public Object[][] getContents(){
		return( this.contents );
	}
   
}
