/*
 * Finds the help set with base name eagle and suffix .hs for the default locale through this
 * class's loader, or exits with -1 when there is none. Otherwise it shows the set in an 800 by 600
 * centred frame. The frame title joins the help set title with the product name, version and
 * build, and closing the frame ends the VM.
 */
package de.dalladex.eagle;

import java.net.URL;
import java.util.Locale;

import javax.help.HelpSet;
import javax.help.JHelp;
import javax.swing.JFrame;

/**
 * Shows the help set eagle.hs, found on the class path, in a window of its own.
 */
public class EagleHelpStandalone
{
	public static void main( String[] args ) throws Exception
	{
		ClassLoader cl = EagleHelpStandalone.class.getClassLoader();
		URL hsURL = HelpSet.findHelpSet( cl, "eagle", ".hs", Locale.getDefault() );
		if( hsURL == null )
		{
			System.out.println( "Help set eagle.hs not found on the class path." );
			System.exit( -1 );
		}
		HelpSet hs = new HelpSet( cl, hsURL );
		JFrame frame = new JFrame( hs.getTitle() + ": " + Eagle.getProductName() + " " + Eagle.getVersion() + " (" + Eagle.getBuild() + ")" );
		frame.getContentPane().add( new JHelp( hs ) );
		frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		frame.setSize( 800, 600 );
		frame.setLocationRelativeTo( null );
		frame.setVisible( true );
	}
}
