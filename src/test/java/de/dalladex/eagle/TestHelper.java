package de.dalladex.eagle;

import de.dalladex.eagle.clientserver.LogWindow;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.JEditorPane;

/**
 * What several tests need: the path of a test resource, a component of a window, and the log
 * window that a module shows when it is done.
 */
public class TestHelper
{
	/** The path of a file in src/test/resources/edi */
	public static String resource( String name ) throws Exception
	{
		// Works only while the resource is a plain file. A missing one or one inside a jar throws
		// here.
		return ( new File( TestHelper.class.getResource( "/edi/" + name ).toURI() ).getPath() );
	}

	/** The first component of the type in the container, depth first */
	public static Component find( Container container, Class type )
	{
		for ( int i = 0; i < container.getComponentCount(); i++ )
		{
			Component component = container.getComponent( i );
			// Checks each child before descending into it. Returns null when nothing matches.
			Component found = type.isInstance( component ) ? component
					: component instanceof Container ? find( (Container) component, type ) : null;
			if ( found != null )
			{
				return ( found );
			}
		}
		return ( null );
	}

	/**
	 * Starts a thread that waits for a log window, appends its text to log and closes it; join
	 * the thread to wait for the window
	 */
	public static Thread closeLogWindow( final StringBuffer log )
	{
		Thread closer = new Thread()
		{
			public void run()
			{
				// Polls every 100 ms with no time limit, so the join only ends once a log window
				// is shown or the thread is interrupted.
				while ( true )
				{
					Window[] windows = Window.getWindows();
					for ( int i = 0; i < windows.length; i++ )
					{
						if ( windows[ i ] instanceof LogWindow && windows[ i ].isVisible() )
						{
							// Expects a JEditorPane in the log window, otherwise this throws and
							// the window stays open.
							log.append( ( (JEditorPane) find( (Container) windows[ i ], JEditorPane.class ) ).getText() );
							windows[ i ].dispose();
							return;
						}
					}
					try
					{
						Thread.sleep( 100 );
					}
					catch ( InterruptedException e )
					{
						return;
					}
				}
			}
		};
		// Daemon, so a closer still waiting cannot keep the JVM alive after the tests.
		closer.setDaemon( true );
		closer.start();
		return ( closer );
	}
}
