package de.dalladex.util;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

/** This class serves to support dialog things 
 */

public class DialogUtil{
    
    /**
     * return a screen center location for the new window
     */
    public static java.awt.Point getCenterPoint( Window wnd ){
        //center this window
        Dimension dimScreen = Toolkit.getDefaultToolkit().getScreenSize(); 
        // Read after layout; an unpacked window has size zero and would be placed with its corner
        // at the screen centre.
        Dimension dimFrame  = wnd.getSize(); 
        return( new Point( (int)((dimScreen.width-dimFrame.width)/2),(int)((dimScreen.height-dimFrame.height)/2)));
    }
    
    /**
     * Sets the java window or dialog to center of the screen
     */
    public static void center( Window wnd){
        // Packing first gives the window its real size, which getCenterPoint needs.
        wnd.pack();
        wnd.setLocation( DialogUtil.getCenterPoint( wnd ));
    }
    
}
