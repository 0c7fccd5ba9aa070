/*
 * Supplies the same three dialog texts for the de locale, which ResourceBundle.getBundle picks
 * when the default locale's language is de.
 */
package de.dalladex.eagle.formatident;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for the FormatIdentHandler class
 */
public class ResourceBundleFormatIdentHandler_de extends MecResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  /**
   * The keys must match the base bundle exactly, because FormatIdentHandler asks for them by name,
   * and each {0} keeps its meaning from there.
   */
  static final Object[][] contents = {
                                     {"dialog.replace.title",
                                     "Ersetzen der Formatbeschreibung {0}"},
                                     {"dialog.replace.text1",
                                     "Die automatische Formaterkennung hat das Format {0} erkannt."},
                                     {"dialog.replace.text2",
                                     "Soll das eingestellte Format überschrieben werden?"}
  };
}
