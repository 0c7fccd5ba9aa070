package de.dalladex.util;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;

/**
 * Base class of all resource bundles: plain texts and texts formatted with MessageFormat.
 */
public abstract class MecResourceBundle extends ListResourceBundle {

	public MecResourceBundle() {
		super();
	}

	/**
	 * Returns the text for the key, or the key itself if the bundle has no such text.
	 */
	public String getResourceString( String key ) {
		try {
			return ( this.getString( key ) );
		}
		catch ( MissingResourceException e ) {
			// The key is the fallback text, so a missing entry shows the key rather than throwing
			// MissingResourceException.
			return ( key );
		}
	}

	/**
	 * Returns the text for the key with {0}..{n} replaced by the arguments.
	 */
	public String getResourceString( String key, Object[] args ) {
		return ( this.format( this.getResourceString( key ), args ) );
	}

	/**
	 * Same as getResourceString( key, args ).
	 */
	public String getString( String key, Object[] args ) {
		return ( this.getResourceString( key, args ) );
	}

	/**
	 * An apostrophe in a text is a plain apostrophe, not a MessageFormat quote.
	 */
	protected String format( String text, Object[] args ) {
		// Quotes are doubled before formatting, e.g. "don't {0}" with "go" gives "don't go". A
		// single quote left as is would quote out the placeholder. Texts therefore cannot use
		// quotes to escape braces.
		return ( MessageFormat.format( text.replace( "'", "''" ), args ) );
	}
}
