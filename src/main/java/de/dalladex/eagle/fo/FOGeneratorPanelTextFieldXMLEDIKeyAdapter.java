package de.dalladex.eagle.fo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases in the XML file field to the FO panel.
 */
class FOGeneratorPanelTextFieldXMLEDIKeyAdapter extends KeyAdapter
{
	private final FOGeneratorPanel foGeneratorPanel;

	/**
	 * The panel is fixed when the listener is made and receives every key release of the field.
	 */
	FOGeneratorPanelTextFieldXMLEDIKeyAdapter( FOGeneratorPanel foGeneratorPanel )
	{
		this.foGeneratorPanel = foGeneratorPanel;
	}

	public void keyReleased( KeyEvent evt )
	{
		this.foGeneratorPanel.jTextFieldXMLEDIKeyReleased( evt );
	}
}
