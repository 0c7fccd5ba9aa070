package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelClosure3 extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelClosure3(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jTextFieldGatewayServiceKeyReleased(e);
  }
}
