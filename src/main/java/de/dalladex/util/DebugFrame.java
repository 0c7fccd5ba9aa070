package de.dalladex.util;

import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** This frame displays debug information */
public class DebugFrame extends JFrame{
    private JScrollPane jScrollPane;
    private JTextArea jTextArea;
    /*Creates a new instance of DebugFrame */
    public DebugFrame() {
        // Components must exist before the text area is handed to the stream below.
        initComponents();	
        TextAreaOutputStream out = 
            new TextAreaOutputStream( this.jTextArea );
        //add this OutputStream to be the default System out and error out
        System.setOut (new PrintStream( out));
        System.setErr (new PrintStream( out));
        this.pack();
    }
    
        
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jScrollPane = new javax.swing.JScrollPane();
        jTextArea = new javax.swing.JTextArea();
        
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });
        
        // Style 0 is Font.PLAIN.
        jTextArea.setFont(new java.awt.Font("Arial", 0, 12));
        jTextArea.setBackground(java.awt.SystemColor.control);
        jScrollPane.setPreferredSize(new java.awt.Dimension(640, 480));
        jScrollPane.setViewportView(jTextArea);
        
        getContentPane().add(jScrollPane, java.awt.BorderLayout.CENTER);
        
    }//GEN-END:initComponents
    
    /** Exit the Application */
    final void exitForm(java.awt.event.WindowEvent evt)//GEN-FIRST:event_exitForm
    {
        // Closing this frame ends the whole JVM, not just the window.
        System.exit( 0 );
    }//GEN-LAST:event_exitForm
    
    // Main entry point
    public static void main( String args[] ){
        DebugFrame df = new DebugFrame();
        df.show();
    }
}
