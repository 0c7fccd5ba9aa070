/*
 * Supplies the replace-dialog texts for the sr locale, which FormatIdentHandler loads through
 * ResourceBundle.getBundle when the default locale's language is sr.
 */
package de.dalladex.eagle.formatident;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for the FormatIdentHandler class
 */
public class ResourceBundleFormatIdentHandler_sr extends MecResourceBundle {

  /**
   * Returns the shared static table itself rather than a copy.
   */
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
                                     {"dialog.replace.title",
                                     "\u00c7\u00e0\u00ec\u00e5\u0153\u00e8\u00e2\u00e0\u0153\u00e5 \u00ee\u00ef\u00e8\u00f1 \u00f4\u00ee\u00f0\u00ec\u00e0\u00f2\u00e0  {0}"},
                                     {"dialog.replace.text1",
                                     "\u00c0\u00f3\u00f2\u00ee\u00ec\u00e0\u00f6\u00ea\u00e8 \u00d4\u00ee\u00f0\u00ec\u00e0\u00f2\u00ee\u00e4\u00ea\u00f0\u00e8\u00e2\u00e0\u00f7 \u00bc\u00e5 \u00f4\u00ee\u00f0\u00ec\u00e0\u00f2\u00e0 {0} \u00ee\u00f2\u00ea\u00f0\u00e8\u00bc\u00ee."},
                                     {"dialog.replace.text2",
                                     "\u00d2\u00f0\u00e5\u00e1\u00e0 \u00eb\u00e8 \u00ef\u00ee\u00e4\u00f1\u00f2\u00e0\u00e2\u0161\u00e5\u00ed\u00e8 \u00f4\u00ee\u00f0\u00ec\u00e0\u00f2 \u00e4\u00e0 \u00f1\u00e5 \u00ef\u00f0\u00e5\u00ef\u00e8\u00f8\u00e5?"}
  };

}
