package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelClosure9 extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelClosure9(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jTextFieldPortKeyReleased(e);
  }
}
