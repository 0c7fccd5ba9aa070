package de.dalladex.eagle.fo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases on the browse XML button to the FO panel.
 */
class FOGeneratorPanelButtonBrowseXMLEDIKeyAdapter extends KeyAdapter
{
	private final FOGeneratorPanel foGeneratorPanel;

	/**
	 * The panel is fixed when the listener is made; every key release on the button is passed to
	 * it.
	 */
	FOGeneratorPanelButtonBrowseXMLEDIKeyAdapter( FOGeneratorPanel foGeneratorPanel )
	{
		this.foGeneratorPanel = foGeneratorPanel;
	}

	public void keyReleased( KeyEvent evt )
	{
		this.foGeneratorPanel.jButtonBrowseXMLEDIKeyReleased( evt );
	}
}
