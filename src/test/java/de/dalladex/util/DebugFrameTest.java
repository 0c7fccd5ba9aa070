/*
 * Checks that text printed to System.out and System.err appears, in print order, in a DebugFrame's
 * text area, then restores both streams.
 */
package de.dalladex.util;

import static org.junit.Assert.assertEquals;

import java.io.PrintStream;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DebugFrameTest
{
	/** What the program prints to System.out and System.err appears in the frame (needs a display) */
	@Test
	public void printedTextReachesTheWindow() throws Exception
	{
		PrintStream out = System.out;
		PrintStream err = System.err;
		DebugFrame frame = new DebugFrame();
		try
		{
			System.out.println( "to out" );
			System.err.println( "to err" );
			// The empty task returns only after all earlier-queued Swing events have run, so any
			// queued text updates land before the text is read.
			SwingUtilities.invokeAndWait( new Runnable()
			{
				public void run()
				{
				}
			} );
			JTextArea textArea = (JTextArea) ( (JScrollPane) frame.getContentPane().getComponent( 0 ) ).getViewport().getView();
			assertEquals( "to out\nto err\n", textArea.getText() );
		}
		finally
		{
			System.setOut( out );
			System.setErr( err );
			frame.dispose();
		}
	}
}
