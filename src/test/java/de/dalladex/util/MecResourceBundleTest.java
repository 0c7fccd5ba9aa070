package de.dalladex.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class MecResourceBundleTest {

	/** An apostrophe is plain text and does not swallow the placeholder. */
	@Test
	public void apostropheKeepsPlaceholder() {
		// The cast holds only if getBundle gives a MecResourceBundle for this name.
		MecResourceBundle rb = (MecResourceBundle) ResourceBundle.getBundle(
			"de.dalladex.eagle.ResourceBundleEagleConsole", Locale.ENGLISH );
		String text = rb.getResourceString( "execution.error", new Object[] { "x.Y" } );
		assertEquals( true, text.contains( "x.Y" ) );
		assertEquals( true, text.contains( "'" ) );
		// An unknown key comes back as itself, with no exception.
		assertEquals( "no.such.key", rb.getResourceString( "no.such.key" ) );
	}

	/** Each printed line becomes one entry; an unfinished line is added on flush. */
	@Test
	public void arrayListOutputStreamSplitsLines() throws Exception {
		ArrayList list = new ArrayList();
		java.io.PrintStream out = new java.io.PrintStream( new ArrayListOutputStream( list ) );
		// Gives four entries: "first" (\r\n is one break), "second", "" for the blank line, and
		// "third" only on flush.
		out.print( "first\r\nsecond\n\nthird" );
		out.flush();
		assertEquals( 4, list.size() );
		assertEquals( "first", list.get( 0 ) );
		assertEquals( "", list.get( 2 ) );
		assertEquals( "third", list.get( 3 ) );
	}
}
