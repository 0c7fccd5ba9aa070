/*
 * Supplies one more text table for the import panel, using the same fourteen keys as the default
 * table; the key in the first column of each row is what ties a panel text to its entry here.
 */
package de.dalladex.eagle.formatparser;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleImportGui_ru extends MecResourceBundle{
    /**
     * Non-ASCII characters are written as Unicode escapes that the Java compiler turns into chars
     * before the class is built, so the source stays plain ASCII; the last four rows keep the
     * default English text unchanged.
     */
    static final Object[][] contents = {
			
		// panel texts
 		{"button.browse", "\u00cf\u00f0\u00ee\u00f1\u00ec\u00ee\u00f2\u00f0\u00e5\u00f2\u00fc" },    
        {"button.edit", "\u00ce\u00e1\u00f0\u00e0\u00e1\u00ee\u00f2\u00e0\u00f2\u00fc" },   
        {"button.view", "\u00cf\u00ee\u00f1\u00ec\u00ee\u00f2\u00f0\u00e5\u00f2\u00fc" }, 
        {"button.start", "\u00c8\u00ec\u00ef\u00ee\u00f0\u00f2\u00e8\u00f0\u00ee\u00e2\u00e0\u00f2\u00fc" }, 
        {"module.title", "\u00c8\u00ec\u00ef\u00ee\u00f0\u00f2 \u00ee\u00ef\u00e8\u00f1\u00e0\u00ed\u00e8\u00ff \u00f4\u00ee\u00f0\u00ec\u00e0\u00f2\u00e0" }, 
		{"filechooser.input" , "\u00c2\u00fb\u00e1\u00e5\u00f0\u00e8\u00f2\u00e5 \u00e8\u00ec\u00ef\u00ee\u00f0\u00f2\u00e8\u00f0\u00f3\u00e5\u00ec\u00fb\u00e9 \u00f4\u00e0\u00e9\u00eb"},
        {"filechooser.output" , "\u00c2\u00fb\u00e1\u00e5\u00f0\u00e8\u00f2\u00e5 \u00fd\u00ea\u00f1\u00ef\u00ee\u00f0\u00f2\u00e8\u00f0\u00f3\u00e5\u00ec\u00fb\u00e9 \u00f4\u00e0\u00e9\u00eb"},
        {"label.importformat" , "\u00c8\u00ec\u00ef\u00ee\u00f0\u00f2 \u00f4\u00ee\u00f0\u00ec\u00e0\u00f2\u00e0:"},
        {"label.inputfile" , "\u00d4\u00e0\u00e9\u00eb \u00e2\u00e2\u00ee\u00e4\u00e0:"},
        {"label.outputfile" , "\u00d4\u00e0\u00e9\u00eb \u00e2\u00fb\u00e2\u00ee\u00e4\u00e0:"},
        {"label.standard" , "Standard:"},
        {"label.version" , "Version:"},
        {"label.release" , "Release:"},
        {"label.messagename" , "Message:"}
    };

  
	   
		/**Returns the content*/
	public Object[][] getContents(){
		// Returns the static table itself rather than a copy, so any change a caller makes to it
		// is seen by every later lookup.
		return( this.contents );
    }
   
}
