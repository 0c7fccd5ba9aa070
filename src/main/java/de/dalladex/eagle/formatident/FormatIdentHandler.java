package de.dalladex.eagle.formatident;

import de.dalladex.eagle.EagleException;
import de.dalladex.util.MecResourceBundle;

import java.io.File;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

/**
 * Class to identify a format and to handle the results
 */
public class FormatIdentHandler {
  protected MecResourceBundle rb = null;

/**
 * Initializes the format identification class
 */
public FormatIdentHandler() {
  // If the bundle is missing, rb stays null, and the replace dialog later throws
  // NullPointerException.
  try {
    //load up resource bundle
    this.rb = (MecResourceBundle) ResourceBundle.getBundle(
        "de.dalladex.eagle.formatident.ResourceBundleFormatIdentHandler",
        Locale.getDefault());
  }
  catch (MissingResourceException e) {
    System.out.println("oops..resource bundle " + e.getClassName() + " not found");
  }
}

/**
 * Identifies the format of the given file and updates the description
 * component of the GUI, asking the user before an existing description is replaced.
 * Returns the format identifier, or null if the file doesn't exist or can't be read
 */
public FormatIdentifier autoIdentFormat(JComponent parentComponent,
                                        String filename,
                                        JComponent componentDescription,
                                        String dirFormatDescription) {
  if (filename == null) {
    return (null);
  }
  File file = new File(filename);
  if (!file.exists()) {
    return (null);
  }
  FormatIdentifier identifier = null;
  try {
    identifier = new FormatIdentifier(filename);
    if (identifier.formatIsIdentified()) {
      //a format was identified
      boolean replaceFormat = true;
      String sourceDescription = null;
      // Only combo boxes and text components are read. For any other component type the current
      // description counts as empty, so it is replaced without asking.
      if (componentDescription instanceof JComboBox) {
        sourceDescription = (String) ((JComboBox) componentDescription).getSelectedItem();
      }
      if (componentDescription instanceof JTextComponent) {
        sourceDescription = ((JTextComponent) componentDescription).getText();
      }
      if (sourceDescription == null) {
        sourceDescription = "";
      }
      // An empty current description is replaced without a dialog.
      if (sourceDescription.length() > 0) {
        //see if the identified format and the given one differs
        //if they don't the text is not shown
        if (!sourceDescription.trim().equals(
            dirFormatDescription + identifier.getFullName() + ".xml")) {
          // getVersion, getRelease and getMessage may throw EagleException here. That ends the
          // method without replacing, and the catch below only prints the message.
          int yesno = JOptionPane.showConfirmDialog(parentComponent,
                                                    new String[] {
                                                    rb.getString("dialog.replace.text1",
              new String[] {
              identifier.getStandard() + " " + identifier.getVersion() + " " +
              identifier.getRelease() + " " + identifier.getMessage()[0]}),
                                                    rb.getString(
              "dialog.replace.text2")},
                                                    rb.getString(
              "dialog.replace.title", new String[] {sourceDescription}),
                                                    JOptionPane.YES_NO_OPTION,
                                                    JOptionPane.QUESTION_MESSAGE);
          // Any answer but Yes, including closing the dialog, keeps the old description.
          replaceFormat = (yesno == JOptionPane.YES_OPTION);
        }
      }
      if (replaceFormat) {
        if (componentDescription instanceof JComboBox) {
          this.setItem( (JComboBox) componentDescription,
                       dirFormatDescription + identifier.getFullName() +
                       ".xml");
        }
        if (componentDescription instanceof JTextComponent) {
          ( (JTextComponent) componentDescription).setText(dirFormatDescription +
              identifier.getFullName() + ".xml");
        }
      }
    }
  }
  catch (EagleException e) {
    System.out.println(e.getMessage());
  }
  // The identifier is null when the file could not be read, and may be unidentified or partly
  // built when an exception was printed above.
  return (identifier);
}

/**
 * Selects a given item within a combobox list and adds it if not already
 * in the list
 */
protected void setItem(JComboBox comboBox, Object item) {
  for (int i = 0; i < comboBox.getItemCount(); i++) {
    // Items are compared with equals, so the item text must match exactly, with no trimming.
    if (comboBox.getItemAt(i).equals(item)) {
      comboBox.setSelectedIndex(i);
      return;
    }
  }
  comboBox.addItem(item);
  comboBox.setSelectedItem(item);
}




}
