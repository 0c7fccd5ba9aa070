package de.dalladex.eagle.websuite;

import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/**
Condition for the type of a <code>FormElement</code>.<br>
The message <code>message</code> will be stored before check. The check
algorithm will be initialized using the value of the <code>FormElement</code>.
A such generated message will be stored in the object and sent if an value
is not valid.
@see de.dalladex.eagle.websuite.FormElement
@see de.dalladex.eagle.websuite.FormElementCondition
*/
public class ConditionDate implements FormElementCondition {
	private String message = null;

	/**
	Creates an instance.
	@param message Message that will be passed if the check of a value has failed.
	*/
	public ConditionDate( String message) {
		// A null message throws NullPointerException here, so a message is required.
		this.message = new String( message);
	}

	/**
	Validates an object.
	@param value value of type Object to validate.
	@return <code>true</code> if the object is valid, else <code>false</code>.
	*/
	public boolean isValueValid( String value) {
		// Expects yyyy-mm-dd. Consecutive dashes count as one separator, so "2021--02-03" also
		// gives three parts.
		StringTokenizer tokens = new StringTokenizer( value, "-", false);
		// value is not a date in the format yyyy-mm-dd
		if( tokens.countTokens() != 3)
			return( false);
		
		String year = tokens.nextToken();
		String month = tokens.nextToken();
		String day = tokens.nextToken();
		
		try {
		// check if the correct number of days has been assigned to the month
			int y = Integer.parseInt( year);
			// Calendar months start at 0, so "03" becomes 2 for March.
			int m = Integer.parseInt( month) - 1;
			int d = Integer.parseInt( day);
			// The calendar rolls out-of-range fields over, so comparing them back rejects dates
			// like 2021-02-30, which becomes March 2.
			GregorianCalendar calendar = new GregorianCalendar( y,	m , d) ;
			if( y != calendar.get( GregorianCalendar.YEAR) ||
				 m != calendar.get( GregorianCalendar.MONTH) ||
				 d != calendar.get( GregorianCalendar.DAY_OF_MONTH))
				return( false);
		} catch( NumberFormatException e) {
			// Non-numeric parts such as "2021-ab-01" fail here.
			return( false);
		} 
		return( true);
	}
	
	/**
	Returns a message, if the validation has failed.
	@return Message, if the validation has failed.
	*/
	public String getFailMessage() {
		return( new String( this.message));
	}
}
