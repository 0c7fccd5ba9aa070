/*
 * Hosts one console module in a frame of its own. The constructor adds the status bar and routes
 * closing to closeFrame. show(className) creates the module by reflection and passes it the frame,
 * the status bar, the properties and this frame's own persistence manager. It then adds the
 * module's toolbar, component, menus, title part and icon, and packs and centres the frame.
 * closeFrame asks the module for leave, calls beforeClose, writes the persistence manager and,
 * unless setSystemExitOnClose(false) was called first, exits the VM.
 */
package de.dalladex.eagle;

import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.DialogUtil;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;

/**
 * Shows one console module in a frame of its own, started the way EagleConsole.startComponent
 * starts a module.
 */
public class EagleModuleFrame extends javax.swing.JFrame
{
	protected EagleProperties properties = null;
	protected String propertiesFilename = null;
	protected Properties propertiesEagleDescription = null;
	protected ActualServerInfo actualServerInfo = null;
	/**The frame gets no persistence manager from outside, so it keeps its own*/
	protected PersistenceManager persistenceManager = new PersistenceManager();
	protected MecStatusBar mecStatusBar = new MecStatusBar();
	protected MecResourceBundle rb = null;
	/**Module shown in this frame*/
	protected IEagleConsole module = null;
	/**Indicates if closing this frame exits the VM*/
	protected boolean systemExitOnClose = true;

	public EagleModuleFrame( EagleProperties properties, String propertiesFilename, Properties propertiesEagleDescription,
	ActualServerInfo actualServerInfo )
	{
		this.properties = properties;
		this.propertiesFilename = propertiesFilename;
		this.propertiesEagleDescription = propertiesEagleDescription;
		this.actualServerInfo = actualServerInfo;
		// The cast needs a MecResourceBundle subclass; a missing bundle makes the constructor
		// throw MissingResourceException.
		this.rb = (MecResourceBundle)ResourceBundle.getBundle( "de.dalladex.eagle.ResourceBundleEagleConsole", Locale.getDefault() );
		this.getContentPane().add( this.mecStatusBar, BorderLayout.SOUTH );
		this.mecStatusBar.setParentFrame( this );
		// Nothing happens on the close box except through closeFrame, so a veto from canClose
		// really keeps the frame open.
		this.setDefaultCloseOperation( javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE );
		this.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent evt )
			{
				closeFrame();
			}
		}
		);
	}

	public void setSystemExitOnClose( boolean systemExitOnClose )
	{
		this.systemExitOnClose = systemExitOnClose;
	}

	/**Creates the module of the class className and shows it in this frame*/
	public void show( String className )
	{
		// The base title comes from the product properties, e.g. "Eagle 2.0 (17)" when
		// loadProperties filled them.
		this.setTitle( this.properties.productProperties.getProductName() + " " + this.properties.productProperties.getVersion() +
		" (" + this.properties.productProperties.getBuild() + ")" );
		try
		{
			// The class needs a public no-argument constructor and must implement IEagleConsole.
			// It must also be a Component, which the add below requires. Any Throwable is caught,
			// including a failing constructor and an exception from setProperties.
			IEagleConsole module = (IEagleConsole)Class.forName( className ).newInstance();
			module.setParentFrame( this );
			module.setStatusBar( this.mecStatusBar );
			module.setProperties( this.properties, this.propertiesFilename, this.propertiesEagleDescription,
			this.persistenceManager, this.actualServerInfo );
			// The field is set only after all setters succeeded. On failure it keeps its earlier
			// value, null for a new frame, and the frame then shows only the status bar message.
			this.module = module;
		}
		catch( Throwable e )
		{
			System.out.println( this.rb.getResourceString( "execution.error", new Object[]
			{
				className, e.getLocalizedMessage(), e.getClass().getName()
			} ) );
			this.mecStatusBar.setMessage( 3, this.rb.getResourceString( "module.loading.error" ),
			e.getLocalizedMessage() + "(" + e.getClass().getName() + ")" );
			// This gives the otherwise empty frame a size for pack, so the error message in the
			// status bar is readable.
			this.getContentPane().setPreferredSize( new Dimension( 400, 100 ) );
		}
		if( this.module != null )
		{
			JToolBar toolBar = this.module.getToolBar();
			if( toolBar != null )
			{
				this.getContentPane().add( toolBar, BorderLayout.NORTH );
			}
			this.getContentPane().add( (Component)this.module, BorderLayout.CENTER );
			if( this.module.getMenu() != null )
			{
				JMenuBar jMenuBar = new JMenuBar();
				// Menus go into the bar in array order; getMenu is called again on each pass.
				for( int i = 0; i < this.module.getMenu().length; i++ )
				{
					jMenuBar.add( this.module.getMenu()[ i ] );
				}
				this.setJMenuBar( jMenuBar );
			}
			// The server name is appended only together with an additional title, e.g. base + " -
			// Title - host". actualServerInfo must not be null at this point.
			if( this.module.getAdditionalWindowTitle() != null && this.module.getAdditionalWindowTitle().length() > 0 )
			{
				this.setTitle( this.getTitle() + " - " + this.module.getAdditionalWindowTitle()
				+ " - " + this.actualServerInfo.serverName );
			}
			if( this.module.getImageIcon() != null )
			{
				this.setIconImage( this.module.getImageIcon().getImage() );
			}
			// The module gets the size of the console's module area.
			( (Component)this.module ).setPreferredSize( new Dimension( 800, 600 ) );
		}
		// pack uses the preferred sizes set above: 800 by 600 for a module, or 400 by 100 content
		// after a failed load.
		this.pack();
		DialogUtil.center( this );
		this.setVisible( true );
	}

	/**Closes the frame unless the module refuses*/
	protected void closeFrame()
	{
		if( this.module != null )
		{
			// A veto returns before anything is written or hidden, so both the frame and the VM
			// keep running.
			if( !this.module.canClose() )
			{
				return;
			}
			// As in EagleConsole.closeGUI, an error while closing does not keep the frame open.
			try
			{
				this.module.beforeClose();
			}
			catch( Exception e )
			{
			}
			// Persistent state is written after beforeClose and only when a module was loaded.
			this.persistenceManager.writePersistentObject();
		}
		this.setVisible( false );
		this.dispose();
		// The default is true, so a frame that was never told otherwise ends the whole program
		// when closed.
		if( this.systemExitOnClose )
		{
			System.exit( 0 );
		}
	}
}
