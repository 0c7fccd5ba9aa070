package de.dalladex.eagle;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the closing of the console window to the console.
 */
class EagleConsoleClosure9 extends WindowAdapter
{
	private final EagleConsole adaptee;

	EagleConsoleClosure9( EagleConsole adaptee )
	{
		this.adaptee = adaptee;
	}

	public void windowClosing( WindowEvent e )
	{
		this.adaptee.exitForm( e );
	}
}
