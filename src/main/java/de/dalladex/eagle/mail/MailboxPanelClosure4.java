package de.dalladex.eagle.mail;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MailboxPanelClosure4 extends MouseAdapter{
  private final MailboxPanel adaptee;

  MailboxPanelClosure4(MailboxPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    this.adaptee.jTableMouseClicked(e);
  }
}
