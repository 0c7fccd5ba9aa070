package de.dalladex.eagle.fo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases in the format description field to the FO panel.
 */
class FOGeneratorPanelTextFieldFormatDescriptionKeyAdapter extends KeyAdapter
{
	private final FOGeneratorPanel foGeneratorPanel;

	/**
	 * The panel is fixed when the listener is made and receives every key release of the field.
	 */
	FOGeneratorPanelTextFieldFormatDescriptionKeyAdapter( FOGeneratorPanel foGeneratorPanel )
	{
		this.foGeneratorPanel = foGeneratorPanel;
	}

	public void keyReleased( KeyEvent evt )
	{
		this.foGeneratorPanel.jTextFieldFormatDescriptionKeyReleased( evt );
	}
}
