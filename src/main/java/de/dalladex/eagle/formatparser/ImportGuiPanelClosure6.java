package de.dalladex.eagle.formatparser;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases in the input file text field to the import panel.
 *
 */
class ImportGuiPanelClosure6 extends KeyAdapter {
    /**
     * The panel whose handler receives every key release from this listener.
     */
    private final ImportGuiPanel importGuiPanel;

    ImportGuiPanelClosure6(ImportGuiPanel importGuiPanel) {
        this.importGuiPanel = importGuiPanel;
    }

    /**
     * Fires on release, so the field text already includes the typed key.
     */
    public void keyReleased(KeyEvent evt) {
        importGuiPanel.jTextFieldInputFileKeyReleased(evt);
    }
}
