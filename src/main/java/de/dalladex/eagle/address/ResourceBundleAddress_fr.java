package de.dalladex.eagle.address;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource Bundle FRENCH
 */
public class ResourceBundleAddress_fr extends MecResourceBundle {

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
	{"module.title", "Base d'adresses de donn\u00e9es"},
	//tree nodes
	{"tree.root", "Adresses Acme Suite"},
	//address button to add a company
	{"button.addcompany", "Entreprise nouvelle"},
	//address button to add a person
	{"button.addperson", "Personne nouvelle"},
	//button to edit the content of the panel
	{"button.edit", "Traiter"},
	//button to cancel editing the panel
	{"button.cancel", "Interrompre"},
	//button to delete a node
	{"button.delete", "Supprimer"},
	//label for displaying information
	//company's name
	{"label.company.name", "Nom:"},
	//company's street
	{"label.company.street", "Rue:"},
	//company's ZIP
	{"label.company.zip", "Zip:"},
	//company's city
	{"label.company.city", "Ville:"},
	//label for the persons first name
	{"label.person.firstname", "Pr\u00e9nom:"},
	//label for the persons last name
	{"label.person.lastname", "Nom de famille:"},
	//label for the persons email
	{"label.person.email", "E-mail:"},
	//label for the persons TEL
	{"label.person.tel", "T\u00e9l\u00e9phone:"},
	//delete a node, information message, param is "NODE"
	{"message.delete", "Voulez vous vraiment supprimer en permanence la s\u00e9rie de donn\u00e9es \"{0}\" ?"},
	{"message.delete.title", "Supprimer des donn\u00e9es"},
	{"tooltip.addcompany", "Cliquez ici, pour ajouter une entreprise nouvelle \u00e0 la base de donn\u00e9es."},
	{"tooltip.addperson", "Cliquez ici, pour ajouter une personne nouvelle \u00e0 la base de donn\u00e9es."},
	{"tooltip.edit", "Cliquez ici, pour traiter l'entr\u00e9e choisie."},
	{"tooltip.delete", "Cliquez ici, pour supprimer l'entr\u00e9e choisie avec tous sous-enregistrements."}
    };
}
