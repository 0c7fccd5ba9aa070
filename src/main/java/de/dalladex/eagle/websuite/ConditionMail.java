package de.dalladex.eagle.websuite;

/**
Condition for the type of a <code>FormElement</code>.<br>
The message <code>message</code> will be stored before check. The check
algorithm will be initialized using the value of the <code>FormElement</code>.
A such generated message will be stored in the object and sent if an value
is not valid.
@see de.dalladex.eagle.websuite.FormElement
@see de.dalladex.eagle.websuite.FormElementCondition
*/
public class ConditionMail implements FormElementCondition {
	private String message = null;

	/**
	Creates an instance.
	@param message Message that will be passed if the check of a value has failed.
	*/
	public ConditionMail( String message) {
		// A null message throws NullPointerException here, so a message is required.
		this.message = new String( message);
	}

	/**
	Validates an object.
	@param value value of type Object to validate.
	@return <code>true</code> if the object is valid, else <code>false</code>.
	*/
	public boolean isValueValid( String value) {

		// Only needs an "@" after the first character. "a@" passes; "@x" and "" fail. Nothing else
		// about the address is checked.
		if( value.indexOf("@") > 0 ) {
			return( true);
		}

		return( false);
	}

	/**
	Returns a message, if the validation has failed.
	@return Message, if the validation has failed.
	*/
	public String getFailMessage() {
		return( new String( this.message));
	}
}
