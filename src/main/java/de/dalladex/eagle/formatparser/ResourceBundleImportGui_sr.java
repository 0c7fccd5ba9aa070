/*
 * Provides a further text table for the import panel with the same fourteen keys as the default
 * table, so each key the default covers also has a row here.
 */
package de.dalladex.eagle.formatparser;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleImportGui_sr extends MecResourceBundle{
    /**
     * Its non-ASCII text is held in Unicode escapes resolved at compile time, which keeps the
     * source ASCII-only; the standard, version, release and message labels reuse the default
     * English text.
     */
    static final Object[][] contents = {
			
		// panel texts
 		{"button.browse", "\u00cf\u00f0\u00e5\u00f2\u00f0\u00e0\u00e3\u00e0" },    
        {"button.edit", "\u00cf\u00f0\u00e5\u00f0\u00e0\u00e4\u00e8\u00f2\u00e8" },   
        {"button.view", "\u00cf\u00ee\u00f1\u00ec\u00e0\u00f2\u00f0\u00e0\u00f2\u00e8" }, 
        {"button.start", "\u00c8\u00ec\u00ef\u00ee\u00f0\u00f2" }, 
        {"module.title", "\u00c8\u00ec\u00ef\u00ee\u00f0\u00f2 \u00ee\u00e4 \u00ee\u00ef\u00e8\u00f1 \u00f4\u00ee\u00f0\u00ec\u00e0\u00f2\u00e0" }, 
		{"filechooser.input" , "\u00c1\u00e8\u00f0\u00e0\u00bc\u00f2\u00e5 \u00f4\u00e0\u00bc\u00eb \u00e7\u00e0 \u00e8\u00ec\u00ef\u00ee\u00f0\u00f2"},
        {"filechooser.output" , "\u00c1\u00e8\u00f0\u00e0\u00bc\u00f2\u00e5 \u00f4\u00e0\u00bc\u00eb \u00e7\u00e0 \u00e5\u00ea\u00f1\u00ef\u00ee\u00f0\u00f2"},
        {"label.importformat" , "\u00d4\u00ee\u00f0\u00ec\u00e0\u00f2 \u00e7\u00e0 \u00e8\u00ec\u00ef\u00ee\u00f0\u00f2:"},
        {"label.inputfile" , "\u00d3\u00eb\u00e0\u00e7\u00ed\u00e8 \u00f4\u00e0\u00bc\u00eb:"},
        {"label.outputfile" , "\u00c8\u00e7\u00eb\u00e0\u00e7\u00ed\u00e8 \u00f4\u00e0\u00bc\u00eb:"},
        {"label.standard" , "Standard:"},
        {"label.version" , "Version:"},
        {"label.release" , "Release:"},
        {"label.messagename" , "Message:"}
    };

  
	   
		/**Returns the content*/
	public Object[][] getContents(){
		// Gives callers the shared static array directly, not a copy.
		return( this.contents );
    }
   
}
