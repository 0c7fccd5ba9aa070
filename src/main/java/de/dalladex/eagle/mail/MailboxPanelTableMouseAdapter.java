/*
 * Passes each mouse click on the table it is added to on to MailboxPanel.jTableMouseClicked.
 */
package de.dalladex.eagle.mail;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MailboxPanelTableMouseAdapter extends MouseAdapter{
  private final MailboxPanel adaptee;

  MailboxPanelTableMouseAdapter(MailboxPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    this.adaptee.jTableMouseClicked(e);
  }
}
