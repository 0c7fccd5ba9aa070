/*
 * Passes each mouse-release event, unchanged, to jTextFieldFilterInMouseReleased on the
 * ManualTransformGui given at construction; clicks, presses and moves fall to MouseAdapter's empty
 * defaults.
 */
package de.dalladex.eagle.transform;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ManualTransformGuiTextFieldFilterInMouseAdapter
  extends MouseAdapter
{
  private final ManualTransformGui manualTransformGui;

  ManualTransformGuiTextFieldFilterInMouseAdapter(ManualTransformGui manualTransformGui) {
    this.manualTransformGui = manualTransformGui;
  }
  
  public void mouseReleased(MouseEvent evt)
  {
    this.manualTransformGui.jTextFieldFilterInMouseReleased(evt);
  }
}
