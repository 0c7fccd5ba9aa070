/*
 * Keeps one label whose text, colour and tool tip are all replaced by each setMessage call. The
 * setPredefined methods look their text up by key in the status bar bundle for the default locale
 * and take the level from the key, so callers pass no level for them.
 */
package de.dalladex.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Status bar at the bottom of the console and the module frames.
 * Levels: 1 error while closing, 2 success, 3 error, 4 working/info, other values plain info.
 */
public class MecStatusBar extends JPanel {

	protected JLabel jLabelMessage = new JLabel( " " );
	protected JFrame parentFrame = null;
	protected MecResourceBundle rb = null;

	public MecStatusBar() {
		super( new BorderLayout() );
		this.rb = (MecResourceBundle) ResourceBundle.getBundle(
			"de.dalladex.util.ResourceBundleMecStatusBar", Locale.getDefault() );
		this.jLabelMessage.setBorder( BorderFactory.createLoweredBevelBorder() );
		this.add( this.jLabelMessage, BorderLayout.CENTER );
	}

	public void setParentFrame( JFrame parentFrame ) {
		this.parentFrame = parentFrame;
	}

	public void setMessage( int level, String message ) {
		this.setMessage( level, message, null );
	}

	/**
	 * Shows the message; the detail becomes the tool tip.
	 */
	public void setMessage( int level, String message, String detail ) {
		if ( level == 1 || level == 3 ) {
			this.jLabelMessage.setForeground( Color.red );
		}
		else if ( level == 2 ) {
			this.jLabelMessage.setForeground( new Color( 0, 128, 0 ) );
		}
		else {
			this.jLabelMessage.setForeground( Color.black );
		}
		this.jLabelMessage.setText( message );
		this.jLabelMessage.setToolTipText( detail );
		// Repaints at once rather than waiting for the event queue, so the message appears even
		// while the caller keeps the current thread busy.
		this.jLabelMessage.paintImmediately( this.jLabelMessage.getVisibleRect() );
	}

	public void clear() {
		this.setMessage( 4, " " );
	}

	public void setPredefined( String key ) {
		this.setPredefined( key, (String) null );
	}

	public void setPredefined( String key, Exception e ) {
		// A null exception gives no tool tip; otherwise the exception's toString becomes the
		// detail.
		this.setPredefined( key, e == null ? null : e.toString() );
	}

	public void setPredefined( String key, String detail ) {
		// An unknown key is shown as the key itself, since getResourceString falls back to it.
		this.setMessage( this.getLevel( key ), this.rb.getResourceString( key ), detail );
	}

	public void setPredefinedWithParam( String key, String param ) {
		// E.g. "file.wrongformat" with "a.txt" shows "The file a.txt has a wrong format." in red,
		// at level 3.
		this.setMessage( this.getLevel( key ), this.rb.getResourceString( key, new Object[] { param } ) );
	}

	/**
	 * Only the keys listed here get the success or error colour; every other key, such as
	 * "working", gets level 4 and is shown in black.
	 */
	protected int getLevel( String key ) {
		if ( key.equals( "success" ) || key.equals( "file.writesuccess" ) ) {
			return ( 2 );
		}
		if ( key.equals( "no.success" ) || key.equals( "file.writeerror" ) || key.equals( "file.wrongformat" ) ) {
			return ( 3 );
		}
		return ( 4 );
	}
}
