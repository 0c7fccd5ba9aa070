/*
 * Holds the texts used when the default locale's language is hr. getBundle chooses this class over
 * the base class and falls back to the base class as parent for any absent key.
 */
package de.dalladex.eagle.transform.template;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleConversionTemplate_hr extends MecResourceBundle
{

    public ResourceBundleConversionTemplate_hr()
    {
        super();
    }

    /**
     * Returns the shared static table, not a copy, on every call.
     */
    @Override
  public Object[][] getContents()
    {
        return (ResourceBundleConversionTemplate_hr.contents);
    }

    /**
     * Must keep the same nine keys as the base class. Each {0} is filled with the same argument as
     * in the base texts: the product name in module.title and the conversion path in
     * skeleton.created.
     */
    static final Object[][] contents
            =
            {
                {
                    "module.title",
                    "Stvorenje skeleta za {0} opis predstava"
                },
                {
                    "label.formatdescription", //$NON-NLS-1$
                    "Cilj opis formata:"
                }, //$NON-NLS-1$
                {
                    "label.conversion", //$NON-NLS-1$
                    "Za stvorenje predstava:"
                }, //$NON-NLS-1$
                {
                    "button.start", //$NON-NLS-1$
                    "Start"
                }, //$NON-NLS-1$
                {
                    "button.browse", //$NON-NLS-1$
                    "Pretraga"
                }, //$NON-NLS-1$
                {
                    "button.view", //$NON-NLS-1$
                    "Posmatranje"
                }, //$NON-NLS-1$
                {
                    "filechooser.selectformat",
                    "Birajte cilj opis formata"
                }, //$NON-NLS-1$
                {
                    "filechooser.selectconversion",
                    "Birajte za stvorenje opis formata"
                }, //$NON-NLS-1$
                {
                    "skeleton.created", //$NON-NLS-1$
                    "Predstava {0} je uspešno stvorena."
                }, //$NON-NLS-1$
            };
}
