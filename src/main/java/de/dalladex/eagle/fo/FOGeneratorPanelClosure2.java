package de.dalladex.eagle.fo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases in the EDI file field to the FO panel.
 */
class FOGeneratorPanelClosure2 extends KeyAdapter
{
	private final FOGeneratorPanel foGeneratorPanel;

	FOGeneratorPanelClosure2( FOGeneratorPanel foGeneratorPanel )
	{
		this.foGeneratorPanel = foGeneratorPanel;
	}

	public void keyReleased( KeyEvent evt )
	{
		this.foGeneratorPanel.jTextFieldEDIKeyReleased( evt );
	}
}
