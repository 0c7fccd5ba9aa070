/*
 * Drives the properties editor through its Swing components the way a user would, then reads the
 * properties file back to check what was saved. Each test builds an editor from the shipped
 * properties and the category descriptions. It then selects one property in the tree and types a
 * value through edit, and clicks toolbar buttons by position: button 0 saves, and in the client
 * test button 1 resets to the default. The client editor writes to the file path it is given,
 * while the server editor, given a null path, saves through the running TestServer into the server
 * home.
 */
package de.dalladex.eagle.properties;

import static org.junit.Assert.assertEquals;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.TestHelper;
import de.dalladex.eagle.TestServer;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class PropertiesEditorTest
{
	/**
	 * A client property edited and saved is in the file, under a relative name as the program
	 * gives it; "reset to default" brings back the shipped default, placed under the installation
	 * directory.
	 */
	@Test
	public void clientPropertySavedAndReset() throws Exception
	{
		// A fresh temporary directory under target for each run, so a file left by an earlier run
		// cannot make the assertions pass; the properties subdirectory and file do not exist yet,
		// and the test expects the save to create them.
		File file = new File( Files.createTempDirectory( new File( "target" ).toPath(), "home" ).toFile(), "properties/eagle.properties" );
		PropertiesEditor editor = new PropertiesEditorClient();
		editor.setProperties( shippedProperties(), file.getPath(), description(), new PersistenceManager(), new ActualServerInfo() );
		edit( editor, "DIRECTORY_SCRIPTS", "myscripts/" );
		( (AbstractButton) editor.getToolBar().getComponent( 0 ) ).doClick();
		assertEquals( "myscripts/", load( file ).getProperty( "VALUE_DIRECTORY_SCRIPTS" ) );
		( (AbstractButton) editor.getToolBar().getComponent( 1 ) ).doClick();
		( (AbstractButton) editor.getToolBar().getComponent( 0 ) ).doClick();
		// The reset value is expected as an absolute path: the working directory with backslashes
		// turned into slashes, plus "/scripts/". A working directory C:\work would give
		// C:/work/scripts/.
		assertEquals( System.getProperty( "user.dir" ).replace( '\\', '/' ) + "/scripts/", load( file ).getProperty( "VALUE_DIRECTORY_SCRIPTS" ) );
	}

	/** A server property saved from the server editor reaches the server's file */
	@Test
	public void serverPropertySavedOnServer() throws Exception
	{
		TestServer server = new TestServer();
		server.start();
		try
		{
			ActualServerInfo serverInfo = new ActualServerInfo();
			serverInfo.serverName = "localhost";
			PropertiesEditor editor = new PropertiesEditorServer();
			// No local path, so the property has to travel to the server named in serverInfo
			// rather than into a file here.
			editor.setProperties( shippedProperties(), null, description(), new PersistenceManager(), serverInfo );
			edit( editor, "MAIL_HOST_OUT", "mail.example.org" );
			( (AbstractButton) editor.getToolBar().getComponent( 0 ) ).doClick();
			assertEquals( "mail.example.org", load( new File( server.home(), "properties/eagle.properties" ) ).getProperty( "VALUE_MAIL_HOST_OUT" ) );
		}
		finally
		{
			// Stopped in finally so that a failed assertion does not leave the server running for
			// later tests.
			server.stop();
		}
	}

	/** The properties shipped with the program */
	static EagleProperties shippedProperties() throws Exception
	{
		// Product name, version and build are set before EagleProperties is built from them.
		ProductProperties product = new ProductProperties();
		product.setProperty( ProductProperties.PRODUCT_NAME, "Eagle" );
		product.setProperty( ProductProperties.PRODUCT_VERSION, "2.0" );
		product.setProperty( ProductProperties.PRODUCT_BUILD, "1" );
		EagleProperties properties = new EagleProperties( product );
		// Read from the test classpath, not from the file system.
		InputStream in = PropertiesEditorTest.class.getResourceAsStream( "/properties/eagle.properties" );
		properties.load( in );
		in.close();
		return( properties );
	}

	/** Descriptions of the categories the tests use */
	static Properties description()
	{
		Properties description = new Properties();
		description.setProperty( "CATEGORY_DIRECTORIES", "Directories" );
		description.setProperty( "CATEGORY_MAIL", "Mail" );
		return( description );
	}

	/**
	 * Reads a saved file as standard key=value properties; the file must exist, otherwise
	 * FileInputStream throws.
	 */
	static Properties load( File file ) throws Exception
	{
		Properties properties = new Properties();
		FileInputStream in = new FileInputStream( file );
		properties.load( in );
		in.close();
		return( properties );
	}

	/** Selects the property in the editor's tree and types the new value into its text field */
	static void edit( PropertiesEditor editor, String name, String value )
	{
		JTree tree = (JTree) TestHelper.find( editor, JTree.class );
		// Walks every node depth first. If several nodes carried the same name, the last one
		// visited would stay selected; with no match, nothing is selected.
		Enumeration nodes = ( (DefaultMutableTreeNode) tree.getModel().getRoot() ).depthFirstEnumeration();
		while( nodes.hasMoreElements() )
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
			if( node.getUserObject() instanceof EaglePropertyObject && ( (EaglePropertyObject) node.getUserObject() ).getName().equals( name ) )
			{
				tree.setSelectionPath( new TreePath( node.getPath() ) );
			}
		}
		// Selecting the property is expected to bring up the text field that edits its value.
		JTextField textField = (JTextField) TestHelper.find( editor, JTextField.class );
		textField.setText( value );
		// setText fires no key events, so each key listener is called directly with a synthetic
		// key release, and that is what makes the editor take over the new text.
		KeyListener[] listeners = textField.getKeyListeners();
		for( int i = 0; i < listeners.length; i++ )
		{
			listeners[ i ].keyReleased( new KeyEvent( textField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a' ) );
		}
	}
}
