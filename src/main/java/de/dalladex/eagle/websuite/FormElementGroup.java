package de.dalladex.eagle.websuite;

import java.util.ArrayList;

/**
 * Group of form elements whose rows can be added; each row becomes one element in the XML.
 */
public class FormElementGroup {

	protected String name = null;
	protected ArrayList elements = new ArrayList();
	/**
	 * Starts at 1, matching the single value each element gets in its constructor.
	 */
	protected int rows = 1;

	public FormElementGroup( String name ) {
		this.name = name;
	}

	public void addElement( FormElement element ) {
		this.elements.add( element );
	}

	/**
	 * Adds an empty row to every element of the group.
	 */
	public void add() {
		// Each element gets one more value here, so values.size() keeps pace with rows. An element
		// added after add() has fewer values than rows, and setValue fails for the missing rows.
		for ( int i = 0; i < this.elements.size(); i++ ) {
			( (FormElement) this.elements.get( i ) ).values.add( "" );
		}
		this.rows++;
	}
}
