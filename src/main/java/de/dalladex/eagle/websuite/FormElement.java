package de.dalladex.eagle.websuite;

import java.util.ArrayList;
import java.util.List;

/**
 * Element of a web form. It holds one value per row of its group; an element outside a group
 * has one row.
 */
public abstract class FormElement {

	protected String name = null;
	String defaultValue = null;
	/**
	 * Holds one value per row. The constructor puts the default in row 0, and FormElementGroup.add
	 * appends "" for each further row.
	 */
	List values = new ArrayList();
	protected FormElementAction action = null;
	protected FormElementDepency depency = null;
	/** The conditions (FormElementCondition) that each value sent for the element has to meet */
	protected ArrayList conditions = new ArrayList();
	/**
	 * When this is false, getXMLsequence leaves the element out of the XML.
	 */
	protected boolean outputXML = true;
	protected boolean activity = false;
	protected boolean visibility = true;
	/**
	 * When this is false, bind ignores the posted value for this element. A posted value still
	 * marks the element's action as pressed.
	 */
	protected boolean requestWithValue = true;
	protected boolean autoUpdate = false;

	/**
	 * @param name The symbolic name of the element
	 * @param value Default value of the element
	 */
	public FormElement( String name, String value ) {
		this.name = name;
		this.defaultValue = value;
		this.values.add( value );
	}

	public String getName() {
		return ( this.name );
	}

	/**
	 * Value of a row; an element with a dependency computes it.
	 */
	public String getValue( int index ) {
		// With a dependency, reads ignore the stored values, including values written by setValue.
		if ( this.depency != null ) {
			return ( this.depency.getValue( index ) );
		}
		// A row past the end of the list gives "" instead of throwing.
		return ( index < this.values.size() ? (String) this.values.get( index ) : "" );
	}

	public String getValue() {
		return ( this.getValue( 0 ) );
	}

	public void setValue( int index, String value ) {
		// The row must already exist. List.set does not grow the list, so an index >=
		// values.size() throws.
		this.values.set( index, value );
	}

	/**
	 * Name of the request parameter of a row.
	 */
	public String getHtmlName( int index ) {
		// For example, name "quantity" and row 2 give "quantity_2". bind reads the request under
		// this name, and fail messages are keyed by it.
		return ( this.name + "_" + index );
	}

	public boolean isAutoUpdate() {
		return ( this.autoUpdate );
	}

	public void setAutoUpdate( boolean autoUpdate ) {
		this.autoUpdate = autoUpdate;
	}

	/**
	 * An active element submits the form when it is clicked.
	 */
	public boolean isActiveOnClick() {
		return ( this.activity );
	}

	public void setAction( FormElementAction action ) {
		this.action = action;
	}

	public FormElementAction getAction() {
		return ( this.action );
	}

	public void addCondition( FormElementCondition condition ) {
		this.conditions.add( condition );
	}

	public void setDepency( FormElementDepency depency ) {
		this.depency = depency;
	}

	public void setOutputXML( boolean outputXML ) {
		this.outputXML = outputXML;
	}

	public void setActivity( boolean activity ) {
		this.activity = activity;
	}

	public void setVisibility( boolean visibility ) {
		this.visibility = visibility;
	}

	public void setRequestWithValue( boolean requestWithValue ) {
		this.requestWithValue = requestWithValue;
	}

	/**
	 * Generates the HTML code of a row of this element.
	 */
	public abstract String getHtmlSequence( int index );
}
