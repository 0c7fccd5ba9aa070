package de.dalladex.eagle.websuite;

/**
 * Computes the value of a form element from other elements.
 */
public interface FormElementDepency {

	/**
	 * @param index Index of the group row that is rendered
	 */
	public String getValue( int index );
}
