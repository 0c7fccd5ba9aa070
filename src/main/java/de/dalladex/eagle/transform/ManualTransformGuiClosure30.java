package de.dalladex.eagle.transform;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases in the target description combo box to the owning GUI for handling.
 */
class ManualTransformGuiClosure30
  extends KeyAdapter
{
  private final ManualTransformGui manualTransformGui;

  ManualTransformGuiClosure30(ManualTransformGui manualTransformGui) {
    this.manualTransformGui = manualTransformGui;
  }
  
  public void keyReleased(KeyEvent evt)
  {
    this.manualTransformGui.jComboBoxTargetDescriptionKeyReleased(evt);
  }
}
