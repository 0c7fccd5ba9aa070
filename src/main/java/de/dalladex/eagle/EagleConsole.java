/*
 * Main window of the console: a tree of modules on the left, the active module on the right, and
 * menus for properties, server connection, extra commands and help. The constructor reads the
 * server name and port from the properties and builds the menus. It then loads the tree from the
 * ICON_ and CLASS_ keys of the console properties, fills the Extras menu from the EXTRA category,
 * and loads the start panel. Selecting a tree node creates that node's class by reflection in
 * startComponent, which asks the current module canClose and beforeClose before it swaps in the
 * new module's toolbar, menus and title. actualModule, actualSelectionPath and actualServerInfo
 * are the shared state: the connect action replaces the server info and reloads the start panel,
 * and the exit paths run closeGUI before hiding the frame and then either exiting the VM or
 * disposing the frame.
 */
package de.dalladex.eagle;

import de.dalladex.eagle.clientserver.CommandObjectShutdownServer;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.eagle.properties.EagleCategoryObject;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.eagle.properties.EaglePropertyObject;
import de.dalladex.util.DialogUtil;
import de.dalladex.util.Exec;
import de.dalladex.util.HTMLViewer;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;
import de.dalladex.util.rmi.RMISender;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Also acts as the ActionListener of every Extras menu item; the item's action command names the
 * property that holds the command line to run.
 */
public class EagleConsole extends javax.swing.JFrame implements ActionListener
{
	/**Element illustrating the status of the application*/
	protected MecStatusBar mecStatusBar = null;
	/**Instance to the help system, if there is any*/
	protected HelpBroker helpBroker = null;
	/**Descriptions of the properties of this program to display them in the property editor*/
	protected Properties propertiesEagleDescription = null;
	/**Resourcebundle for this program*/
	protected MecResourceBundle rb = null;
	/**object taking all properties of the client/server relationship*/
	protected EagleProperties properties = null;
	/**Name of the properties file*/
	protected String propertiesFilename = "";
	/**Indicates if closing the console may exit the VM*/
	protected boolean allowJVMExit = false;
	/**Module that is actually loaded into the main window*/
	protected IEagleConsole actualModule = null;
	/**Saves the actual selected path in the tree*/
	protected TreePath actualSelectionPath = null;
	/**Additional menu from the current loaded module, the menu from the console is always visible*/
	protected JMenu[] additionalMenu = null;
	/**Additional tool bar from the current loaded module*/
	protected JToolBar additionalToolBar = null;
	/**Takes care of saving and loading persistent data persistence*/
	protected PersistenceManager persistenceManager = null;
	/**Server actual selected*/
	protected ActualServerInfo actualServerInfo = null;

	/**
	 * Order matters here. actualServerInfo and rb must exist before initComponents, which reads
	 * both for menu texts. jTree, jMenuItemHelpSystem and jMenuExtras exist only after it, so
	 * help, tree and extra menu come next. startComponent writes to the status bar, so the bar is
	 * created first.
	 */
	public EagleConsole( EagleProperties propertiesEagle, String propertiesFilename, Properties propertiesConsole,
	Properties propertiesEagleDescription, Properties propertiesConsoleDescription, PersistenceManager persistenceManager,
	String lookAndFeelClassName, boolean allowJVMExit )
	{
		this.allowJVMExit = allowJVMExit;
		this.persistenceManager = persistenceManager;
		this.propertiesEagleDescription = propertiesEagleDescription;
		this.propertiesFilename = propertiesFilename;

		//get the properties connected to the Eagle server
		this.properties = propertiesEagle;
		this.actualServerInfo = new ActualServerInfo();
		this.actualServerInfo.serverName = this.properties.getProperty( "VALUE_SERVER_NAME" );
		// VALUE_DB_SERVER_PORT must hold a decimal integer; a missing or non-numeric value makes
		// the Integer constructor throw, and the console is not built.
		this.actualServerInfo.dbPort = new Integer( this.properties.getProperty( "VALUE_DB_SERVER_PORT" ));

		//change the look and feel
		try
		{
			// A look and feel that cannot be set is only printed; Swing keeps the one already
			// active.
			UIManager.setLookAndFeel( lookAndFeelClassName );
		}
		catch( Exception e )
		{
			System.out.println( e.getMessage() );
		}
		//initialize resourcebundle
		try
		{
			// The bundle found must be a MecResourceBundle or the cast fails. Without any bundle
			// the VM exits with -1, since every menu text is read from it.
			this.rb = (MecResourceBundle)ResourceBundle.getBundle( "de.dalladex.eagle.ResourceBundleEagleConsole", Locale.getDefault() );
		}
		catch( MissingResourceException e )
		{
			System.out.println( "Oops..resource bundle " + e.getClassName() + " not found." );
			System.exit( -1 );
		}
		this.applyResourceBundle( rb );

		//create the status bar
		try
		{
			mecStatusBar = new MecStatusBar();
			this.getContentPane().add( mecStatusBar, BorderLayout.SOUTH );
		}
		catch( Exception e )
		{
			System.out.println( e );
		}

		initComponents();

		//initialize JavaHelp
		this.initializeJavaHelp( "eagle" );

		//create tree
		this.buildTree( propertiesConsole, propertiesConsoleDescription );
		this.buildUpExtraMenu( propertiesEagle, propertiesEagleDescription );
		this.setMenuBarMnemonics();
		// pack resizes the frame to its preferred sizes, replacing the fixed 800x600 set at the
		// end of initComponents, and the frame is then centered again.
		this.pack();
		DialogUtil.center( this );
		//initial component
		this.startComponent( "de.dalladex.eagle.start.StartPanel", "Start" );
		this.setTitle( this.getStandardTitle() );
		this.mecStatusBar.setParentFrame( this );
	}

	protected String getStandardTitle()
	{
		// Common prefix of every window title: product name, version, and build in parentheses.
		// startComponent appends the module title and server name to it.
		return( this.properties.productProperties.getProductName() + " " + this.properties.productProperties.getVersion() + " (" + this.properties.productProperties.getBuild() + ")" );
	}


	/**Recursively set the mnemonics for all menu items in this tree*/
	protected void setMenuBarMnemonics()
	{
		// Covers only the menus present now; startComponent calls setMenuMnemonics itself for
		// module menus it adds later.
		for( int menu = 0; menu < this.jMenuBar.getMenuCount(); menu++ )
		{
			JMenu menu2Process = this.jMenuBar.getMenu( menu );
			setMenuMnemonics( menu2Process );
		}
	}

	/**Sets the mnemonics for all submenu items in this menu*/
	protected void setMenuMnemonics( JMenu menu )
	{
		// The first character of each label becomes the mnemonic, so two entries that start with
		// the same letter share one mnemonic.
		if( menu.getLabel().length() > 0 )
		{
			menu.setMnemonic( menu.getLabel().charAt( 0 ) );
		}
		Component component[] = menu.getMenuComponents();
		if( component != null )
		{
			for( int i = 0; i < component.length; i++ )
			{
				if( component[ i ] instanceof JMenuItem )
				{
					JMenuItem menuItem = (JMenuItem)component[ i ];
					if( menuItem.getLabel() != null && menuItem.getLabel().length() > 0 )
					{
						menuItem.setMnemonic( menuItem.getLabel().charAt( 0 ) );
					}
				}
				// JMenu is itself a JMenuItem, so a submenu gets its own mnemonic in the branch
				// above and its entries through this recursive call.
				if( component[ i ] instanceof JMenu )
				{
					setMenuMnemonics( (JMenu)component[ i ] );
				}
			}
		}
		else
		{
			return;
		}
	}



	/**Buids up the additional menu related to the "extra" category of the server*/
	protected void buildUpExtraMenu( EagleProperties propertiesEagle, Properties propertiesEagleDescription )
	{
		// Both arrays are derived with the description properties. Only property objects whose
		// category is exactly EXTRA become menu items, in array order.
		EaglePropertyObject propertyObject[] = propertiesEagle.getPropertyObjects( propertiesEagleDescription );
		EagleCategoryObject categoryObject[] = propertiesEagle.getCategoryObjects( propertiesEagleDescription );
		for( int i = 0; i < propertyObject.length; i++ )
		{
			if( propertyObject[ i ].getCategory().equals( "EXTRA" ) )
			{
				JMenuItem menuItem = new JMenuItem( propertyObject[ i ].getShortDescription() );
				menuItem.addActionListener( this );
				// actionPerformed prefixes this property name with VALUE_ to find the command
				// line.
				menuItem.setActionCommand( propertyObject[ i ].getName() );
				// Without a special icon the item takes the EXTRA category's sub icon, or that
				// category's main icon if it has no sub icon. The loop does not stop at a match,
				// so the last EXTRA category wins, and with no EXTRA category the item has no
				// icon.
				if( propertyObject[ i ].getImageIconSpecial() == null )
				{
					int ii = 0;
					for( ; ii < categoryObject.length; ii++ )
					{
						if( categoryObject[ ii ].getInternalName().equals( "EXTRA" ) )
						{
							if( categoryObject[ ii ].getSubIcon() != null )
							{
								menuItem.setIcon( categoryObject[ ii ].getSubIcon() );
							}
							else
							{
								menuItem.setIcon( categoryObject[ ii ].getIcon() );
							}
						}
					}
				}
				else
				{
					menuItem.setIcon( propertyObject[ i ].getImageIconSpecial() );
				}
				jMenuExtras.add( menuItem );
			}
		}
	}


	/**Builds up the tree in the left part of the window*/
	protected void buildTree( Properties propertiesConsole, Properties propertiesConsoleDescription )
	{
		//clear the tree
		( (DefaultMutableTreeNode)this.jTree.getModel().getRoot() ).removeAllChildren();
		//start the recursive build up
		HashMap treeNodes = this.buildNodes( propertiesConsole, propertiesConsoleDescription );
		// Removing the old children first makes a repeated call rebuild the tree instead of adding
		// duplicates. Nodes are created in one pass and linked in a second because a parent may
		// come after its child in the map's iteration order.
		this.connectNodes( treeNodes );
		//expand first
		this.jTree.expandRow( 0 );
	}

	/**Attaches the nodes to their parents, level by level of the dotted keys*/
	protected void connectNodes( HashMap treeNodes )
	{
		// level counts the dot-separated parts of a key: pass 2 hangs keys like a.b under the
		// root, pass 3 hangs a.b.c under a.b, and so on. A pass that attaches nothing ends the
		// loop, so keys below an empty level stay unattached, and one-part keys without a dot are
		// never attached.
		boolean nodeAdded = true;
		int level = 2;
		while( nodeAdded == true )
		{
			nodeAdded = false;
			// Every pass scans all keys, one scan per depth plus a final empty pass; siblings
			// appear in HashMap order, which is unspecified.
			Iterator keyIterator = treeNodes.keySet().iterator();
			while( keyIterator.hasNext() )
			{
				String key = (String)keyIterator.next();
				StringTokenizer tokenizer = new StringTokenizer( key, "." );
				if( tokenizer.countTokens() == level )
				{
					//found one to at to the list in the tree
					if( level == 2 )
					{
						DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)treeNodes.get( key );
						( (DefaultMutableTreeNode)this.jTree.getModel().getRoot() ).add( childNode );
					}
					else
					{
						//attach to parent node
						String parentKey = key.substring( 0, key.lastIndexOf( '.' ) );
						// The parent key is the key minus its last part, so a.b.c gives a.b; that
						// key has to be in the map for the child to be attached.
						DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)treeNodes.get( parentKey );
						DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)treeNodes.get( key );
						parentNode.add( childNode );
					}
					nodeAdded = true;
				}
			}
			level++;
		}
	}

	/**Builds up all nodes and gives back a Hashmap of it.
	* Just connects the properties about name, icon an class name*/
	protected HashMap buildNodes( Properties properties, Properties propertiesDescription )
	{
		// Only ICON_ keys create nodes. For example, ICON_admin.users yields key admin.users, a
		// display name from the description properties (empty if absent), its icon path, and the
		// class from CLASS_admin.users, or null when there is none, which startComponent(node)
		// then ignores.
		HashMap treeNodes = new HashMap();
		Iterator keyIterator = properties.keySet().iterator();
		while( keyIterator.hasNext() )
		{
			String keyWithMarker = (String)keyIterator.next();
			if( keyWithMarker.startsWith( "ICON_" ))
			{
				String key = keyWithMarker.substring( "ICON_".length() );
				String externalName = propertiesDescription.getProperty( key, "" );
				ConsoleTreeUserObject userObject = new ConsoleTreeUserObject( key, externalName,
				properties.getProperty( "ICON_" + key, null ), properties.getProperty( "CLASS_" + key, null ) );
				DefaultMutableTreeNode node = new DefaultMutableTreeNode( userObject );
				treeNodes.put( key, node );
			}
		}
		return( treeNodes );
	}


	/**Return the actual selected node*/
	protected DefaultMutableTreeNode getSelectedNode()
	{
		TreePath selectionPath = this.jTree.getSelectionPath();
		if( selectionPath != null )
		{
			return( (DefaultMutableTreeNode)selectionPath.getLastPathComponent() );
		}
		return( null );
	}



	/**Creates a new instance of the class className and starts it*/
	protected void startComponent( String className, String moduleName )
	{
		//instantiate the class
		IEagleConsole module = null;
		try
		{
			// The class needs a public no-argument constructor and must implement IEagleConsole.
			// Any failure, the cast included, reaches the catch before the current module is
			// touched, so that module stays loaded.
			Class cl = Class.forName( className );
			Object clObject = cl.newInstance();
			module = (IEagleConsole)clObject;
		}
		catch( Throwable e )
		{
			// The failure is printed, set on the status bar at level 3, and the output frame is
			// shown; nothing else changes.
			ExternalClassOutputFrame execOutputFrame = new ExternalClassOutputFrame( this, true, rb.getResourceString( "execution.title" ) );
			System.out.println( rb.getResourceString( "execution.error",
			new Object[]
			{
				className, e.getLocalizedMessage(), e.getClass().getName()
			} ) );
			this.mecStatusBar.setMessage(
			3, rb.getResourceString( "module.loading.error" ),
			e.getLocalizedMessage() + "(" + e.getClass().getName() + ")" );
			execOutputFrame.show();
			return;
		}
		//actual module already loaded?
		if( actualModule != null )
		{
			// A module that refuses to close keeps its place. Restoring the old selection fires
			// the tree listener again, and startComponent(node) ignores it because the path equals
			// actualSelectionPath, so no loop arises; with a null saved path the new selection
			// simply stays.
			if( !actualModule.canClose() )
			{
				if( this.actualSelectionPath != null )
				{
					this.jTree.setSelectionPath( this.actualSelectionPath );
				}
				return;
			}
			this.mecStatusBar.setMessage( 4,
			rb.getResourceString( "module.loading", new Object[]
			{
				moduleName
			} ) );
			// Module menus leave the bar before beforeClose runs; updateUI redraws the bar
			// afterwards.
			if( this.additionalMenu != null )
			{
				for( int i = 0; i < this.additionalMenu.length; i++ )
				{
					this.jMenuBar.remove( this.additionalMenu[ i ] );
				}
				this.jMenuBar.updateUI();
			}
			try
			{
				// Errors from beforeClose are only reported at status level 1 and do not stop the
				// switch.
				actualModule.beforeClose();
			}
			catch( Exception e )
			{
				this.mecStatusBar.setMessage(
				1,
				rb.getResourceString( "error.closing.module" ) );
			}
		}
		if( this.helpBroker != null )
		{
			// Makes the new module's class name the context-help ID of the root pane.
			helpBroker.enableHelp( this.getRootPane(), className, null );
		}
		//set parent frame
		module.setParentFrame( this );
		//initialize the statusbar
		this.mecStatusBar.clear();
		// Clearing also removes the loading message set above, so the new module starts with an
		// empty bar.
		module.setStatusBar( this.mecStatusBar );
		try
		{
			// The module receives the shared properties, file name, descriptions, persistence
			// manager and current server info; a failure is reported at level 3 and ends the load
			// here.
			module.setProperties( properties, this.propertiesFilename,
			this.propertiesEagleDescription, this.persistenceManager, this.actualServerInfo );
		}
		catch( Throwable e )
		{
			this.mecStatusBar.setMessage( 3,
			rb.getResourceString( "module.loading.error" ), e.getLocalizedMessage() +
			"(" + e.getClass().getName() + ")" );
			return;
		}
		//add the (optional) additional tool bar
		if( this.additionalToolBar != null )
		{
			// The previous toolbar is removed before the new one goes to NORTH; a module that
			// returns null leaves no toolbar.
			this.remove( this.additionalToolBar );
		}
		additionalToolBar = module.getToolBar();
		if( this.additionalToolBar != null )
		{
			this.getContentPane().add( BorderLayout.NORTH, additionalToolBar );
		}
		//module componenture fits into the right panel
		Dimension panelDimension = jSplitPane.getLeftComponent().getSize();
		( (JComponent)jSplitPane.getLeftComponent() ).setPreferredSize( panelDimension );
		// Fixing the tree pane's preferred size at its current size keeps its width as the
		// preferred width when the split pane lays out again. The cast requires every module to be
		// an AWT Component as well as an IEagleConsole.
		jSplitPane.setRightComponent( (Component)module );
		//check if there is a menu that must be attached to the menu
		if( module.getMenu() != null )
		{
			// Each module menu is appended after the console menus and given first-letter
			// mnemonics.
			this.additionalMenu = module.getMenu();
			for( int i = 0; i < additionalMenu.length; i++ )
			{
				jMenuBar.add( additionalMenu[ i ] );
				//set the mnemonics for the complete menu
				this.setMenuMnemonics( additionalMenu[ i ] );
			}
		}
		//Set the new title
		if( module.getAdditionalWindowTitle() != null &&
		module.getAdditionalWindowTitle().length() > 0 )
		{
			// Gives the standard title, then " - " and the module title, then " - " and the server
			// name; a null or empty module title leaves the standard title alone.
			String title = this.getStandardTitle()
			+ " - " + module.getAdditionalWindowTitle()
			+ " - " + this.actualServerInfo.serverName;
			this.setTitle( title );
		}
		else
		{
			this.setTitle( this.getStandardTitle() );
		}
		// Module and selection are recorded only after every earlier step succeeded; the saved
		// path is null when the load did not come from a tree selection.
		this.actualModule = module;
		this.actualSelectionPath = jTree.getSelectionPath();
		( (Component)module ).show();
	}

	/**Starts the component attached to the node*/
	protected void startComponent( DefaultMutableTreeNode node )
	{
		//the same object is selected again?
		if( jTree.getSelectionPath() == null )
		{
			return;
		}
		// Reselecting the active module's path, including the restore done by startComponent,
		// loads nothing.
		if( this.actualSelectionPath != null && jTree.getSelectionPath().equals( this.actualSelectionPath ) )
		{
			return;
		}
		Object userObjectRaw = node.getUserObject();
		// The root's user object is the product name as a String, so the root, like any node
		// without a CLASS_ entry, loads nothing.
		if( userObjectRaw != null && userObjectRaw instanceof ConsoleTreeUserObject )
		{
			ConsoleTreeUserObject userObject = (ConsoleTreeUserObject)userObjectRaw;
			if( userObject.className == null )
			{
				return;
			}
			this.startComponent( userObject.className, userObject.externalName );
		}
	}

	protected void initializeJavaHelp( String helpSetName )
	{
		ClassLoader cl = this.getClass().getClassLoader();
		// Searches this class's loader for a helpset named helpSetName with extension .hs,
		// localized for the default locale. Without one the Help System item is disabled and
		// helpBroker stays null, which startComponent checks before setting context help.
		URL hsURL = HelpSet.findHelpSet( cl, helpSetName , ".hs", Locale.getDefault() );
		if( hsURL == null )
		{
			System.out.println( this.rb.getResourceString( "helpset.notfound" ) );
			this.jMenuItemHelpSystem.setEnabled( false );
		}
		else
		{
			this.initializeJavaHelp( hsURL, cl );
		}
	}

	/**Initializes the Java help*/
	protected void initializeJavaHelp( URL hsURL, ClassLoader cl )
	{
		HelpSet hs = null;
		try
		{
			// A helpset that cannot be loaded disables the menu item the same way.
			hs = new HelpSet( cl, hsURL );
		}
		catch( Exception e )
		{
			System.out.println( this.rb.getResourceString( "helpset.notfound" ) );
			this.jMenuItemHelpSystem.setEnabled( false );
			return;
		}
		helpBroker = hs.createHelpBroker();
		// The menu item opens the help window through CSH. The home ID and title are set on the
		// helpset, and the root pane's help key opens this class's topic.
		jMenuItemHelpSystem.addActionListener( new CSH.DisplayHelpFromSource( helpBroker ) );
		hs.setHomeID( this.getClass().getName() );
		hs.setTitle( this.rb.getResourceString( "menu.help.helpsystem" ) + ": " +
		this.properties.productProperties.getProductName() + " " + this.properties.productProperties.getVersion() +
		" (" + this.properties.productProperties.getBuild() + ")" );
		helpBroker.enableHelpKey( this.getRootPane(), this.getClass().getName(), hs );
	}

	/**called before the gui is closed*/
	protected boolean closeGUI()
	{
		//Loaded module can be closed? If there is no module this function returns always "true"
		if( this.actualModule != null )
		{
			// Returns false as soon as the module refuses, before anything is written. Exceptions
			// from beforeClose are ignored here, and persistent data is written only once closing
			// goes ahead.
			if( !this.actualModule.canClose() )
			{
				return( false );
			}
			try
			{
				this.actualModule.beforeClose();
			}
			catch( Exception e )
			{
			}
		}
		this.persistenceManager.writePersistentObject();
		return( true );
	}

	protected void shutdownServer()
	{
		// The name is compared case-insensitively with localhost only, so any other name, a
		// numeric loopback address included, asks the user first, and any answer but YES skips the
		// shutdown.
		if( !this.actualServerInfo.serverName.toLowerCase().equals( "localhost" ) )
		{
			//special action if the server is remote - close the client?
			if( JOptionPane.showConfirmDialog( this,
			this.rb.getResourceString( "shutdown.remote", new Object[]
			{
				this.properties.productProperties.getProductName()
			} ),
			this.rb.getResourceString( "shutdown.remote.title" ),
			JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE ) != JOptionPane.YES_OPTION )
			{
				return;
			}
		}
		try
		{
			//send the shutdown command to the server
			RMISender sender = new RMISender( this, this.actualServerInfo.serverName, EagleServer.RMI_PORT, EagleServer.SERVICE_EXECUTE );
			CommandObjectShutdownServer command = new CommandObjectShutdownServer();
			sender.sendRequest( command );
		}
		catch( Exception e )
		{
		}
	}

	/**sets the global menu text to the value depending to the selected server*/
	protected void setServerSpecificMenuText()
	{
		// Re-applies texts that initComponents built from the server name, so they name the server
		// just connected.
		this.jMenuItemCloseAndShutdown.setLabel( this.rb.getResourceString( "menu.file.shutdown" ) );
		this.jMenuItemCloseAndShutdown.setText( this.rb.getResourceString( "menu.file.shutdown",
		new Object[]
		{
			this.properties.productProperties.getProductName(), this.actualServerInfo.serverName
		} ) );
		this.jMenuItemFilePropertiesServer.setText( this.rb.getResourceString( "menu.file.properties.server",
		new Object[]
		{
			this.actualServerInfo.serverName
		} ) );
	}

	private void initComponents()//GEN-BEGIN:initComponents
	{
		// Creates every component first, then configures and links them; the tree model and
		// several texts read properties, rb and actualServerInfo, which the constructor sets
		// beforehand.
		jMenuBar = new JMenuBar();
		jMenuFile = new JMenu();
		jMenuItemFilePropertiesClient = new JMenuItem();
		jMenuItemFilePropertiesServer = new JMenuItem();
		jSeparator = new JSeparator();
		jMenuItemFileExit = new JMenuItem();
		jMenuItemCloseAndShutdown = new JMenuItem();
		jMenuServer = new JMenu();
		jMenuItemConnection = new JMenuItem();
		jSeparator2 = new JSeparator();
		jMenuItemServerInfo = new JMenuItem();
		jMenuExtras = new JMenu();
		jMenuHelp = new JMenu();
		jMenuItemHelpAbout = new JMenuItem();
		jMenuItemHelpReleaseNotes = new JMenuItem();
		jSeparator1 = new JSeparator();
		jMenuItemHelpSystem = new JMenuItem();
		jSplitPane = new JSplitPane();
		jScrollPaneTree = new JScrollPane();
		jTree = new JTree();
		jPanelDefault = new JPanel();
		jMenuFile.setLabel( rb.getResourceString( "menu.file" )
		);
		jMenuFile.setText( rb.getResourceString( "menu.file" ) );
		jMenuItemFilePropertiesClient.setIcon( new ImageIcon( getClass().getResource( "/de/dalladex/eagle/properties/eagle_properties.gif" ) )
		);
		jMenuItemFilePropertiesClient.setLabel( "Client" );
		jMenuItemFilePropertiesClient.setText( rb.getResourceString( "menu.file.properties.client" )
		);
		jMenuItemFilePropertiesClient.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed( java.awt.event.ActionEvent evt )
			{
				jMenuItemFilePropertiesActionPerformed( evt );
			}
		}
		);
		jMenuFile.add( jMenuItemFilePropertiesClient );
		jMenuItemFilePropertiesServer.setIcon( new ImageIcon( getClass().getResource( "/de/dalladex/eagle/properties/eagle_properties.gif" ) )
		);
		jMenuItemFilePropertiesServer.setLabel( "Server" );
		jMenuItemFilePropertiesServer.setText( rb.getResourceString( "menu.file.properties.server", new Object[]
		{
			this.actualServerInfo.serverName
		}
		) );
		jMenuItemFilePropertiesServer.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed( java.awt.event.ActionEvent evt )
			{
				jMenuItemFilePropertiesServerActionPerformed( evt );
			}
		}
		);
		jMenuFile.add( jMenuItemFilePropertiesServer );
		jMenuFile.add( jSeparator );
		jMenuItemFileExit.setIcon( new ImageIcon( getClass().getResource( "/de/dalladex/eagle/images/close16x16.gif" ) )
		);
		jMenuItemFileExit.setLabel( rb.getResourceString( "menu.file.exit" ) );
		jMenuItemFileExit.setText( rb.getResourceString( "menu.file.exit" ) );
		jMenuItemFileExit.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed( java.awt.event.ActionEvent evt )
			{
				jMenuItemFileExitActionPerformed( evt );
			}
		}
		);
		jMenuFile.add( jMenuItemFileExit );
		jMenuItemCloseAndShutdown.setIcon( new ImageIcon( getClass().getResource( "/de/dalladex/eagle/images/exit16x16.gif" ) )
		);
		jMenuItemCloseAndShutdown.setLabel( rb.getResourceString( "menu.file.shutdown", new Object[]
		{
			this.properties.productProperties.getProductName(), this.actualServerInfo.serverName
		}
		) );
		jMenuItemCloseAndShutdown.setText( rb.getResourceString( "menu.file.shutdown", new Object[]
		{
			this.properties.productProperties.getProductName(), this.actualServerInfo.serverName
		}
		) );
		jMenuItemCloseAndShutdown.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed( java.awt.event.ActionEvent evt )
			{
				jMenuItemCloseAndShutdownActionPerformed( evt );
			}
		}
		);
		jMenuFile.add( jMenuItemCloseAndShutdown );
		jMenuBar.add( jMenuFile );
		jMenuServer.setLabel( rb.getResourceString( "menu.server" ) );
		jMenuServer.setText( rb.getResourceString( "menu.server" ) );
		jMenuItemConnection.setIcon( new ImageIcon( getClass().getResource( "/de/dalladex/eagle/images/connect16x16.gif" ) )
		);
		jMenuItemConnection.setLabel( rb.getResourceString( "menu.server.connect", new Object[]
		{
			properties.productProperties.getProductName()
		}
		) );
		jMenuItemConnection.setText( rb.getResourceString( "menu.server.connect", new Object[]
		{
			properties.productProperties.getProductName()
		}
		) );
		jMenuItemConnection.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed( java.awt.event.ActionEvent evt )
			{
				jMenuItemConnectActionPerformed( evt );
			}
		}
		);
		jMenuServer.add( jMenuItemConnection );
		jMenuServer.add( jSeparator2 );
		jMenuItemServerInfo.setIcon( new ImageIcon( getClass().getResource( "/de/dalladex/eagle/info/info16x16.gif" ) )
		);
		jMenuItemServerInfo.setLabel( rb.getResourceString( "menu.server.info" ) );
		jMenuItemServerInfo.setText( rb.getResourceString( "menu.server.info" ) );
		jMenuItemServerInfo.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed( java.awt.event.ActionEvent evt )
			{
				jMenuItemServerInfoActionPerformed( evt );
			}
		}
		);
		jMenuServer.add( jMenuItemServerInfo );
		jMenuBar.add( jMenuServer );
		// Extras gets only its text here; buildUpExtraMenu fills it after construction.
		jMenuExtras.setText( rb.getResourceString( "menu.extra" )
		);
		jMenuBar.add( jMenuExtras );
		jMenuHelp.setLabel( rb.getResourceString( "menu.help" ) );
		jMenuHelp.setText( rb.getResourceString( "menu.help" ) );
		jMenuItemHelpAbout.setIcon( new ImageIcon( getClass().getResource( "/de/dalladex/eagle/images/questionmark.gif" ) )
		);
		jMenuItemHelpAbout.setLabel( rb.getResourceString( "menu.help.about" ) );
		jMenuItemHelpAbout.setText( rb.getResourceString( "menu.help.about" ) );
		jMenuItemHelpAbout.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed( java.awt.event.ActionEvent evt )
			{
				jMenuItemHelpAboutActionPerformed( evt );
			}
		}
		);
		jMenuHelp.add( jMenuItemHelpAbout );
		jMenuItemHelpReleaseNotes.setIcon( new ImageIcon( getClass().getResource( "/de/dalladex/eagle/images/releasenotes.gif" ) )
		);
		jMenuItemHelpReleaseNotes.setLabel( rb.getResourceString( "menu.help.releasenotes" ) );
		jMenuItemHelpReleaseNotes.setText( rb.getResourceString( "menu.help.releasenotes" ) );
		jMenuItemHelpReleaseNotes.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed( java.awt.event.ActionEvent evt )
			{
				jMenuItemHelpReleaseNotesActionPerformed( evt );
			}
		}
		);
		jMenuHelp.add( jMenuItemHelpReleaseNotes );
		jMenuHelp.add( jSeparator1 );
		jMenuItemHelpSystem.setIcon( new ImageIcon( getClass().getResource( "/de/dalladex/eagle/images/helpsystem.gif" ) )
		);
		jMenuItemHelpSystem.setLabel( rb.getResourceString( "menu.help.helpsystem" ) );
		// No listener is attached here; initializeJavaHelp adds the CSH listener or disables the
		// item.
		jMenuItemHelpSystem.setActionCommand( "HelpSystem" );
		jMenuItemHelpSystem.setText( rb.getResourceString( "menu.help.helpsystem" ) );
		jMenuHelp.add( jMenuItemHelpSystem );
		jMenuBar.add( jMenuHelp );
		setName( "eagle" );
		setIconImage( new ImageIcon( getClass().getResource( "/de/dalladex/eagle/images/eagle_icon16x16.gif" ) ).getImage()
		);
		setTitle( this.getStandardTitle() );
		// exitForm decides about closing, so the close box alone does nothing.
		setDefaultCloseOperation( javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE );
		addWindowListener( new EagleConsoleWindowAdapter( this ) );
		// The tree is first placed directly, then replaced below by the scroll pane that wraps it.
		jSplitPane.setLeftComponent( jTree );
		jSplitPane.setRightComponent( jPanelDefault );
		jScrollPaneTree.setPreferredSize( new Dimension( 150, 200 ) );
		jScrollPaneTree.setMinimumSize( new Dimension( 50, 200 ) );
		jTree.setPreferredSize( new Dimension( 180, 400 ) );
		jTree.setDoubleBuffered( true );
		// The root node holds the product name as a plain String, not a ConsoleTreeUserObject.
		jTree.setModel( new DefaultTreeModel( new DefaultMutableTreeNode( this.properties.productProperties.getProductName() ) ) );
		jTree.setMaximumSize( new Dimension( 10000, 11200 )
		);
		jTree.setCellRenderer( new EagleConsoleTreeCellRenderer() );
		jTree.setMinimumSize( new Dimension( 100, 200 ) );
		jTree.addTreeSelectionListener( new javax.swing.event.TreeSelectionListener()
		{
			public void valueChanged( javax.swing.event.TreeSelectionEvent evt )
			{
				jTreeValueChanged( evt );
			}
		}
		);
		jScrollPaneTree.setViewportView( jTree );
		jSplitPane.setLeftComponent( jScrollPaneTree );
		jPanelDefault.setPreferredSize( new Dimension( 800, 600 ) );
		jPanelDefault.setMinimumSize( new Dimension( 100, 200 ) );
		jSplitPane.setRightComponent( jPanelDefault );
		getContentPane().add( jSplitPane, BorderLayout.CENTER );
		setJMenuBar( jMenuBar );
		pack();
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		java.awt.Dimension size = getSize();
		setSize( new Dimension( 800, 600 ) );
		// Centers the 800x600 frame: on a 1280x1024 screen the location is (240, 212).
		setLocation( ( screenSize.width - 800 ) / 2, ( screenSize.height - 600 ) / 2 );
	}//GEN-END:initComponents

	private void jMenuItemServerInfoActionPerformed( ActionEvent evt )//GEN-FIRST:event_jMenuItemServerInfoActionPerformed
	{
		// Each module frame gets the console's current properties, file name, descriptions and
		// server info, and is passed the class name of the module to show.
		EagleModuleFrame frame = new EagleModuleFrame( this.properties, this.propertiesFilename, this.propertiesEagleDescription, this.actualServerInfo );
		frame.setSystemExitOnClose( false );
		frame.show( "de.dalladex.eagle.info.InfoAboutServer" );
		frame.toFront();
	}//GEN-LAST:event_jMenuItemServerInfoActionPerformed

	private void jMenuItemConnectActionPerformed( ActionEvent evt )//GEN-FIRST:event_jMenuItemConnectActionPerformed
	{
		//connect to another server
		if( this.actualModule != null && !this.actualModule.canClose() )
		{
			// Switching servers reloads the start panel, so a module that refuses to close blocks
			// the connection dialog entirely.
			JOptionPane.showConfirmDialog( this, this.rb.getResourceString( "newconnection.impossible" ),
			this.rb.getResourceString( "newconnection.impossible.title" ),
			JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE );
			return;
		}
		NewServerConnectionDialog dialog = null;
		try
		{
			dialog = new NewServerConnectionDialog( this, this.actualServerInfo );
		}
		catch( Exception e )
		{
			// A dialog that cannot be built is reported through the status bar's no.success
			// message.
			e.printStackTrace();
			this.mecStatusBar.setPredefined( "no.success", e );
			return;
		}
		dialog.show();
		// The new server is adopted only if its RMI service answers hostIsAlive; otherwise
		// actualServerInfo stays as it is and a level 3 message names the product and the failed
		// host.
		if( dialog.getNewServerInfo() != null )
		{
			RMISender sender = new RMISender( this, dialog.getNewServerInfo().serverName, EagleServer.RMI_PORT, EagleServer.SERVICE_EXECUTE );
			if( sender.hostIsAlive() )
			{
				this.actualServerInfo = dialog.getNewServerInfo();
				// Reloading the start panel hands the new server info to it through setProperties;
				// menu texts and status message then show the new name.
				this.startComponent( "de.dalladex.eagle.start.StartPanel", "Start" );
				this.setServerSpecificMenuText();
				this.mecStatusBar.setMessage(
				6, rb.getResourceString( "status.newconnection",
				new Object[]
				{
					this.actualServerInfo.serverName
				} ) );
			}
			else
			{
				this.mecStatusBar.setMessage(
				3, rb.getResourceString( "status.newconnectionfailed",
				new Object[]
				{
					this.properties.productProperties.getProductName(), dialog.getNewServerInfo().serverName
				} ) );
			}
		}
		// Reached on every path after the dialog was created, so it is always disposed.
		dialog.dispose();
	}//GEN-LAST:event_jMenuItemConnectActionPerformed

	private void jMenuItemCloseAndShutdownActionPerformed( ActionEvent evt )//GEN-FIRST:event_jMenuItemCloseAndShutdownActionPerformed
	{
		// closeGUI runs first, so a refusing module cancels both the shutdown and the close. Once
		// it passes, the console closes even if the user declines the remote shutdown.
		if( this.closeGUI() )
		{
			this.shutdownServer();
			this.hide();
			// Chooses between ending the whole VM and only disposing this frame, which leaves any
			// other windows of the VM running.
			if( this.allowJVMExit )
			{
				System.exit( 0 );
			}
			else
			{
				this.dispose();
			}
		}
	}//GEN-LAST:event_jMenuItemCloseAndShutdownActionPerformed

	private void jMenuItemFilePropertiesServerActionPerformed( ActionEvent evt )//GEN-FIRST:event_jMenuItemFilePropertiesServerActionPerformed
	{
		EagleModuleFrame frame = new EagleModuleFrame( this.properties, this.propertiesFilename, this.propertiesEagleDescription, this.actualServerInfo );
		frame.setSystemExitOnClose( false );
		frame.show( "de.dalladex.eagle.properties.PropertiesEditorServer" );
		frame.toFront();
	}//GEN-LAST:event_jMenuItemFilePropertiesServerActionPerformed

	private void jMenuItemFilePropertiesActionPerformed( ActionEvent evt )//GEN-FIRST:event_jMenuItemFilePropertiesActionPerformed
	{
		EagleModuleFrame frame = new EagleModuleFrame( this.properties, this.propertiesFilename, this.propertiesEagleDescription, this.actualServerInfo );
		frame.setSystemExitOnClose( false );
		frame.show( "de.dalladex.eagle.properties.PropertiesEditorClient" );
		frame.toFront();
	}//GEN-LAST:event_jMenuItemFilePropertiesActionPerformed

	private void jTreeValueChanged( TreeSelectionEvent evt )//GEN-FIRST:event_jTreeValueChanged
	{
		// Every selection change, including the restore made in startComponent, goes through
		// startComponent(node), which filters repeats and nodes without a class.
		this.startComponent( this.getSelectedNode() );
	}//GEN-LAST:event_jTreeValueChanged

	private void jMenuItemFileExitActionPerformed( ActionEvent evt )//GEN-FIRST:event_jMenuItemFileExitActionPerformed
	{
		// A module that refuses to close keeps the console open.
		if( !this.closeGUI() )
		{
			return;
		}
		this.hide();
		if( this.allowJVMExit )
		{
			System.exit( 0 );
		}
		else
		{
			this.dispose();
		}
	}//GEN-LAST:event_jMenuItemFileExitActionPerformed

	private void jMenuItemHelpReleaseNotesActionPerformed( ActionEvent evt )//GEN-FIRST:event_jMenuItemHelpReleaseNotesActionPerformed
	{
		// The relative file URL resolves against the working directory, so the doc folder must sit
		// there.
		new HTMLViewer( this, false, this.getStandardTitle() + " " + this.rb.getResourceString( "menu.help.releasenotes" ), "file:doc/ReleaseNotes" ).show();
	}//GEN-LAST:event_jMenuItemHelpReleaseNotesActionPerformed

	private void jMenuItemHelpAboutActionPerformed( ActionEvent evt )//GEN-FIRST:event_jMenuItemHelpAboutActionPerformed
	{
		new HTMLViewer( this, false, this.rb.getResourceString( "menu.help.about" ) +
		" " + this.properties.productProperties.getProductName() + " " + this.properties.productProperties.getVersion() +
		" (" + this.properties.productProperties.getBuild() + ")",
		"file:doc/about" ).show();
	}//GEN-LAST:event_jMenuItemHelpAboutActionPerformed

	/** Exit the Application */
	final void exitForm( java.awt.event.WindowEvent evt )//GEN-FIRST:event_exitForm
	{
		// Reuses the File > Exit path with a null event, which that handler never reads.
		this.jMenuItemFileExitActionPerformed( null );
	}//GEN-LAST:event_exitForm

	/**Executes the command configured for the selected extra menu item*/
	public void actionPerformed( ActionEvent e )
	{
		// For action command X, property VALUE_X holds the command line handed to Exec.start; a
		// failure while starting it is only printed.
		String propertyName = "VALUE_" + e.getActionCommand();
		String command = this.properties.getProperty( propertyName );
		try
		{
			Exec exec = new Exec();
			exec.start( command );
		}
		catch( Exception ex )
		{
			System.out.println( ex );
		}
	}

	//GEN-BEGIN:variables
	private JMenuBar jMenuBar;
	private JMenu jMenuFile;
	private JMenuItem jMenuItemFilePropertiesClient;
	private JMenuItem jMenuItemFilePropertiesServer;
	private JSeparator jSeparator;
	private JMenuItem jMenuItemFileExit;
	private JMenuItem jMenuItemCloseAndShutdown;
	private JMenu jMenuServer;
	private JMenuItem jMenuItemConnection;
	private JSeparator jSeparator2;
	private JMenuItem jMenuItemServerInfo;
	private JMenu jMenuExtras;
	private JMenu jMenuHelp;
	private JMenuItem jMenuItemHelpAbout;
	private JMenuItem jMenuItemHelpReleaseNotes;
	private JSeparator jSeparator1;
	private JMenuItem jMenuItemHelpSystem;
	private JSplitPane jSplitPane;
	private JScrollPane jScrollPaneTree;
	private JTree jTree;
	private JPanel jPanelDefault;
	//GEN-END:variables
}
