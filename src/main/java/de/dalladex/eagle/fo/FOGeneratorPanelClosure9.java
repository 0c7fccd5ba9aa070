package de.dalladex.eagle.fo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases in the PDF file field to the FO panel.
 */
class FOGeneratorPanelClosure9 extends KeyAdapter
{
	private final FOGeneratorPanel foGeneratorPanel;

	FOGeneratorPanelClosure9( FOGeneratorPanel foGeneratorPanel )
	{
		this.foGeneratorPanel = foGeneratorPanel;
	}

	public void keyReleased( KeyEvent evt )
	{
		this.foGeneratorPanel.jTextFieldPDFKeyReleased( evt );
	}
}
