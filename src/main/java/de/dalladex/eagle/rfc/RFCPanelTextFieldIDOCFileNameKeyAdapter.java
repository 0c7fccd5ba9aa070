/*
 * Relays each key-release event unchanged to the panel's jTextFieldIDOCFileNameKeyReleased method;
 * the other KeyAdapter callbacks keep their empty bodies and do nothing.
 */
package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelTextFieldIDOCFileNameKeyAdapter extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelTextFieldIDOCFileNameKeyAdapter(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jTextFieldIDOCFileNameKeyReleased(e);
  }
}
