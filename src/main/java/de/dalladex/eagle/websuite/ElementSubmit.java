package de.dalladex.eagle.websuite;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 Generates a simple button with a string on it. This is needed to generate
 submit-able form elements. A ref to this element has to be set in the class
 where the Submit-action shall be executed.
 @see WebSuiteData
 @see FormElementSubmit
 */
public class ElementSubmit extends FormElement {
	public ElementSubmit( String name, String label, FormElementAction action) {
		// The label is stored as the element's value and is the text shown on the button.
		super( name, label);
		this.setAction( action);
		// The button never appears in the XML output and is always visible and active.
		this.setOutputXML( false);
		this.setActivity( true);
		this.setVisibility( true);
		this.setRequestWithValue( false);
	}

	/**
	Generates the HTML code of the submit button.
	@param index The index in the group of this element. For normal  elements  this
	index has to be 0.
	@return HTML code that represents this element.
	*/
	public String getHtmlSequence( int index) {
		StringWriter html = new StringWriter();
		PrintWriter out = new PrintWriter(html);

		out.print( "<INPUT type=submit name=\"" );
			out.print( this.getHtmlName(index));
		out.print( "\" value=\"");
			// Uses getValue() without an index, so every row shows the same label; only the name
			// changes with the index.
			out.print( this.getValue());
		out.print( "\">");

		out.flush();

		return( html.toString());
	}
}
