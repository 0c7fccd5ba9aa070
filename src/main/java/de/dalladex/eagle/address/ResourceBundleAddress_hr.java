package de.dalladex.eagle.address;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource Bundle CROATIAN
 */
public class ResourceBundleAddress_hr extends MecResourceBundle {

    /**
     * Returns the resources
     * @return Object[][]
     */
    public Object[][] getContents() {
	// Returns the shared static array itself, not a copy.
	return contents;
    }

    /**
     * Picked for Croatian locales. Keys must match the base bundle. Both label.company.name and
     * label.person.firstname have the same text here, which is allowed because lookups go by key.
     * The {0} in message.delete must stay for the node name.
     */
    static final Object[][] contents = {
	//name of the module	  
	{"module.title", "Adres banka podataka"},
	//tree nodes
	{"tree.root", "Acme Suite adrese"},
	//address button to add a company
	{"button.addcompany", "Nova   firma"},
	//address button to add a person
	{"button.addperson", "Nova osoba"},
	//button to edit the content of the panel
	{"button.edit", "Preraditi"},
	//button to cancel editing the panel
	{"button.cancel", "Prekid"},
	//button to delete a node
	{"button.delete", "Anulirati"},
	//label for displaying information
	//company's name
	{"label.company.name", "Ime:"},
	//company's street
	{"label.company.street", "Cesta:"},
	//company's ZIP
	{"label.company.zip", "Zip:"},
	//company's city
	{"label.company.city", "Grad:"},
	//label for the persons first name
	{"label.person.firstname", "Ime:"},
	//label for the persons last name
	{"label.person.lastname", "Prezime:"},
	//label for the persons email
	{"label.person.email", "e-majl:"},
	//label for the persons TEL
	{"label.person.tel", "Telefon:"},
	//delete a node, information message, param is "NODE"
	{"message.delete", "\u017delite stvarno ovu datoteku \"{0}\" nepromenljivo da anulirate?"},
	{"message.delete.title", "Podaci anulirati"},
	{"tooltip.addcompany", "Kliknite ovdje, da dodate banki podatke novoj firmi."},
	{"tooltip.addperson", "Kliknite ovdje, da dodate banki podatke novoj osobi."},
	{"tooltip.edit", "Kliknite ovdje, da preradite selektiranog upisa."},
	{"tooltip.delete", "Kliknite ovdje, da anulirate selektarnog upisa   sa svim podupiscima."}
    };
}
