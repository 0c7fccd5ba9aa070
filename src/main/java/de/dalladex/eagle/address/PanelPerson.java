/*
 * Displays one person's first name, last name, e-mail and telephone in a grid form under the name
 * of its company, and turns the field contents back into a PersonObject. Callers hand in an
 * approve button through setButton, show data with display, and read the result with getPerson,
 * while cancel makes getPerson return null. The approve button is enabled only while the last-name
 * field holds text, rechecked on key release in that field and on Enter in either name field.
 * Label texts come from the resource bundle, so rb must be set before initComponents runs.
 */
package de.dalladex.eagle.address;

import de.dalladex.util.MecResourceBundle;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * This panel displays and edits a person
 *
 */
public class PanelPerson extends JPanel {

    /**
     * The person last passed to display; while it is still null, getPerson builds a new object
     * instead of updating one.
     */
    protected PersonObject person = null;
    protected MecResourceBundle rb = null;
    /**
     * Optional approve button supplied by the caller; when null, setButtonState has nothing to
     * update.
     */
    protected JButton buttonOk = null;
    /**
     * Once set by cancel it is not cleared anywhere in this class, so every later getPerson call
     * on this panel returns null.
     */
    protected boolean cancel = false;
    
    /**
     * Creates new form PanelPerson
     */
    public PanelPerson( MecResourceBundle rb) {
     // The bundle must be assigned before initComponents, which reads the label texts from it.
     this.rb = rb;
     this.initComponents();   
    }

    /**
     * Default constructor, loads the resource bundle itself
     */
    public PanelPerson() {
        //load resource bundle
        try {
            // getBundle picks the locale variant of ResourceBundleAddress for the default locale,
            // such as the _de class under a German locale, and falls back to the base English
            // class when no variant matches.
            rb = (MecResourceBundle) ResourceBundle.getBundle(
                    "de.dalladex.eagle.address.ResourceBundleAddress",
                    Locale.getDefault());
        } catch (MissingResourceException e) {
            System.out.println("Oops..resource bundle " + e.getClassName() + " not found.");
            // Returning here skips initComponents, so in this case the panel is left without its
            // labels and fields.
            return;
        }
        this.initComponents();   
    }

    /** Sets the buttons state according to the data input      */
    protected void setButtonState() {
        if (this.buttonOk == null) {
            return;
        }

        // Only the last name decides the state: an empty field disables the button, while "Smith"
        // or even a single space (length 1) enables it.
        this.buttonOk.setEnabled(
                (this.jTextFieldLastName.getText().length() > 0));
    }

    /** Button to approve the content of this panel */
    public void setButton(JButton button) {
        this.buttonOk = button;
        // Syncs the new button with the current text at once, rather than waiting for the next key
        // event in the last-name field.
        this.setButtonState();
    }

    /** Cancel editing this person */
    public void cancel() {
        this.cancel = true;
    }

    /**
     * Display a PERSON in the GUI
     */
    public void display(PersonObject person, boolean editable) {
        this.person = person;
        // getParentCompany must return a non-null company here, or the toString call throws.
        this.jLabelCompanyName.setText(person.getParentCompany().toString());

        this.jTextFieldEMail.setEnabled(editable);
        this.jTextFieldLastName.setEnabled(editable);
        this.jTextFieldName.setEditable(editable);
        this.jTextFieldTel.setEditable(editable);

        // Filling the fields does not call setButtonState, so the button keeps its state until
        // setButton is called or a key is released in the last-name field.
        this.jTextFieldEMail.setText(person.getEMail());
        this.jTextFieldName.setText(person.getFirstName());
        this.jTextFieldLastName.setText(person.getLastName());
        this.jTextFieldTel.setText(person.getTel());
    }

    /**
     * Returns a PERSON which matches to the shown data. Its either the original
     * PERSON which was edited or a new PERSON which has been generated to ADD a
     * new PERSON
     */
    public PersonObject getPerson(CompanyObject parent) {
        // A cancelled panel yields null whatever the fields hold, which lets the caller tell an
        // abandoned edit from a finished one.
        if (this.cancel) {
            return (null);
        }
        
        if ((this.person == null)) {
            // With no displayed person, a new one is created under parent, with arguments in the
            // order last name, first name, e-mail, telephone.
            return (new PersonObject(parent,
                    this.jTextFieldLastName.getText(),
                    this.jTextFieldName.getText(),
                    this.jTextFieldEMail.getText(),
                    this.jTextFieldTel.getText()));
        }

        // Editing changes the displayed object in place and returns the same reference, and the
        // parent argument is not used on this path.
        this.person.setLastName(this.jTextFieldLastName.getText());
        this.person.setFirstName(this.jTextFieldName.getText());
        this.person.setEMail(this.jTextFieldEMail.getText());
        this.person.setTel(this.jTextFieldTel.getText());

        return (this.person);
    }


    /** This method is called from within the constructor to
     * initialize the form.
           */
    private void initComponents() {//GEN-BEGIN:initComponents
        // A fresh constraints object is created before each add, so no setting from the previous
        // component carries over.
        java.awt.GridBagConstraints gridBagConstraints;

        jTextFieldLastName = new javax.swing.JTextField();
        jTextFieldEMail = new javax.swing.JTextField();
        jTextFieldName = new javax.swing.JTextField();
        jLabelLastName = new javax.swing.JLabel();
        jLabelEMail = new javax.swing.JLabel();
        jLabelName = new javax.swing.JLabel();
        jLabelTel = new javax.swing.JLabel();
        jTextFieldTel = new javax.swing.JTextField();
        jLabelCompanyName = new javax.swing.JLabel();

        // Grid rows are 0 for the company name spanning both columns, 1 for first name, 2 for last
        // name, 3 for e-mail and 4 for telephone, with labels in column 0 and fields in column 1.
        setLayout(new java.awt.GridBagLayout());

        jTextFieldLastName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldLastNameActionPerformed(evt);
            }
        });

        // keyReleased is used because by then the field text already includes the typed or deleted
        // character when the button state is rechecked.
        jTextFieldLastName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextFieldLastNameKeyReleased(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // weightx 1.0 on the fields in column 1 gives them the extra width when the panel grows,
        // while the labels keep their preferred size.
        gridBagConstraints.weightx = 1.0;
        add(jTextFieldLastName, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        add(jTextFieldEMail, gridBagConstraints);

        jTextFieldName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldNameActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        add(jTextFieldName, gridBagConstraints);

        jLabelLastName.setText(this.rb.getResourceString("label.person.lastname"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(jLabelLastName, gridBagConstraints);

        jLabelEMail.setText(this.rb.getResourceString("label.person.email"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(jLabelEMail, gridBagConstraints);

        jLabelName.setText(this.rb.getResourceString("label.person.firstname"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(jLabelName, gridBagConstraints);

        jLabelTel.setText(this.rb.getResourceString("label.person.tel"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(jLabelTel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        add(jTextFieldTel, gridBagConstraints);

        // Style 1 is Font.BOLD, at 11 points.
        jLabelCompanyName.setFont(new java.awt.Font("Arial Black", 1, 11));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(jLabelCompanyName, gridBagConstraints);

    }
                 /**
     * Enabling the buttons in case of text is available
     */
    final void jTextFieldLastNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldLastNameKeyReleased
        // Rechecks after every keystroke, so deleting the last character of the last name disables
        // the button immediately.
        this.setButtonState();
    }//GEN-LAST:event_jTextFieldLastNameKeyReleased

    /**
     * Enabling the buttons in case of text is available
     */
    private void jTextFieldNameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextFieldNameActionPerformed
        // Enter in the first-name field also triggers a recheck, though only the last-name text
        // decides the result.
        this.setButtonState();
    }//GEN-LAST:event_jTextFieldNameActionPerformed

    /**
     * Enabling the buttons in case of text is available
     */
    private void jTextFieldLastNameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextFieldLastNameActionPerformed
        this.setButtonState();
    }//GEN-LAST:event_jTextFieldLastNameActionPerformed
// Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField jTextFieldLastName;
    private javax.swing.JTextField jTextFieldEMail;
    private javax.swing.JTextField jTextFieldName;
    private javax.swing.JLabel jLabelLastName;
    private javax.swing.JLabel jLabelEMail;
    private javax.swing.JLabel jLabelName;
    private javax.swing.JLabel jLabelTel;
    private javax.swing.JTextField jTextFieldTel;
    private javax.swing.JLabel jLabelCompanyName;
    // End of variables declaration//GEN-END:variables

}
