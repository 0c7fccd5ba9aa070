/*
 * Forwards each key-release event, as received, to the panel's jTextFieldHostNameKeyReleased
 * method; key presses and typed characters hit KeyAdapter's empty defaults instead.
 */
package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelTextFieldHostNameKeyAdapter extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelTextFieldHostNameKeyAdapter(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jTextFieldHostNameKeyReleased(e);
  }
}
