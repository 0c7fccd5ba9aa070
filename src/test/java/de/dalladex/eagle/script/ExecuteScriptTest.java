/*
 * Runs ExecuteScript's command-line entry point against a running TestServer, using a two-target
 * script written to a temporary folder, and captures System.out to check the log it prints.
 */
package de.dalladex.eagle.script;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.dalladex.eagle.TestServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExecuteScriptTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A script with two targets runs on the server with the chosen target only and the value given
	 * with -D; ExecuteScript prints the server's log.
	 */
	@Test
	public void chosenTargetRunsWithProperty() throws Exception
	{
		File script = new File( this.folder.getRoot(), "two.xml" );
		FileWriter writer = new FileWriter( script );
		// The default target is first and x is set to "script" inside the project. Seeing "second
		// given" therefore shows both that the named target replaced the default and that -Dx
		// overrides the script's own value.
		writer.write( "<project default=\"first\"><property name=\"x\" value=\"script\"/>"
			+ "<target name=\"first\"><echo message=\"first ${x}\"/></target>"
			+ "<target name=\"second\"><echo message=\"second ${x}\"/></target></project>" );
		writer.close();
		TestServer server = new TestServer();
		server.start();
		PrintStream systemOut = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try
		{
			// Autoflush, so everything printed reaches the buffer before it is read.
			System.setOut( new PrintStream( output, true ) );
			ExecuteScript.main( new String[] { "-script", script.getPath(), "-server", "localhost", "-Dx=given", "second" } );
		}
		finally
		{
			// System.out is restored before the server stops, so other tests print normally again
			// even when main throws.
			System.setOut( systemOut );
			server.stop();
		}
		String log = output.toString();
		assertTrue( log, log.contains( "second given" ) );
		assertFalse( log, log.contains( "first" ) );
		assertTrue( log, log.contains( "BUILD SUCCESSFUL" ) );
	}
}
