package de.dalladex.eagle.websuite;

/**
 * A text field with its label in front of it.
 */
public class ElementText extends FormElement {

	protected String label = null;

	public ElementText( String name, String label ) {
		super( name, "" );
		this.label = label;
	}

	/**
	 * Generates the HTML code of the label and the text field of a row.
	 */
	public String getHtmlSequence( int index ) {
		// The ampersand is replaced first, so the &quot; inserted for a quote does not turn into
		// &amp;quot;. The label is written as given.
		return ( this.label + " <INPUT type=text name=\"" + this.getHtmlName( index ) + "\" value=\""
			+ this.getValue( index ).replace( "&", "&amp;" ).replace( "\"", "&quot;" ) + "\">" );
	}
}
