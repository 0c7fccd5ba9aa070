/*
 * Forwards each key-release event to the panel's jPasswordFieldKeyReleased method; the other key
 * callbacks keep KeyAdapter's empty implementations and do nothing.
 */
package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelPasswordFieldKeyAdapter extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelPasswordFieldKeyAdapter(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jPasswordFieldKeyReleased(e);
  }
}
