package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelClosure4 extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelClosure4(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jTextFieldHostServiceKeyReleased(e);
  }
}
