/*
 * Passes every key-release event to the panel's jTextFieldHostServiceKeyReleased method; because
 * only keyReleased is overridden, pressed and typed key events are silently dropped.
 */
package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelTextFieldHostServiceKeyAdapter extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelTextFieldHostServiceKeyAdapter(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jTextFieldHostServiceKeyReleased(e);
  }
}
