/*
 * Holds the texts used when the default locale's language is sr. getBundle chooses this class over
 * the base class and falls back to the base class as parent for any key missing here. The values
 * are written mostly as Unicode escapes, which the compiler turns into characters, so runtime
 * strings contain those characters rather than backslash sequences.
 */
package de.dalladex.eagle.transform.template;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleConversionTemplate_sr extends MecResourceBundle
{

    public ResourceBundleConversionTemplate_sr()
    {
        super();
    }

    /**
     * Returns the shared static table, not a copy, on every call.
     */
    @Override
  public Object[][] getContents()
    {
        return (ResourceBundleConversionTemplate_sr.contents);
    }

    /**
     * Uses the same nine keys as the base class, so every lookup in the panel resolves. When
     * editing, keep the escapes and each {0} placeholder intact: the panel fills it with the
     * product name in module.title and the conversion path in skeleton.created.
     */
    static final Object[][] contents
            =
            {
                {
                    "module.title",
                    "\u00d1\u00f2\u00e2\u00ee\u00f0\u00e5\u0153\u00e5 \u00f1\u00ea\u00e5\u00eb\u00e5\u00f2\u00e0 \u00e7\u00e0 {0} \u00ee\u00ef\u00e8\u00f1 \u00ef\u00f0\u00e5\u00e4\u00f1\u00f2\u00e0\u00e2\u00e0"
                },
                {
                    "label.formatdescription", //$NON-NLS-1$
                    "\u00d6\u00e8\u0161 \u00ee\u00ef\u00e8\u00f1 \u00f4\u00ee\u00f0\u00ec\u00e0\u00f2\u00e0:"
                }, //$NON-NLS-1$
                {
                    "label.conversion", //$NON-NLS-1$
                    "\u00c7\u00e0 \u00f1\u00f2\u00e2\u00ee\u00f0\u00e5\u0153\u00e5 \u00ef\u00f0\u00e5\u00e4\u00f1\u00f2\u00e0\u00e2\u00e0:"
                }, //$NON-NLS-1$
                {
                    "button.start", //$NON-NLS-1$
                    "\u00d1\u00f2\u00e0\u00f0\u00f2"
                }, //$NON-NLS-1$
                {
                    "button.browse", //$NON-NLS-1$
                    "\u00cf\u00f0\u00e5\u00f2\u00f0\u00e0\u00e3\u00e0"
                }, //$NON-NLS-1$
                {
                    "button.view", //$NON-NLS-1$
                    "\u00cf\u00ee\u00f1\u00ec\u00e0\u00f2\u00f0\u00e0\u0153\u00e5"
                }, //$NON-NLS-1$
                {
                    "filechooser.selectformat",
                    "\u00c1\u00e8\u00f0\u00e0\u00bc\u00f2\u00e5 \u00f6\u00e8\u0161 \u00ee\u00ef\u00e8\u00f1 \u00f4\u00ee\u00f0\u00ec\u00e0\u00f2\u00e0"
                }, //$NON-NLS-1$
                {
                    "filechooser.selectconversion",
                    "\u00c1\u00e8\u00f0\u00e0\u00bc\u00f2\u00e5 \u00e7\u00e0 \u00f1\u00f2\u00e2\u00ee\u00f0\u00e5\u0153\u00e5 \u00ee\u00ef\u00e8\u00f1 \u00f4\u00ee\u00f0\u00ec\u00e0\u00f2\u00e0"
                }, //$NON-NLS-1$
                {
                    "skeleton.created", //$NON-NLS-1$
                    "\u00cf\u00f0\u00e5\u00e4\u00f1\u00f2\u00e0\u00e2\u00e0 {0} \u00bc\u00e5 \u00f3\u00f1\u00ef\u00e5\u00f8\u00ed\u00ee \u00f1\u00f2\u00e2\u00ee\u00f0\u00e5\u00ed\u00e0."
                }, //$NON-NLS-1$
            };
}
