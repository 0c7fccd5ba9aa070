/*
 * Runs the XML-to-EDI conversion of the manual transform module against a running TestServer by
 * filling in its source, description and target fields and calling xml2edi directly. A helper
 * thread from TestHelper.closeLogWindow gathers log text into a buffer, and the test joins that
 * thread before checking the target file.
 */
package de.dalladex.eagle.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.TestHelper;
import de.dalladex.eagle.TestServer;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.eagle.properties.ProductProperties;
import de.dalladex.util.MecStatusBar;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ManualTransformGuiTest {

	/** XML to EDI from the module writes the target EDI file. */
	@Test
	public void xml2ediWritesTargetFile() throws Exception {
		TestServer server = new TestServer();
		server.start();
		StringBuffer log = new StringBuffer();
		// Interrupted in finally, so it does not outlive a failed test.
		Thread closer = TestHelper.closeLogWindow( log );
		try {
			ManualTransformGui gui = new ManualTransformGui();
			ActualServerInfo info = new ActualServerInfo();
			info.serverName = "localhost";
			EagleProperties properties = new EagleProperties( new ProductProperties() );
			properties.load( this.getClass().getResourceAsStream( "/properties/eagle.properties" ) );
			gui.setStatusBar( new MecStatusBar() );
			gui.setProperties( properties, null, null, new PersistenceManager(), info );
			File target = new File( server.home(), "orders.edi" );
			// Relative paths resolve against the working directory, so the test expects to run
			// from the project root.
			gui.jTextFieldTargetXML.setText( "src/test/resources/edi/orders.xml" );
			gui.jComboBoxTargetDescription.getEditor().setItem( "src/test/resources/edi/orders.format.xml" );
			gui.jTextFieldTargetEDI.setText( target.getPath() );
			gui.xml2edi();
			// Waiting here ensures the conversion's log window has been handled before the file is
			// checked; the collected log becomes the assertion message.
			closer.join();
			assertTrue( log.toString(), target.exists() );
			// Read as ISO-8859-1 so the umlaut compares as one character. "A?+B" is a plus in the
			// data escaped with the EDIFACT release character "?", and UNT+4 counts the four
			// segments from UNH to UNT.
			assertEquals( "UNH+1+ORDERS:D:96A:UN'LIN+1+A?+B'LIN+2+M\u00fcller'UNT+4+1'",
				new String( Files.readAllBytes( target.toPath() ), "ISO-8859-1" ) );
		}
		finally {
			closer.interrupt();
			server.stop();
		}
	}
}
