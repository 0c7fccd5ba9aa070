package de.dalladex.eagle;

import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JToolBar;

import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.MecStatusBar;

/**
 * A module of the console: a Component with a public no-argument constructor.
 */
public interface IEagleConsole
{

	/**
	 * False vetoes closing the module.
	 */
	public boolean canClose();

	/**
	 * Called only after canClose returned true and before settings are written. EagleModuleFrame
	 * ignores its exceptions.
	 */
	public void beforeClose() throws Exception;

	/**
	 * Returns the module's toolbar, or null for none.
	 */
	public JToolBar getToolBar();

	/**
	 * Returns the module's menus, or null for none.
	 */
	public JMenu[] getMenu();

	/**
	 * EagleModuleFrame calls this after setParentFrame and setStatusBar, before the module is
	 * shown. If it throws, the module is not shown.
	 */
	public void setProperties( EagleProperties properties, String propertiesFilename,
		Properties eagleDescription, PersistenceManager persistenceManager,
		ActualServerInfo actualServerInfo ) throws Exception;

	/**
	 * A null or empty value adds nothing to the window title.
	 */
	public String getAdditionalWindowTitle();

	public ImageIcon getImageIcon();

	public void setParentFrame( JFrame parentFrame );

	public void setStatusBar( MecStatusBar statusBar );

	/**
	 * Older modules take a status label; the console uses setStatusBar.
	 */
	public default void setStatus( JLabel status )
	{
	}
}
