/*
 * Shows an HTML page in a read-only editor pane inside a dialog and follows links clicked in that
 * pane. The constructor builds the components, loads a language-specific page or its plain
 * fallback, installs the link listener, and then packs and centers. Packing uses the fixed 640x480
 * preferred size returned by getPreferredSize, and centering then reads that size. If neither page
 * can be opened, the pane shows an error text instead of a page.
 */
package de.dalladex.util;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Frame based html viewer */
public class HTMLViewer extends JDialog {
    private JScrollPane jScrollPane;
    private JEditorPane jEditorPane;
    
    /**
     * htmldocument is passed to new URL after suffixes are added, so it must be a URL prefix
     * without ".html". A malformed prefix throws just like a missing page and leads to the
     * fallback, then to the error text.
     */
    public HTMLViewer( Frame parentFrame, boolean modal, String frameTitle, String htmldocument ) {
        super( parentFrame, frameTitle, modal );
        initComponents();
        // Tries a language-specific page first, such as name_de.html, then falls back to
        // name.html. setPage loads in the background and does not throw for a missing page,
        // so each page is opened once before.
        String url = htmldocument + "_" + Locale.getDefault().getLanguage() + ".html";
        try {
            new URL( url ).openStream().close();
            this.jEditorPane.setPage( url );
        } catch( Exception e ) {
            url = htmldocument+".html";
            try{
                new URL( url ).openStream().close();
                this.jEditorPane.setPage( url );
            }catch( Exception ex ){
                // The URL named here is always the plain, non-localized one, because it was the
                // last one tried.
                this.jEditorPane.setText( "Sorry, URL "+url+" not found." );
            }
        }
        jEditorPane.addHyperlinkListener( new HyperlinkListener() {
            public void hyperlinkUpdate( HyperlinkEvent e ) {
                if( e.getEventType() == HyperlinkEvent.EventType.ACTIVATED ) {
                    try {
                        // A link that fails to load is ignored, and the current page stays shown.
                        jEditorPane.setPage( e.getURL());
                    } catch( Exception ignoreMe ) {                }
                }
                //Set cursor to hand cursor.
                if( e.getEventType() == HyperlinkEvent.EventType.ENTERED ) {
                    jEditorPane.setCursor( new Cursor( Cursor.HAND_CURSOR ) );
                }
                /* Set cursor to default cursor. */
                if( e.getEventType() == HyperlinkEvent.EventType.EXITED ) {
                    jEditorPane.setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
                }
            }
        } );
        // pack must run before center, because center reads getSize; for example, a 1920x1080
        // screen gives the location (640, 300).
        this.pack();
        this.center();
    }
    
    public Dimension getPreferredSize() {
        return( new Dimension( 640, 480 ));
    }
    
    public void center(){
        //center this window
        Dimension dimScreen = Toolkit.getDefaultToolkit().getScreenSize(); 
        Dimension dimFrame  = this.getSize(); 
        this.setLocation( (int)((dimScreen.width-dimFrame.width)/2), (int)((dimScreen.height-dimFrame.height)/2));
    }
    
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jScrollPane = new javax.swing.JScrollPane();
        jEditorPane = new javax.swing.JEditorPane();
        
        setName( "AboutFrame" );
        // A CardLayout with a single card lets the scroll pane fill the whole content pane.
        getContentPane().setLayout( new java.awt.CardLayout() );
        
        setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );
        addWindowListener( new java.awt.event.WindowAdapter() {
            public void windowClosing( java.awt.event.WindowEvent evt ) {
                closeDialog( evt );
            }
            
            
        } );
        
        jScrollPane.setPreferredSize( new java.awt.Dimension( 400, 300 ) );
        jScrollPane.setName( "jScrollPane" );
        jScrollPane.setMinimumSize( new java.awt.Dimension( 400, 300 ) );
        jScrollPane.setDoubleBuffered( true );
        
        jEditorPane.setDoubleBuffered( true );
        jEditorPane.setEditable( false );
        jEditorPane.setContentType( "text/html" );
        jEditorPane.setName( "jEditorPane" );
        jEditorPane.setMinimumSize( new java.awt.Dimension( 400, 300 ) );
        jScrollPane.setViewportView( jEditorPane );
        
        getContentPane().add( jScrollPane, "card3" );
        
    }//GEN-END:initComponents
    
    /** Close the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt)//GEN-FIRST:event_closeDialog
    {
        // Runs from the closing listener in addition to the DISPOSE_ON_CLOSE default, so disposing
        // happens on both paths.
        setVisible( false );
        dispose();
    }//GEN-LAST:event_closeDialog
}
