package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelClosure extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelClosure(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jTextFieldGatewayKeyReleased(e);
  }
}
