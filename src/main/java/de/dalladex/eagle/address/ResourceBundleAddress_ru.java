package de.dalladex.eagle.address;

import de.dalladex.util.MecResourceBundle;

/**
 * Resource Bundle RUSSIAN
 */
public class ResourceBundleAddress_ru extends MecResourceBundle {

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
	{"module.title", "\u00c0\u00e4\u00f0\u00e5\u00f1 \u00e1\u00e0\u00ed\u00ea\u00e0 \u00e4\u00e0\u00ed\u00ed\u00fb\u00f5"},
	//tree nodes
	{"tree.root", "\u00c0\u00e4\u00f0\u00e5\u00f1\u00e0 \u00cc-\u00c5-\u00d1 \u00c8\u00e3\u00eb"},
	//address button to add a company
	{"button.addcompany", "\u00cd\u00ee\u00e2\u00e0\u00ff \u00f4\u00e8\u00f0\u00ec\u00e0"},
	//address button to add a person
	{"button.addperson", "\u00cd\u00ee\u00e2\u00e0\u00ff \u00ef\u00e5\u00f0\u00f1\u00ee\u00ed\u00e0"},
	//button to edit the content of the panel
	{"button.edit", "\u00ce\u00e1\u00f0\u00e0\u00e1\u00ee\u00f2\u00e0\u00f2\u00fc"},
	//button to cancel editing the panel
	{"button.cancel", "\u00cf\u00f0\u00e5\u00f0\u00e2\u00e0\u00f2\u00fc"},
	//button to delete a node
	{"button.delete", "\u00d1\u00f2\u00e5\u00f0\u00e5\u00f2\u00fc"},
	//label for displaying information
	//company's name
	{"label.company.name", "\u00cd\u00e0\u00e7\u00e2\u00e0\u00ed\u00e8\u00e5 \u00f4\u00e8\u00f0\u00ec\u00fb:"},
	//company's street
	{"label.company.street", "\u00d3\u00eb\u00e8\u00f6\u00e0:"},
	//company's ZIP
	{"label.company.zip", "\u00cf\u00ee\u00f7\u00f2\u00ee\u00e2\u00fb\u00e9 \u00e8\u00ed\u00e4\u00e5\u00ea\u00f1:"},
	//company's city
	{"label.company.city", "\u00c3\u00ee\u00f0\u00ee\u00e4:"},
	//label for the persons first name
	{"label.person.firstname", "\u00c8\u00ec\u00ff:"},
	//label for the persons last name
	{"label.person.lastname", "\u00d4\u00e0\u00ec\u00e8\u00eb\u00e8\u00ff:"},
	//label for the persons email
	{"label.person.email", "\u00e5-\u00ec\u00e5\u00e8\u00eb:"},
	//label for the persons TEL
	{"label.person.tel", "\u00d2\u00e5\u00eb\u00e5\u00f4\u00ee\u00ed \u00b9:"},
	//delete a node, information message, param is "NODE"
	{"message.delete", "\u00c2\u00fb \u00e4\u00e5\u00e9\u00f1\u00f2\u00e2\u00e8\u00f2\u00e5\u00eb\u00fc\u00ed\u00ee \u00f5\u00ee\u00f2\u00e8\u00f2\u00e5 \"{0}\"  \u00f1\u00f2\u00e5\u00f0\u00e5\u00f2\u00fc?"},
	{"message.delete.title", "\u00d1\u00f2\u00e5\u00f0\u00e5\u00f2\u00fc \u00e4\u00e0\u00ed\u00ed\u00fb\u00e5"},
	{"tooltip.addcompany", "\u00c4\u00eb\u00ff \u00e2\u00e2\u00ee\u00e4\u00e0 \u00e1\u00e0\u00ed\u00ea\u00e0 \u00e4\u00e0\u00ed\u00ed\u00fb\u00f5 \u00ed\u00ee\u00e2\u00ee\u00e9 \u00f4\u00e8\u00f0\u00ec\u00fb \u00ed\u00e0\u00e6\u00ec\u00e8\u00f2\u00e5 \u00e7\u00e4\u00e5\u00f1\u00fc."},
	{"tooltip.addperson", "\u00c4\u00eb\u00ff \u00e2\u00e2\u00ee\u00e4\u00e0 \u00e1\u00e0\u00ed\u00ea\u00e0 \u00e4\u00e0\u00ed\u00ed\u00fb\u00f5 \u00ed\u00ee\u00e2\u00ee\u00e9 \u00ef\u00e5\u00f0\u00f1\u00ee\u00ed\u00fb \u00ed\u00e0\u00e6\u00ec\u00e8\u00f2\u00e5 \u00e7\u00e4\u00e5\u00f1\u00fc."},
	{"tooltip.edit", "\u00c4\u00eb\u00ff  \u00ee\u00e1\u00f0\u00e0\u00e1\u00ee\u00f2\u00ea\u00e8 \u00e2\u00fb\u00e1\u00f0\u00e0\u00ed\u00ed\u00ee\u00e3\u00ee \u00e2\u00e2\u00ee\u00e4\u00e0 \u00ed\u00e0\u00e6\u00e7\u00e4\u00e5\u00f1\u00fc\u00ec\u00e8\u00f2\u00e5."},
	{"tooltip.delete", "\u00c4\u00eb\u00ff \u00f1\u00f2\u00e8\u00f0\u00e0\u00ed\u00e8\u00ff \u00e2\u00f1\u00e5\u00f5 \u00e2\u00fb\u00e1\u00f0\u00e0\u00ed\u00ed\u00fb\u00f5 \u00e2\u00e2\u00e5\u00e4\u00e5\u00ed\u00e8\u00e9 \u00ed\u00e0\u00e6\u00ec\u00e8\u00f2\u00e5 \u00e7\u00e4\u00e5\u00f1\u00fc."}
    };
}
