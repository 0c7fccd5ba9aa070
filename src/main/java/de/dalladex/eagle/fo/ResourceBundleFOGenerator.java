/*
 * Maps the text keys of the PDF generation module to their English display strings, one key-value
 * row each, and hands them out through the overridden getContents.
 */
package de.dalladex.eagle.fo;

import de.dalladex.util.MecResourceBundle;

/**
 * ResourceBundle for the formatting objects module (PDF generation). These bundles
 * can be used for all resources to enable multi language support.
 *
 */
public class ResourceBundleFOGenerator extends MecResourceBundle {

    /**
     * Each row holds the key first and the shown text second; the key prefix names the widget kind
     * it labels (button, label, filechooser), so a new text needs a row with a unique key here.
     */
    static final Object[][] contents
            = {
                {
                    "module.title",
                    "PDF generation"
                },
                {
                    "button.start",
                    "Start"
                },
                {
                    "button.browse",
                    "Browse"
                },
                {
                    "button.view",
                    "View"
                },
                {
                    "label.formatdescription",
                    "Format description:"
                },
                {
                    "label.edidata",
                    "EDI data:"
                },
                {
                    "label.xmledidata",
                    "XML data:"
                },
                {
                    "label.pdf",
                    "PDF file:"
                },
                {
                    "label.fotemplate",
                    "FO template:"
                },
                {
                    "filechooser.pdf",
                    "Select the PDF file to create"
                },
                {
                    "filechooser.fotemplate",
                    "Select the FO template"
                },
                {
                    "filechooser.formatdescription",
                    "Select the format description"
                },
                {
                    "filechooser.edidata",
                    "Select the EDI data"
                }
            };

    @Override
    public Object[][] getContents() {
        // The same static array is returned on every call, so any row a caller changes is seen by
        // every instance and later lookup.
        return contents;
    }
}
