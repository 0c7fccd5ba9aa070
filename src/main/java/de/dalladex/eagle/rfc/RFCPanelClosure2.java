package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelClosure2 extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelClosure2(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jTextFieldHostNameKeyReleased(e);
  }
}
