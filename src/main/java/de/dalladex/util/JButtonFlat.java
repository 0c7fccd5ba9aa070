package de.dalladex.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;

/** provides a flat button that is enabled as soon as the mouse rests over it */
public class JButtonFlat extends JButton{
    
    /** default constructor without text and without icon */
    public JButtonFlat(){
        this( null, null );
    }
    
    public JButtonFlat( Icon icon ){
        this( null, icon );
    }
    
    public JButtonFlat( String text ){
        this( text, null );
    }
    
    /**
     * All constructors funnel here so every button gets the hover listener.
     */
    public JButtonFlat( String text, Icon icon ){
        super( text, icon );
        this.addListener();
    }
    
    protected void addListener(){
        // The border stays hidden until the mouse enters, giving the flat look.
        this.setBorderPainted( false );
        this.setFocusPainted( false );
        this.addMouseListener( new MouseAdapter(){
            public void mouseEntered( MouseEvent evt ){
                // Disabled buttons never show the hover border.
                if( isEnabled()){
                     setBorderPainted( true );
                }
            }
            public void mouseExited( MouseEvent evt ){
                if( isEnabled()){
                    setBorderPainted( false );
                }
            }
        });
    }
}
