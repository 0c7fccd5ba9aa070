package de.dalladex.eagle;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the closing of the console window to the console.
 */
class EagleConsoleWindowAdapter extends WindowAdapter
{
	private final EagleConsole adaptee;

	EagleConsoleWindowAdapter( EagleConsole adaptee )
	{
		this.adaptee = adaptee;
	}

	/**
	 * Only the closing event is forwarded; the other window events are ignored.
	 */
	public void windowClosing( WindowEvent e )
	{
		this.adaptee.exitForm( e );
	}
}
