/*
 * Hands each key-release event to the panel's jTextFieldPortKeyReleased method; pressed and typed
 * events go to KeyAdapter's no-op defaults and are ignored.
 */
package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelTextFieldPortKeyAdapter extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelTextFieldPortKeyAdapter(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jTextFieldPortKeyReleased(e);
  }
}
