/*
 * Supplies the three replace-dialog texts for the fr locale, chosen by ResourceBundle.getBundle
 * from the default locale.
 */
package de.dalladex.eagle.formatident;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for the FormatIdentHandler class
 */
public class ResourceBundleFormatIdentHandler_fr extends MecResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  /**
   * The title's {0} receives the current description, and text1's {0} receives the standard,
   * version, release and message class joined by spaces.
   */
  static final Object[][] contents = {
                                     {"dialog.replace.title",
                                     "Remplacement de la description de format {0}"},
                                     {"dialog.replace.text1",
                                     "La reconnaissance automatique de format a reconnu le format {0}."},
                                     {"dialog.replace.text2",
                                     "Le format prêt doit-il être recouvert?"}
  };
}
