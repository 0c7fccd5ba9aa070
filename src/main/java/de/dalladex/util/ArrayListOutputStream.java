package de.dalladex.util;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * OutputStream that adds every printed line as one String to an ArrayList.
 */
public class ArrayListOutputStream extends OutputStream {

	protected ArrayList list = null;
	protected ByteArrayOutputStream line = new ByteArrayOutputStream();

	public ArrayListOutputStream( ArrayList list ) {
		this.list = list;
	}

	public synchronized void write( int b ) {
		// A carriage return is dropped, so "\r\n" and "\n" both end a line. A lone "\r" ends none.
		if ( b == '\n' ) {
			this.addLine();
		}
		else if ( b != '\r' ) {
			this.line.write( b );
		}
	}

	/**
	 * Adds a started but unfinished line.
	 */
	public synchronized void flush() {
		if ( this.line.size() > 0 ) {
			this.addLine();
		}
	}

	/**
	 * close only flushes. Later writes still add lines to the list.
	 */
	public void close() {
		this.flush();
	}

	/**
	 * Called only from synchronized methods, which guard the line buffer.
	 */
	protected void addLine() {
		// The whole line is collected before decoding, so a multi-byte character split across
		// writes decodes in one piece. The platform default charset is used.
		this.list.add( new String( this.line.toByteArray() ) );
		this.line.reset();
	}
}
