package de.dalladex.eagle.websuite;

/**
 * Condition a value of a form element has to meet.
 */
public interface FormElementCondition {

	public boolean isValueValid( String value );

	/**
	 * Shown next to the row's field when isValueValid rejects the value.
	 */
	public String getFailMessage();
}
