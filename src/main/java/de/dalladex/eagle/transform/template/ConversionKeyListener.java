package de.dalladex.eagle.transform.template;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases in the conversion field to the panel
 */
class ConversionKeyListener extends KeyAdapter
{

    private final ConversionTemplatePanel root;

    /**
     * Keeps the panel so key releases can be forwarded to it; it calls a package-private method,
     * so this class must stay in the same package.
     */
    ConversionKeyListener( final ConversionTemplatePanel root)
    {
        super();
        this.root = root;
    }

    /**
     * The text in jTextFieldConversion has changed
     */
    @Override
  public void keyReleased( final KeyEvent evt)
    {
        root.jTextFieldConversionKeyReleased(evt);
    }
}
