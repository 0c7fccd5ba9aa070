/*
 * Supplies the default dialog texts that FormatIdentHandler loads through ResourceBundle.getBundle
 * when no locale-specific bundle matches the default locale.
 */
package de.dalladex.eagle.formatident;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource bundle for the FormatIdentHandler class
 */
public class ResourceBundleFormatIdentHandler extends MecResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row pairs a key with a text; {0} gets the current description in the title and the
   * identified format in text1.
   */
  static final Object[][] contents = {
                                     {"dialog.replace.title",
                                     "Replace format description {0}"},
                                     {"dialog.replace.text1",
                                     "The format is identified as {0}."},
                                     {"dialog.replace.text2",
                                     "Do you want to replace the defined format description?"}
  };

}
