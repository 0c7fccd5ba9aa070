/*
 * Passes each key-release event, unchanged, to jComboBoxTargetDescriptionKeyReleased on the
 * ManualTransformGui given at construction; key presses and typed keys fall to KeyAdapter's empty
 * defaults.
 */
package de.dalladex.eagle.transform;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ManualTransformGuiComboBoxTargetDescriptionKeyAdapter
  extends KeyAdapter
{
  private final ManualTransformGui manualTransformGui;

  ManualTransformGuiComboBoxTargetDescriptionKeyAdapter(ManualTransformGui manualTransformGui) {
    this.manualTransformGui = manualTransformGui;
  }
  
  public void keyReleased(KeyEvent evt)
  {
    this.manualTransformGui.jComboBoxTargetDescriptionKeyReleased(evt);
  }
}
