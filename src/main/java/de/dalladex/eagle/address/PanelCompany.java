/*
 * Edits one company through four text fields (name, street, ZIP code and city) laid out as label
 * and field pairs. The panel works either on a new company or on an existing one given to display.
 * getCompany turns the field contents into a new CompanyObject or writes them into the displayed
 * one. An optional OK button handed over by setButton is enabled only while the name field has
 * text, and it is rechecked on every key release in that field. Calling cancel makes getCompany
 * return null from then on.
 */
package de.dalladex.eagle.address;

import de.dalladex.util.MecResourceBundle;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;

/**A panel that displays the company information and that is used to view, edit and
 * add companies
 *@see de.dalladex.eagle.address.CompanyObject
 */
public class PanelCompany extends JPanel{

	/**Company to work on*/
	protected CompanyObject company = null;
	/**Instance of the resource bundle to localize messages*/
	protected MecResourceBundle rb = null;
	/**OK Button*/
	protected JButton buttonOk = null;
	/**Company input was canceled*/
	protected boolean cancel = false;
	
    public PanelCompany( MecResourceBundle rb ) {
		// rb must be set before initComponents because every label text is read from it.
		this.rb = rb;
        initComponents();
    }

    /**Loads the resource bundle for the default locale itself*/
    public PanelCompany() {
        try{
            // The bundle is cast to MecResourceBundle, so a bundle of another type throws
            // ClassCastException instead of reaching the catch below.
            this.rb = (MecResourceBundle)ResourceBundle.getBundle( "de.dalladex.eagle.address.ResourceBundleAddress",Locale.getDefault() );
        }
        catch(MissingResourceException e){
            System.out.println( "Oops..resource bundle "+e.getClassName()+" not found." );
            // Returning here skips initComponents, so no fields or labels are created for this
            // instance.
            return;
        }
        initComponents();

	}

	/**Sets the button enabled if the proper company data were inputed*/
	protected void setButtonState(){
		// No button is attached until setButton is called, so until then there is nothing to
		// enable or disable.
		if( buttonOk == null ){
			return;
		}
		// Any text counts, even one space: a name of " " has length 1 and enables OK, while ""
		// disables it.
		this.buttonOk.setEnabled( this.jTextFieldName.getText().length() > 0 );
	}
	
	/**Add a button here to decide if it is possible to click it due to the edited state
	 *@param buttonOk OK button
	 */
	public void setButton( JButton buttonOk ){
		this.buttonOk = buttonOk;
		// Applies the rule at once, so a button attached to an empty form starts out disabled.
		setButtonState();
	}
	
	/**Displays a specific company to edit*/
	public void display( CompanyObject company, boolean editable ){
		this.company = company;
		jTextFieldCity.setEnabled( editable );
		// The name field stays disabled even when editable is true, and getCompany never writes
		// the name back to an existing company.
		jTextFieldName.setEnabled(false);
		jTextFieldStreet.setEnabled( editable );
		jTextFieldZipCode.setEnabled( editable );
		// company must not be null, since its getters are called directly.
		jTextFieldName.setText( company.getName() );
		jTextFieldStreet.setText( company.getStreet() );
		jTextFieldZipCode.setText( company.getZipCode() );
		jTextFieldCity.setText( company.getCity() );
	}

	public void cancel(){
		// The flag is never reset, so after cancel every later getCompany call on this panel
		// returns null.
		this.cancel = true;
	}
	
	/**Returns a completely filled company with all inputed data*/
	public CompanyObject getCompany(){
		if( cancel ){
			return( null );
		}
		// Without a displayed company a new object is built from all four fields. Otherwise the
		// existing object is changed in place, only city, street and ZIP code are written, and the
		// same instance is returned.
		if( company == null ){
			return( new CompanyObject( jTextFieldName.getText(), jTextFieldStreet.getText(), jTextFieldZipCode.getText(), jTextFieldCity.getText() ) );
		}else{
			this.company.setCity( jTextFieldCity.getText() );
			this.company.setStreet( jTextFieldStreet.getText() );
			this.company.setZipCode( jTextFieldZipCode.getText() );
			return(company);
		}
	}
	
	/**clear the panel*/
	public void clear(){
		// setText does not fire key events, so the OK button keeps its current state after
		// clearing. The displayed company and the cancel flag are also left unchanged.
		jTextFieldName.setText( "" );
		jTextFieldStreet.setText( "" );
		jTextFieldZipCode.setText( "" );
		jTextFieldCity.setText( "" );
	}
	
	/**
	 * These getters read the live field text and work whether or not a company is displayed or the
	 * input was cancelled.
	 */
	public String getCompanyName(){
		return( this.jTextFieldName.getText() );
	}
	public String getStreet(){
		return( this.jTextFieldStreet.getText() );
	}
	public String getZipCode(){
		return( this.jTextFieldZipCode.getText() );
	}
	public String getCity(){
		return( this.jTextFieldCity.getText() );
	}
	
	/**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jPanelMain = new javax.swing.JPanel();
        jPanel = new javax.swing.JPanel();
        jLabelName = new javax.swing.JLabel();
        jLabelStreet = new javax.swing.JLabel();
        jLabelZipCode = new javax.swing.JLabel();
        jTextFieldName = new javax.swing.JTextField();
        jTextFieldStreet = new javax.swing.JTextField();
        jTextFieldZipCode = new javax.swing.JTextField();
        jTextFieldCity = new javax.swing.JTextField();
        jLabelCity = new javax.swing.JLabel();

        setLayout(new java.awt.BorderLayout());

        jPanelMain.setLayout(new java.awt.GridBagLayout());

        // Fixes the inner form at 100x120 pixels for both its preferred and minimum size.
        jPanelMain.setPreferredSize(new java.awt.Dimension(100, 120));
        jPanelMain.setMinimumSize(new java.awt.Dimension(100, 120));
        jPanel.setLayout(new java.awt.GridBagLayout());

        jLabelName.setText(rb.getResourceString("label.company.name"));
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.insets = new java.awt.Insets(5, 5, 5, 5);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
        jPanel.add(jLabelName, gridBagConstraints2);

        jLabelStreet.setText(rb.getResourceString("label.company.street"));
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        // Labels go in column 0 and fields in column 1, with street, ZIP code and city on rows 1
        // to 3.
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.insets = new java.awt.Insets(5, 5, 5, 5);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
        jPanel.add(jLabelStreet, gridBagConstraints2);

        jLabelZipCode.setText(rb.getResourceString("label.company.zip"));
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.insets = new java.awt.Insets(5, 5, 5, 5);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
        jPanel.add(jLabelZipCode, gridBagConstraints2);

        // Only key releases in the name field recheck the OK button, because the name is the only
        // field the enable rule looks at.
        jTextFieldName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextFieldNameKeyReleased(evt);
            }
        });

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        // Horizontal fill with a weight of 1.0 lets the fields absorb extra width while the labels
        // keep their natural size.
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new java.awt.Insets(5, 5, 5, 10);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints2.weightx = 1.0;
        jPanel.add(jTextFieldName, gridBagConstraints2);

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new java.awt.Insets(5, 5, 5, 10);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints2.weightx = 1.0;
        jPanel.add(jTextFieldStreet, gridBagConstraints2);

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new java.awt.Insets(5, 5, 5, 10);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints2.weightx = 1.0;
        jPanel.add(jTextFieldZipCode, gridBagConstraints2);

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new java.awt.Insets(5, 5, 5, 10);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
        jPanel.add(jTextFieldCity, gridBagConstraints2);

        jLabelCity.setText(rb.getResourceString("label.company.city"));
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.insets = new java.awt.Insets(5, 5, 5, 5);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
        jPanel.add(jLabelCity, gridBagConstraints2);

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.weightx = 1.0;
        // The form stretches across the width and is anchored top-left, so extra height stays
        // empty below it.
        jPanelMain.add(jPanel, gridBagConstraints1);

        add(jPanelMain, java.awt.BorderLayout.CENTER);

    }

	
    final void jTextFieldNameKeyReleased(java.awt.event.KeyEvent evt) {
        setButtonState();
    }


	private javax.swing.JPanel jPanelMain;
    /**Panel that contains the inputs*/
    private javax.swing.JPanel jPanel;
    /**Labels identifying the input fields*/
    private javax.swing.JLabel jLabelName;
    private javax.swing.JLabel jLabelStreet;
    private javax.swing.JLabel jLabelZipCode;
    /**Contains the company name, will be disabled*/
    private javax.swing.JTextField jTextFieldName;
    /**Street name*/
    private javax.swing.JTextField jTextFieldStreet;
    /**ZIP code*/
    private javax.swing.JTextField jTextFieldZipCode;
    /**City name of the company*/
    private javax.swing.JTextField jTextFieldCity;
    /**Label identifying City input*/
    private javax.swing.JLabel jLabelCity;
	
}
