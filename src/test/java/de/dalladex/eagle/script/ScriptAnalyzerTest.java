/*
 * Checks ScriptAnalyzer on two small scripts written to a temporary folder. One analyzer is reused
 * for both, which shows that setScript replaces what was read from the first.
 */
package de.dalladex.eagle.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ScriptAnalyzerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A project-level property written after a target belongs to no target, and a script without
	 * a description does not show the one of the script read before.
	 */
	@Test
	public void propertiesAndDescriptionOfTheScriptItself() throws Exception
	{
		// The leading XML comment is the expected description; trim drops the whitespace around
		// it.
		ScriptAnalyzer analyzer = new ScriptAnalyzer( System.out, this.write( "a.xml", "<!-- Script a -->\n"
			+ "<project default=\"t\"><target name=\"t\"><property name=\"inner\" value=\"1\"/></target>"
			+ "<property name=\"late\" value=\"2\"/></project>" ) );
		assertEquals( "Script a", analyzer.getDescription().trim() );
		ArrayList properties = analyzer.getProperties();
		assertEquals( 2, properties.size() );
		for( int i = 0; i < properties.size(); i++ )
		{
			ScriptPropertiesObject property = (ScriptPropertiesObject) properties.get( i );
			// The property inside target t reports "t"; the one written after the target reports
			// an empty string, not null.
			assertEquals( property.propertyName.equals( "inner" ) ? "t" : "", property.target );
		}
		analyzer.setScript( this.write( "b.xml", "<project default=\"t\"><target name=\"t\"/></project>" ) );
		// Reading b.xml, which has no leading comment, must clear the description kept from a.xml.
		assertNull( analyzer.getDescription() );
	}

	/**
	 * Writes the text in the platform's default charset and returns the file path for the
	 * analyzer.
	 */
	protected String write( String name, String text ) throws Exception
	{
		File file = new File( this.folder.getRoot(), name );
		FileWriter writer = new FileWriter( file );
		writer.write( text );
		writer.close();
		return( file.getPath() );
	}
}
