/*
 * Supplies the texts of the manual transformation module for the hr language code as a two-column
 * key and text table returned by getContents. Under Java's resource bundle naming rule the _hr
 * suffix links this class to Croatian locales, with the unsuffixed
 * ResourceBundleManualTransformation as its parent. Every base key is present; the encoding label,
 * the filter chooser and checkbox keys and the progress keys keep English wording but are still
 * served from here. Some letters are written as Unicode escape sequences, which the compiler turns
 * into ordinary characters, so the stored strings match directly typed text.
 */
package de.dalladex.eagle.transform;

import de.dalladex.util.MecResourceBundle;

/**
 * Resourcebundle for the manual transformation
 *
 */
public class ResourceBundleManualTransformation_hr extends MecResourceBundle {

	

	/**
	 * Overriding this method allows applications to get a reference to
	 * the localized Object arrays and perform sophisticated
	 * operations on them.
	 * @return Object[][] The Content that shhould be used
	 */
	 @Override
    public Object[][] getContents() {
        // Returns the static array shared by all instances. Traced example: execution.end with a
        // class named Batch gives "Spojna klasa "Batch" završena.", and
        // dialog.file.not.exist.cancel with a file name puts that name between "Na fajl" and
        // "nepostoji pristup.".
        return contents;
    }

    /**
     * List with the contents for this bundle
     */
    static final Object[][] contents = {
        {"module.name", "Ru\u00e8na transformacija"},
        {"button.full", "Potpuno"},
        {"button.edi2xml", "EDI do XML"},
        {"button.xml2xml", "XML do XML"},
        {"button.xml2edi", "XML do EDI"},
		{"button.browse", "Pretraga"},
		{"button.view", "Posmatranje"},
		{"button.edit", "Preraditi"},
        {"border.formatdescription", "Opis   formata"},
        {"border.files", "Fajlove"},
        {"label.sourceedi", "EDI Izvorni fajl:"},
        {"label.sourcexml", "XML Izvorni fajl:"},
        {"label.xslt", "XSLT transformacijskij skript:"},
        {"label.targetxml", "XML Cilj fajl:"},
        {"label.targetedi", "EDI Cilj fajl:"},
        {"label.sourcedescription", "Izvorni format:"},
        {"label.targetdescription", "Cilj format:"},
        {"label.parameter", "Parametar za transformaciju:"},
		{"label.xmlencoding", "Encoding for created XML files:"},
        {"filechooser.sourceedi", "EDI izvornog fajla birajte"},
        {"filechooser.targetedi", "EDI cilj fajla birajte"},
        {"filechooser.xslt", "Eagle transformacijskij skript birajte"},
        {"filechooser.sourcedescription", "Opis izvornog formata birajte"},
        {"filechooser.targetdescription", "Opis cilj formata birajte"},
        {"filechooser.sourcexml", "XML izvorni fajl birajte"},
        {"filechooser.targetxml", "XML cilj format birajte"},
        {"filechooser.parameter", "Parametar za eagle transformaciju"},
		{"filechooser.filterin", "Select your input filter"},
		{"filechooser.filterout", "Select your output filter"},
        {"execution.title", "Izvršenje ru\u00e8ne transformacije"},
        {"execution.start", "Start spojne klase \"{0}\" ..."}, //External class
        {"execution.end", "Spojna klasa \"{0}\" završena."}, //External class
        {"execution.count", "{0} Greške i{1} Upozorenje prona\u00f0ene."}, //Error
        {"dialog.file.not.exist.title", "Fajl ne postoji"},
        {"dialog.file.not.exist.cancel", "Na fajl {0} nepostoji pristup."}, //Filename
		{"checkbox.showtransformdebug", "Pokaži dibaginformacije svih transformacije"},
		{"checkbox.filterin", "Input filter"},
		{"checkbox.filterout", "Output filter"},
        {"stylesheet.properties.not.found", "Upozorenje: Selektirani fajl{0} za XSLT-inicijalizaciju promenljive nije prona\u00f0en, Promenljive nisu predati za transformaciju."},
		{"progress.sendingdata", "Sending data to server"},
        {"progress.writingdata", "Writing data"},
			};
}
