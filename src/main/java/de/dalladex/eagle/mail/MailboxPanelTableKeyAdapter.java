/*
 * Passes each key release on the table it is added to on to MailboxPanel.jTableKeyReleased.
 */
package de.dalladex.eagle.mail;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MailboxPanelTableKeyAdapter extends KeyAdapter{
  private final MailboxPanel adaptee;

  MailboxPanelTableKeyAdapter(MailboxPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jTableKeyReleased(e);
  }
}
