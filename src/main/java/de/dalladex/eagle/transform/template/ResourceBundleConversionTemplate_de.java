/*
 * Holds the texts used when the default locale's language is de. getBundle prefers this class to
 * the base class and uses the base class as its parent for any key missing here.
 */
package de.dalladex.eagle.transform.template;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleConversionTemplate_de extends MecResourceBundle
{

    public ResourceBundleConversionTemplate_de()
    {
        super();
    }

    /**
     * Returns the shared static table, not a copy, on every call.
     */
    @Override
  public Object[][] getContents()
    {
        return (ResourceBundleConversionTemplate_de.contents);
    }

    /**
     * Must keep the same nine keys as the base class so that every lookup in the panel resolves.
     * The {0} placeholders receive the same arguments as in the base texts and may sit anywhere in
     * a sentence, since substitution goes by index.
     */
    static final Object[][] contents
            =
            {
                {
                    "module.title",
                    "Erstellen eines Skelettes für {0} Abbildungsbeschreibungen"
                },
                {
                    "label.formatdescription", //$NON-NLS-1$
                    "Zielformatbeschreibung:"
                }, //$NON-NLS-1$
                {
                    "label.conversion", //$NON-NLS-1$
                    "Zu erstellende Abbildung:"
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
                    "Wählen Sie die Zielformatbeschreibung"
                }, //$NON-NLS-1$
                {
                    "filechooser.selectconversion",
                    "Wählen Sie die zu erstellende Abbildungsbeschreibung"
                }, //$NON-NLS-1$
                {
                    "skeleton.created", //$NON-NLS-1$
                    "Die Abbildung {0} wurde erfolgreich erstellt."
                }, //$NON-NLS-1$
            };
}
