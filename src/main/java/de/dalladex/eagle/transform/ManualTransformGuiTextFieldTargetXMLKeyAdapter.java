/*
 * Passes each key-release event, unchanged, to jTextFieldTargetXMLKeyReleased on the
 * ManualTransformGui given at construction; presses and typed keys reach only KeyAdapter's empty
 * methods.
 */
package de.dalladex.eagle.transform;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ManualTransformGuiTextFieldTargetXMLKeyAdapter
  extends KeyAdapter
{
  private final ManualTransformGui manualTransformGui;

  ManualTransformGuiTextFieldTargetXMLKeyAdapter(ManualTransformGui manualTransformGui) {
    this.manualTransformGui = manualTransformGui;
  }
  
  public void keyReleased(KeyEvent evt)
  {
    this.manualTransformGui.jTextFieldTargetXMLKeyReleased(evt);
  }
}
