/*
 * Hands every key-release event straight to the panel's jTextFieldClientKeyReleased method;
 * pressed and typed events are ignored through KeyAdapter's no-op defaults.
 */
package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelTextFieldClientKeyAdapter extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelTextFieldClientKeyAdapter(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jTextFieldClientKeyReleased(e);
  }
}
