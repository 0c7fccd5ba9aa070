package de.dalladex.eagle.address;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource Bundle ENGLISH
 */
public class ResourceBundleAddress extends MecResourceBundle {

    /**
     * Returns the resources
     * @return Object[][]
     */
    public Object[][] getContents() {
	// Returns the shared static array itself, not a copy.
	return contents;
    }

    /**
     * Base bundle used when no locale-specific variant matches. Every key read elsewhere, such as
     * label.person.lastname, should be present here so lookups from other locales can fall back to
     * it. Entries are key and value pairs. A value with {0}, as in message.delete, takes one
     * argument when formatted.
     */
    static final Object[][] contents = {
	//name of the module	  
	{"module.title", "Address database"},
	//tree nodes
	{"tree.root", "Acme Suite addresses"},
	//address button to add a company
	{"button.addcompany", "Add company"},
	//address button to add a person
	{"button.addperson", "Add person"},
	//button to edit the content of the panel
	{"button.edit", "Edit"},
	//button to cancel editing the panel
	{"button.cancel", "Cancel"},
	//button to delete a node
	{"button.delete", "Delete"},
	//label for displaying information
	//company's name
	{"label.company.name", "Name:"},
	//company's street
	{"label.company.street", "Street:"},
	//company's ZIP
	{"label.company.zip", "Zip code:"},
	//company's city
	{"label.company.city", "City:"},
	//label for the persons first name
	{"label.person.firstname", "First name:"},
	//label for the persons last name
	{"label.person.lastname", "Last name:"},
	//label for the persons email
	{"label.person.email", "eMail:"},
	//label for the persons TEL
	{"label.person.tel", "Telephone:"},
	//delete a node, information message, param is "NODE"
	{"message.delete", "Do you really want to delete this data set \"{0}\" permanent?"},
	{"message.delete.title", "Delete data"},
	{"tooltip.addcompany", "Klick here to add a new company to the data base."},
	{"tooltip.addperson", "Klick here to add a new person to the data base."},
	{"tooltip.edit", "Klick here to edit the selected entry."},
	{"tooltip.delete", "Klick here to remove the selected entry from the data base."}
    };
}
