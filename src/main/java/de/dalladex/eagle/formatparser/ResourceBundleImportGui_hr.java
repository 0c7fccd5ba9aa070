/*
 * Supplies another translated text table for the import panel, keyed by the same fourteen keys as
 * the default table.
 */
package de.dalladex.eagle.formatparser;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleImportGui_hr extends MecResourceBundle{
    /**
     * The four label keys for standard, version, release and message keep exactly the English text
     * of the default table.
     */
    static final Object[][] contents = {
			
		// panel texts
 		{"button.browse", "Pretraga" },    
        {"button.edit", "Priraditi" },   
        {"button.view", "Posmatrati" }, 
        {"button.start", "Import" }, 
        {"module.title", "Import od opis formata" }, 
		{"filechooser.input" , "Birajte fajl za import"},
        {"filechooser.output" , "Birajte fajl za eksport"},
        {"label.importformat" , "Format za import:"},
        {"label.inputfile" , "Ulazni fajl:"},
        {"label.outputfile" , "Izlazni fajl:"},
        {"label.standard" , "Standard:"},
        {"label.version" , "Version:"},
        {"label.release" , "Release:"},
        {"label.messagename" , "Message:"}
    };

    
	/**Returns the content*/
	public Object[][] getContents(){
		return( this.contents );
	}
   
}
