/*
 * Supplies the replace-dialog texts for the ru locale, which ResourceBundle.getBundle chooses when
 * the default locale's language is ru.
 */
package de.dalladex.eagle.formatident;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for the FormatIdentHandler class
 */
public class ResourceBundleFormatIdentHandler_ru extends MecResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  /**
   * The same three keys as the base bundle are defined, and each keeps its {0} placeholder for the
   * argument FormatIdentHandler passes.
   */
  static final Object[][] contents = {
                                     {"dialog.replace.title",
                                     "Çàìåíèòü îïèñàíèå ôîðìàòà{0}"},
                                     {"dialog.replace.text1",
                                     "Àâòîìàòè÷åñêîå îïîçíàíèå ôîðìàòà îïîçíàëî ôîðìàò{0}."},
                                     {"dialog.replace.text2",
                                     "Äîëæåí óñòàíîâëåííûé ôîðìàò áûòü ïåðåïèñàí?"}
  };

}
