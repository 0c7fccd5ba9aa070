/*
 * Supplies the replace-dialog texts for the hr locale, which FormatIdentHandler receives when the
 * default locale's language is hr.
 */
package de.dalladex.eagle.formatident;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for the FormatIdentHandler class
 */
public class ResourceBundleFormatIdentHandler_hr extends MecResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  /**
   * All three keys FormatIdentHandler requests are defined here, and each {0} stays in place for
   * the formatted argument.
   */
  static final Object[][] contents = {
                                     {"dialog.replace.title",
                                     "Zamenjuje opis formata {0}"},
                                     {"dialog.replace.text1",
                                     "Automatsko prepoznavanje formata je format {0} prepoznao."},
                                     {"dialog.replace.text2",
                                     "Treba nameštani format da se prepiše?"}
  };

}
