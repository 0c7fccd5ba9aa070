package de.dalladex.eagle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.eagle.start.StartPanel;
import de.dalladex.util.HTMLViewer;
import de.dalladex.util.MecStatusBar;

import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * The console as Eagle.main builds it from the shipped properties, and the help set it uses.
 */
public class EagleConsoleTest
{
	/**
	 * Relative path, so these tests must run with the project root as the working directory.
	 */
	static final String DIRECTORY = "src/main/resources/properties/";

	/** The console shows its title, every node of the shipped tree with its module, the start panel and the Extras */
	@Test
	public void consoleFromShippedProperties() throws Exception
	{
		EagleConsole console = createConsole();
		// Built from the shipped properties, so editing them can break this expected title.
		assertEquals( "Eagle 2.0 (17)", console.getTitle() );
		assertTrue( console.actualModule instanceof StartPanel );
		assertNotNull( console.helpBroker );
		HashMap nodes = new HashMap();
		// Takes the first JTree found depth first in the content pane.
		collect( (DefaultMutableTreeNode)( (JTree)TestHelper.find( console.getContentPane(), JTree.class ) ).getModel().getRoot(), nodes );
		Properties tree = Eagle.load( new Properties(), DIRECTORY + "console.properties" );
		int icons = 0;
		// Every ICON_ key must name a tree node by its suffix, and that node's class must match
		// the CLASS_ entry. For example, ICON_X needs a node with key X whose className is the
		// value of CLASS_X.
		for( Enumeration keys = tree.keys(); keys.hasMoreElements(); )
		{
			String key = (String)keys.nextElement();
			if( key.startsWith( "ICON_" ) )
			{
				icons++;
				ConsoleTreeUserObject node = (ConsoleTreeUserObject)nodes.get( key.substring( "ICON_".length() ) );
				assertNotNull( key, node );
				assertEquals( key, tree.getProperty( "CLASS_" + node.key ), node.className );
			}
		}
		// nodes is keyed by node key, so equal counts mean exactly one distinct node per ICON_ key
		// and none without one.
		assertEquals( icons, nodes.size() );
		// the Extras menu holds the shipped entry of the category EXTRA
		assertEquals( "Help viewer", console.getJMenuBar().getMenu( 2 ).getItem( 0 ).getText() );
		console.dispose();
	}

	/** Closing the console leaves it open while the loaded module refuses to close */
	@Test
	public void closeRefusedByModule() throws Exception
	{
		EagleConsole console = createConsole();
		// Swapped in after construction, so only the close check is tested, not loading.
		console.actualModule = new RefusingModule();
		console.exitForm( null );
		// Still displayable means the console did not dispose itself.
		assertTrue( console.isDisplayable() );
		console.dispose();
	}

	/** Help › About shows doc/about.html when there is no page for the language */
	@Test
	public void aboutFallsBackToPlainPage() throws Exception
	{
		// The URL has no extension. The viewer has to settle on the plain .html page because no
		// page exists for the language.
		HTMLViewer viewer = new HTMLViewer( null, false, "About", "file:src/main/eagle/doc/about" );
		JEditorPane pane = (JEditorPane)TestHelper.find( viewer.getContentPane(), JEditorPane.class );
		// an HTML pane loads its page in the background
		for( int i = 0; i < 100 && pane.getPage() == null; i++ )
		{
			Thread.sleep( 50 );
		}
		assertEquals( "file:src/main/eagle/doc/about.html", pane.getPage().toString() );
		viewer.dispose();
	}

	/** The help set loads and maps the console's home id and every module of the tree */
	@Test
	public void helpSetMapsEveryConsoleId() throws Exception
	{
		ClassLoader cl = EagleConsole.class.getClassLoader();
		// Finds eagle.hs, or a locale-specific variant, through the class loader of the console.
		URL url = HelpSet.findHelpSet( cl, "eagle", ".hs", Locale.getDefault() );
		assertNotNull( url );
		HelpSet hs = new HelpSet( cl, url );
		assertEquals( EagleConsole.class.getName(), hs.getHomeID().id );
		assertTrue( hs.getCombinedMap().isValidID( EagleConsole.class.getName(), hs ) );
		Properties tree = Eagle.load( new Properties(), DIRECTORY + "console.properties" );
		for( Enumeration keys = tree.keys(); keys.hasMoreElements(); )
		{
			String key = (String)keys.nextElement();
			if( key.startsWith( "CLASS_" ) )
			{
				// The assertion message is the class name whose help ID is missing.
				assertTrue( tree.getProperty( key ), hs.getCombinedMap().isValidID( tree.getProperty( key ), hs ) );
			}
		}
	}

	static EagleConsole createConsole() throws Exception
	{
		EagleProperties properties = Eagle.loadProperties( DIRECTORY );
		return( new EagleConsole( properties, DIRECTORY + "eagle.properties",
		Eagle.load( new Properties(), DIRECTORY + "console.properties" ),
		Eagle.load( new Properties(), DIRECTORY + "eagle_description.properties" ),
		Eagle.load( new Properties(), DIRECTORY + "console_description.properties" ),
		new PersistenceManager(), UIManager.getCrossPlatformLookAndFeelClassName(), false ) );
	}

	/** Puts the user object of every node below node into nodes, by key */
	static void collect( DefaultMutableTreeNode node, HashMap nodes )
	{
		// Collects only the nodes below node, never node itself. A key seen twice keeps the last
		// user object, which the size check in the test would reveal.
		for( int i = 0; i < node.getChildCount(); i++ )
		{
			DefaultMutableTreeNode child = (DefaultMutableTreeNode)node.getChildAt( i );
			ConsoleTreeUserObject userObject = (ConsoleTreeUserObject)child.getUserObject();
			nodes.put( userObject.key, userObject );
			collect( child, nodes );
		}
	}

	/** A module that never agrees to close */
	static class RefusingModule extends JPanel implements IEagleConsole
	{
		/**
		 * Its other methods return null or do nothing, so the console has to cope with a module
		 * that offers no tool bar, menu or icon.
		 */
		public boolean canClose()
		{
			return( false );
		}

		public void beforeClose()
		{
		}

		public JToolBar getToolBar()
		{
			return( null );
		}

		public JMenu[] getMenu()
		{
			return( null );
		}

		public void setProperties( EagleProperties properties, String propertiesFilename, Properties eagleDescription,
		PersistenceManager persistenceManager, ActualServerInfo actualServerInfo )
		{
		}

		public String getAdditionalWindowTitle()
		{
			return( null );
		}

		public ImageIcon getImageIcon()
		{
			return( null );
		}

		public void setParentFrame( JFrame parentFrame )
		{
		}

		public void setStatusBar( MecStatusBar statusBar )
		{
		}
	}
}
