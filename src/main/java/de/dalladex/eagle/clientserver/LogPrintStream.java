package de.dalladex.eagle.clientserver;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * PrintStream that writes the log lines of a request; lines written while another program
 * runs inside the server are indented.
 */
public class LogPrintStream extends PrintStream {

	protected boolean inOtherProgram = false;
	protected boolean lineStart = true;

	public LogPrintStream( OutputStream out ) {
		// Autoflush is on, so each println reaches the underlying stream at once.
		super( out, true );
	}

	public void setInOtherProgram( boolean inOtherProgram ) {
		this.inOtherProgram = inOtherProgram;
	}

	public synchronized void write( byte[] buffer, int offset, int length ) {
		// Array writes go byte by byte through write(int), so indentation applies to them too.
		for ( int i = offset; i < offset + length; i++ ) {
			this.write( buffer[i] );
		}
	}

	public synchronized void write( int b ) {
		// Two spaces go before the first byte of each line while another program runs. Empty lines
		// stay unindented.
		if ( this.lineStart && this.inOtherProgram && b != '\n' ) {
			super.write( ' ' );
			super.write( ' ' );
		}
		this.lineStart = ( b == '\n' );
		super.write( b );
	}
}
