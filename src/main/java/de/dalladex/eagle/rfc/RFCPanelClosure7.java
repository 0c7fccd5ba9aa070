package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelClosure7 extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelClosure7(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jPasswordFieldKeyReleased(e);
  }
}
