/*
 * Supplies the default texts of the conversion skeleton module as key/text pairs.
 * ResourceBundle.getBundle falls back to this class when the default locale matches none of the
 * language-suffixed subclasses.
 */
package de.dalladex.eagle.transform.template;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleConversionTemplate extends MecResourceBundle
{

    public ResourceBundleConversionTemplate()
    {
        super();
    }

    /**
     * Returns the class's single static table on every call; no per-instance copy is made.
     */
    @Override
  public Object[][] getContents()
    {
        return (ResourceBundleConversionTemplate.contents);
    }

    /**
     * Holds nine keys that the panel looks up under these exact strings. {0} in module.title
     * receives the product name, and {0} in skeleton.created receives the conversion path. The
     * trailing comma after the last row is legal Java and adds no entry.
     */
    static final Object[][] contents
            =
            {
                {
                    "module.title",
                    "Conversion skeleton creator for {0} format descriptions"
                },
                {
                    "label.formatdescription", //$NON-NLS-1$
                    "Target formatdescription:"
                }, //$NON-NLS-1$
                {
                    "label.conversion", //$NON-NLS-1$
                    "Conversion to create:"
                }, //$NON-NLS-1$
                {
                    "button.start", //$NON-NLS-1$
                    "Start"
                }, //$NON-NLS-1$
                {
                    "button.browse", //$NON-NLS-1$
                    "Durchsuchen"
                }, //$NON-NLS-1$
                {
                    "button.view", //$NON-NLS-1$
                    "Ansehen"
                }, //$NON-NLS-1$
                {
                    "filechooser.selectformat",
                    "Select target formatdescription"
                }, //$NON-NLS-1$
                {
                    "filechooser.selectconversion",
                    "Select conversion to overwrite"
                }, //$NON-NLS-1$
                {
                    "skeleton.created", //$NON-NLS-1$
                    "The conversion script {0} was created successfully."
                }, //$NON-NLS-1$
            };
}
