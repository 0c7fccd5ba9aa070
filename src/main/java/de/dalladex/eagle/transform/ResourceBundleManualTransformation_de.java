/*
 * Supplies the German texts of the manual transformation module as a two-column table of key and
 * text, which getContents hands to the resource bundle machinery. By Java's resource bundle naming
 * rule, the _de suffix binds this class to German locales, with the unsuffixed
 * ResourceBundleManualTransformation as its parent. The table lists every key the base bundle
 * lists, so a German lookup of any of them is answered here. Placeholders {0} and {1} appear in
 * the same keys as in the base texts, so the same arguments fit either language.
 */
package de.dalladex.eagle.transform;

import de.dalladex.util.MecResourceBundle;

/**
 * Resourcebundle for the manual transformation
 *
 */
public class ResourceBundleManualTransformation_de extends MecResourceBundle {

	

	/**
	 * Overriding this method allows applications to get a reference to
	 * the localized Object arrays and perform sophisticated
	 * operations on them.
	 * @return Object[][] The Content that shhould be used
	 */
	 @Override
    public Object[][] getContents() {
        // Returns the class-wide static array instead of building one per call, so every instance
        // shares one table. Traced example: execution.count with 2 and 5 gives "2 Fehler und 5
        // Warnungen gefunden.", and execution.start with a class named Batch gives "Starte externe
        // Klasse "Batch" ...".
        return contents;
    }

    /**
     * List with the contents for this bundle
     */
    static final Object[][] contents = {
        {"module.name", "Manuelle Transformation"},
        {"button.full", "Vollständig"},
        {"button.edi2xml", "EDI nach XML"},
        {"button.xml2xml", "XML nach XML"},
        {"button.xml2edi", "XML nach EDI"},
		{"button.browse", "Durchsuchen"},
		{"button.view", "Ansehen"},
		{"button.edit", "Bearbeiten"},
        {"border.formatdescription", "Formatbeschreibungen"},
        {"border.files", "Dateien"},
        {"label.sourceedi", "EDI Quelldatei:"},
        {"label.sourcexml", "XML Quelldatei:"},
        {"label.xslt", "XSLT Transformationsscript:"},
        {"label.targetxml", "XML Zieldatei:"},
        {"label.targetedi", "EDI Zieldatei:"},
        {"label.sourcedescription", "Quellformat:"},
        {"label.targetdescription", "Zielformat:"},
        {"label.parameter", "Parameter für die Transformation:"},
		{"label.xmlencoding", "Encoding für erstellte XML Dateien:"},
        {"filechooser.sourceedi", "EDI Quelldatei wählen"},
        {"filechooser.targetedi", "EDI Zieldatei wählen"},
        {"filechooser.xslt", "Eagle Transformationsscript wählen"},
        {"filechooser.sourcedescription", "Quellformatbeschreibung wählen"},
        {"filechooser.targetdescription", "Zielformatbeschreibung wählen"},
        {"filechooser.sourcexml", "XML Quelldatei wählen"},
        {"filechooser.targetxml", "XML Zieldatei wählen"},
        {"filechooser.parameter", "Parameter für die eagle Transformation"},
		{"filechooser.filterin", "Bitte wählen Sie den eingehenden Filter"},
		{"filechooser.filterout", "Bitte wählen Sie den ausgehenden Filter"},
        {"execution.title", "Ausführung der manuellen Transformation"},
        {"execution.start", "Starte externe Klasse \"{0}\" ..."}, //External class
        {"execution.end", "Externe Klasse \"{0}\" beendet."}, //External class
        {"execution.count", "{0} Fehler und {1} Warnungen gefunden."}, //Error
        {"dialog.file.not.exist.title", "Datei existiert nicht"},
        {"dialog.file.not.exist.cancel", "Auf die Datei {0} besteht keine Zugriffsmöglichkeit."}, //Filename
		{"checkbox.showtransformdebug", "Debuginformationen aller Transformationen anzeigen"},
		{"checkbox.filterin", "Eingangsfilter"},
		{"checkbox.filterout", "Ausgangsfilter"},
        {"stylesheet.properties.not.found", "Warnung: Die angegebene Datei {0} für die XSLT-Variableninitialisierung wurde nicht gefunden, es wurden keine Variablen an die Transformation übergeben."},
		{"progress.sendingdata", "Sende Daten zum Server"},
        {"progress.writingdata", "Schreibe Daten"},
			};
}
