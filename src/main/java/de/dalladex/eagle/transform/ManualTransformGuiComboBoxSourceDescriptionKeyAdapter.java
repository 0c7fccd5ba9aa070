/*
 * Passes key releases in the source description combo box's editor to the GUI, which recomputes
 * which actions are enabled.
 */
package de.dalladex.eagle.transform;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ManualTransformGuiComboBoxSourceDescriptionKeyAdapter
  extends KeyAdapter
{
  private final ManualTransformGui manualTransformGui;

  ManualTransformGuiComboBoxSourceDescriptionKeyAdapter(ManualTransformGui manualTransformGui) {
    this.manualTransformGui = manualTransformGui;
  }
  
  public void keyReleased(KeyEvent evt)
  {
    this.manualTransformGui.jComboBoxSourceDescriptionKeyReleased(evt);
  }
}
