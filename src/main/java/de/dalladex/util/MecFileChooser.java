package de.dalladex.util;

import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;

/** Meta class that chooses the correct file chooser for this platform */
public class MecFileChooser{
    protected IMecFileChooser chooser   	= null;
    public static final int TYPE_NATIVE = 1;
    public static final int TYPE_SWING 	= 2;
    
    /**
     * Creates a new instance of MecFileChooser.
     */
    public MecFileChooser( JFrame parent, String defaultdirectory,
    String dialogTitle, int TYPE ){
        // Any value other than TYPE_NATIVE selects the Swing chooser.
        if( TYPE == TYPE_NATIVE ){
            this.chooser = new MecFileChooserImplNative( parent, defaultdirectory, dialogTitle );
        }else{
            this.chooser = new MecFileChooserImplSwing( parent, defaultdirectory, dialogTitle );
        }
    }
    
    public void setTypeLoad(){
        this.chooser.setTypeLoad();
    }
    
    public void setTypeSave(){
        this.chooser.setTypeSave();
    }
    
    public String browseFilename(){
        return (this.chooser.browseFilename());
    }
    
    public void browseFilename( JComponent component, String[] validSuffix ){
        this.setAlreadyEnteredDirectoryToChooser( component );
        chooser.browseFilename( component, validSuffix );
    }
    
    public void browseFilename( JComponent component ){
        this.setAlreadyEnteredDirectoryToChooser( component );
        chooser.browseFilename( component );
    }
    
    public void browseDirectory( JComponent component ){
        this.chooser.browseDirectory( component );
    }
    
    /**
     * Checks if the user has already entered some information in the
     * text component. If the user did that, we will set a default
     * directory for this file choose
     */    
    protected void setAlreadyEnteredDirectoryToChooser( JComponent component ){
        if( component instanceof JTextField){
            JTextField textfield = (JTextField)component;
            // An empty field leaves the chooser's current default directory unchanged.
            if( textfield.getText().length() == 0 ){
                return;    
            }
            File file = new File( textfield.getText() );
            // The typed text may name a file, not a directory; its absolute path is passed through
            // as is.
            this.chooser.setDefaultDirectory( file.getAbsolutePath() );
        }
    }
}
