package de.dalladex.eagle.address;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource Bundle GERMAN
 */
public class ResourceBundleAddress_de extends MecResourceBundle {

    /**
     * Returns the resources
     * @return Object[][]
     */
    public Object[][] getContents() {
	// Returns the shared static array itself, not a copy.
	return contents;
    }

    static final Object[][] contents = {
	//name of the module	  
	{"module.title", "Adress Datenbank"},
	//tree nodes
	{"tree.root", "Acme Suite Adressen"},
	//address button to add a company
	{"button.addcompany", "Neue Firma"},
	//address button to add a person
	{"button.addperson", "Neue Person"},
	//button to edit the content of the panel
	{"button.edit", "Bearbeiten"},
	//button to cancel editing the panel
	{"button.cancel", "Abbrechen"},
	//button to delete a node
	{"button.delete", "L\u00f6schen"},
	//label for displaying information
	//company's name
	{"label.company.name", "Name:"},
	//company's street
	{"label.company.street", "Strasse:"},
	//company's ZIP
	{"label.company.zip", "Zip:"},
	//company's city
	{"label.company.city", "Stadt:"},
	//label for the persons first name
	{"label.person.firstname", "Vorname:"},
	//label for the persons last name
	{"label.person.lastname", "Nachname:"},
	//label for the persons email
	{"label.person.email", "eMail:"},
	//label for the persons TEL
	{"label.person.tel", "Telephon:"},
	//delete a node, information message, param is "NODE"
	{"message.delete", "Wollen Sie wirklich den Datensatz \"{0}\" permanent l\u00f6schen?"},
	{"message.delete.title", "Daten l\u00f6schen"},
	{"tooltip.addcompany", "Klicken Sie hier, um der Datenbank eine neue Firma hinzuzuf\u00fcgen."},
	{"tooltip.addperson", "Klicken Sie hier, um der Datenbank eine neue Person hinzuzuf\u00fcgen."},
	{"tooltip.edit", "Klicken Sie hier, um den selektierten Eintrag zu bearbeiten."},
	{"tooltip.delete", "Klicken Sie hier, um den selektierten Eintrag mit allen Untereintr\u00e4gen zu l\u00f6schen."}
    };
}
