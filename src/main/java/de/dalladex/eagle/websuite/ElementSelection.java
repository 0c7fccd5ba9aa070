package de.dalladex.eagle.websuite;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
This class has the same behaviour as ElementSelection. It supports a
DataSource as selection data.
@see de.dalladex.eagle.websuite.DataSource */
public class ElementSelection extends FormElement {
	DataSource source = null;

/**
This element is used with a data source.
@param name The symbolic name of an element.
@param source The Datasource for selection.
@param value Default value of the element.
*/
	public ElementSelection( String name, DataSource source, String value) {
		super( name, value);
		this.source = source;
	}

	/**
	Generates the HTML code of the selection box.
	@param index The index in the group of this element. For normal  elements  this
	index has to be 0.
	@return HTML code that represents this element.
	*/
	public String getHtmlSequence( int index) {
		StringWriter html = new StringWriter();
		PrintWriter out = new PrintWriter(html);

		out.print( "<SELECT name=\"" + this.getHtmlName( index) + "\"");
		// Either flag makes a change of selection submit the form at once.
		if( isAutoUpdate()) {
			out.print( " onChange=\"" +
				"this.form.submit();" +
				"\"");
		}
		if( isActiveOnClick()) {
			out.print( " onChange=\"" +
				"this.form.submit();" +
				"\"");
		}
		// The first option carries the default value as its label and submits "".
		out.print( "><OPTION value=\"\">" + defaultValue + "</OPTION>");
		for( int i=0;i<source.size(); i++) {
			String val = source.getValue(i);
			out.print( "<OPTION value=\"" + val+ "\"");
			// The option equal to this row's stored value is marked selected; values must hold an
			// entry for index.
			out.print( val.equals( (String)values.get(index)) ? " selected":"");
			out.print( ">");
			out.print( source.getLabel(i));
			out.println( "</OPTION>");
		}
		out.println( "</SELECT>");

		out.flush();

		return( html.toString());
	}
}
