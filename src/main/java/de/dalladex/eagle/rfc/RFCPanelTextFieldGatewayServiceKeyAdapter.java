/*
 * Sends every key-release event on to the panel's jTextFieldGatewayServiceKeyReleased method; the
 * remaining KeyAdapter callbacks stay empty and ignore pressed and typed keys.
 */
package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelTextFieldGatewayServiceKeyAdapter extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelTextFieldGatewayServiceKeyAdapter(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jTextFieldGatewayServiceKeyReleased(e);
  }
}
