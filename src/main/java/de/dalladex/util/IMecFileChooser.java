/*
 * Common operations of the file chooser variants: pick load or save mode, browse for a path that
 * is returned or written into a component, and preset the start directory.
 */
package de.dalladex.util;

import javax.swing.JComponent;

/** Interface for specific implementations of the Mec file choosers */
public interface IMecFileChooser{
    
    public void setTypeLoad();
    
    public void setTypeSave();
    
    public String browseFilename();
    
    public void browseFilename( JComponent component, String[] validSuffix );
    
    public void browseFilename( JComponent component );
    
    public void browseDirectory( JComponent component );
    
    public void setDefaultDirectory( String directory );
}
