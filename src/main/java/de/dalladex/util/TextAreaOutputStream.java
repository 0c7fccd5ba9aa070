/*
 * Collects written bytes and hands each finished line, or whatever flush finds buffered, to the
 * Swing event thread, which appends it to the text area.
 */
package de.dalladex.util;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * OutputStream that appends everything written to it to a text area.
 */
public class TextAreaOutputStream extends OutputStream {

	protected JTextArea textArea = null;
	protected ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	public TextAreaOutputStream( JTextArea textArea ) {
		this.textArea = textArea;
	}

	public synchronized void write( int b ) {
		this.buffer.write( b );
		if ( b == '\n' ) {
			this.flush();
		}
	}

	public synchronized void flush() {
		if ( this.buffer.size() == 0 ) {
			return;
		}
		// The text is copied before the reset, so the later append keeps this chunk while new
		// bytes fill the buffer.
		final String text = new String( this.buffer.toByteArray() );
		this.buffer.reset();
		// The text area is only changed on the event thread, whichever thread writes to the
		// stream.
		SwingUtilities.invokeLater( new Runnable() {
			public void run() {
				textArea.append( text );
			}
		} );
	}
}
