package de.dalladex.eagle.fo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases on the browse XML button to the FO panel.
 */
class FOGeneratorPanelClosure8 extends KeyAdapter
{
	private final FOGeneratorPanel foGeneratorPanel;

	FOGeneratorPanelClosure8( FOGeneratorPanel foGeneratorPanel )
	{
		this.foGeneratorPanel = foGeneratorPanel;
	}

	public void keyReleased( KeyEvent evt )
	{
		this.foGeneratorPanel.jButtonBrowseXMLEDIKeyReleased( evt );
	}
}
