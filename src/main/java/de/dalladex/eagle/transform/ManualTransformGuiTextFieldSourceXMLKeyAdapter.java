/*
 * Passes each key-release event, unchanged, to jTextFieldSourceXMLKeyReleased on the
 * ManualTransformGui given at construction; presses and typed keys reach only KeyAdapter's empty
 * methods.
 */
package de.dalladex.eagle.transform;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ManualTransformGuiTextFieldSourceXMLKeyAdapter
  extends KeyAdapter
{
  private final ManualTransformGui manualTransformGui;

  ManualTransformGuiTextFieldSourceXMLKeyAdapter(ManualTransformGui manualTransformGui) {
    this.manualTransformGui = manualTransformGui;
  }
  
  public void keyReleased(KeyEvent evt)
  {
    this.manualTransformGui.jTextFieldSourceXMLKeyReleased(evt);
  }
}
