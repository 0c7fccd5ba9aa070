/*
 * Passes each key-release event it receives, unchanged, to the panel's
 * jComboBoxLanguageKeyReleased method; key presses and typed keys fall to KeyAdapter's empty
 * defaults.
 */
package de.dalladex.eagle.rfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RFCPanelComboBoxLanguageKeyAdapter extends KeyAdapter{
  private final RFCPanel adaptee;

  RFCPanelComboBoxLanguageKeyAdapter(RFCPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    this.adaptee.jComboBoxLanguageKeyReleased(e);
  }
}
