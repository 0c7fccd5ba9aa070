/*
 * Relays each key-release event to the panel's jTextFieldGatewayKeyReleased method; only
 * keyReleased is overridden, so other key events do nothing here.
 */
package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelTextFieldGatewayKeyAdapter extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelTextFieldGatewayKeyAdapter(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jTextFieldGatewayKeyReleased(e);
  }
}
