/*
 * Runs the spawner with a cp command on a file whose folder name contains spaces, then polls up to
 * 10 s (100 times every 100 ms) for the copy to appear.
 */
package de.dalladex.util;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The editor command gets the file as one argument */
public class ExternalEditorSpawnerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void fileInFolderWithSpaces() throws Exception
	{
		File file = new File( this.folder.newFolder( "orders of today" ), "order.edi" );
		Files.write( file.toPath(), "UNH+1+ORDERS:D:96A:UN'".getBytes( "US-ASCII" ) );
		File viewed = this.folder.newFolder( "viewed" );
		// If the path were split at the spaces, cp would get "orders", "of" and "today/order.edi"
		// as separate sources, and no order.edi would appear in viewed.
		new ExternalEditorSpawner( null ).start( "cp -t " + viewed.getPath(), file.getPath() );
		File copy = new File( viewed, "order.edi" );
		for( int i = 0; i < 100 && !copy.exists(); i++ )
		{
			Thread.sleep( 100 );
		}
		assertTrue( copy.exists() );
	}
}
