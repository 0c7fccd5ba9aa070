package de.dalladex.eagle.mail;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MailboxPanelClosure3 extends KeyAdapter{
  private final MailboxPanel adaptee;

  MailboxPanelClosure3(MailboxPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jTableKeyReleased(e);
  }
}
