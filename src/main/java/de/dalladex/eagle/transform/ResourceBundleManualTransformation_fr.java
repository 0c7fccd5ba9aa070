/*
 * Supplies the French texts of the manual transformation module as a two-column table of key and
 * text for getContents to return. Following Java's resource bundle naming rule, the _fr suffix
 * ties this class to French locales, with the unsuffixed ResourceBundleManualTransformation as
 * parent. Every key of the base bundle appears here, including label.xmlencoding, the filechooser
 * and checkbox filter keys and both progress keys, whose values repeat the English wording; those
 * lookups are still answered from this table, not from the parent. Placeholders {0} and {1} sit in
 * the same keys as in the base texts.
 */
package de.dalladex.eagle.transform;

import de.dalladex.util.MecResourceBundle;

/**
 * Resourcebundle for the manual transformation
 *
 */
public class ResourceBundleManualTransformation_fr extends MecResourceBundle {

	

	/**
	 * Overriding this method allows applications to get a reference to
	 * the localized Object arrays and perform sophisticated
	 * operations on them.
	 * @return Object[][] The Content that shhould be used
	 */
	 @Override
    public Object[][] getContents() {
        // Hands back the shared static array, the same object for every instance and every call.
        // Traced example: execution.start with a class named Batch gives "La classe externe
        // commence "Batch" ...", and execution.count with 2 and 5 gives "2 Erreurs et 5
        // avertissements trouvé.".
        return contents;
    }

    /**
     * List with the contents for this bundle
     */
    static final Object[][] contents = {
        {"module.name", "Transformation manuelle"},
        {"button.full", "Complètement"},
        {"button.edi2xml", "EDI après XML"},
        {"button.xml2xml", "XML après XML"},
        {"button.xml2edi", "XML après EDI"},
		{"button.browse", "Fouiller"},
		{"button.view", "Considérer"},
		{"button.edit", "Travailler"},
        {"border.formatdescription", "Descriptions de format"},
        {"border.files", "Fichiers"},
        {"label.sourceedi", "EDI fichier source:"},
        {"label.sourcexml", "XML fichier source:"},
        {"label.xslt", "XSLT Transformationsscript:"},
        {"label.targetxml", "XML fichier d'objectif:"},
        {"label.targetedi", "EDI fichier d'objectif:"},
        {"label.sourcedescription", "Format de source:"},
        {"label.targetdescription", "Format d'objectif:"},
        {"label.parameter", "Paramètre pour la transformation:"},
		{"label.xmlencoding", "Encoding for created XML files:"},
        {"filechooser.sourceedi", "Choisir EDI fichier source"},
        {"filechooser.targetedi", "Choisir EDI fichier d'objectif"},
        {"filechooser.xslt", "Eagle Transformationsscript élisent"},
        {"filechooser.sourcedescription", "Choisir un quellformatbeschreibung de source"},
        {"filechooser.targetdescription", "Choisir une description"},
        {"filechooser.sourcexml", "XML fichier source choisissent"},
        {"filechooser.targetxml", "XML fichier d'objectif choisissent"},
        {"filechooser.parameter", "Paramètre pour Eagle transformation"},
		{"filechooser.filterin", "Select your input filter"},
		{"filechooser.filterout", "Select your output filter"},
        {"execution.title", "Mise en oeuvre de la transformation manuelle"},
        {"execution.start", "La classe externe commence \"{0}\" ..."}, //External class
        {"execution.end", "La classe \"{0}\" externe termine."}, //External class
        {"execution.count", "{0} Erreurs et {1} avertissements trouvé."}, //Error
        {"dialog.file.not.exist.title", "Le fichier n'existe past"},
        {"dialog.file.not.exist.cancel", "Aucune possibilité d'accès ne réussit {0} sur le fichier."}, //Filename
		{"checkbox.showtransformdebug", "Les Debuginformationen de toutes les transformations indiquer"},
		{"checkbox.filterin", "Input filter"},
		{"checkbox.filterout", "Output filter"},
        {"stylesheet.properties.not.found", "Avertissement: Le fichier {0} indiqué pour les Variableninitialisierung XSLT pas non trouvé, aucunevariable n'a été transmise à la transformation."},
		{"progress.sendingdata", "Sending data to server"},
        {"progress.writingdata", "Writing data"},
			};
}
