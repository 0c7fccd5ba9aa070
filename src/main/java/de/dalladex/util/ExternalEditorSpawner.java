package de.dalladex.util;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * This class calls an external editor with a specified file
 */

public class ExternalEditorSpawner {
    /**
     * Static, so each new instance reloads the bundle for every instance; it stays null if loading
     * fails, and start then throws on the dialog text.
     */
    protected static MecResourceBundle rb      = null;
    protected JFrame parentFrame       = null;

    public ExternalEditorSpawner( JFrame parentFrame ) {
        this.parentFrame = parentFrame;
        try{
            rb = (MecResourceBundle)ResourceBundle.getBundle( "de.dalladex.util.ResourceBundleExternalEditorSpawner", Locale.getDefault());
        }catch( MissingResourceException e ){
            System.out.println( "Oops..resource bundle "+e.getClassName()+" not found");
        }
    }

    /** Starts a desired editor with a desired file */
    public void start( String commandEditor, String filename ){
        //check if file does exist
        File file = new File( filename );
        if( ! file.exists()){
            // Only an explicit OK creates the file; cancel or closing the dialog aborts.
            if( JOptionPane.showConfirmDialog( this.parentFrame, rb.getResourceString( "dialog.file.not.exist.message"),
            rb.getResourceString( "dialog.file.not.exist.title"), JOptionPane.OK_CANCEL_OPTION,
            JOptionPane.QUESTION_MESSAGE ) != JOptionPane.OK_OPTION ){
                return;
            }else{
                try{
                    file.createNewFile();
                }catch( IOException ex ){
                    JOptionPane.showConfirmDialog( this.parentFrame, ex,
                    rb.getResourceString( "dialog.file.not.exist.title"), JOptionPane.YES_NO_OPTION,
                    JOptionPane.PLAIN_MESSAGE );
                    return;
                }
            }
        }
        try{
            Exec exec = new Exec();
            // The editor command is split into its words; the filename follows as one argument.
            exec.start( commandEditor, new String[]{ filename } );
        }catch( Exception e ){
            System.out.println( "Error while executing external program: "+e.getMessage()+
            "\nPlease check the eagle properties settings "+
            "("+commandEditor+")." );
        }
    }
}
