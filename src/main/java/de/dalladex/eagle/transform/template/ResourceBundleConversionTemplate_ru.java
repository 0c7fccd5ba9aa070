/*
 * Holds the texts used when the default locale's language is ru. getBundle chooses this class over
 * the base class and falls back to the base class as parent for any key missing here. Apart from
 * spaces, punctuation and placeholders, the values are written as Unicode escapes. The compiler
 * turns these escapes into characters, so at runtime the strings hold those characters rather than
 * backslash sequences.
 */
package de.dalladex.eagle.transform.template;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleConversionTemplate_ru extends MecResourceBundle
{

    public ResourceBundleConversionTemplate_ru()
    {
        super();
    }

    /**
     * Returns the shared static table, not a copy, on every call.
     */
    @Override
  public Object[][] getContents()
    {
        return (ResourceBundleConversionTemplate_ru.contents);
    }

    /**
     * Uses the same nine keys as the base class. When editing, keep each value as escapes and
     * leave every {0} intact. The panel passes the product name to module.title and the conversion
     * path to skeleton.created, and substitution works by that index. In module.title the
     * placeholder ends the sentence, which does not matter because its position is free.
     */
    static final Object[][] contents
            =
            {
                {
                    "module.title",
                    "\u00f3\u00cf\u00da\u00c4\u00c1\u00ca\u00d4\u00c5 \u00d3\u00c8\u00c5\u00cd\u00d5 \u00c4\u00cc\u00d1 \u00cf\u00d0\u00c9\u00d3\u00c1\u00ce\u00c9\u00d1 \u00c9\u00da\u00cf\u00c2\u00d2\u00c1\u00d6\u00c5\u00ce\u00c9\u00d1 {0}"
                },
                {
                    "label.formatdescription", //$NON-NLS-1$
                    "\u00ef\u00d0\u00c9\u00d3\u00c1\u00ce\u00c9\u00c5 \u00c6\u00cf\u00d2\u00cd\u00c1\u00d4\u00c1 \u00ce\u00c1\u00d0\u00d2\u00c1\u00d7\u00c4\u00c5\u00ce\u00c9\u00d1(\u00c3\u00c5\u00cc\u00c9):"
                }, //$NON-NLS-1$
                {
                    "label.conversion", //$NON-NLS-1$
                    "\u00eb \u00c9\u00da\u00c7\u00cf\u00d4\u00cf\u00d7\u00cc\u00c5\u00ce\u00ce\u00cf\u00cd\u00d5 \u00c9\u00da\u00cf\u00c2\u00d2\u00c1\u00d6\u00c5\u00ce\u00c9\u00c0:"
                }, //$NON-NLS-1$
                {
                    "button.start", //$NON-NLS-1$
                    "\u00f3\u00d4\u00c1\u00d2\u00d4"
                }, //$NON-NLS-1$
                {
                    "button.browse", //$NON-NLS-1$
                    "\u00f0\u00d2\u00cf\u00d3\u00cd\u00cf\u00d4\u00d2\u00c5\u00d4\u00d8"
                }, //$NON-NLS-1$
                {
                    "button.view", //$NON-NLS-1$
                    "\u00f0\u00cf\u00d3\u00cd\u00cf\u00d4\u00d2\u00c5\u00d4\u00d8"
                }, //$NON-NLS-1$
                {
                    "filechooser.selectformat",
                    "\u00f7\u00d9\u00c2\u00c5\u00d2\u00c9\u00d4\u00c5 \u00cf\u00d0\u00c9\u00d3\u00c1\u00ce\u00c9\u00c5 \u00c6\u00cf\u00d2\u00cd\u00c1\u00d4\u00c1 \u00ce\u00c1\u00d0\u00d2\u00c1\u00d7\u00c4\u00c5\u00ce\u00c9\u00d1(\u00c3\u00c5\u00cc\u00c9) "
                }, //$NON-NLS-1$
                {
                    "filechooser.selectconversion",
                    "\u00f7\u00d9\u00c2\u00c5\u00d2\u00c9\u00d4\u00c5 \u00c9\u00da\u00c7\u00cf\u00d4\u00cf\u00d7\u00cc\u00d1\u00c5\u00cd\u00cf\u00c5 \u00cf\u00d0\u00c9\u00d3\u00c1\u00ce\u00c9\u00c5 \u00c9\u00da\u00cf\u00c2\u00d2\u00c1\u00d6\u00c5\u00ce\u00c9\u00d1"
                }, //$NON-NLS-1$
                {
                    "skeleton.created", //$NON-NLS-1$
                    "\u00e9\u00da\u00cf\u00c2\u00d2\u00c1\u00d6\u00c5\u00ce\u00c9\u00c5 {0}\u00c2\u00d9\u00cc\u00cf \u00d5\u00d3\u00d0\u00c5\u00db\u00ce\u00cf \u00c9\u00da\u00c7\u00cf\u00d4\u00cf\u00d7\u00cc\u00c5\u00ce\u00ce\u00cf."
                }, //$NON-NLS-1$
            };
}
